/*
 * Activity that reads the print job passed in PrintService's job-info extra and, when that job
 * names a printer with a local id, shows a red "AdvancedPrintOptions" label in a scroll view.
 */
package com.zaltalor.mobileprint.printservice;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.print.PrintJobInfo;
import android.printservice.PrintService;
import android.util.Log;
import android.widget.ScrollView;
import android.widget.TextView;

@Deprecated(since = "未发现使用之处，后续待删除")
public class AdvancedPrintOptionsActivity extends Activity {
    public static final String TAG = "AdvancedPrintOptionsActivity";
    private ScrollView scroll = null;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");

        final Intent intent = getIntent();
        final PrintJobInfo printJob = intent.getParcelableExtra(PrintService.EXTRA_PRINT_JOB_INFO);
        // A missing job, printer id or local id finishes the activity at once with RESULT_CANCELED
        // and an empty intent, before any view is set.
        if ((printJob == null) || (printJob.getPrinterId() == null)
                || (printJob.getPrinterId().getLocalId() == null))
        {
            setResult(Activity.RESULT_CANCELED, new Intent());
            finish();
            return;
        }
        final String localId = printJob.getPrinterId().getLocalId();

        scroll = new ScrollView(this);
        final TextView view = new TextView(this);
        view.setText("AdvancedPrintOptions");
        view.setTextColor(Color.RED);
        scroll.addView(view);
        setContentView(scroll);
    }
}
