/*
 * Implements UserTokenDao on a RoomDatabase with hand-written SQL against user_token. The
 * constructor builds an insertion adapter, an update adapter and a shared delete statement once.
 * Each write method wraps its single statement in a transaction, and setTransactionSuccessful must
 * come before endTransaction or the change is rolled back. The two reads acquire a pooled query,
 * bind its arguments, resolve column positions by name and copy each row into a UserToken. In
 * finally they close the cursor and release the query back to the pool.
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

import com.zaltalor.cloud.api.bean.UserToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class UserTokenDao_Impl implements UserTokenDao {
  /**
   * The database shared by every statement built here.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserToken> __insertionAdapterOfUserToken;

  private final EntityDeletionOrUpdateAdapter<UserToken> __updateAdapterOfUserToken;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public UserTokenDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column order in the SQL fixes the bind positions: id is 1, the three token strings are 2
    // to 4, expires_in is 5, then create_time and update_time.
    this.__insertionAdapterOfUserToken = new EntityInsertionAdapter<UserToken>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `user_token` (`id`,`access_token`,`refresh_token`,`token_type`,`expires_in`,`create_time`,`update_time`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserToken value) {
        // Nullable strings are bound as SQL NULL; the numeric fields are primitives and are always
        // bound.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getAccess_token() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccess_token());
        }
        if (value.getRefresh_token() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRefresh_token());
        }
        if (value.getToken_type() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getToken_type());
        }
        stmt.bindLong(5, value.getExpires_in());
        stmt.bindLong(6, value.getCreateTime());
        stmt.bindLong(7, value.getUpdateTime());
      }
    };
    // The UPDATE matches rows by the id bound at position 8. Because id = NULL is never true in
    // SQL, a token with a null id updates no row.
    this.__updateAdapterOfUserToken = new EntityDeletionOrUpdateAdapter<UserToken>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `user_token` SET `id` = ?,`access_token` = ?,`refresh_token` = ?,`token_type` = ?,`expires_in` = ?,`create_time` = ?,`update_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserToken value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getAccess_token() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccess_token());
        }
        if (value.getRefresh_token() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRefresh_token());
        }
        if (value.getToken_type() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getToken_type());
        }
        stmt.bindLong(5, value.getExpires_in());
        stmt.bindLong(6, value.getCreateTime());
        stmt.bindLong(7, value.getUpdateTime());
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getId());
        }
      }
    };
    // Compiled once and reused: acquire lends the cached statement, or a new one if it is already
    // lent out, and release returns it.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from user_token";
        return _query;
      }
    };
  }

  @Override
  public void insert(final UserToken bean) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Any exception skips setTransactionSuccessful, so endTransaction rolls the insert back and
      // the exception propagates to the caller.
      __insertionAdapterOfUserToken.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final UserToken bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds and runs the UPDATE; an id with no matching row changes nothing and raises no
      // error.
      __updateAdapterOfUserToken.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally, only after the
    // transaction ends, so it goes back to the cache even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public List<UserToken> getListById(final String token) {
    final String _sql = "select * from user_token where id=?";
    // The pooled query is sized for one argument and must be released after use, which the finally
    // block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null token binds NULL, and id = NULL matches nothing, so the returned list is empty.
    if (token == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, token);
    }
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory, and null means there is no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Positions are looked up once by name, so the mapping does not depend on the table's column
      // order; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "access_token");
      final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refresh_token");
      final int _cursorIndexOfTokenType = CursorUtil.getColumnIndexOrThrow(_cursor, "token_type");
      final int _cursorIndexOfExpiresIn = CursorUtil.getColumnIndexOrThrow(_cursor, "expires_in");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      // Sized to the row count so the list does not resize during the loop.
      final List<UserToken> _result = new ArrayList<UserToken>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserToken _item;
        _item = new UserToken();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpAccess_token;
        if (_cursor.isNull(_cursorIndexOfAccessToken)) {
          _tmpAccess_token = null;
        } else {
          _tmpAccess_token = _cursor.getString(_cursorIndexOfAccessToken);
        }
        _item.setAccess_token(_tmpAccess_token);
        final String _tmpRefresh_token;
        if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
          _tmpRefresh_token = null;
        } else {
          _tmpRefresh_token = _cursor.getString(_cursorIndexOfRefreshToken);
        }
        _item.setRefresh_token(_tmpRefresh_token);
        final String _tmpToken_type;
        if (_cursor.isNull(_cursorIndexOfTokenType)) {
          _tmpToken_type = null;
        } else {
          _tmpToken_type = _cursor.getString(_cursorIndexOfTokenType);
        }
        _item.setToken_type(_tmpToken_type);
        final int _tmpExpires_in;
        // expires_in is read as an int and the two times as longs, matching the entity's setters.
        _tmpExpires_in = _cursor.getInt(_cursorIndexOfExpiresIn);
        _item.setExpires_in(_tmpExpires_in);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UserToken getToken() {
    // With limit 1 and no order, the first row SQLite yields is returned. An empty table gives
    // null, which insertOrUpdateUserToken reads as no token stored.
    final String _sql = "select * from user_token limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "access_token");
      final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refresh_token");
      final int _cursorIndexOfTokenType = CursorUtil.getColumnIndexOrThrow(_cursor, "token_type");
      final int _cursorIndexOfExpiresIn = CursorUtil.getColumnIndexOrThrow(_cursor, "expires_in");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final UserToken _result;
      // moveToFirst is false only when the result is empty.
      if(_cursor.moveToFirst()) {
        _result = new UserToken();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpAccess_token;
        if (_cursor.isNull(_cursorIndexOfAccessToken)) {
          _tmpAccess_token = null;
        } else {
          _tmpAccess_token = _cursor.getString(_cursorIndexOfAccessToken);
        }
        _result.setAccess_token(_tmpAccess_token);
        final String _tmpRefresh_token;
        if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
          _tmpRefresh_token = null;
        } else {
          _tmpRefresh_token = _cursor.getString(_cursorIndexOfRefreshToken);
        }
        _result.setRefresh_token(_tmpRefresh_token);
        final String _tmpToken_type;
        if (_cursor.isNull(_cursorIndexOfTokenType)) {
          _tmpToken_type = null;
        } else {
          _tmpToken_type = _cursor.getString(_cursorIndexOfTokenType);
        }
        _result.setToken_type(_tmpToken_type);
        final int _tmpExpires_in;
        _tmpExpires_in = _cursor.getInt(_cursorIndexOfExpiresIn);
        _result.setExpires_in(_tmpExpires_in);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.setUpdateTime(_tmpUpdateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed, since every column maps to a string, an int or a long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
