/*
 * Joins the phone to a printer's Wi-Fi hotspot named by the "ssid" extra, then waits for Bonjour
 * discovery of that printer and opens AddDeviceActivity, with a progress ring that tracks each
 * phase. initData either short-circuits for a printer already known by MAC address or calls
 * startConnect. startConnect runs a Flowable on a new thread: it tries an automatic join or falls
 * into a manual loop, then registers bonjourCallBack and polls for up to two minutes. Integer
 * codes 1, 10 and 11 go to a main-thread subscriber that drives the dialog, the navigation and the
 * error panel. The boolean flags and the emitter field are shared between the worker thread, the
 * discovery callback and the lifecycle methods.
 */
package com.zaltalor.mobileprint.modules.myHome.consumable;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import bean.PrintBonjour;
import bean.PrinterStatus;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.zaltalor.baselib.utils.PtLogUtils;
import com.zaltalor.baselib.utils.PtToastUtils;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.base.BaseMvpActivity;
import com.zaltalor.mobileprint.base.EmptyBasePresenter;
import com.zaltalor.mobileprint.base.IBaseView;
import com.zaltalor.mobileprint.databinding.ActivityConnectBinding;
import com.zaltalor.mobileprint.modules.homePage.picture.bean.Picture;
import com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.addDevice.AddDeviceActivity;
import com.zaltalor.mobileprint.utils.HtmlUtils;

import dialog.CustomDialog;
import dialog.DialogAnimation;
import dialog.DialogType;
import dialog.OnDialogClickListener;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collection;
import java.util.Timer;
import java.util.TimerTask;

import lld.BonjourUtils;

import org.greenrobot.eventbus.EventBus;

import progress.CompletedView;

import ixteMex.subscriber.SimpleSubscriber;
import ixteMex.wifi.WifiPresenter;

import utils.BuglyUtils;
import utils.ResString;

public class ConnectActivity extends BaseMvpActivity<EmptyBasePresenter<IBaseView>, ActivityConnectBinding> {
    private static String TAG = "ConnectActivity";
    private CompletedView tasksView;

    /**
     * Set by bonjourCallBack when the printer is found; read by the polling loop in startConnect
     * and by onResume.
     */
    private boolean isFind = false;
    /**
     * Set by onBackPressed and finish; ends the manual-connect loop and makes the worker return
     * before discovery starts.
     */
    private boolean isCancel = false;
    /**
     * True between onStop and onResume; while it is set, the manual loop does not accept a Wi-Fi
     * match.
     */
    private boolean isStop = false;
    /**
     * Blocks a second pipeline while one runs; onError and onComplete reset it so the retry button
     * can start again.
     */
    private boolean isStart = false;
    private String ssid;
    private String pwd;
    private String mRequestClassName;
    /**
     * Null until the hotspot is joined; startConnect stores its emitter here so the Bonjour
     * callback, the success timer and onResume can push to it.
     */
    private FlowableEmitter<Integer> emitter;
    private ValueAnimator animator;
    /**
     * Monitor for the one-second timed wait in manualConnectWifiProcess; the wait ends after a
     * second or on interrupt.
     */
    private final Object bonjourTimeoutLock = new Object();
    private BonjourUtils.BonjourCallBack bonjourCallBack = new BonjourUtils.BonjourCallBack() {
        @Override
        public void onServiceFound(int searchType, PrintBonjour value) {
            if (WifiPresenter.getInstance().checkWifi(ssid)) {
                if (value.getPrintIp().equals("192.168.223.1") && value.getConnectModel() == 1) {
                    value.setPrinterStatus(PrinterStatus.PRINTER_ONLINE);
                    value.setPrintSsid(ssid);
                    BonjourUtils.getInstance().setOnLineDevice(value);
                    EventBus.getDefault().post(value);
                    isFind = true;
                    BonjourUtils.getInstance().removeCallBack(this);
                    // emitter is assigned just before this callback is registered, so it is
                    // non-null whenever a match arrives here.
                    emitter.onNext(1);
                }
            }
        }

        @Override
        public void onChange(Collection<PrintBonjour> value, boolean isNeedExpire) {
            // The break stops at the first matching entry; later entries in the collection are
            // ignored.
            for (PrintBonjour bonjour : value) {
                if (WifiPresenter.getInstance().checkWifi(ssid)) {
                    if (bonjour.getPrintIp().equals("192.168.223.1") && bonjour.getConnectModel() == 1) {
                        bonjour.setPrintSsid(ssid);
                        bonjour.setPrinterStatus(PrinterStatus.PRINTER_ONLINE);
                        BonjourUtils.getInstance().setOnLineDevice(bonjour);
                        EventBus.getDefault().post(bonjour);
                        isFind = true;
                        BonjourUtils.getInstance().removeCallBack(this);
                        emitter.onNext(1);
                        break;
                    }
                }
            }
        }

        @Override
        public boolean onStopFound() {
            return false;
        }

        @Override
        public void onOverTime() {
        }
    };
    /**
     * Optional extra; without it macAddress stays null when initData looks up the known device.
     */
    public static final String INTENT_EXTRA_MAC_ADDRESS = "mac_address";
    private String macAddress;
    /**
     * Kept so that code 11 can dismiss the guide once the manual connection succeeds.
     */
    private AlertDialog manualConnectWifiGuideDialog;

    @Override
    protected ActivityConnectBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityConnectBinding.inflate(inflater);
    }

    @Override
    protected void initTitleBarLayout() {
        super.initTitleBarLayout();
        binding.titleBar.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0);
    }

    @Override
    public void initView() {
        initTitle(ResString.getString(R.string.PT_ConnectToPrinter));
        tasksView = (CompletedView) findViewById(R.id.tasks_view);
        // The ring is half the screen width in both sizes, with a radius of 40% of that; a 1080 px
        // screen gives 540 px and a radius of 216.
        tasksView.getLayoutParams().width = ScreenUtils.getScreenWidth() * 50 / 100;
        tasksView.getLayoutParams().height = ScreenUtils.getScreenWidth() * 50 / 100;
        tasksView.setRadius(tasksView.getLayoutParams().width * 40 / 100);
        tasksView.setTipText(ResString.getString(R.string.PT_Connecting));
        ((TextView) findViewById(R.id.tv_tip)).setText(ResString.getString(R.string.PT_Main_AddDevice_AddPrinterFail_Title) + "!");
        ((TextView) findViewById(R.id.tv_tip_1)).setText("1." + ResString.getString(R.string.PT_DirectPrinter_FailedStatus_Tips_1));
        ((TextView) findViewById(R.id.tv_tip_2)).setText("2." + ResString.getString(R.string.PT_DirectPrinter_FailedStatus_Tips_2));
        ((TextView) findViewById(R.id.tv_tip_3)).setText("3." + ResString.getString(R.string.PT_DirectPrinter_FailedStatus_Tips_3));

    }

    @Override
    public void initData() {
        ssid = getIntent().getStringExtra("ssid");
        pwd = getIntent().getStringExtra("pwd");
        mRequestClassName = getIntent().getStringExtra("requestClassName");
        if (getIntent().hasExtra(INTENT_EXTRA_MAC_ADDRESS)) {
            macAddress = getIntent().getStringExtra(INTENT_EXTRA_MAC_ADDRESS);
        }
        // Retry button shown on the error panel: resets the ring and title, swaps the error panel
        // back for the progress area and restarts. It works because onError clears isStart.
        findViewById(R.id.confirm).setOnClickListener(v -> {
            tasksView.setProgress(0);
            initTitle(ResString.getString(R.string.PT_ConnectToPrinter));
            findViewById(R.id.line1).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_error).setVisibility(View.GONE);
            startConnect();
        });

        // A printer already known by this MAC with connect model 2 skips the connection entirely.
        // It is marked online and announced, the user is notified, AddDeviceActivity opens with
        // the same extras, and this screen closes.
        PrintBonjour printBonjour = BonjourUtils.getInstance().getDeviceByMacAddress(macAddress);
        if (printBonjour != null && printBonjour.getConnectModel() == 2) {//当前打印机已经被绑定了
            BonjourUtils.getInstance().setOnLineDevice(printBonjour);
            EventBus.getDefault().post(printBonjour);
            PtToastUtils.showShort(ResString.getString(R.string.PT_ConnectedTheSamePrinter_Tip));
            EventBus.getDefault().post(new Picture(16));
            if (isActivityEnable()) {
                Intent intent = new Intent(ConnectActivity.this, AddDeviceActivity.class);
                intent.putExtra("series", getIntent().getStringExtra("series"));
                if (mRequestClassName != null) {
                    intent.putExtra("requestClassName", mRequestClassName);
                }
                startActivity(intent);
            }
            finish();
            return;
        }
        // Normal path: nothing known for this MAC, or it has a different connect model.
        startConnect();
    }

    private void startConnect() {
        // A repeat call while a pipeline is still running is ignored.
        if (isStart) {
            return;
        }
        isStart = true;
        // The body runs on the worker thread from Schedulers.newThread, so it can block; its
        // results are observed on the main thread.
        Flowable.create((FlowableEmitter<Integer> emitter) -> {
                    isFind = false;
                    isCancel = false;
                    // First phase: the ring animates to 30 over 20 seconds while the hotspot is
                    // joined.
                    setTakeProgressNew(30, 20000);
                    if (!WifiPresenter.getInstance().checkWifi(ssid)) {
                        if (WifiPresenter.isNeedUserConnectWifi()) {
                            manualConnectWifiProcess(emitter);
                        } else {
                            // One attempt on the new Wi-Fi API, two otherwise, each with a 30000
                            // timeout. Results are only logged; success is judged afterwards by
                            // checkWifi.
                            int nNeedConnectWifiAPCount = WifiPresenter.isNewWifiApi() ? 1 : 2;
                            PtLogUtils.i(TAG, "startConnect: " + "本次【直连打印机】进行打印机AP热点 连接的执行尝试次数 = " + nNeedConnectWifiAPCount);
                            boolean bFlag;
                            for (int i = 0; i < nNeedConnectWifiAPCount; i++) {
                                bFlag = WifiPresenter.getInstance().connectSSID(ssid, pwd, 30000);
                                PtLogUtils.i(TAG, "startConnect: " + "index = " + i + " ｜ 本次尝试连接至打印机AP热点执行结果 = " + bFlag);
                            }
                            if (! WifiPresenter.getInstance().checkWifi(ssid)) {
                                manualConnectWifiProcess(emitter);
                            }
                        }
                    }
                    // manualConnectWifiProcess returns either on an ssid match or once isCancel is
                    // set, and only the match continues here.
                    if (isCancel) {
                        return;
                    }
                    PtLogUtils.i(TAG,"已连接至打印机热点AP:(" + ssid + ")");
                    // Second phase: the ring animates to 98 over 60 seconds while Bonjour
                    // discovery runs.
                    setTakeProgressNew(98, 60000);
                    // Must come before addCallBack, because the callback emits through this field.
                    this.emitter = emitter;
                    BonjourUtils.getInstance().addCallBack(bonjourCallBack);
                    // Polls isFind once a second for up to 120 seconds. On a find it returns
                    // without completing, and the code-1 handler completes the stream later. An
                    // interrupt only shortens one sleep.
                    for (int i = 0; i < 120; i++) {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                        }
                        if (isFind) {
                            return;
                        }
                    }
                    // Timeout path. Per RxJava's emitter contract, the onComplete after onError is
                    // not delivered, so only the error panel appears.
                    emitter.onError(new Exception(""));
                    emitter.onComplete();

                }, BackpressureStrategy.ERROR).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer value) {
                        // Codes from the worker: 1 means the printer was found, 10 means the
                        // manual guide is needed, 11 means the manual join succeeded.
                        switch (value) {
                            case 1:
                                // The ring finishes to 100 in one second. A 1200 ms timer then
                                // lets the animation end before navigating.
                                setTakeProgressNew(100, 1000L);
                                new Timer().schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        // TimerTask runs on the Timer's own thread, so the event
                                        // post and the startActivity call are moved onto the UI
                                        // thread.
                                        runOnUiThread(() -> {
                                            EventBus.getDefault().post(new Picture(16));
                                            if (isActivityEnable()) {
                                                Intent intent = new Intent(ConnectActivity.this, AddDeviceActivity.class);
                                                intent.putExtra("series", getIntent().getStringExtra("series"));
                                                if (mRequestClassName != null) {
                                                    intent.putExtra("requestClassName", mRequestClassName);
                                                }
                                                startActivity(intent);
                                            }
                                            // The lambda parameter is out of scope here, so this
                                            // is the activity's emitter field. Completing it
                                            // triggers onComplete, which calls finish.
                                            emitter.onComplete();
                                        });
                                    }
                                }, 1200);
                                break;

                            case 10:

                                // The guide is shown only on a usable activity, but the crash
                                // report with the custom code is posted either way.
                                if (isActivityEnable()) {
                                    showManualConnectWifiGuideDialog(ssid);
                                } else {
                                    PtLogUtils.i(TAG,"onNext: 当前页面已销毁，不再弹出 手动连接弹窗");
                                }
                                BuglyUtils.postCustomException(ConnectActivity.this, 219569);
                                break;

                            case 11:
                                // The guide may never have been created, for example when the
                                // activity was unusable at code 10.
                                if (null != manualConnectWifiGuideDialog) {
                                    manualConnectWifiGuideDialog.dismiss();
                                }
                                break;

                            default:

                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Reports the failure, clears the title, shows the error panel with the
                        // retry button, allows a restart and unregisters the discovery callback.
                        super.onError(t);
                        BuglyUtils.postCustomException(ConnectActivity.this, 219569);
                        initTitle("");
                        findViewById(R.id.ll_error).setVisibility(View.VISIBLE);
                        findViewById(R.id.line1).setVisibility(View.GONE);
                        isStart = false;
                        BonjourUtils.getInstance().removeCallBack(bonjourCallBack);

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Reached after a successful find through the timer's onComplete; it
                        // unregisters the callback and closes the screen.
                        isStart = false;
                        BonjourUtils.getInstance().removeCallBack(bonjourCallBack);
                        finish();
                    }
                });
    }

    /**
     * Blocks the worker thread. It first emits 10 so the UI shows the guide, then checks once a
     * second. It leaves with 11 when the activity is not stopped, WifiPresenter reports
     * isConnectOver and ssid matches, or it leaves silently once isCancel is set.
     */
    private void manualConnectWifiProcess(FlowableEmitter<Integer> emitter) {
        emitter.onNext(10);
        int nLoopCount = 0;   //循环总计次数
        int nMultiple = 10;

        while (! isCancel) {
            synchronized (bonjourTimeoutLock) {
                try {
                    bonjourTimeoutLock.wait(1000);
                    // Counts only waits that end normally; an interrupted wait does not advance
                    // the count.
                    nLoopCount++;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // Because of isStop, a join made from the settings screen counts only after the user
            // comes back and onResume clears the flag.
            if (! isStop && WifiPresenter.getInstance().isConnectOver) {

                if (WifiPresenter.getInstance().checkWifi(ssid)) {      //如果ssid匹配相同
                    LogUtils.file("手动连接打印机AP成功" + ssid);
                    emitter.onNext(11);
                    break;
                }
            }

            // With nMultiple = 10, a status line is logged about every 10 seconds, at counts 10,
            // 20, 30 and so on.
            if (nLoopCount % nMultiple == 0) {
                PtLogUtils.i(TAG,"manualConnectWifiProcess："
                        + " 手动连接至 " + "打印机热点AP:(" + ssid + ") 【失败】" + "，此时已等待 " +nLoopCount + "秒" +
                        " | 用户是否取消直连打印机 = " + isCancel +
                        " | isStop = " + isStop +" | isStart = " + isStart +" | isConnectOver = " + WifiPresenter.getInstance().isConnectOver);
            }
        }
    }

    /**
     * Workers call this, so the work is posted to the UI thread. It cancels any running animator
     * and animates from the ring's current value to i. For example, 30 to 98 over 60000 ms slows
     * down near the end because of the DecelerateInterpolator.
     */
    private void setTakeProgressNew(int i, long duration) {
        runOnUiThread(() -> {
            if (animator != null) {
                animator.cancel();
            }
            animator = ValueAnimator.ofInt(tasksView.getProgress(), i).setDuration(duration);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    runOnUiThread(() -> {
                        tasksView.setProgress((Integer) animation.getAnimatedValue());
                    });
                }
            });
            animator.start();
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Stops a manual loop that is still waiting, so the worker returns before registering for
        // discovery.
        isCancel = true;
    }

    private void showManualConnectWifiGuideDialog(String strPrinterApSsid) {
        CustomDialog dialog = new CustomDialog.Builder(ConnectActivity.this, DialogType.MANUAL_WIFI_CONNECT_GUIDE_STYLE, R.style.custom_dialog_style).setCancelable(false).setAnimation(DialogAnimation.BOTTOM).setOnClickListener(new OnDialogClickListener() {
            @Override
            public void onClick(CustomDialog.Builder builder, Object object) {
                // Sends the user to the system Wi-Fi settings to join the hotspot by hand.
                Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
                startActivity(intent);
            }
        }).show();

        // The AlertDialog behind the custom dialog, stored so that code 11 can dismiss it.
        manualConnectWifiGuideDialog = dialog.mOutsideAlertDialog;

        View connectGuideView = null;
        connectGuideView = dialog.mOutsideLayoutView.findViewById(R.id.manual_connect_wifi_tip_layout);
        TextView tvPrinterApWifiName = connectGuideView.findViewById(R.id.tv_wifi_name);
        TextView tvTip1 = dialog.mOutsideLayoutView.findViewById(R.id.manual_connect_wifi_tip1_textView);
        TextView tvPrinterApTips = dialog.mOutsideLayoutView.findViewById(R.id.printer_ap_pwd_tips_textView);

        // An empty ssid shows the "XXXXXXX" placeholder in the name field.
        tvPrinterApWifiName.setText(strPrinterApSsid.isEmpty() ? "XXXXXXX" : "" + strPrinterApSsid);
        // The tip is built as HTML: the resource text followed by the ssid in quotes, in bold and
        // in the main text colour, then parsed with Html.fromHtml.
        tvTip1.setText(Html.fromHtml(ResString.getString(R.string.PT_Manual_Connect_Wifi_Dialog_Tip1) +
                ("\"<b>" + HtmlUtils.getFrontColorHead(this, R.color.main_text_color) + strPrinterApSsid + "</font></b>\"")));

        tvPrinterApTips.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onStop() {
        // Stops the manual loop from accepting a Wi-Fi match while the app is in the background.
        isStop = true;
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the manual loop's check after returning, for example from Wi-Fi settings.
        isStop = false;
        // If discovery already succeeded and the emitter exists, code 1 is sent again so the
        // success path runs on return.
        if (isFind) {
            if (emitter != null) {
                emitter.onNext(1);
            }

        }
    }

    @Override
    public void finish() {
        super.finish();
        // Also cancels, so a worker still in the manual loop exits and skips discovery once the
        // screen closes.
        isCancel = true;
    }
}
