package app.common.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import app.startup.ActivityLifecycleAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities, oldest first: registered as the application's activity lifecycle
 * callbacks, it adds each activity when created and drops it when destroyed.
 */
public class ActivityStack extends ActivityLifecycleAdapter {
    public static final ActivityStack instance = new ActivityStack();

    public final List<Activity> activities = new ArrayList<>();

    public List<Activity> getActivities() {
        return new ArrayList<>(activities);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
