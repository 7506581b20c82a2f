/*
 * Shows four images as a one-of-four picker for a MultiToOneType and reports which type is chosen.
 * updateIvs pairs each image in mIvs with the enum constant at the same position. It stores that
 * constant's value in the view's tag and draws the checked or unchecked drawable; a click reads
 * the tag back, redraws and calls the caller's action. setData sets the type from outside and can
 * play a blink animation, during which mIsAnimating blocks further setData and forbiddenStatus
 * calls and the images take no clicks. A small tag image stays visible until the question icon or
 * any option is clicked once, which is remembered through SPUtils.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.view

import android.content.Context
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SPUtils
import com.zaltalor.baselib.clickThrottleFirst
import com.zaltalor.baselib.clickViewThrottleFirst
import com.zaltalor.baselib.gone
import com.zaltalor.baselib.toastShort
import com.zaltalor.baselib.visible
import com.zaltalor.lldHttp.constant.MultiToOneType
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.databinding.ViewPrinterMultiToOneBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import utils.ResourceUtils

class PrinterMultiToOneView : ConstraintLayout {

    /**
     * Option clicks act only while this is true; setData turns it on and forbiddenStatus turns it
     * off.
     */
    private var mIsActive = false
    /**
     * True from an animated setData until its coroutine ends, about 2000 ms later.
     */
    private var mIsAnimating = false
    /**
     * Position matters: the view at index i is paired with MultiToOneType.values()[i] in
     * updateIvs. Lazy, so the list is built from the inflated binding on the first updateIvs call
     * in the constructor.
     */
    private val mIvs by lazy { arrayListOf(mBinding?.iv1, mBinding?.iv2, mBinding?.iv4, mBinding?.iv8) }
    private var mCheckType: MultiToOneType = MultiToOneType.ONE_TO_ONE

    private var mBinding: ViewPrinterMultiToOneBinding? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Attaches the inflated layout to this view, and must run before updateIvs, which reaches
        // the images through mBinding.
        mBinding = ViewPrinterMultiToOneBinding.inflate(LayoutInflater.from(context), this, true)
        updateIvs()

        // The tag stays shown until a question or option click stores true under this key.
        if (!SPUtils.getInstance().getBoolean("key_print_multi_to_one", false)) {
            mBinding?.ivTag?.visible()
        } else {
            mBinding?.ivTag?.gone()
        }
    }

    fun forbiddenStatus() {
        // Ignored while the animation runs, so a call made then leaves the view active.
        if (!mIsAnimating) {
            mIsActive = false
            mBinding?.apply {
                tvTitle.setTextColor(ResourceUtils.getColor(id = R.color.forbidden_text_color))
                ivQuestion.imageTintList =
                    ResourceUtils.getColorStateList(id = R.color.forbidden_text_color)
            }
            // Greys every option image; activeStatus clears the tint again.
            for (view in mIvs) {
                view?.imageTintList = ResourceUtils.getColorStateList(id = R.color.color_EBEEF2)
            }
        }

    }

    private fun activeStatus() {
        mIsActive = true
        mBinding?.apply {
            tvTitle.setTextColor(ResourceUtils.getColor(id = R.color.main_text_color))
            ivQuestion.imageTintList = null
        }
        for (view in mIvs) {
            view?.imageTintList = null
        }
    }

    /**
     * A call made while animating is dropped, not queued. It goes through activeStatus, so it also
     * undoes forbiddenStatus.
     */
    fun setData(checkIndex: MultiToOneType, withAnimator: Boolean = false) {
        if (mIsAnimating)
            return

        if (withAnimator)
            mIsAnimating = true

        mCheckType = checkIndex
        activeStatus()
        updateIvs(withAnimator)
    }


    fun setOnQuestionImage(invoke: () -> Unit) {
        mBinding?.ivQuestion?.clickThrottleFirst {
            invoke.invoke()
            mBinding?.ivTag?.gone()
            SPUtils.getInstance().put("key_print_multi_to_one", true)
        }
    }


    /**
     * While the view is inactive a click only shows a toast; preInvoke returning true cancels the
     * click before the selection changes.
     */
    fun setItemClickListener(preInvoke: (() -> Boolean)? = null, action: (checkIndex: MultiToOneType) -> Unit) {
        for ((clickIndex, view) in mIvs.withIndex()) {
            view?.clickViewThrottleFirst(
                mBinding?.root?.id ?: 0
            ) {
                if (!mIsActive) {
                    toastShort(R.string.pt_printer_file_loading)
                    return@clickViewThrottleFirst
                }
                if (preInvoke?.invoke() == true)
                    return@clickViewThrottleFirst
                // updateIvs set the tag to the type's value; a view with no tag falls back to 0.
                mCheckType = MultiToOneType.getMultiType((view.tag ?: 0) as Int)
                updateIvs()
                // The type is stored and redrawn before action runs, so action sees the new
                // selection.
                action.invoke(mCheckType)
                mBinding?.ivTag?.gone()
                SPUtils.getInstance().put("key_print_multi_to_one", true)
            }
        }
    }

    private fun updateIvs(withAnimator: Boolean = false) {
        for ((index, type) in MultiToOneType.values().withIndex()) {
            val view = mIvs[index]
            view?.tag = type.value
            // Every option stops taking clicks; only the coroutine in
            // setImageResourceWithTransition turns them back on.
            if (withAnimator) {
                view?.isClickable = false
            }
            // Only the checked option animates; the others get their plain unchecked drawable.
            if (mCheckType == type) {
                if (withAnimator) {
                    view?.let {
                        setImageResourceWithTransition(it, type)
                    }
                } else {
                    view?.setImageResource(type.checkDrawable)
                }
            } else {
                view?.setImageResource(type.uncheckDrawable)
            }
        }
    }

    private fun setImageResourceWithTransition(
        imageView: AppCompatImageView,
        multiToOneType: MultiToOneType
    ) {
        val transitionDrawable = TransitionDrawable(
            arrayOf(
                ResourcesCompat.getDrawable(
                    context.resources,
                    multiToOneType.uncheckDrawable,
                    context.theme
                ),
                ResourcesCompat.getDrawable(
                    context.resources,
                    multiToOneType.checkDrawable,
                    context.theme
                )
            )
        )
        imageView.setImageDrawable(transitionDrawable)
        // The context must be a LifecycleOwner, such as an activity, or this cast throws; the
        // coroutine is cancelled with that lifecycle.
        val mainScope = (context as LifecycleOwner).lifecycleScope
        mainScope.launch {
            delay(500)
            // A zero duration makes each step an instant swap, so with the 500 ms delays the image
            // shows checked, unchecked, checked, then waits: 2000 ms in all before clicks come
            // back.
            transitionDrawable.startTransition(0)
            delay(500)
            transitionDrawable.reverseTransition(0)
            delay(500)
            transitionDrawable.startTransition(0)
            delay(500)
            mIsAnimating = false
            for (view in mIvs) {
                view?.isClickable = true
            }
        }
    }

}
