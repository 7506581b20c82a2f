/*
 * Binds the dialog layout for naming a scan folder and choosing a save format to typed fields.
 * Callers reach its title, edit text, JPG and PDF radio buttons in a radio group, and save and
 * cancel controls without repeated view lookups. The two inflate overloads load the layout
 * resource and pass the resulting root to bind, which resolves each child by id and builds the
 * immutable holder. bind can also be called on a view inflated elsewhere. A missing child makes
 * bind throw, naming the first id not found, so a layout edit that drops or renames an id fails at
 * bind time rather than later.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class LayoutScanimageFolderInputnameBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; it is the same object as
     * scanimageFolderInputnameLlayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView PTScanFileFormatTitle;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final AppCompatImageView dialogRightTopCancelButton;

    @NonNull
    public final RadioButton jpgFormat;

    @NonNull
    public final RadioButton pdfFormat;

    @NonNull
    public final TextView save;

    @NonNull
    public final RadioGroup saveScanFormatLayout;

    @NonNull
    public final AppCompatEditText scanimageFolderEt;

    @NonNull
    public final RelativeLayout scanimageFolderInputnameLlayout;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private so that instances only come from bind, which has already checked that every view is
     * present.
     */
    private LayoutScanimageFolderInputnameBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView PTScanFileFormatTitle, @NonNull TextView cancel,
            @NonNull AppCompatImageView dialogRightTopCancelButton, @NonNull RadioButton jpgFormat,
            @NonNull RadioButton pdfFormat, @NonNull TextView save,
            @NonNull RadioGroup saveScanFormatLayout, @NonNull AppCompatEditText scanimageFolderEt,
            @NonNull RelativeLayout scanimageFolderInputnameLlayout, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.PTScanFileFormatTitle = PTScanFileFormatTitle;
        this.cancel = cancel;
        this.dialogRightTopCancelButton = dialogRightTopCancelButton;
        this.jpgFormat = jpgFormat;
        this.pdfFormat = pdfFormat;
        this.save = save;
        this.saveScanFormatLayout = saveScanFormatLayout;
        this.scanimageFolderEt = scanimageFolderEt;
        this.scanimageFolderInputnameLlayout = scanimageFolderInputnameLlayout;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutScanimageFolderInputnameBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutScanimageFolderInputnameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater build layout params for
        // that parent, while attaching is left to the explicit addView below; bind then runs on
        // the same root either way.
        View root = inflater.inflate(R.layout.layout_scanimage_folder_inputname, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutScanimageFolderInputnameBinding bind(@NonNull View rootView) {
        // Each step stores the id before its lookup, so when a lookup returns null and the block
        // is left, id still holds the one that failed; for example, if save is absent, id equals
        // R.id.save when the exception is built.
        int id;
        missingId: {
            id = R.id.PT_Scan_FileFormat_Title;
            TextView PTScanFileFormatTitle = ViewBindings.findChildViewById(rootView, id);
            if (PTScanFileFormatTitle == null) {
                break missingId;
            }

            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.dialog_right_top_cancel_button;
            AppCompatImageView dialogRightTopCancelButton = ViewBindings.findChildViewById(rootView, id);
            if (dialogRightTopCancelButton == null) {
                break missingId;
            }

            id = R.id.jpg_format;
            RadioButton jpgFormat = ViewBindings.findChildViewById(rootView, id);
            if (jpgFormat == null) {
                break missingId;
            }

            id = R.id.pdf_format;
            RadioButton pdfFormat = ViewBindings.findChildViewById(rootView, id);
            if (pdfFormat == null) {
                break missingId;
            }

            id = R.id.save;
            TextView save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            id = R.id.save_scan_format_layout;
            RadioGroup saveScanFormatLayout = ViewBindings.findChildViewById(rootView, id);
            if (saveScanFormatLayout == null) {
                break missingId;
            }

            id = R.id.scanimage_folder_Et;
            AppCompatEditText scanimageFolderEt = ViewBindings.findChildViewById(rootView, id);
            if (scanimageFolderEt == null) {
                break missingId;
            }

            // The root is this layout itself, so it is cast rather than looked up; a root of any
            // other type throws ClassCastException here instead of the missing-view exception.
            RelativeLayout scanimageFolderInputnameLlayout = (RelativeLayout) rootView;

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; the root is passed twice, once as the
            // getRoot value and once as the scanimageFolderInputnameLlayout field.
            return new LayoutScanimageFolderInputnameBinding((RelativeLayout) rootView,
                    PTScanFileFormatTitle, cancel, dialogRightTopCancelButton, jpgFormat, pdfFormat,
                    save, saveScanFormatLayout, scanimageFolderEt, scanimageFolderInputnameLlayout,
                    tvTitle);
        }
        // getResourceName turns the numeric id into its resource name for the message; only the
        // first missing view is reported, even if several are absent, because later lookups are
        // never attempted.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
