/*
 * Runs a server-side background replacement for a cropped certificate photo, with background
 * colors taken from the size model. Each view-model call reports back through a LiveData observer,
 * and that observer starts the next step. A run begins with an API status check. It uploads the
 * photo when no URL is known, confirms the upload still exists, requests the new background, polls
 * while the server reports queuing, and finally downloads the result and redraws it. Queue state
 * is shared through mUUID, mQueuingStartTime, mFirstQueuing and the mQuiteQueuing flag, which lets
 * a quit request end polling.
 */
package com.zaltalor.mobileprint.ai.certificate

import utils.OnItemClickListener
import android.content.Intent
import android.icu.util.Calendar
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.example.model_common.file.FileUtilCompat
import com.zaltalor.baselib.IntentCompat
import com.zaltalor.baselib.clickThrottleFirst
import com.zaltalor.baselib.invisible
import com.zaltalor.baselib.toastShort
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.baselib.visible
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.ai.certificate.adapter.AiCertificatePhotoColorItemDecoration
import com.zaltalor.mobileprint.ai.certificate.adapter.AiCertificatePhotoPaintColorAdapter
import com.zaltalor.mobileprint.ai.certificate.dialog.AiCertificatePhotoProcessingDialog
import com.zaltalor.mobileprint.ai.certificate.dialog.AiCertificatePhotoQueuingForProcessingDialog
import com.zaltalor.mobileprint.ai.certificate.model.AiCertificatePhotoPaintColorModel
import com.zaltalor.mobileprint.ai.certificate.model.AiCertificatePhotoSizeModel
import com.zaltalor.mobileprint.ai.certificate.viewmodel.AiCertificatePhotoViewModel
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.databinding.ActivityAiCertificatePhotoBackgroundModifierBinding
import com.zaltalor.mobileprint.modules.homePage.picture.entity.PicturePrintImageEntity
import com.zaltalor.mobileprint.widget.ColorCheckedView
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface
import dialog.CustomDialog
import dialog.CustomDialog.Builder
import dialog.DialogType
import dialog.OnDialogClickListener
import java.io.File
import java.io.IOException
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.GlideUtils

class AiCertificatePhotoBackgroundModifierActivity : AppBaseActivity<EmptyInterface, EmptyPresenter, ActivityAiCertificatePhotoBackgroundModifierBinding>(),
    EmptyInterface {

    companion object {
        /**
         * Ten minutes in milliseconds (10 × 60 × 1000 = 600000). A queuing response that arrives
         * later than this after mQueuingStartTime stops polling and shows the overtime dialog.
         */
        const val MAX_QUEUING_DURATION = 10 * 60 * 1000L
    }

    /**
     * Both launchers are registered in initView and stay null until then, so the launch helpers do
     * nothing if they are called earlier.
     */
    private var mEraseActivityResultLauncher: ActivityResultLauncher<Intent>? = null
    private var mTypographyPrintActivityResultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Created on first use through ViewModelProvider, so it is scoped to this activity; its
     * LiveData streams are observed in initViewModel.
     */
    private val mViewMode: AiCertificatePhotoViewModel by lazy {
        ViewModelProvider(this)[AiCertificatePhotoViewModel::class.java]
    }

    private var mSizeModel: AiCertificatePhotoSizeModel? = null
    private var mPicturePrintImageEntity: PicturePrintImageEntity? = null
    private val mProcessingDialog by lazy {
        AiCertificatePhotoProcessingDialog(this)
    }
    /**
     * Cancel only shows a canceling indicator and sends the quit request; the dialog itself is
     * dismissed when observeQuitApiQueueLiveData sees a 200.
     */
    private val mQueuingForProcessingDialog by lazy {
        AiCertificatePhotoQueuingForProcessingDialog(this).also { dialog ->
            dialog.onCancelClickListener = View.OnClickListener {
                showLoadingDialog(getString(R.string.pt_canceling))
                quiteModifyPhotoBackgroundQueuing()
            }
        }
    }
    /**
     * The adapter wraps mPaintColors itself, so changing the list's models and calling
     * notifyItemChanged is how a selection change reaches the screen.
     */
    private val mPaintColorAdapter by lazy {
        AiCertificatePhotoPaintColorAdapter(mPaintColors)
    }
    private val mPaintColors: MutableList<AiCertificatePhotoPaintColorModel> = mutableListOf()
    /**
     * Index of the currently checked entry, which setUpCheckedPaintColor needs to uncheck the old
     * row before checking a new one.
     */
    private var mPaintColorPosition = 0
    /**
     * The chosen entry's color, converted with getBackgroundByColorRes into the background sent
     * with each request.
     */
    private var mPaintColorRes: Int = 0
    /**
     * Sent with each background request: true only for the request made right after a new mUUID is
     * generated, false for the polls that follow.
     */
    private var mFirstQueuing: Boolean = true
    /**
     * URL of the uploaded source photo. While it is empty, modifyPhotoBackground uploads the local
     * photo instead of checking that the photo exists.
     */
    private var mPhotoUrl = ""
    /**
     * URL of the processed photo, set either by a background result or by an upload that is not
     * type 0; it is handed to the typography print screen.
     */
    private var mEditedPhotoUrl = ""
    /**
     * Identifies the current queue entry. It is regenerated by each first modifyPhotoBackground
     * call and sent with quit requests.
     */
    private var mUUID = UUID.randomUUID().toString()
    /**
     * Becomes true only after a successful quit; while it is true, queuing responses are ignored,
     * so polling stops. A new run clears it before starting.
     */
    private val mQuiteQueuing = AtomicBoolean(false)
    private var mQueuingStartTime: Long = 0
    /**
     * Kept so that showing the same dialog again dismisses the earlier instance first instead of
     * stacking copies.
     */
    private var mQueueBusyDialog: Builder? = null
    private var mQueuingOvertimeDialog: Builder? = null
    private var mPhotoAutoRemovedByServerDialog: Builder? = null

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityAiCertificatePhotoBackgroundModifierBinding {
        return ActivityAiCertificatePhotoBackgroundModifierBinding.inflate(layoutInflater)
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
        // A missing extra becomes an empty string, which makes the first run upload the local
        // photo before requesting a background.
        mPhotoUrl = intent?.getStringExtra("KEY_CERTIFICATE_PHOTO_URL") ?: ""
    }

    override fun doOnToolbarBackClick(v: View?) {
        onBaseBackPressed()
    }

    /**
     * Back presses only open the give-up confirmation; the activity finishes from that dialog's
     * positive button.
     */
    override fun onBaseBackPressed(): Boolean {
        showGiveUpDialog()
        return false
    }

    override fun getNavigationBarColorRes(): Int {
        return R.color.white
    }

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        binding.llCommonTitleLayoutWrap.setPadding(
            0, getTitleBarLayoutPaddingTop(), 0, 0
        )
    }

    /**
     * Order matters here. The color list must be filled before initBackgroundColorsView selects
     * index 0, and the processing dialog stays up until the first status-check result closes it or
     * moves the run on.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initTitle(mSizeModel?.name ?: "")
        registerEraseActivityResultLauncher()
        registerTypographyPrintActivityResultLauncher()
        initSizeModelView()
        initPaintColorList()
        initBackgroundColorsView()
        hideCpSpCpBmMoveZoomPhotoView()
        mProcessingDialog.show()
        preModifyBackgroundApiStatusCheck()
    }

    private fun registerEraseActivityResultLauncher() {
        mEraseActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                mPicturePrintImageEntity = IntentCompat.getParcelableExtra(
                    data,
                    "KEY_CERTIFICATE_PHOTO_MODEL",
                    PicturePrintImageEntity::class.java
                )
                setCertificatePhoto()

                uploadPhoto(mPicturePrintImageEntity?.imageCropBean?.finalEffectPath ?: "", 1)
            }
        }
    }

    private fun launchEraseActivityResultLauncher() {
        mEraseActivityResultLauncher?.let { launcher ->
            launcher.launch(
                Intent(
                    this,
                    AiCertificatePhotoEraseActivity::class.java
                ).also { intent ->
                    intent.putExtra("KEY_CERTIFICATE_PHOTO_SIZE_MODEL", mSizeModel)
                    intent.putExtra("KEY_CERTIFICATE_PHOTO_MODEL", mPicturePrintImageEntity)
                    // The colors are copied into an ArrayList because the parcelable-list extra
                    // takes that type, so the erase screen receives the same colors offered here.
                    intent.putParcelableArrayListExtra(
                        "KEY_CERTIFICATE_PAINT_COLOR_MODEL",
                        ArrayList(mPaintColors)
                    )
                }
            )
        }
    }

    private fun registerTypographyPrintActivityResultLauncher() {
        mTypographyPrintActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                // The print screen can close this screen too by returning KEY_FINISH_ACTIVITY as
                // true; any other result leaves it open.
                if (data?.getBooleanExtra("KEY_FINISH_ACTIVITY", false) == true) {
                    finish()
                }
            }
        }
    }

    private fun launchTypographyPrintActivityResultLauncher() {
        mTypographyPrintActivityResultLauncher?.let { launcher ->
            launcher.launch(
                Intent(
                    this,
                    AiCertificatePhotoTypographyPrintActivity::class.java
                ).also { intent ->
                    intent.putExtra("KEY_CERTIFICATE_PHOTO_SIZE_MODEL", mSizeModel)
                    intent.putExtra("KEY_CERTIFICATE_PHOTO_MODEL", mPicturePrintImageEntity)
                    intent.putExtra("KEY_CERTIFICATE_PHOTO_URL", mEditedPhotoUrl)
                }
            )
        }
    }

    /**
     * Shown when the status check returns second value 2. Its single button sends the quit request
     * for the current mUUID before closing.
     */
    private fun showQueueFullDialog() {
        CustomDialog.Builder(
            this,
            DialogType.COMMON_ONE_BUTTON_TIP_STYLE,
            R.style.custom_dialog_style
        ).setTitle(getString(R.string.PT_Main_AddDevice_Tips))
            .setMessage(getString(R.string.file_fix_server_error))
            .setOnClickListener(object : OnDialogClickListener {
                override fun onClick(builder: Builder, clickType: Any) {
                    quiteModifyPhotoBackgroundQueuing()
                    builder.dismiss()
                }
            }).show()
    }

    /**
     * Shown for status value 1. Choosing to queue clears the quit flag and calls
     * modifyPhotoBackground directly, skipping a new status check, so a fresh mUUID and start time
     * are used; giving up only closes the dialog.
     */
    private fun showQueueBusyDialog() {
        mQueueBusyDialog?.dismiss()
        mQueueBusyDialog = CustomDialog.Builder(
            this,
            DialogType.COMMON_TIP_STYLE,
            R.style.custom_dialog_style
        ).setTitle(getString(R.string.PT_Main_AddDevice_Tips))
            .setMessage(getString(R.string.file_fix_server_busy))
            .setPositiveButtonText(getString(R.string.file_fix_queue))
            .setNegativeButtonText(getString(R.string.file_fix_give_up_waiting))
            .setOnPositiveButtonListener(object : OnDialogClickListener {
                override fun onClick(builder: Builder, clickType: Any) {
                    builder.dismiss()
                    mQuiteQueuing.set(false)
                    modifyPhotoBackground()
                    mQueueBusyDialog = null
                }
            })
            .setOnNegativeButtonListener(object : OnDialogClickListener {
                override fun onClick(builder: Builder, clickType: Any) {
                    builder.dismiss()
                    mQueueBusyDialog = null
                }
            })
        mQueueBusyDialog?.show()
    }

    /**
     * Shown when the existence check reports the uploaded photo gone. Its button leaves the queue
     * and finishes the activity, because the run cannot go on without the photo.
     */
    private fun showPhotoAutoRemovedByServerDialog() {
        mPhotoAutoRemovedByServerDialog?.dismiss()
        mPhotoAutoRemovedByServerDialog = CustomDialog.Builder(
            this,
            DialogType.COMMON_ONE_BUTTON_TIP_STYLE,
            R.style.custom_dialog_style
        ).setTitle(getString(R.string.PT_Main_AddDevice_Tips))
            .setMessage(getString(R.string.pt_photo_has_auto_removed_tips))
            .setOnClickListener(object : OnDialogClickListener{
                override fun onClick(
                    builder: Builder,
                    clickType: Any
                ) {
                    quiteModifyPhotoBackgroundQueuing()
                    builder.dismiss()
                    finish()
                }
            })
        mPhotoAutoRemovedByServerDialog?.show()
    }

    private fun observeModifyBackgroundApiLiveData() {
        mViewMode.mModifyBackgroundApiLiveData.observe(this) { responseBean ->
            if (responseBean.first == 200) {
                when (responseBean.second) {
                    0 -> {
                        mQuiteQueuing.set(false)
                        modifyPhotoBackground()
                    }

                    1 -> {
                        mProcessingDialog.dismiss()
                        showQueueBusyDialog()
                    }

                    2 -> {
                        mProcessingDialog.dismiss()
                        showQueueFullDialog()
                    }

                    else -> {
                        mProcessingDialog.dismiss()
                    }
                }
            } else {
                mProcessingDialog.dismiss()
            }
        }
    }

    private fun observeQuitApiQueueLiveData() {
        mViewMode.mQuitApiQueueLiveData.observe(this) { responseBean ->
            hideLoadingDialog(true)
            // A 200 marks the queue as left, which stops later 480 responses from reopening the
            // queue dialog; a failure clears the flag, so polling carries on.
            if (responseBean.first == 200) {
                mQuiteQueuing.set(true)
                mQueuingForProcessingDialog.dismiss()
            } else {
                mQuiteQueuing.set(false)
            }
        }
    }

    private fun observeUpLoadPhotoLiveData() {
        mViewMode.mUpLoadPhotoLiveData.observe(this) { responseBean ->
            hideLoadingDialog(true)
            // This path needs a 200 with a non-empty URL. Second value 0 stores the source URL and
            // restarts at the status check, so the next modifyPhotoBackground sees mPhotoUrl set
            // and checks existence instead of uploading again. Any other value only stores
            // mEditedPhotoUrl.
            if (responseBean.first == 200) {
                if (!responseBean.third.isNullOrEmpty()) {
                    when (responseBean.second) {
                        0 -> {
                            mProcessingDialog.show()
                            mPhotoUrl = responseBean.third ?: ""
                            preModifyBackgroundApiStatusCheck()
                        }

                        else -> {
                            mEditedPhotoUrl = responseBean.third ?: ""
                        }
                    }
                } else {
                    getString(R.string.network_exception).toastShort()
                }
            } else {
                getString(R.string.network_exception).toastShort()
                PtLogUtils.i(TAG, "upLoadPhotoLiveData failed")
            }
        }
    }

    private fun observePhotoExistLiveData() {
        mViewMode.mPhotoExistLiveData.observe(this) { responseBean ->
            if (responseBean.first == 200) {
                // If the photo still exists, the request carries the chosen color, the size
                // model's pixels (an empty list without a model), the current mUUID and the
                // first-queuing flag.
                if (responseBean.second) {
                    mViewMode.requestModifyBackground(
                        mPhotoUrl,
                        mViewMode.getBackgroundByColorRes(mPaintColorRes),
                        mSizeModel?.pixels ?: listOf(),
                        mUUID,
                        mFirstQueuing
                    )
                } else {
                    mQueuingForProcessingDialog.dismiss()
                    showPhotoAutoRemovedByServerDialog()
                }
            } else {
                mProcessingDialog.dismiss()
                mQueuingForProcessingDialog.dismiss()
            }
        }
    }


    private fun observeModifyBackgroundPhotoLiveData() {
        mViewMode.mModifyBackgroundPhotoLiveData.observe(this) {
            // 200 with a URL downloads the result, and 200 without one ends the run. 480 means the
            // request is still queued and is polled again, and 490 keeps the processing dialog up
            // and polls again. Every other code ends the run.
            if (it.first == 200) {
                mQueuingForProcessingDialog.dismiss()
                if (!it.second.isNullOrEmpty()) {
                    mProcessingDialog.show()
                    mEditedPhotoUrl = it.second ?: ""
                    // The !! holds because this branch runs only when second is non-empty.
                    downloadModifyBackgroundPhoto(it.second!!)
                } else {
                    mProcessingDialog.dismiss()
                }
            } else if (it.first == 480) {
                // Still queuing: the second value carries the queue progress, e.g. "42%"
                mProcessingDialog.dismiss()
                // After a successful quit, late queuing responses are dropped here, which is what
                // ends the polling loop.
                if (mQuiteQueuing.get()) return@observe
                val now = Calendar.getInstance().timeInMillis
                // Example: with a start at 0 ms, a response at 600001 ms exceeds 600000 and shows
                // the overtime dialog without polling again; at 599999 ms polling continues.
                if ((now - mQueuingStartTime) > MAX_QUEUING_DURATION) {
                    showQueuingOvertimeDialog()
                } else {
                    // "42%" parses to 42, while null, or text that is not an integer once "%" is
                    // removed, gives 0.
                    val progress = try {
                        ((it.second?.removeSuffix("%")?.toInt()?:0))
                    } catch (e: Exception) {
                        0
                    }
                    if (mQueuingForProcessingDialog.isShowing) {
                        mQueuingForProcessingDialog.setQueuingProgress(progress)
                    } else {
                        mQueuingForProcessingDialog.show()
                        mQueuingForProcessingDialog.setQueuingProgress(progress)
                    }
                    // Passing false keeps the current mUUID and start time, so the poll targets
                    // the same queue entry and the time limit still counts from the first request.
                    modifyPhotoBackground(false)
                }
            } else if (it.first == 490) {
                mProcessingDialog.show()
                mQueuingForProcessingDialog.dismiss()
                modifyPhotoBackground(false)
            } else {
                mProcessingDialog.dismiss()
            }
        }
    }

    private fun observeModifyBackgroundPhotoFileLiveDate() {
        mViewMode.mModifyBackgroundPhotoFileLiveData.observe(this) {
            when (it.first) {
                // A 200 carries the local path of the downloaded image, which is stored as
                // finalEffectPath before redrawing. 202 is reported as no network connection and
                // any other code as a file-handling error.
                200 -> {
                    mProcessingDialog.dismiss()
                    val path = it.second as String
                    mPicturePrintImageEntity?.imageCropBean?.finalEffectPath = path
                    setCertificatePhoto()
                }

                202 -> {
                    mProcessingDialog.dismiss()
                    getString(R.string.net_not_connected).toastShort()
                }

                else -> {
                    mProcessingDialog.dismiss()
                    getString(R.string.toast_file_handle_exception).toastShort()
                }
            }
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        // Each observer is bound to this activity's lifecycle. Together they form the chain of
        // status check, upload, existence check, background request and download.
        observeUpLoadPhotoLiveData()
        observePhotoExistLiveData()
        observeModifyBackgroundApiLiveData()
        observeModifyBackgroundPhotoLiveData()
        observeModifyBackgroundPhotoFileLiveDate()
        observeQuitApiQueueLiveData()
    }

    override fun initViewClickListener() {
        super.initViewClickListener()
        binding.acbCpBmManualErase.clickThrottleFirst {
            launchEraseActivityResultLauncher()
        }
        binding.acbCpBmTypographyPrint.clickThrottleFirst {
            launchTypographyPrintActivityResultLauncher()
        }
        binding.acbCpBmSaveToGallery.clickThrottleFirst {
            savePhotoToGallery()
        }
    }

    private fun initSizeModelView() {
        // Both labels and the photo view take the first and last entries of size and pixels. A
        // null model shows "null" in the labels and passes 0 to the view.
        binding.atvCpBmSize.text = getString(
            R.string.pt_size_pixel_formatter,
            "${mSizeModel?.size?.first()}",
            "${mSizeModel?.size?.last()}",
            getString(R.string.pt_size_label)
        )
        binding.cpSpCpBmMoveZoomPhoto.setSize(
            mSizeModel?.size?.first() ?: 0, mSizeModel?.size?.last() ?: 0
        )

        binding.atvCpBmPixel.text = getString(
            R.string.pt_size_pixel_formatter,
            "${mSizeModel?.pixels?.first()}",
            "${mSizeModel?.pixels?.last()}",
            getString(R.string.pt_pixel_label)
        )

        binding.cpSpCpBmMoveZoomPhoto.setPixels(
            mSizeModel?.pixels?.first() ?: 0, mSizeModel?.pixels?.last() ?: 0
        )
    }

    private fun hideCpSpCpBmMoveZoomPhotoView() {
        binding.cpSpCpBmMoveZoomPhoto.invisible()
    }

    private fun showCpSpCpBmMoveZoomPhotoView() {
        binding.cpSpCpBmMoveZoomPhoto.visible()
    }

    private fun setCertificatePhoto() {
        showCpSpCpBmMoveZoomPhotoView()
        // Input is switched off, so the photo is only displayed here and cannot be moved or
        // zoomed.
        binding.cpSpCpBmMoveZoomPhoto.setUserInputEnabled(false)
        // Built from pixels: for example, pixels [295, 413] give "W,295:413", and without a model
        // the string falls back to "W,1.0:1.0".
        binding.cpSpCpBmMoveZoomPhoto.setDimensionRatio(
            "W,${(mSizeModel?.pixels?.first() ?: 1.0F)}:${mSizeModel?.pixels?.last() ?: 1.0F}"
        )
        val imagePathWithIntentFile = mPicturePrintImageEntity?.imageCropBean?.finPath ?: ""
        GlideUtils.loadImageByGlide(
            this,
            imagePathWithIntentFile,
            true,
            true
        ) {
            // The entity's stored rotation, position ratios, scale ratio and scale type are
            // reapplied to the loaded drawable.
            binding.cpSpCpBmMoveZoomPhoto.setImageDrawable(
                it,
                mPicturePrintImageEntity?.imageCropBean?.rotate ?: 0,
                mPicturePrintImageEntity?.leftRatio ?: -999999.0F,
                mPicturePrintImageEntity?.topRatio ?: -999999.0F,
                mPicturePrintImageEntity?.centerXRatio ?: -999999.0F,
                mPicturePrintImageEntity?.centerYRatio ?: -999999.0F,
                mPicturePrintImageEntity?.scaleRatio ?: -999999.0F,
                mPicturePrintImageEntity?.cScaleType ?: -999999.0F,
            )
        }
    }

    private fun showGiveUpDialog() {
        CustomDialog.Builder(
            this,
            DialogType.COMMON_TIP_STYLE,
            R.style.custom_dialog_style
        ).setTitle(getString(R.string.PT_Main_AddDevice_Tips))
            .setMessage(getString(R.string.pt_back_give_up_edited_photo_tips))
            .setOnPositiveButtonListener(object : OnDialogClickListener {
                override fun onClick(builder: Builder, clickType: Any) {
                    finish()
                    builder.dismiss()
                }
            }).show()
    }

    private fun showQueuingOvertimeDialog() {
        mQueuingOvertimeDialog?.dismiss()
        mQueuingOvertimeDialog = CustomDialog.Builder(
            this,
            DialogType.COMMON_ONE_BUTTON_TIP_STYLE,
            R.style.custom_dialog_style
        ).setTitle(getString(R.string.pt_queuing_overtime))
            .setMessage(getString(R.string.pt_queuing_overtime_tip))
            .setOnClickListener(object : OnDialogClickListener {
                override fun onClick(builder: Builder, clickType: Any) {
                    // This sends the quit request for the current mUUID and closes the dialog; the
                    // result is handled by observeQuitApiQueueLiveData.
                    quiteModifyPhotoBackgroundQueuing()
                    builder.dismiss()
                }
            })
        mQueuingOvertimeDialog?.show()
    }

    private fun initPaintColorList() {
        // Only the first color starts checked and in CHECKED style, matching the initial
        // mPaintColorPosition of 0. The list needs at least one color, because index 0 is read
        // when the color view is set up.
        mSizeModel?.backgroundColors?.forEachIndexed { index, i ->
            val bean =
                if (index == 0) AiCertificatePhotoPaintColorModel(
                    color = i,
                    checked = true,
                    style = ColorCheckedView.Style.CHECKED
                ) else AiCertificatePhotoPaintColorModel(
                    color = i
                )
            mPaintColors.add(bean)
        }
    }

    /**
     * Example: with item 0 checked, selecting 2 unchecks 0 and sets it to NORMAL, checks 2 and
     * sets it to CHECKED, notifies each changed row, then records 2. Selecting the current item
     * changes no rows but still sets mPaintColorRes.
     */
    private fun setUpCheckedPaintColor(position: Int) {
        val bean = mPaintColors[position]
        if (position != mPaintColorPosition) {
            mPaintColors[mPaintColorPosition].let {
                it.checked = false
            }
            if (mPaintColors[mPaintColorPosition].style == ColorCheckedView.Style.CHECKED) {
                mPaintColors[mPaintColorPosition].style = ColorCheckedView.Style.NORMAL
                mPaintColorAdapter.notifyItemChanged(mPaintColorPosition)
            }

            mPaintColors[position].let {
                it.checked = true
            }
            if (mPaintColors[position].style == ColorCheckedView.Style.NORMAL) {
                mPaintColors[position].style = ColorCheckedView.Style.CHECKED
                mPaintColorAdapter.notifyItemChanged(position)
            }
            mPaintColorPosition = position
        }
        mPaintColorRes = bean.color
    }

    private fun initBackgroundColorsView() {
        binding.rvCpBmColors.adapter = mPaintColorAdapter
        binding.rvCpBmColors.addItemDecoration(
            AiCertificatePhotoColorItemDecoration(
                resources.getDimensionPixelSize(R.dimen.dp_16),
                resources.getDimensionPixelSize(R.dimen.dp_8),
                resources.getDimensionPixelSize(R.dimen.dp_16),
            )
        )
        setUpCheckedPaintColor(0)
        // Every tap, even on the color already chosen, starts a new run from the status check with
        // the selected color.
        mPaintColorAdapter.onItemClickListener = OnItemClickListener { position ->
            setUpCheckedPaintColor(position)
            mProcessingDialog.show()
            preModifyBackgroundApiStatusCheck()
        }
    }


    /**
     * Every run starts here. The result arrives in observeModifyBackgroundApiLiveData, which
     * decides whether modifyPhotoBackground runs.
     */
    private fun preModifyBackgroundApiStatusCheck() {
        mViewMode.requestModifyBackgroundApiStatus()
    }

    private fun uploadPhoto(photoPath: String, photoType: Int) {
        // The upload observer hides this loading dialog whatever the outcome.
        showLoadingDialog(getString(R.string.PT_PersonalProfile_UpLoading_Picture_Tips_Message))
        mViewMode.uploadPhoto(photoPath, photoType)
    }

    /**
     * Quits using mUUID, so it targets the entry opened by the latest first request; the outcome
     * arrives in observeQuitApiQueueLiveData.
     */
    private fun quiteModifyPhotoBackgroundQueuing() {
        mViewMode.requestQuitApiQueue(mUUID)
    }

    /**
     * A first call opens a new queue entry with a fresh mUUID and start time, and polls pass false
     * to reuse both. Without a source URL the local crop path is uploaded as type 0 and the chain
     * resumes in the upload observer. Otherwise the existence check continues it.
     */
    private fun modifyPhotoBackground(first: Boolean = true) {
        mFirstQueuing = first
        if (first) {
            mUUID = UUID.randomUUID().toString()
            mQueuingStartTime = Calendar.getInstance().timeInMillis
        }
        if (mPhotoUrl.isEmpty()) {
            val photoPath = mPicturePrintImageEntity?.imageCropBean?.path ?: ""
            uploadPhoto(photoPath, 0)
        } else {
            mViewMode.requestCheckPhotoExist(mPhotoUrl)
        }
    }

    private fun downloadModifyBackgroundPhoto(photoUrl: String) {
        mViewMode.downloadModifyBackgroundPhoto(photoUrl)
    }

    private fun savePhotoToGallery() {
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                val filePath = mPicturePrintImageEntity?.imageCropBean?.finPath ?: ""
                val imageFile = File(filePath)
                withContext(Dispatchers.IO) {
                    // This saves finPath, the image currently shown, into the "Zaltalor_Album"
                    // album.
                    FileUtilCompat.save2Album(
                        this@AiCertificatePhotoBackgroundModifierActivity,
                        imageFile,
                        "Zaltalor_Album"
                    ) { isSuccess ->
                        if (isSuccess) {
                            // The save callback posts its toast through runOnUiThread, so it
                            // reaches the main thread whichever thread calls back.
                            runOnUiThread {
                                getString(R.string.pt_saved_to_gallery).toastShort()
                            }
                        }
                    }
                }
            } catch (ee: IOException) {
                getString(R.string.PT_Scan_SaveFailed_Title).toastShort()
            }
        }
    }
}
