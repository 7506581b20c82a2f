/*
 * Draws a pill-shaped badge. onMeasure sizes it from the text size and the width of the number;
 * onDraw fills a rounded rectangle whose corner radius is half its height and centres the number
 * in it. A short number therefore gives a circle, and a longer one stretches the badge sideways.
 * setText stores the number and asks for a new layout as well as a redraw, because the width
 * depends on the digits; zero is drawn as "0".
 */
package com.zaltalor.mobileprint.modules.myHome.message.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Red round badge that shows an unread count. The message list, the home and my-home pages set the
 * number with setText(int) and hide the badge themselves when there is nothing to show.
 */
public class DotView extends View {

    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mNumber;

    public DotView(Context context) {
        this(context, null);
    }

    public DotView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDotPaint.setColor(Color.RED);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // 10 sp turned into pixels through scaledDensity, so the badge follows the user's font
        // size.
        mTextPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public int getText() {
        return mNumber;
    }

    public void setText(int number) {
        mNumber = number;
        requestLayout();
        invalidate();
    }

    private String label() {
        return String.valueOf(mNumber);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: at scaledDensity 2 the text is 20 px, so the height is 32 px; "5" at about 11
        // px wide gives 11 + 16 = 27, under 32, so the badge is a 32 px circle, while "128" at
        // about 33 px gives 49 px wide.
        int height = (int) (mTextPaint.getTextSize() * 1.6f);
        int width = Math.max(height, (int) (mTextPaint.measureText(label()) + height / 2f));
        // resolveSize lets an exact size from the layout override the computed one.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, mDotPaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Ascent is negative, so subtracting half of ascent plus descent puts the middle of the
        // glyphs on the view's centre line.
        float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(label(), getWidth() / 2f, baseline, mTextPaint);
    }
}
