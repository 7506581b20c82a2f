package lld;

import com.example.model_common.R;
import com.zaltalor.lldHttp.entity.device.net.DeviceDynamicStatus;
import com.zaltalor.lldHttp.entity.device.net.ErrorType;
import com.zaltalor.lldHttp.entity.device.net.SubErrorType;

import java.util.HashMap;

import utils.ResString;

// Holds a static map from status names to device dynamic status entries,
// built from localized resource strings.
public class StatusMonitorMapping {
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
}
