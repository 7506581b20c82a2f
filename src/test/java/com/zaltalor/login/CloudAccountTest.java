package com.zaltalor.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.test.core.app.ApplicationProvider;

import com.example.model_common.GlobalSource;
import com.zaltalor.api.entity.ResultBean;
import com.zaltalor.cloud.BaseFlowableSubscriber;
import com.zaltalor.cloud.api.ZaltalorCloudApi;
import com.zaltalor.cloud.api.bean.UserInfoBean;
import com.zaltalor.cloud.api.bean.UserToken;
import com.zaltalor.cloud.api.bean.ZaltalorUser;
import com.zaltalor.cloud.standin.CloudStandIn;
import com.zaltalor.login.model.LoginModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import db.PtDatabase;
import db.UserTokenDao;
import io.reactivex.Flowable;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;
import utils.CommonApp;
import com.zaltalor.mobileprint.base.TestApp;

/**
 * Sign-in and token refresh through the app's cloud client
 * (ZaltalorCloudApiCloud), pointed by the app under test at the cloud stand-in on loopback.
 * Requests run off the main thread, as the app's do (the token is kept in Room).
 */
@RunWith(RobolectricTestRunner.class)
public class CloudAccountTest {

    private static CloudStandIn cloud;

    @Before
    public void pointClientAtStandIn() throws Exception {
        // CommonApp.app is also the context the tests' own getString calls read, so it is set
        // before anything else runs.
        CommonApp.app = ApplicationProvider.getApplicationContext();
        cloud = standIn();
        // One signed-in user at a time, as after a log-out.
        off(() -> {
            // Leaves no current user or token, so each test starts signed out.
            GlobalSource.INSTANCE.clearUserCache();
            return null;
        });
    }

    /**
     * The test run's one stand-in, which the app under test (TestApp) points the client at.
     */
    static CloudStandIn standIn() {
        return TestApp.cloud();
    }

    /**
     * Blocks until call ends on its own thread; get() rethrows any failure wrapped in
     * ExecutionException, so a failing request fails the test.
     */
    private static <T> T off(Callable<T> call) throws Exception {
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    private ZaltalorUser logIn(String mobile) throws Exception {
        LoginModel model = new LoginModel();
        assertEquals(200, off(() -> model.getMobileVerifyCode(mobile).blockingFirst()).getCode());
        ResultBean<ZaltalorUser> login = off(() -> model.loginByPhone(mobile, cloud.sentCode(mobile, "LOGIN")).blockingFirst());
        assertEquals(200, login.getCode());
        ZaltalorUser user = login.getData();
        // The token takes the user's id before insertOrUpdateUserToken stores it; the token the
        // DAO returns becomes GlobalSource's current token, which the profile requests in the
        // tests then use.
        user.getUserToken().setId(user.getUserInfo().getId());
        GlobalSource.INSTANCE.setUserToken(off(() -> UserTokenDao.insertOrUpdateUserToken(user.getUserToken())));
        return user;
    }

    /** What BaseFlowableSubscriber hands to onFailed for one request. */
    private static <T> Object[] failureOf(Flowable<ResultBean<T>> request) throws Exception {
        // A list rather than a local variable, since the anonymous subscriber can only add to an
        // effectively final holder.
        List<Object[]> failed = new ArrayList<>();
        off(() -> {
            // Blocks until the request ends; onSuccess does nothing, so a request that succeeds
            // leaves failed empty.
            request.blockingSubscribe(new BaseFlowableSubscriber<T>(false) {
                @Override
                public void onSuccess(ResultBean<T> t) {
                }

                @Override
                public void onFailed(int code, String message) {
                    failed.add(new Object[]{code, message});
                }
            });
            return null;
        });
        // Only the first failure counts; null means onFailed was never called.
        return failed.isEmpty() ? null : failed.get(0);
    }

    @Test
    public void phoneCodeLoginStoresTheUsersToken() throws Exception {
        ZaltalorUser user = logIn("13800000001");
        assertNotNull(cloud.user("13800000001"));
        // The row read back from the database must carry the access token the login returned.
        UserToken stored = off(() -> PtDatabase.getInstance().userTokenDao().getToken());
        assertEquals(user.getUserToken().getAccess_token(), stored.getAccess_token());
        // The token opens the signed-in endpoints.
        UserInfoBean profile = off(() -> ZaltalorCloudApi.getApiService().getUserProfile().blockingFirst()).getData();
        assertEquals("13800000001", profile.getMobile());
    }

    @Test
    public void signingInAsAnotherUserStoresTheirToken() throws Exception {
        logIn("13800000006");
        // The second sign-in's token is the one getToken reads back afterwards, not the first
        // user's.
        ZaltalorUser next = logIn("13800000007");
        UserToken stored = off(() -> PtDatabase.getInstance().userTokenDao().getToken());
        assertEquals(next.getUserToken().getAccess_token(), stored.getAccess_token());
    }

    @Test
    public void wrongOrEmptyInputIsRefusedWithTheServersMessage() throws Exception {
        // An empty mobile is refused with 400, and the server's own message reaches onFailed
        // unchanged.
        Object[] empty = failureOf(new LoginModel().getMobileVerifyCode(""));
        assertEquals(400, empty[0]);
        assertEquals("mobile 手机号码不正确", empty[1]);
        // A code is requested first, so the login below is refused for its wrong code; it answers
        // 400 and no account is made for the mobile.
        off(() -> new LoginModel().getMobileVerifyCode("13800000002").blockingFirst());
        Object[] wrongCode = failureOf(new LoginModel().loginByPhone("13800000002", "000000x"));
        assertEquals(400, wrongCode[0]);
        assertNull(cloud.user("13800000002"));
    }

    @Test
    public void expiredTokenIsRefreshedOnceAndKept() throws Exception {
        ZaltalorUser user = logIn("13800000003");
        String firstAccess = user.getUserToken().getAccess_token();
        cloud.advanceClock(CloudStandIn.EXPIRES_IN + 1);
        // The request still succeeds; the renewed token then differs from the first and is both
        // the current token and the stored row, as the next lines check.
        ResultBean<UserInfoBean> profile = off(() -> ZaltalorCloudApi.getApiService().getUserProfile().blockingFirst());
        assertEquals("13800000003", profile.getData().getMobile());
        String renewed = GlobalSource.INSTANCE.getUserToken().getAccess_token();
        assertNotEquals(firstAccess, renewed);
        assertEquals(renewed, off(() -> PtDatabase.getInstance().userTokenDao().getToken()).getAccess_token());
    }

    /** Past the device limit the app asks the cloud to sign the user's other phones out, or this sign-in. */
    @Test
    public void otherSignInsEndOrThisOneIsCancelled() throws Exception {
        logIn("13800000005");
        logIn("13800000005");
        // After two sign-ins of the same mobile, asking with true to end the other sign-ins is
        // answered with 1.
        assertEquals(Integer.valueOf(1), off(() -> new LoginModel().loginCancelOrKickOutOtherDevice(true).blockingFirst()).getData());
        logIn("13800000005");
        logIn("13800000005");
        // With false, cancelling this sign-in instead, the answer is 2.
        assertEquals(Integer.valueOf(2), off(() -> new LoginModel().loginCancelOrKickOutOtherDevice(false).blockingFirst()).getData());
    }

    @Test
    public void refusedRefreshEndsAsAnInvalidTokenMessage() throws Exception {
        logIn("13800000004");
        GlobalSource.INSTANCE.getUserToken().setRefresh_token("not-issued");
        cloud.advanceClock(CloudStandIn.EXPIRES_IN + 1);
        Object[] failure = failureOf(ZaltalorCloudApi.getApiService().getUserProfile());
        // The refused refresh reaches onFailed as 401 with the app's token_invalid text rather
        // than the server's message.
        assertEquals(401, failure[0]);
        assertEquals(CommonApp.app.getString(com.zaltalor.cloud.R.string.token_invalid), failure[1]);
    }

    @Test
    public void aRefusalThatIsNotTheServersJsonStillFails() throws Exception {
        // Built directly as an error Flowable, so no server is involved; a 400 with an HTML body
        // still reaches onFailed with its status and the parse_err text.
        Object[] gateway = failureOf(Flowable.<ResultBean<Boolean>>error(
                new HttpException(Response.error(400, ResponseBody.create(null, "<html>400 Bad Request</html>")))));
        assertEquals(400, gateway[0]);
        assertEquals(CommonApp.app.getString(com.zaltalor.cloud.R.string.parse_err), gateway[1]);
    }

    /** The stand-in's own refusal of a refresh token: HTTP 400 with invalid_grant in the body. */
    @Test
    public void aRefusedGrantEndsAsAnInvalidTokenMessage() throws Exception {
        // Only the message is checked: invalid_grant in the JSON body is turned into the
        // token_invalid text.
        Object[] grant = failureOf(Flowable.<ResultBean<Boolean>>error(new HttpException(
                Response.error(400, ResponseBody.create(null, "{\"code\":400,\"message\":\"invalid_grant\"}")))));
        assertEquals(CommonApp.app.getString(com.zaltalor.cloud.R.string.token_invalid), grant[1]);
    }
}
