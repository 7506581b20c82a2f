/*
 * Gives typed, ready-made references to the views of the activity_commonproblemanswer layout so
 * callers need no id lookups of their own. A caller either inflates the layout through one of the
 * two inflate methods, which both end in bind, or passes an already inflated root straight to
 * bind. bind resolves twenty-three ids in a fixed order, one of them an included title layout that
 * becomes a nested ActivityTitleBinding. It builds the instance only when every lookup succeeds
 * and otherwise throws, naming the first id it could not find. All fields are final, so a binding
 * never changes after it is built.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ActivityCommonproblemanswerBinding implements ViewBinding {
  /**
   * Private so that callers reach the root only through getRoot, which returns it typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a view but a nested binding built from the include's root, so the title's own children are
   * reached through this object's fields.
   */
  @NonNull
  public final ActivityTitleBinding includeTitle;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final LinearLayout linear2SubLinear;

  @NonNull
  public final LinearLayout linear3;

  @NonNull
  public final LinearLayout llFourth;

  @NonNull
  public final LinearLayout llThird;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip11;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTip21;

  @NonNull
  public final TextView tvTip22;

  @NonNull
  public final TextView tvTip3;

  @NonNull
  public final TextView tvTip31;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Private so that bind, which has already checked every argument for null, is the only way to
   * get an instance.
   */
  private ActivityCommonproblemanswerBinding(@NonNull LinearLayout rootView,
      @NonNull ActivityTitleBinding includeTitle, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull ImageView ivPicture, @NonNull ConstraintLayout layout2, @NonNull LinearLayout linear1,
      @NonNull LinearLayout linear2, @NonNull LinearLayout linear2SubLinear,
      @NonNull LinearLayout linear3, @NonNull LinearLayout llFourth, @NonNull LinearLayout llThird,
      @NonNull TextView tvFirst, @NonNull TextView tvSecond, @NonNull TextView tvThird,
      @NonNull TextView tvTip1, @NonNull TextView tvTip11, @NonNull TextView tvTip2,
      @NonNull TextView tvTip21, @NonNull TextView tvTip22, @NonNull TextView tvTip3,
      @NonNull TextView tvTip31, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivPicture = ivPicture;
    this.layout2 = layout2;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.linear2SubLinear = linear2SubLinear;
    this.linear3 = linear3;
    this.llFourth = llFourth;
    this.llThird = llThird;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.tvTip1 = tvTip1;
    this.tvTip11 = tvTip11;
    this.tvTip2 = tvTip2;
    this.tvTip21 = tvTip21;
    this.tvTip22 = tvTip22;
    this.tvTip3 = tvTip3;
    this.tvTip31 = tvTip31;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  /**
   * Returns exactly the view that bind received and cast, not a copy or a child.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params for the root, so
   * callers that will add the view to a ViewGroup should use the three-argument form.
   */
  @NonNull
  public static ActivityCommonproblemanswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonproblemanswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the parent only supplies layout params; with true the
    // inflater would return the parent instead of the inflated view, and bind would then search
    // the wrong tree.
    View root = inflater.inflate(R.layout.activity_commonproblemanswer, parent, false);
    // A true flag with a null parent fails on this call, so attachToParent requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonproblemanswerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Example: if iv_2 is absent, id still equals R.id.iv_2 when the block is left, and the
    // include binding and iv1 found before it are simply dropped.
    missingId: {
      id = R.id.include_title;
      // findChildViewById searches only below rootView, so the root's own id is never matched.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The title is bound before the remaining lookups run, so any exception thrown inside that
      // nested bind reaches the caller directly and is not reported as a missing id of this
      // layout.
      ActivityTitleBinding binding_includeTitle = ActivityTitleBinding.bind(includeTitle);

      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      // The view with id layout is what ends up in the layout2 field.
      id = R.id.layout;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linear2;
      LinearLayout linear2 = ViewBindings.findChildViewById(rootView, id);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.linear2_subLinear;
      LinearLayout linear2SubLinear = ViewBindings.findChildViewById(rootView, id);
      if (linear2SubLinear == null) {
        break missingId;
      }

      id = R.id.linear3;
      LinearLayout linear3 = ViewBindings.findChildViewById(rootView, id);
      if (linear3 == null) {
        break missingId;
      }

      id = R.id.ll_fourth;
      LinearLayout llFourth = ViewBindings.findChildViewById(rootView, id);
      if (llFourth == null) {
        break missingId;
      }

      id = R.id.ll_third;
      LinearLayout llThird = ViewBindings.findChildViewById(rootView, id);
      if (llThird == null) {
        break missingId;
      }

      id = R.id.tv_first;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_third;
      TextView tvThird = ViewBindings.findChildViewById(rootView, id);
      if (tvThird == null) {
        break missingId;
      }

      id = R.id.tv_tip_1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip_1_1;
      TextView tvTip11 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip11 == null) {
        break missingId;
      }

      id = R.id.tv_tip_2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tv_tip_2_1;
      TextView tvTip21 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip21 == null) {
        break missingId;
      }

      id = R.id.tv_tip_2_2;
      TextView tvTip22 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip22 == null) {
        break missingId;
      }

      id = R.id.tv_tip_3;
      TextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip3 == null) {
        break missingId;
      }

      id = R.id.tv_tip_3_1;
      TextView tvTip31 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip31 == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new ActivityCommonproblemanswerBinding((LinearLayout) rootView, binding_includeTitle,
          iv1, iv2, ivPicture, layout2, linear1, linear2, linear2SubLinear, linear3, llFourth,
          llThird, tvFirst, tvSecond, tvThird, tvTip1, tvTip11, tvTip2, tvTip21, tvTip22, tvTip3,
          tvTip31, tvTitle1, tvTitle2);
    }
    // Reached only through a break; getResourceName turns the int id into its full
    // package:type/entry name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is a thrown exception, never a null return, so callers can count on a complete,
    // non-null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
