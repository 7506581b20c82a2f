/*
 * Holds one camera permission signal, exposed as MutableLiveData but backed by a SingleLiveEvent.
 */
package com.zaltalor.mobileprint.modules.homePage.picture

import androidx.lifecycle.MutableLiveData
import com.example.model_common.vm.PtBaseVm
import com.example.model_common.vm.SingleLiveEvent

class PictureSettingVm : PtBaseVm() {

    val cameraPermission: MutableLiveData<Int> = SingleLiveEvent()

}
