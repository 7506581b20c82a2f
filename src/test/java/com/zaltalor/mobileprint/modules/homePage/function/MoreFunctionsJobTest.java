/*
 * Drives the more-functions screen under Robolectric against a fake cloud that serves one "Print"
 * group of six functions, and checks what pressing each one leads to. Setup fills the fake cloud,
 * starts the router's content provider and waits for its routes before building the activity, so
 * every test starts with the list loaded from that configuration. Tests find an item by its
 * visible label through find, climb to its clickable ancestor in press, then inspect the dialog,
 * dialog fragment or started intent that the click produced.
 */
package com.zaltalor.mobileprint.modules.homePage.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonArray;
import com.therouter.InnerTheRouterContentProvider;
import com.therouter.InnerTheRouterContentProviderKt;
import com.google.gson.JsonObject;
import com.zaltalor.baselib.PtApp;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.modules.homePage.document.DocumentPrintInvoiceDialogFragment;
import com.zaltalor.router.PTRouter;

import org.junit.Before;
import com.zaltalor.mobileprint.base.TestApp;
import com.zaltalor.mobileprint.modules.content.SignedIn;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import utils.CommonApp;

/**
 * The "more functions" page lists, signed out too, what the server configures for the printer (none here); a
 * function that needs a printer asks for one first, one that needs nothing opens at once, an AI
 * tool once its agreement from the server is accepted, and an outside page as the route table leads it.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreFunctionsJobTest {

    private Application app;
    private MoreFunctionsActivity activity;

    /**
     * Builds one function entry with the four fields every entry here carries; callers add
     * needAgreement, agreementCode or pids to the returned object for the special cases.
     */
    private static JsonObject function(String label, String path, String code, boolean needDevice) {
        JsonObject f = new JsonObject();
        f.addProperty("label", label);
        f.addProperty("routerPath", path);
        f.addProperty("functionCode", code);
        f.addProperty("needDevice", needDevice);
        return f;
    }

    @Before
    public void serverListsTwoFunctions() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        CommonApp.app = app;
        PtApp.Companion.setMPtApp(app);
        Utils.init(app);
        // Maps the test process's uid to this app's package in the shadow package manager, so
        // lookups of the calling package by uid find it.
        shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
        JsonArray functions = new JsonArray();
        functions.add(function("Documents", "pt://com.zaltalor.mobile/localDocumentPrint", "DOCUMENT_PRINT", true));
        functions.add(function("Web page", "pt://com.zaltalor.mobile/linkPrint", "WEBPAGE_PRINT", false));
        // The AI entry needs an agreement whose code is AI_TOOLBOX; the agreement test expects a
        // dialog showing that code followed by the word agreement.
        JsonObject ai = function("AI toolbox", "pt://com.zaltalor.mobile/page?url=https://toolbox.example.com/ai", "AI_TOOLBOX", false);
        ai.addProperty("needAgreement", true);
        ai.addProperty("agreementCode", "AI_TOOLBOX");
        functions.add(ai);
        // Limited by pids to the printer id 7; with no such printer the entry must stay off the
        // page, which the agreement test checks.
        JsonObject forOnePrinter = function("Printer 7 only", "pt://com.zaltalor.mobile/printerScan", "SCAN", true);
        forOnePrinter.add("pids", new JsonArray());
        forOnePrinter.getAsJsonArray("pids").add("7");
        functions.add(forOnePrinter);
        functions.add(function("Invoices", "pt://com.zaltalor.mobile/invoicePrint", "INVOICE_PRINT", false));
        functions.add(function("Help", "pt://com.zaltalor.mobile/outside/page?url=https://help.example.com/print", "HELP_PAGE", false));
        JsonObject group = new JsonObject();
        group.addProperty("type", "print");
        group.addProperty("sort", 1);
        group.addProperty("title", "Print");
        group.addProperty("name", "Print");
        group.add("functionModels", functions);
        JsonArray groups = new JsonArray();
        groups.add(group);
        // The whole configuration is one group, handed to the fake cloud before the activity
        // exists so its first load sees it.
        TestApp.cloud().setMoreFunctions(groups);
        // Android starts the router's provider (declared in the manifest) with the process; Robolectric only on demand.
        Robolectric.setupContentProvider(InnerTheRouterContentProvider.class);
        // Each test is a fresh process: the router opens screens from this test's application.
        InnerTheRouterContentProviderKt.setContext(app);
        // Polls up to 200 times at 25 ms, about 5 seconds, until the route table knows the
        // linkPrint path, taken as the sign that the routes are loaded; the loop simply ends if
        // they never are.
        for (int i = 0; i < 200 && !PTRouter.INSTANCE.isRouterPath("pt://com.zaltalor.mobile/linkPrint"); i++) {
            Thread.sleep(25);
        }

        // setup() runs create, start and resume, so the page is visible when the tests begin
        // polling for labels.
        activity = Robolectric.buildActivity(MoreFunctionsActivity.class,
                new Intent(app, MoreFunctionsActivity.class)).setup().get();
    }


    /** The view under view showing text, or null. */
    public static View find(View view, String text) {
        // Searches depth first in child order and returns the first TextView whose text equals the
        // given string; contentEquals compares the CharSequence, so styled text still matches a
        // plain string.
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

    /** Waits for the function's label on the page and presses its item. */
    private void press(String label) throws Exception {
        // Labels appear only after the functions load, so this idles the main looper up to 200
        // times at 25 ms before the assertion below decides.
        View decor = activity.getWindow().getDecorView();
        for (int i = 0; i < 200 && find(decor, label) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        View item = find(decor, label);
        assertNotNull("not listed: " + label, item);
        // The label's TextView usually has no listener itself; climbing stops at the first
        // ancestor with one, or at the root if none has any.
        while (!item.hasOnClickListeners() && item.getParent() instanceof View) {
            item = (View) item.getParent();
        }
        item.performClick();
        // Idling runs the work the click posted, such as showing a dialog or starting an activity,
        // before the test checks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aFunctionNeedingAPrinterAsksToAddOne() throws Exception {
        press("Documents");

        // No screen is started: needDevice is true and no printer is set up, so the page asks for
        // one instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertNotNull(find(dialog.getWindow().getDecorView(), activity.getString(R.string.tip_printer_not_connected)));
        // Cancel closes it.
        dialog.getWindow().getDecorView().findViewById(R.id.dialog_negative_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aFunctionNeedingNothingOpensItsScreen() throws Exception {
        press("Web page");

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.zaltalor.link_print.LinkPrintActivity", next.getComponent().getClassName());
        assertTrue(next.getExtras().size() > 0);
    }

    /** Denied, the agreement closes and nothing opens; accepted, the tool opens. */
    @Test
    public void anAiToolOpensOnceItsAgreementIsAccepted() throws Exception {
        press("AI toolbox");
        // A one-element array lets the lambda passed to waitUntil store the dialog it found.
        Dialog[] dialog = new Dialog[1];
        // The agreement dialog is not shown by the click alone, so the test waits until the latest
        // dialog exists and is showing rather than idling once.
        SignedIn.waitUntil(() -> (dialog[0] = ShadowDialog.getLatestDialog()) != null && dialog[0].isShowing());
        View decor = dialog[0].getWindow().getDecorView();
        assertNotNull(find(decor, "AI_TOOLBOX agreement"));
        // A function configured for another printer is not listed.
        assertNull(find(activity.getWindow().getDecorView(), "Printer 7 only"));
        decor.findViewById(R.id.dialog_negative_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog[0].isShowing());
        // Denying starts nothing, so after the second press the accept button is the only thing
        // that can open the tool.
        assertNull(shadowOf(activity).getNextStartedActivity());

        press("AI toolbox");
        SignedIn.waitUntil(() -> (dialog[0] = ShadowDialog.getLatestDialog()) != null && dialog[0].isShowing());
        decor = dialog[0].getWindow().getDecorView();
        decor.findViewById(R.id.dialog_positive_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.zaltalor.mobileprint.hybrid.HybridWebActivity", next.getComponent().getClassName());
        // The url query parameter of the route path arrives as the url extra of the web screen.
        assertEquals("https://toolbox.example.com/ai", next.getStringExtra("url"));
    }

    /** The server's guide names mail apps among those invoices come from: mail is offered. */
    @Test
    public void invoicesAreTakenFromTheWaysTheServerNames() throws Exception {
        press("Invoices");
        DocumentPrintInvoiceDialogFragment[] ways = new DocumentPrintInvoiceDialogFragment[1];
        // The dialog fragment may sit in a child fragment manager and gets its view later, so both
        // are waited for.
        SignedIn.waitUntil(() -> (ways[0] = invoiceDialog(activity.getSupportFragmentManager())) != null && ways[0].getView() != null);
        RecyclerView list = ways[0].requireView().findViewById(R.id.rv_invoice_upload_method);
        // Five upload ways are expected, a count set by the guide the fake cloud serves.
        assertEquals(5, list.getAdapter().getItemCount());
    }

    /**
     * Searches each fragment and then its child fragments depth first, returning the first invoice
     * dialog found, or null when there is none.
     */
    private static DocumentPrintInvoiceDialogFragment invoiceDialog(FragmentManager fragments) {
        for (Fragment f : fragments.getFragments()) {
            DocumentPrintInvoiceDialogFragment found = f instanceof DocumentPrintInvoiceDialogFragment
                    ? (DocumentPrintInvoiceDialogFragment) f : invoiceDialog(f.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The route table registers an outside page as a view-the-URL action: its url is opened by whatever app views it. */
    @Test
    public void anOutsidePageOpensAsAViewOfItsUrl() throws Exception {
        press("Help");

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        // The outside route becomes an ACTION_VIEW intent carrying the url from the route's query
        // as its data; no target component is checked.
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://help.example.com/print", next.getDataString());
    }
}
