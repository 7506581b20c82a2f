/*
 * Runs a periodic log-upload batch as a process-wide singleton that callers start and stop
 * explicitly. start registers on EventBus, creates the LogBatchClient, a HandlerThread and a
 * Handler on its looper, and schedules the first run after 5 seconds. Each run checks DNS
 * reachability of a fixed host, calls LogBatchClient.main() only when the host is reachable, and
 * reschedules itself after 10 minutes. postLogBatchProcessEvent keeps one pending run message and
 * lets a shorter delay replace a longer one. stop unregisters, empties the queue, ends the thread
 * and drops the handler, so a later start can build everything again.
 */
package com.zaltalor.mobileprint.service

import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.entity.eventbus.BusEvent
import com.zaltalor.mobileprint.utils.NetworkConnectivityUtils
import lanviRex.getTAG
import logUpload.batch.LogBatchClient
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The private constructor means the only instance is SingletonHolder.holder, exposed as instance.
 */
class LogUploadService2 private constructor() {
    private var handlerThread: HandlerThread? = null
    private var handler: Handler? = null

    private var nextTaskDelayTime : Long = 0

    internal var logBatchClient: LogBatchClient? = null

    companion object {
        /**
         * Set when the companion object is first initialized, which loads the nested holder object
         * and creates the single instance.
         */
        val instance : LogUploadService2 = SingletonHolder.holder

        // 处理 【日志上传批处理流程】 事件
        const val MSG_START_LOG_BATCH_PROCESS = 1
    }

    fun start() {
        // The registration check makes repeated start calls no-ops until stop unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)

            logBatchClient = LogBatchClient()

            initHandler()

            postLogBatchProcessEvent(5 * 1000)
        }
    }

    private fun initHandler() {
        if (handlerThread == null) {
            // An existing thread is reused; a new one is created and started only when the field
            // is null, as after a completed stop.
            handlerThread = HandlerThread(getTAG(this)).apply { start() }
        }

        handlerThread?.let {
            handler = Handler(it.looper,
                Handler.Callback { msg ->
                    val what = msg.what
                    if (what == MSG_START_LOG_BATCH_PROCESS) {
                        // Removing queued copies first lets the 10-minute reschedule post a fresh
                        // message instead of returning early because of the delay comparison.
                        handler?.removeMessages(MSG_START_LOG_BATCH_PROCESS)

                        PtLogUtils.i(
                            getTAG(this),
                            "pid = ${Process.myPid()}-threadId = ${Thread.currentThread().id} | MSG_START_LOG_BATCH_PROCESS: 【开始】执行 日志上传批处理流程 Runnable Task"
                        )

                        //判断是否可以连通云服务器
                        NetworkConnectivityUtils.isNetWorkAvailableOfDNS(
                            it.looper,
                            "api-cloudprint.example",
                            object : Comparable<Boolean> {
                                // Inside compareTo, `this` is the anonymous Comparable, while in
                                // the Callback lambda it is the LogUploadService2, so getTAG
                                // receives different objects in the two places.
                                override fun compareTo(canConnect: Boolean): Int {
                                    if (canConnect) {
                                        PtLogUtils.i(
                                            getTAG(this),
                                            "MSG_START_LOG_BATCH_PROCESS: 当前设备【连通】 Acme云服务器，开始【执行】日志上传批处理流程"
                                        )

                                        // The client is null after stop, and in that case main()
                                        // is skipped.
                                        logBatchClient?.main()
                                    } else {
                                        PtLogUtils.i(
                                            getTAG(this),
                                            "MSG_START_LOG_BATCH_PROCESS: 当前设备【无法连通】 Acme云服务器，【不执行】日志上传批处理流程"
                                        )
                                    }

                                    //发布下一次 【日志上传批处理流程】 事件，延时 10分钟
                                    postLogBatchProcessEvent(10 * 60 * 1000)
                                    // Both branches reach the 10-minute reschedule above, so an
                                    // unreachable host skips only this run.
                                    return 0
                                }
                            })
                    }
                    // Returning false leaves the message unconsumed, so Handler.handleMessage is
                    // also invoked.
                    false
                }
            )
        }
    }

    fun stop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

        this.logBatchClient = null
        this.handler?.removeMessages(MSG_START_LOG_BATCH_PROCESS)
        // removeCallbacksAndMessages(null) empties every message and Runnable from the queue, so
        // no further run is dispatched before the looper stops.
        this.handler?.removeCallbacksAndMessages(null)
        this.handlerThread?.quitSafely()

        try {
            // join blocks the caller until the handler thread exits after quitSafely, so stop must
            // be called from a thread other than the handler thread.
            this.handlerThread?.join()
            // The fields are cleared only if join returns normally; if it throws, the quit thread
            // and the handler stay referenced and only the log line records it.
            this.handlerThread = null
            this.handler = null
        } catch ( e : Exception) {
            PtLogUtils.i(getTAG(this), "stop exception")
        }
    }

    /**
     * @param delayTime 事件 延时触发处理时长
     */
    internal fun postLogBatchProcessEvent(delayTime: Long) {
        synchronized(Unit) {
            // hasMessages on a null handler yields null, which is not true, so needNewTask is true
            // before start and after stop; the ?. send then posts nothing, but nextTaskDelayTime
            // is still updated.
            var needNewTask = handler?.hasMessages(MSG_START_LOG_BATCH_PROCESS) != true

            //不存在已发布的延时事件，或 当前 delayTime 事件的延时时长小于 已存在的延时事件延时时长，则移除已存在的事件，重新发布当前延时事件
            if (!needNewTask) {
                // Example: with a 10-minute message pending (600000), a 10000 request removes it
                // and posts at 10 s; a following 10000 request keeps that message because 10000 >=
                // 10000.
                if (delayTime >= nextTaskDelayTime) {
                    PtLogUtils.i(
                        getTAG(this),
                        "postLogBatchProcessEvent: 当前存在的延时任务(${nextTaskDelayTime} ms),小于当前传入的 延时配置(${delayTime} ms)，【无需重新】发布任务"
                    )
                } else {
                    handler?.removeMessages(MSG_START_LOG_BATCH_PROCESS)

                    PtLogUtils.i(
                        getTAG(this),
                        "postLogBatchProcessEvent: 移除当前存在的延时任务(${nextTaskDelayTime} ms),根据当前传入的 延时配置(${delayTime} ms)重新发布任务"
                    )

                    needNewTask = true
                }
            }

            if(needNewTask) {
                //该设备的 日志上传批处理流程 事件刚被触发
                handler?.sendEmptyMessageDelayed(MSG_START_LOG_BATCH_PROCESS, delayTime)
                nextTaskDelayTime = delayTime

                PtLogUtils.i(
                    getTAG(this),
                    "postLogBatchProcessEvent: 延时 ${delayTime} ms 后发布 日志上传批处理流程 事件"
                )
            }
        }
    }

    @Subscribe
    fun onReceiveBusEvent(event: BusEvent<Any>) {
        when(event.eventType) {
            "event_device_network_state_changed" -> {
                // The cast throws ClassCastException if data is not an Int; only the value 1
                // requests a run in 10 seconds.
                val value = event.data as Int
                when(value) {
                    1 -> {
                        PtLogUtils.i(
                            getTAG(this),
                            "onReceiveBusEvent: 当前设备 网络连接状态发生变化，10秒后发布 日志上传批处理流程 事件"
                        )

                        postLogBatchProcessEvent(10 * 1000)
                    }
                }
            }

            else -> {}
        }
    }

    private object SingletonHolder {
        val holder = LogUploadService2()
    }
}
