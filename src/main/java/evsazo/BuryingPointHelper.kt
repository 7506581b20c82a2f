/*
 * Gates analytics event calls on a flag that init sets and unInit clears. Every public click,
 * view, timer and custom variant passes through the private track. When the flag is not set, track
 * logs a warning and returns. Otherwise it builds an event name from the action type, source and
 * optional sub-source. A shared JSON object holds user and printer properties, seeded from the
 * cached user id and updated by updatePrintInfo.
 */
package evsazo

import android.content.Context
import android.util.Log

import com.example.model_common.GlobalSource
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.api.ZaltalorCloudApiCloud

import org.json.JSONObject

import sharepresenter.SharedPreferencesUtils

/**
 * @Description:  埋点帮助类
 */
object BuryingPointHelper {

    private const val MAX_CACHE_INTERVAL = 10L
    private const val FLUSH_INTERVAL: Int = 10 * 60 * 1000

    private val TAG = this.javaClass.simpleName

    private val SA_SERVER_URL = ZaltalorCloudApiCloud.get().apiBaseUrl + "api/app/support/trace/report"

    private var mHasInit = false

    /**
     * The first read of userInfo can block on the database load while this object initialises;
     * with no user the id falls back to 0.
     */
    private var mUserId = GlobalSource.userInfo?.id?.toLong() ?: 0
    private var mDynamicProperties =
        JSONObject().apply {
            put("userId", mUserId)
            put("pid", "")
            put("sn", "")
            put("deviceName", "")
        }

    @JvmStatic
    fun unInit() {
        mHasInit = false
    }

    @JvmStatic
    fun init(context: Context) {
        Log.i(TAG, "init")
        mHasInit = true
    }

    @JvmStatic
    fun updatePrintInfo(sn: String?, pid: String?, deviceName: String?, printerId: String?) {
        // Null arguments are stored as empty strings so each key keeps a string; printerId is
        // added here because the initial object lacks it.
        mDynamicProperties.put("pid", pid ?: "")
        mDynamicProperties.put("sn", sn ?: "")
        mDynamicProperties.put("deviceName", deviceName ?: "")
        mDynamicProperties.put("printerId", printerId ?: "")
    }

    @JvmStatic
    fun clickTrack(@Source source: String) {
        clickTrack(source, null, null)
    }

    fun clickTrack(@Source source: String, @SubSource subSource: String?) {
        clickTrack(source, subSource, null)
    }

    fun clickTrack(@Source source: String, @SubSource subSource: String?, extra: JSONObject?) {
        // Click, view, timer and custom variants all pass an empty action type, so every name
        // begins with an underscore.
        track(source, "", subSource ?: "", extra)
    }

    fun viewTrack(@Source source: String, @SubSource subSource: String?, extra: JSONObject?) {
        track(source, "", subSource ?: "", extra)
    }

    fun viewTrack(@Source source: String) {
        track(source, "", "", null)
    }

    @JvmStatic
    fun trackTimerStart(@Source source: String) {
        val eventName = "_$source"
    }

    @JvmStatic
    fun trackTimerEnd(@Source source: String) {
        track(source, "", "", null)
    }

    @JvmStatic
    fun trackTimerEnd(@Source source: String, @SubSource subSource: String?) {
        track(source, "", subSource ?: "", null)
    }

    fun customTrack(
        @Source source: String,
        @SubSource subSource: String? = null,
        extra: JSONObject? = null
    ) {
        track(source, "", subSource ?: "", extra)
    }

    private fun track(
        @Source source: String,
        actionType: String,
        subSource: String,
        extra: JSONObject?
    ) {
        if (!mHasInit) {
            PtLogUtils.w(TAG, "burying point not init!")
            return
        }

        // For source "PRINT" and sub-source "PDF" the name is "_PRINT_PDF"; an empty sub-source
        // gives "_PRINT".
        val eventName = "${actionType}_$source${if (subSource.isEmpty()) "" else "_$subSource"}"
    }

    private fun appDownloadCount(context: Context) {
        PtLogUtils.d(TAG, "appDownloadCount")
        // The stored flag defaults to false, so the download event is recorded once, after which
        // the flag is set true.
        if (!(SharedPreferencesUtils.getParam(context, "app_download_count", false) as Boolean)) {
            PtLogUtils.i(TAG, "initAppDownloadCountBuryingPoint return")
            customTrack("DOWNLOAD_COUNT")
            SharedPreferencesUtils.setParam(context, "app_download_count", true)
        }
    }
}
