/*
 * A thumbnail tile for one scanned file: a numbered badge plus an image that Glide loads
 * asynchronously from a local path, with a root click callback and an enabled state that also dims
 * the tile.
 */
package com.zaltalor.mobileprint.modules.homePage.printerScan.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zaltalor.mobileprint.databinding.ViewPrinterScannedFileThumbnailBinding

import java.io.File

class PrinterScannedFileThumbnailView(context: Context, attributeSet: AttributeSet) :
    LinearLayout(context, attributeSet) {
    private val mBinding = ViewPrinterScannedFileThumbnailBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    fun setBadge(badge: Int) {
        mBinding.tvBadge.text = badge.toString()
    }

    fun setScannedFileThumbnail(thumbnailFilePath: String) {
        // The path is wrapped in a File as given, and the image is scaled fit-center into the
        // view.
        Glide.with(context).load(File(thumbnailFilePath))
            .apply(RequestOptions().fitCenter())//图片 FIT_CENTER
            .into(mBinding.ivScannedFileThumbnail)
    }

    fun setBadgeAndThumbnail(badge: Int, thumbnailFilePath: String) {
        this.setBadge(badge)
        this.setScannedFileThumbnail(thumbnailFilePath)
    }

    fun setBadgeVisibility(visibility: Int) {
        mBinding.tvBadge.visibility = visibility
    }

    /**
     * Replaces any earlier listener, and the lambda's return value is ignored.
     */
    fun setOnClickPrinterScannedFileThumbnailViewListener(clickListener: () -> Any) {
        mBinding.root.setOnClickListener { clickListener.invoke() }
    }

    /**
     * A disabled tile stops taking clicks and drops to 40% opacity.
     */
    fun setScannedFileThumbnailViewEnable(thumbnailViewEnable: Boolean) {
        mBinding.root.isEnabled = thumbnailViewEnable
        mBinding.root.alpha = if (thumbnailViewEnable) 1.0f else 0.4f
    }
}
