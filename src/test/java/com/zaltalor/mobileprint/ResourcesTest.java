/*
 * Finds every generated ViewBinding class by walking the compiled class folder, then inflates each
 * one twice: once to see that it builds at all, and once through a recording inflater that lays
 * the layout out in a fixed window and checks where each text and button it made ends up. Failures
 * are collected per binding and reported together in one assertion, so one bad layout does not
 * hide the others. A third test resolves the launcher intent against the manifest.
 */
package com.zaltalor.mobileprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewbinding.ViewBinding;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import utils.CommonApp;

/**
 * Every layout inflates through its binding class (each binding finds its views) and shows its texts and buttons,
 * and the launcher starts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        CommonApp.app = ApplicationProvider.getApplicationContext(); // as App.onCreate does
        Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failed = new ArrayList<>();
        int inflated = 0;
        // Any throwable counts, assertion errors included; the innermost cause is kept because
        // reflection wraps inflation errors in InvocationTargetException.
        for (Class<?> c : bindings()) {
            try {
                assertTrue(inflate(c, inflater, context).getRoot() != null);
                inflated++;
            } catch (Throwable e) {
                Throwable cause = e;
                while (cause.getCause() != null) cause = cause.getCause();
                failed.add(c.getName() + ": " + cause);
            }
        }
        assertEquals("bindings that do not inflate:\n" + String.join("\n", failed), 0, failed.size());
        // A floor on the count, so a class scan that finds few or no bindings cannot make the test
        // pass with nothing checked.
        assertTrue(inflated > 400);
    }

    /**
     * Each layout, laid out bare (no texts the code sets) in a 320x470 dp window, shows every text and button of
     * its own (views its custom views make are theirs) with a size, inside the window, or inside the scrolled
     * content of the scrolling view that holds it; what the layout hides (gone) is skipped. A plain View is a line
     * (at most 2dp across, either way). Rule for texts the code fills: they have no text here, so a text view that
     * the layout gives no text has android:minWidth 48dp (and its line's height) rather than made-up content.
     */
    @Test
    public void everyLayoutShowsItsTextsAndButtons() throws Exception {
        CommonApp.app = ApplicationProvider.getApplicationContext();
        Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme);
        float dp = context.getResources().getDisplayMetrics().density;
        // Identity-based, so each view instance counts once whatever its equals does; the factory
        // fills it and it is cleared per binding.
        Set<View> own = Collections.newSetFromMap(new IdentityHashMap<>());
        // A clone, because a factory can be set only once on an inflater and the one from(context)
        // returns is shared.
        LayoutInflater inflater = LayoutInflater.from(context).cloneInContext(context);
        inflater.setFactory2(new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View parent, String name, Context viewContext, AttributeSet attrs) {
                try {
                    // A name with no dot is a framework tag such as TextView, which onCreateView
                    // resolves with the android prefixes; a dotted name is a full class name and
                    // is created as is.
                    View v = name.indexOf('.') < 0 ? inflater.onCreateView(viewContext, parent, name, attrs)
                            : inflater.createView(viewContext, name, null, attrs);
                    own.add(v);
                    return v;
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }

            @Override
            public View onCreateView(String name, Context viewContext, AttributeSet attrs) {
                return onCreateView(null, name, viewContext, attrs);
            }
        });
        List<String> faults = new ArrayList<>();
        for (Class<?> c : bindings()) {
            own.clear();
            FrameLayout window = new FrameLayout(context);
            View root;
            try { // with its own layout size
                // The three-argument inflate with attachToParent false gives the root layout
                // params from the window, so its own layout_width and layout_height apply when
                // measured.
                root = ((ViewBinding) c.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                        .invoke(null, inflater, window, false)).getRoot();
            } catch (NoSuchMethodException merge) {
                root = inflate(c, inflater, window).getRoot();
            } catch (ReflectiveOperationException e) {
                continue; // everyBindingInflatesItsLayout tells
            }
            if (root != window && root.getParent() == null) { // a <merge> layout's root is the window
                window.addView(root);
            }
            try {
                // Measured exactly at 320x470 dp converted with the display density; at density 2
                // that is 640x940 px.
                window.measure(View.MeasureSpec.makeMeasureSpec(Math.round(320 * dp), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(Math.round(470 * dp), View.MeasureSpec.EXACTLY));
                window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
            } catch (RuntimeException e) {
                faults.add(c.getSimpleName() + ": does not lay out: " + e);
                continue;
            }
            for (View v : own) {
                String fault = fault(v, window, dp);
                if (fault != null) {
                    faults.add(c.getSimpleName() + " " + name(v) + ": " + fault);
                }
            }
        }
        Collections.sort(faults);
        assertEquals("views not shown:\n" + String.join("\n", faults), 0, faults.size());
    }

    /**
     * Returns why v is not shown, or null when it is: gone views and views under a gone ancestor
     * pass, plain Views must be thin lines, and texts and buttons must be placed in view with a
     * non-zero size; other view kinds are not judged.
     */
    private static String fault(View v, ViewGroup window, float dp) {
        for (View a = v; a != window; a = (View) a.getParent()) {
            if (a.getVisibility() == View.GONE) {
                return null;
            }
        }
        // Only the exact class View is a line; subclasses fall through. With dp = 1 a 3x100 view
        // fails (min 3 > 2) while 2x100 and 0x0 pass.
        if (v.getClass() == View.class) {
            return Math.min(v.getWidth(), v.getHeight()) > 2 * dp ? "plain View " + v.getWidth() + "x" + v.getHeight() : null;
        }
        // TextView also covers its subclasses such as Button and EditText.
        if (!(v instanceof TextView || v instanceof ImageButton)) {
            return null;
        }
        String place = place(v, window);
        if (place != null) {
            return place;
        }
        // Placement passed; a zero width or height still fails.
        return v.getWidth() == 0 || v.getHeight() == 0 ? "0x0 (" + v.getWidth() + "x" + v.getHeight() + ")" : null;
    }

    /** Whether all of v is in the window, or in the content of the scrolling view around it, which is in turn. */
    private static String place(View v, ViewGroup window) {
        // r starts in v's own coordinates; each step offsets it by the child's position, moving it
        // into the parent's coordinates, and then clips it to the parent.
        Rect r = new Rect(0, 0, v.getWidth(), v.getHeight());
        for (View a = v; a != window; a = (View) a.getParent()) {
            ViewGroup p = (ViewGroup) a.getParent();
            r.offset(a.getLeft(), a.getTop());
            // Inside a scrolling parent the content may run past the parent's bounds, so clipping
            // stops and the check moves to the scroller itself, which must be non-empty and placed
            // by the same rules.
            if (p instanceof ScrollView || p instanceof NestedScrollView || p instanceof HorizontalScrollView
                    || p instanceof AbsListView) {
                if (p.getWidth() == 0 || p.getHeight() == 0) {
                    return "in a scrolling " + name(p) + " of " + p.getWidth() + "x" + p.getHeight();
                }
                String outer = place(p, window);
                return outer == null ? null : "in a scrolling " + name(p) + " " + outer;
            }
            // intersect clips r in place and returns false when nothing overlaps.
            if (!r.intersect(0, 0, p.getWidth(), p.getHeight())) {
                return "outside the window (" + v.getWidth() + "x" + v.getHeight() + ")";
            }
        }
        // Clipping shrank r if some part lay outside: a view 100 px wide at left 260 in a 320 px
        // window clips to 60 px and is reported as cut to 60 of 100.
        if (r.width() < v.getWidth() || r.height() < v.getHeight()) {
            return "cut to " + r.width() + "x" + r.height() + " of " + v.getWidth() + "x" + v.getHeight();
        }
        return null;
    }

    /**
     * Labels a view as "#entry Class", or just the class name when it has no id or the id has no
     * resource name.
     */
    private static String name(View v) {
        String id = "";
        if (v.getId() != View.NO_ID) {
            try {
                id = "#" + v.getResources().getResourceEntryName(v.getId()) + " ";
            } catch (RuntimeException noName) {
                // an id with no resource name
            }
        }
        return id + v.getClass().getSimpleName();
    }

    private static ViewBinding inflate(Class<?> c, LayoutInflater inflater, Context context) throws Exception {
        return inflate(c, inflater, new FrameLayout(context));
    }

    /**
     * Tries the one-argument inflate first; only when a binding lacks it is the given parent used.
     */
    private static ViewBinding inflate(Class<?> c, LayoutInflater inflater, ViewGroup parent) throws Exception {
        try {
            return (ViewBinding) c.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
        } catch (NoSuchMethodException merge) { // a <merge> layout inflates into a parent
            return (ViewBinding) c.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, parent);
        }
    }

    /**
     * Finds the class folder from where R.class was loaded: R's resource path is stripped off the
     * end of its file path, leaving the root, which is then walked for generated binding classes.
     */
    private List<Class<?>> bindings() throws Exception {
        String r = R.class.getName().replace('.', '/') + ".class";
        String url = getClass().getClassLoader().getResource(r).toURI().getPath();
        Path classes = new File(url.substring(0, url.length() - r.length())).toPath();
        List<String> names;
        try (Stream<Path> files = Files.walk(classes)) {
            // Turns relative paths into class names:
            // "com/zaltalor/mobileprint/databinding/MainBinding.class" loses its 6-character
            // ".class" and becomes "com.zaltalor.mobileprint.databinding.MainBinding"; inner
            // classes, with a "$", are skipped, and sorting keeps the order of reports stable.
            names = files.map(p -> classes.relativize(p).toString().replace(File.separatorChar, '/'))
                    .filter(n -> n.contains("/databinding/") && n.endsWith("Binding.class") && !n.contains("$"))
                    .map(n -> n.substring(0, n.length() - 6).replace('/', '.'))
                    .sorted().collect(Collectors.toList());
        }
        List<Class<?>> found = new ArrayList<>();
        for (String name : names) {
            Class<?> c = Class.forName(name);
            // Only classes that implement ViewBinding are kept; other classes named like bindings
            // are dropped.
            if (ViewBinding.class.isAssignableFrom(c)) {
                found.add(c);
            }
        }
        return found;
    }

    @Test
    public void manifestNamesTheLauncher() {
        Context context = ApplicationProvider.getApplicationContext();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(launch, 0);
        // Exactly one activity of this package answers MAIN with the LAUNCHER category, so a
        // second launcher entry fails the count.
        assertEquals(1, found.size());
        assertEquals("com.zaltalor.mobileprint.login.activity.welcome.WelcomeActivity", found.get(0).activityInfo.name);
    }
}
