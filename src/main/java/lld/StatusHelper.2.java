package lld;

import com.example.model_common.R;
import java.util.HashMap;

import utils.ResString;

// Static lookup tables that map printer status and error codes to their display strings and resource IDs.
public class StatusHelper {

    // Status code -> {status string resource ID, resume string resource ID}
    static public HashMap statusStrings_3020_4020_sfp = new HashMap<Integer, int[]>() {
        {
            // The raw HashMap type makes get return Object, so callers cast the value to int[].
            // Index 0 is the status resource ID and index 1 the resume ID. A code with no entry
            // returns null. The map is public and mutable, so a put elsewhere changes the result
            // for every caller.
            put(1, new int[]{R.string.status_n_error_toner_warning_1, R.string.resume_n_error_toner_warning_1});
            put(2, new int[]{R.string.status_n_error_drum_low, R.string.resume_n_error_drum_low});
            put(3, new int[]{R.string.status_n_error_toner_drum_low, R.string.resume_n_error_toner_drum_low});

            // Keys 288 to 303 are 0x100 plus the co value in the trailing comments. For example,
            // 289 = 0x121, and its low byte matches the resume ID suffix internal_0x21. Keep that
            // pairing when adding entries; all of them share one status text.
            put(288, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x20});//co = 0x20
            put(289, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x21});//co = 0x21
            put(290, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x22});//co = 0x22
            put(291, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x23});//co = 0x23
            put(292, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x24});
            put(293, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x25});
            put(294, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x26});
            put(295, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x27});
            put(296, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x28});
            put(297, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x29});
            put(298, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x2A});
            put(299, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x2B});
            put(300, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x2C});
            put(301, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x2D});
            put(302, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x2E});//co = 0x2e
            put(303, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x2F});//co = 0x2f

            // The same rule holds with base 0x140: 321 = 0x141 pairs with internal_0x41, and 328 =
            // 0x148 with internal_0x48.
            put(321, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x41});//co = 0x41
            put(322, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x42});//co = 0x42
            put(324, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x44});//co = 0x44
            put(328, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x48});//co = 0x48

            // Here the base is 0x150, so 340 = 0x154 pairs with internal_0x54.
            put(337, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x51});//co = 0x51
            put(338, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x52});//co = 0x52
            put(340, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x54});//co = 0x54
            put(344, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x58});//co = 0x58

            // Here the base is 0x160, so 360 = 0x168 pairs with internal_0x68.
            put(353, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x61});//co = 0x61
            put(354, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x62});//co = 0x62
            put(356, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x64});//co = 0x64
            put(360, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x68});//co = 0x68

            //cover open
            put(513, new int[]{R.string.status_n_error_cover_open_1, R.string.resume_n_error_cover_open_1});
            put(514, new int[]{R.string.status_n_error_cover_open_2, R.string.resume_n_error_cover_open_2});

            // These keys are 0x40000 plus a value in the second byte: 262400 = 0x40100, 262656 =
            // 0x40200, 262912 = 0x40300. The drum entries below use the low byte instead, as in
            // 262145 = 0x40001.
            put(262400, new int[]{R.string.status_n_error_no_cartridge, R.string.resume_n_error_no_cartridge});
            put(262656, new int[]{R.string.status_n_error_cartridge_mismatch, R.string.resume_n_error_cartridge_mismatch});
            put(262912, new int[]{R.string.status_n_error_toner_warning_2, R.string.resume_n_error_toner_warning_2});

            put(262145, new int[]{R.string.status_n_error_no_drum_unit, R.string.resume_n_error_no_drum_unit});
            put(262146, new int[]{R.string.status_n_error_drum_mismatch, R.string.resume_n_error_drum_mismatch});
            put(262147, new int[]{R.string.status_n_error_drum_out_of, R.string.resume_n_error_drum_out_of});

            // In hex these keys are 0x801, 0x802, 0x804, 0x808, 0x810 and 0x811. Look codes up in
            // the table for the matching model, because 2049, 2050 and 2064 map to different text
            // in statusStrings_2023_sfp.
            put(2049, new int[]{R.string.status_n_error_paper_out_mpf, R.string.resume_n_error_paper_out_mpf});
            put(2050, new int[]{R.string.status_n_error_paper_out_1, R.string.resume_n_error_paper_out_1});
            put(2052, new int[]{R.string.status_n_error_paper_out_tray_1, R.string.resume_n_error_paper_out_tray_1});
            put(2056, new int[]{R.string.status_n_error_paper_out_tray_2, R.string.resume_n_error_paper_out_tray_2});
            put(2064, new int[]{R.string.status_n_error_paper_out_open_tray_1, R.string.resume_n_error_paper_out_open_tray_1});
            put(2065, new int[]{R.string.status_n_error_paper_out_open_tray_2, R.string.resume_n_error_paper_out_open_tray_2});

            // Keys 4113 to 4120 are 0x1011 to 0x1018, and the jam group below is 0x1021 to 0x1028.
            // Within each group the low nibble 1, 2, 4, 8 lines up with mpf, auto, tray 1 and tray
            // 2 in the resource names.
            put(4113, new int[]{R.string.status_n_error_paper_in_mpf, R.string.resume_n_error_paper_in_mpf_sfp});
            put(4114, new int[]{R.string.status_n_error_paper_in_auto, R.string.resume_n_error_paper_in_auto_sfp});
            put(4116, new int[]{R.string.status_n_error_paper_in_tray_1, R.string.resume_n_error_paper_in_tray_1_sfp});
            put(4120, new int[]{R.string.status_n_error_paper_in_tray_2, R.string.resume_n_error_paper_in_tray_2_sfp});

            put(4129, new int[]{R.string.status_n_error_paper_jam_mpf, R.string.resume_n_error_paper_jam_mpf_sfp});
            put(4130, new int[]{R.string.status_n_error_paper_jam_auto, R.string.resume_n_error_paper_jam_auto_sfp});
            put(4132, new int[]{R.string.status_n_error_paper_jam_tray_1, R.string.resume_n_error_paper_jam_tray_1_sfp});
            put(4136, new int[]{R.string.status_n_error_paper_jam_tray_2, R.string.resume_n_error_paper_jam_tray_2_sfp});
            // 4144, 4160, 4176 and 4192 are 0x1030 to 0x1060 in steps of 0x10.
            put(4144, new int[]{R.string.status_n_error_paper_jam_2, R.string.resume_n_error_paper_jam_2});
            put(4160, new int[]{R.string.status_n_error_paper_jam_3, R.string.resume_n_error_paper_jam_3});
            put(4176, new int[]{R.string.status_n_error_paper_jam_4, R.string.resume_n_error_paper_jam_4});
            put(4192, new int[]{R.string.status_n_error_paper_jam_full, R.string.resume_n_error_paper_jam_full});
            // The size-mismatch group is 0x1071 to 0x1078, with the same low-nibble order as the
            // groups above.
            put(4209, new int[]{R.string.status_n_error_paper_jam_mismatch_size_mpf, R.string.resume_n_error_paper_jam_mismatch_size_mpf});
            put(4210, new int[]{R.string.status_n_error_paper_jam_mismatch_size_auto, R.string.resume_n_error_paper_jam_mismatch_size_auto});
            put(4212, new int[]{R.string.status_n_error_paper_jam_mismatch_size_tray_1, R.string.resume_n_error_paper_jam_mismatch_size_tray_1});
            put(4216, new int[]{R.string.status_n_error_paper_jam_mismatch_size_tray_2, R.string.resume_n_error_paper_jam_mismatch_size_tray_2});

            // 8193 and 8194 carry identical pairs, so the returned value alone cannot tell them
            // apart.
            put(8193, new int[]{R.string.status_n_error_paper_setting_mismatch, R.string.resume_n_error_paper_setting_mismatch});

            put(8194, new int[]{R.string.status_n_error_paper_setting_mismatch, R.string.resume_n_error_paper_setting_mismatch});

            // These keys step by 0x10 from 0x2011 to 0x2051. Each has its own status ID, but all
            // reuse the resume ID from 8193.
            put(8209, new int[]{R.string.status_n_error_paper_setting_of_mpf_tray_mismatch, R.string.resume_n_error_paper_setting_mismatch});
            put(8225, new int[]{R.string.status_n_error_paper_setting_of_auto_tray_mismatch, R.string.resume_n_error_paper_setting_mismatch});
            put(8241, new int[]{R.string.status_n_error_paper_setting_of_manual_tray_mismatch, R.string.resume_n_error_paper_setting_mismatch});
            put(8257, new int[]{R.string.status_n_error_paper_setting_of_tray1_mismatch, R.string.resume_n_error_paper_setting_mismatch});
            put(8273, new int[]{R.string.status_n_error_paper_setting_of_tray2_mismatch, R.string.resume_n_error_paper_setting_mismatch});

            put(16385, new int[]{R.string.status_n_error_paper_source_mismatch, R.string.resume_n_error_paper_source_mismatch_sfp});

            put(32772, new int[]{R.string.status_n_error_no_feeder_tray_1, R.string.resume_n_error_no_feeder_tray_1});
            put(32776, new int[]{R.string.status_n_error_no_feeder_tray_2, R.string.resume_n_error_no_feeder_tray_2});
        }
    };

    // Status code -> {status text, resume text}, resolved when the class is loaded
    static public HashMap statusStrings_2023_sfp = new HashMap<Integer, String[]>() {
        {
            // Unlike the table above, values here are resolved String[] pairs, and get still
            // returns Object that needs a cast. The strings are fetched once, when StatusHelper is
            // initialised. Reading either field triggers that, so ResString must be able to
            // resolve resources by then. Text resolved at that point does not follow later
            // resource or locale changes.
            put(-8, new String[]{ResString.getString(R.string.status_n_error_cp_cs_calibrating),
                    ResString.getString(R.string.resume_n_error_cp_cs_calibrating_1820)});
            // The FE code in parentheses is a fixed literal appended after the translated text, so
            // it appears unchanged in every language. Keys run upward from 65537 (0x10001). 65543
            // and 65564 to 65567 have no entry and return null.
            put(65537, new String[]{ResString.getString(R.string.status_n_status_sc) + " (FE 0142-01)",
                    ResString.getString(R.string.resume_n_status_sc_2023)});
            put(65538, new String[]{ResString.getString(R.string.status_n_status_sc) + " (FE 0141-00)",
                    ResString.getString(R.string.resume_n_status_sc_2023)});

            put(65539, new String[]{ResString.getString(R.string.status_n_status_sc) + " (FE 0143-00)",
                    ResString.getString(R.string.resume_n_status_sc_2023)});
            put(65540, new String[]{ResString.getString(R.string.status_n_status_sc) + " (FE 0144-00)",
                    ResString.getString(R.string.resume_n_status_sc_2023)});
            put(65541, new String[]{ResString.getString(R.string.status_n_status_sc) + " (FE 0120-00)",
                    ResString.getString(R.string.resume_n_status_sc_2023)});
            put(65542, new String[]{ResString.getString(R.string.status_n_status_sc) + " (FE 0244-00)",
                    ResString.getString(R.string.resume_n_status_sc_2023)});
            put(65544, new String[]{ResString.getString(R.string.status_n_status_sc) + " (FE 0420-00)",
                    ResString.getString(R.string.resume_n_status_sc_2023)});
            put(65545, new String[]{ResString.getString(R.string.status_n_status_sc) + " (FE 0421-00)",
                    ResString.getString(R.string.resume_n_status_sc_2023)});
            put(65546, new String[]{ResString.getString(R.string.status_n_status_sc) + " (FE 0904-00)",
                    ResString.getString(R.string.resume_n_status_sc_2023)});
            put(65547, new String[]{ResString.getString(R.string.status_n_status_sc) + " (FE 0905-00)",
                    ResString.getString(R.string.resume_n_status_sc_2023)});
            put(65548, new String[]{ResString.getString(R.string.status_n_status_sc) + " (FE 0134-00)",
                    ResString.getString(R.string.resume_n_status_sc_2023)});
            put(65549, new String[]{ResString.getString(R.string.status_n_status_sc) + " (FE 0906-00)",
                    ResString.getString(R.string.resume_n_status_sc_2023)});
            put(65550, new String[]{ResString.getString(R.string.status_n_status_sc) + " (FE 0404-00)",
                    ResString.getString(R.string.resume_n_status_sc_2023)});
            put(65551, new String[]{ResString.getString(R.string.status_n_status_sc) + " (FE 0142-03)",
                    ResString.getString(R.string.resume_n_status_sc_2023)});
            put(65552, new String[]{ResString.getString(R.string.status_n_status_sc) + " (FE 0402-00)",
                    ResString.getString(R.string.resume_n_status_sc_2023)});
            put(65553, new String[]{ResString.getString(R.string.status_n_status_sc) + " (FE 0403-00)",
                    ResString.getString(R.string.resume_n_status_sc_2023)});
            put(65554, new String[]{ResString.getString(R.string.status_n_status_sc) + " (FE 0902-00)",
                    ResString.getString(R.string.resume_n_status_sc_2023)});
            put(65555, new String[]{ResString.getString(R.string.status_n_status_sc) + " (FE 0903-01)",
                    ResString.getString(R.string.resume_n_status_sc_2023)});
            put(65556, new String[]{ResString.getString(R.string.status_n_status_sc) + " (FE 0903-02)",
                    ResString.getString(R.string.resume_n_status_sc_2023)});
            put(65557, new String[]{ResString.getString(R.string.status_n_status_sc) + " (FE 0903-03)",
                    ResString.getString(R.string.resume_n_status_sc_2023)});
            put(65558, new String[]{ResString.getString(R.string.status_n_status_sc) + " (FE 0903-04)",
                    ResString.getString(R.string.resume_n_status_sc_2023)});
            put(65559, new String[]{ResString.getString(R.string.status_n_status_sc) + " (FE 0903-05)",
                    ResString.getString(R.string.resume_n_status_sc_2023)});
            put(65560, new String[]{ResString.getString(R.string.status_n_status_sc) + " (FE 0300-00)",
                    ResString.getString(R.string.resume_n_status_sc_2023)});

            put(65561, new String[]{ResString.getString(R.string.status_n_status_sc) + " (FE 0280-00)",
                    ResString.getString(R.string.resume_n_status_sc_2023)});
            put(65562, new String[]{ResString.getString(R.string.status_n_status_sc) + " (FE 0281-00)",
                    ResString.getString(R.string.resume_n_status_sc_2023)});
            put(65563, new String[]{ResString.getString(R.string.status_n_status_sc) + " (FE 0282-00)",
                    ResString.getString(R.string.resume_n_status_sc_2023)});
            // From 65568 (0x10020) on, the status text carries no FE suffix.
            put(65568, new String[]{ResString.getString(R.string.status_n_status_sc),
                    ResString.getString(R.string.resume_n_status_sc_2023)});

            put(65569, new String[]{ResString.getString(R.string.status_n_status_sc),
                    ResString.getString(R.string.resume_n_status_sc_2023)});

            put(65570, new String[]{ResString.getString(R.string.status_n_status_sc),
                    ResString.getString(R.string.resume_n_status_sc_2023)});

            // 513 and 514 here give different text than the same keys in
            // statusStrings_3020_4020_sfp.
            put(514, new String[]{ResString.getString(R.string.status_n_error_cp_cover_open_1),
                    ResString.getString(R.string.resume_n_error_cp_cover_open_2023)});

            put(513, new String[]{ResString.getString(R.string.status_n_error_cover_open_2023),
                    ResString.getString(R.string.resume_n_error_cover_open_2)});

            // 196869 is 0x30105.
            put(196869, new String[]{ResString.getString(R.string.status_n_error_WasteTonner_no_or_full),
                    ResString.getString(R.string.resume_n_error_WasteTonner_2023)});

            put(2049, new String[]{ResString.getString(R.string.status_n_error_paper_out_standard),
                    ResString.getString(R.string.resume_n_error_paper_in_standard_sfp)});
            put(2050, new String[]{ResString.getString(R.string.status_n_error_paper_out_mpf),
                    ResString.getString(R.string.resume_n_error_paper_in_mpf_2023)});
            put(2054, new String[]{ResString.getString(R.string.status_n_error_cp_paper_source_mismatch),
                    ResString.getString(R.string.resume_n_error_cp_paper_source_mismatch_2023)});
            // 2057 and 2058 have different status text but share one resume text.
            put(2057, new String[]{ResString.getString(R.string.status_n_error_mpf_setting_paper_no_manual),
                    ResString.getString(R.string.resume_n_error_mpf_setting_paper_no_manual_sfp)});
            put(2058, new String[]{ResString.getString(R.string.status_n_error_standard_setting_paper_no_manual),
                    ResString.getString(R.string.resume_n_error_mpf_setting_paper_no_manual_sfp)});
            put(2064, new String[]{ResString.getString(R.string.status_n_error_paper_setting_mismatch_2023),
                    ResString.getString(R.string.resume_n_error_paper_setting_mismatch_2023)});
            // 4099 to 4104 are 0x1003 to 0x1008, consecutive values rather than the single-bit low
            // nibbles of the table above.
            put(4099, new String[]{ResString.getString(R.string.status_n_error_cp_paper_jam_duplex),
                    ResString.getString(R.string.resume_n_error_cp_paper_jam_duplex)});
            put(4100, new String[]{ResString.getString(R.string.status_n_error_paper_jam_2),
                    ResString.getString(R.string.resume_n_error_cp_paper_jam_2023)});
            put(4101, new String[]{ResString.getString(R.string.status_n_error_cp_paper_jam),
                    ResString.getString(R.string.resume_n_error_cp_paper_jam_2023)});
            put(4102, new String[]{ResString.getString(R.string.status_n_error_paper_jam_2023),
                    ResString.getString(R.string.resume_n_error_paper_jam_2023)});
            put(4103, new String[]{ResString.getString(R.string.status_n_error_paper_jam_standard),
                    ResString.getString(R.string.resume_n_error_paper_jam_standard)});
            put(4104, new String[]{ResString.getString(R.string.status_n_error_paper_jam_mpf),
                    ResString.getString(R.string.resume_n_error_paper_jam_mpf_2023)});
            // 16385 is a paper-source mismatch in the other table but a full-jam message here.
            put(16385, new String[]{ResString.getString(R.string.status_n_error_cp_paper_jam_full),
                    ResString.getString(R.string.resume_n_error_cp_paper_jam_full)});
        }
    };

}
