/*
 * Wraps a view tree inflated from dialog_fragment_print_params, exposing its LinearLayout root
 * plus four child views as final fields. Both inflate overloads inflate the layout and pass the
 * result to bind, which finds each child by id and builds the binding only when all four exist.
 * Otherwise bind throws a NullPointerException naming the first missing id. The instance holds no
 * state beyond these references.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.view.MaxHeightNestedScrollerView;
import com.zaltalor.mobileprint.R;

public final class DialogFragmentPrintParamsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final MaxHeightNestedScrollerView nsv;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogFragmentPrintParamsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayout llContainer,
      @NonNull MaxHeightNestedScrollerView nsv, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llContainer = llContainer;
    this.nsv = nsv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentPrintParamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentPrintParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root that bind needs. With
    // attachToParent true the caller must give a non-null parent, as addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_fragment_print_params, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are searched below rootView, and rootView itself must be a LinearLayout for the cast
   * before the constructor to succeed.
   */
  @NonNull
  public static DialogFragmentPrintParamsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Each id assignment precedes its lookup, so a break leaves id pointing at the view not
      // found; with ll_container and tv_title both absent the message names ll_container.
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.nsv;
      MaxHeightNestedScrollerView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogFragmentPrintParamsBinding((LinearLayout) rootView, ivClose, llContainer,
          nsv, tvTitle);
    }
    // getResourceName gives the full package:type/entry form, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
