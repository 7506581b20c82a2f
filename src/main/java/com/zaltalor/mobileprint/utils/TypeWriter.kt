/*
 * Reveals queued texts one character at a time to a listener, driving the reveal with a single
 * ValueAnimator that runs an integer index across each text. Calls to type add texts to a queue.
 * startAnimationWithTextFromQueue takes the next text and either builds the animator or reuses the
 * idle one, and the end callback pulls the following text until the queue is empty. Characters
 * pile up in one typed string that only reset clears. endTypewriter and cancelTypewriter set flags
 * that block further appends and end reports until reset.
 */
package com.zaltalor.mobileprint.utils

import android.animation.Animator
import android.animation.ValueAnimator
import android.util.Log
import android.view.animation.AccelerateInterpolator
import com.zaltalor.baselib.utils.PtLogUtils
import kotlin.math.abs

class TypeWriter(private val mId: String = "") {

    companion object {
        val TAG: String = TypeWriter::class.java.simpleName
        const val INIT_INDEX = -1
        const val START_INDEX = 0
        /**
         * A text of length n animates for 50 * (n + 1) ms, so ten characters take 550 ms.
         */
        const val SINGLE_CHAR_DURING = 50L
    }

    interface OnTypewriterListener {
        fun onTypeStart(text: String,id: String) {}
        fun onTyping(text: String,id: String) {}
        fun onTypeCancel(text: String) {}
        fun onTypePause(text: String) {}
        fun onTypeResume(text: String) {}
        fun onTypeEnd(text: String,finished:Boolean, id: String) {}
    }

    private var animator: ValueAnimator? = null

    private val textQueue = ArrayDeque<CharSequence>()
    private var currentText: CharSequence = ""
    private var currentTypedText: CharSequence = ""
    private var currentIndex: Int = 0
    private var currentEndIndex: Int = 0
    /**
     * Starting at -1 makes the first frame at index 0 count as new, and abs(0 - (-1)) = 1 takes
     * the single-character branch.
     */
    private var lastIndex: Int = INIT_INDEX

    /**
     * Once true, update frames append nothing and the end callback neither advances the queue nor
     * reports, until reset.
     */
    private var mEndAnimator: Boolean = false

    var onTypewriterListener: OnTypewriterListener? = null

    /**
     * Passed as the finished argument of onTypeEnd; each type call overwrites it.
     */
    private var mEndAdding:Boolean = false

    private fun isNotEndAnimator(): Boolean {
        return !mEndAnimator
    }

    private fun initAnimator() {
        animator = ValueAnimator.ofInt(currentIndex, currentEndIndex).apply {
            interpolator = AccelerateInterpolator()
            // Acceleration makes later frames jump several indices, which the update listener's
            // multi-character branch covers.
            var totalTime = SINGLE_CHAR_DURING * (currentText.length + 1)
            duration = totalTime
        }
        animator?.addUpdateListener {
            if (isNotEndAnimator()) {
                currentIndex = it.animatedValue as Int
                // Repeated animated values are ignored, so each index is appended once.
                if (lastIndex != currentIndex) {
                    Log.i(TAG, "addUpdateListener currentText $currentText")

                    // When frames were skipped, append every character since the last typed index
                    val s: Any = if(abs(currentIndex - lastIndex) > 1){
                        // Example: lastIndex 3 and currentIndex 6 in a ten-character text append
                        // subSequence(4, 7), characters 4 to 6. At the final index the tail up to
                        // length is taken.
                        if(currentIndex + 1 > currentText.lastIndex){
                            currentText.subSequence(
                                lastIndex + 1,
                                currentText.length).toString()
                        }else{
                            currentText.subSequence(
                                lastIndex + 1,
                                currentIndex + 1).toString()
                        }
                    }else{
                        // A one-step move appends just the character at the new index.
                        currentText[currentIndex]
                    }
                    Log.i(TAG, "addUpdateListener currentIndex $currentIndex")
                    currentTypedText = "$currentTypedText$s"
                    Log.i(TAG, "addUpdateListener $currentTypedText")
                    onTypewriterListener?.onTyping(currentTypedText.toString(),mId)
                    lastIndex = currentIndex
                }
            }
        }
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                onTypewriterListener?.onTypeStart(currentTypedText.toString(),mId)
                Log.i(TAG, "onStart currentIndex $currentIndex currentLastIndex ${currentText.lastIndex}")
            }

            override fun onAnimationEnd(animation: Animator) {
                // A finished text chains straight into the next queued one, and onTypeEnd fires
                // only when none is left.
                if (isNotEndAnimator()) {
                    if (textQueue.isEmpty()) {
                        onTypewriterListener?.onTypeEnd(currentTypedText.toString(),mEndAdding,mId)
                    } else {
                        startAnimationWithTextFromQueue()
                    }
                }
                Log.i(TAG, "onEnd isStarted ${animator?.isStarted} isNotEndAnimator ${isNotEndAnimator()}")
            }

            override fun onAnimationCancel(animation: Animator) {
                onTypewriterListener?.onTypeCancel(currentTypedText.toString())
                Log.i(TAG, "onCancel currentIndex $currentIndex currentLastIndex ${currentText.lastIndex} currentTypedText $currentTypedText")
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
    }

    private fun startAnimation() {
        animator?.start()
    }

    fun endTypewriter() {
        mEndAdding = true
        mEndAnimator = true
        // A running animator is paused and then cancelled, so onTypeCancel arrives through
        // onAnimationCancel. When it is idle, the cancel is reported directly here.
        if (animator != null && animator?.isRunning == true) {
            animator?.pause()
            PtLogUtils.i(TAG, "endTypewriter 停止打字，动画取消")
        } else {
            PtLogUtils.i(TAG, "endTypewriter 停止打字，动画已停止")
            onTypewriterListener?.onTypeCancel(currentTypedText.toString())
        }
        animator?.cancel()
    }

    fun cancelTypewriter() {
        mEndAdding = true
        mEndAnimator = true
        // Only a started animator produces onAnimationCancel. Otherwise the cancel is reported
        // directly so the listener always hears it.
        if(animator != null && animator?.isStarted == true){
            animator?.cancel()
        }else{
            onTypewriterListener?.onTypeCancel(currentTypedText.toString())
        }
        PtLogUtils.i(TAG, "cancelTypewriter")
    }

    private fun startAnimationWithTextFromQueue() {
        if(textQueue.isEmpty()){
            return
        }

        // On first use the animator is built for the dequeued text, running from index 0 to its
        // last index.
        if(animator == null ){
            currentText = textQueue.removeAt(0)
            currentIndex = START_INDEX
            currentEndIndex = currentText.lastIndex
            lastIndex = INIT_INDEX
            initAnimator()
            startAnimation()
            return
        }

        // A running or paused animator leaves the text queued for onAnimationEnd to start later.
        if (animator?.isRunning == false && animator?.isPaused == false) {
            currentText = textQueue.removeAt(0)
            currentIndex = START_INDEX
            currentEndIndex = currentText.lastIndex
            lastIndex = INIT_INDEX
            // The idle animator is reused, with its range and duration set for the new text.
            animator?.setIntValues(currentIndex, currentEndIndex)
            animator?.duration = SINGLE_CHAR_DURING * (currentText.length + 1)
            animator?.interpolator = AccelerateInterpolator()
            PtLogUtils.i(TAG, "startAnimationWithTextFromQueue $currentIndex $currentText ${currentText.length} duration ${animator?.duration}")
            startAnimation()
        }
    }

    fun type(text: CharSequence,endAdding:Boolean = false) {
        mEndAdding = endAdding
        // An empty text is never queued. With endAdding set and nothing running, paused or queued,
        // it only reports the end.
        if(text.length>0) {
            textQueue.add(text)
            startAnimationWithTextFromQueue()
        }else{
            if(mEndAdding){
                if(animator?.isRunning != true
                    && animator?.isPaused != true
                    && textQueue.isEmpty()){
                    onTypewriterListener?.onTypeEnd(currentTypedText.toString(),mEndAdding,mId)
                }
            }
        }
    }

    fun type(texts: List<String>,endAdding:Boolean = false) {
        mEndAdding = endAdding
        // The joined list is typed as one text by the overload above: queued behind a text still
        // being typed, and when empty only reporting the end.
        val stringBuilder = StringBuilder()
        // Joining means the whole list is typed as one text with one duration.
        texts.forEach {
            stringBuilder.append(it)
        }
        type(stringBuilder.toString(), endAdding)
    }

    /**
     * Leaves the animator as it is but clears both flags, so later updates and end callbacks
     * report again.
     */
    fun reset(){
        PtLogUtils.i(TAG, "reset *****************")
        textQueue.clear()
        currentText = ""
        currentTypedText = ""
        currentIndex = 0
        currentEndIndex = 0
        lastIndex = INIT_INDEX
        mEndAnimator = false
        mEndAdding = false
    }

}
