package com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.distributionNew.viewModel.base

/**
 * @description: 配网流程接口
 */
interface DistributionProcessInterface {

    /**
     * 配网成功回调
     */
    fun doDistributionSuccess()

    /**
     * 配网失败回调
     */
    fun doDistributionFailure()

    /**
     * 获取流程总共个数
     */
    fun getProcessTotalCount(): Int

    /**
     * 获取流程状态方法名
     */
    fun getProcessStateName(stepState: Int): String

    /**
     * 设置配网配置参数
     */
    fun setDistributionConfig(ssid: String, pwd: String)

    /**
     * 开始配网流程
     */
    fun startDistributionProcess()

    /**
     * 断开当前配网流程
     */
    fun stopDistributionProcess()
}
