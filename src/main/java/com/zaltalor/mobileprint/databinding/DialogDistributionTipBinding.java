/*
 * Binds the dialog_distribution_tip layout, whose root is a LinearLayout, to three fields: a
 * Button, a DocLineView and a ViewPager. inflate builds the tree, and bind checks the three ids in
 * order, either returning a populated instance or throwing for the first id that is absent.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.widget.DocLineView;

public final class DialogDistributionTipBinding implements ViewBinding {
  /**
   * getRoot() returns this as a LinearLayout, and the cast in bind ensures that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirm;

  @NonNull
  public final DocLineView dvView;

  @NonNull
  public final ViewPager viewPager;

  private DialogDistributionTipBinding(@NonNull LinearLayout rootView, @NonNull Button confirm,
      @NonNull DocLineView dvView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.dvView = dvView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDistributionTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDistributionTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. addView attaches it only on request and needs a
    // non-null parent to do so.
    View root = inflater.inflate(R.layout.dialog_distribution_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDistributionTipBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.dv_view;
      DocLineView dvView = ViewBindings.findChildViewById(rootView, id);
      if (dvView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The pager is found by id alone; binding gives it no adapter and does not touch its state.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new DialogDistributionTipBinding((LinearLayout) rootView, confirm, dvView, viewPager);
    }
    // If dv_view is missing, confirm has already passed, id is R.id.dv_view, and its resource name
    // ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
