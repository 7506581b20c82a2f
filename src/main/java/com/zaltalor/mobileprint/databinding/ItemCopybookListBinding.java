/*
 * Wraps the item_copybook_list layout, a RelativeLayout root holding two TextViews, a LinearLayout
 * and a RecyclerView. Callers either inflate, which builds the tree from the layout resource and
 * passes its root on to bind, or call bind on a view they already have. bind resolves the four
 * children in declaration order and stops at the first one absent, throwing a NullPointerException
 * that names its id, so a returned holder never has a null field. Nothing here fills the
 * RecyclerView; its adapter and layout manager are set outside this class.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ItemCopybookListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView copybookClassNameTv;

  @NonNull
  public final LinearLayout copybookSelectGradeLayout;

  @NonNull
  public final TextView copybookSelectGradeTv;

  @NonNull
  public final RecyclerView copybookTopicRecyclerView;

  private ItemCopybookListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView copybookClassNameTv, @NonNull LinearLayout copybookSelectGradeLayout,
      @NonNull TextView copybookSelectGradeTv,
      @NonNull RecyclerView copybookTopicRecyclerView) {
    this.rootView = rootView;
    this.copybookClassNameTv = copybookClassNameTv;
    this.copybookSelectGradeLayout = copybookSelectGradeLayout;
    this.copybookSelectGradeTv = copybookSelectGradeTv;
    this.copybookTopicRecyclerView = copybookTopicRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCopybookListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent here, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCopybookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with false the call returns the inflated root, which
    // is what bind needs, and addView below attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_copybook_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCopybookListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.copybook_class_name_tv;
      TextView copybookClassNameTv = ViewBindings.findChildViewById(rootView, id);
      if (copybookClassNameTv == null) {
        break missingId;
      }

      id = R.id.copybook_select_grade_layout;
      LinearLayout copybookSelectGradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (copybookSelectGradeLayout == null) {
        break missingId;
      }

      id = R.id.copybook_select_grade_tv;
      TextView copybookSelectGradeTv = ViewBindings.findChildViewById(rootView, id);
      if (copybookSelectGradeTv == null) {
        break missingId;
      }

      id = R.id.copybook_topic_recycler_view;
      // Found like the other views; it has no adapter or layout manager yet.
      RecyclerView copybookTopicRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (copybookTopicRecyclerView == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all four lookups pass, so a root of the wrong
      // type surfaces as ClassCastException, not as the missing-view error.
      return new ItemCopybookListBinding((RelativeLayout) rootView, copybookClassNameTv,
          copybookSelectGradeLayout, copybookSelectGradeTv, copybookTopicRecyclerView);
    }
    // If both text views are absent, id is R.id.copybook_class_name_tv, since that lookup comes
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
