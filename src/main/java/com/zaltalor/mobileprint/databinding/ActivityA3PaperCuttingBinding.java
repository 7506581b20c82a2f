/*
 * Binds the activity_a3_paper_cutting layout. inflate builds the tree and passes it to bind, which
 * resolves twelve child views by id and takes one more field straight from the root. bind then
 * either returns a binding holding all thirteen or throws a NullPointerException naming the first
 * id not found. Fields are set once in the private constructor, so the binding is a fixed snapshot
 * of the views found at bind time.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.baselib.widget.PageNumberIndicatorView;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.widget.ImageTextButton;

public final class ActivityA3PaperCuttingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final ImageTextButton itvAdd;

  @NonNull
  public final ImageTextButton itvCutting;

  @NonNull
  public final ImageTextButton itvReplace;

  /**
   * Same object as the root returned by getRoot(), not a separate child view.
   */
  @NonNull
  public final ConstraintLayout linear;

  @NonNull
  public final LinearLayout llExport;

  @NonNull
  public final LinearLayout llOperationContainer;

  @NonNull
  public final PageNumberIndicatorView pageNumberIndicatorView;

  @NonNull
  public final AppCompatButton printButton;

  @NonNull
  public final RecyclerView rvPaper;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final View viewBg;

  private ActivityA3PaperCuttingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull ImageTextButton itvAdd,
      @NonNull ImageTextButton itvCutting, @NonNull ImageTextButton itvReplace,
      @NonNull ConstraintLayout linear, @NonNull LinearLayout llExport,
      @NonNull LinearLayout llOperationContainer,
      @NonNull PageNumberIndicatorView pageNumberIndicatorView, @NonNull AppCompatButton printButton,
      @NonNull RecyclerView rvPaper, @NonNull LinearLayout titleLayout,
      @NonNull TextView titleName, @NonNull View viewBg) {
    this.rootView = rootView;
    this.back = back;
    this.itvAdd = itvAdd;
    this.itvCutting = itvCutting;
    this.itvReplace = itvReplace;
    this.linear = linear;
    this.llExport = llExport;
    this.llOperationContainer = llOperationContainer;
    this.pageNumberIndicatorView = pageNumberIndicatorView;
    this.printButton = printButton;
    this.rvPaper = rvPaper;
    this.titleLayout = titleLayout;
    this.titleName = titleName;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityA3PaperCuttingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is built without parent layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityA3PaperCuttingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added by hand instead, so bind
    // always gets the inflated view itself. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_a3_paper_cutting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityA3PaperCuttingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a break leaves this block, id holds the one
    // that failed and the throw reports it.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.itv_add;
      ImageTextButton itvAdd = ViewBindings.findChildViewById(rootView, id);
      if (itvAdd == null) {
        break missingId;
      }

      id = R.id.itv_cutting;
      ImageTextButton itvCutting = ViewBindings.findChildViewById(rootView, id);
      if (itvCutting == null) {
        break missingId;
      }

      id = R.id.itv_replace;
      ImageTextButton itvReplace = ViewBindings.findChildViewById(rootView, id);
      if (itvReplace == null) {
        break missingId;
      }

      // No lookup and no null check here: linear is the root cast to ConstraintLayout, since
      // findChildViewById looks only beneath the root and could never return the root itself. id
      // still holds the previous lookup's value at this point.
      ConstraintLayout linear = (ConstraintLayout) rootView;

      id = R.id.ll_export;
      LinearLayout llExport = ViewBindings.findChildViewById(rootView, id);
      if (llExport == null) {
        break missingId;
      }

      id = R.id.ll_operation_container;
      LinearLayout llOperationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOperationContainer == null) {
        break missingId;
      }

      id = R.id.page_number_indicator_view;
      // The generic lookup casts to the declared type, so a view with this id but of another class
      // throws ClassCastException instead of reaching the missing-id message.
      PageNumberIndicatorView pageNumberIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageNumberIndicatorView == null) {
        break missingId;
      }

      id = R.id.print_button;
      AppCompatButton printButton = ViewBindings.findChildViewById(rootView, id);
      if (printButton == null) {
        break missingId;
      }

      id = R.id.rv_paper;
      RecyclerView rvPaper = ViewBindings.findChildViewById(rootView, id);
      if (rvPaper == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleName;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The root is cast a second time here, which gives rootView and linear the same reference.
      return new ActivityA3PaperCuttingBinding((ConstraintLayout) rootView, back, itvAdd, itvCutting,
          itvReplace, linear, llExport, llOperationContainer, pageNumberIndicatorView, printButton,
          rvPaper, titleLayout, titleName, viewBg);
    }
    // getResourceName throws Resources.NotFoundException for an id the app resources do not
    // contain, and that exception replaces the message built below.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the resource name, for example "Missing required view with ID:
    // com.zaltalor.mobileprint:id/rv_paper", as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
