package com.jallemex.will.config;

import android.os.Build;

import com.jallemex.will.media.DensityUtils;

/**
 * Process-wide static fields with no synchronization; every non-final field may be reassigned from
 * anywhere.
 */
public class AppConstants {
    public static boolean isDebug;
    public static String channelName;
    public static int versionCode;
    public static int sdkVersion;

    /**
     * Computed once when the class loads; the mutable fields above keep Java defaults until
     * assigned. AppMain sets deviceId again from the application's context.
     */
    public static String deviceId = DensityUtils.getDeviceId();
    /**
     * Read once when the class loads; later changes to the platform release are not seen.
     */
    public static final String osVersion = "Android " + Build.VERSION.RELEASE;
    public static final String deviceModel = DensityUtils.getDeviceModel();
    public static int lastErrorCode = 0;

    /** Name of the app's preferences file (PrefsHelper). */
    public static final String prefsName = "will_prefs";
    /** Authority of the app's FileProvider, as declared in the manifest. */
    public static final String FILE_PROVIDER_AUTHORITY = "com.jallemex.will.fileprovider";
    /** Appended to basePath to make fullPath. */
    public static final String subPath = "/will/";

    /** Set by AppMain when the application starts. */
    public static String packageName;
    public static String VERSION_NAME;
    public static String basePath;
    /**
     * Built from basePath, so basePath must be set first; basePath "/sdcard" gives
     * "/sdcard/will/".
     */
    public static String fullPath;
    public static float density;
    public static int screenWidth;
    public static int screenHeight;
    public static int densityDpi;
    public static int statusBarHeight;
    public static String networkCountryIso;
    public static String simCountryIso;
    public static String networkOperator;
    public static String simOperator;
    public static String serialNo;

}
