/*
 * Holds typed references to the root RelativeLayout and the eight named views of the
 * activity_picture_preview layout, among them a ViewPager2, a thumbnail RecyclerView, a check box
 * and a complete button. Both inflate overloads inflate the layout and pass its root to bind. bind
 * checks each id in a fixed order, builds the binding through the private constructor once all are
 * found, and otherwise throws a NullPointerException naming the first missing id.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zaltalor.mobileprint.R;

public final class ActivityPicturePreviewBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts rootView, so the layout root must be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final RelativeLayout bottomLayout;

    /**
     * Typed only as View; the binding requires nothing of it beyond existing under its id.
     */
    @NonNull
    public final View bottomTopMarginView;

    @NonNull
    public final Button completeButton;

    @NonNull
    public final ViewPager2 previewViewPager;

    /**
     * The view under this id must be an AppCompatCheckBox or a subclass, since the lookup result
     * is assigned to this type.
     */
    @NonNull
    public final AppCompatCheckBox selectRadioCheckBox;

    @NonNull
    public final RecyclerView thumbnailRecyclerView;

    /**
     * top_layout is a FrameLayout here but a LinearLayout in the large-preview binding, so each
     * binding only works with its own layout.
     */
    @NonNull
    public final FrameLayout topLayout;

    private ActivityPicturePreviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
            @NonNull RelativeLayout bottomLayout, @NonNull View bottomTopMarginView,
            @NonNull Button completeButton, @NonNull ViewPager2 previewViewPager,
            @NonNull AppCompatCheckBox selectRadioCheckBox,
            @NonNull RecyclerView thumbnailRecyclerView, @NonNull FrameLayout topLayout) {
        this.rootView = rootView;
        this.back = back;
        this.bottomLayout = bottomLayout;
        this.bottomTopMarginView = bottomTopMarginView;
        this.completeButton = completeButton;
        this.previewViewPager = previewViewPager;
        this.selectRadioCheckBox = selectRadioCheckBox;
        this.thumbnailRecyclerView = thumbnailRecyclerView;
        this.topLayout = topLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root with no container LayoutParams; the caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root rather than the parent; the
        // parent only shapes the root's LayoutParams.
        View root = inflater.inflate(R.layout.activity_picture_preview, parent, false);
        // A null parent with attachToParent true fails here, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree that holds these eight ids under a RelativeLayout root, whatever inflated
     * it.
     */
    @NonNull
    public static ActivityPicturePreviewBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view can be named after the block.
        int id;
        // Each failed lookup exits with id still set to the missing view's id, which the code
        // after the block reports.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.bottom_top_margin_view;
            View bottomTopMarginView = ViewBindings.findChildViewById(rootView, id);
            if (bottomTopMarginView == null) {
                break missingId;
            }

            id = R.id.complete_button;
            Button completeButton = ViewBindings.findChildViewById(rootView, id);
            if (completeButton == null) {
                break missingId;
            }

            id = R.id.preview_viewPager;
            ViewPager2 previewViewPager = ViewBindings.findChildViewById(rootView, id);
            if (previewViewPager == null) {
                break missingId;
            }

            id = R.id.select_radio_checkBox;
            AppCompatCheckBox selectRadioCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (selectRadioCheckBox == null) {
                break missingId;
            }

            id = R.id.thumbnail_recyclerView;
            RecyclerView thumbnailRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailRecyclerView == null) {
                break missingId;
            }

            id = R.id.top_layout;
            FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed, so no field is null.
            return new ActivityPicturePreviewBinding((RelativeLayout) rootView, back, bottomLayout,
                    bottomTopMarginView, completeButton, previewViewPager, selectRadioCheckBox,
                    thumbnailRecyclerView, topLayout);
        }
        // For example, with a tree lacking both complete_button and thumbnail_recyclerView,
        // complete_button is looked up first, so the message ends in id/complete_button and the
        // second absence goes unreported.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown rather than returning null, so no caller sees a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
