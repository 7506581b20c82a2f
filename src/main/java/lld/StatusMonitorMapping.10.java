package lld;

import com.example.model_common.R;
import com.zaltalor.lldHttp.entity.device.net.DeviceDynamicStatus;
import com.zaltalor.lldHttp.entity.device.net.ErrorType;
import com.zaltalor.lldHttp.entity.device.net.SubErrorType;

import java.util.HashMap;

import utils.ResString;

// Static lookup tables that map device status keys to their status definitions,
// grouped by printer model series.
public class StatusMonitorMapping {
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

}
