/*
 * Wraps the remote-printing cloud calls: binding, unbinding and renaming devices, sharing, user
 * and admin management, creating and fetching print tasks, and print history. The class holds no
 * fields of its own, so the methods are independent and can be called in any order. All of them
 * except getListUser, getBindDeviceList and checkConvertBusy pass their arguments through
 * getRequestBody, which is inherited from AbstractBaseModel. The caller subscribes to the returned
 * Flowable to get the ResultBean.
 */
package model

import com.zaltalor.api.entity.ResultBean
import com.zaltalor.baselib.toJson
import com.zaltalor.cloud.api.ZaltalorCloudApi
import com.zaltalor.cloud.api.bean.BatchBindDeviceBean
import com.zaltalor.cloud.api.bean.BindDeviceBean
import com.zaltalor.cloud.api.bean.BindDeviceListBean
import com.zaltalor.cloud.api.bean.NikeNameSetBean
import com.zaltalor.cloud.api.bean.PageDTOX
import com.zaltalor.cloud.api.bean.ProductDTOList
import com.zaltalor.cloud.api.bean.RemoteDevice
import com.zaltalor.cloud.api.bean.ShareDeviceBean
import com.zaltalor.cloud.api.bean.UnbindDeviceBean
import com.zaltalor.cloud.api.bean.UpdateBindDeviceNameBean
import com.zaltalor.cloud.api.bean.UserBeanList
import com.zaltalor.entity.printJob.RemotePrintResponse
import com.zaltalor.entity.printJob.RemotePrintSetting

import io.reactivex.Flowable

import network.AbstractBaseModel

import org.json.JSONObject

/**
 * Each method builds a map keyed by the server's field names and returns the Flowable from the
 * shared ZaltalorCloudApi service.
 */
class RemotePrintModel:AbstractBaseModel() {
    companion object{
        const val CODE_1203 = 1203
        const val CODE_1204 = 1204
        const val CODE_1205 = 1205
        const val CODE_1206 = 1206
    }

    fun bindDevice(sn: String, pid: Int): Flowable<ResultBean<BindDeviceBean>> {

        // sn and pid go under exactly these key names, and pid stays an Int in the map rather than
        // being turned into text.
        return ZaltalorCloudApi.getApiService().bindDevice(getRequestBody(mutableMapOf("sn" to sn, "pid" to pid)))
    }

    fun bindShareDevice(shareTicket: String, shareType: String): Flowable<ResultBean<BindDeviceBean>> {
        // This is the same shareTicket and shareType pair that getShareDeviceInfo takes.
        return ZaltalorCloudApi.getApiService().bindShareDevice(getRequestBody(mutableMapOf("shareTicket" to shareTicket, "shareType" to shareType)))
    }

    /**
     * 批量添加
     */
    fun batchBindDevice(jsonObject: JSONObject): Flowable<ResultBean<BatchBindDeviceBean>> {
        // The JSONObject is passed through unchanged, so the caller alone decides its keys; no map
        // is built here.
        return ZaltalorCloudApi.getApiService().batchBindDevice(getRequestBody(jsonObject))
    }

    /**
     * 解绑设备
     */
    fun unbindDevice(bingingId: String,share:Boolean): Flowable<ResultBean<UnbindDeviceBean>> {
        // The binding id parameter is sent under the key id, and share travels beside it as a
        // Boolean.
        val map = mutableMapOf("id" to bingingId,"share" to share)
        return ZaltalorCloudApi.getApiService().unbindDevice(getRequestBody(map))
    }

    /**
     * 修改设备名
     */
    fun updateBindDeviceName(bingingId: String, productName: String): Flowable<ResultBean<UpdateBindDeviceNameBean>> {
        // Uses the same id key as unbindDevice; the new name is sent as productName.
        val map = mutableMapOf("id" to bingingId, "productName" to productName)
        return ZaltalorCloudApi.getApiService().updateBindDeviceName(getRequestBody(map))
    }

    /**
     * 共享用户列表
     */
    fun getUserShareList(sn: String, pid: Int,pageNo: Int,pageSize: Int): Flowable<ResultBean<PageDTOX>> {
        // pageNo and pageSize are forwarded as given with no range check, so the server decides
        // how zero or negative values are handled.
        return ZaltalorCloudApi.getApiService().getUserShareList(getRequestBody(mutableMapOf("sn" to sn, "pid" to pid,"pageNo" to pageNo,"pageSize" to pageSize)))
    }

    /**
     * 用户列表
     */
    fun getListUser(sn: String, pid: Int): Flowable<ResultBean<UserBeanList>> {
        // Unlike its neighbours, this call hands the raw map to the service without
        // getRequestBody.
        return ZaltalorCloudApi.getApiService().getListUser(mutableMapOf<String, Any>("sn" to sn, "pid" to pid))
    }

    /**
     * 设置管理员
     */
    fun setAdmin(sn: String, pid: Int,userId: String,setUserId: String): Flowable<ResultBean<String>> {
        // userId and setUserId are both plain strings sent side by side, and the reply payload is
        // typed as a String.
        return ZaltalorCloudApi.getApiService().setAdmin(getRequestBody(mutableMapOf("sn" to sn, "pid" to pid,"userId" to userId,"setUserId" to setUserId)))
    }

    fun getBindDeviceList(): Flowable<ResultBean<BindDeviceListBean>> {
        // Takes no arguments, so no request body is built.
        return ZaltalorCloudApi.getApiService().bindDeviceList()
    }

    fun bindDeviceDetail(sn: String, pid: Int): Flowable<ResultBean<RemoteDevice>> {
        return ZaltalorCloudApi.getApiService().bindDeviceDetail(getRequestBody(mutableMapOf("sn" to sn, "pid" to pid)))
    }

    /**
     * Only sn, pid, fileType, printSetting and resourceLevel are required; the four nullable
     * arguments default to null and are left out of the request when null.
     */
    fun createTask(
        sn: String, pid: Int, fileType: String, printSetting: RemotePrintSetting,
        fileUrl: Array<String>? = null,
        imageRotate: IntArray? = null,
        transFileUrl: Array<String>? = null, transFileSize: Int? = null,resourceLevel:Int
    ): Flowable<ResultBean<RemotePrintResponse>> {
        // Map values are non-null Any, so optional fields are skipped rather than stored as null.
        val map = mutableMapOf<String, Any>()
        map["sn"] = sn
        map["pid"] = pid
        map["fileType"] = fileType
        // printSetting is serialized with toJson and parsed back, so the map holds a JSONObject
        // rather than a JSON string.
        map["printSetting"] = JSONObject(printSetting.toJson())
        // For example, fileUrl = arrayOf("a"), imageRotate = null, transFileUrl = null and
        // transFileSize = 5 give the keys sn, pid, fileType, printSetting, fileUrl, transFileSize
        // and resourceLevel.
        if (fileUrl != null) {
            map["fileUrl"] = fileUrl
        }
        if (imageRotate != null) {
            map["imageRotate"] = imageRotate
        }
        if (transFileUrl != null) {
            map["transFileUrl"] = transFileUrl
        }
        if (transFileSize != null) {
            map["transFileSize"] = transFileSize
        }
        // resourceLevel has no default and is always added, after the optional fields.
        map["resourceLevel"] = resourceLevel

        return ZaltalorCloudApi.getApiService().createTask(getRequestBody(map))
    }

    fun getTask(taskId: Long): Flowable<ResultBean<RemotePrintResponse>> {
        // taskId is put into the map as a Long.
        return ZaltalorCloudApi.getApiService().getTask(getRequestBody(mutableMapOf("taskId" to taskId)))
    }

    fun checkConvertBusy(): Flowable<ResultBean<Boolean>> {
        // No arguments, so no request body is built here either.
        return ZaltalorCloudApi.getApiService().checkConvertBusy()
    }

    fun getSupportRemoteDeviceList(): Flowable<ResultBean<ProductDTOList>> {
        // Passes an empty map so the common-config endpoint still gets a body; its reply is read
        // as the list of supported products.
        return ZaltalorCloudApi.getApiService().getCommonConfig(getRequestBody(mutableMapOf<String, Any>()))
    }

    fun shareDevice(sn: String, pid: Int, shareType: String): Flowable<ResultBean<ShareDeviceBean>> {
        return ZaltalorCloudApi.getApiService().shareDevice(getRequestBody(mutableMapOf("sn" to sn, "pid" to pid, "shareType" to shareType)))
    }

    fun getShareDeviceInfo(shareTicket: String, shareType: String): Flowable<ResultBean<ShareDeviceBean>> {
        return ZaltalorCloudApi.getApiService().getShareDeviceInfo(getRequestBody(mutableMapOf("shareTicket" to shareTicket, "shareType" to shareType)))
    }

    fun getShareNotification(): Flowable<ResultBean<NikeNameSetBean>> {
        return ZaltalorCloudApi.getApiService().getShareNotification(getRequestBody(mutableMapOf<String, Any>()))
    }

    fun deleteShareNotification(): Flowable<ResultBean<String>> {
        return ZaltalorCloudApi.getApiService().deleteShareNotification(getRequestBody(mutableMapOf<String, Any>()))
    }

    fun getPrintHistory(): Flowable<ResultBean<List<RemotePrintResponse>>> {
        // No paging parameters are sent here, unlike getUserShareList.
        return ZaltalorCloudApi.getApiService().getPrintHistory(getRequestBody(mutableMapOf<String, Any>()))
    }
}
