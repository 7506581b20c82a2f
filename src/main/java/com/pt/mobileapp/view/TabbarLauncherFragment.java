package com.pt.mobileapp.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * A tab that shows its title and opens its screen when tapped. The screen hosting it implements
 * the listener type the subclass names.
 */
abstract class TabbarLauncherFragment extends Fragment {

    /** the tab's title */
    protected abstract int getTitleResId();

    /** the screen the tab opens */
    protected abstract Intent getLaunchIntent(Context context);

    /** the listener type the hosting screen must implement */
    protected abstract Class<?> getListenerType();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!getListenerType().isInstance(context)) {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView entry = new TextView(inflater.getContext());
        entry.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        entry.setGravity(Gravity.CENTER);
        entry.setText(getTitleResId());
        entry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(getLaunchIntent(v.getContext()));
            }
        });
        return entry;
    }
}
