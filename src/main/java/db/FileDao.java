/*
 * Room DAO for file_history, together with static helpers that choose between plain and search
 * queries and build their LIKE patterns. Each helper gets the DAO through PtDatabase.getInstance()
 * and runs synchronously on the calling thread. A search title is wrapped as "%title%" for a
 * contains match, and a share or folder path becomes "path%" for a prefix match. Any % or _ inside
 * them is not escaped, so those characters act as wildcards.
 */
package db;

import android.text.TextUtils;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface FileDao {
    /**
     * On a conflict, REPLACE deletes the existing row and writes the new one, so inserting a
     * record whose key or a unique column already exists overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(FileHistory history);

    @Delete
    void delete(FileHistory history);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(FileHistory history);

    /**
     * The argument is compared with file_name, not file_path. If several rows share a name, Room
     * returns the first row the query yields, and it returns null when none match.
     */
    @Query("select * from file_history where file_name =:path")
    FileHistory getHistory(String path);

    /**
     * SQLite reads "limit a, b" as offset a and count b, so page is a row offset. For example,
     * page 20 with pageSize 10 returns rows 21 to 30 in newest-first order.
     */
    @Query("select * from file_history order by update_time desc limit :page ,:pageSize")
    List<FileHistory> getHistoryList(int page, int pageSize);

    /**
     * :path is matched against file_name; the table has no file_tag column.
     */
    @Query("select * from file_history  where file_name like :path or file_tag like :path order by update_time desc limit :page ,:pageSize")
    List<FileHistory> getHistoryListBySearch(String path, int page, int pageSize);

    /**
     * Matches file_type exactly, unlike the local queries below, which compare the type with like.
     */
    @Query("select * from file_history where file_type =:type order by update_time desc limit :page ,:pageSize")
    List<FileHistory> getHistoryByType(String type, int page, int pageSize);

    @Query("select * from file_history where file_type =:type and (file_name like :search or file_tag like :search)order by update_time desc limit :page ,:pageSize")
    List<FileHistory> getHistoryByTypeAndSearch(String type, String search, int page, int pageSize);

    @Query("select * from file_history where file_type =:type and (file_name like :search or file_tag like :search)order by update_time desc")
    List<FileHistory> getHistoryByTypeFromShare(String search, String type);

    @Query("select * from file_history where file_path like :sharePath and file_type =:type and (file_name like :search or file_tag like :search)order by update_time desc")
    List<FileHistory> getHistoryByTypeAndSearchFromShare(String sharePath, String type, String search);

    @Query("select * from file_history where file_path like :search or file_tag like :search order by update_time desc")
    List<FileHistory> getHistoryListFromShare(String search);

    @Query("select * from file_history where file_path like :sharePath and (file_name like :search or file_tag like :search) order by update_time desc")
    List<FileHistory> getHistoryListBySearchFromShare(String sharePath, String search);


    //区分type
    //文件管理分页
    @Query("select * from file_history where file_path like :sharePath and file_type like :fileType  order by update_time desc limit :page ,:pageSize")
    List<FileHistory> getLocalHistoryByType(String sharePath, String fileType, int page, int pageSize);

    //文件管理分页搜索 区分type
    @Query("select * from file_history where file_path like :sharePath and file_type like :fileType and (file_name like :s or file_tag like :s) order by update_time desc limit :page ,:pageSize")
    List<FileHistory> getLocalHistoryByTypeAndSearch(String sharePath, String fileType, String s, int page, int pageSize);

    //文件管理所有
    @Query("select * from file_history where file_path like :sharePath  order by update_time desc")
    List<FileHistory> getLocalHistoryList(String sharePath);

    //文件管理分页
    @Query("select * from file_history where file_path like :sharePath  order by update_time desc limit :page ,:pageSize")
    List<FileHistory> getLocalHistoryList(String sharePath, int page, int pageSize);


    //文件管理搜索
    @Query("select * from file_history where file_path like :sharePath and (file_name like :s or file_tag like :s) order by update_time desc")
    List<FileHistory> getLocalHistoryListBySearch(String sharePath, String s);

    //文件管理分页搜索
    @Query("select * from file_history where file_path like :sharePath and (file_name like :s or file_tag like :s) order by update_time desc limit :page ,:pageSize")
    List<FileHistory> getLocalHistoryListBySearch(String sharePath, String s, int page, int pageSize);


    /**
     * Creates or refreshes the record for fileName. It inserts a new row when none exists. When
     * one exists and its stored update time or file type differs from a freshly built FileHistory,
     * it updates that row under the stored id. When both match, it writes nothing.
     */
    static void insertHistory(String fileName, String fileType) {
        FileDao fileDao = PtDatabase.getInstance().fileDao();
        FileHistory history = fileDao.getHistory(fileName);
        FileHistory newHistory = new FileHistory(fileName, fileType);
        if (history != null) {
            if (history.getUpdateTime() != newHistory.getUpdateTime() || !history.getFileType().equals(newHistory.getFileType())) {
                // Copying the old id makes update target the existing row rather than one keyed by
                // the new object's id.
                newHistory.setId(history.getId());
                fileDao.update(newHistory);
            }
        } else {
            fileDao.insert(newHistory);
        }
    }

    static List<FileHistory> getAllHistory(String title, int page, int pageSize) {

        // An empty or null title runs the unfiltered page. Otherwise a title such as "doc" becomes
        // "%doc%", which matches any name containing doc.
        return TextUtils.isEmpty(title) ? PtDatabase.getInstance().fileDao().getHistoryList(page, pageSize) : PtDatabase.getInstance().fileDao().getHistoryListBySearch("%" + title + "%", page, pageSize);

    }

    static List<FileHistory> getHistoryListByType(String fileType, String title, int page, int pageSize) {

        // Same choice as getAllHistory, with the page limited to one exact file_type.
        return TextUtils.isEmpty(title) ? PtDatabase.getInstance().fileDao().getHistoryByType(fileType, page, pageSize) : PtDatabase.getInstance().fileDao().getHistoryByTypeAndSearch(fileType, "%" + title + "%", page, pageSize);

    }

    //读取文件管理的
    static List<FileHistory> getLocalDocumentListByType(String target, String fileType, String title, int page, int pageSize) {

        // A target such as "/storage/scan" becomes "/storage/scan%". That matches every path below
        // it, and also any sibling that merely shares the prefix, such as "/storage/scanner".
        // fileType is passed through unchanged, so it can carry its own wildcards.
        return TextUtils.isEmpty(title) ? PtDatabase.getInstance().fileDao().getLocalHistoryByType(target + "%", fileType, page, pageSize) : PtDatabase.getInstance().fileDao().getLocalHistoryByTypeAndSearch(target + "%", fileType, "%" + title + "%", page, pageSize);

    }

    //读取文件管理的
    static List<FileHistory> getLocalDocumentList(String target, String title, int page, int pageSize) {

        return TextUtils.isEmpty(title) ? PtDatabase.getInstance().fileDao().getLocalHistoryList(target + "%") : PtDatabase.getInstance().fileDao().getLocalHistoryListBySearch(target + "%", "%" + title + "%");

    }


    static List<FileHistory> getAllHistoryByShare(String shareName, String title) {

        // Without a title, the share prefix is matched against file_path.
        return TextUtils.isEmpty(title) ? PtDatabase.getInstance().fileDao().getHistoryListFromShare(shareName + "%") : PtDatabase.getInstance().fileDao().getHistoryListBySearchFromShare(shareName + "%", "%" + title + "%");

    }

    //区分类型
    static List<FileHistory> getHistoryListByTypeAndShare(String fileType, String shareName, String title) {

        return TextUtils.isEmpty(title) ? PtDatabase.getInstance().fileDao().getHistoryByTypeFromShare(shareName + "%", fileType) : PtDatabase.getInstance().fileDao().getHistoryByTypeAndSearchFromShare(shareName + "%", fileType, "%" + title + "%");

    }

    static void remove(String mPath) {
        FileDao fileDao = PtDatabase.getInstance().fileDao();
        FileHistory history = fileDao.getHistory(mPath);
        if (history != null) {
            fileDao.delete(history);
        }
    }
}
