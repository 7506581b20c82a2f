/*
 * Relays an image shared from another app to the fax screen and then closes itself without showing
 * anything. Two ActivityUtils checks decide the target. If the app is running, it starts
 * ActivityFuncFax in the same-screen or other-screen situation; otherwise it starts
 * ActivityWelcome. The shared extras, the original action and a "fax" preview mode are forwarded
 * to the target.
 */
package com.pt.mobileapp.presenter.sharepresenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;

import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.bean.sharebean.ShareVariables;
import com.pt.mobileapp.presenter.utility.ActivityUtils;
import com.pt.mobileapp.view.ActivityFuncFax;
import com.pt.mobileapp.view.ActivityWelcome;
import com.pt.mobileapp.view.MainActivity;

public class ShareImageForFax extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launchActivityFucFax();
    }

    private void launchActivityFucFax() {
        CommonVariables.gIsJumpFromOutsideApp = true;

        Intent defaultIntent = getIntent();
        Intent targetIntent;

        if (ActivityUtils.isLaunchedActivity(ShareImageForFax.this, MainActivity.class)) {// APP已启动
            if (ActivityUtils.isExistActivity(ActivityFuncFax.class)) {// Activity正在运行
                // 跳转到该APP内执行当前操作的Activity - 下称同一APP同一界面
                targetIntent = new Intent(ShareImageForFax.this, ActivityFuncFax.class);
                targetIntent.putExtra("situation", ShareVariables.ShareFromAppsExtraLaunchSituation.APP_RUNNING_ON_SAME_UI);
            } else {// Activity非正在运行
                // 跳转到该APP内执行当前操作的Activity - 下称同一APP不同界面
                targetIntent = new Intent(ShareImageForFax.this, ActivityFuncFax.class);
                targetIntent.putExtra("situation", ShareVariables.ShareFromAppsExtraLaunchSituation.APP_RUNNING_ON_OTHER_UI);
            }
        } else {// APP未启动
            // 跳转到该APP首页
            targetIntent = new Intent(ShareImageForFax.this, ActivityWelcome.class);
            // The cold-start branch here adds no task flag, so the welcome screen is started like
            // the in-app targets.
            targetIntent.putExtra("situation", ShareVariables.ShareFromAppsExtraLaunchSituation.OUTSIED_SINGLE_UI);
        }

        // Images are forwarded through the extras bundle rather than a data URI, so the target
        // receives every extra the sharing app supplied.
        targetIntent.putExtras(defaultIntent.getExtras());
        targetIntent.putExtra("file_type", "image");
        // The original action string is passed as an extra because the target is started with its
        // own intent rather than the incoming one.
        targetIntent.putExtra("action", defaultIntent.getAction());
        targetIntent.putExtra("file_preview_mode", "fax");
        startActivity(targetIntent);
        finish();
    }

}
