/*
 * Binds the item_distribution_wifi layout: a ConstraintLayout root holding an image, a plain View
 * named line and two text views. inflate builds the tree and passes its root to bind. bind casts
 * the root first and then resolves iv_image, line, tv_context and tv_title in that order, throwing
 * NullPointerException for the first one missing. Every field is final and set once in the private
 * constructor, so the binding is fixed after bind returns.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ItemDistributionWifiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvContext;

  @NonNull
  public final TextView tvTitle;

  private ItemDistributionWifiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLayout, @NonNull ImageView ivImage, @NonNull View line,
      @NonNull TextView tvContext, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.ivImage = ivImage;
    this.line = line;
    this.tvContext = tvContext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDistributionWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDistributionWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below rather than the inflater, so parent is used only
    // for layout params unless attachToParent is true.
    View root = inflater.inflate(R.layout.item_distribution_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDistributionWifiBinding bind(@NonNull View rootView) {
    // clLayout is the root cast to ConstraintLayout, so clLayout and rootView are the same object.
    // A root of another type fails here, before any child lookup.
    ConstraintLayout clLayout = (ConstraintLayout) rootView;

    int id = R.id.iv_image;
    ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
    if (ivImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.line;
    // line is typed as plain View, so any widget carrying this id is accepted; only its absence
    // fails.
    View line = ViewBindings.findChildViewById(rootView, id);
    if (line == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.tv_context;
    TextView tvContext = ViewBindings.findChildViewById(rootView, id);
    if (tvContext == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // tv_title is looked up last, so when several ids are missing the message names the earliest
    // one in this order, e.g. iv_image before tv_title.
    id = R.id.tv_title;
    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemDistributionWifiBinding((ConstraintLayout) rootView, clLayout, ivImage, line,
        tvContext, tvTitle);
  }
}
