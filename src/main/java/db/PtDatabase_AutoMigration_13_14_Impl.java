/*
 * Moves the schema from version 13 to 14 by creating the categories table, then calls the logging
 * hook.
 */
package db;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
class PtDatabase_AutoMigration_13_14_Impl extends Migration {
  private final AutoMigrationSpec callback;

  public PtDatabase_AutoMigration_13_14_Impl() {
    super(13, 14);
    this.callback = new db.PtDatabase.AutoMigration();
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // categories_id is a TEXT primary key with no autoincrement, so each row's key must be
    // supplied on insert, as must the four INTEGER NOT NULL columns.
    db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`categories_id` TEXT NOT NULL, `categories_name` TEXT, `categories_depth` INTEGER NOT NULL, `categories_parent_id` TEXT, `categories_children_count` INTEGER NOT NULL, `free` INTEGER NOT NULL, `preschoolMemberAvailable` INTEGER NOT NULL, `schoolMemberAvailable` INTEGER NOT NULL, PRIMARY KEY(`categories_id`))");
    callback.onPostMigrate(db);
  }
}
