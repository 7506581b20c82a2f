/*
 * Holds typed references to the three TextViews of the popuwindow layout, whose root is a
 * LinearLayout. The inflate methods inflate that layout and pass its root to bind. bind looks up
 * PT_Cancel_Btn, paizhao and xiangce by id and builds a binding only when all three exist.
 * Otherwise it throws, naming the id that is missing.
 */
package com.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.R;

public final class PopuwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView PTCancelBtn;

  @NonNull
  public final TextView paizhao;

  @NonNull
  public final TextView xiangce;

  private PopuwindowBinding(@NonNull LinearLayout rootView, @NonNull TextView PTCancelBtn,
      @NonNull TextView paizhao, @NonNull TextView xiangce) {
    this.rootView = rootView;
    this.PTCancelBtn = PTCancelBtn;
    this.paizhao = paizhao;
    this.xiangce = xiangce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuwindowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below. When attachToParent is
    // true, a non-null parent is required.
    View root = inflater.inflate(R.layout.popuwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuwindowBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call. id then holds the
    // first missing view, checked in the order PT_Cancel_Btn, paizhao, xiangce.
    missingId: {
      id = R.id.PT_Cancel_Btn;
      TextView PTCancelBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (PTCancelBtn == null) {
        break missingId;
      }

      id = R.id.paizhao;
      TextView paizhao = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paizhao == null) {
        break missingId;
      }

      id = R.id.xiangce;
      TextView xiangce = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (xiangce == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new PopuwindowBinding((LinearLayout) rootView, PTCancelBtn, paizhao, xiangce);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
