/*
 * Binds the account security layout: inflate builds it from R.layout.activity_account_security and
 * bind resolves the included title, two clickable rows, the mobile number text, and uses the root
 * itself as the user info container. The lookups run in a fixed order, and the first missing view
 * ends bind with a NullPointerException carrying that view's resource name.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

/**
 * 描述：账号安全设置
 */
public final class ActivityAccountSecurityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ActivityTitleBinding includeTitle;

    @NonNull
    public final LinearLayout llAccountCancellation;

    @NonNull
    public final LinearLayout llChangeTheBindingPhoneNumber;

    /**
     * Refers to the same object as rootView, so changes made through llUserInfo apply to the whole
     * page.
     */
    @NonNull
    public final LinearLayout llUserInfo;

    @NonNull
    public final TextView tvMobile;

    private ActivityAccountSecurityBinding(@NonNull LinearLayout rootView,
            @NonNull ActivityTitleBinding includeTitle,
            @NonNull LinearLayout llAccountCancellation,
            @NonNull LinearLayout llChangeTheBindingPhoneNumber, @NonNull LinearLayout llUserInfo,
            @NonNull TextView tvMobile) {
        this.rootView = rootView;
        this.includeTitle = includeTitle;
        this.llAccountCancellation = llAccountCancellation;
        this.llChangeTheBindingPhoneNumber = llChangeTheBindingPhoneNumber;
        this.llUserInfo = llUserInfo;
        this.tvMobile = tvMobile;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout root; the optional attach
        // happens by hand on the next lines.
        View root = inflater.inflate(R.layout.activity_account_security, parent, false);
        // parent must not be null when attachToParent is true, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAccountSecurityBinding bind(@NonNull View rootView) {
        int id;
        // A break out of this labeled block leaves id holding the ID that was not found, which the
        // error code after the block reports.
        missingId:
        {
            id = R.id.include_title;
            View includeTitle = ViewBindings.findChildViewById(rootView, id);
            if (includeTitle == null) {
                break missingId;
            }
            // Binding the include also checks the title layout's own children, so a fault there
            // surfaces from ActivityTitleBinding.bind.
            ActivityTitleBinding binding_includeTitle = ActivityTitleBinding.bind(includeTitle);

            id = R.id.ll_account_cancellation;
            LinearLayout llAccountCancellation = ViewBindings.findChildViewById(rootView, id);
            if (llAccountCancellation == null) {
                break missingId;
            }

            id = R.id.ll_change_the_binding_phone_number;
            LinearLayout llChangeTheBindingPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (llChangeTheBindingPhoneNumber == null) {
                break missingId;
            }

            // The root view itself is the user info layout.
            LinearLayout llUserInfo = (LinearLayout) rootView;

            // Searched after the root cast, so even this last required view is checked before any
            // binding is built.
            id = R.id.tv_mobile;
            TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
            if (tvMobile == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as llUserInfo, so getRoot and
            // llUserInfo return the same LinearLayout.
            return new ActivityAccountSecurityBinding((LinearLayout) rootView, binding_includeTitle,
                    llAccountCancellation, llChangeTheBindingPhoneNumber, llUserInfo, tvMobile);
        }
        // Converts the stored numeric ID to its resource name for the message, for example one
        // ending in id/tv_mobile when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
