package com.zaltalor.mobileprint.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.Utils;
import com.example.model_common.GlobalSource;
import com.zaltalor.api.DevServerConfig;
import com.zaltalor.api.entity.ResultBean;
import com.zaltalor.cloud.api.ZaltalorCloudApiCloud;
import com.zaltalor.cloud.api.bean.ZaltalorUser;
import com.zaltalor.cloud.standin.CloudStandIn;
import com.zaltalor.login.model.LoginModel;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.ai.creation.AiCreationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import db.UserTokenDao;
import utils.CommonApp;

/**
 * AI writing as the user does it: a signed-in user types a question on the AI writing screen and
 * sends it; the answer the cloud stand-in makes from the question is polled piece by piece and
 * typed into the conversation.
 */
@RunWith(RobolectricTestRunner.class)
public class AiWritingTest {

    private CloudStandIn cloud;

    @Before
    public void signIn() throws Exception {
        CommonApp.app = ApplicationProvider.getApplicationContext();
        Utils.init(CommonApp.app);
        synchronized (CloudStandIn.class) {
            cloud = CloudStandIn.lastStarted();
            if (cloud == null) {
                cloud = new CloudStandIn();
                DevServerConfig.BASE = cloud.hostAndPort();
                ZaltalorCloudApiCloud.API_SCHEME = "http";
            }
        }
        String mobile = "13800000077";
        LoginModel model = new LoginModel();
        off(() -> model.getMobileVerifyCode(mobile).blockingFirst());
        ResultBean<ZaltalorUser> login = off(() -> model.loginByPhone(mobile, cloud.sentCode(mobile, "LOGIN")).blockingFirst());
        ZaltalorUser user = login.getData();
        user.getUserToken().setId(user.getUserInfo().getId());
        GlobalSource.INSTANCE.setUserToken(off(() -> UserTokenDao.insertOrUpdateUserToken(user.getUserToken())));
    }

    private static <T> T off(Callable<T> call) throws Exception {
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    /** Runs the main looper until the conversation shows the whole answer, or 20 s have passed. */
    private static String awaitAnswer(AiCreationActivity activity, String expected) throws InterruptedException {
        String shown = "";
        for (int i = 0; i < 200 && !expected.equals(shown); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            shown = receiverText(activity.findViewById(R.id.rv_ai_c_session_content));
        }
        return shown;
    }

    private static String receiverText(View view) {
        if (view instanceof TextView && view.getId() == R.id.atv_receiver_content) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                String text = receiverText(group.getChildAt(i));
                if (!text.isEmpty()) {
                    return text;
                }
            }
        }
        return "";
    }

    @Test
    public void questionsSentAreAnsweredInTheConversation() throws Exception {
        ActivityController<AiCreationActivity> controller = Robolectric.buildActivity(AiCreationActivity.class).setup();
        AiCreationActivity activity = controller.get();
        TextView edit = activity.findViewById(R.id.aet_ai_prompt_edit);
        TextView send = activity.findViewById(R.id.acb_ai_prompt_operation);
        RecyclerView conversation = activity.findViewById(R.id.rv_ai_c_session_content);

        edit.setText("Write a poem about rain");
        send.performClick();
        assertEquals("Answer: Write a poem about rain", awaitAnswer(activity, "Answer: Write a poem about rain"));
        edit.setText("Make it shorter");
        send.performClick();
        assertEquals("Answer: Make it shorter", awaitAnswer(activity, "Answer: Make it shorter"));
        // Each question and each answer is one item of the conversation.
        assertEquals(4, conversation.getAdapter().getItemCount());

        // Once a conversation has begun, a blank question is not sent.
        edit.setText("  ");
        assertFalse(send.isEnabled());
        send.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(4, conversation.getAdapter().getItemCount());
        controller.destroy();
    }
}
