/*
 * Checks the start-up path under Robolectric. Each screen is built with setup(), the intent it
 * starts is read from its shadow instead of being launched, and the next screen is built from that
 * intent. This walks welcome, wizard, consent and main one step at a time. Whether welcome goes to
 * the wizard or straight to main depends on the VERSION_NAME preference, which agreeing to consent
 * stores. Other tests check the main screen's tabs, its manifest launch mode, its requests to the
 * cloud while signed out, and the layout of the new-user guide, which is then tapped with Finger.
 */
package com.zaltalor.mobileprint.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.Utils;
import com.google.android.material.tabs.TabLayout;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.base.App;
import com.zaltalor.mobileprint.base.Finger;
import com.zaltalor.mobileprint.login.PrivacyConfirmDF;
import com.zaltalor.mobileprint.login.WelComeConfirmActivity;
import com.zaltalor.mobileprint.login.activity.welcome.WelcomeActivity;
import com.zaltalor.mobileprint.login.activity.wizard.WizardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sharepresenter.SharedPreferencesUtils;
import utils.CommonApp;

/**
 * The launch path from the manifest's launcher: first start walks guide and consent, a later start opens the
 * main screen, and the main screen shows and switches its tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchPathTest {

    @Test
    public void appFromTheManifestSetsUpTheProcess() {
        // The application Robolectric created for this test must be an App, and the same object
        // App.app, CommonApp.app and Utils.getApp() hold.
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        assertSame(app, App.app);
        assertSame(app, CommonApp.app);
        assertSame(app, Utils.getApp());
    }

    @Test
    public void firstStartWalksGuideAndConsentToMain() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(WizardActivity.class.getName(), next.getComponent().getClassName());
        // The welcome screen is expected to send the wizard a guideUserToLogin flag of true.
        assertTrue(next.getBooleanExtra("guideUserToLogin", false));

        WizardActivity wizard = Robolectric.buildActivity(WizardActivity.class, next).setup().get();
        wizard.findViewById(R.id.acbWASkip).performClick();
        next = shadowOf(wizard).getNextStartedActivity();
        assertEquals(WelComeConfirmActivity.class.getName(), next.getComponent().getClassName());

        WelComeConfirmActivity confirm = consentScreen(next);
        View dialog = consentDialog(confirm);
        // Agree is pressed before the ivCheck box is ticked, so the consent dialog must still be
        // found afterwards. consentDialog throws if it is gone.
        dialog.findViewById(R.id.btnAgree).performClick();
        assertNotNull(consentDialog(confirm));
        dialog.findViewById(R.id.ivCheck).performClick();
        dialog.findViewById(R.id.btnAgree).performClick();
        // The start of the next screen is posted, so the looper is drained before reading it.
        shadowOf(Looper.getMainLooper()).idle();

        // Agreeing must store this exact string under VERSION_NAME, the key laterStartOpensMain
        // presets.
        assertEquals("1.1.61", SharedPreferencesUtils.getBean(confirm, "VERSION_NAME"));
        next = shadowOf(confirm).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void refusingConsentClosesTheScreen() {
        // An empty intent is enough: the consent screen is opened here without coming from the
        // wizard.
        WelComeConfirmActivity confirm = consentScreen(new Intent());
        consentDialog(confirm).findViewById(R.id.btnDisagree).performClick();
        assertTrue(confirm.isFinishing());
        // Refusing must store nothing under VERSION_NAME, so the next start is still a first
        // start.
        assertTrue(!SharedPreferencesUtils.contains(confirm, "VERSION_NAME"));
    }

    @Test
    public void laterStartOpensMain() {
        // The consent marker is written beforehand, so the welcome screen skips the guide.
        SharedPreferencesUtils.putBean(RuntimeEnvironment.getApplication(), "VERSION_NAME", "1.1.61");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void mainShowsItsTabsAndSwitchesThem() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tablayout);
        ViewPager2 pages = main.findViewById(R.id.vpContent);
        assertEquals(2, tabs.getTabCount());
        assertEquals(main.getString(R.string.PT_TabBar_Main_Title), tabs.getTabAt(0).getText().toString());
        assertEquals(main.getString(R.string.PT_TabBar_PersonalCenter_Title), tabs.getTabAt(1).getText().toString());

        // Selecting a tab only takes effect on the pager after the looper is drained.
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, main.getSelectedTab());
        assertEquals(1, pages.getCurrentItem());
    }

    @Test
    public void aSignedOutStartAsksTheCloudForNoAccountData() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // The cloud answers within this time; a signed-out request would come back "Token invalid".
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        String invalid = RuntimeEnvironment.getApplication().getString(R.string.token_invalid);
        // The check looks for that text in the custom toast's own text view, not in a plain toast.
        assertFalse(ShadowToast.showedCustomToast(invalid, com.zaltalor.baselib.R.id.toast_custom_tv));
    }

    @Test
    public void mainIsOneScreenThatLaterOpeningsComeBackTo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Log-in, account cancellation, QR confirm and shares open the main screen again: the one
        // already there takes the new intent (a tab to show, shared files) instead of a second one.
        ActivityInfo main = app.getPackageManager().getActivityInfo(new ComponentName(app, MainActivity.class), 0);
        // Launch mode is read from the manifest through the package manager, not from a running
        // screen.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, main.launchMode);
    }

    @Test
    public void aNewUsersHomeGuideHoldsItsAddCopyWhereTheAddButtonIsAndItsWordsBelowIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The guide dialog is posted after setup, so the looper is drained before it is looked
        // for.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        TextView add = main.findViewById(R.id.btn_pgo_add_device);
        TextView copy = guide.findViewById(R.id.gab_dhg_fap_guide_add_button);
        String addPrinter = main.getString(R.string.PT_AddPrinter_Btn);
        assertEquals(addPrinter, add.getText().toString());
        assertEquals(addPrinter, copy.getText().toString());

        // The guide places its copy by the Add button's place on the screen (less the status bar, as its window
        // lies below it), 4 dp to the right and 14 dp up.
        Resources res = main.getResources();
        float dp = res.getDisplayMetrics().density;
        int statusBar = res.getDimensionPixelSize(res.getIdentifier("status_bar_height", "dimen", "android"));
        int[] button = new int[2];
        add.getLocationOnScreen(button);
        Rect copyRect = inWindow(copy);
        View window = guide.getWindow().getDecorView();
        assertTrue(copyRect + " inside the guide's window", new Rect(0, 0, window.getWidth(), window.getHeight()).contains(copyRect));
        // For example, with density 2, the button at screen point (100, 300) and a 48 px status
        // bar, the copy is expected at left 108 and top 300 − 48 − 28 = 224, give or take 2 px.
        assertEquals(button[0] + 4 * dp, copyRect.left, 2);
        assertEquals(button[1] - statusBar - 14 * dp, copyRect.top, 2);

        // Title, tip and Got it stand below the copy, one under another, none over another.
        View[] words = {guide.findViewById(R.id.atv_dhg_fap_guide_title),
                guide.findViewById(R.id.atv_dhg_fap_guide_secondary_title), guide.findViewById(R.id.ll_next_step)};
        // Each view's top must not be above the previous view's bottom, starting from the copy's
        // bottom. This enforces title, tip and Got it in that order with no overlap.
        int top = copyRect.bottom;
        for (View word : words) {
            Rect r = inWindow(word);
            assertTrue(word + " under the copy or the words above it", word.isShown() && r.top >= top);
            top = r.bottom;
        }
        assertEquals(main.getString(R.string.PT_Know_Btn),
                ((TextView) guide.findViewById(R.id.atv_dhg_fap_button)).getText().toString());
        // The tap goes through the guide window's root at the middle of Got it, so it fails if
        // anything covers that spot.
        Finger.tap(words[2]);
        assertFalse(guide.isShowing());
    }

    /**
     * Coordinates are relative to the view's own window. The copy and the words all lie in the
     * guide's window, so they share one frame with its decor view.
     */
    private static Rect inWindow(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    private static WelComeConfirmActivity consentScreen(Intent intent) {
        WelComeConfirmActivity confirm =
                Robolectric.buildActivity(WelComeConfirmActivity.class, intent).setup().get();
        // Draining the looper lets the consent dialog fragment be shown before the screen is
        // returned.
        shadowOf(Looper.getMainLooper()).idle();
        return confirm;
    }

    /**
     * Returns the decor view of the PrivacyConfirmDF dialog attached to the screen. It throws
     * AssertionError when there is none, so it also serves as a presence check.
     */
    private static View consentDialog(WelComeConfirmActivity confirm) {
        for (androidx.fragment.app.Fragment f : confirm.getSupportFragmentManager().getFragments()) {
            if (f instanceof PrivacyConfirmDF) {
                return ((DialogFragment) f).getDialog().getWindow().getDecorView();
            }
        }
        throw new AssertionError("no consent dialog");
    }
}
