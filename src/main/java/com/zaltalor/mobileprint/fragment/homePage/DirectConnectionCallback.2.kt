package com.zaltalor.mobileprint.fragment.homePage

import bean.PrintBonjour
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.GsonUtils
import com.zaltalor.baselib.utils.PtLogUtils
import io.reactivex.FlowableEmitter
import lanviRex.TAG
import lld.BonjourUtils

/**
 * Completes the stream with "1" once a service at the fixed address reports connectModel 1.
 */
class DirectConnectionCallback(private val emitter: FlowableEmitter<String>) : BonjourUtils.BonjourCallBack {
    override fun onServiceFound(searchType: Int, printBonjour: PrintBonjour?) {

        PtLogUtils.i(TAG, "onServiceFound printBonjour:${GsonUtils.toJson(printBonjour)}")
        // Both the address and the connect model must match; a null printBonjour never matches.
        if (printBonjour?.printIp == "192.168.223.1" && printBonjour?.connectModel == 1) {
            PtLogUtils.i(TAG, "onServiceFound: 发送成功")
            emitter.onNext("1")
            emitter.onComplete()
        }
    }

    override fun onChange(devices: MutableCollection<PrintBonjour>?, isFirst: Boolean) {
        PtLogUtils.i(TAG, "onChange")

        if (CollectionUtils.isEmpty(devices)) {
            PtLogUtils.i(TAG, "onChange: devices is empty")
            return
        }

        for (bonjour in devices!!) {
            if (bonjour.printIp.equals("192.168.223.1") && bonjour?.connectModel == 1) {
                emitter.onNext("1")
                emitter.onComplete()
            }
        }
    }

    override fun onOverTime() {
        // Skips the error if the subscriber has already cancelled.
        if (!emitter.isCancelled) {
            emitter.onError(Exception(""))
        }
    }

    /**
     * Always returns true.
     */
    override fun onStopFound(): Boolean {
        return true
    }
}
