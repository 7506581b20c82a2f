/*
 * Holds typed references to the new_item_content_error layout: a ConstraintLayout root with an
 * AppCompatImageView and two TextViews. inflate always delegates to bind. bind resolves iv_image,
 * text1 and tv_do one after another. If any lookup returns null, it stops and throws with the
 * resource name of that view, so a layout without all three never yields a holder.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class NewItemContentErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView tvDo;

  private NewItemContentErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivImage, @NonNull TextView text1, @NonNull TextView tvDo) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.text1 = text1;
    this.tvDo = tvDo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewItemContentErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewItemContentErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent serves only to size root's layout params and the
    // optional attach below is the only way root joins a parent.
    View root = inflater.inflate(R.layout.new_item_content_error, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewItemContentErrorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.tv_do;
      TextView tvDo = ViewBindings.findChildViewById(rootView, id);
      if (tvDo == null) {
        break missingId;
      }

      // All three references are non-null at this point; the root cast still requires a
      // ConstraintLayout and throws ClassCastException for any other root type.
      return new NewItemContentErrorBinding((ConstraintLayout) rootView, ivImage, text1, tvDo);
    }
    // Because id is reassigned before each lookup, it names exactly the view that was missing; if
    // only tv_do is absent, the message ends in id/tv_do.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
