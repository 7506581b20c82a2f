/*
 * Covers two refusal paths: SDK init in a Robolectric app, which has no office app installed, and
 * LicenseChecker.validate on the test application, whose result comes back through a callback.
 */
package license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import app.seltemex.SelteMex2;
import cn.norvavio.moffice.sdk.SelteMex;
import cn.norvavio.moffice.sdk.api.bean.Result;
import cn.norvavio.moffice.sdk.api.common.SdkApplication;
import cn.norvavio.moffice.sdk.bean.SdkConfig;
import cn.norvavio.moffice.sdk.module_communication.bean.WpsCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/** The office SDK stays locked without the office app and without a licence. */
@RunWith(RobolectricTestRunner.class)
public class LicenseGateTest {

    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void initWithoutOfficeAppRefusesAndApisStayLocked() {
        // authorized is a static flag shared by all tests, so it is cleared first; init must not
        // set it.
        SelteMex2.authorized = false;
        AtomicReference<Result> result = new AtomicReference<>();

        // result::set keeps the Result handed to the callback, and the asserts read it straight
        // after, so init is expected to call back before it returns.
        SelteMex.getInstance().init(app, "id", "secret",
                new SdkConfig.Builder().build(), result::set);

        assertEquals(1015, result.get().code);
        assertFalse(SelteMex2.authorized);
        assertNull(SelteMex.getInstance().getApi(SdkApplication.class));
    }

    @Test
    public void checkerRefusesWithoutLicenceAsset() throws Exception {
        AtomicReference<String> failed = new AtomicReference<>();
        AtomicReference<String> succeeded = new AtomicReference<>();

        new LicenseChecker().validate(app, "id", "secret", new WpsCallback() {
            @Override
            public void onSuccess(String message) {
                succeeded.set(message);
            }

            @Override
            public void onFailed(String message) {
                failed.set(message);
            }
        });
        // Up to 500 rounds of 10 ms, about five seconds, idling the main looper each round so
        // posted callbacks run; the loop stops once either callback has fired.
        for (int i = 0; i < 500 && failed.get() == null && succeeded.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertNull(succeeded.get());
        // The failure text doubles as the assertion message, so a failing run shows what came
        // back.
        assertTrue(failed.get(), failed.get().startsWith("SignatureException:"));
    }
}
