/*
 * Reads and writes the ai_document table through Room, mapping each row to an AiDocumentBean of
 * seven columns. The constructor builds insert, delete and update adapters, plus one shared
 * statement for deleting old rows. Insert and update share bindAiDocumentBean, and both list
 * queries share queryList, which turns each cursor row into a bean through the converter at the
 * end. Each write runs in a transaction that is committed only after the statement succeeds; each
 * read closes its cursor and releases its query in finally.
 */
package db.aiDocument;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Data access for the `ai_document` table, written from AiAddDocumentDao as the other DAO
 * implementations are. Each write runs in its own transaction; each read maps the columns by
 * name into new `AiDocumentBean` objects.
 */
public final class AiAddDocumentDao_Impl implements AiAddDocumentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AiDocumentBean> __insertionAdapterOfAiDocumentBean;

  /**
   * Deletes by key only; the other fields of the bean passed in are not bound.
   */
  private final EntityDeletionOrUpdateAdapter<AiDocumentBean> __deletionAdapterOfAiDocumentBean;

  private final EntityDeletionOrUpdateAdapter<AiDocumentBean> __updateAdapterOfAiDocumentBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteExpireDocumentData;

  public AiAddDocumentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAiDocumentBean = new EntityInsertionAdapter<AiDocumentBean>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL, so the table picks the key of a new row.
        return "INSERT OR REPLACE INTO `ai_document` (`id`,`title`,`filePath`,`content`,`file_create_time`,`enableStyle`,`enableSave`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AiDocumentBean value) {
        bindAiDocumentBean(stmt, value);
      }
    };
    this.__deletionAdapterOfAiDocumentBean = new EntityDeletionOrUpdateAdapter<AiDocumentBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ai_document` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AiDocumentBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfAiDocumentBean = new EntityDeletionOrUpdateAdapter<AiDocumentBean>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: if the new id collides with another row, that row is deleted instead of the
        // update aborting, unlike the update on user_info.
        return "UPDATE OR REPLACE `ai_document` SET `id` = ?,`title` = ?,`filePath` = ?,`content` = ?,`file_create_time` = ?,`enableStyle` = ?,`enableSave` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AiDocumentBean value) {
        bindAiDocumentBean(stmt, value);
        // Parameter 8 is the WHERE key, bound from the same getId as parameter 1, so the update
        // rewrites the fields of the row with this id and keeps its key.
        stmt.bindLong(8, value.getId());
      }
    };
    this.__preparedStmtOfDeleteExpireDocumentData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The DAO names the property fileCreateTime; its column is file_create_time.
        final String _query = "DELETE FROM ai_document where file_create_time <= ?";
        return _query;
      }
    };
  }

  /**
   * Binds the seven columns in the order both the insert and the update statements list them.
   * title, filePath and content are non-null properties, as the NOT NULL columns need.
   */
  private static void bindAiDocumentBean(SupportSQLiteStatement stmt, AiDocumentBean value) {
    stmt.bindLong(1, value.getId());
    stmt.bindString(2, value.getTitle());
    stmt.bindString(3, value.getFilePath());
    stmt.bindString(4, value.getContent());
    stmt.bindLong(5, value.getFileCreateTime());
    // Booleans are stored as 1 or 0; the converter turns any non-zero value back into true.
    stmt.bindLong(6, value.getEnableStyle() ? 1 : 0);
    stmt.bindLong(7, value.getEnableSave() ? 1 : 0);
  }

  @Override
  public List<AiDocumentBean> getAiDocument() {
    // Sorted by id in descending order, so the row with the highest key comes first.
    final String _sql = "SELECT * FROM ai_document order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return queryList(_statement);
  }

  @Override
  public List<AiDocumentBean> getAiDocument(final String queryKey) {
    final String _sql = "SELECT * FROM ai_document where title like'%'||?||'%' or filePath like'%'||?||'%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The same key fills both placeholders, so a row matches when either its title or its filePath
    // contains the key; for the key abc, a title of xabcx matches.
    _statement.bindString(_argIndex, queryKey);
    _argIndex = 2;
    _statement.bindString(_argIndex, queryKey);
    return queryList(_statement);
  }

  @Override
  public long insert(final AiDocumentBean data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id that SQLite reports for the written row. An id of 0 lets the table
      // choose a new key, while a non-zero id that already exists replaces that row.
      final long _result = __insertionAdapterOfAiDocumentBean.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AiDocumentBean data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A bean whose id matches no row deletes nothing, and the transaction still commits.
      __deletionAdapterOfAiDocumentBean.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AiDocumentBean data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAiDocumentBean.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public AiDocumentBean getCurrentAiDocument(final long id) {
    final String _sql = "Select * from ai_document where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final AiDocumentBean _result;
      // The row is found by key; when no row has that id, the method returns null rather than
      // throwing.
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_dbAiDocumentAiDocumentBean(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteExpireDocumentData(final long maxTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpireDocumentData.acquire();
    int _argIndex = 1;
    // maxTime is bound before the transaction opens. The comparison is inclusive: with a maxTime
    // of 1000, a row whose file_create_time is 1000 is deleted, while a row at 1001 stays.
    _stmt.bindLong(_argIndex, maxTime);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, also when the delete fails, so the shared statement can be
      // acquired again.
      __preparedStmtOfDeleteExpireDocumentData.release(_stmt);
    }
  }

  @Override
  public List<String> getAllFilePath() {
    final String _sql = "SELECT filePath FROM ai_document";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // One entry per row, duplicates included, in no fixed order because the query has no ORDER
      // BY; a NULL path becomes a null entry.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Index 0 is the only column the query selects.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private List<AiDocumentBean> queryList(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount sizes the list up front; an empty table gives an empty list, never null.
      final List<AiDocumentBean> _result = new ArrayList<AiDocumentBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_dbAiDocumentAiDocumentBean(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Column indexes are looked up by name on every call, so the lookup is repeated for each row;
   * getColumnIndexOrThrow fails if a column is missing.
   */
  private AiDocumentBean __entityCursorConverter_dbAiDocumentAiDocumentBean(Cursor cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
    final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
    final int _cursorIndexOfFileCreateTime = CursorUtil.getColumnIndexOrThrow(cursor, "file_create_time");
    final int _cursorIndexOfEnableStyle = CursorUtil.getColumnIndexOrThrow(cursor, "enableStyle");
    final int _cursorIndexOfEnableSave = CursorUtil.getColumnIndexOrThrow(cursor, "enableSave");
    final AiDocumentBean _entity = new AiDocumentBean();
    _entity.setId(cursor.getLong(_cursorIndexOfId));
    // getString returns whatever the column holds, because no null branch is written here, unlike
    // in getAllFilePath.
    _entity.setTitle(cursor.getString(_cursorIndexOfTitle));
    _entity.setFilePath(cursor.getString(_cursorIndexOfFilePath));
    _entity.setContent(cursor.getString(_cursorIndexOfContent));
    _entity.setFileCreateTime(cursor.getLong(_cursorIndexOfFileCreateTime));
    _entity.setEnableStyle(cursor.getInt(_cursorIndexOfEnableStyle) != 0);
    _entity.setEnableSave(cursor.getInt(_cursorIndexOfEnableSave) != 0);
    return _entity;
  }

  /**
   * Empty because every column maps to a number, a string or a boolean, which Room handles itself.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
