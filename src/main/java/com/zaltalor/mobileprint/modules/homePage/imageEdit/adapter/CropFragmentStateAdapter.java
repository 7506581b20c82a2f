/*
 * Supplies the two pages of a ViewPager2 editor: page 0 is the crop-and-rotate fragment and page 1
 * is the colour-processing fragment. Each time the pager asks for a page, createFragment builds a
 * new instance and stores it in a field. The getters then return the most recently created
 * instance of each page.
 */
package com.zaltalor.mobileprint.modules.homePage.imageEdit.adapter;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zaltalor.mobileprint.modules.homePage.imageEdit.fragment.ImageColorProcessFragment;
import com.zaltalor.mobileprint.modules.homePage.imageEdit.fragment.ImageCropAndRotateFragment;

public class CropFragmentStateAdapter extends FragmentStateAdapter {

    private static final String TAG = "CropFragmentStateAdapter";

    /**
     * Both fields stay null until the pager has created the matching page, so callers of the
     * getters must be ready for null. Any position other than 0 or 1 creates nothing and returns
     * null.
     */
    private ImageCropAndRotateFragment imageCropAndRotateFragment;
    private ImageColorProcessFragment imageColorProcessFragment;

    @Override
    public int getItemCount() {
        return 2;
    }

    public CropFragmentStateAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public Fragment createFragment(int position) {
        Log.i(TAG, "createFragment: 执行 下标为 "+ position +" 的 Fragment 创建流程--");
        if (position == 0) {
            imageCropAndRotateFragment = new ImageCropAndRotateFragment();
            return imageCropAndRotateFragment;
        } else if (position == 1) {
            imageColorProcessFragment = new ImageColorProcessFragment();
            return imageColorProcessFragment;
        }
        return null;
    }

    public ImageCropAndRotateFragment getImageCropAndRotateFragment() {
        return imageCropAndRotateFragment;
    }
    
    public ImageColorProcessFragment getImageColorProcessFragment() {
        return imageColorProcessFragment;
    }
}
