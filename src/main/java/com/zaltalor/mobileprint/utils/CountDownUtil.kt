/*
 * Wraps Android's CountDownTimer as one shared instance whose tick and finish actions are
 * swappable lambdas. getInstance builds the instance with the given timings on the first call;
 * later calls return the same object and ignore their arguments until reset clears it.
 * startCountDown starts the timer only when it is not already running. Finishing clears the
 * running flag, and cancelling also drops both callbacks and the shared instance.
 */
package com.zaltalor.mobileprint.utils

import android.os.CountDownTimer

/**
 * 倒计时相关工具类
 *
 * @param millisInFuture Long 倒计时的总时间
 * @param countDownInterval Long 每次的步进时间
 */
class CountDownUtil private constructor(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
    private var mIsRunning: Boolean = false
    private var mOnTick: (Long) -> Unit = {

    }
    private var mOnFinish: () -> Unit = {

    }

    // 抽象方法

    /**
     * 每次的步进回调
     *
     * @param millisUntilFinished Long 剩余时间
     */
    override fun onTick(millisUntilFinished: Long) {
        mOnTick.invoke(millisUntilFinished)
    }

    /**
     * 整个倒计时结束的回调
     *
     */
    override fun onFinish() {
        mIsRunning = false
        mOnFinish.invoke()
    }


    fun setOnTick(onTick: ((Long) -> Unit)) {
        mOnTick = onTick
    }

    fun setOnFinish(onFinish: (() -> Unit)) {
        mOnFinish = onFinish
    }

    fun setOnTickAndFinish(onTick: (Long) -> Unit, onFinish: () -> Unit) {
        setOnTick(onTick)
        setOnFinish(onFinish)
    }

    fun startCountDown() {
        if (!mIsRunning) {
            mIsRunning = true
            start()
        }
    }

    fun cancelCountDown() {
        cancel()
        reset()
    }

    fun reset() {
        mIsRunning = false
        mOnTick = {}
        mOnFinish = {}
        // Clearing the instance lets the next getInstance build a timer with new timings.
        mInstance = null
    }


    companion object {
        private var mInstance: CountDownUtil? = null
        fun getInstance(millisTotal: Long, millisInterval: Long): CountDownUtil {
            // The instance is checked again under the companion lock, so concurrent first calls
            // create a single timer.
            return mInstance ?: synchronized(this) {
                mInstance ?: CountDownUtil(millisTotal, millisInterval).also { mInstance = it }
            }
        }
    }
}
