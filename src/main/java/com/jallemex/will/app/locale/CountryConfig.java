package com.jallemex.will.app.locale;

import java.util.Locale;

public class CountryConfig {

    /**
     * 获取语言编码
     */
    public static String getLanguageCode() {
        // Exact match on the whole locale string, so "en_US" is not "en" and falls back to "1".
        String localeString = Locale.getDefault().toString();
        if(localeString.equals("zh_CN")) {
            return "1";
        } else if(localeString.equals("en")){
            return "2";
        } else if(localeString.equals("zh_HK")) {
            return "3";
        }
        return "1";
    }

    public static String getCountryType() {
        return getLanguageCode();
    }
}
