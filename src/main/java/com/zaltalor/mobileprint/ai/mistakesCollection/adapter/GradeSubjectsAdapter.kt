/*
 * Drives a single-choice picker list that mixes title rows with grade, semester and subject chips,
 * keeping at most one selected row for each of the three chip kinds. convert reads desc and
 * isSelect from the entity and colours the chip by that flag. setItemSelected flips the flags and
 * stores the chosen position per type in lastSelectedPositions. setDefaultSelect replays
 * selections from saved names, and getSelectItems reads that map back into a triple.
 */
package com.zaltalor.mobileprint.ai.mistakesCollection.adapter

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltalor.cloud.api.bean.mistakes.CustomMultiItemEntity
import com.zaltalor.cloud.api.bean.mistakes.Grade
import com.zaltalor.cloud.api.bean.mistakes.MistakesTitle
import com.zaltalor.cloud.api.bean.mistakes.Semester
import com.zaltalor.cloud.api.bean.mistakes.Subject
import com.zaltalor.mobileprint.R

/**
 * 年级学科
 */
class GradeSubjectsAdapter(val mContext: Context, private val mDataList: ArrayList<CustomMultiItemEntity>) :
    BaseMultiItemQuickAdapter<CustomMultiItemEntity, BaseViewHolder>(mDataList) {
    // Item types: 0 title, 1 grade, 2 semester, 3 subject
    init {
        // Types 1, 2 and 3 share one chip layout, so convert tells them apart only by
        // itemViewType.
        addItemType(0, R.layout.item_grade_subjects_group)
        addItemType(3, R.layout.item_grade_subjects_item)
        addItemType(1, R.layout.item_grade_subjects_item)
        addItemType(2, R.layout.item_grade_subjects_item)
    }

    /**
     * Last selected list position per item type, where -1 means none. Chip types start at 0, so
     * the first setItemSelected for a type clears isSelect on the entity at position 0 if it is a
     * chip. Before any pick, getSelectItems returns for grade and semester the entity at position
     * 0, or null when it is of another class.
     */
    private val lastSelectedPositions: MutableMap<Int, Int> = mutableMapOf(
        0 to -1,
        3 to 0,
        1 to 0,
        2 to 0,
    )

    /**
     * The triple is read as subject, grade, semester. Grade and semester must equal desc exactly,
     * while a subject matches when its desc appears inside the first string. Each match goes
     * through setItemSelected, so among several matching subjects the latest in the list wins,
     * e.g. matches at 5 and 8 leave 8 selected.
     */
    fun setDefaultSelect(gradeAndSemester: Triple<String, String, String>) {
        val defaultSubject = gradeAndSemester.first
        val defaultGrade = gradeAndSemester.second
        val defaultSemester = gradeAndSemester.third
        mDataList.forEachIndexed { index, customMultiItemEntity ->
            when (customMultiItemEntity) {
                is Grade -> {
                    if (defaultGrade == customMultiItemEntity.desc) {
                        setItemSelected(index)
                    }
                }
                is Semester -> {
                    if (defaultSemester == customMultiItemEntity.desc) {
                        setItemSelected(index)
                    }
                }
                is Subject -> {
                    if (defaultSubject.contains(customMultiItemEntity.desc)) {
                        setItemSelected(index)
                    }
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: CustomMultiItemEntity) {
        when (val type = holder.itemViewType) {
            0 -> {
                val mistakesTitle = item as MistakesTitle
                holder.setText(R.id.tv_grade_subjects_title, mistakesTitle.title)
            }

            // Each as-cast below throws if the entity class does not fit the row type reported for
            // it.
            3, 1, 2 -> {
                var desc = ""
                var isSelect = false
                when (type) {
                    3 -> {
                        val subject = item as Subject
                        desc = subject.desc
                        isSelect = subject.isSelect
                    }

                    1 -> {
                        val grade = item as Grade
                        desc = grade.desc
                        isSelect = grade.isSelect
                    }

                    2 -> {
                        val semester = item as Semester
                        desc = semester.desc
                        isSelect = semester.isSelect
                    }
                }
                holder.setText(R.id.tv_grade_subjects_content, desc)
                setSelectTextColor(isSelect, holder)
                // A tap on the chip reaches the base adapter's child-click listener; nothing here
                // changes the selection.
                holder.addOnClickListener(R.id.tv_grade_subjects_content)
            }
        }

    }

    private fun setSelectTextColor(isSelect: Boolean, holder: BaseViewHolder) {
        if (isSelect) {
            holder.getView<TextView>(R.id.tv_grade_subjects_content).setBackgroundResource(R.drawable.bg_ffe7e7_radius_4)
            holder.setTextColor(
                R.id.tv_grade_subjects_content, ContextCompat.getColor(mContext, R.color.color_e34a3d)
            )
        } else {
            holder.getView<TextView>(R.id.tv_grade_subjects_content).setBackgroundResource(R.drawable.bg_f5f5f5_radius_4)
            holder.setTextColor(
                R.id.tv_grade_subjects_content, ContextCompat.getColor(mContext, R.color.color_666666)
            )
        }
    }

    /**
     * Clears the previous selection of the same type before marking this row, and notifies both
     * rows so they rebind with new colours. Picking the already selected row clears and resets it,
     * so it stays selected. A title row matches no branch, so only the notify and the stored
     * position change.
     */
    fun setItemSelected(position: Int) {
        val entity = mDataList[position]
        val itemType = entity.itemType
        val lastSelectedPosition = lastSelectedPositions[itemType]

        if (lastSelectedPosition != null && lastSelectedPosition != -1) {
            val lastSelectedEntity = mDataList[lastSelectedPosition]
            when (lastSelectedEntity) {
                is Grade -> lastSelectedEntity.isSelect = false
                is Semester -> lastSelectedEntity.isSelect = false
                is Subject -> lastSelectedEntity.isSelect = false
            }
            notifyItemChanged(lastSelectedPosition)
        }
        when (entity) {
            is Grade -> entity.isSelect = true
            is Semester -> entity.isSelect = true
            is Subject -> entity.isSelect = true
        }
        notifyItemChanged(position)
        lastSelectedPositions[itemType] = position
    }

    fun getSelectItems(): Triple<Subject?, Grade?, Semester?> {
        var selectedSubject: Subject? = null
        var selectedGrade: Grade? = null
        var selectedSemester: Semester? = null
        lastSelectedPositions.forEach{
            when (it.key) {
                // Only the subject entry is guarded against -1; grade and semester index the list
                // directly.
                3 -> selectedSubject = if (it.value > -1) mDataList[it.value] as? Subject else null
                1 -> selectedGrade = mDataList[it.value] as? Grade
                2 -> selectedSemester = mDataList[it.value] as? Semester
            }
        }
        return Triple(selectedSubject, selectedGrade, selectedSemester)
    }
}
