package com.pt.mobileapp.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.model.configmodel.ConfigFileReadWrite;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.searchdevicepresenter.IxteMexDevicesPresenter;
import com.pt.mobileapp.presenter.searchdevicepresenter.IxteMexUtilityPresenter;
import com.pt.mobileapp.presenter.wifi.PTWifiManager;

import java.io.File;
import java.util.ArrayList;

/**
 * 扫描文件List
 */
public class ActivityScanImageFileListView extends AppCompatActivity implements IMainActivity {
	public static String TAG = "ActivityScanImageFileListView";
	private ArrayList<ScanImageFileItem> scanImageFileArrayList = null;
	/**
	 * This flag is static, so it is shared by every instance and by the background file search.
	 */
	public static boolean cancelSearchFile;
	
	private boolean mSearchingPrintDevicesBooleaan = false;
	// 搜索设备标识，默认为true
	private boolean ixteMexDevicesBoolean = true;

	private PdfBitmapThread pdfBitmapThread = null;

	private ProgressDialog progressDlg = null;
	private Message msgCancelGenBitmap = null;
	
	/**
	 * 更改图片方向
	 * 
	 * @param bmp
	 * @param orientationDegree
	 * @return 旋转后的图片
	 */
	Bitmap adjustBitmapRotation(Bitmap bmp, int orientationDegree) {
		Matrix matrix = new Matrix();
		// The Matrix translation values give where the source's (0,0) corner lands after rotating
		// about the centre, so postTranslate by (target - that point) moves that corner exactly
		// onto the target. Example: a 400x300 bitmap rotated 90 sends (0,0) to (350,-50);
		// translating by (-50,50) puts it at (300,0) on the 300x400 canvas.
		matrix.setRotate(orientationDegree, (float) bmp.getWidth() / 2, (float) bmp.getHeight() / 2);

		float targetX, targetY;
		// Only 90 is handled on its own; any other angle places the source's (0,0) corner at
		// (height, width).
		if (orientationDegree == 90) {
			targetX = bmp.getHeight();
			targetY = 0;
		} else {
			targetX = bmp.getHeight();
			targetY = bmp.getWidth();
		}

		final float[] values = new float[9];
		matrix.getValues(values);

		float x1 = values[Matrix.MTRANS_X];
		float y1 = values[Matrix.MTRANS_Y];

		matrix.postTranslate(targetX - x1, targetY - y1);

		// The canvas swaps width and height, so this layout only fits quarter-turn rotations.
		Bitmap canvasBitmap = Bitmap.createBitmap(bmp.getHeight(), bmp.getWidth(), Bitmap.Config.ARGB_8888);
		Paint paint = new Paint();
		Canvas canvas = new Canvas(canvasBitmap);
		canvas.drawBitmap(bmp, matrix, paint);
		return canvasBitmap;
	}
	/**
	 * 设备信息配置文件的读写；
	 */
	ConfigFileReadWrite mDeviceInfo = new ConfigFileReadWrite();

	/**
	 * 扫描文档的路径；
	 */
	String mDocumentName = null;
	String mDocumentPath = null;

	/**
	 * 打印预览；
	 * 
	 * @param position
	 * @param scanType
	 *            0 为列表中指定位置的文件，1 为已选择路径中的文件
	 */
	private void gotoPrint(int position, int scanType) {
		switch (scanType) {
		case 0:

			// The suffix check is case-sensitive, so a file ending in ".PDF" takes the bitmap
			// branch.
			if (scanImageFileArrayList.get(position).scanimage_file_title_tv.endsWith(".pdf")) {
				try {
					// Below Lollipop no conversion is attempted, and message 1 is sent to
					// showAlertDialogHandler instead.
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
						showAlertDialogHandler.sendEmptyMessage(1);
					} else {

						mDocumentName = scanImageFileArrayList.get(position).scanimage_file_title_tv;
						mDocumentPath = CommonVariables.gSystemPath + "/AURORA/Scan/"
								+ scanImageFileArrayList.get(position).scanimage_file_title_tv;

						// 选择的是pdf文档
						CommonVariables.gPrintFaxPreviewJobBitmap.clear();
						CommonVariables.gPrintFaxPreviewJobPath.clear();
						CommonVariables.gPrintFaxJobPath.clear();
						// 首先判断文件是否存在
						File file = new File(mDocumentPath);
						if (file.exists() == false) {// 文件不存在
							new AlertDialog.Builder(this).setTitle(getString(R.string.print_FileError_Msg))
									.setNeutralButton(getString(R.string.cancel_btn),
											new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dialog, int which) {
													dialog.cancel();
												}
											})
									.show();
						} else {// 文件存在
							// progressDlg starts out null and must already be created before a PDF
							// is chosen.
							progressDlg.setCancelMessage(msgCancelGenBitmap);
							progressDlg.setCanceledOnTouchOutside(false);
							progressDlg.setOnKeyListener(new DialogInterface.OnKeyListener() {
								@Override
								public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
									// Back is consumed (true) even when the dialog is not showing.
									// When it is showing, the shared print data is cleared and the
									// current worker is told to stop.
									if (keyCode == KeyEvent.KEYCODE_BACK) {
										if (progressDlg != null && progressDlg.isShowing()) {// 检查进度对话框，关闭对话框；
											// 清空临时存储打印的图像，路径等数据；
											CommonVariables.gPrintFaxPreviewJobBitmap.clear();
											CommonVariables.gPrintFaxPreviewJobPath.clear();
											CommonVariables.gPrintFaxJobPath.clear();

											// 取消在后台读取文件夹中的文件
											cancelSearchFile = true;
											progressDlg.dismiss();
											// 通知转换线程取消；
											pdfBitmapThread.shouldCancel = true;
											pdfBitmapThread.nextPath = null;
										}
										return true;
									}
									return false;
								}
							});
							progressDlg.show();
							PrintLogCat
									.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "选择'PDF文档' Begin...");
							/**
							 * 设置选择打印文档的类型为'PDF'文档
							 */
							CommonVariables.gSelectFileType = 3;

							CommonVariables.isCloseActivitySetPrint = false;
							CommonVariables.gDialogShowState = true;

							// 取消搜索文件flag设置为false
							cancelSearchFile = false;

							// 新的pdfBitmapThread在进度条进展的时候把文档转化为图片,图片在当前活动的预览界面显示；
							pdfBitmapThread = new PdfBitmapThread();
							pdfBitmapThread.start();
							synchronized (pdfBitmapThread) {
								// The worker is started before it has a path, so it begins with
								// nextPath null and receives the path through this assignment
								// under the thread object's lock.
								pdfBitmapThread.nextPath = mDocumentPath;
							}

							PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "选择'PDF文档' End...");
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
				}
			} else {// 位图
				CommonVariables.gPrintFaxPreviewJobBitmap.clear();
				CommonVariables.gPrintFaxPreviewJobPath.clear();
				CommonVariables.gPrintFaxJobPath.clear();

				// 首先清空扫描的待打印的路径；
				CommonVariables.scanImageFileChoosePath.clear();
				CommonVariables.scanImageFileChoosePath.add(
						CommonVariables.gSystemPath + "/AURORA/Scan/" + scanImageFileArrayList.get(position).scanimage_file_title_tv);

				// 检查该文件是否存在；
				if (imageFileExists() == false) {
					AlertDialog.Builder dialog = new AlertDialog.Builder(this);
					dialog.setTitle(getString(R.string.tips_msg).toString());
					dialog.setMessage(getString(R.string.scanimageFile_NotExists).toString());
					dialog.setPositiveButton(getString(R.string.scan_OK_Title_Btn).toString(), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
						}
					});
					dialog.create().show();
				} else {
					// 下面这两个赋值方法只能是单独选择路径或者bitmap的时候才能使用；
					CommonVariables.gPrintFaxPreviewJobPath
							.add(CommonVariables.gSystemPath + "/AURORA/Scan/" + scanImageFileArrayList.get(position).scanimage_file_title_tv);
					CommonVariables.gPrintFaxJobPath
							.add(CommonVariables.gSystemPath + "/AURORA/Scan/" + scanImageFileArrayList.get(position).scanimage_file_title_tv);

					// 跳转到打印的主界面；
					startActivity(new Intent(ActivityScanImageFileListView.this, ActivityFuncPrint.class));

				}
			}

			break;
		case 1:
			// Precondition: scanImageFileChoosePath holds at least one entry, or get(0) throws.
			// Only the first entry decides whether the PDF path is taken.
			if (CommonVariables.scanImageFileChoosePath.get(0).endsWith(".pdf")) {
				try {
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
						showAlertDialogHandler.sendEmptyMessage(1);
					} else {
						// 选择的是pdf文档
						mDocumentPath = CommonVariables.scanImageFileChoosePath.get(0);

						File file = new File(mDocumentPath);
						if (file.exists() == false) {// 文件不存在
							new AlertDialog.Builder(this).setTitle(getString(R.string.print_FileError_Msg))
									.setNeutralButton(getString(R.string.cancel_btn),
											new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dialog, int which) {
													dialog.cancel();
												}
											})
									.show();
						} else {// 文件存在
							progressDlg.setCancelMessage(msgCancelGenBitmap);
							progressDlg.setCanceledOnTouchOutside(false);
							progressDlg.setOnKeyListener(new DialogInterface.OnKeyListener() {
								@Override
								public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
									if (keyCode == KeyEvent.KEYCODE_BACK) {
										if (progressDlg != null && progressDlg.isShowing()) {

											// 清空临时存储打印的图像，路径等数据；
											CommonVariables.gPrintFaxPreviewJobBitmap.clear();
											CommonVariables.gPrintFaxPreviewJobPath.clear();
											CommonVariables.gPrintFaxJobPath.clear();
											// 取消在后台读取文件夹中的文件
											cancelSearchFile = true;

											progressDlg.dismiss();

											pdfBitmapThread.shouldCancel = true;
											pdfBitmapThread.nextPath = null;
										}
										return true;
									}
									return false;
								}
							});
							progressDlg.show();
							PrintLogCat
									.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "选择'PDF文档' Begin...");

							/**
							 * 设置选择打印文档的类型为'PDF'文档
							 */
							CommonVariables.gSelectFileType = 3;

							CommonVariables.isCloseActivitySetPrint = false;
							CommonVariables.gDialogShowState = true;

							// 取消搜索文件flag设置为false
							cancelSearchFile = false;

							pdfBitmapThread = new PdfBitmapThread();
							pdfBitmapThread.start();
							synchronized (pdfBitmapThread) {
								pdfBitmapThread.nextPath = mDocumentPath;
							}

							PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "选择'PDF文档' End...");
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
				}
			} else {// 多选择扫描文档控制跳转的地方；
			  // This branch goes straight to printing without clearing the shared print lists or
			  // checking that the files exist.
			  startActivity(new Intent(ActivityScanImageFileListView.this, ActivityFuncPrint.class));
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 当活动结束的时候要删除具体的路径和文件以及文件夹；
	 * 
	 * @param file
	 */
	public void deleteFile(File file) {
		// A missing file returns quietly, and the delete() results are ignored.
		try {
			if (!file.exists()) {
				return;
			}
			try {
				if (file.isFile()) {
					file.delete();
					return;
				}
				// A directory is deleted only when it lists no children at the time it is visited
				// (or when listFiles returns null); otherwise only its contents are recursed into.
				if (file.isDirectory()) {
					File[] childFile = file.listFiles();
					if (childFile == null || childFile.length == 0) {
						file.delete();
						return;
					}
					for (File f : childFile) {
						deleteFile(f);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)" + "]End...");
			}
		} catch (Exception e) {
			e.printStackTrace();
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)" + "]End...");
		}
	}

	private void ShowProgressDlgError() {
		try {
			new AlertDialog.Builder(this).setTitle(getString(R.string.print_FileError_Msg))
					.setNeutralButton(getString(R.string.cancel_btn), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
						}
					})
					.show();
		} catch (Exception e) {
			e.printStackTrace();
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
		}
	}

	/**
	 * 转到扫描主界面，比如:点击扫描按钮的时候；
	 */
	private void gotoScan() {
		startActivity(new Intent(ActivityScanImageFileListView.this, ActivityFuncScan.class));
		finish();
	}


	private boolean mConnectedWifiHasPassword;
	private Intent mData;

	private int mResultCode;
	private String mWifiSSIDName = "";
	
	private int mRequestCode = -1;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			Log.i("QRCodeResult", "requestCode: " + requestCode);
			// RESULT_OK is assumed to come with a non-null Intent carrying extras; otherwise this
			// line throws.
			mWifiSSIDName = CommonFunction.filterString(data.getExtras().getString("SystemCurrentSSID"));
			mRequestCode = requestCode;
			// 检查当前连接的Wifi是否有密码
			mConnectedWifiHasPassword = CommonFunction.checkIsCurrentWifiHasPassword(mWifiSSIDName,
					ActivityScanImageFileListView.this);
			Log.i("HttpUtil", "mConnectedWifiHasPassword: " + mConnectedWifiHasPassword);
			if (mRequestCode== 3) {
				Log.i("HttpUtil", "mConnectedWifiHasPassword: " + mConnectedWifiHasPassword);
				mData = data;
				mResultCode = resultCode;
				CommonVariables.gSettingWifiDialogShowing = false;
				CommonVariables.gQRScanRequestCode  = 0;
				// gQRScanRequestCode is reset to 0 and that 0 is passed on, so the requestCode ==
				// 1 printer check in receiveQRInfoAndHandle never runs from this call.
				mRequestCode = CommonVariables.gQRScanRequestCode;
				receiveQRInfoAndHandle(mResultCode, mData, mRequestCode);
                Log.i("HttpUtil", "启动解析二维码线程");
			} 
		}
	}
	public void receiveQRInfoAndHandle(int resultCode,Intent data,int requestCode) {
        if (resultCode == RESULT_OK) {
            // 得到当前的Wifi名字；
            mWifiSSIDName = CommonFunction.filterString(CommonVariables.gSystemCurrentSSID);

            // 检查当前连接的Wifi是否有密码
            mConnectedWifiHasPassword = CommonFunction.checkIsCurrentWifiHasPassword(mWifiSSIDName, ActivityScanImageFileListView.this);
            Bundle bundle = data.getExtras();
            String config = bundle.getString("QRCodeResult");
            String mode = bundle.getString("QRCodeMode");
            Log.i("QRCodeResult    ",config);
            /**
             * 清空二维码保存的值
             */
            CommonVariables.qRCodeModel = null;
            CommonVariables.qRCodeAut = null;
            CommonVariables.qRCodeWifiSSID = null;
            CommonVariables.qRCodeWifiPassword = null;
            Log.i(TAG,config);
            CommonFunction.decodeQRcode(ActivityScanImageFileListView.this, config, mode);
            // mode must be a numeric string; null or non-numeric text throws
            // NumberFormatException, which nothing here catches. Only modes above 2 start a Wi-Fi
            // connection.
            if (Integer.parseInt(mode)>2) {
                // 显示正在连接的小提示框
                CommonVariables.gIsSettingPrinterWifi = true;
                // The stored connect results are reset before the connection starts, so values
                // left from an earlier attempt are not read as the outcome of this one.
                setConnectWIFIClose(false);
                setConnectWIFIResult(false);
                CommonVariables.qRCodeWifiSSIDSuccess = 0;
                wifiSettingHandler.sendEmptyMessage(3);
                // 定义一个全局变量，该变量是当前APP所使用的SSID的名字
                CommonVariables.gCurrentSSID = CommonFunction.filterString(CommonVariables.qRCodeWifiSSID);
                Log.i("HttpUtil", "gCurrentSSID :" + CommonVariables.gCurrentSSID);

				// The field must already be set here. ixteMexDevicesThread1 assigns a local
				// variable of the same name, not this field.
				mIxteMexDevicesPresenterQR.wifiConnect(CommonVariables.qRCodeWifiSSID,
                        CommonVariables.qRCodeWifiPassword);

                // 连接上二维码设置的Wifi名字的线程；
                connectWIFIThread sw1 = new connectWIFIThread();
                sw1.start();
                Log.i("HttpUtil", "连接打印机线程结束？ ");
                // 检查打印机是否连接成功；
                if(requestCode==1){
                	Log.i("HttpUtil", "进入判断打印机是否连接成功 ");
                	 checkPrinterConnectedThread pd = new checkPrinterConnectedThread();
                     pd.start();
                }
            }
        }
    }

	public HanderNew wifiSettingHandler = new HanderNew();

	@Override
	public void updateConnectWIFIResult(boolean bConnectWIFIClose, boolean bConnectWIFIResult) {
		// 保存连接的结果：第一个是开还是关，第二个是成功还是失败
		m_connectWIFIClose = bConnectWIFIClose;
		m_connectWIFIResult = bConnectWIFIResult;

		PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "ConnectWIFIOpenOrClose:"
				+ m_connectWIFIClose + "," + " ConnectWIFIResult:" + m_connectWIFIResult);
	}

	@Override
	public void updatePrinterStatus() {
		try {
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)" + "Enter...");
			// The status change goes through message 0 on updateUIHandler rather than touching the
			// UI in this method.
			updateUIHandler.sendEmptyMessage(0);
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)" + "Exit...");
		} catch (Exception e) {
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)" + "Exit...");
			e.printStackTrace();
		}
	}
	// 保存异步连接网络的结果
	private boolean m_connectWIFIClose = false;
	private boolean m_connectWIFIResult = false;

	private void setConnectWIFIClose(boolean connectWIFIClose) {
		this.m_connectWIFIClose = connectWIFIClose;
	}

	private boolean getConnectWIFIClose() {
		return m_connectWIFIClose;
	}

	private void setConnectWIFIResult(boolean connectWIFIResult) {
		this.m_connectWIFIResult = connectWIFIResult;
	}

	private boolean getConnectWIFIResult() {
		return this.m_connectWIFIResult;
	}

	private IxteMexDevicesPresenter mIxteMexDevicesPresenterQR = null;
	/**
	 * 打开Wifi并搜索打印机设备
	 */
	private void ixteMexDevicesThread1() {
		try {
			
			PTWifiManager Wifimanager = null;
			Wifimanager = new PTWifiManager(getApplicationContext());
			Wifimanager.openDeviceWIFI();
			ixteMexDevicesBoolean = true;
			// 等待Wifi开启后再继续下面的搜索操作
			while (true) {
				try {
					Thread.sleep(1000);
					Wifimanager.getWifiState();
					if (CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLING) {
						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
								+  "mWifiManager.getWifiState()==0"
								+ "，Wifi正在关闭");
					}
					if (CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLED) {
						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
								+  "mWifiManager.getWifiState()==1"
								+ "，Wifi已经关闭");
					}
					if (CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLING) {
						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
								+  "mWifiManager.getWifiState()==2"
								+ "，Wifi正在开启");
					}
					if (CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
								+  "mWifiManager.getWifiState()==3"
								+ "，Wifi已经开启");
						break;
					}
				} catch (Exception e) {
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
					e.printStackTrace();
					continue;
				}
			}

    		// This local shadows the mIxteMexDevicesPresenterQR field, which this method
    		// leaves unchanged.
    		IxteMexDevicesPresenter mIxteMexDevicesPresenterQR = new IxteMexDevicesPresenter(getApplicationContext());

            if (IxteMexUtilityPresenter.checkWheterStartUpBonjourIxteMexDevices()) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "需要启动搜索Bonjour打印机设备");
                mIxteMexDevicesPresenterQR.searchBonjourPrinterDevices();
            }
            // 搜索SoftAP打印机
            mIxteMexDevicesPresenterQR.searchSoftAPPrinterDevices();
            ixteMexDevicesBoolean = false;
            while(ixteMexDevicesBoolean){
            	
            }

			// 设置当前连接的WIFISSID的状态；
			if (CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase()
					.equals(SupplicantState.COMPLETED.toString().toLowerCase())) {
				CommonVariables.gAPPCurrentUsePrinterConnectStatus = true;
			} else {
				CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
			}
			CommonVariables.gAPPCurrentUsePrinterConnectMode = 1;
			CommonVariables.gAPPCurrentPrinterUseWiFiSSID = CommonVariables.qRCodeWifiSSID;
			CommonVariables.gAPPCurrentUsePrinterName = CommonVariables.qRCodeWifiSSID;
			CommonVariables.gAPPCurrentUsePrinterIPOrMAC = CommonVariables.softAPPrinterDeviceIP;
			CommonVariables.gAPPCurrentSSID = CommonVariables.gAPPCurrentUsePrinterName;
			wifiSettingHandler.obtainMessage(1).sendToTarget();
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
					+ "CommonVariables.gAPPCurrentUsePrinterName:" + CommonVariables.gAPPCurrentUsePrinterName);
                mDeviceInfo.writeInfoConfigFile(ActivityScanImageFileListView.this);
                CommonVariables.gConnectedToast = true;
                mSearchingPrintDevicesBooleaan = false;
                mDeviceInfo.writeInfoConfigFile(ActivityScanImageFileListView.this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
