/*
 * Turns a document shared from another app into a print job by launching the right screen, logging
 * each step of the decision. On creation it marks the jump as coming from outside the app. It then
 * checks through ActivityUtils whether MainActivity has been launched and whether
 * ActivityFuncPrint exists. From those checks it starts ActivityFuncPrint with a same-screen or
 * other-screen situation, or starts ActivityWelcome when the app was not yet running. The shared
 * URI and a "print" preview mode travel with the chosen intent. The activity finishes immediately
 * and shows no UI of its own.
 */
package com.pt.mobileapp.presenter.sharepresenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;

import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.bean.sharebean.ShareVariables;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.utility.ActivityUtils;
import com.pt.mobileapp.view.ActivityFuncPrint;
import com.pt.mobileapp.view.ActivityWelcome;
import com.pt.mobileapp.view.MainActivity;

public class ShareDocumentForPrint extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launchActivityFucPrint();
    }

    private void launchActivityFucPrint() {
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)进入......#");
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "功能说明：从外部APP(微信/QQ/钉钉 等)调用并启动Aurora Print APP#");

        // This shared flag must be true before startActivity, because the destination may read it
        // while starting up.
        CommonVariables.gIsJumpFromOutsideApp = true;

        Intent defaultIntent = getIntent();
        Intent targetIntent;

        // The launch state is stored in a local so the logged value and the branch taken come from
        // the same single check.
        boolean isAPPStarted = ActivityUtils.isLaunchedActivity(ShareDocumentForPrint.this, MainActivity.class);
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "从外部APP(微信/QQ/钉钉 等)传递给Aurora Print APP的intent : " + defaultIntent + "#");
        if (isAPPStarted) {// APP已启动
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "检测APP的启动状态为: 已启动#");
            // This second check runs only when the app is already started, choosing between the
            // two ActivityFuncPrint situations.
            boolean isExistActivity = ActivityUtils.isExistActivity(ActivityFuncPrint.class);
            if (isExistActivity) {// Activity正在运行
                // 跳转到该APP内执行当前操作的Activity - 下称同一APP同一界面
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "检测APP的Activity运行状态为为: 正在运行#");
                targetIntent = new Intent(ShareDocumentForPrint.this, ActivityFuncPrint.class);
                targetIntent.putExtra("situation", ShareVariables.ShareFromAppsExtraLaunchSituation.APP_RUNNING_ON_SAME_UI);
            } else {// Activity非正在运行
                // 跳转到该APP内执行当前操作的Activity - 下称同一APP不同界面
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "检测APP的Activity运行状态为为: 非正在运行#");
                targetIntent = new Intent(ShareDocumentForPrint.this, ActivityFuncPrint.class);
                targetIntent.putExtra("situation", ShareVariables.ShareFromAppsExtraLaunchSituation.APP_RUNNING_ON_OTHER_UI);
            }
        } else {// APP未启动
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "检测APP的启动状态为: 未启动#");
            // 跳转到该APP首页
            targetIntent = new Intent(ShareDocumentForPrint.this, ActivityWelcome.class);
            targetIntent.putExtra("situation", ShareVariables.ShareFromAppsExtraLaunchSituation.OUTSIED_SINGLE_UI);
            // The cold-start path alone requests a new task, since the welcome screen may need to
            // open outside the sharing app's task.
            targetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // The document is carried as data, not extras, so the destination reads it with getData();
        // a null URI stays null.
        targetIntent.setData(defaultIntent.getData());
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "从外部APP(微信/QQ/钉钉 等)传递给Aurora Print APP的文件路径(URI): " + defaultIntent.getData() + "#");
        targetIntent.putExtra("file_type", "document");
        // "print" is the only value that differs from the fax variant, and it selects the preview
        // mode on the destination.
        targetIntent.putExtra("file_preview_mode", "print");
        startActivity(targetIntent);
        finish();
        // finish() only requests that the activity close and does not return early, so this exit
        // log is still written.
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)退出......#");
    }

}
