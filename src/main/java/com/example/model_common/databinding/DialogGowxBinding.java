/*
 * Binds the dialog_gowx layout to typed fields: two buttons, an image and two text views, under a
 * RoundClipLinearLayout root. inflate creates the root from that layout and passes it to bind.
 * bind fills the fields in a fixed order through the private constructor, or throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;
import com.example.model_common.view.RoundClipLinearLayout;

public final class DialogGowxBinding implements ViewBinding {
  /**
   * Typed as RoundClipLinearLayout, so getRoot returns that type and bind's cast needs the
   * layout's root to be one.
   */
  @NonNull
  private final RoundClipLinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnGo;

  @NonNull
  public final AppCompatImageView ivToApplet;

  /**
   * Plain TextView rather than the AppCompat variant used for the buttons and image. The field
   * type has to match the view in the layout, or the assignment in bind fails.
   */
  @NonNull
  public final TextView tvBindApplet;

  @NonNull
  public final TextView tvToBindApplet;

  /**
   * Private; bind is its only caller, after all five views have been found.
   */
  private DialogGowxBinding(@NonNull RoundClipLinearLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnGo,
      @NonNull AppCompatImageView ivToApplet, @NonNull TextView tvBindApplet,
      @NonNull TextView tvToBindApplet) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnGo = btnGo;
    this.ivToApplet = ivToApplet;
    this.tvBindApplet = tvBindApplet;
    this.tvToBindApplet = tvToBindApplet;
  }

  @Override
  @NonNull
  public RoundClipLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGowxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root gets layout params only when the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGowxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the new root rather than the parent, which is what
    // bind searches.
    View root = inflater.inflate(R.layout.dialog_gowx, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGowxBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first missing view can be reported by name.
    int id;
    missingId: {
      // Ids are checked in the order btn_cancel, btn_go, ivToApplet, tvBindApplet, tvToBindApplet.
      // The first null stops the search.
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_go;
      AppCompatButton btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.ivToApplet;
      AppCompatImageView ivToApplet = ViewBindings.findChildViewById(rootView, id);
      if (ivToApplet == null) {
        break missingId;
      }

      id = R.id.tvBindApplet;
      TextView tvBindApplet = ViewBindings.findChildViewById(rootView, id);
      if (tvBindApplet == null) {
        break missingId;
      }

      id = R.id.tvToBindApplet;
      TextView tvToBindApplet = ViewBindings.findChildViewById(rootView, id);
      if (tvToBindApplet == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is any type other than RoundClipLinearLayout, even
      // though every child was found.
      return new DialogGowxBinding((RoundClipLinearLayout) rootView, btnCancel, btnGo, ivToApplet,
          tvBindApplet, tvToBindApplet);
    }
    // Example: with tvBindApplet missing, id equals R.id.tvBindApplet here, and its full resource
    // name becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
