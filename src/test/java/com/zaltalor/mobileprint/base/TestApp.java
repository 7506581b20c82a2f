package com.zaltalor.mobileprint.base;

import com.zaltalor.api.DevServerConfig;
import com.zaltalor.cloud.api.ZaltalorCloudApiCloud;
import com.zaltalor.cloud.standin.CloudStandIn;

import java.io.IOException;

/**
 * The app under test: the cloud address setting points at the cloud stand-in on this machine
 * before the app starts, since the app's start already builds the cloud client.
 */
public class TestApp extends App {

    public static CloudStandIn cloud;

    @Override
    public void onCreate() {
        if (cloud == null) {
            try {
                cloud = new CloudStandIn();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            DevServerConfig.BASE = cloud.hostAndPort();
            ZaltalorCloudApiCloud.API_SCHEME = "http";
        }
        super.onCreate();
    }
}
