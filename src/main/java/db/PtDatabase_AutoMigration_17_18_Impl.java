/*
 * Room migration from schema version 17 to 18 that adds the ap_distribution_log table, then passes
 * the database to the spec's onPostMigrate hook.
 */
package db;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class PtDatabase_AutoMigration_17_18_Impl extends Migration {
      private final AutoMigrationSpec callback;

      public PtDatabase_AutoMigration_17_18_Impl() {
        super(17, 18);
        this.callback = new PtDatabase.AutoMigration();
      }

      @Override
      public void migrate(SupportSQLiteDatabase db) {
        // IF NOT EXISTS makes this a no-op when the table is already present, and leaves that
        // table's columns as they are. The two upload flags are NOT NULL with no default, so every
        // insert must supply them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ap_distribution_log` (`log_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `app_json_file_url` TEXT, `app_log_file_url` TEXT, `fw_json_file_url` TEXT, `fw_log_file_url` TEXT, `app_json_file_path` TEXT, `app_log_file_path` TEXT, `fw_json_file_path` TEXT, `fw_log_file_path` TEXT, `is_upload_file_success` INTEGER NOT NULL, `is_upload_cloud_success` INTEGER NOT NULL, `create_time` TEXT)");
        callback.onPostMigrate(db);
      }
    }
