/*
 * Tracks the status of one remote print job at a time by polling it from a background thread.
 * start() records the job id, resets the poll count, and then either launches the thread or wakes
 * it. The thread calls queryTask() and then waits on mLockCondition: up to 30 s while a job id is
 * set, or with no timeout when none is set. Replies are handled on the main thread. A "still
 * printing" reply or a failed request bumps mRetryCount; any other reply clears mTaskId, which
 * ends tracking. mTaskId and mRetryCount are volatile because both threads write them.
 */
package com.zaltalor.mobileprint.utils

import com.blankj.utilcode.util.ActivityUtils
import com.zaltalor.baselib.toJson
import com.zaltalor.baselib.toastLong
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.entity.eventbus.BusEvent
import com.zaltalor.entity.printJob.isPrintFail
import com.zaltalor.entity.printJob.isPrinting
import com.zaltalor.mobileprint.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

import kotlin.concurrent.withLock

import model.RemotePrintModel

import org.greenrobot.eventbus.EventBus

import utils.ResString

/**
 * 远程打印作业状态获取管理器
 * 30s 轮询一次，最多查询 10次
 */
class RemotePrintTaskQueryManager {
    private val TAG = javaClass.simpleName

    /**
     * Provides getTask(id), whose stream is subscribed to on every poll.
     */
    private val mRemotePrintModel = RemotePrintModel()
    @Volatile
    private var mTaskId: Long? = null
    @Volatile
    private var mRetryCount = 0
    private val mLock = ReentrantLock()
    private val mLockCondition = mLock.newCondition()


    /**
     * Holds the in-flight status request so that start() can cancel it when a new job replaces the
     * current one.
     */
    private var mDisposable: Disposable? = null

    /**
     * Created on the first start() and kept for the life of the singleton, since its loop never
     * exits.
     */
    private var mTaskQueryThread: TaskQueryThread? = null

    /**
     * Each call posts a BusEvent tagged "google" with a null payload to the default EventBus
     * before switching jobs.
     */
    fun start(taskId: Long) {
        EventBus.getDefault().post(BusEvent<Any?>("google", null))
        // Cancelling the old request stops a late reply for the previous job from bumping
        // mRetryCount or clearing mTaskId after the new id is set.
        if (mTaskId != null) {
            mDisposable?.let {
                PtLogUtils.w(TAG, "中断正在请求的作业（$mTaskId）状态获取，开始新的作业（$taskId）状态获取）")
                it.dispose().apply { mDisposable = null }
            }
        }
        mTaskId = taskId
        mRetryCount = 0
        // Later calls signal the condition so the waiting thread polls the new job at once instead
        // of finishing its 30 s or unbounded wait.
        mTaskQueryThread.let {
            if (it == null) {
                mTaskQueryThread = TaskQueryThread()
                mTaskQueryThread?.start()
            } else {
                mLock.withLock {
                    mLockCondition.signalAll()
                }
            }
        }

    }

    private fun queryTask() {
        // Returns without a request if mTaskId was cleared between the loop's check and this call;
        // each poll replaces mDisposable.
        mDisposable = mRemotePrintModel.getTask(mTaskId ?: return)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                PtLogUtils.w(TAG, "成功获取请求的作业状态（${it.data.toJson()}）")

                with(it) {
                    // A printing state counts toward the poll limit. Any other state, success or
                    // failure, stops polling the job.
                    when (data.isPrinting()) {
                        true -> mRetryCount++
                        else -> {
                            mTaskId = null
                            // The toast shows only for a failed job, and only when the top
                            // activity's class simple name is not "PrintActivity".
                            if (data.isPrintFail() && ActivityUtils.getTopActivity().javaClass.simpleName != "PrintActivity") {
                                ResString.getString(R.string.remote_print_failed_can_retry_from_history).toastLong()
                            }
                        }
                    }
                }
            }.doOnCancel {
                PtLogUtils.w(TAG, "取消正在请求的作业状态查询，开始新的作业状态查询")
            }.doOnComplete {
                PtLogUtils.e(TAG, "请求的作业状态查询完成，disposable 对象置空")
                // Cleared so that start() does not try to dispose a finished request.
                mDisposable = null
            }.subscribe({

            }, {
                PtLogUtils.e(TAG, "请求的作业状态查询出错（${it.message}）")
                it.printStackTrace()
                // Request errors use up the same poll budget as "still printing" replies.
                mRetryCount++
            })
    }


    private inner class TaskQueryThread : Thread("Thread-taskQuery") {

        override fun run() {
            super.run()
            while (true) {
                mTaskId?.also {
                    // mRetryCount grows on "still printing" replies and failed requests, so one task gets at most
                    // MAX_RETRY_COUNT polls, about 10 × 30 s = 5 minutes.
                    if (mRetryCount < MAX_RETRY_COUNT) {
                        queryTask()
                    } else {
                        PtLogUtils.w(TAG, "查询次数达到10次，不再查询")
                        mTaskId = null
                    }
                }
                mLock.withLock {
                    when (mTaskId) {
                        null -> {
                            try {
                                // 进入阻塞期
                                mLockCondition.await()
                            } catch (e: InterruptedException) {
                                e.printStackTrace()
                            }
                            // 唤醒执行获取
                        }
                        else -> {
                            try {
                                // 进入阻塞期, 指定时间后被唤醒
                                mLockCondition.await(REFRESH_INTERVAL_TIME, TimeUnit.SECONDS)
                            } catch (e: InterruptedException) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The loop allows 10 polls at 30 s apart, so tracking stops after about 5 minutes.
         */
        private const val MAX_RETRY_COUNT = 10
        private const val REFRESH_INTERVAL_TIME = 30L

        @Volatile
        private var instance: RemotePrintTaskQueryManager? = null

        /**
         * Double-checked locking on the class object creates one shared manager; the volatile
         * field makes the finished instance visible to other threads.
         */
        fun getInstance(): RemotePrintTaskQueryManager {
            if (instance == null) {
                synchronized(RemotePrintTaskQueryManager::class.java) {
                    if (instance == null) {
                        instance = RemotePrintTaskQueryManager()
                    }
                }
            }
            return instance!!
        }
    }
}
