/*
 * Names for the extras passed between screens, gathered in one object so the sender and the
 * receiver use the same string. The values mix snake_case, camelCase and uppercase. Bundle lookups
 * match the exact, case-sensitive value, so the value decides which extra is read, not the
 * constant's name. A value that differs by one character is a different extra.
 */
package constant

object IntentKey {

    /**
     * This key and the next are distinct strings, "http_bean" and "content_http_bean", so the
     * sender and the receiver must choose the same one.
     */
    const val KEY_HTTP_URL_PRINT_BEAN = "http_bean"

    const val KEY_CONTENT_URL_PRINT_BEAN = "content_http_bean"

    const val INTENT_MESSAGE = "intent_message"

    const val KEY_CROP_PRINT_MARGINS = "key_crop_print_margins"

    const val KEY_FINISH_ACTIVITY = "KEY_FINISH_ACTIVITY"

    const val ACTION_BAR_TITLE = "actionBarTitle"

    const val KEY_MISTAKES_REQUEST_BEAN = "key_mistakes_request_bean"

    /**
     * This value and the next are camelCase; the next spells OnLine with a capital L, and
     * "isRemoteOnline" would not find it.
     */
    const val IS_LAN_ONLINE = "isLanOnline"

    const val IS_REMOTE_ONLINE = "isRemoteOnLine"

    /**
     * These four certificate keys use their own uppercase names as values.
     */
    const val KEY_CERTIFICATE_PHOTO_MODEL = "KEY_CERTIFICATE_PHOTO_MODEL"

    const val KEY_CERTIFICATE_PAINT_COLOR_MODEL = "KEY_CERTIFICATE_PAINT_COLOR_MODEL"

    const val KEY_CERTIFICATE_PHOTO_SIZE_MODEL = "KEY_CERTIFICATE_PHOTO_SIZE_MODEL"

    const val KEY_CERTIFICATE_PHOTO_URL = "KEY_CERTIFICATE_PHOTO_URL"

    const val KEY_QUESTION_ID = "question_id"

    const val KEY_FUNCTION_TYPE = "key_function_type"

    const val KEY_PRINT_PAYLOAD = "print_payload"

    const val KEY_PHOTO_LIST = "key_photo_list"

    const val KEY_ALREADY_ADD_PHOTO_LIST = "key_already_add_photo_list"

    const val KEY_CONTINUE_ADD_PHOTO_LIST = "key_continue_add_photo_list"

    const val KEY_ADD_DOCUMENT = "key_add_document"

    const val IS_ONE_TO_ONE = "is_one_to_one"

    const val KEY_RESOURCE_GRADE = "keyResourceGrade"

    /**
     * The constant name is lower camelCase and equals its value, the same as isNoSupportLink
     * further down.
     */
    const val keyResourceType = "keyResourceType"

    const val ROUTE_SOURCE_SORT_FILE = "route_source_sort_file"

    const val ROUTE_SOURCE_EDIT = "route_source_edit"

    const val ROUTE_SOURCE_CONTINUE_ADD = "route_source_continue_add"

    /**
     * The value leaves out the word "click" found in the constant name, so search code or logs by
     * the value.
     */
    const val KEY_ROUTE_SOURCE_CLICK_DELETE_ALL_PHOTOS = "key_route_source_delete_all_photos"

    const val KEY_ROUTE_SOURCE_CLICK_THUMBNAIL_OR_ALBUM = "key_route_source_click_thumbnail_or_album"

    const val KEY_PRINT_RESULT = "keyPrintResult"

    /**
     * "keyFrom" differs from DeviceConstant.KEY_FROM ("from"); the two never read each other's
     * extra.
     */
    const val KEY_FROM = "keyFrom"

    /**
     * These two hold screen names, and the V2 suffix is part of each string.
     */
    const val FROM_SCAN_PREVIEW_ACTIVITY_V2 = "ScanPreviewActivityV2"

    const val FROM_PHONE_SCAN_PREVIEW_ACTIVITY_V2 = "PhoneScanPreviewActivityV2"

    const val IS_PORTRAIT = "is_portrait"

    const val KEY_PAGE_MODEL = "keyPageModel"

    const val SHARE_FROM_THIRD = "shareFromThird"

    const val CERTIFICATE_TYPE = "certificateType"

    const val FEED_BACK_REPORT_INFO = "FeedbackReportInfo"

    const val KEY_DEST = "key_dest"

    const val KEY_HOMEWORK_CAPTURE_MODE = "homework_capture_mode"

    const val KEY_HOMEWORK_CAPTURE_PHOTO_LIST = "homework_capture_photo_list"

    const val PHOTO_PATH = "photoPath"

    const val SINGLE_PICTURE = "singlePicture"

    const val URL = "url"

    const val FILE_PATH = "filePath"

    const val FILE_NAME = "fileName"

    const val KEY_IS_LIMIT = "keyIsLimit"

    const val KEY_WITH_OLD_LOW_CONSUMABLES_REMAIN = "withOldLowConsumablesRemain"

    /**
     * This key is separate from FILE_PATH ("filePath"); the two never alias.
     */
    const val DOWN_FILE_PATH = "downFilePath"

    const val PHONE = "phone"

    const val IS_PDF = "is_pdf"

    const val IS_FAX = "is_fax"

    const val IS_PRINT_TYPE = "is_print_type"

    const val PRINT_FUNCTION = "printFunction"

    const val SUB_SOURCE_CODE = "subSourceCode"

    const val SUBJECT_CODE = "subjectCode"

    const val CHAPTER_CODE = "chapterCode"

    const val VOLUME_CODE = "volumeCode"

    const val CHAPTER_NAME = "chapterName"

    const val CHAPTER_LEVEL = "chapterLevel"

    const val PAPERTYPE = "paper_type"

    const val IS_ACTION_BAR_LAYOUT_EXPANDED = "isActionBarLayoutExpanded"

    const val ARGS_FILE_LIST = "args_file_list"

    const val CHECK_IDS = "check_ids"

    const val FILE_LIST = "file_list"

    const val CHECK = "check"

    const val BANNER_WEB_URL = "banner_web_url"

    const val BANNER_WEB_NAME = "banner_web_name"

    const val SOURCE_CODE = "sourceCode"

    const val MESSAGE_TYPE = "messageType"

    const val SOURCE = "source"

    const val PAGE_TYPE = "pageType"

    /**
     * KEY_FILES, FILE_LIST and ARGS_FILE_LIST are three different strings, so each is its own
     * extra.
     */
    const val KEY_FILES = "files"

    /**
     * The bare value "code" is generic; any other extra named "code" in the same Intent or Bundle
     * would overwrite it.
     */
    const val WX_CODE = "code"

    const val WX_FILE = "wxFile"

    const val ADD_DEVICE_SUCCESS = "addDeviceSuccess"

    const val BEANS = "beans"

    const val KEY_IS_ENABLE_APPLY_TO_ALL = "key_is_enable_apply_to_all" // 是否显示 应用到全部 选项

    const val KEY_IS_FROM_PRINT_SETTING = "key_is_from_print_setting" // 文件是否来自打印配置页面

    const val KEY_IS_NEED_CALL_BACK = "key_is_need_call_back" // 是否需要打印状态回调
    const val ONE_KEY_LOGIN_VIEW_EXIST = "oneKeyLoginViewExist"

    const val ENABLE_ZOOM = "enableZoom"

    const val ENABLE_DEBUG = "enableDebug"

    const val LOAD_WITH_OVERVIEW_MODE = "loadWithOverviewMode"

    const val WECHAT_MINI_PROGRAM_DATA = "wechatMiniProgramData"

    const val isNoSupportLink = "isNoSupportLink"

    const val KEY_MEMBERSHIP_RESOURCE_LEVEL = "key_membership_resource_level"

    /** 跟学板块需要的扩展数据 **/
    const val FUNCTION_CODE = "functionCode"
    /**
     * Every value in this group is a camelCase copy of the constant's name.
     */
    const val CATEGORY_CODE = "categoryCode"
    const val OPERATION_VIDEO_DETAIL_SERIES = "operationVideoDetailSeries"
    const val OPERATION_VIDEO_DETAIL_NAME = "operationVideoDetailName"
    const val OPERATION_VIDEO_DETAIL_ICON = "operationVideoDetailIcon"
    const val GRADE_CODE = "gradeCode"
    const val PERIOD_CODE = "periodCode"
    const val TEXTBOOK_VERSION_CODE = "textbookVersionCode"



    const val PRINT_KEY_FILE_TYPE = "fileType"
    /**
     * This key is different from KEY_FUNCTION_TYPE ("key_function_type") and PRINT_FUNCTION
     * ("printFunction"); the three never alias.
     */
    const val KEY_PRINT_FUNCTION_TYPE = "key_print_function_type"
    const val GUIDE_USER_TO_LOGIN = "guideUserToLogin"




    /** 跟学接入 三方APP扩展参数**/
    const val KEY_HOME_PAGE = "homePage"
    /**
     * These numbered slots carry no meaning in the key itself, so the sender and the receiver must
     * agree on what each slot holds.
     */
    const val PARAMS_1 = "params_1"
    const val PARAMS_2 = "params_2"
    const val PARAMS_3 = "params_3"
    const val PARAMS_4 = "params_4"
    const val PARAMS_5 = "params_5"
    const val PARAMS_6 = "params_6"
    const val EXTRA = "extra"




    /**
     * Each index key is its own snake_case extra, and setting one does not set the others.
     */
    const val START_INDEX = "start_index"
    const val END_INDEX = "end_index"
    const val INDEX = "index"


    const val PAPER_ID_ENC = "paperIdEnc"

    const val KEY_RECORD_HISTORY = "keyRecordHistory"

    const val KEY_CERTIFICATE_INFO = "keyCertificateInfo"

    const val KEY_PICTURE_INDEX = "keyPictureIndex"

    // 保存结果列表 KEY
    const val KEY_SAVE_FILE_RESULT_FILE_LIST = "key_save_file_result_file_list"
    /**
     * This group mixes camelCase and snake_case values, so copy each string exactly rather than
     * following a pattern.
     */
    const val REQUEST_CLASS_NAME = "requestClassName"
    const val PDF_PWD = "pdf_pwd"
    const val ORIGIN_IMAGE_LIST = "origin_image_list"


}
