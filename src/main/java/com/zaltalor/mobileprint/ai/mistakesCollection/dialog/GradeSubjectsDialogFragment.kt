/*
 * Shows a bottom sheet where the user picks a grade and, optionally, subjects from a list passed
 * in arguments, then hands the picks to a view model shared with the host activity. newInstance
 * packs the list, a grade/semester triple and two flags into a Bundle. initLoad unpacks them,
 * drops subject entries when subjects are hidden, lays the items out in a three-column grid and
 * preselects from the triple. Only the confirm button writes the selection.
 */
package com.zaltalor.mobileprint.ai.mistakesCollection.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.model_common.dialogfragment.PtBaseBottomDialogFragment
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.api.bean.mistakes.CustomMultiItemEntity
import com.zaltalor.cloud.api.bean.mistakes.MistakesTitle
import com.zaltalor.cloud.api.bean.mistakes.Subject
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.ai.mistakesCollection.adapter.GradeSubjectsAdapter
import com.zaltalor.mobileprint.ai.mistakesCollection.viewModel.MistakesCollectionVm
import com.zaltalor.mobileprint.databinding.DialogFragmentGradeSubjectsBinding
import lanviRex.getTAG
import utils.ResString

/**
 * 年级 学科 选择 底部弹窗
 */
class GradeSubjectsDialogFragment :
    PtBaseBottomDialogFragment<DialogFragmentGradeSubjectsBinding>() {


    /**
     * ma fra 是同一个mvm
     */
    private val mMistakesCollectionViewModel: MistakesCollectionVm by activityViewModels()



    /**
     * These keys are shared by newInstance and initLoad, so changing one side alone yields
     * defaults or a failed cast.
     */
    companion object {
        private const val ARG_PARAM = "arg_param"
        private const val ARG_IS_SHOW_SUBJECT = "isShowSubject"
        private const val ARG_GRADE_AND_SEMESTER = "gradeAndSemester"
        private const val ARG_IS_CHANGE_MASK = "isChangeMask"
        // Create the dialog only through this factory, because initLoad casts the stored triple to
        // a non-null Triple and fails without it.
        fun newInstance(
            params: ArrayList<CustomMultiItemEntity>,
            gradeAndSemester: Triple<String, String, String>,
            isShowSubject:Boolean,
            isChangeMask:Boolean = false
        ): GradeSubjectsDialogFragment {
            val fragment = GradeSubjectsDialogFragment()
            val args = Bundle()
            args.putParcelableArrayList(ARG_PARAM, params)
            args.putSerializable(ARG_GRADE_AND_SEMESTER, gradeAndSemester)
            args.putBoolean(ARG_IS_SHOW_SUBJECT, isShowSubject)
            args.putBoolean(ARG_IS_CHANGE_MASK, isChangeMask)
            fragment.arguments = args
            return fragment
        }
    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogFragmentGradeSubjectsBinding {
        return DialogFragmentGradeSubjectsBinding.inflate(inflater, container, false)
    }


    override fun initLoad() {
        // Falls back to false when the dialog has no arguments at all.
        val isChangeMask = arguments?.getBoolean(ARG_IS_CHANGE_MASK)?:false
        if(isChangeMask){
            dialog?.window?.setBackgroundDrawable(context?.let { ContextCompat.getDrawable(it,R.color.black) });//去掉Dialog默认的白色背景
        }
        // A missing list becomes an empty mutable ArrayList, so the removeIf below still works.
        val mData = arguments?.getParcelableArrayList<CustomMultiItemEntity>(ARG_PARAM) ?: ArrayList()

        val gradeAndSemester =arguments?.getSerializable(ARG_GRADE_AND_SEMESTER) as Triple<String, String, String>
        val isShowSubject = arguments?.getBoolean(ARG_IS_SHOW_SUBJECT)?:false
        // The close and record buttons both dismiss without touching the view model, so nothing is
        // published.
        mBinding.ivDelete.setOnClickListener {
            dismiss()
        }
        mBinding.btnMistakesRecordMistakes.setOnClickListener {
            dismiss()
        }
        // Uses three columns, and the span lookup below depends on this count.
        mBinding.rvGradeSubjects.layoutManager = GridLayoutManager(context,3, RecyclerView.VERTICAL,false)
        if (!isShowSubject){
            // 不显示学科时移除学科项及学科标题
            mData.removeIf {
                // Every Subject goes, but a MistakesTitle is removed only when its text equals the
                // localized subject heading.
                it is Subject || (it as? MistakesTitle)?.title == ResString.getString(R.string.pt_mistakes_subject)
            }
            mBinding.tvGradeSubjects.text = ResString.getString(R.string.pt_mistakes_switch_grades)

        }else{
            mBinding.tvGradeSubjects.text = ResString.getString(R.string.set_grade_subject)
        }
        val adapter = GradeSubjectsAdapter(requireContext(),mData)
        // 视图类型 0 的条目占满一整行
        adapter.setSpanSizeLookup { _,position ->
            if(adapter.getItemViewType(position) == 0){
                // A span of 3 equals the column count, so this item fills its row, while the
                // others take 1 and fit three to a row.
                3
            }else{
                1
            }
        }
        mBinding.rvGradeSubjects.adapter = adapter
        adapter.setDefaultSelect(gradeAndSemester)
        adapter.setOnItemChildClickListener { _, _, position ->
            adapter.setItemSelected(position)
        }

        mBinding.btnMistakesSelectedTopicComposing.setOnClickListener {
            val selectItems = adapter.getSelectItems()
            PtLogUtils.i(getTAG(),"selectItems:$selectItems")
            // Hands the selection to the activity-scoped view model, where screens sharing it can
            // read it, and only then closes the dialog.
            mMistakesCollectionViewModel.mUpdateGradeSubject.value = selectItems
            dismiss()
        }
    }


}
