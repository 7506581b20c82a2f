package ixteMex.params;

import java.util.ArrayList;

/**
 * App-wide state shared by the screens: the scanned or faxed pages, the screen size and what the
 * last printer QR code held.
 */
public class CommonVariables {

    public static ArrayList<String> gPrintFaxJobPath = new ArrayList<>();
    public static ArrayList<String> gPrintFaxPreviewJobPath = new ArrayList<>();

    public static int currentScreenSizeWidth = 0;
    public static int currentScreenSizeHeight = 0;

    public static String qRCodeModel = null;
    public static String qRCodeFW = null;
    public static String qRCodeSN = null;
    public static String qRCodeWifiSSID = null;
    public static String qRCodeWifiPassword = null;
}
