/*
 * Static helpers that read device and app facts from a Context or from AppContext. These cover
 * dp-to-pixel conversion, display metrics, system bar sizes, ANDROID_ID, package version, storage
 * path and telephony country and operator values. Lookups that can fail give "" or 0 instead of
 * throwing.
 */
package com.jallemex.will.media;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.jallemex.will.app.AppContext;

import java.io.File;

/**
 * 工具类
 */
public class DensityUtils {


    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dp2px(float dpValue) {
        final float scale = AppContext.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28.0, which becomes 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The device's ANDROID_ID, or "" before the application context exists.
     */
    public static String getDeviceId() {
        Context context = AppContext.getContext();
        return context == null ? "" : getDeviceId(context);
    }

    public static String getDeviceId(Context context) {
        // Settings.Secure can return null, and that is turned into "" so callers never get null.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * The app's external files directory, or its internal one when there is no external storage.
     */
    public static String getBasePath(Context context) {
        // getExternalFilesDir returns null when shared storage is unavailable.
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // If the package lookup fails, this returns "", and getVersionCode returns 0.
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * This looks up the app's own package with flags 0, so no extra sections are loaded.
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getDensityDpi(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    public static int getStatusBarHeight(Context context) {
        return getSystemDimension(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return getSystemDimension(context, "navigation_bar_height");
    }

    private static int getSystemDimension(Context context, String name) {
        Resources resources = context.getResources();
        // This looks up the platform's own dimension resource by name. A result of 0 means there
        // is no such resource, and the methods then report a height of 0.
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static String getNetworkCountryIso(Context context) {
        TelephonyManager tm = getTelephonyManager(context);
        // Each telephony getter returns "" when the service is not available, for example on a
        // device without telephony.
        return tm == null ? "" : tm.getNetworkCountryIso();
    }

    public static String getSimCountryIso(Context context) {
        TelephonyManager tm = getTelephonyManager(context);
        return tm == null ? "" : tm.getSimCountryIso();
    }

    public static String getNetworkOperator(Context context) {
        TelephonyManager tm = getTelephonyManager(context);
        return tm == null ? "" : tm.getNetworkOperator();
    }

    public static String getSimOperator(Context context) {
        TelephonyManager tm = getTelephonyManager(context);
        return tm == null ? "" : tm.getSimOperator();
    }

    private static TelephonyManager getTelephonyManager(Context context) {
        // The system service is looked up again on each call; nothing is cached.
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

}
