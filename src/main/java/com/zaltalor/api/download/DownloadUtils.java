/*
 * Downloads a file over HTTP with OkHttp and reports progress to a ProgressListener. There are
 * three ways to download: execute blocks and overwrites the target file, executeContinue blocks
 * and resumes with a Range request into a RandomAccessFile, and enqueue runs asynchronously and
 * reports through callbacks. Each client is built with a network interceptor that wraps every
 * response body in ProgressResponseBody, so the copy loops produce update calls as they read.
 * mCall always holds the most recently started call, and cancel acts on that one. get returns a
 * lazily created shared instance whose listener only receives progress updates, because its
 * mProgressListener stays null.
 */
package com.zaltalor.api.download;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.zaltalor.api.interceptor.NoNetworkException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public final class DownloadUtils {

    private static final String TAG = DownloadUtils.class.getSimpleName();

    private static final int CONNECT_TIMEOUT_SECONDS = 30;

    private static final int READ_TIMEOUT_SECONDS = 30;

    private static final int WRITE_TIMEOUT_SECONDS = 10;

    /**
     * Replaced by the public constructor or by initOkHttpClient, so its configuration depends on
     * which constructor created the instance.
     */
    private OkHttpClient mOkHttpClient;
    private ProgressListener mProgressListener;
    /**
     * Overwritten by every execute, executeContinue and enqueue call, so cancel only reaches the
     * latest download.
     */
    private Call mCall = null;
    /**
     * Read only inside ProgressResponseBody; while it is null, progress counting starts at zero
     * instead of at a stored offset.
     */
    private static Context mContext;

    /**
     * 支持断点续传的下载，开始
     * @param startPosition
     * @param url
     * @param file
     * @throws IOException
     */
    public void executeContinue(long startPosition, String url, File file) throws IOException {
        Log.v("zty---","executeContinue: ApplicationUpgrade 已经下载 = " + startPosition);
        //已经下载的字节数  其实总字节数应该也要有一个字段来接受
        Request request = new Request.Builder().addHeader("RANGE","bytes=" + startPosition +"-").url(url).build();
        mCall = mOkHttpClient.newCall(request);
        Response download = mCall.execute();
        if (!download.isSuccessful()) {
            Log.v("zty---","executeContinue: ApplicationUpgrade " + "下载请求失败");
            download.close();
            throw new IOException("Unexpected code " + download);
        }
        // Mode "rw" opens an existing file without truncating it, so bytes already downloaded stay
        // on disk.
        RandomAccessFile accessFile = new RandomAccessFile(file,"rw");
        if (download.code() != 206) {
            // The server sent the whole body, so it is written from the start of the file.
            startPosition = 0;
            accessFile.setLength(0);
        }
        // With a 206 and startPosition 5000, writing begins at offset 5000 and appends after the
        // saved part; after the reset above, it begins at 0.
        accessFile.seek(startPosition);
        byte[] bytes = new byte[1024 * 4];
        int len = 0;
        try {
            // byteStream reads through the ProgressResponseBody installed by the interceptor, so
            // each read here also produces a progress update.
            while ((len = download.body().byteStream().read(bytes)) != -1) {
                accessFile.write(bytes,0,len);
            }
        }finally {
            accessFile.close();
            if (download.body() != null) {
                download.body().close();
                System.out.println("close response.body()!");
            }
        }
        if (mProgressListener != null) {
            Log.v("zty---","executeContinue: ApplicationUpgrade " + "下载完成");
            mProgressListener.completed(url, file.getPath());
        }
    }

    /**
     * update is driven by ProgressResponseBody during reads, while completed and failure are
     * called only by the download methods.
     */
    public interface ProgressListener {
        void update(long bytesRead, long contentLength, boolean done);

        void completed(String url, String path);

        void failure(String url, String msg);
    }

    /**
     * Delegates type and length to the wrapped body and only intercepts reads to count bytes.
     */
    private static class ProgressResponseBody extends ResponseBody {

        private final ResponseBody responseBody;
        private final ProgressListener progressListener;
        private BufferedSource bufferedSource;

        public ProgressResponseBody(ResponseBody responseBody, ProgressListener progressListener) {
            this.responseBody = responseBody;
            this.progressListener = progressListener;
        }

        @Override
        public MediaType contentType() {
            return responseBody.contentType();
        }

        @Override
        public long contentLength() {
            return responseBody.contentLength();
        }

        @Override
        public BufferedSource source() {
            // The buffered source is cached so repeated byteStream calls in the copy loops
            // continue one stream instead of wrapping the source again.
            if (bufferedSource == null) {
                bufferedSource = Okio.buffer(source(responseBody.source()));
            }
            return bufferedSource;
        }

        private Source source(Source source) {
            return new ForwardingSource(source) {
                long totalBytesRead = 0L;
                {
                    // Starting from the stored "downloadLength" makes a resumed download report a
                    // cumulative total rather than only this response's bytes.
                    if (mContext != null) {
                        SharedPreferences sharedPreferences = mContext.getSharedPreferences("property", Context.MODE_PRIVATE);
                        long downloadLength = sharedPreferences.getLong("downloadLength",0);
                        totalBytesRead = downloadLength;
                    }
                }
                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    // read() returns the number of bytes read, or -1 if this source is exhausted.
                    totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                    // Example: with 1000 stored bytes and a 4096-byte read, update gets (5096,
                    // length, false); the final -1 read repeats 5096 with done set to true.
                    progressListener.update(totalBytesRead, responseBody.contentLength(), bytesRead == -1);
                    return bytesRead;
                }
            };
        }
    }


    /**
     * 文件下载的另外一种方式，注意写文件的时候流的关闭处理，此方法可以继续扩展为断点续传，即在最后设置一个追加写
     *
     * @param url 下载地址
     * @param file 下载目标文件
     */
    public void execute(String url, File file) throws Exception {

        Request request = new Request.Builder().url(url).build();
        mCall = mOkHttpClient.newCall(request);
        Response response = mCall.execute();
        if (!response.isSuccessful()) {
            response.close();
            // Raised for any non-2xx status after the response is closed, before the file is
            // touched.
            throw new NoNetworkException("执行下载地址为" + url + " 的文件下载异常，HTTP请求码错误： " + response.toString());
        }

        // FileOutputStream below creates or truncates the file anyway, so any earlier content is
        // overwritten from the start.
        if (!file.exists()) {
            file.createNewFile();
        }

        FileOutputStream outputStream = new FileOutputStream(file);

        int len;
        byte[] bytes = new byte[1024 * 4];
        try {
            while ((len = response.body().byteStream().read(bytes)) != -1) {
                outputStream.write(bytes,0,len);
            }
        } finally {
            outputStream.flush();
            outputStream.close();
            Log.i(TAG, "execute: 关闭输出流 outputstream");
            if (response.body() != null) {
                response.body().close();
                Log.i(TAG, "execute: 关闭response.body()");
            }
        }

        if (mProgressListener != null) {
            mProgressListener.completed(url, file.getPath());
        }

    }


    public void enqueue(final String url, final File cacheFile) throws IOException {
        Request request = new Request.Builder().url(url).build();
        mCall = mOkHttpClient.newCall(request);
        // Callbacks run on an OkHttp background thread, so listener methods are not called on the
        // caller's thread.
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "onFailure: 下载失败：  " + e.getMessage());
                if (mProgressListener != null) {
                    mProgressListener.failure(url, e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    Log.e(TAG, "onResponse: 异步下载异常：  " + response.code());
                    if(mProgressListener != null) {
                        // The listener is told of the failure before the exception is thrown, so
                        // callers see it even though OkHttp handles the throw.
                        mProgressListener.failure(url, "下载过程中出现异常" + response.code());
                    }
                    response.close();
                    throw new IOException("Unexpected code " + response);
                }

                FileOutputStream outputStream = new FileOutputStream(cacheFile);

                int len;
                byte[] bytes = new byte[1024 * 4];
                try {
                    while ((len = response.body().byteStream().read(bytes)) != -1) {
                        outputStream.write(bytes,0,len);
                    }

                    // Reached only after the loop hits end of stream, so completed means the whole
                    // body was written.
                    if (mProgressListener != null) {
                        mProgressListener.completed(url, cacheFile.getPath());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e(TAG, "onResponse: 下载过程中出现异常:  " + e.getMessage());
                    if(mProgressListener != null) {
                        mProgressListener.failure(url, "下载过程中出现异常" + e.getMessage());
                    }
                } finally {
                    outputStream.flush();
                    outputStream.close();
                    System.out.println("close outputstream!");
                    if (response.body() != null) {
                        response.body().close();
                        System.out.println("close response.body()!");
                    }
                    Log.e(TAG, "onResponse: 下载流程结束，执行finall语句");
                }
            }
        });
    }

    /**
     * 持续超过30秒的文件，建议启动线程去创建
     * 设置下载进度的监听，是否需要回调在这里实现就ok
     * @param listener
     */
    public DownloadUtils(ProgressListener listener) {

        mProgressListener = listener;
        // The interceptor reads mProgressListener when each response arrives and wraps its body,
        // so update goes to the listener passed here.
        mOkHttpClient = new OkHttpClient.Builder()
                .addNetworkInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Response originalResponse = chain.proceed(chain.request());
                        return originalResponse.newBuilder().body(
                                new ProgressResponseBody(originalResponse.body(),mProgressListener)).build();
                    }
                })
                .connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
    }

    public static DownloadUtils get() {
        // The holder class is initialized by the JVM on its first use, which makes this lazy
        // creation thread-safe without locking.
        return ProgressHolder.progress;
    }

    private static final class ProgressHolder {
        private static DownloadUtils progress = new DownloadUtils();
    }

    private void initOkHttpClient() {
        // ProgressResponseBody only calls update, so completed and failure of this listener are
        // not reached through the interceptor.
        ProgressListener listener = new ProgressListener() {
            @Override
            public void update(long bytesRead, long contentLength, boolean done) {
                //这里需要自定义
            }

            @Override
            public void completed(String url, String path) {
                System.out.println("download completed path: " + url + " , cachePath : " + path);
            }

            @Override
            public void failure(String url, String failureMsg) {

            }
        };
        // No timeouts are set here, so this client uses OkHttp's defaults rather than the
        // constants used by the public constructor.
        mOkHttpClient = new OkHttpClient.Builder()
                .addNetworkInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Response originalResponse = chain.proceed(chain.request());
                        return originalResponse.newBuilder().body(
                                new ProgressResponseBody(originalResponse.body(),listener))
                                .build();
                    }
                })
                .build();
    }

    /**
     * mProgressListener is not assigned, so the shared instance skips the completed and failure
     * calls in the download methods.
     */
    private DownloadUtils() {
        initOkHttpClient();
    }

    private OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    /**
     * Builds a GET request for the URL without starting it.
     */
    public RequestProgress createRequestProgress(final String url) {

        Request request = new Request.Builder().url(url).build();

        RequestProgress requestProgress = new RequestProgress(request);
        return requestProgress;
    }

    public void cancel(){
       if(mCall != null) {
           Log.e(TAG, "cancel: 取消下载");
           // A blocking download then fails with an IOException, and an asynchronous one ends in
           // onFailure or the catch in onResponse.
           mCall.cancel();
       }

    }
    public class RequestProgress {

        Request request;

        private RequestProgress(Request request) {
            this.request = request;
        }

    }

}
