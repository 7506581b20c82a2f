/*
 * Base activity for the app's MVP screens. On create it pushes itself onto AtyManager's stack and
 * registers with EventBus, and onDestroy undoes both and dismisses its dialogs. Page-stay timing
 * runs from onStart to onStop, and a one-time token freshness check runs on first window focus,
 * but each runs only when a subclass overrides the matching hook. It also owns one progress dialog
 * and one loading dialog, both created lazily and reused across calls.
 */
package mvp;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.viewbinding.ViewBinding;

import evsazo.BuryingPointHelper;

import com.blankj.utilcode.util.ThreadUtils;
import com.example.model_common.GlobalSource;
import com.example.model_common.R;
import com.zaltalor.baselib.utils.PtLogUtils;
import com.zaltalor.cloud.api.ZaltalorCloudApiCloud;
import com.zaltalor.cloud.api.bean.UserToken;
import com.zaltalor.entity.eventbus.BusEvent;
import com.zaltalor.mvp.activity.BaseActivity;
import com.zaltalor.mvp.base.MvpBaseInterface;
import com.zaltalor.mvp.base.MvpBasePresenter;
import com.zaltalor.mvp.utils.AtyManager;

import dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import utils.AppRestoreHelper;
import utils.ResString;

public abstract class CommonAppBaseActivity<V extends MvpBaseInterface, P extends MvpBasePresenter<V>, VB extends ViewBinding> extends BaseActivity<V, P, VB> {

    /**
     * Set false on the first focus gain, so the token check below runs at most once per activity
     * instance.
     */
    private boolean isFirstWindowFocus = true;

    /**
     * Created on first show and released by hideProgressDialog once dismissed.
     */
    protected ProgressDialog progressDialog;

    /**
     * Shared by both showLoadingDialog overloads; later calls only replace its text.
     */
    protected LoadingDialog loadingDialog;//显示加载框-通用loading窗口

    /**
     * The EventBus registration here is matched by the unregister in onDestroy; without it a
     * destroyed activity would keep receiving events.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 入栈
        AtyManager.getInstance().pushAty(this);

        // EventBus注册
        EventBus.getDefault().register(this);
    }

    /**
     * 统计页面停留时长
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Paired with stopTimerBuryingPoint in onStop, so each visible stretch of the page is
        // timed separately.
        startTimerBuryingPoint();
    }

    /**
     * 统计页面停留时长
     */
    @Override
    protected void onStop() {
        super.onStop();
        stopTimerBuryingPoint();
    }

    /**
     * 窗口焦点变化时触发，首次获取焦点时按需刷新token
     * @param hasFocus 该窗口是否获取焦点
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // 判断屏幕是否获取焦点
        if (isFirstWindowFocus && hasFocus) {
            isFirstWindowFocus = false;

            // 刷新token
            if (refreshToken()) {
                // 获取当前用户凭证
                UserToken userToken = GlobalSource.getUserToken();
                // A null token means no logged-in user, so cached user data is cleared and the
                // login screen is opened instead of refreshing.
                if (userToken == null) {
                    Log.e(TAG, "Refresh token, token is not exist, to login!");
                    // 缓存为空, 则直接跳转登陆页
                    GlobalSource.clearUserCache();
                    GlobalSource.toLogin();
                    return;
                }
                // 判断token是否快到期了 ( 通过时间差来判断是否需要刷新Token )
                long currentTimeMillis = System.currentTimeMillis();
                // 每次token有效时间参数不一样
                long accessTokenExpireTime = userToken.getExpires_in() * 1000L;
                // The refresh point is one hour before expiry. For example, expires_in 7200 s with
                // updateTime T gives T + 7,200,000 − 3,600,000 = T + 3,600,000 ms, so a refresh
                // starts once an hour has passed since the last update.
                long minRefreshTime = accessTokenExpireTime + userToken.getUpdateTime() - 3600000; // 至少前一小时进行刷新：TODO 有可能时间流逝过了
                if (currentTimeMillis < minRefreshTime) {
                    Log.i(TAG, "Refresh token, token don't need refresh");
                    return;
                }

                // token快到期了, 去获取新的token
                Log.i(TAG, "Refresh token, to refresh token, currentTime:" + currentTimeMillis + ", minRefreshTime:" + minRefreshTime);
                // The network call runs on a single background thread, and onSuccess only logs a
                // non-empty result without storing it here.
                ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<String>() {
                    @Override
                    public String doInBackground() throws Throwable {
                        return ZaltalorCloudApiCloud.get().refreshToken();
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (!s.isEmpty()) {
                            Log.i(CommonAppBaseActivity.this.TAG, "Refresh token, get new token!");
                        }
                    }
                });
            }
        }
    }

    /**
     * 置回APP，恢复应用状态
     * @param savedInstanceState 这就是onCreate中savedInstanceState的同款
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        PtLogUtils.w("onesdk初始化问题", getClass().getSimpleName() + " onRestoreInstanceState", true);

        // Rebuilds app-wide state through AppRestoreHelper whenever the system restores this
        // activity from saved state.
        AppRestoreHelper.appRestore();
    }

    /**
     * Creates one non-cancelable dialog and on later calls updates only its text, showing it under
     * the class's simple name as tag; a detached dialog is not shown.
     */
    public void showLoadingDialog(String text) {
        if (loadingDialog == null) {//不可取消的
            loadingDialog = new LoadingDialog(text);
            loadingDialog.setCancelable(false);
        } else {
            loadingDialog.setText(text);
        }
        if (!loadingDialog.isDetached()) {
            loadingDialog.show(getSupportFragmentManager(), CommonAppBaseActivity.this.getClass().getSimpleName());
        }
    }

    /**
     * Removes the activity from the stack and unregisters it from EventBus, then dismisses both
     * dialogs on the calling thread.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 出栈
        AtyManager.getInstance().popAty(this);

        // EventBus取消注册
        EventBus.getDefault().unregister(this);

        //清除进度Dialog
        hideProgressDialog();

        //清除loading Dialog
        hideLoadingDialog(false);
    }

    @Override
    public void showProgressDialog(String title, String message) {
        // An empty title or message falls back to the default wait and loading strings, and the
        // dialog is indeterminate and not cancelable.
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(this, title.equals("") ? ResString.getString(this, R.string.PT_Main_AddDevice_Wait_Tips) : title, message.equals("") ? ResString.getString(this, R.string.PT_Main_AddDevice_Loading_Tips) : message, true, false);
        } else {
            // An existing dialog that is showing gets the default title, whatever title is passed,
            // plus the new message; one that is not showing keeps its old text.
            if (progressDialog.isShowing()) {
                progressDialog.setTitle(ResString.getString(this, R.string.PT_Main_AddDevice_Wait_Tips));
                progressDialog.setMessage(message);
            }
        }
        progressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        // Only a showing dialog is dismissed and released; a dialog that is not showing stays
        // referenced and is reused by the next show.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void showLoadingDialog(boolean cancelable, boolean isRunOnUIThread, String message) {
        // When isRunOnUIThread is true the work is posted to the main thread, so callers on
        // background threads can use it.
        if (isRunOnUIThread) {
            runOnUiThread(() -> showLoadingDialog(cancelable, message));
        } else {
            showLoadingDialog(cancelable, message);
        }
    }

    /**
     * Cancelability is set only when the dialog is first created, and later calls change just the
     * message; the tag here is TAG, unlike the public single-argument overload.
     */
    private void showLoadingDialog(boolean cancelable, String message) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(cancelable, message);
        } else {
            loadingDialog.setText(message);
        }
        loadingDialog.show(getSupportFragmentManager(), TAG);
    }

    @Override
    public void hideLoadingDialog(boolean isRunOnUIThread) {
        if (loadingDialog != null) {
            if (isRunOnUIThread) {
                runOnUiThread(() -> loadingDialog.dismiss());
            } else {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * 开始埋点
     */
    protected void startTimerBuryingPoint() {
        // Timing runs only when a subclass both enables it and supplies a non-empty page source;
        // the defaults below turn it off.
        if (isOpenTimerBuryingPoint() && !TextUtils.isEmpty(setPageBuryingPointSource())) {
            Log.i(TAG, "startTimerBuryingPoint: --- 开始该页面的 页面停留 时长统计");
            BuryingPointHelper.trackTimerStart(setPageBuryingPointSource());
        }
    }

    /**
     * 结束埋点
     */
    protected void stopTimerBuryingPoint() {
        if (isOpenTimerBuryingPoint() && !TextUtils.isEmpty(setPageBuryingPointSource())) {
            BuryingPointHelper.trackTimerEnd(setPageBuryingPointSource());
        }
    }

    /**
     * 设置页面统计来源，
     * 告知神策 数据时，PageName 的来源
     */
    protected String setPageBuryingPointSource() {
        // Empty by default, which keeps page timing off even when isOpenTimerBuryingPoint returns
        // true.
        return "";
    }

    /**
     * 是否开启页面停留时长的统计
     */
    protected boolean isOpenTimerBuryingPoint() {
        return false;
    }

    /**
     * 是否刷新token
     */
    protected boolean refreshToken() {
        // Subclasses return true to opt in to the first-focus token check.
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveBusEvent(BusEvent<Object> busEvent) {

    }
}
