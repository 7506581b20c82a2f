package com.pt.mobileapp.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.bean.dialogbean.DialogBean;
import com.pt.mobileapp.bean.scanbean.ScanVariables;
import com.pt.mobileapp.model.databasemodel.CustomDatabaseHelper;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.searchdevicepresenter.IxteMexDevicesPresenter;
import com.pt.mobileapp.presenter.sharepresenter.ShareManager;
import com.pt.mobileapp.presenter.utility.PopupList;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen that lists saved scan files (images and PDFs) and lets the user preview, print, share,
 * delete or multi-select them. Much of its state lives in CommonVariables and ScanVariables
 * globals, which other screens also read and clear.
 */
public class ActivityScanImageFileListView extends AppCompatActivity implements IMainActivity {

    private ListView scanImageListView;
    private Button mScanButton;
    private int scanImageFileisChoose=0;
    private ConstraintLayout mBottomLayout,mBottomLayout1,mSubBottomLayout2;
    private ScanImageFileListviewAdapter siFileListViewAdapter = null;
    private ArrayList<ScanImageFileItem> scanImageFileArrayList;
    private CustomDatabaseHelper dbHelper;
    private SQLiteDatabase db;
    private ImageView mPrinterStatusImageView;
    private float mRawX, mRawY;
    private PdfBitmapThread pdfBitmapThread = null;
    private ProgressDialog progressDlg = null;
    /**
     * Static, so it is shared by every instance of this screen. The back key sets it while a PDF
     * is loading, and it is reset to false before each new PDF load starts.
     */
    public static boolean cancelSearchFile = false;
    private Message msgCancelGenBitmap = null;
    String mDocumentName = null;
    String mDocumentPath = null;
    private List<String> popupMenuItemList = new ArrayList<>();
    /**
     * These hold the counts from the most recent multi-select tap. The deselect branch reads
     * pdfCount before it is recounted, so there it still reflects the previous selection.
     */
    int jpgCount, pdfCount;
    private boolean isLongClick = false;
    private ArrayList<String> ScanImagesFileID = new ArrayList<>();
    private Dialog dialog;
    /**
     * Stays -1 until a popup menu entry is picked.
     */
    int selectPos = -1;
    private IxteMexDevicesPresenter mIxteMexDevicesPresenterQR = null;

    public HandlerNew handler1 = new HandlerNew();

    @SuppressLint("InlinedApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sets the globals that identify the screen currently in front.
        CommonVariables.gAPPCurrentRunningUI = "ActivityScanImageFileListView";
        CommonVariables.isFirstTimeEnterCurrentUI = true;
        mIxteMexDevicesPresenterQR = new IxteMexDevicesPresenter(this.getApplicationContext(), ActivityScanImageFileListView.this);

        CommonVariables.activity = ActivityScanImageFileListView.this;

        // This message is sent when progressDlg is cancelled, and handler1 then runs the Runnable.
        // It empties the shared preview and job lists, closes the dialog and tells the PDF thread
        // to stop by setting shouldCancel and clearing nextPath.
        msgCancelGenBitmap = Message.obtain(handler1, new Runnable() { //生成预览图片是否取消对话框
            @Override
            public void run() {
                try {
                    CommonVariables.gPrintFaxPreviewJobBitmap.clear();
                    CommonVariables.gPrintFaxPreviewJobPath.clear();
                    CommonVariables.gPrintFaxJobPath.clear();
                    progressDlg.dismiss();
                    pdfBitmapThread.shouldCancel = true;
                    pdfBitmapThread.nextPath = null;
                } catch (Exception e) {
                    e.printStackTrace();
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                }
            }
        });
        progressDlg = new ProgressDialog(ActivityScanImageFileListView.this);
        progressDlg.setTitle(getString(R.string.file_msg));
        progressDlg.setMessage(getString(R.string.loading_msg));

        // On a restore with "IsHome" set, this jumps to ActivityWelcome. A new instance has
        // siFileListViewAdapter still null here, so only the flag decides. The rest of onCreate
        // still runs afterwards.
        if (savedInstanceState != null) {
            boolean isHome = savedInstanceState.getBoolean("IsHome");
            if (isHome && siFileListViewAdapter == null) {
                siFileListViewAdapter = null;
                Intent intent = new Intent();
                intent.setClass(ActivityScanImageFileListView.this, ActivityWelcome.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
        // Empties the shared preview and job lists so entries left by another screen are not
        // counted as selections here.
        CommonVariables.gPrintFaxPreviewJobBitmap.clear();
        CommonVariables.gPrintFaxPreviewJobPath.clear();
        CommonVariables.gPrintFaxJobPath.clear();
        setContentView(R.layout.layout_scanimage_file_listview);
        CommonVariables.gAPPCurrentActivity = ActivityScanImageFileListView.this;
        CommonVariables.gAPPCurrentActivityName = CommonFunction.getCurrentActivityName(ActivityScanImageFileListView.this);
        _onCreateInitActionBar();
        _onCreateInitPrinterStatus();

        initListener();
        initView();

        updateUIHandler.sendEmptyMessage(0);

        File dir = new File(CommonVariables.gSystemPath + "/AURORA/Scan/cache/");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The list always opens in single-select mode.
        ScanVariables.isOpenScanImageFileCheckBox = false;
        getScanImageFileFromDB();

        // The order of these entries must match the menuIndex cases 0 to 3 in onPopupListClick:
        // print, share, delete, multi-select.
        popupMenuItemList.add(getString(R.string.tabbar_print));
        popupMenuItemList.add(getString(R.string.scan_image_share));
        popupMenuItemList.add(getString(R.string.scan_image_delete));
        popupMenuItemList.add(getString(R.string.scan_image_multi_select));

        // Records where the finger touched so the long-press popup can open at that point. It
        // returns false so the list still gets its clicks and long clicks.
        scanImageListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mRawX = motionEvent.getRawX();
                mRawY = motionEvent.getRawY();
                return false;
            }
        });
        scanImageListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int scanimage_fileposition, long id) {
                isLongClick = false;
                ScanImageFileListviewAdapter.ScanImageFileListView scanImage_fileListView = (ScanImageFileListviewAdapter.ScanImageFileListView) view.getTag();
                if (ScanVariables.isOpenScanImageFileCheckBox == false) {
                    /******************************
                     * 非多选
                     ******************************/
                    if (scanImageFileArrayList.get(scanimage_fileposition).scanimage_file_title_tv.endsWith(".pdf")) {
                        try {
                            // Below API 21 this only shows an alert, and no preview thread is
                            // started.
                            if (android.os.Build.VERSION.SDK_INT < 21) {
                                showAlertDialogHandler.sendEmptyMessage(1);
                            } else {
                                // 选则文档
                                mDocumentName = scanImageFileArrayList.get(scanimage_fileposition).scanimage_file_title_tv;
                                // Paths are always gSystemPath + "/AURORA/Scan/" + the row title,
                                // so the title must be a bare file name. The same rule is used in
                                // every branch below.
                                mDocumentPath = CommonVariables.gSystemPath
                                        + "/AURORA/Scan/"
                                        + scanImageFileArrayList.get(scanimage_fileposition).scanimage_file_title_tv;
                                CommonVariables.scanImageFileChoosePath.clear();
                                CommonVariables.gPrintFaxPreviewJobBitmap.clear();
                                CommonVariables.gPrintFaxPreviewJobPath.clear();
                                CommonVariables.gPrintFaxJobPath.clear();
                                String thePath = mDocumentPath;//document
                                File file = new File(thePath);

                                if (!file.exists()) {
                                    android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(ActivityScanImageFileListView.this);
                                    alertDialogBuilder.setTitle(
                                            ActivityScanImageFileListView.this.getString(R.string.tips_msg).toString())
                                            .setMessage(ActivityScanImageFileListView.this.getString(R.string.print_File_NotExist_Msg).toString())
                                            .setPositiveButton(ActivityScanImageFileListView.this.getString(R.string.scan_OK_Title_Btn).toString(),
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.cancel();
                                                        }
                                                    }).show();

                                } else {
                                    // The back key is consumed in the key listener below, so back
                                    // does not reach this cancel message. That listener repeats
                                    // the same cleanup and also sets cancelSearchFile.
                                    progressDlg.setCancelMessage(msgCancelGenBitmap);
                                    //点击空白区域不取消
                                    progressDlg.setCanceledOnTouchOutside(false);
                                    progressDlg.setOnKeyListener(new DialogInterface.OnKeyListener() {
                                        @Override
                                        public boolean onKey(DialogInterface dialog,
                                                             int keyCode, KeyEvent event) {
                                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                                if (progressDlg != null && progressDlg.isShowing()) {
                                                    CommonVariables.gPrintFaxPreviewJobBitmap.clear();
                                                    CommonVariables.gPrintFaxPreviewJobPath.clear();
                                                    CommonVariables.gPrintFaxJobPath.clear();
                                                    cancelSearchFile = true;
                                                    progressDlg.dismiss();
                                                    pdfBitmapThread.shouldCancel = true;
                                                    pdfBitmapThread.nextPath = null;
                                                }
                                                // Returning true here stops the dialog from handling
                                                // back itself.
                                                return true;
                                            } else {
                                                return false;
                                            }
                                        }
                                    });
                                    progressDlg.show();
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "选择'PDF文档' Begin...");
                                    CommonVariables.gSelectFileType = 3;
                                    CommonVariables.isCloseActivitySetPrint = false;
                                    CommonVariables.gDialogShowState = true;
                                    // Reset before the thread starts, so a back press during an
                                    // earlier load cannot stop this one.
                                    cancelSearchFile = false;
                                    // The thread is started first and nextPath is set afterwards
                                    // under the thread's own lock. Until the path is set, the
                                    // thread sees nextPath as null, which is the same value that
                                    // cancelling writes.
                                    pdfBitmapThread = new PdfBitmapThread();
                                    pdfBitmapThread.start();
                                    synchronized (pdfBitmapThread) {
                                        pdfBitmapThread.nextPath = mDocumentPath;
                                    }
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "选择'PDF文档' End...");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                        }
                    } else {
                        // The selection list is reset to just the tapped image before the
                        // existence check and before the preview opens.
                        CommonVariables.scanImageFileChoosePath.clear();
                        CommonVariables.scanImageFileChoosePath.add(CommonVariables.gSystemPath + "/AURORA/Scan/" + scanImageFileArrayList.get(scanimage_fileposition).scanimage_file_title_tv);
                        if (!imageFileExists()) {
                            AlertDialog.Builder dialog = new AlertDialog.Builder(ActivityScanImageFileListView.this);
                            dialog.setTitle(ActivityScanImageFileListView.this.getString(R.string.tips_msg).toString());
                            dialog.setMessage(ActivityScanImageFileListView.this.getString(R.string.scanimageFile_NotExists).toString());
                            dialog.setPositiveButton(ActivityScanImageFileListView.this.getString(R.string.scan_OK_Title_Btn).toString(),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                        }
                                    });
                            dialog.create().show();

                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("ScanImagePosition", scanimage_fileposition);
                            intent.putExtra("saveFormat", "jpg");
                            intent.setClass(ActivityScanImageFileListView.this, ActivityScanPreview.class);
                            startActivity(intent);
                        }
                    }
                } else {
                    /******************************
                     * 多选
                     ******************************/
                    scanImage_fileListView.scanimage_file_choose_cb.toggle();//控制checkBox是否选中
                    if (scanImage_fileListView.scanimage_file_choose_cb.isChecked()) {
                        // At most 9 files can be selected. With 9 already chosen, a tenth tap is
                        // undone by toggling back, and a toast is shown.
                        if (CommonVariables.scanImageFileChoosePath.size() >= 9) {
                            Toast toast = Toast.makeText(ActivityScanImageFileListView.this, getString(R.string.scan_image_multi_select_hint), Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            scanImage_fileListView.scanimage_file_choose_cb.toggle();//toggle()的单词意思是“交替变换”/ 如果原来状态是勾选则执行完操作后该checkbox不在勾选
                        } else {
                            boolean filesExist = isFileExists(CommonVariables.gSystemPath + "/AURORA/Scan/"
                                    + scanImageFileArrayList.get(scanimage_fileposition).scanimage_file_title_tv);
                            if (!filesExist) {
                                // A file that is missing on disk is unticked again.
                                scanImage_fileListView.scanimage_file_choose_cb.toggle();
                                AlertDialog.Builder dialog = new AlertDialog.Builder(ActivityScanImageFileListView.this);
                                dialog.setTitle(ActivityScanImageFileListView.this.getString(R.string.tips_msg).toString());
                                if (scanImageFileArrayList.get(scanimage_fileposition).scanimage_file_title_tv.endsWith(".pdf")) {
                                    dialog.setMessage(ActivityScanImageFileListView.this.getString(R.string.print_File_NotExist_Msg).toString());
                                } else {
                                    dialog.setMessage(ActivityScanImageFileListView.this.getString(R.string.scanimageFile_NotExists).toString());
                                }
                                dialog.setPositiveButton(ActivityScanImageFileListView.this.getString(R.string.scan_OK_Title_Btn).toString(),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();
                                            }
                                        });
                                dialog.create().show();
                            } else {
                                scanImageFileArrayList.get(scanimage_fileposition).scanimage_file_imageschoose_cb = "true";
                                siFileListViewAdapter.map.put(scanimage_fileposition, true);
                                CommonVariables.scanImageFileChoosePath.add(CommonVariables.gSystemPath + "/AURORA/Scan/"
                                        + scanImageFileArrayList.get(scanimage_fileposition).scanimage_file_title_tv);
                                // Only images go into the preview and job lists. Those two lists
                                // stay parallel with each other, but not with
                                // scanImageFileChoosePath once a PDF is selected.
                                if (!(scanImageFileArrayList.get(scanimage_fileposition).scanimage_file_title_tv.endsWith(".pdf"))) {
                                    CommonVariables.gPrintFaxPreviewJobPath.add(CommonVariables.gSystemPath + "/AURORA/Scan/"
                                            + scanImageFileArrayList.get(scanimage_fileposition).scanimage_file_title_tv);
                                    CommonVariables.gPrintFaxJobPath.add(CommonVariables.gSystemPath + "/AURORA/Scan/"
                                            + scanImageFileArrayList.get(scanimage_fileposition).scanimage_file_title_tv);
                                }

                                // Appended in the same order as scanImageFileChoosePath, so index
                                // i refers to the same file in both lists. The removal below
                                // relies on this.
                                ScanImagesFileID.add(scanImageFileArrayList.get(scanimage_fileposition).scanimage_fileID);
                                scanImageFileisChoose++;
                            }
                        }
                    }
                    else {
                        for (int i = 0; i < (CommonVariables.scanImageFileChoosePath).size(); i++) {
                            String str = (CommonVariables.scanImageFileChoosePath).get(i);
                            if (str != null
                                    && str.equals(CommonVariables.gSystemPath + "/AURORA/Scan/" + scanImageFileArrayList.get(scanimage_fileposition).scanimage_file_title_tv)) {
                                scanImageFileArrayList.get(scanimage_fileposition).scanimage_file_imageschoose_cb = "false";
                                siFileListViewAdapter.map.remove(scanimage_fileposition);
                                //删除对应的ScanImagesListID索引
                                scanImageFileisChoose--;
                                (CommonVariables.scanImageFileChoosePath).remove(i);
                                // Removed at the same index to keep the ID list parallel to the
                                // path list.
                                ScanImagesFileID.remove(i);
                            }
                        }
                        for (int i = 0; i < (CommonVariables.gPrintFaxPreviewJobPath).size(); i++) {
                            String str2 = (CommonVariables.gPrintFaxPreviewJobPath).get(i);
                            if (str2 != null
                                    && str2.equals(CommonVariables.gSystemPath + "/AURORA/Scan/" + scanImageFileArrayList.get(scanimage_fileposition).scanimage_file_title_tv)) {
                                (CommonVariables.gPrintFaxPreviewJobPath).remove(i);
                                (CommonVariables.gPrintFaxJobPath).remove(i);
                            }
                        }

                        // pdfCount still holds the count from before this deselect. When that
                        // selection had exactly one PDF, the preview and job lists are rebuilt
                        // from every chosen path, including PDFs.
                        if (pdfCount == 1) {
                            CommonVariables.gPrintFaxPreviewJobPath.clear();
                            CommonVariables.gPrintFaxJobPath.clear();
                            for (int i = 0; i < CommonVariables.scanImageFileChoosePath.size(); i++) {
                                CommonVariables.gPrintFaxPreviewJobPath.add(CommonVariables.scanImageFileChoosePath.get(i));
                                CommonVariables.gPrintFaxJobPath.add(CommonVariables.scanImageFileChoosePath.get(i));
                            }
                        }
                    }
                }

                // After every tap in multi-select mode, the file types are recounted and the
                // bottom bar is chosen again.
                if (ScanVariables.isOpenScanImageFileCheckBox) {
                    if ((CommonVariables.scanImageFileChoosePath).size() > 0) {
                        mBottomLayout.setVisibility(View.VISIBLE);
                        mBottomLayout1.setVisibility(View.VISIBLE);
                        mSubBottomLayout2.setVisibility(View.INVISIBLE);
                        jpgCount = 0;
                        pdfCount = 0;
                        for (int i = 0; i < (CommonVariables.scanImageFileChoosePath).size(); i++) {
                            if (!(CommonVariables.scanImageFileChoosePath.get(i).endsWith(".pdf"))) {
                                jpgCount++;
                            } else {
                                pdfCount++;
                            }
                        }

                        // mBottomLayout1 is shown for images only, or for one PDF on its own.
                        // mSubBottomLayout2 is shown otherwise. For example, 2 images plus 1 PDF,
                        // or 2 PDFs, show mSubBottomLayout2.
                        if (pdfCount <= 1 && (jpgCount == 0 || pdfCount != 1)) {
                            mBottomLayout1.setVisibility(View.VISIBLE);
                            mSubBottomLayout2.setVisibility(View.INVISIBLE);
                        } else {
                            mBottomLayout1.setVisibility(View.INVISIBLE);
                            mSubBottomLayout2.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // With nothing selected the whole bar is hidden, but multi-select mode
                        // stays on.
                        mBottomLayout.setVisibility(View.GONE);
                    }
                    siFileListViewAdapter.notifyDataSetChanged();
                }
            }
        });

        scanImageListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            // This field belongs to the listener and keeps its value across long presses. It is
            // false until a delete succeeds, and then holds the result of the last delete.
            boolean delete_State = false;
            @Override
            public boolean onItemLongClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                isLongClick = true;
                if (!ScanVariables.isOpenScanImageFileCheckBox) {
                    CommonVariables.isStartLongClick = true;
                    // Captures the pressed item's ID now. The delete confirmation reads it later,
                    // so the delete acts on the row that was long-pressed.
                    ScanVariables.currentScanImageFileID = scanImageFileArrayList.get(position).scanimage_fileID;
                    new PopupList(view.getContext()).showPopupListWindow(view, position, mRawX, mRawY, popupMenuItemList, new PopupList.PopupListListener() {
                        @Override
                        public boolean showPopupList(View parentView, View itemView, int position) {
                            return true;
                        }

                        @Override
                        public void onPopupListClick(View contextView, int contextPosition, int menuIndex) {
                            selectPos = contextPosition;
                            switch (menuIndex) {
                                case 0:
                                    gotoPrint(contextPosition, 0);
                                    break;
                                case 1:
                                    // selectPos and contextPosition hold the same value here.
                                    if (scanImageFileArrayList.get(selectPos).scanimage_file_title_tv.endsWith(".pdf")) {
                                        CommonVariables.scanImageFileChoosePath.clear();
                                        CommonVariables.scanImageFileChoosePath.add(CommonVariables.gSystemPath + "/AURORA/Scan/" + scanImageFileArrayList.get(contextPosition).scanimage_file_title_tv);
                                        ShareManager.getInstance().shareSinglePDF(ActivityScanImageFileListView.this);
                                    } else {
                                        CommonVariables.scanImageFileChoosePath.clear();
                                        CommonVariables.scanImageFileChoosePath.add(CommonVariables.gSystemPath + "/AURORA/Scan/" + scanImageFileArrayList.get(contextPosition).scanimage_file_title_tv);
                                        ShareManager.getInstance().shareSingleImage(ActivityScanImageFileListView.this);
                                    }
                                    break;
                                case 2:
                                    DialogBean bean = new DialogBean();
                                    bean.setCancelable(true);
                                    bean.setOutCancelable(false);
                                    bean.setTitle(getString(R.string.tips_msg));
                                    bean.setContent(getString(R.string.scanImageFile_Delete_Title));
                                    bean.setLeftButtonText(getString(R.string.scan_OK_Title_Btn));
                                    bean.setRightButtonText(getString(R.string.scan_Cancel_Title_Btn));
                                    bean.setButtonType(DialogBean.DialogButtonType.TwoButton);
                                    bean.setLayoutResID(R.layout.my_dialog);
                                    bean.setListener(new DialogBean.DialogClickListener() {
                                        @Override
                                        public void onClick(int buttonID) {
                                            //0 left, 1 center, 2 right
                                            switch (buttonID) {
                                                // The left button is OK (ID 0) and the right button
                                                // is Cancel (ID 2), as set on the bean above.
                                                case 0:
                                                    dialog.dismiss();
                                                    dbHelper = new CustomDatabaseHelper(ActivityScanImageFileListView.this);
                                                    db = dbHelper.getReadableDatabase();
                                                    delete_State = dbHelper.deleteTableData(db, 1, null, ScanVariables.currentScanImageFileID, null);
                                                    // After deleting, the list is reloaded from the
                                                    // database in single-select mode.
                                                    ScanVariables.isOpenScanImageFileCheckBox = false;
                                                    getScanImageFileFromDB();
                                                    //adjust listview menu center
                                                    int[] idData = siFileListViewAdapter.getItemPosition();
                                                    scanImageListView.setSelectionFromTop(idData[0], idData[1]);
                                                    CommonVariables.isStartLongClick = false;
                                                    break;
                                                case 1:
                                                    break;
                                                case 2:
                                                    dialog.cancel();
                                                    CommonVariables.isStartLongClick = false;
                                                    break;
                                                default:
                                                    break;
                                            }
                                        }
                                    });
                                    // Any earlier dialog is cancelled before the field is
                                    // replaced, so only one confirmation dialog is open at a time.
                                    if (dialog != null) {
                                        dialog.cancel();
                                        dialog = null;
                                    }
                                    dialog = new GlobleDialog(ActivityScanImageFileListView.this, R.style.theme_dialog_alert, bean);
                                    dialog.show();
                                    break;
                                case 3:
                                    // Turns on multi-select and empties the selection. The
                                    // performItemClick call below then runs the long-pressed row
                                    // through the multi-select branch, so that row becomes the
                                    // first selected item.
                                    ScanVariables.isOpenScanImageFileCheckBox = true;
                                    CommonVariables.scanImageFileChoosePath.clear();
                                    CommonVariables.gPrintFaxPreviewJobPath.clear();
                                    refreshAdapter();
                                    mBottomLayout.setVisibility(View.GONE);
                                    mScanButton.setVisibility(View.GONE);
                                    parent.performItemClick(view, position, id);
                                    //adjust listview menu center
                                    int[] idData = siFileListViewAdapter.getItemPosition();
                                    scanImageListView.setSelectionFromTop(idData[0], idData[1]);
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                    return true;
                }

                // This is reached only in multi-select mode. In single-select mode the popup is
                // shown and true is returned above.
                return delete_State;
            }
        });

        //ActionBar Icon
        if(CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
            setPrinterName();
            setPrinterStatus(2);
            mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
        } else {
            if(CommonVariables.gAPPCurrentUsePrinterName!=null) {
                setPrinterName();
            }
            setPrinterStatus(0);
            mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
        }

        //更新当前已经接上的打印机状态
        new updateAPPCurrentUsePrinterConnectStatus().start();

        // This runs after the status above, so an ongoing printer search overrides it with status
        // 1.
        if(CommonVariables.gSearchingPrintDevicesCount>0) {
            setPrinterStatus(1);
        }

        // NFC is set up only when the global flag is on.
        if(CommonVariables.isStartNFC) {
            nfcInit();
        }
    }

}
