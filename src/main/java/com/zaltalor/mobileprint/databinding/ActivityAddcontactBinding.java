/*
 * Binds the add contact form: inflate builds R.layout.activity_addcontact and bind looks up the
 * add button, four RoundClipEditText inputs with their AppCompatTextView labels, and the included
 * title bar. bind checks each ID in order and stops at the first view it cannot find, throwing a
 * NullPointerException with that view's resource name. When all are present, the views go to the
 * private constructor, and callers read them through the public final fields and getRoot.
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

import com.example.model_common.view.RoundClipEditText;
import com.zaltalor.mobileprint.R;

/**
 * 新增联系人
 */
public final class ActivityAddcontactBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnAdd;

    /**
     * The four input fields share the RoundClipEditText type from the common module, so the layout
     * must use that class for each of them.
     */
    @NonNull
    public final RoundClipEditText etAddressValue;

    @NonNull
    public final RoundClipEditText etCompanyValue;

    @NonNull
    public final RoundClipEditText etNameValue;

    @NonNull
    public final RoundClipEditText etNumberValue;

    /**
     * Wraps the included title layout in its own binding, so the title's children are reached
     * through this field.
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
     * Only bind calls this, after confirming that every view is present.
     */
    private ActivityAddcontactBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton btnAdd, @NonNull RoundClipEditText etAddressValue,
            @NonNull RoundClipEditText etCompanyValue, @NonNull RoundClipEditText etNameValue,
            @NonNull RoundClipEditText etNumberValue, @NonNull ActivityTitleBinding includeTitle,
            @NonNull AppCompatTextView tvAddressTitle, @NonNull AppCompatTextView tvCompanyTitle,
            @NonNull AppCompatTextView tvNameTitle, @NonNull AppCompatTextView tvNumberTitle) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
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
    public static ActivityAddcontactBinding inflate(@NonNull LayoutInflater inflater) {
        // Single-argument form with no parent; the root is neither given parent layout params nor
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddcontactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the form's own root; attaching, if asked for,
        // happens separately below.
        View root = inflater.inflate(R.layout.activity_addcontact, parent, false);
        // Requires a non-null parent when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddcontactBinding bind(@NonNull View rootView) {
        int id;
        // Each unsuccessful lookup breaks to the code after this block, where id still names the
        // view that was not found.
        missingId:
        {
            // These IDs are camelCase, matching the names used in the layout file, so a rename
            // there must be matched here.
            id = R.id.btnAdd;
            AppCompatButton btnAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.etAddressValue;
            RoundClipEditText etAddressValue = ViewBindings.findChildViewById(rootView, id);
            if (etAddressValue == null) {
                break missingId;
            }

            id = R.id.etCompanyValue;
            RoundClipEditText etCompanyValue = ViewBindings.findChildViewById(rootView, id);
            if (etCompanyValue == null) {
                break missingId;
            }

            id = R.id.etNameValue;
            RoundClipEditText etNameValue = ViewBindings.findChildViewById(rootView, id);
            if (etNameValue == null) {
                break missingId;
            }

            id = R.id.etNumberValue;
            RoundClipEditText etNumberValue = ViewBindings.findChildViewById(rootView, id);
            if (etNumberValue == null) {
                break missingId;
            }

            id = R.id.includeTitle;
            View includeTitle = ViewBindings.findChildViewById(rootView, id);
            if (includeTitle == null) {
                break missingId;
            }
            // The nested bind validates the title layout's own children, and any failure there is
            // reported by ActivityTitleBinding.bind.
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

            // Reached only when every one of the ten lookups returned a view; the root must be a
            // LinearLayout for the cast.
            return new ActivityAddcontactBinding((LinearLayout) rootView, btnAdd, etAddressValue,
                    etCompanyValue, etNameValue, etNumberValue, binding_includeTitle, tvAddressTitle,
                    tvCompanyTitle, tvNameTitle, tvNumberTitle);
        }
        // Turns the failing int ID into a readable resource name, for example one ending in
        // id/etNumberValue if that input is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
