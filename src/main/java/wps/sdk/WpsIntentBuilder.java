/*
 * Builds a target-less Intent whose extras name the calling package and the requested open method,
 * plus a JSON string holding an SDK version.
 */
package wps.sdk;

import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

public final class WpsIntentBuilder {
    public static Intent createOpenIntent(Context context, String openMethod) {
        Intent intent = new Intent();
        intent.putExtra("OpenFromSelteMex", true);
        intent.putExtra("ThirdPackage", context.getPackageName());
        intent.putExtra("WPS_THIRD_OPEN_TAG", context.getPackageName());
        intent.putExtra("aioOpenType", context.getPackageName());
        intent.putExtra("aioOpenMethod", openMethod);
        String extras = null;
        try {
            JSONObject json = new JSONObject();
            json.put("wps_sdk_version_name", "1.0.1");
            extras = json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        intent.putExtra("aioExtras", extras);

        return  intent;
    }

}
