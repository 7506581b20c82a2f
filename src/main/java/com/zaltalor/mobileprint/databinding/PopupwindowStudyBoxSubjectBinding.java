/*
 * Binds the popupwindow_study_box_subject layout and holds typed references to its OK button,
 * cancel image, subject radio group and title text. Both inflate overloads end in bind, which is
 * the only caller of the private constructor, so every instance comes from a successful lookup of
 * all four child views. Each field is final and set once, so a binding stays tied to the one view
 * tree it was built from.
 */
package com.zaltalor.mobileprint.databinding;

import telledex.CommonRadioGroup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class PopupwindowStudyBoxSubjectBinding implements ViewBinding {

    /**
     * Root of the layout; getRoot returns it as LinearLayout instead of plain View, so callers
     * need no cast.
     */
    private final LinearLayout rootView;
    @NonNull
    public final AppCompatButton btnOk;
    @NonNull
    public final ImageView ivCancel;
    @NonNull
    public final CommonRadioGroup rgSubjects;
    @NonNull
    public final TextView tvPopTitle;

    private PopupwindowStudyBoxSubjectBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnOk, @NonNull ImageView ivCancel, @NonNull CommonRadioGroup rgSubjects, @NonNull TextView tvPopTitle) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.ivCancel = ivCancel;
        this.rgSubjects = rgSubjects;
        this.tvPopTitle = tvPopTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupwindowStudyBoxSubjectBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the inflated root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupwindowStudyBoxSubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so the parent only supplies layout params; the addView
        // below does the attaching. If attachToParent is true while parent is null, addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.popupwindow_study_box_subject, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupwindowStudyBoxSubjectBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // Lookups run in the order written, so when several views are missing the error names the
        // first one checked, for example btn_ok before tv_pop_title.
        missingId:
        {
            id = R.id.btn_ok;
            // findChildViewById is generic, so this assignment casts the result; a view with this
            // id but of another type fails with ClassCastException rather than reaching the null
            // check.
            AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.iv_cancel;
            ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.rg_subjects;
            CommonRadioGroup rgSubjects = ViewBindings.findChildViewById(rootView, id);
            if (rgSubjects == null) {
                break missingId;
            }

            id = R.id.tv_pop_title;
            TextView tvPopTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPopTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a LinearLayout.
            return new PopupwindowStudyBoxSubjectBinding((LinearLayout) rootView, btnOk, ivCancel,
                    rgSubjects, tvPopTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
