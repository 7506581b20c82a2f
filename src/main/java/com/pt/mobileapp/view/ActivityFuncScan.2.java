package com.pt.mobileapp.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.bean.scanbean.ScanVariables;
import com.pt.mobileapp.model.configmodel.ConfigFileReadWrite;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.searchdevicepresenter.IxteMexDevicesPresenter;
import com.pt.mobileapp.view.widget.MyProgressDialog;
import java.util.ArrayList;
import java.util.List;

/**
 * Scan screen: the user picks source, area, mode and resolution, starts a scan and previews the
 * result pages. Results from the scan code arrive through ScanVariables.scanHandler.
 */
public class ActivityFuncScan extends AppCompatActivity implements IMainActivity {
    //用来更新UI的对象
    public UpdateUIHandler updateUIHandler;
    //用于侦听各个按钮事件
    private Button mStartScanButton;
    private ImageButton mShareButton;

    private Button mParamScanSourceButton;
    private Button mParamScanAreaButton;
    private Button mParamScanModeButton;
    private Button mParamScanResolutionButton;

    private ConstraintLayout mParamLayout;
    private Dialog dialog;
    private MyProgressDialog mScanProgressDialog;

    //用于连接打印设备
    private IxteMexDevicesPresenter mIxteMexDevicesPresenter;

    //进度条计算当前值
    private int scanProgressCurrentValue;

    //扫描结果图片路径存放列表
    private List<String> scanImageFileListPath = null;

    //用于判断当前扫描图标是否有效
    private boolean scanImageButton_Vaild;

    //扫描取消参数
    private String isScanStartOrEnd;

    ConfigFileReadWrite.ScanConfigFileReadWrite mScanConfig;

    //控件返回主控类
    private ImageView mActionbarBackBtn;

    //控件打印机当前使用状态
    private ImageView mPrinterStatusImageView;

    //扫描界面相关控件
    private Gallery mScanPreViewImageGallery;
    private TextView mPageIndicatorTextView;
    /**
     * One-based index of the preview page the gallery last selected, used in the "page/total"
     * indicator.
     */
    public int pCurrentScanPreviewPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The screen is recorded in shared static fields before the layout is set, and each new
        // onCreate overwrites them.
        super.onCreate(savedInstanceState);
        //设置当前UI
        CommonVariables.gAPPCurrentRunningUI = "ActivityFuncScan";
        CommonVariables.isFirstTimeEnterCurrentUI = true;
        //设置主布局
        setContentView(R.layout.activity_func_scan);
        CommonVariables.gAPPCurrentActivity = this;
        //记录当前类全名
        CommonVariables.gAPPCurrentActivityName = CommonFunction.getCurrentActivityName(this);
        //清空保存的扫描结果图片文件夹名称
        ScanVariables.currentScanImageFolderName = null;
        //初始化扫描图片ArrayList
        scanImageFileListPath = new ArrayList<String>();
        /* Initialize the Gallery element */
        mScanPreViewImageGallery = (Gallery) findViewById(R.id.scan_iv);

        //gallery事件监听
        mScanPreViewImageGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // The scan image list is created before this listener is set, so size() here never
            // runs on a null list.
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // The gallery position is zero-based, while the indicator shows one-based numbers.
                // Position 0 of 3 images shows "1/3".
                pCurrentScanPreviewPage = (position + 1);
                mPageIndicatorTextView.setText(pCurrentScanPreviewPage + "/" + scanImageFileListPath.size());
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The listener above reads this view. It is assigned in onCreate, before any selection can
        // be handled.
        mPageIndicatorTextView = (TextView) findViewById(R.id.page_indicator_tv);
        // The indicator stays hidden until a successful scan (message 12) makes it visible.
        mPageIndicatorTextView.setVisibility(View.GONE);

        _onCreateInitOnClickLisnter();
        _onCreateInitActionBar();
        _onCreateInitPrinterStatus();
        _onCreateInitOthers();
        scanPopupWindowInit();
        //初始化设备查找
        mIxteMexDevicesPresenter = new IxteMexDevicesPresenter(getApplicationContext(), this);
        // A connected printer gets status 2 and the connected icon. Otherwise the status is 0, and
        // the name is shown only when one is stored.
        if (CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
            //当前连接设备是否连接
            //要传递的参数，将开始连接上的设备名称显示
            setPrinterName();
            setPrinterStatus(2);
            mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
        } else {
            //要传递的参数，将开始连接上的设备名称显示
            if (null != CommonVariables.gAPPCurrentUsePrinterName) {
                setPrinterName();
            }
            setPrinterStatus(0);
            mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
        }
        mActionbarBackBtn = (ImageView) findViewById(R.id.actionbar_back_btn);
        mActionbarBackBtn.setVisibility(View.VISIBLE);
        mActionbarBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // updateUIHandler has to be assigned by this point, or this call throws a
        // NullPointerException.
        updateUIHandler.sendEmptyMessage(0);
        // This runs after the connected or not-connected branch, so an ongoing device search
        // (count above 0) overrides status 0 or 2 with 1.
        if (CommonVariables.gSearchingPrintDevicesCount > 0) {
            setPrinterStatus(1);
        }
        //当前连接设备是否连接
        new updateAPPCurrentUsePrinterConnectStatus().start();
        // The static scanHandler is replaced on every onCreate, so scan callbacks reach only the
        // newest instance of this screen. The no-argument Handler binds to the looper of the
        // creating thread, here the main thread, so messages posted from worker threads touch the
        // views safely.
        ScanVariables.scanHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // Changing the source forces incompatible values back to defaults before the
                    // config is saved. Flatbed (1) maps paper 8, 9 or 10 to 0 (A4). Source 2 maps
                    // 1200 dpi to 300 and paper 5 to 0. Source 4 maps both 600 and 1200 dpi to 300
                    // and paper 5 to 0. For example, switching to source 4 at 600 dpi stores 300.
                    case 0: {
                        //扫描来源
                        if (ScanVariables.scanParamValue.scanSourceValue == 1) {
                            mParamScanSourceButton.setText(getString(R.string.scanSource_Flatbed));
                            // These three paper values get source-specific labels in case 2, so
                            // they are reset for the flatbed here.
                            if (ScanVariables.scanParamValue.scanPaperValue == 8
                                    || ScanVariables.scanParamValue.scanPaperValue == 9
                                    || ScanVariables.scanParamValue.scanPaperValue == 10) {
                                mParamScanAreaButton.setText(getString(R.string.scanPaper_PageSize_A4));
                                ScanVariables.scanParamValue.scanPaperValue = 0;
                            }
                        } else if (ScanVariables.scanParamValue.scanSourceValue == 2) {
                            mParamScanSourceButton.setText(getString(R.string.scanSource_Adf));
                            if (ScanVariables.scanParamValue.scanResolutionValue == 1200) {
                                mParamScanResolutionButton.setText(getString(R.string.scanResolution_300dpi));
                                ScanVariables.scanParamValue.scanResolutionValue = 300;
                            }
                            if (ScanVariables.scanParamValue.scanPaperValue == 5) {
                                mParamScanAreaButton.setText(getString(R.string.scanPaper_PageSize_A4));
                                ScanVariables.scanParamValue.scanPaperValue = 0;
                            }
                        } else if (ScanVariables.scanParamValue.scanSourceValue == 4) {
                            mParamScanSourceButton.setText(getString(R.string.scanSource_Adf_Double));
                            // Source 4 allows at most 300 dpi, while source 2 still keeps 600.
                            if (ScanVariables.scanParamValue.scanResolutionValue == 600
                                    || ScanVariables.scanParamValue.scanResolutionValue == 1200) {
                                mParamScanResolutionButton.setText(getString(R.string.scanResolution_300dpi));
                                ScanVariables.scanParamValue.scanResolutionValue = 300;
                            }
                            if (ScanVariables.scanParamValue.scanPaperValue == 5) {
                                mParamScanAreaButton.setText(getString(R.string.scanPaper_PageSize_A4));
                                ScanVariables.scanParamValue.scanPaperValue = 0;
                            }
                        }
                        // The adjusted values are written back, so any reset above is saved as
                        // well, not only the new source.
                        mScanConfig.writeScanConfigFile(ActivityFuncScan.this, false);
                        break;
                    }
                    // Mode 0 is labelled gray and 1 color. Any other value keeps the old label but
                    // is still saved.
                    case 1: {
                        //扫描模式
                        if (ScanVariables.scanParamValue.scanModeValue == 0) {
                            mParamScanModeButton.setText(getString(R.string.scanMode_Gray));
                        } else if (ScanVariables.scanParamValue.scanModeValue == 1) {
                            mParamScanModeButton.setText(getString(R.string.scanMode_Color));
                        }
                        mScanConfig.writeScanConfigFile(ActivityFuncScan.this, false);
                        break;
                    }
                    // The generic labels are set first, and the source-specific checks below
                    // overwrite them. A paper value that matches neither keeps the button's
                    // previous text.
                    case 2: {
                        //选择扫描区域
                        if (ScanVariables.scanParamValue.scanPaperValue == 0) {
                            mParamScanAreaButton.setText(getString(R.string.scanPaper_PageSize_A4));
                        } else if (ScanVariables.scanParamValue.scanPaperValue == 1) {
                            mParamScanAreaButton.setText(getString(R.string.scanPaper_PageSize_A5));
                        } else if (ScanVariables.scanParamValue.scanPaperValue == 10) {
                            mParamScanAreaButton.setText(getString(R.string.scanPaper_PageSize_A6));
                        } else if (ScanVariables.scanParamValue.scanPaperValue == 3) {
                            mParamScanAreaButton.setText(getString(R.string.scanPaper_PageSize_B5));
                        }
                        // Paper 5 is labelled only for source 1. Paper 8 and 9 are labelled only
                        // for sources 2 and 4, which is why case 0 resets them when the source
                        // changes.
                        if (ScanVariables.scanParamValue.scanSourceValue == 1) {
                            if (ScanVariables.scanParamValue.scanPaperValue == 5) {
                                mParamScanAreaButton.setText(getString(R.string.scanPaper_PageSize_FullFlabted));
                            } else if (ScanVariables.scanParamValue.scanPaperValue == 6) {
                                mParamScanAreaButton.setText(getString(R.string.scanPaper_PageSize_Letter));
                            }
                        } else if (ScanVariables.scanParamValue.scanSourceValue == 2) {
                            if (ScanVariables.scanParamValue.scanPaperValue == 6) {
                                mParamScanAreaButton.setText(getString(R.string.scanPaper_PageSize_Letter));
                            } else if (ScanVariables.scanParamValue.scanPaperValue == 8) {
                                mParamScanAreaButton.setText(getString(R.string.scanPaper_PageSize_Legal));
                            } else if (ScanVariables.scanParamValue.scanPaperValue == 9) {
                                mParamScanAreaButton.setText(getString(R.string.scanPaper_PageSize_Folio));
                            }
                        } else if (ScanVariables.scanParamValue.scanSourceValue == 4) {
                            if (ScanVariables.scanParamValue.scanPaperValue == 6) {
                                mParamScanAreaButton.setText(getString(R.string.scanPaper_PageSize_Letter));
                            } else if (ScanVariables.scanParamValue.scanPaperValue == 8) {
                                mParamScanAreaButton.setText(getString(R.string.scanPaper_PageSize_Legal));
                            } else if (ScanVariables.scanParamValue.scanPaperValue == 9) {
                                mParamScanAreaButton.setText(getString(R.string.scanPaper_PageSize_Folio));
                            }
                        }
                        mScanConfig.writeScanConfigFile(ActivityFuncScan.this, false);
                        break;
                    }
                    // Only 75, 150, 300 and 600 have labels here. Any other value, including 1200,
                    // leaves the button text unchanged while still saving the config.
                    case 3: {
                        //选择扫描分辨率
                        if (ScanVariables.scanParamValue.scanResolutionValue == 75) {
                            mParamScanResolutionButton.setText(getString(R.string.scanResolution_75dpi));
                        } else if (ScanVariables.scanParamValue.scanResolutionValue == 150) {
                            mParamScanResolutionButton.setText(getString(R.string.scanResolution_150dpi));
                        } else if (ScanVariables.scanParamValue.scanResolutionValue == 300) {
                            mParamScanResolutionButton.setText(getString(R.string.scanResolution_300dpi));
                        } else if (ScanVariables.scanParamValue.scanResolutionValue == 600) {
                            mParamScanResolutionButton.setText(getString(R.string.scanResolution_600dpi));
                        }
                        mScanConfig.writeScanConfigFile(ActivityFuncScan.this, false);
                        break;
                    }
                    // Only the flatbed path closes the progress dialog here. For sources 2 and 4
                    // this case only resets the counter and leaves the dialog as it is. Both paths
                    // then switch the screen from parameter editing to preview mode.
                    case 12: {
                        //扫描成功回调
                        if (ScanVariables.scanParamValue.scanSourceValue == 1) {
                            //平板扫描
                            if (mScanProgressDialog.isShowing()) {
                                mScanProgressDialog.cancel();
                            }
                            scanProgressCurrentValue = 0;
                        } else if (ScanVariables.scanParamValue.scanSourceValue == 2
                                || ScanVariables.scanParamValue.scanSourceValue == 4) {
                            //ADF扫描
                            scanProgressCurrentValue = 0;
                        }
                        // Marks the scan as finished and lets the scan button act again.
                        isScanStartOrEnd = "end";
                        scanImageButton_Vaild = true;
                        //加载图片--自定义Adapter用于集中管理图片
                        CustomScanGalleryAdapter mCustomScanGalleryAdapter = new CustomScanGalleryAdapter(ActivityFuncScan.this, scanImageFileListPath);
                        //设置图片
                        mScanPreViewImageGallery.setAdapter(mCustomScanGalleryAdapter);
                        // The gallery's background is removed once the preview images are
                        // attached.
                        mScanPreViewImageGallery.setBackgroundDrawable(null);
                        mParamLayout.setVisibility(View.GONE);
                        mParamScanSourceButton.setVisibility(View.GONE);
                        mParamScanModeButton.setVisibility(View.GONE);
                        mParamScanAreaButton.setVisibility(View.GONE);
                        mParamScanResolutionButton.setVisibility(View.GONE);
                        mStartScanButton.setText(getString(R.string.activity_func_scan_finish));
                        // INVISIBLE hides the share button but keeps its layout space, unlike the
                        // GONE used for the parameter controls.
                        mShareButton.setVisibility(View.INVISIBLE);
                        mPageIndicatorTextView.setVisibility(View.VISIBLE);
                        // The count comes from the same list object handed to the adapter, so it
                        // matches the number of gallery pages. The page number is whatever the
                        // gallery listener last stored.
                        mPageIndicatorTextView.setText(pCurrentScanPreviewPage + "/" + scanImageFileListPath.size());
                        break;
                    }
                    // A plain cancel callback shows no dialog and leaves scanImageButton_Vaild
                    // unchanged.
                    case 13: {
                        //扫描已取消--回调
                        if (mScanProgressDialog.isShowing()) {
                            mScanProgressDialog.cancel();
                        }
                        scanProgressCurrentValue = 0;
                        break;
                    }
                    case 14: {
                        //扫描已取消操作已成功
                        if (mScanProgressDialog.isShowing()) {
                            mScanProgressDialog.cancel();
                        }
                        scanProgressCurrentValue = 0;
                        AlertDialog alert = new AlertDialog.Builder(
                                ActivityFuncScan.this).create();
                        alert.setTitle(getString(R.string.tips_msg).toString());
                        alert.setMessage(getString(R.string.scanImage_Cancel_Success_Msg).toString());
                        // setCanceledOnTouchOutside(true) on the next line also makes an Android
                        // Dialog cancelable again, so a touch outside or the back key still
                        // cancels this alert. Keep this order in mind: swapping the two calls
                        // would leave the dialog cancelable either way, but on its own this false
                        // line would block both.
                        alert.setCancelable(false);
                        alert.setCanceledOnTouchOutside(true);
                        // Cancelling is the only path in the shown code that sets
                        // scanImageButton_Vaild back to true after an error or cancel message. A
                        // dialog closed by plain dismiss leaves the flag as it was.
                        alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            public void onCancel(DialogInterface arg0) {
                                scanImageButton_Vaild = true;
                            }
                        });
                        // This listener is empty. Re-enabling the scan button depends on the
                        // cancel listener above, not on dismissal.
                        alert.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            public void onDismiss(DialogInterface arg0) {
                            }
                        });
                        alert.setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode,
                                                 KeyEvent event) {
                                // Back cancels the alert so the cancel listener runs. Returning
                                // true consumes the key so the default back handling does not run
                                // as well.
                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                    dialog.cancel();
                                    return true;
                                } else {
                                    return false; // 默认返回 false
                                }
                            }
                        });
                        alert.show();
                        break;
                    }
                    // Cases 15 to 21 repeat the setup of case 14 with a different message. Keep
                    // their cancel and back-key handling in step with it.
                    case 15: {
                        //扫描设备被占用
                        if (mScanProgressDialog.isShowing()) {
                            mScanProgressDialog.cancel();
                        }
                        scanProgressCurrentValue = 0;
                        AlertDialog alert = new AlertDialog.Builder(
                                ActivityFuncScan.this).create();
                        alert.setTitle(getString(R.string.tips_msg).toString());
                        alert.setMessage(getString(R.string.scanner_ToBeOccupied_Msg).toString());
                        alert.setCancelable(false);
                        alert.setCanceledOnTouchOutside(true);
                        alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            public void onCancel(DialogInterface arg0) {
                                scanImageButton_Vaild = true;
                            }
                        });
                        alert.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            public void onDismiss(DialogInterface arg0) {
                            }
                        });
                        alert.setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode,
                                                 KeyEvent event) {
                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                    dialog.cancel();
                                    return true;
                                } else {
                                    return false; // 默认返回 false
                                }
                            }
                        });
                        alert.show();
                        break;
                    }
                    case 16: {
                        //扫描设备连接失败
                        if (mScanProgressDialog.isShowing()) {
                            mScanProgressDialog.cancel();
                        }
                        scanProgressCurrentValue = 0;
                        AlertDialog alert = new AlertDialog.Builder(
                                ActivityFuncScan.this).create();
                        alert.setTitle(getString(R.string.tips_msg).toString());
                        alert.setMessage(getString(R.string.scanner_ConnetionFail_Msg).toString());
                        alert.setCancelable(false);
                        alert.setCanceledOnTouchOutside(true);
                        alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            public void onCancel(DialogInterface arg0) {
                                scanImageButton_Vaild = true;
                            }
                        });
                        alert.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            public void onDismiss(DialogInterface arg0) {
                            }
                        });
                        alert.setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode,
                                                 KeyEvent event) {
                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                    dialog.cancel();
                                    return true;
                                } else {
                                    return false; // 默认返回 false
                                }
                            }
                        });
                        alert.show();
                        break;
                    }
                    // Shows the same message as case 14, so the user sees identical feedback for
                    // both codes.
                    case 17: {
                        //扫描已取消操作已成功
                        if (mScanProgressDialog.isShowing()) {
                            mScanProgressDialog.cancel();
                        }
                        scanProgressCurrentValue = 0;
                        AlertDialog alert = new AlertDialog.Builder(
                                ActivityFuncScan.this).create();
                        alert.setTitle(getString(R.string.tips_msg).toString());
                        alert.setMessage(getString(R.string.scanImage_Cancel_Success_Msg).toString());
                        alert.setCancelable(false);
                        alert.setCanceledOnTouchOutside(true);
                        alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            public void onCancel(DialogInterface arg0) {
                                scanImageButton_Vaild = true;
                            }
                        });
                        alert.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            public void onDismiss(DialogInterface arg0) {
                            }
                        });
                        alert.setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode,
                                                 KeyEvent event) {
                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                    dialog.cancel();
                                    return true;
                                } else {
                                    return false; // 默认返回 false
                                }
                            }
                        });
                        alert.show();
                        break;
                    }
                    case 18: {
                        //ADF当前无纸
                        if (mScanProgressDialog.isShowing()) {
                            mScanProgressDialog.cancel();
                        }
                        scanProgressCurrentValue = 0;
                        AlertDialog alert = new AlertDialog.Builder(
                                ActivityFuncScan.this).create();
                        alert.setTitle(getString(R.string.tips_msg).toString());
                        alert.setMessage(getString(R.string.scanImage_ADFNoPaper_Msg).toString());
                        alert.setCancelable(false);
                        alert.setCanceledOnTouchOutside(true);
                        alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            public void onCancel(DialogInterface arg0) {
                                scanImageButton_Vaild = true;
                            }
                        });
                        alert.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            public void onDismiss(DialogInterface arg0) {
                            }
                        });
                        alert.setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode,
                                                 KeyEvent event) {
                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                    dialog.cancel();
                                    return true;
                                } else {
                                    return false; // 默认返回 false
                                }
                            }
                        });
                        alert.show();
                        break;
                    }
                    case 19: {
                        //ADF上盖打开
                        if (mScanProgressDialog.isShowing()) {
                            mScanProgressDialog.cancel();
                        }
                        scanProgressCurrentValue = 0;
                        AlertDialog alert = new AlertDialog.Builder(
                                ActivityFuncScan.this).create();
                        alert.setTitle(getString(R.string.tips_msg).toString());
                        alert.setMessage(getString(R.string.scanImage_ADFTopCapOpen_Msg).toString());
                        alert.setCancelable(false);
                        alert.setCanceledOnTouchOutside(true);
                        alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            public void onCancel(DialogInterface arg0) {
                                scanImageButton_Vaild = true;
                            }
                        });
                        alert.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            public void onDismiss(DialogInterface arg0) {
                            }
                        });
                        alert.setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode,
                                                 KeyEvent event) {
                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                    dialog.cancel();
                                    return true;
                                } else {
                                    return false; // 默认返回 false
                                }
                            }
                        });
                        alert.show();
                        break;
                    }
                    case 20: {
                        //ADF卡纸
                        if (mScanProgressDialog.isShowing()) {
                            mScanProgressDialog.cancel();
                        }
                        scanProgressCurrentValue = 0;
                        AlertDialog alert = new AlertDialog.Builder(
                                ActivityFuncScan.this).create();
                        alert.setTitle(getString(R.string.tips_msg).toString());
                        alert.setMessage(getString(R.string.scanImage_ADFPaperJam_Msg).toString());
                        alert.setCancelable(false);
                        alert.setCanceledOnTouchOutside(true);
                        alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            public void onCancel(DialogInterface arg0) {
                                scanImageButton_Vaild = true;
                            }
                        });
                        alert.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            public void onDismiss(DialogInterface arg0) {
                            }
                        });
                        alert.setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode,
                                                 KeyEvent event) {
                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                    dialog.cancel();
                                    return true;
                                } else {
                                    return false; // 默认返回 false
                                }
                            }
                        });
                        alert.show();
                        break;
                    }
                    // Unlike the other cases, cancel is called here without first checking
                    // isShowing.
                    case 21: {
                        //当前非ADF扫描仪
                        mScanProgressDialog.cancel();
                        scanProgressCurrentValue = 0;
                        AlertDialog alert = new AlertDialog.Builder(
                                ActivityFuncScan.this).create();
                        alert.setTitle(getString(R.string.tips_msg).toString());
                        alert.setMessage(getString(R.string.scanImage_NotADFModel_Msg).toString());
                        alert.setCancelable(false);
                        alert.setCanceledOnTouchOutside(true);
                        alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            public void onCancel(DialogInterface arg0) {
                                scanImageButton_Vaild = true;
                            }
                        });
                        alert.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            public void onDismiss(DialogInterface arg0) {
                            }
                        });
                        alert.setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode,
                                                 KeyEvent event) {
                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                    dialog.cancel();
                                    return true;
                                } else {
                                    return false; // 默认返回 false
                                }
                            }
                        });
                        alert.show();
                        break;
                    }
                    default:
                        break;
                }
            }
        };
        //判断系统是否支持NFC功能
        if (CommonVariables.isStartNFC) {
            nfcInit();
        }
    }
}
