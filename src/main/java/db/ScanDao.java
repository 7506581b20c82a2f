/*
 * Room data access for the scan_history table, plus static helpers that build and store scan
 * records. Most list queries read only rows with is_success=1, newest first by update_time, and
 * each has a paged variant. The static helpers fetch the DAO from PtDatabase.getInstance() on each
 * call. They run in one of three ways: on a new Thread, on an RxJava Single that delivers on the
 * Android main thread, or directly on the caller's thread. The insert helpers first look a record
 * up by path (and, in insertHistorySyn, by name). That lookup decides between adding a row and
 * refreshing update_time, or picks a numbered file name that avoids a clash.
 */
package db;

import android.text.TextUtils;
import android.util.Log;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.blankj.utilcode.util.GsonUtils;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Date;
import java.util.List;

import sharepresenter.ShareCommon;

@Dao
public interface ScanDao {
    @Query("select * from scan_history where is_success=1 order by update_time DESC")
    List<ScanHistory> getHistoryList();
    /**
     * SQLite's LIMIT a,b form takes the offset first: offset 20 with limit 10 returns the 21st to
     * 30th newest rows.
     */
    @Query("select * from scan_history where is_success=1 order by update_time DESC limit :offset,:limit")
    List<ScanHistory> getHistoryList(int offset,int limit);
    @Query("select * from scan_history where is_success=1 and type=:type order by update_time DESC")
    List<ScanHistory> getHistoryByType(String type);
    @Query("select * from scan_history where is_success=1 and type=:type order by update_time DESC limit :offset,:limit")
    List<ScanHistory> getHistoryByType(String type,int offset,int limit);
    /**
     * searchString is used as a LIKE pattern exactly as given, so callers add the % wildcards
     * themselves, as getAllScanHistoryList does.
     */
    @Query("select * from scan_history where is_success=1 and scan_name like :searchString order by update_time DESC")
    List<ScanHistory> getHistoryListBySearch(String searchString);
    @Query("select * from scan_history where is_success=1 and scan_name like :searchString order by update_time DESC limit :offset,:limit")
    List<ScanHistory> getHistoryListBySearch(String searchString,int offset,int limit);
    /**
     * Unlike the other list queries, this one has no is_success filter, and it matches type with
     * LIKE rather than with equality.
     */
    @Query("select * from scan_history where type like :type and scan_name like :searchString order by update_time DESC")
    List<ScanHistory> getHistoryByTypeAndSearch(String type,String searchString);
    @Query("select * from scan_history where type like :type and scan_name like :searchString  order by update_time DESC limit :offset,:limit")
    List<ScanHistory> getHistoryByTypeAndSearch(String type,String searchString,int offset,int limit);
    /**
     * REPLACE removes any row that clashes on the primary key or a unique index and writes this
     * one in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ScanHistory printHistory);
    @Update
    void update(ScanHistory printHistory);
    /**
     * getScanHistory and getHistory run the same lookup. If several rows share a path, Room
     * returns the first one, and it returns null when there is none.
     */
    @Query("select * from scan_history where scan_path = :path")
    ScanHistory getScanHistory(String path);
    /**
     * Exact match on scan_name; with no order clause, which of several same-named rows comes back
     * is left to SQLite.
     */
    @Query("select * from scan_history where scan_name = :name limit 1")
    ScanHistory getScanHistoryByName(String name);
    @Query("select * from scan_history where scan_path = :path")
    ScanHistory getHistory(String path);
    @Delete
    void delete(ScanHistory scanHistory);
    /**
     * Deletes by primary key; an id with no matching row is a no-op.
     */
    @Query("delete from scan_history where id=:id ")
    void deleteByid(int id);

    /**
     *
     *
     * 插入数据
     *
     *
     * @param path      文件路径
     */
    static void insertHistory(final String path) {
        // The work runs on a new thread so the caller returns at once, and the caller gets no
        // signal when the row is written.
        Thread thread=new Thread(){
            @Override
            public void run() {
                super.run();
                ScanDao printDao=PtDatabase.getInstance().scanDao();
                ScanHistory printHistory=printDao.getScanHistory(path);
                // No row exists for this path yet, so a new successful record is stored with the
                // scan type from ShareCommon.scanType. Only path, type, time and success are set
                // here; scan_name stays unset.
                if (printHistory==null)
                {
                    ScanHistory print=new ScanHistory();
                    print.setScanPath(path);
                    print.setType(ShareCommon.scanType);
                    Date date=new Date();
                    print.setUpdateTime(date.getTime());
                    print.setIsSuccess(1);
                    printDao.insert(print);
                    Log.w("ceshi","添加路径："+path);

                }
                else
                {
                    // The path already exists, so only update_time is refreshed, which moves the
                    // record to the top of the newest-first lists.
                    Date date=new Date();
                    printHistory.setUpdateTime(date.getTime());
                    printDao.update(printHistory);
                    Log.w("ceshi","修改路径："+path);

                }
            }
        };
        thread.start();
    }
    /**
     * Same as insertHistory(path), except that a new row also gets a name, index 0 and the device
     * name.
     */
    static void insertHistory(final String path,final String deviceName) {
        Thread thread=new Thread(){
            @Override
            public void run() {
                super.run();
                ScanDao printDao=PtDatabase.getInstance().scanDao();
                ScanHistory printHistory=printDao.getScanHistory(path);
                if (printHistory==null)
                {
                    ScanHistory print=new ScanHistory();
                    File file=new File(path);
                    // The name is cut at the first dot, so scan.part.pdf gives scan; a name with
                    // no dot is kept whole.
                    String[] names=file.getName().split("\\.");
                    print.setScanName(names[0]);
                    print.setScanIndex(0);
                    print.setScanPath(path);
                    print.setType(ShareCommon.scanType);
                    print.setScanPrintName(deviceName);
                    Date date=new Date();
                    print.setUpdateTime(date.getTime());
                    print.setIsSuccess(1);
                    printDao.insert(print);
                    Log.w("ceshi","添加路径："+path);

                }
                else
                {
                    Date date=new Date();
                    printHistory.setUpdateTime(date.getTime());
                    printDao.update(printHistory);
                    Log.w("ceshi","修改路径："+path);

                }
            }
        };
        thread.start();
    }
    /**
     * Stores scanHistory at once on the calling thread, renumbering its path when its name or path
     * is already stored. Worked case: a stored row with the same name has index 1 and path
     * /a/doc_1.pdf; a new record named doc.pdf then gets backCount 2 and the path /a/doc_2.pdf.
     */
    static void insertHistorySyn(ScanHistory scanHistory) {
        ScanDao printDao=PtDatabase.getInstance().scanDao();
        ScanHistory historyBack=printDao.getScanHistoryByName(scanHistory.getScanName());
        ScanHistory historyPath=printDao.getScanHistory(scanHistory.getScanPath());
        // Neither the name nor the path is taken, so the record keeps its own path and index 0.
        if (historyBack==null&&historyPath==null)
        {
            scanHistory.setScanIndex(0);
        }
        else
        {
            int backCount=0;
            // A name match sets the number one past that row's index. A path-only match starts at
            // 1 and uses that row's path as the base for the new path.
            if (historyBack!=null)
            {
                backCount=historyBack.getScanIndex()+1;
            }
            else {
                backCount=1;
                historyBack=historyPath;
            }
            scanHistory.setScanIndex(backCount);
            scanHistory.setScanName(scanHistory.getScanName());
            // The directory and extension come from the matched row's path, not from scanHistory's
            // own path. The scan name must be non-null on this branch.
            File file=new File(historyBack.getScanPath());
            int index = file.getName().lastIndexOf(".");
            String name=scanHistory.getScanName();
            // Only the last extension is stripped, so doc.v2.pdf becomes doc.v2.
            if (name.contains(".")) {
                name = name.substring(0, name.lastIndexOf("."));
            }
            if (index!=-1) {
                scanHistory.setScanPath(file.getParent() + "/" + name + "_" + backCount + file.getName().substring(index));
            }
            else
            {
                scanHistory.setScanPath(file.getParent() + "/" + name + "_" + backCount);
            }
        }
        Date date=new Date();
        scanHistory.setUpdateTime(date.getTime());
        scanHistory.setIsSuccess(1);
        printDao.insert(scanHistory);
        Log.w("ceshi","添加路径："+GsonUtils.toJson(scanHistory));
    }

    /**
     * Renames scanHistory with the suffix index+1 and stores it on the calling thread. Worked
     * case: path /a/doc.pdf, name doc.pdf and index 0 give name doc_1.pdf, path /a/doc_1.pdf and
     * scan index 0. Both the name and the path take their extension from the current path's file
     * name; if that name has no dot, no extension is added.
     */
    static void insertHistorySyn(ScanHistory scanHistory,int index) {
        ScanDao printDao=PtDatabase.getInstance().scanDao();
        File file=new File(scanHistory.getScanPath());
        scanHistory.setScanIndex(index);
        int indexFile = file.getName().lastIndexOf(".");
        String name=scanHistory.getScanName();
        if (name.contains(".")) {
            name = name.substring(0, name.lastIndexOf("."));
        }
        if (indexFile!=-1) {
            scanHistory.setScanName(name +"_"+(index+1) + file.getName().substring(indexFile));
            scanHistory.setScanPath(file.getParent() + "/" +name + "_" + (index+1)+ file.getName().substring(indexFile));
        }
        else
        {
            scanHistory.setScanName(name +"_"+(index+1));
            scanHistory.setScanPath(file.getParent()+ "/" + name + "_" + (index+1));
        }
        Date date=new Date();
        scanHistory.setUpdateTime(date.getTime());
        scanHistory.setIsSuccess(1);
        printDao.insert(scanHistory);
        Log.w("ceshi","添加路径："+GsonUtils.toJson(scanHistory));
    }

    /**
     *
     *
     * 删除数据
     *
     *
     * @param id      记录id
     */
    static void deleteHistory(final int id) {
        // The deletion runs on a new thread, and the caller is not told when it completes.
        Thread thread=new Thread(){
            @Override
            public void run() {
                super.run();
                ScanDao printDao=PtDatabase.getInstance().scanDao();
                printDao.deleteByid(id);
            }
        };
        thread.start();
    }
    static void deleteHistory(final ScanHistory printHistory) {
        Thread thread=new Thread(){
            @Override
            public void run() {
                super.run();
                ScanDao printDao=PtDatabase.getInstance().scanDao();
                printDao.delete(printHistory);
            }
        };
        thread.start();
    }
    /**
     * Deletes each id in turn on the io scheduler and delivers the result on the main thread. The
     * emitted count is the number of ids passed in, not the number of rows removed; an empty array
     * emits 0 without touching the database.
     */
    static Single<Integer> deleteHistoriesByIds(int[] scanHistoryIds) {
        return Single.create((SingleOnSubscribe<Integer>) emitter -> {
            for (int id:scanHistoryIds
            ) {
                PtDatabase.getInstance().scanDao().deleteByid(id);
            }
            emitter.onSuccess(scanHistoryIds.length);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Checks whether path is known to either the print history or the scan history. Success
     * carries a new, empty ScanHistory rather than the stored record, so only success versus error
     * means anything to the subscriber.
     */
    static Single<ScanHistory> getFileHistory(final String path) {
         return Single.create((SingleOnSubscribe<ScanHistory>) emitter -> {
             PrintHistory printHistory=PtDatabase.getInstance().printDao().getPrintHistory(path);
             ScanHistory scanHistory=PtDatabase.getInstance().scanDao().getScanHistory(path);
             if (printHistory==null&&scanHistory==null) {
                 emitter.onError(new Exception(""));
             }
             else {
                 emitter.onSuccess(new ScanHistory());
             }


         }).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                 .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     *
     *
     * 获取数据
     *
     *
     */
    static Single<List<ScanHistory>> getHistorySingle()
    {

         // The query runs on a new thread and the list is delivered on the main thread; nothing
         // runs until a subscriber arrives.
         return Single.create((SingleOnSubscribe<List<ScanHistory>>) emitter ->
                 emitter.onSuccess(PtDatabase.getInstance().scanDao().getHistoryList())
         )
        .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Runs on the calling thread. A null or empty search returns every successful record.
     * Otherwise the term is wrapped in % so that any name containing it matches; for example, pdf
     * matches my_pdf_scan.
     */
    static List<ScanHistory> getAllScanHistoryList(String search)
    {
        List<ScanHistory> list;
        if (TextUtils.isEmpty(search))
        {
            list = PtDatabase.getInstance().scanDao().getHistoryList();
        }
        else
        {
            list = PtDatabase.getInstance().scanDao().getHistoryListBySearch("%" + search + "%");
        }
        return list;
    }

    static List<ScanHistory> getAllScanHistoryListByType(String type,String search)
    {
        List<ScanHistory> list;
        if (TextUtils.isEmpty(search))
        {
            list = PtDatabase.getInstance().scanDao().getHistoryByType("%" + type);
        }
        else
        {
            // The leading % lets any type that ends in the given text match under LIKE, and the
            // search term gets % on both sides.
            list = PtDatabase.getInstance().scanDao().getHistoryByTypeAndSearch("%" + type,"%" + search + "%");
        }
        return list;
    }

    /**
     * Deletes the record stored under filePath on the calling thread; an unknown path does
     * nothing.
     */
    static void remove(String filePath) {
        ScanDao printDao = PtDatabase.getInstance().scanDao();
        ScanHistory printHistory=printDao.getHistory(filePath);
        if (printHistory!=null)
        {
            printDao.delete(printHistory);
        }
    }
}
