/*
 * Bridges a Bonjour printer search to an RxJava Flowable. The onChange and onServiceFound
 * callbacks both look for the device at the fixed IP with connectModel 1; on a match they emit "1"
 * and complete. A search timeout fails the stream instead. All callbacks share the one emitter.
 */
package com.zaltalor.mobileprint.fragment.homePage

import bean.PrintBonjour
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.GsonUtils
import com.zaltalor.baselib.utils.PtLogUtils
import io.reactivex.FlowableEmitter
import lanviRex.TAG
import lld.BonjourUtils

class DirectConnectionCallback(private val emitter: FlowableEmitter<String>) :
    BonjourUtils.BonjourCallBack {

    override fun onChange(devices: MutableCollection<PrintBonjour>?, isFirst: Boolean) {
        PtLogUtils.i(TAG, "onChange")
        // A null or empty collection is only logged, so the stream stays open until another
        // callback or the timeout ends it.
        if (CollectionUtils.isEmpty(devices)) {
            PtLogUtils.i(TAG, "onChange: devices is empty")
            return
        }
        devices?.forEach {
            if (it.printIp.equals("192.168.223.1") && it.connectModel == 1) {
                emitter.onNext("1")
                emitter.onComplete()
            }
        }
    }


    override fun onServiceFound(searchType: Int, printBonjour: PrintBonjour?) {
        PtLogUtils.i(
            TAG,
            "onServiceFound printBonjour:" + GsonUtils.toJson(printBonjour)
        )
        if (printBonjour?.printIp.equals("192.168.223.1")) { //确定  是打印机   判断下connetModel 如果是直连 那就可以
            if (printBonjour != null && printBonjour.connectModel == 1) {
                PtLogUtils.i(
                    TAG,
                    "onServiceFound: 发送成功"
                )
                emitter.onNext("1")
                emitter.onComplete()
            }
        }
    }

    /**
     * Always returns true, whatever the search state.
     */
    override fun onStopFound(): Boolean {
        return true
    }

    /**
     * A timeout ends the stream with an error that has an empty message. It is skipped once the
     * subscriber has cancelled.
     */
    override fun onOverTime() {
        if (!emitter.isCancelled) {
            emitter.onError(Exception(""))
        }
    }


}
