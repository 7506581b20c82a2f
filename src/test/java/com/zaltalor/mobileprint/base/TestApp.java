package com.zaltalor.mobileprint.base;

import android.app.Activity;
import android.os.Bundle;

import com.blankj.utilcode.util.SPUtils;
import com.zaltalor.api.DevServerConfig;
import com.zaltalor.baselib.utils.CommonUtils;
import com.zaltalor.cloud.api.ZaltalorCloudApiCloud;
import com.zaltalor.cloud.standin.CloudStandIn;
import com.zaltalor.cloud.standin.OssStandIn;
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.FileToImageService;
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.MultiToOneService;
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.PrintTaskManager;
import com.zaltalor.lldHttp.utils.PrinterCapabilityQueryUtil;
import com.zaltalor.mvp.utils.AtyManager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.internal.tls.OkHostnameVerifier;

import org.robolectric.TestLifecycleApplication;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app under test: App, with the cloud address setting pointed at the cloud stand-in on this
 * machine before App starts anything that reads it (the client reads it once, when first built),
 * and joined to the object storage stand-in. Each test starts it as a fresh install would, and its
 * screens are closed when it ends.
 */
public class TestApp extends App implements TestLifecycleApplication {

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
        // Each test is a fresh process: the double-click guards (each one static time for all buttons)
        // forget the presses of earlier tests.
        try {
            java.lang.reflect.Field lastClick = CommonUtils.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.setLong(null, 0L);
            ReflectionHelpers.setStaticField(utils.CommonUtils.class, "lastClickTime", 0L);
            ReflectionHelpers.setStaticField(Class.forName("com.zaltalor.baselib.AnyHelperKt"), "lastClickTime", 0L);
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
            // Nor are an earlier test's screens in the app's list of open screens (a later print screen would
            // leave the render to them), nor are its preferences cached (they are read again from this test's).
            ((List<?>) ReflectionHelpers.getField(AtyManager.getInstance(), "mActivityStack")).clear();
            ((Map<?, ?>) ReflectionHelpers.getStaticField(SPUtils.class, "SP_UTILS_MAP")).clear();
            // Nor does a merge of several pages into one still run: a new parse waits for it.
            ((AtomicBoolean) ReflectionHelpers.getStaticField(MultiToOneService.class, "mMultiToOneStopSignal")).set(true);
            ((AtomicBoolean) ReflectionHelpers.getStaticField(MultiToOneService.class, "mMultiToOneFunRealStop")).set(true);
            // Nor has the app shown its first-use guide, or started the office SDK.
            isFirstActive = true;
            isWpsInitSuccess = false;
            // Nor does it know where the files to print came from (an earlier test's ID card preview, say).
            persistent.AppPersistent.get().setPrintFilesFrom(null);
            persistent.AppPersistent.get().setSubjectName(null);
            persistent.AppPersistent.get().setGrade(null);
            // Nor does its print still run, or its printers' capabilities stay known.
            PrintTaskManager.INSTANCE.printTaskDestroy();
            PrinterCapabilityQueryUtil.INSTANCE.getCapabilityMap().clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
        // Nor is a printer chosen yet: earlier tests may have left one as the current device.
        lld.BonjourUtils.getInstance().clearDevice();
        // Nor does an earlier test's status monitor still run, or stay stopped by its Wi-Fi set-up.
        lld.StatusMonitorManager.getInstance().onStop();
        lld.StatusMonitorManager.getInstance().setStopWork("TestApp", false);
        // Nor does a parse of an earlier test's print screen still run (a new one waits for it), or its pages stay listed.
        FileToImageService.INSTANCE.getMPdfToImageFunHadStop().set(true);
        FileToImageService.INSTANCE.getMOfficeToImageFunHadStop().set(true);
        FileToImageService.INSTANCE.getMDataToRvHadStop().set(true);
        FileToImageService.INSTANCE.getMFileToImageList().clear();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle state) { screens.add(activity); }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { screens.remove(activity); }
        });
    }

    /** The screens this test opened that are not destroyed yet. */
    private final List<Activity> screens = new ArrayList<>();

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    /** Closes the screens the test left open, latest first, as the user leaving them would. */
    @Override
    public void afterTest(Method method) {
        List<Activity> open = new ArrayList<>(screens);
        for (int i = open.size() - 1; i >= 0; i--) {
            ActivityController<?> controller = ReflectionHelpers.getField(Shadow.extract(open.get(i)), "controller");
            if (controller != null) controller.close();
        }
    }
}
