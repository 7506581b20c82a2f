/*
 * Appends the presenter's processed paths for the adapter's current items to the caller's list.
 */
package com.zaltalor.mobileprint.modules.homePage.a3cutting.preview

fun A3PaperCuttingPreviewActivity.handleImagesBeforePrint(handledImages: ArrayList<String>) =
    handledImages.addAll(
        (mPresenter as A3CuttingPreviewPresenter).handleImagesBeforePrint(
            mCuttingAdapter.data
        )
    )
