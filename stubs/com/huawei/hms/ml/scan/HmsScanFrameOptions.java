// Stand-in for Huawei HMS Scan's HmsScanFrameOptions: which codes to look for and how.
package com.huawei.hms.ml.scan;

public class HmsScanFrameOptions {

    private final int mScanTypes;
    private final boolean mMultiMode;
    private final boolean mPhotoMode;

    private HmsScanFrameOptions(Creator creator) {
        mScanTypes = creator.mScanTypes;
        mMultiMode = creator.mMultiMode;
        mPhotoMode = creator.mPhotoMode;
    }

    public int getScanTypes() {
        return mScanTypes;
    }

    public boolean isMultiMode() {
        return mMultiMode;
    }

    public boolean isPhotoMode() {
        return mPhotoMode;
    }

    public static class Creator {
        private int mScanTypes = HmsScan.QRCODE_SCAN_TYPE;
        private boolean mMultiMode;
        private boolean mPhotoMode;

        public Creator setHmsScanTypes(int type, int... otherTypes) {
            int types = type;
            for (int other : otherTypes) {
                types |= other;
            }
            mScanTypes = types;
            return this;
        }

        public Creator setMultiMode(boolean multiMode) {
            mMultiMode = multiMode;
            return this;
        }

        /** Results are always returned parsed (as text) here. */
        public Creator setParseResult(boolean parseResult) {
            return this;
        }

        public Creator setPhotoMode(boolean photoMode) {
            mPhotoMode = photoMode;
            return this;
        }

        public HmsScanFrameOptions create() {
            return new HmsScanFrameOptions(this);
        }
    }
}
