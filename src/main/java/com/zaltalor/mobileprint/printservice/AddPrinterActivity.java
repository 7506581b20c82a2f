/*
 * Shows a red "AddPrinter" label inside a scroll view and does nothing else; the class is marked
 * deprecated.
 */
package com.zaltalor.mobileprint.printservice;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.ScrollView;
import android.widget.TextView;

@Deprecated(since = "未发现使用之处，后续待删除")
public class AddPrinterActivity extends Activity {
    public static final String TAG = "AddPrinterActivity";
    private ScrollView scroll = null;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");

        // The layout is built in code, with no layout resource, and only the scroll view is kept
        // in a field.
        scroll = new ScrollView(this);
        final TextView view = new TextView(this);
        view.setText("AddPrinter");
        view.setTextColor(Color.RED);
        scroll.addView(view);
        setContentView(scroll);
    }

}
