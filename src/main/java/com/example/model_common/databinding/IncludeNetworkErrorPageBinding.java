/*
 * Binds include_network_error_page, whose LinearLayout root doubles as llErrorPage and contains
 * the retry button. Inflating goes through bind, which finds the button by ID and reuses the root
 * as the page container. If the button is missing, bind throws and names its ID.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;

public final class IncludeNetworkErrorPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnRetry;

  /**
   * Refers to the same object as rootView, so changing its visibility or its children affects the
   * view returned by getRoot.
   */
  @NonNull
  public final LinearLayout llErrorPage;

  private IncludeNetworkErrorPageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnRetry, @NonNull LinearLayout llErrorPage) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.llErrorPage = llErrorPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNetworkErrorPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNetworkErrorPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_network_error_page, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNetworkErrorPageBinding bind(@NonNull View rootView) {
    // The root layout itself serves as the error page container.
    int id;
    missingId: {
      id = R.id.btn_retry;
      AppCompatButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      // No ID lookup is made for this view, because ViewBindings.findChildViewById searches among
      // the root's children and would not return the root itself.
      LinearLayout llErrorPage = (LinearLayout) rootView;

      return new IncludeNetworkErrorPageBinding((LinearLayout) rootView, btnRetry, llErrorPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
