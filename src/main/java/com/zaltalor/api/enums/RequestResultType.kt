/*
 * Central table of request outcome codes: non-negative values mark success, negatives group
 * failures by tens (-1x status, -2x null results, -3x exceptions), and raw codes 200 and 403 are
 * also recognized; one function maps any of them to a Chinese description.
 */
package com.zaltalor.api.enums

object RequestResultType {
    //定义服务器请求结果类型码：无异常
    public const val API_REQUEST_SUCCESS: Int = 0
    /**
     * The call worked but yielded no entity; it is still on the success side.
     */
    public const val API_REQUEST_SUCCESS_BUT_RESULT_NULL: Int = 1

    //定义HTTP 服务请求结果 状态码
    public const val REQUEST_RESULT_CODE_TYPE_SUCCESS: Int = 200//请求成功的数据

    //定义服务器请求结果类型码：异常码
    public const val API_REQUEST_ERROR_HTTP_STATUS_CODE_FAILURE: Int = -11//HTTP返回码 状态控制 非 [200..300) 之间
    public const val API_REQUEST_ERROR_STATE_CODE_FAILURE: Int = -12//定义服务器请求结果类型码：业务状态控制,多为非 200

    //定义服务器请求结果类型码：特殊错误码

    public const val REQUEST_RESULT_CODE_TYPE_SERVER_LIMIT = 403//接口达到限流
    public const val API_REQUEST_ERROR_STATE_SERVER_LIMIT = -13//错误业务码403

    //定义服务器请求结果类型码：错误空值

    public const val API_REQUEST_ERROR_RESULT_NULL = -21//错误结果为空
    public const val API_REQUEST_ERROR_BUSINESS_ENTITY_NULL = -22//错误实体类型为 null

    //定义服务器请求结果类型码：错误异常

    public const val API_REQUEST_ERROR_EXCEPTION = -31
    public const val API_REQUEST_ERROR_CALL_NULL: Int = -32

    /**
     * Internal codes and raw HTTP or business codes share this one lookup, which works because the
     * two sets never collide; e.g. 403 gives the rate-limit text while -13 gives the business-403
     * text, and an unlisted value such as 500 falls to the unknown-error text.
     */
    fun parseRequestReasonName(requestReason: Int): String {
        return when (requestReason) {
            RequestResultType.API_REQUEST_SUCCESS, REQUEST_RESULT_CODE_TYPE_SUCCESS -> "请求成功"
            RequestResultType.API_REQUEST_SUCCESS_BUT_RESULT_NULL -> "请求执行成功，不过返回的结果实体为 null"
            RequestResultType.API_REQUEST_ERROR_HTTP_STATUS_CODE_FAILURE -> "返回的 HTTP请求结果状态码 不在 [200..300) 范围内"
            RequestResultType.API_REQUEST_ERROR_STATE_CODE_FAILURE -> "返回的业务状态码不为成功（不为 200）"
            RequestResultType.API_REQUEST_ERROR_STATE_SERVER_LIMIT -> "返回的业务状态码 为 403"
            REQUEST_RESULT_CODE_TYPE_SERVER_LIMIT -> "接口被限流"
            RequestResultType.API_REQUEST_ERROR_RESULT_NULL -> "返回的结果实体为 null"
            RequestResultType.API_REQUEST_ERROR_BUSINESS_ENTITY_NULL -> "返回的结果中的泛型业务实体为 null"
            RequestResultType.API_REQUEST_ERROR_EXCEPTION -> "请求过程发生异常捕获"
            RequestResultType.API_REQUEST_ERROR_CALL_NULL -> "请求执行Call 实体为null，无法发起Api请求"
            else -> "未知错误"
        }
    }
}
