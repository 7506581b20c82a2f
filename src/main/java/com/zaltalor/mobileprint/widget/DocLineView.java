/*
 * Draws a row of rounded dashes, one per item, with the dash at index select in one color and the
 * rest in another, like a page indicator. setSize sets the count and setSelect sets the highlight.
 * Only setSelect invalidates, so a new count shows at the next redraw.
 */
package com.zaltalor.mobileprint.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.zaltalor.mobileprint.R;

public class DocLineView extends View {
    private Paint paint;
    private int width, height;
    private int size = 0;
    private int mode = 0;//0 居中   1 一头  2 一尾
    private int select = 0;
    private int lineW, lineH;

    public DocLineView(Context context) {
        super(context);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        // The code-only constructor uses 14 dp dashes; the XML constructors use 16 dp.
        lineW = ConvertUtils.dp2px(14);
        lineH = ConvertUtils.dp2px(4);
        paint.setStrokeWidth(lineH);
        // Round caps extend each stroke beyond its ends by half of the 4 dp width.
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public DocLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        lineW = ConvertUtils.dp2px(16);
        lineH = ConvertUtils.dp2px(4);
        paint.setStrokeWidth(lineH);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public DocLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        lineW = ConvertUtils.dp2px(16);
        lineH = ConvertUtils.dp2px(4);
        paint.setStrokeWidth(lineH);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public DocLineView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        lineW = ConvertUtils.dp2px(16);
        lineH = ConvertUtils.dp2px(4);
        paint.setStrokeWidth(lineH);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setSelect(int select) {
        this.select = select;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (size > 0) {
            // Centered start at density 1, width 200 and 3 dashes of 16: (200 − 24 × 3 − 8) / 2 =
            // 60, so the dashes span 60–76, 84–100 and 108–124.
            int x = (width - (lineW + ConvertUtils.dp2px(8)) * size - ConvertUtils.dp2px(8)) / 2;
            // Mode 1 starts at the left edge. Mode 2 starts where the run of dashes plus a
            // trailing 8 dp reaches the right edge.
            if (mode == 1) {
                x = 0;
            } else if (mode == 2) {
                x = (width) - ((lineW + ConvertUtils.dp2px(8)) * size) - ConvertUtils.dp2px(8);
            }
            for (int i = 0; i < size; i++) {
                // A select outside 0..size−1 leaves every dash in the unselected color.
                if (i == select) {
                    paint.setColor(getContext().getResources().getColor(R.color.text_e3));
                } else {
                    paint.setColor(getContext().getResources().getColor(R.color.gray_e8));
                }
                // Each dash is a horizontal line through the vertical middle; x then moves on by
                // the dash length plus 8 dp.
                canvas.drawLine(x, height / 2, x + lineW, height / 2, paint);
                x += (lineW + ConvertUtils.dp2px(8));
            }
        }
    }


}
