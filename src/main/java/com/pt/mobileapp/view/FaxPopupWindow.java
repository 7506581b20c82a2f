package com.pt.mobileapp.view;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pt.mobileapp.bean.faxbean.FaxVariables;

/**
 * The fax settings popup: like the scan popup, but a chosen row sets the fax paper size
 * (FaxPopupWindowType 1) or resolution (type 2) to the row's index and tells the fax handler
 * (message 1 or 2).
 */
public class FaxPopupWindow extends ScanPopupWindow {

    public FaxPopupWindow(Context context, int width, int ph) {
        super(context, width, ph);
        ListView listView = (ListView) getContentView().findViewById(com.pt.mobileapp.R.id.scan_PopupWindown_ListView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                switch (FaxVariables.FaxPopupWindowType) {
                    case 1:
                        FaxVariables.FaxParamsSettingValue.PaperSizeParam = i;
                        FaxVariables.faxHandler.obtainMessage(1).sendToTarget();
                        break;
                    case 2:
                        FaxVariables.FaxParamsSettingValue.ResolutionParam = i;
                        FaxVariables.faxHandler.obtainMessage(2).sendToTarget();
                        break;
                    default:
                        break;
                }
                FaxPopupWindow.this.dismiss();
            }
        });
    }
}
