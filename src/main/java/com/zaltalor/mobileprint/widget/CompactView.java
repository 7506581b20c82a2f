/*
 * Draws four CMYK percentage bars in a two-by-two grid: C and M stacked in the left half, Y and K
 * in the right, with each row half the view height. The useNewUI XML attribute chooses between two
 * layouts. One has rounded bars on gray tracks with labels like "C 50%" at 12 sp; the other has
 * square outlined bars with the letter before and the percent after. setProgress stores the four
 * values and invalidates. onDraw works out the text size and bar length from the current view size
 * on each draw.
 */
package com.zaltalor.mobileprint.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.zaltalor.mobileprint.R;

/**
 * 显示 CMYK 四色进度的自定义view
 */
public class CompactView extends View {

    // 每条水平线的高度
    private int lineHeight = 0;
    private int lineWidth = 0;
    // 画笔
    private Paint paint;
    // 文字大小
    private int textSize = 13;
    // 读取 AttributeSet 中的自定义属性
    private boolean mUseNewUI = true;
    private final int C_TEXT = Color.parseColor("#666666");
    private final int C_RECT_BG = Color.parseColor("#EAEEF4");
    private final int C_RECT_C = Color.parseColor("#46F2F2");
    private final int C_RECT_M = Color.parseColor("#ED35EC");
    private final int C_RECT_Y = Color.parseColor("#FFE601");
    private final int C_RECT_K = Color.parseColor("#000000");

    /**
     * Set through setProgress, which caps each at 100; each fills its bar as progress × bar length
     * / 100.
     */
    private int progressC = 0, progressM = 0, progressY = 0, progressK = 0;

    /**
     * Corner radius in pixels for both axes of the new-UI bars; it is not converted from dp.
     */
    private int RADIUS = 108;

    public CompactView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 解析XML中设置的属性
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CompactView, 0, 0);
        // Defaults to the new layout when the attribute is absent; the TypedArray is recycled
        // after this single read.
        mUseNewUI = ta.getBoolean(R.styleable.CompactView_useNewUI, true);
        ta.recycle();

        mContext = context;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Two rows split the height: for h = 100 px the rows are 0–50 and 50–100, and each bar is
        // inset 5 dp from the top and bottom of its row.
        lineHeight = h / 2;
        lineWidth = w / 2;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();

        // Text size in sp taken from the height in dp: a 48 dp view gives (48 − 8) / 2 = 20 sp.
        // This local shadows the field of the same name.
        int textSize = (ConvertUtils.px2dp(getHeight()) - 8) / 2;
        // 绘制文本
        paint.setTextSize(ConvertUtils.sp2px(textSize));
        paint.setColor(Color.parseColor("#333333"));


        Rect textRect1 = new Rect(), textRect2 = new Rect();
        // Bounds of "C" and "100%" at this size reserve room for a letter and the widest percent
        // label, and give the text height used to center baselines.
        paint.getTextBounds("C", 0, 1, textRect1);
        paint.getTextBounds("100%", 0, 4, textRect2);
        // getWidth() / 2 is integer division before widening, so an odd width loses its last
        // pixel.
        float itemWidth = getWidth() / 2;
        // Bar length is what is left of a half after the letter, the label and 16 dp of gaps. At
        // density 1 with a 360 px view, "C" 8 px wide and "100%" 30 px wide: 180 − 8 − 6 − 30 − 10
        // = 126.
        float progressWidth = itemWidth - textRect1.width() - ConvertUtils.dp2px(6) - textRect2.width() - ConvertUtils.dp2px(10);

        if (mUseNewUI) {
            // Capped at 84 dp, so the example's 126 becomes 84.
            progressWidth = Math.min(progressWidth, ConvertUtils.dp2px(84));

            paint.setColor(C_TEXT);
            // Labels draw at 12 sp, but the spacing below still uses the bounds measured at the
            // height-derived size.
            paint.setTextSize(ConvertUtils.sp2px(12));
            // 右侧 YK 的起始位置
            float leftOffset = itemWidth * 2 - progressWidth - textRect1.width() - textRect2.width() - ConvertUtils.dp2px(20);
            // CMYK 文本标记
            canvas.drawText("C " + progressC + "%", 0, (lineHeight + textRect1.height()) / 2, paint);
            canvas.drawText("M " + progressM + "%", 0, (lineHeight * 3 + textRect1.height()) / 2, paint);
            canvas.drawText("Y " + progressY + "%", leftOffset, (lineHeight + textRect1.height()) / 2, paint);
            canvas.drawText("K " + progressK + "%", leftOffset, (lineHeight * 3 + textRect1.height()) / 2, paint);

            // C第一列背景
            paint.setColor(C_RECT_BG);
            paint.setStyle(Paint.Style.FILL);
            // Bars start after the letter and label widths plus 10 dp: 8 + 30 + 10 = 48 in the
            // example, so the C track spans 48 to 132.
            float progressLeft = textRect1.width() + textRect2.width() + ConvertUtils.dp2px(10);
            RectF rectF_bg = new RectF(progressLeft, ConvertUtils.dp2px(5),
                    progressLeft + progressWidth, lineHeight - ConvertUtils.dp2px(5));
            // The gray track is drawn first and the colored bar goes over it from the same left
            // edge, so the unfilled part stays visible.
            canvas.drawRoundRect(rectF_bg, RADIUS, RADIUS, paint);

            //  C第一列进度条
            paint.setColor(C_RECT_C);
            rectF_bg = new RectF(progressLeft, ConvertUtils.dp2px(5),
                    progressC * progressWidth / 100 + progressLeft, lineHeight - ConvertUtils.dp2px(5));
            canvas.drawRoundRect(rectF_bg, RADIUS, RADIUS, paint);

            // M第一列背景
            paint.setColor(C_RECT_BG);
            paint.setStyle(Paint.Style.FILL);
            rectF_bg = new RectF(progressLeft, lineHeight + ConvertUtils.dp2px(5),
                    progressLeft + progressWidth, lineHeight * 2 - ConvertUtils.dp2px(5));
            canvas.drawRoundRect(rectF_bg, RADIUS, RADIUS, paint);

            //  M第一列进度条
            paint.setColor(C_RECT_M);
            rectF_bg = new RectF(progressLeft, lineHeight + ConvertUtils.dp2px(5),
                    progressM * progressWidth / 100 + progressLeft, lineHeight * 2 - ConvertUtils.dp2px(5));
            canvas.drawRoundRect(rectF_bg, RADIUS, RADIUS, paint);

            // Y第二列背景
            paint.setColor(C_RECT_BG);
            paint.setStyle(Paint.Style.FILL);
            // The right column shifts by leftOffset: 218 + 48 = 266, and its track ends at 350,
            // leaving 10 px before the edge.
            progressLeft = leftOffset + textRect1.width() + textRect2.width() + ConvertUtils.dp2px(10);
            rectF_bg = new RectF(progressLeft, ConvertUtils.dp2px(5),
                    progressLeft + progressWidth, lineHeight - ConvertUtils.dp2px(5));
            canvas.drawRoundRect(rectF_bg, RADIUS, RADIUS, paint);

            // Y第二列进度
            paint.setColor(C_RECT_Y);
            rectF_bg = new RectF(progressLeft, ConvertUtils.dp2px(5),
                    progressY * progressWidth / 100 + progressLeft, lineHeight - ConvertUtils.dp2px(5));
            canvas.drawRoundRect(rectF_bg, RADIUS, RADIUS, paint);

            // K第二列背景
            paint.setColor(C_RECT_BG);
            paint.setStyle(Paint.Style.FILL);
            rectF_bg = new RectF(progressLeft, lineHeight + ConvertUtils.dp2px(5),
                    progressLeft + progressWidth, lineHeight * 2 - ConvertUtils.dp2px(5));
            canvas.drawRoundRect(rectF_bg, RADIUS, RADIUS, paint);

            // K第二列进度
            paint.setColor(C_RECT_K);
            rectF_bg = new RectF(progressLeft, lineHeight + ConvertUtils.dp2px(5),
                    progressK * progressWidth / 100 + progressLeft, lineHeight * 2 - ConvertUtils.dp2px(5));
            canvas.drawRoundRect(rectF_bg, RADIUS, RADIUS, paint);
        } else {
            // 左侧CM文本标记
            canvas.drawText("C", 0, (lineHeight + textRect1.height()) / 2, paint);
            canvas.drawText("M", 0, (lineHeight * 3 + textRect1.height()) / 2, paint);
            // 右侧YK文本标记
            canvas.drawText("Y", itemWidth, (lineHeight + textRect1.height()) / 2, paint);
            canvas.drawText("K", itemWidth, (lineHeight * 3 + textRect1.height()) / 2, paint);


            // CMYK进度文本
            canvas.drawText(progressC + "%", textRect1.width() + ConvertUtils.dp2px(10) + progressWidth, (lineHeight + textRect1.height()) / 2, paint);
            canvas.drawText(progressM + "%", textRect1.width() + ConvertUtils.dp2px(10) + progressWidth, (lineHeight * 3 + textRect1.height()) / 2, paint);
            canvas.drawText(progressY + "%", itemWidth + textRect1.width() + ConvertUtils.dp2px(10) + progressWidth, (lineHeight + textRect1.height()) / 2, paint);
            canvas.drawText(progressK + "%", itemWidth + textRect1.width() + ConvertUtils.dp2px(10) + progressWidth, (lineHeight * 3 + textRect1.height()) / 2, paint);


            // C
            paint.setColor(Color.parseColor("#A9DFEC"));
            // Each old-layout bar is a full-length outline drawn with STROKE, followed by a FILL
            // rectangle of the progress length in the same color.
            paint.setStyle(Paint.Style.STROKE);
            Rect rect = new Rect(textRect1.width() + ConvertUtils.dp2px(6), ConvertUtils.dp2px(5),
                    textRect1.width() + ConvertUtils.dp2px(6) + (int) progressWidth, lineHeight - ConvertUtils.dp2px(5));
            canvas.drawRect(rect, paint);

            paint.setStyle(Paint.Style.FILL);
            rect = new Rect(textRect1.width() + ConvertUtils.dp2px(6), ConvertUtils.dp2px(5),
                    textRect1.width() + ConvertUtils.dp2px(6) + (int) (progressC * progressWidth / 100), lineHeight - ConvertUtils.dp2px(5));
            canvas.drawRect(rect, paint);

            // M
            paint.setColor(Color.parseColor("#FEAEC9"));
            paint.setStyle(Paint.Style.STROKE);
            rect = new Rect(textRect1.width() + ConvertUtils.dp2px(6), lineHeight + ConvertUtils.dp2px(5),
                    textRect1.width() + ConvertUtils.dp2px(6) + (int) progressWidth, lineHeight * 2 - ConvertUtils.dp2px(5));
            canvas.drawRect(rect, paint);

            paint.setStyle(Paint.Style.FILL);
            rect = new Rect(textRect1.width() + ConvertUtils.dp2px(6), lineHeight + ConvertUtils.dp2px(5),
                    textRect1.width() + ConvertUtils.dp2px(6) + (int) (progressM * progressWidth / 100), lineHeight * 2 - ConvertUtils.dp2px(5));
            canvas.drawRect(rect, paint);

            // Y
            paint.setColor(Color.parseColor("#FFF200"));
            paint.setStyle(Paint.Style.STROKE);
            // Right-half rectangles add the truncated itemWidth to each x coordinate.
            rect = new Rect(textRect1.width() + ConvertUtils.dp2px(6) + (int) itemWidth, ConvertUtils.dp2px(5),
                    textRect1.width() + ConvertUtils.dp2px(6) + (int) progressWidth + (int) itemWidth, lineHeight - ConvertUtils.dp2px(5));
            canvas.drawRect(rect, paint);

            paint.setStyle(Paint.Style.FILL);
            rect = new Rect(textRect1.width() + ConvertUtils.dp2px(6) + (int) itemWidth, ConvertUtils.dp2px(5),
                    textRect1.width() + ConvertUtils.dp2px(6) + (int) (progressY * progressWidth / 100) + (int) itemWidth, lineHeight - ConvertUtils.dp2px(5));
            canvas.drawRect(rect, paint);

            // K
            paint.setColor(Color.parseColor("#000000"));
            paint.setStyle(Paint.Style.STROKE);
            rect = new Rect(textRect1.width() + ConvertUtils.dp2px(6) + (int) itemWidth, lineHeight + ConvertUtils.dp2px(5),
                    textRect1.width() + ConvertUtils.dp2px(6) + (int) (progressWidth + itemWidth), lineHeight * 2 - ConvertUtils.dp2px(5));
            canvas.drawRect(rect, paint);

            paint.setStyle(Paint.Style.FILL);
            rect = new Rect(textRect1.width() + ConvertUtils.dp2px(6) + (int) itemWidth, lineHeight + ConvertUtils.dp2px(5),
                    textRect1.width() + ConvertUtils.dp2px(6) + (int) (progressK * progressWidth / 100 + itemWidth), lineHeight * 2 - ConvertUtils.dp2px(5));
            canvas.drawRect(rect, paint);
        }
    }

    private Context mContext;

    public void setProgress(int progressC, int progressM, int progressY, int progressK) {
        // Values above 100 become 100, so a bar never runs past its track; invalidate then
        // schedules onDraw.
        this.progressC = Math.min(progressC, 100);
        this.progressM = Math.min(progressM, 100);
        this.progressY = Math.min(progressY, 100);
        this.progressK = Math.min(progressK, 100);
        invalidate();
    }
}
