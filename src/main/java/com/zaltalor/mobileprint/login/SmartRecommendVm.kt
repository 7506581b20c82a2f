/*
 * Holds the two click counters through which SmartRecommendDf reports confirm and cancel to its
 * host activity.
 */
package com.zaltalor.mobileprint.login

import androidx.lifecycle.MutableLiveData

import com.example.model_common.vm.PtBaseVm
import com.example.model_common.vm.SingleLiveEvent

class SmartRecommendVm: PtBaseVm(){
    val positiveClick: MutableLiveData<Int> = SingleLiveEvent<Int>()
    val negativeClick: MutableLiveData<Int> = SingleLiveEvent<Int>()
}
