/*
 * Binds the popupwindow_textbook_version_grade_volume layout, exposing its cancel image, a
 * CommonRadioGroup for grade volume and a plain RadioGroup for textbook version. The inflate
 * overloads create the view tree and hand it to bind, which checks each required child before
 * building the binding through the private constructor. A missing child stops binding with an
 * exception naming that view's resource.
 */
package com.zaltalor.mobileprint.databinding;

import telledex.CommonRadioGroup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class PopupwindowTextbookVersionGradeVolumeBinding implements ViewBinding {

    private final LinearLayout rootView;
    @NonNull
    public final AppCompatImageView ivCancel;
    @NonNull
    public final CommonRadioGroup rgGradeVolume;
    @NonNull
    public final RadioGroup rgTextbookVersion;

    private PopupwindowTextbookVersionGradeVolumeBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivCancel, @NonNull CommonRadioGroup rgGradeVolume, @NonNull RadioGroup rgTextbookVersion) {
        this.rootView = rootView;
        this.ivCancel = ivCancel;
        this.rgGradeVolume = rgGradeVolume;
        this.rgTextbookVersion = rgTextbookVersion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupwindowTextbookVersionGradeVolumeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupwindowTextbookVersionGradeVolumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false here; attaching happens only through the addView below, and
        // only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.popupwindow_textbook_version_grade_volume, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupwindowTextbookVersionGradeVolumeBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // Checks iv_cancel, then rg_grade_volume, then rg_textbook_version; id always holds the id
        // of the check that failed when the block is left early.
        missingId:
        {
            id = R.id.iv_cancel;
            AppCompatImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.rg_grade_volume;
            // The declared type must match the view in the layout, since the generic lookup casts
            // on assignment and a mismatch throws ClassCastException.
            CommonRadioGroup rgGradeVolume = ViewBindings.findChildViewById(rootView, id);
            if (rgGradeVolume == null) {
                break missingId;
            }

            id = R.id.rg_textbook_version;
            RadioGroup rgTextbookVersion = ViewBindings.findChildViewById(rootView, id);
            if (rgTextbookVersion == null) {
                break missingId;
            }

            return new PopupwindowTextbookVersionGradeVolumeBinding((LinearLayout) rootView, ivCancel,
                    rgGradeVolume, rgTextbookVersion);
        }
        // Converts the failing numeric id to its resource name so the message names the view, not
        // a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
