/*
 * Shows app-upgrade and login dialogs and toasts through the FragmentActivity behind a tracked
 * lifecycle owner. onCreate stores the owner and resolves that activity, and onDestroy clears
 * both. Every UI method runs through withActivity, so before onCreate or after onDestroy it only
 * logs an error. Subclasses also get helpers for observing LiveData, adding or removing lifecycle
 * observers, and building CustomDialog instances.
 */
package com.zaltalor.mobileprint.function.contract

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelStoreOwner

import com.blankj.utilcode.util.ActivityUtils
import com.example.model_common.AppToast
import com.example.model_common.GlobalSource
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mobileprint.R

import dialog.CustomDialog
import dialog.DialogAnimation
import dialog.DialogData
import dialog.DialogType

import utils.ResString

open class FunctionModelBaseContract internal constructor(val context: Context?, val viewModelStoreOwner: ViewModelStoreOwner) : IFunctionModelBaseContract {

    /**
     * Set only by setActivity from mLifecycleOwner; it stays null until onCreate and becomes null
     * again after onDestroy.
     */
    protected var mActivity: FragmentActivity? = null
    protected var mLifecycleOwner: LifecycleOwner? = null

    override fun onCreate(source: LifecycleOwner) {
        this.mLifecycleOwner = source
        setActivity()
    }

    override fun onDestroy(source: LifecycleOwner) {
        this.mLifecycleOwner = null
        this.mActivity = null
    }

    /**
     * 设置当前上下文的Activity实例
     */
    private fun setActivity() {
        // Without an owner there is nothing to resolve, so mActivity keeps whatever value it
        // already had.
        val owner = mLifecycleOwner ?: return

        // A Fragment gives its host activity, which is null while it is detached. Any other owner
        // falls back to finding an activity from the constructor context. The as? cast gives null
        // when the result is not a FragmentActivity.
        mActivity = when (owner) {
            is FragmentActivity -> owner
            is Fragment -> owner.activity as? FragmentActivity
            else -> ActivityUtils.getActivityByContext(context) as? FragmentActivity
        }
    }

    /**
     * 安全地执行需要Activity上下文的操作
     * 如果Activity不可用，则不执行操作
     */
    protected fun withActivity(block: (FragmentActivity) -> Unit) {
        // Because block returns Unit, which is never null, the log branch runs only when mActivity
        // is null.
        mActivity?.let(block) ?: PtLogUtils.e("Activity context 不可用")
    }

    /**
     * 安全地执行需要LifecycleOwner的操作
     * 如果LifecycleOwner不可用，则不执行操作
     */
    protected fun withLifecycleOwner(block: (LifecycleOwner) -> Unit) {
        mLifecycleOwner?.let(block) ?: PtLogUtils.e("LifecycleOwner 不可用")
    }

    /**
     * 观察LiveData的便捷方法
     */
    protected fun <T> observeLiveData(
        liveData: LiveData<T>,
        lifecycleOwner: LifecycleOwner,
        observer: (T) -> Unit
    ) {
        // LiveData removes this observer by itself once lifecycleOwner reaches DESTROYED.
        liveData.observe(lifecycleOwner) { value ->
            observer(value)
        }
    }

    /**
     * 移除LiveData监听
     */
    protected fun <T> removeObserverLiveData(
        liveData: LiveData<T>,
        lifecycleOwner: LifecycleOwner,
    ) {
        // This removes every observer tied to lifecycleOwner, not only the ones added through
        // observeLiveData.
        if (liveData.hasObservers()) {
            liveData.removeObservers(lifecycleOwner)
        }
    }

    /**
     * 注册生命周期观察者
     */
    protected fun registerLifecycleObserver(
        lifecycleOwner: LifecycleOwner,
        observer: LifecycleObserver
    ) {
        lifecycleOwner.lifecycle.addObserver(observer)
    }

    /**
     * 注销生命周期观察者
     */
    protected fun unregisterLifecycleObserver(
        lifecycleOwner: LifecycleOwner,
        observer: LifecycleObserver
    ) {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }

    /**
     * 创建Dialog构建器的便捷方法
     */
    protected fun createDialogBuilder(
        activity: FragmentActivity,
        dialogType: DialogType,
        styleRes: Int = R.style.custom_dialog_style
    ): CustomDialog.Builder {
        // Callers that omit styleRes get R.style.custom_dialog_style.
        return CustomDialog.Builder(activity, dialogType, styleRes)
    }

    override fun showAppVersionUpgradeDialog() {
        withActivity { activity ->
            val builder = createDialogBuilder(activity,DialogType.UPGRADE_STYLE)
                .setTitle(activity.getString(R.string.PT_Content_Template_App_Version_Update_Tips_Title))
                .setMessage(activity.getString(R.string.message_app_version_update_tips_message))
                .setCancelable(false)
                .setAnimation(DialogAnimation.DIAGONAL)
            // The upgrade dialog cannot be dismissed by the user and appears only while an
            // activity is available.
            builder.show()
        }
    }

    override fun showLoginDialog() {
        withActivity { activity ->
            DialogData.showDialogWithTwoButton(activity,
                activity.getString(R.string.PT_Main_AddDevice_Tips),
                ResString.getString(R.string.more_login_experience),
                ResString.getString(R.string.login_cancle),
                ResString.getString(R.string.to_login),
                object : DialogData.DialogClick {
                    override fun successful() {
                        // The confirm button starts the login flow, and cancel leaves the dialog
                        // with no further action.
                        GlobalSource.toLogin()
                    }

                    override fun cancel() {

                    }
                })
        }
    }

    override fun showToast(msg: String) {
        withActivity {
            // The activity argument is unused here, but going through withActivity keeps a toast
            // from showing when no activity is held.
            AppToast.showToastNew(msg)
        }
    }

    override fun showToast(resId: Int) {
        withActivity {
            // resId is turned into text through the held activity's resources before the toast is
            // shown.
            AppToast.showToastNew(it.getString(resId))
        }
    }

}
