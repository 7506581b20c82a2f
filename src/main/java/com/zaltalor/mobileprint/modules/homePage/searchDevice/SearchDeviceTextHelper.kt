/*
 * Builds styled, partly clickable tip text for the device-search and add-device screens and writes
 * it into TextViews the caller passes in. The two builder methods assemble a
 * SpannableStringBuilder piece by piece, noting the offset before each append so that each set of
 * spans covers only that piece, then store an immutable SpannedString copy. initGo2View instead
 * parses HTML color markup and then puts a ClickableSpan over the link text, which opens the
 * system Wi-Fi settings. Nothing is kept between calls, and each call reads its colors and strings
 * afresh.
 */
package com.zaltalor.mobileprint.modules.homePage.searchDevice

import android.content.Intent
import android.graphics.Typeface
import android.provider.Settings
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import com.zaltalor.baselib.visible
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.utils.HtmlUtils
import utils.ResString
import android.content.Context

object SearchDeviceTextHelper {

    /**
     * 设置配网搜索tip
     */
    fun bapSearchTips(ctx: Context,tv: TextView,tvChineseTip:TextView){
        val ss = SpannableStringBuilder()
        // The start offset is taken before appending, so the range [start, ss.length) covers
        // exactly the next piece; for this first piece it is 0.
        var start = ss.length
        var fontColor = ForegroundColorSpan(ctx.getColor(R.color.main_text_color))
        // The scale is relative to the TextView's own size, so 16sp text is drawn at 18sp.
        var fontSize = RelativeSizeSpan(1.125F)//1.125
        var fontStyle = StyleSpan(Typeface.BOLD)
        ss.append(ctx.getString(R.string.pt_config_net_search_printer_tip1))
        // The space comes before the spans are set, so it falls inside the first piece's range and
        // gets its color, size and weight.
        ss.append(" ")
        // INCLUSIVE_EXCLUSIVE means text appended later at the end does not pick up this style,
        // which keeps the second piece's styling separate.
        ss.setSpan(fontColor, start,  ss.length,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        ss.setSpan(fontSize, start,  ss.length,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        ss.setSpan(fontStyle, start,  ss.length,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // New span objects are needed here because setting an already attached span object again
        // would move it rather than add a second range.
        start = ss.length
        fontColor = ForegroundColorSpan(ctx.getColor(R.color.color_577cff))
        fontSize = RelativeSizeSpan(1.125F)//1.125
        fontStyle = StyleSpan(Typeface.BOLD)
        ss.append(ctx.getString(R.string.pt_config_net_search_printer_tip2))
        ss.setSpan(fontColor, start,  ss.length,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        ss.setSpan(fontSize, start,  ss.length,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        ss.setSpan(fontStyle, start,  ss.length,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // A SpannedString copy is stored, so later changes to the builder would not affect the
        // shown text.
        tv.text=SpannedString(ss)

        tvChineseTip.visible()
        tvChineseTip.setText(R.string.pt_config_net_search_printer_tip3)

    }
    /**
     * 添加设备时 -- 其他型号
     */
    fun addDeviceOtherHelper(ctx: Context,tvTip1:TextView,tvTip11:TextView){
        val tip111: String = ResString.getString(R.string.pt_add_printer_keypress_model)
        // Both body lines are joined by a newline, so they take one color span and show as two
        // lines under the title.
        val tip112 = ResString.getString(R.string.pt_add_printer_keypress_model_tip1) + "\n" + ResString.getString(R.string.pt_add_printer_keypress_model_tip2)
        var ss = SpannableStringBuilder()
        var fontStyle = StyleSpan(Typeface.BOLD)
        var fontColor = ForegroundColorSpan(ctx.getColor(R.color.minor_text_color))
        var start = ss.length
        ss.append(tip111)
        // Bold covers only the title, because its range ends where the body is appended, so the
        // body is colored but not bold.
        ss.setSpan(fontStyle, start, ss.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        ss.setSpan(fontColor, start, ss.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        fontColor = ForegroundColorSpan(ctx.getColor(R.color.color_6))
        start = ss.length
        ss.append(tip112)
        ss.setSpan(fontColor, start, ss.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        tvTip1.text=SpannedString(ss)

        val tip121: String = ResString.getString(R.string.PT_DirectPrinter_Tips_1_Touch_Title)
        val tip122 = ResString.getString(R.string.pt_add_printer_touch_screen_model_tip1)
        // A fresh builder keeps the first TextView's spans out of the second one, which gets the
        // same title-then-body layout.
        ss = SpannableStringBuilder()
        fontStyle = StyleSpan(Typeface.BOLD)
        fontColor = ForegroundColorSpan(ctx.getColor(R.color.minor_text_color))
        start = ss.length
        ss.append(tip121)
        ss.setSpan(fontStyle, start, ss.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        ss.setSpan(fontColor, start, ss.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        fontColor = ForegroundColorSpan(ctx.getColor(R.color.color_6))
        start = ss.length
        ss.append(tip122)
        ss.setSpan(fontColor, start, ss.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        tvTip11.text=SpannedString(ss)
    }

    fun initGo2View(ctx: Context, tvTips: TextView) {
        // The parsed HTML is wrapped in a SpannableString because setSpan needs mutable span
        // storage.
        val tips4SS = SpannableString(
            Html.fromHtml(
                HtmlUtils.getFrontColorHead(ctx, R.color.color_6)
                        + ResString.getString(R.string.pt_add_printer_note) + "</font>" + HtmlUtils.getFrontColorHead(
                    ctx,
                    R.color.color_0091FF
                )
                        + "<u>" + ResString.getString(R.string.PT_ConfigNet_AddPrinter_Tips_4_1)
                        + "</u></font>"
            )
        )
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                ctx.startActivity(intent)
            }
            // super applies the standard link look (link color and underline), then the color is
            // set again so the link keeps color_0091FF.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ctx.getColor(R.color.color_0091FF)
            }
        }
        // indexOf finds the first match only, so the link text must appear in the rendered text,
        // and the span lands on its first occurrence.
        val linkText = ResString.getString(R.string.PT_ConfigNet_AddPrinter_Tips_4_1)!!
        // make the link text clickable to open the Wi-Fi settings
        tips4SS.setSpan(
            clickableSpan,
            tips4SS.indexOf(linkText),
            tips4SS.indexOf(linkText) + linkText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Without LinkMovementMethod, taps on the ClickableSpan would not reach onClick.
        tvTips.movementMethod = LinkMovementMethod.getInstance()
        tvTips.text = tips4SS

    }

}
