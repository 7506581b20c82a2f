package com.pt.mobileapp.jnilib;

	/**
	 * 调用 PT_MobileSM_JNILib 库的方法
	 */
	public class LoadSMLLD{
	/**
	 * 库文件名称，必须与 JNI 库的名称一致，否则JNI层的方法找不到
	 */
	private static String libJNIName = "PT_MobileSM_JNILib";

	/**
	 * 类加载时装载 JNI 库
	 */
	static {
		// Loaded once at class initialization; a missing library makes the first use of this class
		// throw UnsatisfiedLinkError.
		System.loadLibrary(libJNIName);
	}

	/**
	 * 获取打印机状态信息 <br>
	 * 参数 : printerIp String  --printerIP<br>
	 * 返回值 : json  <br>
	 */
	public native String getPrinterStatus(String printerIp, byte[] result);

	/**
	 * 获取打印机动态信息<br>
	 * 参数 : printerIp String  --printerIP<br>
	 * 返回值 : json  <br>
	 */
	public native String GetPrinterDynamicStatus(String printerIp);
}
