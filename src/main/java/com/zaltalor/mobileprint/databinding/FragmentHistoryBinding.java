package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

/**
 * The class FragmentHistoryBinding.
 *
 */
public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ic history empty view.
   */
  @NonNull
  public final EmptyHistoryViewBinding icHistoryEmptyView;

  /**
   * The rv history bean list view.
   */
  @NonNull
  public final RecyclerView rvHistoryBeanListView;

  /**
   * Private; only bind creates instances, and only after every required child has been found.
   */
  private FragmentHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyHistoryViewBinding icHistoryEmptyView,
      @NonNull RecyclerView rvHistoryBeanListView) {
    this.rootView = rootView;
    this.icHistoryEmptyView = icHistoryEmptyView;
    this.rvHistoryBeanListView = rvHistoryBeanListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate frag history binding.
   *
   * @param inflater the inflater
   * @return the frag history binding
   */
  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate frag history binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the frag history binding
   */
  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so the parent only supplies layout params and the
    // returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    // A null parent combined with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind frag history binding.
   *
   * @param rootView the root view
   * @return the frag history binding
   */
  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // The empty-history child is looked up by id and handed to EmptyHistoryViewBinding.bind. The
      // list view is looked up only if this step succeeds.
      id = R.id.ic_history_empty_view;
      View icHistoryEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (icHistoryEmptyView == null) {
        break missingId;
      }
      EmptyHistoryViewBinding binding_icHistoryEmptyView = EmptyHistoryViewBinding.bind(icHistoryEmptyView);

      // id is reassigned before each lookup, so the throw below names the view that was actually
      // missing.
      id = R.id.rv_history_bean_list_view;
      RecyclerView rvHistoryBeanListView = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryBeanListView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentHistoryBinding((ConstraintLayout) rootView, binding_icHistoryEmptyView,
          rvHistoryBeanListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
