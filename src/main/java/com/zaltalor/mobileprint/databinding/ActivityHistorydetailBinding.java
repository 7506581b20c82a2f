/*
 * Turns the activity_historydetail layout into typed references to a ViewPager2, a TextView and an
 * included title section that has its own nested binding. Both inflate overloads end in bind, so
 * every instance passes the same lookup checks.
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
import androidx.viewpager2.widget.ViewPager2;

import com.zaltalor.mobileprint.R;

public final class ActivityHistorydetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 previewPage;

  @NonNull
  public final ActivityTitleBinding toolbar;

  @NonNull
  public final TextView tvNumb;

  private ActivityHistorydetailBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 previewPage, @NonNull ActivityTitleBinding toolbar,
      @NonNull TextView tvNumb) {
    this.rootView = rootView;
    this.previewPage = previewPage;
    this.toolbar = toolbar;
    this.tvNumb = tvNumb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistorydetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistorydetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply only layout params. Attaching is done
    // explicitly below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_historydetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistorydetailBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding that view's id, so the exception reports
    // the first missing view in lookup order. For example, if preview_page is found but toolbar is
    // not, the message ends with the toolbar resource name.
    missingId: {
      id = R.id.preview_page;
      ViewPager2 previewPage = ViewBindings.findChildViewById(rootView, id);
      if (previewPage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ActivityTitleBinding binding_toolbar = ActivityTitleBinding.bind(toolbar);

      id = R.id.tv_numb;
      TextView tvNumb = ViewBindings.findChildViewById(rootView, id);
      if (tvNumb == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ActivityHistorydetailBinding((LinearLayout) rootView, previewPage,
          binding_toolbar, tvNumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
