// Stand-in for mylhyl zxing's ScannerOptions: the tip shown under the scan frame.
package com.mylhyl.zxing.scanner;

/**
 * Keeps only the tip; the library's options also set the frame, laser and camera.
 */
public final class ScannerOptions {

    private final String mTipText;
    private final int mTipTextSize;

    private ScannerOptions(Builder builder) {
        mTipText = builder.mTipText;
        mTipTextSize = builder.mTipTextSize;
    }

    public String getTipText() {
        return mTipText;
    }

    /** In sp. */
    public int getTipTextSize() {
        return mTipTextSize;
    }

    public static final class Builder {
        private String mTipText = "";
        private int mTipTextSize = 15;

        public Builder setTipText(String tipText) {
            mTipText = tipText;
            return this;
        }

        public Builder setTipTextSize(int tipTextSize) {
            mTipTextSize = tipTextSize;
            return this;
        }

        public ScannerOptions build() {
            return new ScannerOptions(this);
        }
    }
}
