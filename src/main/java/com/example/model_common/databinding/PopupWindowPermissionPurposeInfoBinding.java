/*
 * Holds references to the two TextViews of the popup_window_permission_purpose_info layout, a
 * message and a title, under a ConstraintLayout root. inflate creates the tree from the layout,
 * optionally adds it to a parent and passes it to bind. bind finds both views by id and builds the
 * holder, or throws with the missing id's name.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;

public final class PopupWindowPermissionPurposeInfoBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView popupWindowPermissionMessageTextView;

  @NonNull
  public final TextView popupWindowPermissionTittleTextView;

  private PopupWindowPermissionPurposeInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView popupWindowPermissionMessageTextView,
      @NonNull TextView popupWindowPermissionTittleTextView) {
    this.rootView = rootView;
    this.popupWindowPermissionMessageTextView = popupWindowPermissionMessageTextView;
    this.popupWindowPermissionTittleTextView = popupWindowPermissionTittleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is detached and has no parent-specific layout
   * params.
   */
  @NonNull
  public static PopupWindowPermissionPurposeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater with attach set to false, so the root's layout params fit
   * that parent; addView then attaches the root only when attachToParent is true. A null parent
   * with true throws NullPointerException.
   */
  @NonNull
  public static PopupWindowPermissionPurposeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_window_permission_purpose_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The message view is looked up before the title, so if both are absent the error names
   * popup_window_permission_message_textView. The root must be a ConstraintLayout, unlike the
   * LinearLayout roots of the other popups here, or the cast throws ClassCastException.
   */
  @NonNull
  public static PopupWindowPermissionPurposeInfoBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.popup_window_permission_message_textView;
      TextView popupWindowPermissionMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (popupWindowPermissionMessageTextView == null) {
        break missingId;
      }

      id = R.id.popup_window_permission_tittle_textView;
      TextView popupWindowPermissionTittleTextView = ViewBindings.findChildViewById(rootView, id);
      if (popupWindowPermissionTittleTextView == null) {
        break missingId;
      }

      // Both TextViews are known to be non-null here, which upholds the NonNull contract on the
      // public fields.
      return new PopupWindowPermissionPurposeInfoBinding((ConstraintLayout) rootView,
          popupWindowPermissionMessageTextView, popupWindowPermissionTittleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
