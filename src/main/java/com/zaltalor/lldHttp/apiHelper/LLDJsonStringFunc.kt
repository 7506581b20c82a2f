/*
 * Works as an RxJava Function that turns each Retrofit response into an LLDRequestResult. It
 * stores either one target class or a list of classes, along with the log labels, and passes them
 * to LLDApiHelper, which does the parsing. No result is cached between calls.
 */
package com.zaltalor.lldHttp.apiHelper

import com.zaltalor.lldHttp.entity.base.LLDRequestResult
import io.reactivex.functions.Function
import okhttp3.ResponseBody
import retrofit2.Response

class LLDJsonStringFunc<T> : Function<Response<ResponseBody>, LLDRequestResult<T>> {
    // 定义当前的方法名称
    var methodName = ""

    // 定义当前接口的描述信息
    var apiDescription = ""

    // 定义当前 返回的classz
    lateinit var classz: Class<T>
    lateinit var classzList: List<Class<T>>

    constructor(classz: Class<T>, methodName: String, apiDescription: String) {
        this.classz = classz
        this.methodName = methodName
        this.apiDescription = apiDescription
    }

    /**
     * classz stays unset here. apply hands the list to LLDApiHelper's list form instead.
     */
    constructor(classzList: List<Class<T>>, methodName: String, apiDescription: String) {
        this.classzList = classzList
        this.methodName = methodName
        this.apiDescription = apiDescription
    }

    @Throws(Exception::class)
    override fun apply(response: Response<ResponseBody>): LLDRequestResult<T> {
        // A new helper is built on each call, so one response's serviceDate never carries into the
        // next. The isInitialized check picks the single-class form whenever classz was set.
        val helper = if (::classz.isInitialized) LLDApiHelper(classz, methodName, apiDescription)
        else LLDApiHelper(classzList, methodName, apiDescription)
        return helper.parseHttpResponse(response)
    }
}
