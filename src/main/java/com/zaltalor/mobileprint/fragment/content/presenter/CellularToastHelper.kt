/*
 * Shows a one-time bottom toast warning about mobile data use when the fragment is resumed and the
 * active network is cellular. Registering starts a 300 ms debounced collector on mStateFlow and a
 * receiver for Wi-Fi network state broadcasts. Each broadcast writes "change" into the flow, so a
 * burst of broadcasts leads to one check. The check waits, reads the active network (retrying
 * once), shows the toast and then unregisters the receiver. mBroadReceiverEmit lets a call made on
 * resume run again only if a broadcast arrived since the last check.
 */
package com.zaltalor.mobileprint.fragment.content.presenter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.example.model_common.AppToast
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.entity.networkState.NetworkStateInfo
import com.zaltalor.mobileprint.fragment.content.ContentFragmentNew
import lanviRex.getTAG
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.CommonApp

class CellularToastHelper(val ctx: FragmentActivity,private val fragmentNew: ContentFragmentNew) {
    private var mNetworkChangeReceiver: BroadcastReceiver? = null
    private var mConnectivityManager: ConnectivityManager? = null
    /**
     * Once true, this instance never shows the toast again.
     */
    private var isShowNetworkStateTips = false
    /**
     * Set by the receiver and cleared only when a check starts while the fragment is resumed.
     */
    private var mBroadReceiverEmit = false

    /**
     * 辅助StateFlow的真实作用是加个防抖
     */
    internal val mStateFlow = MutableStateFlow("")

    /**
     * 注册移动网络监听
     */
    fun onRegisterCellular() {
        // Each call launches another collector, which lives as long as the activity's
        // lifecycleScope, not until unRegisterCellular.
        ctx.lifecycleScope.launch {
            mStateFlow.debounce(300).filter { it.isNotBlank() }.collect {
                // StateFlow skips equal values, so resetting to "" lets the next "change" emit
                // again; the blank filter ignores this reset.
                mStateFlow.value = ""
                showCellularToast()
            }
        }
        if (mNetworkChangeReceiver == null) {
            mNetworkChangeReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    if (intent.action == WifiManager.NETWORK_STATE_CHANGED_ACTION) {
                        /**
                         * 意味着网络状态有变
                         */
                        mBroadReceiverEmit = true
                        mStateFlow.value = "change"
                    }
                }
            }
        }
        val filter = IntentFilter()
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        ctx.registerReceiver(mNetworkChangeReceiver, filter)
        // Checks the current network right away instead of waiting for a broadcast.
        showCellularToast()
    }


    /**
     * 注销移动网络监听
     */
    fun unRegisterCellular() {
        val receiver = mNetworkChangeReceiver
        if (receiver != null) {
            try {
                ctx.unregisterReceiver(receiver)
            } catch (e: Exception) {
                PtLogUtils.i(getTAG(this),"unregisterReceiver had exception")
            }
        }
        mNetworkChangeReceiver = null
        mConnectivityManager = null
    }

    /**
     * 显示非WIFI环境流量消耗提示
     */
    fun showCellularToast(onResume: Boolean = false) {
        if (onResume) {
            if (!mBroadReceiverEmit) {
                return
            }
        }
        ctx.lifecycleScope.launch {
            if (!isShowNetworkStateTips) {
                if (fragmentNew.isResumed) {
                    // If the fragment is not resumed, the flag stays set, so a later
                    // showCellularToast(true) can retry.
                    mBroadReceiverEmit = false
                    delay(500)
                    val isUsingMobileNetwork = withContext(Dispatchers.IO) {
                        var info = getCurrentNetworkStateInfo()
                        // A network that is not yet mobile, for example during a switch, gets one
                        // more read 500 ms later.
                        if (info?.transportType != ConnectivityManager.TYPE_MOBILE) {
                            delay(500)
                            info = getCurrentNetworkStateInfo()
                        }
                        info
                    }
                    // The flag is checked again because another launched check may have shown the
                    // toast during the delays.
                    if (isUsingMobileNetwork?.transportType == ConnectivityManager.TYPE_MOBILE && !isShowNetworkStateTips) {
                        isShowNetworkStateTips = true
                        AppToast.showBottomToast("当前为非WIFI环境，请注意流量消耗")
                        unRegisterCellular()
                    }
                }
            }
        }
    }

    private fun getCurrentNetworkStateInfo(): NetworkStateInfo {
        if (mConnectivityManager == null) {
            mConnectivityManager = CommonApp.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        }
        val activeNetworkInfo = mConnectivityManager?.activeNetworkInfo
        // With no active network this gives false and type -1, which never matches TYPE_MOBILE.
        return NetworkStateInfo(activeNetworkInfo?.isAvailable ?: false, activeNetworkInfo?.type ?: -1)
    }
}
