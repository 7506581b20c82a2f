/*
 * Binds the adapter_homework_ai_correction layout, a ConstraintLayout with one required
 * AppCompatImageView, ivCorrection. Both inflate overloads end in bind, which returns the binding
 * or throws with ivCorrection's resource name if that view is absent.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class AdapterHomeworkAiCorrectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCorrection;

  private AdapterHomeworkAiCorrectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCorrection) {
    this.rootView = rootView;
    this.ivCorrection = ivCorrection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeworkAiCorrectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeworkAiCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens below rather than in the inflater, so bind receives the layout root.
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.adapter_homework_ai_correction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeworkAiCorrectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // With a single lookup, a break here always means ivCorrection was not found below the root.
    missingId: {
      id = R.id.ivCorrection;
      AppCompatImageView ivCorrection = ViewBindings.findChildViewById(rootView, id);
      if (ivCorrection == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root class throws
      // ClassCastException.
      return new AdapterHomeworkAiCorrectionBinding((ConstraintLayout) rootView, ivCorrection);
    }
    // id still holds the ivCorrection ID at this point, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
