/*
 * Inflates the item_bejour layout, or wraps a view already built from it, and exposes its
 * LinearLayout root and eight child views, one of them a ColorCompactView, as final fields. Every
 * path goes through bind, which requires all eight children before building the instance, and
 * getRoot returns the root those children were found under.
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

import com.zaltalor.mobileprint.R;

import widget.ColorCompactView;

public final class ItemBejourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorCompactView compactView;

  @NonNull
  public final ImageView deviceImg;

  @NonNull
  public final ImageView gouxuan1;

  @NonNull
  public final TextView ip;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView tanfen;

  private ItemBejourBinding(@NonNull LinearLayout rootView,
      @NonNull ColorCompactView compactView, @NonNull ImageView deviceImg,
      @NonNull ImageView gouxuan1, @NonNull TextView ip, @NonNull LinearLayout line1,
      @NonNull TextView name, @NonNull TextView status, @NonNull TextView tanfen) {
    this.rootView = rootView;
    this.compactView = compactView;
    this.deviceImg = deviceImg;
    this.gouxuan1 = gouxuan1;
    this.ip = ip;
    this.line1 = line1;
    this.name = name;
    this.status = status;
    this.tanfen = tanfen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBejourBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params from, so the root's
    // layout_ attributes in the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBejourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; when attachToParent is true it is added by hand below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bejour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBejourBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run in a fixed order and stop at the first miss, leaving its id in id;
    // e.g. a layout lacking both ip and status reports only ip, since ip is checked fourth and
    // status seventh.
    missingId: {
      id = R.id.compactView;
      ColorCompactView compactView = ViewBindings.findChildViewById(rootView, id);
      if (compactView == null) {
        break missingId;
      }

      id = R.id.deviceImg;
      ImageView deviceImg = ViewBindings.findChildViewById(rootView, id);
      if (deviceImg == null) {
        break missingId;
      }

      id = R.id.gouxuan1;
      ImageView gouxuan1 = ViewBindings.findChildViewById(rootView, id);
      if (gouxuan1 == null) {
        break missingId;
      }

      id = R.id.ip;
      TextView ip = ViewBindings.findChildViewById(rootView, id);
      if (ip == null) {
        break missingId;
      }

      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tanfen;
      TextView tanfen = ViewBindings.findChildViewById(rootView, id);
      if (tanfen == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found, so a root that is not a
      // LinearLayout surfaces as ClassCastException only when every child is present.
      return new ItemBejourBinding((LinearLayout) rootView, compactView, deviceImg, gouxuan1, ip,
          line1, name, status, tanfen);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // the exception is thrown instead of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
