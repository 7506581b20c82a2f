/*
 * Backs a device-management view with three data sources: bound printers from the local database,
 * each enriched with a capability looked up by model name; the remote bound-device list and
 * single-device details, fetched through the inherited mRemotePrintModel; and database writes of
 * nickname and remote-print switch changes. mOnLineDevice is shared across the edit methods, which
 * mirror a change onto it only when pid and sn match it. Database work runs through runOnIoThread,
 * while network results are observed on the Android main thread before reaching mView. Results of
 * obtainDbBindDeviceData reach the view only through mActivity, which only the three-argument
 * constructor sets.
 */
package com.zaltalor.mobileprint.modules.homePage.wifiSearch.presenter

import android.app.Activity

import androidx.lifecycle.LifecycleOwner

import bean.PrintBonjour

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.google.gson.Gson
import com.zaltalor.api.entity.ResultBean
import com.zaltalor.baselib.runOnIoThread
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.BaseFlowableSubscriber
import com.zaltalor.cloud.api.bean.BindDeviceListBean
import com.zaltalor.cloud.api.bean.RemoteDevice
import com.zaltalor.lldHttp.utils.PrinterCapabilityQueryUtil
import com.zaltalor.mobileprint.modules.homePage.wifiSearch.view.IDeviceManageView

import db.PtDatabase

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import lld.BonjourUtils

class DeviceManagePresenter : DeviceCommonPresenter<IDeviceManageView> {

    /**
     * In-memory device that edits are mirrored onto; while it is null, no mirroring happens and
     * updateNickNameToDb stores an empty string under BonjourData.
     */
    private var mOnLineDevice: PrintBonjour?

    var mActivity: Activity? = null

    /**
     * Leaves mActivity null and holds no device; mView is not assigned here.
     */
    constructor(lifecycleOwner: LifecycleOwner) : super(lifecycleOwner) {
        mOnLineDevice = null
    }

    constructor(
        activity: Activity,
        view: IDeviceManageView,
        lifecycleOwner: LifecycleOwner
    ) : this(lifecycleOwner) {
        mActivity = activity
        mView = view
        // Holds the reference BonjourUtils reports at construction time; if that device is
        // replaced later, this presenter keeps the old one until setOnLineDevice is called.
        mOnLineDevice = BonjourUtils.getInstance().onLineDevice
    }

    fun setOnLineDevice(onLineDevice: PrintBonjour?) {
        mOnLineDevice = onLineDevice
    }

    /**
     * 获取数据库已绑定的列表
     */
    fun obtainDbBindDeviceData() {
        PtLogUtils.i(TAG, "obtainBindDeviceData")
        // The DAO read runs off the main thread, and the UI thread is reached via mActivity, so
        // with a null mActivity the view is never refreshed.
        runOnIoThread {
            var bindPrinterBeanList =
                PtDatabase.getInstance().bindPrinterDao().getBindPrinterList()
            bindPrinterBeanList = addCapabilityToList(bindPrinterBeanList)
            mActivity?.runOnUiThread {
                mView?.refreshBindDeviceList(bindPrinterBeanList.toMutableList())
            }
        }
    }

    /**
     * Mutates each item in place and returns the same list. An item whose processed model name has
     * no entry in capabilityMap keeps whatever capability it already had, and an empty list comes
     * back unchanged.
     */
    private fun addCapabilityToList(bindPrinterBeanList: List<PrintBonjour>): List<PrintBonjour> {
        for (printBonjour in bindPrinterBeanList) {
            val key = PrinterCapabilityQueryUtil.processModelName(printBonjour.printName)
            val capability = PrinterCapabilityQueryUtil.capabilityMap[key]
            if (null != capability) {
                printBonjour.setPrinterDeviceCapability(capability)
            }
        }
        return bindPrinterBeanList
    }


    /**
     * 获取远程已绑定列表
     */
    fun getRemoteDeviceData() {
        PtLogUtils.i(TAG, "refreshRemoteDeviceData")
        val remotePrintModel = mRemotePrintModel
        // Work is subscribed on the io scheduler and observed on the main thread, so the view
        // callbacks below run on the UI thread. A success with null data and a failure both hand
        // null to the view, so the view cannot tell them apart.
        remotePrintModel.getBindDeviceList().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<BindDeviceListBean>() {
                override fun onSuccess(t: ResultBean<BindDeviceListBean>) {
                    if (t.data == null) {
                        PtLogUtils.e(
                            TAG,
                            "refreshRemoteDeviceData， response code = 200, but data is null!"
                        )
                        mView.getRemoteDeviceData(null)
                        return
                    }
                    mView.getRemoteDeviceData(t.data)
                }

                override fun onFailed(code: Int, message: String?) {
                    PtLogUtils.e(TAG, "refreshRemoteDeviceData onFailed, message =$message")
                    mView.getRemoteDeviceData(null)
                }
            })
    }

    /**
     * 更新昵称到数据库
     */
    fun updateNickNameToDb(pid: Int, sn: String?, nickName: String) {
        PtLogUtils.i(TAG, "updateNickNameToDb")
        // An empty sn stops the whole update. As in DeviceDetailsPresenter, the held device gets
        // the nickname only when pid and sn match it.
        if (StringUtils.isEmpty(sn)) {
            PtLogUtils.i(TAG, "updateNickNameToDb sn is empty")
            return
        }

        if (isCurrentPrinter(pid, sn)) {
            mOnLineDevice?.nickName = nickName
        }
        // The held device is re-saved on every call with a non-empty sn, even when pid and sn did
        // not match it.
        val bonjourJson = if (mOnLineDevice == null) {
            ""
        } else {
            Gson().toJson(mOnLineDevice)
        }
        SPUtils.getInstance().put("BonjourData", bonjourJson)
        // 更新数据库的昵称
        runOnIoThread {
            val dao = PtDatabase.getInstance().bindPrinterDao()
            // The non-null assertion relies on the isEmpty check above having returned for a null
            // sn.
            dao.updateSingRemoteDeviceNickName(pid, sn!!, nickName)
        }
    }

    /**
     * Writes whatever switchStatus is given, true or false. Unlike the nickname update, this does
     * not re-save BonjourData.
     */
    fun openRemoteSwitchToDb(pid: Int, sn: String?, switchStatus: Boolean) {
        PtLogUtils.i(TAG, "updateRemoteSwitchToDb")
        if (StringUtils.isEmpty(sn)) {
            PtLogUtils.i(TAG, "updateRemoteSwitchToDb sn is empty")
            return
        }
        // The held device's flag is set only when pid and sn are its own.
        if (isCurrentPrinter(pid, sn)) {
            mOnLineDevice?.isRemotePrintOpen = switchStatus
        }

        runOnIoThread {
            val dao = PtDatabase.getInstance().bindPrinterDao()
            dao.updateSingRemoteDeviceSwitch(pid, sn!!, switchStatus)
        }
    }


    fun closeRemoteSwitchToDb(pid: Int, sn: String?) {
        PtLogUtils.i(TAG, "updateRemoteSwitchToDb")
        if (StringUtils.isEmpty(sn)) {
            PtLogUtils.i(TAG, "updateRemoteSwitchToDb sn is empty")
            return
        }
        // Closing resets the remote flag, remote data and nickname in the row below, and in memory
        // when pid and sn are the held device's own.
        if (isCurrentPrinter(pid, sn)) {
            mOnLineDevice?.isRemotePrintOpen = false
            mOnLineDevice?.remoteDeviceData = ""
            mOnLineDevice?.nickName = ""
        }

        runOnIoThread {
            val dao = PtDatabase.getInstance().bindPrinterDao()
            dao.updateSingRemoteDeviceSwitch(pid, sn!!, false, "", "")
        }
    }


    private fun isCurrentPrinter(pid: Int, sn: String?): Boolean {
        // True only when both pid and sn match the held device; with none held, false.
        return pid == mOnLineDevice?.pidptValue && sn == mOnLineDevice?.printerSN
    }

    /**
     * 获取绑定设备详情
     */
    fun getBindDeviceDetail(sn: String?, pid: Int) {
        PtLogUtils.i(TAG, "getBindDeviceDetail")
        if (StringUtils.isEmpty(sn)) {
            PtLogUtils.i(TAG, "getBindDeviceDetail sn is empty")
            return
        }
        val remotePrintModel = mRemotePrintModel
        // Unlike getRemoteDeviceData, a null-data success or a failure here only logs and never
        // calls the view, so the view receives nothing in those cases.
        remotePrintModel.bindDeviceDetail(sn!!, pid).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                BaseFlowableSubscriber<RemoteDevice>(false) {
                override fun onSuccess(t: ResultBean<RemoteDevice>) {
                    if (t.data == null) {
                        PtLogUtils.e(
                            TAG,
                            "getBindDeviceDetail， response code = 200, but data is null!"
                        )
                        return
                    }
                    val view = mView
                    view.getRemotePrintDeviceDetails(t.getData())
                }

                override fun onFailed(code: Int, message: String?) {
                    PtLogUtils.e(TAG, "getBindDeviceDetail onFailed, message =$message")
                }
            })
    }


}
