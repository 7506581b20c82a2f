package com.example.model_common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.example.model_common.databinding.DialogFragmentSimpleBinding;
import com.example.model_common.dialogfragment.simple.SimpleDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The simple dialog shows only the parts it is given, and its button closes it. */
@RunWith(RobolectricTestRunner.class)
public class SimpleDialogFragmentTest {

    @Test
    public void emptyPartsAreHiddenAndPositiveButtonDismisses() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SimpleDialogFragment dialog = SimpleDialogFragment.Companion.instance(0, "Title", "", "", "OK");
        dialog.show(activity.getSupportFragmentManager(), "simple");
        shadowOf(Looper.getMainLooper()).idle();

        DialogFragmentSimpleBinding binding = dialog.getMBinding();
        assertEquals(View.GONE, binding.ivIcon.getVisibility());
        assertEquals(View.VISIBLE, binding.tvTitle.getVisibility());
        assertEquals("Title", binding.tvTitle.getText().toString());
        assertEquals(View.GONE, binding.tvMessage.getVisibility());
        assertEquals(View.GONE, binding.btnNegative.getVisibility());
        assertEquals("OK", binding.btnPositive.getText().toString());

        assertTrue(binding.btnPositive.performClick());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
    }
}
