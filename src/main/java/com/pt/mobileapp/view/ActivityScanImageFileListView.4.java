package com.pt.mobileapp.view;

import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.nfc.NfcAdapter;
import android.os.CountDownTimer;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.bean.dialogbean.DialogBean;
import com.pt.mobileapp.bean.scanbean.ScanVariables;
import com.pt.mobileapp.model.databasemodel.CustomDatabaseHelper;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.sharepresenter.ShareManager;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists scanned files read from the database and lets the user print, share or delete a selection.
 * The selection itself is kept in static CommonVariables lists rather than in this activity.
 */
public class ActivityScanImageFileListView extends AppCompatActivity implements IMainActivity{
    public static String TAG = "ActivityScanImageFileListView";

    private ImageView mActionbarBackBtn;
    private TextView mCancelButton;
    private Button mScanButton;
    private ImageButton mPrintButton;
    private ImageButton mShareButton;
    private ImageButton mDeleteButton;
    private ConstraintLayout mBottomLayout;//底部按钮组件的layout
    private ConstraintLayout  mBottomLayout1;
    private ConstraintLayout mSubBottomLayout2;
    private ImageButton mQRButton;
    private TextView mQRTip;
    private ImageButton mShareButton1;
    private ImageButton mDeleteButton1;
    private ArrayList<ScanImageFileItem> scanImageFileArrayList;
    private ListView scanImageListView;//the listview of scan image files
    private TextView mNoFile;//no image file tip textview
    private Dialog dialog;//弹出框
    private ScanImageFileListviewAdapter siFileListViewAdapter = null;

    private CustomDatabaseHelper dbHelper;
    private SQLiteDatabase db;
    /**
     * IDs of the database rows removed when a delete is confirmed; emptied after the deletes run.
     */
    private ArrayList<String> ScanImagesFileID = new ArrayList<String>();
    private View.OnClickListener mOnClickLisnter;

    private ImageView mPrinterStatusImageView;
    private CountDownTimer timer;
    private NfcAdapter nfcAdapter;
    int selectPos = -1;
    int pdfCount;//记录pdf的数量
    int jpgCount;//记录jpg的数量
    @Override
    protected void onPause() {
        super.onPause();
        // Nulling the timer matters because onRestart uses the null check to tell whether a timer
        // was still pending.
        if(timer != null){
            timer.cancel();
            timer = null;
        }


        // Runs only when both NFC flags hold; in that case nfcAdapter must be non-null or this
        // call throws a NullPointerException.
        if (CommonVariables.isStartNFC && CommonVariables.isDeviceSupportNFC) {
            nfcAdapter.disableForegroundDispatch(this);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        CommonVariables.gAPPCurrentRunningUI = "ActivityScanImageFileListView";
        new updateAPPCurrentUsePrinterConnectStatus().start();
        // While the search count is positive, the timer is left as it is and status 1 is shown.
        if(CommonVariables.gSearchingPrintDevicesCount > 0){
            setPrinterStatus(1);
        }else{
            if(timer != null){
                timer.cancel();
                timer = null;
                // The search time goes back to 11000 only when a pending timer was cancelled here.
                CommonVariables.gSearchingPrintTime = 11000;
            }
            if(CommonVariables.gAPPCurrentUsePrinterConnectStatus){
                setPrinterStatus(2);
                mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                setPrinterName();
                // gConnectedToast is turned into gAlreadyConnected and cleared, so it is consumed
                // at most once.
                if(CommonVariables.gConnectedToast){
                    CommonVariables.gAlreadyConnected = true;
                    CommonVariables.gConnectedToast = false;
                }
            }else {
                updateUIHandler.sendEmptyMessage(0);
            }
        }

    }

    private void initView() {
        scanImageListView = (ListView)findViewById(R.id.scanimage_file_listview_Lv);
        this.mNoFile =(TextView)findViewById(R.id.NoFile);
        scanImageFileArrayList = new ArrayList<ScanImageFileItem>();
        this.mActionbarBackBtn = (ImageView)findViewById(R.id.actionbar_back_btn);
        this.mActionbarBackBtn.setVisibility(View.VISIBLE);
        this.mCancelButton = (TextView)findViewById(R.id.scan_file_listview_cancel);
        this.mScanButton = (Button)findViewById(R.id.start_scan_btn);
        this.mPrintButton = (ImageButton)findViewById(R.id.scan_image_print);
        this.mShareButton = (ImageButton)findViewById(R.id.scan_image_share_to_mail);
        this.mDeleteButton= (ImageButton)findViewById(R.id.scan_image_delete);
        this.mBottomLayout =(ConstraintLayout)findViewById(R.id.btm_layout);
        this.mBottomLayout1 = (ConstraintLayout)findViewById(R.id.btm_sub_layout);
        this.mQRButton = (ImageButton)findViewById(R.id.actionbar_help_btn);
        this.mQRTip = (TextView) findViewById(R.id.actionbar_qr_tip);
        this.mShareButton1 = (ImageButton)findViewById(R.id.scan_image_share_to_mail1);
        this.mDeleteButton1 = (ImageButton)findViewById(R.id.scan_image_delete1);
        this.mSubBottomLayout2 = (ConstraintLayout)findViewById(R.id.btm_sub_layout1);

        // The sub-layout starts hidden; the cancel button and a confirmed delete hide it again and
        // show the scan button.
        this.mBottomLayout1.setVisibility(View.GONE);

        // initListener must run before initView, because these calls copy the current value of
        // mOnClickLisnter. If it is still null, every button here gets no click handler.
        this.mQRButton.setOnClickListener(mOnClickLisnter);
        this.mQRTip.setOnClickListener(mOnClickLisnter);
        this.mActionbarBackBtn.setOnClickListener(mOnClickLisnter);
        this.mScanButton.setOnClickListener(mOnClickLisnter);
        this.mPrintButton.setOnClickListener(mOnClickLisnter);
        this.mShareButton.setOnClickListener(mOnClickLisnter);
        this.mDeleteButton.setOnClickListener(mOnClickLisnter);
        this.mCancelButton.setOnClickListener(mOnClickLisnter);
        this.mShareButton1.setOnClickListener(mOnClickLisnter);
        this.mDeleteButton1.setOnClickListener(mOnClickLisnter);
    }
    private void initListener(){
        mOnClickLisnter = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ActivityScanImageFileListView.this.mActionbarBackBtn == view){
                    finish();
                    Log.i(ActivityScanImageFileListView.TAG, "mActionbarBackBtn click");
                }else if(ActivityScanImageFileListView.this.mScanButton == view){
                    gotoScan();
                }else if(ActivityScanImageFileListView.this.mQRButton == view){
                    // These flags are set even when the early return below is taken.
                    CommonVariables.mQRButtonBoolean = true;
                    CommonVariables.gIsAPPCallSystemActivity = false;
                    if(CommonVariables.gIsShowQRActivityBoolean){
                        return;
                    }else{
                        CommonFunction.queryWifiStateThread(ActivityScanImageFileListView.this);
                        if(CommonVariables.gCurrentSystemWiFiState){
                            CommonVariables.gSettingWifiDialogShowing = false;
                            CommonFunction.scanFitPermission(ActivityScanImageFileListView.this );
                        }else{
                            CommonFunction.showSystemWifiSettingDia(ActivityScanImageFileListView.this);
                        }
                    }
                }else if(ActivityScanImageFileListView.this.mQRTip == view){
                    // The tip text forwards to the QR button so both run the same checks.
                    mQRButton.performClick();
                }else if(ActivityScanImageFileListView.this.mPrintButton == view){
                    // only all-image selections or a single PDF can be printed
                    if (jpgCount == CommonVariables.scanImageFileChoosePath.size()
                            || (pdfCount < 2 && pdfCount == CommonVariables.scanImageFileChoosePath.size())) {
                        // For example, three images selected give jpgCount 3, equal to size 3, so
                        // they print. One PDF gives pdfCount 1, equal to size 1, so it prints. Two
                        // PDFs, or one PDF plus one image, fall through to the dialog below.
                        gotoPrint(selectPos, 1);
                    } else {
                        // When nothing is selected, no dialog is shown at all.
                        if(CommonVariables.scanImageFileChoosePath.size() > 0){
                            DialogBean tiDialogObject = new DialogBean();
                            tiDialogObject.setCancelable(true);
                            tiDialogObject.setOutCancelable(false);
                            tiDialogObject.setTitle(getString(R.string.tips_msg));
                            tiDialogObject.setContent("PDF格式文档不能进行多选操作");
                            tiDialogObject.setRightButtonText(getString(R.string.scan_OK_Title_Btn));
                            tiDialogObject.setButtonType(DialogBean.DialogButtonType.OneButton);
                            tiDialogObject.setLayoutResID(R.layout.my_dialog);
                            tiDialogObject.setListener(new DialogBean.DialogClickListener() {
                                @Override
                                public void onClick(int buttonIndex) {
                                    switch (buttonIndex) {
                                        // Index 2 is the right-hand button, the only one a
                                        // OneButton dialog has.
                                        case 2:  //right button
                                            dialog.dismiss();
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            });
                            // Any earlier dialog is cancelled first so only one is open. The click
                            // listener always acts on whichever dialog the field holds when a
                            // button is pressed.
                            if(dialog != null){
                                dialog.cancel();
                                dialog = null;
                            }
                            dialog = new GlobleDialog(ActivityScanImageFileListView.this, R.style.theme_dialog_alert, tiDialogObject);
                            dialog.show();
                        }

                    }

                }else if(ActivityScanImageFileListView.this.mShareButton == view){
                    // The tests run in order, so one PDF plus one image has jpgCount 1 and goes to
                    // shareSingleImage. Any other mix goes to shareImages.
                    if (pdfCount == 1 && jpgCount == 0)
                        ShareManager.getInstance().shareSinglePDF(ActivityScanImageFileListView.this);
                    else if (jpgCount == 1)
                        ShareManager.getInstance().shareSingleImage(ActivityScanImageFileListView.this);
                    else ShareManager.getInstance().shareImages(ActivityScanImageFileListView.this);
                }else if(ActivityScanImageFileListView.this.mDeleteButton == view){
                    if(CommonVariables.scanImageFileChoosePath.size() > 0){
                        DialogBean tiDialogObject = new DialogBean();
                        tiDialogObject.setCancelable(true);
                        tiDialogObject.setOutCancelable(false);
                        tiDialogObject.setTitle(getString(R.string.tips_msg));
                        tiDialogObject.setContent(getString(R.string.scanImageFile_Delete_Title));
                        tiDialogObject.setLeftButtonText(getString(R.string.scan_OK_Title_Btn));
                        tiDialogObject.setRightButtonText(getString(R.string.scan_Cancel_Title_Btn));
                        tiDialogObject.setButtonType(DialogBean.DialogButtonType.TwoButton);
                        tiDialogObject.setLayoutResID(R.layout.my_dialog);
                        tiDialogObject.setListener(new DialogBean.DialogClickListener() {
                            @Override
                            public void onClick(int buttonIndex) {
                                switch (buttonIndex) {
                                    case 0:  //点击OK按钮
                                        dialog.dismiss();
                                        List<Boolean> mList = new ArrayList<Boolean>();
                                        dbHelper = new CustomDatabaseHelper(ActivityScanImageFileListView.this);
                                        db = dbHelper.getReadableDatabase();
                                        // One deleteTableData call is made per stored ID. An empty
                                        // ID list deletes nothing, but the list is still reloaded
                                        // below.
                                        for (int index = 0; index < ScanImagesFileID.size(); index++) {
                                            mList.add(dbHelper.deleteTableData(db, 1, null, ScanImagesFileID.get(index), null));
                                        }
                                        ScanVariables.isOpenScanImageFileCheckBox = false;
                                        // The checkbox flag is cleared before the reload so the
                                        // rebuilt rows come back out of selection mode.
                                        getScanImageFileFromDB();
                                        // getItemPosition returns a two-element array used as
                                        // position and top offset, so the list keeps its scroll
                                        // place after the reload.
                                        int[] itemPosArray = siFileListViewAdapter.getItemPosition();
                                        scanImageListView.setSelectionFromTop(itemPosArray[0],itemPosArray[1]);
                                        CommonVariables.isStartLongClick = false;
                                        mBottomLayout1.setVisibility(View.GONE);
                                        mScanButton.setVisibility(View.VISIBLE);
                                        // The shared selection lists and the ID list are emptied
                                        // only after the delete loop, since that loop reads
                                        // ScanImagesFileID.
                                        CommonVariables.gPrintFaxJobPath.clear();
                                        CommonVariables.gPrintFaxPreviewJobPath.clear();
                                        CommonVariables.scanImageFileChoosePath.clear();
                                        ScanImagesFileID.clear();
                                        break;
                                    case 2://cancel
                                        dialog.cancel();
                                        // Cancelling resets isStartLongClick just as a confirmed
                                        // delete does.
                                        CommonVariables.isStartLongClick = false;
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                        if(dialog != null){
                            dialog.cancel();
                            dialog = null;
                        }
                        dialog = new GlobleDialog(ActivityScanImageFileListView.this, R.style.theme_dialog_alert, tiDialogObject);
                        dialog.show();
                    }
                }else if(ActivityScanImageFileListView.this.mShareButton1 == view){
                    // The second share button hands the whole selection to shareFiles without the
                    // PDF and image counts used above.
                    ShareManager.getInstance().shareFiles(ActivityScanImageFileListView.this);
                }else if(ActivityScanImageFileListView.this.mDeleteButton1 == view){
                    if(CommonVariables.scanImageFileChoosePath.size() > 0){

                        DialogBean tiDialogObject = new DialogBean();
                        tiDialogObject.setCancelable(true);
                        tiDialogObject.setOutCancelable(false);
                        tiDialogObject.setTitle(getString(R.string.tips_msg));
                        tiDialogObject.setContent(getString(R.string.scanImageFile_Delete_Title));
                        tiDialogObject.setLeftButtonText(getString(R.string.scan_OK_Title_Btn));
                        tiDialogObject.setRightButtonText(getString(R.string.scan_Cancel_Title_Btn));
                        tiDialogObject.setButtonType(DialogBean.DialogButtonType.TwoButton);
                        tiDialogObject.setLayoutResID(R.layout.my_dialog);
                        tiDialogObject.setListener(new DialogBean.DialogClickListener() {
                            @Override
                            public void onClick(int buttonIndex) {
                                switch (buttonIndex) {
                                    case 0:  //点击OK按钮
                                        dialog.dismiss();
                                        List<Boolean> mList = new ArrayList<Boolean>();
                                        dbHelper = new CustomDatabaseHelper(ActivityScanImageFileListView.this);
                                        db = dbHelper.getReadableDatabase();
                                        for (int index = 0; index < ScanImagesFileID.size(); index++) {
                                            mList.add(dbHelper.deleteTableData(db, 1, null, ScanImagesFileID.get(index), null));
                                        }
                                        ScanVariables.isOpenScanImageFileCheckBox = false;
                                        getScanImageFileFromDB();
                                        int[] itemPosArray = siFileListViewAdapter.getItemPosition();
                                        scanImageListView.setSelectionFromTop(itemPosArray[0],itemPosArray[1]);
                                        CommonVariables.isStartLongClick = false;
                                        mBottomLayout1.setVisibility(View.GONE);
                                        mScanButton.setVisibility(View.VISIBLE);
                                        CommonVariables.gPrintFaxJobPath.clear();
                                        CommonVariables.gPrintFaxPreviewJobPath.clear();
                                        CommonVariables.scanImageFileChoosePath.clear();
                                        ScanImagesFileID.clear();
                                        break;
                                    case 2://cancel
                                        dialog.cancel();
                                        CommonVariables.isStartLongClick = false;
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                        if(dialog != null){
                            dialog.cancel();
                            dialog = null;
                        }
                        dialog = new GlobleDialog(ActivityScanImageFileListView.this, R.style.theme_dialog_alert, tiDialogObject);
                        dialog.show();
                    }
                }else if(ActivityScanImageFileListView.this.mCancelButton == view){
                    // Leaves selection mode, reloads the list and empties the shared path lists.
                    mBottomLayout1.setVisibility(View.GONE);
                    mScanButton.setVisibility(View.VISIBLE);
                    ScanVariables.isOpenScanImageFileCheckBox = false;
                    getScanImageFileFromDB();
                    CommonVariables.gPrintFaxJobPath.clear();
                    CommonVariables.gPrintFaxPreviewJobPath.clear();
                    CommonVariables.scanImageFileChoosePath.clear();
                }
            }
        };
    }

}
