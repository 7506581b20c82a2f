/*
 * Keeps one lazily built instance holding the Application and, through lifecycle callbacks, a list
 * of live activities in creation order and the last one resumed. The first getInstance call after
 * CommonVariables.gAPPCurrentActivity is set builds it, with that activity as the first entry.
 * Every static helper goes through getInstance and returns null or does nothing before then.
 * Activities created before the instance was built, other than that first one, never enter the
 * list.
 */
package com.pt.mobileapp.view;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.pt.mobileapp.bean.commonbean.CommonVariables;

import java.util.ArrayList;
import java.util.List;

/**
 * The application context and the stack of open screens. Made from the screen in use
 * (CommonVariables.gAPPCurrentActivity, which every screen sets when it starts), so getInstance()
 * returns null until a screen has started.
 */
public class AppContext implements Application.ActivityLifecycleCallbacks {

    private static AppContext sInstance;

    private final Application mApplication;
    private final List<Activity> mActivities = new ArrayList<Activity>();
    private Activity mCurrentActivity;

    private AppContext(Activity activity) {
        mApplication = activity.getApplication();
        mActivities.add(activity);
        mCurrentActivity = activity;
        mApplication.registerActivityLifecycleCallbacks(this);
    }

    /**
     * Synchronized so that two threads cannot build two instances, which would register the
     * callbacks twice.
     */
    public static synchronized AppContext getInstance() {
        if (sInstance == null && CommonVariables.gAPPCurrentActivity != null) {
            sInstance = new AppContext(CommonVariables.gAPPCurrentActivity);
        }
        return sInstance;
    }

    public Context getContext() {
        return mApplication;
    }

    public Context getApplicationContext() {
        return mApplication;
    }

    /** the screen in front, or null */
    public static Activity currentActivity() {
        AppContext appContext = getInstance();
        return appContext == null ? null : appContext.mCurrentActivity;
    }

    /** the newest open screen of that class, or null */
    public static Activity findActivity(Class<?> cls) {
        AppContext appContext = getInstance();
        if (appContext == null) {
            return null;
        }
        // Walking from the end returns the most recently created of several instances. The class
        // must match exactly, so a subclass of cls does not count.
        for (int i = appContext.mActivities.size() - 1; i >= 0; i--) {
            Activity activity = appContext.mActivities.get(i);
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    public static void finishAllActivity() {
        AppContext appContext = getInstance();
        if (appContext == null) {
            return;
        }
        // A copy is iterated so that removals by the destroy callbacks cannot disturb the loop.
        for (Activity activity : new ArrayList<Activity>(appContext.mActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // The list is emptied at once instead of waiting for the destroy callbacks;
        // mCurrentActivity stays as it was until those callbacks run.
        appContext.mActivities.clear();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The check keeps an activity, such as the one the instance was built from, from being
        // listed twice.
        if (!mActivities.contains(activity)) {
            mActivities.add(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mCurrentActivity = activity;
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
        if (mCurrentActivity == activity) {
            // When the front screen is destroyed, the newest remaining activity stands in until
            // the next resume; with none left, it becomes null.
            mCurrentActivity = mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
        }
    }
}
