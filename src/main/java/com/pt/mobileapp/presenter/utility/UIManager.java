/*
 * Wraps an IMainActivity and posts its updateUSBModeUI call to the main looper. updateUI can
 * therefore be called from any thread, and the screen work runs later on the UI thread.
 */
package com.pt.mobileapp.presenter.utility;

import android.os.Handler;
import android.os.Looper;

import com.pt.mobileapp.view.IMainActivity;

/**
 * Refreshes a status screen's USB mode parts on the main thread.
 */
public class UIManager {
    private final IMainActivity mIMainActivity;

    public UIManager(IMainActivity iMainActivity) {
        mIMainActivity = iMainActivity;
    }

    public void updateUI() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mIMainActivity.updateUSBModeUI();
            }
        });
    }
}
