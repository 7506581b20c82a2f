/*
 * Builds the job descriptions handed to the printer for images and PDF pages, and checks chosen
 * settings against a remote device. calculatePrintRotation fills in a missing page size, computes
 * the rotation and stores it on the PrintImageBean. getImagePrintJobInput only reads that stored
 * value, so it must be run on each bean first, while the PDF path calls it itself for each
 * selected page. The remote check compares each setting with the lists the device reports. The
 * dialog helper asks the user to confirm a printer switch before it runs the given action.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.helper

import android.content.Context
import android.util.Log
import bitmapUtils.BitmapUtils
import com.example.model_common.util.ImageRotationUtil
import com.zaltalor.baselib.toJson
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.api.bean.RemoteDevice
import com.zaltalor.lldHttp.constant.PageSize
import com.zaltalor.lldHttp.entity.print.sendFile.ImageFile2
import com.zaltalor.lldHttp.entity.print.sendFile.PdfFile
import com.zaltalor.lldHttp.entity.print.sendFile.PdfPageInfo
import com.zaltalor.lldHttp.entity.print.sendFile.PrintJobInput2
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.modules.homePage.printerOption.adapter.PrintImageBean
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintTaskStatusEnum
import com.qualcomm.directoffice.render.FileRender
import dialog.DialogData
import java.util.concurrent.atomic.AtomicBoolean
import lanviRex.TAG
import lld.StaticMap
import lld.bean.PrintSetting

object PrintHelper {
    /**
     * 获取图片打印信息
     */
    fun getImagePrintJobInput(printJobList: List<PrintImageBean>): PrintJobInput2 {
        // Every bean becomes an entry, selected or not, in list order; its rotation is taken from
        // printRotation as it stands.
        val printImageList = printJobList.mapIndexed { index, bean ->
            val imageUri = bean.highPath.let {
                // The high-resolution path is used unless highPath is null or empty, in which case
                // imagePath is used.
                if (it.isNullOrEmpty()) bean.imagePath else bean.highPath
            }
            ImageFile2(
                imageUri, bean.printRotation
            )
        }
        return PrintJobInput2(printImageList)
    }


    /**
     * 获取 pdf 打印信息
     * @param isPortraitPrintOrientation 是否是纵向打印
     */
    suspend fun getPdfPrintJobInput(
        path: String?,
        password: String?,
        printJobList: List<PrintImageBean>,
        isPortraitPrintOrientation: Boolean,
        pageSize: PageSize,
        isCancel: AtomicBoolean,
    ): PrintJobInput2 {
        //  遍历所有的 pdf 选中页 拼凑成 pdf 打印数据对象
        val pdfPageList = mutableListOf<PdfPageInfo>()
        val start = System.currentTimeMillis()
        // Only selected pages are added, in list order. The cancel flag is checked before each
        // one, so a cancel ends the loop by throwing an Error with the manual-cancel type string
        // instead of returning a partial job.
        printJobList.forEachIndexed { index, any ->
            if (any.isSelected) {
                //  判断是否打断计算旋转角度
                if (isCancel.get()) {
                    throw Error(PrintTaskStatusEnum.TASK_CANCEL_MANUAL.typeString)
                }
                if (any.width == 0 || any.height == 0) {
                    //  尺寸未知时，通过 PDF 解析器获取该页的宽高
                    val sizeBean = FileRender.getInstance().pdfParser?.calculateRenderPrintRotate(
                        index,
                    )
                    // If the parser is unavailable or returns nothing, width becomes 0 and height
                    // 1. Because the width is still zero, calculatePrintRotation then tries to
                    // read the size from the EXIF data of imagePath.
                    any.width = sizeBean?.first?.toInt() ?: 0
                    any.height = sizeBean?.second?.toInt() ?: 1
                }
                //  计算图片的旋转角度
                val rotation = calculatePrintRotation(
                    bean = any,
                    isPortraitPrintOrientation = isPortraitPrintOrientation,
                    paperSize = pageSize,
                )
                // The list index is zero-based and pageIndex is one-based, so the third bean
                // becomes page 3.
                pdfPageList.add(
                    PdfPageInfo(
                        pageIndex = index + 1, rotateDegree = rotation
                    )
                )
                Log.i(
                    "PrintHelper.class", "renderDidEndForPDF: 计算旋转角度，当前为第几页 = $index " +
                            " 下发角度为 = $rotation"
                )
            }
        }
        // Logs how many pages were added and how long the rotation pass took.
        Log.i(
            "PrintHelper.class",
            "renderDidEndForPDF: 计算数量 ${pdfPageList.size}  计算角度耗时 ${
                (System.currentTimeMillis() - start)
            } ms "
        )
        // The PDF job carries no image entries, and path and password are passed through as given,
        // even when null.
        val pdfFile = PdfFile(
            path, password, pdfPageList
        )
        return PrintJobInput2(
            mutableListOf(), pdfFile
        )
    }

    /**
     * 检查选择的设置是否支持远程打印
     */
    fun checkSettingRemoteSupport(
        remotePrinter: RemoteDevice?, setting: PrintSetting
    ): Boolean {
        //  判断设备是否支持当前参数
        remotePrinter ?: run {
            // With no remote device, no setting counts as supported.
            return false
        }
        // Every setting, in the cloud's name as toRemotePrintSetting sends it (collate as is), must
        // appear in the device's advertised list. The first missing one is
        // logged and fails the check, in the order collate, paper type, source, size, duplex,
        // color mode.
        if (!remotePrinter.printCollate.contains(setting.collate)) {
            PtLogUtils.w(
                TAG,
                "checkSettingRemoteSupport ${remotePrinter.printCollate.toJson()} 中没有所选参数${setting.collate}"
            )
            return false
        }
        if (!remotePrinter.paperTypes.contains(StaticMap.localToCloudPaperTypeMap[setting.paperType])) {
            PtLogUtils.w(
                TAG,
                "checkSettingRemoteSupport ${remotePrinter.paperTypes.toJson()} 中没有所选参数${setting.paperType}"
            )
            return false
        }
        if (!remotePrinter.paperSources.contains(StaticMap.localToCloudFeederMap[setting.feeder])) {
            PtLogUtils.w(
                TAG,
                "checkSettingRemoteSupport ${remotePrinter.paperSources.toJson()} 中没有所选参数${setting.feeder}"
            )
            return false
        }
        if (!remotePrinter.paperSizes.contains(StaticMap.localToCloudPaperMap[setting.paper])) {
            PtLogUtils.w(
                TAG,
                "checkSettingRemoteSupport ${remotePrinter.paperSizes.toJson()} 中没有所选参数${setting.paper}"
            )
            return false
        }
        if (!remotePrinter.duplex.contains(StaticMap.localToCloudDuplexMap[setting.duplex])) {
            PtLogUtils.w(
                TAG,
                "checkSettingRemoteSupport ${remotePrinter.duplex.toJson()} 中没有所选参数${setting.duplex}"
            )
            return false
        }
        if (!remotePrinter.colorModes.contains(StaticMap.localToCloudModelMap[setting.mode])) {
            PtLogUtils.w(
                TAG,
                "checkSettingRemoteSupport ${remotePrinter.colorModes.toJson()} 中没有所选参数${setting.mode}"
            )
            return false
        }
        return true
    }


    /**
     * 计算打印旋转角度
     * @param bean bean 对象
     * @param isPortraitPrintOrientation  打印纵向
     * @param paperSize  纸张类型
     */
    fun calculatePrintRotation(
        bean: PrintImageBean?, isPortraitPrintOrientation: Boolean, paperSize: PageSize
    ): Int {
        // A null bean yields 0 and changes no state.
        bean ?: return 0
        // The size is read from the EXIF data of imagePath, not highPath, and only when it is
        // unknown. It is written back to the bean so later calls reuse it.
        if (bean.width == 0 || bean.height == 0) {
            val bitmapSize = BitmapUtils.getBitmapSizeByExif(bean.imagePath)
            bean.width = bitmapSize.width
            bean.height = bitmapSize.height
        }
        // The result is stored on the bean as well as returned, and getImagePrintJobInput later
        // reads it from there.
        bean.printRotation = ImageRotationUtil.calculatePrintRotation(
            PageSize(bean.width, bean.height),
            isPortraitPrintOrientation,
            paperSize,
            bean.clickOrientation,
        )
        return bean.printRotation
    }



    /**
     * 打印机切换不同类型
     * @param ctx Context
     * @param successAction  成功回调
     */
    fun switchDeviceWithDiffType(ctx: Context, successAction: () -> Unit) {
        // successAction runs only when the user confirms; the cancel button does nothing.
        DialogData.showDialogWithTwoButton(ctx,
            ctx.getString(R.string.PT_Main_AddDevice_Tips),
            ctx.getString(R.string.remote_print_switch_printer_settings_change_prompt),
            ctx.getString(R.string.remote_print_switch_printer_cancel),
            ctx.getString(R.string.remote_print_switch_printer_sure),
            true,
            object : DialogData.DialogClick {
                override fun successful() {
                    successAction.invoke()
                }

                override fun cancel() {
                }
            })
    }
}
