/*
 * Shows the smart colour loading dialog in a Robolectric FragmentActivity and checks its views. A
 * null or empty title or message leaves that text view invisible rather than gone, and the setters
 * change visibility on the shown view at once. The cancel button passes the clicked view to the
 * listener without dismissing the dialog. The second test checks that the dialog fragment is
 * restored after the activity is recreated.
 */
package dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.example.model_common.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The loading dialog of the smart colour screens: empty texts keep their space, the cancel button only reports. */
@RunWith(RobolectricTestRunner.class)
public class SmartColorLoadingDialogTest {

    @Test
    public void emptyTextsHideAndCancelOnlyCallsTheListener() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A null title makes the title view start invisible.
        SmartColorLoadingDialog dialog = new SmartColorLoadingDialog(null, "Matching colours");
        List<View> clicks = new ArrayList<>();
        // The listener is a Kotlin function type, so the Java lambda must return Unit.
        dialog.setItemClickListener(v -> {
            clicks.add(v);
            return kotlin.Unit.INSTANCE;
        });
        dialog.show(activity.getSupportFragmentManager(), "loading");
        // Running the main looper commits the show transaction and creates the dialog's view.
        ShadowLooper.idleMainLooper();

        View root = dialog.requireView();
        TextView title = root.findViewById(R.id.tv_title);
        TextView message = root.findViewById(R.id.tv_message);
        assertEquals(View.INVISIBLE, title.getVisibility());
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals("Matching colours", message.getText().toString());

        dialog.setTitle("Smart colour");
        // An empty message hides the message view the same way a null title hides the title.
        dialog.setMessage("");
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals("Smart colour", title.getText().toString());
        assertEquals(View.INVISIBLE, message.getVisibility());

        View cancel = root.findViewById(R.id.btn_cancel);
        cancel.performClick();
        assertEquals(1, clicks.size());
        // The listener receives the cancel button itself.
        assertSame(cancel, clicks.get(0));
        // The dialog is still showing after the click, so dismissing is left to the listener.
        assertEquals(true, dialog.getDialog() != null && dialog.getDialog().isShowing());
    }

    @Test
    public void aShownDialogComesBackWhenTheScreenIsRotated() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        new SmartColorLoadingDialog("Smart colour", "Matching colours").show(screen.get().getSupportFragmentManager(), "loading");
        ShadowLooper.idleMainLooper();

        // Recreating stands for a rotation: the activity is destroyed and rebuilt, and its
        // fragment manager restores the dialog.
        screen.recreate();
        ShadowLooper.idleMainLooper();

        assertTrue(screen.get().getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SmartColorLoadingDialog));
    }
}
