/*
 * Keeps one process-wide list of live Activities in the order they were pushed, so code anywhere
 * in the app can find a page by class name or close pages by class. Every method is synchronized
 * on the single instance, so pushes, pops and searches from different threads see one consistent
 * list. The pop methods that take a Class both remove entries and call finish() on them. Matching
 * by Class uses exact equality, so a subclass of the given class is never matched.
 */
package com.zaltalor.mvp.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Activity 栈管理：页面创建时入栈，销毁时出栈，按类关闭或查找栈中的页面。
 * 栈底是最早入栈的页面。
 */
public class AtyManager {

    /**
     * Created eagerly when the class loads, so getInstance needs no lock and never returns null.
     */
    private static final AtyManager INSTANCE = new AtyManager();

    private final List<Activity> mActivityStack = new ArrayList<>();

    private AtyManager() {
    }

    public static AtyManager getInstance() {
        return INSTANCE;
    }

    /**
     * 入栈；同一页面多次入栈只记一次
     */
    public synchronized void pushAty(Activity activity) {
        // A null activity is ignored, so the list never holds null and the getClass() calls below
        // cannot fail on an entry.
        if (activity != null && !mActivityStack.contains(activity)) {
            mActivityStack.add(activity);
        }
    }

    /**
     * 出栈
     */
    public synchronized void popAty(Activity activity) {
        // Removes the first equal entry; an activity that was never pushed, or null, leaves the
        // list unchanged.
        mActivityStack.remove(activity);
    }

    /**
     * 关闭并移出栈中该类的所有页面
     */
    public synchronized void popAty(Class<?> cls) {
        // The iterator's own remove is used because removing through the list inside this loop
        // would throw ConcurrentModificationException; each match leaves the list before its
        // finish() is called.
        Iterator<Activity> iterator = mActivityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity.getClass().equals(cls)) {
                iterator.remove();
                activity.finish();
            }
        }
    }

    /**
     * 关闭栈中位于该类页面之上的所有页面；栈中没有该类页面时不做任何事
     */
    public synchronized void popTopAty(Class<?> cls) {
        // Searches from the top, so the most recently pushed match wins; for a list [A, B, A, C]
        // and class A, index becomes 2.
        int index = -1;
        for (int i = mActivityStack.size() - 1; i >= 0; i--) {
            if (mActivityStack.get(i).getClass().equals(cls)) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            return;
        }
        // Pops and finishes one page at a time from the top, so with index 2 only C is finished
        // and [A, B, A] remains; the found page itself stays.
        while (mActivityStack.size() > index + 1) {
            mActivityStack.remove(mActivityStack.size() - 1).finish();
        }
    }

    /**
     * 栈中最早入栈的该类名页面，没有则返回 null
     */
    public synchronized Activity getFirstActivityInStackByName(String className) {
        // Walks from the bottom, so the earliest pushed match is returned; className must be the
        // fully qualified name that getName() gives.
        for (Activity activity : mActivityStack) {
            if (activity.getClass().getName().equals(className)) {
                return activity;
            }
        }
        return null;
    }

    /**
     * 栈中最近入栈的该类名页面，没有则返回 null
     */
    public synchronized Activity getActivityInStackByName(String className) {
        // Walks from the top, so the most recently pushed match is returned.
        for (int i = mActivityStack.size() - 1; i >= 0; i--) {
            Activity activity = mActivityStack.get(i);
            if (activity.getClass().getName().equals(className)) {
                return activity;
            }
        }
        return null;
    }
}
