/*
 * Binds the phone-scan preview layout, rooted at a LinearLayout, to a ViewPager, a page-indicator
 * TextView, two more TextViews and an ImageView. bind looks up five ids beneath the root and fills
 * dlPrintLayout with the root itself, so dlPrintLayout and getRoot() return the same object. Both
 * inflate overloads end in bind, which throws on the first id it cannot find.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zaltalor.mobileprint.R;

public final class ActivityPhonescanpreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView completeScan;

  @NonNull
  public final TextView continueScan;

  @NonNull
  public final ImageView delete;

  /**
   * Not looked up by id: bind sets it to the root view, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout dlPrintLayout;

  @NonNull
  public final TextView pageIndicatorTv;

  @NonNull
  public final ViewPager previewPage;

  private ActivityPhonescanpreviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView completeScan, @NonNull TextView continueScan, @NonNull ImageView delete,
      @NonNull LinearLayout dlPrintLayout, @NonNull TextView pageIndicatorTv,
      @NonNull ViewPager previewPage) {
    this.rootView = rootView;
    this.completeScan = completeScan;
    this.continueScan = continueScan;
    this.delete = delete;
    this.dlPrintLayout = dlPrintLayout;
    this.pageIndicatorTv = pageIndicatorTv;
    this.previewPage = previewPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhonescanpreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because the view is attached by addView
   * after inflation rather than by the inflater.
   */
  @NonNull
  public static ActivityPhonescanpreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_phonescanpreview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhonescanpreviewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and a null result breaks out with id naming that view. For
    // example, a missing page_indicator_tv is reported even though preview_page is never checked.
    missingId: {
      id = R.id.complete_scan;
      TextView completeScan = ViewBindings.findChildViewById(rootView, id);
      if (completeScan == null) {
        break missingId;
      }

      id = R.id.continue_scan;
      TextView continueScan = ViewBindings.findChildViewById(rootView, id);
      if (continueScan == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's children and their subtrees, never
      // the root itself, so the root is taken here by a direct cast. This step never triggers the
      // missing-id error; it only throws ClassCastException if the root is not a LinearLayout.
      LinearLayout dlPrint = (LinearLayout) rootView;

      id = R.id.page_indicator_tv;
      TextView pageIndicatorTv = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorTv == null) {
        break missingId;
      }

      id = R.id.preview_page;
      ViewPager previewPage = ViewBindings.findChildViewById(rootView, id);
      if (previewPage == null) {
        break missingId;
      }

      return new ActivityPhonescanpreviewBinding((LinearLayout) rootView, completeScan,
          continueScan, delete, dlPrint, pageIndicatorTv, previewPage);
    }
    // getResourceName turns the id into a package:id/entry name, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
