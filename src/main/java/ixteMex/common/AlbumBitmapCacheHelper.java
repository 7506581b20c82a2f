/*
 * One shared instance holds an LruCache sized in kilobytes, a synchronized set of paths on screen,
 * a two-thread pool and a main-thread Handler. getBitmap looks up a key built from the path and
 * the requested size. On a miss it queues a decode, which runs only if the path is in the show
 * list when a worker reaches it. The decode caches any result and posts it to the callback. A path
 * never added to the list is never decoded.
 */
package ixteMex.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Thumbnails of the album's pictures: decoded in the background at about the size asked for,
 * kept in a memory cache, and handed back on the main thread. A picture whose cell has left the
 * screen (no longer in the show list) is not decoded.
 */
public class AlbumBitmapCacheHelper {

    public interface ILoadImageCallback {
        void onLoadImageCallBack(Bitmap bitmap, String path, Object... objects);
    }

    private static volatile AlbumBitmapCacheHelper instance;

    private final LruCache<String, Bitmap> cache;
    private final Set<String> showList = Collections.synchronizedSet(new HashSet<>());
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AlbumBitmapCacheHelper() {
        // One eighth of the heap limit in KB; a 256 MB limit gives a 32768 KB cache.
        int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        cache = new LruCache<String, Bitmap>(maxKb) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Counts each entry in KB so it matches the limit above.
                return value.getByteCount() / 1024;
            }
        };
    }

    /**
     * Double-checked locking; the volatile field makes the built instance visible to other
     * threads.
     */
    public static AlbumBitmapCacheHelper getInstance() {
        if (instance == null) {
            synchronized (AlbumBitmapCacheHelper.class) {
                if (instance == null) {
                    instance = new AlbumBitmapCacheHelper();
                }
            }
        }
        return instance;
    }

    public void addPathToShowlist(String path) {
        showList.add(path);
    }

    public void removePathFromShowlist(String path) {
        showList.remove(path);
    }

    /**
     * The cached thumbnail of path, or null while it is decoded; the callback then gets it.
     */
    public Bitmap getBitmap(final String path, final int width, final int height,
                            final ILoadImageCallback callback, final Object... objects) {
        // The size is part of the key, so one path asked for at 100x100 and at 200x200 gives two
        // entries.
        final String key = path + "_" + width + "_" + height;
        Bitmap cached = cache.get(key);
        if (cached != null) {
            return cached;
        }
        executor.execute(() -> {
            // Checked when the task runs, not when it was queued, so a cell that left the screen
            // while waiting costs no decode and gets no callback.
            if (!showList.contains(path)) {
                return;
            }
            Bitmap bitmap = decode(path, width, height);
            // A failed decode is not cached but still reaches the callback as null.
            if (bitmap != null) {
                cache.put(key, bitmap);
            }
            mainHandler.post(() -> callback.onLoadImageCallBack(bitmap, path, objects));
        });
        return null;
    }

    private static Bitmap decode(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // A zero or negative size decodes at full resolution.
        if (width > 0 && height > 0) {
            // Doubles the sample while the halved image still covers the request. For 4000x3000
            // asked at 500x500, the sample goes 2, then 4, and stops because 3000/8 is 375, below
            // 500.
            while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
                sample *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
