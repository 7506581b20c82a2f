/*
 * Runs the member screen's three requests through ContentModel and MembershipOrderPayModel. Each
 * is subscribed on the IO scheduler and observed on the Android main thread, so results can update
 * mView directly. Member resource info is reported both through caller-supplied callbacks and to
 * the view, while the print count goes straight to the view. Order creation shows a loading dialog
 * before the request and hides it on both success and failure.
 */
package com.zaltalor.mobileprint.modules.myHome.member

import androidx.lifecycle.LifecycleOwner
import com.zaltalor.api.entity.ResultBean
import com.zaltalor.cloud.BaseFlowableSubscriber
import com.zaltalor.cloud.api.bean.OrderBean
import com.zaltalor.entity.MemberPrintCount
import com.zaltalor.entity.MemberResourceEntity
import com.zaltalor.entity.Sku
import com.zaltalor.login.R
import com.zaltalor.mobileprint.modules.content.model.ContentModel
import com.zaltalor.mobileprint.modules.myHome.membership.model.MembershipOrderPayModel
import com.zaltalor.mvp.base.MvpBasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import utils.ResString

class MemberPresenter(lifecycleOwner: LifecycleOwner): MvpBasePresenter<IMemberView>(lifecycleOwner) {

    private val mContentModel: ContentModel = ContentModel()
    private val mModel: MembershipOrderPayModel = MembershipOrderPayModel()

    fun getMemberResourceInfo(doOnSuccess: () -> Unit, doOnError: () -> Unit) {
        mContentModel.getMemberResourceInfo().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<List<MemberResourceEntity>>() {
                override fun onSuccess(t: ResultBean<List<MemberResourceEntity>>) {
                    // An empty list reports an error. A null list matches neither branch, so no
                    // callback runs and the view is told nothing.
                    if (t.data?.isEmpty() == true) {
                        doOnError()
                    } else {
                        if (t.data != null) {
                            // The success callback runs first, then the view receives only the
                            // first entry of the list.
                            doOnSuccess()
                            mView.onGetMemberResourceInfo(t.data.firstOrNull())
                        }
                    }
                }

                override fun onFailed(code: Int, message: String?) {
                    super.onFailed(code, message)
                    doOnError()
                }
            })
    }

    fun queryMemberPrintCount() {
        mContentModel.queryMemberPrintCount().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<MemberPrintCount>() {
                override fun onSuccess(t: ResultBean<MemberPrintCount>) {
                    // The data is passed on as received, null included.
                    mView.onQueryMemberPrintCount(t.data)
                }
            })
    }

    fun createOrder(sku: Sku, seriesName: String, pid: String, sn: String, stage: String, page: String, pageCode: String) {
        mView?.showLoadingDialog(false, false, ResString.getString(R.string.loading))
        // A sku without an id is sent as an empty string rather than stopping the request.
        mModel.createOrder(sku.id ?: "", seriesName, pid, sn, stage, page, pageCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<OrderBean>(false) {
                override fun onSuccess(t: ResultBean<OrderBean>) {
                    mView?.hideLoadingDialog(false)
                    // If the response carries no order, the dialog is already hidden, but neither
                    // prepareGoToPay nor createOrderFailed is called.
                    t.data?.let {
                        mView.prepareGoToPay(sku, it.orderId)
                    }
                }

                override fun onFailed(code: Int, message: String?) {
                    super.onFailed(code, message)
                    mView?.hideLoadingDialog(false)
                    // The code and message are forwarded after the base subscriber's own onFailed
                    // handling.
                    mView?.createOrderFailed(code, message)
                }
            })
    }
}
