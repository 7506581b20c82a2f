/*
 * Provides a deprecated activity base that registers each instance with AtyManager from creation
 * until destruction and routes back presses through an overridable hook. It manages two kinds of
 * waiting dialog: a platform ProgressDialog and a LoadingDialog fragment. onDestroy dismisses both
 * and removes the activity from AtyManager, so callers need not hide them before finishing. The
 * IBaseView loading-dialog methods are implemented here, so presenters can drive the dialog
 * through the view interface.
 */
package com.zaltalor.mobileprint.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.zaltalor.baselib.utils.DeviceUtils;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mvp.utils.AtyManager;

import dialog.LoadingDialog;

import utils.ResString;

/***
 * 基类，显示弹窗，处理回退事件，基于Activity
 */
@Deprecated
public class BaseActivity extends AppCompatActivity implements IBaseView {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The callback is registered with this activity as its lifecycle owner, so the dispatcher
        // drops it automatically when the activity is destroyed.
        registerBackPressedCallback();
        AtyManager.getInstance().pushAty(this);
        super.onCreate(savedInstanceState);
    }

    protected String TAG = getClass().getSimpleName();


    protected LoadingDialog loadingDialog;

    /**
     * 注册回调事件
     */
    void registerBackPressedCallback() {
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            /**
             * 这里是一个默认的实现,当在需要监听的Activity中可以进行相应的实现
             */
            @Override
            public void handleOnBackPressed() {
                onBaseBackPressed(this);
            }
        });
    }


    /**
     * This is the default back handling. Removing the callback first lets the dispatcher's
     * onBackPressed fall through to the system behavior instead of calling this callback again. An
     * override that consumes the press should keep the callback registered.
     */
    public void onBaseBackPressed(OnBackPressedCallback callback) {
        callback.remove();
        getOnBackPressedDispatcher().onBackPressed();
    }

    ProgressDialog progressDialog;


    public void showProgressDialog(String title, String message) {

        // Both arguments must be non-null; an empty string selects the default wait or loading
        // string resource. If a dialog is already showing, only its message changes, and its title
        // is reset to the default wait text.
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(this,
                    title.equals("") ? ResString.getString(this, R.string.PT_Main_AddDevice_Wait_Tips) : title,
                    message.equals("") ? ResString.getString(this, R.string.PT_Main_AddDevice_Loading_Tips) : message,
                    true,
                    false);
        } else if (progressDialog.isShowing()) {
            progressDialog.setTitle(ResString.getString(this, R.string.PT_Main_AddDevice_Wait_Tips));
            progressDialog.setMessage(message);
        }
        Window window = progressDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Widens the dialog to 90% of the screen width; for example, a 1080 px screen gives
            // 972 px, with the int cast dropping any fraction.
            attributes.width = (int) (DeviceUtils.INSTANCE.getScreenWidth() * 0.9);
            window.setAttributes(attributes);
        }
        progressDialog.show();


    }

    public void showProgressDialogRunOnUIThread(String title, String message) {
        runOnUiThread(() -> {
            showProgressDialog(title, message);
        });
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            // Clearing the reference makes the next showProgressDialog call build a new dialog.
            progressDialog = null;
        }
    }

    /***
     * 10秒后隐藏进度弹窗
     */
    public void onHandler() {
        // new Handler() binds to the calling thread's looper, so call this from a looper thread
        // such as the main thread. After 10 * 1000 = 10000 ms it hides the dialog if it is still
        // showing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideProgressDialog();
            }
        }, 10 * 1000);
    }

    @Override
    protected void onDestroy() {
        hideProgressDialog();
        hideLoadingDialog(false);
        AtyManager.getInstance().popAty(this);
        super.onDestroy();
    }

    protected void showLoadingDialog(String text, boolean isCancelable) {
        // One LoadingDialog instance is reused: later calls only update its text, and the
        // cancelable flag is applied only when the dialog is first created.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(text);
            loadingDialog.setCancelable(isCancelable);
        } else {
            loadingDialog.setText(text);
        }
        if (!loadingDialog.isDetached()) {
            loadingDialog.show(getSupportFragmentManager(), "");
        }
    }

    @Override
    public void showLoadingDialog(String text) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(text);
            loadingDialog.setCancelable(false);
        } else {
            loadingDialog.setText(text);
        }
        if (!loadingDialog.isDetached()) {
            loadingDialog.show(getSupportFragmentManager(), "");
        }
    }

    @Override
    public void hideLoadingDialog(boolean isOnUiThread) {
        if (loadingDialog != null) {
            if (isOnUiThread) {
                // Pass true when calling from a background thread, so the dismiss runs on the UI
                // thread.
                runOnUiThread(() -> {
                    loadingDialog.dismiss();
                });
            } else {
                loadingDialog.dismiss();
            }

        }
    }

    /**
     * 判断当前页面是否还存活
     * 对于异步任务做回调不能直接使用，有可能已经没有这个引用了
     */
    protected boolean isActivityEnable() {
        // Check this in async callbacks before touching views, because the activity may already be
        // finishing or destroyed.
        return !isDestroyed() && !isFinishing();
    }
}
