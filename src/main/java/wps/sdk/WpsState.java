/*
 * Static shared flags; startSdkActivity reads wpsPackage as its target package.
 */
package wps.sdk;

public final class WpsState {
    public static String wpsPackage;
    public static boolean started;
    public static Boolean ready = false;

}
