/*
 * Handles taps on the print and fax option rows. Each click method gathers the values the chosen
 * printer supports, preferring the LAN capability reported through bonjour and, for non-LAN
 * printers, falling back to the remote device only when bonjour has no capability. If that list is
 * empty it shows the "add a device" dialog and stops. Otherwise it stores a Triple of (item index,
 * current value, option list) into the view model's mPrinterParamsItems before showing the
 * matching dialog fragment, so the Triple is in place by the time the dialog exists. Helper
 * methods also map duplex and collate keys to icons and texts.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.params

import android.util.Log

import androidx.fragment.app.FragmentActivity

import bean.PrintBonjour

import com.zaltalor.cloud.api.bean.RemoteDevice
import com.zaltalor.lldHttp.constant.PrinterSettings
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.modules.homePage.fax.fax.FaxUISetting
import com.zaltalor.mobileprint.modules.homePage.fax.fax.ResolutionDialogFragment
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.ParamsConstant
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintSettingUIBean
import com.zaltalor.mobileprint.modules.homePage.wifiSearch.DeviceManageActivity

import dialog.DialogData

import lanviRex.getTAG

import lld.BonjourUtils

import log.PrintLogCat

import sharepresenter.ShareCommon

import utils.ResourceUtils

class PrintParamsItemHelper {

    fun clickPaperSizeViewForFax(
        bonjour: PrintBonjour?,
        printSetting: PrintSettingUIBean,
        activity: FragmentActivity,
        printParamsVM: PrinterParamsViewModel
    ){
        // With no bonjour there is nothing to query, so the click ends in the add-device dialog;
        // the early return yields the dialog call's Unit.
        bonjour?: return showNoBindDeviceDialog(activity)

        // A missing capability, fax capability or media size list all become an empty list, so the
        // following check only has to detect emptiness.
        val data = bonjour.getPrinterDeviceCapability()?.fax_capability?.media_size ?: listOf()
        if (data.isNullOrEmpty()){
            return showNoBindDeviceDialog(activity)
        }

        // Index 0 is the same slot the print paper size click uses; here the dialog is built
        // through instance(true) instead of the plain constructor.
        printParamsVM.mPrinterParamsItems = (Triple(
            0, printSetting.paperSize, data))
        PaperSizeDialogFragment.instance(true).show(activity.supportFragmentManager)
    }

    fun clickResolutionViewForFax(bonjour: PrintBonjour?, faxSetting : FaxUISetting, activity: FragmentActivity,
    printParamsVM: PrinterParamsViewModel ){
        bonjour?: return showNoBindDeviceDialog(activity)
        // Fax resolutions come only from the bonjour capability, with no remote-device fallback,
        // and are stored under index 6.
        var resolution = bonjour.getPrinterDeviceCapability()?.fax_capability?.resolution ?: listOf()
        if (resolution.isEmpty()){
            showNoBindDeviceDialog(activity)
            return
        }

        printParamsVM.mPrinterParamsItems = (Triple(
            6, faxSetting.resolution, resolution))
        ResolutionDialogFragment().show(activity.supportFragmentManager)
    }

    fun clickPaperSizeView(
        isLanPrinter: Boolean,
        bonjour: PrintBonjour?,
        remoteDevice: RemoteDevice?,
        printSetting: PrintSettingUIBean,
        activity: FragmentActivity,
        printParamsVM: PrinterParamsViewModel
    ) {
        // Each print click follows the same pattern with its own index: 0 paper size, 2 duplex, 9
        // density, 4 collate, 5 paper source, 7 paper type.
        val data = getPaperSizeList(isLanPrinter, bonjour, remoteDevice)
        if (data.isNullOrEmpty()){
            return showNoBindDeviceDialog(activity)
        }

        printParamsVM.mPrinterParamsItems = (Triple(0,
            printSetting.paperSize, data))
        PaperSizeDialogFragment().show(activity.supportFragmentManager)
    }

    fun clickDuplexView(
        isLanPrinter: Boolean,
        bonjour: PrintBonjour?,
        remoteDevice: RemoteDevice?,
        printSetting: PrintSettingUIBean,
        activity: FragmentActivity,
        printParamsVM: PrinterParamsViewModel
    ) {
        // The duplex list depends on the current paper size, so it can shrink when A5 or B5 is
        // selected.
        val data = getDuplexList(isLanPrinter, bonjour, remoteDevice, printSetting)
        if (data.isNullOrEmpty()){
            return showNoBindDeviceDialog(activity)
        }
        printParamsVM.mPrinterParamsItems = (Triple(2,
            printSetting.duplex, data))
        DuplexDialogFragment().show(activity.supportFragmentManager)
    }

    fun clickDensityView(
        bonjour: PrintBonjour?,
        checkValue: String,
        activity: FragmentActivity,
        printParamsVM: PrinterParamsViewModel
    ) {
        // Density is read only from the bonjour capability, so a remote-only printer always gets
        // the add-device dialog here.
        val data = getDensityList(bonjour)
        if (data.isEmpty()){
            return showNoBindDeviceDialog(activity)
        }
        printParamsVM.mPrinterParamsItems = (Triple(9,
            checkValue, data))
        DensityDialogFragment().show(activity.supportFragmentManager)
    }

    fun clickCollateView(
        isLanPrinter: Boolean,
        bonjour: PrintBonjour?,
        remoteDevice: RemoteDevice?,
        checkValue: String,
        activity: FragmentActivity,
        printParamsVM: PrinterParamsViewModel
    ) {
        val data = getCollateList(isLanPrinter, bonjour, remoteDevice)
        if (data.isNullOrEmpty()){
            return showNoBindDeviceDialog(activity)
        }
        printParamsVM.mPrinterParamsItems = (Triple(4,
            checkValue, data))
        CollateDialogFragment().show(activity.supportFragmentManager)
    }

    fun clickPaperSourceView(
        isLanPrinter: Boolean,
        bonjour: PrintBonjour?,
        remoteDevice: RemoteDevice?,
        printSetting: PrintSettingUIBean,
        activity: FragmentActivity,
        printParamsVM: PrinterParamsViewModel,
        updateText : ()->Unit
    ) {
        val data = getFeederSourceList(isLanPrinter, bonjour, remoteDevice)
        if (data.isNullOrEmpty()){
            return showNoBindDeviceDialog(activity)
        }

        // For printers flagged by getIsDealPaperType, the enabled tray count is stored globally in
        // ShareCommon.model_type_4020. With fewer than 3 trays, a feeder value containing tray_ is
        // reset to auto and updateText refreshes the row. This runs before the Triple is built, so
        // the dialog receives auto as the current value.
        if(bonjour?.getIsDealPaperType() == true){
            ShareCommon.model_type_4020 = getFeederNum(bonjour)
            PrintLogCat.w(getTAG(this), "kovo 纸盒数量 :${ShareCommon.model_type_4020}")
            if(ShareCommon.model_type_4020 < 3 && printSetting.feeder.contains("tray_")){
                printSetting.feeder = "auto"
                updateText()
            }
        }

        printParamsVM.mPrinterParamsItems = (Triple(5,
            printSetting.feeder, data))
        PaperSourceDialogFragment().show(activity.supportFragmentManager)
    }

    fun clickPaperTypeView(
        isLanPrinter: Boolean,
        bonjour: PrintBonjour?,
        remoteDevice: RemoteDevice?,
        checkValue: String,
        activity: FragmentActivity,
        printParamsVM: PrinterParamsViewModel
    ) {
        val data = getPaperTypeList(isLanPrinter, bonjour, remoteDevice)
        if (data.isNullOrEmpty()){
            return showNoBindDeviceDialog(activity)
        }
        printParamsVM.mPrinterParamsItems = (Triple(7,
            checkValue, data))
        PaperTypeDialogFragment().show(activity.supportFragmentManager)
    }

    private fun getPaperSizeList(
        isLanPrinter: Boolean,
        bonjour: PrintBonjour?,
        remoteDevice: RemoteDevice?
    ): List<String> =
        if (isLanPrinter) {
            bonjour?.getPrinterDeviceCapability()?.print_capability?.media_size ?: listOf()
        } else {
            // When bonjour has a capability, print_capability is asserted non-null, and its media
            // sizes win even if empty; remoteDevice.paperSizes is used only when bonjour or its
            // capability is null.
            bonjour?.getPrinterDeviceCapability()?.let { it.print_capability!!.media_size ?: listOf() }
                ?: remoteDevice?.paperSizes ?: listOf()
        }

    private fun getCollateList(
        isLanPrinter: Boolean,
        bonjour: PrintBonjour?,
        remoteDevice: RemoteDevice?
    ): List<String> = if (isLanPrinter) {
        ParamsConstant.COLLATE_LIST
    } else {
        // Collate options are the fixed ParamsConstant list for LAN printers and for any bonjour
        // with a capability; only without one does the remote device's printCollate apply.
        bonjour?.getPrinterDeviceCapability()?.let { ParamsConstant.COLLATE_LIST } ?:

        remoteDevice?.printCollate ?: listOf()
    }

    private fun getDuplexList(isLanPrinter: Boolean, bonjour: PrintBonjour?,
                              remoteDevice: RemoteDevice?, printSetting: PrintSettingUIBean) : List<String> {

        val capability = bonjour?.getPrinterDeviceCapability()

        val orgDuplexList = if (isLanPrinter){
            capability?.print_capability?.sides ?: listOf()
        }else{
            // Unlike the other list getters, this branch uses a safe call on print_capability, so
            // a null one yields an empty list rather than throwing.
            capability?.let { it.print_capability?.sides?: listOf() }  ?: remoteDevice?.duplex ?: listOf()
        }

        if (orgDuplexList.isEmpty()){
            return arrayListOf()
        }

        // Example: sides [one-sided, long, long manual, short manual] with A5 paper on a printer
        // whose getIsA3Printer is false gives [one-sided, long manual, short manual]. A null
        // bonjour makes the A3 comparison false, so the full list is kept. Paper size matching is
        // by substring.
        var result = ArrayList<String>()
        // A5/B5 paper on a printer that is not A3: keep the first option and the manual two-sided ones
        if ((printSetting.paperSize.contains(PrinterSettings.MediaSize.A5_148_210.toString()) ||
                    printSetting.paperSize.contains(PrinterSettings.MediaSize.B5_182_257_JIS.toString()))
            && bonjour?.getIsA3Printer() == false
        ){
            // The first capability entry is always kept, ahead of the manual two-sided entries in
            // their original order.
            result.add(orgDuplexList[0])
            orgDuplexList.forEach {
                if (it.contains(PrinterSettings.PrintSides.TWO_SIDED_LONG_EDGE_MANUAL.toString()) ||
                    it.contains(PrinterSettings.PrintSides.TWO_SIDED_SHORT_EDGE_MANUAL.toString())){
                    result.add(it)
                }
            }
        }else{
            result.addAll(orgDuplexList)
        }
        return result
    }

    private fun getDensityList(bonjour: PrintBonjour?): List<String> =
        bonjour?.getPrinterDeviceCapability()?.print_capability?.density ?: listOf()

    private fun getFeederSourceList(
        isLanPrinter: Boolean,
        bonjour: PrintBonjour?,
        remoteDevice: RemoteDevice?
    ): List<String> =
        if (isLanPrinter) {
            bonjour?.getPrinterDeviceCapability()?.print_capability?.media_source ?: listOf()
        } else {
            // Paper sources follow the same precedence as paper sizes: bonjour capability first,
            // remote device only when that capability is absent.
            bonjour?.getPrinterDeviceCapability()?.let { it.print_capability!!.media_source ?: listOf() }
                ?: remoteDevice?.paperSources ?: listOf()
        }

    private fun getPaperTypeList(
        isLanPrinter: Boolean,
        bonjour: PrintBonjour?,
        remoteDevice: RemoteDevice?
    ): List<String> =
        if (isLanPrinter) {
            bonjour?.getPrinterDeviceCapability()?.print_capability?.media_type ?: listOf()
        } else {
            bonjour?.getPrinterDeviceCapability()?.let { it.print_capability!!.media_type ?: listOf() }
                ?: remoteDevice?.paperTypes ?: listOf()
        }

    /**
     * Public, unlike the other list getters, with the same LAN-first, remote-fallback precedence
     * for color modes.
     */
    fun getColorModeList(
        isLanPrinter: Boolean,
        bonjour: PrintBonjour?,
        remoteDevice: RemoteDevice?
    ): List<String> =
        if (isLanPrinter) {
            bonjour?.getPrinterDeviceCapability()?.print_capability?.color_mode ?: listOf()
        } else {
            bonjour?.getPrinterDeviceCapability()?.let { it.print_capability!!.color_mode ?: listOf() }
                ?: remoteDevice?.colorModes ?: listOf()
        }

    /**
     * Counts the entries whose value is true in the tray map held by the BonjourUtils singleton.
     * The map does not come from the bonjour argument, which only gates the count: a null bonjour
     * returns 0. Example: a map of three trays with two set to true gives 2. The map is asserted
     * non-null.
     */
    private fun getFeederNum(bonjour: PrintBonjour?) :Int{
        var feederCount : Int = 0;
        bonjour?.run {
            val mutableMap = BonjourUtils.getInstance().getTrayMap()!!;
            // Logs every tray entry, enabled or not, before counting.
            for ((key, value) in mutableMap)
                Log.d(getTAG(this@PrintParamsItemHelper),
                    " getFeederNum $key -> $value")

            if (mutableMap.isNotEmpty()){
                for ((key, value) in mutableMap){
                    if (value){
                        feederCount++
                    }
                }
            }
            Log.d(getTAG(this@PrintParamsItemHelper),
                " getFeederNum feederCount -> $feederCount")
        }
        return feederCount
    }

    /**
     * Manual and automatic variants of the same edge share one visual. Any other key, including
     * one-sided, gets the single-side icon, an empty first text and no second icon or text.
     */
    fun getDuplexInfo(attributesKey: String): DuplexItemBean =
        when (attributesKey) {
            PrinterSettings.PrintSides.TWO_SIDED_LONG_EDGE_MANUAL.description,
            PrinterSettings.PrintSides.TWO_SIDED_LONG_EDGE.description ->
                DuplexItemBean(
                    firstIcon = R.mipmap.icon_duplex_long_a,
                    firstText = ResourceUtils.getString(R.string.pt_duplex_front),
                    secondIcon = R.mipmap.icon_duplex_long_b,
                    secondText = ResourceUtils.getString(R.string.pt_duplex_back),
                    subText = ResourceUtils.getString(R.string.pt_flip_on_long_edge)
                )


            PrinterSettings.PrintSides.TWO_SIDED_SHORT_EDGE.description,
            PrinterSettings.PrintSides.TWO_SIDED_SHORT_EDGE_MANUAL.description ->
                DuplexItemBean(
                    firstIcon = R.mipmap.icon_duplex_short_a,
                    firstText = ResourceUtils.getString(R.string.pt_duplex_front),
                    secondIcon = R.mipmap.icon_duplex_short_b,
                    secondText = ResourceUtils.getString(R.string.pt_duplex_back),
                    subText = ResourceUtils.getString(R.string.pt_flip_on_short_edge)
                )

            else ->
                DuplexItemBean(
                    firstIcon = R.mipmap.icon_duplex_single,
                    firstText = "",
                    subText = ResourceUtils.getString(R.string.pt_print_on_one_side_only))
        }

    /**
     * Only the exact COLLATE description maps to the collate drawable; every other key, including
     * an empty one, shows the non-collate drawable.
     */
    fun getCollateInfo(attributesKey: String):Int =
        when(attributesKey){
            PrinterSettings.PrinterCollate.COLLATE.description->{
                R.drawable.svg_collate
            }
            else->{
                R.drawable.svg_collate_non
            }
        }

    /**
     * A two-button prompt shown whenever no usable option list exists; confirming opens
     * DeviceManageActivity, and cancelling only dismisses it.
     */
    fun showNoBindDeviceDialog(ctx: FragmentActivity) {
        DialogData.showDialogWithTwoButton(
            ctx,
            ctx.getString(R.string.PT_Main_AddDevice_Tips),
            ctx.getString(R.string.tip_printer_not_connected),
            ctx.getString(R.string.PT_Cancel_Btn),
            ctx.getString(R.string.go_add), true,
            object : DialogData.DialogClick {
                override fun successful() {
                    //跳转设备管理
                    DeviceManageActivity.forward(ctx, true)
                }

                override fun cancel() {
                }
            })
    }

    /**
     * True only when the capability lists at least two densities. With one entry there is nothing
     * to choose, and a null bonjour, capability or density list returns false.
     */
    fun isSupportDensity(bonjour: PrintBonjour?): Boolean {
        bonjour?.run {
            bonjour.getPrinterDeviceCapability()?.print_capability?.density?.let {
                return !it.isEmpty() && it.size>1
            }
        }
        return false
    }
}
