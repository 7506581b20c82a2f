/*
 * Holds typed references to the views of the activity_test_paper_edit layout, so callers can reach
 * them without repeated id lookups. Either inflate builds the view tree and passes its root to
 * bind, or a caller hands an already inflated root straight to bind. bind resolves each required
 * id below that root and wraps the included title bar in its own ActivityTitleBinding. Any missing
 * view stops construction with a NullPointerException naming the id, so a returned binding holds
 * no null references.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.widget.RoundTextView;

public final class ActivityTestPaperEditBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts whatever root it is given to
   * ConstraintLayout, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonBar;

  @NonNull
  public final TextView printButton;

  @NonNull
  public final RoundTextView rvOrigin;

  @NonNull
  public final RoundTextView rvPrintResult;

  /**
   * A nested binding rather than a view: its getRoot is the included title view, and its fields
   * reach the views inside that include.
   */
  @NonNull
  public final ActivityTitleBinding titleBar;

  @NonNull
  public final TextView tvContext;

  @NonNull
  public final TextView tvSaveAlbum;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final ViewPager viewPager;

  private ActivityTestPaperEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonBar, @NonNull TextView printButton,
      @NonNull RoundTextView rvOrigin, @NonNull RoundTextView rvPrintResult,
      @NonNull ActivityTitleBinding titleBar, @NonNull TextView tvContext,
      @NonNull TextView tvSaveAlbum, @NonNull TextView tvShare, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.buttonBar = buttonBar;
    this.printButton = printButton;
    this.rvOrigin = rvOrigin;
    this.rvPrintResult = rvPrintResult;
    this.titleBar = titleBar;
    this.tvContext = tvContext;
    this.tvSaveAlbum = tvSaveAlbum;
    this.tvShare = tvShare;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestPaperEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestPaperEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply only layout parameters, and the call
    // then returns the layout's own root rather than the parent, which is what bind needs.
    // Attaching happens separately below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_test_paper_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestPaperEditBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so breaking out on the first null leaves id
    // holding that view's id; lookups run in the order shown, and only the first missing view is
    // reported.
    missingId: {
      id = R.id.button_bar;
      LinearLayout buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = R.id.print_button;
      TextView printButton = ViewBindings.findChildViewById(rootView, id);
      if (printButton == null) {
        break missingId;
      }

      id = R.id.rv_origin;
      RoundTextView rvOrigin = ViewBindings.findChildViewById(rootView, id);
      if (rvOrigin == null) {
        break missingId;
      }

      id = R.id.rv_print_result;
      RoundTextView rvPrintResult = ViewBindings.findChildViewById(rootView, id);
      if (rvPrintResult == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // bind on the included view checks that view's own children, so a child missing inside the
      // title throws from this nested call with the child's id instead.
      ActivityTitleBinding binding_titleBar = ActivityTitleBinding.bind(titleBar);

      id = R.id.tv_context;
      TextView tvContext = ViewBindings.findChildViewById(rootView, id);
      if (tvContext == null) {
        break missingId;
      }

      id = R.id.tv_save_album;
      TextView tvSaveAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveAlbum == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityTestPaperEditBinding((ConstraintLayout) rootView, buttonBar, printButton,
          rvOrigin, rvPrintResult, binding_titleBar, tvContext, tvSaveAlbum, tvShare, viewPager);
    }
    // Turns the numeric id into its resource name for the message; for example, a layout without
    // print_button yields a message ending in id/print_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
