/*
 * Pairs each paper cutting result with an integer code and a Chinese description.
 */
package com.zaltalor.mobileprint.modules.homePage.a3cutting.bean

enum class PaperCutResultCode(val errorCode: Int, val errorText: String){
    IMAGE_CUT_OK(0, "识别到2个试卷区域，裁切功能正常"),
    TEXTAREA_NUMBER_ERROR1(-1, "识别到的试卷区域小于2"),
    TEXTAREA_NUMBER_ERROR2(-2, "识别到的试卷区域大于2"),
    IMG_EMPTY(-3, "输入图像为空，可能输入路径有误"),
    MODEL_EMPTY(-4, "输入模型为空，可能输入路径有误");

    companion object {
        /**
         * Returns the codes 0, -1 and -2. The empty-image code -3 and the empty-model code -4 are
         * not included.
         */
        fun successCode(): Array<Int> {
            return arrayOf(
                IMAGE_CUT_OK.errorCode,
                TEXTAREA_NUMBER_ERROR1.errorCode,
                TEXTAREA_NUMBER_ERROR2.errorCode
            )
        }
    }
}
