/*
 * Moves the schema from version 12 to 13 by creating file_history, whose autoincrement key is
 * named print_history_id, then calls the logging hook; IF NOT EXISTS keeps an existing table as it
 * is.
 */
package db;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
class PtDatabase_AutoMigration_12_13_Impl extends Migration {
  private final AutoMigrationSpec callback;

  public PtDatabase_AutoMigration_12_13_Impl() {
    super(12, 13);
    this.callback = new db.PtDatabase.AutoMigration();
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `file_history` (`print_history_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `file_name` TEXT, `file_path` TEXT, `file_type` TEXT, `update_time` INTEGER NOT NULL)");
    callback.onPostMigrate(db);
  }
}
