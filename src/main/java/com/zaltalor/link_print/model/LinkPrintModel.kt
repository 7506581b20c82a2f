/*
 * Wraps three link-print cloud requests, each returning the api service's Flowable of a ResultBean
 * without subscribing. createLinkPrint sends the url as a JSON request body, obtainPdfResults
 * passes the key as a plain map, and obtainPrintConfig takes no input. The class keeps no state.
 */
package com.zaltalor.link_print.model

import com.zaltalor.api.entity.ResultBean
import com.zaltalor.cloud.api.ZaltalorCloudApi
import com.zaltalor.cloud.api.bean.DataBean
import com.zaltalor.cloud.api.bean.LinkPrintConfigDataBean

import io.reactivex.Flowable

import network.HttpMap

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

class LinkPrintModel {

    fun createLinkPrint(url:String):Flowable<ResultBean<String>>{
        val map = HttpMap()
        map["url"]=url
        // The body is built through getRequestBody, so the url goes out as JSON rather than as map
        // parameters.
        return ZaltalorCloudApi.getApiService().createLinkPrintTask(getRequestBody(map))
    }

    fun obtainPdfResults(key:String):Flowable<ResultBean<DataBean>>{
        val map = HttpMap()
        map["key"]=key
        return ZaltalorCloudApi.getApiService().obtainPdfResultsTask(map)
    }

    fun obtainPrintConfig():Flowable<ResultBean<LinkPrintConfigDataBean>>{
        return ZaltalorCloudApi.getApiService().obtainPrintConfigTask()
    }

    /**
     * Serialises the map with JSONObject, e.g. {"url":"…"}, tagged as UTF-8 JSON; a null map gives
     * a null body.
     */
    private fun getRequestBody(map: Map<String, String>?): RequestBody? {
        return if (map != null) {
            val jsonObject = JSONObject(map).toString()
            jsonObject.toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        } else null
    }

}
