/*
 * Builds the request parameters for the smart-recommendation cloud calls and returns the API
 * service's Flowable as is, without choosing threads or subscribing, so callers must add
 * scheduling and subscribe. The map-based requests are built in a fresh map per call. Three of
 * them replace an empty pid with "0" before sending.
 */
package com.zaltalor.mobileprint.modules.homePage.smartRecommendation.model

import com.zaltalor.api.entity.ResultBean
import com.zaltalor.cloud.api.ZaltalorCloudApi
import com.zaltalor.cloud.api.bean.ConsumablesData
import com.zaltalor.cloud.api.bean.ConsumablesDataForSN
import com.zaltalor.cloud.api.bean.JDSkipData
import com.zaltalor.cloud.api.bean.MessageMaterialDetailRecordsData
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.bean.MaterialsInfo

import io.reactivex.Flowable

import network.AbstractBaseModel

class SmartRecommendationListModel : AbstractBaseModel() {

    fun getRecommendationMaterials(pid: String, sn: String, materials: ArrayList<MaterialsInfo>) :
            Flowable<ResultBean<List<ConsumablesData>>> {
        val formats = HashMap<String, Any>()
        // An empty pid is sent as "0" ("" becomes "0", "123" stays "123"), while sn is sent
        // exactly as given, even when empty.
        formats["pid"] = pid.ifEmpty { "0" }
        formats["sn"] = sn
        formats["materials"] = materials

        return ZaltalorCloudApi.getApiService().getRecommendationMaterials(formats)
    }

    /**
     * clientCode defaults to "android"; a null saleName is sent as an empty string, so the map
     * never holds a null value.
     */
    fun getJDMallSkipUrl(partId: String, pid: String, sn: String, saleName: String?,skipSource: String, clientCode: String = "android") :
            Flowable<ResultBean<JDSkipData>> {
        val formats = HashMap<String, Any>()
        formats["pid"] = pid.ifEmpty { "0" }
        formats["sn"] = sn
        formats["partId"] = partId
        formats["saleName"] = saleName ?: ""
        formats["skipSource"] = skipSource
        formats["clientCode"] = clientCode

        return ZaltalorCloudApi.getApiService().getJDMallSkipUrl(formats)
    }

    fun getMaterialDetailRecords(businessId: String) :
            Flowable<ResultBean<MessageMaterialDetailRecordsData>> {
        val formats = HashMap<String, Any>()
        formats["businessId"] = businessId
        return ZaltalorCloudApi.getApiService().getMaterialDetailRecords(formats)
    }

    /**
     * Overload that passes a ready-made skip path straight to the service instead of building a
     * parameter map.
     */
    fun getJDMallSkipUrl(skipPath: String): Flowable<ResultBean<JDSkipData>> {
        return ZaltalorCloudApi.getApiService().getJDMallSkipUrl(skipPath)
    }

    fun getSaleNameByBaseName(baseName :String) : Flowable<ResultBean<List<String>>>{
        return ZaltalorCloudApi.getApiService().getSaleNameByBaseName(baseName)
    }

    fun getMaterialsBySaleName(sn: String , saleName :String) : Flowable<ResultBean<List<ConsumablesData>>>{
        return  ZaltalorCloudApi.getApiService().getMaterialsBySaleName(
            HashMap<String, String>().apply {
            // The sn key is left out entirely when sn is empty, unlike the other requests, which
            // send an empty sn; saleName is always added afterwards.
            if (sn.isNotEmpty()) {
                this["sn"] = sn
            }
        }
            .apply {
                this["saleName"] = saleName
            })
    }

    fun getAllMaterialsNew(pid :String , sn :String) : Flowable<ResultBean<ConsumablesDataForSN>> {
        // Uses a read-only map, with the same empty-pid-to-"0" rule as the other pid requests.
        return ZaltalorCloudApi.getApiService().getAllMaterialsNew(
            mapOf("pid" to pid.ifEmpty { "0" }, "sn" to sn)
        )
    }

    fun checkDeviceName(saleName: String, baseName: String?): Flowable<ResultBean<Boolean>> {
        // A null baseName is sent as an empty string.
        val formats = mapOf("saleName" to saleName, "baseName" to (baseName ?: ""))
        return ZaltalorCloudApi.getApiService().checkDeviceName(formats)
    }
}
