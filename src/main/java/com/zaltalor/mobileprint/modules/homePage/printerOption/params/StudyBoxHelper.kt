/*
 * Checks that a device grants manager rights before letting the user pick a study-box subject. One
 * entry point takes the device found on the local network and the other takes a device from the
 * caller. Both open StudyBoxDialogFragment for a manager and otherwise show the same single-button
 * notice.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.params

import androidx.appcompat.app.AppCompatActivity
import com.google.gson.reflect.TypeToken
import com.zaltalor.baselib.gson
import com.zaltalor.cloud.api.bean.RemoteDevice
import com.zaltalor.mobileprint.R
import dialog.DialogData
import java.lang.ref.WeakReference
import lld.BonjourUtils
import utils.ResString

/**
 * 学习箱辅助类：判断当前设备是否具有管理权限，决定是否做下一步
 *
 */
class StudyBoxHelper(activity: AppCompatActivity) {
    /**
     * Held weakly so the helper does not keep the activity alive; once the activity is collected,
     * get() returns null.
     */
    private val mActivityRef = WeakReference(activity)
    //局域网情况
    fun studyBoxNonVoice(filePath: String?) {
        // The online device's data arrives as a JSON string and is parsed into RemoteDevice with
        // Gson.
        val remoteDeviceStr = BonjourUtils.getInstance().onLineDevice.remoteDeviceData
        val type = object : TypeToken<RemoteDevice?>() {}.type
        val remoteDevice: RemoteDevice? = gson.fromJson<RemoteDevice>(remoteDeviceStr, type)
        // A null string yields a null device from Gson, which takes the notice branch just like a
        // non-manager.
        if (remoteDevice?.isManager() == true) {
            showStudyBoxSubjectPopupWindow(filePath)
        } else {
            DialogData.showDialogWithSingleButton(
                mActivityRef.get(),
                ResString.getString(R.string.PT_Main_AddDevice_Tips),
                ResString.getString(R.string.study_box_only_support_manager),
                ResString.getString(R.string.PT_Know_Btn),
                true,
                null
            )
        }
    }

    //非局域网情况
    fun studyBoxByRemoteDevice(remoteDevice: RemoteDevice, filePath: String?) {
        // Same check and notice as the LAN path, but the device comes from the caller instead of
        // being parsed.
        if (remoteDevice.isManager()) {
            showStudyBoxSubjectPopupWindow(filePath)
        } else {
            DialogData.showDialogWithSingleButton(
                mActivityRef.get(),
                ResString.getString(R.string.PT_Main_AddDevice_Tips),
                ResString.getString(R.string.study_box_only_support_manager),
                ResString.getString(R.string.PT_Know_Btn),
                true,
                null
            )
        }
    }

    fun showStudyBoxSubjectPopupWindow(filePath: String?) {
        // The dialog is not shown if the activity has already been collected.
        mActivityRef.get()?.let {
            StudyBoxDialogFragment.instance(filePath).show(it.supportFragmentManager)
        }
    }


}
