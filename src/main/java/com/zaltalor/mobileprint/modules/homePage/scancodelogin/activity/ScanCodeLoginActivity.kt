/*
 * Scans a QR code for cloud print login, either live through the camera fragment or decoded from
 * one album image, and hands a valid login code's uuid to the view model as the SCANNED_CODE
 * state. Camera results and album decodes both end in parseQrContent. It pauses the analyser,
 * stores the uuid in mUUID and asks the view model to update the code state. The LiveData observer
 * then opens the authorize screen or resumes scanning. Every end path (dialog dismissal, picker
 * cancel, failed update, return from authorize) goes through resetScanCodeAnalyser, which clears
 * mUUID and switches analysis back on.
 */
package com.zaltalor.mobileprint.modules.homePage.scancodelogin.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SPUtils
import com.example.model_common.ext.dp2Px
import com.example.model_common.permission.PermissionRequestWrap
import com.gyf.immersionbar.ImmersionBar
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.baselib.utils.PtToastUtils
import com.zaltalor.lib_camera.scancode.ScanCodeFragment
import com.zaltalor.lib_camera.utils.CodeOperateUtil
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.databinding.ActivityScanCodeLoginBinding
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.builder.PictureSelectorBuilder
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.listener.OnResultCallbackListener
import com.zaltalor.mobileprint.modules.homePage.scancodelogin.enums.ScanCodeLoginEnum
import com.zaltalor.mobileprint.modules.homePage.scancodelogin.viewmodel.ScanCodeLoginViewModel
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface
import dialog.CustomDialog
import dialog.DialogType
import dialog.OnDialogClickListener
import utils.ClipBoardUtil
import utils.CommonUtils
import utils.ResourceUtils

/**
 * 描述：扫码登陆页面
 */
class ScanCodeLoginActivity : AppBaseActivity<EmptyInterface, EmptyPresenter, ActivityScanCodeLoginBinding>() {

    /**
     * Holds the most recently built dialog; each show call overwrites it.
     */
    private var mDialog: CustomDialog? = null

    /**
     * Stays null until initView registers it, so a launch before that is skipped by the safe call.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    private val mScanCodeLoginViewModel by viewModels<ScanCodeLoginViewModel>()

    /**
     * An empty value means no login code is pending. Only parseQrContent sets it, after finding a
     * non-empty uuid, and resetScanCodeAnalyser clears it.
     */
    private var mUUID = ""

    /**
     * One fragment instance, added once in initView; every path pauses or resumes scanning through
     * it.
     */
    private val mScanCodeFragment by lazy {
        ScanCodeFragment()
    }

    override fun initStatusBar() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false)
            .navigationBarColor(R.color.white).navigationBarDarkIcon(isEnableNavigationBarDarkIcon())
            .init()
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityScanCodeLoginBinding {
        return ActivityScanCodeLoginBinding.inflate(layoutInflater)
    }

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        (binding.clTitleBar.layoutParams as ConstraintLayout.LayoutParams).let {
            // The status bar is transparent, so the title bar is pushed down by this margin to sit
            // below it.
            it.topMargin = getTitleBarLayoutPaddingTop()
            binding.clTitleBar.layoutParams = it
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        supportFragmentManager.beginTransaction().let {
            it.add(binding.flScanCodeContainer.id, mScanCodeFragment, "ScanCodeLoginFragment")
            it.commit()
        }
        // Runs once the fragment knows its scan frame. The tip and album row goes 24dp below the
        // frame's bottom: a bottom of 600px at density 3 gives 600 + 72 = 672px.
        mScanCodeFragment.setOnScanCodeInflatedCallback { rectF ->
            (binding.llScanQrCodeTipAndAlbum.layoutParams as ConstraintLayout.LayoutParams).let {
                it.topMargin = rectF.bottom.toInt() + 24.dp2Px()
                binding.llScanQrCodeTipAndAlbum.layoutParams = it
            }
            // Defaults to true, so the PC login dialog shows on every visit until its Got it
            // button stores false.
            val IS_COMPUTER_TERMINAL_LOGIN_TO_PC = SPUtils.getInstance().getBoolean("key_computer_terminal_login_to_pc", true)
            if (IS_COMPUTER_TERMINAL_LOGIN_TO_PC) {
                showComputerTerminalVisitDialog()
            }
        }
        mScanCodeFragment.setOnScanCodeResultCallback { qrCodeContent ->
            parseQrContent(qrCodeContent)
        }
        // The returned result is ignored; coming back from the authorize screen in any way resumes
        // scanning.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            resetScanCodeAnalyser()
        }

        // Opens the authorize screen only when the update succeeded and a uuid is still pending. A
        // failed update, or a uuid cleared in the meantime, resumes scanning instead.
        mScanCodeLoginViewModel.getUpdateLoginQrCodeStateLiveData().observe(this) {
            PtLogUtils.d(TAG, "initView: 更新扫码登录状态，result = $it")
            if (it && mUUID.isNotEmpty()) {
                startScanCodeLoginAuthorizeActivity(mUUID)
            } else {
                resetScanCodeAnalyser()
            }
        }
    }

    override fun initViewClickListener() {
        super.initViewClickListener()
        binding.back.setOnClickListener {
            finish()
        }
        binding.ivQuestionMark.setOnClickListener {
            showComputerTerminalVisitDialog()
        }
        // Camera analysis is paused before the picker opens, so no frame is parsed while the user
        // is away.
        binding.llAlbum.setOnClickListener {
            if (CommonUtils.isFastDoubleClick) {
                return@setOnClickListener
            }
            mScanCodeFragment.switchScanCodeAnalyser(false)
            startAlbum()
        }
    }

    /**
     * 说明：打开相册
     */
    private fun startAlbum() {
        // The trailing lambda opens the picker; the permission wrapper decides when it runs.
        PermissionRequestWrap.requestPermissionForCamera(this,
            true,
            true,
            false,
            false,
            null,
            {
                PictureSelectorBuilder.create(this)
                    .setIsNeedRecognizeEdge(false)
                    .setIsNeedTakeCamera(false)
                    .setPhotoSelectorMode(1)
                    .startActivity(object : OnResultCallbackListener {
                        override fun onResult(photoFilePathArray: Array<String>) {
                            PtLogUtils.d(TAG, "onResult: 选择图片数量：photoFilePathArray = ${photoFilePathArray.size}")
                            // Only the first selected path is decoded; an empty selection resumes
                            // scanning.
                            if (photoFilePathArray.isNotEmpty()) {
                                val photoFilePath = photoFilePathArray[0]
                                decodeQrCodeFromImagePath(photoFilePath)
                            } else {
                                PtLogUtils.d(TAG, "onResult: 选择图片数量为空")
                                resetScanCodeAnalyser()
                            }
                        }

                        override fun onCancel() {
                            PtLogUtils.d(TAG, "onCancel: 图片选择器Cancel()")
                            resetScanCodeAnalyser()
                        }
                    })
            })
    }

    private fun decodeQrCodeFromImagePath(photoFilePath: String) {
        PtLogUtils.d(TAG, "onResult: 选择图片路径：$photoFilePath")
        if (photoFilePath.isNotEmpty()) {
            CodeOperateUtil.decodeQrCodeFromImage(this, photoFilePath) { qrCodeContent ->
                PtLogUtils.d(TAG, "decodeQrCodeFromImagePath: 解析图片二维码结果：qrCodeContent = $qrCodeContent")
                // A null or empty decode shows the invalid-code dialog, and dismissing it resumes
                // scanning.
                if (!qrCodeContent.isNullOrEmpty()) {
                    parseQrContent(qrCodeContent)
                } else {
                    showInvalidateQrCodeDialog()
                }
            }
        } else {
            resetScanCodeAnalyser()
        }
    }

    private fun parseQrContent(scanQrCodeResult: String) {
        // 解析二维码数据
        PtLogUtils.d(TAG, "initView:解析二维码数据，scanQrCodeResult = $scanQrCodeResult")
        val uri = Uri.parse(scanQrCodeResult)
        val path = uri.path
        PtLogUtils.d(TAG, "initView:解析二维码数据，path = $path")
        if (path == "/zaltalorLoginQR") { // 二维码为 云打印 扫码登录二维码
            val uuid = uri.getQueryParameter("uuid")
            // A login code without a uuid is dropped silently and scanning simply resumes.
            if (!uuid.isNullOrEmpty()) {
                mUUID = uuid
                // Paused before the update call so that repeated frames of the same code cannot
                // start duplicate updates.
                mScanCodeFragment.switchScanCodeAnalyser(false)
                val loginStateEnum = ScanCodeLoginEnum.SCANNED_CODE
                mScanCodeLoginViewModel.updateLoginQrCodeState(uuid, loginStateEnum.state, true)
            } else {
                resetScanCodeAnalyser()
            }
        } else { // 非 云打印 扫码登录二维码
            mScanCodeFragment.switchScanCodeAnalyser(false)
            showInvalidateQrCodeDialog()
        }
    }

    /**
     * 说明：开启扫码登录授权界面
     */
    private fun startScanCodeLoginAuthorizeActivity(uuid: String) {
        // The uuid travels under the "extra_param_uuid" key. Launching through resultLauncher
        // makes the return trigger a reset.
        val intent = Intent(this, ScanCodeLoginAuthorizeActivity::class.java)
        intent.putExtra("extra_param_uuid", uuid)
        resultLauncher?.launch(intent)
    }

    private fun showInvalidateQrCodeDialog() {
        // The dialog is not cancelable, so only a click dismisses it. Any click closes it and
        // resumes scanning.
        mDialog = CustomDialog.Builder(this, DialogType.COMPUTER_TERMINAL_LOGIN_INVALIDATE_QR_CODE, R.style.custom_dialog_style)
            .setCancelable(false).setGravity(0)
            .setOnClickListener(object : OnDialogClickListener {
                override fun onClick(dialog: CustomDialog.Builder, `object`: Any) {
                    dialog.dismiss()
                    resetScanCodeAnalyser()
                }
            }).show()
    }

    /**
     * 显示电脑端登录弹窗
     */
    private fun showComputerTerminalVisitDialog() {
        // Analysis stays paused while this dialog is open; only the Got it button turns it back
        // on.
        mScanCodeFragment.switchScanCodeAnalyser(false)
        val location = IntArray(2)
        binding.clTitleBar.getLocationOnScreen(location)
        mDialog = CustomDialog.Builder(this, DialogType.COMPUTER_TERMINAL_LOGIN_TO_PC_STYLE, R.style.custom_dialog_style)
            .setCancelable(false).setGravity(0)
            .setOnClickListener(object : OnDialogClickListener {
                override fun onClick(dialog: CustomDialog.Builder, `object`: Any) {
                    // Copy puts the domain string on the clipboard and leaves the dialog open.
                    if (`object` == R.id.tvCopy) {
                        val domainName = ResourceUtils.getString(R.string.pt_web_cloud_print_domain_name)
                        ClipBoardUtil.getInstance().copyText(TAG, domainName)
                        PtToastUtils.showShort(ResourceUtils.getString(R.string.pt_copied_to_the_clipboard))
                    } else if (`object` == R.id.btnDialogGotIt) {
                        // Storing false stops the automatic display on later visits; the question
                        // mark icon can still open the dialog.
                        val IS_COMPUTER_TERMINAL_LOGIN_TO_PC = false
                        SPUtils.getInstance().put("key_computer_terminal_login_to_pc", IS_COMPUTER_TERMINAL_LOGIN_TO_PC)
                        dialog.dismiss()
                        resetScanCodeAnalyser()
                    }
                }
            }).show()
    }

    /**
     * Single point where scanning resumes; clearing mUUID first makes any later true update result
     * fall through to another reset.
     */
    private fun resetScanCodeAnalyser() {
        mUUID = ""
        mScanCodeFragment.switchScanCodeAnalyser(true)
    }

}
