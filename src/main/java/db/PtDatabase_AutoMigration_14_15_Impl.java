/*
 * Moves the schema from version 14 to 15 by creating question_data, then calls the logging hook.
 */
package db;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
class PtDatabase_AutoMigration_14_15_Impl extends Migration {
  private final AutoMigrationSpec callback;

  public PtDatabase_AutoMigration_14_15_Impl() {
    super(14, 15);
    this.callback = new db.PtDatabase.AutoMigration();
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // id is the autoincrement key, and question_id is a separate TEXT NOT NULL column. start_time,
    // end_time and the version codes are stored as TEXT, while commit_time and last_show_time are
    // INTEGER NOT NULL.
    db.execSQL("CREATE TABLE IF NOT EXISTS `question_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `question_id` TEXT NOT NULL, `question_url` TEXT, `area_type` TEXT, `question_plan_type` TEXT, `popup_image_url` TEXT, `ios_version_code` TEXT, `android_version_code` TEXT, `start_time` TEXT, `end_time` TEXT, `prompt_period` INTEGER NOT NULL, `intercept_sign` TEXT, `update_time` INTEGER NOT NULL, `isCommit` INTEGER NOT NULL, `commit_time` INTEGER NOT NULL, `last_show_time` INTEGER NOT NULL)");
    callback.onPostMigrate(db);
  }
}
