/*
 * Dialog for a bound cloud printer whose cloud switch is off. Cancel closes it; the other button
 * hands the online device to ToMiniProgramManager for binding through the mini program. The bind
 * result goes to the host activity when that activity implements IBindDevice.
 */
package com.zaltalor.mobileprint.modules.homePage.wifiSearch

import android.view.LayoutInflater
import android.view.ViewGroup
import com.example.model_common.AppToast
import com.example.model_common.databinding.DialogCloudCloseMiniProgramBinding
import com.example.model_common.dialogfragment.PtBaseVMDialogFragment
import com.zaltalor.baselib.clickThrottleFirst
import lld.BonjourUtils
import mvp.CommonAppBaseActivity

/**
 * 绑定云打印机但云开关关闭了，跳转到打印云小程序
 */
class CloudCloseToMiniProgramDialogFragment : PtBaseVMDialogFragment<DialogCloudCloseMiniProgramBinding>() {

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): DialogCloudCloseMiniProgramBinding =
        DialogCloudCloseMiniProgramBinding.inflate(inflater, container, false)

    override fun initLoad() {
        // Back presses and outside touches cannot close the dialog, so only its buttons dismiss
        // it.
        isCancelable = false
        mBinding.btnCancel.clickThrottleFirst {
            dismiss()
        }

        mBinding.btnTo.clickThrottleFirst {
            requireActivity().run{
                // Binding needs a CommonAppBaseActivity host; any other host only gets a toast.
                if(this is CommonAppBaseActivity<*, *, *>) {
                    var printerInfo = BonjourUtils.getInstance().getOnLineDevice()
                    // Precondition: a device must be online, since the result of getOnLineDevice
                    // is force-unwrapped.
                    ToMiniProgramManager.toMiniProgramAndBindCloudDevice(printerInfo!!, this,{
                        //回调是否绑定成功
                        if(this is IBindDevice) {
                            // Here this is the host activity from run, not the fragment.
                            this.toMiniBindResult(it)
                        }
                    }, {
                        // The second callback closes this dialog.
                        dismiss()
                    })

                }else{
                    AppToast.showToast("请使用基类CommonAppBaseActivity")
                }
            }
        }
    }


    /**
     * 由跳转小程序绑定云打印机的页面实现，接收绑定云打印机的结果
     */
    interface IBindDevice {
        fun  toMiniBindResult(result :Boolean );
    }
}
