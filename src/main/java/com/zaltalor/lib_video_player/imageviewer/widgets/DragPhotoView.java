/*
 * Puts its own drag handling ahead of PhotoView's. While the picture is zoomed in beyond scale 1,
 * or more than one finger is down, events go straight to PhotoView. Otherwise a move that is
 * mainly vertical and longer than 8px starts a drag that shifts the view by translation and
 * reports onDrag with fraction(). On up or cancel, a fraction over a quarter calls onRelease and
 * leaves the view where it is; any other case animates it back and calls onRestore.
 */
package com.zaltalor.lib_video_player.imageviewer.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * Zoomable picture that, while not zoomed in, can be dragged away: the drag follows the finger and
 * reports how far it went (0 to 1 of the view's height); letting go past a quarter of the height
 * releases it, otherwise it springs back.
 */
public class DragPhotoView extends PhotoView {

    /**
     * Compared with fraction(): 0.25 means the view has moved a quarter of its height.
     */
    private static final float RELEASE_FRACTION = 0.25f;

    public interface Listener {
        void onDrag(DragPhotoView view, float fraction);

        void onRestore(DragPhotoView view, float fraction);

        void onRelease(DragPhotoView photoView);
    }

    private Listener listener;
    private float downX;
    private float downY;
    private boolean dragging;

    public DragPhotoView(Context context) {
        super(context);
    }

    public DragPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Example: with height 2000 and translationY -600 the result is 0.3. Upward and downward drags
     * count the same, the value is capped at 1, and it is 0 before layout.
     */
    private float fraction() {
        return getHeight() == 0 ? 0f : Math.min(1f, Math.abs(getTranslationY()) / getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getScale() > 1f || event.getPointerCount() > 1) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Screen coordinates are used because the translation moves the view, and
                // coordinates relative to the view would shift with it.
                downX = event.getRawX();
                downY = event.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getRawY() - downY;
                // && binds tighter than ||. Once dragging, every move continues the drag. Starting
                // one needs the vertical distance to beat the horizontal one and to exceed 8px: dy
                // 10 with dx 4 starts a drag, dy 10 with dx 12 does not.
                if (dragging || Math.abs(dy) > Math.abs(event.getRawX() - downX) && Math.abs(dy) > 8) {
                    dragging = true;
                    setTranslationX(event.getRawX() - downX);
                    setTranslationY(dy);
                    if (listener != null) {
                        listener.onDrag(this, fraction());
                    }
                    // Returning without calling super keeps PhotoView from handling the same move.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    float fraction = fraction();
                    // Without a listener nothing can take the release, so the view always springs
                    // back.
                    if (fraction > RELEASE_FRACTION && listener != null) {
                        listener.onRelease(this);
                    } else {
                        animate().translationX(0).translationY(0).setDuration(200).start();
                        if (listener != null) {
                            listener.onRestore(this, fraction);
                        }
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
