/*
 * Binds the views of the activity_wifisearch layout to typed fields so callers can reach them
 * without repeated lookups. Both inflate methods end in bind, and callers can also pass an already
 * inflated root straight to bind. bind looks up each child by ID in a fixed order and wraps the
 * two included layouts in their own binding objects. It then either returns a fully populated
 * binding or throws with the first ID it could not find, so every public field is non-null once
 * construction succeeds.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityWifisearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addDevice;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ConstraintLayout deviceList;

  @NonNull
  public final ImageView imgSearchGif;

  @NonNull
  public final TextButtonBinding includeTextButton;

  @NonNull
  public final ActivityTitleBinding includeTitle;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final ListView lvDevice;

  @NonNull
  public final LinearLayout noListDevice;

  @NonNull
  public final LinearLayout nowSearch;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final LinearLayout searchLinear;

  private ActivityWifisearchBinding(@NonNull LinearLayout rootView, @NonNull TextView addDevice,
      @NonNull TextView appName, @NonNull ConstraintLayout deviceList,
      @NonNull ImageView imgSearchGif, @NonNull TextButtonBinding includeTextButton,
      @NonNull ActivityTitleBinding includeTitle, @NonNull LinearLayout linear1,
      @NonNull ListView lvDevice, @NonNull LinearLayout noListDevice,
      @NonNull LinearLayout nowSearch, @NonNull SmartRefreshLayout refresh,
      @NonNull LinearLayout searchLinear) {
    this.rootView = rootView;
    this.addDevice = addDevice;
    this.appName = appName;
    this.deviceList = deviceList;
    this.imgSearchGif = imgSearchGif;
    this.includeTextButton = includeTextButton;
    this.includeTitle = includeTitle;
    this.linear1 = linear1;
    this.lvDevice = lvDevice;
    this.noListDevice = noListDevice;
    this.nowSearch = nowSearch;
    this.refresh = refresh;
    this.searchLinear = searchLinear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifisearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root: there is no parent, no attachment and no layout params taken
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifisearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params and bind receives
    // the layout's own root rather than the parent. Attaching is done on the next lines, so when
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_wifisearch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifisearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // IDs are tested in the order written below. If both lv_device and refresh are absent, the
    // exception names lv_device, because it is checked first.
    missingId: {
      id = R.id.add_device;
      // findChildViewById searches below rootView, not rootView itself, and returns null instead
      // of throwing, which is why each result is checked before the next lookup.
      TextView addDevice = ViewBindings.findChildViewById(rootView, id);
      if (addDevice == null) {
        break missingId;
      }

      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.device_list;
      ConstraintLayout deviceList = ViewBindings.findChildViewById(rootView, id);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.img_search_gif;
      ImageView imgSearchGif = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchGif == null) {
        break missingId;
      }

      id = R.id.include_text_button;
      View includeTextButton = ViewBindings.findChildViewById(rootView, id);
      if (includeTextButton == null) {
        break missingId;
      }
      // The included view is bound only after its presence is confirmed, so the nested binding
      // never receives null.
      TextButtonBinding binding_includeTextButton = TextButtonBinding.bind(includeTextButton);

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      ActivityTitleBinding binding_includeTitle = ActivityTitleBinding.bind(includeTitle);

      id = R.id.linear1;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.lv_device;
      ListView lvDevice = ViewBindings.findChildViewById(rootView, id);
      if (lvDevice == null) {
        break missingId;
      }

      id = R.id.no_list_device;
      LinearLayout noListDevice = ViewBindings.findChildViewById(rootView, id);
      if (noListDevice == null) {
        break missingId;
      }

      id = R.id.now_search;
      LinearLayout nowSearch = ViewBindings.findChildViewById(rootView, id);
      if (nowSearch == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.search_linear;
      LinearLayout searchLinear = ViewBindings.findChildViewById(rootView, id);
      if (searchLinear == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a root of any other class fails here
      // with a ClassCastException rather than the missing-view exception.
      return new ActivityWifisearchBinding((LinearLayout) rootView, addDevice, appName, deviceList,
          imgSearchGif, binding_includeTextButton, binding_includeTitle, linear1, lvDevice,
          noListDevice, nowSearch, refresh, searchLinear);
    }
    // Reached only through a break. getResourceName turns the stored numeric ID into its full
    // resource name so the message identifies the view, for example one ending in ":id/refresh".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
