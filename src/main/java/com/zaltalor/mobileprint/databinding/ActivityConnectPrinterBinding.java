/*
 * Wraps the activity_connect_printer layout: a LinearLayout root holding a text view, a confirm
 * Button, an included title and one more text view. bind resolves the four ids in field order,
 * nests an ActivityTitleBinding for the include, and throws a NullPointerException naming the
 * first id it cannot find, while the inflate overloads only produce the root view and then defer
 * to bind.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ActivityConnectPrinterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the view stored under PT_DirectPrinter_Tips_1_Difference_Btn need only
   * be a TextView or a subclass.
   */
  @NonNull
  public final TextView PTDirectPrinterTips1DifferenceBtn;

  /**
   * Here confirm is a Button, whereas ActivityConnectBinding stores a view under the same id as a
   * TextView; each binding uses its own type for the id.
   */
  @NonNull
  public final Button confirm;

  @NonNull
  public final ActivityTitleBinding includeTitle;

  @NonNull
  public final TextView tips11;

  private ActivityConnectPrinterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView PTDirectPrinterTips1DifferenceBtn, @NonNull Button confirm,
      @NonNull ActivityTitleBinding includeTitle, @NonNull TextView tips11) {
    this.rootView = rootView;
    this.PTDirectPrinterTips1DifferenceBtn = PTDirectPrinterTips1DifferenceBtn;
    this.confirm = confirm;
    this.includeTitle = includeTitle;
    this.tips11 = tips11;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done explicitly so the binding's root
    // is the inflated view.
    View root = inflater.inflate(R.layout.activity_connect_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectPrinterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.PT_DirectPrinter_Tips_1_Difference_Btn;
      TextView PTDirectPrinterTips1DifferenceBtn = ViewBindings.findChildViewById(rootView, id);
      if (PTDirectPrinterTips1DifferenceBtn == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.include_title;
      // The null check runs before the nested bind, so a missing include is reported under this
      // layout's include_title id.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      ActivityTitleBinding binding_includeTitle = ActivityTitleBinding.bind(includeTitle);

      id = R.id.tips1_1;
      TextView tips11 = ViewBindings.findChildViewById(rootView, id);
      if (tips11 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityConnectPrinterBinding((LinearLayout) rootView,
          PTDirectPrinterTips1DifferenceBtn, confirm, binding_includeTitle, tips11);
    }
    // Reached only through a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
