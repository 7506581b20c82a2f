package com.pt.mobileapp.bean.scanbean;

import android.os.Handler;

/**
 * Process-wide static state for the scan screens; every field is shared by all callers and lives
 * until the process ends.
 */
public class ScanVariables
{
	//SCAN界面所使用到的成员变量

	public static Handler scanHandler = null;
	/** 0: 扫描来源, 1: 扫描模式, 2: 纸张, 3: 分辨率 */
	public static int ScanPopupWindowType = 0;

	/** 扫描图片文件列表是否处于多选状态 */
	public static boolean isOpenScanImageFileCheckBox = false;
	/** 当前扫描图片文件夹的ID和名称, 当前扫描图片文件的ID */
	public static String currentScanImageFolderID = null;
	public static String currentScanImageFolderName = null;
	public static String currentScanImageFileID = null;

	public static class scanParamKey
	{
		public final static String scanSourceKey = "scanSource";
		public final static String scanModeKey = "scanMode";
		public final static String scanPaperKey = "scanPaper";
		public final static String scanResolutionKey = "scanResolution";
	}

	public static class scanParamValue
	{
		/** 1: 平板, 2: ADF, 4: ADF双面 */
		public static int scanSourceValue = 1;
		/** 0: 灰度, 1: 彩色 */
		public static int scanModeValue = 1;
		public static int scanPaperValue = 0;
		public static int scanResolutionValue = 300;
	}
}
