/*
 * Binds the views of the hybrid web screen layout to typed fields, so callers can reach the web
 * view, its frame, the progress indicator, the title bar and the error panel without lookups.
 * inflate builds the view tree from activity_hybrid_base and hands it to bind. bind looks up each
 * required child in a fixed order and wraps the two included layouts in their own bindings. It
 * either returns a fully filled instance or throws, naming the first id it could not find.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.zaltalor.mobileprint.R;

public final class ActivityHybridBaseBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which is the one method the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flHybridWebBaseContainer;

  /**
   * Holds the binding of the included error layout rather than its raw root view, so the views
   * inside that include are reached through it.
   */
  @NonNull
  public final ItemContentErrorBinding icHybridWebBaseNetWorkError;

  @NonNull
  public final LayoutHybridBaseTitleBinding icHybridWebBaseTitleBar;

  @NonNull
  public final LinearProgressIndicator lPIHybridWebBaseProgressIndicator;

  /**
   * Holds the same object as rootView, because bind casts the one root into both; getRoot and main
   * return one instance.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final WebView wvHybridWebBaseContainer;

  private ActivityHybridBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flHybridWebBaseContainer,
      @NonNull ItemContentErrorBinding icHybridWebBaseNetWorkError,
      @NonNull LayoutHybridBaseTitleBinding icHybridWebBaseTitleBar,
      @NonNull LinearProgressIndicator lPIHybridWebBaseProgressIndicator,
      @NonNull ConstraintLayout main, @NonNull WebView wvHybridWebBaseContainer) {
    this.rootView = rootView;
    this.flHybridWebBaseContainer = flHybridWebBaseContainer;
    this.icHybridWebBaseNetWorkError = icHybridWebBaseNetWorkError;
    this.icHybridWebBaseTitleBar = icHybridWebBaseTitleBar;
    this.lPIHybridWebBaseProgressIndicator = lPIHybridWebBaseProgressIndicator;
    this.main = main;
    this.wvHybridWebBaseContainer = wvHybridWebBaseContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHybridBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHybridBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true the inflater would return the parent instead of
    // the layout root, and bind needs the layout root. Passing the parent still yields fitting
    // layout params. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_hybrid_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHybridBaseBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below. Reaching the return
    // means every required view was found.
    missingId: {
      id = R.id.flHybridWebBaseContainer;
      FrameLayout flHybridWebBaseContainer = ViewBindings.findChildViewById(rootView, id);
      if (flHybridWebBaseContainer == null) {
        break missingId;
      }

      id = R.id.icHybridWebBaseNetWorkError;
      View icHybridWebBaseNetWorkError = ViewBindings.findChildViewById(rootView, id);
      if (icHybridWebBaseNetWorkError == null) {
        break missingId;
      }
      // This nested bind runs only after the include's root view was found, and any exception it
      // throws is not caught here.
      ItemContentErrorBinding binding_icHybridWebBaseNetWorkError = ItemContentErrorBinding.bind(icHybridWebBaseNetWorkError);

      id = R.id.icHybridWebBaseTitleBar;
      View icHybridWebBaseTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (icHybridWebBaseTitleBar == null) {
        break missingId;
      }
      LayoutHybridBaseTitleBinding binding_icHybridWebBaseTitleBar = LayoutHybridBaseTitleBinding.bind(icHybridWebBaseTitleBar);

      id = R.id.lPIHybridWebBaseProgressIndicator;
      LinearProgressIndicator lPIHybridWebBaseProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (lPIHybridWebBaseProgressIndicator == null) {
        break missingId;
      }

      // The root view itself is the "main" layout
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.wvHybridWebBaseContainer;
      WebView wvHybridWebBaseContainer = ViewBindings.findChildViewById(rootView, id);
      if (wvHybridWebBaseContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new ActivityHybridBaseBinding((ConstraintLayout) rootView, flHybridWebBaseContainer,
          binding_icHybridWebBaseNetWorkError, binding_icHybridWebBaseTitleBar,
          lPIHybridWebBaseProgressIndicator, main, wvHybridWebBaseContainer);
    }
    // Example: if the progress indicator is absent, id still equals
    // R.id.lPIHybridWebBaseProgressIndicator, and the message ends with its package:type/entry
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
