package dialog

/**
 * Passed to CustomDialog.Builder to pick the dialog's style. Constant names such as
 * BINGING_PRINTER_STYLE are used as they stand, and renaming one breaks every caller that names
 * it.
 */
enum class DialogType {
    //远程升级样式
    UPGRADE_STYLE,

    //首页引导样式
    HOME_GUIDE_FIRST_STEP_ADD_PRINTER_STYLE,

    //个人中心引导样式
    PERSONAL_CENTER_GUIDE,

    //首页引导样式
    HOME_GUIDE_FOREIGN_FIRST_STEP_ADD_PRINTER_STYLE,

    //首页第二步模板内容选择器样式
    HOME_GUIDE_SECOND_CONTENT_TEMPLATE_STYLE,

    //连接打印机弹框提示样式
    LINK_PRINT_TIP_STYLE,

    //WPS引导弹框样式
    WPS_GUIDE_STYLE,

    //手动WIFI连接引导样式
    MANUAL_WIFI_CONNECT_GUIDE_STYLE,

    //文档打印底部弹框样式
    DOCUMENT_PRINT_BOTTOM_CHOOSE_STYLE,

    //图片打印上传时样式
    PICTURE_PRINT_UPLOAD_STYLE,

    //打印设置弹框中分页打印样式
    PRINTER_OPTIONS_COLLATE_PRINTING,

    //跳转到微信样式
    JUMPING_TO_WECHAT_STYLE,

    //云打印设备提示样式
    CLOUD_DEVICE_PROMPT_STYLE,

    //验证不支持远程打印提示样式
    NO_SUPPORT_REMOTE_PRINT_STYLE,

    //共享打印机分享样式弹框
    SHARE_PRINTER_STYLE,

    //修改私有打印机名称
    MODIFY_PRINTER_NAME_STYLE,

    //共享打印机命令行模式样式
    COMMAND_SHARE_STYLE,

    //共享打印机扫码模式样式
    SCAN_CODE_SHARE_STYLE,

    //共享打印机绑定样式
    BINGING_PRINTER_STYLE,

    //通用的弹框样式
    COMMON_TIP_STYLE,

    //获取管理员权限弹框
    ADMIN_AUTHORITY_STYLE,

    //引导界面样式
    GUIDE_PAGE_STYLE,

    //通用的单个按钮弹框样式
    COMMON_ONE_BUTTON_TIP_STYLE,

    //跳转到开启管理文件权限页面
    JUMPING_TO_OPEN_MANAGE_STORAGE,

    //通用的3个按钮弹框样式
    COMMON_THREE_BUTTON_TIP_STYLE,

    //随时AI底部弹框
    STUDY_BOX_BOTTOM_CHOOSE_STYLE,

    //管理员转让列表弹框
    ADMIN_TRANSFER_LIST,

    //学习盒子文件名设置通用弹框
    STUDY_BOX_FILE_RENAME_STYLE,

    //从其他应用分享过来的底部弹框
    SMART_COLOR_SHARE_BOTTOM_CHOOSE_STYLE,

    //智能推荐弹框
    SMART_RECOMMENDATION_STYLE,

    //纯加载弹框
    PURE_LOADING,

    //用电脑端登录弹框
    COMPUTER_TERMINAL_LOGIN_TO_PC_STYLE,

    //无效打印二维码弹框
    COMPUTER_TERMINAL_LOGIN_INVALIDATE_QR_CODE,

    //AI加载弹框
    AI_LOADING_DIALOG
}
