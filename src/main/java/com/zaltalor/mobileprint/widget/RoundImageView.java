/*
 * Shows an image clipped to a rounded rectangle whose four corner radii come from layout
 * attributes. The constructors all lead into init, which reads the radii once. onLayout then
 * stores the view's size, and onDraw uses those stored sizes and radii to clip the canvas before
 * the image is drawn.
 */
package com.zaltalor.mobileprint.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatImageView;

import com.zaltalor.mobileprint.R;

/**
 * Description：圆角图片 <br>
 */

public class RoundImageView extends AppCompatImageView {
    private static final String TAG = "RoundImageView";

    /**
     * Per-corner radii in pixels after init; any corner the attributes leave at 0 holds radius
     * instead.
     */
    private int leftTopRadius;
    private int leftBottomRadius;
    private int rightTopRadius;
    private int rightBottomRadius;

    private int radius;

    private static final int defaultRadius = 0;


    /**
     * Set in onLayout and read by onDraw, so both stay 0 until the first layout.
     */
    float width,height;

    public RoundImageView(Context context) {
        this(context, null);

    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        /** 获取图片宽高 */
        width = getWidth();
        height = getHeight();
    }


    /**
     * Reads each attribute in pixels, with 0 when the attribute is absent.
     */
    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);

        radius = typedArray.getDimensionPixelOffset(R.styleable.RoundImageView_radius, defaultRadius);

        //每个角的半径
        leftTopRadius = typedArray.getDimensionPixelOffset(R.styleable.RoundImageView_left_top_radius, defaultRadius);
        rightTopRadius = typedArray.getDimensionPixelOffset(R.styleable.RoundImageView_right_top_radius, defaultRadius);
        leftBottomRadius = typedArray.getDimensionPixelOffset(R.styleable.RoundImageView_left_bottom_radius, defaultRadius);
        rightBottomRadius = typedArray.getDimensionPixelOffset(R.styleable.RoundImageView_right_bottom_radius, defaultRadius);

        //某个角的数值为默认值时，将radius赋值给该角
        if (leftTopRadius == defaultRadius) leftTopRadius = radius;
        // Example: radius 16, left_top 0 and right_top 8 give top-left 16 and top-right 8. An
        // explicit 0 cannot be told apart from an absent attribute, so it also takes radius.
        if (rightTopRadius == defaultRadius) rightTopRadius = radius;
        if (leftBottomRadius == defaultRadius) leftBottomRadius = radius;
        if (rightBottomRadius == defaultRadius) rightBottomRadius = radius;

        // Returns the TypedArray to the pool; it must not be read after this.
        typedArray.recycle();

        Log.i(TAG, "init:  radius = " + radius +" ｜ leftTopRadius = " + leftTopRadius + " ｜ rightTopRadius = " + rightTopRadius + " ｜ leftBottomRadius = " + leftBottomRadius + " ｜ rightBottomRadius = " + rightBottomRadius);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // A view no larger than 12 px on either side is drawn without clipping.
        if (width >12 && height > 12) {
            Path mPath = new Path();
            // Path.addRoundRect expects x and y radius pairs clockwise from the top-left, so the
            // order is top-left, top-right, bottom-right, bottom-left.
            float [] f = {leftTopRadius,leftTopRadius,rightTopRadius,rightTopRadius,rightBottomRadius,rightBottomRadius,leftBottomRadius,leftBottomRadius};
            RectF rect = new RectF(0, 0, width, height);
            mPath.addRoundRect(rect, f, Path.Direction.CW);
            canvas.clipPath(mPath);
        }
        // The clip must be set before this call so the image content is cut to the rounded shape.
        super.onDraw(canvas);
    }
}
