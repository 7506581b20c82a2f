/*
 * A floating progress dialog with no title and no dim behind it, holding title, progress,
 * percentage, file path, message and record texts, a progress bar, a running timer and a cancel
 * button. Views are looked up only in onViewCreated, so every setter null-checks its view and
 * drops the text when called too early. The cancel listener and the cancelable flag are stored in
 * fields so that values set before the view exists are applied once it is created. The timer
 * starts from zero when the view is created and stops on dismiss.
 */
package com.zaltalor.mobileprint.modules.homePage.certificate.activity.crop.dialog;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.widget.TimeView;

import dialog.base.AllowStateLossDialogFragment;

public class MultiCropTestDialog extends AllowStateLossDialogFragment {
    private static final String TAG = "MultiCropTestDialog";
    private TextView messageTv;
    private String message;
    private View.OnClickListener cancelBtnOnClickListener;
    /**
     * Defaults to not cancelable; the value is pushed to the dialog in onViewCreated and again by
     * setDialogCancelable.
     */
    private boolean isCancelable = false;
    private ImageView cancelBtn;
    private TimeView timeView;
    private TextView tittleTv;
    private TextView recordTv;
    private TextView progressTittleTv;
    private TextView percentageTv;
    private ProgressBar progressBar;
    private TextView filePathTv;

    public MultiCropTestDialog() {
        super();
    }

    /**
     * Only records the flag; it takes effect when onViewCreated calls setCancelable.
     */
    public MultiCropTestDialog(boolean isCancelable) {
        this.isCancelable = isCancelable;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//无标题
        // Inflating with a null parent drops the root layout params, which is why the window size
        // is set by hand in onViewCreated.
        return inflater.inflate(R.layout.dialog_multi_crop_test, null);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Window window = getDialog().getWindow();
        if (window != null) {
            // The width leaves a 12dp margin on each side. For example, a 1080px screen at density
            // 3 gives 1080 - 36 * 2 = 1008px, and the height wraps the content.
            window.setLayout(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(12) * 2, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawableResource(R.color.transparent);
            // A zero dim amount plus clearing FLAG_DIM_BEHIND keeps the screen behind the dialog
            // undimmed.
            window.setDimAmount(0f); //去除遮罩
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // The setters below write to these fields, so any call made before this point finds them
        // null and is ignored.
        tittleTv = requireView().findViewById(R.id.tittle_textView);
        progressTittleTv = requireView().findViewById(R.id.progress_tittle_textView);
        progressBar = requireView().findViewById(R.id.progressBar);
        percentageTv = requireView().findViewById(R.id.percentage_textView);
        filePathTv = requireView().findViewById(R.id.file_path_textView);
        messageTv = requireView().findViewById(R.id.message_textView);
        timeView = requireView().findViewById(R.id.time_view);
        recordTv = requireView().findViewById(R.id.record_textView);
        cancelBtn = requireView().findViewById(R.id.cancel_button);
        // Attaches a listener that was set before the view existed; setCancelBtnOnClickListener
        // covers the opposite order.
        if (cancelBtnOnClickListener != null) {
            cancelBtn.setOnClickListener(cancelBtnOnClickListener);
        }
        setCancelable(isCancelable);

        // Each view creation restarts the timer from base 0.
        timeView.setBase(0);
        timeView.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The null check covers a dismiss that happens before onViewCreated has assigned the
        // timer.
        if (timeView != null) timeView.stop();
    }

    public void setTittle(String message) {
        // Unlike the other setters, a missing view here is ignored without a log line.
        if (tittleTv != null)
            tittleTv.setText(message);
    }

    public void setProgressTittle(String message) {
        if (progressTittleTv != null)
            progressTittleTv.setText(message);
        else Log.i(TAG, "setProgressTittle: progressTittleTv 为null");
    }

    public void setPercentage(String message) {
        if (percentageTv != null)
            percentageTv.setText(message);
        else Log.i(TAG, "setPercentage: percentageTv 为null");

    }

    public void setFilePath(String message) {
        if (filePathTv != null)
            filePathTv.setText(message);
        else Log.i(TAG, "setFilePath: filePathTv 为null");
    }

    public void setMessage(String message) {
        if (messageTv != null)
            messageTv.setText(message);
        else Log.i(TAG, "setMessage: messageTv 为null");
    }

    public void setRecordMessage(String message) {
        if (recordTv != null)
            recordTv.setText(message);
        else Log.i(TAG, "setRecordMessage: recordTv 为null");
    }

    /**
     * The listener is kept in a field as well as attached, so it survives until onViewCreated if
     * the button is not found yet.
     */
    public void setCancelBtnOnClickListener(View.OnClickListener cancelBtnOnClickListener) {
        this.cancelBtnOnClickListener = cancelBtnOnClickListener;
        if (cancelBtn != null)
            cancelBtn.setOnClickListener(cancelBtnOnClickListener);
    }


    public void resetTimeView() {
        // Only moves the base back to 0; it neither starts nor stops the timer.
        if (timeView != null) {
            timeView.setBase(0);
        }
    }

    public ProgressBar getProgressBar() {
        // Returns null until onViewCreated has run.
        return progressBar;
    }

    public void setDialogCancelable(boolean cancelable) {
        // The field is updated too, so a later onViewCreated does not override this choice with
        // the old value.
        this.isCancelable = cancelable;
        setCancelable(cancelable);
    }
}
