/*
 * Defines the result and error codes for HTTP print and scan operations as public static final
 * strings, in groups for general results, device conditions, cancellations and PDF handling, along
 * with one fixed IP address. Each field has a constant initializer, so Java inlines its value into
 * every class that uses it, and a change here takes effect only after those classes are compiled
 * again.
 */
package com.zaltalor.lldHttp.constant;

public class httpPrintConstant {

    /**
     * Apart from SUCCESS, each value is its field name in lower case, except ERROR_SCAN_DISABLE,
     * whose value is "error_disable".
     */
    public static final String SUCCESS                               = "success";
    public static final String ERROR_DEVICE_NOT_SET                  = "error_device_not_set";
    public static final String ERROR_DEVICE_BUSY                     = "error_device_busy";
    public static final String ERROR_SCAN_DISABLE               = "error_disable";
    public static final String ERROR_INVALID_PARAM                   = "error_invalid_param";
    public static final String ERROR_CONNECTION_FAILED               = "error_connection_failed";
    public static final String ERROR_CONNECTION_INTERRUPT            = "error_connection_interrupt";
    public static final String ERROR_NEED_CALIBRATION                = "error_need_calibration";
    public static final String ERROR_INVALID_CONTEXT                 = "error_invalid_context";
    public static final String ERROR_TIMEOUT                         = "error_timeout";
    public static final String ERROR_OTHERS                          = "error_others";
    public static final String ERROR_PAPER_SIZE_NOT_SUPPORT          = "error_paper_size_not_support";

    /**
     * These also start with "error_", so a check on that prefix matches this group as well as the
     * one above.
     */
    public static final String ERROR_ADF_PICK_UP_PAPER_FAIL          = "error_adf_pick_up_paper_fail";
    public static final String ERROR_ADF_JAM                         = "error_adf_jam";
    public static final String ERROR_ADF_COVER_OPEN                  = "error_adf_cover_open";
    public static final String ERROR_ADF_NO_PAPER_PRESENT            = "error_adf_no_paper_present";
    public static final String ERROR_MULTIFEED                       = "error_multifeed";
    public static final String ERROR_FB_COVER_OPEN                   = "error_fb_cover_open";
    public static final String ERROR_FATAL                           = "error_fatal";

    /**
     * Cancellations start with "cancel_", not "error_", so an "error_" prefix check does not count
     * them as errors.
     */
    public static final String CANCEL_FROM_HOST                      = "cancel_from_host";
    public static final String CANCEL_FROM_DEVICE                    = "cancel_from_device";


    /**
     * PDF codes start with "e_pdf_"; E_PDF_SECURITY is the only one without an "error" part.
     */
    public static final String E_PDF_ERROR_PASSWORD_INCORRECT        = "e_pdf_error_password_incorrect";
    public static final String E_PDF_ERROR_FILE_NOT_EXIST            = "e_pdf_error_file_not_exist";
    public static final String E_PDF_ERROR_PASSWORD_REQUIRED         = "e_pdf_error_password_required";
    public static final String E_PDF_ERROR_FILE_NOT_ACCESSIBLE       = "e_pdf_error_file_not_accessible";
    public static final String E_PDF_ERROR_FORMAT                    = "e_pdf_error_format";
    public static final String E_PDF_ERROR_OTHER                     = "e_pdf_error_other";
    public static final String E_PDF_SECURITY                        = "e_pdf_security";

    /**
     * A fixed dotted IPv4 literal that, like the other fields here, is inlined wherever it is
     * used.
     */
    public static final String IP = "192.168.1.27";

}
