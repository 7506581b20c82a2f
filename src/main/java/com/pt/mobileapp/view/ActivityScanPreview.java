/*
 * Shows scanned output as swipeable full-screen image pages and, when the user backs out, resets
 * shared preview state and clears temporary folders. The "saveFormat" extra read in onCreate
 * decides how the pager adapter counts pages and where it loads bitmaps from: a single chosen
 * image for "jpg", or one page per entry of the shared preview path list for "pdf". A background
 * thread posts a message every two seconds, and the main-thread handler copies that list's size
 * into pdfSize and refreshes the pager, so pages appear as the list grows. NFC foreground dispatch
 * is prepared in onCreate and switched on and off in onResume and onPause when the shared NFC
 * flags allow it. Most coordination with other screens goes through static fields of
 * CommonVariables.
 */
package com.pt.mobileapp.view;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.nfc.NfcAdapter;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;

import java.io.File;
import java.util.ArrayList;

/**
 * 扫描打印预览界面
 */
public class ActivityScanPreview extends Activity implements View.OnTouchListener {

	private ViewPager printJobZoomImageViewPager = null; // "Preview Print Job",ViewPager
	private Bitmap scanImageBitmap=null;
	private ArrayList<ImageView> mImageViews = null;//"Preview Print Job",ViewPager Item
	private MyImageView imageView = null;//"Preview Print Job",ViewPager
	private MyPageAdapter adapter = new MyPageAdapter();// Scan,Preview ViewPager
	private String saveFormat = null;// scan format
	/**
	 * Starts at 1 so the pager shows one page before the first refresh; after that the handler
	 * replaces it with the size of the preview path list.
	 */
	int pdfSize = 1;//pdf size

	//NFC include
	private NfcAdapter nfcAdapter = null;
	private PendingIntent pendingIntent = null;      // 延期执行Intent
	private IntentFilter filters[] = null;           // 过滤器
	private IntentFilter filter = null;              // 过滤器
	private String[][] techLists = null;             // 进行过滤的技术列表
	/**
	 * Created while the activity is constructed on the main thread, so it is bound to the main
	 * looper; messages sent from updateThread are therefore handled where the adapter may be
	 * touched.
	 */
	private handler handler = new handler();
	private updatePageTotalThread updateThread = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		updateThread = new updatePageTotalThread();
		// The thread sleeps 2000 ms before its first message, so setContentView and setAdapter
		// below have run before the handler first touches the adapter.
		updateThread.start();

		CommonVariables.isCloseActivitySetPrint=false;
		CommonVariables.ActivitySetPrintRunning=false;
		CommonVariables.cancelPrintPreview=true;

		CommonVariables.activity=this;

		/****************Destroy后恢复时，重新打开本界面***************/
		if (savedInstanceState != null && savedInstanceState.getBoolean("IsHome")) {
			if (imageView == null) {
				imageView = null;
				// Relaunches this screen with the same extras; FLAG_ACTIVITY_CLEAR_TOP closes any
				// activities above an existing instance in the task. "IsHome" is always written by
				// onSaveInstanceState, so this runs on every recreation from saved state.
				Intent intent = new Intent();
				intent.setClass(this, ActivityScanPreview.class);
				intent.putExtras(getIntent());
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		}
		// Must come before setContentView; Android rejects window features requested after the
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_scan_preview);

		/****************save format and size***************/
		saveFormat = getIntent().getStringExtra("saveFormat");
		int pageCount = 1;

		// Only "pdf" and "jpg" are handled, and the extra must be present because switching on a
		// null String throws NullPointerException.
		switch (saveFormat) {
			case "pdf":
				mImageViews = new ArrayList<ImageView>();
				break;
			case "jpg":
				pageCount = 1;
				mImageViews = new ArrayList<ImageView>(pageCount);//scan image
				break;
		}

		/**************** ViewPager ***************/
		printJobZoomImageViewPager = (ViewPager) findViewById(R.id.id_viewpager);
		// Setting the adapter lets the pager call getCount and instantiateItem, which depend on
		// saveFormat and mImageViews being set above.
		printJobZoomImageViewPager.setAdapter(adapter);
		if (CommonVariables.isStartNFC) {
			nfcInit();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with enableForegroundDispatch in onResume; nfcAdapter is non-null only when
		// nfcInit set isDeviceSupportNFC to true.
		if (CommonVariables.isStartNFC && CommonVariables.isDeviceSupportNFC) {
			nfcAdapter.disableForegroundDispatch(this);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putBoolean("IsHome", true);
		super.onSaveInstanceState(outState);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Interrupting breaks the thread's sleep with InterruptedException, which ends its loop;
		// removing queued messages stops a pending refresh from reaching the adapter after
		// destroy.
		updateThread.interrupt();
		handler.removeCallbacksAndMessages(null);
		CommonVariables.ActivitySetPrintRunning=false;
		CommonVariables.gIsDocumentLoadingDone=false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		CommonVariables.activity=this;
		if (CommonVariables.isStartNFC) {
			if (CommonVariables.isDeviceSupportNFC)
				nfcAdapter.enableForegroundDispatch(this, pendingIntent, filters, techLists);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	private void nfcInit() {
		nfcAdapter = NfcAdapter.getDefaultAdapter(this);
		if (nfcAdapter == null) {
			CommonVariables.isDeviceSupportNFC = false;
			return;
		} else {
			CommonVariables.isDeviceSupportNFC = true;
		}
		// FLAG_ACTIVITY_SINGLE_TOP makes a tag intent reuse this instance when it is on top,
		// delivering it to onNewIntent instead of creating another copy.
		pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);

		filter = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);
		try {
			filter.addDataType("*/*");
		} catch (IntentFilter.MalformedMimeTypeException e) {
			e.printStackTrace();
		}
		filters = new IntentFilter[] { filter };
		// Each inner array is one alternative, so a tag offering any one of NfcA, NfcF, NfcB or
		// NfcV matches.
		techLists = new String[][] { new String[] { NfcA.class.getName() }, new String[] { NfcF.class.getName() }, new String[] { NfcB.class.getName() }, new String[] { NfcV.class.getName() } };
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Runs after super.onBackPressed has begun finishing the activity; these shared flags tell
		// other screens the preview is closed, and the page position restarts at 0.
		DocumentTabbarFragmentPdf.cancelSearchFile = true;
		CommonVariables.isCloseActivitySetPrint = true;
		CommonVariables.ActivitySetPrintRunning = false;
		CommonVariables.cancelPrintPreview = true;
		CommonVariables.currentPosition = 0;

        /********************删除所生成的临时图片********************/
		try {
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call resetTempFolder() 删除所生成的临时图片");
			resetTempFolder();
		} catch (Exception e) {
			e.printStackTrace();
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)" + "End...");
		}
	}

	/**
	 * 重置文件夹及图片
	 */
	private void resetTempFolder() {
		try {
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
			// Clears the shared bitmap list first, so later previews do not show pages from this
			// one.
			CommonVariables.gPrintFaxPreviewJobBitmap.clear();
			File officeFolder = new File(CommonVariables.gSystemPath + "/AURORA/Office/");
			File printFaxJobFileFolder = new File(CommonVariables.gSystemPath + "/AURORA/PrintFaxJobFile/");
			File websiteFolder = new File(CommonVariables.gSystemPath + "/AURORA/WebSite/");
			// The Office folder is deleted and then only checked, whereas the next two folders are
			// recreated with mkdirs before their check.
			if (officeFolder.exists()) {
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "删除PrintFaxJobFile文件夹");
				deleteFile(officeFolder);
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建PrintFaxJobFile文件夹");
				if (officeFolder.exists()) {
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建PrintFaxJobFile文件夹成功");
				} else {
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建PrintFaxJobFile文件夹失败");
				}
			}
			if (printFaxJobFileFolder.exists()) {
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "删除PrintFaxJobFile文件夹");
				deleteFile(printFaxJobFileFolder);
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建PrintFaxJobFile文件夹");
				printFaxJobFileFolder.mkdirs();
				if (printFaxJobFileFolder.exists()) {
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建PrintFaxJobFile文件夹成功");
				} else {
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建PrintFaxJobFile文件夹失败");
				}
			}
			if (websiteFolder.exists()) {
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "删除WebSite文件夹");
				deleteFile(websiteFolder);
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建WebSite文件夹");
				websiteFolder.mkdirs();
				if (websiteFolder.exists()) {
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建WebSite文件夹成功");
				} else {
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建WebSite文件夹失败");
				}
			}
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)" + "End...");
		} catch (Exception e) {
			e.printStackTrace();
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)" + "End...");
		}
	}

	/**
	 * 删除文件及文件夹
	 */
	public void deleteFile(File file) {
		// Files are deleted outright. A directory that is empty on entry, or whose listFiles
		// returns null, is deleted. A non-empty directory has its contents removed and is then
		// deleted. The results of delete() are ignored.
		try {
			if (file.exists()) {
				try {
					if (file.isFile()) {
						file.delete();
						return;
					}
					if (file.isDirectory()) { // 否则如果它是一个目录
						File[] files = file.listFiles(); // 声明目录下所有的文件 files[];
						if (files == null || files.length == 0) {
							file.delete();
							PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "文件夹为空...");
							return;
						}
						// Recursion is depth-first, so children go before their parent: for
						// a/b/c.jpg, c.jpg is deleted, then b, then a at the final delete below.
						for (int i = 0; i < files.length; i++) { // 遍历目录下所有的文件
							deleteFile(files[i]); // 把每个文件用这个方法进行迭代
						}
						file.delete();
					}
				} catch (Exception e) {
					e.printStackTrace();
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)]" + "End...");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)]" + "End...");
		}
	}

	/**
	 * 图片手势
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning false leaves the event unconsumed, so the touched view still handles it.
		return false;
	}

	class MyPageAdapter extends PagerAdapter {

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// instantiateItem returns the page view itself, so the view doubles as the page key.
			return arg0 == arg1;
		}

		@Override
		public int getCount() {
			// A "jpg" preview always has one page; any other format uses pdfSize, e.g. three
			// preview paths give three pages after the next handler tick.
			if (saveFormat.equals("jpg"))
				return 1;
			else
				return ActivityScanPreview.this.pdfSize;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
			// Keeps mImageViews in step with the pages currently attached to the pager.
			mImageViews.remove(object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Each page gets a new zoomable view built with the application context.
			ImageView imageView = new PrintJobZoomImageView(getApplicationContext()); //PrintJobZoomImageView
			switch (saveFormat) {
				case "pdf":
					scanImageBitmap = CommonFunction.getImageBitmap(CommonVariables.gPrintFaxPreviewJobPath.get(position));
					break;
				case "jpg":
					// The "ScanImagePosition" extra picks the file, except when exactly one path
					// was chosen; e.g. list size 1 with position 4 still loads entry 0.
					int position1 = getIntent().getExtras().getInt("ScanImagePosition");
					if(CommonVariables.scanImageFileChoosePath.size() == 1){
						scanImageBitmap = CommonFunction.getImageBitmap(CommonVariables.scanImageFileChoosePath.get(0).toString());
					}else {
						scanImageBitmap = CommonFunction.getImageBitmap(CommonVariables.scanImageFileChoosePath.get(position1).toString());
					}
					break;
			}
			// scanImageBitmap is overwritten for every page, so it holds only the most recently
			// decoded bitmap.
			imageView.setImageBitmap(scanImageBitmap);//image add bitmap,img预览
			container.addView(imageView);
			mImageViews.add(imageView);
			return imageView;
		}
	}

	public class updatePageTotalThread extends Thread{
		@Override
		public void run() {
			super.run();
			try {
				// Loops until interrupted; the catch below ends the thread when onDestroy
				// interrupts the sleep.
				while (true) {
					Thread.sleep(2000);
					// Queues what=0 onto the main looper, since the adapter must only be changed
					// from the main thread.
					handler.sendEmptyMessage(0);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private class handler extends Handler{
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what){
				case 0:
					// notifyDataSetChanged makes the pager read getCount again; existing pages are
					// kept, because the default getItemPosition reports them unchanged, so only
					// newly counted pages are created.
					pdfSize = CommonVariables.gPrintFaxPreviewJobPath.size();
					adapter.notifyDataSetChanged();
					break;
			}
		}
	}

}
