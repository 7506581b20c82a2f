/*
 * Shows a two-button network error dialog whose text and positive action depend on a boolean
 * passed through instance and on the current Wi-Fi SSID. initLoad reads the flag back from the
 * arguments and picks one of three variants: not linked, SSID accepted by PrintUtils.isPrintSsid,
 * or neither. The first two variants send the user to the system Wi-Fi settings, and the third
 * asks the host activity to retry through IPrinterPrint.startDoParse. Both buttons dismiss the
 * dialog in every variant.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.dialog

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.example.model_common.databinding.DialogFragmentSimpleBinding
import com.example.model_common.dialogfragment.PtBaseVMDialogFragment
import com.zaltalor.baselib.clickThrottleFirst
import com.zaltalor.baselib.gone
import com.zaltalor.baselib.setBold
import com.zaltalor.baselib.visible
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.modules.homePage.printerOption.helper.IPrinterPrint
import ixteMex.printUtils.PrintUtils
import ixteMex.wifi.WifiPresenter

/**
 * 网络异常弹窗
 */
class NetworkExceptionDialogFragment :
    PtBaseVMDialogFragment<DialogFragmentSimpleBinding>() {
    /**
     * Set only in initLoad from the arguments, and it stays false when the dialog was built
     * without instance.
     */
    private var mIsNotLinkException = false

    companion object {
        /**
         * Stores the flag under params_1 in the arguments bundle, so it survives fragment
         * re-creation, which a constructor parameter would not; initLoad reads the same key back.
         */
        fun instance(isNotLink: Boolean): NetworkExceptionDialogFragment {
            val fragment = NetworkExceptionDialogFragment()
            val bundle = Bundle()
            bundle.putBoolean("params_1", isNotLink)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun initLoad() {
        // Falls back to false when there are no arguments, which leads to the SSID-dependent
        // variants.
        mIsNotLinkException = arguments?.getBoolean("params_1") ?: false
        if (mIsNotLinkException) {
            //未联通 弹出弹窗
            mBinding.tvMessageSub.gone()
            mBinding.tvTitle.setText(R.string.PT_Main_AddDevice_Tips)
            mBinding.tvMessage.setText(R.string.common_no_network_tip)
            mBinding.btnNegative.setText(R.string.PT_Cancel_Btn)
            mBinding.btnPositive.setText(R.string.PT_Man_AddDevice_UnLinkWiFi_Alert_ConfirmBtn_Title)
            mBinding.btnNegative.clickThrottleFirst {
                dismiss()
            }
            mBinding.btnPositive.clickThrottleFirst {
                // An Intent carrying only ACTION_WIFI_SETTINGS opens the system Wi-Fi settings
                // screen, and the dialog closes right after startActivity returns.
                startActivity(Intent().apply {
                    action = Settings.ACTION_WIFI_SETTINGS
                })
                dismiss()
            }
        } else {
            // Reached only when the flag is false; the current SSID picks between the
            // printer-network variant and the generic retry variant.
            val mSSID = WifiPresenter.getInstance().getSSID()
            if (PrintUtils.isPrintSsid(mSSID)) {
                mBinding.tvMessageSub.visible()
                mBinding.tvTitle.setText(R.string.network_exception)
                // Bold and start gravity are set only in this variant, which is also the only one
                // that shows the secondary message.
                mBinding.tvMessage.setBold()
                mBinding.tvMessage.gravity = Gravity.START
                mBinding.tvMessage.setText(R.string.pt_file_fix_link_print_error_title)
                mBinding.tvMessageSub.setText(R.string.pt_file_fix_link_print_error_message)
                mBinding.btnNegative.setText(R.string.PT_Cancel_Btn)
                mBinding.btnPositive.setText(R.string.set_network)
                mBinding.btnNegative.clickThrottleFirst {
                    dismiss()
                }
                mBinding.btnPositive.clickThrottleFirst {
                    startActivity(Intent().apply {
                        action = Settings.ACTION_WIFI_SETTINGS
                    })
                    dismiss()
                }
            } else {
                mBinding.tvMessageSub.gone()
                mBinding.tvTitle.setText(R.string.PT_Main_AddDevice_Tips)
                mBinding.tvMessage.setText(R.string.file_fix_net_error)
                mBinding.btnNegative.setText(R.string.PT_Cancel_Btn)
                mBinding.btnPositive.setText(R.string.PT_Retry_Btn)
                mBinding.btnNegative.clickThrottleFirst {
                    dismiss()
                }
                mBinding.btnPositive.clickThrottleFirst {
                    // requireActivity throws if the fragment is detached; if the host does not
                    // implement IPrinterPrint, the retry is skipped but the dialog still closes.
                    val instance = requireActivity()
                    if (instance is IPrinterPrint) {
                        instance.startDoParse()
                    }
                    dismiss()
                }
            }
        }
    }

    /**
     * Passes false so the inflated view is not attached to container here.
     */
    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): DialogFragmentSimpleBinding {
        return DialogFragmentSimpleBinding.inflate(inflater, container, false)
    }
}
