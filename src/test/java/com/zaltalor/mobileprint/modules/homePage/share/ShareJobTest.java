/*
 * Robolectric tests share files into ShareActivity as ACTION_SEND_MULTIPLE content URIs and follow
 * the intents that it and then the main screen start. Before each test the user is marked as
 * having agreed and installed on an earlier start, and a FileProvider is registered under
 * AUTHORITY so shared files get content URIs. shared writes each file under cacheDir/outside and
 * registers its bytes with the shadow content resolver; share waits for the screen ShareActivity
 * opens. mainScreenOpens replays that intent into MainActivity and returns the screens it opened,
 * in start order. The tests check where copies land, their order, and which screen each file type
 * reaches.
 */
package com.zaltalor.mobileprint.modules.homePage.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;

import androidx.core.content.IntentCompat;
import androidx.core.content.FileProvider;
import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.Utils;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.bean.ImageCropBean;
import com.zaltalor.mobileprint.main.MainActivity;
import com.zaltalor.mobileprint.modules.homePage.picture.PicturePrintPreviewActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sharepresenter.ShareCommon;
import sharepresenter.SharedPreferencesUtils;
import utils.CommonApp;

/** Files shared from another app reach the main screen through ShareActivity and Share. */
@RunWith(RobolectricTestRunner.class)
public class ShareJobTest {

    /**
     * Must match both the authority given to the provider in the setup and the one passed to
     * getUriForFile.
     */
    private static final String AUTHORITY = "com.zaltalor.mobileprint.fileprovider";

    private Application app;

    @Before
    public void agreedAndInstalled() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        CommonApp.app = app;
        Utils.init(app);
        // The user agreed on an earlier start, and the render and model files were installed then.
        SharedPreferencesUtils.putBean(app, "VERSION_NAME", "1.1.61");
        write(new File(app.getFilesDir(), "do/installResult"), "B301D6E0B2C11E6B8299E1DE015F939D");
        write(new File(app.getFilesDir(), "models/installResult"), "19B82673DE775813F56513C61B935F1A");
        shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
        ProviderInfo info = new ProviderInfo();
        info.authority = AUTHORITY;
        info.packageName = app.getPackageName();
        info.applicationInfo = app.getApplicationInfo();
        // FileProvider refuses to attach unless grantUriPermissions is set.
        info.grantUriPermissions = true;
        info.metaData = new Bundle();
        // The meta-data key FileProvider reads for its paths XML; getUriForFile throws
        // IllegalArgumentException for a file under no listed path.
        info.metaData.putInt("android.support.FILE_PROVIDER_PATHS", R.xml.file_paths);
        // Attaching the provider here is what lets getUriForFile resolve AUTHORITY.
        Robolectric.buildContentProvider(FileProvider.class).create(info);
    }

    private static File write(File file, String text) throws Exception {
        // Creates any missing parent directories; its result is not checked, so a failure shows up
        // as the FileOutputStream failing.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }

    private Uri shared(String name, String text) throws Exception {
        return shared(name, text.getBytes(StandardCharsets.UTF_8));
    }

    private Uri shared(String name, byte[] content) throws Exception {
        // The file must lie under a path listed in file_paths, or the getUriForFile below throws.
        File file = new File(app.getCacheDir(), "outside/" + name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content);
        Uri uri = FileProvider.getUriForFile(app, AUTHORITY, file);
        // The sharing app's stream (Robolectric's file descriptors need java.io open to reflection).
        shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(content));
        return uri;
    }

    /** A photo the sharing app holds. */
    private Uri sharedPhoto(String name) throws Exception {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A blank 300×400 RGB image encoded in memory, so the shared bytes form a real JPEG.
        ImageIO.write(new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        return shared(name, jpeg.toByteArray());
    }

    /** The main screen takes the share and opens what it opens: those screens' intents, in order. */
    private List<Intent> mainScreenOpens(Intent share) {
        // The main screen is built with the share intent itself, as ShareActivity handed it on.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, share).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<Intent> opened = new ArrayList<>();
        // Robolectric hands out the latest first.
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            // Inserting each popped intent at index 0 reverses the order: if preview then print
            // were started, print is popped first, and the list ends as [preview, print].
            opened.add(0, next);
        }
        return opened;
    }

    /** Shares the uris, waits for the screen it opens next and returns that intent. */
    private Intent share(ArrayList<Uri> uris) throws Exception {
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("*/*")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.setClass(app, ShareActivity.class);
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        // Up to 200 rounds of 25 ms, about 5 s; the looper is idled first in each round so posted
        // copy results can start the next screen.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("no screen opened after the share");
    }

    @Test
    public void twoSharedDocumentsOpenTheMainScreenWithTheirCopies() throws Exception {
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(shared("report.pdf", "%PDF-1.4 report"));
        uris.add(shared("notes.txt", "two lines\nof notes"));

        Intent next = share(uris);

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra(ShareCommon.type, 0));
        String[] files = next.getStringArrayExtra(ShareCommon.fileList);
        assertNotNull(files);
        assertEquals(2, files.length);
        for (String path : files) {
            File copy = new File(path);
            assertTrue(path, copy.exists());
            // Each copy lands in a shareHistory directory, and the asserts below show the shared
            // order is kept.
            assertTrue(path, copy.getParent().endsWith("shareHistory"));
        }
        assertTrue(files[0].endsWith("report.pdf"));
        assertTrue(files[1].endsWith("notes.txt"));
    }

    @Test
    public void twoSharedPhotosAreBothInThePicturePreview() throws Exception {
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(sharedPhoto("beach.jpg"));
        uris.add(sharedPhoto("hills.jpg"));

        List<Intent> opened = mainScreenOpens(share(uris));

        assertEquals(1, opened.size());
        assertEquals(PicturePrintPreviewActivity.class.getName(), opened.get(0).getComponent().getClassName());
        PicturePrintPreviewActivity preview = Robolectric.buildActivity(PicturePrintPreviewActivity.class, opened.get(0)).setup().get();
        // The image list is a static in the companion object and fills in after the screen starts,
        // so it is polled for up to 250 rounds of 20 ms.
        for (int i = 0; i < 250 && PicturePrintPreviewActivity.Companion.getPicturePrintImageEntityList().size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(2, PicturePrintPreviewActivity.Companion.getPicturePrintImageEntityList().size());
        preview.finish();
        // Cleared because the static list would otherwise carry both photos into later tests.
        PicturePrintPreviewActivity.Companion.getPicturePrintImageEntityList().clear();
    }

    @Test
    public void aSharedPdfAndPhotoEachReachTheScreenThatPrintsThem() throws Exception {
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(shared("report.pdf", "%PDF-1.4 report"));
        uris.add(sharedPhoto("beach.jpg"));

        List<Intent> opened = mainScreenOpens(share(uris));

        // A mixed share opens two screens: the photo preview first, then the print action with the
        // document list.
        assertEquals(2, opened.size());
        assertEquals(PicturePrintPreviewActivity.class.getName(), opened.get(0).getComponent().getClassName());
        ArrayList<ImageCropBean> photos = IntentCompat.getParcelableArrayListExtra(opened.get(0),
                PicturePrintPreviewActivity.KEY_IMAGE_CROP_BEAN_LIST, ImageCropBean.class);
        assertEquals(1, photos.size());
        assertTrue(photos.get(0).getPath().endsWith("beach.jpg"));
        assertEquals("com.oem.mobileprint.PrintActivity", opened.get(1).getAction());
        ArrayList<String> document = opened.get(1).getStringArrayListExtra("file_list");
        assertEquals(1, document.size());
        assertTrue(document.get(0).endsWith("report.pdf"));
    }

    @Test
    public void aFileOfNoKnownTypeIsNotKept() throws Exception {
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(shared("tune.mid", "MThd"));

        Intent next = share(uris);

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5, next.getIntExtra(ShareCommon.type, 0));
        // The file list extra is still present but holds no entry for a file of no known type.
        assertEquals(0, next.getStringArrayExtra(ShareCommon.fileList).length);
    }
}
