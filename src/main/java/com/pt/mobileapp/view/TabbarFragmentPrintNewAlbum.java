package com.pt.mobileapp.view;

import android.net.Uri;

/**
 * The album tab of the print tab: the album's photo grid.
 */
public class TabbarFragmentPrintNewAlbum extends TabbarFragmentPrintAlbum {

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
