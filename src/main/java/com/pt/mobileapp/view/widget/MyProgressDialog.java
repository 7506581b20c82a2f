package com.pt.mobileapp.view.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

/**
 * A progress dialog with a cancel button; the screen sets what the button does through
 * getCancelButton() once the dialog is shown.
 */
public class MyProgressDialog extends ProgressDialog {

    public MyProgressDialog(Context context) {
        super(context);
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(android.R.string.cancel),
                (DialogInterface.OnClickListener) null);
    }

    /** the cancel button; null until the dialog has been shown */
    public Button getCancelButton() {
        return getButton(DialogInterface.BUTTON_NEGATIVE);
    }
}
