/*
 * Saves fax contacts through ContactAddActivity, then checks the rows FaxDao holds and the result
 * the screen returns. typeAndSave builds a fresh screen, fills in the number and name, clears the
 * last toast and the click guard's stored time, taps Add, and polls until the screen finishes or a
 * toast appears. byPhone reads a row back on a worker thread. The single test saves two numbers,
 * one with surrounding spaces, then saves the first again and expects the refusal toast with the
 * first name kept.
 */
package com.zaltalor.mobileprint.modules.homePage.fax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.zaltalor.baselib.PtApp;
import com.zaltalor.baselib.utils.CommonUtils;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.base.Finger;
import com.zaltalor.mobileprint.modules.homePage.fax.contact.ContactAddActivity;

import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import db.FaxDao;
import db.FaxHistory;
import db.PtDatabase;
import utils.CommonApp;

/**
 * Job 9 (fax recipients): contacts typed on the add screen are saved, the number trimmed, and handed
 * back to the fax screen; a number already saved is refused and the screen stays open.
 */
@RunWith(RobolectricTestRunner.class)
public class FaxContactTest {

    private FaxDao dao;

    @Before
    public void setUp() {
        CommonApp.app = ApplicationProvider.getApplicationContext();
        PtApp.Companion.setMPtApp(CommonApp.app);
        // All tests use the one dao that PtDatabase.getInstance() gives.
        dao = PtDatabase.getInstance().faxDao();
    }

    /** Room refuses the main thread; the screens read it from worker threads too. */
    private FaxHistory byPhone(String number) throws Exception {
        return Executors.newSingleThreadExecutor().submit(() -> dao.getHistoryByPhone(number)).get();
    }

    private ContactAddActivity typeAndSave(String number, String name) throws Exception {
        ActivityController<ContactAddActivity> controller = Robolectric.buildActivity(ContactAddActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), ContactAddActivity.class)).setup();
        ContactAddActivity activity = controller.get();
        activity.binding.etNumberValue.setText(number);
        activity.binding.etNameValue.setText(name);
        // Clears the last toast, so a toast from an earlier save cannot end the wait below.
        ShadowToast.reset();
        // Each save is a new screen: the add button's double-click guard (wall clock) forgets the last save's tap.
        java.lang.reflect.Field lastClick = CommonUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        // lastClickTime is a static field, so the null target is used and 0 makes any tap look
        // long past.
        lastClick.setLong(null, 0L);
        Finger.tap(activity.binding.btnAdd);
        // Up to 500 rounds of 20 ms, about 10 s. It stops as soon as the screen finishes (a save)
        // or any toast appears (a refusal).
        for (int i = 0; i < 500 && !activity.isFinishing() && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void twoContactsAreSavedAndHandedBack() throws Exception {
        ContactAddActivity first = typeAndSave("010-5551234", "Office");
        assertTrue(first.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(first).getResultCode());
        FaxHistory saved = byPhone("010-5551234");
        assertNotNull(saved);
        assertEquals("Office", saved.getFaxName());
        // The result's "check" extra must be the saved row's id. The -1 default makes a missing
        // extra fail the comparison.
        assertEquals(saved.getId(), shadowOf(first).getResultIntent().getIntExtra("check", -1));

        // The number is typed with spaces on both sides. It must be found by its trimmed form, so
        // the spaces are stripped before saving.
        assertTrue(typeAndSave(" 020-5559876 ", "Branch").isFinishing());
        assertEquals("Branch", byPhone("020-5559876").getFaxName());

        ContactAddActivity again = typeAndSave("010-5551234", "Copy");
        // Saving a number already stored keeps the screen open. The toast checked next must carry
        // the number-exists text.
        assertFalse(again.isFinishing());
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(com.zaltalor.baselib.R.id.toast_custom_tv);
        assertEquals(CommonApp.app.getString(R.string.PT_FaxNumExists_Tips), toast.getText().toString());
        // The refused save must not overwrite the stored name.
        assertEquals("Office", byPhone("010-5551234").getFaxName());
    }
}
