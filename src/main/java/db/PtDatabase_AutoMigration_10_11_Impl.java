/*
 * Moves the schema from version 10 to 11. It adds print_file_name and print_index to
 * print_history, then rebuilds scan_history by copying its rows into a new table, dropping the old
 * table and renaming the new one. Finally it calls the shared AutoMigration hook, which logs.
 */
package db;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
class PtDatabase_AutoMigration_10_11_Impl extends Migration {
  private final AutoMigrationSpec callback;

  public PtDatabase_AutoMigration_10_11_Impl() {
    super(10, 11);
    this.callback = new db.PtDatabase.AutoMigration();
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `print_history` ADD COLUMN `print_file_name` TEXT DEFAULT NULL");
    // A NOT NULL column added to a table that has rows needs a default; existing rows get
    // print_index 0.
    db.execSQL("ALTER TABLE `print_history` ADD COLUMN `print_index` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_scan_history` (`scan_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `scan_name` TEXT, `scan_index` INTEGER NOT NULL, `scan_path` TEXT, `scan_print_name` TEXT, `update_time` INTEGER NOT NULL, `type` TEXT, `scan_result` INTEGER NOT NULL)");
    // Rows are copied before the old table is dropped, and scan_id is copied too, so existing ids
    // survive the rebuild.
    db.execSQL("INSERT INTO `_new_scan_history` (`update_time`,`scan_path`,`scan_id`,`scan_index`,`scan_name`,`type`,`scan_print_name`,`scan_result`) SELECT `update_time`,`scan_path`,`scan_id`,`scan_index`,`scan_name`,`type`,`scan_print_name`,`scan_result` FROM `scan_history`");
    db.execSQL("DROP TABLE `scan_history`");
    db.execSQL("ALTER TABLE `_new_scan_history` RENAME TO `scan_history`");
    callback.onPostMigrate(db);
  }
}
