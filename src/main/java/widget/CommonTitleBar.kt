/*
 * A title bar view that inflates its layout through view binding and exposes setters and getters
 * for a left icon, left text, centre title, right text and a top status-bar placeholder. Window
 * insets drive the placeholder: when insets arrive, the status bar's top inset becomes the
 * placeholder's height unless that has been switched off. A custom layout can take over through a
 * ViewStub, which hides the built-in content row.
 */
package widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.example.model_common.databinding.ViewCommonTitleBarBinding
import com.zaltalor.baselib.utils.PtLogUtils

class CommonTitleBar : LinearLayout {
  companion object {
    private const val TAG = "CommonTitleBar"
  }

  private var mEnableStatusBarArea: Boolean = true
   /**
    * Public, so callers can reach child views directly as well as through the getters.
    */
   val mBinding: ViewCommonTitleBarBinding

  /**
   * This is the only constructor and it requires an AttributeSet, such as the one XML inflation
   * supplies.
   */
  constructor(context: Context, attributesSet: AttributeSet) : super(context, attributesSet) {
    mBinding = ViewCommonTitleBarBinding.inflate(LayoutInflater.from(context), this, true)
    // The flag is read when insets are dispatched, not when the listener is set.
    // setEnableStatusBarArea therefore only affects later inset passes, and turning it off does
    // not shrink a height already applied.
    ViewCompat.setOnApplyWindowInsetsListener(mBinding.root) { _, insets ->
      val statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
      PtLogUtils.d(TAG, "setOnApplyWindowInsetsListener: ")
      if (mEnableStatusBarArea) {
        setStatusBarAreaHeight(statusBarHeight)
      }
      // The insets are returned unconsumed and passed on unchanged.
      insets
    }
  }

  /**
   * 是否启用占位区
   */
  fun setEnableStatusBarArea(enableStatusBarArea: Boolean) {
    this.mEnableStatusBarArea = enableStatusBarArea
  }

  /**
   * 设置顶部占位区域高度
   */
  fun setStatusBarAreaHeight(statusBarHeight: Int) {
    val params = mBinding.vStatusBarArea.layoutParams
    params.height = statusBarHeight
    // Reassigning the layout params requests a new layout, so the new height is shown.
    mBinding.vStatusBarArea.layoutParams = params
    PtLogUtils.d(TAG, "setStatusBarAreaHeight: statusBarHeight = $statusBarHeight")
  }

  /**
   * 设置顶部占位区域颜色
   */
  fun setStatusBarAreaColor(@ColorRes statusBarColor: Int) {
    // This takes a colour resource id, not a colour value, and resolves it without a theme.
    mBinding.vStatusBarArea.setBackgroundColor(context.resources.getColor(statusBarColor, null))
  }

  /**
   * 设置左边图片资源
   */
  fun setLeftIcon(@DrawableRes backIcon: Int) {
    mBinding.ivLeftIcon.setImageResource(backIcon)
  }

  /**
   * 设置左边图片是否可见
   */
  fun setLeftIconIsVisible(isVisible: Boolean) {
    mBinding.ivLeftIcon.visibility = if (isVisible) VISIBLE else GONE
  }

  /**
   * 设置中间标题
   */
  fun setMidTitle(title: String) {
    mBinding.tvMidTitle.text = title
  }

  /**
   * 设置中间标题是否可见
   */
  fun setMidTitleIsVisible(isVisible: Boolean) {
    mBinding.tvMidTitle.visibility = if (isVisible) VISIBLE else GONE
  }

  /**
   * 设置左边文本
   */
  fun setLeftText(leftText: String) {
    mBinding.tvLeft.text = leftText
  }

  /**
   * 设置左边按钮文字是否可见
   */
  fun setLeftTextIsVisible(isVisible: Boolean) {
    mBinding.tvLeft.visibility = if (isVisible) VISIBLE else GONE
  }

  /**
   * 设置右边按钮文字
   */
  fun setRightText(rightText: String) {
    mBinding.tvRight.text = rightText
  }

  /**
   * 设置右边按钮是否可见
   */
  fun setRightTextIsVisible(isVisible: Boolean) {
    mBinding.tvRight.visibility = if (isVisible) VISIBLE else GONE
  }

  /**
   * 引入自定义的布局
   */
  fun setCusTitleBarContent(@LayoutRes layoutId: Int): View {
    mBinding.cusTitleBarStub.layoutResource = layoutId
    // The listener is attached before inflate() so it fires for this inflation; a non-null
    // inflated view hides the default content row.
    mBinding.cusTitleBarStub.setOnInflateListener { _, inflated ->
      PtLogUtils.d(TAG, "setCusTitleBarContent: inflated 是否为空？---> ${inflated == null}")
      mBinding.rlCommonTitleBarContent.visibility = if (inflated != null) GONE else VISIBLE
    }
    // A ViewStub inflates only once and removes itself from its parent, so a second call on the
    // same bar fails; the view returned is the inflated custom layout.
    return mBinding.cusTitleBarStub.inflate()
  }

  /**
   * 设置左边和右部文本
   */
  fun setLeftAndRightText(leftText: String, rightText: String) {
    setLeftText(leftText)
    setRightText(rightText)
  }

  /**
   * 获得状态区域的 View
   */
  fun getStatusBarAreaView(): View {
    return mBinding.vStatusBarArea
  }

  /**
   * 获取左部按钮图片 ImageView
   */
  fun getLeftIconImageView(): AppCompatImageView {
    return mBinding.ivLeftIcon
  }

  /**
   * 获取中间标题 TextView
   */
  fun getMidTitleTextView(): TextView {
    return mBinding.tvMidTitle
  }

  /**
   * 获得左部按钮文本 TextView
   */
  fun getLeftTextView(): TextView {
    return mBinding.tvLeft
  }

  /**
   * 获得右部按钮文本 TextView
   */
  fun getRightTextView(): TextView {
    return mBinding.tvRight
  }
}
