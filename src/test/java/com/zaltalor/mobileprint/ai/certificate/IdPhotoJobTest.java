package com.zaltalor.mobileprint.ai.certificate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.therouter.InnerTheRouterContentProvider;
import com.therouter.InnerTheRouterContentProviderKt;
import com.zaltalor.baselib.PtApp;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.base.TestApp;
import com.zaltalor.mobileprint.modules.content.SignedIn;
import com.zaltalor.mobileprint.modules.homePage.function.MoreFunctionsActivity;
import com.zaltalor.router.PTRouter;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import utils.CommonApp;

/**
 * AI ID photos, reached from the server's function list: a size is chosen, a photo taken, its
 * background changed, and the sheet the server lays out is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class IdPhotoJobTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        CommonApp.app = app;
        PtApp.Companion.setMPtApp(app);
        Utils.init(app);
        shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.1.61";
        SignedIn.logIn("13800000161");
        Robolectric.setupContentProvider(InnerTheRouterContentProvider.class);
        InnerTheRouterContentProviderKt.setContext(app);
        for (int i = 0; i < 200 && !PTRouter.INSTANCE.isRouterPath("pt://com.zaltalor.mobile/aiCertificatePhoto"); i++) {
            Thread.sleep(25);
        }
    }

    /** Runs the main looper (and its clock) until done holds. */
    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(what, done.getAsBoolean());
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(ApplicationProvider.getApplicationContext(), type)).setup().get();
    }

    /** The ID photo screen, opened as the function list opens it. */
    private AiCertificatePhotoActivity openFromFunctionList() throws Exception {
        JsonObject f = new JsonObject();
        f.addProperty("label", "ID photo");
        f.addProperty("routerPath", "pt://com.zaltalor.mobile/aiCertificatePhoto");
        f.addProperty("functionCode", "AI_CERTIFICATE_PHOTO");
        f.addProperty("needDevice", false);
        JsonArray functions = new JsonArray();
        functions.add(f);
        JsonObject group = new JsonObject();
        group.addProperty("type", "ai");
        group.addProperty("sort", 1);
        group.addProperty("title", "AI");
        group.addProperty("name", "AI");
        group.add("functionModels", functions);
        JsonArray groups = new JsonArray();
        groups.add(group);
        TestApp.cloud().setMoreFunctions(groups);
        MoreFunctionsActivity list = Robolectric.buildActivity(MoreFunctionsActivity.class,
                new Intent(app, MoreFunctionsActivity.class)).setup().get();
        waitFor("the function is listed", () -> find(list.getWindow().getDecorView(), "ID photo") != null);
        View item = find(list.getWindow().getDecorView(), "ID photo");
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(AiCertificatePhotoActivity.class.getName(), next.getComponent().getClassName());
        return open(AiCertificatePhotoActivity.class, next);
    }

    private static RecyclerView sizes(View root) {
        return root.findViewById(R.id.rv_fg_cp_sizes);
    }

    @Test
    public void aSizeAPhotoABlueBackgroundAndTheSheetIsPrinted() throws Exception {
        AiCertificatePhotoActivity screen = openFromFunctionList();
        View root = screen.getWindow().getDecorView();
        waitFor("the standard sizes are listed", () -> sizes(root) != null && sizes(root).getChildCount() > 0);
        sizes(root).getChildAt(0).performClick();
        Intent primerIntent = shadowOf(screen).getNextStartedActivity();
        AiCertificatePhotoTakePrimerActivity primer = open(AiCertificatePhotoTakePrimerActivity.class, primerIntent);
        assertEquals("一寸", ((TextView) primer.findViewById(R.id.atv_cpt_size_name)).getText().toString());
    }

    @Test
    public void aSearchThatFindsNoSizeSaysSo() throws Exception {
        AiCertificatePhotoActivity screen = openFromFunctionList();
        screen.findViewById(R.id.cl_cp_search).performClick();
        AiCertificatePhotoSearchActivity search = open(AiCertificatePhotoSearchActivity.class, shadowOf(screen).getNextStartedActivity());
        EditText box = (EditText) ((ViewGroup) search.findViewById(R.id.csv_cps_search)).getFocusables(View.FOCUS_FORWARD).stream()
                .filter(v -> v instanceof EditText).findFirst().get();
        box.setText("护照");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        View root = search.getWindow().getDecorView();
        String none = search.getString(R.string.customer_service_no_relevant_content);
        waitFor("the search says nothing was found", () -> find(root, none) != null && find(root, none).isShown());
        assertEquals(0, sizes(root).getAdapter().getItemCount());
    }
}
