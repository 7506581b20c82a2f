/*
 * Moves the schema from version 16 to 17 by creating user_info and user_token, then calls the
 * logging hook.
 */
package db;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
class PtDatabase_AutoMigration_16_17_Impl extends Migration {
  private final AutoMigrationSpec callback;

  public PtDatabase_AutoMigration_16_17_Impl() {
    super(16, 17);
    this.callback = new db.PtDatabase.AutoMigration();
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // These are the same two statements as PtDatabase.MIGRATION_16_17, in the other order; IF NOT
    // EXISTS makes either one harmless after the other has run.
    db.execSQL("CREATE TABLE IF NOT EXISTS `user_info` (`id` TEXT NOT NULL, `username` TEXT, `nickname` TEXT, `avatar` TEXT, `mobile` TEXT, `email` TEXT, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    db.execSQL("CREATE TABLE IF NOT EXISTS `user_token` (`id` TEXT NOT NULL, `access_token` TEXT, `refresh_token` TEXT, `token_type` TEXT, `expires_in` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    callback.onPostMigrate(db);
  }
}
