/*
 * Lazily created singleton that forwards get and post to whatever IHttp was passed to init, so
 * init must run before any request. getContentLength and downloadRequest work only when that IHttp
 * is an IOkHttp; otherwise they return 0 and null.
 */
package com.pt.mobileapp.presenter.net;

import java.io.IOException;
import java.util.Map;

public class HttpProxy implements IHttp{

    private static HttpProxy mInstance;
    private static IHttp mHttp;

    private HttpProxy(){}

    public static HttpProxy getInstance(){
        if (mInstance == null){
            // Double-checked: the lock is taken only while no instance exists yet.
            synchronized (HttpProxy.class){
                if (mInstance == null){
                    mInstance = new HttpProxy();
                }
            }
        }
        return mInstance;
    }

    public static void init(IHttp http){
        mHttp = http;
    }

    public static IHttp getEntity(){
        return mHttp;
    }


    @Override
    public void get(String url, Map<String, Object> params, HttpCallback callback) {
        mHttp.get(url, params, callback);
    }

    @Override
    public void post(String url, Map<String, Object> params, HttpCallback callback) {
        mHttp.post(url, params, callback);
    }

    /**
     * 获取文件大小
     */
    public long getContentLength(String url){
        long contentLength = 0;
        if (mHttp instanceof IOkHttp){
            try {
                // An IOException is printed and 0 is returned, the same result as for a backend
                // that is not an IOkHttp.
                contentLength = ((IOkHttp) mHttp).getContentLength(url);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return contentLength;
    }

    /**
     * 下载请求
     */
    public Object downloadRequest(String url) {
        Object downloadRequest = null;

        if (mHttp instanceof IOkHttp) {
            downloadRequest = ((IOkHttp) mHttp).downloadRequest(url);
        }

        return downloadRequest;
    }
}
