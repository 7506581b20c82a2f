/*
 * Base Android service whose overridden lifecycle callbacks call the superclass (onBind excepted)
 * and, when debug logging is on, each write one info line under a shared tag, prefixed with the
 * runtime class name. Logging is off by default, so a subclass must call setDebugLifeCycle(true)
 * to see these lines.
 */
package com.zaltalor.mvp.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class BaseService extends Service {
    /**
     * getClass() returns the runtime subclass, so a subclass's TAG holds its own simple name
     * rather than BaseService.
     */
    protected String TAG = getAtyClassName();
    private static final String LIFE_CYCLE_TAG = "LifeCycle";

    private boolean isDebugLifeCycle = false;

    @Override
    public void onCreate() {
        super.onCreate();
        debugLifeCycleLog(" : 正在执行 onCreate() 生命周期");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        debugLifeCycleLog(" : 正在执行 onStartCommand() 生命周期");
        // Returns the superclass's start mode unchanged.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        debugLifeCycleLog(" : 正在执行 onDestroy() 生命周期");
    }

    @Override
    public boolean onUnbind(Intent intent) {
        debugLifeCycleLog(" : 正在执行 onUnbind() 生命周期");
        return super.onUnbind(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        debugLifeCycleLog(" : 正在执行 onBind() 生命周期");
        // Returning null means clients cannot bind unless a subclass overrides this method.
        return null;
    }

    private String getAtyClassName() {
        return BaseService.this.getClass().getSimpleName();
    }

    protected void debugLifeCycleLog(String message) {
        // With the default false flag nothing is logged and the message is dropped.
        if (isDebugLifeCycle()) {
            Log.i(LIFE_CYCLE_TAG, getAtyClassName() + message);
        }
    }

    public boolean isDebugLifeCycle() {
        return isDebugLifeCycle;
    }

    public void setDebugLifeCycle(boolean debugLifeCycle) {
        isDebugLifeCycle = debugLifeCycle;
    }
}
