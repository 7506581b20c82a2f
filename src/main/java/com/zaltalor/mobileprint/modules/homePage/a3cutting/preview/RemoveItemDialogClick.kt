/*
 * Confirm handler that removes the preview item at a fixed position. Cancel does nothing.
 */
package com.zaltalor.mobileprint.modules.homePage.a3cutting.preview

import dialog.DialogData

class RemoveItemDialogClick(
    private val activity: A3PaperCuttingPreviewActivity,
    private val position: Int
) : DialogData.DialogClick {

    override fun successful() {
        // Removing the last item closes the activity.
        if (activity.mCuttingAdapter.itemCount == 1) {
            activity.finish()
            return
        }

        // The bean is read before the adapter removes it, while position still points at it.
        val item = activity.mCuttingAdapter.getPositionBean(position)
        activity.mCuttingDataVm.cuttingSourceBeansRemove(item)

        activity.mCuttingAdapter.remove(position)
    }

    override fun cancel() {
    }
}
