/*
 * Caps the measured height of a NestedScrollView at the android:maxHeight value read from layout
 * XML; below the cap the view sizes to its content, above it the content scrolls.
 */
package com.example.model_common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView that grows with its content up to android:maxHeight, then scrolls.
 */
public class MaxHeightNestedScrollerView extends NestedScrollView {

    /**
     * In pixels; -1, which is also the result when the attribute is absent, turns the cap off, as
     * does any value of 0 or less.
     */
    private int maxHeight = -1;

    public MaxHeightNestedScrollerView(Context context) {
        this(context, null);
    }

    public MaxHeightNestedScrollerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightNestedScrollerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxHeight});
            maxHeight = typedArray.getDimensionPixelSize(0, -1);
            typedArray.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            int size = View.MeasureSpec.getSize(heightMeasureSpec);
            int mode = View.MeasureSpec.getMode(heightMeasureSpec);
            // With no parent limit the cap alone applies, otherwise the smaller one wins: an 800px
            // EXACTLY spec with maxHeight 500 becomes AT_MOST 500, so shorter content still wraps.
            int limit = mode == View.MeasureSpec.UNSPECIFIED ? maxHeight : Math.min(size, maxHeight);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(limit, View.MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
