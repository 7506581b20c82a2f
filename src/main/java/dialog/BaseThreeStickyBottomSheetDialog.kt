package dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A bottom sheet over the screen that stops at three heights: top (expanded), middle
 * (half expanded) and bottom (collapsed to its peek height). It can't be swiped away, and the
 * screen behind it stays usable. The window covers the screen below maxWindowTopOffset; at the
 * top stop the sheet keeps stickyTopOffset px free above it.
 */
abstract class BaseThreeStickyBottomSheetDialog<VB : ViewBinding>(context: Context) :
    BottomSheetDialog(context) {

    protected var mBinding: VB? = null

    private var stickyTopOffset = 0
    private var maxWindowTopOffset = 0
    private var screenHeight = context.resources.displayMetrics.heightPixels

    private var onDialogExpandStatusListener: ((Int) -> Unit)? = null
    private var onBackPressedCallback: (() -> Unit)? = null

    private val sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED,
                BottomSheetBehavior.STATE_HALF_EXPANDED,
                BottomSheetBehavior.STATE_COLLAPSED -> onDialogExpandStatusListener?.invoke(newState)
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            onSlideListener(slideOffset)
        }
    }

    abstract fun createViewBinding(layoutInflater: LayoutInflater): VB

    /** Runs once the binding is the dialog's content. */
    abstract fun onViewCreated()

    /** slideOffset as the sheet moves: 1 at the top, 0 at the peek height. */
    open fun onSlideListener(slideOffset: Float) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = createViewBinding(layoutInflater)
        mBinding = binding
        setContentView(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        }
        behavior.isHideable = false
        behavior.isFitToContents = false
        behavior.addBottomSheetCallback(sheetCallback)
        configUI()
        onViewCreated()
    }

    fun setStickyTopOffset(offset: Int) {
        stickyTopOffset = offset.coerceAtLeast(0)
    }

    fun setMaxWindowTopOffset(offset: Int) {
        maxWindowTopOffset = offset.coerceAtLeast(0)
    }

    fun setScreenHeight(height: Int) {
        if (height > 0) {
            screenHeight = height
        }
    }

    /** Height the sheet keeps visible at the bottom stop. */
    fun getStickyBottomPeekHeight(): Int = screenHeight / 5

    /**
     * Applies the offsets and screen height to the window and the three stops; call after they
     * change (for example in split screen).
     */
    fun configUI() {
        val windowHeight = (screenHeight - maxWindowTopOffset).coerceAtLeast(1)
        window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, windowHeight)
        }
        behavior.expandedOffset = stickyTopOffset.coerceAtMost(windowHeight - 1)
        behavior.peekHeight = getStickyBottomPeekHeight()
        behavior.halfExpandedRatio = 0.5f
    }

    fun showStickyTop() {
        if (!isShowing) show()
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun showStickyMiddle() {
        if (!isShowing) show()
        behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
    }

    fun setOnDialogExpandStatusListener(listener: (Int) -> Unit) {
        onDialogExpandStatusListener = listener
    }

    /** Back, while the sheet shows, goes to callback instead of closing the sheet. */
    fun setOnBackPressedCallback(callback: () -> Unit) {
        onBackPressedCallback = callback
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val callback = onBackPressedCallback
        if (callback != null) {
            callback()
        } else {
            @Suppress("DEPRECATION")
            super.onBackPressed()
        }
    }
}
