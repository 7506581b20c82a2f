/*
 * Holds the app upgrade addresses; appUpgradeUrl is appUpdateDomain with the version-check path
 * appended.
 */
package com.pt.mobileapp.bean.netbean;

public class RequestVariable {

    //App在线升级域名
    public static final String appUpgradeHost = "https://www.vendor.example/appupdate";
    public static final String appUpdateDomain = "https://www.vendor.example/appupdate";//正式升级域名
    public static final String appUpgradeUrl = appUpdateDomain + "/version/checkVersion";//更新程序内容的Url
}
