/*
 * Exposes methods that page script in a WebView can call through the JavaScript bridge, each
 * taking a JSON string or nothing. Closing finishes the host Activity and kick-out posts a logout
 * event on the EventBus. Tracking parses an event bean and forwards its fields, and the photo
 * browser parses URLs and an index, then opens a preview screen on the UI thread. Malformed JSON
 * is logged instead of thrown.
 */
package com.zaltalor.mobileprint.modules.homePage.web

import android.app.Activity
import android.webkit.JavascriptInterface
import evsazo.BuryingPointBusiness
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.zaltalor.api.entity.BuryingPointBean
import com.zaltalor.api.entity.Extra
import com.zaltalor.baselib.toJson
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.entity.eventbus.BusEvent
import com.zaltalor.mobileprint.base.StartJumpActivity
import com.zaltalor.mobileprint.modules.homePage.pictureLargePreview.PictureLargePreviewActivity
import lanviRex.TAG
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

open class AndroidJsInterface(val ctx: Activity) {
    /**
     * 关闭
     */
    @JavascriptInterface
    fun jsMethodOfPop() {
        ctx.finish()
    }
    /**
     * 被踢下线
     */
    @JavascriptInterface
    fun jsMethodOfOnKickOut() {
        //退出登录
        EventBus.getDefault().post(BusEvent("event_logout",false))
    }

    /**
     * 埋点
     */
    @JavascriptInterface
    fun jsMethodOfEventTrack(source:String) {
        try {
            var buryingPointBean = Gson().fromJson(source, BuryingPointBean::class.java)
            val extra: Extra? = if(buryingPointBean.extra==null) null else buryingPointBean.extra
            // Missing source or subSource in the JSON default to an empty string here, so the
            // tracker never receives null for them.
            val eventSource: String = buryingPointBean.source ?: ""
            val subSource: String = buryingPointBean.subSource ?: ""
            // Extra is turned back into JSON text and rebuilt as a JSONObject, and null is passed
            // when the payload had no extra.
            BuryingPointBusiness.webViewTrack(eventSource,"",subSource,extra?.run { JSONObject(this.toJson()) })
        } catch (e: JsonSyntaxException) {
            PtLogUtils.i(TAG,"jsMethodOfEventTrack ${e.message}")

        }
    }

    /**
     * photoBrowser: 图片预览，如参数：{"imageUrls": ["https://img.example/a.png", "https://img.example/b.png"], "selectIndex": 1}
     */
    @JavascriptInterface
    fun jsMethodOfPhotoBrowser(photoJson:String) {
        try {
            var jsonObject = JsonParser.parseString(photoJson).asJsonObject
            // For {"imageUrls":["a","b"],"selectIndex":1} this gives the list [a, b] and index 1;
            // the index is not range-checked here.
            var selectIndex:Int = jsonObject.get("selectIndex").asInt
            var jsonArray:JsonArray = jsonObject.getAsJsonArray("imageUrls")
            var newDataList = arrayListOf<String>()
            jsonArray.forEach {
                newDataList.add(it.asString)
            }
            // Bridge methods run off the main thread, so the Activity start is posted to the UI
            // thread.
            ThreadUtils.runOnUiThread{
                StartJumpActivity.PictureLargePreviewActivity(ctx,PictureLargePreviewActivity.setBundleValue(newDataList, selectIndex,false))
            }

        } catch (e: Exception) {
            // A missing key or a non-string URL lands here and only logs.
            PtLogUtils.i(TAG,"jsMethodOfPhotoBrowser ${e.message}")
        }
    }

}
