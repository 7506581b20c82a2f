/*
 * Sends an OnlineMultiDevicesRoot as a JSON POST through HttpStreamClient and parses each streamed
 * reply back into the same type for the caller's DevicesStatusEventListener. GsonUtils handles
 * both the request serialization and the reply parsing. Transport failures are forwarded
 * unchanged, while parse failures are turned into a 400 ErrorResult.
 */
package com.zaltalor.lldHttp.utils

import com.blankj.utilcode.util.GsonUtils
import com.zaltalor.lldHttp.entity.common.ErrorResult
import com.zaltalor.lldHttp.entity.online.OnlineMultiDevicesRoot
import com.zaltalor.lldHttp.httpStream.HttpStreamClient
import com.zaltalor.lldHttp.httpStream.HttpStreamEntity
import com.zaltalor.lldHttp.httpStream.HttpStreamEventListener
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * @Description: ping 设备列表 在线 状态 工具类
 */
object PingDeviceListUtil {

    val TAG: String = "PingDeviceListUtil"

    /**
     * 获取在线局域网 设备的状态
     */
    fun getOnlineLanDevicesStatus(
        url: String,
        multiDevicesRoot: OnlineMultiDevicesRoot,
        listener: DevicesStatusEventListener,
    ) {
        //发请求给LLD流服务
        val bodyString = GsonUtils.toJson(multiDevicesRoot)
        val toRequestBody =
            bodyString.toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        HttpStreamClient.httpStreamRequest(
            url,
            toRequestBody,
            HttpStreamClient.RequestType.POST,
            false,
            object : HttpStreamEventListener {
                // pingResult fires once for every onDataStreamReceive call, so a streamed reply
                // can produce several results.
                override fun onDataStreamReceive(jsonData: HttpStreamEntity) {
                    try {
                        val onlineMultiDevicesRoot = GsonUtils.fromJson(
                            jsonData.data,
                            OnlineMultiDevicesRoot::class.java
                        )
                        listener.pingResult(onlineMultiDevicesRoot)
                    } catch (exception: Exception) {
                        // A reply whose data cannot be parsed into OnlineMultiDevicesRoot is
                        // reported as code 400, with the exception message and an empty third
                        // field.
                        listener.onFailure(
                            ErrorResult(
                                400,
                                exception.message,
                                ""
                            )
                        )
                    }
                }

                override fun onFailure(result: ErrorResult) {
                    listener.onFailure(result)
                }
            }
        )
    }

    /**
     * 同一个局域网下的设备状态 回调
     */
    interface DevicesStatusEventListener {
        // 在线的局域网设备 回调
        fun pingResult(resultEntity: OnlineMultiDevicesRoot)

        /**
         * Receives both stream-level failures and local parse errors.
         */
        fun onFailure(result: ErrorResult)

    }


}
