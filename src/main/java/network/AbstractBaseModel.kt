/*
 * Turns request data into OkHttp bodies for subclasses. Maps and JSONObject values become a UTF-8
 * JSON body, and a single file becomes one multipart form part.
 */
package network

import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

abstract class AbstractBaseModel {

    /**
     * map to RequestBody
     */
    open fun getRequestBody(map: Map<String, Any?>): RequestBody {
        // Both JSON overloads use the same media type string. toMediaTypeOrNull returns null only
        // for a malformed string, and then the body has no content type.
        val strJson = JSONObject(map).toString()
        return strJson.toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
    }

    /**
     * JSONObject to RequestBody
     */
    open fun getRequestBody(jsonObject: JSONObject): RequestBody {
        val strJson = jsonObject.toString()
        return strJson.toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
    }

    /**
     * 获取multipart单文件
     */
    open fun getMultipartBodyPart(uploadFile: File): MultipartBody.Part {
        val body = uploadFile.asRequestBody("text/*".toMediaTypeOrNull())
        return MultipartBody.Part.createFormData("file", uploadFile.name, body)
    }

}
