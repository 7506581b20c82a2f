package com.zaltalor.api.subscribe;

import android.util.Log;

import io.reactivex.subscribers.ResourceSubscriber;

/**
 * A subscriber that only needs onNext: errors are logged, completion does nothing.
 */
public abstract class SimpleSubscriber<T> extends ResourceSubscriber<T> {

    private static final String TAG = "SimpleSubscriber";

    @Override
    public void onError(Throwable t) {
        Log.e(TAG, "onError: " + t);
    }

    @Override
    public void onComplete() {
    }
}
