package com.pt.mobileapp.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.bean.faxbean.FaxVariables;
import com.pt.mobileapp.bean.sharebean.ShareVariables;
import com.pt.mobileapp.model.configmodel.ConfigFileReadWrite;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.sharepresenter.FilePreviewManager;
import com.pt.mobileapp.presenter.sharepresenter.HandlerThreadManager;
import com.pt.mobileapp.presenter.utility.ActivityUtils;
import com.pt.mobileapp.presenter.utility.IPreviewDataUpdate;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Timer;

public class ActivityFuncFax extends AppCompatActivity implements IMainActivity, IPreviewDataUpdate {

    private ImageView mPrewview;
    private Button mStartFaxButton;

    private Button mReset;
    private ImageButton mMoreSettingBtn;
    private DrawerLayout dl_layout;
    private Button mFinishSelected;
    private CheckBox mCheckBox;
    View mSettingDivider;

    private int mPreviousPathCount;
    private EditText phone_num_edit;
    private ConstraintLayout mDrawerLayout;

    private Button mFaxResolutionBtn;
    private Button mFaxAreaBtn;
    private Button mFaxNumberBtn;

    private Timer myProgrecessTimer = null;
    private FaxJobTimerSynTaskClass SendJobTimerSynTask = null;
    private boolean mSaveFlag = false;
    private ProgressDialog mFaxProgressDialog = null;

    HandlerThreadManager handlerThreadManager;

    Boolean isDoc;
    private int mPosition;

    ConfigFileReadWrite.FaxConfigFileReadWrite mFaxConfig = new ConfigFileReadWrite.FaxConfigFileReadWrite();
    TextView mHorizontalVertical;
    RadioGroup mRg3;
    RadioButton mRbHorizontal;
    RadioButton mRbVertical;
    RadioGroup mRg1;
    RadioButton mRbThis;
    RadioButton mRbAll;
    RadioGroup mRg2;
    RadioButton mRbUserDef;
    EditText mStartFaxPage;
    EditText mEndFaxPage;
    LinearLayout mSettingFaxRegionLayout;
    private ArrayList<Integer> mUncheckedPos = new ArrayList<>();
    FilePreviewManager filePreviewManager;
    private RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener;

    int mStartPage;
    int mEndPage;
    private View.OnClickListener mOnClickLisnter;
    ArrayList<String> tempFaxJobPath = new ArrayList<>();

    /**
     * 删除文件；若为文件夹，则递归删除其中的内容（空文件夹本身也删除）
     *
     * @param file 文件或文件夾
     */
    public void deleteFile(File file) {
        try {
            if (!file.exists()) {
                return;
            }
            // A directory is deleted only when its listing is empty. A non-empty one has its
            // contents removed but is kept by this call.
            if (file.isFile()) {
                file.delete();
                return;
            }
            if (file.isDirectory()) {
                File[] childFiles = file.listFiles();
                if (childFiles == null || childFiles.length == 0) {
                    file.delete();
                    return;
                }
                for (File childFile : childFiles) {
                    deleteFile(childFile);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)]End...");
        }
    }

    //    同作为按钮，硬件虚拟按键的返回功能。
    @Override
    public void onBackPressed() {
        if (dl_layout.isDrawerOpen(mDrawerLayout)) {
            dl_layout.closeDrawer(5);
        } else {
            // The activity is already finishing. The cleanup below still runs in this call.
            super.onBackPressed();
            resetImagePathBeforeEdit();

            // Cancel flags for the document tabs are raised only inside the app. A launch from
            // outside skips them and restores the path lists instead.
            if (!CommonVariables.gIsJumpFromOutsideApp) {
                CommonVariables.gIsBack = true;
                DocumentTabbarFragmentOthers.cancelGenBitmap = true;
                DocumentTabbarFragmentPdf.cancelSearchFile = true;
                DocumentTabbarFragmentWord.cancelJobRendering = true;

                CommonVariables.isCloseActivitySetPrint = true;
                CommonVariables.ActivitySetPrintRunning = false;
                CommonVariables.cancelPrintPreview = true;
                CommonVariables.currentPosition = 0;
            }

            try {
                //關閉線程
                if (CommonVariables.gIsJumpFromOutsideApp) {
                    // Cleared first, so a later back press takes the in-app path.
                    CommonVariables.gIsJumpFromOutsideApp = false;
                    //                若线程不为空，关闭线程
                    if (handlerThreadManager.getHandlerThread() != null) {
                        handlerThreadManager.getHandlerThread().quit();
                        if (
                                filePreviewManager != null &&
                                        filePreviewManager.getStartAppSituation() ==
                                                ShareVariables.ShareFromAppsExtraLaunchSituation.OUTSIED_SINGLE_UI) {
                            finish();
                        }
                    }

                    if (tempFaxJobPath.size() != 0) {
                        // Clones, so later changes to the global lists leave tempFaxJobPath and
                        // each other untouched. An empty temp list empties both.
                        CommonVariables.gPrintFaxJobPath = (ArrayList<String>) tempFaxJobPath.clone();
                        CommonVariables.gPrintFaxPreviewJobPath = (ArrayList<String>) tempFaxJobPath.clone();
                    } else {
                        CommonVariables.gPrintFaxJobPath.clear();
                        CommonVariables.gPrintFaxPreviewJobPath.clear();
                    }
                } else {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call resetTempFolder() 删除所生成的临时图片");
                    resetTempFolder();
                }


            } catch (Exception e) {
                e.printStackTrace();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
            }
            //从相机预览页面预览时，触发打印按钮时 ，若点击返回所有的预览数据都清空，不保留图片路径数据
            if (CommonVariables.isStartUpCameraPrint) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "拍照后进入传真预览界面，退出时清空图片预览数据");
                CommonVariables.gPrintFaxJobPath.clear();
                CommonVariables.gPrintFaxPreviewJobPath.clear();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * 判断是否使用WI-FI连接
     *
     * @return 是否使用WI-FI连接
     */
    private boolean getIsWiFiEnabled() {
        // Only a connected network whose type name is exactly "WIFI" counts. A missing service or
        // list gives false.
        ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connManager != null) {
            NetworkInfo[] networkInfoList = connManager.getAllNetworkInfo();
            if (networkInfoList != null) {
                for (NetworkInfo networkInfo : networkInfoList) {
                    if (networkInfo.getTypeName().equals("WIFI")) {
                        if (networkInfo.isConnected()) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Writes the same bytes it returns to Fax01.bmp, replacing any earlier file. If the write
     * fails, the bytes are still returned.
     */
    public byte[] saveBmp(Bitmap bmp) {
        int w = bmp.getWidth();/*读取图片宽度*/
        int h = bmp.getHeight();/*读取图片高度*/
        int[] data = new int[w * h];
        /*存放Bitmap内每一个像素信息，其ARGB分别占用8位（0-255）*/

        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "宽(w):" + w + ", 高(h):" + h);
        // data is filled row by row from the top left, with a stride of w, so index y*w+x is pixel
        // (x, y).
        bmp.getPixels(data, 0, w, 0, 0, w, h);
        /*将Bitmap的Pixels内容写进data数组中*/

        byte[] buffer = addBMP_RGB_888(data, w, h);
        byte[] bytes1 = new byte[buffer.length];
        System.arraycopy(buffer, 0, bytes1, 0, buffer.length);
        try {

            String filePath = CommonVariables.gSystemPath + "/BrandApp/Fax/Fax01.bmp";
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
            File directory = file.getParentFile();
            if (!directory.exists()) {
                directory.mkdirs();
            }
            FileOutputStream outStream = new FileOutputStream(filePath);
            outStream.write(bytes1);
            outStream.flush();
            outStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
        }
        return bytes1;

    }

    /**
     * @param b 要转换的像素数据
     * @param w 图片宽
     * @param h 图片高
     * @return 按行自下而上排列的RGB888数据（每像素依次为B、G、R，不含文件头）
     */
    private byte[] addBMP_RGB_888(int b[], int w, int h) {
        // Walks rows from the last one up and writes each pixel as three bytes B, G, R; alpha is
        // dropped and rows follow each other with no padding. For w=2, h=2, pixels 2..3 are
        // written first, then 0..1, giving 12 bytes, and a pixel 0xFF112233 becomes 0x33, 0x22,
        // 0x11.
        int len = b.length;
        int size = h * w * 3;
        byte[] buffer = new byte[size];
        int k = 0;


        int end = len - 1;

        int start_copy;
        int end_copy;

        // Once the top row (0..w-1) is written, end drops to -1 and the loop stops.
        while (end >= (w - 1)) {
            end_copy = end;
            start_copy = end_copy - w + 1;

            for (int i = start_copy; i <= end_copy; i++) {
                int value = b[i];
                buffer[k] = (byte) ((value >> 0) & 0xff);
                buffer[k + 1] = (byte) ((value >> 8) & 0xff);
                buffer[k + 2] = (byte) ((value >> 16) & 0xff);
                k = k + 3;
            }
            end = end - w;
        }
        return buffer;
    }

    private void faxProgressDialog() {
        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");
            mFaxProgressDialog = new ProgressDialog(this);
            mFaxProgressDialog.setIndeterminate(false);
            mFaxProgressDialog.setTitle(getString(R.string.fax_title_sending_job));
            mFaxProgressDialog.setMessage(getString(R.string.fax_content_sending_job));
            mFaxProgressDialog.setIcon(android.R.drawable.ic_dialog_map);
            mFaxProgressDialog.setMax(100);
            mFaxProgressDialog.setProgress(0);
            mFaxProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // Not cancelable, so the user cannot dismiss it while the job is sending.
            mFaxProgressDialog.setCancelable(false);
            mFaxProgressDialog.show();
            // First tick after 100 ms, then every 1500 ms. A TimerTask can be scheduled only once,
            // so a second call with the same task throws. The catch then leaves the dialog showing
            // without submitting the job. myProgrecessTimer must be non-null by now.
            myProgrecessTimer.schedule(SendJobTimerSynTask, 100, 1500);
            SubmitRunnableToThreadPool(SaveCfgandSendJob);
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
        } catch (Exception e) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)Exit...");
            e.printStackTrace();
        }
    }

    private void ShowProgressDialog(int number) {
        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");

            // 0 shows the not-set message, 2 the printer-connection tip, and 1 or any other value
            // shows nothing.
            switch (number) {
                case 1:
                    break;
                case 0:
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(getString(R.string.tips_msg).toString());
                    builder.setMessage(getString(R.string.notset_msg).toString());
                    builder.create().show();
                    break;
                case 2:
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                    builder1.setTitle(getString(R.string.tips_msg).toString());
                    builder1.setMessage(getString(R.string.tip_printer_connected2).toString());
                    builder1.create().show();
                    break;

                default:
                    break;
            }
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
        } catch (Exception e) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)Exit...");
            e.printStackTrace();
        }
    }


    private void _onCreateInitOthers() {
        mFaxResolutionBtn = (Button) findViewById(R.id.param_fax_resolution_btn);
        mFaxAreaBtn = (Button) findViewById(R.id.param_fax_area_btn);
        mFaxNumberBtn = (Button) findViewById(R.id.param_fax_number_btn);
        mPrewview = (ImageView) findViewById(R.id.preview);
        mCheckBox = findViewById(R.id.file_fax_checked);
        mMoreSettingBtn = findViewById(R.id.param_fax_more_setting);
        dl_layout = (DrawerLayout) findViewById(R.id.dl_fax_layout);
        mDrawerLayout = ActivityFuncFax.this.findViewById(R.id.drawer_layout);
        mSettingDivider = findViewById(R.id.print_setting_divider1);
        mHorizontalVertical = ActivityFuncFax.this.findViewById(R.id.setting_print_orientation);
        mRg3 = ActivityFuncFax.this.findViewById(R.id.setting_print_orientation_group);
        mRbHorizontal = ActivityFuncFax.this.findViewById(R.id.setting_print_orientation_horizontal);
        mRbVertical = ActivityFuncFax.this.findViewById(R.id.setting_print_orientation_vertical);
        mRg1 = ActivityFuncFax.this.findViewById(R.id.setting_fax_region_group1);
        mRbThis = ActivityFuncFax.this.findViewById(R.id.setting_fax_region_this);
        mRbAll = ActivityFuncFax.this.findViewById(R.id.setting_fax_region_all);
        mRg2 = ActivityFuncFax.this.findViewById(R.id.setting_fax_region_group2);
        mRbUserDef = ActivityFuncFax.this.findViewById(R.id.setting_fax_region_userdefined);
        mStartFaxPage = ActivityFuncFax.this.findViewById(R.id.setting_fax_region_from_et);
        mEndFaxPage = ActivityFuncFax.this.findViewById(R.id.setting_fax_region_to_et);
        mReset = ActivityFuncFax.this.findViewById(R.id.setting_reset_btn);
        mFinishSelected = ActivityFuncFax.this.findViewById(R.id.setting_decided_btn);
        mSettingFaxRegionLayout = ActivityFuncFax.this.findViewById(R.id.setting_fax_region_userdefined_layout);

        // Swipes can neither open nor close the drawer. Only calls in code move it.
        dl_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        dl_layout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Closing without saving discards the drawer edits. After a save, an end page
                // below the start page is raised to it, so start 5 and end 3 leaves "5" in both
                // fields.
                if (!mSaveFlag) {
                    //已经操作过的内容 抹去
                    resetFaxVariables();
                } else {
                    if (mRbUserDef.isChecked()
                            && !mStartFaxPage.getText().toString().equals("") && !mEndFaxPage.getText().toString().equals("")
                            && mEndPage - mStartPage < 0) {
                        mEndFaxPage.setText(mStartFaxPage.getText().toString());
                    }
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                ActivityUtils.hideSoftKeyboard(ActivityFuncFax.this);
                // phone_num_edit must be assigned by the time the drawer first moves.
                phone_num_edit.clearFocus();
            }
        });

        // The listener fields are read now and must already be assigned. A later assignment does
        // not reach these views.
        mRg1.setOnCheckedChangeListener(mOnCheckedChangeListener);
        mRg2.setOnCheckedChangeListener(mOnCheckedChangeListener);

        // checkbox的状态堆管
        mCheckBox.setChecked(true);
        // CompoundButton toggles before it calls its click listener. So this runs, updating the
        // job path list, before the onClick below reads its size. Each change replaces the click
        // listener with a fresh one.
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton compoundButton, boolean b) {
                // 给这个checkbox添加一个监听器；监听中重新控制开始放放按钮的一些状态
                compoundButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //添加数据不等于0 才开始按钮才是可执行状态
                        if (CommonVariables.gPrintFaxJobPath.size() != 0) {
                            // isDoc is unboxed here, so it must be set before the box can be
                            // clicked.
                            if (isDoc) {
                                //若文档未抽取完，开始按钮状态不变
                                if (CommonVariables.gIsDocumentLoadingDone) {
                                    mStartFaxButton.setTextColor(getResources().getColor(R.color.commonWhiteColor));
                                    mStartFaxButton.setBackground(getResources().getDrawable(R.drawable.common_dark_radius6dp_background));
                                    mStartFaxButton.setEnabled(true);
                                }

                            } else {
                                mStartFaxButton.setTextColor(getResources().getColor(R.color.commonWhiteColor));
                                mStartFaxButton.setBackground(getResources().getDrawable(R.drawable.common_dark_radius6dp_background));
                                mStartFaxButton.setEnabled(true);
                            }
                        } else { //若数据等于0 说明所有的都没有被勾选传真按钮也需要置为不可点击
                            mStartFaxButton.setTextColor(getResources().getColor(R.color.black));
                            mStartFaxButton.setBackground(getResources().getDrawable(R.drawable.common_white_radius6dp_stroke_background));
                            mStartFaxButton.setEnabled(false);
                        }
                    }
                });

                // mPreviousPathCount counts unchecked pages before mPosition, and the page goes
                // back at mPosition minus that count. With unchecked [1, 3] and page 3 rechecked,
                // one earlier page is missing, so it is inserted at index 2.
                if (b) {
                    mPreviousPathCount = 0;
                    for (int i = 0; i < mUncheckedPos.size(); i++) {
                        if (mPosition > mUncheckedPos.get(i)) {
                            mPreviousPathCount++;
                        }
                        if (mUncheckedPos.get(i) == mPosition) {
                            //复选框重新勾选时，如果当前点击位置大于添加到JobPath的size,为了防止越界，所以采用直接添加到最后一个位置的处理
                            if (mPosition > CommonVariables.gPrintFaxJobPath.size()) {
                                // The contains check stops a page from being added twice.
                                if (!CommonVariables.gPrintFaxJobPath.contains(CommonVariables.gPrintFaxPreviewJobPath.get(mPosition))) {
                                    CommonVariables.gPrintFaxJobPath.add(CommonVariables.gPrintFaxPreviewJobPath.get(mPosition));
                                }
                            } else {
                                //复选框重新选中时，勾选回来的添加到JobPath的索引位置应该为当前滑动位置减去前面此时处于unchecked状态数量；
                                //若不在此范围，那就不处理
                                if (!CommonVariables.gPrintFaxJobPath.contains(CommonVariables.gPrintFaxPreviewJobPath.get(mPosition))) {
                                    CommonVariables.gPrintFaxJobPath.add(mPosition - mPreviousPathCount, CommonVariables.gPrintFaxPreviewJobPath.get(mPosition));
                                }
                            }
                            // indexOf turns the page number into a list index, because remove(int)
                            // removes by position, not by value.
                            mUncheckedPos.remove(mUncheckedPos.indexOf(mPosition));
                        }
                    }

                } else {
                    mPreviousPathCount = 0;
                    //  若第一次没有check 的话，mUncheckedPos是空的，不需要检查
                    if (mUncheckedPos.isEmpty()) {
                        //删除当前未勾选项
                        CommonVariables.gPrintFaxJobPath.remove(mPosition);
                    } else {
                        //未勾选只需检查当前位置未添加到mUncheckedPos前， 不包含再位置减去；
                        if (!mUncheckedPos.contains(mPosition)) {
                            for (int i = 0; i < mUncheckedPos.size(); i++) {
                                //如果当前位置大于前面也是未选中状态的位置，当前位置向前移动；直到移动到0位置
                                if (mPosition > mUncheckedPos.get(i)) {
                                    mPreviousPathCount++;
                                }
                            }
                            // With unchecked [1] and page 4 unchecked, one earlier page is
                            // missing, so index 3 is removed.
                            CommonVariables.gPrintFaxJobPath.remove(mPosition - mPreviousPathCount);
                        }
                    }

                    //在添加当前未选位置到mUncheckedPos时，此数组中已添加了之前移除的位置
                    if (!mUncheckedPos.contains((Integer) mPosition)) {
                        mUncheckedPos.add(mPosition);
                    }
                }
            }
        });
        mFaxResolutionBtn.setOnClickListener(mOnClickLisnter);
        mFaxAreaBtn.setOnClickListener(mOnClickLisnter);
        mFaxNumberBtn.setOnClickListener(mOnClickLisnter);
        mPrewview.setOnClickListener(mOnClickLisnter);
        mMoreSettingBtn.setOnClickListener(mOnClickLisnter);
        mReset.setOnClickListener(mOnClickLisnter);
        mFinishSelected.setOnClickListener(mOnClickLisnter);

        //界面刷新数据
        mFaxConfig.readFaxConfigFile(this);

        // 根据读取的配置设置按钮文字
        switch (FaxVariables.faxParamValue.faxResolutionValue) {
            case 0:
                mFaxResolutionBtn.setText(R.string.activity_func_fax_resolution_low);
                break;
            case 1:
                mFaxResolutionBtn.setText(R.string.activity_func_fax_resolution_middle);
                break;
            case 2:
                mFaxResolutionBtn.setText(R.string.activity_func_fax_resolution_high);
                break;
            case 3:
                mFaxResolutionBtn.setText(R.string.activity_func_fax_resolution_image);
                break;
        }
        switch (FaxVariables.faxParamValue.faxPaperValue) {
            case 0:
                mFaxAreaBtn.setText(R.string.activity_func_fax_area_A4);
                break;
            case 1:
                mFaxAreaBtn.setText(R.string.activity_func_fax_area_Letter);
                break;
            case 2:
                mFaxAreaBtn.setText(R.string.activity_func_fax_area_Legal);
                break;
        }
    }
}
