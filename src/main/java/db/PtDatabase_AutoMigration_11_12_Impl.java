/*
 * Moves the schema from version 11 to 12 by rebuilding print_history. It creates
 * _new_print_history, copies every row across by column name, drops the old table, renames the new
 * one into place, and then calls the logging hook.
 */
package db;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
class PtDatabase_AutoMigration_11_12_Impl extends Migration {
  private final AutoMigrationSpec callback;

  public PtDatabase_AutoMigration_11_12_Impl() {
    super(11, 12);
    this.callback = new db.PtDatabase.AutoMigration();
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_print_history` (`print_history_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `print_name` TEXT, `print_file_name` TEXT, `print_index` INTEGER NOT NULL, `print_path` TEXT, `print_orgin_name` TEXT, `print_ip` TEXT, `ssid` TEXT, `certificate` TEXT, `update_time` INTEGER NOT NULL, `print_result` INTEGER NOT NULL)");
    // Both column lists name the same columns in the same order, so each value lands in its own
    // column even though the order differs from the table definition. print_history_id is copied
    // as well, which keeps the ids.
    db.execSQL("INSERT INTO `_new_print_history` (`print_path`,`print_ip`,`update_time`,`print_result`,`print_file_name`,`print_orgin_name`,`certificate`,`print_name`,`print_history_id`,`ssid`,`print_index`) SELECT `print_path`,`print_ip`,`update_time`,`print_result`,`print_file_name`,`print_orgin_name`,`certificate`,`print_name`,`print_history_id`,`ssid`,`print_index` FROM `print_history`");
    db.execSQL("DROP TABLE `print_history`");
    db.execSQL("ALTER TABLE `_new_print_history` RENAME TO `print_history`");
    callback.onPostMigrate(db);
  }
}
