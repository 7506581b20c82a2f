package com.pt.mobileapp.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.AsyncTask;
import android.support.v7.app.AppCompatActivity;
import com.jpeng.jptabbar.OnTabSelectListener;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.model.databasemodel.CustomDatabaseHelper;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.utility.ActivityUtils;
import com.pt.mobileapp.presenter.utility.SharedPreferencesUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class MainActivity extends AppCompatActivity
	implements TabbarFragmentPrint.OnFragmentInteractionListener, TabbarFragmentScan.OnFragmentInteractionListener, TabbarFragmentFax.OnFragmentInteractionListener,
		TabbarFragmentMore.OnFragmentInteractionListener, TabbarFragmentPrintDocument.OnFragmentInteractionListener,
		TabbarFragmentPrintAlbum.OnFragmentInteractionListener, TabbarFragmentPrintNewAlbum.OnFragmentInteractionListener,
		TabbarFragmentPrintWebsite.OnFragmentInteractionListener, TabbarFragmentPrintCamera.OnFragmentInteractionListener,
		OnTabSelectListener, IMainActivity
	,WifiP2pManager.PeerListListener,WifiP2pManager.ConnectionInfoListener {

	private String mWifiSSIDName = "";

	private Context mAppContext = null;
	private CustomDatabaseHelper myCustomDBHelp = null;
	private SQLiteDatabase mySQL = null;

	boolean isFirstIntoGuide;

	public ShowAlertDialogHandler showAlertDialogHandler;
	public HanderNew handler;

	/**
	 * Polls once per second whether the phone has rejoined the WiFi that was configured onto the
	 * printer. checkCount rises only on a mismatch, so message 14 goes out only after 10 failed
	 * checks.
	 */
	private class CheckWiFiStateThread extends Thread
	{
		@Override
		public void run() {
			super.run();
			try {

				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "启动CheckWiFiStateThread()线程, 每隔1秒检测1次(共10次)，进入检测当前系统连接的WiFi是否为配置到打印机的WiFi名称，开始");
				int checkCount = 0;
				int i = 0;
				// Eleven passes are needed because the tenth failure is only acted on at the start
				// of the next pass. If any pass matches without finding gBonjourName, fewer than
				// 10 failures build up and the loop ends without sending message 14.
				while(i < 11)
				{
					i++;
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "第:" + i + "次检测，开始.");
					if(checkCount == 10)
					{
						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "已达到10次检测，退出.");
						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call handler.sendEmptyMessage(14)，开始");
						handler.sendEmptyMessage(14);
						break;
					}

					// The connection counts only when the SSID matches and the supplicant state
					// equals COMPLETED, ignoring case.
					if((mWifiSSIDName.equals(CommonVariables.gSystemCurrentSSID)) && (CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase())))
					{
						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "当前系统连接的WiFi(gSystemCurrentSSID):" + CommonVariables.gSystemCurrentSSID + "是为配置到打印机的WiFi(mWifiSSIDName):" + mWifiSSIDName + "，进行打印机搜索.");

						if(CommonVariables.gBonjourName != null)
						{
							PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "配网成功后获取(CommonVariables.gBonjourName!=null):" + CommonVariables.gBonjourName + ", 退出CheckWiFiStateThread()线程，并启动updateBonjourStatusThread()搜索并更新打印机 线程.");
							new updateBonjourStatusThread().start();
							// Ends polling because printer discovery has been handed to
							// updateBonjourStatusThread.
							break;
						}
						else
						{
							PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "配网成功后获取CommonVariables.gBonjourName==null, 固件版本不支持");
							AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
							builder.setMessage("您的固件版本不支持自动连接station，请升级固件，点击确定后，需要确认手机连接到之前配网的路由器，然后手动进行搜索打印机操作");
							builder.setCancelable(false)
									.setPositiveButton(getString(R.string.scan_OK_Title_Btn), new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											dialog.dismiss();
										}
									}).create().show();
						}
					}
					else
					{
						checkCount++;
						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CheckCount:" + checkCount);
					}
					Thread.sleep(1000);
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Waits one second, then looks up the stored row for gCurrentSSID and raises dialog message 3
	 * when its password is empty or 12345678.
	 */
	private class CheckDefaultPassword extends Thread {

		@Override
		public void run() {
			super.run();
			try {
				sleep(1000);
				myCustomDBHelp = new CustomDatabaseHelper(MainActivity.this);
				mySQL = myCustomDBHelp.getWritableDatabase();
				Cursor cursor = mySQL.rawQuery("select * from ConnectionInfo", null);
				cursor.getCount();
					while (cursor.moveToNext()) {
						// Column 0 is read as the SSID and column 1 as the password.
						String tempSSID = cursor.getString(0);
						String tempPassword = cursor.getString(1);
						if(tempSSID.equals(CommonVariables.gCurrentSSID))
						{
							if(tempPassword.equals("") || tempPassword.equals("12345678"))
							{
								PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "默认密码"  + tempPassword);
								PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call showAlertDialogHandler.sendEmptyMessage(3)，开始");
								showAlertDialogHandler.sendEmptyMessage(3);
							}
							// Only the first row with a matching SSID is checked.
							break;
						}

					}

			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * gInstallDirectResourcesFiles tracks the install: 1 while running, 55 on a progress update,
	 * 100 after a full extraction, 3 after an exception. Only 100 counts as success in
	 * onPostExecute.
	 */
	private class InstallResourcesTask extends AsyncTask<String, Void, Void> {
		private ProgressDialog mResourceProgressDialog = null;
		@Override
		protected void onPreExecute() {
			CommonVariables.gInstallDirectResourcesFiles = 1;
			mResourceProgressDialog = new ProgressDialog(MainActivity.this);
			mResourceProgressDialog.setTitle(getString(R.string.resource_install));
			mResourceProgressDialog.setCancelable(false);
			mResourceProgressDialog.setIndeterminate(true);
			mResourceProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			mResourceProgressDialog.setProgressNumberFormat(null);
			mResourceProgressDialog.setProgressPercentFormat(null);
			mResourceProgressDialog.show();
			mResourceProgressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					// isFirstIntoGuide is refreshed from preferences in onPostExecute.
					if(isFirstIntoGuide)
					{
						showKnownTipView();
					}

				}
			});
		}

		@Override
		protected void onPostExecute(Void param) {
			if(mResourceProgressDialog != null)
			{
				mResourceProgressDialog.dismiss();
			}
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Begin...");

			isFirstIntoGuide = SharedPreferencesUtils.getBoolean(MainActivity.this,"AppStartInfo","isFirstIntoGuide",true);
			// A return from unzipResources on an empty archive or a missing directory leaves the
			// value at 1, so those paths are recorded as failure.
			if(CommonVariables.gInstallDirectResourcesFiles == 100)
			{
				SharedPreferencesUtils.putBoolean(MainActivity.this,"AppStartInfo","installDirectResult",true);
				// Forwards the intent that opened this screen to the print or fax activity, chosen
				// by its file_preview_mode extra.
				if(CommonVariables.gIsJumpFromOutsideApp) {
					Intent intent = getIntent();
					Intent intent_from_otherApp = null;
					String strFlag = intent.getStringExtra("file_preview_mode");
					switch(strFlag){
						case "print":
							intent_from_otherApp = new Intent(MainActivity.this, ActivityFuncPrint.class);
							break;
						case "fax":
							intent_from_otherApp = new Intent(MainActivity.this, ActivityFuncFax.class);
							break;
					}

					ActivityUtils.sendIntentData(intent_from_otherApp, intent);
					startActivity(intent_from_otherApp);
				}
			}
			else
			{
				SharedPreferencesUtils.putBoolean(MainActivity.this,"AppStartInfo","installDirectResult",false);
			}
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "devlog_8" + "InstallResourcesTask完成, gInstallDirectResourcesFiles:" + CommonVariables.gInstallDirectResourcesFiles);

			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)End...");
		}

		@Override
		protected void onProgressUpdate(Void... values) {
			super.onProgressUpdate(values);
			CommonVariables.gInstallDirectResourcesFiles = 55;
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "devlog_8" + "InstallResourcesTask进行中, gInstallDirectResourcesFiles:" + CommonVariables.gInstallDirectResourcesFiles);

		}

		@Override
		protected Void doInBackground(String... param) {
			try
			{
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "InstallResourcesTask" + "开始");
				CommonVariables.gInstallDirectResourcesFiles = 1;
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "devlog_8" + "InstallResourcesTask开始, gInstallDirectResourcesFiles:" + CommonVariables.gInstallDirectResourcesFiles);

				// Cleared before extraction so that an interrupted install is never recorded as
				// installed.
				SharedPreferencesUtils.putBoolean(MainActivity.this,"AppStartInfo","installDirectResult",false);
				// param[0] is the directory that receives the extracted files.
				String pathName = param[0];
				unzipResources(pathName);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
			}
			return null;
		}

		/**
		 * Extracts the Resources.zip asset into pathName, keeping the archive's relative paths.
		 */
		private void unzipResources(String pathName) throws IOException {
			try
			{
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
				String pathName2 = pathName;
				String resourcesZipFileName = "Resources.zip";
				File p = new File(pathName2);
				AssetManager am = mAppContext.getAssets();
				ZipInputStream in = null;
				if (am != null) {
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()  + "am != null");
					InputStream am_in = am.open(resourcesZipFileName);
					in = new ZipInputStream(am_in);
					int size = in.available();
					// A zero from available() means the stream is already at its end, so the
					// archive is treated as unusable.
					if(size == 0)
					{
						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "DirectOffice" + "资源文件无效");
						return;
					}

				}
				else
				{
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()  + "am == null");
				}

				p.mkdirs();     // the target directory must exist before extracting
				// mkdirs() also returns false when the directory already exists, so existence is
				// tested instead of its return value.
				if (!p.exists()) {
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建DirectOffice资源文件存储目录失败");
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "devlog_8" + "InstallResourcesTask失败, gInstallDirectResourcesFiles:" + CommonVariables.gInstallDirectResourcesFiles);

					return;
				}

				ZipEntry entry = null;
				while ((entry = in.getNextEntry()) != null) {
					String fileName = entry.getName();
					FileOutputStream out = null;
					BufferedOutputStream Bout = null;

					File fileTxt = new File(p, fileName);

					// create parent directories if they do not exist
					fileTxt.getParentFile().mkdirs();
					if (!entry.isDirectory()) {
						out = new FileOutputStream(fileTxt);
						Bout = new BufferedOutputStream(out);
						try {
							byte[] buffer = new byte[1024];
							int count;
							// read() returns -1 at the end of the current entry, not the whole
							// archive, so each file gets only its own bytes.
							while ((count = in.read(buffer)) != -1) {
								Bout.write(buffer, 0, count);
							}
							Bout.flush();
						} finally {
							// Syncing before close makes sure the extracted bytes are on disk
							// before the install is marked complete.
							out.getFD().sync();
							Bout.close();
						}
						in.closeEntry();
					}
				}
				in.close();
				CommonVariables.gInstallDirectResourcesFiles = 100;
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"安装DirectOffice资源文件成功");
				SharedPreferencesUtils.putBoolean(MainActivity.this,"AppStartInfo","installDirectResult",true);
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "devlog_8" + "InstallResourcesTask完成, gInstallDirectResourcesFiles:" + CommonVariables.gInstallDirectResourcesFiles);

			}
			catch(Exception e)
			{
				e.printStackTrace();
				CommonVariables.gInstallDirectResourcesFiles = 3;
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(catch)End...");
				SharedPreferencesUtils.putBoolean(MainActivity.this,"AppStartInfo","installDirectResult",false);
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "devlog_8" + "InstallResourcesTask失败, gInstallDirectResourcesFiles:" + CommonVariables.gInstallDirectResourcesFiles);

			}
		}
	}
}
