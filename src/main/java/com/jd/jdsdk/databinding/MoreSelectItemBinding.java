/*
 * Binds the more_select_item layout, a RelativeLayout root with an ImageView and a TextView. bind
 * looks up both and throws a NullPointerException naming the first one absent; inflate passes the
 * new tree to bind.
 */
package com.jd.jdsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.jdsdk.R;

public final class MoreSelectItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView moreSelectItemImage;

  @NonNull
  public final TextView moreSelectItemText;

  /**
   * Private; only bind creates instances, after both views are found.
   */
  private MoreSelectItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView moreSelectItemImage, @NonNull TextView moreSelectItemText) {
    this.rootView = rootView;
    this.moreSelectItemImage = moreSelectItemImage;
    this.moreSelectItemText = moreSelectItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches the root to parent by hand only on request; a null parent with attachToParent true
   * throws NullPointerException.
   */
  @NonNull
  public static MoreSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.more_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The image is looked up before the text, so if both are absent the image id is reported. The
   * root must be a RelativeLayout or the cast throws.
   */
  @NonNull
  public static MoreSelectItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.more_select_item_image;
      ImageView moreSelectItemImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (moreSelectItemImage == null) {
        break missingId;
      }

      id = R.id.more_select_item_text;
      TextView moreSelectItemText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (moreSelectItemText == null) {
        break missingId;
      }

      return new MoreSelectItemBinding((RelativeLayout) rootView, moreSelectItemImage,
          moreSelectItemText);
    }
    // Maps the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
