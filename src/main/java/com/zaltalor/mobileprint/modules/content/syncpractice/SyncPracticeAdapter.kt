/*
 * Shows a list of practice units as rows that expand or collapse on tap to reveal a nested list of
 * that unit's chapters. Tapping a chapter's practice button opens the task category screen. The
 * outer adapter holds the selection codes, the user's grade and the trial flag, which are set
 * through its setters and selectParamsChanged. The inner chapter adapter reads those values only
 * when a chapter is clicked. Each unit bean stores its own open state in isOpen, so expansion
 * survives rebinding and scrolling.
 */
package com.zaltalor.mobileprint.modules.content.syncpractice

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltalor.cloud.api.bean.SyncPracticeUnitBean
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.StartJumpActivity
import com.zaltalor.mobileprint.widget.LineItemDecoration

/**
 * 同步练习-一级推荐 adapter
 */
class SyncPracticeAdapter(val context: Context, data: List<SyncPracticeUnitBean>)
    : BaseQuickAdapter<SyncPracticeUnitBean, BaseViewHolder>(R.layout.item_sync_practice, data) {

    //// 标记 ////
    private var isLimitFree = false


    //// 数据 ////
    private var mTextbookVersionCode = ""
    private var mSubjectCode = ""
    private var mPeriodCode = ""
    private var mGradeCode = ""
    private var mVolumeCode = ""
    private var mResourceGrade = ""


    /**
     * 是否为试用模式
     */
    fun isLimitFree(): Boolean {
        return isLimitFree
    }

    /**
     * 设置是否为试用模式
     */
    fun setLimitFree(limitFree: Boolean) {
        isLimitFree = limitFree
    }

    /**
     * 设置当前用户的等级
     */
    fun setResourceGrade(resourceGrade: String) {
        mResourceGrade = resourceGrade
    }

    override fun convert(helper: BaseViewHolder, item: SyncPracticeUnitBean) {
        val expandHelperView: View? = helper.getView<View>(R.id.ll_main)
        expandHelperView?.tag = helper.adapterPosition // 初始化view绑定postion

        // Flips isOpen on the bean, then rebinds only this row, which reruns convert to apply the
        // new arrow and visibility. adapterPosition is read at click time, so a row that has moved
        // since binding still refreshes the right position.
        expandHelperView?.setOnClickListener {
            // 进行展开收起操作 并刷新view
            item.isOpen = !item.isOpen
            // 追加刷新这一行item即可
            notifyItemChanged(helper.adapterPosition)
        }

        helper.getView<TextView>(R.id.tv_unit_title).text = item.titleName
        val rvContent = helper.getView<RecyclerView>(R.id.rv_child_content)
        val bottomEmptyView = helper.getView<View>(R.id.v_bottom_empty)

        // 判断展开和收起的状态
        val selectView = helper.getView<ImageView>(R.id.select_img)
        // An open row shows the chapter list with the up arrow and hides the bottom spacer. A
        // closed row does the reverse.
        if (item.isOpen){
            selectView.setImageResource(R.mipmap.up)
            rvContent.visibility = View.VISIBLE
            bottomEmptyView.visibility = View.GONE
        } else {
            selectView.setImageResource(R.mipmap.down)
            rvContent.visibility = View.GONE
            bottomEmptyView.visibility = View.VISIBLE
        }

        // 构建子项rv
        val innerAdapter = SyncPracticeChildAdapter(context, item)
        // A fresh child adapter and layout manager are built on every bind, even for collapsed
        // rows, so a recycled row always shows the current unit's chapters.
        rvContent.layoutManager = LinearLayoutManager(context)
        // Item decorations accumulate on a RecyclerView, so the divider is added only on the first
        // bind of each view. Its height is half of 1dp in whole pixels: at density 3, dp2px gives
        // 3 and 3/2 is 1.
        if (rvContent.itemDecorationCount == 0) {
            rvContent.addItemDecoration(LineItemDecoration(ConvertUtils.dp2px(1f)/2, Color.parseColor("#E6EBF3"), false, false))
        }
        innerAdapter.bindToRecyclerView(rvContent)

    }

    /**
     * Stores the codes without refreshing the list; they take effect at the next chapter click.
     */
    fun selectParamsChanged(periodCode: String, subjectCode: String, textbookVersionCode: String, gradeCode: String, volumeCode: String) {
        mPeriodCode = periodCode
        mSubjectCode = subjectCode
        mTextbookVersionCode = textbookVersionCode
        mGradeCode = gradeCode
        mVolumeCode = volumeCode
    }

    /**
     * Declared inner so its click handler can read the outer adapter's codes, grade and trial
     * flag.
     */
    inner class SyncPracticeChildAdapter(val context: Context, data: SyncPracticeUnitBean)
        : BaseQuickAdapter<SyncPracticeUnitBean.SyncPracticeChapterBean, BaseViewHolder>(R.layout.item_sync_practice_child, data.chapters) {


        override fun convert(helper: BaseViewHolder, item: SyncPracticeUnitBean.SyncPracticeChapterBean) {
            helper.getView<TextView>(R.id.tv_title).text = item.chapterName
            helper.getView<TextView>(R.id.tv_to_practice)
                    .setOnClickListener { v ->
                        val chapterName = item.chapterName
                        val chapterCode = item.chapterCode
                        val chapterLevel = item.chapterLevel

                        // Assumes the context is an Activity. It passes the outer selection codes
                        // along with this chapter's code, name and level.
                        StartJumpActivity.TaskCategoryListActivity(
                                context as Activity,
                                mTextbookVersionCode,
                                mSubjectCode,
                                mPeriodCode,
                                mGradeCode,
                                mVolumeCode,
                                chapterCode,
                                chapterName,
                                mResourceGrade,
                                chapterLevel,
                                isLimitFree()
                        )
                    }
        }
    }
}
