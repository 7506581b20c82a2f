/*
 * Shows a tip dialog that asks the user to confirm leaving crop editing. It cannot be cancelled,
 * so the user must press a button. Pressing the positive button dismisses the dialog and finishes
 * the activity.
 */
package com.zaltalor.mobileprint.modules.homePage.a3cutting

import android.app.Activity
import com.zaltalor.mobileprint.R
import dialog.CustomDialog
import dialog.DialogType
import dialog.OnDialogClickListener
import utils.ResString

class CropEditBackDialog {

    private var mCancelEditBuilder: CustomDialog.Builder? = null

    fun backDialog(activity: Activity) {
        // The builder is made only on the first call and reused after that. So the positive
        // listener keeps the activity passed on that first call, even if a later call passes a
        // different one.
        if (null == mCancelEditBuilder) {
            mCancelEditBuilder = CustomDialog.Builder(
                activity,
                DialogType.COMMON_TIP_STYLE,
                R.style.custom_dialog_style
            )
                .setTitle(ResString.getString(R.string.PT_Main_AddDevice_Tips))
                .setMessage(ResString.getString(R.string.PT_Multi_Image_Crop_Page_Back_Dialog_Message))
                .setCancelable(false)
                .setOnPositiveButtonListener(object : OnDialogClickListener {
                    override fun onClick(dialog: CustomDialog.Builder, `object`: Any) {
                        dialog.dismiss()
                        activity.finish()
                    }
                })
        }
        mCancelEditBuilder?.show()
    }
}
