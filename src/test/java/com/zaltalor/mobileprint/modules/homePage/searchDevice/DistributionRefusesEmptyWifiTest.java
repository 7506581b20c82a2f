package com.zaltalor.mobileprint.modules.homePage.searchDevice;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.distribution.DistributionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sharepresenter.ShareCommon;
import utils.CommonApp;

/**
 * Job 2: the Wi-Fi set-up screen starts nothing without the name of the Wi-Fi the printer is to
 * join.
 */
@RunWith(RobolectricTestRunner.class)
public class DistributionRefusesEmptyWifiTest {

    @Test
    public void emptyWifiNameIsRefused() {
        CommonApp.app = ApplicationProvider.getApplicationContext();
        Intent intent = new Intent(CommonApp.app, DistributionActivity.class).putExtra(ShareCommon.type, 0);
        DistributionActivity activity = Robolectric.buildActivity(DistributionActivity.class, intent).setup().get();
        activity.binding.name.setText("");
        activity.binding.wifiError.setVisibility(View.GONE);
        activity.binding.distributionProcessInfoLayout.setVisibility(View.GONE);

        activity.binding.PTMainAddDevice.performClick();

        assertEquals(View.VISIBLE, activity.binding.wifiError.getVisibility());
        assertEquals(View.GONE, activity.binding.distributionProcessInfoLayout.getVisibility());
    }
}
