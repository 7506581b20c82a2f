/*
 * Paints a rounded pill or half-pill background behind the text. It draws one horizontal line with
 * round caps, and onSizeChanged sets the stroke width to the view height, so the caps form the
 * semicircular ends. roundType picks whether both ends are rounded or only the left or right one,
 * and a rectangle squares off the other half. Nothing is drawn when the colour matches the
 * transparent resource colour.
 */
package com.zaltalor.mobileprint.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zaltalor.mobileprint.R;

public class RoundTextView extends AppCompatTextView {

    private Paint paint;

    //背景色
    private int background;
    //半圆样式 left：左半圆  right：右半圆  默认：全圆
    private String roundType;

    /**
     * Without attributes, background stays 0 and roundType stays null.
     */
    public RoundTextView(Context context) {
        super(context);
        initPaint();
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
        initAttrs(context, attrs);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
        initAttrs(context, attrs);
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A stroke as wide as the view is tall makes each round cap a semicircle of radius h/2.
        paint.setStrokeWidth(h);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray tt = context.obtainStyledAttributes(attrs, R.styleable.RoundTextView);
        background = tt.getColor(R.styleable.RoundTextView_background_color, getContext().getResources().getColor(R.color.transparent));
        roundType = tt.getString(R.styleable.RoundTextView_round_type);
        paint.setColor(background);
        tt.recycle();
    }

    public void setBackground(int color) {
        this.background = color;
        paint.setColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (background != getContext().getResources().getColor(R.color.transparent)) {
            if (TextUtils.isEmpty(roundType)) {
                // The caps reach h/2 past each end of the line, so on a 100×40 view a line from x
                // 20 to 80 covers 0 to 100.
                canvas.drawLine(getHeight() / 2, getHeight() / 2, getWidth() - getHeight() / 2, getHeight() / 2, paint);
            } else {
                switch (roundType) {
                    case "left":
                        canvas.drawLine(getHeight() / 2, getHeight() / 2, getWidth() / 2, getHeight() / 2, paint);
                        // The rectangle squares off the right half, so only the left end stays
                        // rounded.
                        canvas.drawRect(new Rect(getWidth() / 2, 0, getWidth(), getHeight()), paint);
                        break;
                    case "right":
                        canvas.drawLine(getWidth() / 2, getHeight() / 2, getWidth() - getHeight() / 2, getHeight() / 2, paint);
                        canvas.drawRect(new Rect(0, 0, getWidth() / 2, getHeight()), paint);
                        break;
                    // Any other roundType value draws no background.
                    default:
                }
            }
        }
        // Called after the background is drawn so the text stays on top.
        super.onDraw(canvas);
    }
}
