package com.zaltalor.mobileprint.base;

/***请求类成功与否的状态码回调*/
public interface RequestCallBack {
    /***成功回调*/
     void onSuccess(String msg, Object body);
    /***失败回调*/
     void onFailure(int status, String error);
}
