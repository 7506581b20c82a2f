/*
 * Holds what the third stage recorded from its HTTP request: the status code, a result string, the
 * full response body and the Bonjour name. Each field is only stored and read back; nothing here
 * parses or checks it.
 */
package com.zaltalor.picture.model_log.entity.distribution;

public class APDist_Step3_Log {

    /**
     * Starts at 0 until set, so a log with no recorded request shows a status of 0.
     */
    private int http_status_code;      // HTTP请求返回的状态码
    private String http_result;        // HTTP请求的结果
    private String bonjourName;        // Bonjour名称
    private String response;           // HTTP请求的返回报文

    public int getHttp_status_code() {
        return http_status_code;
    }

    public void setHttp_status_code(int http_status_code) {
        this.http_status_code = http_status_code;
    }

    public String getHttp_result() {
        return http_result;
    }

    public void setHttp_result(String http_result) {
        this.http_result = http_result;
    }

    public String getBonjourName() {
        return bonjourName;
    }

    public void setBonjourName(String bonjourName) {
        this.bonjourName = bonjourName;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    @Override
    public String toString() {
        // The response body is placed between single quotes exactly as stored, so a long or
        // multi-line body appears in full in this one string.
        return "APDist_Step3_Log{" +
                "http_status_code=" + http_status_code +
                ", http_result='" + http_result + '\'' +
                ", bonjourName='" + bonjourName + '\'' +
                ", response='" + response + '\'' +
                '}';
    }
}
