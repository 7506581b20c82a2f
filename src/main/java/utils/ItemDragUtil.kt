package utils

import android.app.Activity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections

/**
 * Drag to reorder for an ItemTouchHelper: moves the item in list and tells the adapter.
 * onItemDragHandler runs when a row is picked up, onItemSwipedHandler when it is let go.
 * checkOperated tells whether the order was changed.
 */
class ItemDragUtil<T>(
    private val activity: Activity,
    private val list: MutableList<T>,
    private val adapter: RecyclerView.Adapter<*>,
    private val needClickShadow: Boolean = true,
    private val needLongShadow: Boolean = true,
    private val onItemDragHandler: ((RecyclerView.ViewHolder?, Int) -> Unit)? = null,
    private val onItemSwipedHandler: ((RecyclerView, RecyclerView.ViewHolder) -> Unit)? = null
) : ItemTouchHelper.Callback() {

    private var operated = false

    fun checkOperated(): Boolean = operated

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder
    ): Boolean {
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        if (from < 0 || to < 0 || from >= list.size || to >= list.size) {
            return false
        }
        if (from < to) {
            for (i in from until to) Collections.swap(list, i, i + 1)
        } else {
            for (i in from downTo to + 1) Collections.swap(list, i, i - 1)
        }
        adapter.notifyItemMoved(from, to)
        operated = true
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun isLongPressDragEnabled(): Boolean = true

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            if (needLongShadow || needClickShadow) {
                viewHolder?.itemView?.alpha = 0.8f
            }
            onItemDragHandler?.invoke(viewHolder, actionState)
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        viewHolder.itemView.alpha = 1f
        // Rows are bound again once the drag ends, so each shows the number of its new place.
        recyclerView.post { adapter.notifyDataSetChanged() }
        onItemSwipedHandler?.invoke(recyclerView, viewHolder)
    }
}
