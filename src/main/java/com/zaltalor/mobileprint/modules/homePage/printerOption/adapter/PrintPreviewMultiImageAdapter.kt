/*
 * Supplies the multi-image grid cells for the print preview list on top of PrintImageAdapter. It
 * provides the view binding, the cell size and the per-cell views. The cell size comes from
 * mPreviewImageSize.calculateMultiItemSize for the current paper size. setPaperSizeType stores
 * that size in mIvContentSize, and both updateLayoutSize and loadImageView read it back. A bean
 * whose imagePath is null is a placeholder that shows a loading animation with no index label or
 * select icon. mParamsBean.currentPreviewStatusType decides whether cells show selection ticks or
 * the print-preview layout.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zaltalor.baselib.adapter.PtBaseAdapterItemClick
import com.zaltalor.baselib.gone
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.baselib.visible
import com.zaltalor.lldHttp.constant.PageSize
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.databinding.ItemPrintMultiImagePreviewBinding
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PreviewStatusType
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintSettingUIBean
import lanviRex.TAG
import utils.GlideUtils
import utils.ResourceUtils

class PrintPreviewMultiImageAdapter constructor(
    isFax: Boolean = false,
    mParamsBean: PrintSettingUIBean,
override var previewStatusType: PreviewStatusType = PreviewStatusType.NONE_PREVIEW,
    override var totalCount: Int = 0,
    ctx: Context, data: MutableList<PrintImageBean>,  itemClick: PtBaseAdapterItemClick
) : PrintImageAdapter<ItemPrintMultiImagePreviewBinding>( isFax, mParamsBean, previewStatusType, totalCount, ctx, data,  itemClick) {
    /**
     * Returns a freshly computed size without storing it. Only setPaperSizeType updates
     * mIvContentSize.
     */
    override fun calculateContentSize(): PageSize {
        return mPreviewImageSize.calculateMultiItemSize(mParamsBean.paperSize)
    }

    /**
     * The steps run in a fixed order: store the new size, run the decoration callback, refresh
     * every item, then recenter. Bound cells resize only through the full refresh, because
     * updateLayoutSize reads mIvContentSize.
     */
    override fun setPaperSizeType(
        makeToDefault: Boolean,
        decorationChange: () -> Unit,
        moveToCenter: () -> Unit
    ) {
        mIvContentSize = mPreviewImageSize.calculateMultiItemSize(mParamsBean.paperSize)
        Log.i(
            TAG, "setPaperSizeType: pageSize width =${mIvContentSize.width}  " +
                    "height = ${mIvContentSize.height}"
        )
        decorationChange?.invoke()
        //通知adapter刷新ui
        notifyDataSetChanged()
        //重置预览position
        moveToCenter?.invoke()


    }

    override fun updateLayoutSize(binding: ViewBinding) {
        with(binding) {
            // In print preview with landscape orientation, the stored width and height swap. For
            // example, a 300 by 400 content size gives a cell 400 wide and 300 tall.
            if (!mParamsBean.isPortrait && mParamsBean.currentPreviewStatusType == PreviewStatusType.PRINT_PREVIEW) {
                root.layoutParams.width = mIvContentSize.height
                root.layoutParams.height = mIvContentSize.width
            } else {
                root.layoutParams.width = mIvContentSize.width
                root.layoutParams.height = mIvContentSize.height
            }
        }
    }

    override fun getBinding(inflater: LayoutInflater, viewGroup: ViewGroup?, viewType: Int): ItemPrintMultiImagePreviewBinding {
        // Passing false leaves the inflated view unattached, so the RecyclerView can attach it
        // itself.
        val binding = ItemPrintMultiImagePreviewBinding.inflate(inflater, viewGroup, false)
        return binding
    }

    override fun updateCheckState(
        binding: ViewBinding,
        bean: PrintImageBean
    ) {
        (binding as? ItemPrintMultiImagePreviewBinding)?.let {
            // A placeholder shows no tick and no overlay, even if the bean is marked selected.
            if (bean.imagePath == null) {
                it.ivSelect.gone()
                it.ivContentView.foreground = null
                return
            }
            // Outside print preview, every loaded image shows a tick icon. An unselected image
            // also gets a color foreground over its content, which selecting it clears.
            if (mParamsBean.currentPreviewStatusType != PreviewStatusType.PRINT_PREVIEW) {
                it.ivSelect.visible()
                if (bean.isSelected) {
                    it.ivSelect.setImageResource(R.drawable.svg_tick_check)
                    it.ivContentView.foreground = null
                } else {
                    it.ivSelect.setImageResource(R.drawable.svg_tick_uncheck_fill_white)
                    it.ivContentView.foreground =
                        ResourceUtils.getDrawable(id = R.color.color_black_alpha_0_15)
                }
            } else {
                it.ivSelect.gone()
                it.ivContentView.foreground = null
            }
        }
    }

    override fun notifyAllPreviewStatus(
        binding: ViewBinding,
        position: Int,
        bean: PrintImageBean,
    ) {
        (binding as? ItemPrintMultiImagePreviewBinding)?.let {
            // Placeholders show no page label, and the method returns before any text is set.
            if (bean.imagePath == null) {
                it.tvIndex.gone()
                return
            }
            it.tvIndex.visible()
            // Fax mode shows only the 1-based position, so position 0 reads "1", whatever the
            // status type or region.
            if (isFax){
                it.tvIndex.text = "${position + 1}"
                return
            }
            // When totalCount is 0, the item count stands in as the total. For example, position 2
            // with totalCount 0 and five items passes "3" and "5". Outside mIsChina, every status
            // type uses the simple format.
            if (mIsChina) {
                when (mParamsBean.currentPreviewStatusType) {
                    PreviewStatusType.NONE_PREVIEW -> {
                        //普通照片预览状态
                        it.tvIndex.text = ctx.getString(
                            R.string.pt_page_index_simple, "${position + 1}",
                            if (totalCount == 0) "${itemCount}" else "$totalCount"
                        )
                    }

                    PreviewStatusType.FILE_PREVIEW -> {
                        //文件预览状态
                        it.tvIndex.text = ctx.getString(
                            R.string.pt_page_index_paging, "${position + 1}",
                            if (totalCount == 0) "${itemCount}" else "$totalCount"
                        )
                    }

                    // Print preview passes only the position, with no total.
                    PreviewStatusType.PRINT_PREVIEW -> {
                        //预览打印状态
                        it.tvIndex.text = ctx.getString(
                            R.string.pt_page_index_order, "${position + 1}")
                    }
                }
            } else {
                it.tvIndex.text = ctx.getString(
                    R.string.pt_page_index_simple, "${position + 1}",
                    if (totalCount == 0) "${itemCount}" else "$totalCount"
                )
            }


        }
    }

    override fun loadImageView(
        binding: ViewBinding,
        bean: PrintImageBean,
        position: Int
    ) {

        (binding as? ItemPrintMultiImagePreviewBinding)?.let {
            // The method returns before the image request, so a placeholder starts no image load
            // and only animates.
            if (bean.imagePath == null) {
                it.notlLoading.visible()
                it.notlLoading.startAnimator()
                it.ivContentView.gone()
                return
            }
            // A recycled view may still be running the placeholder animation, so it is stopped and
            // hidden here before the image is shown.
            it.notlLoading.gone()
            it.notlLoading.stopAnimation()
            it.ivContentView.visible()
            // This runs before the load, so the previewRotation passed to Glide is read after this
            // call.
            calculateTempRotation(bean)
            // The load prefers highPath. When highPath is null or empty, imagePath is loaded
            // instead, drawn at previewRotation and sized from mIvContentSize.
            PtLogUtils.i(
                TAG, "加载本地File图片 path=  ${bean.imagePath}    ${bean.clickOrientation}   ${bean.previewRotation}"
            )
            //需要更换成原图的路径
            GlideUtils.loadImageViewWithRotate(
                ctx,
                "${bean.highPath.takeUnless { it.isNullOrEmpty() } ?: bean.imagePath}",
                it.ivContentView, bean.previewRotation,
                mIvContentSize.height, mIvContentSize.width
            )
        }
    }


}
