/*
 * Turns connectivity broadcasts into an integer network-type state and reposts each change on
 * EventBus as a BusEvent named "event_device_network_state_changed". It follows the activity's
 * lifecycle. onStart launches a collector coroutine in the activity's lifecycleScope and registers
 * a broadcast receiver, and onDestroy unregisters that receiver. The receiver writes into a shared
 * MutableStateFlow, which the collector reads and posts. A StateFlow emits only when its value
 * changes, so repeated broadcasts that report the same network type do not post again.
 */
package com.zaltalor.mobileprint.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.nsd.NsdManager
import android.net.wifi.WifiManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.entity.eventbus.BusEvent
import lanviRex.TAG
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class NetworkStateChangeReceiverWrap(
    val ctx: FragmentActivity ,
) : DefaultLifecycleObserver {
    /**
     * Built lazily on the first start and reused on later starts. It is set back to null on
     * destroy, so a later start builds a new instance.
     */
    private var mNetworkChangeReceiver: BroadcastReceiver? = null
    private var mCollectJob: Job? = null
    /**
     * Last seen network type: TYPE_MOBILE, TYPE_WIFI, -1 for another connected type, or 5. It
     * starts as null, and the filter drops null, so no event is posted before the first
     * connectivity broadcast.
     */
    private val mStateFlow = MutableStateFlow<Int?>(null)

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        onRegisterCellular()
    }

    private fun onRegisterCellular() {
        // A new collector is launched only when none is active, so repeated onStart calls do not
        // stack collectors. The lifecycleScope cancels the collector when the activity is
        // destroyed.
        if (mCollectJob?.isActive != true) mCollectJob = ctx.lifecycleScope.launch {
            mStateFlow.filter { it != null }
                .collect {
                    PtLogUtils.i(TAG, "onRegisterCellular: stateflow = ${mStateFlow.value}"  )
                    EventBus.getDefault().post(
                        BusEvent(
                            "event_device_network_state_changed",
                            mStateFlow.value
                        )
                    )
                }
        }

        if (null == mNetworkChangeReceiver) {
            mNetworkChangeReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // All four actions in the filter reach this receiver, but only
                    // CONNECTIVITY_ACTION changes the state.
                    if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
                        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val activeNetworkInfo = connectivityManager.activeNetworkInfo
                        if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                            // For example, a connected Wi-Fi network stores TYPE_WIFI (1), mobile
                            // data stores TYPE_MOBILE (0), and a connected Ethernet network falls
                            // through to -1.
                            when (activeNetworkInfo.type) {
                                ConnectivityManager.TYPE_MOBILE -> mStateFlow.value = ConnectivityManager.TYPE_MOBILE
                                ConnectivityManager.TYPE_WIFI -> mStateFlow.value = ConnectivityManager.TYPE_WIFI
                                else -> mStateFlow.value = -1
                            }
                        } else {
                            // 5 means no connected network
                            mStateFlow.value =  5
                        }
                    }
                }
            }
        }

        // The filter listens for CONNECTIVITY_ACTION plus supplicant, NSD and scan-result actions,
        // and the receiver ignores the last three.
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION).apply {
            addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
            addAction(NsdManager.ACTION_NSD_STATE_CHANGED)
            addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        }

        ctx.registerReceiver(mNetworkChangeReceiver, filter)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        unRegisterCellular()
    }

    /**
     * unregisterReceiver throws if the receiver is not registered. That exception is logged and
     * swallowed here, and the reference is cleared either way.
     */
    private fun unRegisterCellular() {
        mNetworkChangeReceiver?.let {
            try {
                ctx.unregisterReceiver(it)
            }catch (e:Exception){
                PtLogUtils.i(TAG, "unregisterReceiver had exception")
            }
        }
        mNetworkChangeReceiver = null
    }
}
