package com.zaltalor.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.example.model_common.GlobalSource;
import com.zaltalor.cloud.standin.CloudStandIn;
import com.zaltalor.entity.printJob.RemotePrintResponse;
import com.zaltalor.entity.printJob.RemotePrintSetting;
import com.zaltalor.login.ui.phoneverificationlogin.PhoneVerificationLoginPresenter;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.modules.myHome.nickname.UpdateNicknameActivity;
import com.zaltalor.mobileprint.utils.RemotePrintTaskQueryManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import model.RemotePrintModel;
import utils.CommonApp;

/**
 * The account and remote print jobs of a signed-in user against the cloud stand-in: the nickname
 * screen saves an edit on the server and keeps it; a remote print task is created and its state
 * polled, and a failed task is told to the user.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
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
        await(() -> view.codeSent);
        presenter.loginByPhone(mobile, cloud.sentCode(mobile, "LOGIN"));
        await(() -> view.finished);
        return cloud;
    }

    @Test
    public void nicknameEditIsSavedAndKept() throws Exception {
        CloudStandIn cloud = signedIn("13900000011");
        UpdateNicknameActivity screen = Robolectric.buildActivity(UpdateNicknameActivity.class).setup().get();
        EditText name = screen.findViewById(R.id.et_nick_name);
        assertEquals(cloud.user("13900000011").nickname, name.getText().toString());

        name.setText("Printer fan");
        screen.findViewById(R.id.text).performClick();
        await(screen::isFinishing);

        assertEquals("Printer fan", cloud.user("13900000011").nickname);
        assertEquals("Printer fan", GlobalSource.INSTANCE.getUserInfo().getNickname());
    }

    @Test
    public void remoteTaskIsCreatedPolledAndItsFailureTold() throws Exception {
        CloudStandIn cloud = signedIn("13900000012");
        RemotePrintResponse task = Executors.newSingleThreadExecutor().submit(() -> new RemotePrintModel()
                .createTask("SN0001", 1, "pdf", new RemotePrintSetting(), new String[]{"remote/a.pdf"},
                        null, null, null, 0)
                .blockingFirst()).get().getData();
        assertEquals(1, task.getStatus());

        cloud.setTaskStatus(task.getId(), 21);
        Toast before = ShadowToast.getLatestToast();
        RemotePrintTaskQueryManager.Companion.getInstance().start(task.getId());
        // The app's toast shows its text in its own layout.
        await(() -> ShadowToast.getLatestToast() != before);

        assertEquals(1, cloud.taskPolls(task.getId()));
        TextView told = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_custom_tv);
        assertEquals(CommonApp.app.getString(R.string.remote_print_failed_can_retry_from_history),
                told.getText().toString());
    }
}
