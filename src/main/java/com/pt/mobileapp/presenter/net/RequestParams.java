/*
 * Holds the settings for an HTTP request and builds its query string. The setters return this so
 * calls can be chained, and getUrlParams creates an empty HashMap on first use so it never returns
 * null. buildUrlParams sorts the keys, skips null or empty values and URL-encodes each value as
 * UTF-8. It joins the pairs with "&", so {b="x y", a="1", c=""} becomes "a=1&b=x+y".
 */
package com.pt.mobileapp.presenter.net;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Http request params.
 *
 */

public class RequestParams {

    //请求方式
    private String requestMethod = "GET";

    //连接请求时间
    private int connectTimeout = 10 * 1000;

    //读取数据时间
    private int readTimeout = 10 * 1000;

    /**
     * Stays null until setUrlParams or getUrlParams is called, and setUrlParams may set it back to
     * null.
     */
    private Map urlParams;


    public String getRequestMethod() {
        return this.requestMethod;
    }

    public RequestParams setRequestMethod(String requestMethod) {
        this.requestMethod = requestMethod;
        return this;
    }

    public int getConnectTimeout() {
        return this.connectTimeout;
    }

    public RequestParams setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }

    public int getReadTimeout() {
        return this.readTimeout;
    }

    public RequestParams setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
        return this;
    }

    public Map getUrlParams() {
        if (null == this.urlParams) {
            this.urlParams = new HashMap();
        }
        return this.urlParams;
    }

    public RequestParams setUrlParams(Map urlParams) {
        this.urlParams = urlParams;
        return this;
    }

    public boolean isEmpty(String value) {
        return (value == null) || (value.length() == 0);
    }


    /**
     * Keys are appended as they are without encoding, and only the values pass through URLEncoder,
     * which turns a space into "+".
     */
    public String buildUrlParams(Map<String, String> params) {
        Set entry = params.keySet();
        List listKeys = new ArrayList(entry);
        Collections.sort(listKeys);

        StringBuilder sb = new StringBuilder();

        for (Object key : listKeys) {

            if (isEmpty(params.get(key))) {
                continue;
            }
            sb.append(key);
            sb.append("=");
            try {
                sb.append(URLEncoder.encode(params.get(key), "UTF-8"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            sb.append("&");

        }

        // 去掉末尾的"&"
        if (sb.length() > 0) {
            // Every kept pair ends with "&", so removing the last character drops the trailing
            // one. An empty map or all-empty values give "".
            sb.deleteCharAt(sb.length() - 1);
        }

        return sb.toString();
    }
}
