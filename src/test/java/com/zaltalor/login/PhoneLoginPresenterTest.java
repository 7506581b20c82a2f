package com.zaltalor.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.zaltalor.mobileprint.modules.content.SignedIn.off;
import static com.zaltalor.mobileprint.modules.content.SignedIn.waitUntil;
import static org.robolectric.Shadows.shadowOf;


import androidx.activity.ComponentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.example.model_common.GlobalSource;
import com.zaltalor.cloud.standin.CloudStandIn;
import com.zaltalor.login.ui.phoneverificationlogin.IPhoneVerificationLoginView;
import com.zaltalor.login.ui.phoneverificationlogin.PhoneVerificationLoginPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Executors;

import db.PtDatabase;
import utils.CommonApp;

/**
 * The phone-code login job through its presenter: a code is asked for, the code the cloud
 * stand-in sent is entered, and the signed-in user and token are kept (database and GlobalSource).
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginPresenterTest {

    /**
     * Records only the two callbacks the test waits on; the flags are volatile so that waitUntil,
     * polling on the test thread, sees writes the presenter makes from any other thread.
     */
    static class View implements IPhoneVerificationLoginView {
        volatile boolean codeSent;
        volatile boolean finished;

        @Override public void getMobileVerifyCodeSuccess() { codeSent = true; }
        @Override public void cancelCountDown() { }
        @Override public void loginFinish() { finished = true; }
        @Override public void showMsg(String content) { }
        @Override public void showMsg(int res) { }
        @Override public void showProgressDialog(String title, String content) { }
        @Override public void hideProgressDialog() { }
        @Override public void showLoadingDialog(boolean isShowBackground, boolean cancelable, String msg) { }
        @Override public void hideLoadingDialog(boolean isShowBackground) { }
    }

    @Test
    public void phoneCodeLoginKeepsTheUser() throws Exception {
        // Set before the presenter exists, as App.onCreate would have set it by then.
        CommonApp.app = ApplicationProvider.getApplicationContext();
        CloudStandIn cloud = CloudAccountTest.standIn();
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        PhoneVerificationLoginPresenter presenter = new PhoneVerificationLoginPresenter(activity, activity);
        View view = new View();
        presenter.attachView(view);

        presenter.getMobileVerifyCode("13900000001");
        waitUntil(() -> view.codeSent);
        presenter.loginByPhone("13900000001", cloud.sentCode("13900000001", "LOGIN"));
        waitUntil(() -> view.finished);

        String id = cloud.user("13900000001").id;
        assertEquals(id, GlobalSource.INSTANCE.getUserInfo().getId());
        // The DAO read runs on a fresh single-thread executor, and get() blocks until it returns
        // the row's mobile.
        assertEquals("13900000001", Executors.newSingleThreadExecutor()
                .submit(() -> PtDatabase.getInstance().userInfoDao().getUserInfo().getMobile()).get());
        assertEquals(id, GlobalSource.INSTANCE.getUserToken().getId());
    }
}
