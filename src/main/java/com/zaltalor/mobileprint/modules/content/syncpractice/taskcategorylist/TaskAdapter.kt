/*
 * Shows each paper as a row with its name and an icon. The icon depends only on the task type
 * given to the whole adapter, not on the paper itself.
 */
package com.zaltalor.mobileprint.modules.content.syncpractice.taskcategorylist

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltalor.cloud.api.bean.SyncPracticeTaskPagerBean.PapersBean
import com.zaltalor.mobileprint.R

class TaskAdapter(val context: Context, private val taskType: TaskType, data: List<PapersBean>): BaseQuickAdapter<PapersBean, BaseViewHolder>(R.layout.item_task, data) {


    override fun convert(helper: BaseViewHolder, item: PapersBean) {
        helper.getView<TextView>(R.id.tv_title).text = item.paperName

        // Only EXAM_PAGER gets the exam icon; every other task type falls back to the
        // sync-practice icon.
        val placeholder = if (taskType == TaskType.EXAM_PAGER) R.mipmap.ic_task_exam_pager else R.mipmap.ic_task_sync_practice

        helper.getView<ImageView>(R.id.iv_thumb)
                .setImageResource(placeholder)
    }
}
