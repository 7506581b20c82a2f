/*
 * Process-wide singleton around the native onesdk library, which is loaded when the class is first
 * initialised; starting, stopping and diagnosing the HTTP server are all native calls.
 */
package com.zaltalor.onesdk;

import android.content.Context;

public class Server {
    private static Server instance;

    static {
        System.loadLibrary("onesdk");
    }

    /**
     * Lazily builds the one instance; synchronized so two concurrent first calls cannot create
     * two.
     */
    public static synchronized Server shared(){
        if (instance == null) {
            instance = new Server();
        }
        return instance;
    }


    public native String start_http_server(final Context context,final String roodUrl);

    public native void stop_http_server();

    public native void http_server_diagnostic();

}
