package widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view that counts down seconds (for a verification code button). While counting it is
 * not clickable; the tick listener gets the seconds gone so far.
 */
class CountDownTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var timer: CountDownTimer? = null
    private var onStart: (() -> Unit)? = null
    private var onTick: ((Long) -> Unit)? = null
    private var onFinish: (() -> Unit)? = null

    fun setOnCountDownStartListener(listener: () -> Unit) {
        onStart = listener
    }

    fun setOnCountDownTickListener(listener: (Long) -> Unit) {
        onTick = listener
    }

    fun setOnCountDownFinishListener(listener: () -> Unit) {
        onFinish = listener
    }

    fun isNotCountDowning(): Boolean = timer == null

    /**
     * Counts down seconds; a count already running is replaced.
     */
    fun startCount(seconds: Long) {
        timer?.cancel()
        isEnabled = false
        onStart?.invoke()
        timer = object : CountDownTimer(seconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val left = (millisUntilFinished + 999) / 1000
                onTick?.invoke(seconds - left)
            }

            override fun onFinish() {
                timer = null
                isEnabled = true
                onFinish?.invoke()
            }
        }.start()
    }

    /**
     * Stops the count without calling the finish listener.
     */
    fun cancelCount() {
        timer?.cancel()
        timer = null
        isEnabled = true
    }

    override fun onDetachedFromWindow() {
        cancelCount()
        super.onDetachedFromWindow()
    }
}
