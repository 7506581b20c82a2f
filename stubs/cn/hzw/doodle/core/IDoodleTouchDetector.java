// Stand-in for the Doodle library's IDoodleTouchDetector: turns touches on the view into drawing.
package cn.hzw.doodle.core;

import android.view.MotionEvent;

public interface IDoodleTouchDetector {
    boolean onTouchEvent(MotionEvent event);
}
