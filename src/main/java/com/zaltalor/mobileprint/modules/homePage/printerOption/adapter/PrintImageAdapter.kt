/*
 * An abstract RecyclerView adapter that shows a list of PrintImageBean pages as print previews. It
 * shares a settings bean (paper size, orientation and current preview status) with its callers,
 * and subclasses supply the binding-specific rendering hooks. Data arrives through showInitLoading
 * or setNewDataDiff. Refreshes go through notifyAllChange with string payloads, and convert maps
 * each payload onto a subset of the hooks. Changing the paper size recomputes mIvContentSize, and
 * layoutSize derives the drawn size from it.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.adapter

import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import bitmapUtils.BitmapUtils
import com.blankj.utilcode.util.Utils
import com.example.model_common.util.ImageRotationUtil
import com.zaltalor.baselib.adapter.BaseViewBindingHolder
import com.zaltalor.baselib.adapter.PtBaseAdapterItemClick
import com.zaltalor.baselib.adapter.PtBaseViewBindingAdapter
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.lldHttp.constant.PageSize
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PreviewStatusType
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintSettingUIBean
import com.zaltalor.mobileprint.modules.homePage.printerOption.helper.PreviewImageHelper
import lanviRex.TAG
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.SysLocaleUtils

abstract class PrintImageAdapter<V : ViewBinding>(
    protected val isFax: Boolean = false,
    protected var mParamsBean: PrintSettingUIBean,
    open var previewStatusType: PreviewStatusType = PreviewStatusType.NONE_PREVIEW,
    open var totalCount: Int = 0,
    val ctx: Context,
    val data: MutableList<PrintImageBean>,
    itemClick: PtBaseAdapterItemClick
) : PtBaseViewBindingAdapter<PrintImageBean, V>(
    ctx,
    data,
    itemClick
) {

    /**
     * Starts as true and is replaced in init by the locale check, so it reads true only while the
     * property initializers are running.
     */
    protected var mIsChina = true

    // ============================= 属性 ============================

    // 屏幕宽度（像素）
    val screenWidth = Utils.getApp().resources.displayMetrics.widthPixels

    /**
     * Created on first access and then reused for every later paper size calculation.
     */
    val mPreviewImageSize by lazy { PreviewImageHelper(isFax) }

    // 图片预览区域尺寸（根据纸张尺寸计算）
    protected var mIvContentSize = calculateContentSize()

    /**
     * Runs after the property initializers above, including the calculateContentSize call.
     */
    init {
        mIsChina = SysLocaleUtils.isLocaleCNSimplifiedChinese(ctx)
    }

    /**
     * 计算图片预览区域尺寸
     */
    abstract fun calculateContentSize(): PageSize

    /**
     * Does nothing when the size is unchanged, so decorationChange is not called then. Otherwise
     * it writes the new size into the shared settings bean, recomputes the content size through
     * the helper and calls decorationChange. It does not notify any items itself.
     */
    fun setIdCardPaperSizeType(sizeType: String, decorationChange: () -> Unit) {
        if (mParamsBean.paperSize == sizeType) return
        mParamsBean.paperSize = sizeType
        mIvContentSize = mPreviewImageSize.calculatePageSize(mParamsBean.paperSize)
        decorationChange()
    }

    /**
     * Only updates the settings bean and triggers no redraw; layoutSize picks up the change on its
     * next read.
     */
    fun setIdCardPortrait(isPortrait: Boolean) {
        if (mParamsBean.isPortrait == isPortrait) return
        mParamsBean.isPortrait = isPortrait
    }

    /**
     * 设置纸张尺寸类型
     * @param decorationChange 装饰样式改变的回调
     * @param moveToCenter 滚动到指定Position的回调
     */
    abstract fun setPaperSizeType(
        makeToDefault: Boolean = false,
        decorationChange: () -> Unit,
        moveToCenter: () -> Unit,
    )

    /**
     * 更新内容尺寸
     */
    abstract fun updateLayoutSize(binding: ViewBinding)

    /**
     * 更新选中状态显示
     */
    abstract fun updateCheckState(binding: ViewBinding, bean: PrintImageBean)

    /**
     * 更新文件预览状态显示
     * @param binding 视图绑定
     * @param position 位置
     * @param bean 数据模型
     */
    abstract fun notifyAllPreviewStatus(
        binding: ViewBinding, position: Int, bean: PrintImageBean
    )

    /**
     * 加载图片
     */
    abstract fun loadImageView(binding: ViewBinding, bean: PrintImageBean, position: Int)

    /**
     * An empty adapter or a null or empty payload falls back to a full rebind. Otherwise every
     * item is notified with the payload, so convert takes a partial-update branch.
     */
    fun notifyAllChange(payload: String? = null) {
        if (itemCount == 0 || payload.isNullOrEmpty()) {
            notifyDataSetChanged()
        } else {
            notifyItemRangeChanged(0, itemCount, payload)
        }
    }

    fun notifyAllPreviewStatus() {
        notifyAllChange("payload_preview_status")
    }

    fun notifyAllLayoutSize() {
        notifyAllChange("payload_preview_layout_size")
    }

    /**
     * 获取选中数量
     */
    fun getCheckCount(): Int {
        // Scans the whole list on each call.
        return data.filter { it.isSelected }.size
    }

    // 横向打印预览时宽高互换
    val layoutSize: PageSize get() {
        // Swaps width and height only for landscape in PRINT_PREVIEW, reading the settings bean
        // rather than the previewStatusType field. For example, a 300x420 content size becomes
        // 420x300; every other case returns a copy at 300x420.
        if (!mParamsBean.isPortrait && mParamsBean.currentPreviewStatusType == PreviewStatusType.PRINT_PREVIEW) {
            return PageSize(mIvContentSize.height, mIvContentSize.width)
        }
        return PageSize(mIvContentSize.width, mIvContentSize.height)
    }

    override fun convert(
        holder: BaseViewBindingHolder, data: PrintImageBean, position: Int, payloads: MutableList<Any>?
    ) {
        PtLogUtils.i(TAG, "convert: printImageAdapter convert")
        // Unchecked cast: holders must have been created with a binding of type V.
        val viewBinding = holder.viewBinding as V
        // Only the first matching payload is handled, in this order, except that a batch holding
        // both "payload_preview_status" and "payload_preview_layout_size" also refreshes the
        // layout size.
        when {
            // Partial update
            payloads != null && payloads.contains("payload_preview_status") -> {
                notifyAllPreviewStatus(viewBinding, position, data)
                updateCheckState(viewBinding, data)
                if (payloads.contains("payload_preview_layout_size")) updateLayoutSize(viewBinding)
            }

            payloads != null && payloads.contains("payload_selected_icon") -> {
                updateCheckState(viewBinding, data)
            }

            payloads != null && payloads.contains("payload_refresh_image") -> {
                loadImageView(viewBinding, data, position)
            }

            // Refresh UI
            payloads != null && payloads.contains("payload_preview_layout_size") -> {
                updateLayoutSize(viewBinding)
            }

            else -> {
                // Reached for null payloads and for a full rebind, such as after
                // notifyDataSetChanged, so all four hooks run.
                notifyAllPreviewStatus(viewBinding, position, data)
                updateCheckState(viewBinding, data)
                updateLayoutSize(viewBinding)
                loadImageView(viewBinding, data, position)
            }
        }
    }

    /**
     * 显示初始加载动画
     */
    fun showInitLoading(newData: PrintImageBean) {
        // Discards every existing item and leaves only the given placeholder bean.
        data.clear()
        data.add(newData)
        notifyDataSetChanged()
    }

    fun calculateTempRotation(bean: PrintImageBean) {
        // Rotation uses the standard size for the settings' paper size, not the on-screen
        // mIvContentSize.
        setFileImagesExifSize(bean, PageSize.getPageSize(mParamsBean.paperSize))
    }

    /**
     * 设置新的数据
     */
    suspend fun setNewDataDiff(
        newData: List<PrintImageBean>,
        firstAdd: Boolean,
        updateIndex: Boolean = false,
    ) {
        // The diff is computed off the main thread. Every change to the list and every notify call
        // is switched back to Main.
        withContext(Dispatchers.IO) {
            val currentStatus = mParamsBean.currentPreviewStatusType
            // Copies the settings' status into the adapter's field before the list changes.
            previewStatusType = currentStatus
            // Handle data source initialization/update based on context
            if (firstAdd) {
                // Directly clear and set initial data without using DiffUtil
                withContext(Dispatchers.Main) {
                    data.clear()
                    data.addAll(newData)
                    notifyDataSetChanged()
                }
            } else {
                // Proceed with normal DiffUtil when data already exists
                val diffResult = DiffUtil.calculateDiff(
                    PrintPreviewDiffCallback(data, newData, updateIndex)
                )
                withContext(Dispatchers.Main) {
                    // 更新列表
                    data.clear()
                    // The diff was computed against the old contents of this same list, so the
                    // list is only replaced after calculateDiff has finished, right before the
                    // updates are dispatched.
                    data.addAll(newData)
                    diffResult.dispatchUpdatesTo(this@PrintImageAdapter)
                }
            }
        }
    }

    /**
     * 读取图片尺寸并计算预览/打印旋转角度
     */
    private fun setFileImagesExifSize(bean: PrintImageBean?, paperSize: PageSize) {
        // A null bean or one with no path is left untouched.
        if (bean != null && !bean.imagePath.isNullOrEmpty()) {
            // Image dimensions are read only when either one is zero, so dimensions already set on
            // the bean are reused.
            if (bean.width == 0 || bean.height == 0) {
                val fileSize = BitmapUtils.getBitmapSizeByExif(bean.imagePath)
                bean.width = fileSize.width
                bean.height = fileSize.height
            }
            // Both rotations are computed from the same size, paper size and clickOrientation, and
            // they are written back onto the bean.
            bean.previewRotation = ImageRotationUtil.calculatePreviewRotation(
                PageSize(bean.width, bean.height), paperSize, bean.clickOrientation
            )
            bean.printRotation = ImageRotationUtil.calculatePrintRotation(
                PageSize(bean.width, bean.height), true, paperSize, bean.clickOrientation
            )
        }
    }
}
