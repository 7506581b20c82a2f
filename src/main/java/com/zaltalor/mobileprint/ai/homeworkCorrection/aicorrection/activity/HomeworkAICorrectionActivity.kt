/*
 * Receives captured homework photos through the intent, uploads them to OSS through the view
 * model, then asks the common AI view model to create a correction task tagged with the capture
 * mode and any online printer. Control moves from initData to uploadToOSS, to the upload observer,
 * to homeworkCreate, and then to the create observer, which opens the result bottom sheet or a
 * session-limit dialog. The list of uploaded URLs is cached in mOssImageFileUrlList, so
 * regenerating skips the upload once it has succeeded. The loading dialog shown before the upload
 * is dismissed either on upload failure or when the create result arrives.
 */
package com.zaltalor.mobileprint.ai.homeworkCorrection.aicorrection.activity

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.example.model_common.AppToast
import com.zaltalor.baselib.utils.DeviceUtils
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.ai.common.viewmodel.AiCommonViewModel
import com.zaltalor.mobileprint.ai.dialog.AiTipsAlertDialog
import com.zaltalor.mobileprint.ai.homeworkCorrection.aicorrection.adapter.AICorrectionAdapter
import com.zaltalor.mobileprint.ai.homeworkCorrection.aicorrection.aidialog.AIBottomSheetDialog
import com.zaltalor.mobileprint.ai.homeworkCorrection.aicorrection.viewmodel.HomeworkAICorrectionViewModel
import com.zaltalor.mobileprint.ai.homeworkCorrection.enums.CaptureModeEnum
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.databinding.ActivityHomeworkAiCorrectionBinding
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.utils.JDJumpUtils
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface
import dialog.CustomDialog
import dialog.DialogType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lld.BonjourUtils
import utils.IntentUtils
import utils.ResourceUtils

/**
 *    desc   : AI作业纠正
 */
class HomeworkAICorrectionActivity :
    AppBaseActivity<EmptyInterface, EmptyPresenter, ActivityHomeworkAiCorrectionBinding>() {

    /**
     * Holds the capture mode and the photo list that getIntentExtras fills; homeworkCreate reads
     * the mode from here.
     */
    internal val mHomeworkAICorrectionViewModel by viewModels<HomeworkAICorrectionViewModel>()
    private val mAiCommonViewModel by viewModels<AiCommonViewModel>()

    /**
     * Built on first access in initView, from the list returned by the view model at that time.
     */
    private val mAdapter by lazy {
        AICorrectionAdapter(this, mHomeworkAICorrectionViewModel.getImageCropBeanList())
    }
    private val mResultBottomSheetDialog by lazy {
        AIBottomSheetDialog(this)
    }
    /**
     * Holds the URLs from the last successful upload; when it is empty, regenerating uploads the
     * photos again instead of reusing URLs.
     */
    private val mOssImageFileUrlList = arrayListOf<String>()

    /**
     * AI等待加载框
     */
    private var mAILoadingDialogBuilder: CustomDialog.Builder? = null
    private val mJDJumpUtils: JDJumpUtils by lazy {
        JDJumpUtils(this)
    }

    override fun getStatusBarColorRes(): Int {
        return R.color.transparent
    }

    override fun getIntentExtras(intent: Intent?) {
        super.getIntentExtras(intent)
        val modeName = intent?.getStringExtra("homework_capture_mode") ?: ""
        // The extra must match a constant name exactly: valueOf throws IllegalArgumentException
        // otherwise, and also when the extra is absent and the empty fallback is used.
        mHomeworkAICorrectionViewModel.mCurrentCaptureMode = CaptureModeEnum.valueOf(modeName)
        mHomeworkAICorrectionViewModel.apply {
            // Clearing before addAll replaces earlier content with this intent's photos; a missing
            // extra leaves the list empty.
            getImageCropBeanList().clear()
            getImageCropBeanList().addAll(
                intent?.getParcelableArrayListExtra("homework_capture_photo_list") ?: arrayListOf()
            )
        }
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityHomeworkAiCorrectionBinding {
        return ActivityHomeworkAiCorrectionBinding.inflate(layoutInflater)
    }

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        // Pads the toolbar by the title-bar top inset so its content sits below the transparent
        // status bar.
        binding.llToolbar.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.includeTitle.titleName.text = ResourceUtils.getString(R.string.pt_homework_ai_correction_title)
        binding.rvAICorrectionImage.adapter = mAdapter

        //上传OSS结果通知
        mHomeworkAICorrectionViewModel.getUploadImageToOSSLiveData().observe(this) {
            PtLogUtils.d(TAG, "上传OSS结果：${GsonUtils.toJson(it)}")
            // An empty URL list is treated as upload failure; the cache is cleared so a regenerate
            // uploads again, and the sheet opens with a null task id.
            if (it.isEmpty()) {
                //上传失败，显示异常Block
                mAILoadingDialogBuilder?.dismiss()
                mOssImageFileUrlList.clear()
                showBottomSheetDialog(null)
            } else {
                //上传成功，继续创建作业
                mOssImageFileUrlList.clear()
                mOssImageFileUrlList.addAll(it)
                homeworkCreate(mOssImageFileUrlList)
            }
        }

        //创建任务结果通知
        mAiCommonViewModel.getHomeworkOrTranslateCreateLiveData().observe(this) {
            // The result destructures into code, id and msg; a non-empty id alone decides success,
            // whatever the code is.
            val (code, id, msg) = it
            PtLogUtils.d(TAG, "创建任务结果code = $code\tid = $id\tmsg = $msg")
            mAILoadingDialogBuilder?.dismiss()
            if (id.isNotEmpty()) {
                //创建成功
                showBottomSheetDialog(id)
            } else {
                //创建失败
                when (code) {
                    // Code 5001 opens the dialog offering buy and sync buttons, and 5002 opens the
                    // acknowledge-only dialog; the result sheet is not shown for either code.
                    5001 -> {
                        showMaxSessionLimitExceededUnBindDialog(msg)
                    }
                    5002 -> {
                        showMaxSessionLimitExceededBindDialog(msg)
                    }
                    else -> {
                        //其他情况，显示异常Block
                        showBottomSheetDialog("")
                    }
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        // The first upload shows the loading dialog; uploads started from regenerate do not.
        uploadToOSS(true)
    }

    override fun initViewClickListener() {
        super.initViewClickListener()
        binding.includeTitle.back.setOnClickListener {
            finish()
        }
        mResultBottomSheetDialog.setOnRegenerateClickListener {
            // Without cached URLs the photos are uploaded again silently; otherwise only task
            // creation is repeated, using the same URLs.
            if (mOssImageFileUrlList.isEmpty()) {
                uploadToOSS(false)
            } else {
                homeworkCreate(mOssImageFileUrlList)
            }
        }

        //监听到dialog的返回按钮
        mResultBottomSheetDialog.setOnBackPressedCallback {
            // Back presses inside the dialog are routed to the activity's own back handling.
            onBaseBackPressed()
        }

        mResultBottomSheetDialog.setOnAiBottomSheetDialogExpandStatusListener { status ->
            val peekHeight = mResultBottomSheetDialog.getStickyBottomPeekHeight()
            // Bottom padding equals the sheet's peek height so the last images can scroll above
            // the sticky sheet; the expand status itself is not used.
            binding.rvAICorrectionImage.setPadding(
                0,
                0,
                0,
                peekHeight
            )

        }
    }

    override fun onBaseBackPressed(): Boolean {
        return super.onBaseBackPressed()
    }

    private fun uploadToOSS(isShowUploadLoading: Boolean) {
        // The network check runs on IO, and the UI work is then posted to Main so the dialog and
        // view-model call happen on the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            if (NetworkUtils.isAvailable()) {
                launch(Dispatchers.Main) {
                    if (isShowUploadLoading) {
                        showAILoadingDialog()
                    }
                    mHomeworkAICorrectionViewModel.uploadImageToOSS()
                }
            } else {
                // When offline, only a toast is shown; no loading dialog opens and no upload
                // starts.
                launch(Dispatchers.Main) {
                    AppToast.showToastWithIconAndText(
                        ResourceUtils.getString(R.string.net_err),
                        R.drawable.svg_icon_warn
                    )
                }
            }

        }
    }

    private fun homeworkCreate(imageUrlList: ArrayList<String>) {
        val bizType =
            mHomeworkAICorrectionViewModel.mCurrentCaptureMode.bizType
        val sceneType =
            mHomeworkAICorrectionViewModel.mCurrentCaptureMode.sceneType
        val type = mHomeworkAICorrectionViewModel.mCurrentCaptureMode.type
        val hasDevice = BonjourUtils.getInstance().isHasDevice//有设备为true ，无设备为false
        val onLineDevice = BonjourUtils.getInstance().onLineDevice
        // With no online device, both the device id and the SN are sent as empty strings, while
        // hasDevice is passed through as reported.
        val deviceId = if (onLineDevice != null) "${onLineDevice.pidptValue}" else ""
        val onlineSN = onLineDevice?.printerSN ?: ""//打印机SN

        mAiCommonViewModel.homeworkOrTranslateCreate(
            imageUrlList,
            bizType,
            sceneType,
            type,
            hasDevice,
            deviceId,
            onlineSN
        )
    }


    /**
     * 显示结果底部栏
     */
    private fun showBottomSheetDialog(id: String?) {
        //等待当前FragView渲染完成再执行接下来的操作，否则无法获取正确的高度
        binding.includeTitle.titleLayout.post {
            // Runs inside post so that the heights have been laid out; for example, a 200px
            // toolbar with an 80px top inset gives an offset of 120, the toolbar's content height.
            val stickyTopOffset =
                binding.llToolbar.height - getTitleBarLayoutPaddingTop()
            PtLogUtils.d(TAG, "stickyTopOffset = $stickyTopOffset")
            //显示吸底
            if (!mResultBottomSheetDialog.isShowing) {
                PtLogUtils.d(TAG, "第一次生成 id = $id")
                mResultBottomSheetDialog.setTaskId(id)
                mResultBottomSheetDialog.setStickyTopOffset(stickyTopOffset)
                mResultBottomSheetDialog.setMaxWindowTopOffset(binding.llToolbar.height)
                mResultBottomSheetDialog.showStickyMiddle()
            } else {
                PtLogUtils.d(TAG, "重新生成 id = $id")
                mResultBottomSheetDialog.setTaskId(id)
                mResultBottomSheetDialog.regenerate()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The height is read before posting and is applied to the sheet in both branches.
        val splitScreenHeight = DeviceUtils.getSplitScreenHeight(this)
        // 检测是否处于分屏状态
        val isInSplitScreenMode = DeviceUtils.isInSplitScreenMode(this)
        if (isInSplitScreenMode) {
            //分屏状态
            binding.includeTitle.titleLayout.post {
                val stickyTopOffset =
                    binding.llToolbar.height - getTitleBarLayoutPaddingTop()
                mResultBottomSheetDialog.setStickyTopOffset(stickyTopOffset)
                // In split screen the window top limit is only the title-bar inset, whereas full
                // screen uses the whole toolbar height.
                mResultBottomSheetDialog.setMaxWindowTopOffset(getTitleBarLayoutPaddingTop())
                mResultBottomSheetDialog.setScreenHeight(splitScreenHeight)
                mResultBottomSheetDialog.reConfigUI()
            }
        } else {
            //非分屏状态
            binding.includeTitle.titleLayout.post {
                val stickyTopOffset =
                    binding.llToolbar.height - getTitleBarLayoutPaddingTop()
                mResultBottomSheetDialog.setStickyTopOffset(stickyTopOffset)
                mResultBottomSheetDialog.setMaxWindowTopOffset(binding.llToolbar.height)
                mResultBottomSheetDialog.setScreenHeight(splitScreenHeight)
                mResultBottomSheetDialog.reConfigUI()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the bottom sheet react to the activity being destroyed after the base class
        // teardown.
        mResultBottomSheetDialog.onActivityDestroy()
    }

    /**
     * 显示加载ai转换的弹窗
     */
    internal fun showAILoadingDialog() {
        // Each call replaces the stored builder, so later dismiss calls reach only the most recent
        // dialog; it is not cancelable, so it closes only through the observers.
        mAILoadingDialogBuilder = CustomDialog.Builder(
            this,
            DialogType.AI_LOADING_DIALOG,
            R.style.custom_dialog_style
        ).setCancelable(false)
        mAILoadingDialogBuilder?.show()
    }

    /**
     * 未绑定设备
     */
    private fun showMaxSessionLimitExceededUnBindDialog(msg: String) {
        // The negative button opens the shop page; the positive button requests permissions and
        // moves to device search, and both dismiss the dialog first.
        AiTipsAlertDialog.Builder
            .Builder(getString(R.string.PT_Main_AddDevice_Tips))
            .setMessage(msg)

            .setNegativeButton(getText(R.string.PT_Main_GoBuy) ) { dialog, _ ->
                dialog?.dismiss()
                //去购买
                mJDJumpUtils.jumpToJDShop()

            }

            .setPositiveButton(getText(R.string.PT_Syn_Btn)) { dialog, _ ->
                //点击同步按钮
                dialog?.dismiss()
                //跳转搜索页面
                IntentUtils.requestPermissionAndJumpIxteMex(this)
            }
            .showCloseButton()
            .show(this)
    }

    /**
     * 已绑定设备
     */
    private fun showMaxSessionLimitExceededBindDialog(msg: String) {
        // Uses the same title as the unbound case but shows only an acknowledge button, which just
        // dismisses the dialog.
        AiTipsAlertDialog.Builder
            .Builder(getString(R.string.PT_Main_AddDevice_Tips))
            .setMessage(msg)

            .setPositiveButton(getText(R.string.PT_Know_Btn)) { dialog, _ ->
                dialog?.dismiss()
            }
            .show(this)
    }

}
