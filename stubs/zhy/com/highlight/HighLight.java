// Stand-in for Highlight's HighLight: a guide overlay over an activity. It dims the screen with
// the mask colour, cuts out the anchor views by their shapes, and places a tip layout next to
// each anchor where its OnPosCallback says.
package zhy.com.highlight;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import zhy.com.highlight.interfaces.HighLightInterface;

public class HighLight {

    /** Cuts the highlighted area for one anchor out of the mask. */
    public interface LightShape {
        void shape(Canvas canvas, RectF rect);
    }

    /**
     * Places a tip next to its anchor: rightMargin/bottomMargin are the distances from the
     * anchor's right/bottom edge to the overlay's, rectF the anchor's bounds in the overlay;
     * fill in marginInfo.
     */
    public interface OnPosCallback {
        void getPos(float rightMargin, float bottomMargin, RectF rectF, MarginInfo marginInfo);
    }

    /** Where a tip goes in the overlay; unset (NaN) sides are not used. */
    public static class MarginInfo {
        public float topMargin = Float.NaN;
        public float leftMargin = Float.NaN;
        public float rightMargin = Float.NaN;
        public float bottomMargin = Float.NaN;
    }

    private static final class Target {
        final int viewId;
        final int decorLayoutId;
        final OnPosCallback onPosCallback;
        final LightShape shape;

        Target(int viewId, int decorLayoutId, OnPosCallback onPosCallback, LightShape shape) {
            this.viewId = viewId;
            this.decorLayoutId = decorLayoutId;
            this.onPosCallback = onPosCallback;
            this.shape = shape;
        }
    }

    private final Activity mActivity;
    private final List<Target> mTargets = new ArrayList<>();
    private boolean mAutoRemove = true;
    private int mMaskColor = 0xCC000000;
    private FrameLayout mOverlay;
    private boolean mShowing;

    public HighLight(Context context) {
        mActivity = findActivity(context);
    }

    public HighLight autoRemove(boolean autoRemove) {
        mAutoRemove = autoRemove;
        return this;
    }

    public HighLight maskColor(int maskColor) {
        mMaskColor = maskColor;
        return this;
    }

    /** callback runs once the activity's content has been laid out. */
    public HighLight setOnLayoutCallback(final HighLightInterface.OnLayoutCallback callback) {
        final View content = mActivity.findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (callback != null) {
                    callback.onLayouted();
                }
            }
        });
        return this;
    }

    public HighLight addHighLight(int viewId, int decorLayoutId, OnPosCallback onPosCallback, LightShape lightShape) {
        mTargets.add(new Target(viewId, decorLayoutId, onPosCallback, lightShape));
        return this;
    }

    public HighLight show() {
        if (mShowing) {
            return this;
        }
        final ViewGroup decor = (ViewGroup) mActivity.getWindow().getDecorView();
        int width = decor.getWidth();
        int height = decor.getHeight();
        mOverlay = new FrameLayout(mActivity);
        mOverlay.setClickable(true);
        int[] decorLocation = new int[2];
        decor.getLocationInWindow(decorLocation);
        Bitmap mask = width > 0 && height > 0 ? Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888) : null;
        Canvas canvas = mask != null ? new Canvas(mask) : null;
        if (canvas != null) {
            canvas.drawColor(mMaskColor);
        }
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        for (Target target : mTargets) {
            View anchor = mActivity.findViewById(target.viewId);
            if (anchor == null) {
                continue;
            }
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            RectF rect = new RectF(location[0] - decorLocation[0], location[1] - decorLocation[1],
                    location[0] - decorLocation[0] + anchor.getWidth(),
                    location[1] - decorLocation[1] + anchor.getHeight());
            if (canvas != null && target.shape != null) {
                target.shape.shape(canvas, rect);
            }
            if (target.decorLayoutId != 0) {
                View tip = inflater.inflate(target.decorLayoutId, mOverlay, false);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (target.onPosCallback != null) {
                    MarginInfo info = new MarginInfo();
                    target.onPosCallback.getPos(width - rect.right, height - rect.bottom, rect, info);
                    lp.gravity = 0;
                    if (!Float.isNaN(info.leftMargin)) {
                        lp.leftMargin = (int) info.leftMargin;
                        lp.gravity |= android.view.Gravity.LEFT;
                    } else if (!Float.isNaN(info.rightMargin)) {
                        lp.rightMargin = (int) info.rightMargin;
                        lp.gravity |= android.view.Gravity.RIGHT;
                    }
                    if (!Float.isNaN(info.topMargin)) {
                        lp.topMargin = (int) info.topMargin;
                        lp.gravity |= android.view.Gravity.TOP;
                    } else if (!Float.isNaN(info.bottomMargin)) {
                        lp.bottomMargin = (int) info.bottomMargin;
                        lp.gravity |= android.view.Gravity.BOTTOM;
                    }
                }
                mOverlay.addView(tip, lp);
            }
        }
        if (mask != null) {
            mOverlay.setBackground(new android.graphics.drawable.BitmapDrawable(mActivity.getResources(), mask));
        } else {
            mOverlay.setBackgroundColor(mMaskColor);
        }
        if (mAutoRemove) {
            mOverlay.setOnClickListener(v -> remove());
        }
        decor.addView(mOverlay, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mShowing = true;
        return this;
    }

    public boolean isShowing() {
        return mShowing;
    }

    public HighLight remove() {
        if (mOverlay != null && mOverlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) mOverlay.getParent()).removeView(mOverlay);
        }
        mOverlay = null;
        mShowing = false;
        return this;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalArgumentException("HighLight needs an Activity context");
    }
}
