package com.jallemex.will.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.FileProvider;

import java.io.File;

public class CameraLauncher {

    /**
     * Opens the camera app to record a video into file, shared through the FileProvider under
     * authority; the answer comes to activity.onActivityResult with requestCode.
     *
     * @param quality         MediaStore.EXTRA_VIDEO_QUALITY: 0 low, 1 high
     * @param durationLimit   the longest recording, in seconds
     */
    public static void startVideoCapture(Activity activity, File file, int quality, int durationLimit,
                                         int requestCode, String authority) {
        // This throws IllegalArgumentException when file lies outside the provider's paths.
        Uri uri = FileProvider.getUriForFile(activity, authority, file);
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, quality);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, durationLimit);
        // Lets the camera app write the video to the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // This throws ActivityNotFoundException when no app handles video capture.
        activity.startActivityForResult(intent, requestCode);
    }

    /** Hides the soft keyboard shown for view's window. */
    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null; then nothing is done.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
