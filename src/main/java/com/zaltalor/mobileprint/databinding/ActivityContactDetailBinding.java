/*
 * Wraps the views of the contact-detail layout in one object so callers reach each view through a
 * typed field instead of repeated lookups. Callers either call inflate, which builds the view tree
 * and hands its root to bind, or call bind on a tree they already have. bind finds every required
 * child by id, in alphabetical order of field name, and throws a NullPointerException naming the
 * first id it cannot find. The private constructor then stores the references. The instance holds
 * no other state and never changes after it is built.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

/**
 * Generated class from resource file {@code res/layout/activity_contact_detail.xml}.
 */
public final class ActivityContactDetailBinding implements ViewBinding {
  /**
   * Outermost view of the layout, exposed only through getRoot; bind casts it to LinearLayout, so
   * the layout's top element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is set once by the constructor from a lookup that bind has already
   * null-checked, so callers can use these without null checks.
   */
  @NonNull
  public final AppCompatButton btnDelete;

  @NonNull
  public final AppCompatTextView etAddressValue;

  @NonNull
  public final AppCompatTextView etCompanyValue;

  @NonNull
  public final AppCompatTextView etNameValue;

  @NonNull
  public final AppCompatTextView etNumberValue;

  /**
   * Not a raw view but the nested binding for the included title layout, built by handing the
   * found include view to ActivityTitleBinding.bind.
   */
  @NonNull
  public final ActivityTitleBinding includeTitle;

  @NonNull
  public final AppCompatTextView tvAddressTitle;

  @NonNull
  public final AppCompatTextView tvCompanyTitle;

  @NonNull
  public final AppCompatTextView tvNameTitle;

  @NonNull
  public final AppCompatTextView tvNumberTitle;

  /**
   * Private, so the only way to get an instance is through bind, which makes sure no argument is
   * null.
   */
  private ActivityContactDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnDelete, @NonNull AppCompatTextView etAddressValue,
      @NonNull AppCompatTextView etCompanyValue, @NonNull AppCompatTextView etNameValue,
      @NonNull AppCompatTextView etNumberValue, @NonNull ActivityTitleBinding includeTitle,
      @NonNull AppCompatTextView tvAddressTitle, @NonNull AppCompatTextView tvCompanyTitle,
      @NonNull AppCompatTextView tvNameTitle, @NonNull AppCompatTextView tvNumberTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.etAddressValue = etAddressValue;
    this.etCompanyValue = etCompanyValue;
    this.etNameValue = etNameValue;
    this.etNumberValue = etNumberValue;
    this.includeTitle = includeTitle;
    this.tvAddressTitle = tvAddressTitle;
    this.tvCompanyTitle = tvCompanyTitle;
    this.tvNameTitle = tvNameTitle;
    this.tvNumberTitle = tvNumberTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams until the
    // view is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // what bind needs; the parent still supplies the LayoutParams.
    View root = inflater.inflate(R.layout.activity_contact_detail, parent, false);
    // A caller that passes true must also pass a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // Every failed lookup leaves this labeled block early, with id still holding the id that
    // failed. Because the lookups run in a fixed order, only the first missing view is reported,
    // even when several are absent.
    missingId: {
      id = R.id.btnDelete;
      AppCompatButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.etAddressValue;
      AppCompatTextView etAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (etAddressValue == null) {
        break missingId;
      }

      id = R.id.etCompanyValue;
      AppCompatTextView etCompanyValue = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyValue == null) {
        break missingId;
      }

      id = R.id.etNameValue;
      AppCompatTextView etNameValue = ViewBindings.findChildViewById(rootView, id);
      if (etNameValue == null) {
        break missingId;
      }

      id = R.id.etNumberValue;
      AppCompatTextView etNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (etNumberValue == null) {
        break missingId;
      }

      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested binding is created as soon as the include is found, so its own lookups run
      // before the remaining views of this layout are checked.
      ActivityTitleBinding binding_includeTitle = ActivityTitleBinding.bind(includeTitle);

      id = R.id.tvAddressTitle;
      AppCompatTextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tvCompanyTitle;
      AppCompatTextView tvCompanyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyTitle == null) {
        break missingId;
      }

      id = R.id.tvNameTitle;
      AppCompatTextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tvNumberTitle;
      AppCompatTextView tvNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout, even
      // when every child is present.
      return new ActivityContactDetailBinding((LinearLayout) rootView, btnDelete, etAddressValue,
          etCompanyValue, etNameValue, etNumberValue, binding_includeTitle, tvAddressTitle,
          tvCompanyTitle, tvNameTitle, tvNumberTitle);
    }
    // Turns the failing id into its full resource name. For example, if etCompanyValue is absent,
    // the message ends with a name of the form package:id/etCompanyValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
