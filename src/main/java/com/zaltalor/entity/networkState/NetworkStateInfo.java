/*
 * Describes one network change as three values: what kind of change happened, whether the internet
 * can be reached, and which transport carries the connection. The one-argument constructor is for
 * plain events such as available or lost, and it leaves reachability false and the transport
 * unknown. The two-argument constructor is for capability changes and derives the event kind from
 * reachability. Most transport constants reuse the NetworkCapabilities values, so a transport
 * reported by the platform can be stored directly.
 */
package com.zaltalor.entity.networkState;

import android.net.NetworkCapabilities;

public class NetworkStateInfo {
    /**
     * 未识别 -1
     */
    public static final int EVENT_TYPE_UNKNOWN = -1;
    /**
     * 网络已连接，只代表连接上了， 并不代表可以访问互联网
     */
    public static final int EVENT_TYPE_ON_AVAILABLE = 1;
    /**
     * 网络断开 对应没有网络连接
     */
    public static final int EVENT_TYPE_ON_LOST = 2;
    /**
     * 网络状态变化 为连接 只代表连接上了，并不代表可以访问互联网
     */
    public static final int EVENT_TYPE_ON_CAPABILITIES_CHANGED = 3;
    /**
     * 网络状态可以访问互联网
     */
    public static final int EVENT_TYPE_ON_CAPABILITIES_CHANGED_AND_ACCESS_INTERNET = 4;

    /**
     *  网络类型：0 移动数据
     */
    public static final int TRANSPORT_TYPE_CELLULAR = NetworkCapabilities.TRANSPORT_CELLULAR;

    public static final int TRANSPORT_TYPE_WIFI = NetworkCapabilities.TRANSPORT_WIFI;

    public static final int TRANSPORT_TYPE_BLUETOOTH = NetworkCapabilities.TRANSPORT_BLUETOOTH;

    public static final int TRANSPORT_TYPE_ETHERNET = NetworkCapabilities.TRANSPORT_ETHERNET;

    /**
     * The unknown transport is the default until one of the constructors or setTransportType
     * supplies a value.
     */
    public static final int TRANSPORT_TYPE_UNKNOWN = -1;

    /**
     *  没有互联网连接
     */
    public static final int TRANSPORT_TYPE_DISCONNECTION = 5;

    private int eventType = EVENT_TYPE_UNKNOWN;

    private boolean isAccessInternet = false;

    private int transportType = TRANSPORT_TYPE_UNKNOWN;

    public NetworkStateInfo(int eventType) {
        this.eventType = eventType;
    }

    /**
     * For example, passing true with TRANSPORT_TYPE_WIFI gives event type 4 and the WiFi
     * transport, while passing false gives event type 3.
     */
    public NetworkStateInfo(boolean isAccessInternet, int transportType) {
        if (isAccessInternet) {
            this.eventType = EVENT_TYPE_ON_CAPABILITIES_CHANGED_AND_ACCESS_INTERNET;
        } else {
            this.eventType = EVENT_TYPE_ON_CAPABILITIES_CHANGED;
        }
        this.isAccessInternet = isAccessInternet;
        this.transportType = transportType;
    }

    public int getEventType() {
        return eventType;
    }

    /**
     * The setters change one field without recomputing the others, so after setAccessInternet the
     * event type can disagree with reachability.
     */
    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public boolean isAccessInternet() {
        return isAccessInternet;
    }

    public void setAccessInternet(boolean accessInternet) {
        isAccessInternet = accessInternet;
    }

    public int getTransportType() {
        return transportType;
    }

    public void setTransportType(int transportType) {
        this.transportType = transportType;
    }

    @Override
    public String toString() {
        return "NetworkStateInfo{" +
                "eventType=" + eventType +
                ", isAccessInternet=" + isAccessInternet +
                ", transportType=" + transportType +
                '}';
    }
}
