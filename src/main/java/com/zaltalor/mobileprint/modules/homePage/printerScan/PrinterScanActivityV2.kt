/*
 * Runs the printer scanning screen. It takes the online device from BonjourUtils and builds a
 * per-source table of allowed paper sizes, color modes and resolutions from that device's scan
 * capability. Saved choices are restored from shared preferences, and option cards open
 * ScanAttributesActivity, whose picked value is written back into a ScanSetting by reflection. The
 * scan itself is driven by PrinterScanPresenterV2, which calls back through the IPrinterScanViewV2
 * methods here to update progress, the scan button, the option cards and a thumbnail badge. The
 * scanned picture paths live in the presenter and PrinterScanModel; they are saved to the instance
 * Bundle and put back in onCreate. Each PostStatusEvent rebuilds the device name, status and
 * capability table.
 */
package com.zaltalor.mobileprint.modules.homePage.printerScan

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.PowerManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import bean.PostStatusEvent
import bean.PrintBonjour
import bean.PrinterStatus
import evsazo.BuryingPointBusiness
import com.blankj.utilcode.util.SPUtils
import com.example.model_common.AppToast
import com.google.common.collect.HashBasedTable
import com.google.common.collect.Table
import com.zaltalor.baselib.runOnIoThread
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.lldHttp.constant.PrinterSettings
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.base.StartJumpActivity
import com.zaltalor.mobileprint.databinding.ActivityPrinterScanV2Binding
import com.zaltalor.mobileprint.modules.homePage.certificate.widget.LoadingProgressDialog
import com.zaltalor.mobileprint.modules.homePage.picture.activity.print.view.errordialog.PrinterErrorDialogWrap
import com.zaltalor.mobileprint.modules.homePage.printerScan.bean.PrinterScanStatus
import com.zaltalor.mobileprint.modules.homePage.printerScan.bean.PrinterScanTableType
import com.zaltalor.mobileprint.modules.homePage.printerScan.bean.ScanSettingBean
import com.zaltalor.mobileprint.modules.homePage.printerScan.model.PrinterScanModel
import com.zaltalor.mobileprint.modules.homePage.printerScan.presenter.PrinterScanPresenterV2
import com.zaltalor.mobileprint.modules.homePage.printerScan.view.IPrinterScanViewV2
import com.zaltalor.mobileprint.modules.homePage.printerScan.view.PrinterScanButtonStatus
import com.zaltalor.mobileprint.modules.homePage.printerScan.view.PrinterScanConfigOptionCardView
import dialog.CustomDialog
import dialog.DialogType
import dialog.OnDialogClickListener
import java.util.Arrays
import java.util.Locale
import java.util.Objects
import lld.BonjourUtils
import lld.StatusMonitorManager
import lld.bean.ScanSetting
import lld.ping.PingPrinterUtils
import log.PrintLogCat
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sharepresenter.ShareCommon
import utils.ResourceUtils
import utils.SysLocaleUtils

class PrinterScanActivityV2 : AppBaseActivity<IPrinterScanViewV2, PrinterScanPresenterV2, ActivityPrinterScanV2Binding>(),
    IPrinterScanViewV2 {
    /**
     * Registered in initView; its callback takes the "type" and "value" extras the attribute
     * picker returns and applies them to the setting and the matching card.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Holds the current scan choices; setSetting and getSetting reach its fields by name, so every
     * key used with them must be a declared field name of ScanSetting.
     */
    private val setting = ScanSetting()
    /**
     * Maps an option key to its card so a value returned from the picker can update that card's
     * text; initView fills it for four of the keys only.
     */
    private val itemViews = HashMap<String, PrinterScanConfigOptionCardView>()
    /**
     * Row is a source string (FB, ADF or ADF_DUPLEX), column is "paper", "mode" or "resolution",
     * and the cell is the list of allowed values; initPrint adds a row only for the sources the
     * device reports.
     */
    private val capabilityMap: Table<String, String, MutableList<String>> = HashBasedTable.create()

    /**
     * keys and names are read as parallel arrays by the same index: names[i] is the card title for
     * keys[i], and the INDEX_OF_OPTION_CARD constants index both.
     */
    private val keys = PrinterScanModel.scanKeys
    private val names = PrinterScanModel.scanNames
    /**
     * Page index handed to the scan table area in showScannedFile; it starts from the saved state
     * and becomes -1 once the loading dialog is dismissed.
     */
    private var mTargetIndex = 0

    /**
     * Partial wake lock taken by keepWakeLock for the length of a scan and released by
     * releaseWakeLock.
     */
    private var mWakeLock: PowerManager.WakeLock? = null
    /**
     * Kept as a field so the positive-button listener can dismiss the same dialog it belongs to.
     */
    private var mTwoButtonDialog: CustomDialog.Builder? = null
    private var mCancelScanDialog: CustomDialog.Builder? = null

    /**
     * Device cached by setDeviceName; while it is null the status, capability and scan code
     * returns without doing anything.
     */
    private var mPrintBonjour: PrintBonjour? = null

    companion object {
        /**
         * Passed to the scan button together with the current page count on every button state
         * change.
         */
        const val MAX_SCAN_COUNT = 200
        /**
         * 60 * 60 * 24 * 1000 = 86,400,000 ms, which fits in an Int before toLong; used as the
         * wake lock timeout so the lock lapses on its own after that time.
         */
        const val MAX_SCAN_TIME_OUT = (60 * 60 * 24 * 1000).toLong() //24小时

        //数组下标常量(敏感，一定要慎重修改顺序) INDEX_OF_OPTION_CARD_
        const val INDEX_OF_OPTION_CARD_SCAN_SCOPE = 0           //扫描内容
        const val INDEX_OF_OPTION_CARD_PAPER_SOURCE = 1         //纸张来源
        /**
         * No constant takes the value 2, so the entry at that position in keys, names and the
         * values arrays gets no option card and no click handler.
         */
        const val INDEX_OF_OPTION_CARD_HUE = 3                  //色调
        const val INDEX_OF_OPTION_CARD_RESOLUTION = 4           //分辨率
        /**
         * Bundle key for the scanned picture paths.
         */
        const val KEY_PICTURE_LIST = "key_picture_list"
        /**
         * Bundle key for the page index shown in the scan table area.
         */
        const val KEY_CURRENT_INDEX = "key_current_index"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paths written by onSaveInstanceState; null on a fresh start.
        val list = savedInstanceState?.getStringArrayList(KEY_PICTURE_LIST)
        // A saved index wins; Bundle.getInt returns 0 when the key is absent, and with no bundle
        // at all the fallback expression is used.
        mTargetIndex = savedInstanceState?.getInt(KEY_CURRENT_INDEX)
            ?: (if (list != null) list.size - 1 else 0)

        PrintLogCat.log("测试数据状态恢复与保存", "onCreate()---list.size = ${list?.size}\t index = ${mTargetIndex}")
        // Only a non-empty saved list replaces the model's pictures; reset is called before
        // addAll, and an empty or missing list leaves PrinterScanModel untouched.
        if (!list.isNullOrEmpty()) {
            PrintLogCat.log(
                "测试数据状态恢复与保存",
                "onCreate()1---getScannedPictureList().size = ${PrinterScanModel.mPictureList.size}\t index = ${mTargetIndex}"
            )
            PrinterScanModel.reset()
            PrinterScanModel.mPictureList.addAll(list)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the page the table area is currently showing, read back in onCreate as
        // mTargetIndex.
        outState.putInt(KEY_CURRENT_INDEX, binding.printerScanTableArea.getCurrentIndex())
        // putStringArrayList needs an ArrayList, so the presenter's paths are copied into a new
        // one sized to the list.
        val newFileList = ArrayList<String>(mPresenter.scannedPictureList.size)
        newFileList.addAll(mPresenter.scannedPictureList)
        outState.putStringArrayList(KEY_PICTURE_LIST, newFileList)
        PrintLogCat.log(
            "测试数据状态恢复与保存",
            "onSaveInstanceState()---newFileList.size = ${newFileList.size}\t index = ${binding.printerScanTableArea.getCurrentIndex()}"
        )
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A new launch of this activity drops the presenter's scanned paths and returns the screen
        // to its not-started state.
        mPresenter.scannedPictureList.clear()
        reset()
    }

    /**
     * Nothing is read from the intent; the device comes from BonjourUtils in initView.
     */
    override fun getIntentExtras(intent: Intent?) {

    }

    override fun createPresenter(): PrinterScanPresenterV2 {
        return PrinterScanPresenterV2(this, this)
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityPrinterScanV2Binding {
        return ActivityPrinterScanV2Binding.inflate(layoutInflater)
    }

    override fun getStatusBarColorRes(): Int {
        return R.color.transparent
    }

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        // Top padding from getTitleBarLayoutPaddingTop keeps the title clear of the status bar,
        // whose color is set to transparent above.
        binding.llCommonTitleLayoutWrap.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitle(getString(R.string.PT_Scanner_Scan))
        // Without an online device the screen closes at once, before the launcher, cards or
        // capability table are set up.
        if (BonjourUtils.getInstance().getOnLineDevice() == null) {
            finish()
            return
        }
        // registerForActivityResult has to be called before the activity reaches STARTED, which is
        // why the launcher is created here and not at click time.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                // Results lacking either extra are ignored, leaving the setting and card as they
                // were.
                if (data == null || !data.hasExtra("type") || !data.hasExtra("value")) {
                    return@registerForActivityResult
                }
                val type = data.getStringExtra("type")
                val value = data.getStringExtra("value")
                PrintLogCat.w(TAG, "接受参数：$type,$value")
                // The raw value is looked up in ScanSettingBean's map for its display text; if no
                // text exists the card keeps its old label, but the setting below is still
                // updated.
                val optionName = ScanSettingBean.getInstance().map[value]
                if (optionName != null) {
                    itemViews[type]?.setOptionValue(optionName)
                }
                // Persists the choice under "scan_setting_<type>" uppercased, e.g. type "source"
                // becomes key "SCAN_SETTING_SOURCE", the same key getInitOptionValue reads on the
                // next start.
                if (!type.isNullOrEmpty() && !value.isNullOrEmpty()) {
                    setSetting(type, value)
                    SPUtils.getInstance().put("scan_setting_${type}".uppercase(Locale.ROOT), getSetting(type))
                }
                // A new source changes which capability row applies, so the other options are
                // checked again against it.
                if (type == "source") {
                    checkAttributes()
                }
            }
        }
        // Order matters: setDeviceName caches mPrintBonjour, which both the status code and
        // initPrint read.
        setDeviceName()
        setCurrentDeviceConnectionStatus()
        initPrint()
        // Read after initPrint so the cards show the restored and validated values; the array
        // order must match keys, since values[i] is shown for keys[i].
        val values = arrayOf(setting.paper, setting.source, setting.fileType, setting.mode, setting.resolution)
        var i = 0
        for (key in keys) {
            val title = names[i]
            val defValue = ScanSettingBean.getInstance().map[values[i]]
            // i++ matches on the old index and then advances it, so index 2 falls through with no
            // card; defValue!! throws if a current value has no display text in ScanSettingBean's
            // map.
            when (i++) {
                INDEX_OF_OPTION_CARD_SCAN_SCOPE -> {
                    this.itemViews[key] = binding.optionCardScanScope
                    binding.optionCardScanScope.setOptionTitleAndValue(title, defValue!!)
                }

                INDEX_OF_OPTION_CARD_PAPER_SOURCE -> {
                    this.itemViews[key] = binding.optionCardPaperSource
                    binding.optionCardPaperSource.setOptionTitleAndValue(title, defValue!!)
                }

                INDEX_OF_OPTION_CARD_HUE -> {
                    this.itemViews[key] = binding.optionCardHue
                    binding.optionCardHue.setOptionTitleAndValue(title, defValue!!)
                }

                INDEX_OF_OPTION_CARD_RESOLUTION -> {
                    this.itemViews[key] = binding.optionCardResolution
                    binding.optionCardResolution.setOptionTitleAndValue(title, defValue!!)
                }
            }
        }
    }

    override fun initData() {
        // The file type is fixed to JPEG here; startScan copies setting.fileType into
        // ShareCommon.fileTypeScan.
        setting.fileType = "JPEG"
    }

    override fun onScanStartPage() {
        // Each new page starts its progress from 0.
        binding.printerScanTableArea.setScanProgress(0)
    }

    override fun onScanEndPage() {}

    /**
     * While the scan is being prepared the option cards, the thumbnail and the page indicator are
     * all locked.
     */
    override fun onShowLoadingDialog() {
        LoadingProgressDialog.showDialog(this, false, "", getString(R.string.PT_Ready))
        toggleOptionCardStatus(true)
        toggleScannedFileThumbnailViewEnable(false)
        binding.printerScanTableArea.setIndicatorEnable(false)
    }

    override fun onDismissLoadingDialog() {
        // From the first dismissal on, showScannedFile gets -1 instead of the restored index, so
        // the saved page position is used only until then.
        mTargetIndex = -1
        LoadingProgressDialog.hideDialog()
    }

    override fun onShowCancelScanDialog() {
        LoadingProgressDialog.showDialog(this, false, "", getString(R.string.PT_Scanner_Cancel))
    }

    override fun onDismissCancelScanDialog() {
        LoadingProgressDialog.hideDialog()
    }

    override fun keepWakeLock(lockTag: String) {
        // The keep-screen-on flag covers the visible window, while the partial wake lock keeps the
        // CPU running if the screen turns off anyway.
        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val powerManager = this.getSystemService(Context.POWER_SERVICE) as PowerManager
        mWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, lockTag)
        // With a timeout the lock releases itself after 24 hours even if releaseWakeLock is never
        // reached.
        mWakeLock?.acquire(MAX_SCAN_TIME_OUT)
    }

    override fun releaseWakeLock() {
        this.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Releasing a reference-counted wake lock that is no longer held throws, for example after
        // its timeout has passed, so release runs only while isHeld is true.
        if (mWakeLock?.isHeld == true) {
            mWakeLock?.release()
        }
    }

    /**
     * Every progress update reapplies the whole scanning state: cards locked, button set to cancel
     * and thumbnail disabled.
     */
    override fun onScanProgress(progress: Int) {
        binding.printerScanTableArea.setPrinterScanStatus(PrinterScanStatus.PRINTER_SCAN_SCANNING)
        binding.printerScanTableArea.setScanProgress(progress)
        toggleOptionCardStatus(true)
        toggleScanButtonStatus(PrinterScanButtonStatus.CANCEL_SCAN)
        toggleScannedFileThumbnailViewEnable(false)
    }

    /**
     * Progress goes back to 0 and the cards unlock; an empty result returns to the start button
     * with the thumbnail hidden, otherwise the button shows continue with the page count, e.g. 3
     * pages gives count 3 of MAX_SCAN_COUNT.
     */
    override fun onScanSucceed(pictureList: ArrayList<String>) {
        binding.printerScanTableArea.setScanProgress(0)
        showScannedFile(pictureList)
        toggleOptionCardStatus(false)
        if (pictureList.isEmpty()) {
            toggleScanButtonStatus(PrinterScanButtonStatus.START_SCAN)
            hideScannedThumbnailFileView()
        } else {
            toggleScanButtonStatus(PrinterScanButtonStatus.CONTINUE_SCAN, pictureList.size)
            showScannedThumbnailFileView(pictureList)
            toggleScannedFileThumbnailViewEnable(true)
        }
    }

    /**
     * 取消扫描的返回
     */
    override fun onScanCanceled(failMessage: String, cancelTipText: String, scannedPictureList: ArrayList<String>) {
        binding.printerScanTableArea.setScanProgress(0)
        // Cancels from the device or the host only show a toast; an ADF with no paper gets a
        // titled dialog; any other reason shows cancelTipText in a one-button dialog. Every branch
        // then rebuilds the view from the pages already scanned.
        when (failMessage) {
            "cancel_from_device", "cancel_from_host" -> {
                AppToast.showToast(cancelTipText)
                checkAfterCanceled(scannedPictureList)
            }

            "error_adf_no_paper_present" -> {
                showCanceledDialogWithCustomTitleAndContext(
                    ResourceUtils.getString(R.string.PT_Main_AddDevice_Tips),
                    ResourceUtils.getString(R.string.scanImage_ADFNoPaper_Msg)
                )
                checkAfterCanceled(scannedPictureList)
            }

            else -> {
                showCanceledDialog(cancelTipText)
                checkAfterCanceled(scannedPictureList)
            }
        }
        // Whatever the reason, the cards, the thumbnail and the indicator are enabled again after
        // a cancel.
        toggleOptionCardStatus(false)
        toggleScannedFileThumbnailViewEnable(true)
        binding.printerScanTableArea.setIndicatorEnable(true)
    }

    private fun checkAfterCanceled(scannedPictureList: ArrayList<String>) {
        // With no pages kept the screen goes back to its not-started state; otherwise it shows the
        // finished status with the pages scanned before the cancel.
        if (scannedPictureList.isEmpty()) {
            reset()
        } else {
            binding.printerScanTableArea.setPrinterScanStatus(PrinterScanStatus.PRINTER_SCAN_FINISH)
            showScannedFile(scannedPictureList)
            toggleScanButtonStatus(PrinterScanButtonStatus.CONTINUE_SCAN, scannedPictureList.size)
            showScannedThumbnailFileView(scannedPictureList)
            toggleScannedFileThumbnailViewEnable(true)
        }

    }

    /**
     * Resyncs the screen with the presenter's list each time it resumes: an empty list resets it,
     * and a non-empty one rebuilds the success state, but only when no scan is running so live
     * progress is not overwritten.
     */
    private fun checkPrinterAfterDeletePicture() {
        val pictureList = this.mPresenter.scannedPictureList
        if (pictureList.isEmpty()) {
            reset()
        } else {
            if (this.mPresenter.isNotScanning()) {
                onScanSucceed(pictureList)
            }
        }
    }

    /**
     * Returns the table area, scan type, button, thumbnail and indicator to the initial state; it
     * does not clear the picture list itself.
     */
    private fun reset() {
        binding.printerScanTableArea.setPrinterScanStatus(PrinterScanStatus.PRINTER_SCAN_NOT_YET_STARTED)
        initScanType()
        toggleScanButtonStatus(PrinterScanButtonStatus.START_SCAN)
        hideScannedThumbnailFileView()
        binding.printerScanTableArea.resetIndicator()
    }

    /**
     * 扫描进行中回退需要提示
     */
    override fun onBaseBackPressed(): Boolean {
        // While a scan runs, back returns false and no dialog or reset happens.
        if (this.mPresenter.isScan()) {
            return false
        }
        // With scanned pages the model is reset only after the user confirms in the exit dialog;
        // with none it is reset straight away before the base back handling.
        return if (mPresenter.scannedPictureList.isNotEmpty()) {
            showExitScanConfirmDialog {
                PrinterScanModel.reset()
                super.onBaseBackPressed()
            }
            false
        } else {
            PrinterScanModel.reset()
            super.onBaseBackPressed()
            super.onBaseBackPressed()
        }
    }

    /**
     * The confirm action is passed in so the dialog itself does not decide what leaving means.
     */
    private fun showExitScanConfirmDialog(clickConfirmListener: () -> Any) {
        val titleStr = ResourceUtils.getString(R.string.PT_Main_AddDevice_Tips)
        val message = ResourceUtils.getString(R.string.PT_Scanner_Exit)
        val positiveText = ResourceUtils.getString(R.string.PT_Confirm_Btn)
        mTwoButtonDialog = CustomDialog.Builder(
            this,
            DialogType.COMMON_TIP_STYLE,
            R.style.custom_dialog_style
        )
            .setCancelable(true)
            .setTitle(titleStr)
            .setMessage(message)
            .setPositiveButtonText(positiveText)
            .setOnPositiveButtonListener(object : OnDialogClickListener {
                override fun onClick(dialog: CustomDialog.Builder, any: Any) {
                    // The caller's action runs before the dialog is dismissed.
                    clickConfirmListener.invoke()
                    mTwoButtonDialog?.dismiss()
                }
            })
        mTwoButtonDialog?.show()
    }

    private fun showCanceledDialog(cancelTipText: String) {
        CustomDialog.Builder(
            this@PrinterScanActivityV2,
            DialogType.COMMON_ONE_BUTTON_TIP_STYLE,
            R.style.custom_dialog_style
        ).setMessage(cancelTipText).setCancelable(true).show()
    }

    private fun showCanceledDialogWithCustomTitleAndContext(title: String, content: String) {
        val positiveText = ResourceUtils.getString(R.string.PT_Know_Btn)
        CustomDialog.Builder(
            this@PrinterScanActivityV2,
            DialogType.COMMON_ONE_BUTTON_TIP_STYLE,
            R.style.custom_dialog_style
        ).setTitle(title).setMessage(content).setPositiveButtonText(positiveText).setCancelable(true).show()
    }

    override fun onResume() {
        super.onResume()
        // Runs the resync on each resume, including the first, when the list is usually empty and
        // the screen resets.
        checkPrinterAfterDeletePicture()
    }

    override fun doOnToolbarBackClick(v: View?) {
        onBaseBackPressed()
    }

    /**
     * 点击扫描按钮的监听事件
     */
    private fun handleClickScanButton() {
        // One button serves both actions: it cancels while the presenter reports a scan in
        // progress and starts one otherwise.
        val scan = mPresenter.isScan()
        PrintLogCat.log("测试打印机状态", "是否正在扫描：isScan = $scan")
        if (scan) {
            mPresenter.cancelScan()
        } else {
            startScan()
        }
    }

    override fun initViewClickListener() {
        super.initViewClickListener()
        // The page visit is recorded once, when the listeners are set up.
        BuryingPointBusiness.commonPageVisit("PRINTER_SCAN", "COPY_SCAN")
        // Each card passes its own index constant, which handleClickOptionCard uses to pick the
        // key, title and allowed values.
        binding.optionCardScanScope.setOnOptionClickListener {
            handleClickOptionCard(INDEX_OF_OPTION_CARD_SCAN_SCOPE)
        }
        binding.optionCardPaperSource.setOnOptionClickListener {
            handleClickOptionCard(INDEX_OF_OPTION_CARD_PAPER_SOURCE)
        }
        binding.optionCardHue.setOnOptionClickListener {
            handleClickOptionCard(INDEX_OF_OPTION_CARD_HUE)
        }
        binding.optionCardResolution.setOnOptionClickListener {
            handleClickOptionCard(INDEX_OF_OPTION_CARD_RESOLUTION)
        }
        binding.tvPrinterStatus.setOnClickListener {
            handleDeviceStatusClickEvent()
        }

        binding.printerScanButton.setScanButtonClickListener {
            handleClickScanButton()
        }
        binding.printerScannedThumbnailView.setOnClickPrinterScannedFileThumbnailViewListener {
            checkAndStartScanPreviewActivity()
        }
    }

    private fun hideScannedThumbnailFileView() {
        // A count of 0 hides the thumbnail and its badge.
        toggleScannedFileThumbnailView(0, "")
    }

    private fun showScannedThumbnailFileView(scannedDataList: ArrayList<String>) {
        val scannedFileNumber = scannedDataList.size
        // The badge shows the last scanned file, e.g. with 3 paths the one at index 2; an empty
        // list gives an empty path.
        val lastFilePath = if (scannedDataList.isNotEmpty()) {
            scannedDataList[scannedDataList.size - 1]
        } else {
            ""
        }
        toggleScannedFileThumbnailView(scannedFileNumber, lastFilePath)
    }

    /**
     * 切换预览缩略图图标的显隐
     *
     * @param scannedFileCount 扫描到的数量
     * @param thumbnailFilePath 扫描返回缩略图的保存路径
     */
    private fun toggleScannedFileThumbnailView(scannedFileCount: Int, thumbnailFilePath: String) {
        // The branches differ only in visibility; both pass the count and path to the view.
        if (scannedFileCount > 0) {
            binding.printerScannedThumbnailView.visibility = View.VISIBLE
            binding.printerScannedThumbnailView.setBadgeVisibility(View.VISIBLE)
            binding.printerScannedThumbnailView.setBadgeAndThumbnail(scannedFileCount, thumbnailFilePath)
        } else {
            binding.printerScannedThumbnailView.visibility = View.GONE
            binding.printerScannedThumbnailView.setBadgeVisibility(View.GONE)
            binding.printerScannedThumbnailView.setBadgeAndThumbnail(scannedFileCount, thumbnailFilePath)
        }
    }

    /**
     * 切换预览缩略图图标的灰化状态
     */
    private fun toggleScannedFileThumbnailViewEnable(thumbnailViewEnable: Boolean) {
        binding.printerScannedThumbnailView.setScannedFileThumbnailViewEnable(thumbnailViewEnable)
    }

    /**
     * 根据不同的扫描进度，展示对应的扫描按钮样式
     */
    private fun toggleScanButtonStatus(printerScanButtonStatus: PrinterScanButtonStatus, currentCount: Int = 0) {
        // currentCount defaults to 0 for states that show no page count, such as START_SCAN.
        binding.printerScanButton.setScanStatus(printerScanButtonStatus, currentCount, MAX_SCAN_COUNT)
    }

    /**
     * 切换属性选项卡的可用状态
     */
    private fun toggleOptionCardStatus(isScanning: Boolean) {
        // The flag is inverted: true means a scan is running, so all four cards are disabled.
        val enable = !isScanning
        binding.optionCardScanScope.setOptionEnable(enable)
        binding.optionCardPaperSource.setOptionEnable(enable)
        binding.optionCardHue.setOptionEnable(enable)
        binding.optionCardResolution.setOptionEnable(enable)
    }

    private fun setDeviceName() {
        this.mPrintBonjour = BonjourUtils.getInstance().getOnLineDevice()
        mPrintBonjour?.let { deviceInfo ->
            val namePrinter = deviceInfo.getPrintName()
            val nickName = deviceInfo.getNickName()
            // A non-empty nickname is shown in place of the printer name.
            binding.tvPrinterName.text = if (nickName.isNullOrEmpty()) {
                namePrinter
            } else {
                nickName
            }
        }
    }

    private fun setCurrentDeviceConnectionStatus() {
        PtLogUtils.i(TAG, "setCurrentDeviceStatus")
        // Copied to a local val so the null check smart-casts, which the mutable field would not
        // allow.
        val printBonjour = this.mPrintBonjour
        if (printBonjour == null) {
            PtLogUtils.e(TAG, "setCurrentDeviceStatus mPrintBonjour is null return")
            return
        }

        val printerStatus = printBonjour.getPrinterStatus()
        setConnectionStatusUi(printerStatus)
    }

    private fun setConnectionStatusUi(printerStatus: PrinterStatus) {
        val statusText: String
        val textColor: Int
        // Default icon kept by the lost and unknown status branches, which do not set one.
        var iconRes = R.drawable.svg_round_offline // 默认离线图标
        when (printerStatus) {
            PrinterStatus.PRINTER_ONLINE -> {
                // The simplified Chinese locale uses the LAN wording; other locales use the
                // generic online text.
                statusText = if (SysLocaleUtils.isLocaleCNSimplifiedChinese(this)) {
                    ResourceUtils.getString(R.string.remote_print_lan_online)
                } else {
                    ResourceUtils.getString(R.string.PT_PrinterStatus_Online)
                }
                textColor = ContextCompat.getColor(this, R.color.text_9d)
                iconRes = R.drawable.svg_round_online
            }

            PrinterStatus.PRINTER_LOST -> {
                statusText = if (SysLocaleUtils.isLocaleCNSimplifiedChinese(this)) {
                    ResourceUtils.getString(R.string.remote_print_lan_offline)
                } else {
                    ResourceUtils.getString(R.string.PT_PrinterStatus_Offline)
                }
                textColor = ContextCompat.getColor(this, R.color.color_99a1ab)
            }

            PrinterStatus.PRINTER_ERROR -> {
                // An error while the monitor reports only a warning is shown as online; only other
                // errors show the fault text, color and triangle icon.
                if (StatusMonitorManager.getInstance().isWarning) {
                    statusText = if (SysLocaleUtils.isLocaleCNSimplifiedChinese(this)) {
                        ResourceUtils.getString(R.string.remote_print_lan_online)
                    } else {
                        ResourceUtils.getString(R.string.PT_PrinterStatus_Online)
                    }
                    textColor = ContextCompat.getColor(this, R.color.text_9d)
                    iconRes = R.drawable.svg_round_online
                } else {
                    statusText = ResourceUtils.getString(R.string.PT_Fault_Tips)
                    textColor = ContextCompat.getColor(this, R.color.text_e3)
                    iconRes = R.drawable.svg_triangle_fault
                }
            }

            else -> {
                // Any other status shows empty white text with the offline icon.
                statusText = ""
                textColor = Color.WHITE

            }
        }
        binding.tvPrinterStatus.text = statusText
        binding.tvPrinterStatus.setTextColor(textColor)
        val drawable = ResourcesCompat.getDrawable(resources, iconRes, theme)
        drawable?.let { drawable ->
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            val currentOrientation = resources.configuration.layoutDirection
            // The icon goes on the start side of the text: on the right in right-to-left layouts
            // and on the left otherwise.
            if (currentOrientation == View.LAYOUT_DIRECTION_RTL) {
                binding.tvPrinterStatus.setCompoundDrawables(null, null, drawable, null)
            } else {
                binding.tvPrinterStatus.setCompoundDrawables(drawable, null, null, null)
            }
        }

    }

    /**
     * 处理打印机状态点击事件
     */
    private fun handleDeviceStatusClickEvent() {

        val currentPrinter = BonjourUtils.getInstance().getOnLineDevice()
        //离线时重新检测设备是否在线
        if (currentPrinter?.getPrinterStatus() == PrinterStatus.PRINTER_LOST) {
            runOnIoThread {
                val pingPrinterUtils = PingPrinterUtils(TAG)
                val isLocalNetOnline = pingPrinterUtils.checkSingleDeviceOnlineByLLD(
                    BonjourUtils.getInstance().getOnLineDevice()
                )
                if (isLocalNetOnline) {
                    // 连接成功
                    runOnUiThread {
                        setConnectionStatusUi(PrinterStatus.PRINTER_ONLINE)
                    }
                }
            }

        }
        // The fault dialog is chosen by comparing the displayed label with the fault string, so it
        // opens only while the UI shows fault; this check runs at once and does not wait for the
        // ping.
        val text = binding.tvPrinterStatus.text.toString()
        if (ResourceUtils.getString(R.string.PT_Fault_Tips) == text) {
            PrinterErrorDialogWrap.showLanErrorDialog(this, null)
        }

    }

    /**
     * 点击属性选项卡的监听事件
     *
     * @param attrClickIndex 点击的属性索引值
     */
    private fun handleClickOptionCard(attrClickIndex: Int) {
        // Three guards before opening the picker: no device gives a toast, no cached device
        // returns silently, and a device with no capability shows the not-supported dialog.
        if (BonjourUtils.getInstance().isHasDevice().not()) {
            AppToast.showToast(ResourceUtils.getString(R.string.PT_Main_AddDevice_NoDevice_Tips))
            return
        }
        val mPrintBonjour = this.mPrintBonjour ?: return

        if (mPrintBonjour.getPrinterDeviceCapability() == null) {
            CustomDialog.Builder(
                this@PrinterScanActivityV2,
                DialogType.COMMON_ONE_BUTTON_TIP_STYLE,
                R.style.custom_dialog_style
            ).setMessage(
                ResourceUtils.getString(R.string.PT_Scan_NotSupport_Alert_Tips)
            ).setCancelable(true).show()
            return
        }

        // The picker gets the title, the current value, the key as "type" and the allowed values
        // as "list"; it hands "type" and "value" back to the launcher callback in initView.
        val intent = Intent(this@PrinterScanActivityV2, ScanAttributesActivity::class.java)
        intent.putExtra("titleName", names[attrClickIndex])
        val showDefault = getSetting(keys[attrClickIndex])
        intent.putExtra("value", showDefault)
        intent.putExtra("type", keys[attrClickIndex])
        when (attrClickIndex) {
            // Paper source offers the sources present as rows, while the other cards offer the
            // cell for the current source and their own key.
            INDEX_OF_OPTION_CARD_PAPER_SOURCE -> {
                val strings = capabilityMap.rowKeySet()
                intent.putExtra("list", strings.toTypedArray())
            }

            INDEX_OF_OPTION_CARD_SCAN_SCOPE, INDEX_OF_OPTION_CARD_HUE, INDEX_OF_OPTION_CARD_RESOLUTION -> {
                val strings = capabilityMap[setting.source, keys[attrClickIndex]]
                // If the current source row has no cell for this key, the !! throws a
                // NullPointerException.
                intent.putExtra("list", strings!!.toTypedArray())
            }
        }

        PtLogUtils.i(TAG, "扫面自定义传参 ${Arrays.toString(intent.getStringArrayExtra("list"))}")
        resultLauncher?.launch(intent)
    }

    private fun startScan() {
        if (!BonjourUtils.getInstance().isHasDevice()) {
            AppToast.showToast(ResourceUtils.getString(R.string.PT_Main_AddDevice_AddPrinter_Tips))
            return
        }
        // With no cached device nothing happens; a device without capability gets the
        // not-supported dialog and no scan starts.
        mPrintBonjour?.let { mPrintBonjour ->
            if (mPrintBonjour.getPrinterDeviceCapability() == null) {
                val positiveText = ResourceUtils.getString(R.string.PT_Scan_NotSupport_Alert_Tips)
                CustomDialog.Builder(
                    this@PrinterScanActivityV2,
                    DialogType.COMMON_ONE_BUTTON_TIP_STYLE,
                    R.style.custom_dialog_style
                ).setMessage(positiveText).setCancelable(true).show()
                return
            }
            // The file type and source are copied into ShareCommon before the presenter starts the
            // scan.
            ShareCommon.fileTypeScan = setting.fileType
            ShareCommon.isfb = setting.source
            this.mPresenter.startScan(this@PrinterScanActivityV2, this.setting, binding.printerScanButton)
        }
    }

    private fun initPrint() {
        mPrintBonjour?.let {
            val printerDeviceCapability = it.getPrinterDeviceCapability()
            // Each reported source gets the same treatment: sizes and resolutions are copied into
            // mutable lists, 1200 dpi is always removed, and a non-A3 printer loses A6 and A5 LEF
            // on the flatbed but only A5 LEF on the feeders. Color modes are stored as the device
            // gives them.
            if (printerDeviceCapability?.getScan_capability()?.getFb() != null) {
                PrintLogCat.log(TAG, "打印机类型：FB")
                val mediaSize = printerDeviceCapability.getScan_capability().getFb().getMedia_size()
                val sizeList = mediaSize.toMutableList()
                val resolutionList = printerDeviceCapability.getScan_capability().getFb().getResolution().toMutableList()
                if (!it.isA3Printer) {
                    sizeList.remove(PrinterSettings.MediaSize.A6_105_148.toString())
                    sizeList.remove(PrinterSettings.MediaSize.A5_148_210_LEF.toString())
                }
                resolutionList.remove(PrinterSettings.Resolution.DPI_1200.toString())
                // Table.put replaces an existing cell, so calling this again on each status event
                // overwrites the lists instead of adding to them.
                capabilityMap.put(PrinterSettings.Source.FB.toString(), "paper", sizeList)
                capabilityMap.put(
                    PrinterSettings.Source.FB.toString(),
                    "mode",
                    printerDeviceCapability.getScan_capability().getFb().getColor_mode()
                )
                capabilityMap.put(PrinterSettings.Source.FB.toString(), "resolution", resolutionList)
            }
            if (printerDeviceCapability?.getScan_capability()?.getAdf() != null) {
                PrintLogCat.log(TAG, "打印机类型：ADF")
                val mediaSize = printerDeviceCapability.getScan_capability().getAdf().getMedia_size()
                val sizeList = mediaSize.toMutableList()
                val resolutionList = printerDeviceCapability.getScan_capability().getAdf().getResolution().toMutableList()
                if (!it.isA3Printer) {
                    sizeList.remove(PrinterSettings.MediaSize.A5_148_210_LEF.toString())
                }
                resolutionList.remove(PrinterSettings.Resolution.DPI_1200.toString())
                capabilityMap.put(PrinterSettings.Source.ADF.toString(), "paper", sizeList)
                capabilityMap.put(PrinterSettings.Source.ADF.toString(), "mode", printerDeviceCapability.getScan_capability().getAdf().getColor_mode())
                capabilityMap.put(PrinterSettings.Source.ADF.toString(), "resolution", resolutionList)
            }
            if (printerDeviceCapability?.getScan_capability()?.getAdf_duplex() != null) {
                PrintLogCat.log(TAG, "打印机类型：ADF_DUPLEX")
                val mediaSize = printerDeviceCapability.getScan_capability().getAdf_duplex().getMedia_size()
                val sizeList = mediaSize.toMutableList()
                val resolutionList = printerDeviceCapability.getScan_capability().getAdf_duplex().getResolution().toMutableList()
                if (!it.isA3Printer) {
                    sizeList.remove(PrinterSettings.MediaSize.A5_148_210_LEF.toString())
                }
                resolutionList.remove(PrinterSettings.Resolution.DPI_1200.toString())
                capabilityMap.put(PrinterSettings.Source.ADF_DUPLEX.toString(), "paper", sizeList)
                capabilityMap.put(
                    PrinterSettings.Source.ADF_DUPLEX.toString(),
                    "mode",
                    printerDeviceCapability.getScan_capability().getAdf_duplex().getColor_mode()
                )
                capabilityMap.put(PrinterSettings.Source.ADF_DUPLEX.toString(), "resolution", resolutionList)
            }
            // Defaults are in the same order as keys: defValue[i] is used when no saved preference
            // exists for keys[i].
            val defValue = arrayOf(
                PrinterSettings.MediaSize.Flatbed_216_297.toString(),
                PrinterSettings.Source.FB.toString(),
                "PDF",
                PrinterSettings.ScanColorMode.COLOR.toString(),
                PrinterSettings.Resolution.DPI_300.toString()
            )
            // Each setting takes its saved preference when present, otherwise the default at the
            // same index.
            for (i in keys.indices) {
                val `val` = getInitOptionValue(this.keys[i], defValue[i])
                setSetting(this.keys[i], `val`)
            }
            // Only the first key is then checked against the table: as "source", an unsupported
            // saved value is replaced by the first row; as a column name, an unlisted value is
            // replaced by the first allowed value for the current source.
            if (keys.isNotEmpty()) {
                val `val` = getInitOptionValue(this.keys[0], defValue[0])
                PrintLogCat.w(TAG, "获取参数：" + this.keys[0] + "，" + `val`)
                if (this.keys[0] == "source") {
                    if (capabilityMap.rowKeySet().size > 0 && !capabilityMap.rowKeySet().contains(`val`)) {
                        setSetting(this.keys[0], capabilityMap.rowKeySet().toTypedArray()[0])
                    }
                } else if (keys[0] == "resolution" || keys[0] == "mode" || keys[0] == "paper") {
                    val list = capabilityMap[setting.source, this.keys[0]]
                    if (list != null && !list.isEmpty() && !list.contains(getSetting(this.keys[0]))) {
                        setSetting(this.keys[0], list[0])
                    }
                }
            }

            // Sets the table area's type from the capability now that the settings are in place.
            initScanType()

            // The three blocks below only log the paper sizes stored for each source.
            val arr = capabilityMap[PrinterSettings.Source.FB.toString(), "paper"]
            arr?.forEach { s: String? ->
                Log.d(
                    TAG,
                    "http-sdk initPrint onResume fb==$s"
                )
            }
            val adf = capabilityMap[PrinterSettings.Source.ADF.toString(), "paper"]
            adf?.forEach { s: String? ->
                Log.d(
                    TAG,
                    "http-sdk initPrint onResume adf==$s"
                )
            }
            val adfDulex = capabilityMap[PrinterSettings.Source.ADF_DUPLEX.toString(), "paper"]
            adfDulex?.forEach { s: String? ->
                Log.d(
                    TAG,
                    "http-sdk initPrint onResume adfDulex==$s"
                )
            }
        }
    }

    private fun getInitOptionValue(key: String, defValue: String): String {
        // Reads the SCAN_SETTING_<KEY> preference written after a pick; null or empty gives
        // defValue.
        val `val` = SPUtils.getInstance().getString("scan_setting_${key}".uppercase())
        return if (`val`.isNullOrEmpty()) defValue else `val`
    }

    private fun initScanType() {
        // The ADF check comes after the flatbed check, so a device with both ends up with TYPE_ADF
        // because that setter runs last.
        mPrintBonjour?.let { printAlyDevice ->
            val printerDeviceCapability = printAlyDevice.getPrinterDeviceCapability()
            // 有底座扫描
            if (printerDeviceCapability?.getScan_capability()?.getFb() != null) {
                binding.printerScanTableArea.setPrinterScanTableType(PrinterScanTableType.TYPE_FB)
            }
            if (printerDeviceCapability?.getScan_capability()?.getAdf() != null
                || printerDeviceCapability?.getScan_capability()?.getAdf_duplex() != null
            ) {
                binding.printerScanTableArea.setPrinterScanTableType(PrinterScanTableType.TYPE_ADF)
            }
        }


    }

    /**
     * The key names a declared field of ScanSetting; an unknown or inaccessible field only prints
     * a stack trace and leaves the setting unchanged.
     */
    private fun setSetting(key: String, value: String) {
        try {
            val clazz = ScanSetting::class.java
            val field = clazz.getDeclaredField(key)
            field[setting] = value
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the field's value as a string, or "" when the field is missing or inaccessible; a
     * null field value makes requireNonNull throw, which these catches do not handle.
     */
    private fun getSetting(key: String): String {
        try {
            val clazz = ScanSetting::class.java
            val field = clazz.getDeclaredField(key)
            return Objects.requireNonNull(field[setting]).toString()

        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * After a source change, entries 0, 3 and 4, the cards other than paper source, are checked
     * against the new source's row; keys with no or empty lists are skipped.
     */
    private fun checkAttributes() {
        val keysRetry = arrayOf(keys[0], keys[3], keys[4])
        for (key in keysRetry) {
            val list = capabilityMap[setting.source, key]
            if (list == null || list.isEmpty()) {
                continue
            }
            // On a non-flatbed source whose list starts with A3, the second entry is chosen and
            // saved to preferences; otherwise an unlisted value falls back to the first entry
            // without being saved.
            if (PrinterSettings.Source.FB.toString() != setting.source && PrinterSettings.MediaSize.A3_297_420.toString() == list[0]) {
                setSetting(key, list[1])
                SPUtils.getInstance().put("scan_setting_${key}".uppercase(Locale.ROOT), getSetting(key))
            } else {
                if (!list.contains(getSetting(key))) {
                    setSetting(key, list[0])
                }
            }

            // The card text is refreshed from the final value, e.g. moving from FB to ADF without
            // the current resolution shows ADF's first resolution.
            val optionName = ScanSettingBean.getInstance().map[getSetting(key)]
            if (optionName != null) {
                itemViews[key]?.setOptionValue(optionName)
            }
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        // The presenter's HTTP scan view model is set up after the base class's own view model
        // setup.
        this.mPresenter.initHttpScanViewModel()
    }

    private fun checkAndStartScanPreviewActivity() {
        // The preview opens only when there is at least one scanned page.
        if (mPresenter.scannedPictureList.isNotEmpty()) {
            StartJumpActivity.startScanPreviewActivityV2(this)
        }
    }


    override fun onDestroy() {
        // Presenter cleanup runs first, then any running scan is cancelled, and the base teardown
        // comes last.
        this.mPresenter.doOnDestroy()
        if (mPresenter.isScan()) {
            mPresenter.cancelScan()
        }
        super.onDestroy()
    }

    private fun showScannedFile(pictureList: ArrayList<String>) {
        // Gets the restored page index on the first display and -1 after the loading dialog has
        // been dismissed.
        binding.printerScanTableArea.showScannedFile(pictureList, mTargetIndex)
        binding.printerScanTableArea.setIndicatorEnable(true)
    }

    /**
     * Runs on the main thread for each status event and repeats the same three steps as initView,
     * in the same order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PostStatusEvent) {
        setDeviceName()
        setCurrentDeviceConnectionStatus()
        initPrint()
    }

}
