/*
 * Reserves space around RecyclerView rows and paints filled rectangles into that space.
 * getItemOffsets pushes rows apart, and onDraw paints into the gaps before the rows themselves are
 * drawn. Both read the same size fields and the Paint that init sets up. Every constructor calls
 * init, so the sizes stay fixed after construction.
 */
package com.zaltalor.mobileprint.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a solid divider of mDividerWidth under each visible row except the last, plus an optional
 * head band above the first row and bottom band below the last item. mDividerMargin insets every
 * line by the same amount on both sides.
 */
public class LineItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Thickness in pixels of the gap and line below each row; the boolean constructors also use it
     * as the height of the head and bottom bands.
     */
    private int mDividerWidth = 0;
    private int mDividerMargin = 0;
    /**
     * Height of the band above position 0; 0 turns the band off in both the offsets and the
     * drawing.
     */
    private int mDividerHead = 0;
    /**
     * Height of the band under the last adapter item; when non-zero it replaces mDividerWidth as
     * that item's bottom offset.
     */
    private int mDividerBottom = 0;

    private Paint mPint;

    /**
     * Leaves mDividerBottom untouched, so for a new decoration it stays 0 and no bottom band is
     * drawn.
     */
    public void init(int mDividerMargin, int mDividerWidth, int mDividerHead, int color) {
        this.mDividerWidth = mDividerWidth;
        this.mDividerMargin = mDividerMargin;
        this.mDividerHead = mDividerHead;
        mPint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPint.setColor(color);
        mPint.setStyle(Paint.Style.FILL);
    }

    public void init(int mDividerMargin, int mDividerWidth, int mDividerHead,int mDividerBottom, int color) {
        this.mDividerWidth = mDividerWidth;
        this.mDividerMargin = mDividerMargin;
        this.mDividerHead = mDividerHead;
        this.mDividerBottom = mDividerBottom;
        mPint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPint.setColor(color);
        mPint.setStyle(Paint.Style.FILL);
    }

    /**
     * Head and bottom are clamped to at least 0, so a negative value means no band; the margin is
     * always 0.
     */
    public LineItemDecoration(int divider,int color,int head,int bottom){
        init(0,divider,Math.max(head, 0),Math.max(bottom, 0),color);
    }

    /**
     * Each true flag gives a band as thick as the divider, e.g. divider 2 with both flags gives 2
     * px above the first row and 2 px below the last.
     */
    public LineItemDecoration(int margin, int divider, int color, boolean head, boolean bottom) {
        init(margin, divider, head ? divider : 0,bottom ? divider : 0, color);
    }

    public LineItemDecoration(int divider, int color, boolean head) {
        init(0, divider, head ? divider : 0, color);
    }

    public LineItemDecoration(int divider, int color, boolean head,boolean bottom) {
        init(0, divider, head ? divider : 0, bottom ? divider : 0, color);
    }

    /**
     * Takes head first, unlike the four-int constructor, where divider comes first.
     */
    public LineItemDecoration(int head, int divider, int color) {
        init(0, divider, head, color);
    }


    /**
     * Example with divider 2, head 6, bottom 8 and 5 items: position 0 gets top 6 and bottom 2,
     * positions 1 to 3 get bottom 2, and position 4 gets bottom 8.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, final RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        int position = params.getViewLayoutPosition();
        if (isFirstRow(position) && mDividerHead != 0) {
            outRect.top = mDividerHead;
        }
        // Every item reserves divider space below it. The last item reserves mDividerBottom
        // instead when that is set.
        if (position == state.getItemCount() - 1 && mDividerBottom != 0) {
            outRect.bottom = mDividerBottom;
        } else {
            outRect.bottom = mDividerWidth;
        }
    }


    /**
     * Walks the attached children in layout order and paints each rectangle inset by
     * mDividerMargin on the left and right.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // The head band is painted from canvas y 0 down to mDividerHead, above whichever child
            // is attached first.
            if (i == 0 && mDividerHead != 0) {
                c.drawRect(child.getLeft() + mDividerMargin, 0, child.getRight() - mDividerMargin, mDividerHead, mPint);
            }
            // This test uses the adapter position, so the bottom band appears only once the last
            // item is attached.
            if (mDividerBottom != 0 && parent.getChildAdapterPosition(child) == state.getItemCount() - 1) {
                c.drawRect(child.getLeft() + mDividerMargin, child.getBottom(), child.getRight() - mDividerMargin, child.getBottom() + mDividerBottom, mPint);
            }
            if (i != childCount - 1) { //i不在最后一行的情况下
                c.drawRect(child.getLeft() + mDividerMargin, child.getBottom(), child.getRight() - mDividerMargin, child.getBottom() + mDividerWidth, mPint);
            }
        }
    }

    /**
     * Compares a layout position against 0.
     */
    private boolean isFirstRow(int pos) {
        return pos == 0;
    }
}
