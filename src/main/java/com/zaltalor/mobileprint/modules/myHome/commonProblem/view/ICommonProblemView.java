/*
 * Declares no members of its own; it only extends IBaseView.
 */
package com.zaltalor.mobileprint.modules.myHome.commonProblem.view;

import com.zaltalor.mobileprint.base.IBaseView;

public interface ICommonProblemView extends IBaseView {
}
