/*
 * A button that, whenever its bounds change, shortens its text to fit while trying to keep the
 * last bracketed part of the form (a/b) intact at the end. The leading text is ellipsized into the
 * width left after reserving one and a half times the bracket width, and the result is set back as
 * the button text. Each pass reads the text currently shown, which an earlier pass may already
 * have shortened.
 */
package com.zaltalor.mobileprint.widget

import android.content.Context
import android.text.TextUtils
import android.text.TextUtils.TruncateAt.END
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.zaltalor.baselib.utils.PtLogUtils
import lanviRex.getTAG

/**
 * 尝试保留末尾括号文字 对前面文字进行省略
 */
class EllipsizeButton : AppCompatButton{

    /**
     * Matches an opening bracket, then one or more characters other than a slash, a slash, one or
     * more characters other than a closing bracket, and a closing bracket, such as (1/3).
     */
    private val keepPattern = Regex("""\([^/]+/[^)]+\)""")

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        //可用宽度 = 视图宽度 - 左右padding
        if (changed) {
            val availableWidth = width - paddingLeft - paddingRight
            PtLogUtils.i(getTAG(), "availableWidth ${availableWidth} width $width")

            // 查找最后一个格式为(xx/xx)的模式
            val lastMatch = keepPattern.findAll(text).toList().lastOrNull()

            // Without a match, the whole text is ellipsized to the full view width, padding
            // included.
            val newText = when {
                // 没找到特定模式，使用默认省略
                lastMatch == null -> TextUtils.ellipsize(text, paint, width.toFloat(), END)
                // 有(xx/xx)的情况
                else -> {
                    // 获取模式开始位置（减去前一个空格）
                    val keptStartPoint = lastMatch.range.start - 1
                    // 括号位于文字开头时 使用默认省略
                    if (keptStartPoint == -1) {
                        TextUtils.ellipsize(text, paint, width.toFloat(),END)
                    } else {
                        // 1.获取需要开始省略的位置之前原本文字
                        val startText =text.subSequence(0, keptStartPoint).toString()
                        PtLogUtils.i(getTAG(),"startText $startText")
                        // 2.测量原本文字的宽度
                        val startTextWidth = paint.measureText(startText)
                        PtLogUtils.i(getTAG(),"startTextWidth $startTextWidth")

                        //3.测量需要保留的文字的宽度
                        val bracketText = lastMatch.value
                        PtLogUtils.i(getTAG(),"bracketText $bracketText")
                        val bracketTextWidth = paint.measureText(bracketText)
                        PtLogUtils.i(getTAG(),"bracketTextWidth $bracketTextWidth")


                        //4.判断是否需要截断
                        val diff = availableWidth - startTextWidth - bracketTextWidth
                        // For example, an available width of 200, a startText of 150 and a bracket
                        // of 60 give a diff of -10, so startText is ellipsized to 200 - 60 - 30 =
                        // 110 and the bracket is appended.
                        val isNeedEllipsize = diff < 0
                        PtLogUtils.i(getTAG(),"isNeedEllipsize $isNeedEllipsize $diff")
                        if (isNeedEllipsize){
                            //可用宽度减去括号文字宽度的1.5倍 对前面文字进行省略
                            val displayText =
                                TextUtils.ellipsize(
                                    startText,
                                    paint,
                                    availableWidth-bracketTextWidth - bracketTextWidth/2,
                                    END
                                )
                            // The character just before the bracket is not part of startText, so
                            // it is dropped from the output.
                            String.format("%s%s", displayText, bracketText)
                        }else{
                            //无需处理直接赋值原文即可
                            text
                        }
                    }

                }
            }
            setText(newText)
        }
    }

}
