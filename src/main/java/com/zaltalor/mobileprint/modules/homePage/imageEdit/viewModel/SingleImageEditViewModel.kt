/*
 * Single-image edit view model that adds LiveData events for returning to the previous step and
 * for finishing the page.
 */
package com.zaltalor.mobileprint.modules.homePage.imageEdit.viewModel

import android.app.Application

import androidx.lifecycle.MutableLiveData

class SingleImageEditViewModel(application: Application) : BaseImageEditViewModel(application) {

    val returnPreviousEventLiveData = MutableLiveData<Boolean>()

    /**
     * 单次进入，结束界面
     */
    val pageDoFinishEventLiveData = MutableLiveData<Boolean>()
}
