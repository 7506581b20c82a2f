/*
 * Launches the app's launcher screen in Robolectric and follows each screen that the previous one
 * starts, for at most ten screens, printing every screen's view tree and any dialog fragments it
 * shows. The custom Runner decides which of the two test methods exists for a given run. Both
 * methods share run(), and only startWithPng hands it a file for the last screen's picture. run()
 * builds and idles each activity, then takes the next intent from the activity's shadow, so one
 * screen leads to the next. print() and printDialogs() only read views and write to standard
 * output.
 */
package com.zaltalor.mobileprint.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: launches the manifest's launcher activity in the app (Robolectric is its host), follows the
 * screens the app opens by itself, and prints the view tree of each, with the texts. Nothing is pressed for
 * the user, so a first start stops where the app waits for the user (guide, consent).
 * On Linux x86_64 the last screen is also written as target/start-screen.png (native graphics); elsewhere
 * only the tree is printed.
 * Run: {@code mvn -o -B test -Dtest=AppStart} (not a normal test: surefire runs only *Test classes).
 */
@RunWith(AppStart.Runner.class)
public class AppStart {

    /** Runs {@link #startWithPng()} where native graphics are there, else {@link #start()}. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected List<FrameworkMethod> getChildren() {
            // True only when os.name starts with "Linux" and os.arch is exactly "amd64"; macOS,
            // Windows or an aarch64 Linux all give false.
            boolean nativeGraphics = System.getProperty("os.name", "").startsWith("Linux")
                    && "amd64".equals(System.getProperty("os.arch"));
            List<FrameworkMethod> methods = new ArrayList<>();
            for (FrameworkMethod m : super.getChildren()) {
                // The boolean equality keeps exactly one method per run: with native graphics,
                // only startWithPng matches (true == true); without, every method not named
                // startWithPng matches (false == false), which is start.
                if (nativeGraphics == m.getName().equals("startWithPng")) {
                    methods.add(m);
                }
            }
            return methods;
        }
    }

    @Test
    public void start() throws Exception {
        // A null file makes run() print the trees and skip drawing.
        run(null);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void startWithPng() throws Exception {
        run(new File("target/start-screen.png"));
    }

    private void run(File png) throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // Resolves the manifest's MAIN/LAUNCHER activity of this package; it is null when no
        // activity declares it.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        Activity activity = null;
        // The cap of ten stops a chain of screens that keep opening one another; the loop also
        // ends as soon as a screen starts nothing.
        for (int step = 0; step < 10 && intent != null; step++) {
            Class<? extends Activity> cls =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() runs create, start, resume and makes the window visible, so the decor view
            // exists before it is printed.
            activity = Robolectric.buildActivity(cls, intent).setup().get();
            // Advances the main looper's clock by two seconds and runs what is due, so a screen
            // that forwards after a delay has started its next activity before that activity is
            // read.
            ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
            System.out.println("\n=== Screen " + (step + 1) + ": " + cls.getName()
                    + (activity.isFinishing() ? " (finished)" : ""));
            print(activity.getWindow().getDecorView(), "");
            printDialogs(activity);
            // Takes the earliest intent this activity started; only that one is followed, and any
            // later ones are ignored.
            intent = shadowOf(activity).getNextStartedActivity();
            // An implicit intent, one with no component such as a browser view, names no class to
            // build, so it is printed and the walk stops.
            if (intent != null && intent.getComponent() == null) {
                System.out.println("opens " + intent);
                intent = null;
            }
        }
        if (png != null && activity != null) {
            View root = activity.getWindow().getDecorView();
            // A view that was never laid out reports 0 width and height, and createBitmap rejects
            // 0; Math.max(1, …) turns that case into a 1×1 picture.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                    Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // For the relative path "target/start-screen.png" the parent is "target", which is
            // created if missing.
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("\nPNG: " + png.getAbsolutePath());
        }
    }

    /**
     * Dialogs have their own window, so the activity's decor view does not contain them and they
     * are printed separately. Only a FragmentActivity has a support fragment manager; dialogs of
     * other activities are not listed.
     */
    private static void printDialogs(Activity activity) {
        if (!(activity instanceof FragmentActivity)) {
            return;
        }
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                Dialog dialog = ((DialogFragment) f).getDialog();
                // A DialogFragment whose dialog is not created yet, or is already dismissed, is
                // skipped.
                if (dialog != null && dialog.isShowing()) {
                    System.out.println("--- Dialog " + f.getClass().getName());
                    print(dialog.getWindow().getDecorView(), "");
                }
            }
        }
    }

    /**
     * Writes one line per view, indenting by two spaces per depth, with the simple class name, the
     * id's entry name, an invisible mark and any non-empty text, for example "  TextView #title
     * \"Hello\"". A GONE view is left out together with its whole subtree, while INVISIBLE views
     * stay because they still take space.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() == View.GONE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                // Ids created at runtime, for example with View.generateViewId, have no resource
                // entry, and getResourceEntryName throws Resources.NotFoundException; the id is
                // then left out of the line.
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id with no resource name
            }
        }
        if (view.getVisibility() == View.INVISIBLE) {
            line.append(" (invisible)");
        }
        // Buttons and edit fields extend TextView, so their labels and contents show as well.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
