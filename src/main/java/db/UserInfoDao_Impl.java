/*
 * Reads and writes the user_info table through Room, mapping the UserInfo bean to thirteen columns
 * and back. The constructor builds an insert adapter, an update adapter and a shared delete
 * statement over one RoomDatabase. Insert and update both bind their columns through bindUserInfo,
 * and update binds the key once more for its WHERE clause. Each write runs in its own transaction,
 * which is marked successful only after the statement returns, so a throw leaves it rolled back
 * when endTransaction runs. getUserInfo reads at most one row and returns null on an empty table.
 */
package db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zaltalor.cloud.api.bean.UserInfo;

import java.util.Collections;
import java.util.List;

/**
 * Data access for the `user_info` table, written from UserInfoDao as the other DAO
 * implementations are. The table holds the signed-in user's one row.
 */
public final class UserInfoDao_Impl implements UserInfoDao {
  /**
   * The database that every statement and transaction here runs against; each adapter below is
   * created over it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserInfo> __insertionAdapterOfUserInfo;

  private final EntityDeletionOrUpdateAdapter<UserInfo> __updateAdapterOfUserInfo;

  /**
   * A reusable DELETE statement; clear acquires it and must release it after use so it can be
   * handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public UserInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserInfo = new EntityInsertionAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        // REPLACE: a row with the same id is removed and the new one written.
        return "INSERT OR REPLACE INTO `user_info` (`id`,`username`,`nickname`,`avatar`,`mobile`,`email`,`endTime`,`create_time`,`update_time`,`membership_start_time`,`membership_end_time`,`userRank`,`onlineNum`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        bindUserInfo(stmt, value);
      }
    };
    this.__updateAdapterOfUserInfo = new EntityDeletionOrUpdateAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        // The row is found by the bean's id; no row with that id means nothing changes.
        return "UPDATE OR ABORT `user_info` SET `id` = ?,`username` = ?,`nickname` = ?,`avatar` = ?,`mobile` = ?,`email` = ?,`endTime` = ?,`create_time` = ?,`update_time` = ?,`membership_start_time` = ?,`membership_end_time` = ?,`userRank` = ?,`onlineNum` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        bindUserInfo(stmt, value);
        // Parameter 14 is the WHERE key. A null id binds NULL, and because id = NULL is never true
        // in SQL, the update then matches no row.
        if (value.getId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getId());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from user_info";
        return _query;
      }
    };
  }

  /**
   * Binds the columns in the order both the insert and the update statements list them.
   */
  private static void bindUserInfo(SupportSQLiteStatement stmt, UserInfo value) {
    // Each of the seven text columns binds NULL when its getter returns null, because bindString
    // does not accept null.
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getId());
    }
    if (value.getUsername() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getUsername());
    }
    if (value.getNickname() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getNickname());
    }
    if (value.getAvatar() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getAvatar());
    }
    if (value.getMobile() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getMobile());
    }
    if (value.getEmail() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getEmail());
    }
    if (value.getEndTime() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getEndTime());
    }
    // Columns 8 to 13 are bound as numbers with no null branch, unlike the text columns above;
    // getUserInfo reads them back the same way, with getLong and getInt.
    stmt.bindLong(8, value.getCreateTime());
    stmt.bindLong(9, value.getUpdateTime());
    stmt.bindLong(10, value.getMembershipStartTime());
    stmt.bindLong(11, value.getMembershipEndTime());
    stmt.bindLong(12, value.getUserRank());
    stmt.bindLong(13, value.getOnlineNum());
  }

  @Override
  public void insert(final UserInfo bean) {
    // Room's thread check runs before the transaction opens. If the insert throws,
    // setTransactionSuccessful is skipped and endTransaction in finally rolls the write back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserInfo.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final UserInfo bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the update bound for this bean; the count of changed rows that it returns is
      // not used.
      __updateAdapterOfUserInfo.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and given back in finally, after
    // endTransaction, so it is released even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // Removes every row, so a later getUserInfo returns null.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public UserInfo getUserInfo() {
    // limit 1 keeps the result to one row even if the table held more; with no ORDER BY, which row
    // comes back is not fixed.
    final String _sql = "select * from user_info limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name rather than by position, so the column order of select * does
      // not matter; a missing column makes the lookup throw.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfMembershipStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "membership_start_time");
      final int _cursorIndexOfMembershipEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "membership_end_time");
      final int _cursorIndexOfUserRank = CursorUtil.getColumnIndexOrThrow(_cursor, "userRank");
      final int _cursorIndexOfOnlineNum = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineNum");
      final UserInfo _result;
      // On an empty table moveToFirst is false and the method returns null.
      if (_cursor.moveToFirst()) {
        _result = new UserInfo();
        // Text columns turn SQL NULL into Java null; the numeric columns below are read without an
        // isNull check.
        _result.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
        _result.setUsername(_cursor.isNull(_cursorIndexOfUsername) ? null : _cursor.getString(_cursorIndexOfUsername));
        _result.setNickname(_cursor.isNull(_cursorIndexOfNickname) ? null : _cursor.getString(_cursorIndexOfNickname));
        _result.setAvatar(_cursor.isNull(_cursorIndexOfAvatar) ? null : _cursor.getString(_cursorIndexOfAvatar));
        _result.setMobile(_cursor.isNull(_cursorIndexOfMobile) ? null : _cursor.getString(_cursorIndexOfMobile));
        _result.setEmail(_cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail));
        _result.setEndTime(_cursor.isNull(_cursorIndexOfEndTime) ? null : _cursor.getString(_cursorIndexOfEndTime));
        _result.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        _result.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
        _result.setMembershipStartTime(_cursor.getLong(_cursorIndexOfMembershipStartTime));
        _result.setMembershipEndTime(_cursor.getLong(_cursorIndexOfMembershipEndTime));
        _result.setUserRank(_cursor.getInt(_cursorIndexOfUserRank));
        _result.setOnlineNum(_cursor.getInt(_cursorIndexOfOnlineNum));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released on every exit, including when a column lookup
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because every column maps straight to a string or a number, so no type converter is
   * needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
