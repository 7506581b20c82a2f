package lld;

// String constants that name printer and scanner status conditions.
public class StatusMonitorMapping {
    /**
     * Every value here repeats its constant's name character for character. Any code that matches
     * on the string depends on that exact spelling, so a constant must not be renamed without also
     * changing its value, or the reverse. These are compile-time constants, so Java copies the
     * value into every class that uses them. After a value changes, those classes need recompiling
     * or they keep the old string.
     */
    public static final String STATUS_E_PRINT_PINCODE_FILE = "STATUS_E_PRINT_PINCODE_FILE";
    public static final String STATUS_E_PRINT_UDISK_PARSE_ERROR = "STATUS_E_PRINT_UDISK_PARSE_ERROR";
    /**
     * This value is separate from STATUS_E_PRINT_TONER_EMPTY_Y below. The letter comes first here
     * and last there, so the two strings never compare equal and cannot stand in for each other.
     */
    public static final String STATUS_E_PRINT_Y_TONER_EMPTY = "STATUS_E_PRINT_Y_TONER_EMPTY";

    // Error codes
    public static final String STATUS_E_SCAN_COMMUNICATION_ERR_21 = "STATUS_E_SCAN_COMMUNICATION_ERR_21";
    /**
     * The numeric suffix belongs to the value. ERR_21 and ERR_22 are two separate conditions, not
     * one condition with a parameter.
     */
    public static final String STATUS_E_SCAN_COMMUNICATION_ERR_22 = "STATUS_E_SCAN_COMMUNICATION_ERR_22";
    /**
     * The toner groups that follow each come as a set of four with the suffixes K, Y, M and C.
     * Adding a suffix means adding a new constant with a matching value, because no code builds
     * these strings from parts.
     */
    public static final String STATUS_E_PRINT_TONER_SUPPLY_CAUTION_K = "STATUS_E_PRINT_TONER_SUPPLY_CAUTION_K";
    public static final String STATUS_E_PRINT_TONER_SUPPLY_CAUTION_Y = "STATUS_E_PRINT_TONER_SUPPLY_CAUTION_Y";
    public static final String STATUS_E_PRINT_TONER_SUPPLY_CAUTION_M = "STATUS_E_PRINT_TONER_SUPPLY_CAUTION_M";
    public static final String STATUS_E_PRINT_TONER_SUPPLY_CAUTION_C = "STATUS_E_PRINT_TONER_SUPPLY_CAUTION_C";
    public static final String STATUS_E_PRINT_TONER_MISSING_K = "STATUS_E_PRINT_TONER_MISSING_K";
    public static final String STATUS_E_PRINT_TONER_MISSING_Y = "STATUS_E_PRINT_TONER_MISSING_Y";
    public static final String STATUS_E_PRINT_TONER_MISSING_M = "STATUS_E_PRINT_TONER_MISSING_M";
    public static final String STATUS_E_PRINT_TONER_MISSING_C = "STATUS_E_PRINT_TONER_MISSING_C";
    public static final String STATUS_E_PRINT_TONER_MISMATCH_K = "STATUS_E_PRINT_TONER_MISMATCH_K";
    public static final String STATUS_E_PRINT_TONER_MISMATCH_Y = "STATUS_E_PRINT_TONER_MISMATCH_Y";
    public static final String STATUS_E_PRINT_TONER_MISMATCH_M = "STATUS_E_PRINT_TONER_MISMATCH_M";
    public static final String STATUS_E_PRINT_TONER_MISMATCH_C = "STATUS_E_PRINT_TONER_MISMATCH_C";
    public static final String STATUS_E_PRINT_TONER_EMPTY_K = "STATUS_E_PRINT_TONER_EMPTY_K";
    public static final String STATUS_E_PRINT_TONER_EMPTY_Y = "STATUS_E_PRINT_TONER_EMPTY_Y";
    public static final String STATUS_E_PRINT_TONER_EMPTY_M = "STATUS_E_PRINT_TONER_EMPTY_M";
    public static final String STATUS_E_PRINT_TONER_EMPTY_C = "STATUS_E_PRINT_TONER_EMPTY_C";
    /**
     * The Y_ prefix here comes before the part name, unlike the toner groups above where the
     * letter is a suffix. A lookup must use the exact constant, not a pattern.
     */
    public static final String STATUS_E_PRINT_Y_DV_MISMATCH = "STATUS_E_PRINT_Y_DV_MISMATCH";
    public static final String STATUS_E_PRINT_Y_DR_MISMATCH = "STATUS_E_PRINT_Y_DR_MISMATCH";
    public static final String STATUS_E_PRINT_Y_TB_MISMATCH = "STATUS_E_PRINT_Y_TB_MISMATCH";
    public static final String STATUS_E_PRINT_Y_DV_LIFE_STOP = "STATUS_E_PRINT_Y_DV_LIFE_STOP";
    public static final String STATUS_E_PRINT_Y_DR_LIFE_STOP = "STATUS_E_PRINT_Y_DR_LIFE_STOP";
    public static final String STATUS_E_PRINT_Y_DV_UNINSTALL = "STATUS_E_PRINT_Y_DV_UNINSTALL";
    public static final String STATUS_E_PRINT_Y_DR_UNINSTALL = "STATUS_E_PRINT_Y_DR_UNINSTALL";
    public static final String STATUS_E_PRINT_WASTE_TONER_FULL = "STATUS_E_PRINT_WASTE_TONER_FULL";
    public static final String STATUS_E_PRINT_WASTE_TONER_MISSING = "STATUS_E_PRINT_WASTE_TONER_MISSING";
    public static final String STATUS_E_PRINT_PROCESS_TRAY = "STATUS_E_PRINT_PROCESS_TRAY";
    /**
     * This combined value is a third string, separate from WASTE_TONER_FULL and
     * WASTE_TONER_MISSING above. Matching either single condition does not match this one.
     */
    public static final String STATUS_E_PRINT_WASTE_TONER_MISSING_OR_FULL = "STATUS_E_PRINT_WASTE_TONER_MISSING_OR_FULL";
    public static final String STATUS_E_PRINT_WASTE_TONER_NEAR_FULL_FAILED_IN_CALIBRATING = "STATUS_E_PRINT_WASTE_TONER_NEAR_FULL_FAILED_IN_CALIBRATING";
    public static final String STATUS_E_PRINT_Y_TB_UNINSTALL = "STATUS_E_PRINT_Y_TB_UNINSTALL";
    public static final String STATUS_E_PRINT_W_TB_UNINSTALL = "STATUS_E_PRINT_W_TB_UNINSTALL";
    public static final String STATUS_E_SCAN_ADF_BOARD_COM_INVALID_TOTAL = "STATUS_E_SCAN_ADF_BOARD_COM_INVALID_TOTAL";
    public static final String STATUS_E_SCAN_ADF_BOARD_COM_INVALID_SERIAL = "STATUS_E_SCAN_ADF_BOARD_COM_INVALID_SERIAL";
    public static final String STATUS_E_SCAN_ADF_BOARD_COM_CRC_TOTAL = "STATUS_E_SCAN_ADF_BOARD_COM_CRC_TOTAL";
    public static final String STATUS_E_SCAN_ADF_BOARD_COM_CRC_SERIAL = "STATUS_E_SCAN_ADF_BOARD_COM_CRC_SERIAL";
    public static final String STATUS_E_SCAN_ADF_BOARD_COM_HW = "STATUS_E_SCAN_ADF_BOARD_COM_HW";
    public static final String STATUS_E_SCAN_ADF_COVER_OPEN = "STATUS_E_SCAN_ADF_COVER_OPEN";
    public static final String STATUS_E_SCAN_ADF_PAPER_OUT = "STATUS_E_SCAN_ADF_PAPER_OUT";
    public static final String STATUS_E_SCAN_ADF_PAPER_MISMATCH = "STATUS_E_SCAN_ADF_PAPER_MISMATCH";
    public static final String STATUS_E_SCAN_ADF_BOTTOM_COVER_OPEN = "STATUS_E_SCAN_ADF_BOTTOM_COVER_OPEN";
    public static final String STATUS_E_PRINT_TRAY_EMPTY_OPTIONAL_TRAY_1 = "STATUS_E_PRINT_TRAY_EMPTY_OPTIONAL_TRAY_1";
    public static final String STATUS_E_PRINT_TRAY_EMPTY_OPTIONAL_TRAY_2 = "STATUS_E_PRINT_TRAY_EMPTY_OPTIONAL_TRAY_2";
    public static final String STATUS_E_PRINT_TRAY_EMPTY_STANDARD_TRAY = "STATUS_E_PRINT_TRAY_EMPTY_STANDARD_TRAY";
    public static final String STATUS_E_PRINT_TRAY_EMPTY_MANUAL_TRAY = "STATUS_E_PRINT_TRAY_EMPTY_MANUAL_TRAY";
    public static final String STATUS_E_PRINT_TRAY_EMPTY_AUTOMATIC_TRAY = "STATUS_E_PRINT_TRAY_EMPTY_AUTOMATIC_TRAY";
    public static final String STATUS_E_PRINT_TRAY_EMPTY_MULTI_FUNCTION_TRAY = "STATUS_E_PRINT_TRAY_EMPTY_MULTI_FUNCTION_TRAY";
    public static final String STATUS_E_PRINT_TRAY_RECEIVE_1_FULL = "STATUS_E_PRINT_TRAY_RECEIVE_1_FULL";
    public static final String STATUS_E_PRINT_TRAY_RECEIVE_2_FULL = "STATUS_E_PRINT_TRAY_RECEIVE_2_FULL";
    public static final String STATUS_E_PRINT_TRAY_RECEIVE_3_FULL = "STATUS_E_PRINT_TRAY_RECEIVE_3_FULL";
    public static final String STATUS_E_PRINT_TRAY_RECEIVE_STANDARD_FULL = "STATUS_E_PRINT_TRAY_RECEIVE_STANDARD_FULL";
    /**
     * Staple waste has one combined FULL_OR_NOT_SET value. Punch waste, just below, has two
     * separate values, so the two cannot be handled the same way.
     */
    public static final String STATUS_E_PRINT_STAPLE_WASTE_FULL_OR_NOT_SET = "STATUS_E_PRINT_STAPLE_WASTE_FULL_OR_NOT_SET";
    public static final String STATUS_E_PRINT_PUNCH_WASTE_FULL = "STATUS_E_PRINT_PUNCH_WASTE_FULL";
    public static final String STATUS_E_PRINT_PUNCH_WASTE_NOT_SET = "STATUS_E_PRINT_PUNCH_WASTE_NOT_SET";
    public static final String STATUS_E_PRINT_STANDARD_BIN_FULL = "STATUS_E_PRINT_STANDARD_BIN_FULL";
    public static final String STATUS_E_PRINT_TRAY_MISSING_OPTIONAL_TRAY_1 = "STATUS_E_PRINT_TRAY_MISSING_OPTIONAL_TRAY_1";
    public static final String STATUS_E_PRINT_TRAY_MISSING_OPTIONAL_TRAY_2 = "STATUS_E_PRINT_TRAY_MISSING_OPTIONAL_TRAY_2";
    public static final String STATUS_E_PRINT_TRAY_MISSING_STANDARD_TRAY = "STATUS_E_PRINT_TRAY_MISSING_STANDARD_TRAY";
    public static final String STATUS_E_PRINT_TRAY_MISSING_AUTOMATIC_TRAY = "STATUS_E_PRINT_TRAY_MISSING_AUTOMATIC_TRAY";
    public static final String STATUS_E_PRINT_UNATTAIN_JAM_FRONTEND = "STATUS_E_PRINT_UNATTAIN_JAM_FRONTEND";
    public static final String STATUS_E_PRINT_STRANDED_JAM_FRONTEND = "STATUS_E_PRINT_STRANDED_JAM_FRONTEND";
    public static final String STATUS_E_PRINT_RESIDUAL_JAM_FRONTEND = "STATUS_E_PRINT_RESIDUAL_JAM_FRONTEND";
    public static final String STATUS_E_PRINT_PROCESS_TRAY_1ST_BIN_FULL = "STATUS_E_PRINT_PROCESS_TRAY_1ST_BIN_FULL";
    public static final String STATUS_E_PRINT_PROCESS_TRAY_1ST_EXIST_PAPER = "STATUS_E_PRINT_PROCESS_TRAY_1ST_EXIST_PAPER";
    public static final String STATUS_E_PRINT_PROCESS_TRAY_2ND_BIN_FULL = "STATUS_E_PRINT_PROCESS_TRAY_2ND_BIN_FULL";
    public static final String STATUS_E_PRINT_PROCESS_TRAY_2ND_EXIST_PAPER = "STATUS_E_PRINT_PROCESS_TRAY_2ND_EXIST_PAPER";
    public static final String STATUS_E_PRINT_TONER_CHIP_POOR_CONTACT = "STATUS_E_PRINT_TONER_CHIP_POOR_CONTACT";
    public static final String STATUS_E_PRINT_TRANSFER_BELT_UNIT_LIFE_STOP = "STATUS_E_PRINT_TRANSFER_BELT_UNIT_LIFE_STOP";
    public static final String STATUS_E_PRINT_VIDEO_DRIVE = "STATUS_E_PRINT_VIDEO_DRIVE";
    public static final String STATUS_E_PRINT_VIDEO_BANDING = "STATUS_E_PRINT_VIDEO_BANDING";
    public static final String STATUS_E_PRINT_TONER_FILTER_LIFE_STOP = "STATUS_E_PRINT_TONER_FILTER_LIFE_STOP";
    public static final String STATUS_E_PRINT_VIDEO = "STATUS_E_PRINT_VIDEO";
    /**
     * The value keeps the spelling REALAY used in the name. Anything compared against it must use
     * the same letters.
     */
    public static final String STATUS_E_PRINT_REALAY_ROLLER_LIFE_END = "STATUS_E_PRINT_REALAY_ROLLER_LIFE_END";
    public static final String STATUS_E_PRINT_TRANSFER_ROLLER_UNIT_LIFE_STOP = "STATUS_E_PRINT_TRANSFER_ROLLER_UNIT_LIFE_STOP";
    public static final String STATUS_E_PRINT_STITCHING_STAPLE_EMPTY = "STATUS_E_PRINT_STITCHING_STAPLE_EMPTY";
    public static final String STATUS_E_PRINT_SADDLE_BIND_F_STAPLE_EMPTY = "STATUS_E_PRINT_SADDLE_BIND_F_STAPLE_EMPTY";
    public static final String STATUS_E_PRINT_SADDLE_BIND_B_STAPLE_EMPTY = "STATUS_E_PRINT_SADDLE_BIND_B_STAPLE_EMPTY";
    public static final String STATUS_E_PRINT_STORAGE_SPACE_NOT_ENOUGH = "STATUS_E_PRINT_STORAGE_SPACE_NOT_ENOUGH";
    public static final String STATUS_E_PRINT_STORAGE_JOB_ERROR = "STATUS_E_PRINT_STORAGE_JOB_ERROR";
    public static final String STATUS_E_SCAN_AIRSCAN_ECONN = "STATUS_E_SCAN_AIRSCAN_ECONN";
    public static final String STATUS_E_SCAN_AIRSCAN_ESYS = "STATUS_E_SCAN_AIRSCAN_ESYS";
    public static final String STATUS_E_SCAN_AIRSCAN_QIOERR = "STATUS_E_SCAN_AIRSCAN_QIOERR";
    public static final String STATUS_E_SCAN_AIRSCAN_ETRAN = "STATUS_E_SCAN_AIRSCAN_ETRAN";
    public static final String STATUS_E_PRINT_STATUS_INTERNAL_PAGE_PDF_FAIL = "STATUS_E_PRINT_STATUS_INTERNAL_PAGE_PDF_FAIL";
    /**
     * PRINTRUNONEMPTY has a WAR value and Y, M and C values, but no K value in this class.
     */
    public static final String STATUS_E_PRINT_PRINTRUNONEMPTY_WAR = "STATUS_E_PRINT_PRINTRUNONEMPTY_WAR";
    public static final String STATUS_E_PRINT_PRINTRUNONEMPTY_Y = "STATUS_E_PRINT_PRINTRUNONEMPTY_Y";
    public static final String STATUS_E_PRINT_PRINTRUNONEMPTY_M = "STATUS_E_PRINT_PRINTRUNONEMPTY_M";
    public static final String STATUS_E_PRINT_PRINTRUNONEMPTY_C = "STATUS_E_PRINT_PRINTRUNONEMPTY_C";
    public static final String STATUS_E_PRINT_TIMEPRINT_LIST_FULL = "STATUS_E_PRINT_TIMEPRINT_LIST_FULL";
    public static final String STATUS_E_PRINT_PARSER_ERROR = "STATUS_E_PRINT_PARSER_ERROR";
    public static final String STATUS_E_PRINT_PARSER_TIMEOUT = "STATUS_E_PRINT_PARSER_TIMEOUT";
    public static final String STATUS_E_PRINT_PARSER_DISCONNECT = "STATUS_E_PRINT_PARSER_DISCONNECT";
    public static final String STATUS_E_PRINT_SDK_ATTRIBUTE_INCORRECT = "STATUS_E_PRINT_SDK_ATTRIBUTE_INCORRECT";
    public static final String STATUS_E_PRINT_UNSUPPORT_JOB_TYPE = "STATUS_E_PRINT_UNSUPPORT_JOB_TYPE";
    public static final String STATUS_E_PRINT_PAPER_TYPE_MISMATCH = "STATUS_E_PRINT_PAPER_TYPE_MISMATCH";

    /**
     * From here on, tray conditions use several spellings for the same kind of place, such as
     * OPT_TRAY, OPTIONAL_TRAY, TRAY2, TRAY_2 and TRAY1. Each spelling is its own string value, and
     * they must not be normalized.
     */
    public static final String STATUS_E_PRINT_TRAY_LCT_IN_SET_ERROR = "STATUS_E_PRINT_TRAY_LCT_IN_SET_ERROR";
    public static final String STATUS_E_PRINT_TRAY_FEED_MISMATCH = "STATUS_E_PRINT_TRAY_FEED_MISMATCH";
    public static final String STATUS_E_PRINT_TRAY_PAPER_SIZE_ERROR = "STATUS_E_PRINT_TRAY_PAPER_SIZE_ERROR";
    /**
     * UNINSTALL uses OPT_TRAY_1, while MISSING and EMPTY above use OPTIONAL_TRAY_1. Both spellings
     * are kept because they are different values.
     */
    public static final String STATUS_E_PRINT_TRAY_UNINSTALL_OPT_TRAY_1 = "STATUS_E_PRINT_TRAY_UNINSTALL_OPT_TRAY_1";
    public static final String STATUS_E_PRINT_TRAY_UNINSTALL_OPT_TRAY_2 = "STATUS_E_PRINT_TRAY_UNINSTALL_OPT_TRAY_2";
    public static final String STATUS_E_PRINT_TRAY_MANUAL_SIZE_ERROR = "STATUS_E_PRINT_TRAY_MANUAL_SIZE_ERROR";
    public static final String STATUS_E_PRINT_TRAY_OPEN_OPTIONAL_TRAY_1 = "STATUS_E_PRINT_TRAY_OPEN_OPTIONAL_TRAY_1";
    public static final String STATUS_E_PRINT_TRAY_OPEN_OPTIONAL_TRAY_2 = "STATUS_E_PRINT_TRAY_OPEN_OPTIONAL_TRAY_2";
    public static final String STATUS_E_PRINT_TRAY_MANUAL_PAPER_EMPTY = "STATUS_E_PRINT_TRAY_MANUAL_PAPER_EMPTY";
    public static final String STATUS_E_PRINT_SIDE_DOOR_OPEN = "STATUS_E_PRINT_SIDE_DOOR_OPEN";
    public static final String STATUS_E_PRINT_RIGHT_COVER_OPEN = "STATUS_E_PRINT_RIGHT_COVER_OPEN";
    /**
     * TRAY2 and TRAY3 here have no underscore before the digit, unlike the TRAY_2 and TRAY_3
     * values nearby.
     */
    public static final String STATUS_E_PRINT_TRAY2_COVER_OPEN = "STATUS_E_PRINT_TRAY2_COVER_OPEN";
    public static final String STATUS_E_PRINT_TRAY3_COVER_OPEN = "STATUS_E_PRINT_TRAY3_COVER_OPEN";
    /**
     * This group is declared from 4 down to 1. Declaration order has no effect on the values.
     */
    public static final String STATUS_E_PRINT_TRAY_4_PAPER_EMPTY = "STATUS_E_PRINT_TRAY_4_PAPER_EMPTY";
    public static final String STATUS_E_PRINT_TRAY_3_PAPER_EMPTY = "STATUS_E_PRINT_TRAY_3_PAPER_EMPTY";
    public static final String STATUS_E_PRINT_TRAY_2_PAPER_EMPTY = "STATUS_E_PRINT_TRAY_2_PAPER_EMPTY";
    public static final String STATUS_E_PRINT_TRAY_1_PAPER_EMPTY = "STATUS_E_PRINT_TRAY_1_PAPER_EMPTY";

    public static final String STATUS_E_PRINT_TRAY_1_SIZE_ERROR = "STATUS_E_PRINT_TRAY_1_SIZE_ERROR";
    public static final String STATUS_E_PRINT_TRAY_2_SIZE_ERROR = "STATUS_E_PRINT_TRAY_2_SIZE_ERROR";
    public static final String STATUS_E_PRINT_TRAY_3_SIZE_ERROR = "STATUS_E_PRINT_TRAY_3_SIZE_ERROR";
    public static final String STATUS_E_PRINT_TRAY_4_SIZE_ERROR = "STATUS_E_PRINT_TRAY_4_SIZE_ERROR";
    public static final String STATUS_E_PRINT_TRAY_1_OPEN = "STATUS_E_PRINT_TRAY_1_OPEN";
    public static final String STATUS_E_PRINT_TRAY_2_OPEN = "STATUS_E_PRINT_TRAY_2_OPEN";
    public static final String STATUS_E_PRINT_TRAY_3_OPEN = "STATUS_E_PRINT_TRAY_3_OPEN";
    public static final String STATUS_E_PRINT_TRAY_4_OPEN = "STATUS_E_PRINT_TRAY_4_OPEN";
    /**
     * The type-mismatch group covers trays 2 to 4 with an underscore and tray 1 without one (TRAY1
     * below). A loop that builds the name from a number would produce a value for tray 1 that is
     * not in this class.
     */
    public static final String STATUS_E_PRINT_TRAY_2_PAPER_TYPE_MISMATCH = "STATUS_E_PRINT_TRAY_2_PAPER_TYPE_MISMATCH";
    public static final String STATUS_E_PRINT_TRAY_3_PAPER_TYPE_MISMATCH = "STATUS_E_PRINT_TRAY_3_PAPER_TYPE_MISMATCH";
    public static final String STATUS_E_PRINT_TRAY_4_PAPER_TYPE_MISMATCH = "STATUS_E_PRINT_TRAY_4_PAPER_TYPE_MISMATCH";
    public static final String STATUS_E_PRINT_TRAY1_PAPER_TYPE_MISMATCH = "STATUS_E_PRINT_TRAY1_PAPER_TYPE_MISMATCH";
    /**
     * The size-mismatch group follows the same split as the type-mismatch group: TRAY_2 to TRAY_4
     * have the underscore, and TRAY1 does not.
     */
    public static final String STATUS_E_PRINT_TRAY_2_PAPER_SIZE_MISMATCH = "STATUS_E_PRINT_TRAY_2_PAPER_SIZE_MISMATCH";
    public static final String STATUS_E_PRINT_TRAY_3_PAPER_SIZE_MISMATCH = "STATUS_E_PRINT_TRAY_3_PAPER_SIZE_MISMATCH";
    public static final String STATUS_E_PRINT_TRAY_4_PAPER_SIZE_MISMATCH = "STATUS_E_PRINT_TRAY_4_PAPER_SIZE_MISMATCH";
    public static final String STATUS_E_PRINT_TRAY1_PAPER_SIZE_MISMATCH = "STATUS_E_PRINT_TRAY1_PAPER_SIZE_MISMATCH";
}
