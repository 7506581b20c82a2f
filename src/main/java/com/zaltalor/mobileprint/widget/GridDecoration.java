/*
 * Spaces grid items so that every column gives up the same total horizontal inset while neighbours
 * end up mWidth apart; top and bottom offsets set the gap between rows.
 */
package com.zaltalor.mobileprint.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;

public class GridDecoration extends RecyclerView.ItemDecoration {
    private int mTop = ConvertUtils.dp2px(10);
    private int mHeight = 0;

    private int mCount;
    private int mWidth;

    /**
     * 按列均分左右间距的网格装饰
     *
     * @param itemWidth 间距宽度，未设置高度时也用于计算底部间距
     * @param count     每行的item数量
     */
    public GridDecoration(int itemWidth, int count) {
        this.mWidth = itemWidth;
        this.mCount = count;
    }

    public GridDecoration(int itemWidth, int height, int count) {
        this.mWidth = itemWidth;
        this.mHeight = height;
        this.mCount = count;
    }

    public GridDecoration(int itemWidth, int height, int space, int count) {
        this.mTop = space;
        this.mWidth = itemWidth;
        this.mHeight = height;
        this.mCount = count;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        outRect.top = mTop;
        // With count 3 and width 30, the columns get left/right offsets of 0/20, 10/10 and 20/0,
        // so each item loses 20 and neighbours sit 10 + 20 = 30 apart. count must be non-zero, or
        // the modulo throws.
        int col = position % mCount;
        outRect.left = col * mWidth / mCount;
        outRect.right = (mCount - 1 - col) * mWidth / mCount;
        //防止出现负的间距
        if (outRect.left < 0)
            outRect.left = 0;
        if (outRect.right < 0)
            outRect.right = 0;

        // This bottom plus the next row's top equals the row gap; height 0, width 30 and top 10
        // give a bottom of 20.
        outRect.bottom = (mHeight == 0 ? mWidth : mHeight) - mTop;
    }
}
