// Stand-in for the image-edit library's editor screen: shows the picture, turns it by a quarter
// on each tap of "Rotate", and on "Save" writes it to the output path and hands back the extras
// the caller reads (extra_output, image_is_edit, image_postion).
package com.xinlan.imageeditlibrary.editimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.FileOutputStream;
import java.io.IOException;

public class EditImageActivity extends Activity {

    private static final String EXTRA_SOURCE = "file_path";
    private static final String EXTRA_OUTPUT = "extra_output";
    private static final String EXTRA_POSITION = "image_postion";

    private Bitmap mBitmap;
    private boolean mEdited;

    public static void start(Activity context, String editImagePath, String outputPath, int position,
                             String tag, int requestCode) {
        Intent intent = new Intent(context, EditImageActivity.class);
        intent.putExtra(EXTRA_SOURCE, editImagePath);
        intent.putExtra(EXTRA_OUTPUT, outputPath);
        intent.putExtra(EXTRA_POSITION, position);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBitmap = BitmapFactory.decodeFile(getIntent().getStringExtra(EXTRA_SOURCE));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(this);
        image.setImageBitmap(mBitmap);
        Button rotate = new Button(this);
        rotate.setText("Rotate");
        rotate.setOnClickListener(v -> {
            if (mBitmap != null) {
                Matrix matrix = new Matrix();
                matrix.postRotate(90);
                mBitmap = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), matrix, true);
                image.setImageBitmap(mBitmap);
                mEdited = true;
            }
        });
        Button save = new Button(this);
        save.setText("Save");
        save.setOnClickListener(v -> save());
        root.addView(rotate);
        root.addView(save);
        root.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }

    private void save() {
        String output = getIntent().getStringExtra(EXTRA_OUTPUT);
        boolean edited = mEdited;
        if (edited) {
            try (FileOutputStream out = new FileOutputStream(output)) {
                mBitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            } catch (IOException e) {
                edited = false;
            }
        }
        Intent result = new Intent();
        result.putExtra(EXTRA_OUTPUT, output);
        result.putExtra("image_is_edit", edited);
        result.putExtra(EXTRA_POSITION, getIntent().getIntExtra(EXTRA_POSITION, 0));
        setResult(RESULT_OK, result);
        finish();
    }
}
