/*
 * View contract that adds nothing to MvpBaseInterface.
 */
package com.zaltalor.mobileprint.modules.myHome.serviceSupport.view;

import com.zaltalor.mvp.base.MvpBaseInterface;

public interface IServiceSupportView extends MvpBaseInterface {
}
