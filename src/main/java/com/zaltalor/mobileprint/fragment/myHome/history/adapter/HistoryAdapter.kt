/*
 * Binds print-history records to rows, showing a file-type icon chosen from the path's extension,
 * a membership badge, the file name, a formatted timestamp and a status line. The status text and
 * colour come from printJobResult, and pageType picks between a four-state and a two-state set.
 * setEditMode and exitEditMode flip a flag and rebind every row, so each row shows a check icon
 * instead of its print button. The printButton and checkIconView fields are reassigned at the
 * start of every convert call before checkSelectMode reads them, so they only refer to the row
 * currently being bound.
 */
package com.zaltalor.mobileprint.fragment.myHome.history.adapter

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.modules.myHome.history.bean.HistoryBean
import java.io.File
import java.util.Locale
import utils.SysLocaleUtils

/**
 * Only a pageType equal to "printHistory" gets the full status set; any other string uses the
 * shorter branch in convert.
 */
class HistoryAdapter(
    private val pageType: String,
    resLayoutId: Int, historyBeanList:
    List<HistoryBean>,
) : BaseQuickAdapter<HistoryBean, BaseViewHolder>(resLayoutId, historyBeanList) {

    /**
     * Internal codes produced by getFileType and consumed by setFileTypeIcon; TXT doubles as the
     * fallback for anything unrecognised.
     */
    companion object {
        private const val WORD = 0
        private const val EXCEL = 1
        private const val POWERPOINT = 2
        private const val PDF = 3
        private const val PICTURE = 4
        private const val TXT = 5
    }

    /**
     * Compared against the lower-cased extension. No extension appears in two lists, so the order
     * of checks in getFileType does not change the result.
     */
    private val word = listOf("doc", "docx")
    private val excel = listOf("xls", "xlsx")
    private val powerPoint = listOf("ppt", "pptx")
    private val pdf = listOf("pdf")
    private val picture =
        listOf("png", "jpg", "jpeg", "gif", "bmp", "heic", "heif", "webp", "dng", "raw")
    private val txt = listOf("txt")

    /**
     * Read by checkSelectMode on every bind, so a change only shows after the rows are rebound.
     */
    private var editMode: Boolean = false
    private var printButton: Button? = null
    private var checkIconView: ImageView? = null

    /**
     * notifyItemRangeChanged over the full range rebinds every row so the check icons appear;
     * calling it again while already in edit mode just rebinds.
     */
    fun setEditMode() {
        editMode = true
        notifyItemRangeChanged(0, itemCount)
    }

    fun exitEditMode() {
        editMode = false
        notifyItemRangeChanged(0, itemCount)
    }

    /**
     * The timestamp is in milliseconds; the pattern gives year/month/day followed by 24-hour time
     * with seconds.
     */
    private fun formatterPrintTime(timestamp: Long): String {
        return TimeUtils.millis2String(timestamp, "yyyy/MM/dd HH:mm:ss")
    }

    /**
     * Only a path naming an existing regular file is classified. A missing path, a directory, a
     * name without a dot (empty extension) or an unknown extension all return TXT. For example, an
     * existing "Report.PDF" yields "pdf" and so PDF.
     */
    private fun getFileType(filePath: String): Int {
        val file = File(filePath)
        if (file.isFile) {
            // Locale.ROOT keeps the lower-casing independent of the device language, so "DOCX"
            // always becomes "docx".
            val fileExtension = file.extension.lowercase(Locale.ROOT)
            when {
                word.contains(fileExtension) -> {
                    return WORD
                }

                excel.contains(fileExtension) -> {
                    return EXCEL
                }

                powerPoint.contains(fileExtension) -> {
                    return POWERPOINT
                }

                pdf.contains(fileExtension) -> {
                    return PDF
                }

                picture.contains(fileExtension) -> {
                    return PICTURE
                }

                txt.contains(fileExtension) -> {
                    return TXT
                }
            }
        }
        return TXT
    }

    /**
     * getFileType only returns 0 to 5, so the else branch just mirrors TXT for any other code. A
     * null view makes every branch a no-op.
     */
    private fun setFileTypeIcon(fileType: Int, fileTypeIconView: ImageView?) {
        when (fileType) {
            WORD -> {
                fileTypeIconView?.setImageResource(R.mipmap.ic_document_type_word)
            }

            EXCEL -> {
                fileTypeIconView?.setImageResource(R.mipmap.ic_document_type_xls)
            }

            POWERPOINT -> {
                fileTypeIconView?.setImageResource(R.mipmap.ic_document_type_ppt)
            }

            PDF -> {
                fileTypeIconView?.setImageResource(R.mipmap.ic_document_type_pdf)
            }

            PICTURE -> {
                fileTypeIconView?.setImageResource(R.mipmap.ic_document_type_image)
            }

            TXT -> {
                fileTypeIconView?.setImageResource(R.mipmap.ic_document_type_txt)
            }

            else -> {
                fileTypeIconView?.setImageResource(R.mipmap.ic_document_type_txt)
            }
        }

    }

    /**
     * Level 0 uses INVISIBLE rather than GONE, so the badge keeps its space and the row layout
     * does not shift. Any other value, negative included, shows it.
     */
    private fun setMembershipIcon(membershipResourceLevel: Int, membershipIconView: ImageView?) {
        membershipIconView?.visibility =
            if (membershipResourceLevel == 0) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Depends on convert having just stored this row's views in the shared fields. In edit mode
     * the check icon replaces the print button, and isCheck picks the filled or grey-circle image.
     */
    private fun checkSelectMode(item: HistoryBean) {
        if (editMode) {
            checkIconView?.visibility = View.VISIBLE
            printButton?.visibility = View.GONE
            if (item.isCheck) {
                checkIconView?.setImageResource(R.drawable.svg_ic_dir_select_full)
            } else {
                checkIconView?.setImageResource(R.drawable.svg_icon_grey_circle)
            }
        } else {
            checkIconView?.visibility = View.GONE
            printButton?.visibility = View.VISIBLE
        }
    }

    /**
     * Both arguments are nullable. A null helper leaves every view null and skips binding through
     * the null context branch, while a null item returns only after the views are fetched and the
     * click listener is added.
     */
    override fun convert(helper: BaseViewHolder?, item: HistoryBean?) {

        val vipIconView: ImageView? = helper?.getView(R.id.iv_item_history_vip)
        val documentTypeIconView: ImageView? = helper?.getView(R.id.iv_item_history_document_type)
        val documentNameView: AppCompatTextView? =
            helper?.getView(R.id.tv_item_history_document_name)
        val dateTimeView: AppCompatTextView? = helper?.getView(R.id.tv_item_history_date_time)
        val printStatusView: AppCompatTextView? =
            helper?.getView(R.id.tv_item_history_print_status)
        // Must be set before checkSelectMode runs below, otherwise it would toggle the views of a
        // previously bound row.
        printButton = helper?.getView(R.id.bt_item_history_print_button)
        checkIconView = helper?.getView(R.id.iv_item_history_check_icon)

        // Taps on the print button are reported through the adapter's item-child-click listener.
        helper?.addOnClickListener(R.id.bt_item_history_print_button)

        when (val context = helper?.itemView?.context) {
            null -> {}
            else -> {

                if (null == item) {
                    return
                }

                checkSelectMode(item)

                setMembershipIcon(item.membershipResourceLevel, vipIconView)

                val fileType = getFileType(item.path)
                setFileTypeIcon(fileType, documentTypeIconView)

                documentNameView?.text = item.fileName
                dateTimeView?.text = formatterPrintTime(item.time)

                // In the history page, code 0 is cancelled (grey), 1 is complete (green), 2 is
                // printing (grey) and 3 is failed (red). Any other code leaves the status view
                // untouched.
                if (pageType == "printHistory") {
                    when (item.printJobResult) {
                        0 -> {
                            // A Simplified Chinese locale selects a different string resource from
                            // other locales for the same status.
                            if (SysLocaleUtils.isLocaleCNSimplifiedChinese(context)) {
                                printStatusView?.text = context.getText(R.string.history_print_cancel)
                            } else {
                                printStatusView?.text = context.getText(R.string.PT_History_Cancle_Tips)
                            }
                            printStatusView?.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.color_99A1AB
                                )
                            )

                        }

                        1 -> {
                            if (SysLocaleUtils.isLocaleCNSimplifiedChinese(context)) {
                                printStatusView?.text = context.getText(R.string.history_print_finish)
                            } else {
                                printStatusView?.text = context.getText(R.string.PT_History_Complete_Tips)
                            }
                            printStatusView?.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.green_4abb92
                                )
                            )
                        }

                        2 -> {
                            printStatusView?.text = context.getText(R.string.history_printing)
                            printStatusView?.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.color_99A1AB
                                )
                            )
                        }

                        3 -> {
                            // printFailMsg is substituted into the format string, so the failure
                            // line carries the reason text stored on the record.
                            printStatusView?.text =
                                context.getString(
                                    R.string.history_print_fail_with_reason_formatter,
                                    item.printFailMsg
                                )
                            printStatusView?.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.color_FC3B3B
                                )
                            )
                        }

                        else -> {}
                    }
                } else {
                    // Outside the history page only codes 1 and 0 set a status, always using the
                    // non-locale-specific strings.
                    if (item.printJobResult == 1) {
                        printStatusView?.text = context.getText(R.string.PT_History_Complete_Tips)
                        printStatusView?.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.green_4abb92
                            )
                        )
                    } else if (item.printJobResult == 0) {
                        printStatusView?.text = context.getText(R.string.PT_History_Cancle_Tips)
                        printStatusView?.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.color_99A1AB
                            )
                        )
                    }
                }


            }
        }
    }
}
