package com.camera;

/**
 * Holds the mask types of the certificate camera.
 */
public final class CameraActivity {

    private CameraActivity() {
    }

    /**
     * Which document outline the camera mask shows.
     */
    public enum MongolianLayerType {
        BANK_CARD,
        HK_MACAO_TAIWAN_PASSES_POSITIVE,
        HK_MACAO_TAIWAN_PASSES_NEGATIVE,
        IDCARD_POSITIVE,
        IDCARD_NEGATIVE,
        PASSPORT_PERSON_INFO
    }
}
