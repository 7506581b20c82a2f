// Stand-in for mylhyl zxing's ScannerView: a camera preview with a scan frame and a tip. Preview
// frames are decoded with ZXing core off the main thread; the first code found stops decoding
// and goes to the completion listener until restartPreviewAfterDelay.
package com.mylhyl.zxing.scanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;

import java.io.IOException;

@SuppressWarnings("deprecation")
public class ScannerView extends FrameLayout implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private final SurfaceView mSurfaceView;
    private final FrameOverlay mOverlay;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final FrameDecoder mDecoder = new FrameDecoder();
    private OnScannerCompletionListener mListener;
    private ScannerOptions mOptions = new ScannerOptions.Builder().build();
    private Camera mCamera;
    private HandlerThread mDecodeThread;
    private Handler mDecodeHandler;
    private boolean mSurfaceReady;
    private boolean mResumed;
    private volatile boolean mDecoding;
    private volatile boolean mFound;

    public ScannerView(Context context) {
        this(context, null);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSurfaceView = new SurfaceView(context);
        mSurfaceView.getHolder().addCallback(this);
        addView(mSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mOverlay = new FrameOverlay(context);
        addView(mOverlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Of these options, this stub uses only the tip text and the tip text size, which the overlay
     * reads each time it redraws. mylhyl's ScannerView also applies the other settings, such as
     * the look of the frame and the laser line.
     */
    public void setScannerOptions(ScannerOptions options) {
        mOptions = options;
        mOverlay.invalidate();
    }

    public void setOnScannerCompletionListener(OnScannerCompletionListener listener) {
        mListener = listener;
    }

    public void onResume() {
        mResumed = true;
        mFound = false;
        if (mDecodeThread == null) {
            mDecodeThread = new HandlerThread("ScannerView-decode");
            mDecodeThread.start();
            mDecodeHandler = new Handler(mDecodeThread.getLooper());
        }
        openCamera();
    }

    public void onPause() {
        mResumed = false;
        closeCamera();
        if (mDecodeThread != null) {
            mDecodeThread.quitSafely();
            mDecodeThread = null;
            mDecodeHandler = null;
        }
    }

    /** Decoding starts again after delayMillis. */
    public void restartPreviewAfterDelay(long delayMillis) {
        mMainHandler.postDelayed(() -> {
            mFound = false;
            if (mCamera != null) {
                mCamera.setOneShotPreviewCallback(this);
            }
        }, delayMillis);
    }

    private void openCamera() {
        if (!mResumed || !mSurfaceReady || mCamera != null) {
            return;
        }
        try {
            mCamera = Camera.open();
            if (mCamera == null) {
                return;
            }
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(mSurfaceView.getHolder());
            Camera.Parameters parameters = mCamera.getParameters();
            if (parameters.getSupportedFocusModes() != null && parameters.getSupportedFocusModes()
                    .contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                mCamera.setParameters(parameters);
            }
            mCamera.startPreview();
            mCamera.setOneShotPreviewCallback(this);
        } catch (IOException | RuntimeException e) {
            closeCamera();
        }
    }

    private void closeCamera() {
        if (mCamera != null) {
            mCamera.setOneShotPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        if (mFound || mDecoding || mDecodeHandler == null || data == null) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        final int width = size.width;
        final int height = size.height;
        mDecoding = true;
        mDecodeHandler.post(() -> {
            Result result = mDecoder.decode(data, width, height);
            mDecoding = false;
            if (result == null) {
                mMainHandler.post(() -> {
                    if (mCamera != null && !mFound) {
                        mCamera.setOneShotPreviewCallback(this);
                    }
                });
                return;
            }
            mFound = true;
            final Bitmap barcode = FrameDecoder.toBitmap(data, width, height);
            final ParsedResult parsed = ResultParser.parseResult(result);
            mMainHandler.post(() -> {
                if (mListener != null) {
                    mListener.onScannerCompletion(result, parsed, barcode);
                }
            });
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceReady = false;
        closeCamera();
    }

    /** Dims the screen outside the scan square and writes the tip below it. */
    private final class FrameOverlay extends View {
        private final Paint mMaskPaint = new Paint();
        private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mTipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        FrameOverlay(Context context) {
            super(context);
            mMaskPaint.setColor(0x60000000);
            mFramePaint.setColor(0xFF00C853);
            mFramePaint.setStyle(Paint.Style.STROKE);
            mFramePaint.setStrokeWidth(4f);
            mTipPaint.setColor(0xFFFFFFFF);
            mTipPaint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int w = getWidth();
            int h = getHeight();
            int side = Math.min(w, h) * 3 / 4;
            Rect frame = new Rect((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
            canvas.drawRect(0, 0, w, frame.top, mMaskPaint);
            canvas.drawRect(0, frame.top, frame.left, frame.bottom, mMaskPaint);
            canvas.drawRect(frame.right, frame.top, w, frame.bottom, mMaskPaint);
            canvas.drawRect(0, frame.bottom, w, h, mMaskPaint);
            canvas.drawRect(frame, mFramePaint);
            String tip = mOptions.getTipText();
            if (tip != null && !tip.isEmpty()) {
                mTipPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                        mOptions.getTipTextSize(), getResources().getDisplayMetrics()));
                canvas.drawText(tip, w / 2f, frame.bottom + mTipPaint.getTextSize() * 2, mTipPaint);
            }
        }
    }
}
