/*
 * Base for bottom-sheet dialogs built on a ViewBinding that the subclass supplies. onCreateView
 * inflates it through setBinding, onViewCreated arranges for the sheet to expand when shown and
 * then calls initLoad, and onStart can pin the peek height. needKeyBoard chooses the style and
 * getSkipCollapsed turns on the peek setup. show and dismiss share a private flag and switch to
 * state-loss commits once the manager has saved state.
 */
package com.example.model_common.dialogfragment

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.example.model_common.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mvp.activity.BaseActivity

/**
 * @desc 底部弹框的基类
 */
abstract class PtBaseBottomDialogFragment<T : ViewBinding> : BottomSheetDialogFragment() {

    /**
     * Cleared in onDestroyView, but mBinding keeps the last inflated binding, so
     * isBindingInitialized stays true after the view is destroyed.
     */
    private var _binding: T? = null
    lateinit var mBinding: T
    fun isBindingInitialized(): Boolean {
        return ::mBinding.isInitialized
    }
    /**
     * Called from onCreateView; its result becomes both _binding and mBinding, and its root is the
     * dialog content.
     */
    protected abstract fun setBinding(inflater: LayoutInflater, container: ViewGroup?): T

    protected abstract fun initLoad()
    override fun getTheme(): Int =
        if (needKeyBoard()) R.style.BottomSheetEdit else R.style.BaseBottomSheetDialog

    // 键盘处理
    open fun needKeyBoard(): Boolean = false

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        _binding = setBinding(inflater, container)
        mBinding = _binding as T
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet view can only be found once the dialog is shown, so expansion waits for the
        // show listener; requesting layout on its grandparent lets the expanded state take effect.
        // initLoad runs after the listener is set, before the dialog appears.
        dialog?.setOnShowListener { dialog ->
            val _dialog = dialog as BottomSheetDialog
            val bottomSheetView =
                _dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheetView?.let {
                _dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                it.parent.parent.requestLayout()
            }
        }
        initLoad()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (needKeyBoard()) {
            setStyle(STYLE_NORMAL, R.style.BottomSheetEdit)
        } else {
            setStyle(STYLE_NORMAL, 0)
        }
    }

    //-----------------------------bottomSheet相关配置-----------------------------
    open fun getSkipCollapsed(): Boolean {
        return false
    }

    override fun onStart() {
        super.onStart()
        if (getSkipCollapsed()) {
            dialog?.let {
                val bottomSheetDialog = it as BottomSheetDialog
                val bottomSheet =
                    bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                // Posting waits until the sheet is laid out, so its height is measured. With
                // peekHeight equal to the full height and skipCollapsed set, the sheet opens
                // fully, and dragging it down hides it instead of stopping at a partial height.
                bottomSheet?.post {
                    val params =
                        BottomSheetBehavior.from(bottomSheet)
                    params.peekHeight = bottomSheet.height
                    params.skipCollapsed = true
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
    }
    //-----------------------------生命周期相关方法-----------------------------

    private var show: Boolean = false

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        show = false
    }

    override fun dismiss() {
        try {
            // When the host has already saved state, a plain dismiss would throw. Any exception
            // here, such as the fragment having no manager, is caught and only logged.
            if (parentFragmentManager.isStateSaved) {
                PtLogUtils.i("PtBaseBottomDialogFragment", "dismiss: dialog消失，当前页面在后台")
                super.dismissAllowingStateLoss()
            } else {
                PtLogUtils.i("PtBaseBottomDialogFragment", "dismiss: dialog消失，当前页面在前台")
                super.dismiss()
            }
        } catch (e: Exception) {
            PtLogUtils.i("PtBaseBottomDialogFragment", "dismiss: dialog消失异常")
        }

    }

    fun show(manager: FragmentManager?) {
        // The flag blocks a second add while this instance is showing; onDismiss resets it. The
        // tag is the runtime class name, so an earlier instance of the same subclass is removed in
        // the same transaction.
        if (null != manager && !show) {
            show = true
            val transaction = manager.beginTransaction()
            val prev: Fragment? = manager.findFragmentByTag(this.javaClass.name)
            if (null != prev) {
                transaction.remove(prev)
            }
            transaction.add(this, this.javaClass.name)
            if (manager.isStateSaved) {
                PtLogUtils.i("PtBaseBottomDialogFragment", "show: dialog展示，当前页面在后台")
                transaction.commitAllowingStateLoss()
            } else {
                PtLogUtils.i("PtBaseBottomDialogFragment", "show: dialog展示，当前页面在前台")
                transaction.commit()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


    //-----------------------------loading相关方法-----------------------------
    /**
     *  显示loading
     * @param message loading提示文字
     */
    fun showLoading(
        message: String
    ) {
        // The host activity is cast to BaseActivity, so a host of another type throws
        // ClassCastException; if no host is attached, nothing happens.
        activity?.let {
            it as BaseActivity<*, *, *>
            it.showLoadingDialog(false, true, message)
        }

    }

    /**
     *  隐藏loading
     * @param isRunOnUiThread 是否在主线程隐藏loading
     */
    fun hideLoading(
        isRunOnUiThread: Boolean
    ) {
        activity?.let {
            it as BaseActivity<*, *, *>
            it.hideLoadingDialog(isRunOnUiThread)
        }
    }
}
