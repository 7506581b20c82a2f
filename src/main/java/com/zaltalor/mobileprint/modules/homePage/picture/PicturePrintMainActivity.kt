/*
 * Entry screen for picture printing. It offers tiles for printing pictures, splicing pictures,
 * smart color and AI certificate photo. The Simplified Chinese locale check decides which tiles
 * are visible, whether the shared FunctionModelContract is registered as a lifecycle observer, and
 * whether tapping print first opens an upload dialog with a local source and a WeChat mini program
 * source. Local selection clears temporary images and opens PictureSelectorBuilder with a per-type
 * count limit. The chosen paths become ImageCropBean lists that are bundled into the matching
 * preview activity.
 */
package com.zaltalor.mobileprint.modules.homePage.picture

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import evsazo.BuryingPointBusiness
import com.blankj.utilcode.util.SPUtils
import com.example.model_common.GlobalSource
import com.google.gson.JsonObject
import com.gyf.immersionbar.ImmersionBar
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.persistent.ZaltalorCloudSPUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.bean.ImageCropBean
import com.zaltalor.mobileprint.databinding.ActivityPicturePrintMainBinding
import com.zaltalor.mobileprint.function.contract.FunctionModelContract
import com.zaltalor.mobileprint.function.intercepter.FunctionModelInterceptor
import com.zaltalor.mobileprint.modules.homePage.picture.presenter.PicturePrintMainPresenter
import com.zaltalor.mobileprint.modules.homePage.picture.smartColor.SmartColorIntroduceActivity
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.builder.PictureSelectorBuilder
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.listener.OnResultCallbackListener
import com.zaltalor.mvp.viewinterface.EmptyInterface
import com.zaltalor.router.PTRouter
import com.zaltalor.weixin.api.WxApiManager
import dialog.CommonDialogs
import dialog.CustomDialog
import dialog.DialogAnimation
import dialog.DialogData
import dialog.DialogType
import dialog.OnDialogClickListener
import fileUtils.FileUtil
import java.net.URLEncoder
import lld.BonjourUtils
import persistent.AppPersistent
import utils.IntentUtils
import utils.ResString
import utils.SysLocaleUtils

/**
 * @description 图片打印功能主界面Activity
 */

class PicturePrintMainActivity :
    AppBaseActivity<EmptyInterface, PicturePrintMainPresenter, ActivityPicturePrintMainBinding>(),
    View.OnClickListener {

    /**
     * Builder of the most recently shown upload dialog; showPicturePrintUploadDialog replaces it
     * on every call.
     */
    private var mPicturePrintUploadDialogBuilder: CustomDialog.Builder? = null

    /**
     * Created lazily on first use. The same instance is both the lifecycle observer and the
     * argument of the AI certificate route interceptor, so removeLifecycleEventObserver removes
     * exactly the object that was added.
     */
    private val mFunctionModelContract: FunctionModelContract by lazy {
        FunctionModelContract(this, this)
    }

    /**
     * Builder of the most recently shown WeChat jump dialog; showJumpingToWechatDialog replaces it
     * on every call.
     */
    private var mWeChatAuthorizationDialogBuilder: CustomDialog.Builder? = null

    /**
     * Keys passed to jumpToPictureSelectActivity; they choose both the selection limit and the
     * preview activity that receives the result.
     */
    companion object {
        const val TYPE_PICTURE_PRINT = "type_picture_print"
        const val TYPE_PICTURE_SPLICING = "type_picture_splicing"
    }

    override fun createPresenter(): PicturePrintMainPresenter = PicturePrintMainPresenter(
        this, this
    )

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityPicturePrintMainBinding =
        ActivityPicturePrintMainBinding.inflate(
            layoutInflater
        )

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        // The top padding keeps the title row below the transparent status bar that initStatusBar
        // sets up.
        binding.icPhotoCopyingTitle.titleLayout.setPadding(
            0, getTitleBarLayoutPaddingTop(), 0, 0
        )
    }

    override fun initData() {}

    override fun initView(savedInstanceState: Bundle?) {
        initTitle(getString(R.string.PT_Main_PrintType_Image))
        BuryingPointBusiness.commonPageVisit("PICTURE_PRINT")

        // The Simplified Chinese locale gets the extra feature tiles and subtitles and hides the
        // coming-soon block; other locales get the reverse. onResume, initViewModel, onDestroy and
        // prepareGoToPicturePrint test the same locale condition, so the visible tiles and the
        // behaviour stay consistent.
        if (SysLocaleUtils.isLocaleCNSimplifiedChinese(this@PicturePrintMainActivity)) {
            binding.clMoreFeatureComingLayout.visibility = View.GONE
            binding.tvTitle.visibility = View.VISIBLE
            binding.clSmartColor.visibility = View.VISIBLE
            binding.clAiCertificatePhoto.visibility = View.VISIBLE
            binding.tvLocalButtonBgSmallTitle.visibility = View.VISIBLE
            binding.tvWechatButtonSmallTitle.visibility = View.VISIBLE
        } else {
            binding.clMoreFeatureComingLayout.visibility = View.VISIBLE
            binding.tvTitle.visibility = View.GONE
            binding.clSmartColor.visibility = View.GONE
            binding.clAiCertificatePhoto.visibility = View.GONE
            binding.tvLocalButtonBgSmallTitle.visibility = View.GONE
            binding.tvWechatButtonSmallTitle.visibility = View.GONE
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        // The observer is added under the same locale condition that onDestroy uses to remove it,
        // which keeps registration and removal paired.
        if (SysLocaleUtils.isLocaleCNSimplifiedChinese(this@PicturePrintMainActivity)) {
            addLifecycleEventObserver()
        }
    }

    override fun getStatusBarColorRes() = R.color.transparent

    override fun initStatusBar() {
        // The transparent status bar with dark font matches getStatusBarColorRes; the navigation
        // bar is white, and its icon shade comes from isEnableNavigationBarDarkIcon.
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.transparent)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(isEnableNavigationBarDarkIcon())
            .init()
    }

    /**
     * All four tiles report to onClick. Tiles set to GONE in other locales keep their listener but
     * cannot be tapped.
     */
    override fun initViewClickListener() {
        binding.clPicturePrint.setOnClickListener(this)
        binding.clPictureSplicing.setOnClickListener(this)
        binding.clSmartColor.setOnClickListener(this)
        binding.clAiCertificatePhoto.setOnClickListener(this)
    }

    override fun getIntentExtras(intent: Intent?) {}
    private fun addLifecycleEventObserver() =
        lifecycle.addObserver(mFunctionModelContract)


    /**
     * Removal is skipped once the lifecycle has reached DESTROYED. Any exception thrown by
     * removeObserver is logged, not propagated.
     */
    private fun removeLifecycleEventObserver() {
        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
            try {
                lifecycle.removeObserver(mFunctionModelContract)
            } catch (e: Exception) {
                PtLogUtils.i(TAG, "VIEW DESTROYED ${e.message}")
            }
        }
    }

    /**
     * Dispatch compares the clicked view by identity with the binding's tile fields.
     */
    override fun onClick(view: View) {
        when (view) {
            binding.clPicturePrint -> {
                prepareGoToPicturePrint()
            }

            binding.clPictureSplicing -> {
                jumpToPictureSelectActivity(TYPE_PICTURE_SPLICING)
            }

            binding.clSmartColor -> {
                BuryingPointBusiness.commonClickVisit("PICTURE_PRINT", "COLOR_IMG")
                // A guest gets the login prompt; a logged-in user opens the smart color
                // introduction screen.
                if (!GlobalSource.isLogin()) {
                    showToLoginDialog()
                } else {
                    IntentUtils.launchTargetActivity(
                        this@PicturePrintMainActivity,
                        SmartColorIntroduceActivity::class.java
                    )
                }
            }

            binding.clAiCertificatePhoto -> {
                // The persisted flag is cleared before navigating, so the new tag is already
                // hidden when the user returns here.
                hideAiCertificatePhotoNewTag()

                // Navigation goes through a FunctionModelInterceptor wrapping the shared contract;
                // that interceptor decides whether the route proceeds.
                PTRouter.build(
                    "pt://com.zaltalor.mobile/aiCertificatePhoto",
                    "AI_CERTIFICATE_PHOTO"
                )
                    .setPTRouterInterceptor(FunctionModelInterceptor(mFunctionModelContract))
                    .navigation()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        if (SysLocaleUtils.isLocaleCNSimplifiedChinese(this@PicturePrintMainActivity)) {
            setUpAiCertificatePhotoNewTag()
        }
    }

    /**
     * 显示登录提示
     */
    private fun showToLoginDialog() {
        // Confirming calls GlobalSource.toLogin; cancelling does nothing.
        DialogData.showDialogWithTwoButton(
            this,
            getString(R.string.PT_Login_Alert_Title),
            ResString.getString(R.string.more_login_experience),
            ResString.getString(R.string.login_cancle),
            ResString.getString(R.string.to_login),
            object : DialogData.DialogClick {
                override fun successful() {
                    GlobalSource.toLogin()
                }

                override fun cancel() {}
            }
        )
    }

    /**
     * 跳转图片选择界面
     *
     * @param type TYPE_PICTURE_PRINT or TYPE_PICTURE_SPLICING
     */
    private fun jumpToPictureSelectActivity(type: String) {

        // Temporary images are cleared before every selection, whichever type is requested.
        FileUtil.clearTempImagePathNotSunDir(false)

        // Selector mode 0 is used for both print and splicing.
        val builder = PictureSelectorBuilder.create(this)
            .setPhotoSelectorMode(0)

        if (TYPE_PICTURE_SPLICING == type) {
            // Splicing allows up to 9 pictures, regardless of what the print preview list already
            // holds.
            builder.setMaxSelectCount(9)
        }else{
            // Print marks the file source, then limits selection to the remaining capacity. For
            // example, 12 entries already in the preview list leave 50 - 12 = 38.
            AppPersistent.get().setPrintFilesFrom("PICTURE_PRINT")
            builder.setMaxSelectCount(50 - PicturePrintPreviewActivity.picturePrintImageEntityList.size)
        }
        builder.startActivity(object : OnResultCallbackListener {

            // The paths are converted to crop beans and bundled by the target activity's own
            // setBundleValue, so that activity keeps control of the bundle format.
            override fun onResult(photoFilePathArray: Array<String>) {
                val imageCropBeanList =
                    ImageCropBean.Conversion.photoFilePathArrayToImageCropBeanList(
                        photoFilePathArray
                    )
                if (TYPE_PICTURE_PRINT == type) {
                    BuryingPointBusiness.clickPrintStitchingAndPrint(
                        "PICTURE_PRINT"
                    )
                    val bundle = PicturePrintPreviewActivity.setBundleValue(imageCropBeanList)
                    IntentUtils.launchTargetActivityWithBundle(
                        this@PicturePrintMainActivity,
                        PicturePrintPreviewActivity::class.java,
                        bundle
                    )
                } else if (TYPE_PICTURE_SPLICING == type) {
                    BuryingPointBusiness.clickPrintStitchingAndPrint(
                        "PICTURE_SPLICE_PRINT"
                    )
                    val bundle = PictureSplicingPreviewActivity.setBundleValue(imageCropBeanList)
                    IntentUtils.launchTargetActivityWithBundle(
                        this@PicturePrintMainActivity,
                        PictureSplicingPreviewActivity::class.java,
                        bundle
                    )
                }
            }

            // Cancelling opens nothing; the temporary images were already cleared before the
            // selector started.
            override fun onCancel() {
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses the same locale condition as initViewModel, so removal only runs when the observer
        // was added.
        if (SysLocaleUtils.isLocaleCNSimplifiedChinese(this@PicturePrintMainActivity)) {
            removeLifecycleEventObserver()
        }
    }

    //设置AI证件照功能新标签状态
    private fun setUpAiCertificatePhotoNewTag() {
        // Defaults to true, so the new tag shows until hideAiCertificatePhotoNewTag stores false;
        // the flag persists across launches.
        val firstAiCertificatePhoto =
            SPUtils.getInstance().getBoolean("first_ai_certificate_photo", true)
        if (firstAiCertificatePhoto) {
            binding.atvAiCertificatePhotoNew.visibility = View.VISIBLE
        } else {
            binding.atvAiCertificatePhotoNew.visibility = View.GONE
        }

    }

    //隐藏AI证件照功能新标签
    private fun hideAiCertificatePhotoNewTag() {
        // Stores false first, then reapplies the visibility so the tag disappears immediately.
        SPUtils.getInstance().put("first_ai_certificate_photo", false)
        setUpAiCertificatePhotoNewTag()
    }

    private fun jumpToPicturePrintPreviewActivity() {
        jumpToPictureSelectActivity(TYPE_PICTURE_PRINT)
    }

    /**
     * Remaining slots under the shared 50-picture cap, using the same formula as the print
     * selection limit.
     */
    private fun getAllowAddImageCount(): Int =
        50 - PicturePrintPreviewActivity.picturePrintImageEntityList.size

    private fun jumpToZaltaLorMiniProgram() {
        // Resetting the flag means later calls to prepareJumpToWechatMiniProgram skip the
        // confirmation dialog and jump directly.
        ZaltalorCloudSPUtils.setNoJumpToWechatMiniProgram(false)
        // Without WeChat installed, no request is built and the download dialog is shown instead.
        if (WxApiManager.get(this@PicturePrintMainActivity).isWXAppInstalled) {
            val deviceInfo = JsonObject()
            val printBonjour = BonjourUtils.getInstance().onLineDevice
            // Printer fields are added only when an online device exists; otherwise the JSON
            // carries only count and path.
            if (printBonjour != null) {
                deviceInfo.addProperty("sn", printBonjour.printerSN)
                deviceInfo.addProperty("pidpt", printBonjour.pidpt)
                deviceInfo.addProperty("usb_MDL", printBonjour.printName)
            }

            val allowAddImageCount = getAllowAddImageCount()
            // The count is capped at 50. For example, 10 pictures already in the preview list give
            // a count of 40.
            deviceInfo.addProperty(
                "count",
                if (allowAddImageCount > 50)
                    50
                else
                    allowAddImageCount

            )
            deviceInfo.addProperty("path", "chatPicture")
            // The JSON travels URL-encoded in the page query. URLEncoder turns spaces into '+',
            // and the replace turns those back into spaces, while a literal '+' stays encoded as
            // %2B.
            WxApiManager.get(this@PicturePrintMainActivity)
                .sendReqRelease(
                    "pagesDocPrint/pages/appImgPages/index?deviceInfo=${
                        URLEncoder.encode(
                            deviceInfo.toString(), "UTF-8"
                        ).replace("\\+".toRegex(), " ")
                    }"
                    , null,
                    5
                )
        } else {
            CommonDialogs.showDownloadApplicationDialog(this@PicturePrintMainActivity)
        }
    }

    private fun showJumpingToWechatDialog() {
        PtLogUtils.i(TAG, "showJumpingToWechatDialog")
        // The dialog is not cancelable, so only its own click listener can close it.
        mWeChatAuthorizationDialogBuilder = CustomDialog.Builder(
            this@PicturePrintMainActivity,
            DialogType.JUMPING_TO_WECHAT_STYLE,
            R.style.custom_dialog_style
        )
            .setCancelable(false)
            .setOnClickListener(object : OnDialogClickListener {
                // Every click dismisses the dialog; only the positive button id continues to the
                // mini program.
                override fun onClick(dialog: CustomDialog.Builder, id: Any) {
                    dialog.dismiss()
                    if (id is Int) {
                        when (id) {
                            R.id.atv_dj_wcp_dialog_positive_button -> {
                                jumpToZaltaLorMiniProgram()
                            }
                        }
                    }
                }

            })
        mWeChatAuthorizationDialogBuilder?.show()
    }

    /**
     * When the stored flag is set, the confirmation dialog is shown first; otherwise the jump
     * happens directly.
     */
    fun prepareJumpToWechatMiniProgram() {
        if (ZaltalorCloudSPUtils.isNoJumpToWechatMiniProgram()) {
            showJumpingToWechatDialog()
        } else {
            jumpToZaltaLorMiniProgram()
        }
    }

    private fun showPicturePrintUploadDialog() {
        // Bottom-animated and cancelable. Id 0 opens local selection, id 1 goes to WeChat, and any
        // other Int only dismisses; a non-Int id neither dismisses nor acts.
        mPicturePrintUploadDialogBuilder = CustomDialog.Builder(
            this@PicturePrintMainActivity,
            DialogType.PICTURE_PRINT_UPLOAD_STYLE,
            R.style.custom_dialog_style
        )
            .setCancelable(true)
            .setAnimation(DialogAnimation.BOTTOM)
            .setOnClickListener(object : OnDialogClickListener {
                override fun onClick(dialog: CustomDialog.Builder, any: Any) {

                    if (any is Int) {
                        when (any) {
                            0 -> {
                                dialog.dismiss()
                                jumpToPicturePrintPreviewActivity()
                            }

                            1 -> {
                                dialog.dismiss()
                                prepareJumpToWechatMiniProgram()
                            }

                            else -> {
                                dialog.dismiss()
                            }
                        }
                    }
                }

            })
        mPicturePrintUploadDialogBuilder?.show()
    }

    /**
     * The Simplified Chinese locale lets the user choose a source in the upload dialog; other
     * locales go straight to local picture selection.
     */
    private fun prepareGoToPicturePrint() =
        if (SysLocaleUtils.isLocaleCNSimplifiedChinese(this@PicturePrintMainActivity)) {
            showPicturePrintUploadDialog()
        } else {
            jumpToPicturePrintPreviewActivity()
        }
}
