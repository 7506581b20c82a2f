/*
 * Ties the account cancellation confirm layout to typed references: the inflate methods build the
 * view tree from R.layout.activity_account_cancellation_confirm, then hand its root to bind, which
 * looks up each required child by ID and passes them all to the private constructor. The title bar
 * is an included layout, so bind wraps it in its own ActivityTitleBinding and stores that instead
 * of the raw view. If any lookup returns null, bind stops at that view and throws a
 * NullPointerException naming the resource ID, so callers get either a fully populated binding or
 * an exception.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

import widget.CountDownTextView;

/**
 * 描述：账号注销确认页面
 */
public final class ActivityAccountCancellationConfirmBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and exposed only through getRoot; bind casts it to
     * ConstraintLayout, so the layout's top element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CountDownTextView actvAccGetVerificationCode;

    @NonNull
    public final EditText aetAccVerificationCode;

    @NonNull
    public final TextView atvAccCountryCode;

    @NonNull
    public final TextView atvAccPhone;

    @NonNull
    public final TextView atvAccSecondaryTitle;

    @NonNull
    public final TextView atvAccTitle;

    @NonNull
    public final TextView atvAccUnregisterButton;

    @NonNull
    public final TextView atvAccUnregisterHint;

    @NonNull
    public final View atvAccViewLine1;

    @NonNull
    public final View atvAccViewLine2;

    /**
     * Holds a nested binding for the included title layout rather than the include view itself, so
     * callers reach the title bar's children through it.
     */
    @NonNull
    public final ActivityTitleBinding icAccTitleBar;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null before calling here.
     */
    private ActivityAccountCancellationConfirmBinding(@NonNull ConstraintLayout rootView,
            @NonNull CountDownTextView actvAccGetVerificationCode,
            @NonNull EditText aetAccVerificationCode, @NonNull TextView atvAccCountryCode,
            @NonNull TextView atvAccPhone, @NonNull TextView atvAccSecondaryTitle,
            @NonNull TextView atvAccTitle, @NonNull TextView atvAccUnregisterButton,
            @NonNull TextView atvAccUnregisterHint, @NonNull View atvAccViewLine1,
            @NonNull View atvAccViewLine2, @NonNull ActivityTitleBinding icAccTitleBar) {
        this.rootView = rootView;
        this.actvAccGetVerificationCode = actvAccGetVerificationCode;
        this.aetAccVerificationCode = aetAccVerificationCode;
        this.atvAccCountryCode = atvAccCountryCode;
        this.atvAccPhone = atvAccPhone;
        this.atvAccSecondaryTitle = atvAccSecondaryTitle;
        this.atvAccTitle = atvAccTitle;
        this.atvAccUnregisterButton = atvAccUnregisterButton;
        this.atvAccUnregisterHint = atvAccUnregisterHint;
        this.atvAccViewLine1 = atvAccViewLine1;
        this.atvAccViewLine2 = atvAccViewLine2;
        this.icAccTitleBar = icAccTitleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAccountCancellationConfirmBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container; the caller
        // must attach it, for example with setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountCancellationConfirmBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so LayoutInflater returns the inflated root instead of the parent,
        // while a non-null parent still supplies layout params; the view is then added by hand
        // below.
        View root = inflater.inflate(R.layout.activity_account_cancellation_confirm, parent, false);
        // When attachToParent is true, parent must not be null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAccountCancellationConfirmBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump with break straight to the shared error
        // code after it, and a successful run returns from inside the block before reaching that
        // code.
        missingId:
        {
            // id is set before each lookup so that, after a break, it still holds the ID of the
            // view that was not found.
            id = R.id.actv_acc_get_verification_code;
            CountDownTextView actvAccGetVerificationCode = ViewBindings.findChildViewById(rootView, id);
            if (actvAccGetVerificationCode == null) {
                break missingId;
            }

            id = R.id.aet_acc_verification_code;
            EditText aetAccVerificationCode = ViewBindings.findChildViewById(rootView, id);
            if (aetAccVerificationCode == null) {
                break missingId;
            }

            id = R.id.atv_acc_country_code;
            TextView atvAccCountryCode = ViewBindings.findChildViewById(rootView, id);
            if (atvAccCountryCode == null) {
                break missingId;
            }

            id = R.id.atv_acc_phone;
            TextView atvAccPhone = ViewBindings.findChildViewById(rootView, id);
            if (atvAccPhone == null) {
                break missingId;
            }

            id = R.id.atv_acc_secondary_title;
            TextView atvAccSecondaryTitle = ViewBindings.findChildViewById(rootView, id);
            if (atvAccSecondaryTitle == null) {
                break missingId;
            }

            id = R.id.atv_acc_title;
            TextView atvAccTitle = ViewBindings.findChildViewById(rootView, id);
            if (atvAccTitle == null) {
                break missingId;
            }

            id = R.id.atv_acc_unregister_button;
            TextView atvAccUnregisterButton = ViewBindings.findChildViewById(rootView, id);
            if (atvAccUnregisterButton == null) {
                break missingId;
            }

            id = R.id.atv_acc_unregister_hint;
            TextView atvAccUnregisterHint = ViewBindings.findChildViewById(rootView, id);
            if (atvAccUnregisterHint == null) {
                break missingId;
            }

            id = R.id.atv_acc_view_line1;
            View atvAccViewLine1 = ViewBindings.findChildViewById(rootView, id);
            if (atvAccViewLine1 == null) {
                break missingId;
            }

            id = R.id.atv_acc_view_line2;
            View atvAccViewLine2 = ViewBindings.findChildViewById(rootView, id);
            if (atvAccViewLine2 == null) {
                break missingId;
            }

            id = R.id.ic_acc_title_bar;
            View icAccTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (icAccTitleBar == null) {
                break missingId;
            }
            // Binding the included view checks that layout's own children as well; a missing child
            // there throws from ActivityTitleBinding.bind rather than from this method.
            ActivityTitleBinding binding_icAccTitleBar = ActivityTitleBinding.bind(icAccTitleBar);

            // Reached only when all eleven lookups succeeded, so every @NonNull field gets a real
            // view.
            return new ActivityAccountCancellationConfirmBinding((ConstraintLayout) rootView, actvAccGetVerificationCode,
                    aetAccVerificationCode, atvAccCountryCode, atvAccPhone, atvAccSecondaryTitle,
                    atvAccTitle, atvAccUnregisterButton, atvAccUnregisterHint, atvAccViewLine1,
                    atvAccViewLine2, binding_icAccTitleBar);
        }
        // Turns the numeric ID into its full resource name, for example a missing phone view gives
        // a name ending in id/atv_acc_phone, so the message points at the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
