/*
 * Binds the popuwindow_share layout: a LinearLayout root with four TextViews, tvCancel,
 * tvSaveToAlbum, tvShareWithPDF and tvShareWithPictures. inflate produces the view tree, and bind
 * resolves each TextView by id. A holder exists only when all four are present; otherwise bind
 * throws NullPointerException naming the first id it could not find.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;

public final class PopuwindowShareBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSaveToAlbum;

  @NonNull
  public final TextView tvShareWithPDF;

  @NonNull
  public final TextView tvShareWithPictures;

  private PopuwindowShareBinding(@NonNull LinearLayout rootView,
                                 @NonNull TextView tvCancel,
                                 @NonNull TextView tvSaveToAlbum,
                                 @NonNull TextView tvShareWithPDF,
                                 @NonNull TextView tvShareWithPictures) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvSaveToAlbum = tvSaveToAlbum;
    this.tvShareWithPDF = tvShareWithPDF;
    this.tvShareWithPictures = tvShareWithPictures;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent; the returned root is detached and must be added by the
   * caller.
   */
  @NonNull
  public static PopuwindowShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since the root is added through
   * parent.addView after inflation.
   */
  @NonNull
  public static PopuwindowShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popuwindow_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order tv_Cancel, tv_SaveToAlbum, tv_ShareWithPDF, tv_ShareWithPictures.
   * Example: with tv_SaveToAlbum and tv_ShareWithPictures both absent, only tv_SaveToAlbum appears
   * in the message.
   */
  @NonNull
  public static PopuwindowShareBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // These ids use mixed case, such as tv_Cancel, and R field names are case-sensitive, so the
      // layout's ids must match exactly.
      id = R.id.tv_Cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_SaveToAlbum;
      TextView tvSaveToAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveToAlbum == null) {
        break missingId;
      }

      id = R.id.tv_ShareWithPDF;
      TextView tvShareWithPDF = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWithPDF == null) {
        break missingId;
      }

      id = R.id.tv_ShareWithPictures;
      TextView tvShareWithPictures = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWithPictures == null) {
        break missingId;
      }

      return new PopuwindowShareBinding((LinearLayout) rootView, tvCancel, tvSaveToAlbum, tvShareWithPDF,
          tvShareWithPictures);
    }
    // The resource name comes from whichever id was assigned last before the break, which is
    // always the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
