/*
 * Mutable holder for the newest app version the update server reports; each setter returns the
 * same object, so all fields can be filled in one chained expression. Fields left unset stay null
 * or 0, so a missing value looks the same as a zero.
 */
package com.pt.mobileapp.bean.netbean;

/**
 * The newest app version the update server reports.
 */
public class AppVersionInfo
{
	/**
	 * Nothing here compares it with the installed version; callers must do that themselves.
	 */
	private int versionCode;
	private String versionName;
	private String newFeature;
	private String downloadUrl;
	private String uploadTime;
	private String appKey;
	/**
	 * Held as an int, so it cannot exceed Integer.MAX_VALUE; this class sets no unit.
	 */
	private int apkSize;
	/**
	 * Stored as given; nothing in this class checks it against a download or changes its case.
	 */
	private String apkMd5;

	public int getVersionCode() { return versionCode; }
	public AppVersionInfo setVersionCode(int versionCode) { this.versionCode = versionCode; return this; }
	public String getVersionName() { return versionName; }
	public AppVersionInfo setVersionName(String versionName) { this.versionName = versionName; return this; }
	public String getNewFeature() { return newFeature; }
	public AppVersionInfo setNewFeature(String newFeature) { this.newFeature = newFeature; return this; }
	public String getDownloadUrl() { return downloadUrl; }
	public AppVersionInfo setDownloadUrl(String downloadUrl) { this.downloadUrl = downloadUrl; return this; }
	public String getUploadTime() { return uploadTime; }
	public AppVersionInfo setUploadTime(String uploadTime) { this.uploadTime = uploadTime; return this; }
	public String getAppKey() { return appKey; }
	public AppVersionInfo setAppKey(String appKey) { this.appKey = appKey; return this; }
	public int getApkSize() { return apkSize; }
	public AppVersionInfo setApkSize(int apkSize) { this.apkSize = apkSize; return this; }
	public String getApkMd5() { return apkMd5; }
	public AppVersionInfo setApkMd5(String apkMd5) { this.apkMd5 = apkMd5; return this; }
}
