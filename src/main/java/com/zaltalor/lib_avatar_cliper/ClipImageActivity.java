/*
 * Both crop views are in the layout: onCreate keeps one, hides the other and loads the picture.
 * The OK button calls saveAndFinish, which clips the image, writes the JPEG and returns its uri.
 * Cancel, a null clip or a failed write all finish without setting a result, so the caller
 * receives RESULT_CANCELED.
 */
package com.zaltalor.lib_avatar_cliper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zaltalor.lib_avatar_cliper.databinding.ActivityClipImageBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Crops the picture in the intent's data. Extra "type": 1 a circular avatar frame (the default),
 * 2 a rectangular frame of "aspect_x":"aspect_y" (1:1 when absent). The JPEG goes to the
 * MediaStore.EXTRA_OUTPUT uri when given, otherwise to the cache; the result's data is its uri.
 */
public class ClipImageActivity extends AppCompatActivity {

    private ActivityClipImageBinding binding;
    private ClipViewLayout clipViewLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityClipImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        // Any type other than 2, including a missing one, gives the circular frame.
        boolean circle = intent.getIntExtra("type", 1) != 2;
        clipViewLayout = circle ? binding.clipViewLayout1 : binding.clipViewLayout2;
        (circle ? binding.clipViewLayout2 : binding.clipViewLayout1).setVisibility(View.GONE);
        clipViewLayout.setVisibility(View.VISIBLE);
        clipViewLayout.setClipShape(circle, intent.getFloatExtra("aspect_x", 1f), intent.getFloatExtra("aspect_y", 1f));
        if (intent.getData() != null) {
            clipViewLayout.setImageSrc(intent.getData());
        }

        binding.btnCancel.setOnClickListener(v -> finish());
        binding.btOk.setOnClickListener(v -> saveAndFinish());
    }

    private void saveAndFinish() {
        Bitmap clipped = clipViewLayout.clip();
        if (clipped == null) {
            finish();
            return;
        }
        Uri output = getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (output == null) {
            // A timestamped name in the cache directory keeps successive crops from overwriting
            // each other.
            output = Uri.fromFile(new File(getCacheDir(), "clip_" + System.currentTimeMillis() + ".jpg"));
        }
        // A file uri is written directly by its path; any other scheme goes through the content
        // resolver. try-with-resources closes the stream, and any exception while opening or
        // compressing ends the activity without a result.
        try (OutputStream out = "file".equals(output.getScheme())
                ? new FileOutputStream(output.getPath())
                : getContentResolver().openOutputStream(output)) {
            clipped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            finish();
            return;
        }
        setResult(RESULT_OK, new Intent().setData(output));
        finish();
    }
}
