/*
 * Empty view contract that adds nothing beyond what IBaseView declares.
 */
package com.zaltalor.mobileprint.modules.content.testpaper.view;

import com.zaltalor.mobileprint.base.IBaseView;

public interface IPhoneScanView extends IBaseView {



}
