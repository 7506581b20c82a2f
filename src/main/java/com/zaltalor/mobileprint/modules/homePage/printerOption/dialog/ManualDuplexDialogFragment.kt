/*
 * Shows a dialog that guides the user through manual two-sided printing, picking an animated
 * instruction image and tip texts from the online printer's model series and scan capability.
 * initLoad first calls getShowInfo to fill the image and text fields, then loads the GIF, sets the
 * texts and model-specific notes, and starts a five-step countdown. The confirm button stays
 * disabled, with a remaining count in its label, until the countdown's last step; after that a
 * click dismisses the dialog.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.example.model_common.dialogfragment.PtBaseVMDialogFragment
import com.zaltalor.baselib.clickThrottleFirst
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.baselib.visible
import com.zaltalor.lldHttp.constant.ModelSeries
import com.zaltalor.lldHttp.constant.PrinterCapabilityConstants
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.databinding.DialogDuplexBinding
import lanviRex.getTAG
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lld.BonjourUtils
import utils.ResString
import utils.ResourceUtils

class ManualDuplexDialogFragment : PtBaseVMDialogFragment<DialogDuplexBinding>() {
    /**
     * Resource id of the instruction GIF. It stays 0 until getShowInfo runs, and every branch
     * there assigns it, so getShowInfo must run before Glide loads it.
     */
    private var gifMipmap: Int = 0
    /**
     * Default tip texts that getShowInfo overwrites per model series, except that the 2013
     * branches keep this first-tip default.
     */
    private var mTvTip11String: String = ResString.getString(R.string.PT_Paper_ReplaceInstruction)
    private var mTvTip22String: String = ResString.getString(R.string.PT_Continue_PrintNextSide)


    override fun initLoad() {
        //窗口外的触摸事件传给后面的窗口
        dialog?.window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        //接收窗口外的触摸事件
        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
            WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
        )
        getShowInfo()
        // skipMemoryCache keeps the decoded GIF out of Glide's in-memory cache.
        Glide.with(this).asGif().load(gifMipmap).skipMemoryCache(true)
            .into(mBinding.ivImage)

        val printerDeviceCapability = BonjourUtils.getInstance().onLineDevice.printerDeviceCapability
        val deviceInfoData = printerDeviceCapability.device_info
        // The model series is read again from the same capability data that getShowInfo uses. For
        // 2122 and 2122a, a bracketed paper-curl note is added under the first tip.
        val modelSeries = deviceInfoData.model_series.let { ModelSeries.fromString(it) }
        if (modelSeries == ModelSeries.e_model_series_2122 || modelSeries == ModelSeries.e_model_series_2122a) {
            mBinding.tvTip11Note.visibility = View.VISIBLE
            mBinding.tvTip11Note.text = getString(
                R.string.bracketed_description_formatter,
                getString(R.string.PT_Avoid_PaperCurl)
            )
        }
        mBinding.tvTip22.text = mTvTip22String
        mBinding.tvTip11.text = mTvTip11String

        // Only 2621 reveals the third and fourth tip rows and the tip note. For other series they
        // keep their layout visibility.
        if (modelSeries == ModelSeries.e_model_series_2621) {
            mBinding.tvTip3.visible()
            mBinding.tvTip4.visible()
            mBinding.tvTipNote.visible()
            mBinding.tvTip31.text = getString(R.string.PT_ManualDuplexAlert_Tips_2621_3)
            mBinding.tvTip41.text = getString(R.string.PT_ManualDuplexAlert_Tips_2621_4)
            mBinding.tvTip31.visible()
            mBinding.tvTip41.visible()
        }

        startTimeCount()
        // Dismissal is reachable only after startTimeCount enables the button.
        mBinding.btnKnow.clickThrottleFirst {
            dismiss()
        }


    }


    /**
     * Emits 1 to 5 with a one-second delay after each. Values 1 to 4 append 4, 3, 2 and 1 to the
     * label and keep the button disabled. Value 5 shows the bare label and enables it, about four
     * seconds after launch. Because it runs in lifecycleScope, the countdown is tied to the
     * fragment's lifecycle.
     */
    private fun startTimeCount() {
        lifecycleScope.launch {
            val iterator = (1..5).asFlow().map {
                PtLogUtils.i(this.getTAG(), "startTimeCount: it = $it")
                if (it == 5) {
                    mBinding.btnKnow.text = getString(R.string.PT_Know_Btn)
                    btnEnable(true)
                } else {
                    mBinding.btnKnow.text = getString(R.string.PT_Know_Btn) + " (${5 - it})"
                    btnEnable(false)
                }
                withContext(Dispatchers.IO) {
                    delay(1000L)
                }
            }.flowOn(Dispatchers.Main).flowOn(Dispatchers.IO)
            // collect with no action only drives the flow so that the map's side effects happen.
            iterator.collect()
        }
    }

    /**
     * Changes the enabled state, text color and background together, so the button's look always
     * matches whether it can be pressed.
     */
    private fun btnEnable(enable: Boolean) {
        if (enable) {
            mBinding.btnKnow.isEnabled = true
            mBinding.btnKnow.setTextColor(ResourceUtils.getColor(id = R.color.white))
            mBinding.btnKnow.setBackgroundResource(R.drawable.ripple_primary_button_8)
        } else {
            mBinding.btnKnow.isEnabled = false
            mBinding.btnKnow.setTextColor(ResourceUtils.getColor(id = R.color.forbidden_text_color))
            mBinding.btnKnow.setBackgroundResource(R.drawable.ripple_forbidden_button_8)
        }
    }

    /**
     * A scan type equal to SCAN_PROTOCOL_TYPE_NONE selects the print-only assets. Any other scan
     * type selects the multifunction assets.
     */
    private fun getShowInfo() {
        val printerDeviceCapability = BonjourUtils.getInstance().onLineDevice.printerDeviceCapability
        val deviceInfoData = printerDeviceCapability.device_info
        val scanCapability = printerDeviceCapability.scan_capability
        val scan_type = deviceInfoData.e_scan
        val modelSeries = deviceInfoData.model_series.let { ModelSeries.fromString(it) }
        when (modelSeries) {
            ModelSeries.e_model_series_2013, ModelSeries.e_model_series_2013c -> {
                if (PrinterCapabilityConstants.SCAN_PROTOCOL_TYPE_NONE == scan_type) {
                    //只有打印
                    gifMipmap = R.mipmap.icon_duplex_sfp
                    mTvTip22String = ResString.getString(R.string.PT_Continue_PrintNextSide)
                } else {
                    //MFP
                    gifMipmap = R.mipmap.icon_duplex_mfp
                    mTvTip22String = ResString.getString(R.string.PT_Ok_PrintNextSide)
                }
            }

            ModelSeries.e_model_series_2122, ModelSeries.e_model_series_2122a -> {
                //没有扫描没有adf; 有扫描没有adf; 有扫描有adf;三种情况
                mTvTip11String = ResString.getString(R.string.PT_Paper_FlatReplaceInstruction)
                if (PrinterCapabilityConstants.SCAN_PROTOCOL_TYPE_NONE == scan_type) {
                    gifMipmap = R.mipmap.icon_duplex_2122_sfp
                    mTvTip22String = ResString.getString(R.string.PT_Print_Tips_continueOrCancel)
                } else {
                    mTvTip22String = ResString.getString(R.string.PT_Confirm_PrintNextSide)
                    // Scanning models with an ADF get the ADF animation, and those without one get
                    // the flatbed animation.
                    gifMipmap = if (scanCapability.adf != null) {
                        R.mipmap.icon_duplex_2122_adf
                    } else {
                        R.mipmap.icon_duplex_2122_fb
                    }
                }
            }

            ModelSeries.e_model_series_2621 -> {
                gifMipmap = R.mipmap.icon_duplex_2621_fb
                mTvTip11String = ResString.getString(R.string.PT_ManualDuplexAlert_Tips_2621_1)
                mTvTip22String = ResString.getString(R.string.PT_ManualDuplexAlert_Tips_2621_2)
            }

            else -> {
                gifMipmap = R.mipmap.icon_duplex_sfp
                mTvTip11String = ResString.getString(R.string.PT_Paper_ReplaceInstruction)
                mTvTip22String = ResString.getString(R.string.PT_Continue_PrintNextSide)
            }
        }


    }

    /**
     * Passing false returns the root view without attaching it to the container.
     */
    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): DialogDuplexBinding {
        return DialogDuplexBinding.inflate(inflater, container, false)
    }
}
