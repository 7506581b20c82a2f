package com.zaltalor.mobileprint.modules.homePage.smartRecommendation;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.bean.ColorEnum;
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.bean.ConsumableTypeEnum;
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.bean.MaterialsInfo;
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.bean.SkipSourceEnum;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/**
 * Buying consumables: the low consumables of a printer, as the home page's message bar hands them
 * on, are looked up only for a printer whose serial number is known. (The lookup in the cloud is
 * tested in src/test/pending/photo until the cloud client can be pointed at the stand-in before
 * the app starts.)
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
