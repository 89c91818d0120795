/*
 * A lazily created singleton registers lifecycle callbacks on the Application. They add each
 * activity to mActivities when it is created and remove it when it is destroyed. appExit finishes
 * a snapshot of that list and then, when given an activity, that activity's task.
 */
package com.veldevik.akee.ddxloan.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.veldevik.akee.ddxloan.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the live activities (tracked from the first getAppManager() call on) so appExit can finish them.
 */
public class AppManager {

    /**
     * Set on the first getAppManager call; the method is synchronized so two threads cannot create
     * two instances and register the callbacks twice.
     */
    private static AppManager instance;
    private final List<Activity> mActivities = new ArrayList<>();

    private AppManager(Application app) {
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                mActivities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                mActivities.remove(activity);
            }
        });
    }

    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            // App.mContext must be set before the first call; the callbacks live on the
            // application, not on any one activity.
            instance = new AppManager((Application) App.mContext.getApplicationContext());
        }
        return instance;
    }

    /**
     * Finishes every tracked activity, and the caller's whole task (activities started before tracking began).
     * The process is left to the system.
     */
    public void appExit(Context context) {
        // A copy is iterated so that removals made by onActivityDestroyed cannot alter the list
        // during the loop.
        for (Activity a : new ArrayList<>(mActivities)) {
            a.finish();
        }
        // finishAffinity needs an Activity; with any other Context only the tracked activities are
        // finished.
        if (context instanceof Activity) {
            ((Activity) context).finishAffinity();
        }
    }
}
