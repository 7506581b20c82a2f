/*
 * Action strings for moving between app modules, each naming its target activity in full. Most
 * start with com.oem.mobileprint, but the two h5 actions use com.oem.mobile and LOGIN uses
 * com.oem.login. Matching on a single prefix would therefore miss those three.
 */
package constant

// app 内 各个模块跳转使用的action
object IntentAction {

    /** 启动页 */
    const val MAIN = "com.oem.mobileprint.MainActivity"

    /** 手动搜索 WIFI 或 BLE 页 **/
    const val ACTION_WIFI_SEARCH_ACTIVITY = "com.oem.mobileprint.WifiSearchActivity"

    /** 打印主页 */
    const val ACTION_PRINT_ACTIVITY = "com.oem.mobileprint.PrintActivity"

    /** 快捷模块 传真主页 */
    const val ACTION_FAX_ACTIVITY = "com.oem.mobileprint.FaxActivity"

    /** B 端打印主流程搜索设备页面 */
    const val ACTION_BAP_SEARCH_DEVICE_ACTIVITY = "com.oem.mobileprint.BAPSearchDeviceActivity"

    /** h5 拍照打印 **/
    const val ACTION_PICTURE_PRINT = "com.oem.mobile.PicturePrint"

    /** h5 作业拍 **/
    const val ACTION_HOMEWORK_CAPTURE = "com.oem.mobile.HomeworkCapture"

    const val LICENSE = "com.oem.mobileprint.UserLicenseAgreementActivity"

    const val PRIVACY = "com.oem.mobileprint.PrivacyAgreementActivity"

    const val CUSTOMER_SERVICE = "com.oem.mobileprint.CustomerServiceActivity"

    const val WEB = "com.oem.mobileprint.WebActivity"

    /** 登录 */
    const val LOGIN = "com.oem.login.CheckLoginEnvActivity"

}
