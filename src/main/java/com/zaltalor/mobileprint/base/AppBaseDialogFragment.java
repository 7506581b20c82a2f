/*
 * Declares no members; it fixes the app's dialog fragments onto CommonAppBaseDialogFragment with
 * the same view, presenter and binding type parameters.
 */
package com.zaltalor.mobileprint.base;

import androidx.viewbinding.ViewBinding;

import com.zaltalor.mvp.base.MvpBaseInterface;
import com.zaltalor.mvp.base.MvpBasePresenter;

import mvp.CommonAppBaseDialogFragment;

public abstract class AppBaseDialogFragment<V extends MvpBaseInterface, P extends MvpBasePresenter<V>, VB extends ViewBinding> extends CommonAppBaseDialogFragment<V, P, VB> {



}
