/*
 * Builds the network calls for buying a membership: listing payment methods, creating an order and
 * paying an order. Each method returns a cold Flowable from the shared API service, so no request
 * runs until a caller subscribes. The create and pay calls put their string arguments into a map
 * under fixed key names. The base class's getRequestBody turns that map into the body sent to the
 * API.
 */
package com.zaltalor.mobileprint.modules.myHome.membership.model

import com.zaltalor.api.entity.ResultBean
import com.zaltalor.cloud.api.ZaltalorCloudApi
import com.zaltalor.cloud.api.bean.OrderBean
import com.zaltalor.cloud.api.bean.OrderPayInfo

import io.reactivex.Flowable

import network.AbstractBaseModel
import network.HttpMap

class MembershipOrderPayModel: AbstractBaseModel() {

    /**
     * <pre>
     *     desc   :  开通会员支持的支付方式
     * </pre>
     */

    fun paymentMethods(): Flowable<ResultBean<MutableList<String>>> {
        // Takes no parameters; the server returns the allowed methods as a list of strings.
        return ZaltalorCloudApi.getApiService().paymentMethods()
    }

    /**
     * <pre>
     *     desc   :  创建订单
     * </pre>
     */

    fun createOrder(businessId:String, seriesName:String, pid:String, sn:String, stage:String,page:String, pageCode: String)
    :Flowable<ResultBean<OrderBean>>{
        // The key strings below are the field names the server receives, so renaming a parameter
        // is safe but changing a key is not.
        val map: MutableMap<String, String> = HttpMap()
        map["businessId"] = businessId
        map["seriesName"] = seriesName
        map["pid"] = pid
        map["sn"] = sn
        map["stage"] = stage
        map["page"] = page
        map["pageCode"] = pageCode
        val body = getRequestBody(map)
        return ZaltalorCloudApi.getApiService().createOrder(body)
    }

    /**
     * <pre>
     *     desc   :  订单支付
     * </pre>
     */

    fun payOrder(orderId:String, payType:String)
            :Flowable<ResultBean<OrderPayInfo>>{
        // The orderId would normally come from the OrderBean that createOrder returned; payType
        // picks one of the payment methods.
        val map: MutableMap<String, String> = HttpMap()
        map["orderId"] = orderId
        map["payType"] = payType
        val body = getRequestBody(map)
        return ZaltalorCloudApi.getApiService().payOrder(body)
    }
}
