package utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** HEIF pictures are told apart from other pictures by their file header. */
@RunWith(RobolectricTestRunner.class)
public class ImageFileUtilsTest {

    private static String file(byte[] head) throws Exception {
        File file = File.createTempFile("picture", ".img");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(head);
        }
        return file.getPath();
    }

    @Test
    public void onlyAHeifHeaderCountsAsHeif() throws Exception {
        byte[] heic = "\0\0\0\u0018ftypheic\0\0\0\0".getBytes(StandardCharsets.ISO_8859_1);
        assertTrue(ImageFileUtils.isHeif(file(heic)));
        assertFalse(ImageFileUtils.isHeif(file("RIFF\u0024\0\0\0WEBPVP8 ".getBytes(StandardCharsets.ISO_8859_1))));
        assertFalse(ImageFileUtils.isHeif(file("II*\0\u0008\0\0\0".getBytes(StandardCharsets.ISO_8859_1))));
        assertFalse(ImageFileUtils.isHeif(file(new byte[0])));
    }
}
