// Stand-in for the Doodle library's IDoodleItem: one thing drawn on the picture.
package cn.hzw.doodle.core;

import android.graphics.Canvas;

public interface IDoodleItem {
    /** Draws the item in picture coordinates. */
    void draw(Canvas canvas);
}
