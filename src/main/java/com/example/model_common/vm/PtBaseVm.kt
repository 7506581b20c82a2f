/*
 * Plain view model base with the same body builders as the application-aware variant, all
 * protected so only subclasses can build request bodies.
 */
package com.example.model_common.vm

import androidx.lifecycle.ViewModel
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

open class PtBaseVm : ViewModel() {

    /**
     * Keys and values pass through JSONObject before serialization, so the body is one compact
     * JSON object.
     */
    protected fun getRequestBody(map: Map<String, Any>): RequestBody {
        val jsonInter = JSONObject(map)
        val stringify = jsonInter.toString()
        return stringify.toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
    }


    protected fun getRequestBody(jsonObject: JSONObject): RequestBody {
        val stringify = jsonObject.toString()
        return stringify.toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
    }

    /**
     * The form field name is fixed to "file" and the server sees the local file name.
     */
    protected fun getMultipartBodyPart(uploadFile: File): MultipartBody.Part {
        val requestFile: RequestBody = uploadFile.asRequestBody("text/*".toMediaTypeOrNull())
        return MultipartBody.Part.createFormData("file", uploadFile.name, requestFile)
    }

}
