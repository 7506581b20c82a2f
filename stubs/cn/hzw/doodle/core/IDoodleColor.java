// Stand-in for the Doodle library's IDoodleColor: the colour a new item is drawn with.
package cn.hzw.doodle.core;

public interface IDoodleColor {
    int getColor();
}
