/*
 * Holds typed references to the root ConstraintLayout and fourteen public view fields of the
 * activity_photo_copying_scanning_main layout, so callers reach them without repeated findViewById
 * calls. Both inflate overloads inflate the layout and pass its root to bind, and callers can also
 * pass an already inflated root to bind directly. bind looks up thirteen children by id in a fixed
 * order and calls the private constructor only when all are found. The root itself fills
 * clPhotoCopyingScanning, and the included title view is wrapped in its own
 * ActivityCommonTitleBinding before being stored.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.databinding.ActivityCommonTitleBinding;
import com.zaltalor.mobileprint.R;

public final class ActivityPhotoCopyingScanningMainBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind obtains it by casting rootView, so the layout root must be a
     * ConstraintLayout, and the same object is also stored as clPhotoCopyingScanning.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clFilePhotoCopyingButton;

    @NonNull
    public final ConstraintLayout clPhotoCopyingScanning;

    @NonNull
    public final ConstraintLayout clScannerScanningButton;

    /**
     * Holds the binding of the included title layout, not a view; the include's own child views
     * are reached through this object rather than through fields here.
     */
    @NonNull
    public final ActivityCommonTitleBinding icPhotoCopyingTitle;

    @NonNull
    public final ImageView ivFilePhotoCopyingButtonBg;

    @NonNull
    public final ImageView ivFilePhotoCopyingButtonIcon;

    @NonNull
    public final ImageView ivScannerScanningButtonBg;

    @NonNull
    public final ImageView ivScannerScanningButtonIcon;

    @NonNull
    public final LinearLayout llPhotoCopyingLayout;

    @NonNull
    public final RecyclerView rvCertificateScanningWidgets;

    @NonNull
    public final TextView tvCertificateScanning;

    @NonNull
    public final TextView tvFilePhotoCopyingTitle;

    @NonNull
    public final TextView tvScannerScanningButtonTitle;

    /**
     * Typed only as View, so anything beyond plain View methods needs a cast by the caller.
     */
    @NonNull
    public final View vUnsupported;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private ActivityPhotoCopyingScanningMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clFilePhotoCopyingButton,
            @NonNull ConstraintLayout clPhotoCopyingScanning,
            @NonNull ConstraintLayout clScannerScanningButton,
            @NonNull ActivityCommonTitleBinding icPhotoCopyingTitle,
            @NonNull ImageView ivFilePhotoCopyingButtonBg,
            @NonNull ImageView ivFilePhotoCopyingButtonIcon,
            @NonNull ImageView ivScannerScanningButtonBg,
            @NonNull ImageView ivScannerScanningButtonIcon,
            @NonNull LinearLayout llPhotoCopyingLayout,
            @NonNull RecyclerView rvCertificateScanningWidgets,
            @NonNull TextView tvCertificateScanning,
            @NonNull TextView tvFilePhotoCopyingTitle,
            @NonNull TextView tvScannerScanningButtonTitle,
            @NonNull View vUnsupported) {
        this.rootView = rootView;
        this.clFilePhotoCopyingButton = clFilePhotoCopyingButton;
        this.clPhotoCopyingScanning = clPhotoCopyingScanning;
        this.clScannerScanningButton = clScannerScanningButton;
        this.icPhotoCopyingTitle = icPhotoCopyingTitle;
        this.ivFilePhotoCopyingButtonBg = ivFilePhotoCopyingButtonBg;
        this.ivFilePhotoCopyingButtonIcon = ivFilePhotoCopyingButtonIcon;
        this.ivScannerScanningButtonBg = ivScannerScanningButtonBg;
        this.ivScannerScanningButtonIcon = ivScannerScanningButtonIcon;
        this.llPhotoCopyingLayout = llPhotoCopyingLayout;
        this.rvCertificateScanningWidgets = rvCertificateScanningWidgets;
        this.tvCertificateScanning = tvCertificateScanning;
        this.tvFilePhotoCopyingTitle = tvFilePhotoCopyingTitle;
        this.tvScannerScanningButtonTitle = tvScannerScanningButtonTitle;
        this.vUnsupported = vUnsupported;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the returned root is detached and carries no LayoutParams from a
     * container; the caller must attach getRoot() itself.
     */
    @NonNull
    public static ActivityPhotoCopyingScanningMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhotoCopyingScanningMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets LayoutParams suited to it; attachToRoot is
        // always false because LayoutInflater would otherwise return the parent instead of the
        // layout root that bind needs.
        View root = inflater.inflate(R.layout.activity_photo_copying_scanning_main, parent, false);
        // Attaching is done by hand here instead; with attachToParent true the parent must be
        // non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only finds views and creates none; the tree may come from inflate or from anywhere else,
     * provided it holds every required id and its root is a ConstraintLayout.
     */
    @NonNull
    public static ActivityPhotoCopyingScanningMainBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view can be named after the block.
        int id;
        // Any failed lookup leaves this block with id still holding the id that was not found;
        // falling through to the return means all thirteen lookups succeeded.
        missingId: {
            id = R.id.cl_file_photo_copying_button;
            ConstraintLayout clFilePhotoCopyingButton = ViewBindings.findChildViewById(rootView, id);
            if (clFilePhotoCopyingButton == null) {
                break missingId;
            }

            // rootView itself serves as this view, so there is no lookup or null check; a root of
            // another type fails here with ClassCastException.
            ConstraintLayout clPhotoCopyingScanning = (ConstraintLayout) rootView;

            id = R.id.cl_scanner_scanning_button;
            ConstraintLayout clScannerScanningButton = ViewBindings.findChildViewById(rootView, id);
            if (clScannerScanningButton == null) {
                break missingId;
            }

            id = R.id.ic_photo_copying_title;
            View icPhotoCopyingTitle = ViewBindings.findChildViewById(rootView, id);
            if (icPhotoCopyingTitle == null) {
                break missingId;
            }
            // The included view is found as a plain View and then wrapped, because the field holds
            // the include's binding rather than the view.
            ActivityCommonTitleBinding binding_icPhotoCopyingTitle = ActivityCommonTitleBinding.bind(icPhotoCopyingTitle);

            id = R.id.iv_file_photo_copying_button_bg;
            ImageView ivFilePhotoCopyingButtonBg = ViewBindings.findChildViewById(rootView, id);
            if (ivFilePhotoCopyingButtonBg == null) {
                break missingId;
            }

            id = R.id.iv_file_photo_copying_button_icon;
            ImageView ivFilePhotoCopyingButtonIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivFilePhotoCopyingButtonIcon == null) {
                break missingId;
            }

            id = R.id.iv_scanner_scanning_button_bg;
            ImageView ivScannerScanningButtonBg = ViewBindings.findChildViewById(rootView, id);
            if (ivScannerScanningButtonBg == null) {
                break missingId;
            }

            id = R.id.iv_scanner_scanning_button_icon;
            ImageView ivScannerScanningButtonIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivScannerScanningButtonIcon == null) {
                break missingId;
            }

            id = R.id.ll_photo_copying_layout;
            LinearLayout llPhotoCopyingLayout = ViewBindings.findChildViewById(rootView, id);
            if (llPhotoCopyingLayout == null) {
                break missingId;
            }

            id = R.id.rv_certificate_scanning_widgets;
            RecyclerView rvCertificateScanningWidgets = ViewBindings.findChildViewById(rootView, id);
            if (rvCertificateScanningWidgets == null) {
                break missingId;
            }

            id = R.id.tv_certificate_scanning;
            TextView tvCertificateScanning = ViewBindings.findChildViewById(rootView, id);
            if (tvCertificateScanning == null) {
                break missingId;
            }

            id = R.id.tv_file_photo_copying_title;
            TextView tvFilePhotoCopyingTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFilePhotoCopyingTitle == null) {
                break missingId;
            }

            id = R.id.tv_scanner_scanning_button_title;
            TextView tvScannerScanningButtonTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvScannerScanningButtonTitle == null) {
                break missingId;
            }

            id = R.id.v_unsupported;
            View vUnsupported = ViewBindings.findChildViewById(rootView, id);
            if (vUnsupported == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded, so all fields are non-null when the object
            // is built.
            return new ActivityPhotoCopyingScanningMainBinding((ConstraintLayout) rootView, clFilePhotoCopyingButton,
                    clPhotoCopyingScanning, clScannerScanningButton, binding_icPhotoCopyingTitle,
                    ivFilePhotoCopyingButtonBg, ivFilePhotoCopyingButtonIcon, ivScannerScanningButtonBg,
                    ivScannerScanningButtonIcon, llPhotoCopyingLayout, rvCertificateScanningWidgets,
                    tvCertificateScanning, tvFilePhotoCopyingTitle, tvScannerScanningButtonTitle, vUnsupported);
        }
        // Turns the numeric id left by the failed lookup into its full resource name, for example
        // one ending in id/ic_photo_copying_title. Only the first missing view in lookup order is
        // reported: if both iv_file_photo_copying_button_bg and v_unsupported are absent, the
        // search stops at the former and the message names only it.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so a caller never receives an object with some fields
        // unset.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
