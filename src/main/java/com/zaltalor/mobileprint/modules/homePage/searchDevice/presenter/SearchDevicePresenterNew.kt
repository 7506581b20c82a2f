/*
 * Finds nearby printers over Bluetooth Low Energy and feeds them to the search screen. startScan
 * starts a low-latency scan filtered to one service UUID. On Android 12 and later it waits for the
 * scan permission to be granted first. scanCallback drops repeat results by device address,
 * collects new ones in list1 and hands the whole list to the view. stopScan must reuse the same
 * callback instance, and clearData empties the list so the next scan reports every device again.
 */
package com.zaltalor.mobileprint.modules.homePage.searchDevice.presenter

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.Build
import android.os.ParcelUuid
import android.util.Log

import com.example.model_common.AppToast
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.BasePresenter
import com.zaltalor.mobileprint.base.StartJumpActivity
import com.zaltalor.mobileprint.modules.homePage.searchDevice.SearchDeviceActivity
import com.zaltalor.mobileprint.modules.homePage.searchDevice.model.SearchDeviceModel
import com.zaltalor.mobileprint.modules.homePage.searchDevice.view.ISearchDeviceView

import permission.PermissionInfoHelper
import permission.PermissionList
import permission.PermissionUtilsV2

import sharepresenter.ShareCommon

import utils.ResString

class SearchDevicePresenterNew(
    val mView1: ISearchDeviceView,
    var activity: SearchDeviceActivity,
) : BasePresenter<ISearchDeviceView>(), ISearchDevicePresenter {

    val REQUEST_ENABLE_BT = 1002
    var model: SearchDeviceModel? = SearchDeviceModel(activity)

    @Volatile
    var isFind = false

    @Volatile
    var isConnect = false
    var bluetoothAdapter: BluetoothAdapter? = null

    var bluetoothGatt: BluetoothGatt? = null
    var list1 = arrayListOf<ScanResult>()


    /**
     * Puts the short UUID into the Bluetooth base UUID, and %S upper-cases it. For example, "ffe0"
     * becomes 0000FFE0-0000-1000-8000-00805F9B34FB. It expects four hex digits.
     */
    fun getServiceUuid(rate: String): ParcelUuid {
        return ParcelUuid.fromString(
            String.format(
                "0000%S-0000-1000-8000-00805F9B34FB",
                rate
            )
        )
    }


    /**
     * Android matches the scan to stop by callback, so this must be the object passed to
     * startScan. If no adapter was fetched, nothing happens.
     */
    fun stopScan() {
        bluetoothAdapter?.bluetoothLeScanner?.stopScan(scanCallback)
    }

    fun startScan(){
        // The adapter is fetched again on every call. The scanner is null while Bluetooth is off,
        // so the user gets a toast and no scan starts.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (bluetoothAdapter == null || bluetoothAdapter?.bluetoothLeScanner == null) {
            AppToast.showToast(ResString.getString(R.string.PT_BlueToothPermission_Close))
            return
        }

        // From API 31 a runtime scan permission is required. The scan starts only in onSuccess,
        // after this call returns, and a refusal only logs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            PermissionUtilsV2.applicationPermissions(activity, PermissionInfoHelper.PermissionType.BluetoothScan,
                object : PermissionUtilsV2.PermissionListener{
                    override fun onSuccess(context: Context?) {
                        bluetoothAdapter?.bluetoothLeScanner?.startScan(arrayListOf(
                            ScanFilter.Builder().setServiceUuid(getServiceUuid(ShareCommon.ServiceUuid)).build()
                        ), ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(), scanCallback)
                        Log.w("ceshi", "启动蓝牙搜索")
                    }

                    override fun onFailed(context: Context?, isAlwaysDenied: Boolean) {
                        Log.w("ceshi", "缺少权限")
                    }

                }, null, PermissionList.Group.BLUETOOTH_SCAN)
        }else{
            // Below API 31 there is no runtime scan check here, so scanning starts at once.
            bluetoothAdapter?.bluetoothLeScanner?.startScan(arrayListOf(
                ScanFilter.Builder().setServiceUuid(getServiceUuid(ShareCommon.ServiceUuid)).build()
            ), ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(), scanCallback)
            Log.w("ceshi", "启动蓝牙搜索")
        }
    }


    private val scanCallback: ScanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult?) {
            super.onScanResult(callbackType, result)
            Log.d("ceshi", "搜索到设备了$result")
            // One device can be reported many times, so its address is looked up in list1 first. A
            // null result would throw here.
            var isAdd = false
            for (i in list1) {
                if (result?.device?.address!!.equals(i.device.address)) {
                    isAdd = true
                }
            }
            if (!isAdd) {
                list1.add(result!!)
                if(mView1!=null){
                    // The view gets the same list instance, not a copy, each time a new device is
                    // added.
                    mView1!!.dataList(list1)
                }
            }
        }
    }

    /**
     * A scanned QR code (already kept in ShareCommon.scanResult) opens the Wi-Fi setup of the
     * printer's hotspot.
     */
    fun getResult(content: String) {
        StartJumpActivity.DistributionActivity(activity, 1)
    }

    fun clearData() {
        // Clearing lets devices seen before show up again on the next scan.
        this.list1.clear()
    }
}
