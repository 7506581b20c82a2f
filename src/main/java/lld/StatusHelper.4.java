package lld;

import com.example.model_common.R;
import java.util.HashMap;

/**
 * Static lookup tables that map status codes to pairs of string resource IDs (status text,
 * resume hint): one table for the 1820 ADF, and two for the 2013/2700 series (SFP and MFP
 * variants).
 */
public class StatusHelper {

	/**
	 * Each value is a two-element array: index 0 is the status text resource and index 1 is the
	 * resume hint resource. The map is a raw type, so get() returns Object and callers must cast
	 * it to int[]. A code that is not listed returns null. Keys are boxed Integers, so a lookup
	 * with a long or short value boxes to another type and finds nothing.
	 */
	public static HashMap statusStrings_1820_ADF = new HashMap<Integer, int[]>()
	{
		{

			// Codes -8 and 9 share the same calibrating pair, so changing one text changes both.
			put(-8, new int[] { R.string.status_n_error_cp_cs_calibrating, R.string.resume_n_error_cp_cs_calibrating_1820 });
			put(9, new int[] { R.string.status_n_error_cp_cs_calibrating, R.string.resume_n_error_cp_cs_calibrating_1820 });

			// 内部错误
			put(0x10101, new int[] { R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010101 });
			// Keys drop the leading zero that the resource names keep. For example, 0x10201 equals
			// 0x010201, which is 66049. Every internal code shows the same status text and differs
			// only in its resume hint.
			put(0x10201, new int[] { R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010201 });
			put(0x10301, new int[] { R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010301 });
			put(0x10401, new int[] { R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010401 });
			put(0x10501, new int[] { R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010501 });
			put(0x10601, new int[] { R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010601 });
			put(0x10701, new int[] { R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010701 });
			put(0x10102, new int[] { R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010102 });
			put(0x10202, new int[] { R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010202 });
			put(0x10302, new int[] { R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010302 });
			put(0x10402, new int[] { R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010402 });
			put(0x10502, new int[] { R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010502 });
			put(0x10602, new int[] { R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010602 });
			put(0x10702, new int[] { R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010702 });
			put(0x10802, new int[] { R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010802 });
			put(0x10902, new int[] { R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010902 });
			put(0x10A02, new int[] { R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010A02 });
			put(0x10103, new int[] { R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010103 });
			put(0x10203, new int[] { R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010203 });
			put(0x10303, new int[] { R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010303 });
			put(0x10403, new int[] { R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010403 });
			put(0x10104, new int[] { R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010104 });
			put(0x10204, new int[] { R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010204 });
			put(0x10304, new int[] { R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010304 });
			put(0x10404, new int[] { R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010404 });
			put(0x10105, new int[] { R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010105 });
			put(0x10205, new int[] { R.string.status_n_status_sc, R.string.resume_n_error_internal_0x010205 });
			// 开合盖
			put(513 /* 0x0201 */,
					new int[] { R.string.status_n_error_cp_cover_open_1, R.string.resume_n_error_cp_cover_open });
			put(514 /* 0x0202 */,
					new int[] { R.string.status_n_error_cover_open_2, R.string.resume_n_error_cover_open_2 });
			put(515 /* 0x0203 */,
					new int[] { R.string.status_n_error_cp_cover_open_3, R.string.resume_n_error_cp_cover_open });
			// 废粉盒
			put(0x30105, new int[] { R.string.status_n_error_WasteTonner_no, R.string.resume_n_error_WasteTonner });
			// These three codes share one resume hint and differ only in the status text.
			put(0x30b05, new int[] { R.string.status_n_error_WasteTonner_full, R.string.resume_n_error_WasteTonner });
			put(0x30c05, new int[] { R.string.status_n_error_WasteTonner_full_cs, R.string.resume_n_error_WasteTonner });

			// The same pair is also stored under 0x1009, so both codes show identical text.
			put(0x0806,
					new int[] { R.string.status_n_error_cp_paper_auto,
							R.string.resume_n_error_cp_paper_auto });//自动送纸错误
			put(0x0807, new int[] { R.string.status_n_error_cp_paper_no_manual,
					R.string.resume_n_error_cp_paper_no_manual });//手动供纸盘没有纸张
			put(0x0808, new int[] { R.string.status_n_error_cp_paper_source_mismatch,
					R.string.resume_n_error_cp_paper_source_mismatch });//供纸源和打印设置不匹配

			// 0x0809 and 0x080a share this resume hint and differ only in the status text.
			put(0x0809, new int[] { R.string.PT_status_n_error_cp_setting_paper_no_manual,
					R.string.PT_resum_status_n_error_adf_setting_paper_no_manual });//手送盘打印时缺纸

			put(0x080a, new int[] { R.string.PT_status_n_error_setting_paper_no_manual,
					R.string.PT_resum_status_n_error_adf_setting_paper_no_manual });//手送整体没有纸张

			// 拷贝错误 -- paper jam
			put(0x1007, new int[] { R.string.status_n_error_cp_paper_jam_auto,
					R.string.resume_n_error_cp_paper_jam_manual });
			put(0x1008, new int[] { R.string.status_n_error_cp_paper_jam_manual,
					R.string.resume_n_error_cp_paper_jam_manual });
			put(0x1009,
					new int[] { R.string.status_n_error_cp_paper_auto, R.string.resume_n_error_cp_paper_auto });
			put(0x100B,

					new int[] { R.string.status_n_error_cp_paper_jam_duplex,
							R.string.resume_n_error_cp_paper_jam_duplex });
			put(0x100D,
					new int[] { R.string.status_n_error_cp_paper_jam, R.string.resume_n_error_cp_paper_jam });
			put(0x100E,

					new int[] { R.string.status_n_error_cp_paper_out_manual,
							R.string.resume_n_error_cp_paper_out_manual });
			put(0x100F, new int[] { R.string.status_n_error_paper_jam_2,
					R.string.resume_n_error_cp_paper_jam });
			// paper jam bend
			put(0x1010,
					new int[] { R.string.status_n_error_cp_paper_jam_bend, R.string.resume_n_error_cp_paper_jam_bend });
			// 未找到纸张
			put(0x2006,
					new int[] { R.string.status_n_error_cp_paper_no_auto, R.string.resume_n_error_cp_paper_no_auto });
			put(0x2008,
					new int[] { R.string.status_n_error_cp_paper_no_found, R.string.resume_n_error_cp_paper_no_found });
			// 卡纸
			put(0x4011,
					new int[] { R.string.status_n_error_cp_paper_jam_full, R.string.resume_n_error_cp_paper_jam_full });
		}
	};

	public static HashMap statusStrings_2013_2700_sfp = new HashMap<Integer, int[]>()
	{
		{
			// The two 2013/2700 tables hold the same keys and differ only in the resume hint for
			// 0xAC. An edit to a shared entry has to be made in both tables.
			put(-1, new int[] { R.string.status_n_error_toner_warning_1,
					R.string.resume_n_error_toner_warning_1 }//墨粉已空
			);
			put(0x0E, new int[] { R.string.status_n_error_toner_warning_2,
					R.string.resume_n_error_toner_warning_2_2013_2700 }//墨粉不足
			);
			put(0x0C, new int[] { R.string.status_n_error_no_cartridge,
					R.string.resume_n_error_no_cartridge_2013_2700 }//无墨盒
			);
			put(0x0D, new int[] { R.string.status_n_error_cartridge_mismatch_2013_2700,
					R.string.resume_n_error_cartridge_mismatch_2013_2700 }//墨盒不匹配
			);
			// 0xb6 and 0x13 both map to the same paper jam pair.
			put(0xb6, new int[] { R.string.status_n_error_paper_jam_2,
					R.string.resume_n_error_paper_jam_2_2013_2700 }//卡纸
			);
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
			// 0xF and 0xA2 map to the same paper-out pair.
			put(0xA2, new int[] { R.string.status_n_error_paper_out_1_2013_2700,
					R.string.resume_n_error_paper_out_1_2013_2700 });
			// 0x0020 (32) shows the generic status_n_status_sc text with its own resume hint.
			put(0x0020, new int[] { R.string.status_n_status_sc, R.string.resume_n_status_sc });

		}
	};
	/**
	 * A number can mean a different condition in each table. For example, 0x0E (14) is a toner
	 * warning here but is not a key in the 1820 table. The caller must pick the table that matches
	 * the device before looking up a code.
	 */
	public static HashMap statusStrings_2013_2700_mfp = new HashMap<Integer, int[]>()
	{
		{
			put(-1, new int[] { R.string.status_n_error_toner_warning_1,
					R.string.resume_n_error_toner_warning_1 }//墨粉已空
			);
			put(0x0E, new int[] { R.string.status_n_error_toner_warning_2,
					R.string.resume_n_error_toner_warning_2_2013_2700 }//墨粉不足
			);
			put(0x0C, new int[] { R.string.status_n_error_no_cartridge,
					R.string.resume_n_error_no_cartridge_2013_2700 }//无墨盒
			);
			put(0x0D, new int[] { R.string.status_n_error_cartridge_mismatch_2013_2700,
					R.string.resume_n_error_cartridge_mismatch_2013_2700 }//墨盒不匹配
			);
			put(0xb6, new int[] { R.string.status_n_error_paper_jam_2,
					R.string.resume_n_error_paper_jam_2_2013_2700 }//卡纸
			);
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
			put(0xA2, new int[] { R.string.status_n_error_paper_out_1_2013_2700,
					R.string.resume_n_error_paper_out_1_2013_2700 });
			put(0x0020, new int[] { R.string.status_n_status_sc, R.string.resume_n_status_sc });

		}
	};

}
