/*
 * Keeps a list of live activities for `finishAll`, which closes every tracked activity at once.
 * Registered as activity lifecycle callbacks, only the create and destroy events change the list;
 * the other callbacks do nothing. The list is set to null when its last activity is removed and is
 * rebuilt on the next add.
 */
package app.crash;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import java.util.LinkedList;
import java.util.List;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        addActivity(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        removeActivity(activity);
    }

    /**
     * Each activity appears at most once, from its creation until its destruction.
     */
    private List<Activity> activities = new LinkedList<Activity>();

    public void addActivity(Activity aty){
        // Needed because `removeActivity` nulls the list once it empties, so a later create would
        // otherwise find no list.
        if(activities == null)
            activities = new LinkedList<Activity>();

        if(!activities.contains(aty))
            activities.add(aty);
    }

    public void removeActivity(Activity aty) {
        if(activities.contains(aty))
            activities.remove(aty);

        // the list is dropped once the last activity is gone
        if(activities.size() == 0)
            activities = null;
    }

    public void finishAll(){
        if (activities == null)
            return;
        for (Activity activity : activities) {
            if (activity != null) {
                activity.finish();
                // Enter animation 0 means none; with the default `exitAnim` of 0 the activities
                // also close without an exit animation.
                activity.overridePendingTransition(0, exitAnim);
            }
        }
    }

    /**
     * Static, so one value applies to every tracker and can be set before `finishAll` runs.
     */
    public static int exitAnim = 0;

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

}
