/*
 * Contract for GET and POST requests whose results reach an HttpCallback.
 */
package com.pt.mobileapp.presenter.net;

import java.util.Map;

/**
 * 请求方式
 */

public interface IHttp {

    void get(String url, Map<String, Object> params, HttpCallback callback);

    void post(String url, Map<String, Object> params, HttpCallback callback);

}
