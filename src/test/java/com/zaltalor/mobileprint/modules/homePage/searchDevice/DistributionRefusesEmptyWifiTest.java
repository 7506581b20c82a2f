package com.zaltalor.mobileprint.modules.homePage.searchDevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.zaltalor.mobileprint.base.Finger;
import com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.distribution.DistributionActivity;
import com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.distribution.ProgressRunable;

import java.time.Duration;

import ixteMex.wifi.WifiPresenter;
import lld.SearchDeviceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWifiInfo;

import sharepresenter.ShareCommon;
import utils.CommonApp;

/**
 * Job 2: the Wi-Fi set-up screen starts nothing without the name of the Wi-Fi the printer is to
 * join, nor without a printer to set up.
 */
@RunWith(RobolectricTestRunner.class)
public class DistributionRefusesEmptyWifiTest {

    @Test
    public void withThePhoneOnNoWifiTheEmptyWifiNameIsRefused() {
        CommonApp.app = ApplicationProvider.getApplicationContext();
        // The phone is on no Wi-Fi: the system names none.
        shadowOf(WifiPresenter.getInstance().getWifiManager()).setConnectionInfo(ShadowWifiInfo.newInstance());
        Intent intent = new Intent(CommonApp.app, DistributionActivity.class).putExtra(ShareCommon.type, 0);
        DistributionActivity activity = Robolectric.buildActivity(DistributionActivity.class, intent).setup().get();
        assertEquals("", activity.binding.name.getText().toString());
        activity.binding.wifiError.setVisibility(View.GONE);
        activity.binding.distributionProcessInfoLayout.setVisibility(View.GONE);

        activity.binding.PTMainAddDevice.performClick();

        assertEquals(View.VISIBLE, activity.binding.wifiError.getVisibility());
        assertEquals(View.GONE, activity.binding.distributionProcessInfoLayout.getVisibility());
    }

    /** The eye beside the Wi-Fi password shows the typed password, and a second tap hides it again. */
    @Test
    public void theWifiPasswordShownByTheEyeIsHiddenByItsSecondTap() {
        CommonApp.app = ApplicationProvider.getApplicationContext();
        Intent intent = new Intent(CommonApp.app, DistributionActivity.class).putExtra(ShareCommon.type, 0);
        DistributionActivity activity = Robolectric.buildActivity(DistributionActivity.class, intent).setup().get();
        activity.binding.password.setText("secret12");
        // The field masks what was typed a few seconds after the last key.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(activity.binding.password.getTransformationMethod() instanceof PasswordTransformationMethod);

        Finger.tap(activity.binding.show);
        assertFalse(activity.binding.password.getTransformationMethod() instanceof PasswordTransformationMethod);
        Finger.tap(activity.binding.show);
        assertTrue(activity.binding.password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    /**
     * The add-printer search's tips link opens the help screen; its start button, usable once its
     * confirmation box is ticked, opens the set-up screen.
     */
    @Test
    public void withNoPrinterPickedTheHelpScreensSetupIsRefusedWithoutACrash() {
        CommonApp.app = ApplicationProvider.getApplicationContext();
        SearchDeviceUtils.getInstance().setNetDeviceBean(null);
        Intent helpIntent = new Intent(CommonApp.app, SearchDeviceOtherHelpActivity.class)
                .putExtras(SearchDeviceOtherHelpActivity.Companion.setBundleValue(null, true));
        SearchDeviceOtherHelpActivity help = Robolectric.buildActivity(SearchDeviceOtherHelpActivity.class, helpIntent).setup().get();
        assertFalse(help.binding.startSearchPrintButton.isEnabled());
        help.binding.secondaryConfirmCheckBox.performClick();
        assertTrue(help.binding.startSearchPrintButton.isEnabled());
        help.binding.startSearchPrintButton.performClick();
        Intent intent = shadowOf(help).getNextStartedActivity();
        assertEquals(0, intent.getIntExtra(ShareCommon.type, -1));
        DistributionActivity activity = Robolectric.buildActivity(DistributionActivity.class, intent).setup().get();
        activity.binding.name.setText("HomeNet");
        activity.binding.PTMainAddDevice.performClick();

        // The set-up refuses at once (no printer hotspot to join) and ends the progress ring's
        // round: run that round as its thread does, with no printer picked.
        assertEquals(View.GONE, activity.binding.distributionProcessInfoLayout.getVisibility());
        activity.setMCurrentProgress(998);
        new ProgressRunable(activity).run();
        assertEquals(999, activity.getMCurrentProgress());
    }
}
