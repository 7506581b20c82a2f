/*
 * Turns render and A3-cutting parse errors into the matching dialogs on a print options activity,
 * held only through a weak reference. Both entry points use the same sequence: stop if the
 * activity is finishing, stop if the shared view model flag mIsRenderDidFailed is already set,
 * then set it, report custom exception code 220460 through BuglyUtils, log the error, and launch a
 * main-thread coroutine that picks a dialog by error type. Because both methods read and set the
 * same flag, only the first error reported through either one is handled. Nothing in this class
 * clears the flag.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.helper

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.lifecycleScope

import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.modules.homePage.printerOption.dialog.NetworkExceptionDialogFragment
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.FileNeedPwdDialogFragment
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.PrintDialogHelper
import com.zaltalor.mobileprint.modules.homePage.printerOption.viewModel.RenderParamsViewModel
import com.example.model_common.GlobalSource
import com.qualcomm.directoffice.render.FileRender
import com.qualcomm.directoffice.render.ParseErrorEnum

import dialog.DialogData

import lanviRex.TAG

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import utils.BuglyUtils
import utils.ResString
import utils.SysLocaleUtils

import java.lang.ref.WeakReference

/**
 * Callers pass in the activity whose dialogs are shown and the view model that holds the flag for
 * errors already handled.
 */
class ParserErrorDialogWrap(ctx: AppCompatActivity, private val mRenderParamsViewModel: RenderParamsViewModel)
    : DefaultLifecycleObserver {
    /**
     * The weak reference keeps this object from holding the activity alive. Every read can
     * therefore return null once the activity has been collected.
     */
    private val mActivityRef: WeakReference<AppCompatActivity?> = WeakReference(ctx)
    
    /**
     * renderDidError: render方法的error错误码回调
     *
     * @param error           错误码
     * @param fileFix         文件修复入口扫描文件
     * @param startWpsAction  开启wps
     * @param loginAction     登录后开启wps
     */
    fun parseError(
        error: ParseErrorEnum?,
        sourceFileIsOfficeType: Boolean = false,
        fileFix: Boolean = false,
        startWpsAction: (() -> Unit)? = null,
        loginAction: (() -> Unit)? = null) {
        
        // A null activity does not stop execution here, because null == true is false. In that
        // case the flag below still gets set, but no coroutine is launched.
        if (mActivity?.isFinishing == true) {
            PtLogUtils.w(TAG, "renderDidFailedPageForPreview 打印选项页已结束，不再处理后续动作")
            return
        }
        
        // This check makes handling one-shot. If a render error has already been handled through
        // either method, later calls only log a warning.
        if (mRenderParamsViewModel.mIsRenderDidFailed) {
            PtLogUtils.w(TAG, "renderDidFailedPageForPreview 已经调用过，不再执行方法内的逻辑")
            return
        }
        // The flag is set before the coroutine is launched, so a second call that arrives before
        // any dialog appears is still rejected.
        mRenderParamsViewModel.mIsRenderDidFailed = true
        
        // Both methods report the same fixed code, so these reports do not say which method raised
        // them.
        BuglyUtils.postCustomException(mActivity, 220460)
        PtLogUtils.i(TAG, "renderDidError: error = " + error?.name)
        // Work launched on lifecycleScope is cancelled when the activity's lifecycle is destroyed.
        // The reference is read again inside the coroutine because the activity may have gone away
        // before it runs.
        mActivity?.lifecycleScope?.launch(Dispatchers.Main) {
            val activity = mActivity
            when (error) {
                // The password dialog opens with an empty prefill, so the user types a password
                // from scratch.
                ParseErrorEnum.PDF_SECURITY -> {
                    // PDF文件异常，需要输入密码
                    FileNeedPwdDialogFragment.instance("", 0)
                        .show(activity?.supportFragmentManager)
                }
                
                // On a wrong password, the dialog is prefilled with the password FileRender last
                // tried.
                ParseErrorEnum.PDF_PWD_ERROR -> {
                    // PDF文件异常，密码错误
                    FileNeedPwdDialogFragment.instance(FileRender.getInstance().pdfPwd, 0)
                        .show(activity?.supportFragmentManager)
                }
                
                // For a missing file, this method shows no dialog. Only the earlier log line
                // records it.
                ParseErrorEnum.PDF_FILE_NOT_EXIST -> {
                    // PDF文件不存在
                }
                
                // The Boolean sets which network-failure variant is shown. It is true when no
                // network is connected at all and false for other HTTP network errors.
                ParseErrorEnum.HTTP_NOT_LINK_NETWORK_ERROR -> {
                    NetworkExceptionDialogFragment.instance(true).show(activity?.supportFragmentManager)
                }
                
                ParseErrorEnum.HTTP_NETWORK_ERROR -> {
                    NetworkExceptionDialogFragment.instance(false).show(activity?.supportFragmentManager)
                }
                
                else -> {
                    // Only this branch checks that the activity is still alive. The branches above
                    // pass a possibly null fragment manager straight to show.
                    if (activity != null && !activity.isFinishing) {
                        // Example: with sourceFileIsOfficeType=false and an existing pdfParser,
                        // the method returns without showing anything.
                        if (!sourceFileIsOfficeType && FileRender.getInstance().pdfParser != null) {
                            // 非Office源文件，且PDF解析器存在时，页面不做处理
                            return@launch
                        }
                        
                        //中文语言环境
                        if (SysLocaleUtils.isLocaleCNSimplifiedChinese(activity)) {
                            // The repair offer appears only when the locale is simplified Chinese
                            // and fileFix is true. Any other combination falls through to the
                            // not-supported dialog.
                            if (fileFix) {
                                // The login state picks the prompt. A logged-in user is offered
                                // startWpsAction directly, and a logged-out user is offered
                                // loginAction. Example: an office file in the Chinese locale with
                                // fileFix=true and no login shows the login prompt, and the Yes
                                // button runs loginAction.
                                if (GlobalSource.isLogin()) {
                                    //提示用户尝试打开WPS
                                    DialogData.showDialogWithTwoButton(activity,
                                        ResString.getString(R.string.PT_Main_AddDevice_Tips),
                                        ResString.getString(R.string.file_fix_do_failed_to_open_wps),
                                        ResString.getString(R.string.PT_No_Btn),
                                        ResString.getString(R.string.PT_Yes_Btn),
                                        false,
                                        object : DialogData.DialogClick {
                                            override fun successful() {
                                                // Both callbacks are optional, so the Yes button
                                                // does nothing when the caller passed null.
                                                if (startWpsAction != null) {
                                                    startWpsAction()
                                                }
                                            }
                                            
                                            override fun cancel() {}
                                        })
                                } else {
                                    //提示用户登录后尝试打开WPS
                                    DialogData.showDialogWithTwoButton(activity,
                                        ResString.getString(R.string.PT_Main_AddDevice_Tips),
                                        ResString.getString(R.string.file_fix_do_failed_to_login_then_open_wps),
                                        ResString.getString(R.string.PT_No_Btn),
                                        ResString.getString(R.string.PT_Yes_Btn),
                                        object : DialogData.DialogClick {
                                            override fun successful() {
                                                if (loginAction != null) {
                                                    loginAction()
                                                }
                                            }
                                            
                                            override fun cancel() {}
                                        })
                                }
                            } else {
                                //文档不支持打印
                                PrintDialogHelper.showFileNotSupportDialog(activity)
                            }
                        } else {
                            //文档不支持打印
                            PrintDialogHelper.showFileNotSupportDialog(activity)
                        }
                    }
                }
            }
        }
    }
    
    /**
     * a3CuttingParseError: a3裁剪的错误码回调
     *
     * @param error          错误码
     * @param startWpsAction 开启wps
     */
    fun a3CuttingParseError(error: ParseErrorEnum?, startWpsAction: () -> Unit) {
        // These guards match the ones in parseError and use the same view model flag. An error
        // already handled by either method blocks this one.
        if (mActivity?.isFinishing == true) {
            PtLogUtils.w(TAG, "a3CuttingParseError 打印选项页已结束，不再处理后续动作")
            return
        }
        
        if (mRenderParamsViewModel.mIsRenderDidFailed) {
            PtLogUtils.w(TAG, "a3CuttingParseError 已经调用过，不再执行方法内的逻辑")
            return
        }
        mRenderParamsViewModel.mIsRenderDidFailed = true
        
        BuglyUtils.postCustomException(mActivity, 220460)
        PtLogUtils.i(TAG, "a3CuttingParseError: error = " + error?.name)
        // Unlike parseError, this method has no branch for HTTP_NOT_LINK_NETWORK_ERROR, so that
        // error reaches the else branch below.
        mActivity?.lifecycleScope?.launch(Dispatchers.Main) {
            val activity = mActivity
            when (error) {
                ParseErrorEnum.PDF_SECURITY -> {
                    // PDF文件异常，需要输入密码
                    FileNeedPwdDialogFragment.instance("", 0)
                        .show(activity?.supportFragmentManager)
                }
                
                ParseErrorEnum.PDF_PWD_ERROR -> {
                    // PDF文件异常，密码错误
                    FileNeedPwdDialogFragment.instance(FileRender.getInstance().pdfPwd, 0)
                        .show(activity?.supportFragmentManager)
                }
                
                // Here both a missing file and a general HTTP network error are logged and then
                // ignored.
                ParseErrorEnum.PDF_FILE_NOT_EXIST,
                ParseErrorEnum.HTTP_NETWORK_ERROR -> {
                    // 不做处理
                }
                
                else -> {
                    if (activity != null && !activity.isFinishing) {
                        // Without a pdfParser, the user is offered startWpsAction. With one, the
                        // file is reported as not supported. Unlike parseError, no locale or
                        // file-type check applies here.
                        if (FileRender.getInstance().pdfParser == null) {
                            //提示用户尝试使用WPS打开
                            DialogData.showDialogWithTwoButton(activity,
                                ResString.getString(R.string.PT_Main_AddDevice_Tips),
                                ResString.getString(R.string.file_fix_do_failed_to_open_wps),
                                ResString.getString(R.string.PT_No_Btn),
                                ResString.getString(R.string.PT_Yes_Btn),
                                false,
                                object : DialogData.DialogClick {
                                    override fun successful() {
                                        startWpsAction()
                                    }
                                    
                                    // Declining closes the activity, taken from the weak reference
                                    // when the button is tapped. If the activity is already gone,
                                    // nothing happens.
                                    override fun cancel() {
                                        mActivityRef.get()?.finish()
                                    }
                                })
                        } else {
                            // The third argument here is true, unlike this class's other log
                            // calls.
                            PtLogUtils.i(TAG,
                                "a3CuttingParseError: PDF文件解析异常，原因为：${error?.name}", true)
                            //文档不支持打印
                            PrintDialogHelper.showFileNotSupportDialog(activity, object : DialogData.DialogClick {
                                // Both buttons close the activity, so this path always leaves the
                                // print options page.
                                override fun successful() {
                                    mActivityRef.get()?.finish()
                                }
                                
                                override fun cancel() {
                                    mActivityRef.get()?.finish()
                                }
                            })
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Each read calls get() on the weak reference again, so two reads in a row can give different
     * results.
     */
    internal val mActivity: AppCompatActivity?
        get() = mActivityRef.get()
}
