package lld;

/**
 * Holds only public static final String constants, and each constant's text is exactly its own
 * field name. The class has no state or methods, so it is only useful through static references
 * such as StatusMonitorMapping.STATUS_F_PRINT_B_2_2. Java still supplies a default public
 * constructor, but an instance carries nothing extra.
 */
public class StatusMonitorMapping {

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
}
