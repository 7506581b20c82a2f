/*
 * Draws through its own Matrix. fitImage sets a centred fit scale whenever the size or the
 * drawable changes, the scale detector multiplies it around the pinch focus, and one-finger moves
 * translate it only while zoomed in. mZoom is relative to the fit, so 1 means fitted, and each
 * touch also tells the parent whether it may take the gesture.
 */
package com.pt.mobileapp.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A preview page that fits its image to the view and can be zoomed with two fingers (between the
 * fitted size and four times it) and moved with one.
 */
public class PrintJobZoomImageView extends AppCompatImageView {

    private static final float MAX_ZOOM = 4f;

    private final Matrix mMatrix = new Matrix();
    private final ScaleGestureDetector mScaleDetector;
    /**
     * mFitScale maps image pixels to the fitted size, and mZoom multiplies on top of it, kept
     * between 1 and MAX_ZOOM.
     */
    private float mFitScale = 1f;
    private float mZoom = 1f;
    private float mLastX;
    private float mLastY;

    public PrintJobZoomImageView(Context context) {
        this(context, null);
    }

    public PrintJobZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The new zoom is clamped, then only the ratio is post-scaled, which keeps earlier
                // panning. Example: with mZoom 3 and a scale factor of 1.5, 4.5 is clamped to 4
                // and the matrix is scaled by 4/3 around the focus point.
                float zoom = Math.max(1f, Math.min(MAX_ZOOM, mZoom * detector.getScaleFactor()));
                float factor = zoom / mZoom;
                mZoom = zoom;
                mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(mMatrix);
                return true;
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    /** scales the image to fit the view, centred, and resets the zoom */
    private void fitImage() {
        Drawable drawable = getDrawable();
        // Before layout the view has no width or height, and a drawable may have no intrinsic
        // size; in those cases nothing is set, and onSizeChanged runs this again once the view is
        // laid out.
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        // Example: a 1000x2000 image in a 500x800 view takes min(0.5, 0.4) = 0.4, giving 400x800,
        // so the x offset is (500-400)/2 = 50 and the y offset is 0.
        mFitScale = Math.min((float) getWidth() / drawable.getIntrinsicWidth(),
                (float) getHeight() / drawable.getIntrinsicHeight());
        mZoom = 1f;
        mMatrix.reset();
        mMatrix.postScale(mFitScale, mFitScale);
        mMatrix.postTranslate((getWidth() - drawable.getIntrinsicWidth() * mFitScale) / 2f,
                (getHeight() - drawable.getIntrinsicHeight() * mFitScale) / 2f);
        setImageMatrix(mMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the detector first so it can follow two-finger gestures; ACTION_DOWN
        // stores the starting point for panning.
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // No panning happens during a pinch, with more than one finger, or at the fitted
                // size. The last point is still updated so that the next move does not jump.
                if (!mScaleDetector.isInProgress() && event.getPointerCount() == 1 && mZoom > 1f) {
                    mMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
                    setImageMatrix(mMatrix);
                }
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            default:
                break;
        }
        // While zoomed in, the pager must not take the moves for page changes.
        getParent().requestDisallowInterceptTouchEvent(mZoom > 1f);
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }
}
