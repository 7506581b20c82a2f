/*
 * An RxJava subscriber that decides whether each ResultBean counts as success by checking its code
 * against a set of accepted statuses. onNext sends accepted results to onSuccess and wraps any
 * other code in an ApiException passed to onError. onError maps each kind of throwable to an error
 * code and a localized message, then calls onFailed and onComplete in that order. onFailed logs
 * the failure and, if toasts are on, shows the message; subclasses can override it, onComplete or
 * handleMessageError.
 */
package com.zaltalor.cloud

import androidx.annotation.StringRes
import com.blankj.utilcode.util.Utils
import com.google.gson.JsonSyntaxException
import com.zaltalor.api.entity.ResultBean
import com.zaltalor.api.exception.ApiException
import com.zaltalor.api.interceptor.NoNetworkException
import com.zaltalor.baselib.showToastWithIconAndText
import com.zaltalor.baselib.toastLong
import com.zaltalor.baselib.toastShort
import com.zaltalor.baselib.utils.PtLogUtils
import io.reactivex.subscribers.ResourceSubscriber
import java.io.InterruptedIOException
import java.text.ParseException
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException

abstract class BaseFlowableSubscriber<T> : ResourceSubscriber<ResultBean<T>> {

    private var mShowErrorToast = true
    /**
     * Accepted result codes; 200 is always present whichever constructor runs.
     */
    private var mStatus = intArrayOf(200)

    /**
     * Each extra status is added once; (201, 201, 200) gives [200, 201].
     */
    constructor(vararg status: Int) {
        status.forEach {
            if (!mStatus.contains(it)) {
                mStatus = mStatus.plus(it)
            }
        }
    }

    /**
     * Delegates to the no-arg constructor, so only 200 is accepted; this is the only constructor
     * that sets the toast flag.
     */
    constructor(showErrorToast: Boolean = true) : this() {
        mShowErrorToast = showErrorToast
    }

    constructor()

    abstract fun onSuccess(t: ResultBean<T>)

    override fun onNext(t: ResultBean<T>) {
        // A rejected code goes through onError as ApiException, so both failure paths end in
        // onFailed.
        if (mStatus.contains(t.code)) {
            onSuccess(t)
        } else {
            onError(ApiException(t.code, t.message))
        }
    }

    override fun onError(t: Throwable) {
        val errorMsg: String
        var errorCode: Int = DEFAULT_ERROR_CODE
        PtLogUtils.e(TAG, "onError t:${t.printStackTrace()}")
        when (t) {
            is ApiException -> {
                // The server's own code and message are passed unchanged, and the early return
                // skips the mapping and second onFailed below.
                onFailed(t.code, t.message)
                onComplete()
                return
            }
            is NoNetworkException -> {
                errorMsg = getString(R.string.net_not_connected)
            }
            is HttpException -> {
                // Every HTTP case except a parsed 400 body reports the HTTP status as its code.
                errorCode = t.code()
                errorMsg = when (t.code()) {
                    400 -> {
                        // The body is read once into temp because a response body can only be
                        // consumed once.
                        val temp = t.response()?.errorBody()?.string()
                        if (temp?.contains("invalid_grant") == true) {
                            getString(R.string.token_invalid)
                        } else {
                            try {
                                // A body such as {"code":1001,"message":"x"} reports 1001 and "x";
                                // a null body gives code 0.
                                errorCode = temp?.let { JSONObject(it).getInt("code") } ?: 0
                                "${temp?.let { JSONObject(it).getString("message") }}"
                            } catch (e: JSONException) {
                                // A body that is not JSON, or lacks code or message, keeps
                                // the HTTP status.
                                errorCode = t.code()
                                getString(R.string.parse_err)
                            }
                        }
                    }
                    401 -> getString(R.string.token_invalid)
                    403 -> getString(R.string.server_busy)
                    404 -> getString(R.string.request_url_err)
                    // 网络连接超时
                    408 -> getString(R.string.net_timeout)
                    500 -> getString(R.string.PT_Content_OralMath_QuesetFailed_Tips_Message)
                    502 -> getString(R.string.PT_Content_OralMath_QuesetFailed_Tips_Message)
                    503 -> getString(R.string.PT_Content_OralMath_QuesetFailed_Tips_Message)
                    504 -> getString(R.string.PT_Content_OralMath_QuesetFailed_Tips_Message)
                    2004 -> getString(R.string.excessive_number_of_devices_online)
                    else -> getString(R.string.net_err)
                }
            }
            is InterruptedIOException -> {
                // 连接超时
                errorMsg = getString(R.string.connect_timeout)
            }
            is JSONException,
            is JsonSyntaxException,
            is ParseException -> {
                // json解析异常
                errorMsg = getString(R.string.parse_err)
            }
            else -> {
                errorMsg = getString(R.string.net_err)
            }
        }
        // Non-HTTP errors reach here with DEFAULT_ERROR_CODE still set.
        onFailed(errorCode, errorMsg)
        onComplete()
    }

    open fun onFailed(code: Int, message: String?) {
        PtLogUtils.e(TAG, "onFailed code: $code message: $message")
        if (mShowErrorToast) {
            // The default code (no HTTP or server code) gets a toast with a warning icon, other
            // codes a short plain toast, and a null message shows nothing.
            if (code == DEFAULT_ERROR_CODE) {
                if (message != null) {
                    message.showToastWithIconAndText(R.drawable.svg_icon_warn)
                }

            } else if (message != null) {
                message.toastShort()
            }
        }
    }

    open fun handleMessageError(originalMessage: String?, replaceMessage: String){
        // Only an exact match of this fixed text is swapped for replaceMessage; any other non-null
        // message is shown as a long toast.
        if ("mobile 手机号码不正确" == originalMessage) {
            replaceMessage.toastLong()
            return
        }
        originalMessage?.let { it.toastLong() }
    }

    fun getString(@StringRes resId: Int): String {
        // Uses the application context, so the subscriber needs no Context of its own.
        return Utils.getApp().getString(resId)
    }

    /**
     * Left empty, so the onComplete calls made from onError do nothing unless a subclass overrides
     * this.
     */
    override fun onComplete() {
    }

    companion object {
        private val TAG = BaseFlowableSubscriber::class.java.simpleName
        /**
         * Sentinel code for failures that carry neither an HTTP status nor a server code.
         */
        private const val DEFAULT_ERROR_CODE = -10000
    }
}
