/*
 * Runs the document-print entry screen: it shows buttons for local, scanned, imported and chat-app
 * documents, a grid of third-party apps and a list of feature tiles (bill, A3 split, web page,
 * telex), and sends each tap to a picker, a dialog or another screen. What is shown and which
 * listeners are attached depend on two switches checked throughout: the Simplified Chinese locale
 * and the OEM build. A separate China-build flag chooses the storage-permission path. The
 * third-party list is the companion list mLinkPrintConfigDataBean of DocumentPrintMainViewModel,
 * shared with the grid adapter; it is filled from a fetched config delivered by LiveData
 * (Simplified Chinese) or from five built-in entries, and is cleared in onDestroy. Local-file
 * picks go through A3CuttingUploadDFHelper and the mLocalFilesResult launcher, and events on the
 * A3 cutting and invoice view models are observed in initViewClickListener.
 */
package com.zaltalor.mobileprint.modules.homePage.document

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import evsazo.BuryingPointBusiness
import cn.norvavio.moffice.sdk.SelteMex
import cn.norvavio.moffice.sdk.api.common.SdkApplication
import cn.norvavio.moffice.sdk.bean.SdkConfig
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.LogUtils
import com.example.model_common.BuildConfigUtil
import com.example.model_common.GlobalSource
import com.gyf.immersionbar.ImmersionBar
import com.zaltalor.baselib.constant.AppPageInfo
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.api.bean.LinkGuideContentBean
import com.zaltalor.cloud.api.bean.LinkPrintConfigDataBean
import com.zaltalor.cloud.api.bean.LinkPrintConfigDataBeanItem
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.App
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.base.StartJumpActivity
import com.zaltalor.mobileprint.bean.DocumentWidgetInfo
import com.zaltalor.mobileprint.databinding.ActivityDocumentPrintTypeBinding
import com.zaltalor.mobileprint.dialog.TakePictureAndGalleryDialog
import com.zaltalor.mobileprint.modules.homePage.a3cutting.main.A3CuttingUploadDFHelper
import com.zaltalor.mobileprint.modules.homePage.a3cutting.main.A3CuttingUploadTypeDialogFragment
import com.zaltalor.mobileprint.modules.homePage.a3cutting.main.A3CuttingUploadViewModel
import com.zaltalor.mobileprint.modules.homePage.document.adapter.DocumentPrintSupportAppAdapter
import com.zaltalor.mobileprint.modules.homePage.document.adapter.DocumentWidgetInfoAdapter
import com.zaltalor.mobileprint.modules.homePage.document.presenter.SearchFileModel
import com.zaltalor.mobileprint.modules.homePage.document.viewModel.DocumentPrintMainViewModel
import com.zaltalor.mobileprint.modules.homePage.picture.PicturePrintPreviewActivity
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.builder.PictureSelectorBuilder
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.listener.OnResultCallbackListener
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface
import com.zaltalor.router.PTRouter
import dialog.CustomDialog
import dialog.DialogAnimation
import dialog.DialogData
import dialog.DialogType
import dialog.OnDialogClickListener
import fileUtils.FileUtil
import kotlinx.coroutines.launch
import lld.BonjourUtils
import persistent.AppPersistent
import utils.CommonUtils
import utils.IntentUtils
import utils.ResString
import utils.SysLocaleUtils

/**
 * Uses an EmptyPresenter through EmptyInterface, so the presenter layer holds no logic. The work
 * is split between this class, DocumentPrintMainViewModel and A3CuttingUploadDFHelper. The
 * activity is also the grid adapter's item listener and the single click listener for the buttons
 * wired in initViewClickListener.
 */
class DocumentPrintMainActivity :
    AppBaseActivity<EmptyInterface, EmptyPresenter, ActivityDocumentPrintTypeBinding>(),
    EmptyInterface, DocumentPrintSupportAppAdapter.OnItemClickListener,
    View.OnClickListener {

    /**
     * The launcher hands every picker result to the view model as a REQUEST_FILE result. The
     * destination page is read from the helper's mToDest when the result arrives, so it follows
     * whatever the helper last recorded. It falls back to PRINT_SETTING when the helper or its
     * mToDest is null.
     */
    private val mLocalFilesResult: ActivityResultLauncher<Intent> by lazy {
        // Registration runs on the first read of this lazy property. That read happens either in
        // onStart or in initData, where the launcher is passed to the helper; later reads return
        // the same launcher.
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            viewModel.onActivityResult(
                this,
                viewModel.REQUEST_FILE,
                result.resultCode,
                result.data,
                mA3CuttingUploadDFHelper?.mToDest ?: AppPageInfo.PRINT_SETTING
            )
        }
    }

    /**
     * Scoped to this activity through ViewModelProvider(this), so every read returns the same
     * instance. The helper is built with this same instance in initData.
     */
    internal val viewModel: DocumentPrintMainViewModel by lazy {
        ViewModelProvider(this).get(DocumentPrintMainViewModel::class.java)
    }

    /**
     * Its localFileClick and wechatClick events are observed in initViewClickListener.
     */
    private val mCuttingVm: A3CuttingUploadViewModel by lazy {
        ViewModelProvider(this).get(A3CuttingUploadViewModel::class.java)
    }
    /**
     * Its wechatCard, wechatDocument, wechatImage, imageAlbum and email events are observed in
     * documentPrintInvoiceObserver.
     */
    private val mInvoiceVm by lazy { ViewModelProvider(this).get(PrintInvoiceVm::class.java) }

    /**
     * Stays null until initData builds it, which is why every use goes through a safe call. It is
     * also registered as a lifecycle observer of this activity.
     */
    internal var mA3CuttingUploadDFHelper: A3CuttingUploadDFHelper? = null
    private var mAdapter: DocumentPrintSupportAppAdapter? = null
    /**
     * Holds the last bottom-choose dialog so that onDestroy can dismiss it if it is still open.
     */
    private var bottomChooseBuilder: CustomDialog.Builder? = null

    /**
     * Holds the last fax source dialog so that a still-visible one is dismissed before a new one
     * is shown.
     */
    private var takePictureAndGalleryDialog: TakePictureAndGalleryDialog? = null

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityDocumentPrintTypeBinding {
        return ActivityDocumentPrintTypeBinding.inflate(layoutInflater)
    }

    override fun onStart() {
        super.onStart()
        // Reading the property only forces the lazy registration of the launcher; the value itself
        // is discarded.
        mLocalFilesResult
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)  //默认状态栏字体颜色为黑色
            .transparentStatusBar()
            .titleBarMarginTop(R.id.include_title)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(isEnableNavigationBarDarkIcon())
            .init()
    }

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()

        // Pushes the title content down by the computed top padding, because the status bar is
        // made transparent in onCreate.
        binding.includeTitleBar.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0)
    }

    override fun initView(savedInstanceState: Bundle?) {
        PTRouter.inject(this)
        // The title text is fixed, whatever the locale branch below.
        initTitle(ResString.getString(R.string.PT_Main_PrintType_File))
        initTopImportDocumentView()
        initSupportOtherApplicationsView()
        initSupportOtherApplicationsAdapter()
        // The feature tiles exist only for the Simplified Chinese locale or the OEM build. The
        // order matters: the full tile list and its adapter must exist before initLinkPrintButton
        // and initFaxButton remove tiles from it.
        if (SysLocaleUtils.isLocaleCNSimplifiedChinese(this) || BuildConfigUtil.isOem()) {
            initDocumentWidgetInfo()
            initDocumentWidgetAdapter()
            initLinkPrintButton()
            initFaxButton()
            clearA3TempFile()
            // Records the page visit only on this branch, so other locales send no visit event
            // here.
            BuryingPointBusiness.docPrintPageVisit("DOCUMENT_PRINT", "MAIN")
        } else {
            // Without tiles, the adapter and widgetInfoAdapter stay null; this is harmless because
            // the add and remove helpers only reach them through safe calls.
            hideDocumentWidgetsView()
        }
    }


    private fun bindLinkPrintConfigDataBeanLiveData() {
        // A null value hides the third-party grid. Any other value replaces the shared list and
        // refreshes the grid through showDocumentPrintExtendApp.
        viewModel.mLinkPrintConfigDataBeanLiveData.observe(this) {
            if (it == null) {
                hideDocumentPrintExtendApp()
            } else {
                showDocumentPrintExtendApp(it)
            }
        }
    }

    /**
     * Removes only the observers tied to this activity as owner. It is called from onDestroy under
     * the same locale check that bound them.
     */
    fun unBindLinkPrintConfigDataBeanLiveData() {
        if (viewModel.mLinkPrintConfigDataBeanLiveData.hasObservers()) {
            viewModel.mLinkPrintConfigDataBeanLiveData.removeObservers(this)
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        // Binding only in Simplified Chinese matches setUpSupportOtherApplications, which fetches
        // the remote config only in that locale.
        if (SysLocaleUtils.isLocaleCNSimplifiedChinese(this)) {
            bindLinkPrintConfigDataBeanLiveData()
        }
    }

    private fun initTopImportDocumentView() {
        // Simplified Chinese shows the subtitle and the chat-app button and hides the scanner
        // button. Every other locale does the reverse.
        if (SysLocaleUtils.isLocaleCNSimplifiedChinese(this)) {
            binding.tvLocalButtonBgSmallTitle.visibility = View.VISIBLE
            binding.clWechatButton.visibility = View.VISIBLE
            binding.clScannerDocumentButton.visibility = View.GONE
        } else {
            binding.tvLocalButtonBgSmallTitle.visibility = View.GONE
            binding.clWechatButton.visibility = View.GONE
            binding.clScannerDocumentButton.visibility = View.VISIBLE
        }
    }

    private fun initSupportOtherApplicationsView() {
        // The OEM branch is tested first, so an OEM build shows the import area without its title
        // even in Simplified Chinese. A non-OEM Simplified Chinese build hides both, and all other
        // cases show both.
        when {
            BuildConfigUtil.isOem() -> {
                binding.clImportedDocumentFromOtherApp.visibility = View.VISIBLE
                binding.atvImportFromTheFollowingApplicationsTitle.visibility = View.GONE
            }
            SysLocaleUtils.isLocaleCNSimplifiedChinese(this) -> {
                binding.clImportedDocumentFromOtherApp.visibility = View.GONE
                binding.atvImportFromTheFollowingApplicationsTitle.visibility = View.GONE
            }
            else -> {
                binding.clImportedDocumentFromOtherApp.visibility = View.VISIBLE
                binding.atvImportFromTheFollowingApplicationsTitle.visibility = View.VISIBLE
            }
        }
    }

    private fun showDocumentWidgetsView() {
        binding.tvDocumentWidgetsLabel.visibility = View.VISIBLE
        binding.rvDocumentWidgets.visibility = View.VISIBLE
    }

    private fun hideDocumentWidgetsView() {
        binding.tvDocumentWidgetsLabel.visibility = View.GONE
        binding.rvDocumentWidgets.visibility = View.GONE
    }

    /**
     * documentWidgets is the list shown by the adapter and may lose tiles. originDocumentWidgets
     * keeps all four tiles so that addWidgetByLabel can restore one later.
     */
    private val documentWidgets = mutableListOf<DocumentWidgetInfo>()
    private val originDocumentWidgets = mutableListOf<DocumentWidgetInfo>()

    /**
     * Each tile's sort value (0 to 3) fixes its position after any add or remove. The labels
     * double as keys: the click handler and the add/remove helpers compare against these same
     * localized strings.
     */
    private fun initDocumentWidgetInfo() {
        val billDocumentWidget = DocumentWidgetInfo(
            label = getString(R.string.PT_Main_PrintType_Bill),
            secondaryLabel = getString(R.string.document_print_receipt_file),
            backgroundRes = R.drawable.svg_bg_document_print_receipt,
            sort = 0
        )
        val a3CuttingWidget = DocumentWidgetInfo(
            label = getString(R.string.document_print_a3_split),
            secondaryLabel = getString(R.string.document_print_a3_split_hint),
            backgroundRes = R.drawable.svg_bg_document_paper_cutting,
            sort = 1
        )
        val webpagePrintWidget = DocumentWidgetInfo(
            label = getString(R.string.PT_Main_PrintType_Web),
            secondaryLabel = getString(R.string.document_print_web_page_article),
            backgroundRes = R.drawable.svg_bg_document_print_web_page,
            sort = 2
        )
        val printTelexWidget = DocumentWidgetInfo(
            label = getString(R.string.document_print_send_telex),
            secondaryLabel = getString(R.string.document_print_telex_secondary_label),
            backgroundRes = R.drawable.svg_bg_document_print_telex,
            sort = 3
        )
        // The same four instances go into both lists. That lets the contains check in
        // addWidgetByLabel recognise a tile that is already shown.
        documentWidgets.add(billDocumentWidget)
        originDocumentWidgets.add(billDocumentWidget)
        documentWidgets.add(a3CuttingWidget)
        originDocumentWidgets.add(a3CuttingWidget)
        documentWidgets.add(webpagePrintWidget)
        originDocumentWidgets.add(webpagePrintWidget)
        documentWidgets.add(printTelexWidget)
        originDocumentWidgets.add(printTelexWidget)
    }

    private var widgetInfoAdapter: DocumentWidgetInfoAdapter? = null

    private fun initDocumentWidgetAdapter() {
        // The adapter receives the documentWidgets list itself, so later changes to that list only
        // need a notify call.
        widgetInfoAdapter = DocumentWidgetInfoAdapter(R.layout.item_document_widget, documentWidgets)
        binding.rvDocumentWidgets.adapter = widgetInfoAdapter
        // Tiles are told apart by comparing the clicked tile's label with the localized strings.
        // The position indexes documentWidgets after any removal and sorting.
        widgetInfoAdapter?.setOnItemClickListener { _, _, position ->
            val label = documentWidgets[position]?.label
            if (label == getString(R.string.PT_Main_PrintType_Bill)) {
                BuryingPointBusiness.commonPageVisit(
                    source = "INVOCE_PRINT", subSource = "DOCUMENT_PRINT", null
                )
                BuryingPointBusiness.commonPageButtonClick(
                    source = "DOCUMENT_PRINT",
                    subSource = "INVOCE_PRINT",
                    null
                )
                // The invoice dialog is told whether any config entry has content type 4. The same
                // filter is used by the email observer, which does nothing when no entry matches.
                val dataBean = DocumentPrintMainViewModel.mLinkPrintConfigDataBean.filter {
                    it.content?.type == 4//邮箱
                }
                DocumentPrintInvoiceDialogFragment(dataBean.isNotEmpty()).show(supportFragmentManager)
            } else if (label == getString(R.string.document_print_a3_split)) {
                // Logged-out users get the login dialog. The A3 view event is recorded only if
                // they confirm, because it is passed as loginAction.
                if (!GlobalSource.isLogin()) {
                    showToLoginDialog {
                        BuryingPointBusiness.viewA3Login()
                    }
                } else {
                    BuryingPointBusiness.clickDocumentPrintBp("A3")
                    // Passes true to the upload-type dialog, then refreshes the clicked tile.
                    A3CuttingUploadTypeDialogFragment.instance(true)
                        .show(supportFragmentManager)
                    widgetInfoAdapter?.notifyItemChanged(position)
                }
            } else if (label == getString(R.string.PT_Main_PrintType_Web)) {
                if (!GlobalSource.isLogin()) {
                    showToLoginDialog()
                } else {
                    BuryingPointBusiness.commonPageButtonClick(
                        source = "DOCUMENT_PRINT",
                        subSource = "WEBPAGE_PRINT",
                        null
                    )
                    // Marks the file source before opening link print, for whatever later reads
                    // printFilesFrom.
                    AppPersistent.get().printFilesFrom = "WEBPAGE_PRINT"
                    StartJumpActivity.LinkPrintActivity(this)
                }
            } else if (label == getString(R.string.document_print_send_telex)) {
                BuryingPointBusiness.commonPageButtonClick(
                    source = "FAX_SETOPTION",
                    subSource = "SEND_FAX_FILE",
                    null
                )
                // The telex tile needs no login check, unlike the A3 and web page tiles.
                showGoToSendFaxDialog()


            }

        }
        widgetInfoAdapter?.notifyDataSetChanged()

    }


    /**
     * Removes every tile whose label matches, so duplicate labels are all dropped, and an unknown
     * label changes nothing. The survivors are then re-sorted by their sort field. For example,
     * removing the web page tile from sorts 0,1,2,3 leaves 0,1,3.
     */
    private fun removeWidgetByLabel(label: String) {
        val iterator = documentWidgets.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().label == label) {
                iterator.remove()
            }
        }
        // Sorting is skipped for zero or one tile, where order cannot change.
        if (documentWidgets.size > 1) {
            documentWidgets.sortWith(Comparator<DocumentWidgetInfo> { o1, o2 ->
                o1.sort - o2.sort
            })
        }
        widgetInfoAdapter?.notifyDataSetChanged()
    }

    /**
     * Re-adds the matching tile from originDocumentWidgets only if it is not already shown, so
     * repeated calls do not duplicate it. The tile is appended and then put back in place by sort.
     * For example, with 0,1,3 shown, adding the web page tile gives 0,1,3,2, which is sorted to
     * 0,1,2,3.
     */
    private fun addWidgetByLabel(label: String) {
        for (item in originDocumentWidgets) {
            if (item.label == label) {
                if (!documentWidgets.contains(item)) {
                    documentWidgets.add(item)
                }
            }
        }
        if (documentWidgets.size > 1) {
            documentWidgets.sortWith(Comparator<DocumentWidgetInfo> { o1, o2 ->
                o1.sort - o2.sort
            })
        }
        widgetInfoAdapter?.notifyDataSetChanged()
    }

    private fun initLinkPrintButton() {
        PtLogUtils.i(
            TAG,
            "initLinkPrintButton isLocaleCNLanguageHansZH:${SysLocaleUtils.isLocaleCNSimplifiedChinese(
                this@DocumentPrintMainActivity
            )}}"
        )
        // The web page tile stays only in Simplified Chinese. An OEM build in another locale
        // reaches this method from initView and loses the tile here.
        if (SysLocaleUtils.isLocaleCNSimplifiedChinese(this@DocumentPrintMainActivity)) {
            val webpagePrintWidget = getString(R.string.PT_Main_PrintType_Web)
            addWidgetByLabel(webpagePrintWidget)
        } else {
            val webpagePrintWidget = getString(R.string.PT_Main_PrintType_Web)
            removeWidgetByLabel(webpagePrintWidget)
        }

    }

    private fun initFaxButton() {
        // The telex tile needs a current online device that reports a fax capability. It is also
        // removed under the US locale. With no online device, the safe calls yield null and the
        // tile is removed.
        val printBonjour = BonjourUtils.getInstance().onLineDevice
        if (printBonjour?.printerDeviceCapability?.fax_capability != null && !SysLocaleUtils.isLocaleUS(
                this@DocumentPrintMainActivity
            )
        ) {
            val printTelexWidget = getString(R.string.document_print_send_telex)
            addWidgetByLabel(printTelexWidget)
        } else {
            val printTelex = getString(R.string.document_print_send_telex)
            removeWidgetByLabel(printTelex)
        }
    }


    private fun clearA3TempFile() {
        // Runs the suspend cleanup in lifecycleScope, so the work is cancelled when the activity
        // is destroyed.
        lifecycleScope.launch {
            clearA3TempFileInBackground()
        }
    }

    private fun setUpSupportOtherApplications() {
        // In Simplified Chinese the list comes from the view model's fetch and arrives through the
        // LiveData bound in initViewModel; nothing is built locally.
        if (SysLocaleUtils.isLocaleCNSimplifiedChinese(this)) {
            viewModel.obtainDocumentPrintConfig()
            return
        }
        // dataBean and the later dataBean1 to dataBean4 all refer to the same companion list, so
        // the five entries are appended to it in order: Telegram, WhatsApp, Google Drive,
        // OneDrive, Dropbox.
        val dataBean = DocumentPrintMainViewModel.mLinkPrintConfigDataBean
        val guideContentBean1 =
            LinkGuideContentBean(
                bannerImageResIds = arrayListOf(
                    R.mipmap.banner_telegram_first,
                    R.mipmap.banner_open_pop_up_options_other_apps
                ),
                bannerTitle = getString(
                    R.string.importing_documents_from_third_party_applications,
                    getString(R.string.telegram)
                ),
                bannerLabelsResIds = arrayListOf(
                    R.string.click_left_bottom_corner_share_button_tip,
                    R.string.in_the_pop_up_options_open_method_tip,
                    R.string.in_the_pop_up_options_other_apps_open_method_tip
                ),
                appBgImageResId = R.mipmap.bg_telegram,
                buttonName = getString(R.string.PT_SmallProgram_Go_Title) + " " + getString(R.string.telegram)
            )
        // The package-name argument is what onItemClick receives as androidSkip and passes to
        // DocumentPrintThirdPartyActivity.
        dataBean.add(
            LinkPrintConfigDataBeanItem(
                guideContentBean1,
                "",
                R.drawable.svg_ic_telegram,
                0,
                getString(R.string.telegram),
                "org.telegram.messenger",
                ""
            )
        )

        val dataBean1 = DocumentPrintMainViewModel.mLinkPrintConfigDataBean
        val guideContentBean2 =
            LinkGuideContentBean(
                bannerImageResIds = arrayListOf(
                    R.mipmap.banner_whats_app_first,
                    R.mipmap.banner_open_pop_up_options_other_apps
                ),
                bannerTitle = getString(
                    R.string.importing_documents_from_third_party_applications,
                    getString(R.string.whats_app)
                ),
                bannerLabelsResIds = arrayListOf(
                    R.string.click_left_bottom_corner_share_button_tip,
                    R.string.selecting_zaltalor_printing_tip
                ),
                appBgImageResId = R.mipmap.bg_whats_app,
                buttonName = getString(R.string.PT_SmallProgram_Go_Title) + " " + getString(R.string.whats_app)
            )
        dataBean1.add(
            LinkPrintConfigDataBeanItem(
                guideContentBean2,
                "",
                R.drawable.svg_ic_whatsapp,
                0,
                getString(R.string.whats_app),
                "com.whatsapp",
                ""
            )
        )
        val dataBean2 = DocumentPrintMainViewModel.mLinkPrintConfigDataBean
        val guideContentBean3 =
            LinkGuideContentBean(
                bannerImageResIds = arrayListOf(
                    R.mipmap.banner_google_drive_first,
                    R.mipmap.banner_google_drive_second,
                    R.mipmap.banner_google_drive_third
                ),
                bannerTitle = getString(
                    R.string.importing_documents_from_third_party_applications,
                    getString(R.string.google_drive)
                ),
                bannerLabelsResIds = arrayListOf(
                    R.string.click_left_bottom_corner_share_button_tip,
                    R.string.in_the_pop_up_options_open_method_tip,
                    R.string.selecting_zaltalor_printing_tip
                ),
                appBgImageResId = R.mipmap.bg_google_drive,
                buttonName = getString(R.string.PT_SmallProgram_Go_Title) + " " + getString(R.string.google_drive)
            )
        dataBean2.add(
            LinkPrintConfigDataBeanItem(
                guideContentBean3,
                "",
                R.drawable.svg_ic_google_drive,
                0,
                getString(R.string.google_drive),
                "com.google.android.apps.docs",
                ""
            )
        )

        val dataBean3 = DocumentPrintMainViewModel.mLinkPrintConfigDataBean
        val guideContentBean4 =
            LinkGuideContentBean(
                bannerImageResIds = arrayListOf(
                    R.mipmap.banner_one_drive_firsrt,
                    R.mipmap.banner_one_drive_second,
                    R.mipmap.banner_one_drive_third
                ),
                bannerTitle = getString(
                    R.string.importing_documents_from_third_party_applications,
                    getString(R.string.one_drive)
                ),
                bannerLabelsResIds = arrayListOf(
                    R.string.pt_open_document_click_on_more_button,
                    R.string.in_the_pop_up_options_other_apps_open_method_tip,
                    R.string.selecting_zaltalor_printing_tip
                ),
                appBgImageResId = R.mipmap.bg_one_drive,
                buttonName = getString(R.string.PT_SmallProgram_Go_Title) + " " + getString(R.string.one_drive)
            )
        dataBean3.add(
            LinkPrintConfigDataBeanItem(
                guideContentBean4,
                "",
                R.drawable.svg_ic_one_drive,
                0,
                getString(R.string.one_drive),
                "com.microsoft.skydrive",
                ""
            )
        )
        val dataBean4 = DocumentPrintMainViewModel.mLinkPrintConfigDataBean
        val guideContentBean5 =
            LinkGuideContentBean(
                bannerImageResIds = arrayListOf(
                    R.mipmap.banner_drop_box_first,
                    R.mipmap.banner_drop_box_second,
                    R.mipmap.banner_drop_box_third
                ),
                bannerTitle = getString(
                    R.string.importing_documents_from_third_party_applications,
                    getString(R.string.drop_box)
                ),
                bannerLabelsResIds = arrayListOf(
                    R.string.click_more_button_in_the_document_list_tip,
                    R.string.in_the_pop_up_options_open_method_tip,
                    R.string.selecting_zaltalor_printing_tip
                ),
                appBgImageResId = R.mipmap.bg_dropbox,
                buttonName = getString(R.string.PT_SmallProgram_Go_Title) + " " + getString(R.string.drop_box)
            )
        dataBean4.add(
            LinkPrintConfigDataBeanItem(
                guideContentBean5,
                "",
                R.drawable.svg_ic_dropbox,
                0,
                getString(R.string.drop_box),
                "com.dropbox.android",
                ""
            )
        )
        // Tells the grid about positions 0 up to the list size. The adapter was built with this
        // same list; if the adapter does not exist yet, the call is skipped.
        mAdapter?.notifyItemRangeChanged(0, DocumentPrintMainViewModel.mLinkPrintConfigDataBean.size)

    }

    override fun initData() {
        // The helper gets the activity, the view model and the result launcher. Building it here
        // reads mLocalFilesResult, which registers the launcher if onStart has not done so yet.
        mA3CuttingUploadDFHelper =
            A3CuttingUploadDFHelper(
                mCtx = this,
                viewModel = viewModel,
                localFilesResult = mLocalFilesResult
            )
        // The non-null assertion is sound because the helper was assigned on the line above.
        lifecycle.addObserver(mA3CuttingUploadDFHelper!!)
        // Fills the third-party list only after the helper exists, and then starts the file search
        // through the shared SearchFileModel instance.
        setUpSupportOtherApplications()
        SearchFileModel.getInstance().startSearchFile(this)
    }

    override fun onResume() {
        super.onResume()
        if (SysLocaleUtils.isLocaleCNSimplifiedChinese(this) || BuildConfigUtil.isOem()) {

            // The permission banner appears only if the user earlier chose not to open the
            // permission, has not closed the banner in this view model, and still lacks the
            // manager permission. It is re-checked on every resume, so granting the permission in
            // settings hides the banner on return.
            if (viewModel.checkIsClickNoOpenButton() && !viewModel.isClosBottomTips
                && !viewModel.checkHasManagerPermission()
            ) {
                binding.rlOpenPermission.visibility = View.VISIBLE
            } else {
                binding.rlOpenPermission.visibility = View.GONE
            }
        } else {
            binding.rlOpenPermission.visibility = View.GONE
        }

    }

    override fun initViewClickListener() {
        super.initViewClickListener()
        binding.clLocalButton.setOnClickListener(this)
        // The OEM branch wins over the locale branch. The chat-app button and its A3 observer are
        // wired only for a non-OEM Simplified Chinese build, while the scanner and import buttons
        // get listeners only in the other two branches.
        when {
            BuildConfigUtil.isOem() -> {
                binding.clScannerDocumentButton.setOnClickListener(this)
                binding.clImportedDocumentFromOtherApp.setOnClickListener(this)
                binding.acbSelectedButton.setOnClickListener(this)
                binding.ivClose.setOnClickListener(this)
                binding.tvOpen.setOnClickListener(this)
            }
            SysLocaleUtils.isLocaleCNSimplifiedChinese(this) -> {
                binding.clWechatButton.setOnClickListener(this)
                binding.ivClose.setOnClickListener(this)
                binding.tvOpen.setOnClickListener(this)

                // The WeChat source of the A3 flow is observed only in Simplified Chinese.
                mCuttingVm.wechatClick.observe(this) {
                    mA3CuttingUploadDFHelper?.showJumpingToWechatDialog("chatLogPdfAndWord", 3)
                }
            }
            else -> {
                binding.clScannerDocumentButton.setOnClickListener(this)
                binding.clImportedDocumentFromOtherApp.setOnClickListener(this)
                binding.acbSelectedButton.setOnClickListener(this)
            }
        }
        // The A3 local file and the invoice sources are observed wherever initView shows their
        // tiles.
        if (SysLocaleUtils.isLocaleCNSimplifiedChinese(this) || BuildConfigUtil.isOem()) {
            mCuttingVm.localFileClick.observe(this) {

                // Outside the China build, or after the user has declined the permission before,
                // the picker opens at once with the A3 preview as destination. Otherwise the
                // permission dialog comes first: confirming opens the settings screen, and
                // cancelling still opens the picker.
                if (!BuildConfigUtil.isChina() || viewModel.checkIsClickNoOpenButton()) {
                    mA3CuttingUploadDFHelper?.localFiledResultLaunch(AppPageInfo.A3_PAPER_CUTTING_PREVIEW)
                } else {
                    viewModel.showGetPermissionDialog(this, object : DialogData.DialogClick {

                        override fun successful() {
                            viewModel.toSetManagerPermission(this@DocumentPrintMainActivity)
                        }

                        override fun cancel() {
                            mA3CuttingUploadDFHelper?.localFiledResultLaunch(
                                AppPageInfo.A3_PAPER_CUTTING_PREVIEW
                            )
                        }
                    })
                }
            }
            // Invoice events are observed under the same condition that shows the bill tile in
            // initView.
            documentPrintInvoiceObserver()
        }


    }

    override fun onClick(view: View) {
        // The double-click check is per view id, so a quick second tap on the same view is ignored
        // and only logged.
        if (CommonUtils.isFastDoubleClick(view.id)) {
            LogUtils.i(TAG, "isFastDoubleClick return")
            return
        }
        if (view == binding.clLocalButton) {
            AppPersistent.get().printFilesFrom = "LOCAL_DOCUMENT"
            BuryingPointBusiness.clickDocumentPrintBp("LOCAL_DOCUMENT")
            // Simplified Chinese first offers a bottom sheet with local, import and scan choices.
            // Other locales go straight to the local-document flow.
            if (SysLocaleUtils.isLocaleCNSimplifiedChinese(this)) {
                showDocumentPrintBottomChooseDialog()
            } else {
                startSelectLocalDocument()
            }
        } else if (view == binding.clScannerDocumentButton) {
            startToSelectScannedDocument()

        } else if (view == binding.clImportedDocumentFromOtherApp || view == binding.acbSelectedButton) {
            startToSelectImportDocument()

        } else if (view == binding.clWechatButton) {
            AppPersistent.get().printFilesFrom = "WECHAT_DOCUMENT"
            BuryingPointBusiness.clickDocumentPrintBp("WECHAT_DOCUMENT")
            mA3CuttingUploadDFHelper?.showJumpingToWechatDialog("chatLog", 1)
            BuryingPointBusiness.commonPageVisit(
                source = "WECHAT_DOCUMENT", subSource = "DOCUMENT_PRINT", null
            )
        } else if (view == binding.ivClose) {
            // The closed flag lives in the view model, so onResume keeps the banner hidden for as
            // long as that instance lives.
            viewModel.isClosBottomTips = true
            binding.rlOpenPermission.visibility = View.GONE
        } else if (view == binding.tvOpen) {
            viewModel.toSetManagerPermission(this)
        }

    }

    /**
     * Confirming runs only after the privacy policy is agreed. The optional loginAction runs
     * before the navigation to the login guide, and cancelling does nothing.
     */
    private fun showToLoginDialog(loginAction: (() -> Unit)? = null) {
        DialogData.showDialogWithTwoButton(
            this,
            getString(R.string.PT_Login_Alert_Title),
            ResString.getString(R.string.more_login_experience),
            ResString.getString(R.string.login_cancle),
            ResString.getString(R.string.to_login),
            object : DialogData.DialogClick {
                override fun successful() {
                    CommonUtils.doAfterAgreePrivacyPolicy(this@DocumentPrintMainActivity) {
                        loginAction?.invoke()
                        AppRouter.goLoginGuide(this@DocumentPrintMainActivity)
                    }
                }

                override fun cancel() {
                }
            },
        )
    }

    override fun onItemClick(
        view: View?,
        position: Int,
        linkGuideContentBean: LinkGuideContentBean,
        androidSkip: String
    ) {
        // Records a visit for the id of the item at this position in the adapter's own data. This
        // happens before any branching, so every tap is counted.
        mAdapter?.let {
            val page: String = it.mDataBean?.get(position)?.id.toString()
            BuryingPointBusiness.commonPageVisit(
                source = page, subSource = "DOCUMENT_PRINT", null
            )
        }

        clickThirdPartyBp(androidSkip)



        // This one package skips the guide screen and goes through the install check in
        // doWpsProcess instead.
        if (androidSkip == "cn.norvavio.moffice_eng") {
            doWpsProcess()
            return
        }
        Intent(
            this@DocumentPrintMainActivity,
            DocumentPrintThirdPartyActivity::class.java
        ).apply {
            putExtra("key_dp_intent_to_content_bean", linkGuideContentBean)
            putExtra("key_dp_intent_to_android_skip", androidSkip)
            // The activity is started with FLAG_ACTIVITY_NEW_TASK. It receives the guide content
            // and the package string under the two keys that the email observer's intent also uses
            // in part.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(this)
        }
    }

    /**
     * The check emits a boolean through a subscribe call with a success and an error callback.
     * True leads to file selection after SDK setup, false to the download-hint dialog, and an
     * error is only printed.
     */
    private fun doWpsProcess() = viewModel
        .checkAppWithDelay(this, "cn.norvavio.moffice_eng")
        .subscribe(
            { result ->
                if (result) {
                    PtLogUtils.i(TAG, "wps 【已安装】 执行跳转操作..")
                    jump2SelectAfterCheckInstall()
                } else {
                    PtLogUtils.e(TAG, "wps 【未安装】")
                    showFailJumpDialog()
                }
            },
            {
                it.printStackTrace()
            }
        )


    private fun jump2SelectAfterCheckInstall() {
        try {
            // App.isWpsInitSuccess is process-wide. After one successful init, later taps go
            // straight to file selection.
            if (App.isWpsInitSuccess) {
                selectFileByWps()
                return
            }

            val config = SdkConfig.Builder().setEnableDebug(true).build()
            SelteMex.getInstance().init(
                application,
                "YOUR_WPS_APP_ID",
                "YOUR_WPS_APP_SECRET",
                config
            ) { result ->
                App.isWpsInitSuccess = result?.code == 0
                if (App.isWpsInitSuccess) {
                    selectFileByWps()
                } else {
                    PtLogUtils.d(TAG, "Wps 初始化 出现异常===" + result?.msg)
                }

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun selectFileByWps() {
        // The SDK API is fetched only for the version log line; the selection itself is delegated
        // to the view model.
        val sdkApi = SelteMex.getInstance().getApi(SdkApplication::class.java)
        PtLogUtils.d(TAG, "wps sdk version name == " + sdkApi?.sdkVersionName + "  packageName== " + sdkApi?.wpsPackageName)
        viewModel.wpsSelectFile(this)


    }

    private fun showFailJumpDialog() {
        val tipContent: String =
            getString(R.string.document_print_go_to_market_download)
        CustomDialog.Builder(
            this,
            DialogType.LINK_PRINT_TIP_STYLE,
            R.style.custom_dialog_style
        ).setTitle(getString(R.string.PT_Main_AddDevice_Tips))
            .setPositiveButtonText(getString(R.string.version_upgrade_got))
            .setMessage(tipContent)
            .setCancelable(true)
            .setShowOnlyPosButton(true)
            .show()
    }

    private fun clickThirdPartyBp(androidSkip: String?) {
        // Maps a package string to its tracking key. Any other package, including null, still
        // sends an event with an empty key.
        val key = when(androidSkip){
            "com.tencent.androidqqmail" ->
            "QQEMAIL_DOCUMENT"
            "com.tencent.mobileqq" ->
            "QQ_DOCUMENT"
            "com.alibaba.android.rimet" ->
            "DINGDING_DOCUMENT"
            "cn.norvavio.moffice_eng" -> "WPS_DOCUMENT"
            else -> ""
        }

        BuryingPointBusiness.clickDocumentPrintBp(key)
    }


    private fun startSelectLocalDocument(){
        BuryingPointBusiness.clickDocumentPrintBp("GO_LOCAL_DOCUMENT")
        // Outside the China build, the picker always opens through the helper with print settings
        // as destination.
        if (!BuildConfigUtil.isChina()) {
            mA3CuttingUploadDFHelper?.localAllFileResultLaunch(AppPageInfo.PRINT_SETTING)
        } else {
            // Below Android 11, or with the manager permission, the in-app document list opens in
            // mode 2. If the user declined earlier, the picker opens instead. Otherwise the
            // permission dialog is shown: confirming goes to settings, and cancelling hands the
            // banner view to the helper's manage-storage dialog.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || viewModel.checkHasManagerPermission()) {
                BuryingPointBusiness.commonPageVisit(
                    source = "LOCAL_DOCUMENT",
                    subSource = "DOCUMENT_PRINT",
                    null
                )
                DocumentActivity.forward(
                    this@DocumentPrintMainActivity,
                    AppPageInfo.DOCUMENT_PRINT_MAIN.value,
                    null,
                    2
                )
            } else if (viewModel.checkIsClickNoOpenButton()) {
                mA3CuttingUploadDFHelper?.localAllFileResultLaunch(AppPageInfo.PRINT_SETTING)
            } else {
                viewModel.showGetPermissionDialog(
                    this@DocumentPrintMainActivity,
                    object : DialogData.DialogClick {

                        override fun successful() {
                            viewModel.toSetManagerPermission(this@DocumentPrintMainActivity)
                        }

                        override fun cancel() {
                            mA3CuttingUploadDFHelper?.showJumpingToManageStorageDialog(
                                AppPageInfo.PRINT_SETTING, binding.rlOpenPermission
                            )
                        }
                    }
                )
            }
        }
    }

    private fun startToSelectImportDocument(){
        BuryingPointBusiness.clickDocumentPrintBp("OTHER_IMPORT_DOCUMRNT")
        // Same screen as the local flow, in mode 1; the scanned flow uses mode 3.
        DocumentActivity.forward(
            this@DocumentPrintMainActivity,
            AppPageInfo.DOCUMENT_PRINT_MAIN.value,
            null,
            1
        )
    }

    private fun startToSelectScannedDocument(){
        BuryingPointBusiness.clickDocumentPrintBp("SCANNED_DOCUMENT")
        DocumentActivity.forward(
            this@DocumentPrintMainActivity,
            AppPageInfo.DOCUMENT_PRINT_MAIN.value,
            null,
            3
        )
    }

    private fun showDocumentPrintBottomChooseDialog() {
        // Each call builds a new dialog and overwrites the stored builder, so onDestroy only
        // dismisses the latest one. The three ids lead to the same methods as the matching
        // main-screen buttons.
        bottomChooseBuilder =
            CustomDialog.Builder(
                this@DocumentPrintMainActivity,
                DialogType.DOCUMENT_PRINT_BOTTOM_CHOOSE_STYLE,
                R.style.custom_dialog_style
            ).setCancelable(true)
                .setAnimation(DialogAnimation.BOTTOM)
                .setOnClickListener(object : OnDialogClickListener {
                    override fun onClick(dialog: CustomDialog.Builder, id: Any) {
                        if (id == R.id.tv_localDocument) {
                            startSelectLocalDocument()
                        } else if (id == R.id.tv_importDocument) {
                            startToSelectImportDocument()
                        } else if (id == R.id.tv_scanDocument) {
                            startToSelectScannedDocument()
                        }

                    }

                })
        bottomChooseBuilder?.show()

    }

    private fun documentPrintInvoiceObserver() {
        // The three chat-app events differ only in the string and number handed to the helper. All
        // three carry the invoice button as entry point.
        mInvoiceVm.wechatCard.observe(this) {
            mA3CuttingUploadDFHelper?.showJumpingToWechatDialog(
                "invoiceKabaw",
                1,
                componentEntry = AppPageInfo.INVOICE_PRINT_BUTTON.value
            )
        }
        mInvoiceVm.wechatDocument.observe(this) {
            mA3CuttingUploadDFHelper?.showJumpingToWechatDialog(
                "chatLogOnlyPdf",
                1,
                componentEntry = AppPageInfo.INVOICE_PRINT_BUTTON.value
            )
        }
        mInvoiceVm.wechatImage.observe(this) {
            mA3CuttingUploadDFHelper?.showJumpingToWechatDialog(
                "chatPicture",
                5,
                componentEntry = AppPageInfo.INVOICE_PRINT_BUTTON.value
            )
        }
        mInvoiceVm.imageAlbum.observe(this) {
            // The selection limit is 50 minus the images already held in
            // PicturePrintPreviewActivity's shared list. For example, 12 held images leave 38.
            PictureSelectorBuilder.create(this)
                .setPhotoSelectorMode(0)
                .setMaxSelectCount(
                    50 - PicturePrintPreviewActivity.picturePrintImageEntityList.size
                )
                .startActivity(InvoicePrintResultCallback(activity = this))
        }

        mInvoiceVm.email.observe(this) {
            // Opens the third-party screen with the first type-4 entry's content. When there is
            // none, return@observe ends this event without any action.
            DocumentPrintMainViewModel.mLinkPrintConfigDataBean.filter {
                it.content?.type == 4//邮箱
            }.let {
                if (it.isNullOrEmpty()) {
                    return@observe
                }
                val contentBean = it.first().content
                Intent(
                    this@DocumentPrintMainActivity,
                    DocumentPrintThirdPartyActivity::class.java
                ).apply {
                    putExtra("keyFrom", AppPageInfo.INVOICE_PRINT_BUTTON.value)
                    putExtra("key_dp_intent_to_content_bean", contentBean)
                    startActivity(this)
                }
            }
        }
    }


    /********************* expand external directory **************************************/

    fun hideDocumentPrintExtendApp() {
        PtLogUtils.i(TAG, "hideDocumentPrintExtendApp")
        binding.rvDocumentPrintSupport.visibility = View.GONE
    }

    private fun initSupportOtherApplicationsAdapter() {

        var spanCount = 3
        if (SysLocaleUtils.isLocaleCNSimplifiedChinese(this)) {
            spanCount = 4
        }
        val gridLayoutManager =
            GridLayoutManager(this@DocumentPrintMainActivity, spanCount, GridLayoutManager.VERTICAL, false)

        binding.rvDocumentPrintSupport.layoutManager = gridLayoutManager
        mAdapter = DocumentPrintSupportAppAdapter(
            this@DocumentPrintMainActivity,
            DocumentPrintMainViewModel.mLinkPrintConfigDataBean
        )
        binding.rvDocumentPrintSupport.adapter = mAdapter
        mAdapter!!.setOnItemClickListener(this)
    }

    fun showDocumentPrintExtendApp(dataBean: LinkPrintConfigDataBean) {
        PtLogUtils.i(TAG, "showDocumentPrintExtendApp")
        // An empty config hides the grid and leaves the shared list untouched.
        if (CollectionUtils.isEmpty(dataBean)) {
            binding.rvDocumentPrintSupport.visibility = View.GONE
            return
        }
        // Replaces the shared companion list with the new config, so every holder of that list
        // sees the same items.
        DocumentPrintMainViewModel.mLinkPrintConfigDataBean.clear()
        DocumentPrintMainViewModel.mLinkPrintConfigDataBean.addAll(dataBean)

        // Type 3 and type 5 entries are appended to linkPrintEmailAppConfigs without clearing it
        // first; onDestroy is where it is emptied.
        DocumentPrintMainViewModel.mLinkPrintConfigDataBean.filter {
            it.content?.type == 3 || it.content?.type == 5
        }.let { list ->
            DocumentPrintMainViewModel.linkPrintEmailAppConfigs.addAll(list)
        }
        // The grid gets a new list with only types up to 3, so type 4 and 5 entries stay off the
        // grid but remain in the shared list. For example, types 1, 3, 4 and 5 put 1 and 3 on the
        // grid. The non-null assertion requires every entry to have content.
        val newLastDataBean = dataBean.filter {
            it.content!!.type <= 3

        }.let { list ->
            LinkPrintConfigDataBean().apply { addAll(list) }
        }



        binding.rvDocumentPrintSupport.visibility = View.VISIBLE
        mAdapter?.refreshData(newLastDataBean)
    }

    /********************* expand external directory**************************************/

    override fun onDestroy() {
        super.onDestroy()

        // Unbinds under the same locale check used in initViewModel.
        if (SysLocaleUtils.isLocaleCNSimplifiedChinese(this)) {
            unBindLinkPrintConfigDataBeanLiveData()
        }

        bottomChooseBuilder?.dismiss()
        // Both companion lists outlive the activity, so they are cleared here. A new screen then
        // starts empty instead of appending to old entries.
        DocumentPrintMainViewModel.linkPrintEmailAppConfigs.clear()
        DocumentPrintMainViewModel.mLinkPrintConfigDataBean.clear()
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    private fun jumpToSendFaxFromGallery() {
        // Clears temporary images before the picker opens; selection mode 0 allows up to 100
        // images.
        FileUtil.clearTempImagePathNotSunDir(false)
        PictureSelectorBuilder.create(this)
            .setPhotoSelectorMode(0)
            .setMaxSelectCount(100)
            .startActivity(object : OnResultCallbackListener {
                override fun onResult(photoFilePathArray: Array<String>) {
                    // Copies the returned paths into an ArrayList for the fax screen. A null path
                    // would throw at the assertion, and cancelling does nothing.
                    val list = java.util.ArrayList<String>()
                    photoFilePathArray.forEach {
                        list.add(it!!)
                    }
                    IntentUtils.faxActivityForward(this@DocumentPrintMainActivity, list)
                }

                override fun onCancel() {

                }
            })


    }

    private fun jumpToSendFaxFromDocument() {
        // Follows the same permission ladder as startSelectLocalDocument, with fax settings as
        // destination. With access, the fax file-select dialog is shown instead of the document
        // list.
        if (!BuildConfigUtil.isChina()) {
            mA3CuttingUploadDFHelper?.localAllFileResultLaunch(AppPageInfo.FAX_SETTING)
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || viewModel.checkHasManagerPermission()) {
                FaxFileSelectDialogFragment.instance(AppPageInfo.FAX_SETTING.value)
                    .show(supportFragmentManager)
            } else if (viewModel.checkIsClickNoOpenButton()) {
                mA3CuttingUploadDFHelper?.localAllFileResultLaunch(AppPageInfo.FAX_SETTING)
            } else {
                viewModel?.showGetPermissionDialog(
                    this@DocumentPrintMainActivity,
                    object : DialogData.DialogClick {
                        override fun successful() {
                            viewModel.toSetManagerPermission(this@DocumentPrintMainActivity)
                        }

                        override fun cancel() {
                            mA3CuttingUploadDFHelper?.showJumpingToManageStorageDialog(
                                AppPageInfo.FAX_SETTING, binding.rlOpenPermission
                            )
                        }
                    }
                )
            }
        }
    }

    private fun showGoToSendFaxDialog() {
        // Marks the subject as fax before either source is chosen.
        AppPersistent.get().subjectName = "FAX"
        // Dismisses a still-visible earlier dialog before replacing the reference, so two copies
        // are not stacked.
        if (takePictureAndGalleryDialog != null && takePictureAndGalleryDialog!!.isVisible) {
            takePictureAndGalleryDialog!!.dismiss()
        }
        takePictureAndGalleryDialog = TakePictureAndGalleryDialog(true)
        takePictureAndGalleryDialog!!.show(
            supportFragmentManager, this@DocumentPrintMainActivity::class.simpleName
        )
        // The listener is read only when a view is tapped, so setting it after show is enough. The
        // tv_take_picture_copy id leads to jumpToSendFaxFromGallery and tv_pick_gallery to
        // jumpToSendFaxFromDocument.
        takePictureAndGalleryDialog!!.onClickListener = View.OnClickListener { view ->
            when (view.id) {
                R.id.tv_take_picture_copy -> {
                    jumpToSendFaxFromGallery()
                }
                R.id.tv_pick_gallery -> {
                    jumpToSendFaxFromDocument()
                }
            }
        }
    }

    /**
     * The values equal the package strings written as literals in setUpSupportOtherApplications.
     */
    companion object {
        const val WHATS_APP_APPLICATION_ID = "com.whatsapp"
        const val TELEGRAM_APPLICATION_ID = "org.telegram.messenger"
        const val DROP_BOX_APPLICATION_ID = "com.dropbox.android"
        const val ONE_DRIVE_APPLICATION_ID = "com.microsoft.skydrive"
        const val GOOGLE_DRIVE_APPLICATION_ID = "com.google.android.apps.docs"
    }
}
