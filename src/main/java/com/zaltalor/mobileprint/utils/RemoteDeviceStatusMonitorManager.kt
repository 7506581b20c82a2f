/*
 * Polls the cloud for the remote-print status of the printer that BonjourUtils reports as online.
 * It writes any changes back to that PrintBonjour, the bind-printer table and the BonjourData
 * preference. One shared instance is attached to a Lifecycle: ON_RESUME starts or wakes a
 * background thread, and ON_PAUSE sets a stop flag that parks it. Each pass calls
 * getRemoteDeviceDetail, which compares the server answer with the JSON snapshot stored on the
 * device; on a difference or a failure it calls save or clearRemoteDevice and posts
 * event_remote_device_status_changed on the main thread. Device writes go through
 * mOnLineDeviceLock, while mLock and its condition only pace the thread.
 */
package com.zaltalor.mobileprint.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import bean.PrintBonjour

import com.blankj.utilcode.util.SPUtils
import com.example.model_common.GlobalSource
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zaltalor.api.subscribe.SimpleSubscriber
import com.zaltalor.baselib.getGson
import com.zaltalor.baselib.toJson
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.api.bean.RemoteDevice
import com.zaltalor.entity.eventbus.BusEvent

import db.PtDatabase

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

import lld.BonjourUtils

import model.RemotePrintModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 远程打印机监听
 */
open class RemoteDeviceStatusMonitorManager : LifecycleEventObserver {
    private val TAG = javaClass.simpleName

    private val mRemotePrintModel = RemotePrintModel()
    /**
     * save and clearRemoteDevice only update a row already found by pid and serial number; neither
     * inserts one.
     */
    private val mBindPrinterDao = PtDatabase.getInstance().bindPrinterDao()

    /**
     * The refresh thread waits on this lock's condition between passes, and start signals the
     * condition to wake it early.
     */
    private val mLock: Lock
    private val mLockCondition: Condition
    /**
     * Makes the identity check and the later writes in save and clearRemoteDevice happen as one
     * step.
     */
    private val mOnLineDeviceLock: ReentrantLock = ReentrantLock()
    /**
     * Set by stop and cleared by start; the thread reads it before each request and again when it
     * chooses between an untimed and a timed wait.
     */
    private var mStop = false
    /**
     * Created on the first start and then reused; run never exits, so later start calls only
     * signal it.
     */
    private var mRefreshThread: RemoteDeviceRefreshThread? = null


    init {
        mLock = ReentrantLock()
        mLockCondition = mLock.newCondition()
    }

    companion object {
        /**
         * Seconds the thread waits between passes while running; a signal from start ends the wait
         * early.
         */
        private const val REFRESH_INTERVAL_TIME: Long = 5 //5秒刷新一次


        @Volatile
        private var instance: RemoteDeviceStatusMonitorManager? = null

        /**
         * Double-checked locking: the volatile field lets callers skip the lock once the instance
         * exists, and the second null check keeps two racing callers from creating two instances.
         */
        fun getInstance(): RemoteDeviceStatusMonitorManager {
            if (instance == null) {
                synchronized(RemoteDeviceStatusMonitorManager::class.java) {
                    if (instance == null) {
                        instance = RemoteDeviceStatusMonitorManager()
                    }
                }
            }

            return instance!!
        }
    }

    open fun openRemoteDeviceStatusMonitor(lifecycle: Lifecycle) {
        // Adds the singleton from getInstance as the observer, whichever instance this is called
        // on.
        lifecycle.addObserver(getInstance())
    }

    fun closeRemoteDeviceStatusMonitor(lifecycle: Lifecycle) {
        // Sets the stop flag before detaching; the EventBus registration made on ON_RESUME is
        // undone only in the ON_PAUSE branch.
        stop()
        lifecycle.removeObserver(getInstance())
    }


    private fun start() {
        // The flag is cleared first, so a thread woken by the signal below takes the timed-wait
        // branch and keeps polling.
        mStop = false
        if (null == mRefreshThread) {
            mRefreshThread = RemoteDeviceRefreshThread()
            mRefreshThread!!.start()
        } else {
            try {
                mLock.lock()
                // The thread already exists, so wake it from either wait and let it poll at once;
                // the signal must be sent while mLock is held.
                mLockCondition.signalAll()
            } finally {
                mLock.unlock()
            }
        }
    }

    /**
     * 监听通信
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEventMainThread(entity: PrintBonjour) {

    }

    private fun stop() {
        // Only sets the flag; a pass already under way still finishes, and the thread then parks
        // in an untimed wait.
        mStop = true
    }

    /**
     * 请求后台刷新打印机状态
     */
    fun getRemoteDeviceDetail() {
        // With no discovered device there is nothing to poll and no event is posted.
        if (!BonjourUtils.getInstance().isHasDevice()) {
            return
        }
        val onLineDevice: PrintBonjour = BonjourUtils.getInstance().getOnLineDevice()
        // Printers without remote-print support are skipped before any network call.
        if (!onLineDevice.isSupportRemotePrint) {
            PtLogUtils.w(
                TAG,
                "getRemoteDeviceDetail isSupportRemotePrint:" + onLineDevice.isSupportRemotePrint + ", isRemotePrintOpen:" + onLineDevice.isRemotePrintOpen
            )
            return
        }

        var device: RemoteDevice? = null
        if (null != onLineDevice.remoteDeviceData) {
            // The stored JSON is the previous snapshot; with no stored data it stays null, which
            // forces a save on success.
            val type = object : TypeToken<RemoteDevice?>() {
            }.type
            device = getGson().fromJson<RemoteDevice>(onLineDevice.remoteDeviceData, type)
        }
        val oldRemoteDevice = device
        mRemotePrintModel.bindDeviceDetail(
            onLineDevice.printerSN,
            onLineDevice.getPidptValue()
        )
            .map { remoteDeviceResultBean ->
                PtLogUtils.w(TAG, "getRemoteDeviceDetail:" + toJson(remoteDeviceResultBean))
                // Becomes the result of map: true means the device was written and listeners must
                // be told.
                var saveDatabase = false

                if (remoteDeviceResultBean.isSuccess) {
                    val newRemoteDevice = remoteDeviceResultBean.data
                    // The checks run in order, and each later check is skipped once one has fired.
                    // Example: old online false and new online true gives a save without comparing
                    // prompts or nickname.
                    if (oldRemoteDevice == null || (newRemoteDevice.online != oldRemoteDevice.online)
                    ) {
                        //前后的打印机在线状态不一致
                        PtLogUtils.w(
                            TAG,
                            "前后的打印机在线状态不一致，" + oldRemoteDevice?.online + " -> " + newRemoteDevice?.online
                        )
                        saveDatabase = true
                    }

                    // Prompts are compared as JSON text, and both being null counts as equal.
                    if (!saveDatabase && (newRemoteDevice?.prompts
                            ?.let { toJson(it) } != oldRemoteDevice?.prompts
                            ?.let { toJson(it) })

                    ) {
                        //前后的打印机错误不一致
                        PtLogUtils.w(
                            TAG,
                            "前后的打印机错误不一致，" + oldRemoteDevice?.prompts
                                ?.let { toJson(it) } + " -> " + newRemoteDevice?.prompts
                                ?.let { toJson(it) })
                        saveDatabase = true
                    }

                    // A local switch that is off forces a save, and save with a device turns
                    // isRemotePrintOpen back on.
                    if (!saveDatabase && !onLineDevice.isRemotePrintOpen) {
                        //前后的打印机开关不一致
                        PtLogUtils.w(TAG, "前后的打印机开关不一致")
                        saveDatabase = true
                    }

                    if (!saveDatabase && onLineDevice.nickName != newRemoteDevice.nickName) {
                        //前后的打印机昵称不一致
                        PtLogUtils.w(TAG, "前后的打印机昵称不一致")
                        saveDatabase = true
                    }

                    if (saveDatabase) {
                        save(onLineDevice, newRemoteDevice)
                    }

                } else {
                    // Codes 1204 and 1205 clear the remote data; any other failure code keeps the
                    // old snapshot but marks it offline.
                    if (1204 == remoteDeviceResultBean.code || 1205 == remoteDeviceResultBean.code) {
                        clearRemoteDevice(onLineDevice)
                    } else {
                        oldRemoteDevice?.online = false
                        // When oldRemoteDevice is null this reaches save's null branch, which
                        // drops remoteDeviceData and turns remote print off.
                        save(onLineDevice, oldRemoteDevice)
                    }
                    // Every failure response reports a change, so listeners always refresh after
                    // one.
                    saveDatabase = true
                }

                saveDatabase
            }
            .doOnError {
                // An error from the request or from map gets the same offline treatment before the
                // subscriber's onError posts the event.
                oldRemoteDevice?.online = false
                save(onLineDevice, oldRemoteDevice)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SimpleSubscriber<Boolean>() {
                override fun onNext(saveDatabase: Boolean) {
                    if (saveDatabase) {
                        // The event carries a null payload, so receivers must read the device
                        // state again themselves.
                        EventBus.getDefault().post(BusEvent("event_remote_device_status_changed", null))
                    }
                }

                // Errors still post the event so listeners can show the disconnected state.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    PtLogUtils.w(TAG, "getRemoteDeviceDetail error:" + e.message)
                    //更新未连接状态
                    EventBus.getDefault().post(BusEvent("event_remote_device_status_changed", null))
                }
            })
    }

    private fun save(onlineDevice: PrintBonjour, remoteDevice: RemoteDevice?) {
        // Logged-out users get no writes here; clearRemoteDevice has no such check.
        if (!GlobalSource.isLogin()) {
            PtLogUtils.i(TAG, "save is not login")
            return
        }
        mOnLineDeviceLock.lock()
        try {
            // Discovery may have switched printers while the request was in flight, and writing
            // then would overwrite the wrong record; != compares with equals.
            if (BonjourUtils.getInstance().getOnLineDevice() != onlineDevice) {
                PtLogUtils.e(TAG, "save: currentDevice is not onlineDevice")
                return
            }
            if (null != remoteDevice) {
                onlineDevice.remoteDeviceData = toJson(remoteDevice)
                // A stored snapshot marks the printer as supporting remote print with its switch
                // on.
                onlineDevice.isSupportRemotePrint = true
                onlineDevice.isRemotePrintOpen = true
                onlineDevice.nickName = remoteDevice.nickName
            } else {
                onlineDevice.remoteDeviceData = null
                // With a null snapshot, isSupportRemotePrint and nickName are kept, the data is
                // dropped and the switch is turned off.
                onlineDevice.isRemotePrintOpen = false
            }

            val bindPrinter =
                mBindPrinterDao.getBindPrinterByPidAndSN(
                    onlineDevice.getPidptValue(),
                    onlineDevice.printerSN
                )
            if (null != bindPrinter) {
                // The row id is copied onto the device so that update targets the existing row;
                // with no row, nothing goes to the database.
                onlineDevice.id = bindPrinter.id
                mBindPrinterDao.update(onlineDevice)
            }

            PtLogUtils.w(TAG, "update db, " +toJson(onlineDevice))
            //更新SPUtils
            if (!StringUtils.isEmpty(SPUtils.getInstance().getString("BonjourData"))) {
                SPUtils.getInstance().put("BonjourData", Gson().toJson(onlineDevice))
            }
        } finally {
            mOnLineDeviceLock.unlock()
        }
    }

    /**
     * 清除远程打印机状态信息
     */
    private fun clearRemoteDevice(onlineDevice: PrintBonjour) {
        PtLogUtils.w(TAG, "clearRemoteDevice")

        mOnLineDeviceLock.lock()
        try {
            if (BonjourUtils.getInstance().getOnLineDevice() != onlineDevice) {
                PtLogUtils.e(TAG, "save: currentDevice is not onlineDevice")
                return
            }
            // Unlike save with null, this also sets the nickname to an empty string, and it keeps
            // isSupportRemotePrint.
            onlineDevice.isRemotePrintOpen = false
            onlineDevice.remoteDeviceData = ""
            onlineDevice.nickName = ""

            val bindPrinter =
                mBindPrinterDao.getBindPrinterByPidAndSN(
                    onlineDevice.getPidptValue(),
                    onlineDevice.printerSN
                )
            if (null != bindPrinter) {
                onlineDevice.id = bindPrinter.id
                mBindPrinterDao.update(onlineDevice)
            }
            if (!StringUtils.isEmpty(SPUtils.getInstance().getString("BonjourData"))) {
                SPUtils.getInstance().put("BonjourData", Gson().toJson(onlineDevice))
            }
        } finally {
            mOnLineDeviceLock.unlock()
        }
    }

    /**
     * 远程状态变化后台刷新线程
     */
    private inner class RemoteDeviceRefreshThread : Thread() {
        init {
            name = "Thread-remoteDeviceRefresh"
        }

        override fun run() {
            super.run()
            // Once started, the thread alternates between polling and waiting and never leaves
            // this loop.
            while (true) {
                if (!mStop) {
                    getRemoteDeviceDetail()
                }
                mLock.lock()
                // While stopped, it waits without a timeout until start signals.
                if (mStop) {
                    try {
                        // 开关已经停止，顾等待
                        mLockCondition.await()
                    } catch (e: InterruptedException) {
                        // An interrupt is only logged; finally releases the lock and the loop goes
                        // on.
                        e.printStackTrace()
                    } finally {
                        mLock.unlock()
                    }
                } else {
                    try {
                        // Example: a pass that returns at t=0 polls again at about t=5 s, or
                        // sooner if start signals.
                        mLockCondition.await(
                            REFRESH_INTERVAL_TIME,
                            TimeUnit.SECONDS
                        ) // 指定时间搜索一次，
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    } finally {
                        mLock.unlock()
                    }
                }
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        PtLogUtils.w(TAG, "onStateChanged, event:" + event.name)
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // The isRegistered check keeps a repeated ON_RESUME from registering the same
                // subscriber twice, which EventBus rejects.
                if (!EventBus.getDefault().isRegistered(this))
                    EventBus.getDefault().register(this)
                // Polling starts only for a logged-in user; otherwise an existing thread stays
                // parked.
                if (GlobalSource.isLogin()) {
                    start()
                } else {
                    PtLogUtils.w(TAG, "开启远程打印机监听失败，因为用户未登录")
                }
            }
            Lifecycle.Event.ON_PAUSE -> {
                if (EventBus.getDefault().isRegistered(this))
                    EventBus.getDefault().unregister(this)
                // Pausing parks the thread but keeps it alive for the next resume.
                stop()
            }

            Lifecycle.Event.ON_DESTROY -> {
                // Detaches from a lifecycle that is finishing; stop is not called here because
                // ON_PAUSE normally comes first.
                source.lifecycle.removeObserver(getInstance())
            }

            else -> {
            }
        }
    }

}
