/*
 * Inflates or wraps the fragment_image_color_process layout and exposes its RelativeLayout root
 * plus ten required descendant views as final public fields. Both inflate overloads end in bind.
 * bind resolves every child by resource id in a fixed order and calls the private constructor only
 * after all of them are found, so a returned binding never holds a null view. A layout lacking any
 * of these ids fails at once with an exception naming the first absent one.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.widget.RoundTextView;

public final class FragmentImageColorProcessBinding implements ViewBinding {
/**
 * Private and reached through getRoot. bind casts the passed view to RelativeLayout, so the
 * layout's top element must be one, or bind throws ClassCastException after all lookups have
 * succeeded.
 */
@NonNull
private final RelativeLayout rootView;

@NonNull
public final LinearLayout bottomButtonLayout;

@NonNull
public final TextView colorProcessResultTypeTextView;

@NonNull
public final ConstraintLayout colorProcessTypeLayout;

@NonNull
public final Button confirmButton;

@NonNull
public final RelativeLayout contentLayout;

@NonNull
public final ImageView cropImageView;

@NonNull
public final RoundTextView originColorButton;

@NonNull
public final Button returnPreviousStepButton;

@NonNull
public final RoundTextView toBgButton;

@NonNull
public final RoundTextView tvBack;

private FragmentImageColorProcessBinding(@NonNull RelativeLayout rootView,
    @NonNull LinearLayout bottomButtonLayout, @NonNull TextView colorProcessResultTypeTextView,
    @NonNull ConstraintLayout colorProcessTypeLayout, @NonNull Button confirmButton,
    @NonNull RelativeLayout contentLayout, @NonNull ImageView cropImageView,
    @NonNull RoundTextView originColorButton, @NonNull Button returnPreviousStepButton,
    @NonNull RoundTextView toBgButton, @NonNull RoundTextView tvBack) {
  this.rootView = rootView;
  this.bottomButtonLayout = bottomButtonLayout;
  this.colorProcessResultTypeTextView = colorProcessResultTypeTextView;
  this.colorProcessTypeLayout = colorProcessTypeLayout;
  this.confirmButton = confirmButton;
  this.contentLayout = contentLayout;
  this.cropImageView = cropImageView;
  this.originColorButton = originColorButton;
  this.returnPreviousStepButton = returnPreviousStepButton;
  this.toBgButton = toBgButton;
  this.tvBack = tvBack;
}

@NonNull
@Override
public RelativeLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentImageColorProcessBinding inflate(@NonNull LayoutInflater inflater) {
  // Passes a null parent with attachToParent false, so the root is inflated without parent layout
  // params and left detached; the caller must add it to a hierarchy itself.
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentImageColorProcessBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The inflater is always told not to attach, even when attachToParent is true. The parent is
  // still used to build the root's layout params. Attaching is done by hand below so that bind
  // receives the layout root itself rather than the parent that LayoutInflater returns when it
  // attaches.
  View root = inflater.inflate(R.layout.fragment_image_color_process, parent, false);
  if (attachToParent) {
    // A non-null parent is required whenever attachToParent is true; with a null parent this call
    // throws NullPointerException.
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentImageColorProcessBinding bind(@NonNull View rootView) {
  // Holds the id currently being looked up. After a break it still names the view that was not
  // found, which the error message below relies on.
  int id;
  // Each lookup breaks out of this labeled block on null, skipping the constructor. The return
  // inside the block runs only when all ten views are found.
  missingId: {
    id = R.id.bottom_button_layout;
    // findChildViewById searches the views beneath rootView and returns null when the id is
    // absent. If a view exists but is not a LinearLayout, the assignment throws ClassCastException
    // instead.
    LinearLayout bottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
    if (bottomButtonLayout == null) {
      break missingId;
    }

    id = R.id.color_process_result_type_textView;
    TextView colorProcessResultTypeTextView = ViewBindings.findChildViewById(rootView, id);
    if (colorProcessResultTypeTextView == null) {
      break missingId;
    }

    id = R.id.color_process_type_layout;
    ConstraintLayout colorProcessTypeLayout = ViewBindings.findChildViewById(rootView, id);
    if (colorProcessTypeLayout == null) {
      break missingId;
    }

    id = R.id.confirm_button;
    Button confirmButton = ViewBindings.findChildViewById(rootView, id);
    if (confirmButton == null) {
      break missingId;
    }

    id = R.id.content_layout;
    RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
    if (contentLayout == null) {
      break missingId;
    }

    id = R.id.crop_imageView;
    ImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
    if (cropImageView == null) {
      break missingId;
    }

    id = R.id.origin_color_button;
    RoundTextView originColorButton = ViewBindings.findChildViewById(rootView, id);
    if (originColorButton == null) {
      break missingId;
    }

    id = R.id.return_previous_step_button;
    Button returnPreviousStepButton = ViewBindings.findChildViewById(rootView, id);
    if (returnPreviousStepButton == null) {
      break missingId;
    }

    id = R.id.to_bg_button;
    RoundTextView toBgButton = ViewBindings.findChildViewById(rootView, id);
    if (toBgButton == null) {
      break missingId;
    }

    id = R.id.tv_back;
    RoundTextView tvBack = ViewBindings.findChildViewById(rootView, id);
    if (tvBack == null) {
      break missingId;
    }

    return new FragmentImageColorProcessBinding((RelativeLayout) rootView, bottomButtonLayout,
        colorProcessResultTypeTextView, colorProcessTypeLayout, confirmButton, contentLayout,
        cropImageView, originColorButton, returnPreviousStepButton, toBgButton, tvBack);
  }
  // getResourceName turns the int id into a full name of the form package:id/confirm_button. For
  // example, a layout without confirm_button passes three checks, breaks at the fourth, and that
  // name appears in the message.
  String missingId = rootView.getResources().getResourceName(id);
  // Only the first missing id is reported; once one lookup fails, the ids after it are never
  // checked.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
