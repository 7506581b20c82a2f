// Stand-in for the Doodle library's DoodlePen: the brush pen draws strokes.
package cn.hzw.doodle;

import cn.hzw.doodle.core.IDoodlePen;

public enum DoodlePen implements IDoodlePen {
    BRUSH
}
