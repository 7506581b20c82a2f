/*
 * Asks the cloud API what kind of link a URL is, reports the answer through linkType, and checks
 * file extensions against the supported list. The request runs on the IO scheduler and its result
 * arrives on the main thread, so observers can update views directly.
 */
package com.zaltalor.link_print.viewmodel

import android.annotation.SuppressLint

import androidx.lifecycle.MutableLiveData

import com.example.model_common.vm.PtBaseVm
import com.example.model_common.vm.SingleLiveEvent
import com.zaltalor.api.entity.ResultBean
import com.zaltalor.baselib.toastShort
import com.zaltalor.cloud.BaseFlowableSubscriber
import com.zaltalor.cloud.api.ZaltalorCloudApi
import com.zaltalor.cloud.api.bean.LinkPrintTypeBean
import com.zaltalor.link_print.constant.LinkPrintConstant

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Locale

class LinkPrintVM : PtBaseVm() {

    /**
     * Single-shot result of checkLinkUrl: Pair(data, 0) on success, Pair(null, code) on a failed
     * request, and null for code -10000.
     */
    val linkType: MutableLiveData<Pair<LinkPrintTypeBean?, Int>?> = SingleLiveEvent()

    @SuppressLint("CheckResult")
    fun checkLinkUrl(url: String) {
        val map: MutableMap<String, String> = LinkedHashMap()
        map["url"] = url
        ZaltalorCloudApi.getApiService().checkLinkUrl(
            getRequestBody(map)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<LinkPrintTypeBean>(false) {
                override fun onSuccess(t: ResultBean<LinkPrintTypeBean>) {
                    linkType.value = Pair(t.data, 0)
                }

                override fun onFailed(code: Int, message: String?) {
                    super.onFailed(code, message)
                    // 处理接口异常情况
                    if (code == -10000) {
                        // Null tells observers there is no result; the server message, if any, is
                        // shown as a toast instead.
                        linkType.value = null
                        message?.let {
                            it.toastShort()
                        }
                    } else {
                        linkType.value = Pair(null, code)
                    }

                }

            })
    }

    /**
     * 是否为支持默认支持文件格式
     */
    fun checkFileTypeSupport(fileType: String?) : Boolean {
        // Lowercasing with Locale.ROOT makes "PDF" and "pdf" look the same, whatever the device
        // locale.
        return LinkPrintConstant.LINK_FILE_TYPE_SUPPORT.contains(fileType?.lowercase(Locale.ROOT))
    }

}
