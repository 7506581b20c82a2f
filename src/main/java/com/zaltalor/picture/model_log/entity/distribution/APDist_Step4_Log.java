/*
 * Holds the fourth stage's printer-information query, kept separately for HTTP and HTTPS: for
 * each, a result string, a status code and a duration, plus one request string covering both. The
 * fields are independent, so either protocol's group can be filled while the other keeps its
 * defaults.
 */
package com.zaltalor.picture.model_log.entity.distribution;

public class APDist_Step4_Log {

	private String http_result;       // HTTP查询打印机信息的结果
	private int http_status_code;     // HTTP请求结果的状态码
	/**
	 * Durations start at 0.0 and status codes at 0 until set, so a protocol that was never
	 * attempted shows zeros rather than nulls.
	 */
	private float http_duration;      // HTTP请求耗时

	private int https_status_code;    // HTTPS请求结果的状态码
	private String https_result;      // HTTPS查询打印机信息的结果
	private float https_duration;     // HTTPS请求耗时

	/**
	 * One field holds the request for both protocols, so a later setRequest call replaces whatever
	 * an earlier one stored.
	 */
	private String request;           // HTTP/HTTPS请求所发送的报文


	public String getHttp_result() {
		return http_result;
	}

	public void setHttp_result(String http_result) {
		this.http_result = http_result;
	}

	public int getHttp_status_code() {
		return http_status_code;
	}

	public void setHttp_status_code(int http_status_code) {
		this.http_status_code = http_status_code;
	}

	public float getHttp_duration() {
		return http_duration;
	}

	public void setHttp_duration(float http_duration) {
		this.http_duration = http_duration;
	}

	public int getHttps_status_code() {
		return https_status_code;
	}

	public void setHttps_status_code(int https_status_code) {
		this.https_status_code = https_status_code;
	}

	public String getHttps_result() {
		return https_result;
	}

	public void setHttps_result(String https_result) {
		this.https_result = https_result;
	}

	public float getHttps_duration() {
		return https_duration;
	}

	public void setHttps_duration(float https_duration) {
		this.https_duration = https_duration;
	}

	public String getRequest() {
		return request;
	}

	public void setRequest(String request) {
		this.request = request;
	}

	@Override
	public String toString() {
		// Prints HTTP fields before HTTPS ones and the request last; the strings are quoted and
		// null ones print as null.
		return "APDist_Step4_Log{" +
				"http_result='" + http_result + '\'' +
				", http_status_code=" + http_status_code +
				", http_duration=" + http_duration +
				", https_status_code=" + https_status_code +
				", https_result='" + https_result + '\'' +
				", https_duration=" + https_duration +
				", request='" + request + '\'' +
				'}';
	}
}
