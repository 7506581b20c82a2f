/*
 * Binds item_content_error, whose LinearLayout root also serves as the clLayout field, to typed
 * fields for its image, title row and two texts. The inflate overloads produce the tree and pass
 * it to bind. bind casts the root first, then looks up four children in order, and either returns
 * the holder or throws naming the first id it could not find.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ItemContentErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind fills both from one cast.
   */
  @NonNull
  public final LinearLayout clLayout;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llTitleDo;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView tvDo;

  private ItemContentErrorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clLayout,
      @NonNull ImageView ivImage, @NonNull LinearLayout llTitleDo, @NonNull TextView text1,
      @NonNull TextView tvDo) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.ivImage = ivImage;
    this.llTitleDo = llTitleDo;
    this.text1 = text1;
    this.tvDo = tvDo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only LayoutParams. The view is attached manually so that bind gets the
    // item root, and this needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_content_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentErrorBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    LinearLayout rootView2 = (LinearLayout) rootView;
    int id;
    // The cast above runs before any lookup. A root that is not a LinearLayout fails with
    // ClassCastException, never with the missing-view message.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_title_do;
      LinearLayout llTitleDo = ViewBindings.findChildViewById(rootView, id);
      if (llTitleDo == null) {
        break missingId;
      }

      // text1 resolves through the app's own R class imported above, not through android.R.
      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.tv_do;
      TextView tvDo = ViewBindings.findChildViewById(rootView, id);
      if (tvDo == null) {
        break missingId;
      }

      // rootView2 fills both the root and clLayout slots, so getRoot() and clLayout return the
      // same view.
      return new ItemContentErrorBinding(rootView2, rootView2, ivImage, llTitleDo, text1, tvDo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
