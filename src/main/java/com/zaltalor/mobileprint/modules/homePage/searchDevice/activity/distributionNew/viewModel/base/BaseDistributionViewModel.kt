/*
 * Base view model that runs one distribution process on its own worker thread and records progress
 * in a timestamped text log. startDistribution launches the subclass's startDistributionProcess on
 * a thread named after distributionType. stopDistribution clears the run flag, the target network
 * and the log, then calls the subclass's stopDistributionProcess. Subclasses read targetSsid and
 * targetPwd, which setDistributionConfig fills. They report each step through
 * refreshCurrentStepState.
 */
package com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.distributionNew.viewModel.base

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel

import com.blankj.utilcode.util.TimeUtils
import com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.distributionNew.enumCollections.DistributionEnums

import lanviRex.getTAG

import utils.TimeCalculateUtils

/**
 * @description: 基础流程类，这里是配网流程的基类
 */
abstract class BaseDistributionViewModel(application: Application) : AndroidViewModel(application), DistributionProcessInterface {

    /**
     * 流程线程
     */
    private var distributionThread: Thread? = null

    /**
     * Checked by startDistribution to block a second run. It is set true inside the worker thread
     * and set false by stopDistribution.
     */
    protected var isProcessRunning = false

    /**
     * 配网的目标 SSID
     */
    protected var targetSsid = ""

    /**
     * 配网的目标 WiFi 密码
     */
    protected var targetPwd = ""

    /**
     * 配网类型
     */
    protected var distributionType = -1

    /**
     * 配网步骤状态
     */
    protected var currentStepState = -1

    /**
     * 配网的 Log 打印对象
     */
    private var logSb = StringBuffer()

    /**
     * 流程时间计算
     */
    protected var timeCal = TimeCalculateUtils()

    /**
     * 设置配网配置参数
     */
    override fun setDistributionConfig(ssid: String, pwd: String) {
        targetSsid = ssid
        targetPwd = pwd
    }

    /**
     * 开始配网流程
     */
    fun startDistribution() {
        if (isProcessRunning) {
            printLogAndSave(
                "startDistribution: 当前已进入 ${DistributionEnums.getDistributionTypeThreadName(distributionType)} 模式配网流程，不重复执行"
            )
            return
        }

        // The same type name is used for the thread name and for the log prefixes.
        distributionThread = Thread({
            isProcessRunning = true
            startDistributionProcess()
        }, DistributionEnums.getDistributionTypeThreadName(distributionType))

        distributionThread?.start()
    }

    /**
     * 断开当前配网流程
     */
    fun stopDistribution() {
        // All state is reset before the subclass stop hook runs, so that hook already sees the
        // cleared config.
        isProcessRunning = false
        targetSsid = ""
        targetPwd = ""
        logSb = StringBuffer()
        stopDistributionProcess()
    }

    /**
     * @param[stepState] 配网步骤状态
     */
    protected fun refreshCurrentStepState(stepState: Int) {
        currentStepState = stepState
        // With the WiFi subclass (total 6) and step 2, this logs "<type name>(2/6) -> <state name>
        // : 开始 ---".
        printLogAndSave("${DistributionEnums.getDistributionTypeThreadName(distributionType)}"
            + "(${stepState}/${getProcessTotalCount()})"
            + " -> ${getProcessStateName(stepState)} : 开始 ---")
    }

    /**
     * 保存入 logSb 并可以使用 Log 打印对象
     */
    protected fun printLogAndSave(content: String) {
        Log.i(this.getTAG(), content)
        // StringBuffer appends are synchronized, so the worker thread and the caller's thread can
        // both log. Each entry is the current time, a space, the text and a newline.
        logSb.append("${TimeUtils.getNowString()} ").append(content).append("\n")
    }
}
