/*
 * Holds static lookup tables that turn numeric printer status codes into the two texts a user
 * sees: a status line and a resume line on how to clear the condition. The class has no methods,
 * so a caller picks the table that fits the device and calls get with the code; a code with no
 * entry yields null from HashMap.get, so every caller has to handle a miss. Some tables store
 * finished strings built through ResString.getString during class initialization, while others
 * store pairs of R.string ids that still have to be resolved before display. In every table a
 * value is a two-element array with the status at index 0 and the resume at index 1. The
 * ModelSeries lists are fixed one-element groups for testing a device's series. All maps are
 * public, mutable, unsynchronized HashMaps shared by every caller, so a change made through one
 * reference is seen everywhere.
 */
package lld;

import com.example.model_common.R;
import com.zaltalor.lldHttp.constant.ModelSeries;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import utils.ResString;

import static utils.ResString.getString;

// Static table that maps printer status codes to pairs of localized status and resume text.
public class StatusHelper {
    // Series groups the callers test a printer's model series against.
    public static final List<ModelSeries> ModelSeries_1820 = Collections.singletonList(ModelSeries.e_model_series_1820);
    /**
     * Collections.singletonList gives an immutable one-element list, so contains is the useful
     * operation and add or remove throws UnsupportedOperationException. This field is not a
     * compile-time constant, so reading it from another class triggers initialization of the whole
     * class, which runs every getString call in the tables below.
     */
    public static final List<ModelSeries> ModelSeries_2023 = Collections.singletonList(ModelSeries.e_model_series_2023);
    /**
     * Each group holds exactly one series, so a contains test against it is the same as an
     * equality check on that one ModelSeries constant.
     */
    public static final List<ModelSeries> ModelSeries_2621 = Collections.singletonList(ModelSeries.e_model_series_2621);
    /**
     * This group cannot grow in place; widening it means replacing singletonList with a list that
     * holds several elements, because the list returned here rejects changes.
     */
    public static final List<ModelSeries> ModelSeries_6224 = Collections.singletonList(ModelSeries.e_model_series_6224);
    /**
     * Shared by every caller because the field is static and final; the reference can't be
     * reassigned and the list itself is immutable, so no caller can change the group.
     */
    public static final List<ModelSeries> ModelSeries_7125 = Collections.singletonList(ModelSeries.e_model_series_7125);
    // Series whose status is not fetched; the sources name none.
    public static final List<ModelSeries> skipModelSeries = Collections.emptyList();
    /**
     * Built by double-brace initialization: an anonymous HashMap subclass whose instance
     * initializer runs each put while the class initializes, so every getString call below runs
     * once at that moment and the resolved text is frozen into the map. If any of those calls
     * throws, class initialization fails with ExceptionInInitializerError and later uses of the
     * class fail as well. The underscore in the hex keys only splits the upper and lower 16 bits
     * for reading; the compiler ignores it. The field is not final, so code elsewhere can replace
     * the whole map.
     */
    public static HashMap<Integer, String[]> statusStrings_7125 = new HashMap<Integer, String[]>() {
    {
        //废粉盒故障
        put(0x2010_3005,new String[]{getString(R.string.status_n_error_tonner_waste), getString(R.string.resume_n_error_consumable_will_out)+getString(R.string.resume_n_error_hp_Tip_2023)});
        // The resume is two resources joined with plus and no separator, so any space or line
        // break between them must already be inside the resources; the same joining pattern recurs
        // in many rows of this file.
        put(0x2010_3006,new String[]{getString(R.string.status_e_print_fuser_near_life_end), getString(R.string.resume_n_error_consumable_will_out)+getString(R.string.resume_e_print_help_sale)});
        // SC rows build the status by appending a literal FE code in parentheses to the shared
        // status_n_status_sc text and all share resume_e_print_sc; here the status is the SC text
        // followed by " (FE 0450-00)", and neighbouring rows differ only in that suffix.
        put(0x2010_6042,new String[]{getString(R.string.status_n_status_sc)+" (FE 0450-00)",getString(R.string.resume_e_print_sc)});
        // Differs from the previous row only in the suffix, FE 0280-03 instead of FE 0450-00; the
        // next row continues with -04.
        put(0x2010_6043,new String[]{getString(R.string.status_n_status_sc)+" (FE 0280-03)",getString(R.string.resume_e_print_sc)});
        // Same SC status text and resume as the two rows above; only the FE sub-number -04 tells
        // this code apart when shown.
        put(0x2010_6044,new String[]{getString(R.string.status_n_status_sc)+" (FE 0280-04)",getString(R.string.resume_e_print_sc)});
        // Bottom errors for the optional trays reuse the SC resume rather than a tray-specific
        // resume; the same two status resources appear again under 0x3010_0060 and 0x3010_0061
        // with the 0x3010 prefix.
        put(0x2010_0045,new String[]{getString(R.string.status_e_print_bottom_error_optional_tray1),getString(R.string.resume_e_print_sc)});
        // Pairs with the row above: tray 1 at 0x2010_0045, tray 2 at 0x2010_0046, both with
        // resume_e_print_sc.
        put(0x2010_0046,new String[]{getString(R.string.status_e_print_bottom_error_optional_tray2),getString(R.string.resume_e_print_sc)});
        // The suffixes FE 0280-01 and FE 0280-02 on this and the next row also appear under
        // 0x4010_0089 and 0x4010_008a further down, so two different codes can produce exactly the
        // same pair of strings.
        put(0x2010_0047,new String[]{getString(R.string.status_n_status_sc)+" (FE 0280-01)",getString(R.string.resume_e_print_sc)});
        // Identical pair to 0x4010_008a below; a caller that only has the resolved text cannot
        // tell which of the two codes produced it.
        put(0x2010_0048,new String[]{getString(R.string.status_n_status_sc)+" (FE 0280-02)",getString(R.string.resume_e_print_sc)});
        // Tray adjusting rows resolve their status through resources here, whereas
        // statusStrings_2621 stores fixed literals for the same codes, written there as decimal
        // 537919561 and 537919562.
        put(0x2010_0049,new String[]{getString(R.string.status_e_print_option_tray1_adjusting),getString(R.string.resume_e_print_sc)});
        // 0x2010_004A is the tray 2 counterpart of 0x2010_0049; both fall back to the SC resume.
        put(0x2010_004A,new String[]{getString(R.string.status_e_print_option_tray2_adjusting),getString(R.string.resume_e_print_sc)});
        // 0x2010_005D equals decimal 537919581 (0x20100000 is 537919488, plus 0x5D which is 93),
        // the key statusStrings_2621 uses for this same pair of resources.
        put(0x2010_005D,new String[]{getString(R.string.status_w_print_main_humiture_sensor),getString(R.string.resume_e_print_sc)});
        // 0x2010_005E is decimal 537919582; consecutive hex keys here stay consecutive decimal
        // keys in the 2621 table, which makes rows easy to match between the two maps.
        put(0x2010_005E,new String[]{getString(R.string.status_w_print_sub_humiture_sensor),getString(R.string.resume_e_print_sc)});
        //耗材报警
        put(0x2010_005F,new String[]{getString(R.string.status_w_print_FE0280_05),getString(R.string.resume_w_print_FE0280_05)+getString(R.string.resume_e_print_help_sale)});
        //盖板打开报故障
        put(0x3010_4000,new String[]{getString(R.string.status_n_error_cover_open_2023),getString(R.string.resume_n_error_cover_open_2)});
        // Cover rows run 0x3010_4000 to 0x3010_4004 without gaps; most pair a status with a resume
        // for that cover, while 0x3010_4000 and 0x3010_4002 take their resumes from the generic
        // cover_open resources.
        put(0x3010_4001,new String[]{getString(R.string.status_e_print_right_cover_open),getString(R.string.resume_e_print_right_cover_open)});
        // Uses the copy-style cp_cover_open_1 status with the plain cover_open_1 resume; the same
        // pair appears in statusStrings_2621 under 806371330, which equals 0x30104002.
        put(0x3010_4002,new String[]{getString(R.string.status_n_error_cp_cover_open_1),getString(R.string.resume_n_error_cover_open_1)});
        // 0x3010_4003 and 0x3010_4004 each use status and resume resources named for their own
        // tray, so each tray cover shows its own instructions.
        put(0x3010_4003,new String[]{getString(R.string.status_e_print_tray1_cover_open),getString(R.string.resume_e_print_tray1_cover_open)});
        // Last key of the cover run; 0x3010_4005 has no row, so get returns null for it.
        put(0x3010_4004,new String[]{getString(R.string.status_e_print_tray2_cover_open),getString(R.string.resume_e_print_tray2_cover_open)});
        // Shares its status with 0x3010_3020 but the resume differs: here it is the full_missing
        // resume followed by WasteTonner_2023, while 0x3010_3020 shows WasteTonner_2023 alone.
        put(0x3010_301E,new String[]{getString(R.string.status_e_print_waste_toner_full_missing), getString(R.string.resume_e_print_waste_toner_full_missing)+getString(R.string.resume_n_error_WasteTonner_2023)});
        // 0x3010_3020 is decimal 806367264 (0x30100000 is 806354944, plus 0x3020 which is 12320),
        // the key statusStrings_2621 uses for the same status resource.
        put(0x3010_3020,new String[]{getString(R.string.status_e_print_waste_toner_full_missing), getString(R.string.resume_n_error_WasteTonner_2023)});
        // Tray-not-installed rows step by one, 0x3010_4022 for the standard tray and 0x4023,
        // 0x4024 for optional trays 1 and 2; their decimal twins in statusStrings_2621 are
        // 806371362 to 806371364.
        put(0x3010_4022,new String[]{getString(R.string.status_e_print_tray_missing_standard_tray),getString(R.string.resume_e_print_tray_missing_standard_tray)});
        // Status and resume come from resources named for optional tray 1, so each tray keeps its
        // own text pair.
        put(0x3010_4023,new String[]{getString(R.string.status_e_print_tray_missing_optional_tray_1),getString(R.string.resume_e_print_tray_missing_optional_tray_1)});
        // Optional tray 2 closes the run; no 0x3010_4025 row follows.
        put(0x3010_4024,new String[]{getString(R.string.status_e_print_tray_missing_optional_tray_2),getString(R.string.resume_e_print_tray_missing_optional_tray_2)});

        //缺纸
        put(0x3010_2025,new String[]{getString(R.string.status_n_error_paper_out_standard),getString(R.string.resume_e_pring_tray_empty_standard)});
        // The MPF and optional-tray rows take _7125 resume resources, while the standard-tray row
        // above takes a resume without that suffix.
        put(0x3010_2026,new String[]{getString(R.string.status_n_error_paper_out_mpf),getString(R.string.resume_n_error_paper_out_mpf_7125)});
        // 0x3010_2027 equals decimal 806363175, where statusStrings_2621 stores the same two
        // resources.
        put(0x3010_2027,new String[]{getString(R.string.status_n_error_paper_out_tray_1),getString(R.string.resume_n_error_paper_out_tray_1_7125)});
        // 0x3010_2028 ends the paper-out run at optional tray 2; the run covers 0x2025 to 0x2028
        // with no gaps.
        put(0x3010_2028,new String[]{getString(R.string.status_n_error_paper_out_tray_2),getString(R.string.resume_n_error_paper_out_tray_2_7125)});
        //命令失败
        put(0x3010_0032,new String[]{getString(R.string.status_e_print_engine_not_ready),getString(R.string.resume_e_print_cancel_reset)});
        // The four rows 0x3010_0032 to 0x3010_0035 share the cancel-and-reset resume, so only the
        // status line tells these failures apart.
        put(0x3010_0033,new String[]{getString(R.string.status_e_print_engine_communication_faild),getString(R.string.resume_e_print_cancel_reset)});
        // 0x3010_0033 is decimal 806354995 in statusStrings_2621, with the same status and resume
        // resources.
        put(0x3010_0034,new String[]{getString(R.string.status_e_print_video_drive),getString(R.string.resume_e_print_cancel_reset)});
        // Status comes from a resource of its own, resume from the shared cancel-and-reset text.
        put(0x3010_0035,new String[]{getString(R.string.status_e_print_video_banding),getString(R.string.resume_e_print_cancel_reset)});
        //其它报表定影器相关
        put(0x3010_3036,new String[]{getString(R.string.status_e_print_fuser_missing),getString(R.string.resume_e_print_fuser_missing)+getString(R.string.resume_e_print_help_sale)});
        // The resume here is a dedicated resource, while statusStrings_2621 builds the resume for
        // the same code, decimal 806367287, from fuser_out followed by help_sale.
        put(0x3010_3037,new String[]{getString(R.string.status_e_print_fuser_life_end),getString(R.string.resume_n_error_status_e_print_fuser_life_end)});
        //卡纸
        put(0x3010_404B,new String[]{getString(R.string.status_e_print_jam_residual_calibrate_sensor),getString(R.string.resume_e_print_jam_unattain_output_sensor)});
        // Output-sensor residue has its own status and resume resources, unlike the neighbouring
        // rows that fall back to the calibrate-sensor pair.
        put(0x3010_404C,new String[]{getString(R.string.status_e_print_jam_residual_output_sensor),getString(R.string.resume_e_print_jam_residual_output_sensor)});
        // Same pair as 0x3010_404B, so 0x404B and 0x404D display identical text.
        put(0x3010_404D,new String[]{getString(R.string.status_e_print_jam_residual_calibrate_sensor),getString(R.string.resume_e_print_jam_unattain_output_sensor)});
        // 0x404E and 0x4050 pair optional trays 2 and 1 with the not-feed resumes whose resource
        // names carry _2621, so this table and statusStrings_2621 share those resume resources.
        put(0x3010_404E,new String[]{getString(R.string.status_e_print_jam_residual_optional_tray_2),getString(R.string.resume_e_print_jam_not_feed_tray2_2621)});
        // 0x3010_404F has no row; after 0x404E the keys continue at 0x4050.
        put(0x3010_4050,new String[]{getString(R.string.status_e_print_jam_residual_optional_tray_1),getString(R.string.resume_e_print_jam_not_feed_tray1_2621)});
        // Residue in the multi-function tray uses resources named for that tray, both status and
        // resume.
        put(0x3010_4051,new String[]{getString(R.string.status_e_print_jam_residual_multi_function_tray),getString(R.string.resume_e_print_jam_residual_multi_function_tray)});
        // Last of the jam rows in this run; the same code is decimal 806371410 in
        // statusStrings_2621.
        put(0x3010_4052,new String[]{getString(R.string.status_e_print_jam_residual_standrad_tray),getString(R.string.resume_e_print_jam_residual_standrad_tray)});
        //时间打印满功能列表
        put(0x3010_1053,new String[]{getString(R.string.status_e_print_timeprint_list_full),getString(R.string.PT_Progress_Dialog_Conversion_Photo_Msg)});
        //不支持的纸张大小
        put(0x3010_2054,new String[]{getString(R.string.status_e_print_tray_paper_size_error),getString(R.string.resume_e_print_tray_paper_size_error)});
        //继电器寿命终止
        put(0x3010_3059,new String[]{getString(R.string.status_e_print_realay_roller_life_end),getString(R.string.resume_n_error_status_e_print_realay_roller_life_end)});
        //itu寿命终止
        put(0x3010_305A,new String[]{getString(R.string.status_e_print_itu_life_end),getString(R.string.resume_n_error_status_e_print_itu_life_end)});
        // Both texts are fixed Chinese literals rather than resource lookups, so this row shows
        // the same text in every locale; statusStrings_2621 carries the same literal pair under
        // 806359131, which equals 0x3010_105B.
        put(0x3010_105B,new String[]{"非法作业","请致电客服400-000-0000"});
        // 0x3010_405C uses the tray 1 jam status with the _mfp resume; the tray 2 row below
        // follows the same shape.
        put(0x3010_405C,new String[]{getString(R.string.status_n_error_paper_jam_tray_1),getString(R.string.resume_n_error_paper_jam_tray_1_mfp)});
        // 0x3010_405D pairs the tray 2 jam status with its _mfp resume.
        put(0x3010_405D,new String[]{getString(R.string.status_n_error_paper_jam_tray_2),getString(R.string.resume_n_error_paper_jam_tray_2_mfp)});
        // 0x405E and 0x405F show the same duplex status but different resumes, so the two codes
        // stay distinguishable only through the second string.
        put(0x3010_405E,new String[]{getString(R.string.status_n_error_cp_paper_jam_duplex),getString(R.string.resume_n_error_cp_paper_jam_duplex)});
        // The resume here is the unattain-output text that many jam rows in this table share.
        put(0x3010_405F,new String[]{getString(R.string.status_n_error_cp_paper_jam_duplex),getString(R.string.resume_e_print_jam_unattain_output_sensor)});
        // Same two resources as 0x2010_0045; the 0x3010 prefix makes it a different key with
        // identical display.
        put(0x3010_0060,new String[]{getString(R.string.status_e_print_bottom_error_optional_tray1),getString(R.string.resume_e_print_sc)});
        // Same two resources as 0x2010_0046, under a 0x3010 key.
        put(0x3010_0061,new String[]{getString(R.string.status_e_print_bottom_error_optional_tray2),getString(R.string.resume_e_print_sc)});
        //卡纸
        put(0x3010_0062,new String[]{getString(R.string.status_e_print_jam_residual_calibrate_sensor),getString(R.string.resume_e_print_jam_unattain_output_sensor)});
        // 0x3010_0062 through 0x3010_0065 all map to the one calibrate-sensor pair, so four codes
        // collapse into one message.
        put(0x3010_0063,new String[]{getString(R.string.status_e_print_jam_residual_calibrate_sensor),getString(R.string.resume_e_print_jam_unattain_output_sensor)});
        // Identical to the row above; editing one of these rows leaves the others unchanged
        // because each holds its own array.
        put(0x3010_0064,new String[]{getString(R.string.status_e_print_jam_residual_calibrate_sensor),getString(R.string.resume_e_print_jam_unattain_output_sensor)});
        // Last of the four identical rows; 0x3010_0066 has no entry and the next key is
        // 0x3010_0067.
        put(0x3010_0065,new String[]{getString(R.string.status_e_print_jam_residual_calibrate_sensor),getString(R.string.resume_e_print_jam_unattain_output_sensor)});
        //定影寿命终止
        put(0x3010_0067,new String[]{getString(R.string.status_e_print_fuser_life_termination),getString(R.string.resume_n_error_consumable_out)+getString(R.string.resume_e_print_help_sale)});
        //卡纸
        put(0x3010_403A,new String[]{getString(R.string.status_n_error_cp_paper_jam_duplex),getString(R.string.resume_n_error_status_n_error_cp_paper_jam_duplex)});
        // 0x3010_403B and 0x3010_403C use the paper-in status resources for trays 1 and 2 with the
        // _2621 not-feed resumes.
        put(0x3010_403B,new String[]{getString(R.string.status_n_error_paper_in_tray_1),getString(R.string.resume_e_print_jam_not_feed_tray1_2621)});
        // The tray 2 twin of the row above; only the tray number in the resource names differs.
        put(0x3010_403C,new String[]{getString(R.string.status_n_error_paper_in_tray_2),getString(R.string.resume_e_print_jam_not_feed_tray2_2621)});
        // Uses a general not-feed-tray pair, rather than a numbered tray pair like the two rows
        // above.
        put(0x3010_403D,new String[]{getString(R.string.status_e_print_jam_not_feed_tray),getString(R.string.resume_e_print_jam_not_feed_tray)});
        // Another code that maps to the shared calibrate-sensor pair; it is decimal 806371390 in
        // statusStrings_2621.
        put(0x3010_403E,new String[]{getString(R.string.status_e_print_jam_residual_calibrate_sensor),getString(R.string.resume_e_print_jam_unattain_output_sensor)});
        // 0x3010_4044 sits after a gap: 0x3010_403F to 0x3010_4043 have no row in this table.
        put(0x3010_4044,new String[]{getString(R.string.status_e_print_jam_residual_calibrate_sensor),getString(R.string.resume_e_print_jam_unattain_output_sensor)});
        // Same pair as 0x3010_404C, so two codes give the output-sensor message.
        put(0x3010_4045,new String[]{getString(R.string.status_e_print_jam_residual_output_sensor),getString(R.string.resume_e_print_jam_residual_output_sensor)});
        // Same pair as 0x3010_4050; tray 1 residue text appears under both keys.
        put(0x3010_4046,new String[]{getString(R.string.status_e_print_jam_residual_optional_tray_1),getString(R.string.resume_e_print_jam_not_feed_tray1_2621)});
        // Same pair as 0x3010_404E; tray 2 residue text appears under both keys.
        put(0x3010_4047,new String[]{getString(R.string.status_e_print_jam_residual_optional_tray_2),getString(R.string.resume_e_print_jam_not_feed_tray2_2621)});
        // 0x3010_404A maps once more to the calibrate-sensor pair, bringing the number of keys in
        // this table that share that status and resume to ten.
        put(0x3010_404A,new String[]{getString(R.string.status_e_print_jam_residual_calibrate_sensor),getString(R.string.resume_e_print_jam_unattain_output_sensor)});

        // SC
        put(0x4010_0005,new String[]{getString(R.string.status_n_status_sc)+" (FE 0132-00)",getString(R.string.resume_e_print_sc)});
        // The FE suffix is written by hand on every row and does not follow from the key, so
        // 0x4010_0006 shows FE 0134-00 only because this row says so.
        put(0x4010_0006,new String[]{getString(R.string.status_n_status_sc)+" (FE 0134-00)",getString(R.string.resume_e_print_sc)});
        // 0x4010_0007 equals decimal 1074790407 (0x40100000 is 1074790400, plus 7), where
        // statusStrings_2621 stores the same FE 0136-00 text.
        put(0x4010_0007,new String[]{getString(R.string.status_n_status_sc)+" (FE 0136-00)",getString(R.string.resume_e_print_sc)});
        // The SC block keeps one key per FE code; nothing prevents two rows from carrying the same
        // suffix, and some do further down.
        put(0x4010_0008,new String[]{getString(R.string.status_n_status_sc)+" (FE 0137-00)",getString(R.string.resume_e_print_sc)});
        // The suffix here is FE 0142-02.
        put(0x4010_0009,new String[]{getString(R.string.status_n_status_sc)+" (FE 0142-02)",getString(R.string.resume_e_print_sc)});
        // Hex keys switch to lower-case digits from here; Java hex literals ignore case, so
        // 0x4010_000a is the same key as 0x4010_000A.
        put(0x4010_000a,new String[]{getString(R.string.status_n_status_sc)+" (FE 0141-00)",getString(R.string.resume_e_print_sc)});
        // FE 0143-00 at 0x000b; the next row jumps to 0144.
        put(0x4010_000b,new String[]{getString(R.string.status_n_status_sc)+" (FE 0143-00)",getString(R.string.resume_e_print_sc)});
        // 0x000c carries FE 0144-00, the last of the 014x codes in this run before 016x begins.
        put(0x4010_000c,new String[]{getString(R.string.status_n_status_sc)+" (FE 0144-00)",getString(R.string.resume_e_print_sc)});
        // The suffix order does not follow the key order: 0x000d shows 0161, 0x000e shows 0163 and
        // 0x000f shows 0162.
        put(0x4010_000d,new String[]{getString(R.string.status_n_status_sc)+" (FE 0161-00)",getString(R.string.resume_e_print_sc)});
        // FE 0163-00 here at 0x000e.
        put(0x4010_000e,new String[]{getString(R.string.status_n_status_sc)+" (FE 0163-00)",getString(R.string.resume_e_print_sc)});
        // FE 0162-00 at 0x000f, after 0163 on the previous key.
        put(0x4010_000f,new String[]{getString(R.string.status_n_status_sc)+" (FE 0162-00)",getString(R.string.resume_e_print_sc)});
        // 0x4010_0010 goes back to the 014x range with FE 0147-00.
        put(0x4010_0010,new String[]{getString(R.string.status_n_status_sc)+" (FE 0147-00)",getString(R.string.resume_e_print_sc)});
        // 0x0011 to 0x0015 alternate suffixes between 015x/016x and 014x patterns; each value is
        // set per row.
        put(0x4010_0011,new String[]{getString(R.string.status_n_status_sc)+" (FE 0157-00)",getString(R.string.resume_e_print_sc)});
        // FE 0167-00 at 0x0012.
        put(0x4010_0012,new String[]{getString(R.string.status_n_status_sc)+" (FE 0167-00)",getString(R.string.resume_e_print_sc)});
        // FE 0148-00 at 0x0013.
        put(0x4010_0013,new String[]{getString(R.string.status_n_status_sc)+" (FE 0148-00)",getString(R.string.resume_e_print_sc)});
        // FE 0158-00 here is repeated under 0x4010_002e, so two keys produce the same SC text.
        put(0x4010_0014,new String[]{getString(R.string.status_n_status_sc)+" (FE 0158-00)",getString(R.string.resume_e_print_sc)});
        // FE 0168-00 at 0x0015.
        put(0x4010_0015,new String[]{getString(R.string.status_n_status_sc)+" (FE 0168-00)",getString(R.string.resume_e_print_sc)});
        // FE 0140-00 at 0x0016.
        put(0x4010_0016,new String[]{getString(R.string.status_n_status_sc)+" (FE 0140-00)",getString(R.string.resume_e_print_sc)});
        // 0x0017 shows FE 0241-00 and 0x0018 shows 0240-00, again not in key order.
        put(0x4010_0017,new String[]{getString(R.string.status_n_status_sc)+" (FE 0241-00)",getString(R.string.resume_e_print_sc)});
        // FE 0240-00 at 0x0018.
        put(0x4010_0018,new String[]{getString(R.string.status_n_status_sc)+" (FE 0240-00)",getString(R.string.resume_e_print_sc)});
        // 0x0019 to 0x001b carry FE 0402-00 to 0404-00, one of the runs where suffix and key rise
        // together.
        put(0x4010_0019,new String[]{getString(R.string.status_n_status_sc)+" (FE 0402-00)",getString(R.string.resume_e_print_sc)});
        // FE 0403-00 at 0x001a.
        put(0x4010_001a,new String[]{getString(R.string.status_n_status_sc)+" (FE 0403-00)",getString(R.string.resume_e_print_sc)});
        // FE 0404-00 at 0x001b.
        put(0x4010_001b,new String[]{getString(R.string.status_n_status_sc)+" (FE 0404-00)",getString(R.string.resume_e_print_sc)});
        // FE 0420-00 at 0x001c.
        put(0x4010_001c,new String[]{getString(R.string.status_n_status_sc)+" (FE 0420-00)",getString(R.string.resume_e_print_sc)});
        // FE 0422-00 at 0x001d.
        put(0x4010_001d,new String[]{getString(R.string.status_n_status_sc)+" (FE 0422-00)",getString(R.string.resume_e_print_sc)});
        // 0x001e to 0x0021 are the four sub-codes 0801-01, 0801-02, 0802-01 and 0802-02.
        put(0x4010_001e,new String[]{getString(R.string.status_n_status_sc)+" (FE 0801-01)",getString(R.string.resume_e_print_sc)});
        // FE 0801-02 at 0x001f.
        put(0x4010_001f,new String[]{getString(R.string.status_n_status_sc)+" (FE 0801-02)",getString(R.string.resume_e_print_sc)});
        // FE 0802-01 at 0x0020.
        put(0x4010_0020,new String[]{getString(R.string.status_n_status_sc)+" (FE 0802-01)",getString(R.string.resume_e_print_sc)});
        // FE 0802-02 at 0x0021.
        put(0x4010_0021,new String[]{getString(R.string.status_n_status_sc)+" (FE 0802-02)",getString(R.string.resume_e_print_sc)});
        // FE 0902-00 at 0x0022, just before the 0903 group.
        put(0x4010_0022,new String[]{getString(R.string.status_n_status_sc)+" (FE 0902-00)",getString(R.string.resume_e_print_sc)});
        // 0x0023 to 0x0027 carry FE 0903-01 to 0903-05; the sub-number rises by one with each key.
        put(0x4010_0023,new String[]{getString(R.string.status_n_status_sc)+" (FE 0903-01)",getString(R.string.resume_e_print_sc)});
        // FE 0903-02 at 0x0024.
        put(0x4010_0024,new String[]{getString(R.string.status_n_status_sc)+" (FE 0903-02)",getString(R.string.resume_e_print_sc)});
        // FE 0903-03 at 0x0025.
        put(0x4010_0025,new String[]{getString(R.string.status_n_status_sc)+" (FE 0903-03)",getString(R.string.resume_e_print_sc)});
        // FE 0903-04 at 0x0026.
        put(0x4010_0026,new String[]{getString(R.string.status_n_status_sc)+" (FE 0903-04)",getString(R.string.resume_e_print_sc)});
        // FE 0903-05 at 0x0027.
        put(0x4010_0027,new String[]{getString(R.string.status_n_status_sc)+" (FE 0903-05)",getString(R.string.resume_e_print_sc)});
        // 0x0028 to 0x002a carry FE 0904-00, 0905-00 and 0906-00.
        put(0x4010_0028,new String[]{getString(R.string.status_n_status_sc)+" (FE 0904-00)",getString(R.string.resume_e_print_sc)});
        // FE 0905-00 at 0x0029.
        put(0x4010_0029,new String[]{getString(R.string.status_n_status_sc)+" (FE 0905-00)",getString(R.string.resume_e_print_sc)});
        // FE 0906-00 at 0x002a.
        put(0x4010_002a,new String[]{getString(R.string.status_n_status_sc)+" (FE 0906-00)",getString(R.string.resume_e_print_sc)});
        // From 0x002b the suffixes return to the 01xx range.
        put(0x4010_002b,new String[]{getString(R.string.status_n_status_sc)+" (FE 0146-00)",getString(R.string.resume_e_print_sc)});
        // FE 0151-00 at 0x002c.
        put(0x4010_002c,new String[]{getString(R.string.status_n_status_sc)+" (FE 0151-00)",getString(R.string.resume_e_print_sc)});
        // FE 0153-00 at 0x002d.
        put(0x4010_002d,new String[]{getString(R.string.status_n_status_sc)+" (FE 0153-00)",getString(R.string.resume_e_print_sc)});
        // Same suffix as 0x4010_0014, so this code and that one show identical text.
        put(0x4010_002e,new String[]{getString(R.string.status_n_status_sc)+" (FE 0158-00)",getString(R.string.resume_e_print_sc)});
        // FE 0172-00 at 0x002f.
        put(0x4010_002f,new String[]{getString(R.string.status_n_status_sc)+" (FE 0172-00)",getString(R.string.resume_e_print_sc)});
        // 0x0030 to 0x0033 carry FE 0200-01 to 0200-04.
        put(0x4010_0030,new String[]{getString(R.string.status_n_status_sc)+" (FE 0200-01)",getString(R.string.resume_e_print_sc)});
        // FE 0200-02 at 0x0031.
        put(0x4010_0031,new String[]{getString(R.string.status_n_status_sc)+" (FE 0200-02)",getString(R.string.resume_e_print_sc)});
        // FE 0200-03 at 0x0032.
        put(0x4010_0032,new String[]{getString(R.string.status_n_status_sc)+" (FE 0200-03)",getString(R.string.resume_e_print_sc)});
        // FE 0200-04 at 0x0033.
        put(0x4010_0033,new String[]{getString(R.string.status_n_status_sc)+" (FE 0200-04)",getString(R.string.resume_e_print_sc)});
        // 0x0034 to 0x0037 carry FE 0220-00 to 0223-00.
        put(0x4010_0034,new String[]{getString(R.string.status_n_status_sc)+" (FE 0220-00)",getString(R.string.resume_e_print_sc)});
        // FE 0221-00 at 0x0035.
        put(0x4010_0035,new String[]{getString(R.string.status_n_status_sc)+" (FE 0221-00)",getString(R.string.resume_e_print_sc)});
        // FE 0222-00 at 0x0036.
        put(0x4010_0036,new String[]{getString(R.string.status_n_status_sc)+" (FE 0222-00)",getString(R.string.resume_e_print_sc)});
        // FE 0223-00 at 0x0037.
        put(0x4010_0037,new String[]{getString(R.string.status_n_status_sc)+" (FE 0223-00)",getString(R.string.resume_e_print_sc)});
        // 0x0038 to 0x003b carry FE 0242-00 to 0245-00.
        put(0x4010_0038,new String[]{getString(R.string.status_n_status_sc)+" (FE 0242-00)",getString(R.string.resume_e_print_sc)});
        // FE 0243-00 at 0x0039.
        put(0x4010_0039,new String[]{getString(R.string.status_n_status_sc)+" (FE 0243-00)",getString(R.string.resume_e_print_sc)});
        // FE 0244-00 at 0x003a.
        put(0x4010_003a,new String[]{getString(R.string.status_n_status_sc)+" (FE 0244-00)",getString(R.string.resume_e_print_sc)});
        // FE 0245-00 at 0x003b.
        put(0x4010_003b,new String[]{getString(R.string.status_n_status_sc)+" (FE 0245-00)",getString(R.string.resume_e_print_sc)});
        // FE 0250-00 at 0x003c; the 026x run starts on the next key.
        put(0x4010_003c,new String[]{getString(R.string.status_n_status_sc)+" (FE 0250-00)",getString(R.string.resume_e_print_sc)});
        // 0x003d to 0x0044 carry FE 0260-00 to 0267-00, eight consecutive keys.
        put(0x4010_003d,new String[]{getString(R.string.status_n_status_sc)+" (FE 0260-00)",getString(R.string.resume_e_print_sc)});
        // FE 0261-00 at 0x003e.
        put(0x4010_003e,new String[]{getString(R.string.status_n_status_sc)+" (FE 0261-00)",getString(R.string.resume_e_print_sc)});
        // FE 0262-00 at 0x003f.
        put(0x4010_003f,new String[]{getString(R.string.status_n_status_sc)+" (FE 0262-00)",getString(R.string.resume_e_print_sc)});
        // FE 0263-00 at 0x0040.
        put(0x4010_0040,new String[]{getString(R.string.status_n_status_sc)+" (FE 0263-00)",getString(R.string.resume_e_print_sc)});
        // FE 0264-00 at 0x0041.
        put(0x4010_0041,new String[]{getString(R.string.status_n_status_sc)+" (FE 0264-00)",getString(R.string.resume_e_print_sc)});
        // FE 0265-00 at 0x0042.
        put(0x4010_0042,new String[]{getString(R.string.status_n_status_sc)+" (FE 0265-00)",getString(R.string.resume_e_print_sc)});
        // FE 0266-00 at 0x0043.
        put(0x4010_0043,new String[]{getString(R.string.status_n_status_sc)+" (FE 0266-00)",getString(R.string.resume_e_print_sc)});
        // FE 0267-00 at 0x0044.
        put(0x4010_0044,new String[]{getString(R.string.status_n_status_sc)+" (FE 0267-00)",getString(R.string.resume_e_print_sc)});
        // 0x0045 to 0x004c carry FE 0270-00 to 0277-00.
        put(0x4010_0045,new String[]{getString(R.string.status_n_status_sc)+" (FE 0270-00)",getString(R.string.resume_e_print_sc)});
        // FE 0271-00 at 0x0046.
        put(0x4010_0046,new String[]{getString(R.string.status_n_status_sc)+" (FE 0271-00)",getString(R.string.resume_e_print_sc)});
        // FE 0272-00 at 0x0047.
        put(0x4010_0047,new String[]{getString(R.string.status_n_status_sc)+" (FE 0272-00)",getString(R.string.resume_e_print_sc)});
        // FE 0273-00 at 0x0048.
        put(0x4010_0048,new String[]{getString(R.string.status_n_status_sc)+" (FE 0273-00)",getString(R.string.resume_e_print_sc)});
        // FE 0274-00 at 0x0049.
        put(0x4010_0049,new String[]{getString(R.string.status_n_status_sc)+" (FE 0274-00)",getString(R.string.resume_e_print_sc)});
        // FE 0275-00 at 0x004a.
        put(0x4010_004a,new String[]{getString(R.string.status_n_status_sc)+" (FE 0275-00)",getString(R.string.resume_e_print_sc)});
        // FE 0276-00 at 0x004b.
        put(0x4010_004b,new String[]{getString(R.string.status_n_status_sc)+" (FE 0276-00)",getString(R.string.resume_e_print_sc)});
        // FE 0277-00 at 0x004c.
        put(0x4010_004c,new String[]{getString(R.string.status_n_status_sc)+" (FE 0277-00)",getString(R.string.resume_e_print_sc)});
        // 0x004d and 0x004e carry FE 0300-00 and 0301-00.
        put(0x4010_004d,new String[]{getString(R.string.status_n_status_sc)+" (FE 0300-00)",getString(R.string.resume_e_print_sc)});
        // FE 0301-00 at 0x004e.
        put(0x4010_004e,new String[]{getString(R.string.status_n_status_sc)+" (FE 0301-00)",getString(R.string.resume_e_print_sc)});
        // 0x004f to 0x0052 carry FE 0320-00 to 0323-00.
        put(0x4010_004f,new String[]{getString(R.string.status_n_status_sc)+" (FE 0320-00)",getString(R.string.resume_e_print_sc)});
        // FE 0321-00 at 0x0050.
        put(0x4010_0050,new String[]{getString(R.string.status_n_status_sc)+" (FE 0321-00)",getString(R.string.resume_e_print_sc)});
        // FE 0322-00 at 0x0051.
        put(0x4010_0051,new String[]{getString(R.string.status_n_status_sc)+" (FE 0322-00)",getString(R.string.resume_e_print_sc)});
        // FE 0323-00 at 0x0052.
        put(0x4010_0052,new String[]{getString(R.string.status_n_status_sc)+" (FE 0323-00)",getString(R.string.resume_e_print_sc)});
        // FE 0330-00 at 0x0053.
        put(0x4010_0053,new String[]{getString(R.string.status_n_status_sc)+" (FE 0330-00)",getString(R.string.resume_e_print_sc)});
        // FE 0340-00 at 0x0054; sub-codes 0340-01 to -04 come later at 0x007d to 0x0080.
        put(0x4010_0054,new String[]{getString(R.string.status_n_status_sc)+" (FE 0340-00)",getString(R.string.resume_e_print_sc)});
        // FE 0350-00 at 0x0055.
        put(0x4010_0055,new String[]{getString(R.string.status_n_status_sc)+" (FE 0350-00)",getString(R.string.resume_e_print_sc)});
        // FE 0351-00 at 0x0056.
        put(0x4010_0056,new String[]{getString(R.string.status_n_status_sc)+" (FE 0351-00)",getString(R.string.resume_e_print_sc)});
        // FE 0460-00 at 0x0057, the last key before the step changes.
        put(0x4010_0057,new String[]{getString(R.string.status_n_status_sc)+" (FE 0460-00)",getString(R.string.resume_e_print_sc)});
        // Keys step by four from here (0x0058, 0x005c, 0x0060 up to 0x0074), so codes such as
        // 0x4010_0059 have no entry and get returns null for them.
        put(0x4010_0058,new String[]{getString(R.string.status_n_status_sc)+" (FE 0260-01)",getString(R.string.resume_e_print_sc)});
        // 0x005c, four above the previous key, carries FE 0261-01.
        put(0x4010_005c,new String[]{getString(R.string.status_n_status_sc)+" (FE 0261-01)",getString(R.string.resume_e_print_sc)});
        // 0x0060 carries FE 0261-11.
        put(0x4010_0060,new String[]{getString(R.string.status_n_status_sc)+" (FE 0261-11)",getString(R.string.resume_e_print_sc)});
        // 0x0064 carries FE 0261-21.
        put(0x4010_0064,new String[]{getString(R.string.status_n_status_sc)+" (FE 0261-21)",getString(R.string.resume_e_print_sc)});
        // 0x0068 carries FE 0262-01, starting the second set of three.
        put(0x4010_0068,new String[]{getString(R.string.status_n_status_sc)+" (FE 0262-01)",getString(R.string.resume_e_print_sc)});
        // 0x006c carries FE 0262-11.
        put(0x4010_006c,new String[]{getString(R.string.status_n_status_sc)+" (FE 0262-11)",getString(R.string.resume_e_print_sc)});
        // 0x0070 carries FE 0262-21.
        put(0x4010_0070,new String[]{getString(R.string.status_n_status_sc)+" (FE 0262-21)",getString(R.string.resume_e_print_sc)});
        // 0x0074 is the last key spaced by four; from the next row the keys step by one again.
        put(0x4010_0074,new String[]{getString(R.string.status_n_status_sc)+" (FE 0360-01)",getString(R.string.resume_e_print_sc)});
        // 0x0075 and 0x0076 carry FE 0424-00 and 0426-00.
        put(0x4010_0075,new String[]{getString(R.string.status_n_status_sc)+" (FE 0424-00)",getString(R.string.resume_e_print_sc)});
        // FE 0426-00 at 0x0076.
        put(0x4010_0076,new String[]{getString(R.string.status_n_status_sc)+" (FE 0426-00)",getString(R.string.resume_e_print_sc)});
        // FE 0903-10 at 0x0077, apart from the 0903-01 to -05 rows near 0x0023.
        put(0x4010_0077,new String[]{getString(R.string.status_n_status_sc)+" (FE 0903-10)",getString(R.string.resume_e_print_sc)});
        // FE 0130-00 at 0x0078.
        put(0x4010_0078,new String[]{getString(R.string.status_n_status_sc)+" (FE 0130-00)",getString(R.string.resume_e_print_sc)});
        // FE 0133-00 at 0x0079.
        put(0x4010_0079,new String[]{getString(R.string.status_n_status_sc)+" (FE 0133-00)",getString(R.string.resume_e_print_sc)});
        // FE 0135-00 at 0x007a.
        put(0x4010_007a,new String[]{getString(R.string.status_n_status_sc)+" (FE 0135-00)",getString(R.string.resume_e_print_sc)});
        // 0x007b and 0x007c carry the sub-codes 0241-01 and 0241-02 of the 0241-00 at 0x0017.
        put(0x4010_007b,new String[]{getString(R.string.status_n_status_sc)+" (FE 0241-01)",getString(R.string.resume_e_print_sc)});
        // FE 0241-02 at 0x007c.
        put(0x4010_007c,new String[]{getString(R.string.status_n_status_sc)+" (FE 0241-02)",getString(R.string.resume_e_print_sc)});
        // 0x007d to 0x0080 carry FE 0340-01 to 0340-04.
        put(0x4010_007d,new String[]{getString(R.string.status_n_status_sc)+" (FE 0340-01)",getString(R.string.resume_e_print_sc)});
        // FE 0340-02 at 0x007e.
        put(0x4010_007e,new String[]{getString(R.string.status_n_status_sc)+" (FE 0340-02)",getString(R.string.resume_e_print_sc)});
        // FE 0340-03 at 0x007f.
        put(0x4010_007f,new String[]{getString(R.string.status_n_status_sc)+" (FE 0340-03)",getString(R.string.resume_e_print_sc)});
        // FE 0340-04 at 0x0080.
        put(0x4010_0080,new String[]{getString(R.string.status_n_status_sc)+" (FE 0340-04)",getString(R.string.resume_e_print_sc)});
        // FE 0154-00 at 0x0081.
        put(0x4010_0081,new String[]{getString(R.string.status_n_status_sc)+" (FE 0154-00)",getString(R.string.resume_e_print_sc)});
        // FE 0164-00 at 0x0082.
        put(0x4010_0082,new String[]{getString(R.string.status_n_status_sc)+" (FE 0164-00)",getString(R.string.resume_e_print_sc)});
        // 0x0083 to 0x0085 carry FE 0170-01 to 0170-03.
        put(0x4010_0083,new String[]{getString(R.string.status_n_status_sc)+" (FE 0170-01)",getString(R.string.resume_e_print_sc)});
        // FE 0170-02 at 0x0084.
        put(0x4010_0084,new String[]{getString(R.string.status_n_status_sc)+" (FE 0170-02)",getString(R.string.resume_e_print_sc)});
        // FE 0170-03 at 0x0085.
        put(0x4010_0085,new String[]{getString(R.string.status_n_status_sc)+" (FE 0170-03)",getString(R.string.resume_e_print_sc)});
        // 0x0086 and 0x0087 carry FE 0172-01 and 0172-02.
        put(0x4010_0086,new String[]{getString(R.string.status_n_status_sc)+" (FE 0172-01)",getString(R.string.resume_e_print_sc)});
        // FE 0172-02 at 0x0087.
        put(0x4010_0087,new String[]{getString(R.string.status_n_status_sc)+" (FE 0172-02)",getString(R.string.resume_e_print_sc)});
        // FE 0174-00 at 0x0088.
        put(0x4010_0088,new String[]{getString(R.string.status_n_status_sc)+" (FE 0174-00)",getString(R.string.resume_e_print_sc)});
        // Same text as 0x2010_0047, FE 0280-01, under a 0x4010 key.
        put(0x4010_0089,new String[]{getString(R.string.status_n_status_sc)+" (FE 0280-01)",getString(R.string.resume_e_print_sc)});
        // Same text as 0x2010_0048, FE 0280-02.
        put(0x4010_008a,new String[]{getString(R.string.status_n_status_sc)+" (FE 0280-02)",getString(R.string.resume_e_print_sc)});
        // 0x008b to 0x008d carry FE 0820-00 to 0822-00, and 0x008e carries 0840-00.
        put(0x4010_008b,new String[]{getString(R.string.status_n_status_sc)+" (FE 0820-00)",getString(R.string.resume_e_print_sc)});
        // FE 0821-00 at 0x008c.
        put(0x4010_008c,new String[]{getString(R.string.status_n_status_sc)+" (FE 0821-00)",getString(R.string.resume_e_print_sc)});
        // FE 0822-00 at 0x008d.
        put(0x4010_008d,new String[]{getString(R.string.status_n_status_sc)+" (FE 0822-00)",getString(R.string.resume_e_print_sc)});
        // FE 0840-00 at 0x008e.
        put(0x4010_008e,new String[]{getString(R.string.status_n_status_sc)+" (FE 0840-00)",getString(R.string.resume_e_print_sc)});
        // 0x008f and 0x0090 carry FE 0171-01 and 0171-02.
        put(0x4010_008f,new String[]{getString(R.string.status_n_status_sc)+" (FE 0171-01)",getString(R.string.resume_e_print_sc)});
        // FE 0171-02 at 0x0090.
        put(0x4010_0090,new String[]{getString(R.string.status_n_status_sc)+" (FE 0171-02)",getString(R.string.resume_e_print_sc)});
        // FE 0903-11 at 0x0091.
        put(0x4010_0091,new String[]{getString(R.string.status_n_status_sc)+" (FE 0903-11)",getString(R.string.resume_e_print_sc)});
        // FE 0120-00 at 0x0092.
        put(0x4010_0092,new String[]{getString(R.string.status_n_status_sc)+" (FE 0120-00)",getString(R.string.resume_e_print_sc)});
        // FE 0830-00 at 0x0093.
        put(0x4010_0093,new String[]{getString(R.string.status_n_status_sc)+" (FE 0830-00)",getString(R.string.resume_e_print_sc)});
        // 0x0094 to 0x0099 carry FE 0180-00, 0180-01 and 0181-00 to 0184-00.
        put(0x4010_0094,new String[]{getString(R.string.status_n_status_sc)+" (FE 0180-00)",getString(R.string.resume_e_print_sc)});
        // FE 0180-01 at 0x0095.
        put(0x4010_0095,new String[]{getString(R.string.status_n_status_sc)+" (FE 0180-01)",getString(R.string.resume_e_print_sc)});
        // FE 0181-00 at 0x0096.
        put(0x4010_0096,new String[]{getString(R.string.status_n_status_sc)+" (FE 0181-00)",getString(R.string.resume_e_print_sc)});
        // FE 0182-00 at 0x0097.
        put(0x4010_0097,new String[]{getString(R.string.status_n_status_sc)+" (FE 0182-00)",getString(R.string.resume_e_print_sc)});
        // FE 0183-00 at 0x0098.
        put(0x4010_0098,new String[]{getString(R.string.status_n_status_sc)+" (FE 0183-00)",getString(R.string.resume_e_print_sc)});
        // FE 0184-00 at 0x0099.
        put(0x4010_0099,new String[]{getString(R.string.status_n_status_sc)+" (FE 0184-00)",getString(R.string.resume_e_print_sc)});
        // The last SC code carries no FE suffix, so its status is the plain status_n_status_sc
        // text; the same is true of decimal 1074790554 in statusStrings_2621, which equals this
        // key.
        put(0x4010_009a,new String[]{getString(R.string.status_n_status_sc),getString(R.string.resume_e_print_sc)});

        //扫描的
        put(0x4020_0000,new String[]{getString(R.string.status_e_scan_sc)+" (FE 0500-00)",getString(R.string.resume_e_print_sc)});
        // Rows with the 0x4020 prefix use status_e_scan_sc with the same FE-suffix pattern, and
        // still take resume_e_print_sc.
        put(0x4020_0001,new String[]{getString(R.string.status_e_scan_sc)+" (FE 0501-00)",getString(R.string.resume_e_print_sc)});
        // FE 0520-00 at 0x4020_0002.
        put(0x4020_0002,new String[]{getString(R.string.status_e_scan_sc)+" (FE 0520-00)",getString(R.string.resume_e_print_sc)});
        // FE 0810-01 at 0x4020_0003, the last of the 0x4020_0xxx group.
        put(0x4020_0003,new String[]{getString(R.string.status_e_scan_sc)+" (FE 0810-01)",getString(R.string.resume_e_print_sc)});
        // The groups inside 0x4020 sit 0x1000 apart: 0x4020_0000, 0x4020_1000, 0x4020_2000 and
        // 0x4020_3000, each counting up from zero.
        put(0x4020_1000,new String[]{getString(R.string.status_e_scan_sc)+" (FE 0620-00)",getString(R.string.resume_e_print_sc)});
        // FE 0621-00 at 0x4020_1001.
        put(0x4020_1001,new String[]{getString(R.string.status_e_scan_sc)+" (FE 0621-00)",getString(R.string.resume_e_print_sc)});
        // FE 0622-00 at 0x4020_1002.
        put(0x4020_1002,new String[]{getString(R.string.status_e_scan_sc)+" (FE 0622-00)",getString(R.string.resume_e_print_sc)});
        // FE 0623-00 at 0x4020_1003, the last of this group.
        put(0x4020_1003,new String[]{getString(R.string.status_e_scan_sc)+" (FE 0623-00)",getString(R.string.resume_e_print_sc)});
        // The 0x4020_2000 group is the largest, 0x4020_2000 to 0x4020_2009.
        put(0x4020_2000,new String[]{getString(R.string.status_e_scan_sc)+" (FE 0640-00)",getString(R.string.resume_e_print_sc)});
        // FE 0640-01 at 0x4020_2001.
        put(0x4020_2001,new String[]{getString(R.string.status_e_scan_sc)+" (FE 0640-01)",getString(R.string.resume_e_print_sc)});
        // FE 0641-00 at 0x4020_2002.
        put(0x4020_2002,new String[]{getString(R.string.status_e_scan_sc)+" (FE 0641-00)",getString(R.string.resume_e_print_sc)});
        // FE 0641-01 at 0x4020_2003.
        put(0x4020_2003,new String[]{getString(R.string.status_e_scan_sc)+" (FE 0641-01)",getString(R.string.resume_e_print_sc)});
        // FE 0641-02 at 0x4020_2004.
        put(0x4020_2004,new String[]{getString(R.string.status_e_scan_sc)+" (FE 0641-02)",getString(R.string.resume_e_print_sc)});
        // FE 0642-00 at 0x4020_2005.
        put(0x4020_2005,new String[]{getString(R.string.status_e_scan_sc)+" (FE 0642-00)",getString(R.string.resume_e_print_sc)});
        // FE 0642-01 at 0x4020_2006.
        put(0x4020_2006,new String[]{getString(R.string.status_e_scan_sc)+" (FE 0642-01)",getString(R.string.resume_e_print_sc)});
        // FE 0642-02 at 0x4020_2007.
        put(0x4020_2007,new String[]{getString(R.string.status_e_scan_sc)+" (FE 0642-02)",getString(R.string.resume_e_print_sc)});
        // FE 0643-00 at 0x4020_2008.
        put(0x4020_2008,new String[]{getString(R.string.status_e_scan_sc)+" (FE 0643-00)",getString(R.string.resume_e_print_sc)});
        // FE 0644-00 at 0x4020_2009.
        put(0x4020_2009,new String[]{getString(R.string.status_e_scan_sc)+" (FE 0644-00)",getString(R.string.resume_e_print_sc)});
        // 0x4020_3000 to 0x4020_3003 form the last scan group.
        put(0x4020_3000,new String[]{getString(R.string.status_e_scan_sc)+" (FE 0810-00)",getString(R.string.resume_e_print_sc)});
        // FE 0700-00 at 0x4020_3001.
        put(0x4020_3001,new String[]{getString(R.string.status_e_scan_sc)+" (FE 0700-00)",getString(R.string.resume_e_print_sc)});
        // FE 0670-00 at 0x4020_3002.
        put(0x4020_3002,new String[]{getString(R.string.status_e_scan_sc)+" (FE 0670-00)",getString(R.string.resume_e_print_sc)});
        // FE 0670-01 at 0x4020_3003.
        put(0x4020_3003,new String[]{getString(R.string.status_e_scan_sc)+" (FE 0670-01)",getString(R.string.resume_e_print_sc)});
        // Listed after the 0x4020 rows but keyed with the 0x4010 prefix, and its status uses
        // status_e_scan_sc; the key alone decides which row a code finds, not where the row sits
        // in the initializer.
        put(0x4010_0104,new String[]{getString(R.string.status_e_scan_sc)+" (FE 0900-00)",getString(R.string.resume_e_print_sc)});
        // 0x4010_0106 follows 0x0104; 0x4010_0105 has no row here.
        put(0x4010_0106,new String[]{getString(R.string.status_e_scan_sc)+" (FE 0175-00)",getString(R.string.resume_e_print_sc)});
        // FE 0822-01 at 0x4010_0107.
        put(0x4010_0107,new String[]{getString(R.string.status_e_scan_sc)+" (FE 0822-01)",getString(R.string.resume_e_print_sc)});
        // The one row in this group with its own status and resume resources instead of an FE
        // suffix; statusStrings_2621 gives the same pair under 1074790664, which is 0x40100108.
        put(0x4010_0108,new String[]{getString(R.string.status_f_print_fe0361_00),getString(R.string.resume_f_print_fe0361_00)});
        // FE 0185-00 at 0x4010_0109.
        put(0x4010_0109,new String[]{getString(R.string.status_e_scan_sc)+" (FE 0185-00)",getString(R.string.resume_e_print_sc)});
        // FE 0185-01 at 0x4010_010A.
        put(0x4010_010A,new String[]{getString(R.string.status_e_scan_sc)+" (FE 0185-01)",getString(R.string.resume_e_print_sc)});
        // 0x4010_0103 is put last although it is below 0x0104; insertion order has no effect on a
        // HashMap, so rows can be moved without changing any lookup.
        put(0x4010_0103,new String[]{getString(R.string.status_e_scan_sc)+" (FE 0560-00)",getString(R.string.resume_e_print_sc)});
    }
    };

    // Static lookup tables that map printer status and error codes to their display strings and resource IDs.
    // Status code -> {status string resource ID, resume string resource ID}
    static public HashMap statusStrings_3020_4020_sfp = new HashMap<Integer, int[]>() {
        {
            // The field is declared with the raw HashMap type, so get returns Object and a caller
            // must cast to int[]; the values are R.string ids, not text, and have to be resolved
            // before display. Keys here are decimal, while statusStrings_3020_4020_mfp writes the
            // same codes in hex: 1, 2 and 3 are identical in both.
            put(1, new int[]{R.string.status_n_error_toner_warning_1, R.string.resume_n_error_toner_warning_1});
            // Key 2 pairs the drum-low status with its own resume, both resource ids.
            put(2, new int[]{R.string.status_n_error_drum_low, R.string.resume_n_error_drum_low});
            // Key 3 combines toner and drum low in one status and resume.
            put(3, new int[]{R.string.status_n_error_toner_drum_low, R.string.resume_n_error_toner_drum_low});

            // 288 is 0x120; the trailing note gives the low byte 0x20, which is also the suffix of
            // the resume id, so 288 to 303 cover 0x120 to 0x12F in order.
            put(288, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x20});//co = 0x20
            // Every internal-error row shares status_n_status_sc, so these codes are told apart
            // only by their resume id.
            put(289, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x21});//co = 0x21
            // 290 is 0x122, selecting the _0x22 resume.
            put(290, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x22});//co = 0x22
            // 291 is 0x123, selecting the _0x23 resume.
            put(291, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x23});//co = 0x23
            // From 292 on the trailing byte notes stop, but the rule holds: 292 is 0x124 and
            // selects the _0x24 resume.
            put(292, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x24});
            // 293 is 0x125.
            put(293, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x25});
            // 294 is 0x126.
            put(294, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x26});
            // 295 is 0x127.
            put(295, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x27});
            // 296 is 0x128.
            put(296, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x28});
            // 297 is 0x129.
            put(297, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x29});
            // 298 is 0x12A; the resume id spells the digit as upper-case A.
            put(298, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x2A});
            // 299 is 0x12B.
            put(299, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x2B});
            // 300 is 0x12C.
            put(300, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x2C});
            // 301 is 0x12D.
            put(301, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x2D});
            // 302 is 0x12E; the trailing note writes it in lower case, the resume id in upper
            // case.
            put(302, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x2E});//co = 0x2e
            // 303 is 0x12F, the end of the contiguous block; keys 304 to 320 have no entry.
            put(303, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x2F});//co = 0x2f

            // 321 is 0x141; this group holds only 0x141, 0x142, 0x144 and 0x148, so the low nibble
            // takes the single-bit values 1, 2, 4 and 8.
            put(321, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x41});//co = 0x41
            // 322 is 0x142, the second single-bit value.
            put(322, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x42});//co = 0x42
            // 324 is 0x144; 323 (0x143) has no entry.
            put(324, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x44});//co = 0x44
            // 328 is 0x148, the last of the 0x14x group.
            put(328, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x48});//co = 0x48

            // 337 to 344 are 0x151, 0x152, 0x154 and 0x158, the same single-bit pattern in the
            // 0x15x range.
            put(337, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x51});//co = 0x51
            // 338 is 0x152.
            put(338, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x52});//co = 0x52
            // 340 is 0x154.
            put(340, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x54});//co = 0x54
            // 344 is 0x158.
            put(344, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x58});//co = 0x58

            // 353 is 0x161; with 354, 356 and 360 it repeats the 1, 2, 4, 8 low nibble in the
            // 0x16x range, which the mfp table lists as 0x161 to 0x168.
            put(353, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x61});//co = 0x61
            // 354 is 0x162.
            put(354, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x62});//co = 0x62
            // 356 is 0x164.
            put(356, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x64});//co = 0x64
            // 360 is 0x168, the last internal-error key in this table.
            put(360, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x68});//co = 0x68

            //cover open
            put(513, new int[]{R.string.status_n_error_cover_open_1, R.string.resume_n_error_cover_open_1});
            // 514 is 0x202, the second cover code after 513 (0x201).
            put(514, new int[]{R.string.status_n_error_cover_open_2, R.string.resume_n_error_cover_open_2});

            // 262400 is 0x040100, so the three cartridge codes 0x040100, 0x040200 and 0x040300
            // step in the second byte, matching the hex keys of the mfp table.
            put(262400, new int[]{R.string.status_n_error_no_cartridge, R.string.resume_n_error_no_cartridge});
            // 262656 is 0x040200.
            put(262656, new int[]{R.string.status_n_error_cartridge_mismatch, R.string.resume_n_error_cartridge_mismatch});
            // 262912 is 0x040300.
            put(262912, new int[]{R.string.status_n_error_toner_warning_2, R.string.resume_n_error_toner_warning_2});

            // 262145 is 0x040001; drum codes step in the lowest byte (0x040001 to 0x040003) while
            // the cartridge codes above step in the byte above it.
            put(262145, new int[]{R.string.status_n_error_no_drum_unit, R.string.resume_n_error_no_drum_unit});
            // 262146 is 0x040002.
            put(262146, new int[]{R.string.status_n_error_drum_mismatch, R.string.resume_n_error_drum_mismatch});
            // 262147 is 0x040003.
            put(262147, new int[]{R.string.status_n_error_drum_out_of, R.string.resume_n_error_drum_out_of});

            // 2049 is 0x801; 0x801, 0x802, 0x804 and 0x808 look like single bits above 0x800, but
            // 0x810 and 0x811 (2064, 2065) don't fit that, so the keys are plain values to be
            // matched exactly, not a bit mask.
            put(2049, new int[]{R.string.status_n_error_paper_out_mpf, R.string.resume_n_error_paper_out_mpf});
            // 2050 here shows status_n_error_paper_out_1, while the mfp table's 0x802 shows
            // paper_out_auto; the resume id is the same in both.
            put(2050, new int[]{R.string.status_n_error_paper_out_1, R.string.resume_n_error_paper_out_1});
            // 2052 is 0x804.
            put(2052, new int[]{R.string.status_n_error_paper_out_tray_1, R.string.resume_n_error_paper_out_tray_1});
            // 2056 is 0x808.
            put(2056, new int[]{R.string.status_n_error_paper_out_tray_2, R.string.resume_n_error_paper_out_tray_2});
            // 2064 is 0x810.
            put(2064, new int[]{R.string.status_n_error_paper_out_open_tray_1, R.string.resume_n_error_paper_out_open_tray_1});
            // 2065 is 0x811, one above the previous key.
            put(2065, new int[]{R.string.status_n_error_paper_out_open_tray_2, R.string.resume_n_error_paper_out_open_tray_2});

            // 4113 is 0x1011; paper-in rows pick the _sfp resume ids, where the mfp table picks
            // _mfp ids for the same codes.
            put(4113, new int[]{R.string.status_n_error_paper_in_mpf, R.string.resume_n_error_paper_in_mpf_sfp});
            // 4114 is 0x1012.
            put(4114, new int[]{R.string.status_n_error_paper_in_auto, R.string.resume_n_error_paper_in_auto_sfp});
            // 4116 is 0x1014; 4115 (0x1013) has no entry here.
            put(4116, new int[]{R.string.status_n_error_paper_in_tray_1, R.string.resume_n_error_paper_in_tray_1_sfp});
            // 4120 is 0x1018.
            put(4120, new int[]{R.string.status_n_error_paper_in_tray_2, R.string.resume_n_error_paper_in_tray_2_sfp});

            // 4129 is 0x1021; this table has no row for 0x803 or 0x1013, which the mfp table has,
            // so those codes return null here.
            put(4129, new int[]{R.string.status_n_error_paper_jam_mpf, R.string.resume_n_error_paper_jam_mpf_sfp});
            // 4130 is 0x1022.
            put(4130, new int[]{R.string.status_n_error_paper_jam_auto, R.string.resume_n_error_paper_jam_auto_sfp});
            // 4132 is 0x1024.
            put(4132, new int[]{R.string.status_n_error_paper_jam_tray_1, R.string.resume_n_error_paper_jam_tray_1_sfp});
            // 4136 is 0x1028.
            put(4136, new int[]{R.string.status_n_error_paper_jam_tray_2, R.string.resume_n_error_paper_jam_tray_2_sfp});
            // 4144 is 0x1030; the jams 0x1030, 0x1040, 0x1050 and 0x1060 step by 0x10.
            put(4144, new int[]{R.string.status_n_error_paper_jam_2, R.string.resume_n_error_paper_jam_2});
            // 4160 is 0x1040.
            put(4160, new int[]{R.string.status_n_error_paper_jam_3, R.string.resume_n_error_paper_jam_3});
            // 4176 is 0x1050.
            put(4176, new int[]{R.string.status_n_error_paper_jam_4, R.string.resume_n_error_paper_jam_4});
            // 4192 is 0x1060.
            put(4192, new int[]{R.string.status_n_error_paper_jam_full, R.string.resume_n_error_paper_jam_full});
            // 4209 is 0x1071; size-mismatch jams reuse the 1, 2, 4, 8 low nibble: 4209, 4210, 4212
            // and 4216.
            put(4209, new int[]{R.string.status_n_error_paper_jam_mismatch_size_mpf, R.string.resume_n_error_paper_jam_mismatch_size_mpf});
            // 4210 is 0x1072.
            put(4210, new int[]{R.string.status_n_error_paper_jam_mismatch_size_auto, R.string.resume_n_error_paper_jam_mismatch_size_auto});
            // 4212 is 0x1074.
            put(4212, new int[]{R.string.status_n_error_paper_jam_mismatch_size_tray_1, R.string.resume_n_error_paper_jam_mismatch_size_tray_1});
            // 4216 is 0x1078.
            put(4216, new int[]{R.string.status_n_error_paper_jam_mismatch_size_tray_2, R.string.resume_n_error_paper_jam_mismatch_size_tray_2});

            // 8193 (0x2001) and 8194 (0x2002) map to identical pairs, so the display can't tell
            // the two codes apart.
            put(8193, new int[]{R.string.status_n_error_paper_setting_mismatch, R.string.resume_n_error_paper_setting_mismatch});

            // 8194 is 0x2002, same ids as 8193.
            put(8194, new int[]{R.string.status_n_error_paper_setting_mismatch, R.string.resume_n_error_paper_setting_mismatch});

            // 8209 is 0x2011; the per-source setting mismatches step by 0x10 from 0x2011 to
            // 0x2051, each with its own status id and one shared resume id.
            put(8209, new int[]{R.string.status_n_error_paper_setting_of_mpf_tray_mismatch, R.string.resume_n_error_paper_setting_mismatch});
            // 8225 is 0x2021.
            put(8225, new int[]{R.string.status_n_error_paper_setting_of_auto_tray_mismatch, R.string.resume_n_error_paper_setting_mismatch});
            // 8241 is 0x2031.
            put(8241, new int[]{R.string.status_n_error_paper_setting_of_manual_tray_mismatch, R.string.resume_n_error_paper_setting_mismatch});
            // 8257 is 0x2041.
            put(8257, new int[]{R.string.status_n_error_paper_setting_of_tray1_mismatch, R.string.resume_n_error_paper_setting_mismatch});
            // 8273 is 0x2051.
            put(8273, new int[]{R.string.status_n_error_paper_setting_of_tray2_mismatch, R.string.resume_n_error_paper_setting_mismatch});

            // 16385 is 0x4001; other tables below use 16385 for other status ids, so the key only
            // has meaning together with the table it is looked up in.
            put(16385, new int[]{R.string.status_n_error_paper_source_mismatch, R.string.resume_n_error_paper_source_mismatch_sfp});

            // 32772 is 0x8004 and 32776 is 0x8008, the same codes the mfp table writes in hex.
            put(32772, new int[]{R.string.status_n_error_no_feeder_tray_1, R.string.resume_n_error_no_feeder_tray_1});
            // 32776 is 0x8008.
            put(32776, new int[]{R.string.status_n_error_no_feeder_tray_2, R.string.resume_n_error_no_feeder_tray_2});
        }
    };

    // Status code -> {status text, resume text}, resolved when the class is loaded
    static public HashMap statusStrings_2023_sfp = new HashMap<Integer, String[]>() {
        {
            // Holds resolved strings, not ids, yet the field is a raw HashMap, so get returns
            // Object and a caller casts to String[]. -8 is a negative key, which HashMap stores
            // like any other Integer; the 1820 tables use -8 too, but with resource ids for the
            // same two resources.
            put(-8, new String[]{ResString.getString(R.string.status_n_error_cp_cs_calibrating),
                    ResString.getString(R.string.resume_n_error_cp_cs_calibrating_1820)});
            // 65537 is 0x10001; SC codes here run from 0x10001 upward and use
            // resume_n_status_sc_2023 rather than the resume_e_print_sc of the 7125 table.
            put(65537, new String[]{ResString.getString(R.string.status_n_status_sc) + " (FE 0142-01)",
                    ResString.getString(R.string.resume_n_status_sc_2023)});
            // The suffix order is not the key order: 65537 carries 0142-01 and 65538 carries
            // 0141-00.
            put(65538, new String[]{ResString.getString(R.string.status_n_status_sc) + " (FE 0141-00)",
                    ResString.getString(R.string.resume_n_status_sc_2023)});

            // 65539 is 0x10003.
            put(65539, new String[]{ResString.getString(R.string.status_n_status_sc) + " (FE 0143-00)",
                    ResString.getString(R.string.resume_n_status_sc_2023)});
            // 65540 is 0x10004.
            put(65540, new String[]{ResString.getString(R.string.status_n_status_sc) + " (FE 0144-00)",
                    ResString.getString(R.string.resume_n_status_sc_2023)});
            // 65541 is 0x10005, FE 0120-00.
            put(65541, new String[]{ResString.getString(R.string.status_n_status_sc) + " (FE 0120-00)",
                    ResString.getString(R.string.resume_n_status_sc_2023)});
            // 65542 is 0x10006 and is followed by 65544 (0x10008), so 0x10007 has no entry and
            // looks up to null.
            put(65542, new String[]{ResString.getString(R.string.status_n_status_sc) + " (FE 0244-00)",
                    ResString.getString(R.string.resume_n_status_sc_2023)});
            // 65544 is 0x10008.
            put(65544, new String[]{ResString.getString(R.string.status_n_status_sc) + " (FE 0420-00)",
                    ResString.getString(R.string.resume_n_status_sc_2023)});
            // 65545 is 0x10009.
            put(65545, new String[]{ResString.getString(R.string.status_n_status_sc) + " (FE 0421-00)",
                    ResString.getString(R.string.resume_n_status_sc_2023)});
            // 65546 is 0x1000A.
            put(65546, new String[]{ResString.getString(R.string.status_n_status_sc) + " (FE 0904-00)",
                    ResString.getString(R.string.resume_n_status_sc_2023)});
            // 65547 is 0x1000B.
            put(65547, new String[]{ResString.getString(R.string.status_n_status_sc) + " (FE 0905-00)",
                    ResString.getString(R.string.resume_n_status_sc_2023)});
            // 65548 is 0x1000C, FE 0134-00.
            put(65548, new String[]{ResString.getString(R.string.status_n_status_sc) + " (FE 0134-00)",
                    ResString.getString(R.string.resume_n_status_sc_2023)});
            // 65549 is 0x1000D.
            put(65549, new String[]{ResString.getString(R.string.status_n_status_sc) + " (FE 0906-00)",
                    ResString.getString(R.string.resume_n_status_sc_2023)});
            // 65550 is 0x1000E.
            put(65550, new String[]{ResString.getString(R.string.status_n_status_sc) + " (FE 0404-00)",
                    ResString.getString(R.string.resume_n_status_sc_2023)});
            // 65551 is 0x1000F, FE 0142-03.
            put(65551, new String[]{ResString.getString(R.string.status_n_status_sc) + " (FE 0142-03)",
                    ResString.getString(R.string.resume_n_status_sc_2023)});
            // 65552 is 0x10010.
            put(65552, new String[]{ResString.getString(R.string.status_n_status_sc) + " (FE 0402-00)",
                    ResString.getString(R.string.resume_n_status_sc_2023)});
            // 65553 is 0x10011.
            put(65553, new String[]{ResString.getString(R.string.status_n_status_sc) + " (FE 0403-00)",
                    ResString.getString(R.string.resume_n_status_sc_2023)});
            // 65554 is 0x10012.
            put(65554, new String[]{ResString.getString(R.string.status_n_status_sc) + " (FE 0902-00)",
                    ResString.getString(R.string.resume_n_status_sc_2023)});
            // 65555 is 0x10013; this and the next four carry FE 0903-01 to 0903-05.
            put(65555, new String[]{ResString.getString(R.string.status_n_status_sc) + " (FE 0903-01)",
                    ResString.getString(R.string.resume_n_status_sc_2023)});
            // 65556 is 0x10014.
            put(65556, new String[]{ResString.getString(R.string.status_n_status_sc) + " (FE 0903-02)",
                    ResString.getString(R.string.resume_n_status_sc_2023)});
            // 65557 is 0x10015.
            put(65557, new String[]{ResString.getString(R.string.status_n_status_sc) + " (FE 0903-03)",
                    ResString.getString(R.string.resume_n_status_sc_2023)});
            // 65558 is 0x10016.
            put(65558, new String[]{ResString.getString(R.string.status_n_status_sc) + " (FE 0903-04)",
                    ResString.getString(R.string.resume_n_status_sc_2023)});
            // 65559 is 0x10017.
            put(65559, new String[]{ResString.getString(R.string.status_n_status_sc) + " (FE 0903-05)",
                    ResString.getString(R.string.resume_n_status_sc_2023)});
            // 65560 is 0x10018.
            put(65560, new String[]{ResString.getString(R.string.status_n_status_sc) + " (FE 0300-00)",
                    ResString.getString(R.string.resume_n_status_sc_2023)});

            // 65561 to 65563 are 0x10019 to 0x1001B; after them the keys resume at 65568
            // (0x10020).
            put(65561, new String[]{ResString.getString(R.string.status_n_status_sc) + " (FE 0280-00)",
                    ResString.getString(R.string.resume_n_status_sc_2023)});
            // 65562 is 0x1001A.
            put(65562, new String[]{ResString.getString(R.string.status_n_status_sc) + " (FE 0281-00)",
                    ResString.getString(R.string.resume_n_status_sc_2023)});
            // 65563 is 0x1001B.
            put(65563, new String[]{ResString.getString(R.string.status_n_status_sc) + " (FE 0282-00)",
                    ResString.getString(R.string.resume_n_status_sc_2023)});
            // 65568 to 65570 (0x10020 to 0x10022) have no FE suffix, so all three display the bare
            // SC status with the same resume.
            put(65568, new String[]{ResString.getString(R.string.status_n_status_sc),
                    ResString.getString(R.string.resume_n_status_sc_2023)});

            // 65569 is 0x10021.
            put(65569, new String[]{ResString.getString(R.string.status_n_status_sc),
                    ResString.getString(R.string.resume_n_status_sc_2023)});

            // 65570 is 0x10022.
            put(65570, new String[]{ResString.getString(R.string.status_n_status_sc),
                    ResString.getString(R.string.resume_n_status_sc_2023)});

            // 514 is listed before 513; insertion order has no effect on a HashMap.
            put(514, new String[]{ResString.getString(R.string.status_n_error_cp_cover_open_1),
                    ResString.getString(R.string.resume_n_error_cp_cover_open_2023)});

            // 513 here uses the _2023 cover status, while statusStrings_3020_4020_sfp gives the
            // same key the cover_open_1 id, so the table must match the device.
            put(513, new String[]{ResString.getString(R.string.status_n_error_cover_open_2023),
                    ResString.getString(R.string.resume_n_error_cover_open_2)});

            // 196869 is 0x030105, the key the 1820 tables use for the waste-toner-no ids; here it
            // resolves to a combined no-or-full status.
            put(196869, new String[]{ResString.getString(R.string.status_n_error_WasteTonner_no_or_full),
                    ResString.getString(R.string.resume_n_error_WasteTonner_2023)});

            // 2049 here is the standard-tray paper-out status with an sfp resume, while in
            // statusStrings_3020_4020_sfp the same key gives the MPF paper-out status.
            put(2049, new String[]{ResString.getString(R.string.status_n_error_paper_out_standard),
                    ResString.getString(R.string.resume_n_error_paper_in_standard_sfp)});
            // 2050 is 0x802, here the MPF paper-out status with the _2023 resume.
            put(2050, new String[]{ResString.getString(R.string.status_n_error_paper_out_mpf),
                    ResString.getString(R.string.resume_n_error_paper_in_mpf_2023)});
            // 2054 is 0x806 and selects the copy paper-source-mismatch status; the 1820 tables
            // give 0x0806 a different status resource.
            put(2054, new String[]{ResString.getString(R.string.status_n_error_cp_paper_source_mismatch),
                    ResString.getString(R.string.resume_n_error_cp_paper_source_mismatch_2023)});
            // 2057 is 0x809 and 2058 is 0x80A; both rows share one resume resource.
            put(2057, new String[]{ResString.getString(R.string.status_n_error_mpf_setting_paper_no_manual),
                    ResString.getString(R.string.resume_n_error_mpf_setting_paper_no_manual_sfp)});
            // 2058 is 0x80A.
            put(2058, new String[]{ResString.getString(R.string.status_n_error_standard_setting_paper_no_manual),
                    ResString.getString(R.string.resume_n_error_mpf_setting_paper_no_manual_sfp)});
            // 2064 is 0x810.
            put(2064, new String[]{ResString.getString(R.string.status_n_error_paper_setting_mismatch_2023),
                    ResString.getString(R.string.resume_n_error_paper_setting_mismatch_2023)});
            // 4099 is 0x1003; jam keys 4099 to 4104 are consecutive here, each with its own
            // status.
            put(4099, new String[]{ResString.getString(R.string.status_n_error_cp_paper_jam_duplex),
                    ResString.getString(R.string.resume_n_error_cp_paper_jam_duplex)});
            // 4100 is 0x1004.
            put(4100, new String[]{ResString.getString(R.string.status_n_error_paper_jam_2),
                    ResString.getString(R.string.resume_n_error_cp_paper_jam_2023)});
            // 4101 is 0x1005.
            put(4101, new String[]{ResString.getString(R.string.status_n_error_cp_paper_jam),
                    ResString.getString(R.string.resume_n_error_cp_paper_jam_2023)});
            // 4102 is 0x1006.
            put(4102, new String[]{ResString.getString(R.string.status_n_error_paper_jam_2023),
                    ResString.getString(R.string.resume_n_error_paper_jam_2023)});
            // 4103 is 0x1007.
            put(4103, new String[]{ResString.getString(R.string.status_n_error_paper_jam_standard),
                    ResString.getString(R.string.resume_n_error_paper_jam_standard)});
            // 4104 is 0x1008.
            put(4104, new String[]{ResString.getString(R.string.status_n_error_paper_jam_mpf),
                    ResString.getString(R.string.resume_n_error_paper_jam_mpf_2023)});
            // 16385 here resolves to the copy jam-full text, whereas statusStrings_3020_4020_sfp
            // uses the same key for a paper-source mismatch.
            put(16385, new String[]{ResString.getString(R.string.status_n_error_cp_paper_jam_full),
                    ResString.getString(R.string.resume_n_error_cp_paper_jam_full)});
        }
    };

    /**
     * Static lookup tables that map a printer status sub code to a pair of string resource ids, one
     * table per model group. Each value is an int[2]: index 0 is the status text and index 1 is the
     * resume text, so the order inside every array must be kept.
     */
    // [status sub code, [status, resume]]
    public static HashMap statusStrings_3020_4020_mfp;

    static {
        // Assigned inside a static block instead of at the declaration; static fields and blocks
        // run in textual order during class initialization, so the map is filled before any
        // outside code can read it. Keys are hex and equal the decimal keys of
        // statusStrings_3020_4020_sfp wherever both tables have an entry.
        statusStrings_3020_4020_mfp = new HashMap<Integer, int[]>() {
            {
                // 0x01 to 0x03 carry the same three pairs that the sfp table stores under decimal
                // 1 to 3.
                put(0x01, new int[]{R.string.status_n_error_toner_warning_1, R.string.resume_n_error_toner_warning_1});
                // Same ids as key 2 in the sfp table.
                put(0x02, new int[]{R.string.status_n_error_drum_low, R.string.resume_n_error_drum_low});
                // Same ids as key 3 in the sfp table.
                put(0x03, new int[]{R.string.status_n_error_toner_drum_low, R.string.resume_n_error_toner_drum_low});
                // From 0x120 every internal code shares status_n_status_sc and is told apart only
                // by the resume id, whose suffix repeats the low byte.
                put(0x120, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x20});
                // 0x121 is decimal 289.
                put(0x121, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x21});
                // 0x122 is decimal 290.
                put(0x122, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x22});
                // 0x123 is decimal 291.
                put(0x123, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x23});
                // 0x124 is decimal 292.
                put(0x124, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x24});
                // 0x125 is decimal 293.
                put(0x125, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x25});
                // 0x126 is decimal 294.
                put(0x126, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x26});
                // 0x127 is decimal 295.
                put(0x127, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x27});
                // 0x128 is decimal 296.
                put(0x128, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x28});
                // 0x129 is decimal 297.
                put(0x129, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x29});
                // 0x12A is decimal 298.
                put(0x12A, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x2A});
                // 0x12B is decimal 299.
                put(0x12B, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x2B});
                // 0x12C is decimal 300.
                put(0x12C, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x2C});
                // 0x12D is decimal 301.
                put(0x12D, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x2D});
                // 0x12E is decimal 302.
                put(0x12E, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x2E});
                // 0x12F ends the contiguous run; the next key is 0x141.
                put(0x12F, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x2F});
                // 0x141, 0x142, 0x144 and 0x148 use single-bit low nibbles, as in the sfp table.
                put(0x141, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x41});
                // 0x142 is decimal 322.
                put(0x142, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x42});
                // 0x144 is decimal 324.
                put(0x144, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x44});
                // 0x148 is decimal 328.
                put(0x148, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x48});
                // 0x151 is decimal 337.
                put(0x151, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x51});
                // 0x152 is decimal 338.
                put(0x152, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x52});
                // 0x154 is decimal 340.
                put(0x154, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x54});
                // 0x158 is decimal 344.
                put(0x158, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x58});
                // 0x161 is decimal 353.
                put(0x161, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x61});
                // 0x162 is decimal 354.
                put(0x162, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x62});
                // 0x164 is decimal 356.
                put(0x164, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x64});
                // 0x168 is decimal 360, the last internal-error key.
                put(0x168, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x68});
                // 0x201 and 0x202 are the cover codes, decimal 513 and 514.
                put(0x201, new int[]{R.string.status_n_error_cover_open_1, R.string.resume_n_error_cover_open_1});
                // 0x202 uses the cover_open_2 pair.
                put(0x202, new int[]{R.string.status_n_error_cover_open_2, R.string.resume_n_error_cover_open_2});
                // 0x040100, 0x040200 and 0x040300 step in the second byte for cartridge states;
                // 0x040001 to 0x040003 below step in the lowest byte for drum states.
                put(0x040100, new int[]{R.string.status_n_error_no_cartridge, R.string.resume_n_error_no_cartridge});
                // 0x040200 is decimal 262656.
                put(0x040200, new int[]{R.string.status_n_error_cartridge_mismatch, R.string.resume_n_error_cartridge_mismatch});
                // 0x040300 is decimal 262912.
                put(0x040300, new int[]{R.string.status_n_error_toner_warning_2, R.string.resume_n_error_toner_warning_2});
                // 0x040001 is decimal 262145.
                put(0x040001, new int[]{R.string.status_n_error_no_drum_unit, R.string.resume_n_error_no_drum_unit});
                // 0x040002 is decimal 262146.
                put(0x040002, new int[]{R.string.status_n_error_drum_mismatch, R.string.resume_n_error_drum_mismatch});
                // 0x040003 is decimal 262147.
                put(0x040003, new int[]{R.string.status_n_error_drum_out_of, R.string.resume_n_error_drum_out_of});
                // 0x801 is decimal 2049, same pair as in the sfp table.
                put(0x801, new int[]{R.string.status_n_error_paper_out_mpf, R.string.resume_n_error_paper_out_mpf});
                // 0x802 takes the paper_out_auto status id, unlike decimal 2050 in the sfp table,
                // while both share the paper_out_1 resume.
                put(0x802, new int[]{R.string.status_n_error_paper_out_auto, R.string.resume_n_error_paper_out_1});
                // 0x803 has no counterpart in the sfp table, so the same code looked up there
                // returns null.
                put(0x803, new int[]{R.string.status_n_error_cp_paper_no_manual, R.string.resume_n_error_cp_paper_no_manual});
                // 0x804 is decimal 2052.
                put(0x804, new int[]{R.string.status_n_error_paper_out_tray_1, R.string.resume_n_error_paper_out_tray_1});
                // 0x808 is decimal 2056.
                put(0x808, new int[]{R.string.status_n_error_paper_out_tray_2, R.string.resume_n_error_paper_out_tray_2});
                // 0x810 and 0x811 follow, decimal 2064 and 2065.
                put(0x810, new int[]{R.string.status_n_error_paper_out_open_tray_1, R.string.resume_n_error_paper_out_open_tray_1});
                // 0x811 is decimal 2065.
                put(0x811, new int[]{R.string.status_n_error_paper_out_open_tray_2, R.string.resume_n_error_paper_out_open_tray_2});
                // Paper-in rows use _mfp resume ids; their low nibbles 1, 2, 3, 4 and 8 include 3
                // for a manual source that the sfp table lacks.
                put(0x1011, new int[]{R.string.status_n_error_paper_in_mpf, R.string.resume_n_error_paper_in_mpf_mfp});
                // 0x1012 is decimal 4114.
                put(0x1012, new int[]{R.string.status_n_error_paper_in_auto, R.string.resume_n_error_paper_in_auto_mfp});
                // 0x1013 is decimal 4115, present only in this table.
                put(0x1013, new int[]{R.string.status_n_error_paper_in_manual, R.string.resume_n_error_paper_in_manual_mfp});
                // 0x1014 is decimal 4116.
                put(0x1014, new int[]{R.string.status_n_error_paper_in_tray_1, R.string.resume_n_error_paper_in_tray_1_mfp});
                // 0x1018 is decimal 4120.
                put(0x1018, new int[]{R.string.status_n_error_paper_in_tray_2, R.string.resume_n_error_paper_in_tray_2_mfp});
                // Jam rows 0x1021 to 0x1028 use _mfp resume ids, the sfp table _sfp ids.
                put(0x1021, new int[]{R.string.status_n_error_paper_jam_mpf, R.string.resume_n_error_paper_jam_mpf_mfp});
                // 0x1022 is decimal 4130.
                put(0x1022, new int[]{R.string.status_n_error_paper_jam_auto, R.string.resume_n_error_paper_jam_auto_mfp});
                // 0x1024 is decimal 4132.
                put(0x1024, new int[]{R.string.status_n_error_paper_jam_tray_1, R.string.resume_n_error_paper_jam_tray_1_mfp});
                // 0x1028 is decimal 4136.
                put(0x1028, new int[]{R.string.status_n_error_paper_jam_tray_2, R.string.resume_n_error_paper_jam_tray_2_mfp});
                // 0x1030 to 0x1060 step by 0x10 and share their ids with the sfp table.
                put(0x1030, new int[]{R.string.status_n_error_paper_jam_2, R.string.resume_n_error_paper_jam_2});
                // 0x1040 is decimal 4160.
                put(0x1040, new int[]{R.string.status_n_error_paper_jam_3, R.string.resume_n_error_paper_jam_3});
                // 0x1050 is decimal 4176.
                put(0x1050, new int[]{R.string.status_n_error_paper_jam_4, R.string.resume_n_error_paper_jam_4});
                // 0x1060 is decimal 4192.
                put(0x1060, new int[]{R.string.status_n_error_paper_jam_full, R.string.resume_n_error_paper_jam_full});
                // 0x1071 to 0x1078 carry the size-mismatch jams with the 1, 2, 4, 8 nibble.
                put(0x1071, new int[]{R.string.status_n_error_paper_jam_mismatch_size_mpf, R.string.resume_n_error_paper_jam_mismatch_size_mpf});
                // 0x1072 is decimal 4210.
                put(0x1072, new int[]{R.string.status_n_error_paper_jam_mismatch_size_auto, R.string.resume_n_error_paper_jam_mismatch_size_auto});
                // 0x1074 is decimal 4212.
                put(0x1074, new int[]{R.string.status_n_error_paper_jam_mismatch_size_tray_1, R.string.resume_n_error_paper_jam_mismatch_size_tray_1});
                // 0x1078 is decimal 4216.
                put(0x1078, new int[]{R.string.status_n_error_paper_jam_mismatch_size_tray_2, R.string.resume_n_error_paper_jam_mismatch_size_tray_2});
                // 0x2001 and 0x2002 map to identical pairs.
                put(0x2001, new int[]{R.string.status_n_error_paper_setting_mismatch, R.string.resume_n_error_paper_setting_mismatch});
                // Same ids as 0x2001.
                put(0x2002, new int[]{R.string.status_n_error_paper_setting_mismatch, R.string.resume_n_error_paper_setting_mismatch});
                // 0x2011 to 0x2051 step by 0x10, each source with its own status id.
                put(0x2011, new int[]{R.string.status_n_error_paper_setting_of_mpf_tray_mismatch, R.string.resume_n_error_paper_setting_mismatch});
                // 0x2021 is decimal 8225.
                put(0x2021, new int[]{R.string.status_n_error_paper_setting_of_auto_tray_mismatch, R.string.resume_n_error_paper_setting_mismatch});
                // 0x2031 is decimal 8241.
                put(0x2031, new int[]{R.string.status_n_error_paper_setting_of_manual_tray_mismatch, R.string.resume_n_error_paper_setting_mismatch});
                // 0x2041 is decimal 8257.
                put(0x2041, new int[]{R.string.status_n_error_paper_setting_of_tray1_mismatch, R.string.resume_n_error_paper_setting_mismatch});
                // 0x2051 is decimal 8273.
                put(0x2051, new int[]{R.string.status_n_error_paper_setting_of_tray2_mismatch, R.string.resume_n_error_paper_setting_mismatch});
                // 0x4001 uses the _mfp variant of the paper-source mismatch resume; the status id
                // matches the sfp row.
                put(0x4001, new int[]{R.string.status_n_error_paper_source_mismatch, R.string.resume_n_error_paper_source_mismatch_mfp});
                // 0x8004 and 0x8008 are decimal 32772 and 32776.
                put(0x8004, new int[]{R.string.status_n_error_no_feeder_tray_1, R.string.resume_n_error_no_feeder_tray_1});
                // 0x8008 closes this table.
                put(0x8008, new int[]{R.string.status_n_error_no_feeder_tray_2, R.string.resume_n_error_no_feeder_tray_2});
            }
        };
    }

    // [status sub code, [status, resume]]
    public static HashMap statusStrings_1820_sfp;

    static {
        // Filled in a static block like the mfp table. Besides -8, key 0x09 maps to the same pair,
        // so two codes give one calibrating message. Internal-error keys have the form 0x01XXYY,
        // and each resume id repeats all six hex digits of its key.
        statusStrings_1820_sfp = new HashMap<Integer, int[]>() {
            {
                // The same -8 key appears in statusStrings_2023_sfp and statusStrings_1820_ADF;
                // this table and the ADF one give it the identical pair of ids.
                put(-8, new int[]{R.string.status_n_error_cp_cs_calibrating, R.string.resume_n_error_cp_cs_calibrating_1820});
                // 0x09 maps to the same pair as -8.
                put(0x09, new int[]{R.string.status_n_error_cp_cs_calibrating, R.string.resume_n_error_cp_cs_calibrating_1820});
                // 0x010101 to 0x010701 run the middle byte from 01 to 07 with low byte 01; the
                // next group reuses the middle byte with low byte 02.
                put(0x010101, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010101});
                // 0x010201 is decimal 66049.
                put(0x010201, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010201});
                // 0x010301 is the third of seven.
                put(0x010301, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010301});
                // 0x010401, fourth in the group.
                put(0x010401, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010401});
                // 0x010501, fifth in the group.
                put(0x010501, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010501});
                // 0x010601, sixth in the group.
                put(0x010601, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010601});
                // 0x010701 ends the low-byte 01 group.
                put(0x010701, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010701});

                // The low-byte 02 group runs the middle byte from 01 to 0A, the widest of the
                // internal groups.
                put(0x010102, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010102});
                // 0x010202, second of ten.
                put(0x010202, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010202});
                // 0x010302, third of ten.
                put(0x010302, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010302});
                // 0x010402, fourth of ten.
                put(0x010402, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010402});
                // 0x010502, fifth of ten.
                put(0x010502, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010502});
                // 0x010602, sixth of ten.
                put(0x010602, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010602});
                // 0x010702, seventh of ten.
                put(0x010702, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010702});
                // 0x010802, eighth of ten.
                put(0x010802, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010802});
                // 0x010902, ninth of ten.
                put(0x010902, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010902});
                // 0x010A02 uses the hex digit A in both the key and the resume id name.
                put(0x010A02, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010A02});

                // The low-byte 03 group covers middle bytes 01 to 04 only.
                put(0x010103, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010103});
                // 0x010203.
                put(0x010203, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010203});
                // 0x010303.
                put(0x010303, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010303});
                // 0x010403 ends the 03 group.
                put(0x010403, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010403});

                // The low-byte 04 group also covers middle bytes 01 to 04.
                put(0x010104, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010104});
                // 0x010204.
                put(0x010204, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010204});
                // 0x010304.
                put(0x010304, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010304});
                // 0x010404 ends the 04 group.
                put(0x010404, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010404});

                // The low-byte 05 group has only middle bytes 01 and 02.
                put(0x010105, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010105});
                // 0x010205 is the last internal-error key.
                put(0x010205, new int[]{R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010205});

                // 0x0201 to 0x0203 are covers; the first and third share the cp_cover_open resume
                // while 0x0202 uses cover_open_2.
                put(0x0201, new int[]{R.string.status_n_error_cp_cover_open_1, R.string.resume_n_error_cp_cover_open});
                // 0x0202 is decimal 514.
                put(0x0202, new int[]{R.string.status_n_error_cover_open_2, R.string.resume_n_error_cover_open_2});
                // 0x0203 is decimal 515.
                put(0x0203, new int[]{R.string.status_n_error_cp_cover_open_3, R.string.resume_n_error_cp_cover_open});
                // 0x030105, 0x030B05 and 0x030C05 are waste-toner states that differ in the middle
                // byte (01, 0B, 0C) with a common low byte 05, all sharing one resume.
                put(0x030105, new int[]{R.string.status_n_error_WasteTonner_no, R.string.resume_n_error_WasteTonner});
                // 0x030B05 is decimal 199429.
                put(0x030B05, new int[]{R.string.status_n_error_WasteTonner_full, R.string.resume_n_error_WasteTonner});
                // 0x030C05 is decimal 199685.
                put(0x030C05, new int[]{R.string.status_n_error_WasteTonner_full_cs, R.string.resume_n_error_WasteTonner});

                // 0x0806 to 0x080a are paper-feed codes; 0x0809 and 0x080a take PT_ resources and
                // here the fb variant of the resume.
                put(0x0806, new int[]{R.string.status_n_error_cp_paper_auto, R.string.resume_n_error_cp_paper_auto});
                // 0x0807 is decimal 2055.
                put(0x0807, new int[]{R.string.status_n_error_cp_paper_no_manual, R.string.resume_n_error_cp_paper_no_manual});
                // 0x0808 is decimal 2056.
                put(0x0808, new int[]{R.string.status_n_error_cp_paper_source_mismatch, R.string.resume_n_error_cp_paper_source_mismatch});
                // This row and 0x080a are the only ones whose ids differ from
                // statusStrings_1820_ADF; every other key has the same pair in both tables.
                put(0x0809, new int[]{R.string.PT_status_n_error_cp_setting_paper_no_manual, R.string.PT_resum_status_n_error_fb_setting_paper_no_manual});
                // Shares its resume id with 0x0809.
                put(0x080a, new int[]{R.string.PT_status_n_error_setting_paper_no_manual, R.string.PT_resum_status_n_error_fb_setting_paper_no_manual});
                // 0x1007 pairs an automatic-feed jam status with the manual-jam resume; 0x1008
                // shows the manual-jam status with that same resume.
                put(0x1007, new int[]{R.string.status_n_error_cp_paper_jam_auto, R.string.resume_n_error_cp_paper_jam_manual});
                // 0x1008 is decimal 4104.
                put(0x1008, new int[]{R.string.status_n_error_cp_paper_jam_manual, R.string.resume_n_error_cp_paper_jam_manual});
                // 0x1009 maps to the same pair as 0x0806, so both codes display identically.
                put(0x1009, new int[]{R.string.status_n_error_cp_paper_auto, R.string.resume_n_error_cp_paper_auto});
                // 0x100b is decimal 4107; 0x100a and 0x100c have no entry.
                put(0x100b, new int[]{R.string.status_n_error_cp_paper_jam_duplex, R.string.resume_n_error_cp_paper_jam_duplex});
                // 0x100d and 0x100f share the cp_paper_jam resume but have different status ids.
                put(0x100d, new int[]{R.string.status_n_error_cp_paper_jam, R.string.resume_n_error_cp_paper_jam});
                // 0x100e is decimal 4110.
                put(0x100e, new int[]{R.string.status_n_error_cp_paper_out_manual, R.string.resume_n_error_cp_paper_out_manual});
                // 0x100f is decimal 4111.
                put(0x100f, new int[]{R.string.status_n_error_paper_jam_2, R.string.resume_n_error_cp_paper_jam});
                // 0x1010 is decimal 4112.
                put(0x1010, new int[]{R.string.status_n_error_cp_paper_jam_bend, R.string.resume_n_error_cp_paper_jam_bend});
                // 0x2006 and 0x2008 each have their own status and resume; 0x2007 has no entry.
                put(0x2006, new int[]{R.string.status_n_error_cp_paper_no_auto, R.string.resume_n_error_cp_paper_no_auto});
                // 0x2008 is decimal 8200.
                put(0x2008, new int[]{R.string.status_n_error_cp_paper_no_found, R.string.resume_n_error_cp_paper_no_found});
                // 0x4011 is decimal 16401, the only key in this table above 0x4000 apart from the
                // 0x01XXYY and 0x03XXYY codes.
                put(0x4011, new int[]{R.string.status_n_error_cp_paper_jam_full, R.string.resume_n_error_cp_paper_jam_full});
            }
        };
    }

    /**
     * Static lookup tables that map status codes to pairs of string resource IDs (status text,
     * resume hint): one table for the 1820 ADF, and two for the 2013/2700 series (SFP and MFP
     * variants).
     */
	public static HashMap statusStrings_1820_ADF = new HashMap<Integer, int[]>()
	{
		{

			// Keys are written partly in hex without the leading zero (0x10101 equals 0x010101)
			// and partly in decimal (513 equals 0x0201), yet the values match those of
			// statusStrings_1820_sfp, so the two tables share one key set. -8 and 9 both map to
			// the calibrating pair.
			put(-8, new int[] { R.string.status_n_error_cp_cs_calibrating, R.string.resume_n_error_cp_cs_calibrating_1820 });
			// 9 is the decimal form of the 0x09 key in the sfp table, with the same pair.
			put(9, new int[] { R.string.status_n_error_cp_cs_calibrating, R.string.resume_n_error_cp_cs_calibrating_1820 });

			// 内部错误
			put(0x10101, new int[] { R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010101 });
			// Dropping the leading zero changes nothing: 0x10201 is the same int as 0x010201,
			// which the resume id name spells out.
			put(0x10201, new int[] { R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010201 });
			// 0x10301.
			put(0x10301, new int[] { R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010301 });
			// 0x10401.
			put(0x10401, new int[] { R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010401 });
			// 0x10501.
			put(0x10501, new int[] { R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010501 });
			// 0x10601.
			put(0x10601, new int[] { R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010601 });
			// 0x10701 ends the low-byte 01 group.
			put(0x10701, new int[] { R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010701 });
			// 0x10102 begins the low-byte 02 group, which runs to 0x10A02 as in the sfp table.
			put(0x10102, new int[] { R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010102 });
			// 0x10202.
			put(0x10202, new int[] { R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010202 });
			// 0x10302.
			put(0x10302, new int[] { R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010302 });
			// 0x10402.
			put(0x10402, new int[] { R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010402 });
			// 0x10502.
			put(0x10502, new int[] { R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010502 });
			// 0x10602.
			put(0x10602, new int[] { R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010602 });
			// 0x10702.
			put(0x10702, new int[] { R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010702 });
			// 0x10802.
			put(0x10802, new int[] { R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010802 });
			// 0x10902.
			put(0x10902, new int[] { R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010902 });
			// 0x10A02 ends the 02 group.
			put(0x10A02, new int[] { R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010A02 });
			// 0x10103 begins the 03 group of four.
			put(0x10103, new int[] { R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010103 });
			// 0x10203.
			put(0x10203, new int[] { R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010203 });
			// 0x10303.
			put(0x10303, new int[] { R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010303 });
			// 0x10403.
			put(0x10403, new int[] { R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010403 });
			// 0x10104 begins the 04 group of four.
			put(0x10104, new int[] { R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010104 });
			// 0x10204.
			put(0x10204, new int[] { R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010204 });
			// 0x10304.
			put(0x10304, new int[] { R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010304 });
			// 0x10404.
			put(0x10404, new int[] { R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010404 });
			// 0x10105 and 0x10205 form the 05 group.
			put(0x10105, new int[] { R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010105 });
			// 0x10205 is the last internal-error key.
			put(0x10205, new int[] { R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010205 });
			// 开合盖
			put(513 /* 0x0201 */,
					new int[] { R.string.status_n_error_cp_cover_open_1, R.string.resume_n_error_cp_cover_open });
			// 514 uses the non-cp cover status and resume, unlike 513 and 515 around it.
			put(514 /* 0x0202 */,
					new int[] { R.string.status_n_error_cover_open_2, R.string.resume_n_error_cover_open_2 });
			// 515 shares the cp_cover_open resume with 513.
			put(515 /* 0x0203 */,
					new int[] { R.string.status_n_error_cp_cover_open_3, R.string.resume_n_error_cp_cover_open });
			// 废粉盒
			put(0x30105, new int[] { R.string.status_n_error_WasteTonner_no, R.string.resume_n_error_WasteTonner });
			// 0x30b05 uses lower-case hex; case does not matter, so it is the same key as 0x030B05
			// in the sfp table.
			put(0x30b05, new int[] { R.string.status_n_error_WasteTonner_full, R.string.resume_n_error_WasteTonner });
			// 0x30c05 equals 0x030C05.
			put(0x30c05, new int[] { R.string.status_n_error_WasteTonner_full_cs, R.string.resume_n_error_WasteTonner });

			// 0x0806 through 0x0808 match the sfp table exactly; only 0x0809 and 0x080a below
			// differ.
			put(0x0806,
					new int[] { R.string.status_n_error_cp_paper_auto,
							R.string.resume_n_error_cp_paper_auto });//自动送纸错误
			// Same ids as 0x0807 in the sfp table.
			put(0x0807, new int[] { R.string.status_n_error_cp_paper_no_manual,
					R.string.resume_n_error_cp_paper_no_manual });//手动供纸盘没有纸张
			// Same ids as 0x0808 in the sfp table.
			put(0x0808, new int[] { R.string.status_n_error_cp_paper_source_mismatch,
					R.string.resume_n_error_cp_paper_source_mismatch });//供纸源和打印设置不匹配

			// Uses the adf resume variant where statusStrings_1820_sfp uses the fb variant for the
			// same key.
			put(0x0809, new int[] { R.string.PT_status_n_error_cp_setting_paper_no_manual,
					R.string.PT_resum_status_n_error_adf_setting_paper_no_manual });//手送盘打印时缺纸

			// Same adf resume as 0x0809, so the two codes differ only in their status line.
			put(0x080a, new int[] { R.string.PT_status_n_error_setting_paper_no_manual,
					R.string.PT_resum_status_n_error_adf_setting_paper_no_manual });//手送整体没有纸张

			// 拷贝错误 -- paper jam
			put(0x1007, new int[] { R.string.status_n_error_cp_paper_jam_auto,
					R.string.resume_n_error_cp_paper_jam_manual });
			// 0x1008 shares its resume with 0x1007.
			put(0x1008, new int[] { R.string.status_n_error_cp_paper_jam_manual,
					R.string.resume_n_error_cp_paper_jam_manual });
			// 0x1009 maps to the same pair as 0x0806.
			put(0x1009,
					new int[] { R.string.status_n_error_cp_paper_auto, R.string.resume_n_error_cp_paper_auto });
			// The blank line inside the call is only layout; the key is 0x100B.
			put(0x100B,

					new int[] { R.string.status_n_error_cp_paper_jam_duplex,
							R.string.resume_n_error_cp_paper_jam_duplex });
			// 0x100D shares its resume with 0x100F.
			put(0x100D,
					new int[] { R.string.status_n_error_cp_paper_jam, R.string.resume_n_error_cp_paper_jam });
			// 0x100E is the manual paper-out pair.
			put(0x100E,

					new int[] { R.string.status_n_error_cp_paper_out_manual,
							R.string.resume_n_error_cp_paper_out_manual });
			// 0x100F shows the paper_jam_2 status with the cp_paper_jam resume.
			put(0x100F, new int[] { R.string.status_n_error_paper_jam_2,
					R.string.resume_n_error_cp_paper_jam });
			// paper jam bend
			put(0x1010,
					new int[] { R.string.status_n_error_cp_paper_jam_bend, R.string.resume_n_error_cp_paper_jam_bend });
			// 未找到纸张
			put(0x2006,
					new int[] { R.string.status_n_error_cp_paper_no_auto, R.string.resume_n_error_cp_paper_no_auto });
			// 0x2008 is the second of the two no-paper-found codes.
			put(0x2008,
					new int[] { R.string.status_n_error_cp_paper_no_found, R.string.resume_n_error_cp_paper_no_found });
			// 卡纸
			put(0x4011,
					new int[] { R.string.status_n_error_cp_paper_jam_full, R.string.resume_n_error_cp_paper_jam_full });
		}
	};

	/**
	 * A table whose keys come from a small code set: -1, 0x0A, 0x0C to 0x0F, 0x13, 0x20, 0xA2,
	 * 0xAC and 0xB6. It differs from statusStrings_2013_2700_mfp only in the resume id for 0xAC;
	 * every other key has the same pair in both.
	 */
	public static HashMap statusStrings_2013_2700_sfp = new HashMap<Integer, int[]>()
	{
		{
			// -1 is the only negative key here; the mfp table gives it the same pair.
			put(-1, new int[] { R.string.status_n_error_toner_warning_1,
					R.string.resume_n_error_toner_warning_1 }//墨粉已空
			);
			// 0x0E shares the generic toner_warning_2 status but takes the _2013_2700 resume.
			put(0x0E, new int[] { R.string.status_n_error_toner_warning_2,
					R.string.resume_n_error_toner_warning_2_2013_2700 }//墨粉不足
			);
			// 0x0C pairs the generic no_cartridge status with a _2013_2700 resume.
			put(0x0C, new int[] { R.string.status_n_error_no_cartridge,
					R.string.resume_n_error_no_cartridge_2013_2700 }//无墨盒
			);
			// Both status and resume come from _2013_2700 resources here, unlike 0x0C whose status
			// is generic.
			put(0x0D, new int[] { R.string.status_n_error_cartridge_mismatch_2013_2700,
					R.string.resume_n_error_cartridge_mismatch_2013_2700 }//墨盒不匹配
			);
			// 0xb6 and 0x13 map to one pair, so either code shows the same jam text.
			put(0xb6, new int[] { R.string.status_n_error_paper_jam_2,
					R.string.resume_n_error_paper_jam_2_2013_2700 }//卡纸
			);
			// Same pair as 0xb6.
			put(0x13, new int[] { R.string.status_n_error_paper_jam_2,
					R.string.resume_n_error_paper_jam_2_2013_2700 }//卡纸
			);

			// 开合盖状态
			put(0xA, new int[] { R.string.status_n_error_cover_open_1_2013_2700,
					R.string.resume_n_error_cover_open_1_2013_2700 });

			// 手送盘没有纸张
			put(0xAC, new int[] { R.string.status_n_error_paper_in_auto_2013_2700,
					R.string.resume_n_error_paper_in_auto_sfp_2013_2700 });

			// 出纸不畅
			put(0xF, new int[] { R.string.status_n_error_paper_out_1_2013_2700,
					R.string.resume_n_error_paper_out_1_2013_2700 });
			// 0xA2 repeats the pair of 0xF.
			put(0xA2, new int[] { R.string.status_n_error_paper_out_1_2013_2700,
					R.string.resume_n_error_paper_out_1_2013_2700 });
			// 0x0020 is simply 32; the leading zeros have no effect.
			put(0x0020, new int[] { R.string.status_n_status_sc, R.string.resume_n_status_sc });

		}
	};
	/**
	 * Mirror of the sfp table; its one difference is the _mfp resume under 0xAC, so a change to
	 * any other row has to be made in both tables to keep them alike.
	 */
	public static HashMap statusStrings_2013_2700_mfp = new HashMap<Integer, int[]>()
	{
		{
			// Same pair as -1 in the sfp table.
			put(-1, new int[] { R.string.status_n_error_toner_warning_1,
					R.string.resume_n_error_toner_warning_1 }//墨粉已空
			);
			// Same pair as 0x0E in the sfp table.
			put(0x0E, new int[] { R.string.status_n_error_toner_warning_2,
					R.string.resume_n_error_toner_warning_2_2013_2700 }//墨粉不足
			);
			// Same pair as 0x0C in the sfp table.
			put(0x0C, new int[] { R.string.status_n_error_no_cartridge,
					R.string.resume_n_error_no_cartridge_2013_2700 }//无墨盒
			);
			// Same pair as 0x0D in the sfp table.
			put(0x0D, new int[] { R.string.status_n_error_cartridge_mismatch_2013_2700,
					R.string.resume_n_error_cartridge_mismatch_2013_2700 }//墨盒不匹配
			);
			// Same pair as 0xb6 in the sfp table.
			put(0xb6, new int[] { R.string.status_n_error_paper_jam_2,
					R.string.resume_n_error_paper_jam_2_2013_2700 }//卡纸
			);
			// 0x13 and 0xb6 share one pair here too.
			put(0x13, new int[] { R.string.status_n_error_paper_jam_2,
					R.string.resume_n_error_paper_jam_2_2013_2700 }//卡纸
			);

			// 开合盖状态
			put(0xA, new int[] { R.string.status_n_error_cover_open_1_2013_2700,
					R.string.resume_n_error_cover_open_1_2013_2700 });

			// 手送盘没有纸张
			put(0xAC, new int[] { R.string.status_n_error_paper_in_auto_2013_2700,
					R.string.resume_n_error_paper_in_auto_mfp_2013_2700 });

			// 出纸不畅
			put(0xF, new int[] { R.string.status_n_error_paper_out_1_2013_2700,
					R.string.resume_n_error_paper_out_1_2013_2700 });
			// 0xA2 repeats the pair of 0xF.
			put(0xA2, new int[] { R.string.status_n_error_paper_out_1_2013_2700,
					R.string.resume_n_error_paper_out_1_2013_2700 });
			// 0x0020, decimal 32, gives the generic SC pair.
			put(0x0020, new int[] { R.string.status_n_status_sc, R.string.resume_n_status_sc });

		}
	};

    /**
     * Keys are the same 32-bit codes statusStrings_7125 writes in hex, written here in decimal:
     * 537919581 is 0x2010005D and 806371329 is 0x30104001. Several rows fill a template by
     * replacing the literal token %s with the status_n_error_tonner_kr text; String.replace swaps
     * every occurrence, so a template holding %s twice gets the label twice. A few rows use fixed
     * Chinese literals that stay the same in every locale. The getString used here, written with
     * its full package, is the same method the other tables call.
     */
    public static HashMap<Integer, String[]> statusStrings_2621 = new HashMap<Integer, String[]>() {
        {
            //温湿度传感器(主)
            put(537919581, new String[]{utils.ResString.getString(R.string.status_w_print_main_humiture_sensor),
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            //温湿度传感器(副)
            put(537919582, new String[]{utils.ResString.getString(R.string.status_w_print_sub_humiture_sensor),
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            //FE0280-05
            put(537919583, new String[]{utils.ResString.getString(R.string.status_w_print_FE0280_05),
                    utils.ResString.getString(R.string.resume_w_print_FE0280_05)+utils.ResString.getString(R.string.resume_e_print_help_sale)});
            //碳粉盒低量
            put(537919575, new String[]{utils.ResString.getString(R.string.status_n_error_tonner_low_7125).
                    replace("%s", utils.ResString.getString(R.string.status_n_error_tonner_kr)),
                    utils.ResString.getString(R.string.resume_n_error_color_toner_low_7125).
                            replace("%s", utils.ResString.getString(R.string.status_n_error_tonner_kr)) + utils.ResString.getString
                            (R.string.resume_n_error_hp_Tip_2023)});
            //感光鼓尽
            put(537919567, new String[]{utils.ResString.getString(R.string.status_n_error_imaging_out).
                    replace("%s", utils.ResString.getString(R.string.status_n_error_tonner_kr)),
                    utils.ResString.getString(R.string.resume_n_error_imaging_consumable_out).
                            replace("%s", utils.ResString.getString(R.string.status_n_error_tonner_kr)) + utils.ResString.getString
                            (R.string.resume_n_error_hp_Tip_2023)});
            //感光鼓低量
            put(537919579, new String[]{utils.ResString.getString(R.string.status_n_error_imaging_low).
                    replace("%s", utils.ResString.getString(R.string.status_n_error_tonner_kr)),
                    utils.ResString.getString(R.string.resume_n_error_color_imaging_low).
                            replace("%s", utils.ResString.getString(R.string.status_n_error_tonner_kr)) + utils.ResString.getString
                            (R.string.resume_n_error_hp_Tip_2023)});
            //粉盒即将用尽
            put(537931780, new String[]{utils.ResString.getString(R.string.status_n_error_tonner_will_out_7125).
                    replace("%s", utils.ResString.getString(R.string.status_n_error_tonner_kr)),
                    utils.ResString.getString(R.string.resume_n_error_toner_consumable_will_out).
                            replace("%s", utils.ResString.getString(R.string.status_n_error_tonner_kr)) + utils.ResString.getString
                            (R.string.resume_n_error_hp_Tip_2023)});
            //废粉容器即将用尽
            put(537931781, new String[]{utils.ResString.getString(R.string.status_n_error_tonner_waste),
                    utils.ResString.getString(R.string.resume_n_error_consumable_will_out) + utils.ResString.getString
                            (R.string.resume_n_error_hp_Tip_2023)});
            //需尽快更换定影组件
            put(537931782, new String[]{utils.ResString.getString(R.string.status_e_print_fuser_near_life_end),
                    utils.ResString.getString(R.string.resume_n_error_consumable_will_out) + utils.ResString.getString
                            (R.string.resume_e_print_help_sale)});
            //感光鼓即将用尽
            put(537931786, new String[]{utils.ResString.getString(R.string.status_n_error_imaging_will_out).
                    replace("%s", utils.ResString.getString(R.string.status_n_error_tonner_kr)),
                    utils.ResString.getString(R.string.resume_n_error_imaging_consumable_will_out).
                            replace("%s", utils.ResString.getString(R.string.status_n_error_tonner_kr)) + utils.ResString.getString
                            (R.string.resume_n_error_hp_Tip_2023)});
            //碳粉盒用尽
            put(537931841, new String[]{utils.ResString.getString(R.string.status_n_error_tonner_out_7125).
                    replace("%s", utils.ResString.getString(R.string.status_n_error_tonner_kr)),
                    utils.ResString.getString(R.string.resume_n_error_toner_consumable_out).
                            replace("%s", utils.ResString.getString(R.string.status_n_error_tonner_kr)) + utils.ResString.getString
                            (R.string.resume_n_error_hp_Tip_2023)});
            //碳粉盒类型不支持
            put(806355051, new String[]{utils.ResString.getString(R.string.status_n_error_toner_supply_caution).
                    replace("%s", utils.ResString.getString(R.string.status_n_error_tonner_kr)),
                    utils.ResString.getString(R.string.resume_n_error_toner_supply_caution).
                            replace("%s", utils.ResString.getString(R.string.status_n_error_tonner_kr)) + "\n\n" +
                            utils.ResString.getString(R.string.resume_e_print_unsolved)});
            // 537919587 is 0x20100063; the resume joins the caution text straight to the unsolved
            // text with no separator of its own, so any spacing comes from the resources.
            put(537919587, new String[]{utils.ResString.getString(R.string.status_n_error_toner_supply_caution).
                    replace("%s", utils.ResString.getString(R.string.status_n_error_tonner_kr)),
                    utils.ResString.getString(R.string.resume_n_error_toner_supply_caution).
                            replace("%s", utils.ResString.getString(R.string.status_n_error_tonner_kr)) +
                            utils.ResString.getString(R.string.resume_e_print_unsolved)});

            // LCD活动栏:选配纸盒1调整中
            put(537919561, new String[]{"选配纸盒1调整中", utils.ResString.getString(R.string
                    .resume_e_print_sc)});
            // LCD活动栏:选配纸盒2调整中
            put(537919562, new String[]{"选配纸盒2调整中", utils.ResString.getString(R.string
                    .resume_e_print_sc)});

            //右侧盖板打开    Right Cover Open
            put(806371329, new String[]{utils.ResString.getString(R.string.status_e_print_right_cover_open),
                    utils.ResString.getString(R.string.resume_e_print_right_cover_open)});
            //顶盖打开
            put(806371330, new String[]{utils.ResString.getString(R.string.status_n_error_cp_cover_open_1),
                    utils.ResString.getString(R.string.resume_n_error_cover_open_1)});
            //纸盘1盖板打开   Tray1 Cover Open
            put(806371331, new String[]{utils.ResString.getString(R.string.status_e_print_tray1_cover_open),
                    utils.ResString.getString(R.string.resume_e_print_tray1_cover_open)});
            //纸盘2盖板打开   Tray2 Cover Open
            put(806371332, new String[]{utils.ResString.getString(R.string.status_e_print_tray2_cover_open),
                    utils.ResString.getString(R.string.resume_e_print_tray2_cover_open)});

            //碳粉盒用尽
            put(806367240, new String[]{utils.ResString.getString(R.string.status_n_error_tonner_out_7125).
                    replace("%s", utils.ResString.getString(R.string.status_n_error_tonner_kr)),
                    utils.ResString.getString(R.string.resume_n_error_toner_consumable_out).
                            replace("%s", utils.ResString.getString(R.string.status_n_error_tonner_kr)) + utils.ResString.getString
                            (R.string.resume_n_error_hp_Tip_2023)});
            //碳粉盒未安装
            put(806367244, new String[]{utils.ResString.getString(R.string.status_n_error_tonner_no_7125).
                    replace("%s", utils.ResString.getString(R.string.status_n_error_tonner_kr)),
                    utils.ResString.getString(R.string.resume_n_error_tonner_no_7125).
                            replace("%s", utils.ResString.getString(R.string.status_n_error_tonner_kr)) + utils.ResString.getString
                            (R.string.resume_n_error_hp_Tip_2023)});
            //碳粉盒型号不匹配
            put(806367249, new String[]{utils.ResString.getString(R.string.status_n_error_tonner_mismatch_7125).
                    replace("%s", utils.ResString.getString(R.string.status_n_error_tonner_kr)),
                    utils.ResString.getString(R.string.resume_n_error_tonner_mismatch_7125).
                            replace("%s", utils.ResString.getString(R.string.status_n_error_tonner_kr)) + utils.ResString.getString
                            (R.string.resume_n_error_hp_Tip_2023)});
            //感光鼓用尽
            put(806367253, new String[]{utils.ResString.getString(R.string.status_n_error_imaging_out).
                    replace("%s", utils.ResString.getString(R.string.status_n_error_tonner_kr)),
                    utils.ResString.getString(R.string.resume_n_error_imaging_consumable_out).
                            replace("%s", utils.ResString.getString(R.string.status_n_error_tonner_kr)) + utils.ResString.getString
                            (R.string.resume_n_error_hp_Tip_2023)});
            //感光鼓未安装
            put(806367257, new String[]{utils.ResString.getString(R.string.status_n_error_imaging_no).
                    replace("%s", utils.ResString.getString(R.string.status_n_error_tonner_kr)),
                    utils.ResString.getString(R.string.resume_n_error_imaging_no).
                            replace("%s", utils.ResString.getString(R.string.status_n_error_tonner_kr)) + utils.ResString.getString
                            (R.string.resume_n_error_hp_Tip_2023)});
            //感光鼓型号不匹配
            put(806367261, new String[]{utils.ResString.getString(R.string.status_n_error_imaging_mismatch).
                    replace("%s", utils.ResString.getString(R.string.status_n_error_tonner_kr)),
                    utils.ResString.getString(R.string.resume_n_error_imaging_mismatch).
                            replace("%s", utils.ResString.getString(R.string.status_n_error_tonner_kr)) + utils.ResString.getString
                            (R.string.resume_n_error_hp_Tip_2023)});
            //废粉容器未安装
            put(806367262, new String[]{utils.ResString.getString(R.string.status_e_print_waste_toner_full_missing),
                    utils.ResString.getString(R.string.resume_e_print_waste_toner_full_missing) + utils.ResString.getString
                            (R.string.resume_n_error_hp_Tip_2023)});
            //废粉容器未安装
            put(806367264, new String[]{utils.ResString.getString(R.string.status_e_print_waste_toner_full_missing),
                    utils.ResString.getString(R.string.resume_n_error_WasteTonner_2023) + utils.ResString.getString
                            (R.string.resume_n_error_hp_Tip_2023)});

            //标准纸盘未安装
            put(806371362, new String[]{utils.ResString.getString(R.string.status_e_print_tray_missing_standard_tray),
                    utils.ResString.getString(R.string.resume_e_print_tray_missing_standard_tray)});
            //纸盒1未安装
            put(806371363, new String[]{utils.ResString.getString(R.string.status_e_print_tray_missing_optional_tray_1),
                    utils.ResString.getString(R.string.resume_e_print_tray_missing_optional_tray_1)});
            //纸盒2未安装
            put(806371364, new String[]{utils.ResString.getString(R.string.status_e_print_tray_missing_optional_tray_2),
                    utils.ResString.getString(R.string.resume_e_print_tray_missing_optional_tray_2)});

            // 标准纸盘空
            put(806363173, new String[]{utils.ResString.getString(R.string.status_n_error_paper_out_standard),
                    utils.ResString.getString(R.string.resume_e_pring_tray_empty_standard)});
            // 多功能纸盒空
            put(806363174, new String[]{utils.ResString.getString(R.string.status_n_error_paper_out_mpf),
                    utils.ResString.getString(R.string.resume_n_error_paper_out_mpf_7125)});
            // 选配纸盘1空
            put(806363175, new String[]{utils.ResString.getString(R.string.status_n_error_paper_out_tray_1),
                    utils.ResString.getString(R.string.resume_n_error_paper_out_tray_1_7125)});
            // 选配纸盘2空
            put(806363176, new String[]{utils.ResString.getString(R.string.status_n_error_paper_out_tray_2),
                    utils.ResString.getString(R.string.resume_n_error_paper_out_tray_2_7125)});

            // 打印机未就绪 Engine not Ready
            put(806354994, new String[]{utils.ResString.getString(R.string.status_e_print_engine_not_ready),
                    utils.ResString.getString(R.string.resume_e_print_cancel_reset)});
            //打印机与引擎无法连接  Engine communication failed
            put(806354995, new String[]{utils.ResString.getString(R.string.status_e_print_engine_communication_faild),
                    utils.ResString.getString(R.string.resume_e_print_cancel_reset)});
            //驱动失败    e-Print Video Drive
            put(806354996, new String[]{utils.ResString.getString(R.string.status_e_print_video_drive),
                    utils.ResString.getString(R.string.resume_e_print_cancel_reset)});
            //e-Print Video Banding
            put(806354997, new String[]{utils.ResString.getString(R.string.status_e_print_video_banding),
                    utils.ResString.getString(R.string.resume_e_print_cancel_reset)});
            //在标准纸盒有卡纸
            put(806371384, new String[]{utils.ResString.getString(R.string.status_n_error_paper_in_standard),
                    utils.ResString.getString(R.string.resume_e_print_jam_not_feed_2621)});
            //在多功能纸盒有卡纸
            put(806371385, new String[]{utils.ResString.getString(R.string.status_n_error_paper_in_mpf),
                    utils.ResString.getString(R.string.resume_e_print_jam_not_feed_mpf_2621)});
            //双面打印通道内卡纸
            put(806371386, new String[]{utils.ResString.getString(R.string.status_n_error_cp_paper_jam_duplex),
                    utils.ResString.getString(R.string.resume_n_error_cp_paper_jam_duplex_2621)});
            //在纸盘1有卡纸
            put(806371387, new String[]{utils.ResString.getString(R.string.status_n_error_paper_in_tray_1),
                    utils.ResString.getString(R.string.resume_e_print_jam_not_feed_tray1_2621)});
            //在纸盘2有卡纸
            put(806371388, new String[]{utils.ResString.getString(R.string.status_n_error_paper_in_tray_2),
                    utils.ResString.getString(R.string.resume_e_print_jam_not_feed_tray2_2621)});
            //选配纸盘卡纸
            put(806371389, new String[]{utils.ResString.getString(R.string.status_e_print_jam_not_feed_tray),
                    utils.ResString.getString(R.string.resume_e_print_jam_not_feed_tray)});
            // 806371390 is 0x3010403E, found by subtracting 806354944 (0x30100000) to leave 16446,
            // which is 0x403E.
            put(806371390, new String[]{utils.ResString.getString(R.string.status_e_print_jam_residual_calibrate_sensor),
                    utils.ResString.getString(R.string.resume_e_print_jam_unattain_output_sensor)});
            // 806371396 is 0x30104044.
            put(806371396, new String[]{utils.ResString.getString(R.string.status_e_print_jam_residual_calibrate_sensor),
                    utils.ResString.getString(R.string.resume_e_print_jam_unattain_output_sensor)});
            // 806371397 is 0x30104045.
            put(806371397, new String[]{utils.ResString.getString(R.string.status_e_print_jam_residual_output_sensor),
                    utils.ResString.getString(R.string.resume_e_print_jam_residual_output_sensor)});
            // 806371398 is 0x30104046.
            put(806371398, new String[]{utils.ResString.getString(R.string.status_e_print_jam_residual_optional_tray_1),
                    utils.ResString.getString(R.string.resume_e_print_jam_not_feed_tray1_2621)});
            // 806371399 is 0x30104047.
            put(806371399, new String[]{utils.ResString.getString(R.string.status_e_print_jam_residual_optional_tray_2),
                    utils.ResString.getString(R.string.resume_e_print_jam_not_feed_tray2_2621)});
            // 806371402 is 0x3010404A; 0x30104048 and 0x30104049 have no entry.
            put(806371402, new String[]{utils.ResString.getString(R.string.status_e_print_jam_residual_calibrate_sensor),
                    utils.ResString.getString(R.string.resume_e_print_jam_unattain_output_sensor)});
            // 806371403 is 0x3010404B.
            put(806371403, new String[]{utils.ResString.getString(R.string.status_e_print_jam_residual_calibrate_sensor),
                    utils.ResString.getString(R.string.resume_e_print_jam_unattain_output_sensor)});
            // 806371404 is 0x3010404C.
            put(806371404, new String[]{utils.ResString.getString(R.string.status_e_print_jam_residual_output_sensor),
                    utils.ResString.getString(R.string.resume_e_print_jam_residual_output_sensor)});
            // 806371405 is 0x3010404D.
            put(806371405, new String[]{utils.ResString.getString(R.string.status_e_print_jam_residual_calibrate_sensor),
                    utils.ResString.getString(R.string.resume_e_print_jam_unattain_output_sensor)});
            // 806371406 is 0x3010404E.
            put(806371406, new String[]{utils.ResString.getString(R.string.status_e_print_jam_residual_optional_tray_2),
                    utils.ResString.getString(R.string.resume_e_print_jam_not_feed_tray2_2621)});
            // 806371408 is 0x30104050; 0x3010404F has no entry.
            put(806371408, new String[]{utils.ResString.getString(R.string.status_e_print_jam_residual_optional_tray_1),
                    utils.ResString.getString(R.string.resume_e_print_jam_not_feed_tray1_2621)});
            //多功能盒残留卡纸   Residual at MP Source
            put(806371409, new String[]{utils.ResString.getString(R.string.status_e_print_jam_residual_multi_function_tray),
                    utils.ResString.getString(R.string.resume_e_print_jam_residual_multi_function_tray)});
            //标准纸盘残留卡纸
            put(806371410, new String[]{utils.ResString.getString(R.string.status_e_print_jam_residual_standrad_tray),
                    utils.ResString.getString(R.string.resume_e_print_jam_residual_standrad_tray)});


            //定影单元未安装 Fuser Missing
            put(806367286, new String[]{utils.ResString.getString(R.string.status_e_print_fuser_missing),
                    utils.ResString.getString(R.string.resume_e_print_fuser_missing) +
                            utils.ResString.getString(R.string.resume_e_print_help_sale)});
            //需更换定影单元（Replace Fuser）
            put(806367287, new String[]{utils.ResString.getString(R.string.status_e_print_fuser_life_end),
                    utils.ResString.getString(R.string.resume_n_error_fuser_out) +
                            utils.ResString.getString(R.string.resume_e_print_help_sale)});
            // 806359123 is 0x30101053 (806359123 minus 806354944 leaves 4179, which is 0x1053).
            put(806359123, new String[]{utils.ResString.getString(R.string.status_e_print_timeprint_list_full),
                    utils.ResString.getString(R.string.PT_Progress_Dialog_Conversion_Photo_Msg)});
            // LCD 信息显示：纸张尺寸错误
            put(806363220, new String[]{utils.ResString.getString(R.string.status_e_print_tray_paper_size_error),
                    utils.ResString.getString(R.string.resume_e_print_tray_paper_size_error)});
            // 转印辊寿命将尽
            put(806367321, new String[]{utils.ResString.getString(R.string.status_e_print_realay_roller_life_end),
                    utils.ResString.getString(R.string.resume_n_error_fast_replace) + "转印辊"
                            + utils.ResString.getString(R.string.resume_e_print_help_sale)});
            // 转写带(ITU)寿命将尽
            put(806367322, new String[]{utils.ResString.getString(R.string.status_e_print_itu_life_end),
                    utils.ResString.getString(R.string.resume_n_error_fast_replace) + "转写带"
                            + utils.ResString.getString(R.string.resume_e_print_help_sale)});
            // LCD 活动栏：非法作业
            put(806359131, new String[]{"非法作业", "请致电客服400-000-0000"});


            // 纸盘1卡纸
            put(806371420, new String[]{utils.ResString.getString(R.string.status_n_error_paper_jam_tray_1),
                    utils.ResString.getString(R.string.resume_n_error_paper_jam_tray_1_mfp)});
            // 纸盘2卡纸
            put(806371421, new String[]{utils.ResString.getString(R.string.status_n_error_paper_jam_tray_2),
                    utils.ResString.getString(R.string.resume_n_error_paper_jam_tray_2_mfp)});
            // 806371422 is 0x3010405E.
            put(806371422, new String[]{utils.ResString.getString(R.string.status_e_print_jam_residual_calibrate_sensor),
                    utils.ResString.getString(R.string.resume_e_print_jam_unattain_output_sensor)});
            // 双面打印装置卡纸
            put(806371423, new String[]{utils.ResString.getString(R.string.status_n_error_cp_paper_jam_duplex),
                    utils.ResString.getString(R.string.resume_n_error_cp_paper_jam_duplex_2621)});
            // 纸盘出错“选配纸盘1”
            put(806355040, new String[]{utils.ResString.getString(R.string.status_e_print_bottom_error_optional_tray1),
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 纸盘出错“选配纸盘2”
            put(806355041, new String[]{utils.ResString.getString(R.string.status_e_print_bottom_error_optional_tray2),
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 双面打印单元通道卡纸
            put(806355042, new String[]{utils.ResString.getString(R.string.status_e_print_jam_residual_calibrate_sensor),
                    utils.ResString.getString(R.string.resume_e_print_jam_unattain_output_sensor_duplex_unit)});
            // 806355043 is 0x30100063; this and the next two share the duplex-unit resume.
            put(806355043, new String[]{utils.ResString.getString(R.string.status_e_print_jam_residual_calibrate_sensor),
                    utils.ResString.getString(R.string.resume_e_print_jam_unattain_output_sensor_duplex_unit)});
            // 806355044 is 0x30100064.
            put(806355044, new String[]{utils.ResString.getString(R.string.status_e_print_jam_residual_calibrate_sensor),
                    utils.ResString.getString(R.string.resume_e_print_jam_unattain_output_sensor_duplex_unit)});
            // 806355045 is 0x30100065.
            put(806355045, new String[]{utils.ResString.getString(R.string.status_e_print_jam_residual_calibrate_sensor),
                    utils.ResString.getString(R.string.resume_e_print_jam_unattain_output_sensor_duplex_unit)});
            // 定影单元寿命终止
            put(806355047, new String[]{utils.ResString.getString(R.string.status_e_print_fuser_life_termination),
                    utils.ResString.getString(R.string.resume_n_error_consumable_out) +
                            utils.ResString.getString(R.string.resume_e_print_help_sale)});
            // SC码
            put(1074790401, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE0103-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790402 is 0x40100002; the four codes 0x40100001 to 0x40100004 have no row in the
            // 7125 table, whose SC run starts at 0x4010_0005.
            put(1074790402, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE0104-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790403 is 0x40100003.
            put(1074790403, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE0121-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790404 is 0x40100004.
            put(1074790404, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE0122-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790405 is 0x40100005 and shows FE 0132-00, the same text the 7125 table gives
            // that code.
            put(1074790405, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0132-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790406 is 0x40100006.
            put(1074790406, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0134-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790407 is 0x40100007.
            put(1074790407, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0136-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790408 is 0x40100008.
            put(1074790408, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0137-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790409 is 0x40100009.
            put(1074790409, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0142-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790410 is 0x4010000A.
            put(1074790410, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0141-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790411 is 0x4010000B.
            put(1074790411, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0143-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790412 is 0x4010000C.
            put(1074790412, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0144-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790413 is 0x4010000D.
            put(1074790413, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0161-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790414 is 0x4010000E.
            put(1074790414, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0163-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790415 is 0x4010000F.
            put(1074790415, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0162-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790416 is 0x40100010.
            put(1074790416, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0147-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790417 is 0x40100011.
            put(1074790417, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0164-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790418 is 0x40100012.
            put(1074790418, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0165-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790419 is 0x40100013.
            put(1074790419, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0148-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790420 is 0x40100014.
            put(1074790420, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0158-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790421 is 0x40100015.
            put(1074790421, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0168-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790422 is 0x40100016; the FE 0171-00 suffix appears again under 1074790559.
            put(1074790422, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0171-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790423 is 0x40100017.
            put(1074790423, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0241-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790424 is 0x40100018.
            put(1074790424, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0240-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790425 is 0x40100019.
            put(1074790425, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0402-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790426 is 0x4010001A.
            put(1074790426, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0403-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790427 is 0x4010001B.
            put(1074790427, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0404-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790428 is 0x4010001C.
            put(1074790428, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0420-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790429 is 0x4010001D.
            put(1074790429, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0422-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790430 is 0x4010001E.
            put(1074790430, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0801-01)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790431 is 0x4010001F.
            put(1074790431, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0801-02)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790432 is 0x40100020.
            put(1074790432, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0802-01)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790433 is 0x40100021.
            put(1074790433, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0802-02)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790434 is 0x40100022.
            put(1074790434, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0902-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790435 is 0x40100023.
            put(1074790435, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0903-01)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790436 is 0x40100024.
            put(1074790436, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0903-02)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790437 is 0x40100025.
            put(1074790437, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0903-03)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790438 is 0x40100026.
            put(1074790438, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0903-04)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790439 is 0x40100027.
            put(1074790439, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0903-05)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790440 is 0x40100028.
            put(1074790440, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0904-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790441 is 0x40100029.
            put(1074790441, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0905-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790442 is 0x4010002A.
            put(1074790442, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0906-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790443 is 0x4010002B.
            put(1074790443, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0146-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790444 is 0x4010002C.
            put(1074790444, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0151-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790445 is 0x4010002D.
            put(1074790445, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0153-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790446 is 0x4010002E.
            put(1074790446, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0158-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790447 is 0x4010002F.
            put(1074790447, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0172-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790448 is 0x40100030.
            put(1074790448, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0200-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790449 is 0x40100031.
            put(1074790449, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0201-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790450 is 0x40100032.
            put(1074790450, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0202-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790451 is 0x40100033.
            put(1074790451, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0203-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790452 is 0x40100034.
            put(1074790452, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0220-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790453 is 0x40100035.
            put(1074790453, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0221-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790454 is 0x40100036.
            put(1074790454, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0222-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790455 is 0x40100037.
            put(1074790455, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0223-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790456 is 0x40100038.
            put(1074790456, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0242-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790457 is 0x40100039.
            put(1074790457, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0243-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790458 is 0x4010003A.
            put(1074790458, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0244-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790459 is 0x4010003B.
            put(1074790459, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0245-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790460 is 0x4010003C.
            put(1074790460, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0250-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790461 is 0x4010003D.
            put(1074790461, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0260-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790462 is 0x4010003E.
            put(1074790462, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0261-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790463 is 0x4010003F.
            put(1074790463, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0262-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790464 is 0x40100040.
            put(1074790464, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0263-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790465 is 0x40100041.
            put(1074790465, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0264-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790466 is 0x40100042.
            put(1074790466, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0265-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790467 is 0x40100043.
            put(1074790467, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0266-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790468 is 0x40100044.
            put(1074790468, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0267-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790469 is 0x40100045.
            put(1074790469, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0270-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790470 is 0x40100046.
            put(1074790470, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0271-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790471 is 0x40100047.
            put(1074790471, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0272-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790472 is 0x40100048.
            put(1074790472, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0273-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790473 is 0x40100049.
            put(1074790473, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0274-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790474 is 0x4010004A.
            put(1074790474, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0275-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790475 is 0x4010004B.
            put(1074790475, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0276-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790476 is 0x4010004C.
            put(1074790476, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0277-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790477 is 0x4010004D.
            put(1074790477, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0300-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790478 is 0x4010004E.
            put(1074790478, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0301-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790479 is 0x4010004F.
            put(1074790479, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0320-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790480 is 0x40100050.
            put(1074790480, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0321-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790481 is 0x40100051.
            put(1074790481, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0322-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790482 is 0x40100052.
            put(1074790482, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0323-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790483 is 0x40100053.
            put(1074790483, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0330-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790484 is 0x40100054.
            put(1074790484, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0340-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790485 is 0x40100055.
            put(1074790485, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0350-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790486 is 0x40100056.
            put(1074790486, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0351-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790487 is 0x40100057.
            put(1074790487, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0460-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790488 is 0x40100058; from here keys step by four, so the decimal values step by
            // four too.
            put(1074790488, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0260-01)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790492 is 0x4010005C.
            put(1074790492, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0261-01)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790496 is 0x40100060.
            put(1074790496, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0261-11)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790500 is 0x40100064.
            put(1074790500, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0261-21)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790504 is 0x40100068.
            put(1074790504, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0262-01)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790508 is 0x4010006C.
            put(1074790508, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0262-11)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790512 is 0x40100070.
            put(1074790512, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0262-21)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790516 is 0x40100074, the last key spaced by four.
            put(1074790516, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0360-01)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790517 is 0x40100075, back to steps of one.
            put(1074790517, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0424-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790518 is 0x40100076.
            put(1074790518, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0426-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790519 is 0x40100077.
            put(1074790519, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0903-10)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790520 is 0x40100078.
            put(1074790520, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0130-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790521 is 0x40100079.
            put(1074790521, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0133-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790522 is 0x4010007A.
            put(1074790522, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0135-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790523 is 0x4010007B.
            put(1074790523, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0241-01)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790524 is 0x4010007C.
            put(1074790524, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0241-02)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790525 is 0x4010007D.
            put(1074790525, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0340-01)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790526 is 0x4010007E.
            put(1074790526, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0340-02)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790527 is 0x4010007F.
            put(1074790527, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0340-03)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790528 is 0x40100080.
            put(1074790528, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0340-04)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790529 is 0x40100081.
            put(1074790529, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0154-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790530 is 0x40100082.
            put(1074790530, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0164-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790531 is 0x40100083.
            put(1074790531, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0170-01)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790532 is 0x40100084.
            put(1074790532, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0170-02)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790533 is 0x40100085.
            put(1074790533, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0170-03)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790534 is 0x40100086.
            put(1074790534, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0172-01)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790535 is 0x40100087.
            put(1074790535, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0172-02)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790536 is 0x40100088.
            put(1074790536, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0174-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790537 is 0x40100089.
            put(1074790537, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0280-01)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790538 is 0x4010008A.
            put(1074790538, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0280-02)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790539 is 0x4010008B.
            put(1074790539, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0820-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790540 is 0x4010008C.
            put(1074790540, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0821-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790541 is 0x4010008D.
            put(1074790541, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0822-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790542 is 0x4010008E.
            put(1074790542, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0840-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790543 is 0x4010008F.
            put(1074790543, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0171-01)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790544 is 0x40100090.
            put(1074790544, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0171-02)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790545 is 0x40100091.
            put(1074790545, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0903-11)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790546 is 0x40100092.
            put(1074790546, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0120-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790547 is 0x40100093.
            put(1074790547, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0830-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790548 is 0x40100094.
            put(1074790548, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0180-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790549 is 0x40100095.
            put(1074790549, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0180-01)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790550 is 0x40100096.
            put(1074790550, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0181-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790551 is 0x40100097.
            put(1074790551, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0182-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790552 is 0x40100098.
            put(1074790552, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0183-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790553 is 0x40100099.
            put(1074790553, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0184-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790554 is 0x4010009A and, like that key in the 7125 table, shows the bare SC
            // status with no FE suffix.
            put(1074790554, new String[]{utils.ResString.getString(R.string.status_n_status_sc),
                    utils.ResString.getString(R.string.resume_e_print_sc)});

            // Scan codes use the 0x4020 prefix: 1075838976 is 0x40200000 (0x40000000 is
            // 1073741824, plus 0x200000 which is 2097152), so these four rows are 0x40200000 to
            // 0x40200003.
            put(1075838976, new String[]{utils.ResString.getString(R.string.status_e_scan_sc) + " (FE 0500-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1075838977 is 0x40200001.
            put(1075838977, new String[]{utils.ResString.getString(R.string.status_e_scan_sc) + " (FE 0501-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1075838978 is 0x40200002.
            put(1075838978, new String[]{utils.ResString.getString(R.string.status_e_scan_sc) + " (FE 0520-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1075838979 is 0x40200003.
            put(1075838979, new String[]{utils.ResString.getString(R.string.status_e_scan_sc) + " (FE 0810-01)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1075843072 is 0x40201000, 4096 above 0x40200000, matching the 0x1000 spacing of the
            // scan groups in the 7125 table.
            put(1075843072, new String[]{utils.ResString.getString(R.string.status_e_scan_sc) + " (FE 0620-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1075843073 is 0x40201001.
            put(1075843073, new String[]{utils.ResString.getString(R.string.status_e_scan_sc) + " (FE 0621-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1075843074 is 0x40201002.
            put(1075843074, new String[]{utils.ResString.getString(R.string.status_e_scan_sc) + " (FE 0622-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1075843075 is 0x40201003.
            put(1075843075, new String[]{utils.ResString.getString(R.string.status_e_scan_sc) + " (FE 0623-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1075847168 is 0x40202000, the start of the ten-code group.
            put(1075847168, new String[]{utils.ResString.getString(R.string.status_e_scan_sc) + " (FE 0640-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1075847169 is 0x40202001.
            put(1075847169, new String[]{utils.ResString.getString(R.string.status_e_scan_sc) + " (FE 0640-01)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1075847170 is 0x40202002.
            put(1075847170, new String[]{utils.ResString.getString(R.string.status_e_scan_sc) + " (FE 0641-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1075847171 is 0x40202003.
            put(1075847171, new String[]{utils.ResString.getString(R.string.status_e_scan_sc) + " (FE 0641-01)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1075847172 is 0x40202004.
            put(1075847172, new String[]{utils.ResString.getString(R.string.status_e_scan_sc) + " (FE 0641-02)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1075847173 is 0x40202005.
            put(1075847173, new String[]{utils.ResString.getString(R.string.status_e_scan_sc) + " (FE 0642-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1075847174 is 0x40202006.
            put(1075847174, new String[]{utils.ResString.getString(R.string.status_e_scan_sc) + " (FE 0642-01)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1075847175 is 0x40202007.
            put(1075847175, new String[]{utils.ResString.getString(R.string.status_e_scan_sc) + " (FE 0642-02)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1075847176 is 0x40202008.
            put(1075847176, new String[]{utils.ResString.getString(R.string.status_e_scan_sc) + " (FE 0643-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1075847177 is 0x40202009.
            put(1075847177, new String[]{utils.ResString.getString(R.string.status_e_scan_sc) + " (FE 0644-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1075851264 is 0x40203000, the last scan group.
            put(1075851264, new String[]{utils.ResString.getString(R.string.status_e_scan_sc) + " (FE 0810-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1075851265 is 0x40203001.
            put(1075851265, new String[]{utils.ResString.getString(R.string.status_e_scan_sc) + " (FE 0700-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1075851266 is 0x40203002.
            put(1075851266, new String[]{utils.ResString.getString(R.string.status_e_scan_sc) + " (FE 0670-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1075851267 is 0x40203003.
            put(1075851267, new String[]{utils.ResString.getString(R.string.status_e_scan_sc) + " (FE 0670-01)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});

            // 1074790660 is 0x40100104 and uses the scan status text although its prefix is
            // 0x4010.
            put(1074790660, new String[]{utils.ResString.getString(R.string.status_e_scan_sc) + " (FE 0900-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790662 is 0x40100106.
            put(1074790662, new String[]{utils.ResString.getString(R.string.status_e_scan_sc) + " (FE 0175-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790663 is 0x40100107.
            put(1074790663, new String[]{utils.ResString.getString(R.string.status_e_scan_sc) + " (FE 0822-01)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790664 is 0x40100108, the one row in this group with its own status and resume
            // pair.
            put(1074790664, new String[]{utils.ResString.getString(R.string.status_f_print_fe0361_00),
                    utils.ResString.getString(R.string.resume_f_print_fe0361_00)});

            // 537919580 is 0x2010005C and gives the same pair as 0x40100108, so one text can come
            // from two codes in different ranges.
            put(537919580, new String[]{utils.ResString.getString(R.string.status_f_print_fe0361_00),
                    utils.ResString.getString(R.string.resume_f_print_fe0361_00)});

            // 1074790555 is 0x4010009B; these rows continue past 0x4010009A, where the SC run of
            // the 7125 table ends.
            put(1074790555, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0142-01)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790556 is 0x4010009C.
            put(1074790556, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0142-03)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790557 is 0x4010009D.
            put(1074790557, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0145-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790558 is 0x4010009E.
            put(1074790558, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0152-02)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790559 is 0x4010009F and repeats the FE 0171-00 text of 1074790422.
            put(1074790559, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0171-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790656 is 0x40100100; the key jumps from 0x4010009F straight to 0x40100100.
            put(1074790656, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0171-03)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790657 is 0x40100101.
            put(1074790657, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0351-01)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790658 is 0x40100102.
            put(1074790658, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0351-02)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790659 is 0x40100103.
            put(1074790659, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0560-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790661 is 0x40100105.
            put(1074790661, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0850-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790667 is 0x4010010B, the highest 0x4010 key in this table.
            put(1074790667, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0901-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
        }
    };

    /**
     * Almost every row stores fixed Chinese literals instead of resource lookups, so these texts
     * stay the same in every locale. Keys fall into separate ranges: 0x1001 to 0x1032, 0x800 plus
     * a single bit, 0x2000 plus a single bit, 0x200 plus a single bit, 0x10000 plus a single bit,
     * 0x4001 and 0x4002, and 0x40101 to 0x41107.
     */
    public static HashMap<Integer, String[]> statusStrings_kanas = new HashMap<Integer, String[]>() {
        {
            // Key 8 is positive here while the 1820 and 2023 tables key the same calibrating
            // resources under -8; this is the only row in the table resolved through ResString.
            put(8, new String[] {ResString.getString(R.string.status_n_error_cp_cs_calibrating), ResString.getString(R.string.resume_n_error_cp_cs_calibrating_1820)});


            // 4097 is 0x1001; the jam codes run consecutively to 4146 (0x1032), one row per key
            // with no gaps.
            put(4097, new String[]{"进纸口卡纸", ""});
            // 4098 is 0x1002.
            put(4098, new String[]{"中间卡纸", ""});
            // 4099 is 0x1003.
            put(4099, new String[]{"出纸处卡纸", ""});
            // 4100 is 0x1004.
            put(4100, new String[]{"纸盒1卡纸", ""});
            // 4101 is 0x1005.
            put(4101, new String[]{"纸盒2卡纸", ""});
            // 4102 is 0x1006.
            put(4102, new String[]{"纸盒3卡纸", ""});
            // 4103 is 0x1007.
            put(4103, new String[]{"纸盒4卡纸", ""});
            // 4104 is 0x1008.
            put(4104, new String[]{"内置大容量纸盒卡纸", ""});
            // 4105 is 0x1009.
            put(4105, new String[]{"多功能进纸器卡纸", ""});
            // 4106 is 0x100A.
            put(4106, new String[]{"重新进纸处卡纸", ""});
            // 4107 is 0x100B.
            put(4107, new String[]{"外置大容量进纸盒卡纸", ""});
            // 4108 is 0x100C.
            put(4108, new String[]{"双面传输处卡纸", ""});
            // 4109 is 0x100D.
            put(4109, new String[]{"内置大容量纸盒传输处卡纸", ""});
            // 4110 is 0x100E.
            put(4110, new String[]{"外置大容量纸盒传输处卡纸", ""});
            // 4111 to 4119 (0x100F to 0x1017) carry numbered texts that differ only in their final
            // digit.
            put(4111, new String[]{"控制卡纸1", ""});
            // 4112 is 0x1010.
            put(4112, new String[]{"控制卡纸2", ""});
            // 4113 is 0x1011.
            put(4113, new String[]{"控制卡纸3", ""});
            // 4114 is 0x1012.
            put(4114, new String[]{"控制卡纸4", ""});
            // 4115 is 0x1013.
            put(4115, new String[]{"控制卡纸5", ""});
            // 4116 is 0x1014.
            put(4116, new String[]{"控制卡纸6", ""});
            // 4117 is 0x1015.
            put(4117, new String[]{"控制卡纸7", ""});
            // 4118 is 0x1016.
            put(4118, new String[]{"控制卡纸8", ""});
            // 4119 is 0x1017.
            put(4119, new String[]{"控制卡纸9", ""});
            // 4120 is 0x1018.
            put(4120, new String[]{"接纸架3出纸传感器未接通卡纸", ""});
            // 4121 is 0x1019.
            put(4121, new String[]{"接纸架3出纸传感器未关闭卡纸", ""});
            // 4122 is 0x101A.
            put(4122, new String[]{"装订器入口传感器未接通卡纸", ""});
            // 4123 is 0x101B.
            put(4123, new String[]{"装订器入口传感器未关闭卡纸", ""});
            // 4124 is 0x101C.
            put(4124, new String[]{"接纸架2出纸传感器未接通卡纸", ""});
            // 4125 is 0x101D.
            put(4125, new String[]{"接纸架2出纸传感器未关闭卡纸", ""});
            // 4126 is 0x101E.
            put(4126, new String[]{"平订纸张检测传感器未关闭卡纸", ""});
            // 4127 is 0x101F.
            put(4127, new String[]{"接纸架1出纸传感器未接通卡纸", ""});
            // 4128 is 0x1020.
            put(4128, new String[]{"接纸架1出纸传感器未关闭卡纸", ""});
            // 4129 is 0x1021.
            put(4129, new String[]{"折叠出纸传感器未接通卡纸", ""});
            // 4130 is 0x1022.
            put(4130, new String[]{"折叠出纸传感器未关闭卡纸", ""});
            // 4131 is 0x1023.
            put(4131, new String[]{"鞍式装订入口传感器未接通卡纸", ""});
            // 4132 is 0x1024.
            put(4132, new String[]{"鞍式装订入口传感器未关闭卡纸", ""});
            // 4133 is 0x1025.
            put(4133, new String[]{"对折纸张检测传感器未接通卡纸", ""});
            // 4134 is 0x1026.
            put(4134, new String[]{"打孔卡纸", ""});
            // 4135 is 0x1027.
            put(4135, new String[]{"装订卡纸", ""});
            // 4136 is 0x1028.
            put(4136, new String[]{"鞍式装订卡纸", ""});
            // 4137 is 0x1029.
            put(4137, new String[]{"过桥单元入口传感器未接通卡纸", ""});
            // 4138 is 0x102A.
            put(4138, new String[]{"过桥单元入口传感器未关闭卡纸", ""});
            // 4139 is 0x102B.
            put(4139, new String[]{"第一处理托盘处卡纸", ""});
            // 4140 is 0x102C.
            put(4140, new String[]{"接纸架1出纸处卡纸", ""});
            // 4141 is 0x102D.
            put(4141, new String[]{"传输部分1卡纸", ""});
            // 4142 is 0x102E.
            put(4142, new String[]{"第二处理托盘处卡纸", ""});
            // 4143 is 0x102F.
            put(4143, new String[]{"装订器入口处卡纸", ""});
            // 4144 is 0x1030.
            put(4144, new String[]{"水平传输处卡纸", ""});
            // 4145 is 0x1031.
            put(4145, new String[]{"折叠通过处卡纸", ""});
            // 4146 is 0x1032, the last jam key.
            put(4146, new String[]{"折叠出纸处卡纸", ""});

            // Paper-out codes are 0x800 plus one bit: 2049 is 0x801, 2050 is 0x802, 2052 is 0x804
            // and so on to 2112, which is 0x840, seven single bits in all.
            put(2049, new String[]{"纸盒1缺纸", ""});
            // 2050 is 0x802.
            put(2050, new String[]{"纸盒2缺纸", ""});
            // 2052 is 0x804.
            put(2052, new String[]{"纸盒3缺纸", ""});
            // 2056 is 0x808.
            put(2056, new String[]{"纸盒4缺纸", ""});
            // 2064 is 0x810.
            put(2064, new String[]{"内置大容量纸盒缺纸", ""});
            // 2080 is 0x820.
            put(2080, new String[]{"外置大容量纸盒缺纸", ""});
            // 2112 is 0x840, the last bit in this group.
            put(2112, new String[]{"多功能进纸器缺纸", ""});


            // Tray-not-inserted codes follow the same scheme from 0x2000: 8193 (0x2001), 8194,
            // 8196, 8200 and 8208 (0x2010).
            put(8193, new String[]{"纸盒1未插入", ""});
            // 8194 is 0x2002.
            put(8194, new String[]{"纸盒2未插入", ""});
            // 8196 is 0x2004.
            put(8196, new String[]{"纸盒3未插入", ""});
            // 8200 is 0x2008.
            put(8200, new String[]{"纸盒4未插入", ""});
            // 8208 is 0x2010.
            put(8208, new String[]{"内置大容量纸盒未插入", ""});

            // 16385 (0x4001) and 16386 (0x4002) are paper conditions here, while
            // statusStrings_2023_sfp uses 16385 for a jam text, so the same number lands on
            // different text depending on the table.
            put(16385, new String[]{"纸张不匹配", ""});
            // 16386 is 0x4002.
            put(16386, new String[]{"内置大容量纸盒中的纸堆之间没有足够的空间", ""});


            // Cover codes use 0x200 plus one bit: 513 (0x201), 514, 516, 520, 528, 544 and 576
            // (0x240).
            put(513, new String[]{"打印机盖门A被打开", ""});
            // 514 is 0x202.
            put(514, new String[]{"打印机盖门C被打开", ""});
            // 516 is 0x204.
            put(516, new String[]{"打印机盖门D被打开", ""});
            // 520 is 0x208.
            put(520, new String[]{"打印机盖门F被打开", ""});
            // 528 is 0x210.
            put(528, new String[]{"打印机盖门G被打开", ""});
            // 544 is 0x220.
            put(544, new String[]{"打印机盖门H被打开", ""});
            // 576 is 0x240.
            put(576, new String[]{"打印机盖门J被打开", ""});


            // 65537 (0x10001), 65538, 65540 and 65544 (0x10008) also use one-bit low parts;
            // statusStrings_2023_sfp uses 65537 upward for SC codes instead.
            put(65537, new String[]{"请移除标准接纸架的纸张", ""});
            // 65538 is 0x10002.
            put(65538, new String[]{"请移除接纸架1的纸张", ""});
            // 65540 is 0x10004.
            put(65540, new String[]{"请移除接纸架2的纸张", ""});
            // 65544 is 0x10008.
            put(65544, new String[]{"请移除接纸架3的纸张", ""});


            // Consumable codes are 0x40000 plus a part number times 256 plus a state from 1 to 7:
            // 262401 is 0x40101, the part number runs from 0x01 here to 0x11 at 266497 (0x41101),
            // and every block has seven rows in the same state order.
            put(262401, new String[]{"废粉盒缺失或者不响应", ""});
            // 262402 is 0x40102.
            put(262402, new String[]{"废粉盒不匹配", ""});
            // 262403 is 0x40103.
            put(262403, new String[]{"废粉盒满", ""});
            // 262404 is 0x40104.
            put(262404, new String[]{"废粉盒空", ""});
            // 262405 is 0x40105.
            put(262405, new String[]{"废粉盒寿命尽", ""});
            // 262406 is 0x40106.
            put(262406, new String[]{"废粉盒寿命尽并需要取消作业", ""});
            // 262407 is 0x40107, the last state of part 0x01.
            put(262407, new String[]{"废粉盒寿命尽并需要考虑是否继续作业", ""});

            // 262657 is 0x40201, part 0x02.
            put(262657, new String[]{"黄色粉盒缺失或者不响应", ""});
            // 262658 is 0x40202.
            put(262658, new String[]{"黄色粉盒不匹配", ""});
            // 262659 is 0x40203.
            put(262659, new String[]{"黄色粉盒满", ""});
            // 262660 is 0x40204.
            put(262660, new String[]{"黄色粉盒空", ""});
            // 262661 is 0x40205.
            put(262661, new String[]{"黄色粉盒寿命尽", ""});
            // 262662 is 0x40206.
            put(262662, new String[]{"黄色粉盒寿命尽并需要取消作业", ""});
            // 262663 is 0x40207.
            put(262663, new String[]{"黄色粉盒寿命尽并需要考虑是否继续作业", ""});

            // 262913 is 0x40301, part 0x03.
            put(262913, new String[]{"品红色粉盒缺失或者不响应", ""});
            // 262914 is 0x40302.
            put(262914, new String[]{"品红色粉盒不匹配", ""});
            // 262915 is 0x40303.
            put(262915, new String[]{"品红色粉盒满", ""});
            // 262916 is 0x40304.
            put(262916, new String[]{"品红色粉盒空", ""});
            // 262917 is 0x40305.
            put(262917, new String[]{"品红色盒寿命尽", ""});
            // 262918 is 0x40306.
            put(262918, new String[]{"品红色粉盒寿命尽并需要取消作业", ""});
            // 262919 is 0x40307.
            put(262919, new String[]{"品红色粉盒寿命尽并需要考虑是否继续作业", ""});

            // 263169 is 0x40401, part 0x04.
            put(263169, new String[]{"青色粉盒缺失或者不响应", ""});
            // 263170 is 0x40402.
            put(263170, new String[]{"青色粉盒不匹配", ""});
            // 263171 is 0x40403.
            put(263171, new String[]{"青色粉盒满", ""});
            // 263172 is 0x40404.
            put(263172, new String[]{"青色粉盒空", ""});
            // 263173 is 0x40405.
            put(263173, new String[]{"青色盒寿命尽", ""});
            // 263174 is 0x40406.
            put(263174, new String[]{"青色粉盒寿命尽并需要取消作业", ""});
            // 263175 is 0x40407.
            put(263175, new String[]{"青色粉盒寿命尽并需要考虑是否继续作业", ""});

            // 263425 is 0x40501, part 0x05.
            put(263425, new String[]{"黑色粉盒缺失或者不响应", ""});
            // 263426 is 0x40502.
            put(263426, new String[]{"黑色粉盒不匹配", ""});
            // 263427 is 0x40503.
            put(263427, new String[]{"黑色粉盒满", ""});
            // 263428 is 0x40504.
            put(263428, new String[]{"黑色粉盒空", ""});
            // 263429 is 0x40505.
            put(263429, new String[]{"黑色盒寿命尽", ""});
            // 263430 is 0x40506.
            put(263430, new String[]{"黑色粉盒寿命尽并需要取消作业", ""});
            // 263431 is 0x40507.
            put(263431, new String[]{"黑色粉盒寿命尽并需要考虑是否继续作业", ""});


            // 263681 is 0x40601, part 0x06.
            put(263681, new String[]{"黄色显影组件缺失或者不响应", ""});
            // 263682 is 0x40602.
            put(263682, new String[]{"黄色显影组件不匹配", ""});
            // 263683 is 0x40603.
            put(263683, new String[]{"黄色显影组件满", ""});
            // 263684 is 0x40604.
            put(263684, new String[]{"黄色显影组件空", ""});
            // 263685 is 0x40605.
            put(263685, new String[]{"黄色显影组件寿命尽", ""});
            // 263686 is 0x40606.
            put(263686, new String[]{"黄色显影组件寿命尽并需要取消作业", ""});
            // 263687 is 0x40607.
            put(263687, new String[]{"黄色显影组件寿命尽并需要考虑是否继续作业", ""});

            // 263937 is 0x40701, part 0x07.
            put(263937, new String[]{"品红色显影组件缺失或者不响应", ""});
            // 263938 is 0x40702.
            put(263938, new String[]{"品红色显影组件不匹配", ""});
            // 263939 is 0x40703.
            put(263939, new String[]{"品红色显影组件满", ""});
            // 263940 is 0x40704.
            put(263940, new String[]{"品红色显影组件空", ""});
            // 263941 is 0x40705.
            put(263941, new String[]{"品红色显影组件寿命尽", ""});
            // 263942 is 0x40706.
            put(263942, new String[]{"品红色显影组件寿命尽并需要取消作业", ""});
            // 263943 is 0x40707.
            put(263943, new String[]{"品红色显影组件寿命尽并需要考虑是否继续作业", ""});

            // 264193 is 0x40801, part 0x08.
            put(264193, new String[]{"青色显影组件缺失或者不响应", ""});
            // 264194 is 0x40802.
            put(264194, new String[]{"青色显影组件不匹配", ""});
            // 264195 is 0x40803.
            put(264195, new String[]{"青色显影组件满", ""});
            // 264196 is 0x40804.
            put(264196, new String[]{"青色显影组件空", ""});
            // 264197 is 0x40805.
            put(264197, new String[]{"青色显影组件寿命尽", ""});
            // 264198 is 0x40806.
            put(264198, new String[]{"青色显影组件寿命尽并需要取消作业", ""});
            // 264199 is 0x40807.
            put(264199, new String[]{"青色显影组件寿命尽并需要考虑是否继续作业", ""});

            // 264449 is 0x40901, part 0x09.
            put(264449, new String[]{"黑色显影组件缺失或者不响应", ""});
            // 264450 is 0x40902.
            put(264450, new String[]{"黑色显影组件不匹配", ""});
            // 264451 is 0x40903.
            put(264451, new String[]{"黑色显影组件满", ""});
            // 264452 is 0x40904.
            put(264452, new String[]{"黑色显影组件空", ""});
            // 264453 is 0x40905.
            put(264453, new String[]{"黑色显影组件寿命尽", ""});
            // 264454 is 0x40906.
            put(264454, new String[]{"黑色显影组件寿命尽并需要取消作业", ""});
            // 264455 is 0x40907.
            put(264455, new String[]{"黑色显影组件寿命尽并需要考虑是否继续作业", ""});


            // 264705 is 0x40A01, part 0x0A.
            put(264705, new String[]{"黄色鼓组件缺失或者不响应", ""});
            // 264706 is 0x40A02.
            put(264706, new String[]{"黄色鼓组件不匹配", ""});
            // 264707 is 0x40A03.
            put(264707, new String[]{"黄色鼓组件满", ""});
            // 264708 is 0x40A04.
            put(264708, new String[]{"黄色鼓组件空", ""});
            // 264709 is 0x40A05.
            put(264709, new String[]{"黄色鼓组件寿命尽", ""});
            // 264710 is 0x40A06.
            put(264710, new String[]{"黄色鼓组件寿命尽并需要取消作业", ""});
            // 264711 is 0x40A07.
            put(264711, new String[]{"黄色鼓组件寿命尽并需要考虑是否继续作业", ""});

            // 264961 is 0x40B01, part 0x0B.
            put(264961, new String[]{"品红色鼓组件缺失或者不响应", ""});
            // 264962 is 0x40B02.
            put(264962, new String[]{"品红色鼓组件不匹配", ""});
            // 264963 is 0x40B03.
            put(264963, new String[]{"品红色鼓组件满", ""});
            // 264964 is 0x40B04.
            put(264964, new String[]{"品红色鼓组件空", ""});
            // 264965 is 0x40B05.
            put(264965, new String[]{"品红色鼓组件寿命尽", ""});
            // 264966 is 0x40B06.
            put(264966, new String[]{"品红色鼓组件寿命尽并需要取消作业", ""});
            // 264967 is 0x40B07.
            put(264967, new String[]{"品红色鼓组件寿命尽并需要考虑是否继续作业", ""});

            // 265217 is 0x40C01, part 0x0C.
            put(265217, new String[]{"青色鼓组件缺失或者不响应", ""});
            // 265218 is 0x40C02.
            put(265218, new String[]{"青色鼓组件不匹配", ""});
            // 265219 is 0x40C03.
            put(265219, new String[]{"青色鼓组件满", ""});
            // 265220 is 0x40C04.
            put(265220, new String[]{"青色鼓组件空", ""});
            // 265221 is 0x40C05.
            put(265221, new String[]{"青色鼓组件寿命尽", ""});
            // 265222 is 0x40C06.
            put(265222, new String[]{"青色鼓组件寿命尽并需要取消作业", ""});
            // 265223 is 0x40C07.
            put(265223, new String[]{"青色鼓组件寿命尽并需要考虑是否继续作业", ""});

            // 265473 is 0x40D01, part 0x0D.
            put(265473, new String[]{"黑色鼓组件缺失或者不响应", ""});
            // 265474 is 0x40D02.
            put(265474, new String[]{"黑色鼓组件不匹配", ""});
            // 265475 is 0x40D03.
            put(265475, new String[]{"黑色鼓组件满", ""});
            // 265476 is 0x40D04.
            put(265476, new String[]{"黑色鼓组件空", ""});
            // 265477 is 0x40D05.
            put(265477, new String[]{"黑色鼓组件寿命尽", ""});
            // 265478 is 0x40D06.
            put(265478, new String[]{"黑色鼓组件寿命尽并需要取消作业", ""});
            // 265479 is 0x40D07.
            put(265479, new String[]{"黑色鼓组件寿命尽并需要考虑是否继续作业", ""});

            // 265729 is 0x40E01, part 0x0E.
            put(265729, new String[]{"转印带缺失或者不响应", ""});
            // 265730 is 0x40E02.
            put(265730, new String[]{"转印带不匹配", ""});
            // 265731 is 0x40E03.
            put(265731, new String[]{"转印带满", ""});
            // 265732 is 0x40E04.
            put(265732, new String[]{"转印带空", ""});
            // 265733 is 0x40E05.
            put(265733, new String[]{"转印带寿命尽", ""});
            // 265734 is 0x40E06.
            put(265734, new String[]{"转印带寿命尽并需要取消作业", ""});
            // 265735 is 0x40E07.
            put(265735, new String[]{"转印带寿命尽并需要考虑是否继续作业", ""});

            // 265985 is 0x40F01, part 0x0F.
            put(265985, new String[]{"转印辊缺失或者不响应", ""});
            // 265986 is 0x40F02.
            put(265986, new String[]{"转印辊不匹配", ""});
            // 265987 is 0x40F03.
            put(265987, new String[]{"转印辊满", ""});
            // 265988 is 0x40F04.
            put(265988, new String[]{"转印辊空", ""});
            // 265989 is 0x40F05.
            put(265989, new String[]{"转印辊寿命尽", ""});
            // 265990 is 0x40F06.
            put(265990, new String[]{"转印辊寿命尽并需要取消作业", ""});
            // 265991 is 0x40F07.
            put(265991, new String[]{"转印辊寿命尽并需要考虑是否继续作业", ""});

            // 266241 is 0x41001, part 0x10.
            put(266241, new String[]{"粉尘过滤网缺失或者不响应", ""});
            // 266242 is 0x41002.
            put(266242, new String[]{"粉尘过滤网不匹配", ""});
            // 266243 is 0x41003.
            put(266243, new String[]{"粉尘过滤网满", ""});
            // 266244 is 0x41004.
            put(266244, new String[]{"粉尘过滤网空", ""});
            // 266245 is 0x41005.
            put(266245, new String[]{"粉尘过滤网寿命尽", ""});
            // 266246 is 0x41006.
            put(266246, new String[]{"粉尘过滤网寿命尽并需要取消作业", ""});
            // 266247 is 0x41007.
            put(266247, new String[]{"粉尘过滤网寿命尽并需要考虑是否继续作业", ""});


            // 266497 is 0x41101, part 0x11, the last block; adding a part means adding seven keys
            // from base plus 1 to base plus 7 in the same state order.
            put(266497, new String[]{"定影组件缺失或者不响应", ""});
            // 266498 is 0x41102.
            put(266498, new String[]{"定影组件不匹配", ""});
            // 266499 is 0x41103.
            put(266499, new String[]{"定影组件满", ""});
            // 266500 is 0x41104.
            put(266500, new String[]{"定影组件空", ""});
            // 266501 is 0x41105.
            put(266501, new String[]{"定影组件寿命尽", ""});
            // 266502 is 0x41106.
            put(266502, new String[]{"定影组件寿命尽并需要取消作业", ""});
            // 266503 is 0x41107, the highest key in this table.
            put(266503, new String[]{"定影组件寿命尽并需要考虑是否继续作业", ""});


        }
    };

    /**
     * Lookup tables that map numeric printer status codes to their display strings.
     */
    public static HashMap<Integer, String[]> statusStrings_6224 = new HashMap<Integer, String[]>() {};

    /**
     * Keys are hex with the same upper 16-bit prefixes as statusStrings_7125 (0x1010, 0x2010,
     * 0x3010, 0x4010), but most rows here are fixed Chinese literals and only the 0x4010 rows
     * resolve through ResString, so one code can give different text depending on which of the two
     * maps is used. Rows are grouped roughly by prefix but not sorted: 0x10107003 sits among the
     * 0x3010 rows and 0x2010701B among 0x30107xxx keys; a HashMap ignores that order.
     */
    public static HashMap<Integer, String[]> statusStrings_kanas_platform = new HashMap<Integer, String[]>() {{
        // 0x10100001 to 0x10100006 skip 0x10100002, so that code has no entry.
        put(0x10100001, new String[] {"打印模块初始化", ""});
        // 0x10100003 follows 0x10100001 directly.
        put(0x10100003, new String[] {"打印模块睡眠", ""});
        // 0x10100004.
        put(0x10100004, new String[] {"打印模块预热", ""});
        // 0x10100005.
        put(0x10100005, new String[] {"打印模块处理中", ""});
        // 0x10100006 ends the 0x1010 group at the top of the map.
        put(0x10100006, new String[] {"打印中", ""});

        // 0x20103001 to 0x2010300A are consecutive.
        put(0x20103001, new String[] {"青色碳粉盒粉量低", ""});
        // 0x20103002.
        put(0x20103002, new String[] {"品红色碳粉盒粉量低", ""});
        // 0x20103003.
        put(0x20103003, new String[] {"黄色碳粉盒粉量低", ""});
        // 0x20103004.
        put(0x20103004, new String[] {"黑色碳粉盒粉量低", ""});
        // 0x20103005, which statusStrings_7125 maps to resource-based text.
        put(0x20103005, new String[] {"废碳粉仓即将满仓", ""});
        // 0x20103006.
        put(0x20103006, new String[] {"定影寿命低，为了避免影响使用，请及时更换", ""});
        // 0x20103007.
        put(0x20103007, new String[] {"青色硒鼓寿命低", ""});
        // 0x20103008.
        put(0x20103008, new String[] {"品红色硒鼓寿命低", ""});
        // 0x20103009.
        put(0x20103009, new String[] {"黄色硒鼓寿命低", ""});
        // 0x2010300A ends the 0x20103xxx run.
        put(0x2010300A, new String[] {"黑色硒鼓寿命低", ""});
        // 0x2010400B to 0x2010400D continue the low counter but under 0x20104xxx.
        put(0x2010400B, new String[] {"标准进纸盒抽出", ""});
        // 0x2010400C.
        put(0x2010400C, new String[] {"选配进纸盒1抽出", ""});
        // 0x2010400D.
        put(0x2010400D, new String[] {"选配进纸盒2抽出", ""});
        // 0x2010200E is followed by 0x20102010, leaving 0x2010200F without an entry.
        put(0x2010200E, new String[] {"标准进纸盒缺纸，请装入纸张", ""});
        // 0x20102010.
        put(0x20102010, new String[] {"选配进纸盒1缺纸，请装入纸张", ""});
        // 0x20102011.
        put(0x20102011, new String[] {"选配进纸盒2缺纸，请装入纸张", ""});
        // 0x20105017 and 0x20105018 are the only 0x20105xxx keys.
        put(0x20105017, new String[] {"色彩校正异常，避免打印质量下降，请联系客服", ""});
        // 0x20105018.
        put(0x20105018, new String[] {"色彩配准异常，避免打印质量下降，请联系客服", ""});
        // 0x20107023 to 0x20107052 form an unbroken run of 48 keys; the 0x2010701B to 0x20107022
        // codes are placed later among the 0x3010 rows.
        put(0x20107023, new String[] {"转印辊寿命将尽", ""});
        // 0x20107024.
        put(0x20107024, new String[] {"粉盒过滤网寿命尽", ""});
        // 0x20107025.
        put(0x20107025, new String[] {"定影组件寿命将尽", ""});
        // 0x20107026.
        put(0x20107026, new String[] {"转印带寿命将尽", ""});
        // 0x20107027.
        put(0x20107027, new String[] {"平订订书钉空", ""});
        // 0x20107028.
        put(0x20107028, new String[] {"平订订书钉将空", ""});
        // 0x20107029.
        put(0x20107029, new String[] {"鞍式装订订书钉(前)空", ""});
        // 0x2010702A.
        put(0x2010702A, new String[] {"鞍式装订订书钉(后)空", ""});
        // 0x2010702B.
        put(0x2010702B, new String[] {"打孔废料盒未安装", ""});
        // 0x2010702C.
        put(0x2010702C, new String[] {"打孔废料盒满", ""});
        // 0x2010702D.
        put(0x2010702D, new String[] {"平钉废盒状态", ""});
        // 0x2010702E.
        put(0x2010702E, new String[] {"主托盘异常下降状态异常", ""});
        // 0x2010702F.
        put(0x2010702F, new String[] {"介质传感器异常1", ""});
        // 0x20107030.
        put(0x20107030, new String[] {"气压传感器异常", ""});
        // 0x20107031.
        put(0x20107031, new String[] {"介质传感器异常2", ""});
        // 0x20107032.
        put(0x20107032, new String[] {"激光二极管异常", ""});
        // 0x20107033.
        put(0x20107033, new String[] {"纠偏异常", ""});
        // 0x20107034.
        put(0x20107034, new String[] {"IDC传感器(前)异常", ""});
        // 0x20107035 to 0x20107038 form a set of four that differ only in the colour named.
        put(0x20107035, new String[] {"青色鼓组件或显影组件异常", ""});
        // 0x20107036.
        put(0x20107036, new String[] {"品红色鼓组件或显影组件异常", ""});
        // 0x20107037.
        put(0x20107037, new String[] {"黄色鼓组件或显影组件异常", ""});
        // 0x20107038.
        put(0x20107038, new String[] {"黑色鼓组件或显影组件异常", ""});
        // 0x20107039.
        put(0x20107039, new String[] {"IDC传感器(后)异常", ""});
        // 0x2010703A.
        put(0x2010703A, new String[] {"色彩对位测试样式异常", ""});
        // 0x2010703B.
        put(0x2010703B, new String[] {"色彩对位调整异常", ""});
        // 0x2010703C.
        put(0x2010703C, new String[] {"PH光学系统污染", ""});
        // 0x2010703D.
        put(0x2010703D, new String[] {"纸张宽度传感器异常", ""});
        // 0x2010703E.
        put(0x2010703E, new String[] {"纸张温度传感器异常", ""});
        // 0x2010703F.
        put(0x2010703F, new String[] {"PH温度传感器污染", ""});
        // 0x20107040.
        put(0x20107040, new String[] {"第二转印ATVC异常", ""});
        // 0x20107041.
        put(0x20107041, new String[] {"机内温度传感器异常", ""});
        // 0x20107042.
        put(0x20107042, new String[] {"平钉风扇异常", ""});
        // 0x20107043.
        put(0x20107043, new String[] {"定影单元温度传感器温度检测异常", ""});
        // 0x20107044 to 0x20107047 are a set of four keyed by the Y, M, C and K letters in their
        // text.
        put(0x20107044, new String[] {"Y粉盒寿命尽警告", ""});
        // 0x20107045.
        put(0x20107045, new String[] {"M粉盒寿命尽警告", ""});
        // 0x20107046.
        put(0x20107046, new String[] {"C粉盒寿命尽警告", ""});
        // 0x20107047.
        put(0x20107047, new String[] {"K粉盒寿命尽警告", ""});
        // 0x20107048.
        put(0x20107048, new String[] {"针空3警告", ""});
        // 0x20107049.
        put(0x20107049, new String[] {"选择出口源满", ""});
        // 0x2010704A.
        put(0x2010704A, new String[] {"针空2警告", ""});
        // 0x2010704B.
        put(0x2010704B, new String[] {"折叠纸盒抬升警告", ""});
        // 0x2010704C.
        put(0x2010704C, new String[] {"鞍式装订移动", ""});
        // 0x2010704D.
        put(0x2010704D, new String[] {"平钉订书器移动", ""});
        // 0x2010704E; the same text appears again under 0x30107042.
        put(0x2010704E, new String[] {"粉盒补给门打开", ""});
        // 0x2010704F to 0x20107052 form another Y, M, C, K set, repeated under 0x301070C4 to
        // 0x301070C7.
        put(0x2010704F, new String[] {"Y粉盒寿命尽不可打印", ""});
        // 0x20107050.
        put(0x20107050, new String[] {"M粉盒寿命尽不可打印", ""});
        // 0x20107051.
        put(0x20107051, new String[] {"C粉盒寿命尽不可打印", ""});
        // 0x20107052, the last of the 48-key run.
        put(0x20107052, new String[] {"K粉盒寿命尽不可打印", ""});

        // 0x30104000 to 0x30104004 are covers; the same keys in statusStrings_7125 carry
        // resource-based text, so the two maps give different strings for one code.
        put(0x30104000, new String[] {"打印机后盖打开", ""});
        // 0x30104001.
        put(0x30104001, new String[] {"打印机右盖打开", ""});
        // 0x30104002.
        put(0x30104002, new String[] {"打印机前盖打开", ""});
        // 0x30104003.
        put(0x30104003, new String[] {"选配进纸盒1侧盖打开", ""});
        // 0x30104004.
        put(0x30104004, new String[] {"选配进纸盒2侧盖打开", ""});
        // 0x30103005 to 0x3010300E are consecutive; the next key is 0x30103010.
        put(0x30103005, new String[] {"青色碳粉盒寿命尽，请尽快更换", ""});
        // 0x30103006.
        put(0x30103006, new String[] {"品红色碳粉盒寿命尽，请尽快更换", ""});
        // 0x30103007.
        put(0x30103007, new String[] {"黄色碳粉盒寿命尽，请尽快更换", ""});
        // 0x30103008.
        put(0x30103008, new String[] {"黑色碳粉盒寿命尽，请尽快更换", ""});
        // 0x30103009.
        put(0x30103009, new String[] {"青色碳粉盒未安装，请装入粉盒", ""});
        // 0x3010300A.
        put(0x3010300A, new String[] {"品红色碳粉盒未安装，请装入粉盒", ""});
        // 0x3010300B.
        put(0x3010300B, new String[] {"黄色碳粉盒未安装，请装入粉盒", ""});
        // 0x3010300C.
        put(0x3010300C, new String[] {"黑色碳粉盒未安装，请装入粉盒", ""});
        // 0x3010300D.
        put(0x3010300D, new String[] {"青色碳粉盒不匹配", ""});
        // 0x3010300E.
        put(0x3010300E, new String[] {"品红色碳粉盒不匹配", ""});
        // 0x3010300F is skipped; the run resumes at 0x30103010.
        put(0x30103010, new String[] {"黄色碳粉盒不匹配", ""});
        // 0x30103011.
        put(0x30103011, new String[] {"黑色碳粉盒不匹配", ""});
        // 0x30103012.
        put(0x30103012, new String[] {"青色硒鼓寿命尽，请尽快更换", ""});
        // 0x30103013.
        put(0x30103013, new String[] {"品红色硒鼓寿命尽，请尽快更换", ""});
        // 0x30103014.
        put(0x30103014, new String[] {"黄色硒鼓寿命尽，请尽快更换", ""});
        // 0x30103015.
        put(0x30103015, new String[] {"黑色硒鼓寿命尽，请尽快更换", ""});
        // 0x30103016.
        put(0x30103016, new String[] {"青色硒鼓未安装，请装入硒鼓", ""});
        // 0x30103017.
        put(0x30103017, new String[] {"品红色硒鼓未安装，请装入硒鼓", ""});
        // 0x30103018.
        put(0x30103018, new String[] {"黄色硒鼓未安装，请装入硒鼓", ""});
        // 0x30103019.
        put(0x30103019, new String[] {"黑色硒鼓未安装，请装入硒鼓", ""});
        // 0x3010301A.
        put(0x3010301A, new String[] {"青色硒鼓不匹配", ""});
        // 0x3010301B.
        put(0x3010301B, new String[] {"品红色硒鼓不匹配", ""});
        // 0x3010301C.
        put(0x3010301C, new String[] {"黄色硒鼓不匹配", ""});
        // 0x3010301D.
        put(0x3010301D, new String[] {"黑色硒鼓不匹配", ""});
        // 0x3010301E, the key statusStrings_7125 also uses, with resource-based text there.
        put(0x3010301E, new String[] {"废粉瓶满，请及时处理", ""});
        // 0x3010301F has no entry; the key jumps from 0x3010301E to 0x30103020.
        put(0x30103020, new String[] {"废粉瓶未安装，请安装废粉瓶", ""});
        // 0x30104021 to 0x30104024 return to the 0x30104xxx range.
        put(0x30104021, new String[] {"出纸口纸满，请及时取出", ""});
        // 0x30104022.
        put(0x30104022, new String[] {"标准进纸盒抽出", ""});
        // 0x30104023.
        put(0x30104023, new String[] {"选配进纸盒1抽出", ""});
        // 0x30104024.
        put(0x30104024, new String[] {"选配进纸盒2抽出", ""});
        // Paper-out starts at 0x30102026 here; this map has no 0x30102025 row, while
        // statusStrings_7125 has one.
        put(0x30102026, new String[] {"多功能进纸盒缺纸，请装入纸张", ""});
        // 0x30102027.
        put(0x30102027, new String[] {"选配进纸盒1缺纸，请装入纸张", ""});
        // 0x30102028.
        put(0x30102028, new String[] {"选配进纸盒2缺纸，请装入纸张", ""});
        // 0x30102029 to 0x3010202E run on, then 0x3010202F is skipped.
        put(0x30102029, new String[] {"标准进纸盒纸张尺寸不匹配", ""});
        // 0x3010202A.
        put(0x3010202A, new String[] {"多功能进纸盒纸张尺寸不匹配", ""});
        // 0x3010202B.
        put(0x3010202B, new String[] {"标准进纸盒纸张类型不匹配", ""});
        // 0x3010202C.
        put(0x3010202C, new String[] {"多功能进纸盒纸张类型不匹配", ""});
        // 0x3010202D.
        put(0x3010202D, new String[] {"选配进纸盒1纸张尺寸不匹配", ""});
        // 0x3010202E.
        put(0x3010202E, new String[] {"选配进纸盒2纸张尺寸不匹配", ""});
        // 0x30102030 follows 0x3010202E directly.
        put(0x30102030, new String[] {"选配进纸盒1纸张类型不匹配", ""});
        // 0x30102031.
        put(0x30102031, new String[] {"选配进纸盒2纸张类型不匹配", ""});
        // 0x30100032 to 0x30100035 are the same four codes that statusStrings_7125 maps to the
        // cancel-and-reset resume.
        put(0x30100032, new String[] {"引擎就绪信号异常，请取消当前作业，尝试重新打印", ""});
        // 0x30100033.
        put(0x30100033, new String[] {"引擎通信异常，请取消当前作业，尝试重新打印", ""});
        // 0x30100034.
        put(0x30100034, new String[] {"图像输出异常，请取消当前作业，尝试重新打印", ""});
        // 0x30100035.
        put(0x30100035, new String[] {"图像输出损坏异常，请取消当前作业，尝试重新打印", ""});
        // 0x30103036.
        put(0x30103036, new String[] {"定影器未安装，请安装定影器", ""});
        // 0x30103037.
        put(0x30103037, new String[] {"定影寿命尽，请及时更换", ""});
        // 0x30104038 to 0x3010403E are consecutive, then the keys jump to 0x30104043.
        put(0x30104038, new String[] {"标准进纸盒进纸失败", ""});
        // 0x30104039.
        put(0x30104039, new String[] {"多功能进纸盒进纸失败", ""});
        // 0x3010403A and 0x30104043 hold identical text, as do 0x3010403B and 0x3010403C.
        put(0x3010403A, new String[] {"双面单元卡纸", ""});
        // 0x3010403B.
        put(0x3010403B, new String[] {"选配进纸盒进纸失败", ""});
        // 0x3010403C shares its text with 0x3010403B.
        put(0x3010403C, new String[] {"选配进纸盒进纸失败", ""});
        // 0x3010403D.
        put(0x3010403D, new String[] {"选配进纸盒进纸处卡纸", ""});
        // 0x3010403E.
        put(0x3010403E, new String[] {"右盖处卡纸", ""});
        // 0x30104043 repeats the text of 0x3010403A.
        put(0x30104043, new String[] {"双面单元卡纸", ""});
        // 0x30104045; 0x30104044 has no entry here.
        put(0x30104045, new String[] {"排出处卡纸", ""});
        // 0x3010404B.
        put(0x3010404B, new String[] {"双面单元卡纸残留", ""});
        // 0x3010404C.
        put(0x3010404C, new String[] {"排出处卡纸残留", ""});
        // 0x3010404D.
        put(0x3010404D, new String[] {"右盖处卡纸残留", ""});
        // 0x3010404E shares its text with 0x30104050.
        put(0x3010404E, new String[] {"选配进纸盒进纸处卡纸残留", ""});
        // 0x30104050.
        put(0x30104050, new String[] {"选配进纸盒进纸处卡纸残留", ""});
        // 0x30102054, the same key statusStrings_7125 maps to the paper-size-error resources.
        put(0x30102054, new String[] {"纸张尺寸错误，是否继续作业", ""});
        // 0x30107000 begins a long run of 0x30107xxx codes that continues, with gaps and with some
        // 0x1010 and 0x2010 keys placed in between, to 0x301070C7.
        put(0x30107000, new String[] {"解析超时", ""});
        // 0x30107001.
        put(0x30107001, new String[] {"解析错误", ""});
        // 0x30107002.
        put(0x30107002, new String[] {"连接断开", ""});
        // 0x30107003.
        put(0x30107003, new String[] {"图像输出单元异常", ""});
        // 0x30107004.
        put(0x30107004, new String[] {"图像处理错误", ""});
        // 0x30107005.
        put(0x30107005, new String[] {"非法属性错误", ""});
        // 0x30107006.
        put(0x30107006, new String[] {"非法互斥错误", ""});
        // 0x30107007.
        put(0x30107007, new String[] {"非法部件错误", ""});
        // 0x30107008.
        put(0x30107008, new String[] {"纸盒打开错误", ""});
        // 0x30107009.
        put(0x30107009, new String[] {"纸盒空错误", ""});
        // 0x3010700A.
        put(0x3010700A, new String[] {"纸盒纸张不匹配错误", ""});
        // 0x3010700B to 0x3010700E repeat literal texts already used by 0x30103xxx keys, in a
        // different colour order, so one text can be reached from two codes.
        put(0x3010700B, new String[] {"黄色碳粉盒不匹配", ""});
        // 0x3010700C.
        put(0x3010700C, new String[] {"品红色碳粉盒不匹配", ""});
        // 0x3010700D.
        put(0x3010700D, new String[] {"青色碳粉盒不匹配", ""});
        // 0x3010700E.
        put(0x3010700E, new String[] {"黑色碳粉盒不匹配", ""});
        // 0x3010700F to 0x30107012 form the matching set of four for another part.
        put(0x3010700F, new String[] {"黄色鼓组件不匹配", ""});
        // 0x30107010.
        put(0x30107010, new String[] {"品红色鼓组件不匹配", ""});
        // 0x30107011.
        put(0x30107011, new String[] {"青色鼓组件不匹配", ""});
        // 0x30107012.
        put(0x30107012, new String[] {"黑色鼓组件不匹配", ""});
        // 0x30107013 to 0x30107015 name three colours; there is no fourth row at 0x30107016.
        put(0x30107013, new String[] {"Y彩粉尽", ""});
        // 0x30107014.
        put(0x30107014, new String[] {"M彩粉尽", ""});
        // 0x30107015.
        put(0x30107015, new String[] {"C彩粉尽", ""});
        // 0x10107003 and 0x10107004 belong to the 0x1010 prefix even though they are listed here;
        // position inside the initializer has no effect.
        put(0x10107003, new String[] {"存储中", ""});
        // 0x10107004.
        put(0x10107004, new String[] {"补粉中", ""});
        // 0x30107016 to 0x3010701E have no entry; the run resumes at 0x3010701F.
        put(0x3010701F, new String[] {"纸盒1卡纸", ""});
        // 0x30107020.
        put(0x30107020, new String[] {"纸盒2卡纸", ""});
        // 0x30107021.
        put(0x30107021, new String[] {"纸盒3卡纸", ""});
        // 0x30107022.
        put(0x30107022, new String[] {"纸盒4卡纸", ""});
        // 0x30107023.
        put(0x30107023, new String[] {"内置大容量纸盒卡纸", ""});
        // 0x30107024.
        put(0x30107024, new String[] {"外置大容量纸盒卡纸", ""});
        // 0x30107025.
        put(0x30107025, new String[] {"多功能进纸器卡纸", ""});
        // 0x30107026.
        put(0x30107026, new String[] {"纸盒1未插入", ""});
        // 0x30107027.
        put(0x30107027, new String[] {"纸盒2未插入", ""});
        // 0x30107028.
        put(0x30107028, new String[] {"纸盒3未插入", ""});
        // 0x30107029.
        put(0x30107029, new String[] {"纸盒4未插入", ""});
        // 0x3010702A.
        put(0x3010702A, new String[] {"内置大容量纸盒未插入", ""});
        // 0x3010702B.
        put(0x3010702B, new String[] {"外置大容量纸盒未设置", ""});
        // 0x3010702C is skipped; the run goes from 0x3010702B to 0x3010702D.
        put(0x3010702D, new String[] {"纸盒1缺纸", ""});
        // 0x3010702E.
        put(0x3010702E, new String[] {"纸盒2缺纸", ""});
        // 0x3010702F.
        put(0x3010702F, new String[] {"纸盒3缺纸", ""});
        // 0x30107030.
        put(0x30107030, new String[] {"纸盒4缺纸", ""});
        // 0x30107031.
        put(0x30107031, new String[] {"内置大容量纸盒缺纸", ""});
        // 0x30107032.
        put(0x30107032, new String[] {"外置大容量纸盒缺纸", ""});
        // 0x30107033.
        put(0x30107033, new String[] {"多功能进纸器缺纸", ""});
        // 0x30107034 and 0x30107035 hold identical text.
        put(0x30107034, new String[] {"纸盒1纸张尺寸不匹配", ""});
        // Same literal as 0x30107034.
        put(0x30107035, new String[] {"纸盒1纸张尺寸不匹配", ""});
        // 0x30107036.
        put(0x30107036, new String[] {"纸盒2纸张尺寸不匹配", ""});
        // 0x30107037.
        put(0x30107037, new String[] {"纸盒3纸张尺寸不匹配", ""});
        // 0x30107038.
        put(0x30107038, new String[] {"纸盒4纸张尺寸不匹配", ""});
        // 0x30107039.
        put(0x30107039, new String[] {"内置大容量纸盒纸张尺寸不匹配", ""});
        // 0x3010703A.
        put(0x3010703A, new String[] {"外置大容量纸盒纸张尺寸不匹配", ""});
        // 0x3010703B.
        put(0x3010703B, new String[] {"标准接纸架满", ""});
        // 0x3010703C.
        put(0x3010703C, new String[] {"接纸架1满", ""});
        // 0x3010703D.
        put(0x3010703D, new String[] {"接纸架2满", ""});
        // 0x3010703E.
        put(0x3010703E, new String[] {"接纸架3满", ""});
        // 0x3010703F.
        put(0x3010703F, new String[] {"前盖打开（盖门A打开）", ""});
        // 0x30107040.
        put(0x30107040, new String[] {"侧门打开（盖门C打开）", ""});
        // 0x30107041.
        put(0x30107041, new String[] {"内置大容量盖门打开（盖门D打开）", ""});
        // 0x30107042 repeats the text of 0x2010704E under a 0x3010 key.
        put(0x30107042, new String[] {"粉盒补给门打开", ""});
        // 0x30107043.
        put(0x30107043, new String[] {"外置大容量盖门打开（盖门F打开）", ""});
        // 0x30107044.
        put(0x30107044, new String[] {"装订器水平传送单元门（盖门G打开）", ""});
        // 0x30107045.
        put(0x30107045, new String[] {"装订器前门（盖门H打开）", ""});
        // 0x30107046.
        put(0x30107046, new String[] {"装订器顶盖（盖门J打开）", ""});
        // 0x30107047.
        put(0x30107047, new String[] {"第三托盘盖打开", ""});
        // 0x30107048.
        put(0x30107048, new String[] {"废粉盒已满", ""});
        // 0x30107049.
        put(0x30107049, new String[] {"黄色碳粉盒空", ""});
        // 0x3010704A.
        put(0x3010704A, new String[] {"品红色碳粉盒空", ""});
        // 0x3010704B.
        put(0x3010704B, new String[] {"青色碳粉盒空", ""});
        // 0x3010704C.
        put(0x3010704C, new String[] {"黑色碳粉盒空", ""});
        // 0x3010704D.
        put(0x3010704D, new String[] {"废粉盒缺失或者不响应", ""});
        // 0x3010704E.
        put(0x3010704E, new String[] {"黄色碳粉盒缺失或者不响应", ""});
        // 0x3010704F.
        put(0x3010704F, new String[] {"品红色碳粉盒缺失或者不响应", ""});
        // 0x30107050.
        put(0x30107050, new String[] {"青色碳粉盒缺失或者不响应", ""});
        // 0x30107051.
        put(0x30107051, new String[] {"黑色碳粉盒缺失或者不响应", ""});
        // 0x30107052.
        put(0x30107052, new String[] {"黄色鼓组件缺失或者不响应", ""});
        // 0x30107053.
        put(0x30107053, new String[] {"品红色鼓组件缺失或者不响应", ""});
        // 0x30107054.
        put(0x30107054, new String[] {"青色鼓组件缺失或者不响应", ""});
        // 0x30107055.
        put(0x30107055, new String[] {"黑色鼓组件缺失或者不响应", ""});
        // 0x30107056.
        put(0x30107056, new String[] {"黄色鼓组件寿命尽", ""});
        // 0x30107057.
        put(0x30107057, new String[] {"品红色鼓组件寿命尽", ""});
        // 0x30107058.
        put(0x30107058, new String[] {"青色鼓组件寿命尽", ""});
        // 0x30107059.
        put(0x30107059, new String[] {"黑色鼓组件寿命尽", ""});
        // 0x2010701B to 0x2010701E use the 0x2010 prefix though placed among 0x3010 rows.
        put(0x2010701B, new String[] {"黄色鼓组件寿命将尽", ""});
        // 0x2010701C.
        put(0x2010701C, new String[] {"品红色鼓组件寿命将尽", ""});
        // 0x2010701D.
        put(0x2010701D, new String[] {"青色鼓组件寿命将尽", ""});
        // 0x2010701E.
        put(0x2010701E, new String[] {"黑色鼓组件寿命将尽", ""});
        // 0x3010705A.
        put(0x3010705A, new String[] {"黄色显影组件寿命尽", ""});
        // 0x3010705B.
        put(0x3010705B, new String[] {"品红色显影组件寿命尽", ""});
        // 0x3010705C.
        put(0x3010705C, new String[] {"青色显影组件寿命尽", ""});
        // 0x3010705D.
        put(0x3010705D, new String[] {"黑色显影组件寿命尽", ""});
        // 0x3010705E.
        put(0x3010705E, new String[] {"黄色显影组件缺失或者不响应", ""});
        // 0x3010705F.
        put(0x3010705F, new String[] {"品红色显影组件缺失或者不响应", ""});
        // 0x30107060.
        put(0x30107060, new String[] {"青色显影组件缺失或者不响应", ""});
        // 0x30107061.
        put(0x30107061, new String[] {"黑色显影组件缺失或者不响应", ""});
        // 0x2010701F to 0x20107022 close the gap between 0x2010701E and 0x20107023, so the
        // 0x20107xxx keys from 0x1B to 0x52 are all present.
        put(0x2010701F, new String[] {"黄色显影组件寿命将尽", ""});
        // 0x20107020.
        put(0x20107020, new String[] {"品红色显影组件寿命将尽", ""});
        // 0x20107021.
        put(0x20107021, new String[] {"青色显影组件寿命将尽", ""});
        // 0x20107022.
        put(0x20107022, new String[] {"黑色显影组件寿命将尽", ""});
        // 0x30107062 continues the 0x3010 run where 0x30107061 left off.
        put(0x30107062, new String[] {"纸盒1进纸口卡纸", ""});
        // 0x30107063.
        put(0x30107063, new String[] {"纸盒2进纸口卡纸", ""});
        // 0x30107064.
        put(0x30107064, new String[] {"纸盒3进纸口卡纸", ""});
        // 0x30107065.
        put(0x30107065, new String[] {"纸盒4进纸口卡纸", ""});
        // 0x30107066.
        put(0x30107066, new String[] {"大容量纸盒卡纸", ""});
        // 0x30107067 repeats the text of 0x30107025.
        put(0x30107067, new String[] {"多功能进纸器卡纸", ""});
        // 0x30107068 and 0x30107071 hold identical text.
        put(0x30107068, new String[] {"重新进纸处卡纸", ""});
        // 0x30107069.
        put(0x30107069, new String[] {"纵向传输处卡纸", ""});
        // 0x3010706A.
        put(0x3010706A, new String[] {"外置大容量进纸盒传输处卡纸", ""});
        // 0x3010706B.
        put(0x3010706B, new String[] {"第二转印处卡纸", ""});
        // 0x3010706C and 0x30107072 hold identical text.
        put(0x3010706C, new String[] {"双面传输处卡纸", ""});
        // 0x3010706D.
        put(0x3010706D, new String[] {"出纸处卡纸", ""});
        // 0x3010706E and 0x30107069 hold identical text, as do 0x3010706B and 0x3010706F, and
        // 0x3010706D and 0x30107070.
        put(0x3010706E, new String[] {"纵向传输处卡纸", ""});
        // 0x3010706F.
        put(0x3010706F, new String[] {"第二转印处卡纸", ""});
        // 0x30107070.
        put(0x30107070, new String[] {"出纸处卡纸", ""});
        // 0x30107071.
        put(0x30107071, new String[] {"重新进纸处卡纸", ""});
        // 0x30107072.
        put(0x30107072, new String[] {"双面传输处卡纸", ""});
        // 0x30107073.
        put(0x30107073, new String[] {"定影组件寿命尽", ""});
        // 0x30107074.
        put(0x30107074, new String[] {"转印带寿命尽", ""});
        // 0x30107075.
        put(0x30107075, new String[] {"转印辊寿命尽", ""});
        // 0x30107076 repeats the text of 0x20107024 under a 0x3010 key.
        put(0x30107076, new String[] {"粉盒过滤网寿命尽", ""});
        // 0x30107077.
        put(0x30107077, new String[] {"第一处理托盘处卡纸", ""});
        // 0x30107078.
        put(0x30107078, new String[] {"接纸架1出纸处卡纸", ""});
        // 0x30107079 and 0x3010707C hold identical text.
        put(0x30107079, new String[] {"第二处理托盘处卡纸", ""});
        // 0x3010707A.
        put(0x3010707A, new String[] {"输出部分1卡纸", ""});
        // 0x3010707B.
        put(0x3010707B, new String[] {"第三托盘处卡纸", ""});
        // 0x3010707C.
        put(0x3010707C, new String[] {"第二处理托盘处卡纸", ""});
        // 0x3010707D.
        put(0x3010707D, new String[] {"装订器入口处卡纸", ""});
        // 0x3010707E.
        put(0x3010707E, new String[] {"水平传输处卡纸", ""});
        // 0x3010707F.
        put(0x3010707F, new String[] {"折叠通过处卡纸", ""});
        // 0x30107080.
        put(0x30107080, new String[] {"折叠出纸处卡纸", ""});
        // 0x30107081.
        put(0x30107081, new String[] {"传送处卡纸", ""});
        // 0x30107082.
        put(0x30107082, new String[] {"内建大容量纸盒卡纸", ""});
        // 0x30107083.
        put(0x30107083, new String[] {"内建大容量纸盒传输处卡纸", ""});
        // 0x30107084.
        put(0x30107084, new String[] {"鞍式装订入口传感器未接通卡纸", ""});
        // 0x30107085.
        put(0x30107085, new String[] {"鞍式装订出口传感器未接通卡纸", ""});
        // 0x30107086.
        put(0x30107086, new String[] {"装订器入口传感器未接通卡纸", ""});
        // 0x30107087.
        put(0x30107087, new String[] {"装订器入口传感器未关闭卡纸", ""});
        // 0x30107088.
        put(0x30107088, new String[] {"主托盘出纸传感器未接通卡纸", ""});
        // 0x30107089.
        put(0x30107089, new String[] {"主托盘出纸传感器未关闭卡纸", ""});
        // 0x3010708A.
        put(0x3010708A, new String[] {"平订纸张检测传感器未关闭卡纸", ""});
        // 0x3010708B.
        put(0x3010708B, new String[] {"次托盘出纸传感器未接通卡纸", ""});
        // 0x3010708C.
        put(0x3010708C, new String[] {"次托盘出纸传感器未关闭卡纸", ""});
        // 0x3010708D.
        put(0x3010708D, new String[] {"折叠出纸传感器未接通卡纸", ""});
        // 0x3010708E.
        put(0x3010708E, new String[] {"折叠出纸传感器未关闭卡纸", ""});
        // 0x3010708F and 0x30107096 hold identical text.
        put(0x3010708F, new String[] {"鞍式装订入口传感器未关闭卡纸", ""});
        // 0x30107090.
        put(0x30107090, new String[] {"居中对折纸张检测传感器未接通卡纸", ""});
        // 0x30107091.
        put(0x30107091, new String[] {"第一折叠尖端切换卡纸", ""});
        // 0x30107092.
        put(0x30107092, new String[] {"第二折叠尖端L折卡纸", ""});
        // 0x30107093.
        put(0x30107093, new String[] {"打孔卡纸", ""});
        // 0x30107094.
        put(0x30107094, new String[] {"装订卡纸", ""});
        // 0x30107095.
        put(0x30107095, new String[] {"鞍式装订卡纸", ""});
        // 0x30107096.
        put(0x30107096, new String[] {"鞍式装订入口传感器未关闭卡纸", ""});
        // 0x30107097.
        put(0x30107097, new String[] {"托盘3输送传感器未打开卡纸", ""});
        // 0x30107098.
        put(0x30107098, new String[] {"托盘3输送传感器未关闭卡纸", ""});
        // 0x30107099 to 0x3010709B hold upper-case identifiers rather than sentences, and get
        // returns them exactly as written.
        put(0x30107099, new String[] {"MAIN_PADDLE_HOME_SNR", ""});
        // 0x3010709A.
        put(0x3010709A, new String[] {"EJECT_GRIP", ""});
        // 0x3010709B.
        put(0x3010709B, new String[] {"ETAMPER", ""});
        // 0x3010709C.
        put(0x3010709C, new String[] {"过桥单元入口传感器未接通卡纸", ""});
        // 0x3010709D.
        put(0x3010709D, new String[] {"过桥单元入口传感器未关闭卡纸", ""});
        // 0x3010709E.
        put(0x3010709E, new String[] {"打空检测传感器未关闭卡纸", ""});
        // 0x3010709F to 0x301070AD carry fifteen numbered texts that differ only in their final
        // number, 1 to 15.
        put(0x3010709F, new String[] {"控制卡纸1", ""});
        // 0x301070A0.
        put(0x301070A0, new String[] {"控制卡纸2", ""});
        // 0x301070A1.
        put(0x301070A1, new String[] {"控制卡纸3", ""});
        // 0x301070A2.
        put(0x301070A2, new String[] {"控制卡纸4", ""});
        // 0x301070A3.
        put(0x301070A3, new String[] {"控制卡纸5", ""});
        // 0x301070A4.
        put(0x301070A4, new String[] {"控制卡纸6", ""});
        // 0x301070A5.
        put(0x301070A5, new String[] {"控制卡纸7", ""});
        // 0x301070A6.
        put(0x301070A6, new String[] {"控制卡纸8", ""});
        // 0x301070A7.
        put(0x301070A7, new String[] {"控制卡纸9", ""});
        // 0x301070A8.
        put(0x301070A8, new String[] {"控制卡纸10", ""});
        // 0x301070A9.
        put(0x301070A9, new String[] {"控制卡纸11", ""});
        // 0x301070AA.
        put(0x301070AA, new String[] {"控制卡纸12", ""});
        // 0x301070AB.
        put(0x301070AB, new String[] {"控制卡纸13", ""});
        // 0x301070AC.
        put(0x301070AC, new String[] {"控制卡纸14", ""});
        // 0x301070AD, the fifteenth of the numbered set.
        put(0x301070AD, new String[] {"控制卡纸15", ""});
        // 0x301070AE.
        put(0x301070AE, new String[] {"禁止双面打印", ""});
        // 0x301070AF.
        put(0x301070AF, new String[] {"接纸架3出纸传感器未接通卡纸", ""});
        // 0x301070B0.
        put(0x301070B0, new String[] {"粉尽错误", ""});
        // 0x301070B1 to 0x301070B4 are a Y, M, C, K set.
        put(0x301070B1, new String[] {"Y通道显影组件不匹配", ""});
        // 0x301070B2.
        put(0x301070B2, new String[] {"M通道显影组件不匹配", ""});
        // 0x301070B3.
        put(0x301070B3, new String[] {"C通道显影组件不匹配", ""});
        // 0x301070B4.
        put(0x301070B4, new String[] {"K通道显影组件不匹配", ""});
        // 0x301070B5.
        put(0x301070B5, new String[] {"标准进纸盒设置错误状态", ""});
        // 0x301070B6.
        put(0x301070B6, new String[] {"第二进纸盒设置错误状态", ""});
        // 0x301070B7.
        put(0x301070B7, new String[] {"内置大容量设置错误状态", ""});
        // 0x301070B8.
        put(0x301070B8, new String[] {"选择纸盒满", ""});
        // 0x301070B9.
        put(0x301070B9, new String[] {"第一处理纸盒满", ""});
        // 0x301070BA.
        put(0x301070BA, new String[] {"第二处理纸盒满", ""});
        // 0x301070BB.
        put(0x301070BB, new String[] {"逐份作业错误", ""});
        // 0x301070BC.
        put(0x301070BC, new String[] {"密码作业错误", ""});
        // 0x301070BD.
        put(0x301070BD, new String[] {"打印内部错误", ""});
        // 0x301070BE.
        put(0x301070BE, new String[] {"SDK错误", ""});
        // 0x301070BF repeats the text of 0x20107027 under a 0x3010 key.
        put(0x301070BF, new String[] {"平订订书钉空", ""});
        // 0x301070C0 repeats the text of 0x20107029.
        put(0x301070C0, new String[] {"鞍式装订订书钉(前)空", ""});
        // 0x301070C1 repeats the text of 0x2010702A.
        put(0x301070C1, new String[] {"鞍式装订订书钉(后)空", ""});
        // 0x301070C2.
        put(0x301070C2, new String[] {"订书钉空", ""});
        // 0x301070C3.
        put(0x301070C3, new String[] {"处理托盘异常(有纸)", ""});
        // 0x301070C4 to 0x301070C7 repeat the texts of 0x2010704F to 0x20107052.
        put(0x301070C4, new String[] {"Y粉盒寿命尽不可打印", ""});
        // 0x301070C5.
        put(0x301070C5, new String[] {"M粉盒寿命尽不可打印", ""});
        // 0x301070C6.
        put(0x301070C6, new String[] {"C粉盒寿命尽不可打印", ""});
        // 0x301070C7 is the last literal row of this map.
        put(0x301070C7, new String[] {"K粉盒寿命尽不可打印", ""});

        // Service calls: localized status text with the FE code, plus the resume hint
        put(0x40107000, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 31-02)", ResString.getString(R.string.resume_e_print_sc)});
        // Here the FE suffix has two short fields, so 0x40107001 shows the SC text followed by "
        // (FE 34-25)"; keys start at 0x40107000 and skip several values.
        put(0x40107001, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 34-25)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107002.
        put(0x40107002, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 38-22)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107003.
        put(0x40107003, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 38-25)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107004.
        put(0x40107004, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 38-26)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107005.
        put(0x40107005, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 37-22)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107006.
        put(0x40107006, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 37-25)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107007.
        put(0x40107007, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 37-26)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107008.
        put(0x40107008, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 37-32)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107009.
        put(0x40107009, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 37-36)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x4010700A.
        put(0x4010700A, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 37-37)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x4010700B.
        put(0x4010700B, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 37-38)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x4010700C.
        put(0x4010700C, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 39-22)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x4010700D.
        put(0x4010700D, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 39-25)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x4010700E.
        put(0x4010700E, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 39-26)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x4010700F.
        put(0x4010700F, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 39-2B)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107010.
        put(0x40107010, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 3B-2)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107011.
        put(0x40107011, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 3B-3)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107012.
        put(0x40107012, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 3B-7)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107013.
        put(0x40107013, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 3B-9)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107014.
        put(0x40107014, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 51-3)", ResString.getString(R.string.resume_e_print_sc)});
        // After 0x40107014 the keys jump to 0x40107016, so 0x40107015 has no entry.
        put(0x40107016, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 22-53)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107017.
        put(0x40107017, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 22-54)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107018.
        put(0x40107018, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 22-55)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107019.
        put(0x40107019, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 22-56)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x4010701A.
        put(0x4010701A, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 53-55)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x4010701B; the next key is 0x40107021, leaving 0x4010701C to 0x40107020 without
        // entries.
        put(0x4010701B, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 53-60)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107021 and 0x40107029 carry the same suffix 33-2, so both codes display identical
        // text.
        put(0x40107021, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 33-2)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107024; 0x40107022 and 0x40107023 have no entry.
        put(0x40107024, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 23-50)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107026.
        put(0x40107026, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 53-51)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107028.
        put(0x40107028, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 23-55)", ResString.getString(R.string.resume_e_print_sc)});
        // Same suffix as 0x40107021.
        put(0x40107029, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 33-2)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x4010702A.
        put(0x4010702A, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 32-2)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x4010702B to 0x4010702E carry suffixes 1-6 to 1-9.
        put(0x4010702B, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 1-6)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x4010702C.
        put(0x4010702C, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 1-7)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x4010702D.
        put(0x4010702D, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 1-8)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x4010702E.
        put(0x4010702E, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 1-9)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x4010702F to 0x40107033 carry suffixes 21-52 to 21-56.
        put(0x4010702F, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 21-52)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107030.
        put(0x40107030, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 21-53)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107031.
        put(0x40107031, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 21-54)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107032.
        put(0x40107032, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 21-55)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107033.
        put(0x40107033, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 21-56)", ResString.getString(R.string.resume_e_print_sc)});
        // The suffix is literal text written per row, not computed from the key; its padding
        // varies, e.g. 31-1 here and 31-02 at key 0x40107000.
        put(0x40107034, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 31-1)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107035; 0x40107036 has no entry.
        put(0x40107035, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 31-03)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107037.
        put(0x40107037, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 41-1)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107038.
        put(0x40107038, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 45-1)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107039.
        put(0x40107039, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 3B-8)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x4010703A to 0x40107041 carry suffixes in the 2-x range, not in numeric order.
        put(0x4010703A, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 2-6)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x4010703B.
        put(0x4010703B, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 2-4)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x4010703C.
        put(0x4010703C, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 2-2)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x4010703D.
        put(0x4010703D, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 2-16)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x4010703E.
        put(0x4010703E, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 2-8)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x4010703F.
        put(0x4010703F, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 2-11)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107040.
        put(0x40107040, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 2-10)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107041.
        put(0x40107041, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 2-14)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107042; the next key is 0x40107044.
        put(0x40107042, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 11-E1)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107044.
        put(0x40107044, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 11-A1)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107045.
        put(0x40107045, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 11-A2)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107047; 0x40107046 has no entry.
        put(0x40107047, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 13-1)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107048 to 0x40107057 carry the 25-5x and 25-6x suffixes.
        put(0x40107048, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 25-51)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107049.
        put(0x40107049, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 25-52)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x4010704A.
        put(0x4010704A, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 25-53)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x4010704B.
        put(0x4010704B, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 25-54)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x4010704C.
        put(0x4010704C, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 25-55)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x4010704D.
        put(0x4010704D, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 25-56)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x4010704E.
        put(0x4010704E, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 25-57)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x4010704F.
        put(0x4010704F, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 25-58)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107050.
        put(0x40107050, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 25-59)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107051.
        put(0x40107051, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 25-5A)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107052.
        put(0x40107052, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 25-5B)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107053.
        put(0x40107053, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 25-5C)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107054.
        put(0x40107054, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 25-61)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107055.
        put(0x40107055, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 25-62)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107056.
        put(0x40107056, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 25-63)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107057.
        put(0x40107057, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 25-64)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107058 and 0x40107059 begin the 11-x suffixes.
        put(0x40107058, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 11-2)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107059.
        put(0x40107059, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 11-3)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x4010705B; 0x4010705A has no entry.
        put(0x4010705B, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 11-5)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x4010705C.
        put(0x4010705C, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 11-6)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x4010705D.
        put(0x4010705D, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 11-9)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x4010705E.
        put(0x4010705E, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 11-12)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x4010705F.
        put(0x4010705F, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 11-13)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107060.
        put(0x40107060, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 11-14)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107061; the next key is 0x40107067.
        put(0x40107061, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 11-15)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107067.
        put(0x40107067, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 11-32)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107068.
        put(0x40107068, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 11-40)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107069.
        put(0x40107069, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 11-41)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x4010706C; 0x4010706A and 0x4010706B have no entry.
        put(0x4010706C, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 11-44)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x4010706D.
        put(0x4010706D, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 11-45)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107070.
        put(0x40107070, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 11-56)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107071.
        put(0x40107071, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 11-84)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107072.
        put(0x40107072, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 11-95)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107073.
        put(0x40107073, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 11-96)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107074.
        put(0x40107074, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 11-97)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107075 to 0x40107078 carry suffixes 24-11 to 24-14.
        put(0x40107075, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 24-11)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107076.
        put(0x40107076, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 24-12)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107077.
        put(0x40107077, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 24-13)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107078.
        put(0x40107078, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 24-14)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107079 to 0x4010707C carry suffixes 2A-11 to 2A-14.
        put(0x40107079, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 2A-11)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x4010707A.
        put(0x4010707A, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 2A-12)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x4010707B.
        put(0x4010707B, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 2A-13)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x4010707C.
        put(0x4010707C, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 2A-14)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x4010707D.
        put(0x4010707D, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 51-2)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x4010707F; 0x4010707E has no entry.
        put(0x4010707F, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 39-2A)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107081.
        put(0x40107081, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 40-A1)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107082.
        put(0x40107082, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 00-02)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107083.
        put(0x40107083, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 56-03)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107085.
        put(0x40107085, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 40-91)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107086.
        put(0x40107086, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 40-A2)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107087.
        put(0x40107087, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 40-A3)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107088.
        put(0x40107088, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 40-A4)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x4010708C.
        put(0x4010708C, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 10-4)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x4010708E.
        put(0x4010708E, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 10-81)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107090 to 0x40107093 carry suffixes 2A-21 to 2A-24.
        put(0x40107090, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 2A-21)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107091.
        put(0x40107091, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 2A-22)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107092.
        put(0x40107092, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 2A-23)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107093.
        put(0x40107093, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 2A-24)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107094 to 0x40107098 carry the 26-5x suffixes, not in numeric order.
        put(0x40107094, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 26-50)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107095.
        put(0x40107095, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 26-53)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107096.
        put(0x40107096, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 26-52)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107097.
        put(0x40107097, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 26-51)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107098.
        put(0x40107098, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 26-54)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107099 to 0x4010709B carry 2A-03, 2A-02 and 2A-01, counting down while the key
        // counts up.
        put(0x40107099, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 2A-03)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x4010709A.
        put(0x4010709A, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 2A-02)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x4010709B.
        put(0x4010709B, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 2A-01)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x4010709C.
        put(0x4010709C, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 2A-04)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x4010709D to 0x401070A2 carry suffixes D7-01 to D7-06 in step with the key.
        put(0x4010709D, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE D7-01)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x4010709E.
        put(0x4010709E, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE D7-02)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x4010709F.
        put(0x4010709F, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE D7-03)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x401070A0.
        put(0x401070A0, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE D7-04)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x401070A1.
        put(0x401070A1, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE D7-05)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x401070A2.
        put(0x401070A2, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE D7-06)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x401070A3.
        put(0x401070A3, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 56-1)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x401070A4.
        put(0x401070A4, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 56-6)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x401070A5.
        put(0x401070A5, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 56-10)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x401070A6.
        put(0x401070A6, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 14-2)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x401070A8; 0x401070A7 has no entry.
        put(0x401070A8, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE C1-55)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x401070A9 is the highest key in this map, so any larger code returns null from get.
        put(0x401070A9, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE C1-5B)", ResString.getString(R.string.resume_e_print_sc)});
    }};
}
