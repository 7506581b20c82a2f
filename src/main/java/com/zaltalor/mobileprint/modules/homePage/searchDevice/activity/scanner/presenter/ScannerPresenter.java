/*
 * Helper logic for the scanner screen. checkQRScanResultType maps the decoded text to a type code,
 * urlToParm splits a URL query into a key/value map, and showTipDialog shows a one-button alert.
 * setWifi registers a callback on the shared WifiPresenter singleton and then starts the
 * connection. On success the callback opens the distribution screen; on a connect error it posts
 * to an internal Handler, which shows a WiFi error tip.
 */
package com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.scanner.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.Utils;
import com.google.zxing.Result;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.base.BasePresenter;
import com.zaltalor.mobileprint.base.StartJumpActivity;
import com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.scanner.view.IScannerView;

import java.util.HashMap;
import java.util.Map;

import ixteMex.wifi.WifiPresenter;

import utils.ResString;

import widget.CommonAlertDialog;

public class ScannerPresenter extends BasePresenter<IScannerView> implements IScannerPresenter {

    /**
     * Kept as the context for opening the distribution screen and for the error dialog shown from
     * the handler.
     */
    Activity activity;

    public ScannerPresenter(Activity activity, IScannerView mView) {
        this.activity = activity;
        this.mView = mView;
    }

    public Map<String, String> urlToParm(String result) {
        // indexOf returns -1 when there is no "?", so substring(0) keeps the whole text. For
        // example, "h?x=1&y" yields the parts "x=1" and "y".
        String[] arrSplit = result.substring(result.indexOf("?") + 1).split("&");
        Map<String, String> mapRequest = new HashMap<String, String>();
        for (String strSplit : arrSplit) {
            // The limit of 2 splits only at the first "=", so a value like "ab==" keeps its
            // padding: "PW=ab==" gives key "PW" and value "ab==". A later duplicate key overwrites
            // an earlier one.
            String[] arrSplitEqual = strSplit.split("=", 2);
            if (arrSplitEqual.length > 1) {
                mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);
            } else {
                // A part without "=" maps to an empty value; for example, "y" gives the pair y to
                // "".
                mapRequest.put(arrSplitEqual[0], "");
            }
        }
        return mapRequest;
    }

    public void showTipDialog(Context paramContext, String paramString) {
        // With no attached view, no dialog is built.
        if (mView == null) {
            return;
        }

        new CommonAlertDialog.Builder(paramContext).setTitle(Utils.getApp().getString(R.string.PT_Main_AddDevice_Tips)).setMessage(paramString).setOnCancelableOnTouchOutside(true).setPositiveButton(ResString.getString(R.string.PT_Confirm_Btn), null).build().show();
    }

    public String checkQRScanResultType(Result rawResult) {
        if ((rawResult.toString().equals("app.printvendor-cn.example"))
                || (rawResult.toString().equals("http://app.printvendor-cn.example"))
                || (rawResult.toString().equals("app.printvendor.example"))
                || (rawResult.toString().equals("http://app.printvendor.example"))
                || (rawResult.toString().equals("www.printvendor.example"))
                || (rawResult.toString().equals("http://www.printvendor.example"))
                || (rawResult.toString().equals("intl.printvendor.example/global/app.html"))
                || (rawResult.toString().equals("http://intl.printvendor.example/global/app.html"))) {
            // 旧的二维码下的打印机的信息获取方式，根据二维码的内容作为判断条件
            return "1";
        } else if (rawResult.toString().startsWith("Model:")) {
            // 旧的二维码下的打印机的信息获取方式，根据二维码的内容开头初始值作为判断条件
            return "2";
        } else if (rawResult.toString().startsWith("http://app.printvendor.example")) {
            // 做新二维码下的打印机信息获取方式，根据二维码的内容开头初始值作为判断条件
            return "3";
        } else if (rawResult.toString().startsWith("http://intl.printvendor.example/global/app.html")) {
            // 做新二维码下的打印机信息获取方式，根据二维码的内容开头初始值作为判断条件
            return "4";
        } else {
            return "-1";
        }
    }

    /**
     * 启动连接WiFi
     *
     * @param ssid    wifi名字
     * @param wifiPwd wifi 密码
     * @param maxWait 做大连接时间
     */
    public void setWifi(String ssid, String wifiPwd, int maxWait) {
        // The singleton holds a single callback, and setting it here replaces any earlier one. It
        // is set before connectSSID so events from this attempt reach it.
        WifiPresenter.getInstance().setCallBack(new WifiPresenter.WifiChangeCallBack() {
            @Override
            public void connected() {
                // Uses the stored activity and passes 1 to the distribution screen.
                StartJumpActivity.DistributionActivity(activity, 1);
            }

            @Override
            public void authError() {
            }

            @Override
            public void disconnect() {
            }

            @Override
            public void connectError() {
                // Goes through the handler rather than opening the dialog here directly; the
                // message number is not read.
                handler.sendEmptyMessage(1);
            }

        });
        WifiPresenter.getInstance().connectSSID(ssid, wifiPwd, maxWait);
    }

    /**
     * Bound to the looper of the thread that constructs the presenter; every message shows the
     * same WiFi error tip.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            showTipDialog(activity, ResString.getString(R.string.PT_Main_AddDevice_WiFiError_Tips));
        }
    };

}
