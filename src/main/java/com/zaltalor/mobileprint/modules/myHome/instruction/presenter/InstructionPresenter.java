/*
 * Presenter bound to IInstructionView that adds no members; its behaviour comes from
 * BasePresenter.
 */
package com.zaltalor.mobileprint.modules.myHome.instruction.presenter;

import com.zaltalor.mobileprint.base.BasePresenter;
import com.zaltalor.mobileprint.modules.myHome.instruction.view.IInstructionView;

public class InstructionPresenter extends BasePresenter<IInstructionView> implements IInstructionPresenter {
}
