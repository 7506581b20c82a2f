/*
 * Hosts the watermark editing controls and reports their input to a single WatermarkEditListener.
 * A radio group picks a WatermarkColor, a seek bar sets transparency and shows it as a percentage,
 * and three text buttons ask to edit text, clear the watermark or save it. The layout is inflated
 * and wired inside init, so the default colour and transparency are set before any listener
 * exists, and neither of them produces a callback.
 */
package com.zaltalor.mobileprint.modules.homePage.certificatePreview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.zaltalor.mobileprint.databinding.LayoutWatermarkEditPanBinding
import com.zaltalor.mobileprint.widget.watermark.WatermarkColor

class WatermarkEditPanView constructor(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {
    private val binding: LayoutWatermarkEditPanBinding


    init {
        binding = LayoutWatermarkEditPanBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
    }

    /**
     * Property initializers and init blocks run in declaration order, so this null assignment runs
     * after init. The handlers read this field only when an event fires, so a listener set through
     * setListener after construction is seen. Until one is set, events are dropped.
     */
    private var listener: WatermarkEditListener? = null
    fun setListener(listener: WatermarkEditListener){
        this.listener = listener
    }

    private fun initView() {

        // These defaults are applied before the change listeners are attached, so they trigger no
        // callbacks. The label is therefore filled in by hand to show 50%.
        binding.rgWatermarColor.check(binding.rbColorBlack.id)
        binding.sbAlpha.progress = 50
        binding.tvAlpha.text = "${binding.sbAlpha.progress}%"

        binding.rgWatermarColor.setOnCheckedChangeListener { group, checkedId ->
            val colorValue = when(checkedId) {
                binding.rbColorBlack.id ->{
                    WatermarkColor.BLACK
                }
                binding.rbColorWhite.id ->{
                    WatermarkColor.WHITE
                }
                binding.rbColorRed.id ->{
                    WatermarkColor.RED
                }
                binding.rbColorOrange.id ->{
                    WatermarkColor.ORANGE
                }
                binding.rbColorGreen.id ->{
                    WatermarkColor.GREEN
                }
                binding.rbColorBlue.id ->{
                    WatermarkColor.BLUE
                }
                else ->{
                    WatermarkColor.BLACK
                }
            }
            listener?.onColorChanged(colorValue)
        }

        binding.sbAlpha.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress has a floor of 5. For example, dragging to 2 resets the progress to 5,
                // and that change re-enters this method with 5 and takes the else branch. The
                // label and the listener therefore never see a value below 5.
                if (progress < 5){
                    binding.sbAlpha.progress = 5
                } else {
                    binding.tvAlpha.text = "$progress%"
                    listener?.onTransparencyChanged(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })

        binding.tvEditText.setOnClickListener {
            listener?.onEditText()
        }
        binding.tvClearWatermark.setOnClickListener {
            listener?.onClearWatermark()
        }
        binding.tvSaveWatermark.setOnClickListener {
            listener?.onSaveWatermark()
        }
    }

    interface WatermarkEditListener{
        fun onColorChanged(color: Int)
        fun onTransparencyChanged(transparency: Int)
        fun onEditText()
        fun onClearWatermark()
        fun onSaveWatermark()
    }
}
