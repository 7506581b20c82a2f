/*
 * A dialog that offers to open a mini program bound to the currently online cloud device. initLoad
 * sets the texts and wires two buttons. Cancel only dismisses. Go requires the host to be a
 * CommonAppBaseActivity and reads the online device from BonjourUtils. It then either shows a
 * toast and dismisses, or hands off to ToMiniProgramManager, which dismisses through its callback.
 */
package com.zaltalor.mobileprint.login.bind

import android.view.LayoutInflater
import android.view.ViewGroup
import com.example.model_common.AppToast
import com.example.model_common.databinding.DialogGowxBinding
import com.example.model_common.dialogfragment.PtBaseVMDialogFragment
import com.zaltalor.baselib.clickThrottleFirst
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.modules.homePage.wifiSearch.ToMiniProgramManager
import lld.BonjourUtils
import mvp.CommonAppBaseActivity

class WxMiniProgramDialogFragment :
    PtBaseVMDialogFragment<DialogGowxBinding>() {

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): DialogGowxBinding {
        // attachToRoot is false so the dialog base, not the inflater, adds the root view.
        return DialogGowxBinding.inflate(inflater, container, false)
    }

    override fun initLoad() {
        // Back presses and outside taps cannot dismiss the dialog; only the buttons close it.
        this.isCancelable = false
        BonjourUtils.getInstance().getOnLineDevice()
        mBinding.ivToApplet.setImageResource(R.mipmap.icon_to_applet)
        mBinding.tvBindApplet.setText(R.string.PT_Main_Syn_Title)
        mBinding.tvToBindApplet.setText(R.string.PT_SmallProgram_GoContent_Title)
        mBinding.btnGo.setText(R.string.PT_SmallProgram_Go_Title)
        mBinding.btnCancel.clickThrottleFirst {
            dismiss()
        }
        mBinding.btnGo.clickThrottleFirst {
            val activity = requireActivity()
            // Any other host only shows a toast, and the dialog stays open.
            if (activity is CommonAppBaseActivity<*, *, *>) {
                val cloudDevice = BonjourUtils.getInstance().getOnLineDevice()
                // The device is read again at click time, so the result reflects the state when Go
                // is pressed.
                if (cloudDevice == null) {
                    AppToast.showToast("跳转失败, 当前没有绑定打印机")
                    dismiss()
                }else {
                    ToMiniProgramManager.toMiniProgramAndBindCloudDevice(
                        cloudDevice,
                        activity,
                        null
                    ) {
                        // The dialog stays open until ToMiniProgramManager invokes this trailing
                        // callback.
                        dismiss()
                    }
                }
            } else {
                AppToast.showToast("请使用基类CommonAppBaseActivity")
            }
        }
    }
}
