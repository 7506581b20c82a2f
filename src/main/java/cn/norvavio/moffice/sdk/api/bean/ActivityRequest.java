/*
 * Holds the key and the request codes used for select-file and convert-to-PDF activity requests.
 */
package cn.norvavio.moffice.sdk.api.bean;

/**
 * 用来记录选择活动的请求码
 */
public class ActivityRequest {
    public static String KEY_REQUEST_CODE = "activity_request_code";
    public static final int REQUEST_CODE_SELECT_FILE = 0x100;
    public static final int REQUEST_CODE_CONVERT_PDF = 0x110;
}
