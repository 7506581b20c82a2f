/*
 * Collects the string keys used for values kept in SharedPreferences, covering agreements, printer
 * and scan settings, smart recommendations, feature first-use flags and page limits. Most entries
 * are complete keys, but a few are prefixes or format patterns that only become a key once a
 * suffix or argument is added. Two entries are also stored under the same key text with a
 * different constant name, so renaming a value here changes which stored data the app reads.
 */
package constant

/**
 * 定义了SharePreference使用 相关的KEY
 */
object SPKey {
    /**
     * The value ends in an underscore, so it is a prefix rather than a complete key.
     */
    const val KEY_AGREEMENT_PREFIX = "key_agreement_"
    const val WPS_GUIDE = "wpsGuide"
    const val SUPPORT_STUDY_BOX_TYPE = "support_study_box_type"
    const val SUPPORT_STUDY_BOX_PID = "support_study_box_pid"
    const val STUDY_BOX_CATEGORY_LIST = "study_box_category_list"
    const val OPERATION_VIDEO_SEARCH_HISTORY_LIST = "operation_video_search_history_list"

    const val KEY_IS_APP_FIRST_ACTIVE = "is_app_first_active"

    /**
     * Also ends in an underscore and serves as a prefix.
     */
    const val KEY_PRINTER_SCAN_SETTING = "scan_setting_"

    /**
     * These values are plain words with no prefix, so any other key with the same text in the same
     * preferences file would share one entry.
     */
    const val KEY_RESOLUTION = "resolution"
    const val KEY_SOURCE = "source"
    const val KEY_MODE = "mode"
    const val KEY_FILE_TYPE = "fileType"
    const val KEY_APP_DOWNLOAD_COUNT = "app_download_count"

    /**
     * 存储UDisk App 版本
     */
    const val VERSION_NAME = "VERSION_NAME"

    /**
     * false是热敏打印机 或者 彩色激光普通版 或者 黑白激光普通版
     * true 是彩色激光纸一体4寸版 或 彩色激光纸一体幻彩版 或 彩色激光墨一体幻彩版
     */
    const val KEY_PAPER = "paper"

    /**
     * The stored text lacks the smart-recommendation wording in the constant name; only the value
     * matters for lookups.
     */
    const val KEY_SMART_RECOMMENDATION_PRINT_COUNT = "print_count"
    const val KEY_SMART_RECOMMENDATION_DIALOG = "smart_recommendation_dialog"
    const val KEY_SMART_RECOMMENDATION_DRUM_TONER_INTEGRATED = "drum_toner_integrated"
    const val KEY_SMART_RECOMMENDATION_PRIVACY = "smart_recommend_privacy"
    const val KEY_SMART_RECOMMENDATION_MATERIALS = "materials"
    const val KEY_SMART_RECOMMENDATION_HAS_PUSHED = "has_pushed"
    const val KEY_SMART_RECOMMENDATION_MESSAGE_BAR = "messageBar_hide"

    // 尽调相关
    const val KEY_PRINT_MULTI_TO_ONE_TAG = "key_print_multi_to_one"
    const val KEY_TOOLBOX_AGREEMENT = "key_toolbox_agreement"
    const val KEY_PRINT_PREVIEW_FILE_TIPS = "key_print_preview_file_tips"

    // 控制页面是否显示 当前手机 与 电脑端 直接交互字样
    const val KEY_WEB_CLOUD_PRINT_IS_SHOW_COMPUTER_TERMINAL_VISIT = "key_web_cloud_print_is_show_computer_terminal_visit"

    /**
     * 用户是否有点击过 我的绑定设备界面 电脑终端区 进入电脑端登录 入口
     *
     * - true: 点击过
     * - false: 未点击过
     */
    const val KEY_COMPUTER_TERMINAL_LOGIN_TO_PC = "key_computer_terminal_login_to_pc"

    /**
     * 是否第一搜索
     */
    const val KEY_AI_CERTIFICATE_PHOTO_FIRST = "first_ai_certificate_photo"

    /**
     * AI证件照搜索历史关键字
     */
    const val KEY_AI_CERTIFICATE_PHOTO_SEARCH_KEY_WORDS = "key_ai_certificate_photo_search_key_words"

    // 智能拍照第一次进入智能拍照功能
    const val KEY_SMART_COLOR_FIRST = "first_picture_smart_color"

    /**
     * 用于兼容海外历史记录
     *
     * - true: 已兼容
     * - false: 未兼容
     */
    const val KEY_COMPATIBLE_OVERSEAS_HISTORY = "key_compatible_overseas_history"

    /**
     * Read and written as an Int through SpWrap, which falls back to 0 when the key is unset.
     */
    const val KEY_CLOUD_TRANS_MAX_PAGE = "key_cloud_trans_max_page"

    /**
     * Read and written as an Int through SpWrap, which falls back to 50 when the key is unset.
     */
    const val KEY_MULTI_TO_ONE_MAX_PAGE = "key_multi_to_one_max_page"

    const val KEY_PRINT_DOT_MORE_PARAMS = "key_print_dot_more_params"

    /**
     * The three edge-recognition keys have different values, so each screen keeps its own
     * edge-check choice.
     */
    const val KEY_PICTURE_SELECTOR_IS_CHECK_RECOGNIZED_EDGE = "key_picture_selector_is_check_recognized_edge"
    const val KEY_HOMEWORK_CAPTURE_IS_CHECK_RECOGNIZED_EDGE = "key_homework_capture_is_check_recognized_edge"

    // 各个业务板块被点击的时间
    const val KEY_FUNCTION_USED = "key_%s_function_used"

    /**
     * 主页是否有被点击过作业批阅功能
     */
    const val KEY_HOME_PAGE_MENU_IS_NEW_ITEM_OF_HOMEWORK_CORRECTION = "key_home_page_menu_is_new_item_of_homework_correction"


    // 图片识别边缘
    const val KEY_IS_CHECK_RECOGNIZED_EDGE = "key_is_check_recognized_edge"

    /**
     * A3设备是否裁切文档出纸
     */
    const val PRINT_A3_PAPER_CUTTING_DOCUMENT = "print_a3_paper_cutting_document"

    /**
     * 云存储用户云服务协议
     */
    const val FILE_FIX_PERMISSION_GET = "fileFixPermissionGet"
}
