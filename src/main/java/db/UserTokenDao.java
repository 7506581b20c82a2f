/*
 * Room DAO for the user_token table, used as a single-row store. getToken reads at most one row,
 * and insertOrUpdateUserToken keeps the table at one row by clearing it before inserting.
 */
package db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.zaltalor.cloud.api.bean.UserToken;

import java.util.List;

@Dao
public interface UserTokenDao {
    @Insert
    void insert(UserToken bean);

    @Update
    void update(UserToken bean);

    @Query("delete from user_token")
    void clear();

    @Query("select * from user_token limit 1")
    UserToken getToken();

    @Query("select * from user_token where id=:token")
    List<UserToken> getListById(String token);

    /**
     * Runs on the calling thread. An existing row is replaced by the bean, keeping its create
     * time.
     */
    static UserToken insertOrUpdateUserToken(final UserToken bean) {
        UserTokenDao userTokenDao = PtDatabase.getInstance().userTokenDao();
        // Only one row is read. If several rows exist, the create time comes from whichever row
        // the query returns first.
        UserToken temp = userTokenDao.getToken();
        Long time = System.currentTimeMillis();
        if (temp != null) {
            bean.setCreateTime(temp.getCreateTime());
            bean.setUpdateTime(time);
            // clear removes every row, so the following insert leaves this bean as the only row,
            // whatever its id.
            userTokenDao.clear();
            userTokenDao.insert(bean);
        } else {
            bean.setCreateTime(time);
            bean.setUpdateTime(time);
            userTokenDao.insert(bean);
        }
        return bean;
    }
}
