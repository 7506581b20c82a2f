/*
 * Binds the doodle_create_bitmap layout by inflating it or taking an existing root, finding the
 * required frame container by ID, and wrapping the LinearLayout root and that container in one
 * object. Both inflate overloads end in bind, which throws if the container is absent.
 */
package cn.hzw.doodle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.hzw.doodle.R;

public final class DoodleCreateBitmapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout doodleImageSelectorContainer;

  private DoodleCreateBitmapBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout doodleImageSelectorContainer) {
    this.rootView = rootView;
    this.doodleImageSelectorContainer = doodleImageSelectorContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoodleCreateBitmapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoodleCreateBitmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the returned view is the layout root and not the
    // parent. The root is then added by hand, which means parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.doodle_create_bitmap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoodleCreateBitmapBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup so that, after a break out of this block, the exception can name
    // the view that was not found.
    missingId: {
      id = R.id.doodle_image_selector_container;
      FrameLayout doodleImageSelectorContainer = ViewBindings.findChildViewById(rootView, id);
      if (doodleImageSelectorContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new DoodleCreateBitmapBinding((LinearLayout) rootView, doodleImageSelectorContainer);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
