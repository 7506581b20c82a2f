/*
 * Shows a dialog that asks for the password of an encrypted file, prefilled with a password passed
 * in when the dialog is built. A text watcher keeps the clear icon, the submit button style and
 * the error tip in step with the input. Submit and cancel go one of two ways: the WPS source calls
 * the callbacks held in the activity-scoped WpsParseViewModel, and the DO source calls the hosting
 * activity through IFilePWD. Each path then hides the keyboard and dismisses the dialog.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.example.model_common.databinding.DialogFragmentPdfPwdBinding
import com.example.model_common.dialogfragment.PtBaseVMDialogFragment
import com.zaltalor.baselib.clickThrottleFirst
import com.zaltalor.baselib.gone
import com.zaltalor.baselib.visible
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.modules.homePage.printerOption.wps.WpsParseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.KeyboardUtils
import utils.ResourceUtils

/**
 * 加密文件 需要 密码
 * SourceType 0:DO加密文件
 */
class FileNeedPwdDialogFragment : PtBaseVMDialogFragment<DialogFragmentPdfPwdBinding>() {

    companion object {
        const val DO_SOURCE = 0
        const val WPS_SOURCE = 1

        /**
         * sourceType 0:DO 加密文件，需要密码
         */
        fun instance(pwd: String, sourceType: Int): FileNeedPwdDialogFragment {
            // The bundle keys written here must match the ones initLoad reads; a fragment made
            // without this factory falls back to an empty password and DO_SOURCE.
            val fragment = FileNeedPwdDialogFragment()
            val bundle = Bundle()
            bundle.putString("params_1", pwd)
            bundle.putInt("params_2", sourceType)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var mSourceType = DO_SOURCE
    private val mWpsParseViewModel: WpsParseViewModel by activityViewModels()

    private var mPwd = ""

    /**
     * 设置 事件 接口更新点击的事件
     */
    override fun initLoad() {
        mPwd = arguments?.getString("params_1") ?: ""
        // If arguments are missing this also falls back to DO_SOURCE; a value other than 0 or 1
        // matches neither branch, so submit and cancel only hide the keyboard and dismiss.
        mSourceType = arguments?.getInt("params_2", DO_SOURCE) ?: DO_SOURCE

        mBinding.etPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The input is trimmed, so an input of only spaces counts as empty and gets the
                // disabled-looking button style.
                val text = s.toString().trim()
                if (text.isEmpty()) {
                    mBinding.ivClear.gone()
                    mBinding.submit.setBackgroundResource(R.drawable.ripple_forbidden_button_8)
                    mBinding.submit.setTextColor(
                        ResourceUtils.getColor(
                            id = R.color.forbidden_text_color
                        )
                    )
                } else {
                    mBinding.ivClear.visible()
                    mBinding.submit.setBackgroundResource(R.drawable.ripple_primary_button_8)
                    mBinding.submit.setTextColor(ResourceUtils.getColor(id = R.color.white))
                }

                // 输入内容与传入的密码相同时 显示密码错误提示
                when {
                    mPwd.isEmpty() -> {
                        mBinding.tvPasswordErrorTip.gone()
                    }
                    text != mPwd -> {
                        mBinding.tvPasswordErrorTip.gone()
                    }
                    else -> {
                        mBinding.tvPasswordErrorTip.visible()
                    }
                }

            }
        })

        /**
         * 确定
         * 后 先 隐藏键盘 再 dismiss
         */
        mBinding.submit.clickThrottleFirst {
            val editable = mBinding.etPwd.text.toString().trim()
            // An empty or blank input does nothing here, so the dialog stays open.
            if (editable.isEmpty()) return@clickThrottleFirst

                if (mSourceType == WPS_SOURCE) { // WPS 切换过来的
                    // If the LiveData holds no value yet, the safe calls skip the callback, but
                    // the dialog still dismisses.
                    val triple = mWpsParseViewModel.mDialogStatusData.value
                    triple?.second?.invoke(editable)
                } else if (mSourceType == DO_SOURCE && editable.isNotEmpty()) {
                    val activity = requireActivity()
                    if (activity is IFilePWD) {
                        (activity as IFilePWD).pwdSubmit(editable, mSourceType)
                    }
                }
                // The keyboard is hidden before dismiss, while the EditText is still attached.
                KeyboardUtils.hideInputMethod(mBinding.etPwd)
                dismiss()

        }

        /**
         * 取消 事件 后 先 隐藏键盘 再 dismiss
         */
        mBinding.cancel.clickThrottleFirst {
                if (mSourceType == WPS_SOURCE) { // WPS 切换过来的
                    val triple = mWpsParseViewModel.mDialogStatusData.value
                    triple?.third?.invoke()
                } else if (mSourceType == DO_SOURCE) {
                    val activity = requireActivity()
                    if (activity is IFilePWD) {
                        (activity as IFilePWD).pwdCancel(mSourceType)
                    }
                }
            KeyboardUtils.hideInputMethod(mBinding.etPwd)
            dismiss()
        }

        /**
         * 点击清除
         */
        mBinding.ivClear.clickThrottleFirst {
            mBinding.etPwd.setText("")
            mBinding.etPwd.setSelection(0)
            KeyboardUtils.showInputMethod(mBinding.etPwd)
        }

        // The watcher is already attached, so this setText also runs afterTextChanged and sets the
        // initial button style and clear icon.
        if (mPwd.isEmpty()) {
            mBinding.etPwd.setText("")
            mBinding.etPwd.setSelection(0)
            mBinding.tvPasswordErrorTip.gone()
        } else {
            mBinding.etPwd.setText(mPwd)
            // This puts the cursor after the prefilled text; a password "abc" gives position 3.
            mBinding.etPwd.setSelection(mPwd.length)
            mBinding.tvPasswordErrorTip.visible()

        }

        // 短暂延迟后 弹出键盘
        lifecycleScope.launch {
            // The 150 ms wait runs off the main thread, and showInputMethod then resumes on
            // lifecycleScope's main dispatcher. The coroutine is cancelled if the fragment's
            // lifecycle is destroyed first.
            withContext(Dispatchers.IO) {
                delay(150L)
            }
            KeyboardUtils.showInputMethod(mBinding.etPwd)
        }
    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogFragmentPdfPwdBinding {
        // The third argument is false because the dialog fragment attaches the inflated view
        // itself.
        return DialogFragmentPdfPwdBinding.inflate(inflater, container, false)
    }
}
