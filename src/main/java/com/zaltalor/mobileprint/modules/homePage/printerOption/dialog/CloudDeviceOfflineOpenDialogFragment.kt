/*
 * Shows a dialog about a failed printer connection, with numbered steps and two buttons. The
 * instance factory puts one flag into the arguments. initLoad reads the flag back and either shows
 * steps 2 and 3 as clickable text or hides them, and picks a different text for step 4. The step 2
 * link opens the details page of the online device, and the step 3 link opens a help screen; both
 * close the dialog. The positive button starts the device search for a direct connection after
 * Wi-Fi and location permission checks, and the negative button only closes the dialog.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.dialog

import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.example.model_common.databinding.DialogFragmentCloudDeviceSwitchTurnOnBinding
import com.example.model_common.dialogfragment.PtBaseVMDialogFragment
import com.example.model_common.permission.PermissionRequestWrap
import com.zaltalor.baselib.clickThrottleFirst
import com.zaltalor.baselib.gone
import com.zaltalor.baselib.visible
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.StartJumpActivity
import com.zaltalor.mobileprint.modules.homePage.wifiSearch.DeviceDetailsActivity
import com.zaltalor.mobileprint.modules.myHome.commonProblem.activity.CloudDeviceOpenQuestionActivity
import evsazo.BuryingPointBusiness
import lld.BonjourUtils
import lld.SearchDeviceUtils
import utils.IntentUtils
import utils.ResString
import utils.SystemFunctionSwitchCheckUtils

class CloudDeviceOfflineOpenDialogFragment : PtBaseVMDialogFragment<DialogFragmentCloudDeviceSwitchTurnOnBinding>() {

    //第二步是否显示【去开启】字面
    private var mIsOpenSwitch = false

    companion object {
        fun instance(openSwitch: Boolean): CloudDeviceOfflineOpenDialogFragment {
            val bundle = Bundle().apply {
                putBoolean("params_1", openSwitch)
            }
            return CloudDeviceOfflineOpenDialogFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun setBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): DialogFragmentCloudDeviceSwitchTurnOnBinding {
        return DialogFragmentCloudDeviceSwitchTurnOnBinding.inflate(inflater, container, false)
    }

    override fun initLoad() {
        // If the arguments or the key are missing this falls back to false, which gives the short
        // layout without steps 2 and 3.
        mIsOpenSwitch = arguments?.getBoolean("params_1", false) ?: false
        BuryingPointBusiness.commonPageVisit("PRINT_LINK_FAILED", "PRINT_SETOPTION")
        mBinding.tvTitle.setText(R.string.PT_NetConfig_PrinterConnectFailed_Title)
        mBinding.tvMessage.setText(R.string.PT_APConfig_FailedToConnect_Tip)
        mBinding.tvStep1.tvStep.setText(R.string.remote_print_connect_error_function_close_tip1)

        // With the flag true, steps 2 and 3 are shown with their links and step 4 uses tip6; with
        // it false, both steps are hidden and step 4 uses tip4.
        if (mIsOpenSwitch) {
            mBinding.tvStep2.root.visible()
            mBinding.tvStep3.root.visible()
            remoteOpenSpan()
            webPageSpan()
            mBinding.tvStep4.tvStep.setText(R.string.remote_print_connect_error_function_close_tip6)
        } else {
            mBinding.tvStep2.root.gone()
            mBinding.tvStep3.root.gone()
            mBinding.tvStep4.tvStep.setText(R.string.remote_print_connect_error_function_close_tip4)
        }

        mBinding.btnNegative.clickThrottleFirst {
            dismiss()
        }

        mBinding.btnPositive.clickThrottleFirst {
            BuryingPointBusiness.commonClickVisit("PRINT_SETOPTION", "PRINT_LINK_DIRECTION")
            // Navigation starts before dismiss, and the activity is taken while the fragment is
            // still attached, so the permission and Wi-Fi callbacks keep a valid context.
            startToDirectConnectActivity(requireActivity())
            dismiss()
        }

    }

    private fun remoteOpenSpan() {
        val spanBuilder = SpannableStringBuilder().apply {
            append(getString(R.string.pt_device_click_try_to_open))
        }

        val boldSpan = StyleSpan(Typeface.BOLD)
        // The offset is taken after the leading sentence, so only the text appended next becomes
        // bold and clickable; for example, a 12-character lead sentence gives spans from 12 to the
        // end.
        val startSpanLen = spanBuilder.length

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // If no device is online, sn is null and pid falls back to 0, but the details
                // screen is opened anyway.
                val onLineDevice = BonjourUtils.getInstance().onLineDevice
                val bundle = Bundle()
                bundle.putString("sn", onLineDevice?.printerSN)
                bundle.putInt("pid", onLineDevice?.pidptValue ?: 0)
                bundle.putBoolean("is_support_remote_print", true)
                bundle.putString("from", "PrintActivity")
                IntentUtils.launchTargetActivityWithBundle(
                    this@CloudDeviceOfflineOpenDialogFragment.requireActivity(), DeviceDetailsActivity::class.java, bundle
                )
                dismiss()
            }

            // Draws the link in the app's blue with no underline, instead of the default link
            // style.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.run {
                    color = ContextCompat.getColor(this@CloudDeviceOfflineOpenDialogFragment.requireActivity(), R.color.app_main_color_blue)
                    isUnderlineText = false
                }
            }
        }

        // The padding spaces are part of the span range, so they are bold and clickable too.
        spanBuilder.append(" " + getString(R.string.pt_cloud_device_switch_turn_on) + " ")
        spanBuilder.setSpan(boldSpan, startSpanLen, spanBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spanBuilder.setSpan(clickableSpan, startSpanLen, spanBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        // Copied into an immutable SpannedString once the spans are set.
        val spanText = SpannedString(spanBuilder)
        mBinding.tvStep2.tvStep.apply {
            text = spanText
            // LinkMovementMethod is needed for the ClickableSpan to receive taps; without it
            // onClick never runs.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun webPageSpan() {
        // Padded with spaces, then substituted into the format string, so the exact padded text
        // can be found again with indexOf.
        val textSpan = " " + getString(R.string.pt_cloud_device_web_page) + " "
        val text = ResString.getString(R.string.pt_cloud_device_open_by_webpage)
        val desText = String.format(text, textSpan)
        // Relies on the format string holding a placeholder so that textSpan appears in desText;
        // the first match is used.
        val startSpan = desText.indexOf(textSpan)
        // For example, a 10-character textSpan found at index 20 gives a span from 20 to 30.
        val endSpan = startSpan + textSpan.length

        val spannableString = SpannableString(desText)
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                IntentUtils.launchTargetActivity(
                    this@CloudDeviceOfflineOpenDialogFragment.requireActivity(), CloudDeviceOpenQuestionActivity::class.java
                )
                dismiss()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.run {
                    color = ContextCompat.getColor(this@CloudDeviceOfflineOpenDialogFragment.requireActivity(), R.color.app_main_color_blue)
                    isUnderlineText = false
                }
            }
        }, startSpan, endSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Bold is applied over the same range as the clickable span.
        spannableString.setSpan(StyleSpan(Typeface.BOLD), startSpan, endSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        mBinding.tvStep3.tvStep.apply {
            this.text = spannableString
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun startToDirectConnectActivity(ctx: Activity) {
        // Wi-Fi is checked before asking for the permission and again in the grant callback, so
        // the state at the moment of granting decides whether the search starts.
        if (SystemFunctionSwitchCheckUtils.checkWifiEnabledWithShowDialog(ctx, null, null)) {
            PermissionRequestWrap.requestPermissionForLocationToFindDevice(
                ctx, permissionGranted = {
                    if (SystemFunctionSwitchCheckUtils.checkWifiEnabledWithShowDialog(ctx, null, null)) {
                        // Stops any running scan and calls clean on the shared SearchDeviceUtils
                        // before opening the search screen.
                        SearchDeviceUtils.getInstance().stopScan()
                        SearchDeviceUtils.getInstance().clean()
                        StartJumpActivity.BAPSearchDeviceActivity(ctx, true)
                    }
                }
            )
        }
    }
}
