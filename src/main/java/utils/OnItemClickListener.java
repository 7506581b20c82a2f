/*
 * Callback contract that hands one integer, the current item, to a listener.
 */
package utils;

public interface OnItemClickListener {
    void onItemClick(int currentItem);
}
