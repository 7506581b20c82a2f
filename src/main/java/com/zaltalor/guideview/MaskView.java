/*
 * Guide sets the alpha, the corner and the target rect and adds one child per component.
 * setTargetRect requests a layout because every child's position is computed from that rect.
 * Children are measured no larger than the mask and placed in onLayout from their anchor, fit and
 * offsets. The hole is cut in dispatchDraw before the children draw, so components appear on top
 * of the dark fill.
 */
package com.zaltalor.guideview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

/**
 * 引导蒙层：半透明黑色铺满，目标区域镂空为圆角矩形，组件 View 按各自的 Anchor/Fit 摆放在目标周围。
 */
class MaskView extends ViewGroup {

    private final RectF mTargetRect = new RectF();
    private final Paint mFullingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mEraser = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCorner = 0;

    MaskView(Context context) {
        super(context);
        setWillNotDraw(false);
        mFullingPaint.setColor(0xFF000000);
        // CLEAR mode makes every pixel it covers fully transparent; this is how the rounded rect
        // is punched out of the black fill.
        mEraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    void setTargetRect(Rect rect) {
        mTargetRect.set(rect);
        requestLayout();
        invalidate();
    }

    RectF getTargetRect() {
        return mTargetRect;
    }

    /**
     * @param alpha 蒙层透明度 0~255
     */
    void setFullingAlpha(int alpha) {
        // Changes only the alpha of the black fill. 255 hides the screen completely; 0 makes the
        // fill invisible.
        mFullingPaint.setAlpha(alpha);
        invalidate();
    }

    void setHighTargetCorner(int corner) {
        mCorner = corner;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        // AT_MOST lets each child wrap its content up to the mask's size. The children's own width
        // and height params are not consulted here.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidthSpec, childHeightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            float left;
            float top;
            // The anchor picks which side of the hole the child sits on, and the fit aligns it
            // along that side. Example: a 200 by 50 child anchored at the bottom with centre fit,
            // under a hole running from x 100 to 300 with its bottom at 500, gets left 200 - 100 =
            // 100 and top 500. OVER centres the child on the hole and ignores the fit, and unknown
            // anchors fall back to bottom.
            switch (lp.targetAnchor) {
                case Component.ANCHOR_LEFT:
                    left = mTargetRect.left - w;
                    top = fitVertical(lp.targetParentPosition, h);
                    break;
                case Component.ANCHOR_TOP:
                    left = fitHorizontal(lp.targetParentPosition, w);
                    top = mTargetRect.top - h;
                    break;
                case Component.ANCHOR_RIGHT:
                    left = mTargetRect.right;
                    top = fitVertical(lp.targetParentPosition, h);
                    break;
                case Component.ANCHOR_OVER:
                    left = mTargetRect.centerX() - w / 2f;
                    top = mTargetRect.centerY() - h / 2f;
                    break;
                case Component.ANCHOR_BOTTOM:
                default:
                    left = fitHorizontal(lp.targetParentPosition, w);
                    top = mTargetRect.bottom;
                    break;
            }
            // The offsets are added after rounding, so they move the child by whole pixels in
            // either direction.
            int childLeft = Math.round(left) + lp.offsetX;
            int childTop = Math.round(top) + lp.offsetY;
            child.layout(childLeft, childTop, childLeft + w, childTop + h);
        }
    }

    /**
     * FIT_START lines the child's left edge up with the hole's left, FIT_END lines its right edge
     * up with the hole's right, and any other value centres it.
     */
    private float fitHorizontal(int fit, int width) {
        if (fit == Component.FIT_START) {
            return mTargetRect.left;
        } else if (fit == Component.FIT_END) {
            return mTargetRect.right - width;
        }
        return mTargetRect.centerX() - width / 2f;
    }

    /**
     * The same rule on the vertical axis, used for children placed left or right of the target.
     */
    private float fitVertical(int fit, int height) {
        if (fit == Component.FIT_START) {
            return mTargetRect.top;
        } else if (fit == Component.FIT_END) {
            return mTargetRect.bottom - height;
        }
        return mTargetRect.centerY() - height / 2f;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The fill and the CLEAR are drawn in their own layer, so the clear erases only the mask's
        // fill before the layer is blended over the content below. Restoring the layer before
        // super.dispatchDraw keeps the children out of the erasing.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawRect(0, 0, getWidth(), getHeight(), mFullingPaint);
        canvas.drawRoundRect(mTargetRect, mCorner, mCorner, mEraser);
        canvas.restoreToCount(layer);
        super.dispatchDraw(canvas);
    }

    /**
     * Params of any other type fail this check and are converted by generateLayoutParams, which
     * keeps only width and height, so the child gets the bottom anchor, centre fit and zero
     * offsets.
     */
    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p.width, p.height);
    }

    static class LayoutParams extends ViewGroup.LayoutParams {

        int targetAnchor = Component.ANCHOR_BOTTOM;
        int targetParentPosition = Component.FIT_CENTER;
        int offsetX = 0;
        int offsetY = 0;

        LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
