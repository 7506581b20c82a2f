/*
 * Handles the decoded result of a zxing QR scan. When a code is read, a handler message shows a
 * loading dialog and the presenter classifies the content. Depending on that type and on whether
 * Wi-Fi is on, the screen either shows a tip dialog or passes the SSID and Base64 password, parsed
 * from URL-style parameters, to the presenter to join the network. The loading dialog is created
 * lazily and reused. A 10 second timer on a separate handler dismisses it, and onDestroy tears it
 * down.
 */
package com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.scanner;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.EncodeUtils;
import com.example.model_common.LogUtil;
import com.example.xch.scanzxing.zxing.android.CaptureActivity;
import com.google.zxing.Result;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.scanner.presenter.ScannerPresenter;
import com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.scanner.view.IScannerView;

import java.util.Map;

import ixteMex.common.CommonFunction;
import ixteMex.wifi.WifiPresenter;

import sharepresenter.ShareCommon;

import utils.ResString;

@Deprecated( since = "未在项目中发现该页面的使用之处，后续考虑删除")
public class ScannerActivity extends CaptureActivity implements IScannerView {

    /**
     * Assigned in onCreate before initView runs, because the scan callback registered there calls
     * the presenter.
     */
    ScannerPresenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new ScannerPresenter(this, this);
        initView();
    }

    public void initView() {

        // Registers the callback that the capture base class invokes with each decoded Result.
        setRawResult(new RawResult() {

            /**
             * 如果扫描出来的不是连接WiFi的二维码请在这里添加判断
             * @param rawResult
             */
            @Override
            public void getRawResult(Result rawResult) {
                // Goes through the handler instead of showing the dialog directly; handleMessage
                // ignores the message's what and shows the default loading texts.
                handler.sendEmptyMessage(1);
                // The returned type string drives the branches below: "-1" leads to the
                // serial-number check, and "2" skips the Wi-Fi parameter parsing.
                String mResultType = mPresenter.checkQRScanResultType(rawResult);
                // 扫描内容可能含有WiFi密码，只记录类型
                LogUtil.v(mResultType);

                // 打印机类型判断
                if (mResultType.equals("-1")) {
                    // An 8-character text that isNumeric accepts, such as "12345678", takes the
                    // empty branch and shows nothing; any other "-1" result shows the fault tip.
                    if (CommonFunction.isNumeric(rawResult.toString()) && rawResult.toString().length() == 8) {
                        //扫描到的是序列号
                    } else {
                        mPresenter.showTipDialog(ScannerActivity.this, getString(R.string.PT_QRCode_Fault_Title));
                    }
                } else if (!WifiPresenter.getInstance().isWifiEnabled()) {
                    //如果WiFi没有打开 提示需要打开WiFi连接设备

                    mPresenter.showTipDialog(ScannerActivity.this, getString(R.string.PT_System_WiFi_Close));
                } else {


                    // Non-"2" results are read as URL parameters; a "2" result with Wi-Fi on does
                    // nothing further here.
                    if (!"2".equals(mResultType)) {
                        Map<String, String> map = mPresenter.urlToParm(rawResult.toString());
                        // Both keys must be present; if either is missing, no connection is
                        // attempted and no tip is shown.
                        if (map.containsKey("SSID") && map.containsKey("PW")) {
                            // SSID is URL-decoded, PW is Base64-decoded into a String with the
                            // default charset, and 60 * 1000 = 60000 is passed as the last
                            // argument.
                            mPresenter.setWifi(EncodeUtils.urlDecode(map.get("SSID")), new String(EncodeUtils.base64Decode(map.get("PW"))), 60 * 1000);
                            // Also stores the decoded SSID in the static ShareCommon.deviceName.
                            ShareCommon.deviceName = EncodeUtils.urlDecode(map.get("SSID"));
                        }
                    }
                }
            }
        });
    }

    /**
     * The single dialog instance; null means none is shown, and hideProgressDialog resets it to
     * null.
     */
    ProgressDialog progressDialog;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity; every
     * message it receives shows the default loading dialog.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            showProgressDialog("", "");
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 显示loading
     */
    public void showProgressDialog(String titile, String msg) {
        // Empty strings fall back to the wait and loading resources, so showProgressDialog("", "")
        // shows both defaults; the dialog is indeterminate and not cancelable.
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(this,
                    titile.equals("") ? ResString.getString(this, R.string.PT_Main_AddDevice_Wait_Tips) : titile,
                    msg.equals("") ? ResString.getString(this, R.string.PT_Main_AddDevice_Loading_Tips) : msg, true, false);
        } else if (progressDialog.isShowing()) {
            // When already visible, the title is reset to the default wait text whatever titile
            // holds, and msg is applied as passed.
            progressDialog.setTitle(ResString.getString(this, R.string.PT_Main_AddDevice_Wait_Tips));
            progressDialog.setMessage(msg);
        }
        progressDialog.show();
        // Every call restarts the single 10 s hide timer.
        onHandler();

    }

    /**
     * 取消loading
     */
    public void hideProgressDialog() {
        // Nulling after dismiss lets the next show create a fresh dialog.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Kept separate from handler so that removeCallbacks touches only the hide runnable.
     */
    private final Handler loadingHandler = new Handler();

    private final Runnable hideLoadingRunnable = new Runnable() {
        @Override
        public void run() {
            hideProgressDialog();
        }
    };

    /**
     * 处理loading无限loading
     */
    public void onHandler() {
        // Removing first leaves at most one pending hide, so the dialog closes 10000 ms after the
        // most recent show.
        loadingHandler.removeCallbacks(hideLoadingRunnable);
        loadingHandler.postDelayed(hideLoadingRunnable, 10000);
    }

    @Override
    protected void onDestroy() {
        // Done before super.onDestroy so the dialog is dismissed while the activity window still
        // exists.
        hideProgressDialog();
        super.onDestroy();
    }
}
