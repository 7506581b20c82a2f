package com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.distributionNew.interfaces

import com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.distributionNew.enumCollections.DistributionEnums

/**
 * @description: 状态回调接口
 */
interface DistributionStateListener {
    /**
     * 配网开始回调
     */
    fun startDistribution()
    /**
     * 配网状态刷新回调
     */
    fun distributionStateRefresh(distributionMode: Int, stepState: Int, currentStepState: DistributionEnums.StepState)

    /**
     * 配网成功回调
     */
    fun distributionSuccess(distributionMode: Int)

    /**
     * 配网失败回调
     */
    fun distributionFailure(distributionMode: Int, stepState: Int, currentStepState: DistributionEnums.StepState)

}
