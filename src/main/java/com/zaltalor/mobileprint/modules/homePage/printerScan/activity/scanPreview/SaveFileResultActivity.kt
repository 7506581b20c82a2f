/*
 * Shows the screen reached after a scanned document is saved, and sends the user on from there: to
 * the history list, back to scanning, or to printing. The caller's "keyFrom" extra picks one of
 * two flows, printer scan or phone scan. Each button logs an event under that flow's page key,
 * then clears that flow's temporary files or closes that flow's activities. The saved file paths
 * arrive in the intent and stay in mFileList until printing passes them on. Folder deletion runs
 * on an IO coroutine that is not tied to this activity, so the screen can close before deletion
 * ends.
 */
package com.zaltalor.mobileprint.modules.homePage.printerScan.activity.scanPreview

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import evsazo.BuryingPointBusiness
import com.blankj.utilcode.util.ActivityUtils
import com.example.model_common.GlobalSource
import com.example.model_common.permission.PermissionPopupInfoEnum
import com.example.model_common.permission.PermissionRequestWrap
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.base.StartJumpActivity
import com.zaltalor.mobileprint.databinding.ActivitySaveFileResultBinding
import com.zaltalor.mobileprint.modules.homePage.phoneScan.camera.PhoneScanActivityV2
import com.zaltalor.mobileprint.modules.homePage.phoneScan.preview.PhoneScanPreviewActivityV2
import com.zaltalor.mobileprint.modules.homePage.printerScan.PrinterScanActivityV2
import com.zaltalor.mobileprint.modules.homePage.printerScan.activity.scanPreview.presenter.SaveFileResultPresenter
import com.zaltalor.mobileprint.modules.homePage.printerScan.activity.scanPreview.view.ISaveFileResultView
import com.zaltalor.mobileprint.modules.homePage.printerScan.model.PrinterScanModel
import com.zaltalor.mobileprint.modules.myHome.history.bean.HistorySourcePage
import com.zaltalor.mobileprint.utils.StringUtils
import com.zaltalor.mvp.utils.AtyManager
import dialog.CustomDialog
import dialog.DialogType
import dialog.OnDialogClickListener
import fileUtils.FileUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lld.BonjourUtils
import log.PrintLogCat
import utils.CommonUtils
import utils.IntentUtils
import utils.ResString
import utils.ResourceUtils
import utils.RxBus
import utils.SysLocaleUtils
import utils.SystemFunctionSwitchCheckUtils

/**
 * 文件保存成功页
 */
class SaveFileResultActivity :
    AppBaseActivity<ISaveFileResultView, SaveFileResultPresenter, ActivitySaveFileResultBinding>() {
    /**
     * Kept as a field so the positive-button listener can dismiss the dialog it belongs to. Each
     * time gotoPrint finds no device, it is replaced with a new builder.
     */
    private var mNoPrinterAddedDialog: CustomDialog.Builder? = null
    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivitySaveFileResultBinding {
        return ActivitySaveFileResultBinding.inflate(layoutInflater)
    }

    /**
     * The tip view gets a link movement method and a transparent highlight, so a span in the text
     * from generateTipSpannableString can take taps without a visible press highlight.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initBackBtnDrawable()
        binding.tvSaveSuccessTip.highlightColor = Color.TRANSPARENT
        binding.tvSaveSuccessTip.movementMethod = LinkMovementMethod.getInstance()
        binding.tvSaveSuccessTip.text = generateTipSpannableString()
        binding.tvCheckFile.text = ResourceUtils.getString(R.string.PT_CheckFile)
        binding.tvContinueScan.text = ResourceUtils.getString(R.string.PT_ContinueScan_Btn)
    }

    override fun initViewClickListener() {
        super.initViewClickListener()
        val activity = this
        binding.run {
            tvCheckFile.setOnClickListener {
                // Every handler here returns early when CommonUtils.isFastDoubleClick reports a
                // rapid repeat tap, before any logging, navigation or file clearing.
                if (CommonUtils.isFastDoubleClick) {
                    return@setOnClickListener
                }
                // If mFrom matches neither known value, nothing is logged and no files are
                // cleared, but the history jump below still happens.
                if (mFrom == "ScanPreviewActivityV2") {
                    BuryingPointBusiness.commonPageButtonClick(
                        "SAVE_SUCCED",
                        "CHECK_FLIE"
                    )
                } else if (mFrom == "PhoneScanPreviewActivityV2") {
                    BuryingPointBusiness.commonPageButtonClick(
                        "PICTURE_SCAN_SAVE_SUCCED",
                        "CHECK_FLIE"
                    )
                }
                // Only the Simplified Chinese locale checks login. Every other locale takes the
                // else branch and opens history directly.
                if (SysLocaleUtils.isLocaleCNSimplifiedChinese(activity)) {
                    //国内用户:已登录-文件存历史页； 未登录-去登录
                    if (GlobalSource.isLogin()) {
                        if (mFrom == "ScanPreviewActivityV2") {
                            clearScanFile()
                        } else if (mFrom == "PhoneScanPreviewActivityV2") {
                            clearPhoneScanFile()
                        }
                        StartJumpActivity.startHistoryActivity(
                            activity,
                            HistorySourcePage.SAVE_FILE_RESULT_ACTIVITY,
                            1
                        )
                    } else {
                        // Temp files are left in place on this path. This differs from the
                        // logged-in branch, which clears them before opening history.
                        GlobalSource.loginSuccessToMain = false
                        GlobalSource.toLogin()
                    }
                } else {
                    if (mFrom == "ScanPreviewActivityV2") {
                        clearScanFile()
                    } else if (mFrom == "PhoneScanPreviewActivityV2") {
                        clearPhoneScanFile()
                    }
                    StartJumpActivity.startHistoryActivity(
                        activity,
                        HistorySourcePage.SAVE_FILE_RESULT_ACTIVITY,
                        1
                    )
                }
            }
            tvContinueScan.setOnClickListener {
                if (CommonUtils.isFastDoubleClick) {
                    return@setOnClickListener
                }
                // In the printer-scan flow this only finishes this screen, so the scan activity
                // below it stays open. The phone-scan flow also posts "reset_data" on RxBus. An
                // mFrom matching neither flow does nothing.
                if (mFrom == "ScanPreviewActivityV2") {
                    clearScanFile()
                    /**继续扫描按钮点击*/
                    BuryingPointBusiness.commonPageButtonClick("SAVE_SUCCED", "CONTINUE_SCAN")
                    finish()
                } else if (mFrom == "PhoneScanPreviewActivityV2") {
                    clearPhoneScanFile()
                    RxBus.getInstance().post("reset_data")
                    BuryingPointBusiness.commonPageButtonClick(
                        "PICTURE_SCAN_SAVE_SUCCED",
                        "CONTINUE_SCAN"
                    )
                    finish()
                }
            }
            tvGoToPrint.setOnClickListener {
                if (CommonUtils.isFastDoubleClick) {
                    return@setOnClickListener
                }
                // gotoPrint checks mFrom again on its own. An unknown mFrom neither logs nor
                // prints.
                if (mFrom == "ScanPreviewActivityV2") {
                    BuryingPointBusiness.commonPageButtonClick("SAVE_SUCCED", "PRINT")
                    gotoPrint()
                } else if (mFrom == "PhoneScanPreviewActivityV2") {
                    BuryingPointBusiness.commonPageButtonClick(
                        "PICTURE_SCAN_SAVE_SUCCED",
                        "PRINT"
                    )
                    gotoPrint()
                }
            }
        }
    }

    /**
     * Logs a CLOSE event, then goes through onBackPressed. This way the toolbar close and system
     * back share the cleanup in goToTarget.
     */
    override fun doOnToolbarBackClick(v: View?) {
        if (CommonUtils.isFastDoubleClick) {
            return
        }
        if (mFrom == "ScanPreviewActivityV2") {
            BuryingPointBusiness.commonPageButtonClick("SAVE_SUCCED", "CLOSE")
        } else if (mFrom == "PhoneScanPreviewActivityV2") {
            BuryingPointBusiness.commonPageButtonClick(
                "PICTURE_SCAN_SAVE_SUCCED",
                "CLOSE"
            )
        }
        onBackPressed()
    }

    override fun initData() {

    }

    /**
     * After the default back handling, goToTarget clears the current flow's temp files and also
     * finishes that flow's scan activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        goToTarget()
    }

    /***--------------------------------字段区域----------------------------------------**/

    //Intent--开启本Activity的文件来源
    private var mFrom = "ScanPreviewActivityV2"

    /**
     * 保存文件成功页，一个文档可以有多个文件
     * 如果用户点击打印，需要把多个文件传递给打印
     */
    private val mFileList = ArrayList<String>()


    /***----------------------------生命周期及相关方法覆写-------------------------------------**/
    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        binding.toolbar.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0)
    }

    override fun createPresenter(): SaveFileResultPresenter {
        return SaveFileResultPresenter(this)
    }

    override fun getIntentExtras(intent: Intent?) {
        // A missing extra keeps the current value, which starts as "ScanPreviewActivityV2". An
        // intent without "keyFrom" is therefore handled as the printer-scan flow.
        mFrom = intent?.getStringExtra("keyFrom") ?: mFrom
        val fileList =
            intent?.getStringArrayListExtra("key_save_file_result_file_list") ?: ArrayList()
        // Clears before adding, so a second call keeps only the new intent's paths. A missing list
        // leaves mFileList empty, and gotoPrint then does nothing.
        mFileList.clear()
        mFileList.addAll(fileList)
    }

    private fun goToTarget() {
        if (mFrom == "ScanPreviewActivityV2") {
            clearScanFile()
            // Finishes the printer-scan activity as well, so leaving this screen does not return
            // into it.
            ActivityUtils.finishActivity(PrinterScanActivityV2::class.java)
        } else if (mFrom == "PhoneScanPreviewActivityV2") {
            clearPhoneScanFile()
            ActivityUtils.finishActivity(PhoneScanActivityV2::class.java)
        }
        finish()
    }

    /***----------------------------toolbar初始化-------------------------------------**/
    /**
     * 初始化[toolbar]
     */
    private fun initBackBtnDrawable() {
        val drawable = VectorDrawableCompat.create(
            resources,
            R.drawable.svg_close_color_27, null
        )
        binding.toolbar.back.setImageDrawable(drawable)
    }

    /***----------------------------跳转到打印-------------------------------------**/
    private fun gotoPrint() {
        //文档文件为空则不能进入到打印
        if (mFileList.size > 0) {
            // With files present but no device reported, a dialog offers to add one instead of
            // printing. With zero files the tap is ignored and no dialog appears.
            if (BonjourUtils.getInstance().isHasDevice) {
                if (mFrom == "ScanPreviewActivityV2") {
                    IntentUtils.printActivityForward(
                        this,
                        mFileList,
                        null,
                        false,
                        "1",
                        false,
                        0,
                        "SAVE_FILE_RESULT_ACTIVITY"
                    )
                    // The model is reset here, but no folders are deleted on this path, unlike
                    // clearScanFile. The scan folders stay on disk when printing starts.
                    PrinterScanModel.reset()
                    finish()
                } else if (mFrom == "PhoneScanPreviewActivityV2") {
                    IntentUtils.printActivityForward(
                        this,
                        mFileList
                    )
                    // The phone-scan path clears no files. It only closes the phone-scan camera
                    // and preview activities together with this one.
                    finishPhoneScanActivityV2AndPhoneScanPreviewActivityV2()
                }

            } else{
                mNoPrinterAddedDialog =
                    CustomDialog.Builder(this, DialogType.COMMON_TIP_STYLE, R.style.custom_dialog_style)
                        .setCancelable(true)
                        .setTitle(ResString.getString(R.string.PT_Main_AddDevice_Tips))
                        .setMessage(ResString.getString(R.string.tip_printer_not_connected))
                        .setPositiveButtonText(ResString.getString(R.string.PT_StartAdd_Btn))
                        .setOnPositiveButtonListener(object : OnDialogClickListener {
                            override fun onClick(dialog: CustomDialog.Builder, any: Any) {
                                // Dismisses through the stored field rather than the dialog
                                // argument, then starts the permission request.
                                mNoPrinterAddedDialog?.dismiss()
                                requestPermissionToJumpIxteMexActivity()
                            }
                        })
                mNoPrinterAddedDialog?.show()
            }
        }
    }

    private fun requestPermissionToJumpIxteMexActivity() {
        val activity = this
        // The first callback and the BLUE_TOOTH_SCAN case of the second take the same route. Any
        // other permissionType opens nothing. checkCanIxteMex can still stop the jump in
        // either case.
        PermissionRequestWrap.requestPermissionToIxteMex(this, false, false, null, {
            if (SystemFunctionSwitchCheckUtils.checkCanIxteMex(activity, true, null, null)) {
                StartJumpActivity.WifiSearchActivity(activity)
            }
        }) { permissionType ->
            if (permissionType === PermissionPopupInfoEnum.BLUE_TOOTH_SCAN) {
                if (SystemFunctionSwitchCheckUtils.checkCanIxteMex(activity, true, null, null)) {
                    StartJumpActivity.WifiSearchActivity(activity)
                }
            }
        }
    }


    /***----------------------------保存成功点击，跳转至保存历史列表-------------------------------------**/
    /**
     * 国内版获取点击跳转的拼接的字符串，国外版使用[R.string.PT_File_SaveHistory]
     */
    private fun generateTipSpannableString(): SpannableString {
        // Example: with tip1 "A", tip2 "B" and tip3 "C", the text is "ABC" and "B" is passed as
        // the part to span in color_272727. Other locales get plain text with no span.
        return if (SysLocaleUtils.isLocaleCNSimplifiedChinese(this)) {
            val tip1 = ResourceUtils.getString(R.string.save_file_tip1)
            val tip2 = ResourceUtils.getString(R.string.save_file_tip2)
            val tip3 = ResourceUtils.getString(R.string.save_file_tip3)
            val originalTipString = tip1 + tip2 + tip3
            StringUtils.generateSpan(
                originalTipString,
                tip2,
                R.color.color_272727,
                true,
                null
            )
        } else {
            val tip = ResourceUtils.getString(R.string.PT_File_SaveHistory)
            SpannableString(tip)
        }
    }

    /***----------------------------扫描过程文件清除-------------------------------------**/
    /**
     * 清除扫描过程中产生的过程文件
     */
    private fun clearScanFile() {
        // The reset runs synchronously, so the model is already cleared when the caller goes on to
        // finish. The folder deletions run later on IO and may still be running after this screen
        // closes.
        PrinterScanModel.reset()
        //子线程删除文件
        CoroutineScope(Dispatchers.IO).launch {
            //删除 printerscan 扫描文件夹下的文件
            val printerScan = "printerscan"
            // Inside the coroutine the deletions run one after another: the scan folder, then the
            // share folder, then the temp PDF folder. Each call passes true.
            FileUtil.deleteFolderFile(FileUtil.getScanFileDirPath(printerScan), true)
            //删除分享文件夹
            deleteShareDir()
            //删除Pdf文件夹
            FileUtil.deleteFolderFile(FileUtil.getTempPdfDir(), true)
        }
    }

    /**关闭手机扫描页面*/
    private fun finishPhoneScanActivityV2AndPhoneScanPreviewActivityV2() {
        // Removes both phone-scan activities through AtyManager before finishing this one. Opening
        // print from the phone-scan flow therefore closes the whole flow.
        AtyManager.getInstance().popAty(PhoneScanActivityV2::class.java)
        AtyManager.getInstance().popAty(PhoneScanPreviewActivityV2::class.java)
        finish()
    }

    /**
     * 清除扫描过程中产生的缓存文件
     */
    private fun clearPhoneScanFile() {
        // Unlike clearScanFile, this resets no model and also empties the temp image path. The
        // scope is not tied to this activity, so deletion goes on after finish.
        CoroutineScope(Dispatchers.IO).launch {
            //删除 phoneScan 扫描文件夹下的文件
            FileUtil.deleteFolderFile(FileUtil.getScanFileDirPath("phoneScan"), true)
            //删除临时图片文件夹下的文件
            val tempImagePath = FileUtil.getTempImagePath()
            FileUtil.deleteFolderFile(tempImagePath, true)
            //删除分享文件夹
            deleteShareDir()
            //删除Pdf文件夹
            FileUtil.deleteFolderFile(FileUtil.getTempPdfDir(), true)
        }
    }

    /**
     * 删除分享文件夹
     */
    private fun deleteShareDir() {
        // Called only from the IO coroutines, so this log line is written after the share folder
        // delete call returns.
        FileUtil.deleteFolderFile(FileUtil.getShareDir(), true)
        PrintLogCat.log(TAG, "分享文件夹已删除")
    }


}
