/*
 * Presenter bound to INFCView that adds no members, so all behaviour comes from BasePresenter.
 */
package com.zaltalor.mobileprint.modules.homePage.nfc.presenter;

import com.zaltalor.mobileprint.base.BasePresenter;
import com.zaltalor.mobileprint.modules.homePage.nfc.view.INFCView;

public class NFCPresenter extends BasePresenter<INFCView> implements INFCPresenter {

}
