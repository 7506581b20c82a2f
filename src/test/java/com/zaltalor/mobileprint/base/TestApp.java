package com.zaltalor.mobileprint.base;

import com.zaltalor.api.DevServerConfig;
import com.zaltalor.baselib.utils.CommonUtils;
import com.zaltalor.cloud.api.ZaltalorCloudApiCloud;
import com.zaltalor.cloud.standin.CloudStandIn;

/**
 * The app under test: App, with the cloud address setting pointed at the cloud stand-in on this
 * machine before App starts anything that reads it (the client reads it once, when first built).
 */
public class TestApp extends App {

    private static CloudStandIn cloud;

    /** The one stand-in of the test run. */
    public static synchronized CloudStandIn cloud() {
        if (cloud == null) {
            try {
                cloud = new CloudStandIn();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            DevServerConfig.BASE = cloud.hostAndPort();
            ZaltalorCloudApiCloud.API_SCHEME = "http";
        }
        return cloud;
    }

    @Override
    public void onCreate() {
        cloud();
        // Each test is a fresh process: the double-click guard (one static time for all buttons)
        // forgets the presses of earlier tests.
        try {
            java.lang.reflect.Field lastClick = CommonUtils.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
        // Nor is a printer chosen yet: earlier tests may have left one as the current device.
        lld.BonjourUtils.getInstance().clearDevice();
    }
}
