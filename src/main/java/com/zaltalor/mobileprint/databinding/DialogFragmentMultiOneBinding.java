/*
 * Wraps a view tree inflated from dialog_fragment_multi_one so that its LinearLayout root and
 * seventeen child views are reached through final fields instead of repeated findViewById calls.
 * Both inflate overloads build the tree and hand it to bind, which looks up each child by resource
 * id. bind calls the private constructor only after every lookup has succeeded. The first child
 * that cannot be found ends bind with a NullPointerException naming that id, so no binding with
 * missing views is returned. Nothing changes after construction.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

/**
 * The private constructor leaves inflate and bind as the only ways to obtain an instance, and
 * implementing ViewBinding lets generic code ask for the root without knowing the layout.
 */
public final class DialogFragmentMultiOneBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, whose return type narrows ViewBinding's View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnComplete;

  @NonNull
  public final AppCompatImageView iv1;

  @NonNull
  public final AppCompatImageView iv2;

  @NonNull
  public final AppCompatImageView iv3;

  @NonNull
  public final AppCompatImageView iv4;

  /**
   * line1 to line3 are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final AppCompatTextView tvMain1;

  @NonNull
  public final AppCompatTextView tvMain2;

  @NonNull
  public final AppCompatTextView tvMain3;

  @NonNull
  public final AppCompatTextView tvMain4;

  @NonNull
  public final AppCompatTextView tvSub1;

  @NonNull
  public final AppCompatTextView tvSub2;

  @NonNull
  public final AppCompatTextView tvSub3;

  @NonNull
  public final AppCompatTextView tvSub4;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Performs no checks of its own: the arguments are non-null only because bind tests each one
   * first. Since most parameters share a type, passing them in another order would store views in
   * the wrong fields without a compile error.
   */
  private DialogFragmentMultiOneBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnComplete, @NonNull AppCompatImageView iv1,
      @NonNull AppCompatImageView iv2, @NonNull AppCompatImageView iv3,
      @NonNull AppCompatImageView iv4, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull AppCompatTextView tvMain1, @NonNull AppCompatTextView tvMain2,
      @NonNull AppCompatTextView tvMain3, @NonNull AppCompatTextView tvMain4,
      @NonNull AppCompatTextView tvSub1, @NonNull AppCompatTextView tvSub2,
      @NonNull AppCompatTextView tvSub3, @NonNull AppCompatTextView tvSub4,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.tvMain1 = tvMain1;
    this.tvMain2 = tvMain2;
    this.tvMain3 = tvMain3;
    this.tvMain4 = tvMain4;
    this.tvSub1 = tvSub1;
    this.tvSub2 = tvSub2;
    this.tvSub3 = tvSub3;
    this.tvSub4 = tvSub4;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentMultiOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentMultiOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, which is what
    // bind expects, while a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.dialog_fragment_multi_one, parent, false);
    // A true attachToParent therefore requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups search the views under rootView, not rootView itself. The cast before the
   * constructor needs rootView to be a LinearLayout, otherwise a ClassCastException follows even
   * after all children are found.
   */
  @NonNull
  public static DialogFragmentMultiOneBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // id is overwritten before each lookup so that at a break it still holds the id just
      // searched for. Since lookups run in the order written, with iv_3 and tv_title both absent
      // the message names iv_3.
      id = R.id.btn_complete;
      AppCompatButton btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.iv_1;
      AppCompatImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      AppCompatImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      AppCompatImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_4;
      AppCompatImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line_3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.tv_main_1;
      AppCompatTextView tvMain1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMain1 == null) {
        break missingId;
      }

      id = R.id.tv_main_2;
      AppCompatTextView tvMain2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMain2 == null) {
        break missingId;
      }

      id = R.id.tv_main_3;
      AppCompatTextView tvMain3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMain3 == null) {
        break missingId;
      }

      id = R.id.tv_main_4;
      AppCompatTextView tvMain4 = ViewBindings.findChildViewById(rootView, id);
      if (tvMain4 == null) {
        break missingId;
      }

      id = R.id.tv_sub_1;
      AppCompatTextView tvSub1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSub1 == null) {
        break missingId;
      }

      id = R.id.tv_sub_2;
      AppCompatTextView tvSub2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSub2 == null) {
        break missingId;
      }

      id = R.id.tv_sub_3;
      AppCompatTextView tvSub3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSub3 == null) {
        break missingId;
      }

      id = R.id.tv_sub_4;
      AppCompatTextView tvSub4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSub4 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when none of the seventeen lookups returned null; returning here skips the
      // throw below the block.
      return new DialogFragmentMultiOneBinding((LinearLayout) rootView, btnComplete, iv1, iv2, iv3,
          iv4, line1, line2, line3, tvMain1, tvMain2, tvMain3, tvMain4, tvSub1, tvSub2, tvSub3,
          tvSub4, tvTitle);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so the message
    // ends in something like id/line_2 rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
