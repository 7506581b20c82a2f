/*
 * Binds each page of a print or fax preview into one RecyclerView item, sizing the item from the
 * current paper size and switching its look by preview mode. Pages whose imagePath is null are
 * placeholders: they show an animated loader and no index, tick or orientation icon.
 * setPaperSizeType recomputes the shared mIvContentSize that updateLayoutSize and loadImageView
 * read, then rebinds every item. Each bind hook returns early unless it gets an
 * ItemPrintImagePreviewBinding.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.zaltalor.baselib.adapter.PtBaseAdapterItemClick
import com.zaltalor.baselib.gone
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.baselib.visible
import com.zaltalor.lldHttp.constant.PageSize
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.databinding.ItemPrintImagePreviewBinding
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PreviewStatusType
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintSettingUIBean
import lanviRex.TAG
import utils.GlideUtils
import utils.ResourceUtils

class PrintPreviewSingleImageAdapter(
    isFax: Boolean = false,
    mParamsBean: PrintSettingUIBean,
    override var previewStatusType: PreviewStatusType = PreviewStatusType.NONE_PREVIEW,
    override var totalCount: Int = 0,
    ctx: Context,
    data: MutableList<PrintImageBean>,
    itemClick: PtBaseAdapterItemClick
) : PrintImageAdapter<ItemPrintImagePreviewBinding>(
    isFax,
    mParamsBean,
    previewStatusType,
    totalCount,
    ctx,
    data,
    itemClick
) {

    /**
     * Uses the same source as setPaperSizeType (mPreviewImageSize and the current paperSize), so
     * both give the same size for the same paper.
     */
    override fun calculateContentSize(): PageSize {
        return mPreviewImageSize.calculatePageSize(mParamsBean.paperSize)
    }

    /**
     * This is half of the screen width left over after the item width and ITEM_PADDING. For
     * example, a 1080 screen with an 800 wide item and 40 padding gives (1080 - 800 - 40) / 2 =
     * 120. It goes negative when the item is wider than the space.
     */
    val recyclerViewPaddingEscapeDecorationPadding: Int get() {
        return (screenWidth - layoutSize.width - PrintPreviewConstant.ITEM_PADDING) / 2
    }

    override fun setPaperSizeType(
        makeToDefault: Boolean,
        decorationChange: () -> Unit,
        moveToCenter: () -> Unit
    ) {
        // The size must be stored first, because the decoration callback and the full rebind that
        // follow both read the new mIvContentSize.
        mIvContentSize = mPreviewImageSize.calculatePageSize(mParamsBean.paperSize)
        Log.i(
            TAG,
            "setPaperSizeType: pageSize width =" + mIvContentSize.width + "  height = " + mIvContentSize.height
        )
        //改变ItemDecoration边距
        decorationChange()
        //刷新适配器
        notifyDataSetChanged()
        //移动到中间
        moveToCenter()
    }

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        viewType: Int
    ): ItemPrintImagePreviewBinding {
        return ItemPrintImagePreviewBinding.inflate(inflater, container, false)
    }

    override fun updateLayoutSize(binding: ViewBinding) {
        // A landscape page in print preview swaps the stored size. For example, content 600x850
        // gives an item 850 wide and 600 tall. Every other case uses the size as stored.
        if (!mParamsBean.isPortrait &&
            mParamsBean.currentPreviewStatusType == PreviewStatusType.PRINT_PREVIEW
        ) {
            binding.root.layoutParams.width = mIvContentSize.height
            binding.root.layoutParams.height = mIvContentSize.width
        } else {
            binding.root.layoutParams.width = mIvContentSize.width
            binding.root.layoutParams.height = mIvContentSize.height
        }
    }

    override fun updateCheckState(binding: ViewBinding, bean: PrintImageBean) {
        // Each branch below sets both the tick and the foreground, so a recycled view never keeps
        // the state of the page it showed before.
        if (binding !is ItemPrintImagePreviewBinding) return
        //选中状态
        if (bean.imagePath == null) {
            //当前为占位
            binding.ivSelect.gone()
            binding.ivContentView.foreground = null
        } else if (mParamsBean.currentPreviewStatusType == PreviewStatusType.PRINT_PREVIEW) {
            //打印预览不显示选择框
            binding.ivContentView.foreground = null
            binding.ivSelect.gone()
        } else {
            binding.ivSelect.visible()
            if (bean.isSelected) {
                //选中
                binding.ivSelect.setImageResource(R.drawable.svg_tick_check)
                binding.ivContentView.foreground = null
            } else {
                binding.ivSelect.setImageResource(R.drawable.svg_tick_uncheck_fill_white)
                // Unselected pages get a translucent black overlay that dims them; a selected page
                // clears it.
                binding.ivContentView.foreground =
                    ResourceUtils.getDrawable(id = R.color.color_black_alpha_0_15)
            }
        }
    }

    override fun notifyAllPreviewStatus(
        binding: ViewBinding,
        position: Int,
        bean: PrintImageBean
    ) {
        // A fax always shows a plain 1-based number. Outside China the simple format is used. In
        // China the format depends on the preview mode. The total is totalCount, or itemCount
        // (placeholders included) when totalCount is 0. For example, position 2 with totalCount 0
        // and 5 items passes "3" and "5".
        if (binding !is ItemPrintImagePreviewBinding) return
        //判断是否为占位
        if (bean.imagePath == null) {
            //占位不显示序号
            binding.tvIndex.gone()
            binding.ivOrientation.gone()
        } else {
            //不是占位 显示序号
            binding.tvIndex.visible()
            // The orientation icon is hidden only in print preview, matching the hidden tick
            // there.
            if (mParamsBean.currentPreviewStatusType == PreviewStatusType.PRINT_PREVIEW) {
                binding.ivOrientation.gone()
            } else {
                binding.ivOrientation.visible()
            }
            //根据不同的预览类型 显示不同的序号
            if (isFax) {
                binding.tvIndex.text = (position + 1).toString()
            } else {
                if (mIsChina) {
                    when (mParamsBean.currentPreviewStatusType) {
                        PreviewStatusType.NONE_PREVIEW -> {
                            //浏览
                            binding.tvIndex.text = ctx.getString(
                                com.zaltalor.mobileprint.R.string.pt_page_index_simple,
                                (position + 1).toString(),
                                if (totalCount == 0) itemCount.toString() else totalCount
                                    .toString()
                            )
                        }

                        PreviewStatusType.PRINT_PREVIEW -> {
                            //打印预览
                            binding.tvIndex.text =
                                ctx.getString(
                                    com.zaltalor.mobileprint.R.string.pt_page_index_order,
                                    (position + 1).toString()
                                )
                        }

                        PreviewStatusType.FILE_PREVIEW -> {
                            //文件预览
                            binding.tvIndex.text = ctx.getString(
                                com.zaltalor.mobileprint.R.string.pt_page_index_paging,
                                (position + 1).toString(),
                                if (totalCount == 0) itemCount.toString() else totalCount
                                    .toString()
                            )
                        }
                    }
                } else {
                    // Outside China the simple format is used in every preview mode, including
                    // print preview, so a total is always shown.
                    binding.tvIndex.text = ctx.getString(
                        com.zaltalor.mobileprint.R.string.pt_page_index_simple,
                        (position + 1).toString(),
                        if (totalCount == 0) itemCount.toString() else totalCount.toString()
                    )
                }
            }
        }

    }

    /**
     * The log line runs before the binding type check, so it is written even for bindings that are
     * then skipped.
     */
    override fun loadImageView(binding: ViewBinding, bean: PrintImageBean, position: Int) {
        PtLogUtils.i(
            TAG,
            "加载本地File图片 position = " + position + "  path = " + bean.imagePath + "  rotation = " + bean.previewRotation
        )
        if (binding !is ItemPrintImagePreviewBinding) return
        //判断是否为占位
        if (bean.imagePath == null) {
            // The loader animation is started for placeholders and stopped once a real page is
            // bound, so a recycled item does not keep animating.
            binding.notlLoading.visible()
            binding.notlLoading.startAnimator()
            binding.ivContentView.gone()
        } else {
            binding.notlLoading.gone()
            binding.notlLoading.stopAnimation()
            binding.ivContentView.visible()
            // This is called before the Glide load, which then reads bean.previewRotation.
            calculateTempRotation(bean)
            //加载普通View
            GlideUtils.loadImageViewWithRotate(
                ctx,
                if (!bean.highPath.isNullOrEmpty()) bean.highPath else bean.imagePath,
                binding.ivContentView as ImageView,
                bean.previewRotation,
                mIvContentSize.height,
                mIvContentSize.width
            )
        }
    }
}
