/*
 * Binds the twelve widgets of the dialog_duplex layout (a button, an image, four SerialDocView
 * fields and six text views) to fields under a ConstraintLayout root. inflate delegates to bind,
 * which resolves the ids in order from btn_know to tv_tip_note and builds the object only when
 * every one is found. Numbered ids map to field names by dropping the underscores, so tv_tip_1_1
 * becomes tvTip11 and tv_tip_2_2 becomes tvTip22. The fields are final and public, so callers work
 * on the widgets directly after binding.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

import widget.SerialDocView;

public final class DialogDuplexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnKnow;

  @NonNull
  public final AppCompatImageView ivImage;

  /**
   * Declared as SerialDocView even though its id follows the tv_ naming. bind casts to this type,
   * so the layout must place a SerialDocView at tv_tip_1.
   */
  @NonNull
  public final SerialDocView tvTip1;

  @NonNull
  public final AppCompatTextView tvTip11;

  @NonNull
  public final AppCompatTextView tvTip11Note;

  @NonNull
  public final SerialDocView tvTip2;

  /**
   * Typed as a plain TextView while most of its siblings are AppCompatTextView, so the view at
   * tv_tip_2_2 only needs to be a TextView.
   */
  @NonNull
  public final TextView tvTip22;

  @NonNull
  public final SerialDocView tvTip3;

  @NonNull
  public final AppCompatTextView tvTip31;

  @NonNull
  public final SerialDocView tvTip4;

  @NonNull
  public final AppCompatTextView tvTip41;

  @NonNull
  public final TextView tvTipNote;

  /**
   * Takes the twelve widget arguments in lookup order. Adding a view to the layout means adding a
   * parameter, a field and an assignment here, plus a lookup in bind.
   */
  private DialogDuplexBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnKnow,
      @NonNull AppCompatImageView ivImage, @NonNull SerialDocView tvTip1,
      @NonNull AppCompatTextView tvTip11, @NonNull AppCompatTextView tvTip11Note,
      @NonNull SerialDocView tvTip2, @NonNull TextView tvTip22, @NonNull SerialDocView tvTip3,
      @NonNull AppCompatTextView tvTip31, @NonNull SerialDocView tvTip4,
      @NonNull AppCompatTextView tvTip41, @NonNull TextView tvTipNote) {
    this.rootView = rootView;
    this.btnKnow = btnKnow;
    this.ivImage = ivImage;
    this.tvTip1 = tvTip1;
    this.tvTip11 = tvTip11;
    this.tvTip11Note = tvTip11Note;
    this.tvTip2 = tvTip2;
    this.tvTip22 = tvTip22;
    this.tvTip3 = tvTip3;
    this.tvTip31 = tvTip31;
    this.tvTip4 = tvTip4;
    this.tvTip41 = tvTip41;
    this.tvTipNote = tvTipNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDuplexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDuplexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root. The addView below
    // attaches it only when asked, and it needs a non-null parent then.
    View root = inflater.inflate(R.layout.dialog_duplex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDuplexBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_know;
      AppCompatButton btnKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnKnow == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_tip_1;
      SerialDocView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip_1_1;
      AppCompatTextView tvTip11 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip11 == null) {
        break missingId;
      }

      id = R.id.tv_tip_1_1_note;
      AppCompatTextView tvTip11Note = ViewBindings.findChildViewById(rootView, id);
      if (tvTip11Note == null) {
        break missingId;
      }

      id = R.id.tv_tip_2;
      SerialDocView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tv_tip_2_2;
      TextView tvTip22 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip22 == null) {
        break missingId;
      }

      id = R.id.tv_tip_3;
      SerialDocView tvTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip3 == null) {
        break missingId;
      }

      id = R.id.tv_tip_3_1;
      AppCompatTextView tvTip31 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip31 == null) {
        break missingId;
      }

      id = R.id.tv_tip_4;
      SerialDocView tvTip4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip4 == null) {
        break missingId;
      }

      id = R.id.tv_tip_4_1;
      AppCompatTextView tvTip41 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip41 == null) {
        break missingId;
      }

      id = R.id.tv_tip_note;
      TextView tvTipNote = ViewBindings.findChildViewById(rootView, id);
      if (tvTipNote == null) {
        break missingId;
      }

      // Every earlier check has passed, so all twelve fields are non-null; only the root cast can
      // still fail.
      return new DialogDuplexBinding((ConstraintLayout) rootView, btnKnow, ivImage, tvTip1, tvTip11,
          tvTip11Note, tvTip2, tvTip22, tvTip3, tvTip31, tvTip4, tvTip41, tvTipNote);
    }
    // With tv_tip_3_1 absent, eight lookups succeed, id equals R.id.tv_tip_3_1, and that name is
    // reported; the later ids go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
