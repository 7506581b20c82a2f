/*
 * Declares an annotation type whose body holds only String constants, so it serves as a shared
 * table of sub-source tags and not as an annotation that carries data. Fields in an annotation
 * type are implicitly public, static and final, and each is set from a literal, so every value is
 * a compile-time constant. Such constants can serve as switch case labels, as annotation element
 * values, or in equals checks against a received string. Apart from SEND_FAX, every constant's
 * value spells its own field name, so a logged tag maps straight back to the field that produced
 * it.
 */
package evsazo;

public @interface SubSource {
    /**
     * The values are Strings, not enum constants, so a String parameter meant for them accepts any
     * text as well. Matching must use equals, or a switch on the string, not reference comparison.
     */
    String UPLOAD = "UPLOAD";//图片拍照上传
    String SETTINGS = "SETTINGS";//拍照设置
    String CROP_CORRECT = "CROP_CORRECT";//图片拍照裁剪
    String IMAGE_ROTATE = "IMAGE_ROTATE";//图片拍照旋转
    String AI_FEEDBACK = "AI_FEEDBACK";//图片拍照纠错反馈
    String EDGE_RECOGNITION = "EDGE_RECOGNITION";//智能模式
    String MANUAL_CUTTING = "MANUAL_CUTTING";//手动模式，点击back或关闭
    String PROMPT_UP = "PROMPT_UP";//提示向上
    String CANCEL_CUTTING = "CANCEL_CUTTING";//取消裁剪
    String FINISH_EDIT = "FINISH_EDIT";//完成
    String EDIT_POPUP = "EDIT_POPUP";//前往编辑引导蒙层
    String BLACK_WHITE = "BLACK_WHITE";//黑白
    String COLOR = "COLOR";//彩色
    String ORIGINAL_IMG = "ORIGINAL_IMG";//原图
    String COLOR_IMG = "COLOR_IMG";//彩图
    String DENSITY = "DENSITY";//明暗度
    String CANCEL_COLOR = "CANCEL_COLOR";//取消圈色
    String PHONE_ALBUM = "PHONE_ALBUM";//手机相册
    String DEBACKGROUND = "DEBACKGROUND";//去底
    /**
     * COMMONEMAIL_IMPORT and COMMONEMAIL further down are different strings, so a check written
     * for one never matches the other.
     */
    String COMMONEMAIL_IMPORT = "COMMONEMAIL_IMPORT";//    常用邮箱图标
    String ALL_USE = "ALL_USE";//所有用户
    String CLOSE = "CLOSE";//所有用户常用邮箱引导浮层右上角关闭按钮
    String NEXT = "NEXT";
    String FINISH = "FINISH";
    String WPS_DOCUMENT = "WPS_DOCUMENT";   //wps用户
    String OTHER_IMPORT_DOCUMRNT = "OTHER_IMPORT_DOCUMRNT";   //其他导入文档
    String WECHAT_PICTURE = "WECHAT_PICTURE";   //微信图片
    String WECHAT_DOCUMENT = "WECHAT_DOCUMENT";     //微信文档
    String WECHAT_CARDBAG = "WECHAT_CARDBAG";     //微信卡包
    String QQ_DOCUMENT = "QQ_DOCUMENT";
    String QQEMAIL_DOCUMENT = "QQEMAIL_DOCUMENT";//qq邮箱
    String LOCAL_DOCUMENT = "LOCAL_DOCUMENT";//本地文档
    String CHECK_FLIE = "CHECK_FLIE";//点击后显示文件表单
    String MESSAGE_CENTER = "MESSAGE_CENTER";//点击消息中心
    String COMMONEMAIL = "COMMONEMAIL";//常用邮箱mac版
    String DINGDING_DOCUMENT = "DINGDING_DOCUMENT";//钉钉版
    String WPS_OPEN = "WPS_OPEN"; //打开WPS文档
    String USER_MANAGER = "USER_MANAGER"; //用户管理
    String ADD = "ADD"; //添加用户
    String DELETE = "DELETE"; //删除用户
    /**
     * Each UPLOAD_WAY_ value keeps its prefix, so it never equals the shorter tag with the same
     * label, such as WECHAT_DOCUMENT or PHONE_ALBUM. A test for one of these will not catch the
     * other.
     */
    String UPLOAD_WAY_WECHAT_DOCUMENT = "UPLOAD_WAY_WECHAT_DOCUMENT"; //微信文档
    String UPLOAD_WAY_WECHAT_ALBUM = "UPLOAD_WAY_WECHAT_ALBUM"; //微信相册
    String UPLOAD_WAY_PHONE_ALBUM = "UPLOAD_WAY_PHONE_ALBUM"; //手机相册
    String UPLOAD_WAY_LOCAL_DOCUMENT = "UPLOAD_WAY_LOCAL_DOCUMENT"; //本地文档
    String CHATLOG = "CHATLOG"; //聊天记录
    String CHANGE_DEVICE = "CHANGE_DEVICE"; //更换设备
    String DEV_DETAIL = "DEV_DETAIL"; //设备详情
    String RELINK_DEVICE = "RELINK_DEVICE"; //立即重新连接设备
    String REMOVE_DEVICE = "REMOVE_DEVICE";// 解绑移除设备
    String CHANGE_DEVICE_NAME = "CHANGE_DEVICE_NAME";// 设备修改名称
    String CHANGE_ADMIN = "CHANGE_ADMIN";//设备后台更改管理员
    String CHANGE_ADMIN_SELECT_USER = "CHANGE_ADMIN_SELECT_USER";//选择更改管理员用户
    String CHANGE_ADMIN_CONFIRM = "CHANGE_ADMIN_CONFIRM";//确定更改管理员用户
    /**
     * The GO_ prefix is part of the value too: GO_LOCAL_DOCUMENT is "GO_LOCAL_DOCUMENT", not
     * "LOCAL_DOCUMENT". The two count as separate tags wherever they are compared.
     */
    String GO_LOCAL_DOCUMENT = "GO_LOCAL_DOCUMENT"; //本地文档
    String GO_QQ_DOCUMENT = "GO_QQ_DOCUMENT"; //QQ文档
    String GO_WPS_DOCUMENT = "GO_WPS_DOCUMENT"; //WPS文档
    String GO_NETEASEEMAIL = "GO_NETEASEEMAIL"; //网易邮箱
    String GO_DINGDING_DOCUMENT = "GO_DINGDING_DOCUMENT";//钉钉

    String DEVICE_REMOTE_OPEN = "DEVICE_REMOTE_OPEN";//打开远程功能
    String DEVICE_REMOTE_CLOSE = "DEVICE_REMOTE_CLOSE";//关闭远程功能

    /**
     * Many tags here begin with "MATERIAL_", as do MATERIAL_BUY_SKIP, the two banner tags,
     * MATERIAL_CLOSE, and MATERIAL_TIPS and MATERIAL_ZONE near the end. A startsWith("MATERIAL_")
     * test therefore matches all of them, while an equals test matches only one.
     */
    String MATERIAL_TIPS_CLOSE = "MATERIAL_TIPS_CLOSE";                                 // 关闭耗材预警提示
    String MATERIAL_TIPS_SHOW = "MATERIAL_TIPS_SHOW";                                    //耗材预警提示文案显示
    String MATERIAL_DIALOG_SHOW = "MATERIAL_DIALOG_SHOW";                                //耗材预警弹窗显示
    String MATERIAL_SHOW = "MATERIAL_SHOW";                                             // 耗材预警常驻显示
    String MATERIAL_SWITCH_OFF = "MATERIAL_SWITCH_OFF";                                //关闭耗材预警功能
    String MATERIAL_GENERAL = "MATERIAL_GENERAL";                                     // 常规耗材显示
    String MATERIAL_MISS = "MATERIAL_MISS";                                             // 缺货耗材显示
    String MATERIAL_SURPLUS = "MATERIAL_SURPLUS";                                         // 剩余可打印耗材显示

    String MATERIAL_BUY_SKIP = "MATERIAL_BUY_SKIP";                                      // 购买耗材跳转
    String SHARE_DEVICE = "SHARE_DEVICE";                                               // 共享设备
    String PASSWORD_SHARE_DEVICE = "PASSWORD_SHARE_DEVICE";                              // 查看密码共享设备
    String QRCODE_SHARE_DEVICE = "QRCODE_SHARE_DEVICE";                                   // 二维码共享设备
    String REMOTE_GUIDE = "REMOTE_GUIDE";                                               // 远程指导一张照片美化完整方案
    String LRARN_USE_HOME_BOX = "LRARN_USE_HOME_BOX";                                   // 了解如何使用微享盒
    String EXIT_ACCOUNT = "EXIT_ACCOUNT";                                               // 退出账号
    String MATERIAL_RECOMMEND_BANNER = "MATERIAL_RECOMMEND_BANNER";                         // 耗材商店banner
    String MATERIAL_SHOP_BANNER = "MATERIAL_SHOP_BANNER";                                    // 耗材库存banner
    String MATERIAL_CLOSE = "MATERIAL_CLOSE";                                   // 点击关闭，退出耗材引导
    String PRODUCT_SUGGESTIONS = "PRODUCT_SUGGESTIONS";                      //产品建议反馈
    String GUIDE_LIST = "GUIDE_LIST";//帮助指引首页
    String ERROR_POPUP = "ERROR_POPUP";//故障引导蒙层
    String ERROR_HELP = "ERROR_HELP";//故障引导帮助我解决
    String CHOOSE_FULL = "CHOOSE_FULL";//选择图片铺满打印
    String GO_WECHAT_SHARE_PSD = "GO_WECHAT_SHARE_PSD";//微信分享密码

    String BLUETOOTH = "BLUETOOTH";                                     // 我要使用蓝牙免驱直连打印
    /**
     * FAX has the same text as SEND_FAX, so either name gives the identical string "FAX". Equals
     * cannot tell the two apart, and one switch cannot hold both as case labels, since that would
     * be a duplicate label.
     */
    String FAX = "FAX";

    String FAQ = "FAQ";
    /**
     * SCAN_PIC and PICTURE_SCAN are distinct strings even though they use the same words in
     * reverse order.
     */
    String SCAN_PIC = "SCAN_PIC";
    String SAVE = "SAVE";
    String UPLOAD_HOME_BOX = "UPLOAD_HOME_BOX";
    String PICTURE_SCAN = "PICTURE_SCAN";
    String CREATE_OEALEXERCISE = "CREATE_OEALEXERCISE";
    String ORAL_EXERCISE = "ORAL_EXERCISE";
    String CREATE_COPYBOOK = "CREATE_COPYBOOK";
    String COPYBOOK_EXERCISE = "COPYBOOK_EXERCISE";
    String CREATE_SPELLING = "CREATE_SPELLING";
    String SPELLING_EXERCISE = "SPELLING_EXERCISE";
    String ORIGINAL = "ORIGINAL";
    String CONTINUE_SCAN = "CONTINUE_SCAN";
    String MORE_PARAMETERS = "MORE_PARAMETERS";
    String ECO = "ECO";
    String THUMBNAIL = "THUMBNAIL";
    String DUPLEX = "DUPLEX";
    String COPIES = "COPIES";
    String IMAGE_VIEW_CHANGE = "IMAGE_VIEW_CHANGE";

    String FAQ_LIST = "FAQ_LIST"; // 常见问题首页
    String SAVE_PHOTOALBUM = "SAVE_PHOTOALBUM"; // 保存系统相册
    String SHARE_IMAGE = "SHARE_IMAGE"; // 分享image
    String SHARE_TO_FRIEND = "SHARE_TO_FRIEND"; // 分享给朋友
    String SHARE_PDF = "SHARE_PDF"; // 分享pdf

    String PRINT = "PRINT";  //微信文档打印
    String SIGN_OUT = "SIGN_OUT";  //注销账号

    /**
     * ROTATE_90 is a separate tag from IMAGE_ROTATE, and VERTICAL_MIRROR is separate from
     * HORIZONTAL_MIRROR further down. Each pair gives two different values.
     */
    String ROTATE_90 = "ROTATE_90";
    String VERTICAL_MIRROR = "VERTICAL_MIRROR";
    String PREVIEW_IMAGE = "PREVIEW_IMAGE";

    String SHARE = "SHARE";   //分享

    /**
     * Every tag in this group starts with "A3", so the bare A3 value is a prefix of the other
     * five. A3_OTHER_IMPORT_DOCUMRNT differs from OTHER_IMPORT_DOCUMRNT and A3_ALBUM differs from
     * ALBUM, so an exact match picks the A3 variant only.
     */
    String A3 = "A3";//拍照上传
    String A3_WECHAT = "A3_WECHAT";//微信
    String A3_LOCAL = "A3_LOCAL";//本地文档
    String A3_ALBUM = "A3_ALBUM";//相册
    String A3_EXCHANGEFILE = "A3_EXCHANGEFILE";//文件中转站
    String A3_OTHER_IMPORT_DOCUMRNT = "A3_OTHER_IMPORT_DOCUMRNT";//其他导入文档
    /**
     * ALBUM, A3_ALBUM, PHONE_ALBUM and UPLOAD_WAY_PHONE_ALBUM are four different strings.
     */
    String ALBUM = "ALBUM";//相册

    String MOVE_CATEGORY = "MOVE_CATEGORY";  //移动目录
    String CATEGORY = "CATEGORY";  //目录
    String SERVICE_AND_SUPPORT = "SERVICE_AND_SUPPORT";  //服务支持限时优惠
    String COMPARE = "COMPARE";  //一键比对
    String CONFIRM_EXIT = "CONFIRM_EXIT";  //退出登录

    String PRINT_EXCEPTION = "PRINT_EXCEPTION";

    String EXPERIENCE_NOW = "EXPERIENCE_NOW";
    String PRINT_QRCODE = "PRINT_QRCODE";
    String PORTRAIT = "PORTRAIT";
    String PRINT_QUESTION = "PRINT_QUESTION";
    String PRINT_QUESTION_ANSWER = "PRINT_QUESTION_ANSWER";
    /**
     * INVICE_PRINT and INVOCE_PRINT differ by a single letter and are two separate values, so a
     * caller has to use the exact field it means.
     */
    String INVICE_PRINT = "INVICE_PRINT";
    String INVOCE_PRINT = "INVOCE_PRINT";

    String HORIZONTAL_MIRROR = "HORIZONTAL_MIRROR";

    String PRINT_LINK_DIRECTION = "PRINT_LINK_DIRECTION";

    String FILE_SORT = "FILE_SORT";

    /**
     * SAVE_TO_ALBUM, SAVE_PHOTOALBUM and QRCODDE_SAVE_ALBUM are three distinct tags. They are
     * spelled exactly as written, and that spelling is what a comparison sees.
     */
    String SAVE_TO_ALBUM= "SAVE_TO_ALBUM";
    String QRCODDE_SAVE_ALBUM= "QRCODDE_SAVE_ALBUM";
    String PRINT_LINK_OPEN = "PRINT_LINK_OPEN";  //决定打印机是打开还是关闭
    String DIRECT_PRINT = "DIRECT_PRINT";  //决定直连打印是打开还是关闭
    String ACCOUNT_SAFE="ACCOUNT_SAFE";  //账号与安全

    //----------------小程序互置页面subsource----------------------//

    String SEND_FAX = "FAX";
    /**
     * SEND_FAX_FILE keeps its full name as its value, while SEND_FAX just above resolves to "FAX".
     * So "SEND_FAX_FILE" does not start with the value of SEND_FAX.
     */
    String SEND_FAX_FILE = "SEND_FAX_FILE";
    String HOME_BOX = "HOME_BOX";
    String FEEDBACK = "FEEDBACK";
    String RANGE = "RANGE";
    String ORIENTATION = "ORIENTATION";
    String GRADUALLY = "GRADUALLY";
    String CENTER = "CENTER";
    String HISTORY = "HISTORY";
    String HISTORY_PREVIEW = "HISTORY_PREVIEW";
    String PAPER_TYPE = "PAPER_TYPE";
    String PAPER_SOURCE = "PAPER_SOURCE";
    String GRAY_SCALE = "GRAY_SCALE";
    String PAPER_SIZE = "PAPER_SIZE";
    String DOCUMENT_PRINT = "DOCUMENT_PRINT";
    String WEBPAGE_PRINT = "WEBPAGE_PRINT";
    /**
     * GO_TO_PRINT and GO_PRINT are separate values, and neither equals PRINT or DOCUMENT_PRINT.
     */
    String GO_TO_PRINT = "GO_TO_PRINT";
    String GO_PRINT = "GO_PRINT";
    /**
     * GO_QQEMAIL_DOCUMENT differs from QQEMAIL_DOCUMENT in the same way the other GO_ tags differ
     * from their unprefixed partners.
     */
    String GO_QQEMAIL_DOCUMENT = "GO_QQEMAIL_DOCUMENT";
    //----------------设置页面subsource----------------------//
    String ABOUT = "ABOUT";
    String CAMERA = "CAMERA";//相机
    String MULTI_TO_ONE = "MULTI_TO_ONE";
    String SCANNED_DOCUMENT = "SCANNED_DOCUMENT";
    String LATERAL = "LATERAL";
    String PREVIEW_STATUS = "PREVIEW_STATUS";
    String MORE_FUNCTIONS = "MORE_FUNCTIONS";
    String EXAMPAPER_REFURBISH= "EXAMPAPER_REFURBISH";

    /**
     * This block runs in alphabetical order from AD_POSITION to SYSTEM_MESSAGE, so a new tag can
     * be placed here by name. CHANGE_DEVICE_CLICK and CHANGE_DEVICE_CONFIRM are both distinct from
     * CHANGE_DEVICE declared earlier.
     */
    String AD_POSITION = "AD_POSITION";
    String CER_PREVIEW = "CER_PREVIEW";
    String CHANGE_DEVICE_CLICK = "CHANGE_DEVICE_CLICK";
    String CHANGE_DEVICE_CONFIRM = "CHANGE_DEVICE_CONFIRM";
    String COPY_SCAN = "COPY_SCAN";
    String COPY_SCAN_SCANNER = "COPY_SCAN_SCANNER";
    String COPY_SCAN_TAKE_PHO = "COPY_SCAN_TAKE_PHO";
    String DEFAULT = "DEFAULT";
    String DIRECT = "DIRECT";
    String DISCONNECT_GUIDE_DIRECT = "DISCONNECT_GUIDE_DIRECT";
    String DISCONNECT_GUIDE_REMOTE = "DISCONNECT_GUIDE_REMOTE";
    String EDIT = "EDIT";
    String EXCHANGE_PHONENUM = "EXCHANGE_PHONENUM";
    String EXPORT = "EXPORT";
    String JUMP_TO_JD_PROGRAM = "JUMP_TO_JD_PROGRAM";
    String JUMP_TO_WX_PROGRAM = "JUMP_TO_WX_PROGRAM";
    String LAN = "LAN";
    String MANAGE = "MANAGE";
    /**
     * MATERIAL_TIPS is a prefix of MATERIAL_TIPS_SHOW and MATERIAL_TIPS_CLOSE. A startsWith check
     * on it matches all three, and equals matches only this one.
     */
    String MATERIAL_TIPS = "MATERIAL_TIPS";
    String MATERIAL_ZONE = "MATERIAL_ZONE";
    String PRINTER = "PRINTER";
    String SALE_NAME_SELECT = "SALE_NAME_SELECT";
    String SHARPENING = "SHARPENING";
    /**
     * This value ends with "SHARE_DEVICE", as do SHARE_DEVICE, PASSWORD_SHARE_DEVICE and
     * QRCODE_SHARE_DEVICE, so an endsWith test finds all four. Only equals tells them apart.
     */
    String SMALLPROGRAM_SHARE_DEVICE = "SMALLPROGRAM_SHARE_DEVICE";
    String SYSTEM_MESSAGE = "SYSTEM_MESSAGE";
}
