/*
 * Hooks into the XXPermissions request flow to show a purpose popup while permissions are
 * requested and to follow up on denial. launchPermissionRequest starts the request through super
 * and, in portrait with no ungranted special permission, creates the popup and shows it after 300
 * ms, keeping it in mPermissionPopupWindow. The granted path dismisses it when every permission
 * was granted. The denied path either dismisses it at once or shows a non-cancelable dialog whose
 * buttons open system settings or invoke deniedDialogCancel, each also closing the popup.
 */
package com.example.model_common.permission

import android.app.Activity
import android.content.res.Configuration
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.widget.PopupWindow

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.example.model_common.R
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionInterceptor
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

import dialog.CustomDialog
import dialog.DialogType
import dialog.OnDialogClickListener

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import utils.ResString

/**
 * 动态权限拦截器，用于在申请权限的时候，弹出自定义 PopupWindow 弹窗给用户告知当前动态权限使用的用途
 */
class PermissionInfoInterceptor(
    /** 当前 PermissionPopupInfoEnum，用于获取申请权限的相关说明 */
    val permissionPopupInfoEnum: PermissionPopupInfoEnum,
    /** 是否在拒绝权限之后继续弹窗提醒 */
    private val showDeniedDialog: Boolean = true,
    /** 是否在跳转系统设置之后自动退处当前页面 */
    val finishActivity: Boolean = true,
    private val deniedDialogCancel: (() -> Unit)? = null
) : OnPermissionInterceptor {

    /**
     * Holds the popup created by launchPermissionRequest and is null until one is created, which
     * is why every dismiss call is null-safe.
     */
    var mPermissionPopupWindow: PopupWindow? = null

    override fun launchPermissionRequest(
        activity: Activity,
        allPermissions: MutableList<String>,
        callback: OnPermissionCallback?
    ) {
        super.launchPermissionRequest(activity, allPermissions, callback)

        //仅竖屏时显示权限说明弹窗
        var isSuspendedWindow =
            activity.resources.configuration.orientation ==
                    Configuration.ORIENTATION_PORTRAIT

        //存在未授予的特殊权限时不显示权限说明弹窗
        for (permission in allPermissions) {
            // An ungranted special permission disables the popup, but MANAGE_EXTERNAL_STORAGE is
            // not counted below Android R; CAMERA plus ungranted MANAGE_EXTERNAL_STORAGE on API 29
            // still shows it in portrait.
            if (XXPermissions.isSpecial(permission)
                && !XXPermissions.isGranted(activity, permission)
                && !(Build.VERSION.SDK_INT < Build.VERSION_CODES.R && TextUtils.equals(
                    Permission.MANAGE_EXTERNAL_STORAGE, permission))
            ) {
                isSuspendedWindow = false
                break
            }
        }
        if (isSuspendedWindow) {
            mPermissionPopupWindow =
                PermissionInfoPopupWindow.showPermissionPurposeInfoPopupWindow(
                    activity, permissionPopupInfoEnum
                )
            // Only a FragmentActivity gets the popup shown, after a 300 ms delay in lifecycleScope
            // that is cancelled if the activity is destroyed first; for other activities it is
            // created but never shown.
            if (activity  is FragmentActivity){
                activity.lifecycleScope.launch {
                    delay(300)
                    mPermissionPopupWindow?.showAsDropDown(activity.window.decorView, Gravity.TOP, 0, 0)

                }
            }
        }
    }

    override fun grantedPermissionRequest(
        activity: Activity,
        allPermissions: MutableList<String>,
        grantedPermissions: MutableList<String>,
        allGranted: Boolean,
        callback: OnPermissionCallback?
    ) {
        super.grantedPermissionRequest(
            activity,
            allPermissions,
            grantedPermissions,
            allGranted,
            callback
        )
        // A partial grant leaves the popup open.
        if (allGranted) {
            mPermissionPopupWindow?.dismiss()
        }
    }

    override fun deniedPermissionRequest(
        activity: Activity,
        allPermissions: MutableList<String>,
        deniedPermissions: MutableList<String>,
        doNotAskAgain: Boolean,
        callback: OnPermissionCallback?
    ) {
        super.deniedPermissionRequest(
            activity,
            allPermissions,
            deniedPermissions,
            doNotAskAgain,
            callback
        )
        // Here showDeniedDialog is the constructor flag; when true, the popup stays visible until
        // a dialog button is pressed.
        if (showDeniedDialog) {
            showDeniedDialog(
                permissionPopupInfoEnum.tittleResId, activity,
                denied = {
                    mPermissionPopupWindow?.dismiss()
                    deniedDialogCancel?.invoke()
                }
            )
        } else {
            mPermissionPopupWindow?.dismiss()
        }

    }

    /**
     * 显示拒绝弹窗
     */
    private fun showDeniedDialog(permissionRes: Int, ctx: Activity, denied: (() -> Unit)? = null) {
        // Nothing is shown for a destroyed or finishing activity, since a dialog cannot attach to
        // it.
        if (ctx.isDestroyed || ctx.isFinishing) return
        val builder = CustomDialog.Builder(
            ctx,
            DialogType.COMMON_TIP_STYLE,
            R.style.custom_dialog_style
        )
        // The %s placeholder in the tip is replaced case-sensitively by the string at
        // permissionRes, and setCancelable(false) forces a choice of one of the two buttons.
        builder
            .setTitle(ResString.getString(R.string.PT_iCloud_NotOpen_Title))
            .setMessage(
                ResString.getString(R.string.PT_iCloud_NotOpen_tip).replace(
                    "%s",
                    ResString.getString(permissionRes), false
                )
            )
            .setCancelable(false)
            .setPositiveButtonText(ctx.getString(R.string.PT_Confirm_Btn))
            .setNegativeButtonText(ctx.getString(R.string.PT_Cancel_Btn))
            .setOnPositiveButtonListener(object : OnDialogClickListener {
                override fun onClick(dialog: CustomDialog.Builder, any: Any) {
                    // Passes finishActivity on to toSystemSetting, then closes the popup and the
                    // dialog.
                    PermissionRequestWrap.toSystemSetting(
                        ctx,
                        permissionPopupInfoEnum, finishActivity
                    )
                    mPermissionPopupWindow?.dismiss()
                    dialog.dismiss()
                }
            }).setOnNegativeButtonListener(object : OnDialogClickListener {
                override fun onClick(dialog: CustomDialog.Builder, any: Any) {
                    // The denied lambda from deniedPermissionRequest dismisses the popup and calls
                    // deniedDialogCancel before the dialog closes.
                    denied?.invoke()
                    dialog.dismiss()

                }
            })
        builder.show()
    }


    /**
     * Empty body with no super call, so nothing runs when the request ends; the popup is closed
     * only in the granted and denied paths.
     */
    override fun finishPermissionRequest(
        activity: Activity,
        allPermissions: MutableList<String>,
        skipRequest: Boolean,
        callback: OnPermissionCallback?
    ) {

    }
}
