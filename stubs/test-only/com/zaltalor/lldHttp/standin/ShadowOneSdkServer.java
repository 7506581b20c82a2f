package com.zaltalor.lldHttp.standin;

import android.content.Context;

import com.zaltalor.onesdk.Server;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test stand-in for the native side of the local print server (libonesdk, not available on the
 * host). No authorization file is written on this machine, so starting the server is answered with
 * the server's own refusal, error_setting, and nothing listens.
 */
@Implements(Server.class)
public class ShadowOneSdkServer {

    @Implementation
    protected String start_http_server(Context context, String roodUrl) {
        return "{\"result\":\"error_setting\",\"port\":0,"
                + "\"description\":\"authorization file not accepted\"}";
    }

    @Implementation
    protected void stop_http_server() {
    }

    @Implementation
    protected void http_server_diagnostic() {
    }
}
