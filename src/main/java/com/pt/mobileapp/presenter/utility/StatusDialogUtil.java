package com.pt.mobileapp.presenter.utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.SparseIntArray;

import com.pt.mobileapp.R;

/**
 * Shows the printer status monitor's message for a status code in a dialog. The constructor names
 * the screen the dialog opens on; showDlg uses the screen named last.
 */
public class StatusDialogUtil {

    /** status code to message, as the print screen's status line shows them */
    private static final SparseIntArray STATUS_MESSAGES = new SparseIntArray();

    static {
        STATUS_MESSAGES.put(-1, R.string.status_n_error_drum_low);
        STATUS_MESSAGES.put(-2, R.string.status_n_error_toner_drum_low);
        STATUS_MESSAGES.put(0, R.string.status_n_error_toner_warning_1);
        STATUS_MESSAGES.put(2, R.string.status_n_status_printer_pause);
        STATUS_MESSAGES.put(9, R.string.status_n_status_poweroff);
        STATUS_MESSAGES.put(10, R.string.status_n_error_cover_open_1);
        STATUS_MESSAGES.put(11, R.string.status_n_error_cover_open_2);
        STATUS_MESSAGES.put(12, R.string.status_n_error_no_cartridge);
        STATUS_MESSAGES.put(13, R.string.status_n_error_cartridge_mismatch);
        STATUS_MESSAGES.put(14, R.string.status_n_error_toner_warning_2);
        STATUS_MESSAGES.put(15, R.string.status_n_error_paper_out_1);
        STATUS_MESSAGES.put(16, R.string.status_n_error_paper_out_2);
        STATUS_MESSAGES.put(17, R.string.status_n_error_paper_jam_0);
        STATUS_MESSAGES.put(18, R.string.status_n_error_paper_jam_1);
        STATUS_MESSAGES.put(19, R.string.status_n_error_paper_jam_2);
        STATUS_MESSAGES.put(20, R.string.status_n_error_paper_jam_3);
        STATUS_MESSAGES.put(21, R.string.status_n_error_paper_jam_4);
        STATUS_MESSAGES.put(22, R.string.status_n_error_paper_source_mismatch);
        STATUS_MESSAGES.put(24, R.string.status_n_error_no_drum_unit);
        STATUS_MESSAGES.put(27, R.string.status_n_error_drum_mismatch);
        STATUS_MESSAGES.put(30, R.string.status_n_error_drum_out_of);
    }

    private static Activity sActivity;

    public StatusDialogUtil(Activity activity) {
        sActivity = activity;
    }

    /** shows the message for the code; a code without a message, or no screen, shows nothing */
    public static void showDlg(int statusCode) {
        int message = STATUS_MESSAGES.get(statusCode, 0);
        if (sActivity == null || sActivity.isFinishing() || message == 0) {
            return;
        }
        new AlertDialog.Builder(sActivity)
                .setTitle(R.string.tips_msg)
                .setMessage(message)
                .setPositiveButton(R.string.scan_OK_Title_Btn, null)
                .show();
    }
}
