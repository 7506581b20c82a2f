package com.zaltalor.mobileprint.modules.homePage.smartRecommendation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaltalor.cloud.api.bean.ConsumablesData;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.bean.ColorEnum;
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.bean.ConsumableTypeEnum;
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.bean.MaterialsInfo;
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.bean.SkipSourceEnum;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.zaltalor.mobileprint.modules.content.SignedIn;

/**
 * Buying consumables: the low consumables of a printer, as the home page's message bar hands them
 * on, are looked up in the cloud (stand-in) and listed with one cartridge each, but only for a
 * printer whose serial number is known.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsumablesRecommendationJobTest {

    private static MaterialsInfo low(ConsumableTypeEnum type, ColorEnum color) {
        return new MaterialsInfo(type.getValue(), color.getValue(), 0);
    }

    private static BaseQuickAdapter<?, ?> listOf(SmartRecommendationListActivity screen) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) screen.findViewById(R.id.rv_consumables)).getAdapter();
    }

    private SmartRecommendationListActivity open(ArrayList<MaterialsInfo> lowConsumables, String sn) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SmartRecommendationListActivity.class)
                .putExtras(SmartRecommendationListActivity.Companion.setBundleValue(
                        lowConsumables, "0x00ff", sn, null, SkipSourceEnum.HOMEPAGE.getValue()));
        return Robolectric.buildActivity(SmartRecommendationListActivity.class, intent).setup().get();
    }

    @Test
    public void twoLowConsumablesAreListedWithACartridgeEach() throws Exception {
        ArrayList<MaterialsInfo> lowConsumables = new ArrayList<>();
        lowConsumables.add(low(ConsumableTypeEnum.TONER_CARTRIDGES, ColorEnum.BLACK));
        lowConsumables.add(low(ConsumableTypeEnum.DRUM_UNIT, ColorEnum.BLACK));

        BaseQuickAdapter<?, ?> list = listOf(open(lowConsumables, "SN0001"));
        SignedIn.waitUntil(() -> !list.getData().isEmpty());

        List<?> parts = list.getData();
        assertEquals(2, parts.size());
        // The pid is sent as the decimal of its hex form; the parts follow the consumables sent.
        assertEquals("255-toner_cartridges-K", ((ConsumablesData) parts.get(0)).getPartId());
        assertEquals("255-drum_unit-K", ((ConsumablesData) parts.get(1)).getPartId());
    }

    @Test
    public void withoutTheSerialNumberNothingIsAskedAndTheEmptyListShows() throws Exception {
        ArrayList<MaterialsInfo> lowConsumables = new ArrayList<>();
        lowConsumables.add(low(ConsumableTypeEnum.CARTRIDGES, ColorEnum.CYAN));

        SmartRecommendationListActivity screen = open(lowConsumables, "");
        shadowOf(Looper.getMainLooper()).idle();

        BaseQuickAdapter<?, ?> list = listOf(screen);
        assertTrue(list.getData().isEmpty());
        assertNotNull(list.getEmptyView());
        assertNotNull(list.getEmptyView().findViewById(R.id.tv_empty));
    }
}
