package com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.distributionNew.viewModel.wifi

import com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.distributionNew.viewModel.base.DistributionProcessInterface

/**
 * @description: DistributionProcessInterface 的 WiFi 配网接口
 */
interface WiFiDistributionProcessInterface : DistributionProcessInterface {

    /**
     * 1。准备工作
     */
    fun step0_PreparatoryWork(): Boolean

    /**
     * 2。连接打印机热点
     */
    fun step1_ConnectPrinterAP(): Boolean

    /**
     * 3。获取打印机静态信息
     */
    fun step2_GetPrinterStaticInfo(): Boolean

    /**
     * 4。获取打印机网络信息
     */
    fun step3_GetPrinterNetworkInfo(): Boolean

    /**
     * 5。获取成功或者失败后发送配网参数给打印机
     */
    fun step4_SendWifiConfigToPrinter(): Boolean

    /**
     * 6。连接目标 WiFi
     */
    fun step5_ConnectTargetWiFi(): Boolean

    /**
     * 7。扫描局域网下的打印机 IP
     */
    fun step6_IxteMex(): Boolean
}
