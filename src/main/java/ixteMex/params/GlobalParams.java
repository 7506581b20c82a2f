package ixteMex.params;

/**
 * App-wide flags and names of the printer being found, set up or used.
 */
public class GlobalParams {

    /** The network can be reached. */
    public static boolean isHasHttp = true;
    /** A search for printers on the LAN is running. */
    public static boolean isIxteMexInLan = false;
    public static boolean isConnectPrint = false;
    /** The home screen connects the chosen printer when it comes back. */
    public static boolean isNeedConnectPrinter = false;
    /** Office files are rendered to pictures rather than to a PDF. */
    public static boolean isUseOfficeToPic = false;

    /** Bonjour name and host name of the printer being set up. */
    public static String bonjourName = "";
    public static String printerHostName = "";
}
