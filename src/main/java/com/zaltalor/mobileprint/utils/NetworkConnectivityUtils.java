/*
 * Checks network usability asynchronously in two ways: resolving a host name through DNS, or
 * sending a GET and requiring status 200. Each check starts a worker thread that runs the probe on
 * a second thread, waits for it at most 3 seconds, reads the probe's synchronized result and posts
 * a Message to a Handler. The Handler turns arg1 into true or false and passes it to the
 * callback's compareTo on the Handler's Looper, ignoring the return value. A probe still running
 * after the wait counts as failure, though its thread keeps running. Two further helpers query
 * system settings for background data restriction and battery-optimization exemption.
 */
package com.zaltalor.mobileprint.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;

import com.zaltalor.baselib.utils.PtLogUtils;

import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.util.Arrays;

/**
 * wifi连接方式，请求网络数据的网络工具
 * 可以正常访问网络的定义：
 * 方式一、
 * 1、通过DNS解析域名获取到IP
 * 2、获取的IP不为null或者为空字符串
 * 方式二、
 * 1、网络可以正常访问数据或者打开网页
 * 检查的区别在于是否是局域网内访问
 */
public class NetworkConnectivityUtils {

    private static final String TAG = NetworkConnectivityUtils.class.getSimpleName();

    /**
     * address stays null until a lookup succeeds; set and get are synchronized so the waiting
     * thread sees the value the resolver thread stored.
     */
    private static class DNSParse implements Runnable {
        private String hostname;
        private InetAddress address;

        public DNSParse(String hostname) {
            this.hostname = hostname;
        }

        @Override
        public void run() {
            try {
                set(InetAddress.getByName(hostname));
            } catch (Exception ex) {
                // A failed lookup leaves address null, which the caller reports as unavailable.
                PtLogUtils.e(TAG, Arrays.toString(ex.getStackTrace()));
            }
        }

        synchronized public void set(InetAddress address) {
            this.address = address;
        }

        synchronized public InetAddress get() {
            return address;
        }
    }

    /**
     * The callback gets true only when hostname resolves within 3 seconds; it runs on the given
     * looper, so it can be a background looper as well as the main one.
     */
    public static void isNetWorkAvailableOfDNS(Looper looper, final String hostname, Comparable<Boolean> callback) {
        Handler handler;
            handler = new Handler(looper) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (callback != null) {
                        // arg1 0 means resolved, -1 means failed or timed out.
                        callback.compareTo(msg.arg1 == 0 ? true : false);
                    }
                }
            };
        new Thread(() -> {
            Message message = new Message();
            try {
                DNSParse dnsParse = new DNSParse(hostname);
                Thread dnsThead = new Thread(dnsParse);
                dnsThead.start();
                // join returns after 3 seconds even if the lookup is still running; get then
                // returns null and the result is failure.
                dnsThead.join(3000);

                message.arg1 = dnsParse.get() == null ? -1 : 0;
            } catch (Exception ex) {
                message.arg1 = -1;
                PtLogUtils.e(TAG, Arrays.toString(ex.getStackTrace()));
            } finally {
                // Sent in finally, so the callback is called once per check even when an exception
                // was caught.
                handler.sendMessage(message);
            }
        }).start();
    }

    /**
     * responseCode keeps its default 0 until a reply arrives, and 0 never equals HTTP_OK, so an
     * error or a timeout reads as failure.
     */
    private static class Connection implements Runnable {
        private String urlStr;
        private int responseCode;

        public Connection(String urlStr) {
            this.urlStr = urlStr;
        }

        @Override
        public void run() {
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(urlStr).openConnection();
                conn.setRequestMethod("GET");
                // getResponseCode blocks until the status line is read; an exception skips set and
                // leaves the code at 0.
                conn.connect();
                set(conn.getResponseCode());
            } catch (Exception ex) {
                PtLogUtils.e(TAG, Arrays.toString(ex.getStackTrace()));
            } finally {
                if (conn != null) {
                    // Disconnect in finally so the connection is released whether or not a status
                    // was read.
                    conn.disconnect();
                }
            }
        }

        synchronized public void set(int responseCode) {
            this.responseCode = responseCode;
        }

        synchronized public int get() {
            return responseCode;
        }
    }

    /**
     * Same pattern as the DNS check, but the callback always runs on the main looper and only a
     * 200 status counts; codes such as 204 or 404 give false.
     */
    public static void isNetWorkAvailableOfGet(final String url, Comparable<Boolean> callback) {
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                if (callback == null) {
                    return;
                }

                callback.compareTo((msg.arg1 == 0) ? true : false);
            }
        };

        new Thread(()-> {
            Message msg = new Message();
            try {
                Connection conn = new Connection(url);
                Thread connThread = new Thread(conn);
                connThread.start();
                connThread.join(3000);

                // A probe still running after the 3-second join still reports 0 here, so it is
                // treated as unavailable.
                msg.arg1 = (conn.get() == HttpURLConnection.HTTP_OK) ? 0 : -1;
            } catch (Exception ex) {
                msg.arg1 = -1;
                PtLogUtils.e(TAG, Arrays.toString(ex.getStackTrace()));
            } finally {
                handler.sendMessage(msg);
            }
        }).start();

    }

    /**
     * true only for RESTRICT_BACKGROUND_STATUS_ENABLED; the WHITELISTED and DISABLED statuses both
     * give false.
     */
    public static boolean isBackgroundNetworkRestricted(Context context) {
        ConnectivityManager checkManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return checkManager.getRestrictBackgroundStatus() == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED;
    }

    /**
     * true when the app's package is exempt from battery optimizations.
     */
    public static boolean isBatteryOptimizationIgnored(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
    }
}
