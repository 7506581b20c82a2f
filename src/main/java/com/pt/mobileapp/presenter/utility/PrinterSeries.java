/*
 * Maps a printer's name or model string to integer codes for its series and its capabilities. From
 * the series stored in CommonVariables, it also derives the print language and platform strings.
 * getPrinterSeries and getPrinterCapability test the string against hand-kept lists of model
 * substrings, take the first match and log the outcome. getPrintLanguageType and
 * getPrintPlatformType take no arguments: they read the shared CommonVariables.printerSeries and
 * write CommonVariables.printLanguageType or printPlatformType, so printerSeries must hold a
 * PrinterSeriesEnum value before either is called. Both sort the same series values into a mono
 * group and a colour group.
 */
package com.pt.mobileapp.presenter.utility;

import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.searchdevicepresenter.IxteMexDevicesPresenter;

/**
 * 处理打印机类型相关的工具类
 */

@SuppressWarnings("unused")
public class PrinterSeries {

    /**
     * 打印机功能
     */

    public class PrinterFunctionEnum {
        /**
         * Capability codes returned by getPrinterCapability. ISNOT_PRINT_SCAN_FAX has the same
         * value, 11, as PrinterSeriesEnum.ISNOT_GDI, so a result must only be compared against
         * constants of the class it came from.
         */
        public static final int ISNOT_PRINT_SCAN_FAX = 11;       // 非 打印+扫描+传真 类型的打印机
        public static final int PRINT_SCAN_FAX = 9;              // 打印机支持 打印+扫描+传真功能
        public static final int PRINT_SCAN = 4;                  // 打印机支持 打印+扫描功能
        public static final int PRINT = 1;                       // 打印机支持 打印功能
    }

    /**
     * 打印机类型
     */
    public class PrinterSeriesEnum {
        /**
         * Series codes returned by getPrinterSeries and read back through
         * CommonVariables.printerSeries. getPrinterSeries can only produce FB_M_GDI, ADF_M_GDI,
         * FB_C_GDI, ADF_C_GDI, DIRECT, GDI, SFP_M_GDI and ISNOT_GDI; SFP_C_GDI and
         * ADF_C_GDI_ULTIMATE are only tested for in the two getPrint*Type methods.
         */
        public static final int ISNOT_GDI = 11;                  // 其它类型(非 FB_M_GDI, ADF_M_GDI, FB_C_GDI, ADF_C_GDI, SFP_C_GDI, DIRECT, ADF_C_GDI_ULTIMATE, GDI, SFP_M_GDI 的其它打印机类型)

        public static final int FB_M_GDI = 1;                    // 平台打印机
        public static final int ADF_M_GDI = 2;                   // 平台打印机 (单张送纸)
        public static final int FB_C_GDI = 3;                    // 彩色打印机
        public static final int ADF_C_GDI = 4;                   // 彩色打印机(单张送纸--AD316MWA/AD336MWA)
        public static final int DIRECT = 5;                      // Wi-Fi Direct 打印机
        public static final int GDI = 6;                         // 其它 GDI 驱动打印机

        public static final int SFP_C_GDI = 7;                   // 彩色打印机(SFP)
        public static final int ADF_C_GDI_ULTIMATE = 8;          // 彩色打印机(多张自动送纸)

        public static final int SFP_M_GDI = 20;                  // 单色打印机(SFP)
    }

    /**
     * 判断 打印机系列 (如平台打印机, SFP 打印机, 彩色打印机)
     * @param printerModelNumber 打印机型号
     * @return 打印机类型 (PrinterSeriesEnum)
     */
    public static int getPrinterSeries(String printerModelNumber) {
        // Every branch of the chain below assigns a series, so this -1 is never returned.
        int nPrinterSeries = -1;
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "APP当前使用的打印机名称"
                        + "(APPCurrentUsePrinterName):" + CommonVariables.gAPPCurrentUsePrinterName + "，打印机型号(printerModelNumber):" + printerModelNumber);

        // A null model is treated as a Wi-Fi Direct printer, whereas getPrinterCapability maps
        // null to PRINT_SCAN_FAX. For non-null input the tests are case-sensitive contains checks
        // taken in order, so model numbers win over the DIRECT keyword: "DIRECT-xx-AD209PW" yields
        // SFP_M_GDI, not DIRECT.
        if (printerModelNumber == null) {
            nPrinterSeries = PrinterSeriesEnum.DIRECT;            // 默认为 Wi-Fi Direct 打印机

            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机型号为空，打印机类型为: " + "WIFI_DIRECT");

        }else if (printerModelNumber.contains("AD209PW") || printerModelNumber.contains("AD229PNW")) {
            nPrinterSeries = PrinterSeriesEnum.SFP_M_GDI;            // SFP 资源打印机

            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机型号不为空，打印机类型为: " + "SFP_M_GDI");

        }else if (printerModelNumber.contains("AD229MWC")) {

            nPrinterSeries = PrinterSeriesEnum.FB_M_GDI;             // 平台打印机

            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机型号不为空，打印机类型为: " + "FB_M_GDI");

        }else if (printerModelNumber.contains("AD220MNW") || printerModelNumber.contains("AD 220MNW") || printerModelNumber.contains("AD229MNA") || printerModelNumber.contains("AD220MNF") || printerModelNumber.contains("AD 220MNF")) {

            // Both the joined and the spaced spellings of the AD220MNW and AD220MNF models land in
            // this series.
            nPrinterSeries = PrinterSeriesEnum.ADF_M_GDI;              // 单纸打印机

            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机型号不为空，打印机类型为: " + "ADF_M_GDI");

        }else if (printerModelNumber.contains("AD330MWC")) {

            nPrinterSeries = PrinterSeriesEnum.FB_C_GDI;              // 彩色平台打印机

            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机型号不为空，打印机类型为: " + "FB_C_GDI");

        }else if (printerModelNumber.contains("AD316MWA") || printerModelNumber.contains("AD336MWA")) {
            nPrinterSeries = PrinterSeriesEnum.ADF_C_GDI;             // 单纸打印机 (彩色打印机)

            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机型号不为空，打印机类型为: " + "ADF_C_GDI");

        }else if (printerModelNumber.contains("DIRECT")) {
            // Matches upper case only; a name carrying a lowercase "direct" falls through to the
            // P35 test or the GDI default.
            nPrinterSeries = PrinterSeriesEnum.DIRECT;               // Wi-Fi Direct 打印机 (名称带有 “DIRECT” 关键字)

            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机型号不为空，打印机类型为: " + "DIRECT");

        }else if (printerModelNumber.contains("P35")) {
            // Any string containing P35 lands here, and ISNOT_GDI then matches neither group in
            // getPrintLanguageType or getPrintPlatformType.
            nPrinterSeries = PrinterSeriesEnum.ISNOT_GDI;                     // P35 打印机

            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机型号不为空，打印机类型为: " + "ISNOT_GDI");

        }else {
            // Unrecognised non-null names default to the generic GDI series, which the
            // getPrint*Type methods treat as colour.
            nPrinterSeries = PrinterSeriesEnum.GDI;                     // 其它 GDI 驱动打印机

            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机型号不为空，打印机类型为: " + "GDI");
        }

        return nPrinterSeries;
    }

    /**
     * 判断 打印机能力 (如打印, 扫描, 传真)
     * @param SPrinterCapabilty 打印机名称或型号
     * @return 打印机能力 (PrinterFunctionEnum)
     */
    public static int getPrinterCapability(String SPrinterCapabilty) {
        String printerModelNumber = null;
        // Every branch below assigns this, so -1 is never returned.
        int printerFunctionalTags = -1;

        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "APP当前打印机名称"
                + "(APPCurrentUsePrinterName):" + CommonVariables.gAPPCurrentUsePrinterName + ", SPrinterCapabilty:" + SPrinterCapabilty
                + ", printerModelNumber" + SPrinterCapabilty);

        // As in getPrinterSeries, this is a first-match, case-sensitive substring test. The model
        // lists are kept by hand in each method, and the spelling "AD 220MNF" accepted there is
        // not listed here, so it reaches the final default.
        if (SPrinterCapabilty == null) {
            // A null name is taken as a full print, scan and fax device.
            printerFunctionalTags = PrinterFunctionEnum.PRINT_SCAN_FAX;

            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "APP当前打印机名称" + "(APPCurrentUsePrinterName):为空(null), 打印机能力为:" + "PRINT_SCAN_FAX");

        }else if (SPrinterCapabilty.contains("AD209PW") || SPrinterCapabilty.contains("AD229PNW")) {
            // The same two models that getPrinterSeries classes as SFP_M_GDI report print only.
            printerFunctionalTags = PrinterFunctionEnum.PRINT;

            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "APP当前打印机名称" + "(APPCurrentUsePrinterName):不为空(!null), 打印机模式标记为:" + "PRINT");

        }else if (SPrinterCapabilty.contains("AD229MWC") || SPrinterCapabilty.contains("AD330MWC") ||

                SPrinterCapabilty.contains("AD220MNW") || SPrinterCapabilty.contains("AD 220MNW") || SPrinterCapabilty.contains("AD229MNA") ||

                SPrinterCapabilty.contains("AD316MWA") || SPrinterCapabilty.contains("AD336MWA")) {

            // Every model that getPrinterSeries places in FB_M_GDI, FB_C_GDI or ADF_C_GDI lands
            // here, together with AD220MNW in both spellings and AD229MNA. For example, "AD330MWC"
            // gives PRINT_SCAN (4).
            printerFunctionalTags = PrinterFunctionEnum.PRINT_SCAN;

            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "APP当前打印机名称" + "(APPCurrentUsePrinterName):不为空(!null), 打印机模式标记为:" + "PRINT_SCAN");

        }else if (SPrinterCapabilty.contains("AD220MNF")) {
            // Tested after the PRINT_SCAN group; "AD220MNF" contains none of those substrings, so
            // it reaches this branch and gets 9.
            printerFunctionalTags = PrinterFunctionEnum.PRINT_SCAN_FAX;

            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "APP当前打印机名称"
                        + "(APPCurrentUsePrinterName):不为空(!null), 打印机模式标记为:PRINT_SCAN_FAX");

        }else if (SPrinterCapabilty.contains("P35")) {
            // P35 names get ISNOT_PRINT_SCAN_FAX (11), and no log line is written for them.
            printerFunctionalTags = PrinterFunctionEnum.ISNOT_PRINT_SCAN_FAX;

        }else {

            // Unlike getPrinterSeries, this test ignores case and requires the trailing hyphen.
            // "Direct-Office" matches, while a bare "DIRECT" does not but still ends in the
            // PRINT_SCAN_FAX default.
            if (SPrinterCapabilty.toLowerCase().contains("DIRECT-".toLowerCase())) {
                printerFunctionalTags = PrinterFunctionEnum.PRINT_SCAN_FAX;  // 目前 DIRECT 具备打印， 扫描和传真功能

                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "APP当前打印机名称" + "(APPCurrentUsePrinterName):不为空(!null)，前缀为:DIRECT-, 打印机能力为:" + "PRINT_SCAN_FAX");

            }else if (SPrinterCapabilty.toLowerCase().contains("AURORA-AP-".toLowerCase())) {

                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "APP当前打印机名称" + "(APPCurrentUsePrinterName):不为空(!null)，前缀为:AURORA-AP-");

                // For names containing AURORA-AP-, a new presenter is built on each call and asked
                // for the connection status of the printer at
                // CommonVariables.gAPPCurrentUsePrinterIPOrMAC.
                IxteMexDevicesPresenter presenter = new IxteMexDevicesPresenter();
                presenter.getWifiPrinterConnectStatus(CommonVariables.gAPPCurrentUsePrinterIPOrMAC);      // 获取 与打印机的连接信息

                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(打印机能力需要获取打印机型号进一步判断)APP当前打印机名称" + "(APPCurrentUsePrinterName):" + CommonVariables.gAPPCurrentUsePrinterName);

                printerModelNumber = CommonVariables.gAPPCurrentUsePrinterName;

                // The returned tag does not depend on that status call: all three inner branches
                // give PRINT_SCAN_FAX.
                printerFunctionalTags = PrinterFunctionEnum.PRINT_SCAN_FAX;

            }else {
                printerFunctionalTags = PrinterFunctionEnum.PRINT_SCAN_FAX;         // 其它打印机具备打印, 扫描和传真功能
            }
        }

        // The result is one of the PrinterFunctionEnum values 1, 4, 9 or 11.
        return printerFunctionalTags;
    }

    /**
     * 根据打印机类型(单色--M_GDI, 彩色--C_GDI)获取打印格式语言类型(M_GDI, C_GDI)
     */

    public static int getPrintLanguageType() {

        // The try block covers the log calls and field writes; any exception there is printed and
        // the method returns -1.
        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机型号" + "(CommonVariables.gAPPCurrentUsePrinterName):" + CommonVariables.gAPPCurrentUsePrinterName + ", 打印机能力" + "(CommonVariables.printerSeries):" + CommonVariables.printerSeries);

            // ISNOT_GDI and an unset -1 match neither branch. printLanguageType then
            // keeps its previous value and 1 is still returned.
            if(CommonVariables.printerSeries == PrinterSeries.PrinterSeriesEnum.FB_M_GDI || CommonVariables.printerSeries == PrinterSeries.PrinterSeriesEnum.ADF_M_GDI || CommonVariables.printerSeries == PrinterSeries.PrinterSeriesEnum.SFP_M_GDI) {    // 平台打印

                // Mono series 1, 2 and 20 select the M_GDI language; for example, printerSeries 20
                // (SFP_M_GDI) stores "M_GDI" and returns 1.
                CommonVariables.printLanguageType = "M_GDI";

                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机类型" + "(printerSeries):FB_M_GDI/ADF_M_GDI"
                        + ", 打印格式语言类型" + "(printLanguageType):" + "M_GDI");

            }else if (CommonVariables.printerSeries == PrinterSeries.PrinterSeriesEnum.FB_C_GDI || CommonVariables.printerSeries == PrinterSeries.PrinterSeriesEnum.ADF_C_GDI || CommonVariables.printerSeries == PrinterSeries.PrinterSeriesEnum.ADF_C_GDI_ULTIMATE || CommonVariables.printerSeries == PrinterSeries.PrinterSeriesEnum.SFP_C_GDI || CommonVariables.printerSeries == PrinterSeries.PrinterSeriesEnum.DIRECT || CommonVariables.printerSeries == PrinterSeries.PrinterSeriesEnum.GDI) {      // 彩色打印机及其它 GDI 驱动打印机

                // Colour series, and also DIRECT (5) and GDI (6), select C_GDI, so an unknown
                // model, which getPrinterSeries maps to GDI, is printed as colour.
                CommonVariables.printLanguageType = "C_GDI";

                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机类型" + "(printerSeries):FB_C_GDI/ADF_C_GDI/SFP_C_GDI/DIRECT/GDI"
                        + ", 打印格式语言类型" + "(printLanguageType):" + "C_GDI");
            }

            // 1 means the method ran through without an exception, not that a language was chosen.
            return 1;
        }catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only after an exception inside the try block.
        return -1;
    }

    /**
     * 根据打印机类型获取打印平台类型(MPlatformPrint, CPlatformPrint)
     */

    public static int getPrintPlatformType() {

        // Same grouping as getPrintLanguageType, but the result is written to
        // CommonVariables.printPlatformType; calling both for one printerSeries keeps the mono or
        // colour choice the same in both fields.
        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机型号" + "(CommonVariables.gAPPCurrentUsePrinterName):" + CommonVariables.gAPPCurrentUsePrinterName + ", 打印机能力" + "(CommonVariables.printerSeries):" + CommonVariables.printerSeries);

            // ISNOT_GDI (11) or an unset -1 leave printPlatformType unchanged, yet 1 is still
            // returned.
            if(CommonVariables.printerSeries == PrinterSeries.PrinterSeriesEnum.FB_M_GDI || CommonVariables.printerSeries == PrinterSeries.PrinterSeriesEnum.ADF_M_GDI || CommonVariables.printerSeries == PrinterSeries.PrinterSeriesEnum.SFP_M_GDI) {    // 平台打印

                // The mono group maps to MPlatformPrint, covering the same values that give M_GDI
                // in getPrintLanguageType.
                CommonVariables.printPlatformType = "MPlatformPrint";

                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机类型" + "(printerSeries):FB_M_GDI/ADF_M_GDI"
                        + ", 打印格式语言类型" + "(printLanguageType):" + "M_GDI");

            }else if (CommonVariables.printerSeries == PrinterSeries.PrinterSeriesEnum.FB_C_GDI || CommonVariables.printerSeries == PrinterSeries.PrinterSeriesEnum.ADF_C_GDI || CommonVariables.printerSeries == PrinterSeries.PrinterSeriesEnum.ADF_C_GDI_ULTIMATE || CommonVariables.printerSeries == PrinterSeries.PrinterSeriesEnum.SFP_C_GDI || CommonVariables.printerSeries == PrinterSeries.PrinterSeriesEnum.DIRECT || CommonVariables.printerSeries == PrinterSeries.PrinterSeriesEnum.GDI) {      // 彩色打印机及其它 GDI 驱动打印机

                // Colour, DIRECT and GDI series map to CPlatformPrint; for example, printerSeries
                // 5 stores "CPlatformPrint".
                CommonVariables.printPlatformType = "CPlatformPrint";

                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机类型" + "(printerSeries):FB_C_GDI/ADF_C_GDI/SFP_C_GDI/DIRECT/GDI"
                        + ", 打印格式语言类型" + "(printLanguageType):" + "C_GDI");
            }

            return 1;
        }catch (Exception e) {
            e.printStackTrace();
        }

        // Returned only when an exception was caught above.
        return -1;
    }



}
