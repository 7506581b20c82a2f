/*
 * Static state shared by the print screens: handlers, the selected popup type and the current
 * print parameters, plus constant tables for parameter keys, paper sizes, duplex labels, popup
 * types and job rotation. Every field is static, so all callers share one copy of the current
 * values. The parameter keys line up by name with the PrintParamValue fields.
 */
package com.pt.mobileapp.bean.printbean;

import android.os.Handler;

public class PrintVariables {
    public static int gPrintPopupWindowType = 0; //PopupWindow的选择类型
    public static Handler printHandler = null;   //打印使用到的本地handler

    public static Handler gSmHandler = null;
    public static Handler gAlbumHandler = null;
    public static Handler gWebSiteHandler = null;

    //--begin-- Param定义 name value
    public static class printParamKey{
        public final static String printerNameKey = "printerName";
        public final static String printerIpKey = "printerIP";
        public final static String printerTypeKey = "printerType";
        public final static String printDuplexKey = "printDuplex";
        public final static String printCopiesKey = "printCopies";
        public final static String printPaperSizeKey = "printPaperSize";
    }

    public static class PrintParamValue{
        /**
         * Printer name, IP and type start as the literal text "null", not a null reference.
         */
        public static String printerNameValue = "null";
        public static String printerIpValue = "null";
        public static String printerTypeValue = "null";
        /**
         * Duplex values are the Chinese display labels themselves, so the default single-sided
         * choice is stored as that label text.
         */
        public static String printDuplexValue = PRINT_DUPLEX.duplex_Signle;
        /**
         * The copy count is kept as text and starts at "1".
         */
        public static String printCopiesValue = "1";
        public static String printPaperSizeValue = PRINT_PAPERSIZE.paperSize_A4;
    }

    /**
     * Code 0 here, the paper-size popup, equals the starting value of gPrintPopupWindowType.
     */
    public class PrintPopupWindowEnum{
        public final static int PRINTPAPERSIZE_POPUPWINDOW = 0;
        public final static int PRINTDUPLEX_POPUPWINDOW = 1;
    }

    public static class PRINT_PAPERSIZE{
        public final static String paperSize_A4 = "A4";
        public final static String paperSize_Letter = "Letter";
        public final static String paperSize_A5 = "A5";
        public final static String paperSize_A5_L = "A5L";
    }

    public static class PRINT_DUPLEX{ //汉化为 单双面打印
        public final static String duplex_Signle = "单面打印";
        public final static String duplex_Double = "双面打印";
    }

    public static class PRINT_JOB_ROTATION{
        public final static int NO_ROTATION = 0;
        public final static int CLOCKWISE_ROTATION_90 = 1;
        public final static int COUNTERCLOCKWISE_ROTATION_90 = 2;
        public final static int ROTATION_180 = 3;
    }

    //--end-- Param定义 name value

}
