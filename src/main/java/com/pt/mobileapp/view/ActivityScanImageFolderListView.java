/*
 * Shows the scan-image folders stored in the app's SQLite database as a list, and lets the user
 * open a folder, delete one after a confirmation dialog, or start a new scan.
 * getScanImageFolderFromDB rebuilds the list from scratch on create, on resume and after each
 * delete, opening and closing its own helper and database every time. The chosen folder's ID and
 * name travel to the file list screen through ScanVariables globals. The action bar shows the
 * current printer from CommonVariables, and tapping it starts a background thread that waits for
 * Wi-Fi and then runs the device searches. When NFC is enabled, nfcInit prepares foreground
 * dispatch, onResume turns it on, and onNewIntent parses a tag into printer connection globals.
 */
package com.pt.mobileapp.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.nfc.NfcAdapter;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jpeng.jptabbar.DensityUtils;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.bean.scanbean.ScanVariables;
import com.pt.mobileapp.model.databasemodel.CustomDatabaseHelper;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.commonfunction.CommonUIManage;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.zaltalor.mobileprint.modules.homePage.nfc.ReadNFC;
import com.pt.mobileapp.presenter.searchdevicepresenter.IxteMexDevicesPresenter;
import com.pt.mobileapp.presenter.searchdevicepresenter.IxteMexUtilityPresenter;
import com.pt.mobileapp.presenter.wifi.PTWifiManager;
import com.pt.mobileapp.presenter.wifidirect.WiFiDirect;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class ActivityScanImageFolderListView extends AppCompatActivity {
    private final String className = getClass().getSimpleName();
    /* folder listview */
    private ListView scanImageFolderListView;
    /**
     * Replaced with a new adapter on every reload of the folder list; the same item list instance
     * is handed to each new adapter.
     */
    private ScanImageFolderListviewAdapter siFolderListViewAdapter = null;
    // database
    private CustomDatabaseHelper dbHelper = null;
    /**
     * db and dbHelper are reassigned by both the reload and the delete path; the reload closes
     * both and sets them back to null when it finishes.
     */
    private SQLiteDatabase db = null;
    /**
     * Row count of the last folder query; when it is zero the empty-list text or background is
     * shown instead of rows.
     */
    private int scanImageFolderTotal;
    /**
     * Backing data for the adapter, cleared and refilled in place by getScanImageFolderFromDB, so
     * a list position indexes straight into it in the click handlers.
     */
    private ArrayList<ScanImageFolderItem> scanImageFolderArrayList;
    public DateFormat formatter = new SimpleDateFormat("yyyy:MM:dd-HH:mm:ss");
    // ScanImage_File_path
    private String scanimage_file_path_In;
    /* component */
    private Button scanTitlebarBack_Btn;
    private Button scanTitlebarScan_Btn;
    private ProgressBar scanTitlebarProgress_Pbar;
    private TextView scanTitlebarCentertitle_Tv;
    private Button mScanButton;
    private TextView mNofolder;
    private ImageView mDelImageBtn;
    // -------------NFC----------------------//
    private NfcAdapter nfcAdapter;
    /**
     * Built by nfcInit to relaunch this activity with SINGLE_TOP, so tag intents arrive through
     * onNewIntent instead of opening a new copy.
     */
    private PendingIntent pendingIntent;
    private IntentFilter filter;
    /**
     * Passed with techLists to enableForegroundDispatch in onResume; holds the single NDEF filter
     * built in nfcInit.
     */
    private IntentFilter[] filters;
    private String[][] techLists;
    private ConstraintLayout mPrinterViewLayout;
    private ImageButton mHelpButton;
    private ImageView mActionbarBackBtn;

    private TextView mPrinterViewTextView;
    private ImageView mPrinterStatusImageView;

    private ConstraintLayout mPrinterStatusLayout;
    private ConstraintLayout mPrinterStatusNotConnectedLayout;
    private ConstraintLayout mPrinterStatusSearchingLayout;
    private ConstraintLayout mPrinterStatusConnectedLayout;
    /**
     * Status codes accepted by setPrinterStatus; any other value leaves all three status layouts
     * hidden.
     */
    public static final int PRINTER_STATUS_NOT_CONNECTED=0;
    public static final int PRINTER_STATUS_SEARCHING=1;
    public static final int PRINTER_STATUS_CONNECTED=2;
    /**
     * True while a search thread is running, so repeated taps on the printer area do not start a
     * second search. The thread clears it when Wi-Fi does not come up, and clears it after
     * searching only when checkAllowAccessExpectUI allows it.
     */
    private boolean mSearchingPrintDevicesBooleaan = false;
    /**
     * Loop condition for the wait after the device searches; the search thread sets it to false
     * just before that loop.
     */
    private boolean ixteMexDevicesBoolean = true;
    private View.OnClickListener mOnClickLisnter;
    /**
     * Binds the views, publishes this activity in the global current-activity fields, loads the
     * folders, wires the click handlers, optionally prepares NFC, and finally shows the printer
     * name and status from the shared connection flags.
     */
    @Override
    @SuppressLint("InlinedApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonVariables.activity = this;
        // IsHome is written by onSaveInstanceState, so a recreated instance sends the user to
        // ActivityWelcome with CLEAR_TOP. The adapter field is null in any new instance at this
        // point, so that check passes, and setup below still continues for this instance.
        if(savedInstanceState!=null) {
            if (savedInstanceState.getBoolean("IsHome")==true) {
                if (siFolderListViewAdapter == null) {
                    siFolderListViewAdapter = null;
                    Intent changeActivityIntent = new Intent();

                    changeActivityIntent.setClass(ActivityScanImageFolderListView.this, ActivityWelcome.class);
                    changeActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(changeActivityIntent);
                }
            }
        }
        // The layout must be set before the init helpers below call findViewById.
        setContentView(R.layout.layout_scanimage_folder_listview);


        CommonVariables.gAPPCurrentActivity = this;
        CommonVariables.gAPPCurrentActivityName= CommonFunction.getCurrentActivityName(this);
        // Action bar views are bound first because setPrinterName and setPrinterStatus, called at
        // the end of onCreate, use mPrinterViewTextView, mPrinterStatusImageView and the status
        // layouts bound in these two helpers.
        _onCreateInitActionBar();
        _onCreateInitPrinterStatus();
        // The list is created before getScanImageFolderFromDB runs, since that method appends rows
        // to it and the adapter holds it.
        scanImageFolderArrayList = new ArrayList<ScanImageFolderItem>();
        /*-------Folder  listview ---------*/
        scanImageFolderListView = (ListView) findViewById(R.id.scanimage_folder_listview);
        mNofolder=(TextView)findViewById(R.id.Nofolder);
        // Needs both the list view and mNofolder found just above, because an empty result changes
        // one of them.
        getScanImageFolderFromDB();

        //获取Actionbar上的返回键
        mActionbarBackBtn=(ImageView)findViewById(R.id.actionbar_back_btn);
        mActionbarBackBtn.setVisibility(View.VISIBLE);
        mActionbarBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        scanImageFolderListView.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position,
                                    long id) {

                // isStartLongClick stays true while the delete dialog is pending, so a click that
                // follows a long press does not also open the folder.
                if (! CommonVariables.isStartLongClick) { // Avoid conflict

                    // 更新当前筛选的FolderID
                    ScanVariables.currentScanImageFolderID = scanImageFolderArrayList.get(position).scanimage_folderID;
                    // The chosen folder goes to the next screen through ScanVariables globals;
                    // only the entry type is put in the intent extras.
                    ScanVariables.currentScanImageFolderName = scanImageFolderArrayList.get(position).scanimage_folder_title_tv;
                    // 打开文件夹，列出其下所有文件
                    Intent changeActivityIntent = new Intent();
                    changeActivityIntent.setClass(ActivityScanImageFolderListView.this, ActivityScanImageFileListView.class);
                    Bundle bundleData = new Bundle();
                    bundleData.putInt("ScanImageEntryType", 0);  // click from list view
                    changeActivityIntent.putExtras(bundleData);
                    //Start activity
                    startActivity(changeActivityIntent);
                }
            }
        });

        /* Get component */
        mScanButton = (Button)findViewById(R.id.start_print_btn);
        // Opens the scan screen; when the user comes back, onResume reloads the folders, so a new
        // scan folder appears.
        mScanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivityScanImageFolderListView.this, ActivityFuncScan.class);
                startActivity(intent);
            }
        });

		/*-----------long click selete---------*/
        scanImageFolderListView.setOnItemLongClickListener(new ListView.OnItemLongClickListener() {
            // A field of the listener instance, so it keeps the result of the last confirmed
            // delete across long presses.
            boolean delete_State = false;

            // Records the pressed folder ID and shows the confirm dialog. The dialog does not
            // block, so the value returned here is delete_State as it stood before this dialog was
            // answered.
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view,
                                           int position, long id) {

                //Prompt whether deleted
                CommonVariables.isStartLongClick = true;
                // 更新当前筛选的FolderID
                ScanVariables.currentScanImageFolderID = scanImageFolderArrayList.get(position).scanimage_folderID;

                //Add prompt box
                AlertDialog.Builder builder = new AlertDialog.Builder(ActivityScanImageFolderListView.this);
                builder.setMessage(getString(R.string.scanImageFolder_Delete_Title)
                        .toString());
                // Not cancelable, so the user must press one of the two buttons, and each of them
                // resets isStartLongClick.
                builder.setCancelable(false);
                builder.setPositiveButton(getString(R.string.scan_OK_Title_Btn)
                        .toString(),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Type 0 with the folder ID matches the type 0 that
                        // getScanImageFolderOrFileData uses to list folders. The helper and
                        // database are opened just for this delete and closed before the reload.
                        dbHelper = new CustomDatabaseHelper(ActivityScanImageFolderListView.this);
                        db = dbHelper.getReadableDatabase();
                        delete_State = dbHelper.deleteTableData(db, 0,
                                ScanVariables.currentScanImageFolderID, null, null);
                        db.close();
                        dbHelper.close();
                        // The reload comes after closing because getScanImageFolderFromDB replaces
                        // dbHelper and db with fresh instances of its own.
                        getScanImageFolderFromDB();
                        CommonVariables.isStartLongClick = false;
                    }
                });
                builder.setNegativeButton(
                        getString(R.string.scan_Cancel_Title_Btn).toString(),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                CommonVariables.isStartLongClick = false;
                            }
                        }).show();
                return delete_State;
            }
        });

        // NFC
        if (CommonVariables.isStartNFC) {
            // Only prepares the adapter, the pending intent and the filters; dispatch itself is
            // switched on in onResume.
            nfcInit();
        }

        // When connected, shows the name with the connected layout and icon; otherwise the name is
        // still shown if one is known, with the not-connected layout and icon.
        if (CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
            setPrinterName();
            setPrinterStatus(PRINTER_STATUS_CONNECTED);
            mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
        } else {
            if (CommonVariables.gAPPCurrentUsePrinterName != null) {
                setPrinterName();
            }
            setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED);
            mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
        }
    }

    /**
     * Runs after onCreate and on every return to this screen: registers this activity as current
     * again, reloads the folders, and enables NFC foreground dispatch.
     */
    @Override
    protected void onResume() {
        super.onResume();
        CommonVariables.activity = this;
        CommonVariables.gAPPCurrentActivity = this;
        CommonVariables.gAPPCurrentActivityName= CommonFunction.getCurrentActivityName(this);
        // Update when return to the Activity
        getScanImageFolderFromDB();
        // NFC
        if (CommonVariables.isStartNFC && CommonVariables.isDeviceSupportNFC) {
            // isDeviceSupportNFC is set by nfcInit, which fills nfcAdapter, pendingIntent, filters
            // and techLists before setting the flag to true.
            nfcAdapter.enableForegroundDispatch(this, pendingIntent, filters, techLists);
        }
    }

    /**
     * Receives NFC tag intents delivered through the SINGLE_TOP pending intent built in nfcInit.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (CommonVariables.isStartNFC) {
            ReadNFC readNFC = new ReadNFC();
            String[] printerResult = readNFC.readNFCTag(intent);
            // Read NFC information,
            if (printerResult != null && printerResult[0].indexOf("/") >= 0) {
                // Wifi-Direct  series number
                CommonVariables.printerSeriesType = printerResult[0].substring(0, printerResult[0].indexOf("/"));
                // Wifi-Direct  Mac Address
                CommonVariables.printerMACAddress = printerResult[0].substring(printerResult[0].indexOf("/") + 1, printerResult[0].length()).toLowerCase(Locale.getDefault());
                // Connect type 连接类型
                CommonVariables.printerNetWorkType = "NFC-WiFi-Direct";
                // Only printerResult[0] is read, and a value without "/" is ignored. For
                // "X100/AA:BB:CC:DD:EE:FF", the text before the first slash gives "X100" and the
                // text after it gives "aa:bb:cc:dd:ee:ff", lowercased with the default locale.
                CommonVariables.printerSeriesModelNumber = printerResult[0].substring(0, printerResult[0].indexOf("/"));
                CommonVariables.printerIPAddressORMACAddress = printerResult[0].substring(printerResult[0].indexOf("/") + 1, printerResult[0].length()).toLowerCase(Locale.getDefault());
                /******** Add Default ability to read the NFC information ********/
                if (CommonVariables.printerList.size() != 0) {
                    CommonVariables.printerList.clear();
                }
                // The capability list is reset to exactly Print, Scan and Fax for a printer found
                // by NFC.
                CommonVariables.printerList.add("Print");
                CommonVariables.printerList.add("Scan");
                CommonVariables.printerList.add("Fax");

                // Wi-Fi is switched on if it is off, since the tag fields set above mark the
                // printer as an NFC-WiFi-Direct connection.
                WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
                if (!wifiManager.isWifiEnabled()) {
                    wifiManager.setWifiEnabled(true);
                }
            }
        }

    }

    /**
     * Binds the action bar views that setPrinterName and setPrinterStatus use, and makes the
     * printer area start a device search.
     */
    private void _onCreateInitActionBar() {
        mPrinterViewLayout = (ConstraintLayout)findViewById(R.id.printer_view_layout);
        mPrinterViewTextView = (TextView)findViewById(R.id.printer_view_tv);
        mHelpButton = (ImageButton)findViewById(R.id.actionbar_help_btn);
        mPrinterStatusImageView = (ImageView)findViewById(R.id.printer_view_iv);

        // set printer view (printer status, printer name, printer ip, printer mac)
        mPrinterViewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Start a printer search unless one is already running
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mPrinterViewLayout click.");
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "是否正在搜索打印机功能(true:正在搜索, false:未搜索), mSearchingPrintDevicesBooleaan:" + mSearchingPrintDevicesBooleaan);
                // The flag is set on the UI thread before the thread starts, so any tap before the
                // thread clears it is ignored.
                if (mSearchingPrintDevicesBooleaan == false) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"启动搜索打印机功能.");
                    setPrinterStatus(PRINTER_STATUS_SEARCHING);
                    mSearchingPrintDevicesBooleaan = true;
                    // The search runs off the UI thread because it sleeps for up to about ten
                    // seconds while waiting for Wi-Fi.
                    new ixteMexDevicesThread().start();
                }
            }
        });
    }

    /**
     * Binds the outer status area and the three state layouts that setPrinterStatus toggles; it
     * must run before any setPrinterStatus call.
     */
    private void _onCreateInitPrinterStatus() {
        mPrinterStatusLayout = (ConstraintLayout)findViewById(R.id.printer_status_layout);
        mPrinterStatusNotConnectedLayout = (ConstraintLayout)findViewById(R.id.printer_status_not_connected_layout);
        mPrinterStatusSearchingLayout = (ConstraintLayout)findViewById(R.id.printer_status_searching_layout);
        mPrinterStatusConnectedLayout = (ConstraintLayout)findViewById(R.id.printer_status_connected_layout);
        mPrinterStatusSearchingLayout.setOnClickListener(mOnClickLisnter);
        mPrinterStatusConnectedLayout.setOnClickListener(mOnClickLisnter);
    }

    /**
     * Resets the status area to 114dp and hides all three layouts, then shows the one matching
     * status. Connected also shrinks the area to 54dp, and an unknown code leaves everything
     * hidden at 114dp.
     */
    public void setPrinterStatus(int status) {
        //Set the display and hide the right printer
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)mPrinterStatusLayout.getLayoutParams();
        params.height = DensityUtils.dp2px(this, 114);
        mPrinterStatusLayout.setLayoutParams(params);
        mPrinterStatusNotConnectedLayout.setVisibility(View.INVISIBLE);
        mPrinterStatusSearchingLayout.setVisibility(View.INVISIBLE);
        mPrinterStatusConnectedLayout.setVisibility(View.INVISIBLE);

        // The searching image gets an auto-playing animated controller, loaded from an app
        // resource URI, on every call whatever the status.
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) findViewById(R.id.printer_status_searching_iv);
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true)
                .setUri(Uri.parse("res://" + getPackageName() + "/2131230896")).build();
        simpleDraweeView.setController(controller);

        switch (status) {
            //Show is not connected
            case PRINTER_STATUS_NOT_CONNECTED:
                mPrinterStatusNotConnectedLayout.setVisibility(View.VISIBLE);
                break;
            //Show is searching, use the status light printer is invisible
            case PRINTER_STATUS_SEARCHING:
                mPrinterStatusSearchingLayout.setVisibility(View.VISIBLE);
                simpleDraweeView.setController(controller);
                // Only this branch makes the outer status layout visible; the other branches leave
                // its visibility as it was.
                mPrinterStatusLayout.setVisibility(View.VISIBLE);
                break;
            //显示已连接
            case PRINTER_STATUS_CONNECTED:
                mPrinterStatusConnectedLayout.setVisibility(View.VISIBLE);
                // Shrink the status layout height
                params.height = DensityUtils.dp2px(this, 54);
                mPrinterStatusLayout.setLayoutParams(params);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Runs before onResume when coming back from another screen. It refreshes the status and name,
     * and shows the connected toast once, clearing gConnectedToast so later restarts stay silent.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
            setPrinterStatus(PRINTER_STATUS_CONNECTED);
            mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
            setPrinterName();
            if (CommonVariables.gConnectedToast) {
                Toast.makeText(getApplication(),
                        getApplication().getString(R.string.tip_printer_connected), Toast.LENGTH_LONG).show();
                CommonVariables.gAlreadyConnected = true;
                CommonVariables.gConnectedToast = false;
            }
        } else {
            setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED);
            mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
        }
    }

    /**
     * IsHome marks every saved state, so onCreate can tell a restored instance from a fresh
     * launch.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("IsHome", true);
        super.onSaveInstanceState(outState);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    /**************data**************/
    /*****************读取数据库*************/
    private void getScanImageFolderFromDB(){
        // Reloads every folder. For each row of the type-0 query it counts and reads the type-1
        // rows keyed by the folder ID to get the file count and the first file's path, builds an
        // item, then closes everything and sets a new adapter.
        Cursor cursor;
        // 先看数组中是否有数据，有，清空。
        if( scanImageFolderArrayList != null ){
            // Clearing first keeps a reload from duplicating rows, and reusing the same list keeps
            // click positions lined up with it.
            scanImageFolderArrayList.clear();
        }
        // 读取数据库中是否有数据，有，读取至数组。
        dbHelper = new CustomDatabaseHelper(ActivityScanImageFolderListView.this);
        // A fresh helper and database for each reload; both are closed and set to null at the end
        // of the method.
        db = dbHelper.getReadableDatabase();
        cursor = dbHelper.getScanImageFolderOrFileData(db, 0, null);
        {
            // Column 0 of each folder row is its ID and keys both file queries; columns 1 and 2 go
            // into the item as its name and number.
            scanImageFolderTotal = cursor.getCount();
            ScanImageFolderItem siFolderItem = null;
            // moveToFirst before the loop and moveToNext at the end of each pass step through
            // exactly scanImageFolderTotal rows.
            cursor.moveToFirst();
            for(int folderFor=0; folderFor < scanImageFolderTotal; folderFor++) {
                int countItem = dbHelper.getScanImageFolderOrFileCount(db, 1,
                        cursor.getString(0));
                Cursor mIntoCursor = dbHelper.getScanImageFolderOrFileData(
                        db, 1, cursor.getString(0));
                // Only the first file row is used, joining column 3 and column 2 with no
                // separator: "A/" and "b" give "A/b". A folder with no files gets a null path
                // rather than the previous folder's.
                if(mIntoCursor.getCount() != 0) {
                    mIntoCursor.moveToFirst();
                    scanimage_file_path_In = null;
                    scanimage_file_path_In = mIntoCursor.getString(3) + mIntoCursor.getString(2);
                }else{
                    scanimage_file_path_In = null;
                }
                if (mIntoCursor != null) {
                    mIntoCursor.close();
                }
                // The file count is stored as text, so a folder with 3 file rows shows "3".
                siFolderItem = new ScanImageFolderItem(
                        cursor.getString(0), // Album ID
                        null,              // faceBitmap
                        cursor.getString(1), // Album name
                        cursor.getString(2), // Album number
                        String.valueOf(countItem), scanimage_file_path_In
                );
                scanImageFolderArrayList.add(siFolderItem);
                cursor.moveToNext();
            }
        }
        // An empty result picks an empty-state view from the default locale: zh-CN shows the
        // mNofolder text, zh-TW a drawn background, en, de, fr, it and ru their own backgrounds,
        // and any other language the English one; other zh countries get none.
        if(scanImageFolderTotal == 0) {
            Locale locale = Locale.getDefault();
            String language = locale.getLanguage();
            String country = locale.getCountry().toLowerCase();
            if("zh".equals(language)) {
                if(country.equals("cn")){
                    mNofolder.setVisibility(View.VISIBLE);
                } if(country.equals("tw")) {
                    scanImageFolderListView.setBackgroundResource(R.drawable.nofile_tw);
                }
            }else {
                if(language.equals("en")) {
                    scanImageFolderListView.setBackgroundResource(R.drawable.nofile_en);
                }else if(language.equals("de")) {
                    scanImageFolderListView.setBackgroundResource(R.drawable.nofile_de);
                }else if(language.equals("fr")) {
                    scanImageFolderListView.setBackgroundResource(R.drawable.nofile_fr);
                }else if(language.equals("it")) {
                    scanImageFolderListView.setBackgroundResource(R.drawable.nofile_it);
                }else if(language.equals("ru")) {
                    scanImageFolderListView.setBackgroundResource(R.drawable.nofile_ru);
                }else {
                    scanImageFolderListView.setBackgroundResource(R.drawable.nofile_en);
                }
            }
        }else{
            mNofolder.setVisibility(View.INVISIBLE);
        }
        // The folder cursor is closed only after the loop, since every pass reads its column 0.
        if (cursor != null) {
            cursor.close();
        }
        if (db != null) {
            db.close();
            db = null;
        }
        if (dbHelper != null) {
            dbHelper.close();
            dbHelper = null;
        }
        // A new adapter on each reload, given the list view and mNofolder as well as the items.
        siFolderListViewAdapter =
                new ScanImageFolderListviewAdapter(ActivityScanImageFolderListView.this,
                        scanImageFolderArrayList, scanImageFolderListView, mNofolder);
        scanImageFolderListView.setAdapter(siFolderListViewAdapter);
        scanImageFolderListView.destroyDrawingCache();
    }

    // ----------start NFC---------//
    private void nfcInit() {
        // A null default adapter means the device has no NFC; the global flag records that and the
        // dispatch fields stay null.
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if (nfcAdapter == null) {
            CommonVariables.isDeviceSupportNFC = false;
            return;
        } else {
            CommonVariables.isDeviceSupportNFC = true;
        }

        // SINGLE_TOP keeps a tag scan from stacking a new copy of this activity; the tag intent
        // comes back through onNewIntent.
        pendingIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
        filter = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);

        try {
            // The wildcard MIME type matches NDEF messages of any type; addDataType throws a
            // checked exception, so it must be caught.
            filter.addDataType("*/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            e.printStackTrace();
        }
        filters = new IntentFilter[]{filter};
        // Each inner array is one tech combination, so a tag offering any one of NfcA, NfcF, NfcB
        // or NfcV is dispatched here.
        techLists = new String[][]{new String[]{NfcA.class.getName()},
                {NfcF.class.getName()},
                {NfcB.class.getName()},
                {NfcV.class.getName()}
        };
    }

    public ListView getScanImageFolderListView() {
        return scanImageFolderListView;
    }

    // set printer name
    public void setPrinterName() {
        // Writes two lines: a label, then gAPPCurrentUsePrinterIPOrMAC. Modes 0 and 2 use the
        // printer name as the label, and other modes use the Wi-Fi SSID. A name over 16 characters
        // is cut to its first 16 plus "..." only in mode 0, so "ABCDEFGHIJKLMNOPQRST" shows as
        // "ABCDEFGHIJKLMNOP...". Nothing changes when the name is null.
        if (CommonVariables.gAPPCurrentUsePrinterName != null) {
            if (CommonVariables.gAPPCurrentUsePrinterName.length() <= 16) {
                if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 0) {
                    mPrinterViewTextView.setText(CommonVariables.gAPPCurrentUsePrinterName + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                } else if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 2) {
                    mPrinterViewTextView.setText(CommonVariables.gAPPCurrentUsePrinterName + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                } else {
                    mPrinterViewTextView.setText(CommonVariables.gAPPCurrentPrinterUseWiFiSSID + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                }
            } else {
                if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 0) {
                    mPrinterViewTextView.setText(CommonVariables.gAPPCurrentUsePrinterName.substring(0, 16) + "..." + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                } else if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 2) {
                    mPrinterViewTextView.setText(CommonVariables.gAPPCurrentUsePrinterName + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                } else {
                    // The SSID is read only in this branch and the last one above; a null SSID is
                    // concatenated as the text "null".
                    String ssid = CommonVariables.gAPPCurrentPrinterUseWiFiSSID;
                    // Only shorten the SSID when it is itself longer than 16 characters
                    mPrinterViewTextView.setText((ssid != null && ssid.length() > 16 ? ssid.substring(0, 16) + "..." : ssid) + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                }
            }
        }
    }

    /*--Thread that searches for printer devices--*/
    public class ixteMexDevicesThread extends Thread {
        /**
         * Turns Wi-Fi on and polls its state once a second, for at most ten checks, then runs the
         * device searches. If Wi-Fi is not enabled by the tenth check, it posts the no-network
         * dialog and stops.
         */
        @Override
        public void run() {
            super.run();

            try {
                PTWifiManager ptWifiManager = new PTWifiManager(getApplicationContext());
                ptWifiManager.openDeviceWIFI();

                try {
                    int count = 0;

                    do {
                        // The sleep comes first, so the earliest check happens about one second
                        // after openDeviceWIFI.
                        Thread.sleep(1000);
                        ptWifiManager.getWifiState();
                        count++;
                        //For debugging
                        if (CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLING) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==0，Wifi正在关闭");
                        } else if (CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLED) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==1，Wifi已经关闭");
                        } else if (CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLING) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==2，Wifi正在开启");
                        } else if (CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==3，Wifi已经开启");
                            // Only the enabled state ends the wait; the other states are just
                            // logged.
                            break;
                        }

                        //设置的最长时限已经到了
                        if (count >= 10) {
                            // count rises once per pass before this test, so the tenth check that
                            // is not enabled, about ten seconds in, ends the thread. The dialog
                            // goes through a Handler because this code is not on the UI thread.
                            mSearchingPrintDevicesBooleaan = false;//为下次搜索做准备
                            // Message 0 is the only code showAlertDialogHandler acts on.
                            showAlertDialogHandler.sendEmptyMessage(0);//提示打开Wifi
                            return;
                        }
                    } while (true);
                } catch (Exception e) {
                    // An interrupted sleep or any other exception while waiting ends the thread
                    // before any search starts.
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                    e.printStackTrace();
                    return;
                }

                IxteMexDevicesPresenter searchDevicesDriver =
                        new IxteMexDevicesPresenter(getApplicationContext());
                // The first search runs only when the utility check allows it; the soft-AP search
                // runs after it in every case.
                if (IxteMexUtilityPresenter.checkWheterStartUpBonjourIxteMexDevices()) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "需要启动搜索Bonjour打印机设备");
                    searchDevicesDriver.searchBonjourPrinterDevices();
                }
                searchDevicesDriver.searchSoftAPPrinterDevices();

                ixteMexDevicesBoolean = false;

                while (ixteMexDevicesBoolean) {
                }
                // The search flag is cleared here only when checkAllowAccessExpectUI allows it for
                // the current activity and the given screen name.
                if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null)) {
                    mSearchingPrintDevicesBooleaan = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * A Handler built with no arguments binds to the looper of the thread that creates it. This
     * activity is constructed on the UI thread, so the search thread can post here to change
     * views.
     */
    public Handler showAlertDialogHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // Switches the printer area from searching back to not connected before showing
                // the prompt.
                setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED);
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ActivityScanImageFolderListView.this);
                dialogBuilder.setTitle(getString(R.string.tips_msg).toString());
                dialogBuilder.setMessage(getString(R.string.nonetwork_msg).toString());
                AlertDialog dialog = dialogBuilder.create();
                // The prompt has no buttons, so it is closed by touching outside it or with Back.
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
            }
        }
    };

    public Handler connectShowHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            boolean status = false;
            if (msg.what == 0) {
                status = WiFiDirect.connectDirectStatus;
            }
        }
    };
}
