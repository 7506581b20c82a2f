package lld;

/**
 * Holds status names as public static final String compile-time constants. Java copies such values
 * into every class that reads them at compile time, so editing a value here without recompiling
 * those classes leaves them using the old text. The same constant always resolves to one interned
 * String, but text built or read at run time must be compared with equals, not ==.
 */
public class StatusMonitorMapping {

    /**
     * Each value spells its own field name exactly, including case and underscores. Renaming a
     * field without editing its string, or the reverse, breaks that one-to-one match.
     */
    public static final String STATUS_E_PRINT_FRONT_COVER_OPEN="STATUS_E_PRINT_FRONT_COVER_OPEN";
    public static final String STATUS_E_PRINT_FRONT_DOOR_OPEN="STATUS_E_PRINT_FRONT_DOOR_OPEN";
    public static final String STATUS_E_PRINT_CABINET_SIDE_DOOR_OPEN="STATUS_E_PRINT_CABINET_SIDE_DOOR_OPEN";
    public static final String STATUS_E_PRINT_3RD_TRAY_COVER_OPEN="STATUS_E_PRINT_3RD_TRAY_COVER_OPEN";
    public static final String STATUS_E_PRINT_BACK_COVER_OPEN="STATUS_E_PRINT_BACK_COVER_OPEN";
    public static final String STATUS_E_PRINT_FNS_FRONT_DOOR_OPEN="STATUS_E_PRINT_FNS_FRONT_DOOR_OPEN";
    public static final String STATUS_E_PRINT_FNS_TOP_COVER_OPEN="STATUS_E_PRINT_FNS_TOP_COVER_OPEN";
    public static final String STATUS_E_PRINT_FNS_HORIZONTAL_UNIT_DOOR_OPEN="STATUS_E_PRINT_FNS_HORIZONTAL_UNIT_DOOR_OPEN";
    public static final String STATUS_E_PRINT_JAM_MAIN_PADDLE_HOME_SNR = "STATUS_E_PRINT_JAM_MAIN_PADDLE_HOME_SNR";
    public static final String STATUS_E_PRINT_JAM_EJECT_GRIP = "STATUS_E_PRINT_JAM_EJECT_GRIP";
    public static final String STATUS_E_PRINT_JAM_ETAMPER = "STATUS_E_PRINT_JAM_ETAMPER";
    /**
     * The digit follows SECTION directly here, with no underscore, in both the name and the value.
     */
    public static final String STATUS_E_PRINT_JAM_DUPLEX_TRANSPORT_SECTION1 = "STATUS_E_PRINT_JAM_DUPLEX_TRANSPORT_SECTION1";
    public static final String STATUS_E_PRINT_JAM_DUPLEX_TRANSPORT_SECTION2 = "STATUS_E_PRINT_JAM_DUPLEX_TRANSPORT_SECTION2";
    /**
     * This value has an underscore before the digit ("SECTION_1"), while the next one has none
     * ("SECTION2"). Text compared against either must use the same spelling, since the two do not
     * share a pattern.
     */
    public static final String STATUS_E_PRINT_JAM_2ND_TRANSFER_SECTION_1 = "STATUS_E_PRINT_JAM_2ND_TRANSFER_SECTION_1";
    public static final String STATUS_E_PRINT_JAM_2ND_TRANSFER_SECTION2 = "STATUS_E_PRINT_JAM_2ND_TRANSFER_SECTION2";
    public static final String STATUS_E_PRINT_JAM_FS_SADDLE_EN_NOT_OFF ="STATUS_E_PRINT_JAM_FS_SADDLE_EN_NOT_OFF";
    public static final String STATUS_E_PRINT_JAM_FOLD_EJECTION_NOT_OFF ="STATUS_E_PRINT_JAM_FOLD_EJECTION_NOT_OFF";
    public static final String STATUS_E_PRINT_JAM_FOLD_EJECTION_NOT_ON ="STATUS_E_PRINT_JAM_FOLD_EJECTION_NOT_ON";
    public static final String STATUS_E_PRINT_JAM_CENTER_FOLD_STACK_NOT_ON = "STATUS_E_PRINT_JAM_CENTER_FOLD_STACK_NOT_ON";
    public static final String STATUS_E_PRINT_JAM_MAIN_TRAY_EJECTION_NOT_OFF = "STATUS_E_PRINT_JAM_MAIN_TRAY_EJECTION_NOT_OFF";
    public static final String STATUS_E_PRINT_JAM_FNS_1ST_PROCESS_SECTION = "STATUS_E_PRINT_JAM_FNS_1ST_PROCESS_SECTION";
    public static final String STATUS_E_PRINT_JAM_FNS_1ST_TRAY_EXIT_SECTION = "STATUS_E_PRINT_JAM_FNS_1ST_TRAY_EXIT_SECTION";
    public static final String STATUS_E_PRINT_JAM_FNS_2ND_PROCESS_SECTION = "STATUS_E_PRINT_JAM_FNS_2ND_PROCESS_SECTION";
    public static final String STATUS_E_PRINT_JAM_FNS_2ND_DISCHARGE_SECTION = "STATUS_E_PRINT_JAM_FNS_2ND_DISCHARGE_SECTION";
    public static final String STATUS_E_PRINT_JAM_FNS_3RD_TRAY_SECTION = "STATUS_E_PRINT_JAM_FNS_3RD_TRAY_SECTION";
    public static final String STATUS_E_PRINT_JAM_FNS_ENTRANCE_SECTION = "STATUS_E_PRINT_JAM_FNS_ENTRANCE_SECTION";
    public static final String STATUS_E_PRINT_JAM_FNS_ENTRANCE_NOT_ON = "STATUS_E_PRINT_JAM_FNS_ENTRANCE_NOT_ON";
    public static final String STATUS_E_PRINT_JAM_FNS_FOLDER_EXIT_SECTION = "STATUS_E_PRINT_JAM_FNS_FOLDER_EXIT_SECTION";
    public static final String STATUS_E_PRINT_JAM_FNS_FOLDER_PASS_SECTION = "STATUS_E_PRINT_JAM_FNS_FOLDER_PASS_SECTION";
    public static final String STATUS_E_PRINT_JAM_FNS_HOR_TRANSPORT_SECTION = "STATUS_E_PRINT_JAM_FNS_HOR_TRANSPORT_SECTION";
    public static final String STATUS_E_PRINT_JAM_FNS_TRANSFER_PART1 = "STATUS_E_PRINT_JAM_FNS_TRANSFER_PART1";
    public static final String STATUS_E_PRINT_JAM_FNS_STAPLE = "STATUS_E_PRINT_JAM_FNS_STAPLE";
    public static final String STATUS_E_PRINT_JAM_LCT_EX_PAPER_FEED_SECTION = "STATUS_E_PRINT_JAM_LCT_EX_PAPER_FEED_SECTION";
    public static final String STATUS_E_PRINT_JAM_LCT_IN_PAPER_FEED_SECTION = "STATUS_E_PRINT_JAM_LCT_IN_PAPER_FEED_SECTION";
    public static final String STATUS_E_PRINT_JAM_LCT_EX_SECTION = "STATUS_E_PRINT_JAM_LCT_EX_SECTION";
    public static final String STATUS_E_PRINT_JAM_LCT_IN_SECTION = "STATUS_E_PRINT_JAM_LCT_IN_SECTION";
    public static final String STATUS_E_PRINT_JAM_LCT_EX_TRANSPORT_SECTION = "STATUS_E_PRINT_JAM_LCT_EX_TRANSPORT_SECTION";
    public static final String STATUS_E_PRINT_JAM_LCT_IN_TRANSPORT_SECTION = "STATUS_E_PRINT_JAM_LCT_IN_TRANSPORT_SECTION";
    /**
     * The numbered control jams run from 1 to 15, with no 0 entry and no gaps. A new one would be
     * 16.
     */
    public static final String STATUS_E_PRINT_CONTROL_JAM_1 = "STATUS_E_PRINT_CONTROL_JAM_1";
    public static final String STATUS_E_PRINT_CONTROL_JAM_2 = "STATUS_E_PRINT_CONTROL_JAM_2";
    public static final String STATUS_E_PRINT_CONTROL_JAM_3 = "STATUS_E_PRINT_CONTROL_JAM_3";
    public static final String STATUS_E_PRINT_CONTROL_JAM_4 = "STATUS_E_PRINT_CONTROL_JAM_4";
    public static final String STATUS_E_PRINT_CONTROL_JAM_5 = "STATUS_E_PRINT_CONTROL_JAM_5";
    public static final String STATUS_E_PRINT_CONTROL_JAM_6 = "STATUS_E_PRINT_CONTROL_JAM_6";
    public static final String STATUS_E_PRINT_CONTROL_JAM_7 = "STATUS_E_PRINT_CONTROL_JAM_7";
    public static final String STATUS_E_PRINT_CONTROL_JAM_8 = "STATUS_E_PRINT_CONTROL_JAM_8";
    public static final String STATUS_E_PRINT_CONTROL_JAM_9 = "STATUS_E_PRINT_CONTROL_JAM_9";
    public static final String STATUS_E_PRINT_CONTROL_JAM_10 = "STATUS_E_PRINT_CONTROL_JAM_10";
    public static final String STATUS_E_PRINT_CONTROL_JAM_11 = "STATUS_E_PRINT_CONTROL_JAM_11";
    public static final String STATUS_E_PRINT_CONTROL_JAM_12 = "STATUS_E_PRINT_CONTROL_JAM_12";
    public static final String STATUS_E_PRINT_CONTROL_JAM_13 = "STATUS_E_PRINT_CONTROL_JAM_13";
    public static final String STATUS_E_PRINT_CONTROL_JAM_14 = "STATUS_E_PRINT_CONTROL_JAM_14";
    public static final String STATUS_E_PRINT_CONTROL_JAM_15 = "STATUS_E_PRINT_CONTROL_JAM_15";
    public static final String STATUS_E_PRINT_ENGINE_NOT_READY ="STATUS_E_PRINT_ENGINE_NOT_READY";
    public static final String STATUS_E_PRINT_ENGINE_COMMUNICATION_FAILED ="STATUS_E_PRINT_ENGINE_COMMUNICATION_FAILED";
    /**
     * The DRUM_MISSING, DRUM_MISMATCH, DRUM_LIFE_END and DRUM_CARRIER_EMPTY groups, and INK_EMPTY
     * below, each end in the same four suffixes in the order Y, M, C, K. A new suffix added to one
     * group is not present in the others.
     */
    public static final String STATUS_E_PRINT_DRUM_MISSING_Y ="STATUS_E_PRINT_DRUM_MISSING_Y";
    public static final String STATUS_E_PRINT_DRUM_MISSING_M ="STATUS_E_PRINT_DRUM_MISSING_M";
    public static final String STATUS_E_PRINT_DRUM_MISSING_C ="STATUS_E_PRINT_DRUM_MISSING_C";
    public static final String STATUS_E_PRINT_DRUM_MISSING_K ="STATUS_E_PRINT_DRUM_MISSING_K";
    public static final String STATUS_E_PRINT_DRUM_MISMATCH_Y ="STATUS_E_PRINT_DRUM_MISMATCH_Y";
    public static final String STATUS_E_PRINT_DRUM_MISMATCH_M ="STATUS_E_PRINT_DRUM_MISMATCH_M";
    public static final String STATUS_E_PRINT_DRUM_MISMATCH_C ="STATUS_E_PRINT_DRUM_MISMATCH_C";
    public static final String STATUS_E_PRINT_DRUM_MISMATCH_K ="STATUS_E_PRINT_DRUM_MISMATCH_K";
    public static final String STATUS_E_PRINT_DRUM_LIFE_END_Y ="STATUS_E_PRINT_DRUM_LIFE_END_Y";
    public static final String STATUS_E_PRINT_DRUM_LIFE_END_M ="STATUS_E_PRINT_DRUM_LIFE_END_M";
    public static final String STATUS_E_PRINT_DRUM_LIFE_END_C ="STATUS_E_PRINT_DRUM_LIFE_END_C";
    public static final String STATUS_E_PRINT_DRUM_LIFE_END_K ="STATUS_E_PRINT_DRUM_LIFE_END_K";
    public static final String STATUS_E_PRINT_DRUM_CARRIER_EMPTY_Y ="STATUS_E_PRINT_DRUM_CARRIER_EMPTY_Y";
    public static final String STATUS_E_PRINT_DRUM_CARRIER_EMPTY_M ="STATUS_E_PRINT_DRUM_CARRIER_EMPTY_M";
    public static final String STATUS_E_PRINT_DRUM_CARRIER_EMPTY_C ="STATUS_E_PRINT_DRUM_CARRIER_EMPTY_C";
    public static final String STATUS_E_PRINT_DRUM_CARRIER_EMPTY_K ="STATUS_E_PRINT_DRUM_CARRIER_EMPTY_K";
    public static final String STATUS_E_PRINT_C_DV_MISMATCH ="STATUS_E_PRINT_C_DV_MISMATCH";
    public static final String STATUS_E_PRINT_C_DV_UNINSTALL ="STATUS_E_PRINT_C_DV_UNINSTALL";
    public static final String STATUS_E_PRINT_C_DV_LIFE_STOP ="STATUS_E_PRINT_C_DV_LIFE_STOP";
    public static final String STATUS_E_PRINT_C_TB_MISMATCH ="STATUS_E_PRINT_C_TB_MISMATCH";
    public static final String STATUS_E_PRINT_C_TB_UNINSTALL ="STATUS_E_PRINT_C_TB_UNINSTALL";
    public static final String STATUS_E_PRINT_ITU_NEAR_LIFE_END ="STATUS_E_PRINT_ITU_NEAR_LIFE_END";
    public static final String STATUS_E_PRINT_C_TONER_EMPTY ="STATUS_E_PRINT_C_TONER_EMPTY";
    public static final String STATUS_E_PRINT_C_DR_MISMATCH ="STATUS_E_PRINT_C_DR_MISMATCH";
    public static final String STATUS_E_PRINT_C_DR_UNINSTALL ="STATUS_E_PRINT_C_DR_UNINSTALL";
    public static final String STATUS_E_PRINT_C_DR_LIFE_STOP ="STATUS_E_PRINT_C_DR_LIFE_STOP";
    public static final String STATUS_E_PRINT_FUSER_MISSING ="STATUS_E_PRINT_FUSER_MISSING";
    public static final String STATUS_E_PRINT_FUSING_UNIT_LIFE_STOP ="STATUS_E_PRINT_FUSING_UNIT_LIFE_STOP";
    public static final String STATUS_E_PRINT_FUSER_LIFE_END ="STATUS_E_PRINT_FUSER_LIFE_END";
    public static final String STATUS_E_PRINT_FUSER_LIFE_TERMINATION ="STATUS_E_PRINT_FUSER_LIFE_TERMINATION";
    public static final String STATUS_E_PRINT_INK_EMPTY_Y ="STATUS_E_PRINT_INK_EMPTY_Y";
    public static final String STATUS_E_PRINT_INK_EMPTY_M ="STATUS_E_PRINT_INK_EMPTY_M";
    public static final String STATUS_E_PRINT_INK_EMPTY_C ="STATUS_E_PRINT_INK_EMPTY_C";
    public static final String STATUS_E_PRINT_INK_EMPTY_K ="STATUS_E_PRINT_INK_EMPTY_K";
    public static final String STATUS_E_PRINT_INKJET_PAPER_TRAY_EMPTY ="STATUS_E_PRINT_INKJET_PAPER_TRAY_EMPTY";
    public static final String STATUS_E_PRINT_INK_JAM ="STATUS_E_PRINT_INK_JAM";
    /**
     * Tray 2 is declared before tray 1. Declaration order carries no meaning here, because these
     * are independent strings with no ordinal, unlike enum constants.
     */
    public static final String STATUS_E_PRINT_FEEDTRAY_2_TRAY_SET_E_ST = "STATUS_E_PRINT_FEEDTRAY_2_TRAY_SET_E_ST";
    public static final String STATUS_E_PRINT_FEEDTRAY_1_TRAY_SET_E_ST = "STATUS_E_PRINT_FEEDTRAY_1_TRAY_SET_E_ST";
    public static final String STATUS_E_PRINT_FEEDTRAY_LCT_IN_TRAY_SET_E_ST = "STATUS_E_PRINT_FEEDTRAY_LCT_IN_TRAY_SET_E_ST";
    /**
     * The tray number follows TRAY directly, with no underscore. The FEEDTRAY_ names above instead
     * put the number between underscores.
     */
    public static final String STATUS_E_PRINT_BOTTOM_ERROR_OPTIONAL_TRAY1 = "STATUS_E_PRINT_BOTTOM_ERROR_OPTIONAL_TRAY1";
    public static final String STATUS_E_PRINT_BOTTOM_ERROR_OPTIONAL_TRAY2 = "STATUS_E_PRINT_BOTTOM_ERROR_OPTIONAL_TRAY2";
    public static final String STATUS_E_PRINT_INTERNAL_ERROR ="STATUS_E_PRINT_INTERNAL_ERROR";
    public static final String STATUS_E_PRINT_DOC_PARSE_ERROR ="STATUS_E_PRINT_DOC_PARSE_ERROR";
    public static final String STATUS_E_PRINT_COLLATE_FILE="STATUS_E_PRINT_COLLATE_FILE";
    public static final String STATUS_E_PRINT_ATTRIBUTE_INCORRECT ="STATUS_E_PRINT_ATTRIBUTE_INCORRECT";
    public static final String STATUS_E_PRINT_ATTRIBUTE_MUTEX_INCORRECT ="STATUS_E_PRINT_ATTRIBUTE_MUTEX_INCORRECT";
    public static final String STATUS_E_PRINT_ATTRIBUTE_COMPONENT_TRAY ="STATUS_E_PRINT_ATTRIBUTE_COMPONENT_TRAY";
    public static final String STATUS_E_PRINT_ATTRIBUTE_COMPONENT_BIND ="STATUS_E_PRINT_ATTRIBUTE_COMPONENT_BIND";
    public static final String STATUS_E_PRINT_ATTRIBUTE_COMPONENT_FINISHER ="STATUS_E_PRINT_ATTRIBUTE_COMPONENT_FINISHER";
    public static final String STATUS_E_PRINT_ATTRIBUTE_COMPONENT_PUNCH ="STATUS_E_PRINT_ATTRIBUTE_COMPONENT_PUNCH";
    public static final String STATUS_E_PRINT_ATTRIBUTE_COMPONENT_TONER ="STATUS_E_PRINT_ATTRIBUTE_COMPONENT_TONER";
    public static final String STATUS_E_PRINT_ATTRIBUTE_COMPONENT_DRUM ="STATUS_E_PRINT_ATTRIBUTE_COMPONENT_DRUM";
    public static final String STATUS_E_PRINT_ATTRIBUTE_COMPONENT_DV ="STATUS_E_PRINT_ATTRIBUTE_COMPONENT_DV";
    public static final String STATUS_E_PRINT_ATTRIBUTE_COMPONENT_FOLD ="STATUS_E_PRINT_ATTRIBUTE_COMPONENT_FOLD";
    public static final String STATUS_E_PRINT_ATTRIBUTE_COMPONENT_RECEIVE ="STATUS_E_PRINT_ATTRIBUTE_COMPONENT_RECEIVE";
    public static final String STATUS_E_PRINT_ATTRIBUTE_COMPONENT_PRO_TRAY ="STATUS_E_PRINT_ATTRIBUTE_COMPONENT_PRO_TRAY";
    public static final String STATUS_E_PRINT_ATTRIBUTE_COMPONENT_DOOR ="STATUS_E_PRINT_ATTRIBUTE_COMPONENT_DOOR";
    public static final String STATUS_E_PRINT_ATTRIBUTE_COMPONENT_Z_FOLD ="STATUS_E_PRINT_ATTRIBUTE_COMPONENT_Z_FOLD";
    public static final String STATUS_E_PRINT_ATTRIBUTE_COMPONENT_SHIFT ="STATUS_E_PRINT_ATTRIBUTE_COMPONENT_SHIFT";
    public static final String STATUS_E_PRINT_AUTOMATIC_TRAY_PAPER_SIZE_MISMATCH ="STATUS_E_PRINT_AUTOMATIC_TRAY_PAPER_SIZE_MISMATCH";
    public static final String STATUS_E_PRINT_DUPLEX_DISABLE ="STATUS_E_PRINT_DUPLEX_DISABLE";
    public static final String STATUS_E_PRINT_ILLEGAL_PAGE ="STATUS_E_PRINT_ILLEGAL_PAGE";
    public static final String STATUS_E_PRINT_COLOR_CALIBRATION ="STATUS_E_PRINT_COLOR_CALIBRATION";
    public static final String STATUS_E_PRINT_IMAGE_PROCESS_ERROR ="STATUS_E_PRINT_IMAGE_PROCESS_ERROR";
    public static final String STATUS_E_PRINT_ENGINE_SYSTEM_ABNORMAL ="STATUS_E_PRINT_ENGINE_SYSTEM_ABNORMAL";
    /**
     * The prefix changes from STATUS_E_PRINT_ to STATUS_E_COPY_, COMMON_ and NET_ groups. A
     * startsWith("STATUS_E_PRINT_") test matches every constant from the top down to
     * IMAGE_PROCESS_ERROR and ENGINE_SYSTEM_ABNORMAL, and none from here on. A test on "STATUS_E_"
     * alone matches all of them.
     */
    public static final String STATUS_E_COPY_SAMPLE_TONER_EMPTY="STATUS_E_COPY_SAMPLE_TONER_EMPTY";
    public static final String STATUS_E_COPY_IPM_ERROR ="STATUS_E_COPY_IPM_ERROR";
    public static final String STATUS_E_COMMON_DATA_RECEIVE_TIMEOUT ="STATUS_E_COMMON_DATA_RECEIVE_TIMEOUT";
    /**
     * The value repeats the name letter for letter, so both must be spelled the same if either is
     * ever edited.
     */
    public static final String STATUS_E_COMMON_DATA_PASER_FAILED ="STATUS_E_COMMON_DATA_PASER_FAILED";
    /**
     * This and the next name have no subsystem segment after STATUS_E_, so prefix tests for the
     * PRINT, COPY, COMMON or NET groups do not match them.
     */
    public static final String STATUS_E_AUDIO ="STATUS_E_AUDIO";
    public static final String STATUS_E_FWUPDATE_UNACTIVE ="STATUS_E_FWUPDATE_UNACTIVE";
    /**
     * The wifi names share the prefix STATUS_E_NET_WIFI_. SMTP_TEST_FAIL sits among them under
     * STATUS_E_NET_ but outside that narrower prefix.
     */
    public static final String STATUS_E_NET_WIFI_DISCONNECT ="STATUS_E_NET_WIFI_DISCONNECT";
    public static final String STATUS_E_NET_SMTP_TEST_FAIL ="STATUS_E_NET_SMTP_TEST_FAIL";
    public static final String STATUS_E_NET_WIFI_CONNECT_ERR_PSK ="STATUS_E_NET_WIFI_CONNECT_ERR_PSK";
    public static final String STATUS_E_NET_WIFI_CONNECT_TIMEOUT ="STATUS_E_NET_WIFI_CONNECT_TIMEOUT";
    public static final String STATUS_E_NET_WIFI_CONNECT_FAIL ="STATUS_E_NET_WIFI_CONNECT_FAIL";
    public static final String STATUS_E_NET_WIFI_CONNECT_NO_SSID ="STATUS_E_NET_WIFI_CONNECT_NO_SSID";
    public static final String STATUS_E_NET_WIFI_CONNECT_NO_RECORD ="STATUS_E_NET_WIFI_CONNECT_NO_RECORD";
    public static final String STATUS_E_NET_WIFI_INIT_ERROR ="STATUS_E_NET_WIFI_INIT_ERROR";

}
