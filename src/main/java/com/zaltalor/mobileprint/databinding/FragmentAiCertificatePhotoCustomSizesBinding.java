/*
 * Holds typed references to the views of the fragment_ai_certificate_photo_custom_sizes layout,
 * whose root is a ScrollView, so callers reach each view through a field instead of looking it up
 * by id. Both inflate overloads inflate the layout and hand its root to bind, and bind can also be
 * called on its own with a view that was inflated elsewhere. bind looks up 23 child views by id in
 * a fixed order. Only when every lookup succeeds does it call the private constructor, which
 * stores them in final fields. The first id that cannot be found ends the lookup, and bind then
 * throws a NullPointerException naming that id.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.zaltalor.mobileprint.R;

public final class FragmentAiCertificatePhotoCustomSizesBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind casts the view it receives to ScrollView before
   * storing it, so this is never another type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton acbFgCpConfirm;

  @NonNull
  public final AppCompatEditText aetFgCpHeight;

  @NonNull
  public final AppCompatEditText aetFgCpWidth;

  @NonNull
  public final AppCompatImageView aivFgCpExample;

  @NonNull
  public final AppCompatTextView atvFgCpHeightErrorTip;

  @NonNull
  public final AppCompatTextView atvFgCpHeightLabel;

  @NonNull
  public final AppCompatTextView atvFgCpHeightUnit;

  @NonNull
  public final AppCompatTextView atvFgCpStartLabel;

  @NonNull
  public final AppCompatTextView atvFgCpTopLabel;

  @NonNull
  public final AppCompatTextView atvFgCpWidthErrorTip;

  @NonNull
  public final AppCompatTextView atvFgCpWidthLabel;

  @NonNull
  public final AppCompatTextView atvFgCpWidthUnit;

  /**
   * The ConstraintLayout and the TabLayout are stored as single views, not through binding classes
   * of their own, so only the views listed in these fields are reachable through this object.
   */
  @NonNull
  public final ConstraintLayout clFgCpPixelSize;

  @NonNull
  public final TabLayout tlFgCpPixelSize;

  /**
   * The nine plain View fields start here. bind receives them typed only as View, so a view of any
   * class with the matching id satisfies the lookup.
   */
  @NonNull
  public final View vFgCpPixelSizeDividingLine;

  @NonNull
  public final View vFgCpStartBottomHorizontalLine;

  @NonNull
  public final View vFgCpStartBottomVerticalLine;

  @NonNull
  public final View vFgCpStartTopHorizontalLine;

  @NonNull
  public final View vFgCpStartTopVerticalLine;

  @NonNull
  public final View vFgCpTopEndHorizontalLine;

  @NonNull
  public final View vFgCpTopEndVerticalLine;

  @NonNull
  public final View vFgCpTopStartHorizontalLine;

  @NonNull
  public final View vFgCpTopStartVerticalLine;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The argument order must match the call at the end of bind, because most parameters share a
   * type and a swap would still compile.
   */
  private FragmentAiCertificatePhotoCustomSizesBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton acbFgCpConfirm, @NonNull AppCompatEditText aetFgCpHeight,
      @NonNull AppCompatEditText aetFgCpWidth, @NonNull AppCompatImageView aivFgCpExample,
      @NonNull AppCompatTextView atvFgCpHeightErrorTip, @NonNull AppCompatTextView atvFgCpHeightLabel,
      @NonNull AppCompatTextView atvFgCpHeightUnit, @NonNull AppCompatTextView atvFgCpStartLabel,
      @NonNull AppCompatTextView atvFgCpTopLabel, @NonNull AppCompatTextView atvFgCpWidthErrorTip,
      @NonNull AppCompatTextView atvFgCpWidthLabel, @NonNull AppCompatTextView atvFgCpWidthUnit,
      @NonNull ConstraintLayout clFgCpPixelSize, @NonNull TabLayout tlFgCpPixelSize,
      @NonNull View vFgCpPixelSizeDividingLine, @NonNull View vFgCpStartBottomHorizontalLine,
      @NonNull View vFgCpStartBottomVerticalLine, @NonNull View vFgCpStartTopHorizontalLine,
      @NonNull View vFgCpStartTopVerticalLine, @NonNull View vFgCpTopEndHorizontalLine,
      @NonNull View vFgCpTopEndVerticalLine, @NonNull View vFgCpTopStartHorizontalLine,
      @NonNull View vFgCpTopStartVerticalLine) {
    // The fields are final, so these references stay fixed for the life of the binding.
    this.rootView = rootView;
    this.acbFgCpConfirm = acbFgCpConfirm;
    this.aetFgCpHeight = aetFgCpHeight;
    this.aetFgCpWidth = aetFgCpWidth;
    this.aivFgCpExample = aivFgCpExample;
    this.atvFgCpHeightErrorTip = atvFgCpHeightErrorTip;
    this.atvFgCpHeightLabel = atvFgCpHeightLabel;
    this.atvFgCpHeightUnit = atvFgCpHeightUnit;
    this.atvFgCpStartLabel = atvFgCpStartLabel;
    this.atvFgCpTopLabel = atvFgCpTopLabel;
    this.atvFgCpWidthErrorTip = atvFgCpWidthErrorTip;
    this.atvFgCpWidthLabel = atvFgCpWidthLabel;
    this.atvFgCpWidthUnit = atvFgCpWidthUnit;
    this.clFgCpPixelSize = clFgCpPixelSize;
    this.tlFgCpPixelSize = tlFgCpPixelSize;
    this.vFgCpPixelSizeDividingLine = vFgCpPixelSizeDividingLine;
    this.vFgCpStartBottomHorizontalLine = vFgCpStartBottomHorizontalLine;
    this.vFgCpStartBottomVerticalLine = vFgCpStartBottomVerticalLine;
    this.vFgCpStartTopHorizontalLine = vFgCpStartTopHorizontalLine;
    this.vFgCpStartTopVerticalLine = vFgCpStartTopVerticalLine;
    this.vFgCpTopEndHorizontalLine = vFgCpTopEndHorizontalLine;
    this.vFgCpTopEndVerticalLine = vFgCpTopEndVerticalLine;
    this.vFgCpTopStartHorizontalLine = vFgCpTopStartHorizontalLine;
    this.vFgCpTopStartVerticalLine = vFgCpTopStartVerticalLine;
  }

  /**
   * Returns the same ScrollView that was passed to bind. It is typed as ScrollView rather than
   * View, so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent. The root is inflated without parent layout params and is
   * not attached anywhere.
   */
  @NonNull
  public static FragmentAiCertificatePhotoCustomSizesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentAiCertificatePhotoCustomSizesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build the root's layout params from it, but always passes
    // false for attaching. The inflater therefore returns the layout's own root, which is what
    // bind needs, rather than parent.
    View root = inflater.inflate(R.layout.fragment_ai_certificate_photo_custom_sizes, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent.
      parent.addView(root);
    }
    // bind runs after any addView. If a view is missing, bind throws after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Reuses the single id variable so the failure path knows which lookup failed. rootView is cast
   * to ScrollView only after all lookups succeed, so a root of another type throws
   * ClassCastException only at that final step.
   */
  @NonNull
  public static FragmentAiCertificatePhotoCustomSizesBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id for the error message.
    int id;
    missingId: {
      // id is assigned before each lookup. Reordering these pairs changes which id is reported
      // when several views are missing, since only the first failure is reported.
      id = R.id.acb_fg_cp_confirm;
      // findChildViewById is generic, so the cast to AppCompatButton happens at this assignment. A
      // view with this id but a different class throws ClassCastException instead of reaching the
      // null check.
      AppCompatButton acbFgCpConfirm = ViewBindings.findChildViewById(rootView, id);
      if (acbFgCpConfirm == null) {
        break missingId;
      }

      id = R.id.aet_fg_cp_height;
      AppCompatEditText aetFgCpHeight = ViewBindings.findChildViewById(rootView, id);
      if (aetFgCpHeight == null) {
        break missingId;
      }

      id = R.id.aet_fg_cp_width;
      AppCompatEditText aetFgCpWidth = ViewBindings.findChildViewById(rootView, id);
      if (aetFgCpWidth == null) {
        break missingId;
      }

      id = R.id.aiv_fg_cp_example;
      AppCompatImageView aivFgCpExample = ViewBindings.findChildViewById(rootView, id);
      if (aivFgCpExample == null) {
        break missingId;
      }

      id = R.id.atv_fg_cp_height_error_tip;
      AppCompatTextView atvFgCpHeightErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (atvFgCpHeightErrorTip == null) {
        break missingId;
      }

      id = R.id.atv_fg_cp_height_label;
      AppCompatTextView atvFgCpHeightLabel = ViewBindings.findChildViewById(rootView, id);
      if (atvFgCpHeightLabel == null) {
        break missingId;
      }

      id = R.id.atv_fg_cp_height_unit;
      AppCompatTextView atvFgCpHeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (atvFgCpHeightUnit == null) {
        break missingId;
      }

      id = R.id.atv_fg_cp_start_label;
      AppCompatTextView atvFgCpStartLabel = ViewBindings.findChildViewById(rootView, id);
      if (atvFgCpStartLabel == null) {
        break missingId;
      }

      id = R.id.atv_fg_cp_top_label;
      AppCompatTextView atvFgCpTopLabel = ViewBindings.findChildViewById(rootView, id);
      if (atvFgCpTopLabel == null) {
        break missingId;
      }

      id = R.id.atv_fg_cp_width_error_tip;
      AppCompatTextView atvFgCpWidthErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (atvFgCpWidthErrorTip == null) {
        break missingId;
      }

      id = R.id.atv_fg_cp_width_label;
      AppCompatTextView atvFgCpWidthLabel = ViewBindings.findChildViewById(rootView, id);
      if (atvFgCpWidthLabel == null) {
        break missingId;
      }

      id = R.id.atv_fg_cp_width_unit;
      AppCompatTextView atvFgCpWidthUnit = ViewBindings.findChildViewById(rootView, id);
      if (atvFgCpWidthUnit == null) {
        break missingId;
      }

      // The two container views are checked exactly like the leaf views above: absent means a
      // break, and a wrong class means a cast failure.
      id = R.id.cl_fg_cp_pixel_size;
      ConstraintLayout clFgCpPixelSize = ViewBindings.findChildViewById(rootView, id);
      if (clFgCpPixelSize == null) {
        break missingId;
      }

      id = R.id.tl_fg_cp_pixel_size;
      TabLayout tlFgCpPixelSize = ViewBindings.findChildViewById(rootView, id);
      if (tlFgCpPixelSize == null) {
        break missingId;
      }

      // These nine lookups are assigned to plain View, so for them only a missing id can fail.
      id = R.id.v_fg_cp_pixel_size_dividing_line;
      View vFgCpPixelSizeDividingLine = ViewBindings.findChildViewById(rootView, id);
      if (vFgCpPixelSizeDividingLine == null) {
        break missingId;
      }

      id = R.id.v_fg_cp_start_bottom_horizontal_line;
      View vFgCpStartBottomHorizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (vFgCpStartBottomHorizontalLine == null) {
        break missingId;
      }

      id = R.id.v_fg_cp_start_bottom_vertical_line;
      View vFgCpStartBottomVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (vFgCpStartBottomVerticalLine == null) {
        break missingId;
      }

      id = R.id.v_fg_cp_start_top_horizontal_line;
      View vFgCpStartTopHorizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (vFgCpStartTopHorizontalLine == null) {
        break missingId;
      }

      id = R.id.v_fg_cp_start_top_vertical_line;
      View vFgCpStartTopVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (vFgCpStartTopVerticalLine == null) {
        break missingId;
      }

      id = R.id.v_fg_cp_top_end_horizontal_line;
      View vFgCpTopEndHorizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (vFgCpTopEndHorizontalLine == null) {
        break missingId;
      }

      id = R.id.v_fg_cp_top_end_vertical_line;
      View vFgCpTopEndVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (vFgCpTopEndVerticalLine == null) {
        break missingId;
      }

      id = R.id.v_fg_cp_top_start_horizontal_line;
      View vFgCpTopStartHorizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (vFgCpTopStartHorizontalLine == null) {
        break missingId;
      }

      // Last lookup. If it fails, every earlier view was found, and only this id is named.
      id = R.id.v_fg_cp_top_start_vertical_line;
      View vFgCpTopStartVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (vFgCpTopStartVerticalLine == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned non-null. The arguments follow the constructor's
      // parameter order.
      return new FragmentAiCertificatePhotoCustomSizesBinding((ScrollView) rootView, acbFgCpConfirm,
          aetFgCpHeight, aetFgCpWidth, aivFgCpExample, atvFgCpHeightErrorTip, atvFgCpHeightLabel,
          atvFgCpHeightUnit, atvFgCpStartLabel, atvFgCpTopLabel, atvFgCpWidthErrorTip,
          atvFgCpWidthLabel, atvFgCpWidthUnit, clFgCpPixelSize, tlFgCpPixelSize,
          vFgCpPixelSizeDividingLine, vFgCpStartBottomHorizontalLine, vFgCpStartBottomVerticalLine,
          vFgCpStartTopHorizontalLine, vFgCpStartTopVerticalLine, vFgCpTopEndHorizontalLine,
          vFgCpTopEndVerticalLine, vFgCpTopStartHorizontalLine, vFgCpTopStartVerticalLine);
    }
    // Turns the numeric id into its resource name, e.g.
    // com.zaltalor.mobileprint:id/acb_fg_cp_confirm, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names exactly one id, the first one missing, even if later ids are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
