package lld;

/*
 * Public constants naming printer status-monitor warning states. Each value equals its
 * constant's name.
 */
public class StatusMonitorMapping {
	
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

}
