/*
 * Builds voice-setting requests for a printer, either through the cloud API keyed by pid and sn or
 * straight to the printer's IP address through TorvaRen. The cloud calls come back already set to
 * subscribe on the IO scheduler and observe on the main thread. The LAN calls return what
 * TorvaRen's post gives.
 */
package com.zaltalor.mobileprint.modules.homePage.wifiSearch.model

import com.google.gson.reflect.TypeToken
import com.zaltalor.api.entity.ResultBean
import com.zaltalor.baselib.getGson
import com.zaltalor.cloud.api.ZaltalorCloudApi
import com.zaltalor.cloud.api.bean.VoiceSettingBean
import com.zaltalor.cloud.api.bean.VoiceSettingFromPrinterBean
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Type
import torvaRen.TorvaRen
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

class VoiceSettingModel {
    /**
     * Serializes the object to a JSON-typed request body for the cloud POST.
     */
    private fun getRequestBody(jsonObject: JSONObject): RequestBody {
        val jsonString = jsonObject.toString()
        return jsonString.toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
    }

    fun getVoiceSettings(pid: Int, sn: String): Flowable<ResultBean<List<VoiceSettingBean>>> {
        // LinkedHashMap keeps the insertion order, pid then sn, in the query map.
        val paramMap: MutableMap<String, Any> = LinkedHashMap()
        paramMap["pid"] = pid
        paramMap["sn"] = sn
        return ZaltalorCloudApi.getApiService().getVoiceSettings(paramMap)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun setVoiceSettings(
        pid: Int,
        sn: String,
        settings: List<VoiceSettingBean>
    ): Flowable<ResultBean<List<VoiceSettingBean>>> {
        // Produces {"pid":..,"sn":..,"settings":[{"key":..,"value":..}]}, copying only key and
        // value from each bean; an empty list sends an empty settings array.
        val paramObject = JSONObject()
        //设置setting
        val settingArray = JSONArray()
        for (setting in settings) {
            val key = JSONObject()
            key.put("key", setting.key)
            key.put("value", setting.value)
            settingArray.put(key)
        }
        paramObject.put("pid", pid)
        paramObject.put("sn", sn)
        paramObject.put("settings", settingArray)
        val body = getRequestBody(paramObject)
        return ZaltalorCloudApi.getApiService().setVoiceSettings(body)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Posts with no parameters and parses the reply as VoiceSettingFromPrinterBean.
     */
    fun getVoiceLanSettings(ipAddress: String): Flowable<ResultBean<VoiceSettingFromPrinterBean>> {
        return TorvaRen.instance.unsafe().baseUrl(ipAddress)
            .post("/GetVoiceControl", emptyMap(), VoiceSettingFromPrinterBean::class.java)
    }

    fun setVoiceLanSettings(
        ipAddress: String,
        voiceSettingFromPrinter: VoiceSettingFromPrinterBean
    ): Flowable<ResultBean<VoiceSettingFromPrinterBean>> {
        // Round-trips through Gson to flatten the bean into a string map for the post parameters;
        // Gson leaves out null fields by default, so those are not sent.
        val jsonString = getGson().toJson(voiceSettingFromPrinter)
        // A TypeToken is needed because the generic map type is erased at runtime.
        val type: Type = object : TypeToken<Map<String?, String?>?>() {}.getType()
        val resultMap = getGson().fromJson<MutableMap<String, String>>(jsonString, type)

        return TorvaRen.instance.unsafe().baseUrl(ipAddress)
            .post("/SetVoiceControl", resultMap, VoiceSettingFromPrinterBean::class.java)
    }
}
