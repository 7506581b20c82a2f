/*
 * Shared device constants, kept in a companion object so callers write DeviceConstant.NAME. They
 * cover connection-state strings, keys for the current printer and its feature flags, admin
 * permission types, one-time prompt flags, share types, transfer-permission states and navigation
 * source values.
 */
package constant

class DeviceConstant {

    companion object {

        const val OFFLINE = "offline"
        const val ONLINE = "online"
        const val CONNECTING = "connecting"
        const val FAULT = "fault"
        const val LAN_OFFLINE = "lan_offline"
        const val LAN_ONLINE = "lan_online"
        const val OTG_OFFLINE = "otg_offline"
        const val OTG_ONLINE = "otg_online"
        /**
         * These hold the same strings as ONLINE and OFFLINE, so a value compared against them
         * cannot tell remote state from general state.
         */
        const val REMOTE_ONLINE = "online"
        const val REMOTE_OFFLINE = "offline"

        /**
         * Key names for the current printer's SN, PID and service name.
         */
        const val CURRENT_PRINTER_SN = "current_printer_sn"
        const val CURRENT_PRINTER_PID = "current_printer_pid"
        const val CURRENT_PRINTER_SERVICE_NAME = "current_printer_service_name"
        const val KEY_ENABLE_JUMP_JD_MINI_PROGRAM = "key_enable_jump_jd_mini_program"
        const val KEY_SMART_RECOMMENDATION_THRESHOLDS = "smart_recommendation_thresholds" // 智能推荐阈值
        const val KEY_IS_SUPPORT_REMOTE_PRINT = "is_support_remote_print" // 当前设备支不支持远程打印功能
        const val IS_SUPPORT_LAN = "is_support_lan"
        const val IS_SUPPORT_REMOTE = "is_support_remote"


        /** 管理员权限类型 **/
        const val AUTH_TYPE_NORMAL = 0
        /**
         * Pairs with AUTH_TYPE_NORMAL (0); any other integer matches neither type.
         */
        const val AUTH_TYPE_ADMIN = 1


        /** 不再提示 **/
        const val KEY_IS_NO_PROMPT_AGAIN_ADMIN = "is_no_prompt_again_admin" //管理员不再提示
        const val KEY_IS_NO_PROMPT_AGAIN_USER = "is_no_prompt_again_user" //非管理员不再提示
        const val KEY_IS_FIRST_SHOW_ADMIN_GUIDE_DIALOG = "is_first_show_admin_guide_dialog" //是否已展示过管理员引导
        const val KEY_IS_FIRST_SHOW_SWITCH_GUIDE_DIALOG = "is_first_show_switch_guide_dialog" //是否已展示过切换引导

        /**卡片分享相关**/
        const val SHARE_TYPE_QR = "QR"
        /**
         * Share types are uppercase strings, and a comparison must match that case exactly.
         */
        const val SHARE_TYPE_MINI = "MINI"
        const val SHARE_TYPE_CODE = "CODE"

        /** 当前设备远程权限列表 key */
        const val SUPPORT_REMOTE_LIST_KEY = "supportRemoteList"
        const val SUPPORT_REMOTE_VERSION_KEY = "supportRemoteVersion"

        /**
         * Three distinct string states, so one check against each constant tells them apart.
         */
        const val PERMISSION_TRANSFER_TYPE_UNBIND = "unbindTransferPermission" // 未绑定
        const val PERMISSION_TRANSFER_TYPE_NORMAL = "normalTransferPermission" // 正常
        const val PERMISSION_TRANSFER_TYPE_CLOSE_SWITCH = "closeTransferPermission" // 关闭开关

        const val KEY_SN = "sn"  // 设备 SN 的 KEY
        const val KEY_PID = "pid"  // 设备 PID 的 KEY
        /**
         * This key is "from", while IntentKey.KEY_FROM is "keyFrom"; an extra written with one is
         * not found with the other.
         */
        const val KEY_FROM           = "from"      // 从哪个界面跳转过来
        const val VALUE_FROM_PRINT_ACTIVITY = "PrintActivity"     // KEY_FROM 的值：打印页
        const val VALUE_FROM_MESSAGE_FRAGMENT = "MessageFragment" // KEY_FROM 的值：消息中心

        const val KEY_REMOTE_DEVICE_DATA = "remote_device_data"
    }
}
