/*
 * Spaces items in a horizontal list: the first item gets a leading inset, the last item a trailing
 * one, and every other item a divider gap on its right. When a non-zero colour is given, onDraw
 * fills the divider gaps with that colour. The trailing inset relies on the item count, passed to
 * a constructor or to setItemCount.
 */
package com.zaltalor.mobileprint.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalDecoration extends RecyclerView.ItemDecoration {
    private int mDividerWidth = 0;
    private int mHeadWidth = 0;
    private Paint mPint;

    private boolean mHasHead = true;

    public HorizontalDecoration(int space, int color, int head) {
        init(space, color, head);
    }

    /**
     * Stays 0 until set, so no position equals mItemCount - 1, and the last item then gets the
     * divider gap instead of the head inset.
     */
    private int mItemCount = 0;

    public HorizontalDecoration(int space, int color, int head, int itemCount) {
        this.mItemCount = itemCount;
        init(space, color, head);
    }

    public HorizontalDecoration(int space, int color, boolean hasHead) {
        this.mHasHead = hasHead;
        // The divider width doubles as the head inset.
        init(space, color, space);
    }

    public void setItemCount(int itemCount) {
        this.mItemCount = itemCount;
    }

    public void init(int space, int color, int head) {
        this.mDividerWidth = space;
        this.mHeadWidth = head;
        // A colour of 0 leaves mPint null, which turns off drawing in onDraw.
        if (color != 0) {
            mPint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mPint.setColor(color);
            mPint.setStyle(Paint.Style.FILL);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        if (isFirstRow(position) && mHasHead) {
            outRect.left = mHeadWidth;
        }
        if (position == (mItemCount - 1)) {
            outRect.right = mHeadWidth;
        } else {
            outRect.right = mDividerWidth;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (mPint != null) {
            // Loops over attached children, not adapter items, so index 0 is the first visible
            // child; its left gap is also filled from x 0.
            final int parentBottom = parent.getChildCount();
            for (int i = 0; i < parentBottom; i++) {
                View view = parent.getChildAt(i);
                if (i == 0) {
                    c.drawRect(0, 0, mDividerWidth, view.getBottom(), mPint);
                }
                // Each band runs from the top of the list to the child's bottom and is
                // mDividerWidth wide, just right of the child.
                c.drawRect(
                        view.getRight(),
                        0,
                        view.getRight() + mDividerWidth,
                        view.getBottom(),
                        mPint);
            }
        }
    }

    private boolean isFirstRow(int pos) {
        return pos == 0;
    }
}
