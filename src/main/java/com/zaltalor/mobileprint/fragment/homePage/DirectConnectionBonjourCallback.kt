/*
 * Turns Bonjour printer discovery into an RxJava Flowable. When a device at the fixed
 * direct-connection IP reports connect model 1, it emits "1" and completes. A timeout raises an
 * error unless the subscriber has already cancelled. The single-device callback and the
 * device-list callback apply the same match.
 */
package com.zaltalor.mobileprint.fragment.homePage

import bean.PrintBonjour
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.GsonUtils
import com.zaltalor.baselib.utils.PtLogUtils
import io.reactivex.FlowableEmitter
import lanviRex.TAG
import lld.BonjourUtils

class DirectConnectionBonjourCallback(private val emitter: FlowableEmitter<String>) : BonjourUtils.BonjourCallBack {

    override fun onServiceFound(searchType: Int, printBonjour: PrintBonjour?) {
        PtLogUtils.i(TAG, "onServiceFound printBonjour:${GsonUtils.toJson(printBonjour)}")
        if (printBonjour?.printIp.equals("192.168.223.1")) {
            if (printBonjour?.connectModel == 1) {
                PtLogUtils.i(TAG, "onServiceFound: 发送成功")
                emitter.onNext("1")
                emitter.onComplete()
            }
        }
    }

    override fun onChange(devices: MutableCollection<PrintBonjour>?, isFirst: Boolean) {
        PtLogUtils.i(TAG, "onChange")
        // A null or empty list returns early, so nothing is emitted until a later change or the
        // timeout.
        if (CollectionUtils.isEmpty(devices)) {
            PtLogUtils.i(TAG, "onChange: devices is empty")
            return
        }
        devices?.let { deviceList ->
            for (device in deviceList) {
                if (device.printIp.equals("192.168.223.1")) {
                    if (device.connectModel == 1) {
                        emitter.onNext("1")
                        emitter.onComplete()
                    }
                }
            }
        }
    }

    override fun onOverTime() {
        // The cancellation check keeps the timeout from delivering an error to a subscriber that
        // has already gone.
        if (!emitter.isCancelled) {
            emitter.onError(Exception(""))
        }
    }

    override fun onStopFound(): Boolean {
        return true
    }

}
