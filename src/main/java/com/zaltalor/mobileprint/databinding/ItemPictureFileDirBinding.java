/*
 * Binds the item_picture_file_dir layout, whose ConstraintLayout root holds an ImageView, a
 * FrameLayout, two TextViews and two plain Views, each kept in a public final field. bind resolves
 * the six ids in field order, builds the binding only if every one is found, and otherwise throws
 * a NullPointerException with the first missing resource name. Both inflate overloads finish by
 * calling bind, so callers read the fields and getRoot without null checks.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ItemPictureFileDirBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dirCoverImageView;

  /**
   * Looked up by its own id, independent of dir_cover_imageView, so both ids must exist in the
   * layout for bind to succeed.
   */
  @NonNull
  public final FrameLayout dirCoverImageViewLayout;

  @NonNull
  public final TextView dirFileCountTextView;

  @NonNull
  public final TextView dirNameTextView;

  @NonNull
  public final View divideLine;

  /**
   * A plain View, so only the id must exist; its class is not checked beyond View.
   */
  @NonNull
  public final View vDirFileCountEndPadding;

  private ItemPictureFileDirBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dirCoverImageView, @NonNull FrameLayout dirCoverImageViewLayout,
      @NonNull TextView dirFileCountTextView, @NonNull TextView dirNameTextView,
      @NonNull View divideLine, @NonNull View vDirFileCountEndPadding) {
    this.rootView = rootView;
    this.dirCoverImageView = dirCoverImageView;
    this.dirCoverImageViewLayout = dirCoverImageViewLayout;
    this.dirFileCountTextView = dirFileCountTextView;
    this.dirNameTextView = dirNameTextView;
    this.divideLine = divideLine;
    this.vDirFileCountEndPadding = vDirFileCountEndPadding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureFileDirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureFileDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters. Attachment happens via addView so the binding
    // wraps the new root, and passing attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_picture_file_dir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureFileDirBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups in field order. If dir_name_textView and divide_line were both absent, the
    // message would name dir_name_textView, because its check runs first.
    missingId: {
      id = R.id.dir_cover_imageView;
      ImageView dirCoverImageView = ViewBindings.findChildViewById(rootView, id);
      if (dirCoverImageView == null) {
        break missingId;
      }

      id = R.id.dir_cover_imageView_layout;
      FrameLayout dirCoverImageViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (dirCoverImageViewLayout == null) {
        break missingId;
      }

      id = R.id.dir_file_count_textView;
      TextView dirFileCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (dirFileCountTextView == null) {
        break missingId;
      }

      id = R.id.dir_name_textView;
      TextView dirNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (dirNameTextView == null) {
        break missingId;
      }

      id = R.id.divide_line;
      View divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.v_dir_file_count_end_padding;
      View vDirFileCountEndPadding = ViewBindings.findChildViewById(rootView, id);
      if (vDirFileCountEndPadding == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new ItemPictureFileDirBinding((ConstraintLayout) rootView, dirCoverImageView,
          dirCoverImageViewLayout, dirFileCountTextView, dirNameTextView, divideLine,
          vDirFileCountEndPadding);
    }
    // getResourceName converts the failing integer id into its package-qualified name, so the
    // exception points at the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
