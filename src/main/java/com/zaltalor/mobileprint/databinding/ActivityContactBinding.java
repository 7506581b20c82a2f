/*
 * Binds the activity_contact layout's LinearLayout root to two AppCompatButtons, a
 * CustomErrorPageView, a ConstraintLayout, a RecyclerView and a nested title binding. Both inflate
 * methods end in bind, which looks up the six ids in field order and builds the binding only when
 * all of them are found. Otherwise it throws with the resource name of the first missing id.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

import widget.CustomErrorPageView;

public final class ActivityContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAddContract;

  @NonNull
  public final AppCompatButton btnOk;

  /**
   * Assigned from a generic lookup, so a view of another class under error_page makes bind throw
   * ClassCastException instead of reporting a missing id.
   */
  @NonNull
  public final CustomErrorPageView errorPage;

  /**
   * Typed as ConstraintLayout, so the view with id llEmpty must be one.
   */
  @NonNull
  public final ConstraintLayout llEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nested binding over the view with id title, created by ActivityTitleBinding.bind.
   */
  @NonNull
  public final ActivityTitleBinding title;

  private ActivityContactBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAddContract, @NonNull AppCompatButton btnOk,
      @NonNull CustomErrorPageView errorPage, @NonNull ConstraintLayout llEmpty,
      @NonNull RecyclerView recyclerView, @NonNull ActivityTitleBinding title) {
    this.rootView = rootView;
    this.btnAddContract = btnAddContract;
    this.btnOk = btnOk;
    this.errorPage = errorPage;
    this.llEmpty = llEmpty;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below so the inflated view, not
    // the parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnAddContract;
      AppCompatButton btnAddContract = ViewBindings.findChildViewById(rootView, id);
      if (btnAddContract == null) {
        break missingId;
      }

      id = R.id.btnOk;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.error_page;
      CustomErrorPageView errorPage = ViewBindings.findChildViewById(rootView, id);
      if (errorPage == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      ConstraintLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The title is looked up last, so a layout missing both recyclerView and title reports
      // recyclerView.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      ActivityTitleBinding binding_title = ActivityTitleBinding.bind(title);

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // have passed.
      return new ActivityContactBinding((LinearLayout) rootView, btnAddContract, btnOk, errorPage,
          llEmpty, recyclerView, binding_title);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
