/*
 * Wraps the inflated fragment_home_page_oversea layout in an object that holds typed references to
 * seventeen child views, so callers reach them through fields instead of repeated id lookups.
 * Either inflate overload builds the view tree and passes its root to bind, or a caller passes an
 * existing root straight to bind. bind checks every id under that root in a fixed order and builds
 * the object only when all are found; otherwise it throws a NullPointerException naming the first
 * id it could not find. The included compact layout is not kept as a raw view but wrapped in its
 * own binding.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The class FragmentHomePageOverseaBinding.
 *
 */
public final class FragmentHomePageOverseaBinding implements ViewBinding {
  /**
   * Held as a FrameLayout because bind casts the root to that type. The cast runs only after every
   * lookup succeeds, so a missing id is reported before a wrong root type would raise
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The aiv hpo questionnaire background.
   */
  @NonNull
  public final AppCompatImageView aivHpoQuestionnaireBackground;

  /**
   * The aiv hpo questionnaire icon.
   */
  @NonNull
  public final AppCompatImageView aivHpoQuestionnaireIcon;

  /**
   * The atv hpo questionnaire.
   */
  @NonNull
  public final AppCompatTextView atvHpoQuestionnaire;

  /**
   * The btn pgo add device.
   */
  @NonNull
  public final AppCompatButton btnPgoAddDevice;

  /**
   * The btn pgo switch device.
   */
  @NonNull
  public final AppCompatButton btnPgoSwitchDevice;

  /**
   * The cl hpo questionnaire layout.
   */
  @NonNull
  public final ConstraintLayout clHpoQuestionnaireLayout;

  /**
   * The ic pgo home page compact.
   */
  @NonNull
  public final LayoutHomePageCompactBinding icPgoHomePageCompact;

  /**
   * The iv pgo device icon.
   */
  @NonNull
  public final AppCompatImageView ivPgoDeviceIcon;

  /**
   * The ll has device.
   */
  @NonNull
  public final LinearLayout llHasDevice;

  /**
   * The ll pgo empty device.
   */
  @NonNull
  public final LinearLayout llPgoEmptyDevice;

  /**
   * The prl hpo refresh.
   */
  @NonNull
  public final SmartRefreshLayout prlHpoRefresh;

  /**
   * The rl pgo has printer.
   */
  @NonNull
  public final RelativeLayout rlPgoHasPrinter;

  /**
   * The rl switch device status.
   */
  @NonNull
  public final RelativeLayout rlSwitchDeviceStatus;

  /**
   * The rv pgo print function view.
   */
  @NonNull
  public final RecyclerView rvPgoPrintFunctionView;

  /**
   * The tv pgo device name.
   */
  @NonNull
  public final AppCompatTextView tvPgoDeviceName;

  /**
   * The tv pgo device status.
   */
  @NonNull
  public final TextView tvPgoDeviceStatus;

  /**
   * The view pgo bg.
   */
  @NonNull
  public final AppCompatImageView viewPgoBg;

  /**
   * Private, so instances come only from bind, and every field is non-null when a caller first
   * sees it. The argument order must match the order bind passes the views in.
   */
  private FragmentHomePageOverseaBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView aivHpoQuestionnaireBackground,
      @NonNull AppCompatImageView aivHpoQuestionnaireIcon,
      @NonNull AppCompatTextView atvHpoQuestionnaire, @NonNull AppCompatButton btnPgoAddDevice,
      @NonNull AppCompatButton btnPgoSwitchDevice,
      @NonNull ConstraintLayout clHpoQuestionnaireLayout,
      @NonNull LayoutHomePageCompactBinding icPgoHomePageCompact,
      @NonNull AppCompatImageView ivPgoDeviceIcon, @NonNull LinearLayout llHasDevice,
      @NonNull LinearLayout llPgoEmptyDevice, @NonNull SmartRefreshLayout prlHpoRefresh,
      @NonNull RelativeLayout rlPgoHasPrinter, @NonNull RelativeLayout rlSwitchDeviceStatus,
      @NonNull RecyclerView rvPgoPrintFunctionView, @NonNull AppCompatTextView tvPgoDeviceName,
      @NonNull TextView tvPgoDeviceStatus, @NonNull AppCompatImageView viewPgoBg) {
    this.rootView = rootView;
    this.aivHpoQuestionnaireBackground = aivHpoQuestionnaireBackground;
    this.aivHpoQuestionnaireIcon = aivHpoQuestionnaireIcon;
    this.atvHpoQuestionnaire = atvHpoQuestionnaire;
    this.btnPgoAddDevice = btnPgoAddDevice;
    this.btnPgoSwitchDevice = btnPgoSwitchDevice;
    this.clHpoQuestionnaireLayout = clHpoQuestionnaireLayout;
    this.icPgoHomePageCompact = icPgoHomePageCompact;
    this.ivPgoDeviceIcon = ivPgoDeviceIcon;
    this.llHasDevice = llHasDevice;
    this.llPgoEmptyDevice = llPgoEmptyDevice;
    this.prlHpoRefresh = prlHpoRefresh;
    this.rlPgoHasPrinter = rlPgoHasPrinter;
    this.rlSwitchDeviceStatus = rlSwitchDeviceStatus;
    this.rvPgoPrintFunctionView = rvPgoPrintFunctionView;
    this.tvPgoDeviceName = tvPgoDeviceName;
    this.tvPgoDeviceStatus = tvPgoDeviceStatus;
    this.viewPgoBg = viewPgoBg;
  }

  /**
   * Narrows ViewBinding.getRoot() to FrameLayout through a covariant return, so callers can use
   * FrameLayout methods without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate frag home page oversea binding.
   *
   * @param inflater the inflater
   * @return the frag home page oversea binding
   */
  @NonNull
  public static FragmentHomePageOverseaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is not
    // attached. The false is required, because the two-argument overload would call addView on the
    // null parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate frag home page oversea binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the frag home page oversea binding
   */
  @NonNull
  public static FragmentHomePageOverseaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is left to the next step because inflating with attachToRoot true returns the parent rather
    // than the layout's root, and bind would then receive the wrong view.
    View root = inflater.inflate(R.layout.fragment_home_page_oversea, parent, false);
    // The parent is annotated nullable, but passing true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a lookup fails the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Bind frag home page oversea binding.
   *
   * @param rootView the root view
   * @return the frag home page oversea binding
   */
  @NonNull
  public static FragmentHomePageOverseaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A break leaves the block with id still holding the id that failed. The return at the end of
    // the block is the only way out on success.
    missingId: {
      id = R.id.aiv_hpo_questionnaire_background;
      // The generic result of findChildViewById is cast to the type of the local variable. A view
      // of another class under this id therefore fails here with ClassCastException rather than
      // coming back as null.
      AppCompatImageView aivHpoQuestionnaireBackground = ViewBindings.findChildViewById(rootView, id);
      if (aivHpoQuestionnaireBackground == null) {
        break missingId;
      }

      // Trace: if only the icon is absent, the background lookup passes, the null check below
      // breaks out with this id, the message names the icon, and the later ids are never checked.
      id = R.id.aiv_hpo_questionnaire_icon;
      AppCompatImageView aivHpoQuestionnaireIcon = ViewBindings.findChildViewById(rootView, id);
      if (aivHpoQuestionnaireIcon == null) {
        break missingId;
      }

      id = R.id.atv_hpo_questionnaire;
      AppCompatTextView atvHpoQuestionnaire = ViewBindings.findChildViewById(rootView, id);
      if (atvHpoQuestionnaire == null) {
        break missingId;
      }

      id = R.id.btn_pgo_add_device;
      AppCompatButton btnPgoAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnPgoAddDevice == null) {
        break missingId;
      }

      id = R.id.btn_pgo_switch_device;
      AppCompatButton btnPgoSwitchDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnPgoSwitchDevice == null) {
        break missingId;
      }

      id = R.id.cl_hpo_questionnaire_layout;
      ConstraintLayout clHpoQuestionnaireLayout = ViewBindings.findChildViewById(rootView, id);
      if (clHpoQuestionnaireLayout == null) {
        break missingId;
      }

      id = R.id.ic_pgo_home_page_compact;
      // Typed as plain View because it is wrapped by LayoutHomePageCompactBinding rather than
      // stored directly.
      View icPgoHomePageCompact = ViewBindings.findChildViewById(rootView, id);
      if (icPgoHomePageCompact == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it raises leaves this
      // method before the later ids are checked.
      LayoutHomePageCompactBinding binding_icPgoHomePageCompact = LayoutHomePageCompactBinding.bind(icPgoHomePageCompact);

      id = R.id.iv_pgo_device_icon;
      AppCompatImageView ivPgoDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPgoDeviceIcon == null) {
        break missingId;
      }

      // Only presence under the root is checked, not visibility. Both this view and the
      // empty-device view are required, whichever one the fragment later shows.
      id = R.id.ll_has_device;
      LinearLayout llHasDevice = ViewBindings.findChildViewById(rootView, id);
      if (llHasDevice == null) {
        break missingId;
      }

      id = R.id.ll_pgo_empty_device;
      LinearLayout llPgoEmptyDevice = ViewBindings.findChildViewById(rootView, id);
      if (llPgoEmptyDevice == null) {
        break missingId;
      }

      id = R.id.prl_hpo_refresh;
      SmartRefreshLayout prlHpoRefresh = ViewBindings.findChildViewById(rootView, id);
      if (prlHpoRefresh == null) {
        break missingId;
      }

      id = R.id.rl_pgo_has_printer;
      RelativeLayout rlPgoHasPrinter = ViewBindings.findChildViewById(rootView, id);
      if (rlPgoHasPrinter == null) {
        break missingId;
      }

      id = R.id.rl_switch_device_status;
      RelativeLayout rlSwitchDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlSwitchDeviceStatus == null) {
        break missingId;
      }

      id = R.id.rv_pgo_print_function_view;
      RecyclerView rvPgoPrintFunctionView = ViewBindings.findChildViewById(rootView, id);
      if (rvPgoPrintFunctionView == null) {
        break missingId;
      }

      id = R.id.tv_pgo_device_name;
      AppCompatTextView tvPgoDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvPgoDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_pgo_device_status;
      TextView tvPgoDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPgoDeviceStatus == null) {
        break missingId;
      }

      id = R.id.view_pgo_bg;
      AppCompatImageView viewPgoBg = ViewBindings.findChildViewById(rootView, id);
      if (viewPgoBg == null) {
        break missingId;
      }

      // The root cast happens here, after all seventeen children are found.
      return new FragmentHomePageOverseaBinding((FrameLayout) rootView,
          aivHpoQuestionnaireBackground, aivHpoQuestionnaireIcon, atvHpoQuestionnaire,
          btnPgoAddDevice, btnPgoSwitchDevice, clHpoQuestionnaireLayout,
          binding_icPgoHomePageCompact, ivPgoDeviceIcon, llHasDevice, llPgoEmptyDevice,
          prlHpoRefresh, rlPgoHasPrinter, rlSwitchDeviceStatus, rvPgoPrintFunctionView,
          tvPgoDeviceName, tvPgoDeviceStatus, viewPgoBg);
    }
    // For example, the message reads "Missing required view with ID:
    // com.zaltalor.mobileprint:id/view_pgo_bg".
    String missingId = rootView.getResources().getResourceName(id);
    // The id is resolved through the root's own resources, so the message gives the full
    // "package:id/name" form rather than the bare integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
