/*
 * Talks HTTP to the printer over its own access point. It reads the printer's current Wi-Fi
 * connection status and posts the target network settings that
 * createPrinterWifiDistributionConfigRequestJson builds. Each operation comes in two forms: one
 * builds a fresh Apache DefaultHttpClient per call, and the other runs PrinterCloudApi's Retrofit
 * calls synchronously. Every form reports through a RequestResult carrying success, failure
 * reason, data and, where a response arrived, the HTTP status. The only shared state is the static
 * printerApIp, read by the two Apache-client methods and by
 * setPrinterWifiDistributionConfigByOkHttp, while getPrinterWifiConnectionStatusByOkHTTP takes the
 * address as a parameter.
 */
package com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.distribution.viewModel;

import android.system.ErrnoException;
import android.text.TextUtils;
import android.util.Log;

import com.zaltalor.api.entity.RequestResult;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.ConnectException;
import java.net.URI;
import java.security.KeyStore;

import okhttp3.ResponseBody;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.ProtocolException;
import org.apache.http.client.RedirectHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.ssl.AllowAllHostnameVerifier;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HttpContext;
import org.json.JSONException;
import org.json.JSONObject;

import dalsaLix.PrinterCloudApi;

import retrofit2.Response;

/**
 * Holds no instance state. Every request method runs synchronously and blocks the calling thread
 * until a response, an exception or a timeout.
 */
public class ApDistributionHttpViewModel {
    private static final String TAG = "ApDistributionHttpViewModel";

    /**
     * 直连打印机模式下 打印机的IP地址
     */
    public static final String PRINTER_DIRECT_CONNECTION_MODE_IP = "192.168.223.1";

    /** The address the printer's hotspot is reached at; a test points it at this machine. */
    public static String printerApIp = PRINTER_DIRECT_CONNECTION_MODE_IP;

    /**
     * HTTP GET 请求获取打印机当前配网信息 URL
     */
    private static final String GET_PRINTER_WIFI_CONNECTION_STATUS_URL = "WifiConnectionStatus";
    /**
     * HTTP POST 请求向打印机 设置配网信息 URL
     */
    private static final String SET_PRINTER_WIFI_DISTRIBUTION_CONFIG = "WifiControlbyAPP";

    /**
     * A null truststore makes the Apache SSLSocketFactory use the platform's default trusted
     * certificates. Any failure while building it is logged and turned into null, so both callers
     * must check for null and then keep the client's default scheme registry.
     */
    private static SSLSocketFactory newClientSslSocketFactory() {
        try {
            return new SSLSocketFactory((KeyStore) null);
        } catch (Exception e) {
            Log.w(TAG, "newClientSslSocketFactory: " + e.getMessage());
            return null;
        }
    }

    private String spliceRequestUrl(boolean isUseSSL, String printerIp, String urlPath) {
        String url;
        if (isUseSSL) {
            url = "https://";
        } else {
            url = "http://";
        }
        url += printerIp + "/" + urlPath;
        return url;
    }

    /**
     * 获取打印机当前配网信息
     */
    public RequestResult<String> getPrinterWifiConnectionStatus() {
        // setData is called only on the 200 path, so every failure path leaves the payload the
        // result was constructed with.
        RequestResult<String> requestResult = new RequestResult<>("");
        // Always plain http here, whatever the SSL setting, so the https scheme registered below
        // can only come into play through a redirect to an https location.
        String requestUrl = spliceRequestUrl(false, printerApIp, GET_PRINTER_WIFI_CONNECTION_STATUS_URL);
        HttpGet httpGet = new HttpGet(requestUrl);

        BasicHttpParams httpParams = new BasicHttpParams();
        // Connect and socket-read timeouts are both 10 * 1000 = 10000 ms, so a printer that stays
        // silent in either phase fails the call after about ten seconds.
        HttpConnectionParams.setConnectionTimeout(httpParams, 10*1000);
        HttpConnectionParams.setSoTimeout(httpParams, 10*1000);
        DefaultHttpClient httpClient = new DefaultHttpClient(httpParams);
        // Only 302 answers are followed, through LaxRedirectHandler; any other status, including
        // other 3xx codes, reaches the status check below unchanged.
        httpClient.setRedirectHandler(new LaxRedirectHandler());

        SSLSocketFactory factory = newClientSslSocketFactory();
        if (factory != null) {
            // The factory is registered for https on port 443 with a hostname verifier that
            // accepts any host name.
            factory.setHostnameVerifier(new AllowAllHostnameVerifier());
            httpClient.getConnectionManager().getSchemeRegistry().register(new Scheme("https", factory, 443));
        }

        try {
            Log.i(TAG, "getPrinterWifiConnectionStatusByOkHTTP: 发起 HTTP请求 获取 打印机当前配网信息 ---");

            // Every exception from execute or from reading the body lands in the catch below and
            // is recorded as a failure with its message.
            HttpResponse httpResponse = httpClient.execute(httpGet);
            if (httpResponse != null) {
                int httpCode = httpResponse.getStatusLine().getStatusCode();
                Log.i(TAG, "httpGetRequest: 发起 HTTP请求 获取 打印机当前配网信息 结束，HTTP code = " + httpCode);
                if (httpCode == HttpStatus.SC_OK) {
                    InputStream inputStream = httpResponse.getEntity().getContent();
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                    StringBuilder stringBuilder = new StringBuilder();
                    String line;
                    // readLine drops line terminators, so a body of "{", "\"a\":1", "}" on three
                    // lines is stored as the single string {"a":1}.
                    while ((line = bufferedReader.readLine()) != null) {
                        stringBuilder.append(line);
                    }
                    String resultJson = stringBuilder.toString();
                    Log.i(TAG, "httpGetRequest: HTTP请求 获取 打印机当前配网信息 结果 = " + resultJson);
                    requestResult.setData(resultJson);

                    // A 200 with an empty body still counts as a failure, even though the empty
                    // string has already been stored as data.
                    if (!TextUtils.isEmpty(resultJson)) {
                        requestResult.setSuccess(true);
                    }
                    else {
                        requestResult.setSuccess(false);
                        requestResult.setFailureReason("HTTP请求成功，但是结果json为null");
                    }
                } else {
                    requestResult.setSuccess(false);
                    requestResult.setFailureReason("HTTP GET请求失败,HTTP 状态码不为200");
                }
                // Status phrase and code are recorded for every non-null response, whether it
                // passed or not; the exception path leaves them unset.
                requestResult.setHttpStatusMsg(httpResponse.getStatusLine().getReasonPhrase());
                requestResult.setHttpStatusCode(httpCode);
            } else {
                requestResult.setSuccess(false);
                requestResult.setFailureReason("HTTP GET请求失败，HttpResponse 为null");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.i(TAG, "httpGetRequest: 获取打印机配网信息异常： " + e.getMessage());
            requestResult.setSuccess(false);
            requestResult.setFailureReason("HTTP GET请求过程中发生异常： " + e.getMessage());
        } finally {
            // Runs on every path, exceptions included, and closes this call's connections; because
            // each call makes its own client, no connection is reused between calls.
            httpClient.getConnectionManager().shutdown();
            Log.i(TAG, "释放HTTP Client 连接");
        }
        return requestResult;
    }

    /**
     * isUseSSL and printerIp go straight to PrinterCloudApi. isSuccessful accepts any 2xx code,
     * not just 200, and a success also needs a non-null, non-empty body.
     */
    public RequestResult<String> getPrinterWifiConnectionStatusByOkHTTP(boolean isUseSSL, String printerIp) {
        RequestResult<String> requestResult = new RequestResult<>("");

        try {
            Log.i(TAG, "getPrinterWifiConnectionStatusByOkHTTP: 发起 HTTP请求 获取 打印机当前配网信息 ---");

            Response httpResponse = PrinterCloudApi.INSTANCE.getPrinterWifiConnectionStatus(isUseSSL, printerIp).execute();
            if (httpResponse.isSuccessful()) {
                // The Response is raw, so its body has to be cast; string() reads the whole body
                // at once.
                ResponseBody responseBody = (ResponseBody)httpResponse.body();
                if (responseBody != null) {
                    String resultJson = responseBody.string();
                    if (!TextUtils.isEmpty(resultJson)) {
                        Log.i(TAG, "getPrinterWifiConnectionStatusByOkHTTP: HTTP请求 获取 打印机当前配网信息 结果 = " + resultJson);
                        requestResult.setData(resultJson);
                        requestResult.setSuccess(true);
                    } else {
                        requestResult.setSuccess(false);
                        requestResult.setFailureReason("HTTP请求成功，但是结果json为null");
                    }
                } else {
                    requestResult.setSuccess(false);
                    requestResult.setFailureReason("HTTP请求成功，但是结果ResponseBody为null");
                }
            }
            else {
                // No status code or message is stored on this path; the code only reaches the log.
                int httpCode = httpResponse.code();
                Log.i(TAG, "getPrinterWifiConnectionStatusByOkHTTP: 发起 HTTP请求向 打印机设置AP配网信息结果 : 失败 ｜ 状态码 = " + httpCode);
                requestResult.setSuccess(false);
                requestResult.setFailureReason("HTTP GET请求失败,HTTP 状态码不为200");
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.i(TAG, "getPrinterWifiConnectionStatusByOkHTTP: 获取打印机配网信息异常： " + e.getMessage());
            requestResult.setSuccess(false);
            requestResult.setFailureReason("HTTP GET请求过程中发生异常： " + e.getMessage());
        }
        return requestResult;
    }

    /**
     * 向打印机发送WiFi 配置信息
     */
    public RequestResult<String> setPrinterWifiDistributionConfig(boolean isUseSSL, String requestJson) {
        RequestResult<String> requestResult = new RequestResult<>("");
        String requestUrl = spliceRequestUrl(isUseSSL, printerApIp, SET_PRINTER_WIFI_DISTRIBUTION_CONFIG);
        HttpPost httpPost = new HttpPost(requestUrl);

        BasicHttpParams httpParams = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(httpParams, 10*1000);
        HttpConnectionParams.setSoTimeout(httpParams, 10*1000);
        DefaultHttpClient httpClient = new DefaultHttpClient(httpParams);
        // PostRedirectHandler refuses every redirect, so a 3xx answer to the POST is reported as a
        // non-200 failure rather than re-sent elsewhere.
        httpClient.setRedirectHandler(new PostRedirectHandler());

        SSLSocketFactory factory = newClientSslSocketFactory();
        if (factory != null) {
            factory.setHostnameVerifier(new AllowAllHostnameVerifier());
            httpClient.getConnectionManager().getSchemeRegistry().register(new Scheme("https", factory, 443));
        }
        try {
            // The JSON body is sent UTF-8 encoded.
            StringEntity stringEntity = new StringEntity(requestJson, "utf-8");
            httpPost.setEntity(stringEntity);

            HttpResponse httpResponse = httpClient.execute(httpPost);
            if (httpResponse != null) {
                int httpCode = httpResponse.getStatusLine().getStatusCode();
                Log.i(TAG, "httpGetRequest: 发起 HTTP请求向 打印机设置AP配网信息结果 结束，HTTP 状态码 = " + httpCode);
                if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                    Log.i(TAG, "httpPostRequest: 发起 HTTP请求向 打印机设置AP配网信息结果 : 成功");
                    requestResult.setSuccess(true);
                } else {
                    Log.i(TAG, "httpPostRequest: 发起 HTTP请求向 打印机设置AP配网信息结果 : 失败 ｜ 状态码 = " + httpCode);
                    requestResult.setSuccess(false);
                    requestResult.setFailureReason("HTTP GET请求失败,HTTP 状态码不为200");
                }
                requestResult.setHttpStatusMsg(httpResponse.getStatusLine().getReasonPhrase());
                requestResult.setHttpStatusCode(httpCode);
            } else {
                requestResult.setSuccess(false);
                requestResult.setFailureReason("HTTP POST请求失败，HttpResponse 为null");
            }
        } catch (Exception e) {
            e.printStackTrace();
            requestResult.setSuccess(false);
            // Digs one level deeper when the cause is a ConnectException wrapping an
            // ErrnoException. The reason then reads like "…ConnectException异常|errno = <n> |
            // <message>", while other exceptions keep only their message.
            if (e.getCause() instanceof ConnectException) {
                ConnectException exception = (ConnectException)e.getCause();
                if (exception.getCause() instanceof ErrnoException) {
                    ErrnoException errnoException = (ErrnoException)exception.getCause();
                    Log.w(TAG, "httpPostRequest: 发起 HTTP请求向 打印机设置AP配网信息发生 ConnectException异常 ｜ exception.errno = " + errnoException.errno);
                    requestResult.setFailureReason("HTTP POST请求过程中发生 ConnectException异常|errno = " + errnoException.errno + " | " + e.getMessage());
                } else {
                    requestResult.setFailureReason("HTTP POST请求过程中发生异常： " + e.getMessage());
                }
            } else {
                Log.w(TAG, "httpPostRequest: 发起 HTTP请求向 打印机设置AP配网信息发生 异常 = " + e.getMessage());
                requestResult.setFailureReason("HTTP POST请求过程中发生异常： " + e.getMessage());
            }
        } finally {
            httpClient.getConnectionManager().shutdown();
            Log.i(TAG, "释放HTTP Client 连接");
        }
        return requestResult;
    }

    /**
     * Sends printerApIp and the JSON through PrinterCloudApi. isSuccessful accepts any 2xx, but
     * the inner check demands exactly 200, so a 204 takes the inner failure branch with the same
     * reason a 4xx or 5xx gets.
     */
    public RequestResult<String> setPrinterWifiDistributionConfigByOkHttp(boolean isUseSSL, String requestJson) {
        RequestResult<String> requestResult = new RequestResult<>("");

        try {
            Response<ResponseBody> httpResponse = PrinterCloudApi.INSTANCE.setPrinterWifiDistributionConfig(isUseSSL, printerApIp, requestJson).execute();

            int httpCode = httpResponse.code();
            Log.i(TAG, "setPrinterWifiDistributionConfigByOkHttp: 发起 HTTP请求向 打印机设置AP配网信息结果 结束，HTTP 状态码 = " + httpCode );
            if (httpResponse.isSuccessful()) {
                if (httpCode == HttpStatus.SC_OK) {
                    Log.i(TAG, "setPrinterWifiDistributionConfigByOkHttp: 发起 HTTP请求向 打印机设置AP配网信息结果 : 成功");
                    requestResult.setSuccess(true);
                } else {
                    Log.i(TAG, "setPrinterWifiDistributionConfigByOkHttp: 发起 HTTP请求向 打印机设置AP配网信息结果 : 失败 ｜ 状态码 = " + httpCode);
                    requestResult.setSuccess(false);
                    requestResult.setFailureReason("HTTP POST请求失败,HTTP 状态码不为200");
                }
            } else {
                Log.i(TAG, "setPrinterWifiDistributionConfigByOkHttp: 发起 HTTP请求向 打印机设置AP配网信息结果 : 失败 ｜ 状态码 = " + httpCode);
                requestResult.setSuccess(false);
                requestResult.setFailureReason("HTTP POST请求失败,HTTP 状态码不为200");
            }

            // Unlike the Retrofit status read, message and code are stored for every response that
            // arrives, successful or not.
            requestResult.setHttpStatusMsg(httpResponse.message());
            requestResult.setHttpStatusCode(httpCode);
        } catch (Exception e) {
            e.printStackTrace();
            requestResult.setSuccess(false);
            // The errno is added to the reason only when the ConnectException cause itself wraps
            // an ErrnoException; other exceptions are logged and keep just their message.
            if (e.getCause() instanceof ConnectException) {
                ConnectException exception = (ConnectException)e.getCause();
                if (exception.getCause() instanceof ErrnoException) {
                    ErrnoException errnoException = (ErrnoException)exception.getCause();
                    Log.w(TAG, "setPrinterWifiDistributionConfigByOkHttp: 发起 HTTP请求向 打印机设置AP配网信息发生 ConnectException异常 ｜ exception.errno = " + errnoException.errno);
                    requestResult.setFailureReason("HTTP POST请求过程中发生 ConnectException异常|errno = " + errnoException.errno + " | " + e.getMessage());
                }
            } else {
                Log.w(TAG, "setPrinterWifiDistributionConfigByOkHttp: 发起 HTTP请求向 打印机设置AP配网信息发生 异常 = " + e.getMessage());
                requestResult.setFailureReason("HTTP POST请求过程中发生异常： " + e.getMessage());
            }
        }
        return requestResult;
    }

    /**
     * 创建 设置打印机配网信息的 POST请求参数 json 实体
     *
     * @param owner          "owner"
     * @param action         "action"
     * @param targetSsid     "ssid"
     * @param encryptionType "sec_mode"
     * @param password       "password"
     * @param scriptUrl      "dhcp_server_ip"，为空时不写入
     * @param protocol       "do_directly"
     * @param encryptionKey  "printer_confirm"
     * @return 请求 json 字符串，构建失败时为 null
     */
    public String createPrinterWifiDistributionConfigRequestJson(String owner, String action,
                                                                 String targetSsid, String encryptionType, String password,
                                                                 String scriptUrl, String protocol, String encryptionKey) {
        // Produces {"code":2001,"request":{...}}, with the provisioning fields nested under
        // "request" and 2001 written as a fixed number at the top level.
        try {
            JSONObject responseObj = new JSONObject();
            responseObj.put("code", 2001);
            //配网参数
            JSONObject object = new JSONObject();
            object.put("owner", owner);
            object.put("action", action);
            object.put("ssid", targetSsid);
            object.put("sec_mode", encryptionType);
            object.put("password", password);
            // dhcp_server_ip is left out entirely when scriptUrl is null or empty, rather than
            // being sent as an empty string.
            if (!TextUtils.isEmpty(scriptUrl)) {
                object.put("dhcp_server_ip", scriptUrl);
            }
            object.put("do_directly", protocol);
            object.put("printer_confirm", encryptionKey);

            responseObj.put("request", object);
            Log.i(TAG, "createPrinterWifiDistributionConfigRequestJson: 构建 HTTP/HTTPS POST 请求 向打印机 发送目标WIFI 配置信息 请求参数实体完成，ssid = " + targetSsid);
            return responseObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(TAG, "createPrinterWifiDistributionConfigRequestJson: 构建 HTTP/HTTPS POST 请求 向打印机 发送目标WIFI 配置信息 请求参数实体异常 = " + e.getMessage());
        }
        return null;
    }

    /**
     * isRedirectRequested always returns false, so the client does not ask this handler for a
     * location and the 3xx response comes back to the caller as is.
     */
    private static class PostRedirectHandler implements RedirectHandler {
        @Override
        public boolean isRedirectRequested(HttpResponse response, HttpContext context) {
            return false;
        }

        @Override
        public URI getLocationURI(HttpResponse response, HttpContext context) throws ProtocolException {
            // Reads the first Location header and parses it as the next URI.
            Header locationHeader = response.getFirstHeader("Location");
            Log.w(TAG, "PostRedirectHandler -> getLocationURI： Location value = " + locationHeader.getValue());
            return URI.create(locationHeader.getValue());
        }
    }

    /**
     * Follows a redirect only when the status is exactly 302, logging the status of every response
     * it is asked about.
     */
    private static class LaxRedirectHandler implements RedirectHandler {
        @Override
        public boolean isRedirectRequested(HttpResponse response, HttpContext context) {
            Log.w(TAG, "LaxRedirectHandler -> isRedirectRequested: HTTP 状态码 = " + response.getStatusLine().getStatusCode());
            return response.getStatusLine().getStatusCode() == 302;
        }

        @Override
        public URI getLocationURI(HttpResponse response, HttpContext context) throws ProtocolException {
            Header locationHeader = response.getFirstHeader("Location");
            Log.w(TAG, "LaxRedirectHandler -> getLocationURI： Location value = " + locationHeader.getValue());
            // URI.create throws IllegalArgumentException, not ProtocolException, when the Location
            // value is not a valid URI.
            return URI.create(locationHeader.getValue());
        }
    }
}
