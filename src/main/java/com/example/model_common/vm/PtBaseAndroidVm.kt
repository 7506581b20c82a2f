/*
 * Base view model with application context that turns request data into OkHttp bodies: maps or
 * JSON objects become UTF-8 JSON request bodies, and a file becomes a multipart form part.
 */
package com.example.model_common.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

open class PtBaseAndroidVm(application: Application) : AndroidViewModel(application) {

    /**
     * Public, unlike the other builders here; the map is wrapped in a JSONObject and its compact
     * string form becomes the body.
     */
    fun getRequestBody(map: Map<String, Any>): RequestBody {
        val jsonInter = JSONObject(map)
        val stringify = jsonInter.toString()
        return stringify.toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
    }

    protected fun getRequestBody(jsonObject: JSONObject): RequestBody {
        val stringify = jsonObject.toString()
        return stringify.toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
    }

    protected fun getMultipartBodyPart(uploadFile: File): MultipartBody.Part {
        // The file is streamed when the body is written, not read here, and the part's filename is
        // the file's own name.
        val requestFile: RequestBody = uploadFile.asRequestBody("text/*".toMediaTypeOrNull())
        return MultipartBody.Part.createFormData("file", uploadFile.name, requestFile)
    }
}
