package com.pt.mobileapp.jnilib;

import android.content.Context;

/**
 * 调用 PT_MobilePrint_JNILib 库的方法
 */
public class LoadPrintLLD {
	/**
	 * 库文件名称，必须与 JNI 库的名称一致，否则JNI层的方法找不到
	 */	
	private static String libJNIName = "PT_MobilePrint_JNILib";  
	/**
	 * 类加载时装载 JNI 库
	 */
	static {
		// Runs once, when the class is first initialized; if the library cannot be loaded, that
		// first use throws UnsatisfiedLinkError and the class stays unusable afterwards.
		System.loadLibrary(libJNIName);
	}
	
	/**
	 * 描述 : 设置 Debug log 输出 <br>
	 */
	public native int setOutLogFile(int maxLevel, String profileDir, String maxFileSize, String maxRecordNum);
	
	/**
	 * 1、创建 PrinterLLDClass 对象，将 PDL 数据
	 *    保存到 PrinterLLD_JobData 对象
	 * 2、注 ： 如果已经 init 了，再次执行则无效
	 * @param pdlPath : 输入打印数据路径
	 * @param setPDLTypeValue : 输入打印 PDL 类型 : PDFType = 1;XPSType = 2 ; PCL_Type = 3;
	 *                                       PCL_ThreeSix_Type = 4;AutoType = 5;
	 * @param appContext : APP 的上下文
	 * @return return = 0 : init 成功；return = -1 ; init 失败；return = 1；重复 init
	 */
	public native int initPrintLLD(String pdlPath, int setPDLTypeValue,Context appContext);
	
	/**
	 * JNI binds each native method by package, class and method name (plus parameter types when
	 * overloaded), so renaming any of these without changing the library makes the first call
	 * throw UnsatisfiedLinkError.
	 */
	public native int combinationPackage(char[] strbuffer, int srcWidth, int srcHeight,int bitCount);
	
	public native int getGrayBitmapFile(String inBmpPath, String colorPath, int Threshold);
	
	/**
	 * 描述 :  设置打印参数
	 * @param IP 输入Printer IP
	 * @param paperType : LETTER = 1;A4 = 2;LEGAL = 3;
	 * COL_AUTO = 0;COL_MONO = 1;COL_DUOTONE = 2;COL_COLOR = 3;
	 * @param typeValue 本地打印机打印 IS_LOCALHOST = 1，公司打印机打印IS_LAN_PRINT = 0 
	 * @return return 0 succeed
	 */
	public native int setPrintParam(String IP, int paperValue, int colorValue, int paperType, int colorSetValue,
									int typeValue, int paperNumberStart, int paperNumberEnd, int collate,
									int resolutionMode, int mediumSource, int mediumType, int duplexMode,
									int jobRotation, int nupMode);
	
	/**
	 * 描述 : 创建 PrintService 类对象 ， 初始化 PrintService 实例变量 <br>
	 */
	public native int sendPrintJob();
	
	/**
	 * 描述 : 当 Job 取消时，停止 PrintService 实例 <br>
	 */
	public native void resetPrintLLD();
	
	/**
	 * 描述 : 取得当前打印任务完成的百分比 <br>
	 */
	public native int getCurrentPrintFinishState();
	
	/**
	 * 描述 : 取消打印 job <br>
	 */
	public native int cancelSendDataToServer();
	
	/**
	 * 描述 : 取得打印任务数据 <br>
	 */
	public native byte[] getPrintJobData();
	
	// 搜索局域网内的打印机
	public native byte[] searchNetPrinter(String nameAString);

	//搜索soft AP的打印机
	public native byte[] searchSoftAPNetPrinter(String strSoftAPIP);

	public native byte[] searchNetPrinterIsExist(String str,String string);
}
