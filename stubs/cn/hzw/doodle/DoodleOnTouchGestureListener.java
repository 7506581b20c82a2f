// Stand-in for the Doodle library's DoodleOnTouchGestureListener: a finger drag on the DoodleView
// draws a stroke that becomes an item when the finger lifts.
package cn.hzw.doodle;

import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleSelectableItem;

public class DoodleOnTouchGestureListener {

    /** Selection events; the brush pen creates no selectable items. */
    public interface ISelectionListener {
        void onSelectedItem(IDoodle doodle, IDoodleSelectableItem selectableItem, boolean selected);

        void onCreateSelectableItem(IDoodle doodle, float x, float y);
    }

    private final DoodleView mDoodle;
    private final ISelectionListener mSelectionListener;
    private DoodlePath mCurrent;

    public DoodleOnTouchGestureListener(DoodleView doodle, ISelectionListener listener) {
        mDoodle = doodle;
        mSelectionListener = listener;
    }

    void onDown(float x, float y) {
        if (mDoodle == null) {
            return;
        }
        mCurrent = mDoodle.newStroke(mDoodle.toX(x), mDoodle.toY(y));
        mDoodle.setDrawing(mCurrent);
    }

    void onMove(float x, float y) {
        if (mCurrent != null) {
            mCurrent.lineTo(mDoodle.toX(x), mDoodle.toY(y));
            mDoodle.refresh();
        }
    }

    void onUp() {
        if (mCurrent != null) {
            DoodlePath done = mCurrent;
            mCurrent = null;
            done.finish();
            mDoodle.setDrawing(null);
            mDoodle.addItem(done);
        }
    }

    void onCancel() {
        mCurrent = null;
        if (mDoodle != null) {
            mDoodle.setDrawing(null);
        }
    }
}
