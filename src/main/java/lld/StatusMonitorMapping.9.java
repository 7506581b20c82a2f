package lld;

import com.example.model_common.R;
import com.zaltalor.lldHttp.entity.device.net.DeviceDynamicStatus;
import com.zaltalor.lldHttp.entity.device.net.ErrorType;
import com.zaltalor.lldHttp.entity.device.net.SubErrorType;

import java.util.HashMap;

import utils.ResString;

/**
 * Maps printer status names to DeviceDynamicStatus entries for display. Each name constant holds a
 * string equal to its own identifier, so it can serve directly as a status-name key.
 */
public class StatusMonitorMapping {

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

}
