package com.pt.mobileapp.presenter.appupgrade;

public interface OnUpdateListener {

    void onUpdateStart();

    /**
     * 下载进度
     *
     * @param progress 百分比
     * @param current  当前
     * @param total    总共
     *
     */
    void onUpdating(int progress, int current, int total);

    void onApkDownloadFinished(String apkPath);

    void onUpdateFailed();

    void onUpdateCanceled();

    void onError();
}
