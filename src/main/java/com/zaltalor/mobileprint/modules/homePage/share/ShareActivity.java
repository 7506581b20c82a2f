/*
 * Receives share intents. initView first checks that the third-party printer SDK is initialised;
 * if not, it opens WelcomeActivity and finishes. Otherwise a loading dialog is shown, the resource
 * package is installed if needed, and the intent goes to Share.dispatchShareIntent. onNewIntent
 * stores a later share and runs the same install-and-dispatch path without the SDK check. A failed
 * install finishes the activity.
 */
package com.zaltalor.mobileprint.modules.homePage.share;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;

import com.example.model_common.file.ResourcesFilesManager;
import com.zaltalor.mobileprint.base.BaseMvpActivity;
import com.zaltalor.mobileprint.databinding.ActivityShareBinding;
import com.zaltalor.mobileprint.login.activity.welcome.WelcomeActivity;
import com.zaltalor.mobileprint.modules.homePage.share.presenter.SharePresenter;
import com.zaltalor.mobileprint.modules.homePage.share.view.IShareView;
import com.zaltalor.mobileprint.utils.BusinessTopMethodKt;

import dialog.LoadingDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import utils.IntentUtils;

public class ShareActivity extends BaseMvpActivity<SharePresenter, ActivityShareBinding> implements IShareView {

    private static int msgWhat = -1;

    // 支持的分享格式
    public static final int SHARE_FILE_TYPE_SINGLE_IMAGE      = 0x01;
    public static final int SHARE_FILE_TYPE_MULTI_IMAGE       = 0x02;
    public static final int SHARE_FILE_TYPE_SINGLE_DOCUMENT   = 0x03;
    public static final int SHARE_FILE_TYPE_MULTI_FILE        = 0x04;
    public static final int SHARE_FILE_TYPE_UNSUPPORTED_FORMAT = 0x05;

    public static final int SETTINGS_REQUEST_CODE = 0x4c3;

    int tryCount = 0;
    private LoadingDialog mLoadingDialog;

    /**
     * Reuses one LoadingDialog: an existing one is dismissed and shown again, so repeated calls
     * from onNewIntent don't stack dialogs.
     */
    private void showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(false, null);
            mLoadingDialog.show(getSupportFragmentManager(), getClass().getSimpleName());
        } else {
            mLoadingDialog.dismiss();
            mLoadingDialog.show(getSupportFragmentManager(), getClass().getSimpleName());
        }
    }

    private void hideLoadingDialog() {
        // Returns when nothing was ever shown, for example after initView redirected to
        // WelcomeActivity.
        if (mLoadingDialog == null) {
            return;
        }
        mLoadingDialog.dismiss();
    }

    @Override
    protected ActivityShareBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityShareBinding.inflate(layoutInflater);
    }

    /**
     * 初始化View
     */
    @Override
    public void initView() {

        // 首先检测是否已完成打印机驱动的初始化加载
        boolean isInit = BusinessTopMethodKt.isInitThirdSDK(this, TAG);
        // The return is needed because finish() only requests closing; without it the install and
        // dispatch would still run.
        if (!isInit) { // 没有完成初始化，直接跳转到Welcome
            IntentUtils.INSTANCE.launchTargetActivity(this, WelcomeActivity.class);
            finish();
            return;
        }

        // The success lambda dispatches the current intent and the failure lambda finishes; both
        // return null to fit the Kotlin Unit function types.
        handleResourceZipPackage(() -> {
            handleShareIntent(this.getIntent());
            return null;
        }, exception -> {
            finish();
            return null;
        });

    }

    private void handleShareIntent(Intent intent) {
        Share.INSTANCE.dispatchShareIntent(this, intent);
    }

    /**
     * The loading dialog appears first in both paths.
     */
    private void handleResourceZipPackage(Function0<Unit> onSuccess, Function1<Throwable, Unit> onFailure) {
        showLoadingDialog();

        // Only on a fresh install are the callbacks handed over; otherwise the intent is
        // dispatched directly and neither callback runs.
        if (ResourcesFilesManager.INSTANCE.isNotInstall()) {
            ResourcesFilesManager.INSTANCE.install(this, onSuccess, onFailure);
        } else {
            Share.INSTANCE.dispatchShareIntent(this, this.getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.w(TAG, "ShareActivity_onNewIntent");

        // setIntent stores the new intent, so getIntent() returns the latest share.
        setIntent(intent);
        // Same callbacks as initView, acting on the intent just stored by setIntent.
        handleResourceZipPackage(() -> {
            handleShareIntent(this.getIntent());
            return null;
        }, exception -> {
            finish();
            return null;
        });
    }

    @Override
    public void initData() {
        Log.w(TAG, "initData");
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy, so the dialog is dismissed while the manager is still alive.
        hideLoadingDialog();
        super.onDestroy();
    }

    @Override
    public boolean isDebugLifeCycle() {
        return true;
    }
}
