/*
 * Exposes native Android actions to JavaScript running in a WebView, where each annotated method
 * receives a JSON string from the page. Each method parses that string with Gson and forwards the
 * values to HybridWebBaseContract, which handles the toolbar, toasts, dialogs, key-value storage
 * and lifecycle events. JavaScript-interface calls arrive off the main thread, so any view work is
 * posted through runOnUIThread. Results and button taps go back to the page through the shared
 * HybridWebJsInvoker. Most handlers catch and log parsing failures, so a malformed payload from
 * the page does nothing visible and nothing is sent back to JavaScript.
 */
package com.zaltalor.mobileprint.hybrid.js

import android.webkit.JavascriptInterface
import evsazo.BuryingPointBusiness
import com.example.model_common.GlobalSource
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.zaltalor.api.entity.BuryingPointBean
import com.zaltalor.baselib.GsonTools
import com.zaltalor.baselib.toJson
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.api.ZaltalorCloudApiUtil
import com.zaltalor.mobileprint.hybrid.contract.HybridWebBaseContract
import com.zaltalor.mobileprint.hybrid.model.HybridLog
import com.zaltalor.mobileprint.hybrid.viewmodel.HybridWebBaseViewModel
import db.aiDocument.AiNavStyleBean
import db.aiDocument.TextAlignment
import lanviRex.getTAG
import org.json.JSONException
import org.json.JSONObject

/**
 * Open so that subclasses can add more bridge methods; the contract is the only path this class
 * takes to reach the screen and storage.
 */
open class HybridWebBaseJsInterfaceImp(
    private val contract: HybridWebBaseContract,
    private val vm: HybridWebBaseViewModel,
) {

    companion object {
        /**
         * Sent as the "platform" value in the reply from nativeClientVersion.
         */
        const val PLATFORM_ANDROID = "Android"
    }

    /**
     * Created on first use and then reused for every callback into the page; it is public so that
     * subclasses can reach the same invoker.
     */
    val mJsInvoker: HybridWebJsInvoker by lazy {
        HybridWebJsInvoker(contract)
    }

    /**
     * Shared parser for payloads that map onto beans (navigation style and log entries).
     */
    private val mGson: Gson by lazy {
        GsonTools.newGSon()
    }

    /*
    *   隐藏NativeToolBar
    * */
    @JavascriptInterface
    fun nativeHideToolBar() {
        // Passes no payload, so there is nothing to parse and nothing to fail.
        contract.runOnUIThread { contract.hideToolBar() }
    }

    /*
    *   显示NativeToolBar
    * */
    @JavascriptInterface
    fun nativeShowToolBar() {
        contract.runOnUIThread { contract.showToolBar() }
    }


    /**
     * Toast
     * @param param JSON
     * {
     *   "title": "",                       Toast title
     *   "type": "",                        Toast type none | success | fail | exception | loading
     *   "duration": "",                    Delay specification: below 2 is short, 2 and above is long
     *   "mask": 0/1                        Picture display mode 0 | basic 1 | alipay
     * }
     */
    @JavascriptInterface
    fun nativePopupToast(param: String) {
        contract.runOnUIThread {
            try {
                // Parsing runs inside the posted block, so the try sits on the UI thread and any
                // failure is caught there too.
                val jsonObject = JsonParser.parseString(param).asJsonObject
                val title = jsonObject["title"].asString
                when {
                    // A missing "duration" key, or a value such as "1.5" that toInt rejects,
                    // throws and is logged, and no toast is shown. For example, "3" gives a long
                    // toast and "1" gives a short one.
                    jsonObject["duration"].asString.toInt() >= 2 -> {
                        contract.showLongToast(title)
                    }

                    else -> {
                        contract.showToast(title)
                    }
                }
            } catch (e: Exception) {
                PtLogUtils.e(getTAG(), "nativeNavigateBackWithToast ${e.message}")
            }
        }
    }

    /**
     * 返回Page的键盘和点击事件状态
     * @param param JSON
     * {
     *   "enable": 0/1              用于是否允许原生返回事件
     * }
     */
    @JavascriptInterface
    fun nativePageSetNativeBackEnable(param: String) {
        contract.runOnUIThread {
            try {
                val jsonObject = JsonParser.parseString(param).asJsonObject
                val enable = jsonObject["enable"].asInt
                // Only the value 1 enables native back; 0 and any other integer disable it. A
                // missing key throws, so the current setting stays as it was.
                contract.setNavigationBackEnabled(enable == 1)
            } catch (e: Exception) {
                PtLogUtils.e(getTAG(), "nativePageSetNativeBackEnable ${e.message}")
            }
        }
    }

    /**
     * 返回Page设置的内容
     * @param param JSON
     * {
     *   "title": "",              页面标题
     *   "icon": "url",            图标地址
     *   "textAlignment": 0/1  ，   文本对齐方式 居中：0; 居左: 1  默认居中
     *   "styleType" : 0,          样式类型  固定颜色：0  渐变色：1 默认为固定颜色
     *   "horizontalColors": ["#FFFFFF", "#FFFFFF"]    , 用于样式类型为渐变色 值为2个颜色值的HEX集合
     *   }
     */
    @JavascriptInterface
    fun nativePageSetNavigationState(param: String) {
        contract.runOnUIThread {
            try {
                val aiNavStyleBean = mGson.fromJson(param, AiNavStyleBean::class.java)

                // If the page leaves out textAlignment, the CENTER type is used, which matches the
                // documented default of centred.
                val textAlignment = aiNavStyleBean.textAlignment ?: TextAlignment.CENTER.type
                contract.setTitle(aiNavStyleBean.title)
                contract.setToolBarTitleIcon(aiNavStyleBean.icon)
                contract.setToolBarTitleGravity(textAlignment.toInt())
                // The style type and colour list go through unchanged; the contract decides how to
                // treat a gradient that has fewer than two colours.
                contract.setToolBarBackground(aiNavStyleBean.styleType, aiNavStyleBean.horizontalColors)
            } catch (e: Exception) {
                PtLogUtils.e(getTAG(), "nativePageSetNavigationState ${e.message}")
            }
        }
    }

    /**
     * 页面生命周期发生变化
     * @param param JSON
     * {
     *   "type": ""              生命周期事件类型
     *   }
     */
    @JavascriptInterface
    fun nativePageOnLifecycleEvent(param: String) {
        contract.runOnUIThread {
            try {
                val jsonObject = JsonParser.parseString(param).asJsonObject
                val lifecycleEvent = jsonObject["type"].asString
                // The event type string reaches the contract as sent, with no check against a
                // known set of values.
                contract.onWebPageOnLifecycleEvent(lifecycleEvent)
            } catch (e: Exception) {
                PtLogUtils.e(getTAG(), "nativePageOnLifecycleEvent ${e.message}")
            }
        }
    }

    /**
     * 返回手势开关，目前仅以Toast显示传入的参数
     * @param param JSON
     * {
     *   "enable": 1(启用)/0(禁用)              是否允许
     *   }
     */
    @JavascriptInterface
    fun nativePagePopGestureEnable(param: String) {
        contract.runOnUIThread {
            // Shows the raw JSON text itself and does not parse it.
            contract.showToast(param)
        }
    }

    /**
     * 获取当前缓存的value
     * @param param JSON
     * {
     *   "key": ""      缓存的key
     * }
     */
    @JavascriptInterface
    fun nativeStorageGetItem(param: String) {
        try {
            // This runs on the bridge thread: the key lookup and the spGet read happen here, and
            // only the JavaScript callback is posted to the UI thread.
            val jsonObject = JsonParser.parseString(param).asJsonObject
            val key = jsonObject["key"].asString
            // The value read here is captured by the posted lambda, so the page receives the
            // result of this read even if the storage changes afterwards.
            val spGet = contract.spGet(key = key)
            contract.runOnUIThread {
                mJsInvoker.jsStorageGetItemCallback(spGet)
            }
        } catch (e: Exception) {
            PtLogUtils.e(getTAG(), "nativeStorageGetItem ${e.message}")
        }
    }

    /**
     * 添加要缓存的key-value
     * @param param JSON
     * {
     *   "key": "",      缓存的key
     *   "value": "",    缓存的value
     * }
     */
    @JavascriptInterface
    fun nativeStorageSetItem(param: String) {
        try {
            val jsonObject = JsonParser.parseString(param).asJsonObject
            val key = jsonObject["key"].asString
            val value = jsonObject["value"].asString
            // No callback is made, so the page cannot tell whether the write succeeded; a
            // non-string value makes asString throw, and the failure is logged.
            contract.spPut(key = key, value = value)
        } catch (e: Exception) {
            PtLogUtils.e(getTAG(), "nativeStorageSetItem ${e.message}")
        }
    }

    /**
     * 删除缓存的当前key
     * @param param JSON
     * {
     *   "key": "",      缓存的key
     * }
     */
    @JavascriptInterface
    fun nativeStorageRemoveItem(param: String) {
        try {
            val jsonObject = JsonParser.parseString(param).asJsonObject
            val key = jsonObject["key"].asString
            // Like set, this sends no reply to the page.
            contract.spRemove(key)
        } catch (e: Exception) {
            PtLogUtils.e(getTAG(), "nativeStorageRemoveItem ${e.message}")
        }
    }

    /**
     * Native 提示弹窗
     * @param param JSON
     * {
     *   "title": "",                       标题
     *   "content": "",                     内容
     *   "positiveButtonText": ""           按钮文本
     * }
     */
    @JavascriptInterface
    fun nativePopupShowTipsDialog(param: String) {
        contract.runOnUIThread {
            try {
                val jsonObject = JsonParser.parseString(param).asJsonObject
                val title = jsonObject["title"].asString
                val message = jsonObject["content"].asString
                // All three keys are required; if any one is missing the dialog is not shown at
                // all.
                val positiveButtonText = jsonObject["positiveButtonText"].asString

                contract.showTipsDialog(
                    title,
                    message,
                    positiveButtonText
                ) {
                    // Runs when the single button is tapped and tells the page which button was
                    // chosen.
                    mJsInvoker.jsPositiveButtonCallback()
                }
            } catch (e: Exception) {
                PtLogUtils.e(getTAG(), "nativePopupShowTipsDialog ${e.message}")
            }
        }
    }

    /**
     * Native 确认弹窗
     * @param param JSON
     * {
     *   "title": "",                       标题
     *   "content": "",                     内容
     *   "positiveButtonText": "",          确定按钮文本
     *   "negativeButtonText": "",          取消按钮文本
     * }
     */
    @JavascriptInterface
    fun nativePopupShowConfirmDialog(param: String) {
        contract.runOnUIThread {
            try {
                val jsonObject = JsonParser.parseString(param).asJsonObject
                val title = jsonObject["title"].asString
                val message = jsonObject["content"].asString
                val positiveButtonText = jsonObject["positiveButtonText"].asString
                val negativeButtonText = jsonObject["negativeButtonText"].asString
                // The two lambdas are passed by position after the named arguments; the first
                // reports the positive button to the page and the second the negative button.
                contract.showConfirmDialog(
                    title = title,
                    message = message,
                    positiveButtonText = positiveButtonText,
                    negativeButtonText = negativeButtonText,
                    { mJsInvoker.jsPositiveButtonCallback() },
                    { mJsInvoker.jsNegativeButtonCallback() })
            } catch (e: Exception) {
                PtLogUtils.e(getTAG(), "nativePopupConfirm ${e.message}")
            }
        }
    }

    /**
     * Native 显示加载
     * @param param JSON
     * {
     *   "title": ""            提示的title
     * }
     */
    @JavascriptInterface
    fun nativePopupShowLoading(param: String) {
        contract.runOnUIThread {
            try {
                val jsonObject = JsonParser.parseString(param).asJsonObject
                val title = jsonObject["title"].asString
                contract.showLoadingDialog(title)
            } catch (e: Exception) {
                PtLogUtils.e(getTAG(), "nativePopupShowLoading ${e.message}")
            }
        }
    }

    /**
     * Native 隐藏加载
     */
    @JavascriptInterface
    fun nativePopupHideLoading() {
        contract.runOnUIThread {
            contract.dismissLoadingDialog()
        }
    }

    /**
     * Native 获取客户端信息
     */
    @JavascriptInterface
    fun nativeClientVersion() {
        contract.runOnUIThread {
            val jsonObject = JsonObject()
            // The version is a fixed literal here, not read from the build.
            jsonObject.addProperty("version", "1.1.61")
            jsonObject.addProperty("platform", PLATFORM_ANDROID)
            jsonObject.addProperty(
                "userAgent",
                ZaltalorCloudApiUtil.getUserAgent(GlobalSource.userInfo)
            )

            // Replies through the invoker with the JSON object; this method takes no input and
            // does no parsing.
            mJsInvoker.jsClientVersionCallback(jsonObject)
        }
    }

    /**
     * 提供web 端 上报埋点的通道
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun nativeCommonSendEvent(param: String) {
        try {
            // Uses a new default Gson rather than the shared mGson.
            val bean = Gson().fromJson(param, BuryingPointBean::class.java)
            BuryingPointBusiness.webViewTrack(
                bean.source ?: "",
                "",
                bean.subSource ?: "",
                if (bean.extra != null) JSONObject(toJson(bean.extra)) else null
            )
        } catch (e: Exception) {
            // Failures are logged at info level, unlike the other handlers, which log at error
            // level.
            PtLogUtils.i(getTAG(), "nativeCommonSendEvent ${e.message}")
        }
    }

    /**
     * 前段借用JSBridge进行日志的打印，方便统一定位问题
     */
    @JavascriptInterface
    fun nativeLog(param: String) {
        try {
            val hybridLog = mGson.fromJson(param, HybridLog::class.java)
            // Levels are matched exactly and case-sensitively, so "error" or "WARN" fall through
            // to the info branch.
            when (hybridLog.level) {
                "ERROR" -> {
                    // Each entry is written under the page's own tag in the form "[line]_msg", for
                    // example "[12]_load failed".
                    PtLogUtils.e(hybridLog.tag, "[${hybridLog.line}]_${hybridLog.msg}")
                }
                "INFO" -> {
                    PtLogUtils.i(hybridLog.tag, "[${hybridLog.line}]_${hybridLog.msg}")
                }
                "DEBUG" -> {
                    PtLogUtils.d(hybridLog.tag, "[${hybridLog.line}]_${hybridLog.msg}")
                }
                else -> {
                    PtLogUtils.i(hybridLog.tag, "[${hybridLog.line}]_${hybridLog.msg}")
                }
            }
        } catch (e: JsonSyntaxException) {
            PtLogUtils.e(getTAG(), "nativeLog ${e.message}")
        }
    }
}
