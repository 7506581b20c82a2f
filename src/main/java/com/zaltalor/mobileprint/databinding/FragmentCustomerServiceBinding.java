package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

/**
 * The class FragmentCustomerServiceBinding.
 *
 */
public final class FragmentCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The rv common trouble.
   */
  @NonNull
  public final RecyclerView rvCommonTrouble;

  /**
   * Private so that instances come only from bind, which has already checked every required child
   * for null.
   */
  private FragmentCustomerServiceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvCommonTrouble) {
    this.rootView = rootView;
    this.rvCommonTrouble = rvCommonTrouble;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflate frag customer service binding.
   *
   * @param inflater the inflater
   * @return the frag customer service binding
   */
  @NonNull
  public static FragmentCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate frag customer service binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the frag customer service binding
   */
  @NonNull
  public static FragmentCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params and the call returns
    // the layout root itself, which bind expects, rather than the parent.
    View root = inflater.inflate(R.layout.fragment_customer_service, parent, false);
    // The parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind frag customer service binding.
   *
   * @param rootView the root view
   * @return the frag customer service binding
   */
  @NonNull
  public static FragmentCustomerServiceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.rv_common_trouble;
      RecyclerView rvCommonTrouble = ViewBindings.findChildViewById(rootView, id);
      if (rvCommonTrouble == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not this layout's LinearLayoutCompat
      // root.
      return new FragmentCustomerServiceBinding((LinearLayoutCompat) rootView, rvCommonTrouble);
    }
    // The message carries the full resource name, e.g.
    // "com.zaltalor.mobileprint:id/rv_common_trouble".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
