/*
 * Builds a fixed-size square around a touch point, kept inside the view, and strokes it as a white
 * outline until it is cleared. A focusing flag is only stored here, for callers to set and read.
 */
package com.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

/**
 * Transparent layer over a camera preview that draws the touch-focus square.
 */
public class CameraFocusRectView extends View {

    private static final int HALF_SIDE_DP = 36;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int halfSide;
    private Rect touchFocusRect;
    private boolean inFocusing;

    public CameraFocusRectView(Context context) {
        super(context);
        // Half side in pixels: 36 dp at density 2 is 72 px, so the square is 144 px wide.
        halfSide = (int) (HALF_SIDE_DP * context.getResources().getDisplayMetrics().density);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
    }

    /**
     * The focus square centred on (x, y) and clamped to this view; drawn when draw is true.
     */
    public Rect createFocusRectAndDraw(float x, float y, boolean draw) {
        // Clamps the square inside the view; the upper bound never drops below 0, so in a view
        // narrower than the square the edge stays at 0. For example x 20 with half side 72 moves
        // left from -52 to 0.
        int left = clamp((int) x - halfSide, 0, Math.max(0, getWidth() - 2 * halfSide));
        int top = clamp((int) y - halfSide, 0, Math.max(0, getHeight() - 2 * halfSide));
        Rect rect = new Rect(left, top, left + 2 * halfSide, top + 2 * halfSide);
        if (draw) {
            touchFocusRect = rect;
            invalidate();
        }
        return rect;
    }

    public void setInFocusing(boolean inFocusing) {
        this.inFocusing = inFocusing;
    }

    public boolean isInFocusing() {
        return inFocusing;
    }

    public void disDrawTouchFocusRect() {
        touchFocusRect = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (touchFocusRect != null) {
            canvas.drawRect(touchFocusRect, paint);
        }
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
