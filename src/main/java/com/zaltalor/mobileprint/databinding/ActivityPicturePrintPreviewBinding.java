/*
 * Gives typed access to the views of the layout inflated from activity_picture_print_preview.
 * inflate builds the tree and defers to bind, which looks up five child views and one included
 * title in a fixed order. The title is wrapped in LayoutPicturePrintPreviewTittleBinding before
 * the remaining lookup. The first absent id ends the search and is reported by its resource name,
 * so a returned binding never holds null. The root must be a ConstraintLayout, which the final
 * cast enforces.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.widget.EllipsizeButton;

public final class ActivityPicturePrintPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as EllipsizeButton, so the view under acb_add_photo_button must be that class or a
   * subclass, or the assignment in bind fails.
   */
  @NonNull
  public final EllipsizeButton acbAddPhotoButton;

  @NonNull
  public final AppCompatButton acbGoPrintButton;

  @NonNull
  public final ConstraintLayout clPppBottomButtonLayout;

  @NonNull
  public final FrameLayout flPppFragmentContainer;

  /**
   * A binding of an included layout rather than a View; its own fields give access to the title's
   * children.
   */
  @NonNull
  public final LayoutPicturePrintPreviewTittleBinding icPppTitle;

  @NonNull
  public final LinearLayout llEmptyLayout;

  private ActivityPicturePrintPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EllipsizeButton acbAddPhotoButton, @NonNull AppCompatButton acbGoPrintButton,
      @NonNull ConstraintLayout clPppBottomButtonLayout,
      @NonNull FrameLayout flPppFragmentContainer,
      @NonNull LayoutPicturePrintPreviewTittleBinding icPppTitle,
      @NonNull LinearLayout llEmptyLayout) {
    this.rootView = rootView;
    this.acbAddPhotoButton = acbAddPhotoButton;
    this.acbGoPrintButton = acbGoPrintButton;
    this.clPppBottomButtonLayout = clPppBottomButtonLayout;
    this.flPppFragmentContainer = flPppFragmentContainer;
    this.icPppTitle = icPppTitle;
    this.llEmptyLayout = llEmptyLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicturePrintPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicturePrintPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever attachToParent says, so the inflater returns the root itself.
    // The parent only supplies layout params, and the attach on the next line needs the parent to
    // be non-null.
    View root = inflater.inflate(R.layout.activity_picture_print_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicturePrintPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if both buttons, the bottom layout and the fragment container resolve but
    // ic_ppp_title does not, id still holds ic_ppp_title at the break, so the message names it.
    missingId: {
      id = R.id.acb_add_photo_button;
      EllipsizeButton acbAddPhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (acbAddPhotoButton == null) {
        break missingId;
      }

      id = R.id.acb_go_print_button;
      AppCompatButton acbGoPrintButton = ViewBindings.findChildViewById(rootView, id);
      if (acbGoPrintButton == null) {
        break missingId;
      }

      id = R.id.cl_ppp_bottom_button_layout;
      ConstraintLayout clPppBottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (clPppBottomButtonLayout == null) {
        break missingId;
      }

      id = R.id.fl_ppp_fragment_container;
      FrameLayout flPppFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPppFragmentContainer == null) {
        break missingId;
      }

      id = R.id.ic_ppp_title;
      View icPppTitle = ViewBindings.findChildViewById(rootView, id);
      if (icPppTitle == null) {
        break missingId;
      }
      // Bound between the lookups of ic_ppp_title and ll_empty_layout, so an exception from the
      // included binding surfaces before ll_empty_layout is checked.
      LayoutPicturePrintPreviewTittleBinding binding_icPppTitle = LayoutPicturePrintPreviewTittleBinding.bind(icPppTitle);

      id = R.id.ll_empty_layout;
      LinearLayout llEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyLayout == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed. A root that is not a ConstraintLayout fails here
      // with ClassCastException, not as a missing view.
      return new ActivityPicturePrintPreviewBinding((ConstraintLayout) rootView,
          acbAddPhotoButton, acbGoPrintButton, clPppBottomButtonLayout, flPppFragmentContainer,
          binding_icPppTitle, llEmptyLayout);
    }
    // Reached only via a break; the resulting name has the form package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
