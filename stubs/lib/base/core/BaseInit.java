// Stand-in for BaseInit of the maker's base library (lib.base.core), which no registry serves:
// only the members this app calls, written from its callers.
package lib.base.core;

import android.content.Context;

/**
 * Start-up of the base library: it keeps the application context for the library's use.
 */
public class BaseInit {

    private static Context context;

    public static void init(Context context) {
        BaseInit.context = context.getApplicationContext();
    }
}
