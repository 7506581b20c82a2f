/*
 * Shows a non-cancelable dialog for the printer error statuses held in an activity-scoped view
 * model. A single status appears as a title plus hint text, while several are paged through a
 * ViewPager2 with a page-number indicator. The error-list observer drives the layout and the first
 * page's button styling. Swipes and indicator taps both update mCurrentPageIndex and restyle the
 * buttons for the visible status. A shared mDialogShow flag is set true on load and cleared on
 * every dismiss, and the buy button opens the recommendation list for the online device.
 */
package com.zaltalor.mobileprint.modules.homePage.picture.activity.print.view.errordialog

import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import evsazo.BuryingPointBusiness
import com.blankj.utilcode.util.GsonUtils
import com.example.model_common.dialogfragment.PtBaseVMDialogFragment
import com.zaltalor.baselib.gone
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.baselib.visible
import com.zaltalor.baselib.widget.PageNumberIndicatorView
import com.zaltalor.lldHttp.entity.device.net.DeviceDynamicStatus
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.databinding.DialogFragmentPrinterErrorBinding
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.SmartRecommendationListActivity
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.bean.SkipSourceEnum
import lanviRex.TAG
import lld.BonjourUtils
import utils.CommonUtils
import utils.IntentUtils
import utils.SysLocaleUtils

/**
 * 打印机状态错误弹框
 */
class PrinterErrorDialogFragment : PtBaseVMDialogFragment<DialogFragmentPrinterErrorBinding>() {

    /**
     * Scoped to the host activity, so the dialog and activity share one instance; this dialog
     * writes mDialogShow and mLastErrorList back into it.
     */
    private val mPrinterErrorVm: PrinterErrorViewModel by activityViewModels()

    /**
     * Created lazily on first access in initLoad, and needs the fragment to be attached to an
     * activity.
     */
    private val mMultiErrorAdapter by lazy { MultiPrinterErrorAdapter(requireActivity(), ArrayList()) }

    /**
     * Zero-based page position; the indicator displays it plus one.
     */
    private var mCurrentPageIndex: Int = 0
    /**
     * Size of the latest emitted list, used as the upper bound when clamping indicator clicks.
     */
    private var mTotalSize: Int = 0

    /**
     * Latest emitted list, kept so the page callback can look up the status for the selected
     * position; it is null until the first emission.
     */
    private var mResults: List<DeviceDynamicStatus>? = null


    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): DialogFragmentPrinterErrorBinding {
        return DialogFragmentPrinterErrorBinding.inflate(inflater, container, false)
    }

    override fun initLoad() {
        mBinding.pageNumberIndicatorView.setLeftAndRightButtonIcon(R.drawable.svg_left_triangle_arrow,R.drawable.svg_right_triangle_arrow)
        // Back presses and outside touches do not close the dialog, so it closes only through its
        // buttons or when the list becomes empty.
        isCancelable = false
        // Flag read by the view model side; onDismiss resets it to false.
        mPrinterErrorVm.mDialogShow = true
        mBinding.multiPager2.adapter = mMultiErrorAdapter

        // Fires for user swipes and also for setCurrentItem calls from the indicator, so both
        // paths restyle the buttons for the newly shown status.
        mBinding.multiPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mCurrentPageIndex = position
                updatePageIndicator()
                // Indexes mResults by pager position, which assumes the pages line up one-to-one
                // with the emitted list.
                mResults?.let { list ->
                    handleClickButtonAndEnvProtectTip(list[position])
                }
            }
        })

        // Observed with the view lifecycle, so updates stop once the dialog's view is destroyed;
        // each emission rebuilds the whole display.
        mPrinterErrorVm.mErrorList.observe(viewLifecycleOwner) { results ->
            mResults = results
            PtLogUtils.i(TAG, "initLoad: 展示的异常数据列表 $results")
            mTotalSize = results?.size ?: 0
            // Records the list that is now on screen back into the shared view model.
            mPrinterErrorVm.mLastErrorList = results
            // A null or empty list closes the dialog and returns before results[0] is read below.
            if (results.isNullOrEmpty()) {
                dismiss()
                return@observe
            }
            // With exactly one status, the pager and indicator are hidden, the status becomes the
            // title and its resume becomes the hint text.
            if(mTotalSize==1){
                mBinding.multiPager2.gone()
                mBinding.llIndicator.gone()
                mBinding.tvSingleHint.visible()
                val item = results[0]
                mBinding.tvMainTitle.text =item.status
                mBinding.tvSingleHint.text =item.resume
                // The "1." check also covers "1. ", so numbered text such as "1. Open the cover"
                // is left-aligned while any other text is centered.
                if (item.resume.contains("1. ")||item.resume.contains("1.")){
                    mBinding.tvSingleHint.gravity = Gravity.START
                }else{
                    mBinding.tvSingleHint.gravity = Gravity.CENTER
                }
            }else{
                mBinding.tvSingleHint.gone()
                mBinding.multiPager2.visible()
                mBinding.llIndicator.visible()

                // Counts only entries with a non-empty resume; the adapter receives this count
                // together with the full list.
                val countSubListSize =  results.count{
                    it.resume.isNotEmpty()
                }
                // With several statuses, a generic title replaces the per-status title.
                mBinding.tvMainTitle.text = getText(R.string.PT_print_error_tip_title)
                mMultiErrorAdapter.updateData(results,countSubListSize)
            }

            // Runs for both the single and the multi-page layout, and styles the buttons for the
            // first status in the list.
            updatePageIndicator()
            handleClickButtonAndEnvProtectTip(results[0])
        }
        clickEvent()
    }

    /**
     * For example, index 0 with 3 items shows page 1 of 3.
     */
    private fun updatePageIndicator() {
        mBinding.pageNumberIndicatorView.setPageText(mCurrentPageIndex + 1, mTotalSize)
    }

    /**
     * Wires the indicator arrows and both action buttons; it is called once, from initLoad.
     */
    private fun clickEvent() {
        mBinding.pageNumberIndicatorView.setPageClickListener(object : PageNumberIndicatorView.PageNumberIndicatorViewClickListener {
            override fun onPageNumberIndicatorButtonClickListener(v: View, leftOrRight: Boolean) {
                // Taps that repeat too quickly are ignored, so one burst of taps moves at most one
                // page.
                if (CommonUtils.isFastDoubleClick) return
                // True means the left arrow, which moves to the previous page; false moves to the
                // next page.
                if (leftOrRight) {
                    mCurrentPageIndex--
                } else {
                    mCurrentPageIndex++
                }

                // Clamps to the first page, so pressing left at index 0 gives -1, which becomes 0.
                if (mCurrentPageIndex <= 0) {
                    mCurrentPageIndex = 0
                }

                // Clamps to the last page, so with 3 items pressing right at index 2 gives 3,
                // which becomes 2.
                if (mCurrentPageIndex > (mTotalSize - 1)) {
                    mCurrentPageIndex = (mTotalSize - 1)
                }

                // Moving the pager triggers onPageSelected, which restyles the buttons for the
                // status on that page.
                mBinding.multiPager2.setCurrentItem(mCurrentPageIndex)
                updatePageIndicator()

            }

        })
        mBinding.btnIKnow.setOnClickListener {
            dismiss()
        }

        // The dialog closes first; if no device is online, nothing else happens.
        mBinding.btnToBuy.setOnClickListener {
            dismiss()
            BonjourUtils.getInstance().getOnLineDevice()?.let {
                // The bundle carries an empty list, the device's pidpt or an empty string when it
                // is null, its serial number, the whole device serialized to JSON, and a fixed
                // source value.
                val bundle = SmartRecommendationListActivity.setBundleValue(
                    ArrayList(),
                    it.pidpt ?: "",
                    it.printerSNOrSerialNumber,
                    GsonUtils.toJson(it),
                    SkipSourceEnum.ZALTALOR_PRINT_SETTING_ENVIRONMENTAL_CONCEPT.value
                )

                IntentUtils.launchTargetActivityWithBundle(requireActivity(), SmartRecommendationListActivity::class.java, bundle)
                // Called only after the activity launch, inside the online-device branch.
                BuryingPointBusiness.commonClickVisit("PRINT_SETOPTION", "MATERIAL_BUY_SKIP", null)
            }
        }
    }

    /**
     * The buy button and tip are shown only when the locale is simplified Chinese and the status
     * is in the consumable list; every other case restores the default styling. Because this runs
     * on each emission and on each page change, the buttons always match the visible status.
     */
    private fun handleClickButtonAndEnvProtectTip(deviceDynamicStatus: DeviceDynamicStatus) {
        var inChina = SysLocaleUtils.isLocaleCNSimplifiedChinese(requireActivity())
        if (inChina) {
            val checkIsEmptyOrNearEmpty = checkConsumablesIsEmptyOrNearEmpty(deviceDynamicStatus)
            if (checkIsEmptyOrNearEmpty) {
                mBinding.btnToBuy.visible()
                mBinding.ivEnvProtectTip.visible()
                updateButtons()
            }else{
                resetButtonAnTip()
            }
        }else{
            resetButtonAnTip()
        }
    }

    /**
     * Default state: I Know has the primary style, and the buy button and tip are hidden.
     */
    private fun  resetButtonAnTip() {
        mBinding.btnIKnow.setBackgroundResource(R.drawable.ripple_primary_button_8)
        mBinding.btnIKnow.setTextColor(resources.getColor(R.color.white, null))
        mBinding.btnToBuy.gone()
        mBinding.ivEnvProtectTip.gone()
    }

    /**
     * Moves the primary style from I Know to the buy button, which makes I Know secondary.
     */
    private fun updateButtons() {
        mBinding.btnIKnow.setBackgroundResource(R.drawable.bg_ffe7e7_radius_8dp)
        mBinding.btnIKnow.setTextColor(resources.getColor(R.color.color_e34a3d, null))
        mBinding.btnToBuy.setBackgroundResource(R.drawable.ripple_primary_button_8)
        mBinding.btnToBuy.setTextColor(resources.getColor(R.color.white, null))
    }

    /**
     * 检查 statusName 是否为耗材空或近空类型
     */
    private fun checkConsumablesIsEmptyOrNearEmpty(deviceDynamicStatus: DeviceDynamicStatus): Boolean {
        // 硒鼓空&近空列表
        val result = listOf(
            "STATUS_W_PRINT_TONER_NEAR_EMPTY_C", "STATUS_W_PRINT_TONER_NEAR_EMPTY_M", "STATUS_W_PRINT_TONER_NEAR_EMPTY_Y", "STATUS_W_PRINT_TONER_NEAR_EMPTY_K",
            "STATUS_W_PRINT_DRUM_NEAR_LIFE_END_C", "STATUS_W_PRINT_DRUM_NEAR_LIFE_END_M", "STATUS_W_PRINT_DRUM_NEAR_LIFE_END_Y", "STATUS_W_PRINT_DRUM_NEAR_LIFE_END_K",
            "STATUS_W_PRINT_DRUM_CARRIER_LOW_C", "STATUS_W_PRINT_DRUM_CARRIER_LOW_M", "STATUS_W_PRINT_DRUM_CARRIER_LOW_Y", "STATUS_W_PRINT_DRUM_CARRIER_LOW_K",
            "STATUS_W_PRINT_TONER_EMPTY_C", "STATUS_W_PRINT_TONER_EMPTY_M", "STATUS_W_PRINT_TONER_EMPTY_Y", "STATUS_W_PRINT_TONER_EMPTY_K",
            "STATUS_W_PRINT_DRUM_LIFE_END_C", "STATUS_W_PRINT_DRUM_LIFE_END_M", "STATUS_W_PRINT_DRUM_LIFE_END_Y", "STATUS_W_PRINT_DRUM_LIFE_END_K",
            "STATUS_W_PRINT_DRUM_CARRIER_EMPTY_C", "STATUS_W_PRINT_DRUM_CARRIER_EMPTY_M", "STATUS_W_PRINT_DRUM_CARRIER_EMPTY_Y", "STATUS_W_PRINT_DRUM_CARRIER_EMPTY_K",
            "STATUS_W_PRINT_TONER_REMAIN_INSUFFICIENT_C", "STATUS_W_PRINT_TONER_REMAIN_INSUFFICIENT_M", "STATUS_W_PRINT_TONER_REMAIN_INSUFFICIENT_Y", "STATUS_W_PRINT_TONER_REMAIN_INSUFFICIENT_K",
            "STATUS_W_PRINT_DRUM_LIFE_INSUFFICIENT_C", "STATUS_W_PRINT_DRUM_LIFE_INSUFFICIENT_M", "STATUS_W_PRINT_DRUM_LIFE_INSUFFICIENT_Y", "STATUS_W_PRINT_DRUM_LIFE_INSUFFICIENT_K",
            "STATUS_W_PRINT_TONER_SUPPLY_CAUTION_C", "STATUS_W_PRINT_TONER_SUPPLY_CAUTION_M", "STATUS_W_PRINT_TONER_SUPPLY_CAUTION_Y", "STATUS_W_PRINT_TONER_SUPPLY_CAUTION_K",

            "STATUS_W_PRINT_Y_TONER_NEAR_EMPTY", "STATUS_W_PRINT_M_TONER_NEAR_EMPTY", "STATUS_W_PRINT_C_TONER_NEAR_EMPTY", "STATUS_W_PRINT_K_TONER_NEAR_EMPTY",
            "STATUS_W_PRINT_Y_DR_NEAR_LIFE", "STATUS_W_PRINT_M_DR_NEAR_LIFE", "STATUS_W_PRINT_C_DR_NEAR_LIFE", "STATUS_W_PRINT_K_DR_NEAR_LIFE",
            "STATUS_W_PRINT_C_DR_DV_ABNORMALITY", "STATUS_W_PRINT_M_DR_DV_ABNORMALITY", "STATUS_W_PRINT_Y_DR_DV_ABNORMALITY", "STATUS_W_PRINT_K_DR_DV_ABNORMALITY",

            "STATUS_E_PRINT_TONER_EMPTY_C", "STATUS_E_PRINT_TONER_EMPTY_M", "STATUS_E_PRINT_TONER_EMPTY_Y", "STATUS_E_PRINT_TONER_EMPTY_K",
            "STATUS_E_PRINT_TONER_MISSING_C", "STATUS_E_PRINT_TONER_MISSING_M", "STATUS_E_PRINT_TONER_MISSING_Y", "STATUS_E_PRINT_TONER_MISSING_K",
            "STATUS_E_PRINT_TONER_MISMATCH_C", "STATUS_E_PRINT_TONER_MISMATCH_M", "STATUS_E_PRINT_TONER_MISMATCH_Y", "STATUS_E_PRINT_TONER_MISMATCH_K",
            "STATUS_E_PRINT_DRUM_LIFE_END_C", "STATUS_E_PRINT_DRUM_LIFE_END_M", "STATUS_E_PRINT_DRUM_LIFE_END_Y", "STATUS_E_PRINT_DRUM_LIFE_END_K",
            "STATUS_E_PRINT_DRUM_MISSING_C", "STATUS_E_PRINT_DRUM_MISSING_M", "STATUS_E_PRINT_DRUM_MISSING_Y", "STATUS_E_PRINT_DRUM_MISSING_K",
            "STATUS_E_PRINT_DRUM_MISMATCH_C", "STATUS_E_PRINT_DRUM_MISMATCH_M", "STATUS_E_PRINT_DRUM_MISMATCH_Y", "STATUS_E_PRINT_DRUM_MISMATCH_K",
            "STATUS_E_PRINT_DRUM_CARRIER_EMPTY_C", "STATUS_E_PRINT_DRUM_CARRIER_EMPTY_M", "STATUS_E_PRINT_DRUM_CARRIER_EMPTY_Y", "STATUS_E_PRINT_DRUM_CARRIER_EMPTY_K",
            "STATUS_E_PRINT_TONER_SUPPLY_CAUTION_C", "STATUS_E_PRINT_TONER_SUPPLY_CAUTION_M", "STATUS_E_PRINT_TONER_SUPPLY_CAUTION_Y", "STATUS_E_PRINT_TONER_SUPPLY_CAUTION_K",
            "STATUS_E_PRINT_Y_TB_MISMATCH", "STATUS_E_PRINT_M_TB_MISMATCH", "STATUS_E_PRINT_C_TB_MISMATCH", "STATUS_E_PRINT_K_TB_MISMATCH",
            "STATUS_E_PRINT_Y_DR_MISMATCH", "STATUS_E_PRINT_M_DR_MISMATCH", "STATUS_E_PRINT_C_DR_MISMATCH", "STATUS_E_PRINT_K_DR_MISMATCH",

            "STATUS_E_PRINT_PRINTRUNONEMPTY_Y", "STATUS_E_PRINT_PRINTRUNONEMPTY_M", "STATUS_E_PRINT_PRINTRUNONEMPTY_C",
            "STATUS_E_PRINT_Y_TONER_EMPTY", "STATUS_E_PRINT_M_TONER_EMPTY", "STATUS_E_PRINT_C_TONER_EMPTY", "STATUS_E_PRINT_K_TONER_EMPTY",
            "STATUS_E_PRINT_Y_TB_UNINSTALL", "STATUS_E_PRINT_M_TB_UNINSTALL", "STATUS_E_PRINT_C_TB_UNINSTALL", "STATUS_E_PRINT_K_TB_UNINSTALL",
            "STATUS_E_PRINT_Y_DR_UNINSTALL", "STATUS_E_PRINT_M_DR_UNINSTALL", "STATUS_E_PRINT_C_DR_UNINSTALL", "STATUS_E_PRINT_K_DR_UNINSTALL",
            "STATUS_E_PRINT_Y_DR_LIFE_STOP", "STATUS_E_PRINT_M_DR_LIFE_STOP", "STATUS_E_PRINT_C_DR_LIFE_STOP", "STATUS_E_PRINT_K_DR_LIFE_STOP",
            "STATUS_E_PRINT_ATTRIBUTE_COMPONENT_TONER", "STATUS_E_PRINT_ATTRIBUTE_COMPONENT_DRUM",

            "STATUS_F_PRINT_TONER_SUPPLY_UPPER_TEN_ERROR_K", "STATUS_F_PRINT_TONER_SUPPLY_LOWER_TEN_ERROR_K", "STATUS_F_PRINT_TONER_SUPPLY_LOWER_FIVE_ERROR_K",

            )
        // Membership is an exact, case-sensitive match on statusName, so any name not spelled
        // exactly as listed returns false. The list is rebuilt on every call.
        return result.contains(deviceDynamicStatus.statusName)

    }

    /**
     * Runs on every dismiss path (both buttons and an empty list) and clears the shared flag
     * before the base class handles the dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        mPrinterErrorVm.mDialogShow = false
        super.onDismiss(dialog)

    }

}
