package com.zaltalor.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.zaltalor.mobileprint.modules.content.SignedIn.off;
import static com.zaltalor.mobileprint.modules.content.SignedIn.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.example.model_common.GlobalSource;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zaltalor.cloud.standin.CloudStandIn;
import com.google.gson.Gson;
import com.zaltalor.cloud.api.bean.RemoteDevice;
import com.zaltalor.lib_camera.scancode.ScanCodeFragment;
import com.zaltalor.login.ui.bindphone.BindPhoneNumActivity;
import com.zaltalor.login.ui.phoneverificationlogin.PhoneVerificationLoginPresenter;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.base.TestApp;
import com.zaltalor.mobileprint.main.MainActivity;
import com.zaltalor.mobileprint.modules.homePage.printerOption.adapter.PrintImageBean;
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintIntentParamsBean;
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintSettingUIBean;
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintTaskStatusEnum;
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.PrintTaskManager;
import com.zaltalor.mobileprint.modules.homePage.scancodelogin.activity.ScanCodeLoginActivity;
import com.zaltalor.mobileprint.modules.homePage.scancodelogin.activity.ScanCodeLoginAuthorizeActivity;
import com.zaltalor.mobileprint.modules.myHome.accountsecurity.AccountSecurityActivity;
import com.zaltalor.mobileprint.modules.myHome.membership.MembershipOrderPayActivity;
import com.zaltalor.mobileprint.modules.myHome.membership.model.MembershipOrderPayModel;
import com.zaltalor.mobileprint.modules.myHome.nickname.UpdateNicknameActivity;
import com.zaltalor.mobileprint.modules.myHome.rebind.NewMobileBindActivity;
import com.zaltalor.mobileprint.modules.myHome.rebind.OldMobileVerifyActivity;
import com.zaltalor.mobileprint.utils.RemotePrintTaskQueryManager;
import com.zaltalor.mobileprint.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

import constant.SpWrap;
import utils.CommonApp;

/**
 * The account, membership, remote print and other-login jobs of a user against the cloud stand-in,
 * through the screens as the app joins them.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /** The text of the app's own toast (a custom view) shown last. */
    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView()
                .findViewById(com.zaltalor.baselib.R.id.toast_custom_tv)).getText().toString();
    }

    /** Signs in through the login presenter, as the phone-code screen does; the activity stays on top. */
    private static CloudStandIn signedIn(String mobile) throws Exception {
        CommonApp.app = ApplicationProvider.getApplicationContext();
        CloudStandIn cloud = CloudAccountTest.standIn();
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        PhoneVerificationLoginPresenter presenter = new PhoneVerificationLoginPresenter(activity, activity);
        PhoneLoginPresenterTest.View view = new PhoneLoginPresenterTest.View();
        presenter.attachView(view);
        presenter.getMobileVerifyCode(mobile);
        waitUntil(() -> view.codeSent);
        presenter.loginByPhone(mobile, cloud.sentCode(mobile, "LOGIN"));
        waitUntil(() -> view.finished);
        return cloud;
    }

    /** The intent that opened the given screen, once the app has opened it (other screens started meanwhile are passed over). */
    private static Intent opened(Class<? extends Activity> screen) throws InterruptedException {
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            for (Intent i; found[0] == null
                    && (i = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void nicknameEditIsSavedAndKept() throws Exception {
        CloudStandIn cloud = signedIn("13900000011");
        UpdateNicknameActivity screen = Robolectric.buildActivity(UpdateNicknameActivity.class).setup().get();
        EditText name = screen.findViewById(R.id.et_nick_name);
        assertEquals(cloud.user("13900000011").nickname, name.getText().toString());

        name.setText("Printer fan");
        screen.findViewById(R.id.text).performClick();
        waitUntil(screen::isFinishing);

        assertEquals("Printer fan", cloud.user("13900000011").nickname);
        assertEquals("Printer fan", GlobalSource.INSTANCE.getUserInfo().getNickname());
    }

    @Test
    public void mobileIsReboundAfterTheOldOneIsVerified() throws Exception {
        CloudStandIn cloud = signedIn("13900000013");
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        security.findViewById(R.id.ll_change_the_binding_phone_number).performClick();
        Intent verify = opened(OldMobileVerifyActivity.class);

        OldMobileVerifyActivity old = Robolectric.buildActivity(OldMobileVerifyActivity.class, verify).setup().get();
        old.findViewById(R.id.tv_count_down).performClick();
        waitUntil(() -> cloud.sentCode("13900000013", "BIND") != null);
        ((EditText) old.findViewById(R.id.et_verification_code)).setText(cloud.sentCode("13900000013", "BIND"));
        old.findViewById(R.id.tv_next_step).performClick();
        Intent bind = opened(NewMobileBindActivity.class);

        NewMobileBindActivity screen = Robolectric.buildActivity(NewMobileBindActivity.class, bind).setup().get();
        ((EditText) screen.findViewById(R.id.et_phone_num)).setText("13900000014");
        screen.findViewById(R.id.tv_count_down).performClick();
        waitUntil(() -> cloud.sentCode("13900000014", "BIND") != null);
        ((EditText) screen.findViewById(R.id.et_verification_code)).setText(cloud.sentCode("13900000014", "BIND"));
        screen.findViewById(R.id.tv_sure_bind).performClick();

        waitUntil(() -> "13900000014".equals(GlobalSource.INSTANCE.getUserInfo().getMobile()));
        assertNotNull(cloud.user("13900000014"));
    }

    @Test
    public void orderPayAsksThePaymentAppAndTheOrderStaysUnpaid() throws Exception {
        CloudStandIn cloud = signedIn("13900000015");
        String orderId = off(() -> new MembershipOrderPayModel()
                .createOrder("vip-month", "", "", "", "", "MEMBERSHIP_CENTER", "MEMBERSHIP_CENTER")
                .blockingFirst()).getData().getOrderId();
        Intent intent = new Intent(CommonApp.app, MembershipOrderPayActivity.class)
                .putExtra(MembershipOrderPayActivity.keyOrderId, orderId);
        MembershipOrderPayActivity screen = Robolectric.buildActivity(MembershipOrderPayActivity.class, intent).setup().get();

        screen.findViewById(R.id.tv_mov_pay_button).performClick();
        // No payment app is on this device: the pay ticket arrives and the app says so.
        String notInstalled = screen.getString(R.string.order_pay_not_install_formatter, screen.getString(R.string.order_pay_ali));
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return notInstalled.equals(toastText());
        });
        assertEquals(CloudStandIn.ORDER_UNPAID, cloud.orderStatus(orderId));
    }

    @Test
    public void remoteTaskIsCreatedPolledAndItsFailureTold() throws Exception {
        CloudStandIn cloud = signedIn("13900000012");
        // The photo is sent to a bound printer that takes these settings: as a PDF through object storage.
        File photo = new File(CommonApp.app.getCacheDir(), "remote.jpg");
        ImageIO.write(new BufferedImage(480, 640, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        PrintSettingUIBean settings = new PrintSettingUIBean();
        RemoteDevice printer = new Gson().fromJson(String.format("{sn:'SN0001',pid:1,printCollate:['%s'],paperTypes:['%s'],"
                        + "paperSources:['%s'],paperSizes:['%s'],duplex:['%s'],colorModes:['%s']}", settings.getCollate(),
                settings.getPaperType(), settings.getFeeder(), settings.getPaperSize(), settings.getDuplex(),
                settings.getColorMode()), RemoteDevice.class);
        SpWrap.INSTANCE.putCloudTransMaxSize(20 << 20);
        PrintIntentParamsBean params = new PrintIntentParamsBean();
        params.setSourceFileList(new ArrayList<>(Collections.singletonList(photo.getPath())));
        PrintImageBean page = new PrintImageBean();
        page.setImagePath(photo.getPath());
        page.setHighPath(photo.getPath());
        PrintTaskManager.INSTANCE.startPrint(false, settings, params, Collections.singletonList(page), printer);
        waitUntil(() -> PrintTaskManager.INSTANCE.getMTaskUIFlow().getValue() != null && PrintTaskStatusEnum.REMOTE_PRINT_TASK_SUCCESS
                .getTypeString().equals(PrintTaskManager.INSTANCE.getMTaskUIFlow().getValue().getFirst()));
        long task = (Long) PrintTaskManager.INSTANCE.getMTaskUIFlow().getValue().getSecond();
        String url = cloud.taskRequest(task).getAsJsonArray("fileUrl").get(0).getAsString();
        assertEquals("%PDF", new String(TestApp.storage().object(url), 0, 4, StandardCharsets.ISO_8859_1));

        // The app polls the task it created, then its query thread waits before the next poll.
        waitUntil(() -> cloud.taskPolls(task) == 1 && Thread.getAllStackTraces().keySet().stream().anyMatch(
                t -> t.getName().equals("Thread-taskQuery") && t.getState() == Thread.State.TIMED_WAITING));
        cloud.setTaskStatus(task, 21);
        RemotePrintTaskQueryManager.Companion.getInstance().start(task);
        String failed = CommonApp.app.getString(R.string.remote_print_failed_can_retry_from_history);
        waitUntil(() -> failed.equals(toastText()));
    }

    @Test
    public void scannedLoginCodeOfAnotherDeviceIsConfirmed() throws Exception {
        CloudStandIn cloud = signedIn("13900000016");
        String uuid = cloud.showLoginQr();
        ScanCodeLoginActivity scan = Robolectric.buildActivity(ScanCodeLoginActivity.class).setup().get();
        ScanCodeFragment camera = (ScanCodeFragment) scan.getSupportFragmentManager().findFragmentByTag("ScanCodeLoginFragment");
        // What the camera's code analyser hands on when it reads the other device's code.
        camera.getMScanCodeResultCallback$mobileprint().invoke("https://print.example/zaltalorLoginQR?uuid=" + uuid);

        Intent authorize = opened(ScanCodeLoginAuthorizeActivity.class);
        assertEquals("1", cloud.loginQrState(uuid));
        assertEquals(uuid, authorize.getStringExtra(ScanCodeLoginAuthorizeActivity.KEY_EXTRA_PARAM_UUID));
        ScanCodeLoginAuthorizeActivity screen = Robolectric.buildActivity(ScanCodeLoginAuthorizeActivity.class, authorize).setup().get();
        screen.findViewById(R.id.buttonConfirmLoginToPC).performClick();

        opened(MainActivity.class);
        assertEquals("2", cloud.loginQrState(uuid));
    }

    @Test
    public void weChatUserWithoutPhoneBindsOneAndIsSignedIn() throws Exception {
        CommonApp.app = ApplicationProvider.getApplicationContext();
        CloudStandIn cloud = CloudAccountTest.standIn();
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-17";
        entry.onResp(resp);
        Intent bind = opened(BindPhoneNumActivity.class);

        BindPhoneNumActivity screen = Robolectric.buildActivity(BindPhoneNumActivity.class, bind).setup().get();
        ((EditText) screen.findViewById(com.zaltalor.login.R.id.et_phone_num)).setText("13900000018");
        screen.findViewById(com.zaltalor.login.R.id.tv_count_down).performClick();
        waitUntil(() -> cloud.sentCode("13900000018", "LOGIN") != null);
        ((EditText) screen.findViewById(com.zaltalor.login.R.id.et_verification_code)).setText(cloud.sentCode("13900000018", "LOGIN"));
        screen.findViewById(com.zaltalor.login.R.id.tv_login).performClick();

        waitUntil(screen::isFinishing);
        assertEquals("wx-code-17", cloud.user("13900000018").wechatCode);
        assertEquals(cloud.user("13900000018").id, GlobalSource.INSTANCE.getUserInfo().getId());
    }
}
