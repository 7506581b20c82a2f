/*
 * Reports which item of a vertical list counts as current while the user scrolls.
 */
package lanviRex

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.getCurrentPositionWhenVertical(getPosition:(position: Int) -> Unit){
    var recyclerViewHeight = 0
    var manager: LinearLayoutManager? = null
    // Every call adds one more listener. The height and the layout manager are read on the first
    // scroll and then cached.
    addOnScrollListener(object :RecyclerView.OnScrollListener(){
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if(recyclerViewHeight <= 0){
                recyclerViewHeight = recyclerView.measuredHeight
            }
            if (manager == null){
                // The cast throws if the list does not use a LinearLayoutManager.
                manager = recyclerView.layoutManager as LinearLayoutManager
            }
            val lm = manager!!
            var currentPosition = lm.findFirstCompletelyVisibleItemPosition()
            // When no item is fully on screen, the code compares how much of the first visible
            // item shows with how much of the last one shows. For example, with a height of 1000,
            // a first bottom of 300 and a last top of 400, 300 < 600, so the last item is chosen.
            if (currentPosition == -1){
                currentPosition = lm.findFirstVisibleItemPosition()
                val lastPosition = lm.findLastVisibleItemPosition()
                val currentView = lm.findViewByPosition(currentPosition)
                val lastView = lm.findViewByPosition(lastPosition)
                if(( currentView?.bottom ?: 0) < (recyclerViewHeight - (lastView?.top ?: 0)))
                    currentPosition = lastPosition
            }
            getPosition.invoke(currentPosition)
        }
    })
}
