/*
 * Shows a sample test-paper image and passes it on to the editing screen. On first use the bundled
 * asset is decoded, saved under the content path and shown. Later runs find that saved file and
 * load it scaled to the image view. Confirm sends the file, in a one-entry map, to
 * TestPaperEditActivity and closes this screen.
 */
package com.zaltalor.mobileprint.modules.content.testpaper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;

import bitmapUtils.BitmapUtils;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.base.BaseMvpActivity;
import com.zaltalor.mobileprint.base.EmptyBasePresenter;
import com.zaltalor.mobileprint.base.IBaseView;
import com.zaltalor.mobileprint.databinding.ActivityTestPaperDemoBinding;

import fileUtils.FileUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class TestPaperDemoActivity extends BaseMvpActivity<EmptyBasePresenter<IBaseView>, ActivityTestPaperDemoBinding> {

     ImageView imageView;


    /**
     * Built when the activity object is created; whether this file exists decides between copying
     * the asset and loading the saved image.
     */
    String path = FileUtil.getContentPath() + "/testDemo.jpg";
    String path_retrofit = FileUtil.getContentPath() + "/testDemoRetrofit.jpg";
    @Override
    protected ActivityTestPaperDemoBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityTestPaperDemoBinding.inflate(layoutInflater);
    }

    @Override
    protected void initTitleBarLayout() {
        super.initTitleBarLayout();
        // Only the top padding is set, from the base class value; the left, right and bottom
        // padding are zeroed.
        binding.titleBar.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        initTitle(getString(R.string.PT_Content_TestPaper_Renovation_Title));
        imageView = findViewById(R.id.iv_image);

        File file = new File(path);
        // Posting waits for layout, so getWidth and getHeight return measured sizes instead of 0.
        imageView.post(() -> {
            try {
                if (file.exists()) {
                    Log.w("ceshi","直接获取图片");
                    Bitmap bitmap = BitmapUtils.compressBitmapFormPathAndRotate(path, imageView.getWidth(), imageView.getHeight(),0);
                    imageView.setImageBitmap(bitmap);

                } else {
                    Bitmap bitmap;
                    try (InputStream in = getAssets().open("test_paper.jpg")) {
                        bitmap = BitmapFactory.decodeStream(in);
                    }
                    // Saved at quality 100, so the next launch takes the file branch; this first
                    // run shows the full decoded asset.
                    BitmapUtils.saveBitmap(bitmap,path,100);
                    imageView.setImageBitmap(bitmap);
                }



            } catch (IOException e) {
                e.printStackTrace();
            }
        });


        findViewById(R.id.confirm).setOnClickListener(v -> {
                Intent intent = new Intent(TestPaperDemoActivity.this,TestPaperEditActivity.class);
                Map<String,File> selectMap = new HashMap<>();
                selectMap.put(file.getPath(),file);
                // The cast picks the Serializable overload of putExtra; the map key is the file's
                // path and the value is the File.
                intent.putExtra("selectMap", (Serializable) selectMap);
                intent.putExtra("isDemo",false);
                startActivity(intent);
                // Finishing means pressing back on the edit screen does not return here.
                finish();
        });

    }
}
