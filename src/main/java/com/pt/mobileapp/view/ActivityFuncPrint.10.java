package com.pt.mobileapp.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.bean.printbean.PrintVariables;
import com.pt.mobileapp.model.configmodel.ConfigFileReadWrite;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.searchdevicepresenter.IxteMexDevicesPresenter;
import com.pt.mobileapp.presenter.searchdevicepresenter.IxteMexUtilityPresenter;
import com.pt.mobileapp.presenter.utility.IPreviewDataUpdate;
import com.pt.mobileapp.presenter.utility.PrinterSeries;
import com.pt.mobileapp.presenter.wifi.PTWifiManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ActivityFuncPrint extends AppCompatActivity implements
		IMainActivity, IPreviewDataUpdate {

	ConfigFileReadWrite mDeviceInfo = new ConfigFileReadWrite();

	RadioGroup mRg2;

	RadioGroup mRg5;
	RadioGroup mRg6;
	RadioGroup mRg7;

	int mStartPage;
	int mEndPage;

	private boolean mSearchingPrintDevicesBooleaan = false;

	private boolean ixteMexDevicesBoolean = true;

	private boolean mCancelStandardDocLoading = false;
	private boolean mCancelHighQualityDocLoading = false;

	private boolean needToWait = false;
	private boolean mIsAlreadyLoad = false;

	private int mPrintDuplex = 0;

	AlertDialog changeDocQualityDialog = null;

	private int mPrintPages = 0;

	
	private boolean cancelHighQuality = false;
	
	ArrayList<Map<String, String>> beforeEditTempImagePath = new ArrayList<Map<String, String>>();
	
	RadioButton mRbDuplex;
	RadioButton mRbDuplexShort;

	public HanderNew wifiSettingHandler = new HanderNew();

	private handler handler = new handler();
	
	private void ixteMexDevicesThread1() {
		try {
			PTWifiManager mPTWifiManager = new PTWifiManager(
					getApplicationContext());

			/* 打开wifi */
			mPTWifiManager.openDeviceWIFI();

			ixteMexDevicesBoolean = true;
			boolean wifiNotOpened = true;
			// Polls once a second until the state reads 3, the platform's enabled value. States 0
			// to 2 are only logged. An exception inside the poll is logged and the loop keeps
			// going, so the only exit is state 3.
			while (wifiNotOpened) {
				// Wifi模块状态:
				try {
					Thread.sleep(1000);
					mPTWifiManager.getWifiState();
					if (CommonVariables.gWifiManager.getWifiState() == 0) {
						PrintLogCat
								.printLogCat(CommonFunction
										.getClassNameAndMethodNameAndLineNumberInfo()
										+ "mWifiManager.getWifiState()==0，Wifi正在关闭");
					} else if (CommonVariables.gWifiManager.getWifiState() == 1) {
						PrintLogCat
								.printLogCat(CommonFunction
										.getClassNameAndMethodNameAndLineNumberInfo()
										+ "mWifiManager.getWifiState()==1，Wifi已经关闭");
					} else if (CommonVariables.gWifiManager.getWifiState() == 2) {
						PrintLogCat
								.printLogCat(CommonFunction
										.getClassNameAndMethodNameAndLineNumberInfo()
										+ "mWifiManager.getWifiState()==2，Wifi正在开启");
					} else if (CommonVariables.gWifiManager.getWifiState() == 3) {
						PrintLogCat
								.printLogCat(CommonFunction
										.getClassNameAndMethodNameAndLineNumberInfo()
										+ "mWifiManager.getWifiState()==3，Wifi已经开启");
						wifiNotOpened = false;
					}
				} catch (Exception e1) {

					PrintLogCat
							.printLogCat(CommonFunction
									.getClassNameAndMethodNameAndLineNumberInfo()
									+ "(catch)End...");
					e1.printStackTrace();
				}
			}

			/* 扫描打印机设备 */

			IxteMexDevicesPresenter mIxteMexDevicesPresenter = new IxteMexDevicesPresenter(
					getApplicationContext());

			// 判断是否需要搜索Bonjour打印机设备

			if (IxteMexUtilityPresenter
					.checkWheterStartUpBonjourIxteMexDevices()) {
				PrintLogCat
						.printLogCat(CommonFunction
								.getClassNameAndMethodNameAndLineNumberInfo()
								+ "System当前SSID:"
								+ CommonVariables.gSystemCurrentSSID
								+ ", 需要启动搜索Bonjour打印机设备");
				mIxteMexDevicesPresenter.searchBonjourPrinterDevices();
			}	
				
				mIxteMexDevicesPresenter.searchSoftAPPrinterDevices();
			

			ixteMexDevicesBoolean = false;

			// The flag is cleared just above, so this loop does not spin, and the code after it
			// runs as soon as both searches return.
			while (ixteMexDevicesBoolean) {
			}

			// The connect flag is true only when the connect state equals "completed", ignoring
			// case. A null state throws, and the outer catch skips all the assignments below.
			if (CommonVariables.gSystemCurrentSSIDConnectState
					.toLowerCase()
					.equals("COMPLETED".toLowerCase())) {
				CommonVariables.gAPPCurrentUsePrinterConnectStatus = true;
			} else {
				CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
			}

			// 设置APP当前使用的打印机连接模式为Soft AP
			CommonVariables.gAPPCurrentUsePrinterConnectMode = 1;
			// 设置当前使用打印机的WIFI SSID
			CommonVariables.gAPPCurrentPrinterUseWiFiSSID = CommonVariables.qRCodeWifiSSID;
			// 设置Soft AP打印机名称及IP
			CommonVariables.gAPPCurrentUsePrinterName = CommonVariables.qRCodeWifiSSID;
			CommonVariables.gAPPCurrentUsePrinterIPOrMAC = CommonVariables.softAPPrinterDeviceIP;

			CommonVariables.gAPPCurrentSSID = CommonVariables.gAPPCurrentUsePrinterName;

			// Sent only after the current-printer fields above are assigned.
			wifiSettingHandler
					.obtainMessage(1)
					.sendToTarget();

			PrintLogCat
					.printLogCat(CommonFunction
							.getClassNameAndMethodNameAndLineNumberInfo()
							+ "CommonVariables.gAPPCurrentUsePrinterName:"
							+ CommonVariables.gAPPCurrentUsePrinterName);

			// 记录连接打印机设备相关信息
			mDeviceInfo.writeInfoConfigFile(this);

			// 设置wifi连接成功的标志
			CommonVariables.gConnectedToast = true;
 

			mSearchingPrintDevicesBooleaan = false;

			// 记录连接打印机设备相关信息
			mDeviceInfo.writeInfoConfigFile(this);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	
	
	
	/**
	 * Series 1, 2 and 20 on a connected printer always force single-sided and grey out both duplex
	 * buttons. Series 3 to 8, or no connection, do the same only for A5 or A5L paper and otherwise
	 * re-enable duplex. Any other series number leaves the buttons unchanged. mPrintDuplex 0 means
	 * single-sided.
	 */
	public void checkPrinterStatustoSetting() {
		
		if(CommonVariables.gAPPCurrentUsePrinterConnectStatus)
    	{
			CommonVariables.printerSeries = PrinterSeries.getPrinterSeries(CommonVariables.gAPPCurrentUsePrinterName);
			
			if(CommonVariables.printerSeries==1||CommonVariables.printerSeries==2||CommonVariables.printerSeries==20)
			{
				mRg2.check(R.id.setting_print_duplex_single);
				mPrintDuplex = 0; 
				mRbDuplex.setEnabled(false);
				mRbDuplex.setTextColor(getResources().getColor(R.color.linkGrayColor)); 
				mRbDuplexShort.setEnabled(false);
				mRbDuplexShort.setTextColor(getResources().getColor(R.color.linkGrayColor)); 
				
				PrintLogCat
				.printLogCat(CommonFunction
						.getClassNameAndMethodNameAndLineNumberInfo()
						+ "CommonVariables.printerSeries:FB_M_GDI/ADF_M_GDI");
			}else if(CommonVariables.printerSeries==3||CommonVariables.printerSeries==4||CommonVariables.printerSeries==8||CommonVariables.printerSeries==7||CommonVariables.printerSeries==5||CommonVariables.printerSeries==6)
			{
				if (PrintVariables.PrintParamValue.printPaperSizeValue.equals("A5") || PrintVariables.PrintParamValue.printPaperSizeValue.equals("A5L")) {
					mRg2.check(R.id.setting_print_duplex_single);
	                mPrintDuplex = 0;
	                mRbDuplex.setEnabled(false);
					mRbDuplex.setTextColor(getResources().getColor(R.color.linkGrayColor));
					mRbDuplexShort.setEnabled(false);
					mRbDuplexShort.setTextColor(getResources().getColor(R.color.linkGrayColor));
				}
				else
				{
					mRbDuplex.setEnabled(true);
					mRbDuplex.setTextColor(getResources().getColor(R.color.text_default)); 
					mRbDuplexShort.setEnabled(true);
					mRbDuplexShort.setTextColor(getResources().getColor(R.color.text_default));
				}
				PrintLogCat
				.printLogCat(CommonFunction
						.getClassNameAndMethodNameAndLineNumberInfo()
						+ "CommonVariables.printerSeries:FB_C_GDI/ADF_C_GDI/SFP_C_GDI/DIRECT/GDI");
			}
    	}
		else
		{
			if (PrintVariables.PrintParamValue.printPaperSizeValue.equals("A5") || PrintVariables.PrintParamValue.printPaperSizeValue.equals("A5L")) {
				mRg2.check(R.id.setting_print_duplex_single);
                mPrintDuplex = 0;
                mRbDuplex.setEnabled(false);
				mRbDuplex.setTextColor(getResources().getColor(R.color.linkGrayColor)); 
				mRbDuplexShort.setEnabled(false);
				mRbDuplexShort.setTextColor(getResources().getColor(R.color.linkGrayColor));
			}
			else
			{
				mRbDuplex.setEnabled(true);
				mRbDuplex.setTextColor(getResources().getColor(R.color.text_default)); 
				mRbDuplexShort.setEnabled(true);
				mRbDuplexShort.setTextColor(getResources().getColor(R.color.text_default));
				
			}
			
		}

		
		
	}
	
	
	

	/**
	 * 蒙板显示高质量文档渲染提示框
	 */
	public void showTipDialogForImageQuality() {

		// 蒙板提示框
		LayoutInflater inflaterDl1 = LayoutInflater.from(this);

		// 蒙板对话框
		View layout1 = inflaterDl1.inflate(R.layout.dia_for_print_quality,
				null);

		TextView quality_tip1 = (TextView) layout1
				.findViewById(R.id.print_quality_tip1);

		SimpleDraweeView loading = (SimpleDraweeView) layout1
				.findViewById(R.id.loading);
		DraweeController mDraweeController = Fresco.newDraweeControllerBuilder()
				.setAutoPlayAnimations(true)
				.setUri(Uri.parse("res://" + this.getPackageName() + "/" + R.drawable.icon_loading))
				.build();
		loading.setController(mDraweeController);

		quality_tip1.setText(getString(R.string.change_quality_tip1) + "...");

		// setCancelable(false) stops the dialog closing by itself. The back key goes through the
		// key listener below, which repeats the button's steps.
		changeDocQualityDialog = new AlertDialog.Builder(this)
				.setView(layout1)
				.setNegativeButton(getString(R.string.cancelScan_Title_Btn),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {

								dialog.dismiss();

								// 设置为300分辨率
								mRg5.check(R.id.setting_print_quality_low);

								mIsAlreadyLoad = false;

								// 标记用户触发了中断提示框中的“取消”事件！
								mCancelHighQualityDocLoading = true;

								// 当用户点击"取消"后，必须将gResolution=300
								CommonVariables.gResolution = 300;

								// The cancel only takes effect once standard rendering is done or
								// cancelled. If a high-quality task exists, it is cancelled and
								// the job list goes back to the standard preview pages. If no task
								// exists yet, cancelHighQuality is set so loadingHighQuality skips
								// starting one.
								if (mCancelStandardDocLoading == true
										|| CommonVariables.gIsDocumentLoadingDone == true) {
									PrintLogCat.printLogCat(CommonFunction
											.getClassNameAndMethodNameAndLineNumberInfo()
											+ "用户触发高质量加载提示框中的'取消'事件, 标准渲染任务已结束.");

									// 当标准渲染OK，使用gPrintFaxPreviewJobPath
									// 渲染出图片
									if (CommonVariables.ipsProgressTask != null) {
										PrintLogCat
												.printLogCat(CommonFunction
														.getClassNameAndMethodNameAndLineNumberInfo()
														+ "高质量渲染任务不为空(CommonVariables.ipsProgressTask !=null)，需要取消高质量渲染任务.");
										// 取消高质量文档渲染进度
										CommonVariables.ipsProgressTask
												.jobCancel();
										// 清除任务循环列表
										CommonVariables.gPrintFaxJobPath
												.clear();
										// 重新拷贝成标准图片-复制gPrintFaxPreviewJobPath图片数据到gPrintFaxJobPath中
										CommonVariables.gPrintFaxJobPath = (ArrayList<String>) CommonVariables.gPrintFaxPreviewJobPath
												.clone();

										// 隐藏掉左右翻页
										handler.sendEmptyMessage(5);

										handler.sendEmptyMessage(2);

									} else {

										cancelHighQuality = true;
										
										PrintLogCat
												.printLogCat(CommonFunction
														.getClassNameAndMethodNameAndLineNumberInfo()
														+ "高质量渲染任务为空(CommonVariables.ipsProgressTask ==null)，无需取消高质量渲染任务.");
									}
								} else {
									PrintLogCat.printLogCat(CommonFunction
											.getClassNameAndMethodNameAndLineNumberInfo()
											+ "用户触发高质量加载提示框中的'取消'事件, 但标准渲染任务未结束.");

									// Standard rendering is still running, so the cancel only
									// clears the wait flag here.
									needToWait = false;
								}
							}
						}).setCancelable(false).create();

		changeDocQualityDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			/**
			 * 返回键与“取消”按钮作用相同
			 */
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {

				// Returning true consumes the back key. All other keys return false and get the
				// default handling.
				if (keyCode == KeyEvent.KEYCODE_BACK) {

					dialog.dismiss();
					// 设置为300分辨率
					mRg5.check(R.id.setting_print_quality_low);

					mIsAlreadyLoad = false;

					// 标记用户触发了中断提示框中的“取消”事件！
					mCancelHighQualityDocLoading = true;

					// 当用户点击"取消"后，必须将gResolution=300
					CommonVariables.gResolution = 300;

					if (mCancelStandardDocLoading == true
							|| CommonVariables.gIsDocumentLoadingDone == true) {

						// 当标准渲染OK，使用gPrintFaxPreviewJobPath
						// 渲染出图片
						if (CommonVariables.ipsProgressTask != null) {

							// 取消高质量文档渲染进度
							CommonVariables.ipsProgressTask.jobCancel();
							// 清除任务循环列表
							CommonVariables.gPrintFaxJobPath.clear();
							// 重新拷贝成标准图片-复制gPrintFaxPreviewJobPath图片数据到gPrintFaxJobPath中
							CommonVariables.gPrintFaxJobPath = (ArrayList<String>) CommonVariables.gPrintFaxPreviewJobPath
									.clone();

							
							// 隐藏掉左右翻页
							handler.sendEmptyMessage(5);

							handler.sendEmptyMessage(2);

						} else {
							cancelHighQuality = true;
							PrintLogCat
									.printLogCat(CommonFunction
											.getClassNameAndMethodNameAndLineNumberInfo()
											+ "高质量渲染任务为空(CommonVariables.ipsProgressTask ==null)，无需取消高质量渲染任务.");
						}
					} else {
						needToWait = false;
					}
					return true;

				} else {
					return false;
				}

			}
		});

		// 显示中断提示框
		changeDocQualityDialog.show();

	}

	/**
	 * 高质量文档-分页渲染
	 */
	public void loadingHighQuality() {
		try {

			PrintLogCat.printLogCat(CommonFunction
					.getClassNameAndMethodNameAndLineNumberInfo()
					+ "(正常)Enter...");

			// 1.初始化gPrintFaxJobPath600、gPrintFaxPreviewJobPath600
			CommonVariables.gPrintFaxJobPath600.clear();
			CommonVariables.gPrintFaxPreviewJobPath600.clear();

			// 2.设置文件是否渲染完成标志
			CommonVariables.gIsDocumentLoadingDone = false;

			// 3.设置是否取消高质量加载文档
			mCancelHighQualityDocLoading = false;

			// 4.提示正在高质量加载文档
			handler.sendEmptyMessage(7);

			// 5.开始高质量渲染检测线程
			CheckDocHighQualityCreatingThread mCheckDocHighQualityCreatingThread = new CheckDocHighQualityCreatingThread();
			// The checker thread starts before the file check. If the document is missing it is
			// still running while the error dialog shows.
			mCheckDocHighQualityCreatingThread.start();

			// 6.开始高质量渲染任务
			if (!new File(CommonVariables.gDocumentPath).exists()) {
				// 上传的文档文件不存在
				new AlertDialog.Builder(this)
						.setTitle(getString(R.string.print_File_NotExist_Msg))
						.setNeutralButton(getString(R.string.cancel_btn),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {
										dialog.cancel();
									}
								}).show();
			} else {
				
				
				
				// cancelHighQuality is true when the user cancelled before any high-quality task
				// existed. Message 2 then follows the same path as a cancel that happened after
				// the task started.
				if(!cancelHighQuality){
					PrintLogCat.printLogCat(CommonFunction
							.getClassNameAndMethodNameAndLineNumberInfo()
							+ "在执行高质量渲染任务前，用户未触发高质量加载提示框中的'取消'事件, 启动高质量渲染任务.");
					CommonFunction.settingDocRandering();
				}else{
					PrintLogCat.printLogCat(CommonFunction
							.getClassNameAndMethodNameAndLineNumberInfo()
							+ "在执行高质量渲染任务前，用户触发高质量加载提示框中的'取消'事件, 不启动高质量渲染任务.");
					
					handler.sendEmptyMessage(2);
				}

			}

			

		} catch (Exception e) {
			e.printStackTrace();
			PrintLogCat
					.printLogCat(CommonFunction
							.getClassNameAndMethodNameAndLineNumberInfo()
							+ "(catch)End...");
		}
	}

	/**
	 * 保存分辨率，最多提供两种分辨率，300和600，记录页数状态
	 */
	private void savePrintResion() {

		// 当前分辨率为300
		if (CommonVariables.gResolution == 300) {

			PrintLogCat.printLogCat(CommonFunction
					.getClassNameAndMethodNameAndLineNumberInfo()
					+ "CommonVariables.currentPrivewFilePosition--->"
					+ CommonVariables.currentPrivewFilePosition);

			// 指定当前页
			if (mRg6.getCheckedRadioButtonId() == R.id.setting_print_region_this) {
				// currentPrivewFilePosition must be a valid index into the 300 preview list.
				CommonVariables.gPrintFaxJobPath.clear();
				CommonVariables.gPrintFaxJobPath.add(
						CommonVariables.gPrintFaxPreviewJobPath
								.get(CommonVariables.currentPrivewFilePosition));
			}
			// 全部页
			else if (mRg6.getCheckedRadioButtonId() == R.id.setting_print_region_all) {
				CommonVariables.gPrintFaxJobPath.clear();
				CommonVariables.gPrintFaxJobPath = (ArrayList<String>) CommonVariables.gPrintFaxPreviewJobPath
						.clone();
			}
			// 自定义
			else if (mRg7.getCheckedRadioButtonId() == R.id.setting_print_region_userdefined) {
				CommonVariables.gPrintFaxJobPath.clear();
				// The range is inclusive and zero-based into the preview list. For example, start
				// 0 and end 2 give 3 pages. An index past the list end throws, and nothing here
				// catches it.
				for (int i = mStartPage; i <= mEndPage; i++) {
					CommonVariables.gPrintFaxJobPath
							.add(CommonVariables.gPrintFaxPreviewJobPath.get(i));
				}
			}

			mPrintPages = CommonVariables.gPrintFaxJobPath.size();

		}

		// 当前分辨率为600
		else if (CommonVariables.gResolution == 600) {

			// 指定当前页
			if (mRg6.getCheckedRadioButtonId() == R.id.setting_print_region_this) {
				// Same rules as the 300 branch, but using the 600 lists.
				CommonVariables.gPrintFaxJobPath600.clear();
				CommonVariables.gPrintFaxJobPath600
						.add(CommonVariables.gPrintFaxPreviewJobPath600
								.get(CommonVariables.currentPrivewFilePosition));
			}
			// 全部页
			else if (mRg6.getCheckedRadioButtonId() == R.id.setting_print_region_all) {
				CommonVariables.gPrintFaxJobPath600.clear();
				CommonVariables.gPrintFaxJobPath600 = (ArrayList<String>) CommonVariables.gPrintFaxPreviewJobPath600
						.clone();
			}
			// 自定义
			else if (mRg7.getCheckedRadioButtonId() == R.id.setting_print_region_userdefined) {
				CommonVariables.gPrintFaxJobPath600.clear();
				for (int i = mStartPage; i <= mEndPage; i++) {
					CommonVariables.gPrintFaxJobPath600
							.add(CommonVariables.gPrintFaxPreviewJobPath600
									.get(i));
				}
			}

			mPrintPages = CommonVariables.gPrintFaxJobPath600.size();

		}
	}


	/**
	 * 添加未编辑图片路径
	 * 
	 * @param number 图片在预览列表中的位置
	 */
	private void addNoEditImagePathToArrayList(int number) {

		// Keys are "ImagePath" and "imgPostion". The position is stored as a decimal string.
		Map<String, String> mapNoEditImgPathArrayList = new HashMap<String, String>();

		mapNoEditImgPathArrayList.put("ImagePath",
				CommonVariables.gPrintFaxPreviewJobPath.get(number));

		mapNoEditImgPathArrayList.put("imgPostion",
				Integer.toString(number));

		// Appends without checking for duplicates, so adding the same page twice gives two
		// entries.
		beforeEditTempImagePath.add(mapNoEditImgPathArrayList);
	}

	/**
	 * 添加当前页的文档的所有图片
	 */
	private void addAllNoEditImage() {

		// Each call adds every preview page again, so calling it twice doubles the list.
		for (int i = 0; i < CommonVariables.gPrintFaxPreviewJobPath.size(); i++) {

			addNoEditImagePathToArrayList(i);
		}
	}

}
