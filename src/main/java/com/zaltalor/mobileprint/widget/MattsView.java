/*
 * Draws a guide pattern: the matts_background drawable stretched over the whole view, then four
 * dashed lines in the app's main colour. Two of them are corner-to-corner diagonals inset by
 * 2.75dp, and the other two are a vertical and a horizontal centre line that run edge to edge.
 * Nothing is cached, so each onDraw loads the drawable and builds the Paint and Paths again.
 */
package com.zaltalor.mobileprint.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.zaltalor.mobileprint.R;

public class MattsView extends View {

    public MattsView(Context context) {
        super(context);
    }

    public MattsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MattsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Takes the spec sizes whatever their mode, so wrap_content also fills the whole space the
        // parent offers.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable background = ResourcesCompat.getDrawable(getResources(), R.drawable.matts_background, null);
        if (background != null) {
            background.setBounds(0, 0, getWidth(), getHeight());
            background.draw(canvas);
        }
        // This inset applies to the diagonals only, while the centre lines start at 0. It is
        // converted from dp so the gap looks the same on any screen density.
        int padding = ConvertUtils.dp2px(2.75f);
        int bottom = getHeight() - padding;
        int right = getWidth() - padding;
        Paint paint = new Paint();
        paint.setColor(ResourcesCompat.getColor(getResources(), R.color.app_main_color, null));
        paint.setStrokeWidth(ConvertUtils.dp2px(.5f));
        paint.setStyle(Paint.Style.STROKE);
        // The intervals are in pixels: 3 on and 3 off, starting 1 pixel into the pattern.
        paint.setPathEffect(new DashPathEffect(new float[]{3, 3, 3, 3}, 1));
        Path path = new Path();
        path.moveTo(padding, padding);
        path.lineTo(right, bottom);
        canvas.drawPath(path, paint);

        Path path1 = new Path();
        // Uses integer division, so on a 101-pixel-wide view the line sits at x 50.
        path1.moveTo(getWidth() / 2, 0);
        path1.lineTo(getWidth() / 2, getHeight());
        canvas.drawPath(path1, paint);

        Path path2 = new Path();
        path2.moveTo(right, padding);
        path2.lineTo(padding, bottom);
        canvas.drawPath(path2, paint);

        Path path3 = new Path();
        path3.moveTo(0, getHeight() / 2);
        path3.lineTo(getWidth(), getHeight() / 2);
        canvas.drawPath(path3, paint);
    }
}
