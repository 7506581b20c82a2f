/*
 * Shows a dialog with confirm and cancel buttons. Confirm requests storage write permission, then
 * copies a bundled JPEG asset into the device photo album. On a successful save it closes and
 * shows a toast. Cancel only closes the dialog.
 */
package com.zaltalor.mobileprint.modules.myHome.serviceSupport;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.blankj.utilcode.util.ImageUtils;
import com.example.model_common.permission.PermissionRequestWrap;
import com.zaltalor.baselib.utils.PtToastUtils;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.databinding.DialogWxBinding;

import dialog.base.AllowStateLossDialogFragment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import utils.ResString;

public class WXDialog extends AllowStateLossDialogFragment {

    private DialogWxBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removes the title and clears the window background before the layout is returned, so
        // only the layout's own content is visible.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Kept in a field because onViewCreated, which runs after this method, wires the buttons
        // through it.
        binding = DialogWxBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.wxTvConfirmButton.setOnClickListener((View v) -> {
            addPictureToGallery();
        });

        binding.wxTvCancelButton.setOnClickListener((View v) -> {
            dismiss();
        });

    }

    /**
     * 将照片加入相册
     */
    private void addPictureToGallery() {
        // The save runs only inside the callback handed to the permission wrapper. That callback
        // returns null.
        PermissionRequestWrap.requestPermissionForWriteStorage(getActivity(), true, true, false, null, () -> {
            // Try-with-resources closes the asset stream whether decoding and saving finish or
            // throw.
            try (InputStream ins = getActivity().getAssets().open("wxservice.jpeg")) {
                Bitmap bitmap = BitmapFactory.decodeStream(ins);
                File save2Album = ImageUtils.save2Album(bitmap, "Zaltalor_Album", Bitmap.CompressFormat.JPEG, true);
                // If the save returns null or the file is missing, the dialog stays open and no
                // toast appears. An IOException from opening the asset is caught and ends the same
                // way.
                if (save2Album != null && save2Album.exists()) {
                    dismiss();
                    PtToastUtils.showShort(ResString.getString(R.string.Tip_Picture_SaveSuccess));
                }
            } catch (IOException e) {
            }
            return null;
        }, null);
    }
}
