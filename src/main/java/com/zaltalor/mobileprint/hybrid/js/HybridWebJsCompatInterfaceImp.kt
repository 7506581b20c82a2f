/*
 * Exposes native actions to a page's JavaScript through @JavascriptInterface methods on a
 * HybridWebContract-backed WebView screen. Each call takes its JSON argument, if any, and reads it
 * with Gson, then hands the work to the contract, usually inside runOnUIThread, because WebView
 * invokes bridge methods on a background thread rather than the main thread. Most methods catch
 * parse errors and log or ignore them, so bad input from the page does not reach the UI. Two
 * methods instead return JSON strings synchronously to the calling script.
 */
package com.zaltalor.mobileprint.hybrid.js

import android.os.Bundle
import android.webkit.JavascriptInterface

import bean.PrintBonjour
import bean.WebPayInfo
import bean.web.GoPrintBean

import com.example.model_common.GlobalSource
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.zaltalor.baselib.gson
import com.zaltalor.baselib.toastDelayLong
import com.zaltalor.baselib.toastDelayShort
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.api.ZaltalorCloudApiUtil
import com.zaltalor.entity.eventbus.BusEvent
import com.zaltalor.mobileprint.ai.addDocument.AiAddDocumentActivity
import com.zaltalor.mobileprint.ai.common.bean.FeedbackReportInfo
import com.zaltalor.mobileprint.base.StartJumpActivity
import com.zaltalor.mobileprint.hybrid.contract.HybridWebContract
import com.zaltalor.mobileprint.hybrid.viewmodel.HybridWebCompatViewModel
import com.zaltalor.mobileprint.modules.homePage.pictureLargePreview.PictureLargePreviewActivity
import com.zaltalor.mobileprint.modules.myHome.message.entity.PrinterInfo
import com.zaltalor.mobileprint.modules.myHome.message.entity.PrinterInfoWrapper
import com.zaltalor.weixin.api.entity.HttpDocumentDataBean

import db.PtDatabase
import db.aiDocument.AiDocumentBean

import lanviRex.TAG

import lld.BonjourUtils

import org.greenrobot.eventbus.EventBus
import org.json.JSONException

import utils.IntentUtils

/**
 * Open so subclasses can override bridge methods such as jsMethodOfSetNavStyle; contract is kept
 * as a public val while vm is only passed on to the base class.
 */
open class HybridWebJsCompatInterfaceImp(
    val contract: HybridWebContract,
    vm: HybridWebCompatViewModel
) : HybridWebBaseJsInterfaceImp(contract, vm) {

    @JavascriptInterface
    fun jsMethodOfPop() {
        contract.runOnUIThread {
            contract.navigateBack()
        }
    }

    @JavascriptInterface
    fun jsMethodOfSetNavRightItem(navRightItemConfigJson: String) {
        contract.runOnUIThread {
            // Parsing happens inside the UI block, so if the JSON is malformed the action menu is
            // hidden rather than left showing a previous configuration.
            try {
                val element = JsonParser.parseString(navRightItemConfigJson)
                contract.setActionMenu(element)
            } catch (e: Exception) {
                contract.hideActionMenu()
            }
        }
    }

    @JavascriptInterface
    open fun jsMethodOfSetNavStyle(json: String) {
        PtLogUtils.i(TAG, "jsMethodOfSetNavStyle: json: $json")
        // Navigation styling is delegated entirely to the inherited nativePageSetNavigationState,
        // which receives the raw string.
        nativePageSetNavigationState(json)
    }

    @JavascriptInterface
    fun callNativeMethodShowToast(paramsJson: String) {
        PtLogUtils.i(TAG, "paramsJson: $paramsJson")
        // Invalid JSON or a non-object value becomes null, and the let block below then shows
        // nothing.
        val jsonObject = try {
            JsonParser.parseString(paramsJson).asJsonObject
        } catch (e: Exception) {
            null
        }
        jsonObject?.let { jsonObj ->
            var title: String? = null
            // A missing title stays null and an unreadable one becomes ""; isNullOrEmpty skips the
            // toast in both cases.
            if (jsonObj.has("title")) {
                title = try {
                    jsonObj.get("title").asString
                } catch (e: Exception) {
                    ""
                }
            }
            var duration = 0L
            // A missing or non-numeric duration stays 0.
            if (jsonObj.has("duration")) {
                duration = try {
                    jsonObj.get("duration").asLong
                } catch (e: Exception) {
                    0
                }
            }
            // Only values above 2 pick the long toast: duration 3 gives toastDelayLong, while 2, 0
            // or a missing key give toastDelayShort.
            val durationIsLong = duration > 2
            if (!title.isNullOrEmpty()) {
                if (durationIsLong) {
                    title.toastDelayLong()
                } else {
                    title.toastDelayShort()
                }
            }

        }
    }

    @JavascriptInterface
    fun callNativeH5ViewCreated() {
        contract.runOnUIThread {
            contract.onH5ViewCreated()
        }
    }

    @JavascriptInterface
    fun jsMethodOfOnKickOut() {
        contract.runOnUIThread {
            // Posts the logout BusEvent with its flag set to false; subscribers elsewhere decide
            // what the kick-out does.
            EventBus.getDefault().post(BusEvent("event_logout", false))
        }
    }



    @JavascriptInterface
    @Throws(JSONException::class)
    fun jsMethodOfEventTrack(source: String) {
        // Forwards the raw string to the inherited nativeCommonSendEvent; the @Throws annotation
        // declares JSONException for that path.
        nativeCommonSendEvent(source)
    }

    @JavascriptInterface
    fun jsMethodOfTakePicture() {
        contract.runOnUIThread {
            contract.launchMultiTakeCameraActivityResultLauncher()
        }
    }


    @JavascriptInterface
    fun jsMethodOfPickPicture(pickPictureConfigJson: String) {
        try {
            // maxCount is read before the hop to the UI thread, so a missing or non-integer key is
            // caught and logged here and the selector never opens.
            val max = JsonParser.parseString(pickPictureConfigJson).asJsonObject.get("maxCount").asInt
            contract.runOnUIThread {
                contract.launchPictureSelector(max)
            }
        } catch (e: Exception) {
            PtLogUtils.i(TAG, "jsMethodOfPickPicture 启动图片选择器异常 $pickPictureConfigJson")
        }
    }


    @JavascriptInterface
    fun callNativeMethodLocalFile() {
        contract.runOnUIThread {
            contract.showDocumentPrintBottomChooseDialog()
        }
    }

    @JavascriptInterface
    fun jsMethodOfGoJD() {
        contract.runOnUIThread {
            contract.jumpToJDShop()
        }
    }

    @JavascriptInterface
    fun callNativeMethodWechatFile() {
        contract.runOnUIThread {
            contract.uploadFilesByWechat()
        }
    }

    @JavascriptInterface
    fun jsMethodOfGetLogs() {
        contract.runOnUIThread {
            contract.uploadLocalLogFiles()
        }
    }


    @JavascriptInterface
    fun jsMethodOfPhotoBrowser(photoJson: String) {
        try {
            val asJsonObject = JsonParser.parseString(photoJson).asJsonObject
            val selectIndex = asJsonObject.get("selectIndex").asInt
            val imageUrlsArray = asJsonObject.getAsJsonArray("imageUrls")
            val imageUrls = arrayListOf<String>()
            // Every element must be a string; a single non-string entry throws and cancels the
            // whole preview.
            imageUrlsArray.forEach {
                val element = it.asString
                imageUrls.add(element)
            }
            // The URL list and index are fully built on the bridge thread before the preview
            // activity is started on the UI thread.
            contract.runOnUIThread {
                StartJumpActivity.PictureLargePreviewActivity(
                    contract.hostActivity(),
                    PictureLargePreviewActivity.setBundleValue(imageUrls, selectIndex, false)

                )
            }

        } catch (e: Exception) {
            PtLogUtils.e(TAG, "jsMethodOfPhotoBrowser " + e.message)
        }
    }

    @JavascriptInterface
    fun jsMethodOfGetDevices(): String {
        val bindPrinterList: List<PrintBonjour> = PtDatabase.getInstance().bindPrinterDao().getBindPrinterList()
        // Only printers returned by BonjourUtils.getBindPrinterList from the bound list are
        // reported below.
        val bindPrinterListOnLine = BonjourUtils.getInstance().getBindPrinterList(bindPrinterList)
        val userAgent = ZaltalorCloudApiUtil.getUserAgent(GlobalSource.userInfo)

        val onLineDevice = BonjourUtils.getInstance().onLineDevice
        val gson = Gson()
        val dataList = arrayListOf<PrinterInfo>()
        // With no online device the loop is skipped, and the result holds the user agent with an
        // empty device list.
        onLineDevice?.let { online ->
            var onlineSerialNumber = online.printerSN
            // An empty printerSN falls back to the serial number in statusStatic; each bound
            // printer below gets the same fallback.
            if (onlineSerialNumber.isEmpty()) {
                onlineSerialNumber = online.statusStatic.serialNumber
            }
            val onlineServerName = online.serverName

            for (bonjour in bindPrinterListOnLine) {
                var printerSN = bonjour.printerSN
                if (printerSN.isEmpty()) {
                    printerSN = bonjour.statusStatic.serialNumber
                }

                // The online device's firmewareVersion fills this slot for the one bound printer
                // matching it, and every other printer gets "". Example: online serial "" with
                // serverName "A" fails the serial check, then a bound printer named "A" matches by
                // server name.
                val bannerURL =
                    if (onlineSerialNumber.isNotEmpty() && onlineSerialNumber == printerSN) {
                        // 如果在线设备的序列号存在, 那么比较序列号
                        online.statusStatic.firmewareVersion
                    } else {
                        // The server-name match is only tried when the serial check fails, and it
                        // is skipped when the online server name is empty.
                        if (onlineServerName.isNotEmpty() && bonjour.serverName == onlineServerName) {
                            online.statusStatic.firmewareVersion
                        } else {
                            ""
                        }
                    }

                dataList.add(
                    PrinterInfo(
                        bonjour.printName,
                        printerSN,
                        bonjour.pidptValue.toString(),
                        bonjour.serverName,
                        bannerURL
                    )
                )
            }
        }

        // Serialized with a fresh Gson instance rather than the shared baselib gson used
        // elsewhere.
        return gson.toJson(
            PrinterInfoWrapper(
                userAgent,
                dataList
            )
        )
    }


    @JavascriptInterface
    fun jsMethodOfGetUserCurrentInfo(): String {
        // Returns whatever string the contract builds, synchronously on the bridge thread.
        return contract.getOnLineDeviceInfo()
    }



    @JavascriptInterface
    fun jsMethodOfAiEditDocument(json: String) {
        PtLogUtils.i(TAG, "jsMethodOfAiEditDocument: json: $json")
        // Gson returns null for empty input, which is replaced by a default AiDocumentBean; a
        // syntax error is not caught in this method.
        val aiDocumentBean = gson.fromJson(json, AiDocumentBean::class.java)
        val bundle = Bundle()
        bundle.putParcelable(
            "key_add_document",
            aiDocumentBean ?: AiDocumentBean()
        )
        // Tells AiAddDocumentActivity that it was opened from the composition flow.
        bundle.putString("KEY_FROM", "from_composition")
        contract.runOnUIThread {
            IntentUtils.launchTargetActivityWithBundle(
                contract.hostActivity(),
                AiAddDocumentActivity::class.java,
                bundle
            )
        }
    }

    @JavascriptInterface
    fun jsMethodOfBindDevice() {
        contract.runOnUIThread {
            contract.jumpToAddPrinter()
        }
    }

    @JavascriptInterface
    fun callNativeFeedbackReportDialog(content: String) {
        try {
            // A null parse result, such as from empty content, becomes a FeedbackReportInfo with
            // four empty strings, so the dialog still opens.
            val feedbackBean = gson.fromJson(content, FeedbackReportInfo::class.java)
                ?: FeedbackReportInfo("", "", "", "")
            contract.runOnUIThread {
                contract.showAiCreationSessionFeedbackDialog(feedbackBean)
            }
        } catch (e: Exception) {
            PtLogUtils.e(TAG, e.message ?: "")
        }
    }

    @JavascriptInterface
    fun jsMethodOfRouter(json: String) {
        // The whole parse runs on the UI thread, so a missing or non-string "path" is logged there
        // and no navigation happens.
        contract.runOnUIThread {
            try {
                val path = JsonParser.parseString(json).asJsonObject.get("path").asString
                contract.navigateTo(path)
            } catch (e: Exception) {
                PtLogUtils.e(TAG, "nativeNavigateTo " + e.message)
            }
        }
    }


    @JavascriptInterface
    fun jsMethodOfGoPrint(json: String) {
        contract.runOnUIThread {
            try {
                val goPrintBean = gson.fromJson(json, GoPrintBean::class.java)
                val title = goPrintBean.title
                val fileUrl = goPrintBean.fileUrl
                val fileType = goPrintBean.fileType
                // fileType fills both the second and third constructor arguments, and the trailing
                // value is a fixed 0L.
                val bean = HttpDocumentDataBean(title, fileType, fileType, fileUrl, 0L)
                contract.navigateToPrintActivity(bean)
            } catch (e: Exception) {
                PtLogUtils.e(TAG, "jsMethodOfGoPrint " + e.message)
            }
        }
    }


    @JavascriptInterface
    fun jsMethodOfAiGoPrint(json: String) {
        PtLogUtils.i(TAG, "jsMethodOfAiGoPrint: json: $json")
        try {
            val aiDocumentBean = gson.fromJson(json, AiDocumentBean::class.java)
            aiDocumentBean?.let {
                // Unlike most methods here, this call is made directly on the bridge thread
                // without runOnUIThread.
                contract.createPdfFileAndPrint(aiDocumentBean)
            }
        } catch (e: Exception) {
            PtLogUtils.i(TAG, "jsMethodOfAiGoPrint: ${e.message}")
        }
    }




    @JavascriptInterface
    fun jsMethodOfPay(webPayInfoStr: String) {
        try {
            // Only JsonSyntaxException is caught, so other runtime errors propagate back to the
            // bridge.
            val webPayInfo = Gson().fromJson(webPayInfoStr, WebPayInfo::class.java)
            webPayInfo?.let {
                contract.runOnUIThread {
                    contract.launchOrderPayActivityResultLauncher(webPayInfo.skuInfo, webPayInfo.orderId)
                }
            }
            // Logged after the launch is queued, and also when the parse result was null and
            // nothing was launched.
            PtLogUtils.i(TAG, "jsMethodOfPay webPayInfoStr $webPayInfoStr")
        } catch (e: JsonSyntaxException) {
            PtLogUtils.i(TAG, "jsMethodOfPay ${e.message}")
        }
    }

}
