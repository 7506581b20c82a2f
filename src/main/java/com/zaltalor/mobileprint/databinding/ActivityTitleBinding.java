/*
 * Binds the activity_title layout, a LinearLayout root holding image views, text views and nested
 * containers, to typed final fields. Beside its own inflate path, its bind is called by the other
 * bindings on their included title views, so it checks the title's children for every screen that
 * includes it. bind finds each required child below the root, takes the root itself for
 * titleLayout, and throws a NullPointerException naming the first id it cannot find.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ActivityTitleBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; titleLayout refers to this same view, so both
   * fields point at one object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView aivIconLeftTitle;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView back1;

  @NonNull
  public final TextView debugMenu;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final AppCompatImageView scanDeviceImg;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text2;

  /**
   * Set from the root itself rather than by a lookup, so it is the same view that getRoot returns.
   */
  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleName;

  private ActivityTitleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView aivIconLeftTitle, @NonNull ImageView back,
      @NonNull ImageView back1, @NonNull TextView debugMenu, @NonNull LinearLayout llTitle,
      @NonNull RelativeLayout relativeLayout, @NonNull AppCompatImageView scanDeviceImg,
      @NonNull TextView text, @NonNull TextView text2, @NonNull LinearLayout titleLayout,
      @NonNull TextView titleName) {
    this.rootView = rootView;
    this.aivIconLeftTitle = aivIconLeftTitle;
    this.back = back;
    this.back1 = back1;
    this.debugMenu = debugMenu;
    this.llTitle = llTitle;
    this.relativeLayout = relativeLayout;
    this.scanDeviceImg = scanDeviceImg;
    this.text = text;
    this.text2 = text2;
    this.titleLayout = titleLayout;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false so the call returns this layout's root for bind; when the caller
    // asks to attach, addView below does it, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTitleBinding bind(@NonNull View rootView) {
    int id;
    // Ids are assigned before each lookup, so breaking out of this labeled block leaves id naming
    // the first view that was not found, in the order listed.
    missingId: {
      id = R.id.aivIconLeftTitle;
      // The generic lookup is cast to the variable's type, so a view with this id but a different
      // class raises ClassCastException rather than the missing-view error.
      AppCompatImageView aivIconLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (aivIconLeftTitle == null) {
        break missingId;
      }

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

      id = R.id.debug_menu;
      TextView debugMenu = ViewBindings.findChildViewById(rootView, id);
      if (debugMenu == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.scan_device_img;
      AppCompatImageView scanDeviceImg = ViewBindings.findChildViewById(rootView, id);
      if (scanDeviceImg == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own id could not be found
      // that way; the root is taken directly instead, and this step sets no id because it cannot
      // fail for lack of a view.
      LinearLayout titleLayout = (LinearLayout) rootView;

      id = R.id.titleName;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // Only reached when all ten lookups succeeded; titleLayout and rootView are passed the same
      // view.
      return new ActivityTitleBinding((LinearLayout) rootView, aivIconLeftTitle, back, back1,
          debugMenu, llTitle, relativeLayout, scanDeviceImg, text, text2, titleLayout, titleName);
    }
    // Reached only through a break; for example, an included title lacking titleName yields a
    // message ending in id/titleName, thrown from inside the enclosing binding's bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
