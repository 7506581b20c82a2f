/*
 * Shows a non-cancelable status dialog for a document-processing flow, driven by a
 * WpsParseViewModel that it shares with the host activity. Each value of mDialogStatusData carries
 * a status code, which is an ordinal of WpsDialogTypeEnum, plus two callbacks. handleUI resets the
 * views to one of three base layouts and then fills in the texts for that code. The button
 * handlers read the current code again and then finish the activity in A3 cutting mode, open Wi-Fi
 * settings, call the view model or activity, or run the emitted callbacks. mDialogShow is true
 * from initLoad until onDismiss.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.wps

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import evsazo.BuryingPointBusiness
import com.blankj.utilcode.util.SPUtils
import com.example.model_common.dialogfragment.PtBaseVMDialogFragment
import com.zaltalor.baselib.clickThrottleFirst
import com.zaltalor.baselib.gone
import com.zaltalor.baselib.visible
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.databinding.DialogFragmentWpsStatusBinding

class WpsStatusDialogFragment : PtBaseVMDialogFragment<DialogFragmentWpsStatusBinding>() {
    companion object {
        /**
         * Builds the dialog with the status code stored in its arguments under the key "params_1".
         */
        fun instance(code: Int): WpsStatusDialogFragment {
            val instance = WpsStatusDialogFragment()
            val bundle = Bundle()
            bundle.putInt("params_1", code)
            instance.arguments = bundle
            return instance
        }
    }

    /**
     * Scoped to the activity, so this is the same instance the activity and its other fragments
     * use, including the state they set before the dialog is shown.
     */
    private val mWpsParseViewModel: WpsParseViewModel by activityViewModels()

    override fun initLoad() {
        // Back presses and outside touches can't close the dialog, so it closes only through the
        // buttons or through an unknown code reaching handleUI.
        isCancelable = false
        mWpsParseViewModel.mDialogShow = true
        // Every new value re-renders the dialog in place, so one dialog instance can move through
        // several states, for example from UPLOADING to PARSING.
        mWpsParseViewModel.mDialogStatusData.observe(viewLifecycleOwner) {
            handleUI(it.first)
        }
        // The positive button's action depends on the code current at click time, not the code the
        // dialog was opened with.
        mBinding.btnPositive.clickThrottleFirst {
            val isA3Cut = mWpsParseViewModel.mIsA3Cutting
            // In A3 cutting mode these dialogs close the whole activity
            if (isA3Cut) {
                // Codes are compared as enum ordinals, so reordering WpsDialogTypeEnum changes
                // which states match here and in every when branch below. A null current value
                // never matches.
                listOf(
                    WpsDialogTypeEnum.BUSY_OVER_LIMIT.ordinal,
                    WpsDialogTypeEnum.UPLOADING_TIMEOUT.ordinal,
                    WpsDialogTypeEnum.MODIFY_PASSWORD.ordinal,
                    WpsDialogTypeEnum.OFFICE_TO_PDF_FAILED.ordinal,
                ).contains(mWpsParseViewModel.mDialogStatusData.value?.first).let {
                    if (it) {
                        requireActivity().finish()
                        return@clickThrottleFirst
                    }
                }
            }
            when (mWpsParseViewModel.mDialogStatusData.value?.first) {
                WpsDialogTypeEnum.PERMISSION_REQUEST.ordinal -> {
                    // Saves the user's consent in SharedPreferences before resuming the flow
                    // through the activity, which must implement IWpsCallback for anything to
                    // start.
                    SPUtils.getInstance().put("fileFixPermissionGet", true)
                    val activity = requireActivity()
                    if (activity is IWpsCallback) {
                        activity.getStartWpsWithPermission()
                    }
                    this.dismiss()
                }

                WpsDialogTypeEnum.NET_ERROR_NOT_LINK.ordinal, WpsDialogTypeEnum.NET_ERROR_LINK_PRINT.ordinal -> {
                    val intent = Intent()
                    intent.action = android.provider.Settings.ACTION_WIFI_SETTINGS
                    // A3 cutting mode still reaches this branch for these two codes, because they
                    // are not in the finish list above, so the activity is finished here after the
                    // settings screen is launched.
                    startActivity(intent)
                    if (mWpsParseViewModel.mIsA3Cutting) {
                        requireActivity().finish()
                    }
                    this.dismiss()
                }

                WpsDialogTypeEnum.NET_ERROR_LINK_ERROR.ordinal -> {
                    // The view model handles the retry. The dialog closes, and a later status
                    // value can open a new one.
                    mWpsParseViewModel.netErrorConfirm()
                    this.dismiss()
                }

                else -> {
                    // This branch does not dismiss the dialog. It passes an empty string to the
                    // callback and leaves the dialog up until a new status value or another click
                    // changes it.
                    mWpsParseViewModel.mDialogStatusData.value?.second?.invoke("")
                }
            }
        }
        mBinding.btnNegative.clickThrottleFirst {
            val isA3Cut = mWpsParseViewModel.mIsA3Cutting
            // In A3 cutting mode these dialogs close the whole activity
            if (isA3Cut) {
                // In A3 cutting mode, cancelling a network error or a waiting, upload or parse
                // state closes the whole activity instead of running the cancel callback.
                listOf(
                    WpsDialogTypeEnum.NET_ERROR_NOT_LINK.ordinal,
                    WpsDialogTypeEnum.NET_ERROR_LINK_PRINT.ordinal,
                    WpsDialogTypeEnum.NET_ERROR_LINK_ERROR.ordinal,
                    WpsDialogTypeEnum.BUSY.ordinal,
                    WpsDialogTypeEnum.WAITING_PARSING.ordinal,
                    WpsDialogTypeEnum.PARSING.ordinal,
                    WpsDialogTypeEnum.UPLOADING.ordinal,
                ).contains(mWpsParseViewModel.mDialogStatusData.value?.first).let {
                    if (it) {
                        requireActivity().finish()
                        return@clickThrottleFirst
                    }
                }
            }
            // The network-error codes only close the dialog on cancel. Every other code, such as
            // PERMISSION_REQUEST (deny) or BUSY (give up waiting), runs the third callback first.
            listOf(
                WpsDialogTypeEnum.NET_ERROR_NOT_LINK.ordinal,
                WpsDialogTypeEnum.NET_ERROR_LINK_PRINT.ordinal,
                WpsDialogTypeEnum.NET_ERROR_LINK_ERROR.ordinal,
            ).contains(mWpsParseViewModel.mDialogStatusData.value?.first).let {
                if (!it) {
                    mWpsParseViewModel.mDialogStatusData.value?.third?.invoke()
                }
            }
            // Always dismisses on this path, including when the current value is null and no
            // callback runs.
            this.dismiss()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun handleUI(statusCode: Int) {
        // Each branch starts with a reset helper that sets the visibility of every view it
        // touches, so views from the previous state do not leak into the new one.
        when (statusCode) {
            WpsDialogTypeEnum.PERMISSION_REQUEST.ordinal -> {
                simpleUI()
                // Must come after simpleUI, which resets the message gravity to CENTER.
                mBinding.tvMessage.gravity = Gravity.START
                mBinding.tvTitle.setText(R.string.file_fix)
                mBinding.tvMessage.setText(R.string.file_fix_permission_request)
                mBinding.btnNegative.setText(R.string.PT_Deny_Btn)
                mBinding.btnPositive.setText(R.string.PT_Agree_Btn)
            }

            WpsDialogTypeEnum.NET_ERROR_NOT_LINK.ordinal -> {
                simpleUI()
                mBinding.tvTitle.setText(R.string.PT_Main_AddDevice_Tips)
                mBinding.tvMessage.setText(R.string.common_no_network_tip)
                mBinding.btnNegative.setText(R.string.PT_Cancel_Btn)
                mBinding.btnPositive.setText(R.string.PT_Man_AddDevice_UnLinkWiFi_Alert_ConfirmBtn_Title)
            }

            WpsDialogTypeEnum.NET_ERROR_LINK_PRINT.ordinal -> {
                simpleUI()
                mBinding.tvSubTitle.visible()
                mBinding.tvMessage.gravity = Gravity.START
                mBinding.tvTitle.setText(R.string.network_exception)
                mBinding.tvSubTitle.setText(R.string.pt_file_fix_link_print_error_title)
                mBinding.tvMessage.setText(R.string.pt_file_fix_link_print_error_message)
                mBinding.btnNegative.setText(R.string.PT_Cancel_Btn)
                mBinding.btnPositive.setText(R.string.set_network)
            }

            WpsDialogTypeEnum.NET_ERROR_LINK_ERROR.ordinal -> {
                simpleUI()
                mBinding.tvTitle.setText(R.string.PT_Main_AddDevice_Tips)
                mBinding.tvMessage.setText(R.string.file_fix_net_error)
                mBinding.btnNegative.setText(R.string.PT_Cancel_Btn)
                mBinding.btnPositive.setText(R.string.PT_Retry_Btn)
            }

            WpsDialogTypeEnum.BUSY.ordinal -> {
                simpleUI()
                mBinding.tvTitle.setText(R.string.PT_Main_AddDevice_Tips)
                mBinding.tvMessage.setText(R.string.file_fix_server_busy)
                mBinding.btnNegative.setText(R.string.file_fix_give_up_waiting)
                mBinding.btnPositive.setText(R.string.file_fix_queue)
            }

            // Renders exactly like BUSY. Only the button handlers can tell the two apart, and only
            // BUSY is in the A3 cancel list.
            WpsDialogTypeEnum.BUSY_RETRY.ordinal -> {
                simpleUI()
                mBinding.tvTitle.setText(R.string.PT_Main_AddDevice_Tips)
                mBinding.tvMessage.setText(R.string.file_fix_server_busy)
                mBinding.btnNegative.setText(R.string.file_fix_give_up_waiting)
                mBinding.btnPositive.setText(R.string.file_fix_queue)
            }

            WpsDialogTypeEnum.BUSY_OVER_LIMIT.ordinal -> {
                simpleUI()
                // Leaves a single acknowledge button. The same applies to UPLOADING_TIMEOUT and
                // MODIFY_PASSWORD.
                mBinding.btnNegative.gone()
                mBinding.tvTitle.setText(R.string.PT_Main_AddDevice_Tips)
                mBinding.tvMessage.setText(R.string.file_fix_server_error)
                mBinding.btnPositive.setText(R.string.PT_Know_Btn)
            }

            WpsDialogTypeEnum.UPLOADING.ordinal -> {
                loadingUI()
                mBinding.tvTitle.setText(R.string.file_fix_uploading)
                mBinding.btnNegative.setText(R.string.file_fix_cancel_upload)
            }

            WpsDialogTypeEnum.UPLOADING_TIMEOUT.ordinal -> {
                simpleUI()
                mBinding.btnNegative.gone()
                mBinding.tvTitle.setText(R.string.PT_Main_AddDevice_Tips)
                mBinding.tvMessage.setText(R.string.pt_upload_timeout_tip)
                mBinding.btnPositive.setText(R.string.PT_Know_Btn)
            }

            WpsDialogTypeEnum.WAITING_PARSING.ordinal -> {
                // The page-visit event is recorded only outside A3 cutting mode.
                if (!mWpsParseViewModel.mIsA3Cutting) {
                    BuryingPointBusiness.commonPageVisit("WPS_WAIT", "PRINT_SETOPTION")
                }
                progressUI()
                mBinding.tvTitle.setText(R.string.pt_file_fix_waiting_parse)
                mBinding.btnNegative.setText(R.string.file_fix_cancel_wait)
                // Reads the progress from the view model at render time. With
                // mWaitingParseProgress 40, the bar is set to 40 and the text reads "40%". New
                // progress appears only when mDialogStatusData emits again.
                mBinding.lpiLoading.setProgress(mWpsParseViewModel.mWaitingParseProgress, false)
                mBinding.tvProgress.setText("${mWpsParseViewModel.mWaitingParseProgress}%")
            }

            WpsDialogTypeEnum.PARSING.ordinal -> {
                loadingUI()
                mBinding.tvTitle.setText(R.string.file_fix_parsing)
                mBinding.btnNegative.setText(R.string.file_fix_cancel_parse)
            }

            WpsDialogTypeEnum.MODIFY_PASSWORD.ordinal -> {
                simpleUI()
                mBinding.btnNegative.gone()
                mBinding.tvTitle.setText(R.string.PT_Main_AddDevice_Tips)
                mBinding.tvMessage.setText(R.string.pt_wps_error_with_write_pwd)
                mBinding.btnPositive.setText(R.string.PT_Know_Btn)
            }

            else -> {
                // Any code without a layout here, such as OFFICE_TO_PDF_FAILED, closes the dialog
                // as soon as it is observed.
                this.dismiss()
            }
        }
    }

    /**
     * Text layout with a title, a centered message and both buttons. Callers may hide a button or
     * change the gravity afterwards.
     */
    private fun simpleUI() {
        mBinding.notlLoading.gone()
        mBinding.tvTitle.visible()
        mBinding.tvSubTitle.gone()
        mBinding.lpiLoading.gone()
        mBinding.tvProgress.gone()
        mBinding.tvMessage.visible()
        mBinding.btnNegative.visible()
        mBinding.btnPositive.visible()
        mBinding.tvMessage.gravity = Gravity.CENTER
    }

    /**
     * Indeterminate loading layout: the loading view and title, and only the cancel button.
     */
    private fun loadingUI() {
        mBinding.notlLoading.visible()
        mBinding.tvTitle.visible()
        mBinding.tvSubTitle.gone()
        mBinding.lpiLoading.gone()
        mBinding.tvProgress.gone()
        mBinding.tvMessage.gone()
        mBinding.btnNegative.visible()
        mBinding.btnPositive.gone()
    }

    /**
     * Determinate layout: the progress bar and percentage text, with only the cancel button.
     */
    private fun progressUI() {
        mBinding.notlLoading.gone()
        mBinding.tvTitle.visible()
        mBinding.tvSubTitle.gone()
        mBinding.lpiLoading.visible()
        mBinding.tvProgress.visible()
        mBinding.tvMessage.gone()
        mBinding.btnNegative.visible()
        mBinding.btnPositive.gone()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Clears the flag before the base class finishes dismissing, so the view model knows the
        // dialog is no longer showing.
        mWpsParseViewModel.mDialogShow = false
        super.onDismiss(dialog)
    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogFragmentWpsStatusBinding {
        return DialogFragmentWpsStatusBinding.inflate(inflater, container, false)
    }

}
