/*
 * Holds typed references to the image preview screen's views: the root InterceptLayout plus the
 * back button, background, page number indicator and PreviewRecyclerView. Callers either inflate
 * the layout through an inflate method, which then delegates to bind, or call bind on a root that
 * is already inflated. bind resolves every child by ID before constructing, so an instance exists
 * only when all four children were found, and its fields never change afterwards.
 */
package com.zaltalor.lib_video_player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.baselib.widget.PageNumberIndicatorView;
import com.zaltalor.lib_video_player.R;
import com.zaltalor.lib_video_player.imageviewer.widgets.BackgroundView;
import com.zaltalor.lib_video_player.imageviewer.widgets.InterceptLayout;
import com.zaltalor.lib_video_player.imageviewer.widgets.PreviewRecyclerView;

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
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageDetailPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but never lets the inflater attach, so the parent's LayoutParams shape the
    // root while adding stays under the attachToParent flag; passing true with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.activity_image_detail_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageDetailPreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to the error below.
    int id;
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

      // The root cast throws ClassCastException if the view passed to bind is not an
      // InterceptLayout.
      return new ActivityImageDetailPreviewBinding((InterceptLayout) rootView, back, background,
          pnivIndex, viewPager);
    }
    // id still holds the ID whose lookup failed: with back found but background missing, the
    // message names the background resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
