/*
 * Presenter that turns MessageModel Flowable calls into view updates or caller callbacks. Each
 * request method subscribes once to one model call, and no schedulers are set here. The two fetch
 * methods hand their results to mView.setUpMessages and pass failures to doOnFailed after the base
 * handling. The read-marking and delete methods only run doOnSuccess and override no failure hook,
 * so their callbacks fire only when the call succeeds.
 */
package com.zaltalor.mobileprint.modules.myHome.message.presenter

import androidx.lifecycle.LifecycleOwner
import com.zaltalor.api.entity.ResultBean
import com.zaltalor.cloud.BaseFlowableSubscriber
import com.zaltalor.cloud.api.bean.Message
import com.zaltalor.cloud.api.bean.MessageWrapperBean
import com.zaltalor.mobileprint.modules.myHome.message.model.MessageModel
import com.zaltalor.mobileprint.modules.myHome.message.view.IMessageView
import com.zaltalor.mvp.base.MvpBasePresenter

class MessagePresenter(lifecycleOwner: LifecycleOwner) : MvpBasePresenter<IMessageView>(lifecycleOwner) {

    private val mModel = MessageModel()
    fun requestMessageGroup(doOnFailed: (msg: String?) -> Unit) {
        mModel.getMessageGroup().subscribe(object : BaseFlowableSubscriber<List<Message>>() {
            override fun onSuccess(t: ResultBean<List<Message>>) {
                // A null data field is skipped quietly, so the view is updated only when a payload
                // is present and the caller is not told.
                t.data?.let {
                    mView.setUpMessages(it)
                }
            }

            override fun onFailed(code: Int, message: String?) {
                super.onFailed(code, message)
                // The base onFailed runs first, then the caller receives only the message text and
                // the numeric code is dropped.
                doOnFailed(message)
            }
        })
    }

    fun requestMessages(index: Int, pageSize: Int, type: String, doOnFailed: (msg: String?) -> Unit) {
        mModel.getMessages(index, pageSize, type)
            .subscribe(object : BaseFlowableSubscriber<MessageWrapperBean>() {
                override fun onSuccess(t: ResultBean<MessageWrapperBean>) {

                    t.data?.let {
                        // The paging arguments go through unchanged, and the view gets this page's
                        // records together with the pages value from the same response.
                        mView.setUpMessages(it.records, it.pages)
                    }
                }

                override fun onFailed(code: Int, message: String?) {
                    super.onFailed(code, message)
                    doOnFailed(message)
                }
            })
    }

    fun requestUpdateMessageGroupRead(types: Array<String>, doOnSuccess: () -> Unit) {
        mModel.updateMsgGroupRead(types = types)
            .subscribe(object : BaseFlowableSubscriber<Int>() {
                override fun onSuccess(t: ResultBean<Int>) {
                    doOnSuccess()
                }
            })
    }

    fun requestUpdateMessageRead(messageIds: Array<String>, doOnSuccess: () -> Unit) {
        mModel.updateMsgRead(messageIds = messageIds)
            .subscribe(object : BaseFlowableSubscriber<Int>(false) {
                override fun onSuccess(t: ResultBean<Int>) {
                    doOnSuccess()
                }
            })
    }

    fun requestDeleteMessage(messageId: String, type: String, doOnSuccess: () -> Unit) {
        mModel.deleteMessage(messageId, type)
            .subscribe(object : BaseFlowableSubscriber<Int>() {
                override fun onSuccess(t: ResultBean<Int>) {
                    doOnSuccess()
                }
            })
    }

    /**
     * It takes the same arguments as requestDeleteMessage and differs only in which model call it
     * subscribes to.
     */
    fun requestDeleteMessageByType(messageId: String, type: String, doOnSuccess: () -> Unit) {
        mModel.deleteMessageByType(messageId, type)
            .subscribe(object : BaseFlowableSubscriber<Int>() {
                override fun onSuccess(t: ResultBean<Int>) {
                    doOnSuccess()
                }
            })
    }

}
