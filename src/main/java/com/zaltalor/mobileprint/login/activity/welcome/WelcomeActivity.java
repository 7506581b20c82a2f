/*
 * Serves as a launch screen: it queues deletion of local print and expired log files on an IO
 * thread, then routes the user and finishes itself. Routing reads the stored "VERSION_NAME"
 * preference. An exact "1.1.61" match opens the main screen; any other stored value opens the
 * wizard with a full render-cache clear, and a missing key opens the wizard with its first-install
 * flag set. The jump is delayed by 300 ms on API 31+ devices with a simplified Chinese locale when
 * the OS brand check is false.
 */
package com.zaltalor.mobileprint.login.activity.welcome;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.example.model_common.file.FileUtilCompat;
import com.zaltalor.baselib.AppExecutorsKt;
import com.zaltalor.baselib.utils.PtLogUtils;
import com.zaltalor.mobileprint.base.AppBaseActivity;
import com.zaltalor.mobileprint.base.StartJumpActivity;
import com.zaltalor.mobileprint.databinding.ActivityWelcomeBinding;
import com.zaltalor.mvp.presenter.EmptyPresenter;
import com.zaltalor.mvp.viewinterface.EmptyInterface;
import com.qualcomm.directoffice.render.file.DORenderManager;

import sharepresenter.SharedPreferencesUtils;

import utils.SysLocaleUtils;

public class WelcomeActivity extends AppBaseActivity<EmptyInterface, EmptyPresenter, ActivityWelcomeBinding>
        implements EmptyInterface {

    private String TAG = "WelcomeActivity";

    private void showLauncherImage() {
        PtLogUtils.i(TAG, Build.VERSION.SDK_INT + "");
        // All three conditions must hold for the delay: for example, SDK 33 with a simplified
        // Chinese locale and a false brand check waits, while SDK 30 jumps at once.
        int buildVersion = Build.VERSION_CODES.S;
        if (SysLocaleUtils.isLanguageSimplifiedChinese(this) && !isHarmonyOs()
                && Build.VERSION.SDK_INT >= buildVersion) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            final int delayTime = 300;
            // Runs jumpNext on the UI thread after 300 ms, so the welcome layout stays on screen
            // until then.
            mainHandler.postDelayed(this::jumpNext, delayTime);
        } else {
            jumpNext();
        }
    }

    private void jumpNext() {
        if (SharedPreferencesUtils.contains(this, "VERSION_NAME")) {
            String preversionName = (String) SharedPreferencesUtils.getBean(this, "VERSION_NAME");
            // Only this exact stored value takes the main-screen path with clearFileCache(false);
            // any other value, including null, takes the wizard path with clearFileCache(true).
            if ("1.1.61".equals(preversionName)) {
                // The cache clear runs asynchronously and is not awaited, so the next screen
                // starts while it may still be running.
                AppExecutorsKt.runOnIoThread(() -> {
                    DORenderManager.INSTANCE.clearFileCache(false);
                    return null;
                });
                StartJumpActivity.MainActivity(this);
            } else {
                // 升级后跳转
                AppExecutorsKt.runOnIoThread(() -> {
                    DORenderManager.INSTANCE.clearFileCache(true);
                    return null;
                });
                StartJumpActivity.WizardActivity(this, false);
            }
        } else {
            // 第一次安装
            StartJumpActivity.WizardActivity(this, true);
        }
        // Reached on every branch, so this activity finishes right after the next screen is
        // started.
        finish();
    }


    public static boolean isHarmonyOs() {
        try {
            // The brand is read by reflection; a missing class or method, a failed call or a null
            // brand all land in the catch and yield false.
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
            return "Harmony".equalsIgnoreCase(osBrand.toString());
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // 清理过期日志文件
        AppExecutorsKt.runOnIoThread(() -> {
            // Both deletions run one after the other on the IO thread, independently of the
            // navigation started just after.
            FileUtilCompat.INSTANCE.deleteLocalPrnFiles();
            FileUtilCompat.INSTANCE.deleteExpireLogFiles();
            return null;
        });
        showLauncherImage();
    }

    @Override
    protected void initStatusBar() {

    }

    @Override
    public void initData() {
    }

    @Override
    protected EmptyPresenter createPresenter() {
        return new EmptyPresenter(this);
    }

    @Override
    protected boolean isEnableNavigationBarPadding() {
        return false;
    }

    @Override
    protected ActivityWelcomeBinding onCreateViewBinding(@NonNull LayoutInflater layoutInflater) {
        return ActivityWelcomeBinding.inflate(layoutInflater);
    }
}
