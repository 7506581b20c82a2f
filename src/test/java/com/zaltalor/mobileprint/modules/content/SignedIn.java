/*
 * Gives tests a logged-in user and a way to wait for asynchronous results. logIn asks for a
 * verification code, reads the sent code back from TestApp.cloud(), logs in by phone, and stores
 * the token in the database and in GlobalSource. Blocking calls go through off() so that they run
 * on a worker thread. waitUntil idles the main looper in a loop so that posted callbacks run, and
 * it fails after ten seconds.
 */
package com.zaltalor.mobileprint.modules.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.model_common.AppToast;
import com.example.model_common.GlobalSource;
import com.zaltalor.api.entity.ResultBean;
import com.zaltalor.cloud.api.bean.ZaltalorUser;
import com.zaltalor.cloud.standin.CloudStandIn;
import com.zaltalor.mobileprint.base.TestApp;
import com.zaltalor.login.model.LoginModel;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import db.UserTokenDao;
import utils.CommonApp;

/**
 * A user signed in on the cloud stand-in (the one the app's cloud client points at), and a wait
 * that runs the main thread until the app's answer has arrived.
 */
public final class SignedIn {

    private SignedIn() {
    }

    public static CloudStandIn.User logIn(String mobile) throws Exception {
        // The static application and toast contexts are set before the requests below.
        CommonApp.app = RuntimeEnvironment.getApplication();
        AppToast.init(RuntimeEnvironment.getApplication());
        CloudStandIn cloud = TestApp.cloud();
        LoginModel model = new LoginModel();
        off(() -> {
            // The cached user is cleared before a code is asked for, so an earlier test's login
            // does not linger.
            GlobalSource.INSTANCE.clearUserCache();
            return model.getMobileVerifyCode(mobile).blockingFirst();
        });
        // The code used is the one the cloud recorded as sent to this number for LOGIN; the login
        // must answer 200.
        ResultBean<ZaltalorUser> login = off(() -> model.loginByPhone(mobile, cloud.sentCode(mobile, "LOGIN")).blockingFirst());
        assertEquals(200, login.getCode());
        ZaltalorUser user = login.getData();
        // The token is given the user's id before it is stored.
        user.getUserToken().setId(user.getUserInfo().getId());
        GlobalSource.INSTANCE.setUserToken(off(() -> UserTokenDao.insertOrUpdateUserToken(user.getUserToken())));
        return cloud.user(mobile);
    }

    public static <T> T off(Callable<T> call) throws Exception {
        // Each call makes a new single-thread executor; get() blocks until the call ends and wraps
        // any exception it throws in an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    /** Runs the main looper until done holds (requests run on Rx's threads). */
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // The deadline is ten seconds of wall-clock time.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // idle() runs everything now posted to the main looper, so results handed over from Rx
            // threads reach the UI before the check.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // fail throws an AssertionError, which ends the loop.
                fail("the app's answer did not arrive");
            }
            // The pause gives background threads time to work between polls.
            Thread.sleep(20);
        }
    }
}
