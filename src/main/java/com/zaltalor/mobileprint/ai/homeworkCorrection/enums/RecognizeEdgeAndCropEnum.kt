/*
 * Four states with no attached data, declared in the order LOADING, SUCCEED, FAILED, COMPLETED.
 */
package com.zaltalor.mobileprint.ai.homeworkCorrection.enums

enum class RecognizeEdgeAndCropEnum {
    LOADING,
    SUCCEED,
    FAILED,
    COMPLETED
}
