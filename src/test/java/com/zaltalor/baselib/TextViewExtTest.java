/*
 * Checks the app's setDrawableEnd helper on a plain TextView.
 */
package com.zaltalor.baselib;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The end drawable of a text, set by the app's TextView helper. */
@RunWith(RobolectricTestRunner.class)
public class TextViewExtTest {

    @Test
    public void anEndDrawableGivenASizeIsShownAtThatSize() {
        TextView text = new TextView(ApplicationProvider.getApplicationContext());
        GradientDrawable arrow = new GradientDrawable();
        arrow.setSize(24, 24);
        // The drawable's own size is 24 by 24, so bounds of 10 by 20 show that the passed width
        // and height win. Slot 2 of the relative drawables is the end one.
        TextViewExtKt.setDrawableEnd(text, null, arrow, 10, 20);
        assertEquals(new Rect(0, 0, 10, 20), text.getCompoundDrawablesRelative()[2].getBounds());
    }
}
