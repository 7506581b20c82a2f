package lld;

import com.example.model_common.R;
import com.zaltalor.lldHttp.entity.device.net.DeviceDynamicStatus;
import com.zaltalor.lldHttp.entity.device.net.ErrorType;
import com.zaltalor.lldHttp.entity.device.net.SubErrorType;

import java.util.HashMap;

import utils.ResString;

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

    // Constant string identifiers for printer status conditions, such as paper jams,
    // paper setting mismatches, and toner, drum, developer or transfer belt faults.
	/**
	 * Each value repeats its field name character for character, so the string alone identifies
	 * the constant. No two values collide, and a new constant must keep both properties or two
	 * conditions become indistinguishable.
	 */
	public static final String STATUS_E_PRINT_PAPER_SETTING_MISMATCH = "STATUS_E_PRINT_PAPER_SETTING_MISMATCH";

	/**
	 * These are compile-time constants, so the compiler copies the literal into every class that
	 * uses them. Changing a value here needs those classes recompiled as well, or they keep the
	 * old text. The tray variants below qualify the general mismatch above, which names no tray.
	 */
	public static final String STATUS_E_PRINT_PAPER_SETTING_MISMATCH_AUTOMATIC_TRAY = "STATUS_E_PRINT_PAPER_SETTING_MISMATCH_AUTOMATIC_TRAY";
	public static final String STATUS_E_PRINT_PAPER_SETTING_MISMATCH_MANUAL_TRAY = "STATUS_E_PRINT_PAPER_SETTING_MISMATCH_MANUAL_TRAY";
	public static final String STATUS_E_PRINT_PAPER_SETTING_MISMATCH_MULTI_FUNCTION_TRAY = "STATUS_E_PRINT_PAPER_SETTING_MISMATCH_MULTI_FUNCTION_TRAY";
	public static final String STATUS_E_PRINT_PAPER_SETTING_MISMATCH_OPTIONAL_TRAY_1 = "STATUS_E_PRINT_PAPER_SETTING_MISMATCH_OPTIONAL_TRAY_1";
	public static final String STATUS_E_PRINT_PAPER_SETTING_MISMATCH_OPTIONAL_TRAY_2 = "STATUS_E_PRINT_PAPER_SETTING_MISMATCH_OPTIONAL_TRAY_2";
	public static final String STATUS_E_PRINT_PAPER_SETTING_MISMATCH_STANDARD_TRAY = "STATUS_E_PRINT_PAPER_SETTING_MISMATCH_STANDARD_TRAY";

	public static final String STATUS_E_PRINT_LCT_IN_PAPER_SIZE_MISMATCH = "STATUS_E_PRINT_LCT_IN_PAPER_SIZE_MISMATCH";
	public static final String STATUS_E_PRINT_LCT_IN_PAPER_TYPE_MISMATCH = "STATUS_E_PRINT_LCT_IN_PAPER_TYPE_MISMATCH";
	public static final String STATUS_E_PRINT_LCT_OUT_PAPER_TYPE_MISMATCH = "STATUS_E_PRINT_LCT_OUT_PAPER_TYPE_MISMATCH";
	public static final String STATUS_E_PRINT_LCT_OUT_PAPER_SIZE_MISMATCH = "STATUS_E_PRINT_LCT_OUT_PAPER_SIZE_MISMATCH";
	public static final String STATUS_E_PRINT_MPTRAY_PAPER_SIZE_MISMATCH = "STATUS_E_PRINT_MPTRAY_PAPER_SIZE_MISMATCH";
	public static final String STATUS_E_PRINT_MPTRAY_PAPER_TYPE_MISMATCH = "STATUS_E_PRINT_MPTRAY_PAPER_TYPE_MISMATCH";
	public static final String STATUS_E_PRINT_OPTIONAL_TRAY_1_PAPER_SIZE_MISMATCH="STATUS_E_PRINT_OPTIONAL_TRAY_1_PAPER_SIZE_MISMATCH";
	public static final String STATUS_E_PRINT_OPTIONAL_TRAY_2_PAPER_SIZE_MISMATCH="STATUS_E_PRINT_OPTIONAL_TRAY_2_PAPER_SIZE_MISMATCH";
	public static final String STATUS_E_PRINT_MULTI_FUNCTION_TRAY_PAPER_SIZE_MISMATCH="STATUS_E_PRINT_MULTI_FUNCTION_TRAY_PAPER_SIZE_MISMATCH";

	/**
	 * IN and EX appear as parallel pairs for empty, size error and open. EX_UNSET has no IN
	 * counterpart.
	 */
	public static final String STATUS_E_PRINT_LCT_IN_PAPER_EMPTY = "STATUS_E_PRINT_LCT_IN_PAPER_EMPTY";
	public static final String STATUS_E_PRINT_LCT_EX_PAPER_EMPTY = "STATUS_E_PRINT_LCT_EX_PAPER_EMPTY";

	public static final String STATUS_E_PRINT_LCT_IN_SIZE_ERROR = "STATUS_E_PRINT_LCT_IN_SIZE_ERROR";
	public static final String STATUS_E_PRINT_LCT_EX_SIZE_ERROR = "STATUS_E_PRINT_LCT_EX_SIZE_ERROR";

	public static final String STATUS_E_PRINT_LCT_IN_OPEN = "STATUS_E_PRINT_LCT_IN_OPEN";
	public static final String STATUS_E_PRINT_LCT_EX_OPEN = "STATUS_E_PRINT_LCT_EX_OPEN";
	public static final String STATUS_E_PRINT_LCT_EX_UNSET = "STATUS_E_PRINT_LCT_EX_UNSET";

	public static final String STATUS_E_PRINT_OPTION_TRAY_FULL="STATUS_E_PRINT_OPTION_TRAY_FULL";
	public static final String STATUS_E_PRINT_PAPER_FULL_EXIT_SECTION="STATUS_E_PRINT_PAPER_FULL_EXIT_SECTION";
	
	
	public static final String STATUS_E_PRINT_JAM_PUNCH = "STATUS_E_PRINT_JAM_PUNCH";              
	public static final String STATUS_E_PRINT_JAM_SADDLE_STITCHER_STAPLE = "STATUS_E_PRINT_JAM_SADDLE_STITCHER_STAPLE";    
	public static final String STATUS_E_PRINT_JAM_SADDLE_STITCHER_EXIT_OFF = "STATUS_E_PRINT_JAM_SADDLE_STITCHER_EXIT_OFF"	;	
	/**
	 * Paired with SUB_TRAY_EXIT_NOT_OFF further down. The ON and OFF forms are distinct conditions
	 * with distinct values.
	 */
	public static final String STATUS_E_PRINT_JAM_SUB_TRAY_EXIT_NOT_ON ="STATUS_E_PRINT_JAM_SUB_TRAY_EXIT_NOT_ON";		
	/**
	 * Paired with TRAY3_CONVEYANCE_OFF further down. Keep both values in step if the naming is
	 * changed.
	 */
	public static final String STATUS_E_PRINT_JAM_TRAY3_CONVEYANCE_ON = "STATUS_E_PRINT_JAM_TRAY3_CONVEYANCE_ON";	
	public static final String STATUS_E_PRINT_JAM_TRANSPORT_SECTION    = 	"STATUS_E_PRINT_JAM_TRANSPORT_SECTION";
	public static final String STATUS_E_PRINT_JAM_MIDDLE    = 	"STATUS_E_PRINT_JAM_MIDDLE";
	public static final String STATUS_E_PRINT_JAM_OUTPUT_SECTION    = "STATUS_E_PRINT_JAM_OUTPUT_SECTION";
	
	public static final String STATUS_E_PRINT_JAM_STAPLER_STACK_TRAY_NOT_OFF    ="STATUS_E_PRINT_JAM_STAPLER_STACK_TRAY_NOT_OFF";
	public static final String STATUS_E_PRINT_JAM_PAPER_EXIT_SECTION    = "STATUS_E_PRINT_JAM_PAPER_EXIT_SECTION";
	public static final String STATUS_E_PRINT_JAM_SADDLE_EN_NOT_OFF	 = "STATUS_E_PRINT_JAM_SADDLE_EN_NOT_OFF";
	public static final String STATUS_E_PRINT_JAM_NOT_FEED_AUTOMATIC_TRAY    = "STATUS_E_PRINT_JAM_NOT_FEED_AUTOMATIC_TRAY";
	public static final String STATUS_E_PRINT_JAM_NOT_FEED_MULTI_FUNCTION_TRAY = "STATUS_E_PRINT_JAM_NOT_FEED_MULTI_FUNCTION_TRAY";
	public static final String STATUS_E_PRINT_JAM_NOT_FEED_MANUAL_TRAY = "STATUS_E_PRINT_JAM_NOT_FEED_MANUAL_TRAY";
	public static final String STATUS_E_PRINT_JAM_TRAY_MANUAL_SECTION = "STATUS_E_PRINT_JAM_TRAY_MANUAL_SECTION";
	public static final String STATUS_E_PRINT_JAM_TRAY_MANUAL_FEED_SECTION    = "STATUS_E_PRINT_JAM_TRAY_MANUAL_FEED_SECTION";
	/**
	 * Paired with RU_ENTRANCE_NOT_OFF further down. As elsewhere, the value spells the field name
	 * exactly.
	 */
	public static final String STATUS_E_PRINT_JAM_RU_ENTRANCE_NOT_ON = 	"STATUS_E_PRINT_JAM_RU_ENTRANCE_NOT_ON";		
	public static final String STATUS_E_PRINT_JAM_VERTICAL_TRANSPORT_SECTION1 = "STATUS_E_PRINT_JAM_VERTICAL_TRANSPORT_SECTION1";
	
	public static final String STATUS_E_PRINT_JAM_REFEEDER_SECTION="STATUS_E_PRINT_JAM_REFEEDER_SECTION";	
	public static final String STATUS_E_PRINT_JAM_VER_TRANSPORT_SECTION2    = "STATUS_E_PRINT_JAM_VER_TRANSPORT_SECTION2";
	public static final String STATUS_E_PRINT_JAM_NOT_FEED_DUPLEX_UINT = "STATUS_E_PRINT_JAM_NOT_FEED_DUPLEX_UINT";
	public static final String STATUS_E_PRINT_JAM_NOT_FEED_STANDARD_TRAY = "STATUS_E_PRINT_JAM_NOT_FEED_STANDARD_TRAY";
	public static final String STATUS_E_PRINT_JAM_NOT_FEED_OPTIONAL_TRAY_1 = "STATUS_E_PRINT_JAM_NOT_FEED_OPTIONAL_TRAY_1";
	public static final String STATUS_E_PRINT_JAM_NOT_FEED_OPTIONAL_TRAY_2= "STATUS_E_PRINT_JAM_NOT_FEED_OPTIONAL_TRAY_2";
	public static final String STATUS_E_PRINT_JAM_TRAY_4_PAPER_FEED_SECTION    = "STATUS_E_PRINT_JAM_TRAY_4_PAPER_FEED_SECTION";
	/**
	 * This is not a jam, despite sitting among the jam constants. Its value matches the field
	 * name, spelling included, so correcting either one alone breaks the match.
	 */
	public static final String STATUS_E_PRINT_NETWORK_ACESS_ALARM="STATUS_E_PRINT_NETWORK_ACESS_ALARM";
	
	
	/**
	 * From here the jam constants are not grouped by tray or section. Search by suffix, such as
	 * TRAY_1 or DUPLEX, before adding one, so that a value is not duplicated.
	 */
	public static final String STATUS_E_PRINT_JAM_TRAY_4_SECTION = "STATUS_E_PRINT_JAM_TRAY_4_SECTION";
	public static final String STATUS_E_PRINT_JAM_TRAY_2_PAPER_FEED_SECTION    = 	"STATUS_E_PRINT_JAM_TRAY_2_PAPER_FEED_SECTION";
	public static final String STATUS_E_PRINT_JAM_PAPER_FEED_SECTION_STANDARD_TRAY= 	"STATUS_E_PRINT_JAM_PAPER_FEED_SECTION_STANDARD_TRAY";
	public static final String STATUS_E_PRINT_JAM_PAPER_FEED_SECTION_AUTOMATIC_TRAY = 	"STATUS_E_PRINT_JAM_PAPER_FEED_SECTION_AUTOMATIC_TRAY";
	public static final String STATUS_E_PRINT_JAM_PAPER_FEED_SECTION_MANUAL_TRAY    = "STATUS_E_PRINT_JAM_PAPER_FEED_SECTION_MANUAL_TRAY";
	public static final String STATUS_E_PRINT_JAM_PAPER_FEED_SECTION_OPTIONAL_TRAY_1 = "STATUS_E_PRINT_JAM_PAPER_FEED_SECTION_OPTIONAL_TRAY_1";
	public static final String STATUS_E_PRINT_JAM_PAPER_FEED_SECTION_OPTIONAL_TRAY_2 = "STATUS_E_PRINT_JAM_PAPER_FEED_SECTION_OPTIONAL_TRAY_2";
	public static final String STATUS_E_PRINT_JAM_PAPER_FEED_SECTION_MULTI_FUNCTION_TRAY  = "STATUS_E_PRINT_JAM_PAPER_FEED_SECTION_MULTI_FUNCTION_TRAY";
	public static final String STATUS_E_PRINT_JAM_TRAY_2_SECTION = "STATUS_E_PRINT_JAM_TRAY_2_SECTION";
	public static final String STATUS_E_PRINT_JAM_TRAY_1_SECTION = "STATUS_E_PRINT_JAM_TRAY_1_SECTION";
	public static final String STATUS_E_PRINT_JAM_TRAY_3_PAPER_FEED_SECTION= "STATUS_E_PRINT_JAM_TRAY_3_PAPER_FEED_SECTION";
	public static final String STATUS_E_PRINT_JAM_TRAY_3_SECTION = "STATUS_E_PRINT_JAM_TRAY_3_SECTION";
	public static final String STATUS_E_PRINT_JAM_TRAY_REFEED_SECTION="STATUS_E_PRINT_JAM_TRAY_REFEED_SECTION";
	public static final String STATUS_E_PRINT_JAM_TRAY_1_PAPER_FEED_SECTION = "STATUS_E_PRINT_JAM_TRAY_1_PAPER_FEED_SECTION";
	public static final String STATUS_E_PRINT_JAM_REGISTRATION_FRONT_NOT_OFF = "STATUS_E_PRINT_JAM_REGISTRATION_FRONT_NOT_OFF";
	public static final String STATUS_E_PRINT_JAM_ZU_ALL_MODE= "STATUS_E_PRINT_JAM_ZU_ALL_MODE";
	public static final String STATUS_E_PRINT_JAM_STRANDED_CALIBRATE_SENSOR= "STATUS_E_PRINT_JAM_STRANDED_CALIBRATE_SENSOR";
	public static final String STATUS_E_PRINT_JAM_SUB_TRAY_EXIT_NOT_OFF= "STATUS_E_PRINT_JAM_SUB_TRAY_EXIT_NOT_OFF";
	public static final String STATUS_E_PRINT_JAM_STRANDED_OPTIONAL_TRAY_1 = "STATUS_E_PRINT_JAM_STRANDED_OPTIONAL_TRAY_1";
	public static final String STATUS_E_PRINT_JAM_STRANDED_OPTIONAL_TRAY_2= "STATUS_E_PRINT_JAM_STRANDED_OPTIONAL_TRAY_2";
	public static final String STATUS_E_PRINT_JAM_TRAY3_CONVEYANCE_OFF= "STATUS_E_PRINT_JAM_TRAY3_CONVEYANCE_OFF";
	public static final String STATUS_E_PRINT_JAM_RESIDUAL_CALIBRATE_SENSOR= "STATUS_E_PRINT_JAM_RESIDUAL_CALIBRATE_SENSOR";
	public static final String STATUS_E_PRINT_JAM_UNATTAIN_DUPLEX_OUTPUT= "STATUS_E_PRINT_JAM_UNATTAIN_DUPLEX_OUTPUT";
	public static final String STATUS_E_PRINT_JAM_RESIDUAL_CALIB_OUTPUT_DUPLEX= "STATUS_E_PRINT_JAM_RESIDUAL_CALIB_OUTPUT_DUPLEX";
	public static final String STATUS_E_PRINT_JAM_SADDLE_STITCHER_EN_NOT_ON= "STATUS_E_PRINT_JAM_SADDLE_STITCHER_EN_NOT_ON";
	public static final String STATUS_E_PRINT_JAM_UNATTAIN_CALIBRATE_SENSOR= "STATUS_E_PRINT_JAM_UNATTAIN_CALIBRATE_SENSOR";
	public static final String STATUS_E_PRINT_JAM_UNATTAIN_CALIB_OPTIONAL_TRAY_1= "STATUS_E_PRINT_JAM_UNATTAIN_CALIB_OPTIONAL_TRAY_1";
	public static final String STATUS_E_PRINT_JAM_UNATTAIN_CALIB_OPTIONAL_TRAY_2= "STATUS_E_PRINT_JAM_UNATTAIN_CALIB_OPTIONAL_TRAY_2";
	public static final String STATUS_E_PRINT_JAM_SADDLE_STITCHER_EX_NOT_OFF= "STATUS_E_PRINT_JAM_SADDLE_STITCHER_EX_NOT_OFF";
	public static final String STATUS_E_PRINT_JAM_RESIDUAL_STANDARD_TRAY= "STATUS_E_PRINT_JAM_RESIDUAL_STANDARD_TRAY";
	public static final String STATUS_E_PRINT_JAM_RESIDUAL_OPTIONAL_TRAY_1= "STATUS_E_PRINT_JAM_RESIDUAL_OPTIONAL_TRAY_1";
	public static final String STATUS_E_PRINT_JAM_RESIDUAL_OPTIONAL_TRAY_2= "STATUS_E_PRINT_JAM_RESIDUAL_OPTIONAL_TRAY_2";
	public static final String STATUS_E_PRINT_JAM_RESIDUAL_DUPLEX_INPUT="STATUS_E_PRINT_JAM_RESIDUAL_DUPLEX_INPUT";
	public static final String STATUS_E_PRINT_JAM_RESIDUAL_DUPLEX_OUTPUT="STATUS_E_PRINT_JAM_RESIDUAL_DUPLEX_OUTPUT";
	public static final String STATUS_E_PRINT_JAM_RESIDUAL_CALIB_DUPLEX="STATUS_E_PRINT_JAM_RESIDUAL_CALIB_DUPLEX";
	public static final String STATUS_E_PRINT_JAM_RESIDUAL_CALIB_OUTPUT="STATUS_E_PRINT_JAM_RESIDUAL_CALIB_OUTPUT";
	public static final String STATUS_E_PRINT_JAM_ZU_LARGE_SIZE_MODE="STATUS_E_PRINT_JAM_ZU_LARGE_SIZE_MODE";
	public static final String STATUS_E_PRINT_JAM_RESIDUAL_OUTPUT_SENSOR="STATUS_E_PRINT_JAM_RESIDUAL_OUTPUT_SENSOR";
	public static final String STATUS_E_PRINT_JAM_RESIDUAL_OUTPUT_DUPLEX="STATUS_E_PRINT_JAM_RESIDUAL_OUTPUT_DUPLEX";
	public static final String STATUS_E_PRINT_JAM_PUNCH_REAR_DETECTION_OFF="STATUS_E_PRINT_JAM_PUNCH_REAR_DETECTION_OFF";
	/**
	 * This is a separate condition from the located jams around it. It names no tray or section.
	 */
	public static final String STATUS_E_PRINT_JAM_NOT_CLEARED="STATUS_E_PRINT_JAM_NOT_CLEARED";
	public static final String STATUS_E_PRINT_JAM_RESIDUAL_FUSER="STATUS_E_PRINT_JAM_RESIDUAL_FUSER";
	public static final String STATUS_E_PRINT_JAM_RU_ENTRANCE_NOT_OFF="STATUS_E_PRINT_JAM_RU_ENTRANCE_NOT_OFF";
	public static final String STATUS_E_PRINT_JAM_RESIDUAL_MULTI_FUNCTION_TRAY="STATUS_E_PRINT_JAM_RESIDUAL_MULTI_FUNCTION_TRAY";
	public static final String STATUS_E_PRINT_JAM_STRANDED_OUTPUT_SENSOR="STATUS_E_PRINT_JAM_STRANDED_OUTPUT_SENSOR";
	public static final String STATUS_E_PRINT_JAM_UNATTAIN_OUTPUT_SENSOR="STATUS_E_PRINT_JAM_UNATTAIN_OUTPUT_SENSOR";
	public static final String STATUS_E_PRINT_JAM_MAIN_TRAY_EJECTION_NOT_ON="STATUS_E_PRINT_JAM_MAIN_TRAY_EJECTION_NOT_ON";
	
	public static final String STATUS_E_PRINT_K_DR_LIFE_STOP="STATUS_E_PRINT_K_DR_LIFE_STOP";
	public static final String STATUS_E_PRINT_M_DR_LIFE_STOP="STATUS_E_PRINT_M_DR_LIFE_STOP";
	public static final String STATUS_E_PRINT_K_DR_UNINSTALL="STATUS_E_PRINT_K_DR_UNINSTALL";
	public static final String STATUS_E_PRINT_M_DR_UNINSTALL="STATUS_E_PRINT_M_DR_UNINSTALL";
	
	public static final String STATUS_E_PRINT_M_DV_UNINSTALL="STATUS_E_PRINT_M_DV_UNINSTALL";
	
	public static final String STATUS_E_PRINT_M_DV_LIFE_STOP="STATUS_E_PRINT_M_DV_LIFE_STOP";
	
	public static final String STATUS_E_PRINT_K_DV_LIFE_STOP="STATUS_E_PRINT_K_DV_LIFE_STOP";
	
	public static final String STATUS_E_PRINT_K_TONER_EMPTY="STATUS_E_PRINT_K_TONER_EMPTY";
	public static final String STATUS_E_PRINT_M_TONER_EMPTY="STATUS_E_PRINT_M_TONER_EMPTY";
	/**
	 * A job condition placed among the consumable faults. It has no K_ or M_ form.
	 */
	public static final String STATUS_E_PRINT_JOB_LOCKED = "STATUS_E_PRINT_JOB_LOCKED";

	/**
	 * Mismatch and uninstall constants exist for DR, DV and TB in both K_ and M_ forms. TB has no
	 * LIFE_STOP constant.
	 */
	public static final String STATUS_E_PRINT_K_DR_MISMATCH = "STATUS_E_PRINT_K_DR_MISMATCH";
	public static final String STATUS_E_PRINT_K_DV_MISMATCH = "STATUS_E_PRINT_K_DV_MISMATCH";
	public static final String STATUS_E_PRINT_K_TB_MISMATCH = "STATUS_E_PRINT_K_TB_MISMATCH";
	public static final String STATUS_E_PRINT_K_DV_UNINSTALL = "STATUS_E_PRINT_K_DV_UNINSTALL";
	public static final String STATUS_E_PRINT_M_DR_MISMATCH = "STATUS_E_PRINT_M_DR_MISMATCH";
	public static final String STATUS_E_PRINT_M_DV_MISMATCH = "STATUS_E_PRINT_M_DV_MISMATCH";
	public static final String STATUS_E_PRINT_M_TB_MISMATCH = "STATUS_E_PRINT_M_TB_MISMATCH";
	public static final String STATUS_E_PRINT_K_TB_UNINSTALL = "STATUS_E_PRINT_K_TB_UNINSTALL";
	public static final String STATUS_E_PRINT_M_TB_UNINSTALL = "STATUS_E_PRINT_M_TB_UNINSTALL";

    // String constants that name printer and scanner status conditions.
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

    /**
     * String constants that name scanner, storage, network, panel and print fault status codes.
     */
    /**
     * Every value here is a string literal equal to its own field name, so a constant and its text
     * can be swapped for each other. Renaming a field without changing its literal, or the
     * reverse, breaks that match for anything that stores or parses the text. As static final
     * literals these are compile-time constants, so Java copies them into any class that reads
     * them. A changed value reaches callers only after those callers are recompiled.
     */
    public static final String STATUS_E_SCAN_DF1_COVER_OPEN = "STATUS_E_SCAN_DF1_COVER_OPEN";

    /**
     * The jam codes pair TAIL or HEAD with NOT_REACH plus a location (SCAN, EXIT or ADJ), and
     * REMAIN with a location. Each pairing is a separate string.
     */
    public static final String STATUS_E_SCAN_PAPER_JAM_TAIL_NOT_REACH_SCAN = "STATUS_E_SCAN_PAPER_JAM_TAIL_NOT_REACH_SCAN";

    public static final String STATUS_E_SCAN_PAPER_JAM_TAIL_NOT_REACH_EXIT = "STATUS_E_SCAN_PAPER_JAM_TAIL_NOT_REACH_EXIT";

    public static final String STATUS_E_SCAN_PAPER_JAM_TAIL_NOT_REACH_ADJ = "STATUS_E_SCAN_PAPER_JAM_TAIL_NOT_REACH_ADJ";

    public static final String STATUS_E_SCAN_PAPER_JAM_HEAD_NOT_REACH_SCAN = "STATUS_E_SCAN_PAPER_JAM_HEAD_NOT_REACH_SCAN";

    public static final String STATUS_E_SCAN_PAPER_JAM_HEAD_NOT_REACH_EXIT = "STATUS_E_SCAN_PAPER_JAM_HEAD_NOT_REACH_EXIT";

    public static final String STATUS_E_SCAN_PAPER_JAM_HEAD_NOT_REACH_ADJ = "STATUS_E_SCAN_PAPER_JAM_HEAD_NOT_REACH_ADJ";

    public static final String STATUS_E_SCAN_PAPER_JAM_REMAIN_SCAN = "STATUS_E_SCAN_PAPER_JAM_REMAIN_SCAN";

    public static final String STATUS_E_SCAN_PAPER_JAM_REMAIN_EXIT = "STATUS_E_SCAN_PAPER_JAM_REMAIN_EXIT";

    public static final String STATUS_E_SCAN_PAPER_JAM_LEAVE_ADJ_TIMEOUT = "STATUS_E_SCAN_PAPER_JAM_LEAVE_ADJ_TIMEOUT";

    public static final String STATUS_E_SCAN_PAPER_JAM_REMAIN_ADJ = "STATUS_E_SCAN_PAPER_JAM_REMAIN_ADJ";

    public static final String STATUS_E_SCAN_SCANNER_RESPOND_TIMEOUT = "STATUS_E_SCAN_SCANNER_RESPOND_TIMEOUT";

    public static final String STATUS_E_SCAN_MEMORY_LOW = "STATUS_E_SCAN_MEMORY_LOW";

    /**
     * This has the same prefix as the _23 to _26 constants declared further down. Keep all five
     * suffixes distinct.
     */
    public static final String STATUS_E_SCAN_COMMUNICATION_ERR_27 = "STATUS_E_SCAN_COMMUNICATION_ERR_27";

    public static final String STATUS_E_SCAN_NET_NO_RESPONSE = "STATUS_E_SCAN_NET_NO_RESPONSE";

    public static final String STATUS_E_SCAN_USB_NO_RESPONSE = "STATUS_E_SCAN_USB_NO_RESPONSE";

    /**
     * This scan-to-file group has a double space before the equals sign on several lines. That
     * does not change any value. The literals have no padding.
     */
    public static final String STATUS_E_SCAN_TO_FILE_PASSWORD_WRONG  = "STATUS_E_SCAN_TO_FILE_PASSWORD_WRONG";

    public static final String STATUS_E_SCAN_TO_FILE_PC_NO_RESPONSE  = "STATUS_E_SCAN_TO_FILE_PC_NO_RESPONSE";

    public static final String STATUS_E_SCAN_TO_FILE_ABORTED = "STATUS_E_SCAN_TO_FILE_ABORTED";

    public static final String STATUS_E_SCAN_TO_FILE_SEND_FAILED  = "STATUS_E_SCAN_TO_FILE_SEND_FAILED";

    public static final String STATUS_E_SCAN_TO_FILE_SERVER_OVERSIZE  = "STATUS_E_SCAN_TO_FILE_SERVER_OVERSIZE";

    public static final String STATUS_E_SCAN_TO_FILE_UDISK_SPACE_OVERSIZE  = "STATUS_E_SCAN_TO_FILE_UDISK_SPACE_OVERSIZE";

    public static final String STATUS_E_SCAN_TO_FILE_UDISK_ABORTED  = "STATUS_E_SCAN_TO_FILE_UDISK_ABORTED";

    public static final String STATUS_E_SCAN_TO_FILE_VOLUME_LOW  = "STATUS_E_SCAN_TO_FILE_VOLUME_LOW";

    public static final String STATUS_E_SCAN_TO_FILE_FILE_OVERSIZE  = "STATUS_E_SCAN_TO_FILE_FILE_OVERSIZE";

    /**
     * The SMB group shares the STATUS_E_SCAN_SMB_ prefix. Its server-oversize code is a separate
     * string from the scan-to-file server-oversize code above.
     */
    public static final String STATUS_E_SCAN_SMB_SERVER_OVERSIZE = "STATUS_E_SCAN_SMB_SERVER_OVERSIZE";

    public static final String STATUS_E_SCAN_SMB_NET_DISCONN = "STATUS_E_SCAN_SMB_NET_DISCONN";

    public static final String STATUS_E_SCAN_SMB_USER_PASS = "STATUS_E_SCAN_SMB_USER_PASS";

    public static final String STATUS_E_SCAN_SMB_DIR = "STATUS_E_SCAN_SMB_DIR";

    public static final String STATUS_E_SCAN_SMB_EPORT = "STATUS_E_SCAN_SMB_EPORT";

    public static final String STATUS_E_SCAN_SMB_HOSTNAME = "STATUS_E_SCAN_SMB_HOSTNAME";

    public static final String STATUS_E_SCAN_SMB_IPADDR = "STATUS_E_SCAN_SMB_IPADDR";

    public static final String STATUS_E_SCAN_SMB_SENDFAIL = "STATUS_E_SCAN_SMB_SENDFAIL";

    public static final String STATUS_E_SCAN_SMB_SERVER_DISCONN = "STATUS_E_SCAN_SMB_SERVER_DISCONN";

    /**
     * The EML group uses an E before each cause, as in EFROM or ETO. The memory-low entry at the
     * end does not, so it differs in form from the general scan memory-low code.
     */
    public static final String STATUS_E_SCAN_EML_EFROM = "STATUS_E_SCAN_EML_EFROM";

    public static final String STATUS_E_SCAN_EML_ECONN = "STATUS_E_SCAN_EML_ECONN";

    public static final String STATUS_E_SCAN_EML_EPASS = "STATUS_E_SCAN_EML_EPASS";

    public static final String STATUS_E_SCAN_EML_ESERVER = "STATUS_E_SCAN_EML_ESERVER";

    public static final String STATUS_E_SCAN_EML_ELIMIT = "STATUS_E_SCAN_EML_ELIMIT";

    public static final String STATUS_E_SCAN_EML_EATT_TOO_BIG = "STATUS_E_SCAN_EML_EATT_TOO_BIG";

    public static final String STATUS_E_SCAN_EML_EATT_ACCESS = "STATUS_E_SCAN_EML_EATT_ACCESS";

    public static final String STATUS_E_SCAN_EML_ESYS = "STATUS_E_SCAN_EML_ESYS";

    public static final String STATUS_E_SCAN_EML_EUSER = "STATUS_E_SCAN_EML_EUSER";

    public static final String STATUS_E_SCAN_EML_ETO = "STATUS_E_SCAN_EML_ETO";

    public static final String STATUS_E_SCAN_EML_ETRAN = "STATUS_E_SCAN_EML_ETRAN";

    public static final String STATUS_E_SCAN_EML_MEM_LOW = "STATUS_E_SCAN_EML_MEM_LOW";

    /**
     * The FTP group, like EML and SMB, has its own ECONN, EPASS, ESERVER, ESYS, ETRAN and EUSER.
     * Those names repeat across groups but the values differ by the group segment.
     */
    public static final String STATUS_E_SCAN_FTP_EADRR = "STATUS_E_SCAN_FTP_EADRR";

    public static final String STATUS_E_SCAN_FTP_ECONN = "STATUS_E_SCAN_FTP_ECONN";

    public static final String STATUS_E_SCAN_FTP_EFILE_ACCESS = "STATUS_E_SCAN_FTP_EFILE_ACCESS";

    public static final String STATUS_E_SCAN_FTP_EPASS = "STATUS_E_SCAN_FTP_EPASS";

    public static final String STATUS_E_SCAN_FTP_EPORT = "STATUS_E_SCAN_FTP_EPORT";

    public static final String STATUS_E_SCAN_FTP_ESERVER = "STATUS_E_SCAN_FTP_ESERVER";

    public static final String STATUS_E_SCAN_FTP_ESERVPATH = "STATUS_E_SCAN_FTP_ESERVPATH";

    public static final String STATUS_E_SCAN_FTP_ESYS = "STATUS_E_SCAN_FTP_ESYS";

    public static final String STATUS_E_SCAN_FTP_ETRAN = "STATUS_E_SCAN_FTP_ETRAN";

    public static final String STATUS_E_SCAN_FTP_EUSER = "STATUS_E_SCAN_FTP_EUSER";

    /**
     * The WSD entries keep their short suffixes exactly as written, such as QIOERR and LOWMEM.
     */
    public static final String STATUS_E_SCAN_WSD_FILE = "STATUS_E_SCAN_WSD_FILE";

    public static final String STATUS_E_SCAN_WSD_COMM = "STATUS_E_SCAN_WSD_COMM";

    public static final String STATUS_E_SCAN_WSD_LOWMEM = "STATUS_E_SCAN_WSD_LOWMEM";

    public static final String STATUS_E_SCAN_WSD_QIOERR = "STATUS_E_SCAN_WSD_QIOERR";

    /**
     * The two mispick codes differ only in the FRONT or BACK suffix. The flatbed cover code that
     * follows is distinct from the DF1 cover code at the top.
     */
    public static final String STATUS_E_SCAN_PAPER_MISPICK_ADF_FRONT = "STATUS_E_SCAN_PAPER_MISPICK_ADF_FRONT";

    public static final String STATUS_E_SCAN_PAPER_MISPICK_ADF_BACK = "STATUS_E_SCAN_PAPER_MISPICK_ADF_BACK";

    public static final String STATUS_E_SCAN_FB_COVER_OPEN = "STATUS_E_SCAN_FB_COVER_OPEN";

    /**
     * The storage codes come in parallel sets for the hard disk and the inner store: capacity
     * full, failure and mistake format. A new medium would need one string for each state.
     */
    public static final String STATUS_E_STORAGE_HARDDISK_CAPACITY_FULL= "STATUS_E_STORAGE_HARDDISK_CAPACITY_FULL";

    public static final String STATUS_E_STORAGE_HARDDISK_FAILURE= "STATUS_E_STORAGE_HARDDISK_FAILURE";

    public static final String STATUS_E_STORAGE_HARDDISK_MISTAKE_FORMAT= "STATUS_E_STORAGE_HARDDISK_MISTAKE_FORMAT";

    public static final String STATUS_E_STORAGE_INNER_CAPACITY_FULL= "STATUS_E_STORAGE_INNER_CAPACITY_FULL";

    public static final String STATUS_E_STORAGE_INNER_FAILURE= "STATUS_E_STORAGE_INNER_FAILURE";

    public static final String STATUS_E_STORAGE_INNER_MISTAKE_FORMAT= "STATUS_E_STORAGE_INNER_MISTAKE_FORMAT";

    public static final String STATUS_E_STORAGE_UDISK_CAPACITY_FULL= "STATUS_E_STORAGE_UDISK_CAPACITY_FULL";

    /**
     * These two start with STATUS_E_USB_ rather than STATUS_E_STORAGE_, unlike the U-disk capacity
     * code above them. Grouping by the STATUS_E_STORAGE_ prefix leaves them out.
     */
    public static final String STATUS_E_USB_UDISK_FAILURE= "STATUS_E_USB_UDISK_FAILURE";

    public static final String STATUS_E_USB_UDISK_MISTAKE_FORMAT= "STATUS_E_USB_UDISK_MISTAKE_FORMAT";

    /**
     * These are the first names with the STATUS_F_ prefix. All print entries below use it too,
     * while the scanner and storage entries use STATUS_E_.
     */
    public static final String STATUS_F_NET_WIFI_FATAL_ERROR = "STATUS_F_NET_WIFI_FATAL_ERROR";
    public static final String STATUS_F_PANEL_COMMUNICATION_ERROR = "STATUS_F_PANEL_COMMUNICATION_ERROR";

    /**
     * These four share the STATUS_E_SCAN_COMMUNICATION_ERR_ prefix with the _27 constant declared
     * earlier in the class. Each suffix is a separate value, so matching by prefix would catch all
     * five.
     */
    public static final String STATUS_E_SCAN_COMMUNICATION_ERR_23 = "STATUS_E_SCAN_COMMUNICATION_ERR_23";
    public static final String STATUS_E_SCAN_COMMUNICATION_ERR_24 = "STATUS_E_SCAN_COMMUNICATION_ERR_24";
    public static final String STATUS_E_SCAN_COMMUNICATION_ERR_25 = "STATUS_E_SCAN_COMMUNICATION_ERR_25";
    public static final String STATUS_E_SCAN_COMMUNICATION_ERR_26 = "STATUS_E_SCAN_COMMUNICATION_ERR_26";

    /**
     * These two are named by part and fault, while the entries that follow are named by code
     * segments. Both forms are plain strings of the same kind.
     */
    public static final String STATUS_F_PRINT_BK_PHOTORECEPTOR_MOTOR_ERROR = "STATUS_F_PRINT_BK_PHOTORECEPTOR_MOTOR_ERROR";
    public static final String STATUS_F_PRINT_BLACKDEVELOP_MOTOR_ERROR = "STATUS_F_PRINT_BLACKDEVELOP_MOTOR_ERROR";

    /**
     * From here on, names carry code-like segments such as 3B, 2B, 5A, C5 or E1, and the letters
     * are part of the value. The list is not sorted, and Java does not stop two fields from
     * holding the same text. Search for the full literal before adding one, so that no code maps
     * to two constants.
     */
    public static final String STATUS_F_PRINT_A_3B_3 = "STATUS_F_PRINT_A_3B_3";
    public static final String STATUS_F_PRINT_A_3B_2 = "STATUS_F_PRINT_A_3B_2";
    public static final String STATUS_F_PRINT_A_3B_9 = "STATUS_F_PRINT_A_3B_9";
    public static final String STATUS_F_PRINT_A_3B_7 = "STATUS_F_PRINT_A_3B_7";
    public static final String STATUS_F_PRINT_1TB_COMPRESS_MOTOR_ERROR = "STATUS_F_PRINT_1TB_COMPRESS_MOTOR_ERROR";
	public static final String STATUS_F_PRINT_A_37_26 = "STATUS_F_PRINT_A_37_26";
	public static final String STATUS_F_PRINT_B_1_7 = "STATUS_F_PRINT_B_1_7";
	public static final String STATUS_F_PRINT_B_1_8 = "STATUS_F_PRINT_B_1_8";
	public static final String STATUS_F_PRINT_B_22_56 = "STATUS_F_PRINT_B_22_56";
	public static final String STATUS_F_PRINT_B_11_52 = "STATUS_F_PRINT_B_11_52";
	public static final String STATUS_F_PRINT_B_22_55 = "STATUS_F_PRINT_B_22_55";
	public static final String STATUS_F_PRINT_B_21_52 = "STATUS_F_PRINT_B_21_52";
	public static final String STATUS_F_PRINT_B_21_53 = "STATUS_F_PRINT_B_21_53";
	public static final String STATUS_F_PRINT_B_23_57 = "STATUS_F_PRINT_B_23_57";
	public static final String STATUS_F_PRINT_B_21_55 = "STATUS_F_PRINT_B_21_55";
	public static final String STATUS_F_PRINT_B_11_41 = "STATUS_F_PRINT_B_11_41";
	public static final String STATUS_F_PRINT_B_25_59 = "STATUS_F_PRINT_B_25_59";
	public static final String STATUS_F_PRINT_B_23_50 = "STATUS_F_PRINT_B_23_50";
	public static final String STATUS_F_PRINT_B_11_97 = "STATUS_F_PRINT_B_11_97";
	public static final String STATUS_F_PRINT_B_25_56 = "STATUS_F_PRINT_B_25_56";
	public static final String STATUS_F_PRINT_B_25_58 = "STATUS_F_PRINT_B_25_58";
	public static final String STATUS_F_PRINT_A_38_25 = "STATUS_F_PRINT_A_38_25";
	public static final String STATUS_F_PRINT_B_22_4 = "STATUS_F_PRINT_B_22_4";
	public static final String STATUS_F_PRINT_B_1_6 = "STATUS_F_PRINT_B_1_6";
	public static final String STATUS_F_PRINT_B_21_54 = "STATUS_F_PRINT_B_21_54";
	public static final String STATUS_F_PRINT_B_25_57 = "STATUS_F_PRINT_B_25_57";
	public static final String STATUS_F_PRINT_A_38_26 = "STATUS_F_PRINT_A_38_26";
	public static final String STATUS_F_PRINT_B_22_54 = "STATUS_F_PRINT_B_22_54";
	public static final String STATUS_F_PRINT_A_31_2 = "STATUS_F_PRINT_A_31_2";
	public static final String STATUS_F_PRINT_A_34_25 = "STATUS_F_PRINT_A_34_25";
	public static final String STATUS_F_PRINT_B_21_56 = "STATUS_F_PRINT_B_21_56";
	public static final String STATUS_F_PRINT_B_23_55 = "STATUS_F_PRINT_B_23_55";
	public static final String STATUS_F_PRINT_B_11_5 = "STATUS_F_PRINT_B_11_5";
	public static final String STATUS_F_PRINT_B_11_95 = "STATUS_F_PRINT_B_11_95";
	public static final String STATUS_F_PRINT_A_38_22 = "STATUS_F_PRINT_A_38_22";
	public static final String STATUS_F_PRINT_B_11_96 = "STATUS_F_PRINT_B_11_96";
	public static final String STATUS_F_PRINT_B_11_9 = "STATUS_F_PRINT_B_11_9";
	public static final String STATUS_F_PRINT_B_11_43 = "STATUS_F_PRINT_B_11_43";
	public static final String STATUS_F_PRINT_B_11_12 = "STATUS_F_PRINT_B_11_12";
	public static final String STATUS_F_PRINT_B_11_3 = "STATUS_F_PRINT_B_11_3";
	public static final String STATUS_F_PRINT_B_11_84 = "STATUS_F_PRINT_B_11_84";
	public static final String STATUS_F_PRINT_B_22_53 = "STATUS_F_PRINT_B_22_53";
	public static final String STATUS_F_PRINT_B_11_6 = "STATUS_F_PRINT_B_11_6";
	public static final String STATUS_F_PRINT_B_25_52 = "STATUS_F_PRINT_B_25_52";
	public static final String STATUS_F_PRINT_B_11_C5 = "STATUS_F_PRINT_B_11_C5";
	public static final String STATUS_F_PRINT_B_24_11 = "STATUS_F_PRINT_B_24_11";
	public static final String STATUS_F_PRINT_B_11_40 = "STATUS_F_PRINT_B_11_40";
	public static final String STATUS_F_PRINT_A_37_36 = "STATUS_F_PRINT_A_37_36";
	public static final String STATUS_F_PRINT_B_11_31 = "STATUS_F_PRINT_B_11_31";
	public static final String STATUS_F_PRINT_A_39_25 = "STATUS_F_PRINT_A_39_25";
	public static final String STATUS_F_PRINT_B_11_15 = "STATUS_F_PRINT_B_11_15";
	public static final String STATUS_F_PRINT_B_25_54 = "STATUS_F_PRINT_B_25_54";
	public static final String STATUS_F_PRINT_B_11_45 = "STATUS_F_PRINT_B_11_45";
	public static final String STATUS_F_PRINT_B_11_2 = "STATUS_F_PRINT_B_11_2";
	public static final String STATUS_F_PRINT_B_25_55 = "STATUS_F_PRINT_B_25_55";
	public static final String STATUS_F_PRINT_B_11_32 = "STATUS_F_PRINT_B_11_32";
	public static final String STATUS_F_PRINT_B_25_53 = "STATUS_F_PRINT_B_25_53";
	public static final String STATUS_F_PRINT_A_37_32 = "STATUS_F_PRINT_A_37_32";
	public static final String STATUS_F_PRINT_B_11_25 = "STATUS_F_PRINT_B_11_25";
	public static final String STATUS_F_PRINT_B_24_12 = "STATUS_F_PRINT_B_24_12";
	public static final String STATUS_F_PRINT_A_39_2B = "STATUS_F_PRINT_A_39_2B";
	public static final String STATUS_F_PRINT_B_11_42 = "STATUS_F_PRINT_B_11_42";
	public static final String STATUS_F_PRINT_B_1_9 = "STATUS_F_PRINT_B_1_9";
	public static final String STATUS_F_PRINT_B_25_5B = "STATUS_F_PRINT_B_25_5B";
	public static final String STATUS_F_PRINT_B_11_4 = "STATUS_F_PRINT_B_11_4";
	public static final String STATUS_F_PRINT_A_37_37 = "STATUS_F_PRINT_A_37_37";
	public static final String STATUS_F_PRINT_B_25_51 = "STATUS_F_PRINT_B_25_51";
	public static final String STATUS_F_PRINT_A_37_38 = "STATUS_F_PRINT_A_37_38";
	public static final String STATUS_F_PRINT_B_11_27 = "STATUS_F_PRINT_B_11_27";
	public static final String STATUS_F_PRINT_B_25_5A = "STATUS_F_PRINT_B_25_5A";
	public static final String STATUS_F_PRINT_B_11_E1 = "STATUS_F_PRINT_B_11_E1";
	public static final String STATUS_F_PRINT_B_11_14 = "STATUS_F_PRINT_B_11_14";
	public static final String STATUS_F_PRINT_B_11_24 = "STATUS_F_PRINT_B_11_24";
	public static final String STATUS_F_PRINT_B_24_14 = "STATUS_F_PRINT_B_24_14";
	public static final String STATUS_F_PRINT_B_24_13 = "STATUS_F_PRINT_B_24_13";
	public static final String STATUS_F_PRINT_B_11_E2 = "STATUS_F_PRINT_B_11_E2";
	public static final String STATUS_F_PRINT_A_37_25 = "STATUS_F_PRINT_A_37_25";
	public static final String STATUS_F_PRINT_B_13_1 = "STATUS_F_PRINT_B_13_1";
	public static final String STATUS_F_PRINT_B_11_13 = "STATUS_F_PRINT_B_11_13";
	public static final String STATUS_F_PRINT_B_11_46 = "STATUS_F_PRINT_B_11_46";
	public static final String STATUS_F_PRINT_B_11_A2 = "STATUS_F_PRINT_B_11_A2";
	public static final String STATUS_F_PRINT_A_37_22 = "STATUS_F_PRINT_A_37_22";
	public static final String STATUS_F_PRINT_B_11_30 = "STATUS_F_PRINT_B_11_30";
	public static final String STATUS_F_PRINT_A_39_26 = "STATUS_F_PRINT_A_39_26";
	public static final String STATUS_F_PRINT_B_11_44 = "STATUS_F_PRINT_B_11_44";
	public static final String STATUS_F_PRINT_B_11_A1 = "STATUS_F_PRINT_B_11_A1";
	public static final String STATUS_F_PRINT_A_39_22 = "STATUS_F_PRINT_A_39_22";
	public static final String STATUS_F_PRINT_B_11_56 = "STATUS_F_PRINT_B_11_56";

    /**
     * Holds only public static final String constants, and each constant's text is exactly its own
     * field name. The class has no state or methods, so it is only useful through static references
     * such as StatusMonitorMapping.STATUS_F_PRINT_B_2_2. Java still supplies a default public
     * constructor, but an instance carries nothing extra.
     */
    /**
     * Each field is a compile-time constant because it is a final String set from a literal. Any
     * class that uses one gets the text copied into its own compiled code. After changing a value,
     * recompile every class that uses it, or that class keeps the old text.
     */
    public static final String STATUS_F_PRINT_C_00_02 = "STATUS_F_PRINT_C_00_02";
    /**
     * Being compile-time constants, these fields can also serve as case labels in a switch over a
     * String. Two labels in one switch must not share the same text, which is one more reason to
     * keep every value distinct.
     */
    public static final String STATUS_F_PRINT_ENGINE_COMMUNICATION_ERROR = "STATUS_F_PRINT_ENGINE_COMMUNICATION_ERROR";
    public static final String STATUS_F_PRINT_CTL_VIDEO_OK_NOTIFY_ERROR = "STATUS_F_PRINT_CTL_VIDEO_OK_NOTIFY_ERROR";

    /**
     * The order of fields, within a block or between blocks, has no effect. No value is built from
     * another, so a new constant can go in any block without changing the others.
     */
    public static final String STATUS_F_PRINT_C_10_81 = "STATUS_F_PRINT_C_10_81";
    public static final String STATUS_F_PRINT_C_10_82 = "STATUS_F_PRINT_C_10_82";
    public static final String STATUS_F_PRINT_C_10_14 = "STATUS_F_PRINT_C_10_14";
    public static final String STATUS_F_PRINT_C_10_3 = "STATUS_F_PRINT_C_10_3";
    public static final String STATUS_F_PRINT_C_10_4 = "STATUS_F_PRINT_C_10_4";
    public static final String STATUS_F_PRINT_C_55_1 = "STATUS_F_PRINT_C_55_1";
    public static final String STATUS_F_PRINT_C_14_2 = "STATUS_F_PRINT_C_14_2";
    public static final String STATUS_F_PRINT_C_14_3 = "STATUS_F_PRINT_C_14_3";

    public static final String STATUS_F_PRINT_C_56_1 = "STATUS_F_PRINT_C_56_1";
    public static final String STATUS_F_PRINT_C_56_10 = "STATUS_F_PRINT_C_56_10";
    public static final String STATUS_F_PRINT_C_56_20 = "STATUS_F_PRINT_C_56_20";
    public static final String STATUS_F_PRINT_C_56_5 = "STATUS_F_PRINT_C_56_5";
    public static final String STATUS_F_PRINT_C_56_6 = "STATUS_F_PRINT_C_56_6";
    /**
     * The digits in these names are plain text, not numbers. The zero in 03 is part of the string,
     * so a value ending in 03 and one ending in 3 are unequal, and nothing in this class treats
     * them as the same.
     */
    public static final String STATUS_F_PRINT_C_56_03 = "STATUS_F_PRINT_C_56_03";
    public static final String STATUS_F_PRINT_COMPLETE_COOLING_FAN1_ERROR = "STATUS_F_PRINT_COMPLETE_COOLING_FAN1_ERROR";

    public static final String STATUS_F_PRINT_C_2A_22 = "STATUS_F_PRINT_C_2A_22";
    public static final String STATUS_F_PRINT_C_2A_23 = "STATUS_F_PRINT_C_2A_23";
    public static final String STATUS_F_PRINT_C_2A_21 = "STATUS_F_PRINT_C_2A_21";
    public static final String STATUS_F_PRINT_C_2A_24 = "STATUS_F_PRINT_C_2A_24";
    /**
     * Here too the text matches the identifier letter for letter, spelling included. Renaming the
     * field without changing the string, or the other way round, breaks the name-equals-value rule
     * the rest of the class follows.
     */
    public static final String STATUS_F_PRINT_CHARGEING_OUTPUT_ERROR_C = "STATUS_F_PRINT_CHARGEING_OUTPUT_ERROR_C";
    public static final String STATUS_F_PRINT_CHARGEING_OUTPUT_ERROR_M = "STATUS_F_PRINT_CHARGEING_OUTPUT_ERROR_M";
    public static final String STATUS_F_PRINT_CHARGEING_OUTPUT_ERROR_Y = "STATUS_F_PRINT_CHARGEING_OUTPUT_ERROR_Y";
    public static final String STATUS_F_PRINT_CHARGEING_OUTPUT_ERROR_K = "STATUS_F_PRINT_CHARGEING_OUTPUT_ERROR_K";
    public static final String STATUS_F_PRINT_C_2A_01 = "STATUS_F_PRINT_C_2A_01";
    public static final String STATUS_F_PRINT_C_2A_02 = "STATUS_F_PRINT_C_2A_02";
    public static final String STATUS_F_PRINT_C_2A_03 = "STATUS_F_PRINT_C_2A_03";
    public static final String STATUS_F_PRINT_C_2A_04 = "STATUS_F_PRINT_C_2A_04";
    public static final String STATUS_F_PRINT_B_2A_11 = "STATUS_F_PRINT_B_2A_11";
    public static final String STATUS_F_PRINT_B_2A_12 = "STATUS_F_PRINT_B_2A_12";
    public static final String STATUS_F_PRINT_B_2A_13 = "STATUS_F_PRINT_B_2A_13";
    public static final String STATUS_F_PRINT_B_2A_14 = "STATUS_F_PRINT_B_2A_14";

    public static final String STATUS_F_PRINT_B_32_2 = "STATUS_F_PRINT_B_32_2";
    public static final String STATUS_F_PRINT_B_32_1 = "STATUS_F_PRINT_B_32_1";
    public static final String STATUS_F_PRINT_ENV_TEMP_BOTH_ERROR = "STATUS_F_PRINT_ENV_TEMP_BOTH_ERROR";

    public static final String STATUS_F_PRINT_B_2_16 = "STATUS_F_PRINT_B_2_16";
    public static final String STATUS_F_PRINT_B_2_14 = "STATUS_F_PRINT_B_2_14";
    public static final String STATUS_F_PRINT_B_2_10 = "STATUS_F_PRINT_B_2_10";
    public static final String STATUS_F_PRINT_B_2_11 = "STATUS_F_PRINT_B_2_11";
    public static final String STATUS_F_PRINT_B_2_2 = "STATUS_F_PRINT_B_2_2";
    public static final String STATUS_F_PRINT_B_2_4 = "STATUS_F_PRINT_B_2_4";
    public static final String STATUS_F_PRINT_B_2_6 = "STATUS_F_PRINT_B_2_6";
    public static final String STATUS_F_PRINT_B_2_8 = "STATUS_F_PRINT_B_2_8";

    public static final String STATUS_F_PRINT_B_33_2 = "STATUS_F_PRINT_B_33_2";
    public static final String STATUS_F_PRINT_B_53_6 = "STATUS_F_PRINT_B_53_6";
    public static final String STATUS_F_PRINT_B_53_55 = "STATUS_F_PRINT_B_53_55";
    public static final String STATUS_F_PRINT_B_53_58 = "STATUS_F_PRINT_B_53_58";
    public static final String STATUS_F_PRINT_B_53_51 = "STATUS_F_PRINT_B_53_51";
    public static final String STATUS_F_PRINT_B_53_60 = "STATUS_F_PRINT_B_53_60";
    public static final String STATUS_F_PRINT_B_31_1 = "STATUS_F_PRINT_B_31_1";
    public static final String STATUS_F_PRINT_B_31_03 = "STATUS_F_PRINT_B_31_03";
    public static final String STATUS_F_PRINT_B_31_04 = "STATUS_F_PRINT_B_31_04";
    public static final String STATUS_F_PRINT_B_33_6 = "STATUS_F_PRINT_B_33_6";
    public static final String STATUS_F_PRINT_B_53_4 = "STATUS_F_PRINT_B_53_4";
    public static final String STATUS_F_PRINT_B_33_7 = "STATUS_F_PRINT_B_33_7";
    public static final String STATUS_F_PRINT_B_53_61 = "STATUS_F_PRINT_B_53_61";
    public static final String STATUS_F_PRINT_B_53_62 = "STATUS_F_PRINT_B_53_62";
    public static final String STATUS_F_PRINT_B_53_63 = "STATUS_F_PRINT_B_53_63";

    public static final String STATUS_F_PRINT_B_3B_8 = "STATUS_F_PRINT_B_3B_8";
    public static final String STATUS_F_PRINT_B_51_2 = "STATUS_F_PRINT_B_51_2";
    public static final String STATUS_F_PRINT_B_51_3 = "STATUS_F_PRINT_B_51_3";
    public static final String STATUS_F_PRINT_B_41_1 = "STATUS_F_PRINT_B_41_1";
    public static final String STATUS_F_PRINT_B_45_1 = "STATUS_F_PRINT_B_45_1";

    public static final String STATUS_F_PRINT_C_76_07 = "STATUS_F_PRINT_C_76_07";
    /**
     * Letters inside these suffixes, such as E and A, are upper case. String.equals is
     * case-sensitive, so text built with lower-case letters would not equal these constants.
     */
    public static final String STATUS_F_PRINT_C_76_0E = "STATUS_F_PRINT_C_76_0E";
    public static final String STATUS_F_PRINT_C_76_0C = "STATUS_F_PRINT_C_76_0C";
    public static final String STATUS_F_PRINT_C_76_31 = "STATUS_F_PRINT_C_76_31";
    public static final String STATUS_F_PRINT_C_76_10 = "STATUS_F_PRINT_C_76_10";
    public static final String STATUS_F_PRINT_C_76_03 = "STATUS_F_PRINT_C_76_03";
    public static final String STATUS_F_PRINT_C_76_33 = "STATUS_F_PRINT_C_76_33";
    public static final String STATUS_F_PRINT_C_76_01 = "STATUS_F_PRINT_C_76_01";
    public static final String STATUS_F_PRINT_C_76_02 = "STATUS_F_PRINT_C_76_02";
    public static final String STATUS_F_PRINT_C_76_06 = "STATUS_F_PRINT_C_76_06";
    public static final String STATUS_F_PRINT_C_76_0D = "STATUS_F_PRINT_C_76_0D";
    public static final String STATUS_F_PRINT_C_76_0A = "STATUS_F_PRINT_C_76_0A";
    public static final String STATUS_F_PRINT_C_76_0B = "STATUS_F_PRINT_C_76_0B";
    public static final String STATUS_F_PRINT_C_76_0F = "STATUS_F_PRINT_C_76_0F";
    public static final String STATUS_F_PRINT_C_76_04 = "STATUS_F_PRINT_C_76_04";
    public static final String STATUS_F_PRINT_C_76_05 = "STATUS_F_PRINT_C_76_05";
    public static final String STATUS_F_PRINT_C_76_24 = "STATUS_F_PRINT_C_76_24";
    public static final String STATUS_F_PRINT_C_76_23 = "STATUS_F_PRINT_C_76_23";
    public static final String STATUS_F_PRINT_C_76_22 = "STATUS_F_PRINT_C_76_22";


    public static final String STATUS_F_PRINT_C_73_11 = "STATUS_F_PRINT_C_73_11";
    public static final String STATUS_F_PRINT_C_73_14 = "STATUS_F_PRINT_C_73_14";
    public static final String STATUS_F_PRINT_C_73_13 = "STATUS_F_PRINT_C_73_13";
    public static final String STATUS_F_PRINT_C_73_12 = "STATUS_F_PRINT_C_73_12";
    public static final String STATUS_F_PRINT_C_73_15 = "STATUS_F_PRINT_C_73_15";
    public static final String STATUS_F_PRINT_C_73_17 = "STATUS_F_PRINT_C_73_17";
    public static final String STATUS_F_PRINT_C_73_10 = "STATUS_F_PRINT_C_73_10";
    public static final String STATUS_F_PRINT_C_71_11 = "STATUS_F_PRINT_C_71_11";
    public static final String STATUS_F_PRINT_C_71_12 = "STATUS_F_PRINT_C_71_12";
    public static final String STATUS_F_PRINT_C_71_39 = "STATUS_F_PRINT_C_71_39";
    public static final String STATUS_F_PRINT_C_71_35 = "STATUS_F_PRINT_C_71_35";
    public static final String STATUS_F_PRINT_C_71_62 = "STATUS_F_PRINT_C_71_62";
    public static final String STATUS_F_PRINT_C_71_63 = "STATUS_F_PRINT_C_71_63";
    public static final String STATUS_F_PRINT_C_71_64 = "STATUS_F_PRINT_C_71_64";
    public static final String STATUS_F_PRINT_C_71_60 = "STATUS_F_PRINT_C_71_60";
    public static final String STATUS_F_PRINT_C_71_53 = "STATUS_F_PRINT_C_71_53";
    public static final String STATUS_F_PRINT_C_71_52 = "STATUS_F_PRINT_C_71_52";
    public static final String STATUS_F_PRINT_C_71_51 = "STATUS_F_PRINT_C_71_51";
    public static final String STATUS_F_PRINT_C_71_32 = "STATUS_F_PRINT_C_71_32";
    public static final String STATUS_F_PRINT_C_71_33 = "STATUS_F_PRINT_C_71_33";
    public static final String STATUS_F_PRINT_C_71_34 = "STATUS_F_PRINT_C_71_34";
    public static final String STATUS_F_PRINT_C_71_31 = "STATUS_F_PRINT_C_71_31";
    public static final String STATUS_F_PRINT_C_71_41 = "STATUS_F_PRINT_C_71_41";
    public static final String STATUS_F_PRINT_C_71_37 = "STATUS_F_PRINT_C_71_37";
    public static final String STATUS_F_PRINT_C_71_06 = "STATUS_F_PRINT_C_71_06";
    public static final String STATUS_F_PRINT_C_71_07 = "STATUS_F_PRINT_C_71_07";
    public static final String STATUS_F_PRINT_C_73_04 = "STATUS_F_PRINT_C_73_04";
    public static final String STATUS_F_PRINT_C_73_05 = "STATUS_F_PRINT_C_73_05";
    public static final String STATUS_F_PRINT_C_73_01 = "STATUS_F_PRINT_C_73_01";
    public static final String STATUS_F_PRINT_C_73_02 = "STATUS_F_PRINT_C_73_02";
    public static final String STATUS_F_PRINT_C_74_02 = "STATUS_F_PRINT_C_74_02";
    public static final String STATUS_F_PRINT_C_74_01 = "STATUS_F_PRINT_C_74_01";
    public static final String STATUS_F_PRINT_C_75_02 = "STATUS_F_PRINT_C_75_02";
    public static final String STATUS_F_PRINT_C_75_01 = "STATUS_F_PRINT_C_75_01";
    public static final String STATUS_F_PRINT_C_72_43 = "STATUS_F_PRINT_C_72_43";
    public static final String STATUS_F_PRINT_C_72_42 = "STATUS_F_PRINT_C_72_42";
    public static final String STATUS_F_PRINT_C_72_41 = "STATUS_F_PRINT_C_72_41";
    public static final String STATUS_F_PRINT_C_72_51 = "STATUS_F_PRINT_C_72_51";
    public static final String STATUS_F_PRINT_C_72_0B = "STATUS_F_PRINT_C_72_0B";
    public static final String STATUS_F_PRINT_C_72_0A = "STATUS_F_PRINT_C_72_0A";
    public static final String STATUS_F_PRINT_C_72_06 = "STATUS_F_PRINT_C_72_06";
    public static final String STATUS_F_PRINT_C_72_02 = "STATUS_F_PRINT_C_72_02";

    public static final String STATUS_F_PRINT_C_40_91 = "STATUS_F_PRINT_C_40_91";
    public static final String STATUS_F_PRINT_C_40_A2 = "STATUS_F_PRINT_C_40_A2";
    public static final String STATUS_F_PRINT_C_40_A5 = "STATUS_F_PRINT_C_40_A5";
    public static final String STATUS_F_PRINT_C_40_A6 = "STATUS_F_PRINT_C_40_A6";
    public static final String STATUS_F_PRINT_C_40_A1 = "STATUS_F_PRINT_C_40_A1";
    public static final String STATUS_F_PRINT_C_40_A3 = "STATUS_F_PRINT_C_40_A3";
    public static final String STATUS_F_PRINT_C_40_A4 = "STATUS_F_PRINT_C_40_A4";

    public static final String STATUS_F_PRINT_C_C1_55 = "STATUS_F_PRINT_C_C1_55";
    public static final String STATUS_F_PRINT_C_C1_5B = "STATUS_F_PRINT_C_C1_5B";
    public static final String STATUS_F_PRINT_C_C1_63 = "STATUS_F_PRINT_C_C1_63";

    public static final String STATUS_F_PRINT_EC_WARMUP_CANNOT_STOP = "STATUS_F_PRINT_EC_WARMUP_CANNOT_STOP";
    public static final String STATUS_F_PRINT_EC_PRINT_CANNOT_STOP = "STATUS_F_PRINT_EC_PRINT_CANNOT_STOP";
    public static final String STATUS_F_PRINT_EC_PAGE_CANNOT_STOP = "STATUS_F_PRINT_EC_PAGE_CANNOT_STOP";
    public static final String STATUS_F_PRINT_EC_PAGE_CANNOT_START = "STATUS_F_PRINT_EC_PAGE_CANNOT_START";
    public static final String STATUS_F_PRINT_EC_CALIBRATION_CANNOT_STOP = "STATUS_F_PRINT_EC_CALIBRATION_CANNOT_STOP";
    public static final String STATUS_F_PRINT_EC_PAGE_BUFFER_FULL = "STATUS_F_PRINT_EC_PAGE_BUFFER_FULL";

    /**
     * Related suffixes are spread across several blocks. FE0145_01 sits here, while FE0145_00 and
     * FE0152_01 appear further down. Search the whole class before adding one, so the same text is
     * not declared twice under two names.
     */
    public static final String STATUS_F_PRINT_FE0142_01 = "STATUS_F_PRINT_FE0142_01";
    public static final String STATUS_F_PRINT_FE0142_03 = "STATUS_F_PRINT_FE0142_03";
    public static final String STATUS_F_PRINT_FE0142_07 = "STATUS_F_PRINT_FE0142_07";
    public static final String STATUS_F_PRINT_FE0142_08 = "STATUS_F_PRINT_FE0142_08";
    public static final String STATUS_F_PRINT_FE0145_01 = "STATUS_F_PRINT_FE0145_01";
    public static final String STATUS_F_PRINT_FE0152_02 = "STATUS_F_PRINT_FE0152_02";
    public static final String STATUS_F_PRINT_FE0152_03 = "STATUS_F_PRINT_FE0152_03";

    public static final String STATUS_F_PRINT_DEVELOP_HIGH_PRESSURE_ERROR_K = "STATUS_F_PRINT_DEVELOP_HIGH_PRESSURE_ERROR_K";
    public static final String STATUS_F_PRINT_DEVELOP_HIGH_PRESSURE_ERROR_C = "STATUS_F_PRINT_DEVELOP_HIGH_PRESSURE_ERROR_C";
    public static final String STATUS_F_PRINT_DEVELOP_HIGH_PRESSURE_ERROR_Y = "STATUS_F_PRINT_DEVELOP_HIGH_PRESSURE_ERROR_Y";
    public static final String STATUS_F_PRINT_DEVELOP_HIGH_PRESSURE_ERROR_M = "STATUS_F_PRINT_DEVELOP_HIGH_PRESSURE_ERROR_M";
    public static final String STATUS_F_PRINT_DEVELOP_CO_HIGH_ERROR_K = "STATUS_F_PRINT_DEVELOP_CO_HIGH_ERROR_K";
    public static final String STATUS_F_PRINT_CO_SENSOR_DETECT_ERROR_K = "STATUS_F_PRINT_CO_SENSOR_DETECT_ERROR_K";
    public static final String STATUS_F_PRINT_CO_SENSOR_VOL_LOWER_LIMIT_K = "STATUS_F_PRINT_CO_SENSOR_VOL_LOWER_LIMIT_K";
    public static final String STATUS_F_PRINT_CO_SENSOR_VOL_UPPER_LIMIT_K = "STATUS_F_PRINT_CO_SENSOR_VOL_UPPER_LIMIT_K";

    public static final String STATUS_F_PRINT_FE0153_00 = "STATUS_F_PRINT_FE0153_00";
    public static final String STATUS_F_PRINT_FE0154_00 = "STATUS_F_PRINT_FE0154_00";

    public static final String STATUS_F_PRINT_FE0164_00 = "STATUS_F_PRINT_FE0164_00";
    public static final String STATUS_F_PRINT_FE0146_01 = "STATUS_F_PRINT_FE0146_01";

    /**
     * Every value in the class is distinct, because each one equals its own distinct field name. A
     * new constant must keep that. Otherwise two fields would hold equal strings, and comparing
     * against either could not tell them apart.
     */
    public static final String STATUS_F_PRINT_FE0145_00 = "STATUS_F_PRINT_FE0145_00";
    public static final String STATUS_F_PRINT_FE0152_01 = "STATUS_F_PRINT_FE0152_01";

    public static final String STATUS_F_PRINT_B_25_5C = "STATUS_F_PRINT_B_25_5C";
    public static final String STATUS_F_PRINT_B_25_61 = "STATUS_F_PRINT_B_25_61";
    public static final String STATUS_F_PRINT_B_25_62 = "STATUS_F_PRINT_B_25_62";
    public static final String STATUS_F_PRINT_B_25_63 = "STATUS_F_PRINT_B_25_63";
    public static final String STATUS_F_PRINT_B_25_64 = "STATUS_F_PRINT_B_25_64";
    public static final String STATUS_F_PRINT_COLOR_PHOTORECEPTRO_MOTOR_ERROR = "STATUS_F_PRINT_COLOR_PHOTORECEPTRO_MOTOR_ERROR";
    public static final String STATUS_F_PRINT_C_26_50 = "STATUS_F_PRINT_C_26_50";
    public static final String STATUS_F_PRINT_C_26_51 = "STATUS_F_PRINT_C_26_51";
    public static final String STATUS_F_PRINT_C_26_52 = "STATUS_F_PRINT_C_26_52";
    public static final String STATUS_F_PRINT_C_26_53 = "STATUS_F_PRINT_C_26_53";
    public static final String STATUS_F_PRINT_C_26_54 = "STATUS_F_PRINT_C_26_54";
    public static final String STATUS_F_PRINT_C_39_2A = "STATUS_F_PRINT_C_39_2A";
    public static final String STATUS_F_PRINT_C_D7_01 = "STATUS_F_PRINT_C_D7_01";
    public static final String STATUS_F_PRINT_C_D7_02 = "STATUS_F_PRINT_C_D7_02";
    public static final String STATUS_F_PRINT_C_D7_03 = "STATUS_F_PRINT_C_D7_03";
    public static final String STATUS_F_PRINT_C_D7_04 = "STATUS_F_PRINT_C_D7_04";
    public static final String STATUS_F_PRINT_C_D7_05 = "STATUS_F_PRINT_C_D7_05";
    public static final String STATUS_F_PRINT_C_D7_06 = "STATUS_F_PRINT_C_D7_06";

    // The fields here are printer, scanner, USB and informational status constants.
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

	///////////////////////////////////////////////////////////////////////////////////////
	// signal name macro
	///////////////////////////////////////////////////////////////////////////////////////
	
	
	// info
	///print///
	public static final String STATUS_I_PRINT_PRINTING = "STATUS_I_PRINT_PRINTING";
	public static final String STATUS_I_PRINT_CANCELING = "STATUS_I_PRINT_CANCELING";
	public static final String STATUS_I_PRINT_JOB_LOCKED = "STATUS_I_PRINT_JOB_LOCKED";
	public static final String STATUS_I_PRINT_READY = "STATUS_I_PRINT_READY";
	public static final String STATUS_I_PRINT_PROCESSING = "STATUS_I_PRINT_PROCESSING";
	public static final String STATUS_I_PRINT_PAUSING = "STATUS_I_PRINT_PAUSING";
	public static final String STATUS_I_PRINT_WARMING = "STATUS_I_PRINT_WARMING";
	public static final String STATUS_I_PRINT_INIT = "STATUS_I_PRINT_INIT";
	public static final String STATUS_I_PRINT_SLEEP = "STATUS_I_PRINT_SLEEP";
	public static final String STATUS_I_PRINT_WAITING = "STATUS_I_PRINT_WAITING";
	public static final String STATUS_I_PRINT_FLIP_OVER = "STATUS_I_PRINT_FLIP_OVER";
	public static final String STATUS_I_PRINT_ABORTING = "STATUS_I_PRINT_ABORTING";
	public static final String STATUS_I_PRINT_OPC_CALIBRATION = "STATUS_I_PRINT_OPC_CALIBRATION";
	public static final String STATUS_I_PRINT_ACR_CALIBRATION = "STATUS_I_PRINT_ACR_CALIBRATION";
	public static final String STATUS_I_PRINT_TONER_CONSUM_CALIBRATION = "STATUS_I_PRINT_TONER_CONSUM_CALIBRATION";
	public static final String STATUS_I_PRINT_PAPER_CHANGED = "STATUS_I_PRINT_PAPER_CHANGED";
	public static final String STATUS_I_PRINT_TRAY_NEED_CLOSE = "STATUS_I_PRINT_TRAY_NEED_CLOSE";
	public static final String STATUS_I_PRINT_INTERNAL_PAGE_CREATE_PDF = "STATUS_I_PRINT_INTERNAL_PAGE_CREATE_PDF";
	public static final String STATUS_I_PRINT_WIFI_HOTSPOT_SEARCHING = "STATUS_I_PRINT_WIFI_HOTSPOT_SEARCHING";
	public static final String STATUS_I_PRINT_PINCODEPRINT_FINISH = "STATUS_I_PRINT_PINCODEPRINT_FINISH";
	public static final String STATUS_I_PRINT_PINCODE_SAVING = "STATUS_I_PRINT_PINCODE_SAVING";
	public static final String STATUS_I_PRINT_PINCODE_SAVE_FINISH = "STATUS_I_PRINT_PINCODE_SAVE_FINISH";
	public static final String STATUS_I_PRINT_HOLDPRINT_STORAGE_FULL = "STATUS_I_PRINT_HOLDPRINT_STORAGE_FULL";
	public static final String STATUS_I_PRINT_HOLDPRINT_LIST_FULL = "STATUS_I_PRINT_HOLDPRINT_LIST_FULL";
	public static final String STATUS_I_PRINT_INK_LOAD_CARTRIDGE = "STATUS_I_PRINT_INK_LOAD_CARTRIDGE";
	public static final String STATUS_I_PRINT_INK_OPEN_FRONT_COVER = "STATUS_I_PRINT_INK_OPEN_FRONT_COVER";
	public static final String STATUS_I_PRINT_INK_CLOSE_CARTRIDGE_COVER = "STATUS_I_PRINT_INK_CLOSE_CARTRIDGE_COVER";
	public static final String STATUS_I_PRINT_INK_CLOSE_FRONT_COVER = "STATUS_I_PRINT_INK_CLOSE_FRONT_COVER";
	public static final String STATUS_I_PRINT_INK_CONTINUOUS = "STATUS_I_PRINT_INK_CONTINUOUS";
	public static final String STATUS_I_PRINT_INK_MAINTAIN = "STATUS_I_PRINT_INK_MAINTAIN";
	public static final String STATUS_I_PRINT_INK_REPLACE_CARTRIDGE_RUN = "STATUS_I_PRINT_INK_REPLACE_CARTRIDGE_RUN";
	public static final String STATUS_I_PRINT_FUSER_CLEANING = "STATUS_I_PRINT_FUSER_CLEANING";
	public static final String STATUS_I_PRINT_FE_STATUS_ON = "STATUS_I_PRINT_FE_STATUS_ON";
	public static final String STATUS_I_PRINT_HOLDPRINT_CONFIRM = "STATUS_I_PRINT_HOLDPRINT_CONFIRM";
	public static final String STATUS_I_PRINT_HOLDPRINT_FINISH = "STATUS_I_PRINT_HOLDPRINT_FINISH";
	public static final String STATUS_I_PRINT_IPS_PARSER_TIMEOUT = "STATUS_I_PRINT_IPS_PARSER_TIMEOUT";
	public static final String STATUS_I_PRINT_NOT_CLEAN_HAS_ERROR = "STATUS_I_PRINT_NOT_CLEAN_HAS_ERROR";
	public static final String STATUS_I_PRINT_NOT_CLEAN_IS_PRINTING = "STATUS_I_PRINT_NOT_CLEAN_IS_PRINTING";
	public static final String STATUS_I_PRINT_NOT_CLEAN_PAPER_MISMATCH = "STATUS_I_PRINT_NOT_CLEAN_PAPER_MISMATCH";
	public static final String STATUS_I_PRINT_UNSUPPORTED_DOCUMENT_FORMAT = "STATUS_I_PRINT_UNSUPPORTED_DOCUMENT_FORMAT";
	/**
	 * This value is a prefix of STATUS_I_PRINT_INK_LOAD_CARTRIDGE, so a prefix match on it also
	 * catches the cartridge signal. The four one-letter suffixes C, M, Y and K form a set; keep
	 * them together when adding or renaming.
	 */
	public static final String STATUS_I_PRINT_INK_LOAD_C = "STATUS_I_PRINT_INK_LOAD_C";
	public static final String STATUS_I_PRINT_INK_LOAD_M = "STATUS_I_PRINT_INK_LOAD_M";
	public static final String STATUS_I_PRINT_INK_LOAD_Y = "STATUS_I_PRINT_INK_LOAD_Y";
	public static final String STATUS_I_PRINT_INK_LOAD_K = "STATUS_I_PRINT_INK_LOAD_K";
	public static final String STATUS_I_PRINT_INK_EMPTY_COLOR = "STATUS_I_PRINT_INK_EMPTY_COLOR";
	public static final String STATUS_I_PRINT_EMMC_FORMATTING = "STATUS_I_PRINT_EMMC_FORMATTING";
	public static final String STATUS_I_PRINT_EMMC_NORMAL = "STATUS_I_PRINT_EMMC_NORMAL";
	public static final String STATUS_I_PRINT_TONER_EMPTY_COLOR = "STATUS_I_PRINT_TONER_EMPTY_COLOR";
	public static final String STATUS_I_PRINT_TONER_SUPPLYING = "STATUS_I_PRINT_TONER_SUPPLYING";
	public static final String STATUS_I_PRINT_SAMPLE_NOTIFY_PANEL_STOP_JOB = "STATUS_I_PRINT_SAMPLE_NOTIFY_PANEL_STOP_JOB";
	public static final String STATUS_I_PRINT_STORAGE_JOB_FULL_FAILED = "STATUS_I_PRINT_STORAGE_JOB_FULL_FAILED";
	public static final String STATUS_I_PRINT_STORAGE_JOB_STREAM_FAILED = "STATUS_I_PRINT_STORAGE_JOB_STREAM_FAILED";
	public static final String STATUS_I_PRINT_SAFETY_PRINT = "STATUS_I_PRINT_SAFETY_PRINT";
	public static final String STATUS_I_PRINT_SAVING = "STATUS_I_PRINT_SAVING";
	/**
	 * This value is a prefix of STATUS_I_PRINT_INK_REPLACE_CARTRIDGE_RUN, so a startsWith test for
	 * this one also matches that one. Compare whole strings.
	 */
	public static final String STATUS_I_PRINT_INK_REPLACE_CARTRIDGE = "STATUS_I_PRINT_INK_REPLACE_CARTRIDGE";
	
	///copy///
	public static final String STATUS_I_COPY_PUT_PAPER_TO_ADF = "STATUS_I_COPY_PUT_PAPER_TO_ADF";
	public static final String STATUS_I_COPY_SCAN_AREA_UNSUPPORT = "STATUS_I_COPY_SCAN_AREA_UNSUPPORT";
	public static final String STATUS_I_COPY_SAMPLE_CONFIRM = "STATUS_I_COPY_SAMPLE_CONFIRM";
	public static final String STATUS_I_COPY_NO_RESOURCE = "STATUS_I_COPY_NO_RESOURCE";
	public static final String STATUS_I_COPY_NEXT_ORIGINAL_CONFIRM = "STATUS_I_COPY_NEXT_ORIGINAL_CONFIRM";
	public static final String STATUS_I_COPY_SAMPLE_FINISH = "STATUS_I_COPY_SAMPLE_FINISH";
	public static final String STATUS_I_COPY_SAFETY_COPY = "STATUS_I_COPY_SAFETY_COPY";
	public static final String STATUS_I_COPY_PROCESSING = "STATUS_I_COPY_PROCESSING";

	///scan///
	public static final String STATUS_I_SCAN_IDLE = "STATUS_I_SCAN_IDLE";
	public static final String STATUS_I_SCAN_INIT = "STATUS_I_SCAN_INIT";
	public static final String STATUS_I_SCAN_SLEEP = "STATUS_I_SCAN_SLEEP";
	public static final String STATUS_I_SCAN_RUNNING = "STATUS_I_SCAN_RUNNING";
	public static final String STATUS_I_SCAN_LOCKED = "STATUS_I_SCAN_LOCKED";
	public static final String STATUS_I_SCAN_FINISHED = "STATUS_I_SCAN_FINISHED";
	public static final String STATUS_I_SCAN_CANCELING = "STATUS_I_SCAN_CANCELING";
	/**
	 * This value spells TOFILE as one word, while the signals below use TO_FILE. Each value
	 * matches its own name, so use the spelling exactly as written.
	 */
	public static final String STATUS_I_SCAN_TOFILE_SENDING = "STATUS_I_SCAN_TOFILE_SENDING";

	public static final String STATUS_I_SCAN_NEXT_PAGE_WAITING = "STATUS_I_SCAN_NEXT_PAGE_WAITING";
	public static final String STATUS_I_SCAN_TO_FILE_UDISK_SAVING = "STATUS_I_SCAN_TO_FILE_UDISK_SAVING";
	public static final String STATUS_I_SCAN_TO_FILE_SENT = "STATUS_I_SCAN_TO_FILE_SENT";
	public static final String STATUS_I_SCAN_SAFETY_SCAN = "STATUS_I_SCAN_SAFETY_SCAN";
	public static final String STATUS_I_SCAN_PROCESSING = "STATUS_I_SCAN_PROCESSING";
	public static final String STATUS_I_SCAN_PUT_NEXT_SIDE_CONFIRM_ADF = "STATUS_I_SCAN_PUT_NEXT_SIDE_CONFIRM_ADF";
	public static final String STATUS_I_SCAN_PAPER_SIZE_UNSUPPORT_MIXED_SCAN = "STATUS_I_SCAN_PAPER_SIZE_UNSUPPORT_MIXED_SCAN";
	public static final String STATUS_I_SCAN_PAPER_SIZE_OVER_AREA = "STATUS_I_SCAN_PAPER_SIZE_OVER_AREA";
	public static final String STATUS_I_SCAN_PUT_PAPER_TO_ADF = "STATUS_I_SCAN_PUT_PAPER_TO_ADF";
	public static final String STATUS_I_SCAN_NO_RESOURCE = "STATUS_I_SCAN_NO_RESOURCE";
	/**
	 * Each destination has exactly one SUCCESS and one CANCEL signal. A new destination should add
	 * both to keep the pairs complete.
	 */
	public static final String STATUS_I_SCAN_OUT_TO_FTP_SUCCESS = "STATUS_I_SCAN_OUT_TO_FTP_SUCCESS";
	public static final String STATUS_I_SCAN_OUT_TO_FTP_CANCEL = "STATUS_I_SCAN_OUT_TO_FTP_CANCEL";
	public static final String STATUS_I_SCAN_OUT_TO_EML_SUCCESS = "STATUS_I_SCAN_OUT_TO_EML_SUCCESS";
	public static final String STATUS_I_SCAN_OUT_TO_EML_CANCEL = "STATUS_I_SCAN_OUT_TO_EML_CANCEL";
	public static final String STATUS_I_SCAN_OUT_TO_WSD_SUCCESS = "STATUS_I_SCAN_OUT_TO_WSD_SUCCESS";
	public static final String STATUS_I_SCAN_OUT_TO_WSD_CANCEL = "STATUS_I_SCAN_OUT_TO_WSD_CANCEL";
	public static final String STATUS_I_SCAN_OUT_TO_UDISK_SUCCESS = "STATUS_I_SCAN_OUT_TO_UDISK_SUCCESS";
	public static final String STATUS_I_SCAN_OUT_TO_UDISK_CANCEL = "STATUS_I_SCAN_OUT_TO_UDISK_CANCEL";
	public static final String STATUS_I_SCAN_OUT_TO_AIRSCAN_SUCCESS = "STATUS_I_SCAN_OUT_TO_AIRSCAN_SUCCESS";
	public static final String STATUS_I_SCAN_OUT_TO_AIRSCAN_CANCEL = "STATUS_I_SCAN_OUT_TO_AIRSCAN_CANCEL";
	
	/**
	 * ADF paper presence comes first, then the ADF board states. These are separate signals from
	 * the scan job states above.
	 */
	public static final String STATUS_I_SCAN_ADF_PAPER_PRESENT = "STATUS_I_SCAN_ADF_PAPER_PRESENT";
	public static final String STATUS_I_SCAN_ADF_PAPER_REMOVED = "STATUS_I_SCAN_ADF_PAPER_REMOVED";
	public static final String STATUS_I_SCAN_ADF_BOARD_IDLE = "STATUS_I_SCAN_ADF_BOARD_IDLE";
	public static final String STATUS_I_SCAN_ADF_BOARD_INITING = "STATUS_I_SCAN_ADF_BOARD_INITING";
	public static final String STATUS_I_SCAN_ADF_BOARD_WORKING = "STATUS_I_SCAN_ADF_BOARD_WORKING";
	public static final String STATUS_I_SCAN_ADF_BOARD_WARNING = "STATUS_I_SCAN_ADF_BOARD_WARNING";
	public static final String STATUS_I_SCAN_ADF_BOARD_ERR = "STATUS_I_SCAN_ADF_BOARD_ERR";
	public static final String STATUS_I_SCAN_ADF_BOARD_WAIT_INIT = "STATUS_I_SCAN_ADF_BOARD_WAIT_INIT";
	
	///lld///
	public static final String STATUS_I_POWERMGR_WAKEUP = "STATUS_I_POWERMGR_WAKEUP";
	/**
	 * SLEEP is a prefix of SLEEPING, and WAKEUP and WAKINGUP differ by a few letters. They are
	 * distinct signals with distinct values. The tab before "=" is only whitespace and does not
	 * touch the value.
	 */
	public static final String STATUS_I_POWERMGR_SLEEP	 = "STATUS_I_POWERMGR_SLEEP";
	public static final String STATUS_I_POWERMGR_IDLE	 = "STATUS_I_POWERMGR_IDLE";
	public static final String STATUS_I_POWERMGR_STATUS_UPDATE = "STATUS_I_POWERMGR_STATUS_UPDATE";
	public static final String STATUS_I_POWERMGR_POWEROFF = "STATUS_I_POWERMGR_POWEROFF";
	public static final String STATUS_I_POWERMGR_WAKINGUP = "STATUS_I_POWERMGR_WAKINGUP";
	public static final String STATUS_I_POWERMGR_SLEEPING = "STATUS_I_POWERMGR_SLEEPING";
	public static final String STATUS_I_USB_UDISK_INSERT = "STATUS_I_USB_UDISK_INSERT";
	public static final String STATUS_I_USB_UDISK_EXTRACT = "STATUS_I_USB_UDISK_EXTRACT";
	
	///storage///
	public static final String STATUS_I_STORAGE_IDLE = "STATUS_I_STORAGE_IDLE";
	
	///framework///  
	public static final String STATUS_I_FRAMEWORK_JOB_INFO_UPDATE = "STATUS_I_FRAMEWORK_JOB_INFO_UPDATE";
	/**
	 * START and FINISH come as a pair for printing inside a job.
	 */
	public static final String STATUS_I_FRAMEWORK_PRINTING_IN_JOB_FINISH = "STATUS_I_FRAMEWORK_PRINTING_IN_JOB_FINISH";
	public static final String STATUS_I_FRAMEWORK_REQUEST_NEXT_PAGE = "STATUS_I_FRAMEWORK_REQUEST_NEXT_PAGE";
	public static final String STATUS_I_FRAMEWORK_PRINTING_IN_JOB_START = "STATUS_I_FRAMEWORK_PRINTING_IN_JOB_START";
	public static final String STATUS_I_FRAMEWORK_RESUME_FAILED = "STATUS_I_FRAMEWORK_RESUME_FAILED";
	/**
	 * STATUS_I_FRAMEWORK_RESUME is a prefix of STATUS_I_FRAMEWORK_RESUME_FAILED. Only an exact
	 * comparison tells success from failure.
	 */
	public static final String STATUS_I_FRAMEWORK_RESUME = "STATUS_I_FRAMEWORK_RESUME";
	public static final String STATUS_I_FRAMEWORK_SUSPEND = "STATUS_I_FRAMEWORK_SUSPEND";
	
	///fwupdate///
	public static final String STATUS_I_FWUPDATE_RESULT = "STATUS_I_FWUPDATE_RESULT";
	public static final String STATUS_I_FWUPDATE_CONFIRM_UPGRADE = "STATUS_I_FWUPDATE_CONFIRM_UPGRADE";
	public static final String STATUS_I_FWUPDATE_DOWNLOADING_PACKAGE = "STATUS_I_FWUPDATE_DOWNLOADING_PACKAGE";
	public static final String STATUS_I_FWUPDATE_WAIT_FOR_PACKAGE = "STATUS_I_FWUPDATE_WAIT_FOR_PACKAGE";
	public static final String STATUS_I_FWUPDATE_PACKAGE_UPGRADING = "STATUS_I_FWUPDATE_PACKAGE_UPGRADING";
	public static final String STATUS_I_FWUPDATE_ENGINE_UPGRADING = "STATUS_I_FWUPDATE_ENGINE_UPGRADING";
	
	///network///
	public static final String STATUS_I_NET_WIFI_WPS_SUCCESS = "STATUS_I_NET_WIFI_WPS_SUCCESS";
	public static final String STATUS_I_NET_WIFI_WPS_OVERLAP = "STATUS_I_NET_WIFI_WPS_OVERLAP";
	public static final String STATUS_I_NET_WIFI_WPS_CANCEL = "STATUS_I_NET_WIFI_WPS_CANCEL";
	public static final String STATUS_I_NET_WIFI_WPS_PBC = "STATUS_I_NET_WIFI_WPS_PBC";
	public static final String STATUS_I_NET_WIFI_WPS_PIN = "STATUS_I_NET_WIFI_WPS_PIN";
	public static final String STATUS_I_NET_WIFI_WPS_FAIL = "STATUS_I_NET_WIFI_WPS_FAIL";
	public static final String STATUS_I_NET_WIFI_WPS_TIMEOUT = "STATUS_I_NET_WIFI_WPS_TIMEOUT";
	public static final String STATUS_I_NET_WIFI_WFD_CONNECT_REQUEST = "STATUS_I_NET_WIFI_WFD_CONNECT_REQUEST";
	public static final String STATUS_I_NET_WIFI_WFD_RADAR_FREQ = "STATUS_I_NET_WIFI_WFD_RADAR_FREQ";
	public static final String STATUS_I_NET_WIFI_CONNECT_SUCCESS = "STATUS_I_NET_WIFI_CONNECT_SUCCESS";
	public static final String STATUS_I_NET_WIFI_STA_CONNECTING = "STATUS_I_NET_WIFI_STA_CONNECTING";
	public static final String STATUS_I_NET_SMTP_TEST_SUCCESS = "STATUS_I_NET_SMTP_TEST_SUCCESS";
	
	public static final String STATUS_I_NET_AIRPRINT_IDENTIFY_ACTION = "STATUS_I_NET_AIRPRINT_IDENTIFY_ACTION";
	
	/**
	 * This signal sits with the network group, but its module segment is PANEL, not NET.
	 */
	public static final String STATUS_I_PANEL_UPGRADE_START = "STATUS_I_PANEL_UPGRADE_START";

	
	// warning
	public static final String STATUS_W_PRINT_BAROMETRIC_SENSOR_ERROR = "STATUS_W_PRINT_BAROMETRIC_SENSOR_ERROR";
	public static final String STATUS_W_PRINT_COLOR_CALIBRATION = "STATUS_W_PRINT_COLOR_CALIBRATION";
	public static final String STATUS_W_PRINT_COLOR_REGISTRATION = "STATUS_W_PRINT_COLOR_REGISTRATION";
    public static final String STATUS_W_PRINT_COLOR_CORRECTION_AMOUNT_ERROR = "STATUS_W_PRINT_COLOR_CORRECTION_AMOUNT_ERROR";
	public static final String STATUS_W_PRINT_COLOR_PATTERN_TEST_ERROR = "STATUS_W_PRINT_COLOR_PATTERN_TEST_ERROR";
	public static final String STATUS_W_PRINT_CO_SENSOR_DETECT_ERROR_M = "STATUS_W_PRINT_CO_SENSOR_DETECT_ERROR_M";
	public static final String STATUS_W_PRINT_CO_SENSOR_DETECT_ERROR_C = "STATUS_W_PRINT_CO_SENSOR_DETECT_ERROR_C";
	public static final String STATUS_W_PRINT_BACK_CTD_SENSOR_ADJUST = "STATUS_W_PRINT_BACK_CTD_SENSOR_ADJUST";
	public static final String STATUS_W_PRINT_BACK_CTD_SENSOR_DETECT = "STATUS_W_PRINT_BACK_CTD_SENSOR_DETECT";
	public static final String STATUS_W_PRINT_ABNORMAL_2ND_TRANSFER_ATVC = "STATUS_W_PRINT_ABNORMAL_2ND_TRANSFER_ATVC";
	public static final String STATUS_W_PRINT_BOTTOM_ERROR_OPTIONAL_TRAY1 = "STATUS_W_PRINT_BOTTOM_ERROR_OPTIONAL_TRAY1";
	public static final String STATUS_W_PRINT_BOTTOM_ERROR_OPTIONAL_TRAY2 = "STATUS_W_PRINT_BOTTOM_ERROR_OPTIONAL_TRAY2";
	/**
	 * Unlike the other warnings it has no PRINT segment; its module segment is HARDDISK.
	 */
	public static final String STATUS_W_HARDDISK_HEALTH = "STATUS_W_HARDDISK_HEALTH";

    /*
     * Public constants naming printer status-monitor warning states. Each value equals its
     * constant's name.
     */
	/**
	 * Each constant is a static final String set from a literal, so it is a compile-time constant
	 * and the compiler copies its text into every class that uses it. A changed value reaches
	 * other classes only after they are recompiled as well. All values are interned literals, so
	 * two of them compare equal with ==. A string built at run time, for example one read from a
	 * device or a file, must be compared with equals. This first group has only Y, M and C
	 * members.
	 */
	public static final String STATUS_W_PRINT_DEVELOP_CO_HIGH_ERROR_Y 							=  "STATUS_W_PRINT_DEVELOP_CO_HIGH_ERROR_Y";
	public static final String STATUS_W_PRINT_DEVELOP_CO_HIGH_ERROR_M 							=  "STATUS_W_PRINT_DEVELOP_CO_HIGH_ERROR_M";
	public static final String STATUS_W_PRINT_DEVELOP_CO_HIGH_ERROR_C 							=  "STATUS_W_PRINT_DEVELOP_CO_HIGH_ERROR_C";
	public static final String STATUS_W_PRINT_DRUM_CARRIER_EMPTY_Y 								=  "STATUS_W_PRINT_DRUM_CARRIER_EMPTY_Y";
	public static final String STATUS_W_PRINT_DRUM_CARRIER_EMPTY_M 								=  "STATUS_W_PRINT_DRUM_CARRIER_EMPTY_M";
	public static final String STATUS_W_PRINT_DRUM_CARRIER_EMPTY_C 								=  "STATUS_W_PRINT_DRUM_CARRIER_EMPTY_C";
	public static final String STATUS_W_PRINT_DRUM_NEAR_LIFE_END_Y 								=  "STATUS_W_PRINT_DRUM_NEAR_LIFE_END_Y";
	public static final String STATUS_W_PRINT_DRUM_NEAR_LIFE_END_M 								=  "STATUS_W_PRINT_DRUM_NEAR_LIFE_END_M";
	public static final String STATUS_W_PRINT_DRUM_NEAR_LIFE_END_C 								=  "STATUS_W_PRINT_DRUM_NEAR_LIFE_END_C";
	public static final String STATUS_W_PRINT_DRUM_NEAR_LIFE_END_K 								=  "STATUS_W_PRINT_DRUM_NEAR_LIFE_END_K";
	public static final String STATUS_W_PRINT_DRUM_LIFE_INSUFFICIENT_Y 							=  "STATUS_W_PRINT_DRUM_LIFE_INSUFFICIENT_Y";
	public static final String STATUS_W_PRINT_DRUM_LIFE_INSUFFICIENT_M 							=  "STATUS_W_PRINT_DRUM_LIFE_INSUFFICIENT_M";
	public static final String STATUS_W_PRINT_DRUM_LIFE_INSUFFICIENT_C 							=  "STATUS_W_PRINT_DRUM_LIFE_INSUFFICIENT_C";
	public static final String STATUS_W_PRINT_DRUM_LIFE_INSUFFICIENT_K 							=  "STATUS_W_PRINT_DRUM_LIFE_INSUFFICIENT_K";
	public static final String STATUS_W_PRINT_DRUM_LIFE_END_Y 									=  "STATUS_W_PRINT_DRUM_LIFE_END_Y";
	public static final String STATUS_W_PRINT_DRUM_LIFE_END_M 									=  "STATUS_W_PRINT_DRUM_LIFE_END_M";
	public static final String STATUS_W_PRINT_DRUM_LIFE_END_C 									=  "STATUS_W_PRINT_DRUM_LIFE_END_C";
	public static final String STATUS_W_PRINT_DRUM_LIFE_END_K 									=  "STATUS_W_PRINT_DRUM_LIFE_END_K";
	public static final String STATUS_W_PRINT_DRUM_CARRIER_LOW_Y 								=  "STATUS_W_PRINT_DRUM_CARRIER_LOW_Y";
	public static final String STATUS_W_PRINT_DRUM_CARRIER_LOW_M 								=  "STATUS_W_PRINT_DRUM_CARRIER_LOW_M";
	public static final String STATUS_W_PRINT_DRUM_CARRIER_LOW_C 								=  "STATUS_W_PRINT_DRUM_CARRIER_LOW_C";
	public static final String STATUS_W_PRINT_IDC_SENSOR_BACK_ABNORMALITY 						=  "STATUS_W_PRINT_IDC_SENSOR_BACK_ABNORMALITY";
	public static final String STATUS_W_PRINT_IDC_SENSOR_FRONT_ABNORMALITY 						=  "STATUS_W_PRINT_IDC_SENSOR_FRONT_ABNORMALITY";
	public static final String STATUS_W_PRINT_CO_SENSOR_VOL_LOWER_LIMIT_Y 						=  "STATUS_W_PRINT_CO_SENSOR_VOL_LOWER_LIMIT_Y";
	public static final String STATUS_W_PRINT_CO_SENSOR_VOL_LOWER_LIMIT_M 						=  "STATUS_W_PRINT_CO_SENSOR_VOL_LOWER_LIMIT_M";
	public static final String STATUS_W_PRINT_CO_SENSOR_VOL_LOWER_LIMIT_C 						=  "STATUS_W_PRINT_CO_SENSOR_VOL_LOWER_LIMIT_C";
	public static final String STATUS_W_PRINT_CO_SENSOR_VOL_UPPER_LIMIT_Y 						=  "STATUS_W_PRINT_CO_SENSOR_VOL_UPPER_LIMIT_Y";
	public static final String STATUS_W_PRINT_CO_SENSOR_VOL_UPPER_LIMIT_M 						=  "STATUS_W_PRINT_CO_SENSOR_VOL_UPPER_LIMIT_M";
	public static final String STATUS_W_PRINT_CO_SENSOR_VOL_UPPER_LIMIT_C 						=  "STATUS_W_PRINT_CO_SENSOR_VOL_UPPER_LIMIT_C";
	/**
	 * Unlike the CO_SENSOR upper and lower limit groups next to it, this state exists only with
	 * the Y suffix, so there are no M or C values to match.
	 */
	public static final String STATUS_W_PRINT_CO_SENSOR_DETECT_ERROR_Y 							=  "STATUS_W_PRINT_CO_SENSOR_DETECT_ERROR_Y";
	public static final String STATUS_W_PRINT_TONER_NEAR_EMPTY_Y 								=  "STATUS_W_PRINT_TONER_NEAR_EMPTY_Y";
	public static final String STATUS_W_PRINT_TONER_NEAR_EMPTY_M 								=  "STATUS_W_PRINT_TONER_NEAR_EMPTY_M";
	public static final String STATUS_W_PRINT_TONER_NEAR_EMPTY_C 								=  "STATUS_W_PRINT_TONER_NEAR_EMPTY_C";
	public static final String STATUS_W_PRINT_TONER_NEAR_EMPTY_K 								=  "STATUS_W_PRINT_TONER_NEAR_EMPTY_K";
	/**
	 * These three put the letter before TONER. They are separate values from
	 * STATUS_W_PRINT_TONER_NEAR_EMPTY_C, _M and _K above, so a string equal to one spelling never
	 * equals the other, and a check written against one form will not match the other. This form
	 * has no Y member.
	 */
	public static final String STATUS_W_PRINT_C_TONER_NEAR_EMPTY 								=  "STATUS_W_PRINT_C_TONER_NEAR_EMPTY";
	public static final String STATUS_W_PRINT_M_TONER_NEAR_EMPTY 								=  "STATUS_W_PRINT_M_TONER_NEAR_EMPTY";
	public static final String STATUS_W_PRINT_K_TONER_NEAR_EMPTY 								=  "STATUS_W_PRINT_K_TONER_NEAR_EMPTY";
	public static final String STATUS_W_PRINT_TONER_REMAIN_INSUFFICIENT_Y 						=  "STATUS_W_PRINT_TONER_REMAIN_INSUFFICIENT_Y";
	public static final String STATUS_W_PRINT_TONER_REMAIN_INSUFFICIENT_M 						=  "STATUS_W_PRINT_TONER_REMAIN_INSUFFICIENT_M";
	public static final String STATUS_W_PRINT_TONER_REMAIN_INSUFFICIENT_C 						=  "STATUS_W_PRINT_TONER_REMAIN_INSUFFICIENT_C";
	public static final String STATUS_W_PRINT_TONER_REMAIN_INSUFFICIENT_K 						=  "STATUS_W_PRINT_TONER_REMAIN_INSUFFICIENT_K";
	public static final String STATUS_W_PRINT_INK_LOW_Y 										=  "STATUS_W_PRINT_INK_LOW_Y";
	public static final String STATUS_W_PRINT_INK_LOW_M 										=  "STATUS_W_PRINT_INK_LOW_M";
	public static final String STATUS_W_PRINT_INK_LOW_C 										=  "STATUS_W_PRINT_INK_LOW_C";
	public static final String STATUS_W_PRINT_INK_LOW_K 										=  "STATUS_W_PRINT_INK_LOW_K";
	public static final String STATUS_W_PRINT_TONER_EMPTY_Y 									=  "STATUS_W_PRINT_TONER_EMPTY_Y";
	public static final String STATUS_W_PRINT_TONER_EMPTY_M 									=  "STATUS_W_PRINT_TONER_EMPTY_M";
	public static final String STATUS_W_PRINT_TONER_EMPTY_C 									=  "STATUS_W_PRINT_TONER_EMPTY_C";
	public static final String STATUS_W_PRINT_TONER_EMPTY_K 									=  "STATUS_W_PRINT_TONER_EMPTY_K";
	public static final String STATUS_W_PRINT_INK_EMPTY_Y 										=  "STATUS_W_PRINT_INK_EMPTY_Y";
	public static final String STATUS_W_PRINT_INK_EMPTY_M 										=  "STATUS_W_PRINT_INK_EMPTY_M";
	public static final String STATUS_W_PRINT_INK_EMPTY_C 										=  "STATUS_W_PRINT_INK_EMPTY_C";
	public static final String STATUS_W_PRINT_INK_EMPTY_K 										=  "STATUS_W_PRINT_INK_EMPTY_K";
	public static final String STATUS_W_PRINT_PH_TEMPERATURE_ERROR 								=  "STATUS_W_PRINT_PH_TEMPERATURE_ERROR";
	/**
	 * ERROR1 here and ERROR2 further down are two separate values with no numeric relation in this
	 * class.
	 */
	public static final String STATUS_W_PRINT_MEDIA_SENSOR_ERROR1 								=  "STATUS_W_PRINT_MEDIA_SENSOR_ERROR1";
	public static final String STATUS_W_PRINT_STANDARD_BIN_FULL 								=  "STATUS_W_PRINT_STANDARD_BIN_FULL";
	/**
	 * STAPLE_EMPTY_2 and STAPLE_EMPTY_3 are separate values, and this class defines no
	 * STAPLE_EMPTY_1.
	 */
	public static final String STATUS_W_PRINT_STAPLE_EMPTY_2 									=  "STATUS_W_PRINT_STAPLE_EMPTY_2";
	public static final String STATUS_W_PRINT_STAPLE_EMPTY_3 									=  "STATUS_W_PRINT_STAPLE_EMPTY_3";
	public static final String STATUS_W_PRINT_STAPLE_NEAR_EMPTY 								=  "STATUS_W_PRINT_STAPLE_NEAR_EMPTY";
	public static final String STATUS_W_PRINT_SELECTED_OUTPUT_SOURCE_FULL 						=  "STATUS_W_PRINT_SELECTED_OUTPUT_SOURCE_FULL";
	public static final String STATUS_W_PRINT_FUSER_LIFE_END 									=  "STATUS_W_PRINT_FUSER_LIFE_END";
	public static final String STATUS_W_PRINT_OPTION_TRAY1_ADJUSTING 							=  "STATUS_W_PRINT_OPTION_TRAY1_ADJUSTING";
	public static final String STATUS_W_PRINT_TONER_FILTER_LIFE_END 							=  "STATUS_W_PRINT_TONER_FILTER_LIFE_END";
	public static final String STATUS_W_PRINT_ITU_OVERHEAT 										=  "STATUS_W_PRINT_ITU_OVERHEAT";
	public static final String STATUS_W_PRINT_NEEDLE_SCARP_OVER 								=  "STATUS_W_PRINT_NEEDLE_SCARP_OVER";
	public static final String STATUS_W_PRINT_PAPER_TEMPERATURE_ERROR 							=  "STATUS_W_PRINT_PAPER_TEMPERATURE_ERROR";
	public static final String STATUS_W_PRINT_LD_ABNORMALITY 									=  "STATUS_W_PRINT_LD_ABNORMALITY";
	public static final String STATUS_W_PRINT_EXTERNAL_ENV_TEMP_ERROR 							=  "STATUS_W_PRINT_EXTERNAL_ENV_TEMP_ERROR";
	public static final String STATUS_W_PRINT_INTERNAL_ENV_TEMP_ERROR 							=  "STATUS_W_PRINT_INTERNAL_ENV_TEMP_ERROR";
	public static final String STATUS_W_PRINT_FUSER_NEAR_LIFE_END 								=  "STATUS_W_PRINT_FUSER_NEAR_LIFE_END";
	public static final String STATUS_W_PRINT_FUSING_UNIT_LIFE_END 								=  "STATUS_W_PRINT_FUSING_UNIT_LIFE_END";
	public static final String STATUS_W_PRINT_ITU_NEAR_LIFE_END 								=  "STATUS_W_PRINT_ITU_NEAR_LIFE_END";
	public static final String STATUS_W_PRINT_MEDIA_SENSOR_ERROR2 								=  "STATUS_W_PRINT_MEDIA_SENSOR_ERROR2";
	public static final String STATUS_W_PRINT_MAIN_HUM_SENSOR_EXCEPTION 						=  "STATUS_W_PRINT_MAIN_HUM_SENSOR_EXCEPTION";
	public static final String STATUS_W_PRINT_LSU_TEMP_SENSOR_ERROR 							=  "STATUS_W_PRINT_LSU_TEMP_SENSOR_ERROR";
	public static final String STATUS_W_PRINT_SKEW_ADJUSTMENT_ABNORMALITY 						=  "STATUS_W_PRINT_SKEW_ADJUSTMENT_ABNORMALITY";

	/**
	 * The blank line above creates no group in the compiled class. These constants behave exactly
	 * like the ones before them.
	 */
	public static final String STATUS_W_PRINT_SUB_HUMITURE_SENSOR 								=  "STATUS_W_PRINT_SUB_HUMITURE_SENSOR";
	public static final String STATUS_W_PRINT_MAIN_HUMITURE_SENSOR 								=  "STATUS_W_PRINT_MAIN_HUMITURE_SENSOR";
	public static final String STATUS_W_PRINT_TACKING_FAN_ABNORMALITY 							=  "STATUS_W_PRINT_TACKING_FAN_ABNORMALITY";
	public static final String STATUS_W_PRINT_LOW_TEMPERATURE 									=  "STATUS_W_PRINT_LOW_TEMPERATURE";
	/**
	 * The tray suffixes are part of the exact string.
	 * STATUS_W_PRINT_PAPER_NEAR_EMPTY_OPTIONAL_TRAY_1 and _2 share every character except the
	 * last, so a match on their common prefix cannot tell them apart.
	 */
	public static final String STATUS_W_PRINT_PAPER_NEAR_EMPTY_OPTIONAL_TRAY_1 					=  "STATUS_W_PRINT_PAPER_NEAR_EMPTY_OPTIONAL_TRAY_1";
	public static final String STATUS_W_PRINT_PAPER_NEAR_EMPTY_AUTOMATIC_TRAY 					=  "STATUS_W_PRINT_PAPER_NEAR_EMPTY_AUTOMATIC_TRAY";
	public static final String STATUS_W_PRINT_PAPER_NEAR_EMPTY_OPTIONAL_TRAY_2 					=  "STATUS_W_PRINT_PAPER_NEAR_EMPTY_OPTIONAL_TRAY_2";
	public static final String STATUS_W_PRINT_PUNCH_TRASH_BOX_FULL 								=  "STATUS_W_PRINT_PUNCH_TRASH_BOX_FULL";
	public static final String STATUS_W_PRINT_PUNCH_WASTE_NOT_SET 								=  "STATUS_W_PRINT_PUNCH_WASTE_NOT_SET";
	public static final String STATUS_W_PRINT_SIDE_STITCHING_STAPLE_EMPTY 						=  "STATUS_W_PRINT_SIDE_STITCHING_STAPLE_EMPTY";
	public static final String STATUS_W_PRINT_FLAT_BINDING_STAPLER_MOVING 						=  "STATUS_W_PRINT_FLAT_BINDING_STAPLER_MOVING";
	/**
	 * Each value must equal its name, so any change to the spelling of a name such as this one
	 * also changes the string it carries. A stored or received value written with the old spelling
	 * would then no longer match. The same holds for every constant in this class.
	 */
	public static final String STATUS_W_PRINT_FLOD_PAPER_TRAY_LIFT 								=  "STATUS_W_PRINT_FLOD_PAPER_TRAY_LIFT";
	public static final String STATUS_W_PRINT_SADDLE_BIND_F_STAPLE_EMPTY 						=  "STATUS_W_PRINT_SADDLE_BIND_F_STAPLE_EMPTY";
	public static final String STATUS_W_PRINT_SADDLE_BIND_B_STAPLE_EMPTY 						=  "STATUS_W_PRINT_SADDLE_BIND_B_STAPLE_EMPTY";
	public static final String STATUS_W_PRINT_SADDLE_BIND_STAPLE_MOVE 							=  "STATUS_W_PRINT_SADDLE_BIND_STAPLE_MOVE";
	public static final String STATUS_W_PRINT_FUSER_SENSOR_TEMP_DETECT_ERROR 					=  "STATUS_W_PRINT_FUSER_SENSOR_TEMP_DETECT_ERROR";
	public static final String STATUS_W_PRINT_INFLIGHT_TEMPERATURE_ERROR 						=  "STATUS_W_PRINT_INFLIGHT_TEMPERATURE_ERROR";
	public static final String STATUS_W_PRINT_PH_OPTICAL_SYSTEM_DIRT 							=  "STATUS_W_PRINT_PH_OPTICAL_SYSTEM_DIRT";
	/**
	 * These DR and DV near-life values are distinct strings from the DRUM_NEAR_LIFE_END group.
	 * They have only K, C and M members, with no Y.
	 */
	public static final String STATUS_W_PRINT_K_DR_NEAR_LIFE 									=  "STATUS_W_PRINT_K_DR_NEAR_LIFE";
	public static final String STATUS_W_PRINT_C_DR_NEAR_LIFE 									=  "STATUS_W_PRINT_C_DR_NEAR_LIFE";
	public static final String STATUS_W_PRINT_M_DR_NEAR_LIFE 									=  "STATUS_W_PRINT_M_DR_NEAR_LIFE";
	public static final String STATUS_W_PRINT_K_DV_NEAR_LIFE 									=  "STATUS_W_PRINT_K_DV_NEAR_LIFE";
	public static final String STATUS_W_PRINT_C_DV_NEAR_LIFE 									=  "STATUS_W_PRINT_C_DV_NEAR_LIFE";
	public static final String STATUS_W_PRINT_M_DV_NEAR_LIFE 									=  "STATUS_W_PRINT_M_DV_NEAR_LIFE";
	/**
	 * This value differs from STATUS_W_PRINT_OPTION_TRAY1_ADJUSTING only in its digit, so a prefix
	 * or substring check that stops before the digit would match both.
	 */
	public static final String STATUS_W_PRINT_OPTION_TRAY2_ADJUSTING 							=  "STATUS_W_PRINT_OPTION_TRAY2_ADJUSTING";
	public static final String STATUS_W_PRINT_PAPER_WIDTH_ERROR 								=  "STATUS_W_PRINT_PAPER_WIDTH_ERROR";
	public static final String STATUS_W_PRINT_FUSER_FEEDER_LIFE_END 							=  "STATUS_W_PRINT_FUSER_FEEDER_LIFE_END";
	public static final String STATUS_W_PRINT_REALAY_ROLLER_NEAR_LIFE_END 						=  "STATUS_W_PRINT_REALAY_ROLLER_NEAR_LIFE_END";
	public static final String STATUS_W_PRINT_MAIN_ABNORMAL_LOWER_STATE 						=  "STATUS_W_PRINT_MAIN_ABNORMAL_LOWER_STATE";
	public static final String STATUS_W_PRINT_FRONT_CTD_SENSOR_ADJUST 							=  "STATUS_W_PRINT_FRONT_CTD_SENSOR_ADJUST";
	public static final String STATUS_W_PRINT_FRONT_CTD_SENSOR_DETECT 							=  "STATUS_W_PRINT_FRONT_CTD_SENSOR_DETECT";
	public static final String STATUS_W_PRINT_LCT_EX_DOOR_F_OPEN 								=  "STATUS_W_PRINT_LCT_EX_DOOR_F_OPEN";
	public static final String STATUS_W_PRINT_LCT_EX_PAPER_EMPTY 								=  "STATUS_W_PRINT_LCT_EX_PAPER_EMPTY";
	public static final String STATUS_W_PRINT_LCT_EX_PAPER_FULL 								=  "STATUS_W_PRINT_LCT_EX_PAPER_FULL";
	public static final String STATUS_W_PRINT_LCT_EX_PAPER_NEAR_EMPTY 							=  "STATUS_W_PRINT_LCT_EX_PAPER_NEAR_EMPTY";
	public static final String STATUS_W_PRINT_LCT_EX_PAPER_NEAR_FULL 							=  "STATUS_W_PRINT_LCT_EX_PAPER_NEAR_FULL";
	public static final String STATUS_W_PRINT_LCT_IN_MOVING 									=  "STATUS_W_PRINT_LCT_IN_MOVING";
	public static final String STATUS_W_PRINT_LCT_IN_OPEN 										=  "STATUS_W_PRINT_LCT_IN_OPEN";
	public static final String STATUS_W_PRINT_LCT_IN_PAPER_EMPTY 								=  "STATUS_W_PRINT_LCT_IN_PAPER_EMPTY";
	public static final String STATUS_W_PRINT_LCT_IN_PAPER_FULL 								=  "STATUS_W_PRINT_LCT_IN_PAPER_FULL";
	public static final String STATUS_W_PRINT_LCT_IN_PAPER_NEAR_EMPTY 							=  "STATUS_W_PRINT_LCT_IN_PAPER_NEAR_EMPTY";
	public static final String STATUS_W_PRINT_LCT_IN_PAPER_NEAR_FULL 							=  "STATUS_W_PRINT_LCT_IN_PAPER_NEAR_FULL";
	/**
	 * This line and the next supply the K members of the DRUM_CARRIER_EMPTY and DRUM_CARRIER_LOW
	 * groups. Their Y, M and C members appear much earlier, so a search for every member of either
	 * group has to include these two lines.
	 */
	public static final String STATUS_W_PRINT_DRUM_CARRIER_EMPTY_K 								=  "STATUS_W_PRINT_DRUM_CARRIER_EMPTY_K";
	public static final String STATUS_W_PRINT_DRUM_CARRIER_LOW_K 								=  "STATUS_W_PRINT_DRUM_CARRIER_LOW_K";
	/**
	 * The digits in these names are plain text inside the value. Nothing in this class parses,
	 * orders or ranges them, so they compare only as whole strings.
	 */
	public static final String STATUS_W_PRINT_FE0850_00 										=  "STATUS_W_PRINT_FE0850_00";
	public static final String STATUS_W_PRINT_FE0280_01 										=  "STATUS_W_PRINT_FE0280_01";
	public static final String STATUS_W_PRINT_FE0280_02 										=  "STATUS_W_PRINT_FE0280_02";
	public static final String STATUS_W_PRINT_FE0280_03 										=  "STATUS_W_PRINT_FE0280_03";
	public static final String STATUS_W_PRINT_FE0280_04 										=  "STATUS_W_PRINT_FE0280_04";
	public static final String STATUS_W_PRINT_FE0280_05 										=  "STATUS_W_PRINT_FE0280_05";
	public static final String STATUS_W_PRINT_FE0281_00 										=  "STATUS_W_PRINT_FE0281_00";
	public static final String STATUS_W_PRINT_FE0281_01 										=  "STATUS_W_PRINT_FE0281_01";


	/**
	 * These three cover only C, M and K, and there is no Y member. They are also distinct from the
	 * DR and DV near-life values above.
	 */
	public static final String STATUS_W_PRINT_C_DR_DV_ABNORMALITY 								=  "STATUS_W_PRINT_C_DR_DV_ABNORMALITY";
	public static final String STATUS_W_PRINT_M_DR_DV_ABNORMALITY 								=  "STATUS_W_PRINT_M_DR_DV_ABNORMALITY";
	public static final String STATUS_W_PRINT_K_DR_DV_ABNORMALITY 								=  "STATUS_W_PRINT_K_DR_DV_ABNORMALITY";

    /**
     * Maps printer status names to DeviceDynamicStatus entries for display. Each name constant holds a
     * string equal to its own identifier, so it can serve directly as a status-name key.
     */
    /**
     * Values repeat the identifiers exactly. Keep that when adding names, or a comparison against
     * the identifier's text will no longer match.
     */
    public static final String STATUS_W_PRINT_TRANSFER_ROLLER_UNIT_LIFE_END = "STATUS_W_PRINT_TRANSFER_ROLLER_UNIT_LIFE_END";
    public static final String STATUS_W_PRINT_TRANSFER_BELT_UNIT_LIFE_END = "STATUS_W_PRINT_TRANSFER_BELT_UNIT_LIFE_END";
    public static final String STATUS_W_PRINT_TONER_SUPPLY_CAUTION_K = "STATUS_W_PRINT_TONER_SUPPLY_CAUTION_K";
    public static final String STATUS_W_PRINT_TONER_SUPPLY_CAUTION_Y = "STATUS_W_PRINT_TONER_SUPPLY_CAUTION_Y";
    public static final String STATUS_W_PRINT_TONER_SUPPLY_CAUTION_M = "STATUS_W_PRINT_TONER_SUPPLY_CAUTION_M";
    public static final String STATUS_W_PRINT_TONER_SUPPLY_CAUTION_C = "STATUS_W_PRINT_TONER_SUPPLY_CAUTION_C";
    public static final String STATUS_W_PRINT_WASTE_TONER_FULL = "STATUS_W_PRINT_WASTE_TONER_FULL";
    public static final String STATUS_W_PRINT_WASTE_TONER_NEAR_FULL = "STATUS_W_PRINT_WASTE_TONER_NEAR_FULL";
    public static final String STATUS_W_PRINT_Y_DR_DV_ABNORMALITY = "STATUS_W_PRINT_Y_DR_DV_ABNORMALITY";
    public static final String STATUS_W_PRINT_Y_DR_NEAR_LIFE = "STATUS_W_PRINT_Y_DR_NEAR_LIFE";
    public static final String STATUS_W_PRINT_Y_DV_NEAR_LIFE = "STATUS_W_PRINT_Y_DV_NEAR_LIFE";
    public static final String STATUS_W_PRINT_Y_TONER_NEAR_EMPTY = "STATUS_W_PRINT_Y_TONER_NEAR_EMPTY";
    public static final String STATUS_W_PRINT_TONER_SUPPLY_UPPER_TEN_ERROR_M = "STATUS_W_PRINT_TONER_SUPPLY_UPPER_TEN_ERROR_M";
    public static final String STATUS_W_PRINT_TONER_SUPPLY_UPPER_TEN_ERROR_Y = "STATUS_W_PRINT_TONER_SUPPLY_UPPER_TEN_ERROR_Y";
    public static final String STATUS_W_PRINT_TONER_SUPPLY_UPPER_TEN_ERROR_C = "STATUS_W_PRINT_TONER_SUPPLY_UPPER_TEN_ERROR_C";
    public static final String STATUS_W_PRINT_TONER_SUPPLY_DOOR_OPEN = "STATUS_W_PRINT_TONER_SUPPLY_DOOR_OPEN";
    public static final String STATUS_W_PRINT_TRAY_1_PAPER_NEAR_EMPTY = "STATUS_W_PRINT_TRAY_1_PAPER_NEAR_EMPTY";
    public static final String STATUS_W_PRINT_TRAY_2_PAPER_NEAR_EMPTY = "STATUS_W_PRINT_TRAY_2_PAPER_NEAR_EMPTY";
    public static final String STATUS_W_PRINT_TRAY_3_PAPER_NEAR_EMPTY = "STATUS_W_PRINT_TRAY_3_PAPER_NEAR_EMPTY";
    public static final String STATUS_W_PRINT_TRAY_4_PAPER_NEAR_EMPTY = "STATUS_W_PRINT_TRAY_4_PAPER_NEAR_EMPTY";
    public static final String STATUS_W_PRINT_TRAY_1_PAPER_EMPTY = "STATUS_W_PRINT_TRAY_1_PAPER_EMPTY";
    public static final String STATUS_W_PRINT_TRAY_2_PAPER_EMPTY = "STATUS_W_PRINT_TRAY_2_PAPER_EMPTY";
    public static final String STATUS_W_PRINT_TRAY_3_PAPER_EMPTY = "STATUS_W_PRINT_TRAY_3_PAPER_EMPTY";
    public static final String STATUS_W_PRINT_TRAY_4_PAPER_EMPTY = "STATUS_W_PRINT_TRAY_4_PAPER_EMPTY";
    public static final String STATUS_W_PRINT_TRAY_1_OPEN = "STATUS_W_PRINT_TRAY_1_OPEN";
    public static final String STATUS_W_PRINT_TRAY_2_OPEN = "STATUS_W_PRINT_TRAY_2_OPEN";
    public static final String STATUS_W_PRINT_TRAY_3_OPEN = "STATUS_W_PRINT_TRAY_3_OPEN";
    public static final String STATUS_W_PRINT_TRAY_4_OPEN = "STATUS_W_PRINT_TRAY_4_OPEN";
    public static final String STATUS_W_PRINT_TRAY1_PAPER_LOW = "STATUS_W_PRINT_TRAY1_PAPER_LOW";
    public static final String STATUS_W_PRINT_TRAY2_PAPER_LOW = "STATUS_W_PRINT_TRAY2_PAPER_LOW";
    public static final String STATUS_W_PRINT_TRAY3_PAPER_LOW = "STATUS_W_PRINT_TRAY3_PAPER_LOW";

    // 纸盒状态异常
    public static final String STATUS_W_PRINT_TRAY2_ERROR = "STATUS_W_PRINT_TRAY2_ERROR";
    public static final String STATUS_W_PRINT_TRAY3_ERROR = "STATUS_W_PRINT_TRAY3_ERROR";
    public static final String STATUS_W_PRINT_TRAY2_MOTOR_ERROR = "STATUS_W_PRINT_TRAY2_MOTOR_ERROR";
    public static final String STATUS_W_PRINT_TRAY3_MOTOR_ERROR = "STATUS_W_PRINT_TRAY3_MOTOR_ERROR";
    public static final String STATUS_W_PRINT_TRAY_EMPTY_OPTIONAL_TRAY_1 = "STATUS_W_PRINT_TRAY_EMPTY_OPTIONAL_TRAY_1";
    public static final String STATUS_W_PRINT_TRAY_MISSING_OPTIONAL_TRAY_1 = "STATUS_W_PRINT_TRAY_MISSING_OPTIONAL_TRAY_1";
    public static final String STATUS_W_PRINT_TRAY_EMPTY_OPTIONAL_TRAY_2 = "STATUS_W_PRINT_TRAY_EMPTY_OPTIONAL_TRAY_2";
    public static final String STATUS_W_PRINT_TRAY_MISSING_OPTIONAL_TRAY_2 = "STATUS_W_PRINT_TRAY_MISSING_OPTIONAL_TRAY_2";
    public static final String STATUS_W_PRINT_TRAY_EMPTY_STANDARD_TRAY = "STATUS_W_PRINT_TRAY_EMPTY_STANDARD_TRAY";
    public static final String STATUS_W_PRINT_TRAY_MISSING_STANDARD_TRAY = "STATUS_W_PRINT_TRAY_MISSING_STANDARD_TRAY";

    // 存储器提示信息
    public static final String STATUS_W_STORAGE_HARDDISK_CAPACITY_WILLFULL = "STATUS_W_STORAGE_HARDDISK_CAPACITY_WILLFULL";
    public static final String STATUS_W_STORAGE_UDISK_CAPACITY_WILLFULL = "STATUS_W_STORAGE_UDISK_CAPACITY_WILLFULL";
    public static final String STATUS_W_STORAGE_INNER_CAPACITY_WILLFULL = "STATUS_W_STORAGE_INNER_CAPACITY_WILLFULL";
    public static final String STATUS_W_STORAGE_INNER_HEALTH = "STATUS_W_STORAGE_INNER_HEALTH";

    // Status entries for the 5103 model series, keyed by status name
    public static HashMap<String, DeviceDynamicStatus> e_model_series_5103 = new HashMap<String, DeviceDynamicStatus>() {
        {
            // Each entry takes a numeric code, the same name as its key, a status text, a resume
            // text, an ErrorType and a SubErrorType. Keep the key and the second argument
            // identical, so that a lookup by name returns an entry carrying that same name. Both
            // texts come from ResString during class initialization; this map never looks them up
            // again afterwards.
            put("STATUS_I_PRINT_PAUSING", new DeviceDynamicStatus(269488136, "STATUS_I_PRINT_PAUSING", ResString.getString(R.string.status_n_status_printer_pause), ResString.getString(R.string.resume_n_status_printer_pause), ErrorType.warning, SubErrorType.typeNone));
            put("STATUS_W_PRINT_TONER_NEAR_EMPTY_K", new DeviceDynamicStatus(537931780, "STATUS_W_PRINT_TONER_NEAR_EMPTY_K", ResString.getString(R.string.status_n_error_toner_warning_1), ResString.getString(R.string.resume_n_error_toner_warning_1), ErrorType.warning, SubErrorType.colorK));
            put("STATUS_W_PRINT_DRUM_NEAR_LIFE_END_K", new DeviceDynamicStatus(537931786, "STATUS_W_PRINT_DRUM_NEAR_LIFE_END_K", ResString.getString(R.string.status_n_error_drum_low), ResString.getString(R.string.resume_n_error_drum_low), ErrorType.warning, SubErrorType.colorK));
            put("STATUS_W_PRINT_FUSER_FEEDER_LIFE_END", new DeviceDynamicStatus(-16777161, "STATUS_W_PRINT_FUSER_FEEDER_LIFE_END", ResString.getString(R.string.status_n_error_recommend_replacement_2133), ResString.getString(R.string.resume_n_error_recommend_replacement_2133), ErrorType.warning, SubErrorType.typeNone));
            put("STATUS_E_PRINT_FRONT_COVER_OPEN", new DeviceDynamicStatus(806371330, "STATUS_E_PRINT_FRONT_COVER_OPEN", ResString.getString(R.string.status_n_error_cover_open_1), ResString.getString(R.string.resume_n_error_cover_open_1), ErrorType.error, SubErrorType.typeNone));
            // ErrorType.errorBlackTonerLifeEnd instead of plain error lets a consumer single out
            // black toner end-of-life. The other black-cartridge entries share SubErrorType.colorK
            // but report ErrorType.error.
            put("STATUS_E_PRINT_TONER_EMPTY_K", new DeviceDynamicStatus(806367240, "STATUS_E_PRINT_TONER_EMPTY_K", ResString.getString(R.string.status_n_error_toner_warning_2), ResString.getString(R.string.resume_n_error_toner_warning_2), ErrorType.errorBlackTonerLifeEnd, SubErrorType.colorK));
            put("STATUS_E_PRINT_TONER_MISSING_K", new DeviceDynamicStatus(806367244, "STATUS_E_PRINT_TONER_MISSING_K", ResString.getString(R.string.status_n_error_no_cartridge), ResString.getString(R.string.resume_n_error_no_cartridge), ErrorType.error, SubErrorType.colorK));
            put("STATUS_E_PRINT_TONER_MISMATCH_K", new DeviceDynamicStatus(806367249, "STATUS_E_PRINT_TONER_MISMATCH_K", ResString.getString(R.string.status_n_error_cartridge_mismatch), ResString.getString(R.string.resume_n_error_cartridge_mismatch), ErrorType.error, SubErrorType.colorK));
            // errorBlackDrumLifeEnd likewise separates drum end-of-life from drum missing and drum
            // mismatch below. Those two carry the same colorK but only ErrorType.error.
            put("STATUS_E_PRINT_DRUM_LIFE_END_K", new DeviceDynamicStatus(806367253, "STATUS_E_PRINT_DRUM_LIFE_END_K", ResString.getString(R.string.status_n_error_drum_out_of), ResString.getString(R.string.resume_n_error_drum_out_of), ErrorType.errorBlackDrumLifeEnd, SubErrorType.colorK));

            put("STATUS_E_PRINT_DRUM_MISSING_K", new DeviceDynamicStatus(806367257, "STATUS_E_PRINT_DRUM_MISSING_K", ResString.getString(R.string.status_n_error_no_drum_unit), ResString.getString(R.string.resume_n_error_no_drum_unit), ErrorType.error, SubErrorType.colorK));
            put("STATUS_E_PRINT_DRUM_MISMATCH_K", new DeviceDynamicStatus(806367261, "STATUS_E_PRINT_DRUM_MISMATCH_K", ResString.getString(R.string.status_n_error_drum_mismatch), ResString.getString(R.string.resume_n_error_drum_mismatch), ErrorType.error, SubErrorType.colorK));

            put("STATUS_E_PRINT_TRAY_EMPTY_AUTOMATIC_TRAY", new DeviceDynamicStatus(-16777203, "STATUS_E_PRINT_TRAY_EMPTY_AUTOMATIC_TRAY", ResString.getString(R.string.status_n_error_paper_out_auto), ResString.getString(R.string.resume_n_error_paper_out_auto), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_JAM_MIDDLE", new DeviceDynamicStatus(-16777187, "STATUS_E_PRINT_JAM_MIDDLE", ResString.getString(R.string.status_n_error_paper_jam_2), ResString.getString(R.string.resume_n_error_paper_jam_2), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_JAM_NOT_FEED_DUPLEX_UINT", new DeviceDynamicStatus(806371386, "STATUS_E_PRINT_JAM_NOT_FEED_DUPLEX_UINT", ResString.getString(R.string.status_n_error_paper_jam_4), ResString.getString(R.string.resume_n_error_paper_jam_4), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_JAM_PAPER_EXIT_SECTION", new DeviceDynamicStatus(806486128, "STATUS_E_PRINT_JAM_PAPER_EXIT_SECTION", ResString.getString(R.string.status_n_error_paper_jam_3), ResString.getString(R.string.resume_n_error_paper_jam_3), ErrorType.error, SubErrorType.typeNone));
            // This is the only entry here with SubErrorType.paperType; every other entry uses
            // typeNone or colorK.
            put("STATUS_E_PRINT_PAPER_SETTING_MISMATCH", new DeviceDynamicStatus(-16777199, "STATUS_E_PRINT_PAPER_SETTING_MISMATCH", ResString.getString(R.string.status_n_error_paper_setting_mismatch), ResString.getString(R.string.resume_n_error_paper_setting_mismatch), ErrorType.error, SubErrorType.paperType));
            // This plain internal-error entry uses the same status_n_status_sc text with no
            // suffix. Only the A_ entries below add a code to that text.
            put("STATUS_F_PRINT_INTERNAL_ERROR", new DeviceDynamicStatus(-16777178, "STATUS_F_PRINT_INTERNAL_ERROR", ResString.getString(R.string.status_n_status_sc), ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_TRAY_MISSING_AUTOMATIC_TRAY", new DeviceDynamicStatus(-16777211, "STATUS_E_PRINT_TRAY_MISSING_AUTOMATIC_TRAY", ResString.getString(R.string.status_n_error_cp_paper_no_auto), ResString.getString(R.string.resume_n_error_cp_paper_no_auto), ErrorType.error, SubErrorType.typeNone));

            // The sixteen A_20 to A_2F entries share the status_n_status_sc text and differ only
            // by the appended " (0x20)" to " (0x2F)" suffix, which must match the key's own
            // suffix. Each has its own resume string. Their codes run consecutively: A_20 is
            // -16777176, A_21 is -16777175, and A_2F is -16777161, fifteen steps later.
            put("STATUS_F_PRINT_INTERNAL_ERROR_A_20", new DeviceDynamicStatus(-16777176, "STATUS_F_PRINT_INTERNAL_ERROR_A_20", ResString.getString(R.string.status_n_status_sc) + " (0x20)", ResString.getString(R.string.resume_n_error_internal_0x20), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_INTERNAL_ERROR_A_21", new DeviceDynamicStatus(-16777175, "STATUS_F_PRINT_INTERNAL_ERROR_A_21", ResString.getString(R.string.status_n_status_sc) + " (0x21)", ResString.getString(R.string.resume_n_error_internal_0x21), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_INTERNAL_ERROR_A_22", new DeviceDynamicStatus(-16777174, "STATUS_F_PRINT_INTERNAL_ERROR_A_22", ResString.getString(R.string.status_n_status_sc) + " (0x22)", ResString.getString(R.string.resume_n_error_internal_0x22), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_INTERNAL_ERROR_A_23", new DeviceDynamicStatus(-16777173, "STATUS_F_PRINT_INTERNAL_ERROR_A_23", ResString.getString(R.string.status_n_status_sc) + " (0x23)", ResString.getString(R.string.resume_n_error_internal_0x23), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_INTERNAL_ERROR_A_24", new DeviceDynamicStatus(-16777172, "STATUS_F_PRINT_INTERNAL_ERROR_A_24", ResString.getString(R.string.status_n_status_sc) + " (0x24)", ResString.getString(R.string.resume_n_error_internal_0x24), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_INTERNAL_ERROR_A_25", new DeviceDynamicStatus(-16777171, "STATUS_F_PRINT_INTERNAL_ERROR_A_25", ResString.getString(R.string.status_n_status_sc) + " (0x25)", ResString.getString(R.string.resume_n_error_internal_0x25), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_INTERNAL_ERROR_A_26", new DeviceDynamicStatus(-16777170, "STATUS_F_PRINT_INTERNAL_ERROR_A_26", ResString.getString(R.string.status_n_status_sc) + " (0x26)", ResString.getString(R.string.resume_n_error_internal_0x26), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_INTERNAL_ERROR_A_27", new DeviceDynamicStatus(-16777169, "STATUS_F_PRINT_INTERNAL_ERROR_A_27", ResString.getString(R.string.status_n_status_sc) + " (0x27)", ResString.getString(R.string.resume_n_error_internal_0x27), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_INTERNAL_ERROR_A_28", new DeviceDynamicStatus(-16777168, "STATUS_F_PRINT_INTERNAL_ERROR_A_28", ResString.getString(R.string.status_n_status_sc) + " (0x28)", ResString.getString(R.string.resume_n_error_internal_0x28), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_INTERNAL_ERROR_A_29", new DeviceDynamicStatus(-16777167, "STATUS_F_PRINT_INTERNAL_ERROR_A_29", ResString.getString(R.string.status_n_status_sc) + " (0x29)", ResString.getString(R.string.resume_n_error_internal_0x29), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_INTERNAL_ERROR_A_2A", new DeviceDynamicStatus(-16777166, "STATUS_F_PRINT_INTERNAL_ERROR_A_2A", ResString.getString(R.string.status_n_status_sc) + " (0x2A)", ResString.getString(R.string.resume_n_error_internal_0x2A), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_INTERNAL_ERROR_A_2B", new DeviceDynamicStatus(-16777165, "STATUS_F_PRINT_INTERNAL_ERROR_A_2B", ResString.getString(R.string.status_n_status_sc) + " (0x2B)", ResString.getString(R.string.resume_n_error_internal_0x2B), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_INTERNAL_ERROR_A_2C", new DeviceDynamicStatus(-16777164, "STATUS_F_PRINT_INTERNAL_ERROR_A_2C", ResString.getString(R.string.status_n_status_sc) + " (0x2C)", ResString.getString(R.string.resume_n_error_internal_0x2C), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_INTERNAL_ERROR_A_2D", new DeviceDynamicStatus(-16777163, "STATUS_F_PRINT_INTERNAL_ERROR_A_2D", ResString.getString(R.string.status_n_status_sc) + " (0x2D)", ResString.getString(R.string.resume_n_error_internal_0x2D), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_INTERNAL_ERROR_A_2E", new DeviceDynamicStatus(-16777162, "STATUS_F_PRINT_INTERNAL_ERROR_A_2E", ResString.getString(R.string.status_n_status_sc) + " (0x2E)", ResString.getString(R.string.resume_n_error_internal_0x2E), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_INTERNAL_ERROR_A_2F", new DeviceDynamicStatus(-16777161, "STATUS_F_PRINT_INTERNAL_ERROR_A_2F", ResString.getString(R.string.status_n_status_sc) + " (0x2F)", ResString.getString(R.string.resume_n_error_internal_0x2F), ErrorType.error, SubErrorType.typeNone));

        }
    };

    // Static lookup tables that map device status keys to their status definitions,
    // grouped by printer model series.
    /**
     * Each map is an anonymous HashMap subclass filled by an instance initializer. Every entry,
     * and every ResString lookup, therefore runs once, when StatusMonitorMapping is first
     * initialized. The stored texts stay as they were resolved then, and ResString must be usable
     * before any of these fields is first read. Each key matches the name passed as the second
     * constructor argument.
     */
    public static HashMap<String,DeviceDynamicStatus> e_model_series_5103_sfp = new HashMap<String, DeviceDynamicStatus>() { {
        put("STATUS_E_PRINT_TRAY_EMPTY_MANUAL_TRAY",
                new DeviceDynamicStatus(0xFF00000E,"STATUS_E_PRINT_TRAY_EMPTY_MANUAL_TRAY", ResString.getString(R.string.status_n_error_paper_out_2), ResString.getString(R.string.resume_n_error_paper_out_2), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_E_PRINT_TRAY_FEED_MISMATCH",
                new DeviceDynamicStatus(0X30102055,"STATUS_E_PRINT_TRAY_FEED_MISMATCH", ResString.getString(R.string.status_n_error_paper_source_mismatch), ResString.getString(R.string.resume_n_error_paper_source_mismatch), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_E_PRINT_JAM_NOT_FEED_MANUAL_TRAY",
                new DeviceDynamicStatus(0XFF000010,"STATUS_E_PRINT_JAM_NOT_FEED_MANUAL_TRAY", ResString.getString(R.string.status_n_error_paper_in_manual), ResString.getString(R.string.resume_n_error_paper_in_manual_mfp_2133), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_E_PRINT_JAM_NOT_FEED_AUTOMATIC_TRAY",
                new DeviceDynamicStatus(0XFF00000F,"STATUS_E_PRINT_JAM_NOT_FEED_AUTOMATIC_TRAY", ResString.getString(R.string.status_n_error_paper_in_auto), ResString.getString(R.string.resume_n_error_paper_in_auto_sfp), ErrorType.error, SubErrorType.typeNone));

    }};

    /**
     * Has the same four keys and codes as e_model_series_5103_sfp. The tray-empty, feed-mismatch
     * and automatic-tray jam entries differ only in their resume text. The manual-tray jam entry
     * is identical in both tables.
     */
    public static HashMap<String,DeviceDynamicStatus> e_model_series_5103_mfp = new HashMap<String, DeviceDynamicStatus>() { {
        put("STATUS_E_PRINT_TRAY_EMPTY_MANUAL_TRAY",
                new DeviceDynamicStatus(0xFF00000E,"STATUS_E_PRINT_TRAY_EMPTY_MANUAL_TRAY", ResString.getString(R.string.status_n_error_paper_out_2), ResString.getString(R.string.resume_n_error_paper_out_2_1), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_E_PRINT_TRAY_FEED_MISMATCH",
                new DeviceDynamicStatus(0X30102055,"STATUS_E_PRINT_TRAY_FEED_MISMATCH", ResString.getString(R.string.status_n_error_paper_source_mismatch), ResString.getString(R.string.resume_n_error_paper_source_mismatch_1), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_E_PRINT_JAM_NOT_FEED_MANUAL_TRAY",
                new DeviceDynamicStatus(0XFF000010,"STATUS_E_PRINT_JAM_NOT_FEED_MANUAL_TRAY", ResString.getString(R.string.status_n_error_paper_in_manual), ResString.getString(R.string.resume_n_error_paper_in_manual_mfp_2133), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_E_PRINT_JAM_NOT_FEED_AUTOMATIC_TRAY",
                new DeviceDynamicStatus(0XFF00000F,"STATUS_E_PRINT_JAM_NOT_FEED_AUTOMATIC_TRAY", ResString.getString(R.string.status_n_error_paper_in_auto), ResString.getString(R.string.resume_n_error_paper_in_auto_mfp), ErrorType.error, SubErrorType.typeNone));


    }};
    /**
     * Toner entries carry SubErrorType.colorK. The near-empty toner entry is the only
     * ErrorType.warning in these tables.
     */
    public static HashMap<String,DeviceDynamicStatus> e_model_series_2013c = new HashMap<String, DeviceDynamicStatus>() { {
        put("STATUS_W_PRINT_TONER_NEAR_EMPTY_K",
                new DeviceDynamicStatus(0x20103004,"STATUS_W_PRINT_TONER_NEAR_EMPTY_K",
                        ResString.getString(R.string.status_n_error_toner_warning_1),
                        ResString.getString(R.string.resume_n_error_toner_warning_1),
                        ErrorType.warning, SubErrorType.colorK));

        put("STATUS_E_PRINT_FRONT_COVER_OPEN",
                new DeviceDynamicStatus(0x30104002, "STATUS_E_PRINT_FRONT_COVER_OPEN"
                        ,ResString.getString(R.string.status_n_error_cover_open_1_2013_2700)
                        ,ResString.getString(R.string.resume_n_error_cover_open_1_2013_2700), ErrorType.error,SubErrorType.typeNone));
        // Uses ErrorType.errorBlackTonerLifeEnd instead of the plain error type; no other entry in
        // these tables has that type.
        put("STATUS_E_PRINT_TONER_EMPTY_K",
                new DeviceDynamicStatus( 0X30103008, "STATUS_E_PRINT_TONER_EMPTY_K"
                        , ResString.getString(R.string.status_n_error_toner_warning_2)
                        , ResString.getString(R.string.resume_n_error_toner_warning_2_2013_2700)
                        ,ErrorType.errorBlackTonerLifeEnd, SubErrorType.colorK));
        put("STATUS_E_PRINT_TONER_MISSING_K",
                new DeviceDynamicStatus( 0X3010300C, "STATUS_E_PRINT_TONER_MISSING_K"
                        , ResString.getString(R.string.status_n_error_no_cartridge)
                        , ResString.getString(R.string.resume_n_error_no_cartridge_2013_2700)
                        , ErrorType.error, SubErrorType.colorK));
        put("STATUS_E_PRINT_TONER_MISMATCH_K",
                new DeviceDynamicStatus( 0X30103011, "STATUS_E_PRINT_TONER_MISMATCH_K"
                        , ResString.getString(R.string.status_n_error_cartridge_mismatch_2013_2700)
                        , ResString.getString(R.string.resume_n_error_cartridge_mismatch_2013_2700)
                        , ErrorType.error, SubErrorType.colorK));
        put("STATUS_E_PRINT_TRAY_EMPTY_AUTOMATIC_TRAY",
                new DeviceDynamicStatus(0xFF00000D,"STATUS_E_PRINT_TRAY_EMPTY_AUTOMATIC_TRAY"
                        ,ResString.getString(R.string.status_n_error_paper_out_1_2013_2700)
                        ,ResString.getString(R.string.resume_n_error_paper_out_1_2013_2700), ErrorType.error,SubErrorType.typeNone));
        put("STATUS_E_PRINT_JAM_MIDDLE",
                new DeviceDynamicStatus( 0XFF00001D, "STATUS_E_PRINT_JAM_MIDDLE"
                        , ResString.getString(R.string.status_n_error_paper_jam_2)
                        ,ResString.getString(R.string.resume_n_error_paper_jam_2_2013_2700), ErrorType.error, SubErrorType.typeNone));

        // The plain internal error has no hex suffix in its title; the numbered variants below
        // append one.
        put("STATUS_F_PRINT_INTERNAL_ERROR",
                new DeviceDynamicStatus(0XFF000026,"STATUS_F_PRINT_INTERNAL_ERROR", ResString.getString(R.string.status_n_status_sc), ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
        // The A_1F to A_2F codes run consecutively, each being 0xFF000008 plus the key's suffix.
        // For example, A_20 gives 0xFF000028 and A_2A gives 0xFF000032. All of them reuse the
        // status_n_status_sc title with the suffix appended, such as " (0x1F)". A_1F also reuses
        // the generic resume_n_status_sc text, while 0x20 through 0x2F each have their own resume
        // string.
        put("STATUS_F_PRINT_INTERNAL_ERROR_A_1F",
                new DeviceDynamicStatus(0XFF000027, "STATUS_F_PRINT_INTERNAL_ERROR_A_1F", ResString.getString(R.string.status_n_status_sc)+" (0x1F)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_INTERNAL_ERROR_A_20",
                new DeviceDynamicStatus(0XFF000028, "STATUS_F_PRINT_INTERNAL_ERROR_A_20", ResString.getString(R.string.status_n_status_sc)+" (0x20)", ResString.getString(R.string.resume_n_error_internal_0x20), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_INTERNAL_ERROR_A_21",
                new DeviceDynamicStatus(0XFF000029, "STATUS_F_PRINT_INTERNAL_ERROR_A_21", ResString.getString(R.string.status_n_status_sc)+" (0x21)", ResString.getString(R.string.resume_n_error_internal_0x21), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_INTERNAL_ERROR_A_22",
                new DeviceDynamicStatus(0XFF00002A, "STATUS_F_PRINT_INTERNAL_ERROR_A_22", ResString.getString(R.string.status_n_status_sc)+" (0x22)", ResString.getString(R.string.resume_n_error_internal_0x22), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_INTERNAL_ERROR_A_23",
                new DeviceDynamicStatus(0XFF00002B, "STATUS_F_PRINT_INTERNAL_ERROR_A_23", ResString.getString(R.string.status_n_status_sc)+" (0x23)", ResString.getString(R.string.resume_n_error_internal_0x23), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_INTERNAL_ERROR_A_24",
                new DeviceDynamicStatus(0XFF00002C, "STATUS_F_PRINT_INTERNAL_ERROR_A_24", ResString.getString(R.string.status_n_status_sc)+" (0x24)", ResString.getString(R.string.resume_n_error_internal_0x24), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_INTERNAL_ERROR_A_25",
                new DeviceDynamicStatus(0XFF00002D, "STATUS_F_PRINT_INTERNAL_ERROR_A_25", ResString.getString(R.string.status_n_status_sc)+" (0x25)", ResString.getString(R.string.resume_n_error_internal_0x25), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_INTERNAL_ERROR_A_26",
                new DeviceDynamicStatus(0XFF00002E, "STATUS_F_PRINT_INTERNAL_ERROR_A_26", ResString.getString(R.string.status_n_status_sc)+" (0x26)", ResString.getString(R.string.resume_n_error_internal_0x26), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_INTERNAL_ERROR_A_27",
                new DeviceDynamicStatus(0XFF00002F, "STATUS_F_PRINT_INTERNAL_ERROR_A_27", ResString.getString(R.string.status_n_status_sc)+" (0x27)", ResString.getString(R.string.resume_n_error_internal_0x27), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_INTERNAL_ERROR_A_28",
                new DeviceDynamicStatus(0XFF000030, "STATUS_F_PRINT_INTERNAL_ERROR_A_28", ResString.getString(R.string.status_n_status_sc)+" (0x28)", ResString.getString(R.string.resume_n_error_internal_0x28), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_INTERNAL_ERROR_A_29",
                new DeviceDynamicStatus(0XFF000031, "STATUS_F_PRINT_INTERNAL_ERROR_A_29", ResString.getString(R.string.status_n_status_sc)+" (0x29)", ResString.getString(R.string.resume_n_error_internal_0x29), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_INTERNAL_ERROR_A_2A",
                new DeviceDynamicStatus(0XFF000032, "STATUS_F_PRINT_INTERNAL_ERROR_A_2A", ResString.getString(R.string.status_n_status_sc)+" (0x2A)", ResString.getString(R.string.resume_n_error_internal_0x2A), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_INTERNAL_ERROR_A_2B",
                new DeviceDynamicStatus(0XFF000033, "STATUS_F_PRINT_INTERNAL_ERROR_A_2B", ResString.getString(R.string.status_n_status_sc)+" (0x2B)", ResString.getString(R.string.resume_n_error_internal_0x2B), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_INTERNAL_ERROR_A_2C",
                new DeviceDynamicStatus(0XFF000034, "STATUS_F_PRINT_INTERNAL_ERROR_A_2C", ResString.getString(R.string.status_n_status_sc)+" (0x2C)", ResString.getString(R.string.resume_n_error_internal_0x2C), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_INTERNAL_ERROR_A_2D",
                new DeviceDynamicStatus(0XFF000035, "STATUS_F_PRINT_INTERNAL_ERROR_A_2D", ResString.getString(R.string.status_n_status_sc)+" (0x2D)", ResString.getString(R.string.resume_n_error_internal_0x2D), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_INTERNAL_ERROR_A_2E",
                new DeviceDynamicStatus(0XFF000036, "STATUS_F_PRINT_INTERNAL_ERROR_A_2E", ResString.getString(R.string.status_n_status_sc)+" (0x2E)", ResString.getString(R.string.resume_n_error_internal_0x2E), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_INTERNAL_ERROR_A_2F",
                new DeviceDynamicStatus(0XFF000037, "STATUS_F_PRINT_INTERNAL_ERROR_A_2F", ResString.getString(R.string.status_n_status_sc)+" (0x2F)", ResString.getString(R.string.resume_n_error_internal_0x2F), ErrorType.error, SubErrorType.typeNone));
        // Shows the same title as the plain internal error, but pairs it with the 0x70 resume text
        // and SubErrorType.audioType.
        put("STATUS_E_AUDIO",
                new DeviceDynamicStatus(0XFF000005,"STATUS_E_AUDIO", ResString.getString(R.string.status_n_status_sc), ResString.getString(R.string.resume_n_error_internal_0x70), ErrorType.error, SubErrorType.audioType));
        put("STATUS_E_PRINT_PAPER_SETTING_MISMATCH",
                new DeviceDynamicStatus(0XFF00001C,"STATUS_E_PRINT_PAPER_SETTING_MISMATCH", ResString.getString(R.string.status_n_error_paper_setting_mismatch), ResString.getString(R.string.resume_n_error_paper_setting_mismatch), ErrorType.error, SubErrorType.typeNone));
    }};

    /**
     * Holds only the automatic-tray jam entry, under the same key and code 0XFF00000F as in the
     * 5103 tables but with the 2013_2700 status and resume strings.
     */
    public static HashMap<String,DeviceDynamicStatus> e_model_series_2013c_sfp = new HashMap<String, DeviceDynamicStatus>() { {
        put("STATUS_E_PRINT_JAM_NOT_FEED_AUTOMATIC_TRAY",
                new DeviceDynamicStatus(0XFF00000F,"STATUS_E_PRINT_JAM_NOT_FEED_AUTOMATIC_TRAY", ResString.getString(R.string.status_n_error_paper_in_auto_2013_2700), ResString.getString(R.string.resume_n_error_paper_in_auto_sfp_2013_2700), ErrorType.error, SubErrorType.typeNone));

    }};

    /**
     * Same key, code and status text as the e_model_series_2013c_sfp entry; only the resume string
     * differs.
     */
    public static HashMap<String,DeviceDynamicStatus> e_model_series_2013c_mfp = new HashMap<String, DeviceDynamicStatus>() { {
        put("STATUS_E_PRINT_JAM_NOT_FEED_AUTOMATIC_TRAY",
                new DeviceDynamicStatus(0XFF00000F,"STATUS_E_PRINT_JAM_NOT_FEED_AUTOMATIC_TRAY", ResString.getString(R.string.status_n_error_paper_in_auto_2013_2700), ResString.getString(R.string.resume_n_error_paper_in_auto_mfp_2013_2700), ErrorType.error, SubErrorType.typeNone));

    }};

    /**
     * Fixed lookup table from printer status names to DeviceDynamicStatus values. Each value carries a
     * numeric code, the name, a status text, a resume text, an ErrorType and a SubErrorType.
     */
    /**
     * Keyed by status name. A get on a name not listed returns null, so readers must handle a
     * missing entry. The field is public, static and not final, so every reader shares this one
     * map, and a put, remove or reassignment anywhere changes it for all of them.
     */
    public static HashMap<String, DeviceDynamicStatus> e_model_series_4020;

    static {
        // The map is built once, in the static initializer, by an anonymous HashMap subclass
        // filled from its instance initializer. Every text is fetched from ResString at that
        // moment and stored as a finished string, so a later language switch does not change what
        // these entries hold. Each key must appear only once, because a second put with the same
        // name silently replaces the earlier entry. Each value also repeats its key as its second
        // argument, and nothing here checks that the two stay identical.
        e_model_series_4020 = new HashMap<String, DeviceDynamicStatus>() {
            {
                //STATUS_W_*
                put("STATUS_W_PRINT_TONER_NEAR_EMPTY_K", new DeviceDynamicStatus(537931780, "STATUS_W_PRINT_TONER_NEAR_EMPTY_K", ResString.getString(R.string.status_n_error_toner_warning_1),
                        ResString.getString(R.string.resume_n_error_toner_warning_1), ErrorType.warning, SubErrorType.colorK));
                // Only the black toner and drum entries carry SubErrorType.colorK. Cover, tray,
                // paper, jam and internal entries all use typeNone.
                put("STATUS_W_PRINT_DRUM_NEAR_LIFE_END_K", new DeviceDynamicStatus(537931786, "STATUS_W_PRINT_DRUM_NEAR_LIFE_END_K", ResString.getString(R.string.status_n_error_drum_low),
                        ResString.getString(R.string.resume_n_error_drum_low), ErrorType.warning, SubErrorType.colorK));

                //STATUS_E_*
                put("STATUS_E_PRINT_FRONT_COVER_OPEN", new DeviceDynamicStatus(806371330, "STATUS_E_PRINT_FRONT_COVER_OPEN", ResString.getString(R.string.status_n_error_cover_open_1),
                        ResString.getString(R.string.resume_n_error_cover_open_1), ErrorType.error, SubErrorType.typeNone));

                // Empty toner uses ErrorType.errorBlackTonerLifeEnd instead of plain error, as
                // drum life end uses errorBlackDrumLifeEnd. Code comparing against ErrorType.error
                // therefore does not match these two, unlike the missing and mismatch entries for
                // the same parts.
                put("STATUS_E_PRINT_TONER_EMPTY_K", new DeviceDynamicStatus(806367240, "STATUS_E_PRINT_TONER_EMPTY_K", ResString.getString(R.string.status_n_error_toner_warning_2),
                        ResString.getString(R.string.resume_n_error_toner_warning_2), ErrorType.errorBlackTonerLifeEnd, SubErrorType.colorK));
                put("STATUS_E_PRINT_TONER_MISSING_K", new DeviceDynamicStatus(806367244, "STATUS_E_PRINT_TONER_MISSING_K", ResString.getString(R.string.status_n_error_no_cartridge),
                        ResString.getString(R.string.resume_n_error_no_cartridge), ErrorType.error, SubErrorType.colorK));
                put("STATUS_E_PRINT_TONER_MISMATCH_K", new DeviceDynamicStatus(806367249, "STATUS_E_PRINT_TONER_MISMATCH_K", ResString.getString(R.string.status_n_error_cartridge_mismatch),
                        ResString.getString(R.string.resume_n_error_cartridge_mismatch), ErrorType.error, SubErrorType.colorK));
                // The drum entries mirror the toner entries above: life end, missing and mismatch,
                // all with SubErrorType.colorK.
                put("STATUS_E_PRINT_DRUM_LIFE_END_K", new DeviceDynamicStatus(806367253, "STATUS_E_PRINT_DRUM_LIFE_END_K", ResString.getString(R.string.status_n_error_drum_out_of),
                        ResString.getString(R.string.resume_n_error_drum_out_of), ErrorType.errorBlackDrumLifeEnd, SubErrorType.colorK));
                put("STATUS_E_PRINT_DRUM_MISSING_K", new DeviceDynamicStatus(806367257, "STATUS_E_PRINT_DRUM_MISSING_K", ResString.getString(R.string.status_n_error_no_drum_unit),
                        ResString.getString(R.string.resume_n_error_no_drum_unit), ErrorType.error, SubErrorType.colorK));
                put("STATUS_E_PRINT_DRUM_MISMATCH_K", new DeviceDynamicStatus(806367261, "STATUS_E_PRINT_DRUM_MISMATCH_K", ResString.getString(R.string.status_n_error_drum_mismatch),
                        ResString.getString(R.string.resume_n_error_drum_mismatch), ErrorType.error, SubErrorType.colorK));

                //TRAY系列
                put("STATUS_E_PRINT_TRAY_EMPTY_AUTOMATIC_TRAY", new DeviceDynamicStatus(-16777203, "STATUS_E_PRINT_TRAY_EMPTY_AUTOMATIC_TRAY", ResString.getString(R.string.status_n_error_paper_out_auto),
                        ResString.getString(R.string.resume_n_error_paper_out_auto), ErrorType.error, SubErrorType.typeNone));
                // The multi-function, first and second optional tray codes are consecutive,
                // 806363174 to 806363176, while the automatic tray uses a negative code. The codes
                // only travel inside the values, since this map is looked up by name.
                put("STATUS_E_PRINT_TRAY_EMPTY_MULTI_FUNCTION_TRAY", new DeviceDynamicStatus(806363174, "STATUS_E_PRINT_TRAY_EMPTY_MULTI_FUNCTION_TRAY", ResString.getString(R.string.status_n_error_paper_out_mpf),
                        ResString.getString(R.string.resume_n_error_paper_out_mpf), ErrorType.error, SubErrorType.typeNone));
                put("STATUS_E_PRINT_TRAY_EMPTY_OPTIONAL_TRAY_1", new DeviceDynamicStatus(806363175, "STATUS_E_PRINT_TRAY_EMPTY_OPTIONAL_TRAY_1", ResString.getString(R.string.status_n_error_paper_out_tray_1),
                        ResString.getString(R.string.resume_n_error_paper_out_tray_1), ErrorType.error, SubErrorType.typeNone));
                put("STATUS_E_PRINT_TRAY_EMPTY_OPTIONAL_TRAY_2", new DeviceDynamicStatus(806363176, "STATUS_E_PRINT_TRAY_EMPTY_OPTIONAL_TRAY_2", ResString.getString(R.string.status_n_error_paper_out_tray_2),
                        ResString.getString(R.string.resume_n_error_paper_out_tray_2), ErrorType.error, SubErrorType.typeNone));

                // In this table, open-tray entries exist only for the two optional trays, with the
                // adjacent codes -16777210 and -16777209.
                put("STATUS_E_PRINT_TRAY_OPEN_OPTIONAL_TRAY_1", new DeviceDynamicStatus(-16777210, "STATUS_E_PRINT_TRAY_OPEN_OPTIONAL_TRAY_1", ResString.getString(R.string.status_n_error_paper_out_open_tray_1),
                        ResString.getString(R.string.resume_n_error_paper_out_open_tray_1), ErrorType.error, SubErrorType.typeNone));
                put("STATUS_E_PRINT_TRAY_OPEN_OPTIONAL_TRAY_2", new DeviceDynamicStatus(-16777209, "STATUS_E_PRINT_TRAY_OPEN_OPTIONAL_TRAY_2", ResString.getString(R.string.status_n_error_paper_out_open_tray_2),
                        ResString.getString(R.string.resume_n_error_paper_out_open_tray_2), ErrorType.error, SubErrorType.typeNone));

                // Missing optional trays use the no_feeder texts. The missing automatic tray
                // further down uses the cp_paper_no_auto texts instead.
                put("STATUS_E_PRINT_TRAY_MISSING_OPTIONAL_TRAY_1", new DeviceDynamicStatus(806371363, "STATUS_E_PRINT_TRAY_MISSING_OPTIONAL_TRAY_1", ResString.getString(R.string.status_n_error_no_feeder_tray_1),
                        ResString.getString(R.string.resume_n_error_no_feeder_tray_1), ErrorType.error, SubErrorType.typeNone));
                put("STATUS_E_PRINT_TRAY_MISSING_OPTIONAL_TRAY_2", new DeviceDynamicStatus(806371364, "STATUS_E_PRINT_TRAY_MISSING_OPTIONAL_TRAY_2", ResString.getString(R.string.status_n_error_no_feeder_tray_2),
                        ResString.getString(R.string.resume_n_error_no_feeder_tray_2), ErrorType.error, SubErrorType.typeNone));

                // As with the empty and setting-mismatch cases, the automatic tray entry has a
                // negative code. The multi-function and optional tray size mismatches sit at
                // 806363178, 806363181 and 806363182.
                put("STATUS_E_PRINT_AUTOMATIC_TRAY_PAPER_SIZE_MISMATCH", new DeviceDynamicStatus(-16777196, "STATUS_E_PRINT_AUTOMATIC_TRAY_PAPER_SIZE_MISMATCH", ResString.getString(R.string.status_n_error_paper_jam_mismatch_size_auto),
                        ResString.getString(R.string.resume_n_error_paper_jam_mismatch_size_auto), ErrorType.error, SubErrorType.typeNone));
                put("STATUS_E_PRINT_MULTI_FUNCTION_TRAY_PAPER_SIZE_MISMATCH", new DeviceDynamicStatus(806363178, "STATUS_E_PRINT_MULTI_FUNCTION_TRAY_PAPER_SIZE_MISMATCH", ResString.getString(R.string.status_n_error_paper_jam_mismatch_size_mpf),
                        ResString.getString(R.string.resume_n_error_paper_jam_mismatch_size_mpf), ErrorType.error, SubErrorType.typeNone));
                put("STATUS_E_PRINT_OPTIONAL_TRAY_1_PAPER_SIZE_MISMATCH", new DeviceDynamicStatus(806363181, "STATUS_E_PRINT_OPTIONAL_TRAY_1_PAPER_SIZE_MISMATCH", ResString.getString(R.string.status_n_error_paper_jam_mismatch_size_tray_1),
                        ResString.getString(R.string.resume_n_error_paper_jam_mismatch_size_tray_1), ErrorType.error, SubErrorType.typeNone));
                put("STATUS_E_PRINT_OPTIONAL_TRAY_2_PAPER_SIZE_MISMATCH", new DeviceDynamicStatus(806363182, "STATUS_E_PRINT_OPTIONAL_TRAY_2_PAPER_SIZE_MISMATCH", ResString.getString(R.string.status_n_error_paper_jam_mismatch_size_tray_2),
                        ResString.getString(R.string.resume_n_error_paper_jam_mismatch_size_tray_2), ErrorType.error, SubErrorType.typeNone));
                put("STATUS_E_PRINT_PAPER_FULL_EXIT_SECTION", new DeviceDynamicStatus(-16777179, "STATUS_E_PRINT_PAPER_FULL_EXIT_SECTION", ResString.getString(R.string.status_n_error_paper_jam_full),
                        ResString.getString(R.string.resume_n_error_paper_jam_full), ErrorType.error, SubErrorType.typeNone));//paper full
                put("STATUS_E_PRINT_JAM_MIDDLE", new DeviceDynamicStatus(-16777187, "STATUS_E_PRINT_JAM_MIDDLE", ResString.getString(R.string.status_n_error_paper_jam_2),
                        ResString.getString(R.string.resume_n_error_paper_jam_2), ErrorType.error, SubErrorType.typeNone));
                put("STATUS_E_PRINT_JAM_NOT_FEED_DUPLEX_UINT", new DeviceDynamicStatus(806371386, "STATUS_E_PRINT_JAM_NOT_FEED_DUPLEX_UINT", ResString.getString(R.string.status_n_error_paper_jam_4),
                        ResString.getString(R.string.resume_n_error_paper_jam_4), ErrorType.error, SubErrorType.typeNone));
                // This jam code, 806486128, lies outside the 8063xxxxx span used by the
                // neighbouring positive codes. It must not be grouped with them by numeric range.
                put("STATUS_E_PRINT_JAM_PAPER_EXIT_SECTION", new DeviceDynamicStatus(806486128, "STATUS_E_PRINT_JAM_PAPER_EXIT_SECTION", ResString.getString(R.string.status_n_error_paper_jam_3),
                        ResString.getString(R.string.resume_n_error_paper_jam_3), ErrorType.error, SubErrorType.typeNone));

                // This general setting mismatch is separate from the per-tray entries below. It
                // keeps its own status text and shares its resume text with them.
                put("STATUS_E_PRINT_PAPER_SETTING_MISMATCH", new DeviceDynamicStatus(-16777199, "STATUS_E_PRINT_PAPER_SETTING_MISMATCH", ResString.getString(R.string.status_n_error_paper_setting_mismatch),
                        ResString.getString(R.string.resume_n_error_paper_setting_mismatch), ErrorType.error, SubErrorType.typeNone));

                put("STATUS_E_PRINT_TRAY_MISSING_AUTOMATIC_TRAY", new DeviceDynamicStatus(-16777211, "STATUS_E_PRINT_TRAY_MISSING_AUTOMATIC_TRAY", ResString.getString(R.string.status_n_error_cp_paper_no_auto),
                        ResString.getString(R.string.resume_n_error_cp_paper_no_auto), ErrorType.error, SubErrorType.typeNone));



                // Each per-tray setting mismatch has its own status text but reuses the resume
                // text of the general paper setting mismatch above. Editing that one resume string
                // changes all five setting-mismatch entries.
                put("STATUS_E_PRINT_PAPER_SETTING_MISMATCH_MULTI_FUNCTION_TRAY", new DeviceDynamicStatus(806363180, "STATUS_E_PRINT_PAPER_SETTING_MISMATCH_MULTI_FUNCTION_TRAY", ResString.getString(R.string.status_n_error_paper_setting_of_mpf_tray_mismatch),
                        ResString.getString(R.string.resume_n_error_paper_setting_mismatch), ErrorType.error, SubErrorType.typeNone));
                put("STATUS_E_PRINT_PAPER_SETTING_MISMATCH_OPTIONAL_TRAY_1", new DeviceDynamicStatus(806363184, "STATUS_E_PRINT_PAPER_SETTING_MISMATCH_OPTIONAL_TRAY_1", ResString.getString(R.string.status_n_error_paper_setting_of_tray1_mismatch),
                        ResString.getString(R.string.resume_n_error_paper_setting_mismatch), ErrorType.error, SubErrorType.typeNone));
                put("STATUS_E_PRINT_PAPER_SETTING_MISMATCH_OPTIONAL_TRAY_2", new DeviceDynamicStatus(806363185, "STATUS_E_PRINT_PAPER_SETTING_MISMATCH_OPTIONAL_TRAY_2", ResString.getString(R.string.status_n_error_paper_setting_of_tray2_mismatch),
                        ResString.getString(R.string.resume_n_error_paper_setting_mismatch), ErrorType.error, SubErrorType.typeNone));
                put("STATUS_E_PRINT_PAPER_SETTING_MISMATCH_AUTOMATIC_TRAY", new DeviceDynamicStatus(-16777192, "STATUS_E_PRINT_PAPER_SETTING_MISMATCH_AUTOMATIC_TRAY", ResString.getString(R.string.status_n_error_paper_setting_of_auto_tray_mismatch),
                        ResString.getString(R.string.resume_n_error_paper_setting_mismatch), ErrorType.error, SubErrorType.typeNone));

                //STATUS_F_*
                put("STATUS_F_PRINT_INTERNAL_ERROR", new DeviceDynamicStatus(-16777178, "STATUS_F_PRINT_INTERNAL_ERROR", ResString.getString(R.string.status_n_status_sc),
                        ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
                // The numbered internal errors share the generic status text and differ only by
                // the appended hex suffix, which matches the last two characters of the key. Each
                // one has its own resume string. Codes rise by one per entry, from -16777176 for
                // 0x20 to -16777161 for 0x2F, starting two above the plain internal error at
                // -16777178.
                put("STATUS_F_PRINT_INTERNAL_ERROR_A_20", new DeviceDynamicStatus(-16777176, "STATUS_F_PRINT_INTERNAL_ERROR_A_20", ResString.getString(R.string.status_n_status_sc) + " (0x20)",
                        ResString.getString(R.string.resume_n_error_internal_0x20), ErrorType.error, SubErrorType.typeNone));
                put("STATUS_F_PRINT_INTERNAL_ERROR_A_21", new DeviceDynamicStatus(-16777175, "STATUS_F_PRINT_INTERNAL_ERROR_A_21", ResString.getString(R.string.status_n_status_sc) + " (0x21)",
                        ResString.getString(R.string.resume_n_error_internal_0x21), ErrorType.error, SubErrorType.typeNone));
                put("STATUS_F_PRINT_INTERNAL_ERROR_A_22", new DeviceDynamicStatus(-16777174, "STATUS_F_PRINT_INTERNAL_ERROR_A_22", ResString.getString(R.string.status_n_status_sc) + " (0x22)",
                        ResString.getString(R.string.resume_n_error_internal_0x22), ErrorType.error, SubErrorType.typeNone));
                put("STATUS_F_PRINT_INTERNAL_ERROR_A_23", new DeviceDynamicStatus(-16777173, "STATUS_F_PRINT_INTERNAL_ERROR_A_23", ResString.getString(R.string.status_n_status_sc) + " (0x23)",
                        ResString.getString(R.string.resume_n_error_internal_0x23), ErrorType.error, SubErrorType.typeNone));
                put("STATUS_F_PRINT_INTERNAL_ERROR_A_24", new DeviceDynamicStatus(-16777172, "STATUS_F_PRINT_INTERNAL_ERROR_A_24", ResString.getString(R.string.status_n_status_sc) + " (0x24)",
                        ResString.getString(R.string.resume_n_error_internal_0x24), ErrorType.error, SubErrorType.typeNone));
                put("STATUS_F_PRINT_INTERNAL_ERROR_A_25", new DeviceDynamicStatus(-16777171, "STATUS_F_PRINT_INTERNAL_ERROR_A_25", ResString.getString(R.string.status_n_status_sc) + " (0x25)",
                        ResString.getString(R.string.resume_n_error_internal_0x25), ErrorType.error, SubErrorType.typeNone));
                put("STATUS_F_PRINT_INTERNAL_ERROR_A_26", new DeviceDynamicStatus(-16777170, "STATUS_F_PRINT_INTERNAL_ERROR_A_26", ResString.getString(R.string.status_n_status_sc) + " (0x26)",
                        ResString.getString(R.string.resume_n_error_internal_0x26), ErrorType.error, SubErrorType.typeNone));
                put("STATUS_F_PRINT_INTERNAL_ERROR_A_27", new DeviceDynamicStatus(-16777169, "STATUS_F_PRINT_INTERNAL_ERROR_A_27", ResString.getString(R.string.status_n_status_sc) + " (0x27)",
                        ResString.getString(R.string.resume_n_error_internal_0x27), ErrorType.error, SubErrorType.typeNone));
                put("STATUS_F_PRINT_INTERNAL_ERROR_A_28", new DeviceDynamicStatus(-16777168, "STATUS_F_PRINT_INTERNAL_ERROR_A_28", ResString.getString(R.string.status_n_status_sc) + " (0x28)",
                        ResString.getString(R.string.resume_n_error_internal_0x28), ErrorType.error, SubErrorType.typeNone));
                put("STATUS_F_PRINT_INTERNAL_ERROR_A_29", new DeviceDynamicStatus(-16777167, "STATUS_F_PRINT_INTERNAL_ERROR_A_29", ResString.getString(R.string.status_n_status_sc) + " (0x29)",
                        ResString.getString(R.string.resume_n_error_internal_0x29), ErrorType.error, SubErrorType.typeNone));
                put("STATUS_F_PRINT_INTERNAL_ERROR_A_2A", new DeviceDynamicStatus(-16777166, "STATUS_F_PRINT_INTERNAL_ERROR_A_2A", ResString.getString(R.string.status_n_status_sc) + " (0x2A)",
                        ResString.getString(R.string.resume_n_error_internal_0x2A), ErrorType.error, SubErrorType.typeNone));
                put("STATUS_F_PRINT_INTERNAL_ERROR_A_2B", new DeviceDynamicStatus(-16777165, "STATUS_F_PRINT_INTERNAL_ERROR_A_2B", ResString.getString(R.string.status_n_status_sc) + " (0x2B)",
                        ResString.getString(R.string.resume_n_error_internal_0x2B), ErrorType.error, SubErrorType.typeNone));
                put("STATUS_F_PRINT_INTERNAL_ERROR_A_2C", new DeviceDynamicStatus(-16777164, "STATUS_F_PRINT_INTERNAL_ERROR_A_2C", ResString.getString(R.string.status_n_status_sc) + " (0x2C)",
                        ResString.getString(R.string.resume_n_error_internal_0x2C), ErrorType.error, SubErrorType.typeNone));
                put("STATUS_F_PRINT_INTERNAL_ERROR_A_2D", new DeviceDynamicStatus(-16777163, "STATUS_F_PRINT_INTERNAL_ERROR_A_2D", ResString.getString(R.string.status_n_status_sc) + " (0x2D)",
                        ResString.getString(R.string.resume_n_error_internal_0x2D), ErrorType.error, SubErrorType.typeNone));
                put("STATUS_F_PRINT_INTERNAL_ERROR_A_2E", new DeviceDynamicStatus(-16777162, "STATUS_F_PRINT_INTERNAL_ERROR_A_2E", ResString.getString(R.string.status_n_status_sc) + " (0x2E)",
                        ResString.getString(R.string.resume_n_error_internal_0x2E), ErrorType.error, SubErrorType.typeNone));
                put("STATUS_F_PRINT_INTERNAL_ERROR_A_2F", new DeviceDynamicStatus(-16777161, "STATUS_F_PRINT_INTERNAL_ERROR_A_2F", ResString.getString(R.string.status_n_status_sc) + " (0x2F)",
                        ResString.getString(R.string.resume_n_error_internal_0x2F), ErrorType.error, SubErrorType.typeNone));
                // From here the codes jump to -16777150 and again rise by one per entry, so they
                // follow table order rather than the hex suffix: 0x41 is -16777150, 0x44 is
                // -16777148 and 0x68 is -16777139. A new entry's code cannot be worked out from
                // its suffix.
                put("STATUS_F_PRINT_INTERNAL_ERROR_A_41", new DeviceDynamicStatus(-16777150, "STATUS_F_PRINT_INTERNAL_ERROR_A_41", ResString.getString(R.string.status_n_status_sc) + " (0x41)",
                        ResString.getString(R.string.resume_n_error_internal_0x41), ErrorType.error, SubErrorType.typeNone));
                put("STATUS_F_PRINT_INTERNAL_ERROR_A_42", new DeviceDynamicStatus(-16777149, "STATUS_F_PRINT_INTERNAL_ERROR_A_42", ResString.getString(R.string.status_n_status_sc) + " (0x42)",
                        ResString.getString(R.string.resume_n_error_internal_0x42), ErrorType.error, SubErrorType.typeNone));
                put("STATUS_F_PRINT_INTERNAL_ERROR_A_44", new DeviceDynamicStatus(-16777148, "STATUS_F_PRINT_INTERNAL_ERROR_A_44", ResString.getString(R.string.status_n_status_sc) + " (0x44)",
                        ResString.getString(R.string.resume_n_error_internal_0x44), ErrorType.error, SubErrorType.typeNone));
                put("STATUS_F_PRINT_INTERNAL_ERROR_A_48", new DeviceDynamicStatus(-16777147, "STATUS_F_PRINT_INTERNAL_ERROR_A_48", ResString.getString(R.string.status_n_status_sc) + " (0x48)",
                        ResString.getString(R.string.resume_n_error_internal_0x48), ErrorType.error, SubErrorType.typeNone));
                put("STATUS_F_PRINT_INTERNAL_ERROR_A_51", new DeviceDynamicStatus(-16777146, "STATUS_F_PRINT_INTERNAL_ERROR_A_51", ResString.getString(R.string.status_n_status_sc) + " (0x51)",
                        ResString.getString(R.string.resume_n_error_internal_0x51), ErrorType.error, SubErrorType.typeNone));
                put("STATUS_F_PRINT_INTERNAL_ERROR_A_52", new DeviceDynamicStatus(-16777145, "STATUS_F_PRINT_INTERNAL_ERROR_A_52", ResString.getString(R.string.status_n_status_sc) + " (0x52)",
                        ResString.getString(R.string.resume_n_error_internal_0x52), ErrorType.error, SubErrorType.typeNone));
                put("STATUS_F_PRINT_INTERNAL_ERROR_A_54", new DeviceDynamicStatus(-16777144, "STATUS_F_PRINT_INTERNAL_ERROR_A_54", ResString.getString(R.string.status_n_status_sc) + " (0x54)",
                        ResString.getString(R.string.resume_n_error_internal_0x54), ErrorType.error, SubErrorType.typeNone));
                put("STATUS_F_PRINT_INTERNAL_ERROR_A_58", new DeviceDynamicStatus(-16777143, "STATUS_F_PRINT_INTERNAL_ERROR_A_58", ResString.getString(R.string.status_n_status_sc) + " (0x58)",
                        ResString.getString(R.string.resume_n_error_internal_0x58), ErrorType.error, SubErrorType.typeNone));
                put("STATUS_F_PRINT_INTERNAL_ERROR_A_61", new DeviceDynamicStatus(-16777142, "STATUS_F_PRINT_INTERNAL_ERROR_A_61", ResString.getString(R.string.status_n_status_sc) + " (0x61)",
                        ResString.getString(R.string.resume_n_error_internal_0x61), ErrorType.error, SubErrorType.typeNone));
                put("STATUS_F_PRINT_INTERNAL_ERROR_A_62", new DeviceDynamicStatus(-16777141, "STATUS_F_PRINT_INTERNAL_ERROR_A_62", ResString.getString(R.string.status_n_status_sc) + " (0x62)",
                        ResString.getString(R.string.resume_n_error_internal_0x62), ErrorType.error, SubErrorType.typeNone));
                put("STATUS_F_PRINT_INTERNAL_ERROR_A_64", new DeviceDynamicStatus(-16777140, "STATUS_F_PRINT_INTERNAL_ERROR_A_64", ResString.getString(R.string.status_n_status_sc) + " (0x64)",
                        ResString.getString(R.string.resume_n_error_internal_0x64), ErrorType.error, SubErrorType.typeNone));
                put("STATUS_F_PRINT_INTERNAL_ERROR_A_68", new DeviceDynamicStatus(-16777139, "STATUS_F_PRINT_INTERNAL_ERROR_A_68", ResString.getString(R.string.status_n_status_sc) + " (0x68)",
                        ResString.getString(R.string.resume_n_error_internal_0x68), ErrorType.error, SubErrorType.typeNone));
            }
        };
    }

    /**
     * A static table mapping a device status name, given as a string, to the DeviceDynamicStatus shown
     * for it. The class holds no logic; everything it offers is the single map below.
     */
    /**
     * This field is built with double-brace initialization. It is an anonymous subclass of HashMap
     * whose instance initializer runs every put below exactly once, when StatusMonitorMapping is
     * first initialized. So every ResString.getString call in this table runs at that moment, and
     * its result is stored as a plain String. If ResString.getString returns something different
     * later, entries already in the map keep the text they were built with.
     */
    public static HashMap<String, DeviceDynamicStatus> e_model_series_7125 = new HashMap<String, DeviceDynamicStatus>(){{
        // Each key repeats, exactly, the name passed as the second constructor argument. Keep the
        // two identical when adding or renaming an entry. HashMap.put with a key that is already
        // present replaces the earlier value without any error, so a copied line whose key was not
        // edited silently drops the entry it duplicates.
        put("STATUS_W_PRINT_MAIN_HUMITURE_SENSOR",new DeviceDynamicStatus(0x2010005d, "STATUS_W_PRINT_MAIN_HUMITURE_SENSOR", ResString.getString(R.string.status_w_print_main_humiture_sensor), ResString.getString(R.string.resume_e_print_sc), ErrorType.warning, SubErrorType.typeNone));
        put("STATUS_W_PRINT_SUB_HUMITURE_SENSOR",new DeviceDynamicStatus(0x2010005e, "STATUS_W_PRINT_SUB_HUMITURE_SENSOR", ResString.getString(R.string.status_w_print_sub_humiture_sensor), ResString.getString(R.string.resume_e_print_sc), ErrorType.warning, SubErrorType.typeNone));
        // The resume text is two resource lookups joined with + and nothing between them. Any
        // space, punctuation or line break between the two parts must come from the resource texts
        // themselves. The same joining is used wherever a line ends in help_sale or hp_Tip_2023.
        put("STATUS_W_PRINT_FE0280_05",new DeviceDynamicStatus(0x2010005f, "STATUS_W_PRINT_FE0280_05", ResString.getString(R.string.status_w_print_FE0280_05), ResString.getString(R.string.resume_w_print_FE0280_05)+ResString.getString(R.string.resume_e_print_help_sale), ErrorType.warning, SubErrorType.typeNone));
        put("STATUS_W_PRINT_WASTE_TONER_NEAR_FULL",new DeviceDynamicStatus(0x20103005, "STATUS_W_PRINT_WASTE_TONER_NEAR_FULL", ResString.getString(R.string.status_n_error_tonner_waste), ResString.getString(R.string.resume_n_error_consumable_will_out)+ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.warning, SubErrorType.typeNone));
        put("STATUS_W_PRINT_FUSER_NEAR_LIFE_END",new DeviceDynamicStatus(0x20103006, "STATUS_W_PRINT_FUSER_NEAR_LIFE_END", ResString.getString(R.string.status_e_print_fuser_near_life_end), ResString.getString(R.string.resume_n_error_consumable_will_out)+ResString.getString(R.string.resume_e_print_help_sale), ErrorType.warning, SubErrorType.typeNone));
        put("STATUS_E_PRINT_BACK_COVER_OPEN",new DeviceDynamicStatus(0x30104000, "STATUS_E_PRINT_BACK_COVER_OPEN", ResString.getString(R.string.status_n_error_cover_open_2023), ResString.getString(R.string.resume_n_error_cover_open_2), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_E_PRINT_RIGHT_COVER_OPEN",new DeviceDynamicStatus(0x30104001, "STATUS_E_PRINT_RIGHT_COVER_OPEN", ResString.getString(R.string.status_e_print_right_cover_open), ResString.getString(R.string.resume_e_print_right_cover_open), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_E_PRINT_FRONT_COVER_OPEN",new DeviceDynamicStatus(0x30104002, "STATUS_E_PRINT_FRONT_COVER_OPEN", ResString.getString(R.string.status_n_error_cp_cover_open_1), ResString.getString(R.string.resume_n_error_cover_open_1), ErrorType.error, SubErrorType.typeNone));
        // Tray numbers in these keys run one ahead of the resource names.
        // STATUS_E_PRINT_TRAY2_COVER_OPEN uses the tray1 resources, and
        // STATUS_E_PRINT_TRAY3_COVER_OPEN uses the tray2 ones. The paper mismatch entries further
        // down follow the same offset: TRAY_2 uses tray_1 resources and TRAY_3 uses tray_2. Keep
        // this offset when adding a tray, or the user sees the wrong tray named.
        put("STATUS_E_PRINT_TRAY2_COVER_OPEN",new DeviceDynamicStatus(0x30104003, "STATUS_E_PRINT_TRAY2_COVER_OPEN", ResString.getString(R.string.status_e_print_tray1_cover_open), ResString.getString(R.string.resume_e_print_tray1_cover_open), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_E_PRINT_TRAY3_COVER_OPEN",new DeviceDynamicStatus(0x30104004, "STATUS_E_PRINT_TRAY3_COVER_OPEN", ResString.getString(R.string.status_e_print_tray2_cover_open), ResString.getString(R.string.resume_e_print_tray2_cover_open), ErrorType.error, SubErrorType.typeNone));
        // Full and missing waste toner share the status text
        // status_e_print_waste_toner_full_missing. Only the resume text differs, so the user can
        // tell them apart only by the second line.
        put("STATUS_E_PRINT_WASTE_TONER_FULL",new DeviceDynamicStatus(0x3010301e, "STATUS_E_PRINT_WASTE_TONER_FULL", ResString.getString(R.string.status_e_print_waste_toner_full_missing), ResString.getString(R.string.resume_e_print_waste_toner_full_missing)+ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_E_PRINT_WASTE_TONER_MISSING",new DeviceDynamicStatus(0x30103020, "STATUS_E_PRINT_WASTE_TONER_MISSING", ResString.getString(R.string.status_e_print_waste_toner_full_missing), ResString.getString(R.string.resume_n_error_WasteTonner_2023)+ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.typeNone));
        // These tray missing entries have warning twins further down, with identical strings but a
        // 0x201 code and ErrorType.warning. Changing the resources here also changes the warnings.
        put("STATUS_E_PRINT_TRAY_MISSING_STANDARD_TRAY",new DeviceDynamicStatus(0x30104022, "STATUS_E_PRINT_TRAY_MISSING_STANDARD_TRAY", ResString.getString(R.string.status_e_print_tray_missing_standard_tray), ResString.getString(R.string.resume_e_print_tray_missing_standard_tray), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_E_PRINT_TRAY_MISSING_OPTIONAL_TRAY_1",new DeviceDynamicStatus(0x30104023, "STATUS_E_PRINT_TRAY_MISSING_OPTIONAL_TRAY_1", ResString.getString(R.string.status_e_print_tray_missing_optional_tray_1), ResString.getString(R.string.resume_e_print_tray_missing_optional_tray_1), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_E_PRINT_TRAY_MISSING_OPTIONAL_TRAY_2",new DeviceDynamicStatus(0x30104024, "STATUS_E_PRINT_TRAY_MISSING_OPTIONAL_TRAY_2", ResString.getString(R.string.status_e_print_tray_missing_optional_tray_2), ResString.getString(R.string.resume_e_print_tray_missing_optional_tray_2), ErrorType.error, SubErrorType.typeNone));
        // The tray empty entries likewise have warning twins below that share their strings. The
        // multi-function tray line has no twin among them.
        put("STATUS_E_PRINT_TRAY_EMPTY_STANDARD_TRAY",new DeviceDynamicStatus(0x30102025, "STATUS_E_PRINT_TRAY_EMPTY_STANDARD_TRAY", ResString.getString(R.string.status_n_error_paper_out_standard), ResString.getString(R.string.resume_e_pring_tray_empty_standard), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_E_PRINT_TRAY_EMPTY_MULTI_FUNCTION_TRAY",new DeviceDynamicStatus(0x30102026, "STATUS_E_PRINT_TRAY_EMPTY_MULTI_FUNCTION_TRAY", ResString.getString(R.string.status_n_error_paper_out_mpf), ResString.getString(R.string.resume_n_error_paper_out_mpf_7125), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_E_PRINT_TRAY_EMPTY_OPTIONAL_TRAY_1",new DeviceDynamicStatus(0x30102027, "STATUS_E_PRINT_TRAY_EMPTY_OPTIONAL_TRAY_1", ResString.getString(R.string.status_n_error_paper_out_tray_1), ResString.getString(R.string.resume_n_error_paper_out_tray_1_7125), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_E_PRINT_TRAY_EMPTY_OPTIONAL_TRAY_2",new DeviceDynamicStatus(0x30102028, "STATUS_E_PRINT_TRAY_EMPTY_OPTIONAL_TRAY_2", ResString.getString(R.string.status_n_error_paper_out_tray_2), ResString.getString(R.string.resume_n_error_paper_out_tray_2_7125), ErrorType.error, SubErrorType.typeNone));
        // These engine and video faults all share resume_e_print_cancel_reset. Only the status
        // text and code differ between them.
        put("STATUS_E_PRINT_ENGINE_NOT_READY",new DeviceDynamicStatus(0x30100032, "STATUS_E_PRINT_ENGINE_NOT_READY", ResString.getString(R.string.status_e_print_engine_not_ready), ResString.getString(R.string.resume_e_print_cancel_reset), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_E_PRINT_ENGINE_COMMUNICATION_FAILED",new DeviceDynamicStatus(0x30100033, "STATUS_E_PRINT_ENGINE_COMMUNICATION_FAILED", ResString.getString(R.string.status_e_print_engine_communication_faild), ResString.getString(R.string.resume_e_print_cancel_reset), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_E_PRINT_VIDEO_DRIVE",new DeviceDynamicStatus(0x30100034, "STATUS_E_PRINT_VIDEO_DRIVE", ResString.getString(R.string.status_e_print_video_drive), ResString.getString(R.string.resume_e_print_cancel_reset), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_E_PRINT_VIDEO_BANDING",new DeviceDynamicStatus(0x30100035, "STATUS_E_PRINT_VIDEO_BANDING", ResString.getString(R.string.status_e_print_video_banding), ResString.getString(R.string.resume_e_print_cancel_reset), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_E_PRINT_FUSER_MISSING",new DeviceDynamicStatus(0x30103036, "STATUS_E_PRINT_FUSER_MISSING", ResString.getString(R.string.status_e_print_fuser_missing), ResString.getString(R.string.resume_e_print_fuser_missing)+ResString.getString(R.string.resume_e_print_help_sale), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_E_PRINT_FUSER_LIFE_END",new DeviceDynamicStatus(0x30103037, "STATUS_E_PRINT_FUSER_LIFE_END", ResString.getString(R.string.status_e_print_fuser_life_end), ResString.getString(R.string.resume_n_error_status_e_print_fuser_life_end), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_E_PRINT_JAM_NOT_FEED_STANDARD_TRAY",new DeviceDynamicStatus(0x30104038, "STATUS_E_PRINT_JAM_NOT_FEED_STANDARD_TRAY", ResString.getString(R.string.status_n_error_paper_in_standard), ResString.getString(R.string.resume_e_print_jam_not_feed_2621), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_E_PRINT_JAM_NOT_FEED_MULTI_FUNCTION_TRAY",new DeviceDynamicStatus(0x30104039, "STATUS_E_PRINT_JAM_NOT_FEED_MULTI_FUNCTION_TRAY", ResString.getString(R.string.status_n_error_paper_in_mpf), ResString.getString(R.string.resume_e_print_jam_not_feed_mpf_2621), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_E_PRINT_JAM_NOT_FEED_DUPLEX_UINT",new DeviceDynamicStatus(0x3010403a, "STATUS_E_PRINT_JAM_NOT_FEED_DUPLEX_UINT", ResString.getString(R.string.status_n_error_cp_paper_jam_duplex), ResString.getString(R.string.resume_n_error_status_n_error_cp_paper_jam_duplex), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_E_PRINT_JAM_NOT_FEED_OPTIONAL_TRAY_1",new DeviceDynamicStatus(0x3010403b, "STATUS_E_PRINT_JAM_NOT_FEED_OPTIONAL_TRAY_1", ResString.getString(R.string.status_n_error_paper_in_tray_1), ResString.getString(R.string.resume_e_print_jam_not_feed_tray1_2621), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_E_PRINT_JAM_NOT_FEED_OPTIONAL_TRAY_2",new DeviceDynamicStatus(0x3010403c, "STATUS_E_PRINT_JAM_NOT_FEED_OPTIONAL_TRAY_2", ResString.getString(R.string.status_n_error_paper_in_tray_2), ResString.getString(R.string.resume_e_print_jam_not_feed_tray2_2621), ErrorType.error, SubErrorType.typeNone));
        // From here on, many distinct jam codes reuse status_e_print_jam_residual_calibrate_sensor
        // together with resume_e_print_jam_unattain_output_sensor, so several statuses show
        // identical text. Anything that needs to tell these jams apart must use the key or the
        // code, not the displayed strings. This line itself uses the not_feed_tray pair rather
        // than that shared one.
        put("STATUS_E_PRINT_JAM_UNATTAIN_CALIBRATE_SENSOR",new DeviceDynamicStatus(0x3010403d, "STATUS_E_PRINT_JAM_UNATTAIN_CALIBRATE_SENSOR", ResString.getString(R.string.status_e_print_jam_not_feed_tray), ResString.getString(R.string.resume_e_print_jam_not_feed_tray), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_E_PRINT_JAM_UNATTAIN_OUTPUT_SENSOR",new DeviceDynamicStatus(0x3010403e, "STATUS_E_PRINT_JAM_UNATTAIN_OUTPUT_SENSOR", ResString.getString(R.string.status_e_print_jam_residual_calibrate_sensor), ResString.getString(R.string.resume_e_print_jam_unattain_output_sensor), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_E_PRINT_JAM_STRANDED_CALIBRATE_SENSOR",new DeviceDynamicStatus(0x30104044, "STATUS_E_PRINT_JAM_STRANDED_CALIBRATE_SENSOR", ResString.getString(R.string.status_e_print_jam_residual_calibrate_sensor), ResString.getString(R.string.resume_e_print_jam_unattain_output_sensor), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_E_PRINT_JAM_STRANDED_OUTPUT_SENSOR",new DeviceDynamicStatus(0x30104045, "STATUS_E_PRINT_JAM_STRANDED_OUTPUT_SENSOR", ResString.getString(R.string.status_e_print_jam_residual_output_sensor), ResString.getString(R.string.resume_e_print_jam_residual_output_sensor), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_E_PRINT_JAM_STRANDED_OPTIONAL_TRAY_1",new DeviceDynamicStatus(0x30104046, "STATUS_E_PRINT_JAM_STRANDED_OPTIONAL_TRAY_1", ResString.getString(R.string.status_e_print_jam_residual_optional_tray_1), ResString.getString(R.string.resume_e_print_jam_not_feed_tray1_2621), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_E_PRINT_JAM_STRANDED_OPTIONAL_TRAY_2",new DeviceDynamicStatus(0x30104047, "STATUS_E_PRINT_JAM_STRANDED_OPTIONAL_TRAY_2", ResString.getString(R.string.status_e_print_jam_residual_optional_tray_2), ResString.getString(R.string.resume_e_print_jam_not_feed_tray2_2621), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_E_PRINT_JAM_RESIDUAL_FUSER",new DeviceDynamicStatus(0x3010404a, "STATUS_E_PRINT_JAM_RESIDUAL_FUSER", ResString.getString(R.string.status_e_print_jam_residual_calibrate_sensor), ResString.getString(R.string.resume_e_print_jam_unattain_output_sensor), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_E_PRINT_JAM_RESIDUAL_DUPLEX_INPUT",new DeviceDynamicStatus(0x3010404b, "STATUS_E_PRINT_JAM_RESIDUAL_DUPLEX_INPUT", ResString.getString(R.string.status_e_print_jam_residual_calibrate_sensor), ResString.getString(R.string.resume_e_print_jam_unattain_output_sensor), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_E_PRINT_JAM_RESIDUAL_OUTPUT_SENSOR",new DeviceDynamicStatus(0x3010404c, "STATUS_E_PRINT_JAM_RESIDUAL_OUTPUT_SENSOR", ResString.getString(R.string.status_e_print_jam_residual_output_sensor), ResString.getString(R.string.resume_e_print_jam_residual_output_sensor), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_E_PRINT_JAM_RESIDUAL_CALIBRATE_SENSOR",new DeviceDynamicStatus(0x3010404d, "STATUS_E_PRINT_JAM_RESIDUAL_CALIBRATE_SENSOR", ResString.getString(R.string.status_e_print_jam_residual_calibrate_sensor), ResString.getString(R.string.resume_e_print_jam_unattain_output_sensor), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_E_PRINT_JAM_RESIDUAL_OPTIONAL_TRAY_2",new DeviceDynamicStatus(0x3010404e, "STATUS_E_PRINT_JAM_RESIDUAL_OPTIONAL_TRAY_2", ResString.getString(R.string.status_e_print_jam_residual_optional_tray_2), ResString.getString(R.string.resume_e_print_jam_not_feed_tray2_2621), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_E_PRINT_JAM_RESIDUAL_OPTIONAL_TRAY_1",new DeviceDynamicStatus(0x30104050, "STATUS_E_PRINT_JAM_RESIDUAL_OPTIONAL_TRAY_1", ResString.getString(R.string.status_e_print_jam_residual_optional_tray_1), ResString.getString(R.string.resume_e_print_jam_not_feed_tray1_2621), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_E_PRINT_JAM_RESIDUAL_MULTI_FUNCTION_TRAY",new DeviceDynamicStatus(0x30104051, "STATUS_E_PRINT_JAM_RESIDUAL_MULTI_FUNCTION_TRAY", ResString.getString(R.string.status_e_print_jam_residual_multi_function_tray), ResString.getString(R.string.resume_e_print_jam_residual_multi_function_tray), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_E_PRINT_JAM_RESIDUAL_STANDARD_TRAY",new DeviceDynamicStatus(0x30104052, "STATUS_E_PRINT_JAM_RESIDUAL_STANDARD_TRAY", ResString.getString(R.string.status_e_print_jam_residual_standrad_tray), ResString.getString(R.string.resume_e_print_jam_residual_standrad_tray), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_E_PRINT_TIMEPRINT_LIST_FULL",new DeviceDynamicStatus(0x30101053, "STATUS_E_PRINT_TIMEPRINT_LIST_FULL", ResString.getString(R.string.status_e_print_timeprint_list_full), ResString.getString(R.string.PT_Progress_Dialog_Conversion_Photo_Msg), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_E_PRINT_TRAY_PAPER_SIZE_ERROR",new DeviceDynamicStatus(0x30102054, "STATUS_E_PRINT_TRAY_PAPER_SIZE_ERROR", ResString.getString(R.string.status_e_print_tray_paper_size_error), ResString.getString(R.string.resume_e_print_tray_paper_size_error), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_E_PRINT_REALAY_ROLLER_LIFE_END",new DeviceDynamicStatus(0x30103059, "STATUS_E_PRINT_REALAY_ROLLER_LIFE_END", ResString.getString(R.string.status_e_print_realay_roller_life_end), ResString.getString(R.string.resume_n_error_status_e_print_realay_roller_life_end), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_E_PRINT_ITU_NEAR_LIFE_END",new DeviceDynamicStatus(0x3010305a, "STATUS_E_PRINT_ITU_NEAR_LIFE_END", ResString.getString(R.string.status_e_print_itu_life_end), ResString.getString(R.string.resume_n_error_status_e_print_itu_life_end), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_E_PRINT_JAM_UNATTAIN_DUPLEX_OUTPUT",new DeviceDynamicStatus(0x3010405e, "STATUS_E_PRINT_JAM_UNATTAIN_DUPLEX_OUTPUT", ResString.getString(R.string.status_e_print_jam_residual_calibrate_sensor), ResString.getString(R.string.resume_e_print_jam_unattain_output_sensor), ErrorType.error, SubErrorType.typeNone));
        // Same shared resume text as the neighbouring jam entries, but the status text is the
        // duplex jam resource also used by STATUS_E_PRINT_JAM_NOT_FEED_DUPLEX_UINT. These two
        // entries therefore share a status line but not a resume line.
        put("STATUS_E_PRINT_JAM_RESIDUAL_DUPLEX_OUTPUT",new DeviceDynamicStatus(0x3010405f, "STATUS_E_PRINT_JAM_RESIDUAL_DUPLEX_OUTPUT", ResString.getString(R.string.status_n_error_cp_paper_jam_duplex), ResString.getString(R.string.resume_e_print_jam_unattain_output_sensor), ErrorType.error, SubErrorType.typeNone));
        // These two bottom-error lines have warning twins,
        // STATUS_W_PRINT_BOTTOM_ERROR_OPTIONAL_TRAY1 and TRAY2, that use the same strings. Only
        // the code and ErrorType separate each pair.
        put("STATUS_E_PRINT_BOTTOM_ERROR_OPTIONAL_TRAY1",new DeviceDynamicStatus(0x30100060, "STATUS_E_PRINT_BOTTOM_ERROR_OPTIONAL_TRAY1", ResString.getString(R.string.status_e_print_bottom_error_optional_tray1), ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_E_PRINT_BOTTOM_ERROR_OPTIONAL_TRAY2",new DeviceDynamicStatus(0x30100061, "STATUS_E_PRINT_BOTTOM_ERROR_OPTIONAL_TRAY2", ResString.getString(R.string.status_e_print_bottom_error_optional_tray2), ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        // Four consecutive codes, 0x30100062 through 0x30100065, all map to the same pair of
        // texts. Only the key and code separate them.
        put("STATUS_E_PRINT_JAM_RESIDUAL_CALIB_OUTPUT",new DeviceDynamicStatus(0x30100062, "STATUS_E_PRINT_JAM_RESIDUAL_CALIB_OUTPUT", ResString.getString(R.string.status_e_print_jam_residual_calibrate_sensor), ResString.getString(R.string.resume_e_print_jam_unattain_output_sensor), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_E_PRINT_JAM_RESIDUAL_CALIB_DUPLEX",new DeviceDynamicStatus(0x30100063, "STATUS_E_PRINT_JAM_RESIDUAL_CALIB_DUPLEX", ResString.getString(R.string.status_e_print_jam_residual_calibrate_sensor), ResString.getString(R.string.resume_e_print_jam_unattain_output_sensor), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_E_PRINT_JAM_RESIDUAL_OUTPUT_DUPLEX",new DeviceDynamicStatus(0x30100064, "STATUS_E_PRINT_JAM_RESIDUAL_OUTPUT_DUPLEX", ResString.getString(R.string.status_e_print_jam_residual_calibrate_sensor), ResString.getString(R.string.resume_e_print_jam_unattain_output_sensor), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_E_PRINT_JAM_RESIDUAL_CALIB_OUTPUT_DUPLEX",new DeviceDynamicStatus(0x30100065, "STATUS_E_PRINT_JAM_RESIDUAL_CALIB_OUTPUT_DUPLEX", ResString.getString(R.string.status_e_print_jam_residual_calibrate_sensor), ResString.getString(R.string.resume_e_print_jam_unattain_output_sensor), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_E_PRINT_FUSER_LIFE_TERMINATION",new DeviceDynamicStatus(0x30100067, "STATUS_E_PRINT_FUSER_LIFE_TERMINATION", ResString.getString(R.string.status_e_print_fuser_life_termination), ResString.getString(R.string.resume_n_error_consumable_out)+ResString.getString(R.string.resume_e_print_help_sale), ErrorType.error, SubErrorType.typeNone));
        // Warning twins of the STATUS_E_PRINT_BOTTOM_ERROR lines above, with the same status and
        // resume texts.
        put("STATUS_W_PRINT_BOTTOM_ERROR_OPTIONAL_TRAY1",new DeviceDynamicStatus(0x20100045, "STATUS_W_PRINT_BOTTOM_ERROR_OPTIONAL_TRAY1", ResString.getString(R.string.status_e_print_bottom_error_optional_tray1), ResString.getString(R.string.resume_e_print_sc), ErrorType.warning, SubErrorType.typeNone));
        put("STATUS_W_PRINT_BOTTOM_ERROR_OPTIONAL_TRAY2",new DeviceDynamicStatus(0x20100046, "STATUS_W_PRINT_BOTTOM_ERROR_OPTIONAL_TRAY2", ResString.getString(R.string.status_e_print_bottom_error_optional_tray2), ResString.getString(R.string.resume_e_print_sc), ErrorType.warning, SubErrorType.typeNone));
        // The adjusting warnings reuse resume_e_print_sc, the same resume text used by the
        // service-call entries.
        put("STATUS_W_PRINT_OPTION_TRAY1_ADJUSTING",new DeviceDynamicStatus(0x20100049, "STATUS_W_PRINT_OPTION_TRAY1_ADJUSTING", ResString.getString(R.string.status_e_print_option_tray1_adjusting), ResString.getString(R.string.resume_e_print_sc), ErrorType.warning, SubErrorType.typeNone));
        put("STATUS_W_PRINT_OPTION_TRAY2_ADJUSTING",new DeviceDynamicStatus(0x2010004a, "STATUS_W_PRINT_OPTION_TRAY2_ADJUSTING", ResString.getString(R.string.status_e_print_option_tray2_adjusting), ResString.getString(R.string.resume_e_print_sc), ErrorType.warning, SubErrorType.typeNone));
        // Service-call pattern used by most STATUS_F_ lines and a few STATUS_W_ ones. The status
        // text is the status_n_status_sc resource with a literal " (FE xxxx-yy)" appended. For
        // example, if that resource reads "X", the stored status text here is "X (FE 0280-01)".
        // The suffix is a Java literal, not part of the resource, so it is the same in every
        // language and always starts with a space.
        put("STATUS_W_PRINT_FE0280_01",new DeviceDynamicStatus(0x20100047, "STATUS_W_PRINT_FE0280_01", ResString.getString(R.string.status_n_status_sc)+" (FE 0280-01)", ResString.getString(R.string.resume_e_print_sc), ErrorType.warning, SubErrorType.typeNone));
        put("STATUS_W_PRINT_FE0280_02",new DeviceDynamicStatus(0x20100048, "STATUS_W_PRINT_FE0280_02", ResString.getString(R.string.status_n_status_sc)+" (FE 0280-02)", ResString.getString(R.string.resume_e_print_sc), ErrorType.warning, SubErrorType.typeNone));
        put("STATUS_W_PRINT_LSU_TEMP_SENSOR_ERROR",new DeviceDynamicStatus(0x20106042, "STATUS_W_PRINT_LSU_TEMP_SENSOR_ERROR", ResString.getString(R.string.status_n_status_sc)+" (FE 0450-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_W_PRINT_FE0280_03",new DeviceDynamicStatus(0x20106043, "STATUS_W_PRINT_FE0280_03", ResString.getString(R.string.status_n_status_sc)+" (FE 0280-03)", ResString.getString(R.string.resume_e_print_sc), ErrorType.warning, SubErrorType.typeNone));
        put("STATUS_W_PRINT_FE0280_04",new DeviceDynamicStatus(0x20106044, "STATUS_W_PRINT_FE0280_04", ResString.getString(R.string.status_n_status_sc)+" (FE 0280-04)", ResString.getString(R.string.resume_e_print_sc), ErrorType.warning, SubErrorType.typeNone));
        // The K/M/Y/C endings on these fault names do not set a colour. Every STATUS_F_ entry
        // passes SubErrorType.typeNone. Only the toner, drum and paper mismatch groups use a
        // SubErrorType other than typeNone.
        put("STATUS_F_PRINT_CHARGEING_OUTPUT_ERROR_K",new DeviceDynamicStatus(0x40100030, "STATUS_F_PRINT_CHARGEING_OUTPUT_ERROR_K", ResString.getString(R.string.status_n_status_sc)+" (FE 0200-01)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_CHARGEING_OUTPUT_ERROR_M",new DeviceDynamicStatus(0x40100031, "STATUS_F_PRINT_CHARGEING_OUTPUT_ERROR_M", ResString.getString(R.string.status_n_status_sc)+" (FE 0200-02)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_CHARGEING_OUTPUT_ERROR_Y",new DeviceDynamicStatus(0x40100032, "STATUS_F_PRINT_CHARGEING_OUTPUT_ERROR_Y", ResString.getString(R.string.status_n_status_sc)+" (FE 0200-03)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_CHARGEING_OUTPUT_ERROR_C",new DeviceDynamicStatus(0x40100033, "STATUS_F_PRINT_CHARGEING_OUTPUT_ERROR_C", ResString.getString(R.string.status_n_status_sc)+" (FE 0200-04)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        // Where a name ends in FExxxx_yy, its suffix repeats those digits, so
        // STATUS_F_PRINT_FE0560_00 gets " (FE 0560-00)". Names without those digits, such as
        // STATUS_F_PRINT_LSU_FAN_ERROR with " (FE 0132-00)", carry their FE number only in the
        // literal. Check those against the line itself; the name does not give it. No rule in this
        // file links the hex code to the FE number, so each pair has to be entered by hand.
        put("STATUS_F_PRINT_FE0560_00",new DeviceDynamicStatus(0x40100103, "STATUS_F_PRINT_FE0560_00", ResString.getString(R.string.status_n_status_sc)+" (FE 0560-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_FE0901_00",new DeviceDynamicStatus(0x4010010b, "STATUS_F_PRINT_FE0901_00", ResString.getString(R.string.status_n_status_sc)+" (FE 0901-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        // This entry shares its status text with STATUS_E_PRINT_ENGINE_COMMUNICATION_FAILED.
        // Unlike that entry, it passes an empty literal as resume text instead of a resource
        // lookup, so it carries no resume text of its own.
        put("STATUS_F_PRINT_ENGINE_COMMUNICATION_ERROR",new DeviceDynamicStatus(0x4010010F, "STATUS_F_PRINT_ENGINE_COMMUNICATION_ERROR", ResString.getString(R.string.status_e_print_engine_communication_faild), "", ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_LSU_FAN_ERROR",new DeviceDynamicStatus(0x40100005, "STATUS_F_PRINT_LSU_FAN_ERROR", ResString.getString(R.string.status_n_status_sc)+" (FE 0132-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_FUSER_EXHAUST_FAN_ERROR",new DeviceDynamicStatus(0x40100006, "STATUS_F_PRINT_FUSER_EXHAUST_FAN_ERROR", ResString.getString(R.string.status_n_status_sc)+" (FE 0134-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_FUSER_TEMP_RAISED_SLOW",new DeviceDynamicStatus(0x40100009, "STATUS_F_PRINT_FUSER_TEMP_RAISED_SLOW", ResString.getString(R.string.status_n_status_sc)+" (FE 0142-02)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_FUSER_THERMISTOR_ERROR",new DeviceDynamicStatus(0x4010000a, "STATUS_F_PRINT_FUSER_THERMISTOR_ERROR", ResString.getString(R.string.status_n_status_sc)+" (FE 0141-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_FUSER_OVER_HEAT",new DeviceDynamicStatus(0x4010000b, "STATUS_F_PRINT_FUSER_OVER_HEAT", ResString.getString(R.string.status_n_status_sc)+" (FE 0143-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_FUSER_HW_OVER_HEAT",new DeviceDynamicStatus(0x4010000c, "STATUS_F_PRINT_FUSER_HW_OVER_HEAT", ResString.getString(R.string.status_n_status_sc)+" (FE 0144-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_FUSER_THERMISTOR_ERROR_3",new DeviceDynamicStatus(0x4010000d, "STATUS_F_PRINT_FUSER_THERMISTOR_ERROR_3", ResString.getString(R.string.status_n_status_sc)+" (FE 0161-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_FUSER_OVER_HEAT_3",new DeviceDynamicStatus(0x4010000e, "STATUS_F_PRINT_FUSER_OVER_HEAT_3", ResString.getString(R.string.status_n_status_sc)+" (FE 0163-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_FUSER_TEMPERATURE_LOW_1",new DeviceDynamicStatus(0x40100010, "STATUS_F_PRINT_FUSER_TEMPERATURE_LOW_1", ResString.getString(R.string.status_n_status_sc)+" (FE 0147-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_FUSER_TEMPERATURE_LOW_2",new DeviceDynamicStatus(0x40100011, "STATUS_F_PRINT_FUSER_TEMPERATURE_LOW_2", ResString.getString(R.string.status_n_status_sc)+" (FE 0157-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_FUSER_TEMPERATURE_LOW_3",new DeviceDynamicStatus(0x40100012, "STATUS_F_PRINT_FUSER_TEMPERATURE_LOW_3", ResString.getString(R.string.status_n_status_sc)+" (FE 0167-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_THERMISTOR_DAMAGE_1",new DeviceDynamicStatus(0x40100013, "STATUS_F_PRINT_THERMISTOR_DAMAGE_1", ResString.getString(R.string.status_n_status_sc)+" (FE 0148-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_THERMISTOR_DAMAGE_3",new DeviceDynamicStatus(0x40100015, "STATUS_F_PRINT_THERMISTOR_DAMAGE_3", ResString.getString(R.string.status_n_status_sc)+" (FE 0168-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_FUSER_MOTOR_ERROR",new DeviceDynamicStatus(0x40100016, "STATUS_F_PRINT_FUSER_MOTOR_ERROR", ResString.getString(R.string.status_n_status_sc)+" (FE 0140-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_BLACKDEVELOP_MOTOR_ERROR",new DeviceDynamicStatus(0x40100018, "STATUS_F_PRINT_BLACKDEVELOP_MOTOR_ERROR", ResString.getString(R.string.status_n_status_sc)+" (FE 0240-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_MULTI_PRISM_MOTOR_ON_TIMEOUT",new DeviceDynamicStatus(0x40100019, "STATUS_F_PRINT_MULTI_PRISM_MOTOR_ON_TIMEOUT", ResString.getString(R.string.status_n_status_sc)+" (FE 0402-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_MULTI_PRISM_MOTOR_OFF_TIMEOUT",new DeviceDynamicStatus(0x4010001a, "STATUS_F_PRINT_MULTI_PRISM_MOTOR_OFF_TIMEOUT", ResString.getString(R.string.status_n_status_sc)+" (FE 0403-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_MULTI_PRISM_MOTOR_SIGNAL_ERROR",new DeviceDynamicStatus(0x4010001b, "STATUS_F_PRINT_MULTI_PRISM_MOTOR_SIGNAL_ERROR", ResString.getString(R.string.status_n_status_sc)+" (FE 0404-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_LD0_COCURRENT_K_ERROR",new DeviceDynamicStatus(0x4010001c, "STATUS_F_PRINT_LD0_COCURRENT_K_ERROR", ResString.getString(R.string.status_n_status_sc)+" (FE 0420-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_LD0_COCURRENT_Y_ERROR",new DeviceDynamicStatus(0x4010001d, "STATUS_F_PRINT_LD0_COCURRENT_Y_ERROR", ResString.getString(R.string.status_n_status_sc)+" (FE 0422-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_CTL_VIDEO_OK_NOTIFY_ERROR",new DeviceDynamicStatus(0x40100022, "STATUS_F_PRINT_CTL_VIDEO_OK_NOTIFY_ERROR", ResString.getString(R.string.status_n_status_sc)+" (FE 0902-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_EC_WARMUP_CANNOT_STOP",new DeviceDynamicStatus(0x40100023, "STATUS_F_PRINT_EC_WARMUP_CANNOT_STOP", ResString.getString(R.string.status_n_status_sc)+" (FE 0903-01)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_EC_PAGE_BUFFER_FULL",new DeviceDynamicStatus(0x40100024, "STATUS_F_PRINT_EC_PAGE_BUFFER_FULL", ResString.getString(R.string.status_n_status_sc)+" (FE 0903-02)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_EC_PAGE_CANNOT_START",new DeviceDynamicStatus(0x40100025, "STATUS_F_PRINT_EC_PAGE_CANNOT_START", ResString.getString(R.string.status_n_status_sc)+" (FE 0903-03)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_EC_PAGE_CANNOT_STOP",new DeviceDynamicStatus(0x40100026, "STATUS_F_PRINT_EC_PAGE_CANNOT_STOP", ResString.getString(R.string.status_n_status_sc)+" (FE 0903-04)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_EC_PRINT_CANNOT_STOP",new DeviceDynamicStatus(0x40100027, "STATUS_F_PRINT_EC_PRINT_CANNOT_STOP", ResString.getString(R.string.status_n_status_sc)+" (FE 0903-05)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_TEMPERATURE_UNSTABLE_1",new DeviceDynamicStatus(0x4010002b, "STATUS_F_PRINT_TEMPERATURE_UNSTABLE_1", ResString.getString(R.string.status_n_status_sc)+" (FE 0146-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_FUSER_THERMISTOR_ERROR_2",new DeviceDynamicStatus(0x4010002c, "STATUS_F_PRINT_FUSER_THERMISTOR_ERROR_2", ResString.getString(R.string.status_n_status_sc)+" (FE 0151-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_FUSER_OVER_HEAT_2",new DeviceDynamicStatus(0x4010002d, "STATUS_F_PRINT_FUSER_OVER_HEAT_2", ResString.getString(R.string.status_n_status_sc)+" (FE 0153-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_FUSER_THERMISTOR_DAMAGE_2",new DeviceDynamicStatus(0x4010002e, "STATUS_F_PRINT_FUSER_THERMISTOR_DAMAGE_2", ResString.getString(R.string.status_n_status_sc)+" (FE 0158-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_DEVELOP_HIGH_PRESSURE_ERROR_K",new DeviceDynamicStatus(0x40100034, "STATUS_F_PRINT_DEVELOP_HIGH_PRESSURE_ERROR_K", ResString.getString(R.string.status_n_status_sc)+" (FE 0220-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_DEVELOP_HIGH_PRESSURE_ERROR_M",new DeviceDynamicStatus(0x40100035, "STATUS_F_PRINT_DEVELOP_HIGH_PRESSURE_ERROR_M", ResString.getString(R.string.status_n_status_sc)+" (FE 0221-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_DEVELOP_HIGH_PRESSURE_ERROR_Y",new DeviceDynamicStatus(0x40100036, "STATUS_F_PRINT_DEVELOP_HIGH_PRESSURE_ERROR_Y", ResString.getString(R.string.status_n_status_sc)+" (FE 0222-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_DEVELOP_HIGH_PRESSURE_ERROR_C",new DeviceDynamicStatus(0x40100037, "STATUS_F_PRINT_DEVELOP_HIGH_PRESSURE_ERROR_C", ResString.getString(R.string.status_n_status_sc)+" (FE 0223-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_TONER_SUPPLY_MOTOR_ERROR",new DeviceDynamicStatus(0x40100038, "STATUS_F_PRINT_TONER_SUPPLY_MOTOR_ERROR", ResString.getString(R.string.status_n_status_sc)+" (FE 0242-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_BK_PHOTORECEPTOR_MOTOR_ERROR",new DeviceDynamicStatus(0x40100039, "STATUS_F_PRINT_BK_PHOTORECEPTOR_MOTOR_ERROR", ResString.getString(R.string.status_n_status_sc)+" (FE 0243-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_COLOR_PHOTORECEPTRO_MOTOR_ERROR",new DeviceDynamicStatus(0x4010003a, "STATUS_F_PRINT_COLOR_PHOTORECEPTRO_MOTOR_ERROR", ResString.getString(R.string.status_n_status_sc)+" (FE 0244-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_1TB_COMPRESS_MOTOR_ERROR",new DeviceDynamicStatus(0x4010003b, "STATUS_F_PRINT_1TB_COMPRESS_MOTOR_ERROR", ResString.getString(R.string.status_n_status_sc)+" (FE 0245-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_NEW_DRUM_EXCHANGE_ERROR",new DeviceDynamicStatus(0x4010003c, "STATUS_F_PRINT_NEW_DRUM_EXCHANGE_ERROR", ResString.getString(R.string.status_n_status_sc)+" (FE 0250-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_TRANS_HIGH_VOLTAGE_ERROR_1",new DeviceDynamicStatus(0x4010004d, "STATUS_F_PRINT_TRANS_HIGH_VOLTAGE_ERROR_1", ResString.getString(R.string.status_n_status_sc)+" (FE 0300-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_TRANS_MOTOR_ERROR_1",new DeviceDynamicStatus(0x4010004e, "STATUS_F_PRINT_TRANS_MOTOR_ERROR_1", ResString.getString(R.string.status_n_status_sc)+" (FE 0301-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_TRANS_HIGH_VOLTAGE_ERROR_2",new DeviceDynamicStatus(0x4010004f, "STATUS_F_PRINT_TRANS_HIGH_VOLTAGE_ERROR_2", ResString.getString(R.string.status_n_status_sc)+" (FE 0320-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_TRANS_SEPARATION_MOTOR_ERROR_2",new DeviceDynamicStatus(0x40100050, "STATUS_F_PRINT_TRANS_SEPARATION_MOTOR_ERROR_2", ResString.getString(R.string.status_n_status_sc)+" (FE 0321-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_TRANS_HIGH_VOL_CON_VOL_OUT_ERR_2",new DeviceDynamicStatus(0x40100051, "STATUS_F_PRINT_TRANS_HIGH_VOL_CON_VOL_OUT_ERR_2", ResString.getString(R.string.status_n_status_sc)+" (FE 0322-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_TRANS_HIGH_VOL_CON_CUR_OUT_ERR_2",new DeviceDynamicStatus(0x40100052, "STATUS_F_PRINT_TRANS_HIGH_VOL_CON_CUR_OUT_ERR_2", ResString.getString(R.string.status_n_status_sc)+" (FE 0323-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_TRANS_SEPARATION_HIGH_VOL_ERROR",new DeviceDynamicStatus(0x40100053, "STATUS_F_PRINT_TRANS_SEPARATION_HIGH_VOL_ERROR", ResString.getString(R.string.status_n_status_sc)+" (FE 0330-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_HIGH_VOL_PLATE_INSERT_ERROR",new DeviceDynamicStatus(0x40100055, "STATUS_F_PRINT_HIGH_VOL_PLATE_INSERT_ERROR", ResString.getString(R.string.status_n_status_sc)+" (FE 0350-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_HIGH_VOL_DETECTION_ERROR",new DeviceDynamicStatus(0x40100056, "STATUS_F_PRINT_HIGH_VOL_DETECTION_ERROR", ResString.getString(R.string.status_n_status_sc)+" (FE 0351-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_LSU_CABLE_NOT_CONNECTED",new DeviceDynamicStatus(0x40100057, "STATUS_F_PRINT_LSU_CABLE_NOT_CONNECTED", ResString.getString(R.string.status_n_status_sc)+" (FE 0460-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_DEVELOP_CO_HIGH_ERROR_K",new DeviceDynamicStatus(0x40100058, "STATUS_F_PRINT_DEVELOP_CO_HIGH_ERROR_K", ResString.getString(R.string.status_n_status_sc)+" (FE 0260-01)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_CO_SENSOR_VOL_LOWER_LIMIT_K",new DeviceDynamicStatus(0x4010005c, "STATUS_F_PRINT_CO_SENSOR_VOL_LOWER_LIMIT_K", ResString.getString(R.string.status_n_status_sc)+" (FE 0261-01)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_CO_SENSOR_VOL_UPPER_LIMIT_K",new DeviceDynamicStatus(0x40100060, "STATUS_F_PRINT_CO_SENSOR_VOL_UPPER_LIMIT_K", ResString.getString(R.string.status_n_status_sc)+" (FE 0261-11)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_CO_SENSOR_DETECT_ERROR_K",new DeviceDynamicStatus(0x40100064, "STATUS_F_PRINT_CO_SENSOR_DETECT_ERROR_K", ResString.getString(R.string.status_n_status_sc)+" (FE 0261-21)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_TONER_SUPPLY_UPPER_TEN_ERROR_K",new DeviceDynamicStatus(0x40100068, "STATUS_F_PRINT_TONER_SUPPLY_UPPER_TEN_ERROR_K", ResString.getString(R.string.status_n_status_sc)+" (FE 0262-01)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_TONER_SUPPLY_LOWER_TEN_ERROR_K",new DeviceDynamicStatus(0x4010006c, "STATUS_F_PRINT_TONER_SUPPLY_LOWER_TEN_ERROR_K", ResString.getString(R.string.status_n_status_sc)+" (FE 0262-11)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_TONER_SUPPLY_LOWER_FIVE_ERROR_K",new DeviceDynamicStatus(0x40100070, "STATUS_F_PRINT_TONER_SUPPLY_LOWER_FIVE_ERROR_K", ResString.getString(R.string.status_n_status_sc)+" (FE 0262-21)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_ENV_TEMP_BOTH_ERROR",new DeviceDynamicStatus(0x40100074, "STATUS_F_PRINT_ENV_TEMP_BOTH_ERROR", ResString.getString(R.string.status_n_status_sc)+" (FE 0360-01)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_LD0_COCURRENT_K_UNSTABLE",new DeviceDynamicStatus(0x40100075, "STATUS_F_PRINT_LD0_COCURRENT_K_UNSTABLE", ResString.getString(R.string.status_n_status_sc)+" (FE 0424-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_LD0_COCURRENT_Y_UNSTABLE",new DeviceDynamicStatus(0x40100076, "STATUS_F_PRINT_LD0_COCURRENT_Y_UNSTABLE", ResString.getString(R.string.status_n_status_sc)+" (FE 0426-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_EC_CALIBRATION_CANNOT_STOP",new DeviceDynamicStatus(0x40100077, "STATUS_F_PRINT_EC_CALIBRATION_CANNOT_STOP", ResString.getString(R.string.status_n_status_sc)+" (FE 0903-10)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_COMPLETE_COOLING_FAN1_ERROR",new DeviceDynamicStatus(0x40100078, "STATUS_F_PRINT_COMPLETE_COOLING_FAN1_ERROR", ResString.getString(R.string.status_n_status_sc)+" (FE 0130-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_LSU_FRONT_COOLING_FAN_ERROR",new DeviceDynamicStatus(0x40100079, "STATUS_F_PRINT_LSU_FRONT_COOLING_FAN_ERROR", ResString.getString(R.string.status_n_status_sc)+" (FE 0133-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_FUSER_EXIT_COOLING_FAN_ERROR",new DeviceDynamicStatus(0x4010007a, "STATUS_F_PRINT_FUSER_EXIT_COOLING_FAN_ERROR", ResString.getString(R.string.status_n_status_sc)+" (FE 0135-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_IMAGING_MAIN_MOTOR_K_ERROR",new DeviceDynamicStatus(0x4010007b, "STATUS_F_PRINT_IMAGING_MAIN_MOTOR_K_ERROR", ResString.getString(R.string.status_n_status_sc)+" (FE 0241-01)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_IMAGING_MAIN_MOTOR_YMC_ERROR",new DeviceDynamicStatus(0x4010007c, "STATUS_F_PRINT_IMAGING_MAIN_MOTOR_YMC_ERROR", ResString.getString(R.string.status_n_status_sc)+" (FE 0241-02)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_FE0340_01",new DeviceDynamicStatus(0x4010007d, "STATUS_F_PRINT_FE0340_01", ResString.getString(R.string.status_n_status_sc)+" (FE 0340-01)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_FE0340_02",new DeviceDynamicStatus(0x4010007e, "STATUS_F_PRINT_FE0340_02", ResString.getString(R.string.status_n_status_sc)+" (FE 0340-02)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_FE0340_03",new DeviceDynamicStatus(0x4010007f, "STATUS_F_PRINT_FE0340_03", ResString.getString(R.string.status_n_status_sc)+" (FE 0340-03)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_FE0340_04",new DeviceDynamicStatus(0x40100080, "STATUS_F_PRINT_FE0340_04", ResString.getString(R.string.status_n_status_sc)+" (FE 0340-04)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_FE0164_00",new DeviceDynamicStatus(0x40100082, "STATUS_F_PRINT_FE0164_00", ResString.getString(R.string.status_n_status_sc)+" (FE 0164-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_FE0170_01",new DeviceDynamicStatus(0x40100083, "STATUS_F_PRINT_FE0170_01", ResString.getString(R.string.status_n_status_sc)+" (FE 0170-01)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_FE0170_02",new DeviceDynamicStatus(0x40100084, "STATUS_F_PRINT_FE0170_02", ResString.getString(R.string.status_n_status_sc)+" (FE 0170-02)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_FE0170_03",new DeviceDynamicStatus(0x40100085, "STATUS_F_PRINT_FE0170_03", ResString.getString(R.string.status_n_status_sc)+" (FE 0170-03)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_FE0172_01",new DeviceDynamicStatus(0x40100086, "STATUS_F_PRINT_FE0172_01", ResString.getString(R.string.status_n_status_sc)+" (FE 0172-01)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_FE0172_02",new DeviceDynamicStatus(0x40100087, "STATUS_F_PRINT_FE0172_02", ResString.getString(R.string.status_n_status_sc)+" (FE 0172-02)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_FE0174_00",new DeviceDynamicStatus(0x40100088, "STATUS_F_PRINT_FE0174_00", ResString.getString(R.string.status_n_status_sc)+" (FE 0174-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_FE0820_00",new DeviceDynamicStatus(0x4010008b, "STATUS_F_PRINT_FE0820_00", ResString.getString(R.string.status_n_status_sc)+" (FE 0820-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_FE0821_00",new DeviceDynamicStatus(0x4010008c, "STATUS_F_PRINT_FE0821_00", ResString.getString(R.string.status_n_status_sc)+" (FE 0821-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_FE0822_00",new DeviceDynamicStatus(0x4010008d, "STATUS_F_PRINT_FE0822_00", ResString.getString(R.string.status_n_status_sc)+" (FE 0822-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_FE0840_00",new DeviceDynamicStatus(0x4010008e, "STATUS_F_PRINT_FE0840_00", ResString.getString(R.string.status_n_status_sc)+" (FE 0840-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_FE0171_01",new DeviceDynamicStatus(0x4010008f, "STATUS_F_PRINT_FE0171_01", ResString.getString(R.string.status_n_status_sc)+" (FE 0171-01)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_FE0171_02",new DeviceDynamicStatus(0x40100090, "STATUS_F_PRINT_FE0171_02", ResString.getString(R.string.status_n_status_sc)+" (FE 0171-02)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_FE0903_11",new DeviceDynamicStatus(0x40100091, "STATUS_F_PRINT_FE0903_11", ResString.getString(R.string.status_n_status_sc)+" (FE 0903-11)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_MAIN_MOTOR_ERROR",new DeviceDynamicStatus(0x40100092, "STATUS_F_PRINT_MAIN_MOTOR_ERROR", ResString.getString(R.string.status_n_status_sc)+" (FE 0120-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_FE0830_00",new DeviceDynamicStatus(0x40100093, "STATUS_F_PRINT_FE0830_00", ResString.getString(R.string.status_n_status_sc)+" (FE 0830-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_FE0180_00",new DeviceDynamicStatus(0x40100094, "STATUS_F_PRINT_FE0180_00", ResString.getString(R.string.status_n_status_sc)+" (FE 0180-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_FE0180_01",new DeviceDynamicStatus(0x40100095, "STATUS_F_PRINT_FE0180_01", ResString.getString(R.string.status_n_status_sc)+" (FE 0180-01)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_FE0181_00",new DeviceDynamicStatus(0x40100096, "STATUS_F_PRINT_FE0181_00", ResString.getString(R.string.status_n_status_sc)+" (FE 0181-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_FE0182_00",new DeviceDynamicStatus(0x40100097, "STATUS_F_PRINT_FE0182_00", ResString.getString(R.string.status_n_status_sc)+" (FE 0182-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_FE0183_00",new DeviceDynamicStatus(0x40100098, "STATUS_F_PRINT_FE0183_00", ResString.getString(R.string.status_n_status_sc)+" (FE 0183-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_FE0184_00",new DeviceDynamicStatus(0x40100099, "STATUS_F_PRINT_FE0184_00", ResString.getString(R.string.status_n_status_sc)+" (FE 0184-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        // This is the catch-all service-call entry. It uses the plain status_n_status_sc text with
        // no FE suffix, so it reads as the bare resource.
        put("STATUS_F_PRINT_FE_UNKNOWN",new DeviceDynamicStatus(0x4010009a, "STATUS_F_PRINT_FE_UNKNOWN", ResString.getString(R.string.status_n_status_sc), ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        // Scan faults have codes in the 0x402 range, while print faults are in 0x401. They still
        // reuse the print-named resume_e_print_sc text and the same FE suffix pattern. Their FE
        // numbers are listed in code order, not FE order.
        put("STATUS_F_SCAN_ADF_RELEASE_BAR_ABNORMAL",new DeviceDynamicStatus(0x40200000, "STATUS_F_SCAN_ADF_RELEASE_BAR_ABNORMAL", ResString.getString(R.string.status_n_status_sc)+" (FE 0500-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_SCAN_ADF_MOTOR_ABNORMAL",new DeviceDynamicStatus(0x40200001, "STATUS_F_SCAN_ADF_MOTOR_ABNORMAL", ResString.getString(R.string.status_n_status_sc)+" (FE 0501-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_SCAN_ADF_BOARD_HW_ERROR",new DeviceDynamicStatus(0x40200002, "STATUS_F_SCAN_ADF_BOARD_HW_ERROR", ResString.getString(R.string.status_n_status_sc)+" (FE 0520-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_SCAN_ADF_BOARD_CONNECT_FAILURE",new DeviceDynamicStatus(0x40200003, "STATUS_F_SCAN_ADF_BOARD_CONNECT_FAILURE", ResString.getString(R.string.status_n_status_sc)+" (FE 0810-01)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_SCAN_FB_MOTOR_ABNORMAL",new DeviceDynamicStatus(0x40201000, "STATUS_F_SCAN_FB_MOTOR_ABNORMAL", ResString.getString(R.string.status_n_status_sc)+" (FE 0620-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_SCAN_HOME_CHECK_ERROR",new DeviceDynamicStatus(0x40201001, "STATUS_F_SCAN_HOME_CHECK_ERROR", ResString.getString(R.string.status_n_status_sc)+" (FE 0621-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_SCAN_FINE_HOME_FAILURE",new DeviceDynamicStatus(0x40201002, "STATUS_F_SCAN_FINE_HOME_FAILURE", ResString.getString(R.string.status_n_status_sc)+" (FE 0622-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_SCAN_FINE_BLACK_MARK_FAILURE",new DeviceDynamicStatus(0x40201003, "STATUS_F_SCAN_FINE_BLACK_MARK_FAILURE", ResString.getString(R.string.status_n_status_sc)+" (FE 0623-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_SCAN_CIS_ABNORMAL",new DeviceDynamicStatus(0x40202000, "STATUS_F_SCAN_CIS_ABNORMAL", ResString.getString(R.string.status_n_status_sc)+" (FE 0640-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_SCAN_CIS_DET_FAILURE",new DeviceDynamicStatus(0x40202001, "STATUS_F_SCAN_CIS_DET_FAILURE", ResString.getString(R.string.status_n_status_sc)+" (FE 0640-01)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_SCAN_AFE_ABNORMAL",new DeviceDynamicStatus(0x40202002, "STATUS_F_SCAN_AFE_ABNORMAL", ResString.getString(R.string.status_n_status_sc)+" (FE 0641-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_SCAN_AFE_CHIP_CHECK_FAILURE",new DeviceDynamicStatus(0x40202003, "STATUS_F_SCAN_AFE_CHIP_CHECK_FAILURE", ResString.getString(R.string.status_n_status_sc)+" (FE 0641-01)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_SCAN_AFE_SCAN_DATA_ABNORMAL",new DeviceDynamicStatus(0x40202004, "STATUS_F_SCAN_AFE_SCAN_DATA_ABNORMAL", ResString.getString(R.string.status_n_status_sc)+" (FE 0641-02)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_SCAN_CAL_AFE_OFFSET_FAILURE",new DeviceDynamicStatus(0x40202005, "STATUS_F_SCAN_CAL_AFE_OFFSET_FAILURE", ResString.getString(R.string.status_n_status_sc)+" (FE 0642-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_SCAN_CAL_AFE_GAIN_FAILURE",new DeviceDynamicStatus(0x40202006, "STATUS_F_SCAN_CAL_AFE_GAIN_FAILURE", ResString.getString(R.string.status_n_status_sc)+" (FE 0642-01)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_SCAN_CAL_AFE_EXPOSURE_FAILURE",new DeviceDynamicStatus(0x40202007, "STATUS_F_SCAN_CAL_AFE_EXPOSURE_FAILURE", ResString.getString(R.string.status_n_status_sc)+" (FE 0642-02)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_SCAN_CAL_SHADING_FAILURE",new DeviceDynamicStatus(0x40202008, "STATUS_F_SCAN_CAL_SHADING_FAILURE", ResString.getString(R.string.status_n_status_sc)+" (FE 0643-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_SCAN_CAL_MEM_UNREADY",new DeviceDynamicStatus(0x40202009, "STATUS_F_SCAN_CAL_MEM_UNREADY", ResString.getString(R.string.status_n_status_sc)+" (FE 0644-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_SCAN_CONNECT_ENGINE_TIMEOUT",new DeviceDynamicStatus(0x40203000, "STATUS_F_SCAN_CONNECT_ENGINE_TIMEOUT", ResString.getString(R.string.status_n_status_sc)+" (FE 0810-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_SCAN_EMMC_ABNORMAL",new DeviceDynamicStatus(0x40203001, "STATUS_F_SCAN_EMMC_ABNORMAL", ResString.getString(R.string.status_n_status_sc)+" (FE 0700-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_SCAN_DMA_ABNORMAL",new DeviceDynamicStatus(0x40203002, "STATUS_F_SCAN_DMA_ABNORMAL", ResString.getString(R.string.status_n_status_sc)+" (FE 0670-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_SCAN_DMA_INTERRUPT_TIMEOUT",new DeviceDynamicStatus(0x40203003, "STATUS_F_SCAN_DMA_INTERRUPT_TIMEOUT", ResString.getString(R.string.status_n_status_sc)+" (FE 0670-01)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        // These lines sit after the scan block even though their codes are in the 0x4010010x print
        // range. HashMap order makes that harmless. Before picking a new code here, search the
        // whole table, because neighbouring lines do not show every code already taken.
        put("STATUS_F_PRINT_FE0900_00",new DeviceDynamicStatus(0x40100104, "STATUS_F_PRINT_FE0900_00", ResString.getString(R.string.status_n_status_sc)+" (FE 0900-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_FE0175_00",new DeviceDynamicStatus(0x40100106, "STATUS_F_PRINT_FE0175_00", ResString.getString(R.string.status_n_status_sc)+" (FE 0175-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_FE0822_01",new DeviceDynamicStatus(0x40100107, "STATUS_F_PRINT_FE0822_01", ResString.getString(R.string.status_n_status_sc)+" (FE 0822-01)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        // Unlike its FE neighbours, this entry has dedicated status and resume resources and no FE
        // suffix. STATUS_W_PRINT_LOW_TEMPERATURE reuses the same two resources as a warning, so
        // both codes show the same text and differ only in code and ErrorType.
        put("STATUS_F_PRINT_FE0361_00",new DeviceDynamicStatus(0x40100108, "STATUS_F_PRINT_FE0361_00", ResString.getString(R.string.status_f_print_fe0361_00), ResString.getString(R.string.resume_f_print_fe0361_00), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_FE0185_00",new DeviceDynamicStatus(0x40100109, "STATUS_F_PRINT_FE0185_00", ResString.getString(R.string.status_n_status_sc)+" (FE 0185-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_FE0185_01",new DeviceDynamicStatus(0x4010010a, "STATUS_F_PRINT_FE0185_01", ResString.getString(R.string.status_n_status_sc)+" (FE 0185-01)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        // Same text pair as STATUS_F_PRINT_FE0361_00. A change to either resource changes both
        // entries.
        put("STATUS_W_PRINT_LOW_TEMPERATURE",new DeviceDynamicStatus(0x2010005c, "STATUS_W_PRINT_LOW_TEMPERATURE", ResString.getString(R.string.status_f_print_fe0361_00), ResString.getString(R.string.resume_f_print_fe0361_00), ErrorType.warning, SubErrorType.typeNone));
        // Warning twins of the tray missing and tray empty error entries above. The strings are
        // identical, and only the code and ErrorType differ.
        put("STATUS_W_PRINT_TRAY_MISSING_STANDARD_TRAY",new DeviceDynamicStatus(0x2010400b, "STATUS_W_PRINT_TRAY_MISSING_STANDARD_TRAY", ResString.getString(R.string.status_e_print_tray_missing_standard_tray), ResString.getString(R.string.resume_e_print_tray_missing_standard_tray), ErrorType.warning, SubErrorType.typeNone));
        put("STATUS_W_PRINT_TRAY_MISSING_OPTIONAL_TRAY_1",new DeviceDynamicStatus(0x2010400c, "STATUS_W_PRINT_TRAY_MISSING_OPTIONAL_TRAY_1", ResString.getString(R.string.status_e_print_tray_missing_optional_tray_1), ResString.getString(R.string.resume_e_print_tray_missing_optional_tray_1), ErrorType.warning, SubErrorType.typeNone));
        put("STATUS_W_PRINT_TRAY_MISSING_OPTIONAL_TRAY_2",new DeviceDynamicStatus(0x2010400d, "STATUS_W_PRINT_TRAY_MISSING_OPTIONAL_TRAY_2", ResString.getString(R.string.status_e_print_tray_missing_optional_tray_2), ResString.getString(R.string.resume_e_print_tray_missing_optional_tray_2), ErrorType.warning, SubErrorType.typeNone));
        put("STATUS_W_PRINT_TRAY_EMPTY_STANDARD_TRAY",new DeviceDynamicStatus(0x2010200e, "STATUS_W_PRINT_TRAY_EMPTY_STANDARD_TRAY", ResString.getString(R.string.status_n_error_paper_out_standard), ResString.getString(R.string.resume_e_pring_tray_empty_standard), ErrorType.warning, SubErrorType.typeNone));
        put("STATUS_W_PRINT_TRAY_EMPTY_OPTIONAL_TRAY_1",new DeviceDynamicStatus(0x20102010, "STATUS_W_PRINT_TRAY_EMPTY_OPTIONAL_TRAY_1", ResString.getString(R.string.status_n_error_paper_out_tray_1), ResString.getString(R.string.resume_n_error_paper_out_tray_1_7125), ErrorType.warning, SubErrorType.typeNone));
        put("STATUS_W_PRINT_TRAY_EMPTY_OPTIONAL_TRAY_2",new DeviceDynamicStatus(0x20102011, "STATUS_W_PRINT_TRAY_EMPTY_OPTIONAL_TRAY_2", ResString.getString(R.string.status_n_error_paper_out_tray_2), ResString.getString(R.string.resume_n_error_paper_out_tray_2_7125), ErrorType.warning, SubErrorType.typeNone));
        // The paper mismatch lines are the only entries using SubErrorType.paperSize or paperType.
        // Size mismatches take paperSize and type mismatches take paperType, so a new mismatch
        // entry must pick the one that matches its key. TRAY1 uses the sfttray resources. MPTRAY
        // uses the mfttray status and the mpttray resume, with the resource names as they stand.
        put("STATUS_E_PRINT_TRAY1_PAPER_SIZE_MISMATCH",new DeviceDynamicStatus(0x30102029, "STATUS_E_PRINT_TRAY1_PAPER_SIZE_MISMATCH", ResString.getString(R.string.status_e_print_sfttray_paper_size_mismatch), ResString.getString(R.string.resume_e_print_sfttray_paper_size_mismatch), ErrorType.error, SubErrorType.paperSize));
        put("STATUS_E_PRINT_MPTRAY_PAPER_SIZE_MISMATCH",new DeviceDynamicStatus(0x3010202a, "STATUS_E_PRINT_MPTRAY_PAPER_SIZE_MISMATCH", ResString.getString(R.string.status_e_print_mfttray_paper_size_mismatch), ResString.getString(R.string.resume_e_print_mpttray_paper_size_mismatch), ErrorType.error, SubErrorType.paperSize));
        put("STATUS_E_PRINT_TRAY1_PAPER_TYPE_MISMATCH",new DeviceDynamicStatus(0x3010202b, "STATUS_E_PRINT_TRAY1_PAPER_TYPE_MISMATCH", ResString.getString(R.string.status_e_print_sfttray_paper_type_mismatch), ResString.getString(R.string.resume_e_print_sfttray_paper_type_mismatch), ErrorType.error, SubErrorType.paperType));
        put("STATUS_E_PRINT_MPTRAY_PAPER_TYPE_MISMATCH",new DeviceDynamicStatus(0x3010202c, "STATUS_E_PRINT_MPTRAY_PAPER_TYPE_MISMATCH", ResString.getString(R.string.status_e_print_mfttray_paper_type_mismatch), ResString.getString(R.string.resume_e_print_mpttray_paper_type_mismatch), ErrorType.error, SubErrorType.paperType));
        // Tray offset again: TRAY_2 uses the tray_1 resources and TRAY_3 uses tray_2. This matches
        // the cover-open entries.
        put("STATUS_E_PRINT_TRAY_2_PAPER_SIZE_MISMATCH",new DeviceDynamicStatus(0x3010202d, "STATUS_E_PRINT_TRAY_2_PAPER_SIZE_MISMATCH", ResString.getString(R.string.status_e_print_tray_1_paper_size_mismatch), ResString.getString(R.string.resume_e_print_tray_1_paper_size_mismatch), ErrorType.error, SubErrorType.paperSize));
        put("STATUS_E_PRINT_TRAY_3_PAPER_SIZE_MISMATCH",new DeviceDynamicStatus(0x3010202e, "STATUS_E_PRINT_TRAY_3_PAPER_SIZE_MISMATCH", ResString.getString(R.string.status_e_print_tray_2_paper_size_mismatch), ResString.getString(R.string.resume_e_print_tray_2_paper_size_mismatch), ErrorType.error, SubErrorType.paperSize));
        put("STATUS_E_PRINT_TRAY_2_PAPER_TYPE_MISMATCH",new DeviceDynamicStatus(0x30102030, "STATUS_E_PRINT_TRAY_2_PAPER_TYPE_MISMATCH", ResString.getString(R.string.status_e_print_tray_1_paper_type_mismatch), ResString.getString(R.string.resume_e_print_tray_1_paper_type_mismatch), ErrorType.error, SubErrorType.paperType));
        put("STATUS_E_PRINT_TRAY_3_PAPER_TYPE_MISMATCH",new DeviceDynamicStatus(0x30102031, "STATUS_E_PRINT_TRAY_3_PAPER_TYPE_MISMATCH", ResString.getString(R.string.status_e_print_tray_2_paper_type_mismatch), ResString.getString(R.string.resume_e_print_tray_2_paper_type_mismatch), ErrorType.error, SubErrorType.paperType));
        // Consumable entries tie one colour together in three places: the K/C/M/Y suffix of the
        // key, the Kr/Cr/Mr/Yr suffix of the resource names, and
        // SubErrorType.colorK/colorC/colorM/colorY. All three must agree, or the wrong colour is
        // reported in one of them.
        put("STATUS_E_PRINT_TONER_MISSING_K",new DeviceDynamicStatus(0x3010300C, "STATUS_E_PRINT_TONER_MISSING_K", ResString.getString(R.string.status_n_error_tonner_no_Kr), ResString.getString(R.string.resume_n_error_tonner_no_7125)+ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorK));
        put("STATUS_E_PRINT_TONER_MISSING_C",new DeviceDynamicStatus(0x30103009, "STATUS_E_PRINT_TONER_MISSING_C", ResString.getString(R.string.status_n_error_tonner_no_Cr), ResString.getString(R.string.resume_n_error_tonner_no_7125)+ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorC));
        put("STATUS_E_PRINT_TONER_MISSING_M",new DeviceDynamicStatus(0x3010300A, "STATUS_E_PRINT_TONER_MISSING_M", ResString.getString(R.string.status_n_error_tonner_no_Mr), ResString.getString(R.string.resume_n_error_tonner_no_7125)+ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorM));
        put("STATUS_E_PRINT_TONER_MISSING_Y",new DeviceDynamicStatus(0x3010300B, "STATUS_E_PRINT_TONER_MISSING_Y", ResString.getString(R.string.status_n_error_tonner_no_Yr), ResString.getString(R.string.resume_n_error_tonner_no_7125)+ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorY));
        put("STATUS_E_PRINT_TONER_MISMATCH_K",new DeviceDynamicStatus(0x30103011, "STATUS_E_PRINT_TONER_MISMATCH_K", ResString.getString(R.string.status_n_error_tonner_mismatch_Kr), ResString.getString(R.string.resume_n_error_tonner_mismatch_7125)+ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorK));
        put("STATUS_E_PRINT_TONER_MISMATCH_C",new DeviceDynamicStatus(0x3010300D, "STATUS_E_PRINT_TONER_MISMATCH_C", ResString.getString(R.string.status_n_error_tonner_mismatch_Cr), ResString.getString(R.string.resume_n_error_tonner_mismatch_7125)+ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorC));
        put("STATUS_E_PRINT_TONER_MISMATCH_M",new DeviceDynamicStatus(0x3010300E, "STATUS_E_PRINT_TONER_MISMATCH_M", ResString.getString(R.string.status_n_error_tonner_mismatch_Mr), ResString.getString(R.string.resume_n_error_tonner_mismatch_7125)+ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorM));
        put("STATUS_E_PRINT_TONER_MISMATCH_Y",new DeviceDynamicStatus(0x30103010, "STATUS_E_PRINT_TONER_MISMATCH_Y", ResString.getString(R.string.status_n_error_tonner_mismatch_Yr), ResString.getString(R.string.resume_n_error_tonner_mismatch_7125)+ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorY));
        // Toner empty appears twice per colour: here as a 0x201 warning, and below as a 0x301
        // entry with a toner life end ErrorType. Both use the same status and resume texts, so
        // only the code and ErrorType tell which one was reported.
        put("STATUS_W_PRINT_TONER_EMPTY_K",new DeviceDynamicStatus(0x20103041, "STATUS_W_PRINT_TONER_EMPTY_K", ResString.getString(R.string.status_n_error_tonner_out_Kr), ResString.getString(R.string.resume_n_error_toner_consumable_out)+ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.warning, SubErrorType.colorK));
        put("STATUS_W_PRINT_TONER_EMPTY_C",new DeviceDynamicStatus(0x2010303E, "STATUS_W_PRINT_TONER_EMPTY_C", ResString.getString(R.string.status_n_error_tonner_out_Cr), ResString.getString(R.string.resume_n_error_toner_consumable_out)+ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.warning, SubErrorType.colorC));
        put("STATUS_W_PRINT_TONER_EMPTY_M",new DeviceDynamicStatus(0x2010303F, "STATUS_W_PRINT_TONER_EMPTY_M", ResString.getString(R.string.status_n_error_tonner_out_Mr), ResString.getString(R.string.resume_n_error_toner_consumable_out)+ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.warning, SubErrorType.colorM));
        put("STATUS_W_PRINT_TONER_EMPTY_Y",new DeviceDynamicStatus(0x20103040, "STATUS_W_PRINT_TONER_EMPTY_Y", ResString.getString(R.string.status_n_error_tonner_out_Yr), ResString.getString(R.string.resume_n_error_toner_consumable_out)+ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.warning, SubErrorType.colorY));
        // These four are the only toner entries with an ErrorType other than plain error or
        // warning. C, M and Y use errorColorTonerLifeEnd, while K uses errorBlackTonerLifeEnd. The
        // black/colour split is thus carried twice, in ErrorType and in SubErrorType, and both
        // must change together if an entry moves between black and colour.
        put("STATUS_E_PRINT_TONER_EMPTY_C",new DeviceDynamicStatus(0x30103005, "STATUS_E_PRINT_TONER_EMPTY_C", ResString.getString(R.string.status_n_error_tonner_out_Cr), ResString.getString(R.string.resume_n_error_toner_consumable_out)+ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.errorColorTonerLifeEnd, SubErrorType.colorC));
        put("STATUS_E_PRINT_TONER_EMPTY_M",new DeviceDynamicStatus(0x30103006, "STATUS_E_PRINT_TONER_EMPTY_M", ResString.getString(R.string.status_n_error_tonner_out_Mr), ResString.getString(R.string.resume_n_error_toner_consumable_out)+ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.errorColorTonerLifeEnd, SubErrorType.colorM));
        put("STATUS_E_PRINT_TONER_EMPTY_Y",new DeviceDynamicStatus(0x30103007, "STATUS_E_PRINT_TONER_EMPTY_Y", ResString.getString(R.string.status_n_error_tonner_out_Yr), ResString.getString(R.string.resume_n_error_toner_consumable_out)+ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.errorColorTonerLifeEnd, SubErrorType.colorY));
        put("STATUS_E_PRINT_TONER_EMPTY_K",new DeviceDynamicStatus(0x30103008, "STATUS_E_PRINT_TONER_EMPTY_K", ResString.getString(R.string.status_n_error_tonner_out_Kr), ResString.getString(R.string.resume_n_error_toner_consumable_out)+ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.errorBlackTonerLifeEnd, SubErrorType.colorK));
        // Near-empty toner codes run from C 0x20103001 to K 0x20103004. The waste toner and fuser
        // warnings continue at 0x20103005 and 0x20103006, and drum near life end follows at
        // 0x20103007 to 0x2010300A. That whole run is taken, so a new warning code in this range
        // must be checked against all of them.
        put("STATUS_W_PRINT_TONER_NEAR_EMPTY_K",new DeviceDynamicStatus(0x20103004, "STATUS_W_PRINT_TONER_NEAR_EMPTY_K", ResString.getString(R.string.status_n_error_tonner_will_out_7125_Kr), ResString.getString(R.string.resume_n_error_toner_consumable_will_out)+ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.warning, SubErrorType.colorK));
        put("STATUS_W_PRINT_TONER_NEAR_EMPTY_C",new DeviceDynamicStatus(0x20103001, "STATUS_W_PRINT_TONER_NEAR_EMPTY_C", ResString.getString(R.string.status_n_error_tonner_will_out_7125_Cr), ResString.getString(R.string.resume_n_error_toner_consumable_will_out)+ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.warning, SubErrorType.colorC));
        put("STATUS_W_PRINT_TONER_NEAR_EMPTY_M",new DeviceDynamicStatus(0x20103002, "STATUS_W_PRINT_TONER_NEAR_EMPTY_M", ResString.getString(R.string.status_n_error_tonner_will_out_7125_Mr), ResString.getString(R.string.resume_n_error_toner_consumable_will_out)+ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.warning, SubErrorType.colorM));
        put("STATUS_W_PRINT_TONER_NEAR_EMPTY_Y",new DeviceDynamicStatus(0x20103003, "STATUS_W_PRINT_TONER_NEAR_EMPTY_Y", ResString.getString(R.string.status_n_error_tonner_will_out_7125_Yr), ResString.getString(R.string.resume_n_error_toner_consumable_will_out)+ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.warning, SubErrorType.colorY));
        // Each resume resource for remaining toner is colour specific, ending in Kr/Cr/Mr/Yr like
        // the status resource. Both names must change together with the SubErrorType.
        put("STATUS_W_PRINT_TONER_REMAIN_INSUFFICIENT_K",new DeviceDynamicStatus(0x20100057, "STATUS_W_PRINT_TONER_REMAIN_INSUFFICIENT_K", ResString.getString(R.string.status_n_error_tonner_low_Kr), ResString.getString(R.string.resume_n_error_color_toner_low_7125_Kr)+ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.warning, SubErrorType.colorK));
        put("STATUS_W_PRINT_TONER_REMAIN_INSUFFICIENT_C",new DeviceDynamicStatus(0x20100054, "STATUS_W_PRINT_TONER_REMAIN_INSUFFICIENT_C", ResString.getString(R.string.status_n_error_tonner_low_Cr), ResString.getString(R.string.resume_n_error_color_toner_low_7125_Cr)+ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.warning, SubErrorType.colorC));
        put("STATUS_W_PRINT_TONER_REMAIN_INSUFFICIENT_M",new DeviceDynamicStatus(0x20100055, "STATUS_W_PRINT_TONER_REMAIN_INSUFFICIENT_M", ResString.getString(R.string.status_n_error_tonner_low_Mr), ResString.getString(R.string.resume_n_error_color_toner_low_7125_Mr)+ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.warning, SubErrorType.colorM));
        put("STATUS_W_PRINT_TONER_REMAIN_INSUFFICIENT_Y",new DeviceDynamicStatus(0x20100056, "STATUS_W_PRINT_TONER_REMAIN_INSUFFICIENT_Y", ResString.getString(R.string.status_n_error_tonner_low_Yr), ResString.getString(R.string.resume_n_error_color_toner_low_7125_Yr)+ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.warning, SubErrorType.colorY));
        // Supply caution exists as a warning here and as an error below with identical strings.
        // These lines append help_sale rather than hp_Tip_2023 to the resume text.
        put("STATUS_W_PRINT_TONER_SUPPLY_CAUTION_K",new DeviceDynamicStatus(0x20100063, "STATUS_W_PRINT_TONER_SUPPLY_CAUTION_K", ResString.getString(R.string.status_n_error_toner_supply_caution_Kr), ResString.getString(R.string.resume_n_error_toner_supply_caution_Kr)+ResString.getString(R.string.resume_e_print_help_sale), ErrorType.warning, SubErrorType.colorK));
        put("STATUS_W_PRINT_TONER_SUPPLY_CAUTION_C",new DeviceDynamicStatus(0x20100060, "STATUS_W_PRINT_TONER_SUPPLY_CAUTION_C", ResString.getString(R.string.status_n_error_toner_supply_caution_Cr), ResString.getString(R.string.resume_n_error_toner_supply_caution_Cr)+ResString.getString(R.string.resume_e_print_help_sale), ErrorType.warning, SubErrorType.colorC));
        put("STATUS_W_PRINT_TONER_SUPPLY_CAUTION_M",new DeviceDynamicStatus(0x20100061, "STATUS_W_PRINT_TONER_SUPPLY_CAUTION_M", ResString.getString(R.string.status_n_error_toner_supply_caution_Mr), ResString.getString(R.string.resume_n_error_toner_supply_caution_Mr)+ResString.getString(R.string.resume_e_print_help_sale), ErrorType.warning, SubErrorType.colorM));
        put("STATUS_W_PRINT_TONER_SUPPLY_CAUTION_Y",new DeviceDynamicStatus(0x20100062, "STATUS_W_PRINT_TONER_SUPPLY_CAUTION_Y", ResString.getString(R.string.status_n_error_toner_supply_caution_Yr), ResString.getString(R.string.resume_n_error_toner_supply_caution_Yr)+ResString.getString(R.string.resume_e_print_help_sale), ErrorType.warning, SubErrorType.colorY));
        // The source order here is K, Y, C, M, but the codes still ascend C 0x30100068, M
        // 0x30100069, Y 0x3010006A, K 0x3010006B.
        put("STATUS_E_PRINT_TONER_SUPPLY_CAUTION_K",new DeviceDynamicStatus(0x3010006B, "STATUS_E_PRINT_TONER_SUPPLY_CAUTION_K", ResString.getString(R.string.status_n_error_toner_supply_caution_Kr), ResString.getString(R.string.resume_n_error_toner_supply_caution_Kr)+ResString.getString(R.string.resume_e_print_help_sale), ErrorType.error, SubErrorType.colorK));
        put("STATUS_E_PRINT_TONER_SUPPLY_CAUTION_Y",new DeviceDynamicStatus(0x3010006A, "STATUS_E_PRINT_TONER_SUPPLY_CAUTION_Y", ResString.getString(R.string.status_n_error_toner_supply_caution_Yr), ResString.getString(R.string.resume_n_error_toner_supply_caution_Yr)+ResString.getString(R.string.resume_e_print_help_sale), ErrorType.error, SubErrorType.colorY));
        put("STATUS_E_PRINT_TONER_SUPPLY_CAUTION_C",new DeviceDynamicStatus(0x30100068, "STATUS_E_PRINT_TONER_SUPPLY_CAUTION_C", ResString.getString(R.string.status_n_error_toner_supply_caution_Cr), ResString.getString(R.string.resume_n_error_toner_supply_caution_Cr)+ResString.getString(R.string.resume_e_print_help_sale), ErrorType.error, SubErrorType.colorC));
        put("STATUS_E_PRINT_TONER_SUPPLY_CAUTION_M",new DeviceDynamicStatus(0x30100069, "STATUS_E_PRINT_TONER_SUPPLY_CAUTION_M", ResString.getString(R.string.status_n_error_toner_supply_caution_Mr), ResString.getString(R.string.resume_n_error_toner_supply_caution_Mr)+ResString.getString(R.string.resume_e_print_help_sale), ErrorType.error, SubErrorType.colorM));
        // Near life end drums use codes 0x20103007 to 0x2010300A, the tail of the run started by
        // toner near empty at 0x20103001.
        put("STATUS_W_PRINT_DRUM_NEAR_LIFE_END_K",new DeviceDynamicStatus(0x2010300A, "STATUS_W_PRINT_DRUM_NEAR_LIFE_END_K", ResString.getString(R.string.status_n_error_drum_will_out_Kr), ResString.getString(R.string.resume_n_error_imaging_consumable_will_out_Kr)+ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.warning, SubErrorType.colorK));
        put("STATUS_W_PRINT_DRUM_NEAR_LIFE_END_C",new DeviceDynamicStatus(0x20103007, "STATUS_W_PRINT_DRUM_NEAR_LIFE_END_C", ResString.getString(R.string.status_n_error_drum_will_out_Cr), ResString.getString(R.string.resume_n_error_imaging_consumable_will_out_Cr)+ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.warning, SubErrorType.colorC));
        put("STATUS_W_PRINT_DRUM_NEAR_LIFE_END_M",new DeviceDynamicStatus(0x20103008, "STATUS_W_PRINT_DRUM_NEAR_LIFE_END_M", ResString.getString(R.string.status_n_error_drum_will_out_Mr), ResString.getString(R.string.resume_n_error_imaging_consumable_will_out_Mr)+ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.warning, SubErrorType.colorM));
        put("STATUS_W_PRINT_DRUM_NEAR_LIFE_END_Y",new DeviceDynamicStatus(0x20103009, "STATUS_W_PRINT_DRUM_NEAR_LIFE_END_Y", ResString.getString(R.string.status_n_error_drum_will_out_Yr), ResString.getString(R.string.resume_n_error_imaging_consumable_will_out_Yr)+ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.warning, SubErrorType.colorY));

        // Drum life end has the same split as toner empty. K uses errorBlackDrumLifeEnd and C, M
        // and Y use errorColorDrumLifeEnd. Apart from the toner empty lines, these are the only
        // entries whose ErrorType is neither error nor warning.
        put("STATUS_E_PRINT_DRUM_LIFE_END_K",new DeviceDynamicStatus(0x30103015, "STATUS_E_PRINT_DRUM_LIFE_END_K", ResString.getString(R.string.status_n_error_drum_out_Kr), ResString.getString(R.string.resume_n_error_imaging_consumable_out_Kr)+ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.errorBlackDrumLifeEnd, SubErrorType.colorK));
        put("STATUS_E_PRINT_DRUM_LIFE_END_C",new DeviceDynamicStatus(0x30103012, "STATUS_E_PRINT_DRUM_LIFE_END_C", ResString.getString(R.string.status_n_error_drum_out_Cr), ResString.getString(R.string.resume_n_error_imaging_consumable_out_Cr)+ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.errorColorDrumLifeEnd, SubErrorType.colorC));
        put("STATUS_E_PRINT_DRUM_LIFE_END_M",new DeviceDynamicStatus(0x30103013, "STATUS_E_PRINT_DRUM_LIFE_END_M", ResString.getString(R.string.status_n_error_drum_out_Mr), ResString.getString(R.string.resume_n_error_imaging_consumable_out_Mr)+ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.errorColorDrumLifeEnd, SubErrorType.colorM));
        put("STATUS_E_PRINT_DRUM_LIFE_END_Y",new DeviceDynamicStatus(0x30103014, "STATUS_E_PRINT_DRUM_LIFE_END_Y", ResString.getString(R.string.status_n_error_drum_out_Yr), ResString.getString(R.string.resume_n_error_imaging_consumable_out_Yr)+ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.errorColorDrumLifeEnd, SubErrorType.colorY));
        // Missing drums use plain ErrorType.error. Only drum life end gets the black/colour
        // ErrorType split.
        put("STATUS_E_PRINT_DRUM_MISSING_K",new DeviceDynamicStatus(0x30103019, "STATUS_E_PRINT_DRUM_MISSING_K", ResString.getString(R.string.status_n_error_drum_no_Kr), ResString.getString(R.string.resume_n_error_drum_no_Kr)+ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorK));
        put("STATUS_E_PRINT_DRUM_MISSING_C",new DeviceDynamicStatus(0x30103016, "STATUS_E_PRINT_DRUM_MISSING_C", ResString.getString(R.string.status_n_error_drum_no_Cr), ResString.getString(R.string.resume_n_error_drum_no_Cr)+ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorC));
        put("STATUS_E_PRINT_DRUM_MISSING_M",new DeviceDynamicStatus(0x30103017, "STATUS_E_PRINT_DRUM_MISSING_M", ResString.getString(R.string.status_n_error_drum_no_Mr), ResString.getString(R.string.resume_n_error_drum_no_Mr)+ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorM));
        put("STATUS_E_PRINT_DRUM_MISSING_Y",new DeviceDynamicStatus(0x30103018, "STATUS_E_PRINT_DRUM_MISSING_Y", ResString.getString(R.string.status_n_error_drum_no_Yr), ResString.getString(R.string.resume_n_error_drum_no_Yr)+ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorY));
        // Here the source order already matches the codes, C 0x3010301A through K 0x3010301D. K is
        // last, unlike most groups.
        put("STATUS_E_PRINT_DRUM_MISMATCH_C",new DeviceDynamicStatus(0x3010301A, "STATUS_E_PRINT_DRUM_MISMATCH_C", ResString.getString(R.string.status_n_error_drum_mismatch_Cr), ResString.getString(R.string.resume_n_error_drum_mismatch_Cr)+ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorC));
        put("STATUS_E_PRINT_DRUM_MISMATCH_M",new DeviceDynamicStatus(0x3010301B, "STATUS_E_PRINT_DRUM_MISMATCH_M", ResString.getString(R.string.status_n_error_drum_mismatch_Mr), ResString.getString(R.string.resume_n_error_drum_mismatch_Mr)+ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorM));
        put("STATUS_E_PRINT_DRUM_MISMATCH_Y",new DeviceDynamicStatus(0x3010301C, "STATUS_E_PRINT_DRUM_MISMATCH_Y", ResString.getString(R.string.status_n_error_drum_mismatch_Yr), ResString.getString(R.string.resume_n_error_drum_mismatch_Yr)+ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorY));
        put("STATUS_E_PRINT_DRUM_MISMATCH_K",new DeviceDynamicStatus(0x3010301D, "STATUS_E_PRINT_DRUM_MISMATCH_K", ResString.getString(R.string.status_n_error_drum_mismatch_Kr), ResString.getString(R.string.resume_n_error_drum_mismatch_Kr)+ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorK));

        // Warning twins of the drum life end errors, with the same status and resume texts. They
        // use ErrorType.warning instead of the black/colour drum values.
        put("STATUS_W_PRINT_DRUM_LIFE_END_K",new DeviceDynamicStatus(0x2010004F, "STATUS_W_PRINT_DRUM_LIFE_END_K", ResString.getString(R.string.status_n_error_drum_out_Kr), ResString.getString(R.string.resume_n_error_imaging_consumable_out_Kr)+ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.warning, SubErrorType.colorK));
        put("STATUS_W_PRINT_DRUM_LIFE_END_C",new DeviceDynamicStatus(0x2010004C, "STATUS_W_PRINT_DRUM_LIFE_END_C", ResString.getString(R.string.status_n_error_drum_out_Cr), ResString.getString(R.string.resume_n_error_imaging_consumable_out_Cr)+ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.warning, SubErrorType.colorC));
        put("STATUS_W_PRINT_DRUM_LIFE_END_M",new DeviceDynamicStatus(0x2010004D, "STATUS_W_PRINT_DRUM_LIFE_END_M", ResString.getString(R.string.status_n_error_drum_out_Mr), ResString.getString(R.string.resume_n_error_imaging_consumable_out_Mr)+ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.warning, SubErrorType.colorM));
        put("STATUS_W_PRINT_DRUM_LIFE_END_Y",new DeviceDynamicStatus(0x2010004E, "STATUS_W_PRINT_DRUM_LIFE_END_Y", ResString.getString(R.string.status_n_error_drum_out_Yr), ResString.getString(R.string.resume_n_error_imaging_consumable_out_Yr)+ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.warning, SubErrorType.colorY));
        // Drum life insufficient uses the imaging_low resources, not the drum_ ones, and its codes
        // run C 0x20100058 to K 0x2010005B. The next code, 0x2010005C, is already taken by
        // STATUS_W_PRINT_LOW_TEMPERATURE.
        put("STATUS_W_PRINT_DRUM_LIFE_INSUFFICIENT_K",new DeviceDynamicStatus(0x2010005B, "STATUS_W_PRINT_DRUM_LIFE_INSUFFICIENT_K", ResString.getString(R.string.status_n_error_imaging_low_Kr), ResString.getString(R.string.resume_n_error_color_imaging_low_Kr)+ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.warning, SubErrorType.colorK));
        put("STATUS_W_PRINT_DRUM_LIFE_INSUFFICIENT_C",new DeviceDynamicStatus(0x20100058, "STATUS_W_PRINT_DRUM_LIFE_INSUFFICIENT_C", ResString.getString(R.string.status_n_error_imaging_low_Cr), ResString.getString(R.string.resume_n_error_color_imaging_low_Cr)+ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.warning, SubErrorType.colorC));
        put("STATUS_W_PRINT_DRUM_LIFE_INSUFFICIENT_M",new DeviceDynamicStatus(0x20100059, "STATUS_W_PRINT_DRUM_LIFE_INSUFFICIENT_M", ResString.getString(R.string.status_n_error_imaging_low_Mr), ResString.getString(R.string.resume_n_error_color_imaging_low_Mr)+ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.warning, SubErrorType.colorM));
        put("STATUS_W_PRINT_DRUM_LIFE_INSUFFICIENT_Y",new DeviceDynamicStatus(0x2010005A, "STATUS_W_PRINT_DRUM_LIFE_INSUFFICIENT_Y", ResString.getString(R.string.status_n_error_imaging_low_Yr), ResString.getString(R.string.resume_n_error_color_imaging_low_Yr)+ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.warning, SubErrorType.colorY));
    }};

    /**
     * Holds static lookup tables only. The map below is built by an instance initializer inside an
     * anonymous HashMap subclass, so every entry is created once, when this class is first
     * initialized.
     */
    // Status keys of the 2621 model series mapped to their dynamic status records:
    // duplex and calibration-sensor paper jams, and FE fault codes.
    public static HashMap<String, DeviceDynamicStatus> e_model_series_2621 = new HashMap<String, DeviceDynamicStatus>() {{

        // Each ResString.getString call runs once, during that initialization, so the stored text
        // stays fixed afterwards. Every key repeats the name passed as the second constructor
        // argument, so keep the two identical when adding an entry. A put with an existing key
        // replaces the earlier record. Both duplex jams share the same status and resume text.
        put("STATUS_E_PRINT_JAM_NOT_FEED_DUPLEX_UINT", new DeviceDynamicStatus(0x3010403A, "STATUS_E_PRINT_JAM_NOT_FEED_DUPLEX_UINT", ResString.getString(R.string.status_n_error_cp_paper_jam_duplex), ResString.getString(R.string.resume_n_error_cp_paper_jam_duplex_2621), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_E_PRINT_JAM_RESIDUAL_DUPLEX_OUTPUT", new DeviceDynamicStatus(0x3010405F, "STATUS_E_PRINT_JAM_RESIDUAL_DUPLEX_OUTPUT", ResString.getString(R.string.status_n_error_cp_paper_jam_duplex), ResString.getString(R.string.resume_n_error_cp_paper_jam_duplex_2621), ErrorType.error, SubErrorType.typeNone));

        // The four calibration-sensor residual jams share one status string and one resume string.
        // Only the key and the code differ between them.
        put("STATUS_E_PRINT_JAM_RESIDUAL_CALIB_OUTPUT", new DeviceDynamicStatus(0x30100062, "STATUS_E_PRINT_JAM_RESIDUAL_CALIB_OUTPUT", ResString.getString(R.string.status_e_print_jam_residual_calibrate_sensor), ResString.getString(R.string.resume_e_print_jam_unattain_output_sensor_duplex_unit), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_E_PRINT_JAM_RESIDUAL_CALIB_DUPLEX", new DeviceDynamicStatus(0x30100063, "STATUS_E_PRINT_JAM_RESIDUAL_CALIB_DUPLEX", ResString.getString(R.string.status_e_print_jam_residual_calibrate_sensor), ResString.getString(R.string.resume_e_print_jam_unattain_output_sensor_duplex_unit), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_E_PRINT_JAM_RESIDUAL_OUTPUT_DUPLEX", new DeviceDynamicStatus(0x30100064, "STATUS_E_PRINT_JAM_RESIDUAL_OUTPUT_DUPLEX", ResString.getString(R.string.status_e_print_jam_residual_calibrate_sensor), ResString.getString(R.string.resume_e_print_jam_unattain_output_sensor_duplex_unit), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_E_PRINT_JAM_RESIDUAL_CALIB_OUTPUT_DUPLEX", new DeviceDynamicStatus(0x30100065, "STATUS_E_PRINT_JAM_RESIDUAL_CALIB_OUTPUT_DUPLEX", ResString.getString(R.string.status_e_print_jam_residual_calibrate_sensor), ResString.getString(R.string.resume_e_print_jam_unattain_output_sensor_duplex_unit), ErrorType.error, SubErrorType.typeNone));

        // Fault entries append their FE code to the shared status_n_status_sc text, for example
        // that text followed by " (FE 0142-01)". All of them use the same resume text, so this
        // suffix is the only part of the text that differs.
        put("STATUS_F_PRINT_FE0142_01", new DeviceDynamicStatus(0x4010009B, "STATUS_F_PRINT_FE0142_01", ResString.getString(R.string.status_n_status_sc) + " (FE 0142-01)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_FE0142_03", new DeviceDynamicStatus(0x4010009C, "STATUS_F_PRINT_FE0142_03", ResString.getString(R.string.status_n_status_sc) + " (FE 0142-03)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_FE0145_00", new DeviceDynamicStatus(0x4010009D, "STATUS_F_PRINT_FE0145_00", ResString.getString(R.string.status_n_status_sc) + " (FE 0145-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_FE0152_02", new DeviceDynamicStatus(0x4010009E, "STATUS_F_PRINT_FE0152_02", ResString.getString(R.string.status_n_status_sc) + " (FE 0152-02)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_FE0171_00", new DeviceDynamicStatus(0x4010009F, "STATUS_F_PRINT_FE0171_00", ResString.getString(R.string.status_n_status_sc) + " (FE 0171-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_FE0171_03", new DeviceDynamicStatus(0x40100100, "STATUS_F_PRINT_FE0171_03", ResString.getString(R.string.status_n_status_sc) + " (FE 0171-03)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_FE0351_01", new DeviceDynamicStatus(0x40100101, "STATUS_F_PRINT_FE0351_01", ResString.getString(R.string.status_n_status_sc) + " (FE 0351-01)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_FE0351_02", new DeviceDynamicStatus(0x40100102, "STATUS_F_PRINT_FE0351_02", ResString.getString(R.string.status_n_status_sc) + " (FE 0351-02)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_FE0850_00", new DeviceDynamicStatus(0x40100105, "STATUS_F_PRINT_FE0850_00", ResString.getString(R.string.status_n_status_sc) + " (FE 0850-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_FE0901_00", new DeviceDynamicStatus(0x4010010B, "STATUS_F_PRINT_FE0901_00", ResString.getString(R.string.status_n_status_sc) + " (FE 0901-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));


    }};

    /**
     * 设备状态映射
     */
    public static HashMap<String, DeviceDynamicStatus> e_model_series_kanas = new HashMap<String, DeviceDynamicStatus>() {
        {
            // The resume here is two resources joined with + and nothing between them. Any space
            // or line break between the two parts has to live inside the resources themselves. The
            // same join of a common tip resource recurs across the waste, toner, drum and unit
            // groups further down. A key may appear only once, because a second put with the same
            // name silently replaces the first value. Keep the map key and the name passed as
            // second argument identical: lookups use the key, while the object carries the name.
            put("STATUS_W_PRINT_WASTE_TONER_NEAR_FULL", new DeviceDynamicStatus(537931781, "STATUS_W_PRINT_WASTE_TONER_NEAR_FULL", ResString.getString(R.string.status_w_print_waste_toner_near_full_kanas), ResString.getString(R.string.resum_status_w_print_waste_toner_near_full_kanas) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.warning, SubErrorType.typeNone));
            // An empty string is passed as the resume, not null, so the object always holds a
            // String. An empty value here means the status has no resume text.
            put("STATUS_W_PRINT_LCT_IN_MOVING", new DeviceDynamicStatus(538050578, "STATUS_W_PRINT_LCT_IN_MOVING", ResString.getString(R.string.status_e_print_tary_lct_in_moving_kanas), "", ErrorType.warning, SubErrorType.typeNone));
            put("STATUS_W_PRINT_LCT_IN_PAPER_NEAR_FULL", new DeviceDynamicStatus(538050579, "STATUS_W_PRINT_LCT_IN_PAPER_NEAR_FULL", ResString.getString(R.string.status_e_print_tary_lct_in_paper_near_full_kanas), ResString.getString(R.string.resum_status_e_print_tary_lct_in_paper_near_full_kanas), ErrorType.warning, SubErrorType.typeNone));
            put("STATUS_W_PRINT_LCT_EX_PAPER_NEAR_FULL", new DeviceDynamicStatus(538050580, "STATUS_W_PRINT_LCT_EX_PAPER_NEAR_FULL", ResString.getString(R.string.status_e_print_tary_lct_ex_paper_near_full_kanas), ResString.getString(R.string.resum_status_e_print_tary_lct_ex_paper_near_full_kanas), ErrorType.warning, SubErrorType.typeNone));
            put("STATUS_W_PRINT_LCT_IN_PAPER_FULL", new DeviceDynamicStatus(538050581, "STATUS_W_PRINT_LCT_IN_PAPER_FULL", ResString.getString(R.string.status_e_print_tary_lct_in_paper_full_kanas), ResString.getString(R.string.resum_status_e_print_tary_lct_in_paper_near_full_kanas), ErrorType.warning, SubErrorType.typeNone));
            put("STATUS_W_PRINT_LCT_EX_PAPER_FULL", new DeviceDynamicStatus(538050582, "STATUS_W_PRINT_LCT_EX_PAPER_FULL", ResString.getString(R.string.status_e_print_tary_lct_ex_paper_full_kanas), ResString.getString(R.string.resum_status_e_print_tary_lct_ex_paper_near_full_kanas), ErrorType.warning, SubErrorType.typeNone));
            // This is the warning-level entry. The error-level STATUS_E_PRINT_PUNCH_WASTE_NOT_SET
            // further down is a separate key with its own code and pt_ texts. The W or E prefix
            // must be part of the lookup name.
            put("STATUS_W_PRINT_PUNCH_WASTE_NOT_SET", new DeviceDynamicStatus(538050603, "STATUS_W_PRINT_PUNCH_WASTE_NOT_SET", ResString.getString(R.string.status_e_print_punch_waste_not_set_kanas), ResString.getString(R.string.resum_status_e_print_punch_waste_not_set_kanas), ErrorType.warning, SubErrorType.typeNone));
            put("STATUS_W_PRINT_PUNCH_TRASH_BOX_FULL", new DeviceDynamicStatus(538050604, "STATUS_W_PRINT_PUNCH_TRASH_BOX_FULL", ResString.getString(R.string.status_e_print_punch_trash_box_full_kanas), ResString.getString(R.string.resum_status_e_print_punch_trash_box_full_kanas), ErrorType.warning, SubErrorType.typeNone));
            put("STATUS_W_PRINT_NEEDLE_SCARP_OVER", new DeviceDynamicStatus(538050605, "STATUS_W_PRINT_NEEDLE_SCARP_OVER", ResString.getString(R.string.status_e_print_needle_scarp_over_kanas), "", ErrorType.warning, SubErrorType.typeNone));
            // From here the warnings share resume_e_print_sc as their resume. Editing that one
            // resource changes the resume of every entry that uses it, while each entry keeps its
            // own title.
            put("STATUS_W_PRINT_MAIN_ABNORMAL_LOWER_STATE", new DeviceDynamicStatus(538050606, "STATUS_W_PRINT_MAIN_ABNORMAL_LOWER_STATE", ResString.getString(R.string.status_w_print_main_abnormal_lower_state_kanas), ResString.getString(R.string.resume_e_print_sc), ErrorType.warning, SubErrorType.typeNone));
            put("STATUS_W_PRINT_MEDIA_SENSOR_ERROR1", new DeviceDynamicStatus(538050607, "STATUS_W_PRINT_MEDIA_SENSOR_ERROR1", ResString.getString(R.string.status_w_print_media_sensor_error1_kanas), ResString.getString(R.string.resume_e_print_sc), ErrorType.warning, SubErrorType.typeNone));
            put("STATUS_W_PRINT_BAROMETRIC_SENSOR_ERROR", new DeviceDynamicStatus(538050608, "STATUS_W_PRINT_BAROMETRIC_SENSOR_ERROR", ResString.getString(R.string.status_w_print_barometric_sensor_error_kanas), ResString.getString(R.string.resume_e_print_sc), ErrorType.warning, SubErrorType.typeNone));
            put("STATUS_W_PRINT_MEDIA_SENSOR_ERROR2", new DeviceDynamicStatus(538050609, "STATUS_W_PRINT_MEDIA_SENSOR_ERROR2", ResString.getString(R.string.status_w_print_media_sensor_error2_kanas), ResString.getString(R.string.resume_e_print_sc), ErrorType.warning, SubErrorType.typeNone));
            put("STATUS_W_PRINT_LD_ABNORMALITY", new DeviceDynamicStatus(538050610, "STATUS_W_PRINT_LD_ABNORMALITY", ResString.getString(R.string.status_w_print_ld_abnormality_kanas), ResString.getString(R.string.resume_e_print_sc), ErrorType.warning, SubErrorType.typeNone));
            put("STATUS_W_PRINT_SKEW_ADJUSTMENT_ABNORMALITY", new DeviceDynamicStatus(538050611, "STATUS_W_PRINT_SKEW_ADJUSTMENT_ABNORMALITY", ResString.getString(R.string.status_w_print_skew_adjustment_abnormality_kanas), ResString.getString(R.string.resume_e_print_sc), ErrorType.warning, SubErrorType.typeNone));
            put("STATUS_W_PRINT_IDC_SENSOR_FRONT_ABNORMALITY", new DeviceDynamicStatus(538050612, "STATUS_W_PRINT_IDC_SENSOR_FRONT_ABNORMALITY", ResString.getString(R.string.status_w_print_idc_sensor_front_abnormality_kanas), ResString.getString(R.string.resume_e_print_sc), ErrorType.warning, SubErrorType.typeNone));
            // The code steps from 538050612 straight to 538050617 here. Every code is an
            // independent literal, so no neighbouring value can be inferred from another.
            put("STATUS_W_PRINT_IDC_SENSOR_BACK_ABNORMALITY", new DeviceDynamicStatus(538050617, "STATUS_W_PRINT_IDC_SENSOR_BACK_ABNORMALITY", ResString.getString(R.string.status_w_print_idc_sensor_back_abnormality_kanas), ResString.getString(R.string.resume_e_print_sc), ErrorType.warning, SubErrorType.typeNone));
            put("STATUS_W_PRINT_COLOR_PATTERN_TEST_ERROR", new DeviceDynamicStatus(538050618, "STATUS_W_PRINT_COLOR_PATTERN_TEST_ERROR", ResString.getString(R.string.status_w_print_color_pattern_test_error_kanas), ResString.getString(R.string.resume_e_print_sc), ErrorType.warning, SubErrorType.typeNone));
            put("STATUS_W_PRINT_COLOR_CORRECTION_AMOUNT_ERROR", new DeviceDynamicStatus(538050619, "STATUS_W_PRINT_COLOR_CORRECTION_AMOUNT_ERROR", ResString.getString(R.string.status_w_print_color_correction_amount_error_kanas), ResString.getString(R.string.resume_e_print_sc), ErrorType.warning, SubErrorType.typeNone));
            put("STATUS_W_PRINT_PH_OPTICAL_SYSTEM_DIRT", new DeviceDynamicStatus(538050620, "STATUS_W_PRINT_PH_OPTICAL_SYSTEM_DIRT", ResString.getString(R.string.status_w_print_ph_optical_system_dirt_kanas), ResString.getString(R.string.resume_e_print_sc), ErrorType.warning, SubErrorType.typeNone));
            put("STATUS_W_PRINT_PAPER_WIDTH_ERROR", new DeviceDynamicStatus(538050621, "STATUS_W_PRINT_PAPER_WIDTH_ERROR", ResString.getString(R.string.status_w_print_paper_width_error_kanas), ResString.getString(R.string.resume_e_print_sc), ErrorType.warning, SubErrorType.typeNone));
            put("STATUS_W_PRINT_PAPER_TEMPERATURE_ERROR", new DeviceDynamicStatus(538050622, "STATUS_W_PRINT_PAPER_TEMPERATURE_ERROR", ResString.getString(R.string.status_w_print_paper_temperature_error_kanas), ResString.getString(R.string.resume_e_print_sc), ErrorType.warning, SubErrorType.typeNone));
            put("STATUS_W_PRINT_PH_TEMPERATURE_ERROR", new DeviceDynamicStatus(538050623, "STATUS_W_PRINT_PH_TEMPERATURE_ERROR", ResString.getString(R.string.status_w_print_ph_temperature_error_kanas), ResString.getString(R.string.resume_e_print_sc), ErrorType.warning, SubErrorType.typeNone));
            put("STATUS_W_PRINT_ABNORMAL_2ND_TRANSFER_ATVC", new DeviceDynamicStatus(538050624, "STATUS_W_PRINT_ABNORMAL_2ND_TRANSFER_ATVC", ResString.getString(R.string.status_w_print_abnormal_2nd_transfer_atvc_kanas), ResString.getString(R.string.resume_e_print_sc), ErrorType.warning, SubErrorType.typeNone));
            put("STATUS_W_PRINT_INFLIGHT_TEMPERATURE_ERROR", new DeviceDynamicStatus(538050625, "STATUS_W_PRINT_INFLIGHT_TEMPERATURE_ERROR", ResString.getString(R.string.status_w_print_inflight_temperature_error_kanas), ResString.getString(R.string.resume_e_print_sc), ErrorType.warning, SubErrorType.typeNone));
            put("STATUS_W_PRINT_TACKING_FAN_ABNORMALITY", new DeviceDynamicStatus(538050626, "STATUS_W_PRINT_TACKING_FAN_ABNORMALITY", ResString.getString(R.string.status_w_print_tacking_fan_abnormality_kanas), ResString.getString(R.string.resume_e_print_sc), ErrorType.warning, SubErrorType.typeNone));
            put("STATUS_W_PRINT_FUSER_SENSOR_TEMP_DETECT_ERROR", new DeviceDynamicStatus(538050627, "STATUS_W_PRINT_FUSER_SENSOR_TEMP_DETECT_ERROR", ResString.getString(R.string.status_w_print_fuser_sensor_temp_detect_error_kanas), ResString.getString(R.string.resume_e_print_sc), ErrorType.warning, SubErrorType.typeNone));
            // The same resource is passed as title and resume, so the resume repeats the title.
            // The resource name starts with status_e although the entry is a warning. The level
            // comes from the ErrorType argument, never from a resource name.
            put("STATUS_W_PRINT_SELECTED_OUTPUT_SOURCE_FULL", new DeviceDynamicStatus(538050629, "STATUS_W_PRINT_SELECTED_OUTPUT_SOURCE_FULL", ResString.getString(R.string.status_e_print_selected_output_source_full_kanas), ResString.getString(R.string.status_e_print_selected_output_source_full_kanas), ErrorType.warning, SubErrorType.typeNone));
            put("STATUS_E_PRINT_STORAGE_SPACE_NOT_ENOUGH", new DeviceDynamicStatus(806355046, "STATUS_E_PRINT_STORAGE_SPACE_NOT_ENOUGH", ResString.getString(R.string.status_e_print_storage_space_not_enough), "", ErrorType.error, SubErrorType.typeNone));
            // This is the error-level counterpart of the near-full warning: a separate key and
            // code with ErrorType.error, and the same tip resource appended to its resume.
            put("STATUS_E_PRINT_WASTE_TONER_FULL", new DeviceDynamicStatus(806367262, "STATUS_E_PRINT_WASTE_TONER_FULL", ResString.getString(R.string.status_e_print_waste_toner_full_kanas), ResString.getString(R.string.resum_status_e_print_waste_toner_full_kanas) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.typeNone));
            // resume_e_print_cancel_reset is also the resume for the video and image-process
            // errors below. Changing it affects all three.
            put("STATUS_E_PRINT_ENGINE_COMMUNICATION_FAILED", new DeviceDynamicStatus(806354995, "STATUS_E_PRINT_ENGINE_COMMUNICATION_FAILED", ResString.getString(R.string.status_e_print_engine_communication_faild), ResString.getString(R.string.resume_e_print_cancel_reset), ErrorType.error, SubErrorType.typeNone));
            // The parser errors carry an empty resume, as do the attribute, storage and several
            // file-related errors.
            put("STATUS_E_PRINT_PARSER_TIMEOUT", new DeviceDynamicStatus(806486017, "STATUS_E_PRINT_PARSER_TIMEOUT", ResString.getString(R.string.status_e_print_parser_timeout_kanas), "", ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_PARSER_ERROR", new DeviceDynamicStatus(806486018, "STATUS_E_PRINT_PARSER_ERROR", ResString.getString(R.string.status_e_print_parser_error_kanas), "", ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_PARSER_DISCONNECT", new DeviceDynamicStatus(806486019, "STATUS_E_PRINT_PARSER_DISCONNECT", ResString.getString(R.string.status_e_print_parser_disconnect_kanas), "", ErrorType.error, SubErrorType.typeNone));

            // The video and image-process errors share their resume with the engine communication
            // error above.
            put("STATUS_E_PRINT_VIDEO", new DeviceDynamicStatus(806486020, "STATUS_E_PRINT_VIDEO", ResString.getString(R.string.status_e_print_video_kanas), ResString.getString(R.string.resume_e_print_cancel_reset), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_IMAGE_PROCESS_ERROR", new DeviceDynamicStatus(806486021, "STATUS_E_PRINT_IMAGE_PROCESS_ERROR", ResString.getString(R.string.status_e_print_image_process_error_kanas), ResString.getString(R.string.resume_e_print_cancel_reset), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_ATTRIBUTE_INCORRECT", new DeviceDynamicStatus(806486022, "STATUS_E_PRINT_ATTRIBUTE_INCORRECT", ResString.getString(R.string.status_e_print_attribute_incorrect_kanas), "", ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_PRINTRUNONEMPTY_WAR", new DeviceDynamicStatus(806486042, "STATUS_E_PRINT_PRINTRUNONEMPTY_WAR", ResString.getString(R.string.status_e_print_printrunonempty_war_kanas), "", ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_UDISK_PARSE_ERROR", new DeviceDynamicStatus(806486045, "STATUS_E_PRINT_UDISK_PARSE_ERROR", ResString.getString(R.string.status_e_print_udisk_parse_error_kanas), "", ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_NETWORK_ACESS_ALARM", new DeviceDynamicStatus(806486046, "STATUS_E_PRINT_NETWORK_ACESS_ALARM", ResString.getString(R.string.status_e_print_network_acess_alarm_kanas), "", ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_ENGINE_SYSTEM_ABNORMAL", new DeviceDynamicStatus(806486047, "STATUS_E_PRINT_ENGINE_SYSTEM_ABNORMAL", ResString.getString(R.string.status_e_print_engine_system_abnormal_kanas), "", ErrorType.error, SubErrorType.typeNone));

            // Jam resumes in this block come from pt_-prefixed _new resources. The paper-feed jams
            // for trays 1 to 4 further down reuse these same four resumes, so editing one resource
            // changes both jams of that tray.
            put("STATUS_E_PRINT_JAM_TRAY_1_SECTION", new DeviceDynamicStatus(806486048, "STATUS_E_PRINT_JAM_TRAY_1_SECTION", ResString.getString(R.string.status_e_print_jam_tray_1_section_kanas), ResString.getString(R.string.pt_resum_status_e_print_jam_tray_1_section_kanas_new), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_JAM_TRAY_2_SECTION", new DeviceDynamicStatus(806486049, "STATUS_E_PRINT_JAM_TRAY_2_SECTION", ResString.getString(R.string.status_e_print_jam_tray_2_section_kanas), ResString.getString(R.string.pt_resum_status_e_print_jam_tray_2_section_kanas_new), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_JAM_TRAY_3_SECTION", new DeviceDynamicStatus(806486050, "STATUS_E_PRINT_JAM_TRAY_3_SECTION", ResString.getString(R.string.status_e_print_jam_tray_3_section_kanas), ResString.getString(R.string.pt_resum_status_e_print_jam_tray_3_section_kanas_new), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_JAM_TRAY_4_SECTION", new DeviceDynamicStatus(806486051, "STATUS_E_PRINT_JAM_TRAY_4_SECTION", ResString.getString(R.string.status_e_print_jam_tray_4_section_kanas), ResString.getString(R.string.pt_resum_status_e_print_jam_tray_4_section_kanas_new), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_JAM_LCT_IN_SECTION", new DeviceDynamicStatus(806486052, "STATUS_E_PRINT_JAM_LCT_IN_SECTION", ResString.getString(R.string.status_e_print_jam_lct_in_section_kanas), ResString.getString(R.string.pt_status_e_print_jam_lct_in_section_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_JAM_LCT_EX_SECTION", new DeviceDynamicStatus(806486053, "STATUS_E_PRINT_JAM_LCT_EX_SECTION", ResString.getString(R.string.status_e_print_jam_lct_ex_section_kanas), ResString.getString(R.string.pt_resum_status_e_print_jam_lct_ex_section_kanas), ErrorType.error, SubErrorType.typeNone));
            // Both resources are shared with STATUS_E_PRINT_JAM_TRAY_MANUAL_FEED_SECTION. The two
            // keys show identical texts under different codes.
            put("STATUS_E_PRINT_JAM_TRAY_MANUAL_SECTION", new DeviceDynamicStatus(806486054, "STATUS_E_PRINT_JAM_TRAY_MANUAL_SECTION", ResString.getString(R.string.status_e_print_jam_residual_multi_function_tray_kanas), ResString.getString(R.string.pt_resum_status_e_print_jam_residual_multi_function_tray), ErrorType.error, SubErrorType.typeNone));
            // The tray-open errors use the tary spelling exactly as the R.string field names are
            // declared.
            put("STATUS_E_PRINT_TRAY_1_OPEN", new DeviceDynamicStatus(806486055, "STATUS_E_PRINT_TRAY_1_OPEN", ResString.getString(R.string.status_e_print_tary_1_open_kanas), ResString.getString(R.string.resum_status_e_print_tary_1_open_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_TRAY_2_OPEN", new DeviceDynamicStatus(806486056, "STATUS_E_PRINT_TRAY_2_OPEN", ResString.getString(R.string.status_e_print_tary_2_open_kanas), ResString.getString(R.string.resum_status_e_print_tary_2_open_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_TRAY_3_OPEN", new DeviceDynamicStatus(806486057, "STATUS_E_PRINT_TRAY_3_OPEN", ResString.getString(R.string.status_e_print_tary_3_open_kanas), ResString.getString(R.string.resum_status_e_print_tary_3_open_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_TRAY_4_OPEN", new DeviceDynamicStatus(806486058, "STATUS_E_PRINT_TRAY_4_OPEN", ResString.getString(R.string.status_e_print_tary_4_open_kanas), ResString.getString(R.string.resum_status_e_print_tary_4_open_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_LCT_IN_OPEN", new DeviceDynamicStatus(806486059, "STATUS_E_PRINT_LCT_IN_OPEN", ResString.getString(R.string.status_e_print_lct_in_open_kanas), ResString.getString(R.string.resum_status_e_print_lct_in_open_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_LCT_EX_UNSET", new DeviceDynamicStatus(806486060, "STATUS_E_PRINT_LCT_EX_UNSET", ResString.getString(R.string.status_e_print_lct_ex_unset_kanas), ResString.getString(R.string.resum_status_e_print_lct_ex_unset_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_TRAY_LCT_IN_SET_ERROR", new DeviceDynamicStatus(806486061, "STATUS_E_PRINT_TRAY_LCT_IN_SET_ERROR", ResString.getString(R.string.status_e_print_tray_lct_in_set_error_kanas), ResString.getString(R.string.resum_status_e_print_tray_lct_in_set_error_kanas), ErrorType.error, SubErrorType.typeNone));

            // Paper-empty group. Every entry pairs a resume resource whose name ends in _param
            // with SubErrorType.paperSize. ResString.getString receives no arguments here, so each
            // resume is stored exactly as the resource text reads. The paperSize tag is what sets
            // these entries apart from the typeNone ones.
            put("STATUS_E_PRINT_TRAY_1_PAPER_EMPTY", new DeviceDynamicStatus(806486062, "STATUS_E_PRINT_TRAY_1_PAPER_EMPTY", ResString.getString(R.string.status_e_print_tary_1_paper_empty_kanas), ResString.getString(R.string.resum_status_e_print_tary_1_paper_empty_kanas_param), ErrorType.error, SubErrorType.paperSize));
            put("STATUS_E_PRINT_TRAY_2_PAPER_EMPTY", new DeviceDynamicStatus(806486063, "STATUS_E_PRINT_TRAY_2_PAPER_EMPTY", ResString.getString(R.string.status_e_print_tary_2_paper_empty_kanas), ResString.getString(R.string.resum_status_e_print_tary_2_paper_empty_kanas_param), ErrorType.error, SubErrorType.paperSize));
            put("STATUS_E_PRINT_TRAY_3_PAPER_EMPTY", new DeviceDynamicStatus(806486064, "STATUS_E_PRINT_TRAY_3_PAPER_EMPTY", ResString.getString(R.string.status_e_print_tary_3_paper_empty_kanas), ResString.getString(R.string.resum_status_e_print_tary_3_paper_empty_kanas_param), ErrorType.error, SubErrorType.paperSize));
            put("STATUS_E_PRINT_TRAY_4_PAPER_EMPTY", new DeviceDynamicStatus(806486065, "STATUS_E_PRINT_TRAY_4_PAPER_EMPTY", ResString.getString(R.string.status_e_print_tary_4_paper_empty_kanas), ResString.getString(R.string.resum_status_e_print_tary_4_paper_empty_kanas_param), ErrorType.error, SubErrorType.paperSize));
            put("STATUS_E_PRINT_LCT_IN_PAPER_EMPTY", new DeviceDynamicStatus(806486066, "STATUS_E_PRINT_LCT_IN_PAPER_EMPTY", ResString.getString(R.string.status_e_print_tary_lct_in_paper_empty_kanas), ResString.getString(R.string.resum_status_e_print_tary_lct_in_paper_empty_kanas_param), ErrorType.error, SubErrorType.paperSize));
            put("STATUS_E_PRINT_LCT_EX_PAPER_EMPTY", new DeviceDynamicStatus(806486067, "STATUS_E_PRINT_LCT_EX_PAPER_EMPTY", ResString.getString(R.string.status_e_print_tary_lct_ex_paper_empty_kanas), ResString.getString(R.string.resum_status_e_print_tary_lct_ex_paper_empty_kanas_param), ErrorType.error, SubErrorType.paperSize));
            // The manual tray follows the tray pattern with a _param resume and paperSize, but it
            // draws on the status_n_error_paper_out_mpf resources.
            put("STATUS_E_PRINT_TRAY_MANUAL_PAPER_EMPTY", new DeviceDynamicStatus(806486068, "STATUS_E_PRINT_TRAY_MANUAL_PAPER_EMPTY", ResString.getString(R.string.status_n_error_paper_out_mpf_kanas), ResString.getString(R.string.resum_status_n_error_paper_out_mpf_kanas_param), ErrorType.error, SubErrorType.paperSize));

            // For the standard receive tray the resources have no _kanas suffix, while trays 1 to
            // 3 use _kanas ones. Resources are found by id, so the suffix only has to match
            // R.string.
            put("STATUS_E_PRINT_TRAY_RECEIVE_STANDARD_FULL", new DeviceDynamicStatus(806486076, "STATUS_E_PRINT_TRAY_RECEIVE_STANDARD_FULL", ResString.getString(R.string.status_e_print_tray_receive_standard_full), ResString.getString(R.string.resum_status_e_print_tray_receive_standard_full), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_TRAY_RECEIVE_1_FULL", new DeviceDynamicStatus(806486077, "STATUS_E_PRINT_TRAY_RECEIVE_1_FULL", ResString.getString(R.string.status_e_print_tray_receive_1_full_kanas), ResString.getString(R.string.resum_status_e_print_tray_receive_1_full_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_TRAY_RECEIVE_2_FULL", new DeviceDynamicStatus(806486078, "STATUS_E_PRINT_TRAY_RECEIVE_2_FULL", ResString.getString(R.string.status_e_print_tray_receive_2_full_kanas), ResString.getString(R.string.resum_status_e_print_tray_receive_2_full_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_TRAY_RECEIVE_3_FULL", new DeviceDynamicStatus(806486079, "STATUS_E_PRINT_TRAY_RECEIVE_3_FULL", ResString.getString(R.string.status_e_print_tray_receive_3_full_kanas), ResString.getString(R.string.resum_status_e_print_tray_receive_3_full_kanas), ErrorType.error, SubErrorType.typeNone));
            // The door-open errors each pair a status_ title with the matching resum_status_
            // resume, all with typeNone.
            put("STATUS_E_PRINT_FRONT_DOOR_OPEN", new DeviceDynamicStatus(806486080, "STATUS_E_PRINT_FRONT_DOOR_OPEN", ResString.getString(R.string.status_e_print_front_door_open_kanas), ResString.getString(R.string.resum_status_e_print_front_door_open_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_SIDE_DOOR_OPEN", new DeviceDynamicStatus(806486081, "STATUS_E_PRINT_SIDE_DOOR_OPEN", ResString.getString(R.string.status_e_print_side_door_open_kanas), ResString.getString(R.string.resum_status_e_print_side_door_open_kanas), ErrorType.error, SubErrorType.typeNone));
            // The cabinet side door uses pt_ resources, while the front and side doors above use
            // non-pt ones.
            put("STATUS_E_PRINT_CABINET_SIDE_DOOR_OPEN", new DeviceDynamicStatus(806486082, "STATUS_E_PRINT_CABINET_SIDE_DOOR_OPEN", ResString.getString(R.string.pt_status_e_print_cabinet_side_door_d_open_kanas), ResString.getString(R.string.pt_resum_status_e_print_cabinet_side_door_d_open_kanas), ErrorType.error, SubErrorType.typeNone));

            put("STATUS_E_PRINT_LCT_EX_OPEN", new DeviceDynamicStatus(806486084, "STATUS_E_PRINT_LCT_EX_OPEN", ResString.getString(R.string.status_e_print_lct_ex_open_kanas), ResString.getString(R.string.resum_status_e_print_lct_ex_open_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_FNS_HORIZONTAL_UNIT_DOOR_OPEN", new DeviceDynamicStatus(806486085, "STATUS_E_PRINT_FNS_HORIZONTAL_UNIT_DOOR_OPEN", ResString.getString(R.string.status_e_print_fns_horizontal_unit_door_open_kanas), ResString.getString(R.string.resum_status_e_print_fns_horizontal_unit_door_open_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_FNS_FRONT_DOOR_OPEN", new DeviceDynamicStatus(806486086, "STATUS_E_PRINT_FNS_FRONT_DOOR_OPEN", ResString.getString(R.string.resum_status_e_print_fns_front_door_open_kanas), ResString.getString(R.string.resum_status_e_print_fns_front_door_open_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_FNS_TOP_COVER_OPEN", new DeviceDynamicStatus(806486087, "STATUS_E_PRINT_FNS_TOP_COVER_OPEN", ResString.getString(R.string.resum_status_e_print_fns_top_cover_open_kanas), ResString.getString(R.string.resum_status_e_print_fns_top_cover_open_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_3RD_TRAY_COVER_OPEN", new DeviceDynamicStatus(806486088, "STATUS_E_PRINT_3RD_TRAY_COVER_OPEN", ResString.getString(R.string.status_e_print_3rd_tray_cover_open_kanas), ResString.getString(R.string.resum_status_e_print_3rd_tray_cover_open_kanas), ErrorType.error, SubErrorType.typeNone));
            // Title and resume both come from resum_status_e_print_w_tb_uninstall_kanas, with the
            // tip appended to the resume. The resume therefore always begins with the title text.
            put("STATUS_E_PRINT_W_TB_UNINSTALL", new DeviceDynamicStatus(806486093, "STATUS_E_PRINT_W_TB_UNINSTALL", ResString.getString(R.string.resum_status_e_print_w_tb_uninstall_kanas), ResString.getString(R.string.resum_status_e_print_w_tb_uninstall_kanas) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_JAM_TRAY_1_PAPER_FEED_SECTION", new DeviceDynamicStatus(806486114, "STATUS_E_PRINT_JAM_TRAY_1_PAPER_FEED_SECTION", ResString.getString(R.string.status_e_print_jam_tray_1_paper_feed_section_kanas), ResString.getString(R.string.pt_resum_status_e_print_jam_tray_1_section_kanas_new), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_JAM_TRAY_2_PAPER_FEED_SECTION", new DeviceDynamicStatus(806486115, "STATUS_E_PRINT_JAM_TRAY_2_PAPER_FEED_SECTION", ResString.getString(R.string.status_e_print_jam_tray_2_paper_feed_section_kanas), ResString.getString(R.string.pt_resum_status_e_print_jam_tray_2_section_kanas_new), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_JAM_TRAY_3_PAPER_FEED_SECTION", new DeviceDynamicStatus(806486116, "STATUS_E_PRINT_JAM_TRAY_3_PAPER_FEED_SECTION", ResString.getString(R.string.status_e_print_jam_tray_3_paper_feed_section_kanas), ResString.getString(R.string.pt_resum_status_e_print_jam_tray_3_section_kanas_new), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_JAM_TRAY_4_PAPER_FEED_SECTION", new DeviceDynamicStatus(806486117, "STATUS_E_PRINT_JAM_TRAY_4_PAPER_FEED_SECTION", ResString.getString(R.string.status_e_print_jam_tray_4_paper_feed_section_kanas), ResString.getString(R.string.pt_resum_status_e_print_jam_tray_4_section_kanas_new), ErrorType.error, SubErrorType.typeNone));
            // The LCT_EX feed jam and the LCT_EX transport jam both use
            // resum_status_e_print_jam_lct_ex_section_kanas_new. That is a different resource from
            // the pt_ one passed for STATUS_E_PRINT_JAM_LCT_EX_SECTION.
            put("STATUS_E_PRINT_JAM_LCT_EX_PAPER_FEED_SECTION", new DeviceDynamicStatus(806486118, "STATUS_E_PRINT_JAM_LCT_EX_PAPER_FEED_SECTION", ResString.getString(R.string.status_e_print_jam_lct_ex_paper_feed_section_kanas), ResString.getString(R.string.resum_status_e_print_jam_lct_ex_section_kanas_new), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_JAM_TRAY_MANUAL_FEED_SECTION", new DeviceDynamicStatus(806486119, "STATUS_E_PRINT_JAM_TRAY_MANUAL_FEED_SECTION", ResString.getString(R.string.status_e_print_jam_residual_multi_function_tray_kanas), ResString.getString(R.string.pt_resum_status_e_print_jam_residual_multi_function_tray), ErrorType.error, SubErrorType.typeNone));
            // The refeeder jam resources are shared with STATUS_E_PRINT_JAM_TRAY_REFEED_SECTION,
            // so the two codes display the same text.
            put("STATUS_E_PRINT_JAM_REFEEDER_SECTION", new DeviceDynamicStatus(806486120, "STATUS_E_PRINT_JAM_REFEEDER_SECTION", ResString.getString(R.string.status_e_print_jam_refeeder_section_kanas), ResString.getString(R.string.pt_resum_status_e_print_jam_refeeder_section_kanas), ErrorType.error, SubErrorType.typeNone));
            // pt_resum_status_e_print_jam_vertical_transport_section1_kanas is the resume for four
            // keys: this one, both 2ND_TRANSFER section keys and VER_TRANSPORT_SECTION2.
            put("STATUS_E_PRINT_JAM_VERTICAL_TRANSPORT_SECTION1", new DeviceDynamicStatus(806486121, "STATUS_E_PRINT_JAM_VERTICAL_TRANSPORT_SECTION1", ResString.getString(R.string.status_e_print_jam_vertical_transport_section1_kanas_old), ResString.getString(R.string.pt_resum_status_e_print_jam_vertical_transport_section1_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_JAM_LCT_EX_TRANSPORT_SECTION", new DeviceDynamicStatus(806486122, "STATUS_E_PRINT_JAM_LCT_EX_TRANSPORT_SECTION", ResString.getString(R.string.status_e_print_jam_lct_ex_transport_section_kanas), ResString.getString(R.string.resum_status_e_print_jam_lct_ex_section_kanas_new), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_JAM_2ND_TRANSFER_SECTION_1", new DeviceDynamicStatus(806486123, "STATUS_E_PRINT_JAM_2ND_TRANSFER_SECTION_1", ResString.getString(R.string.status_e_print_jam_2nd_transfer_section_1_kanas), ResString.getString(R.string.pt_resum_status_e_print_jam_vertical_transport_section1_kanas), ErrorType.error, SubErrorType.typeNone));
            // Both duplex transport jams share one title and the resume
            // resum_status_e_print_jam_residual_multi_function_tray. They differ only in code.
            put("STATUS_E_PRINT_JAM_DUPLEX_TRANSPORT_SECTION1", new DeviceDynamicStatus(806486124, "STATUS_E_PRINT_JAM_DUPLEX_TRANSPORT_SECTION1", ResString.getString(R.string.status_e_print_jam_duplex_transport_section1_kanas), ResString.getString(R.string.resum_status_e_print_jam_residual_multi_function_tray), ErrorType.error, SubErrorType.typeNone));
            // The output and paper-exit jams share the title status_n_error_paper_jam_3 and one
            // resume, so the two codes render identically.
            put("STATUS_E_PRINT_JAM_OUTPUT_SECTION", new DeviceDynamicStatus(806486125, "STATUS_E_PRINT_JAM_OUTPUT_SECTION", ResString.getString(R.string.status_n_error_paper_jam_3), ResString.getString(R.string.pt_resum_status_e_print_jam_output_section), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_JAM_VER_TRANSPORT_SECTION2", new DeviceDynamicStatus(806486126, "STATUS_E_PRINT_JAM_VER_TRANSPORT_SECTION2", ResString.getString(R.string.status_e_print_jam_ver_transport_section2_kanas), ResString.getString(R.string.pt_resum_status_e_print_jam_vertical_transport_section1_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_JAM_2ND_TRANSFER_SECTION2", new DeviceDynamicStatus(806486127, "STATUS_E_PRINT_JAM_2ND_TRANSFER_SECTION2", ResString.getString(R.string.status_e_print_jam_2nd_transfer_section2_kanas), ResString.getString(R.string.pt_resum_status_e_print_jam_vertical_transport_section1_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_JAM_PAPER_EXIT_SECTION", new DeviceDynamicStatus(806486128, "STATUS_E_PRINT_JAM_PAPER_EXIT_SECTION", ResString.getString(R.string.status_n_error_paper_jam_3), ResString.getString(R.string.pt_resum_status_e_print_jam_output_section), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_JAM_TRAY_REFEED_SECTION", new DeviceDynamicStatus(806486129, "STATUS_E_PRINT_JAM_TRAY_REFEED_SECTION", ResString.getString(R.string.status_e_print_jam_refeeder_section_kanas), ResString.getString(R.string.pt_resum_status_e_print_jam_refeeder_section_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_JAM_DUPLEX_TRANSPORT_SECTION2", new DeviceDynamicStatus(806486130, "STATUS_E_PRINT_JAM_DUPLEX_TRANSPORT_SECTION2", ResString.getString(R.string.status_e_print_jam_duplex_transport_section1_kanas), ResString.getString(R.string.resum_status_e_print_jam_residual_multi_function_tray), ErrorType.error, SubErrorType.typeNone));

            // The life-stop entries here append resume_e_print_help_sale to their own resume, not
            // the tip resource used by the toner and drum groups.
            put("STATUS_E_PRINT_FUSING_UNIT_LIFE_STOP", new DeviceDynamicStatus(806486131, "STATUS_E_PRINT_FUSING_UNIT_LIFE_STOP", ResString.getString(R.string.status_e_print_fusing_unit_life_stop_kanas), ResString.getString(R.string.resum_status_e_print_fusing_unit_life_stop_kanas) + ResString.getString(R.string.resume_e_print_help_sale), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_TRANSFER_BELT_UNIT_LIFE_STOP", new DeviceDynamicStatus(806486132, "STATUS_E_PRINT_TRANSFER_BELT_UNIT_LIFE_STOP", ResString.getString(R.string.status_e_print_transfer_belt_unit_life_stop_kanas), ResString.getString(R.string.resum_status_e_print_transfer_belt_unit_life_stop_kanas) + ResString.getString(R.string.resume_e_print_help_sale), ErrorType.error, SubErrorType.typeNone));
            // This entry takes two resources as they stand, with nothing appended, unlike the
            // three life-stop entries around it.
            put("STATUS_E_PRINT_TRANSFER_ROLLER_UNIT_LIFE_STOP", new DeviceDynamicStatus(806486133, "STATUS_E_PRINT_TRANSFER_ROLLER_UNIT_LIFE_STOP", ResString.getString(R.string.status_e_print_realay_roller_life_end_6224), ResString.getString(R.string.resume_e_print_realay_roller_life_end_6224), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_TONER_FILTER_LIFE_STOP", new DeviceDynamicStatus(806486134, "STATUS_E_PRINT_TONER_FILTER_LIFE_STOP", ResString.getString(R.string.status_e_print_toner_filter_life_stop_kanas), ResString.getString(R.string.resum_status_e_print_toner_filter_life_stop_kanas) + ResString.getString(R.string.resume_e_print_help_sale), ErrorType.error, SubErrorType.typeNone));

            // From here most jam entries pass the same resource as title and resume, so the resume
            // shown repeats the title text.
            put("STATUS_E_PRINT_JAM_FNS_1ST_PROCESS_SECTION", new DeviceDynamicStatus(806486135, "STATUS_E_PRINT_JAM_FNS_1ST_PROCESS_SECTION", ResString.getString(R.string.status_e_print_jam_fns_1st_process_section_kanas), ResString.getString(R.string.status_e_print_jam_fns_1st_process_section_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_JAM_FNS_1ST_TRAY_EXIT_SECTION", new DeviceDynamicStatus(806486136, "STATUS_E_PRINT_JAM_FNS_1ST_TRAY_EXIT_SECTION", ResString.getString(R.string.status_e_print_jam_fns_1st_tray_exit_section_kanas), ResString.getString(R.string.status_e_print_jam_fns_1st_tray_exit_section_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_JAM_FNS_2ND_DISCHARGE_SECTION", new DeviceDynamicStatus(806486137, "STATUS_E_PRINT_JAM_FNS_2ND_DISCHARGE_SECTION", ResString.getString(R.string.status_e_print_jam_fns_2nd_discharge_section_kanas), ResString.getString(R.string.status_e_print_jam_fns_2nd_discharge_section_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_JAM_FNS_TRANSFER_PART1", new DeviceDynamicStatus(806486138, "STATUS_E_PRINT_JAM_FNS_TRANSFER_PART1", ResString.getString(R.string.status_e_print_jam_fns_transfer_part1_kanas), ResString.getString(R.string.status_e_print_jam_fns_transfer_part1_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_JAM_FNS_3RD_TRAY_SECTION", new DeviceDynamicStatus(806486139, "STATUS_E_PRINT_JAM_FNS_3RD_TRAY_SECTION", ResString.getString(R.string.status_e_print_jam_fns_3rd_tray_section_kanas), ResString.getString(R.string.status_e_print_jam_fns_3rd_tray_section_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_JAM_FNS_2ND_PROCESS_SECTION", new DeviceDynamicStatus(806486140, "STATUS_E_PRINT_JAM_FNS_2ND_PROCESS_SECTION", ResString.getString(R.string.status_e_print_jam_fns_2nd_process_section_kanas), ResString.getString(R.string.status_e_print_jam_fns_2nd_process_section_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_JAM_FNS_ENTRANCE_SECTION", new DeviceDynamicStatus(806486141, "STATUS_E_PRINT_JAM_FNS_ENTRANCE_SECTION", ResString.getString(R.string.status_e_print_jam_fns_entrance_section_kanas), ResString.getString(R.string.status_e_print_jam_fns_entrance_section_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_JAM_FNS_HOR_TRANSPORT_SECTION", new DeviceDynamicStatus(806486142, "STATUS_E_PRINT_JAM_FNS_HOR_TRANSPORT_SECTION", ResString.getString(R.string.status_e_print_jam_fns_hor_transport_section_kanas), ResString.getString(R.string.status_e_print_jam_fns_hor_transport_section_kanas), ErrorType.error, SubErrorType.typeNone));

            put("STATUS_E_PRINT_JAM_FNS_FOLDER_PASS_SECTION", new DeviceDynamicStatus(806486143, "STATUS_E_PRINT_JAM_FNS_FOLDER_PASS_SECTION", ResString.getString(R.string.status_e_print_jam_fns_folder_pass_section_kanas), ResString.getString(R.string.status_e_print_jam_fns_folder_pass_section_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_JAM_FNS_FOLDER_EXIT_SECTION", new DeviceDynamicStatus(806486144, "STATUS_E_PRINT_JAM_FNS_FOLDER_EXIT_SECTION", ResString.getString(R.string.status_e_print_jam_fns_folder_exit_section_kanas), ResString.getString(R.string.status_e_print_jam_fns_folder_exit_section_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_JAM_TRANSPORT_SECTION", new DeviceDynamicStatus(806486145, "STATUS_E_PRINT_JAM_TRANSPORT_SECTION", ResString.getString(R.string.status_e_print_jam_transport_section_kanas), ResString.getString(R.string.status_e_print_jam_transport_section_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_JAM_LCT_IN_PAPER_FEED_SECTION", new DeviceDynamicStatus(806486146, "STATUS_E_PRINT_JAM_LCT_IN_PAPER_FEED_SECTION", ResString.getString(R.string.status_e_print_jam_lct_in_paper_feed_section_kanas), ResString.getString(R.string.status_e_print_jam_lct_in_paper_feed_section_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_JAM_LCT_IN_TRANSPORT_SECTION", new DeviceDynamicStatus(806486147, "STATUS_E_PRINT_JAM_LCT_IN_TRANSPORT_SECTION", ResString.getString(R.string.status_e_print_jam_lct_in_transport_section_kanas), ResString.getString(R.string.status_e_print_jam_lct_in_transport_section_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_JAM_SADDLE_STITCHER_EN_NOT_ON", new DeviceDynamicStatus(806486148, "STATUS_E_PRINT_JAM_SADDLE_STITCHER_EN_NOT_ON", ResString.getString(R.string.status_e_print_jam_saddle_stitcher_en_not_on_kanas), ResString.getString(R.string.status_e_print_jam_saddle_stitcher_en_not_on_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_JAM_SADDLE_STITCHER_EX_NOT_OFF", new DeviceDynamicStatus(806486149, "STATUS_E_PRINT_JAM_SADDLE_STITCHER_EX_NOT_OFF", ResString.getString(R.string.status_e_print_jam_saddle_stitcher_ex_not_off_kanas), ResString.getString(R.string.status_e_print_jam_saddle_stitcher_ex_not_off_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_JAM_FNS_ENTRANCE_NOT_ON", new DeviceDynamicStatus(806486150, "STATUS_E_PRINT_JAM_FNS_ENTRANCE_NOT_ON", ResString.getString(R.string.status_e_print_jam_fns_entrance_not_on_kanas), ResString.getString(R.string.status_e_print_jam_fns_entrance_not_on_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_JAM_REGISTRATION_FRONT_NOT_OFF", new DeviceDynamicStatus(806486151, "STATUS_E_PRINT_JAM_REGISTRATION_FRONT_NOT_OFF", ResString.getString(R.string.status_e_print_jam_registration_front_not_off_kanas), ResString.getString(R.string.status_e_print_jam_registration_front_not_off_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_JAM_MAIN_TRAY_EJECTION_NOT_ON", new DeviceDynamicStatus(806486152, "STATUS_E_PRINT_JAM_MAIN_TRAY_EJECTION_NOT_ON", ResString.getString(R.string.status_e_print_jam_main_tray_ejection_not_on_kanas), ResString.getString(R.string.status_e_print_jam_main_tray_ejection_not_on_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_JAM_MAIN_TRAY_EJECTION_NOT_OFF", new DeviceDynamicStatus(806486153, "STATUS_E_PRINT_JAM_MAIN_TRAY_EJECTION_NOT_OFF", ResString.getString(R.string.status_e_print_jam_main_tray_ejection_not_off_kanas), ResString.getString(R.string.status_e_print_jam_main_tray_ejection_not_off_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_JAM_STAPLER_STACK_TRAY_NOT_OFF", new DeviceDynamicStatus(806486154, "STATUS_E_PRINT_JAM_STAPLER_STACK_TRAY_NOT_OFF", ResString.getString(R.string.status_e_print_jam_stapler_stack_tray_not_off_kanas), ResString.getString(R.string.status_e_print_jam_stapler_stack_tray_not_off_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_JAM_SUB_TRAY_EXIT_NOT_ON", new DeviceDynamicStatus(806486155, "STATUS_E_PRINT_JAM_SUB_TRAY_EXIT_NOT_ON", ResString.getString(R.string.status_e_print_jam_sub_tray_exit_not_on_kanas), ResString.getString(R.string.status_e_print_jam_sub_tray_exit_not_on_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_JAM_SUB_TRAY_EXIT_NOT_OFF", new DeviceDynamicStatus(806486156, "STATUS_E_PRINT_JAM_SUB_TRAY_EXIT_NOT_OFF", ResString.getString(R.string.status_e_print_jam_sub_tray_exit_not_off_kanas), ResString.getString(R.string.status_e_print_jam_sub_tray_exit_not_off_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_JAM_FOLD_EJECTION_NOT_ON", new DeviceDynamicStatus(806486157, "STATUS_E_PRINT_JAM_FOLD_EJECTION_NOT_ON", ResString.getString(R.string.status_e_print_jam_fold_ejection_not_on_kanas), ResString.getString(R.string.status_e_print_jam_fold_ejection_not_on_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_JAM_FOLD_EJECTION_NOT_OFF", new DeviceDynamicStatus(806486158, "STATUS_E_PRINT_JAM_FOLD_EJECTION_NOT_OFF", ResString.getString(R.string.status_e_print_jam_fold_ejection_not_off_kanas), ResString.getString(R.string.status_e_print_jam_fold_ejection_not_off_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_JAM_FS_SADDLE_EN_NOT_OFF", new DeviceDynamicStatus(806486159, "STATUS_E_PRINT_JAM_FS_SADDLE_EN_NOT_OFF", ResString.getString(R.string.status_e_print_jam_fs_saddle_en_not_off_kanas), ResString.getString(R.string.status_e_print_jam_fs_saddle_en_not_off_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_JAM_CENTER_FOLD_STACK_NOT_ON", new DeviceDynamicStatus(806486160, "STATUS_E_PRINT_JAM_CENTER_FOLD_STACK_NOT_ON", ResString.getString(R.string.status_e_print_jam_center_fold_stack_not_on_kanas), ResString.getString(R.string.status_e_print_jam_center_fold_stack_not_on_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_JAM_ZU_LARGE_SIZE_MODE", new DeviceDynamicStatus(806486161, "STATUS_E_PRINT_JAM_ZU_LARGE_SIZE_MODE", ResString.getString(R.string.status_e_print_jam_zu_large_size_mode_kanas), ResString.getString(R.string.status_e_print_jam_zu_large_size_mode_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_JAM_ZU_ALL_MODE", new DeviceDynamicStatus(806486162, "STATUS_E_PRINT_JAM_ZU_ALL_MODE", ResString.getString(R.string.status_e_print_jam_zu_all_mode_kanas), ResString.getString(R.string.status_e_print_jam_zu_all_mode_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_JAM_PUNCH", new DeviceDynamicStatus(806486163, "STATUS_E_PRINT_JAM_PUNCH", ResString.getString(R.string.status_e_print_jam_punch_kanas), ResString.getString(R.string.status_e_print_jam_punch_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_JAM_FNS_STAPLE", new DeviceDynamicStatus(806486164, "STATUS_E_PRINT_JAM_FNS_STAPLE", ResString.getString(R.string.status_e_print_jam_fns_staple_kanas), ResString.getString(R.string.status_e_print_jam_fns_staple_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_JAM_SADDLE_STITCHER_STAPLE", new DeviceDynamicStatus(806486165, "STATUS_E_PRINT_JAM_SADDLE_STITCHER_STAPLE", ResString.getString(R.string.status_e_print_jam_saddle_stitcher_staple_kanas), ResString.getString(R.string.status_e_print_jam_saddle_stitcher_staple_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_JAM_SADDLE_EN_NOT_OFF", new DeviceDynamicStatus(806486166, "STATUS_E_PRINT_JAM_SADDLE_EN_NOT_OFF", ResString.getString(R.string.status_e_print_jam_saddle_en_not_off_kanas), ResString.getString(R.string.status_e_print_jam_saddle_en_not_off_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_JAM_TRAY3_CONVEYANCE_ON", new DeviceDynamicStatus(806486167, "STATUS_E_PRINT_JAM_TRAY3_CONVEYANCE_ON", ResString.getString(R.string.status_e_print_jam_tray3_conveyance_on), ResString.getString(R.string.status_e_print_jam_tray3_conveyance_on), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_JAM_TRAY3_CONVEYANCE_OFF", new DeviceDynamicStatus(806486168, "STATUS_E_PRINT_JAM_TRAY3_CONVEYANCE_OFF", ResString.getString(R.string.status_e_print_jam_tray3_conveyance_off_kanas), ResString.getString(R.string.status_e_print_jam_tray3_conveyance_off_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_JAM_RU_ENTRANCE_NOT_ON", new DeviceDynamicStatus(806486172, "STATUS_E_PRINT_JAM_RU_ENTRANCE_NOT_ON", ResString.getString(R.string.status_e_print_jam_ru_entrance_not_on_kanas), ResString.getString(R.string.status_e_print_jam_ru_entrance_not_on_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_JAM_RU_ENTRANCE_NOT_OFF", new DeviceDynamicStatus(806486173, "STATUS_E_PRINT_JAM_RU_ENTRANCE_NOT_OFF", ResString.getString(R.string.status_e_print_jam_ru_entrance_not_off_kanas), ResString.getString(R.string.status_e_print_jam_ru_entrance_not_off_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_JAM_PUNCH_REAR_DETECTION_OFF", new DeviceDynamicStatus(806486174, "STATUS_E_PRINT_JAM_PUNCH_REAR_DETECTION_OFF", ResString.getString(R.string.status_e_print_jam_punch_rear_detection_off_kanas), ResString.getString(R.string.status_e_print_jam_punch_rear_detection_off_kanas), ErrorType.error, SubErrorType.typeNone));
            // Control jams 1 to 15 take codes 806486175 to 806486189, one per number in order; for
            // example, CONTROL_JAM_8 is 806486182. When one is added, the number in the key and
            // the one in the resource name must match.
            put("STATUS_E_PRINT_CONTROL_JAM_1", new DeviceDynamicStatus(806486175, "STATUS_E_PRINT_CONTROL_JAM_1", ResString.getString(R.string.status_e_print_control_jam_1_kanas), ResString.getString(R.string.status_e_print_control_jam_1_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_CONTROL_JAM_2", new DeviceDynamicStatus(806486176, "STATUS_E_PRINT_CONTROL_JAM_2", ResString.getString(R.string.status_e_print_control_jam_2_kanas), ResString.getString(R.string.status_e_print_control_jam_2_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_CONTROL_JAM_3", new DeviceDynamicStatus(806486177, "STATUS_E_PRINT_CONTROL_JAM_3", ResString.getString(R.string.status_e_print_control_jam_3_kanas), ResString.getString(R.string.status_e_print_control_jam_3_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_CONTROL_JAM_4", new DeviceDynamicStatus(806486178, "STATUS_E_PRINT_CONTROL_JAM_4", ResString.getString(R.string.status_e_print_control_jam_4_kanas), ResString.getString(R.string.status_e_print_control_jam_4_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_CONTROL_JAM_5", new DeviceDynamicStatus(806486179, "STATUS_E_PRINT_CONTROL_JAM_5", ResString.getString(R.string.status_e_print_control_jam_5_kanas), ResString.getString(R.string.status_e_print_control_jam_5_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_CONTROL_JAM_6", new DeviceDynamicStatus(806486180, "STATUS_E_PRINT_CONTROL_JAM_6", ResString.getString(R.string.status_e_print_control_jam_6_kanas), ResString.getString(R.string.status_e_print_control_jam_6_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_CONTROL_JAM_7", new DeviceDynamicStatus(806486181, "STATUS_E_PRINT_CONTROL_JAM_7", ResString.getString(R.string.status_e_print_control_jam_7_kanas), ResString.getString(R.string.status_e_print_control_jam_7_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_CONTROL_JAM_8", new DeviceDynamicStatus(806486182, "STATUS_E_PRINT_CONTROL_JAM_8", ResString.getString(R.string.status_e_print_control_jam_8_kanas), ResString.getString(R.string.status_e_print_control_jam_8_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_CONTROL_JAM_9", new DeviceDynamicStatus(806486183, "STATUS_E_PRINT_CONTROL_JAM_9", ResString.getString(R.string.status_e_print_control_jam_9_kanas), ResString.getString(R.string.status_e_print_control_jam_9_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_CONTROL_JAM_10", new DeviceDynamicStatus(806486184, "STATUS_E_PRINT_CONTROL_JAM_10", ResString.getString(R.string.status_e_print_control_jam_10_kanas), ResString.getString(R.string.status_e_print_control_jam_10_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_CONTROL_JAM_11", new DeviceDynamicStatus(806486185, "STATUS_E_PRINT_CONTROL_JAM_11", ResString.getString(R.string.status_e_print_control_jam_11_kanas), ResString.getString(R.string.status_e_print_control_jam_11_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_CONTROL_JAM_12", new DeviceDynamicStatus(806486186, "STATUS_E_PRINT_CONTROL_JAM_12", ResString.getString(R.string.status_e_print_control_jam_12_kanas), ResString.getString(R.string.status_e_print_control_jam_12_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_CONTROL_JAM_13", new DeviceDynamicStatus(806486187, "STATUS_E_PRINT_CONTROL_JAM_13", ResString.getString(R.string.status_e_print_control_jam_13_kanas), ResString.getString(R.string.status_e_print_control_jam_13_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_CONTROL_JAM_14", new DeviceDynamicStatus(806486188, "STATUS_E_PRINT_CONTROL_JAM_14", ResString.getString(R.string.status_e_print_control_jam_14_kanas), ResString.getString(R.string.status_e_print_control_jam_14_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_CONTROL_JAM_15", new DeviceDynamicStatus(806486189, "STATUS_E_PRINT_CONTROL_JAM_15", ResString.getString(R.string.status_e_print_control_jam_15_kanas), ResString.getString(R.string.status_e_print_control_jam_15_kanas), ErrorType.error, SubErrorType.typeNone));

            // The duplex entry shows its title resource again as its resume. The attribute-mutex
            // entry that follows has an empty resume.
            put("STATUS_E_PRINT_DUPLEX_DISABLE", new DeviceDynamicStatus(806486190, "STATUS_E_PRINT_DUPLEX_DISABLE", ResString.getString(R.string.status_e_print_duplex_disable_kanas), ResString.getString(R.string.status_e_print_duplex_disable_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_ATTRIBUTE_MUTEX_INCORRECT", new DeviceDynamicStatus(806486191, "STATUS_E_PRINT_ATTRIBUTE_MUTEX_INCORRECT", ResString.getString(R.string.status_e_print_attribute_mutex_incorrect_kanas), "", ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_JAM_SADDLE_STITCHER_EXIT_OFF", new DeviceDynamicStatus(806486197, "STATUS_E_PRINT_JAM_SADDLE_STITCHER_EXIT_OFF", ResString.getString(R.string.status_e_print_jam_saddle_stitcher_exit_off), ResString.getString(R.string.status_e_print_jam_saddle_stitcher_exit_off), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_FEEDTRAY_1_TRAY_SET_E_ST", new DeviceDynamicStatus(806486202, "STATUS_E_PRINT_FEEDTRAY_1_TRAY_SET_E_ST", ResString.getString(R.string.status_e_print_feedtray_1_tray_set_e_st_kanas), ResString.getString(R.string.status_e_print_feedtray_1_tray_set_e_st_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_FEEDTRAY_2_TRAY_SET_E_ST", new DeviceDynamicStatus(806486203, "STATUS_E_PRINT_FEEDTRAY_2_TRAY_SET_E_ST", ResString.getString(R.string.status_e_print_feedtray_2_tray_set_e_st_kanas), ResString.getString(R.string.status_e_print_feedtray_2_tray_set_e_st_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_FEEDTRAY_LCT_IN_TRAY_SET_E_ST", new DeviceDynamicStatus(806486204, "STATUS_E_PRINT_FEEDTRAY_LCT_IN_TRAY_SET_E_ST", ResString.getString(R.string.status_e_print_feedtray_lct_in_tray_set_e_st_kanas), ResString.getString(R.string.status_e_print_feedtray_lct_in_tray_set_e_st_kanas), ErrorType.error, SubErrorType.typeNone));
            // Title and resume are the same resource for the option and process tray entries here.
            put("STATUS_E_PRINT_OPTION_TRAY_FULL", new DeviceDynamicStatus(806486205, "STATUS_E_PRINT_OPTION_TRAY_FULL", ResString.getString(R.string.status_e_print_option_tray_full_kanas), ResString.getString(R.string.status_e_print_option_tray_full_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_PROCESS_TRAY", new DeviceDynamicStatus(806486206, "STATUS_E_PRINT_PROCESS_TRAY", ResString.getString(R.string.status_e_print_process_tray_kanas), ResString.getString(R.string.status_e_print_process_tray_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_PROCESS_TRAY_1ST_BIN_FULL", new DeviceDynamicStatus(806486207, "STATUS_E_PRINT_PROCESS_TRAY_1ST_BIN_FULL", ResString.getString(R.string.status_e_print_process_tray_1st_bin_full_kanas), ResString.getString(R.string.status_e_print_process_tray_1st_bin_full_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_PROCESS_TRAY_2ND_BIN_FULL", new DeviceDynamicStatus(806486208, "STATUS_E_PRINT_PROCESS_TRAY_2ND_BIN_FULL", ResString.getString(R.string.status_e_print_process_tray_2nd_bin_full_kanas), ResString.getString(R.string.status_e_print_process_tray_2nd_bin_full_kanas), ErrorType.error, SubErrorType.typeNone));
            // These errors likewise have an empty resume, so only the title is available for them.
            put("STATUS_E_PRINT_COLLATE_FILE", new DeviceDynamicStatus(806486209, "STATUS_E_PRINT_COLLATE_FILE", ResString.getString(R.string.status_e_print_collate_file_kanas), "", ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_PINCODE_FILE", new DeviceDynamicStatus(806486210, "STATUS_E_PRINT_PINCODE_FILE", ResString.getString(R.string.status_e_print_pincode_file_kanas), "", ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_INTERNAL_ERROR", new DeviceDynamicStatus(806486211, "STATUS_E_PRINT_INTERNAL_ERROR", ResString.getString(R.string.status_e_print_internal_error_kanas), "", ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_DOC_PARSE_ERROR", new DeviceDynamicStatus(806486212, "STATUS_E_PRINT_DOC_PARSE_ERROR", ResString.getString(R.string.status_e_print_doc_parse_error_kanas), "", ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_SDK_ATTRIBUTE_INCORRECT", new DeviceDynamicStatus(806486213, "STATUS_E_PRINT_SDK_ATTRIBUTE_INCORRECT", ResString.getString(R.string.status_e_print_sdk_attribute_incorrect_kanas), "", ErrorType.error, SubErrorType.typeNone));
            // These keys are STATUS_E with ErrorType.error, while their resources carry status_w
            // names. The level shown follows the ErrorType argument.
            put("STATUS_E_PRINT_STITCHING_STAPLE_EMPTY", new DeviceDynamicStatus(806486214, "STATUS_E_PRINT_STITCHING_STAPLE_EMPTY", ResString.getString(R.string.status_w_print_side_stitching_staple_empty_kanas), ResString.getString(R.string.resum_status_w_print_side_stitching_staple_empty_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_SADDLE_BIND_F_STAPLE_EMPTY", new DeviceDynamicStatus(806486215, "STATUS_E_PRINT_SADDLE_BIND_F_STAPLE_EMPTY", ResString.getString(R.string.status_w_print_saddle_bind_f_staple_empty_kanas), ResString.getString(R.string.resum_status_w_print_saddle_bind_b_staple_empty_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_SADDLE_BIND_B_STAPLE_EMPTY", new DeviceDynamicStatus(806486216, "STATUS_E_PRINT_SADDLE_BIND_B_STAPLE_EMPTY", ResString.getString(R.string.status_w_print_saddle_bind_b_staple_empty_kanas), ResString.getString(R.string.resum_status_w_print_saddle_bind_b_staple_empty_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_STATUS_INTERNAL_PAGE_PDF_FAIL", new DeviceDynamicStatus(806486217, "STATUS_E_PRINT_STATUS_INTERNAL_PAGE_PDF_FAIL", ResString.getString(R.string.status_e_print_status_internal_page_pdf_fail_kanas), ResString.getString(R.string.status_e_print_status_internal_page_pdf_fail_kanas), ErrorType.error, SubErrorType.typeNone));

            // In this group every title is the status_n_status_sc text with the key's own suffix
            // appended in parentheses and no space before it. For example, STATUS_F_PRINT_B_22_4
            // gets that text followed by "(B_22_4)". The suffix is written by hand in each line,
            // so renaming a key means changing its title suffix as well. All entries in the group
            // share resume_n_status_sc, ErrorType.error and typeNone. The codes rise by one per
            // entry in source order, from 1074921473 here to 1074921704 on STATUS_F_PRINT_C_56_5,
            // which makes 232 entries. Each code is a literal, so moving or inserting an entry
            // renumbers nothing.
            put("STATUS_F_PRINT_A_31_2", new DeviceDynamicStatus(1074921473, "STATUS_F_PRINT_A_31_2", ResString.getString(R.string.status_n_status_sc) + "(A_31_2)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_A_34_25", new DeviceDynamicStatus(1074921474, "STATUS_F_PRINT_A_34_25", ResString.getString(R.string.status_n_status_sc) + "(A_34_25)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_A_38_22", new DeviceDynamicStatus(1074921475, "STATUS_F_PRINT_A_38_22", ResString.getString(R.string.status_n_status_sc) + "(A_38_22)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_A_38_25", new DeviceDynamicStatus(1074921476, "STATUS_F_PRINT_A_38_25", ResString.getString(R.string.status_n_status_sc) + "(A_38_25)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_A_38_26", new DeviceDynamicStatus(1074921477, "STATUS_F_PRINT_A_38_26", ResString.getString(R.string.status_n_status_sc) + "(A_38_26)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_A_37_22", new DeviceDynamicStatus(1074921478, "STATUS_F_PRINT_A_37_22", ResString.getString(R.string.status_n_status_sc) + "(A_37_22)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_A_37_25", new DeviceDynamicStatus(1074921479, "STATUS_F_PRINT_A_37_25", ResString.getString(R.string.status_n_status_sc) + "(A_37_25)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_A_37_26", new DeviceDynamicStatus(1074921480, "STATUS_F_PRINT_A_37_26", ResString.getString(R.string.status_n_status_sc) + "(A_37_26)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_A_37_32", new DeviceDynamicStatus(1074921481, "STATUS_F_PRINT_A_37_32", ResString.getString(R.string.status_n_status_sc) + "(A_37_32)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_A_37_36", new DeviceDynamicStatus(1074921482, "STATUS_F_PRINT_A_37_36", ResString.getString(R.string.status_n_status_sc) + "(A_37_36)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_A_37_37", new DeviceDynamicStatus(1074921483, "STATUS_F_PRINT_A_37_37", ResString.getString(R.string.status_n_status_sc) + "(A_37_37)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_A_37_38", new DeviceDynamicStatus(1074921484, "STATUS_F_PRINT_A_37_38", ResString.getString(R.string.status_n_status_sc) + "(A_37_38)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_A_39_22", new DeviceDynamicStatus(1074921485, "STATUS_F_PRINT_A_39_22", ResString.getString(R.string.status_n_status_sc) + "(A_39_22)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_A_39_25", new DeviceDynamicStatus(1074921486, "STATUS_F_PRINT_A_39_25", ResString.getString(R.string.status_n_status_sc) + "(A_39_25)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_A_39_26", new DeviceDynamicStatus(1074921487, "STATUS_F_PRINT_A_39_26", ResString.getString(R.string.status_n_status_sc) + "(A_39_26)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_A_39_2B", new DeviceDynamicStatus(1074921488, "STATUS_F_PRINT_A_39_2B", ResString.getString(R.string.status_n_status_sc) + "(A_39_2B)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_A_3B_2", new DeviceDynamicStatus(1074921489, "STATUS_F_PRINT_A_3B_2", ResString.getString(R.string.status_n_status_sc) + "(A_3B_2)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_A_3B_3", new DeviceDynamicStatus(1074921490, "STATUS_F_PRINT_A_3B_3", ResString.getString(R.string.status_n_status_sc) + "(A_3B_3)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_A_3B_7", new DeviceDynamicStatus(1074921491, "STATUS_F_PRINT_A_3B_7", ResString.getString(R.string.status_n_status_sc) + "(A_3B_7)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_A_3B_9", new DeviceDynamicStatus(1074921492, "STATUS_F_PRINT_A_3B_9", ResString.getString(R.string.status_n_status_sc) + "(A_3B_9)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_51_3", new DeviceDynamicStatus(1074921493, "STATUS_F_PRINT_B_51_3", ResString.getString(R.string.status_n_status_sc) + "(B_51_3)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_22_4", new DeviceDynamicStatus(1074921494, "STATUS_F_PRINT_B_22_4", ResString.getString(R.string.status_n_status_sc) + "(B_22_4)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_22_53", new DeviceDynamicStatus(1074921495, "STATUS_F_PRINT_B_22_53", ResString.getString(R.string.status_n_status_sc) + "(B_22_53)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_22_54", new DeviceDynamicStatus(1074921496, "STATUS_F_PRINT_B_22_54", ResString.getString(R.string.status_n_status_sc) + "(B_22_54)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_22_55", new DeviceDynamicStatus(1074921497, "STATUS_F_PRINT_B_22_55", ResString.getString(R.string.status_n_status_sc) + "(B_22_55)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_22_56", new DeviceDynamicStatus(1074921498, "STATUS_F_PRINT_B_22_56", ResString.getString(R.string.status_n_status_sc) + "(B_22_56)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_53_55", new DeviceDynamicStatus(1074921499, "STATUS_F_PRINT_B_53_55", ResString.getString(R.string.status_n_status_sc) + "(B_53_55)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_53_60", new DeviceDynamicStatus(1074921500, "STATUS_F_PRINT_B_53_60", ResString.getString(R.string.status_n_status_sc) + "(B_53_60)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_53_61", new DeviceDynamicStatus(1074921501, "STATUS_F_PRINT_B_53_61", ResString.getString(R.string.status_n_status_sc) + "(B_53_61)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_53_62", new DeviceDynamicStatus(1074921502, "STATUS_F_PRINT_B_53_62", ResString.getString(R.string.status_n_status_sc) + "(B_53_62)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_53_63", new DeviceDynamicStatus(1074921503, "STATUS_F_PRINT_B_53_63", ResString.getString(R.string.status_n_status_sc) + "(B_53_63)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_53_58", new DeviceDynamicStatus(1074921504, "STATUS_F_PRINT_B_53_58", ResString.getString(R.string.status_n_status_sc) + "(B_53_58)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_53_4", new DeviceDynamicStatus(1074921505, "STATUS_F_PRINT_B_53_4", ResString.getString(R.string.status_n_status_sc) + "(B_53_4)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_33_2", new DeviceDynamicStatus(1074921506, "STATUS_F_PRINT_B_33_2", ResString.getString(R.string.status_n_status_sc) + "(B_33_2)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_33_6", new DeviceDynamicStatus(1074921507, "STATUS_F_PRINT_B_33_6", ResString.getString(R.string.status_n_status_sc) + "(B_33_6)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_33_7", new DeviceDynamicStatus(1074921508, "STATUS_F_PRINT_B_33_7", ResString.getString(R.string.status_n_status_sc) + "(B_33_7)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_23_50", new DeviceDynamicStatus(1074921509, "STATUS_F_PRINT_B_23_50", ResString.getString(R.string.status_n_status_sc) + "(B_23_50)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_23_57", new DeviceDynamicStatus(1074921510, "STATUS_F_PRINT_B_23_57", ResString.getString(R.string.status_n_status_sc) + "(B_23_57)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_53_51", new DeviceDynamicStatus(1074921511, "STATUS_F_PRINT_B_53_51", ResString.getString(R.string.status_n_status_sc) + "(B_53_51)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_53_6", new DeviceDynamicStatus(1074921512, "STATUS_F_PRINT_B_53_6", ResString.getString(R.string.status_n_status_sc) + "(B_53_6)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_23_55", new DeviceDynamicStatus(1074921513, "STATUS_F_PRINT_B_23_55", ResString.getString(R.string.status_n_status_sc) + "(B_23_55)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_32_1", new DeviceDynamicStatus(1074921514, "STATUS_F_PRINT_B_32_1", ResString.getString(R.string.status_n_status_sc) + "(B_32_1)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_32_2", new DeviceDynamicStatus(1074921515, "STATUS_F_PRINT_B_32_2", ResString.getString(R.string.status_n_status_sc) + "(B_32_2)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_1_6", new DeviceDynamicStatus(1074921516, "STATUS_F_PRINT_B_1_6", ResString.getString(R.string.status_n_status_sc) + "(B_1_6)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_1_7", new DeviceDynamicStatus(1074921517, "STATUS_F_PRINT_B_1_7", ResString.getString(R.string.status_n_status_sc) + "(B_1_7)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_1_8", new DeviceDynamicStatus(1074921518, "STATUS_F_PRINT_B_1_8", ResString.getString(R.string.status_n_status_sc) + "(B_1_8)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_1_9", new DeviceDynamicStatus(1074921519, "STATUS_F_PRINT_B_1_9", ResString.getString(R.string.status_n_status_sc) + "(B_1_9)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_21_52", new DeviceDynamicStatus(1074921520, "STATUS_F_PRINT_B_21_52", ResString.getString(R.string.status_n_status_sc) + "(B_21_52)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_21_53", new DeviceDynamicStatus(1074921521, "STATUS_F_PRINT_B_21_53", ResString.getString(R.string.status_n_status_sc) + "(B_21_53)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_21_54", new DeviceDynamicStatus(1074921522, "STATUS_F_PRINT_B_21_54", ResString.getString(R.string.status_n_status_sc) + "(B_21_54)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_21_55", new DeviceDynamicStatus(1074921523, "STATUS_F_PRINT_B_21_55", ResString.getString(R.string.status_n_status_sc) + "(B_21_55)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_21_56", new DeviceDynamicStatus(1074921524, "STATUS_F_PRINT_B_21_56", ResString.getString(R.string.status_n_status_sc) + "(B_21_56)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_31_1", new DeviceDynamicStatus(1074921525, "STATUS_F_PRINT_B_31_1", ResString.getString(R.string.status_n_status_sc) + "(B_31_1)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_31_03", new DeviceDynamicStatus(1074921526, "STATUS_F_PRINT_B_31_03", ResString.getString(R.string.status_n_status_sc) + "(B_31_03)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_31_04", new DeviceDynamicStatus(1074921527, "STATUS_F_PRINT_B_31_04", ResString.getString(R.string.status_n_status_sc) + "(B_31_04)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_41_1", new DeviceDynamicStatus(1074921528, "STATUS_F_PRINT_B_41_1", ResString.getString(R.string.status_n_status_sc) + "(B_41_1)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_45_1", new DeviceDynamicStatus(1074921529, "STATUS_F_PRINT_B_45_1", ResString.getString(R.string.status_n_status_sc) + "(B_45_1)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_3B_8", new DeviceDynamicStatus(1074921530, "STATUS_F_PRINT_B_3B_8", ResString.getString(R.string.status_n_status_sc) + "(B_3B_8)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_2_6", new DeviceDynamicStatus(1074921531, "STATUS_F_PRINT_B_2_6", ResString.getString(R.string.status_n_status_sc) + "(B_2_6)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_2_4", new DeviceDynamicStatus(1074921532, "STATUS_F_PRINT_B_2_4", ResString.getString(R.string.status_n_status_sc) + "(B_2_4)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_2_2", new DeviceDynamicStatus(1074921533, "STATUS_F_PRINT_B_2_2", ResString.getString(R.string.status_n_status_sc) + "(B_2_2)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_2_16", new DeviceDynamicStatus(1074921534, "STATUS_F_PRINT_B_2_16", ResString.getString(R.string.status_n_status_sc) + "(B_2_16)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_2_8", new DeviceDynamicStatus(1074921535, "STATUS_F_PRINT_B_2_8", ResString.getString(R.string.status_n_status_sc) + "(B_2_8)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_2_11", new DeviceDynamicStatus(1074921536, "STATUS_F_PRINT_B_2_11", ResString.getString(R.string.status_n_status_sc) + "(B_2_11)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_2_10", new DeviceDynamicStatus(1074921537, "STATUS_F_PRINT_B_2_10", ResString.getString(R.string.status_n_status_sc) + "(B_2_10)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_2_14", new DeviceDynamicStatus(1074921538, "STATUS_F_PRINT_B_2_14", ResString.getString(R.string.status_n_status_sc) + "(B_2_14)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_11_E1", new DeviceDynamicStatus(1074921539, "STATUS_F_PRINT_B_11_E1", ResString.getString(R.string.status_n_status_sc) + "(B_11_E1)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_11_E2", new DeviceDynamicStatus(1074921540, "STATUS_F_PRINT_B_11_E2", ResString.getString(R.string.status_n_status_sc) + "(B_11_E2)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_11_A1", new DeviceDynamicStatus(1074921541, "STATUS_F_PRINT_B_11_A1", ResString.getString(R.string.status_n_status_sc) + "(B_11_A1)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_11_A2", new DeviceDynamicStatus(1074921542, "STATUS_F_PRINT_B_11_A2", ResString.getString(R.string.status_n_status_sc) + "(B_11_A2)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_11_C5", new DeviceDynamicStatus(1074921543, "STATUS_F_PRINT_B_11_C5", ResString.getString(R.string.status_n_status_sc) + "(B_11_C5)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_13_1", new DeviceDynamicStatus(1074921544, "STATUS_F_PRINT_B_13_1", ResString.getString(R.string.status_n_status_sc) + "(B_13_1)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_25_51", new DeviceDynamicStatus(1074921545, "STATUS_F_PRINT_B_25_51", ResString.getString(R.string.status_n_status_sc) + "(B_25_51)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_25_52", new DeviceDynamicStatus(1074921546, "STATUS_F_PRINT_B_25_52", ResString.getString(R.string.status_n_status_sc) + "(B_25_52)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_25_53", new DeviceDynamicStatus(1074921547, "STATUS_F_PRINT_B_25_53", ResString.getString(R.string.status_n_status_sc) + "(B_25_53)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_25_54", new DeviceDynamicStatus(1074921548, "STATUS_F_PRINT_B_25_54", ResString.getString(R.string.status_n_status_sc) + "(B_25_54)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_25_55", new DeviceDynamicStatus(1074921549, "STATUS_F_PRINT_B_25_55", ResString.getString(R.string.status_n_status_sc) + "(B_25_55)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_25_56", new DeviceDynamicStatus(1074921550, "STATUS_F_PRINT_B_25_56", ResString.getString(R.string.status_n_status_sc) + "(B_25_56)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_25_57", new DeviceDynamicStatus(1074921551, "STATUS_F_PRINT_B_25_57", ResString.getString(R.string.status_n_status_sc) + "(B_25_57)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_25_58", new DeviceDynamicStatus(1074921552, "STATUS_F_PRINT_B_25_58", ResString.getString(R.string.status_n_status_sc) + "(B_25_58)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_25_59", new DeviceDynamicStatus(1074921553, "STATUS_F_PRINT_B_25_59", ResString.getString(R.string.status_n_status_sc) + "(B_25_59)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_25_5A", new DeviceDynamicStatus(1074921554, "STATUS_F_PRINT_B_25_5A", ResString.getString(R.string.status_n_status_sc) + "(B_25_5A)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_25_5B", new DeviceDynamicStatus(1074921555, "STATUS_F_PRINT_B_25_5B", ResString.getString(R.string.status_n_status_sc) + "(B_25_5B)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_25_5C", new DeviceDynamicStatus(1074921556, "STATUS_F_PRINT_B_25_5C", ResString.getString(R.string.status_n_status_sc) + "(B_25_5C)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_25_61", new DeviceDynamicStatus(1074921557, "STATUS_F_PRINT_B_25_61", ResString.getString(R.string.status_n_status_sc) + "(B_25_61)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_25_62", new DeviceDynamicStatus(1074921558, "STATUS_F_PRINT_B_25_62", ResString.getString(R.string.status_n_status_sc) + "(B_25_62)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_25_63", new DeviceDynamicStatus(1074921559, "STATUS_F_PRINT_B_25_63", ResString.getString(R.string.status_n_status_sc) + "(B_25_63)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_25_64", new DeviceDynamicStatus(1074921560, "STATUS_F_PRINT_B_25_64", ResString.getString(R.string.status_n_status_sc) + "(B_25_64)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_11_2", new DeviceDynamicStatus(1074921561, "STATUS_F_PRINT_B_11_2", ResString.getString(R.string.status_n_status_sc) + "(B_11_2)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_11_3", new DeviceDynamicStatus(1074921562, "STATUS_F_PRINT_B_11_3", ResString.getString(R.string.status_n_status_sc) + "(B_11_3)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_11_4", new DeviceDynamicStatus(1074921563, "STATUS_F_PRINT_B_11_4", ResString.getString(R.string.status_n_status_sc) + "(B_11_4)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_11_5", new DeviceDynamicStatus(1074921564, "STATUS_F_PRINT_B_11_5", ResString.getString(R.string.status_n_status_sc) + "(B_11_5)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_11_6", new DeviceDynamicStatus(1074921565, "STATUS_F_PRINT_B_11_6", ResString.getString(R.string.status_n_status_sc) + "(B_11_6)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_11_9", new DeviceDynamicStatus(1074921566, "STATUS_F_PRINT_B_11_9", ResString.getString(R.string.status_n_status_sc) + "(B_11_9)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_11_12", new DeviceDynamicStatus(1074921567, "STATUS_F_PRINT_B_11_12", ResString.getString(R.string.status_n_status_sc) + "(B_11_12)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_11_13", new DeviceDynamicStatus(1074921568, "STATUS_F_PRINT_B_11_13", ResString.getString(R.string.status_n_status_sc) + "(B_11_13)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_11_14", new DeviceDynamicStatus(1074921569, "STATUS_F_PRINT_B_11_14", ResString.getString(R.string.status_n_status_sc) + "(B_11_14)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_11_15", new DeviceDynamicStatus(1074921570, "STATUS_F_PRINT_B_11_15", ResString.getString(R.string.status_n_status_sc) + "(B_11_15)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_11_24", new DeviceDynamicStatus(1074921571, "STATUS_F_PRINT_B_11_24", ResString.getString(R.string.status_n_status_sc) + "(B_11_24)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_11_25", new DeviceDynamicStatus(1074921572, "STATUS_F_PRINT_B_11_25", ResString.getString(R.string.status_n_status_sc) + "(B_11_25)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_11_27", new DeviceDynamicStatus(1074921573, "STATUS_F_PRINT_B_11_27", ResString.getString(R.string.status_n_status_sc) + "(B_11_27)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_11_30", new DeviceDynamicStatus(1074921574, "STATUS_F_PRINT_B_11_30", ResString.getString(R.string.status_n_status_sc) + "(B_11_30)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_11_31", new DeviceDynamicStatus(1074921575, "STATUS_F_PRINT_B_11_31", ResString.getString(R.string.status_n_status_sc) + "(B_11_31)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_11_32", new DeviceDynamicStatus(1074921576, "STATUS_F_PRINT_B_11_32", ResString.getString(R.string.status_n_status_sc) + "(B_11_32)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_11_40", new DeviceDynamicStatus(1074921577, "STATUS_F_PRINT_B_11_40", ResString.getString(R.string.status_n_status_sc) + "(B_11_40)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_11_41", new DeviceDynamicStatus(1074921578, "STATUS_F_PRINT_B_11_41", ResString.getString(R.string.status_n_status_sc) + "(B_11_41)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_11_42", new DeviceDynamicStatus(1074921579, "STATUS_F_PRINT_B_11_42", ResString.getString(R.string.status_n_status_sc) + "(B_11_42)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_11_43", new DeviceDynamicStatus(1074921580, "STATUS_F_PRINT_B_11_43", ResString.getString(R.string.status_n_status_sc) + "(B_11_43)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_11_44", new DeviceDynamicStatus(1074921581, "STATUS_F_PRINT_B_11_44", ResString.getString(R.string.status_n_status_sc) + "(B_11_44)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_11_45", new DeviceDynamicStatus(1074921582, "STATUS_F_PRINT_B_11_45", ResString.getString(R.string.status_n_status_sc) + "(B_11_45)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_11_46", new DeviceDynamicStatus(1074921583, "STATUS_F_PRINT_B_11_46", ResString.getString(R.string.status_n_status_sc) + "(B_11_46)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_11_52", new DeviceDynamicStatus(1074921584, "STATUS_F_PRINT_B_11_52", ResString.getString(R.string.status_n_status_sc) + "(B_11_52)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_11_56", new DeviceDynamicStatus(1074921585, "STATUS_F_PRINT_B_11_56", ResString.getString(R.string.status_n_status_sc) + "(B_11_56)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_11_84", new DeviceDynamicStatus(1074921586, "STATUS_F_PRINT_B_11_84", ResString.getString(R.string.status_n_status_sc) + "(B_11_84)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_11_95", new DeviceDynamicStatus(1074921587, "STATUS_F_PRINT_B_11_95", ResString.getString(R.string.status_n_status_sc) + "(B_11_95)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_11_96", new DeviceDynamicStatus(1074921588, "STATUS_F_PRINT_B_11_96", ResString.getString(R.string.status_n_status_sc) + "(B_11_96)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_11_97", new DeviceDynamicStatus(1074921589, "STATUS_F_PRINT_B_11_97", ResString.getString(R.string.status_n_status_sc) + "(B_11_97)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_24_11", new DeviceDynamicStatus(1074921590, "STATUS_F_PRINT_B_24_11", ResString.getString(R.string.status_n_status_sc) + "(B_24_11)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_24_12", new DeviceDynamicStatus(1074921591, "STATUS_F_PRINT_B_24_12", ResString.getString(R.string.status_n_status_sc) + "(B_24_12)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_24_13", new DeviceDynamicStatus(1074921592, "STATUS_F_PRINT_B_24_13", ResString.getString(R.string.status_n_status_sc) + "(B_24_13)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_24_14", new DeviceDynamicStatus(1074921593, "STATUS_F_PRINT_B_24_14", ResString.getString(R.string.status_n_status_sc) + "(B_24_14)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_2A_11", new DeviceDynamicStatus(1074921594, "STATUS_F_PRINT_B_2A_11", ResString.getString(R.string.status_n_status_sc) + "(B_2A_11)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_2A_12", new DeviceDynamicStatus(1074921595, "STATUS_F_PRINT_B_2A_12", ResString.getString(R.string.status_n_status_sc) + "(B_2A_12)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_2A_13", new DeviceDynamicStatus(1074921596, "STATUS_F_PRINT_B_2A_13", ResString.getString(R.string.status_n_status_sc) + "(B_2A_13)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_2A_14", new DeviceDynamicStatus(1074921597, "STATUS_F_PRINT_B_2A_14", ResString.getString(R.string.status_n_status_sc) + "(B_2A_14)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_B_51_2", new DeviceDynamicStatus(1074921598, "STATUS_F_PRINT_B_51_2", ResString.getString(R.string.status_n_status_sc) + "(B_51_2)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_55_1", new DeviceDynamicStatus(1074921599, "STATUS_F_PRINT_C_55_1", ResString.getString(R.string.status_n_status_sc) + "(C_55_1)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_39_2A", new DeviceDynamicStatus(1074921600, "STATUS_F_PRINT_C_39_2A", ResString.getString(R.string.status_n_status_sc) + "(C_39_2A)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_C1_63", new DeviceDynamicStatus(1074921601, "STATUS_F_PRINT_C_C1_63", ResString.getString(R.string.status_n_status_sc) + "(C_C1_63)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_40_A1", new DeviceDynamicStatus(1074921602, "STATUS_F_PRINT_C_40_A1", ResString.getString(R.string.status_n_status_sc) + "(C_40_A1)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_00_02", new DeviceDynamicStatus(1074921603, "STATUS_F_PRINT_C_00_02", ResString.getString(R.string.status_n_status_sc) + "(C_00_02)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_56_03", new DeviceDynamicStatus(1074921604, "STATUS_F_PRINT_C_56_03", ResString.getString(R.string.status_n_status_sc) + "(C_56_03)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_56_20", new DeviceDynamicStatus(1074921605, "STATUS_F_PRINT_C_56_20", ResString.getString(R.string.status_n_status_sc) + "(C_56_20)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_40_91", new DeviceDynamicStatus(1074921606, "STATUS_F_PRINT_C_40_91", ResString.getString(R.string.status_n_status_sc) + "(C_40_91)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_40_A2", new DeviceDynamicStatus(1074921607, "STATUS_F_PRINT_C_40_A2", ResString.getString(R.string.status_n_status_sc) + "(C_40_A2)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_40_A3", new DeviceDynamicStatus(1074921608, "STATUS_F_PRINT_C_40_A3", ResString.getString(R.string.status_n_status_sc) + "(C_40_A3)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_40_A4", new DeviceDynamicStatus(1074921609, "STATUS_F_PRINT_C_40_A4", ResString.getString(R.string.status_n_status_sc) + "(C_40_A4)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_40_A5", new DeviceDynamicStatus(1074921610, "STATUS_F_PRINT_C_40_A5", ResString.getString(R.string.status_n_status_sc) + "(C_40_A5)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_40_A6", new DeviceDynamicStatus(1074921611, "STATUS_F_PRINT_C_40_A6", ResString.getString(R.string.status_n_status_sc) + "(C_40_A6)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_10_3", new DeviceDynamicStatus(1074921612, "STATUS_F_PRINT_C_10_3", ResString.getString(R.string.status_n_status_sc) + "(C_10_3)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_10_4", new DeviceDynamicStatus(1074921613, "STATUS_F_PRINT_C_10_4", ResString.getString(R.string.status_n_status_sc) + "(C_10_4)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_10_14", new DeviceDynamicStatus(1074921614, "STATUS_F_PRINT_C_10_14", ResString.getString(R.string.status_n_status_sc) + "(C_10_14)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_10_81", new DeviceDynamicStatus(1074921615, "STATUS_F_PRINT_C_10_81", ResString.getString(R.string.status_n_status_sc) + "(C_10_81)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_10_82", new DeviceDynamicStatus(1074921616, "STATUS_F_PRINT_C_10_82", ResString.getString(R.string.status_n_status_sc) + "(C_10_82)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_2A_21", new DeviceDynamicStatus(1074921617, "STATUS_F_PRINT_C_2A_21", ResString.getString(R.string.status_n_status_sc) + "(C_2A_21)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_2A_22", new DeviceDynamicStatus(1074921618, "STATUS_F_PRINT_C_2A_22", ResString.getString(R.string.status_n_status_sc) + "(C_2A_22)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_2A_23", new DeviceDynamicStatus(1074921619, "STATUS_F_PRINT_C_2A_23", ResString.getString(R.string.status_n_status_sc) + "(C_2A_23)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_2A_24", new DeviceDynamicStatus(1074921620, "STATUS_F_PRINT_C_2A_24", ResString.getString(R.string.status_n_status_sc) + "(C_2A_24)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_26_50", new DeviceDynamicStatus(1074921621, "STATUS_F_PRINT_C_26_50", ResString.getString(R.string.status_n_status_sc) + "(C_26_50)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_26_53", new DeviceDynamicStatus(1074921622, "STATUS_F_PRINT_C_26_53", ResString.getString(R.string.status_n_status_sc) + "(C_26_53)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_26_52", new DeviceDynamicStatus(1074921623, "STATUS_F_PRINT_C_26_52", ResString.getString(R.string.status_n_status_sc) + "(C_26_52)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_26_51", new DeviceDynamicStatus(1074921624, "STATUS_F_PRINT_C_26_51", ResString.getString(R.string.status_n_status_sc) + "(C_26_51)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_26_54", new DeviceDynamicStatus(1074921625, "STATUS_F_PRINT_C_26_54", ResString.getString(R.string.status_n_status_sc) + "(C_26_54)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_2A_03", new DeviceDynamicStatus(1074921626, "STATUS_F_PRINT_C_2A_03", ResString.getString(R.string.status_n_status_sc) + "(C_2A_03)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_2A_02", new DeviceDynamicStatus(1074921627, "STATUS_F_PRINT_C_2A_02", ResString.getString(R.string.status_n_status_sc) + "(C_2A_02)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_2A_01", new DeviceDynamicStatus(1074921628, "STATUS_F_PRINT_C_2A_01", ResString.getString(R.string.status_n_status_sc) + "(C_2A_01)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_2A_04", new DeviceDynamicStatus(1074921629, "STATUS_F_PRINT_C_2A_04", ResString.getString(R.string.status_n_status_sc) + "(C_2A_04)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_D7_01", new DeviceDynamicStatus(1074921630, "STATUS_F_PRINT_C_D7_01", ResString.getString(R.string.status_n_status_sc) + "(C_D7_01)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_D7_02", new DeviceDynamicStatus(1074921631, "STATUS_F_PRINT_C_D7_02", ResString.getString(R.string.status_n_status_sc) + "(C_D7_02)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_D7_03", new DeviceDynamicStatus(1074921632, "STATUS_F_PRINT_C_D7_03", ResString.getString(R.string.status_n_status_sc) + "(C_D7_03)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_D7_04", new DeviceDynamicStatus(1074921633, "STATUS_F_PRINT_C_D7_04", ResString.getString(R.string.status_n_status_sc) + "(C_D7_04)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_D7_05", new DeviceDynamicStatus(1074921634, "STATUS_F_PRINT_C_D7_05", ResString.getString(R.string.status_n_status_sc) + "(C_D7_05)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_D7_06", new DeviceDynamicStatus(1074921635, "STATUS_F_PRINT_C_D7_06", ResString.getString(R.string.status_n_status_sc) + "(C_D7_06)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_56_1", new DeviceDynamicStatus(1074921636, "STATUS_F_PRINT_C_56_1", ResString.getString(R.string.status_n_status_sc) + "(C_56_1)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_56_6", new DeviceDynamicStatus(1074921637, "STATUS_F_PRINT_C_56_6", ResString.getString(R.string.status_n_status_sc) + "(C_56_6)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_56_10", new DeviceDynamicStatus(1074921638, "STATUS_F_PRINT_C_56_10", ResString.getString(R.string.status_n_status_sc) + "(C_56_10)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_14_2", new DeviceDynamicStatus(1074921639, "STATUS_F_PRINT_C_14_2", ResString.getString(R.string.status_n_status_sc) + "(C_14_2)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_14_3", new DeviceDynamicStatus(1074921640, "STATUS_F_PRINT_C_14_3", ResString.getString(R.string.status_n_status_sc) + "(C_14_3)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_C1_55", new DeviceDynamicStatus(1074921641, "STATUS_F_PRINT_C_C1_55", ResString.getString(R.string.status_n_status_sc) + "(C_C1_55)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_C1_5B", new DeviceDynamicStatus(1074921642, "STATUS_F_PRINT_C_C1_5B", ResString.getString(R.string.status_n_status_sc) + "(C_C1_5B)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));

            put("STATUS_F_PRINT_C_71_06", new DeviceDynamicStatus(1074921643, "STATUS_F_PRINT_C_71_06", ResString.getString(R.string.status_n_status_sc) + "(C_71_06)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_71_07", new DeviceDynamicStatus(1074921644, "STATUS_F_PRINT_C_71_07", ResString.getString(R.string.status_n_status_sc) + "(C_71_07)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_71_11", new DeviceDynamicStatus(1074921645, "STATUS_F_PRINT_C_71_11", ResString.getString(R.string.status_n_status_sc) + "(C_71_11)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_71_12", new DeviceDynamicStatus(1074921646, "STATUS_F_PRINT_C_71_12", ResString.getString(R.string.status_n_status_sc) + "(C_71_12)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_71_31", new DeviceDynamicStatus(1074921647, "STATUS_F_PRINT_C_71_31", ResString.getString(R.string.status_n_status_sc) + "(C_71_31)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_71_33", new DeviceDynamicStatus(1074921648, "STATUS_F_PRINT_C_71_33", ResString.getString(R.string.status_n_status_sc) + "(C_71_33)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_71_35", new DeviceDynamicStatus(1074921649, "STATUS_F_PRINT_C_71_35", ResString.getString(R.string.status_n_status_sc) + "(C_71_35)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_71_37", new DeviceDynamicStatus(1074921650, "STATUS_F_PRINT_C_71_37", ResString.getString(R.string.status_n_status_sc) + "(C_71_37)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_71_32", new DeviceDynamicStatus(1074921651, "STATUS_F_PRINT_C_71_32", ResString.getString(R.string.status_n_status_sc) + "(C_71_32)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_71_34", new DeviceDynamicStatus(1074921652, "STATUS_F_PRINT_C_71_34", ResString.getString(R.string.status_n_status_sc) + "(C_71_34)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_71_39", new DeviceDynamicStatus(1074921653, "STATUS_F_PRINT_C_71_39", ResString.getString(R.string.status_n_status_sc) + "(C_71_39)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_71_41", new DeviceDynamicStatus(1074921654, "STATUS_F_PRINT_C_71_41", ResString.getString(R.string.status_n_status_sc) + "(C_71_41)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_71_51", new DeviceDynamicStatus(1074921655, "STATUS_F_PRINT_C_71_51", ResString.getString(R.string.status_n_status_sc) + "(C_71_51)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_71_52", new DeviceDynamicStatus(1074921656, "STATUS_F_PRINT_C_71_52", ResString.getString(R.string.status_n_status_sc) + "(C_71_52)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_71_53", new DeviceDynamicStatus(1074921657, "STATUS_F_PRINT_C_71_53", ResString.getString(R.string.status_n_status_sc) + "(C_71_53)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_71_60", new DeviceDynamicStatus(1074921658, "STATUS_F_PRINT_C_71_60", ResString.getString(R.string.status_n_status_sc) + "(C_71_60)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_71_62", new DeviceDynamicStatus(1074921659, "STATUS_F_PRINT_C_71_62", ResString.getString(R.string.status_n_status_sc) + "(C_71_62)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_71_63", new DeviceDynamicStatus(1074921660, "STATUS_F_PRINT_C_71_63", ResString.getString(R.string.status_n_status_sc) + "(C_71_63)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_71_64", new DeviceDynamicStatus(1074921661, "STATUS_F_PRINT_C_71_64", ResString.getString(R.string.status_n_status_sc) + "(C_71_64)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_72_02", new DeviceDynamicStatus(1074921662, "STATUS_F_PRINT_C_72_02", ResString.getString(R.string.status_n_status_sc) + "(C_72_02)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_72_06", new DeviceDynamicStatus(1074921663, "STATUS_F_PRINT_C_72_06", ResString.getString(R.string.status_n_status_sc) + "(C_72_06)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_72_0A", new DeviceDynamicStatus(1074921664, "STATUS_F_PRINT_C_72_0A", ResString.getString(R.string.status_n_status_sc) + "(C_72_0A)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_72_0B", new DeviceDynamicStatus(1074921665, "STATUS_F_PRINT_C_72_0B", ResString.getString(R.string.status_n_status_sc) + "(C_72_0B)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_72_41", new DeviceDynamicStatus(1074921666, "STATUS_F_PRINT_C_72_41", ResString.getString(R.string.status_n_status_sc) + "(C_72_41)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_72_42", new DeviceDynamicStatus(1074921667, "STATUS_F_PRINT_C_72_42", ResString.getString(R.string.status_n_status_sc) + "(C_72_42)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_72_43", new DeviceDynamicStatus(1074921668, "STATUS_F_PRINT_C_72_43", ResString.getString(R.string.status_n_status_sc) + "(C_72_43)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_72_51", new DeviceDynamicStatus(1074921669, "STATUS_F_PRINT_C_72_51", ResString.getString(R.string.status_n_status_sc) + "(C_72_51)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_73_01", new DeviceDynamicStatus(1074921670, "STATUS_F_PRINT_C_73_01", ResString.getString(R.string.status_n_status_sc) + "(C_73_01)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_73_02", new DeviceDynamicStatus(1074921671, "STATUS_F_PRINT_C_73_02", ResString.getString(R.string.status_n_status_sc) + "(C_73_02)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_73_04", new DeviceDynamicStatus(1074921672, "STATUS_F_PRINT_C_73_04", ResString.getString(R.string.status_n_status_sc) + "(C_73_04)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_73_05", new DeviceDynamicStatus(1074921673, "STATUS_F_PRINT_C_73_05", ResString.getString(R.string.status_n_status_sc) + "(C_73_05)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_73_10", new DeviceDynamicStatus(1074921674, "STATUS_F_PRINT_C_73_10", ResString.getString(R.string.status_n_status_sc) + "(C_73_10)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_73_11", new DeviceDynamicStatus(1074921675, "STATUS_F_PRINT_C_73_11", ResString.getString(R.string.status_n_status_sc) + "(C_73_11)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_73_12", new DeviceDynamicStatus(1074921676, "STATUS_F_PRINT_C_73_12", ResString.getString(R.string.status_n_status_sc) + "(C_73_12)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_73_13", new DeviceDynamicStatus(1074921677, "STATUS_F_PRINT_C_73_13", ResString.getString(R.string.status_n_status_sc) + "(C_73_13)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_73_14", new DeviceDynamicStatus(1074921678, "STATUS_F_PRINT_C_73_14", ResString.getString(R.string.status_n_status_sc) + "(C_73_14)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_73_15", new DeviceDynamicStatus(1074921679, "STATUS_F_PRINT_C_73_15", ResString.getString(R.string.status_n_status_sc) + "(C_73_15)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_73_17", new DeviceDynamicStatus(1074921680, "STATUS_F_PRINT_C_73_17", ResString.getString(R.string.status_n_status_sc) + "(C_73_17)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_74_01", new DeviceDynamicStatus(1074921681, "STATUS_F_PRINT_C_74_01", ResString.getString(R.string.status_n_status_sc) + "(C_74_01)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_74_02", new DeviceDynamicStatus(1074921682, "STATUS_F_PRINT_C_74_02", ResString.getString(R.string.status_n_status_sc) + "(C_74_02)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_75_01", new DeviceDynamicStatus(1074921683, "STATUS_F_PRINT_C_75_01", ResString.getString(R.string.status_n_status_sc) + "(C_75_01)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_75_02", new DeviceDynamicStatus(1074921684, "STATUS_F_PRINT_C_75_02", ResString.getString(R.string.status_n_status_sc) + "(C_75_02)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_76_01", new DeviceDynamicStatus(1074921685, "STATUS_F_PRINT_C_76_01", ResString.getString(R.string.status_n_status_sc) + "(C_76_01)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_76_02", new DeviceDynamicStatus(1074921686, "STATUS_F_PRINT_C_76_02", ResString.getString(R.string.status_n_status_sc) + "(C_76_02)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_76_03", new DeviceDynamicStatus(1074921687, "STATUS_F_PRINT_C_76_03", ResString.getString(R.string.status_n_status_sc) + "(C_76_03)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_76_04", new DeviceDynamicStatus(1074921688, "STATUS_F_PRINT_C_76_04", ResString.getString(R.string.status_n_status_sc) + "(C_76_04)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_76_05", new DeviceDynamicStatus(1074921689, "STATUS_F_PRINT_C_76_05", ResString.getString(R.string.status_n_status_sc) + "(C_76_05)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_76_06", new DeviceDynamicStatus(1074921690, "STATUS_F_PRINT_C_76_06", ResString.getString(R.string.status_n_status_sc) + "(C_76_06)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_76_07", new DeviceDynamicStatus(1074921691, "STATUS_F_PRINT_C_76_07", ResString.getString(R.string.status_n_status_sc) + "(C_76_07)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_76_0A", new DeviceDynamicStatus(1074921692, "STATUS_F_PRINT_C_76_0A", ResString.getString(R.string.status_n_status_sc) + "(C_76_0A)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_76_0B", new DeviceDynamicStatus(1074921693, "STATUS_F_PRINT_C_76_0B", ResString.getString(R.string.status_n_status_sc) + "(C_76_0B)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_76_0C", new DeviceDynamicStatus(1074921694, "STATUS_F_PRINT_C_76_0C", ResString.getString(R.string.status_n_status_sc) + "(C_76_0C)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_76_0D", new DeviceDynamicStatus(1074921695, "STATUS_F_PRINT_C_76_0D", ResString.getString(R.string.status_n_status_sc) + "(C_76_0D)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_76_0E", new DeviceDynamicStatus(1074921696, "STATUS_F_PRINT_C_76_0E", ResString.getString(R.string.status_n_status_sc) + "(C_76_0E)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_76_0F", new DeviceDynamicStatus(1074921697, "STATUS_F_PRINT_C_76_0F", ResString.getString(R.string.status_n_status_sc) + "(C_76_0F)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_76_10", new DeviceDynamicStatus(1074921698, "STATUS_F_PRINT_C_76_10", ResString.getString(R.string.status_n_status_sc) + "(C_76_10)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_76_22", new DeviceDynamicStatus(1074921699, "STATUS_F_PRINT_C_76_22", ResString.getString(R.string.status_n_status_sc) + "(C_76_22)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_76_23", new DeviceDynamicStatus(1074921700, "STATUS_F_PRINT_C_76_23", ResString.getString(R.string.status_n_status_sc) + "(C_76_23)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_76_24", new DeviceDynamicStatus(1074921701, "STATUS_F_PRINT_C_76_24", ResString.getString(R.string.status_n_status_sc) + "(C_76_24)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_76_31", new DeviceDynamicStatus(1074921702, "STATUS_F_PRINT_C_76_31", ResString.getString(R.string.status_n_status_sc) + "(C_76_31)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_76_33", new DeviceDynamicStatus(1074921703, "STATUS_F_PRINT_C_76_33", ResString.getString(R.string.status_n_status_sc) + "(C_76_33)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_C_56_5", new DeviceDynamicStatus(1074921704, "STATUS_F_PRINT_C_56_5", ResString.getString(R.string.status_n_status_sc) + "(C_56_5)", ResString.getString(R.string.resume_n_status_sc), ErrorType.error, SubErrorType.typeNone));


            // The warning-level empty-toner entries carry the color in SubErrorType (colorC,
            // colorK, colorM, colorY), not only in the key name. Their codes go C, M, Y, K
            // (537931838 to 537931841), while they are written C, K, M, Y. Because the container
            // is a HashMap, the written order changes nothing.
            put("STATUS_W_PRINT_TONER_EMPTY_C", new DeviceDynamicStatus(537931838, "STATUS_W_PRINT_TONER_EMPTY_C", ResString.getString(R.string.status_e_print_toner_empty_c_kanas), ResString.getString(R.string.resum_status_w_print_toner_empty_c_kanas) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.warning, SubErrorType.colorC));
            put("STATUS_W_PRINT_TONER_EMPTY_K", new DeviceDynamicStatus(537931841, "STATUS_W_PRINT_TONER_EMPTY_K", ResString.getString(R.string.status_e_print_toner_empty_k_kanas), ResString.getString(R.string.resum_status_w_print_toner_empty_k_kanas) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.warning, SubErrorType.colorK));
            put("STATUS_W_PRINT_TONER_EMPTY_M", new DeviceDynamicStatus(537931839, "STATUS_W_PRINT_TONER_EMPTY_M", ResString.getString(R.string.status_e_print_toner_empty_m_kanas), ResString.getString(R.string.resum_status_w_print_toner_empty_m_kanas) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.warning, SubErrorType.colorM));
            put("STATUS_W_PRINT_TONER_EMPTY_Y", new DeviceDynamicStatus(537931840, "STATUS_W_PRINT_TONER_EMPTY_Y", ResString.getString(R.string.status_e_print_toner_empty_y_kanas), ResString.getString(R.string.resum_status_w_print_toner_empty_y_kanas) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.warning, SubErrorType.colorY));
            // The error-level empty-toner entries split their ErrorType by color. C, M and Y take
            // errorColorTonerLifeEnd, while K takes errorBlackTonerLifeEnd. Code that branches on
            // ErrorType therefore handles black apart from the other three, and any new toner
            // color entry must pick the matching value. The titles are the same resources as the
            // warning entries just above. Only the code, the resume resource and the ErrorType
            // tell a warning from its error.
            put("STATUS_E_PRINT_TONER_EMPTY_C", new DeviceDynamicStatus(806367237, "STATUS_E_PRINT_TONER_EMPTY_C", ResString.getString(R.string.status_e_print_toner_empty_c_kanas), ResString.getString(R.string.resum_status_e_print_toner_empty_c_kanas) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.errorColorTonerLifeEnd, SubErrorType.colorC));
            put("STATUS_E_PRINT_TONER_EMPTY_M", new DeviceDynamicStatus(806367238, "STATUS_E_PRINT_TONER_EMPTY_M", ResString.getString(R.string.status_e_print_toner_empty_m_kanas), ResString.getString(R.string.resum_status_e_print_toner_empty_m_kanas) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.errorColorTonerLifeEnd, SubErrorType.colorM));
            put("STATUS_E_PRINT_TONER_EMPTY_Y", new DeviceDynamicStatus(806367239, "STATUS_E_PRINT_TONER_EMPTY_Y", ResString.getString(R.string.status_e_print_toner_empty_y_kanas), ResString.getString(R.string.resum_status_e_print_toner_empty_y_kanas) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.errorColorTonerLifeEnd, SubErrorType.colorY));
            put("STATUS_E_PRINT_TONER_EMPTY_K", new DeviceDynamicStatus(806367240, "STATUS_E_PRINT_TONER_EMPTY_K", ResString.getString(R.string.status_e_print_toner_empty_k_kanas), ResString.getString(R.string.resum_status_e_print_toner_empty_k_kanas) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.errorBlackTonerLifeEnd, SubErrorType.colorK));


            // Mismatch group. Every color has its own key, a color SubErrorType and
            // ErrorType.error. The codes go Y, M, C, K for the first kind (806486028 to 806486031)
            // and then the same order for the second (806486032 to 806486035).
            put("STATUS_E_PRINT_Y_TB_MISMATCH", new DeviceDynamicStatus(806486028, "STATUS_E_PRINT_Y_TB_MISMATCH", ResString.getString(R.string.status_e_print_y_tb_mismatch_kanas), ResString.getString(R.string.resum_status_e_print_y_tb_mismatch_kanas) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorY));
            put("STATUS_E_PRINT_M_TB_MISMATCH", new DeviceDynamicStatus(806486029, "STATUS_E_PRINT_M_TB_MISMATCH", ResString.getString(R.string.status_e_print_m_tb_mismatch_kanas), ResString.getString(R.string.resum_status_e_print_m_tb_mismatch_kanas) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorM));
            put("STATUS_E_PRINT_C_TB_MISMATCH", new DeviceDynamicStatus(806486030, "STATUS_E_PRINT_C_TB_MISMATCH", ResString.getString(R.string.status_e_print_c_tb_mismatch_kanas), ResString.getString(R.string.resum_status_e_print_c_tb_mismatch_kanas) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorC));
            put("STATUS_E_PRINT_K_TB_MISMATCH", new DeviceDynamicStatus(806486031, "STATUS_E_PRINT_K_TB_MISMATCH", ResString.getString(R.string.status_e_print_k_tb_mismatch_kanas), ResString.getString(R.string.resum_status_e_print_k_tb_mismatch_kanas) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorK));
            put("STATUS_E_PRINT_Y_DR_MISMATCH", new DeviceDynamicStatus(806486032, "STATUS_E_PRINT_Y_DR_MISMATCH", ResString.getString(R.string.status_e_print_y_dr_mismatch_kanas), ResString.getString(R.string.resum_status_e_print_y_dr_mismatch_kanas) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorY));
            put("STATUS_E_PRINT_M_DR_MISMATCH", new DeviceDynamicStatus(806486033, "STATUS_E_PRINT_M_DR_MISMATCH", ResString.getString(R.string.status_e_print_m_dr_mismatch_kanas), ResString.getString(R.string.resum_status_e_print_m_dr_mismatch_kanas) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorM));
            put("STATUS_E_PRINT_C_DR_MISMATCH", new DeviceDynamicStatus(806486034, "STATUS_E_PRINT_C_DR_MISMATCH", ResString.getString(R.string.status_e_print_c_dr_mismatch_kanas), ResString.getString(R.string.resum_status_e_print_c_dr_mismatch_kanas) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorC));
            put("STATUS_E_PRINT_K_DR_MISMATCH", new DeviceDynamicStatus(806486035, "STATUS_E_PRINT_K_DR_MISMATCH", ResString.getString(R.string.status_e_print_k_dr_mismatch_kanas), ResString.getString(R.string.resum_status_e_print_k_dr_mismatch_kanas) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorK));
            // These keys show the empty-toner titles but carry plain ErrorType.error with a color
            // tag. Anything that branches on ErrorType sees them as ordinary errors, not as
            // toner-life errors, even though the title text is the same.
            put("STATUS_E_PRINT_PRINTRUNONEMPTY_Y", new DeviceDynamicStatus(806486036, "STATUS_E_PRINT_PRINTRUNONEMPTY_Y", ResString.getString(R.string.status_e_print_toner_empty_y_kanas), ResString.getString(R.string.resum_status_e_print_printerunonempty_y_kanas) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorY));
            put("STATUS_E_PRINT_PRINTRUNONEMPTY_M", new DeviceDynamicStatus(806486037, "STATUS_E_PRINT_PRINTRUNONEMPTY_M", ResString.getString(R.string.status_e_print_toner_empty_m_kanas), ResString.getString(R.string.resum_status_e_print_printerunonempty_m_kanas) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorM));
            put("STATUS_E_PRINT_PRINTRUNONEMPTY_C", new DeviceDynamicStatus(806486038, "STATUS_E_PRINT_PRINTRUNONEMPTY_C", ResString.getString(R.string.status_e_print_toner_empty_c_kanas), ResString.getString(R.string.resum_status_e_print_printerunonempty_c_kanas) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorC));
            // These four reuse exactly the titles and resumes of the PRINTRUNONEMPTY entries just
            // above, but they carry the toner-life ErrorType values, with black again on
            // errorBlackTonerLifeEnd. Two keys can therefore show identical text yet be classified
            // differently. The key decides the classification, not the wording.
            put("STATUS_E_PRINT_Y_TONER_EMPTY", new DeviceDynamicStatus(806486089, "STATUS_E_PRINT_Y_TONER_EMPTY", ResString.getString(R.string.status_e_print_toner_empty_y_kanas), ResString.getString(R.string.resum_status_e_print_printerunonempty_y_kanas) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.errorColorTonerLifeEnd, SubErrorType.colorY));
            put("STATUS_E_PRINT_M_TONER_EMPTY", new DeviceDynamicStatus(806486090, "STATUS_E_PRINT_M_TONER_EMPTY", ResString.getString(R.string.status_e_print_toner_empty_m_kanas), ResString.getString(R.string.resum_status_e_print_printerunonempty_m_kanas) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.errorColorTonerLifeEnd, SubErrorType.colorM));
            put("STATUS_E_PRINT_C_TONER_EMPTY", new DeviceDynamicStatus(806486091, "STATUS_E_PRINT_C_TONER_EMPTY", ResString.getString(R.string.status_e_print_toner_empty_c_kanas), ResString.getString(R.string.resum_status_e_print_printerunonempty_c_kanas) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.errorColorTonerLifeEnd, SubErrorType.colorC));
            put("STATUS_E_PRINT_K_TONER_EMPTY", new DeviceDynamicStatus(806486092, "STATUS_E_PRINT_K_TONER_EMPTY", ResString.getString(R.string.status_e_print_toner_empty_k_kanas), ResString.getString(R.string.resum_status_e_print_printerunonempty_k_kanas) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.errorBlackTonerLifeEnd, SubErrorType.colorK));

            // Each uninstall entry passes its title resource again as the start of its resume,
            // then appends the tip. One resource edit changes both texts. SubErrorType carries the
            // color.
            put("STATUS_E_PRINT_Y_TB_UNINSTALL", new DeviceDynamicStatus(806486094, "STATUS_E_PRINT_Y_TB_UNINSTALL", ResString.getString(R.string.status_e_print_y_tb_uninstall_kanas), ResString.getString(R.string.status_e_print_y_tb_uninstall_kanas) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorY));
            put("STATUS_E_PRINT_M_TB_UNINSTALL", new DeviceDynamicStatus(806486095, "STATUS_E_PRINT_M_TB_UNINSTALL", ResString.getString(R.string.status_e_print_m_tb_uninstall_kanas), ResString.getString(R.string.status_e_print_m_tb_uninstall_kanas) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorM));
            put("STATUS_E_PRINT_C_TB_UNINSTALL", new DeviceDynamicStatus(806486096, "STATUS_E_PRINT_C_TB_UNINSTALL", ResString.getString(R.string.status_e_print_c_tb_uninstall_kanas), ResString.getString(R.string.status_e_print_c_tb_uninstall_kanas) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorC));
            put("STATUS_E_PRINT_K_TB_UNINSTALL", new DeviceDynamicStatus(806486097, "STATUS_E_PRINT_K_TB_UNINSTALL", ResString.getString(R.string.status_e_print_k_tb_uninstall_kanas), ResString.getString(R.string.status_e_print_k_tb_uninstall_kanas) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorK));
            // Same pattern as the uninstall entries above, using the status_e_rpint resources
            // exactly as named in R.string. A lookup by any other spelling of the field would not
            // compile.
            put("STATUS_E_PRINT_Y_DR_UNINSTALL", new DeviceDynamicStatus(806486098, "STATUS_E_PRINT_Y_DR_UNINSTALL", ResString.getString(R.string.status_e_rpint_y_dr_uninstall_kanas), ResString.getString(R.string.status_e_rpint_y_dr_uninstall_kanas) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorY));
            put("STATUS_E_PRINT_M_DR_UNINSTALL", new DeviceDynamicStatus(806486099, "STATUS_E_PRINT_M_DR_UNINSTALL", ResString.getString(R.string.status_e_rpint_m_dr_uninstall_kanas), ResString.getString(R.string.status_e_rpint_m_dr_uninstall_kanas) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorM));
            put("STATUS_E_PRINT_C_DR_UNINSTALL", new DeviceDynamicStatus(806486100, "STATUS_E_PRINT_C_DR_UNINSTALL", ResString.getString(R.string.status_e_rpint_c_dr_uninstall_kanas), ResString.getString(R.string.status_e_rpint_c_dr_uninstall_kanas) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorC));
            put("STATUS_E_PRINT_K_DR_UNINSTALL", new DeviceDynamicStatus(806486101, "STATUS_E_PRINT_K_DR_UNINSTALL", ResString.getString(R.string.status_e_rpint_k_dr_uninstall_kanas), ResString.getString(R.string.status_e_rpint_k_dr_uninstall_kanas) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorK));
            // The drum life-stop entries are plain ErrorType.error with a color tag. Within this
            // file, only the toner-empty keys use the toner-life ErrorType values.
            put("STATUS_E_PRINT_Y_DR_LIFE_STOP", new DeviceDynamicStatus(806486102, "STATUS_E_PRINT_Y_DR_LIFE_STOP", ResString.getString(R.string.status_e_print_y_dr_life_stop_kanas), ResString.getString(R.string.resum_status_e_print_y_dr_life_stop_kanas) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorY));
            put("STATUS_E_PRINT_M_DR_LIFE_STOP", new DeviceDynamicStatus(806486103, "STATUS_E_PRINT_M_DR_LIFE_STOP", ResString.getString(R.string.status_e_print_m_dr_life_stop_kanas), ResString.getString(R.string.resum_status_e_print_m_dr_life_stop_kanas) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorM));
            put("STATUS_E_PRINT_C_DR_LIFE_STOP", new DeviceDynamicStatus(806486104, "STATUS_E_PRINT_C_DR_LIFE_STOP", ResString.getString(R.string.status_e_print_c_dr_life_stop_kanas), ResString.getString(R.string.resum_status_e_print_c_dr_life_stop_kanas) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorC));
            put("STATUS_E_PRINT_K_DR_LIFE_STOP", new DeviceDynamicStatus(806486105, "STATUS_E_PRINT_K_DR_LIFE_STOP", ResString.getString(R.string.status_e_print_k_dr_life_stop_kanas), ResString.getString(R.string.resum_status_e_print_k_dr_life_stop_kanas) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorK));

            // The same shape as the drum life-stop entries, with codes 806486106 to 806486109 in
            // the order Y, M, C, K.
            put("STATUS_E_PRINT_Y_DV_LIFE_STOP", new DeviceDynamicStatus(806486106, "STATUS_E_PRINT_Y_DV_LIFE_STOP", ResString.getString(R.string.status_e_print_y_dv_life_stop_kanas), ResString.getString(R.string.resum_status_e_print_y_dv_life_stop_kanas) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorY));
            put("STATUS_E_PRINT_M_DV_LIFE_STOP", new DeviceDynamicStatus(806486107, "STATUS_E_PRINT_M_DV_LIFE_STOP", ResString.getString(R.string.status_e_print_m_dv_life_stop_kanas), ResString.getString(R.string.resum_status_e_print_m_dv_life_stop_kanas) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorM));
            put("STATUS_E_PRINT_C_DV_LIFE_STOP", new DeviceDynamicStatus(806486108, "STATUS_E_PRINT_C_DV_LIFE_STOP", ResString.getString(R.string.status_e_print_c_dv_life_stop_kanas), ResString.getString(R.string.resum_status_e_print_c_dv_life_stop_kanas) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorC));
            put("STATUS_E_PRINT_K_DV_LIFE_STOP", new DeviceDynamicStatus(806486109, "STATUS_E_PRINT_K_DV_LIFE_STOP", ResString.getString(R.string.status_e_print_k_dv_life_stop_kanas), ResString.getString(R.string.resum_status_e_print_k_dv_life_stop_kanas) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorK));

            // Like the other uninstall entries, the title resource is reused as the start of the
            // resume, followed by the tip.
            put("STATUS_E_PRINT_Y_DV_UNINSTALL", new DeviceDynamicStatus(806486110, "STATUS_E_PRINT_Y_DV_UNINSTALL", ResString.getString(R.string.status_e_print_y_dv_uninstall_kanas), ResString.getString(R.string.status_e_print_y_dv_uninstall_kanas) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorY));
            put("STATUS_E_PRINT_M_DV_UNINSTALL", new DeviceDynamicStatus(806486111, "STATUS_E_PRINT_M_DV_UNINSTALL", ResString.getString(R.string.status_e_print_m_dv_uninstall_kanas), ResString.getString(R.string.status_e_print_m_dv_uninstall_kanas) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorM));
            put("STATUS_E_PRINT_C_DV_UNINSTALL", new DeviceDynamicStatus(806486112, "STATUS_E_PRINT_C_DV_UNINSTALL", ResString.getString(R.string.status_e_print_c_dv_uninstall_kanas), ResString.getString(R.string.status_e_print_c_dv_uninstall_kanas) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorC));
            put("STATUS_E_PRINT_K_DV_UNINSTALL", new DeviceDynamicStatus(806486113, "STATUS_E_PRINT_K_DV_UNINSTALL", ResString.getString(R.string.status_e_print_k_dv_uninstall_kanas), ResString.getString(R.string.status_e_print_k_dv_uninstall_kanas) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorK));

            // The codes 806486198 to 806486201 sit after the saddle-stitcher exit code, not next
            // to the other color groups. Each is a literal, so there is no relation to compute
            // between them.
            put("STATUS_E_PRINT_Y_DV_MISMATCH", new DeviceDynamicStatus(806486198, "STATUS_E_PRINT_Y_DV_MISMATCH", ResString.getString(R.string.status_e_print_y_dv_mismatch_kanas), ResString.getString(R.string.resum_status_e_print_y_dv_mismatch_kanas) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorY));
            put("STATUS_E_PRINT_M_DV_MISMATCH", new DeviceDynamicStatus(806486199, "STATUS_E_PRINT_M_DV_MISMATCH", ResString.getString(R.string.status_e_print_m_dv_mismatch_kanas), ResString.getString(R.string.resum_status_e_print_m_dv_mismatch_kanas) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorM));
            put("STATUS_E_PRINT_C_DV_MISMATCH", new DeviceDynamicStatus(806486200, "STATUS_E_PRINT_C_DV_MISMATCH", ResString.getString(R.string.status_e_print_c_dv_mismatch_kanas), ResString.getString(R.string.resum_status_e_print_c_dv_mismatch_kanas) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorC));
            put("STATUS_E_PRINT_K_DV_MISMATCH", new DeviceDynamicStatus(806486201, "STATUS_E_PRINT_K_DV_MISMATCH", ResString.getString(R.string.status_e_print_k_dv_mismatch_kanas), ResString.getString(R.string.resum_status_e_print_k_dv_mismatch_kanas) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorK));

            // The _SIZE_ERROR keys use typeNone and resumes without a _param suffix. The
            // _PAPER_SIZE_MISMATCH keys below reuse the same titles but pair them with _param
            // resumes and SubErrorType.paperSize. Both key forms exist per source and map to
            // different codes, so a status name must be looked up exactly as written to get the
            // right resume and tag.
            put("STATUS_E_PRINT_TRAY_1_SIZE_ERROR", new DeviceDynamicStatus(806486069, "STATUS_E_PRINT_TRAY_1_SIZE_ERROR", ResString.getString(R.string.status_e_print_tray_1_size_error_kanas), ResString.getString(R.string.resum_status_e_print_tray_1_size_error_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_TRAY_2_SIZE_ERROR", new DeviceDynamicStatus(806486070, "STATUS_E_PRINT_TRAY_2_SIZE_ERROR", ResString.getString(R.string.status_e_print_tray_2_size_error_kanas), ResString.getString(R.string.resum_status_e_print_tray_2_size_error_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_TRAY_3_SIZE_ERROR", new DeviceDynamicStatus(806486071, "STATUS_E_PRINT_TRAY_3_SIZE_ERROR", ResString.getString(R.string.status_e_print_tray_3_size_error_kanas), ResString.getString(R.string.resum_status_e_print_tray_3_size_error_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_TRAY_4_SIZE_ERROR", new DeviceDynamicStatus(806486072, "STATUS_E_PRINT_TRAY_4_SIZE_ERROR", ResString.getString(R.string.status_e_print_tray_4_size_error_kanas), ResString.getString(R.string.resum_status_e_print_tray_4_size_error_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_TRAY_MANUAL_SIZE_ERROR", new DeviceDynamicStatus(806486073, "STATUS_E_PRINT_TRAY_MANUAL_SIZE_ERROR", ResString.getString(R.string.status_e_print_mfttray_paper_size_mismatch_kanas), ResString.getString(R.string.resum_status_e_print_mfttray_paper_size_mismatch_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_LCT_IN_SIZE_ERROR", new DeviceDynamicStatus(806486074, "STATUS_E_PRINT_LCT_IN_SIZE_ERROR", ResString.getString(R.string.status_e_print_lct_in_size_error_kanas), ResString.getString(R.string.resum_status_e_print_lct_ex_size_error_kanas_noparam), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_LCT_EX_SIZE_ERROR", new DeviceDynamicStatus(806486075, "STATUS_E_PRINT_LCT_EX_SIZE_ERROR", ResString.getString(R.string.status_e_print_lct_ex_size_error_kanas), ResString.getString(R.string.resum_status_e_print_lct_in_size_error_kanas_noparam), ErrorType.error, SubErrorType.typeNone));
            // The title is shared with the matching _SIZE_ERROR entry, so only the code, the
            // resume and the SubErrorType differ between the two. Codes in this block are not
            // contiguous: 806363177, 806363178, 806363181 and 806363182, then 806486222 to
            // 806486224. None is derived from its neighbour.
            put("STATUS_E_PRINT_TRAY1_PAPER_SIZE_MISMATCH", new DeviceDynamicStatus(806363177, "STATUS_E_PRINT_TRAY1_PAPER_SIZE_MISMATCH", ResString.getString(R.string.status_e_print_tray_1_size_error_kanas), ResString.getString(R.string.resum_status_e_print_tray_1_size_error_kanas_param), ErrorType.error, SubErrorType.paperSize));
            put("STATUS_E_PRINT_MPTRAY_PAPER_SIZE_MISMATCH", new DeviceDynamicStatus(806363178, "STATUS_E_PRINT_MPTRAY_PAPER_SIZE_MISMATCH", ResString.getString(R.string.status_e_print_mfttray_paper_size_mismatch_kanas), ResString.getString(R.string.resum_status_e_print_mfttray_paper_size_mismatch_param), ErrorType.error, SubErrorType.paperSize));
            put("STATUS_E_PRINT_TRAY_2_PAPER_SIZE_MISMATCH", new DeviceDynamicStatus(806363181, "STATUS_E_PRINT_TRAY_2_PAPER_SIZE_MISMATCH", ResString.getString(R.string.status_e_print_tray_2_size_error_kanas), ResString.getString(R.string.resum_status_e_print_tray_2_size_error_kanas_param), ErrorType.error, SubErrorType.paperSize));
            put("STATUS_E_PRINT_TRAY_3_PAPER_SIZE_MISMATCH", new DeviceDynamicStatus(806363182, "STATUS_E_PRINT_TRAY_3_PAPER_SIZE_MISMATCH", ResString.getString(R.string.status_e_print_tray_3_size_error_kanas), ResString.getString(R.string.resum_status_e_print_tray_3_size_error_kanas_param), ErrorType.error, SubErrorType.paperSize));
            put("STATUS_E_PRINT_TRAY_4_PAPER_SIZE_MISMATCH", new DeviceDynamicStatus(806486222, "STATUS_E_PRINT_TRAY_4_PAPER_SIZE_MISMATCH", ResString.getString(R.string.status_e_print_tray_4_size_error_kanas), ResString.getString(R.string.resum_status_e_print_tray_4_size_error_kanas_param), ErrorType.error, SubErrorType.paperSize));
            put("STATUS_E_PRINT_LCT_IN_PAPER_SIZE_MISMATCH", new DeviceDynamicStatus(806486223, "STATUS_E_PRINT_LCT_IN_PAPER_SIZE_MISMATCH", ResString.getString(R.string.status_e_print_lct_in_size_error_kanas), ResString.getString(R.string.resum_status_e_print_lct_in_size_error_kanas_param), ErrorType.error, SubErrorType.paperSize));
            put("STATUS_E_PRINT_LCT_OUT_PAPER_SIZE_MISMATCH", new DeviceDynamicStatus(806486224, "STATUS_E_PRINT_LCT_OUT_PAPER_SIZE_MISMATCH", ResString.getString(R.string.status_e_print_lct_ex_size_error_kanas), ResString.getString(R.string.resum_status_e_print_lct_ex_size_error_kanas_param), ErrorType.error, SubErrorType.paperSize));

            // The type-mismatch entries are the only ones tagged SubErrorType.paperType. Their
            // resume resources carry no _param suffix, unlike the size-mismatch entries above.
            put("STATUS_E_PRINT_TRAY1_PAPER_TYPE_MISMATCH", new DeviceDynamicStatus(806363179, "STATUS_E_PRINT_TRAY1_PAPER_TYPE_MISMATCH", ResString.getString(R.string.status_e_print_tray_2_paper_type_mismatch_kanas), ResString.getString(R.string.resum_status_e_print_tray_1_paper_type_mismatch_kanas), ErrorType.error, SubErrorType.paperType));
            put("STATUS_E_PRINT_MPTRAY_PAPER_TYPE_MISMATCH", new DeviceDynamicStatus(806363180, "STATUS_E_PRINT_MPTRAY_PAPER_TYPE_MISMATCH", ResString.getString(R.string.status_e_print_mptray_paper_type_mismatch_kanas), ResString.getString(R.string.resum_status_e_print_mptray_paper_type_mismatch_kanas), ErrorType.error, SubErrorType.paperType));
            put("STATUS_E_PRINT_TRAY_2_PAPER_TYPE_MISMATCH", new DeviceDynamicStatus(806363184, "STATUS_E_PRINT_TRAY_2_PAPER_TYPE_MISMATCH", ResString.getString(R.string.status_e_print_tray_3_paper_type_mismatch), ResString.getString(R.string.resum_status_e_print_tray_2_paper_type_mismatch_kanas), ErrorType.error, SubErrorType.paperType));
            put("STATUS_E_PRINT_TRAY_3_PAPER_TYPE_MISMATCH", new DeviceDynamicStatus(806363185, "STATUS_E_PRINT_TRAY_3_PAPER_TYPE_MISMATCH", ResString.getString(R.string.status_e_print_tray_3_paper_type_mismatch_kanas), ResString.getString(R.string.resum_status_e_print_tray_3_paper_type_mismatch_kanas), ErrorType.error, SubErrorType.paperType));
            put("STATUS_E_PRINT_TRAY_4_PAPER_TYPE_MISMATCH", new DeviceDynamicStatus(806486225, "STATUS_E_PRINT_TRAY_4_PAPER_TYPE_MISMATCH", ResString.getString(R.string.status_e_print_tray_4_paper_type_mismatch), ResString.getString(R.string.resum_status_e_print_tray_4_paper_type_mismatch_kanas), ErrorType.error, SubErrorType.paperType));
            put("STATUS_E_PRINT_LCT_IN_PAPER_TYPE_MISMATCH", new DeviceDynamicStatus(806486226, "STATUS_E_PRINT_LCT_IN_PAPER_TYPE_MISMATCH", ResString.getString(R.string.status_e_print_lct_in_paper_type_mismatch), ResString.getString(R.string.resum_status_e_print_lct_in_paper_type_mismatch_kanas), ErrorType.error, SubErrorType.paperType));
            put("STATUS_E_PRINT_LCT_OUT_PAPER_TYPE_MISMATCH", new DeviceDynamicStatus(806486227, "STATUS_E_PRINT_LCT_OUT_PAPER_TYPE_MISMATCH", ResString.getString(R.string.status_e_print_lct_out_paper_type_mismatch), ResString.getString(R.string.resum_status_e_print_lct_out_paper_type_mismatch_kanas), ErrorType.error, SubErrorType.paperType));

            put("STATUS_W_PRINT_LCT_EX_DOOR_F_OPEN", new DeviceDynamicStatus(538050637, "STATUS_W_PRINT_LCT_EX_DOOR_F_OPEN", ResString.getString(R.string.pt_status_w_print_lct_ex_door_f_open_kanas), ResString.getString(R.string.pt_resum_status_w_print_lct_ex_door_f_open_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_STAPLE_WASTE_FULL_OR_NOT_SET", new DeviceDynamicStatus(806486245, "STATUS_E_PRINT_STAPLE_WASTE_FULL_OR_NOT_SET", ResString.getString(R.string.pt_status_e_print_staple_waste_full_or_not_set_kanas), ResString.getString(R.string.pt_resum_status_e_print_staple_waste_full_or_not_set_kanas), ErrorType.error, SubErrorType.typeNone));
            // The closing entries use pt_-prefixed resources for both title and resume, so their
            // texts are separate from the non-pt resources of similarly named warnings.
            put("STATUS_E_PRINT_PUNCH_WASTE_NOT_SET", new DeviceDynamicStatus(806486246, "STATUS_E_PRINT_PUNCH_WASTE_NOT_SET", ResString.getString(R.string.pt_status_e_print_punch_waste_not_set_kanas), ResString.getString(R.string.pt_resum_status_e_print_punch_waste_not_set_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_PUNCH_WASTE_FULL", new DeviceDynamicStatus(806486247, "STATUS_E_PRINT_PUNCH_WASTE_FULL", ResString.getString(R.string.pt_status_e_print_punch_waste_full_kanas), ResString.getString(R.string.pt_resum_status_e_print_punch_waste_full_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_PROCESS_TRAY_1ST_EXIST_PAPER", new DeviceDynamicStatus(806486248, "STATUS_E_PRINT_PROCESS_TRAY_1ST_EXIST_PAPER", ResString.getString(R.string.pt_status_e_print_process_tray_1st_exist_paper_kanas), ResString.getString(R.string.pt_resum_status_e_print_process_tray_1st_exist_paper_kanas), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_PROCESS_TRAY_2ND_EXIST_PAPER", new DeviceDynamicStatus(806486249, "STATUS_E_PRINT_PROCESS_TRAY_2ND_EXIST_PAPER", ResString.getString(R.string.pt_status_e_print_process_tray_2nd_exist_paper_kanas), ResString.getString(R.string.pt_resum_status_e_print_process_tray_2nd_exist_paper_kanas), ErrorType.error, SubErrorType.typeNone));


        }
    };

    // Holds a static map from status names to device dynamic status entries,
    // built from localized resource strings.
    /**
     * Each key must equal the second constructor argument of its entry. Nothing checks this, so a
     * mismatched edit makes a lookup return a status whose own name differs from the key. A name
     * with no entry gives null from get, so callers must handle unknown statuses. A second put
     * with an existing key silently replaces the earlier entry. Every ResString call below runs
     * once, during class initialization, inside the instance initializer of an anonymous HashMap
     * subclass. The texts keep whatever ResString returned at that moment and nothing here
     * re-reads them. No two entries share a numeric code. The leading hex digit follows the key
     * prefix: 0x2 for STATUS_W_, 0x3 for STATUS_E_ and 0x4 for STATUS_F_.
     */
    public static HashMap<String, DeviceDynamicStatus> e_model_series_2142a = new HashMap<String, DeviceDynamicStatus>() {
        {
            // The resume text is two resource strings joined with + and no separator, so any space
            // or line break between them must come from the strings themselves. The same joining
            // recurs in every consumable entry below. This warning shares its status text with
            // STATUS_E_PRINT_WASTE_TONER_MISSING but not its resume text.
            put("STATUS_W_PRINT_WASTE_TONER_FULL", new DeviceDynamicStatus(0x2010004B,
                    "STATUS_W_PRINT_WASTE_TONER_FULL", ResString.getString(R.string.status_e_print_waste_toner_full_missing),
                    ResString.getString(R.string.resume_e_print_waste_toner_full_missing) + ResString.getString(R.string.resume_n_error_hp_Tip_2023),
                    ErrorType.warning, SubErrorType.typeNone));
            // Shares both texts with STATUS_W_PRINT_STANDARD_BIN_FULL. Only the code (0x30104021
            // here, 0x20102012 there) and ErrorType tell the two apart, so the user sees the same
            // words for both.
            put("STATUS_E_PRINT_STANDARD_BIN_FULL", new DeviceDynamicStatus(0x30104021,
                    "STATUS_E_PRINT_STANDARD_BIN_FULL", ResString.getString(R.string.status_n_error_cp_paper_jam_full),
                    ResString.getString(R.string.resume_n_error_paper_take_out_timely), ErrorType.error, SubErrorType.typeNone));
            // The FE label is a literal appended after the resource text with a leading space, so
            // it reads the same whatever ResString returns. Here the label does not appear in the
            // key, unlike the STATUS_*_FE* entries further down.
            put("STATUS_F_PRINT_FUSER_TEMP_RAISED_SLOW", new DeviceDynamicStatus(0x40100009,
                    "STATUS_F_PRINT_FUSER_TEMP_RAISED_SLOW", ResString.getString(R.string.status_n_status_sc) + " (FE 0142-02)",
                    ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
            // Code 0x20103005 differs from STATUS_E_PRINT_TONER_EMPTY_C (0x30103005) only in the
            // leading digit. Any comparison that drops that digit would treat the two as one
            // status.
            put("STATUS_W_PRINT_WASTE_TONER_NEAR_FULL", new DeviceDynamicStatus(0x20103005,
                    "STATUS_W_PRINT_WASTE_TONER_NEAR_FULL", ResString.getString(R.string.status_n_error_tonner_waste),
                    ResString.getString(R.string.resume_n_error_consumable_will_out) + ResString.getString(R.string.resume_n_error_hp_Tip_2023),
                    ErrorType.warning, SubErrorType.typeNone));
            put("STATUS_E_PRINT_WASTE_TONER_MISSING", new DeviceDynamicStatus(0x30103020,
                    "STATUS_E_PRINT_WASTE_TONER_MISSING", ResString.getString(R.string.status_e_print_waste_toner_full_missing),
                    ResString.getString(R.string.resume_n_error_WasteTonner_2023) + ResString.getString(R.string.resume_n_error_hp_Tip_2023),
                    ErrorType.error, SubErrorType.typeNone));
            // Same status and resume texts as STATUS_W_PRINT_TRAY_EMPTY_STANDARD_TRAY. Only code
            // 0x30102025 versus 0x2010200E and the ErrorType separate them.
            put("STATUS_E_PRINT_TRAY_EMPTY_STANDARD_TRAY", new DeviceDynamicStatus(0x30102025,
                    "STATUS_E_PRINT_TRAY_EMPTY_STANDARD_TRAY", ResString.getString(R.string.status_n_error_paper_out_standard),
                    ResString.getString(R.string.resume_e_pring_tray_empty_standard), ErrorType.error, SubErrorType.typeNone));
            // Unlike the standard tray, the multi-function tray has only this error-level empty
            // entry and no STATUS_W_ counterpart.
            put("STATUS_E_PRINT_TRAY_EMPTY_MULTI_FUNCTION_TRAY", new DeviceDynamicStatus(0x30102026,
                    "STATUS_E_PRINT_TRAY_EMPTY_MULTI_FUNCTION_TRAY", ResString.getString(R.string.status_n_error_paper_out_mpf),
                    ResString.getString(R.string.resume_n_error_paper_out_mpf_7125), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_VIDEO_DRIVE", new DeviceDynamicStatus(0x30100034,
                    "STATUS_E_PRINT_VIDEO_DRIVE", ResString.getString(R.string.status_e_print_video_drive),
                    ResString.getString(R.string.resume_e_print_cancel_reset), ErrorType.error, SubErrorType.typeNone));
            // The not-feed jam codes are consecutive: standard tray 0x30104038, multi-function
            // tray 0x30104039 and this duplex entry 0x3010403A. This resume resource is shared
            // with JAM_UNATTAIN_CALIBRATE_SENSOR, JAM_STRANDED_OUTPUT_SENSOR,
            // JAM_RESIDUAL_DUPLEX_INPUT and JAM_RESIDUAL_OUTPUT_SENSOR, so editing it changes the
            // advice for all five.
            put("STATUS_E_PRINT_JAM_NOT_FEED_DUPLEX_UINT", new DeviceDynamicStatus(0x3010403A,
                    "STATUS_E_PRINT_JAM_NOT_FEED_DUPLEX_UINT", ResString.getString(R.string.status_n_error_cp_paper_jam_duplex),
                    ResString.getString(R.string.resume_e_print_jam_unattain_output_sensor_duplex_unit_6224), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_W_PRINT_TRAY_EMPTY_STANDARD_TRAY", new DeviceDynamicStatus(0x2010200E,
                    "STATUS_W_PRINT_TRAY_EMPTY_STANDARD_TRAY", ResString.getString(R.string.status_n_error_paper_out_standard),
                    ResString.getString(R.string.resume_e_pring_tray_empty_standard), ErrorType.warning, SubErrorType.typeNone));
            put("STATUS_W_PRINT_STANDARD_BIN_FULL", new DeviceDynamicStatus(0x20102012,
                    "STATUS_W_PRINT_STANDARD_BIN_FULL", ResString.getString(R.string.status_n_error_cp_paper_jam_full),
                    ResString.getString(R.string.resume_n_error_paper_take_out_timely), ErrorType.warning, SubErrorType.typeNone));
            put("STATUS_W_PRINT_REALAY_ROLLER_NEAR_LIFE_END", new DeviceDynamicStatus(0x2010301D,
                    "STATUS_W_PRINT_REALAY_ROLLER_NEAR_LIFE_END", ResString.getString(R.string.status_e_print_realay_roller_life_going_end),
                    ResString.getString(R.string.resume_e_print_realay_roller_life_going_end), ErrorType.warning, SubErrorType.typeNone));
            put("STATUS_W_PRINT_ITU_NEAR_LIFE_END", new DeviceDynamicStatus(0x2010301E,
                    "STATUS_W_PRINT_ITU_NEAR_LIFE_END", ResString.getString(R.string.status_e_print_realay_near_life_going_end),
                    ResString.getString(R.string.resume_e_print_realay_near_life_going_end) + ResString.getString(R.string.resume_n_error_toner_warning_6224),
                    ErrorType.warning, SubErrorType.typeNone));
            put("STATUS_W_PRINT_MAIN_HUM_SENSOR_EXCEPTION", new DeviceDynamicStatus(0x20100064,
                    "STATUS_W_PRINT_MAIN_HUM_SENSOR_EXCEPTION", ResString.getString(R.string.status_w_print_main_humiture_sensor_abnormal),
                    ResString.getString(R.string.status_n_status_sc_6224), ErrorType.warning, SubErrorType.typeNone));
            put("STATUS_W_PRINT_FE0281_00", new DeviceDynamicStatus(0x20100066,
                    "STATUS_W_PRINT_FE0281_00", ResString.getString(R.string.status_w_print_IDC_humiture_sensor_abnormal),
                    ResString.getString(R.string.status_n_status_sc_6224), ErrorType.warning, SubErrorType.typeNone));
            put("STATUS_E_PRINT_BACK_COVER_OPEN", new DeviceDynamicStatus(0x30104000,
                    "STATUS_E_PRINT_BACK_COVER_OPEN", ResString.getString(R.string.status_n_error_cover_back_open_6224),
                    ResString.getString(R.string.resume_n_error_cover_open_2), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_FRONT_COVER_OPEN", new DeviceDynamicStatus(0x30104002,
                    "STATUS_E_PRINT_FRONT_COVER_OPEN", ResString.getString(R.string.status_n_error_cover_front_open_6224),
                    ResString.getString(R.string.resume_n_error_cover_open_1), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_JAM_UNATTAIN_CALIBRATE_SENSOR", new DeviceDynamicStatus(0x3010403D,
                    "STATUS_E_PRINT_JAM_UNATTAIN_CALIBRATE_SENSOR", ResString.getString(R.string.status_e_print_jam_not_calibrate_sensor),
                    ResString.getString(R.string.resume_e_print_jam_unattain_output_sensor_duplex_unit_6224), ErrorType.error, SubErrorType.typeNone));
            // This entry, JAM_STRANDED_CALIBRATE_SENSOR and JAM_RESIDUAL_CALIBRATE_SENSOR have
            // identical status and resume texts. They can be distinguished only by code:
            // 0x3010403E, 0x30104044 and 0x3010404C.
            put("STATUS_E_PRINT_JAM_UNATTAIN_OUTPUT_SENSOR", new DeviceDynamicStatus(0x3010403E,
                    "STATUS_E_PRINT_JAM_UNATTAIN_OUTPUT_SENSOR", ResString.getString(R.string.status_n_error_paper_jam_2),
                    ResString.getString(R.string.resume_n_error_paper_jam_2), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_JAM_STRANDED_CALIBRATE_SENSOR", new DeviceDynamicStatus(0x30104044,
                    "STATUS_E_PRINT_JAM_STRANDED_CALIBRATE_SENSOR", ResString.getString(R.string.status_n_error_paper_jam_2),
                    ResString.getString(R.string.resume_n_error_paper_jam_2), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_JAM_STRANDED_OUTPUT_SENSOR", new DeviceDynamicStatus(0x30104045,
                    "STATUS_E_PRINT_JAM_STRANDED_OUTPUT_SENSOR", ResString.getString(R.string.status_e_print_jam_residual_output_sensor_6224),
                    ResString.getString(R.string.resume_e_print_jam_unattain_output_sensor_duplex_unit_6224), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_JAM_RESIDUAL_DUPLEX_INPUT", new DeviceDynamicStatus(0x3010404A,
                    "STATUS_E_PRINT_JAM_RESIDUAL_DUPLEX_INPUT", ResString.getString(R.string.status_n_error_cp_paper_jam_duplex_6224),
                    ResString.getString(R.string.resume_e_print_jam_unattain_output_sensor_duplex_unit_6224), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_JAM_RESIDUAL_OUTPUT_SENSOR", new DeviceDynamicStatus(0x3010404B,
                    "STATUS_E_PRINT_JAM_RESIDUAL_OUTPUT_SENSOR", ResString.getString(R.string.status_n_error_cp_paper_jam_outlet_6224),
                    ResString.getString(R.string.resume_e_print_jam_unattain_output_sensor_duplex_unit_6224), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_JAM_RESIDUAL_CALIBRATE_SENSOR", new DeviceDynamicStatus(0x3010404C,
                    "STATUS_E_PRINT_JAM_RESIDUAL_CALIBRATE_SENSOR", ResString.getString(R.string.status_n_error_paper_jam_2),
                    ResString.getString(R.string.resume_n_error_paper_jam_2), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_JAM_RESIDUAL_MULTI_FUNCTION_TRAY", new DeviceDynamicStatus(0x30104050,
                    "STATUS_E_PRINT_JAM_RESIDUAL_MULTI_FUNCTION_TRAY", ResString.getString(R.string.status_n_error_paper_jam_standard_residue_6224),
                    ResString.getString(R.string.resume_n_error_cp_paper_jam_duplex_6224), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_JAM_RESIDUAL_STANDARD_TRAY", new DeviceDynamicStatus(0x30104051,
                    "STATUS_E_PRINT_JAM_RESIDUAL_STANDARD_TRAY", ResString.getString(R.string.status_e_print_jam_residual_multi_function_tray_residue_6224),
                    ResString.getString(R.string.resume_n_error_cp_paper_jam_duplex_6224), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_TRAY_FEED_MISMATCH", new DeviceDynamicStatus(0x30102055,
                    "STATUS_E_PRINT_TRAY_FEED_MISMATCH", ResString.getString(R.string.status_n_error_cp_paper_source_mismatch),
                    ResString.getString(R.string.resume_n_error_cp_paper_source_mismatch_6224), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_REALAY_ROLLER_LIFE_END", new DeviceDynamicStatus(0x30103059,
                    "STATUS_E_PRINT_REALAY_ROLLER_LIFE_END", ResString.getString(R.string.status_e_print_realay_roller_life_end_6224),
                    ResString.getString(R.string.resume_e_print_realay_roller_life_end_6224), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_ITU_NEAR_LIFE_END", new DeviceDynamicStatus(0x3010305A,
                    "STATUS_E_PRINT_ITU_NEAR_LIFE_END", ResString.getString(R.string.status_e_print_realay_near_life_end),
                    ResString.getString(R.string.resume_e_print_realay_near_life_end_6224), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_ILLEGAL_PAGE", new DeviceDynamicStatus(0x3010105B,
                    "STATUS_E_PRINT_ILLEGAL_PAGE", ResString.getString(R.string.status_e_print_illegal_task_6224),
                    ResString.getString(R.string.resume_e_print_illegal_task_6224), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_ENGINE_COMMUNICATION_ERROR", new DeviceDynamicStatus(0x4010010F,
                    "STATUS_F_PRINT_ENGINE_COMMUNICATION_ERROR", ResString.getString(R.string.status_e_print_engine_communication_faild_6224),
                    ResString.getString(R.string.resume_e_print_cancel_reset), ErrorType.error, SubErrorType.typeNone));
            // The FE suffix repeats the number carried in the key, e.g. key
            // STATUS_W_PRINT_FE0280_01 shows "(FE 0280-01)", so both must be edited together. The
            // three FE0280 codes are 0x20100047, 0x20100048 and 0x20106043. They are not
            // consecutive, so one cannot be derived from another.
            put("STATUS_W_PRINT_FE0280_01", new DeviceDynamicStatus(0x20100047,
                    "STATUS_W_PRINT_FE0280_01", ResString.getString(R.string.status_n_status_sc) + " (FE 0280-01)",
                    ResString.getString(R.string.resume_e_print_sc), ErrorType.warning, SubErrorType.typeNone));
            put("STATUS_W_PRINT_FE0280_02", new DeviceDynamicStatus(0x20100048,
                    "STATUS_W_PRINT_FE0280_02", ResString.getString(R.string.status_n_status_sc) + " (FE 0280-02)",
                    ResString.getString(R.string.resume_e_print_sc), ErrorType.warning, SubErrorType.typeNone));
            put("STATUS_W_PRINT_FE0280_03", new DeviceDynamicStatus(0x20106043,
                    "STATUS_W_PRINT_FE0280_03", ResString.getString(R.string.status_n_status_sc) + " (FE 0280-03)",
                    ResString.getString(R.string.resume_e_print_sc), ErrorType.warning, SubErrorType.typeNone));
            // FE0904_01 to _03 are the consecutive codes 0x4010010C to 0x4010010E, and
            // STATUS_F_PRINT_ENGINE_COMMUNICATION_ERROR follows at 0x4010010F. Despite the
            // STATUS_F_ prefix and 0x4 code, their ErrorType is plain error, the same as the
            // STATUS_E_ entries.
            put("STATUS_F_PRINT_FE0904_01", new DeviceDynamicStatus(0x4010010C,
                    "STATUS_F_PRINT_FE0904_01", ResString.getString(R.string.status_n_status_sc) + " (FE 0904-01)",
                    ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_FE0904_02", new DeviceDynamicStatus(0x4010010D,
                    "STATUS_F_PRINT_FE0904_02", ResString.getString(R.string.status_n_status_sc) + " (FE 0904-02)",
                    ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_F_PRINT_FE0904_03", new DeviceDynamicStatus(0x4010010E,
                    "STATUS_F_PRINT_FE0904_03", ResString.getString(R.string.status_n_status_sc) + " (FE 0904-03)",
                    ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
            // The paper size and type mismatch entries are the only ones carrying
            // SubErrorType.paperSize or paperType instead of a colour or typeNone. Their codes run
            // 0x30102029 to 0x3010202E, then 0x30102030 and 0x30102031; 0x3010202F is not used in
            // this map.
            put("STATUS_E_PRINT_TRAY1_PAPER_SIZE_MISMATCH", new DeviceDynamicStatus(0x30102029,
                    "STATUS_E_PRINT_TRAY1_PAPER_SIZE_MISMATCH", ResString.getString(R.string.status_e_print_sfttray_paper_size_mismatch),
                    ResString.getString(R.string.resume_e_print_sfttray_paper_size_mismatch), ErrorType.error, SubErrorType.paperSize));
            put("STATUS_E_PRINT_MPTRAY_PAPER_SIZE_MISMATCH", new DeviceDynamicStatus(0x3010202A,
                    "STATUS_E_PRINT_MPTRAY_PAPER_SIZE_MISMATCH", ResString.getString(R.string.status_e_print_mfttray_paper_size_mismatch),
                    ResString.getString(R.string.resume_e_print_mpttray_paper_size_mismatch), ErrorType.error, SubErrorType.paperSize));
            put("STATUS_E_PRINT_TRAY1_PAPER_TYPE_MISMATCH", new DeviceDynamicStatus(0x3010202B,
                    "STATUS_E_PRINT_TRAY1_PAPER_TYPE_MISMATCH", ResString.getString(R.string.status_e_print_sfttray_paper_type_mismatch),
                    ResString.getString(R.string.resume_e_print_sfttray_paper_type_mismatch), ErrorType.error, SubErrorType.paperType));
            put("STATUS_E_PRINT_MPTRAY_PAPER_TYPE_MISMATCH", new DeviceDynamicStatus(0x3010202C,
                    "STATUS_E_PRINT_MPTRAY_PAPER_TYPE_MISMATCH", ResString.getString(R.string.status_e_print_mfttray_paper_type_mismatch),
                    ResString.getString(R.string.resume_e_print_mpttray_paper_type_mismatch), ErrorType.error, SubErrorType.paperType));
            // Key tray numbers are one above the resource names. TRAY_2 takes the tray_1 strings
            // and TRAY_3 the tray_2 strings, while TRAY1 uses the sfttray strings.
            put("STATUS_E_PRINT_TRAY_2_PAPER_SIZE_MISMATCH", new DeviceDynamicStatus(0x3010202D,
                    "STATUS_E_PRINT_TRAY_2_PAPER_SIZE_MISMATCH", ResString.getString(R.string.status_e_print_tray_1_paper_size_mismatch),
                    ResString.getString(R.string.resume_e_print_tray_1_paper_size_mismatch), ErrorType.error, SubErrorType.paperSize));
            put("STATUS_E_PRINT_TRAY_3_PAPER_SIZE_MISMATCH", new DeviceDynamicStatus(0x3010202E,
                    "STATUS_E_PRINT_TRAY_3_PAPER_SIZE_MISMATCH", ResString.getString(R.string.status_e_print_tray_2_paper_size_mismatch),
                    ResString.getString(R.string.resume_e_print_tray_2_paper_size_mismatch), ErrorType.error, SubErrorType.paperSize));
            put("STATUS_E_PRINT_TRAY_2_PAPER_TYPE_MISMATCH", new DeviceDynamicStatus(0x30102030,
                    "STATUS_E_PRINT_TRAY_2_PAPER_TYPE_MISMATCH", ResString.getString(R.string.status_e_print_tray_1_paper_type_mismatch),
                    ResString.getString(R.string.resume_e_print_tray_1_paper_type_mismatch), ErrorType.error, SubErrorType.paperType));
            put("STATUS_E_PRINT_TRAY_3_PAPER_TYPE_MISMATCH", new DeviceDynamicStatus(0x30102031,
                    "STATUS_E_PRINT_TRAY_3_PAPER_TYPE_MISMATCH", ResString.getString(R.string.status_e_print_tray_2_paper_type_mismatch),
                    ResString.getString(R.string.resume_e_print_tray_2_paper_type_mismatch), ErrorType.error, SubErrorType.paperType));
            // Per-colour entries carry SubErrorType colorK, colorC, colorM or colorY. That field
            // is the only thing separating the four colours, because their status and resume texts
            // are identical. Within a group the codes usually run C, M, Y, K: missing toner is C
            // 0x30103009, M 0x3010300A, Y 0x3010300B, K 0x3010300C, even though K is put first. A
            // HashMap keeps no insertion order, so the order of the puts carries no meaning.
            put("STATUS_E_PRINT_TONER_MISSING_K", new DeviceDynamicStatus(0x3010300C,
                    "STATUS_E_PRINT_TONER_MISSING_K", ResString.getString(R.string.status_n_error_tonner_no_6224),
                    ResString.getString(R.string.resume_n_error_tonner_no_6224) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorK));
            put("STATUS_E_PRINT_TONER_MISSING_C", new DeviceDynamicStatus(0x30103009,
                    "STATUS_E_PRINT_TONER_MISSING_C", ResString.getString(R.string.status_n_error_tonner_no_6224),
                    ResString.getString(R.string.resume_n_error_tonner_no_6224) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorC));
            put("STATUS_E_PRINT_TONER_MISSING_M", new DeviceDynamicStatus(0x3010300A,
                    "STATUS_E_PRINT_TONER_MISSING_M", ResString.getString(R.string.status_n_error_tonner_no_6224),
                    ResString.getString(R.string.resume_n_error_tonner_no_6224) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorM));
            put("STATUS_E_PRINT_TONER_MISSING_Y", new DeviceDynamicStatus(0x3010300B,
                    "STATUS_E_PRINT_TONER_MISSING_Y", ResString.getString(R.string.status_n_error_tonner_no_6224),
                    ResString.getString(R.string.resume_n_error_tonner_no_6224) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorY));
            // Toner mismatch codes are not contiguous. They are C 0x3010300D, M 0x3010300E, Y
            // 0x30103010 and K 0x30103011, skipping 0x3010300F, so a colour's code cannot be found
            // by adding an offset to the C code.
            put("STATUS_E_PRINT_TONER_MISMATCH_K", new DeviceDynamicStatus(0x30103011,
                    "STATUS_E_PRINT_TONER_MISMATCH_K", ResString.getString(R.string.status_n_error_tonner_mismatch_6224),
                    ResString.getString(R.string.resume_n_error_tonner_mismatch_6224) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorK));
            put("STATUS_E_PRINT_TONER_MISMATCH_C", new DeviceDynamicStatus(0x3010300D,
                    "STATUS_E_PRINT_TONER_MISMATCH_C", ResString.getString(R.string.status_n_error_tonner_mismatch_6224),
                    ResString.getString(R.string.resume_n_error_tonner_mismatch_6224) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorC));
            put("STATUS_E_PRINT_TONER_MISMATCH_M", new DeviceDynamicStatus(0x3010300E,
                    "STATUS_E_PRINT_TONER_MISMATCH_M", ResString.getString(R.string.status_n_error_tonner_mismatch_6224),
                    ResString.getString(R.string.resume_n_error_tonner_mismatch_6224) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorM));
            put("STATUS_E_PRINT_TONER_MISMATCH_Y", new DeviceDynamicStatus(0x30103010,
                    "STATUS_E_PRINT_TONER_MISMATCH_Y", ResString.getString(R.string.status_n_error_tonner_mismatch_6224),
                    ResString.getString(R.string.resume_n_error_tonner_mismatch_6224) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorY));
            // Toner empty exists twice per colour, with the same texts. The STATUS_W_ entries use
            // ErrorType.warning and codes 0x2010303E (C) to 0x20103041 (K). The STATUS_E_ entries
            // use a life-end ErrorType and codes 0x30103005 (C) to 0x30103008 (K).
            put("STATUS_W_PRINT_TONER_EMPTY_K", new DeviceDynamicStatus(0x20103041,
                    "STATUS_W_PRINT_TONER_EMPTY_K", ResString.getString(R.string.status_n_error_tonner_out_6224),
                    ResString.getString(R.string.resume_n_error_toner_consumable_out_6224) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.warning, SubErrorType.colorK));
            put("STATUS_W_PRINT_TONER_EMPTY_C", new DeviceDynamicStatus(0x2010303E,
                    "STATUS_W_PRINT_TONER_EMPTY_C", ResString.getString(R.string.status_n_error_tonner_out_6224),
                    ResString.getString(R.string.resume_n_error_toner_consumable_out_6224) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.warning, SubErrorType.colorC));
            put("STATUS_W_PRINT_TONER_EMPTY_M", new DeviceDynamicStatus(0x2010303F,
                    "STATUS_W_PRINT_TONER_EMPTY_M", ResString.getString(R.string.status_n_error_tonner_out_6224),
                    ResString.getString(R.string.resume_n_error_toner_consumable_out_6224) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.warning, SubErrorType.colorM));
            put("STATUS_W_PRINT_TONER_EMPTY_Y", new DeviceDynamicStatus(0x20103040,
                    "STATUS_W_PRINT_TONER_EMPTY_Y", ResString.getString(R.string.status_n_error_tonner_out_6224),
                    ResString.getString(R.string.resume_n_error_toner_consumable_out_6224) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.warning, SubErrorType.colorY));
            // Colour toner at life end uses ErrorType.errorColorTonerLifeEnd, while K uses
            // errorBlackTonerLifeEnd. Black and colour can therefore be told apart by ErrorType
            // alone, without SubErrorType.
            put("STATUS_E_PRINT_TONER_EMPTY_C", new DeviceDynamicStatus(0x30103005,
                    "STATUS_E_PRINT_TONER_EMPTY_C", ResString.getString(R.string.status_n_error_tonner_out_6224),
                    ResString.getString(R.string.resume_n_error_toner_consumable_out_6224) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.errorColorTonerLifeEnd, SubErrorType.colorC));
            put("STATUS_E_PRINT_TONER_EMPTY_M", new DeviceDynamicStatus(0x30103006,
                    "STATUS_E_PRINT_TONER_EMPTY_M", ResString.getString(R.string.status_n_error_tonner_out_6224),
                    ResString.getString(R.string.resume_n_error_toner_consumable_out_6224) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.errorColorTonerLifeEnd, SubErrorType.colorM));
            put("STATUS_E_PRINT_TONER_EMPTY_Y", new DeviceDynamicStatus(0x30103007,
                    "STATUS_E_PRINT_TONER_EMPTY_Y", ResString.getString(R.string.status_n_error_tonner_out_6224),
                    ResString.getString(R.string.resume_n_error_toner_consumable_out_6224) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.errorColorTonerLifeEnd, SubErrorType.colorY));
            put("STATUS_E_PRINT_TONER_EMPTY_K", new DeviceDynamicStatus(0x30103008,
                    "STATUS_E_PRINT_TONER_EMPTY_K", ResString.getString(R.string.status_n_error_tonner_out_6224),
                    ResString.getString(R.string.resume_n_error_toner_consumable_out_6224) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.errorBlackTonerLifeEnd, SubErrorType.colorK));
            // Near-empty toner codes run 0x20103001 (C) to 0x20103004 (K). The next value,
            // 0x20103005, belongs to the waste toner near-full warning.
            put("STATUS_W_PRINT_TONER_NEAR_EMPTY_K", new DeviceDynamicStatus(0x20103004,
                    "STATUS_W_PRINT_TONER_NEAR_EMPTY_K", ResString.getString(R.string.status_n_error_tonner_will_out_6224),
                    ResString.getString(R.string.resume_n_error_toner_consumable_will_out_6224) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.warning, SubErrorType.colorK));
            put("STATUS_W_PRINT_TONER_NEAR_EMPTY_C", new DeviceDynamicStatus(0x20103001,
                    "STATUS_W_PRINT_TONER_NEAR_EMPTY_C", ResString.getString(R.string.status_n_error_tonner_will_out_6224),
                    ResString.getString(R.string.resume_n_error_toner_consumable_will_out_6224) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.warning, SubErrorType.colorC));
            put("STATUS_W_PRINT_TONER_NEAR_EMPTY_M", new DeviceDynamicStatus(0x20103002,
                    "STATUS_W_PRINT_TONER_NEAR_EMPTY_M", ResString.getString(R.string.status_n_error_tonner_will_out_6224),
                    ResString.getString(R.string.resume_n_error_toner_consumable_will_out_6224) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.warning, SubErrorType.colorM));
            put("STATUS_W_PRINT_TONER_NEAR_EMPTY_Y", new DeviceDynamicStatus(0x20103003,
                    "STATUS_W_PRINT_TONER_NEAR_EMPTY_Y", ResString.getString(R.string.status_n_error_tonner_will_out_6224),
                    ResString.getString(R.string.resume_n_error_toner_consumable_will_out_6224) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.warning, SubErrorType.colorY));
            put("STATUS_W_PRINT_TONER_REMAIN_INSUFFICIENT_K", new DeviceDynamicStatus(0x20100057,
                    "STATUS_W_PRINT_TONER_REMAIN_INSUFFICIENT_K", ResString.getString(R.string.status_n_error_tonner_low_6224),
                    ResString.getString(R.string.resume_n_error_color_toner_low_6224) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.warning, SubErrorType.colorK));
            put("STATUS_W_PRINT_TONER_REMAIN_INSUFFICIENT_C", new DeviceDynamicStatus(0x20100054,
                    "STATUS_W_PRINT_TONER_REMAIN_INSUFFICIENT_C", ResString.getString(R.string.status_n_error_tonner_low_6224),
                    ResString.getString(R.string.resume_n_error_color_toner_low_6224) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.warning, SubErrorType.colorC));
            put("STATUS_W_PRINT_TONER_REMAIN_INSUFFICIENT_M", new DeviceDynamicStatus(0x20100055,
                    "STATUS_W_PRINT_TONER_REMAIN_INSUFFICIENT_M", ResString.getString(R.string.status_n_error_tonner_low_6224),
                    ResString.getString(R.string.resume_n_error_color_toner_low_6224) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.warning, SubErrorType.colorM));
            put("STATUS_W_PRINT_TONER_REMAIN_INSUFFICIENT_Y", new DeviceDynamicStatus(0x20100056,
                    "STATUS_W_PRINT_TONER_REMAIN_INSUFFICIENT_Y", ResString.getString(R.string.status_n_error_tonner_low_6224),
                    ResString.getString(R.string.resume_n_error_color_toner_low_6224) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.warning, SubErrorType.colorY));
            // Supply-caution entries end their resume text with resume_e_print_help_sale instead
            // of resume_n_error_hp_Tip_2023, the tail used by the other toner entries.
            put("STATUS_W_PRINT_TONER_SUPPLY_CAUTION_K", new DeviceDynamicStatus(0x20100063,
                    "STATUS_W_PRINT_TONER_SUPPLY_CAUTION_K", ResString.getString(R.string.status_n_error_toner_supply_caution_6224),
                    ResString.getString(R.string.resume_n_error_toner_supply_caution_6224) + ResString.getString(R.string.resume_e_print_help_sale), ErrorType.warning, SubErrorType.colorK));
            put("STATUS_W_PRINT_TONER_SUPPLY_CAUTION_C", new DeviceDynamicStatus(0x20100060,
                    "STATUS_W_PRINT_TONER_SUPPLY_CAUTION_C", ResString.getString(R.string.status_n_error_toner_supply_caution_6224),
                    ResString.getString(R.string.resume_n_error_toner_supply_caution_6224) + ResString.getString(R.string.resume_e_print_help_sale), ErrorType.warning, SubErrorType.colorC));
            put("STATUS_W_PRINT_TONER_SUPPLY_CAUTION_M", new DeviceDynamicStatus(0x20100061,
                    "STATUS_W_PRINT_TONER_SUPPLY_CAUTION_M", ResString.getString(R.string.status_n_error_toner_supply_caution_6224),
                    ResString.getString(R.string.resume_n_error_toner_supply_caution_6224) + ResString.getString(R.string.resume_e_print_help_sale), ErrorType.warning, SubErrorType.colorM));
            put("STATUS_W_PRINT_TONER_SUPPLY_CAUTION_Y", new DeviceDynamicStatus(0x20100062,
                    "STATUS_W_PRINT_TONER_SUPPLY_CAUTION_Y", ResString.getString(R.string.status_n_error_toner_supply_caution_6224),
                    ResString.getString(R.string.resume_n_error_toner_supply_caution_6224) + ResString.getString(R.string.resume_e_print_help_sale), ErrorType.warning, SubErrorType.colorY));
            // The error-level supply-caution codes are C 0x30100068, M 0x30100069, Y 0x3010006A
            // and K 0x3010006B. The puts are in K, Y, C, M order, which has no effect on the map.
            put("STATUS_E_PRINT_TONER_SUPPLY_CAUTION_K", new DeviceDynamicStatus(0x3010006B,
                    "STATUS_E_PRINT_TONER_SUPPLY_CAUTION_K", ResString.getString(R.string.status_n_error_toner_supply_caution_6224),
                    ResString.getString(R.string.resume_n_error_toner_supply_caution_6224) + ResString.getString(R.string.resume_e_print_help_sale), ErrorType.error, SubErrorType.colorK));
            put("STATUS_E_PRINT_TONER_SUPPLY_CAUTION_Y", new DeviceDynamicStatus(0x3010006A,
                    "STATUS_E_PRINT_TONER_SUPPLY_CAUTION_Y", ResString.getString(R.string.status_n_error_toner_supply_caution_6224),
                    ResString.getString(R.string.resume_n_error_toner_supply_caution_6224) + ResString.getString(R.string.resume_e_print_help_sale), ErrorType.error, SubErrorType.colorY));
            put("STATUS_E_PRINT_TONER_SUPPLY_CAUTION_C", new DeviceDynamicStatus(0x30100068,
                    "STATUS_E_PRINT_TONER_SUPPLY_CAUTION_C", ResString.getString(R.string.status_n_error_toner_supply_caution_6224),
                    ResString.getString(R.string.resume_n_error_toner_supply_caution_6224) + ResString.getString(R.string.resume_e_print_help_sale), ErrorType.error, SubErrorType.colorC));
            put("STATUS_E_PRINT_TONER_SUPPLY_CAUTION_M", new DeviceDynamicStatus(0x30100069,
                    "STATUS_E_PRINT_TONER_SUPPLY_CAUTION_M", ResString.getString(R.string.status_n_error_toner_supply_caution_6224),
                    ResString.getString(R.string.resume_n_error_toner_supply_caution_6224) + ResString.getString(R.string.resume_e_print_help_sale), ErrorType.error, SubErrorType.colorM));
            // Drum near-life-end codes 0x20103007 to 0x2010300A (C to K) share their low digits
            // with STATUS_E_PRINT_TONER_EMPTY_Y and _K and STATUS_E_PRINT_TONER_MISSING_C and _M
            // (0x30103007 to 0x3010300A). Only the leading digit separates them.
            put("STATUS_W_PRINT_DRUM_NEAR_LIFE_END_K", new DeviceDynamicStatus(0x2010300A,
                    "STATUS_W_PRINT_DRUM_NEAR_LIFE_END_K", ResString.getString(R.string.status_n_error_imaging_will_out),
                    ResString.getString(R.string.resume_n_error_imaging_consumable_will_out) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.warning, SubErrorType.colorK));
            put("STATUS_W_PRINT_DRUM_NEAR_LIFE_END_C", new DeviceDynamicStatus(0x20103007,
                    "STATUS_W_PRINT_DRUM_NEAR_LIFE_END_C", ResString.getString(R.string.status_n_error_imaging_will_out),
                    ResString.getString(R.string.resume_n_error_imaging_consumable_will_out) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.warning, SubErrorType.colorC));
            put("STATUS_W_PRINT_DRUM_NEAR_LIFE_END_M", new DeviceDynamicStatus(0x20103008,
                    "STATUS_W_PRINT_DRUM_NEAR_LIFE_END_M", ResString.getString(R.string.status_n_error_imaging_will_out),
                    ResString.getString(R.string.resume_n_error_imaging_consumable_will_out) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.warning, SubErrorType.colorM));
            put("STATUS_W_PRINT_DRUM_NEAR_LIFE_END_Y", new DeviceDynamicStatus(0x20103009,
                    "STATUS_W_PRINT_DRUM_NEAR_LIFE_END_Y", ResString.getString(R.string.status_n_error_imaging_will_out),
                    ResString.getString(R.string.resume_n_error_imaging_consumable_will_out) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.warning, SubErrorType.colorY));
            // Drum life end splits ErrorType the same way as toner empty: errorBlackDrumLifeEnd
            // for K and errorColorDrumLifeEnd for C, M and Y. The codes are C 0x30103012 to K
            // 0x30103015.
            put("STATUS_E_PRINT_DRUM_LIFE_END_K", new DeviceDynamicStatus(0x30103015,
                    "STATUS_E_PRINT_DRUM_LIFE_END_K", ResString.getString(R.string.status_n_error_imaging_out),
                    ResString.getString(R.string.resume_n_error_imaging_consumable_out) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.errorBlackDrumLifeEnd, SubErrorType.colorK));
            put("STATUS_E_PRINT_DRUM_LIFE_END_C", new DeviceDynamicStatus(0x30103012,
                    "STATUS_E_PRINT_DRUM_LIFE_END_C", ResString.getString(R.string.status_n_error_imaging_out),
                    ResString.getString(R.string.resume_n_error_imaging_consumable_out) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.errorColorDrumLifeEnd, SubErrorType.colorC));
            put("STATUS_E_PRINT_DRUM_LIFE_END_M", new DeviceDynamicStatus(0x30103013,
                    "STATUS_E_PRINT_DRUM_LIFE_END_M", ResString.getString(R.string.status_n_error_imaging_out),
                    ResString.getString(R.string.resume_n_error_imaging_consumable_out) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.errorColorDrumLifeEnd, SubErrorType.colorM));
            put("STATUS_E_PRINT_DRUM_LIFE_END_Y", new DeviceDynamicStatus(0x30103014,
                    "STATUS_E_PRINT_DRUM_LIFE_END_Y", ResString.getString(R.string.status_n_error_imaging_out),
                    ResString.getString(R.string.resume_n_error_imaging_consumable_out) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.errorColorDrumLifeEnd, SubErrorType.colorY));
            put("STATUS_E_PRINT_DRUM_MISSING_K", new DeviceDynamicStatus(0x30103019,
                    "STATUS_E_PRINT_DRUM_MISSING_K", ResString.getString(R.string.status_n_error_imaging_no),
                    ResString.getString(R.string.resume_n_error_imaging_no) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorK));
            put("STATUS_E_PRINT_DRUM_MISSING_C", new DeviceDynamicStatus(0x30103016,
                    "STATUS_E_PRINT_DRUM_MISSING_C", ResString.getString(R.string.status_n_error_imaging_no),
                    ResString.getString(R.string.resume_n_error_imaging_no) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorC));
            put("STATUS_E_PRINT_DRUM_MISSING_M", new DeviceDynamicStatus(0x30103017,
                    "STATUS_E_PRINT_DRUM_MISSING_M", ResString.getString(R.string.status_n_error_imaging_no),
                    ResString.getString(R.string.resume_n_error_imaging_no) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorM));
            put("STATUS_E_PRINT_DRUM_MISSING_Y", new DeviceDynamicStatus(0x30103018,
                    "STATUS_E_PRINT_DRUM_MISSING_Y", ResString.getString(R.string.status_n_error_imaging_no),
                    ResString.getString(R.string.resume_n_error_imaging_no) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorY));
            // Drum mismatch codes 0x3010301A to 0x3010301D run C, M, Y, K. 0x3010301D has the same
            // low digits as STATUS_W_PRINT_REALAY_ROLLER_NEAR_LIFE_END (0x2010301D) and differs
            // from it only in the leading digit.
            put("STATUS_E_PRINT_DRUM_MISMATCH_C", new DeviceDynamicStatus(0x3010301A,
                    "STATUS_E_PRINT_DRUM_MISMATCH_C", ResString.getString(R.string.status_n_error_imaging_mismatch),
                    ResString.getString(R.string.resume_n_error_imaging_mismatch) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorC));
            put("STATUS_E_PRINT_DRUM_MISMATCH_M", new DeviceDynamicStatus(0x3010301B,
                    "STATUS_E_PRINT_DRUM_MISMATCH_M", ResString.getString(R.string.status_n_error_imaging_mismatch),
                    ResString.getString(R.string.resume_n_error_imaging_mismatch) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorM));
            put("STATUS_E_PRINT_DRUM_MISMATCH_Y", new DeviceDynamicStatus(0x3010301C,
                    "STATUS_E_PRINT_DRUM_MISMATCH_Y", ResString.getString(R.string.status_n_error_imaging_mismatch),
                    ResString.getString(R.string.resume_n_error_imaging_mismatch) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorY));
            put("STATUS_E_PRINT_DRUM_MISMATCH_K", new DeviceDynamicStatus(0x3010301D,
                    "STATUS_E_PRINT_DRUM_MISMATCH_K", ResString.getString(R.string.status_n_error_imaging_mismatch),
                    ResString.getString(R.string.resume_n_error_imaging_mismatch) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorK));
            // These keys start with STATUS_W_ and their codes with 0x2, yet ErrorType is error,
            // and the same holds for the DRUM_LIFE_INSUFFICIENT entries below. Key prefix, code
            // and ErrorType are set independently for each entry, so none of them can be inferred
            // from another.
            put("STATUS_W_PRINT_DRUM_LIFE_END_K", new DeviceDynamicStatus(0x2010004F,
                    "STATUS_W_PRINT_DRUM_LIFE_END_K", ResString.getString(R.string.status_n_error_drum_low_2),
                    ResString.getString(R.string.resume_n_error_imaging_consumable_out) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorK));
            put("STATUS_W_PRINT_DRUM_LIFE_END_C", new DeviceDynamicStatus(0x2010004C,
                    "STATUS_W_PRINT_DRUM_LIFE_END_C", ResString.getString(R.string.status_n_error_drum_low_2),
                    ResString.getString(R.string.resume_n_error_imaging_consumable_out) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorC));
            put("STATUS_W_PRINT_DRUM_LIFE_END_M", new DeviceDynamicStatus(0x2010004D,
                    "STATUS_W_PRINT_DRUM_LIFE_END_M", ResString.getString(R.string.status_n_error_drum_low_2),
                    ResString.getString(R.string.resume_n_error_imaging_consumable_out) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorM));
            put("STATUS_W_PRINT_DRUM_LIFE_END_Y", new DeviceDynamicStatus(0x2010004E,
                    "STATUS_W_PRINT_DRUM_LIFE_END_Y", ResString.getString(R.string.status_n_error_drum_low_2),
                    ResString.getString(R.string.resume_n_error_imaging_consumable_out) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorY));
            put("STATUS_W_PRINT_DRUM_LIFE_INSUFFICIENT_K", new DeviceDynamicStatus(0x2010005B,
                    "STATUS_W_PRINT_DRUM_LIFE_INSUFFICIENT_K", ResString.getString(R.string.status_n_error_imaging_low),
                    ResString.getString(R.string.resume_n_error_color_imaging_low) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorK));
            put("STATUS_W_PRINT_DRUM_LIFE_INSUFFICIENT_C", new DeviceDynamicStatus(0x20100058,
                    "STATUS_W_PRINT_DRUM_LIFE_INSUFFICIENT_C", ResString.getString(R.string.status_n_error_imaging_low),
                    ResString.getString(R.string.resume_n_error_color_imaging_low) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorC));
            put("STATUS_W_PRINT_DRUM_LIFE_INSUFFICIENT_M", new DeviceDynamicStatus(0x20100059,
                    "STATUS_W_PRINT_DRUM_LIFE_INSUFFICIENT_M", ResString.getString(R.string.status_n_error_imaging_low),
                    ResString.getString(R.string.resume_n_error_color_imaging_low) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorM));
            put("STATUS_W_PRINT_DRUM_LIFE_INSUFFICIENT_Y", new DeviceDynamicStatus(0x2010005A,
                    "STATUS_W_PRINT_DRUM_LIFE_INSUFFICIENT_Y", ResString.getString(R.string.status_n_error_imaging_low),
                    ResString.getString(R.string.resume_n_error_color_imaging_low) + ResString.getString(R.string.resume_n_error_hp_Tip_2023), ErrorType.error, SubErrorType.colorY));
            put("STATUS_E_PRINT_JAM_NOT_FEED_STANDARD_TRAY", new DeviceDynamicStatus(0x30104038,
                    "STATUS_E_PRINT_JAM_NOT_FEED_STANDARD_TRAY", ResString.getString(R.string.status_n_error_paper_in_standard),
                    ResString.getString(R.string.resume_n_error_cp_paper_jam_standard_2142Common), ErrorType.error, SubErrorType.typeNone));
            put("STATUS_E_PRINT_JAM_NOT_FEED_MULTI_FUNCTION_TRAY", new DeviceDynamicStatus(0x30104039,
                    "STATUS_E_PRINT_JAM_NOT_FEED_MULTI_FUNCTION_TRAY", ResString.getString(R.string.status_e_print_jam_residual_multi_function_tray_2142Common),
                    ResString.getString(R.string.resume_n_error_cp_paper_jam_duplex_2142Common), ErrorType.error, SubErrorType.typeNone));
        }
    };

    /**
     * Tables read by StatusMonitorManagerNew for the 4020 SFP/MFP, 1820, 2023 and 6224 series. Their
     * entries are not in these sources: they stay empty, so a lookup returns null and the series'
     * own status is not shown.
     */
    public static HashMap<String, DeviceDynamicStatus> e_model_series_4020_sfp = new HashMap<>();
    public static HashMap<String, DeviceDynamicStatus> e_model_series_4020_mfp = new HashMap<>();
    public static HashMap<String, DeviceDynamicStatus> e_model_series_1820 = new HashMap<>();
    public static HashMap<String, DeviceDynamicStatus> e_model_series_1820_sfp = new HashMap<>();
    public static HashMap<String, DeviceDynamicStatus> e_model_series_1820_mfp = new HashMap<>();
    public static HashMap<String, DeviceDynamicStatus> e_model_series_2023 = new HashMap<>();
    public static HashMap<String, DeviceDynamicStatus> e_model_series_2023_sfp = new HashMap<>();
    public static HashMap<String, DeviceDynamicStatus> e_model_series_2023_fb = new HashMap<>();
    public static HashMap<String, DeviceDynamicStatus> e_model_series_2023_adf = new HashMap<>();
    public static HashMap<String, DeviceDynamicStatus> e_model_series_6224 = new HashMap<>();
}
