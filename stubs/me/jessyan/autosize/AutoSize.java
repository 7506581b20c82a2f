// Stand-in for AndroidAutoSize's AutoSize: scales each activity's display density so that the
// screen width equals the design width (dp) declared in the manifest meta-data
// "design_width_in_dp". Without that meta-data nothing is scaled.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;

/**
 * Once per process, reads the integer meta-data design_width_in_dp and, if it is positive,
 * registers callbacks that on each activity create and start set both the activity's and the
 * application's density to the shorter screen side over that width (1080 px / 360 = 3.0, dpi 480),
 * keeping the font scale ratio.
 */
public final class AutoSize {

    private static volatile boolean sInit;

    private AutoSize() {
    }

    public static boolean checkInit() {
        return sInit;
    }

    static void init(Application application) {
        if (sInit) {
            return;
        }
        sInit = true;
        final int designWidthDp = designWidth(application);
        if (designWidthDp <= 0) {
            return;
        }
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                adapt(activity, designWidthDp);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                adapt(activity, designWidthDp);
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private static int designWidth(Application application) {
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? 0 : info.metaData.getInt("design_width_in_dp", 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    private static void adapt(Activity activity, int designWidthDp) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        DisplayMetrics appMetrics = activity.getApplication().getResources().getDisplayMetrics();
        float density = (float) Math.min(metrics.widthPixels, metrics.heightPixels) / designWidthDp;
        float scaledDensity = density * (appMetrics.scaledDensity / appMetrics.density);
        int densityDpi = (int) (density * 160);
        for (DisplayMetrics m : new DisplayMetrics[]{metrics, appMetrics}) {
            m.density = density;
            m.scaledDensity = scaledDensity;
            m.densityDpi = densityDpi;
        }
    }
}
