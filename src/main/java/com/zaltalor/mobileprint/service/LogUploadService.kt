/*
 * Runs a log batch upload on a dedicated background thread, first 5 seconds after creation and
 * then every 10 minutes. Each run checks by DNS that the cloud server host can be reached. If it
 * can, the run calls logBatchClient.main(). The run then reschedules itself. A network-state bus
 * event with value 1 moves the next run forward to 10 seconds. All scheduling goes through
 * postLogBatchProcessEvent, which keeps one queued message and records its delay in
 * nextTaskDelayTime.
 */
package com.zaltalor.mobileprint.service

import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Process
import com.zaltalor.api.DevServerConfig
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.entity.eventbus.BusEvent
import com.zaltalor.mobileprint.utils.NetworkConnectivityUtils
import com.zaltalor.mvp.service.BaseService
import logUpload.batch.LogBatchClient
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class LogUploadService : BaseService() {
    private lateinit var handlerThread: HandlerThread
    private lateinit var handler: Handler

    /**
     * Holds the delay given when the queued message was posted, not the time left. Later requests
     * are compared against it.
     */
    private var nextTaskDelayTime : Long = 0

    internal lateinit var logBatchClient: LogBatchClient

    companion object {
        // 处理 【日志上传批处理流程】 事件
        const val MSG_START_LOG_BATCH_PROCESS = 1
    }

    override fun onCreate() {
        super.onCreate()

        // The client, thread and first run are set up only when this instance is not yet
        // registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)

            logBatchClient = LogBatchClient()

            // Must run before postLogBatchProcessEvent, which reads handler.
            initHandler()

            postLogBatchProcessEvent(5 * 1000)
        }
    }

    private fun initHandler() {
        handlerThread = HandlerThread("LogUploadService")
        handlerThread.start()

        handler = Handler(handlerThread.looper, Handler.Callback { msg ->
            val what = msg.what
            if (what == MSG_START_LOG_BATCH_PROCESS) {
                // Clears any queued duplicates, so the only run left is the one this callback
                // posts. The host passed below is the part of DevServerConfig.BASE before the
                // first colon, for example "host:8080" becomes "host".
                handler.removeMessages(MSG_START_LOG_BATCH_PROCESS)

                PtLogUtils.i(
                    TAG,
                    "pid = ${Process.myPid()}-threadId = ${Thread.currentThread().id} | MSG_START_LOG_BATCH_PROCESS: 【开始】执行 日志上传批处理流程 Runnable Task"
                )

                //判断是否可以连通云服务器
                NetworkConnectivityUtils.isNetWorkAvailableOfDNS(
                    handlerThread.looper,
                    DevServerConfig.BASE.substringBefore(":"),
                    object : Comparable<Boolean> {
                        // Receives the reachability result on handlerThread's looper. In both
                        // branches the next run is posted 10 minutes later, so the cycle keeps
                        // going while offline.
                        override fun compareTo(canConnect: Boolean): Int {
                            if (canConnect) {
                                PtLogUtils.i(
                                    TAG,
                                    "MSG_START_LOG_BATCH_PROCESS: 当前设备【连通】 Acme云服务器，开始【执行】日志上传批处理流程"
                                )

                                logBatchClient.main()
                            } else {
                                PtLogUtils.i(
                                    TAG,
                                    "MSG_START_LOG_BATCH_PROCESS: 当前设备【无法连通】 Acme云服务器，【不执行】日志上传批处理流程"
                                )
                            }

                            //发布下一次 【日志上传批处理流程】 事件，延时 10分钟
                            postLogBatchProcessEvent(10 * 60 * 1000)
                            return 0
                        }
                    })
            }
            // Returning false lets Handler fall through to handleMessage, which this plain Handler
            // does not override.
            false
        })
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Drops the queued run before the looper quits, so no batch starts after destroy.
        handler.removeCallbacksAndMessages(null)
        handlerThread.quit()
    }

    fun checkCanConnectZaltalorCloud2() {

    }

    /**
     * @param delayTime 事件 延时触发处理时长
     */
    internal fun postLogBatchProcessEvent(delayTime: Long) {
        synchronized(Unit) {
            //存在已发布的延时事件，则比较当前 delayTime 事件的延时时长 与 已存在的延时事件延时时长，大于当前延时时长，则移除已存在的事件，重新发布当前延时事件
            if(handler.hasMessages(MSG_START_LOG_BATCH_PROCESS)) {
                // For example, with 600000 ms queued and a request of 10000 ms, the queued run is
                // replaced. With 10000 ms queued and a request of 600000 ms, the request is
                // dropped, even if part of the 10000 ms has already passed.
                if(delayTime >= nextTaskDelayTime) {
                    PtLogUtils.i(
                        TAG,
                        "postLogBatchProcessEvent: 当前存在的延时任务(${nextTaskDelayTime} ms),小于当前传入的 延时配置(${delayTime} ms)，【无需重新】发布任务"
                    )
                    return
                }

                handler.removeMessages(MSG_START_LOG_BATCH_PROCESS)

                PtLogUtils.i(
                    TAG,
                    "postLogBatchProcessEvent: 移除当前存在的延时任务(${nextTaskDelayTime} ms),根据当前传入的 延时配置(${delayTime} ms)重新发布任务"
                )
            }

            //该设备的 日志上传批处理流程 事件刚被触发
            handler.sendEmptyMessageDelayed(MSG_START_LOG_BATCH_PROCESS, delayTime)
            // Recorded after posting, so the next call compares against this delay.
            nextTaskDelayTime = delayTime

            PtLogUtils.i(
                TAG,
                "postLogBatchProcessEvent: 延时 ${delayTime} ms 后发布 日志上传批处理流程 事件"
            )
        }
    }

    @Subscribe
    fun onReceiveBusEvent(event: BusEvent<Any>) {
        when(event.eventType) {
            "event_device_network_state_changed" -> {
                // Casts the event data to Int. Only value 1 triggers a reschedule; all other
                // values are ignored.
                val value = event.data as Int
                when(value) {
                    1 -> {
                        PtLogUtils.i(
                            TAG,
                            "onReceiveBusEvent: 当前设备 网络连接状态发生变化，10秒后发布 日志上传批处理流程 事件"
                        )

                        // A shorter delay than a queued 10-minute run, so it replaces that run.
                        postLogBatchProcessEvent(10 * 1000)
                    }
                }
            }

            else -> {}
        }
    }

    override fun isDebugLifeCycle(): Boolean {
        return true
    }
}
