/*
 * Holds the three export counters that ExportDialogFragment increments, for observers of the
 * activity-scoped instance.
 */
package com.zaltalor.mobileprint.modules.homePage.a3cutting.preview

import androidx.lifecycle.MutableLiveData
import com.example.model_common.vm.PtBaseVm
import com.example.model_common.vm.SingleLiveEvent

class ExportDialogViewModel : PtBaseVm() {

    /**
     * Declared as MutableLiveData but built as SingleLiveEvent.
     */
    val sharePDF: MutableLiveData<Int> = SingleLiveEvent()
    val shareImage: MutableLiveData<Int> = SingleLiveEvent()
    val saveToAlbum: MutableLiveData<Int> = SingleLiveEvent()
}
