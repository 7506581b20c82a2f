package com.pt.mobileapp.view;
import android.app.ProgressDialog;
import android.os.PowerManager;
import android.support.v7.app.AppCompatActivity;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.bean.scanbean.ScanVariables;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.scanpresenter.ScanPresenter;
import com.pt.mobileapp.view.widget.MyProgressDialog;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 扫描功能.
 */
public class ActivityFuncScan extends AppCompatActivity implements IMainActivity {

		private ScanPresenter mScanPresenter = null;
		private List<String> scanImageFileListPath = null;
		private boolean cancelScan = false;
		private int scanProgressCurrentValue;
		private int currentPageNum = 1;
		public ShowAlertDialogHandler showAlertDialogHandler;
		public UpdateUIHandler updateUIHandler;
		private MyProgressDialog mScanProgressDialog;
		private ProgressDialog progressDlg;
		PowerManager.WakeLock mWakeLock;
		boolean mScanFileIsExists;
		private int mClickCount;

		/**
		 * 获取扫描进度线程
		 * */
		private class waitAndRenameRawFileThread extends Thread {
				/**
				 * Runs once per scan and resets the shared fields below first, so a cancel flag or
				 * page count left by an earlier scan cannot end or skew this one.
				 */
				@Override
				public void run() {
						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
								"(\u6b63\u5e38)\u5f00\u59cbwaitAndRenameRawFileThread()\u83b7\u53d6\u626b\u63cf\u8fdb\u5ea6\u7ebf\u7a0b.....");

						new SimpleDateFormat("yyyy:MM:dd-HH:mm:ss");
						currentPageNum = 1;


						CommonVariables.gScanProgressState = true;
						scanProgressCurrentValue = 0;
						cancelScan = false;

						//使用默认扫描仪时,需要应用去查询扫描进度
						if (CommonVariables.isUseScanConfigDefaultScanner) {
								// Pages are numbered from 1; each outer pass handles one page and
								// only moves on after that page's file is renamed and found.
								while (mScanPresenter.getCurrentScanPageExist(currentPageNum)) {
										PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
												"\u7b2c " + currentPageNum  + " \u9875\u5b58\u5728\uff0c\u8fdb\u5165\u83b7\u53d6\u626b\u63cf\u6587\u4ef6\u7684\u626b\u63cf\u8fdb\u5ea6(while)\u5faa\u73af.");

										// 通过线程启动检测打印机机错误状态机制
										new ActivityFuncScan.CheckPrintingErrorStateThread().start();

										// Sent once per page, before the progress polling for that
										// page starts.
										updateUIHandler.sendEmptyMessage(1);

										// Polls until the page reports 100; a cancel is checked
										// before each query.
										while (scanProgressCurrentValue < 100) {
												if (cancelScan) {
														PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
																"\u7528\u6237\u5df2\u89e6\u53d1'\u53d6\u6d88\u626b\u63cf'\u64cd\u4f5c:");
														mClickCount = 0;
														break;
												}
												PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
														"\u8c03\u7528ScanLLD\u5e93\u83b7\u53d6\u5f53\u524d\u626b\u63cf\u8fdb\u5ea6getCurrentScanPageProgress()");
												scanProgressCurrentValue = mScanPresenter.getCurrentScanPageProgress(currentPageNum);

												PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
														"\u83b7\u53d6\u5230\u5f53\u524d\u7b2c " + currentPageNum  + " \u9875\u7684\u626b\u63cf\u8fdb\u5ea6\u4e3a(scanProgressCurrentValue):" + scanProgressCurrentValue);

												// Any negative value is logged, but only -1 gets a
												// retry; other negatives go to the dialog unchanged
												// and polling continues.
												if( scanProgressCurrentValue < 0 )
														PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
																"\u5f53\u524d\u7684\u626b\u63cf\u8fdb\u5ea6\u51fa\u73b0\u5f02\u5e38, scanProgressCurrentValue <0");
												// A -1 is retried once after one second; a second
												// negative result is treated as a cancel and ends
												// the polling.
												if (scanProgressCurrentValue == -1) {
														try {
																PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
																		"\u5f53\u524d\u7684\u626b\u63cf\u51fa\u73b0\u5f02\u5e38, scanProgressCurrentValue ==-1, \u4f11\u77201\u79d2\u540e\u5c1d\u8bd5\u7b2c\u4e8c\u6b21\u8c03\u7528ScanLLD\u5e93\u83b7\u53d6\u5f53\u524d\u626b\u63cf\u8fdb\u5ea6getCurrentScanPageProgress().");
																Thread.sleep(1000);
																scanProgressCurrentValue = mScanPresenter.getCurrentScanPageProgress(currentPageNum);
																PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
																		"\u4f11\u77201\u79d2\u540e\u5c1d\u8bd5\u7b2c\u4e8c\u6b21\u83b7\u53d6\u5230\u5f53\u524d\u626b\u63cf\u8fdb\u5ea6\u4e3a(scanProgressCurrentValue):" + scanProgressCurrentValue);
																if( scanProgressCurrentValue < 0 ) {
																		PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
																				"\u7b2c\u4e8c\u6b21\u83b7\u53d6\u5f53\u524d\u7684\u626b\u63cf\u8fdb\u5ea6\u51fa\u73b0\u5f02\u5e38, scanProgressCurrentValue <0\uff0c\u6807\u8bb0\u5f53\u524d\u626b\u63cf\u4e3a'\u53d6\u6d88\u626b\u63cf'\u5904\u7406.");
																		cancelScan = true;
																		break;
																}
														} catch (Exception e) {
																e.printStackTrace();
														}
												}

												mScanProgressDialog.setProgress(scanProgressCurrentValue);
										}

										// The flag is cleared here so the next scan does not stop
										// at once; the page is left unrenamed and the page loop
										// ends.
										if (cancelScan) {
												PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
														"'\u53d6\u6d88\u626b\u63cf'\u64cd\u4f5c \u5df2\u89e6\u53d1");
												cancelScan = false;
												scanProgressCurrentValue = 0;
												mClickCount = 0;
												break;
										}

										PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
												"\u8c03\u7528renameRawFile()\u91cd\u547d\u540d\u7b2c "+ currentPageNum +" \u9875\u626b\u63cf\u6587\u4ef6.");
										//调用renameRawFile()重命名第 X 页扫描文件
										renameRawFile(currentPageNum);
										// Reset so the next page's polling loop is entered again.
										scanProgressCurrentValue = 0;

										// The page counts as done only if renaming left a file
										// behind; otherwise -11 marks the missing file and the
										// page loop stops.
										if((scanImageFileListPath != null) && mScanFileIsExists){
												PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
														"\u68c0\u6d4b\u7b2c " + currentPageNum  +" \u9875\u626b\u63cf\u6587\u4ef6\u8def\u5f84/\u626b\u63cf\u6587\u4ef6 \u5b58\u5728, \u7ed3\u675f\u83b7\u53d6\u5f53\u524d\u9875\u626b\u63cf\u6587\u4ef6\u7684\u626b\u63cf\u8fdb\u5ea6\uff0c\u626b\u63cf\u603b\u9875\u6570'\u52a01'\uff0c\u5c06\u51c6\u5907\u5f00\u59cb\u83b7\u53d6\u4e0b\u4e00\u9875\u626b\u63cf\u6587\u4ef6\u7684\u626b\u63cf\u8fdb\u5ea6.");
												ScanVariables.scanHandler.obtainMessage(12).sendToTarget();
												currentPageNum++;
										}else {
												PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
														"\u68c0\u6d4b\u7b2c " + currentPageNum  +" \u9875\u626b\u63cf\u6587\u4ef6\u8def\u5f84/\u626b\u63cf\u6587\u4ef6 \u4e0d\u5b58\u5728, \u9000\u51fa\u83b7\u53d6\u626b\u63cf\u8fdb\u5ea6.");
												mClickCount = 0;
												scanProgressCurrentValue = -11;
												break;
										}
								}
								PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "\u7b2c "+ currentPageNum  +" \u9875\u4e0d\u5b58\u5728\uff0c \u9000\u51fa\u83b7\u53d6\u626b\u63cf\u6587\u4ef6\u7684\u626b\u63cf\u8fdb\u5ea6(while)\u5faa\u73af.");

								// With source value 2 the last finished page is re-queried;
								// currentPageNum was already advanced past it, so 3 means page 2,
								// and page 1 is used when no page finished. A negative result
								// leaves cancelScan true until the next run resets it.
								if (ScanVariables.scanParamValue.scanSourceValue == 2) {
										if (currentPageNum == 1) {
												scanProgressCurrentValue = mScanPresenter.getCurrentScanPageProgress(currentPageNum);
										} else {
												scanProgressCurrentValue = mScanPresenter.getCurrentScanPageProgress(
														(currentPageNum - 1));
										}
										if (scanProgressCurrentValue < 0) {
												cancelScan = true;
										}
								}
								mClickCount = 0;


						    // With source value 4 the progress state stays true after this thread
						    // ends.
						    if (ScanVariables.scanParamValue.scanSourceValue != 4)
									CommonVariables.gScanProgressState = false;

						    // Nulled after release so it is released at most once.
						    if (mWakeLock != null) {
										mWakeLock.release();
										mWakeLock = null;
								}

								if (mScanProgressDialog.isShowing()) {
										mScanProgressDialog.cancel();
								}

						} else {
								// 等待所有页扫描完成
								while (mScanPresenter.getCurrentScanPageExist(currentPageNum)) {
										// This branch does not update the dialog or check for a
										// cancel; it only waits for each page to reach 100.
										while (scanProgressCurrentValue < 100)
												scanProgressCurrentValue = mScanPresenter
														.getCurrentScanPageProgress(currentPageNum);
										currentPageNum++;
								}
						}


						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
								"(\u6b63\u5e38)\u9000\u51fawaitAndRenameRawFileThread()\u83b7\u53d6\u626b\u63cf\u8fdb\u5ea6\u7ebf\u7a0b.....");
				}
		}

		/**
		 * Sets the flag before calling the library cancel, so the polling loop stops at its next
		 * check even while that call is still running.
		 */
		public class cancelScanThread extends Thread{
				@Override
				public void run() {
						super.run();

						try {
								PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
										"\u8fdb\u5165\u53d6\u6d88\u626b\u63cf(cancelScanThread)\u7ebf\u7a0b, \u89e6\u53d1'\u53d6\u6d88\u626b\u63cf'\u524d\u7684\u53d6\u6d88\u72b6\u6001\u4e3a(cancelScan):" + cancelScan);
								//触发取消扫描,使waitAndRenameRawFileThread()退出获取扫描进度
								cancelScan = true;
								PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
										"\u8c03\u7528ScanLLD\u5e93\u7684cancelScan(), \u5f00\u59cb");
								boolean cancelScanState = mScanPresenter.cancelScan();
								PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
										"\u8c03\u7528ScanLLD\u5e93\u7684cancelScan(), \u53d6\u6d88\u626b\u63cf\u7ed3\u679c\u4e3a:" + cancelScanState + ", \u7ed3\u675f.");

								PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
										"\u89e6\u53d1'\u53d6\u6d88\u626b\u63cf'\u540e\u7684\u626b\u63cf\u8fdb\u5ea6\u4e3a(scanProgressCurrentValue):" + scanProgressCurrentValue);

								// 无论取消结果如何,都关闭进度框并提示取消成功
								if( cancelScanState || !cancelScanState){
										PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
												"cancelScanState:true, \u5173\u95ed\u626b\u63cf\u8fdb\u5ea6\u6761\u63d0\u793a\u6846\uff0c\u5e76\u5f39\u51fa'\u53d6\u6d88\u6210\u529f'\u63d0\u672a\u6846.");
										// Closes progressDlg, not the scan progress dialog, which
										// the polling thread closes itself.
										progressDlg.cancel();
										showAlertDialogHandler.sendEmptyMessage(2);
								}

						} catch (Exception e) {
								e.printStackTrace();
								PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
						}
				}
		}


}
