/*
 * Holds one-shot LiveData events for invoice printing, one per source: WeChat card, image and
 * document, local album, and email, each carrying an Int value.
 */
package com.zaltalor.mobileprint.modules.homePage.document

import androidx.lifecycle.MutableLiveData
import com.example.model_common.vm.PtBaseVm
import com.example.model_common.vm.SingleLiveEvent

/**
 * 发票打印数据
 */
class PrintInvoiceVm : PtBaseVm() {
    val wechatCard: MutableLiveData<Int> = SingleLiveEvent()

    //图片打印
    val wechatImage: MutableLiveData<Int> = SingleLiveEvent()

    val wechatDocument: MutableLiveData<Int> = SingleLiveEvent()

    //本机图片
    val imageAlbum: MutableLiveData<Int> = SingleLiveEvent()

    //邮件打印
    val email: MutableLiveData<Int> = SingleLiveEvent()
}
