/*
 * Shows a dialog where the user names a scan and picks PDF or JPG before saving. When the view is
 * created, it builds two default names from one timestamp, fills the field with the PDF one and
 * selects PDF. Switching format swaps in the other default only while the field still holds the
 * untouched default, so edited names survive. Typing keeps the name trimmed and toggles the save
 * button, and save hands the name to the listener set by the caller, after a special-character
 * check that runs only for PDF. Each format change also writes the chosen type to
 * ShareCommon.fileTypeScan.
 */
package com.zaltalor.mobileprint.modules.homePage.printerScan.activity.scanPreview.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.blankj.utilcode.util.ConvertUtils
import com.example.model_common.AppToast
import com.zaltalor.baselib.utils.DeviceUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.databinding.DialogSaveFileBinding
import dialog.base.AllowStateLossDialogFragment
import java.util.regex.Pattern
import sharepresenter.ShareCommon
import utils.ResourceUtils
import utils.TimeUtils

class SaveFileDialog: AllowStateLossDialogFragment() {

    /**
     * Null until onCreateView inflates it; the listeners read it with !! and so rely on being
     * attached after inflation.
     */
    private var mBinding: DialogSaveFileBinding? = null
    private var mOnClickSaveFileListener: ((String) -> Unit)? = null

    private var mFileName: String = ""
    private var mAutoGeneratePDFFileName: String = ""
    private var mAutoGenerateJPGFileName: String = ""
    private var mInputFileName: String = ""
    /**
     * Captured once per dialog so the PDF and JPG defaults share the same timestamp and differ
     * only in the type label.
     */
    private var mCurrentTimeString: String = ""

    // 当前选择的保存文件类型，默认PDF
    private var mCurrentSaveFileType = SaveFileType.FILE_TYPE_PDF

    companion object {
        val SAVE_FILE_DIALOG_TAG: String = SaveFileDialog::class.java.simpleName
        /**
         * The NAME constants go into the generated file names, while FILE_TYPE_PDF and
         * FILE_TYPE_JPEG hold the same strings that get written to ShareCommon.fileTypeScan.
         */
        const val FILE_TYPE_NAME_PDF = "PDF"
        const val FILE_TYPE_NAME_JPG = "JPG"
        const val FILE_TYPE_PDF = "PDF"
        const val FILE_TYPE_JPEG = "JPEG"

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        val layoutParams = dialog?.window?.attributes
        // Dialog width is the screen width minus 74dp; for example, a 1080px-wide screen at
        // density 3 gives 1080 - 222 = 858px.
        layoutParams?.width = DeviceUtils.getScreenWidth().minus(ConvertUtils.dp2px(74f))
        dialog?.window?.attributes = layoutParams
        mBinding = DialogSaveFileBinding.inflate(inflater)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
    }

    private fun initView() {
        autoGenerateFileName()
        // Resets the shared scan type to PDF to match the default format, each time the view is
        // built.
        ShareCommon.fileTypeScan = "PDF"
        mFileName = mAutoGeneratePDFFileName
        mInputFileName = mFileName
        setFileNameToEt()
        setSaveBtnStatus(mFileName.length > 0)
    }

    private fun initListener() {
        mBinding?.let {
            it.rgSaveFileFormat.setOnCheckedChangeListener { group, checkedId ->
                if (checkedId == mBinding!!.rbPdfFormat.id) {
                    // 如果当前后缀名是JPG,则切换为PDF时，文件名也切换为PDF。
                    if (mInputFileName == mAutoGenerateJPGFileName) {
                        // Only a name still equal to the JPG default is replaced; a name the user
                        // edited stays as typed.
                        mFileName = mAutoGeneratePDFFileName
                        setFileNameToEt()
                    } else {
                        mFileName = mInputFileName
                    }
                    ShareCommon.fileTypeScan = "PDF"
                    mCurrentSaveFileType = SaveFileType.FILE_TYPE_PDF
                } else if (checkedId == mBinding!!.rbJpgFormat.id) {
                    // 如果当前后缀名是PDF,则切换为JPG时，文件名也切换为JPG。
                    if (mInputFileName == mAutoGeneratePDFFileName) {
                        mFileName = mAutoGenerateJPGFileName
                        setFileNameToEt()
                    } else {
                        mFileName = mInputFileName
                    }
                    ShareCommon.fileTypeScan = "JPEG"
                    mCurrentSaveFileType = SaveFileType.FILE_TYPE_JPG
                }
            }

            mBinding!!.etFileName.setOnTextChangedListener { s ->
                mInputFileName = s?.trim()?.toString() ?: ""
                mFileName = mInputFileName
                if (mFileName.isEmpty()) {
                    setSaveBtnStatus(false)
                } else {
                    setSaveBtnStatus(true)
                }
            }

            mBinding!!.tvCancel.setOnClickListener {
                dismiss()
            }

            mBinding!!.tvSave.setOnClickListener {
                checkFileName(mFileName)
            }
        }
    }

    private fun setSaveBtnStatus(enable: Boolean) {
        mBinding?.let { binding ->
            val context = binding.root.context
            val disableBgDrawable = ResourceUtils.getDrawable(
                context,
                R.drawable.bg_e34a3d_radius_8dp,
            )
            val disableTextColor = ResourceUtils.getColor(context, R.color.white)
            // Enabled shows the red background with white text; disabled shows the light
            // background with grey text, and isEnabled stops clicks so an empty name cannot be
            // saved.
            val bgDrawable = if (enable) {
                ResourceUtils.getDrawable(context, R.drawable.bg_e34a3d_radius_8dp)
            } else {
                ResourceUtils.getDrawable(context, R.drawable.bg_f8f9fb_radius_8)
            }
            val textColor = if (enable) {
                ResourceUtils.getColor(context, R.color.white)
            } else {
                ResourceUtils.getColor(context, R.color.color_C1C9D2)
            }
            binding.tvSave.setTextColor(textColor)
            binding.tvSave.background = bgDrawable
            binding.tvSave.isEnabled = enable
        }
    }

    private fun checkFileName(fileName: String) {
        if (mCurrentSaveFileType == SaveFileType.FILE_TYPE_PDF) {
            // 检查文件名中是否有特殊字符。\/：*？｜“＜＞
            val pattern = Pattern.compile("[/:*?＊∨？“＜＞<>〈〉：｜|\\\\]")
            val matcher = pattern.matcher(fileName)
            if (matcher.find()) {
                AppToast.showToast(ResourceUtils.getString(R.string.PT_SPECIAL_CHARACTERS_ARE_NOT_SUPPORTED))
            } else {
                // The dialog does not dismiss itself on save; only the callback runs.
                mOnClickSaveFileListener?.invoke(mFileName)
            }
        } else if (mCurrentSaveFileType == SaveFileType.FILE_TYPE_JPG) {
            // 保存文件时，如果选择的JPG类型，直接保存
            mOnClickSaveFileListener?.invoke(mFileName)
        }
    }

    private fun autoGenerateFileName() {
        mCurrentTimeString = TimeUtils.timeString
        // The format resource receives the type label first and the timestamp second, so both
        // defaults follow the same pattern.
        mAutoGeneratePDFFileName = String.format(
            ResourceUtils.getString(R.string.save_file_name_auto),
            FILE_TYPE_NAME_PDF,
            mCurrentTimeString
        )

        mAutoGenerateJPGFileName = String.format(
            ResourceUtils.getString(R.string.save_file_name_auto),
            FILE_TYPE_NAME_JPG,
            mCurrentTimeString
        )
    }

    private fun setFileNameToEt() {
        mBinding?.let {
            it.etFileName?.setText(mFileName)
        }
    }

    /**
     * Must be called before the user taps save; with no listener, the save click does nothing
     * beyond the PDF character check.
     */
    fun setOnClickSaveFileListener(clickSaveFileListener: (String) -> Unit) {
        mOnClickSaveFileListener = clickSaveFileListener
    }
}
