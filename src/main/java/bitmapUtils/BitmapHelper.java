/*
 * Loads print and fax job images off the calling thread and hands the bitmaps back through
 * callbacks. A single lazily created instance owns a thread pool. Each request builds a Handler on
 * the calling thread, runs the file read on the pool and posts the result back to that Handler,
 * which invokes the callback. Image paths come from shared lists in CommonVariables and are read
 * when the task runs, not when the request is made.
 */
package bitmapUtils;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import ixteMex.common.CommonFunction;
import ixteMex.params.CommonVariables;

public class BitmapHelper {

    /**
     * This is volatile so that the double-checked locking in getInstance never hands out a partly
     * built object.
     */
    private static volatile BitmapHelper instance;

    /**
     * The pool has a core size of 2, a maximum of 5 and a 10 second idle timeout. Because the
     * queue is unbounded, the pool adds threads beyond the core two only when the queue is full.
     * In practice at most two loads run at once, and the rest wait in order.
     */
    ThreadPoolExecutor tpe = new ThreadPoolExecutor(2, 5, 10,
            TimeUnit.SECONDS, new LinkedBlockingQueue());

    public static BitmapHelper getInstance() {
        if (instance == null) {
            synchronized (BitmapHelper.class) {
                if (instance == null) {
                    instance = new BitmapHelper();
                }
            }
        }
        return instance;
    }

    private BitmapHelper() {
    }

    /**
     * Receives one bitmap on the thread that made the request.
     */
    public static interface ILoadImageCallback {
        public void onLoadImageCallBack(Bitmap bitmap);
    }

    public static interface ILoadImageAllCallback {
        public void onLoadImageCallBack(List<Bitmap> bitmaps);
    }

    /**
     * Loads the preview image at the given position asynchronously; always returns null.
     */
    public Bitmap getBitmap(final int position, final ILoadImageCallback callback) {
        getBitmapInTask(position, callback);
        return null;
    }

    private void getBitmapInTask(final int position, final ILoadImageCallback callback) {

        // The no-argument Handler binds to the calling thread's Looper. These methods must
        // therefore be called from a thread that has one, and the callback runs on that thread.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                Bitmap bitmap = (Bitmap) msg.obj;
                callback.onLoadImageCallBack(bitmap);
            }
        };
        tpe.execute(new Runnable() {
            @Override
            public void run() {
                // position is looked up when the task runs. An index past the end of the list
                // throws inside the pool thread, and the callback is never called.
                Bitmap bitmap = CommonFunction.getImageBitmap(CommonVariables.gPrintFaxPreviewJobPath.get(position));
                Message message = Message.obtain();
                message.obj = bitmap;
                handler.sendMessage(message);
            }
        });

    }

    /**
     * Loads the job image at the given position asynchronously; always returns null.
     */
    public Bitmap getBitmapCertificate(final int position, final ILoadImageCallback callback) {
        getBitmapInTaskCertificate(position, callback);
        return null;
    }

    private void getBitmapInTaskCertificate(final int position, final ILoadImageCallback callback) {

        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                Bitmap bitmap = (Bitmap) msg.obj;
                callback.onLoadImageCallBack(bitmap);
            }
        };
        tpe.execute(new Runnable() {
            @Override
            public void run() {
                // Same flow as getBitmapInTask, but the path comes from gPrintFaxJobPath instead
                // of the preview list.
                Bitmap bitmap = CommonFunction.getImageBitmap(CommonVariables.gPrintFaxJobPath.get(position));
                Message message = Message.obtain();
                message.obj = bitmap;
                handler.sendMessage(message);
            }
        });

    }

    public void getBitmapAllInTask(final ILoadImageAllCallback callback) {
        List<Bitmap> bitmaps = new ArrayList<>();
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // The message contents are ignored; the callback gets the shared list, which the
                // worker filled before sending.
                callback.onLoadImageCallBack(bitmaps);
            }
        };
        tpe.execute(new Runnable() {
            @Override
            public void run() {
                // Bitmaps are added in path order, so index i in the result matches index i in
                // gPrintFaxPreviewJobPath. An empty path list yields an empty result.
                for (int i = 0; i < CommonVariables.gPrintFaxPreviewJobPath.size(); i++) {
                    Bitmap bitmap = CommonFunction.getImageBitmap(CommonVariables.gPrintFaxPreviewJobPath.get(i));
                    bitmaps.add(bitmap);
                }
                handler.sendEmptyMessage(1);
            }
        });

    }
}
