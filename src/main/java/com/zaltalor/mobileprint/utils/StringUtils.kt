/*
 * Text helpers that build a SpannableString with one colored, optionally bold, clickable span
 * without underline, shorten a string by splicing in a replacement, turn spaces into line breaks,
 * test for null or empty, make a 30-character random token, and write a JSONObject as JSON. Each
 * function is stateless and works only from its arguments, except that the span reads its color
 * resource through CommonApp.app when it is drawn.
 */
package com.zaltalor.mobileprint.utils

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorRes
import com.blankj.utilcode.util.GsonUtils
import java.util.Random
import org.json.JSONObject
import utils.CommonApp
import utils.ResourceUtils

object StringUtils {

    /**
     * @param completeString 完整的字符串
     * @param targetString 变色的文字部位
     * @param bold 变色的文字部位是否进行加粗
     * @param clickListener 点击事件
     * @param color 变色的文字部位的颜色
     * @return SpannableString 处理后的文字
     */
    fun generateSpan(completeString: String,
                     targetString: String,
                     @ColorRes color: Int,
                     bold: Boolean? = false,
                     clickListener: (() -> Unit)?): SpannableString {
        // Only the first occurrence of targetString is styled: for "Agree to Terms" and "Terms",
        // start is 9 and end is 14. If targetString is absent, indexOf gives -1, setSpan throws,
        // the exception is swallowed and the unstyled string is returned.
        val string = SpannableString(completeString)
        try {
            val start = completeString.indexOf(targetString)
            val end = start + targetString.length
            string.setSpan(generateSpanStyleAndClickListener(color, bold, clickListener),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (e: Exception) { }
        return string
    }

    /**
     * 生成文字点击事件和变色的文字方法
     * @param color 文字的颜色
     * @param bold 是否进行加粗
     * @param clickListener 字体点击事件
     *
     * @return ClickableSpan
     */
    fun generateSpanStyleAndClickListener(
        @ColorRes color: Int,
        bold: Boolean? = false,
        clickListener: (() -> Unit)?): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(widget: View) {
                clickListener?.invoke()
            }
            /**
             * Runs on every draw, so the color is read from resources at draw time. super applies
             * the link color and underline, and the lines below override both.
             */
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                //设置文件颜色
                if (bold == true){
                    ds.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                }
                ds.color = ResourceUtils.getColor(CommonApp.app, color)
                //去除连接下划线
                ds.isUnderlineText = false
            }
        }
    }

    /**
     * 替换字符串里面的省略号
     * */

    fun replaceEllipsis(
        targetText: String,
        replacement: String,
        maxCharacter: Int,
        replaceIndex: Int
    ): String {
        var result = targetText
        if (!TextUtils.isEmpty(targetText) && !TextUtils.isEmpty(replacement)) {
            val targetTextLength = targetText.length
            // Only text at least maxCharacter long, with a replaceIndex of 1 or more, is changed.
            // The result keeps the first replaceIndex - 1 characters, then the replacement, then
            // the last two characters: "abcdefgh" with "...", maxCharacter 5 and replaceIndex 4
            // gives "abc...gh".
            if (targetTextLength >= maxCharacter && replaceIndex >= 1) {
                result = targetText.substring(startIndex = 0, endIndex = replaceIndex - 1) +
                        replacement + targetText.substring(startIndex = targetTextLength - 2)
            }
        }
        return result
    }

    /**
     * 替换空字符串 如果是空的就返回空字符串
     */
    @JvmStatic
    fun replaceSpaces(targetText: String): String {
        if (TextUtils.isEmpty(targetText)){
            return targetText
        }
        // Each single space becomes a line break, so "A4 Paper" turns into two lines.
        return targetText.replace(" ", "\n")
    }

    @JvmStatic
    fun isEmpty(s: CharSequence?): Boolean {
        return s == null || s.isEmpty()
    }

    fun randomStr(): String {
        val chars = "abcdefghijklmnopqrstuvwxyz0123456789"
        val random = Random()
        val sb = StringBuffer()
        // Thirty draws, each uniform over the 36 lowercase letters and digits.
        for (i in 0..29) {
            sb.append(chars[random.nextInt(chars.length)])
        }
        return sb.toString()
    }

    fun toJsonStr(obj: JSONObject?): String {
        if (obj != null) {
            return GsonUtils.toJson(obj)
        }
        // A null object yields this fixed marker text.
        return "obj null"
    }
}
