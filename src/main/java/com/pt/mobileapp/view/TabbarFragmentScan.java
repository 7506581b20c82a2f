package com.pt.mobileapp.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.pt.mobileapp.R;

/**
 * The scan tab: opens the folders of scanned images, from which a scan starts.
 */
public class TabbarFragmentScan extends TabbarLauncherFragment {

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    protected int getTitleResId() {
        return R.string.tabbar_scan;
    }

    @Override
    protected Intent getLaunchIntent(Context context) {
        return new Intent(context, ActivityScanImageFolderListView.class);
    }

    @Override
    protected Class<?> getListenerType() {
        return OnFragmentInteractionListener.class;
    }
}
