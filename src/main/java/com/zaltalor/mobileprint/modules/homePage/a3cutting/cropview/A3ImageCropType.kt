package com.zaltalor.mobileprint.modules.homePage.a3cutting.cropview

/**
 * @Description A3剪切图片，默认边缘识别是正常流程，
 * 若出现识别不正常，通过旋转，手动调节，选全图
 */
enum class A3ImageCropType(val type : Int) {
    /**
     * Each mode carries its integer code 0 to 3 as type.
     */
    CROP_TYPE_CHOOSE_FULL(0), //全图识别（代表不识别）

    CROP_TYPE_EDG_RECOGNITION(1), //边缘识别

    CROP_TYPE_MANUAL_MOVE(2), //手动移动

    CROP_TYPE_EDGE_RECOGNITION_FAILURE(3) //边缘识别失败

    ;
}
