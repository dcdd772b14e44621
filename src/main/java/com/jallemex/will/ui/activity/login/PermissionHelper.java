/*
 * Gates the launch flow on five runtime permissions: storage read and write, camera, microphone
 * and contacts. checkAndRequestPermissions starts the flow at once if all are already held;
 * otherwise it requests them with code 0. onPermissionResult then starts the flow when every
 * result is granted, or tells the activity the request was denied.
 */
package com.jallemex.will.ui.activity.login;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class PermissionHelper {

    private static final String[] PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_CONTACTS
    };

    static void checkAndRequestPermissions(LaunchActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSIONS)) {
            activity.startFlow();
        } else {
            ActivityCompat.requestPermissions(activity, PERMISSIONS, 0);
        }
    }

    static void onPermissionResult(LaunchActivity activity, int requestCode, int[] grantResults) {
        // Results for any request code other than 0 are ignored.
        if (requestCode == 0) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.startFlow();
            } else {
                activity.onPermissionDenied();
            }
        }
    }
}
