/*
 * Dialog click handler that moves a HomePageFragment from the first printer-setup guide step to
 * the second.
 */
package com.zaltalor.mobileprint.fragment.homePage

import dialog.CustomDialog
import dialog.OnDialogClickListener

class FirstStepGuideClickListener(
    private val fragment: HomePageFragment,
    private val localeCNLanguageHansZH: Boolean
) :
    OnDialogClickListener {
    override fun onClick(dialog: CustomDialog.Builder, any: Any) {
        dialog.dismiss()
        fragment.mStepAddPrinterDialog =
            null  //就不持有dialog了
        // Forwards the language flag given at construction unchanged to the next guide step.
        fragment.showSecondStepGuideDialog(localeCNLanguageHansZH)
    }
}
