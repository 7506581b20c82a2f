/*
 * Headless trampoline activity. It reads the request code from its intent, fetches the proxy
 * registered under that code, and lets it start the real request from this activity. When the
 * result returns, it hands the result to the proxy stored under the same code and finishes.
 */
package cn.norvavio.moffice.sdk.api_impl.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.log.LogMessageBuilder;

import cn.norvavio.moffice.sdk.api.bean.ActivityRequest;

import app.logging.SelteMexLogger;

public class SdkProxyActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SelteMexLogger.logDebug(LogMessageBuilder.start("SdkProxyActivity intent=")
                .append(getIntent())
                .toString());

        // A missing extra defaults to 0. The activity then finishes at once unless a proxy is
        // registered under 0.
        int requestCode = getIntent().getIntExtra(ActivityRequest.KEY_REQUEST_CODE, 0);
        ActivityRequestProxy activityRequestProxy = ActivityRequestManager.getInstance().getRequest(requestCode);
        if(activityRequestProxy != null) {
            activityRequestProxy.request(this, requestCode);
        } else {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        SelteMexLogger.logDebug("SdkProxyActivity onActivityResult requestCode=" + requestCode);
        SelteMexLogger.logDebug("SdkProxyActivity onActivityResult resultCode=" + resultCode);
        SelteMexLogger.logDebug("SdkProxyActivity onActivityResult data=" + data);

        ActivityRequestProxy activityRequestProxy = ActivityRequestManager.getInstance().getRequest(requestCode);
        if(activityRequestProxy != null) {
            activityRequestProxy.onActivityResult(requestCode, resultCode, data);
        }
        // Finishing runs even when no proxy matched, so the empty activity never stays on screen.
        finish();
    }
}
