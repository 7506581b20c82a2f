/*
 * Builds the log record for a printer's AP network setup. init replaces distLog with a new
 * APDistributionLog. It fills the environment record from the app, the device and the signed-in
 * user. It then appends six step records, numbered 1 to 6, in a fixed order. Code holding the old
 * distLog reference keeps the old log after a new init.
 */
package com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.distribution

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.Utils
import com.example.model_common.GlobalSource
import com.zaltalor.picture.model_log.entity.base.StepLog
import com.zaltalor.picture.model_log.entity.distribution.APDist_Step1_Log
import com.zaltalor.picture.model_log.entity.distribution.APDist_Step2_Log
import com.zaltalor.picture.model_log.entity.distribution.APDist_Step3_Log
import com.zaltalor.picture.model_log.entity.distribution.APDist_Step4_Log
import com.zaltalor.picture.model_log.entity.distribution.APDist_Step5_Log
import com.zaltalor.picture.model_log.entity.distribution.APDist_Step6_Log
import com.zaltalor.picture.model_log.entity.distribution.APDistributionLog
import com.zaltalor.picture.model_log.entity.environment.EnvironmentInfo
import utils.BuglyUtils

/**
 * 用于管理日志
 */
class ApDistributionLogBuilder {
    //AP distribution log
    var distLog = APDistributionLog()

    fun init() {
        distLog = APDistributionLog()
        //版本号
        distLog.version
        //环境信息
        distLog.env = createEnvironmentInfo()
        // 创建每个步骤的数据对象
        distLog.steps = ArrayList()
        // `until 7` covers 1..6, so steps holds six entries at indices 0..5. Each entry's step
        // number is one above its index.
        for (i in 1 until 7) createStepLog(i)
    }
    //    创建步骤类型数据
    private fun createStepLog(stepType: Int) {
        // Each branch builds a StepLog with its own payload type and casts it to the shared
        // APDistributionStep element type. A stepType outside 1..6 adds nothing.
        val step: StepLog<APDistributionStep>?

        when (stepType) {
            1 -> {
                step = StepLog("Connect Printer's AP", 1, APDist_Step1_Log())
                //Connect Printer's AP
                distLog.steps.add(step as StepLog<APDistributionStep>?)
            }

            2 -> {
                step = StepLog("Get Printer Info", 2, APDist_Step2_Log())
                distLog.steps.add(step as StepLog<APDistributionStep>?)
            }

            3 -> {
                step = StepLog("HTTP GET", 3, APDist_Step3_Log())
                distLog.steps.add(step as StepLog<APDistributionStep>?)
            }

            4 -> {
                step = StepLog("HTTP POST", 4, APDist_Step4_Log())
                distLog.steps.add(step as StepLog<APDistributionStep>?)
            }

            5 -> {
                step = StepLog("Connect Router", 5, APDist_Step5_Log())
                distLog.steps.add(step as StepLog<APDistributionStep>?)
            }

            6 -> {
                step = StepLog("Search Printer", 6, APDist_Step6_Log())
                distLog.steps.add(step as StepLog<APDistributionStep>?)
            }
        }
    }

    //    创建环境信息数据
    private fun createEnvironmentInfo(): EnvironmentInfo {
        val environmentInfo = EnvironmentInfo()

        //APP version
        environmentInfo.app_version = AppUtils.getAppVersionName()
        // Records the crash-reporting user id for the running app, so a log can be matched to
        // crash reports.
        environmentInfo.bugly_id = BuglyUtils.getUserId(Utils.getApp())

        val userInfo = GlobalSource.userInfo
        if (userInfo != null) {
            environmentInfo.user_id = userInfo.getId()
        } else {
            // When no user info is present, a fixed placeholder label is stored instead of an id.
            environmentInfo.user_id = "未登录用户"
        }

        //mobile system
        environmentInfo.mobile_os_version = "Android " + DeviceUtils.getSDKVersionName() + ",level " + DeviceUtils.getSDKVersionCode()

        //mobile model
        environmentInfo.mobile_model = DeviceUtils.getModel()

        return environmentInfo
    }
}
