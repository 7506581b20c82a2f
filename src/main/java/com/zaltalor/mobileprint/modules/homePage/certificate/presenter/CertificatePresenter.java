/*
 * Presenter for the certificate screen that keeps the host Activity and view, and maps a camera
 * overlay type to the drawable used as its mask image. getMaskImage reads no state, so it can be
 * called at any time after construction.
 */
package com.zaltalor.mobileprint.modules.homePage.certificate.presenter;

import android.app.Activity;

import com.camera.CameraActivity;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.base.BasePresenter;
import com.zaltalor.mobileprint.modules.homePage.certificate.view.ICertificateView;

public class CertificatePresenter extends BasePresenter<ICertificateView> implements ICertificatePresenter {
    Activity activity;

    public CertificatePresenter(Activity activity, ICertificateView mView) {
        this.activity = activity;
        this.mView = mView;
    }

    /**
     * Tests the type against six overlay types in turn and returns the matching mipmap resource
     * id; for example IDCARD_NEGATIVE yields R.mipmap.idcard_negative.
     */
    public int getMaskImage(CameraActivity.MongolianLayerType type) {
        if (type == CameraActivity.MongolianLayerType.BANK_CARD) {
            return R.mipmap.bank_card;
        } else if (type == CameraActivity.MongolianLayerType.HK_MACAO_TAIWAN_PASSES_POSITIVE) {
            return R.mipmap.hk_macao_taiwan_passes_positive;
        } else if (type == CameraActivity.MongolianLayerType.HK_MACAO_TAIWAN_PASSES_NEGATIVE) {
            return R.mipmap.hk_macao_taiwan_passes_negative;
        } else if (type == CameraActivity.MongolianLayerType.IDCARD_POSITIVE) {
            return R.mipmap.idcard_positive;
        } else if (type == CameraActivity.MongolianLayerType.IDCARD_NEGATIVE) {
            return R.mipmap.idcard_negative;
        } else if (type == CameraActivity.MongolianLayerType.PASSPORT_PERSON_INFO) {
            return R.mipmap.passport_person_info;
        }
        // Any other type, including null (every == test fails), returns 0, which is not a valid
        // resource id, so a caller has to check the result before loading it.
        return 0;
    }


}
