/*
 * Holds one activity's error-dialog state: whether the dialog shows, the last errors for repeat
 * filtering, and the observable current list.
 */
package com.zaltalor.mobileprint.modules.homePage.picture.activity.print.view.errordialog

import androidx.lifecycle.MutableLiveData
import com.example.model_common.vm.PtBaseVm
import com.zaltalor.lldHttp.entity.device.net.DeviceDynamicStatus

class PrinterErrorViewModel : PtBaseVm() {
    var mDialogShow = false
    var mLastErrorList: List<DeviceDynamicStatus>? = mutableListOf()
    val mErrorList = MutableLiveData<List<DeviceDynamicStatus>>()
}
