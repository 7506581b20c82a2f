/*
 * Binds the activity_base_take_camera layout, holding typed references to sixteen required views
 * beneath a RelativeLayout root. Both inflate overloads build the tree unattached and hand it to
 * bind. bind resolves every id in a fixed sequence, then calls the private constructor with them
 * in the same order. The first absent view ends the search and is named in a NullPointerException,
 * so no partial binding is returned. It binds no included layout, so every field is a direct view.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

import widget.OilTableLine2;

public final class ActivityBaseTakeCameraBinding implements ViewBinding {
    /**
     * Root returned by getRoot; bind casts the inflated root to RelativeLayout before storing it
     * here.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * First of seven AppCompatImageView fields. With so many sharing a type, their ids in bind are
     * the only thing keeping each field on the right view.
     */
    @NonNull
    public final AppCompatImageView aivCsGalleryArrowButton;

    @NonNull
    public final AppCompatImageView aivCsGalleryButton;

    @NonNull
    public final AppCompatImageView back;

    @NonNull
    public final ConstraintLayout bottomButtonLayout;

    @NonNull
    public final FrameLayout cameraPreviewLayout;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final AppCompatImageView flashLightButton;

    @NonNull
    public final LinearLayout llTitleBar;

    /**
     * Typed as OilTableLine2, so the view under otl_view must be of that class or the assignment
     * in bind fails with ClassCastException.
     */
    @NonNull
    public final OilTableLine2 otlView;

    @NonNull
    public final AppCompatTextView redRadioView;

    @NonNull
    public final RelativeLayout rlTakePhotoPreviewLoad;

    @NonNull
    public final AppCompatImageView switchCameraButton;

    @NonNull
    public final AppCompatImageView takePhotoButton;

    @NonNull
    public final AppCompatImageView takePhotoThumbnailImageView;

    @NonNull
    public final ConstraintLayout thumbnailPreviewButton;

    @NonNull
    public final RelativeLayout topButtonLayout;

    /**
     * Seventeen positional arguments, seven of them AppCompatImageView and four RelativeLayout
     * including the root. Reordering them without matching the new call in bind still compiles but
     * swaps views.
     */
    private ActivityBaseTakeCameraBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView aivCsGalleryArrowButton,
            @NonNull AppCompatImageView aivCsGalleryButton, @NonNull AppCompatImageView back,
            @NonNull ConstraintLayout bottomButtonLayout,
            @NonNull FrameLayout cameraPreviewLayout, @NonNull RelativeLayout contentLayout,
            @NonNull AppCompatImageView flashLightButton, @NonNull LinearLayout llTitleBar,
            @NonNull OilTableLine2 otlView, @NonNull AppCompatTextView redRadioView,
            @NonNull RelativeLayout rlTakePhotoPreviewLoad,
            @NonNull AppCompatImageView switchCameraButton,
            @NonNull AppCompatImageView takePhotoButton,
            @NonNull AppCompatImageView takePhotoThumbnailImageView,
            @NonNull ConstraintLayout thumbnailPreviewButton,
            @NonNull RelativeLayout topButtonLayout) {
        this.rootView = rootView;
        this.aivCsGalleryArrowButton = aivCsGalleryArrowButton;
        this.aivCsGalleryButton = aivCsGalleryButton;
        this.back = back;
        this.bottomButtonLayout = bottomButtonLayout;
        this.cameraPreviewLayout = cameraPreviewLayout;
        this.contentLayout = contentLayout;
        this.flashLightButton = flashLightButton;
        this.llTitleBar = llTitleBar;
        this.otlView = otlView;
        this.redRadioView = redRadioView;
        this.rlTakePhotoPreviewLoad = rlTakePhotoPreviewLoad;
        this.switchCameraButton = switchCameraButton;
        this.takePhotoButton = takePhotoButton;
        this.takePhotoThumbnailImageView = takePhotoThumbnailImageView;
        this.thumbnailPreviewButton = thumbnailPreviewButton;
        this.topButtonLayout = topButtonLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBaseTakeCameraBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent: the root gets no container layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBaseTakeCameraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater, so the root is always created unattached
        // and the addView below attaches it only when asked.
        View root = inflater.inflate(R.layout.activity_base_take_camera, parent, false);
        // With attachToParent true, parent must be non-null because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBaseTakeCameraBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block with its id for the error message.
        int id;
        // Each step sets id before searching, so at any break id names exactly the view that was
        // not found.
        missingId: {
            id = R.id.aiv_cs_gallery_arrow_button;
            AppCompatImageView aivCsGalleryArrowButton = ViewBindings.findChildViewById(rootView, id);
            if (aivCsGalleryArrowButton == null) {
                break missingId;
            }

            id = R.id.aiv_cs_gallery_button;
            AppCompatImageView aivCsGalleryButton = ViewBindings.findChildViewById(rootView, id);
            if (aivCsGalleryButton == null) {
                break missingId;
            }

            id = R.id.back;
            AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.bottom_button_layout;
            ConstraintLayout bottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomButtonLayout == null) {
                break missingId;
            }

            id = R.id.camera_preview_layout;
            FrameLayout cameraPreviewLayout = ViewBindings.findChildViewById(rootView, id);
            if (cameraPreviewLayout == null) {
                break missingId;
            }

            id = R.id.content_layout;
            RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.flash_light_button;
            AppCompatImageView flashLightButton = ViewBindings.findChildViewById(rootView, id);
            if (flashLightButton == null) {
                break missingId;
            }

            // llTitleBar is looked up as a plain LinearLayout, not bound as an include, so its
            // children get no typed fields here.
            id = R.id.llTitleBar;
            LinearLayout llTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (llTitleBar == null) {
                break missingId;
            }

            id = R.id.otl_view;
            OilTableLine2 otlView = ViewBindings.findChildViewById(rootView, id);
            if (otlView == null) {
                break missingId;
            }

            id = R.id.red_radio_view;
            AppCompatTextView redRadioView = ViewBindings.findChildViewById(rootView, id);
            if (redRadioView == null) {
                break missingId;
            }

            id = R.id.rl_take_photo_preview_load;
            RelativeLayout rlTakePhotoPreviewLoad = ViewBindings.findChildViewById(rootView, id);
            if (rlTakePhotoPreviewLoad == null) {
                break missingId;
            }

            id = R.id.switch_camera_button;
            AppCompatImageView switchCameraButton = ViewBindings.findChildViewById(rootView, id);
            if (switchCameraButton == null) {
                break missingId;
            }

            id = R.id.take_photo_button;
            AppCompatImageView takePhotoButton = ViewBindings.findChildViewById(rootView, id);
            if (takePhotoButton == null) {
                break missingId;
            }

            id = R.id.take_photo_thumbnail_imageView;
            AppCompatImageView takePhotoThumbnailImageView = ViewBindings.findChildViewById(rootView, id);
            if (takePhotoThumbnailImageView == null) {
                break missingId;
            }

            id = R.id.thumbnail_preview_button;
            ConstraintLayout thumbnailPreviewButton = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailPreviewButton == null) {
                break missingId;
            }

            id = R.id.top_button_layout;
            RelativeLayout topButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (topButtonLayout == null) {
                break missingId;
            }

            // All sixteen lookups passed. Arguments follow the constructor's parameter order, and
            // a root that is not a RelativeLayout throws ClassCastException here.
            return new ActivityBaseTakeCameraBinding((RelativeLayout) rootView,
                    aivCsGalleryArrowButton, aivCsGalleryButton, back, bottomButtonLayout,
                    cameraPreviewLayout, contentLayout, flashLightButton, llTitleBar, otlView,
                    redRadioView, rlTakePhotoPreviewLoad, switchCameraButton, takePhotoButton,
                    takePhotoThumbnailImageView, thumbnailPreviewButton, topButtonLayout);
        }
        // For example, if only flash_light_button is absent, the six lookups before it succeed, id
        // stays R.id.flash_light_button, and the message ends with that id's resource name as
        // getResourceName returns it.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so callers catching it cannot tell this case from an
        // ordinary null dereference by exception type alone.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
