/*
 * Adds a watchdog to a subscriber. onStart schedules a TimeoutTask on a main-thread worker, and if
 * no terminal event arrives within timeout/unit, the task sends a TimeoutException through
 * onError. The timer slot and the worker are shared by scheduling, the task and both terminal
 * callbacks.
 */
package com.zaltalor.mobileprint.base;

import android.content.Context;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

import ixteMex.subscriber.SimpleSubscriber;

public abstract class TimeOutSubscriber<T> extends SimpleSubscriber<T> {
    final long timeout;
    final TimeUnit unit;
    final AtomicReference<Disposable> timer = new AtomicReference<>();
    final Scheduler.Worker worker;

    static final Disposable NEW_TIMER = new EmptyDispose();

    public TimeOutSubscriber(long timeout, TimeUnit unit) {
        this.timeout = timeout;
        this.unit = unit;
        this.worker = AndroidSchedulers.mainThread().createWorker();
    }
    public TimeOutSubscriber(Context context, long timeout, TimeUnit unit) {
        this.timeout = timeout;
        this.unit = unit;
        this.worker = AndroidSchedulers.mainThread().createWorker();
    }

    @Override
    protected void onStart() {
        super.onStart();
        scheduleTimeout();
    }

    /**
     * Disposes any pending timer, then claims the slot with the NEW_TIMER placeholder. Only a
     * successful compareAndSet schedules a task, and DisposableHelper.replace disposes the new
     * task if a terminal event has already set the slot to DISPOSED.
     */
    void scheduleTimeout() {

        Disposable d = timer.get();
        if (d != null) {
            d.dispose();
        }

        if (timer.compareAndSet(d, NEW_TIMER)) {
            d = worker.schedule(new TimeoutTask(), timeout, unit);

            DisposableHelper.replace(timer, d);
        }
    }

    final class TimeoutTask implements Runnable {
        @Override
        public void run() {
            DisposableHelper.dispose(timer);
            worker.dispose();
            onError(new TimeoutException());
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (worker.isDisposed()) {
            return;
        }
        DisposableHelper.dispose(timer);
        worker.dispose();
    }

    @Override
    public void onComplete() {
        super.onComplete();
        if (worker.isDisposed()) {
            return;
        }
        DisposableHelper.dispose(timer);
        worker.dispose();
    }

    /**
     * Placeholder that reports itself as disposed and ignores dispose; it marks a timer that is
     * still being scheduled.
     */
    static final class EmptyDispose implements Disposable {
        @Override
        public void dispose() {
            // deliberately ignored
        }

        @Override
        public boolean isDisposed() {
            return true;
        }
    }
}
