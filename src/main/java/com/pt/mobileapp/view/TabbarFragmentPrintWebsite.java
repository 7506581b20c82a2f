/*
 * Lists the previously printed website URLs from the local database and opens ActivityWebview for
 * the tapped row. onCreateView builds a bare ListView and adapter, then calls updateUrlData, which
 * refills mUrls from the database, and updateUI, which rebuilds the adapter from mUrls. Both are
 * also the IUpdateWebUrlHistory callbacks, so a refresh must call them in that order, or the list
 * shows the old URLs.
 */
package com.pt.mobileapp.view;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.pt.mobileapp.R;
import com.pt.mobileapp.model.databasemodel.CustomDatabaseHelper;
import com.pt.mobileapp.presenter.utility.IUpdateWebUrlHistory;

import java.util.ArrayList;
import java.util.List;

/**
 * The website tab of the print tab: the first row opens the website screen empty, the other rows
 * are the websites printed before (HistoryUrlInfo, newest first) and open them again.
 */
public class TabbarFragmentPrintWebsite extends Fragment implements IUpdateWebUrlHistory {

    /**
     * Serves twice: as the FileFromPrintOrFax filter in the history query, and as the PrintOrFax
     * extra handed to the web screen.
     */
    private static final String PRINT_OR_FAX = "Print";

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Holds only the history; the adapter has one extra row in front, so adapter position n maps
     * to mUrls index n - 1.
     */
    private final List<String> mUrls = new ArrayList<String>();
    private ArrayAdapter<String> mAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener, otherwise attaching fails at once with
        // this exception.
        if (!(context instanceof OnFragmentInteractionListener)) {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(inflater.getContext());
        // Starts empty; updateUI fills it with the first row plus mUrls.
        mAdapter = new ArrayAdapter<String>(inflater.getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(view.getContext(), ActivityWebview.class);
                // Row 0 is the fixed first row and sends an empty url.
                intent.putExtra("url", position == 0 ? "" : mUrls.get(position - 1));
                intent.putExtra("PrintOrFax", PRINT_OR_FAX);
                startActivity(intent);
            }
        });
        updateUrlData();
        updateUI();
        return listView;
    }

    /** reads the websites printed before, newest first */
    @Override
    public void updateUrlData() {
        Context context = getContext();
        // Before attach or after detach there is no context, and the previous list is kept.
        if (context == null) {
            return;
        }
        mUrls.clear();
        SQLiteDatabase db = new CustomDatabaseHelper(context).getReadableDatabase();
        Cursor cursor = db.rawQuery("select HistoryUrl from HistoryUrlInfo where FileFromPrintOrFax=? order by latestTime desc",
                new String[]{PRINT_OR_FAX});
        try {
            while (cursor.moveToNext()) {
                mUrls.add(cursor.getString(0));
            }
        } finally {
            // Closed in finally, so a failing read still releases the cursor and the database.
            cursor.close();
            db.close();
        }
    }

    @Override
    public void updateUI() {
        // The interface may call this before onCreateView has made the adapter, or while detached;
        // then nothing is shown yet.
        if (mAdapter == null || getContext() == null) {
            return;
        }
        mAdapter.clear();
        mAdapter.add(getString(R.string.tabbar_print_website));
        mAdapter.addAll(mUrls);
        mAdapter.notifyDataSetChanged();
    }
}
