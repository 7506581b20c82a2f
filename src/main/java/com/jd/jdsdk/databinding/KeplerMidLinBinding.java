/*
 * Binds the kepler_mid_lin layout, a LinearLayout root holding one ProgressBar. bind finds the
 * ProgressBar or throws a NullPointerException naming its id.
 */
package com.jd.jdsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.jdsdk.R;

public final class KeplerMidLinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar midPro;

  private KeplerMidLinBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar midPro) {
    this.rootView = rootView;
    this.midPro = midPro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeplerMidLinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the root to parent by hand only when attachToParent is true; a null parent in that case
   * throws NullPointerException.
   */
  @NonNull
  public static KeplerMidLinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kepler_mid_lin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before the lookup so the failure path can name it. The root must be a LinearLayout
   * or the cast throws ClassCastException.
   */
  @NonNull
  public static KeplerMidLinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mid_pro;
      ProgressBar midPro = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (midPro == null) {
        break missingId;
      }

      return new KeplerMidLinBinding((LinearLayout) rootView, midPro);
    }
    // Resolves the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
