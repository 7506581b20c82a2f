/*
 * Holds typed references to the views of the activity_cloud_remote_open_question layout, so
 * callers can reach each view without looking it up by id. An instance comes from one of the
 * inflate methods, which inflate the layout and pass its root to bind, or from calling bind
 * directly on a root view that already exists. bind resolves every required child by id in a fixed
 * order. If all are present, it hands them to the private constructor, which only stores them in
 * final fields. A missing child stops the lookup at that point and raises a NullPointerException
 * naming its resource id, so no instance with a null field is returned.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.view.RoundClipTextView;
import com.zaltalor.mobileprint.R;

public final class ActivityCloudRemoteOpenQuestionBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot. bind casts the
   * passed view to RelativeLayout, so the layout's root element must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and assigned once in the constructor from a lookup that bind has
   * already checked for null, so callers can use them without null checks.
   */
  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Ten indicator images follow, five per step group (Step1To1 to Step1To5 and Step2To1 to
   * Step2To5), each bound to the layout id of the same name.
   */
  @NonNull
  public final AppCompatImageView ivIndicatorStep1To1;

  @NonNull
  public final AppCompatImageView ivIndicatorStep1To2;

  @NonNull
  public final AppCompatImageView ivIndicatorStep1To3;

  @NonNull
  public final AppCompatImageView ivIndicatorStep1To4;

  @NonNull
  public final AppCompatImageView ivIndicatorStep1To5;

  @NonNull
  public final AppCompatImageView ivIndicatorStep2To1;

  @NonNull
  public final AppCompatImageView ivIndicatorStep2To2;

  @NonNull
  public final AppCompatImageView ivIndicatorStep2To3;

  @NonNull
  public final AppCompatImageView ivIndicatorStep2To4;

  @NonNull
  public final AppCompatImageView ivIndicatorStep2To5;

  /**
   * Only six plain step images exist and their numbering has gaps: group 1 has To1, To3 and To4,
   * and group 2 has To2, To3 and To4.
   */
  @NonNull
  public final AppCompatImageView ivStep1To1;

  @NonNull
  public final AppCompatImageView ivStep1To3;

  @NonNull
  public final AppCompatImageView ivStep1To4;

  @NonNull
  public final AppCompatImageView ivStep2To2;

  @NonNull
  public final AppCompatImageView ivStep2To3;

  @NonNull
  public final AppCompatImageView ivStep2To4;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final AppCompatTextView tvContentTitle;

  @NonNull
  public final AppCompatTextView tvDirectLink;

  /**
   * These two are typed as RoundClipTextView from com.example.model_common.view rather than
   * AppCompatTextView, so the views with these ids must be of that class for the assignment in
   * bind to succeed.
   */
  @NonNull
  public final RoundClipTextView tvIndicatorMethod1;

  @NonNull
  public final RoundClipTextView tvIndicatorMethod2;

  /**
   * Text views for step group 1 are a title plus five numbered items, matching the five indicator
   * images of that group; group 2 below has the same shape.
   */
  @NonNull
  public final AppCompatTextView tvStep1Title;

  @NonNull
  public final AppCompatTextView tvStep1To1;

  @NonNull
  public final AppCompatTextView tvStep1To2;

  @NonNull
  public final AppCompatTextView tvStep1To3;

  @NonNull
  public final AppCompatTextView tvStep1To4;

  @NonNull
  public final AppCompatTextView tvStep1To5;

  @NonNull
  public final AppCompatTextView tvStep2Title;

  @NonNull
  public final AppCompatTextView tvStep2To1;

  @NonNull
  public final AppCompatTextView tvStep2To2;

  @NonNull
  public final AppCompatTextView tvStep2To3;

  @NonNull
  public final AppCompatTextView tvStep2To4;

  @NonNull
  public final AppCompatTextView tvStep2To5;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. It does nothing but store each view, so the argument order in bind must match this list
   * exactly: most parameters share a type, and a swap would still compile.
   */
  private ActivityCloudRemoteOpenQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivIndicatorStep1To1,
      @NonNull AppCompatImageView ivIndicatorStep1To2,
      @NonNull AppCompatImageView ivIndicatorStep1To3,
      @NonNull AppCompatImageView ivIndicatorStep1To4,
      @NonNull AppCompatImageView ivIndicatorStep1To5,
      @NonNull AppCompatImageView ivIndicatorStep2To1,
      @NonNull AppCompatImageView ivIndicatorStep2To2,
      @NonNull AppCompatImageView ivIndicatorStep2To3,
      @NonNull AppCompatImageView ivIndicatorStep2To4,
      @NonNull AppCompatImageView ivIndicatorStep2To5, @NonNull AppCompatImageView ivStep1To1,
      @NonNull AppCompatImageView ivStep1To3, @NonNull AppCompatImageView ivStep1To4,
      @NonNull AppCompatImageView ivStep2To2, @NonNull AppCompatImageView ivStep2To3,
      @NonNull AppCompatImageView ivStep2To4, @NonNull RelativeLayout rlToolbar,
      @NonNull AppCompatTextView tvContentTitle, @NonNull AppCompatTextView tvDirectLink,
      @NonNull RoundClipTextView tvIndicatorMethod1,
      @NonNull RoundClipTextView tvIndicatorMethod2, @NonNull AppCompatTextView tvStep1Title,
      @NonNull AppCompatTextView tvStep1To1, @NonNull AppCompatTextView tvStep1To2,
      @NonNull AppCompatTextView tvStep1To3, @NonNull AppCompatTextView tvStep1To4,
      @NonNull AppCompatTextView tvStep1To5, @NonNull AppCompatTextView tvStep2Title,
      @NonNull AppCompatTextView tvStep2To1, @NonNull AppCompatTextView tvStep2To2,
      @NonNull AppCompatTextView tvStep2To3, @NonNull AppCompatTextView tvStep2To4,
      @NonNull AppCompatTextView tvStep2To5) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivIndicatorStep1To1 = ivIndicatorStep1To1;
    this.ivIndicatorStep1To2 = ivIndicatorStep1To2;
    this.ivIndicatorStep1To3 = ivIndicatorStep1To3;
    this.ivIndicatorStep1To4 = ivIndicatorStep1To4;
    this.ivIndicatorStep1To5 = ivIndicatorStep1To5;
    this.ivIndicatorStep2To1 = ivIndicatorStep2To1;
    this.ivIndicatorStep2To2 = ivIndicatorStep2To2;
    this.ivIndicatorStep2To3 = ivIndicatorStep2To3;
    this.ivIndicatorStep2To4 = ivIndicatorStep2To4;
    this.ivIndicatorStep2To5 = ivIndicatorStep2To5;
    this.ivStep1To1 = ivStep1To1;
    this.ivStep1To3 = ivStep1To3;
    this.ivStep1To4 = ivStep1To4;
    this.ivStep2To2 = ivStep2To2;
    this.ivStep2To3 = ivStep2To3;
    this.ivStep2To4 = ivStep2To4;
    this.rlToolbar = rlToolbar;
    this.tvContentTitle = tvContentTitle;
    this.tvDirectLink = tvDirectLink;
    this.tvIndicatorMethod1 = tvIndicatorMethod1;
    this.tvIndicatorMethod2 = tvIndicatorMethod2;
    this.tvStep1Title = tvStep1Title;
    this.tvStep1To1 = tvStep1To1;
    this.tvStep1To2 = tvStep1To2;
    this.tvStep1To3 = tvStep1To3;
    this.tvStep1To4 = tvStep1To4;
    this.tvStep1To5 = tvStep1To5;
    this.tvStep2Title = tvStep2Title;
    this.tvStep2To1 = tvStep2To1;
    this.tvStep2To2 = tvStep2To2;
    this.tvStep2To3 = tvStep2To3;
    this.tvStep2To4 = tvStep2To4;
    this.tvStep2To5 = tvStep2To5;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind; the binding holds no other container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching. For example, inflate(inflater) is exactly
   * inflate(inflater, null, false), so the root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityCloudRemoteOpenQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudRemoteOpenQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true, so the parent is used
    // only to build layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_cloud_remote_open_question, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly. The root is attached before bind runs, so if bind then throws, the root stays in
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view inflated anywhere. Each child is found with ViewBindings.findChildViewById,
   * which returns null rather than throwing when no descendant has the id.
   */
  @NonNull
  public static ActivityCloudRemoteOpenQuestionBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed and can be named in the exception.
    int id;
    // Labeled block used as an early exit: each null check breaks out to the error path below and
    // skips the constructor call. Only a run with no break reaches the return.
    missingId: {
      // Each step sets id before its lookup, so the message names the view that was missing rather
      // than the one found before it. Lookups run in a fixed order, so when several views are
      // missing only the first in this sequence is reported; for example, a missing ivBack is
      // reported before any missing indicator.
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivIndicatorStep1To1;
      AppCompatImageView ivIndicatorStep1To1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorStep1To1 == null) {
        break missingId;
      }

      id = R.id.ivIndicatorStep1To2;
      AppCompatImageView ivIndicatorStep1To2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorStep1To2 == null) {
        break missingId;
      }

      id = R.id.ivIndicatorStep1To3;
      AppCompatImageView ivIndicatorStep1To3 = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorStep1To3 == null) {
        break missingId;
      }

      id = R.id.ivIndicatorStep1To4;
      AppCompatImageView ivIndicatorStep1To4 = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorStep1To4 == null) {
        break missingId;
      }

      id = R.id.ivIndicatorStep1To5;
      AppCompatImageView ivIndicatorStep1To5 = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorStep1To5 == null) {
        break missingId;
      }

      id = R.id.ivIndicatorStep2To1;
      AppCompatImageView ivIndicatorStep2To1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorStep2To1 == null) {
        break missingId;
      }

      id = R.id.ivIndicatorStep2To2;
      AppCompatImageView ivIndicatorStep2To2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorStep2To2 == null) {
        break missingId;
      }

      id = R.id.ivIndicatorStep2To3;
      AppCompatImageView ivIndicatorStep2To3 = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorStep2To3 == null) {
        break missingId;
      }

      id = R.id.ivIndicatorStep2To4;
      AppCompatImageView ivIndicatorStep2To4 = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorStep2To4 == null) {
        break missingId;
      }

      id = R.id.ivIndicatorStep2To5;
      AppCompatImageView ivIndicatorStep2To5 = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorStep2To5 == null) {
        break missingId;
      }

      id = R.id.ivStep1To1;
      AppCompatImageView ivStep1To1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep1To1 == null) {
        break missingId;
      }

      id = R.id.ivStep1To3;
      AppCompatImageView ivStep1To3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep1To3 == null) {
        break missingId;
      }

      id = R.id.ivStep1To4;
      AppCompatImageView ivStep1To4 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep1To4 == null) {
        break missingId;
      }

      id = R.id.ivStep2To2;
      AppCompatImageView ivStep2To2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep2To2 == null) {
        break missingId;
      }

      id = R.id.ivStep2To3;
      AppCompatImageView ivStep2To3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep2To3 == null) {
        break missingId;
      }

      id = R.id.ivStep2To4;
      AppCompatImageView ivStep2To4 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep2To4 == null) {
        break missingId;
      }

      id = R.id.rlToolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.tvContentTitle;
      AppCompatTextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tvDirectLink;
      AppCompatTextView tvDirectLink = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectLink == null) {
        break missingId;
      }

      // The found view is assigned to a RoundClipTextView variable, so a view with this id of
      // another class fails here with a ClassCastException rather than the NullPointerException
      // below.
      id = R.id.tvIndicatorMethod1;
      RoundClipTextView tvIndicatorMethod1 = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicatorMethod1 == null) {
        break missingId;
      }

      id = R.id.tvIndicatorMethod2;
      RoundClipTextView tvIndicatorMethod2 = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicatorMethod2 == null) {
        break missingId;
      }

      id = R.id.tvStep1Title;
      AppCompatTextView tvStep1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1Title == null) {
        break missingId;
      }

      id = R.id.tvStep1To1;
      AppCompatTextView tvStep1To1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1To1 == null) {
        break missingId;
      }

      id = R.id.tvStep1To2;
      AppCompatTextView tvStep1To2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1To2 == null) {
        break missingId;
      }

      id = R.id.tvStep1To3;
      AppCompatTextView tvStep1To3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1To3 == null) {
        break missingId;
      }

      id = R.id.tvStep1To4;
      AppCompatTextView tvStep1To4 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1To4 == null) {
        break missingId;
      }

      id = R.id.tvStep1To5;
      AppCompatTextView tvStep1To5 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1To5 == null) {
        break missingId;
      }

      id = R.id.tvStep2Title;
      AppCompatTextView tvStep2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2Title == null) {
        break missingId;
      }

      id = R.id.tvStep2To1;
      AppCompatTextView tvStep2To1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2To1 == null) {
        break missingId;
      }

      id = R.id.tvStep2To2;
      AppCompatTextView tvStep2To2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2To2 == null) {
        break missingId;
      }

      id = R.id.tvStep2To3;
      AppCompatTextView tvStep2To3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2To3 == null) {
        break missingId;
      }

      id = R.id.tvStep2To4;
      AppCompatTextView tvStep2To4 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2To4 == null) {
        break missingId;
      }

      id = R.id.tvStep2To5;
      AppCompatTextView tvStep2To5 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2To5 == null) {
        break missingId;
      }

      // Reached only when all 34 lookups succeeded. The cast requires rootView to be a
      // RelativeLayout; otherwise a ClassCastException is thrown here, after every child was
      // found.
      return new ActivityCloudRemoteOpenQuestionBinding((RelativeLayout) rootView, ivBack,
          ivIndicatorStep1To1, ivIndicatorStep1To2, ivIndicatorStep1To3, ivIndicatorStep1To4,
          ivIndicatorStep1To5, ivIndicatorStep2To1, ivIndicatorStep2To2, ivIndicatorStep2To3,
          ivIndicatorStep2To4, ivIndicatorStep2To5, ivStep1To1, ivStep1To3, ivStep1To4, ivStep2To2,
          ivStep2To3, ivStep2To4, rlToolbar, tvContentTitle, tvDirectLink, tvIndicatorMethod1,
          tvIndicatorMethod2, tvStep1Title, tvStep1To1, tvStep1To2, tvStep1To3, tvStep1To4,
          tvStep1To5, tvStep2Title, tvStep2To1, tvStep2To2, tvStep2To3, tvStep2To4, tvStep2To5);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of inflate receive this exception too, since inflate ends by calling bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
