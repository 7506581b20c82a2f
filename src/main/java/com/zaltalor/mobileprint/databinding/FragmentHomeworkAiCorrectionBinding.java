package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltalor.mobileprint.R;

/**
 * The class FragmentHomeworkAiCorrectionBinding.
 *
 */
public final class FragmentHomeworkAiCorrectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This layout's only bound view is its root; there are no child fields to check.
   */
  private FragmentHomeworkAiCorrectionBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate frag homework ai correction binding.
   *
   * @param inflater the inflater
   * @return the frag homework ai correction binding
   */
  @NonNull
  public static FragmentHomeworkAiCorrectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate frag homework ai correction binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the frag homework ai correction binding
   */
  @NonNull
  public static FragmentHomeworkAiCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_homework_ai_correction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind frag homework ai correction binding.
   *
   * @param rootView the root view
   * @return the frag homework ai correction binding
   */
  @NonNull
  public static FragmentHomeworkAiCorrectionBinding bind(@NonNull View rootView) {
    // This check has to be explicit because nothing else here dereferences rootView. A null would
    // pass the cast and yield a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if rootView is not a ConstraintLayout.
    return new FragmentHomeworkAiCorrectionBinding((ConstraintLayout) rootView);
  }
}
