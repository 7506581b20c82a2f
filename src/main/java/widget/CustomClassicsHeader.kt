/*
 * A pull-to-refresh header for SmartRefreshLayout that centres a blank 20 dp spacer, a 40 dp
 * refresh icon and an optional extra icon in a vertical stack. onStateChanged swaps the icon: a
 * static drawable while idle or pulling, and a GIF passed to GlideUtils while refreshing. The
 * optional icon is added only when the two-argument constructor receives true.
 */
package widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.example.model_common.R
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.util.SmartUtil

import utils.GlideUtils

/**
 * 自定义下拉刷新头
 */
class CustomClassicsHeader : LinearLayout, RefreshHeader {
  private lateinit var mContext: Context
  private lateinit var mIvRefresh: ImageView
  private var mEnvProtectIcon: ImageView? = null
  /**
   * This must be set before initView runs, since only initView reads it.
   */
  private var mAddEnvProtectIcon: Boolean = false;

  constructor(context: Context, isAddEnvProtectIcon: Boolean = false) : super(context) {
    // This is assigned before initView so the optional icon gets added; the property initializer
    // has already run by this point, so it does not reset the value.
    mAddEnvProtectIcon = isAddEnvProtectIcon
    initView(context)
  }

  constructor(context: Context) : super(context) {
    initView(context)
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    initView(context)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    initView(context)
  }

  private fun initView(context: Context) {
    mContext = context
    orientation = VERTICAL
    gravity = Gravity.CENTER
    mIvRefresh = ImageView(context)

    // A blank spacer that pushes the icon 20 dp down from the top.
    addView(View(context), SmartUtil.dp2px(20f), SmartUtil.dp2px(20f))
    addView(mIvRefresh, SmartUtil.dp2px(40f), SmartUtil.dp2px(40f))
    if (mAddEnvProtectIcon) {
      mEnvProtectIcon = ImageView(context).apply { setImageResource(R.drawable.svg_env_protect) }
      addView(mEnvProtectIcon)
      (mEnvProtectIcon?.layoutParams as LayoutParams).topMargin = SmartUtil.dp2px(8f)
    }
    minimumHeight = SmartUtil.dp2px(60f)
  }

  // ---------- RefreshHeader 必要实现 ----------
  override fun getView(): View = this
  override fun getSpinnerStyle(): SpinnerStyle = SpinnerStyle.Translate

  /**
   * Other states keep whatever image is showing; the icon stays empty until the first None or
   * PullDownToRefresh state.
   */
  override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
    when (newState) {
      RefreshState.None, RefreshState.PullDownToRefresh -> {
        mIvRefresh.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.svg_refresh_header))
      }

      RefreshState.Refreshing -> {
        GlideUtils.loadGifImageView(mContext, R.mipmap.gif_refreshing, mIvRefresh)
      }

      else -> {}
    }
  }

  // 以下方法为 RefreshHeader 的必要实现，未使用可返回默认值
  override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean = false
  override fun isSupportHorizontalDrag(): Boolean = false
  override fun onFinish(layout: RefreshLayout, success: Boolean): Int {
    // Returned to the layout as the delay in milliseconds before the header closes after a
    // refresh.
    return 500
  }

  override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {}
  override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {}
  override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {}
  override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {}
  override fun onStartAnimator(layout: RefreshLayout, headHeight: Int, maxDragHeight: Int) {
  }

  override fun setPrimaryColors(vararg colors: Int) {}
}
