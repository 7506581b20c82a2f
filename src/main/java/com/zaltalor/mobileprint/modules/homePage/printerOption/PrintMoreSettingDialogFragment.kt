/*
 * Shows a non-cancelable bottom dialog for extra print options that edits a working copy of the
 * main settings held in the activity-scoped PrinterParamsViewModel. initLoad clones the main
 * settings into mPrintMoreSettingBean, draws every row from that copy, wires the row clicks, then
 * observes mCheckValue, where picker results arrive as an integer code plus a value string. Color
 * mode and multi-to-one write to the copy straight from their own row listeners. Save copies the
 * working bean into printMainSettingUIBean and publishes which of two settings changed. The close
 * button dismisses without copying anything back.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import bean.PrintSettingTransformer
import evsazo.BuryingPointBusiness
import com.example.model_common.dialogfragment.PtBaseBottomDialogFragment
import com.zaltalor.baselib.clickThrottleFirst
import com.zaltalor.baselib.gone
import com.zaltalor.baselib.visible
import com.zaltalor.lldHttp.constant.ModelSeries
import com.zaltalor.lldHttp.constant.PrinterSettings
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.databinding.DialogFragmentPrintSettingBinding
import com.zaltalor.mobileprint.modules.homePage.printerOption.helper.ParamsHelper
import com.zaltalor.mobileprint.modules.homePage.printerOption.params.MultiToOneTipsDialogFragment
import com.zaltalor.mobileprint.modules.homePage.printerOption.params.OrientationDialogFragment
import com.zaltalor.mobileprint.modules.homePage.printerOption.params.PrintParamsItemHelper
import com.zaltalor.mobileprint.modules.homePage.printerOption.params.PrinterParamsViewModel
import com.zaltalor.mobileprint.modules.homePage.printerOption.params.filter.Mutex2142A
import com.zaltalor.mobileprint.modules.homePage.printerOption.params.filter.Mutex6224
import com.qualcomm.directoffice.render.file.FileTypeEnum
import lld.BonjourUtils
import org.json.JSONObject
import utils.SysLocaleUtils

class PrintMoreSettingDialogFragment :
    PtBaseBottomDialogFragment<DialogFragmentPrintSettingBinding>() {

    private val mItemParamsHelper: PrintParamsItemHelper by lazy {
        PrintParamsItemHelper()
    }
    /**
     * Scoped to the activity, so the host screen, this dialog and any helper that is handed this
     * view model share the same setting beans and LiveData.
     */
    private val mPrintParamsVM by activityViewModels<PrinterParamsViewModel>()

    companion object {
        // The file type is stored under "params_1" and is read only by updateMultiToOne to decide
        // whether the multi-to-one row is shown.
        fun instance(fileType: String): PrintMoreSettingDialogFragment {
            val fragment = PrintMoreSettingDialogFragment()
            Bundle().apply {
                putString("params_1", fileType)
                fragment.arguments = this
            }
            return fragment
        }
    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogFragmentPrintSettingBinding {
        return DialogFragmentPrintSettingBinding.inflate(inflater, container, false)
    }

    override fun initLoad() {
        // Back presses and outside touches cannot dismiss the dialog, so it closes only through
        // the close button or the save button.
        isCancelable = false

        // Must run before uiInit, because every update method reads mPrintMoreSettingBean; edits
        // then change only the copy until save.
        mPrintParamsVM.cloneMainToMoreSettingBean()

        uiInit()

        clickInit()

        dataObserver()
    }

    private fun uiInit() {
        updateMultiToOne()
        updateColorMode()
        updateOrientation()
        updateDensity()
        updateCollate()
        updateFeeder()
        updatePaperType()
    }

    private fun clickInit() {
        mBinding.printerPrinterMultiOne.run {
            setOnQuestionImage {
                MultiToOneTipsDialogFragment().show(requireActivity().supportFragmentManager)
            }
            // The chosen type goes into the working copy only; printMainSettingUIBean is not
            // touched until save.
            setItemClickListener { type ->
                BuryingPointBusiness.commonClickVisit("PRINT_SETOPTION",
                    "MULTI_TO_ONE", JSONObject().also {
                        it.put("type", type.value)
                    })
                mPrintParamsVM.mPrintMoreSettingBean.multiType = type

            }
        }

        //方向
        mBinding.printParamsOrientation.clickThrottleFirst {
            BuryingPointBusiness.commonClickVisit(
                "PRINT_SETOPTION",
                "ORIENTATION"
            )

            // The dialog is given the working copy's orientation, not the main setting's, so it
            // reflects edits made earlier in this session.
            OrientationDialogFragment.instance(
                mPrintParamsVM.mPrintMoreSettingBean.isPortrait
            ).show(childFragmentManager)
        }

        //浓度
        mBinding.printParamsDensity.clickThrottleFirst {
            BuryingPointBusiness.commonClickVisit(
                "PRINT_SETOPTION",
                "DENSITY"
            )
            mItemParamsHelper.clickDensityView(
                mPrintParamsVM.mOnlineBonjour,
                mPrintParamsVM.mPrintMoreSettingBean.density,
                requireActivity(),
                mPrintParamsVM
            )
        }

        //逐份打印
        mBinding.printParamsCollate.clickThrottleFirst {
            mItemParamsHelper.clickCollateView(
                mPrintParamsVM.mIsLanPrint,
                mPrintParamsVM.mOnlineBonjour,
                mPrintParamsVM.mRemoteDevice,
                mPrintParamsVM.mPrintMoreSettingBean.collate,
                requireActivity(),
                mPrintParamsVM
            )


            BuryingPointBusiness.commonClickVisit(
                "PRINT_SETOPTION",
                "GRADUALLY"
            )
        }

        //纸张来源
        mBinding.printParamsPaperSource.clickThrottleFirst {
            // The whole bean is passed here, unlike the other rows; the trailing lambda refreshes
            // the paper-source label from the copy's feeder value.
            mItemParamsHelper.clickPaperSourceView(
                mPrintParamsVM.mIsLanPrint,
                mPrintParamsVM.mOnlineBonjour,
                mPrintParamsVM.mRemoteDevice,
                mPrintParamsVM.mPrintMoreSettingBean,
                requireActivity(),
                mPrintParamsVM
            ){
                mBinding.printParamsPaperSource.setOptionValue(
                    PrintSettingTransformer.getParamsBean(
                        mPrintParamsVM.mPrintMoreSettingBean.feeder
                    )?.mainText
                )
            }

            BuryingPointBusiness.commonClickVisit(
                "PRINT_SETOPTION",
                "PAPER_SOURCE"
            )
        }

        //纸张类型
        mBinding.printParamsPaperType.clickThrottleFirst {
            mItemParamsHelper.clickPaperTypeView(
                mPrintParamsVM.mIsLanPrint,
                mPrintParamsVM.mOnlineBonjour,
                mPrintParamsVM.mRemoteDevice,
                mPrintParamsVM.mPrintMoreSettingBean.paperType,
                requireActivity(),
                mPrintParamsVM
            )

            BuryingPointBusiness.commonClickVisit(
                "PRINT_SETOPTION",
                "PAPER_TYPE"
            )
        }

        mBinding.ivClose.clickThrottleFirst {
            dismiss()
        }

        //保存设置
        mBinding.btnSave.clickThrottleFirst {
            // Built before moreSetting2MainSetting runs, because both comparisons would be equal
            // afterwards. For example, a main multiType that differs from the copy's, with both
            // beans in portrait, gives Pair(true, false).
            val saveMoreParamChange = Pair(
                mPrintParamsVM.printMainSettingUIBean.multiType != mPrintParamsVM.mPrintMoreSettingBean.multiType,
                mPrintParamsVM.printMainSettingUIBean.isPortrait != mPrintParamsVM.mPrintMoreSettingBean.isPortrait
            )

            ParamsHelper.moreSetting2MainSetting(
                mPrintParamsVM.printMainSettingUIBean,
                mPrintParamsVM.mPrintMoreSettingBean
            )
            // Set after the copy so that anything observing the flags reads main settings that
            // already hold the new values.
            mPrintParamsVM.mSaveMoreParamsChange.value = saveMoreParamChange
            dismiss()
        }
    }

    private fun dataObserver() {
        mPrintParamsVM.mCheckValue.observe(viewLifecycleOwner) {
            // Codes handled here: 9 density, 4 collate, 11 orientation, 5 paper source, 7 paper
            // type. Any other code is ignored.
            when (it.first) {
                9 -> { // 浓度
                    mPrintParamsVM.mPrintMoreSettingBean.density = it.second
                    updateDensity()
                }
                4 -> { // 逐份打印
                    mPrintParamsVM.mPrintMoreSettingBean.collate = it.second
                    updateCollate()
                }
                11 -> { // 纸张方向
                    //如果结果是“纵向”就是纵向，否则都是横向
                    mPrintParamsVM.mPrintMoreSettingBean.isPortrait =
                        it.second == getString(R.string.PT_PrinterOption_direction_Portrait)
                    updateOrientation()
                }
                5 -> { // 纸张来源
                    mPrintParamsVM.mPrintMoreSettingBean.feeder = it.second
                    updateFeeder()
                }
                7 -> { // 纸张类型
                    val paperType = it.second
                    mPrintParamsVM.mPrintMoreSettingBean.paperType = paperType

                    // Reads the online device from BonjourUtils, while updatePaperType reads
                    // mPrintParamsVM.mOnlineBonjour. Paper-source forcing only happens when this
                    // device handles paper types.
                    if (BonjourUtils.getInstance().onLineDevice.isDealPaperType) {
                        when (ModelSeries.fromString(BonjourUtils.getInstance().onLineDevice.printerDeviceCapability.device_info.model_series)) {
                            //2023 需求联动
                            //7125 需求联动
                            //2621 需求联动
                            //卡纳斯 需求联动
                            ModelSeries.e_model_series_2023, ModelSeries.e_model_series_7125, ModelSeries.e_model_series_2621, ModelSeries.e_model_series_kanas -> {
                                // For these four series, a paper type found in
                                // dealPaperTypeCheckList forces the multipurpose tray. Other types
                                // leave the feeder as it is.
                                if (PrinterParamsViewModel.dealPaperTypeCheckList.contains(
                                        paperType
                                    )
                                ) {
                                    mPrintParamsVM.mPrintMoreSettingBean.feeder =
                                        PrinterSettings.MediaSource.MULTIPURPOSE_TRAY.toString()
                                    updateFeeder()
                                }
                            }

                            ModelSeries.e_model_series_6224 -> {
                                // 以下类型使用多功能托盘打印
                                if (Mutex6224.listPaperTypeWithFeederNotSupport.contains(paperType)) {
                                    mPrintParamsVM.mPrintMoreSettingBean.feeder =
                                        PrinterSettings.MediaSource.MULTIPURPOSE_TRAY.toString()
                                    updateFeeder()
                                }
                            }

                            ModelSeries.e_model_series_2142a -> {
                                // 以下类型使用多功能托盘打印
                                if (Mutex2142A.listPaperTypeWithFeederNotSupport.contains(paperType)) {
                                    mPrintParamsVM.mPrintMoreSettingBean.feeder =
                                        PrinterSettings.MediaSource.MULTIPURPOSE_TRAY.toString()
                                    updateFeeder()
                                }else if(PrinterSettings.MediaType.TRANSPARENCY.toString() == paperType) {
                                    // 透明纸使用标准托盘
                                    mPrintParamsVM.mPrintMoreSettingBean.feeder =
                                        PrinterSettings.MediaSource.STANDARD_TRAY.toString()

                                    updateFeeder()
                                }else if(PrinterSettings.MediaType.PAPER_RECYCLED.toString() == paperType) {
                                    // 再生纸：多功能托盘改为“自动”
                                    if(mPrintParamsVM.mPrintMoreSettingBean.feeder ==
                                        PrinterSettings.MediaSource.MULTIPURPOSE_TRAY.toString()){
                                        // For example, picking recycled paper while the feeder is
                                        // the multipurpose tray sets "auto"; with the standard
                                        // tray selected, the feeder stays unchanged.
                                        mPrintParamsVM.mPrintMoreSettingBean.feeder =
                                            "auto"

                                        updateFeeder()
                                    }
                                }
                            }

                            else -> {}
                        }
                    }
                    // Runs for every paper-type result, after any forced feeder change, so the row
                    // always shows the new type.
                    updatePaperType()
                }
            }
        }
    }

    private fun updateMultiToOne() {
        // The row is shown only for the OFFICE file type under a simplified Chinese locale;
        // otherwise it is hidden.
        if (FileTypeEnum.OFFICE.toString() == arguments?.getString("params_1")
            && SysLocaleUtils.isLocaleCNSimplifiedChinese(requireActivity())
        ) {
            mBinding.printerPrinterMultiOne.visible()
            // If the print button is not yet active, the row is disabled. The observer below fills
            // it from the copy each time mPrintBtnActive later turns true, for as long as the view
            // lives.
            if (mPrintParamsVM.mPrintBtnActive.value == true) {
                mBinding.printerPrinterMultiOne.setData(
                    mPrintParamsVM.mPrintMoreSettingBean.multiType
                )
            } else {
                mBinding.printerPrinterMultiOne.forbiddenStatus()
                mPrintParamsVM.mPrintBtnActive.observe(viewLifecycleOwner) { it ->
                    if (it == true) {
                        mBinding.printerPrinterMultiOne.setData(
                            mPrintParamsVM.mPrintMoreSettingBean.multiType
                        )
                    }
                }
            }
        } else {
            mBinding.printerPrinterMultiOne.gone()
            // The hidden row is still given the copy's multiType, so its internal state matches
            // the bean.
            mBinding.printerPrinterMultiOne.setData(
                mPrintParamsVM.mPrintMoreSettingBean.multiType
            )
        }
    }

    private fun updateColorMode() {
        // The offered color modes depend on the LAN flag, the online device and the remote device.
        // The selection callback writes the chosen value straight into the copy.
        mBinding.printerParamsColor.setData(
            mItemParamsHelper.getColorModeList(
                mPrintParamsVM.mIsLanPrint,
                mPrintParamsVM.mOnlineBonjour,
                mPrintParamsVM.mRemoteDevice
            ), mPrintParamsVM.mPrintMoreSettingBean.colorMode
        ) {
            mPrintParamsVM.mPrintMoreSettingBean.colorMode = it
            BuryingPointBusiness.commonClickVisit(
                "PRINT_SETOPTION",
                "COLOR"
            )
        }
    }

    private fun updateOrientation() {
        mBinding.printParamsOrientation.setOptionValue(
            getString(
                if (mPrintParamsVM.mPrintMoreSettingBean.isPortrait)
                    R.string.PT_PrinterOption_direction_Portrait
                else
                    R.string.PT_PrinterOption_direction_Crosswise
            )
        )
    }

    private fun updateDensity() {
        // Visibility depends on whether the online device supports density. The label is set
        // either way, so it is already correct if the row is later shown.
        if (mItemParamsHelper.isSupportDensity(mPrintParamsVM.mOnlineBonjour)) {
            mBinding.printParamsDensity.visible()
        } else {
            mBinding.printParamsDensity.gone()
        }
        // When the value has no matching params bean, the lookup yields null and null is passed as
        // the option text.
        mBinding.printParamsDensity.setOptionValue(
            PrintSettingTransformer.getParamsBean(
                mPrintParamsVM.mPrintMoreSettingBean.density
            )?.mainText
        )
    }

    private fun updateCollate() {
        mBinding.printParamsCollate.setOptionValue(
            PrintSettingTransformer.getParamsBean(
                mPrintParamsVM.mPrintMoreSettingBean.collate
            )?.mainText
        )
    }

    private fun updateFeeder() {
        mBinding.printParamsPaperSource.setOptionValue(
            PrintSettingTransformer.getParamsBean(
                mPrintParamsVM.mPrintMoreSettingBean.feeder
            )?.mainText
        )
    }

    private fun updatePaperType() {
        // A null online device, or one whose isDealPaperType is not true, hides the row and skips
        // setting its label.
        if (mPrintParamsVM.mOnlineBonjour?.isDealPaperType == true) {
            mBinding.printParamsPaperType.visible()
            mBinding.printParamsPaperType.setOptionValue(
                PrintSettingTransformer.getPaperTypeParamsBean(
                    mPrintParamsVM.mPrintMoreSettingBean.paperType
                )?.mainText
            )
        } else {
            mBinding.printParamsPaperType.gone()
        }
    }
}
