/*
 * Builds and drives the prompt for a new app version. init inflates a dialog that cannot be
 * cancelled. The dialog shows the version name, the feature text and the package size. Its two
 * buttons either put the update off or close the prompt and check the network. The network check
 * uses the status code to start the download at once, to ask before using mobile data, or to offer
 * Wi-Fi settings. UpdateManager.startUpdate does the download, and its listener callbacks drive
 * the separate DownloadDialogModel progress dialog and pass the finished file to installApk. init
 * must run before show, dismiss or isShowing, because all three use the dialog it creates.
 */
package com.pt.mobileapp.presenter.net;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import androidx.fragment.app.FragmentActivity;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.netbean.AppVersionInfo;
import com.pt.mobileapp.presenter.appupgrade.OnUpdateListener;
import com.pt.mobileapp.presenter.appupgrade.UpdateManager;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.wifiManager.NetworkTypeManager;

import java.text.DecimalFormat;

/**
 * UpdateDialogModel
 * App新版本升级提示弹框的弹框主体框架
 **/

public class UpdateDialogModel implements IDialog {
    /**
     * Kept as a Context so that both the dialogs and startActivity can use it, although the
     * constructors only accept a FragmentActivity.
     */
    private Context mContext;
    private AppVersionInfo mAppVersionInfo;
    /**
     * Shared owner of the download. This class starts updates through it, installs the finished
     * file through it, and sets its update flag on every path where the user declines.
     */
    private UpdateManager mUpdateManager;
    /**
     * Created outside this class and reused. Each update start calls its init and show again, so
     * the same model holds the progress views across retries.
     */
    private DownloadDialogModel mDownloadDialogModel;
    private AlertDialog.Builder mUpdateDialogBuilder;
    /**
     * Null until init runs.
     */
    private AlertDialog mUpdateDialog;
    private TextView mUpdateTitletv;
    private TextView mUpdateSubTitleTv;
    private TextView mUpdateCanceltv;
    private TextView mUpdateDownloadtv;
    private TextView mUpdateFeatureTv;
    private TextView mUpdateApkSizeTv;
    /**
     * True when the prompt comes from an automatic check. Only then does "next time" also call
     * CommonFunction.networkHandle.
     */
    private boolean mAutoUpdate;

    public UpdateDialogModel(FragmentActivity context, AppVersionInfo appVersionInfo, UpdateManager updateManager,
                             DownloadDialogModel downloadDialogModel) {
        // Sets autoUpdate to false, so putting the update off from this prompt skips the network
        // handling that follows.
        this(context, appVersionInfo, updateManager, downloadDialogModel, false);
    }

    public UpdateDialogModel(FragmentActivity context, AppVersionInfo appVersionInfo, UpdateManager updateManager,
                             DownloadDialogModel downloadDialogModel, boolean autoUpdate) {
        this.mContext = context;
        this.mAppVersionInfo = appVersionInfo;
        this.mUpdateManager = updateManager;
        this.mDownloadDialogModel = downloadDialogModel;
        mAutoUpdate = autoUpdate;
    }

    /**
     * 升级提示弹框初始化
     */
    @Override
    public void init() {
        mUpdateDialogBuilder = new AlertDialog.Builder(mContext);
        // Inflated with a null parent because the view is only attached when it is passed to the
        // builder through setView below.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_app_update_info, null);
        mUpdateTitletv = (TextView) view.findViewById(R.id.tv_app_update_title);
        mUpdateSubTitleTv = (TextView) view.findViewById(R.id.tv_app_update_sub_title);
        mUpdateCanceltv = (TextView) view.findViewById(R.id.tv_app_update_next_time);
        mUpdateDownloadtv = (TextView) view.findViewById(R.id.tv_app_update_start_download);
        mUpdateFeatureTv = (TextView) view.findViewById(R.id.tv_app_update_feature_info);
        mUpdateApkSizeTv = (TextView) view.findViewById(R.id.tv_app_update_apk_size);
        //设置title的显示
        mUpdateTitletv.setText(mContext.getString(R.string.more_about_update_find_new_version) + " " +
                mAppVersionInfo.getVersionName() + " ");
        mUpdateTitletv.setTextColor(mContext.getResources().getColor(R.color.linkBlueColor));
        //设置版本更新内容的显示
        mUpdateFeatureTv.setText(mAppVersionInfo.getNewFeature());
        // The pattern always gives two decimals. The float cast keeps the fraction: a size of 1536
        // gives 1536 / 1024 = 1.5, shown as "1.50MB", and 20480 gives "20.00MB".
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        //设置apk文件大小的显示
        mUpdateApkSizeTv.setText(mContext.getString(R.string.more_about_update_apk_size_string) +
                decimalFormat.format(((float) mAppVersionInfo.getApkSize()) / 1024) + "MB");
        //设置取消按钮，点击下次再说
        mUpdateCanceltv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The prompt closes first, and then the update flag is set to true. Refusing
                // mobile data or refusing Wi-Fi settings in checkNetworkState sets the same flag.
                dismiss();
                mUpdateManager.setUpdateFlag(true);
                if (mAutoUpdate) {
                    //自动检测升级时，继续进行网络处理
                    CommonFunction.networkHandle(mContext);
                }
            }
        });
        //设置下载按钮，正式开始下载
        mUpdateDownloadtv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing before the check means that any tip dialog from checkNetworkState is
                // shown alone, not over this prompt.
                dismiss();
                //监测网络下载状态，判断是否需要执行下载
                checkNetworkState();
            }
        });
        // With setCancelable(false), the back key and taps outside do not close the prompt, so it
        // only goes away through the two buttons.
        mUpdateDialog = mUpdateDialogBuilder.setView(view).setCancelable(false).create();
    }

    /**
     * 开始检测apk的升级功能
     */
    private void appUpdate() {
        // Every call starts a new update with a new listener. The mobile data confirm and the
        // retry after a failure both come back here, so one prompt can start several downloads one
        // after another.
        mUpdateManager.startUpdate(mContext, new OnUpdateListener() {
            @Override
            public void onUpdating(int percent, int step, int max) {
                downloadProgressUpdate(percent, step, max);
            }

            @Override
            public void onUpdateStart() {
                // The download dialog is rebuilt with init before every show, so a retry starts
                // from a freshly inflated progress view.
                mDownloadDialogModel.init();
                mDownloadDialogModel.show();
            }

            @Override
            public void onUpdateCanceled() {
                mDownloadDialogModel.dismiss();
            }

            @Override
            public void onUpdateFailed() {
                mDownloadDialogModel.dismiss();
                // The failure dialog reuses the layout of the network tips.
                AlertDialog.Builder downloadFailedBuilder = new AlertDialog.Builder(mContext);
                View updateFailedView = LayoutInflater.from(mContext).inflate(R.layout
                        .dialog_app_update_tip, null);
                TextView updateFailedTv = (TextView) updateFailedView.findViewById(R.id.tv_app_update_tip_massage);
                TextView backTv = (TextView) updateFailedView.findViewById(R.id.tv_app_update_tip_cancel);
                TextView doForceUpdate = (TextView) updateFailedView.findViewById(R.id.tv_app_update_tip_ok);
                updateFailedTv.setText(mContext.getString(R.string.more_about_update_network_unavaliable));
                doForceUpdate.setText(mContext.getString(R.string.wifidirect_msg12));
                final Dialog downloadFailedDialog = downloadFailedBuilder.setView(updateFailedView).setCancelable
                        (false).create();
                downloadFailedDialog.show();
                doForceUpdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A retry runs the whole network check again, so it can end in any of the
                        // three network branches.
                        checkNetworkState();
                        downloadFailedDialog.dismiss();
                    }
                });
                backTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        downloadFailedDialog.dismiss();
                    }
                });
            }

            @Override
            public void onApkDownloadFinished(String destFile) {
                downloadFinishedUpdate(destFile);
            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    public void show() {
        mUpdateDialog.show();
    }

    @Override
    public void dismiss() {
        mUpdateDialog.dismiss();
    }

    @Override
    public boolean isShowing() {
        return mUpdateDialog.isShowing();
    }

    /**
     * apk下载中，更新下载进度条的显示
     *
     * @param percent 下载进度百分比数据
     * @param step    apk 当前下载计数步数
     * @param max     apk下载计数总步数
     */
    private void downloadProgressUpdate(int percent, int step, int max) {
        // The max is set before the progress, because ProgressBar clamps progress to the current
        // max.
        mDownloadDialogModel.getmDownloadProgress().setMax(max);
        mDownloadDialogModel.getmDownloadProgress().setProgress(step);
        mDownloadDialogModel.getmDownloadProgresstv().setText(percent + "% ");
        // The percent label slides along the bar, using integer arithmetic. For example, at 50
        // percent, with a bar 600 wide and a label 80 wide, the shift is initX + 50 * (600 - 80) /
        // 100 = initX + 260. At 100 percent the label's right edge meets the bar's end.
        mDownloadDialogModel.getmDownloadProgresstv().setTranslationX(mDownloadDialogModel.getInitX() +
                percent * (mDownloadDialogModel.getmDownloadProgress().getWidth() - mDownloadDialogModel
                        .getmDownloadProgresstv().getWidth()) / 100);
    }

    /**
     * apk下载完成
     */
    private void downloadFinishedUpdate(String desFile) {
        // Before installApk is called, the title changes to the finished status and the cancel
        // control is hidden. The dialog is closed afterwards, and only if it is still showing.
        mDownloadDialogModel.getmDownloadTitletv().setText(mContext.getString(R.string
                .more_about_update_status_download_finished));
        mDownloadDialogModel.getmDownloadCanceltv().setVisibility(View.GONE);
        mUpdateManager.installApk(desFile);
        if (mDownloadDialogModel.isShowing()) {
            mDownloadDialogModel.dismiss();
        }
    }

    /**
     * 检测当前网络状态，进行升级判断
     */
    private void checkNetworkState() {
        // A new NetworkTypeManager is created on every check, so the status is read again each
        // time the user retries.
        NetworkTypeManager networkTypeManager = new NetworkTypeManager();
        int networkStatus = networkTypeManager.getNetWorkStatus();
        // Only 0, 1 and 2 have cases. Any other status shows nothing and starts nothing.
        switch (networkStatus) {
            case 1:
                //Wifi连接正常，直接进行更新下载
                appUpdate();
                break;
            case 2:
                //WIFI无连接，但移动数据连接正常，提示是否连接移动数据下载
                AlertDialog.Builder mobileNetBuilder = new AlertDialog.Builder(mContext);
                View mobileNetView = LayoutInflater.from(mContext).inflate(R.layout.dialog_app_update_tip, null);
                TextView mobileNetTv = (TextView) mobileNetView.findViewById(R.id.tv_app_update_tip_massage);
                TextView mobileNetBackTv = (TextView) mobileNetView.findViewById(R.id.tv_app_update_tip_cancel);
                TextView connectMobileNetTv = (TextView) mobileNetView.findViewById(R.id.tv_app_update_tip_ok);
                mobileNetTv.setText(mContext.getString(R.string.more_about_update_mobile_data_tip));
                connectMobileNetTv.setText(mContext.getString(R.string.more_about_update_status_download_continue));
                // Like the other tip dialogs, this one cannot be cancelled, so the user has to
                // choose one of its two buttons.
                final Dialog mobileNetDialog = mobileNetBuilder.setView(mobileNetView).setCancelable(false).create();
                mobileNetDialog.show();
                connectMobileNetTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The download only starts over mobile data after this explicit
                        // confirmation.
                        appUpdate();
                        mobileNetDialog.dismiss();
                    }
                });
                mobileNetBackTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mobileNetDialog.dismiss();
                        mUpdateManager.setUpdateFlag(true);
                    }
                });
                break;
            case 0:
                //WIFI和移动数据都无网络，提示连接WIFI下载
                AlertDialog.Builder noNetBuilder = new AlertDialog.Builder(mContext);
                View noNetView = LayoutInflater.from(mContext).inflate(R.layout
                        .dialog_app_update_tip, null);
                TextView noNetTv = (TextView) noNetView.findViewById(R.id
                        .tv_app_update_tip_massage);
                TextView noNetBackTv = (TextView) noNetView.findViewById(R.id
                        .tv_app_update_tip_cancel);
                TextView connectWifiTv = (TextView) noNetView.findViewById(R.id
                        .tv_app_update_tip_ok);
                noNetTv.setText(mContext.getString(R.string.more_about_update_network_unavaliable));
                connectWifiTv.setText(mContext.getString(R.string.setting));
                final Dialog noNetDialog = noNetBuilder.setView(noNetView).setCancelable
                        (false).create();
                noNetDialog.show();
                connectWifiTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the system Wi-Fi settings screen. Nothing in this class runs the
                        // check again when the user comes back, so the download has to be started
                        // again from a new prompt.
                        Intent wifiIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                        mContext.startActivity(wifiIntent);
                        noNetDialog.dismiss();
                    }
                });
                noNetBackTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        noNetDialog.dismiss();
                        mUpdateManager.setUpdateFlag(true);
                    }
                });
                break;
        }
    }
}
