/*
 * Backs a device details screen. It reads and updates one bound printer's record in the local
 * database, fetches that printer's remote details and box settings over the network, and keeps an
 * in-memory copy of the online printer in step. Network calls run on an IO thread and report to
 * the view on the main thread, while most database writes go through runOnIoThread.
 * setOnLineDevice must be called before the switch and nickname methods can update the in-memory
 * copy or post events, because isCurrentPrinter compares against that device.
 */
package com.zaltalor.mobileprint.modules.homePage.wifiSearch.presenter

import androidx.lifecycle.LifecycleOwner

import bean.PrintBonjour

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.google.gson.Gson
import com.zaltalor.api.entity.ResultBean
import com.zaltalor.baselib.runOnIoThread
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.BaseFlowableSubscriber
import com.zaltalor.cloud.api.bean.BoxBean
import com.zaltalor.cloud.api.bean.RemoteDevice
import com.zaltalor.entity.eventbus.BusEvent
import com.zaltalor.mobileprint.modules.homePage.wifiSearch.view.IDeviceDetailsView
import com.zaltalor.mobileprint.modules.myHome.studybox.model.StudyBoxModel

import db.PtDatabase

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

class DeviceDetailsPresenter(lifecycleOwner: LifecycleOwner): DeviceCommonPresenter<IDeviceDetailsView>(lifecycleOwner) {

    /**
     * Online printer set by setOnLineDevice. Until it is set it is null, and isCurrentPrinter then
     * returns false for every pid and sn.
     */
    private var mOnlineDevice: PrintBonjour? = null

    fun setOnLineDevice(onLineDevice: PrintBonjour) {
        mOnlineDevice = onLineDevice
    }

    /**
     * 获取当前打印机
     */
    fun getCurrentPrinter(sn: String, pid:Int): Single<PrintBonjour> =
         Single.create<PrintBonjour> {emitter ->
            val dao = PtDatabase.getInstance().bindPrinterDao()
            // The query needs both pid and sn to match. It runs on a new thread, and the result is
            // emitted on the main thread.
            val bindData = dao.getBindPrinterByPidAndSN(pid, sn)
            if (bindData != null) {
                emitter.onSuccess(bindData)
            }
        }.subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())


    /**
     * 获取绑定设备详情
     */
    fun getBindDeviceDetail(sn: String?, pid: Int) {
        PtLogUtils.i(TAG, "getBindDeviceDetail")
        val remotePrintModel = mRemotePrintModel
        // A null sn is sent as an empty string. The view gets the device on success and null on
        // failure.
        remotePrintModel.bindDeviceDetail(sn?: "", pid).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                BaseFlowableSubscriber<RemoteDevice>(false) {
                override fun onSuccess(t: ResultBean<RemoteDevice>) {
                    PtLogUtils.i(TAG, "getBindDeviceDetail onSuccess")
                    val view = mView
                    view.getRemotePrintDeviceDetails(t.getData(), false)
                }

                override fun onFailed(code: Int, message: String?) {
                    PtLogUtils.e(TAG, "getBindDeviceDetail onFailed, message =$message code:$code")
                    // Codes 1204 and 1205 pass true as the second argument, and every other
                    // failure code passes false, so the view can tell these two codes apart from
                    // other errors.
                    if (1204 == code || 1205 == code) {
                        mView.getRemotePrintDeviceDetails(null, true)
                    } else {
                        mView.getRemotePrintDeviceDetails(null, false)
                    }
                }
            })
    }

    /**
     * 获取语音设置支持状态
     */
    fun requestVoiceSettingSupportStatus(bindPrinter: PrintBonjour, doOnSuccess: (BoxBean) -> Unit) {
        val studyBoxModel = StudyBoxModel()
        // The box is looked up by the printer's pidptValue. Only success calls doOnSuccess,
        // passing the data as returned. Failure is handed to the base subscriber.
        studyBoxModel.getBox(bindPrinter.pidptValue).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                BaseFlowableSubscriber<BoxBean>(false) {
                override fun onSuccess(t: ResultBean<BoxBean>) {
                    doOnSuccess.invoke(t.data)
                }

                override fun onFailed(code: Int, message: String?) {
                    super.onFailed(code, message)
                }
            })

    }

    fun openRemoteSwitchToDb(pid: Int, sn: String?, switchStatus: Boolean) {
        PtLogUtils.i(TAG, "updateRemoteSwitchToDb")
        // The in-memory flag and the switch-changed event happen only when pid and sn match the
        // held online device. The database update runs in every case, and a null sn is written as
        // an empty string.
        if (isCurrentPrinter(pid, sn)) {
            mOnlineDevice?.isRemotePrintOpen = switchStatus
            EventBus.getDefault().post(BusEvent("event_device_switch_changed", null))
        }
        runOnIoThread {
            val dao = PtDatabase.getInstance().bindPrinterDao()
            dao.updateSingRemoteDeviceSwitch(pid, sn?: "", switchStatus)
        }
    }

    fun closeRemoteSwitchToDb(pid: Int, sn: String?) {
        PtLogUtils.i(TAG, "closeRemoteSwitchToDb")
        // Closing posts no switch-changed event, unlike opening. It clears the remote flag, remote
        // data and nickname both in memory and in the database row.
        if (isCurrentPrinter(pid, sn)) {
            mOnlineDevice?.isRemotePrintOpen = false
            mOnlineDevice?.remoteDeviceData = ""
            mOnlineDevice?.nickName = ""
        }
        runOnIoThread {
            val dao = PtDatabase.getInstance().bindPrinterDao()
            dao.updateSingRemoteDeviceSwitch(pid, sn?: "", false, "", "")
        }
    }

    fun isCurrentPrinter(pid: Int, sn: String?): Boolean {
        // Example: with no online device set, pid == null is false, so the result is false. sn is
        // compared with ==, so two null serial numbers count as a match.
        return pid == mOnlineDevice?.pidptValue && sn == mOnlineDevice?.printerSN
    }

    /**
     * 将设备从数据库中移除
     */
    fun removeCurrentPrinterFromDb(pid: Int, sn: String?, serviceName: String?) {
        PtLogUtils.i(TAG, "removeCurrentPrinterFromDb sn: $sn pid: $pid serviceName: $serviceName")
        // Without a serial number, the printer is removed by service name instead. If both are
        // empty, nothing is deleted. Both deletions run synchronously on the calling thread.
        if (StringUtils.isEmpty(sn)) {
            if (!StringUtils.isEmpty(serviceName)) {
                val dao = PtDatabase.getInstance().bindPrinterDao()
                dao.removeSpecialPrinter(serviceName!!)
            } else {
                PtLogUtils.i(TAG, "removeCurrentPrinterFromDb serviceName and sn is null")
            }
            return
        }

        val dao = PtDatabase.getInstance().bindPrinterDao()
        dao.removeBindPrinter(pid, sn!!)
    }

    fun updateNickNameToDb(pid: Int, sn: String?, nickName: String) {
        PtLogUtils.i(TAG, "updateNickNameToDb")
        if (isCurrentPrinter(pid, sn)) {
            mOnlineDevice?.nickName = nickName
            // The renamed device is saved as JSON under the BonjourData preference key before the
            // database nickname is updated off the main thread.
            SPUtils.getInstance().put("BonjourData", Gson().toJson(mOnlineDevice  ?: ""))
        }

        runOnIoThread {
            val dao = PtDatabase.getInstance().bindPrinterDao()
            dao.updateSingRemoteDeviceNickName(pid, sn?: "", nickName)
        }
    }


}
