package com.zaltalor.mobileprint.fragment.homePage

import dialog.CustomDialog
import dialog.OnDialogClickListener

class FirstStepGuideDialogClickListener(private val fragment: HomePageOverseaFragment) :
    OnDialogClickListener {
    /**
     * Dismisses the clicked dialog and clears the fragment's mStepAddPrinterDialog field.
     */
    override fun onClick(dialog: CustomDialog.Builder, any: Any) {
        dialog.dismiss()
        fragment.mStepAddPrinterDialog = null
    }
}
