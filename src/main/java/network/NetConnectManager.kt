/*
 * Tracks the device's default network through one ConnectivityManager callback and passes
 * connection-type and validation changes to registered listeners. init registers the callback,
 * whose onCapabilitiesChanged and onLost post work to the main looper; that work updates the
 * cached type, validation flag and active network, then calls the listeners. getConnectType and
 * isValidated throw until init has set the manager. unRegister clears the listeners and drops the
 * callback so that a later init registers again.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import com.zaltalor.baselib.utils.PtLogUtils
import lanviRex.getTAG

object NetConnectManager {
    private var mConnectivityManager: ConnectivityManager? = null
    private var mDefaultNetConnectCallback: DefaultNetConnectCallback? = null
    private val mNetStateListener = mutableListOf<(type: ConnectType, isValidated: Boolean) -> Unit>()
    private var mCurrentConnectType: ConnectType? = null
    /**
     * Starts as true, so isValidated reports true until the first callback updates it.
     */
    private var mIsValidated = true
    private var mActiveNetwork: Network? = null
    private val mainHandler: Handler = Handler(Looper.getMainLooper())


    /**
     * 网络监听需要调用init()进行初始化
     */
    fun init(context: Context) {
        try {
            // While a callback is held, repeated init calls do nothing.
            if (mDefaultNetConnectCallback == null) {
                mConnectivityManager = context.getSystemService(ConnectivityManager::class.java)
                mDefaultNetConnectCallback = DefaultNetConnectCallback()
                mConnectivityManager?.registerDefaultNetworkCallback(mDefaultNetConnectCallback!!)
            }
        } catch (e: Exception) {
            // Clearing the callback lets a later init retry, though mConnectivityManager may
            // already be set.
            mDefaultNetConnectCallback = null
        }
    }

    /**
     * 取消网络监听
     */
    fun unRegister(context: Context) {
        mNetStateListener.clear()
        mDefaultNetConnectCallback?.let {
            mConnectivityManager?.unregisterNetworkCallback(it)
        }
        // The cached type, validation flag, active network and manager are left as they were, so
        // the getters keep returning the last values seen.
        mDefaultNetConnectCallback = null
    }

    /**
     * 添加网络状态监听
     */
    fun addNetStatusChangeListener(listener: ((type: ConnectType, isValidated: Boolean) -> Unit)) {
        mNetStateListener.add(listener)
    }

    /**
     * 删除网络状态监听
     */
    fun removeNetStatusChangeListener(listener: ((type: ConnectType, isValidated: Boolean) -> Unit)) {
        mNetStateListener.remove(listener)
    }

    /**
     * 获取当前网络类型
     */
    fun getConnectType(): ConnectType {
        if (mConnectivityManager == null) {
            throw UninitializedPropertyAccessException("请先调用init()初始化")
        }
        // The cached type stays null until the first capabilities callback sets it, so until then
        // the active network is queried live. Cellular is checked before Wi-Fi, so a network with
        // both transports reports Mobile.
        return if (mCurrentConnectType == null) {
            val networkCapabilities: NetworkCapabilities? =
                mConnectivityManager?.getNetworkCapabilities(mConnectivityManager?.activeNetwork)
            if (networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true) {
                ConnectType.Mobile
            } else if (networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true) {
                ConnectType.Wifi
            } else {
                ConnectType.None
            }
        } else {
            mCurrentConnectType!!
        }
    }

    /**
     * 获取当前网络是否可访问外网
     */
    fun isValidated(): Boolean {
        if (mConnectivityManager == null) {
            throw UninitializedPropertyAccessException("请先调用init()初始化")
        }
        return mIsValidated
    }

    fun getActiveNetwork(): Network? = mActiveNetwork

    private class DefaultNetConnectCallback : ConnectivityManager.NetworkCallback() {

        override fun onLost(network: Network) {
            super.onLost(network)
            // The type is captured before it is overwritten, so the delayed check can tell whether
            // it was already None.
            val previousType = mCurrentConnectType
            mCurrentConnectType = ConnectType.None
            // If onCapabilitiesChanged sets another type within the 500 ms window, the loss is
            // never reported. For example, a loss followed 200 ms later by a Wi-Fi callback sends
            // listeners only Wifi.
            mainHandler.postDelayed({
                if (mCurrentConnectType == ConnectType.None) {
                    // The loss is reported when validation flips from true to false or the type
                    // was not already None, so repeated losses notify once.
                    if (mIsValidated || previousType != ConnectType.None) {
                        mIsValidated = false
                        for (function in mNetStateListener) {
                            function.invoke(ConnectType.None, mIsValidated)
                        }
                    }
                }
            }, 500)
        }

        override fun onCapabilitiesChanged(
            network: Network, networkCapabilities: NetworkCapabilities
        ) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            mainHandler.post {
                // The capabilities are read inside the posted block, so all state changes and
                // listener calls run on the main thread.
                val isValidated = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                val hasMobile = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                val hasWifi = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                // Validation is stored before the early returns, so it changes even when no active
                // network is found.
                mIsValidated = isValidated
                val connectivityManager = mConnectivityManager ?: return@post
                mActiveNetwork = connectivityManager.activeNetwork
                // With no active network, the type stays as it was and no listener is called.
                if (mActiveNetwork == null) return@post
                val tmpConnectType = if (hasMobile) {
                    ConnectType.Mobile
                } else if (hasWifi){
                    ConnectType.Wifi
                } else ConnectType.None
                // The first callback always notifies listeners. Later callbacks notify only when
                // the type changes, so a change in validation alone is only logged: Wifi
                // unvalidated followed by Wifi validated reaches no listener.
                if (mCurrentConnectType == null) {
                    mCurrentConnectType = tmpConnectType
                    for (function in mNetStateListener) {
                        function.invoke(mCurrentConnectType ?: ConnectType.None, mIsValidated)
                    }
                } else if (mCurrentConnectType != tmpConnectType) {
                    mCurrentConnectType = tmpConnectType
                    for (function in mNetStateListener) {
                        function.invoke(mCurrentConnectType ?: ConnectType.None, mIsValidated)
                    }
                } else {
                    PtLogUtils.i(getTAG(), "ConnectType is not changed")
                }
            }
        }
    }
}
