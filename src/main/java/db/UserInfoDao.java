/*
 * Room access to the user_info table. insertOrUpdateUserInfo treats the table as holding at most
 * one user: it checks for any stored row, converts the end time string to epoch milliseconds, and
 * then inserts or updates.
 */
package db;

import android.text.TextUtils;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.zaltalor.cloud.api.bean.UserInfo;

import utils.DateUtils;

@Dao
public interface UserInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(UserInfo bean);

    @Update
    void update(UserInfo bean);

    @Query("delete from user_info")
    void clear();

    @Query("select * from user_info limit 1")
    UserInfo getUserInfo();


    /**
     * A parse failure is caught and its stack trace printed, so nothing is written, yet bean is
     * still returned.
     */
    static UserInfo insertOrUpdateUserInfo(final UserInfo bean) {
        UserInfoDao userInfoDao = PtDatabase.getInstance().userInfoDao();
        UserInfo temp = userInfoDao.getUserInfo();
        long time = System.currentTimeMillis();
        try {
            if(bean.getEndTime()!=null&& !TextUtils.isEmpty(bean.getEndTime())){
                // The T between date and time is replaced with a space before parsing; a null or
                // empty end time stores 0.
                long temp_end_time = DateUtils.stringToTimeInMillis(bean.getEndTime().replace("T"," "));
                bean.setMembershipEndTime(temp_end_time);
            }else{
                bean.setMembershipEndTime(0L);
            }
            // The update matches on bean's own primary key, and the stored row only decides which
            // path to take. create_time is set only on insert.
            if (temp == null) {
                bean.setCreateTime(time);
                bean.setUpdateTime(time);
                userInfoDao.insert(bean);
            } else {
                bean.setUpdateTime(time);
                userInfoDao.update(bean);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return bean;
    }

}
