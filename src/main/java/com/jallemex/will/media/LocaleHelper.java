package com.jallemex.will.media;

import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.jallemex.will.util.prefs.PrefsHelper;

import java.util.Locale;

/**
 * Applies the app language to a context's resources. The code stored under "PREF_LANGUAGE" is
 * saved, then parsed as "lang", "lang-COUNTRY" or "lang-rCOUNTRY", and written into the base
 * context's configuration. An empty code means the default locale, and it is applied only during
 * first launch setup.
 */
public class LocaleHelper {

    /**
     * Captured once when the class loads, before any override, so it keeps the device locale to
     * fall back on.
     */
    protected static Locale defaultLocale = Locale.getDefault();

    public static void setLanguage(ContextWrapper contextWrapper) {
        setLanguage(contextWrapper, false);
    }

    public static void setLanguage(ContextWrapper contextWrapper, boolean inFirstLaunchSetup) {
        String language = PrefsHelper.getString("PREF_LANGUAGE", "");
        setLanguage(contextWrapper, language, inFirstLaunchSetup);
    }

    public static void setLanguage(ContextWrapper contextWrapper, String newLanguage) {
        setLanguage(contextWrapper, newLanguage, false);
    }

    public static void setLanguage(ContextWrapper contextWrapper, String newLanguage, boolean inFirstLaunchSetup) {
        // Saved even when empty, so the one-argument setLanguage reads back whatever was set last.
        PrefsHelper.putString("PREF_LANGUAGE", newLanguage);

        // An empty code outside first launch setup changes nothing beyond the saved preference.
        if (!newLanguage.equals("") || inFirstLaunchSetup) {
            try {
                Locale locale = null;

                if (newLanguage.equals("")) {
                    locale = defaultLocale;
                } else if (newLanguage.contains("-r") || newLanguage.contains("-")) {
                    // The pattern splits on "-" or "-r". For example, "zh-rCN" gives ["zh", "CN"]
                    // and "en-US" gives ["en", "US"]. A code such as "en-" gives only ["en"], so
                    // split[1] throws and the empty catch leaves the configuration as it was.
                    final String[] split = newLanguage.split("\\-(r)?");
                    locale = new Locale(split[0], split[1]);
                } else {
                    locale = new Locale(newLanguage);
                }

                if (locale != null) {
                    Resources resources = contextWrapper.getBaseContext().getResources();
                    Configuration overrideConfiguration = resources.getConfiguration();
                    // The resources' own Configuration object is changed in place and then pushed
                    // back with updateConfiguration.
                    overrideConfiguration.locale = locale;
                    resources.updateConfiguration(overrideConfiguration, resources.getDisplayMetrics());
                }
            } catch (Exception e) {
            }
        }
    }
}
