package com.jallemex.will.app.locale;

import java.util.Locale;

public class CountryConfig {

    /**
     * 获取语言编码
     */
    public static String getLanguageCode() {
        // Matches the start of the locale string, so "en_US" is "en" and "zh_HK_#Hant" is "zh_HK";
        // anything else falls back to "1".
        String localeString = Locale.getDefault().toString();
        if(localeString.startsWith("zh_CN")) {
            return "1";
        } else if(localeString.startsWith("en")){
            return "2";
        } else if(localeString.startsWith("zh_HK")) {
            return "3";
        }
        return "1";
    }

    public static String getCountryType() {
        return getLanguageCode();
    }
}
