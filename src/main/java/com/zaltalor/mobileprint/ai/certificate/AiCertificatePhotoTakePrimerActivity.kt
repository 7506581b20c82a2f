/*
 * Hosts the primer screen that leads from showing a certificate photo size to a checked photo
 * ready for background editing. A photo path comes either from the camera screen via an
 * activity-result launcher or from the gallery selector. Each path is uploaded through
 * AiCertificatePhotoViewModel, and the resulting URL is sent for a photo check. A successful check
 * opens AiCertificatePhotoBackgroundModifierActivity. The upload observer and uploadPhoto store
 * mPhotoUrl and mPhotoPath between these asynchronous steps, and the background screen later reads
 * both.
 */
package com.zaltalor.mobileprint.ai.certificate

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.example.model_common.GlobalSource
import com.example.model_common.permission.PermissionRequestWrap
import com.zaltalor.baselib.IntentCompat
import com.zaltalor.baselib.requestApplyInsets
import com.zaltalor.baselib.toastShort
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.ai.certificate.adapter.AiCertificatePhotoBackgroundColorAdapter
import com.zaltalor.mobileprint.ai.certificate.adapter.AiCertificatePhotoColorItemDecoration
import com.zaltalor.mobileprint.ai.certificate.adapter.AiCertificatePhotoTakePrimerAdapter
import com.zaltalor.mobileprint.ai.certificate.dialog.AiCertificatePhotoProcessingDialog
import com.zaltalor.mobileprint.ai.certificate.model.AiCertificatePhotoSizeModel
import com.zaltalor.mobileprint.ai.certificate.viewmodel.AiCertificatePhotoViewModel
import com.zaltalor.mobileprint.ai.certificate.widget.AiCertificatePhotoNotesOnTakingPhotosFirstView
import com.zaltalor.mobileprint.ai.certificate.widget.AiCertificatePhotoNotesOnTakingPhotosSecondView
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.base.StartJumpActivity
import com.zaltalor.mobileprint.bean.ImageCropBean
import com.zaltalor.mobileprint.databinding.ActivityAiCertificatePhotoTakePrimerBinding
import com.zaltalor.mobileprint.modules.homePage.picture.entity.PicturePrintImageEntity
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.builder.PictureSelectorBuilder
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.listener.OnResultCallbackListener
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface
import dialog.CustomDialog
import dialog.DialogData
import dialog.DialogType
import dialog.OnDialogClickListener
import kotlinx.coroutines.launch
import lld.BonjourUtils
import lld.SearchDeviceUtils
import utils.ResString
import utils.SystemFunctionSwitchCheckUtils

/**
 * Uses EmptyPresenter and EmptyInterface, so all network work goes through the view model's
 * LiveData rather than an MVP presenter.
 */
class AiCertificatePhotoTakePrimerActivity :
    AppBaseActivity<EmptyInterface, EmptyPresenter, ActivityAiCertificatePhotoTakePrimerBinding>() {
    /**
     * Filled from the "keyFrom" extra and falls back to an empty string when the extra is missing.
     */
    private var mFrom: String = ""
    /**
     * Null when the intent carries no size model; every use below goes through a safe call or an
     * empty-list fallback.
     */
    private var mSizeModel: AiCertificatePhotoSizeModel? = null

    /**
     * Scoped to this activity by ViewModelProvider(this), so the observers registered in
     * initViewModel and the upload and check calls all share one instance.
     */
    private val mViewMode by lazy { ViewModelProvider(this)[AiCertificatePhotoViewModel::class.java] }
    /**
     * Assigned in initView, because the Activity Result API needs registration before the activity
     * reaches STARTED.
     */
    private var mTakePhotoActivityResultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Replaced by a new builder on every showNoPrinterAddedDialog call; it is never reused.
     */
    private var mNotConnectedPrinterDialog: CustomDialog.Builder? = null

    /**
     * The simple class names act both as the page labels for the tips pager and as the source of
     * the indicator count, so adding a name adds a page and a dot.
     */
    private val mNotesOnTakingPhotosViewLabels = listOf(
        AiCertificatePhotoNotesOnTakingPhotosFirstView::class.java.simpleName,
        AiCertificatePhotoNotesOnTakingPhotosSecondView::class.java.simpleName,
    )
    /**
     * Built lazily on its first show; it stays visible from the start of the photo check until the
     * check result arrives.
     */
    private val mProcessingDialog: AiCertificatePhotoProcessingDialog by lazy {
        AiCertificatePhotoProcessingDialog(this)
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    override fun getStatusBarColorRes(): Int {
        return R.color.transparent
    }

    override fun getNavigationBarColorRes(): Int {
        return R.color.transparent
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityAiCertificatePhotoTakePrimerBinding {
        return ActivityAiCertificatePhotoTakePrimerBinding.inflate(layoutInflater)
    }

    override fun getIntentExtras(intent: Intent?) {
        super.getIntentExtras(intent)
        // A missing extra gives an empty string rather than null.
        mFrom = intent?.getStringExtra("keyFrom") ?: ""
        // Read under the same key that is forwarded to the camera and background modifier screens.
        mSizeModel = IntentCompat.getParcelableExtra(
            intent,
            "KEY_CERTIFICATE_PHOTO_SIZE_MODEL",
            AiCertificatePhotoSizeModel::class.java
        )
    }

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        // Only the top padding is set, from getTitleBarLayoutPaddingTop; the status and navigation
        // bar colors are transparent for this screen.
        binding.llCommonTitleLayoutWrap.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0)
    }


    override fun initView(savedInstanceState: Bundle?) {
        // Registers the launcher first, before any click can launch it; the indicator is built
        // before the pager so both derive from the same label list.
        registerTakePhotoActivityResultLauncher()
        initSizeModelView()
        initCptBackgroundColors()
        initCptTakingPhotosRecycleViewIndicator()
        initCptTakingPhotosRecycleView()
    }


    /** 观察是否上传图片成功的回调 */
    private fun observeUpLoadPhotoLiveData() {
        // Each value carries a status code in first and the uploaded photo URL in third.
        mViewMode.mUpLoadPhotoLiveData.observe(this) {
            // The loading dialog shown before the upload is hidden on every result, success or
            // failure.
            hideLoadingDialog(true)
            if (it.first == 200) {
                // A 200 code with a null or empty URL still counts as a failure and gets only the
                // network toast.
                if (!it.third.isNullOrEmpty()) {
                    // Saved here so that the check-result observer can pass the same URL on to the
                    // background modifier.
                    mPhotoUrl = it.third ?: ""
                    mProcessingDialog.show()
                    checkPhoto(mPhotoUrl)
                } else getString(R.string.network_exception).toastShort()
            } else {
                // Both non-200 codes and upload failures end here, and no photo check is started.
                getString(R.string.network_exception).toastShort()
                PtLogUtils.i(TAG, "upLoadPhotoLiveData failed")
            }
        }
    }

    /** 有状态码的弹框 */
    private fun showPhotoCheckResultMessageDialog(message: String) {
        CustomDialog.Builder(
            this,
            DialogType.COMMON_ONE_BUTTON_TIP_STYLE,
            R.style.custom_dialog_style
        ).setMessage(message)
            .setCancelable(true)
            .show()
    }

    /**
     * mPhotoUrl is set by the upload observer, and mPhotoPath is set by uploadPhoto before the
     * upload starts; startPhotoBackgroundModifier reads both.
     */
    private var mPhotoUrl: String = ""
    private var mPhotoPath: String = ""

    /** 照片检测结果订阅 */
    private fun observePhotoCheckResultLiveData() {
        // Each value carries a status code in first and an optional message in second.
        mViewMode.mPhotoCheckResultLiveData.observe(this) {
            // Dismissed before the branch, so the processing dialog closes whether the check
            // passes or fails.
            mProcessingDialog.dismiss()
            // When a failed check has a null message, no dialog is shown and the screen simply
            // returns to idle.
            if (it.first == 200) {
                // 直接跳到编辑换背景页面
                startPhotoBackgroundModifier(mPhotoUrl)
            } else it.second?.let { message -> showPhotoCheckResultMessageDialog(message) }
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        observeUpLoadPhotoLiveData()
        observePhotoCheckResultLiveData()
    }

    override fun initViewClickListener() {
        super.initViewClickListener()

        binding.acvCptTakingPhotosGalleryImport.setOnClickListener {
            // Both entry buttons apply the same order: the login check comes first, then the
            // device check, and only then the photo source is opened.
            if(GlobalSource.isLogin()) {
                // The device check is based on BonjourUtils' isHasDevice flag at click time.
                if (BonjourUtils.getInstance().isHasDevice) {
                    startPictureSelector()
                } else {
                    showNoPrinterAddedDialog()
                }
            }else{
                showToLoginDialog()
            }
        }
        binding.acvCptTakingPhotosTaking.setOnClickListener {
            if(GlobalSource.isLogin()) {
                if (BonjourUtils.getInstance().isHasDevice) {
                    launchTakePhotoActivityResultLauncher()
                } else {
                    showNoPrinterAddedDialog()
                }
            }else{
                showToLoginDialog()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        requestApplyInsets()
    }

    /**
     * The cancel button only closes the dialog; the confirm button starts the login flow.
     */
    private fun showToLoginDialog() {
        DialogData.showDialogWithTwoButton(
            this@AiCertificatePhotoTakePrimerActivity,
            getString(R.string.PT_Login_Alert_Title),
            ResString.getString(R.string.remote_print_please_login_to_your_account),
            ResString.getString(R.string.login_cancle),
            ResString.getString(R.string.to_login),
            object : DialogData.DialogClick {
                // loginSuccessToMain is cleared before toLogin is called.
                override fun successful() {
                    GlobalSource.loginSuccessToMain = false
                    GlobalSource.toLogin()
                }

                override fun cancel() {

                }
            })
    }

    /** 注册拍照页面的结果回调 */
    private fun registerTakePhotoActivityResultLauncher() {
        // The callback runs for every return from the camera screen; results other than RESULT_OK
        // are ignored without a message.
        mTakePhotoActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                // The camera screen is expected to return the file path under the "photoPath"
                // extra.
                val photoPath = result.data?.getStringExtra("photoPath") ?: ""
                if (photoPath.isEmpty()) {
                    getString(R.string.toast_file_handle_exception).toastShort()
                    return@registerForActivityResult
                }
                // Runs in lifecycleScope, so if the activity is destroyed during the delay the
                // coroutine is cancelled and no upload starts.
                lifecycleScope.launch {
                    // 延迟50ms后显示加载框并上传
                    kotlinx.coroutines.delay(50)
                    // This dialog is hidden again by observeUpLoadPhotoLiveData when the upload
                    // result arrives.
                    showLoadingDialog(getString(R.string.PT_PersonalProfile_UpLoading_Picture_Tips_Message))
                    uploadPhoto(photoPath)
                }
            }
        }
    }

    /** 启动相机 */
    private fun launchTakePhotoActivityResultLauncher() {
        // Does nothing if the launcher has not been registered yet.
        mTakePhotoActivityResultLauncher?.run {
            val intent = Intent(
                this@AiCertificatePhotoTakePrimerActivity,
                AiCertificatePhotoTakePhotoActivity::class.java
            ).apply {
                putExtra(
                    "KEY_CERTIFICATE_PHOTO_SIZE_MODEL",
                    mSizeModel
                )
            }
            // The result comes back through the callback registered in
            // registerTakePhotoActivityResultLauncher.
            launch(intent)
        }
    }


    /**
     * Only continues once the permission is granted and checkCanIxteMex returns true; otherwise
     * nothing opens.
     */
    private fun requestPermissionAndJumpIxteMex() {
        PermissionRequestWrap.requestPermissionToIxteMex(
            this@AiCertificatePhotoTakePrimerActivity,
            permissionGranted = {
                if (SystemFunctionSwitchCheckUtils.checkCanIxteMex(
                        this@AiCertificatePhotoTakePrimerActivity,
                        true,
                        null,
                        null
                    )
                ) {
                    // A non-empty bonjourMap leads to the Wi-Fi search screen; an empty one clears
                    // SearchDeviceUtils and opens the BAP search screen instead.
                    if (BonjourUtils.getInstance().bonjourMap.isNotEmpty()) {
                        StartJumpActivity.WifiSearchActivityWithClassName(this@AiCertificatePhotoTakePrimerActivity)
                    } else {
                        SearchDeviceUtils.getInstance().clean()
                        StartJumpActivity.BAPSearchDeviceActivityWithClassName(
                            this@AiCertificatePhotoTakePrimerActivity,
                            false
                        )
                    }
                }
            }
        )
    }

    /** 未连接打印机的对话框 */
    private fun showNoPrinterAddedDialog() {
        mNotConnectedPrinterDialog =
            CustomDialog.Builder(
                this@AiCertificatePhotoTakePrimerActivity,
                DialogType.COMMON_TIP_STYLE,
                R.style.custom_dialog_style
            )
                .setCancelable(true)
                .setTitle(this@AiCertificatePhotoTakePrimerActivity.getString(R.string.PT_Main_AddDevice_Tips))
                .setMessage(this@AiCertificatePhotoTakePrimerActivity.getString(R.string.tip_printer_not_connected))
                .setPositiveButtonText(this@AiCertificatePhotoTakePrimerActivity.getString(R.string.PT_StartAdd_Btn))
                .setOnPositiveButtonListener(object : OnDialogClickListener {
                    // Dismisses this dialog before starting the permission request, so the dialog
                    // does not stay behind the search screen.
                    override fun onClick(dialog: CustomDialog.Builder, any: Any) {
                        dialog.dismiss()
                        requestPermissionAndJumpIxteMex()
                    }
                })
        mNotConnectedPrinterDialog?.show()
    }


    /** 初始化证件照尺寸样式 */
    private fun initSizeModelView() {
        // Shows the size name from the model, or no text when the model is null.
        binding.atvCptSizeName.text = mSizeModel?.name

        // Fills the shared formatter with the first and last entries of the size list plus a unit
        // label; for a list [35, 45] the two numbers are "35" and "45".
        binding.atvCptSize.text = getString(
            R.string.pt_size_pixel_formatter,
            mSizeModel?.size?.first().toString(),
            mSizeModel?.size?.last().toString(),
            getString(R.string.pt_size_label)
        )
        // 此处是像素的尺寸
        binding.atvCptPixel.text = getString(
            R.string.pt_size_pixel_formatter,
            mSizeModel?.pixels?.first().toString(),
            mSizeModel?.pixels?.last().toString(),
            getString(R.string.pt_pixel_label)
        )
    }

    /** 初始化背景颜色 */
    private fun initCptBackgroundColors() {
        // An absent size model gives an adapter with no colors.
        binding.rvCptBackgroundColors.adapter =
            AiCertificatePhotoBackgroundColorAdapter(
                mSizeModel?.backgroundColors ?: emptyList()
            )
        // Zero horizontal spacing and dp_4 vertical spacing, with dp_8 passed as the drawable
        // padding.
        val colorSpaceHorizontal = resources.getDimensionPixelSize(R.dimen.dp_0)
        val colorSpaceVertical = resources.getDimensionPixelSize(R.dimen.dp_4)
        val colorDrawablePadding = resources.getDimensionPixelSize(R.dimen.dp_8)
        binding.rvCptBackgroundColors.addItemDecoration(
            AiCertificatePhotoColorItemDecoration(
                colorSpaceHorizontal,
                colorSpaceVertical,
                colorDrawablePadding
            )
        )
    }


    /** 初始化照片拍摄示例 */
    private fun initCptTakingPhotosRecycleView() {
        // Each label selects one tips page, in list order.
        binding.rvCptTakingPhotos.adapter = AiCertificatePhotoTakePrimerAdapter(
            mNotesOnTakingPhotosViewLabels
        )

        // PagerSnapHelper makes each fling settle on a single page, so findSnapView below
        // identifies exactly one current page.
        val helper = PagerSnapHelper()
        helper.attachToRecyclerView(binding.rvCptTakingPhotos)

        // 添加滚动监听器
        binding.rvCptTakingPhotos.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // The indicator is updated only once scrolling stops, so it does not flicker
                // during a drag.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 获取当前完全显示的项的位置
                    val snapView = helper.findSnapView(binding.rvCptTakingPhotos.layoutManager)
                    // findSnapView can return null, for example when there are no items, and then
                    // the indicator keeps its last state.
                    if (snapView != null) {
                        // Falls back to 0 if the layout manager is missing.
                        val position =
                            (binding.rvCptTakingPhotos.layoutManager?.getPosition(snapView) ?: 0)
                        setUptCptTakingPhotosRecycleViewIndicator(position)
                    }
                }
            }
        })
    }

    /**
     * Public so that it can be called from outside the scroll listener; any position outside the
     * child range leaves every dot in the inactive tint.
     */
    fun setUptCptTakingPhotosRecycleViewIndicator(position: Int) {
        for (index in 0 until binding.llCptTakingPhotosIndicator.childCount) {
            val imageView = binding.llCptTakingPhotosIndicator.getChildAt(index)
            // Children that are not AppCompatImageView are skipped, but they still take up an
            // index.
            if (imageView is AppCompatImageView) {
                // Only the dot whose index equals the page position gets color_e34a3d; all the
                // others get color_EDEFF3.
                if (position == index) {
                    imageView.imageTintList =
                        ColorStateList.valueOf(resources.getColor(R.color.color_e34a3d, theme))
                } else {
                    imageView.imageTintList =
                        ColorStateList.valueOf(resources.getColor(R.color.color_EDEFF3, theme))
                }
            }
        }
    }

    /**
     * Adds one dot per label, with the first one already active to match the pager's initial page
     * 0.
     */
    private fun initCptTakingPhotosRecycleViewIndicator() {
        mNotesOnTakingPhotosViewLabels.forEachIndexed { index, _ ->
            val imageView = AppCompatImageView(this)
            imageView.setImageResource(R.drawable.shape_tab_indicator)
            if (index == 0) {
                imageView.imageTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.color_e34a3d, theme))
            } else {
                imageView.imageTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.color_EDEFF3, theme))
            }
            binding.llCptTakingPhotosIndicator.addView(imageView)
        }
        // Adjusts the dots after they have been added; the cast requires the container to stay a
        // LinearLayout.
        binding.llCptTakingPhotosIndicator.post {
            for (index in 0 until binding.llCptTakingPhotosIndicator.childCount) {
                val imageView = binding.llCptTakingPhotosIndicator.getChildAt(index)
                val layoutParams =
                    imageView.layoutParams as LinearLayout.LayoutParams
                // For two labels lastIndex is 1, so dot 0 gets width dp_16 with a dp_6 end margin
                // and dot 1 gets width dp_16 with no margin.
                if (index < mNotesOnTakingPhotosViewLabels.lastIndex) {
                    layoutParams.width = resources.getDimensionPixelSize(R.dimen.dp_16)
                    layoutParams.marginEnd = resources.getDimensionPixelSize(R.dimen.dp_6)
                } else {
                    layoutParams.width = resources.getDimensionPixelSize(R.dimen.dp_16)
                    layoutParams.marginEnd = resources.getDimensionPixelSize(R.dimen.dp_0)
                }
                imageView.layoutParams = layoutParams // 设置
            }
        }
    }

    /**
     * Uses mPhotoPath for the local crop bean and the uploaded URL for the remote image, so both
     * must belong to the same photo.
     */
    private fun startPhotoBackgroundModifier(originPhotoUrl: String) {
        val pictureModel = PicturePrintImageEntity(
            imageCropBean = ImageCropBean(mPhotoPath)
        )
        // The crop type is fixed at 1 for every photo passed on from this screen.
        pictureModel.imageCropBean.cropType = 1
        Intent(
            this@AiCertificatePhotoTakePrimerActivity,
            AiCertificatePhotoBackgroundModifierActivity::class.java
        ).run {
            putExtra(
                "KEY_CERTIFICATE_PHOTO_SIZE_MODEL",
                mSizeModel
            )
            // The size model, the picture model and the URL are all passed so that the next screen
            // can work from the checked photo.
            putExtra("KEY_CERTIFICATE_PHOTO_MODEL", pictureModel)
            putExtra("KEY_CERTIFICATE_PHOTO_URL", originPhotoUrl)
            startActivity(this)
        }

    }

    /** 选取到图片后上传 */
    fun uploadPhoto(photoPath: String) {
        // Must be set before the upload so that the later check step still refers to this path.
        mPhotoPath = photoPath
        mViewMode.uploadPhoto(photoPath)
    }

    /** 进行照片审核 */
    private fun checkPhoto(photoUrl: String) {
        // With no size model an empty pixel list is sent with the check request.
        val pixels = mSizeModel?.pixels ?: emptyList()
        mViewMode.requestCheckPhoto(photoUrl, pixels)
    }

    /** 启动图片选择器 */
    private fun startPictureSelector() {
        // Selector mode 1 is combined with the camera entry turned off, so this path only imports
        // existing images.
        PictureSelectorBuilder.create(this)
            .setPhotoSelectorMode(1)
            .setIsNeedTakeCamera(false) // 不需要相机
            .startActivity(object : OnResultCallbackListener {
                override fun onResult(photoFilePathArray: Array<String>) {
                    // Only the first returned path is uploaded; an empty array gets the
                    // file-handling toast.
                    if (photoFilePathArray.isNotEmpty()) {
                        lifecycleScope.launch {
                            // 延迟50ms后显示加载框并上传
                            kotlinx.coroutines.delay(50)
                            showLoadingDialog(getString(R.string.PT_PersonalProfile_UpLoading_Picture_Tips_Message))
                            // Goes through the same uploadPhoto call as the camera path, so both
                            // sources share the upload, check and navigation flow.
                            uploadPhoto(photoFilePathArray.first())
                        }
                    } else {
                        getString(R.string.toast_file_handle_exception).toastShort()
                    }
                }

                override fun onCancel() {
                }
            })
    }
}
