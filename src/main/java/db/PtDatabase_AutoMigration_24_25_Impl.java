/*
 * Schema step 24 to 25 creates the ai_document table, whose text columns and flags are all NOT
 * NULL with no default. Every insert must therefore supply title, filePath, content,
 * file_create_time, enableStyle and enableSave. The step then runs onPostMigrate.
 */
package db;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class PtDatabase_AutoMigration_24_25_Impl extends Migration {
      private final AutoMigrationSpec callback;

      public PtDatabase_AutoMigration_24_25_Impl() {
        super(24, 25);
        this.callback = new PtDatabase.AutoMigration();
      }

      @Override
      public void migrate(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `ai_document` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `filePath` TEXT NOT NULL, `content` TEXT NOT NULL, `file_create_time` INTEGER NOT NULL, `enableStyle` INTEGER NOT NULL, `enableSave` INTEGER NOT NULL)");
        callback.onPostMigrate(db);
      }
    }
