/*
 * Builds and controls a non-cancelable download progress dialog for app updates, implementing
 * IDialog. init must run first: it inflates the layout, keeps the progress bar and text views, and
 * sets the title and a 0% label. It also wires the cancel text to stop the download through
 * UpdateManager, and creates the dialog that show, dismiss and isShowing then act on. The getters
 * hand the views out so other code can update progress while the dialog is open.
 */
package com.pt.mobileapp.presenter.net;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.pt.mobileapp.R;
import com.pt.mobileapp.presenter.appupgrade.UpdateManager;

/**
 * 文件下载界面的显示定制方法
 */

public class DownloadDialogModel implements IDialog{

        private Context mContext;
        // 	下载应用对话框
        private AlertDialog mDownloadDialog;
        // 	下载进度条
        private ProgressBar mDownloadProgress;
        //	下载标题
        private TextView mDownloadTitletv;
        //	取消下载按钮
        private TextView mDownloadCanceltv;
        //	下载进度显示
        private TextView mDownloadProgresstv;
        //	下载对话框构造器对象
        private AlertDialog.Builder mDownloadDialogBuilder;
        /**
         * Horizontal position of the progress text as read during init, exposed through getInitX.
         */
        private float initX;
        private UpdateManager mUpdateManager;

        public DownloadDialogModel(FragmentActivity activity, UpdateManager updateManager) {
            mContext = activity;

            mUpdateManager = updateManager;
        }

        @Override
        public void init() {
            // show, dismiss and isShowing use mDownloadDialog, which exists only after this method
            // has run.
            mDownloadDialogBuilder = new AlertDialog.Builder(mContext);

            View downloadView = LayoutInflater.from(mContext).inflate(R.layout.dialog_apk_download,
                    null);
            mDownloadProgress = (ProgressBar) downloadView.findViewById(R.id.progress_bar_download);
            mDownloadTitletv = (TextView) downloadView.findViewById(R.id.tv_download_title);
            mDownloadCanceltv = (TextView) downloadView.findViewById(R.id.tv_cancel);
            mDownloadProgresstv = (TextView) downloadView.findViewById(R.id.tv_progress);

            initX = mDownloadProgresstv.getX();

            mDownloadTitletv.setText(mContext.getString(R.string.more_about_update_status_downloading));
            mDownloadProgresstv.setText("0%");

            // Cancel resets the bar, asks UpdateManager to stop, shows a toast and closes the
            // dialog.
            mDownloadCanceltv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDownloadProgress.setProgress(0);
                    mUpdateManager.cancelUpdate();
                    Toast.makeText(mContext, mContext.getString(R.string.more_about_update_download_cancel_msg), Toast.LENGTH_SHORT).show();
                    mDownloadDialog.dismiss();
                }
            });

            // setCancelable(false) keeps the back key from closing the dialog, so the cancel text
            // or a call to dismiss() are the ways to close it.
            mDownloadDialog = mDownloadDialogBuilder.setView(downloadView).setCancelable(false).create();

        }

        @Override
        public void show() {
            mDownloadDialog.show();
        }

        @Override
        public void dismiss() {
            mDownloadDialog.dismiss();
        }

        @Override
        public boolean isShowing() {
            return mDownloadDialog.isShowing();
        }

        /**
         * Exposed so the caller can set progress values and label text while downloading.
         */
        public ProgressBar getmDownloadProgress() {
            return mDownloadProgress;
        }

        public TextView getmDownloadTitletv() {
            return mDownloadTitletv;
        }

        public TextView getmDownloadCanceltv() {
            return mDownloadCanceltv;
        }

        public TextView getmDownloadProgresstv() {
            return mDownloadProgresstv;
        }

        public float getInitX() {
            return initX;
        }

}
