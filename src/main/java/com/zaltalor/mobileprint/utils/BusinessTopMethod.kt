/*
 * Top-level helpers that do three separate jobs: check whether the stored version name matches a
 * hard-coded current one, show a tip dialog that leads into permission requests and the
 * WifiSearchActivity screen, and decide whether two PrintBonjour records describe the same
 * printer. The dialog's positive button dismisses the dialog, then hands off to
 * requestPermissionToJumpIxteMexActivity, which opens the search screen only when checkCanIxteMex
 * passes. None of these functions keeps shared state.
 */
package com.zaltalor.mobileprint.utils

import android.app.Activity
import android.content.Context
import android.util.Log
import bean.PrintBonjour
import com.example.model_common.permission.PermissionPopupInfoEnum
import com.example.model_common.permission.PermissionRequestWrap
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.StartJumpActivity
import dialog.CustomDialog
import dialog.DialogType
import dialog.OnDialogClickListener
import sharepresenter.SharedPreferencesUtils
import utils.SystemFunctionSwitchCheckUtils

/**
 * 判断第三方SDK是否初始化
 */
fun isInitThirdSDK(context: Context, tag: String): Boolean {
    // A missing key means no version was stored, so the SDK is reported as not initialised.
    if (!SharedPreferencesUtils.contains(context, "VERSION_NAME")) {
        Log.e(tag, "initThirdSDKAfterUserAgree, init fail(not contains version name)")
        return false
    }

    // The cast throws if the stored bean is null or is not a String.
    val saveVersionName = SharedPreferencesUtils.getBean(context, "VERSION_NAME") as String
    val versionName = "1.1.61"

    // Only an exact match passes; for example, a stored "1.1.60" against the current "1.1.61"
    // returns false.
    if (versionName != saveVersionName) {
        Log.e(tag, "initThirdSDKAfterUserAgree, init fail(current version:$versionName, save version:$saveVersionName)")
        return false
    }

    return true
}

/**
 * 没有打印机被添加提示
 * @param activity Activity
 */
fun showNoPrinterAddDialog(activity: Activity) {
    CustomDialog.Builder(activity, DialogType.COMMON_TIP_STYLE, R.style.custom_dialog_style)
        .setCancelable(true)
        .setTitle(activity.resources.getString(R.string.PT_Main_AddDevice_Tips))
        .setMessage(activity.resources.getString(R.string.tip_printer_not_connected))
        .setPositiveButtonText(activity.resources.getString(R.string.PT_StartAdd_Btn))
        .setOnPositiveButtonListener(object : OnDialogClickListener {
            override fun onClick(dialog: CustomDialog.Builder, any: Any) {
                dialog.dismiss()
                // The dialog is closed before the permission flow starts from the same activity.
                requestPermissionToJumpIxteMexActivity(activity)
            }
        })
        .show()
}

fun requestPermissionToJumpIxteMexActivity(activity: Activity) {
    // Two routes reach the search screen: the granted callback, and the second lambda when the
    // reported type is BLUE_TOOTH_SCAN, while any other type does nothing; both routes also need
    // checkCanIxteMex to return true.
    PermissionRequestWrap.requestPermissionToIxteMex(activity, permissionGranted = {
        if (SystemFunctionSwitchCheckUtils.checkCanIxteMex(activity, true, null, null)) {
            StartJumpActivity.WifiSearchActivity(activity)
        }
    }) { permissionType ->
        if (permissionType == PermissionPopupInfoEnum.BLUE_TOOTH_SCAN) {
            if (SystemFunctionSwitchCheckUtils.checkCanIxteMex(activity, true, null, null)) {
                StartJumpActivity.WifiSearchActivity(activity)
            }
        }
    }
}

/**
* 判断两个打印机是否同一台
* @param printBonjourA PrintBonjour?
* @param printBonjourB PrintBonjour?
* @return Boolean
*/
fun isSamePrinter(printBonjourA: PrintBonjour?, printBonjourB: PrintBonjour?): Boolean {
    // The function's own name serves as the log tag.
    val functionName = ::isSamePrinter.name

    if (printBonjourA == null) {
        PtLogUtils.i(functionName, "printBonjourA is null")
        return false
    }

    if (printBonjourB == null) {
        PtLogUtils.i(functionName, "printBonjourB is null")
        return false
    }

    // With an empty SN on A, a match needs a non-null serverName equal on both sides; otherwise
    // the SN block below is skipped because A's SN is empty, so the result is false.
    if (printBonjourA.printerSNOrSerialNumber.isEmpty()) {
        // 打印机SN为空，通过serverName判断
        if (printBonjourA.serverName != null && printBonjourA.serverName == printBonjourB.serverName) {
            PtLogUtils.i(functionName, "打印机SN为空，通过serverName(打印机静态字段hostName= ${printBonjourA.serverName}) 判断, 传入打印机为同一台打印机")
            return true
        }

        // 不处理其他条件
    }

    // ======================================================== ↓ 一定是非空,才会走到这里 ↓ ============================
    if (printBonjourA.printerSNOrSerialNumber.isNotEmpty()) {
        // Only A's SN must be non-empty and serverName is ignored here, so A "X1" against B "X1"
        // matches, while A "X1" against B "" does not.
        if (printBonjourB.printerSNOrSerialNumber == printBonjourA.printerSNOrSerialNumber) {
            // SN、PID不为空，通过对比SN、PID。
            PtLogUtils.i(functionName, "打印机SN、PID不为空，通过对比SN、PID, 传入打印机为同一台打印机")
            return true
        }
        // 其他条件不处理
    }

    PtLogUtils.i(functionName, "传入打印机非同一台打印机")
    return false
}
