package com.pt.mobileapp.view;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.bean.printbean.PrintVariables;
import com.pt.mobileapp.model.configmodel.ConfigFileReadWrite;
import com.pt.mobileapp.presenter.click.CustomOnClickListener;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.utility.ActivityUtils;
import com.pt.mobileapp.presenter.utility.IPreviewDataUpdate;

public class ActivityFuncPrint extends AppCompatActivity implements IMainActivity, IPreviewDataUpdate {

    // 定义Button 按钮 系列id
    private Button mPrintPaperBtn;  //纸张选择
    private Button mPrintDuplexBtn; //双面打印按钮
    private EditText mPrintCopiesEt; //打印份数
    private ImageButton mPrintMinusBtn; //打印册数-按钮
    private ImageButton mPrintPlusBtn; //打印册数+按钮
    private ConfigFileReadWrite.PrintConfigFileReadWrite mPrintConfig = new ConfigFileReadWrite.PrintConfigFileReadWrite();

    private ImageView mPrintAreaTip;

    // 抽屉布局
    private DrawerLayout dl_layout;
    private ConstraintLayout mDrawerLayout;
    private ImageButton mMoreSettingBtn; // 更多设置
    /**
     * Checked only on the path where the document has already finished loading.
     */
    private boolean mIsAlreadyLoad = false; // 是否已经启动高质量渲染
    /**
     * Set to true by the finish button; onDrawerClosed uses it to keep or discard the drawer
     * settings.
     */
    private boolean mSaveFlag = false; //判断关闭抽屉的时候是保存操作还是取消操作

    // 打印设置选项
    RadioGroup mRg1;    // 打印幅面选择
    RadioGroup mRg2;    // 单面双面打印选择
    RadioGroup mRg2a;   // 双面打印---短边或长边装订选择
    RadioGroup mRg3;    // 打印方向选择
    RadioGroup mRg4;    // 按份打印选择
    RadioGroup mRg5;    // 打印质量选择
    RadioGroup mRg6;    // 打印范围选择1

    RadioGroup mRg7;    // 打印范围选择2---自定义页码

    RadioButton mRbA4;  // A4
    RadioButton mRbA5;  // A5
    RadioButton mRbLetter; // Letter

    RadioButton mRbSingle; // 单面选择
    RadioButton mRbDuplex; // 双面选择
    RadioButton mRbDuplexShort; // 双面打印--短边装订

    RadioButton mRbHorizontal; // 横向选择
    RadioButton mRbVertiacl; // 纵向选择
    RadioButton mRbPieceYes; // 按份打印---是
    RadioButton mRbPieceNo; // 按份打印---否
    RadioButton mRbHigh; // 打印的质量---高质量
    RadioButton mRbLow; // 打印的质量---弱质量
    RadioButton mRbThis; // 打印范围---此正文
    RadioButton mRbAll; // 打印范围---全部文档
    RadioButton mRbUserDef; // 打印范围---自定义

    private ImageView mPrevBtn;
    private ImageView mNextBtn;
    private ImageView mPrewview;
    private Button mFinishSelected; // 完成选择

    EditText mStartPrintPage; //起始页码
    EditText mEndPrintPage; //结束页面
    TextWatcher mTextWatcher1; // 起始页码对应的TextWatcher
    TextWatcher mTextWatcher2; // 结束页码对应的TextWatcher
    private Button mReset;
    LinearLayout mSettingPrintRegionLayout; // 自定页码输入---基于用户提供的页码
    TextView mHorizontalVertical; // 打印方向
    View mSettingDivider;


    private Button mRotation;
    /**
     * Page numbers compared when the drawer closes or the finish button is pressed.
     */
    int mStartPage;
    int mEndPage;
    private CheckBox mCheckBox;


    // 自定义OnCheckedChangeListener
    private RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener; //初始化给个默认空

    // 自定义控件监听
    private View.OnClickListener mOnClickLisnter;

    /**
     * Last accepted copies value as text; falls back to "1" when the field is empty or its input
     * is rejected.
     */
    private String strCopy = "1";

    private handler handler = new handler();


    // 初始化组件及监听，并读取打印配置
    public void _onCreateInitOthers() {
        // 打印功能---初始化组件
        mPrintPaperBtn = (Button) findViewById(R.id.param_print_area_btn);
        mPrintDuplexBtn = (Button) findViewById(R.id.param_print_duplex_btn);
        mPrintCopiesEt = (EditText) findViewById(R.id.param_print_copies_btn);
        mPrintMinusBtn = (ImageButton) findViewById(R.id.param_print_copies_minus_btn);
        mPrintPlusBtn = (ImageButton) findViewById(R.id.param_print_copies_plus_btn);
        mPrintAreaTip = (ImageView) findViewById(R.id.lines);
        mPrevBtn = (ImageView) findViewById(R.id.prev);
        mNextBtn = (ImageView) findViewById(R.id.next);
        mPrewview = (ImageView) findViewById(R.id.preview);
        mRotation = (Button) findViewById(R.id.rotation);
        mCheckBox = (CheckBox) findViewById(R.id.file_checked);
        // 获取抽屉
        mMoreSettingBtn = (ImageButton) findViewById(R.id.param_print_more_setting);
        dl_layout = (DrawerLayout) findViewById(R.id.dl_print_layout); // 获取根布局
        mDrawerLayout = (ConstraintLayout) findViewById(R.id.drawer_layout); // 获取侧面布局
        // 初始化布局
        mRg1 = (RadioGroup) findViewById(R.id.setting_paper_size_group);
        mRbA4 = (RadioButton) findViewById(R.id.setting_paper_size_A4);
        mRbA5 = (RadioButton) findViewById(R.id.setting_paper_size_A5);
        mRbLetter = (RadioButton) findViewById(R.id.setting_paper_size_letter);

        mRg2 = (RadioGroup) findViewById(R.id.setting_print_duplex_group);
        mRbSingle = (RadioButton) findViewById(R.id.setting_print_duplex_single);
        mRbDuplex = (RadioButton) findViewById(R.id.setting_print_duplex_double);
        mRg2a = (RadioGroup) findViewById(R.id.setting_print_duplex_group1);
        mRbDuplexShort = (RadioButton) findViewById(R.id.setting_print_duplex_double_s);

        // 打印方向--布局
        mSettingDivider = findViewById(R.id.print_setting_divider2);
        mHorizontalVertical = (TextView) findViewById(R.id.setting_print_orientation);
        mRg3 = (RadioGroup) findViewById(R.id.setting_print_orientation_group);
        mRbHorizontal = (RadioButton) findViewById(R.id.setting_print_orientation_horizontal);
        mRbVertiacl = (RadioButton) findViewById(R.id.setting_print_orientation_vertical);

        mRg4 = (RadioGroup) findViewById(R.id.setting_paper_piece_group);
        mRbPieceYes = (RadioButton) findViewById(R.id.setting_paper_piece_yes);
        mRbPieceNo = (RadioButton) findViewById(R.id.setting_paper_piece_no);

        mRg5 = (RadioGroup) findViewById(R.id.setting_print_quality_group);
        mRbHigh = (RadioButton) findViewById(R.id.setting_print_quality_high);
        mRbLow = (RadioButton) findViewById(R.id.setting_print_quality_low);

        mRg6 = (RadioGroup) findViewById(R.id.setting_print_region_group1);
        mRbThis = (RadioButton) findViewById(R.id.setting_print_region_this);
        mRbAll = (RadioButton) findViewById(R.id.setting_print_region_all);

        mRg7 = (RadioGroup) findViewById(R.id.setting_print_region_group2);
        mRbUserDef = (RadioButton) findViewById(R.id.setting_print_region_userdefined);

        mStartPrintPage = (EditText) findViewById(R.id.setting_print_region_from_et);
        mEndPrintPage = (EditText) findViewById(R.id.setting_print_region_to_et);

        mReset = (Button) findViewById(R.id.setting_reset_btn); // 重置
        mFinishSelected = (Button) findViewById(R.id.setting_decided_btn); // 完成选择

        mSettingPrintRegionLayout = (LinearLayout) findViewById(R.id.setting_print_region_userdefined_layout); // 基于用户设置页码 获取布局
        // *** *** 侧面抽屉监听的初始化 *** *** ////
        // LOCK_MODE_LOCKED_CLOSED（1）：抽屉锁定,且设置后会自动关闭已经打开的抽屉。
        // LOCK_MODE_LOCKED_OPEN（2）：抽屉锁定,且设置后会自动打开一个关闭的抽屉。
        // LOCK_MODE_UNLOCKED(0)：抽屉正常显示,可以进行手势打开和关闭操作。
        dl_layout.setDrawerLockMode(1);
        dl_layout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Closing the drawer any other way discards the edits by restoring the variables;
                // the save path repeats the range check already done by the finish button.
                if (!mSaveFlag) {
                    resetPrintVariables(); // 恢复各变量数值
                    ActivityUtils.hideSoftKeyboard(ActivityFuncPrint.this);
                } else {
                    if (mRbUserDef.isChecked()) {
                        if (mStartPrintPage.getText().toString().equals("") ||
                                mEndPrintPage.getText().toString().equals("")) {
                            return;
                        }
                        if (mEndPage - mStartPage < 0) { // 结束页码 小于 起始页码
                            mEndPrintPage.setText(mStartPrintPage.getText().toString());
                        }
                    }
                    ActivityUtils.hideSoftKeyboard(ActivityFuncPrint.this);
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                // Runs on every drag, settle and idle transition, so the keyboard is hidden and
                // the copies field loses focus as soon as the drawer moves.
                ActivityUtils.hideSoftKeyboard(ActivityFuncPrint.this); // 隐藏--键盘
                mPrintCopiesEt.clearFocus();
            }
        });

        // *** *** 监听radiogroup和radiobutton的初始化 *** *** ////
        mRg1.setOnCheckedChangeListener(mOnCheckedChangeListener);// 打印幅面选择
        // These groups and the views below keep the listener objects held at this moment;
        // assigning mOnCheckedChangeListener or mOnClickLisnter after this method runs does not
        // reach them.
        mRg2.setOnCheckedChangeListener(mOnCheckedChangeListener);// 单面双面打印
        mRg2a.setOnCheckedChangeListener(mOnCheckedChangeListener);// 双面打印--短边或长边装订
        mRg3.setOnCheckedChangeListener(mOnCheckedChangeListener);// 打印方向
        mRg4.setOnCheckedChangeListener(mOnCheckedChangeListener);// 按份打印
        mRg5.setOnCheckedChangeListener(mOnCheckedChangeListener);// 打印的质量
        mRg6.setOnCheckedChangeListener(mOnCheckedChangeListener);// 打印范围的处理方式
        mRg7.setOnCheckedChangeListener(mOnCheckedChangeListener);// 自定页码的输入（起始页码、结束页码）

        // *** *** 监听控设置面板的初始化 *** *** ////
        mPrintPaperBtn.setOnClickListener(mOnClickLisnter);// 纸张选择
        mPrintAreaTip.setOnClickListener(mOnClickLisnter);// 纸张选择
        mPrintDuplexBtn.setOnClickListener(mOnClickLisnter); //双面打印按钮
        mPrintMinusBtn.setOnClickListener(mOnClickLisnter); // 打印册数-按钮
        mPrintPlusBtn.setOnClickListener(mOnClickLisnter); // 打印册数+按钮
        mPrevBtn.setOnClickListener(mOnClickLisnter); //上一页监听
        mNextBtn.setOnClickListener(mOnClickLisnter); //下一页监听
        mPrewview.setOnClickListener(mOnClickLisnter); //预览监听
        mMoreSettingBtn.setOnClickListener(mOnClickLisnter); // 打开抽屉监听
        mReset.setOnClickListener(mOnClickLisnter); // 重置
        // Unlike the other controls, the finish button gets its own CustomOnClickListener with
        // 1500L, and its handling runs in onSingleClick.
        mFinishSelected.setOnClickListener(new CustomOnClickListener(1500L) {
            @Override
            protected void onSingleClick(View view) {
                if (mFinishSelected == view) {// 完成选择
                    {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发'确定选择'按钮功能，mFinishSelected click.");
                        ActivityUtils.hideSoftKeyboard(ActivityFuncPrint.this); // 隐藏--键盘
                        savePrintVariables(); // 保存设置变量值
                        // mSaveFlag must be true before closeDrawer below, because onDrawerClosed
                        // reads it to choose between keeping the saved values and calling
                        // resetPrintVariables().
                        mSaveFlag = true;
                        if (mRbUserDef.isChecked()) {
                            // With the user-defined range and either page field empty, this
                            // returns after the settings were saved and mSaveFlag was set, but the
                            // drawer stays open and both TextWatchers stay attached.
                            if (mStartPrintPage.getText().toString().equals("") ||
                                    mEndPrintPage.getText().toString().equals("")) {
                                return;
                            }
                            // Compares the int fields mStartPage and mEndPage, not the field text;
                            // for start 5 and end 3 the end field is set to "5".
                            if (mEndPage - mStartPage < 0) { // 结束页码 小于 起始页码
                                mEndPrintPage.setText(mStartPrintPage.getText().toString());
                            }
                        }
                        dl_layout.closeDrawer(Gravity.RIGHT); // 关闭右边抽屉
                        // From here on, edits to the page fields no longer reach mTextWatcher1 and
                        // mTextWatcher2 until they are added back.
                        mStartPrintPage.removeTextChangedListener(mTextWatcher1);//取消对应的TextWatcher的监听
                        mEndPrintPage.removeTextChangedListener(mTextWatcher2);//取消对应的TextWatcher的监听
                        // 高质量dialog选择
                        if (CommonVariables.gIsDocumentLoadingDone) {
                            if (mRbHigh.isChecked()) {
                                if (!mIsAlreadyLoad) {
                                    DocumentTabbarFragmentWord.cancelJobRendering = true;
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "标准渲染任务已结束，启动高质量渲染任务(直接进入)，先高质量渲染进度提示框.");
                                    handler.sendEmptyMessage(8);
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "标准渲染任务已结束，启动高质量渲染任务(直接进入).");
                                    loadingHighQuality();
                                }
                            }
                        } else {
                            if (mRbHigh.isChecked()) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "标准渲染任务未结束，启动检测标准渲染任务是否结果线程，后再启动高质量渲染任务(间接进入)，先高质量渲染进度提示框.");
                                handler.sendEmptyMessage(8); // 进度提示框
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "标准渲染任务未结束，启动检测标准渲染任务是否结果线程，后再启动高质量渲染任务(间接进入)");
                                new waitToLoadThread().start();
                            }
                        }
                    }
                }
            }
        });
        mRotation.setOnClickListener(mOnClickLisnter); // 旋转文档方向

        // 自定义打印份数
        mPrintCopiesEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the cursor after the last character on every edit, including the
                // setText("") resets below.
                mPrintCopiesEt.setSelection(mPrintCopiesEt.getText().length());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rules for the copies text: two or more characters must all be digits, so "1a"
                // resets strCopy to "1" and clears the field; a single "0" does the same; empty
                // text gives "1". "12" and a one-character non-digit are kept as typed.
                strCopy = mPrintCopiesEt.getText().toString();
                if (strCopy != null) {
                    if (strCopy.length() > 1) {
                        //如果输入字符中有非数字
                        for (int i = 0; i < strCopy.length(); i++) {
                            if (strCopy.charAt(i) < '0' || strCopy.charAt(i) > '9') {
                                strCopy = "1";
                                // setText("") runs this watcher again with empty text, which
                                // leaves strCopy at "1".
                                mPrintCopiesEt.setText("");
                                return;
                            }
                        }
                    } else if (strCopy.length() == 1) {
                        if (strCopy.equals("0")) {
                            strCopy = "1";
                            mPrintCopiesEt.setText("");
                            return;
                        }
                    } else if (strCopy.length() == 0) {
                        strCopy = "1";
                    }
                }
            }
        });

        mPrintCopiesEt.setSelection(mPrintCopiesEt.getText().length());
        mPrintCopiesEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mPrintCopiesEt.setCursorVisible(true);
                // Returning false lets the EditText handle the touch as usual; this listener only
                // makes the cursor visible.
                return false;
            }
        });

        // 读取配置文件，如果存在直接设置对应的布局的值
        mPrintConfig.readPrintConfigFile(this);
        // A null printPaperSizeValue makes this switch throw NullPointerException, so
        // readPrintConfigFile must leave it set. "A5L" only updates the button text since no radio
        // button maps to it; any other value changes neither.
        switch (PrintVariables.PrintParamValue.printPaperSizeValue) {
            case "A4":
                mPrintPaperBtn.setText(R.string.activity_func_print_area_A4);
                mRg1.check(R.id.setting_paper_size_A4);
                break;
            case "A5":
                mPrintPaperBtn.setText(R.string.activity_func_print_area_A5);
                mRg1.check(R.id.setting_paper_size_A5);
                break;
            case "A5L":
                mPrintPaperBtn.setText(R.string.activity_func_print_area_A5_L);
                break;
            case "Letter":
                mPrintPaperBtn.setText(R.string.activity_func_print_area_Letter);
                mRg1.check(R.id.setting_paper_size_letter);
                break;
        }
    }
}
