/*
 * Presenter bound to IManageShareView that adds no members; its behaviour comes from
 * BasePresenter.
 */
package com.zaltalor.mobileprint.modules.myHome.manageShare.presenter;

import com.zaltalor.mobileprint.base.BasePresenter;
import com.zaltalor.mobileprint.modules.myHome.manageShare.view.IManageShareView;

public class ManageSharePresenter extends BasePresenter<IManageShareView> implements IManageSharePresenter {
}
