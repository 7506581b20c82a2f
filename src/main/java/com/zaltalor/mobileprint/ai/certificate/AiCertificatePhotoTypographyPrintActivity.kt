/*
 * Builds a print layout for an ID-style photo on a chosen paper size, previews it, and hands the
 * generated files to share or print. At start the paper list comes from the online printer's
 * reported media sizes, or A4 alone when no device is found, and a locale-based default is
 * selected. Each run first asks the view model whether the photo still exists on the server. It
 * then requests a layout using the paper and photo sizes in millimetres, downloads the result, and
 * previews the first file. Share and print stay disabled until that preview image has loaded.
 * Picking another paper size repeats the whole chain, and both share and print pass on only the
 * files whose paths end in "jpeg".
 */
package com.zaltalor.mobileprint.ai.certificate

import android.content.DialogInterface
import utils.OnItemClickListener
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.gson.reflect.TypeToken
import bean.PrintSettingTransformer
import com.blankj.utilcode.util.SPUtils
import com.zaltalor.baselib.IntentCompat
import com.zaltalor.baselib.clickThrottleFirst
import com.zaltalor.baselib.constant.AppPageInfo
import com.zaltalor.baselib.gson
import com.zaltalor.baselib.requestApplyInsets
import com.zaltalor.baselib.toastShort
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.api.bean.RemoteDevice
import com.zaltalor.cloud.api.bean.TypographyPrintBean
import com.zaltalor.lldHttp.constant.PrinterSettings
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.ai.certificate.dialog.AiCertificatePhotoPrintPaperSizesBottomSheetDialog
import com.zaltalor.mobileprint.ai.certificate.model.AiCertificatePhotoSizeModel
import com.zaltalor.mobileprint.ai.certificate.viewmodel.AiCertificatePhotoViewModel
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.databinding.ActivityAiCertificatePhotoTypographyPrintBinding
import com.zaltalor.mobileprint.modules.homePage.certificatePreview.export.FilesExportDialogFragment
import com.zaltalor.mobileprint.modules.homePage.picture.entity.PicturePrintImageEntity
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface
import dialog.CustomDialog
import dialog.DialogType
import dialog.OnDialogClickListener
import java.io.File
import lld.BonjourUtils
import unnamed.PaperSizeHelper
import utils.GlideUtils
import utils.IntentUtils
import utils.SysLocaleUtils

/**
 * Uses the empty presenter, so all network work runs through the view model's live data observed
 * below.
 */
class AiCertificatePhotoTypographyPrintActivity :
    AppBaseActivity<EmptyInterface, EmptyPresenter, ActivityAiCertificatePhotoTypographyPrintBinding>(),
    EmptyInterface {

    /**
     * Parcelable from the intent; its size list is sent as the photo size, and an empty list is
     * sent when it is null.
     */
    private var mSizeModel: AiCertificatePhotoSizeModel? = null
    private var mPicturePrintImageEntity: PicturePrintImageEntity? = null

    /**
     * Kept so that showing the dialog again dismisses the previous instance before building a new
     * one.
     */
    private var mPhotoAutoRemovedByServerDialog: CustomDialog.Builder? = null

    private val mViewMode: AiCertificatePhotoViewModel by lazy {
        ViewModelProvider(this)[AiCertificatePhotoViewModel::class.java]
    }

    /**
     * Each pair is (media size key, display label), where the label is the settings bean's main
     * text followed by its sub text; the list is cleared and rebuilt each time the picker opens.
     */
    private val mPaperSizes: ArrayList<Pair<String, String>> = ArrayList()
    /**
     * Cached while open and set back to null on dismiss, so the next open builds a fresh sheet
     * with the current list and selection.
     */
    private var mPhotoPrintPaperSizesBottomSheetDialog: AiCertificatePhotoPrintPaperSizesBottomSheetDialog? = null
    /**
     * Display label of the selected size, while mPaperMediaSize holds its media key; both stay
     * empty until a size is selected.
     */
    private var mPaperSize: String = ""
    private var mPaperMediaSize: String = ""
    /**
     * Millimetre dimensions sent with the layout request; they stay 0 if no paper size was ever
     * selected.
     */
    private var mPaperWidthMM: Long = 0L
    private var mPaperHeightMM: Long = 0L

    private var mPhotoUrl: String = ""


    /**
     * Files from the last successful download, replaced only on a 200 result; share and print read
     * from here.
     */
    private var mTypographyPrintFiles: MutableList<File> = mutableListOf()


    override fun getStatusBarColorRes(): Int {
        return R.color.transparent
    }

    override fun getNavigationBarColorRes(): Int {
        return R.color.transparent
    }

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        binding.llCommonTitleLayoutWrap.setPadding(
            0, getTitleBarLayoutPaddingTop(), 0, 0
        )
    }

    override fun getIntentExtras(intent: Intent?) {
        super.getIntentExtras(intent)
        mSizeModel = IntentCompat.getParcelableExtra(
            intent,
            "KEY_CERTIFICATE_PHOTO_SIZE_MODEL",
            AiCertificatePhotoSizeModel::class.java
        )
        mPicturePrintImageEntity = IntentCompat.getParcelableExtra(
            intent,
            "KEY_CERTIFICATE_PHOTO_MODEL",
            PicturePrintImageEntity::class.java
        )
        // An absent URL becomes the empty string and is still passed to the existence check.
        mPhotoUrl = intent?.getStringExtra("KEY_CERTIFICATE_PHOTO_URL") ?: ""
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityAiCertificatePhotoTypographyPrintBinding {
        return ActivityAiCertificatePhotoTypographyPrintBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitle(getString(R.string.pt_typography_print))
        // Both actions stay disabled until a layout preview image has actually loaded.
        disableShareButton()
        disablePrintButton()
    }

    override fun initViewClickListener() {
        super.initViewClickListener()
        // The list is rebuilt before showing the picker so it reflects whichever printer is online
        // at that moment.
        binding.clCpTpPaperSize.clickThrottleFirst {
            setUpPaperSizes()
            showPhotoPrintPaperSizesBottomSheetDialog()
        }
        binding.atvCpTpShare.clickThrottleFirst {
            startShare()
        }
        binding.acbCpTpPrint.clickThrottleFirst {
            startPrint()
        }
    }

    override fun onResume() {
        super.onResume()
        requestApplyInsets()
    }


    /**
     * Result codes: 200 carries the downloaded file list, 202 means no network, and any other code
     * is treated as a processing failure.
     */
    private fun observeTypographyPrintFiles() {
        mViewMode.mTypographyPrintFilesLiveData.observe(this) {
            when (it.first) {
                200 -> {
                    hideProcessingFailedView()
                    mTypographyPrintFiles.clear()
                    mTypographyPrintFiles.addAll(it.second)
                    // A successful response with no files is handled like a failure, with an error
                    // view and a toast.
                    if (mTypographyPrintFiles.isEmpty()) {
                        hideProcessingView()
                        hideTypographyPreview()
                        showProcessingFailedView(getString(R.string.toast_file_handle_exception))
                        getString(R.string.toast_file_handle_exception).toastShort()
                    } else {
                        // Only the first file is previewed; the processing view is hidden later,
                        // once the image is ready.
                        val previewPath = it.second.first().path
                        setTypographyPreview(previewPath)
                    }
                }

                202 -> {
                    hideProcessingView()
                    hideTypographyPreview()
                    showProcessingFailedView(getString(R.string.net_not_connected))
                    getString(R.string.net_not_connected).toastShort()
                }

                else -> {
                    hideProcessingView()
                    hideTypographyPreview()
                    showProcessingFailedView(getString(R.string.toast_file_handle_exception))
                    getString(R.string.toast_file_handle_exception).toastShort()
                }
            }
        }
    }

    /**
     * Confirming sets RESULT_OK with KEY_FINISH_ACTIVITY = true before finishing, so the caller
     * receives that flag.
     */
    private fun showPhotoAutoRemovedByServerDialog() {
        mPhotoAutoRemovedByServerDialog?.dismiss()
        mPhotoAutoRemovedByServerDialog =
            CustomDialog.Builder(this, DialogType.COMMON_ONE_BUTTON_TIP_STYLE, R.style.custom_dialog_style)
                .setTitle(getString(R.string.PT_Main_AddDevice_Tips))
                .setMessage(getString(R.string.pt_photo_has_auto_removed_tips))
                .setOnClickListener(object : OnDialogClickListener {
                    override fun onClick(builder: CustomDialog.Builder, any: Any) {
                        val intent = Intent()
                        intent.putExtra("KEY_FINISH_ACTIVITY", true)
                        setResult(RESULT_OK, intent)
                        builder.dismiss()
                        finish()
                    }
                })
        mPhotoAutoRemovedByServerDialog?.show()
    }

    /**
     * A 200 result with true continues to the layout request, and false shows the removed-photo
     * dialog; other codes only show the failure view, with no toast.
     */
    private fun observePhotoExistLiveData() {
        mViewMode.mPhotoExistLiveData.observe(this) {
            when (it.first) {
                200 -> {
                    if (it.second) {
                        typographyPrint(mPhotoUrl)
                    } else {
                        showPhotoAutoRemovedByServerDialog()
                        hideProcessingView()
                        hideTypographyPreview()
                        showProcessingFailedView(getString(R.string.toast_file_handle_exception))
                    }
                }

                else -> {
                    hideProcessingView()
                    hideTypographyPreview()
                    showProcessingFailedView(getString(R.string.toast_file_handle_exception))
                }
            }
        }
    }


    /**
     * The payload type depends on the code: a 200 result must carry a TypographyPrintBean, and any
     * other code a String error message, because both casts are unchecked.
     */
    override fun initViewModel() {
        super.initViewModel()
        mViewMode.mTypographyPrintLiveData.observe(this) {
            when (it.first) {
                200 -> {
                    downloadTypographyPrintFiles(it.second as TypographyPrintBean)
                }

                else -> {
                    val errorMessage = it.second as String
                    hideProcessingView()
                    hideTypographyPreview()
                    showProcessingFailedView(errorMessage)
                    PtLogUtils.i(TAG, " typographyPrintLiveData $errorMessage")
                }
            }
        }

        observePhotoExistLiveData()

        observeTypographyPrintFiles()
    }


    override fun initData() {
        super.initData()
        // Order matters: the default selection indexes into the freshly built list, and the
        // existence check leads to a request that reads the millimetre values the selection sets.
        setUpPaperSizes()
        initDefaultSelectedPaperSize()
        checkPhotoExistForTypographyPrint(mPhotoUrl)
    }


    /**
     * Media keys come from the online device's capability when present; otherwise they are parsed
     * from its remote device JSON, falling back to an empty list. With no device, only A4 is
     * offered.
     */
    private fun setUpPaperSizes() {
        if (mPaperSizes.isNotEmpty()) {
            mPaperSizes.clear()
        }
        if (BonjourUtils.getInstance().isHasDevice) {
            val printBonjour = BonjourUtils.getInstance().onLineDevice
            val printerDeviceCapability = printBonjour.printerDeviceCapability
            val mediaSizes: List<String>?
            if (printerDeviceCapability == null) {
                val remoteDeviceString = printBonjour.remoteDeviceData
                val remoteDevice: RemoteDevice? = if (remoteDeviceString != null) {
                    gson.fromJson<RemoteDevice>(
                        remoteDeviceString,
                        object : TypeToken<RemoteDevice>() {}.type
                    )
                } else {
                    null
                }
                mediaSizes = remoteDevice?.paperSizes ?: emptyList()
            } else {
                mediaSizes = printerDeviceCapability.print_capability.media_size
            }
            // Keys that PrintSettingTransformer cannot map to a settings bean are dropped, so the
            // list can be shorter than the device's media sizes, or empty.
            mediaSizes!!.forEach { paperSize ->
                val printSettingItemBean = PrintSettingTransformer.getParamsBean(paperSize)
                if (printSettingItemBean != null) {
                    val pair = Pair(
                        paperSize,
                        "${printSettingItemBean.mainText}${printSettingItemBean.subText}"
                    )
                    mPaperSizes.add(pair)
                }
            }
        } else {
            val paperSize = PrinterSettings.MediaSize.A4_210_297.description
            val printSettingItemBean = PrintSettingTransformer.getParamsBean(paperSize)
            if (printSettingItemBean != null) {
                val pair = Pair(
                    paperSize,
                    "${printSettingItemBean.mainText}${printSettingItemBean.subText}"
                )
                mPaperSizes.add(pair)
            }
        }
    }

    /**
     * For example, a US locale looks for Letter; if the device lists only A4 and A3, the index is
     * -1, so index 0 (A4) is selected. With an empty list nothing is selected and the fields keep
     * their previous values.
     */
    private fun initDefaultSelectedPaperSize() {
        val defaultPaperSize = if (SysLocaleUtils.isLocaleUS(this)) {
            PrinterSettings.MediaSize.Letter_85_11.description
        } else {
            PrinterSettings.MediaSize.A4_210_297.description
        }
        var position = mPaperSizes.indexOfFirst {
            it.first == defaultPaperSize
        }
        // Fall back to the first offered size when the locale default is not available
        if (position == -1 && mPaperSizes.isNotEmpty()) {
            position = 0
        }
        if (position != -1) {
            setSelectedPaperSize(position)
        }
    }

    /**
     * Reads from mPaperSizes by position, so position must be a valid index into the current list.
     */
    private fun setSelectedPaperSize(position: Int) {
        mPaperSize = mPaperSizes[position].second
        mPaperMediaSize = mPaperSizes[position].first
        val printSettingItemBean = PrintSettingTransformer.getParamsBean(mPaperMediaSize)
        // The view model must return exactly [width, height]; any other length falls back to A4,
        // using the helper's size or 210 x 297 if reading the helper throws.
        val paperSizeMm = mViewMode.resolvePaperSizeMM(mPaperSizes[position].first)
        if (paperSizeMm.size == 2) {
            mPaperWidthMM = paperSizeMm[0]
            mPaperHeightMM = paperSizeMm[1]
        } else {
            try {
                mPaperWidthMM = PaperSizeHelper.a4_210_297_mm.width.toLong()
                mPaperHeightMM = PaperSizeHelper.a4_210_297_mm.height.toLong()
            } catch (exception: Exception) {
                mPaperWidthMM = 210
                mPaperHeightMM = 297
            }
        }
        // The paper field shows only the main text, while the layout size field shows the full
        // combined label.
        binding.atvCpTpPaperSize.text = printSettingItemBean?.mainText ?: ""
        binding.atvCpTpTypographySize.text = mPaperSize
    }

    private fun showPhotoPrintPaperSizesBottomSheetDialog() {
        if (mPhotoPrintPaperSizesBottomSheetDialog == null) {
            mPhotoPrintPaperSizesBottomSheetDialog =
                AiCertificatePhotoPrintPaperSizesBottomSheetDialog.newInstance(
                    mPaperSizes, mPaperMediaSize
                )
        }
        // Both listeners are reassigned on every call, including when a cached sheet is reused.
        mPhotoPrintPaperSizesBottomSheetDialog?.onDismissListener = DialogInterface.OnDismissListener {
            mPhotoPrintPaperSizesBottomSheetDialog = null
        }
        // A selection disables both actions again and restarts the existence check, so the preview
        // is regenerated for the new size.
        mPhotoPrintPaperSizesBottomSheetDialog?.onItemClickListener = OnItemClickListener { selectedPaperSizeIndex ->
            setSelectedPaperSize(selectedPaperSizeIndex)
            disableShareButton()
            disablePrintButton()
            checkPhotoExistForTypographyPrint(mPhotoUrl)
        }
        // It is shown only when the sheet exists and is not already visible, which guards against
        // a double show from repeated taps.
        if (mPhotoPrintPaperSizesBottomSheetDialog?.isVisible == false) {
            mPhotoPrintPaperSizesBottomSheetDialog!!.show(
                supportFragmentManager,
                this::class.simpleName
            )
        }
    }

    /**
     * Resets the screen to the processing state before the asynchronous check starts.
     */
    private fun checkPhotoExistForTypographyPrint(photoUrl: String) {
        hideProcessingFailedView()
        hideTypographyPreview()
        showProcessingView()
        mViewMode.requestCheckPhotoExist(photoUrl)
    }

    private fun typographyPrint(photoUrl: String) {
        // The paper size is sent as [width, height] in millimetres, for example [210, 297] for the
        // A4 fallback.
        val paperSizeMm = listOf(mPaperWidthMM, mPaperHeightMM)
        val photoSizeMm = mSizeModel?.size ?: listOf()
        mViewMode.requestTypographyPrint(photoUrl, paperSizeMm, photoSizeMm)
    }


    private fun setTypographyPreview(previewString: String) {
        // Share and print are enabled only inside the ready callback, so a preview that never
        // finishes loading leaves them disabled.
        GlideUtils.loadImageView(
            this,
            previewString,
            binding.aivCpTpTypographyPreview,
            onResourceReady = {
                hideProcessingView()
                hideProcessingFailedView()
                enableShareButton()
                enablePrintButton()
            },
        )
    }

    private fun hideTypographyPreview() {
        // Clearing the drawable means a stale layout is never shown while a new one is processing
        // or has failed.
        binding.aivCpTpTypographyPreview.setImageDrawable(null)
    }


    private fun showProcessingView() {
        binding.ppvCpTpProcessing.visibility = View.VISIBLE
        binding.atvCpTpProcessing.visibility = View.VISIBLE
    }

    private fun hideProcessingView() {
        binding.ppvCpTpProcessing.visibility = View.GONE
        binding.atvCpTpProcessing.visibility = View.GONE
    }

    /**
     * The message comes from either a string resource or the server's error text, depending on the
     * caller.
     */
    private fun showProcessingFailedView(errorMessage: String) {
        binding.aivCpTpPreviewError.visibility = View.VISIBLE
        binding.atvCpTpPreviewError.text = errorMessage
        binding.atvCpTpPreviewError.visibility = View.VISIBLE
    }

    private fun hideProcessingFailedView() {
        binding.aivCpTpPreviewError.visibility = View.GONE
        binding.atvCpTpPreviewError.visibility = View.GONE
    }


    private fun disablePrintButton() {
        binding.acbCpTpPrint.isEnabled = false
        binding.acbCpTpPrint.setBackgroundResource(R.drawable.bg_f8f9fb_radius_8dp)
        binding.acbCpTpPrint.setTextColor(ContextCompat.getColor(this, R.color.color_C1C9D2))
    }

    private fun enablePrintButton() {
        binding.acbCpTpPrint.isEnabled = true
        binding.acbCpTpPrint.setBackgroundResource(R.drawable.bg_e34a3d_radius_8dp)
        binding.acbCpTpPrint.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF))
    }

    private fun disableShareButton() {
        binding.atvCpTpShare.isEnabled = false
        // Bounds are set by hand here because setCompoundDrawables uses the drawable's own bounds.
        val disabledShare =
            AppCompatResources.getDrawable(this, R.drawable.svg_ic_share_disable)?.apply {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            }
        binding.atvCpTpShare.setCompoundDrawables(null, disabledShare, null, null)
        binding.atvCpTpShare.setTextColor(ContextCompat.getColor(this, R.color.color_C1C9D2))
    }

    private fun enableShareButton() {
        binding.atvCpTpShare.isEnabled = true
        // setCompoundDrawablesWithIntrinsicBounds applies the intrinsic size itself, so the bounds
        // set on the line above are replaced.
        val enabledShare =
            ResourcesCompat.getDrawable(resources, R.drawable.svg_ic_share, theme)?.apply {
                setBounds(0, 0, minimumWidth, minimumHeight)
            }
        binding.atvCpTpShare.setCompoundDrawablesWithIntrinsicBounds(
            null,
            enabledShare,
            null,
            null
        )
        binding.atvCpTpShare.setTextColor(ContextCompat.getColor(this, R.color.color_272727))
    }

    private fun downloadTypographyPrintFiles(typographyPrintBean: TypographyPrintBean) {
        mViewMode.downloadTypographyPrintFiles(typographyPrintBean)
    }

    private fun startShare() {
        // Uses the files from the last successful download, which the preview and the enabled
        // buttons correspond to.
        val filePaths = mTypographyPrintFiles.map { it.path }
        showFilesExportDialog(filePaths)
    }

    private fun showFilesExportDialog(filePaths: List<String>) {
        // Only paths ending in "jpeg" are exported, and the share button's text is used as the
        // fragment tag.
        FilesExportDialogFragment.instance(ArrayList(filePaths.filter { it.endsWith("jpeg") })).show(supportFragmentManager, binding.atvCpTpShare.text.toString())
    }

    private fun startPrint() {
        val filePaths = mTypographyPrintFiles.map { it.path }
        startPrintActivity(filePaths)
    }

    private fun startPrintActivity(filePaths: List<String>) {
        // The selected media key is stored under "PAPER_SIZE_STRING" only when the online device
        // reports support for it, so the print screen can pick it up.
        if (BonjourUtils.getInstance().onLineDevice.isSupportPrintMediaSize(mPaperMediaSize)) {
            SPUtils.getInstance().put("PAPER_SIZE_STRING", mPaperMediaSize)
        }
        // Forwards only the "jpeg" paths and tags the request with this page's identifier as its
        // source.
        IntentUtils.printActivityForward(
            this,
            ArrayList(filePaths.filter { it.endsWith("jpeg") }),
            from = AppPageInfo.AI_CERTIFICATE_PHOTO_TYPOGRAPHY_PRINT_ACTIVITY.value,
        )
    }

}
