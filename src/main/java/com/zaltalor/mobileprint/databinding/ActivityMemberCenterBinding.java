/*
 * Binds the member center screen layout, a ConstraintLayout root, to twelve typed fields: text
 * views, a checkbox, layouts, a scroll view, two plain views and two included layouts held as
 * their own bindings. inflate builds the tree from activity_member_center and hands it to bind.
 * bind looks up all twelve children in a fixed order and binds each include as soon as it is
 * found. It returns a complete instance, or throws naming the first id it could not find.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.databinding.ActivityCommonTitleBinding;
import com.zaltalor.mobileprint.R;

public final class ActivityMemberCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView atvMcProtocolHint;

  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final FrameLayout flContentFrame;

  /**
   * Held as the binding of the included error layout rather than as that layout's root view.
   */
  @NonNull
  public final ItemContentErrorBinding includeContentError;

  /**
   * The type comes from another module's binding package. bind delegates to that class's bind for
   * the include's root view.
   */
  @NonNull
  public final ActivityCommonTitleBinding includeToolbar;

  /**
   * Plain View fields accept a view of any class under their ids; bind checks only that the view
   * is present.
   */
  @NonNull
  public final View includeToolbarBg;

  @NonNull
  public final LinearLayout llProtocol;

  @NonNull
  public final View llStatusBarBg;

  @NonNull
  public final NestedScrollView nsvMember;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvProtocol;

  private ActivityMemberCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView atvMcProtocolHint, @NonNull CheckBox cbProtocol,
      @NonNull ConstraintLayout clBottom, @NonNull FrameLayout flContentFrame,
      @NonNull ItemContentErrorBinding includeContentError,
      @NonNull ActivityCommonTitleBinding includeToolbar, @NonNull View includeToolbarBg,
      @NonNull LinearLayout llProtocol, @NonNull View llStatusBarBg,
      @NonNull NestedScrollView nsvMember, @NonNull TextView tvOk, @NonNull TextView tvProtocol) {
    this.rootView = rootView;
    this.atvMcProtocolHint = atvMcProtocolHint;
    this.cbProtocol = cbProtocol;
    this.clBottom = clBottom;
    this.flContentFrame = flContentFrame;
    this.includeContentError = includeContentError;
    this.includeToolbar = includeToolbar;
    this.includeToolbarBg = includeToolbarBg;
    this.llProtocol = llProtocol;
    this.llStatusBarBg = llStatusBarBg;
    this.nsvMember = nsvMember;
    this.tvOk = tvOk;
    this.tvProtocol = tvProtocol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView, not by the inflater, so bind receives the layout root and
    // not the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_member_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberCenterBinding bind(@NonNull View rootView) {
    int id;
    // The twelve lookups run in declaration order. The first null breaks out to the throw, so
    // later ids are never checked, and any nested binding already built is dropped.
    missingId: {
      id = R.id.atv_mc_protocol_hint;
      AppCompatTextView atvMcProtocolHint = ViewBindings.findChildViewById(rootView, id);
      if (atvMcProtocolHint == null) {
        break missingId;
      }

      id = R.id.cb_protocol;
      CheckBox cbProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.fl_content_frame;
      FrameLayout flContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (flContentFrame == null) {
        break missingId;
      }

      id = R.id.include_content_error;
      View includeContentError = ViewBindings.findChildViewById(rootView, id);
      if (includeContentError == null) {
        break missingId;
      }
      // This runs before the toolbar lookup, so a missing include_toolbar is reported only after
      // this nested bind has already succeeded.
      ItemContentErrorBinding binding_includeContentError = ItemContentErrorBinding.bind(includeContentError);

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // If this nested bind throws for a view missing inside the include, the exception is not
      // caught here and passes straight to the caller.
      ActivityCommonTitleBinding binding_includeToolbar = ActivityCommonTitleBinding.bind(includeToolbar);

      id = R.id.include_toolbar_bg;
      View includeToolbarBg = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarBg == null) {
        break missingId;
      }

      id = R.id.ll_protocol;
      LinearLayout llProtocol = ViewBindings.findChildViewById(rootView, id);
      if (llProtocol == null) {
        break missingId;
      }

      id = R.id.ll_status_bar_bg;
      View llStatusBarBg = ViewBindings.findChildViewById(rootView, id);
      if (llStatusBarBg == null) {
        break missingId;
      }

      id = R.id.nsv_member;
      NestedScrollView nsvMember = ViewBindings.findChildViewById(rootView, id);
      if (nsvMember == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      // The argument order must match the private constructor. Swapping two arguments of the same
      // type, such as tvOk and tvProtocol, or includeToolbarBg and llStatusBarBg, would still
      // compile but bind the wrong views.
      return new ActivityMemberCenterBinding((ConstraintLayout) rootView, atvMcProtocolHint,
          cbProtocol, clBottom, flContentFrame, binding_includeContentError, binding_includeToolbar,
          includeToolbarBg, llProtocol, llStatusBarBg, nsvMember, tvOk, tvProtocol);
    }
    // Example: if cb_protocol is absent, id was last set to R.id.cb_protocol, so the message names
    // cb_protocol even though atv_mc_protocol_hint was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
