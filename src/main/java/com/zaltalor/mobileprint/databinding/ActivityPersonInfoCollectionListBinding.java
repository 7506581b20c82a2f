/*
 * Holds typed references to the personal information collection list layout under a LinearLayout
 * root: four LinearLayout sections, an error icon and its text, and an included title bar. Both
 * inflate methods build the layout and pass its root to bind, which can also wrap an existing
 * tree. bind resolves the seven child ids in a fixed order, and the first absent one stops it with
 * a NullPointerException naming that id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

/**
 * 个人信息收集清单
 */
public final class ActivityPersonInfoCollectionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActivityTitleBinding includeTitle;

  @NonNull
  public final AppCompatImageView ivErrorPageIcon;

  /**
   * The four section fields are found by id below the root, so none of them can be the root
   * LinearLayout itself.
   */
  @NonNull
  public final LinearLayout llBasicInfo;

  @NonNull
  public final LinearLayout llContractInfo;

  @NonNull
  public final LinearLayout llDeviceInfo;

  @NonNull
  public final LinearLayout llUseInfo;

  @NonNull
  public final TextView tvErrorPageContent;

  private ActivityPersonInfoCollectionListBinding(@NonNull LinearLayout rootView,
      @NonNull ActivityTitleBinding includeTitle, @NonNull AppCompatImageView ivErrorPageIcon,
      @NonNull LinearLayout llBasicInfo, @NonNull LinearLayout llContractInfo,
      @NonNull LinearLayout llDeviceInfo, @NonNull LinearLayout llUseInfo,
      @NonNull TextView tvErrorPageContent) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.ivErrorPageIcon = ivErrorPageIcon;
    this.llBasicInfo = llBasicInfo;
    this.llContractInfo = llContractInfo;
    this.llDeviceInfo = llDeviceInfo;
    this.llUseInfo = llUseInfo;
    this.tvErrorPageContent = tvErrorPageContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonInfoCollectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonInfoCollectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root for bind. The parent
    // only lends layout params, and a true flag needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_person_info_collection_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonInfoCollectionListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error names the view that is missing.
    int id;
    // With both ll_contract_info and ll_use_info missing, the checks stop at ll_contract_info, so
    // only that name reaches the message.
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Binds the include before the remaining lookups, so an exception from that binding ends
      // bind early.
      ActivityTitleBinding binding_includeTitle = ActivityTitleBinding.bind(includeTitle);

      id = R.id.iv_error_page_icon;
      AppCompatImageView ivErrorPageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorPageIcon == null) {
        break missingId;
      }

      id = R.id.ll_basic_info;
      LinearLayout llBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBasicInfo == null) {
        break missingId;
      }

      id = R.id.ll_contract_info;
      LinearLayout llContractInfo = ViewBindings.findChildViewById(rootView, id);
      if (llContractInfo == null) {
        break missingId;
      }

      id = R.id.ll_device_info;
      LinearLayout llDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceInfo == null) {
        break missingId;
      }

      id = R.id.ll_use_info;
      LinearLayout llUseInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUseInfo == null) {
        break missingId;
      }

      id = R.id.tv_error_page_content;
      TextView tvErrorPageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorPageContent == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, the type getRoot returns.
      return new ActivityPersonInfoCollectionListBinding((LinearLayout) rootView,
          binding_includeTitle, ivErrorPageIcon, llBasicInfo, llContractInfo, llDeviceInfo,
          llUseInfo, tvErrorPageContent);
    }
    // id still holds the last resource tried, and getResourceName expands it to a package:id/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
