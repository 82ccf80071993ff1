/*
 * One shared list of open Activity objects, reached through getInstance. addActivity appends an
 * Activity unless it is already there, and removeActivity drops it.
 */
package app.zalletix.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens that are open, in the order they were opened.
 */
public class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();

    private final List<Activity> activities = new ArrayList<>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        // The contains check keeps each Activity in the list once even when it is added twice, so
        // one removeActivity call is enough to remove it.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
