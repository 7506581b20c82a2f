/*
 * Lets the user enter a custom certificate photo width and height, in pixels or millimeters, and
 * opens AiCertificatePhotoTakePrimerActivity with those values once they pass validation. A
 * two-tab layout picks the unit: tab 0 sets sizeUnit to PIXEL and tab 1 sets it to SIZE, and 200
 * ms later the fields are cleared and the hints and unit labels are swapped. On a throttled
 * confirm click, the validation step reads both fields and fills sizeList with millimeters and
 * pixelList with pixels, width first. It then checks each value against the bounds for the current
 * unit and requires that width is not greater than height. The keyboard-resize callback scrolls
 * the root to the bottom and gives focus back to whichever field was last touched.
 */
package com.zaltalor.mobileprint.ai.certificate

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.zaltalor.baselib.clickThrottleFirst
import com.zaltalor.baselib.constant.AppPageInfo
import com.zaltalor.baselib.toastShort
import com.zaltalor.baselib.utils.SizeUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.ai.certificate.model.AiCertificatePhotoSizeModel
import com.zaltalor.mobileprint.base.AppBaseFragment
import com.zaltalor.mobileprint.databinding.FragmentAiCertificatePhotoCustomSizesBinding
import com.zaltalor.mobileprint.utils.SoftKeyBoardUtil
import com.zaltalor.mobileprint.widget.TextViewTabView
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import utils.DateUtils

class AiCertificatePhotoCustomSizesFragment :
    AppBaseFragment<EmptyInterface, EmptyPresenter, FragmentAiCertificatePhotoCustomSizesBinding>() {

    /**
     * Read by checkWidthRange, checkHeightRange and the validation step to choose the bounds and
     * the conversion direction. Only the tab listener changes it. It starts as PIXEL to match tab
     * 0, which is selected first.
     */
    private var sizeUnit = PIXEL // 0 : millimeter, 1 : pixel
    /**
     * Width and height in millimeters, in that order. The list is cleared at the start of every
     * validation, so each confirm rebuilds it from the current field text.
     */
    private val sizeList = mutableListOf<Long>()
    /**
     * Pixel counterpart of sizeList, filled in the same order. Values typed in pixels go here
     * unchanged, and millimeter values are converted with SizeUtils.mMToPixelAt300Dpi.
     */
    private val pixelList = mutableListOf<Long>()
    /**
     * Set by the touch listener in addOnClickListener and read by the keyboard callback in
     * initView to restore focus. It stays null until the user touches one of the two fields.
     */
    var focusedEditText: AppCompatEditText? = null

    companion object {
        /**
         * Values stored in sizeUnit: SIZE means the fields hold millimeters, PIXEL means they hold
         * pixels.
         */
        const val SIZE = 0
        const val PIXEL = 1

        @JvmStatic
        fun newInstance(): AiCertificatePhotoCustomSizesFragment {
            return AiCertificatePhotoCustomSizesFragment()
        }

        /**
         * Inclusive bounds, checked with Kotlin `in` ranges. The plain constants apply when
         * sizeUnit is SIZE and the _PIXEL constants apply when it is PIXEL.
         */
        const val MIN_WIDTH = 22
        const val MAX_WIDTH = 89
        const val MIN_HEIGHT = 32
        const val MAX_HEIGHT = 127
        const val MIN_WIDTH_PIXEL = 260
        const val MAX_WIDTH_PIXEL = 1051
        const val MIN_HEIGHT_PIXEL = 378
        const val MAX_HEIGHT_PIXEL = 1500
    }

    override fun getBundleValues(bundle: Bundle) {
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentAiCertificatePhotoCustomSizesBinding {
        return FragmentAiCertificatePhotoCustomSizesBinding.inflate(layoutInflater, container, false)
    }

    /**
     * Registers a soft-keyboard size callback whose height argument is unused. Each call clears
     * focus from the width field, waits 150 ms in lifecycleScope, and then posts a scroll to the
     * bottom. The post then clears focus again and refocuses the last touched field, so the field
     * being edited stays visible above the keyboard.
     */
    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        activity?.let {
            SoftKeyBoardUtil.getInstance()
                .assistActivitySize(it) { height ->
                    lifecycleScope.launch {
                        binding.aetFgCpWidth.clearFocus()
                        delay(150)
                        binding.root.post {
                            binding.root.fullScroll(View.FOCUS_DOWN)
                            binding.aetFgCpWidth.clearFocus()
                            focusedEditText?.requestFocus()
                        }
                    }
                }
        }
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)
        // Tabs are built before the touch listeners. The tab setup itself runs 200 ms later
        // through postDelayed.
        initCpPixelSizeTabLayout()
        addOnClickListener()
    }

    override fun initViewClickListener() {
        super.initViewClickListener()

        // The confirm button only opens the next screen when
        // beforeCheckStartCertificatePhotoConfirmActivity returns true.
        binding.acbFgCpConfirm.clickThrottleFirst {
            startCertificatePhotoConfirmActivity()
        }
    }

    private fun addOnClickListener() {
        // Records which field was touched and returns false, so the event is not consumed and the
        // EditText still handles focus and cursor placement as usual.
        val touchListener = View.OnTouchListener { view, event ->
            if (view is AppCompatEditText) {
                focusedEditText = view
            }
            false
        }

        binding.aetFgCpWidth.setOnTouchListener(touchListener)
        binding.aetFgCpHeight.setOnTouchListener(touchListener)
    }

    private fun cleanWidthHeight() {
        binding.aetFgCpWidth.text?.clear()
        binding.aetFgCpHeight.text?.clear()
    }

    /**
     * Picks the bounds from sizeUnit. An in-range width hides the tip with INVISIBLE, which keeps
     * its layout space, and returns true. A negative width is the value passed for empty input and
     * shows the "please type" prompt, while any other out-of-range value shows a range message.
     * Both failure paths also show a toast and return false. Example: in PIXEL mode, 200 is
     * outside 260..1051 and not negative, so the tip gets the range text built from "260", "1051"
     * and the pixel label.
     */
    private fun checkWidthRange(width: Long): Boolean {
        if (sizeUnit == PIXEL) {
            return if (width in MIN_WIDTH_PIXEL..MAX_WIDTH_PIXEL) {
                binding.atvFgCpWidthErrorTip.visibility = View.INVISIBLE
                true
            } else {
                binding.atvFgCpWidthErrorTip.visibility = View.VISIBLE
                binding.atvFgCpWidthErrorTip.text = if (width >= 0) {
                    getString(
                        R.string.pt_photo_width_range_tip_formatter,
                        MIN_WIDTH_PIXEL.toString(),
                        MAX_WIDTH_PIXEL.toString(),
                        this.getString(R.string.pt_pixel_label)
                    ).toastShort()
                    // The toasted string on the line above is a statement whose value is
                    // discarded. This getString call is the last expression of the branch, so this
                    // pt_width_range_tip_formatter text is what the tip shows.
                    getString(
                        R.string.pt_width_range_tip_formatter,
                        MIN_WIDTH_PIXEL.toString(),
                        MAX_WIDTH_PIXEL.toString(),
                        this.getString(R.string.pt_pixel_label)
                    )
                } else {
                    getString(R.string.pt_please_type_photo_width).toastShort()
                    getString(R.string.pt_please_type_photo_width)
                }
                false
            }
        }
        // Reached only when sizeUnit is SIZE. Example: 90 is outside 22..89, so the range tip uses
        // the size label and the method returns false. Typing 0 also gives the range message,
        // because only negative values select the prompt.
        return if (width in MIN_WIDTH..MAX_WIDTH) {
            binding.atvFgCpWidthErrorTip.visibility = View.INVISIBLE
            true
        } else {
            binding.atvFgCpWidthErrorTip.visibility = View.VISIBLE
            binding.atvFgCpWidthErrorTip.text = if (width >= 0) {
                getString(
                    R.string.pt_photo_width_range_tip_formatter,
                    MIN_WIDTH.toString(),
                    MAX_WIDTH.toString(),
                    this.getString(R.string.pt_size_label)
                ).toastShort()
                getString(
                    R.string.pt_width_range_tip_formatter,
                    MIN_WIDTH.toString(),
                    MAX_WIDTH.toString(),
                    this.getString(R.string.pt_size_label)
                )
            } else {
                getString(R.string.pt_please_type_photo_width).toastShort()
                getString(R.string.pt_please_type_photo_width)
            }
            false
        }
    }

    /**
     * Same structure as checkWidthRange, but uses the height bounds and the height tip view.
     * Example: in SIZE mode, 130 is above 127, so the height range message is shown and the method
     * returns false.
     */
    private fun checkHeightRange(height: Long): Boolean {
        if (sizeUnit == PIXEL) {
            return if (height in MIN_HEIGHT_PIXEL..MAX_HEIGHT_PIXEL) {
                binding.atvFgCpHeightErrorTip.visibility = View.INVISIBLE
                true
            } else {
                binding.atvFgCpHeightErrorTip.visibility = View.VISIBLE
                binding.atvFgCpHeightErrorTip.text = if (height >= 0) {
                    getString(
                        R.string.pt_photo_height_range_tip_formatter,
                        MIN_HEIGHT_PIXEL.toString(),
                        MAX_HEIGHT_PIXEL.toString(),
                        this.getString(R.string.pt_pixel_label)
                    ).toastShort()
                    getString(
                        R.string.pt_height_range_tip_formatter,
                        MIN_HEIGHT_PIXEL.toString(),
                        MAX_HEIGHT_PIXEL.toString(),
                        this.getString(R.string.pt_pixel_label)
                    )
                } else {
                    getString(R.string.pt_please_type_photo_height).toastShort()
                    getString(R.string.pt_please_type_photo_height)
                }
                false
            }
        }
        return if (height in MIN_HEIGHT..MAX_HEIGHT) {
            binding.atvFgCpHeightErrorTip.visibility = View.INVISIBLE
            true
        } else {
            binding.atvFgCpHeightErrorTip.visibility = View.VISIBLE
            binding.atvFgCpHeightErrorTip.text = if (height >= 0) {
                getString(
                    R.string.pt_photo_height_range_tip_formatter,
                    MIN_HEIGHT.toString(),
                    MAX_HEIGHT.toString(),
                    this.getString(R.string.pt_size_label)
                ).toastShort()
                getString(
                    R.string.pt_height_range_tip_formatter,
                    MIN_HEIGHT.toString(),
                    MAX_HEIGHT.toString(),
                    this.getString(R.string.pt_size_label)
                )
            } else {
                getString(R.string.pt_please_type_photo_height).toastShort()
                getString(R.string.pt_please_type_photo_height)
            }
            false
        }
    }

    /**
     * Trims both fields and parses each as a Long, first width and then height. The `return false`
     * statements inside `run` exit this whole function, because `run` is inline. Empty input is
     * passed to the range check as -1, which is below every minimum, so it always fails after
     * showing the prompt. Text that cannot be parsed, such as "12.5" or a number too large for
     * Long, returns false from the catch block without setting any tip.
     */
    private fun beforeCheckStartCertificatePhotoConfirmActivity(): Boolean {
        val widthStr: CharSequence? = binding.aetFgCpWidth.text?.trim()
        val heightStr: CharSequence? = binding.aetFgCpHeight.text?.trim()
        sizeList.clear()
        pixelList.clear()
        var width = 0L
        var height = 0L
        //width check
        run {
            if (widthStr.isNullOrEmpty()) {
                if (!checkWidthRange(-1L)) {
                    return false
                }
            } else {
                try {
                    width = widthStr.toString().toLong()
                    // Both lists are filled before the range check. A value that fails the check
                    // still leaves entries in them, but they are only used when the method returns
                    // true.
                    if (sizeUnit == PIXEL) {
                        pixelList.add(width)
                        sizeList.add(SizeUtils.pixelToMmAt300Dpi(width))
                    } else {
                        sizeList.add(width)
                        pixelList.add(SizeUtils.mMToPixelAt300Dpi(width))
                    }
                    if (!checkWidthRange(width)) {
                        return false
                    }
                } catch (nfe: NumberFormatException) {
                    return false
                }
            }
        }
        //height check
        run {
            // Reached only after the width passed. If width failed, height is never checked and
            // its tip keeps its previous state.
            if (heightStr.isNullOrEmpty()) {
                if (!checkHeightRange(-1L)) {
                    return false
                }
            } else {
                try {
                    height = heightStr.toString().toLong()
                    if (sizeUnit == PIXEL) {
                        pixelList.add(height)
                        sizeList.add(SizeUtils.pixelToMmAt300Dpi(height))
                    } else {
                        sizeList.add(height)
                        pixelList.add(SizeUtils.mMToPixelAt300Dpi(height))
                    }
                    if (!checkHeightRange(height)) {
                        return false
                    }
                } catch (nfe: NumberFormatException) {
                    return false
                }
            }
        }

        // Both values are in the same unit, so they can be compared directly. Equal values pass.
        // Example: width 500 and height 400 pixels are each in range but fail here, and the
        // message appears under the width field.
        if (width <= height) {
            return true
        } else {
            getString(R.string.pt_width_cannot_be_greater_than_height).toastShort()
            binding.atvFgCpWidthErrorTip.text =
                getString(R.string.pt_width_cannot_be_greater_than_height)
            binding.atvFgCpWidthErrorTip.visibility = View.VISIBLE
            return false
        }
    }

    /**
     * Builds the model only after validation passes. It carries today's date string, an empty
     * string, the custom-size title, both lists and four color resource ids. The model is sent to
     * AiCertificatePhotoTakePrimerActivity along with a "keyFrom" page marker.
     */
    private fun startCertificatePhotoConfirmActivity() {
        if (beforeCheckStartCertificatePhotoConfirmActivity()) {
            val sizeModel = AiCertificatePhotoSizeModel(
                DateUtils.getToDayDateString(),
                "",
                getString(R.string.pt_ai_certificate_photo_custom_size),
                sizeList,
                pixelList,
                listOf(
                    com.zaltalor.baselib.R.color.color_FF438EDB,
                    com.zaltalor.baselib.R.color.red,
                    com.zaltalor.baselib.R.color.color_FFFFFF,
                    com.zaltalor.baselib.R.color.color_FF666666
                )
            )
            val intent = Intent(activity, AiCertificatePhotoTakePrimerActivity::class.java)
            intent.putExtra("keyFrom", AppPageInfo.AI_CERTIFICATE_PHOTO_CUSTOM_SIZES_FRAGMENT)
            intent.putExtra(
                "KEY_CERTIFICATE_PHOTO_SIZE_MODEL",
                sizeModel
            )
            startActivity(intent)
        }
    }

    private fun setTabBoldFont(tab: TabLayout.Tab?) {
        // Returns null while the tab has no custom view, for example during the first 200 ms of
        // setup, so every call below becomes a no-op.
        val tabTextView = tab?.customView?.findViewById<TextViewTabView>(R.id.tv_tab_text_view)

        tabTextView?.requestLayout = false
        tabTextView?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        tabTextView?.setTextColor(binding.tlFgCpPixelSize.context.getColor(R.color.color_272727))
    }

    /**
     * Counterpart of setTabBoldFont for the unselected tab. It uses the normal typeface and the
     * grey text color.
     */
    private fun setTabNormalFont(tab: TabLayout.Tab?) {
        val tabTextView = tab?.customView?.findViewById<TextViewTabView>(R.id.tv_tab_text_view)

        tabTextView?.requestLayout = false
        tabTextView?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        tabTextView?.setTextColor(binding.tlFgCpPixelSize.context.getColor(R.color.color_666666))
    }

    /**
     * Runs 200 ms after the tab change. It clears both fields, shows pixel hints and unit labels,
     * and empties both tip texts. Tip visibility is left unchanged. sizeUnit is already PIXEL at
     * this point, so anything typed during the delay is cleared.
     */
    private fun setUnitPixel() {
        binding.tlFgCpPixelSize.postDelayed({
            cleanWidthHeight()
            binding.aetFgCpWidth.hint = getText(R.string.pt_width_pixel_range)
            binding.aetFgCpHeight.hint = getText(R.string.pt_height_pixel_range)
            binding.atvFgCpWidthUnit.text = getText(R.string.pt_pixel_label)
            binding.atvFgCpHeightUnit.text = getText(R.string.pt_pixel_label)
            binding.atvFgCpWidthErrorTip.text = ""
            binding.atvFgCpHeightErrorTip.text = ""
        }, 200)
    }

    /**
     * Millimeter counterpart of setUnitPixel, with the same 200 ms delay and the same clearing of
     * input and tip text.
     */
    private fun setSizeUnit() {
        binding.tlFgCpPixelSize.postDelayed({
            cleanWidthHeight()
            binding.aetFgCpWidth.hint = getText(R.string.pt_width_size_range)
            binding.aetFgCpHeight.hint = getText(R.string.pt_height_size_range)
            binding.atvFgCpWidthUnit.text = getText(R.string.pt_size_label)
            binding.atvFgCpHeightUnit.text = getText(R.string.pt_size_label)
            binding.atvFgCpWidthErrorTip.text = ""
            binding.atvFgCpHeightErrorTip.text = ""
        }, 200)
    }

    /**
     * Selecting and reselecting a tab run the same branch. Position 0 maps to PIXEL and any other
     * position maps to SIZE, and the background drawable changes to match.
     */
    private fun setUpCpPixelSizeTabLayoutSelectedListener() {
        binding.tlFgCpPixelSize.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                setTabBoldFont(tab)
                if (tab?.position == 0) {
                    sizeUnit = PIXEL
                    setUnitPixel()
                    binding.tlFgCpPixelSize.setBackgroundResource(R.drawable.bg_pixel_tab)
                } else {
                    sizeUnit = SIZE
                    setSizeUnit()
                    binding.tlFgCpPixelSize.setBackgroundResource(R.drawable.bg_size_tab)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                setTabNormalFont(tab)
            }

            // Reselecting the current tab still resets the unit, which clears both fields after
            // the delay.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                setTabBoldFont(tab)
                if (tab?.position == 0) {
                    sizeUnit = PIXEL
                    setUnitPixel()
                    binding.tlFgCpPixelSize.setBackgroundResource(R.drawable.bg_pixel_tab)
                } else {
                    sizeUnit = SIZE
                    setSizeUnit()
                    binding.tlFgCpPixelSize.setBackgroundResource(R.drawable.bg_size_tab)
                }
            }
        })
    }

    /**
     * Removes any existing tabs, then adds the pixel tab first and the size tab second. TabLayout
     * selects the first tab added, and no listener is attached at that moment, so this initial
     * selection does not trigger setUnitPixel.
     */
    private fun initCpPixelSizeTabLayout() {
        binding.tlFgCpPixelSize.removeAllTabs()
        binding.tlFgCpPixelSize.setBackgroundResource(R.drawable.bg_pixel_tab)
        val pixelTab = binding.tlFgCpPixelSize.newTab()
        val sizeTab = binding.tlFgCpPixelSize.newTab()

        binding.tlFgCpPixelSize.addTab(pixelTab)
        binding.tlFgCpPixelSize.addTab(sizeTab)

        // After 200 ms, inflates the shared tab layout into each tab, sets the labels, styles
        // pixel as bold and size as normal, and only then attaches the selection listener.
        binding.tlFgCpPixelSize.postDelayed({
            pixelTab.setCustomView(R.layout.ai_certificate_photo_custom_size_tab)
            val pixelTabTextView =
                pixelTab.customView?.findViewById<TextViewTabView>(R.id.tv_tab_text_view)
            pixelTabTextView?.setText(R.string.pt_pixel)
            setTabBoldFont(pixelTab)

            sizeTab.setCustomView(R.layout.ai_certificate_photo_custom_size_tab)
            val sizeTabTextView =
                sizeTab.customView?.findViewById<TextViewTabView>(R.id.tv_tab_text_view)
            sizeTabTextView?.setText(R.string.pt_size)
            setTabNormalFont(sizeTab)
            setUpCpPixelSizeTabLayoutSelectedListener()
        }, 200)
    }
}
