/*
 * Exposes the entry points a WebView page can call from JavaScript and turns each into native
 * work, mostly by passing the raw argument string to a handler inherited from
 * HybridWebJsCompatInterfaceImp. Android runs @JavascriptInterface methods on a bridge thread
 * rather than the main thread, so the methods that navigate or call back into the page wrap that
 * work in contract.runOnUIThread. Answers go back to the page through mJsInvoker callbacks. The
 * redirect and toast methods parse JSON here and catch any exception, logging it instead of
 * letting it reach the bridge.
 */
package com.zaltalor.mobileprint.hybrid.js

import android.webkit.JavascriptInterface

import com.google.gson.JsonParser
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mobileprint.hybrid.contract.HybridWebContract
import com.zaltalor.mobileprint.hybrid.viewmodel.HybridWebViewModel

import lanviRex.getTAG

import org.json.JSONException

class HybridWebJsInterfaceImp(contract: HybridWebContract, vm: HybridWebViewModel) : HybridWebJsCompatInterfaceImp(contract, vm) {

    @JavascriptInterface
    fun nativeNavigateTo(param: String) {
        jsMethodOfRouter(param)
    }

    @JavascriptInterface
    fun nativeNavigateBack() {
        jsMethodOfPop()
    }

    @JavascriptInterface
    fun nativeNavigateBackWithResult(param: String) {
        contract.runOnUIThread {
            contract.navigateBackWithResult(param)
        }
    }

    @JavascriptInterface
    fun nativeNavigateRedirectTo(param: String) {
        contract.runOnUIThread {
            try {
                // The argument must be a JSON object with a string "path", e.g. {"path":"/home"}
                // gives navigateRedirectTo("/home"). A missing key makes get return null, so
                // asString throws, and the catch below logs it with no navigation.
                val path = JsonParser.parseString(param).asJsonObject.get("path").asString
                contract.navigateRedirectTo(path)
            } catch (e: Exception) {
                PtLogUtils.e(getTAG(), "nativeNavigateRedirectTo ${e.message}")
            }
        }
    }

    @JavascriptInterface
    fun nativeNavigateBackWithToast(param: String) {
        contract.runOnUIThread {
            try {
                val jsonObject = JsonParser.parseString(param).asJsonObject
                val title = jsonObject["title"].asString
                // Duration is read as a JSON string and then converted, so
                // {"title":"Saved","duration":"2000"} yields 2000. A value like "2s" makes toInt
                // throw NumberFormatException, so nothing navigates and only the log line is
                // written.
                val duration = jsonObject["duration"].asString
                contract.navigateBackWithToast(title, duration.toInt())
            } catch (e: Exception) {
                PtLogUtils.e(getTAG(), "nativeNavigateBackWithToast ${e.message}")
            }
        }
    }

    @JavascriptInterface
    fun nativePageSetTitleBarAction(param: String) {
        jsMethodOfSetNavRightItem(param)
    }

    @JavascriptInterface
    fun nativeClientCurrentDeviceInfo() {
        contract.runOnUIThread {
            // The device info is built inside the UI block here, whereas nativeClientDeviceList
            // builds its data on the bridge thread and only sends it from the UI block.
            val deviceInfo = jsMethodOfGetUserCurrentInfo()
            mJsInvoker.jsCurrentDeviceInfoCallback(deviceInfo)
        }
    }

    @JavascriptInterface
    fun nativeFeatureAiEditDocument(param: String) {
        jsMethodOfAiEditDocument(param)
    }

    @JavascriptInterface
    fun nativeFeatureBindDevice() {
        jsMethodOfBindDevice()
    }

    @JavascriptInterface
    fun nativeFeatureFeedbackReportDialog(param: String) {
        callNativeFeedbackReportDialog(param)
    }

    @JavascriptInterface
    fun nativeFeatureAIGoPrint(param: String) {
        jsMethodOfAiGoPrint(param)
    }

    @JavascriptInterface
    fun nativeFeatureURLGoPrint(param: String) {
        jsMethodOfGoPrint(param)
    }

    @JavascriptInterface
    fun nativeClientDeviceList() {
        // The list is gathered before switching threads, so only the page callback runs inside
        // runOnUIThread.
        val deviceInfo = jsMethodOfGetDevices()
        contract.runOnUIThread {
            mJsInvoker.jsClientDeviceListCallback(deviceInfo)
        }
    }

    @JavascriptInterface
    fun nativeFeatureTakePhoto() {
        jsMethodOfTakePicture()
    }

    @JavascriptInterface
    fun nativeFeatureSelectAlbum(param: String) {
        jsMethodOfPickPicture(param)
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun nativeFeatureEventTrack(param: String) {
        jsMethodOfEventTrack(param)
    }

    @JavascriptInterface
    fun nativeFeaturePay(param: String) {
        jsMethodOfPay(param)
    }

    @JavascriptInterface
    fun nativeFeatureAccountKickOut() {
        jsMethodOfOnKickOut()
    }

    @JavascriptInterface
    fun nativeFeatureGetLogs() {
        jsMethodOfGetLogs()
    }

    @JavascriptInterface
    fun nativeFeaturePhotoBrowser(param: String) {
        jsMethodOfPhotoBrowser(param)
    }

    @JavascriptInterface
    fun nativeFeatureOpenWechatFile() {
        callNativeMethodWechatFile()
    }

    @JavascriptInterface
    fun nativeFeatureOpenLocalFile() {
        callNativeMethodLocalFile()
    }

    @JavascriptInterface
    fun nativeFeatureGoJDMall() {
        jsMethodOfGoJD()
    }
}
