/*
 * Records printers found on the local network or over OTG as rows in the local bind-printer table,
 * and links them to a cloud account. insertLanAndRemoteBindPrinter decides remote support and
 * hands off to insertLanBindPrinter, which writes the row. bindCloudDevice asks the shared remote
 * model to bind and, on success, rewrites the row with remote printing on and fetches the device
 * detail. insertRemoteBindPrinter then merges that detail into the row. Cloud requests run on the
 * io scheduler and deliver on the main thread, so their database writes happen there, while
 * setDeviceCloudSwitchProperties posts a switch value straight to the printer's IP.
 */
package model

import bean.PrintBonjour
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.reflect.TypeToken
import com.zaltalor.api.entity.ResultBean
import com.zaltalor.baselib.gson
import com.zaltalor.baselib.toJson
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.BaseFlowableSubscriber
import com.zaltalor.cloud.api.bean.BindDeviceBean
import com.zaltalor.cloud.api.bean.RemoteDevice
import com.zaltalor.cloud.api.bean.RemotePropertyBean
import db.PtDatabase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import lanviRex.TAG
import torvaRen.TorvaRen
import sharepresenter.SharedPreferencesUtils
import utils.CommonApp
import utils.SysLocaleUtils

object PrinterBindManager {

    private val TAG = PrinterBindManager::class.java.simpleName

    /**
     * One model instance serves both the bind request and the follow-up detail request.
     */
    private val mRemotePrintModel = RemotePrintModel()


    /**
     * 保存局域网内的打印机；仅在简体中文环境下，根据已缓存的支持远程打印的机型列表判断是否支持远程打印
     */
    fun insertLanAndRemoteBindPrinter(
        onLineDevice: PrintBonjour?,
    ) {
        PtLogUtils.i(TAG, "insertBindPrinter")
        // A null device returns without any database write.
        if (onLineDevice == null) {
            PtLogUtils.i(TAG, "insertBindPrinter onLineDevice is null")
            return
        }

        // Only under a Simplified Chinese locale is the cached list stored under
        // "supportRemoteList" read; if it is missing, not a List<Int>, or lacks the device's
        // pidptValue, the result is false (list [3, 7] with pidptValue 7 gives true).
        var isSupportRemotePrint =
            if (SysLocaleUtils.isLocaleCNSimplifiedChinese(CommonApp.app)) {
                val notHaveSupportRemotePrints =
                    SharedPreferencesUtils.getBean(
                        Utils.getApp().applicationContext,
                        "supportRemoteList",
                    )
                (notHaveSupportRemotePrints as? List<Int>)?.contains(onLineDevice.pidptValue)
                    ?: false
            } else {
                false
            }

        // Remote-open is taken from the device's own current flag, not recomputed here.
        insertLanBindPrinter(
            onLineDevice,
            isSupportRemotePrint,
            onLineDevice.isRemotePrintOpen,
        )

        PtLogUtils.i(TAG, "isSupportRemotePrint: $isSupportRemotePrint")
    }

    private fun insertLanBindPrinter(
        onLineDevice: PrintBonjour,
        isSupportRemotePrint: Boolean,
        isRemotePrintOpen: Boolean,
    ) {
        PtLogUtils.i(
            TAG,
            "insertLanBindPrinter isSupportRemotePrint: $isSupportRemotePrint; isRemotePrintOpen: $isRemotePrintOpen",
        )

        // The passed object is mutated in place; remoteDeviceData is cleared on every write, so
        // remote detail only returns through insertRemoteBindPrinter.
        onLineDevice.isSupportRemotePrint = isSupportRemotePrint
        onLineDevice.isRemotePrintOpen = isRemotePrintOpen
        onLineDevice.updateTime = System.currentTimeMillis()
        onLineDevice.remoteDeviceData = ""

        // A null or empty serial number goes through addSpecialPrinter, any other through
        // addBindPrinter.
        if (StringUtils.isEmpty(onLineDevice.printerSN)) {
            PtDatabase.getInstance().bindPrinterDao().addSpecialPrinter(onLineDevice)
        } else {
            PtDatabase.getInstance().bindPrinterDao().addBindPrinter(onLineDevice)
        }
    }


    fun bindCloudDevice(
        onLineDevice: PrintBonjour?,
        printerSN: String,
        pidptValue: Int,
        onSuccess: (() -> Unit)? = null,
        onFail: ((throwable: Throwable) -> Unit)? = null,
    ) {
        mRemotePrintModel
            .bindDevice(printerSN, pidptValue)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<BindDeviceBean>(false) {
                // With a null device only the success callback runs. Otherwise the row is written
                // with support and open both true before the detail request, so it exists even if
                // that request fails.
                override fun onSuccess(t: ResultBean<BindDeviceBean>) {
                    onLineDevice?.let {
                        //绑定成功后，默认开启远程打印
                        insertLanBindPrinter(onLineDevice, true, true)
                        getBindDeviceDetail(onLineDevice)
                    }
                    // Fires as soon as the detail request is started, not after it completes.
                    onSuccess?.invoke()
                }

                // The base handler runs first, then the failure is logged and passed to onFail.
                override fun onError(t: Throwable) {
                    super.onError(t)
                    PtLogUtils.e(this.TAG, "bindDevice onFailed, message =${t.message}")
                    onFail?.invoke(t)
                }
            })
    }


    private fun getBindDeviceDetail(onLineDevice: PrintBonjour) {
        PtLogUtils.i(TAG, "getBindDeviceDetail")

        // Uses the serial number and pidptValue stored on the device object, not the printerSN
        // argument given to bindCloudDevice.
        mRemotePrintModel.bindDeviceDetail(onLineDevice.printerSN, onLineDevice.pidptValue)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<RemoteDevice>(false) {
                override fun onSuccess(t: ResultBean<RemoteDevice>) {
                    // Null data leaves the row exactly as the bind step wrote it.
                    if (t.data == null) {
                        PtLogUtils.e(
                            this.TAG,
                            "getBindDeviceDetail， response code = 200, but data is null!",
                        )
                        return
                    }

                    insertRemoteBindPrinter(onLineDevice, t.data)
                }

                override fun onFailed(code: Int, message: String?) {
                    PtLogUtils.e(this.TAG, "onApiError onFailed, message =$message")
                    // Only codes 1204 and 1205 clear the remote fields; any other failure code is
                    // only logged.
                    when (code) {
                        1204, 1205 -> {
                            insertRemoteBindPrinter(onLineDevice, null)
                        }
                    }
                }
            })
    }


    private fun insertRemoteBindPrinter(onLineDevice: PrintBonjour, remoteDevice: RemoteDevice?) {
        PtLogUtils.i(TAG, "insertRemoteBindPrinter remoteDevice: ${remoteDevice?.toJson()}")

        // In the null branch isSupportRemotePrint keeps its current value; only the open flag,
        // data and nickname are reset.
        remoteDevice.let {
            if (it == null) {
                // 没有远程设备信息：关闭远程打印，清空远程设备数据和昵称
                onLineDevice.isRemotePrintOpen = false
                onLineDevice.remoteDeviceData = ""
                onLineDevice.nickName = ""
            } else {
                // 获取到远程设备信息：开启远程打印，保存昵称和远程设备数据
                onLineDevice.isSupportRemotePrint = true
                onLineDevice.isRemotePrintOpen = true
                onLineDevice.nickName = it.nickName
                onLineDevice.remoteDeviceData = it.toJson()
            }
        }

        // Written through addBindPrinter whatever the serial number, unlike insertLanBindPrinter,
        // which checks it first.
        PtDatabase.getInstance().bindPrinterDao().addBindPrinter(onLineDevice)
    }

    /**
     * 插入otg连接的设备
     */
    fun insertOtgDev(printBonjour: PrintBonjour) {
        val dao = PtDatabase.getInstance().bindPrinterDao()
        // The existing row is looked up by serial number; if none is found the device takes the
        // full LAN insert path.
        val bindPrinterBySN = dao.getBindPrinterBySN(printBonjour.printerSN)
        if (bindPrinterBySN == null) {
            // 如果没有绑定过该设备，就将设备绑定
            insertLanAndRemoteBindPrinter(printBonjour)
            return
        }
        // For a printer already stored, only a zero pidptValue is filled in from the OTG device;
        // every other stored field is left unchanged.
        if (bindPrinterBySN.pidptValue == 0) {
            bindPrinterBySN.pidptValue = printBonjour.pidptValue
            PtDatabase.getInstance().bindPrinterDao().update(bindPrinterBySN)
        }
    }

    fun setDeviceCloudSwitchProperties(
        ipAddress: String?,
        isOpen: Boolean = true,
        tag: String = "",
    ) {
        // A null or empty address returns without sending anything.
        if (ipAddress.isNullOrEmpty()) return
        // The bean is serialized and parsed back into a string map so its fields can be posted as
        // key/value pairs; isOpen true sends 1, false sends 0.
        val json = gson.toJson(RemotePropertyBean(if (isOpen) 1 else 0))
        val type = object : TypeToken<Map<String, String>>() {}.type
        val map: Map<String, String> = gson.fromJson(json, type)
        // The request goes directly to the printer at ipAddress on /SetProperties; both outcomes
        // are only logged together with the caller's tag.
        TorvaRen
            .instance
            .unsafe()
            .baseUrl(ipAddress)
            .post(
                "/SetProperties", map,
                RemotePropertyBean::class.java,
            )
            .subscribe(
                object : BaseFlowableSubscriber<RemotePropertyBean>(false) {
                    override fun onSuccess(t: ResultBean<RemotePropertyBean>) {
                        PtLogUtils.i(
                            this.TAG,
                            "setDeviceOpenProperties: onSuccess  ${t.data} }   tag = $tag",
                        )
                    }

                    override fun onFailed(code: Int, message: String?) {
                        super.onFailed(code, message)
                        PtLogUtils.i(
                            this.TAG,
                            "setDeviceOpenProperties: onFailed  $message  }   tag = $tag",
                        )
                    }
                },
            )
    }
}
