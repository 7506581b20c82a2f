/*
 * Connects app-wide lifecycle callbacks to a local HTTP print server and to the printer capability
 * cache. On create, it starts the server, points LLDHttpApiCloud at the loopback port the SDK
 * reports, initializes the client and fetches capabilities on a new thread. Each foreground start
 * posts "ON_START" on RxBus and refetches capabilities only when
 * PrinterCapabilityQueryUtil.capabilityMap is empty. Each background stop posts "ON_STOP".
 * Capability callbacks write a message with the current user id and the reason into App.mMsg; they
 * do not throw.
 */
package com.zaltalor.mobileprint.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.example.model_common.GlobalSource
import com.zaltalor.baselib.runOnFixedThread
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.lldHttp.LLDHttpApiCloud
import com.zaltalor.lldHttp.utils.PrinterCapabilityQueryUtil
import java.io.IOException
import lld.LLDHttpSdk
import utils.RxBus

class OldApplicationObserver: DefaultLifecycleObserver {

    companion object {
        private const val TAG = "OldApplicationObserver"
    }

    /**
     * Holds the result of the last initLLDHttpServer call, and stays false until onCreate runs or
     * when the SDK reports failure.
     */
    private var mInitLLDHttpServerSuccess = false


    /** The local print service starts once, when the process starts. */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        initLLDHttpServer()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        PtLogUtils.i(TAG, "APP进入前台")
        RxBus.getInstance().post("ON_START")
        checkPrinterCapability()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        PtLogUtils.i(TAG, "APP进入后台")
        RxBus.getInstance().post("ON_STOP")
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        PtLogUtils.i(TAG, "APP被销毁了")
    }



    @Throws(IOException::class)
    private fun initLLDHttpServer() {
        mInitLLDHttpServerSuccess = LLDHttpSdk.initLLDHttpServer()
        if (mInitLLDHttpServerSuccess) {
            PtLogUtils.i("LLD-HTTP", "LLD-HTTP Server 初始化是否成功 = $mInitLLDHttpServerSuccess")
            LLDHttpApiCloud.getInstance().apiBaseUrl = "http://127.0.0.1:" + LLDHttpSdk.port
            PtLogUtils.i("LLD-HTTP", "LLD-HTTP Server 最终使用的 根路径 = " + LLDHttpApiCloud.getInstance().apiBaseUrl)
            LLDHttpApiCloud.getInstance().init()
            // The capability fetch runs on a separate thread, and its callback only records the
            // reason it was given in App.mMsg.
            Thread(Runnable {
                PrinterCapabilityQueryUtil.getCapabilityList("") {
                    App.mMsg = "App初始化map异常，  userId = " + GlobalSource.userInfo?.id + "  回调原因为 " + it
                }
            }).start()
        } else {
            PtLogUtils.i("LLD-HTTP", "LLD-HTTP Server 初始化 【【【失败】】】，无法初始化 LLDHttpApiCloud，请立刻排查问题")
        }
    }


    private fun checkPrinterCapability() {
        // Fetches only when the cache is empty, so an empty startup result is retried on the next
        // foreground start.
        if (PrinterCapabilityQueryUtil.capabilityMap.isEmpty()) {
            PtLogUtils.w(TAG, "APP回到前台，CapabilityMap=null", true)
            runOnFixedThread {
                PrinterCapabilityQueryUtil.getCapabilityList("") { App.mMsg = "APP前台展示，获取设备能力出错，  userId = " + GlobalSource.userInfo?.id + "  回调原因为 " + it }
            }
        } else {
            PtLogUtils.i(TAG, "APP回到前台，CapabilityMap不为空", true)
        }

    }



}
