/*
 * Gives typed access to the views of the layout inflated from activity_picture_print_main, so
 * callers reach them without repeated lookups. Either inflate overload builds the tree and passes
 * its root to bind, or a caller can call bind directly on a tree that is already inflated. bind
 * looks up each required id in a fixed order and hands the included title view to its own binding.
 * The private constructor runs only after every lookup succeeds, so a returned object has every
 * field set. If an id is absent, the whole bind fails with an exception that names that id.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.databinding.ActivityCommonTitleBinding;
import com.zaltalor.mobileprint.R;

/**
 * Every field is final and set once by the constructor, so an instance never changes after bind
 * returns. ViewBinding lets generic code obtain the root through getRoot.
 */
public final class ActivityPicturePrintMainBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot. It must be a ConstraintLayout, because
   * bind casts the given root to that class before constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView aivAiCertificatePhotoTip;

  @NonNull
  public final AppCompatImageView atvAiCertificatePhotoNew;

  @NonNull
  public final ConstraintLayout clAiCertificatePhoto;

  @NonNull
  public final ConstraintLayout clMoreFeatureComingLayout;

  @NonNull
  public final ConstraintLayout clPicturePrint;

  @NonNull
  public final ConstraintLayout clPictureSplicing;

  @NonNull
  public final ConstraintLayout clSmartColor;

  /**
   * Holds a binding object, not a View: the included title's children are reached through it. bind
   * builds it from the view found under ic_photo_copying_title.
   */
  @NonNull
  public final ActivityCommonTitleBinding icPhotoCopyingTitle;

  @NonNull
  public final AppCompatImageView ivLocalButtonBg;

  @NonNull
  public final AppCompatImageView ivLocalButtonBgIcon;

  /**
   * Declared as a TextView, so the view carrying iv_product_recommendations must be a TextView or
   * a subclass, or the typed assignment in bind fails.
   */
  @NonNull
  public final TextView ivProductRecommendations;

  @NonNull
  public final AppCompatImageView ivWechatButtonBg;

  @NonNull
  public final AppCompatImageView ivWechatButtonIcon;

  @NonNull
  public final LinearLayout llPicturePrint;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final AppCompatTextView tvAiCertificatePhoto;

  @NonNull
  public final TextView tvLocalButtonBgSmallTitle;

  @NonNull
  public final TextView tvLocalButtonBgTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWechatButtonSmallTitle;

  @NonNull
  public final TextView tvWechatButtonTitle;

  /**
   * Private, so bind is the only way to create an instance. It only stores its arguments, each of
   * which bind has already checked for null.
   */
  private ActivityPicturePrintMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView aivAiCertificatePhotoTip,
      @NonNull AppCompatImageView atvAiCertificatePhotoNew,
      @NonNull ConstraintLayout clAiCertificatePhoto,
      @NonNull ConstraintLayout clMoreFeatureComingLayout,
      @NonNull ConstraintLayout clPicturePrint, @NonNull ConstraintLayout clPictureSplicing,
      @NonNull ConstraintLayout clSmartColor,
      @NonNull ActivityCommonTitleBinding icPhotoCopyingTitle,
      @NonNull AppCompatImageView ivLocalButtonBg,
      @NonNull AppCompatImageView ivLocalButtonBgIcon,
      @NonNull TextView ivProductRecommendations, @NonNull AppCompatImageView ivWechatButtonBg,
      @NonNull AppCompatImageView ivWechatButtonIcon, @NonNull LinearLayout llPicturePrint,
      @NonNull TextView tv1, @NonNull AppCompatTextView tvAiCertificatePhoto,
      @NonNull TextView tvLocalButtonBgSmallTitle, @NonNull TextView tvLocalButtonBgTitle,
      @NonNull TextView tvTitle, @NonNull TextView tvWechatButtonSmallTitle,
      @NonNull TextView tvWechatButtonTitle) {
    this.rootView = rootView;
    this.aivAiCertificatePhotoTip = aivAiCertificatePhotoTip;
    this.atvAiCertificatePhotoNew = atvAiCertificatePhotoNew;
    this.clAiCertificatePhoto = clAiCertificatePhoto;
    this.clMoreFeatureComingLayout = clMoreFeatureComingLayout;
    this.clPicturePrint = clPicturePrint;
    this.clPictureSplicing = clPictureSplicing;
    this.clSmartColor = clSmartColor;
    this.icPhotoCopyingTitle = icPhotoCopyingTitle;
    this.ivLocalButtonBg = ivLocalButtonBg;
    this.ivLocalButtonBgIcon = ivLocalButtonBgIcon;
    this.ivProductRecommendations = ivProductRecommendations;
    this.ivWechatButtonBg = ivWechatButtonBg;
    this.ivWechatButtonIcon = ivWechatButtonIcon;
    this.llPicturePrint = llPicturePrint;
    this.tv1 = tv1;
    this.tvAiCertificatePhoto = tvAiCertificatePhoto;
    this.tvLocalButtonBgSmallTitle = tvLocalButtonBgSmallTitle;
    this.tvLocalButtonBgTitle = tvLocalButtonBgTitle;
    this.tvTitle = tvTitle;
    this.tvWechatButtonSmallTitle = tvWechatButtonSmallTitle;
    this.tvWechatButtonTitle = tvWechatButtonTitle;
  }

  /**
   * Returns the same root that was passed to bind; inflate has already added it to the parent when
   * attachToParent was true.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicturePrintMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container, the
    // attach branch is skipped, and the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false because attaching through the inflater would return the
   * parent rather than the root, and bind needs the root. The parent still supplies layout params.
   * When attachToParent is true, the parent must be non-null, since addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityPicturePrintMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_picture_print_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the exception is thrown with
    // the root already added to the parent.
    return bind(root);
  }

  /**
   * Searches the root's descendants for each id through findChildViewById, which is generic. The
   * typed local forces a cast, so a view of the wrong class throws ClassCastException at its
   * assignment rather than returning null.
   */
  @NonNull
  public static ActivityPicturePrintMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if aiv_ai_certificate_photo_tip and atv_ai_certificate_photo_new resolve but
    // cl_ai_certificate_photo does not, id holds cl_ai_certificate_photo when the break runs, and
    // the ids after it are never searched.
    missingId: {
      id = R.id.aiv_ai_certificate_photo_tip;
      AppCompatTextView aivAiCertificatePhotoTip = ViewBindings.findChildViewById(rootView, id);
      if (aivAiCertificatePhotoTip == null) {
        break missingId;
      }

      id = R.id.atv_ai_certificate_photo_new;
      AppCompatImageView atvAiCertificatePhotoNew = ViewBindings.findChildViewById(rootView, id);
      if (atvAiCertificatePhotoNew == null) {
        break missingId;
      }

      id = R.id.cl_ai_certificate_photo;
      ConstraintLayout clAiCertificatePhoto = ViewBindings.findChildViewById(rootView, id);
      if (clAiCertificatePhoto == null) {
        break missingId;
      }

      id = R.id.cl_more_feature_coming_layout;
      ConstraintLayout clMoreFeatureComingLayout = ViewBindings.findChildViewById(rootView, id);
      if (clMoreFeatureComingLayout == null) {
        break missingId;
      }

      id = R.id.cl_picture_print;
      ConstraintLayout clPicturePrint = ViewBindings.findChildViewById(rootView, id);
      if (clPicturePrint == null) {
        break missingId;
      }

      id = R.id.cl_picture_splicing;
      ConstraintLayout clPictureSplicing = ViewBindings.findChildViewById(rootView, id);
      if (clPictureSplicing == null) {
        break missingId;
      }

      id = R.id.cl_smart_color;
      ConstraintLayout clSmartColor = ViewBindings.findChildViewById(rootView, id);
      if (clSmartColor == null) {
        break missingId;
      }

      id = R.id.ic_photo_copying_title;
      // Kept as a plain View because the next step wraps it in the included layout's binding
      // instead of storing it directly.
      View icPhotoCopyingTitle = ViewBindings.findChildViewById(rootView, id);
      if (icPhotoCopyingTitle == null) {
        break missingId;
      }
      // Binding the include in the middle of the sequence means anything thrown by
      // ActivityCommonTitleBinding.bind propagates from here before the views listed after it are
      // checked.
      ActivityCommonTitleBinding binding_icPhotoCopyingTitle = ActivityCommonTitleBinding.bind(icPhotoCopyingTitle);

      id = R.id.iv_localButtonBg;
      AppCompatImageView ivLocalButtonBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLocalButtonBg == null) {
        break missingId;
      }

      id = R.id.iv_localButtonBg_icon;
      AppCompatImageView ivLocalButtonBgIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLocalButtonBgIcon == null) {
        break missingId;
      }

      id = R.id.iv_product_recommendations;
      TextView ivProductRecommendations = ViewBindings.findChildViewById(rootView, id);
      if (ivProductRecommendations == null) {
        break missingId;
      }

      id = R.id.iv_wechatButtonBg;
      AppCompatImageView ivWechatButtonBg = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatButtonBg == null) {
        break missingId;
      }

      id = R.id.iv_wechatButton_icon;
      AppCompatImageView ivWechatButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatButtonIcon == null) {
        break missingId;
      }

      id = R.id.ll_picture_print;
      LinearLayout llPicturePrint = ViewBindings.findChildViewById(rootView, id);
      if (llPicturePrint == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_ai_certificate_photo;
      AppCompatTextView tvAiCertificatePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvAiCertificatePhoto == null) {
        break missingId;
      }

      id = R.id.tv_localButtonBg_small_title;
      TextView tvLocalButtonBgSmallTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalButtonBgSmallTitle == null) {
        break missingId;
      }

      id = R.id.tv_localButtonBg_title;
      TextView tvLocalButtonBgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalButtonBgTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wechatButton_small_title;
      TextView tvWechatButtonSmallTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatButtonSmallTitle == null) {
        break missingId;
      }

      id = R.id.tv_wechatButton_title;
      TextView tvWechatButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatButtonTitle == null) {
        break missingId;
      }

      // This cast is the only check on the root's class. A root of another type throws
      // ClassCastException here even after all children were found.
      return new ActivityPicturePrintMainBinding((ConstraintLayout) rootView,
          aivAiCertificatePhotoTip, atvAiCertificatePhotoNew, clAiCertificatePhoto,
          clMoreFeatureComingLayout, clPicturePrint, clPictureSplicing, clSmartColor,
          binding_icPhotoCopyingTitle, ivLocalButtonBg, ivLocalButtonBgIcon,
          ivProductRecommendations, ivWechatButtonBg, ivWechatButtonIcon, llPicturePrint, tv1,
          tvAiCertificatePhoto, tvLocalButtonBgSmallTitle, tvLocalButtonBgTitle, tvTitle,
          tvWechatButtonSmallTitle, tvWechatButtonTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:type/entry, for example ending in id/tv_title when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a layout that lacks a required view fails at bind time rather
    // than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
