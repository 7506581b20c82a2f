// Stand-in for the Doodle library's DoodleTouchDetector: passes one-finger touches on to the
// gesture listener; a second finger cancels the stroke in progress.
package cn.hzw.doodle;

import android.content.Context;
import android.view.MotionEvent;

import cn.hzw.doodle.core.IDoodleTouchDetector;

public class DoodleTouchDetector implements IDoodleTouchDetector {

    private final DoodleOnTouchGestureListener mListener;

    public DoodleTouchDetector(Context context, DoodleOnTouchGestureListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mListener.onDown(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1) {
                    mListener.onMove(event.getX(), event.getY());
                }
                return true;
            // In the library a second finger starts scaling and moving the picture; here it only
            // drops the stroke in progress.
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_CANCEL:
                mListener.onCancel();
                return true;
            case MotionEvent.ACTION_UP:
                mListener.onUp();
                return true;
            default:
                return true;
        }
    }
}
