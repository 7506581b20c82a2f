// Stand-in for the Doodle library's DoodleView: shows a picture fitted in the view and lets the
// finger draw strokes on it with the current pen, shape, colour and size (size in picture
// pixels). Strokes can be undone; save() draws them onto a copy of the picture at full size.
package cn.hzw.doodle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleColor;
import cn.hzw.doodle.core.IDoodleItem;
import cn.hzw.doodle.core.IDoodlePen;
import cn.hzw.doodle.core.IDoodleShape;
import cn.hzw.doodle.core.IDoodleTouchDetector;

@SuppressLint("ViewConstructor")
public class DoodleView extends FrameLayout implements IDoodle {

    private final Bitmap mBitmap;
    private final IDoodleListener mListener;
    private final List<IDoodleItem> mItems = new ArrayList<>();
    private final Paint mBitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private IDoodlePen mPen = DoodlePen.BRUSH;
    private IDoodleShape mShape = DoodleShape.HAND_WRITE;
    private IDoodleColor mColor = new DoodleColor(0xFFFF0000);
    private float mSize = 20f;
    private boolean mEditMode;
    private IDoodleTouchDetector mDefaultTouchDetector;
    private boolean mReady;
    private float mCentreScale = 1f;
    private float mCentreTransX;
    private float mCentreTransY;

    /** optimizeDrawing is accepted; every item is drawn directly. */
    public DoodleView(Context context, Bitmap bitmap, boolean optimizeDrawing, IDoodleListener listener) {
        super(context);
        if (bitmap == null) {
            throw new IllegalArgumentException("bitmap is null");
        }
        mBitmap = bitmap;
        mListener = listener;
        setWillNotDraw(false);
    }

    public IDoodlePen getPen() {
        return mPen;
    }

    public void setPen(IDoodlePen pen) {
        mPen = pen;
    }

    public IDoodleShape getShape() {
        return mShape;
    }

    public void setShape(IDoodleShape shape) {
        mShape = shape;
    }

    public IDoodleColor getColor() {
        return mColor;
    }

    public void setColor(IDoodleColor color) {
        mColor = color;
    }

    public float getSize() {
        return mSize;
    }

    public void setSize(float paintSize) {
        mSize = paintSize;
    }

    /** The paint size as it appears on screen. */
    public float getZoomedPaintSize() {
        return mSize * mCentreScale;
    }

    public boolean isEditMode() {
        return mEditMode;
    }

    /** In edit mode touches do not draw. */
    public void setEditMode(boolean editMode) {
        mEditMode = editMode;
    }

    public IDoodleTouchDetector getDefaultTouchDetector() {
        return mDefaultTouchDetector;
    }

    public void setDefaultTouchDetector(IDoodleTouchDetector detector) {
        mDefaultTouchDetector = detector;
    }

    /** This view has no magnifier; the call is accepted. */
    public void enableZoomer(boolean enable) {
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void addItem(IDoodleItem item) {
        mItems.add(item);
        invalidate();
        if (mListener != null) {
            mListener.onAddDoodleItem(item);
        }
    }

    public boolean undo() {
        return undo(1);
    }

    /** Removes the last step items; false when there was nothing to remove. */
    public boolean undo(int step) {
        if (mItems.isEmpty() || step <= 0) {
            return false;
        }
        int count = Math.min(step, mItems.size());
        for (int i = 0; i < count; i++) {
            mItems.remove(mItems.size() - 1);
        }
        invalidate();
        return true;
    }

    /** Draws every item onto a copy of the picture and hands it to onSaved. */
    public void save() {
        Bitmap result = mBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        for (IDoodleItem item : mItems) {
            item.draw(canvas);
        }
        if (mListener != null) {
            mListener.onSaved(this, result, this::refresh);
        }
    }

    @Override
    public float toX(float touchX) {
        // Only the fit-centre scale and offset set in onSizeChanged are undone here; the library's
        // view also applies the user's zoom, pan and rotation, which this stub does not have.
        return (touchX - mCentreTransX) / mCentreScale;
    }

    @Override
    public float toY(float touchY) {
        return (touchY - mCentreTransY) / mCentreScale;
    }

    @Override
    public void refresh() {
        invalidate();
    }

    DoodlePath newStroke(float x, float y) {
        if (mEditMode || mPen != DoodlePen.BRUSH || mShape != DoodleShape.HAND_WRITE) {
            return null;
        }
        return new DoodlePath(mColor.getColor(), mSize, x, y);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        mCentreScale = Math.min((float) w / mBitmap.getWidth(), (float) h / mBitmap.getHeight());
        mCentreTransX = (w - mBitmap.getWidth() * mCentreScale) / 2;
        mCentreTransY = (h - mBitmap.getHeight() * mCentreScale) / 2;
        if (!mReady) {
            mReady = true;
            if (mListener != null) {
                post(() -> mListener.onReady(this));
            }
        }
    }

    private DoodlePath mDrawing;

    void setDrawing(DoodlePath drawing) {
        mDrawing = drawing;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int save = canvas.save();
        canvas.translate(mCentreTransX, mCentreTransY);
        canvas.scale(mCentreScale, mCentreScale);
        canvas.drawBitmap(mBitmap, 0, 0, mBitmapPaint);
        canvas.clipRect(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        for (IDoodleItem item : mItems) {
            item.draw(canvas);
        }
        if (mDrawing != null) {
            mDrawing.draw(canvas);
        }
        canvas.restoreToCount(save);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDefaultTouchDetector != null) {
            return mDefaultTouchDetector.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }
}
