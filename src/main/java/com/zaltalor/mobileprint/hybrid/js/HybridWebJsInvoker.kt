/*
 * Pushes native results back into the WebView page by passing a JavaScript function name and one
 * argument to contract.jsMethod. The bridge methods in HybridWebJsInterfaceImp reach it through
 * mJsInvoker. Each method is tied to exactly one function name, and that string must match the
 * page's function exactly, including case. All the calls pass an empty callback, so any value the
 * page returns is dropped.
 */
package com.zaltalor.mobileprint.hybrid.js

import android.webkit.ValueCallback

import com.google.gson.JsonObject
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mobileprint.hybrid.contract.HybridWebBaseContract
import com.zaltalor.mobileprint.modules.myHome.message.entity.InitViewData
import com.zaltalor.mobileprint.modules.myHome.message.entity.UploadDocFile
import com.zaltalor.mobileprint.modules.myHome.message.entity.UploadFile

import lanviRex.getTAG

class HybridWebJsInvoker(val contract: HybridWebBaseContract) {

    companion object {
        private val TAG = HybridWebJsInvoker::class.simpleName
    }

    //初始化web视图，
    fun callJsInitData(data: InitViewData) {
        contract.jsMethod("callJsInitData", data) {}
    }

    fun jsClientVersionCallback(clientVersion: JsonObject) {
        // Unlike the other calls, this one passes an extra false argument and an explicit
        // ValueCallback.
        contract.jsMethod("jsClientVersionCallback", clientVersion,false, ValueCallback {})
    }

    fun jsCurrentDeviceInfoCallback(deviceInfo: String) {
        contract.jsMethod("jsCurrentDeviceInfoCallback", deviceInfo) {}
    }

    fun jsClientDeviceListCallback(devicesInfo: String) {
        contract.jsMethod("jsClientDeviceListCallBack", devicesInfo) {}
    }

    fun jsUploadFileCallback(type: String, filePaths: Array<String>) {
        try {
            // The file paths are wrapped with their type into one UploadFile object, so the page
            // receives a single argument.
            val uploadFile = UploadFile(type, filePaths)
            contract.jsMethod("callJsUploadFile", uploadFile) {}
        } catch (e: Exception) {
            PtLogUtils.i(getTAG(), "callJsUploadPicture error: ${e.message}")
        } finally {
            PtLogUtils.i(getTAG(), "callJsUploadPicture success")
        }
    }
    /**
     * This overload sends UploadDocFile entries instead of path strings, and any exception is
     * thrown to the caller because nothing catches it.
     */
    fun jsUploadFileCallback(type: String, data: Array<UploadDocFile>) {
        val uploadFile = UploadFile(type, data)
        contract.jsMethod("callJsUploadFile", uploadFile) {}
    }

    fun jsStorageGetItemCallback(value: String) {
        contract.jsMethod("jsStorageGetItemCallback", value) {}
    }

    fun jsPositiveButtonCallback() {
        // The button callbacks carry no data, so they pass null as the argument.
        contract.jsMethod("jsPositiveButtonCallback", null) {}
    }

    fun jsNegativeButtonCallback() {
        contract.jsMethod("jsNegativeButtonCallback", null) {}
    }
}
