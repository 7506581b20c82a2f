/*
 * Carries the dialog's result to its host as a one-time event holding a pair of whether the name
 * was typed and the name itself.
 */
package com.zaltalor.mobileprint.modules.homePage.smartRecommendation.dialog

import androidx.lifecycle.MutableLiveData
import com.example.model_common.vm.PtBaseVm
import com.example.model_common.vm.SingleLiveEvent

class SaleNameSelectVM : PtBaseVm() {
    //pair<是否手动输入 , 选中数据>
    val positiveClick: MutableLiveData<Pair<Boolean, String>> = SingleLiveEvent()
}
