/*
 * Shows the status-monitor debug panel as a bottom sheet that opens fully expanded, and only when
 * DebugModelTools.isDebugStatusMonitor() allows it. The sheet inflates its binding, then hands
 * that binding and a weak reference to the activity to DebugViewModel.httpSdkDebugMode, which
 * attaches all the panel's behaviour. The ViewModel is scoped to the activity, so its index and
 * mPrintSetting are shared with the activity and outlive each dialog instance.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.example.model_common.util.DebugModelTools
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.databinding.DialogPrintDebugBottomSheetBinding
import java.lang.ref.WeakReference

class PrintDebugBottomSheetDialog : BottomSheetDialogFragment() {
    private var mBinding: DialogPrintDebugBottomSheetBinding? = null
    private val mDebugViewModel by activityViewModels<DebugViewModel>()

    private var mBehavior: BottomSheetBehavior<FrameLayout>? = null


    override fun getTheme(): Int = R.style.BaseBottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return DialogPrintDebugBottomSheetBinding.inflate(inflater, container, false)
            .apply { mBinding = this }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assumes the layout's root is a LinearLayout inside a FrameLayout; any other structure
        // throws ClassCastException here.
        val parent = (view as LinearLayout).parent as FrameLayout
        // 设置behavior属性
        mBehavior = BottomSheetBehavior.from(parent)
        // Runs after onCreateView, so mBinding is already set when the panel is wired.
        setUpHttpSdkDebugMode()

    }

    /**
     * Sdk报错弹窗，调试点击
     */
    fun setUpHttpSdkDebugMode() {
        // Skips setup entirely if the fragment has no activity or no binding.
        activity?.let { activity ->
            mBinding?.let { binding ->
                mDebugViewModel.httpSdkDebugMode(binding, WeakReference(activity))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Expanded on every start so that the whole panel is visible without dragging.
        mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // When the debug flag is off, show does nothing and no dialog is added.
        if (DebugModelTools.isDebugStatusMonitor())
            super.show(manager, tag)
    }
}
