package db.logRecord;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * The ap distribution db log dao
 */
@Dao
public interface ApDistributionDbLogDao {


    /**
     * Insert
     *
     * @param bean the bean
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(ApDistributionDbLog bean);


    /**
     * Deletes the record in the database
     *
     * @param bean the ap distribution
     */
    @Delete
    void delete(ApDistributionDbLog bean);

    /**
     * Updates the record in the database
     *
     * @param bean the ap distribution
     */
    @Update
    void update(ApDistributionDbLog bean);

    /**
     * Query the data in descending order of create time
     *
     * @param limit the limit
     * @return the ap distribution log list
     */
    @Query("select * from ap_distribution_log order by create_time desc limit :limit")
    List<ApDistributionDbLog> getApDistributionLogList(int limit);

    /**
     * Deletes the data in the database
     */
    @Query("delete from ap_distribution_log")
    void clear();

    /**
     * Deletes the specified data
     *
     * @param logId the log id
     */
    @Query("delete from ap_distribution_log where log_id=:logId")
    void deleteById(int logId);


    /**
     * Binding null makes the condition app_log_file_path = NULL, which SQL never treats as true,
     * so a null path finds nothing. Returns null when no row matches, and only the first row when
     * several do.
     */
    @Query("select * from ap_distribution_log where app_log_file_path=:appLogfilePath")
    ApDistributionDbLog queryByAppLogFilePath(String appLogfilePath);
}
