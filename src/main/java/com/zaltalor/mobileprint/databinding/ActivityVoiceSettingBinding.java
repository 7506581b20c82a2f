/*
 * Binds the activity_voice_setting layout, which has a RelativeLayout root. The layout holds a
 * title include, a divider, nine MyCustomItemView rows (the dialog item, the main switch and
 * switches one to six, and the over-alert item), a LinearLayout wrapping the settings, and error
 * and loading includes. Both inflate overloads lead to bind. bind resolves each view by id in
 * declaration order and wraps each of the three includes in its own binding type. The error
 * binding comes from this package and the title and loading bindings come from model_common. A
 * missing view stops the process with a NullPointerException naming that id, and no partial
 * binding is ever returned.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.databinding.ActivityCommonTitleBinding;
import com.example.model_common.databinding.ItemContentLoadingBinding;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.widget.MyCustomItemView;

public final class ActivityVoiceSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so only base View operations are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ActivityCommonTitleBinding includeTitle;

  @NonNull
  public final MyCustomItemView voiceDialog;

  @NonNull
  public final MyCustomItemView voiceMainSwitch;

  @NonNull
  public final MyCustomItemView voiceMainSwitch1;

  @NonNull
  public final MyCustomItemView voiceMainSwitch2;

  @NonNull
  public final MyCustomItemView voiceMainSwitch3;

  @NonNull
  public final MyCustomItemView voiceMainSwitch4;

  @NonNull
  public final MyCustomItemView voiceMainSwitch5;

  @NonNull
  public final MyCustomItemView voiceMainSwitch6;

  @NonNull
  public final MyCustomItemView voiceOverAlert;

  /**
   * A nested binding over the error include, so the error view's children are reached through it
   * rather than directly from this class.
   */
  @NonNull
  public final ItemContentErrorBinding voiceSettingsError;

  /**
   * A distinct LinearLayout inside the root, separate from the loading and error includes, so the
   * caller can show or hide it independently of them.
   */
  @NonNull
  public final LinearLayout voiceSettingsLayout;

  /**
   * Comes from the model_common module, unlike voiceSettingsError, which is bound by this app's
   * own ItemContentErrorBinding.
   */
  @NonNull
  public final ItemContentLoadingBinding voiceSettingsLoading;

  /**
   * Arguments are positional and mostly share the type MyCustomItemView, so swapping two switch
   * parameters would still compile but would wire the wrong rows.
   */
  private ActivityVoiceSettingBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull ActivityCommonTitleBinding includeTitle, @NonNull MyCustomItemView voiceDialog,
      @NonNull MyCustomItemView voiceMainSwitch, @NonNull MyCustomItemView voiceMainSwitch1,
      @NonNull MyCustomItemView voiceMainSwitch2, @NonNull MyCustomItemView voiceMainSwitch3,
      @NonNull MyCustomItemView voiceMainSwitch4, @NonNull MyCustomItemView voiceMainSwitch5,
      @NonNull MyCustomItemView voiceMainSwitch6, @NonNull MyCustomItemView voiceOverAlert,
      @NonNull ItemContentErrorBinding voiceSettingsError,
      @NonNull LinearLayout voiceSettingsLayout,
      @NonNull ItemContentLoadingBinding voiceSettingsLoading) {
    this.rootView = rootView;
    this.divider = divider;
    this.includeTitle = includeTitle;
    this.voiceDialog = voiceDialog;
    this.voiceMainSwitch = voiceMainSwitch;
    this.voiceMainSwitch1 = voiceMainSwitch1;
    this.voiceMainSwitch2 = voiceMainSwitch2;
    this.voiceMainSwitch3 = voiceMainSwitch3;
    this.voiceMainSwitch4 = voiceMainSwitch4;
    this.voiceMainSwitch5 = voiceMainSwitch5;
    this.voiceMainSwitch6 = voiceMainSwitch6;
    this.voiceOverAlert = voiceOverAlert;
    this.voiceSettingsError = voiceSettingsError;
    this.voiceSettingsLayout = voiceSettingsLayout;
    this.voiceSettingsLoading = voiceSettingsLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's RelativeLayout root for bind; parent
    // contributes layout params and, when attachToParent is true, must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_voice_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceSettingBinding bind(@NonNull View rootView) {
    int id;
    // Fourteen lookups run in field order, each first setting id; the first null breaks out, so if
    // voice_main_switch_3 and voice_over_alert are both absent, only voice_main_switch_3 is
    // reported.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Title children are resolved inside ActivityCommonTitleBinding; anything it throws leaves
      // bind directly instead of going through the missingId path.
      ActivityCommonTitleBinding binding_includeTitle = ActivityCommonTitleBinding.bind(includeTitle);

      id = R.id.voice_dialog;
      MyCustomItemView voiceDialog = ViewBindings.findChildViewById(rootView, id);
      if (voiceDialog == null) {
        break missingId;
      }

      id = R.id.voice_main_switch;
      MyCustomItemView voiceMainSwitch = ViewBindings.findChildViewById(rootView, id);
      if (voiceMainSwitch == null) {
        break missingId;
      }

      // Resource ids use an underscore before the digit, for example voice_main_switch_1, while
      // the fields drop it, as in voiceMainSwitch1.
      id = R.id.voice_main_switch_1;
      MyCustomItemView voiceMainSwitch1 = ViewBindings.findChildViewById(rootView, id);
      if (voiceMainSwitch1 == null) {
        break missingId;
      }

      id = R.id.voice_main_switch_2;
      MyCustomItemView voiceMainSwitch2 = ViewBindings.findChildViewById(rootView, id);
      if (voiceMainSwitch2 == null) {
        break missingId;
      }

      id = R.id.voice_main_switch_3;
      MyCustomItemView voiceMainSwitch3 = ViewBindings.findChildViewById(rootView, id);
      if (voiceMainSwitch3 == null) {
        break missingId;
      }

      id = R.id.voice_main_switch_4;
      MyCustomItemView voiceMainSwitch4 = ViewBindings.findChildViewById(rootView, id);
      if (voiceMainSwitch4 == null) {
        break missingId;
      }

      id = R.id.voice_main_switch_5;
      MyCustomItemView voiceMainSwitch5 = ViewBindings.findChildViewById(rootView, id);
      if (voiceMainSwitch5 == null) {
        break missingId;
      }

      id = R.id.voice_main_switch_6;
      MyCustomItemView voiceMainSwitch6 = ViewBindings.findChildViewById(rootView, id);
      if (voiceMainSwitch6 == null) {
        break missingId;
      }

      id = R.id.voice_over_alert;
      MyCustomItemView voiceOverAlert = ViewBindings.findChildViewById(rootView, id);
      if (voiceOverAlert == null) {
        break missingId;
      }

      id = R.id.voice_settings_error;
      View voiceSettingsError = ViewBindings.findChildViewById(rootView, id);
      if (voiceSettingsError == null) {
        break missingId;
      }
      // The error include is looked up as a plain View and then wrapped, so the field holds the
      // binding rather than the view itself.
      ItemContentErrorBinding binding_voiceSettingsError = ItemContentErrorBinding.bind(voiceSettingsError);

      id = R.id.voice_settings_layout;
      LinearLayout voiceSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceSettingsLayout == null) {
        break missingId;
      }

      id = R.id.voice_settings_loading;
      View voiceSettingsLoading = ViewBindings.findChildViewById(rootView, id);
      if (voiceSettingsLoading == null) {
        break missingId;
      }
      // Same pattern as the error include, but the binding type comes from model_common.
      ItemContentLoadingBinding binding_voiceSettingsLoading = ItemContentLoadingBinding.bind(voiceSettingsLoading);

      // The root must be a RelativeLayout, matching getRoot's return type, or the cast throws
      // ClassCastException.
      return new ActivityVoiceSettingBinding((RelativeLayout) rootView, divider,
          binding_includeTitle, voiceDialog, voiceMainSwitch, voiceMainSwitch1, voiceMainSwitch2,
          voiceMainSwitch3, voiceMainSwitch4, voiceMainSwitch5, voiceMainSwitch6, voiceOverAlert,
          binding_voiceSettingsError, voiceSettingsLayout, binding_voiceSettingsLoading);
    }
    // Only reached through a break; the message reads like "Missing required view with ID:
    // com.zaltalor.mobileprint:id/voice_over_alert".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
