/*
 * Dialog click handler that dismisses the add-printer step dialog and clears the fragment's stored
 * reference, so the field no longer points at a dismissed dialog.
 */
package com.zaltalor.mobileprint.fragment.homePage

import dialog.CustomDialog
import dialog.OnDialogClickListener

class FirstStepGuideDialogClickListener(private val fragment: HomePageOemFragment) : OnDialogClickListener {
    override fun onClick(
        dialog: CustomDialog.Builder,
        any: Any,
    ) {
        dialog.dismiss()
        fragment.mStepAddPrinterDialog = null
    }

}
