/*
 * Shows a picture under a fixed clip frame, lets the user drag and pinch it, dims everything
 * outside the frame and cuts out the covered pixels. One Matrix maps picture pixels to view
 * coordinates. The ImageView draws through it; fitImage resets it, and the touch handlers change
 * it. clip() inverts it to find the source pixels. frame() is recomputed from the current view
 * size and shape on every use, so the frame, the mask and the cut always agree.
 */
package com.zaltalor.lib_avatar_cliper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.InputStream;

/**
 * Picture under a clip frame: the picture is dragged and pinch-zoomed, the area outside the frame
 * is dimmed, and clip() returns the part of the picture inside the frame. The frame is a circle
 * (avatar) or a rectangle of a given aspect ratio, centred, with a margin on the sides.
 */
public class ClipViewLayout extends FrameLayout {

    /**
     * Fraction of the view's width, and if needed its height, left free on each side of the frame;
     * the frame spans at most 80% of either side.
     */
    private static final float MARGIN_RATIO = 0.1f;

    private final ImageView imageView;
    /**
     * Single source of truth for the picture's position and zoom; every change is pushed to the
     * ImageView with setImageMatrix.
     */
    private final Matrix matrix = new Matrix();
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleDetector;
    private Bitmap bitmap;
    private boolean circle = true;
    private float aspectX = 1f;
    private float aspectY = 1f;
    private float lastX;
    private float lastY;

    public ClipViewLayout(Context context) {
        this(context, null);
    }

    public ClipViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        imageView = new ImageView(context);
        // MATRIX makes the ImageView draw the bitmap through matrix instead of laying it out
        // itself.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        maskPaint.setColor(0x99000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scaling about the focus point keeps the spot between the fingers fixed on screen
                // while zooming.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                        detector.getFocusX(), detector.getFocusY());
                imageView.setImageMatrix(matrix);
                return true;
            }
        });
    }

    /**
     * A circular frame, or a rectangular one of aspectX:aspectY.
     */
    public void setClipShape(boolean circle, float aspectX, float aspectY) {
        this.circle = circle;
        // Non-positive ratios are ignored, and the previous ratio stays in effect.
        if (aspectX > 0 && aspectY > 0) {
            this.aspectX = aspectX;
            this.aspectY = aspectY;
        }
        fitImage();
        invalidate();
    }

    /**
     * Shows the picture at uri, scaled so that it covers the frame.
     */
    public void setImageSrc(Uri uri) {
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            bitmap = null;
        }
        imageView.setImageBitmap(bitmap);
        // Before the first layout the width is 0; onSizeChanged then fits the picture once the
        // size is known.
        if (getWidth() > 0) {
            fitImage();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /**
     * Example: a 1000 x 1200 view with a 3:4 rectangle gives width 800 and height 1066.7. That is
     * above 960 (80% of 1200), so the height becomes 960 and the width 720, at left 140, top 120.
     */
    private RectF frame() {
        float width = getWidth() * (1 - 2 * MARGIN_RATIO);
        float height = circle ? width : width * aspectY / aspectX;
        if (height > getHeight() * (1 - 2 * MARGIN_RATIO)) {
            height = getHeight() * (1 - 2 * MARGIN_RATIO);
            width = circle ? height : height * aspectX / aspectY;
        }
        float left = (getWidth() - width) / 2;
        float top = (getHeight() - height) / 2;
        return new RectF(left, top, left + width, top + height);
    }

    private void fitImage() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        RectF frame = frame();
        // Taking the larger ratio makes the picture cover the frame fully, cropping the longer
        // side. Example: a 2000 x 1000 bitmap and an 800 x 800 frame give max(0.4, 0.8) = 0.8, so
        // the picture is 1600 x 800 and is centred on the frame.
        float scale = Math.max(frame.width() / bitmap.getWidth(), frame.height() / bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate(frame.centerX() - bitmap.getWidth() * scale / 2,
                frame.centerY() - bitmap.getHeight() * scale / 2);
        imageView.setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so isInProgress below reflects the current gesture.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    imageView.setImageMatrix(matrix);
                }
                // Updated even when no drag was applied, so the picture doesn't jump when one
                // finger keeps moving after a pinch.
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // With two fingers down, the finger that stays is index 1 when index 0 lifted,
                // else index 0; the drag continues from its position.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            default:
                break;
        }
        // Claiming every event keeps the whole gesture stream, including moves and pointer-ups,
        // coming to this view.
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        RectF frame = frame();
        Path mask = new Path();
        // With EVEN_ODD, the area covered by both the full rectangle and the frame shape is a
        // hole, so only the outside is dimmed.
        mask.setFillType(Path.FillType.EVEN_ODD);
        mask.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (circle) {
            mask.addCircle(frame.centerX(), frame.centerY(), frame.width() / 2, Path.Direction.CW);
            canvas.drawPath(mask, maskPaint);
            canvas.drawCircle(frame.centerX(), frame.centerY(), frame.width() / 2, borderPaint);
        } else {
            mask.addRect(frame, Path.Direction.CW);
            canvas.drawPath(mask, maskPaint);
            canvas.drawRect(frame, borderPaint);
        }
    }

    /**
     * The part of the picture inside the frame, at the picture's own resolution; null without a
     * picture.
     */
    public Bitmap clip() {
        if (bitmap == null) {
            return null;
        }
        RectF frame = frame();
        Matrix inverse = new Matrix();
        // The inverse maps view coordinates back to bitmap pixels, so the frame becomes a
        // rectangle in the picture's own resolution.
        matrix.invert(inverse);
        RectF source = new RectF(frame);
        inverse.mapRect(source);
        // Clamped to the bitmap, because the picture may have been dragged or shrunk so the frame
        // reaches past its edge; the result is then smaller than the frame. For a circular frame
        // the result is the square around the circle, with nothing outside the circle removed.
        int left = Math.max(0, Math.round(source.left));
        int top = Math.max(0, Math.round(source.top));
        int right = Math.min(bitmap.getWidth(), Math.round(source.right));
        int bottom = Math.min(bitmap.getHeight(), Math.round(source.bottom));
        // The frame lies wholly off the picture, so there is nothing to cut.
        if (right <= left || bottom <= top) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }
}
