/*
 * Applies Android text spans to a SpannableString in place, each placed by where a given substring
 * occurs: color, absolute size or bold on its first or last occurrence, or color on the text
 * before and after it. Each method searches the plain string and adds nothing when the substring
 * is absent.
 */
package utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

public class TextUtils {

    /**
     * 设置指定字符颜色（最后一次出现的）
     */
    public static void setSpanColor(SpannableString span, String tip_span, int color){
        // lastIndexOf with an empty tip_span returns the string length, not -1, which is why the
        // length check is needed; the other methods use the same check.
        int lastIndexOf = span.toString().lastIndexOf(tip_span);
        if(tip_span.length() != 0 && lastIndexOf != -1){
            span.setSpan(new ForegroundColorSpan(color), lastIndexOf, lastIndexOf + tip_span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * 设置指定字符首次出现之前和最后一次出现之后的文字颜色
     */
    public static void setSpanColorForHeadAndEnd(SpannableString span, String tip_span, int color){
        int firstIndexOf = span.toString().indexOf(tip_span);
        int lastIndexOf = span.toString().lastIndexOf(tip_span);
        if(firstIndexOf != -1){
            // E.g. in "Total: 12 items" with tip_span "12", the first and last index are both 7,
            // so 0..7 colors "Total: " and 9..15 colors " items".
            span.setSpan(new ForegroundColorSpan(color), 0, firstIndexOf, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if(tip_span.length() != 0 && lastIndexOf != -1){
            span.setSpan(new ForegroundColorSpan(color), lastIndexOf + tip_span.length(), span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * 设置指定字符大小（最后一次出现的）
     */
    public static void setSpanFontSize(SpannableString span, String tip_span, int size){
        int lastIndexOf = span.toString().lastIndexOf(tip_span);
        if(tip_span.length() != 0 && lastIndexOf != -1){
            span.setSpan(new AbsoluteSizeSpan(size), lastIndexOf, lastIndexOf + tip_span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }


    /**
     * 设置指定字符为粗体（首次出现的）
     */
    public static void setSpanBOLD(SpannableString span, String tip_span){
        int firstIndexOf = span.toString().indexOf(tip_span);
        if(tip_span.length() != 0 && firstIndexOf != -1){
            span.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), firstIndexOf, firstIndexOf + tip_span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * 设置指定字符为粗体并且对应颜色（最后一次出现的）
     */
    public static void setSpanBOLDAndColor(SpannableString span, String tip_span, int color){
        int lastIndexOf = span.toString().lastIndexOf(tip_span);
        if(tip_span.length() != 0 && lastIndexOf != -1){
            // Two separate spans cover the same range, one for color and one for bold, and both
            // apply together.
            span.setSpan(new ForegroundColorSpan(color), lastIndexOf, lastIndexOf + tip_span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), lastIndexOf, lastIndexOf + tip_span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
