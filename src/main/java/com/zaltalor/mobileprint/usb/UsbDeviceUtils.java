/*
 * Tracks a USB-attached printer through a singleton broadcast receiver. init registers for
 * permission, attach and detach broadcasts and tries any printer already plugged in; setUSBDevice
 * filters by a model white list, requests permission when missing, and either asks before
 * replacing a different online printer or calls switchToOTG. switchToOTG opens the device, builds
 * a PrintBonjour with connect model 4 and the file descriptor as its IP, makes it the online
 * device, persists it and posts events. On detach, switchOtgConnectMode moves the online device to
 * a matching LAN entry or marks it lost; the static curUsbDevice, connectSn and devModelName carry
 * state between steps.
 */
package com.zaltalor.mobileprint.usb;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.text.TextUtils;
import android.util.Log;

import bean.PrintBonjour;
import bean.PrinterStatus;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.example.model_common.compat.PendingIntentCompat;
import com.example.model_common.compat.RegisterReceiverCompat;
import com.google.gson.Gson;
import com.zaltalor.baselib.utils.PtLogUtils;
import com.zaltalor.lldHttp.constant.ModelSeries;
import com.zaltalor.lldHttp.utils.PrinterCapabilityQueryUtil;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.base.App;

import db.PtDatabase;

import dialog.DialogData;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import lld.BonjourUtils;
import lld.LLDSpecsUtils;

import model.PrinterBindManager;

import org.greenrobot.eventbus.EventBus;

import ixteMex.bean.CommonEnum;

import utils.ResString;

/**
 * 用于处理USB连接情况
 */
public class UsbDeviceUtils extends BroadcastReceiver {
    /**
     * Used in both the filter built by init and the PendingIntent from getUsbPermission, so the
     * permission result returns to onReceive under this action.
     */
    private final String ACTION_USB_PERMISSION = "com.android.usb.USB_PERMISSION";
    private UsbManager mUsbManger;
    /**
     * At most one connection is kept: switchToOTG closes the previous one before opening, and
     * detach closes it.
     */
    private UsbDeviceConnection usbConnection;
    /**
     * Static so the static switchOtgConnectMode can read and clear them; switchToOTG sets all
     * three.
     */
    public static UsbDevice curUsbDevice;
    public static String connectSn = "";
    public static String devModelName = "";
    private static final String TAG = "UsbDeviceUtils";
    /**
     * Keeps init to one registration; unregisterReceiver does not reset it, so a later init
     * registers nothing.
     */
    private boolean isInit = false;

    private static class SingleInstance {
        private static final UsbDeviceUtils instance = new UsbDeviceUtils();
    }

    private UsbDeviceUtils() {
    }

    public static UsbDeviceUtils getInstance() {
        return SingleInstance.instance;
    }

    public UsbManager getmUsbManger() {
        return mUsbManger;
    }

    public UsbDevice getCurUsbDevice() {
        return curUsbDevice;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        PtLogUtils.i(TAG, "onReceive action: " + action);
        if (action == null) {
            PtLogUtils.e(TAG, "onReceive action is null");
            return;
        }
        switch (action) {
            case ACTION_USB_PERMISSION:
                synchronized (this) {
                    // The device is looked up again by name in the live device list, so one
                    // detached before the result arrives yields null and counts as refused.
                    UsbDevice usbDevice = findAttachedDevice(intent.getParcelableExtra(UsbManager.EXTRA_DEVICE));
                    if (usbDevice != null && intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)
                            && mUsbManger.hasPermission(usbDevice)) {
                        PtLogUtils.v(TAG, "onReceive 当前设备USB授权结果：" + true);
                        setUSBDevice(usbDevice);
                    } else {
                        PtLogUtils.v(TAG, "onReceive 当前设备USB授权结果：" + false);
                        curUsbDevice = null;
                    }
                }
                break;
            case UsbManager.ACTION_USB_DEVICE_ATTACHED:
                PtLogUtils.v(TAG, "onReceive USB设备插入");
                // Takes the first supported device in the list, not necessarily the one just
                // plugged in.
                setUSBDevice(getSupportedUSBDevice());
                break;
            case UsbManager.ACTION_USB_DEVICE_DETACHED:
                PtLogUtils.v(TAG, "onReceive USB设备拔出");
                closeUsbConnection();
                PrintBonjour onlineDevice = BonjourUtils.getInstance().getOnLineDevice();
                // Connect model 4 is what switchToOTG sets for USB; if the online device is USB or
                // absent, switchOtgConnectMode picks the fallback, otherwise another connection is
                // active and only the stored connect model for connectSn is set to 0.
                if (onlineDevice == null || onlineDevice.getConnectModel() == 4) {
                    switchOtgConnectMode();
                } else {
                    PtLogUtils.v(TAG, "onReceive 当前OnlineDevice不是USB类型");
                    PtDatabase.getInstance().bindPrinterDao().updateConnectModel(0, connectSn);
                    curUsbDevice = null;
                }
                break;
        }
    }

    public void init() {
        if (!isInit) {
            isInit = true;
            // mUsbManger is assigned only here, and getSupportedUSBDevice, setUSBDevice and
            // getUsbPermission dereference it, so init must run before they are called.
            mUsbManger = (UsbManager) App.app.getSystemService(Context.USB_SERVICE);
            IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
            filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
            filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
            RegisterReceiverCompat.INSTANCE.registerReceiverExported(App.app, this, filter);
            // Covers a printer plugged in before init, for which no attach broadcast arrives.
            setUSBDevice(getSupportedUSBDevice());
        }
    }

    public void unregisterReceiver() {
        App.app.unregisterReceiver(this);
    }

    /**
     * Null for a null device, a missing manager or name, or a name no longer in the live list.
     */
    private UsbDevice findAttachedDevice(UsbDevice usbDevice) {
        if (usbDevice == null || mUsbManger == null || usbDevice.getDeviceName() == null) {
            return null;
        }
        return mUsbManger.getDeviceList().get(usbDevice.getDeviceName());
    }

    private void closeUsbConnection() {
        if (usbConnection != null) {
            usbConnection.close();
            usbConnection = null;
        }
    }

    /**
     * The answer arrives later as an ACTION_USB_PERMISSION broadcast to onReceive; with no top
     * activity no request is made.
     */
    private void getUsbPermission(UsbDevice usbDevice) {
        PtLogUtils.i(TAG, "getUsbPermission");
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity != null) {
            PendingIntent pendingIntent = PendingIntent.getBroadcast(topActivity, 0, new Intent(ACTION_USB_PERMISSION), PendingIntentCompat.INSTANCE.immutableFlag());
            mUsbManger.requestPermission(usbDevice, pendingIntent);
        } else {
            PtLogUtils.i(TAG, "topActivity is null");
        }
    }

    private UsbDevice getSupportedUSBDevice() {
        // Returns the first device, in the map's iteration order, whose product name maps to a
        // supported model series, or null when none does.
        Collection<UsbDevice> devices = mUsbManger.getDeviceList().values();
        PtLogUtils.i(TAG, "getSupportedUSBDevice " + devices.size());
        for (UsbDevice usbDevice : devices) {
            if (ModelSeries.fromModelName(usbDevice.getProductName()).isSupportModelSeries()) {
                return usbDevice;
            } else {
                Log.w(TAG, "不支持的USB设备: " + usbDevice.getProductName());
            }
        }
        return null;
    }

    private void setUSBDevice(UsbDevice usbDevice) {
        PtLogUtils.i(TAG, "setUSBDevice UsbDevice: " + usbDevice);
        if (usbDevice == null) {
            PtLogUtils.e(TAG, "setUSBDevice 传入USB设备为空");
            return;
        }
        // 过滤不在白名单内的设备
        if (!isWhiteListDev(usbDevice.getProductName())) {
            PtLogUtils.e(TAG, "setUSBDevice 设备不合法");
            return;
        }

        // Without permission the flow pauses and re-enters this method from onReceive once the
        // user grants it.
        boolean hasPermission = mUsbManger.hasPermission(usbDevice);
        PtLogUtils.i(TAG, "setUSBDevice 当前是否有USB权限: " + hasPermission);

        if (hasPermission) {
            PrintBonjour onlineDevice = BonjourUtils.getInstance().getOnLineDevice();
            PtLogUtils.v(TAG, "setUSBDevice 手机当前已存在设备: " + onlineDevice);

            // 已存在其他设备且序列号不一致时，弹窗确认是否切换
            if (onlineDevice != null && !TextUtils.equals(onlineDevice.getPrinterSN(), usbDevice.getSerialNumber())
                    && !TextUtils.equals(onlineDevice.getStatusStatic().getSerialNumber(), usbDevice.getSerialNumber())) {
                // The dialog appears only when an online device exists and the USB serial matches
                // neither its printer SN nor its status serial; online SN "A" with USB serial "A"
                // goes straight to switchToOTG.
                showOtgConnectDialog(usbDevice);
            } else {
                switchToOTG(usbDevice, null);
            }
        } else {
            getUsbPermission(usbDevice);
        }
    }

    /**
     * Only the agree button switches; cancel leaves the online device and curUsbDevice unchanged.
     */
    private void showOtgConnectDialog(UsbDevice usbDevice) {
        DialogData.showDialogWithTwoButton(ActivityUtils.getTopActivity(),
                ResString.getString(R.string.PT_Main_AddDevice_Tips),
                ResString.getString(R.string.otg_connected),
                ResString.getString(R.string.PT_Disagree_Btn),
                ResString.getString(R.string.PT_Agree_Btn),
                new DialogData.DialogClick() {
                    @Override
                    public void successful() {
                        switchToOTG(usbDevice, null);
                    }

                    @Override
                    public void cancel() {
                    }
                });
    }

    /**
     * A name passes when splitting by space, or failing that by dash, gives more than one part and
     * the first part is a substring of a list entry; "BP5128DN Series" gives "BP5128DN" and
     * passes, a bare "P3370DN" splits into one part both ways and fails, and null fails.
     */
    private boolean isWhiteListDev(String devName) {
        List<String> whiteList = new ArrayList<>(
                Arrays.asList(
                        "P3370DN",
                        "BP5128DN",
                        "BP5105DN"
                )
        );
        boolean isWhiteListDev = false;
        if (devName != null) {
            String[] products = devName.split(" ");
            if (products.length > 1) {
                for (int i = 0; i < whiteList.size(); i++) {
                    if (whiteList.get(i).contains(products[0])) {
                        isWhiteListDev = true;
                        break;
                    }
                }
            }
            if (!isWhiteListDev) {
                products = devName.split("-");
                if (products.length > 1) {
                    for (int i = 0; i < whiteList.size(); i++) {
                        if (whiteList.get(i).contains(products[0])) {
                            isWhiteListDev = true;
                            break;
                        }
                    }
                }
            }
        }
        return isWhiteListDev;
    }

    public void disConnectOTG() {
        PtLogUtils.i(TAG, "disConnectOTG");
        if (mUsbManger != null) {
            try {
                // disconnectDevice is found by reflection at run time; if the platform lacks it
                // the exception is only logged.
                Class<? extends UsbManager> clazz = mUsbManger.getClass();
                Method m = clazz.getMethod("disconnectDevice", UsbDevice.class);
                m.invoke(mUsbManger, curUsbDevice);
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                PtLogUtils.e(TAG, "disConnectOTG exception:" + e);
            }
        }
    }

    /**
     * With product "X1", manufacturer "Mk-A" gives "Mk-A-X1" and manufacturer "Mk" gives "Mk X1";
     * a null product takes the space form, giving "Mk null".
     */
    public static String getModelName(String productName, String manufacturerName) {
        StringBuilder modelName = new StringBuilder();
        if (productName != null && manufacturerName.contains("-")) {
            modelName.append(manufacturerName).append("-").append(productName);
        } else {
            modelName.append(manufacturerName).append(" ").append(productName);
        }
        return modelName.toString();
    }

    private void switchToOTG(UsbDevice usbDevice, CallBackDo callBackDo) {
        PtLogUtils.i(TAG, "switchToOTG");
        try {
            curUsbDevice = usbDevice;
            connectSn = usbDevice.getSerialNumber();
            devModelName = usbDevice.getProductName();
            // switchOtgConnectMode compares devModelName exactly with LAN entry names, so this
            // normalised form, such as "BP5128DN series" becoming "BP5128DN Series", is what must
            // match.
            if (!StringUtils.isEmpty(devModelName) && devModelName.contains("series")) {
                devModelName = devModelName.replace("series", "Series");
            }

            PrintBonjour bonjour = new PrintBonjour();
            bonjour.setPrinterSN(connectSn);
            bonjour.setPidptValue(usbDevice.getProductId());
            bonjour.setPrintName(devModelName);
            bonjour.setPrinterStatus(PrinterStatus.PRINTER_ONLINE);
            bonjour.setConnectModel(4);
            closeUsbConnection();
            usbConnection = mUsbManger.openDevice(usbDevice);
            // For USB the IP field carries the open connection's file descriptor as text, which is
            // only valid while usbConnection stays open.
            bonjour.setPrintIp(String.valueOf(usbConnection.getFileDescriptor()));
            bonjour.setPrinterDeviceCapability(PrinterCapabilityQueryUtil.INSTANCE.getCapability(curUsbDevice.getProductName()));
            bonjour.setModelSeries(ModelSeries.fromModelName(curUsbDevice.getProductName()));
            bonjour.setPrintSeriesName(getModelName(devModelName, usbDevice.getManufacturerName()));
            bonjour.setSupportNetPrint(BonjourUtils.isSupportedNetPrint("", bonjour.getPrintName()));
            BonjourUtils.getInstance().setOnLineDevice(bonjour);
            // Stored as JSON under "BonjourData", the key switchOtgConnectMode overwrites after a
            // detach.
            SPUtils.getInstance().put("BonjourData", GsonUtils.toJson(bonjour));
            // The insert runs on its own thread, so it may finish after the events below are
            // delivered.
            new Thread(() -> {
                //写入数据库
                PrinterBindManager.INSTANCE.insertOtgDev(bonjour);
            }).start();
            // The callback runs only if every step above succeeded, since any exception is caught
            // and logged instead.
            EventBus.getDefault().post(bonjour);
            EventBus.getDefault().post(new CommonEnum().new USBPrinter());
            if (callBackDo != null) {
                callBackDo.perform();
            }
        } catch (Exception e) {
            PtLogUtils.e(TAG, "switchToOTG exception: " + e);
        }
    }

    public static void switchOtgConnectMode() {
        PtLogUtils.i(TAG, "switchOtgConnectMode");

        // Runs after a detach when the online device is USB or absent, relying on the static
        // fields left by switchToOTG.
        Map<String, PrintBonjour> map = BonjourUtils.getInstance().getBonjourMap();
        PrintBonjour onlineDevice = BonjourUtils.getInstance().getOnLineDevice();
        if (onlineDevice == null) {
            PtLogUtils.e(TAG, "switchOtgConnectMode onlineDevice is null");
            curUsbDevice = null;
        } else if (curUsbDevice == null) {
            PtLogUtils.e(TAG, "switchOtgConnectMode currentUsbDevice is null");
        } else {
            Collection<PrintBonjour> values = map.values();
            PrintBonjour printBonjour = null;

            // Finds a LAN entry for the same printer: equal serial and equal normalised model
            // name.
            for (PrintBonjour printer : values) {
                String printerName = printer.getPrintName();
                // 序列号相同、并且型号名称相同
                if (TextUtils.equals(printer.getPrinterSN(), connectSn) && TextUtils.equals(printerName, devModelName)) {
                    printBonjour = printer;
                    break;
                }
            }

            // LAN is used only when such an entry exists and the model is not OTG-only; its name,
            // IP type and IP replace the file-descriptor IP and connect model 0 is set.
            if (printBonjour != null && !LLDSpecsUtils.isOnlySupportOTG(devModelName)) {
                PtLogUtils.i(TAG, "switchOtgConnectMode 当前打印机从OTG模式切换为局域网模式");
                onlineDevice.setPrintName(printBonjour.getPrintName());
                onlineDevice.setPrintIpType(printBonjour.getPrintIpType());
                onlineDevice.setPrintIp(printBonjour.getPrintIp());
                onlineDevice.setPrinterDeviceCapability(PrinterCapabilityQueryUtil.INSTANCE.getCapability(curUsbDevice.getProductName()));
                onlineDevice.setModelSeries(ModelSeries.fromModelName(curUsbDevice.getProductName()));
                onlineDevice.setConnectModel(0);
                onlineDevice.setPrinterStatus(PrinterStatus.PRINTER_ONLINE);
                SPUtils.getInstance().put("BonjourData", new Gson().toJson(onlineDevice));
                BonjourUtils.getInstance().setOnLineDevice(onlineDevice);
                EventBus.getDefault().post(onlineDevice);
            } else {
                PtLogUtils.i(TAG, "switchOtgConnectMode 当前打印机仅支持OTG打印 || 当前打印机只存在OTG连接");
                // Otherwise the device keeps model 4 but is marked lost, persisted and announced,
                // without a setOnLineDevice call.
                onlineDevice.setConnectModel(4);
                onlineDevice.setPrinterStatus(PrinterStatus.PRINTER_LOST);
                SPUtils.getInstance().put("BonjourData", new Gson().toJson(onlineDevice));
                EventBus.getDefault().post(onlineDevice);
            }
            curUsbDevice = null;
        }
    }

    public void devManOtgSwitch(CallBackDo callBackDo) {
        // Reconnects the remembered device with a callback; if curUsbDevice is null, switchToOTG
        // logs the exception and the callback is not run.
        switchToOTG(curUsbDevice, callBackDo);
    }
}
