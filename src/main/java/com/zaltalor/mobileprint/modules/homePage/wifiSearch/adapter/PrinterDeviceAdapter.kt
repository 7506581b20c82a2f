/*
 * Binds one row per bound printer in a list, showing its icon, its display name and a coloured
 * connection label. For each row, convert builds a fresh InnerHolder, and InnerHolder picks the
 * label in a fixed order: a matching USB connection first, then an OTG-only series, then a scan of
 * BonjourUtils' discovered printers, and finally the remote-print data stored on the item. Each
 * time a row is bound, the LAN state it finds (online or lost) is also written back to the
 * bind-printer table through runOnFixedThread.
 */
package com.zaltalor.mobileprint.modules.homePage.wifiSearch.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import bean.PrintBonjour
import bean.PrinterStatus

import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltalor.baselib.runOnFixedThread
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.api.bean.RemoteDevice
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.BaseData
import com.zaltalor.mobileprint.usb.UsbDeviceUtils

import db.PtDatabase

import lld.BonjourUtils
import lld.LLDSpecsUtils

import utils.ResString

class PrinterDeviceAdapter(resLayoutId: Int, bindPrinterBeanList: List<PrintBonjour>) : BaseQuickAdapter<PrintBonjour?, BaseViewHolder?>(resLayoutId, bindPrinterBeanList) {
    /**
     * Looks up the row's views once when it is built, so each InnerHolder is only good for the
     * holder it was given.
     */
    inner class InnerHolder(val helper: BaseViewHolder) {
        private var ivPrinterDeviceIcon: ImageView = helper.getView<View>(R.id.iv_printer_device_icon) as ImageView
        private var tvPrinterStatus: TextView = helper.getView<View>(R.id.tv_printer_status) as TextView

        fun addOnClickListener() {
            helper.addOnClickListener(R.id.btn_check_device)
            helper.addOnClickListener(R.id.iv_item_smart_recommend)
        }

        fun setPrinterDeviceIcon(item: PrintBonjour) {
            val modelIcon = BaseData.getModelIconByPrinterName(item.printName)
            ivPrinterDeviceIcon.setImageResource(modelIcon)
        }

        fun setDeviceModelName(item: PrintBonjour) {
            val nickName = item.nickName
            val modelName = item.printName
            // Falls back to the model name when no nickname is set.
            val displayName = if (StringUtils.isEmpty(nickName)) modelName else nickName
            helper.setText(R.id.tv_device_model_name, displayName)
        }

        fun setDeviceStatus(item: PrintBonjour) {
            // The USB branch wins only when a device is attached, a serial was recorded for it,
            // and that serial equals this row's serial. So a row with an empty serial never shows
            // as USB online.
            if (UsbDeviceUtils.curUsbDevice != null && !StringUtils.isEmpty(UsbDeviceUtils.connectSn) && StringUtils.equals(UsbDeviceUtils.connectSn, item.printerSN)) {
                setPrinterConnectionStatus(tvPrinterStatus, ResString.getString(R.string.otg_online), "online")
            } else if (LLDSpecsUtils.isOnlySupportOTG(item.printSeriesName)) {
                // Remote status is set first, but the OTG-offline call below runs after it, so the
                // OTG label and its styling are what the row ends up showing.
                setRemoteDeviceStatus(item)
                //状态切换，保存局域网链接状态
                savaLanConnectionStatus(item, PrinterStatus.PRINTER_LOST)
                setPrinterConnectionStatus(tvPrinterStatus, ResString.getString(R.string.otg_offline), "otg_offline")
            } else {
                val mapBonjour = BonjourUtils.getInstance().bonjourMap
                // With nothing discovered on the LAN, the row falls back to its remote status and
                // is recorded as lost.
                if (mapBonjour == null || mapBonjour.isEmpty()) {
                    setRemoteDeviceStatus(item)
                    savaLanConnectionStatus(item, PrinterStatus.PRINTER_LOST)
                } else {
                    var isMarking = false
                    // Only the values of the map are checked; the scan stops at the first printer
                    // that matches.
                    for ((_, listPrinter) in mapBonjour) {
                        val isMatching = isMarkingPrinter(listPrinter, item)
                        if (isMatching) {
                            isMarking = true
                            break
                        }
                    }
                    if (isMarking) {
                        setPrinterConnectionStatus(tvPrinterStatus, ResString.getString(R.string.remote_print_lan_online), "online")
                        //状态切换，保存局域网链接状态
                        savaLanConnectionStatus(item, PrinterStatus.PRINTER_ONLINE)
                    } else {
                        setRemoteDeviceStatus(item)
                        savaLanConnectionStatus(item, PrinterStatus.PRINTER_LOST)
                    }
                }
            }
        }

        /**
         * The record is picked by the server name when the item has no serial, and by pidptValue
         * plus serial otherwise. If both the serial and the server name are empty, nothing is
         * written.
         */
        private fun savaLanConnectionStatus(item: PrintBonjour, lanConnectionStatus: PrinterStatus) {
            PtLogUtils.i(TAG, "savaLanConnectionStatus")
            // The database update is passed to runOnFixedThread instead of being run inline in the
            // bind call.
            runOnFixedThread {
                val bindPrinterDao = PtDatabase.getInstance().bindPrinterDao()
                if (StringUtils.isEmpty(item.printerSN)) {
                    if (!StringUtils.isEmpty(item.serverName)) {
                        bindPrinterDao.updateLanConnectStatus(item.serverName, lanConnectionStatus)
                    }
                } else {
                    PtDatabase.getInstance().bindPrinterDao().updateLanConnectStatus(item.pidptValue, item.printerSN, lanConnectionStatus)
                }
            }
        }

        /**
         * Matching by serial needs both sides to have one, and pidptValue must agree too. If
         * either serial is empty, only the server names are compared.
         */
        private fun isMarkingPrinter(listPrinter: PrintBonjour?, item: PrintBonjour): Boolean {
            return if (StringUtils.isEmpty(item.printerSN) || StringUtils.isEmpty(listPrinter?.printerSN)) {
                listPrinter?.serverName == item.serverName
            } else {
                listPrinter != null && listPrinter.pidptValue == item.pidptValue && listPrinter.printerSN == item.printerSN
            }
        }

        /**
         * Shows online only when remote print is both supported and turned on, the stored JSON
         * parses to a RemoteDevice, that device is online, and it has no prompts. Any prompt shows
         * the fault label. Every other case shows offline.
         */
        private fun setRemoteDeviceStatus(item: PrintBonjour) {
            if (item.isSupportRemotePrint && item.isRemotePrintOpen) {
                val remoteDeviceData = item.remoteDeviceData
                if (StringUtils.isEmpty(remoteDeviceData)) { // 已开启远程打印，但无数据，显示远程打印离线
                    setPrinterConnectionStatus(tvPrinterStatus, ResString.getString(R.string.remote_print_lan_offline), "offline")
                } else {
                    val remoteDevice = GsonUtils.fromJson(remoteDeviceData, RemoteDevice::class.java)
                    if (remoteDevice == null) {
                        setPrinterConnectionStatus(tvPrinterStatus, ResString.getString(R.string.remote_print_lan_offline), "offline")
                    } else {
                        if (remoteDevice.online) {
                            val remoteDevicePrompts = remoteDevice.prompts
                            if (CollectionUtils.isEmpty(remoteDevicePrompts)) {
                                setPrinterConnectionStatus(tvPrinterStatus, ResString.getString(R.string.remote_print_remote_printing_online), "online")
                            } else {
                                setPrinterConnectionStatus(tvPrinterStatus, ResString.getString(R.string.PT_Fault_Tips), "fault")
                            }
                        } else {
                            setPrinterConnectionStatus(tvPrinterStatus, ResString.getString(R.string.remote_print_lan_offline), "offline")
                        }
                    }
                }
            } else {
                setPrinterConnectionStatus(tvPrinterStatus, ResString.getString(R.string.remote_print_lan_offline), "offline")
            }
        }

        private fun setPrinterConnectionStatus(textView: TextView, strStatus: String, status: String) {
            var textColor: Int
            var drawResId: Int
            // Only the exact keys "online" and "offline" get their own colour and icon. Every
            // other key, including "fault" and "otg_offline", takes the main-colour fault styling.
            if ("online" == status) {
                textColor = ContextCompat.getColor(mContext, R.color.green_4abb92)
                drawResId = R.drawable.svg_round_online
            } else if ("offline" == status) {
                textColor = ContextCompat.getColor(mContext, R.color.color_99a1ab)
                drawResId = R.drawable.svg_round_offline
            } else {
                textColor = ContextCompat.getColor(mContext, R.color.app_main_color)
                drawResId = R.drawable.svg_round_fault
            }
            textView.text = strStatus
            textView.setTextColor(textColor)
            // create may return null, in which case the label is drawn with no leading icon.
            val variousDrawable = VectorDrawableCompat.create(mContext.resources, drawResId, null)
            // setCompoundDrawables draws with the bounds already on the drawable, so they are set
            // to its intrinsic size first.
            variousDrawable?.setBounds(0, 0, variousDrawable.intrinsicWidth, variousDrawable.intrinsicHeight)
            textView.setCompoundDrawables(variousDrawable, null, null, null)
        }

        fun setShareIconVisibility(item: PrintBonjour) {
        }

    }

    override fun convert(helper: BaseViewHolder?, item: PrintBonjour?) {
        PtLogUtils.i(TAG, "convert--")
        // Rows with a null holder or item are left as they are.
        if (helper == null || item == null) {
            return
        }
        val innerHolder = InnerHolder(helper)
        innerHolder.addOnClickListener()
        // Status is bound before the name and icon, so the database write for this row is queued
        // before the rest of the row is filled in.
        innerHolder.setDeviceStatus(item)
        innerHolder.setDeviceModelName(item)
        innerHolder.setPrinterDeviceIcon(item)
        innerHolder.setShareIconVisibility(item)
    }
}
