/*
 * Lets the user pick a copy count from 1 to 99, using a title, minus and plus icons, and a number
 * field between them. The child views are built lazily, and the init block touches them in a fixed
 * order that also fixes their order on screen. Icon clicks, typing and focus loss all change the
 * count through setCurrentCount. It ignores values outside the range, swaps the icons at either
 * end and writes the number back to the field. getPageCount reads the field, not mCurrentCount.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import evsazo.BuryingPointBusiness
import com.example.model_common.ext.dp2Px
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.modules.homePage.picture.activity.printAttributes.RangeInputFilter
import utils.ResourceUtils

class PrinterPageCountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Last accepted count, kept within 1..99; it starts at 1, which matches the inactive minus
     * icon set in mDecreaseTextView.
     */
    private var mCurrentCount: Int = 1


    /**
     * addView here resolves to this LinearLayout; with a width of 0 and weight 1 the title fills
     * whatever space the counter leaves.
     */
    private val mTitle: AppCompatTextView by lazy {
        return@lazy AppCompatTextView(context).apply {
            setTextAppearance(R.style.pt_bold_14)
            setPadding(8.dp2Px(), 0, 8.dp2Px(), 0)
            setText(R.string.PT_PrinterOption_Copies)
            val layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT)
            layoutParams.weight = 1f
            addView(this, layoutParams)
        }
    }


    /**
     * Holds the minus icon, field and plus icon, which are added to it in the order init first
     * touches them.
     */
    private val mCountContainer: LinearLayout by lazy {
        return@lazy LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            background =
                ResourceUtils.getDrawable(id = R.drawable.bg_ffffff_radius_4dp)
            val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, 36.dp2Px())
            layoutParams.setMargins(9.dp2Px(), 0, 9.dp2Px(), 0)
            this@PrinterPageCountView.addView(this, layoutParams)
        }
    }

    private val mDecreaseTextView: AppCompatImageView by lazy {
        return@lazy AppCompatImageView(context).apply {
            setImageResource(R.drawable.svg_icon_decrease)
            val layoutParams = LayoutParams(24.dp2Px(), 24.dp2Px())
            layoutParams.gravity = Gravity.CENTER
            mCountContainer.addView(this, layoutParams)
            setOnClickListener {
                // At a count of 1 this asks for 0, which setCurrentCount ignores.
                setCurrentCount(mCurrentCount - 1)
                BuryingPointBusiness.commonClickVisit("PRINT_SETOPTION", "COPIES")
            }
        }
    }

    private val mCurrentEditText: AppCompatEditText by lazy {
        return@lazy AppCompatEditText(context).apply {
            // Set before observerEditText adds the watcher, so this first text triggers no count
            // change.
            setText(mCurrentCount.toString())
            setGravity(Gravity.CENTER)
            setTextAppearance(R.style.pt_bold_14)
            val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, 48.dp2Px())
            setMinWidth(52.dp2Px())
            background = null
            mCountContainer.addView(this, layoutParams)
            inputType = InputType.TYPE_CLASS_NUMBER
        }
    }

    private val mAddImageView: AppCompatImageView by lazy {
        return@lazy AppCompatImageView(context).apply {
            setImageResource(R.drawable.svg_icon_add_active)
            val layoutParams = LayoutParams(24.dp2Px(), 24.dp2Px())
            layoutParams.gravity = Gravity.CENTER
            mCountContainer.addView(this, layoutParams)
            setOnClickListener {
                // At 99 this asks for 100, which setCurrentCount ignores.
                setCurrentCount(mCurrentCount + 1)
                BuryingPointBusiness.commonClickVisit("PRINT_SETOPTION", "COPIES")
            }
        }
    }


    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Touching each lazy property builds it and adds it to its parent; the container comes
        // before the three views that are added into it.
        mTitle
        mCountContainer
        mDecreaseTextView
        mCurrentEditText
        mAddImageView

        observerEditText()
    }


    private fun observerEditText() {
        mCurrentEditText.filters = arrayOf<InputFilter>(RangeInputFilter(mCurrentEditText, 1, 99, 1))
        mCurrentEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Example: typing 12 over 1 calls setCurrentCount(12), whose setText fires this again
            // with 12, now equal to mCurrentCount, so the loop stops. Blank or non-numeric text
            // leaves mCurrentCount unchanged.
            override fun afterTextChanged(s: Editable?) {
                val newCount = s.toString().toIntOrNull()
                if (newCount != null && mCurrentCount != newCount)
                    setCurrentCount(newCount)
            }

        })
        mCurrentEditText.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus && mCurrentEditText.text.toString().isEmpty()) {
                // A field left blank is reset to 1, not to the previous count.
                setCurrentCount(1)
            }
        }
    }


    fun setCurrentCount(count: Int) {
        // Values outside 1..99 are dropped without notice, leaving both the field and
        // mCurrentCount as they were.
        if (count <= 0 || count >= 100)
            return
        mCurrentCount = count
        if (count <= 1) {
            mDecreaseTextView.setImageResource(R.drawable.svg_icon_decrease)
        } else {
            mDecreaseTextView.setImageResource(R.drawable.svg_icon_decrease_active)
        }
        if (count >= 99) {
            mAddImageView.setImageResource(R.drawable.svg_icon_add)
        } else {
            mAddImageView.setImageResource(R.drawable.svg_icon_add_active)
        }
        // This fires the watcher, which finds the same number and stops.
        mCurrentEditText.setText(mCurrentCount.toString())
        // setText moves the cursor, so a focused field gets it put back after the last digit.
        if (mCurrentEditText.hasFocus())
            mCurrentEditText.setSelection(mCurrentCount.toString().trim().length)
    }


    /**
     * Reads the field rather than mCurrentCount. A blank field, which it can be while still
     * focused, reads as 0.
     */
    fun getPageCount(): Int {
        return mCurrentEditText.text.toString().trim().toIntOrNull() ?: 0
    }

}
