package com.pt.mobileapp.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.pt.mobileapp.R;

/**
 * The documents tab of the print tab: opens the document list on its first tab.
 */
public class TabbarFragmentPrintDocument extends TabbarLauncherFragment {

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    protected int getTitleResId() {
        return R.string.tabbar_print_document;
    }

    @Override
    protected Intent getLaunchIntent(Context context) {
        return new Intent(context, ActivityPrintDocumentList.class).putExtra("TabPosition", 0);
    }

    @Override
    protected Class<?> getListenerType() {
        return OnFragmentInteractionListener.class;
    }
}
