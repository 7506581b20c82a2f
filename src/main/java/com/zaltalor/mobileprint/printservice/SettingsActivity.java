/*
 * Activity that shows a red "Settings" label in a scroll view and records a page visit through
 * BuryingPointBusiness when created; its start, stop and destroy overrides only call through,
 * destroy also logging.
 */
package com.zaltalor.mobileprint.printservice;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.ScrollView;
import android.widget.TextView;

import evsazo.BuryingPointBusiness;

@Deprecated(since = "未发现使用之处，后续待删除")
public class SettingsActivity extends Activity {
    public static final String TAG = "SettingsActivity";
    private ScrollView scroll = null;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");

        Log.d(TAG, "onCreate");
        // The visit is recorded only in onCreate, so recreating the activity reports it again,
        // while returning from the background does not.
        scroll = new ScrollView(this);
        final TextView view = new TextView(this);
        view.setText("Settings");
        view.setTextColor(Color.RED);
        scroll.addView(view);
        setContentView(scroll);

        //埋点
        BuryingPointBusiness.INSTANCE.commonPageVisit("SETTINGS", "USER_CENTER", null);
    }

    @Override
    protected synchronized void onDestroy() {
        Log.d(TAG, "onDestroy");
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
