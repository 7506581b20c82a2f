/*
 * Manages the app's SQLite database. On first open, SQLiteOpenHelper runs onCreate to build
 * thirteen tables; when the stored schema version differs from 13, it drops and rebuilds all of
 * them, losing their rows. The other methods each take an open SQLiteDatabase from the caller and
 * read or write one area: app info, scan image folders and their files, fax contacts, groups and
 * settings, print or fax history, and printer connection details. An int type code picks the table
 * or action in most methods, and a code that no branch handles does nothing and yields false,
 * null, 0 or an empty list. Folder rows link to file rows through SifID, and fax groups link to
 * their members through GroupPhoneId. Most methods catch exceptions and report failure through
 * their return value, but the fax group, query and search methods let exceptions reach the caller.
 */
package com.pt.mobileapp.model.databasemodel;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 创建数据表
 */
public class CustomDatabaseHelper extends SQLiteOpenHelper {
	private String className = this.getClass().getSimpleName();

	/**
	 * Opens AppDB.db at schema version 13 through a CustomContextWrapper around the given context.
	 * When a database already on disk has another version, the first open calls onUpgrade or
	 * onDowngrade.
	 */
	public CustomDatabaseHelper(Context context) {
		super(new CustomContextWrapper(context), "AppDB.db", null,
				13);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		this.createDBTable(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// SQLiteOpenHelper calls onUpgrade only when the requested version is above the stored
		// one, so on those calls this check passes and every table is dropped with its rows.
		if (newVersion > oldVersion) {
			db.execSQL("DROP TABLE IF EXISTS AppInfo");
			db.execSQL("DROP TABLE IF EXISTS ScanImageFolder");
			db.execSQL("DROP TABLE IF EXISTS ScanImageFile");
			db.execSQL("DROP TABLE IF EXISTS FaxSendedPhone");
			db.execSQL("DROP TABLE IF EXISTS FaxLatelyPhone");
			db.execSQL("DROP TABLE IF EXISTS FaxPhone");
			db.execSQL("DROP TABLE IF EXISTS FaxGroup");
			db.execSQL("DROP TABLE IF EXISTS GroupPhone");
			db.execSQL("DROP TABLE IF EXISTS FaxConfigInfo");
			db.execSQL("DROP TABLE IF EXISTS HistoryFileInfo");
			db.execSQL("DROP TABLE IF EXISTS HistoryUrlInfo");
			db.execSQL("DROP TABLE IF EXISTS ContactsNumberTable");
			db.execSQL("DROP TABLE IF EXISTS ConnectionInfo");

			// Rebuilds the tables empty, so after any version change the schema matches
			// createDBTable exactly.
			onCreate(db);
		}
	}

	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Without this override, SQLiteOpenHelper's default downgrade throws. Here a downgrade is
		// handled the same way as an upgrade: everything is dropped and recreated.
		db.execSQL("DROP TABLE IF EXISTS AppInfo");
		db.execSQL("DROP TABLE IF EXISTS ScanImageFolder");
		db.execSQL("DROP TABLE IF EXISTS ScanImageFile");
		db.execSQL("DROP TABLE IF EXISTS FaxSendedPhone");
		db.execSQL("DROP TABLE IF EXISTS FaxLatelyPhone");
		db.execSQL("DROP TABLE IF EXISTS FaxPhone");
		db.execSQL("DROP TABLE IF EXISTS FaxGroup");
		db.execSQL("DROP TABLE IF EXISTS GroupPhone");
		db.execSQL("DROP TABLE IF EXISTS FaxConfigInfo");
		db.execSQL("DROP TABLE IF EXISTS HistoryFileInfo");
		db.execSQL("DROP TABLE IF EXISTS HistoryUrlInfo");
		db.execSQL("DROP TABLE IF EXISTS ContactsNumberTable");
		db.execSQL("DROP TABLE IF EXISTS ConnectionInfo");

		onCreate(db);
	}

	/**
	 * Each CREATE runs as its own statement. If one throws, the tables created before it remain,
	 * the later ones are not created, and false is returned. onCreate does not look at the result.
	 */
	private boolean createDBTable(SQLiteDatabase db) {
		try {
			// create AppInfo table
			db.execSQL("create table AppInfo(Id INTEGER primary key autoincrement, "
					+ "AppName TEXT not null, "
					+ "AppVersion TEXT not null, "
					+ "appCreateTime TEXT not null"
					+ ");");

			// create ScanImageFolder table
			db.execSQL("create table ScanImageFolder(ScanImageFolderID INTEGER primary key autoincrement, "
					+ "ScanImageFolderName TEXT not null, "
					+ "CreateTime TEXT not null"
					+ ");");

			// Column order matters: deleteTableData reads position 2 as the file name and position
			// 3 as the path. The foreign key only takes effect in SQLite when foreign key
			// enforcement is switched on, and nothing in this class switches it on.
			db.execSQL("create table ScanImageFile(ScanImageFileID INTEGER primary key autoincrement, "
					+ "SifID INTEGER not null, "
					+ "ScanImageFileName TEXT not null, "
					+ "ScanImageFilePath TEXT not null, "
					+ "ScanImageFileSize TEXT not null, "
					+ "CreateTime TEXT not null, "
					+ "foreign key(SifID) references ScanImageFolder(ScanImageFolderID)" + ");");

			// Create FaxSendedPhone Table;
			db.execSQL("create table FaxSendedPhone (" + "UserName TEXT not null, "
					+ "UserPhone TEXT not null, " + "UsedTime TEXT not null " + ");");

			// Create FaxLatelyPhone Table;
			db.execSQL("create table FaxLatelyPhone (" + "UserID INTEGER primary key autoincrement, "
					+ "UserName TEXT not null, " + "UserPhone TEXT not null, " + "UsedTime TEXT not null " + ");");

			// Holds the saved fax contacts. PhoneNumberId is the id that GroupPhone.IdInFaxPhone
			// refers to, and the id that deleteFaxTableData type 13 removes.
			db.execSQL("create table FaxPhone (" + "PhoneNumberId INTEGER primary key autoincrement,"
					+ "PhoneName TEXT not null, " + "PhoneNumber TEXT not null, " + "UsedTime TEXT not null " + ");");

			db.execSQL("create table FaxGroup (" + "GroupId INTEGER primary key autoincrement, "
					+ "GroupName TEXT not null ," + "GroupType INTEGER not null " + ");");

			// Each row is one group member. GroupPhoneId holds a FaxGroup GroupId, and
			// IdInFaxPhone holds a FaxPhone PhoneNumberId. getPhoneFromGroup reads these columns
			// by position, so their order must stay as declared.
			db.execSQL("create table GroupPhone (" + "IdOfPhoneInGroup INTEGER primary key autoincrement, "
					+ "GroupPhoneId INTEGER not null, " + "IdInFaxPhone INTEGER not null, "
					+ "GroupPhoneName TEXT not null, " + "GroupPhoneNumber TEXT not null, "
					+ "GroupPhoneUsedTime TEXT not null " + ");");

			// This table has no key, so each saved fax configuration adds a row. Readers pick the
			// newest row by FaxSavedTime.
			db.execSQL("create table FaxConfigInfo (" + "FaxMachineName TEXT not null, "
					+ "FaxMachineIP TEXT not null, " + "FaxPaperSize TEXT not null, "
					+ "FaxResolution TEXT not null, " + "FaxSavedTime TEXT not null " + ");");

			db.execSQL("create table HistoryFileInfo (" + "FileFromPrintOrFax TEXT not null, "
					+ "FileName TEXT not null, " + "FilePath TEXT not null, " + "latestTime TEXT not null " + ");");
			
			db.execSQL("create table HistoryUrlInfo (" + "FileFromPrintOrFax TEXT not null, "
					+ "HistoryUrl TEXT not null, " + "latestTime TEXT not null " + ");");

			// PhoneNumber has no declared type and no NOT NULL constraint, unlike the other
			// columns, so it can hold null or any value type.
			db.execSQL("create table ContactsNumberTable (" + "PhoneNumberId INTEGER primary key autoincrement,"
					+ "PhoneName TEXT not null, " + "PhoneNumber" + ");");
			
			db.execSQL("create table ConnectionInfo (" + "PrinterName TEXT not null, "
					+ "PrinterPass TEXT not null " + ");");

			return true;
		} catch (Exception e) {
			return false;
		}
	}

	// 添加表数据
	public boolean insertTableData_AppInfo(SQLiteDatabase db, int nType, String appName, String appVersion,
			String appCreateTime) {
		ContentValues cv = new ContentValues();
		boolean result = false;

		// Only code 20 writes to AppInfo; any other code returns false without touching the
		// database.
		if (nType == 20) {
			try {
				// insert db value;
				cv.put("AppName", appName);
				cv.put("AppVersion", appVersion);
				cv.put("appCreateTime", appCreateTime);

				// insert table values
				db.insert("AppInfo", null, cv);

				// result is true
				result = true;
			} catch (Exception ex) {
				ex.printStackTrace();
				// result is false
				result = false;
			}
		}

		return result;
	}

	// 修改表数据
	public boolean updataTableData_AppInfo(SQLiteDatabase db, int nType, String appName, String appVersion,
			String appCreateTime) {
		ContentValues cv = new ContentValues();
		boolean result = false;
		// The update always targets Id 1. In a freshly created table, autoincrement gives that id
		// to the first inserted row. If no row has that id, nothing changes but true is still
		// returned.
		String[] AppInfoID = new String[] { "1" };

		if (nType == 20) {
			try {
				// insert db value;
				cv.put("AppName", appName);
				cv.put("AppVersion", appVersion);
				cv.put("appCreateTime", appCreateTime);

				// insert table values
				db.update("AppInfo", cv, "Id=?", AppInfoID);

				// result is true
				result = true;
			} catch (Exception ex) {
				ex.printStackTrace();
				// result is false
				result = false;
			}
		}

		return result;
	}

	// 读取表数据 type:APPINFO
	public Cursor selectTableData_AppInfo(SQLiteDatabase db, int nType, String appID) {
		Cursor result = null;
		if (nType == 20) {
			try {
				// A null appID returns every AppInfo row; otherwise only the row with that Id. The
				// open cursor passes to the caller, who must close it, and it is null on failure
				// or on a code other than 20.
				if (appID == null)
					result = db.rawQuery("select  *from AppInfo;", new String[] {});
				else
					result = db.rawQuery("select  *from AppInfo where Id=?;", new String[] { String.valueOf(appID) });
			} catch (Exception ex) {
				ex.printStackTrace();
				result = null;
			}
		}

		return result;
	}

	public int selectTableData_ScanFile(SQLiteDatabase db, int nType, String fileName) {
		int resultSize = 0;

		// Counts ScanImageFile rows with exactly this file name, and only for code 1.
		if (nType == 1) {
			try {
				// String.valueOf turns a null name into the text "null", so a null argument
				// matches only files literally named that way.
				Cursor cursor = db.rawQuery("select * from ScanImageFile where ScanImageFileName=?;",
						new String[] { String.valueOf(fileName) });
				resultSize = cursor.getCount();
				cursor.close();
			} catch (Exception ex) {
				ex.printStackTrace();
				resultSize = 0;
			}
		}

		return resultSize;
	}

	// 添加表数据
	public boolean insertTableData(SQLiteDatabase db, int nType, String ScanImageFolderName, String sifID,
			String ScanImageFileName, String ScanImageFilePath, String ScanImageFileSize, String createTime) {
		ContentValues cv = new ContentValues();
		boolean result = false;

		// Code 0 adds a folder and code 1 adds a file. The sifID passed for a file must be the
		// parent folder's ScanImageFolderID. It is stored as text into an INTEGER column, and
		// SQLite converts numeric text such as "7" to the integer 7.
		if (nType == 0) {
			try {
				// insert db value;
				cv.put("ScanImageFolderName", ScanImageFolderName);
				cv.put("CreateTime", createTime);

				// insert table values
				db.insert("ScanImageFolder", null, cv);

				// result is true
				result = true;
			} catch (Exception ex) {
				ex.printStackTrace();
				result = false;
			}
		} else if (nType == 1) {
			try {
				// insert db value;
				cv.put("SifID", sifID);
				cv.put("ScanImageFileName", ScanImageFileName);
				cv.put("ScanImageFilePath", ScanImageFilePath);
				cv.put("ScanImageFileSize", ScanImageFileSize);
				cv.put("CreateTime", createTime);

				// insert table values
				db.insert("ScanImageFile", null, cv);

				// result is true
				result = true;
			} catch (Exception ex) {
				ex.printStackTrace();
				result = false;
			}
		}

		return result;
	}

	// 删除表数据
	public boolean deleteTableData(SQLiteDatabase db, int nType, String ScanImageFolderID, String ScanImageFileID,
			String createTime) {
		boolean result = false;

		// Code 0 removes a whole folder. The steps run in order: delete the folder row, then
		// delete each file on disk, then delete the file rows.
		if (nType == 0) {
			Cursor cursor = null;
			try {
				// delete table data
				db.delete("ScanImageFolder", "ScanImageFolderID=?", new String[] { String.valueOf(ScanImageFolderID) });

				cursor = db.rawQuery("select  *from ScanImageFile where SifID=?;",
						new String[] { String.valueOf(ScanImageFolderID) });
				cursor.moveToFirst();
				// The loop walks every file row of the folder and calls CommonFunction.deleteFile
				// twice per row. The first call gets the stored path and name. The second gets the
				// scan cache directory and the name with its last four characters cut, so
				// "scan01.jpg" becomes "scan01". A name shorter than four characters throws, which
				// is caught and returns false; by then the folder row is already gone but its file
				// rows remain.
				for (int i = 0; i < cursor.getCount(); i++) {
					// 删除文件
					CommonFunction.deleteFile(cursor.getString(3), cursor.getString(2), true);

					// 删除缓存文件
					String fileName = cursor.getString(2).substring(0, cursor.getString(2).length() - 4); // strip
																											// 4-char extension
					// 当从本地删除时，我们默认删除已经存在的缓存文件
					CommonFunction.deleteFile(CommonVariables.gSystemPath + "/AURORA/Scan/cache/", fileName, true

					);

					cursor.moveToNext();
				}

				// File rows are deleted only after the loop, because the loop needs their stored
				// paths and names.
				db.delete("ScanImageFile", "SifID=?", new String[] { String.valueOf(ScanImageFolderID) });

				// result is true
				result = true;
			} catch (Exception ex) {
				ex.printStackTrace();
				result = false;
			} finally {
				if (cursor != null)
					cursor.close();
			}
		} else if (nType == 1) {
			// Code 1 removes a single file by ScanImageFileID. The on-disk and cache cleanup is
			// the same as for a folder, and the row is deleted after the files.
			Cursor cursor = null;
			try {

				cursor = db
						.rawQuery("select  *from ScanImageFile where ScanImageFileID=?;",
								new String[] { String.valueOf(ScanImageFileID) });
				cursor.moveToFirst();
				for (int i = 0; i < cursor.getCount(); i++) {
					// 删除文件
					CommonFunction.deleteFile(cursor.getString(3), cursor.getString(2), true);
					// 删除缓存文件
					String fileName = cursor.getString(2).substring(0, cursor.getString(2).length() - 4); // strip
																											// 4-char extension
					// 当从本地删除时，我们默认删除已经存在的缓存文件
					CommonFunction.deleteFile(CommonVariables.gSystemPath + "/AURORA/Scan/cache/", fileName, true

					);

					cursor.moveToNext();
				}

				// delete table data
				db.delete("ScanImageFile", "ScanImageFileID=?", new String[] { String.valueOf(ScanImageFileID) });

				// result is true
				result = true;
			} catch (Exception ex) {
				ex.printStackTrace();
				result = false;
			} finally {
				if (cursor != null)
					cursor.close();
			}
		}

		return result;
	}

	// 修改表数据
	public boolean updataTableData(SQLiteDatabase db, int nType, String ScanImageFolderName,
			String ScanImageFileName, int sifID, String createTime, String[] tag) {
		ContentValues cv = new ContentValues();
		// Both branches always target ID 1 (folder ID for nType 0, file ID for nType 1), whatever
		// record the caller means.
		String ScanImageFolderIDValue[] = new String[] { "1" };
		boolean result = false;

		// The sifID argument is written to the file row's SifID; the row chosen does not depend on
		// it.
		if (nType == 0) {
			try {
				// insert db value;
				cv.put("ScanImageFolderName", ScanImageFolderName);
				cv.put("CreateTime", createTime);

				// update table values
				db.update("ScanImageFolder", cv, "ScanImageFolderID=?", ScanImageFolderIDValue);

				// result is true
				result = true;
			} catch (Exception ex) {
				ex.printStackTrace();
				result = false;
			}
		} else if (nType == 1) {
			try {
				// insert db value;
				cv.put("ScanImageFileName", ScanImageFileName);
				cv.put("SifID", sifID);
				cv.put("CreateTime", createTime);

				// update table values
				db.update("ScanImageFile", cv, "ScanImageFileID=?", ScanImageFolderIDValue);

				// result is true
				result = true;
			} catch (Exception ex) {
				ex.printStackTrace();
				result = false;
			}
		}

		return result;
	}

	// 修改表数据
	public boolean updataScanImageFolderOrFileData(SQLiteDatabase db, int nType, String ScanImageFolderName,
			String ScanImageFileName, String sifID, String ID) {
		ContentValues cv = new ContentValues();
		// Unlike updataTableData, the row to change comes from ID: a folder id for code 0, or a
		// file id for code 1.
		String scanImageFolderID[] = new String[] { ID };
		boolean result = false;

		// Code 0 only renames the folder; its CreateTime is left as stored.
		if (nType == 0) {
			try {
				// insert db value;
				cv.put("ScanImageFolderName", ScanImageFolderName);

				// update table values
				db.update("ScanImageFolder", cv, "ScanImageFolderID=?", scanImageFolderID);

				// result is true
				result = true;
			} catch (Exception ex) {
				ex.printStackTrace();
				result = false;
			}
		} else if (nType == 1) {
			try {
				// insert db value;
				cv.put("ScanImageFileName", ScanImageFileName);
				// Besides renaming, this can move the file to another folder by writing a new
				// SifID.
				cv.put("SifID", sifID);

				// update table values
				db.update("ScanImageFile", cv, "ScanImageFileID=?", scanImageFolderID);

				// result is true
				result = true;
			} catch (Exception ex) {
				ex.printStackTrace();
				result = false;
			}
		}

		return result;
	}

	// 读取ScanImageFolder或ScanImageFile表数据
	public Cursor getScanImageFolderOrFileData(SQLiteDatabase db, int nType, String appID) {
		Cursor result = null;

		if (nType == 0) {
			try {
				if (appID == null)
					result = db.rawQuery("select  *from ScanImageFolder;", new String[] {});
				else
					result = db.rawQuery("select  *from ScanImageFolder where ScanImageFolderID=?;",
							new String[] { String.valueOf(appID) });
			} catch (Exception ex) {
				ex.printStackTrace();
				// result is null
				result = null;
			}
		} else if (nType == 1) {
			try {
				// For files, a non-null appID is matched against SifID, so it selects all files in
				// that folder, not one file. The caller must close the returned cursor.
				if (appID == null)
					result = db.rawQuery("select  *from ScanImageFile;", new String[] {});
				else
					result = db.rawQuery("select  *from ScanImageFile where SifID=?;",
							new String[] { String.valueOf(appID) });
			} catch (Exception ex) {
				ex.printStackTrace();
				// result is null
				result = null;
			}
		}
		return result;
	}

	public int getScanImageFolderOrFileCount(SQLiteDatabase db, int nType, String strText) {
		int result = 0;

		// For code 0, strText is ignored and every folder is counted.
		if (nType == 0) {
			// get ScanImageFolder count;
			try {
				Cursor cursor = db.rawQuery("select  * from ScanImageFolder;", new String[] {});
				if (cursor != null) {
					result = cursor.getCount();
					cursor.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (nType == 1) {
			// get ScanImageFile count
			try {
				// For code 1, strText is a folder id, and the count is the number of files in that
				// folder.
				Cursor cursor = db.rawQuery("select * from ScanImageFile where SifID=?;",
						new String[] { String.valueOf(strText) });
				if (cursor != null) {
					result = cursor.getCount();
					cursor.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return result;
	}

	public int getScanImageFolderID(SQLiteDatabase db, int nType, String strText, String orderType) {
		int getFolderIDResult = 0;
		// This runs before the type check, so a null strText throws to the caller even for codes
		// that do nothing. Doubling each single quote keeps the name inside one SQL string
		// literal, so "Bob's" becomes 'Bob''s'.
		strText = strText.replaceAll("'", "''");
		if (nType == 0) {
			// get ScanImageFolder ID by name;
			Cursor cursor = null;
			try {
				// With "end", the folder with the highest id among folders of that name is
				// returned; with autoincrement, that is the most recently added one. Any other
				// orderType takes the first row SQLite returns, in no declared order.
				if (orderType.equals("end")) {
					cursor = db.rawQuery("select ScanImageFolderID from ScanImageFolder where ScanImageFolderName='"
							+ strText + "'order by ScanImageFolderID desc;", new String[] {});
					cursor.moveToFirst();
					getFolderIDResult = Integer.valueOf(cursor.getString(0));
				} else {
					cursor = db.rawQuery(
							"select ScanImageFolderID from ScanImageFolder where ScanImageFolderName='" + strText + "';",
							new String[] {});
					cursor.moveToFirst();
					getFolderIDResult = Integer.valueOf(cursor.getString(0));
				}
			} catch (Exception e) {
				// When no folder has the name, moveToFirst finds no row and getString throws, so
				// the result is 0. A null orderType also ends here.
				getFolderIDResult = 0;
			} finally {
				if (cursor != null)
					cursor.close();
			}
		}
		return getFolderIDResult;
	}

	/**
	 * @功能描述 向数据库中插入被勾选的联系人数据 type：10：已发已收，11：常发常收，13：联系人，14：群组
	 * */
	public boolean InsertCheckedPhoneForFax(SQLiteDatabase db, int Type, String Text1, String Text2, String Text3) {
		// Each case returns from inside its try, so no case falls through to the next. Text3 is
		// the used time, except for groups, where it is ignored.
		switch (Type) {
		case 10:
			try {
				ContentValues contVal = new ContentValues();
				contVal.put("UserName", Text1);
				contVal.put("UserPhone", Text2);
				contVal.put("UsedTime", Text3);
				db.insert("FaxSendedPhone", null, contVal);
				return true;
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}

		case 11:
			try {
				ContentValues contVal = new ContentValues();
				contVal.put("UserName", Text1);
				contVal.put("UserPhone", Text2);
				contVal.put("UsedTime", Text3);
				db.insert("FaxLatelyPhone", null, contVal);
				return true;
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		case 13:
			try {
				ContentValues contVal = new ContentValues();
				contVal.put("PhoneName", Text1);
				contVal.put("PhoneNumber", Text2);
				contVal.put("UsedTime", Text3);
				db.insert("FaxPhone", null, contVal);
				return true;
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		case 14:
			// 如果传过来的是群组，则存GROUP数据表
			try {
				ContentValues contVal = new ContentValues();
				contVal.put("GroupName", Text1);
				// GroupType is declared INTEGER. SQLite stores numeric text such as "1" as the
				// integer 1; other text stays text.
				contVal.put("GroupType", Text2);
				db.insert("FaxGroup", null, contVal);
				return true;
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		default:
			return false;
		}
	}

	public boolean InsertContactsinDB(SQLiteDatabase db, String name, String PhoneName, String PhoneNumber) {
		try {
			ContentValues contVal = new ContentValues();
			contVal.put("PhoneName", PhoneName);
			contVal.put("PhoneNumber", PhoneNumber);
			db.insert("ContactsNumberTable", null, contVal);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * @功能描述 向数据库中插入最后一次传真配置信息
	 * */
	public boolean InsertFaxConfigInfo(SQLiteDatabase db, String FaxMachineName, String FaxMachineIP,
			String FaxPaperSize, String FaxResolution, String FaxSavedTime) {
		// Each call appends a row. QueryLatelyDataInDataBase type 12 returns only the row with the
		// greatest FaxSavedTime, so older rows remain until DeleteAllDataInFaxDataBase is called
		// with mode 12.
		try {
			ContentValues contVal = new ContentValues();
			contVal.put("FaxMachineName", FaxMachineName);
			contVal.put("FaxMachineIP", FaxMachineIP);
			contVal.put("FaxPaperSize", FaxPaperSize);
			contVal.put("FaxResolution", FaxResolution);
			contVal.put("FaxSavedTime", FaxSavedTime);
			db.insert("FaxConfigInfo", null, contVal);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * @功能描述 type：10：已发已收，11：常发常收，12：传真配置信息，16：联系人
	 * @删掉数据:已发已收，常发常收，传真配置信息，联系人
	 * */
	public boolean DeleteAllDataInFaxDataBase(SQLiteDatabase db, int Mode) {
		// Each mode clears a whole table. Modes not listed fall to the final return false and
		// change nothing.
		switch (Mode) {
		case 10:
			try {
				db.delete("FaxSendedPhone", null, null);
				return true;
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		case 11:
			try {
				db.delete("FaxLatelyPhone", null, null);
				return true;
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		case 12:
			try {
				db.delete("FaxConfigInfo", null, null);
				return true;
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		case 16:
			try {
				db.delete("ContactsNumberTable", null, null);
				return true;
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}
		return false;
	}

	/**
	 * 获得传真相关表中的数据，type：10：已发已收，11：常发常收，12：传真配置信息，13：联系人，14：群组，16：联系人
	 * */
	public List<Map<String, Object>> QueryLatelyDataInDataBase(SQLiteDatabase db, int Type) {
		// Unknown types return an empty list. Query errors are not caught and reach the caller.
		// For the name and phone fields, every case uses the keys Item_Name and Item_Phone,
		// whatever the table's column names are.
		List<Map<String, Object>> Data = new ArrayList<Map<String, Object>>();
		Cursor cursor = null;
		Map<String, Object> map;
		switch (Type) {
		case 10:
			// UsedTime is TEXT, so "desc" sorts by string comparison. Newest-first order holds
			// only if times are written in a fixed-width, most-significant-field-first format.
			// Only the top 50 rows are kept.
			cursor = db.rawQuery("select * from FaxSendedPhone order by UsedTime desc LIMIT 50", null);
			while (cursor.moveToNext()) {
				map = new HashMap<String, Object>();
				String UserName = cursor.getString(cursor.getColumnIndex("UserName"));
				String UserPhone = cursor.getString(cursor.getColumnIndex("UserPhone"));

				map.put("Item_Name", UserName);
				map.put("Item_Phone", UserPhone);
				Data.add(map);
			}
			if(cursor!=null){						
				cursor.close();				
			}	
			break;
		case 11:
			cursor = db.rawQuery("select * from FaxLatelyPhone order by UsedTime desc LIMIT 50", null);
			while (cursor.moveToNext()) {
				map = new HashMap<String, Object>();
				int UserID = cursor.getInt(cursor.getColumnIndex("UserID"));
				String UserName = cursor.getString(cursor.getColumnIndex("UserName"));
				String UserPhone = cursor.getString(cursor.getColumnIndex("UserPhone"));
				map.put("UserID", UserID);
				map.put("Item_Name", UserName);
				map.put("Item_Phone", UserPhone);
				Data.add(map);
			}
			if(cursor!=null){						
				cursor.close();				
			}
			break;
		case 12:
			// Only the single newest configuration row is returned, so the list has at most one
			// map.
			cursor = db.rawQuery("select * from FaxConfigInfo order by FaxSavedTime desc LIMIT 1", null);
			while (cursor.moveToNext()) {
				map = new HashMap<String, Object>();
				String FaxSavedTime = cursor.getString(cursor.getColumnIndex("FaxSavedTime"));
				String FaxPaperSize = cursor.getString(cursor.getColumnIndex("FaxPaperSize"));
				String FaxResolution = cursor.getString(cursor.getColumnIndex("FaxResolution"));
				String FaxMachineName = cursor.getString(cursor.getColumnIndex("FaxMachineName"));
				String FaxMachineIP = cursor.getString(cursor.getColumnIndex("FaxMachineIP"));
				map.put("Item_Time", FaxSavedTime);
				map.put("Item_Paper", FaxPaperSize);
				map.put("Item_Resolution", FaxResolution);
				map.put("Item_MachineName", FaxMachineName);
				map.put("Item_MachineIP",  FaxMachineIP);
				Data.add(map);
			}
			if(cursor!=null){						
				cursor.close();				
			}
			break;
		case 13:
			cursor = db.rawQuery("select * from FaxPhone", null);
			while (cursor.moveToNext()) {
				map = new HashMap<String, Object>();
				int PhoneNumberID = cursor.getInt(cursor.getColumnIndex("PhoneNumberId"));
				String ItemName = cursor.getString(cursor.getColumnIndex("PhoneName"));
				String ItemPhone = cursor.getString(cursor.getColumnIndex("PhoneNumber"));
				String ItemTime = cursor.getString(cursor.getColumnIndex("UsedTime"));
				map.put("PhoneNumberId", PhoneNumberID);
				map.put("Item_Name", ItemName);
				map.put("Item_Phone", ItemPhone);
				map.put("date", ItemTime);
				// Type 1 marks a contact and Type 0 marks a group. getPhoneFromGroup and
				// searchContacts use the same convention.
				map.put("Type", 1);
				Data.add(map);
			}
			if(cursor!=null){						
				cursor.close();				
			}
			break;
		case 14:
			cursor = db.rawQuery("select * from FaxGroup", null);
			while (cursor.moveToNext()) {
				map = new HashMap<String, Object>();
				String GroupID = cursor.getString(cursor.getColumnIndex("GroupId"));
				String GroupName = cursor.getString(cursor.getColumnIndex("GroupName"));
				map.put("GroupId", GroupID);
				map.put("GroupName", GroupName);
				map.put("Type", 0);
				Data.add(map);
			}
			if(cursor!=null){						
				cursor.close();				
			}
			break;
		case 16:
			cursor = db.rawQuery("select * from ContactsNumberTable", null);
			while (cursor.moveToNext()) {
				map = new HashMap<String, Object>();
				String ContactsNumberID = cursor.getString(cursor.getColumnIndex("PhoneNumberId"));
				String ContactsName = cursor.getString(cursor.getColumnIndex("PhoneName"));
				String ContactsNumber = cursor.getString(cursor.getColumnIndex("PhoneNumber"));
				map.put("ContactsId", ContactsNumberID);
				map.put("Item_Name", ContactsName);
				map.put("Item_Phone", ContactsNumber);
				Data.add(map);
			}
			if(cursor!=null){						
				cursor.close();				
			}
			break;
		}

		return Data;
	}

	/**
	 * 删除传真相关表中某些数据
	 * */
	public void deleteFaxTableData(SQLiteDatabase db, int type, int id) {
		switch (type) {
		// Type 13 removes only the FaxPhone row. GroupPhone rows that refer to it are removed only
		// through the default branch, with the same id.
		case 13:
			db.execSQL("DELETE FROM FaxPhone WHERE PhoneNumberId= " + id);
			break;
		case 14:
			// Deleting a group also deletes its member rows, whose GroupPhoneId equals the group's
			// GroupId.
			String deleteFaxGroup = "DELETE FROM FaxGroup WHERE GroupId= " + id;
			String deleteGroupPhone = "DELETE FROM GroupPhone WHERE GroupPhoneId= " + id;
			db.execSQL(deleteFaxGroup);
			db.execSQL(deleteGroupPhone);
			break;
		case 15:
			db.execSQL("DELETE FROM GroupPhone WHERE IdOfPhoneInGroup= " + id);
			break;
		case 11:
			db.execSQL("DELETE FROM FaxLatelyPhone WHERE UserID= " + id);
			break;
		default:
			// Any unlisted type removes every group membership of one FaxPhone contact. SQLite
			// compares column names without regard to case, so idInFaxPhone matches IdInFaxPhone.
			db.execSQL("DELETE FROM GroupPhone WHERE idInFaxPhone= " + id);
			break;
		}
	}
	
	public void deleteFaxTableData(SQLiteDatabase db, int type, String id) {
		switch (type) {
		case 11:
			// Only type 11 is handled here; any other type does nothing. The id is bound as a
			// parameter, and subSequence over its full length gives back the same characters. A
			// null id throws.
			db.execSQL("DELETE FROM FaxLatelyPhone WHERE UserID= ?",
					new Object[] { id.subSequence(0, id.length()).toString() });
			break;
		}
	}

	/**
	 * 向GroupPhone表中插入手机联系人到新的组中
	 * */
	public void insertPhoneToGroup(SQLiteDatabase db, int GroupPhoneID, int id, String Name, String Phone,
			String Time) {
		// GroupPhoneID must be an existing FaxGroup GroupId, and id must be the contact's FaxPhone
		// PhoneNumberId. Errors are not caught.
		db.execSQL("INSERT INTO GroupPhone (GroupPhoneId,IdInFaxPhone,GroupPhoneName,GroupPhoneNumber,GroupPhoneUsedTime)VALUES(?,?,?,?,?)",
				new Object[] { GroupPhoneID, id, Name, Phone, Time });
	}

	/**
	 * 查询GroupPhone表中某一组中的数据
	 * */
	public List<Map<String, Object>> getPhoneFromGroup(SQLiteDatabase db, int GroupPhoneID) {
		// For an empty group, moveToFirst fails and isAfterLast is already true, so the loop is
		// skipped and an empty list is returned.
		Cursor cursor = db.rawQuery("SELECT * FROM GroupPhone WHERE GroupPhoneId= " + GroupPhoneID, null);
		List<Map<String, Object>> PhoneFromGroup = new ArrayList<Map<String, Object>>();
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			Map<String, Object> onePhoneData = new HashMap<String, Object>();
			// Positions 0 to 4 follow the GroupPhone column order in createDBTable.
			// GroupPhoneUsedTime at position 5 is not read.
			onePhoneData.put("Id_PhoneInGroup", cursor.getInt(0));
			onePhoneData.put("GroupPhoneId", cursor.getInt(1));
			onePhoneData.put("IdInFaxPhone", cursor.getInt(2));
			onePhoneData.put("Item_Name", cursor.getString(3));
			onePhoneData.put("Item_Phone", cursor.getString(4));
			onePhoneData.put("Type", 1);
			PhoneFromGroup.add(onePhoneData);
			cursor.moveToNext();
		}
		cursor.close();
		return PhoneFromGroup;
	}

	/**
	 * 检索联系人
	 * */
	public List<Map<String, Object>> searchContacts(SQLiteDatabase db, int MODE, String strText) {
		Cursor cursor;
		List<Map<String, Object>> ContactsList = new ArrayList<Map<String, Object>>();
		switch (MODE) {
		case 11:
			// The text is matched as a substring anywhere in the name or the phone. SQLite's LIKE
			// ignores case for ASCII letters, and any % or _ in strText acts as a wildcard.
			// Positions 1 and 2 are UserName and UserPhone.
			cursor = db.rawQuery("SELECT * FROM FaxLatelyPhone WHERE UserName LIKE ? OR UserPhone LIKE ?",
					new String[] { "%" + strText + "%", "%" + strText + "%" });
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				Map<String, Object> mapGroupInfo = new HashMap<String, Object>();
				mapGroupInfo.put("Item_Name", cursor.getString(1));
				mapGroupInfo.put("Item_Phone", cursor.getString(2));
				ContactsList.add(mapGroupInfo);
				cursor.moveToNext();
			}
			cursor.close();
			break;
		case 13:
			cursor = db.rawQuery("SELECT * FROM FaxPhone WHERE PhoneName LIKE ? OR PhoneNumber LIKE ?",
					new String[] { "%" + strText + "%", "%" + strText + "%" });
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				Map<String, Object> mapGroupInfo = new HashMap<String, Object>();
				mapGroupInfo.put("PhoneNumberId", cursor.getInt(0));
				mapGroupInfo.put("Item_Name", cursor.getString(1));
				mapGroupInfo.put("Item_Phone", cursor.getString(2));
				mapGroupInfo.put("Type", 1);
				ContactsList.add(mapGroupInfo);
				cursor.moveToNext();
			}
			cursor.close();
			break;
		case 14:
			// Only group names are searched. The GroupId is returned as a string, and positions 0
			// to 2 follow FaxGroup's column order.
			cursor = db.rawQuery("SELECT*FROM FaxGroup WHERE GroupName LIKE ? ", new String[] { "%" + strText + "%" });
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				Map<String, Object> mapGroupInfo = new HashMap<String, Object>();
				mapGroupInfo.put("GroupId", cursor.getString(0));
				mapGroupInfo.put("GroupName", cursor.getString(1));
				mapGroupInfo.put("GroupType", cursor.getInt(2));
				mapGroupInfo.put("Type", 0);
				ContactsList.add(mapGroupInfo);
				cursor.moveToNext();
			}
			cursor.close();
			break;
		}
		return ContactsList;
	}

	/**
	 * 修改FaxGroup表中某一个值
	 * */
	public void updateFaxTableData(SQLiteDatabase db, String name, int id) {
		// Only the group's name changes; its member rows keep pointing at the same GroupId.
		db.execSQL("UPDATE FaxGroup SET GroupName=? WHERE GroupId=?", new Object[] { name, id });
	}

	/**
	 * 添加HistoryFileInfo表数据
	 * */
	public boolean insertTableData_HistoryFileInfo(SQLiteDatabase db, String fileFromPrintOrFax, String fileName,
			String filePath, String latestTime) {
		ContentValues cv = new ContentValues();
		boolean result = false;

		try {
			// Deleting the matching row first keeps at most one row per source, name and path.
			// Re-adding a file refreshes its latestTime, which moves it to the top of
			// getHistoryFileData's newest-first order.
			db.execSQL("delete from HistoryFileInfo where FileName=? and FilePath=? and FileFromPrintOrFax=?",
					new Object[] { String.valueOf(fileName), String.valueOf(filePath),
							String.valueOf(fileFromPrintOrFax) });
			// insert db value;
			cv.put("FileFromPrintOrFax", fileFromPrintOrFax);
			cv.put("FileName", fileName);
			cv.put("FilePath", filePath);
			cv.put("latestTime", latestTime);

			// insert table values
			db.insert("HistoryFileInfo", null, cv);

			// result is true
			result = true;
		} catch (Exception ex) {
			ex.printStackTrace();
			result = false;
		}

		return result;
	}

	/**
	 * 读取HistoryFileInfo表中数据
	 * */
	public Cursor getHistoryFileData(SQLiteDatabase db, int nType) {
		Cursor result = null;

		if (nType == 30) {
			try {
				result = db.rawQuery("select *from HistoryFileInfo order by latestTime desc;",
						new String[] {});
			} catch (Exception ex) {
				ex.printStackTrace();
				// result is null
				result = null;
			}
		}
		return result;
	}
	
	/**
	 * 添加HistoryUrlInfo表数据
	 * */
	public boolean insertTableData_HistoryUrlInfo(SQLiteDatabase db, String fileFromPrintOrFax, String historyUrl,
			String latestTime) {
		ContentValues cv = new ContentValues();
		boolean result = false;

		// Unlike file history, URL history is not deduplicated, so each call adds a row, even for
		// a URL already stored.
		try {
			
			// insert db value;
			cv.put("FileFromPrintOrFax", fileFromPrintOrFax);
			cv.put("HistoryUrl", historyUrl);
			cv.put("latestTime", latestTime);

			// insert table values
			db.insert("HistoryUrlInfo", null, cv);

			// result is true
			result = true;
		} catch (Exception ex) {
			ex.printStackTrace();
			result = false;
		}

		return result;
	}

	/**
	 * 读取HistoryUrlInfo表中数据
	 * */
	public Cursor getHistoryUrlData(SQLiteDatabase db, int nType) {
		Cursor result = null;

		if (nType == 30) {
			try {
				// This query has no ORDER BY, unlike file history, so the row order is whatever
				// SQLite returns. The caller must close the cursor, and only code 30 runs the
				// query.
				result = db.rawQuery("select  *from HistoryUrlInfo;",
						new String[] {});
			} catch (Exception ex) {
				ex.printStackTrace();
				// result is null
				result = null;
			}
		}
		return result;
	}
	
	/**
	 * 向数据库中插入ConnectionInfo数据
	 * */
	public boolean InsertPrinterInfo(SQLiteDatabase db, String PrinterId, String PrinterPass) {
		// Each call appends a row, and there is no key or deduplication, so the same printer can
		// be stored more than once.
		try {
			ContentValues contVal = new ContentValues();
			contVal.put("PrinterName", PrinterId);
			contVal.put("PrinterPass", PrinterPass);
			db.insert("ConnectionInfo", null, contVal);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
}
