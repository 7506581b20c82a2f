/*
 * Callbacks through which DownloadTask reports progress in percent and kilobytes, and its outcome.
 */
package com.pt.mobileapp.presenter.download;

public interface OnDownloadListener{
    void onProgress(int progress,int downLength,int totalLength);
    void onProgress(int progress);
    void onFinished();
    void onPause();
    void onCancel();
    void onFailed();
}
