// Stand-in for AnalyticsInit of the maker's analytics library (lib.analytics.core), which no
// registry serves: only the members this app calls, written from its callers. The app reports
// to Umeng itself (UMConfigure, MobclickAgent); this start-up only keeps the context.
package lib.analytics.core;

import android.content.Context;

/**
 * Start-up of the analytics library: it keeps the application context for the library's use.
 */
public class AnalyticsInit {

    private static Context context;

    public static void init(Context context) {
        AnalyticsInit.context = context.getApplicationContext();
    }
}
