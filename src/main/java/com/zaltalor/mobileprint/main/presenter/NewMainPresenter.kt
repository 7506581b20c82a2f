/*
 * Keeps the local printer table in step with the printers bound to the account in the cloud,
 * chooses a printer to act as the online device, and fetches data for the main screen.
 * getBindDeviceList fetches the remote list and always passes it, or null on failure, to
 * insertBindDeviceList. That method inserts unknown printers on an IO thread. When isBindDevice is
 * set, removeEmptyIpDevice then fills in addresses from LAN discovery, and the first usable
 * printer is published. The BonjourUtils singleton and PtDatabase are the shared state. The
 * remaining request methods pass each model response to the caller's callback.
 */
package com.zaltalor.mobileprint.main.presenter

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import bean.PrintBonjour
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.StringUtils
import com.zaltalor.api.entity.ResultBean
import com.zaltalor.baselib.runOnIoThread
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.BaseFlowableSubscriber
import com.zaltalor.cloud.api.bean.BindDeviceListBean
import com.zaltalor.cloud.api.bean.FunctionGray
import com.zaltalor.cloud.api.bean.RemoteDevice
import com.zaltalor.mobileprint.fragment.homePage.model.HomePageModel
import com.zaltalor.mobileprint.main.view.IMainInterface
import com.zaltalor.mobileprint.modules.content.model.ContentModel
import com.zaltalor.mobileprint.modules.homePage.wifiSearch.model.LocalLanAndRemoteConvertTool
import com.zaltalor.mobileprint.modules.myHome.message.model.MessageModel
import com.zaltalor.mvp.base.MvpBasePresenter
import db.PtDatabase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import lld.BonjourUtils
import model.RemotePrintModel
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

class NewMainPresenter(lifecycleOwner: LifecycleOwner, private val mActivity: Activity) : MvpBasePresenter<IMainInterface>(lifecycleOwner) {

    private val mRemotePrintModel = RemotePrintModel()
    private val mContentModel = ContentModel()
    private val mMessageModel = MessageModel()

    /**
     * 本地已添加的打印机
     */
    private fun obtainNeedBindDevice(): JSONObject? {
        // Builds {"bindList":[{"sn":..,"pid":..},..]} with one object per stored printer, in the
        // order the DAO returns them.
        val localPrinterList: List<PrintBonjour>? = PtDatabase.getInstance().bindPrinterDao().getBindPrinterList()
        // A null or empty table yields null rather than a JSON object with an empty array.
        if (CollectionUtils.isEmpty(localPrinterList)) {
            PtLogUtils.i(TAG, "obtainNeedBindDevice localPrinterList is empty")
            return null
        }

        val bindJson = JSONObject()
        val bindArray = JSONArray()
        localPrinterList?.let {
            for (bonjour in it) {
                val device: JSONObject = JSONObject()
                device.put("sn", bonjour.printerSN)
                device.put("pid", bonjour.pidptValue)
                bindArray.put(device)
            }
        }
        bindJson.put("bindList", bindArray)
        return bindJson
    }

    /**
     * With isBindDevice false, missing printers are still inserted, but no online device is
     * chosen.
     */
    fun getBindDeviceList(isBindDevice: Boolean = true) {
        PtLogUtils.i(TAG, "getBindDeviceList")
        // A new RemotePrintModel is made on each call. The result is delivered on the main thread,
        // so the early startSearch in insertBindDeviceList runs there.
        RemotePrintModel().getBindDeviceList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseFlowableSubscriber<BindDeviceListBean>() {
                    override fun onSuccess(t: ResultBean<BindDeviceListBean>) {
                        val bindDeviceList = t.data!!.bindDeviceList
                        insertBindDeviceList(bindDeviceList, isBindDevice)
                    }

                    override fun onFailed(code: Int, message: String?) {
                        super.onFailed(code, message)
                        PtLogUtils.e(TAG, "getBindDeviceList onFailed, code: $code message: $message")
                        // A failed request is handled like an empty list, so the view is told to
                        // start searching.
                        insertBindDeviceList(null, isBindDevice)
                    }
                })
    }

    private fun insertBindDeviceList(remoteDeviceList: List<RemoteDevice>?, isBindDevice: Boolean) {
        PtLogUtils.i(TAG, "insertRemotePrinter :$remoteDeviceList")
        // This check runs before the IO hop. An empty remote list skips the database and goes
        // straight to startSearch.
        if (CollectionUtils.isEmpty(remoteDeviceList)) {
            PtLogUtils.e(TAG, "insertBindDeviceList return, remoteDeviceList is empty")
            mView.startSearch()
            return
        }
        // Everything in this block, including the later mView.startSearch call, runs inside
        // runOnIoThread.
        runOnIoThread {
            for (remoteDevice in remoteDeviceList!!) {
                // A printer is identified by pid and SN. Rows that already exist are left
                // untouched, so repeated syncs never create duplicates.
                val bindPrinter: PrintBonjour? = PtDatabase.getInstance().bindPrinterDao()
                        .getBindPrinterByPidAndSN(remoteDevice.pid, remoteDevice.sn)
                if (null == bindPrinter) {
                    var localPrinter = PrintBonjour()
                    // The converter's return value replaces the fresh object, so fields it sets on
                    // the result are kept.
                    localPrinter = LocalLanAndRemoteConvertTool.convertLocalLanAndRemoteDevice(localPrinter, remoteDevice)
                    localPrinter.isSupportRemotePrint = true
                    localPrinter.isRemotePrintOpen = true
                    localPrinter.updateTime = System.currentTimeMillis()
                    // A converted remote printer without an IP is never stored.
                    if (!StringUtils.isEmpty(localPrinter.printIp)) {
                        PtDatabase.getInstance().bindPrinterDao().insert(localPrinter)
                    }
                }
            }
            if (isBindDevice) {
                // Rereads the whole table so that rows inserted above are included.
                val bindPrinterList: MutableList<PrintBonjour>? = PtDatabase.getInstance().bindPrinterDao().getBindPrinterList().toMutableList()
                PtLogUtils.i(TAG, "insertBindDeviceList --1-- bindPrinterList:${bindPrinterList?.size}")
                // When the table is empty, neither startSearch nor an online-device post happens.
                if (CollectionUtils.isNotEmpty(bindPrinterList)) {
                    val bindPrinterList2: MutableList<PrintBonjour> = removeEmptyIpDevice(bindPrinterList!!)
                    PtLogUtils.i(TAG, "insertBindDeviceList --2-- bindPrinterList2:${bindPrinterList2.size}")
                    if (CollectionUtils.isNotEmpty(bindPrinterList2)) {
                        // An online device is only assigned when BonjourUtils reports none.
                        // Otherwise the current choice is kept, and the first printer in DAO order
                        // is used only in the first case.
                        if (!BonjourUtils.getInstance().isHasDevice) {
                            val currentPrinter: PrintBonjour = bindPrinterList2[0]
                            BonjourUtils.getInstance().onLineDevice = currentPrinter
                            // Subscribers to PrintBonjour events on the default EventBus receive
                            // the chosen printer.
                            EventBus.getDefault().post(currentPrinter)
                        }
                    } else {
                        mView.startSearch()
                    }
                }
            }
        }
    }

    /**
     * Edits the given list in place and returns that same list. For example, given A with an IP, B
     * without one but seen on the LAN, and C without one and not seen, the result is [A, B], and B
     * carries the LAN IP.
     */
    private fun removeEmptyIpDevice(bindPrinterList: MutableList<PrintBonjour>): MutableList<PrintBonjour> {
        PtLogUtils.i(TAG, "removeEmptyIpDevice")
        val iterator: MutableIterator<PrintBonjour> = bindPrinterList.iterator()
        //局域网发现设备
        val lanDeviceList = BonjourUtils.getInstance().bonjourMap
        while (iterator.hasNext()) {
            val bonjour: PrintBonjour = iterator.next()
            if (StringUtils.isEmpty(bonjour.printIp)) {  //表示没有ip地址
                if (lanDeviceList != null && lanDeviceList.isNotEmpty()) {
                    // The loop does not stop at the first match. If several LAN entries match, the
                    // last IP wins and one database update is queued per match.
                    for ((_, lanBonjour) in lanDeviceList) {
                        if (null != lanBonjour) {
                            if (lanBonjour.pidptValue == bonjour.pidptValue && lanBonjour.printerSN == bonjour.printerSN) {
                                PtLogUtils.i(TAG, "removeEmptyIpDevice 局域网发现设备")
                                //给对应数据库的IP地址赋值
                                bonjour.printIp = lanBonjour.printIp
                                runOnIoThread {
                                    PtDatabase.getInstance().bindPrinterDao().updatePrintIp(bonjour.pidptValue,
                                            bonjour.printerSN, bonjour.printIp)
                                }
                            }
                        }
                    }
                }
            }
            if (StringUtils.isEmpty(bonjour.printIp)) {
                // Removing through the iterator allows deletion while looping over the list.
                iterator.remove()
            }
        }
        return bindPrinterList
    }

    /**
     * 请求未读消息数量
     */
    fun requestUnReadMessageCount(doOnSuccess:(Int)->Unit){
        // No schedulers are set here, so the callback runs on whatever thread the model's Flowable
        // emits on. There is no failure callback, so the caller hears nothing on error.
        mMessageModel.getMessageTotalCount().subscribe(object :BaseFlowableSubscriber<Int>(false){
            override fun onSuccess(t: ResultBean<Int>) {
                doOnSuccess.invoke(t.data)
            }
        })
    }

    /**
     * 确认是否可以点赞
     */
    fun requestConfirmCanPointSupport(
        printerName: String,
        doOnSuccess:(Boolean)->Unit,
        doOnFailed:()->Unit
    ){
        mContentModel.isTypeSupport(printerName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :BaseFlowableSubscriber<Boolean>(false){
                override fun onSuccess(t: ResultBean<Boolean>) {
                    // A response with null data calls neither callback.
                    t.data?.let { success ->
                        //只有在页面还在的情况才进行回调
                        if (mView != null) {
                            doOnSuccess.invoke(success)
                        }
                    }
                }

                override fun onFailed(code: Int, message: String?) {
                    super.onFailed(code, message)
                    // Failures are reported only while a view is attached, matching the success
                    // path.
                    if (mView != null) {
                        doOnFailed.invoke()
                    }
                }
            })
    }

    /**
     * 获取灰度后的功能列表
     */
    fun requestGrayFunctionResult(
        pid:String="",
        sn:String="",
        doOnSuccess:(List<FunctionGray>)->Unit
    ){
        // A new HomePageModel is made per call, and pid and sn default to empty strings. Unlike
        // requestConfirmCanPointSupport, the callback runs without checking mView.
        HomePageModel().geFunctionGrayData(pid,sn)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :BaseFlowableSubscriber<MutableList<FunctionGray>>(false){
                override fun onSuccess(t: ResultBean<MutableList<FunctionGray>>) {
                    doOnSuccess.invoke(t.data)
                }
            })
    }
}
