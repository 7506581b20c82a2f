/*
 * Binds the views of the activity_document_print_third_party layout, whose root is a
 * RelativeLayout, to typed fields. inflate inflates the layout and hands the root to bind. bind
 * looks up nine required ids in order, wraps the included title bar in an
 * ActivityCommonTitleBinding, and throws naming the first id not found. Only a complete set
 * reaches the private constructor.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.example.model_common.databinding.ActivityCommonTitleBinding;
import com.zaltalor.link_print.view.VerticalScrollView;
import com.zaltalor.mobileprint.R;

public final class ActivityDocumentPrintThirdPartyBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as RelativeLayout, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView atvThirdAppImportTip;

  @NonNull
  public final Button btnGoTo;

  @NonNull
  public final ImageView ivLinkBg;

  @NonNull
  public final LinearLayout llBottomShape;

  /**
   * VerticalScrollView comes from the com.zaltalor.link_print.view package; bind assigns the view
   * with this id to that type, so the layout must declare that class or a ClassCastException
   * follows.
   */
  @NonNull
  public final VerticalScrollView nsParentLayout;

  @NonNull
  public final ConstraintLayout rlGuideParent;

  /**
   * Holds the nested binding for the included title layout, not the include's root view.
   */
  @NonNull
  public final ActivityCommonTitleBinding titleBar;

  @NonNull
  public final TextView tvGetLink;

  @NonNull
  public final ViewPager vpGuideImg;

  private ActivityDocumentPrintThirdPartyBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView atvThirdAppImportTip, @NonNull Button btnGoTo,
      @NonNull ImageView ivLinkBg, @NonNull LinearLayout llBottomShape,
      @NonNull VerticalScrollView nsParentLayout, @NonNull ConstraintLayout rlGuideParent,
      @NonNull ActivityCommonTitleBinding titleBar, @NonNull TextView tvGetLink,
      @NonNull ViewPager vpGuideImg) {
    this.rootView = rootView;
    this.atvThirdAppImportTip = atvThirdAppImportTip;
    this.btnGoTo = btnGoTo;
    this.ivLinkBg = ivLinkBg;
    this.llBottomShape = llBottomShape;
    this.nsParentLayout = nsParentLayout;
    this.rlGuideParent = rlGuideParent;
    this.titleBar = titleBar;
    this.tvGetLink = tvGetLink;
    this.vpGuideImg = vpGuideImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentPrintThirdPartyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it directly;
   * inflation itself never attaches.
   */
  @NonNull
  public static ActivityDocumentPrintThirdPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_document_print_third_party, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentPrintThirdPartyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A break at any check leaves id set to the view just not found; for example, a layout lacking
    // tv_get_link passes the first seven checks and the message names tv_get_link.
    missingId: {
      id = R.id.atv_third_app_import_tip;
      AppCompatTextView atvThirdAppImportTip = ViewBindings.findChildViewById(rootView, id);
      if (atvThirdAppImportTip == null) {
        break missingId;
      }

      id = R.id.btn_go_to;
      Button btnGoTo = ViewBindings.findChildViewById(rootView, id);
      if (btnGoTo == null) {
        break missingId;
      }

      id = R.id.iv_link_bg;
      ImageView ivLinkBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkBg == null) {
        break missingId;
      }

      id = R.id.ll_bottom_shape;
      LinearLayout llBottomShape = ViewBindings.findChildViewById(rootView, id);
      if (llBottomShape == null) {
        break missingId;
      }

      id = R.id.ns_parent_layout;
      VerticalScrollView nsParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (nsParentLayout == null) {
        break missingId;
      }

      id = R.id.rl_guide_parent;
      ConstraintLayout rlGuideParent = ViewBindings.findChildViewById(rootView, id);
      if (rlGuideParent == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Built only after the null check, so ActivityCommonTitleBinding.bind always receives the
      // include's root view.
      ActivityCommonTitleBinding binding_titleBar = ActivityCommonTitleBinding.bind(titleBar);

      id = R.id.tv_get_link;
      TextView tvGetLink = ViewBindings.findChildViewById(rootView, id);
      if (tvGetLink == null) {
        break missingId;
      }

      id = R.id.vp_guide_img;
      ViewPager vpGuideImg = ViewBindings.findChildViewById(rootView, id);
      if (vpGuideImg == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only here, after all lookups, so a layout with a different
      // root type fails with ClassCastException only once every id has been found.
      return new ActivityDocumentPrintThirdPartyBinding((RelativeLayout) rootView,
          atvThirdAppImportTip, btnGoTo, ivLinkBg, llBottomShape, nsParentLayout, rlGuideParent,
          binding_titleBar, tvGetLink, vpGuideImg);
    }
    // Reached only through a break; the id is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
