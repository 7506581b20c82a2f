/*
 * Listens for USB device attach and detach broadcasts through one receiver kept in the global
 * CommonVariables, so init and stop on any manager act on that same shared instance. init
 * registers the receiver with this manager's context. stop unregisters it with that context, then
 * clears both the global receiver and the global manager reference. On attach the receiver only
 * shows a toast and logs. On detach it hands off to the current activity if that activity
 * implements IUsbUpdate; otherwise it clears the global USB-printing flag, stops listening and
 * refreshes the main screen.
 */
package com.pt.mobileapp.presenter.utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbManager;
import android.widget.Toast;

import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.view.AppContext;
import com.pt.mobileapp.view.IMainActivity;

/**
 * USB状态监听模块
 */
public class UsbConnectManager {
    private Context mContext;
    private IUsbUpdate  mActivity;/*USB监听模块相关联的Activity*/
    /**
     * The context is used both to register and to unregister, so stop must run on a manager built
     * with the same context that init used.
     */
    public UsbConnectManager(Context context,IUsbUpdate activity){
        mContext = context;
        mActivity = activity;
    }

    /**
     * USB监听模块，初始化
     */
    public void init(){
        // The receiver is created once and then reused; because stop resets the global to null, an
        // init after stop builds a fresh one.
        if(CommonVariables.gUsbStateReceiver==null){
            CommonVariables.gUsbStateReceiver = new UsbStateReceiver();
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.hardware.usb.action.USB_DEVICE_ATTACHED");
        intentFilter.addAction("android.hardware.usb.action.USB_DEVICE_DETACHED");
        mContext.registerReceiver(CommonVariables.gUsbStateReceiver,intentFilter);
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "USB监听模块已开启");

    }

    /**
     * USB监听模块，关闭
     */
    public void stop() {
        // A null receiver means listening is already off, so repeated stop calls do nothing.
        if (CommonVariables.gUsbStateReceiver != null) {
            mContext.unregisterReceiver(CommonVariables.gUsbStateReceiver);
            CommonVariables.gUsbStateReceiver = null;
            UsbConnectManager usbConnectManager = null;
            CommonVariables.gUsbConnectManager = usbConnectManager;
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "USB监听模块已关闭");
        }
    }
    /**
     * 更新UI界面
     */
    public void startUIManager(){
        // The screen is refreshed only when the foreground activity is the main one; from any
        // other activity nothing is redrawn here.
        if(AppContext.currentActivity() instanceof IMainActivity) {
            UIManager uiManager = new UIManager((IMainActivity) AppContext.currentActivity());
            uiManager.updateUI();
        }
    }
    /**
     * USB状态接受者
     */
    public class UsbStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if(UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)){
                Toast.makeText(context,"usb 设备已插入",Toast.LENGTH_SHORT).show();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "usb 设备已插入");
            }else if(UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)){
                if(AppContext.currentActivity() instanceof IUsbUpdate){
                    IUsbUpdate usbUpdate = (IUsbUpdate) AppContext.currentActivity();
                    usbUpdate.updateUsb();
                }else {
                    // Clearing the flag before startUIManager lets the refreshed main screen read
                    // the no-USB state. The stop called here is the enclosing manager's stop,
                    // which also drops the global manager reference.
                    CommonVariables.gUSBPrintUsingStates = false;
                    stop();
                    startUIManager();
                }


                Toast.makeText(mContext,"usb 设备已拔出",Toast.LENGTH_SHORT).show();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "usb 设备已拔出");
            }
        }


    }




}
