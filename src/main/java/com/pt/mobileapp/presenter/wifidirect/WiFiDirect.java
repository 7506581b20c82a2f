package com.pt.mobileapp.presenter.wifidirect;

import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The Wi-Fi Direct link to a printer: the peers last found and whether a link stands.
 */
public class WiFiDirect {

    /** whether a Wi-Fi Direct link stands; kept by WiFiDirectBroadCastReceiver */
    public static boolean connectDirectStatus = false;

    /** the peers last found */
    public List<WifiP2pDevice> dLists = new ArrayList<WifiP2pDevice>();

    private final WifiP2pManager mManager;
    private final WifiP2pManager.Channel mChannel;
    private final WiFiDirectBroadCastReceiver mReceiver;

    public WiFiDirect(WifiP2pManager manager, WifiP2pManager.Channel channel, WiFiDirectBroadCastReceiver receiver) {
        mManager = manager;
        mChannel = channel;
        mReceiver = receiver;
    }

    /** ends the link: cancels a connection being made and leaves the group */
    public void cancelDirect() {
        if (mManager == null || mChannel == null) {
            return;
        }
        mManager.cancelConnect(mChannel, null);
        mManager.removeGroup(mChannel, null);
        connectDirectStatus = false;
    }
}
