/*
 * Drives a Wi-Fi Direct connection to one peer chosen by MAC address and reports the group owner's
 * IP address through an RxJava Flowable. connect stores the target and registers the broadcast
 * receiver. On subscription the work starts: any current group is removed, and on Android 10 and
 * later it waits for earlier discovery to stop. It then alternates discovery scans and peer-list
 * lookups until the target appears. A match sends a connect request, and the connected broadcast
 * that follows leads to a connection-info request whose answer is emitted as the only value. The
 * emitter, the retry counter and the target address are shared by all these callbacks, and each
 * new connect call overwrites them.
 */
package ixteMex.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WpsInfo;
import android.net.wifi.p2p.WifiP2pConfig;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Build;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Timer;
import java.util.TimerTask;

import log.PrintLogCat;

import ixteMex.params.GlobalParams;

import utils.RxBus;

public class WifiDirectPresenter implements WifiP2pManager.ConnectionInfoListener {
    private static String TAG = "WifiDirectPresenter";
    private WifiDirectBroadCastReceiver wifiDirectBroadCastReceiver;
    private String mac, name;

    private volatile boolean isConnectOver = false;

    /**
     * Set once connectByConfig has asked for the link to the target, cleared by connect().
     */
    private volatile boolean isLinkRequested = false;

    /**
     * Returns the one shared instance. The holder class is loaded and the instance built on the
     * first call, and that build also gets the P2P service and opens its channel.
     */
    public static WifiDirectPresenter getInstance() {
        return SingletonClassInstance.instance;
    }

    private static class SingletonClassInstance {
        private static final WifiDirectPresenter instance = new WifiDirectPresenter();
    }

    /**
     * Retry counter shared by two loops: answers that discovery has not stopped (limit 3) and peer
     * lookups that miss the target (limit 5). It is reset to 0 in discoverPeersAfterDisconnect and
     * again when discovery is seen stopped.
     */
    private int count;

    /**
     * 搜寻附近设备
     */
    public void getPeers() {
        PrintLogCat.w(TAG, "getPeers_start");
        // The list arrives on the channel's looper, the main thread. Every device whose address
        // equals the lowercased target triggers connectByConfig, so the match is case-sensitive
        // against that form.
        mWifiP2pManager.requestPeers(mChannel, (WifiP2pDeviceList wifiP2pDeviceList) -> {
            boolean isFind = false;
            for (WifiP2pDevice device : wifiP2pDeviceList.getDeviceList()) {
                if (device.deviceAddress.equals(mac)) {
                    isFind = true;
                    connectByConfig();
                }
                PrintLogCat.w(TAG, "device：" + device.deviceName + "_____" + device.deviceAddress);
            }
            if (!isFind) {
                // With count reset to 0, misses one to four each schedule another discovery after
                // 5 s. The fifth miss makes count 5, stops discovery and ends the stream with an
                // error, so five lookups are made in all.
                if (++count < 5) {
                    // Each retry calls discoverPeers from a new Timer thread, not from the main
                    // thread.
                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            WifiDirectPresenter.this.discoverPeers();
                        }
                    }, 5000);
                } else {
                    PrintLogCat.w(TAG, "重试发现peers次数已满5次，将停止Peer发现");
                    mWifiP2pManager.stopPeerDiscovery(mChannel, new WifiP2pManager.ActionListener() {
                        @Override
                        public void onSuccess() {
                            PrintLogCat.w(TAG, "停止Peer发现 成功！");
                        }

                        @Override
                        public void onFailure(int reason) {
                            PrintLogCat.w(TAG, "停止Peer发现 失败！");
                        }
                    });
                    // The error goes to the emitter stored by the latest subscription and ends
                    // that stream.
                    emitter.onError(new Exception("发现peer 已超时"));
                }
            }
        });
    }

    /**
     * 按配置连接已找到的设备
     */
    private void connectByConfig() {
        PrintLogCat.w(TAG, "找到设备了，开始连接");
        // PBC setup needs no PIN. A group owner intent of 0 makes this device least inclined to
        // become owner, so the peer normally takes that role, and onConnectionInfoAvailable emits
        // the owner's address either way.
        WifiP2pConfig wifiP2pConfig = new WifiP2pConfig();
        wifiP2pConfig.deviceAddress = mac.toLowerCase();
        wifiP2pConfig.wps.setup = WpsInfo.PBC;
        wifiP2pConfig.groupOwnerIntent = 0;
        // Set before the request, so the connected broadcast that follows passes the check in
        // onConnectionInfoAvailable. A connected broadcast that arrives before this point emits
        // nothing.
        isLinkRequested = true;
        mWifiP2pManager.connect(mChannel, wifiP2pConfig, new WifiP2pManager.ActionListener() {
            @Override
            public void onSuccess() {
                // Success only means the framework accepted the request; the actual link is
                // reported later by a connection broadcast.
                PrintLogCat.w(TAG, "P2P连接成功");
            }

            @Override
            public void onFailure(int reason) {
                PrintLogCat.w(TAG, "P2P连接失败");
                // The framework's reason code goes into the message, and the stream ends with this
                // error.
                emitter.onError(new Exception("error:" + reason));
            }
        });
    }

    /**
     * Starts a scan and then reads the peer list. That read still happens when the scan fails for
     * any reason other than P2P being unsupported, so getPeers' five-lookup limit bounds these
     * loops too.
     */
    private void discoverPeers() {
        mWifiP2pManager.discoverPeers(mChannel, new WifiP2pManager.ActionListener() {
            @Override
            public void onSuccess() {
                PrintLogCat.w(TAG, "discoverPeers：channel " + mChannel + " 启动成功");
                getPeers();
            }

            @Override
            public void onFailure(int code) {
                PrintLogCat.w(TAG, "discoverPeers：channel " + mChannel + " 启动失败");
                if (code == WifiP2pManager.P2P_UNSUPPORTED)
                    emitter.onError(new Exception("error:" + code));
                else
                    getPeers();
            }
        });
    }

    /**
     * 用于判断搜索附近设备是否可用
     */
    private void discoverPeersByVersion() {
        // requestDiscoveryState exists only from Android 10. Older versions start discovery at
        // once without waiting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mWifiP2pManager.requestDiscoveryState(mChannel, state -> {
                PrintLogCat.w(TAG, "onDiscoveryStateAvailable:" + state);
                // A new discovery starts only once the previous one has stopped. Otherwise the
                // state is checked again every 3 s. After the third answer that is not stopped, no
                // further check is scheduled and an error is emitted.
                if (state == WifiP2pManager.WIFI_P2P_DISCOVERY_STOPPED) {
                    // Reset so that getPeers gets its full five lookups.
                    count = 0;
                    discoverPeers();
                } else if (++count < 3) {
                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            WifiDirectPresenter.this.discoverPeersByVersion();
                        }
                    }, 3000);
                } else {
                    emitter.onError(new Exception("等待Peer发现停止已超时"));
                }
            });
        } else {
            discoverPeers();
        }
    }

    /**
     * Resets the retry count, then removes the current group when the caller reports a connection.
     * Discovery starts once removeGroup answers, on success or failure alike, so a failed removal
     * does not stall the chain.
     */
    private void discoverPeersAfterDisconnect(boolean isConnected) {
        count = 0;
        if (isConnected) {
            PrintLogCat.w(TAG, "当前P2P为已连接，先断开，再重新连接");
            mWifiP2pManager.removeGroup(mChannel, new WifiP2pManager.ActionListener() {
                @Override
                public void onSuccess() {
                    discoverPeersByVersion();
                }

                @Override
                public void onFailure(int reason) {
                    discoverPeersByVersion();
                }
            });
        } else {
            discoverPeersByVersion();
        }
    }

    /**
     * Removes the current group without checking the result. The global print-connection flag is
     * cleared right away, before the removal has finished.
     */
    public void disconnect() {
        mWifiP2pManager.removeGroup(mChannel, new WifiP2pManager.ActionListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(int reason) {

            }
        });
        GlobalParams.isConnectPrint = false;
    }

    /**
     * 判断当前p2p状态，已连接时断开
     */
    public void disconnectP2P() {
        // Exceptions from the P2P calls are caught and only printed, so callers never see a
        // failure from here.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On Android 10 and later the group is removed only when P2P reports a connection.
                // Older versions cannot ask and always call disconnect.
                mWifiP2pManager.requestNetworkInfo(mChannel, networkInfo -> {
                    if (networkInfo.isConnected()) {
                        disconnect();
                    }
                });
            } else {
                disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These initializers run when the singleton is built. The channel is bound to the main looper,
     * so P2P listener callbacks run on the main thread.
     */
    private WifiP2pManager mWifiP2pManager = (WifiP2pManager) Utils.getApp().getSystemService(Context.WIFI_P2P_SERVICE);
    private WifiP2pManager.Channel mChannel = mWifiP2pManager.initialize(Utils.getApp(), Looper.getMainLooper(), null);

    /**
     * The target is stored and the receiver registered at call time, but the P2P work starts only
     * when the Flowable is subscribed. A null mac throws a NullPointerException before the
     * receiver is registered. The result is the group owner's host address followed by completion,
     * or an error from a failing step.
     */
    public Flowable<String> connect(String name, String mac) throws Exception {
        this.name = name;
        this.mac = mac.toLowerCase();
        isLinkRequested = false;
        registerReceiver();
        // The subscribe body runs on a new thread, and the value or error is observed on the main
        // thread.
        return Flowable.<String>create(emitter1 -> {
            emitter = emitter1;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                mWifiP2pManager.requestNetworkInfo(mChannel, networkInfo -> {
                    if (networkInfo.isConnected()) {
                        PrintLogCat.w(TAG, "p2p已连接" + networkInfo.getDetailedState().name());
                        discoverPeersAfterDisconnect(true);
                    } else {
                        PrintLogCat.w(TAG, "p2p未连接");
                        discoverPeersAfterDisconnect(false);
                    }
                });
            } else {
                // Below Android 10 the connection state is not queried, so the group is always
                // removed first.
                discoverPeersAfterDisconnect(true);
            }
        }, BackpressureStrategy.ERROR).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }

    public void registerReceiver() {
        // The null check keeps one registration however often connect is called.
        // unregisterReceiver clears the field so that a later call registers again.
        if (wifiDirectBroadCastReceiver == null) {
            PrintLogCat.w(TAG, "注册广播");
            wifiDirectBroadCastReceiver = new WifiDirectBroadCastReceiver();
            // Five actions are listened to, but onReceive acts only on the P2P state and
            // connection changes; the others are just logged.
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION);
            intentFilter.addAction(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION);
            intentFilter.addAction(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION);
            intentFilter.addAction(WifiP2pManager.WIFI_P2P_DISCOVERY_CHANGED_ACTION);
            intentFilter.addAction(WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION);
            Utils.getApp().registerReceiver(wifiDirectBroadCastReceiver, intentFilter);
        }
    }

    public void unregisterReceiver() {
        if (wifiDirectBroadCastReceiver != null) {
            PrintLogCat.w(TAG, "解除广播");
            Utils.getApp().unregisterReceiver(wifiDirectBroadCastReceiver);
            wifiDirectBroadCastReceiver = null;
        }
    }

    /**
     * Set by each subscription to connect and used by every callback to send the result or an
     * error. It stays null until the first subscription.
     */
    private FlowableEmitter<String> emitter;

    @Override
    public void onConnectionInfoAvailable(WifiP2pInfo info) {
        // Runs on every connected broadcast. Nothing is emitted until connectByConfig has asked for
        // the link and the group owner address is known, and then one value is emitted followed
        // by completion.
        if (isLinkRequested && info != null && info.groupOwnerAddress != null) {
            String host = info.groupOwnerAddress.getHostAddress();
            String address = host;
            emitter.onNext(address);
            emitter.onComplete();
            PrintLogCat.w(TAG, "WifiDirectPresenter_address:" + address);
        }
    }

    /**
     * Logs a timeout and removes the group. The pending stream gets no error or completion from
     * here.
     */
    public void overTime() {
        PrintLogCat.w(TAG, "连接超时");
        disconnect();
    }

    public interface WifiDirectCallBack {
        void connected();

        void stateChange(boolean isOpen);
    }

    /**
     * Inner, non-static receiver, so it reaches the presenter's manager and channel and can pass
     * the presenter as the connection-info listener.
     */
    public class WifiDirectBroadCastReceiver extends BroadcastReceiver {
        public WifiDirectBroadCastReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            PrintLogCat.w(TAG, "收到广播" + intent.getAction());
            switch (intent.getAction()) {
                case WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION:
                    // -1 is the fallback when the extra is absent, and the state is only logged.
                    int state = intent.getIntExtra(WifiP2pManager.EXTRA_WIFI_STATE, -1);
                    PrintLogCat.w(TAG, "state == WifiP2pManager.WIFI_P2P_STATE_ENABLED___" + (state == WifiP2pManager.WIFI_P2P_STATE_ENABLED));
                    break;
                case WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION:
                    NetworkInfo networkInfo = intent.getParcelableExtra(WifiP2pManager.EXTRA_NETWORK_INFO);
                    PrintLogCat.w(TAG, "收到P2P连接改变：" + networkInfo.isConnected());
                    // Posts the action name with true or false appended, so one string tells RxBus
                    // subscribers whether the link went up or down.
                    String data = WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION + networkInfo.isConnected();
                    RxBus.getInstance().post(data);
                    // Only a connected state requests connection info, which leads to
                    // onConnectionInfoAvailable, where the group owner address is emitted.
                    if (networkInfo.isConnected())
                        mWifiP2pManager.requestConnectionInfo(mChannel, WifiDirectPresenter.this);
                    break;
            }
        }
    }
}
