/*
 * Wraps the fragment_study_box layout so callers reach its error description text, error icon,
 * error container and file-list RecyclerView through typed final fields instead of repeated
 * lookups. Both inflate overloads build the view tree without attaching it, add it to the parent
 * only when asked, and then hand the root to bind. bind resolves each child by id in a fixed order
 * and builds the binding only once all four are found. If any child is absent, bind throws a
 * NullPointerException naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class FragmentStudyBoxBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView errorDescribe;

    @NonNull
    public final ImageView errorIcon;

    @NonNull
    public final LinearLayout errorLayout;

    @NonNull
    public final RecyclerView rvFileList;

    /**
     * Private, so the only way to get an instance is through bind, which passes in views it has
     * already checked.
     */
    private FragmentStudyBoxBinding(@NonNull RelativeLayout rootView, @NonNull TextView errorDescribe,
                                    @NonNull ImageView errorIcon, @NonNull LinearLayout errorLayout,
                                    @NonNull RecyclerView rvFileList) {
        this.rootView = rootView;
        this.errorDescribe = errorDescribe;
        this.errorIcon = errorIcon;
        this.errorLayout = errorLayout;
        this.rvFileList = rvFileList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStudyBoxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStudyBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here still lets a non-null parent supply layout params, and the returned
        // value stays the inflated root rather than the parent; when attachToParent is true the
        // parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_study_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStudyBoxBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the exception.
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the failing
        // id; reaching the return means the error text, icon, container and list were all found.
        missingId: {
            id = R.id.error_describe;
            TextView errorDescribe = ViewBindings.findChildViewById(rootView, id);
            if (errorDescribe == null) {
                break missingId;
            }

            id = R.id.error_icon;
            ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
            if (errorIcon == null) {
                break missingId;
            }

            id = R.id.error_layout;
            LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }

            id = R.id.rv_file_list;
            RecyclerView rvFileList = ViewBindings.findChildViewById(rootView, id);
            if (rvFileList == null) {
                break missingId;
            }

            // The layout root must be a RelativeLayout; a root of any other type makes this cast
            // throw ClassCastException.
            return new FragmentStudyBoxBinding((RelativeLayout) rootView, errorDescribe, errorIcon,
                    errorLayout, rvFileList);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message names the view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
