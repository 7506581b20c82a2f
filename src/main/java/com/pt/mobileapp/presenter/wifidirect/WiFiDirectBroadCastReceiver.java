/*
 * Takes one listener object that is both a peer list listener and a connection info listener, and
 * keeps it under both types. Each broadcast is routed by its action. A peers change asks the
 * manager for the current peers. A connection change recomputes the shared connected flag from the
 * network info extra and, only when connected, asks for the connection info. Both answers arrive
 * later through the listener's callbacks, and other actions are ignored.
 */
package com.pt.mobileapp.presenter.wifidirect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.p2p.WifiP2pManager;

/**
 * Passes Wi-Fi Direct broadcasts on: a changed peer list is asked for and handed to the listener,
 * a changed connection sets WiFiDirect.connectDirectStatus and, when connected, the connection
 * info is handed to the listener.
 */
public class WiFiDirectBroadCastReceiver extends BroadcastReceiver {

    private final WifiP2pManager mManager;
    private final WifiP2pManager.Channel mChannel;
    private final WifiP2pManager.PeerListListener mPeerListListener;
    private final WifiP2pManager.ConnectionInfoListener mConnectionInfoListener;

    /**
     * The intersection bound makes the compiler require both interfaces on the single argument.
     */
    public <T extends WifiP2pManager.PeerListListener & WifiP2pManager.ConnectionInfoListener> WiFiDirectBroadCastReceiver(
            WifiP2pManager manager, WifiP2pManager.Channel channel, T listener) {
        mManager = manager;
        mChannel = channel;
        mPeerListListener = listener;
        mConnectionInfoListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (mManager == null || action == null) {
            return;
        }
        if (WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION.equals(action)) {
            mManager.requestPeers(mChannel, mPeerListListener);
        } else if (WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION.equals(action)) {
            NetworkInfo networkInfo = intent.getParcelableExtra(WifiP2pManager.EXTRA_NETWORK_INFO);
            // Missing network info counts as disconnected, so such a broadcast resets the flag.
            WiFiDirect.connectDirectStatus = networkInfo != null && networkInfo.isConnected();
            if (WiFiDirect.connectDirectStatus) {
                mManager.requestConnectionInfo(mChannel, mConnectionInfoListener);
            }
        }
    }
}
