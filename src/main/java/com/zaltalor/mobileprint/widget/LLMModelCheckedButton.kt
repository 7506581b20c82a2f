/*
 * Shows a pill-shaped model selector whose icon, label, background and checked state come from the
 * model_type and model_checked XML attributes. setUpView redraws everything from modelType and
 * checked, then reinstalls the click handler. A click toggles the label, copies its checked state
 * back, redraws and then calls onCheckedChangeListener. setUpChecked changes the state from code.
 */
package com.zaltalor.mobileprint.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.databinding.ButtonLlmModelCheckedBinding

class LLMModelCheckedButton(context: Context, attr: AttributeSet) : FrameLayout(context, attr) {
    private var binding: ButtonLlmModelCheckedBinding? = null
    private var checked = false
    /**
     * Any value other than SPARK_DESK or DEEP_SEEK_R1, including this default, takes the fallback
     * branch in setUpView.
     */
    private var modelType: String = "DEEP_SEEK_V3"


    init {
        binding = ButtonLlmModelCheckedBinding.inflate(LayoutInflater.from(context), this, true)
        val typedArray = context.obtainStyledAttributes(attr, R.styleable.LLMModelCheckedButton, 0, 0)
        modelType = typedArray.getString(R.styleable.LLMModelCheckedButton_model_type) ?: "DEEP_SEEK_V3"
        checked = typedArray.getBoolean(R.styleable.LLMModelCheckedButton_model_checked, false)
        typedArray.recycle()
        setUpView()

    }

    private fun setUpView() {
        when (modelType) {
            "SPARK_DESK" -> {
                binding?.aivLlmModelIcon?.setImageResource(R.drawable.svg_ic_spark_desk)
                binding?.ctvLlmModelLabel?.text = context.getText(R.string.pt_spark_desk_model)
            }

            "DEEP_SEEK_R1" -> {
                // Only this type switches its icon with the checked state.
                if (checked) {
                    binding?.aivLlmModelIcon?.setImageResource(R.drawable.svg_ic_deep_seek_colored)
                } else {
                    binding?.aivLlmModelIcon?.setImageResource(R.drawable.svg_ic_deep_seek)
                }

                binding?.ctvLlmModelLabel?.text = context.getText(R.string.pt_deep_seek_r_one_model)
            }

            else -> {
                // Unlisted types never stay checked: a click toggles the label to true, but this
                // reset makes the redraw and the listener see false.
                checked = false
                binding?.aivLlmModelIcon?.setImageResource(R.drawable.svg_ic_deep_seek)
                binding?.ctvLlmModelLabel?.text = context.getText(R.string.pt_deep_seek_r_one_model)
            }
        }

        if (checked) {
            binding?.root?.setBackgroundResource(R.drawable.bg_ai_creative_prompt)
            binding?.ctvLlmModelLabel?.enableGradientText()
        } else {
            binding?.ctvLlmModelLabel?.disableGradientText()
            binding?.root?.setBackgroundResource(R.drawable.bg_f5f5f5_radius_999dp)
        }


        // Keeps the label's state equal to checked so the next toggle starts from the right value.
        binding?.ctvLlmModelLabel?.isChecked = checked

        // Replaced on every redraw; because the listener is lateinit, it must be assigned before
        // the first click.
        binding?.root?.setOnClickListener {
            binding?.ctvLlmModelLabel?.toggle()
            checked = binding?.ctvLlmModelLabel?.isChecked == true
            setUpView()
            onCheckedChangeListener.invoke(checked)
        }
    }

    /**
     * Redraws without calling onCheckedChangeListener.
     */
    fun setUpChecked(check: Boolean) {
        this.checked = check
        setUpView()
    }

    lateinit var onCheckedChangeListener: (check: Boolean) -> Unit
}
