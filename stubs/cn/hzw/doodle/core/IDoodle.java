// Stand-in for the Doodle library's IDoodle: a drawing surface holding doodle items.
package cn.hzw.doodle.core;

public interface IDoodle {

    void addItem(IDoodleItem item);

    int getItemCount();

    /** Maps a view x coordinate to the picture's coordinates. */
    float toX(float touchX);

    /** Maps a view y coordinate to the picture's coordinates. */
    float toY(float touchY);

    void refresh();
}
