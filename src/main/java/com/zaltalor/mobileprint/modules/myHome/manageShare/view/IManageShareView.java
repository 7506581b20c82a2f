/*
 * View contract adding nothing beyond what IBaseView declares.
 */
package com.zaltalor.mobileprint.modules.myHome.manageShare.view;

import com.zaltalor.mobileprint.base.IBaseView;

public interface IManageShareView extends IBaseView {
}
