/*
 * Binds the kepler_simple_dialog_lay layout: a LinearLayout root with a content container, a title
 * and a message TextView, and a negative and a positive Button. bind checks the five children in a
 * fixed order and throws a NullPointerException naming the first one absent. inflate sends the new
 * tree through bind after attaching it if asked.
 */
package com.jd.jdsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.jdsdk.R;

public final class KeplerSimpleDialogLayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout keplerDialogContent;

  @NonNull
  public final TextView keplerDialogMessage;

  @NonNull
  public final Button keplerNegativeButton;

  @NonNull
  public final Button keplerPositiveButton;

  @NonNull
  public final TextView title;

  /**
   * Private; bind calls it only after all five views are found, so no field is null.
   */
  private KeplerSimpleDialogLayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout keplerDialogContent, @NonNull TextView keplerDialogMessage,
      @NonNull Button keplerNegativeButton, @NonNull Button keplerPositiveButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.keplerDialogContent = keplerDialogContent;
    this.keplerDialogMessage = keplerDialogMessage;
    this.keplerNegativeButton = keplerNegativeButton;
    this.keplerPositiveButton = keplerPositiveButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached.
   */
  @NonNull
  public static KeplerSimpleDialogLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the root to parent itself only when attachToParent is true; a null parent then throws
   * NullPointerException.
   */
  @NonNull
  public static KeplerSimpleDialogLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kepler_simple_dialog_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order sets which missing view is reported first. id is assigned before each lookup
   * so the code after the labeled block can name it. A root that is not a LinearLayout fails the
   * cast.
   */
  @NonNull
  public static KeplerSimpleDialogLayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.kepler_dialog_content;
      LinearLayout keplerDialogContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (keplerDialogContent == null) {
        break missingId;
      }

      id = R.id.kepler_dialog_message;
      TextView keplerDialogMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (keplerDialogMessage == null) {
        break missingId;
      }

      id = R.id.kepler_negativeButton;
      Button keplerNegativeButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (keplerNegativeButton == null) {
        break missingId;
      }

      id = R.id.kepler_positiveButton;
      Button keplerPositiveButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (keplerPositiveButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new KeplerSimpleDialogLayBinding((LinearLayout) rootView, keplerDialogContent,
          keplerDialogMessage, keplerNegativeButton, keplerPositiveButton, title);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
