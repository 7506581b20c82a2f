/*
 * Declares the Room data access methods for the print_history table, plus static helpers that run
 * them off the main thread through PtDatabase. The fire-and-forget helpers start a raw Thread and
 * report nothing back. The RxJava helpers return a Single that does its database work on a
 * background scheduler and delivers the result on the Android main thread. insertHistory gives a
 * repeated path a numbered file name, and it holds a class-wide lock so that the lookup and the
 * insert run together.
 */
package db;

import android.util.Log;

import androidx.annotation.Nullable;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.blankj.utilcode.util.GsonUtils;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

@Dao
public interface PrintDao {

    /**
     * The log tag shared by the static helpers.
     */
    String TAG = createTag();

    static String createTag() {
        return "PrintDao";
    }

    @Insert
    void insert(PrintHistory history);

    /**
     * With REPLACE, a conflicting row is replaced rather than aborting the update.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(PrintHistory history);

    @Delete
    void delete(PrintHistory history);

    @Query("delete from print_history where print_id = :id")
    void deleteByid(int id);

    @Query("select * from print_history order by print_id desc")
    List<PrintHistory> getPrintHistoryList();

    /**
     * Changes only print_index for the row with this id, and leaves the other columns as they are.
     */
    @Query("update print_history set print_index = :printIndex where print_id = :id")
    void update(long id, int printIndex);

    /**
     * Two rows can share a print_path. With limit 1 and no ORDER BY, the row returned is not
     * defined.
     */
    @Query("select * from print_history where print_path =:pathName limit 1")
    PrintHistory getPrintHistoryByName(String pathName);

    @Query("select * from print_history where print_path =:path limit 1")
    @Nullable
    PrintHistory getPrintHistory(String path);

    static void deleteHistory(PrintHistory history) {
        // Runs the delete on a new thread, because Room rejects queries on the main thread. The
        // caller gets no result or error.
        new Thread() {
            @Override
            public void run() {
                super.run();
                PtDatabase.getInstance().printDao().delete(history);
            }
        }.start();
    }

    static void deleteHistory(int id) {

        new Thread() {
            @Override
            public void run() {
                super.run();
                PtDatabase.getInstance().printDao().deleteByid(id);
            }
        }.start();
    }

    static Single<Integer> deleteHistoriesByIds(int[] printHistoryIds) {

        // Deletes the ids one at a time, with no shared transaction. An empty array succeeds with
        // 0.
        return Single.create((SingleEmitter<Integer> add) -> {
            for (int id : printHistoryIds) {
                PtDatabase.getInstance().printDao().deleteByid(id);
            }
            // Emits the number of ids given, not the number of rows actually removed.
            add.onSuccess(printHistoryIds.length);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }

    static void insertHistory(String pathName, PrintHistory history) {

        new Thread() {
            @Override
            public void run() {
                super.run();
                String fileName;
                // Falls back to the last segment of the trimmed path. For example,
                // "/docs/report.pdf" becomes "report.pdf".
                if (history.getPrintFileName() == null || history.getPrintFileName().isEmpty()) {
                    fileName = pathName.trim().substring(pathName.trim().lastIndexOf("/") + 1);
                } else {
                    fileName = history.getPrintFileName();
                }
                // Locking on the class keeps two insertHistory threads in this process from
                // reading the same old index and inserting the same name.
                synchronized (PrintDao.class) {
                PrintDao printDao = PtDatabase.getInstance().printDao();
                PrintHistory oldHis = printDao.getPrintHistoryByName(pathName);
                if (oldHis == null) {
                    Log.i(TAG, "run: 查询到传入的 文件路径 【不存在】于数据库，执行【新增】操作");
                    history.setPrintIndex(0);
                    history.setPrintFileName(fileName);
                } else {
                    Log.i(TAG, "run: 查询到传入的 文件路径 【已存在】于数据库，执行【更新】操作，当前数据库中的数据为： " + oldHis);
                    // The index is one more than the stored row's index. If the stored index is 2,
                    // then "report.pdf" is saved as "report(3).pdf", and a name with no dot
                    // becomes "name(3)".
                    int index = oldHis.getPrintIndex() + 1;
                    history.setPrintIndex(index);
                    int suffIndex = fileName.lastIndexOf(".");
                    if (suffIndex != -1) {
                        history.setPrintFileName(fileName.substring(0, suffIndex) + "(" + index + ")" + fileName.substring(suffIndex));
                    } else {
                        history.setPrintFileName(fileName + "(" + index + ")");
                    }
                }
                // A new row is always inserted, even when a row for the path already exists.
                printDao.insert(history);
                }
                Log.w(TAG, "最终插入到数据库的打印记录：" + GsonUtils.toJson(history));
            }
        }.start();
    }

    static Single<PrintHistory> getFileHistory(String path) {

        return Single.create((SingleEmitter<PrintHistory> emitter) -> {
            PrintHistory printHistory = PtDatabase.getInstance().printDao().getPrintHistory(path);
            ScanHistory scanHistory = PtDatabase.getInstance().scanDao().getScanHistory(path);
            // Looks in both the print and scan tables. It errors when neither has the path. On
            // success it emits a new, empty PrintHistory, so callers learn only that the path
            // exists.
            if (printHistory == null && scanHistory == null) {
                emitter.onError(new Exception(""));
            } else {
                emitter.onSuccess(new PrintHistory());
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }

    static Single<List<PrintHistory>> getPrintHistory() {

        // Emits the full list, newest print_id first, on the main thread.
        return Single.create((SingleEmitter<List<PrintHistory>> emitter) -> {
            List<PrintHistory> printHistories = PtDatabase.getInstance().printDao().getPrintHistoryList();
            emitter.onSuccess(printHistories);
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }

}
