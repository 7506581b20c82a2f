/*
 * Maps Android transport constants to a closed set of connection kinds.
 */
package network

import android.net.NetworkCapabilities

sealed class ConnectType(val value: Int) {
    object None : ConnectType(-1)
    object Mobile : ConnectType(NetworkCapabilities.TRANSPORT_CELLULAR)
    object Wifi : ConnectType(NetworkCapabilities.TRANSPORT_WIFI)

    companion object {
        /**
         * Any value other than the cellular or Wi-Fi constant, including -1, converts to None.
         */
        fun convert2Type(value: Int): ConnectType {
            return when (value) {
                Mobile.value -> Mobile
                Wifi.value -> Wifi
                else -> None
            }
        }
    }
}
