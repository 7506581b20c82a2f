/*
 * Supplies the pages of a classic ViewPager, one per SyncPracticeTaskPagerBean in data, each an
 * inflated item_task_pager layout whose vertical RecyclerView lists that bean's papers through a
 * TaskAdapter. Tapping a paper first requests write-storage permission, then opens a file preview
 * with the paper's id and source plus the four public settings fields. The inflated view itself is
 * returned as the page key, which destroyItem removes from the container and isViewFromObject
 * matches by identity.
 */
package com.zaltalor.mobileprint.modules.content.syncpractice.taskcategorylist

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter

import com.blankj.utilcode.util.ConvertUtils
import com.example.model_common.permission.PermissionRequestWrap
import com.zaltalor.cloud.api.bean.SyncPracticeTaskPagerBean
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.StartJumpActivity
import com.zaltalor.mobileprint.widget.LineItemDecoration

class TaskPagerAdapter(
    val context: Context,
    private val taskType: TaskType,
    val data: List<SyncPracticeTaskPagerBean>
): PagerAdapter() {
    /**
     * These four settings are read only when a paper is clicked, so values set after pages are
     * built still reach the preview launch.
     */
    var fileType = 0
    var from = ""
    var resourceType = ""
    var resourceGrade = ""

    private val VERTICAL_LAYOUT = 0
    private val HORIZONTAL_LAYOUT = 1

    // key为position
    private val views = HashMap<Int, ViewItem>()

    /**
     * Holds a page's view, its layout orientation (VERTICAL_LAYOUT or HORIZONTAL_LAYOUT) and its
     * divider decoration; instantiateItem always fills it with the vertical values.
     */
    class ViewItem {
        var view: View? = null
        var currentLayoutOrien: Int = 0
        var currentDecoration: LineItemDecoration? = null
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated with a null parent; container.addView below attaches it to the pager.
        val contentView = LayoutInflater.from(context).inflate(R.layout.item_task_pager, null)
        val taskItem = ViewItem()


        val rv_content = contentView.findViewById<RecyclerView>(R.id.rv_content)
        rv_content.layoutManager = LinearLayoutManager(context)
        val itemDecoration = LineItemDecoration(ConvertUtils.dp2px(16f), ConvertUtils.dp2px(16f), 3)
        rv_content.addItemDecoration(itemDecoration)

        taskItem.currentDecoration = itemDecoration
        taskItem.currentLayoutOrien = VERTICAL_LAYOUT
        taskItem.view = contentView
        views.put(position,taskItem)

        contentView.tag = position
        // 数据适配
        val dataList = data[position].papers
        val adapter = TaskAdapter(context,taskType,dataList)

        // This lambda's position is the clicked row within dataList and shadows the page position.
        adapter.setOnItemClickListener { _, _, position ->
            PermissionRequestWrap.requestPermissionForWriteStorage(context as Activity, true, true, false, null, {
                // Runs only inside the permission callback; context must be an Activity, otherwise
                // the casts throw ClassCastException.
                dataList[position].let { item ->
                    StartJumpActivity.FilePreviewActivity(
                        context as Activity,
                        item.paperIdEnc,
                        item.source,
                        from,
                        fileType,
                        resourceType,
                        resourceGrade
                    )
                }
            })
        }
        // The adapter shows this view when a page's papers list has no items.
        adapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.layout_empty_view, null))

        rv_content.adapter = adapter
        container.addView(contentView)
        return contentView
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun getItemPosition(`object`: Any): Int {
        // Returning POSITION_NONE for every page makes notifyDataSetChanged rebuild all pages
        // through instantiateItem instead of keeping them.
        return POSITION_NONE
    }
}
