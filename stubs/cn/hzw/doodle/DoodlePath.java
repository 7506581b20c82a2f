// Part of the Doodle library stand-in: a hand-written stroke in picture coordinates.
package cn.hzw.doodle;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import cn.hzw.doodle.core.IDoodleItem;

/**
 * Smooths a stroke by curving through midpoints of successive points; draw() paints the path with
 * one fixed round-capped paint.
 */
class DoodlePath implements IDoodleItem {

    private final Path mPath = new Path();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private float mLastX;
    private float mLastY;

    DoodlePath(int color, float size, float x, float y) {
        mPaint.setColor(color);
        mPaint.setStrokeWidth(size);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPath.moveTo(x, y);
        mPath.lineTo(x, y);
        mLastX = x;
        mLastY = y;
    }

    void lineTo(float x, float y) {
        mPath.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
        mLastX = x;
        mLastY = y;
    }

    void finish() {
        mPath.lineTo(mLastX, mLastY);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(mPath, mPaint);
    }
}
