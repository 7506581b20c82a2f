package lld;

import com.example.model_common.R;
import java.util.HashMap;

/**
 * Holds only the static code-to-text table below. It has no methods, so callers read
 * statusStrings_2621 directly.
 */
public class StatusHelper {

    /**
     * Maps a numeric status code to a two-element array: [0] is the status title and [1] is the
     * recovery text shown with it. Every entry here has exactly two elements, so [1] can be read
     * without a length check for any key in this table. A key that is not present makes get()
     * return null, not an empty array, so callers must handle null before indexing. The put calls
     * run once, in the initializer of an anonymous HashMap subclass, while the class initializes.
     * Each value is stored as a plain String, so anything ResString returns afterwards does not
     * change entries already built. Putting an existing key again silently replaces the earlier
     * pair, so check a new key against the whole table before adding it.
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
            // String.replace swaps every literal "%s", not just the first, and leaves a template
            // without one unchanged. For example "A %s, B %s" with the name "K" becomes "A K, B
            // K". This key has the same title and texts as 806355051 above, but here the unsolved
            // text is appended with no "\n\n" between, so the two codes lay out their help
            // differently.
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
            // Keys 806371390, 806371396, 806371402, 806371403, 806371405 and 806371422 all map to
            // this same title and recovery pair, so editing either resource changes what all six
            // codes show. Keys 806371391 to 806371395 have no entry, so get() returns null for
            // them.
            put(806371390, new String[]{utils.ResString.getString(R.string.status_e_print_jam_residual_calibrate_sensor),
                    utils.ResString.getString(R.string.resume_e_print_jam_unattain_output_sensor)});
            // Same pair as 806371390.
            put(806371396, new String[]{utils.ResString.getString(R.string.status_e_print_jam_residual_calibrate_sensor),
                    utils.ResString.getString(R.string.resume_e_print_jam_unattain_output_sensor)});
            // 806371397 and 806371404 share this residual-output-sensor pair, so changing it
            // affects both codes.
            put(806371397, new String[]{utils.ResString.getString(R.string.status_e_print_jam_residual_output_sensor),
                    utils.ResString.getString(R.string.resume_e_print_jam_residual_output_sensor)});
            // The recovery text is the same tray 1 not-feed resource used by 806371387, and
            // 806371408 maps to this same pair. Keys 806371400 and 806371401 have no entry.
            put(806371398, new String[]{utils.ResString.getString(R.string.status_e_print_jam_residual_optional_tray_1),
                    utils.ResString.getString(R.string.resume_e_print_jam_not_feed_tray1_2621)});
            // The recovery text is the same tray 2 not-feed resource used by 806371388, and
            // 806371406 maps to this same pair.
            put(806371399, new String[]{utils.ResString.getString(R.string.status_e_print_jam_residual_optional_tray_2),
                    utils.ResString.getString(R.string.resume_e_print_jam_not_feed_tray2_2621)});
            // Same pair as 806371390.
            put(806371402, new String[]{utils.ResString.getString(R.string.status_e_print_jam_residual_calibrate_sensor),
                    utils.ResString.getString(R.string.resume_e_print_jam_unattain_output_sensor)});
            // Same pair as 806371390.
            put(806371403, new String[]{utils.ResString.getString(R.string.status_e_print_jam_residual_calibrate_sensor),
                    utils.ResString.getString(R.string.resume_e_print_jam_unattain_output_sensor)});
            // Same pair as 806371397.
            put(806371404, new String[]{utils.ResString.getString(R.string.status_e_print_jam_residual_output_sensor),
                    utils.ResString.getString(R.string.resume_e_print_jam_residual_output_sensor)});
            // Same pair as 806371390. 806371407 has no entry, so it returns null.
            put(806371405, new String[]{utils.ResString.getString(R.string.status_e_print_jam_residual_calibrate_sensor),
                    utils.ResString.getString(R.string.resume_e_print_jam_unattain_output_sensor)});
            // Same pair as 806371399.
            put(806371406, new String[]{utils.ResString.getString(R.string.status_e_print_jam_residual_optional_tray_2),
                    utils.ResString.getString(R.string.resume_e_print_jam_not_feed_tray2_2621)});
            // Same pair as 806371398.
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
            // The recovery text comes from PT_Progress_Dialog_Conversion_Photo_Msg, which lies
            // outside the status_/resume_ resource names. Rewording that dialog message also
            // changes what this code shows.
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
            // Same pair as 806371390, even though it sits among the tray and duplex jam codes
            // 806371420 to 806371423.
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
            // Same title and duplex-unit recovery text as 806355042. Keys 806355042 to 806355045
            // differ only in the key.
            put(806355043, new String[]{utils.ResString.getString(R.string.status_e_print_jam_residual_calibrate_sensor),
                    utils.ResString.getString(R.string.resume_e_print_jam_unattain_output_sensor_duplex_unit)});
            // Same pair as 806355042.
            put(806355044, new String[]{utils.ResString.getString(R.string.status_e_print_jam_residual_calibrate_sensor),
                    utils.ResString.getString(R.string.resume_e_print_jam_unattain_output_sensor_duplex_unit)});
            // Same pair as 806355042. 806355046 has no entry before 806355047.
            put(806355045, new String[]{utils.ResString.getString(R.string.status_e_print_jam_residual_calibrate_sensor),
                    utils.ResString.getString(R.string.resume_e_print_jam_unattain_output_sensor_duplex_unit)});
            // 定影单元寿命终止
            put(806355047, new String[]{utils.ResString.getString(R.string.status_e_print_fuser_life_termination),
                    utils.ResString.getString(R.string.resume_n_error_consumable_out) +
                            utils.ResString.getString(R.string.resume_e_print_help_sale)});
            // SC码
            put(1074790401, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE0103-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // Each print-SC label is the shared SC title followed by the FE code in parentheses,
            // so a title "T" gives "T (FE0104-00)". The entries from 1074790401 to 1074790404
            // write the code with no space after FE. All later ones use the "FE 0132-00" form, so
            // any matching on label text has to allow both.
            put(1074790402, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE0104-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // Keys 1074790401 to 1074790487 run without gaps, one per entry. The FE codes in the
            // labels are not in key order, so neither number can be worked out from the other.
            put(1074790403, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE0121-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790404, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE0122-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // From this entry on, the FE code is written with a space after "FE".
            put(1074790405, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0132-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790406, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0134-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790407, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0136-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790408, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0137-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790409, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0142-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790410, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0141-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790411, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0143-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790412, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0144-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790413, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0161-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790414, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0163-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790415, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0162-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790416, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0147-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790417, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0164-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790418, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0165-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790419, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0148-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790420, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0158-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790421, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0168-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790422, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0171-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790423, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0241-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790424, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0240-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790425, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0402-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790426, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0403-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790427, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0404-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790428, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0420-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790429, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0422-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // FE 0801 and FE 0802 each get two keys, one per -01 and -02 sub-code, and neither has
            // a -00 entry in this table.
            put(1074790430, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0801-01)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790431, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0801-02)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790432, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0802-01)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790433, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0802-02)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790434, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0902-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // FE 0903 sub-codes -01 to -05 have consecutive keys here. Sub-codes -10 and -11 are
            // at 1074790519 and 1074790545.
            put(1074790435, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0903-01)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790436, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0903-02)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790437, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0903-03)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790438, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0903-04)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790439, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0903-05)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790440, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0904-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790441, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0905-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790442, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0906-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790443, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0146-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790444, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0151-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790445, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0153-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // This label repeats "FE 0158-00" from 1074790420, so two keys show identical text and
            // the label alone does not tell them apart.
            put(1074790446, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0158-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790447, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0172-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790448, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0200-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790449, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0201-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790450, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0202-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790451, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0203-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790452, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0220-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790453, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0221-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790454, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0222-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790455, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0223-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790456, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0242-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790457, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0243-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790458, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0244-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790459, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0245-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790460, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0250-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790461, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0260-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790462, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0261-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790463, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0262-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790464, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0263-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790465, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0264-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790466, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0265-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790467, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0266-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790468, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0267-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790469, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0270-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790470, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0271-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790471, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0272-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790472, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0273-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790473, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0274-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790474, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0275-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790475, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0276-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790476, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0277-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790477, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0300-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790478, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0301-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790479, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0320-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790480, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0321-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790481, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0322-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790482, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0323-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790483, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0330-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790484, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0340-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790485, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0350-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790486, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0351-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790487, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0460-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // From 1074790488 to 1074790516 the keys step by 4 (488, 492, 496 ... 516). The three
            // keys between each pair are absent and return null. After 1074790516 the step goes
            // back to 1.
            put(1074790488, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0260-01)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // FE 0261-01, -11 and -21 take keys 4 apart (1074790492, 1074790496, 1074790500),
            // following the step-of-4 run.
            put(1074790492, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0261-01)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790496, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0261-11)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790500, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0261-21)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790504, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0262-01)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790508, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0262-11)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790512, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0262-21)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790516, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0360-01)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790517, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0424-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790518, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0426-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790519, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0903-10)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790520, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0130-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790521, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0133-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790522, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0135-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // FE 0241-01 and -02 are here, while FE 0241-00 is at 1074790423.
            put(1074790523, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0241-01)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790524, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0241-02)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // FE 0340-01 to -04 have consecutive keys, while FE 0340-00 is at 1074790484.
            put(1074790525, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0340-01)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790526, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0340-02)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790527, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0340-03)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790528, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0340-04)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790529, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0154-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // This label repeats "FE 0164-00" from 1074790417, so the two keys show identical
            // text.
            put(1074790530, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0164-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790531, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0170-01)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790532, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0170-02)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790533, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0170-03)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790534, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0172-01)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790535, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0172-02)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790536, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0174-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790537, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0280-01)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790538, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0280-02)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790539, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0820-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790540, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0821-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790541, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0822-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790542, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0840-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790543, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0171-01)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790544, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0171-02)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790545, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0903-11)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790546, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0120-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790547, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0830-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // FE 0180-00, 0180-01 and 0181-00 to 0184-00 take consecutive keys 1074790548 to
            // 1074790553.
            put(1074790548, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0180-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790549, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0180-01)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790550, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0181-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790551, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0182-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790552, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0183-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790553, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0184-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790554 is the only print-SC key without an FE code appended, so it shows the
            // bare SC title.
            put(1074790554, new String[]{utils.ResString.getString(R.string.status_n_status_sc),
                    utils.ResString.getString(R.string.resume_e_print_sc)});

            // Scan-SC entries use the status_e_scan_sc title but share the resume_e_print_sc
            // recovery text with the print-SC codes. The keys fall into four blocks whose bases
            // are 4096 apart: 1075838976, 1075843072, 1075847168 and 1075851264. Within a block,
            // keys count up by 1 from the base, so the first block holds base + 0 to base + 3.
            put(1075838976, new String[]{utils.ResString.getString(R.string.status_e_scan_sc) + " (FE 0500-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1075838977, new String[]{utils.ResString.getString(R.string.status_e_scan_sc) + " (FE 0501-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1075838978, new String[]{utils.ResString.getString(R.string.status_e_scan_sc) + " (FE 0520-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // "FE 0810-01" is in this first block, while "FE 0810-00" is at 1075851264 in the
            // fourth, so sub-codes of one FE number need not share a block.
            put(1075838979, new String[]{utils.ResString.getString(R.string.status_e_scan_sc) + " (FE 0810-01)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // Second block: 1075843072 = 1075838976 + 4096. It holds four keys, base + 0 to base +
            // 3.
            put(1075843072, new String[]{utils.ResString.getString(R.string.status_e_scan_sc) + " (FE 0620-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1075843073, new String[]{utils.ResString.getString(R.string.status_e_scan_sc) + " (FE 0621-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1075843074, new String[]{utils.ResString.getString(R.string.status_e_scan_sc) + " (FE 0622-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1075843075, new String[]{utils.ResString.getString(R.string.status_e_scan_sc) + " (FE 0623-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // Third block: 1075847168 = 1075843072 + 4096. It holds ten keys, base + 0 to base +
            // 9, for the 0640 to 0644 codes and their sub-codes.
            put(1075847168, new String[]{utils.ResString.getString(R.string.status_e_scan_sc) + " (FE 0640-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1075847169, new String[]{utils.ResString.getString(R.string.status_e_scan_sc) + " (FE 0640-01)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1075847170, new String[]{utils.ResString.getString(R.string.status_e_scan_sc) + " (FE 0641-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1075847171, new String[]{utils.ResString.getString(R.string.status_e_scan_sc) + " (FE 0641-01)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1075847172, new String[]{utils.ResString.getString(R.string.status_e_scan_sc) + " (FE 0641-02)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1075847173, new String[]{utils.ResString.getString(R.string.status_e_scan_sc) + " (FE 0642-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1075847174, new String[]{utils.ResString.getString(R.string.status_e_scan_sc) + " (FE 0642-01)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1075847175, new String[]{utils.ResString.getString(R.string.status_e_scan_sc) + " (FE 0642-02)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1075847176, new String[]{utils.ResString.getString(R.string.status_e_scan_sc) + " (FE 0643-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1075847177, new String[]{utils.ResString.getString(R.string.status_e_scan_sc) + " (FE 0644-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // Fourth block: 1075851264 = 1075847168 + 4096. It holds four keys, base + 0 to base +
            // 3.
            put(1075851264, new String[]{utils.ResString.getString(R.string.status_e_scan_sc) + " (FE 0810-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1075851265, new String[]{utils.ResString.getString(R.string.status_e_scan_sc) + " (FE 0700-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1075851266, new String[]{utils.ResString.getString(R.string.status_e_scan_sc) + " (FE 0670-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1075851267, new String[]{utils.ResString.getString(R.string.status_e_scan_sc) + " (FE 0670-01)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});

            // These keys sit in the 10747906xx range next to print-SC entries, but 1074790660,
            // 1074790662 and 1074790663 use the scan-SC title. A key's numeric range therefore
            // does not decide which title it gets.
            put(1074790660, new String[]{utils.ResString.getString(R.string.status_e_scan_sc) + " (FE 0900-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790662, new String[]{utils.ResString.getString(R.string.status_e_scan_sc) + " (FE 0175-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790663, new String[]{utils.ResString.getString(R.string.status_e_scan_sc) + " (FE 0822-01)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790664 has its own title and recovery resources and no FE suffix. 537919580
            // below maps to the identical pair.
            put(1074790664, new String[]{utils.ResString.getString(R.string.status_f_print_fe0361_00),
                    utils.ResString.getString(R.string.resume_f_print_fe0361_00)});

            // Same pair as 1074790664, but under a key in the 5379195xx range used by the warning
            // entries at the top of the table. Changing the fe0361 resources affects both codes.
            put(537919580, new String[]{utils.ResString.getString(R.string.status_f_print_fe0361_00),
                    utils.ResString.getString(R.string.resume_f_print_fe0361_00)});

            // These print-SC keys continue after 1074790554 and are interleaved with the block
            // above: 1074790661 and 1074790667 are here, while 1074790660 and 1074790662 to
            // 1074790664 are above. Where a put sits in the source has no effect on lookups.
            // HashMap iteration follows neither source order nor key order.
            put(1074790555, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0142-01)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790556, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0142-03)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790557, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0145-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790558, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0152-02)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // This label repeats "FE 0171-00" from 1074790422, so the two keys show identical
            // text.
            put(1074790559, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0171-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // The print-SC keys jump from 1074790559 to 1074790656, so 1074790560 to 1074790655
            // have no entry and look up as null.
            put(1074790656, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0171-03)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790657, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0351-01)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790658, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0351-02)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            put(1074790659, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0560-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // Numerically 1074790661 falls between the scan-SC keys 1074790660 and 1074790662, yet
            // it uses the print-SC title.
            put(1074790661, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0850-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
            // 1074790665 and 1074790666 have no entry, so they return null. 1074790667 is the
            // highest key in the 10747906xx range.
            put(1074790667, new String[]{utils.ResString.getString(R.string.status_n_status_sc) + " (FE 0901-00)",
                    utils.ResString.getString(R.string.resume_e_print_sc)});
        }
    };

}
