/*
 * Holds typed references to the views of the activity_common_title layout, so callers avoid
 * repeated lookups. inflate builds the layout and hands the root to bind, which looks up each
 * required child by id in a fixed order. bind constructs the binding only when every lookup
 * succeeds; otherwise it throws, naming the first missing id. The root itself serves as
 * titleLayout, so that field and getRoot return the same LinearLayout.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;

/**
 * Immutable after construction: all fields are final and are set once by the private constructor,
 * which only bind calls.
 */
public final class ActivityCommonTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView ivHome;

  /**
   * Same object as rootView, since bind casts the root rather than searching for a child.
   */
  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView tvExport;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvSelectSubtitleName;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSubtitleName;

  @NonNull
  public final View vBg;

  private ActivityCommonTitleBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView back,
      @NonNull AppCompatImageView ivHome, @NonNull LinearLayout titleLayout,
      @NonNull TextView titleName, @NonNull TextView tvExport, @NonNull TextView tvLeft,
      @NonNull TextView tvSelectSubtitleName, @NonNull TextView tvShare,
      @NonNull TextView tvSubtitleName, @NonNull View vBg) {
    this.rootView = rootView;
    this.back = back;
    this.ivHome = ivHome;
    this.titleLayout = titleLayout;
    this.titleName = titleName;
    this.tvExport = tvExport;
    this.tvLeft = tvLeft;
    this.tvSelectSubtitleName = tvSelectSubtitleName;
    this.tvShare = tvShare;
    this.tvSubtitleName = tvSubtitleName;
    this.vBg = vBg;
  }

  /**
   * Returns the LinearLayout that bind received, which callers can pass to setContentView or add
   * to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no LayoutParams from a container and is not
   * attached.
   */
  @NonNull
  public static ActivityCommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build LayoutParams for the
    // parent's type while leaving the adding to the next step; parent must be non-null when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_common_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id in id before searching, so a break out of this labelled block
    // leaves id pointing at the first view not found; for example, if back and ivHome resolve but
    // titleName does not, id equals R.id.titleName.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.ivHome;
      AppCompatImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      // titleLayout needs no lookup because it is the root; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      LinearLayout titleLayout = (LinearLayout) rootView;

      id = R.id.titleName;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.tv_export;
      TextView tvExport = ViewBindings.findChildViewById(rootView, id);
      if (tvExport == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_select_subtitle_name;
      TextView tvSelectSubtitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSubtitleName == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_name;
      TextView tvSubtitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleName == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      return new ActivityCommonTitleBinding((LinearLayout) rootView, back, ivHome, titleLayout,
          titleName, tvExport, tvLeft, tvSelectSubtitleName, tvShare, tvSubtitleName, vBg);
    }
    // Resolves the missing id to its full resource name, so the exception message identifies the
    // view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
