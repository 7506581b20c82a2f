/*
 * View contract adding nothing beyond what IBaseView declares.
 */
package com.zaltalor.mobileprint.modules.myHome.instruction.view;

import com.zaltalor.mobileprint.base.IBaseView;

public interface IInstructionView extends IBaseView {
}
