/*
 * Describes one printer found during the search: how it was found, its names and addresses,
 * whether it matched the Bonjour and SLP names, and when it was first and last seen. The
 * constructor sets both timestamps to the first time. updateInfo then moves the latest time
 * forward and replaces an address only when a non-empty one is given. getSearchTypeName turns the
 * numeric search type into a labeled string.
 */
package com.zaltalor.picture.model_log.entity.distribution;

import android.text.TextUtils;

public class DistSearchInfo {

	private int searchType;                  // 搜索方式，1=mDNS，2=SLP，其他=未知
	private String printName;                // 打印机名称
	private String printSeriesName;          // 系列名称
	private String printIpForIpV4;           // ipV4地址
	private String printIpForIpV6;           // ipV6地址
	private boolean isEqualBonjourName;      // 是否与Bonjour名称一致
	private boolean isEqualSLPHostName;      // 是否与SLP HostName一致
	private String firstSearchTime;          // 第一次搜索到的时间
	private String latestSearchTime;         // 最后搜索到的时间，重复搜索时由updateInfo更新

	public DistSearchInfo(int searchType,
	                      String printName, String printSeriesName, String printIpForIpV4, String printIpForIpV6,
	                      boolean isEqualBonjourName, boolean isEqualSLPHostName,
	                      String firstSearchTime) {
		this.searchType = searchType;
		this.printName = printName;
		this.printSeriesName = printSeriesName;
		this.printIpForIpV4 = printIpForIpV4;
		this.printIpForIpV6 = printIpForIpV6;
		this.isEqualBonjourName = isEqualBonjourName;
		this.isEqualSLPHostName = isEqualSLPHostName;
		this.firstSearchTime = firstSearchTime;
		// Both timestamps start at the same value, so an entry that is never updated shows equal
		// first and latest times.
		this.latestSearchTime = firstSearchTime;
	}


	/**
	 * Always overwrites the latest time, even with null. An address is replaced only when the new
	 * value is neither null nor empty, so a later result that lacks one address family keeps the
	 * one stored earlier. For example, updateInfo(null, "v6", t) keeps the IPv4 and sets IPv6 to
	 * "v6".
	 */
	public void updateInfo(String printIpForIpV4, String printIpForIpV6, String latestSearchTime) {
		setLatestSearchTime(latestSearchTime);

		if (!TextUtils.isEmpty(printIpForIpV4)) {
			setPrintIpForIpV4(printIpForIpV4);
		}

		if (!TextUtils.isEmpty(printIpForIpV6)) {
			setPrintIpForIpV6(printIpForIpV6);
		}
	}

	public int getSearchType() {
		return searchType;
	}

	public void setSearchType(int searchType) {
		this.searchType = searchType;
	}

	public String getPrintName() {
		return printName;
	}

	public void setPrintName(String printName) {
		this.printName = printName;
	}

	public String getPrintSeriesName() {
		return printSeriesName;
	}

	public void setPrintSeriesName(String printSeriesName) {
		this.printSeriesName = printSeriesName;
	}

	public String getPrintIpForIpV4() {
		return printIpForIpV4;
	}

	public void setPrintIpForIpV4(String printIpForIpV4) {
		this.printIpForIpV4 = printIpForIpV4;
	}

	public String getPrintIpForIpV6() {
		return printIpForIpV6;
	}

	public void setPrintIpForIpV6(String printIpForIpV6) {
		this.printIpForIpV6 = printIpForIpV6;
	}

	public boolean isEqualBonjourName() {
		return isEqualBonjourName;
	}

	public void setEqualBonjourName(boolean equalBonjourName) {
		isEqualBonjourName = equalBonjourName;
	}

	public boolean isEqualSLPHostName() {
		return isEqualSLPHostName;
	}

	public void setEqualSLPHostName(boolean equalSLPHostName) {
		isEqualSLPHostName = equalSLPHostName;
	}

	public String getFirstSearchTime() {
		return firstSearchTime;
	}

	public void setFirstSearchTime(String firstSearchTime) {
		this.firstSearchTime = firstSearchTime;
	}

	public String getLatestSearchTime() {
		return latestSearchTime;
	}

	public void setLatestSearchTime(String latestSearchTime) {
		this.latestSearchTime = latestSearchTime;
	}

	/**
	 * Static, so it can label a raw type code without an instance. The number is kept in front of
	 * the name: 1 gives "1(mDNS)", 2 gives "2(SLP)", and 5 gives "5(未知)".
	 */
	public static String getSearchTypeName(int searchType) {
		String name;

		switch (searchType) {
			case 1:
				name = "mDNS";
				break;
			case 2:
				name = "SLP";
				break;
			default:
				name = "未知";
				break;
		}

		return searchType + "(" + name + ")";
	}

	@Override
	public String toString() {
		// Prints both timestamps in quotes, so log readers can see how long the printer kept
		// showing up in searches.
		return "DistSearchInfo{" +
				"searchType=" + searchType +
				", printName='" + printName + '\'' +
				", printSeriesName='" + printSeriesName + '\'' +
				", printIpForIpV4='" + printIpForIpV4 + '\'' +
				", printIpForIpV6='" + printIpForIpV6 + '\'' +
				", isEqualBonjourName=" + isEqualBonjourName +
				", isEqualSLPHostName=" + isEqualSLPHostName +
				", firstSearchTime='" + firstSearchTime + '\'' +
				", latestSearchTime='" + latestSearchTime + '\'' +
				'}';
	}
}
