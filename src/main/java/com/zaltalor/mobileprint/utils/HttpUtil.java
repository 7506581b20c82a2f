/*
 * Streams an HTTP response body into a local file in 1024-byte chunks, in three variants: a GET
 * with two-minute timeouts, a POST that sends a JSON body with a bearer token and one-minute
 * timeouts, and a GET with one-minute timeouts that reports whether it finished. All three read
 * the shared isCancel flag after every chunk, and once it is set they stop copying and delete the
 * partly written file after the streams are closed. Nothing in this class resets the flag, so an
 * instance reused after a cancel stops its next download at the first chunk.
 */
package com.zaltalor.mobileprint.utils;

import android.util.Log;

import com.blankj.utilcode.util.LogUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtil {
    /**
     * Read by every copy loop after each chunk; setting it true ends the current transfer at the
     * next chunk and makes the method delete the target file.
     */
    public boolean isCancel = false;   // 是否取消下载

    /**
     * Copies the whole body of printFIleUrl into file and logs its size; any connection or I/O
     * error propagates to the caller after the finally block has closed what was opened.
     */
    public void downloadPrintFile(String printFIleUrl, File file) throws Exception {
        URL url = new URL(printFIleUrl);

        HttpURLConnection conn = null;
        conn = (HttpURLConnection) url.openConnection();

        conn.setConnectTimeout(2 * 60 * 1000);

        conn.setReadTimeout(2 * 60 * 1000);

        conn.connect();

        // getContentLength gives -1 when the server sends no length; the value is only logged, and
        // the loop below reads until end of stream either way.
        int contentLength = conn.getContentLength();
        Log.e("ceshi", "leng: " + contentLength);

        InputStream input = null;
        FileOutputStream fos = null;
        try {
            input = conn.getInputStream();

            //输出的文件流
            fos = new FileOutputStream(file);
            // For example, a 2500-byte body can arrive as reads of 1024, 1024 and 452 bytes, after
            // which read returns -1 and the loop ends.
            byte[] bytes = new byte[1024];
            int hasRead = 0;
            // read runs before isCancel is tested, so a chunk that was already read when the
            // cancel is seen is dropped rather than written.
            while ((hasRead = input.read(bytes)) > 0 && !isCancel) {
                fos.write(bytes, 0, hasRead);
            }
        } finally {
            //关闭打开的流
            if (fos != null) fos.close();
            if (input != null) input.close();
            // Runs even when the copy threw, so the socket is released on failure too.
            conn.disconnect();
        }
        //如果下载被取消了
        if (isCancel) {
            //删除创建的临时文件
            file.delete();
        }
        // Logged after the possible delete, so a cancelled download reports 0, which File.length
        // returns for a missing file.
        Log.e("ceshi", "file" + file.length());
        LogUtils.file("下载完成");
    }

    /**
     * POST variant: method and headers must be set before connect, and the JSON body must be
     * written and closed before getInputStream, which is the call that reads the server's reply
     * into file.
     */
    public void downloadPrintFile(String printFIleUrl, String jsonStr, File file,String token) throws Exception {

        Log.w("ceshi----","file");
        URL url = new URL(printFIleUrl);

        HttpURLConnection conn = null;
        conn = (HttpURLConnection) url.openConnection();

//设置字符串编码
        conn.setRequestProperty("Content-Type", "application/json");
        conn.setRequestProperty("Authorization", "Bearer " + token);
//设置请求方式为POST

        conn.setRequestMethod("POST");
//设置允许输出（发送POST请求必须设置允许输出）
        conn.setDoOutput(true);
        conn.setDoInput(true);
        conn.setConnectTimeout(1 * 60 * 1000);

        conn.setReadTimeout(1 * 60 * 1000);
//进行连接

        conn.connect();
//获取输出流

        InputStream input = null;
        FileOutputStream fos = null;
        try {
            OutputStream os= new BufferedOutputStream(conn.getOutputStream());
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            os.write(jsonStr.getBytes());
            os.close();

            int contentLength = conn.getContentLength();
            Log.w("ceshi--length:", contentLength+"");

            // For an HTTP error status getInputStream throws, so the exception propagates before
            // file is ever opened.
            input = conn.getInputStream();

            //输出的文件流
            fos = new FileOutputStream(file);
            byte[] bytes = new byte[1024];
            int hasRead = 0;
            while ((hasRead = input.read(bytes)) > 0 && !isCancel) {
                fos.write(bytes, 0, hasRead);
            }
        } finally {
            //关闭打开的流
            if (fos != null) fos.close();
            if (input != null) input.close();
            conn.disconnect();
        }
        //如果下载被取消了
        if (isCancel) {
            //删除创建的临时文件
            file.delete();
        }
        LogUtils.file("下载完成");
    }


    public boolean downloadFile(String fileUrl, File file) throws Exception {

        boolean isDownCompleted = false;   // 是否下载完成

        URL url = new URL(fileUrl);

        HttpURLConnection conn = null;
        conn = (HttpURLConnection) url.openConnection();

        conn.setConnectTimeout(60 * 1000);

        conn.setReadTimeout(60 * 1000);

        conn.connect();

        InputStream input = null;
        FileOutputStream fos = null;
        try {
            input = conn.getInputStream();

            //输出的文件流
            fos = new FileOutputStream(file);
            byte[] bytes = new byte[1024];
            int hasRead = 0;
            while ((hasRead = input.read(bytes)) > 0 && !isCancel) {
                fos.write(bytes, 0, hasRead);
            }
            // Set inside the try after the loop, so it stays false if a read or write throws and
            // is false when the loop stopped because of a cancel.
            isDownCompleted = !isCancel;
        } finally {
            //关闭打开的流
            if (fos != null) fos.close();
            if (input != null) input.close();
            conn.disconnect();
        }
        //如果下载被取消了
        if (isCancel) {
            //删除创建的临时文件
            file.delete();
        }
        LogUtils.file("下载完成");
        return isDownCompleted;
    }

}
