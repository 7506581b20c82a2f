package com.pt.mobileapp.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.pt.mobileapp.R;

/**
 * The camera tab of the print tab: opens the camera screen to print a photo.
 */
public class TabbarFragmentPrintCamera extends TabbarLauncherFragment {

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    protected int getTitleResId() {
        return R.string.tabbar_print;
    }

    @Override
    protected Intent getLaunchIntent(Context context) {
        return new Intent(context, ActivityPrintCamera.class);
    }

    @Override
    protected Class<?> getListenerType() {
        return OnFragmentInteractionListener.class;
    }
}
