/*
 * Holds the app's process-wide state as public static fields that any class can read and overwrite
 * directly, along with compile-time constants for database tables, file names and storage paths
 * grouped in inner classes. There are no methods, so nothing here checks values or enforces an
 * order of calls. Whatever a field holds stays shared by all code in the process until something
 * assigns it again. Every value is fixed when the class is initialized: literal defaults, fresh
 * empty lists, one IntentFilter instance, and gSystemPath, which asks the platform for the
 * external storage directory.
 */
package com.pt.mobileapp.bean.commonbean;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.net.ConnectivityManager;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Environment;

import com.pt.mobileapp.presenter.albumpresenter.AlbumPhotoInfo;
import com.pt.mobileapp.presenter.utility.DirectOfficeTask;
import com.pt.mobileapp.presenter.utility.UsbConnectManager;
import com.pt.mobileapp.presenter.wifidirect.ConnectWifiDirectDialog;
import com.pt.mobileapp.presenter.wifidirect.WiFiDirect;
import com.pt.mobileapp.presenter.wifidirect.WiFiDirectBroadCastReceiver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Each field is static and the class has only the default constructor, so instances add nothing.
 * State lives on the class itself. Fields are plain, not volatile, and no access is synchronized.
 * A write made on one thread is only guaranteed to be seen on another if the callers synchronize
 * on their own, which matters for fields that background tasks and the UI thread might both touch.
 */
public class CommonVariables {
    /**
     * activity, appCurrentContext, context and gAPPCurrentActivity are four unrelated fields.
     * Nothing keeps them in step, so setting one leaves the others as they were.
     */
    public static Activity activity = null;
    public static String activityName = null;
    public static int activityTxtDisplayRestartCount = 0;
    public static int gAPP_AlertDialog_PopupModel = 2;
    public static Context appCurrentContext = null;
    public static String currentAPPName = null;
    public static String currentAPPVersion = null;
    public static boolean cancelFaxPreview = false;
    public static boolean cancelPrintPreview = false;
    public static boolean connectWifiDirectDialogBoolean = true;
    public static String currentCameraPhotoName = null;
    public static String currentMotionEvent = null;
    public static int currentPosition = 0;
    public static String currentSystemAvailableMemory = null;
    public static String currentSystemLanguage = null;
    public static String currentSystemLanguageCountry = null;
    public static int currentSystemSDKVersion = 0;
    public static int currentScreenSizeWidth = 0;
    public static int currentScreenSizeHeight = 0;
    public static boolean isDeviceWiFiEnabled = false;
    public static boolean isDeviceWiFiOpenOrClose = false;
    public static boolean isDeviceWiFiP2PEnabled = false;
    public static boolean isDeviceSupportNFC = false;
    public static boolean isClickBackPressed = true;
    public static boolean isRunningApp = false;
    public static boolean isFirstTimeEnterCurrentUI = false;

    public static boolean mPrinterViewLayoutBoolean = false;

    /**
     * A compile-time constant. Java copies its value into every class that uses it at compile
     * time, so changing it only takes effect in classes that are recompiled.
     */
    public static final String RESOURCES_BASE_DIR = "resources";

    public static String currentMyImageViewPath = null;
    public static int isReSize = 0;
    public static String lastTimeActivityName = null;

    public static int writeLogCatResult = 0;
    public static boolean installDirectResult = true;
    public static int gInstallDirectResourcesFiles = 0;
    public static boolean isStartCloudPrint = false;
    public static int clickPrimaryMenuScanCount = 0;
    public static boolean isStartNFC = true;
    public static boolean isStartSM = true;
    public static boolean isStartUpCamera = true;
    public static boolean isStartActivitySetPrint = true;
    public static boolean isStartActivitySetFax = false;
    public static boolean isStartLongClick = false;
    public static boolean ActivitySetPrintRunning = false;
    public static boolean ActivitySetFaxRunning = false;

    public static boolean isStartScanFunction = false;
    public static boolean isStartUpScanPrint = false;
    public static boolean isStartUpDocumentPrint = false;
    public static boolean isStartUpCameraPrint = false;
    public static boolean isStartUpAlbumPrint = false;
    public static boolean isStartUpWebPagePrint = false;
    public static boolean isStartJDCloudPrintFunction = false;
    public static String printScanFaxPrimaryMenuType = "Print";
    public static boolean isCloseActivitySetPrint = false;
    /**
     * Both menu fields start at -1, which no 0-based index can equal. Code can therefore tell the
     * starting value apart from any position that has been set.
     */
    public static int gCurrentMainMenu = -1;
    public static int gCurrentSubMenu = -1;

    public static int RunningCount_ActivityFilePrintFileClassifyList = 0;
    public static int RunningCount_ActivityTxtDisplay = 0;
    public static int RunningCount_Activity_FaxDocList = 0;
    public static int RunningCount_ActivitySetPrint = 0;
    public static int RunningCount_ActivityVersion = 0;
    public static int RunningCount_ActivityPrintJobPreview = 0;

    /**
     * Created empty during class initialization, so this list, and the other lists built with new
     * ArrayList(), can be iterated without a null check unless some code later assigns null. The
     * document file lists, photo lists, Bonjour lists and scanImageFileChoosePath start as null
     * instead.
     */
    public static List<String> printerList = new ArrayList();
    public static String printerModel = null;
    public static String printerIp = null;
    public static String printerMACAddress = null;
    public static String printerSeriesModelNumber = null;
    public static int printerSeries = 0;
    public static String printerSeriesType = null;
    public static String printerConnectType = null;
    public static String printerNetWorkType = null;
    public static String printerIPAddressORMACAddress = null;
    public static String currentOperateMode = null;

    public static String printLanguageType = "C_GDI";
    public static String printModelType = "NET";
    public static String printPlatformType = "CPlatformPrint";

    /**
     * A single shared list for the whole process. Entries added from anywhere stay until something
     * removes them or replaces the list.
     */
    public static List<WifiP2pDevice> wifiP2pDeviceList = new ArrayList();
    public static int currentPrinterStatus = 0;
    public static boolean isStartUpShowDialog = true;

    public static boolean wifiDirectBoolean = true;
    public static WifiP2pManager mWifiP2pManager = null;
    /**
     * final fixes only the reference. The IntentFilter itself can still be changed, and since it
     * is created just once, anything added to it builds up for the life of the process.
     */
    public static final IntentFilter mIntentFilter = new IntentFilter();
    public static WifiP2pManager.Channel mChannel = null;
    public static ActivityManager am = null;
    public static WiFiDirectBroadCastReceiver mReceiver = null;
    public static WiFiDirect myWifiDirect = null;
    public static boolean isStartWifiDirect = false;
    public static boolean wifiDirectConnectSuccess = false;

    public static String wifiPassword = null;
    public static String wifiSSID = null;
    public static String qRCodeModel = null;
    public static String qRCodeAut = null;
    public static String qRCodeFW = null;
    public static String qRCodeSN = null;
    public static String qRCodeWifiSSID = null;
    public static String qRCodeWifiPassword = null;
    public static boolean qRCodeWifiSSIsExist = false;
    public static String wPSWifiSSID = null;
    public static String wPSWifiPassword = null;
    public static int wPSWifiSSIDSuccess = 0;
    public static int qRCodeWifiSSIDSuccess = 0;
    public static boolean gDialogShowState = true;
    public static boolean mQRButtonBoolean = false;
    public static String printerLastTimeIp = null;
    public static int gTabbarViewSetCurrentItemCount = 0;
    public static List<Map<String, String>> gTabbarViewSetCurrentItemInfo = new ArrayList();
    public static int wPSWifiConnectState = 0;
    public static ConnectWifiDirectDialog connWifiDirectDialog = null;
    public static Context context = null;
    public static boolean lastTimeSMDialogIsExist = false;
    public static boolean startImageCaptureBoolean = false;
    public static String wifiConfigSSID = null;
    public static String wifiConfigPassWord = null;
    public static boolean findWPSPBCPrinterExistBoolean = false;
    public static String localIP = null;
    /**
     * These two fields start with the same literal but are independent. Assigning one does not
     * change the other.
     */
    public static String softAPPrinterDeviceIP = "192.168.223.1";
    public static String gWifiDirectPrinterDeviceIP = "192.168.223.1";

    public static WifiManager gWifiManager = null;
    public static ConnectivityManager gConnectivityManager = null;
    public static String gCurrentSSID = null;
    public static String gSystemCurrentSSID = null;
    public static String gSystemCurrentSSIDConnectState = null;
    public static String gAPPCurrentWiFiSSID = null;
    public static boolean gCurrentSystemWiFiState = true;
    public static boolean gCurrentSystemWifiDirectState = false;
    public static String gAPPCurrentSSID = null;
    public static String gPrinterConnectedSSID = null;
    public static boolean gSystemCurrentSSIDisPrinterSoftAP = false;
    public static int gSearchFileStatus = 0;

    /**
     * These lists start as null, unlike the lists created with new ArrayList(). Any reader must
     * check for null, or make sure an assignment has happened first, before calling size() or
     * iterating.
     */
    public static List<Map<String, String>> gDOCFileList = null;
    public static List<Map<String, String>> gPPTFileList = null;
    public static List<Map<String, String>> gXLSFileList = null;
    public static List<Map<String, String>> gPDFFileList = null;
    public static List<Map<String, String>> gTXTFileList = null;
    public static List<Map<String, String>> gTempFileRefreshList = null;
    public static List<Map<String, String>> gSearchFileList = null;
    public static List<Map<String, String>> gHistoryPrintFileList = null;
    public static List<Map<String, String>> gHistoryFaxFileList = null;
    public static List<Map<String, String>> gHistoryPrintUrlList = null;
    public static List<Map<String, String>> gHistoryFaxUrlList = null;
    /**
     * Unlike the file lists above, the map values here are Object rather than String. Callers have
     * to cast each value they read.
     */
    public static List<Map<String, Object>> gContactsList = new ArrayList();

    public static boolean gIsSupportDOCFile = true;
    public static boolean gIsSupportPPTFile = true;
    public static boolean gIsSupportEXCELFile = true;
    public static boolean gIsSupportPDFFile = true;
    public static boolean gIsSupportTXTFile = true;
    public static int gSelectFileType = 0;

    /**
     * The two path lists and their "600" counterparts are separate ArrayLists, so nothing keeps
     * them the same length. The Bitmap list holds strong references, so each bitmap stays in
     * memory until it is removed from the list or the list is replaced.
     */
    public static ArrayList<String> gPrintFaxPreviewJobPath = new ArrayList();
    public static ArrayList<String> gPrintFaxJobPath = new ArrayList();
    public static ArrayList<String> gPrintFaxPreviewJobPath600 = new ArrayList();
    public static ArrayList<String> gPrintFaxJobPath600 = new ArrayList();
    public static ArrayList<Bitmap> gPrintFaxPreviewJobBitmap = new ArrayList();

    public static List<AlbumPhotoInfo> gPhotoList = null;
    public static List<AlbumPhotoInfo> gCurrentPhotoList = null;
    public static int gTotalPhotoList = 0;
    public static int gSearchAlbumPhotoStatus = 0;

    /**
     * Starts at -1, outside any 0-based range, so it can be told apart from a real position until
     * something assigns one.
     */
    public static int currentPrivewFilePosition = -1;

    public static ArrayList<String> scanImageFileChoosePath = null;

    public static ArrayList<Bitmap> gEditImageBitmap = new ArrayList();

    public static boolean gAPPCurrentUsePrinterConnectStatus = false;

    public static int gAPPCurrentUsePrinterDisconnectFrequency = 0;
    public static int gAPPCurrentUsePrinterDisconnectFrequencyLimit = 11;

    public static int gAPPCurrentUsePrinterConnectMode = 0;

    public static String gSelectAPPFunctionType = "GENERAL";

    public static String gAPPCurrentPrinterUseWiFiSSID = null;

    public static int gSearchingPrintDevicesCount = 0;
    public static long gSearchingPrintTime = 11000L;

    public static String gAPPCurrentActivityName = null;

    public static String gAPPCurrentUsePrinterName = null;

    public static String gAPPCurrentUsePrinterIPOrMAC = null;

    public static boolean gAlreadyConnected = false;

    public static boolean gConnectedToast = false;

    public static boolean gAPPAutoActivation_AlertDialog_ShowStatus = false;
    public static boolean gAPPUserManualActivation_AlertDialog_ShowStatus = false;
    public static boolean gAPPUI_ActivationStatus = false;
    public static String gAPPCurrentRunningUI = null;
    public static Activity gAPPCurrentActivity = null;

    public static boolean gIsRefresh = false;

    public static boolean gPrintProgressState = true;
    public static boolean gCancelPrintJob = false;
    public static boolean gScanProgressState = true;
    public static boolean gFaxProgressState = true;

    public static boolean gIsShowExchangeToAPDialog = false;
    public static boolean gIsShowDialog = false;
    public static String gTAG = null;

    public static boolean gIsStartUpFileRendering = false;

    public static boolean gIsBackGroundRunning = false;
    public static boolean gIsBack = false;
    public static boolean gIsDocumentLoadingDone = false;
    public static int gSSIDNetWordID = 0;
    public static boolean gIsShowQRActivityBoolean = false;

    /**
     * SCANNING_QRCODE is a static final compile-time constant, so it can be used as a case label
     * in a switch. gQRScanRequestCode is mutable and cannot. It starts at -1, a different value
     * from the constant.
     */
    public static final int SCANNING_QRCODE = 1;
    public static int gQRScanRequestCode = -1;

    public static List<WifiConfiguration> gWifiConfigurationWifiList = null;

    public static int ActivityLogoRestartCount = 0;

    public static int gResolution = 300;

    public static boolean gIsExit = false;
    public static boolean gIsAlreadyInApp = false;

    public static boolean gIsCancelQRScan = false;
    public static boolean gIsSettingPrinterWifi = false;

    public static boolean gIsMoreSetting = false;
    public static boolean gIsMoreSettingToRequestPermission = false;

    public static String gPrinterSeries = null;

    public static boolean gSettingWifiDialogShowing = false;

    public static List<String> gPrinterBonjourIdentifier = null;

    public static String gBonjourName = null;

    public static List<String> gBonjourPrinterName = null;

    public static List<String> gBonjourPrinterIp = null;

    public static boolean gBonjourSearchFinished = false;

    public static String gDocumentName = null;

    public static String gDocumentPath = null;

    public static boolean gIsSupportHighQuality = false;
    public static boolean gIsAlreadyComplete = true;
    public static boolean gIsCancelShow = false;

    public static boolean gIsAPPCallSystemActivity = false;

    public static boolean gIsSettingWifiClick = false;

    public static boolean gIsNeedDisconnectAP = true;

    public static boolean gIsNeedChangeWiFiConnect = true;

    public static boolean gIsJumpFromOutsideApp = false;

    public static boolean gIsActivityScanner = false;

    public static boolean gIsShowQRWifidirectDialog = false;

    public static DirectOfficeTask ipsProgressTask = null;

    public static boolean RunConnectAPThread = false;
    public static Dialog connectingDialog = null;

    /**
     * Declared as an inner class rather than a static nested one, so creating it needs an outer
     * instance, written new CommonVariables().new GlobalOtherData(). Its members are compile-time
     * constants and are read through the class name anyway. Before Java 16, an inner class may
     * only declare static fields that are compile-time constants. Adding a static field whose
     * value is computed, such as a method call, would not compile there. The same holds for the
     * other inner classes below.
     */
    public class GlobalOtherData
    {
        public static final String crStr = "\n";
        public static final String strMsg1 =  "--->";

        public GlobalOtherData() {}
    }

    /**
     * Table and column names for the app's database. A column name may repeat across tables, as
     * "UsedTime", "CreateTime" and "PhoneNumberId" do, because column names only need to be unique
     * within one table. These strings are inlined wherever they are used, so renaming one affects
     * only recompiled classes and does nothing to tables already stored on a device.
     */
    public class GlobalTableParameter
    {
        public static final String scanImageFileTable = "ScanImageFile";
        public static final String scanImageFileColID = "ScanImageFileID";
        public static final String scanImageFileColName = "ScanImageFileName";
        public static final String scanImageFileColPath = "ScanImageFilePath";
        public static final String scanImageFileColSize = "ScanImageFileSize";
        public static final String scanImageFileColsifID = "SifID";
        public static final String scanImageFileColCreateTime = "CreateTime";

        public static final String scanImageFolderTable = "ScanImageFolder";
        public static final String scanImageFolderColID = "ScanImageFolderID";
        public static final String scanImageFolderColName = "ScanImageFolderName";
        public static final String scanImageFolderColCreateTime = "CreateTime";

        public static final String ConnectionInfoTable = "ConnectionInfo";
        public static final String ConnectionPrinterName = "PrinterName";
        public static final String ConnectionPrinterPass = "PrinterPass";

        public static final String appInfoTable = "AppInfo";
        public static final String appInfoId = "Id";
        public static final String appName = "AppName";
        public static final String appVersion = "AppVersion";
        public static final String appCreateTime = "appCreateTime";

        public static final String ContactsNumberTable = "ContactsNumberTable";
        public static final String ContactsId = "PhoneNumberId";
        public static final String ContactsName = "PhoneName";
        public static final String ContactsNumber = "PhoneNumber";
        public static final String ContactsUsedTime = "UsedTime";


        public static final String FaxPhoneNumberTable = "FaxPhone";
        public static final String FaxPhoneNumberId = "PhoneNumberId";
        public static final String FaxPhoneName = "PhoneName";
        public static final String FaxPhoneNumber = "PhoneNumber";
        public static final String FaxPhoneUsedTime = "UsedTime";

        public static final String FaxLatelyPhoneNumberTable = "FaxLatelyPhone";
        public static final String FaxLatelyPhoneNumberID = "UserID";
        public static final String FaxLatelyPhoneName = "UserName";
        public static final String FaxLatelyPhoneNumber = "UserPhone";
        public static final String FaxLatelyPhoneUsedTime = "UsedTime";

        public static final String FaxPhoneNumberBookTable = "FaxSendedPhone";
        public static final String FaxPhoneNumberBookID = "UserID";
        public static final String FaxBookPhoneName = "UserName";
        public static final String FaxBookPhoneNumber = "UserPhone";
        public static final String FaxBookPhoneUsedTime = "UsedTime";

        public static final String FaxConfigInfoTable = "FaxConfigInfo";
        public static final String FaxConfigInfoMachineName = "FaxMachineName";
        public static final String FaxConfigInfoPaperSize = "FaxPaperSize";
        public static final String FaxConfigInfoResolution = "FaxResolution";
        public static final String FaxConfigInfoTime = "FaxSavedTime";
        public static final String FaxConfigInfoMachineIP = "FaxMachineIP";
        public static final String FaxConfigInfoPhone = "FaxPhoneInfo";


        public static final String HistoryFileInfoTable = "HistoryFileInfo";
        public static final String HistoryFileName = "FileName";
        public static final String HistoryFilePath = "FilePath";
        public static final String HistoryFileLatestTime = "latestTime";
        public static final String HistoryFileFromPrintOrFax = "FileFromPrintOrFax";

        public static final String HistoryUrlInfoTable = "HistoryUrlInfo";
        public static final String HistoryUrl = "HistoryUrl";
        public static final String HistoryUrlLatestTime = "latestTime";

        /**
         * Holds the same string as HistoryFileFromPrintOrFax but belongs to the URL history table.
         * The two constants can be changed independently.
         */
        public static final String HistoryUrlPrintOrFax = "FileFromPrintOrFax";


        // for Fax table of group.
        public static final String FaxGroupTable = "FaxGroup";
        /**
         * The group table has its own id column, and the group-phone table below links phones to
         * groups by storing ids in IdOfPhoneInGroup and IdInFaxPhone. Those id columns are
         * distinct from the name and number columns.
         */
        public static final String FaxGroupId = "GroupId";
        public static final String FaxGroupName = "GroupName";
        public static final String FaxGroupType = "GroupType";

        public static final String FaxGroupPhoneTable = "GroupPhone";
        public static final String FaxGroupPhoneId = "GroupPhoneId";
        public static final String FaxIdOfPhoneInGroup = "IdOfPhoneInGroup";
        public static final String FaxGroupPhoneName = "GroupPhoneName";
        public static final String FaxGroupPhoneNumber = "GroupPhoneNumber";
        public static final String FaxGroupPhoneUsedTime = "GroupPhoneUsedTime";
        public static final String IdInFaxPhone = "IdInFaxPhone";

        public GlobalTableParameter() {}
    }

    /**
     * Database name, database version number, config file names and scan naming prefixes. The int
     * version is a compile-time constant too, so every class that uses it must be recompiled to
     * see a new value.
     */
    public class GlobalMainData
    {
        public static final String customDatabaseName = "AppDB.db";
        public static final int dataBaseVersion = 13;

        public static final String printConfigFileName = "printConfig";
        public static final String scanConfigFileName = "scanConfig";
        public static final String faxConfigFileName = "faxConfig";

        public static final String scanImageFolderName = "AuroraScan";
        public static final String scanImageFileNamePrefix = "image";
        public static final String scanImageFileNamePrefixPdf = "pdf";

        public GlobalMainData() {}
    }

    /**
     * Directory fragments that mostly begin and end with a slash, built by joining constants at
     * compile time. They can be appended to a root with no trailing slash, such as the result of
     * getAbsolutePath(), and a file name can then be appended directly.
     */
    public class GlobalPath
    {
        public static final String customAppPath = "/AURORA/";
        /**
         * Built from customAppPath, so it resolves to "/AURORA/DB/". Changing customAppPath moves
         * every fragment derived from it at once. Fragments written as their own literals, such as
         * downloadPath, are not affected.
         */
        public static final String customDatabasePath = customAppPath + "DB/";
        public static final String customScanImagePath = customAppPath + "Scan/";
        public static final String customCameraPhotoPath = customAppPath + "photo/";
        public static final String websiteScreenshotPath = customAppPath + "WebSite/";
        public static final String printPDFPath = customAppPath + "Pdf/PrintPDF/";
        public static final String scanPDFPath = "/Aurora/Pdf/ScanPDF/";
        public static final String downloadPath = "/Download/";

        public static final String DOCParsingPath = customAppPath + "Office/";
        public static final String DOCParsingForExtOpenPath = customAppPath + "OfficeOutSide/";
        public static final String DOCParsingFor600DpiPath = customAppPath + "Office600/";


        /**
         * Has no trailing slash. DOCParsingPath + "txt" gives "/AURORA/Office/txt", so adding a
         * file name needs a "/" first. Otherwise "a.txt" would produce "/AURORA/Office/txta.txt".
         */
        public static final String TempFolderTXTPath_STRING = DOCParsingPath + "txt";

        public static final String logFolderPath = customAppPath + "Log/";
        public static final String configFolderPath = customAppPath + "Config/";
        /**
         * Resolves to the same string as logFolderPath, "/AURORA/Log/". The two are separate
         * constants, so editing one does not change the other.
         */
        public static final String logFilePath = customAppPath + "Log/";

        /**
         * A fixed literal. gSystemPath, by contrast, is asked from the platform at class
         * initialization, so the two are not guaranteed to match on every device.
         */
        public static final String gAppPrimaryPath = "/storage/emulated/0";
        public static final String FaxTempBmpPath = customAppPath + "Fax/";
        public static final String printFaxJobFilePath = customAppPath + "PrintFaxJobFile/";

        public GlobalPath() {}
    }

    /**
     * Bare file names with no directory part. A full path comes from joining one of these with a
     * folder, for example the config folder plus configFileName giving "/AURORA/Config/Config.xml"
     * under a root.
     */
    public class GlobalFileName
    {
        public static final String configFileName = "Config.xml";
        public static final String configFileTempName = "initLLD.xml";
        public static final String printPDFName = "printPDF.pdf";
        public static final String scanPDFName = "scanPDF.pdf";

        public GlobalFileName()
        {
        }
    }

    public static final String mResourcesZipName = "Resources.zip";
    /**
     * null until assigned, so any read of a preference through this field needs that assignment to
     * have happened first.
     */
    public static SharedPreferences sharedPre = null;


    public static boolean isUseScanConfigDefaultScanner = true;

    public static UsbConnectManager gUsbConnectManager = null;
    public static UsbConnectManager.UsbStateReceiver gUsbStateReceiver  = null;

    public static boolean gUSBPrintUsingStates = false;
    public static String  gUSBPrinterName = null;

    /**
     * The USB connection, interface and OUT endpoint are held in three separate fields, each
     * starting as null. Nothing here checks that they belong to the same device, and a set
     * connection does not mean the other two are set.
     */
    public static UsbDeviceConnection gDeviceConnection = null;
    public static UsbInterface gUsbInterface = null;
    public static UsbEndpoint gUsbEndpointOUT = null;

    public static boolean gPrintLLDAuthorizationState = false;

    public static int gIsPrintFragmentInitFinished = 0;

    /**
     * These tags are Strings, not ints. Comparing them with == tests identity rather than content,
     * so equals() gives reliable results when the other string is built at runtime.
     */
    public static String gPrintFragmentTAG = "0";
    public static String gFaxFragmentTAG = "2";

    /**
     * Evaluated once, when CommonVariables is first initialized, by calling the platform's
     * Environment.getExternalStorageDirectory(). Later changes to storage are not picked up unless
     * something reassigns this field.
     */
    public static String gSystemPath = Environment.getExternalStorageDirectory().getAbsolutePath();

}
