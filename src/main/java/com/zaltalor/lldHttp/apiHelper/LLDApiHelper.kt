/*
 * Converts a Retrofit response with a raw body into an LLDRequestResult that carries the HTTP
 * status, the server Date header and either the body parsed by Gson into classz or a parsed
 * ErrorResult. parseHttpResponse drives the whole flow. getServiceDate fills the serviceDate
 * field, which is then copied into the result, and checkHttpResponseIsNull decides whether a body
 * is too short to parse. reasonType records the outcome: 1 for a short body, -21 for a success
 * with no body, -11 for an error body and -31 for any exception. Every call ends with one log line
 * built from methodName and apiDescription.
 */
package com.zaltalor.lldHttp.apiHelper

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.zaltalor.api.enums.RequestResultType
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.lldHttp.entity.base.LLDRequestResult
import com.zaltalor.lldHttp.entity.common.ErrorResult
import java.util.Date
import okhttp3.Headers
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * An instance may parse several responses, and serviceDate keeps its last value between those
 * calls.
 */
class LLDApiHelper<T> {
    // 定义当前 返回的classz
    lateinit var classz: Class<T>
    lateinit var classzList: List<Class<T>>

    // 定义当前的方法名称
    var methodName = ""

    // 定义当前接口的描述信息
    var apiDescription = ""

    // 服务器时间
    private var serviceDate: Date? = null

    constructor(classz: Class<T>, methodName: String, apiDescription: String) {
        this.classz = classz
        this.methodName = methodName
        this.apiDescription = apiDescription
    }

    /**
     * classz is taken from the first entry of the list. If the list is empty, classz stays unset
     * and a parse that reaches the Gson call lands in the catch with reasonType -31.
     */
    constructor(classList: List<Class<T>>, methodName: String, apiDescription: String) {
        this.classzList = classList
        classList.firstOrNull()?.let { this.classz = it }
        this.methodName = methodName
        this.apiDescription = apiDescription
    }

    /**
     * 解析返回响应结果
     */
    fun parseHttpResponse(response: Response<ResponseBody>): LLDRequestResult<T> {
        val requestResult = LLDRequestResult<T>()

        // 定义日志打印数据
        var failedDetails = ""
        // Every exception in this block, such as a body read failure, a Gson failure or an unset
        // lateinit classz, ends in the catch and never propagates.
        try {
            val httpStatusCode: Int = response.code() // 响应码
            requestResult.httpStatusCode = httpStatusCode
            val httpStatusMsg = response.message() // 响应信息
            requestResult.httpStatusMsg = httpStatusMsg
            // 1. 先校验是否HTTP请求成功
            if (response.isSuccessful) {
                // 1.1 获取 Header信息，并检查
                val headers = response.headers()
                // This must run before the next line, because the next line copies the field that
                // this call fills.
                getServiceDate(headers)
                requestResult.serviceDate = serviceDate
                // 1.2 获取 Body信息
                val bodyResponse: ResponseBody? = response.body()
                if (bodyResponse != null) {
                    // string() reads the whole body in one pass, so the body cannot be read again
                    // after this.
                    val jsonString = bodyResponse.string()
                    // 字符串是否为空
                    val isStrNull = checkHttpResponseIsNull(jsonString)
                    // The check returns true for any body of one or two characters. So "{}", "[]"
                    // or "ok" all skip Gson and give isSuccess true with reasonType 1 and no data.
                    // An empty string returns false and goes on to Gson.
                    if (!isStrNull) {
                        PtLogUtils.i(
                            "LLDApiHelper",
                            "解析出来的 jsonString = $jsonString"
                        )
                        // --- HTTP请求成功，--- //
                        requestResult.isSuccess = true
                        // isSuccess is already true at this point; if fromJson throws, the catch
                        // sets it back to false with reasonType -31.
                        val data = GsonUtils.fromJson(jsonString, classz)
                        requestResult.data = data
                    } else {
                        requestResult.isSuccess = true
                        // - 业务数据为空
                        requestResult.reasonType = 1
                    }
                } else {
                    // A 2xx status with no body counts as a failure with reasonType -21.
                    requestResult.isSuccess = false
                    requestResult.reasonType = -21
                }
            } else {
                val errorBody = response.errorBody()
                if (errorBody != null) {
                    // 1.2 获取 Body信息
                    val errJsonString = errorBody.string()

                    PtLogUtils.i("LLDApiHelper", "解析出来的 errorJson = $errJsonString")
                    // 字符串是否为空
                    val isKongStr: Boolean = checkHttpResponseIsNull(errJsonString)
                    if (!isKongStr) {
                        // 错误数据
                        requestResult.isSuccess = false
                        // reasonType is set before ErrorResult is parsed, so malformed error JSON
                        // ends as -31 through the catch, not as -11.
                        requestResult.reasonType = -11

                        // 服务器返回的错误信息
                        val error = GsonUtils.fromJson(
                            errJsonString, ErrorResult::class.java
                        )
                        requestResult.errorData = error
                        // The code is formatted with %s, so a numeric 401 is stored as the string
                        // "401".
                        requestResult.code = String.format("%s", error.code)
                        requestResult.message = error.message
                        requestResult.failureReason = error.details

                        // 日志组装信息
                        failedDetails =
                            "HTTP Code = " + requestResult.httpStatusCode + " | 错误状态数据 = " + error
                    } else {
                        // HTTP 请求失败，success = false
                        requestResult.isSuccess = false
                        // An error body of two characters or fewer gets reasonType -11 with no
                        // errorData, and only the HTTP code is logged.
                        requestResult.reasonType = -11

                        // 日志组装信息
                        failedDetails = "HTTP Code = " + requestResult.httpStatusCode
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // - 服务解析失败（本地状态）
            requestResult.isSuccess = false
            requestResult.reasonType = -31
            requestResult.failureReason = e.message
            // 日志组装信息
            failedDetails = "Exception = " + e.message
        }
        // The name is looked up after the try/catch, so it also covers results set by the catch.
        val reasonName =
            RequestResultType.parseRequestReasonName(requestResult.reasonType)
        if (!requestResult.isSuccess) {
            PtLogUtils.i(
                "LLDApiHelper", methodName + "(): " + apiDescription + " 执行[失败]," +
                        "失败类型 = " + reasonName + "|详细信息 = " + failedDetails
            )
        } else {
            // On the reasonType 1 path, data is never assigned, so the log prints whatever data
            // holds by default.
            PtLogUtils.i(
                "LLDApiHelper", methodName + "(): " + apiDescription + " 执行[成功]" +
                        ",业务数据 = " + requestResult.data
            )
        }
        return requestResult
    }

    /**
     * 获取请求返回的时间
     */
    private fun getServiceDate(headers: Headers?) {
        // OkHttp's getDate returns null when the header is missing or cannot be parsed, and then
        // the previous serviceDate is kept.
        if (headers != null) {
            val date = headers.getDate("Date")
            if (date != null) {
                serviceDate = date!!
            }
        }
    }

    /**
     * 判断 HTTP响应数据 是否为空
     *
     * @return true:两个字符以内的非空数据（如 []、{}）, false:其他
     */
    private fun checkHttpResponseIsNull(httpResult: String): Boolean {
        // For example, "" returns false, "{}" and "x" both return true, and "[1]" has length 3 and
        // returns false.
        if (TextUtils.isEmpty(httpResult)) {
            return false
        } else if (httpResult.length <= 2) {
            if (httpResult == "[]") { // 空数组集合
                return true
            } else if (httpResult == "{}") { // 空数据结构
                return true
            }
            return true
        }
        return false
    }

    companion object {
        /**
         * 创建数据
         */
        fun <T> create(classz: Class<T>, methodName: String, apiDescription: String): LLDApiHelper<T> {
            // The factory only builds the single-class form.
            return LLDApiHelper(classz, methodName, apiDescription)
        }

    }
}
