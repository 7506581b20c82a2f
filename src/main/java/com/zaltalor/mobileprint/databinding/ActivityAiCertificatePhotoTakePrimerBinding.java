/*
 * Gives typed access to the views of the activity_ai_certificate_photo_take_primer layout:
 * buttons, text views, two RecyclerViews, a scroll view and an included title layout. A caller
 * gets an instance either through inflate, which inflates the layout and passes its root to bind,
 * or by calling bind on an existing root. bind checks seventeen ids in field-name order and stops
 * at the first one that is absent. It converts the included title view into an
 * ActivityCommonTitleBinding. Unlike the other bindings, this one keeps no separate main field, so
 * the root is reachable only through getRoot.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.databinding.ActivityCommonTitleBinding;
import com.zaltalor.mobileprint.R;

/**
 * Holds references only; all fields are final and are filled once by the private constructor from
 * the views that bind found.
 */
public final class ActivityAiCertificatePhotoTakePrimerBinding implements ViewBinding {
  /**
   * Only reference to the root, because there is no main field; its ConstraintLayout type comes
   * from the cast in bind's final constructor call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton acvCptTakingPhotosGalleryImport;

  @NonNull
  public final AppCompatButton acvCptTakingPhotosTaking;

  @NonNull
  public final AppCompatTextView atvCptBackgroundColorLabel;

  @NonNull
  public final AppCompatTextView atvCptNotesOnTakingPhotos;

  @NonNull
  public final AppCompatTextView atvCptPixel;

  @NonNull
  public final AppCompatTextView atvCptPixelLabel;

  @NonNull
  public final AppCompatTextView atvCptSize;

  @NonNull
  public final AppCompatTextView atvCptSizeLabel;

  @NonNull
  public final AppCompatTextView atvCptSizeName;

  /**
   * Holds the included title layout as its own binding, so the title's children are reached
   * through this field and not through fields of this class.
   */
  @NonNull
  public final ActivityCommonTitleBinding icCptTitle;

  @NonNull
  public final LinearLayout llCommonTitleLayoutWrap;

  @NonNull
  public final LinearLayout llCptTakingPhotosIndicator;

  @NonNull
  public final RecyclerView rvCptBackgroundColors;

  @NonNull
  public final RecyclerView rvCptTakingPhotos;

  @NonNull
  public final ScrollView svCptContent;

  /**
   * Declared as a plain View, so bind accepts any view type under
   * v_cpt_taking_photos_button_padding.
   */
  @NonNull
  public final View vCptTakingPhotosButtonPadding;

  /**
   * Typed as AppCompatImageView, so the view under v_cpt_top_bg must be one, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView vCptTopBg;

  /**
   * The parameter order must match the argument order in bind, because several adjacent parameters
   * share a type and a swap would still compile.
   */
  private ActivityAiCertificatePhotoTakePrimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton acvCptTakingPhotosGalleryImport,
      @NonNull AppCompatButton acvCptTakingPhotosTaking,
      @NonNull AppCompatTextView atvCptBackgroundColorLabel,
      @NonNull AppCompatTextView atvCptNotesOnTakingPhotos,
      @NonNull AppCompatTextView atvCptPixel, @NonNull AppCompatTextView atvCptPixelLabel,
      @NonNull AppCompatTextView atvCptSize, @NonNull AppCompatTextView atvCptSizeLabel,
      @NonNull AppCompatTextView atvCptSizeName, @NonNull ActivityCommonTitleBinding icCptTitle,
      @NonNull LinearLayout llCommonTitleLayoutWrap,
      @NonNull LinearLayout llCptTakingPhotosIndicator,
      @NonNull RecyclerView rvCptBackgroundColors, @NonNull RecyclerView rvCptTakingPhotos,
      @NonNull ScrollView svCptContent, @NonNull View vCptTakingPhotosButtonPadding,
      @NonNull AppCompatImageView vCptTopBg) {
    this.rootView = rootView;
    this.acvCptTakingPhotosGalleryImport = acvCptTakingPhotosGalleryImport;
    this.acvCptTakingPhotosTaking = acvCptTakingPhotosTaking;
    this.atvCptBackgroundColorLabel = atvCptBackgroundColorLabel;
    this.atvCptNotesOnTakingPhotos = atvCptNotesOnTakingPhotos;
    this.atvCptPixel = atvCptPixel;
    this.atvCptPixelLabel = atvCptPixelLabel;
    this.atvCptSize = atvCptSize;
    this.atvCptSizeLabel = atvCptSizeLabel;
    this.atvCptSizeName = atvCptSizeName;
    this.icCptTitle = icCptTitle;
    this.llCommonTitleLayoutWrap = llCommonTitleLayoutWrap;
    this.llCptTakingPhotosIndicator = llCptTakingPhotosIndicator;
    this.rvCptBackgroundColors = rvCptBackgroundColors;
    this.rvCptTakingPhotos = rvCptTakingPhotos;
    this.svCptContent = svCptContent;
    this.vCptTakingPhotosButtonPadding = vCptTakingPhotosButtonPadding;
    this.vCptTopBg = vCptTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiCertificatePhotoTakePrimerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the new root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiCertificatePhotoTakePrimerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root; a non-null parent
    // contributes only layout params.
    View root = inflater.inflate(R.layout.activity_ai_certificate_photo_take_primer, parent, false);
    // Attaches separately so that bind always receives the layout root; this path needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiCertificatePhotoTakePrimerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The block's only normal exit is the return at its end; every missing view breaks out to the
    // error lines that follow it.
    missingId: {
      id = R.id.acv_cpt_taking_photos_gallery_import;
      // Each lookup first stores its id, so when a view is missing, the break leaves that id for
      // the error message. For example, if both atv_cpt_pixel and sv_cpt_content were missing,
      // only atv_cpt_pixel would be named.
      AppCompatButton acvCptTakingPhotosGalleryImport = ViewBindings.findChildViewById(rootView, id);
      if (acvCptTakingPhotosGalleryImport == null) {
        break missingId;
      }

      id = R.id.acv_cpt_taking_photos_taking;
      AppCompatButton acvCptTakingPhotosTaking = ViewBindings.findChildViewById(rootView, id);
      if (acvCptTakingPhotosTaking == null) {
        break missingId;
      }

      id = R.id.atv_cpt_background_color_label;
      AppCompatTextView atvCptBackgroundColorLabel = ViewBindings.findChildViewById(rootView, id);
      if (atvCptBackgroundColorLabel == null) {
        break missingId;
      }

      id = R.id.atv_cpt_notes_on_taking_photos;
      AppCompatTextView atvCptNotesOnTakingPhotos = ViewBindings.findChildViewById(rootView, id);
      if (atvCptNotesOnTakingPhotos == null) {
        break missingId;
      }

      id = R.id.atv_cpt_pixel;
      AppCompatTextView atvCptPixel = ViewBindings.findChildViewById(rootView, id);
      if (atvCptPixel == null) {
        break missingId;
      }

      id = R.id.atv_cpt_pixel_label;
      AppCompatTextView atvCptPixelLabel = ViewBindings.findChildViewById(rootView, id);
      if (atvCptPixelLabel == null) {
        break missingId;
      }

      id = R.id.atv_cpt_size;
      AppCompatTextView atvCptSize = ViewBindings.findChildViewById(rootView, id);
      if (atvCptSize == null) {
        break missingId;
      }

      id = R.id.atv_cpt_size_label;
      AppCompatTextView atvCptSizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (atvCptSizeLabel == null) {
        break missingId;
      }

      id = R.id.atv_cpt_size_name;
      AppCompatTextView atvCptSizeName = ViewBindings.findChildViewById(rootView, id);
      if (atvCptSizeName == null) {
        break missingId;
      }

      id = R.id.ic_cpt_title;
      View icCptTitle = ViewBindings.findChildViewById(rootView, id);
      if (icCptTitle == null) {
        break missingId;
      }
      // The title view is wrapped immediately, before llCommonTitleLayoutWrap and the later ids
      // are checked.
      ActivityCommonTitleBinding binding_icCptTitle = ActivityCommonTitleBinding.bind(icCptTitle);

      id = R.id.llCommonTitleLayoutWrap;
      LinearLayout llCommonTitleLayoutWrap = ViewBindings.findChildViewById(rootView, id);
      if (llCommonTitleLayoutWrap == null) {
        break missingId;
      }

      id = R.id.ll_cpt_taking_photos_indicator;
      LinearLayout llCptTakingPhotosIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llCptTakingPhotosIndicator == null) {
        break missingId;
      }

      id = R.id.rv_cpt_background_colors;
      RecyclerView rvCptBackgroundColors = ViewBindings.findChildViewById(rootView, id);
      if (rvCptBackgroundColors == null) {
        break missingId;
      }

      id = R.id.rv_cpt_taking_photos;
      RecyclerView rvCptTakingPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvCptTakingPhotos == null) {
        break missingId;
      }

      id = R.id.sv_cpt_content;
      ScrollView svCptContent = ViewBindings.findChildViewById(rootView, id);
      if (svCptContent == null) {
        break missingId;
      }

      id = R.id.v_cpt_taking_photos_button_padding;
      // Found like the others, but as a plain View, so no cast into a narrower type can fail for
      // this id.
      View vCptTakingPhotosButtonPadding = ViewBindings.findChildViewById(rootView, id);
      if (vCptTakingPhotosButtonPadding == null) {
        break missingId;
      }

      id = R.id.v_cpt_top_bg;
      AppCompatImageView vCptTopBg = ViewBindings.findChildViewById(rootView, id);
      if (vCptTopBg == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a missing view is reported before a root
      // that is not a ConstraintLayout could raise ClassCastException.
      return new ActivityAiCertificatePhotoTakePrimerBinding((ConstraintLayout) rootView,
          acvCptTakingPhotosGalleryImport, acvCptTakingPhotosTaking, atvCptBackgroundColorLabel,
          atvCptNotesOnTakingPhotos, atvCptPixel, atvCptPixelLabel, atvCptSize, atvCptSizeLabel,
          atvCptSizeName, binding_icCptTitle, llCommonTitleLayoutWrap, llCptTakingPhotosIndicator,
          rvCptBackgroundColors, rvCptTakingPhotos, svCptContent, vCptTakingPhotosButtonPadding,
          vCptTopBg);
    }
    // Converts the failing id into a package:type/entry name, so the exception message ends with,
    // for example, :id/ic_cpt_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
