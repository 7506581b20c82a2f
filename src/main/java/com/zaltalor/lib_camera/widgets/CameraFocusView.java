/*
 * Draws a white square outline, 72dp wide, centred on the point passed to showFocusRect, and keeps
 * it until hideFocusRect is called. Both methods only store state and invalidate, and onDraw reads
 * that state; nothing here hides the square on a timer.
 */
package com.zaltalor.lib_camera.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Layer over the camera preview that shows the tap-to-focus square around the touched point.
 */
public class CameraFocusView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float halfSide;
    private boolean showing;
    private float centerX;
    private float centerY;

    public CameraFocusView(Context context) {
        this(context, null);
    }

    public CameraFocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Converts 36dp to pixels through the screen density; the drawn square is twice this wide.
        halfSide = 36 * density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        paint.setColor(Color.WHITE);
    }

    /**
     * x and y are in this view's own coordinates.
     */
    public void showFocusRect(float x, float y) {
        centerX = x;
        centerY = y;
        showing = true;
        invalidate();
    }

    public void hideFocusRect() {
        showing = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showing) {
            canvas.drawRect(centerX - halfSide, centerY - halfSide, centerX + halfSide, centerY + halfSide, paint);
        }
    }
}
