/*
 * Wires the document-print home features to the lifecycle of the screen that hosts it. In onCreate
 * it registers a file-picker result launcher, builds an A3CuttingUploadDFHelper around that
 * launcher and subscribes to LiveData from three ViewModels; onDestroy undoes these steps. The
 * public methods show the picker, A3 upload-type and invoice dialogs, or request link-print
 * config, and they store callbacks in fields that the LiveData observers later invoke. The invoice
 * flow also rewrites companion lists on DocumentPrintMainViewModel, which the email observer
 * reads. The launcher must exist before the helper is built, and the observers only deliver
 * results once onCreate has run.
 */
package com.zaltalor.mobileprint.function.contract

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import evsazo.BuryingPointBusiness

import com.example.model_common.BuildConfigUtil
import com.zaltalor.baselib.constant.AppPageInfo
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.api.bean.LinkPrintConfigDataBean
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.modules.homePage.a3cutting.main.A3CuttingUploadDFHelper
import com.zaltalor.mobileprint.modules.homePage.a3cutting.main.A3CuttingUploadTypeDialogFragment
import com.zaltalor.mobileprint.modules.homePage.a3cutting.main.A3CuttingUploadViewModel
import com.zaltalor.mobileprint.modules.homePage.document.DocumentPrintInvoiceDialogFragment
import com.zaltalor.mobileprint.modules.homePage.document.PrintInvoiceVm
import com.zaltalor.mobileprint.modules.homePage.document.viewModel.DocumentPrintMainViewModel
import com.zaltalor.router.PTRouter

import dialog.DialogData
import dialog.DocumentPickerDialog

/**
 * 功能模块合约-文档打印
 */
class FunctionModelDocumentContract constructor(
    context: Context?,
    viewModelStoreOwner: ViewModelStoreOwner
) : FunctionModelBaseContract(context, viewModelStoreOwner), IFunctionModelDocumentContract {

    /**
     * Scoped to the given ViewModelStoreOwner, so any other code that asks the same owner for this
     * ViewModel type gets the same instance and sees the same LiveData.
     */
    internal val mDocumentPrintMainViewModel: DocumentPrintMainViewModel by lazy {
        ViewModelProvider(viewModelStoreOwner).get(DocumentPrintMainViewModel::class.java)
    }

    private val mCuttingVm: A3CuttingUploadViewModel by lazy {
        ViewModelProvider(viewModelStoreOwner).get(A3CuttingUploadViewModel::class.java)
    }

    private val mPrintInvoiceVm: PrintInvoiceVm by lazy {
        ViewModelProvider(viewModelStoreOwner).get(PrintInvoiceVm::class.java)
    }

    /**
     * Set by loadDocumentPrintConfig and read by the config observer. While it is null, config
     * emissions are received but dropped.
     */
    private var mDocumentPrintConfigCallback: ((LinkPrintConfigDataBean) -> Unit)? = null
    /**
     * Subscribes only when both the activity and the lifecycle owner are present; otherwise it
     * only logs, and config results never reach the callback.
     */
    private fun observerLinkPrintConfigDataBeanLiveData() {
        mActivity?.also { activity ->
            mLifecycleOwner?.also { lifecycleOwner ->
                mDocumentPrintMainViewModel.mLinkPrintConfigDataBeanLiveData.observe(lifecycleOwner) {
                    mDocumentPrintConfigCallback?.invoke(it)
                }
            } ?: let {
                PtLogUtils.e("LifecycleOwner 不可用")
            }
        } ?: let {
            PtLogUtils.e("Activity context 不可用")
        }
    }

    /**
     * 移除观察
     */
    fun removeObserverLinkPrintConfigDataBeanLiveData() {
        // Mirrors observerLinkPrintConfigDataBeanLiveData and needs the same activity and owner to
        // be present, or the observer stays attached until the owner's lifecycle ends.
        mActivity?.also { activity ->
            mLifecycleOwner?.also { lifecycleOwner ->
                removeObserverLiveData(mDocumentPrintMainViewModel.mLinkPrintConfigDataBeanLiveData, lifecycleOwner)
            } ?: let {
                PtLogUtils.e("LifecycleOwner 不可用")
            }
        } ?: let {
            PtLogUtils.e("Activity context 不可用")
        }
    }

    /**
     * FragmentDialog
     */
    internal var mA3CuttingUploadDFHelper: A3CuttingUploadDFHelper? = null


    /**
     * Needs the activity, the lifecycle owner and an already registered launcher. If the launcher
     * is null, the helper stays null without any log, and every later mA3CuttingUploadDFHelper?.
     * call does nothing.
     */
    private fun registerA3CuttingUploadDFHelper() {
        mActivity?.also { activity ->
            mLifecycleOwner?.also { lifecycleOwner ->
                mLocalFilesActivityResultLauncher?.also {
                    mA3CuttingUploadDFHelper = A3CuttingUploadDFHelper(
                        activity,
                        mDocumentPrintMainViewModel,
                        it,
                    ).also { a3CuttingUploadDFHelper ->
                        registerLifecycleObserver(lifecycleOwner, a3CuttingUploadDFHelper)
                    }
                }
            } ?: let {
                PtLogUtils.e("LifecycleOwner 不可用")
            }
        } ?: let {
            PtLogUtils.e("Activity context 不可用")
        }
    }

    /**
     * Detaches the helper from the owner's lifecycle but leaves the field set, so the result
     * callback can still read its mToDest afterwards.
     */
    private fun unregisterA3CuttingUploadDFHelper() {
        mActivity?.also { activity ->
            mLifecycleOwner?.also { lifecycleOwner ->
                mA3CuttingUploadDFHelper?.also { cuttingUploadDFHelper ->
                    unregisterLifecycleObserver(lifecycleOwner, cuttingUploadDFHelper)
                }
            } ?: let {
                PtLogUtils.e("LifecycleOwner 不可用")
            }
        } ?: let {
            PtLogUtils.e("Activity context 不可用")
        }
    }

    /**
     * Connects the A3 cutting upload choices: a WeChat click opens the helper's WeChat guide
     * dialog, and a local-file click either asks for the file-manager permission or launches the
     * picker for the A3 preview page.
     */
    private fun observerCuttingVm(){
        mActivity?.also { activity ->
            mLifecycleOwner?.also { lifecycleOwner ->
                mCuttingVm.wechatClick.observe(lifecycleOwner){
                    mA3CuttingUploadDFHelper?.showJumpingToWechatDialog("chatLogPdfAndWord", 3)
                }
                mCuttingVm.localFileClick.observe(lifecycleOwner){
                    // In a China build on Android 11 (R) and above without the manager permission,
                    // the permission dialog is shown unless the user earlier chose not to open it.
                    // As in selectLocalDocument, the SDK level and an existing permission are checked.
                    if (BuildConfigUtil.isChina() &&
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                        !mDocumentPrintMainViewModel.checkHasManagerPermission() &&
                        !mDocumentPrintMainViewModel.checkIsClickNoOpenButton()
                    ) {
                        mDocumentPrintMainViewModel.showGetPermissionDialog(
                            activity,
                            object : DialogData.DialogClick {
                                override fun successful() {
                                    mDocumentPrintMainViewModel.toSetManagerPermission(activity)
                                }

                                override fun cancel() {
                                    mA3CuttingUploadDFHelper?.showJumpingToManageStorageDialog(
                                        AppPageInfo.A3_PAPER_CUTTING_PREVIEW)
                                }
                            })
                        // Returning here skips the picker launch, so the picker only opens once no
                        // permission prompt is due.
                        return@observe
                    }
                    // The destination passed here is remembered by the helper and read back as
                    // mToDest when the picker result arrives.
                    mA3CuttingUploadDFHelper?.localFiledResultLaunch(AppPageInfo.A3_PAPER_CUTTING_PREVIEW)
                }
            } ?: let {
                PtLogUtils.e("LifecycleOwner 不可用")
            }
        } ?: let {
            PtLogUtils.e("Activity context 不可用")
        }
    }
    /**
     * Removes every observer this owner has on the two click LiveData, not only the ones added by
     * observerCuttingVm.
     */
    private fun removeObserverCuttingVm(){
        mActivity?.also { activity ->
            mLifecycleOwner?.also { lifecycleOwner ->
                mCuttingVm.wechatClick.removeObservers(lifecycleOwner)
                mCuttingVm.localFileClick.removeObservers(lifecycleOwner)
            } ?: let {
                PtLogUtils.e("LifecycleOwner 不可用")
            }
        } ?: let {
            PtLogUtils.e("Activity context 不可用")
        }

    }

    /**
     * Set by showInvoicePrintDialog and invoked when the invoice dialog emits imageAlbum; it is
     * null until that dialog has been shown once.
     */
    private var mOnLaunchPictureSelectedCallback :(()->Unit)? =null
    /**
     * 发票监听
     */
    private fun observerPrintInvoiceVm() {
        // Maps each invoice-dialog choice to an action. The three WeChat choices open the helper's
        // WeChat guide dialog with their own keys and the invoice button as source, the album
        // choice calls the stored callback, and the email choice routes to the third-party
        // document page.
        mActivity?.also { activity ->
            mLifecycleOwner?.also { lifecycleOwner ->
                mPrintInvoiceVm.wechatCard.observe(lifecycleOwner) {
                    mA3CuttingUploadDFHelper?.showJumpingToWechatDialog(
                        "invoiceKabaw",
                        1,
                        AppPageInfo.INVOICE_PRINT_BUTTON.value)
                }

                mPrintInvoiceVm.wechatDocument.observe(lifecycleOwner) {
                    mA3CuttingUploadDFHelper?.showJumpingToWechatDialog(
                        "chatLogOnlyPdf",
                        1,
                        AppPageInfo.INVOICE_PRINT_BUTTON.value
                    )
                }

                mPrintInvoiceVm.wechatImage.observe(lifecycleOwner) {
                    mA3CuttingUploadDFHelper?.showJumpingToWechatDialog(
                        "chatPicture",5,
                        AppPageInfo.INVOICE_PRINT_BUTTON.value)
                }

                mPrintInvoiceVm.imageAlbum.observe(lifecycleOwner) {
                    mOnLaunchPictureSelectedCallback?.invoke()
                }

                mPrintInvoiceVm.email.observe(lifecycleOwner) {
                    // Reads the companion list that showInvoicePrintDialog filled, keeping entries
                    // whose content type is 4, which is the same test that set hasThirdEmail.
                    val emailBean = DocumentPrintMainViewModel.mLinkPrintConfigDataBean.filter { linkPrintConfigDataBean -> linkPrintConfigDataBean.content.type == 4 }
                    // With no matching entry, the email choice does nothing. With several, only
                    // the content of the first is passed on.
                    if (emailBean.isNotEmpty()) {
                        PTRouter.build("pt://com.zaltalor.mobile/documentPrintThirdParty")
                            .withString("keyFrom", AppPageInfo.INVOICE_PRINT_BUTTON.value)
                            .withSerializable("key_dp_intent_to_content_bean", emailBean[0].content)
                            .navigation()
                    }
                }
            } ?: let {
                PtLogUtils.e("LifecycleOwner 不可用")
            }
        } ?: let {
            PtLogUtils.e("Activity context 不可用")
        }
    }


    /**
     * Uses the base class helper for each of the five invoice LiveData that observerPrintInvoiceVm
     * subscribed to.
     */
    private fun removePrintInvoiceVm(){
        mActivity?.also { activity ->
            mLifecycleOwner?.also { lifecycleOwner ->
                removeObserverLiveData(mPrintInvoiceVm.wechatCard, lifecycleOwner)
                removeObserverLiveData(mPrintInvoiceVm.wechatDocument, lifecycleOwner)
                removeObserverLiveData(mPrintInvoiceVm.wechatImage, lifecycleOwner)
                removeObserverLiveData(mPrintInvoiceVm.imageAlbum, lifecycleOwner)
                removeObserverLiveData(mPrintInvoiceVm.email, lifecycleOwner)
            } ?: let {
                PtLogUtils.e("LifecycleOwner 不可用")
            }
        } ?: let {
            PtLogUtils.e("Activity context 不可用")
        }
    }





    /**
     * 本地文件选择文件
     */
    private var mLocalFilesActivityResultLauncher: ActivityResultLauncher<Intent>? = null


    /**
     * Registers on the given caller and returns null when there is no activity. The result
     * callback hands the result code and intent to the ViewModel under its REQUEST_FILE code.
     */
    private fun registerLocalFilesActivityResultLauncher(resultCaller: ActivityResultCaller): ActivityResultLauncher<Intent>? {
        return mActivity?.let { activity ->
            resultCaller.registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) {
                // The destination comes from the helper's mToDest. PRINT_SETTING is used when the
                // helper or its mToDest is null.
                mDocumentPrintMainViewModel.onActivityResult(
                    mActivity!!,
                    mDocumentPrintMainViewModel.REQUEST_FILE,
                    it.resultCode,
                    it.data,
                    mA3CuttingUploadDFHelper?.mToDest ?: AppPageInfo.PRINT_SETTING
                )
            }
        }
    }

    /**
     * A Fragment owner registers the launcher on itself, and any other owner registers on the
     * activity. Registration happens in onCreate because the Activity Result API requires it
     * before the caller reaches STARTED.
     */
    private fun registerLocalFilesActivityResultLauncher() {
        mActivity?.also { activity ->
            mLifecycleOwner?.also { lifecycleOwner ->
            mLocalFilesActivityResultLauncher = when (lifecycleOwner) {
                is Fragment -> registerLocalFilesActivityResultLauncher(lifecycleOwner)
                else -> registerLocalFilesActivityResultLauncher(activity)
            }
            } ?: let {
                PtLogUtils.e("LifecycleOwner 不可用")
            }
        } ?: let {
            PtLogUtils.e("Activity context 不可用")
        }
    }

    /**
     * Only drops the reference. Launchers registered through registerForActivityResult are
     * released by their caller when that caller is destroyed.
     */
    private fun unRegisterLocalFilesActivityResultLauncher() {
        mActivity?.also {
            mLocalFilesActivityResultLauncher = null
        } ?: let {
            PtLogUtils.e("Activity context 不可用")
        }
    }

    /**
     * The order matters: the launcher must be registered before registerA3CuttingUploadDFHelper,
     * which skips building the helper when the launcher is null. The observers come last so their
     * handlers can reach the helper.
     */
    override fun onCreate(source: LifecycleOwner) {
        super.onCreate(source)
        // 注册本地文件选择器回调
        registerLocalFilesActivityResultLauncher()
        // 注册DialogFragment生命周期
        registerA3CuttingUploadDFHelper()
        //监听
        observerLinkPrintConfigDataBeanLiveData()

        observerCuttingVm()

        observerPrintInvoiceVm()

    }

    /**
     * Teardown runs before super.onDestroy, while the activity and lifecycle owner are presumably
     * still available, since each removal step only logs when they are missing.
     */
    override fun onDestroy(source: LifecycleOwner) {
        // 注销DialogFragment生命周期
        unregisterA3CuttingUploadDFHelper()
        // 反注册本地文件选择器回调
        unRegisterLocalFilesActivityResultLauncher()
        //移除监听
        removeObserverLinkPrintConfigDataBeanLiveData()
        //移除监听
        removeObserverCuttingVm()

        removePrintInvoiceVm()
        super.onDestroy(source)

    }

    /**
     * Receives the picker choice as a code: 1 for import, 2 for local documents (sent from
     * selectLocalDocument), 3 for scan. Each showDocumentPickerDialog call replaces the callback.
     */
    private var mDocumentPickerDialogCallback: ((Int) -> Unit)? = null
    override fun showDocumentPickerDialog(documentPickerDialogCallback: (Int) -> Unit) {
        mActivity?.also { activity ->
            mDocumentPickerDialogCallback = documentPickerDialogCallback
            DocumentPickerDialog().also { dialog ->
                dialog.onClickListener = View.OnClickListener {
                    // Clicks on other views inside the dialog fall through to the empty branch and
                    // are ignored.
                    when (it.id) {
                        R.id.tv_localDocument -> {
                            selectLocalDocument()
                        }

                        R.id.tv_importDocument -> {
                            mDocumentPickerDialogCallback?.invoke(1)
                        }

                        R.id.tv_scanDocument -> {
                            // 扫描导入
                            mDocumentPickerDialogCallback?.invoke(3)
                        }

                        else -> {

                        }
                    }
                }
            }.show(activity.supportFragmentManager, DocumentPickerDialog::class.simpleName)
        } ?: let {
            PtLogUtils.e("Activity context 不可用")
        }
    }

    /**
     * Non-China builds go straight to the all-files picker. China builds on Android 11 and later
     * without the manager permission either use the all-files picker, if the user earlier chose
     * not to open it, or show the permission dialog. Other China cases report code 2 to the caller
     * instead of launching anything.
     */
    private fun selectLocalDocument() {
        mActivity?.also { activity ->
            // 本地文件打开
            BuryingPointBusiness.clickDocumentPrintBp("GO_LOCAL_DOCUMENT")
            when {
                BuildConfigUtil.isChina() -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !mDocumentPrintMainViewModel.checkHasManagerPermission()) {
                        if (mDocumentPrintMainViewModel.checkIsClickNoOpenButton()) {
                            mA3CuttingUploadDFHelper?.localAllFileResultLaunch(AppPageInfo.PRINT_SETTING)
                        } else {
                            mDocumentPrintMainViewModel.showGetPermissionDialog(
                                activity,
                                object : DialogData.DialogClick {
                                    override fun successful() {
                                        mDocumentPrintMainViewModel.toSetManagerPermission(activity)
                                    }

                                    override fun cancel() {
                                        // Declining the permission dialog shows the helper's
                                        // manage-storage guide with PRINT_SETTING as the
                                        // destination, so no picker opens on this path.
                                        mA3CuttingUploadDFHelper?.showJumpingToManageStorageDialog(
                                            AppPageInfo.PRINT_SETTING)
                                    }

                                })
                        }
                    } else {
                        mDocumentPickerDialogCallback?.invoke(2)
                        BuryingPointBusiness.commonPageVisit("LOCAL_DOCUMENT", "DOCUMENT_PRINT", null)
                    }
                }

                else -> {
                    mA3CuttingUploadDFHelper?.localAllFileResultLaunch(AppPageInfo.PRINT_SETTING)
                }
            }
        } ?: let {
            PtLogUtils.e("Activity context 不可用")
        }
    }

    /**
     * A3切纸打印上传类型
     */
    override fun showA3CuttingUploadTypeDialog() {
        // In a Fragment the dialog goes on the child fragment manager, so it is tied to that
        // fragment; otherwise it goes on the activity's manager.
        mActivity?.also { activity ->
            mLifecycleOwner?.also { lifecycleOwner ->
                when (lifecycleOwner) {
                    is Fragment -> {
                        A3CuttingUploadTypeDialogFragment
                            .instance(true)
                            .show(lifecycleOwner.childFragmentManager)
                    }

                    else -> {
                        A3CuttingUploadTypeDialogFragment
                            .instance(true)
                            .show(activity.supportFragmentManager)
                    }
                }
            } ?: let {
                PtLogUtils.e("LifecycleOwner 不可用")
            }
        } ?: let {
            PtLogUtils.e("Activity context 不可用")
        }
    }


    /**
     * Only stores the callback and starts the fetch. The result comes back through the LiveData
     * observer added in onCreate, so it is lost if that observer was never attached.
     */
    override fun loadDocumentPrintConfig(documentPrintConfigCallback: (LinkPrintConfigDataBean) -> Unit) {
        mActivity?.also { activity ->
            mDocumentPrintConfigCallback = documentPrintConfigCallback
            // 获取链接打印配置
            mDocumentPrintMainViewModel.obtainDocumentPrintConfig()
        } ?: let {
            PtLogUtils.e("Activity context 不可用")
        }
    }

    override fun showInvoicePrintDialog(
       printConfigData: LinkPrintConfigDataBean,
       onLaunchPictureSelectedCallback: () -> Unit
    ) {
        mActivity?.also { activity ->
            if (printConfigData != null) {
                // Replaces the shared companion list in place, so the email observer and any other
                // reader see this config until the next call.
                DocumentPrintMainViewModel.mLinkPrintConfigDataBean.also { bean ->
                    bean.clear()
                    bean.addAll(printConfigData)
                }
                // Entries of content type 3 or 5 are kept separately as the email-app configs.
                val emailAppConfig = printConfigData.filter { it.content.type == 3 || it.content.type == 5 }
                DocumentPrintMainViewModel.linkPrintEmailAppConfigs.apply {
                    clear()
                    addAll(emailAppConfig)
                }
                // Decides whether the invoice dialog offers the third-party email option, matching
                // the type-4 lookup the email observer does later.
                val hasThirdEmail = printConfigData.any { it.content.type == 4 }
                mLifecycleOwner?.also { lifecycleOwner ->
                    mOnLaunchPictureSelectedCallback = onLaunchPictureSelectedCallback
                    // The companion lists above are updated even when the lifecycle owner is
                    // missing and no dialog is shown.
                    when (lifecycleOwner) {
                        is Fragment -> DocumentPrintInvoiceDialogFragment(hasThirdEmail).show(lifecycleOwner.childFragmentManager)
                        else -> DocumentPrintInvoiceDialogFragment(hasThirdEmail).show(activity.supportFragmentManager)
                    }
                } ?: let {
                    PtLogUtils.e("LifecycleOwner 不可用")
                }
            }
        } ?: let {
            PtLogUtils.e("Activity context 不可用")
        }
    }

}
