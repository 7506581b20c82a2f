/*
 * Collects app-wide constants as static fields grouped in nested holder classes, plus enums for
 * operation mode and swipe direction. Callers read the values directly by class and field name.
 * Nothing here holds state or runs logic, so changing a value changes every comparison or lookup
 * that uses it.
 */
package ixteMex.bean;

public class CommonEnum {
    //界面名称
    public class UINameEnum {
        public static final String UINAME_MAIN = "MainActivity"; //主页面
        public static final String UINAME_PRINTERLIST = "ActivityPrinterList"; //打印机列表页面
        public static final String UINAME_DOCUMENTLIST = "ActivityPrintDocumentList"; //文档列表页面
        public static final String UINAME_SCANNER = "ActivityScanner"; //扫描仪列表页面
    }

    //手机品牌
    public class MobilePhoneBrands {
        public static final String HUAWEI = "";
        public static final String HUAWEI_HONOR = "HONOR";
        public static final String VIVO = "vivo";
        public static final String MEIZU = "";
    }

    //操作模式
    public enum OperateMode {
        /**
         * Ordinals run from PRINT = 0 to CONNECTPRINTER = 3, so reordering or inserting values
         * changes ordinal() and any value stored by ordinal.
         */
        PRINT, FAX, SCAN, CONNECTPRINTER
    }

    //二维码扫描返回值
    public class QRScannerRequestCodeEnum {
        /**
         * The four codes are distinct, with FAIL holding 1 between 0 and 2, so a new code must
         * avoid all of them.
         */
        public static final int QRSCANNER_REQUESTCODE_0 = 0;
        public static final int QRSCANNER_REQUESTCODE_2 = 2;
        public static final int QRSCANNER_REQUESTCODE_3 = 3;
        public static final int QRSCANNER_REQUESTCODE_FAIL = 1;
    }

    //全局文件类型
    public class GlobalFileTypeEnum {
        public static final int DOC = 0;
        public static final int PPT = 1; // ppt
        public static final int EXCEL = 2;
        public static final int PDF = 3;
        public static final int TXT = 4;
        public static final int OFFICE = 5;
        /**
         * OTHER is 99, away from the consecutive 0 to 5 of the named types, so new types can take
         * 6 onward without colliding with it.
         */
        public static final int OTHER = 99;
    }

    //全局数据库表情况
    public class GlobalTableEnum {
        /**
         * Codes are grouped by tens: scan tables 0 and 1, fax tables 10 to 16, app info 20 and
         * history files 30, so a new fax table would take 17.
         */
        public static final int SCANIMAGEFOLDER_TABLE = 0;
        public static final int SCANIMAGEFILE_TABLE = 1;
        public static final int FAX_SENDEDPHONE_TABLE = 10;
        public static final int FAX_LATELYPHONE_TABLE = 11;
        public static final int FAX_CONFIGINFO_TABLE = 12;
        public static final int FAX_PHONENUMBER_TABLE = 13;
        public static final int FAX_GROUP_TABLE = 14;
        public static final int FAX_GROUPPHONE_TABLE = 15;
        public static final int FAX_CONTACTS_TABLE = 16;
        public static final int APPINFO_TABLE = 20;
        public static final int HISTORY_FILE_TABLE = 30;
    }

    //全局枚举
    public class GlobalEnum {
        public static final String QRCODE_SSID_TITLE = "SSID";
        public static final String QRCODE_PASSWORD_TITLE = "PassWord";
        public static final String QRCODE_MODEL_TITLE = "Model";
        public static final String QRCODE_PD_TITLE = "";
        public static final String QRCODE_FW_TITLE = "";
        public static final String QRCODE_SN_TITLE = "";
        public static final String QRCODE_AUT_TITLE = "";
        public static final String QRCODE_NEWPASSWORD_TITLE = "";

        public static final String PRINT_PLATFORMTYPE_M = "MPlatformPrint";
        public static final String PRINT_PLATFORMTYPE_C = "CPlatformPrint";
        public static final String PRINT_LANGUAGETYPE_C_GDI = "";
        public static final String PRINT_LANGUAGETYPE_C_PDF = "C_PDF";
    }

    //软AP打印机名称过滤
    public class SoftAPPrinterFilter {
        /**
         * Brand strings keep their own casing (EPSON all upper case, Canon mixed case), so a
         * case-sensitive name check must use them exactly as written.
         */
        public static final String SOFT_AP_HP_SIGN_L = "LaserJet";
        public static final String SOFT_AP_HP_SIGN_P = "PageWide";
        public static final String SOFT_AP_HP_SIGN_D = "";
        public static final String SOFT_AP_CANON = "Canon";
        public static final String SOFT_AP_SAMSUNG = "Samsung";
        public static final String SOFT_AP_BROTHER = "Brother";
        public static final String SOFT_AP_EPSON = "EPSON";
        public static final String SOFT_AP_HP = "";
        public static final String SOFT_AP_LENOVO = "Lenovo";
        public static final String SOFT_AP_DELL = "Dell";

    }

    /**
     * 软APSSID前缀标识
     */
    public class SoftAPPrefixSignEnum{
        /**
         * Both prefixes end with a hyphen, so a startsWith check against them also requires the
         * separator: DIRECT-ab matches but DIRECTab does not.
         */
        public static final String SOFT_AP_PREFIX_SIGN_P = "ZALTALOR-AP-";
        public static final String SOFT_AP_PREFIX_SIGN_D = "DIRECT-";
    }

    public class PrinterPrefixSignEnum{
        /**
         * The case differs from SOFT_AP_PREFIX_SIGN_P, so this value equals that prefix without
         * its -AP- part only under a case-insensitive comparison.
         */
        public static final String Printer_PREFIX_SIGN_P = "Zaltalor";
    }

    //息屏控制枚举
    public class SMControlTypeEnum {
        public static final int SUPPORT_SM = 0;
        public static final int NONSUPPORT_SM = 1;
        public static final int CLOSE_SM = 2;
    }

    public class PrinterDeviceConnectModeEnum{
        /**
         * Modes are consecutive from 0 (WIFI_MODE) to 3 (WPS_MODE), so a new mode would take 4.
         */
        public static final int WIFI_MODE = 0;
        public static final int SOFT_AP_MODE = 1;
        public static final int WIFI_DIRECT_MODE = 2;
        public static final int WPS_MODE = 3;
    }

    public class USBPrinter {
    }

    public class PrinterInfo {
        /**
         * Each key's value is its constant name in camel case, for example TONER_REMAIN is
         * TonerRemain and AVERAGE_COVERAGE is AverageCoverage.
         */
        public static final String DRUMUNIT_REMAIN = "DrumUnitRemain";
        public static final String TONER_REMAIN = "TonerRemain";
        public static final String DRUMUNIT_HASBEEN_PRINTPAGES = "DrumUnitHasBeenPrintPages";
        public static final String INKCARTRIDGE_EXPECT_PRINTPAGES = "InkCartridgeExpectPrintPages";
        public static final String INKCARTRIDGE_HASBEEN_PRINTPAGES = "InkCartridgeHasBeenPrintPages";
        public static final String AVERAGE_COVERAGE = "AverageCoverage";

        public static final String PRINTER_SERIALNUMBER = "PrinterSerialNumber"; //打印机序列号
        public static final String PRINTER_FIRMWAREVERSION = "PrinterFirmwareVersion"; //打印机固件版本号
    }


    //翻转手势指示
    public enum MotionEvent {
        //向左翻转手势
        LEFT,
        //向右翻转手势
        RIGHT;
    }
}
