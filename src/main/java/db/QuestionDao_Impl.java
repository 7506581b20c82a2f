/*
 * Persists and reads QuestionData rows in the question_data table through a Room database. The
 * constructor builds four statements: an insert, a delete by id, a full-row update and a delete by
 * area type. Each one holds its SQL and the order in which it binds values. The write methods run
 * one of these inside a transaction that commits only if the statement finishes without throwing.
 * The two read methods map at most one row back into a QuestionData, reading columns by name and
 * turning SQL NULL into Java null for text fields.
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

import com.zaltalor.cloud.api.entity.question.QuestionData;

import java.util.Collections;
import java.util.List;

/**
 * Implements QuestionDao against the single database passed to the constructor. Every adapter
 * below is built over that same database, so their writes share its transactions.
 */
public final class QuestionDao_Impl implements QuestionDao {
  /**
   * Every adapter, shared statement and query in this class runs against this database, and its
   * begin/set-successful/end calls frame each write.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT statement and its binding rules. It is built once in the constructor and
   * reused by every insert call.
   */
  private final EntityInsertionAdapter<QuestionData> __insertionAdapterOfQuestionData;

  /**
   * Deletes by primary key only: its bind step reads nothing but the id, so the other fields of
   * the passed object play no part in which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<QuestionData> __deletionAdapterOfQuestionData;

  /**
   * Rewrites all eighteen columns of the row whose id matches. The id is bound twice, once as a
   * value and once in the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<QuestionData> __updateAdapterOfQuestionData;

  /**
   * One shared statement for deleting by area type. deleteQuestionData pairs acquire and release
   * around each use so the statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteQuestionData;

  public QuestionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuestionData = new EntityInsertionAdapter<QuestionData>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL before it is stored, which lets SQLite choose
        // the key when id is the table's integer primary key. For example, id 0 is stored as NULL
        // and a new key is picked, while id 7 is stored as 7. With OR ABORT, inserting an id that
        // already exists makes the call throw.
        return "INSERT OR ABORT INTO `question_data` (`id`,`question_id`,`question_url`,`area_type`,`question_plan_type`,`popup_image_url`,`ios_version_code`,`android_version_code`,`start_time`,`end_time`,`prompt_period`,`intercept_sign`,`update_time`,`create_time`,`isCommit`,`commit_time`,`last_show_time`,`banner_image_url`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionData value) {
        // Placeholders 1 to 18 follow the column list in createQuery exactly. Reordering either
        // the columns or these bind calls would write values into the wrong columns.
        stmt.bindLong(1, value.getId());
        // Each nullable text field is checked first, so a null value is bound as SQL NULL instead
        // of being passed to bindString.
        if (value.getQuestionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQuestionId());
        }
        if (value.getQuestionUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQuestionUrl());
        }
        if (value.getAreaType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAreaType());
        }
        if (value.getQuestionPlanType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getQuestionPlanType());
        }
        if (value.getPopupImageUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPopupImageUrl());
        }
        if (value.getIosVersionCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIosVersionCode());
        }
        if (value.getAndroidVersionCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAndroidVersionCode());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEndTime());
        }
        // promptPeriod, updateTime, isCommit, commitTime and lastShowTime are primitives, so they
        // are bound directly with no null check. The int values are widened to long for bindLong.
        stmt.bindLong(11, value.getPromptPeriod());
        if (value.getInterceptSign() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getInterceptSign());
        }
        stmt.bindLong(13, value.getUpdateTime());
        if (value.getCreateTime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCreateTime());
        }
        // isCommit is an int stored through bindLong, so whatever int the entity holds (for
        // example 0 or 1) is written unchanged.
        stmt.bindLong(15, value.getIsCommit());
        stmt.bindLong(16, value.getCommitTime());
        stmt.bindLong(17, value.getLastShowTime());
        if (value.getBannerImageUrl() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getBannerImageUrl());
        }
      }
    };
    // Delete adapter: the single placeholder is the row's primary key.
    this.__deletionAdapterOfQuestionData = new EntityDeletionOrUpdateAdapter<QuestionData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `question_data` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionData value) {
        // Only the id is bound. If no row has this id, the DELETE matches nothing and the call
        // completes without error.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfQuestionData = new EntityDeletionOrUpdateAdapter<QuestionData>(__db) {
      @Override
      public String createQuery() {
        // SET writes every column, including id itself, and WHERE picks the row by the same id.
        // The update therefore never moves a row to a new key. With OR ABORT, a constraint
        // conflict makes the call throw.
        return "UPDATE OR ABORT `question_data` SET `id` = ?,`question_id` = ?,`question_url` = ?,`area_type` = ?,`question_plan_type` = ?,`popup_image_url` = ?,`ios_version_code` = ?,`android_version_code` = ?,`start_time` = ?,`end_time` = ?,`prompt_period` = ?,`intercept_sign` = ?,`update_time` = ?,`create_time` = ?,`isCommit` = ?,`commit_time` = ?,`last_show_time` = ?,`banner_image_url` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionData value) {
        // Positions 1 to 18 use the same order and null handling as the insert binding above. The
        // two binders must change together with the column list.
        stmt.bindLong(1, value.getId());
        if (value.getQuestionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQuestionId());
        }
        if (value.getQuestionUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQuestionUrl());
        }
        if (value.getAreaType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAreaType());
        }
        if (value.getQuestionPlanType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getQuestionPlanType());
        }
        if (value.getPopupImageUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPopupImageUrl());
        }
        if (value.getIosVersionCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIosVersionCode());
        }
        if (value.getAndroidVersionCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAndroidVersionCode());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEndTime());
        }
        // Primitive fields are bound without null checks, exactly as in the insert binder.
        stmt.bindLong(11, value.getPromptPeriod());
        if (value.getInterceptSign() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getInterceptSign());
        }
        stmt.bindLong(13, value.getUpdateTime());
        if (value.getCreateTime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCreateTime());
        }
        stmt.bindLong(15, value.getIsCommit());
        stmt.bindLong(16, value.getCommitTime());
        stmt.bindLong(17, value.getLastShowTime());
        if (value.getBannerImageUrl() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getBannerImageUrl());
        }
        // Placeholder 19 is the WHERE id. Because it is bound from the same getId() as placeholder
        // 1, the SET id leaves the key unchanged. An entity whose id is not in the table updates
        // nothing.
        stmt.bindLong(19, value.getId());
      }
    };
    this.__preparedStmtOfDeleteQuestionData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row whose area_type equals the argument. A null argument is bound as NULL,
        // and area_type = NULL is never true in SQL, so that call deletes no rows.
        final String _query = "delete from question_data where area_type=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final QuestionData questionData) {
    // Guards against being called inside a suspending transaction before this blocking transaction
    // starts.
    __db.assertNotSuspendingTransaction();
    // The insert runs inside its own transaction. setTransactionSuccessful is reached only if the
    // insert returns normally, so an exception, such as an OR ABORT conflict, reaches
    // endTransaction without success and the write is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuestionData.insert(questionData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final QuestionData questionData) {
    // Same blocking-transaction guard as insert.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id and runs the DELETE. A missing id simply affects no rows.
      __deletionAdapterOfQuestionData.handle(questionData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final QuestionData questionData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds all nineteen placeholders and runs the UPDATE. The transaction commits only
      // if it returns normally.
      __updateAdapterOfQuestionData.handle(questionData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteQuestionData(final String area_type) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before binding, so the area type is bound onto the instance
    // that will actually run.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteQuestionData.acquire();
    // The statement has one placeholder, so binding always starts and ends at index 1.
    int _argIndex = 1;
    if (area_type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, area_type);
    }
    // The transaction is opened after binding. Binding changes only the statement, not the
    // database.
    __db.beginTransaction();
    try {
      // The number of rows removed is returned by executeUpdateDelete but not used, so callers
      // cannot tell whether anything was deleted.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction ends, on both the normal and the exception
      // path, so the next caller can acquire it again.
      __preparedStmtOfDeleteQuestionData.release(_stmt);
    }
  }

  @Override
  public QuestionData getQuestionData(final String id) {
    // Matches on question_id, not on the primary key id, even though the parameter is named id. If
    // several rows share a question_id, only the first row the cursor returns is mapped, and
    // without ORDER BY, SQL does not fix which row that is.
    final String _sql = "select * from question_data where question_id=?";
    // Acquires a query object sized for one argument. It is released in the finally block after
    // the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as NULL, and question_id = NULL matches no row, so the method
    // returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread. false asks for the cursor as returned, without copying
    // it, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. A missing column
      // throws here instead of being read at a wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "question_id");
      final int _cursorIndexOfQuestionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "question_url");
      final int _cursorIndexOfAreaType = CursorUtil.getColumnIndexOrThrow(_cursor, "area_type");
      final int _cursorIndexOfQuestionPlanType = CursorUtil.getColumnIndexOrThrow(_cursor, "question_plan_type");
      final int _cursorIndexOfPopupImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "popup_image_url");
      final int _cursorIndexOfIosVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ios_version_code");
      final int _cursorIndexOfAndroidVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "android_version_code");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfPromptPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "prompt_period");
      final int _cursorIndexOfInterceptSign = CursorUtil.getColumnIndexOrThrow(_cursor, "intercept_sign");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfIsCommit = CursorUtil.getColumnIndexOrThrow(_cursor, "isCommit");
      final int _cursorIndexOfCommitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "commit_time");
      final int _cursorIndexOfLastShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_show_time");
      final int _cursorIndexOfBannerImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_url");
      final QuestionData _result;
      // moveToFirst is false when no row matched, and the method then returns null instead of an
      // empty object.
      if (_cursor.moveToFirst()) {
        _result = new QuestionData();
        final int _tmpId;
        // id is read as an int and stored with setId.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpQuestionId;
        // Text columns are checked with isNull so that SQL NULL becomes Java null.
        if (_cursor.isNull(_cursorIndexOfQuestionId)) {
          _tmpQuestionId = null;
        } else {
          _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
        }
        _result.setQuestionId(_tmpQuestionId);
        final String _tmpQuestionUrl;
        if (_cursor.isNull(_cursorIndexOfQuestionUrl)) {
          _tmpQuestionUrl = null;
        } else {
          _tmpQuestionUrl = _cursor.getString(_cursorIndexOfQuestionUrl);
        }
        _result.setQuestionUrl(_tmpQuestionUrl);
        final String _tmpAreaType;
        if (_cursor.isNull(_cursorIndexOfAreaType)) {
          _tmpAreaType = null;
        } else {
          _tmpAreaType = _cursor.getString(_cursorIndexOfAreaType);
        }
        _result.setAreaType(_tmpAreaType);
        final String _tmpQuestionPlanType;
        if (_cursor.isNull(_cursorIndexOfQuestionPlanType)) {
          _tmpQuestionPlanType = null;
        } else {
          _tmpQuestionPlanType = _cursor.getString(_cursorIndexOfQuestionPlanType);
        }
        _result.setQuestionPlanType(_tmpQuestionPlanType);
        final String _tmpPopupImageUrl;
        if (_cursor.isNull(_cursorIndexOfPopupImageUrl)) {
          _tmpPopupImageUrl = null;
        } else {
          _tmpPopupImageUrl = _cursor.getString(_cursorIndexOfPopupImageUrl);
        }
        _result.setPopupImageUrl(_tmpPopupImageUrl);
        final String _tmpIosVersionCode;
        if (_cursor.isNull(_cursorIndexOfIosVersionCode)) {
          _tmpIosVersionCode = null;
        } else {
          _tmpIosVersionCode = _cursor.getString(_cursorIndexOfIosVersionCode);
        }
        _result.setIosVersionCode(_tmpIosVersionCode);
        final String _tmpAndroidVersionCode;
        if (_cursor.isNull(_cursorIndexOfAndroidVersionCode)) {
          _tmpAndroidVersionCode = null;
        } else {
          _tmpAndroidVersionCode = _cursor.getString(_cursorIndexOfAndroidVersionCode);
        }
        _result.setAndroidVersionCode(_tmpAndroidVersionCode);
        final String _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        }
        _result.setStartTime(_tmpStartTime);
        final String _tmpEndTime;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        }
        _result.setEndTime(_tmpEndTime);
        final int _tmpPromptPeriod;
        // Primitive columns are read without an isNull check. promptPeriod and isCommit are read
        // as int; updateTime, commitTime and lastShowTime are read as long.
        _tmpPromptPeriod = _cursor.getInt(_cursorIndexOfPromptPeriod);
        _result.setPromptPeriod(_tmpPromptPeriod);
        final String _tmpInterceptSign;
        if (_cursor.isNull(_cursorIndexOfInterceptSign)) {
          _tmpInterceptSign = null;
        } else {
          _tmpInterceptSign = _cursor.getString(_cursorIndexOfInterceptSign);
        }
        _result.setInterceptSign(_tmpInterceptSign);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.setUpdateTime(_tmpUpdateTime);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _result.setCreateTime(_tmpCreateTime);
        final int _tmpIsCommit;
        _tmpIsCommit = _cursor.getInt(_cursorIndexOfIsCommit);
        _result.setIsCommit(_tmpIsCommit);
        final long _tmpCommitTime;
        _tmpCommitTime = _cursor.getLong(_cursorIndexOfCommitTime);
        _result.setCommitTime(_tmpCommitTime);
        final long _tmpLastShowTime;
        _tmpLastShowTime = _cursor.getLong(_cursorIndexOfLastShowTime);
        _result.setLastShowTime(_tmpLastShowTime);
        final String _tmpBannerImageUrl;
        if (_cursor.isNull(_cursorIndexOfBannerImageUrl)) {
          _tmpBannerImageUrl = null;
        } else {
          _tmpBannerImageUrl = _cursor.getString(_cursorIndexOfBannerImageUrl);
        }
        _result.setBannerImageUrl(_tmpBannerImageUrl);
      } else {
        _result = null;
      }
      // The result is returned from inside the try, so the finally block below still runs first.
      return _result;
    } finally {
      // The cursor is closed before the query object is released, and both run even if mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public QuestionData getQuestionDataByLocal(final String area_type) {
    // Picks the single newest row for an area type. create_time is bound and read as text, so the
    // ordering compares strings, not numbers. For example, "9" sorts above "10" in descending
    // order because '9' > '1'.
    final String _sql = "select * from question_data where area_type=? order by create_time desc limit 1";
    // Same single-argument pooled query as getQuestionData, released in this method's finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null area type binds NULL, matches no row and leads to a null result.
    if (area_type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, area_type);
    }
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread with no cursor copying and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The same by-name column lookup as getQuestionData. A missing column fails before any row
      // is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "question_id");
      final int _cursorIndexOfQuestionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "question_url");
      final int _cursorIndexOfAreaType = CursorUtil.getColumnIndexOrThrow(_cursor, "area_type");
      final int _cursorIndexOfQuestionPlanType = CursorUtil.getColumnIndexOrThrow(_cursor, "question_plan_type");
      final int _cursorIndexOfPopupImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "popup_image_url");
      final int _cursorIndexOfIosVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ios_version_code");
      final int _cursorIndexOfAndroidVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "android_version_code");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfPromptPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "prompt_period");
      final int _cursorIndexOfInterceptSign = CursorUtil.getColumnIndexOrThrow(_cursor, "intercept_sign");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfIsCommit = CursorUtil.getColumnIndexOrThrow(_cursor, "isCommit");
      final int _cursorIndexOfCommitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "commit_time");
      final int _cursorIndexOfLastShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_show_time");
      final int _cursorIndexOfBannerImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_url");
      final QuestionData _result;
      // LIMIT 1 leaves at most one row, so moveToFirst either finds it or the method returns null.
      if (_cursor.moveToFirst()) {
        _result = new QuestionData();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpQuestionId;
        // Text columns map NULL to Java null, the same as in the other query.
        if (_cursor.isNull(_cursorIndexOfQuestionId)) {
          _tmpQuestionId = null;
        } else {
          _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
        }
        _result.setQuestionId(_tmpQuestionId);
        final String _tmpQuestionUrl;
        if (_cursor.isNull(_cursorIndexOfQuestionUrl)) {
          _tmpQuestionUrl = null;
        } else {
          _tmpQuestionUrl = _cursor.getString(_cursorIndexOfQuestionUrl);
        }
        _result.setQuestionUrl(_tmpQuestionUrl);
        final String _tmpAreaType;
        if (_cursor.isNull(_cursorIndexOfAreaType)) {
          _tmpAreaType = null;
        } else {
          _tmpAreaType = _cursor.getString(_cursorIndexOfAreaType);
        }
        _result.setAreaType(_tmpAreaType);
        final String _tmpQuestionPlanType;
        if (_cursor.isNull(_cursorIndexOfQuestionPlanType)) {
          _tmpQuestionPlanType = null;
        } else {
          _tmpQuestionPlanType = _cursor.getString(_cursorIndexOfQuestionPlanType);
        }
        _result.setQuestionPlanType(_tmpQuestionPlanType);
        final String _tmpPopupImageUrl;
        if (_cursor.isNull(_cursorIndexOfPopupImageUrl)) {
          _tmpPopupImageUrl = null;
        } else {
          _tmpPopupImageUrl = _cursor.getString(_cursorIndexOfPopupImageUrl);
        }
        _result.setPopupImageUrl(_tmpPopupImageUrl);
        final String _tmpIosVersionCode;
        if (_cursor.isNull(_cursorIndexOfIosVersionCode)) {
          _tmpIosVersionCode = null;
        } else {
          _tmpIosVersionCode = _cursor.getString(_cursorIndexOfIosVersionCode);
        }
        _result.setIosVersionCode(_tmpIosVersionCode);
        final String _tmpAndroidVersionCode;
        if (_cursor.isNull(_cursorIndexOfAndroidVersionCode)) {
          _tmpAndroidVersionCode = null;
        } else {
          _tmpAndroidVersionCode = _cursor.getString(_cursorIndexOfAndroidVersionCode);
        }
        _result.setAndroidVersionCode(_tmpAndroidVersionCode);
        final String _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        }
        _result.setStartTime(_tmpStartTime);
        final String _tmpEndTime;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        }
        _result.setEndTime(_tmpEndTime);
        final int _tmpPromptPeriod;
        // Primitive columns are copied without null checks, in the same order as in
        // getQuestionData.
        _tmpPromptPeriod = _cursor.getInt(_cursorIndexOfPromptPeriod);
        _result.setPromptPeriod(_tmpPromptPeriod);
        final String _tmpInterceptSign;
        if (_cursor.isNull(_cursorIndexOfInterceptSign)) {
          _tmpInterceptSign = null;
        } else {
          _tmpInterceptSign = _cursor.getString(_cursorIndexOfInterceptSign);
        }
        _result.setInterceptSign(_tmpInterceptSign);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.setUpdateTime(_tmpUpdateTime);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _result.setCreateTime(_tmpCreateTime);
        final int _tmpIsCommit;
        _tmpIsCommit = _cursor.getInt(_cursorIndexOfIsCommit);
        _result.setIsCommit(_tmpIsCommit);
        final long _tmpCommitTime;
        _tmpCommitTime = _cursor.getLong(_cursorIndexOfCommitTime);
        _result.setCommitTime(_tmpCommitTime);
        final long _tmpLastShowTime;
        _tmpLastShowTime = _cursor.getLong(_cursorIndexOfLastShowTime);
        _result.setLastShowTime(_tmpLastShowTime);
        final String _tmpBannerImageUrl;
        if (_cursor.isNull(_cursorIndexOfBannerImageUrl)) {
          _tmpBannerImageUrl = null;
        } else {
          _tmpBannerImageUrl = _cursor.getString(_cursorIndexOfBannerImageUrl);
        }
        _result.setBannerImageUrl(_tmpBannerImageUrl);
      } else {
        _result = null;
      }
      // The single mapped row, or null when the area type has no rows.
      return _result;
    } finally {
      // The cursor is closed, then the query object is released, on every exit path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list: every field is bound and read as a plain SQLite text or integer type,
   * so no converter classes are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
