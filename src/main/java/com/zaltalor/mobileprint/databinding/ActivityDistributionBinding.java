/*
 * Binds the views of the activity_distribution layout to typed fields, so callers reach them
 * without repeated id lookups. Either inflate overload inflates the layout and hands its root to
 * bind. bind looks up every required view by id, wraps the three included sub-layouts in their own
 * binding objects, and only then calls the private constructor with the complete set. A missing
 * view stops bind with an exception naming that id, so a successfully built instance has every
 * field filled. Instances hold no other state and are not changed after construction.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.widget.AutoPasswordEditText;

import progress.CompletedView;

/**
 * Holds one reference per bound id in the layout and is immutable after bind returns; every bound
 * view was found under the LinearLayout that getRoot returns.
 */
public final class ActivityDistributionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which meets the ViewBinding contract with the
   * narrower LinearLayout return type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button PTMainAddDevice;

  @NonNull
  public final ImageView PTMainAddDeviceOtherNet;

  @NonNull
  public final TextView PTMainCopyTypeIDCard;

  @NonNull
  public final CheckBox cbPasswordRemember;

  @NonNull
  public final ImageView deviceImg;

  @NonNull
  public final LinearLayout distributionProcessInfoLayout;

  @NonNull
  public final ConstraintLayout distributionProcessStep1Layout;

  @NonNull
  public final TextView distributionProcessStep1TextView;

  @NonNull
  public final ConstraintLayout distributionProcessStep2Layout;

  @NonNull
  public final ImageView distributionProcessStep2LineView;

  @NonNull
  public final TextView distributionProcessStep2TextView;

  @NonNull
  public final ConstraintLayout distributionProcessStep3Layout;

  @NonNull
  public final ImageView distributionProcessStep3LineView;

  @NonNull
  public final TextView distributionProcessStep3TextView;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  /**
   * Unlike the plain view fields, include2, include3 and includeTitle hold binding objects built
   * over the root views of included layouts, so their inner views are reached through these
   * objects rather than directly.
   */
  @NonNull
  public final com.example.model_common.databinding.ViewBinding include2;

  @NonNull
  public final com.example.model_common.databinding.ViewBinding include3;

  @NonNull
  public final ActivityTitleBinding includeTitle;

  @NonNull
  public final ConstraintLayout line1;

  @NonNull
  public final ConstraintLayout linear;

  @NonNull
  public final LinearLayout linear5;

  @NonNull
  public final LinearLayout linear8;

  @NonNull
  public final LinearLayout llUserName;

  @NonNull
  public final LinearLayout llWifiTip;

  @NonNull
  public final TextView name;

  /**
   * Typed as a project view class; bind assigns whatever view carries this id to that type, so the
   * layout must declare a matching class or the assignment throws ClassCastException.
   */
  @NonNull
  public final AutoPasswordEditText password;

  @NonNull
  public final ImageView show;

  @NonNull
  public final CompletedView tasksView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvDistributionTitle;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvWifiTip;

  @NonNull
  public final TextView wifiCanNotUseInfoTextView;

  @NonNull
  public final TextView wifiError;

  /**
   * Private so that bind is the only way in; it receives every view already checked for null and
   * only copies references, with no lookup or validation of its own.
   */
  private ActivityDistributionBinding(@NonNull LinearLayout rootView,
      @NonNull Button PTMainAddDevice, @NonNull ImageView PTMainAddDeviceOtherNet,
      @NonNull TextView PTMainCopyTypeIDCard, @NonNull CheckBox cbPasswordRemember,
      @NonNull ImageView deviceImg, @NonNull LinearLayout distributionProcessInfoLayout,
      @NonNull ConstraintLayout distributionProcessStep1Layout,
      @NonNull TextView distributionProcessStep1TextView,
      @NonNull ConstraintLayout distributionProcessStep2Layout,
      @NonNull ImageView distributionProcessStep2LineView,
      @NonNull TextView distributionProcessStep2TextView,
      @NonNull ConstraintLayout distributionProcessStep3Layout,
      @NonNull ImageView distributionProcessStep3LineView,
      @NonNull TextView distributionProcessStep3TextView, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull ImageView img3,
      @NonNull com.example.model_common.databinding.ViewBinding include2,
      @NonNull com.example.model_common.databinding.ViewBinding include3,
      @NonNull ActivityTitleBinding includeTitle, @NonNull ConstraintLayout line1,
      @NonNull ConstraintLayout linear, @NonNull LinearLayout linear5,
      @NonNull LinearLayout linear8, @NonNull LinearLayout llUserName,
      @NonNull LinearLayout llWifiTip, @NonNull TextView name,
      @NonNull AutoPasswordEditText password, @NonNull ImageView show,
      @NonNull CompletedView tasksView, @NonNull TextView textView,
      @NonNull TextView tvDistributionTitle, @NonNull TextView tvTips, @NonNull TextView tvWifiTip,
      @NonNull TextView wifiCanNotUseInfoTextView, @NonNull TextView wifiError) {
    this.rootView = rootView;
    this.PTMainAddDevice = PTMainAddDevice;
    this.PTMainAddDeviceOtherNet = PTMainAddDeviceOtherNet;
    this.PTMainCopyTypeIDCard = PTMainCopyTypeIDCard;
    this.cbPasswordRemember = cbPasswordRemember;
    this.deviceImg = deviceImg;
    this.distributionProcessInfoLayout = distributionProcessInfoLayout;
    this.distributionProcessStep1Layout = distributionProcessStep1Layout;
    this.distributionProcessStep1TextView = distributionProcessStep1TextView;
    this.distributionProcessStep2Layout = distributionProcessStep2Layout;
    this.distributionProcessStep2LineView = distributionProcessStep2LineView;
    this.distributionProcessStep2TextView = distributionProcessStep2TextView;
    this.distributionProcessStep3Layout = distributionProcessStep3Layout;
    this.distributionProcessStep3LineView = distributionProcessStep3LineView;
    this.distributionProcessStep3TextView = distributionProcessStep3TextView;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.include2 = include2;
    this.include3 = include3;
    this.includeTitle = includeTitle;
    this.line1 = line1;
    this.linear = linear;
    this.linear5 = linear5;
    this.linear8 = linear8;
    this.llUserName = llUserName;
    this.llWifiTip = llWifiTip;
    this.name = name;
    this.password = password;
    this.show = show;
    this.tasksView = tasksView;
    this.textView = textView;
    this.tvDistributionTitle = tvDistributionTitle;
    this.tvTips = tvTips;
    this.tvWifiTip = tvWifiTip;
    this.wifiCanNotUseInfoTextView = wifiCanNotUseInfoTextView;
    this.wifiError = wifiError;
  }

  /**
   * Returns the same LinearLayout that bind received; nothing is re-inflated or copied on each
   * call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment, so the root gets no layout params
   * from a parent and the caller must add it to a view hierarchy itself.
   */
  @NonNull
  public static ActivityDistributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because the method calls
   * parent.addView on it directly.
   */
  @NonNull
  public static ActivityDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned View is the layout's
    // own root rather than the parent; the parent is still passed so the inflater can build layout
    // params suited to it before the manual addView below.
    View root = inflater.inflate(R.layout.activity_distribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing id throws with the root already added to the
    // parent.
    return bind(root);
  }

  /**
   * Looks up each required id in a fixed order and fails on the first one absent; for example, if
   * R.id.img2 is missing, id still holds R.id.img2 when the block is left, and the exception
   * message ends with that id's resource name.
   */
  @NonNull
  public static ActivityDistributionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block lets every check exit to the same failure path with a single break instead
    // of a separate throw per view.
    missingId: {
      // id is assigned before each lookup so that at any break it names the view that was just not
      // found.
      id = R.id.PT_Main_AddDevice;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view with this id but another class fails with ClassCastException rather than reaching the
      // null check.
      Button PTMainAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (PTMainAddDevice == null) {
        break missingId;
      }

      id = R.id.PT_Main_AddDevice_OtherNet;
      ImageView PTMainAddDeviceOtherNet = ViewBindings.findChildViewById(rootView, id);
      if (PTMainAddDeviceOtherNet == null) {
        break missingId;
      }

      id = R.id.PT_Main_CopyType_IDCard;
      TextView PTMainCopyTypeIDCard = ViewBindings.findChildViewById(rootView, id);
      if (PTMainCopyTypeIDCard == null) {
        break missingId;
      }

      id = R.id.cb_password_remember;
      CheckBox cbPasswordRemember = ViewBindings.findChildViewById(rootView, id);
      if (cbPasswordRemember == null) {
        break missingId;
      }

      id = R.id.deviceImg;
      ImageView deviceImg = ViewBindings.findChildViewById(rootView, id);
      if (deviceImg == null) {
        break missingId;
      }

      id = R.id.distribution_process_info_layout;
      LinearLayout distributionProcessInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (distributionProcessInfoLayout == null) {
        break missingId;
      }

      id = R.id.distribution_process_step1_layout;
      ConstraintLayout distributionProcessStep1Layout = ViewBindings.findChildViewById(rootView, id);
      if (distributionProcessStep1Layout == null) {
        break missingId;
      }

      id = R.id.distribution_process_step1_textView;
      TextView distributionProcessStep1TextView = ViewBindings.findChildViewById(rootView, id);
      if (distributionProcessStep1TextView == null) {
        break missingId;
      }

      id = R.id.distribution_process_step2_layout;
      ConstraintLayout distributionProcessStep2Layout = ViewBindings.findChildViewById(rootView, id);
      if (distributionProcessStep2Layout == null) {
        break missingId;
      }

      id = R.id.distribution_process_step2_line_view;
      ImageView distributionProcessStep2LineView = ViewBindings.findChildViewById(rootView, id);
      if (distributionProcessStep2LineView == null) {
        break missingId;
      }

      id = R.id.distribution_process_step2_textView;
      TextView distributionProcessStep2TextView = ViewBindings.findChildViewById(rootView, id);
      if (distributionProcessStep2TextView == null) {
        break missingId;
      }

      id = R.id.distribution_process_step3_layout;
      ConstraintLayout distributionProcessStep3Layout = ViewBindings.findChildViewById(rootView, id);
      if (distributionProcessStep3Layout == null) {
        break missingId;
      }

      id = R.id.distribution_process_step3_line_view;
      ImageView distributionProcessStep3LineView = ViewBindings.findChildViewById(rootView, id);
      if (distributionProcessStep3LineView == null) {
        break missingId;
      }

      id = R.id.distribution_process_step3_textView;
      TextView distributionProcessStep3TextView = ViewBindings.findChildViewById(rootView, id);
      if (distributionProcessStep3TextView == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.include2;
      // The include is looked up as a plain View because only its root is needed; the nested
      // binding is built from it on the next line.
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      // Built only after the null check, so the nested bind always receives a non-null view.
      com.example.model_common.databinding.ViewBinding binding_include2 = com.example.model_common.databinding.ViewBinding.bind(include2);

      id = R.id.include3;
      View include3 = ViewBindings.findChildViewById(rootView, id);
      if (include3 == null) {
        break missingId;
      }
      com.example.model_common.databinding.ViewBinding binding_include3 = com.example.model_common.databinding.ViewBinding.bind(include3);

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // includeTitle is wrapped in ActivityTitleBinding from this package, while include2 and
      // include3 use the ViewBinding class from the com.example.model_common.databinding package.
      ActivityTitleBinding binding_includeTitle = ActivityTitleBinding.bind(includeTitle);

      id = R.id.line1;
      ConstraintLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.linear;
      ConstraintLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.linear5;
      LinearLayout linear5 = ViewBindings.findChildViewById(rootView, id);
      if (linear5 == null) {
        break missingId;
      }

      id = R.id.linear8;
      LinearLayout linear8 = ViewBindings.findChildViewById(rootView, id);
      if (linear8 == null) {
        break missingId;
      }

      id = R.id.ll_user_name;
      LinearLayout llUserName = ViewBindings.findChildViewById(rootView, id);
      if (llUserName == null) {
        break missingId;
      }

      id = R.id.ll_wifi_tip;
      LinearLayout llWifiTip = ViewBindings.findChildViewById(rootView, id);
      if (llWifiTip == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.password;
      AutoPasswordEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.show;
      ImageView show = ViewBindings.findChildViewById(rootView, id);
      if (show == null) {
        break missingId;
      }

      id = R.id.tasks_view;
      CompletedView tasksView = ViewBindings.findChildViewById(rootView, id);
      if (tasksView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_distributionTitle;
      TextView tvDistributionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributionTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_wifi_tip;
      TextView tvWifiTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiTip == null) {
        break missingId;
      }

      id = R.id.wifi_can_not_use_info_textView;
      TextView wifiCanNotUseInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (wifiCanNotUseInfoTextView == null) {
        break missingId;
      }

      id = R.id.wifi_error;
      TextView wifiError = ViewBindings.findChildViewById(rootView, id);
      if (wifiError == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each constructor argument is non-null; the
      // root is cast to LinearLayout only here, so a layout with another root type throws
      // ClassCastException after all ids were found.
      return new ActivityDistributionBinding((LinearLayout) rootView, PTMainAddDevice,
          PTMainAddDeviceOtherNet, PTMainCopyTypeIDCard, cbPasswordRemember, deviceImg,
          distributionProcessInfoLayout, distributionProcessStep1Layout,
          distributionProcessStep1TextView, distributionProcessStep2Layout,
          distributionProcessStep2LineView, distributionProcessStep2TextView,
          distributionProcessStep3Layout, distributionProcessStep3LineView,
          distributionProcessStep3TextView, img1, img2, img3, binding_include2, binding_include3,
          binding_includeTitle, line1, linear, linear5, linear8, llUserName, llWifiTip, name,
          password, show, tasksView, textView, tvDistributionTitle, tvTips, tvWifiTip,
          wifiCanNotUseInfoTextView, wifiError);
    }
    // Converts the numeric id into its resource name for a readable message; this point is reached
    // only through a break, so id always holds an id that was looked up above.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a NullPointerException naming the missing id at bind time, instead of a null
    // field surfacing later in code that uses the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
