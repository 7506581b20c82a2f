/*
 * Feeds a Gallery with one full-size ImageView per image path, decoding each bitmap through
 * CommonFunction.getImageBitmap. The count is the list size; getItem returns null and getItemId
 * returns 0.
 */
package com.pt.mobileapp.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.pt.mobileapp.presenter.commonfunction.CommonFunction;

import java.util.List;

public class CustomScanGalleryAdapter extends BaseAdapter {

    private Context ct;
    /**
     * The caller's list itself, so later changes show up when the count is next read.
     */
    private List<String> scanImageFileListPath;

    @Override
    public int getCount() {
        return scanImageFileListPath.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public CustomScanGalleryAdapter(Context mct, List<String> scanimagefilelistpath) {
        ct = mct;
        scanImageFileListPath = scanimagefilelistpath;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is built and the bitmap decoded on every call, since convertView is never
        // reused.
        ImageView imageView = new ImageView(ct);
        imageView.setImageBitmap(CommonFunction.getImageBitmap(scanImageFileListPath.get(position)));
        imageView.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.MATCH_PARENT, Gallery.LayoutParams.MATCH_PARENT));
        return imageView;
    }


}
