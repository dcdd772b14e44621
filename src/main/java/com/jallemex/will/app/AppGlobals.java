package com.jallemex.will.app;

import android.os.Build;

import com.jallemex.will.media.DensityUtils;

public class AppGlobals {
    public static boolean isDebug;
    public static String channelName;
    public static int versionCode;
    public static int sdkVersion;

    /**
     * Computed once when the class loads; the mutable fields above keep Java defaults until
     * assigned.
     */
    public static final String deviceId = DensityUtils.getDeviceId();
    public static final String osVersion = "Android " + Build.VERSION.RELEASE;
    public static final String deviceModel = DensityUtils.getDeviceModel();
    public static int lastErrorCode = 0;

}
