/*
 * Binds the transparent title bar layout, whose root is a LinearLayout, to typed fields. It is
 * inflated directly or, through bind, wrapped by ActivityPhoneVerificationLoginBinding around its
 * included toolbar. bind looks up each child by id and throws with the first missing id's name.
 * titleLayout needs no lookup, because it is the root itself.
 */
package com.zaltalor.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.login.R;

public final class ActivityTitleTransparentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView back1;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView text;

  /**
   * This is the same LinearLayout instance as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleName;

  private ActivityTitleTransparentBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView back1, @NonNull RelativeLayout relativeLayout, @NonNull TextView text,
      @NonNull LinearLayout titleLayout, @NonNull TextView titleName) {
    this.rootView = rootView;
    this.back = back;
    this.back1 = back1;
    this.relativeLayout = relativeLayout;
    this.text = text;
    this.titleLayout = titleLayout;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTitleTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTitleTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not allowed to attach, so the returned view is the layout root that bind
    // expects, not the parent.
    View root = inflater.inflate(R.layout.activity_title_transparent, parent, false);
    // Setting attachToParent to true with a null parent fails with a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTitleTransparentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Every lookup first records its id, so a break leaves the first missing view's id for the
    // message below.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back1;
      ImageView back1 = ViewBindings.findChildViewById(rootView, id);
      if (back1 == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Here the root is cast rather than looked up, so this step cannot break out, and a root
      // that is not a LinearLayout throws a ClassCastException.
      LinearLayout titleLayout = (LinearLayout) rootView;

      id = R.id.titleName;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // Both rootView and titleLayout receive the same cast root.
      return new ActivityTitleTransparentBinding((LinearLayout) rootView, back, back1,
          relativeLayout, text, titleLayout, titleName);
    }
    // The resource name, in package:id/entry form, identifies which required view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
