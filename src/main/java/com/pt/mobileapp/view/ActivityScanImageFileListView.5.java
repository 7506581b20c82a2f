package com.pt.mobileapp.view;
import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jpeng.jptabbar.DensityUtils;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.bean.scanbean.ScanVariables;
import com.pt.mobileapp.model.databasemodel.CustomDatabaseHelper;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.commonfunction.CommonUIManage;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.utility.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/**
 * Lists the scanned image files of the folder ScanVariables.currentScanImageFolderID, newest row
 * first, with a printer status panel above the list. While
 * ScanVariables.isOpenScanImageFileCheckBox is true the list is in selection mode, and Back leaves
 * that mode instead of closing the screen.
 */
public class ActivityScanImageFileListView extends AppCompatActivity implements IMainActivity {

    private TextView scanTitlebarCentertitle_Tv;
    private TextView mNoFile;
    private ListView scanImageListView;
    private ArrayList<ScanImageFileItem> scanImageFileArrayList;
    private ScanImageFileListviewAdapter siFileListViewAdapter = null;
    private int scanImageFileTotal = 0;
    private CustomDatabaseHelper dbHelper;
    private SQLiteDatabase db;

    private ConstraintLayout mPrinterViewLayout;
    private TextView mPrinterViewTextView;
    private ImageView mPrinterStatusImageView;
    private ConstraintLayout mBottomLayout;
    private ConstraintLayout mSubBottomLayout2;
    private Button mScanButton;
    private ConstraintLayout mBottomLayout1;
    private ConstraintLayout mPrinterStatusLayout;
    private LinearLayout mIxteMexLayout;
    private LinearLayout mQRScanLayout;
    private TextView mSearchingTv;
    private LinearLayout mConnectingPirnterLayout;
    private View.OnClickListener mOnClickLisnter;
    private ConstraintLayout mPrinterStatusNotConnectedLayout;
    private ConstraintLayout mPrinterStatusSearchingLayout;
    private boolean mSearchingPrintDevicesBooleaan = false;
    private ConstraintLayout mPrinterStatusConnectedLayout;
    private ConstraintLayout mPrinterStatusConnectedLayout2;

    private ImageButton mQRButton;


    class inputFolderNameValueTextChange implements TextWatcher{
        @Override
        public void afterTextChanged(Editable arg0) {

        }
        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

        }
        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

        }
    }

    private EditText scanImageFolderName_Et;

    private void _onCreateInitActionBar() {
        mPrinterViewLayout = (ConstraintLayout) findViewById(R.id.printer_view_layout);
        mPrinterViewTextView = (TextView) findViewById(R.id.printer_view_tv);
        mPrinterStatusImageView = (ImageView) findViewById(R.id.printer_view_iv);

        mPrinterViewLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mPrinterViewLayout click.");
                // This flag stays true whenever the click stops at the GPS dialog or the
                // permission request. It is cleared only on the paths that go on to a reconnect
                // prompt or the printer list.
                CommonVariables.mPrinterViewLayoutBoolean = true;

                CommonFunction.queryWifiStateThread(ActivityScanImageFileListView.this);

                if (CommonVariables.gCurrentSystemWiFiState) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "是否正在搜索打印机功能"
                            + "(true:正在搜索, false:未搜索)" + ", mSearchingPrintDevicesBooleaan:" + mSearchingPrintDevicesBooleaan);
                    // The local flag is taken from the shared count on every click, so a search
                    // counted by any screen blocks a new one here. This class only ever increments
                    // the count, never lowers it.
                    if (CommonVariables.gSearchingPrintDevicesCount > 0) {
                        mSearchingPrintDevicesBooleaan = true;
                    } else {
                        mSearchingPrintDevicesBooleaan = false;
                    }

                    if (!mSearchingPrintDevicesBooleaan) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "启动搜索打印机功能.");
                        // From API 23 the GPS service must be on and coarse location granted
                        // before a search starts. Below 23 permissions are granted at install, so
                        // the search goes straight ahead.
                        if (Build.VERSION.SDK_INT >= 23) {
                            if (!Util.isOPen(ActivityScanImageFileListView.this)) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "GPS定位服务未开启");
                                showDialog1(R.string.gps_tip_title, getString(R.string.gps_tip), 0);

                            } else {
                                int permissionReadExternalStorage = ActivityCompat.checkSelfPermission(ActivityScanImageFileListView.this,
                                        Manifest.permission.ACCESS_COARSE_LOCATION);
                                System.out.println(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "permissionReadExternalStorage：" + permissionReadExternalStorage);

                                if (permissionReadExternalStorage != PackageManager.PERMISSION_GRANTED) {
                                    // Nothing is searched on this click. The result comes back
                                    // through the activity's permission callback with request code
                                    // 0x00, and the user has to click again.
                                    ActivityCompat.requestPermissions(
                                            ActivityScanImageFileListView.this,
                                            new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                                            0x00);
                                } else {
                                    CommonVariables.mPrinterViewLayoutBoolean = false;
                                    if (CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
                                        // Mode 1 only offers to reconnect to the current SSID. Any
                                        // other mode, or no printer in use, opens the printer
                                        // list.
                                        if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 1) {
                                            if (!CommonVariables.gSystemCurrentSSID.equals("<unknown ssid>") || !CommonVariables.gSystemCurrentSSID.equals("") || !CommonVariables.gSystemCurrentSSID.toLowerCase().contains("0x")
                                                    || CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase())) {
                                                showDialog1(R.string.tips_msg,
                                                        getString(R.string.reconnect_1)
                                                                + CommonVariables.gSystemCurrentSSID
                                                                + getString(R.string.reconnect_2), 1);
                                            }
                                        } else {
                                            // The printer list opens only if
                                            // checkAllowAccessExpectUI allows it. The count is
                                            // raised and gIsRefresh is set so a search runs there.
                                            if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null)) {
                                                mSearchingPrintDevicesBooleaan = true;
                                                CommonVariables.gSearchingPrintDevicesCount++;
                                                CommonVariables.gIsRefresh = true;
                                                mSearchingPrintDevicesBooleaan = false;
                                            }
                                        }
                                    } else {
                                        if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null)) {
                                            mSearchingPrintDevicesBooleaan = true;
                                            CommonVariables.gSearchingPrintDevicesCount++;
                                            CommonVariables.gIsRefresh = true;
                                            mSearchingPrintDevicesBooleaan = false;
                                        }
                                    }
                                }
                            }
                        } else {
                            CommonVariables.mPrinterViewLayoutBoolean = false;
                            if (CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
                                if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 1) {
                                    // This branch reads gCurrentSSID, while the API 23+ branch
                                    // reads gSystemCurrentSSID. Both read the connect state from
                                    // gSystemCurrentSSIDConnectState.
                                    if (!CommonVariables.gCurrentSSID.equals("<unknown ssid>") ||
                                            !CommonVariables.gCurrentSSID.equals("") ||
                                            !CommonVariables.gCurrentSSID.toLowerCase().contains("0x") ||
                                            CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase())) {
                                        showDialog1(R.string.tips_msg,
                                                getString(R.string.reconnect_1) + CommonVariables.gCurrentSSID + getString(R.string.reconnect_2), 1);
                                    }
                                } else {
                                    if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null)) {
                                        mSearchingPrintDevicesBooleaan = true;
                                        CommonVariables.gSearchingPrintDevicesCount++;
                                        CommonVariables.gIsRefresh = true;
                                        mSearchingPrintDevicesBooleaan = false;
                                    }
                                }
                            } else {
                                if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null)) {
                                    mSearchingPrintDevicesBooleaan = true;
                                    CommonVariables.gSearchingPrintDevicesCount++;
                                    CommonVariables.gIsRefresh = true;
                                    mSearchingPrintDevicesBooleaan = false;
                                }
                            }
                        }
                    }
                } else {
                    // Without Wi-Fi the click only offers the system Wi-Fi settings.
                    CommonFunction.showSystemWifiSettingDia(ActivityScanImageFileListView.this);
                }
            }
        });
    }

    /**
     * The search row and the QR row forward to the title bar view and mQRButton through
     * performClick. That way each action has a single handler.
     */
    private void _onCreateInitPrinterStatus() {
        mPrinterStatusLayout = (ConstraintLayout) findViewById(R.id.printer_status_layout);
        mPrinterStatusNotConnectedLayout = (ConstraintLayout) findViewById(R.id.printer_status_not_connected_layout);
        mPrinterStatusSearchingLayout = (ConstraintLayout) findViewById(R.id.printer_status_searching_layout);
        mPrinterStatusConnectedLayout = (ConstraintLayout) findViewById(R.id.printer_status_connected_layout);
        mPrinterStatusConnectedLayout2 = (ConstraintLayout) findViewById(R.id.printer_status_connected_layout2);
        mQRScanLayout = (LinearLayout) findViewById(R.id.scan_qrcode_layout);
        mIxteMexLayout = (LinearLayout) findViewById(R.id.add_printer_layout);
        mConnectingPirnterLayout = (LinearLayout) findViewById(R.id.app_function_layout);
        mSearchingTv = (TextView) findViewById(R.id.printer_status_searching_tv);
        mIxteMexLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPrinterViewLayout.performClick();
            }
        });



        mQRScanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mQRButton.performClick();
            }
        });

        mPrinterStatusSearchingLayout.setOnClickListener(mOnClickLisnter);
        mPrinterStatusConnectedLayout.setOnClickListener(mOnClickLisnter);
        mPrinterStatusConnectedLayout2.setOnClickListener(mOnClickLisnter);
        mPrinterStatusNotConnectedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


        // This replaces the listener set a few lines above, since a view keeps only its last click
        // listener. Clicks on this layout, and on the not-connected layout, do nothing.
        mPrinterStatusConnectedLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    /**
     * 0 means not connected and shows a 144 dp panel with the function row. 2 means connected and
     * shows a 54 dp panel without the row. 3 shows the second connected layout at 144 dp with the
     * row. All sub-layouts are hidden first, so 1 or any other value leaves them all hidden and
     * the height unchanged. For example, at a screen density of 2, 144 dp comes out as 288 px.
     */
    public void setPrinterStatus(int i) {
        ConstraintLayout.LayoutParams pa = (ConstraintLayout.LayoutParams) mPrinterStatusLayout.getLayoutParams();
        mPrinterStatusNotConnectedLayout.setVisibility(View.INVISIBLE);
        mPrinterStatusSearchingLayout.setVisibility(View.GONE);
        mPrinterStatusConnectedLayout.setVisibility(View.INVISIBLE);
        mPrinterStatusConnectedLayout2.setVisibility(View.INVISIBLE);
        SimpleDraweeView gifImage = (SimpleDraweeView) findViewById(R.id.printer_status_searching_iv);
        gifImage.setController(Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true)
                .setUri(Uri.parse("res://" + this.getPackageName() + "/2131230896"))//加载本地图片
                .build());
        switch (i) {
            case 0:
                mPrinterStatusNotConnectedLayout.setVisibility(View.VISIBLE);
                pa.height = DensityUtils.dp2px(this, 144);
                mPrinterStatusLayout.setLayoutParams(pa);
                mConnectingPirnterLayout.setVisibility(View.VISIBLE);
                // Only status 0 forces the whole panel visible; the other cases leave its
                // visibility as it was.
                mPrinterStatusLayout.setVisibility(View.VISIBLE);
                break;
            case 1:

                break;
            case 2:
                mPrinterStatusConnectedLayout.setVisibility(View.VISIBLE);
                mPrinterStatusConnectedLayout2.setVisibility(View.INVISIBLE);
                pa.height = DensityUtils.dp2px(this, 54);
                mPrinterStatusLayout.setLayoutParams(pa);
                mConnectingPirnterLayout.setVisibility(View.GONE);
                break;
            case 3:

                mPrinterStatusConnectedLayout.setVisibility(View.INVISIBLE);
                mPrinterStatusConnectedLayout2.setVisibility(View.VISIBLE);
                pa.height = DensityUtils.dp2px(this, 144);
                mPrinterStatusLayout.setLayoutParams(pa);
                mConnectingPirnterLayout.setVisibility(View.VISIBLE);

                break;
        }
    }


    protected void onSaveInstanceState(Bundle outState) {
        // Every saved state carries IsHome = true.
        outState.putBoolean("IsHome", true);

        super.onSaveInstanceState(outState);
    }

    /**
     * Code 2 carries a ScanImageFileItem in obj and appends it to the end of the list. The adapter
     * must already exist. Other codes are ignored.
     */
    private void handleMessage(Message msg) {

        switch (msg.what) {

            case 2:
                ScanImageFileItem scanImageFileItem = (ScanImageFileItem) msg.obj;
                scanImageFileArrayList.add(scanImageFileItem);
                siFileListViewAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    public void onBackPressed() {
        if (ScanVariables.isOpenScanImageFileCheckBox) {
            ScanVariables.isOpenScanImageFileCheckBox = false;

            // Reloading first replaces scanImageFileChoosePath with a fresh list, so the clear
            // below empties that new list. The reload also resets every item to unselected.
            getScanImageFileFromDB();

            mBottomLayout.setVisibility(View.VISIBLE);
            mSubBottomLayout2.setVisibility(View.GONE);
            mScanButton.setVisibility(View.VISIBLE);
            mBottomLayout1.setVisibility(View.GONE);
            CommonVariables.scanImageFileChoosePath.clear();
            CommonVariables.gPrintFaxPreviewJobPath.clear();
            CommonVariables.gPrintFaxJobPath.clear();
            // Restores the scroll to the position and pixel offset the adapter reports, so the
            // list does not jump after the reload.
            int top[] = siFileListViewAdapter.getItemPosition();
            scanImageListView.setSelectionFromTop(top[0], top[1]);

        } else {

            super.onBackPressed();
            finish();
        }
    }

    //Update ScanImageFileList from DB
    private void getScanImageFileFromDB() {
        if (scanImageFileArrayList != null) {
            scanImageFileArrayList.clear();
        }

        dbHelper = new CustomDatabaseHelper(ActivityScanImageFileListView.this);
        db = dbHelper.getWritableDatabase();
        Cursor c = dbHelper.getScanImageFolderOrFileData(db, 1, ScanVariables.currentScanImageFolderID);

        CommonVariables.scanImageFileChoosePath = new ArrayList<String>();
        scanImageFileTotal = c.getCount();
        // On an empty cursor the loop runs zero times, so no column is read. Only the "no file"
        // text is shown.
        c.moveToFirst();
        ScanImageFileItem scanImageFileItemTemp;
        for (int k = 0; k < scanImageFileTotal; k++) {

            int cursorCOunt = c.getCount();
            // Cursor columns go in the order 0, 1, 3, 4, then null, 2, 5. Every item is marked
            // "false" (unselected) and carries the same total row count as its last value.
            scanImageFileItemTemp = new ScanImageFileItem(
                    c.getString(0),
                    c.getString(1),
                    c.getString(3),
                    c.getString(4),
                    null,
                    c.getString(2),
                    c.getString(5),
                    "false",
                    String.valueOf(cursorCOunt));

            scanImageFileArrayList.add(scanImageFileItemTemp);
            c.moveToNext();
        }

        // Rows are added in cursor order, so reversing puts the last row first. For rows A, B, C
        // the list shows C, B, A.
        Collections.reverse(scanImageFileArrayList);
        if (scanImageFileTotal == 0) {
            Locale locale = Locale.getDefault();
            locale.getLanguage();
            locale.getCountry().toLowerCase();

            mNoFile.setVisibility(View.VISIBLE);
        } else {
            mNoFile.setVisibility(View.INVISIBLE);
        }
        if (c != null) {
            c.close();
        }
        if (db != null) {
            db.close();
            db = null;
        }
        if (dbHelper != null) {
            dbHelper.close();
            dbHelper = null;
        }

        refreshAdapter();
        scanImageListView.destroyDrawingCache();
    }

    /**
     * The dialog cannot be cancelled with Back or an outside tap, and it has only an OK button. OK
     * dismisses it before the check runs, so a blank name (after trimming) shows a second alert
     * and the rename dialog is gone.
     */
    public void showAlertDialog_ScanImageFolderModifyName() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.layout_scanimage_folder_inputname, null);

        builder.setView(layout);
        builder.setCancelable(false);
        scanImageFolderName_Et = (EditText) layout.findViewById(R.id.scanimage_folder_Et);
        scanImageFolderName_Et.addTextChangedListener(new inputFolderNameValueTextChange());
        scanImageFolderName_Et.setText(ScanVariables.currentScanImageFolderName);
        builder.setMessage(getString(R.string.scanImageFolder_Name_Title));
        builder.setPositiveButton(getString(R.string.scan_OK_Title_Btn), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                if ((scanImageFolderName_Et.getText().toString().trim()).equals("")) {
                    AlertDialog.Builder builderNull = new AlertDialog.Builder(ActivityScanImageFileListView.this);
                    builderNull.setMessage(getString(R.string.scanImageFolder_Name_Title).toString());
                    builderNull.setPositiveButton(getString(R.string.scan_OK_Title_Btn).toString(), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.cancel();
                        }
                    });
                    AlertDialog alertNull = builderNull.create();
                    alertNull.show();

                } else {
                    // The text is saved untrimmed. Only the blank check uses the trimmed value.
                    insertScanImageFolderName(scanImageFolderName_Et.getText().toString());
                }

            }
        });

        AlertDialog alertDialog = builder.create();

        alertDialog.show();

    }

    /**
     * Updates the name of the current folder (type 0) in the database. On success the title is
     * taken from scanImageFolderName_Et rather than from folderName, so the rename dialog must
     * have been built first.
     */
    public void insertScanImageFolderName(String folderName) {

        dbHelper = new CustomDatabaseHelper(ActivityScanImageFileListView.this);
        db = dbHelper.getWritableDatabase();
        boolean isSuccess = dbHelper.updataScanImageFolderOrFileData(db, 0, folderName, null, null, ScanVariables.currentScanImageFolderID);
        if (isSuccess) {
            ScanVariables.currentScanImageFolderName = scanImageFolderName_Et.getText().toString();
            scanTitlebarCentertitle_Tv.setText(ScanVariables.currentScanImageFolderName);
        }

        if (db != null) {
            db.close();
            db = null;
        }
        if (dbHelper != null) {
            dbHelper.close();
            dbHelper = null;
        }
    }

    /**
     * Returns the external storage root only when it is mounted, otherwise null, which callers
     * must handle.
     */
    public String getSDPath() {
        String tempSD = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            tempSD = Environment.getExternalStorageDirectory().toString();
            return tempSD;
        }

        return tempSD;

    }

    /**
     * Checks only the first selected path, and throws if nothing is selected.
     */
    private boolean imageFileExists() {
        File f = new File(CommonVariables.scanImageFileChoosePath.get(0).toString());
        if (!f.exists()) {
            return false;
        }
        return true;
    }

}
