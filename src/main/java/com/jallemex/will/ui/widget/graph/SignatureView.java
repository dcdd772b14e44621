/*
 * Touch events build one Path that onDraw and getSignatureBitmap both paint with the same paint. A
 * press starts a new contour, each move adds a curve, and a release ends it with a line. The empty
 * flag makes enableButtons fire once per cleared state, on the first stroke lifted. clear empties
 * the path, sets the flag again and calls disableButtons.
 */
package com.jallemex.will.ui.widget.graph;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A pad the user signs on with a finger. The listener hears when the pad gets its first stroke
 * and when it is cleared.
 */
public class SignatureView extends View {

    public interface OnSignatureListener {
        void enableButtons();

        void disableButtons();
    }

    /**
     * Holds every stroke since the last clear; each ACTION_DOWN adds a contour to it rather than
     * replacing it.
     */
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSignatureListener listener;
    private boolean empty = true;
    private float lastX;
    private float lastY;

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // A 3 dp width converted to pixels, e.g. 6 px at density 2.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setOnSignatureListener(OnSignatureListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // The previous point is the control point and the midpoint is the end, so curves
                // join smoothly; e.g. last (10,10), now (20,30) gives quadTo(10,10,15,20).
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                // A bare tap, with only down and up, also counts as the first stroke.
                if (empty) {
                    empty = false;
                    if (listener != null) listener.enableButtons();
                }
                break;
            default:
                // Other actions, such as cancel, leave the path and the last point unchanged.
                return false;
        }
        // Saved after every handled event so the next move curves on from this point.
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    public void clear() {
        path.reset();
        empty = true;
        invalidate();
        // Called on every clear, even when the pad was already empty.
        if (listener != null) listener.disableButtons();
    }

    /** The strokes on a white picture of the pad's size. */
    public Bitmap getSignatureBitmap() {
        // Math.max keeps both sides at least 1, since createBitmap rejects a size of zero, as
        // before layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(path, paint);
        return bitmap;
    }
}
