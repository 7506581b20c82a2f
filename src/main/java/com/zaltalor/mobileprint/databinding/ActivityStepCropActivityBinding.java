/*
 * Binds the step crop screen: a LinearLayout root holding a ViewPager2 and an included title bar
 * wrapped in ActivityTitleBinding. inflate creates the root and passes it to bind. bind resolves
 * both children before the private constructor runs, so neither field of a returned instance is
 * null.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zaltalor.mobileprint.R;

public final class ActivityStepCropActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 contentViewPager;

  /**
   * A binding for the included title bar, not a view. Its type is ActivityTitleBinding from this
   * package, not the ActivityCommonTitleBinding used by the other screens.
   */
  @NonNull
  public final ActivityTitleBinding stepTitleBar;

  private ActivityStepCropActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 contentViewPager, @NonNull ActivityTitleBinding stepTitleBar) {
    this.rootView = rootView;
    this.contentViewPager = contentViewPager;
    this.stepTitleBar = stepTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStepCropActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStepCropActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params; a true flag with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.activity_step_crop_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStepCropActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.content_viewPager;
      ViewPager2 contentViewPager = ViewBindings.findChildViewById(rootView, id);
      if (contentViewPager == null) {
        break missingId;
      }

      id = R.id.step_title_bar;
      View stepTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (stepTitleBar == null) {
        break missingId;
      }
      // Binding the include is the last step before construction, so anything this nested bind
      // throws reaches the caller unchanged.
      ActivityTitleBinding binding_stepTitleBar = ActivityTitleBinding.bind(stepTitleBar);

      // The cast requires the layout's top-level view to be a LinearLayout; any other root class
      // throws ClassCastException.
      return new ActivityStepCropActivityBinding((LinearLayout) rootView, contentViewPager,
          binding_stepTitleBar);
    }
    // For example, if content_viewPager is found and step_title_bar is not, id holds
    // R.id.step_title_bar and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
