/*
 * Static helpers for Android activities: checking whether an activity is the root of a running
 * task or is held in the app's own activity stack, starting the main or welcome screen in a new
 * task, passing shared-file data from one Intent to another, and hiding the soft keyboard. The
 * methods share no state and can be called in any order. Both check methods log entry and exit,
 * and any exception in them is reported as a false result.
 */
package com.pt.mobileapp.presenter.utility;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

import com.pt.mobileapp.bean.sharebean.ShareVariables;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.view.ActivityWelcome;
import com.pt.mobileapp.view.AppContext;
import com.pt.mobileapp.view.MainActivity;

/**
 * @Title:ActivityUtils
 * @Description:Activity工具类
 */
public class ActivityUtils {

	/**********************Activity状态**********************/

	/**
	 * @Description:检测指定Activity是否为正在运行的某个任务（最多检查10个）的根Activity
	 * @param mContext : 上下文
	 * @param mClass : 需要检测Activity启动状态的Activity
	 * @return boolean : true代表已启动，false代表未启动
	 */
	public static boolean isLaunchedActivity(Context mContext, Class<?> mClass) {
		try {
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"(正常)进入......#");
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"功能说明：检测APP的启动状态（true->已启动，false->未启动）#");
			// If no installed activity matches the class, the component is null and the method
			// goes straight to the false result.
			ComponentName mComponentName = new Intent(mContext, mClass).resolveActivity(mContext.getPackageManager());
			if (mComponentName != null) {
				ActivityManager mActivityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
				// Only up to 10 tasks are examined, and each is matched by its baseActivity, the
				// root of the task. An instance of the class sitting above another root activity
				// therefore does not count as launched.
				List<RunningTaskInfo> rti = mActivityManager.getRunningTasks(10);
				for (int i = 0; i < rti.size(); i++){
					if (rti.get(i).baseActivity.equals(mComponentName)){
						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"APP的启动状态为: 已启动#");
						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"(正常)退出......#");
						return true;
					}
				}
			}
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"APP的启动状态为: 未启动#");
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"(正常)退出......#");
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"(异常)退出.....APP的启动状态为: 未启动.#");
			return false;
		}
	}

	/**
	 * @Description:从APP保存的Activity栈中检测指定Activity是否存在，并得到对应的运行状态
	 * @param mClass : 需要检测的Activity类
	 * @return boolean : true代表正在运行，false代表非正在运行
	 */
	public static boolean isExistActivity(Class<?> mClass) {
		try {
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"(正常)进入......#");
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"功能说明：检测APP的Activity是否存在保存的栈中（即：APP的Activity运行状态为（true->正在运行，false->非正在运行））#");
			// A non-null result means an instance of this class is held in the stack kept by
			// AppContext.
			Activity mActivity = AppContext.findActivity(mClass);
			if (mActivity != null) {
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"(正常)退出.....APP的Activity运行状态为: 正在运行.#");
				return true;
			}
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"(正常)退出.....APP的Activity运行状态为: 非正在运行.#");
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"(异常)退出.....APP的Activity运行状态为: 非正在运行.#");
			return false;
		}
	}

	/**********************Activity相关的操作**********************/

	/**
	 * @Description:以新任务方式启动主界面
	 * @param mContext : 上下文
	 */
	public static void JumpToMainActivity(Context mContext){
		Intent mIntent = new Intent(mContext, MainActivity.class);
		// FLAG_ACTIVITY_NEW_TASK lets this work with a non-Activity context, such as an
		// application or service context, where startActivity without the flag throws.
		mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(mIntent);
	}

	/**
	 * @Description:重启应用（以新任务方式启动欢迎界面）
	 * @param mContext : 上下文
	 */
	public static void restartApp(Context mContext) {
		// Restarting goes through the welcome screen rather than MainActivity, so startup runs
		// again.
		Intent mIntent = new Intent(mContext, ActivityWelcome.class);
		mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(mIntent);
	}

	/**
	 * @Description:将其它APP共享过来的数据从当前Intent复制到目标Intent
	 * @param targetIntent : 目标Intent
	 * @param currentIntent : 当前intent
	 */
	public static void sendIntentData(Intent targetIntent, Intent currentIntent) {
		// The situation extra marks the target as launched by a share from another app.
		targetIntent.putExtra("situation", ShareVariables.ShareFromAppsExtraLaunchSituation.OUTSIED_SINGLE_UI);
		// The file_type extra must be present: a switch on a null String throws
		// NullPointerException, and nothing here catches it.
		switch (currentIntent.getStringExtra("file_type")) {

		case "image":
			// For images, every extra is copied, including file_type and file_preview_mode, which
			// the last two lines then write again with the same values.
			targetIntent.putExtras(currentIntent.getExtras());
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+ "uri : " + currentIntent.getExtras());
			break;

		case "document":
			// For documents, only the data URI is passed on. Extras other than the three set in
			// this method are not copied.
			targetIntent.setData(currentIntent.getData());
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+ "uri : " + currentIntent.getData());
			break;

		default:
			break;
		}
		// These two extras are copied for every file type, including unknown ones. A missing
		// source value is stored as a null extra.
		targetIntent.putExtra("file_type", currentIntent.getStringExtra("file_type"));
		targetIntent.putExtra("file_preview_mode", currentIntent.getStringExtra("file_preview_mode"));
	}

	/**
	 * @Description:隐藏软键盘（当前有焦点的View时）
	 * @param mAct : 当前Activity
	 */
	public static void hideSoftKeyboard(Activity mAct) {
		// With no focused view there is no window token to pass, so nothing is done.
		View view = mAct.getCurrentFocus();
		PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "view : " + view);
		if (view != null) {
			InputMethodManager manager = (InputMethodManager) mAct.getSystemService(Context.INPUT_METHOD_SERVICE);
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "manager : " + manager);
			if (manager != null) {
				// With HIDE_NOT_ALWAYS, a keyboard that the user forced open stays visible.
				manager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}

}
