/*
 * Holds the values logged for the fifth stage, when the phone moves to the target WiFi: the router
 * addresses and WiFi details, whether the target network was joined automatically, manually or in
 * advance, the two durations, and the permission and refusal flags. It has no printer AP fields.
 * The Pair-based setter joins address lists through parseIpAddressResult before storing them, and
 * toString prints every field.
 */
package com.zaltalor.picture.model_log.entity.distribution;

import android.util.Pair;

import com.zaltalor.picture.model_log.entity.wifi.WifiInfoEntity;

import java.util.List;

public class APDist_Step5_Log {

    private String mobile_router_ipv4;        // 移动设备连接的无线路由器的ipv4地址
    private String mobile_router_ipv6;        // 移动设备连接的无线路由器的ipv6地址

    private WifiInfoEntity mobile_router_info;       // 移动设备连接的无线路由器的WIFI信息

    /**
     * The three connection flags start as false until set, so an untouched flag reads the same as
     * a recorded failure.
     */
    private boolean is_auto_connect_success;     // 是否成功自动连接了目标wifi
    private boolean is_manual_connect_success;   // 是否成功手动连接目标wifi
    private boolean is_advance_connect_target_wifi;  // 是否提前连接了目标wifi

    /**
     * Both durations start at 0.0 and are stored exactly as the caller passes them; nothing here
     * measures time.
     */
    private float auto_connect_duration;         // 自动配网耗时
    private float manual_connect_duration;       // 手动配网耗时

    private boolean ios_position_permission;     // iOS定位权限是否开启
    private boolean is_user_refuse_join_ap;      // 是否是因为用户拒绝加入wifi导致自动/手动连接失败


    public String getMobile_router_ipv4() {
        return mobile_router_ipv4;
    }

    public void setMobile_router_ipv4(String mobile_router_ipv4) {
        this.mobile_router_ipv4 = mobile_router_ipv4;
    }

    public String getMobile_router_ipv6() {
        return mobile_router_ipv6;
    }

    public void setMobile_router_ipv6(String mobile_router_ipv6) {
        this.mobile_router_ipv6 = mobile_router_ipv6;
    }

    /**
     * The Pair's first list becomes the IPv4 field and its second list the IPv6 field. If the Pair
     * is null, neither field is written and any earlier values stay. A null list inside a non-null
     * Pair stores "unknown", so (null, ["x"]) gives ipv4 "unknown" and ipv6 "x".
     */
    public void setMobileRouteIpAddress(Pair<List<String>, List<String>> addressResultPair) {
        if (addressResultPair != null) {
            setMobile_router_ipv4(parseIpAddressResult(addressResultPair.first));
            setMobile_router_ipv6(parseIpAddressResult(addressResultPair.second));
        }
    }

    public WifiInfoEntity getMobile_router_info() {
        return mobile_router_info;
    }

    public void setMobile_router_info(WifiInfoEntity mobile_router_info) {
        this.mobile_router_info = mobile_router_info;
    }

    public boolean isIs_auto_connect_success() {
        return is_auto_connect_success;
    }

    public void setIs_auto_connect_success(boolean is_auto_connect_success) {
        this.is_auto_connect_success = is_auto_connect_success;
    }

    public boolean isIs_manual_connect_success() {
        return is_manual_connect_success;
    }

    public void setIs_manual_connect_success(boolean is_manual_connect_success) {
        this.is_manual_connect_success = is_manual_connect_success;
    }

    public boolean isIs_advance_connect_target_wifi() {
        return is_advance_connect_target_wifi;
    }

    public void setIs_advance_connect_target_wifi(boolean is_advance_connect_target_wifi) {
        this.is_advance_connect_target_wifi = is_advance_connect_target_wifi;
    }

    public float getAuto_connect_duration() {
        return auto_connect_duration;
    }

    public void setAuto_connect_duration(float auto_connect_duration) {
        this.auto_connect_duration = auto_connect_duration;
    }

    public float getManual_connect_duration() {
        return manual_connect_duration;
    }

    public void setManual_connect_duration(float manual_connect_duration) {
        this.manual_connect_duration = manual_connect_duration;
    }

    public boolean isIos_position_permission() {
        return ios_position_permission;
    }

    public void setIos_position_permission(boolean ios_position_permission) {
        this.ios_position_permission = ios_position_permission;
    }

    public boolean isIs_user_refuse_join_ap() {
        return is_user_refuse_join_ap;
    }

    public void setIs_user_refuse_join_ap(boolean is_user_refuse_join_ap) {
        this.is_user_refuse_join_ap = is_user_refuse_join_ap;
    }

    /**
     * Turns the address list into one string. Null gives "unknown", one entry is returned as it
     * is, and two or more are joined with "|". An empty list reaches the loop with nothing to add
     * and returns an empty string. No field is touched, so callers decide where the result goes.
     */
    public String parseIpAddressResult(List<String> list) {
        if (list != null) {
            // 只有一个地址时直接返回
            if (list.size() == 1) {
                return list.get(0);
            }

            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < list.size(); i++) {
                String ip = list.get(i);
                // The separator is added only before the last index; ["p","q"] builds "p|" and
                // then "p|q", with no trailing bar.
                if (i < list.size() - 1) {
                    stringBuffer.append(ip).append("|");
                } else {
                    stringBuffer.append(ip);
                }
            }

            return stringBuffer.toString();
        }

        return "unknown";
    }

    @Override
    public String toString() {
        // Prints the stored strings in quotes and the WifiInfoEntity through its own toString;
        // fields that were never set appear as null, false or 0.0.
        return "APDist_Step5_Log{" +
                "mobile_router_ipv4='" + mobile_router_ipv4 + '\'' +
                ", mobile_router_ipv6='" + mobile_router_ipv6 + '\'' +
                ", mobile_router_info=" + mobile_router_info +
                ", is_auto_connect_success=" + is_auto_connect_success +
                ", is_manual_connect_success=" + is_manual_connect_success +
                ", is_advance_connect_target_wifi=" + is_advance_connect_target_wifi +
                ", auto_connect_duration=" + auto_connect_duration +
                ", manual_connect_duration=" + manual_connect_duration +
                ", ios_position_permission=" + ios_position_permission +
                ", is_user_refuse_join_ap=" + is_user_refuse_join_ap +
                '}';
    }
}
