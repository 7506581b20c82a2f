/*
 * Extension helpers that watch a RecyclerView's scrolling to report when an item near the end
 * becomes fully visible and which item sits at the top, plus checks for end-of-list visibility,
 * scrolling to the end and grid rows. The top-item listener sends both scroll and idle events
 * through findFirstItemReachedTopPosition. That method keeps the previous first position and the
 * direction flag as fields of this object, so every RecyclerView using the listener shares them.
 * Several helpers cast the layout manager with as, which throws if the list uses a different
 * manager.
 */
package recycler

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.example.model_common.R
import com.zaltalor.baselib.utils.PtLogUtils
import lanviRex.TAG

object RecyclerViewUtils {
    var lastReachedTopPosition = 0
    private var lastFirstVisiblePosition = 0

    // true while the first completely visible position is moving towards the start of the list
    private var scrollDown = true

    /**
     * Checks visibility on every onScrolled and again when scrolling stops. DRAGGING reports true
     * to onScrollStateChanged and IDLE reports false; SETTLING is ignored.
     */
    fun RecyclerView.addLastItemVisibilityListener(
        threshold: Int = 0,
        onLastItemVisibilityChanged: (isLastItemVisible: Boolean) -> Unit,
        onScrollStateChanged: (newState: Boolean) -> Unit
    ) {
        var lastVisibilityState: Boolean? = null
        this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        val isVisible = recyclerView.isLastTriggerItemBottomVisible(threshold)
                        if (isVisible != lastVisibilityState) {
                            onLastItemVisibilityChanged(isVisible)
                        }
                        onScrollStateChanged(false)
                    }

                    RecyclerView.SCROLL_STATE_DRAGGING -> onScrollStateChanged(true)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val isVisible = recyclerView.isLastTriggerItemBottomVisible(threshold)
                if (isVisible != lastVisibilityState) {
                    onLastItemVisibilityChanged(isVisible)
                }
            }
        })
    }

    /**
     * Finds the first completely visible position and its view, updates the shared direction
     * state, and calls doOnFindSuccess only when both exist. GridLayoutManager extends
     * LinearLayoutManager, so it takes the first branch. For a staggered grid, only the first
     * span's entry is used.
     */
    private fun findFirstItemReachedTopPosition(
        recyclerView: RecyclerView,
        doOnFindSuccess: (position: Int, view: View) -> Unit
    ) {
        if (recyclerView.layoutManager != null) {
            val firstVisiblePosition =
                when (recyclerView.layoutManager) {
                    is LinearLayoutManager -> {
                        (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                    }

                    is StaggeredGridLayoutManager -> {
                        val positions =
                            (recyclerView.layoutManager as StaggeredGridLayoutManager).findFirstCompletelyVisibleItemPositions(
                                null
                            )
                        // The array has one entry per span; an empty result counts as no position.
                        if (positions.isNotEmpty()) {
                            positions[0]
                        } else {
                            RecyclerView.NO_POSITION
                        }
                    }

                    else -> {
                        RecyclerView.NO_POSITION
                    }
                }
            if (firstVisiblePosition != RecyclerView.NO_POSITION) {
                PtLogUtils.i(
                    recyclerView.TAG,
                    "addOnFirstItemReachedTopListener scrolling firstVisiblePosition $firstVisiblePosition"
                )
                val firstVisibleView =
                    recyclerView.layoutManager?.findViewByPosition(firstVisiblePosition)
                // If the view for that position isn't laid out, nothing is reported and the
                // direction state is left unchanged.
                firstVisibleView?.let { view ->
                    if (lastFirstVisiblePosition != firstVisiblePosition) {
                        // A higher first position than last time means content moved towards the
                        // end, so scrollDown becomes false. An equal position keeps the previous
                        // direction.
                        if (lastFirstVisiblePosition < firstVisiblePosition) {
                            PtLogUtils.i(
                                recyclerView.TAG,
                                "addOnFirstItemReachedTopListener scrolling up"
                            )
                            scrollDown = false
                        } else {
                            PtLogUtils.i(
                                recyclerView.TAG,
                                "addOnFirstItemReachedTopListener scrolling down"
                            )
                            scrollDown = true
                        }
                        lastFirstVisiblePosition = firstVisiblePosition
                    }
                    PtLogUtils.i(
                        recyclerView.TAG,
                        "addOnFirstItemReachedTopListener scrolling invoke firstVisiblePosition $firstVisiblePosition"
                    )
                    doOnFindSuccess(firstVisiblePosition, view)
                }
            }
        }
    }

    /**
     * Reports a top position on every scroll and again when scrolling stops. Moving towards the
     * start reports the first fully visible position directly. Otherwise, and always on idle, the
     * item's gap below the top padding decides between that position and the one above it.
     */
    fun RecyclerView.addOnFirstItemReachedTopListener(
        onFirstItemReachedTop: (position: Int) -> Unit,
        onScrollStateChanged: (newState: Boolean) -> Unit
    ) {
        this.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                findFirstItemReachedTopPosition(this@addOnFirstItemReachedTopListener) { position, firstVisibleView ->
                    if (scrollDown) {
                        onFirstItemReachedTop(position.coerceAtLeast(0))
                        return@findFirstItemReachedTopPosition
                    }
                    // Example: first fully visible position 5. A gap from 0 up to the dp_16 size
                    // reports 5. A larger gap means the item above still takes up that space, so 4
                    // is reported. Position 0 never goes below 0.
                    val itemTopGap = firstVisibleView.top - recyclerView.paddingTop
                    PtLogUtils.i(TAG, "addOnFirstItemReachedTopListener itemTopGap $itemTopGap")
                    if (itemTopGap in 0..this@addOnFirstItemReachedTopListener.context.resources.getDimensionPixelSize(R.dimen.dp_16)) {
                        onFirstItemReachedTop(position.coerceAtLeast(0))
                    } else {
                        onFirstItemReachedTop((position - 1).coerceAtLeast(0))
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        findFirstItemReachedTopPosition(this@addOnFirstItemReachedTopListener) { position, firstVisibleView ->
                            val itemTopGap = firstVisibleView.top - recyclerView.paddingTop
                            PtLogUtils.i(TAG, "addOnFirstItemReachedTopListener itemTopGap $itemTopGap")
                            if (itemTopGap in 0..this@addOnFirstItemReachedTopListener.context.resources.getDimensionPixelSize(R.dimen.dp_16)) {
                                onFirstItemReachedTop(position.coerceAtLeast(0))
                            } else {
                                onFirstItemReachedTop((position - 1).coerceAtLeast(0))
                            }
                        }
                        onScrollStateChanged(false)
                    }

                    RecyclerView.SCROLL_STATE_DRAGGING -> onScrollStateChanged(true)
                }
            }
        })
    }

    /**
     * Returns true while the last visible position is still before the trigger position. Once the
     * trigger is reached, it returns true only if the last visible view's bottom is within dp_16
     * pixels of the padded list bottom.
     */
    fun RecyclerView.isLastTriggerItemNearBottomVisible(threshold: Int = 0): Boolean {
        val layoutManager = this.layoutManager as LinearLayoutManager
        val totalItemCount = this.adapter?.itemCount ?: return false
        // Example: 10 items, threshold 2 gives trigger position 7. Fewer items than threshold plus
        // one makes this negative, so the result is false.
        val triggerPosition = totalItemCount - 1 - threshold
        if (triggerPosition < 0) return false
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        if (lastVisibleItem < triggerPosition) return true
        val lastItemView = layoutManager.findViewByPosition(lastVisibleItem) ?: return false
        return (bottom - paddingBottom - lastItemView.bottom) <= resources.getDimensionPixelSize(R.dimen.dp_16)
    }

    /**
     * Unlike the near-bottom check, this always measures the last visible view. It is true only
     * when that view ends from 0 to 160 pixels above the padded bottom, so a view that overflows
     * past the bottom gives false.
     */
    fun RecyclerView.isLastTriggerItemReachBottomVisible(threshold: Int = 0): Boolean {
        val layoutManager = this.layoutManager as LinearLayoutManager
        val totalItemCount = this.adapter?.itemCount ?: return false
        val triggerPosition = totalItemCount - 1 - threshold
        if (triggerPosition < 0) return false
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        val lastItemView = layoutManager.findViewByPosition(lastVisibleItem) ?: return false
        val itemBottomGap = bottom - paddingBottom - lastItemView.bottom
        return itemBottomGap in 0..160
    }

    /**
     * True when the view at count - 1 - threshold is laid out and its bottom edge is at or above
     * the list's bottom minus bottom padding. It is false when that view isn't attached, so an
     * item far off screen reads as not visible.
     */
    fun RecyclerView.isLastTriggerItemBottomVisible(threshold: Int = 0): Boolean {
        val layoutManager = this.layoutManager ?: return false
        val totalItemCount = this.adapter?.itemCount ?: return false
        val triggerPosition = totalItemCount - 1 - threshold
        if (triggerPosition < 0) return false
        val triggerView = layoutManager.findViewByPosition(triggerPosition) ?: return false
        val listBottom = bottom - paddingBottom
        return triggerView.bottom <= listBottom
    }

    fun RecyclerView.isLastTriggerItemBottomInVisible(threshold: Int = 0): Boolean {
        return !isLastTriggerItemBottomVisible(threshold)
    }

    /**
     * Runs after the pending layout pass so the child views and height are current. With a height
     * of 1000 and a last attached child 200 tall, the offset is 800, which puts that item's bottom
     * at the list's bottom. With no children, the offset is the full height.
     */
    fun RecyclerView.scrollToBottom() {
        post {
            val totalItemCount = this.adapter?.itemCount ?: return@post
            if (totalItemCount == 0) return@post
            val layoutManager = this.layoutManager as? LinearLayoutManager ?: return@post
            val bottomPosition = totalItemCount - 1
            val bottomItemHeight = getChildAt(childCount - 1)?.height ?: 0
            val listHeight = height
            layoutManager.scrollToPositionWithOffset(
                bottomPosition,
                listHeight - bottomItemHeight
            )
        }
    }

    /**
     * True while the last completely visible position is before count - 1 - threshold, floored at
     * 0. Example: 10 items, threshold 2, last complete position 6 gives 6 < 7, so true. When no
     * item is fully visible, the position is -1, which is also true.
     */
    fun RecyclerView.isBottomLastInVisible(threshold: Int = 0): Boolean {
        val layoutManager = this.layoutManager as LinearLayoutManager
        val totalItemCount = layoutManager.itemCount
        if (totalItemCount == 0) {
            return false
        }
        val lastCompletelyVisibleItemPosition =
            layoutManager.findLastCompletelyVisibleItemPosition()
        return lastCompletelyVisibleItemPosition < (totalItemCount - 1 - threshold).coerceAtLeast(0)
    }

    /**
     * Rows are counted by items divided by span count, so this assumes each item takes one span.
     */
    fun RecyclerView.isLastRow(position: Int): Boolean {
        val layoutManager = this.layoutManager as GridLayoutManager
        val spanCount = layoutManager.spanCount
        val totalItem = this.adapter?.itemCount ?: 0
        // Ceiling division, giving a 1-based row count: 7 items with 3 spans gives (7 + 2) / 3 = 3
        // rows.
        val totalRows = (totalItem + spanCount - 1) / spanCount
        // Gives the 1-based row of the position: position 6 with 3 spans gives (6 + 3) / 3 = 3,
        // which matches the 3 total rows, so it is the last row.
        val currentRow = (position + spanCount) / spanCount
        return currentRow == totalRows
    }
}
