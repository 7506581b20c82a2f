package share;

import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.zaltalor.mobileprint.modules.content.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Sharing to WeChat: what is handed to the WeChat SDK, and what the caller is told. */
@RunWith(RobolectricTestRunner.class)
public class WxShareManagerTest {

    @Test
    public void aTextSharedWithoutAPictureIsSentAndNotReportedAsFailed() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] failed = new String[1];
        PlatformShareManager.Companion.getInstance().builder(activity)
                .setShareType(101)
                .setDesc("share code 1234")
                .setOnShareListener((platform, shareType, message) -> failed[0] = message)
                .share();
        // The request reaches the WeChat SDK, which logs every send it is asked for.
        SignedIn.waitUntil(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(item -> item.msg.startsWith("sendReq")));
        assertNull(failed[0]);
    }
}
