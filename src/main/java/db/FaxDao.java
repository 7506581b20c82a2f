/*
 * Room data access interface for fax history rows, plus a helper that loads the full history off
 * the main thread and delivers it on the main thread.
 */
package db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

@Dao
public interface FaxDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    Long insert(FaxHistory faxHistory);

    @Update()
    void update(FaxHistory faxHistory);

    @Delete()
    void delete(FaxHistory faxHistory);

    /**
     * Newest first, ordered by faxHistory_time descending.
     */
    @Query("select * from pt_faxHistory order by  faxHistory_time desc")
    List<FaxHistory> getHistoryList();

    //根据电话号码查询记录
    @Query("select * from pt_faxHistory where faxHistory_num = :num ")
    FaxHistory getHistoryByPhone(String num);

    static Single<List<FaxHistory>> getHistorySingle(int type) {
        // Runs the query on a new thread through PtDatabase's shared instance and emits the
        // resulting list on the Android main thread.
        return Single.create((SingleOnSubscribe<List<FaxHistory>>)
                        emitter -> emitter.onSuccess(PtDatabase.getInstance().faxDao().getHistoryList()))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
