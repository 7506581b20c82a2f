/*
 * Declares a view interface that adds no methods beyond those of IBaseView.
 */
package com.zaltalor.mobileprint.modules.homePage.nfc.view;

import com.zaltalor.mobileprint.base.IBaseView;

public interface INFCView extends IBaseView{

}
