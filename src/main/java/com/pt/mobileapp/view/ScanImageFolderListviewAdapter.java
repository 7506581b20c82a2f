/*
 * Lists scan folders with a thumbnail of each folder's first file, its title, creation time and
 * image count. Each row's delete button opens a confirmation dialog. Confirming removes the
 * folder's database records by folder ID, reloads every folder from the database into the same
 * list, and installs a fresh adapter on the ListView. When the reload finds no folders, the list
 * shows an empty-state background chosen by the device locale.
 */
package com.pt.mobileapp.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.bean.scanbean.ScanVariables;
import com.pt.mobileapp.model.databasemodel.CustomDatabaseHelper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class ScanImageFolderListviewAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<ScanImageFolderItem> scanImageFolderArrayList;
	private ScanImageFolderListviewAdapter siFolderListViewAdapter = null;
	private String scanimage_file_path_In;
	private CustomDatabaseHelper dbHelper = null;
	private SQLiteDatabase db = null;
	private LayoutInflater layoutinflater;
	/** 总文件夹个数 */
	private int scanImageFolderTotal;
	private TextView mNofolder;
	ListView scanImageFolderListView;
	public DateFormat formatter = new SimpleDateFormat("yyyy:MM:dd-HH:mm:ss"); // 形成时间

	public ScanImageFolderListviewAdapter(Context context,
			ArrayList<ScanImageFolderItem> scanImageFolderArrayList,
			ListView scanImageFolderListView, TextView mNofolder) {
		this.context = context;
		this.layoutinflater = LayoutInflater.from(this.context);
		this.scanImageFolderArrayList = scanImageFolderArrayList;
		this.scanImageFolderListView = scanImageFolderListView;
		this.mNofolder = mNofolder;
	}

	public int getCount() {
		return scanImageFolderArrayList.size();
	}

	public Object getItem(int position) {
		// Rows cannot be identified by item or ID, since these return null and 0. The position
		// into the folder list is the only handle, and the delete listener captures it.
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	/**
	 * The type methods defer to BaseAdapter, so every row shares one layout and can be recycled
	 * for any position.
	 */
	public int getItemViewType(int position) {
		return super.getItemViewType(position);
	}

	public int getViewTypeCount() {
		return super.getViewTypeCount();
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		// A fresh holder is created on every call but is replaced by the tagged one whenever a
		// recycled view arrives.
		ScanImageFolderListView scanImageFolderListView = new ScanImageFolderListView();
		if (convertView == null) {
			convertView = layoutinflater.inflate(
					R.layout.layout_scanimage_folder_view, null);
			scanImageFolderListView.scanimage_folder_icon_iv = (ImageView) convertView
					.findViewById(R.id.scanimage_folder_icon_iv);
			// FIT_XY stretches the thumbnail to fill the ImageView, ignoring the image's aspect
			// ratio.
			scanImageFolderListView.scanimage_folder_icon_iv.setScaleType(ImageView.ScaleType.FIT_XY);
			scanImageFolderListView.scanimage_folder_title_tv = (TextView) convertView
					.findViewById(R.id.scanimage_folder_title_tv);
			scanImageFolderListView.scanimage_folder_createtime_tv = (TextView) convertView
					.findViewById(R.id.scanimage_folder_createtime_tv);
			scanImageFolderListView.scanimage_folder_imagestotal_tv = (TextView) convertView
					.findViewById(R.id.scanimage_folder_imagestotal_tv);
			scanImageFolderListView.mDelBtn = (ImageView) convertView.findViewById(R.id.scanimage_delete);
			convertView.setTag(scanImageFolderListView);
		} else {
			scanImageFolderListView = (ScanImageFolderListView) convertView.getTag();
		}
		// A null path means the folder had no files when the list was loaded, so the default image
		// is shown instead.
		if (scanImageFolderArrayList.get(position).scanimage_file_path != null) {

			try {
				//获取图片的尺寸
				Bitmap bitmap_resize = null;
				BitmapFactory.Options options = new BitmapFactory.Options();

				//采样
				options.inJustDecodeBounds = true;//记录解码的结果【即：inJustDecodeBounds = true；】
				BitmapFactory.decodeFile(scanImageFolderArrayList.get(position).scanimage_file_path, options);//后会把图片的尺寸存储到Options对象中
				int outWidth = options.outWidth;
				int outHeight = options.outHeight;

				if (outWidth > CommonVariables.currentScreenSizeHeight) {
					if(outWidth > CommonVariables.currentScreenSizeWidth) {
						options.inSampleSize = outWidth / CommonVariables.currentScreenSizeWidth;
					}else{
						options.inSampleSize = outWidth / CommonVariables.currentScreenSizeHeight;
					}
				}
				// BitmapFactory rounds a sample size down to a power of two, so 40 decodes as 32.
				// A 4000x3000 scan, for example, becomes about 125x93.
				options.inSampleSize = 40;
				
				//因为：inJustDecodeBounds = true；只是记录信息。所以，获取bitmap要重新设为false
				options.inPreferredConfig = Bitmap.Config.RGB_565;
				options.inPurgeable = true;
				options.inInputShareable = true;
				options.inJustDecodeBounds = false;
				bitmap_resize = BitmapFactory.decodeFile(scanImageFolderArrayList.get(position).scanimage_file_path,
						options);
				
				scanImageFolderListView.scanimage_folder_icon_iv.setImageBitmap(bitmap_resize);

			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {

			scanImageFolderListView.scanimage_folder_icon_iv
					.setImageResource(R.drawable.load_scandefault_image);
		}
		// The listener is set again on every bind so that a recycled row deletes the folder at its
		// current position, not the one it showed before.
		scanImageFolderListView.mDelBtn.setOnClickListener(new View.OnClickListener() {

			boolean delete_State = false;

			public void onClick(final View v) {

				//当前点击是第几个文件夹？
				ScanVariables.currentScanImageFolderID = scanImageFolderArrayList
						.get(position).scanimage_folderID;
				AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());

				builder.setMessage(v.getContext().getString(R.string.scanImageFolder_Delete_Title).toString());
				builder.setCancelable(false);
				builder.setPositiveButton(v.getContext().getString(R.string.scan_OK_Title_Btn).toString(),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {

								// Each deletion opens its own helper and database and closes both
								// before the reload, which opens its own pair again.
								dbHelper = new CustomDatabaseHelper(v.getContext());
								db = dbHelper.getReadableDatabase();
								
								// 根据文件夹ID删除数据
								delete_State = dbHelper.deleteTableData(db,
										0, ScanVariables.currentScanImageFolderID,
										null, null);
								db.close();
								dbHelper.close();
								// The reload runs after the database is closed and rebuilds both
								// the list contents and the adapter.
								getScanImageFolderFromDB();
								// The long-click flag is cleared on both the confirm and cancel
								// paths, so any dismissal through a button ends that mode.
								CommonVariables.isStartLongClick = false;
							}
						});
				builder.setNegativeButton(v.getContext().getString(R.string.scan_Cancel_Title_Btn).toString(),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();
								CommonVariables.isStartLongClick = false;
							}
						}).show();
			}
		});
		scanImageFolderListView.scanimage_folder_title_tv
				.setText(scanImageFolderArrayList.get(position).scanimage_folder_title_tv);
		scanImageFolderListView.scanimage_folder_createtime_tv
				.setText(scanImageFolderArrayList.get(position).scanimage_folder_createtime_tv);
		scanImageFolderListView.scanimage_folder_imagestotal_tv
				.setText(scanImageFolderArrayList.get(position).scanimage_folder_imagestotal_tv);

		return convertView;
	}

	/**
	 * 查询image folder
	 */
	private void getScanImageFolderFromDB() {
		Cursor scanImageFolder_cursor = null;
		if (scanImageFolderArrayList != null) {
			// The list is cleared in place. It is the same object passed to the constructor, so
			// the caller's list is emptied and refilled too.
			scanImageFolderArrayList.clear();
		}
		dbHelper = new CustomDatabaseHelper(context);
		db = dbHelper.getReadableDatabase();
		scanImageFolder_cursor = dbHelper.getScanImageFolderOrFileData(db,
				0, null);

		// The folder count sets the loop length, and moveToFirst positions the cursor on row one
		// before the first read.
		scanImageFolderTotal = scanImageFolder_cursor.getCount();
		scanImageFolder_cursor.moveToFirst();

		for (int j = 0; j < scanImageFolderTotal; j++) {
			// Column 0 of each folder row is its ID. The ID is used to count the folder's files
			// and to fetch them, with mode 1 selecting file data.
			int scanImageFileCount = dbHelper.getScanImageFolderOrFileCount(db,
					1,
					scanImageFolder_cursor.getString(0));
			// 查询文件夹中的文件，用于缩略图
			Cursor scanImage_File_cursor = dbHelper.getScanImageFolderOrFileData(
					db, 1,
					scanImageFolder_cursor.getString(0));
			// 显示缩略图
			if (scanImage_File_cursor.getCount() != 0) {
				scanImage_File_cursor.moveToFirst();
				scanimage_file_path_In = null;
				// The thumbnail path joins column 3 and column 2 of the folder's first file row,
				// with no separator added.
				scanimage_file_path_In = scanImage_File_cursor.getString(3) + scanImage_File_cursor.getString(2);
			} else {
				scanimage_file_path_In = null;
			}

			if (scanImage_File_cursor != null) {
				scanImage_File_cursor.close();
			}
			// The second argument is always null. The last argument is the thumbnail path, or null
			// for a folder with no files.
			ScanImageFolderItem item = new ScanImageFolderItem(
					scanImageFolder_cursor.getString(0), null,
					scanImageFolder_cursor.getString(1),
					scanImageFolder_cursor.getString(2),
					String.valueOf(scanImageFileCount), scanimage_file_path_In);
			scanImageFolderArrayList.add(item);
			scanImageFolder_cursor.moveToNext();
		}
		// 无图片提示
		if (scanImageFolderTotal == 0) {
			Locale mLocale = Locale.getDefault();
			String language = mLocale.getLanguage();
			String country = mLocale.getCountry().toLowerCase();
			if ("zh".equals(language)) {
				if (country.equals("cn")) {

					scanImageFolderListView
							.setBackgroundResource(R.drawable.nofile_zh);
					mNofolder.setVisibility(View.VISIBLE);
				}
				if (country.equals("tw")) {
					scanImageFolderListView
							.setBackgroundResource(R.drawable.nofile_tw);
				}
			} else if (language.equals("en")) {
				scanImageFolderListView
						.setBackgroundResource(R.drawable.nofile_en);

			} else if (language.equals("de")) {
				scanImageFolderListView
						.setBackgroundResource(R.drawable.nofile_de);
			} else if (language.equals("fr")) {
				scanImageFolderListView
						.setBackgroundResource(R.drawable.nofile_fr);
			} else if (language.equals("it")) {
				scanImageFolderListView
						.setBackgroundResource(R.drawable.nofile_it);
			} else if (language.equals("ru")) {
				scanImageFolderListView
						.setBackgroundResource(R.drawable.nofile_ru);
			} else {
				scanImageFolderListView
						.setBackgroundResource(R.drawable.nofile_en);
			}
		} else {
			// 有图片，则隐藏无文件夹提示
			mNofolder.setVisibility(View.INVISIBLE);
		}

		// The cursor closes first, then the database, then the helper. The fields are nulled so a
		// later deletion starts with a new pair.
		if (scanImageFolder_cursor != null) {
			scanImageFolder_cursor.close();
		}
		if (db != null) {
			db.close();
			db = null;
		}
		if (dbHelper != null) {
			dbHelper.close();
			dbHelper = null;
		}
		// The new adapter wraps the same list and replaces this instance on the ListView, so the
		// next bind is done by the new instance.
		siFolderListViewAdapter = new ScanImageFolderListviewAdapter(
				context, scanImageFolderArrayList,
				scanImageFolderListView, mNofolder);
		scanImageFolderListView.setAdapter(siFolderListViewAdapter);
		scanImageFolderListView.destroyDrawingCache();

	}

	/**
	 * The holder is stored as each row's tag so its child views are found only once per inflated
	 * view.
	 */
	static private class ScanImageFolderListView {
		public ImageView scanimage_folder_icon_iv;
		public TextView scanimage_folder_title_tv;
		public TextView scanimage_folder_createtime_tv;
		public TextView scanimage_folder_imagestotal_tv;
		public ImageView mDelBtn;
	}

}
