/*
 * Holds only string constants that name kinds of events, and nothing else. A sender and a receiver
 * agree on an event by using the same constant, so each value must stay distinct from the others
 * and unchanged once it is in use. Some names and their values differ; for example,
 * EVENT_UPDATE_WORK_LIST carries a value about renaming, so match on the constant and not on the
 * wording of its name.
 */
package com.zaltalor.entity.eventbus;

/**
 * Every field is a compile-time constant string, so Java copies its value into the classes that
 * use it, and a changed value only reaches them after they are recompiled.
 */
public class BusEventType {

    /**
     * 学习作品重命名(或移动目录)成功
     */
    public final static String EVENT_UPDATE_WORK_LIST = "event_rename_file_success";

    /**
     * 学习作品移动目录成功
     */
    public final static String EVENT_MOVE_WORK_SUCCESS = "event_move_study_work_success";

    /**
     * 当前远程设备状态发生改变
     */
    public final static String EVENT_REMOTE_DEVICE_STATUS_CHANGED = "event_remote_device_status_changed";

    /**
     * 是否显示在线 交互点赞等，帮助反馈按钮
     */
    public final static String EVENT_IS_SHOW_QUESTION_BUTTON = "event_is_show_question_button";

    public static final String EVENT_WIFI_SUCCESS = "event_wifi_connect_target_success";

    public static final String EVENT_LOGOUT = "event_logout";

    public static final String EVENT_ANONYMOUS_LOGIN_SUCCESS = "event_anonymous_login_success";

    public static final String EVENT_UPDATE_DEVICE_DETAIL = "event_update_detail";
    public static final String EVENT_SMART_RECOMMENDATION_MATERIALS_ENTRANCE = "event_smart_recommendation_materials_entrance";


    public static final String EVENT_WX_DOCUMENT_CALLBACK = "event_wx_document_callback";

    /**
     * This key and the one below form a success and failure pair for the same template download.
     */
    public static final String CONTENT_TEMPLATE_DOWNLOAD_SUCCESS = "content_template_download_success";

    public static final String CONTENT_TEMPLATE_DOWNLOAD_FAILED = "content_template_download_failed";

    public static final String EVENT_GET_FUNCTION_MODULE_LIST_BY_HTTP_SUCCESS = "event_get_function_module_list_by_http_success";
    /**
     * Login success and login finish are separate keys, so code listening for one does not receive
     * the other.
     */
    public static final String EVENT_LOGIN_SUCCESS = "event_login_success";
    public static final String EVENT_LOGIN_FINISH = "event_login_finish";

    public static final String EVENT_DEVICE_SWITCH_CHANGED = "event_device_switch_changed";
    public static final String EVENT_ADD_DEVICE_SUCCESS = "event_add_device_success";

    public static final String EVENT_DEVICE_NETWORK_STATE_CHANGED = "event_device_network_state_changed";
    public static final String EVENT_PRINTER_CONNECT_MODEL_IS_WLAN_HOTSPOT = "event_printer_connect_model_is_wlan_hotspot";
    public static final String EVENT_PRINT_ATTRIBUTES_CHANGE = "event_print_attributes_change";

    public static final String EVENT_SMART_RECOMMENDATION = "event_smart_recommendation";
    public static final String EVENT_MESSAGE_COUNT = "event_message_count";

    /**
     * The constructor sets no state, so an instance carries nothing beyond the static constants.
     */
    public BusEventType() {

    }
}
