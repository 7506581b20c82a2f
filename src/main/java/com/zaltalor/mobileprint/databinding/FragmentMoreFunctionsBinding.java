/*
 * Binds the more-functions layout under a ConstraintLayout root, giving typed access to an error
 * page view, a content container, a nested title binding, a functions list and a tab strip. Each
 * inflate path hands the root to bind, which resolves the five children by ID in declaration order
 * and throws naming the first one absent.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.zaltalor.mobileprint.R;

import widget.CustomErrorPageView;

public final class FragmentMoreFunctionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomErrorPageView cePVErrorView;

  @NonNull
  public final ConstraintLayout clMFTContentContainer;

  /**
   * Wraps the included title layout as its own binding, so callers reach its children through this
   * object rather than by ID.
   */
  @NonNull
  public final ActivityTitleBinding icMFTitle;

  @NonNull
  public final RecyclerView rvMFFunctionsView;

  @NonNull
  public final TabLayout tlMFFunctionTypeTabLayout;

  private FragmentMoreFunctionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomErrorPageView cePVErrorView,
      @NonNull ConstraintLayout clMFTContentContainer, @NonNull ActivityTitleBinding icMFTitle,
      @NonNull RecyclerView rvMFFunctionsView, @NonNull TabLayout tlMFFunctionTypeTabLayout) {
    this.rootView = rootView;
    this.cePVErrorView = cePVErrorView;
    this.clMFTContentContainer = clMFTContentContainer;
    this.icMFTitle = icMFTitle;
    this.rvMFFunctionsView = rvMFFunctionsView;
    this.tlMFFunctionTypeTabLayout = tlMFFunctionTypeTabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreFunctionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreFunctionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but never lets the inflater attach. When
    // attachToParent is true the root is added explicitly, so bind sees the same view either way.
    View root = inflater.inflate(R.layout.fragment_more_functions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreFunctionsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Order matters for error reporting: if both the error page and the tab layout are absent,
      // the exception names cePVErrorView because it is checked first.
      id = R.id.cePVErrorView;
      CustomErrorPageView cePVErrorView = ViewBindings.findChildViewById(rootView, id);
      if (cePVErrorView == null) {
        break missingId;
      }

      id = R.id.clMFTContentContainer;
      ConstraintLayout clMFTContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (clMFTContentContainer == null) {
        break missingId;
      }

      id = R.id.icMFTitle;
      View icMFTitle = ViewBindings.findChildViewById(rootView, id);
      if (icMFTitle == null) {
        break missingId;
      }
      // The included title is bound before the list and tabs are looked up, so any exception from
      // ActivityTitleBinding.bind escapes without those IDs being checked.
      ActivityTitleBinding binding_icMFTitle = ActivityTitleBinding.bind(icMFTitle);

      id = R.id.rvMFFunctionsView;
      RecyclerView rvMFFunctionsView = ViewBindings.findChildViewById(rootView, id);
      if (rvMFFunctionsView == null) {
        break missingId;
      }

      id = R.id.tlMFFunctionTypeTabLayout;
      TabLayout tlMFFunctionTypeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tlMFFunctionTypeTabLayout == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout; otherwise this
      // throws ClassCastException even though all children were found.
      return new FragmentMoreFunctionsBinding((ConstraintLayout) rootView, cePVErrorView,
          clMFTContentContainer, binding_icMFTitle, rvMFFunctionsView, tlMFFunctionTypeTabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
