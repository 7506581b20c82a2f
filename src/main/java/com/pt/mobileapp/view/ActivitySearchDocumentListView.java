/*
 * Lists the documents a search found in CommonVariables.gSearchFileList. A tap first checks that
 * the chosen file still exists, then makes it the shared document in use and opens the print
 * screen. The print screen gets the document only through the gDocumentName and gDocumentPath
 * fields, not through the Intent.
 */
package com.pt.mobileapp.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The documents a search found (CommonVariables.gSearchFileList, rows of "fileName" and
 * "filePath"). Choosing one makes it the document in use and opens the print screen.
 */
public class ActivitySearchDocumentListView extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null result list shows as an empty list instead of failing in the adapter. The same
        // list backs both the rows and the click handler, so a click position always indexes the
        // row that was tapped.
        final List<Map<String, String>> documents = CommonVariables.gSearchFileList != null
                ? CommonVariables.gSearchFileList : new ArrayList<Map<String, String>>();
        ListView listView = new ListView(this);
        listView.setAdapter(new SimpleAdapter(this, documents, android.R.layout.simple_list_item_2,
                new String[]{"fileName", "filePath"}, new int[]{android.R.id.text1, android.R.id.text2}));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = documents.get(position).get("filePath");
                // A row without "filePath", or a file deleted since the search, only shows a
                // toast, and the document in use stays as it was.
                if (path == null || !new File(path).exists()) {
                    Toast.makeText(ActivitySearchDocumentListView.this, R.string.print_File_NotExist_Msg, Toast.LENGTH_SHORT).show();
                    return;
                }
                CommonVariables.gDocumentName = documents.get(position).get("fileName");
                CommonVariables.gDocumentPath = path;
                startActivity(new Intent(ActivitySearchDocumentListView.this, ActivityFuncPrint.class));
            }
        });
        setContentView(listView);
    }
}
