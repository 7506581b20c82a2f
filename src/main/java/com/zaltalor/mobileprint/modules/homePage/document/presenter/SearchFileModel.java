/*
 * Indexes document and image files on the device into the file-history store, and serves filtered
 * reads of that store and of the scan store. A caller first sets either a directory root or a
 * MediaStore Uri plus Context, then calls startSearchFile. On a new thread, that either pages
 * through the content provider or seeds dirQueue with the root, adds an app data directory, and
 * drains the queue breadth-first through searchFile(). That call lists one directory, records
 * supported files through classifyFile and enqueues subdirectories. isScanning blocks overlapping
 * scans, and the query methods only delegate to FileDao or ScanDao, with type "all" meaning no
 * type filter.
 */
package com.zaltalor.mobileprint.modules.homePage.document.presenter;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.RomUtils;
import com.example.model_common.BuildConfigUtil;
import com.zaltalor.baselib.utils.PtLogUtils;
import com.qualcomm.directoffice.render.FileRender;

import db.FileDao;
import db.FileHistory;
import db.ScanDao;
import db.ScanHistory;

import fileUtils.FileUtil;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

import ixteMex.subscriber.SimpleSubscriber;

public class SearchFileModel {

    private static final String TAG = SearchFileModel.class.getSimpleName();

    /**
     * Set on the caller's thread when a scan starts and cleared on the main thread in onComplete
     * or onError, so it spans the whole background scan.
     */
    private Boolean isScanning;
    /**
     * Only ever set to true in this class, so once a scan has completed it stays true for the
     * singleton's lifetime.
     */
    public Boolean isScanOver = false;
    /**
     * Root directory for the file-system walk; setSearchFile(File) only stores directories that
     * exist.
     */
    private File searchFile = null;
    /**
     * When non-null, startSearchFile reads the content provider instead of walking searchFile, so
     * a set Uri takes precedence over a directory root.
     */
    private Uri searchUri = null;
    private Context mContext;
    /**
     * Directories waiting to be listed; FIFO order makes the walk breadth-first, and it is public
     * and shared between the scan thread and any other caller.
     */
    public Queue<File> dirQueue = new LinkedBlockingQueue<>();

    // 暂存区路径特殊

    // 华为文件暂存区路径
    private static String RECYCLE_PATH_HUAWEI = "/storage/emulated/0/.File_Recycle";

    // OPPO文件暂存区路径
    private static String RECYCLE_PATH_OPPO = "/storage/emulated/0/Android/data/com.coloros.filemanager/files/.recycler";



    private SearchFileModel() {
        isScanning = false;
    }

    /**
     * The holder class is initialised on first call, which the JVM performs once and
     * thread-safely, so every caller shares one instance.
     */
    public static SearchFileModel getInstance() {
        return SearchFileModel.SingletonClassInstance.instance;
    }


    /**
     * A missing or non-directory argument is ignored and the previous root stays in place; a null
     * argument throws on exists().
     */
    public void setSearchFile(File searchFile) {
        if (searchFile.exists() && searchFile.isDirectory()) {
            this.searchFile = searchFile;
        }
    }

    public void setSearchFile(Uri uri, Context context) {
        this.mContext = context;
        this.searchUri = uri;
    }


    /**
     * 检查是否有管理所有文件权限
     */
    public boolean checkHasManagerPermission() {

        // On Android 11 and later all-files access is the special MANAGE_EXTERNAL_STORAGE grant;
        // earlier versions check the READ_EXTERNAL_STORAGE runtime permission, which needs
        // mContext set through setSearchFile(Uri, Context).
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            boolean has = Environment.isExternalStorageManager();
            Log.i(TAG,"checkHasManagerPermission: 当前设备 为 SDK " + Build.VERSION.SDK_INT + " | 是否拥有 MANAGE_EXTERNAL_STORAGE 权限 = " + has);
            return has;
        } else {
            int result = ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE);
            Log.i(TAG,"checkHasManagerPermission22: 当前设备 为 SDK " + Build.VERSION.SDK_INT + " | 是否拥有 MANAGE_EXTERNAL_STORAGE 权限 = " + (result == PackageManager.PERMISSION_GRANTED));
            return result == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * 开始搜索文件
     */
    public void startSearchFile(Context context) {

        // For builds where isChina() is true on Android 11+, scanning is refused without all-files
        // access; other builds go ahead and rely on whatever access they have.
        if (BuildConfigUtil.INSTANCE.isChina() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // china版本并且大于等于android 11时，没有所有文件权限就不能进行操作
            if (!checkHasManagerPermission()) {
                PtLogUtils.i("startSearchFile", "没有所有文件权限");
                return;
            }
        }

        Log.w("ceshi","startSearchFile");

        // A second call while a scan runs returns at once; the flag is only cleared by the
        // subscriber's onComplete or onError.
        if (isScanning) return;

        isScanning = true;


        // The body only ever signals completion or an error, and the subscriber receives that
        // signal on the main thread, where the flags are updated.
        Flowable.create((FlowableOnSubscribe<String>) emitter -> {
            try {
                // With a Uri, provider rows are recorded directly, yet the data directory below is
                // still queued and walked afterwards.
                if (searchUri != null) {
                    searchFileByContentResolver();
                } else {
                    if (searchFile != null) {
                        dirQueue.add(searchFile);
                    }
                }

                // 只有国内版才扫描 /Android/data 文件夹
                if (BuildConfigUtil.INSTANCE.isChina() ) {
                    File dataFile = new File("/storage/emulated/0/Android/data");
                    if (dataFile.exists() && dataFile.isDirectory()) {
                        dirQueue.add(dataFile);
                    }
                } else {
                    File androidDataDir = context.getExternalFilesDir(null);

                    if (androidDataDir == null) {
                        dirQueue.add(context.getFilesDir());
                    } else {
                        if (androidDataDir.exists() && androidDataDir.isDirectory()) {
                            dirQueue.add(androidDataDir);
                        } else {
                            dirQueue.add(context.getFilesDir());
                        }
                    }
                }


                // Each searchFile() call consumes one directory and may enqueue its children, so
                // the loop ends once no unvisited directory remains.
                while (!dirQueue.isEmpty()) {
                    searchFile();
                }
                emitter.onComplete();
            } catch (Exception exception) {
                exception.printStackTrace();
                emitter.onError(exception);
            }
        }, BackpressureStrategy.ERROR)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(@NonNull String s) {
                        if (!isScanOver) {
                            isScanOver = true;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        isScanning = false;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        isScanOver = true;
                        isScanning = false;
                    }
                });
    }


    /**
     * Returns quietly on an empty queue; the two recycle-area paths are compared as exact strings
     * and never listed, so nothing beneath them is scanned.
     */
    public void searchFile() {
        File file = dirQueue.poll();
        if (file == null) return;


        if (file.getPath().equals(RECYCLE_PATH_HUAWEI) || file.getPath().equals(RECYCLE_PATH_OPPO)) {
            // 暂存区的文件不进行扫描
            Log.w(TAG, "searchFile: " + file.getPath());
        } else {
            searchFile(file);
        }
    }

    /**
     * listFiles() returns null for a path that is not a readable directory, and then only a
     * warning is logged; subdirectories go onto the shared dirQueue rather than being recursed
     * into.
     */
    public void searchFile(File file) {
        // 列出当前目录下所有的文件及文件夹
        File[] list = file.listFiles();
        if (list != null) {
            // When RomUtils.isGoogle() is true, files whose names start with ".trashed-" are
            // skipped, but directories with that prefix are still enqueued; otherwise every file
            // is classified.
            if (RomUtils.isGoogle()) {
                // 是 Google 版本的
                for (File f : list) {
                    if (f.isFile()) {
                        if (f.getName().startsWith(".trashed-")){
                            // 系统暂存区的文件不进行扫描
                            Log.w(TAG, "searchFile: " + f.getName());
                        } else {
                            classifyFile(f);
                        }
                    } else {
                        dirQueue.add(f);
                    }
                }
            } else {
                // 不是 Google 版本的
                for (File f : list) {
                    if (f.isFile()) {
                        classifyFile(f);
                    } else {
                        dirQueue.add(f);
                    }
                }
            }
        } else {
            Log.w("ceshi", "路径 ：" + file.getPath() + " 不存在");
        }
    }

    /**
     * 对文件分类
     */
    private void classifyFile(File file) {
        // Only names FileRender accepts are recorded; extensions match case-insensitively, so
        // "Report.DOCX" becomes "Word", and any other supported name falls through to "Image".
        String fileName = file.getName();
        String path = file.getPath();
        FileRender fileRender = FileRender.Companion.getInstance();
        if (!fileRender.isSupport(fileName)) return;
        String type = "";
        if (fileName.toLowerCase().endsWith(".txt")) {
            type = "TXT";
        } else if (fileName.toLowerCase().endsWith(".doc") || fileName.toLowerCase().endsWith(".docx")) {
            type = "Word";
        } else if (fileName.toLowerCase().endsWith(".xls") || fileName.toLowerCase().endsWith(".xlsx")) {
            type = "Excel";
        } else if (fileName.toLowerCase().endsWith(".ppt") || fileName.toLowerCase().endsWith(".pptx")) {
            type = "PPT";
        } else if (fileName.toLowerCase().endsWith(".pdf")) {
            type = "PDF";
        } else {
            type = "Image";
        }


        if (!TextUtils.isEmpty(type)) {
            FileDao.insertHistory(path, type);
        }
    }


    /**
     * page is zero-based and converted to a row offset, e.g. page 2 with sizeOfPage 20 asks for
     * offset 40, rows 40 to 59.
     */
    public List<FileHistory> getFileHistoryList(String type, String key, int page, int sizeOfPage) {
        if ("all".equals(type)) {
            // 所有内容 key
            return FileDao.getAllHistory(key, page * sizeOfPage, sizeOfPage);
        } else {
            // 根据格式查询，type 格式
            return FileDao.getHistoryListByType(type, key, page * sizeOfPage, sizeOfPage);
        }
    }

    public List<FileHistory> getLocalDocumentList(String type, String query, int page, int sizeOfPage) {

        // Passes the app private path with a trailing slash alongside the same page-to-offset
        // arithmetic as getFileHistoryList.
        if ("all".equals(type)) {
            // 所有内容 key
            return FileDao.getLocalDocumentList(FileUtil.getAppPrivatePath() + "/", query, page * sizeOfPage, sizeOfPage);
        } else {
            // 根据格式查询，type 格式
            return FileDao.getLocalDocumentListByType(FileUtil.getAppPrivatePath() + "/", type, query, page * sizeOfPage, sizeOfPage);
        }
    }

    /**
     * 获取来自共享的文件历史数据
     */
    public List<FileHistory> getShareFileHistoryList(String type, String key) {
        // Not paged: the whole matching list is returned, filtered by the share path with a
        // trailing slash.
        if ("all".equals(type)) {
            // 所有内容 key
            return FileDao.getAllHistoryByShare(FileUtil.getSharePath() + "/", key);
        } else {
            // 根据格式查询，type 格式
            return FileDao.getHistoryListByTypeAndShare(type, FileUtil.getSharePath() + "/", key);
        }
    }

    /**
     * 在文件列表页面获取扫描数据
     */
    public List<ScanHistory> getScanDocumentList(String type, String key) {
        // Reads the separate scan store through ScanDao and is not paged.
        if ("all".equals(type)) {
            // 所有内容 key
            return ScanDao.getAllScanHistoryList(key);
        } else {
            // 根据格式查询，type 格式
            return ScanDao.getAllScanHistoryListByType(type, key);
        }
    }

    /**
     * Holder idiom backing getInstance(); the instance is built when this class is first touched.
     */
    private static class SingletonClassInstance {
        private static final SearchFileModel instance = new SearchFileModel();
    }

    /**
     * 使用ContentProvider 分页获取文件
     */
    private void searchFileByContentResolver() {

        // Order matters: the loop below reads the path at index 0 and the MIME type at index 3 by
        // position.
        String[] columns = {
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.DATE_MODIFIED,
                MediaStore.Files.FileColumns.SIZE,
                MediaStore.Files.FileColumns.MIME_TYPE
        };

        // Pairs one to one with the placeholders in the selection: nine exact values, then
        // "image/%" for the LIKE that matches every image subtype.
        String[] mimeTypes = {
                "application/msword", "application/vnd.ms-excel", "application/vnd.ms-powerpoint",
                "application/pdf", "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                "text/plain", "text/html", "image/%"};

        // Each round asks for up to queryCount rows, newest modified first, starting where the
        // last round ended; e.g. reading 100 rows moves the offset to 100, a following round of 37
        // ends the loop because 37 < 100.
        int offset = 0;
        int queryCount = 100;

        int count = 0;
        do {
            offset = offset + count;
            Bundle bundle = new Bundle();
            // Bundle query arguments and the Bundle form of query() need API 26 or later.
            bundle.putInt(ContentResolver.QUERY_ARG_LIMIT, queryCount);
            bundle.putInt(ContentResolver.QUERY_ARG_OFFSET, offset);
            bundle.putStringArray(
                    ContentResolver.QUERY_ARG_SORT_COLUMNS,
                    new String[]{MediaStore.Files.FileColumns.DATE_MODIFIED}
            );
            bundle.putInt(
                    ContentResolver.QUERY_ARG_SORT_DIRECTION,
                    ContentResolver.QUERY_SORT_DIRECTION_DESCENDING);
            // Where 后面的参数
            String selection = MediaStore.Files.FileColumns.MIME_TYPE + " = ?  or "
                    + MediaStore.Files.FileColumns.MIME_TYPE + " = ?  or "
                    + MediaStore.Files.FileColumns.MIME_TYPE + " = ?  or "
                    + MediaStore.Files.FileColumns.MIME_TYPE + " = ?  or "
                    + MediaStore.Files.FileColumns.MIME_TYPE + " = ?  or "
                    + MediaStore.Files.FileColumns.MIME_TYPE + " = ?  or "
                    + MediaStore.Files.FileColumns.MIME_TYPE + " = ?  or "
                    + MediaStore.Files.FileColumns.MIME_TYPE + " = ?  or "
                    + MediaStore.Files.FileColumns.MIME_TYPE + " = ?  or "
                    + MediaStore.Files.FileColumns.MIME_TYPE + " like ? ";
            bundle.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection);
            bundle.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, mimeTypes);

            // mContext must already be set by setSearchFile(Uri, Context).
            Cursor c = mContext.getContentResolver().query(searchUri, columns, bundle, null);
            if (c != null) {
                count = 0;
                while (true) {
                    try {
                        if (!c.moveToNext()) {
                            break;
                        }
                        // The DATA column holds a file path, which is stored in history just as
                        // the directory walk stores File.getPath().
                        String fileName = c.getString(0);
                        String mimeType = c.getString(3);

                        // Counted before classification; a row with a null MIME type then throws
                        // in the comparisons, and the catch ends this page early.
                        count++;

                        String type = "";

                        // Anything not matched below, including every image/% hit, is recorded as
                        // "Image".
                        if (mimeType.equals("application/msword") || mimeType.equals("application/vnd.openxmlformats-officedocument.wordprocessingml.document")) {
                            // Word 文档
                            type = "Word";
                        } else if (mimeType.equals("application/vnd.ms-excel") || mimeType.equals("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")) {
                            // Excel 文档
                            type = "Excel";
                        } else if (mimeType.equals("application/vnd.ms-powerpoint") || mimeType.equals("application/vnd.openxmlformats-officedocument.presentationml.presentation")) {
                            // PPT 文档
                            type = "PPT";
                        } else if (mimeType.equals("application/pdf")) {
                            // PDF 文档
                            type = "PDF";
                        } else if (mimeType.equals("text/plain") || mimeType.equals("text/html")) {
                            // Txt 文档
                            type = "TXT";
                        } else {
                            // 图片
                            type = "Image";
                        }

                        if (!TextUtils.isEmpty(type)) {
                            FileDao.insertHistory(fileName, type);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                }
                // Closed after each page, including when the loop left through the catch.
                c.close();
            } else {
                // A null cursor leaves count at 0, which ends the paging loop.
                count = 0;
            }
        } while (count >= queryCount);
    }


}
