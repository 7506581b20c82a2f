/*
 * Describes one item view type: layout id, item matching, and binding.
 */
package recycler.base;

public interface ItemViewDelegate<T>  {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);

}
