/*
 * Moves the schema from version 15 to 16 by adding a nullable TEXT create_time column to
 * question_data, where rows already present read NULL, then calls the logging hook.
 */
package db;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
class PtDatabase_AutoMigration_15_16_Impl extends Migration {
  private final AutoMigrationSpec callback;

  public PtDatabase_AutoMigration_15_16_Impl() {
    super(15, 16);
    this.callback = new db.PtDatabase.AutoMigration();
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `question_data` ADD COLUMN `create_time` TEXT DEFAULT NULL");
    callback.onPostMigrate(db);
  }
}
