/*
 * Drives a network scan through the native scan library object from CommonLoadLLD and lets callers
 * query the scanned pages by index. startScan stores the scanner IP, then initScanLLD initializes
 * the library, makes sure the scan folder under external storage exists, hands it to the library
 * and selects the scanner by that IP. Only when that returns true does sendScan pass the four scan
 * parameters and start the scan. The page queries and cancelScan forward to the same library
 * object and turn exceptions into false, 0 or null. mScanerIP is shared state: startScan writes it
 * and initScanLLD reads it, so a scan must begin with startScan.
 */
package com.pt.mobileapp.presenter.scanpresenter;

import android.content.Context;
import android.os.Environment;

import com.pt.mobileapp.bean.scanbean.ScanVariables;
import com.pt.mobileapp.jnilib.LoadScanLLD;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.commonfunction.CommonLoadLLD;
import com.pt.mobileapp.presenter.log.PrintLogCat;

import java.io.File;

public class ScanPresenter {
	
	private Context mContext = null;
	/**
	 * Obtained once, when the instance is created, and shared by every method below, so
	 * initialize, folder, scanner and parameters all apply to this one library object.
	 */
	private LoadScanLLD mLoadScanLLD = CommonLoadLLD.loadScanLLD();
	
	private String mScanerIP = null;
	private int mScanerPort = 9100;
	
	private int mScanSourceValue = 0;
	private int mScanModeValue = 0;
	private int mScanPaperValue = 0;
	private int mScanResolutionValue = 0;
	
	private int mCurrentScanPageProgress = 0;
	/**
	 * Passed to getScanFilePath as the maximum path length.
	 */
	private int PATH_LEN_MAX = 256;
	
	public ScanPresenter() {
		
	}
	public ScanPresenter(Context context) {
		this.mContext = context;
	}
	
	/**
	 * Returns -1 if set-up or sendScan fails or throws. A failed sendScan is logged and returns -1.
	 */
	public int startScan(String scannerIP) {
		try {
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");
			
			this.mScanerIP = scannerIP;
			
			// initScanLLD has to run first because it selects the scanner from the IP stored just
			// above. A false result returns -1 before any scan parameters are sent.
			if (initScanLLD() != true) {
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "初始化Scan LLD 失败. (正常)Exit...");
				
				return -1;
			}
			
			// sendScan returns 0 on success and -1 on failure
			if (sendScan() < 0) {
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "扫描 失败...");
				return -1;
			}
			
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
			return 0;
		} catch (Exception e) {
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
			e.printStackTrace();
			return -1;
		}
	}
	
	/**
	 * get current scan page exist
	 * 
	 * @param index page index
	 * @return boolean
	 */
	public boolean getCurrentScanPageExist(int index) {
		try {
			// An exception is reported as false, the same as a page that does not exist.
			return mLoadScanLLD.pageExist(index);
		} catch (Exception e) {
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
			e.printStackTrace();
			return false;
		}
	}
	
	public int getCurrentScanPageProgress(int index) {
		try {
			// The result is also kept in mCurrentScanPageProgress. An exception returns 0, which
			// looks the same as a page with no progress yet.
			mCurrentScanPageProgress = mLoadScanLLD.getScanProgress(index);
			return mCurrentScanPageProgress;
		} catch (Exception e) {
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
			e.printStackTrace();
			return 0;
		}
	}
	
	public String getCurrentScanPagePath(int index) {
		try {
			// An exception returns null, so callers must check for null before using the path.
			return mLoadScanLLD.getScanFilePath(index, PATH_LEN_MAX);
		} catch (Exception e) {
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
			e.printStackTrace();
			return null;
		}
	}
	
	public boolean cancelScan() {
		try {
			boolean cancelResult = mLoadScanLLD.cancelScan();
			if (cancelResult != true) {
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "取消扫描 失败...");
			}
			return cancelResult;
		} catch (Exception e) {
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Initializes the scan LLD, prepares the scan folder and selects the scanner.
	 *
	 * @return boolean
	 */
	private boolean initScanLLD() {
		try {
			mLoadScanLLD.initialize();
			
			// 设置扫描仪一个可用的文件夹
			String folderPath = android.os.Environment.getExternalStorageDirectory().getPath() + "/AURORA/Scan/";
			File mfile = new File(folderPath);
			// Creates the folder only when it is absent. mkdir makes just the last path element,
			// and its result is not checked.
			if (!mfile.exists()) {
				mfile.mkdir();
			}
			mLoadScanLLD.setFolderPath(folderPath);
			
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call mLoadScanLLD.setCurScannerNew 初始化Scan LLD 开始.");
			boolean setCurScannerNewResult = mLoadScanLLD.setCurScannerNew(mScanerIP);
			// A false result is logged but still returned, so startScan stops with -1.
			if (setCurScannerNewResult != true) {
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call mLoadScanLLD.setCurScannerNew 初始化Scan LLD 失败. (正常)Exit...");
			}
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");
			return setCurScannerNewResult;
		} catch (Exception e) {
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call mLoadScanLLD.setCurScannerNew 初始化Scan LLD 失败. (catch)Exit...");
			e.printStackTrace();
			return false;
		}
	}
	
	private int sendScan() {
		try {
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");
			
			// The values come from the static ScanVariables.scanParamValue, not from the m*Value
			// fields of this class. They are read at the moment sendScan runs.
			mLoadScanLLD.setScanParam(
					ScanVariables.scanParamValue.scanSourceValue,
					ScanVariables.scanParamValue.scanModeValue,
					ScanVariables.scanParamValue.scanPaperValue,
					ScanVariables.scanParamValue.scanResolutionValue);
			
			// The return value of the library's startScan is not read. Only an exception turns the
			// result into -1.
			mLoadScanLLD.startScan();
			
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
			return 0;
		} catch (Exception e) {
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)Exit...");
			e.printStackTrace();
			return -1;
		}
	}
	
	private void updateView(int pageIndex) {
		try {
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");
			
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
		} catch (Exception e) {
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)Exit...");
			e.printStackTrace();
		}
	}
	
}
