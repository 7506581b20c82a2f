/*
 * Builds the request parameters for the two scan-login calls and returns the cloud API's Flowables
 * unchanged, leaving threading and subscription to the caller. Each call sends the uuid, and the
 * state update also sends the state code.
 */
package com.zaltalor.mobileprint.modules.homePage.scancodelogin.model

import com.zaltalor.api.entity.ResultBean
import com.zaltalor.cloud.api.ZaltalorCloudApi
import io.reactivex.Flowable
import network.AbstractBaseModel

class ScanCodeLoginModel : AbstractBaseModel() {

    /**
     * 更新扫码登录二维码状态
     */
    fun updateLoginQrCodeState(uuid: String, state: String): Flowable<ResultBean<Any?>> {
        val params = mapOf("uuid" to uuid, "state" to state)
        return ZaltalorCloudApi.getApiService().updateLoginQrCodeState(params)
    }

    /**
     * 扫码登录确认登录
     */
    fun scanQrCodeConfirmLogin(uuid: String): Flowable<ResultBean<Any?>> {
        val params = mapOf("uuid" to uuid)
        return ZaltalorCloudApi.getApiService().confirmScanQrCodeLogin(params)
    }

}
