/*
 * Mini program id constants for each environment, held as implicitly static final fields of an
 * annotation type; WxApiManager reads RELEASE.
 */
package com.zaltalor.weixin.api;

/**
 *  微信小程序的appid 根据环境区分
 */

public @interface WxAppId {
    //生产环境小程序
    String RELEASE = "YOUR_MINI_PROGRAM_ID";

    String DEFAULT = "YOUR_MINI_PROGRAM_ID";

    String TEST1 = "YOUR_MINI_PROGRAM_ID";

    String TEST2= "YOUR_MINI_PROGRAM_ID";

    String TEST3 = "YOUR_MINI_PROGRAM_ID";

    String TEST4 = "YOUR_MINI_PROGRAM_ID";

    String PRE_HF = "YOUR_MINI_PROGRAM_ID";
}
