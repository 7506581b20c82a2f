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
                        signUrl[0] = "failed: " + clientException + " / " + serviceException;
                    }
                }, null);
        SignedIn.waitUntil(() -> signUrl[0] != null);
        assertArrayEquals(signUrl[0], content, TestApp.storage().object(signUrl[0]));
    }
}
