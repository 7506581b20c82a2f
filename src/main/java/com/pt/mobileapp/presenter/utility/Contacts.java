/*
 * Reads the device contacts provider and writes into the fax tables through a caller-supplied
 * CustomDatabaseHelper and SQLiteDatabase, so setHelper and setSQL must be called before either
 * read method. readWriteContactsInDB copies each name and number pair. readWriteGroupInDB copies
 * group titles, maps each phone group id to its fax GroupId, then links the members' numbers to
 * that fax group. A group member is linked only when its name and number are already in FaxPhone,
 * so running the contact import first lets members be found. Each cursor is closed in a finally
 * block.
 */
package com.pt.mobileapp.presenter.utility;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.ContactsContract;

import com.pt.mobileapp.model.databasemodel.CustomDatabaseHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Copies the phone's contacts with phone numbers (table FaxPhone) and its contact groups with
 * their members (tables FaxGroup, GroupPhone) into the fax address book. Entries already there
 * are not added again.
 */
public class Contacts {

    private CustomDatabaseHelper mHelper;
    private SQLiteDatabase mSQL;

    public void setHelper(CustomDatabaseHelper helper) {
        mHelper = helper;
    }

    public void setSQL(SQLiteDatabase db) {
        mSQL = db;
    }

    /**
     * A new formatter is built on each call; the result is the local time stored with each
     * inserted row.
     */
    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    /**
     * Returns true when the query gives at least one row; the cursor is closed even if moveToFirst
     * throws.
     */
    private boolean exists(String sql, String... args) {
        Cursor cursor = mSQL.rawQuery(sql, args);
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    public void readWriteContactsInDB(Context context) {
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                String number = cursor.getString(1);
                // Rows missing a name or a number are skipped. Because FaxPhone is checked right
                // before each insert, a pair that repeats within the contacts, or that came in on
                // an earlier run, is inserted once.
                if (name == null || number == null
                        || exists("SELECT PhoneNumberId FROM FaxPhone WHERE PhoneName=? AND PhoneNumber=?", name, number)) {
                    continue;
                }
                mHelper.InsertCheckedPhoneForFax(mSQL, 13, name, number, now());
            }
        } finally {
            cursor.close();
        }
    }

    public void readWriteGroupInDB(Context context) {
        Map<Long, Integer> groupIds = new HashMap<Long, Integer>();
        Cursor groups = context.getContentResolver().query(ContactsContract.Groups.CONTENT_URI,
                new String[]{ContactsContract.Groups._ID, ContactsContract.Groups.TITLE},
                ContactsContract.Groups.DELETED + "=0", null, null);
        if (groups == null) {
            return;
        }
        try {
            while (groups.moveToNext()) {
                String title = groups.getString(1);
                if (title == null) {
                    continue;
                }
                // A group is inserted by title only when that title is missing, so two phone
                // groups with the same title share one fax group.
                if (!exists("SELECT GroupId FROM FaxGroup WHERE GroupName=?", title)) {
                    mHelper.InsertCheckedPhoneForFax(mSQL, 14, title, "1", now());
                }
                // The id is read back by title instead of being taken from the insert, so the same
                // step works for new and for existing groups.
                Cursor id = mSQL.rawQuery("SELECT GroupId FROM FaxGroup WHERE GroupName=?", new String[]{title});
                try {
                    if (id.moveToFirst()) {
                        // The key is the phone's group row id and the value the fax GroupId; for
                        // example, phone group 5 titled "Work" with fax GroupId 2 stores 5 -> 2.
                        groupIds.put(groups.getLong(0), id.getInt(0));
                    }
                } finally {
                    id.close();
                }
            }
        } finally {
            groups.close();
        }
        // Members are written only after the groups cursor is closed, and each group runs its own
        // provider queries.
        for (Map.Entry<Long, Integer> group : groupIds.entrySet()) {
            writeGroupMembers(context, group.getKey(), group.getValue());
        }
    }

    /** adds each phone number of the phone group's members, when in FaxPhone, to the fax group */
    private void writeGroupMembers(Context context, long phoneGroupId, int faxGroupId) {
        // Group memberships are data rows of the GroupMembership MIME type whose GROUP_ROW_ID is
        // the phone group id; each row gives a contact id.
        Cursor members = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                new String[]{ContactsContract.Data.CONTACT_ID},
                ContactsContract.Data.MIMETYPE + "=? AND " + ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID + "=?",
                new String[]{ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE, String.valueOf(phoneGroupId)},
                null);
        if (members == null) {
            return;
        }
        try {
            while (members.moveToNext()) {
                // Queries every phone number of that contact, so a contact with two numbers adds
                // two members.
                Cursor phones = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{members.getString(0)}, null);
                if (phones == null) {
                    continue;
                }
                try {
                    while (phones.moveToNext()) {
                        addToGroup(faxGroupId, phones.getString(0), phones.getString(1));
                    }
                } finally {
                    phones.close();
                }
            }
        } finally {
            members.close();
        }
    }

    private void addToGroup(int faxGroupId, String name, String number) {
        // The duplicate check uses the fax group and the number only, so the same number under
        // another name is not added twice to one group.
        if (name == null || number == null
                || exists("SELECT IdOfPhoneInGroup FROM GroupPhone WHERE GroupPhoneId=? AND GroupPhoneNumber=?",
                String.valueOf(faxGroupId), number)) {
            return;
        }
        // The FaxPhone row supplies the phone id stored with the member; when no row matches,
        // nothing is linked.
        Cursor phone = mSQL.rawQuery("SELECT PhoneNumberId FROM FaxPhone WHERE PhoneName=? AND PhoneNumber=?", new String[]{name, number});
        try {
            if (phone.moveToFirst()) {
                mHelper.insertPhoneToGroup(mSQL, faxGroupId, phone.getInt(0), name, number, now());
            }
        } finally {
            phone.close();
        }
    }
}
