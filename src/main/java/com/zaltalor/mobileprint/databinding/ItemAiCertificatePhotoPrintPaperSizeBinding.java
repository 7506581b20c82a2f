/*
 * Wraps the item_ai_certificate_photo_print_paper_size layout, exposing a size icon, a size label
 * and a divider view as typed fields. The inflate overloads build the tree without attaching, add
 * it to the parent when asked, and pass the root to bind. bind resolves the icon, the label and
 * the divider by id in that order and returns the binding only when all three exist. If one is
 * missing it stops at that view and throws a NullPointerException naming its resource.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ItemAiCertificatePhotoPrintPaperSizeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView aivCpPpsSizeIcon;

    @NonNull
    public final AppCompatTextView atvCpPpsSizeLabel;

    /**
     * Typed as plain View, so any view class carrying this id satisfies the lookup; callers get no
     * widget-specific methods from it.
     */
    @NonNull
    public final View vCpPpsDivider;

    private ItemAiCertificatePhotoPrintPaperSizeBinding(@NonNull ConstraintLayout rootView,
                                                        @NonNull AppCompatImageView aivCpPpsSizeIcon, @NonNull AppCompatTextView atvCpPpsSizeLabel,
                                                        @NonNull View vCpPpsDivider) {
        this.rootView = rootView;
        this.aivCpPpsSizeIcon = aivCpPpsSizeIcon;
        this.atvCpPpsSizeLabel = atvCpPpsSizeLabel;
        this.vCpPpsDivider = vCpPpsDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAiCertificatePhotoPrintPaperSizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAiCertificatePhotoPrintPaperSizeBinding inflate(@NonNull LayoutInflater inflater,
                                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, is used only for layout params at this point; attaching happens
        // separately so inflate returns the item root.
        View root = inflater.inflate(R.layout.item_ai_certificate_photo_print_paper_size, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAiCertificatePhotoPrintPaperSizeBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the exception.
        int id;
        missingId: {
            // Order matters only for reporting: the icon is checked first, so when both the icon
            // and the label are missing the message names the icon.
            id = R.id.aiv_cp_pps_size_icon;
            AppCompatImageView aivCpPpsSizeIcon = ViewBindings.findChildViewById(rootView, id);
            if (aivCpPpsSizeIcon == null) {
                break missingId;
            }

            id = R.id.atv_cp_pps_size_label;
            AppCompatTextView atvCpPpsSizeLabel = ViewBindings.findChildViewById(rootView, id);
            if (atvCpPpsSizeLabel == null) {
                break missingId;
            }

            id = R.id.v_cp_pps_divider;
            View vCpPpsDivider = ViewBindings.findChildViewById(rootView, id);
            if (vCpPpsDivider == null) {
                break missingId;
            }

            // The root has to be a ConstraintLayout; another root type passes the lookups but
            // fails this cast with ClassCastException.
            return new ItemAiCertificatePhotoPrintPaperSizeBinding((ConstraintLayout) rootView,
                    aivCpPpsSizeIcon, atvCpPpsSizeLabel, vCpPpsDivider);
        }
        // id still holds the lookup that broke out of the block, so getResourceName yields the
        // missing view's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
