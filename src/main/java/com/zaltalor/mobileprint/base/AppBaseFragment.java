package com.zaltalor.mobileprint.base;

import androidx.viewbinding.ViewBinding;

import com.zaltalor.mvp.base.MvpBaseInterface;
import com.zaltalor.mvp.base.MvpBasePresenter;

import mvp.CommonAppBaseFragment;

/**
 * mvp 框架 Fragment基类
 */

public abstract class AppBaseFragment<V extends MvpBaseInterface, P extends MvpBasePresenter<V>, VB extends ViewBinding> extends CommonAppBaseFragment<V, P, VB> {

}
