/*
 * A load-more footer for SmartRefreshLayout that shows a single 24 dp icon spinning endlessly. The
 * layout calls onStartAnimator to start the spin and onFinish to pause it, and setNoMoreData hides
 * the icon when there is nothing more to load. Each remaining RefreshFooter callback is empty or
 * returns a fixed value.
 */
package widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.example.model_common.R
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.util.SmartUtil

/**
 * 加载更多底部视图
 */
class CustomClassicFooter : LinearLayout, RefreshFooter {
  private lateinit var mProgressView: ImageView
  /**
   * This is nullable so it can be dropped on detach; the ?. calls then do nothing.
   */
  private var mAnimator: ObjectAnimator? = null

  constructor(context: Context) : super(context) {
    initView(context)
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    initView(context)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  ) {
    initView(context)
  }

  /**
   * All three constructors share this setup, so the footer looks the same whether it is built in
   * code or from XML.
   */
  private fun initView(context: Context) {
    gravity = Gravity.CENTER

    // Progress 动画
    mProgressView = ImageView(context)
    // One full turn every 800 ms, repeated forever, with linear timing for a constant speed.
    mAnimator = ObjectAnimator.ofFloat(mProgressView, "rotation", 0f, 360f).apply {
      duration = 800L
      repeatCount = ObjectAnimator.INFINITE
      interpolator = LinearInterpolator()
    }
    mProgressView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.svg_smart_refresh_load_more))
    addView(mProgressView, SmartUtil.dp2px(24f), SmartUtil.dp2px(24f))

    // 最小高度
    minimumHeight = SmartUtil.dp2px(56f)
  }

  override fun getView(): View = this

  /**
   * With the Translate style, the footer moves along with the content.
   */
  override fun getSpinnerStyle() = SpinnerStyle.Translate

  override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    mAnimator?.start()
  }

  /**
   * Pausing keeps the current angle, and the next start() begins a new turn from 0. The 200 goes
   * back to the layout as the finish delay in milliseconds.
   */
  override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
    mAnimator?.pause()
    return 200
  }

  override fun setNoMoreData(noMoreData: Boolean): Boolean {
    if (noMoreData) {
      mProgressView.visibility = GONE
    } else {
      mProgressView.visibility = VISIBLE
    }
    // Returns true only when it has just hidden the icon for the no-more-data state.
    return noMoreData
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Stops the endless animation when the view leaves the window; since the animator is not
    // recreated, later onStartAnimator calls do nothing.
    mAnimator?.cancel()
    mAnimator = null
  }

  // 以下方法为 RefreshFooter 的必要实现，未使用可返回默认值
  override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean = false
  override fun isSupportHorizontalDrag(): Boolean = false
  override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {}
  override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {}
  override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {}
  override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {}
  override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {}
  override fun setPrimaryColors(vararg colors: Int) {}
}
