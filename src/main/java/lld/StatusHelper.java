package lld;

import com.example.model_common.R;
import java.util.HashMap;

import static utils.ResString.getString;

// Static table that maps printer status codes to pairs of localized status and resume text.
public class StatusHelper {
    /**
     * Keys are raw status codes and values are two-element arrays: index 0 is the status text and
     * index 1 is the resume hint. Every getString call runs once, when the class is first
     * initialized. The text therefore stays in whatever language was active at that moment and
     * does not follow a later locale change. A code that is not listed makes get() return null, so
     * callers must handle a missing entry. Because the map is a HashMap, its iteration order has
     * nothing to do with the order of these puts. A repeated key would silently replace the
     * earlier entry.
     */
    public static HashMap<Integer, String[]> statusStrings_7125 = new HashMap<Integer, String[]>() {
    {
        //废粉盒故障
        put(0x2010_3005,new String[]{getString(R.string.status_n_error_tonner_waste), getString(R.string.resume_n_error_consumable_will_out)+getString(R.string.resume_n_error_hp_Tip_2023)});
        // The resume hint is built from two resources joined with no separator. Any spacing or
        // punctuation between them has to come from the resource text itself.
        put(0x2010_3006,new String[]{getString(R.string.status_e_print_fuser_near_life_end), getString(R.string.resume_n_error_consumable_will_out)+getString(R.string.resume_e_print_help_sale)});
        // Engine entries of this kind share one status resource and one resume resource. The "(FE
        // xxxx-xx)" suffix added here is the only part of the text that tells them apart. Keep the
        // leading space so the suffix does not run into the localized word.
        put(0x2010_6042,new String[]{getString(R.string.status_n_status_sc)+" (FE 0450-00)",getString(R.string.resume_e_print_sc)});
        put(0x2010_6043,new String[]{getString(R.string.status_n_status_sc)+" (FE 0280-03)",getString(R.string.resume_e_print_sc)});
        put(0x2010_6044,new String[]{getString(R.string.status_n_status_sc)+" (FE 0280-04)",getString(R.string.resume_e_print_sc)});
        // Codes 0x3010_0060 and 0x3010_0061 map to this same pair of resources, and to the pair on
        // the next line.
        put(0x2010_0045,new String[]{getString(R.string.status_e_print_bottom_error_optional_tray1),getString(R.string.resume_e_print_sc)});
        put(0x2010_0046,new String[]{getString(R.string.status_e_print_bottom_error_optional_tray2),getString(R.string.resume_e_print_sc)});
        // The suffixes FE 0280-01 and FE 0280-02 are also produced by 0x4010_0089 and 0x4010_008A.
        // A user therefore sees identical text for a code with the 0x2010 upper half and for one
        // with the 0x4010 upper half.
        put(0x2010_0047,new String[]{getString(R.string.status_n_status_sc)+" (FE 0280-01)",getString(R.string.resume_e_print_sc)});
        put(0x2010_0048,new String[]{getString(R.string.status_n_status_sc)+" (FE 0280-02)",getString(R.string.resume_e_print_sc)});
        put(0x2010_0049,new String[]{getString(R.string.status_e_print_option_tray1_adjusting),getString(R.string.resume_e_print_sc)});
        put(0x2010_004A,new String[]{getString(R.string.status_e_print_option_tray2_adjusting),getString(R.string.resume_e_print_sc)});
        put(0x2010_005D,new String[]{getString(R.string.status_w_print_main_humiture_sensor),getString(R.string.resume_e_print_sc)});
        put(0x2010_005E,new String[]{getString(R.string.status_w_print_sub_humiture_sensor),getString(R.string.resume_e_print_sc)});
        //耗材报警
        put(0x2010_005F,new String[]{getString(R.string.status_w_print_FE0280_05),getString(R.string.resume_w_print_FE0280_05)+getString(R.string.resume_e_print_help_sale)});
        //盖板打开报故障
        put(0x3010_4000,new String[]{getString(R.string.status_n_error_cover_open_2023),getString(R.string.resume_n_error_cover_open_2)});
        put(0x3010_4001,new String[]{getString(R.string.status_e_print_right_cover_open),getString(R.string.resume_e_print_right_cover_open)});
        put(0x3010_4002,new String[]{getString(R.string.status_n_error_cp_cover_open_1),getString(R.string.resume_n_error_cover_open_1)});
        put(0x3010_4003,new String[]{getString(R.string.status_e_print_tray1_cover_open),getString(R.string.resume_e_print_tray1_cover_open)});
        put(0x3010_4004,new String[]{getString(R.string.status_e_print_tray2_cover_open),getString(R.string.resume_e_print_tray2_cover_open)});
        put(0x3010_301E,new String[]{getString(R.string.status_e_print_waste_toner_full_missing), getString(R.string.resume_e_print_waste_toner_full_missing)+getString(R.string.resume_n_error_WasteTonner_2023)});
        // This uses the same status resource as 0x3010_301E. Only the resume hint differs: here it
        // is the single WasteTonner resource, while the other entry puts a second resource in
        // front of it.
        put(0x3010_3020,new String[]{getString(R.string.status_e_print_waste_toner_full_missing), getString(R.string.resume_n_error_WasteTonner_2023)});
        put(0x3010_4022,new String[]{getString(R.string.status_e_print_tray_missing_standard_tray),getString(R.string.resume_e_print_tray_missing_standard_tray)});
        put(0x3010_4023,new String[]{getString(R.string.status_e_print_tray_missing_optional_tray_1),getString(R.string.resume_e_print_tray_missing_optional_tray_1)});
        put(0x3010_4024,new String[]{getString(R.string.status_e_print_tray_missing_optional_tray_2),getString(R.string.resume_e_print_tray_missing_optional_tray_2)});

        //缺纸
        put(0x3010_2025,new String[]{getString(R.string.status_n_error_paper_out_standard),getString(R.string.resume_e_pring_tray_empty_standard)});
        put(0x3010_2026,new String[]{getString(R.string.status_n_error_paper_out_mpf),getString(R.string.resume_n_error_paper_out_mpf_7125)});
        put(0x3010_2027,new String[]{getString(R.string.status_n_error_paper_out_tray_1),getString(R.string.resume_n_error_paper_out_tray_1_7125)});
        put(0x3010_2028,new String[]{getString(R.string.status_n_error_paper_out_tray_2),getString(R.string.resume_n_error_paper_out_tray_2_7125)});
        //命令失败
        put(0x3010_0032,new String[]{getString(R.string.status_e_print_engine_not_ready),getString(R.string.resume_e_print_cancel_reset)});
        put(0x3010_0033,new String[]{getString(R.string.status_e_print_engine_communication_faild),getString(R.string.resume_e_print_cancel_reset)});
        put(0x3010_0034,new String[]{getString(R.string.status_e_print_video_drive),getString(R.string.resume_e_print_cancel_reset)});
        put(0x3010_0035,new String[]{getString(R.string.status_e_print_video_banding),getString(R.string.resume_e_print_cancel_reset)});
        //其它报表定影器相关
        put(0x3010_3036,new String[]{getString(R.string.status_e_print_fuser_missing),getString(R.string.resume_e_print_fuser_missing)+getString(R.string.resume_e_print_help_sale)});
        put(0x3010_3037,new String[]{getString(R.string.status_e_print_fuser_life_end),getString(R.string.resume_n_error_status_e_print_fuser_life_end)});
        //卡纸
        put(0x3010_404B,new String[]{getString(R.string.status_e_print_jam_residual_calibrate_sensor),getString(R.string.resume_e_print_jam_unattain_output_sensor)});
        put(0x3010_404C,new String[]{getString(R.string.status_e_print_jam_residual_output_sensor),getString(R.string.resume_e_print_jam_residual_output_sensor)});
        // 0x3010_404B and this code map to the same status and resume pair, so the displayed text
        // does not reveal which of the two was reported. Several other jam codes below reuse the
        // same pair as well.
        put(0x3010_404D,new String[]{getString(R.string.status_e_print_jam_residual_calibrate_sensor),getString(R.string.resume_e_print_jam_unattain_output_sensor)});
        put(0x3010_404E,new String[]{getString(R.string.status_e_print_jam_residual_optional_tray_2),getString(R.string.resume_e_print_jam_not_feed_tray2_2621)});
        put(0x3010_4050,new String[]{getString(R.string.status_e_print_jam_residual_optional_tray_1),getString(R.string.resume_e_print_jam_not_feed_tray1_2621)});
        put(0x3010_4051,new String[]{getString(R.string.status_e_print_jam_residual_multi_function_tray),getString(R.string.resume_e_print_jam_residual_multi_function_tray)});
        put(0x3010_4052,new String[]{getString(R.string.status_e_print_jam_residual_standrad_tray),getString(R.string.resume_e_print_jam_residual_standrad_tray)});
        //时间打印满功能列表
        put(0x3010_1053,new String[]{getString(R.string.status_e_print_timeprint_list_full),getString(R.string.PT_Progress_Dialog_Conversion_Photo_Msg)});
        //不支持的纸张大小
        put(0x3010_2054,new String[]{getString(R.string.status_e_print_tray_paper_size_error),getString(R.string.resume_e_print_tray_paper_size_error)});
        //继电器寿命终止
        put(0x3010_3059,new String[]{getString(R.string.status_e_print_realay_roller_life_end),getString(R.string.resume_n_error_status_e_print_realay_roller_life_end)});
        //itu寿命终止
        put(0x3010_305A,new String[]{getString(R.string.status_e_print_itu_life_end),getString(R.string.resume_n_error_status_e_print_itu_life_end)});
        // This entry holds literal text instead of resource lookups. Unlike its neighbours, it
        // shows the same characters whatever the device locale is.
        put(0x3010_105B,new String[]{"非法作业","请致电客服400-000-0000"});
        put(0x3010_405C,new String[]{getString(R.string.status_n_error_paper_jam_tray_1),getString(R.string.resume_n_error_paper_jam_tray_1_mfp)});
        put(0x3010_405D,new String[]{getString(R.string.status_n_error_paper_jam_tray_2),getString(R.string.resume_n_error_paper_jam_tray_2_mfp)});
        put(0x3010_405E,new String[]{getString(R.string.status_n_error_cp_paper_jam_duplex),getString(R.string.resume_n_error_cp_paper_jam_duplex)});
        put(0x3010_405F,new String[]{getString(R.string.status_n_error_cp_paper_jam_duplex),getString(R.string.resume_e_print_jam_unattain_output_sensor)});
        // This pair is the same as the one stored for 0x2010_0045. The 0x2010 and 0x3010 codes end
        // up producing identical messages.
        put(0x3010_0060,new String[]{getString(R.string.status_e_print_bottom_error_optional_tray1),getString(R.string.resume_e_print_sc)});
        put(0x3010_0061,new String[]{getString(R.string.status_e_print_bottom_error_optional_tray2),getString(R.string.resume_e_print_sc)});
        //卡纸
        put(0x3010_0062,new String[]{getString(R.string.status_e_print_jam_residual_calibrate_sensor),getString(R.string.resume_e_print_jam_unattain_output_sensor)});
        put(0x3010_0063,new String[]{getString(R.string.status_e_print_jam_residual_calibrate_sensor),getString(R.string.resume_e_print_jam_unattain_output_sensor)});
        put(0x3010_0064,new String[]{getString(R.string.status_e_print_jam_residual_calibrate_sensor),getString(R.string.resume_e_print_jam_unattain_output_sensor)});
        put(0x3010_0065,new String[]{getString(R.string.status_e_print_jam_residual_calibrate_sensor),getString(R.string.resume_e_print_jam_unattain_output_sensor)});
        //定影寿命终止
        put(0x3010_0067,new String[]{getString(R.string.status_e_print_fuser_life_termination),getString(R.string.resume_n_error_consumable_out)+getString(R.string.resume_e_print_help_sale)});
        //卡纸
        put(0x3010_403A,new String[]{getString(R.string.status_n_error_cp_paper_jam_duplex),getString(R.string.resume_n_error_status_n_error_cp_paper_jam_duplex)});
        // The paper-in-tray status here is paired with the "not feed" resume hint. The next line
        // does the same for tray 2.
        put(0x3010_403B,new String[]{getString(R.string.status_n_error_paper_in_tray_1),getString(R.string.resume_e_print_jam_not_feed_tray1_2621)});
        put(0x3010_403C,new String[]{getString(R.string.status_n_error_paper_in_tray_2),getString(R.string.resume_e_print_jam_not_feed_tray2_2621)});
        put(0x3010_403D,new String[]{getString(R.string.status_e_print_jam_not_feed_tray),getString(R.string.resume_e_print_jam_not_feed_tray)});
        put(0x3010_403E,new String[]{getString(R.string.status_e_print_jam_residual_calibrate_sensor),getString(R.string.resume_e_print_jam_unattain_output_sensor)});
        put(0x3010_4044,new String[]{getString(R.string.status_e_print_jam_residual_calibrate_sensor),getString(R.string.resume_e_print_jam_unattain_output_sensor)});
        put(0x3010_4045,new String[]{getString(R.string.status_e_print_jam_residual_output_sensor),getString(R.string.resume_e_print_jam_residual_output_sensor)});
        put(0x3010_4046,new String[]{getString(R.string.status_e_print_jam_residual_optional_tray_1),getString(R.string.resume_e_print_jam_not_feed_tray1_2621)});
        put(0x3010_4047,new String[]{getString(R.string.status_e_print_jam_residual_optional_tray_2),getString(R.string.resume_e_print_jam_not_feed_tray2_2621)});
        put(0x3010_404A,new String[]{getString(R.string.status_e_print_jam_residual_calibrate_sensor),getString(R.string.resume_e_print_jam_unattain_output_sensor)});

        // SC
        put(0x4010_0005,new String[]{getString(R.string.status_n_status_sc)+" (FE 0132-00)",getString(R.string.resume_e_print_sc)});
        // Keys in this block run upward from 0x4010_0005 in steps of one, up to 0x4010_0058. Each
        // step maps to an unrelated FE suffix, so the suffix cannot be computed from the key and
        // must be copied exactly.
        put(0x4010_0006,new String[]{getString(R.string.status_n_status_sc)+" (FE 0134-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0007,new String[]{getString(R.string.status_n_status_sc)+" (FE 0136-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0008,new String[]{getString(R.string.status_n_status_sc)+" (FE 0137-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0009,new String[]{getString(R.string.status_n_status_sc)+" (FE 0142-02)",getString(R.string.resume_e_print_sc)});
        // Java hex literals ignore letter case, so 0x4010_000a is the same key as 0x4010_000A. The
        // underscores are ignored too, which makes 0x4010_000a equal to 0x4010000A.
        put(0x4010_000a,new String[]{getString(R.string.status_n_status_sc)+" (FE 0141-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_000b,new String[]{getString(R.string.status_n_status_sc)+" (FE 0143-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_000c,new String[]{getString(R.string.status_n_status_sc)+" (FE 0144-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_000d,new String[]{getString(R.string.status_n_status_sc)+" (FE 0161-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_000e,new String[]{getString(R.string.status_n_status_sc)+" (FE 0163-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_000f,new String[]{getString(R.string.status_n_status_sc)+" (FE 0162-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0010,new String[]{getString(R.string.status_n_status_sc)+" (FE 0147-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0011,new String[]{getString(R.string.status_n_status_sc)+" (FE 0157-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0012,new String[]{getString(R.string.status_n_status_sc)+" (FE 0167-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0013,new String[]{getString(R.string.status_n_status_sc)+" (FE 0148-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0014,new String[]{getString(R.string.status_n_status_sc)+" (FE 0158-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0015,new String[]{getString(R.string.status_n_status_sc)+" (FE 0168-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0016,new String[]{getString(R.string.status_n_status_sc)+" (FE 0140-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0017,new String[]{getString(R.string.status_n_status_sc)+" (FE 0241-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0018,new String[]{getString(R.string.status_n_status_sc)+" (FE 0240-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0019,new String[]{getString(R.string.status_n_status_sc)+" (FE 0402-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_001a,new String[]{getString(R.string.status_n_status_sc)+" (FE 0403-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_001b,new String[]{getString(R.string.status_n_status_sc)+" (FE 0404-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_001c,new String[]{getString(R.string.status_n_status_sc)+" (FE 0420-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_001d,new String[]{getString(R.string.status_n_status_sc)+" (FE 0422-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_001e,new String[]{getString(R.string.status_n_status_sc)+" (FE 0801-01)",getString(R.string.resume_e_print_sc)});
        put(0x4010_001f,new String[]{getString(R.string.status_n_status_sc)+" (FE 0801-02)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0020,new String[]{getString(R.string.status_n_status_sc)+" (FE 0802-01)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0021,new String[]{getString(R.string.status_n_status_sc)+" (FE 0802-02)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0022,new String[]{getString(R.string.status_n_status_sc)+" (FE 0902-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0023,new String[]{getString(R.string.status_n_status_sc)+" (FE 0903-01)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0024,new String[]{getString(R.string.status_n_status_sc)+" (FE 0903-02)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0025,new String[]{getString(R.string.status_n_status_sc)+" (FE 0903-03)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0026,new String[]{getString(R.string.status_n_status_sc)+" (FE 0903-04)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0027,new String[]{getString(R.string.status_n_status_sc)+" (FE 0903-05)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0028,new String[]{getString(R.string.status_n_status_sc)+" (FE 0904-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0029,new String[]{getString(R.string.status_n_status_sc)+" (FE 0905-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_002a,new String[]{getString(R.string.status_n_status_sc)+" (FE 0906-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_002b,new String[]{getString(R.string.status_n_status_sc)+" (FE 0146-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_002c,new String[]{getString(R.string.status_n_status_sc)+" (FE 0151-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_002d,new String[]{getString(R.string.status_n_status_sc)+" (FE 0153-00)",getString(R.string.resume_e_print_sc)});
        // This suffix, FE 0158-00, is also produced by 0x4010_0014. The two codes therefore show
        // identical text.
        put(0x4010_002e,new String[]{getString(R.string.status_n_status_sc)+" (FE 0158-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_002f,new String[]{getString(R.string.status_n_status_sc)+" (FE 0172-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0030,new String[]{getString(R.string.status_n_status_sc)+" (FE 0200-01)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0031,new String[]{getString(R.string.status_n_status_sc)+" (FE 0200-02)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0032,new String[]{getString(R.string.status_n_status_sc)+" (FE 0200-03)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0033,new String[]{getString(R.string.status_n_status_sc)+" (FE 0200-04)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0034,new String[]{getString(R.string.status_n_status_sc)+" (FE 0220-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0035,new String[]{getString(R.string.status_n_status_sc)+" (FE 0221-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0036,new String[]{getString(R.string.status_n_status_sc)+" (FE 0222-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0037,new String[]{getString(R.string.status_n_status_sc)+" (FE 0223-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0038,new String[]{getString(R.string.status_n_status_sc)+" (FE 0242-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0039,new String[]{getString(R.string.status_n_status_sc)+" (FE 0243-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_003a,new String[]{getString(R.string.status_n_status_sc)+" (FE 0244-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_003b,new String[]{getString(R.string.status_n_status_sc)+" (FE 0245-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_003c,new String[]{getString(R.string.status_n_status_sc)+" (FE 0250-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_003d,new String[]{getString(R.string.status_n_status_sc)+" (FE 0260-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_003e,new String[]{getString(R.string.status_n_status_sc)+" (FE 0261-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_003f,new String[]{getString(R.string.status_n_status_sc)+" (FE 0262-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0040,new String[]{getString(R.string.status_n_status_sc)+" (FE 0263-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0041,new String[]{getString(R.string.status_n_status_sc)+" (FE 0264-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0042,new String[]{getString(R.string.status_n_status_sc)+" (FE 0265-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0043,new String[]{getString(R.string.status_n_status_sc)+" (FE 0266-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0044,new String[]{getString(R.string.status_n_status_sc)+" (FE 0267-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0045,new String[]{getString(R.string.status_n_status_sc)+" (FE 0270-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0046,new String[]{getString(R.string.status_n_status_sc)+" (FE 0271-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0047,new String[]{getString(R.string.status_n_status_sc)+" (FE 0272-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0048,new String[]{getString(R.string.status_n_status_sc)+" (FE 0273-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0049,new String[]{getString(R.string.status_n_status_sc)+" (FE 0274-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_004a,new String[]{getString(R.string.status_n_status_sc)+" (FE 0275-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_004b,new String[]{getString(R.string.status_n_status_sc)+" (FE 0276-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_004c,new String[]{getString(R.string.status_n_status_sc)+" (FE 0277-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_004d,new String[]{getString(R.string.status_n_status_sc)+" (FE 0300-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_004e,new String[]{getString(R.string.status_n_status_sc)+" (FE 0301-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_004f,new String[]{getString(R.string.status_n_status_sc)+" (FE 0320-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0050,new String[]{getString(R.string.status_n_status_sc)+" (FE 0321-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0051,new String[]{getString(R.string.status_n_status_sc)+" (FE 0322-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0052,new String[]{getString(R.string.status_n_status_sc)+" (FE 0323-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0053,new String[]{getString(R.string.status_n_status_sc)+" (FE 0330-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0054,new String[]{getString(R.string.status_n_status_sc)+" (FE 0340-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0055,new String[]{getString(R.string.status_n_status_sc)+" (FE 0350-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0056,new String[]{getString(R.string.status_n_status_sc)+" (FE 0351-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0057,new String[]{getString(R.string.status_n_status_sc)+" (FE 0460-00)",getString(R.string.resume_e_print_sc)});
        // From here on the keys advance by four, not by one. For example, after 0x4010_0058 the
        // next key is 0x4010_005c, so 0x4010_0059 through 0x4010_005b have no entry and look up as
        // null. The step returns to one at 0x4010_0074.
        put(0x4010_0058,new String[]{getString(R.string.status_n_status_sc)+" (FE 0260-01)",getString(R.string.resume_e_print_sc)});
        put(0x4010_005c,new String[]{getString(R.string.status_n_status_sc)+" (FE 0261-01)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0060,new String[]{getString(R.string.status_n_status_sc)+" (FE 0261-11)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0064,new String[]{getString(R.string.status_n_status_sc)+" (FE 0261-21)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0068,new String[]{getString(R.string.status_n_status_sc)+" (FE 0262-01)",getString(R.string.resume_e_print_sc)});
        put(0x4010_006c,new String[]{getString(R.string.status_n_status_sc)+" (FE 0262-11)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0070,new String[]{getString(R.string.status_n_status_sc)+" (FE 0262-21)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0074,new String[]{getString(R.string.status_n_status_sc)+" (FE 0360-01)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0075,new String[]{getString(R.string.status_n_status_sc)+" (FE 0424-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0076,new String[]{getString(R.string.status_n_status_sc)+" (FE 0426-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0077,new String[]{getString(R.string.status_n_status_sc)+" (FE 0903-10)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0078,new String[]{getString(R.string.status_n_status_sc)+" (FE 0130-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0079,new String[]{getString(R.string.status_n_status_sc)+" (FE 0133-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_007a,new String[]{getString(R.string.status_n_status_sc)+" (FE 0135-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_007b,new String[]{getString(R.string.status_n_status_sc)+" (FE 0241-01)",getString(R.string.resume_e_print_sc)});
        put(0x4010_007c,new String[]{getString(R.string.status_n_status_sc)+" (FE 0241-02)",getString(R.string.resume_e_print_sc)});
        put(0x4010_007d,new String[]{getString(R.string.status_n_status_sc)+" (FE 0340-01)",getString(R.string.resume_e_print_sc)});
        put(0x4010_007e,new String[]{getString(R.string.status_n_status_sc)+" (FE 0340-02)",getString(R.string.resume_e_print_sc)});
        put(0x4010_007f,new String[]{getString(R.string.status_n_status_sc)+" (FE 0340-03)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0080,new String[]{getString(R.string.status_n_status_sc)+" (FE 0340-04)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0081,new String[]{getString(R.string.status_n_status_sc)+" (FE 0154-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0082,new String[]{getString(R.string.status_n_status_sc)+" (FE 0164-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0083,new String[]{getString(R.string.status_n_status_sc)+" (FE 0170-01)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0084,new String[]{getString(R.string.status_n_status_sc)+" (FE 0170-02)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0085,new String[]{getString(R.string.status_n_status_sc)+" (FE 0170-03)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0086,new String[]{getString(R.string.status_n_status_sc)+" (FE 0172-01)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0087,new String[]{getString(R.string.status_n_status_sc)+" (FE 0172-02)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0088,new String[]{getString(R.string.status_n_status_sc)+" (FE 0174-00)",getString(R.string.resume_e_print_sc)});
        // These two suffixes repeat the ones already used by 0x2010_0047 and 0x2010_0048.
        put(0x4010_0089,new String[]{getString(R.string.status_n_status_sc)+" (FE 0280-01)",getString(R.string.resume_e_print_sc)});
        put(0x4010_008a,new String[]{getString(R.string.status_n_status_sc)+" (FE 0280-02)",getString(R.string.resume_e_print_sc)});
        put(0x4010_008b,new String[]{getString(R.string.status_n_status_sc)+" (FE 0820-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_008c,new String[]{getString(R.string.status_n_status_sc)+" (FE 0821-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_008d,new String[]{getString(R.string.status_n_status_sc)+" (FE 0822-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_008e,new String[]{getString(R.string.status_n_status_sc)+" (FE 0840-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_008f,new String[]{getString(R.string.status_n_status_sc)+" (FE 0171-01)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0090,new String[]{getString(R.string.status_n_status_sc)+" (FE 0171-02)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0091,new String[]{getString(R.string.status_n_status_sc)+" (FE 0903-11)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0092,new String[]{getString(R.string.status_n_status_sc)+" (FE 0120-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0093,new String[]{getString(R.string.status_n_status_sc)+" (FE 0830-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0094,new String[]{getString(R.string.status_n_status_sc)+" (FE 0180-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0095,new String[]{getString(R.string.status_n_status_sc)+" (FE 0180-01)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0096,new String[]{getString(R.string.status_n_status_sc)+" (FE 0181-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0097,new String[]{getString(R.string.status_n_status_sc)+" (FE 0182-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0098,new String[]{getString(R.string.status_n_status_sc)+" (FE 0183-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0099,new String[]{getString(R.string.status_n_status_sc)+" (FE 0184-00)",getString(R.string.resume_e_print_sc)});
        // This is the only engine entry with no FE suffix, so its status is the bare shared
        // resource text.
        put(0x4010_009a,new String[]{getString(R.string.status_n_status_sc),getString(R.string.resume_e_print_sc)});

        //扫描的
        put(0x4020_0000,new String[]{getString(R.string.status_e_scan_sc)+" (FE 0500-00)",getString(R.string.resume_e_print_sc)});
        // Scanner entries use their own status resource but borrow the print resume hint. Their FE
        // suffixes follow the same "(FE xxxx-xx)" format as the engine block.
        put(0x4020_0001,new String[]{getString(R.string.status_e_scan_sc)+" (FE 0501-00)",getString(R.string.resume_e_print_sc)});
        put(0x4020_0002,new String[]{getString(R.string.status_e_scan_sc)+" (FE 0520-00)",getString(R.string.resume_e_print_sc)});
        put(0x4020_0003,new String[]{getString(R.string.status_e_scan_sc)+" (FE 0810-01)",getString(R.string.resume_e_print_sc)});
        put(0x4020_1000,new String[]{getString(R.string.status_e_scan_sc)+" (FE 0620-00)",getString(R.string.resume_e_print_sc)});
        put(0x4020_1001,new String[]{getString(R.string.status_e_scan_sc)+" (FE 0621-00)",getString(R.string.resume_e_print_sc)});
        put(0x4020_1002,new String[]{getString(R.string.status_e_scan_sc)+" (FE 0622-00)",getString(R.string.resume_e_print_sc)});
        put(0x4020_1003,new String[]{getString(R.string.status_e_scan_sc)+" (FE 0623-00)",getString(R.string.resume_e_print_sc)});
        put(0x4020_2000,new String[]{getString(R.string.status_e_scan_sc)+" (FE 0640-00)",getString(R.string.resume_e_print_sc)});
        put(0x4020_2001,new String[]{getString(R.string.status_e_scan_sc)+" (FE 0640-01)",getString(R.string.resume_e_print_sc)});
        put(0x4020_2002,new String[]{getString(R.string.status_e_scan_sc)+" (FE 0641-00)",getString(R.string.resume_e_print_sc)});
        put(0x4020_2003,new String[]{getString(R.string.status_e_scan_sc)+" (FE 0641-01)",getString(R.string.resume_e_print_sc)});
        put(0x4020_2004,new String[]{getString(R.string.status_e_scan_sc)+" (FE 0641-02)",getString(R.string.resume_e_print_sc)});
        put(0x4020_2005,new String[]{getString(R.string.status_e_scan_sc)+" (FE 0642-00)",getString(R.string.resume_e_print_sc)});
        put(0x4020_2006,new String[]{getString(R.string.status_e_scan_sc)+" (FE 0642-01)",getString(R.string.resume_e_print_sc)});
        put(0x4020_2007,new String[]{getString(R.string.status_e_scan_sc)+" (FE 0642-02)",getString(R.string.resume_e_print_sc)});
        put(0x4020_2008,new String[]{getString(R.string.status_e_scan_sc)+" (FE 0643-00)",getString(R.string.resume_e_print_sc)});
        put(0x4020_2009,new String[]{getString(R.string.status_e_scan_sc)+" (FE 0644-00)",getString(R.string.resume_e_print_sc)});
        put(0x4020_3000,new String[]{getString(R.string.status_e_scan_sc)+" (FE 0810-00)",getString(R.string.resume_e_print_sc)});
        put(0x4020_3001,new String[]{getString(R.string.status_e_scan_sc)+" (FE 0700-00)",getString(R.string.resume_e_print_sc)});
        put(0x4020_3002,new String[]{getString(R.string.status_e_scan_sc)+" (FE 0670-00)",getString(R.string.resume_e_print_sc)});
        put(0x4020_3003,new String[]{getString(R.string.status_e_scan_sc)+" (FE 0670-01)",getString(R.string.resume_e_print_sc)});
        // These keys use the 0x4010 upper half, like the print codes above, yet they take the scan
        // status resource. What a key maps to is decided only by the key itself, not by which
        // comment group it sits under.
        put(0x4010_0104,new String[]{getString(R.string.status_e_scan_sc)+" (FE 0900-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0106,new String[]{getString(R.string.status_e_scan_sc)+" (FE 0175-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_0107,new String[]{getString(R.string.status_e_scan_sc)+" (FE 0822-01)",getString(R.string.resume_e_print_sc)});
        // This is the only key in its range with a dedicated status and resume pair instead of the
        // shared text plus a suffix.
        put(0x4010_0108,new String[]{getString(R.string.status_f_print_fe0361_00),getString(R.string.resume_f_print_fe0361_00)});
        put(0x4010_0109,new String[]{getString(R.string.status_e_scan_sc)+" (FE 0185-00)",getString(R.string.resume_e_print_sc)});
        put(0x4010_010A,new String[]{getString(R.string.status_e_scan_sc)+" (FE 0185-01)",getString(R.string.resume_e_print_sc)});
        // This key is put after 0x4010_010A although it is numerically smaller. A HashMap keeps no
        // order, so where it sits in the list has no effect on lookups.
        put(0x4010_0103,new String[]{getString(R.string.status_e_scan_sc)+" (FE 0560-00)",getString(R.string.resume_e_print_sc)});
    }
    };
}
