/*
 * Tile view that inflates its binding layout into itself and gives setters for the page-number
 * badge, a thumbnail loaded from a file with Glide, a loading indicator, an enabled or dimmed
 * state, and the thumbnail and badge size and styling. Size setters take dp values and convert
 * them to pixels with dp2Px. Each setter works on its own, so callers may use them in any order.
 */
package com.zaltalor.mobileprint.modules.homePage.phoneScan.camera.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.example.model_common.ext.dp2Px
import com.zaltalor.mobileprint.databinding.ViewPhoneScannedFileThumbnailBinding
import java.io.File

internal class PhoneScannedFileThumbnailView: LinearLayout {
    private val mBinding: ViewPhoneScannedFileThumbnailBinding;

    /**
     * The view has only this two-argument constructor, so it is meant to be built from XML. The
     * binding attaches to this layout.
     */
    constructor(context: Context, attributeSet: AttributeSet): super(context, attributeSet) {
        //加载布局
        mBinding = ViewPhoneScannedFileThumbnailBinding.inflate(LayoutInflater.from(context), this, true)

        mBinding.newOilTableLine.setLineLength(4)
    }

    //设置徽章（显示页码）
    fun setBadge(badge: Int) {
        mBinding.tvBadge.text = badge.toString()
    }

    //设置打印服务器/电脑扫描的文件信息
    fun setScannedFileThumbnail(thumbnailFilePath: String) {
        // The file is handed to Glide without an existence check. fitCenter scales the image to
        // fit inside the view while keeping its aspect ratio.
        Glide.with(context)
                .load(File(thumbnailFilePath))
                .apply(RequestOptions().fitCenter())
                .into(mBinding.ivScannedFileThumbnail)
    }

    //设置徽章（显示页码）和缩略图
    fun setBadgeAndThumbnail(badge: Int, thumbnailFilePath: String) {
        setBadge(badge)
        setScannedFileThumbnail(thumbnailFilePath)
    }

    //设置徽章（显示页码）可见性
    fun setBadgeVisibility(visibility: Int) {
        mBinding.tvBadge.visibility = visibility
    }

    //给缩略图设置点击事件
    fun setOnClickPrinterScannedFileThumbnailViewListener(clickListener: () -> Any) {
        // Clicks on the whole inflated root trigger the listener, and its return value is ignored.
        mBinding.root.setOnClickListener {
            clickListener()
        }
    }

    //设置选项按钮启用状态
    fun setScannedFileThumbnailViewEnable(thumbnailViewEnable: Boolean) {
        mBinding.root.isEnabled = thumbnailViewEnable
        // A disabled tile stays visible but is drawn at 40% opacity.
        mBinding.root.alpha = if (thumbnailViewEnable) 1f else 0.4f
    }

    //设置segment加载动画状态
    fun setLoading(isVisible: Boolean) {
        mBinding.llLoading.visibility = when (isVisible) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }

    //设置缩略图的宽高
    fun setThumbnailSize(width: Int, height: Int) {
        // The cast only works while the thumbnail's parent in the layout is a ConstraintLayout.
        val llParam = mBinding.ivScannedFileThumbnail.layoutParams as ConstraintLayout.LayoutParams
        llParam.width = width.dp2Px()
        llParam.height = height.dp2Px()
        // The params are assigned back so the new size triggers a relayout.
        mBinding.ivScannedFileThumbnail.layoutParams = llParam
    }

    //设置徽章（显示页码）的大小
    fun setBadgeSize(
        minTvBadgeWidth: Int,
        tvBadgeHeight: Int
    ) {
        val llParam = mBinding.tvBadge.layoutParams as ConstraintLayout.LayoutParams
        // This sets the minimum width of the whole tile, not of the badge.
        minimumWidth = minTvBadgeWidth.dp2Px()
        llParam.width = minTvBadgeWidth.dp2Px()
        llParam.height = tvBadgeHeight.dp2Px()
        mBinding.tvBadge.layoutParams = llParam
    }

    //设置缩略图圆角
    fun setThumbnailCornerRadius(radius: Int) {
        mBinding.ivScannedFileThumbnail.cornerRadius = radius
    }

    //设置缩略图描边
    fun setThumbnailStroke(strokeWidth: Int, strokeColor: Int) {
        mBinding.ivScannedFileThumbnail.borderWidth = strokeWidth
        mBinding.ivScannedFileThumbnail.borderColor = strokeColor
    }
}
