/*
 * Lists the print task states, each tied to a lowercase typeString. The states cover file
 * conversion, sending to the printer, manual cancellation, remote upload and remote print results,
 * and a catch-all error.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.bean

enum class PrintTaskStatusEnum(val typeString: String) {

    //文件转换失败
    FILE_CONVERT_ERROR("file_convert_error"),

    //发送给打印机
    FILE_SEND_TO_PRINTER("file_send_to_printer"),

    //取消打印任务
    TASK_CANCEL_MANUAL("task_cancel_manual"),

    TASK_CANCELLED("task_cancelled"),

    //上传文件 failed
    REMOTE_UPLOAD_FILE_FAILED("remote_upload_file_failed"),

    //创建JobId 失败
    ONESDK_CREATE_JOB_ID_FAILED("onesdk_create_failed"),

    //发送文件给打印机失败
    ONESDK_SEND_FAILED("onesdk_send_failed"),

    //发送文件给打印机成功
    ONESDK_SENT_SUCCESS("onesdk_sent_success"),

    //远程打印
    REMOTE_START_PRINT_TASK("remote_start_print_task"),
    REMOTE_PRINT_TASK_SUCCESS("remote_print_task_success"),
    REMOTE_PRINT_TASK_FAILED("remote_print_task_failed"),
    REMOTE_PRINT_TASK_OTHER_FAILED("remote_print_task_other_failed"),


    OTHER_ERROR("other_error")
}
