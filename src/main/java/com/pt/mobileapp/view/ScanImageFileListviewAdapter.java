/*
 * Binds scanned files (PDFs and images) into a ListView, showing a type icon for PDFs and a
 * downsampled thumbnail for images, which is cached on disk under a name taken from the file
 * title. The adapter is also the list's scroll listener. Thumbnails are decoded only while the
 * list is idle. Reaching idle rebinds the visible rows. Each scroll-state change records the first
 * and last visible positions and the first row's pixel offset, then saves them to preferences so
 * getItemPosition can read them back. Checkbox visibility follows a global ScanVariables flag, and
 * the checked state follows the public map.
 */
package com.pt.mobileapp.view;

import android.app.Dialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.bean.scanbean.ScanVariables;
import com.pt.mobileapp.model.databasemodel.CustomDatabaseHelper;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.utility.SharedPreferencesUtils;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ScanImageFileListviewAdapter extends BaseAdapter implements
		AbsListView.OnScrollListener {
	/**
	 * A position is drawn as checked when it is present as a key; getView never reads the Boolean
	 * value.
	 */
	public Map<Integer, Boolean> map = new HashMap<Integer, Boolean>();
	private ScanImageFileListviewAdapter siFileListViewAdapter = null;
	private Context context;
	private ArrayList<ScanImageFileItem> scanImageFileArrayList;
	private String scanImageFilePath;
	private CustomDatabaseHelper dbHelper = null;
	private SQLiteDatabase db = null;
	private Dialog dialog;
	/** 是否开启文件多选钮 */
	private boolean isOpenCheckBox;
	private LayoutInflater layoutinflater;
	/** 总文件个数 */
	private int scanImageFileTotal;
	/** listview是否停止滚动 */
	private boolean isLoadAccess;
	/** 第一次可见图片位置 */
	private int firstPosition;
	/** 最后一次可见图片位置 */
	private int lastPosition;
	private TextView mNoFile;
	private ListView scanImageListView;
	private int top;
	public DateFormat formatter = new SimpleDateFormat("yyyy:MM:dd-HH:mm:ss"); // 形成时间

	public ScanImageFileListviewAdapter(Context context,
			ArrayList<ScanImageFileItem> scanImageFileArrayList,
			ListView scanImageListView, TextView mNoFile) {
		this.context = context;
		this.layoutinflater = LayoutInflater.from(this.context);
		this.scanImageFileArrayList = scanImageFileArrayList;
		this.scanImageListView = scanImageListView;
		this.mNoFile = mNoFile;
	}

	public int getCount() {
		return scanImageFileArrayList.size();
	}

	public Object getItem(int position) {
		return scanImageFileArrayList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Rows are reused through the holder stored as the view's tag. Any exception during binding is
	 * printed and logged, and the partly bound convertView is still returned.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {
		ScanImageFileListView scanImageFileListView = null;

		try {
			if (convertView == null) {
				convertView = layoutinflater.inflate(
						R.layout.layout_scanimage_file_view, null);
				scanImageFileListView = new ScanImageFileListView();
				scanImageFileListView.scanimage_file_icon_iv = (ImageView) convertView
						.findViewById(R.id.scanimage_file_icon_iv);
				scanImageFileListView.scanimage_file_title_tv = (TextView) convertView
						.findViewById(R.id.scanimage_file_title_tv);
				scanImageFileListView.scanimage_file_createtime_tv = (TextView) convertView
						.findViewById(R.id.scanimage_file_createtime_tv);
				scanImageFileListView.scanimage_file_size_tv = (TextView) convertView
						.findViewById(R.id.scanimage_file_size_tv);
				scanImageFileListView.mDelBtn = (ImageButton) convertView.findViewById(R.id.scanimage_delete);
				scanImageFileListView.scanimage_file_choose_cb = (CheckBox) convertView
						.findViewById(R.id.scan_image_select_box);
				convertView.setTag(scanImageFileListView);
			} else {
				scanImageFileListView = (ScanImageFileListView) convertView
						.getTag();
			}
			// The global flag is read on every bind, so recycled rows follow the current mode.
			if (ScanVariables.isOpenScanImageFileCheckBox) {
				scanImageFileListView.scanimage_file_choose_cb
						.setVisibility(View.VISIBLE);
			} 
			else {
				scanImageFileListView.scanimage_file_choose_cb
						.setVisibility(View.INVISIBLE);
			}
			// The directory and title are joined with no separator added. The result is kept in a
			// field that every bind overwrites.
			scanImageFilePath = scanImageFileArrayList.get(position).scanimage_file_path
					+ scanImageFileArrayList.get(position).scanimage_file_title_tv;
			String sub_title = scanImageFileArrayList.get(position).scanimage_file_title_tv;

			// Dropping the last four characters turns "scan01.jpg" into "scan01", but
			// "scan01.jpeg" into "scan01.". A title shorter than four characters throws here, and
			// the catch ends the bind.
			int titleLength = sub_title.length();
			// 去掉扩展名作为缓存名
			String cacheName = sub_title.substring(0, titleLength - 4);

			File cacheDir = new File(CommonVariables.gSystemPath + "/AURORA/Scan/cache/");

			// Any title containing ".pdf" anywhere gets the PDF icon; every other title goes down
			// the thumbnail path.
			if (scanImageFileArrayList.get(position).scanimage_file_title_tv
					.indexOf(".pdf") != -1) { // .pdf
				scanImageFileListView.scanimage_file_icon_iv
						.setImageResource(R.mipmap.type_pdf);
			} else 
				{ // .img
				// Decoding happens only when the list is idle. During a scroll, rows outside the
				// last recorded visible range are cleared so recycled views do not show another
				// file's thumbnail, while rows inside that range keep their current bitmap.
				if (isLoadAccess()) {
					
					// The cache is used only when listing the cache directory returns non-null and
					// the lookup finds a bitmap. The lookup then runs a second time to fetch the
					// bitmap it will show.
					if ((cacheDir.listFiles() != null)
							&& (CommonFunction.getBitmapFromLocal(""+cacheName) != null)) {

						scanImageFileListView.scanimage_file_icon_iv
								.setImageBitmap(CommonFunction.getBitmapFromLocal(""+cacheName));
					} 
					else {

						Date timeStart = new Date(System.currentTimeMillis());

						//获取图片的尺寸
						Bitmap bitmap_resize = null;
						BitmapFactory.Options options = new BitmapFactory.Options();

						//采样
						options.inJustDecodeBounds = true;//记录解码的结果【即：inJustDecodeBounds = true；】
						// With inJustDecodeBounds set, this call fills only outWidth and
						// outHeight, not pixels.
						BitmapFactory.decodeFile(scanImageFilePath, options);//后会把图片的尺寸存储到Options对象中
						int outWidth = options.outWidth;
						int outHeight = options.outHeight;

						// Example: a 4000x3000 scan with a 100x100 target gives a value of 16, and
						// the next line doubles it to 32, so the thumbnail decodes to about
						// 125x93.
						int scale = calculateInSampleSize(options, 100, 100);

						options.inSampleSize = scale * 2;
						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo () + "缩放倍数" + options.inSampleSize);
						
						//因为：inJustDecodeBounds = true；只是记录信息。所以，获取bitmap要重新设为false
						options.inPreferredConfig = Bitmap.Config.RGB_565;
						options.inPurgeable = true;
						options.inInputShareable = true;
						options.inJustDecodeBounds = false;
						bitmap_resize = BitmapFactory.decodeFile(scanImageFilePath,
								options);
						
						scanImageFileListView.scanimage_file_icon_iv
							.setImageBitmap(bitmap_resize);
						// Saving under cacheName lets the next idle bind of this row take the
						// cache branch instead of decoding again.
						CommonFunction.saveBitmapToLocal(""+cacheName, bitmap_resize);

						Date timeEnd = new Date(System.currentTimeMillis());

						// Both timestamps come from currentTimeMillis, so the difference is in
						// milliseconds.
						long secs = (timeEnd.getTime() - timeStart.getTime());
						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo () + "耗时:" + secs + "S");
					}
	
				} else {
					if (verifyPositionNeedRequestGetView(position)) {
						// 清图片控件
						scanImageFileListView.scanimage_file_icon_iv.setImageBitmap(null);

					} 
				}
			}

			scanImageFileListView.scanimage_file_title_tv
					.setText(scanImageFileArrayList.get(position).scanimage_file_title_tv);
			scanImageFileListView.scanimage_file_createtime_tv
					.setText(scanImageFileArrayList.get(position).scanimage_file_createtime_tv);
			scanImageFileListView.scanimage_file_size_tv
					.setText(scanImageFileArrayList.get(position).scanimage_file_size);
			// The checkbox is set on every bind because a recycled row still carries the state of
			// its previous position.
			if (map != null && map != null && map.containsKey(position)) {
				scanImageFileListView.scanimage_file_choose_cb.setChecked(true);
			} else {
				scanImageFileListView.scanimage_file_choose_cb.setChecked(false);
			}

		} catch (Exception e) {
			e.printStackTrace();
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo () + "(catch)End...");
		}

		return convertView;
	}

	static public class ScanImageFileListView {
		public ImageView scanimage_file_icon_iv;
		public TextView scanimage_file_title_tv;
		public TextView scanimage_file_createtime_tv;
		public TextView scanimage_file_size_tv;
		public ImageButton mDelBtn;
		public CheckBox scanimage_file_choose_cb;
	}

	public void setLoadAccess(boolean isLoadAccess) {
		this.isLoadAccess = isLoadAccess;
	}

	public boolean isLoadAccess() {
		return this.isLoadAccess;
	}
	/**
	 * Returns true when the position lies outside the inclusive range firstPosition to
	 * lastPosition recorded by onScrollStateChanged. Both start at 0, so before any scroll event
	 * only position 0 counts as inside.
	 */
	public boolean verifyPositionNeedRequestGetView(int position) {
		if (position < firstPosition || position > lastPosition) {
			return true;
		} else {
			return false;
		}
	}
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Only the idle state allows decoding, so both touch scrolling and flinging turn it off.
		isLoadAccess = scrollState == SCROLL_STATE_IDLE;
		if (scrollState == SCROLL_STATE_IDLE) {
			// notifyDataSetChanged makes the ListView call getView again for the visible rows, and
			// with loading now allowed those rows decode or load their thumbnails.
			this.notifyDataSetChanged();
		}
		// The positions are recorded on every state change, including the start of a scroll, so
		// the visible range reflects the rows shown when scrolling began.
		firstPosition = view.getFirstVisiblePosition();
		lastPosition = view.getLastVisiblePosition();
		// This is the offset of the first visible row within the list view.
		View firstChild = view.getChildAt(0);
		// getChildAt(0) is null when the list shows no rows; the offset then falls back to 0.
		top = (firstChild == null) ? 0 : firstChild
				.getTop();
		saveItemPosition();
	}

	
	
	//计算图片的缩放值  
	public int calculateInSampleSize(BitmapFactory.Options options,  
	        int reqWidth, int reqHeight) {  
	    // Raw height and width of image  
	    final int height = options.outHeight;  
	    final int width = options.outWidth;  
	    int inSampleSize = 1;  
	    // An image already within the requested size on both sides keeps the value 1. Otherwise
	    // the value doubles while both half-dimensions divided by it still exceed the request. For
	    // a 4000x3000 image at 100: the half-sizes 2000 and 1500 pass at 1, 2, 4 and 8, and the
	    // loop stops at 16, where the height side gives 93.
	    if (height > reqHeight || width > reqWidth) {  
	        final int halfHeight = height / 2;  
	        final int halfWidth = width / 2;  
	        // Calculate the largest inSampleSize value that is a power of 2 and  
	        // keeps both  
	        // height and width larger than the requested height and width.  
	        while ((halfHeight / inSampleSize) > reqHeight  
	                && (halfWidth / inSampleSize) > reqWidth) {  
	            inSampleSize *= 2;  
	        }  
	    }  
	  
	    return inSampleSize;  
	}  

	/**
	 * 保存listview当前位置
	 */
	public void saveItemPosition() {
		// The first visible position and its top offset go to the "config" preferences under the
		// same two keys that getItemPosition reads.
		SharedPreferencesUtils.putInt(context, "config", "itemPosition",
				firstPosition);
		SharedPreferencesUtils.putInt(context, "config", "itemTop", top);
	}

	/**
	 * 获取listview当前的position
	 */
	public int[] getItemPosition() {
		// Returns the saved first position followed by the top offset, each defaulting to 0 if
		// nothing has been saved.
		int[] position = {
				SharedPreferencesUtils
						.getInt(context, "config", "itemPosition", 0),
				SharedPreferencesUtils.getInt(context, "config", "itemTop", 0) };
		return position;
	}
}
