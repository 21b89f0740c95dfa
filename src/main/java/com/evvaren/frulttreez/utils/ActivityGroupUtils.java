package com.evvaren.frulttreez.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every started screen (BaseActivity adds itself in onCreate and removes itself in
 * onDestroy) so that logout can finish them all at once.
 */
public class ActivityGroupUtils {

    /**
     * The list holds strong references. Each screen must call removeActivity when destroyed, or it
     * stays in the list.
     */
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static int getActivityCount() {
        return activities.size();
    }

    public static void finishAllActivity() {
        // A copy, because finishing may call back into removeActivity.
        List<Activity> list = new ArrayList<>(activities);
        for (Activity activity : list) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // finish only schedules destruction, so the list is emptied here. Later removeActivity
        // calls then find nothing and change nothing.
        activities.clear();
    }
}
