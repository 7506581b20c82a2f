package lld;

// The fields here are printer, scanner, USB and informational status constants.
public class StatusMonitorMapping {

    /**
     * Every field here is a compile-time constant whose text repeats its own name. Other classes
     * copy the text in when they are compiled, so a value edited here does not reach them until
     * they are rebuilt too.
     */
    public static final String STATUS_INVALID = "STATUS_INVALID";
    /**
     * Because these are constant expressions, they can serve as case labels in a switch on String.
     * Two fields with the same text would then be duplicate labels and fail to compile, so each
     * text must stay unique.
     */
    public static final String STATUS_I_COPY_IDLE = "STATUS_I_COPY_IDLE";
    /**
     * UPPER_TEN, LOWER_FIVE and LOWER_TEN are three unrelated strings. No field or value here
     * orders them, so any ranking between them has to be supplied where they are compared.
     */
    public static final String STATUS_F_PRINT_TONER_SUPPLY_UPPER_TEN_ERROR_K = "STATUS_F_PRINT_TONER_SUPPLY_UPPER_TEN_ERROR_K";
    public static final String STATUS_F_PRINT_TONER_SUPPLY_LOWER_FIVE_ERROR_K = "STATUS_F_PRINT_TONER_SUPPLY_LOWER_FIVE_ERROR_K";
    public static final String STATUS_F_PRINT_TONER_SUPPLY_LOWER_TEN_ERROR_K = "STATUS_F_PRINT_TONER_SUPPLY_LOWER_TEN_ERROR_K";
    public static final String STATUS_F_PRINT_TONER_SUPPLY_MOTOR_ERROR = "STATUS_F_PRINT_TONER_SUPPLY_MOTOR_ERROR";
    public static final String STATUS_F_PRINT_TRANS_SEPARATION_HIGH_VOL_ERROR = "STATUS_F_PRINT_TRANS_SEPARATION_HIGH_VOL_ERROR";
    public static final String STATUS_F_PRINT_TRANS_HIGH_VOL_CON_CUR_OUT_ERR_2 = "STATUS_F_PRINT_TRANS_HIGH_VOL_CON_CUR_OUT_ERR_2";
    public static final String STATUS_F_PRINT_TRANS_HIGH_VOL_CON_VOL_OUT_ERR_2 = "STATUS_F_PRINT_TRANS_HIGH_VOL_CON_VOL_OUT_ERR_2";
    public static final String STATUS_F_PRINT_TEMPERATURE_UNSTABLE_1 = "STATUS_F_PRINT_TEMPERATURE_UNSTABLE_1";
    public static final String STATUS_F_PRINT_MAIN_MOTOR_ERROR = "STATUS_F_PRINT_MAIN_MOTOR_ERROR";
    public static final String STATUS_F_PRINT_NEW_DRUM_EXCHANGE_ERROR = "STATUS_F_PRINT_NEW_DRUM_EXCHANGE_ERROR";
    /**
     * For each of K and Y there is an UNSTABLE and an ERROR field. The prefix
     * "STATUS_F_PRINT_LD0_COCURRENT_K_" covers both K fields, but nothing here ranks one above the
     * other.
     */
    public static final String STATUS_F_PRINT_LD0_COCURRENT_K_UNSTABLE = "STATUS_F_PRINT_LD0_COCURRENT_K_UNSTABLE";
    public static final String STATUS_F_PRINT_LD0_COCURRENT_K_ERROR = "STATUS_F_PRINT_LD0_COCURRENT_K_ERROR";
    public static final String STATUS_F_PRINT_LD0_COCURRENT_Y_UNSTABLE = "STATUS_F_PRINT_LD0_COCURRENT_Y_UNSTABLE";
    public static final String STATUS_F_PRINT_LD0_COCURRENT_Y_ERROR = "STATUS_F_PRINT_LD0_COCURRENT_Y_ERROR";
    public static final String STATUS_F_PRINT_MULTI_PRISM_MOTOR_SIGNAL_ERROR = "STATUS_F_PRINT_MULTI_PRISM_MOTOR_SIGNAL_ERROR";
    public static final String STATUS_F_PRINT_MULTI_PRISM_MOTOR_ON_TIMEOUT = "STATUS_F_PRINT_MULTI_PRISM_MOTOR_ON_TIMEOUT";
    public static final String STATUS_F_PRINT_MULTI_PRISM_MOTOR_OFF_TIMEOUT = "STATUS_F_PRINT_MULTI_PRISM_MOTOR_OFF_TIMEOUT";
    public static final String STATUS_F_PRINT_THERMISTOR_DAMAGE_3 = "STATUS_F_PRINT_THERMISTOR_DAMAGE_3";
    public static final String STATUS_F_PRINT_TRANS_HIGH_VOLTAGE_ERROR_2 = "STATUS_F_PRINT_TRANS_HIGH_VOLTAGE_ERROR_2";
    public static final String STATUS_F_PRINT_TRANS_MOTOR_ERROR_1 = "STATUS_F_PRINT_TRANS_MOTOR_ERROR_1";
    public static final String STATUS_F_PRINT_TRANS_SEPARATION_MOTOR_ERROR_2 = "STATUS_F_PRINT_TRANS_SEPARATION_MOTOR_ERROR_2";
    /**
     * The C_ suffixes do not form an unbroken run. There is no C_07 and nothing from C_1C to C_1F,
     * so a name built by counting or formatting a number can land on text that no field holds.
     */
    public static final String STATUS_F_PRINT_INTERNAL_ERROR_C_01 = "STATUS_F_PRINT_INTERNAL_ERROR_C_01";
    public static final String STATUS_F_PRINT_INTERNAL_ERROR_C_02 = "STATUS_F_PRINT_INTERNAL_ERROR_C_02";
    public static final String STATUS_F_PRINT_INTERNAL_ERROR_C_03 = "STATUS_F_PRINT_INTERNAL_ERROR_C_03";
    public static final String STATUS_F_PRINT_INTERNAL_ERROR_C_04 = "STATUS_F_PRINT_INTERNAL_ERROR_C_04";
    public static final String STATUS_F_PRINT_INTERNAL_ERROR_C_05 = "STATUS_F_PRINT_INTERNAL_ERROR_C_05";
    public static final String STATUS_F_PRINT_INTERNAL_ERROR_C_06 = "STATUS_F_PRINT_INTERNAL_ERROR_C_06";
    public static final String STATUS_F_PRINT_INTERNAL_ERROR_C_08 = "STATUS_F_PRINT_INTERNAL_ERROR_C_08";
    public static final String STATUS_F_PRINT_INTERNAL_ERROR_C_09 = "STATUS_F_PRINT_INTERNAL_ERROR_C_09";
    public static final String STATUS_F_PRINT_INTERNAL_ERROR_C_0A = "STATUS_F_PRINT_INTERNAL_ERROR_C_0A";
    public static final String STATUS_F_PRINT_INTERNAL_ERROR_C_0B = "STATUS_F_PRINT_INTERNAL_ERROR_C_0B";
    public static final String STATUS_F_PRINT_INTERNAL_ERROR_C_0C = "STATUS_F_PRINT_INTERNAL_ERROR_C_0C";
    public static final String STATUS_F_PRINT_INTERNAL_ERROR_C_0D = "STATUS_F_PRINT_INTERNAL_ERROR_C_0D";
    public static final String STATUS_F_PRINT_INTERNAL_ERROR_C_0E = "STATUS_F_PRINT_INTERNAL_ERROR_C_0E";
    public static final String STATUS_F_PRINT_INTERNAL_ERROR_C_0F = "STATUS_F_PRINT_INTERNAL_ERROR_C_0F";
    public static final String STATUS_F_PRINT_INTERNAL_ERROR_C_10 = "STATUS_F_PRINT_INTERNAL_ERROR_C_10";
    public static final String STATUS_F_PRINT_INTERNAL_ERROR_C_11 = "STATUS_F_PRINT_INTERNAL_ERROR_C_11";
    public static final String STATUS_F_PRINT_INTERNAL_ERROR_C_12 = "STATUS_F_PRINT_INTERNAL_ERROR_C_12";
    public static final String STATUS_F_PRINT_INTERNAL_ERROR_C_13 = "STATUS_F_PRINT_INTERNAL_ERROR_C_13";
    public static final String STATUS_F_PRINT_INTERNAL_ERROR_C_14 = "STATUS_F_PRINT_INTERNAL_ERROR_C_14";
    public static final String STATUS_F_PRINT_INTERNAL_ERROR_C_15 = "STATUS_F_PRINT_INTERNAL_ERROR_C_15";
    public static final String STATUS_F_PRINT_INTERNAL_ERROR_C_16 = "STATUS_F_PRINT_INTERNAL_ERROR_C_16";
    public static final String STATUS_F_PRINT_INTERNAL_ERROR_C_17 = "STATUS_F_PRINT_INTERNAL_ERROR_C_17";
    public static final String STATUS_F_PRINT_INTERNAL_ERROR_C_18 = "STATUS_F_PRINT_INTERNAL_ERROR_C_18";
    public static final String STATUS_F_PRINT_INTERNAL_ERROR_C_19 = "STATUS_F_PRINT_INTERNAL_ERROR_C_19";
    public static final String STATUS_F_PRINT_INTERNAL_ERROR_C_1A = "STATUS_F_PRINT_INTERNAL_ERROR_C_1A";
    public static final String STATUS_F_PRINT_INTERNAL_ERROR_C_1B = "STATUS_F_PRINT_INTERNAL_ERROR_C_1B";
    public static final String STATUS_F_PRINT_INTERNAL_ERROR_C_20 = "STATUS_F_PRINT_INTERNAL_ERROR_C_20";
    public static final String STATUS_F_PRINT_INTERNAL_ERROR_C_21 = "STATUS_F_PRINT_INTERNAL_ERROR_C_21";
    public static final String STATUS_F_PRINT_INTERNAL_ERROR_C_22 = "STATUS_F_PRINT_INTERNAL_ERROR_C_22";
    /**
     * B_05_002 is declared before B_05_001. Declaration order means nothing for these constants,
     * so moving lines changes no value or behaviour.
     */
    public static final String STATUS_F_PRINT_INTERNAL_ERROR_B_05_002 = "STATUS_F_PRINT_INTERNAL_ERROR_B_05_002";
    public static final String STATUS_F_PRINT_INTERNAL_ERROR_B_05_001 = "STATUS_F_PRINT_INTERNAL_ERROR_B_05_001";
    public static final String STATUS_F_PRINT_INTERNAL_ERROR_B_04_004 = "STATUS_F_PRINT_INTERNAL_ERROR_B_04_004";
    public static final String STATUS_F_PRINT_LSU_FAN_ERROR = "STATUS_F_PRINT_LSU_FAN_ERROR";
    public static final String STATUS_F_PRINT_LSU_FRONT_COOLING_FAN_ERROR = "STATUS_F_PRINT_LSU_FRONT_COOLING_FAN_ERROR";
    public static final String STATUS_F_PRINT_LSU_CABLE_NOT_CONNECTED = "STATUS_F_PRINT_LSU_CABLE_NOT_CONNECTED";
    public static final String STATUS_F_PRINT_TRANS_HIGH_VOLTAGE_ERROR_1 = "STATUS_F_PRINT_TRANS_HIGH_VOLTAGE_ERROR_1";
    public static final String STATUS_F_PRINT_THERMISTOR_DAMAGE_1 = "STATUS_F_PRINT_THERMISTOR_DAMAGE_1";
    public static final String STATUS_F_SCAN_CAL_AFE_EXPOSURE_FAILURE = "STATUS_F_SCAN_CAL_AFE_EXPOSURE_FAILURE";
    public static final String STATUS_F_SCAN_CAL_SHADING_FAILURE = "STATUS_F_SCAN_CAL_SHADING_FAILURE";
    public static final String STATUS_F_SCAN_CAL_AFE_OFFSET_FAILURE = "STATUS_F_SCAN_CAL_AFE_OFFSET_FAILURE";
    public static final String STATUS_F_SCAN_CAL_AFE_GAIN_FAILURE = "STATUS_F_SCAN_CAL_AFE_GAIN_FAILURE";
    public static final String STATUS_F_SCAN_CAL_MEM_UNREADY = "STATUS_F_SCAN_CAL_MEM_UNREADY";
    public static final String STATUS_F_SCAN_ADF_INIT_TIMEOUT = "STATUS_F_SCAN_ADF_INIT_TIMEOUT";
    public static final String STATUS_F_SCAN_ADF_CANTACT_RETRACT_MECH = "STATUS_F_SCAN_ADF_CANTACT_RETRACT_MECH";
    public static final String STATUS_F_SCAN_ADF_BOARD_CONNECT_FAILURE = "STATUS_F_SCAN_ADF_BOARD_CONNECT_FAILURE";
    /**
     * These suffixes are used only as exact text. A startsWith test on "STATUS_F_SCAN_FE0645"
     * matches both _10 and _00, and one on "STATUS_F_SCAN_FE064" matches every FE06 field below as
     * well.
     */
    public static final String STATUS_F_SCAN_FE0645_10 = "STATUS_F_SCAN_FE0645_10";
    public static final String STATUS_F_SCAN_FE0645_00 = "STATUS_F_SCAN_FE0645_00";
    public static final String STATUS_F_SCAN_ADF_BOARD_HW_ERROR = "STATUS_F_SCAN_ADF_BOARD_HW_ERROR";
    public static final String STATUS_F_SCAN_ADF_BRUSH_MOVEMENT = "STATUS_F_SCAN_ADF_BRUSH_MOVEMENT";
    public static final String STATUS_F_SCAN_ADF_MOTOR_ABNORMAL = "STATUS_F_SCAN_ADF_MOTOR_ABNORMAL";
    public static final String STATUS_F_SCAN_ADF_COOLING_FAN = "STATUS_F_SCAN_ADF_COOLING_FAN";
    public static final String STATUS_F_SCAN_ADF_RELEASE_BAR_ABNORMAL = "STATUS_F_SCAN_ADF_RELEASE_BAR_ABNORMAL";
    public static final String STATUS_F_SCAN_FE0642_10 = "STATUS_F_SCAN_FE0642_10";
    public static final String STATUS_F_SCAN_FE0642_11 = "STATUS_F_SCAN_FE0642_11";
    public static final String STATUS_F_SCAN_FE0642_12 = "STATUS_F_SCAN_FE0642_12";
    public static final String STATUS_F_SCAN_FE0641_10 = "STATUS_F_SCAN_FE0641_10";
    public static final String STATUS_F_SCAN_FE0641_11 = "STATUS_F_SCAN_FE0641_11";
    public static final String STATUS_F_SCAN_FE0641_12 = "STATUS_F_SCAN_FE0641_12";
    public static final String STATUS_F_SCAN_FE0640_10 = "STATUS_F_SCAN_FE0640_10";
    public static final String STATUS_F_SCAN_FE0640_11 = "STATUS_F_SCAN_FE0640_11";
    public static final String STATUS_F_SCAN_FB_INIT_TIMEOUT = "STATUS_F_SCAN_FB_INIT_TIMEOUT";
    public static final String STATUS_F_SCAN_FB_DRIVE_SYS_HOME_ABNORMAL = "STATUS_F_SCAN_FB_DRIVE_SYS_HOME_ABNORMAL";
    public static final String STATUS_F_SCAN_FB_SLIDER_OVERRUNNING = "STATUS_F_SCAN_FB_SLIDER_OVERRUNNING";
    public static final String STATUS_F_SCAN_FB_DF_BOARD_HOME_ABNORMAL = "STATUS_F_SCAN_FB_DF_BOARD_HOME_ABNORMAL";
    public static final String STATUS_F_SCAN_FB_DF_HOME_ABNORMAL = "STATUS_F_SCAN_FB_DF_HOME_ABNORMAL";
    public static final String STATUS_F_SCAN_FB_MOTOR_ABNORMAL = "STATUS_F_SCAN_FB_MOTOR_ABNORMAL";
    public static final String STATUS_F_SCAN_FB_CONNECT_ENGINE_TIMEOUT = "STATUS_F_SCAN_FB_CONNECT_ENGINE_TIMEOUT";
    public static final String STATUS_F_SCAN_FB_EXPOSURE_ON_FAIL = "STATUS_F_SCAN_FB_EXPOSURE_ON_FAIL";
    public static final String STATUS_F_SCAN_FB_FATAL_IMAGE_PROCESS_CLK = "STATUS_F_SCAN_FB_FATAL_IMAGE_PROCESS_CLK";
    public static final String STATUS_F_SCAN_FB_CCD_ABNORMAL_POWER = "STATUS_F_SCAN_FB_CCD_ABNORMAL_POWER";
    public static final String STATUS_F_SCAN_FB_ABN_IMAGE_PROCESS_CLK = "STATUS_F_SCAN_FB_ABN_IMAGE_PROCESS_CLK";
    public static final String STATUS_F_SCAN_FB_CCD_GAIN_ADJ_ABNORMAL = "STATUS_F_SCAN_FB_CCD_GAIN_ADJ_ABNORMAL";
    public static final String STATUS_F_SCAN_FB_EXPOSURE_LAMP_IPL = "STATUS_F_SCAN_FB_EXPOSURE_LAMP_IPL";
    public static final String STATUS_F_SCAN_FB_DF_CIS_CLA_ADJ_ABNORMAL = "STATUS_F_SCAN_FB_DF_CIS_CLA_ADJ_ABNORMAL";
    public static final String STATUS_F_SCAN_FB_DF_EXPOSURE_ON_FAIL = "STATUS_F_SCAN_FB_DF_EXPOSURE_ON_FAIL";
    public static final String STATUS_F_SCAN_FB_DF_EXPOSURE_LAMP_IPL = "STATUS_F_SCAN_FB_DF_EXPOSURE_LAMP_IPL";
    public static final String STATUS_F_SCAN_FB_DF_CIS_GAIN_ADJ_ABNORMA = "STATUS_F_SCAN_FB_DF_CIS_GAIN_ADJ_ABNORMA";
    public static final String STATUS_F_SCAN_FB_SCAN_SEQ_TROUBLE_1 = "STATUS_F_SCAN_FB_SCAN_SEQ_TROUBLE_1";
    public static final String STATUS_F_SCAN_DMA_ABNORMAL = "STATUS_F_SCAN_DMA_ABNORMAL";
    public static final String STATUS_F_SCAN_CIS_DET_FAILURE = "STATUS_F_SCAN_CIS_DET_FAILURE";
    public static final String STATUS_F_SCAN_AFE_CHIP_CHECK_FAILURE = "STATUS_F_SCAN_AFE_CHIP_CHECK_FAILURE";
    public static final String STATUS_F_SCAN_AFE_ABNORMAL = "STATUS_F_SCAN_AFE_ABNORMAL";
    public static final String STATUS_F_SCAN_EMMC_ABNORMAL = "STATUS_F_SCAN_EMMC_ABNORMAL";
    /**
     * This differs from STATUS_F_SCAN_EMMC_ABNORMAL only by the "FB_" part. A contains or endsWith
     * check on "EMMC_ABNORMAL" matches both fields.
     */
    public static final String STATUS_F_SCAN_FB_EMMC_ABNORMAL = "STATUS_F_SCAN_FB_EMMC_ABNORMAL";
    public static final String STATUS_F_SCAN_DMA_INTERRUPT_TIMEOUT = "STATUS_F_SCAN_DMA_INTERRUPT_TIMEOUT";
    public static final String STATUS_F_SCAN_FINE_HOME_FAILURE = "STATUS_F_SCAN_FINE_HOME_FAILURE";
    public static final String STATUS_F_SCAN_FINE_BLACK_MARK_FAILURE = "STATUS_F_SCAN_FINE_BLACK_MARK_FAILURE";
    public static final String STATUS_F_SCAN_FE0643_10 = "STATUS_F_SCAN_FE0643_10";
    /**
     * The USB fields share the "STATUS_F_" prefix with the print and scan ones. A test on
     * "STATUS_F_" includes them, while tests on "STATUS_F_PRINT" or "STATUS_F_SCAN" leave them
     * out.
     */
    public static final String STATUS_F_USB_HOST_OVERCURRENT = "STATUS_F_USB_HOST_OVERCURRENT";
    public static final String STATUS_F_USB_UDISK_OVERCURRENT = "STATUS_F_USB_UDISK_OVERCURRENT";
    public static final String STATUS_F_SCAN_CIS_ABNORMAL = "STATUS_F_SCAN_CIS_ABNORMAL";
    public static final String STATUS_F_SCAN_AFE_SCAN_DATA_ABNORMAL = "STATUS_F_SCAN_AFE_SCAN_DATA_ABNORMAL";
    /**
     * STATUS_F_SCAN_FB_CONNECT_ENGINE_TIMEOUT above ends the same way. An endsWith check on
     * "CONNECT_ENGINE_TIMEOUT" matches both, so use equals where only one is meant.
     */
    public static final String STATUS_F_SCAN_CONNECT_ENGINE_TIMEOUT = "STATUS_F_SCAN_CONNECT_ENGINE_TIMEOUT";
    public static final String STATUS_F_SCAN_HOME_CHECK_ERROR = "STATUS_F_SCAN_HOME_CHECK_ERROR";
    /**
     * STATUS_I_COPY_IDLE is declared near the top, away from this run. Code that takes this block
     * as the full set of I_ values misses it, so select them by the "STATUS_I_" prefix instead.
     */
    public static final String STATUS_I_AUDIO_INITIALIZING = "STATUS_I_AUDIO_INITIALIZING";
    public static final String STATUS_I_COPY_MANUAL_DUPLEX_UNSUPPORT = "STATUS_I_COPY_MANUAL_DUPLEX_UNSUPPORT";
    public static final String STATUS_I_COPY_MANUAL_DUPLEX_CONFIRM = "STATUS_I_COPY_MANUAL_DUPLEX_CONFIRM";
    public static final String STATUS_I_COPY_MIX_ORIGINAL_MISMATCH = "STATUS_I_COPY_MIX_ORIGINAL_MISMATCH";
    public static final String STATUS_I_COPY_CANCELING = "STATUS_I_COPY_CANCELING";
    public static final String STATUS_I_COPY_ABORTING = "STATUS_I_COPY_ABORTING";
    public static final String STATUS_I_COPY_ID_CARD_CONFIRM = "STATUS_I_COPY_ID_CARD_CONFIRM";
    public static final String STATUS_I_COMMON_DATA_CLEAN_UP = "STATUS_I_COMMON_DATA_CLEAN_UP";
    public static final String STATUS_I_COMMON_DATA_STORAGE_FULL = "STATUS_I_COMMON_DATA_STORAGE_FULL";
    public static final String STATUS_I_COPY_CONTINUE_CONFIRM = "STATUS_I_COPY_CONTINUE_CONFIRM";
    public static final String STATUS_I_COPY_MEM_LOW = "STATUS_I_COPY_MEM_LOW";
    public static final String STATUS_I_AUDIO_DISCONNECTED_TO_INTERNET = "STATUS_I_AUDIO_DISCONNECTED_TO_INTERNET";
    /**
     * STATUS_I_AUDIO_CONNECTED_TO_INTERNET and STATUS_I_AUDIO_DISCONNECTED_TO_INTERNET overlap in
     * text. A contains check on "CONNECTED_TO_INTERNET" matches both, so compare whole values
     * here.
     */
    public static final String STATUS_I_AUDIO_CONNECTED_TO_INTERNET = "STATUS_I_AUDIO_CONNECTED_TO_INTERNET";
    public static final String STATUS_I_AUDIO_NORMAL = "STATUS_I_AUDIO_NORMAL";
    public static final String STATUS_I_AUDIO_UNSUPPORTED = "STATUS_I_AUDIO_UNSUPPORTED";
    public static final String STATUS_I_COPY_AUTO_COLOR_UNSUPPORT = "STATUS_I_COPY_AUTO_COLOR_UNSUPPORT";
    public static final String STATUS_I_COPY_COMPLETE = "STATUS_I_COPY_COMPLETE";
    public static final String STATUS_I_COPY_COLLATE_STORAGE_FULL = "STATUS_I_COPY_COLLATE_STORAGE_FULL";
}
