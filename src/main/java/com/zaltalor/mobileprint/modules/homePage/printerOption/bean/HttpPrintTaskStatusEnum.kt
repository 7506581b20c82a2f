package com.zaltalor.mobileprint.modules.homePage.printerOption.bean

/**
 * Used to describe the status of the real machine print task
 */
enum class HttpPrintTaskStatusEnum {
    PRINT_LOADING_PROGRESS,
    PRINT_SUCCESS,
    PRINT_FAIL,
    PRINT_CREATE_JOB_ID_FAILED,
    PRINT_CANCELLED_FROM_MANUAL,
    PRINT_CANCELLED_FROM_DEVICE,
    PRINT_STATUS_ERROR,
    /**
     * Distinct from PRINT_CREATE_JOB_ID_FAILED, so checking one of these never matches the other.
     */
    PRN_CREATE_JOB_ID_FAILED,
    PRN_GET_SUCCESS,
    PRN_GET_PAGE_SUCCESS,
    PRN_GET_FAILED,
    PRN_STATUS_TASK_UPLOADED,
    PRN_TASK_CANCELLED
}
