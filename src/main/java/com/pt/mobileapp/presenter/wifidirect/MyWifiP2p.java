/*
 * Holds a lazily created shared instance whose public manager and channel stay null until init
 * runs; init takes both from the application context.
 */
package com.pt.mobileapp.presenter.wifidirect;

import android.content.Context;
import android.net.wifi.p2p.WifiP2pManager;

/**
 * The one Wi-Fi Direct manager and channel of the app, made by init.
 */
public class MyWifiP2p {

    private static MyWifiP2p sInstance;

    public WifiP2pManager mManager;
    public WifiP2pManager.Channel mChannel;

    public static synchronized MyWifiP2p getInstance() {
        if (sInstance == null) {
            sInstance = new MyWifiP2p();
        }
        return sInstance;
    }

    public void init(Context context) {
        mManager = (WifiP2pManager) context.getApplicationContext().getSystemService(Context.WIFI_P2P_SERVICE);
        // getSystemService returns null when the Wi-Fi Direct service is unavailable; in that case
        // mChannel is left as it was.
        if (mManager != null) {
            // Channel callbacks run on the main looper; with a null listener, no notice is given
            // when the channel is lost.
            mChannel = mManager.initialize(context.getApplicationContext(), context.getMainLooper(), null);
        }
    }
}
