/*
 * Checks, on Robolectric's SQLite, that CustomDatabaseHelper stores a folder record and a file
 * record and then renames the file. The update must report success, and a lookup by the new name
 * must give 1.
 */
package com.pt.mobileapp.model.databasemodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The older version's scan database: folder and file records are stored and changed.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomDatabaseHelperTest {

    @Test
    public void changesAScanFileRecord() {
        CustomDatabaseHelper helper = new CustomDatabaseHelper(ApplicationProvider.getApplicationContext());
        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            helper.insertTableData(db, 0, "Scan", null, null, null, null, "20240101");
            helper.insertTableData(db, 1, null, "1", "page.jpg", "/scan/", "10", "20240101");

            // Changes only the file name and the date of the record inserted with 1; the old name
            // "page.jpg" is not looked up again.
            assertTrue(helper.updataTableData(db, 1, null, "renamed.jpg", 1, "20240102", null));

            assertEquals(1, helper.selectTableData_ScanFile(db, 1, "renamed.jpg"));
        } finally {
            helper.close();
        }
    }
}
