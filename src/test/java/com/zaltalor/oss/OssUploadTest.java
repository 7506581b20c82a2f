/*
 * Exercises the object-storage upload from a cold start: the first upload call has no credentials,
 * and the test expects the manager to get them itself and then finish the upload. Each call
 * reports through a result callback into a one-slot array, and the test waits until that slot is
 * filled. It then reads the stored object back from the test app's storage by the returned URL and
 * compares its bytes with the file. The second test checks that two back-to-back uploads each
 * reach their own callback.
 */
package com.zaltalor.oss;

import static org.junit.Assert.assertArrayEquals;

import com.zaltalor.mobileprint.base.TestApp;
import com.zaltalor.mobileprint.modules.content.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Object storage upload as the picture-sending jobs start it: with no credentials yet, the manager
 * fetches them from the cloud and then goes on with the upload it was asked for.
 */
@RunWith(RobolectricTestRunner.class)
public class OssUploadTest {

    @Test
    public void uploadWithoutCredentialsFetchesThemAndGoesOn() throws Exception {
        // A real temporary file with known bytes, so the stored object can be compared byte for
        // byte.
        File page = File.createTempFile("page", ".jpg");
        byte[] content = "a page".getBytes(StandardCharsets.UTF_8);
        Files.write(page.toPath(), content);
        String[] signUrl = new String[1];
        DefaultOssManager.Companion.getInstance().uploadLocalFile(page.getName(), page.getPath(), null,
                new AbstractOssManager.OssUploadResultInterface() {
                    @Override
                    public void ossUploadSuccess(String originalUrl, String url) {
                        signUrl[0] = url;
                    }

                    @Override
                    public void ossUploadFailed(Throwable clientException, Throwable serviceException) {
                        // A failure still fills the slot, so the wait below ends and the failure
                        // text shows up as the assertion message.
                        signUrl[0] = "failed: " + clientException + " / " + serviceException;
                    }
                }, null);
        SignedIn.waitUntil(() -> signUrl[0] != null);
        // The slot serves both as the assertion message and as the key the stored object is looked
        // up by.
        assertArrayEquals(signUrl[0], content, TestApp.storage().object(signUrl[0]));
    }

    @Test
    public void twoUploadsStartedTogetherEachTellTheirOwnCaller() throws Exception {
        File first = File.createTempFile("first", ".pdf");
        Files.write(first.toPath(), "first work".getBytes(StandardCharsets.UTF_8));
        File second = File.createTempFile("second", ".pdf");
        Files.write(second.toPath(), "second work".getBytes(StandardCharsets.UTF_8));
        OssManager oss = OssManager.Companion.getInstance();
        // A first upload has the manager fetch its credentials.
        String[] earlier = new String[1];
        oss.uploadLocalFile(first.getName(), first.getPath(), "box", "180", answer(earlier));
        // Waiting for this first result means the two uploads below start with credentials already
        // fetched.
        SignedIn.waitUntil(() -> earlier[0] != null);
        // Then two works are sent one right after the other.
        String[] one = new String[1];
        String[] two = new String[1];
        oss.uploadLocalFile(first.getName(), first.getPath(), "box", "180", answer(one));
        // Both uploads start before any wait; a result delivered to the wrong caller shows up as a
        // byte mismatch, since the two files hold different text.
        oss.uploadLocalFile(second.getName(), second.getPath(), "box", "180", answer(two));
        SignedIn.waitUntil(() -> one[0] != null && two[0] != null);
        assertArrayEquals(one[0], Files.readAllBytes(first.toPath()), TestApp.storage().object(one[0]));
        assertArrayEquals(two[0], Files.readAllBytes(second.toPath()), TestApp.storage().object(two[0]));
    }

    /**
     * Builds a callback that writes the signed URL, or a failure text, into the given one-slot
     * array.
     */
    private static OssManager.OssUploadResultInterface answer(String[] signUrl) {
        return new OssManager.OssUploadResultInterface() {
            @Override
            public void ossUploadSuccess(String originalUrl, String url) {
                signUrl[0] = url;
            }

            @Override
            public void ossUploadFailed(Throwable clientException, Throwable serviceException) {
                signUrl[0] = "failed: " + clientException + " / " + serviceException;
            }
        };
    }
}
