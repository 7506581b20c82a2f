/*
 * Wraps item_content_module_style1, a LinearLayout holding a "more" container and a title text, in
 * typed fields; the root also fills itemContentModule. It can be inflated on its own, or bound
 * through bind to an existing view as ItemContentModuleBinding does for item_ai. In that case its
 * exceptions propagate to that caller.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ItemContentModuleStyle1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemContentModule;

  @NonNull
  public final LinearLayout more;

  @NonNull
  public final TextView titleName;

  private ItemContentModuleStyle1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemContentModule, @NonNull LinearLayout more,
      @NonNull TextView titleName) {
    this.rootView = rootView;
    this.itemContentModule = itemContentModule;
    this.more = more;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentModuleStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentModuleStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides LayoutParams only. Attaching manually requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_content_module_style1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentModuleStyle1Binding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    missingId: {
      // The cast is the first step and sets no id. A wrongly typed root fails with
      // ClassCastException before the missing-view path can run.
      LinearLayout itemContentModule = (LinearLayout) rootView;

      // Example: with more absent, id is R.id.more at the break, so the message names more even if
      // titleName is also missing.
      id = R.id.more;
      LinearLayout more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.titleName;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      return new ItemContentModuleStyle1Binding((LinearLayout) rootView, itemContentModule, more,
          titleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
