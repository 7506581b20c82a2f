/*
 * Inflates the scan progress dialog layout and holds typed references to its root LinearLayout and
 * five child views. Both inflate methods end in bind, which finds each child by id and passes them
 * with the root to the private constructor. Callers then use the public final fields and getRoot,
 * and each binding stays tied to the view tree it was built from.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class DialogScanProgressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView progress;

    @NonNull
    public final ProgressBar progressBarH;

    @NonNull
    public final TextView size;

    @NonNull
    public final TextView tvScanTip;

    private DialogScanProgressBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
            @NonNull TextView progress, @NonNull ProgressBar progressBarH, @NonNull TextView size,
            @NonNull TextView tvScanTip) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.progress = progress;
        this.progressBarH = progressBarH;
        this.size = size;
        this.tvScanTip = tvScanTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogScanProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater has no container to build the root's layout params against,
        // so the root's layout_ attributes from the XML are dropped; use the three-argument form
        // when the container is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogScanProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always called with false, so it returns the inflated root rather than
        // the parent; parent only supplies layout params, and attaching happens through the
        // addView below.
        View root = inflater.inflate(R.layout.dialog_scan_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogScanProgressBinding bind(@NonNull View rootView) {
        // A missing child breaks out of the block with its id left in `id`.
        int id;
        // Children are checked in field order and the first null leaves the block, so if both
        // progress and size are absent the exception names only progress.
        missingId: {
            id = R.id.btn_cancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.progress;
            TextView progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.progress_bar_h;
            ProgressBar progressBarH = ViewBindings.findChildViewById(rootView, id);
            if (progressBarH == null) {
                break missingId;
            }

            id = R.id.size;
            TextView size = ViewBindings.findChildViewById(rootView, id);
            if (size == null) {
                break missingId;
            }

            id = R.id.tv_scan_tip;
            TextView tvScanTip = ViewBindings.findChildViewById(rootView, id);
            if (tvScanTip == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the layout's root is a LinearLayout, which
            // is the type getRoot declares.
            return new DialogScanProgressBinding((LinearLayout) rootView, btnCancel, progress,
                    progressBarH, size, tvScanTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
