/*
 * Extension functions on SpannableStringBuilder that run a caller's builder lambda and then attach
 * spans, either to the range that lambda appended or to places where given fragments occur in the
 * finished text. formatContent works on a plain string instead: it centres the text before the
 * first newline and gives each later line a first-line indent. The range-based helpers record the
 * builder length before calling the lambda, while the fragment-based helpers run the lambda first
 * and then search the whole resulting text.
 */
package com.example.model_common.ext

import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AlignmentSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LeadingMarginSpan

import com.zaltalor.baselib.utils.PtLogUtils

/**
 * SpannableStringBuilder的扩展函数
 */

/**
 * 前景颜色
 */
inline fun SpannableStringBuilder.foregroundColorSpan(
    span1: ForegroundColorSpan,
    builderAction: SpannableStringBuilder.() -> Unit = {}
): SpannableStringBuilder {
    // The start is captured before the lambda runs, so the span covers only what the lambda
    // appends; with length 4 and "abc" appended, the span is 4..7.
    val start = this.length
    builderAction()
    this.setSpan(span1, start, this.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}


/**
 * 只给定start和end范围
 */
inline fun SpannableStringBuilder.inTwoSpans(
    span1: Any,
    span2: Any,
    start: Int,
    end: Int,
    builderAction: SpannableStringBuilder.() -> Unit = {}
): SpannableStringBuilder {
    // Here start and end are absolute indices into the whole builder after the lambda runs, not
    // offsets into the appended text, so they must fit the new length.
    builderAction()
    this.setSpan(span1, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    this.setSpan(span2, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}


/**
 * 不给定start和end范围，默认为给对某段内容所拼接好的文字使用该属性
 */
inline fun SpannableStringBuilder.inTwoSpans(
    span1: Any,
    span2: Any,
    builderAction: SpannableStringBuilder.() -> Unit = {}
): SpannableStringBuilder {
    // Both spans share one range, start..length, computed from the length before and after the
    // lambda, as in foregroundColorSpan.
    val start = this.length
    builderAction()
    this.setSpan(span1, start, this.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    this.setSpan(span2, start, this.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}


/**
 * 多个span重叠时内联函数，为避免重复写代码，故使用
 */
inline fun SpannableStringBuilder.inThreeSpans(
    span1: Any,
    span2: Any,
    span3: Any,
    builderAction: SpannableStringBuilder.() -> Unit = {}
): SpannableStringBuilder {
    val start = this.length
    builderAction()
    this.setSpan(span1, start, this.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    this.setSpan(span2, start, this.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    this.setSpan(span3, start, this.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}


/**
 *  多个span重叠时内联函数，为避免重复写代码，故使用
 *  spanList：span的集合
 *  fragment: 拼接的内容，之后查找该内容的起始结束位置，并加上集合中的span
 */
inline fun SpannableStringBuilder.inManySpans(
    spanList: List<Any>,
    fragment: String,
    builderAction: SpannableStringBuilder.() -> Unit = {}
): SpannableStringBuilder {
    builderAction()
    val text = this.toString()
    // indexOf searches the entire builder, including text that was there before the lambda, and
    // only the first occurrence gets spans; in "ab ab" the fragment "ab" gets 0..2 only.
    val start = text.indexOf(fragment)
    if (start == -1) {
        PtLogUtils.w("SpannableStringBuilder", "Fragment '$fragment' not found in text.")
        return this
    }
    val end = start + fragment.length
    spanList.forEach {
        setSpan(it,
            start,
            end,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        PtLogUtils.i(
            "SpannableStringBuilder",
            "span: $it  start:$start    end: $end "
        )
    }
    // 返回 SpannableStringBuilder 以支持链式调用
    return this
}


/**
 *  多个span重叠时内联函数，为避免重复写代码，故使用
 *  spanList：span的集合
 *  fragmentList:  拼接的内容的集合，之后循环查找该内容的起始结束位置，并加上集合中的span
 */
inline fun SpannableStringBuilder.inManySpansAndManyFragment(
    spanList: List<() -> Any>,
    fragmentList: List<String>,
    builderAction: SpannableStringBuilder.() -> Unit = {}
): SpannableStringBuilder {
    // The factories are called again for each match because setting an already attached span
    // object only moves it, so every range needs fresh instances.
    builderAction()
    val text = this.toString()
    for (fragment in fragmentList) {
        var start = text.indexOf(fragment)
        while (start != -1) {
            val end = start + fragment.length
            spanList.forEach { spanFactory ->
                val span = spanFactory()
                setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                PtLogUtils.i(
                    "SpannableStringBuilder",
                    "span: $span  start:$start    end: $end "
                )
            }
            // Resuming at start + 1 also finds overlapping matches: "aa" in "aaa" is marked at
            // 0..2 and 1..3.
            start = text.indexOf(fragment, start + 1)
        }
    }
    // 返回 SpannableStringBuilder 以支持链式调用
    return this
}


/**
 *  多个spanList重叠时内联函数，为避免重复写代码，故使用
 *  spanListList：一个一个span集合的集合
 *  fragmentList:  拼接内容的集合，之后循环查找该内容的起始结束位置，并加上一个跟自己顺序对应的集合中的span
 */
inline fun SpannableStringBuilder.inDifferentSpansAndDifferentFragment(
    spanListList: List<List<() -> Any>>,
    fragmentList: List<String>,
    builderAction: SpannableStringBuilder.() -> Unit = {}
): SpannableStringBuilder {
    builderAction()
    val text = this.toString()
    // Fragments are paired by position with spanListList[index], so that list needs at least as
    // many entries as fragmentList; a fragment that isn't found is skipped without logging.
    fragmentList.forEachIndexed { index, fragment ->
        val start = text.indexOf(fragment)
        val end = start + fragment.length
        if (start != -1) {
            spanListList[index].forEach { spanFactory ->
                val span = spanFactory()
                setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                PtLogUtils.i(
                    "SpannableStringBuilder",
                    "span: $span  start:$start    end: $end "
                )
            }
        }
    }

    // 返回 SpannableStringBuilder 以支持链式调用
    return this
}


/**
 * 文件内容格式化
 */
fun formatContent(fileContent: String): SpannableString {
    if (fileContent.isBlank()) return SpannableString("")

    val spannableString = SpannableString(fileContent)
    var title = fileContent
    var mainContent = ""

    // 分割标题和正文
    if (fileContent.contains("\n")) {
        // The limit of 2 splits only at the first newline, so "T\nA\nB" gives title "T" and body
        // "A\nB" with its later newline kept.
        val parts = Regex("\n").split(fileContent, 2)
        title = parts[0]
        if (parts.size > 1) {
            mainContent = parts[1]
        }
    }

    // 标题使用居中对齐
    val titleEnd = title.length
    spannableString.setSpan(
        AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),
        0, titleEnd,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    // 正文内容每行首行缩进
    if (mainContent.isNotEmpty()) {
        // For "T\nA\nB", the body starts at 2; line "A" gets 2..3, the position moves to 4, and
        // "B" gets 4..5.
        var currentPosition = titleEnd + 1 // 跳过换行符
        val lines = mainContent.split("\n")
        // LeadingMarginSpan.Standard(66, 0) indents the first line of each paragraph by 66 pixels
        // and leaves wrapped lines unindented.
        lines.forEach { line ->
            spannableString.setSpan(
                LeadingMarginSpan.Standard(66, 0),
                currentPosition,
                currentPosition + line.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The + 1 skips the newline that split() removed, so positions stay aligned with the
            // original string.
            currentPosition += line.length + 1
        }
    }

    return spannableString
}
