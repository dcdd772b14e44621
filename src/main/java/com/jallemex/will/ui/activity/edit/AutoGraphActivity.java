package com.jallemex.will.ui.activity.edit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.TextView;

import com.jallemex.will.R;
import com.jallemex.will.media.ImageUtils;
import com.jallemex.will.ui.activity.BaseActivity;
import com.jallemex.will.ui.widget.graph.SignatureView;

/**
 * 功能介绍：手写签名。The drawn signature is saved as a picture and its path handed back as
 * "photo".
 */
public class AutoGraphActivity extends BaseActivity {

    /**
     * Widest the saved signature is; a smaller one keeps its size.
     */
    static final int MAX_WIDTH = 800;

    public static void intentTo(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, AutoGraphActivity.class), requestCode);
    }

    /**
     * Scales the signature down to at most MAX_WIDTH wide, keeping its shape, on a white ground
     * (the picture is saved as a JPEG, which has no transparency).
     */
    static Bitmap compressScale(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width > MAX_WIDTH) {
            // Height is scaled before width is overwritten, because it needs the old width. For
            // example, 1600x400 becomes 800x200. The product stays within int for heights below
            // about 2.68 million.
            height = height * MAX_WIDTH / width;
            width = MAX_WIDTH;
        }
        // A very thin strip can scale to zero height, for example 4000x3 gives 3*800/4000 = 0.
        // createBitmap rejects a zero height, so at least 1 is used.
        Bitmap result = Bitmap.createBitmap(width, Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        // A null source rect draws the whole signature, stretched into the target rect.
        canvas.drawBitmap(bitmap, null, new Rect(0, 0, width, Math.max(height, 1)), null);
        return result;
    }

    /**
     * Saves the signature and sets it as this screen's result; false when it could not be written.
     */
    boolean addSignatureToGallery(Bitmap signature) {
        // The time in the name makes each save a new file and not an overwrite of the last one.
        String path = ImageUtils.saveBitmap(signature, "autograph_" + System.currentTimeMillis() + ".jpg");
        // A null path means nothing was written, so no result is set.
        if (path == null) {
            return false;
        }
        setResult(RESULT_OK, new Intent().putExtra("photo", path));
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_graph);
        SignatureView signatureView = findViewById(R.id.signature_view);
        TextView clearButton = findViewById(R.id.clear);
        TextView saveButton = findViewById(R.id.save);
        // Both buttons start disabled (in the layout) and follow whether anything is drawn.
        signatureView.setOnSignatureListener(new SignatureStateListener(this, clearButton, saveButton));
        clearButton.setOnClickListener(new SignatureClearClickListener(this, signatureView));
        saveButton.setOnClickListener(new SignatureSaveClickListener(this, signatureView));
    }
}
