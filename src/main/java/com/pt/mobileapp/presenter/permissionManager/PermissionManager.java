package com.pt.mobileapp.presenter.permissionManager;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks runtime permissions and asks the user for the missing ones. checkPermissionIsOpen works
 * with the Context or the Activity constructor; requests go through mActivity, so only the Activity
 * constructor gives an instance that can request. Otherwise the exception is caught and reported as
 * false or -2.
 */
public class PermissionManager {
	
	private Context mContext = null;
	private Activity mActivity = null;
	/**
	 * Cleared at the start of each check, so only permissions still missing are counted and
	 * requested.
	 */
	private List<String> mRequestPermissions = new ArrayList<>();
	
	public PermissionManager() {
		
	}
	public PermissionManager(Context context) {
		this.mContext = context;
	}
	public PermissionManager(Activity activity) {
		this.mActivity = activity;
		this.mContext = activity;
	}
	
	/**
	 * request permission
	 *
	 * @param permissionsList permissions
	 * @return int
	 */
	public int requestPermission(List<String> permissionsList) {
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "API-SDK >= 23(既Android >= 6.0)");
				return checkPermissionsIsOpen(permissionsList);
			} else {
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "API-SDK < 23(既Android < 6.0)");
				return -1;
			}
		} catch (Exception e) {
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
			e.printStackTrace();
			return -2;
		}
	}
	
	/**
	 * request permission
	 *
	 * @param permissionsList permissions
	 * @param requestCode     request code
	 * @return int
	 */
	public int requestPermission(List<String> permissionsList, Integer... requestCode) {
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "API-SDK >= 23(既Android >= 6.0)");
				return checkPermissionsIsOpen(permissionsList, requestCode);
			} else {
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "API-SDK < 23(既Android < 6.0)");
				return -1;
			}
		} catch (Exception e) {
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
			e.printStackTrace();
			return -2;
		}
	}
	
	/**
	 * check permission
	 *
	 * @param permission permission
	 * @return boolean
	 */
	public boolean checkPermissionIsOpen(String permission) {
		try {
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter");
			
			// substring(19) drops the "android.permission." prefix for logging
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "checkPermission:" + permission.substring(19));
			
			if (ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_GRANTED) {
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + permission.substring(19) + "权限已打开");
				return true;
			} else {
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + permission.substring(19) + "权限未打开");
			}
			
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit");
			return false;
		} catch (Exception e) {
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)Exit...");
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * check permissions
	 *
	 * @param permissionsList permissions
	 * @return int
	 */
	private int checkPermissionsIsOpen(List<String> permissionsList) {
		try {
			mRequestPermissions.clear();
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter");
			
			for (String permission : permissionsList) {
				if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
					mRequestPermissions.add(permission);
					
					// If substring throws here, the catch returns -2 and no request is sent.
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "需添加权限: " + permission.substring(19).toString());
				}
			}
			
			if (mRequestPermissions.size() != 0) {
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "发送 " + mRequestPermissions.size() + " 个请求权限命令");
				ActivityCompat.requestPermissions(mActivity, mRequestPermissions.toArray(new String[mRequestPermissions.size()]), 0);
			}
			
			return mRequestPermissions.size();
		} catch (Exception e) {
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
			e.printStackTrace();
			return -2;
		}
	}
	
	/**
	 * check permissions is open
	 *
	 * @param permissionsList permissions
	 * @param requestCode     request code
	 * @return int
	 */
	private int checkPermissionsIsOpen(List<String> permissionsList, Integer... requestCode) {
		try {
			mRequestPermissions.clear();
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter");
			
			for (String permission : permissionsList) {
				if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
					mRequestPermissions.add(permission);
					
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "需添加权限: " + permission.substring(19).toString());
				}
			}
			
			if (mRequestPermissions.size() != 0) {
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "发送 " + mRequestPermissions.size() + " 个请求权限命令");
				ActivityCompat.requestPermissions(mActivity, mRequestPermissions.toArray(new String[mRequestPermissions.size()]), requestCode[0]);
			}
			
			return mRequestPermissions.size();
		} catch (Exception e) {
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
			e.printStackTrace();
			return -2;
		}
	}
	
}
