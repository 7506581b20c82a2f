/*
 * Polls the server every 15 seconds, while the user is logged in, for notices that remote users
 * have unbound shared printers. For each reported device it turns the remote-print switch off in
 * the local database, and also clears the in-memory remote state when pid and sn match the printer
 * currently online. It then asks the server to delete the notice. The object's fields hold a
 * single Timer and its task: startScheduledTasks creates them, and stopScheduledTasks cancels and
 * clears them so that a later start builds fresh ones.
 */
package com.zaltalor.mobileprint.modules.homePage.wifiSearch.model

import com.blankj.utilcode.util.CollectionUtils
import com.example.model_common.GlobalSource
import com.zaltalor.api.entity.ResultBean
import com.zaltalor.baselib.runOnIoThread
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.BaseFlowableSubscriber
import com.zaltalor.cloud.api.bean.DeviceDTOSet
import com.zaltalor.cloud.api.bean.NikeNameSetBean
import db.PtDatabase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Timer
import java.util.TimerTask
import lld.BonjourUtils
import model.RemotePrintModel

/**
 * 远程用户解绑后，通知原主
 */
object UnbindNotificationManager {
    internal val TAG = UnbindNotificationManager::class.java.simpleName
    private val mRemotePrintModel = RemotePrintModel()
    private var mTimer: Timer? = null
    private var mTimeOutTimerTask: TimeOutTimerTask? = null
    /**
     * Polling period in milliseconds: 15 * 1000 = 15000, so one poll every 15 seconds.
     */
    private const val PERIOD_15 = 15 * 1000L

    /**
     * Runs on the Timer's own thread. While logged out it skips the request but stays scheduled,
     * so polling resumes by itself after login.
     */
    class TimeOutTimerTask : TimerTask() {
        override fun run() {
            PtLogUtils.d(TAG, "UnbindNotification task")
            if (GlobalSource.isLogin()) {
                getShareUnbindNotification()
            }
        }
    }

    fun startScheduledTasks() {
        PtLogUtils.i(TAG, "startScheduledTasks")
        // The null check stops repeated starts from creating a second timer, and the delay of 0
        // runs the first poll at once.
        if (mTimer == null) {
            mTimer = Timer()
            mTimeOutTimerTask = TimeOutTimerTask()
            mTimer?.schedule(mTimeOutTimerTask, 0, PERIOD_15)
        }
    }

    /**
     * A cancelled Timer cannot be scheduled again, so both fields are nulled for the next start;
     * with nothing started, the null-checked calls do nothing.
     */
    fun stopScheduledTasks() {
        mTimeOutTimerTask?.cancel()
        mTimer?.cancel()
        mTimer?.purge()
        mTimer = null
        mTimeOutTimerTask = null
    }

    private fun getShareUnbindNotification() {
        PtLogUtils.i(TAG, "deleteShareNotification")
        mRemotePrintModel.getShareNotification()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<NikeNameSetBean>(false) {
                override fun onSuccess(t: ResultBean<NikeNameSetBean>) {
                    // With no data, nothing is changed and the server notice is not deleted.
                    if (t.data == null) {
                        PtLogUtils.e(
                                TAG,
                                "getShareUnbindNotification, response code = 200, but data is null!"
                        )
                        return
                    }

                    val deviceDTOSet = t.data.deviceDTOSet
                    // The notice is deleted only after the switches are closed; an empty set
                    // leaves it on the server.
                    if (CollectionUtils.isNotEmpty(deviceDTOSet)) {
                        closeUnbindDeviceSwitch(deviceDTOSet.toMutableList())
                        // This runs right after the database writes are posted, not after they
                        // finish.
                        deleteShareNotification()
                    } else {
                        PtLogUtils.i(TAG, "getShareUnbindNotification, deviceDTOSet is empty")
                    }
                }

                override fun onFailed(code: Int, message: String?) {
                    super.onFailed(code, message)
                    PtLogUtils.e(TAG, "getShareUnbindNotification, onFailed message:$message")
                }
            })
    }

    /**
     * Called on the main thread from onSuccess. If no device is online, curOnlinePid is null, so
     * only the database rows change.
     */
    internal fun closeUnbindDeviceSwitch(deviceDTOSet: MutableList<DeviceDTOSet>) {
        PtLogUtils.i(TAG, "closeUnbindDeviceSwitch")
        val onLineDevice = BonjourUtils.getInstance().onLineDevice
        val curOnlinePid = onLineDevice?.pidptValue
        val curOnlineSn = onLineDevice?.printerSN
        // 比较 pid和sn,如果不是当前连接的设备, 只关闭远程开关
        for (bindPrinter in deviceDTOSet) {
            val pid = bindPrinter.pid
            // Example: online pid 5, sn "A"; entries (5,"A") and (5,"B") clear the in-memory
            // fields only for the first, but both get database updates.
            if (curOnlinePid != null && pid == curOnlinePid && bindPrinter.sn == curOnlineSn) {
                // 修改当前连接的设备的远程打印开关
                onLineDevice.isRemotePrintOpen = false
                onLineDevice.remoteDeviceData = ""
                onLineDevice.nickName = ""
            }

            // One IO task per entry; false, "" and "" match the reset of the in-memory fields
            // above.
            runOnIoThread {
                PtDatabase.getInstance().bindPrinterDao().updateSingRemoteDeviceSwitch(
                    bindPrinter.pid,
                    bindPrinter.sn,
                    false,
                    "",
                    ""
                )
            }
        }
    }

    /**
     * The result is only logged. If the delete fails, the next poll gets the same devices again
     * and closes their switches once more.
     */
    internal fun deleteShareNotification() {
        PtLogUtils.i(TAG, "deleteShareNotification")
        mRemotePrintModel.deleteShareNotification()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<String>(false) {
                override fun onSuccess(t: ResultBean<String>) {
                    PtLogUtils.i(TAG, "deleteShareNotification, onSuccess")
                }

                override fun onFailed(code: Int, message: String?) {
                    super.onFailed(code, message)
                    PtLogUtils.i(TAG, "deleteShareNotification, onFailed message:$message")
                }
            })
    }
}
