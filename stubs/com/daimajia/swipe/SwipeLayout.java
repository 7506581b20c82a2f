// Stand-in for daimajia SwipeLayout: a row whose top (last) child is dragged to the left to
// uncover the bottom (first) child lying at the right edge. Released past half way it opens,
// otherwise it closes; listeners hear each step.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {

    public enum Status {
        Middle, Open, Close
    }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private final List<SwipeListener> mListeners = new ArrayList<>();
    private final ViewDragHelper mDragHelper;
    private int mSurfaceLeft;
    private Status mStatus = Status.Close;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mDragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return child == getSurfaceView() && getBottomView() != null;
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return dragRange();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                return Math.max(-dragRange(), Math.min(0, left));
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                return getPaddingTop();
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                mSurfaceLeft = left;
                dispatchPosition(left, top);
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                for (SwipeListener l : new ArrayList<>(mListeners)) {
                    l.onHandRelease(SwipeLayout.this, xvel, yvel);
                }
                float minVelocity = mDragHelper.getMinVelocity();
                // A slow release opens once the surface is past half the range here. The library
                // by default opens past a quarter when the drag began closed, and stays open only
                // past three quarters when it began open.
                if (xvel < -minVelocity || (xvel <= minVelocity && mSurfaceLeft < -dragRange() / 2)) {
                    open();
                } else {
                    close();
                }
            }
        });
    }

    public void addSwipeListener(SwipeListener listener) {
        mListeners.add(listener);
    }

    public View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    public View getBottomView() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    public Status getOpenStatus() {
        return mStatus;
    }

    public void open() {
        open(true);
    }

    public void open(boolean smooth) {
        moveTo(-dragRange(), smooth);
    }

    public void close() {
        close(true);
    }

    public void close(boolean smooth) {
        moveTo(0, smooth);
    }

    private void moveTo(int left, boolean smooth) {
        View surface = getSurfaceView();
        if (surface == null) {
            return;
        }
        if (smooth && isLaidOut()) {
            if (mDragHelper.smoothSlideViewTo(surface, left, surface.getTop())) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        } else {
            surface.offsetLeftAndRight(left - surface.getLeft() + getPaddingLeft());
            mSurfaceLeft = left;
            dispatchPosition(left, surface.getTop());
        }
    }

    private int dragRange() {
        View bottom = getBottomView();
        return bottom == null ? 0 : bottom.getMeasuredWidth();
    }

    private void dispatchPosition(int left, int top) {
        Status previous = mStatus;
        int range = dragRange();
        Status now = left == 0 ? Status.Close : (left <= -range ? Status.Open : Status.Middle);
        mStatus = now;
        List<SwipeListener> listeners = new ArrayList<>(mListeners);
        if (now == Status.Middle && previous == Status.Close) {
            for (SwipeListener l : listeners) {
                l.onStartOpen(this);
            }
        } else if (now == Status.Middle && previous == Status.Open) {
            for (SwipeListener l : listeners) {
                l.onStartClose(this);
            }
        }
        for (SwipeListener l : listeners) {
            l.onUpdate(this, left, top);
        }
        if (now != previous) {
            if (now == Status.Open) {
                for (SwipeListener l : listeners) {
                    l.onOpen(this);
                }
            } else if (now == Status.Close) {
                for (SwipeListener l : listeners) {
                    l.onClose(this);
                }
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View bottom = getBottomView();
        View surface = getSurfaceView();
        if (bottom != null) {
            int right = getWidth() - getPaddingRight();
            // The bottom view stays pinned at the right edge while the surface slides, as in the
            // library's LayDown mode. The library's default PullOut mode moves the bottom view
            // along with the surface.
            bottom.layout(right - bottom.getMeasuredWidth(), bottom.getTop(), right, bottom.getBottom());
        }
        if (surface != null) {
            int left = getPaddingLeft() + Math.max(-dragRange(), mSurfaceLeft);
            surface.layout(left, surface.getTop(), left + surface.getMeasuredWidth(), surface.getBottom());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mDragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
