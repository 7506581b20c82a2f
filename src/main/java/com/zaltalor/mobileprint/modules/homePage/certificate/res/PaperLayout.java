/*
 * Keeps this RelativeLayout at a fixed width-to-height ratio. The ratio comes from the
 * width_weight/height_weight XML attributes, or from a row of PAPER_SIZE picked by setPaperSize.
 * onMeasure lets RelativeLayout measure first, then reshapes that result to the ratio according to
 * the measure modes, and clamps it to the sizes the parent offers. The constructor, the weight
 * setters and setPaperSize all write the two weight fields, and only onMeasure reads them, so a
 * change shows at the next measure pass. onMeasure, onLayout and onDraw also keep a measure
 * counter and a changed flag that callers can poll.
 */
package com.zaltalor.mobileprint.modules.homePage.certificate.res;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.zaltalor.baselib.utils.PtLogUtils;
import com.zaltalor.mobileprint.R;

import ixteMex.common.CommonFunction;

public class PaperLayout extends RelativeLayout {
    public static final String TAG = "PaperLayout";

    /**
     * 纸张尺寸：A4
     */
    public static final int PAPER_SIZE_A4 = 0;

    /**
     * 纸张尺寸：A5
     */
    public static final int PAPER_SIZE_A5 = 1;

    /**
     * 纸张尺寸：A5-L
     */
    public static final int PAPER_SIZE_A5L = 2;

    /**
     * 纸张尺寸：Letter
     */
    public static final int PAPER_SIZE_LETTER = 3;

    /**
     * 纸张尺寸：A3
     */
    public static final int PAPER_SIZE_A3 = 4;

    /**
     * 纸张尺寸：B4
     */
    public static final int PAPER_SIZE_JIS_B4 = 5;

    /**
     * 纸张尺寸：B5
     */
    public static final int PAPER_SIZE_JIS_B5 = 6;

    /**
     * 纸张尺寸：B5-L
     */
    public static final int PAPER_SIZE_JIS_B5L = 7;

    /**
     * 纸张尺寸：Letter-L
     */
    public static final int PAPER_SIZE_LETTERL = 8;

    /**
     * 纸张尺寸：A6
     */
    public static final int PAPER_SIZE_A6 = 9;

    /**
     * 纸张尺寸：Statement(5.5x8.5)
     */
    public static final int PAPER_SIZE_STATMENT = 10;

    /**
     * 纸张尺寸：Statement-L(8.5x5.5)
     */
    public static final int PAPER_SIZE_STATMENTL = 11;

    /**
     * 纸张尺寸：8K
     */
    public static final int PAPER_SIZE_8K = 12;

    /**
     * 纸张尺寸：16K
     */
    public static final int PAPER_SIZE_16K = 13;

    /**
     * 纸张尺寸：16K-L
     */
    public static final int PAPER_SIZE_16KL = 14;

    /**
     * 纸张尺寸：11*17(279*432)
     */
    public static final int PAPER_SIZE_11X17 = 15;

    /**
     * 纸张尺寸：A4-L
     */
    public static final int PAPER_SIZE_A4L = 16;

    /**
     * 纸张尺寸：Legal(8.5x14)
     */
    private static final int PAPER_SIZE_LEGAL = 17;

    /**
     * 纸张尺寸：Folio(8.5x13)
     */
    private static final int PAPER_SIZE_FOLIO = 18;

    /**
     * 纸张尺寸：OFICIO
     */
    private static final int PAPER_SIZE_OFICIO = 19;

    /**
     * Each row is {widthWeight, heightWeight}, and its index is the matching PAPER_SIZE_*
     * constant. The table must therefore keep 20 rows in constant order, because setPaperSize
     * indexes it directly. onMeasure uses only the ratio of a row, not its magnitude.
     */
    public static final int[][] PAPER_SIZE = {
            {4736, 6784}, {3392, 4736}, {4736, 3392},
            {4864, 6364}, {7016, 9921}, {6069, 8598},
            {4299, 6071}, {6071, 4299}, {6364, 4864},
            {2480, 3496}, {3307, 5102}, {5102, 3307},
            {6378, 9213}, {4606, 6378}, {6378, 4606},
            {6600, 10200}, {6784, 4736}, {5102, 8409},
            {5103, 7796}, {5103, 8103}
    };

    private int widthWeight;
    private int heightWeight;
    /**
     * Holds the last value passed to setPaperSize, even when that value fell back to the A4 ratio.
     */
    private int paperSize;
    /**
     * Holds the flag from the most recent onLayout call.
     */
    private boolean changed = false;
    /**
     * Counts onMeasure calls since the last onDraw; callers can read it or reset it through
     * setMeasureCount.
     */
    private int measureCount = 0;

    /**
     * Both status values start at 1; this class only stores and returns them and never reads them
     * itself.
     */
    private int layoutStatus = 1;
    private int historyLayoutStatus = 1;


    public PaperLayout(Context context) {
        this(context, null);
    }

    public PaperLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaperLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.widthWeight = 1;
        this.heightWeight = 1;
        // 获取自定义的属性值
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PaperLayout, defStyleAttr, 0);
        // A missing attribute keeps the default of 1 set above. A weight of 0
        // would make onMeasure divide by zero.
        this.widthWeight = a.getInt(R.styleable.PaperLayout_width_weight, this.widthWeight);
        this.heightWeight = a.getInt(R.styleable.PaperLayout_height_weight, this.heightWeight);
        // The TypedArray must be recycled once both attributes are read; it is not used after this
        // point.
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent class measures the children first, so getMeasuredWidth/Height below hold
        // RelativeLayout's own result, which the code then reshapes to the ratio.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        PtLogUtils.v(TAG, CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "onMeasure called");
        int originalWidth = getMeasuredWidth();
        int originalHeight = getMeasuredHeight();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int finalWidth = 0;
        int finalHeight = 0;
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {   //最坏的一种情况,整个都不确定
            // Cross-multiplying compares the measured shape with the ratio without dividing. With
            // A4 weights 4736:6784 and a 1000x1000 measured size, 1000*6784 >= 1000*4736, so the
            // width stays 1000 and the height becomes 1000*6784/4736 = 1432 after integer
            // division.
            if (originalWidth * heightWeight >= originalHeight * widthWeight) {
                finalWidth = originalWidth;
                finalHeight = originalWidth * heightWeight / widthWeight;
            } else {
                finalHeight = originalHeight;
                finalWidth = originalHeight * widthWeight / heightWeight;
            }
        } else if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {  //最好的情况,整个都确定
            // With both sides fixed, the code shrinks whichever side is too long for the ratio, so
            // the result fits inside the given box instead of growing past it.
            if (originalWidth * heightWeight >= originalHeight * widthWeight) {
                finalHeight = originalHeight;
                finalWidth = originalHeight * widthWeight / heightWeight;
            } else {
                finalWidth = originalWidth;
                finalHeight = originalWidth * heightWeight / widthWeight;
            }
        } else if (widthMode == MeasureSpec.EXACTLY) {  //宽度确定,高度不确定
            finalWidth = originalWidth;
            finalHeight = originalWidth * heightWeight / widthWeight;
        } else if (heightMode == MeasureSpec.EXACTLY) { //宽度不确定,高度确定
            finalHeight = originalHeight;
            finalWidth = originalHeight * widthWeight / heightWeight;
        }

        // When neither mode is EXACTLY and they are not both AT_MOST, no branch above runs and the
        // size stays 0x0. Otherwise these clamps keep the result inside the offered sizes.
        // Continuing the example with heightSize 1000, the height becomes 1000 and the width
        // becomes 1000*4736/6784 = 698.
        if (finalWidth > widthSize) {
            finalWidth = widthSize;
            finalHeight = widthSize * heightWeight / widthWeight;
        }

        // The height clamp runs after the width clamp, so it can shrink the width again but never
        // the reverse. Each clamp recomputes the other side from the ratio.
        if (finalHeight > heightSize) {
            finalHeight = heightSize;
            finalWidth = heightSize * widthWeight / heightWeight;
        }

        setMeasuredDimension(finalWidth, finalHeight);
        measureCount++;

    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        PtLogUtils.v(TAG, CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "onlayout enter changed?: " + changed);
        // Stores the framework's flag, so isChanged reflects only the latest layout pass.
        this.setChanged(changed);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Resetting here makes measureCount count only the measure passes since the last draw.
        this.measureCount = 0;
        PtLogUtils.v(TAG, CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "onDraw ");
    }


    public int getWidthWeight() {
        return widthWeight;
    }

    /**
     * Setting a weight does not request a new layout; the value is used at the next onMeasure.
     * Zero is not rejected here.
     */
    public void setWidthWeight(int widthWeight) {
        this.widthWeight = widthWeight;
    }

    public int getHeightWeight() {
        return heightWeight;
    }

    public void setHeightWeight(int heightWeight) {
        this.heightWeight = heightWeight;
    }

    public void setPaperSize(int paperSize) {
        this.paperSize = paperSize;
        // Any value outside the listed constants goes to default, including PAPER_SIZE_A5,
        // negative numbers and numbers past the table. So PAPER_SIZE is never indexed out of
        // range.
        switch (paperSize) {
            case PAPER_SIZE_A4:
            case PAPER_SIZE_A5L:
            case PAPER_SIZE_LETTER:
            case PAPER_SIZE_A3:
            case PAPER_SIZE_JIS_B4:
            case PAPER_SIZE_JIS_B5:
            case PAPER_SIZE_JIS_B5L:
            case PAPER_SIZE_LETTERL:
            case PAPER_SIZE_A6:
            case PAPER_SIZE_STATMENT:
            case PAPER_SIZE_STATMENTL:
            case PAPER_SIZE_8K:
            case PAPER_SIZE_16K:
            case PAPER_SIZE_16KL:
            case PAPER_SIZE_11X17:
            case PAPER_SIZE_A4L:
            case PAPER_SIZE_LEGAL:
            case PAPER_SIZE_FOLIO:
            case PAPER_SIZE_OFICIO:
                this.widthWeight = PAPER_SIZE[paperSize][0];
                this.heightWeight = PAPER_SIZE[paperSize][1];
                break;
            default:
                // 其他尺寸（包括 A5）按 A4 比例处理
                this.widthWeight = PAPER_SIZE[0][0];
                this.heightWeight = PAPER_SIZE[0][1];
        }
    }

    public int getPaperSize() {
        return paperSize;
    }

    public boolean isChanged() {
        return changed;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    public int getMeasureCount() {
        return measureCount;
    }

    public void setMeasureCount(int measureCount) {
        this.measureCount = measureCount;
    }

    public int getLayoutStatus() {
        return layoutStatus;
    }

    public void setLayoutStatus(int layoutStatus) {
        this.layoutStatus = layoutStatus;
    }

    public int getHistoryLayoutStatus() {
        return historyLayoutStatus;
    }

    public void setHistoryLayoutStatus(int historyLayoutStatus) {
        this.historyLayoutStatus = historyLayoutStatus;
    }
}
