/*
 * Wraps the views of the smart color introduce layout in typed fields so callers skip repeated id
 * lookups. Either inflate overload creates the layout and passes its root to bind, and bind can
 * also be called on a root that is already inflated. bind resolves each required child, wraps the
 * included title in its own binding and only then calls the private constructor, so every field of
 * a returned instance is non-null.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.databinding.ActivityCommonTitleBinding;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.widget.ComparisonImageView;

public final class ActivitySmartColorIntroduceBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnToExperience;

  @NonNull
  public final ComparisonImageView civImage;

  /**
   * Holds a binding for the included title layout rather than a view; that binding's getRoot gives
   * the included view.
   */
  @NonNull
  public final ActivityCommonTitleBinding includeActivityCommonTitle;

  @NonNull
  public final LinearLayout llContent;

  private ActivitySmartColorIntroduceBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnToExperience, @NonNull ComparisonImageView civImage,
      @NonNull ActivityCommonTitleBinding includeActivityCommonTitle,
      @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.btnToExperience = btnToExperience;
    this.civImage = civImage;
    this.includeActivityCommonTitle = includeActivityCommonTitle;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartColorIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartColorIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout params while the
    // caller decides about attaching; a true flag with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_smart_color_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartColorIntroduceBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_to_experience;
      Button btnToExperience = ViewBindings.findChildViewById(rootView, id);
      if (btnToExperience == null) {
        break missingId;
      }

      id = R.id.civ_image;
      ComparisonImageView civImage = ViewBindings.findChildViewById(rootView, id);
      if (civImage == null) {
        break missingId;
      }

      id = R.id.include_activity_common_title;
      View includeActivityCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeActivityCommonTitle == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, so if that nested bind throws, ll_content is
      // never checked.
      ActivityCommonTitleBinding binding_includeActivityCommonTitle = ActivityCommonTitleBinding.bind(includeActivityCommonTitle);

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level view is a NestedScrollView; any other root class
      // throws ClassCastException here.
      return new ActivitySmartColorIntroduceBinding((NestedScrollView) rootView, btnToExperience,
          civImage, binding_includeActivityCommonTitle, llContent);
    }
    // Reached only through a break; for example, if btn_to_experience is found and civ_image is
    // not, id still holds R.id.civ_image and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
