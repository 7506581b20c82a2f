/*
 * Shows a swipeable large-image preview whose list grows while images are still being produced.
 * initView reads the launch extras and sets up the pager and indicator, and initData starts a
 * polling coroutine. Each poll copies newly available entries from either MultiToOneService's
 * merge results or FileToImageService's image list into the shared mBeanList. It then tells the
 * adapter which range was inserted. The intent flags decide which source is read and which
 * completion flag ends the polling.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.previewdetail

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.lib_video_player.imageviewer.AbstractImageDetailActivity
import com.zaltalor.lldHttp.constant.PageSize
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.modules.homePage.printerOption.adapter.PrintImageBean
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.FileToImageService
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.MultiToOneService
import lanviRex.TAG
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.IntentUtils

/**
 * 用于打印和选择caption时的大图预览
 */
class PrintPreviewDetailActivity : AbstractImageDetailActivity<PrintImageBean>() {


    private var paperType = ""
    private var isPortrait = true
    /**
     * When mIsOneToOne is false and mIsPrintType is true, merged results are shown; in every other
     * combination the per-file image list is used.
     */
    private var mIsOneToOne = true
    private var mIsPrintType = true

    override fun initView() {
        super.initView()
        // Missing extras fall back to an empty paper type, portrait, one-to-one and print mode.
        paperType = intent.getStringExtra("paper_type") ?: ""
        isPortrait = intent.getBooleanExtra("is_portrait", true)
        mIsOneToOne = intent.getBooleanExtra("is_one_to_one", true)
        mIsPrintType = intent.getBooleanExtra("is_print_type", true)
        // Starting position passed as currentIndex by forward, defaulting to the first image.
        mCurrentIndex = intent.getIntExtra("index", 0)
        initRvPaper()
        indicatorListener()
        updateIndicator()
    }

    override fun initData() {
        getGenerateImageData()
    }

    private var mAdapter: PrintPreviewDetailAdapter? = null
    /**
     * Created once and then reused; it holds the same mBeanList reference, so items appended in
     * updateNewDataToBean appear once the matching notify call is made.
     */
    override fun getRvAdapter(): RecyclerView.Adapter<*> {
        if (null == mAdapter) {
            mAdapter = PrintPreviewDetailAdapter(
                this, mBeanList, PageSize.getPageSize(paperType), isPortrait, this
            )
        }
        return mAdapter!!
    }

    /**
     * @desc 获取全部生成的图片 一边生成 一边 adapter插入数据
     */
    private fun getGenerateImageData() {
        // Runs in the lifecycle scope, so polling is cancelled when the activity is destroyed, and
        // ensureActive stops a pass before it touches the list.
        lifecycleScope.launch {
            flow<Int> {
                // Polls every 400 ms until the chosen source reports done, appending whatever has
                // appeared since the previous pass.
                while (!isParseDone()) {
                    ensureActive()
                    updateNewDataToBean()
                    // Only the wait is moved off the main thread; the list update stays on Main
                    // because it changes adapter data.
                    withContext(Dispatchers.IO) {
                        delay(400)
                    }
                    PtLogUtils.i(TAG, "getGenerateImageData: while ")
                }
                // One last pass after the done flag is set picks up items added between the final
                // poll and completion.
                ensureActive()
                updateNewDataToBean()
            }.flowOn(Dispatchers.Main).catch {
                PtLogUtils.i(TAG, "getGenerateImageData: catch = $it")
            }.onCompletion {
                PtLogUtils.i(TAG, "getGenerateImageData: onCompletion")
            }.collect()
        }
    }

    /**
     * 当前转换是否完成
     */
    private fun isParseDone(): Boolean {
        PtLogUtils.i(
            TAG,
            "isParseDone: mParseDone=${FileToImageService.mParseDone} mMultiToOneDone=${MultiToOneService.multiToOneDone}"
        )
        // Uses the same condition as updateNewDataToBean, so the loop waits on the flag that
        // belongs to the list actually being read.
        return if (!mIsOneToOne && mIsPrintType) {
            MultiToOneService.multiToOneDone
        } else {
            FileToImageService.mParseDone
        }
    }

    /**
     * 更新bean逻辑
     */
    private fun updateNewDataToBean() {
        // In print mode only selected images that have a path are shown; outside print mode every
        // image with a path is shown.
        val currentMergeResultList = if (!mIsOneToOne && mIsPrintType) {
            MultiToOneService.getCurrentMergeResultList()
        } else {
            if (mIsPrintType) {
                FileToImageService.mFileToImageList.filter {
                    it.isSelected && !it.imagePath.isNullOrEmpty()
                }
            } else {
                FileToImageService.mFileToImageList
                    .filter { !it.imagePath.isNullOrEmpty() }
            }
        }
        val beforeBeanList = mBeanList.size
        // Appends by position only: indices below the current size are skipped, so the source is
        // expected to keep earlier items in the same order. For example, with 3 beans shown and 5
        // results available, indices 3 and 4 are added.
        currentMergeResultList.forEachIndexed { it, bean ->
            if (it >= beforeBeanList) {
                mBeanList.add(bean)
            }
        }
        if (mBeanList.size > beforeBeanList) {
            // For that example, this reports an insertion at position 3 with a count of 2, then
            // refreshes the indicator.
            mAdapter?.notifyItemRangeInserted(beforeBeanList, mBeanList.size - beforeBeanList)
            updateIndicator()
        }
    }

    companion object {
        /**
         *
         * @param ctx 上下文
         * @param currentIndex 需要跳转的图片下标
         * @param paperType 纸张规格
         * @param isPrintType 初始化来源是打印页还是设置caption传入
         * @param isMultiToOne 是否一对一
         */
        fun forward(
            ctx: Activity,
            currentIndex: Int,
            paperType: String,
            isPrintType: Boolean,
            isMultiToOne: Boolean,
        ) {
            // The keys match those read in initView; no is_portrait extra is put, so the preview
            // opens with the portrait default.
            val bundle = Bundle()
            bundle.putInt("index", currentIndex)
            bundle.putString("paper_type", paperType)
            bundle.putBoolean("is_print_type", isPrintType)
            bundle.putBoolean("is_one_to_one", isMultiToOne)
            IntentUtils.launchTargetActivityWithBundle(ctx, PrintPreviewDetailActivity::class.java, bundle)
            ctx.overridePendingTransition(R.anim.anim_alpha_in, R.anim.anim_alpha_silent);
        }
    }
}
