/*
 * Holds the app's shared constants in nested holders: int codes for QR scanner results, table
 * indices, file types, search modes, SM control and connection modes, plus string keys, name
 * prefixes and brand tokens, and two enums for swipe direction and operating mode. Each holder is
 * an inner class with only compile-time constants, which Java allows, so they are read through the
 * class name without any instance. Nothing here keeps state or needs a call order; what matters is
 * the values, such as which codes must stay distinct.
 */
package com.pt.mobileapp.bean.commonbean;

/**
 * ClassName: CommonEnum <br/>
 * 公共枚举类
 */
public class CommonEnum {
	
	/**
	 * 二维码扫描的requestCode
	 */
	public class QRScannerRequestCodeEnum
	{
		/** 启动扫描后点击取消 */
		public static final int QRSCANNER_REQUESTCODE_0 = 0;
		/** 启动扫描失败 */
		public static final int QRSCANNER_REQUESTCODE_FAIL = 1;
		/** 启动扫描后需要打开相册(扫描功能) */
		public static final int QRSCANNER_REQUESTCODE_2 = 2;
		/** 启动扫描后需要打开相册(设备连接功能) */
		public static final int QRSCANNER_REQUESTCODE_3 = 3;
	}
	
	/**
	 * 扫描仪的手势事件
	 */
	public enum MotionEvent
	{
		/**  左滑事件  */
		LEFT,
		/**  右滑事件  */
		RIGHT;
		/**
		 * Enum constructors are private by rule, so this empty one changes nothing; LEFT and RIGHT
		 * get ordinals 0 and 1 from declaration order.
		 */
		private MotionEvent() {
		}
	}
	
	/**
	 * 操作模式
	 */
	public enum OperateMode
	{
		/**  打印    */
		PRINT,
		/**  传真    */
		FAX,
		/** 扫描 */
		SCAN,
		/** 需要链接打印机操作 */
		CONNECTPRINTER;
		/**
		 * Ordinals follow declaration order, PRINT 0 through CONNECTPRINTER 3, so reordering the
		 * constants changes their ordinal() values.
		 */
		private OperateMode() {
		}
	}
	
	/**
	 * 跳转UIName
	 */
	public class UINameEnum
	{
		/**  主ＵＩ    */
		public static final String UINAME_MAIN = "MainActivity";
		/**  查看打印队列ＵＩ    */
		public static final String UINAME_PRINTERLIST = "ActivityPrinterList";
		/**  扫描仪ＵＩ    */
		public static final String UINAME_SCANNER = "ActivityScanner";
		/**  打印文档列表页面    */
		public static final String UINAME_DOCUMENTLIST = "ActivityPrintDocumentList";
	}
	
	/**
	 * 公共常量
	 */
	public class GlobalEnum
	{ 
		/**
		 * QR field title keys are case-sensitive strings, so "Model" and "PassWord" keep their
		 * mixed case exactly.
		 */
		public static final String QRCODE_SN_TITLE = "SN";
		public static final String QRCODE_PD_TITLE = "PD";
		public static final String QRCODE_AUT_TITLE = "AUT";
		public static final String QRCODE_FW_TITLE = "FW";
		public static final String QRCODE_NEWPASSWORD_TITLE = "PW";
		public static final String QRCODE_MODEL_TITLE = "Model";
		public static final String QRCODE_SSID_TITLE = "SSID";
		public static final String QRCODE_PASSWORD_TITLE = "PassWord";
		
		public static final String PRINT_LANGUAGETYPE_C_GDI = "C_GDI";
		public static final String PRINT_LANGUAGETYPE_C_PDF = "C_PDF";
		public static final String PRINT_PLATFORMTYPE_M = "MPlatformPrint";
		public static final String PRINT_PLATFORMTYPE_C = "CPlatformPrint";
	}
	/**
	 * 文件类型常量
	 */
	public class GlobalFileTypeEnum
	{ 
		/**
		 * Codes 0 to 4 run DOC, PPT, EXCEL, PDF, TXT, with OTHER set apart at 99, leaving 5 to 98
		 * unused.
		 */
		public static final int DOC = 0;
		public static final int PPT = 1;
		public static final int EXCEL =2;
		public static final int PDF = 3;
		public static final int TXT = 4;
		public static final int OTHER = 99;
	}
	
	/**
	 * 数据库中表Index
	 */
	public class GlobalTableEnum
	{
		/** Scan */
		public static final int SCANIMAGEFOLDER_TABLE = 0;
		public static final int SCANIMAGEFILE_TABLE = 1;
		/** AppInfo */
		public static final int APPINFO_TABLE = 20;
		/** History */
		public static final int HISTORY_FILE_TABLE = 30;
		/** Fax */
		public static final int FAX_CONFIGINFO_TABLE = 12;
		/**
		 * Fax indices run 10 to 16 but are declared out of order (12, 11, 10, 13…); across this
		 * class the eleven indices 0, 1, 10–16, 20 and 30 are all distinct, so a new index must
		 * avoid them.
		 */
		public static final int FAX_LATELYPHONE_TABLE = 11;
		public static final int FAX_SENDEDPHONE_TABLE = 10;
		public static final int FAX_PHONENUMBER_TABLE = 13;
		public static final int FAX_GROUP_TABLE = 14;
		public static final int FAX_GROUPPHONE_TABLE = 15;
		public static final int FAX_CONTACTS_TABLE = 16;
	}
	
	/**
	 * 公共SSID判断状态类
	 */
	public class SSIDConnectStateEnum
	{
		
		public static final String SSID_STATE_SCANNING = "SCANNING";
		public static final String SSID_STATE_DISCONNECTED = "DISCONNECTED";
		public static final String SSID_STATE_COMPLETED = "COMPLETED";
	}
	
	/**
	 * 公共SoftApSSID判断状态类
	 */
	public class SoftAPPrefixSignEnum
	{
		
		/**
		 * Both prefixes include the trailing hyphen, so a startsWith check against them requires
		 * it too.
		 */
		public static final String SOFT_AP_PREFIX_SIGN_P = "AURORA-AP-";
		public static final String SOFT_AP_PREFIX_SIGN_D = "DIRECT-";
	}

	/**
	 * 公共PrinterName判断状态类
	 */
	public class PrinterPrefixSignEnum
	{

		/**
		 * The Bonjour prefix below is the same word in upper case, so under case-sensitive
		 * comparison the two are not interchangeable.
		 */
		public static final String Printer_PREFIX_SIGN_P = "Aurora";
	}
	
	/**
	 * 公共BonjourPrinterName判断状态类
	 */
	public class BonjourPrinterPrefixSignEnum
	{

		public static final String Bonjour_Printer_PREFIX_SIGN_P = "AURORA";
	}
	
	/**
	 * 公共APPFunctionType类
	 */
	public class APPFunctionTypeEnum
	{

		/**
		 * CONFIGUREWIFI is itself a prefix of CONFIGUREWIFIPRINT, so telling them apart needs an
		 * exact match rather than startsWith.
		 */
		public static final String APP_FUNCTION_TYPE_CONFIGUREWIFI = "CONFIGUREWIFI";
		public static final String APP_FUNCTION_TYPE_CONFIGUREWIFIPRINT = "CONFIGUREWIFIPRINT";
		public static final String APP_FUNCTION_TYPE_APCONNECTPRINT = "APCONNECTPRINT";
		public static final String APP_FUNCTION_TYPE_GENERAL = "GENERAL";
	}
	
	
	/**
	 * 公共APPAlertDialogPopupModel类
	 */
	public class APPAlertDialogPopupModelEnum
	{

		/** 自动激活时弹出提示*/
		public static final int APP_AUTOACTIVATION_POPUP = 1;
		/** 用户点击激活时弹出提示*/
		public static final int APP_USERMANUALACTIVATION_POPUP = 2;
	}
	
	
	/**
	 * 一体机SM Mode Index取得
	 */
	public class SMControlTypeEnum
	{
		/** SMControlType */
		public static final int SUPPORT_SM = 0;
		public static final int NONSUPPORT_SM = 1;
		public static final int CLOSE_SM = 2;
	}
	
	/**
	 * 公共手机厂商类
	 */
	public class MobilePhoneBrands
	{
		/**
		 * Tokens keep differing casing (two upper, one capitalized, one lower), so an exact
		 * comparison must match each as written.
		 */
		public static final String HUAWEI = "HUAWEI";
		public static final String HUAWEI_HONOR = "HONOR";
		public static final String MEIZU = "Meizu";
		public static final String VIVO = "vivo";
	}

	/**
	 * 公共PrinterName判断状态类
	 */
	public class SoftAPPrinterFilter
	{

		/**
		 * Eight brand tokens followed by three model-line tokens grouped under the HP entry.
		 */
		public static final String SOFT_AP_CANON = "Canon";
		public static final String SOFT_AP_BROTHER = "Brother";
		public static final String SOFT_AP_EPSON = "EPSON";
		public static final String SOFT_AP_SAMSUNG = "Samsung";
		public static final String SOFT_AP_LENOVO = "Lenovo";
		public static final String SOFT_AP_DELL = "Dell";
		public static final String SOFT_AP_ZALTALOR = "zaltalor";
		public static final String SOFT_AP_HP = "HP";
		public static final String SOFT_AP_HP_SIGN_D = "DeskJet";
		public static final String SOFT_AP_HP_SIGN_L = "LaserJet";
		public static final String SOFT_AP_HP_SIGN_P = "PageWide";
	}

	/**
	 * WORD_MODE through TXT_MODE reuse 0 to 4 in the same order as the file type codes; ALL_MODE
	 * is 5, whereas the file type set uses 99 for OTHER.
	 */
	public class SearchDocumentFromArgument
	{

		/** Document search mode */
		public static final int WORD_MODE = 0;
		public static final int PPT_MODE = 1;
		public static final int XLS_MODE = 2;
		public static final int PDF_MODE =3;
		public static final int TXT_MODE =4;
		public static final int ALL_MODE =5;
	}
	/**
	 * PrinterDeviceConnectModeEnum ｃlass
	 * */
	public class PrinterDeviceConnectModeEnum
	{

		/** Actual Printer Mode */
		public static final int WIFI_MODE = 0;
		public static final int SOFT_AP_MODE = 1;
		public static final int WIFI_DIRECT_MODE = 2;
		public static final int WPS_MODE = 3;
	}
	
}
