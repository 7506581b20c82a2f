/*
 * Wraps the cloud message endpoints as Flowables for the message screens. Each method first
 * collects its parameters in a map. The paged query passes that map straight to the service, and
 * the other calls build a request body from it with the inherited getRequestBody. Every call then
 * runs on the io scheduler and delivers its result on the Android main thread, so subscribers can
 * update the UI directly.
 */
package com.zaltalor.mobileprint.modules.myHome.message.model

import com.zaltalor.api.entity.ResultBean
import com.zaltalor.cloud.api.ZaltalorCloudApi
import com.zaltalor.cloud.api.bean.Message
import com.zaltalor.cloud.api.bean.MessageWrapperBean

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import network.AbstractBaseModel

class MessageModel : AbstractBaseModel() {

    fun getMessageTotalCount(): Flowable<ResultBean<Int>> {
        return ZaltalorCloudApi.getApiService().msgTotalCount
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getMessageGroup(): Flowable<ResultBean<List<Message>>> {
        return ZaltalorCloudApi.getApiService().msgGroupList
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The page number and page size are sent as strings, so index 2 and pageSize 20 become
     * current=2 and size=20.
     */
    fun getMessages(index: Int, pageSize: Int, type: String): Flowable<ResultBean<MessageWrapperBean>> {
        val map = mutableMapOf<String, String>().apply {
            this["current"] = index.toString()
            this["size"] = pageSize.toString()
            this["type"] = type
        }

        // Unlike the update and delete calls, this query map goes to the service as it is, without
        // going through getRequestBody.
        return ZaltalorCloudApi.getApiService().getMsgListByPageSize(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun updateMsgGroupRead(types: Array<String>): Flowable<ResultBean<Int>> {
        // The whole array is stored under the key types, and getRequestBody turns the map into the
        // body that is sent.
        val map = mutableMapOf<String, Any>().apply {
            this["types"] = types
        }
        return ZaltalorCloudApi.getApiService().updateMsgGroupRead(getRequestBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun updateMsgRead(messageIds: Array<String>): Flowable<ResultBean<Int>> {
        val map = mutableMapOf<String, Any>().apply {
            this["messageIds"] = messageIds
        }
        return ZaltalorCloudApi.getApiService().updateMsgRead(getRequestBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun deleteMessage(messageId: String, type: String): Flowable<ResultBean<Int>> {
        val map = mutableMapOf<String, Any>().apply {
            this["messageId"] = messageId
            this["type"] = type
        }
        return ZaltalorCloudApi.getApiService().deleteMsg(getRequestBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    // 删除消息
    fun deleteMessageByType(messageId: String, type: String): Flowable<ResultBean<Int>> {
        // This sends the same messageId and type fields as deleteMessage, but to the
        // deleteMsgByType endpoint.
        val map = mutableMapOf<String, Any>().apply {
            this["messageId"] = messageId
            this["type"] = type
        }
        return ZaltalorCloudApi.getApiService().deleteMsgByType(getRequestBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
