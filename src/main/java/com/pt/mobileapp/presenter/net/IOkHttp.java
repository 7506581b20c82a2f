/*
 * Adds content-length lookup and raw OkHttp download responses to IHttp.
 */
package com.pt.mobileapp.presenter.net;

import java.io.IOException;

import okhttp3.Response;

public interface IOkHttp extends IHttp{

    long getContentLength(String url) throws IOException;

    Response downloadRequest(String url);

}
