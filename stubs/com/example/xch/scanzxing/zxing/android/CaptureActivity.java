// Stand-in for the QR scanner module's CaptureActivity: a full-screen camera scanner (the
// ScannerView stand-in, decoding with ZXing core). A found code goes to the RawResult callback
// when one is set; otherwise it is returned to the caller as the activity result (text under
// DECODED_CONTENT_KEY, a small picture of the frame under DECODED_BITMAP_KEY).
package com.example.xch.scanzxing.zxing.android;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.zxing.Result;
import com.mylhyl.zxing.scanner.ScannerView;

public class CaptureActivity extends Activity {

    public static final int REQUEST_CODE_SCAN = 0x0000C0DE;
    public static final String DECODED_CONTENT_KEY = "codedContent";
    public static final String DECODED_BITMAP_KEY = "codedBitmap";

    private static final int REQUEST_CAMERA = 0x0000CA;
    private static final int MAX_RESULT_BITMAP_SIDE = 320;

    /** Receives each decoded code instead of the activity result. */
    public interface RawResult {
        void getRawResult(Result rawResult);
    }

    private ScannerView mScannerView;
    private RawResult mRawResult;

    public void setRawResult(RawResult rawResult) {
        mRawResult = rawResult;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mScannerView = new ScannerView(this);
        setContentView(mScannerView);
        mScannerView.setOnScannerCompletionListener((rawResult, parsedResult, barcode) -> {
            if (mRawResult != null) {
                mRawResult.getRawResult(rawResult);
                mScannerView.restartPreviewAfterDelay(1000);
                return;
            }
            Intent data = new Intent();
            data.putExtra(DECODED_CONTENT_KEY, rawResult.getText());
            if (barcode != null) {
                data.putExtra(DECODED_BITMAP_KEY, shrink(barcode));
            }
            setResult(RESULT_OK, data);
            finish();
        });
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mScannerView.onPause();
            mScannerView.onResume();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mScannerView.onResume();
    }

    @Override
    protected void onPause() {
        mScannerView.onPause();
        super.onPause();
    }

    private static Bitmap shrink(Bitmap bitmap) {
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest <= MAX_RESULT_BITMAP_SIDE) {
            return bitmap;
        }
        float scale = (float) MAX_RESULT_BITMAP_SIDE / longest;
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
    }
}
