package mimetype;

import java.util.HashSet;

public class FileExtensionGroup {

    static public final class AudioExtensions extends FileExtensionGroup {
        public AudioExtensions() {
            super("audio");
            extensions.add("wav");
            extensions.add("mp3");
            extensions.add("wma");
            extensions.add("amr");
            extensions.add("aac");
            extensions.add("flac");
            extensions.add("mid");
            extensions.add("mp2");
            extensions.add("ac3");
            extensions.add("ogg");
            extensions.add("ape");
            extensions.add("m4a");
        }
    }

    static public final class VideoExtensions extends FileExtensionGroup {
        public VideoExtensions() {
            super("video");
            extensions.add("mp4");
            extensions.add("avi");
            extensions.add("mpg");
            extensions.add("mov");
            extensions.add("swf");
            extensions.add("3gp");
            extensions.add("flv");
            extensions.add("wmv");
            extensions.add("vob");
            extensions.add("rmvb");
            extensions.add("rm");
            extensions.add("mkv");
        }
    }

    /**
     * MimeUtils reports archive extensions as application/ plus the extension itself, so rar
     * yields application/rar.
     */
    static public final class ArchiveExtensions extends FileExtensionGroup {
        public ArchiveExtensions() {
            super("application");
            extensions.add("rar");
            extensions.add("z");
            extensions.add("7z");
        }
    }

    static public final class ImageExtensions extends FileExtensionGroup {
        public ImageExtensions() {
            super("image");
            extensions.add("jpg");
            extensions.add("gif");
            extensions.add("png");
            extensions.add("jpeg");
            extensions.add("bmp");
            extensions.add("webp");
            extensions.add("tif");
            extensions.add("tga");
            extensions.add("ico");
            extensions.add("heic");
            extensions.add("heif");
        }
    }

    /**
     * The shared instances are built once at class load; their sets are public and mutable, so any
     * add made through them is seen by every caller.
     */
    public static final AudioExtensions audio = new AudioExtensions();
    public static final VideoExtensions video = new VideoExtensions();
    public static final ArchiveExtensions archive = new ArchiveExtensions();
    public static final ImageExtensions image = new ImageExtensions();

    /**
     * Raw set of extension strings without a leading dot; matching is exact, so callers must
     * lowercase before calling contains.
     */
    public HashSet extensions = new HashSet();

    public FileExtensionGroup() {}

    public FileExtensionGroup(String type) {
        this();
    }
}
