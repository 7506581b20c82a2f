/*
 * Binds the add device result page: inflate builds R.layout.activity_adddevice and bind resolves
 * three images, the printer name and success texts, a ConstraintLayout and a LinearLayout, plus
 * two included layouts wrapped in their own bindings. bind checks the views in a fixed order, and
 * the first missing one makes it throw a NullPointerException naming that ID. Only a complete set
 * reaches the private constructor, so every public field is non-null on a returned binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

/**
 * Holds the page's views after bind has found all of them, and instances cannot be changed once
 * built.
 */
public final class ActivityAdddeviceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView deviceImage;

    @NonNull
    public final ImageView devicePicture;

    @NonNull
    public final ImageView image;

    /**
     * A nested binding over the included text button layout, so its inner views are reached
     * through this field.
     */
    @NonNull
    public final TextButtonBinding includeTextButton;

    @NonNull
    public final ActivityTitleBinding includeTitle;

    @NonNull
    public final ConstraintLayout layoutGotoWx;

    @NonNull
    public final LinearLayout linear;

    @NonNull
    public final TextView printName;

    @NonNull
    public final TextView tvAddSuccess;

    /**
     * Private; bind is the only caller and passes views already checked for null.
     */
    private ActivityAdddeviceBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView deviceImage, @NonNull ImageView devicePicture,
            @NonNull ImageView image, @NonNull TextButtonBinding includeTextButton,
            @NonNull ActivityTitleBinding includeTitle, @NonNull ConstraintLayout layoutGotoWx,
            @NonNull LinearLayout linear, @NonNull TextView printName,
            @NonNull TextView tvAddSuccess) {
        this.rootView = rootView;
        this.deviceImage = deviceImage;
        this.devicePicture = devicePicture;
        this.image = image;
        this.includeTextButton = includeTextButton;
        this.includeTitle = includeTitle;
        this.layoutGotoWx = layoutGotoWx;
        this.linear = linear;
        this.printName = printName;
        this.tvAddSuccess = tvAddSuccess;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAdddeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, so the caller must place the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAdddeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.activity_adddevice, parent, false);
        // A null parent with attachToParent true fails here with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAdddeviceBinding bind(@NonNull View rootView) {
        int id;
        // A break from any lookup below lands after this block, with id set to the view that was
        // missing.
        missingId:
        {
            id = R.id.deviceImage;
            ImageView deviceImage = ViewBindings.findChildViewById(rootView, id);
            if (deviceImage == null) {
                break missingId;
            }

            id = R.id.devicePicture;
            ImageView devicePicture = ViewBindings.findChildViewById(rootView, id);
            if (devicePicture == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.include_text_button;
            View includeTextButton = ViewBindings.findChildViewById(rootView, id);
            if (includeTextButton == null) {
                break missingId;
            }
            // The text button's own bind checks its child views, so a problem inside that include
            // throws from TextButtonBinding.bind.
            TextButtonBinding binding_includeTextButton = TextButtonBinding.bind(includeTextButton);

            id = R.id.include_title;
            View includeTitle = ViewBindings.findChildViewById(rootView, id);
            if (includeTitle == null) {
                break missingId;
            }
            // Runs only after the text button include succeeded, so a missing title is reported
            // only when the earlier views were found.
            ActivityTitleBinding binding_includeTitle = ActivityTitleBinding.bind(includeTitle);

            id = R.id.layout_goto_wx;
            ConstraintLayout layoutGotoWx = ViewBindings.findChildViewById(rootView, id);
            if (layoutGotoWx == null) {
                break missingId;
            }

            id = R.id.linear;
            LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
            if (linear == null) {
                break missingId;
            }

            id = R.id.printName;
            TextView printName = ViewBindings.findChildViewById(rootView, id);
            if (printName == null) {
                break missingId;
            }

            id = R.id.tv_addSuccess;
            TextView tvAddSuccess = ViewBindings.findChildViewById(rootView, id);
            if (tvAddSuccess == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed; the root must be a LinearLayout for the
            // cast.
            return new ActivityAdddeviceBinding((LinearLayout) rootView, deviceImage, devicePicture,
                    image, binding_includeTextButton, binding_includeTitle, layoutGotoWx, linear,
                    printName, tvAddSuccess);
        }
        // Turns the int ID into a resource name for the message, for example one ending in
        // id/tv_addSuccess if the success text is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
