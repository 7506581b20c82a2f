/*
 * Binds the activity_connect layout, whose root is a ConstraintLayout, to typed fields: a confirm
 * text, two linear containers, a CompletedView, a nested title binding and four tip texts. Both
 * inflate methods funnel into bind, which looks up the nine ids in order and either returns a
 * complete instance or throws, naming the first id it could not find.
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

import com.zaltalor.mobileprint.R;

import progress.CompletedView;

public final class ActivityConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout llError;

  /**
   * Assigned from a generic lookup, so a view of another class stored under tasks_view makes bind
   * throw ClassCastException rather than report the id as missing.
   */
  @NonNull
  public final CompletedView tasksView;

  /**
   * Built from the view with id title_bar by ActivityTitleBinding.bind, giving access to the
   * title's own views.
   */
  @NonNull
  public final ActivityTitleBinding titleBar;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTip3;

  private ActivityConnectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView confirm,
      @NonNull LinearLayout line1, @NonNull LinearLayout llError,
      @NonNull CompletedView tasksView, @NonNull ActivityTitleBinding titleBar,
      @NonNull TextView tvTip, @NonNull TextView tvTip1, @NonNull TextView tvTip2,
      @NonNull TextView tvTip3) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.line1 = line1;
    this.llError = llError;
    this.tasksView = tasksView;
    this.titleBar = titleBar;
    this.tvTip = tvTip;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTip3 = tvTip3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below, so the binding's root
    // stays the inflated view and not the parent.
    View root = inflater.inflate(R.layout.activity_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.tasks_view;
      CompletedView tasksView = ViewBindings.findChildViewById(rootView, id);
      if (tasksView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Fetched as a plain View because it is handed to ActivityTitleBinding.bind and never stored
      // directly.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      ActivityTitleBinding binding_titleBar = ActivityTitleBinding.bind(titleBar);

      // The tips come after the title, so a layout that lacks both title_bar and tv_tip reports
      // title_bar.
      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tip_1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip_2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tv_tip_3;
      TextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip3 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityConnectBinding((ConstraintLayout) rootView, confirm, line1, llError,
          tasksView, binding_titleBar, tvTip, tvTip1, tvTip2, tvTip3);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
