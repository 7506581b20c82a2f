/*
 * Acts as an invisible relay for a document shared into the app for faxing. It runs once from
 * onCreate, picks a destination screen, forwards the shared URI and then closes itself. The
 * destination depends on two ActivityUtils checks: whether MainActivity has been launched and
 * whether ActivityFuncFax currently exists. A "situation" extra tells the destination which of the
 * three cases applied.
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
import com.pt.mobileapp.view.ActivityFuncFax;
import com.pt.mobileapp.view.ActivityWelcome;
import com.pt.mobileapp.view.MainActivity;

public class ShareDocumentForFax extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launchActivityFucFax();
    }

    private void launchActivityFucFax() {
        // The global flag is set before the next screen starts, so code reading it during that
        // start already sees true.
        CommonVariables.gIsJumpFromOutsideApp = true;
        Intent defaultIntent = getIntent();
        Intent targetIntent;
        if (ActivityUtils.isLaunchedActivity(ShareDocumentForFax.this, MainActivity.class)) {// APP已启动
            if (ActivityUtils.isExistActivity(ActivityFuncFax.class)) {// Activity正在运行
                // 跳转到该APP内执行当前操作的Activity - 下称同一APP同一界面
                targetIntent = new Intent(ShareDocumentForFax.this, ActivityFuncFax.class);
                targetIntent.putExtra("situation", ShareVariables.ShareFromAppsExtraLaunchSituation.APP_RUNNING_ON_SAME_UI);
            } else {// Activity非正在运行
                // 跳转到该APP内执行当前操作的Activity - 下称同一APP不同界面
                targetIntent = new Intent(ShareDocumentForFax.this, ActivityFuncFax.class);
                targetIntent.putExtra("situation", ShareVariables.ShareFromAppsExtraLaunchSituation.APP_RUNNING_ON_OTHER_UI);
            }
        } else {// APP未启动
            // 跳转到该APP首页
            targetIntent = new Intent(ShareDocumentForFax.this, ActivityWelcome.class);
            targetIntent.putExtra("situation", ShareVariables.ShareFromAppsExtraLaunchSituation.OUTSIED_SINGLE_UI);
            // Only the not-yet-started path adds this flag, letting the welcome screen open in a
            // task other than the one this relay runs in.
            targetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // The shared document arrives as the intent's data URI and is copied unchanged; a missing
        // URI is passed on as null.
        targetIntent.setData(defaultIntent.getData());
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "uri : " + defaultIntent.getData());
        targetIntent.putExtra("file_type", "document");
        targetIntent.putExtra("file_preview_mode", "fax");
        // Finishing right after starting the target keeps this screen-less activity out of the
        // back stack.
        startActivity(targetIntent);
        finish();
    }

}
