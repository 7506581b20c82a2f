/*
 * Wraps XXPermissions requests for images, storage, camera, contacts, location, nearby Wi-Fi and
 * Bluetooth in callback-style helpers on one object that keeps no state. Each request builds an
 * XXPermissions call with a PermissionInfoInterceptor keyed by a PermissionPopupInfoEnum value and
 * the shared showDeniedDialog, finishActivity and deniedDialogCancel arguments, then maps
 * onGranted and onDenied onto the caller's lambdas. Several helpers skip the request and call
 * permissionGranted at once when the SDK level or all-files access makes the request unneeded.
 * Compound flows chain requests inside the granted callback, so each later request starts only
 * after the earlier one succeeds.
 */
package com.example.model_common.permission

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Environment
import android.view.View
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.zaltalor.baselib.utils.PtLogUtils
import utils.SystemFunctionSwitchCheckUtils

/**
 * PermissionRequestWrap
 * 权限申请封装类
 */
object PermissionRequestWrap {

    /**
     * 图片读取权限：已有所有文件管理权限或（android14 上）已授予图片权限时直接通过，否则申请
     */
    fun imagePermissionCheckRequest(
        ctx: Activity,
        showDeniedDialog: Boolean = true,
        finishActivity: Boolean = true,
        deniedDialogCancel: (() -> Unit)? = null,
        permissionGranted: (permissions: MutableList<String>, allGranted: Boolean) -> Unit,
        permissionDenied: ((permissions: MutableList<String>, doNotAskAgain: Boolean) -> Unit)? = null
    ) {
        // All-files access on API 30+ is checked first, so holders of that access never see a
        // media permission prompt on any version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
            && Environment.isExternalStorageManager()
        ) {
            // The list passed here is built locally rather than returned by XXPermissions, and
            // allGranted is always true, so callers get the same shape as a real grant.
            permissionGranted(arrayListOf(Permission.READ_MEDIA_IMAGES, Permission.READ_MEDIA_VISUAL_USER_SELECTED), true)
        } else if (VersionUtil.overAndroid14()) {//android14
            // On Android 14 either media permission is enough: a full READ_MEDIA_IMAGES grant or a
            // partial, user-selected grant both lead to the granted branch, and a request is made
            // only when neither is held.
            if (!XXPermissions.isGranted(ctx, Permission.READ_MEDIA_IMAGES)
                && !XXPermissions.isGranted(ctx, Permission.READ_MEDIA_VISUAL_USER_SELECTED)
            ) {
                imageReadJustRequest(ctx, showDeniedDialog, finishActivity, deniedDialogCancel, permissionGranted, permissionDenied)
            } else {
                permissionGranted(arrayListOf(Permission.READ_MEDIA_IMAGES, Permission.READ_MEDIA_VISUAL_USER_SELECTED), true)
            }
        } else {
            // Below Android 14 the request is always made, and the grant result comes from
            // XXPermissions rather than from a local check.
            imageReadJustRequest(ctx, showDeniedDialog, finishActivity, deniedDialogCancel, permissionGranted, permissionDenied)
        }
    }

    /**
     *  单读权限申请
     */
    @JvmStatic
    fun imageReadJustRequest(
        ctx: Context,
        showDeniedDialog: Boolean = true,
        finishActivity: Boolean = true,
        deniedDialogCancel: (() -> Unit)? = null,
        permissionGranted: (permissions: MutableList<String>, allGranted: Boolean) -> Unit,
        permissionDenied: ((permissions: MutableList<String>, doNotAskAgain: Boolean) -> Unit)? = null
    ) {
        // One request asks for READ_MEDIA_IMAGES, WRITE_EXTERNAL_STORAGE and
        // READ_MEDIA_VISUAL_USER_SELECTED together, with the STORAGE popup info for the
        // interceptor; it takes a Context, unlike the Activity-only helpers.
        XXPermissions.with(ctx)
            .permission(Permission.READ_MEDIA_IMAGES, Permission.WRITE_EXTERNAL_STORAGE)
            .permission(Permission.READ_MEDIA_VISUAL_USER_SELECTED)
            .interceptor(PermissionInfoInterceptor(PermissionPopupInfoEnum.STORAGE, showDeniedDialog, finishActivity, deniedDialogCancel))
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    // Both arguments are passed through unchanged, so the caller sees the
                    // library's own list and allGranted flag, which can be false on a partial
                    // grant.
                    permissionGranted(permissions, allGranted)
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    // With no permissionDenied lambda a denial produces no callback at all, and
                    // the same holds in every other helper below.
                    if (permissionDenied != null) {
                        permissionDenied(permissions, doNotAskAgain)
                    }
                }
            })
    }

    /**
     * Reports whether images can be read without asking. Below Android 14 it returns true without
     * checking anything.
     */
    @JvmStatic
    fun imageReadPermissionCheck(ctx: Context): Boolean {
        return if (VersionUtil.overAndroid14()) {
            // All-files access on API 30+ counts as granted before any media permission is looked
            // at.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && Environment.isExternalStorageManager()
            ) {
                true
            } else {
                // The two media permissions are checked together in one isGranted call, unlike
                // imagePermissionCheckRequest, which passes when either one is granted.
                XXPermissions.isGranted(
                    ctx,
                    arrayOf(Permission.READ_MEDIA_IMAGES, Permission.READ_MEDIA_VISUAL_USER_SELECTED)
                )
            }
        } else {
            true
        }
    }

    /**
     * Only checks the camera permission and never requests it.
     */
    @JvmStatic
    fun cameraPermissionCheck(ctx: Context): Boolean {
        return XXPermissions.isGranted(ctx, Permission.CAMERA)
    }

    /**
     * 相机权限
     */
    @JvmStatic
    fun requestPermissionForCamera(
        ctx: Activity,
        writeStorage: Boolean,
        scopedStorage: Boolean = true,
        showDeniedDialog: Boolean = true,
        finishActivity: Boolean = true,
        deniedDialogCancel: (() -> Unit)? = null,
        permissionGranted: () -> Unit,
        permissionDenied: ((boolean: Boolean) -> Unit)? = null
    ) {
        // The storage step runs only after the camera is granted, so a camera denial never leads
        // to a storage prompt.
        XXPermissions.with(ctx)
            .permission(Permission.CAMERA)
            .interceptor(PermissionInfoInterceptor(PermissionPopupInfoEnum.CAMERA, showDeniedDialog, finishActivity, deniedDialogCancel))
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (writeStorage) {
                        // Forwards the same dialog flags and both lambdas, so one
                        // permissionGranted call covers camera plus storage.
                        PermissionRequestWrap.requestPermissionForWriteStorage(
                            ctx,
                            scopedStorage,
                            showDeniedDialog,
                            finishActivity,
                            deniedDialogCancel,
                            permissionGranted,
                            permissionDenied
                        )
                    } else {
                        permissionGranted()
                    }
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    if (permissionDenied != null) {
                        // Camera denial reports true while a denial in the chained storage request
                        // reports false, so the argument tells the caller which of the two steps
                        // failed.
                        permissionDenied(true)
                    }
                }
            })
    }

    /**
     * 存储读写权限
     *
     * @param scopedStorage android的分区存储
     */
    @JvmStatic
    fun requestPermissionForWriteStorage(
        ctx: Activity,
        scopedStorage: Boolean,
        showDeniedDialog: Boolean = true,
        finishActivity: Boolean = true,
        deniedDialogCancel: (() -> Unit)? = null,
        permissionGranted: () -> Unit,
        permissionDenied: ((boolean: Boolean) -> Unit)? = null
    ) {
        //android11 以上且有所有文件管理权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
            && Environment.isExternalStorageManager()
        ) {
            // The return is needed because the branch below would otherwise call permissionGranted
            // a second time or start a request.
            permissionGranted()
            return
        }
        // Worked cases: API 33 or higher always passes without a request; on API 32 with
        // scopedStorage true it also passes; on API 31 with scopedStorage true, 31 is below S_V2
        // (32), so a request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU //android13
            || (scopedStorage && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) //android12.1以上分区存储
        ) {
            permissionGranted()
        } else {
            XXPermissions.with(ctx)
                .permission(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {// android30 +
                    // Requests only READ_MEDIA_IMAGES from API 30 up to the scoped cutoff. Below
                    // API 30, WRITE_EXTERNAL_STORAGE is added.
                    arrayOf(Permission.READ_MEDIA_IMAGES)
                }/** 图片存储读取权限 */
                else {
                    arrayOf(Permission.READ_MEDIA_IMAGES, Permission.WRITE_EXTERNAL_STORAGE)
                })
                .interceptor(PermissionInfoInterceptor(PermissionPopupInfoEnum.STORAGE, showDeniedDialog, finishActivity, deniedDialogCancel))
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        // allGranted is not checked here, so a partial grant still reports
                        // success.
                        permissionGranted()
                    }

                    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                        if (permissionDenied != null) {
                            permissionDenied(false)
                        }
                    }
                })
        }
    }

    /**
     * 联系人权限
     */
    @JvmStatic
    fun requestPermissionForContacts(
        ctx: Activity,
        showDeniedDialog: Boolean = true,
        finishActivity: Boolean = true,
        deniedDialogCancel: (() -> Unit)? = null,
        permissionGranted: () -> Unit,
        permissionDenied: ((boolean: Boolean) -> Unit)? = null
    ) {
        // Requests the whole Permission.Group.CONTACTS group with CONTACTS popup info. Any
        // onGranted call counts as success, and a denial always reports false.
        XXPermissions.with(ctx).permission(
            Permission.Group.CONTACTS
        ).interceptor(
            PermissionInfoInterceptor(PermissionPopupInfoEnum.CONTACTS, showDeniedDialog, finishActivity, deniedDialogCancel)
        ).request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                permissionGranted()
            }

            override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                if (permissionDenied != null) {
                    permissionDenied(false)
                }
            }
        })
    }

    /**
     * 定位权限（FINE LOCATION 与 COARSE LOCATION），需先开启系统定位
     */
    @JvmStatic
    fun requestPermissionForLocationToFindDevice(
        ctx: Activity,
        showDeniedDialog: Boolean = true,
        finishActivity: Boolean = true,
        deniedDialogCancel: (() -> Unit)? = null,
        permissionGranted: () -> Unit,
        permissionDenied: ((boolean: Boolean) -> Unit)? = null
    ) {
        // If the location check returns false, neither callback runs and no permission request
        // starts.
        if (!SystemFunctionSwitchCheckUtils.checkLocationEnabledWithShowDialog(ctx, null, null)) {
            return
        }
        XXPermissions.with(ctx)
            .permission(Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)
            .interceptor(PermissionInfoInterceptor(PermissionPopupInfoEnum.LOCATION, showDeniedDialog, finishActivity, deniedDialogCancel))
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    // Only a full grant of both fine and coarse location goes on. With a partial
                    // grant (for example only coarse) onGranted is called with allGranted false,
                    // and neither caller lambda runs.
                    if (allGranted) {
                        // The location check runs again after the grant, so permissionGranted runs
                        // only when it passes at that moment. On failure both callbacks are
                        // skipped.
                        if (!SystemFunctionSwitchCheckUtils.checkLocationEnabledWithShowDialog(ctx, null, null)) {
                            return
                        }
                        permissionGranted()
                    }
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    if (permissionDenied != null) {
                        permissionDenied(false)
                    }
                }
            })
    }

    // 定位权限
    @JvmStatic
    fun requestPermissionForFineLocationToFindDevice(
        ctx: Activity,
        showDeniedDialog: Boolean = true,
        finishActivity: Boolean = true,
        deniedDialogCancel: (() -> Unit)? = null,
        permissionGranted: () -> Unit,
        permissionDenied: ((boolean: Boolean) -> Unit)? = null
    ) {
        if (!SystemFunctionSwitchCheckUtils.checkLocationEnabledWithShowDialog(ctx, null, null)) {
            return
        }
        // Same flow as requestPermissionForLocationToFindDevice but with ACCESS_FINE_LOCATION
        // alone, so allGranted depends on that single permission.
        XXPermissions.with(ctx)
            .permission(Permission.ACCESS_FINE_LOCATION)
            .interceptor(PermissionInfoInterceptor(PermissionPopupInfoEnum.LOCATION, showDeniedDialog, finishActivity, deniedDialogCancel))
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (allGranted) {
                        if (!SystemFunctionSwitchCheckUtils.checkLocationEnabledWithShowDialog(ctx, null, null)) {
                            return
                        }
                        permissionGranted()
                    }
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    if (permissionDenied != null) {
                        permissionDenied(false)
                    }
                }
            })
    }

    /**
     * 蓝牙扫描权限：先申请附近 WIFI 设备权限，
     * Android 12 及以后再申请 BLUETOOTH_SCAN、BLUETOOTH_CONNECT、BLUETOOTH_ADVERTISE 这3个权限。
     */
    @JvmStatic
    fun requestPermissionForBlueToothScan(
        ctx: Activity,
        showDeniedDialog: Boolean = true,
        finishActivity: Boolean = true,
        deniedDialogCancel: (() -> Unit)? = null,
        permissionGranted: () -> Unit,
        permissionDenied: ((boolean: Boolean) -> Unit)? = null
    ) {
        //android13 +
        requestPermissionForNearbyWifiDevice(ctx, showDeniedDialog, finishActivity, deniedDialogCancel, {
            // Runs only after the nearby Wi-Fi step has passed or been skipped. On Android 12 and
            // later the three Bluetooth permissions are requested together with BLUE_TOOTH_SCAN
            // popup info.
            if (VersionUtil.overAndroid12()) {
                XXPermissions.with(ctx)
                    .permission(Permission.BLUETOOTH_SCAN, Permission.BLUETOOTH_CONNECT, Permission.BLUETOOTH_ADVERTISE)
                    .interceptor(PermissionInfoInterceptor(PermissionPopupInfoEnum.BLUE_TOOTH_SCAN, showDeniedDialog, finishActivity, deniedDialogCancel))
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                            permissionGranted()
                        }

                        override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                            if (permissionDenied != null) {
                                permissionDenied(false)
                            }
                        }
                    })
            } else {
                // Below Android 12 no Bluetooth request is made, and success is reported as soon
                // as the Wi-Fi step passes.
                permissionGranted()
            }
        }, permissionDenied)
    }

    /**
     * Android 13+寻找附近的 NEARBY_WIFI_DEVICES
     */
    @JvmStatic
    fun requestPermissionForNearbyWifiDevice(
        ctx: Activity,
        showDeniedDialog: Boolean = true,
        finishActivity: Boolean = true,
        deniedDialogCancel: (() -> Unit)? = null,
        permissionGranted: () -> Unit,
        permissionDenied: ((boolean: Boolean) -> Unit)? = null
    ) {
        // Below Android 13 the request is skipped and permissionGranted is called at once, so
        // callers can chain through this helper on any version.
        if (VersionUtil.overAndroid13()) {
            XXPermissions.with(ctx)
                .permission(Permission.NEARBY_WIFI_DEVICES)
                .interceptor(
                    PermissionInfoInterceptor(PermissionPopupInfoEnum.NEARBY_WIFI_DEVICE, showDeniedDialog, finishActivity, deniedDialogCancel)
                )
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        permissionGranted()
                    }

                    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                        if (permissionDenied != null) {
                            permissionDenied(false)
                        }
                    }
                })
        } else {
            permissionGranted()
        }
    }

    /**
     * 搜索打印机前申请权限：
     * 1.先申请定位权限
     * 2.再申请蓝牙扫描权限
     *
     * @param permissionGranted  全部授予后的回调
     * @param permissionDenied  被拒绝的权限类型：LOCATION 定位权限，BLUE_TOOTH_SCAN 蓝牙权限
     */
    @JvmStatic
    fun requestPermissionToIxteMex(
        ctx: Activity,
        showDeniedDialog: Boolean = true,
        finishActivity: Boolean = true,
        deniedDialogCancel: (() -> Unit)? = null,
        permissionGranted: () -> Unit,
        permissionDenied: ((type: PermissionPopupInfoEnum) -> Unit)? = null
    ) {
        // Location comes first, and the Bluetooth chain starts only from its granted callback, so
        // at most one system prompt is shown at a time. A location step that stops on the location
        // check or on a partial grant calls neither lambda.
        requestPermissionForLocationToFindDevice(ctx, showDeniedDialog, finishActivity, deniedDialogCancel, {
            // A nearby Wi-Fi denial reaches this same lambda, because
            // requestPermissionForBlueToothScan forwards its permissionDenied to that step, so it
            // is also reported as BLUE_TOOTH_SCAN.
            requestPermissionForBlueToothScan(ctx, showDeniedDialog, finishActivity, deniedDialogCancel, {
                PtLogUtils.i("requestPermissionToIxteMex： 当前设备为 android12 以上版本，申请 蓝牙扫描权限 【成功】，通知外部组件")
                permissionGranted()
            }, {
                if (permissionDenied != null) {
                    permissionDenied(PermissionPopupInfoEnum.BLUE_TOOTH_SCAN)
                }
            })
        }, {
            if (permissionDenied != null) {
                permissionDenied(PermissionPopupInfoEnum.LOCATION)
            }
        })
    }

    /**
     * The settings view is VISIBLE only on Android 14+ when imageReadPermissionCheck is false, and
     * GONE in every other case. A null view is ignored.
     */
    fun updateAndroid14Setting(ctx: Activity, settingView: View?) {
        if (VersionUtil.overAndroid14()) {
            if (!imageReadPermissionCheck(ctx)) {
                settingView?.visibility = View.VISIBLE
            } else {
                settingView?.visibility = View.GONE
            }
        } else {
            settingView?.visibility = View.GONE
        }
    }

    /**
     * 跳转至系统设置界面开启权限，finishActivity 为 true 时关闭当前页面
     */
    @JvmStatic
    fun toSystemSetting(ctx: Activity, type: PermissionPopupInfoEnum, finishActivity: Boolean = true) {
        // The intent comes from the enum value, so the settings screen opened matches the
        // permission type passed in.
        ctx.startActivity(type.getSystemPermissionSettingIntent())
        // finish runs right after startActivity has been called, so the current page closes while
        // the settings screen is being opened.
        if (finishActivity) {
            ctx.finish()
        }
    }
}
