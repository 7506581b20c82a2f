/*
 * Base for centered dialogs built on a ViewBinding that the subclass supplies. onCreateView
 * inflates it through setBinding, onViewCreated gives the root a white shape background and calls
 * initLoad, and onStart sizes and dims the window. show and dismiss share a private flag and use
 * state-loss commits once the manager has saved state, and the loading helpers forward to the host
 * BaseActivity.
 */
package com.example.model_common.dialogfragment

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.example.model_common.R
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mvp.activity.BaseActivity

abstract class PtBaseVMDialogFragment<T : ViewBinding> : DialogFragment() {

    private var _binding: T? = null
    /**
     * Throws NullPointerException before onCreateView, after onDestroyView, or when setBinding
     * returned null, so use it only while the view exists.
     */
    val mBinding get() = _binding!!
    protected abstract fun setBinding(inflater: LayoutInflater, container: ViewGroup?): T?

    protected abstract fun initLoad()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        _binding = setBinding(inflater, container)
        return _binding?.root
    }

    override fun onStart() {
        super.onStart()
        // The return leaves onStart entirely when no activity is attached, so the window keeps its
        // default size and dim.
        dialog?.let { dialog ->
            if (activity == null) {
                return
            }
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            val windowAttributes: WindowManager.LayoutParams = dialog.window!!.attributes
            windowAttributes.dimAmount = 0.5f // 黑暗度
            // Width is the screen width minus 72dp; for example, a 1080px screen at density 3
            // gives 1080 - 216 = 864px.
            windowAttributes.width = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(72.0f)
            dialog.window!!.attributes = windowAttributes
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The window background is transparent, so this drawable on the root is what draws the
        // dialog's panel.
        _binding?.root?.setBackgroundResource(R.drawable.shape_dialog_white_bg)
        initLoad()
    }

    //-----------------------------生命周期相关方法-----------------------------

    private var show: Boolean = false

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        show = false
    }

    override fun dismiss() {
        try {
            // After the host has saved state, this uses a state-loss dismiss; any exception is
            // caught and only logged.
            if (parentFragmentManager.isStateSaved) {
                PtLogUtils.i("PtBaseVMDialogFragment", "dismiss: dialog消失，当前页面在后台")
                super.dismissAllowingStateLoss()
            } else {
                PtLogUtils.i("PtBaseVMDialogFragment", "dismiss: dialog消失， 当前页面在前台")
                super.dismiss()
            }
        } catch (e: Exception) {
            PtLogUtils.i("PtBaseVMDialogFragment", "dismiss: dialog消失异常")
        }

    }

    fun show(manager: FragmentManager?) {
        // Blocks a second add until onDismiss resets the flag; tagging with the runtime class name
        // removes a previous instance of the same subclass first.
        if (null != manager && !show) {
            show = true
            val transaction = manager.beginTransaction()
            val prev: Fragment? = manager.findFragmentByTag(this.javaClass.name)
            if (null != prev) {
                transaction.remove(prev)
            }
            transaction.add(this, this.javaClass.name)
            if (manager.isStateSaved) {
                PtLogUtils.i("PtBaseVMDialogFragment", "show: dialog展示，当前页面在后台")
                transaction.commitAllowingStateLoss()
            } else {
                PtLogUtils.i("PtBaseVMDialogFragment", "show: dialog展示，当前页面在前台")
                transaction.commit()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


    //-----------------------------loading相关方法-----------------------------
    fun showLoading(
        message: String
    ) {
        activity?.let {
            // A host that is not a BaseActivity throws ClassCastException here.
            it as BaseActivity<*, *, *>
            it.showLoadingDialog(false, true, message)
        }

    }

    fun hideLoading(
        isRunOnUiThread: Boolean
    ) {
        activity?.let {
            it as BaseActivity<*, *, *>
            it.hideLoadingDialog(isRunOnUiThread)
        }
    }
}
