/*
 * Turns a scanned NFC tag into a printer connection. It reads the tag's records and expects the
 * first to be "name/mac" and one of them to contain this app's package name. If Bonjour already
 * knows a printer with that MAC under connect model 1, it reuses it. Otherwise it asks for Wi-Fi
 * and location access, connects over Wi-Fi Direct, and waits for a Bonjour service at the returned
 * IP. A progress animation runs through the flow and pauses while permission dialogs are up. Each
 * outcome that the activity itself handles shows a toast and finishes; a matched printer is also
 * marked online, saved as bound and posted on EventBus.
 */
package com.zaltalor.mobileprint.modules.homePage.nfc;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

import bean.PrintBonjour;

import com.blankj.utilcode.util.ScreenUtils;
import com.example.model_common.permission.PermissionRequestWrap;
import com.zaltalor.baselib.utils.PtLogUtils;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.base.BaseMvpActivity;
import com.zaltalor.mobileprint.base.TimeOutSubscriber;
import com.zaltalor.mobileprint.databinding.ActivityNfcBinding;
import com.zaltalor.mobileprint.modules.homePage.nfc.presenter.NFCPresenter;
import com.zaltalor.mobileprint.modules.homePage.nfc.view.INFCView;

import java.util.Collection;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import lld.BonjourUtils;

import log.PrintLogCat;

import model.PrinterBindManager;

import org.greenrobot.eventbus.EventBus;

import progress.CompletedView;

import ixteMex.wifi.WifiDirectPresenter;

import utils.ResString;
import utils.SystemFunctionSwitchCheckUtils;

public class NFCActivity extends BaseMvpActivity<NFCPresenter, ActivityNfcBinding> implements INFCView {
    private static final String TAG = "NFCActivity";
    /**
     * Created in initByNfc, which initView calls; the finish and permission helpers dereference it
     * without a null check, so they depend on initByNfc having run first.
     */
    private ValueAnimator animator;
    private CompletedView completedView;

    /**
     * Written by connectPrinter and read later by realConnectPrinter once the permission callbacks
     * resume the flow; cleared at the start of every NFC intent.
     */
    private String p2pNameString = "";
    private String p2pMacString = "";

    /**
     * Holds the one Bonjour callback this activity has registered, so it can be replaced on a new
     * search and unregistered on error or destroy.
     */
    private BonjourUtils.BonjourCallBack bonjourCallBack;

    @Override
    protected ActivityNfcBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityNfcBinding.inflate(inflater);
    }

    @Override
    protected void initTitleBarLayout() {
        super.initTitleBarLayout();

        binding.includeTitle.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0);
    }

    @Override
    public void initView() {
        completedView = findViewById(R.id.tasks_view);
        // Square at half the screen width, with the radius at 40% of that width; for a 1080 px
        // wide screen the view is 540 x 540 and the radius 216.
        completedView.getLayoutParams().width = ScreenUtils.getScreenWidth() * 50 / 100;
        completedView.getLayoutParams().height = ScreenUtils.getScreenWidth() * 50 / 100;
        completedView.setRadius(completedView.getLayoutParams().width * 40 / 100f);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NFCActivity.this.onBackPressed();
            }
        });

        SystemFunctionSwitchCheckUtils.registerSystemSettingsActivityResultLauncher(this);
        initByNfc(getIntent());
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.w("ceshi", "onNewIntent");
        initByNfc(intent);
    }

    @Override
    protected void onDestroy() {
        // BonjourUtils is a shared singleton, so the callback must be detached or it would keep
        // calling into this finished activity.
        removeBonjourCallBack();
        super.onDestroy();
    }

    private void removeBonjourCallBack() {
        if (bonjourCallBack != null) {
            BonjourUtils.getInstance().removeCallBack(bonjourCallBack);
            bonjourCallBack = null;
        }
    }

    /**
     * Posted to the UI thread because callers include Rx subscriber and Bonjour callbacks, which
     * may run elsewhere; stops the progress before the toast and finish.
     */
    private void finishShowConnectFailedToast() {
        PtLogUtils.i("Finish show connect failed toast");
        runOnUiThread(() -> {
            if (animator.isRunning()) {
                animator.cancel();
            }
            Toast.makeText(this, ResString.getString(R.string.PT_AddDevice_ConnectedToWiFi_Failed), Toast.LENGTH_SHORT).show();
            finish();
        });
    }

    private void finishShowConnectSuccessToast() {
        PtLogUtils.i("Finish show connect success toast");
        runOnUiThread(() -> {
            if (animator.isRunning()) {
                animator.cancel();
            }
            Toast.makeText(this, ResString.getString(R.string.PT_NFCConnectSuccess_Title), Toast.LENGTH_SHORT).show();
            finish();
        });
    }

    //nfc的intent数据处理
    private void initByNfc(Intent intent) {
        // Reset so values from an earlier tag cannot be used if this one fails to parse.
        p2pNameString = "";
        p2pMacString = "";
        try {
            //进度条初始化
            if (animator != null) {
                // A previous tag's animator is cancelled so two animators never drive the same
                // view.
                animator.cancel();
            }
            // Linear 0 to 95 over 20000 ms, about 4.75 per second; it stops at 95, and the view
            // stays there until a success or failure finishes the activity.
            animator = ValueAnimator.ofInt(0, 95).setDuration(20 * 1000);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(animation -> completedView.setProgress((Integer) animation.getAnimatedValue()));
            animator.start();

            Log.w("ceshi", "intent.getAction()" + intent.getAction());
            if (!NfcAdapter.ACTION_NDEF_DISCOVERED.equals(intent.getAction())
                    && !NfcAdapter.ACTION_TECH_DISCOVERED.equals(intent.getAction())) {
                PtLogUtils.i("NFC信息解析异常");
                finishShowConnectFailedToast();
                return;
            }

            // Returns up to three record strings, with null slots when the tag has fewer records,
            // or null on any read error.
            String[] nfcContent = new ReadNFC().readNFCTag(intent);
            if (nfcContent == null) {
                finishShowConnectFailedToast();
                return;
            }

            //判断包名是否正确
            boolean isPackage = false;
            // Null slots are skipped; the check passes if any record contains the package name,
            // not only the first.
            for (String w : nfcContent) {
                PrintLogCat.w(TAG, "nfcContent:" + w);
                if (w != null && w.contains(getPackageName())) {
                    isPackage = true;
                }
            }

            // The first record must split into exactly two parts, for example "P1/AA:BB" gives
            // name "P1" and MAC "AA:BB". A null first slot throws here and is handled by the catch
            // below as a parse failure.
            String[] contentArray = nfcContent[0].split("/");
            if (isPackage && contentArray.length == 2) {
                connectPrinter(contentArray[0], contentArray[1]);
            } else {
                PtLogUtils.i("NFC信息解析异常");
                finishShowConnectFailedToast();
            }
        } catch (Exception e) {
            PtLogUtils.i("NFC信息解析异常");
            finishShowConnectFailedToast();
        }
    }

    /**
     * 根据ip查找打印机bonjour设备
     */
    private void findPrinterBonjourByIp(String printIp, TimeOutSubscriber<String> timeOutSubscriber) {
        // Discovery is restarted and any earlier callback is dropped so only the newest search
        // reports results.
        BonjourUtils.getInstance().restart();
        removeBonjourCallBack();
        BonjourUtils.getInstance().addCallBack(bonjourCallBack = new BonjourUtils.BonjourCallBack() {
            @Override
            public void onServiceFound(int index, PrintBonjour printBonjour) {
                PtLogUtils.i(TAG, "onServiceFound "+index);
                // Only a service whose IP equals the one returned by the Wi-Fi Direct connection
                // and whose connect model is 2 ends the search; other services are ignored.
                if (printBonjour.getPrintIp().equals(printIp) && printBonjour.getConnectModel() == 2) {
                    // Completes the subscriber passed in from realConnectPrinter, ending its wait
                    // before the success path runs.
                    timeOutSubscriber.onComplete();
                    BonjourUtils.getInstance().setOnLineDevice(printBonjour);
                    PrinterBindManager.INSTANCE.insertLanAndRemoteBindPrinter(printBonjour);
                    EventBus.getDefault().post(printBonjour);

                    // The callback unregisters itself so later discovery events cannot fire the
                    // success path twice.
                    BonjourUtils.getInstance().removeCallBack(this);
                    Log.w(TAG, getString(R.string.PT_NFCConnectSuccess_Title));
                    finishShowConnectSuccessToast();
                }
            }

            @Override
            public void onOverTime() {

            }

            @Override
            public boolean onStopFound() {
                return false;
            }

            @Override
            public void onChange(Collection<PrintBonjour> collection, boolean isUpdate) {
                for (int i = 0; i < collection.toArray().length; i++) {
                    PtLogUtils.i(TAG, "onChange " + collection.toArray()[i].toString());
                }
            }
        });
    }

    private void realConnectPrinter() {
        try {
            // connect emits the printer IP, and onNext hands this same subscriber to the Bonjour
            // search so a match can complete it; the subscriber is given a 60-second timeout.
            WifiDirectPresenter.getInstance()
                    .connect(p2pNameString, p2pMacString)
                    .subscribe(new TimeOutSubscriber<String>(this, 60, TimeUnit.SECONDS) {
                        @Override
                        public void onNext(String printIp) {
                            findPrinterBonjourByIp(printIp, this);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On error, Wi-Fi Direct is told the attempt is over and the pending
                            // Bonjour search is detached before the failure toast closes the
                            // activity.
                            super.onError(e);
                            WifiDirectPresenter.getInstance().overTime();
                            removeBonjourCallBack();
                            finishShowConnectFailedToast();
                        }
                    });
        } catch (Exception e) {
            // Catches exceptions thrown synchronously while building or subscribing the
            // connection.
            finishShowConnectFailedToast();
        }
    }

    /**
     * 请求FineLocation权限
     */
    private void requestFineLocationPermission(Function0<Unit> resumeAction) {
        // 检查定位功能是否开启
        boolean canUsed = SystemFunctionSwitchCheckUtils.checkLocationEnabledWithShowDialog(this, () -> {
            // If location is off, the first lambda re-runs this whole check, and the second gives
            // up with the failure toast.
            requestFineLocationPermission(resumeAction);
            return null;
        }, () -> {
            finishShowConnectFailedToast();
            return null;
        });

        // The progress is paused in both branches: a permission dialog follows when location is
        // on, and the settings dialog's callbacks decide the outcome when it is off. A denied
        // permission ends with failure, and a granted one runs resumeAction.
        if (canUsed) {
            // 定位开启，然后再检查精准定位权限
            if (animator.isStarted()) {
                animator.pause();
            }
            PermissionRequestWrap.requestPermissionForFineLocationToFindDevice(
                    this,
                    true,
                    false,
                    () -> {
                        finishShowConnectFailedToast();
                        return null;
                    },
                    resumeAction,
                    null
            );
        } else {
            // 定位未开启，流程停止
            if (animator.isStarted()) {
                animator.pause();
            }
        }
    }

    /**
     * 请求Nearby WIFI权限
     */
    private void requestNearbyWiFiDevicesPermission(Function0<Unit> resumeAction) {
        // 检查WIFI开关状态能否使用
        boolean canUsed = SystemFunctionSwitchCheckUtils.checkWiFiCanUse(this,
                () -> {
                    // Same pattern as the location check: retry the whole method from the dialog,
                    // or fail.
                    requestNearbyWiFiDevicesPermission(resumeAction);
                    return null;
                },
                () -> {
                    finishShowConnectFailedToast();
                    return null;
                });
        if (!canUsed) {
            // WIFI开关未开启，流程停止
            if (animator.isStarted()) {
                animator.pause();
            }
            return;
        }

        // WIFI开关已开启，请求Nearby WiFi Devices权限
        if (animator.isStarted()) {
            animator.pause();
        }
        // A denied Nearby Wi-Fi Devices permission finishes with failure, and a granted one runs
        // resumeAction.
        PermissionRequestWrap.requestPermissionForNearbyWifiDevice(
                this,
                true,
                false,
                () -> {
                    finishShowConnectFailedToast();
                    return null;
                },
                resumeAction,
                null
        );
    }

    /**
     * 处理Discover Peers操作时所需的运行时权限
     */
    private void handleDiscoverPeersRuntimePermission(Function0<Unit> resumeAction) {
        // Nearby Wi-Fi access is checked first and fine location second; resumeAction runs only
        // after both succeed.
        requestNearbyWiFiDevicesPermission(() -> {
            requestFineLocationPermission(() -> {
                resumeAction.invoke();
                return null;
            });
            return null;
        });
    }

    private void connectPrinter(String p2pNameString, String p2pMacString) {
        this.p2pNameString = p2pNameString;
        this.p2pMacString = p2pMacString;

        // A printer Bonjour already lists under this MAC with connect model 1 is reused directly,
        // skipping Wi-Fi Direct and every permission prompt.
        PrintBonjour printBonjour = BonjourUtils.getInstance().getDeviceByMacAddress(p2pMacString);
        if (printBonjour != null && printBonjour.getConnectModel() == 1) {
            BonjourUtils.getInstance().setOnLineDevice(printBonjour);
            PrinterBindManager.INSTANCE.insertLanAndRemoteBindPrinter(printBonjour);
            EventBus.getDefault().post(printBonjour);
            Toast.makeText(this, ResString.getString(R.string.PT_ConnectedTheSamePrinter_Tip), Toast.LENGTH_SHORT).show();
            finish();
        } else {
            handleDiscoverPeersRuntimePermission(() -> {
                // The permission helpers pause the animator, so it is resumed if it was started;
                // otherwise it is started fresh before connecting.
                if (animator.isStarted()) {
                    animator.resume();
                } else {
                    animator.start();
                }
                realConnectPrinter();
                return null;
            });
        }
    }
}
