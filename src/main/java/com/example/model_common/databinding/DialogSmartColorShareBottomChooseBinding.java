/*
 * Binds the dialog_smart_color_share_bottom_choose layout, a LinearLayout root holding three
 * TextViews, to final public fields. inflate builds the view tree and hands it to bind. bind
 * checks the three IDs in order and either constructs the binding or throws NullPointerException
 * with the first missing ID's resource name. Instances exist only through bind, so all fields are
 * non-null once one is returned.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;

public final class DialogSmartColorShareBottomChooseBinding implements ViewBinding {
  /**
   * Exposed through getRoot() as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSaveAlbum;

  @NonNull
  public final TextView tvShareFriends;

  private DialogSmartColorShareBottomChooseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvSaveAlbum,
      @NonNull TextView tvShareFriends) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvSaveAlbum = tvSaveAlbum;
    this.tvShareFriends = tvShareFriends;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSmartColorShareBottomChooseBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSmartColorShareBottomChooseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching happens below, so bind always
    // sees this layout's root. With attachToParent true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.dialog_smart_color_share_bottom_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSmartColorShareBottomChooseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // tv_cancel is checked first, so it is the ID named when every view is missing.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save_album;
      TextView tvSaveAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveAlbum == null) {
        break missingId;
      }

      id = R.id.tv_share_friends;
      TextView tvShareFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvShareFriends == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; another type throws ClassCastException after all three
      // lookups pass.
      return new DialogSmartColorShareBottomChooseBinding((LinearLayout) rootView, tvCancel,
          tvSaveAlbum, tvShareFriends);
    }
    // Example: a layout lacking tv_save_album leaves id at R.id.tv_save_album, so the thrown
    // message ends with package:id/tv_save_album.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
