/*
 * Exposes two one-shot, Int-valued click events, one for picking a local file and one for WeChat,
 * that the upload screen can observe.
 */
package com.zaltalor.mobileprint.modules.homePage.a3cutting.main

import androidx.lifecycle.MutableLiveData
import com.example.model_common.vm.PtBaseVm
import com.example.model_common.vm.SingleLiveEvent

class A3CuttingUploadViewModel : PtBaseVm() {
    val localFileClick: MutableLiveData<Int> = SingleLiveEvent()
    val wechatClick: MutableLiveData<Int> = SingleLiveEvent()
}
