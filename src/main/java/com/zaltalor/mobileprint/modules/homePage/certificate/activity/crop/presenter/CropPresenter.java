/*
 * Presenter for the crop screen, bound to ICropView through BasePresenter; it adds no members of
 * its own.
 */
package com.zaltalor.mobileprint.modules.homePage.certificate.activity.crop.presenter;

import com.zaltalor.mobileprint.base.BasePresenter;
import com.zaltalor.mobileprint.modules.homePage.certificate.activity.crop.view.ICropView;

public class CropPresenter extends BasePresenter<ICropView> implements ICropPresenter {
}
