/*
 * Holds direct references to the views of the R.layout.activity_document_print_type layout, so
 * callers reach each widget without repeated lookups. An instance comes from inflate, which
 * inflates the layout and hands its root to bind, or from bind called on a view tree that is
 * already inflated. bind resolves each required view by id and wraps the included title bar in its
 * own ActivityCommonTitleBinding. It builds the object only after every lookup succeeds, so every
 * public field is non-null afterward. If any view is missing, it throws a NullPointerException
 * that names that view's resource id.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.databinding.ActivityCommonTitleBinding;
import com.zaltalor.mobileprint.R;

@SuppressWarnings("all")
public final class ActivityDocumentPrintTypeBinding implements ViewBinding {
    /**
     * The top-level view of the inflated layout, returned by getRoot. activityDocumentPrintType
     * refers to the same object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton acbSelectedButton;

    /**
     * Not found by a child lookup: bind assigns the root itself here, so this is the same
     * LinearLayout that getRoot() returns.
     */
    @NonNull
    public final LinearLayout activityDocumentPrintType;

    @NonNull
    public final AppCompatTextView atvImportFromTheFollowingApplicationsTitle;

    @NonNull
    public final AppCompatTextView atvImportedDocumentFromOtherAppLabel;

    @NonNull
    public final ConstraintLayout clImportedDocumentFromOtherApp;

    @NonNull
    public final ConstraintLayout clLocalButton;

    @NonNull
    public final ConstraintLayout clScannerDocumentButton;

    @NonNull
    public final ConstraintLayout clWechatButton;

    /**
     * A nested binding rather than a view. Its fields come from ActivityCommonTitleBinding.bind
     * applied to the included layout's view.
     */
    @NonNull
    public final ActivityCommonTitleBinding includeTitleBar;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final AppCompatImageView ivLocalButtonBg;

    @NonNull
    public final AppCompatImageView ivLocalButtonBgIcon;

    @NonNull
    public final AppCompatImageView ivScannerDocumentButtonBg;

    @NonNull
    public final AppCompatImageView ivScannerDocumentIcon;

    @NonNull
    public final AppCompatImageView ivWechatButtonBg;

    @NonNull
    public final AppCompatImageView ivWechatButtonIcon;

    @NonNull
    public final RelativeLayout rlOpenPermission;

    @NonNull
    public final RecyclerView rvDocumentPrintSupport;

    @NonNull
    public final RecyclerView rvDocumentWidgets;

    @NonNull
    public final TextView tvDocumentWidgetsLabel;

    @NonNull
    public final TextView tvLocalButtonBgSmallTitle;

    @NonNull
    public final TextView tvLocalButtonBgTitle;

    @NonNull
    public final TextView tvOpen;

    @NonNull
    public final TextView tvScannerDocumentTitle;

    @NonNull
    public final TextView tvWechatButtonTitle;

    /**
     * Private, so instances only come from bind, which checks that every argument was found before
     * it calls this constructor.
     */
    private ActivityDocumentPrintTypeBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton acbSelectedButton,
            @NonNull LinearLayout activityDocumentPrintType,
            @NonNull AppCompatTextView atvImportFromTheFollowingApplicationsTitle,
            @NonNull AppCompatTextView atvImportedDocumentFromOtherAppLabel,
            @NonNull ConstraintLayout clImportedDocumentFromOtherApp,
            @NonNull ConstraintLayout clLocalButton,
            @NonNull ConstraintLayout clScannerDocumentButton,
            @NonNull ConstraintLayout clWechatButton,
            @NonNull ActivityCommonTitleBinding includeTitleBar, @NonNull ImageView ivClose,
            @NonNull AppCompatImageView ivLocalButtonBg,
            @NonNull AppCompatImageView ivLocalButtonBgIcon,
            @NonNull AppCompatImageView ivScannerDocumentButtonBg,
            @NonNull AppCompatImageView ivScannerDocumentIcon,
            @NonNull AppCompatImageView ivWechatButtonBg,
            @NonNull AppCompatImageView ivWechatButtonIcon,
            @NonNull RelativeLayout rlOpenPermission,
            @NonNull RecyclerView rvDocumentPrintSupport,
            @NonNull RecyclerView rvDocumentWidgets,
            @NonNull TextView tvDocumentWidgetsLabel,
            @NonNull TextView tvLocalButtonBgSmallTitle,
            @NonNull TextView tvLocalButtonBgTitle, @NonNull TextView tvOpen,
            @NonNull TextView tvScannerDocumentTitle,
            @NonNull TextView tvWechatButtonTitle) {
        // Only plain field stores happen here; no view is touched or validated, because all checks
        // already ran in bind.
        this.rootView = rootView;
        this.acbSelectedButton = acbSelectedButton;
        this.activityDocumentPrintType = activityDocumentPrintType;
        this.atvImportFromTheFollowingApplicationsTitle = atvImportFromTheFollowingApplicationsTitle;
        this.atvImportedDocumentFromOtherAppLabel = atvImportedDocumentFromOtherAppLabel;
        this.clImportedDocumentFromOtherApp = clImportedDocumentFromOtherApp;
        this.clLocalButton = clLocalButton;
        this.clScannerDocumentButton = clScannerDocumentButton;
        this.clWechatButton = clWechatButton;
        this.includeTitleBar = includeTitleBar;
        this.ivClose = ivClose;
        this.ivLocalButtonBg = ivLocalButtonBg;
        this.ivLocalButtonBgIcon = ivLocalButtonBgIcon;
        this.ivScannerDocumentButtonBg = ivScannerDocumentButtonBg;
        this.ivScannerDocumentIcon = ivScannerDocumentIcon;
        this.ivWechatButtonBg = ivWechatButtonBg;
        this.ivWechatButtonIcon = ivWechatButtonIcon;
        this.rlOpenPermission = rlOpenPermission;
        this.rvDocumentPrintSupport = rvDocumentPrintSupport;
        this.rvDocumentWidgets = rvDocumentWidgets;
        this.tvDocumentWidgetsLabel = tvDocumentWidgetsLabel;
        this.tvLocalButtonBgSmallTitle = tvLocalButtonBgSmallTitle;
        this.tvLocalButtonBgTitle = tvLocalButtonBgTitle;
        this.tvOpen = tvOpen;
        this.tvScannerDocumentTitle = tvScannerDocumentTitle;
        this.tvWechatButtonTitle = tvWechatButtonTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that is also exposed as activityDocumentPrintType.
        return rootView;
    }

    @NonNull
    public static ActivityDocumentPrintTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without layout params from any container and is
        // left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDocumentPrintTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always receives false so that the returned view is the layout's own root
        // rather than the parent, and the parent only supplies layout params. Attachment, when
        // requested, happens through addView below.
        View root = inflater.inflate(R.layout.activity_document_print_type, parent, false);
        // When attachToParent is true, the parent must be non-null, because addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attachment, so a missing view is reported only after the root has
        // already been added to the parent.
        return bind(root);
    }

    /**
     * Accepts any view tree whose root is a LinearLayout that contains all the ids looked up
     * below, whether or not the tree came from inflate.
     */
    @NonNull
    public static ActivityDocumentPrintTypeBinding bind(@NonNull View rootView) {
        // Looks up every required child view; on the first one missing, breaks out with its id.
        int id;
        // The labeled block lets each failed lookup jump straight to the error code after it, with
        // id still holding the failing resource. The success path returns from inside the block,
        // so control leaves it only through break.
        missingId:
        {
            // Lookups run in a fixed order, so when several views are missing, the exception names
            // the first one in this sequence, starting with acb_selected_button.
            id = R.id.acb_selected_button;
            // findChildViewById searches below rootView, and its result is cast to the declared
            // local type. A view that has the right id but a different class therefore throws
            // ClassCastException instead of reaching the missing-id path.
            AppCompatButton acbSelectedButton = ViewBindings.findChildViewById(rootView, id);
            if (acbSelectedButton == null) {
                break missingId;
            }

            // The root is cast, not looked up. A root that is not a LinearLayout throws
            // ClassCastException here, before any of the remaining checks run.
            LinearLayout activityDocumentPrintType = (LinearLayout) rootView;

            id = R.id.atv_import_from_the_following_applications_title;
            AppCompatTextView atvImportFromTheFollowingApplicationsTitle = ViewBindings.findChildViewById(rootView, id);
            if (atvImportFromTheFollowingApplicationsTitle == null) {
                break missingId;
            }

            id = R.id.atv_imported_document_from_other_app_label;
            AppCompatTextView atvImportedDocumentFromOtherAppLabel = ViewBindings.findChildViewById(rootView, id);
            if (atvImportedDocumentFromOtherAppLabel == null) {
                break missingId;
            }

            id = R.id.cl_imported_document_from_other_app;
            ConstraintLayout clImportedDocumentFromOtherApp = ViewBindings.findChildViewById(rootView, id);
            if (clImportedDocumentFromOtherApp == null) {
                break missingId;
            }

            id = R.id.cl_localButton;
            ConstraintLayout clLocalButton = ViewBindings.findChildViewById(rootView, id);
            if (clLocalButton == null) {
                break missingId;
            }

            id = R.id.cl_scanner_document_Button;
            ConstraintLayout clScannerDocumentButton = ViewBindings.findChildViewById(rootView, id);
            if (clScannerDocumentButton == null) {
                break missingId;
            }

            id = R.id.cl_wechatButton;
            ConstraintLayout clWechatButton = ViewBindings.findChildViewById(rootView, id);
            if (clWechatButton == null) {
                break missingId;
            }

            id = R.id.includeTitleBar;
            // Fetched as a plain View, because this field holds a nested binding rather than a
            // widget type.
            View includeTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (includeTitleBar == null) {
                break missingId;
            }
            // Delegates to the nested binding's own bind. Any exception thrown there propagates
            // out of this method unchanged, before the later views are looked up.
            ActivityCommonTitleBinding bindingIncludeTitleBar = ActivityCommonTitleBinding.bind(includeTitleBar);

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_localButtonBg;
            AppCompatImageView ivLocalButtonBg = ViewBindings.findChildViewById(rootView, id);
            if (ivLocalButtonBg == null) {
                break missingId;
            }

            id = R.id.iv_localButtonBg_icon;
            AppCompatImageView ivLocalButtonBgIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivLocalButtonBgIcon == null) {
                break missingId;
            }

            id = R.id.iv_scanner_document_ButtonBg;
            AppCompatImageView ivScannerDocumentButtonBg = ViewBindings.findChildViewById(rootView, id);
            if (ivScannerDocumentButtonBg == null) {
                break missingId;
            }

            id = R.id.iv_scanner_document_icon;
            AppCompatImageView ivScannerDocumentIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivScannerDocumentIcon == null) {
                break missingId;
            }

            id = R.id.iv_wechatButtonBg;
            AppCompatImageView ivWechatButtonBg = ViewBindings.findChildViewById(rootView, id);
            if (ivWechatButtonBg == null) {
                break missingId;
            }

            id = R.id.iv_wechatButton_icon;
            AppCompatImageView ivWechatButtonIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivWechatButtonIcon == null) {
                break missingId;
            }

            id = R.id.rl_open_permission;
            RelativeLayout rlOpenPermission = ViewBindings.findChildViewById(rootView, id);
            if (rlOpenPermission == null) {
                break missingId;
            }

            id = R.id.rv_document_print_support;
            RecyclerView rvDocumentPrintSupport = ViewBindings.findChildViewById(rootView, id);
            if (rvDocumentPrintSupport == null) {
                break missingId;
            }

            id = R.id.rv_document_widgets;
            RecyclerView rvDocumentWidgets = ViewBindings.findChildViewById(rootView, id);
            if (rvDocumentWidgets == null) {
                break missingId;
            }

            id = R.id.tv_document_widgets_label;
            TextView tvDocumentWidgetsLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvDocumentWidgetsLabel == null) {
                break missingId;
            }

            id = R.id.tv_localButtonBg_small_title;
            TextView tvLocalButtonBgSmallTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLocalButtonBgSmallTitle == null) {
                break missingId;
            }

            id = R.id.tv_localButtonBg_title;
            TextView tvLocalButtonBgTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLocalButtonBgTitle == null) {
                break missingId;
            }

            id = R.id.tv_open;
            TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
            if (tvOpen == null) {
                break missingId;
            }

            id = R.id.tv_scanner_document_title;
            TextView tvScannerDocumentTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvScannerDocumentTitle == null) {
                break missingId;
            }

            id = R.id.tv_wechatButton_title;
            TextView tvWechatButtonTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvWechatButtonTitle == null) {
                break missingId;
            }

            // Reached only when every lookup above has succeeded. The root is cast a second time
            // and lands in both rootView and activityDocumentPrintType.
            return new ActivityDocumentPrintTypeBinding((LinearLayout) rootView, acbSelectedButton,
                    activityDocumentPrintType, atvImportFromTheFollowingApplicationsTitle,
                    atvImportedDocumentFromOtherAppLabel, clImportedDocumentFromOtherApp,
                    clLocalButton, clScannerDocumentButton, clWechatButton, bindingIncludeTitleBar,
                    ivClose, ivLocalButtonBg, ivLocalButtonBgIcon, ivScannerDocumentButtonBg,
                    ivScannerDocumentIcon, ivWechatButtonBg, ivWechatButtonIcon, rlOpenPermission,
                    rvDocumentPrintSupport, rvDocumentWidgets, tvDocumentWidgetsLabel,
                    tvLocalButtonBgSmallTitle, tvLocalButtonBgTitle, tvOpen, tvScannerDocumentTitle,
                    tvWechatButtonTitle);
        }
        // id still holds the value assigned just before the failing lookup, and getResourceName
        // turns it into a readable package:type/entry name. For example, a missing tv_open
        // produces a message ending in com.zaltalor.mobileprint:id/tv_open.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null keeps the @NonNull contract on bind for every
        // caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
