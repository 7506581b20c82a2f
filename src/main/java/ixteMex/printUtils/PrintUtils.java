package ixteMex.printUtils;

import android.util.Log;

import java.io.IOException;
import java.net.InetAddress;

public class PrintUtils {

    private static final String TAG = "PrintUtils";

    /**
     * Whether a Wi-Fi name is one a printer broadcasts itself: its own access point or Wi-Fi
     * Direct group.
     */
    public static boolean isPrintSsid(String ssid) {
        if (ssid == null) {
            return false;
        }
        String name = ssid.toUpperCase();
        return name.contains("AURORA-AP-") || name.contains("DIRECT-");
    }

    /**
     * Whether the host answers, trying up to count times with one second each.
     */
    public static boolean ping(String ip, int count) {
        for (int i = 0; i < count; i++) {
            if (reachable(ip, 1000)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether the printer answers at printIp, trying up to tryCount times; try i waits
     * pingOverConfig[i] seconds.
     */
    public static boolean pingPrinter(String logTag, String printer, String printIp, int printIpType, int tryCount,
                                      int[] pingOverConfig) {
        for (int i = 0; i < tryCount && i < pingOverConfig.length; i++) {
            boolean reached = reachable(printIp, pingOverConfig[i] * 1000);
            Log.i(logTag, printer + " " + (printIpType == 0 ? "IPv4 " : "IPv6 ") + printIp + " try " + (i + 1) + " = " + reached);
            if (reached) {
                return true;
            }
        }
        return false;
    }

    private static boolean reachable(String ip, int timeoutMs) {
        try {
            return InetAddress.getByName(ip).isReachable(timeoutMs);
        } catch (IOException e) {
            Log.i(TAG, "ping " + ip + " failed: " + e.getMessage());
            return false;
        }
    }
}
