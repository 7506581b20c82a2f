/*
 * Sends Wi-Fi settings to a device at a fixed local network address and reads back its connection
 * status, and also offers a local socket permission check, a file download and a TCP port probe. A
 * caller builds a JSON body with createHttpPostEntity and passes it to httpPostRequest, which
 * returns the HTTP status or 0. httpGetRequest and httpGetrRequest poll the status endpoint, and
 * the second turns the JSON reply into a numeric outcome code. Each request creates its own
 * DefaultHttpClient and shuts its connection manager down in finally. Both GET methods overwrite
 * the instance fields mHttpResponse and mHttpEntity, and httpGetrRequest also overwrites result,
 * so concurrent calls on one instance overwrite each other's state.
 */
package utils;

import android.util.Log;
import android.util.Pair;

import com.blankj.utilcode.util.LogUtils;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.net.URL;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolException;
import org.apache.http.client.RedirectHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ssl.AllowAllHostnameVerifier;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;
import org.json.JSONException;
import org.json.JSONObject;

import ixteMex.params.GlobalParams;

public class HttpUtil {
    private static final String TAG = HttpUtil.class.getSimpleName();
    /**
     * Holds the last response from either GET method; it is reassigned on each call and not
     * cleared afterwards.
     */
    private HttpResponse mHttpResponse = null;
    private HttpEntity mHttpEntity = null;
    // HTTP/HTTPS request target address -> Url(IP)
    String httpPostURL = "192.168.223.1/WifiControlbyAPP";
    /**
     * Used by both GET methods; unlike the POST target it carries its own scheme, so these
     * requests always use plain HTTP.
     */
    String httpGetUrl = "http://192.168.223.1/WifiConnectionStatus";
    // server reply data
    String result;

    // Execute HTTP/HTTPS post
    public int httpPostRequest(boolean httpsFlag, StringEntity requestData) {
        // Stays 0 when execute throws, so a 0 return means no response arrived rather than being a
        // real HTTP status.
        int statusCode = 0;
        // Create HttpPost, httpsFlag true = HTTPS, false = HTTP
        HttpPost request = new HttpPost((httpsFlag ? "https://" : "http://") + httpPostURL);
        Log.i(TAG, "httpPostRequest: 即将发起 HTTP请求向 打印机设置AP配网信息 ｜ " + "getMethod = " + request.getMethod());
        // A new client is made for each call, and its connection manager is shut down in finally,
        // so it cannot be reused after return.
        DefaultHttpClient httpClient = new DefaultHttpClient();
        // PostRedirectHandler declines every redirect, so a 3xx reply is returned as it is and its
        // code becomes the result.
        httpClient.setRedirectHandler(new PostRedirectHandler());
        // Changes the shared default SSL socket factory for the whole process, not just this
        // client; it only matters when httpsFlag selects HTTPS.
        SSLSocketFactory.getSocketFactory().setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
        // The outer catch only adds a second log path; with either exception statusCode stays 0.
        try {
            // Set request parameter entity
            request.setEntity(requestData);
            try {
                // Blocks the calling thread until a reply or failure; no connection timeout
                // parameter is set here, unlike the GET methods, so the library default applies.
                HttpResponse response = httpClient.execute(request);
                if (response.getStatusLine().getStatusCode() == 200) {
                    // Response successful
                    Log.i(TAG, "httpPostRequest: 发起 HTTP请求向 打印机设置AP配网信息结果 : 成功");
                } else {
                    //Response failed
                    Log.i(TAG, "httpPostRequest: 发起 HTTP请求向 打印机设置AP配网信息结果 : 失败 ｜ 状态码 = " + response.getStatusLine().getStatusCode());
                }
                // Any status, including non-200, is returned to the caller; 200 only changes which
                // line is logged.
                statusCode = response.getStatusLine().getStatusCode();
            } catch (Exception e) {
                // Handling of Exceptions
                if (e.getCause() instanceof java.net.ConnectException) {
                    java.net.ConnectException ce = (java.net.ConnectException) e.getCause();
                    if (ce.getCause() instanceof android.system.ErrnoException) {
                        android.system.ErrnoException exception = (android.system.ErrnoException) ce.getCause();
                        Log.w(TAG, "httpPostRequest: 发起 HTTP请求向 打印机设置AP配网信息发生 ConnectException异常 ｜ exception.errno = " + exception.errno);
                    }
                }
                e.printStackTrace();
                Log.w(TAG, "httpPostRequest: 发起 HTTP请求向 打印机设置AP配网信息发生 异常1 = " + e.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.w(TAG, "httpPostRequest: 发起 HTTP请求向 打印机设置AP配网信息发生 异常2 = " + e.getMessage());
        } finally {
            // Release 关闭所有连接
            Log.i(TAG, "释放连接");
            // Runs on success and on failure alike, releasing the sockets held by this per-call
            // client.
            httpClient.getConnectionManager().shutdown();
        }
        return statusCode;
    }

    // Construct HTTP request entity parameters, return null express error
    public StringEntity createHttpPostEntity(String OWNER, String ACTION, String SSID, String SEC_MODE, String PASSWORD, String DO_DIRECTLY, String PRINTER_CONFIRM) {
        // Returned as null when building the JSON or encoding the body fails, so the caller has to
        // check before posting.
        StringEntity param = null;
        // Assemble: request data
        try {
            //即将发给打印机的 JSON 数据
            JSONObject jsonData2Printer = new JSONObject();
            // The fixed code sits in the top-level object, with the settings nested under
            // "request", e.g. {"code":2001,"request":{"ssid":"Home",...}}. A null argument leaves
            // its key out, because JSONObject.put with null removes the mapping.
            jsonData2Printer.put("code", 2001);
            JSONObject target = new JSONObject();
            target.put("owner", OWNER);
            target.put("action", ACTION);
            target.put("ssid", SSID);
            target.put("sec_mode", SEC_MODE);
            target.put("password", PASSWORD);
            target.put("do_directly", DO_DIRECTLY);
            target.put("printer_confirm", PRINTER_CONFIRM);
            jsonData2Printer.put("request", target);
            // The Wi-Fi password is masked in the log
            JSONObject loggedTarget = new JSONObject(target.toString()).put("password", "***");
            // Uses the same copy trick on the outer object and swaps in the masked request.
            Log.i(TAG, "createHttpPostEntity: 构建 HTTP/HTTPS POST 请求 向打印机 发送目标WIFI 配置信息 请求参数实体 = " + new JSONObject(jsonData2Printer.toString()).put("request", loggedTarget).toString());
            // Assembly: Construct http request entities
            param = new StringEntity(jsonData2Printer.toString(), "text/plain", "utf-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            e.printStackTrace();
            Log.e(TAG, "createHttpPostEntity: 构建 HTTP/HTTPS POST 请求 向打印机 发送目标WIFI 配置信息 请求参数实体异常 = " + e.getMessage());
            param = null;
        }
        return param;
    }

    /**
     * Fetches the status endpoint and returns the HTTP code with the raw body, or null on any
     * exception; no JSON parsing happens here.
     */
    public Pair<Integer, String> httpGetRequest() {
        //Create HttpGet
        HttpGet request = new HttpGet(httpGetUrl);
        //Create HttpClient
        DefaultHttpClient httpClient = new DefaultHttpClient();
        // LaxRedirectHandler follows only 302 replies and takes the Location header as the new
        // target.
        httpClient.setRedirectHandler(new LaxRedirectHandler());
        SSLSocketFactory.getSocketFactory().setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
        try {
            //Set timeout
            httpClient.getParams().setParameter("http.connection.timeout", 6000);
            //Get response object and status code
            mHttpResponse = httpClient.execute(request);
            // The status is read before the body and returned whatever its value, so a caller may
            // get e.g. 404 together with the error page text.
            int statusCode = mHttpResponse.getStatusLine().getStatusCode();
            Log.i(TAG, "httpGetRequest: 发起 HTTP请求 获取 打印机当前配网信息 完成，HTTP code = " + statusCode);
            mHttpEntity = mHttpResponse.getEntity();
            //Get inputstream
            InputStream inputStream = mHttpEntity.getContent();
            //Get data
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder resultData = new StringBuilder();
            String data;
            // readLine strips line terminators, so lines are joined without separators; e.g.
            // "{\n\"a\":1}" becomes "{\"a\":1}".
            while ((data = bufferedReader.readLine()) != null) {
                resultData.append(data);
            }
            Log.i(TAG, "httpGetRequest: HTTP请求 获取 打印机当前配网信息 结果 = " + resultData);
            // finally still runs after this return, so the client is shut down only once the body
            // has been read in full.
            return new Pair<>(statusCode, resultData.toString());
        } catch (Exception e) {
            e.printStackTrace();
            Log.i(TAG, "httpGetRequest: 获取打印机配网信息异常： " + e.getMessage());
            // Also writes the exception to a log file through the utility library.
            LogUtils.file(e);
            return null;
        } finally {
            // Release
            Log.i(TAG, "释放连接");
            httpClient.getConnectionManager().shutdown();
        }
    }

    /**
     * Maps the device's JSON status to an int: 1 when connected to connectWifiSSID, 0 when
     * connected elsewhere, -1 to -4 and -7 for known reason strings, -5 for any other reason, and
     * -6 for any exception, including malformed JSON or a missing key.
     */
    public int httpGetrRequest(String connectWifiSSID) {
        //Create HttpGet
        HttpGet request = new HttpGet(httpGetUrl);
        //Create HttpClient
        DefaultHttpClient client = new DefaultHttpClient();
        // Unlike httpGetRequest, the shared SSL hostname verifier is not touched here; the target
        // URL is plain HTTP.
        client.setRedirectHandler(new LaxRedirectHandler());
        try {
            //Set timeout
            client.getParams().setParameter("http.connection.timeout", 6000);
            //Get response object
            mHttpResponse = client.execute(request);

            // A non-200 status is only logged; the body is still parsed, and a body that is not
            // the expected JSON ends in -6.
            if (mHttpResponse.getStatusLine().getStatusCode() != 200) {
                Log.w("ceshi", "http状态码异常：" + mHttpResponse.getStatusLine().getStatusCode());
            }
            mHttpEntity = mHttpResponse.getEntity();
            //Get inputstream
            InputStream inputStream = mHttpEntity.getContent();
            //Get data
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            // result is an instance field; it is reset on each call and keeps its value after
            // return.
            result = "";
            String data;
            while ((data = bufferedReader.readLine()) != null) {
                result += data;
            }
            Log.i("HttpUtil", "result :" + result);
            //Data processing
            String mGetOwner, mGetStatus, mGetReason, mGetParameterSSID, mGetCode, mBonjourName;
            // getString and getJSONObject throw when a key is missing, so code, owner, status,
            // reason and parameter.ssid are all required, and any one missing gives -6.
            JSONObject jsonObject = new JSONObject(result);
            mGetCode = jsonObject.getString("code");
            mGetOwner = jsonObject.getString("owner");
            mGetStatus = jsonObject.getString("status");
            mGetReason = jsonObject.getString("reason");
            // bonjour_name is optional; when present its value is also stored in
            // GlobalParams.bonjourName.
            if (jsonObject.has("bonjour_name")) {
                mBonjourName = jsonObject.getString("bonjour_name");
                GlobalParams.bonjourName = mBonjourName;
                Log.w("ceshi", "搜索设备名称：" + mBonjourName);
            } else {
                mBonjourName = null;
            }
            JSONObject jsonParameter = jsonObject.getJSONObject("parameter");
            mGetParameterSSID = jsonParameter.getString("ssid");

            Log.i("HttpUtil", "mGetCode: " + mGetCode + "  mGetOwner: " + mGetOwner + "  mGetStatus: " + mGetStatus + "  mGetReason: " + mGetReason + "  mBonjourName: " + mBonjourName + "  mGetParameterSSID: " + mGetParameterSSID);
            // The status is checked first: "connected" returns 1 or 0 without looking at reason.
            if (mGetStatus.equals("connected")) {
                //判断是否成功连接到目标打印机
                Log.i("HttpUtil", "打印機成功連接到所在WiFi網絡");
                // Exact, case-sensitive comparison; a null connectWifiSSID gives 0.
                if (mGetParameterSSID.equals(connectWifiSSID)) {
                    Log.i("HttpUtil", "打印機成功連接到想要連接的網絡WiFi網絡");
                    return 1;
                }
                Log.i("HttpUtil", "打印機已連接，但未成功連接到想要連接的網絡WiFi網絡");
                return 0;
            }
            // Reasons are checked only when status is not "connected"; e.g. status "disconnected"
            // with reason "auth failed" returns -2. Each string must match the device's reply
            // exactly.
            if (mGetReason.equals("none")) {
                return -1;
            }
            if (mGetReason.equals("auth failed")) {
                return -2;
            }
            if (mGetReason.equals("connect timeout")) {
                return -3;
            }
            if (mGetReason.equals("comfirm timeout")) {
                return -4;
            }
            if (mGetReason.equals("wired connected")) {
                return -7;
            }
            // Fallback for any reason string not listed above.
            return -5;
        } catch (Exception e) {
            e.printStackTrace();
            Log.w("ceshi", "");
            // Only suppressed exceptions are scanned for an errno; the cause chain is not looked
            // at here, unlike in httpPostRequest.
            for (Throwable exception : e.getSuppressed()) {
                if (exception instanceof android.system.ErrnoException) {
                    Log.w("ceshi", "exception.errno:" + ((android.system.ErrnoException) exception).errno);
                }
            }
            return -6;
        } finally {
            // Release
            Log.i("HttpUtil", "释放连接");
            client.getConnectionManager().shutdown();
        }
    }

    // Follows 302 redirects only
    static class LaxRedirectHandler implements RedirectHandler {
        /**
         * Logs the status of every reply the client asks about, not only redirects.
         */
        @Override
        public boolean isRedirectRequested(HttpResponse httpResponse, HttpContext httpContext) {
            Log.w("ceshi", "httpResponse.getStatusLine().getStatusCode()===" + httpResponse.getStatusLine().getStatusCode());
            // Only 302 leads to a follow; 301, 303 and 307 replies are returned to the caller as
            // they are.
            return httpResponse.getStatusLine().getStatusCode() == 302;
        }

        @Override
        public URI getLocationURI(HttpResponse httpResponse, HttpContext httpContext) throws ProtocolException {
            // Throws NullPointerException if a 302 comes without a Location header, and URI.create
            // throws IllegalArgumentException on a malformed value.
            Header locationHeader = httpResponse.getFirstHeader("Location");
            Log.w("ceshi", "getLocationURI----" + locationHeader.getValue());
            return URI.create(locationHeader.getValue());
        }
    }

    // Never follows redirects
    static class PostRedirectHandler implements RedirectHandler {
        @Override
        public boolean isRedirectRequested(HttpResponse httpResponse, HttpContext httpContext) {
            // Because this returns false, the client never calls getLocationURI below.
            return false;
        }

        @Override
        public URI getLocationURI(HttpResponse httpResponse, HttpContext httpContext) throws ProtocolException {
            Header locationHeader = httpResponse.getFirstHeader("Location");
            Log.w("ceshi", "getLocationURI----" + locationHeader.getValue());
            return URI.create(locationHeader.getValue());
        }
    }

    // Check HTTP/HTTPS 检查响应
    public Single<Boolean> httpCheck() {
        // Nothing runs until subscription; the work then runs on a new thread and the result is
        // delivered on the Android main thread.
        return Single.create(new SingleOnSubscribe<Boolean>() {
                                 @Override
                                 public void subscribe(final SingleEmitter<Boolean> emitter) throws Exception {
                                     // The result is true unless the failure carries errno 13,
                                     // which is turned into an error.
                                     try {
                                         Log.i(TAG, "subscribe: 开始执行 httpCheck() 方法");
                                         // Socket处理
                                         Socket skt = new Socket("127.0.0.1", 8888);
                                         skt.close();
                                         emitter.onSuccess(true);
                                     } catch (Exception e) {
                                         Log.i(TAG, "subscribe: httpCheck() 方法 执行异常： " + e.getMessage());
                                         // Two wrappings are checked: a ConnectException whose
                                         // cause is an ErrnoException, and an ErrnoException as
                                         // the direct cause. E.g. a refusal with errno 111 gives
                                         // onSuccess(true), while errno 13 gives onError.
                                         if (e.getCause() instanceof java.net.ConnectException) {
                                             java.net.ConnectException cause = (java.net.ConnectException) e.getCause();
                                             if (cause.getCause() instanceof android.system.ErrnoException) {
                                                 android.system.ErrnoException exception = (android.system.ErrnoException) cause.getCause();
                                                 Log.w(TAG, "当前异常属于 ConnectException 异常 与 ErrnoException 异常 ｜ exception.errno = " + exception.errno);
                                                 // errno.13 EACCES 关键点在这 权限不足
                                                 if (exception.errno == 13) {
                                                     emitter.onError(new Exception("NO HAS HTTP"));
                                                 } else {
                                                     emitter.onSuccess(true);
                                                 }
                                             } else {
                                                 emitter.onSuccess(true);
                                             }
                                         } else if (e.getCause() instanceof android.system.ErrnoException) {
                                             android.system.ErrnoException exception = (android.system.ErrnoException) e.getCause();
                                             Log.w(TAG, "当前异常属于 ErrnoException 异常 ｜ exception.errno = " + exception.errno);
                                             if (exception.errno == 13) {
                                                 emitter.onError(new Exception("NO HAS HTTP"));
                                             } else {
                                                 emitter.onSuccess(true);
                                             }
                                         } else {
                                             // Any other failure also yields true.
                                             Log.w(TAG, "当前异常属于 其他类型 异常");
                                             emitter.onSuccess(true);
                                         }
                                     }
                                 }
                             }
        ).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }

    // Download print file
    public void downloadPrintFile(String mUrl, File file, OnDownloadListener onDownloadListener) {
        Log.i(TAG, "downloadPrintFile");
        // Runs on a plain new thread, so both listener callbacks arrive on that background thread,
        // not on the main thread.
        new Thread(() -> {
            try {
                URL url = new URL(mUrl);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                // Two minutes for connecting, and two minutes for each blocking read.
                conn.setConnectTimeout(2 * 60 * 1000);
                conn.setReadTimeout(2 * 60 * 1000);
                conn.connect();
                // getContentLength gives -1 when the server sends no Content-Length; the value is
                // only logged and not used to check that the file is complete.
                int length = conn.getContentLength();
                Log.i(TAG, "downloadPrintFile length: " + length);
                // try-with-resources closes both streams before the finally block disconnects.
                try (InputStream is = conn.getInputStream();
                     FileOutputStream fos = new FileOutputStream(file)) {
                    byte[] buf = new byte[1024];
                    int byteCount;
                    // read returns -1 at end of stream; the > 0 test also stops the loop on a 0
                    // return.
                    while ((byteCount = is.read(buf)) > 0) {
                        fos.write(buf, 0, byteCount);
                    }
                } finally {
                    conn.disconnect();
                }
                // Called only after the file has been fully written and closed. Any exception,
                // including an HTTP error response thrown from getInputStream, reports failure
                // instead, and a partly written file stays on disk.
                onDownloadListener.onDownloadSuccess();
            } catch (Exception e) {
                Log.e(TAG, "downloadPrintFile e = " + e.getMessage());
                onDownloadListener.onDownloadFailed(e);
            }
        }).start();
    }

    // Download Listener 下载完成回调接口
    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess();

        /**
         * 下载失败
         */
        void onDownloadFailed(final Exception e);
    }

    /**
     * Returns true only if a TCP connection completes within timeout milliseconds; a timeout of 0
     * waits without limit. Any IOException, such as a refusal or a timeout, gives false, while an
     * IllegalArgumentException for a bad port is not caught. The socket is closed on return by
     * try-with-resources.
     */
    public static boolean isPortOpen(String ipAddr, int port, int timeout) {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(ipAddr, port), timeout);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
