/*
 * Holds compile-time constants for the A3 crop view: feature switches, a message code, a magnifier
 * rate, distance and angle limits, and mirror state values.
 */
package com.zaltalor.mobileprint.modules.homePage.a3cutting.cropview;

public class A3ImageCropViewConfig {

    public static final boolean IS_COVER_DRAW_IN_TOOLBAR_TITTLE=false ;

    /** 初始化 DRAW_RECT 消息值标记 **/
    public static final int MSG_START_INIT_BITMAP_IN_VIEW_SIZE_CHANGED = 1;

    /** 图像放大镜放大倍率 **/
    public static final float GLASS_RATE_OF_MAGNIFICATION = 1.5f ;
    public static final float MOVE_CROP_RECT_POINT_MAX_DISTANCE=100f ;

    /** 判定是否需要进行裁切操作,角度范围过小，不进行裁切。 **/
    public static final int JUDGMENT_IS_NOT_NEED_CROP_RANGE =2 ;

    /**
     * The two angle bounds are declared long, while the other numeric thresholds are int or float.
     */
    public static final long RECT_MAX_ANGLE=150 ;
    public static final long RECT_MIN_ANGLE=30 ;

    /** 开发模式开关 **/
    public static final boolean IS_OPEN_DEVELOP_MODE=false ;

    /** 镜像功能相关参数 **/
    public static final int MIRROR_TYPE_INIT = 0 ;
    public static final int MIRROR_TYPE_CLOSE = 1 ;
    public static final int MIRROR_TYPE_OPEN = 2 ;

    /** 是否开启 验证绘定的剪切坐标 合法性 **/
    public static final boolean IS_OPEN_MOVE_LEGAL_CHECK=false ;
}
