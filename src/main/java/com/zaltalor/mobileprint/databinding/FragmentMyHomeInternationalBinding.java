/*
 * Binds the fragment_my_home_international layout, a ScrollView holding one title TextView and one
 * RecyclerView, to typed fields. inflate builds the view tree and passes it to bind, which checks
 * both ids in order and throws, naming the first one absent.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class FragmentMyHomeInternationalBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as TextView despite its prefix, so text methods apply to it, not image ones.
   */
  @NonNull
  public final TextView ivInterHeadTitle;

  @NonNull
  public final RecyclerView rvInterSections;

  private FragmentMyHomeInternationalBinding(@NonNull ScrollView rootView,
      @NonNull TextView ivInterHeadTitle, @NonNull RecyclerView rvInterSections) {
    this.rootView = rootView;
    this.ivInterHeadTitle = ivInterHeadTitle;
    this.rvInterSections = rvInterSections;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyHomeInternationalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyHomeInternationalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root stays the inflated ScrollView and parent only shapes its
    // LayoutParams; attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_home_international, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyHomeInternationalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_inter_head_title;
      TextView ivInterHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivInterHeadTitle == null) {
        break missingId;
      }

      id = R.id.rv_inter_sections;
      RecyclerView rvInterSections = ViewBindings.findChildViewById(rootView, id);
      if (rvInterSections == null) {
        break missingId;
      }

      // rootView must be a ScrollView, or this cast throws ClassCastException after both lookups
      // have already passed.
      return new FragmentMyHomeInternationalBinding((ScrollView) rootView, ivInterHeadTitle,
          rvInterSections);
    }
    // id still holds the failed lookup's id, so rv_inter_sections is reported only when the title
    // lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
