/*
 * Declares an annotation type with no elements that serves as a holder for String constants naming
 * where a user action came from, such as a screen, button or dialog. Fields in an annotation type
 * are implicitly public, static and final, so callers read them as Source.HIDE and so on. Each
 * value is a compile-time constant and is copied into the code that uses it. A changed value
 * therefore takes effect only after those callers are recompiled.
 */
package evsazo;

/**
 * 用户点击的位置
 */
public @interface Source {

  /**
   * Values are matched as plain strings, so each must stay distinct. Here every value is its own
   * constant name, except for one duration constant near the end.
   */
  String HIDE = "HIDE"; //隐藏到侧滑栏

  String CLOSE = "CLOSE"; //关闭App

  String KILLED = "KILLED";

  String FAX_SETOPTION = "FAX_SETOPTION"; //Fax_设置项

  String PRINT_SETOPTION = "PRINT_SETOPTION"; //打印_设置项

  String COPY_SCAN = "COPY_SCAN"; //复印和添加纸按钮

  /**
   * This is a separate string from COPY_SCAN, so code that checks for COPY_SCAN does not match it.
   */
  String COPY_SCAN_CONNECTFAILED = "COPY_SCAN_CONNECTFAILED";

  String MATERIAL_RECOMMEND_LIST = "MATERIAL_RECOMMEND_LIST"; // 素材推荐详情

  String DIRECT = "DIRECT";//直连网络

  String SAVE_PHOTOALBUM = "SAVE_PHOTOALBUM";//保存到手机

  String SAVE = "SAVE";//保存

  /**
   * This is distinct from SAVE, so a check for SAVE does not cover a successful save.
   */
  String SAVE_SUCCED = "SAVE_SUCCED";

  String SHARE = "SHARE"; //分享

  String SHARE_PDF = "SHARE_PDF"; //分享pdf文件

  String SHARE_IMAGE = "SHARE_IMAGE"; //分享img文件

  String NEW = "NEW"; //新建文件夹

  String PRINT = "PRINT"; //打印

  String CUSTOMER_SERVICE = "CUSTOMER_SERVICE";//客服

  String USER_CENTER = "USER_CENTER";//用户中心

  String MESSAGE_CENTER = "MESSAGE_CENTER";//消息中心

  String SYSTEM_MESSAGE_CENTER = "SYSTEM_MESSAGE_CENTER";//系统消息中心

  String MEMBERSHIP_CENTER = "MEMBERSHIP_CENTER";//会员中心

  String AI_CREATION = "AI_CREATION";//AI创作

  String ORDER_PAY = "ORDER_PAY";//订单支付

  String MY_ORDER = "MY_ORDER";//订单

  String PREVIEW_BUTTON = "PREVIEW_BUTTON";//预览按钮

  /**
   * The value matches the constant name exactly, so any stored or sent record must use this exact
   * spelling.
   */
  String IMPORT_DOCUMEN_TLIST = "IMPORT_DOCUMEN_TLIST";//全部文档列表页面

  String SCANNED_DOCUMEN_TLIST = "SCANNED_DOCUMEN_TLIST";//扫描文档列表页面

  String FEEDBACK_HISTORY = "FEEDBACK_HISTORY";//历史反馈

  String USER_FAQ = "USER_FAQ";//用户问答

  String MAIN = "MAIN";//首页

  String DEVICE_MANAGER="DEVICE_MANAGER";//设备管理

  String DEVICE_MANAGER_DETAIL="DEVICE_MANAGER_DETAIL";//设备管理详情

  String VOICE_PRINT = "VOICE_PRINT";

  String DOWNLOAD_COUNT = "DOWNLOAD_COUNT";

  //点击普通纸扫描
  String PICTURE_SCAN = "PICTURE_SCAN";

  //点击试题重置
  String EXAMPAPER_REFURBISH = "EXAMPAPER_REFURBISH";

  //点击作业订正
  String WORK_CORRECTION = "WORK_CORRECTION";

  //点击电子拍照
  String CAMERA_PTOTO = "CAMERA_PTOTO";

  //光影拍照
  String COLOR_PHOTO = "COLOR_PHOTO";

  //选择图片
  String PICTURE_SELECTOR = "PICTURE_SELECTOR";

  String PICTURE_SELECTOR_PREVIEW = "PICTURE_SELECTOR_PREVIEW";

  //光影拍照引导
  String COLOR_GUIDE = "COLOR_GUIDE";

  String MORE_FUNCTIONS = "MORE_FUNCTIONS";

  String NETWORK_SET = "NETWORK_SET";

  String DOCUMENT_PRINT = "DOCUMENT_PRINT";

  String PRINTER_CONNECT = "PRINTER_CONNECT";

  String CONTENT_TEMP = "CONTENT_TEMP";

  String PRINTER_DETAILS = "PRINTER_DETAILS";

  String CHECK_FLIE = "CHECK_FLIE";

  String PRINTER_FAULT = "PRINTER_FAULT";

  String PRINTER_RESET = "PRINTER_RESET";

  String DEVICE_EXCEPTION = "DEVICE_EXCEPTION";

  String PRINTER_SCAN = "PRINTER_SCAN";

  String PRINT_LINK_FAILED = "PRINT_LINK_FAILED";

  String A3_LOGIN = "A3_LOGIN";

  String A3_CUTTING_PREVIEW = "A3_CUTTING_PREVIEW";

  String A3_AWAIT_DIALOG = "A3_AWAIT_DIALOG";

  String INVOCE_PRINT = "INVOCE_PRINT";

  String MANUAL_CUTTING = "MANUAL_CUTTING";

  String CONTINUE_SCAN = "CONTINUE_SCAN";

  //相册页面保存成功之后点击继续扫描
  String PICTURE_SCAN_SAVE_SUCCED = "PICTURE_SCAN_SAVE_SUCCED";

  /**
   * Like the other constants, this is referenced by name from callers, and its string value is
   * what gets compared.
   */
  String SHARE_DEVICE_ALERTVIEW = "SHARE_DEVICE_ALERTVIEW";

  //扫描历史文件页面
  String PICTURE_SCAN_FILE_SORT = "PICTURE_SCAN_FILE_SORT";

  //点击纸张拼图
  String PICTURE_SPLICE_PRINT = "PICTURE_SPLICE_PRINT";

  String SPELLING_EXERCISE = "SPELLING_EXERCISE";
  //口算练习
  String ORAL_EXERCISE = "ORAL_EXERCISE";
  //作文
  String PRACTICE = "PRACTICE";
  //点击作业批改
  String PICTURE_EDIT = "PICTURE_EDIT";
  //点击文件排序
  String FILE_SORT = "FILE_SORT";
  //扫描后点击文件预览进入文件预览界面
  String FILE_PREVIEW = "FILE_PREVIEW";
  //我的扫描件文件点击文件排序弹出文件排序弹框
  String SCANNED_FILE = "SCANNED_FILE";
  //点击试题分享弹出三方弹框
  String TRIPARTITE_DOCUMENT_GUIDE = "TRIPARTITE_DOCUMENT_GUIDE";
  //A4纸传文件手机会弹出3秒落后广告弹框
  String PURCHASE_DIALOG = "PURCHASE_DIALOG";

  String EXAM = "EXAM";

  String NOTIFICATION_SETTINGS = "NOTIFICATION_SETTINGS";

  String SWITCH = "SWITCH";

  String DEVICE_DETAIL = "DEVICE_DETAIL";

  //字帖练习
  String COPYBOOK_EXERCISE ="COPYBOOK_EXERCISE";//字帖
  String LETTER_PAPER ="LETTER_PAPER";//素材选择信纸
  String PICTURE_PRINT = "PICTURE_PRINT";
  String PICTURE_PRINT_PREVIEW = "PICTURE_PRINT_PREVIEW";
  String COLOR_PHOTO_WAIT_BOX_DURATION = "COLOR_PHOTO_WAIT_BOX_DURATION";//智能框选图停留时长
  /**
   * Unlike the other constants, this value is COLOR_PHOTO_PAGE_DURATION rather than the constant's
   * own name. Anything keyed by the string sees the page name.
   */
  String COLOR_PHOTO_HANDLE_DURATION = "COLOR_PHOTO_PAGE_DURATION";// 框选图页面停留时长
  String MATERIAL_INFO = "MATERIAL_INFO";     //素材点击
  String AI_COMPOSITION_SHOW = "AI_COMPOSITION_SHOW";     //点击AI点评按钮
  String AI_ERROR_EXAMPLE  = "AI_ERROR_EXAMPLE";     //AI点评报错示例

    //WPS
    String WPS_FAILED = "WPS_FAILED";
    /**
     * This is grouped with WPS_FAILED only by its position in the file; the two values are
     * unrelated strings.
     */
    String WPS_WAIT = "WPS_WAIT";

    /**
     * A new constant added after this one should keep its value equal to its name, so that the
     * one-to-one match between names and values still holds.
     */
    String PAY_STATUS = "PAY_STATUS";


}
