/*
 * Draws a centred, rounded pink card that holds word-wrapped red text and a downward chevron near
 * its right edge. setText splits the string into lines no wider than 120dp through calcText and
 * getTextIndex. calcBounds sizes the card from the width of the first line and the number of
 * lines, and onDraw moves that card down by padValue plus overValue. setOverValue also changes the
 * view's layout height so the moved card fits. calcBounds reads the first line, so setText must
 * run before the view is drawn or setOverValue is called.
 */
package com.zaltalor.mobileprint.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

public class MorePrinterView extends View {

    private List<String> strList = new ArrayList<>();

    /**
     * Extra downward offset used in onDraw. setPadValue redraws with the new value, and
     * setOverValue resets it to 0.
     */
    private int padValue = 0;

    private int overValue = 0;
    private Paint bgPaint = new Paint();
    private Paint textPaint;

    public MorePrinterView(Context context) {
        super(context);
        bgPaint.setColor(Color.parseColor("#F8ECEB"));

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setColor(Color.parseColor("#E65C50"));
        textPaint.setTextSize(ConvertUtils.sp2px(13));
        textPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setStrokeWidth(ConvertUtils.dp2px(2));
    }

    public void setText(String str) {
        calcText(str);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        RectF rectF = calcBounds();
        rectF.top = rectF.top + padValue + overValue;
        rectF.bottom = rectF.bottom + padValue + overValue;

        canvas.drawRoundRect(rectF, ConvertUtils.dp2px(15), ConvertUtils.dp2px(15), bgPaint);
        for (int i = 0; i < strList.size(); i++) {
            textPaint.measureText(strList.get(i));
            // Baselines step down by one 13sp text size per line, starting 5dp below the top of
            // the card, so line i sits at top + 5dp + 13sp × (i + 1).
            canvas.drawText(strList.get(i), rectF.left + ConvertUtils.dp2px(25), rectF.top + ConvertUtils.dp2px(5) + ConvertUtils.sp2px(13) * (i + 1), textPaint);
        }

        // Half the card height, used to centre the chevron vertically. Its two strokes meet 23dp
        // from the right edge and 4dp below the centre, making a V drawn with the text paint's 2dp
        // round-capped stroke.
        int height = (int)(rectF.bottom-rectF.top)/2;
        canvas.drawLine(rectF.right - ConvertUtils.dp2px(30),rectF.top+height- ConvertUtils.dp2px(4),rectF.right - ConvertUtils.dp2px(23),rectF.top+height+ ConvertUtils.dp2px(4),textPaint);
        canvas.drawLine(rectF.right - ConvertUtils.dp2px(16),rectF.top+height- ConvertUtils.dp2px(4),rectF.right - ConvertUtils.dp2px(23),rectF.top+height+ ConvertUtils.dp2px(4),textPaint);
    }


    public RectF calcBounds() {
        // The card is as wide as the first line's measured text plus 70dp, which leaves room for
        // the 25dp text inset and the chevron.
        int width = (int) textPaint.measureText(strList.get(0), 0, strList.get(0).length()) + ConvertUtils.dp2px(70);

        RectF rectF = new RectF();
        // Shifting right by 1 halves the difference and centres the card: a 500px view and a 300px
        // card give left 100 and right 400.
        rectF.left = (getWidth() - width) >> 1;
        rectF.top = ConvertUtils.dp2px(22);
        rectF.right = (getWidth() + width) >> 1;
        // The bottom is an absolute position, not an offset from top, so the card is 14dp plus
        // 13sp per line tall.
        rectF.bottom = ConvertUtils.dp2px(36) + (ConvertUtils.sp2px(13)) * strList.size();
        return rectF;
    }

    private void calcText(String str) {
        strList.clear();
        int maxWidth = ConvertUtils.dp2px(120);
        // Each pass keeps the longest prefix that fits and continues with the rest, stopping once
        // a prefix covers the whole remainder. An empty string gives one empty line.
        while (true) {
            int index = getTextIndex(maxWidth, str);
            strList.add(str.substring(0, index));
            if (index == str.length()) {
                break;
            }
            str = str.substring(index);
            Log.w("ceshi","index:" + index + "," + str);
        }
    }

    private int getTextIndex(int maxWidth, String str) {
        // Tries prefixes from longest to shortest, down to one character. For a 10-character
        // string whose first 6 characters measure under maxWidth but whose first 7 do not, it
        // returns 6. If even a single character is too wide, the whole string is returned as one
        // line.
        for (int i = 0; i < str.length(); i++) {
            float width = textPaint.measureText(str, 0, str.length() - i);
            if (maxWidth > width) {
                return str.length() - i;
            }
        }
        return str.length();
    }

    public void setPadValue(int padValue) {
        this.padValue = padValue;
        invalidate();
    }

    public int getOverValue() {
        return overValue;
    }

    public void setOverValue(int overValue) {
        this.padValue = 0;
        RectF rectF = calcBounds();
        // Needs layout params to be set already, e.g. after the view has been added to a parent.
        // The new height is the bottom of the card, plus the offset, plus a 12dp margin.
        this.getLayoutParams().height = ((int) rectF.bottom) + overValue + ConvertUtils.dp2px(12);
        this.overValue = overValue;
        requestLayout();
    }
}
