/*
 * Downloads a file on a background thread and reports progress and the outcome to two optional
 * listeners. doInBackground passes a path, a directory and a file name to downloadFile, which
 * builds the target File and notes the size of any existing copy. downloadFileByOKHttp then asks
 * the server for the content length and streams the body into the file, publishing progress as it
 * goes. The returned status code reaches onPostExecute on the main thread, which reads
 * mDownloadFile and mContentLength, both set during the background work. cancelDownload sets a
 * volatile flag that the copy loop checks on each chunk and that leads to the partial file being
 * deleted.
 */
package com.pt.mobileapp.presenter.download;

import android.os.AsyncTask;

import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.net.HttpProxy;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

import okhttp3.Response;

public class DownloadTask extends AsyncTask<String,Integer,Integer> {
    /**
     * Status codes returned from the background work and switched on in onPostExecute.
     */
    private static final int DOWNLOAD_FINISHED = 0;
    private static final int DOWNLOAD_FAILED = 1;
    private static final int DOWNLOAD_PAUSED = 2;
    private static final int DOWNLOAD_CANCELED = 3;
    private boolean isPause;
    /**
     * Volatile because cancelDownload sets it from the calling thread, while the worker thread
     * reads it in the copy loop and in the finally block of downloadFile.
     */
    private volatile boolean isCanceled = false;

    private OnDownloadListener mOnDownloadListener;
    private OnDownloadTaskFinishedListener mOnDownloadTaskFinshedListener;

    /**
     * Expected size in bytes, taken from the server before streaming; onPostExecute compares the
     * file's size against it.
     */
    private long mContentLength;
    private File mDownloadFile;


    public DownloadTask(OnDownloadListener onDownloadListener){
        this.mOnDownloadListener = onDownloadListener;
    }
    /**
     * Second listener: onFinished runs after every outcome, on top of onError or onCanceled.
     */
    public interface OnDownloadTaskFinishedListener{
        void onFinished();
        void onError();
        void onPaused();
        void onCanceled();
    }

    public void setOnDownloadTaskFinishedListener(OnDownloadTaskFinishedListener mOnDownloadTaskFinshedListener) {
        this.mOnDownloadTaskFinshedListener = mOnDownloadTaskFinshedListener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(Integer status) {
        // Any other status, such as DOWNLOAD_PAUSED, falls to default, so only the trailing
        // onFinished call runs.
        switch (status){
            case DOWNLOAD_FINISHED:
                // A finished download only counts when the file on disk has the full length
                if (mDownloadFile.length() == mContentLength){
                    if(mOnDownloadListener != null){
                        mOnDownloadListener.onFinished();
                    }
                }else{
                    if (mOnDownloadListener != null){
                        mOnDownloadListener.onFailed();
                    }
                    if(mOnDownloadTaskFinshedListener!=null){
                        mOnDownloadTaskFinshedListener.onError();
                    }
                }
                break;
            case DOWNLOAD_FAILED:
                if(mOnDownloadListener != null){
                    mOnDownloadListener.onFailed();
                }
                if(mOnDownloadTaskFinshedListener!=null){
                    mOnDownloadTaskFinshedListener.onError();
                }
                break;
            case DOWNLOAD_CANCELED:
                if(mOnDownloadListener != null){
                    mOnDownloadListener.onCancel();
                }
                if(mOnDownloadTaskFinshedListener!=null){
                    mOnDownloadTaskFinshedListener.onCanceled();
                }
                break;
            default:
                break;
        }
        // This runs for every status, so a failed download gets onError and then onFinished.
        if(mOnDownloadTaskFinshedListener!=null){
            mOnDownloadTaskFinshedListener.onFinished();
        }
    }


    @Override
    protected void onProgressUpdate(Integer... values) {
        // Values arrive in the order publishProgress sends them: percent, downloaded KB, total KB.
        // For example, 512000 of 1024000 bytes gives 50, 500, 1000.
        int progress = values[0];
        int downloadLen = values[1];
        int totalLen = values[2];
        if (mOnDownloadListener != null){
            mOnDownloadListener.onProgress(progress,downloadLen,totalLen);
        }
    }

    @Override
    protected Integer doInBackground(String... params) {
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"doInBackground Enter");
        // params must hold at least three entries (path, directory, file name); with fewer, array
        // indexing throws before any download starts.
        String downloadUrl = params[0];
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"downloadUrl--->"+downloadUrl);
        String directory = params[1];
        String apkName = params[2];
        return downloadFile(downloadUrl, directory, apkName);
    }

    private Integer downloadFile(String url,String directory,String apkName) {
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"downloadFile() Enter");
        long downloadLength = 0L;
        String downloadUrl = url;
        try {
            // Set here so that onPostExecute can check its length later. downloadLength stays 0
            // when no earlier file exists.
            mDownloadFile = new File(directory,apkName);
            if (mDownloadFile.exists()){
                downloadLength = mDownloadFile.length();
            }
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"downloadLength -->"+downloadLength);
            return downloadFileByOKHttp(downloadUrl,downloadLength);
        } catch (Exception e) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"connection exception -->"+e.toString());
            return DOWNLOAD_FAILED;
        }finally {
            // The finally block runs after the return value is fixed, so a cancel both returns
            // DOWNLOAD_CANCELED and removes the partial file. If the flag is set after streaming
            // ends but before this point, the file is still deleted, and onPostExecute then sees
            // length 0, which does not match mContentLength, and reports failure.
            if(isCanceled && mDownloadFile != null){
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"finally is canceled or mDownloadFile is not null");
                mDownloadFile.delete();
                isCanceled = false;
            }
        }

    }

    private Integer downloadFileByOKHttp(String downloadUrl, long downloadLength) {
        try {
            // The request goes to a fixed base address with the path appended. A length of 0
            // counts as failure. A length equal to the existing file's size means the file is
            // already complete, so nothing is fetched; for example, a 2048-byte file and a server
            // length of 2048 return DOWNLOAD_FINISHED.
            mContentLength = getContentLength("https://updates.example/appupdate" + downloadUrl);
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"mContentLength--->"+mContentLength);
            if (mContentLength == 0){
                return DOWNLOAD_FAILED;
            }else if(mContentLength == downloadLength){
                return DOWNLOAD_FINISHED;
            }
            Response response = (Response) HttpProxy.getInstance().downloadRequest("https://updates.example/appupdate" + downloadUrl);

            if(response!=null){
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"response is not null");
                InputStream inputStream = response.body().byteStream();
                // Mode "rw" opens the file without truncating it, and writing starts at offset 0,
                // over any existing bytes.
                RandomAccessFile randomAccessFile = new RandomAccessFile(mDownloadFile,"rw");
                try {
                    byte[] buffer = new byte[1024];
                    int len;
                    long total = 0L;
                    // Reads 1024-byte chunks and checks the cancel flag before writing each one,
                    // so at most one chunk is read after a cancel request.
                    while((len = inputStream.read(buffer)) != -1){
                        if(isCanceled){
                            return DOWNLOAD_CANCELED;
                        }
                        total += len;
                        randomAccessFile.write(buffer,0,len);
                        // The percent is computed in long arithmetic before the cast: 307200 of
                        // 1024000 bytes gives 30. The KB values cast to int first and then divide
                        // by 1024.
                        publishProgress((int)((total*100)/mContentLength),(int)total/1024,(int)mContentLength/1024);
                    }
                    return DOWNLOAD_FINISHED;
                } finally {
                    response.body().close();
                    randomAccessFile.close();
                }
            } else {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"response is null");
                return DOWNLOAD_FAILED;
            }

        } catch (Exception e) {
            // Any exception, including one from the length query, becomes DOWNLOAD_FAILED.
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"Exception is +"+e.toString());
            return DOWNLOAD_FAILED;
        }
    }


    private long getContentLength(String downloadUrl) throws IOException {
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"enter");
        return HttpProxy.getInstance().getContentLength(downloadUrl);
    }


    /**
     * Another way to download, over HttpURLConnection with a 20-second connect timeout and a
     * 10-second read timeout. It uses the same length checks and progress reporting, but takes the
     * length from the response header, which is -1 when unknown, so neither check matches that
     * case.
     */
    private Integer downloadFileByUrlConnection(String path, long downloadLength) throws IOException {
        URL url = new URL("https://updates.example/appupdate" + path);
        HttpURLConnection urlConnection = (HttpURLConnection)url.openConnection();
        urlConnection.setDoInput(true);
        urlConnection.setConnectTimeout(20000);
        urlConnection.setReadTimeout(10000);
        urlConnection.connect();
        int responseCode = urlConnection.getResponseCode();

        if(responseCode == HttpURLConnection.HTTP_OK) {
            InputStream in = null;
            OutputStream out = null;
            mContentLength = urlConnection.getContentLength();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"HTTP_OK");
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "contentLength--->" + mContentLength);
            if (this.mContentLength == 0L) {
                return DOWNLOAD_FAILED;
            } else if (this.mContentLength == downloadLength) {
                return DOWNLOAD_FINISHED;
            }
            in = urlConnection.getInputStream();
            BufferedInputStream bis = new BufferedInputStream(in);
            // FileOutputStream truncates the file, so the download always rewrites it from the
            // start.
            out = new FileOutputStream(mDownloadFile);
            byte[] buffer = new byte[1024];
            int len = 0;
            long total = 0L;
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "start read file");
            while ((len = bis.read(buffer)) != -1) {
                if (isCanceled) {
                    return DOWNLOAD_CANCELED;
                }
                total += len;
                out.write(buffer, 0, len);
                publishProgress((int) (total * 100 / mContentLength), (int) total / 1024, (int) mContentLength / 1024);
            }
            out.close();
            bis.close();
            in.close();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "download finished.");
            return DOWNLOAD_FINISHED;
        }else{
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "response error");
            return DOWNLOAD_FAILED;
        }

    }

    /**
     * Only sets the flag. The download stops at the next chunk, and the partial file is deleted in
     * the finally block of downloadFile.
     */
    public void cancelDownload(){
        isCanceled = true;
    }
}
