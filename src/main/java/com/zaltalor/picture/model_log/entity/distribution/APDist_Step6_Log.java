/*
 * Holds the sixth stage's search summary: planned and completed search counts, the number of
 * network drops, whether WiFi was turned off, which search type matched the printer and its
 * details, and the result lists from mDNS and SLP. parseDistSearchInfoMapToList turns a map of
 * results into the list form the two list setters take. toString prints the list sizes instead of
 * their contents.
 */
package com.zaltalor.picture.model_log.entity.distribution;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class APDist_Step6_Log {

	/**
	 * The counters start at 0 until set; this class does not increment them, so the caller keeps
	 * current_search_count in step with the searches.
	 */
	private int search_total_count;               // 规划的搜索总次数
	private int current_search_count;             // 已进行的搜索次数
	private int target_wifi_disconnect_count;     // 搜索过程中移动设备网络断开连接的次数
	private boolean is_close_wifi;                // 过程中是否进行了关闭WiFi的操作
	private String match_printer_search_type;     // 匹配到目标打印机信息来自哪一种搜索
	private String match_printer_info;            // 目标打印机信息

	private List<DistSearchInfo> mDNS_search_result;     // mDNS搜索到的结果
	private List<DistSearchInfo> slp_search_result;      // SLP搜索到的结果

	public int getSearch_total_count() {
		return search_total_count;
	}

	public void setSearch_total_count(int search_total_count) {
		this.search_total_count = search_total_count;
	}

	public int getCurrent_search_count() {
		return current_search_count;
	}

	public void setCurrent_search_count(int current_search_count) {
		this.current_search_count = current_search_count;
	}

	public int getTarget_wifi_disconnect_count() {
		return target_wifi_disconnect_count;
	}

	public void setTarget_wifi_disconnect_count(int target_wifi_disconnect_count) {
		this.target_wifi_disconnect_count = target_wifi_disconnect_count;
	}

	public boolean isIs_close_wifi() {
		return is_close_wifi;
	}

	public void setIs_close_wifi(boolean is_close_wifi) {
		this.is_close_wifi = is_close_wifi;
	}

	public String getMatch_printer_search_type() {
		return match_printer_search_type;
	}

	public void setMatch_printer_search_type(String match_printer_search_type) {
		this.match_printer_search_type = match_printer_search_type;
	}

	public String getMatch_printer_info() {
		return match_printer_info;
	}

	public void setMatch_printer_info(String match_printer_info) {
		this.match_printer_info = match_printer_info;
	}

	public List<DistSearchInfo> getmDNS_search_result() {
		return mDNS_search_result;
	}

	public void setmDNS_search_result(List<DistSearchInfo> mDNS_search_result) {
		this.mDNS_search_result = mDNS_search_result;
	}

	public List<DistSearchInfo> getSlp_search_result() {
		return slp_search_result;
	}

	public void setSlp_search_result(List<DistSearchInfo> slp_search_result) {
		this.slp_search_result = slp_search_result;
	}

	/**
	 * Copies the map's values into a new ArrayList, so later changes to the list do not affect the
	 * map. The order follows the map's iteration order and the keys are dropped. The map must not
	 * be null: calling values() on null throws NullPointerException.
	 */
	public List<DistSearchInfo> parseDistSearchInfoMapToList(Map<String, DistSearchInfo> map) {
		List<DistSearchInfo> list = new ArrayList<>(map.values());

		return list;
	}

	@Override
	public String toString() {
		// Prints only the size of each result list, or "为null" when a list is null, so a full log
		// line does not grow with the number of printers found.
		return "APDist_Step6_Log{" +
				"search_total_count=" + search_total_count +
				", current_search_count=" + current_search_count +
				", target_wifi_disconnect_count=" + target_wifi_disconnect_count +
				", is_close_wifi=" + is_close_wifi +
				", match_printer_search_type='" + match_printer_search_type + '\'' +
				", match_printer_info='" + match_printer_info + '\'' +
				", mDNS_search_result 数量=" + (mDNS_search_result == null ? "为null" : mDNS_search_result.size()) +
				", slp_search_result 数量=" + (slp_search_result == null ? "为null" : slp_search_result.size()) +
				'}';
	}
}
