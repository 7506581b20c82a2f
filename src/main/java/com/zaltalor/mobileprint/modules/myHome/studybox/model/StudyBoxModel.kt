/*
 * Builds request parameters or JSON bodies for the study box calls and returns the Flowable from
 * the cloud API service without subscribing, so callers choose threads and handle results. Reads
 * pass a string map, while writes serialize a JSONObject through getRequestBody into a UTF-8 JSON
 * body. The class keeps no state apart from its log tag.
 */
package com.zaltalor.mobileprint.modules.myHome.studybox.model

import com.blankj.utilcode.util.GsonUtils
import com.zaltalor.api.entity.ResultBean
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.api.ZaltalorCloudApi
import com.zaltalor.cloud.api.bean.BoxBean
import com.zaltalor.cloud.api.bean.WorkBean
import com.zaltalor.mobileprint.bean.RenameFileReq
import io.reactivex.Flowable
import network.HttpMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class StudyBoxModel {
    companion object {
        private val TAG = StudyBoxModel::class.java.simpleName
    }

    fun getBox(pid: Int): Flowable<ResultBean<BoxBean>> {
        val params: MutableMap<String, String> = HttpMap()
        params["pid"] = pid.toString()
        return ZaltalorCloudApi.getApiService().getBox(params)
    }
    fun getWork(categoryCode:String) :Flowable<ResultBean<WorkBean>>{
        val params: MutableMap<String, String> = HttpMap()
        params["categoryCode"] = categoryCode
        return ZaltalorCloudApi.getApiService().getWork(params)
    }
    fun saveWork(categoryCode:String,fileName:String,fileUrl:String,fileType:String,fileSize:Long):Flowable<ResultBean<String>>{
        // The body has a single record, e.g.
        // {"homeWorks":[{"categoryCode":..,"fileName":..,"fileUrl":..,"fileType":..,"fileSize":1024}]}.
        val requestBody = getRequestBody(obtainSaveHomeWorks(categoryCode, fileName, fileUrl, fileType, fileSize))
        return ZaltalorCloudApi.getApiService().saveWork(requestBody)
    }

    private fun obtainSaveHomeWorks(categoryCode: String, fileName: String, fileUrl: String, fileType: String, fileSize: Long): JSONObject {
        val jsonObject = JSONObject()
        try {
            val contentArray = JSONArray()
            val mDataJson = JSONObject()
            mDataJson.put("categoryCode", categoryCode)
            mDataJson.put("fileName", fileName)
            mDataJson.put("fileUrl", fileUrl)
            mDataJson.put("fileType", fileType)
            mDataJson.put("fileSize", fileSize)
            contentArray.put(mDataJson)
            jsonObject.put("homeWorks", contentArray)
        } catch (e: JSONException) {
            PtLogUtils.e(TAG, "obtainSaveHomeWorks exception: " + e.message)
        }
        return jsonObject
    }

    fun deleteWork(workIds:Array<String>):Flowable<ResultBean<Int>>{
        val jsonObject = JSONObject()
        // An array such as ["a","b"] becomes {"workIds":["a","b"]}; an empty array sends an empty
        // list.
        jsonObject.put("workIds",JSONArray(workIds))
        return ZaltalorCloudApi.getApiService().deleteWork(getRequestBody(jsonObject))
    }

    fun moveWorks(categoryCode: String,name:String,workIds:Array<String>):Flowable<ResultBean<Boolean>>{
        val jsonObject = JSONObject()
        jsonObject.put("workIds",JSONArray(workIds))
        jsonObject.put("categoryCode",categoryCode)
        jsonObject.put("categoryName",name)
        return ZaltalorCloudApi.getApiService().moveWorks(getRequestBody(jsonObject))
    }
    fun renameFileName(renameParams: RenameFileReq):Flowable<ResultBean<Boolean>>{
        // The request object goes through Gson to a string and is parsed back, so the JSON field
        // names are whatever Gson produces for RenameFileReq.
        val requestBody = getRequestBody(JSONObject(GsonUtils.toJson(renameParams)))
        return ZaltalorCloudApi.getApiService().boxFileRename(requestBody)
    }
    private fun getRequestBody(jsonObject: JSONObject): RequestBody {
        // The whole JSON object is sent as text with a fixed UTF-8 JSON media type.
        return jsonObject.toString().toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
    }
}
