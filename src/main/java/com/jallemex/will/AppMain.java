/*
 * Sets up process-wide state when the application starts. `onCreate` first fills `AppConstants`
 * with device and screen data and registers a foreground observer. It then initializes app modules
 * (prefs, user, API client, locale, crash handler) and finally the third-party SDKs. That order
 * matters because `initThirdPartySdk` reads `PrefsHelper`, which `initAppModule` initializes. A
 * configuration change reapplies the language and refreshes the screen size.
 */
package com.jallemex.will;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;

import lib.analytics.core.AnalyticsInit;
import lib.base.core.BaseInit;

import app.crash.CrashHandler;

import com.jallemex.will.app.AppContext;
import com.jallemex.will.app.log.Logger;
import com.jallemex.will.media.DensityUtils;
import com.jallemex.will.common.util.StatsInit;
import com.jallemex.will.api.UserManager;
import com.jallemex.will.config.AppConstants;
import com.jallemex.will.base.ui.widget.fresco.FrescoInit;
import com.jallemex.will.http.ApiClient;
import com.jallemex.will.media.LocaleHelper;
import com.jallemex.will.ui.activity.login.LaunchActivity;
import com.jallemex.will.util.prefs.PrefsHelper;
import com.jallemex.will.util.prefs.UserConfigPrefs;
import com.facebook.stetho.Stetho;
import com.umeng.commonsdk.UMConfigure;

import java.lang.reflect.Method;

public class AppMain extends Application {
    private boolean mFirstLaunch = false;
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread.
     */
    private Handler mHandler;
    /**
     * Written by the process lifecycle observer; stays false until the first ON_START arrives.
     */
    private boolean mForeGround;

    @Override
    public void onCreate() {
        super.onCreate();

        // `initConstant` must run first: it calls `AppContext.init` and fills the device constants
        // before the modules and SDKs start.
        initConstant();
        initAppModule();
        initThirdPartySdk();

        asynInit();
    }

    private void asynInit() {
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only logs the level; no memory is released here.
        Logger.debug("onTrimMemory level is %d", level);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before `onCreate`, so classes in secondary dex files can load before any
        // initialization code touches them.
        MultiDex.install(base);
    }

    /**
     * application初始化
     */
    private void initConstant() {
        mFirstLaunch = true;
        // Forced to false, which keeps Logger debug output off and skips Stetho in
        // `initThirdPartySdk`.
        AppConstants.isDebug = false;
        Logger.setDebug(AppConstants.isDebug);
        mHandler = new Handler(Looper.getMainLooper());
        AppContext.init(this);
        initSysConstant();
        // The process lifecycle sends ON_START when the app's first activity starts and ON_STOP
        // after the last one stops. The observer mirrors this into `mForeGround`.
        ProcessLifecycleOwner.get().
                getLifecycle().
                addObserver(new AppObserver() {
                                @Override
                                public void onForeground() {
                                    mForeGround = true;
                                    Log.e("aaa", AppContext.get().isForeground() + "");
                                }

                                @Override
                                public void onBackground() {
                                    mForeGround = false;
                                    Log.e("aaa", AppContext.get().isForeground() + "");
                                }
                            }

                );
    }

    private void initSysConstant() {
        AppConstants.basePath = DensityUtils.getBasePath(getApplication());
        // Plain string concatenation, so `basePath` must already carry any separator `subPath`
        // needs.
        AppConstants.fullPath = AppConstants.basePath + AppConstants.subPath;
        AppConstants.packageName = getPackageName();
        AppConstants.VERSION_NAME = DensityUtils.getVersionName(getApplication());
        AppConstants.versionCode = DensityUtils.getVersionCode(getApplication());
        AppConstants.density = DensityUtils.getDensity(getApplication());
        AppConstants.screenWidth = DensityUtils.getScreenWidth(getApplication());
        AppConstants.screenHeight = DensityUtils.getScreenHeight(getApplication());
        AppConstants.densityDpi = DensityUtils.getDensityDpi(getApplication());
        AppConstants.deviceId = DensityUtils.getDeviceId(getApplication());
        AppConstants.networkCountryIso = DensityUtils.getNetworkCountryIso(getApplication());
        AppConstants.simCountryIso = DensityUtils.getSimCountryIso(getApplication());
        AppConstants.networkOperator = DensityUtils.getNetworkOperator(getApplication());
        AppConstants.simOperator = DensityUtils.getSimOperator(getApplication());
        AppConstants.statusBarHeight = DensityUtils.getStatusBarHeight(getApplication());
        Logger.tag("DeviceInfo").log(getResources().getDisplayMetrics().toString());
        Logger.tag("DeviceInfo").log("statuesbar height: " + DensityUtils.getStatusBarHeight(getApplication()));
        Logger.tag("DeviceInfo").log("navbar height: " + DensityUtils.getNavigationBarHeight(getApplication()));
        Logger.tag("DeviceInfo").log("config: " + getResources().getConfiguration().toString());
        Logger.tag("DeviceInfo").log("networkcountryiso: " + AppConstants.networkCountryIso);
        Logger.tag("DeviceInfo").log("networkoperator: " + AppConstants.networkOperator);
        Logger.tag("DeviceInfo").log("simoperator: " + AppConstants.simOperator);
        try {
            // `SystemProperties` is reached by reflection. Because `get` is static, the receiver
            // passed to `invoke` is ignored.
            Class c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            // `serialNo` is assigned before the logging below. If the value has fewer than four
            // characters, `substring` throws, the last log line is skipped, and the value stays
            // set.
            AppConstants.serialNo = (String) get.invoke(c, "ro.serialno");
            Logger.tag("DeviceInfo").log("sunmithe sn:" + get.invoke(c, "ro.serialno"));
            Logger.tag("DeviceInfo").log("sunmiFirst four characters:" + ((String) get.invoke(c, "ro.serialno")).substring(0, 4));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 第三方sdk初始化
     */
    private void initThirdPartySdk() {
        StatsInit.init(getApplication());
        if (AppConstants.isDebug) {
            Stetho.initializeWithDefaults(getApplication());//Stetho初始化
        }
        FrescoInit.init(getApplication());//Fresco初始化
        BaseInit.init(getBaseContext());
        // `preInit` always runs. Full init runs only when the `show_private` flag is false; it
        // defaults to true when the key is absent, so a fresh install gets only `preInit`.
        UMConfigure.preInit(this,"YOUR_UMENG_APP_KEY","Umeng");
        if (!PrefsHelper.getBoolean("show_private", true)){
            UMConfigure.init(this,"YOUR_UMENG_APP_KEY","Umeng", UMConfigure.DEVICE_TYPE_PHONE,"");
        }
        AnalyticsInit.init(this);

    }

    private void initAppModule() {
        // Must come before anything that reads prefs, including the `show_private` check in
        // `initThirdPartySdk`.
        PrefsHelper.init(getApplication(), AppConstants.prefsName);
        UserConfigPrefs.init(getApplication());
        UserManager.getInstance();
        ApiClient.init(getApplication());
        LocaleHelper.setLanguage(getApplication());
        // On uncaught exceptions the crash handler is given `LaunchActivity` as its target
        // activity class; its message is set to `"error"` right after.
        CrashHandler.getInstance().init(this, false, false, 0L, LaunchActivity.class);
        CrashHandler.setMessage("error");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LocaleHelper.setLanguage(getApplication());
        AppConstants.screenWidth = DensityUtils.getScreenWidth(getApplication());
        AppConstants.screenHeight = DensityUtils.getScreenHeight(getApplication());
    }

    public boolean isForeground() {
        return mForeGround;
    }

    /**
     * Returns this instance, letting the init code pass the application wherever a context is
     * expected.
     */
    private AppMain getApplication() {
        return this;
    }

    /**
     * The lifecycle annotations map ON_START to `onForeground` and ON_STOP to `onBackground`; the
     * adapter class dispatches these calls.
     */
    abstract static class AppObserver implements LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public abstract void onForeground();

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        public abstract void onBackground();
    }
}
