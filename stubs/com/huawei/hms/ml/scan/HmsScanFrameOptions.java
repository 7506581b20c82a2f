// Stand-in for Huawei HMS Scan's HmsScanFrameOptions: how to look for codes in a picture.
package com.huawei.hms.ml.scan;

public class HmsScanFrameOptions {

    private final boolean mMultiMode;
    private final boolean mPhotoMode;

    private HmsScanFrameOptions(Creator creator) {
        mMultiMode = creator.mMultiMode;
        mPhotoMode = creator.mPhotoMode;
    }

    public boolean isMultiMode() {
        return mMultiMode;
    }

    public boolean isPhotoMode() {
        return mPhotoMode;
    }

    public static class Creator {
        private boolean mMultiMode;
        private boolean mPhotoMode;

        /** Only QR codes are looked for here, the one type the app asks for. */
        public Creator setHmsScanTypes(int type, int... otherTypes) {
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
