/*
 * Wraps the dialog_manual_connect_wifi_guide view tree in an object whose final fields point at
 * its button, two text views and a nested binding for the tip layout. Both inflate overloads pass
 * the new tree to bind. bind looks up each child by id in a fixed order and either builds the
 * object or throws naming the first absent id. The fields are never reassigned after construction,
 * so callers can keep them for as long as they keep the root view.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;

public final class DialogManualConnectWifiGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button goToSettingWifiSettingButton;

  @NonNull
  public final TextView manualConnectWifiTip1TextView;

  /**
   * Holds a binding object rather than a plain view: bind wraps the child it finds by passing it
   * to LayoutManualConnectWifiGuideBinding.bind.
   */
  @NonNull
  public final LayoutManualConnectWifiGuideBinding manualConnectWifiTipLayout;

  @NonNull
  public final TextView printerApPwdTipsTextView;

  private DialogManualConnectWifiGuideBinding(@NonNull LinearLayout rootView,
      @NonNull Button goToSettingWifiSettingButton,
      @NonNull TextView manualConnectWifiTip1TextView,
      @NonNull LayoutManualConnectWifiGuideBinding manualConnectWifiTipLayout,
      @NonNull TextView printerApPwdTipsTextView) {
    this.rootView = rootView;
    this.goToSettingWifiSettingButton = goToSettingWifiSettingButton;
    this.manualConnectWifiTip1TextView = manualConnectWifiTip1TextView;
    this.manualConnectWifiTipLayout = manualConnectWifiTipLayout;
    this.printerApPwdTipsTextView = printerApPwdTipsTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogManualConnectWifiGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's own
    // layout_ attributes are not applied until the view is added somewhere with params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogManualConnectWifiGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the returned view as the
    // layout root itself. parent must be non-null whenever attachToParent is true, or addView
    // throws.
    View root = inflater.inflate(R.layout.dialog_manual_connect_wifi_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogManualConnectWifiGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.go_to_setting_wifi_setting_button;
      Button goToSettingWifiSettingButton = ViewBindings.findChildViewById(rootView, id);
      if (goToSettingWifiSettingButton == null) {
        break missingId;
      }

      id = R.id.manual_connect_wifi_tip1_textView;
      TextView manualConnectWifiTip1TextView = ViewBindings.findChildViewById(rootView, id);
      if (manualConnectWifiTip1TextView == null) {
        break missingId;
      }

      id = R.id.manual_connect_wifi_tip_layout;
      View manualConnectWifiTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (manualConnectWifiTipLayout == null) {
        break missingId;
      }
      // The nested bind runs before printer_ap_pwd_tips_textView is looked up, so anything it
      // throws surfaces ahead of a missing-id error for that later view.
      LayoutManualConnectWifiGuideBinding binding_manualConnectWifiTipLayout = LayoutManualConnectWifiGuideBinding.bind(manualConnectWifiTipLayout);

      id = R.id.printer_ap_pwd_tips_textView;
      TextView printerApPwdTipsTextView = ViewBindings.findChildViewById(rootView, id);
      if (printerApPwdTipsTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayout, even when
      // every child was found.
      return new DialogManualConnectWifiGuideBinding((LinearLayout) rootView,
          goToSettingWifiSettingButton, manualConnectWifiTip1TextView,
          binding_manualConnectWifiTipLayout, printerApPwdTipsTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
