/*
 * Holds the string keys that describe a printer model's capabilities: the model series and
 * sub-series, the dynamic and static status protocols, the scan, print and fax protocols, the
 * colour mode and the icon variant. Every member is a public static String field and there are no
 * methods, so other code reads the fields directly. Code that matches a key should compare the
 * string values with equals, and the values, not the field names, must line up with whatever
 * produces or stores them. None of these fields is final, so Java reads them at run time and does
 * not inline them into other classes.
 */
package com.zaltalor.lldHttp.constant;

/**
 * Each group shares a value prefix, such as "e_model_series_", "e_status_dynamic_", "e_scan_" or
 * "e_print_", so the prefix alone tells which group a stored value belongs to.
 */
public class PrinterCapabilityConstants {

    /**
     * Series values are "e_model_series_" plus the lower-cased model suffix; the field names'
     * casing varies (Kanas, 2142a, 2122A), but all of these values are lower case.
     */
    public static String MODEL_SERIES_TYPE_Kanas = "e_model_series_kanas";
    public static String MODEL_SERIES_TYPE_UNKNOWN = "e_model_series_unknown";
    public static String MODEL_SERIES_TYPE_2013 = "e_model_series_2013";

    public static String MODEL_SERIES_TYPE_1820 = "e_model_series_1820";
    public static String MODEL_SERIES_TYPE_2013C = "e_model_series_2013c";
    public static String MODEL_SERIES_TYPE_2122 = "e_model_series_2122";
    public static String MODEL_SERIES_TYPE_2142 = "e_model_series_2142";
    public static String MODEL_SERIES_TYPE_2122A = "e_model_series_2122a";
    public static String MODEL_SERIES_TYPE_2142a = "e_model_series_2142a";
    public static String MODEL_SERIES_TYPE_5103 = "e_model_series_5103";
    public static String MODEL_SERIES_TYPE_5103a = "e_model_series_5103a";
    public static String MODEL_SERIES_TYPE_6224 = "e_model_series_6224";
    public static String MODEL_SERIES_TYPE_4020 = "e_model_series_4020";
    public static String MODEL_SERIES_TYPE_7125 = "e_model_series_7125";
    public static String MODEL_SERIES_TYPE_2621 = "e_model_series_2621";
    public static String MODEL_SERIES_TYPE_2023 = "e_model_series_2023";
    public static String MODEL_SERIES_TYPE_2133 = "e_model_series_2133";
    public static String MODEL_SERIES_TYPE_3320 = "e_model_series_3320";

    /**
     * The NONE entry's value ends in the literal text "_null"; it is an ordinary non-empty string,
     * not a Java null reference.
     */
    public static String STATUS_DYNAMIC_PROTOCOL_TYPE_NONE = "e_status_dynamic_null";
    public static String STATUS_DYNAMIC_PROTOCOL_TYPE_1820 = "e_status_dynamic_1820";
    public static String STATUS_DYNAMIC_PROTOCOL_TYPE_2023 = "e_status_dynamic_2023";
    public static String STATUS_DYNAMIC_PROTOCOL_TYPE_2142 = "e_status_dynamic_2142";
    public static String STATUS_DYNAMIC_PROTOCOL_TYPE_5103 = "e_status_dynamic_5103";
    public static String STATUS_DYNAMIC_PROTOCOL_TYPE_4020 = "e_status_dynamic_4020";
    public static String STATUS_DYNAMIC_PROTOCOL_TYPE_7125 = "e_status_dynamic_7125";

    /**
     * The static group has only four entries, so a series such as 2023 has a dynamic status key
     * but no static one of its own.
     */
    public static String STATUS_STATIC_PROTOCOL_TYPE_NONE = "e_status_static_null";
    public static String STATUS_STATIC_PROTOCOL_TYPE_1820 = "e_status_static_1820";
    public static String STATUS_STATIC_PROTOCOL_TYPE_5103 = "e_status_static_5103";
    public static String STATUS_STATIC_PROTOCOL_TYPE_7125 = "e_status_static_7125";

    /**
     * A NONE key, like those in the status and fax groups, gives "no scan protocol" an explicit
     * value instead of a missing one.
     */
    public static String SCAN_PROTOCOL_TYPE_NONE = "e_scan_null";
    public static String SCAN_PROTOCOL_TYPE_M = "e_scan_m";
    public static String SCAN_PROTOCOL_TYPE_COMMON = "e_scan_common";

    /**
     * The PCL field's value is "e_print_pclxl", not "e_print_pcl", so matching must use the value
     * and not a value built from the field name.
     */
    public static String PRINTER_PROTOCOL_TYPE_PCL = "e_print_pclxl";
    public static String PRINTER_PROTOCOL_TYPE_PDF = "e_print_pdf";
    public static String PRINTER_PROTOCOL_TYPE_GDI_M = "e_print_gdi_m";
    public static String PRINTER_PROTOCOL_TYPE_GDI_C = "e_print_gdi_c";
    public static String PRINTER_PROTOCOL_TYPE_GDI_COMMON = "e_print_gdi_common";

    /**
     * Unlike the protocol keys, the colour modes are short bare words with no "e_" prefix.
     */
    public static String PRINTER_COLOR_MODE_COLOR = "color";
    public static String PRINTER_COLOR_MODE_BW = "bw";

    /**
     * Fax has just two keys, NONE and M, again with "_null" spelling the absent case.
     */
    public static String FAX_PROTOCOL_TYPE_NONE = "e_fax_null";
    public static String FAX_PROTOCOL_TYPE_M = "e_fax_m";


    /**
     * Icon values drop the "e_model_series_" style and equal the field name after
     * "MODEL_ICON_TYPE_", for example "2023_SFP_LED" and "2023_SFP_LCD" as two separate variants
     * of one model.
     */
    public static String MODEL_ICON_TYPE_1820_FB = "1820_FB";
    public static String MODEL_ICON_TYPE_1820_ADF = "1820_ADF";
    public static String MODEL_ICON_TYPE_1820_SFP = "1820_SFP";
    public static String MODEL_ICON_TYPE_2023_FB = "2023_FB";
    public static String MODEL_ICON_TYPE_2023_ADF = "2023_ADF";
    public static String MODEL_ICON_TYPE_2023_SFP_LED = "2023_SFP_LED";
    public static String MODEL_ICON_TYPE_2023_SFP_LCD = "2023_SFP_LCD";
    public static String MODEL_ICON_TYPE_2122_ADF = "2122_ADF";
    public static String MODEL_ICON_TYPE_2122_FB = "2122_FB";
    public static String MODEL_ICON_TYPE_2122_SFP = "2122_SFP";
    public static String MODEL_ICON_TYPE_2142_ADF = "2142_ADF";
    public static String MODEL_ICON_TYPE_2142_SFP = "2142_SFP";
    public static String MODEL_ICON_TYPE_2621_ADF = "2621_ADF";
    public static String MODEL_ICON_TYPE_2621_FB = "2621_FB";
    public static String MODEL_ICON_TYPE_4020_ADF = "4020_ADF";
    public static String MODEL_ICON_TYPE_4020_SFP = "4020_SFP";
    public static String MODEL_ICON_TYPE_4020_ULTIMATE = "4020_ULTIMATE";
    public static String MODEL_ICON_TYPE_5103_ADF = "5103_ADF";
    public static String MODEL_ICON_TYPE_5103_FB = "5103_FB";
    public static String MODEL_ICON_TYPE_5103_SFP = "5103_SFP";
    public static String MODEL_ICON_TYPE_5103_FAX = "5103_FAX";
    public static String MODEL_ICON_TYPE_5103_ULTIMATE = "5103_ULTIMATE";
    public static String MODEL_ICON_TYPE_7125_ADF = "7125_ADF";
    public static String MODEL_ICON_TYPE_7125_FB = "7125_FB";
    public static String MODEL_ICON_TYPE_2133_ADF = "2133_ADF";
    public static String MODEL_ICON_TYPE_2133_FB = "2133_FB";
    public static String MODEL_ICON_TYPE_2133_SFP = "2133_SFP";
    public static String MODEL_ICON_TYPE_2133_ULTIMATE = "2133_ULTIMATE";
    public static String MODEL_ICON_TYPE_2013_ADF = "2013_ADF";
    public static String MODEL_ICON_TYPE_2013_FAX = "2013_FAX";
    public static String MODEL_ICON_TYPE_2013_FB = "2013_FB";
    public static String MODEL_ICON_TYPE_2013_SFP = "2013_SFP";
    public static String MODEL_ICON_TYPE_3320_ADF = "3320_ADF";
    public static String MODEL_ICON_TYPE_3320_FAX = "3320_FAX";
    public static String MODEL_ICON_TYPE_3320_SFP = "3320_SFP";
    public static String MODEL_ICON_TYPE_3320_ULTIMATE = "3320_ULTIMATE";

    /**
     * Sub-series values are the base series value plus a suffix, for example "e_model_series_4020"
     * plus "_mfp". The two 2013C values end in upper-case "_SFP" and "_MFP", and String.equals is
     * case-sensitive, so their casing must match exactly.
     */
    public static String MODEL_SERIES_TYPE_1820_SFP = "e_model_series_1820_sfp";
    public static String MODEL_SERIES_TYPE_1820_MFP = "e_model_series_1820_mfp";
    public static String MODEL_SERIES_TYPE_2023_ADF = "e_model_series_2023_adf";
    public static String MODEL_SERIES_TYPE_2023_FB = "e_model_series_2023_fb";
    public static String MODEL_SERIES_TYPE_2023_SFP = "e_model_series_2023_sfp";
    public static String MODEL_SERIES_TYPE_5103_SFP = "e_model_series_5103_sfp";
    public static String MODEL_SERIES_TYPE_5103_MFP = "e_model_series_5103_mfp";
    public static String MODEL_SERIES_TYPE_4020_SFP = "e_model_series_4020_sfp";
    public static String MODEL_SERIES_TYPE_4020_MFP = "e_model_series_4020_mfp";
    public static String MODEL_SERIES_TYPE_2013C_SFP = "e_model_series_2013c_SFP";
    public static String MODEL_SERIES_TYPE_2013C_MFP = "e_model_series_2013c_MFP";
}
