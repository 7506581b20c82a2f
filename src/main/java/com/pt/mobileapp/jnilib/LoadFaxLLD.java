package com.pt.mobileapp.jnilib;

/**
 * 调用 PT_MobileFax_JNILib 库的方法
 */
public class LoadFaxLLD {
	/**
	 * 库文件名称，必须与 JNI 库的名称一致，否则JNI层的方法找不到
	 */
	private static String libJNIName = "PT_MobileFax_JNILib";

	/**
	 * 类加载时装载 JNI 库
	 */
	static {
		System.loadLibrary(libJNIName);
	}

	/** 根据 IP 或 MAC 与打印机建立连接，成功返回 0 */
	public native int createConnect(String printerIPOrMAC);

	/** 设置传真作业参数 : 页数、分辨率、纸张、收件人个数、收件人电话号码、临时文件路径 */
	public native int setJobSetting(int pageCount, int resolution, int paper, int phoneCount, String[] phones, String tempPath);

	/** 设置一页传真内容 : 数据、数据长度、位深、宽、高、页序号、是否按 A4 缩小、传真倍数 */
	public native int setPagesSetting(char[] data, int dataLength, int bitCount, int width, int height, int pageIndex, int isReSize, int resolution);

	/** 向打印机发送传真作业，成功返回 0 */
	public native int sendJobToFax();

	/** 关闭连接 */
	public native int closeConnect();
}
