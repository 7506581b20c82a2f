package com.pt.mobileapp.jnilib;

/**
 * 调用 PT_MobileScan_JNILib 库的方法
 */
public class LoadScanLLD {
	/**
	 * 库文件名称，必须与 JNI 库的名称一致，否则JNI层的方法找不到
	 */
	private static String libJNIName = "PT_MobileScan_JNILib";

	/**
	 * 类加载时装载 JNI 库
	 */
	static {
		System.loadLibrary(libJNIName);
	}

	/** 初始化 Scan LLD */
	public native void initialize();

	/** 设置扫描文件保存的目录 */
	public native void setFolderPath(String folderPath);

	/** 设置当前扫描仪(IP)，成功返回 true */
	public native boolean setCurScannerNew(String scannerIP);

	/** 设置扫描参数 : 来源、模式、纸张、分辨率 */
	public native void setScanParam(int scanSource, int scanMode, int scanPaper, int scanResolution);

	/** 开始扫描 */
	public native void startScan();

	/** 取消扫描，成功返回 true */
	public native boolean cancelScan();

	/** 第 index 页是否已存在 */
	public native boolean pageExist(int index);

	/** 第 index 页的扫描进度 */
	public native int getScanProgress(int index);

	/** 第 index 页的扫描文件路径，最长 pathLenMax */
	public native String getScanFilePath(int index, int pathLenMax);
}
