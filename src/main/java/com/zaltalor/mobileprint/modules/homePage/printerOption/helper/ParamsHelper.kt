/*
 * Builds and updates the print settings shown on the print options page from three sources: values
 * saved with SPUtils, the capabilities of the online printer from BonjourUtils, and the intent
 * parameters. initPrinterParams reads the saved values and checks each one against the printer's
 * supported lists, writes the results through updatePrinterSetting, and then lets
 * updatePrinterSettingByPaperSize override duplex, paper type and feeder for the chosen paper
 * size. moreSetting2MainSetting copies choices from the secondary settings bean back to the main
 * one and saves part of them. All methods share the same preference keys, which
 * removePrintSettings clears.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.helper

import android.content.Context
import android.text.TextUtils

import bean.PrintBonjour

import com.blankj.utilcode.util.SPUtils
import com.zaltalor.baselib.constant.AppPageInfo
import com.zaltalor.baselib.toJson
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.lldHttp.constant.MultiToOneType
import com.zaltalor.lldHttp.constant.PageSize
import com.zaltalor.lldHttp.constant.PrinterSettings
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.ParamsConstant
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PreviewStatusType
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintIntentParamsBean
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintSettingUIBean
import com.qualcomm.directoffice.render.file.FileTypeEnum

import java.io.File

import lanviRex.TAG

import lld.BonjourUtils

import utils.ResString
import utils.SysLocaleUtils

object ParamsHelper {
    /**
     * 获取默认设置
     */
    fun initPrinterParams(
        ctx: Context,
        toDefault: Boolean,
        paramsBean: PrintIntentParamsBean,
        printSetting: PrintSettingUIBean
    ) {
        // A reset deletes the saved keys before anything is read, so every value below falls back
        // to its computed default.
        if (toDefault) {
            removePrintSettings()
        }
        // With no online device, every capability list below is empty, so each setting falls to
        // its hard-coded fallback.
        val printBonjour = BonjourUtils.getInstance().onLineDevice
        val printerCapability = printBonjour?.printerDeviceCapability

        // The regional default uses the enum's description, not its toString, so it is the form
        // stored under PAPER_SIZE_STRING.
        val paperSize =
            if (SysLocaleUtils.isLocaleUS(ctx)) PrinterSettings.MediaSize.Letter_85_11.description else PrinterSettings.MediaSize.A4_210_297.description
        // 做一个版本迁移
        val oldPaperSize = SPUtils.getInstance().getInt("PAPER_SIZE", -1)
        // A legacy int under PAPER_SIZE is converted to the string key and then deleted, so the
        // conversion runs only once; it overwrites any string already saved.
        if (oldPaperSize > 0){
            SPUtils.getInstance().put("PAPER_SIZE_STRING",PageSize.getHttpSDKPaperStr(oldPaperSize))
            SPUtils.getInstance().remove("PAPER_SIZE") // 删除旧的数据
        }
        // 纸张尺寸，默认按地区选择
        val paperSizeStr = SPUtils.getInstance().getString("PAPER_SIZE_STRING", paperSize)
        // 单双面
        val sides = printerCapability?.print_capability?.sides ?: emptyList()
        // The first side the printer lists is the default, and ONE_SIDED is used when it lists
        // none.
        val defaultSide = if (sides.isEmpty()) PrinterSettings.PrintSides.ONE_SIDED.toString() else sides[0]
        val duplexStr = SPUtils.getInstance().getString("PRINT_DUPLEX", defaultSide)
        // A saved value is kept only if the printer supports it. With an empty sides list nothing
        // matches, so the result is always ONE_SIDED.
        val duplex = if (sides.contains(duplexStr)) duplexStr else PrinterSettings.PrintSides.ONE_SIDED.toString()
        // 颜色模式，彩色打印机默认彩色
        val colorList = printerCapability?.print_capability?.color_mode ?: emptyList()
        val isColorPrinter = printBonjour?.isColorPrinter
        val defaultColor = when {
            isColorPrinter == true -> PrinterSettings.PrintColorMode.COLOR.toString()
            colorList.isNotEmpty() -> colorList[0]
            else -> PrinterSettings.PrintColorMode.MONOCHROME.toString()
        }
        val color = SPUtils.getInstance().getString("PRINT_COLOR", defaultColor)
        val printColor = if (colorList.contains(color)) color else PrinterSettings.PrintColorMode.MONOCHROME.toString()
        // 默认排序
        val defaultCollate = ParamsConstant.COLLATE_LIST[0]
        // printFunctionType "2" always takes the second collate entry and ignores the saved value;
        // other types use the saved value or the first entry.
        val collate = if (paramsBean.printFunctionType == "2") ParamsConstant.COLLATE_LIST[1] else SPUtils.getInstance().getString("PRINT_COLLATE", defaultCollate)
        // 纸张类型与进纸
        val paperTypeList = printerCapability?.print_capability?.media_type ?: emptyList()
        val defaultPaperType = if (paperTypeList.isEmpty()) PrinterSettings.MediaType.PAPER_PLAIN_1.toString() else paperTypeList[0]
        // Paper type is not read from preferences: it is the printer's first listed media type, or
        // PAPER_PLAIN_1 when none are listed.
        val paperTypeItem = if (paperTypeList.contains(defaultPaperType)) defaultPaperType else PrinterSettings.MediaType.PAPER_PLAIN_1.toString()
        val feederNum = getFeederNum(printBonjour)
        val printFeederList = printerCapability?.print_capability?.media_source ?: emptyList()
        val defaultFeeder = if (printFeederList.isEmpty()) "auto" else printFeederList[0]
        // The checks run in order. A printer flagged isDealPaperType with a paper type in
        // mediaCheck2023 gets the multipurpose tray. Next, fewer than three enabled trays, with
        // the incoming bean's feeder still naming a "tray_" source, gives "auto". Otherwise the
        // saved or default feeder is used.
        val feeder = when {
            printBonjour?.isDealPaperType == true && ParamsConstant.mediaCheck2023.contains(paperTypeItem) ->
                PrinterSettings.MediaSource.MULTIPURPOSE_TRAY.toString()
            feederNum < 3 && printSetting.feeder.contains("tray_") -> "auto"
            else -> SPUtils.getInstance().getString("PRINT_FEEDER", defaultFeeder)
        }.let { if (printFeederList.contains(it)) it else "auto" }
        // The checked feeder is saved straight away, so an unsupported saved feeder is replaced in
        // preferences as well as in the bean.
        SPUtils.getInstance().put("PRINT_FEEDER", feeder)
        //浓度
        val density = SPUtils.getInstance().getString("PRINT_DENSITY", PrinterSettings.PrintDensity.DEFAULT.toString())
        // This runs after updatePrinterSetting, so its duplex and feeder changes are kept.
        // Passing !toDefault as init means a
        // reset never forces the Kanas feeder to "auto".
        updatePrinterSetting(printSetting, paperSizeStr, duplex, printColor, collate, paperTypeItem, feeder, density)
        updatePrinterSettingByPaperSize(paramsBean, printSetting, paperSizeStr, !toDefault)
        // 份数
        printSetting.let {
            // The copy count is not saved and resets to 1 on every initialisation.
            it.numOfCopies = 1
            // 中文版
            it.multiType = when {
                SysLocaleUtils.isLocaleCNSimplifiedChinese(ctx) && paramsBean.fromType == AppPageInfo.INVOICE_PRINT_BUTTON.value -> {
                    when (it.paperSize) {
                        PrinterSettings.MediaSize.A4_210_297.toString() -> MultiToOneType.TWO_TO_ONE
                        PrinterSettings.MediaSize.A3_297_420.toString() -> MultiToOneType.FOUR_TO_ONE
                        else -> MultiToOneType.ONE_TO_ONE
                    }
                }
                else -> MultiToOneType.ONE_TO_ONE
            }
            // Any multi-page-per-sheet layout turns on the print preview; one-to-one shows none.
            it.currentPreviewStatusType = if (it.multiType == MultiToOneType.ONE_TO_ONE) PreviewStatusType.NONE_PREVIEW else PreviewStatusType.PRINT_PREVIEW
            it.isPortrait = true
            // Gamma and halftone indexes follow the same printFunctionType "2" switch as collate.
            it.gammaIndex = if (paramsBean.printFunctionType == "2") 1 else 0
            it.halftoneIndex = if (paramsBean.printFunctionType == "2") 1 else 0
            it.cropPrintMargins = paramsBean.cropPrintMargins
            // 打印入口
            it.printingFunctionType = paramsBean.printFunctionType
            if (it.printingFunctionType == "2") {
                it.docName = ResString.getString(R.string.PT_Main_CopyType_IDCard)
            } else {
                // An empty or null file list, or an image source, gets the shared image label
                // instead of a file name.
                if (paramsBean.sourceFileList.isNullOrEmpty() || paramsBean.sourceFileType == FileTypeEnum.IMAGE) {
                    it.docName = ResString.getString(R.string.PT_Print_all_image)
                } else {
                    // The list is known to be non-empty here. A failure while taking the name
                    // falls back to "unknown" rather than leaving docName unchanged.
                    try {
                        val filePath = paramsBean.sourceFileList!!.first()
                        val file = File(filePath)
                        it.docName = file.name
                    } catch (e: Exception) {
                        it.docName = "unknown"
                    }
                }
            }
        }
        PtLogUtils.i(TAG, "initPrinterParams: 获取printSetting的参数 = ${printSetting.toJson()}")
    }

    /**
     * A3 printers take the first branch and return, so the duplex rule below applies only to
     * non-A3 printers or when no device is online. Checks use substring contains on the enum
     * strings. The callback fires only when duplex is forced to one-sided.
     */
    fun updatePrinterSettingByPaperSize(paramsBean: PrintIntentParamsBean, printSettingUIBean: PrintSettingUIBean, paperSize: String, init: Boolean = false, doOnPrintSettingUIBeanChanged: (() -> Unit)? = null) {
        val onLineDevice = BonjourUtils.getInstance().onLineDevice
        if (onLineDevice != null && onLineDevice.isA3Printer == true) {
            // On an A3 printer, labels are allowed only with paper sizes containing A4 or Legal.
            // Otherwise the paper type falls back to plain, as PAPER_PLAIN on Kanas and
            // PAPER_PLAIN_1 elsewhere.
            if (!paperSize.contains(PrinterSettings.MediaSize.A4_210_297.toString()) && !paperSize.contains(PrinterSettings.MediaSize.Legal_85_14.toString())) {
                if (!TextUtils.isEmpty(printSettingUIBean.paperType) && printSettingUIBean.paperType.contains(PrinterSettings.MediaType.LABELS.toString())) {
                    printSettingUIBean.paperType = when {
                        onLineDevice.isKanas == true -> PrinterSettings.MediaType.PAPER_PLAIN.toString()
                        else -> PrinterSettings.MediaType.PAPER_PLAIN_1.toString()
                    }
                }
            }

            // kanas设备
            if (onLineDevice.isKanas == true) {
                // The feeder is forced to "auto" only for the certificate-photo entry during
                // initialisation, and the change is saved.
                if (paramsBean.fromType == AppPageInfo.AI_CERTIFICATE_PHOTO_TYPOGRAPHY_PRINT_ACTIVITY.value && init) {
                    printSettingUIBean.feeder = "auto"
                    SPUtils.getInstance().put("PRINT_FEEDER", printSettingUIBean.feeder)
                }
            }
            return
        }
        // A5 or JIS B5 with any duplex setting other than the two manual two-sided modes is
        // switched to ONE_SIDED. For example, TWO_SIDED_LONG_EDGE on A5 becomes ONE_SIDED, while
        // TWO_SIDED_LONG_EDGE_MANUAL is kept.
        if (
            (
                    paperSize.contains(PrinterSettings.MediaSize.A5_148_210.toString()) ||
                            paperSize.contains(PrinterSettings.MediaSize.B5_182_257_JIS.toString())
                    ) &&
            !printSettingUIBean.duplex.contains(PrinterSettings.PrintSides.TWO_SIDED_LONG_EDGE_MANUAL.toString()) &&
            !printSettingUIBean.duplex.contains(PrinterSettings.PrintSides.TWO_SIDED_SHORT_EDGE_MANUAL.toString())
        ) {
            printSettingUIBean.duplex = PrinterSettings.PrintSides.ONE_SIDED.toString()
            SPUtils.getInstance().put("PRINT_DUPLEX", PrinterSettings.PrintSides.ONE_SIDED.toString())
            doOnPrintSettingUIBeanChanged?.invoke()
        }
    }


    /**
     * Only non-null arguments are copied into the bean, so callers can change a single field by
     * naming it. Nothing is saved here.
     */
    fun updatePrinterSetting(
        setting: PrintSettingUIBean,
        paperSize: String? = null,
        duplex: String? = null,
        mode: String? = null,
        collate: String? = null,
        paperType: String? = null,
        feeder: String? = null,
        tonerDensityLevel: String? = null,
        multiToOne: MultiToOneType? = null
    ) {
        if (paperSize != null) {
            setting.paperSize = paperSize
        }
        if (duplex != null) {
            setting.duplex = duplex
        }
        if (mode != null) {
            setting.colorMode = mode
        }
        if (collate != null) {
            setting.collate = collate
        }

        if (paperType != null) {
            setting.paperType = paperType
        }

        if (feeder != null) {
            setting.feeder = feeder
        }
        if (tonerDensityLevel != null) {
            setting.density = tonerDensityLevel
        }
        if (multiToOne != null) {
            setting.multiType = multiToOne
        }
    }

    /**
     * Counts the trayMap entries whose flag is true, for example {a=true, b=false, c=true} gives
     * 2. It returns 0 when there is no device or no map.
     */
    private fun getFeederNum(bonjour: PrintBonjour?): Int {
        var feederCount = 0
        bonjour ?: return feederCount
        val traySet = BonjourUtils.getInstance().trayMap ?: return feederCount

        if (traySet.isNotEmpty()) {
            for ((_, value) in traySet) {
                if (value) feederCount++
            }
        }

        PtLogUtils.d(TAG, "ziwa getFeederNum feederCount -> $feederCount")

        return feederCount
    }

    /**
     * Seven fields are copied, but only colour, density, collate and feeder are saved. Multi-type,
     * orientation and paper type last only as long as the bean. A null main setting skips both the
     * copy and the save.
     */
    fun moreSetting2MainSetting(mainSetting: PrintSettingUIBean? , moreSetting: PrintSettingUIBean ){
        if (mainSetting == null) return
        mainSetting.multiType = moreSetting.multiType
        mainSetting.colorMode = moreSetting.colorMode
        mainSetting.isPortrait   = moreSetting.isPortrait
        mainSetting.density       = moreSetting.density
        mainSetting.collate        = moreSetting.collate
        mainSetting.feeder         = moreSetting.feeder
        mainSetting.paperType      = moreSetting.paperType
        // 保存到缓存
        SPUtils.getInstance().apply {
            put("PRINT_COLOR", moreSetting.colorMode)
            put("PRINT_DENSITY", moreSetting.density)
            put("PRINT_COLLATE",  moreSetting.collate)
            put("PRINT_FEEDER",  moreSetting.feeder)
        }
    }


    /**
     * Clears the six keys that initPrinterParams reads. The legacy PAPER_SIZE int key is not among
     * them.
     */
    fun removePrintSettings(){
        SPUtils.getInstance().apply {
            remove("PAPER_SIZE_STRING")
            remove("PRINT_DUPLEX")
            remove("PRINT_COLOR")
            remove("PRINT_COLLATE")
            remove("PRINT_FEEDER")
            remove("PRINT_DENSITY")
        }
    }
}
