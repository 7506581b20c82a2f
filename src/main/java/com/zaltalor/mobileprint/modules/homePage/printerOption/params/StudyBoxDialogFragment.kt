/*
 * Shows a bottom dialog that turns the categories of the activity-scoped PrintViewModel's box bean
 * into radio buttons and records the checked category's name and code. The OK button is styled as
 * enabled once a category is checked. Tapping OK then closes the dialog and opens the study box
 * screen with that code and the file path from the fragment arguments. Create it through
 * instance() so that the argument is set before initLoad runs.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.params

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.fragment.app.activityViewModels
import com.example.model_common.dialogfragment.PtBaseBottomDialogFragment
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.StartJumpActivity
import com.zaltalor.mobileprint.databinding.PopupwindowStudyBoxSubjectBinding
import com.zaltalor.mobileprint.modules.homePage.printerOption.viewModel.PrintViewModel

/**
 * 选择学习箱科目：
 *
 */
class StudyBoxDialogFragment : PtBaseBottomDialogFragment<PopupwindowStudyBoxSubjectBinding>() {

    /**
     * Fixed at "0", so a category starts checked only if its code is "0".
     */
    private val currentSubjectCode = "0"//目前选择的科目编码
    private val mPrintParamsVM: PrintViewModel by activityViewModels()
    private var categoryName: String = ""
    private var categoryCode: String = ""

    override fun initLoad() {
        mBinding.rgSubjects.setColumn(3)
        mBinding.rgSubjects.setVerticalSpacing(8)
        val subjectList = mPrintParamsVM.mBoxBeanLiveData.value?.category
        var subjectSelected = false
        subjectList?.forEachIndexed { index, it ->
            val rbSubject =
                layoutInflater.inflate(R.layout.item_radiobutton, null) as RadioButton
            // The view id is the list index, so a checked id can be used directly as an index into
            // the category list here and in the listener.
            rbSubject.id = index
            rbSubject.text = it.categoryName
            rbSubject.isChecked = currentSubjectCode == it.categoryCode
            mBinding.rgSubjects.addView(rbSubject)
        }
        // -1 means no button is checked, for example when the list is null, empty or has no "0"
        // code.
        if (mBinding.rgSubjects.checkedRadioButtonId != -1) {
            subjectSelected = true
            categoryName = subjectList?.get(mBinding.rgSubjects.checkedRadioButtonId)?.categoryName
                ?: ""
            categoryCode = subjectList?.get(mBinding.rgSubjects.checkedRadioButtonId)?.categoryCode
                ?: ""
            mBinding.btnOk.setBackgroundResource(R.drawable.common_bg_main_radius_8dp)
            mBinding.btnOk.setTextColor(resources.getColor(R.color.white, null))
        } else {
            mBinding.btnOk.setBackgroundResource(R.drawable.bg_f8f9fb_radius_8dp)
            mBinding.btnOk.setTextColor(resources.getColor(R.color.forbidden_text_color, null))
        }
        // The first change moves the button to its enabled style, and later changes skip that
        // step. Every change reads the name and code again from the current LiveData value.
        mBinding.rgSubjects.setOnCheckedChangeListener { _, checkedId ->
            if (!subjectSelected) {
                subjectSelected = true
                mBinding.btnOk.setBackgroundResource(R.drawable.common_bg_main_radius_8dp)
                mBinding.btnOk.setTextColor(resources.getColor(R.color.white, null))
            }
            categoryName = mPrintParamsVM.mBoxBeanLiveData.value?.category?.get(checkedId)?.categoryName
                ?: ""
            categoryCode = mPrintParamsVM.mBoxBeanLiveData.value?.category?.get(checkedId)?.categoryCode
                ?: ""
        }
        mBinding.ivCancel.setOnClickListener { this.dismiss() }
        mBinding.btnOk.setOnClickListener {
            // With nothing checked, the tap is ignored and the dialog stays open.
            if (!subjectSelected)
                return@setOnClickListener
            dismiss()
            StartJumpActivity.StudyBoxActivity(
                requireActivity(), categoryCode, arguments?.getString("filePath"),
                null
            )
        }
    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PopupwindowStudyBoxSubjectBinding =
        PopupwindowStudyBoxSubjectBinding.inflate(inflater, container, false)

    companion object {
        // The path may be null and is passed to the study box screen unchanged.
        fun instance(filePath: String?): StudyBoxDialogFragment {
            val args = Bundle()
            args.putString("filePath", filePath)
            return StudyBoxDialogFragment().apply {
                arguments = args
            }
        }
    }
}
