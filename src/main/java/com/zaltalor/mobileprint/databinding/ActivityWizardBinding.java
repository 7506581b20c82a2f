/*
 * Binds the activity_wizard layout, whose root is a WizardSlidingContainer, to typed fields for
 * its start button, skip text, indicator layout and ViewPager2. Both inflate methods delegate to
 * bind, which checks four required children in order and throws with the first absent ID.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.login.activity.wizard.view.WizardSlidingContainer;

public final class ActivityWizardBinding implements ViewBinding {
  @NonNull
  private final WizardSlidingContainer rootView;

  @NonNull
  public final AppCompatButton acbStartUseButton;

  @NonNull
  public final AppCompatTextView acbWASkip;

  @NonNull
  public final LinearLayoutCompat llcWAIndicatorLayout;

  /**
   * Refers to the same object that getRoot returns, since bind sets both from rootView.
   */
  @NonNull
  public final WizardSlidingContainer root;

  @NonNull
  public final ViewPager2 vpWAViewPager2;

  private ActivityWizardBinding(@NonNull WizardSlidingContainer rootView,
      @NonNull AppCompatButton acbStartUseButton, @NonNull AppCompatTextView acbWASkip,
      @NonNull LinearLayoutCompat llcWAIndicatorLayout, @NonNull WizardSlidingContainer root,
      @NonNull ViewPager2 vpWAViewPager2) {
    this.rootView = rootView;
    this.acbStartUseButton = acbStartUseButton;
    this.acbWASkip = acbWASkip;
    this.llcWAIndicatorLayout = llcWAIndicatorLayout;
    this.root = root;
    this.vpWAViewPager2 = vpWAViewPager2;
  }

  @Override
  @NonNull
  public WizardSlidingContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWizardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next lines so bind receives the layout root; with attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_wizard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWizardBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Checks run in the order below, so the exception names the earliest absent view. For example,
    // if both acbWASkip and vpWAViewPager2 are missing, acbWASkip is reported.
    missingId: {
      id = R.id.acbStartUseButton;
      AppCompatButton acbStartUseButton = ViewBindings.findChildViewById(rootView, id);
      if (acbStartUseButton == null) {
        break missingId;
      }

      id = R.id.acbWASkip;
      AppCompatTextView acbWASkip = ViewBindings.findChildViewById(rootView, id);
      if (acbWASkip == null) {
        break missingId;
      }

      id = R.id.llcWAIndicatorLayout;
      LinearLayoutCompat llcWAIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (llcWAIndicatorLayout == null) {
        break missingId;
      }

      // Needs no lookup because it is rootView itself. The cast leaves id unchanged, and a root of
      // another class throws ClassCastException here, before vpWAViewPager2 is checked.
      WizardSlidingContainer root = (WizardSlidingContainer) rootView;

      id = R.id.vpWAViewPager2;
      ViewPager2 vpWAViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (vpWAViewPager2 == null) {
        break missingId;
      }

      return new ActivityWizardBinding((WizardSlidingContainer) rootView, acbStartUseButton,
          acbWASkip, llcWAIndicatorLayout, root, vpWAViewPager2);
    }
    // Only reached through a break, with id holding the first missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
