package com.zaltalor.mobileprint.base;

import com.zaltalor.api.DevServerConfig;
import com.zaltalor.baselib.utils.CommonUtils;
import com.zaltalor.cloud.api.ZaltalorCloudApiCloud;
import com.zaltalor.cloud.standin.CloudStandIn;
import com.zaltalor.cloud.standin.OssStandIn;
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.FileToImageService;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * The app under test: App, with the cloud address setting pointed at the cloud stand-in on this
 * machine before App starts anything that reads it (the client reads it once, when first built),
 * and joined to the object storage stand-in.
 */
public class TestApp extends App {

    private static CloudStandIn cloud;
    private static OssStandIn storage;

    /** The one stand-in of the test run. */
    public static synchronized CloudStandIn cloud() {
        if (cloud == null) {
            try {
                cloud = new CloudStandIn();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            try {
                storage = new OssStandIn();
                cloud.joinStorage(storage);
                // The device trusts the storage's certificate and checks host names as Android does.
                System.setProperty("javax.net.ssl.trustStore", storage.trustStore().getPath());
                System.setProperty("javax.net.ssl.trustStorePassword", OssStandIn.TRUST_PASSWORD);
                System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
                HttpsURLConnection.setDefaultHostnameVerifier(OkHostnameVerifier.INSTANCE);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            DevServerConfig.BASE = cloud.hostAndPort();
            ZaltalorCloudApiCloud.API_SCHEME = "http";
        }
        return cloud;
    }

    /** The object storage the cloud hands out credentials for. */
    public static synchronized OssStandIn storage() {
        cloud();
        return storage;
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
            // Nor does the event bus of an earlier test stay: its main-thread poster may still count a delivery
            // whose message went with that test's looper, and would then deliver nothing more.
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            // Nor does it find an earlier test's database (its sign-in, printers, history): the app's data starts empty.
            java.lang.reflect.Field database = db.PtDatabase.class.getDeclaredField("_instance");
            database.setAccessible(true);
            database.set(null, null);
            com.example.model_common.GlobalSource.setUserInfo(null);
            com.example.model_common.GlobalSource.setUserToken(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
        // Nor is a printer chosen yet: earlier tests may have left one as the current device.
        lld.BonjourUtils.getInstance().clearDevice();
        // Nor does an earlier test's status monitor still run, or stay stopped by its Wi-Fi set-up.
        lld.StatusMonitorManager.getInstance().onStop();
        lld.StatusMonitorManager.getInstance().setStopWork("TestApp", false);
        // Nor does a parse of an earlier test's print screen still run: a new one waits for it.
        FileToImageService.INSTANCE.getMPdfToImageFunHadStop().set(true);
        FileToImageService.INSTANCE.getMOfficeToImageFunHadStop().set(true);
        FileToImageService.INSTANCE.getMDataToRvHadStop().set(true);
    }
}
