package lld;

import com.example.model_common.R;
import com.zaltalor.lldHttp.entity.device.net.DeviceDynamicStatus;
import com.zaltalor.lldHttp.entity.device.net.ErrorType;
import com.zaltalor.lldHttp.entity.device.net.SubErrorType;

import java.util.HashMap;

import utils.ResString;

/**
 * Fixed lookup table from printer status names to DeviceDynamicStatus values. Each value carries a
 * numeric code, the name, a status text, a resume text, an ErrorType and a SubErrorType.
 */
public class StatusMonitorMapping {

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
}
