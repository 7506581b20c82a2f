/*
 * Keeps one shared instance that downloads an APK into an "apk" folder under the external cache,
 * or under the internal cache when no external one is available, and remembers the target path for
 * the caller to read back. A non-null mDownloadTask marks a download under way: while it is set,
 * startDownload does nothing and clearAllCacheFile deletes nothing. The task's onFinished callback
 * sets it back to null.
 */
package com.pt.mobileapp.presenter.download;

import android.content.Context;

import java.io.File;

/**
 * Downloads the app's update APK into the app's cache folder, one download at a time.
 */
public class DownloadManager {

    private static final String APK_FOLDER = "apk";

    private static DownloadManager sInstance;

    /**
     * Non-null from startDownload until the task reports onFinished; it is the guard for both
     * starting and clearing.
     */
    private DownloadTask mDownloadTask;
    private File mApkDirectory;
    private String mApkDownloadPath;

    public static synchronized DownloadManager getInstance() {
        if (sInstance == null) {
            sInstance = new DownloadManager();
        }
        return sInstance;
    }

    /** downloads url to "<versionName>.apk"; a download already running is left to finish */
    public void startDownload(Context context, String url, String versionName, OnDownloadListener listener) {
        if (mDownloadTask != null) {
            return;
        }
        // getExternalCacheDir returns null when shared storage is unavailable, so the internal
        // cache folder is used instead.
        mApkDirectory = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), APK_FOLDER);
        if (!mApkDirectory.exists()) {
            mApkDirectory.mkdirs();
        }
        // For example, versionName "2.1" gives the file name "2.1.apk" inside the apk folder.
        String apkName = versionName + ".apk";
        // Set before the task starts, so getApkDownloadPath already returns the new target while
        // the download runs.
        mApkDownloadPath = new File(mApkDirectory, apkName).getAbsolutePath();
        mDownloadTask = new DownloadTask(listener);
        mDownloadTask.setOnDownloadTaskFinishedListener(new DownloadTask.OnDownloadTaskFinishedListener() {
            @Override
            public void onFinished() {
                // Only onFinished clears the task, which lets a later startDownload or
                // clearAllCacheFile go ahead.
                mDownloadTask = null;
            }

            @Override
            public void onError() {
            }

            @Override
            public void onPaused() {
            }

            @Override
            public void onCanceled() {
            }
        });
        mDownloadTask.execute(url, mApkDirectory.getAbsolutePath(), apkName);
    }

    /** the path of the APK being or last downloaded */
    public String getApkDownloadPath() {
        return mApkDownloadPath;
    }

    public void cancelDownload() {
        if (mDownloadTask != null) {
            mDownloadTask.cancelDownload();
        }
    }

    /** deletes the downloaded APK files */
    public void clearAllCacheFile() {
        // mApkDirectory is only set by startDownload; skipping while a task runs keeps the file
        // the task is writing.
        if (mApkDirectory == null || mDownloadTask != null) {
            return;
        }
        File[] files = mApkDirectory.listFiles();
        if (files != null) {
            for (File file : files) {
                // Only .apk files are deleted; other files in the folder stay.
                if (file.getName().endsWith(".apk")) {
                    file.delete();
                }
            }
        }
    }
}
