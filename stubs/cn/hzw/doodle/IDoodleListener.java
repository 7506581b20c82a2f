// Stand-in for the Doodle library's IDoodleListener: events of a DoodleView.
package cn.hzw.doodle;

import android.graphics.Bitmap;

import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleItem;

public interface IDoodleListener {

    /** save() produced doodleBitmap: the picture with every item drawn on it. */
    void onSaved(IDoodle doodle, Bitmap doodleBitmap, Runnable callback);

    /** The view has been laid out and can take settings. */
    void onReady(IDoodle doodle);

    /** An item was added by a finished stroke. */
    default void onAddDoodleItem(IDoodleItem item) {
    }
}
