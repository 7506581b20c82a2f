/*
 * Schema step 19 to 20 adds a nullable banner_image_url text column to question_data, so existing
 * rows read NULL there, then runs the spec's post-migration hook.
 */
package db;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class PtDatabase_AutoMigration_19_20_Impl extends Migration {
      private final AutoMigrationSpec callback;

      public PtDatabase_AutoMigration_19_20_Impl() {
        super(19, 20);
        this.callback = new PtDatabase.AutoMigration();
      }

      @Override
      public void migrate(SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE `question_data` ADD COLUMN `banner_image_url` TEXT DEFAULT NULL");
        callback.onPostMigrate(db);
      }
    }
