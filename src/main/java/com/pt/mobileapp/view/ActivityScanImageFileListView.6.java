package com.pt.mobileapp.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.pdf.PdfRenderer;
import android.location.LocationManager;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.bean.dialogbean.DialogBean;
import com.pt.mobileapp.bean.scanbean.ScanVariables;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.commonfunction.CommonUIManage;
import com.pt.mobileapp.presenter.log.PrintLogCat;

import java.io.File;
import java.io.FileOutputStream;

public class ActivityScanImageFileListView extends AppCompatActivity implements IMainActivity
{
	private String[][] techLists;

	private ProgressDialog progressDlg = null;

	private TextView mPrinterViewTextView;

	private boolean mSearchingPrintDevicesBooleaan = false;

	private PdfBitmapThread pdfBitmapThread = null;
	/**
	 * Static, so one cancel state is shared by all instances and threads. Once set, it stays set
	 * until reset and stops conversion at the next page.
	 */
	public static boolean cancelSearchFile = false;
	private boolean isLongClick = false;

	//打印机名称(信息)显示处理
	public void setPrinterName()
	{
		if ((null != CommonVariables.gAPPCurrentUsePrinterName))
		{
			// gAPPCurrentPrinterUseWiFiSSID is read even in modes 0 and 2, so it must be non-null
			// whenever a printer name is set.
			if (CommonVariables.gAPPCurrentPrinterUseWiFiSSID.length() <= 16)
			{
				// Modes 0 and 2 show the printer name; any other mode shows the Wi-Fi SSID
				// instead.
				if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 0)
				{
					mPrinterViewTextView.setText(CommonVariables.gAPPCurrentUsePrinterName + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
				}
				else if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 2)
				{
					mPrinterViewTextView.setText(CommonVariables.gAPPCurrentUsePrinterName + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
				}
				else
				{
					mPrinterViewTextView.setText(CommonVariables.gAPPCurrentPrinterUseWiFiSSID + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
				}
			}
			else
			{
				if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 0)
				{
					mPrinterViewTextView.setText(CommonVariables.gAPPCurrentUsePrinterName + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
				}
				else if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 2)
				{
					mPrinterViewTextView.setText(CommonVariables.gAPPCurrentUsePrinterName + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
				}
				else
				{
					//名称最初是"DIRECT-",需要处理
					if (CommonVariables.gAPPCurrentPrinterUseWiFiSSID.toLowerCase().startsWith("DIRECT-".toLowerCase()))
					{
						// For an SSID longer than 16 characters that starts with "DIRECT-" in any
						// case, the first 10 characters are dropped, so "DIRECT-ab-Printer" shows
						// as "Printer".
						mPrinterViewTextView.setText(CommonVariables.gAPPCurrentPrinterUseWiFiSSID.substring(10) + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
					}
					else
					{
						mPrinterViewTextView.setText(CommonVariables.gAPPCurrentPrinterUseWiFiSSID + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
					}
				}
			}
		}
	}

	// 打开GPS
	public void openGPS()
	{
		PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");

		// 判断GPS模块是否开启，如果没有则打开位置设置界面
		LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
		// When GPS is off, the location settings screen is opened with request code 0; nothing
		// here waits for the result.
		if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
		{
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "GPS已启动");
		}
		else
		{
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "GPS未启动, 请启动GPS");
			Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
			startActivityForResult(intent, 0);
		}
		PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
	}

	public void showDialog(int title, String text, final int type)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		builder.setMessage(text);
		builder.setPositiveButton(R.string.scan_OK_Title_Btn, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				// Type 0 opens GPS settings, and type 1 starts a printer search and raises the
				// shared search counter; any other type only closes the dialog.
				switch (type)
				{
				case 0:
					openGPS();
					break;
				case 1:
					setPrinterStatus(1);
					mSearchingPrintDevicesBooleaan = true;
					CommonVariables.gSearchingPrintDevicesCount++;
					try
					{
						// A failure to start the thread is only logged; the status and counter set
						// above stay changed.
						new ixteMexDevicesThread().start();
					}
					catch (Exception e) // エラー場合
					{
						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
						e.printStackTrace();
					}
					break;
				default:
					break;
				}
			}
		});

		builder.setNegativeButton(R.string.scan_Cancel_Title_Btn, new DialogInterface.OnClickListener()
		{

			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.cancel();
			}
		});
		builder.create().show();
	}

	private Dialog dialog;
	public void showDialog1(int title, String content, final int type)
	{
		DialogBean dialogBean = new DialogBean();
		dialogBean.setCancelable(true);
		dialogBean.setOutCancelable(false);
		dialogBean.setTitle(getString(title));
		dialogBean.setContent(content);
		switch (type)
		{
		case 0:
			dialogBean.setRightButtonText(getString(R.string.scan_OK_Title_Btn));
			break;
		case 1:
			dialogBean.setRightButtonText(getString(R.string.scan_Cancel_Title_Btn));
			break;
		case 2:
			dialogBean.setRightButtonText(getString(R.string.setting));
			break;
		}

		// Type 1 swaps the labels, putting OK on the left and Cancel on the right.
		if (type != 1)
		{
			dialogBean.setLeftButtonText(getString(R.string.scan_Cancel_Title_Btn));
		}
		else
		{
			dialogBean.setLeftButtonText(getString(R.string.scan_OK_Title_Btn));
		}

		dialogBean.setButtonType(DialogBean.DialogButtonType.TwoButton);

		dialogBean.setLayoutResID(R.layout.my_dialog);
		dialogBean.setListener(new DialogBean.DialogClickListener()
		{
			@Override
			public void onClick(int view)
			{
				// Only button ids 0 and 2 are handled; any other id does nothing.
				switch (view)
				{
				case 0:
					switch (type)
					{
					case 0:
						dialog.cancel();
						CommonVariables.mPrinterViewLayoutBoolean = false;
						break;
					case 1:
						// Runs only when the access check passes. The search flag is raised and
						// lowered at once, so only the counter and gIsRefresh keep the change.
						if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity,
								"ActivityPrinterList", null))
						{
							dialog.dismiss();
							mSearchingPrintDevicesBooleaan = true;
							CommonVariables.gSearchingPrintDevicesCount++;
							CommonVariables.gIsRefresh = true;
							mSearchingPrintDevicesBooleaan = false;
						}

						break;
					default:
						dialog.cancel();
						break;
					}
					break;
				case 2:
					dialog.dismiss();
					switch (type)
					{
					case 0:
						openGPS();
						break;
					case 1:
						dialog.cancel();
						break;
					case 2:
						Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
						Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
						intent.setData(uri);
						startActivity(intent);
						break;
					default:
						break;
					}
					break;
				default:
					break;
				}
			}
		});

		// Any earlier dialog is cancelled first so the field holds just one. The listeners reach
		// the dialog through this field at click time.
		if (dialog != null)
		{
			dialog.cancel();
			dialog = null;
		}

		dialog = new GlobleDialog(this, R.style.theme_dialog_alert, dialogBean);
		dialog.show();
	}

	private NfcAdapter nfcAdapter;
	private PendingIntent pendingIntent;
	private IntentFilter filter;
	private IntentFilter[] filters;

	private void nfcInit()
	{
		this.nfcAdapter = NfcAdapter.getDefaultAdapter(this);
		// A null adapter means the device has no NFC. The shared flag is set either way so other
		// code can test it.
		if (this.nfcAdapter == null)
		{
			CommonVariables.isDeviceSupportNFC = false;
		}
		else
		{
			CommonVariables.isDeviceSupportNFC = true;
			this.pendingIntent = PendingIntent.getActivity(this, 0, (new Intent(this, this.getClass())).addFlags(536870912), 0);
			this.filter = new IntentFilter("android.nfc.action.NDEF_DISCOVERED");
			this.filter.addCategory("*/*");
			this.filters = new IntentFilter[] { this.filter };
			this.techLists = new String[][] { { NfcA.class.getName() }, { NfcF.class.getName() }, { NfcB.class.getName() }, { NfcV.class.getName() } };
		}
	}

	//清空打印任务的路径列表，并重建已存在的临时文件夹/AURORA/PrintFaxJobFile
	private void resetTempFolder()
	{
		try
		{
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
			// The three shared job lists are cleared before the folder is touched, even if the
			// folder work then fails.
			CommonVariables.gPrintFaxPreviewJobBitmap.clear();
			CommonVariables.gPrintFaxPreviewJobPath.clear();
			CommonVariables.gPrintFaxJobPath.clear();

			File fv = new File(CommonVariables.gSystemPath + "/AURORA/Office/");

			File fv2 = new File(CommonVariables.gSystemPath + "/AURORA/PrintFaxJobFile/");
			// PrintFaxJobFile is recreated only if it already existed; when it is absent, it is
			// not created here.
			if (fv2.exists())
			{
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "删除" + "PrintFaxJobFile" + "文件夹");
				deleteFile(fv2);

				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建" + "PrintFaxJobFile" + "文件夹");
				fv2.mkdir();
				if (fv2.exists())
				{
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建" + "PrintFaxJobFile" + "文件夹成功");
				}
				else
				{
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建" + "PrintFaxJobFile" + "文件夹失败");
				}
			}
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)End...");
		}
		catch (Exception e)
		{
			e.printStackTrace();
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
		}
	}

	private boolean covertpdftoimg(String pdfpath)
	{
		try
		{
			Point size = new Point();
			getWindowManager().getDefaultDisplay().getSize(size);
			File file = new File(pdfpath);
			long size2 = file.length();
			// An empty or missing file reports failure without being opened.
			if (size2 <= 0)
			{
				return false;
			}
			try
			{
				// Below API 21 nothing is rendered, yet true is still returned.
				if (Build.VERSION.SDK_INT >= 21)
				{
					ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
					PdfRenderer dRenderer = new PdfRenderer(fd);
					Bitmap bitmap = null;
					for (int i = 0; i < dRenderer.getPageCount(); ++i)
					{
						// Checked before each page. A close request is consumed (reset to false)
						// and reported as success, and pages already saved stay in the lists.
						if (CommonVariables.isCloseActivitySetPrint)
						{
							PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonGlobalData.isCloseActivitySetPrint:true 关闭打印设置界面");
							CommonVariables.isCloseActivitySetPrint = false;
							dRenderer.close();
							fd.close();
							return true;
						}

						// pdfBitmapThread must be set before this method runs. Cancelling also
						// returns true and keeps the pages saved so far.
						if (pdfBitmapThread.shouldCancel || cancelSearchFile)
						{
							PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "pdfBitmapThread.shouldCancel == true");
							dRenderer.close();
							fd.close();
							return true;
						}

						PdfRenderer.Page page = dRenderer.openPage(i);
						int pictureWidth = 0;
						int pictureHeight = 0;
						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "currentPage.width:" + page.getWidth() + ", currentPage.getHeight:" + page.getHeight());
						// 较短的一边缩放到2500像素
						if (page.getWidth() < page.getHeight())
						{
							pictureWidth = 2500;
							// The shorter side is fixed at 2500 px and the other side keeps the
							// page ratio, truncated; a 612 x 792 page gives 2500 x 3235.
							pictureHeight = (int) (page.getHeight() * 1.0 / page.getWidth() * pictureWidth);
						}
						else
						{
							pictureHeight = 2500;
							pictureWidth = (int) (page.getWidth() * 1.0 / page.getHeight() * pictureHeight);
						}
						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "width:" + pictureWidth + ", height:" + pictureHeight);

						if (null == bitmap || bitmap.getWidth() != pictureWidth || bitmap.getHeight() != pictureHeight)
						{
							try
							{
								bitmap = Bitmap.createBitmap(pictureWidth, pictureHeight, Bitmap.Config.ARGB_8888);
							}
							catch (OutOfMemoryError e)
							{
								page.close();
								dRenderer.close();
								fd.close();
								return false;
							}
						}
						// The bitmap is reused across pages of the same size, so it is filled
						// white first; otherwise the previous page would show through.
						bitmap.eraseColor(0xffffffff);
						page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_PRINT);
						// Landscape output is turned 90 degrees, so every saved image is portrait.
						if (pictureWidth < pictureHeight)
						{
							saveBitmap(bitmap, i + 1);
						}
						else
						{
							Bitmap adjustedbitmap = adjustBitmapRotation(bitmap, 90);
							saveBitmap(adjustedbitmap, i + 1);
						}
						// PdfRenderer allows only one open page at a time, so this close must
						// happen before the next openPage.
						page.close();
					}
					dRenderer.close();
					fd.close();
				}
				return true;
			}
			catch (Exception e2)
			{
				// Any failure while rendering also raises the shared cancel flag, so other checks
				// of cancelSearchFile stop as well.
				cancelSearchFile = true;
				e2.printStackTrace();
				return false;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
			return false;
		}
	}

	//保存打印图片并启动打印预览
	private void saveBitmap(Bitmap bitmap, int numbercode)
	{
		try
		{
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
			CommonFunction.judgeDirCreateOrNot(new File(CommonVariables.gSystemPath + "/AURORA/Office/"));
			// The file name is the 1-based page number, so page 3 goes to 3.jpg and overwrites any
			// file of that name from an earlier job.
			FileOutputStream fout = new FileOutputStream(CommonVariables.gSystemPath + "/AURORA/Office/" + numbercode + ".jpg");
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
			fout.close();
			// Both path lists get the same path, in page order.
			CommonVariables.gPrintFaxPreviewJobPath.add(CommonVariables.gSystemPath + "/AURORA/Office/" + numbercode + ".jpg");
			CommonVariables.gPrintFaxJobPath.add(CommonVariables.gSystemPath + "/AURORA/Office/" + numbercode + ".jpg");

			// Only the first saved page can start the next screen. The two cancel flags block it
			// only when running on pdfBitmapThread.
			if (CommonVariables.gPrintFaxPreviewJobPath.size() == 1
					&& (Thread.currentThread() != pdfBitmapThread || !pdfBitmapThread.shouldCancel)
					&& (Thread.currentThread() != pdfBitmapThread || !cancelSearchFile)
					&& !CommonVariables.isCloseActivitySetPrint && !CommonVariables.ActivitySetPrintRunning)
			{
				// Blocks the calling thread for up to five seconds, one second per pass. A pass
				// skips its sleep only when a close request and a shown dialog are both set.
				for (int i = 0; i < 5; i++)
				{
					if (!(CommonVariables.isCloseActivitySetPrint && CommonVariables.gDialogShowState))
					{
						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "ljd1_CommonVariables.isCloseActivitySetPrint:" + CommonVariables.isCloseActivitySetPrint + ", CommonVariables.gDialogShowState:" + CommonVariables.gDialogShowState + ", 休眠1秒");
						Thread.sleep(1000);
					}
					// A close request seen during the wait cancels the search, so no screen is
					// opened below.
					if (CommonVariables.isCloseActivitySetPrint)
					{
						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.isCloseActivitySetPrint:true 关闭打印设置界面");
						cancelSearchFile = true;
						CommonVariables.isCloseActivitySetPrint = true;
					}
				}

				if (CommonVariables.ActivitySetPrintRunning == false && !CommonVariables.isCloseActivitySetPrint && !cancelSearchFile)
				{
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "启动ActivitySetPrintRunning界面 打印预览界面");
					if (isLongClick || ScanVariables.isOpenScanImageFileCheckBox)
					{
						Intent intent = new Intent(this, ActivityFuncPrint.class);
						CommonVariables.isStartUpDocumentPrint = true;
						intent.putExtra("isDoc", true);
						startActivity(intent);
					}
					else
					{
						Intent intent = new Intent(this, ActivityScanPreview.class);
						intent.putExtra("saveFormat", "pdf");
						startActivity(intent);
					}

					// Marks the screen as running so later pages of this job do not launch it
					// again. progressDlg must already exist here.
					CommonVariables.ActivitySetPrintRunning = true;
					progressDlg.dismiss();
				}
			}
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)End...");
		}
		catch (Exception e)
		{
			// Failures are only logged. A failure before the lists are updated leaves this page
			// out of them.
			e.printStackTrace();
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
		}
	}

}
