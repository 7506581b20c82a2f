/*
 * Decides whether to open PrinterErrorDialogFragment for printer errors and hands the errors to it
 * through a PrinterErrorViewModel scoped to the activity. Three entry points collect errors from
 * different sources: the status monitor's list for a LAN printer, one supplied status, or remote
 * device prompts. All three pass their list to setErrorList. setErrorList either refreshes an open
 * dialog or opens a new one, optionally dropping errors that were already shown. Each entry point
 * returns false without acting when the activity is null, destroyed or finishing.
 */
package com.zaltalor.mobileprint.modules.homePage.picture.activity.print.view.errordialog

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import bean.PrintBonjour
import bean.PrinterStatus
import com.google.gson.reflect.TypeToken
import com.zaltalor.baselib.gson
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.api.bean.Prompts
import com.zaltalor.cloud.api.bean.RemoteDevice
import com.zaltalor.lldHttp.entity.device.net.DeviceDynamicStatus
import com.zaltalor.lldHttp.entity.device.net.ErrorType
import com.zaltalor.lldHttp.entity.device.net.SubErrorType
import lanviRex.TAG
import lld.BonjourUtils
import lld.StatusMonitorManager

class PrinterErrorDialogWrap {
    companion object {
        /**
         * @return true show dialog
         */
        fun showLanErrorDialog(ctx: FragmentActivity?, bon: PrintBonjour?, ignoreRepeat: Boolean = false): Boolean {

            if (ctx == null || ctx.isDestroyed || ctx.isFinishing) {
                return false
            }
            // With no printer passed, the current online device clone is used instead.
            val printer = bon ?: BonjourUtils.getInstance().onlineDeviceClone
            if (printer == null || printer.printerStatus == PrinterStatus.PRINTER_LOST) {
                PtLogUtils.i(TAG, "getHttpStatusResume: PrinterStatus.PRINTER_LOST ")
                return false
            }
            val mDeviceDynamicStatusList = StatusMonitorManager.getInstance().mDeviceDynamicStatusList
            // A null monitor list counts as no errors. When no dialog is open, that also clears
            // the remembered last errors.
            return setErrorList(ctx, mDeviceDynamicStatusList ?: emptyList(), ignoreRepeat)
        }

        /**
         * @return true show dialog
         */
        fun showCustomerErrorDialog(ctx: FragmentActivity?, dynamicStatus: DeviceDynamicStatus, ignoreRepeat: Boolean = false): Boolean {

            if (ctx == null || ctx.isDestroyed || ctx.isFinishing) {
                return false
            }
            return setErrorList(ctx, arrayListOf(dynamicStatus), ignoreRepeat)
        }

        /**
         * @return true show dialog
         */
        fun showRemoteErrorDialog(ctx: FragmentActivity?, remoteDevicePrompts: List<Prompts>? = null, ignoreRepeat: Boolean = false): Boolean {
            if (ctx == null || ctx.isDestroyed || ctx.isFinishing) {
                return false
            }
            // Without passed prompts, they are parsed with Gson from the online device's
            // remoteDeviceData JSON. A missing device or missing data leaves prompts null, giving
            // an empty error list.
            val prompts = remoteDevicePrompts ?: let {
                val onlineDevice = BonjourUtils.getInstance().onLineDevice
                val remoteDeviceData = onlineDevice?.remoteDeviceData
                val remoteDevice: RemoteDevice? = if (onlineDevice != null && remoteDeviceData != null) {
                    val remoteDeviceType = object : TypeToken<RemoteDevice>() {}.type
                    gson.fromJson<RemoteDevice>(remoteDeviceData, remoteDeviceType)
                } else null
                remoteDevice?.prompts
            }
            val dynamicStatusList = ArrayList<DeviceDynamicStatus>()
            prompts?.forEach {
                // Each prompt becomes an ErrorType.error entry, with the spaces in its statusValue
                // turned into line breaks, e.g. "Paper jam" becomes "Paper\njam".
                dynamicStatusList.add(DeviceDynamicStatus(0, "", it.statusTitle, it.statusValue.replace(" ", "\n"), ErrorType.error, SubErrorType.typeNone))
            }
            return setErrorList(ctx, dynamicStatusList, ignoreRepeat)
        }


        /**
         * ViewModelProvider(ctx) returns the same PrinterErrorViewModel for every call from one
         * activity, so its flags and lists are shared. The result is true when errors are being
         * shown.
         */
        fun setErrorList(ctx: FragmentActivity, results: List<DeviceDynamicStatus>, ignoreRepeat: Boolean = false): Boolean {

            val vmProvider = ViewModelProvider(ctx)
            val viewModel = vmProvider[PrinterErrorViewModel::class.java]
            Log.i(TAG, "setErrorList: results = $results     ignoreRepeat= $ignoreRepeat      viewModel.mDialogShow= ${viewModel.mDialogShow}")
            if (viewModel.mDialogShow) {
                // An open dialog gets the new list even when it is empty. The return value then
                // says whether any error remains to show.
                viewModel.mErrorList.value = results
                return results.isNotEmpty()
            } else {
                if (results.isEmpty()) {
                    // Resetting here makes the next ignoreRepeat call treat every error as new.
                    viewModel.mLastErrorList = mutableListOf()
                    return false
                } else {
                    if (ignoreRepeat) {
                        // errors already shown last time are identified by status + resume
                        val lastErrorKeys = viewModel.mLastErrorList?.map { last -> last.status + last.resume }?.toList()
                        // Example: last shown A and B, new results A and C, so only C is shown. A
                        // null last list filters nothing.
                        val unknowList = results.filterNot {
                            lastErrorKeys?.contains(it.status + it.resume) ?: false
                        }
                        if (unknowList.isEmpty()) {
                            return false
                        } else {
                            val dialog = PrinterErrorDialogFragment()
                            // The dialog is shown before the list is set; LiveData keeps the
                            // latest value and delivers it once the dialog observes.
                            dialog.show(ctx.supportFragmentManager)
                            viewModel.mErrorList.value = unknowList
                            return true
                        }
                    } else {
                        val dialog = PrinterErrorDialogFragment()
                        dialog.show(ctx.supportFragmentManager)
                        viewModel.mErrorList.value = results
                        return true
                    }
                }
            }
        }
    }
}
