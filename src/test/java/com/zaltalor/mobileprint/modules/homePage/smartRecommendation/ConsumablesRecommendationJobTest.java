/*
 * Exercises the consumables recommendation screens: the single list opened with a printer's low
 * consumables, the page per printer opened from the device screen, and the sale-name steps screen.
 * Bound printers are written straight into the database by bind, and the device screen's
 * consumables button is pressed to obtain the intent a user would get. Activities are then built
 * from recorded intents, results are handed back by hand, and asynchronous loads are awaited with
 * SignedIn.waitUntil. chooseSaleName and buyFirst replay the steps for picking a sale name and for
 * buying the first part, the latter returning the mall link the app opens. After each test the
 * bound printers are cleared.
 */
package com.zaltalor.mobileprint.modules.homePage.smartRecommendation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.model_common.GlobalSource;
import com.zaltalor.cloud.api.ZaltalorCloudApi;
import com.zaltalor.cloud.api.bean.ConsumablesData;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.base.Finger;
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.bean.ColorEnum;
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.bean.ConsumableTypeEnum;
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.bean.MaterialsInfo;
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.bean.SkipSourceEnum;
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.utils.SmartRecommendUtils;
import com.zaltalor.mobileprint.modules.homePage.wifiSearch.DeviceManageActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.zaltalor.mobileprint.modules.content.ContentJobsTest;
import com.zaltalor.mobileprint.modules.content.SignedIn;

import bean.PrintBonjour;
import db.PtDatabase;
import db.UserInfoDao;
import lanviRex.UserInfoExtensionKt;
import lld.BonjourUtils;
import utils.CommonApp;

/**
 * Buying consumables: the low consumables of a printer, as the home page's message bar hands them
 * on, are looked up in the cloud (stand-in) and listed with one cartridge each, but only for a
 * printer whose serial number is known. From the device screen, more than one bound printer opens a
 * page of consumables per printer; a printer whose sale name the cloud cannot tell has one chosen, on
 * that page or on the list of its own, and a consumable bought there is bought for that model.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsumablesRecommendationJobTest {

    private static MaterialsInfo low(ConsumableTypeEnum type, ColorEnum color) {
        // A consumable at level 0, which is what the tests hand the list as low.
        return new MaterialsInfo(type.getValue(), color.getValue(), 0);
    }

    private static BaseQuickAdapter<?, ?> listOf(SmartRecommendationListActivity screen) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) screen.findViewById(R.id.rv_consumables)).getAdapter();
    }

    /**
     * Opens the single list as the home page's message bar would, with pid 0x00ff and the given
     * serial number; an empty serial number leaves the list unqueried.
     */
    private SmartRecommendationListActivity open(ArrayList<MaterialsInfo> lowConsumables, String sn) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SmartRecommendationListActivity.class)
                .putExtras(SmartRecommendationListActivity.Companion.setBundleValue(
                        lowConsumables, "0x00ff", sn, null, SkipSourceEnum.HOMEPAGE.getValue()));
        return Robolectric.buildActivity(SmartRecommendationListActivity.class, intent).setup().get();
    }

    /**
     * Each printer gets pid 0x00ff and a loopback address; an empty serial number makes a printer
     * the cloud cannot match to a sale name.
     */
    private static PrintBonjour printer(String name, String sn) {
        PrintBonjour p = new PrintBonjour();
        p.setPrintName(name);
        p.setPrinterSN(sn);
        p.setPidpt("0x00ff");
        p.setServerName(name);
        p.setPrintIp("127.0.0.1");
        return p;
    }

    /** The intent the device screen's consumables button sends with only these printers bound. */
    private static Intent fromDeviceScreen(PrintBonjour... bound) throws Exception {
        bind(bound);
        return fromDeviceScreen();
    }

    /** The intent the device screen's consumables button sends with the printers bound now. */
    private static Intent fromDeviceScreen() throws Exception {
        DeviceManageActivity devices = Robolectric.buildActivity(DeviceManageActivity.class).setup().get();
        // The button acts only once BonjourUtils reports a device, so the test waits for the
        // screen to load the bound printers first.
        SignedIn.waitUntil(() -> BonjourUtils.getInstance().isHasDevice());
        // Clears earlier starts so that the intent taken below is the one the button sends.
        shadowOf(devices).clearNextStartedActivities();
        devices.binding.ivSmartRecommend.performClick();
        Intent[] sent = new Intent[1];
        // The array lets the lambda store the intent it polls for.
        SignedIn.waitUntil(() -> (sent[0] = shadowOf(devices).getNextStartedActivity()) != null);
        return sent[0];
    }

    /** No printer is left bound for later tests: the database outlives a test. */
    @After
    public void unbind() throws Exception {
        // With no printers given, bind only deletes, leaving the database empty of bound printers.
        bind();
    }

    private static void bind(PrintBonjour... bound) throws Exception {
        CommonApp.app = RuntimeEnvironment.getApplication();
        SignedIn.off(() -> {
            PtDatabase.getInstance().bindPrinterDao().deleteAll();
            for (PrintBonjour p : bound) {
                PtDatabase.getInstance().bindPrinterDao().insert(p);
            }
            return null;
        });
    }

    /**
     * Returns null until the fragment and its view exist, so callers can poll it. Laying out the
     * window lets the pager create its pages, and the tag follows the pager convention of "f" plus
     * the page's item id; here 0 is the first printer's page.
     */
    private static BaseQuickAdapter<?, ?> page(MultiPrinterSmartRecommendListActivity screen, int index) {
        ContentJobsTest.layOut(screen.getWindow().getDecorView());
        Fragment f = screen.getSupportFragmentManager().findFragmentByTag("f" + index);
        return f == null || f.getView() == null ? null
                : (BaseQuickAdapter<?, ?>) ((RecyclerView) f.getView().findViewById(R.id.rv_consumables)).getAdapter();
    }

    private static String partId(BaseQuickAdapter<?, ?> list, int i) {
        return ((ConsumablesData) list.getData().get(i)).getPartId();
    }

    @Test
    public void twoBoundPrintersEachHaveAPageOfTheirConsumables() throws Exception {
        Intent open = fromDeviceScreen(printer("PT-2500", "SN0002"), printer("PT-3500", "SN0003"));
        assertEquals(MultiPrinterSmartRecommendListActivity.class.getName(), open.getComponent().getClassName());
        MultiPrinterSmartRecommendListActivity screen =
                Robolectric.buildActivity(MultiPrinterSmartRecommendListActivity.class, open).setup().get();
        assertEquals(2, screen.getMAdapter().getData().size());
        // The first printer's entry is the selected one when the screen opens.
        assertTrue(screen.getMAdapter().getData().get(0).getSecond());
        // Printers are listed in the order they were bound.
        assertEquals("PT-3500", screen.getMAdapter().getData().get(1).getFirst().getPrintName());
        SignedIn.waitUntil(() -> page(screen, 0) != null && page(screen, 0).getData().size() == 2);
        // The pid 0x00ff appears as 255, followed by the serial number and the consumable type.
        assertEquals("255-SN0002-toner_cartridges", partId(page(screen, 0), 0));

        // Tapping the second printer selects it and loads its page.
        Finger.tap(((RecyclerView) screen.findViewById(R.id.rv_printer_select)).findViewHolderForAdapterPosition(1).itemView);
        assertTrue(screen.getMAdapter().getData().get(1).getSecond());
        SignedIn.waitUntil(() -> page(screen, 1) != null && page(screen, 1).getData().size() == 2);
        // Index 1 is the page's second part, the drum unit.
        assertEquals("255-SN0003-drum_unit", partId(page(screen, 1), 1));
    }

    /** From my home, with two printers bound and neither online yet, each still has its page of consumables. */
    @Test
    public void withNoPrinterOnlineTwoBoundPrintersEachHaveAPage() throws Exception {
        bind(printer("PT-2500", "SN0002"), printer("PT-3500", "SN0003"));
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The jump is made from a bare Activity, so the intent it starts is read from that
        // activity's shadow.
        SmartRecommendUtils.INSTANCE.jumpSmartRecommendList(BonjourUtils.getInstance().getOnLineDevice(),
                SkipSourceEnum.ZALTALOR_MY_HOME_ENVIRONMENTAL_CONCEPT.getValue(), home);
        Intent[] sent = new Intent[1];
        SignedIn.waitUntil(() -> (sent[0] = shadowOf(home).getNextStartedActivity()) != null);
        MultiPrinterSmartRecommendListActivity screen =
                Robolectric.buildActivity(MultiPrinterSmartRecommendListActivity.class, sent[0]).setup().get();
        assertEquals(2, screen.getMAdapter().getData().size());
        SignedIn.waitUntil(() -> page(screen, 0) != null && page(screen, 0).getData().size() == 2);
    }

    /**
     * The user opens the third step by its title, starts typing in its name field, then picks the second
     * sale name offered for the printer "PT 2500" and types more after it; the screen that asked gets it back.
     */
    private static void chooseSaleName(Activity from, String more) throws Exception {
        Intent ask = shadowOf(from).getNextStartedActivityForResult().intent;
        // The bound name PT-2500 reaches the steps screen as PT 2500.
        assertEquals("PT 2500", ask.getStringExtra(GetSaleNameStepsActivity.KEY_PRINTER_NAME));
        GetSaleNameStepsActivity steps = Robolectric.buildActivity(GetSaleNameStepsActivity.class, ask).setup().get();
        RecyclerView names = steps.findViewById(R.id.rvSaleName);
        SignedIn.waitUntil(() -> names.getAdapter().getItemCount() == 2);
        ArrayList<View> title = new ArrayList<>();
        // The third step is found by its title text, which is then checked to be on screen before
        // it is tapped.
        steps.getWindow().getDecorView().findViewsWithText(title, steps.getString(R.string.smart_recommend_step_third_title), View.FIND_VIEWS_WITH_TEXT);
        ContentJobsTest.layOut(steps.getWindow().getDecorView());
        assertTrue("the third step's title is on the screen", title.get(0).getGlobalVisibleRect(new Rect()));
        Finger.tap(title.get(0));
        // Lets main-thread work delayed by up to a second after the tap run, so the layout below
        // sees the step opened.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        ContentJobsTest.layOut(steps.getWindow().getDecorView());
        EditText name = steps.findViewById(R.id.etSaleName);
        assertTrue("the name field is on the screen", name.getGlobalVisibleRect(new Rect()));
        name.setText("PT2500");
        ContentJobsTest.row(names, 1).performClick();
        // Picking the second offered name replaces the partial PT2500 with the full name.
        assertEquals("PT2500DN", name.getText().toString());
        name.append(more);
        // The box is ticked before submitting, as a user would.
        steps.findViewById(R.id.ivCheck).performClick();
        steps.findViewById(R.id.btnSubmit).performClick();
        SignedIn.waitUntil(steps::isFinishing);
        Intent chosen = shadowOf(steps).getResultIntent();
        assertEquals("PT2500DN" + more, chosen.getStringExtra(GetSaleNameStepsActivity.KEY_PRINTER_SALE_NAME));
        // Robolectric does not deliver results, so the chosen name is handed to the asking screen
        // as its result.
        shadowOf(from).receiveResult(ask, Activity.RESULT_OK, chosen);
    }

    /** The user buys the first part listed, signed in as buying asks; the mall link the app opens. */
    private static String buyFirst(RecyclerView parts) throws Exception {
        SignedIn.logIn("13900000029");
        // Fetches the profile from the cloud API, stores it in the database and sets it as the
        // global user, so the buy step sees a user with a profile.
        GlobalSource.INSTANCE.setUserInfo(SignedIn.off(() -> UserInfoDao.insertOrUpdateUserInfo(UserInfoExtensionKt.toDbUserInfo(
                ZaltalorCloudApi.getApiService().getUserProfile().blockingFirst().getData()))));
        ContentJobsTest.row(parts, 0).findViewById(R.id.iv_consumables_buy).performClick();
        Dialog[] ask = new Dialog[1];
        // Waits until the latest dialog is showing and has its confirm button.
        SignedIn.waitUntil(() -> (ask[0] = ShadowDialog.getLatestDialog()) != null && ask[0].isShowing() && ask[0].findViewById(R.id.dialog_positive_button) != null);
        ask[0].findViewById(R.id.dialog_positive_button).performClick();
        Intent[] mall = new Intent[1];
        SignedIn.waitUntil(() -> {
            // Drains the activities started on the application, discarding any that are not
            // ACTION_VIEW, and stops at the first view intent or when none are left.
            for (Intent i; mall[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                mall[0] = Intent.ACTION_VIEW.equals(i.getAction()) ? i : null;
            }
            return mall[0] != null;
        });
        return mall[0].getDataString();
    }

    @Test
    public void aConsumableOfAPrinterWhoseSaleNameWasChosenOnItsPageIsBoughtForThatModel() throws Exception {
        Intent open = fromDeviceScreen(printer("PT-2500", ""), printer("PT-3500", "SN0003"));
        MultiPrinterSmartRecommendListActivity screen =
                Robolectric.buildActivity(MultiPrinterSmartRecommendListActivity.class, open).setup().get();
        // With no serial number, page 0 first shows its empty view, which offers to choose a sale
        // name.
        SignedIn.waitUntil(() -> page(screen, 0) != null && page(screen, 0).getEmptyView() != null);
        page(screen, 0).getEmptyView().findViewById(R.id.tvNoSaleName).performClick();
        chooseSaleName(screen, " plus");
        SignedIn.waitUntil(() -> page(screen, 0).getData().size() == 2);
        // The chosen sale name takes the place of the pid and serial number in the part id.
        assertEquals("PT2500DN plus-toner_cartridges", partId(page(screen, 0), 0));
        // The sale name shown on the printer's page opens its steps again when tapped.
        Finger.tap(screen.getSupportFragmentManager().findFragmentByTag("f0").requireView().findViewById(R.id.tv_sale_name));
        assertEquals(GetSaleNameStepsActivity.class.getName(), shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName());

        RecyclerView parts = screen.getSupportFragmentManager().findFragmentByTag("f0").requireView().findViewById(R.id.rv_consumables);
        String link = buyFirst(parts);
        // The space in the sale name is encoded as a plus sign in the query.
        assertTrue(link, link.endsWith("?saleName=PT2500DN+plus"));
        // Fetches the link and checks that the mall page names the same part.
        try (InputStream mall = new URL(link).openStream()) {
            assertTrue(link, new String(mall.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>item/PT2500DN plus-toner_cartridges</h1>"));
        }
    }

    @Test
    public void aSaleNameStoredOnItsPageIsAskedForAgainWithTheModelNameAsBefore() throws Exception {
        Intent open = fromDeviceScreen(printer("PT-2500", ""), printer("PT-3500", "SN0003"));
        MultiPrinterSmartRecommendListActivity screen =
                Robolectric.buildActivity(MultiPrinterSmartRecommendListActivity.class, open).setup().get();
        SignedIn.waitUntil(() -> page(screen, 0) != null && page(screen, 0).getEmptyView() != null);
        page(screen, 0).getEmptyView().findViewById(R.id.tvNoSaleName).performClick();
        chooseSaleName(screen, "");
        SignedIn.waitUntil(() -> page(screen, 0).getData().size() == 2);
        // Opened again, the page is of the stored sale name; tapped, that name asks again for "PT 2500".
        MultiPrinterSmartRecommendListActivity again =
                Robolectric.buildActivity(MultiPrinterSmartRecommendListActivity.class, fromDeviceScreen()).setup().get();
        SignedIn.waitUntil(() -> page(again, 0) != null && page(again, 0).getData().size() == 2);
        Finger.tap(again.getSupportFragmentManager().findFragmentByTag("f0").requireView().findViewById(R.id.tv_sale_name));
        // The steps are asked for with the printer's name and not with the stored sale name.
        assertEquals("PT 2500", shadowOf(again).getNextStartedActivityForResult().intent.getStringExtra(GetSaleNameStepsActivity.KEY_PRINTER_NAME));
    }

    @Test
    public void aPrinterWithoutSerialNumberHasItsSaleNameChosenAndItsConsumablesBoughtForIt() throws Exception {
        Intent open = fromDeviceScreen(printer("PT-2500", ""));
        // With one bound printer, the device screen's intent opens the single list.
        SmartRecommendationListActivity list =
                Robolectric.buildActivity(SmartRecommendationListActivity.class, open).setup().get();
        // The list has nothing to load without a serial number, so running main-thread work is
        // enough for the empty view to appear.
        shadowOf(Looper.getMainLooper()).idle();
        listOf(list).getEmptyView().findViewById(R.id.tvNoSaleName).performClick();
        chooseSaleName(list, "");
        SignedIn.waitUntil(() -> listOf(list).getData().size() == 2);
        assertEquals("PT2500DN-toner_cartridges", partId(listOf(list), 0));
        // The sale name shown opens its steps again when tapped.
        Finger.tap(list.findViewById(R.id.tv_sale_name));
        assertEquals(GetSaleNameStepsActivity.class.getName(), shadowOf(list).getNextStartedActivityForResult().intent.getComponent().getClassName());

        String link = buyFirst(list.findViewById(R.id.rv_consumables));
        // The link's path holds the part id and its query holds the sale name.
        assertTrue(link, link.endsWith("/mall/item/PT2500DN-toner_cartridges?saleName=PT2500DN"));

        // Opened again, the list is of the sale name stored on the printer, and so is what is bought.
        SmartRecommendationListActivity again =
                Robolectric.buildActivity(SmartRecommendationListActivity.class, fromDeviceScreen()).setup().get();
        SignedIn.waitUntil(() -> listOf(again).getData().size() == 2);
        link = buyFirst(again.findViewById(R.id.rv_consumables));
        assertTrue(link, link.endsWith("/mall/item/PT2500DN-toner_cartridges?saleName=PT2500DN"));
    }

    @Test
    public void twoLowConsumablesAreListedWithACartridgeEach() throws Exception {
        ArrayList<MaterialsInfo> lowConsumables = new ArrayList<>();
        lowConsumables.add(low(ConsumableTypeEnum.TONER_CARTRIDGES, ColorEnum.BLACK));
        lowConsumables.add(low(ConsumableTypeEnum.DRUM_UNIT, ColorEnum.BLACK));

        BaseQuickAdapter<?, ?> list = listOf(open(lowConsumables, "SN0001"));
        // The list fills asynchronously after the cloud answers.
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
        // Runs pending main-thread work so that any query the screen would start has had the
        // chance to fill the list.
        shadowOf(Looper.getMainLooper()).idle();

        BaseQuickAdapter<?, ?> list = listOf(screen);
        assertTrue(list.getData().isEmpty());
        assertNotNull(list.getEmptyView());
        assertNotNull(list.getEmptyView().findViewById(R.id.tv_empty));
    }
}
