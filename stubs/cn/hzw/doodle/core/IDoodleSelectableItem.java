// Stand-in for the Doodle library's IDoodleSelectableItem: an item that can be picked and moved.
package cn.hzw.doodle.core;

public interface IDoodleSelectableItem extends IDoodleItem {
}
