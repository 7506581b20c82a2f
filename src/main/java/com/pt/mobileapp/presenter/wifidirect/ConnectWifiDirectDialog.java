/*
 * Drives a Wi-Fi Direct connection to one printer, chosen by its MAC address, while a progress
 * dialog is on screen. show() starts a 15-second countdown and posts a discovery message.
 * onCreateDialog registers a receiver, and its peers-changed events feed onPeersAvailable. That
 * listener removes an existing group, connects to the target, rediscovers after five seconds, or,
 * once the target reports CONNECTED, broadcasts and stores the printer and dismisses the dialog.
 * ConnHandler runs the discover, connect and remove-group steps on its Looper, and mState links a
 * remove-group step to the rediscovery it triggers. If the countdown ends first, a retry dialog
 * takes over; both outcomes write the shared CommonVariables printer fields to the config file and
 * refresh MainActivity's printer status.
 */
package com.pt.mobileapp.presenter.wifidirect;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.p2p.WifiP2pConfig;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.net.wifi.p2p.WifiP2pManager.ActionListener;
import android.net.wifi.p2p.WifiP2pManager.Channel;
import android.net.wifi.p2p.WifiP2pManager.ConnectionInfoListener;
import android.net.wifi.p2p.WifiP2pManager.PeerListListener;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.model.configmodel.ConfigFileReadWrite;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.utility.Printer;
import com.pt.mobileapp.view.IMainActivity;
import com.pt.mobileapp.view.MainActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 连接WiFiDirect弹出对话框
 */
@SuppressLint("ValidFragment")
public class ConnectWifiDirectDialog extends DialogFragment {
    /**
     * Broadcast action sent through mParent each time the target peer reports CONNECTED;
     * EXTRA_DEVICE_MODEL carries mDeviceName and EXTRA_DEVICE_ADDRESS carries mDeviceAddress.
     */
    public static final String PRINTER_CHANGED_ACTION = "CONN_PRINTER_CHNAGED";
    public static final String EXTRA_DEVICE_MODEL = "EXTRA_DEVICE_MODEL";
    public static final String EXTRA_DEVICE_ADDRESS = "EXTRA_DEVICE_ADDRESS";

    private static final int CONN_STATE_START = 0; // 当前系统不存在WiFiDirect设备的连接
    private static final int CONN_STATE_CONNECTED_OTHER = 1; // 当前系统已存在WiFiDirect
                                                             // 其它设备的连接
    private static final int CONN_STATE_CONNECTED_SELF = 2; // 当前系统已存在WiFiDirect
                                                           // 自身所在设备的连接

    private static final int CONN_MSG_DISCOVER = 1; // 发现/搜索WiFiDirect设备(discoverPeers)
    private static final int CONN_MSG_CONNECT = 2; // 连接WiFiDirect设备(connectPeer)
    private static final int CONN_MSG_DISCONNECT = 3; // 断开WiFiDirect设备连接(disconnectPeer)

    /**
     * 频道对象
     */
    private Channel mChannel;

    /**
     * 连接
     */
    private WifiP2pManager mManager;

    /**
     * 广播对象
     */
    private MyWifiDirectBroadcastReceiver mReceiver;

    /**
     * IntentFilter对象
     */
    private final IntentFilter mFilter = new IntentFilter();

    /**
     * WifiP2pManager.PeerListListener实列
     */
    private PeerListListener mPeerListListener;

    /**
     * WifiP2pManager.ConnectionInfoListener实列
     */
    private ConnectionInfoListener mInfoListener;

    /**
     * 用来存放找到的打印机List
     */
    private final List<WifiP2pDevice> mPeers = new ArrayList<WifiP2pDevice>();

    /**
     * Target peer MAC, matched case-insensitively against each discovered deviceAddress and copied
     * into the WifiP2pConfig for connect; it stays null when the no-argument constructor is used.
     */
    private String mDeviceAddress;
    /**
     * Sent as EXTRA_DEVICE_MODEL and handed to the Printer singleton once the target is connected.
     */
    private String mDeviceName;

    /**
     * Becomes CONN_STATE_CONNECTED_OTHER only when an existing group is removed before connecting,
     * and CONN_STATE_CONNECTED_SELF only from a non-start state, so a direct connect from START
     * stays at START.
     */
    private int mState = CONN_STATE_START;

    /**
     * Static, so each call to show(Activity, IMainActivity) replaces the counter for every
     * instance; the Cancel button, the connected-peer branch and the retry button all cancel
     * whichever counter is stored here.
     */
    public static TimeCounter time;
    /**
     * 操作alert
     */
    private Builder builder;
    /**
     * 要显示的TextView
     */
    private TextView tv;
    /**
     * 要显示的CheckBox
     */
    private CheckBox cb;
    /**
     * 重试时是否断开wifi
     */
    private boolean wifiClose = false;
    /**
     * 记录Alert对话框显示次数
     */
    private int showAlertDialogCount = 0;
    /**
     * AlertDialog对话框显示标记，为true则进行显示，false则不显示
     */
    private boolean showAlertDialogBoolean = true;
    /**
     * Set by the progress dialog's Cancel button so that the pending delayed dismissal skips the
     * success dialog.
     */
    private boolean cancelConnect = false;
    
    /**
     * MainActivity接口(目的是实现在ConnectWifiDirectDialog连接WifiDirect成功后回调更新打印机名称及状态)
     */
    public IMainActivity mIMainActivity = null;
   
    /**
     * 对话框是否正在显示
     */
    private static boolean mShowing;

    /**
     * mReceiver是否已由本实例注册
     */
    private boolean mReceiverRegistered = false;

    /**
     * Activity that sends the PRINTER_CHANGED_ACTION broadcast.
     */
    private Activity mParent;

    /**
     * Android recreates fragments through the no-argument constructor, which leaves the target
     * address and name null; the ValidFragment suppression above silences lint about this extra
     * constructor.
     */
    public ConnectWifiDirectDialog(String deviceAddress, String deviceModel) {
        this.mDeviceAddress = deviceAddress;
        this.mDeviceName = deviceModel;
    }

    public ConnectWifiDirectDialog() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Stores the host activity globally, and registerReceiver below, the unregister in
        // onDismiss and the later dialogs all use this shared context.
        CommonVariables.context=this.getActivity();
        Builder builder = new Builder(CommonVariables.context);
        builder.setMessage(getString(R.string.wifidirect_msg2))
                .setCancelable(false)
                .setNegativeButton(getString(R.string.cancel_btn),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                    int which) {
                                // Stops the countdown so that onFinish cannot show the retry
                                // dialog after the user cancels; cancelConnect then keeps the
                                // pending dismissal from showing the success dialog.
                                time.cancel();
                                cancelConnect = true;
                                dismissDelayed();
                            }
                        });
        // The filter and receiver must exist before registerReceiver below; initReciver also
        // builds the listeners the receiver calls.
        initIntentFilter();
        initReciver();
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        // The receiver is registered only here, and unregistered in onDismiss while this instance
        // still holds the registration.
        CommonVariables.context.registerReceiver(mReceiver, mFilter);
        mReceiverRegistered = true;
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // mReceiverRegistered guards the single unregister of the receiver registered in
        // onCreateDialog. Both the Cancel path and the timeout can dismiss, and a second onDismiss
        // must not unregister again.
        if (mReceiverRegistered) {
            CommonVariables.context.unregisterReceiver(mReceiver);
            mReceiverRegistered = false;
        }
        // mShowing is static and is also cleared by the retry button, so super.onDismiss and the
        // log run only when this dismissal is the one that clears it.
        if (mShowing) {
            mShowing = false;
            super.onDismiss(dialog);
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo());
        }
    }

    /**
     * 启动更新打印机名称及状态
     * 调用MainActivity主界面更新打印机名称及状态
     */
    public void updatePrinterNameAndStatus() {    	
		PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "启动更新打印机名称及状态(调用MainActivity主界面更新打印机名称及状态)");
		// mIMainActivity is set only by show(Activity, IMainActivity); the inner handler reaches
		// this method through message 0 after a success or timeout dialog.
		mIMainActivity.updatePrinterStatus();
    }
    
    /**
     * Entry point for the visible flow. It records the callback and parent even when a dialog is
     * already up. Otherwise it marks mShowing, shows the fragment, starts a 15 s countdown that
     * ticks every second and posts the first discovery one second later.
     */
    public void show(Activity parent, IMainActivity aIMainActivity){ 
    	CommonVariables.gIsNeedChangeWiFiConnect = false;
    	
    	mIMainActivity = aIMainActivity;
    	
    	mParent = parent;
    	
        // mShowing is static. Example: two connect requests create two instances, and the second
        // finds mShowing true, starts no timer and leaves the first instance's counter in time.
        if (mShowing) {
        	PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "弹出WiFiDirect连接进度提示框.");
            return;
        }
        
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "所期望连接的WiFiDirect设备地址:" + mDeviceAddress);
        
        mShowing = true;
        
        // show() commits the fragment transaction asynchronously, so onCreateDialog and the
        // receiver registration happen after this method returns.
        show(parent.getFragmentManager(), "ConnectWifiDirectDialog");

        // 15000 ms in total at 1000 ms ticks; if the target has not reported CONNECTED by then,
        // onFinish replaces the progress dialog with the retry dialog.
        time = new TimeCounter(15000, 1000);
        time.start();
        // Discovery goes through connHandler, so discoverPeers runs on the Looper thread that
        // constructed this fragment.
        connHandler.sendEmptyMessageDelayed(CONN_MSG_DISCOVER, 1000);
    }

    /**
     * Variant with no dialog: it builds the filter, listeners and receiver and posts discovery,
     * but it shows nothing, starts no countdown and does not register mReceiver.
     */
    public void show(Activity parent) {
        mParent = parent;
        CommonVariables.context=this.getActivity();
        initIntentFilter();
        initReciver();
        connHandler.sendEmptyMessageDelayed(CONN_MSG_DISCOVER, 1000);
    }

    /**
     * 组件延迟消失 设置AlertDialog对话框
     */
    private void dismissDelayed() {
        // Runs 2000 ms later on connHandler's Looper. It dismisses the progress dialog and, for
        // the first connection in a round, shows the success dialog and saves the printer as
        // connected. Cancel, the connected-peer branch, the connection-changed handler and the
        // timeout all call this, so several runnables can be queued.
        Runnable r = new Runnable() {
            public void run() {
            	try{
	                // dismissAllowingStateLoss does not throw when the activity has already saved
	                // its state, which can happen during the two-second delay.
	                dismissAllowingStateLoss();
	                // The count is 1 only after the connected-peer branch raised it from 0, and
	                // resetting it here makes later queued runnables skip the dialog. Example:
	                // CONNECTED arrives twice; the first report raises the count to 1, the second
	                // sees showAlertDialogBoolean false and leaves it alone, so only one success
	                // dialog appears.
	                if (!cancelConnect && showAlertDialogCount == 1) {
	                    showAlertDialogCount = 0;
	                    // Stays false until the user taps OK, so another CONNECTED report in the
	                    // meantime cannot raise the count again.
	                    showAlertDialogBoolean = false;
	                    try{
		                    Builder b = new AlertDialog.Builder(CommonVariables.context);
		                    b.setTitle(getString(R.string.wifidirect_msg14));
		                    // Records a successful connection with mode 2 in the shared globals,
		                    // using the SSID, series type and Wi-Fi Direct IP already held in
		                    // CommonVariables, before writing them to the config file.
		                    CommonVariables.gAPPCurrentUsePrinterConnectStatus = true;
		                    CommonVariables.gAPPCurrentUsePrinterConnectMode = 2;
		                    CommonVariables.gAPPCurrentPrinterUseWiFiSSID = CommonVariables.gSystemCurrentSSID;
		                    CommonVariables.gAPPCurrentUsePrinterName = CommonVariables.printerSeriesType;
		                    CommonVariables.gAPPCurrentUsePrinterIPOrMAC = CommonVariables.gWifiDirectPrinterDeviceIP;
		                    
		                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"CommonVariables.gAPPCurrentUsePrinterName:" + CommonVariables.gAPPCurrentUsePrinterName );
		                    
		                    ConfigFileReadWrite ConfigFileReadWriteObj = new ConfigFileReadWrite();
		                    // Any exception thrown while the dialog is built or the config is
		                    // written is caught and logged below, so the queued runnable does not
		                    // pass it to connHandler's Looper.
		                    ConfigFileReadWriteObj.writeInfoConfigFile(getActivity());
		                    
		                    b.setNegativeButton(getString(R.string.scan_OK_Title_Btn), new DialogInterface.OnClickListener() {
		                        @Override
		                        public void onClick(DialogInterface dialog,int which) {
		                            dialog.cancel();
		                            dialog.dismiss();
		                            // Re-arms the flag so that a later connection round can show
		                            // the success dialog again.
		                            showAlertDialogBoolean = true;
		                        }
		                    });
		                    AlertDialog ad = b.create();
		                    ad.show();
		                    // Message 0 makes the inner handler call updatePrinterNameAndStatus,
		                    // which refreshes MainActivity's printer display.
		                    handler.sendEmptyMessage(0);
		            	}catch(Exception e){
							e.printStackTrace();
							PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
		    			}
	                }
            	}catch(Exception e){
					e.printStackTrace();
    			}
            }
        };
        connHandler.postDelayed(r, 2000);
    }

    /**
     * 初始化IntentFilter 设置广播感应类型
     */
    private void initIntentFilter() {
        // Of these five actions, only PEERS_CHANGED and CONNECTION_CHANGED drive the flow; the
        // receiver only logs or ignores the others.
        mFilter.addAction(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION);
        mFilter.addAction(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION);
        mFilter.addAction(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION);
        mFilter.addAction(WifiP2pManager.WIFI_P2P_DISCOVERY_CHANGED_ACTION);
        mFilter.addAction(WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION);
    }

    /**
     * 初始化广播接收
     */
    private void initReciver() {
        // Manager and channel come from the shared MyWifiP2p instance, so every dialog instance
        // uses the same Wi-Fi P2P channel.
        mManager = MyWifiP2p.getInstance().mManager;
        mChannel = MyWifiP2p.getInstance().mChannel;
        
        // Receives the full current peer list after each requestPeers. It rebuilds mPeers, looks
        // for the peer whose address equals mDeviceAddress and picks the next step from that
        // peer's status. Other statuses, such as INVITED, trigger nothing, and because findDevice
        // is still set they also schedule no rediscovery.
        mPeerListListener = new PeerListListener() {

            @Override
            public void onPeersAvailable(WifiP2pDeviceList peers) {
            	// 清空存储所有的WiFiDirect设备
                mPeers.clear();
                // 取出所有的WiFiDirect设备
                Collection<WifiP2pDevice> deviceList = peers.getDeviceList();
                // 进行转存
                mPeers.addAll(deviceList);
                boolean findDevice = false;
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "发现的WiFiDirect设备总数:" + mPeers.size());
                // This first pass only logs each name; the second pass below makes the decisions.
                for (int i = 0; i < mPeers.size(); i++) {
                	PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "第 " + (i + 1 ) + " 个, " + mPeers.get(i).deviceName);
                }
                // 网络设备中是否发现了所期望可以直连的WiFiDirect
                for (int i = 0; i < mPeers.size(); i++) {
                    WifiP2pDevice device = mPeers.get(i);
                    // equalsIgnoreCase makes the match independent of letter case; with a null
                    // mDeviceAddress no peer matches, so discovery repeats every five seconds.
                    if (device.deviceAddress.equalsIgnoreCase(mDeviceAddress)) {
                    	PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "发现的WiFiDirect设备地址:" + device.deviceAddress + " 与所期望连接的WiFiDirect设备地址:" + mDeviceAddress + " 一致#");
                        findDevice = true;
                        // 找到打印机且空闲可用
                        if (WifiP2pDevice.AVAILABLE == device.status) {
                        	PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "所期望连接的WiFiDirect设备地址:" + device.deviceAddress + ", 设备状态:" + device.status + " 有效空闲可用(0:CONNECTED已连接, 1:INVITED邀请, 2:FAILED失败, 3:AVAILABLE有效空闲可用, 4:UNAVAILABLE无效不可用)#");
                            // 当前系统已存在WiFiDirect设备的连接
                            if (CommonVariables.gCurrentSystemWifiDirectState) {
                            	PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "当前系统已存在WiFiDirect设备的连接(gCurrentSystemWifiDirectState:true), 先断开当前系统已存在WiFiDirect设备的连接(CONN_MSG_DISCONNECT)#");
                                // Remembered so that, when CONNECTION_CHANGED later reports the
                                // group gone, the receiver restarts discovery and this branch then
                                // connects to the target.
                                mState = CONN_STATE_CONNECTED_OTHER;
                                connHandler.sendEmptyMessage(CONN_MSG_DISCONNECT);
                            }
                            // 当前系统不存在WiFiDirect设备的连接
                            else {
                            	PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "当前系统不存在WiFiDirect设备的连接(gCurrentSystemWifiDirectState:false), 使用所期望连接的WiFiDirect设备地址进行连接(CONN_MSG_CONNECT)#");
                                // Posted through connHandler instead of called directly, so
                                // connect runs on the handler's Looper after this callback
                                // returns.
                                connHandler.sendEmptyMessage(CONN_MSG_CONNECT);
                            }
                        }
                        // 连接成功
                        else if (WifiP2pDevice.CONNECTED == device.status) {
                            // 所期望连接的WiFiDirect设备连接成功
                        	PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "所期望连接的WiFiDirect设备地址:" + device.deviceAddress + ", 设备状态:" + device.status + " 已连接#");
                            // Stops the countdown so that the retry dialog cannot appear after
                            // success.
                            time.cancel();
                            
                            // 连接成功
                            if (mState != CONN_STATE_START) {
                                // Only a round that went through CONNECTED_OTHER reaches
                                // CONNECTED_SELF here.
                                mState = CONN_STATE_CONNECTED_SELF;
                            }
                            
                            // 发送打印机连接广播
                            Intent intent = new Intent(PRINTER_CHANGED_ACTION);
                            intent.putExtra(EXTRA_DEVICE_MODEL, mDeviceName);
                            intent.putExtra(EXTRA_DEVICE_ADDRESS, mDeviceAddress);
                            // Sent on every CONNECTED report for the target, so receivers may get
                            // it more than once in a round.
                            mParent.sendBroadcast(intent);
                            
                            // 存储打印机信息
                            Printer.getInstance().setDeviceAddress(
                                    mDeviceAddress);
                            Printer.getInstance().setDeviceName(mDeviceName);
                            Printer.getInstance().store();
                            
                            // 设置标识信息
                            CommonVariables.isStartWifiDirect = true;
                            // 设置AlertDialog对话框显示标记
                            if (showAlertDialogBoolean
                            		&& showAlertDialogCount == 0) {
                                // Arms the one-shot success dialog: a count of 1 with
                                // showAlertDialogBoolean false is the state the delayed runnable
                                // checks.
                                showAlertDialogCount++;
                                showAlertDialogBoolean = false;
                            }

                            dismissDelayed();
                        }
                    }
                    else
                    {
                    	PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "发现的WiFiDirect设备地址:" + device.deviceAddress + " 与所期望将要连接的WiFiDirect设备地址:" + mDeviceAddress + " 不一致#");
                    }
                }

                if (!findDevice) {
                	PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "未发现期望将要连接的WiFiDirect设备");
                    // Rediscovers every 5 s while the target is missing; the loop stops once the
                    // dialog is dismissed, because onDismiss unregisters the receiver that
                    // triggers this listener.
                    connHandler.sendEmptyMessageDelayed(CONN_MSG_DISCOVER,
                            5 * 1000);
                }
            }
        };

        // Only logs the group info; the flow itself is driven by peer status, not by this
        // callback.
        mInfoListener = new ConnectionInfoListener() {

            @Override
            public void onConnectionInfoAvailable(WifiP2pInfo info) {
            	PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Connection info available:" + info.toString());
            }
        };
        // Created here but registered in onCreateDialog; its onReceive uses mManager, mChannel and
        // both listeners built above.
        mReceiver = new MyWifiDirectBroadcastReceiver();
    }

    /**
     * 发现/搜索WiFiDirect设备
     */
    public void discoverPeers() {
    	PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "进入发现/搜索WiFiDirect设备(discoverPeers()), (正常)Enter.....#");
        // A successful call only starts discovery; the peers found come back later as
        // WIFI_P2P_PEERS_CHANGED_ACTION to the receiver.
        if (null != mManager) {
            mManager.discoverPeers(mChannel, new ActionListener() {

                @Override
                public void onSuccess() {
                	PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "discoverPeers, onSuccess.#");
                }

                @Override
                public void onFailure(int reason) {
                	PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "discoverPeers, onFailure:" + reason + "#");
                }
            });
        }
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "进入发现/搜索WiFiDirect设备(discoverPeers()), (正常)Exit.....#");
    }

    /**
     * 连接所期望的WiFiDirect设备
     */
    protected void connectPeer() {
    	PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "连接WiFiDirect设备(connectPeer()), (正常)Enter.....#");
        WifiP2pConfig config = new WifiP2pConfig();
        // The config carries only the target address; the other WifiP2pConfig fields keep their
        // defaults.
        config.deviceAddress = mDeviceAddress;
        
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "将要连接的WiFiDirect设备地址:" + config.deviceAddress);
        
        // The result of the connect arrives later, through CONNECTION_CHANGED and a peer status of
        // CONNECTED in onPeersAvailable.
        mManager.connect(mChannel, config, new ActionListener() {

            @Override
            public void onSuccess() {
            	PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "connect, onSuccess.#");
            }

            @Override
            public void onFailure(int reason) {
            	PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "connect, onFailure:" + reason + "#");
            }
        });
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "连接WiFiDirect设备(connectPeer()), (正常)Exit.....#");
    }

    /**
     * 断开WiFiDirect设备连接
     */
    protected void disconnetPeer() {
    	PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "断开WiFiDirect设备连接(disconnetPeer()), (正常)Enter.....#");
        if (null != mManager) {
            // removeGroup tears down the current P2P group; the CONNECTION_CHANGED that follows,
            // with a disconnected NetworkInfo, restarts discovery while mState is CONNECTED_OTHER.
            mManager.removeGroup(mChannel, new ActionListener() {

                @Override
                public void onSuccess() {
                	PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "removeGroup, onSuccess.#");
                }

                @Override
                public void onFailure(int reason) {
                	PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "removeGroup, onFailure:" + reason + "#");
                }
            });
        }
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "断开WiFiDirect设备连接(disconnetPeer()), (正常)Exit.....#");
    }

    /**
     * 通知MainActivity处理重试连接
     */
    public void sendEmptyMessage() {

    	PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");
    	PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.activityName.equals('com.pt.mobileapp.view.MainActivity')");
    	new MainActivity().connectShowHandler.sendEmptyMessage(1);
    	PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
		
    }

    /**
     * Created when the field is initialised, so the no-argument Handler constructor binds it to
     * the Looper of the thread that constructs this fragment.
     */
    private handler handler = new handler();

    /**
     * Holds the dialog only weakly, so pending delayed messages do not by themselves keep a
     * dismissed fragment alive.
     */
    private final ConnHandler connHandler = new ConnHandler(this);

    /**
     * 按钮触发事件处理类
     */
    class cbOnClickLister implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // 当前Wifi处于开启状态
        	if (CommonVariables.gWifiManager.isWifiEnabled()) {
                // Set on any click while Wi-Fi is enabled, whether the box becomes checked or
                // unchecked; only the retry dialog's Cancel button resets it.
                wifiClose = true;
            }
        }
    }

    /**
     * 计时器类
     */
    class TimeCounter extends CountDownTimer {
        int countSum = 1;

        public TimeCounter(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long arg0) {// 时间走动回调函数,arg0为剩余的毫秒数
            countSum++;
        }

        @Override
        public void onFinish() {// 计时完毕时触发
        	try{
	            // Dismisses the progress dialog after the usual two-second delay, while the retry
	            // dialog is built right away.
	            dismissDelayed();
	            // The retry dialog is inflated from R.layout.mydialog; tv1 shows the message and
	            // cb1 is the checkbox whose clicks set wifiClose.
	            builder = new Builder(CommonVariables.context);
	            LinearLayout layout = (LinearLayout) LayoutInflater.from(CommonVariables.context).inflate(R.layout.mydialog, null);
	            builder.setView(layout);
	            tv = (TextView) layout.findViewById(R.id.tv1);
	            cb = (CheckBox) layout.findViewById(R.id.cb1);
	    
	            tv.setText(getString(R.string.wifidirect_msg13) + "\n\n"+ getString(R.string.wifidirect_msg9));
	            cb.setText(getString(R.string.wifidirect_msg10));
	            cb.setOnClickListener(new cbOnClickLister());
	            builder.setTitle(getString(R.string.wifidirect_msg7));
	            
	            // Matches the success path's update of the globals but with connect status false,
	            // then saves the config and refreshes MainActivity through message 0.
	            CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
	            CommonVariables.gAPPCurrentUsePrinterConnectMode = 2;
	            CommonVariables.gAPPCurrentPrinterUseWiFiSSID = CommonVariables.gSystemCurrentSSID;
	            CommonVariables.gAPPCurrentUsePrinterName = CommonVariables.printerSeriesType;
	            CommonVariables.gAPPCurrentUsePrinterIPOrMAC = CommonVariables.gWifiDirectPrinterDeviceIP;
	
	            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"CommonVariables.gAPPCurrentUsePrinterName:" + CommonVariables.gAPPCurrentUsePrinterName );
	            
	            ConfigFileReadWrite ConfigFileReadWriteObj = new ConfigFileReadWrite();
	            ConfigFileReadWriteObj.writeInfoConfigFile(getActivity());
	            
	            // Cleared while the retry dialog is up; both of its buttons set it back to true.
	            CommonVariables.connectWifiDirectDialogBoolean = false;
	            handler.sendEmptyMessage(0);
	            
	            builder.setPositiveButton(getString(R.string.wifidirect_msg12),new DialogInterface.OnClickListener() {
	                        @Override
	                        public void onClick(DialogInterface dialog,
	                                int which) {
	                	PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Wifi-Direct重试, wifiClose:" + wifiClose);
	                    // When wifiClose is set, the current Wi-Fi network is disconnected before
	                    // the retry.
	                    if (wifiClose) {
	                    	PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "wifiClose:true");
	                        CommonVariables.gWifiManager.disconnect();
	                    }
	                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "wifiClose:false");
	                    
	                    dialog.cancel();
	                    
	                    time.cancel();

	                    // Clearing the static mShowing lets the next show(Activity, IMainActivity)
	                    // start a fresh dialog and countdown.
	                    mShowing = false;
	                    
	                    CommonVariables.connectWifiDirectDialogBoolean = true;
	                    
	                    // Hands the retry to MainActivity through connectShowHandler message 1.
	                    sendEmptyMessage();
	                }
	            });
	            			
	            builder.setNegativeButton(getString(R.string.cancel_btn),new DialogInterface.OnClickListener() {
	                @Override
	                public void onClick(DialogInterface dialog, int which) {
	                    // Cancel also clears wifiClose, so a later retry dialog starts with the
	                    // Wi-Fi disconnect turned off.
	                    wifiClose = false;
	                    
	                    CommonVariables.connectWifiDirectDialogBoolean = true;
	                }
	            });

		    AlertDialog ad = builder.create();
		    ad.setCanceledOnTouchOutside(false);
		    if (!ad.isShowing()) {
		        ad.show();
		    }
        	}catch(Exception e){
				e.printStackTrace();
			}
        }
    }

    /**
     * 延迟处理类
     */
    private static class ConnHandler extends Handler {
        private final WeakReference<ConnectWifiDirectDialog> mParent;

        public ConnHandler(ConnectWifiDirectDialog f) {
            mParent = new WeakReference<ConnectWifiDirectDialog>(f);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // While the weak reference still holds the dialog, it becomes the global
            // connWifiDirectDialog; once the reference is cleared, the step runs on whatever
            // instance that global last held.
            ConnectWifiDirectDialog cwfd = mParent.get();
            if (cwfd != null) {
                CommonVariables.connWifiDirectDialog = cwfd;
            }
            // The message codes match the CONN_MSG constants, and any other code is ignored.
            if (msg.what == CONN_MSG_DISCOVER) {
                CommonVariables.connWifiDirectDialog.discoverPeers();
            } else if (msg.what == CONN_MSG_CONNECT) {
                CommonVariables.connWifiDirectDialog.connectPeer();
            } else if (msg.what == CONN_MSG_DISCONNECT) {
                CommonVariables.connWifiDirectDialog.disconnetPeer();
            }
        }
    }
    
    
    /*
     * 该广播主要目的: 用于识别系统连接的wifidirect设备或其他
     */
    public class MyWifiDirectBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION.equals(action)) {
                // The state is only logged; -1 is the default when the extra is absent.
                int state = intent.getIntExtra(WifiP2pManager.EXTRA_WIFI_STATE,-1);
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "WIFI_P2P_STATE_CHANGED_ACTION " + state);
            } else if (WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION.equals(action)) {
                // Each peers-changed event fetches the full list asynchronously into
                // mPeerListListener, which drives connect, remove-group or rediscovery.
                mManager.requestPeers(mChannel, mPeerListListener);
            } else if (WifiP2pManager.WIFI_P2P_DISCOVERY_CHANGED_ACTION.equals(action)) {
                int discoveryState = intent.getIntExtra(WifiP2pManager.EXTRA_DISCOVERY_STATE, -1);
                if (discoveryState == WifiP2pManager.WIFI_P2P_DISCOVERY_STARTED) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "发现/搜索WiFiDirect设备 功能开启#");
                } else if (discoveryState == WifiP2pManager.WIFI_P2P_DISCOVERY_STOPPED) {
                	PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "发现/搜索WiFiDirect设备 功能关闭#");
                }
            } else if (WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION.equals(action)) {
                if (mManager == null) {
                    return;
                }
                // The network info extra sets the shared gCurrentSystemWifiDirectState, which
                // onPeersAvailable reads to choose between connecting and removing the current
                // group first.
                NetworkInfo networkInfo = (NetworkInfo) intent.getParcelableExtra(WifiP2pManager.EXTRA_NETWORK_INFO);
                // 更新系统已存在WiFiDirect设备的连接状态
                CommonVariables.gCurrentSystemWifiDirectState = networkInfo.isConnected();
                if (!CommonVariables.gCurrentSystemWifiDirectState) {
                	PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "断开WiFiDirect设备连接#");
                    // Only a remove-group round (CONNECTED_OTHER) restarts discovery on
                    // disconnect; a disconnect in the START or SELF state is only logged.
                    if (mState == CONN_STATE_CONNECTED_OTHER) {
                        connHandler.sendEmptyMessage(CONN_MSG_DISCOVER);
                    }
                }
                // 当前系统已存在WiFiDirect设备的连接
                else
                {
                	PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "当前系统已存在WiFiDirect设备的连接#");
                    // A connect made from START leaves mState at START, so this extra dismissal
                    // runs only for rounds that went through remove-group; the peer-list branch
                    // dismisses in both cases.
                    if (mState == CONN_STATE_CONNECTED_SELF) {
                        dismissDelayed();
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo());
                    }
                    // The result is only logged by mInfoListener.
                    mManager.requestConnectionInfo(mChannel, mInfoListener);
                }
            } else if (WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION.equals(action)) {
            }

        }
    }
    
    /**
     * 更新打印机名称及状态的Handler
     */
    private class handler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Only message 0 is acted on, and the success and timeout paths both send it after
			// writing the config file.
			if(msg.what == 0)
			{
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "启动更新打印机名称及状态(调用当前类的updatePrinterNameAndStatus())");
				updatePrinterNameAndStatus();
			}
		}
	}
    
}
