/*
 * Reports whether the active connection is Wi-Fi or mobile data, and can ask the system for a
 * cellular or Wi-Fi network and bind the whole process to it once that network becomes available.
 * Each set method builds a NetworkRequest, drops any earlier callback through releaseCallback,
 * then registers a new callback whose onAvailable does the binding. The callback is kept in a
 * static field, so a request made through one instance is released by the next set call on any
 * instance. Below Lollipop the set methods return without doing anything.
 */
package com.pt.mobileapp.presenter.wifiManager;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;

import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.view.AppContext;

public class NetworkTypeManager {
    private ConnectivityManager mConnectivityManager = null;
    private NetworkInfo mNetworkInfo = null;
    private NetworkRequest.Builder mBuilder = null;
    /**
     * Shared by all instances; holds the last registered request callback so that the next set
     * call can unregister it before registering another.
     */
    static ConnectivityManager.NetworkCallback mCallback = null;

    public static final int NETWORK_UNKNOWN = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_MOBILENET = 2;

    public NetworkTypeManager() {
        mConnectivityManager = (ConnectivityManager) AppContext.getInstance().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void releaseCallback() {
        if (mCallback != null) {
            try {
                // The Wi-Fi callback unregisters itself on success but stays referenced here, so
                // unregistering it again throws IllegalArgumentException, which is absorbed; the
                // field is cleared either way.
                mConnectivityManager.unregisterNetworkCallback(mCallback);
            } catch (IllegalArgumentException e) {
                // already unregistered
            }
            mCallback = null;
        }
    }

    /**
     * 功能：获取当前网络状态
     */
    public int getNetWorkStatus() {
        // Stays NETWORK_UNKNOWN (0) when there is no active network, when it is not connected, or
        // when its type is neither Wi-Fi nor mobile; an Ethernet connection, for example, returns
        // 0.
        int netType = NETWORK_UNKNOWN;
        mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        if (mNetworkInfo != null && mNetworkInfo.isConnected()) {
            int nType = mNetworkInfo.getType();
            if (nType == ConnectivityManager.TYPE_WIFI) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "network type is wifi");
                netType = NETWORK_WIFI;
            } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "network type is mobile data");
                netType = NETWORK_MOBILENET;
            }
        }
        return netType;
    }

    /**
     * 打印数据使用mobile网络.
     */
    public void setPrintDataByMobile() {
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "setPrintDataByMobile() enter");
        // NetworkRequest and NetworkCallback need API 21, so older devices keep the default
        // routing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            return;
        mBuilder = new NetworkRequest.Builder();
        mBuilder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        // Only cellular networks that offer internet access match this request.
        mBuilder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        NetworkRequest request = mBuilder.build();
        // Releasing before assigning keeps at most one request from this class registered at a
        // time.
        releaseCallback();
        mCallback = new ConnectivityManager.NetworkCallback() {
            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onAvailable(Network network) {
                super.onAvailable(network);
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "已根据功能和传输类型找到合适的网络,网络模式 mobile data");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Binding routes all of this process's sockets over the given network until
                    // another bind replaces it, not only the print traffic.
                    mConnectivityManager.bindProcessToNetwork(network);
                } else {
                    //6.0以下使用已弃用的方法
                    ConnectivityManager.setProcessDefaultNetwork(network);
                }
                // The request stays registered so the system keeps the cellular network up while
                // the process is bound to it; it is released on the next call of either method,
                // from any instance.
            }
        };
        mConnectivityManager.requestNetwork(request, mCallback);
    }

    /**
     * 打印数据使用Wifi网络.
     */
    @SuppressWarnings("deprecation")
    public void setPrintDataByWIFI() {
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "setPrintDataByWIFI() enter");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            return;
        mBuilder = new NetworkRequest.Builder();
        // Unlike the mobile request, no internet capability is required, so a Wi-Fi network
        // without internet access still matches.
        mBuilder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        NetworkRequest request = mBuilder.build();
        releaseCallback();
        mCallback = new ConnectivityManager.NetworkCallback() {
            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onAvailable(Network network) {
                super.onAvailable(network);
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "已根据功能和传输类型找到合适的网络,网络模式WiFi");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mConnectivityManager.bindProcessToNetwork(network);
                } else {
                    //6.0以下使用已弃用的方法
                    ConnectivityManager.setProcessDefaultNetwork(network);
                }
                // Here the request is dropped as soon as the process is bound; the binding itself
                // stays in place.
                mConnectivityManager.unregisterNetworkCallback(this);
            }
        };
        mConnectivityManager.requestNetwork(request, mCallback);
    }
}
