/*
 * Binds the image preview screen layout, rooted in an InterceptLayout, to fields for its back
 * image, background, page number indicator and preview list. inflate builds the tree from
 * activity_image_detail_preview and passes it to bind. bind finds the four children in order and
 * returns a complete binding, or throws naming the first id it could not find.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.baselib.widget.PageNumberIndicatorView;
import com.zaltalor.lib_video_player.imageviewer.widgets.BackgroundView;
import com.zaltalor.lib_video_player.imageviewer.widgets.InterceptLayout;
import com.zaltalor.lib_video_player.imageviewer.widgets.PreviewRecyclerView;
import com.zaltalor.mobileprint.R;

public final class ActivityImageDetailPreviewBinding implements ViewBinding {
  @NonNull
  private final InterceptLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final BackgroundView background;

  @NonNull
  public final PageNumberIndicatorView pnivIndex;

  @NonNull
  public final PreviewRecyclerView viewPager;

  private ActivityImageDetailPreviewBinding(@NonNull InterceptLayout rootView,
      @NonNull AppCompatImageView back, @NonNull BackgroundView background,
      @NonNull PageNumberIndicatorView pnivIndex, @NonNull PreviewRecyclerView viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.background = background;
    this.pnivIndex = pnivIndex;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public InterceptLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageDetailPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageDetailPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView rather than by the inflater, so the returned view is the
    // layout root that bind expects. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_image_detail_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageDetailPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order back, background, pniv_index, viewPager. If both back and viewPager
    // are missing, only back is reported.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.background;
      BackgroundView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.pniv_index;
      PageNumberIndicatorView pnivIndex = ViewBindings.findChildViewById(rootView, id);
      if (pnivIndex == null) {
        break missingId;
      }

      id = R.id.viewPager;
      PreviewRecyclerView viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Requires the root itself to be an InterceptLayout; any other type makes this cast throw
      // ClassCastException.
      return new ActivityImageDetailPreviewBinding((InterceptLayout) rootView, back, background,
          pnivIndex, viewPager);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
