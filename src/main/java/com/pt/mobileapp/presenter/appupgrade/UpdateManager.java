/*
 * Checks a remote endpoint for a newer app version, downloads the announced APK, checks its MD5
 * against the checksum from the version response, and starts the system installer. A successful
 * checkVersion call must come before startUpdate, because parseJson fills mAppVersionInfo and
 * mApkMd5, which startUpdate and the MD5 check read. Network and download callbacks never call
 * listeners directly: they post codes through sendMessage to the shared handler, which runs the
 * matching listener method and sets updateFlag back to true when a check or download ends.
 */
package com.pt.mobileapp.presenter.appupgrade;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import androidx.core.content.FileProvider;

import com.pt.mobileapp.bean.netbean.AppVersionInfo;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.download.DownloadManager;
import com.pt.mobileapp.presenter.download.OnDownloadListener;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.net.HttpCallback;
import com.pt.mobileapp.presenter.net.HttpProxy;
import com.pt.mobileapp.presenter.net.JsonHandler;
import com.pt.mobileapp.view.AppContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UpdateManager implements JsonHandler<AppVersionInfo> {

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * reference to a half-built object.
     */
    private volatile static UpdateManager manager = null;
    private OnUpdateListener mOnUpdateListener;
    private OnCheckUpdateListener mOnCheckUpdateListener;
    private DownloadManager mDownloadManager;
    private AppVersionInfo mAppVersionInfo;
    /**
     * Expected checksum for the APK. It is written by parseJson and read later by isApkMd5Matched,
     * so the read sees the value from the most recent version response.
     */
    private volatile String mApkMd5;

    /**
     * The initializer sets this to true, but the constructor sets it to false. The handler sets it
     * back to true on every final outcome except a newly found version.
     */
    private boolean updateFlag = true;

    private boolean isUpdateOpen = true;

    private UpdateManager() {
        // Every instance shares the one DownloadManager, so cancelUpdate and clearCacheApkFile act
        // on the same download this class started.
        this.mDownloadManager = DownloadManager.getInstance();
        updateFlag = false;
    }

    public static UpdateManager getInstance() {
        if (manager == null) {
            synchronized (UpdateManager.class) {
                if (manager == null) {
                    manager = new UpdateManager();
                }
            }
        }
        return manager;
    }

    /**
     * Codes carried in Message.what from the callbacks to the handler. Each code has one case in
     * handleMessage.
     */
    private static final int MSG_ON_DOWNLOAD_START = 0x01;
    private static final int MSG_ON_DOWNLOAD_PROGRESS = 0x02;
    private static final int MSG_ON_DOWNLOAD_FINISH = 0x03;
    private static final int MSG_ON_FAILED = 0x04;
    private static final int MSG_ON_CANCEL = 0x05;
    private static final int MSG_ON_FIND_NEW_VERSION = 0x06;
    private static final int MSG_ON_NEWEST = 0x07;
    private static final int MSG_ON_UPDATE_EXCEPTION = 0x08;
    private static final int MSG_ON_CHECK_VERSION_EXCEPTION = 0x09;
    private static final int MSG_ON_CHECK_VERSION_ERROR = 10;
    private static final int MSG_UPDATE_CLOSE = 11;
    /**
     * A no-argument Handler binds to the Looper of the thread that builds the singleton, so
     * listener calls run on that thread whichever thread posted the message.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_ON_DOWNLOAD_START:
                    if (mOnUpdateListener != null)
                        mOnUpdateListener.onUpdateStart();
                    break;
                case MSG_ON_DOWNLOAD_PROGRESS:
                    // The progress sender puts the percentage in obj as a boxed Integer and the
                    // current and maximum counts in arg1 and arg2.
                    int percentage = (int) msg.obj;
                    int cur = msg.arg1;
                    int max = msg.arg2;
                    if (mOnUpdateListener != null) {
                        mOnUpdateListener.onUpdating(percentage, cur, max);
                    }
                    break;
                case MSG_ON_DOWNLOAD_FINISH:
                    String path = (String) msg.obj;
                    if (mOnUpdateListener != null) {
                        mOnUpdateListener.onApkDownloadFinished(path);
                    }
                    // A finished download sets the flag only after the listener has the path, and
                    // only when the MD5 check passed. A mismatch arrives as MSG_ON_FAILED instead.
                    updateFlag = true;
                    break;
                case MSG_ON_FAILED:
                    if (mOnUpdateListener != null) {
                        mOnUpdateListener.onUpdateFailed();
                    }
                    updateFlag = true;
                    break;
                case MSG_ON_CANCEL:
                    if (mOnUpdateListener != null) {
                        mOnUpdateListener.onUpdateCanceled();
                    }
                    updateFlag = true;
                    break;
                // The listener gets mAppVersionInfo from the field, not from msg.obj, which is
                // null for this code.
                case MSG_ON_FIND_NEW_VERSION:
                    if (mOnCheckUpdateListener != null) {
                        mOnCheckUpdateListener.onFindNewVersion(mAppVersionInfo);
                    }
                    break;
                case MSG_ON_NEWEST:
                    if (mOnCheckUpdateListener != null) {
                        mOnCheckUpdateListener.onFindNoVersion();
                    }
                    updateFlag = true;
                    break;
                case MSG_ON_CHECK_VERSION_EXCEPTION:
                    Exception e = (Exception) msg.obj;
                    if (mOnCheckUpdateListener != null) {
                        mOnCheckUpdateListener.onCheckVersionError(e);
                    }
                    updateFlag = true;
                    break;
                // A string error from the server, or from a response that would not parse, is
                // wrapped in an Exception so both error kinds reach the same listener method.
                case MSG_ON_CHECK_VERSION_ERROR:
                    String error = (String) msg.obj;
                    if (mOnCheckUpdateListener != null) {
                        mOnCheckUpdateListener.onCheckVersionError(new Exception(error));
                    }
                    updateFlag = true;
                    break;
                case MSG_UPDATE_CLOSE:
                    if (mOnCheckUpdateListener != null) {
                        mOnCheckUpdateListener.onCheckUpdateClosed();
                    }
                    updateFlag = true;
                default:
                    break;
            }
        }
    };

    private void sendMessage(int msgWhat, Object obj) {
        Message msg = new Message();
        msg.what = msgWhat;
        msg.obj = obj;
        handler.sendMessage(msg);
    }

    /**
     * Callers must pass at least two ints. The first goes to arg1 and the second to arg2. With
     * fewer, args[1] throws ArrayIndexOutOfBoundsException, and a null element fails on unboxing.
     */
    private void sendMessage(int msgWhat, Object obj, Integer... args) {
        Message msg = new Message();
        msg.what = msgWhat;
        msg.obj = obj;
        msg.arg1 = args[0];
        msg.arg2 = args[1];
        handler.sendMessage(msg);
    }

    public void checkVersion(final OnCheckUpdateListener listener) {
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "checkVersion() enter");
        // The listener is stored even when checking is switched off, because the MSG_UPDATE_CLOSE
        // branch reports through it.
        this.mOnCheckUpdateListener = listener;

        if (isUpdateOpen()) {
            Map<String, Object> infos = new HashMap<>();
            infos.put("appKey", "YOUR_APP_KEY");
            // The region value joins the locale language and country with a hyphen.
            infos.put("region", CommonFunction.getLocaleLanguage() + "-" + CommonFunction.getLocaleLanguageCountry());

            String url = "https://updates.example/appupdate/version/checkVersion";

            HttpProxy.getInstance().post(url, infos, new HttpCallback<String>() {
                @Override
                public void onSuccess(String response) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "response-->" + response);

                    // Storing the result replaces any earlier version info. A bad response stores
                    // null here, so a later startUpdate returns without downloading.
                    mAppVersionInfo = parseJson(response);
                    if (mAppVersionInfo == null) {
                        sendMessage(MSG_ON_CHECK_VERSION_ERROR, "invalid version response");
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "checkVersion error--->invalid version response");
                        return;
                    }
                    // 27 is the version code of this build
                    if (mAppVersionInfo.getVersionCode() > 27) {
                        sendMessage(MSG_ON_FIND_NEW_VERSION, null);
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "find new version");
                    } else {
                        sendMessage(MSG_ON_NEWEST, null);
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "it newest version");
                    }
                }

                @Override
                public void onError(Exception e) {
                    sendMessage(MSG_ON_CHECK_VERSION_EXCEPTION, e);
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "checkVersion exception--->" + e.toString());
                }

                @Override
                public void onError(String error) {
                    sendMessage(MSG_ON_CHECK_VERSION_ERROR, error);
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "checkVersion error--->" + error);
                }
            });
        } else {
            sendMessage(MSG_UPDATE_CLOSE, null);
        }
    }

    /**
     * Returns without doing anything when no valid version response has been parsed. Otherwise it
     * posts the start message before the download begins, so onUpdateStart reaches the listener
     * before any progress.
     */
    public void startUpdate(Context context, OnUpdateListener listener) {
        this.mOnUpdateListener = listener;
        if (mAppVersionInfo == null) {
            return;
        }
        sendMessage(MSG_ON_DOWNLOAD_START, null);
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "downloadUrl--->" + mAppVersionInfo.getDownloadUrl());
        this.downloadApkFile(context, mAppVersionInfo.getDownloadUrl(), mAppVersionInfo.getVersionName());
    }

    private void downloadApkFile(Context context, String downloadUrl, String versionName) {
        // The version name goes to the download manager with the URL. The single-argument progress
        // callback is ignored, and only the three-value form reaches the listener.
        mDownloadManager.startDownload(context, downloadUrl, versionName, new OnDownloadListener() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onProgress(int percentage, int cur, int max) {
                sendMessage(MSG_ON_DOWNLOAD_PROGRESS, percentage, cur, max);
            }

            @Override
            public void onFinished() {
                // The file path comes from the download manager after completion, not from the
                // callback, and is hashed before anyone is told the download succeeded.
                String apkPath = mDownloadManager.getApkDownloadPath();
                if (isApkMd5Matched(apkPath)) {
                    sendMessage(MSG_ON_DOWNLOAD_FINISH, apkPath);
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "download finished");
                } else {
                    sendMessage(MSG_ON_FAILED, null);
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "download apk md5 mismatch");
                }
            }

            @Override
            public void onCancel() {
                sendMessage(MSG_ON_CANCEL, null);
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onFailed() {
                sendMessage(MSG_ON_FAILED, null);
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "download failed");
            }
        });
    }

    public void cancelUpdate() {
        mDownloadManager.cancelDownload();
    }

    private boolean isApkMd5Matched(String apkPath) {
        String expected = mApkMd5;
        // A null or blank expected checksum skips the check and counts as a match, so the download
        // is accepted. parseJson clears this value whenever it fails to parse a response.
        if (expected == null || expected.trim().length() == 0) {
            return true;
        }
        if (apkPath == null) {
            return false;
        }
        InputStream in = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(apkPath);
            // The file is read in 8 KB chunks, and only the bytes actually read go to the digest,
            // so large APKs are never loaded whole.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // Turns each digest byte into two lowercase hex digits, high nibble first. For
                // byte 0xA3, stored as -93, (b >> 4) & 0xF gives 0xA and b & 0xF gives 3, so the
                // output is "a3". The mask removes the sign bits that the shift drags in.
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            // The comparison ignores case and trims the expected value, so an uppercase checksum
            // from the server still matches.
            return sb.toString().equalsIgnoreCase(expected.trim());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }


    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the intent is started from the application context,
     * not from an Activity. An empty or null path only logs.
     */
    public void installApk(String path) {
        if (path != null && path.length() > 0) {
            File file = new File(path);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri data;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                data = FileProvider.getUriForFile(AppContext.getInstance().getContext(), "com.example.mobileprint.fileprovider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(data, "application/vnd.android.package-archive");
            } else {
                data = Uri.fromFile(file);
                intent.setDataAndType(data, "application/vnd.android.package-archive");
            }
            AppContext.getInstance().getApplicationContext().startActivity(intent);
        } else {
            PrintLogCat.printLogCat("install path is null");
        }
    }

    @Override
    public AppVersionInfo parseJson(String strJson) {
        // Every listed key is required. A missing key or a wrong type throws a JSONException, and
        // the method returns null.
        AppVersionInfo appVersionInfo = new AppVersionInfo();
        // Cleared first so that a failed parse never leaves an earlier response's checksum in
        // place.
        mApkMd5 = null;
        try {
            JSONObject jsonObject = new JSONObject(strJson);
            JSONObject dataJson = jsonObject.getJSONObject("data");
            String apkMd5 = dataJson.getString("apkMd5");
            appVersionInfo.setVersionCode(dataJson.getInt("versionCode"))
                    .setVersionName(dataJson.getString("versionName"))
                    .setNewFeature(dataJson.getString("newFeature"))
                    .setDownloadUrl(dataJson.getString("downloadUrl"))
                    .setUploadTime(dataJson.getString("uploadTime"))
                    .setAppKey(dataJson.getString("appKey"))
                    .setApkSize(dataJson.getInt("apkSize"))
                    .setApkMd5(apkMd5);
            // Assigned only after every field has parsed, so mApkMd5 never holds a value from a
            // response that was partly invalid.
            mApkMd5 = apkMd5;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return appVersionInfo;
    }

    public void clearCacheApkFile() {
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "清除所有的apk文件");
        // Deletes cached files through the shared download manager. The log message notes that all
        // APK files are being cleared.
        mDownloadManager.clearAllCacheFile();
    }

    public boolean getUpdateFlag() {
        return updateFlag;
    }

    /**
     * Returns this so calls can be chained.
     */
    public UpdateManager setUpdateFlag(boolean updateFlag) {
        this.updateFlag = updateFlag;
        return this;
    }

    public boolean isUpdateOpen() {
        return isUpdateOpen;
    }

    /**
     * When false, checkVersion makes no request and reports onCheckUpdateClosed through the
     * handler instead.
     */
    public void setUpdateOpen(boolean isUpdateOpen) {
        this.isUpdateOpen = isUpdateOpen;
    }
}
