package com.zaltalor.mobileprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewbinding.ViewBinding;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import utils.CommonApp;

/** Every layout inflates through its binding class (each binding finds its views), and the launcher starts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        CommonApp.app = ApplicationProvider.getApplicationContext(); // as App.onCreate does
        Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        String r = R.class.getName().replace('.', '/') + ".class";
        String url = getClass().getClassLoader().getResource(r).toURI().getPath();
        Path classes = new File(url.substring(0, url.length() - r.length())).toPath();
        List<String> names;
        try (Stream<Path> files = Files.walk(classes)) {
            names = files.map(p -> classes.relativize(p).toString().replace(File.separatorChar, '/'))
                    .filter(n -> n.contains("/databinding/") && n.endsWith("Binding.class") && !n.contains("$"))
                    .map(n -> n.substring(0, n.length() - 6).replace('/', '.'))
                    .sorted().collect(Collectors.toList());
        }
        List<String> failed = new ArrayList<>();
        int inflated = 0;
        for (String name : names) {
            Class<?> c = Class.forName(name);
            if (!ViewBinding.class.isAssignableFrom(c)) {
                continue;
            }
            try {
                ViewBinding binding;
                try {
                    Method inflate = c.getMethod("inflate", LayoutInflater.class);
                    binding = (ViewBinding) inflate.invoke(null, inflater);
                } catch (NoSuchMethodException merge) { // a <merge> layout inflates into a parent
                    Method inflate = c.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                    binding = (ViewBinding) inflate.invoke(null, inflater, new FrameLayout(context));
                }
                assertTrue(binding.getRoot() != null);
                inflated++;
            } catch (Throwable e) {
                Throwable cause = e;
                while (cause.getCause() != null) cause = cause.getCause();
                failed.add(name + ": " + cause);
            }
        }
        assertEquals("bindings that do not inflate:\n" + String.join("\n", failed), 0, failed.size());
        assertTrue(inflated > 400);
    }

    @Test
    public void manifestNamesTheLauncher() {
        Context context = ApplicationProvider.getApplicationContext();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(launch, 0);
        assertEquals(1, found.size());
        assertEquals("com.zaltalor.mobileprint.login.activity.welcome.WelcomeActivity", found.get(0).activityInfo.name);
    }
}
