package com.zaltalor.baselib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;
import android.widget.Toast;

import androidx.test.core.app.ApplicationProvider;

import com.zaltalor.baselib.utils.PtToastUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The app's toast shows one message at a time, in its own layout. */
@RunWith(RobolectricTestRunner.class)
public class PtToastUtilsTest {

    @Test
    public void newMessageReplacesTheShownOne() {
        PtApp.Companion.setMPtApp((Application) ApplicationProvider.getApplicationContext());
        PtToastUtils.showShort("first");
        Toast first = ShadowToast.getLatestToast();

        PtToastUtils.showLong("second");
        Toast second = ShadowToast.getLatestToast();
        assertTrue(shadowOf(first).isCancelled());
        assertEquals(Toast.LENGTH_LONG, second.getDuration());
        TextView text = second.getView().findViewById(R.id.toast_custom_tv);
        assertEquals("second", text.getText().toString());
    }
}
