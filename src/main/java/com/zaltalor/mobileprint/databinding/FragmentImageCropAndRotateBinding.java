/*
 * Wraps the fragment_image_crop_and_rotate layout, whose root must be a ConstraintLayout, and
 * exposes seven required descendant views as final public fields. Both inflate overloads funnel
 * into bind. bind looks up each id in field order and builds the binding only when all are
 * present; otherwise it throws with the name of the first id it could not find.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class FragmentImageCropAndRotateBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ConstraintLayout bottomButtonLayout;

@NonNull
public final FrameLayout contentFragmentLayout;

@NonNull
public final LinearLayout edgeRecognitionButton;

@NonNull
public final ImageView edgeRecognitionIconImageView;

@NonNull
public final TextView edgeRecognitionTextView;

@NonNull
public final Button nextStepButton;

@NonNull
public final LinearLayout rotateButton;

/**
 * Called from bind alone, with every argument already null-checked, so no field is ever null.
 */
private FragmentImageCropAndRotateBinding(@NonNull ConstraintLayout rootView,
    @NonNull ConstraintLayout bottomButtonLayout, @NonNull FrameLayout contentFragmentLayout,
    @NonNull LinearLayout edgeRecognitionButton, @NonNull ImageView edgeRecognitionIconImageView,
    @NonNull TextView edgeRecognitionTextView, @NonNull Button nextStepButton,
    @NonNull LinearLayout rotateButton) {
  this.rootView = rootView;
  this.bottomButtonLayout = bottomButtonLayout;
  this.contentFragmentLayout = contentFragmentLayout;
  this.edgeRecognitionButton = edgeRecognitionButton;
  this.edgeRecognitionIconImageView = edgeRecognitionIconImageView;
  this.edgeRecognitionTextView = edgeRecognitionTextView;
  this.nextStepButton = nextStepButton;
  this.rotateButton = rotateButton;
}

@NonNull
@Override
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentImageCropAndRotateBinding inflate(@NonNull LayoutInflater inflater) {
  // Inflates detached, with no parent and therefore no parent layout params applied to the root.
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentImageCropAndRotateBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToRoot is always false here, so inflate returns the layout's own root, which bind needs.
  // Attaching happens in the next step, and parent must be non-null when attachToParent is true,
  // or addView throws NullPointerException.
  View root = inflater.inflate(R.layout.fragment_image_crop_and_rotate, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentImageCropAndRotateBinding bind(@NonNull View rootView) {
  int id;
  // Labeled block: a null lookup breaks to the throw below with id still set to the failing
  // resource.
  missingId: {
    id = R.id.bottom_button_layout;
    // The assignment also checks the class, so a bottom_button_layout that is not a
    // ConstraintLayout throws ClassCastException here rather than reaching the missing-id path.
    ConstraintLayout bottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
    if (bottomButtonLayout == null) {
      break missingId;
    }

    id = R.id.content_fragment_layout;
    FrameLayout contentFragmentLayout = ViewBindings.findChildViewById(rootView, id);
    if (contentFragmentLayout == null) {
      break missingId;
    }

    id = R.id.edge_recognition_button;
    LinearLayout edgeRecognitionButton = ViewBindings.findChildViewById(rootView, id);
    if (edgeRecognitionButton == null) {
      break missingId;
    }

    id = R.id.edge_recognition_icon_imageView;
    ImageView edgeRecognitionIconImageView = ViewBindings.findChildViewById(rootView, id);
    if (edgeRecognitionIconImageView == null) {
      break missingId;
    }

    id = R.id.edge_recognition_TextView;
    TextView edgeRecognitionTextView = ViewBindings.findChildViewById(rootView, id);
    if (edgeRecognitionTextView == null) {
      break missingId;
    }

    id = R.id.next_step_button;
    Button nextStepButton = ViewBindings.findChildViewById(rootView, id);
    if (nextStepButton == null) {
      break missingId;
    }

    id = R.id.rotate_button;
    LinearLayout rotateButton = ViewBindings.findChildViewById(rootView, id);
    if (rotateButton == null) {
      break missingId;
    }

    // The cast to ConstraintLayout runs only after all seven lookups succeed, so a root of another
    // type passes every id check and then fails with ClassCastException.
    return new FragmentImageCropAndRotateBinding((ConstraintLayout) rootView, bottomButtonLayout,
        contentFragmentLayout, edgeRecognitionButton, edgeRecognitionIconImageView,
        edgeRecognitionTextView, nextStepButton, rotateButton);
  }
  // For example, a layout without rotate_button passes six checks, breaks at the seventh, and the
  // message carries rotate_button's full resource name.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
