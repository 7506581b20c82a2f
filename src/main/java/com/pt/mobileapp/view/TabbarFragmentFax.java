package com.pt.mobileapp.view;

import android.net.Uri;

import androidx.fragment.app.Fragment;

/**
 * The fax tab. The main screen shows the print tab's fragment for it; the screen hosting it
 * implements OnFragmentInteractionListener.
 */
public class TabbarFragmentFax extends Fragment {

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
