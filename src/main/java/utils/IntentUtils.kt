/*
 * Starts screens inside this app and system dial and browser screens, and builds the Bundles that
 * the print and fax screens read. Most launchers return early and log through PtLogUtils when the
 * context is null. Most launches also pass through the private startActivity, which catches any
 * exception and logs it instead of throwing. The launchers that return a result register on an
 * ActivityResultRegistry and call launch directly. requestPermissionAndJumpIxteMex chains several
 * steps: a permission request, a switch check, then either the wifi search or the BAP search
 * depending on Bonjour state, sometimes after a confirmation dialog.
 */
package utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.example.model_common.R
import com.example.model_common.permission.PermissionRequestWrap
import com.zaltalor.baselib.utils.PtLogUtils
import dialog.DialogData
import lld.BonjourUtils
import lld.SearchDeviceUtils
import java.util.UUID

object IntentUtils {

    /**
     * Holds the simple class name, used as the log tag for every error logged in this object.
     */
    private val TAG = IntentUtils::class.java.simpleName

    /**
     * 启动目标activity
     */
    fun launchTargetActivity(context: Context?, targetClass: Class<*>) {
        if (context == null) {
            PtLogUtils.e(TAG, "launchTargetActivity: context is null")
            return
        }
        val intent = Intent(context, targetClass)
        // The class-based launchers here add FLAG_ACTIVITY_MULTIPLE_TASK before handing the intent
        // to the exception-catching startActivity helper.
        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        startActivity(context, intent)
    }

    /**
     * 启动目标 Activity，并传递参数
     *
     * @param context     当前上下文
     * @param targetClass 目标 Activity 的类
     * @param bundle      要传递的数据
     */
    @JvmStatic
    fun launchTargetActivityWithBundle(
        context: Context?,
        targetClass: Class<*>,
        bundle: Bundle
    ) {
        if (context == null) {
            PtLogUtils.e(TAG, "launchTargetActivityWithBundle: context is null")
            return
        }
        val intent = Intent(context, targetClass)
        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        // putExtras copies every entry of the bundle into the intent, so the target reads each
        // value under the same key it was stored with.
        intent.putExtras(bundle)
        startActivity(context, intent)
    }

    /**
     * Takes a non-null context, so there is no null guard here; the receiving screen reads the
     * direct-connect choice from the "isConnectPrint" extra.
     */
    fun launchBAPSearchDeviceActivity(context: Context, targetClass: Class<*>, isDirectConnect: Boolean) {
        val intent = Intent(context, targetClass)
        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        intent.putExtra("isConnectPrint", isDirectConnect)
        startActivity(context, intent)
    }

    /**
     * 根据 Action 启动 Intent
     *
     * @param context 上下文
     * @param intent  目标 Intent
     */
    fun launchActivityByAction(
        context: Context?,
        intent: Intent
    ) {
        if (context == null) {
            PtLogUtils.e(TAG, "launchActivityByAction: context is null")
            return
        }
        // setPackage limits resolution to this app's own components, so a matching action declared
        // by another app is not picked; it also changes the caller's Intent object.
        intent.setPackage(context.packageName)
        startActivity(context, intent)
    }

    /**
     * The bundle lambda runs with a fresh Bundle as receiver, e.g. { putString("k", "v") } yields
     * one extra; the default empty lambda yields an empty extras bundle.
     */
    fun Context?.launchActivityByAction(
        action: String,
        bundle: Bundle.() -> Unit = {}
    ) {
        if (this == null) {
            PtLogUtils.e(TAG, "launchActivityByAction: context is null")
            return
        }
        val intent = Intent(action)
        intent.setPackage(this.packageName)
        val bundle = Bundle().apply(bundle)
        intent.putExtras(bundle)
        // The qualifier picks this object's exception-catching helper, since inside the extension
        // `this` is the Context.
        this@IntentUtils.startActivity(this, intent)
    }

    /**
     * 根据 Action 启动 Activity
     *
     * @param context 上下文
     * @param action  Action 字符串
     */
    fun launchActivityByAction(context: Context?, action: String) {
        if (context == null) {
            PtLogUtils.e(TAG, "launchActivityByAction: context is null")
            return
        }
        val intent = Intent()
        intent.setAction(action)
        intent.setPackage(context.packageName)
        startActivity(context, intent)
    }

    /**
     * Unlike the other action launchers, this one sets no package, and it overwrites any action
     * already on the intent before adding the multiple-task flag.
     */
    fun launchActivityByActionAndIntent(
        context: Context?,
        action: String,
        intent: Intent
    ) {
        if (context == null) {
            PtLogUtils.e(TAG, "launchActivityByAction: context is null")
            return
        }
        intent.setAction(action)
        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        startActivity(context, intent)
    }

    /**
     * 启动目标 Activity（T），并处理返回结果
     *
     * @param intentBlock    可选的 Intent 初始化逻辑
     * @param resultCallback 结果回调，用于处理返回的结果
     */
    inline fun <reified T: Activity> AppCompatActivity.launchActivityForResult(
        noinline intentBlock: (Intent.() -> Unit )? = null,
        crossinline resultCallback: (resultCode: Int, data: Intent?) -> Unit
    ) {
        // Registering on the registry under a key of its own works in any lifecycle state, so this
        // can run from a click. Each call registers a launcher, which is unregistered when its
        // result arrives.
        lateinit var launcher: ActivityResultLauncher<Intent>
        // lateinit lets the result callback refer to the launcher that this same register call
        // creates; the random UUID key keeps repeated or overlapping calls from clashing.
        launcher = activityResultRegistry.register(
            UUID.randomUUID().toString(), ActivityResultContracts.StartActivityForResult()
        ) { result ->
            launcher.unregister()
            // Unregistering runs before the callback, so the registry entry is released even if
            // resultCallback throws.
            resultCallback(result.resultCode, result.data)
        }

        // Because T is reified, T::class.java resolves at the call site; intentBlock can add
        // extras to the new intent before launch.
        val intent = Intent(this, T::class.java).apply {
            intentBlock?.invoke(this)
        }
        launcher.launch(intent)
    }

    inline fun <reified T: Activity> Fragment.launchActivityForResult(
        noinline intentBlock: (Intent.() -> Unit )? = null,
        crossinline resultCallback: (resultCode: Int, data: Intent?) -> Unit
    ) {
        // As in the activity variant, the launcher is registered under a key of its own, here on
        // the host activity's registry. requireActivity throws if the fragment is not attached.
        lateinit var launcher: ActivityResultLauncher<Intent>
        launcher = requireActivity().activityResultRegistry.register(
            UUID.randomUUID().toString(), ActivityResultContracts.StartActivityForResult()
        ) { result ->
            launcher.unregister()
            resultCallback(result.resultCode, result.data)
        }

        // requireContext throws the same way as requireActivity when the fragment is detached.
        val intent = Intent(requireContext(), T::class.java).apply {
            intentBlock?.invoke(this)
        }
        launcher.launch(intent)
    }

    /**
     * 根据 Action 启动 Intent
     *
     * @param context 上下文
     * @param uri     数据 Uri
     * @param action  Action 字符串
     */
    fun launchActivityByAction(
        context: Context?, uri: Uri, action: String
    ) {
        if (context == null) {
            PtLogUtils.e(TAG, "launchActivityByAction: context is null")
            return
        }
        val intent = Intent()
        intent.setAction(action)
        intent.data = uri
        // No package is set here, so the action and URI can be handled by any app, which suits
        // system actions such as viewing a link.
        startActivity(context, intent)
    }

    /**
     * 根据电话号码启动拨号界面
     *
     * @param context     上下文
     * @param phoneNumber 电话号码
     */
    fun launchCallActivity(context: Context?, phoneNumber: String) {
        if (context == null) {
            PtLogUtils.e(TAG, "launchActivityByAction: context is null")
            return
        }
        // For example, "123" becomes "tel:123"; ACTION_DIAL opens the dialer with the number
        // filled in and does not place the call.
        val uri = Uri.parse("tel:$phoneNumber")
        val intent = Intent()
        intent.setAction(Intent.ACTION_DIAL)
        intent.data = uri
        startActivity(context, intent)
    }

    /**
     * 根据 URL 启动浏览器界面
     *
     * @param context 上下文
     * @param url     要打开的URL
     */
    fun launchActionViewActivity(context: Context?, url: String?) {
        if (context == null) {
            PtLogUtils.e(TAG, "launchActivityByAction: context is null")
            return
        }
        // Null and "" are rejected here; any other string is parsed as it is, and if no app can
        // handle the result, startActivity logs the failure.
        if (url.isNullOrEmpty()){
            PtLogUtils.e(TAG, "launchActivityByAction: url is null")
            return
        }
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(context, intent)
    }

    /**
     * 启动传真activity
     */
    fun faxActivityForward(
        ctx: Context,
        fileList: ArrayList<String>? = null
    ) {
        // Goes through the Intent overload, so the fax action resolves only inside ctx's own
        // package.
        launchActivityByAction(ctx, faxActivityIntent(fileList))
    }

    /**
     * 构建传真activityintent
     */
    private fun faxActivityIntent(
        fileList: ArrayList<String>? = null
    ): Intent {
        val bundle = Bundle()
        // A null fileList is stored as a null entry under "file_list" instead of being left out.
        bundle.putStringArrayList("file_list", fileList)
        return Intent("com.oem.mobileprint.FaxActivity").apply {
            putExtras(bundle)
        }
    }

    /**
     * 启动打印activity
     */
    fun printActivityForward(
        ctx: Context,
        fileList: ArrayList<String>? = null,
        originImageList: ArrayList<String>? = null,
        recordHistory: Boolean = true,
        printFunctionType: String = "1",
        cropPrintMargins: Boolean = false, // 是否裁剪打印页边距
        membershipResourceLevel: Int = 0,
        from: String? = null,
        pageIdEnc: String? = null,
        resourceType: String? = null,
        shareFromThird: Boolean = false,
        httpBean: String? = null,
        contentBean: String? = null,
        payload: String? = null
    ) {
        // Builds the same intent as printActivityIntent and resolves it within ctx's package, so
        // both entry points stay in step.
        launchActivityByAction(
            ctx, printActivityIntent(
                fileList, originImageList, recordHistory, printFunctionType, cropPrintMargins,
                membershipResourceLevel, from, pageIdEnc, resourceType, shareFromThird,
                httpBean, contentBean, payload
            )
        )
    }

    /**
     * 构建打印界面的intent
     */
    fun printActivityIntent(
        fileList: ArrayList<String>? = null,
        originImageList: ArrayList<String>? = null, // 原图
        recordHistory: Boolean = true,
        printFunctionType: String = "1",
        cropPrintMargins: Boolean = false, // 是否裁剪打印页边距
        membershipResourceLevel: Int = 0,
        from: String? = null,
        pageIdEnc: String? = null,
        resourceType: String? = null,
        shareFromThird: Boolean = false,
        httpBean: String? = null,
        contentBean: String? = null,
        payload: String? = null
    ): Intent {
        // The print screen must read these exact keys; pageIdEnc is stored under "paperIdEnc", and
        // null strings or lists become null entries.
        val bundle = Bundle()
        bundle.putStringArrayList("file_list", fileList)
        bundle.putStringArrayList("origin_image_list", originImageList)
        bundle.putBoolean("keyRecordHistory", recordHistory)
        bundle.putString("key_print_function_type", printFunctionType)
        bundle.putBoolean("key_crop_print_margins", cropPrintMargins)
        bundle.putString("keyFrom", from)
        bundle.putString("paperIdEnc", pageIdEnc)
        bundle.putString("keyResourceType", resourceType)
        bundle.putInt("key_membership_resource_level", membershipResourceLevel)
        bundle.putBoolean("shareFromThird", shareFromThird)
        bundle.putString("http_bean", httpBean)
        bundle.putString("content_http_bean", contentBean)
        bundle.putString("print_payload", payload)
        return Intent("com.oem.mobileprint.PrintActivity").apply {
            putExtras(bundle)
        }
    }

    /**
     * Catches any Exception, for example ActivityNotFoundException when nothing matches the action
     * or package, logs its message and returns, so callers get no signal that the launch failed.
     */
    private fun startActivity(context: Context, intent: Intent) {
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            PtLogUtils.e(TAG, "startActivity e: ${e.message}")
        }
    }

    /**
     * The caller owns the launcher and its result handling; launch is called directly here, so an
     * exception from it reaches the caller.
     */
    fun <T : Parcelable> startFileSortActivityForResult(
        activity: Activity?,
        from: String?,
        fileList: ArrayList<T>?,
        launcher: ActivityResultLauncher<Intent>,
        targetClass: Class<*>
    ) {
        val intent = Intent(activity, targetClass)
        intent.putExtra("keyFrom", from)
        // T must be Parcelable so that the list can travel under "args_file_list".
        intent.putParcelableArrayListExtra("args_file_list", fileList)
        launcher.launch(intent)
    }

    fun startSaveFileSuccessActivity(
        activity: Activity,
        targetClazz: Class<*>,
        from: String,
        fileList: ArrayList<String>
    ) {
        val intent = Intent(activity, targetClazz)
        intent.putExtra("keyFrom", from)
        intent.putStringArrayListExtra(
            "key_save_file_result_file_list",
            fileList
        )
        // Unlike startFileSortActivityForResult, this goes through the exception-catching helper.
        startActivity(activity, intent)
    }

    /**
     * The lambda passed to PermissionRequestWrap holds the follow-up; the target screen is chosen
     * only if checkCanIxteMex returns true.
     */
    fun requestPermissionAndJumpIxteMex(activity: Activity, isFinishActivity: Boolean = false) {
        PermissionRequestWrap.requestPermissionToIxteMex(activity, false, false, null, {
            if (SystemFunctionSwitchCheckUtils.checkCanIxteMex(activity, true, null, null)) {
                // 已发现局域网打印机时进入 wifi 搜索，否则进入 BAP 设备搜索
                val bonjourMapData = BonjourUtils.getInstance().bonjourMap
                if ((bonjourMapData.isNotEmpty())) {
                    startWifiSearchActivity(activity)
                } else {
                    startBAPSearchDeviceActivity(activity)
                }
            }
        }, null)
    }

    private fun startWifiSearchActivity(activity: Activity) {
        val onLineDevice = BonjourUtils.getInstance().onLineDevice
        // When an online device has connectModel 4, a two-button dialog gates the jump: confirm
        // opens the wifi search and cancel does nothing; otherwise the screen opens at once.
        if (onLineDevice != null && onLineDevice.connectModel == 4) {
            DialogData.showDialogWithTwoButton(
                activity,
                ResString.getString(R.string.PT_Main_AddDevice_Tips),
                ResString.getString(R.string.otg_disconnected),
                ResString.getString(R.string.PT_Cancel_Btn),
                ResString.getString(R.string.PT_Confirm_Btn),
                object : DialogData.DialogClick {
                    override fun successful() {
                        // Uses the extension overload, so the action resolves within the
                        // activity's package with empty extras.
                        activity.launchActivityByAction("com.oem.mobileprint.WifiSearchActivity")
                    }

                    override fun cancel() {

                    }
                })
        } else {
            activity.launchActivityByAction("com.oem.mobileprint.WifiSearchActivity")
        }
    }

    private fun startBAPSearchDeviceActivity(activity: Activity) {
        // clean() runs before the dialog check, so the search state is cleared even if the user
        // then cancels.
        SearchDeviceUtils.getInstance().clean()
        val onLineDevice = BonjourUtils.getInstance().onLineDevice
        // Same connectModel 4 gate as the wifi path, but this dialog's confirm button uses a
        // different label string.
        if (onLineDevice != null && onLineDevice.connectModel == 4) {
            DialogData.showDialogWithTwoButton(
                activity,
                ResString.getString(R.string.PT_Main_AddDevice_Tips),
                ResString.getString(R.string.otg_disconnected),
                ResString.getString(R.string.PT_Cancel_Btn),
                ResString.getString(R.string.PT_PersonCenter_LogOut_Btn_Title),
                object : DialogData.DialogClick {
                    override fun successful() {
                        activity.launchActivityByAction("com.oem.mobileprint.BAPSearchDeviceActivity")
                    }

                    override fun cancel() {
                    }
                })
        } else {
            // With no matching online device, the BAP search screen opens directly through the
            // package-pinned extension launcher.
            activity.launchActivityByAction("com.oem.mobileprint.BAPSearchDeviceActivity")
        }
    }
}
