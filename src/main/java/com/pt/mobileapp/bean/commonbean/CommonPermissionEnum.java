/*
 * Groups nine Android permission names, written as their full "android.permission." strings, and
 * two integer request codes, each as an inner class of compile-time constants read through the
 * class name.
 */
package com.pt.mobileapp.bean.commonbean;

/**
 * ClassName:CommonPermissionEnum
 */
public class CommonPermissionEnum {


		/**
		 * 权限访问类型枚举
		 */
		public class PermissionAccessEnum
		{
			/** 存储空间权限 */
			public static final String PERMISSIONS_READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
			/** 存储空间写权限 */
			public static final String PERMISSIONS_WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
			/** 读取联系人信息权限 */
			public static final String PERMISSIONS_READ_CONTACTS = "android.permission.READ_CONTACTS";
			/** 写联系人信息权限 */
			public static final String PERMISSIONS_WRITE_CONTACTS = "android.permission.WRITE_CONTACTS";
			/** 拨打电话权限 */
			public static final String PERMISSIONS_CALL_PHONE = "android.permission.CALL_PHONE";
			/** 摄像头访问权限 */
			public static final String PERMISSIONS_CAMERA = "android.permission.CAMERA";
			/** 粗定位权限 */
			public static final String PERMISSIONS_ACCESS_COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION";
			/** 精准定位权限 */
			public static final String PERMISSIONS_ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION";
			/** 悬浮窗权限 */
			public static final String PERMISSIONS_SYSTEM_ALERT_WINDOW = "android.permission.SYSTEM_ALERT_WINDOW";
		}

	/**
	 * 权限RequestCode
	 */
	public class PermissionRequestCodeEnum
	{
		/**
		 * The two codes, 101 and 201, are distinct, so a result can be matched to its request by
		 * code; both fit in the 16 bits Android accepts for a request code.
		 */
		public static final int NFC_PERMISSION_REQUEST = 101;
		public static final int SCAN_QRCODE_CONNECT_REQUEST= 201;
	}



}
