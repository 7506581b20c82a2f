/*
 * Reuses the scan popup's window and list and replaces only the row click handler.
 * PrintVariables.gPrintPopupWindowType picks which shared print setting the row index maps to;
 * then printHandler gets message 0 or 1 and the popup closes. The rows the popup shows must be in
 * the same order as the two arrays here.
 */
package com.pt.mobileapp.view;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pt.mobileapp.bean.printbean.PrintVariables;

/**
 * The print settings popup: like the scan popup, but a chosen row sets the paper size (rows A4,
 * A5, A5L, Letter; gPrintPopupWindowType 0) or duplex mode (rows single, double; type 1) and tells
 * the print handler (message 0 or 1).
 */
public class PrintPopupWindow extends ScanPopupWindow {

    /**
     * Row index i is read as PAPER_SIZES[i], so for this popup type row 0 must be A4 and row 3
     * Letter.
     */
    private static final String[] PAPER_SIZES = {
            PrintVariables.PRINT_PAPERSIZE.paperSize_A4,
            PrintVariables.PRINT_PAPERSIZE.paperSize_A5,
            PrintVariables.PRINT_PAPERSIZE.paperSize_A5_L,
            PrintVariables.PRINT_PAPERSIZE.paperSize_Letter};
    private static final String[] DUPLEX_MODES = {
            PrintVariables.PRINT_DUPLEX.duplex_Signle,
            PrintVariables.PRINT_DUPLEX.duplex_Double};

    public PrintPopupWindow(Context context, int width, int ph) {
        super(context, width, ph);
        ListView listView = (ListView) getContentView().findViewById(com.pt.mobileapp.R.id.scan_PopupWindown_ListView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                switch (PrintVariables.gPrintPopupWindowType) {
                    case PrintVariables.PrintPopupWindowEnum.PRINTPAPERSIZE_POPUPWINDOW:
                        // An index outside the array leaves the setting as it was, but the handler
                        // still gets message 0.
                        if (i >= 0 && i < PAPER_SIZES.length) {
                            PrintVariables.PrintParamValue.printPaperSizeValue = PAPER_SIZES[i];
                        }
                        PrintVariables.printHandler.obtainMessage(0).sendToTarget();
                        break;
                    case PrintVariables.PrintPopupWindowEnum.PRINTDUPLEX_POPUPWINDOW:
                        if (i >= 0 && i < DUPLEX_MODES.length) {
                            PrintVariables.PrintParamValue.printDuplexValue = DUPLEX_MODES[i];
                        }
                        PrintVariables.printHandler.obtainMessage(1).sendToTarget();
                        break;
                    default:
                        break;
                }
                // The popup closes for every popup type, including types the switch does not
                // handle, which change nothing.
                PrintPopupWindow.this.dismiss();
            }
        });
    }
}
