/*
 * Binds the activity_account_cancellation layout. inflate builds the tree, and bind collects the
 * required views, turning the two included layouts into nested bindings and taking llUserInfo
 * straight from the root. If any looked-up id is absent, bind throws a NullPointerException naming
 * it. Otherwise the returned binding keeps every reference for its lifetime.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ActivityAccountCancellationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the included view found under R.id.custom, not that raw view.
   */
  @NonNull
  public final CustomAbnormalWebpageBinding custom;

  @NonNull
  public final LinearLayout llAccountCancellation;

  /**
   * Refers to the same ConstraintLayout as getRoot(), not to a separate child.
   */
  @NonNull
  public final ConstraintLayout llUserInfo;

  @NonNull
  public final ActivityTitleBinding title;

  @NonNull
  public final TextView tvAccountCancellation;

  @NonNull
  public final WebView webView;

  private ActivityAccountCancellationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomAbnormalWebpageBinding custom,
      @NonNull LinearLayout llAccountCancellation, @NonNull ConstraintLayout llUserInfo,
      @NonNull ActivityTitleBinding title, @NonNull TextView tvAccountCancellation,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.custom = custom;
    this.llAccountCancellation = llAccountCancellation;
    this.llUserInfo = llUserInfo;
    this.title = title;
    this.tvAccountCancellation = tvAccountCancellation;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; the manual addView below requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_account_cancellation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountCancellationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.custom;
      View custom = ViewBindings.findChildViewById(rootView, id);
      if (custom == null) {
        break missingId;
      }
      // The include is wrapped only after its null check, so this method never hands a missing
      // view to CustomAbnormalWebpageBinding.bind.
      CustomAbnormalWebpageBinding binding_custom = CustomAbnormalWebpageBinding.bind(custom);

      id = R.id.ll_account_cancellation;
      LinearLayout llAccountCancellation = ViewBindings.findChildViewById(rootView, id);
      if (llAccountCancellation == null) {
        break missingId;
      }

      // Taken from the root with no lookup or null check, since findChildViewById searches only
      // below the root; id keeps the previous lookup's value.
      ConstraintLayout llUserInfo = (ConstraintLayout) rootView;

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Like custom above, the title include is stored as a nested ActivityTitleBinding built from
      // the found view.
      ActivityTitleBinding binding_title = ActivityTitleBinding.bind(title);

      id = R.id.tv_account_cancellation;
      TextView tvAccountCancellation = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountCancellation == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Casts the root again, so rootView and llUserInfo hold the same reference.
      return new ActivityAccountCancellationBinding((ConstraintLayout) rootView, binding_custom,
          llAccountCancellation, llUserInfo, binding_title, tvAccountCancellation, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name, for example "Missing required view
    // with ID: com.zaltalor.mobileprint:id/webView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
