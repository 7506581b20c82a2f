package lld;

import com.example.model_common.R;
import java.util.HashMap;

/**
 * Static lookup tables that map a printer status sub code to a pair of string resource ids, one
 * table per model group. Each value is an int[2]: index 0 is the status text and index 1 is the
 * resume text, so the order inside every array must be kept.
 */
public class StatusHelper {
    // [status sub code, [status, resume]]
    public static HashMap statusStrings_3020_4020_mfp;

    static {
        // The field is a raw HashMap, so get() returns Object and a caller has to cast the result
        // to int[]. A sub code that is not listed returns null, and the caller must handle that.
        // The put calls run in the instance initializer of an anonymous HashMap subclass while
        // this static block runs, so the table is full before any code can read the field. Because
        // the block is static, that subclass holds no reference to an enclosing instance.
        statusStrings_3020_4020_mfp = new HashMap<Integer, int[]>() {
            {
                // Keys are boxed Integers compared by value, so leading zeros in a literal do not
                // matter: 0x01 and 0x0001 are the same key. A second put with an existing key
                // silently replaces the earlier pair.
                put(0x01, new int[]{R.string.status_n_error_toner_warning_1, R.string.resume_n_error_toner_warning_1});
                put(0x02, new int[]{R.string.status_n_error_drum_low, R.string.resume_n_error_drum_low});
                put(0x03, new int[]{R.string.status_n_error_toner_drum_low, R.string.resume_n_error_toner_drum_low});
                // Every internal code from here through 0x168 shares the same status text, and
                // only the resume text tells them apart. The resume resource suffix is the key
                // without its leading 1, so key 0x12A uses resume_n_error_internal_0x2A.
                put(0x120, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x20});
                put(0x121, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x21});
                put(0x122, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x22});
                put(0x123, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x23});
                put(0x124, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x24});
                put(0x125, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x25});
                put(0x126, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x26});
                put(0x127, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x27});
                put(0x128, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x28});
                put(0x129, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x29});
                put(0x12A, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x2A});
                put(0x12B, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x2B});
                put(0x12C, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x2C});
                put(0x12D, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x2D});
                put(0x12E, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x2E});
                put(0x12F, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x2F});
                // The 0x14x, 0x15x and 0x16x codes list only the low digits 1, 2, 4 and 8. Any
                // other value in those ranges, such as 0x143, has no entry and returns null.
                put(0x141, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x41});
                put(0x142, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x42});
                put(0x144, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x44});
                put(0x148, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x48});
                put(0x151, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x51});
                put(0x152, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x52});
                put(0x154, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x54});
                put(0x158, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x58});
                put(0x161, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x61});
                put(0x162, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x62});
                put(0x164, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x64});
                put(0x168, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x68});
                put(0x201, new int[]{R.string.status_n_error_cover_open_1, R.string.resume_n_error_cover_open_1});
                put(0x202, new int[]{R.string.status_n_error_cover_open_2, R.string.resume_n_error_cover_open_2});
                // These six keys are wider than the rest, and each is matched as a whole int. For
                // example, 0x040100 is 262400, so looking up 0x0401 or 0x0100 does not find it.
                put(0x040100, new int[]{R.string.status_n_error_no_cartridge, R.string.resume_n_error_no_cartridge});
                put(0x040200, new int[]{R.string.status_n_error_cartridge_mismatch, R.string.resume_n_error_cartridge_mismatch});
                put(0x040300, new int[]{R.string.status_n_error_toner_warning_2, R.string.resume_n_error_toner_warning_2});
                put(0x040001, new int[]{R.string.status_n_error_no_drum_unit, R.string.resume_n_error_no_drum_unit});
                put(0x040002, new int[]{R.string.status_n_error_drum_mismatch, R.string.resume_n_error_drum_mismatch});
                put(0x040003, new int[]{R.string.status_n_error_drum_out_of, R.string.resume_n_error_drum_out_of});
                put(0x801, new int[]{R.string.status_n_error_paper_out_mpf, R.string.resume_n_error_paper_out_mpf});
                put(0x802, new int[]{R.string.status_n_error_paper_out_auto, R.string.resume_n_error_paper_out_1});
                put(0x803, new int[]{R.string.status_n_error_cp_paper_no_manual, R.string.resume_n_error_cp_paper_no_manual});
                put(0x804, new int[]{R.string.status_n_error_paper_out_tray_1, R.string.resume_n_error_paper_out_tray_1});
                put(0x808, new int[]{R.string.status_n_error_paper_out_tray_2, R.string.resume_n_error_paper_out_tray_2});
                put(0x810, new int[]{R.string.status_n_error_paper_out_open_tray_1, R.string.resume_n_error_paper_out_open_tray_1});
                put(0x811, new int[]{R.string.status_n_error_paper_out_open_tray_2, R.string.resume_n_error_paper_out_open_tray_2});
                put(0x1011, new int[]{R.string.status_n_error_paper_in_mpf, R.string.resume_n_error_paper_in_mpf_mfp});
                put(0x1012, new int[]{R.string.status_n_error_paper_in_auto, R.string.resume_n_error_paper_in_auto_mfp});
                put(0x1013, new int[]{R.string.status_n_error_paper_in_manual, R.string.resume_n_error_paper_in_manual_mfp});
                put(0x1014, new int[]{R.string.status_n_error_paper_in_tray_1, R.string.resume_n_error_paper_in_tray_1_mfp});
                put(0x1018, new int[]{R.string.status_n_error_paper_in_tray_2, R.string.resume_n_error_paper_in_tray_2_mfp});
                put(0x1021, new int[]{R.string.status_n_error_paper_jam_mpf, R.string.resume_n_error_paper_jam_mpf_mfp});
                put(0x1022, new int[]{R.string.status_n_error_paper_jam_auto, R.string.resume_n_error_paper_jam_auto_mfp});
                put(0x1024, new int[]{R.string.status_n_error_paper_jam_tray_1, R.string.resume_n_error_paper_jam_tray_1_mfp});
                put(0x1028, new int[]{R.string.status_n_error_paper_jam_tray_2, R.string.resume_n_error_paper_jam_tray_2_mfp});
                put(0x1030, new int[]{R.string.status_n_error_paper_jam_2, R.string.resume_n_error_paper_jam_2});
                put(0x1040, new int[]{R.string.status_n_error_paper_jam_3, R.string.resume_n_error_paper_jam_3});
                put(0x1050, new int[]{R.string.status_n_error_paper_jam_4, R.string.resume_n_error_paper_jam_4});
                put(0x1060, new int[]{R.string.status_n_error_paper_jam_full, R.string.resume_n_error_paper_jam_full});
                put(0x1071, new int[]{R.string.status_n_error_paper_jam_mismatch_size_mpf, R.string.resume_n_error_paper_jam_mismatch_size_mpf});
                put(0x1072, new int[]{R.string.status_n_error_paper_jam_mismatch_size_auto, R.string.resume_n_error_paper_jam_mismatch_size_auto});
                put(0x1074, new int[]{R.string.status_n_error_paper_jam_mismatch_size_tray_1, R.string.resume_n_error_paper_jam_mismatch_size_tray_1});
                put(0x1078, new int[]{R.string.status_n_error_paper_jam_mismatch_size_tray_2, R.string.resume_n_error_paper_jam_mismatch_size_tray_2});
                // 0x2001 and 0x2002 map to identical strings, and every paper-setting key down to
                // 0x2051 shares the same resume text.
                put(0x2001, new int[]{R.string.status_n_error_paper_setting_mismatch, R.string.resume_n_error_paper_setting_mismatch});
                put(0x2002, new int[]{R.string.status_n_error_paper_setting_mismatch, R.string.resume_n_error_paper_setting_mismatch});
                put(0x2011, new int[]{R.string.status_n_error_paper_setting_of_mpf_tray_mismatch, R.string.resume_n_error_paper_setting_mismatch});
                put(0x2021, new int[]{R.string.status_n_error_paper_setting_of_auto_tray_mismatch, R.string.resume_n_error_paper_setting_mismatch});
                put(0x2031, new int[]{R.string.status_n_error_paper_setting_of_manual_tray_mismatch, R.string.resume_n_error_paper_setting_mismatch});
                put(0x2041, new int[]{R.string.status_n_error_paper_setting_of_tray1_mismatch, R.string.resume_n_error_paper_setting_mismatch});
                put(0x2051, new int[]{R.string.status_n_error_paper_setting_of_tray2_mismatch, R.string.resume_n_error_paper_setting_mismatch});
                put(0x4001, new int[]{R.string.status_n_error_paper_source_mismatch, R.string.resume_n_error_paper_source_mismatch_mfp});
                put(0x8004, new int[]{R.string.status_n_error_no_feeder_tray_1, R.string.resume_n_error_no_feeder_tray_1});
                put(0x8008, new int[]{R.string.status_n_error_no_feeder_tray_2, R.string.resume_n_error_no_feeder_tray_2});
            }
        };
    }

    // [status sub code, [status, resume]]
    public static HashMap statusStrings_1820_sfp;

    static {
        // This table has the same layout as the one above, but the two must not be mixed, because
        // the same int can mean different things. For example, 0x808 here is a paper source
        // mismatch, while above it is paper out in tray 2. A caller has to choose the table by
        // model before looking up a code.
        statusStrings_1820_sfp = new HashMap<Integer, int[]>() {
            {
                // A negative key is stored as it is, so only an int of -8 matches it. It shows the
                // same pair as 0x09.
                put(-8, new int[]{R.string.status_n_error_cp_cs_calibrating, R.string.resume_n_error_cp_cs_calibrating_1820});
                put(0x09, new int[]{R.string.status_n_error_cp_cs_calibrating, R.string.resume_n_error_cp_cs_calibrating_1820});
                // In this table the resume resource suffix repeats the full key, so 0x010A02 uses
                // resume_n_error_internal_0x010A02. The entries are grouped by their low byte, 01
                // through 05.
                put(0x010101, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010101});
                put(0x010201, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010201});
                put(0x010301, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010301});
                put(0x010401, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010401});
                put(0x010501, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010501});
                put(0x010601, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010601});
                put(0x010701, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010701});

                put(0x010102, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010102});
                put(0x010202, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010202});
                put(0x010302, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010302});
                put(0x010402, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010402});
                put(0x010502, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010502});
                put(0x010602, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010602});
                put(0x010702, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010702});
                put(0x010802, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010802});
                put(0x010902, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010902});
                put(0x010A02, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010A02});

                put(0x010103, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010103});
                put(0x010203, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010203});
                put(0x010303, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010303});
                put(0x010403, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010403});

                put(0x010104, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010104});
                put(0x010204, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010204});
                put(0x010304, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010304});
                put(0x010404, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010404});

                put(0x010105, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010105});
                put(0x010205, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010205});

                // 0x0201 and 0x0203 share one resume text. 0x0202 uses the same strings as key
                // 0x202 in the table above.
                put(0x0201, new int[]{R.string.status_n_error_cp_cover_open_1, R.string.resume_n_error_cp_cover_open});
                put(0x0202, new int[]{R.string.status_n_error_cover_open_2, R.string.resume_n_error_cover_open_2});
                put(0x0203, new int[]{R.string.status_n_error_cp_cover_open_3, R.string.resume_n_error_cp_cover_open});
                // All three waste toner codes share one resume text and differ only in their
                // status text.
                put(0x030105, new int[]{R.string.status_n_error_WasteTonner_no, R.string.resume_n_error_WasteTonner});
                put(0x030B05, new int[]{R.string.status_n_error_WasteTonner_full, R.string.resume_n_error_WasteTonner});
                put(0x030C05, new int[]{R.string.status_n_error_WasteTonner_full_cs, R.string.resume_n_error_WasteTonner});

                put(0x0806, new int[]{R.string.status_n_error_cp_paper_auto, R.string.resume_n_error_cp_paper_auto});
                put(0x0807, new int[]{R.string.status_n_error_cp_paper_no_manual, R.string.resume_n_error_cp_paper_no_manual});
                put(0x0808, new int[]{R.string.status_n_error_cp_paper_source_mismatch, R.string.resume_n_error_cp_paper_source_mismatch});
                // Hex literal case does not matter, so 0x080a and 0x080A are the same key. These
                // two keys use resource names with a PT_ prefix and share one resume text.
                put(0x0809, new int[]{R.string.PT_status_n_error_cp_setting_paper_no_manual, R.string.PT_resum_status_n_error_fb_setting_paper_no_manual});
                put(0x080a, new int[]{R.string.PT_status_n_error_setting_paper_no_manual, R.string.PT_resum_status_n_error_fb_setting_paper_no_manual});
                put(0x1007, new int[]{R.string.status_n_error_cp_paper_jam_auto, R.string.resume_n_error_cp_paper_jam_manual});
                put(0x1008, new int[]{R.string.status_n_error_cp_paper_jam_manual, R.string.resume_n_error_cp_paper_jam_manual});
                put(0x1009, new int[]{R.string.status_n_error_cp_paper_auto, R.string.resume_n_error_cp_paper_auto});
                put(0x100b, new int[]{R.string.status_n_error_cp_paper_jam_duplex, R.string.resume_n_error_cp_paper_jam_duplex});
                put(0x100d, new int[]{R.string.status_n_error_cp_paper_jam, R.string.resume_n_error_cp_paper_jam});
                put(0x100e, new int[]{R.string.status_n_error_cp_paper_out_manual, R.string.resume_n_error_cp_paper_out_manual});
                put(0x100f, new int[]{R.string.status_n_error_paper_jam_2, R.string.resume_n_error_cp_paper_jam});
                put(0x1010, new int[]{R.string.status_n_error_cp_paper_jam_bend, R.string.resume_n_error_cp_paper_jam_bend});
                put(0x2006, new int[]{R.string.status_n_error_cp_paper_no_auto, R.string.resume_n_error_cp_paper_no_auto});
                put(0x2008, new int[]{R.string.status_n_error_cp_paper_no_found, R.string.resume_n_error_cp_paper_no_found});
                put(0x4011, new int[]{R.string.status_n_error_cp_paper_jam_full, R.string.resume_n_error_cp_paper_jam_full});
            }
        };
    }

}
