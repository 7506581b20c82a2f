package com.pt.mobileapp.view;

import android.nfc.NfcAdapter;
import android.os.CountDownTimer;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.bean.scanbean.ScanVariables;
import com.pt.mobileapp.model.configmodel.ConfigFileReadWrite;

/**
 * Scan screen with an action bar, a printer status panel, scan parameter buttons and a settings
 * drawer whose choices are discarded unless saved.
 */
public class ActivityFuncScan extends AppCompatActivity implements IMainActivity {
    //scan source parameters
    private Button mParamScanSourceButton;
    private Button mParamScanModeButton;
    private Button mParamScanResolutionButton;
    private Button mParamScanAreaButton;

    //scan option setting paramaters
    private ImageButton mMoreSettingBtn;
    private DrawerLayout dl_layout;

    private ConstraintLayout mDrawerLayout;
    private Button mReset;
    private Button mFinishSelected;
    private RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener;
    RadioGroup mRg1;
    RadioButton mRbA4;
    RadioButton mRbA5;
    RadioButton mRbB5;
    RadioGroup mRg2;
    RadioButton mRbFullFlabted;
    RadioButton mRbLetter;
    RadioGroup mRg3;
    RadioGroup mRg4;
    RadioGroup mRg5;
    RadioGroup mRg6;

    RadioButton mRbAdfA4;
    RadioButton mRbAdfA5;
    RadioButton mRbAdfA6;

    RadioButton mRbAdfB5;
    RadioButton mRbAdfLetter;

    RadioButton mRbAdfLegal;
    RadioButton mRbAdfFolio;

    RadioButton mRbJpeg;
    RadioButton mRbPdf;

    /**
     * While this is false, closing the drawer resets the scan variables, throwing away what was
     * picked there.
     */
    private boolean mSaveFlag = false;

    private LinearLayout mQRScanLayout;
    private LinearLayout mIxteMexLayout;
    private LinearLayout mConnectingPirnterLayout;

    private ConstraintLayout mParamLayout;
    private Button mStartScanButton;

    private View.OnClickListener mOnClickLisnter;
    ConfigFileReadWrite.ScanConfigFileReadWrite mScanConfig;

    public UpdateUIHandler updateUIHandler = null;

    //actionbar start.
    private ConstraintLayout mPrinterViewLayout;
    private TextView mPrinterViewTextView;
    private TextView mQRTip;
    private ImageButton mQRButton;
    private ImageView mPrinterStatusImageView;
    private ImageButton mShareButton;
    //actionbar end.

    //printer configuration paramaters start.
    private ConstraintLayout mPrinterStatusLayout;
    private ConstraintLayout mPrinterStatusNotConnectedLayout;
    private ConstraintLayout mPrinterStatusSearchingLayout;
    private ConstraintLayout mPrinterStatusConnectedLayout;
    private ConstraintLayout mPrinterStatusConnectedLayout2;
    private TextView mSearchingTv;
    private CountDownTimer timer;
    private NfcAdapter nfcAdapter;
    //printer configuration paramaters end.

    @Override
    protected void onPause() {
        super.onPause();
        // Nulling the timer lets onRestart use the null check to tell whether a countdown is still
        // live.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Foreground NFC dispatch is only touched when both NFC flags are set.
        if (CommonVariables.isStartNFC && CommonVariables.isDeviceSupportNFC) {
            nfcAdapter.disableForegroundDispatch(this);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Marks this screen as the one running before the status thread starts.
        CommonVariables.gAPPCurrentRunningUI = "ActivityFuncScan";
        new updateAPPCurrentUsePrinterConnectStatus().start();
        scanPopupWindowInit();

        // A positive search count means a search is still running, so show the searching state
        // (1). Otherwise stop any countdown and show either the connected state or the
        // not-connected state.
        if (CommonVariables.gSearchingPrintDevicesCount > 0) {
            setPrinterStatus(1);
        } else {

            // The search time is reset to 11000L only when a timer still existed. After onPause it
            // is normally null already.
            if (timer != null) {
                timer.cancel();
                timer = null;
                CommonVariables.gSearchingPrintTime = 11000L;
            }

            if (CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
                setPrinterStatus(2);
                mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                setPrinterName();

                // gConnectedToast acts once: it is moved into gAlreadyConnected and cleared, so a
                // later restart does not repeat it.
                if (CommonVariables.gConnectedToast) {
                    CommonVariables.gAlreadyConnected = true;
                    CommonVariables.gConnectedToast = false;
                }
            } else {
                // Message 0 handles the not-connected case. updateUIHandler must be non-null by
                // the time the activity restarts.
                updateUIHandler.sendEmptyMessage(0);
            }
        }
    }

    /**
     * Binds the action bar views. The printer name area, the QR button and the QR tip all use the
     * shared click listener.
     */
    private void _onCreateInitActionBar(){
        mPrinterViewLayout = findViewById(R.id.printer_view_layout);
        mPrinterViewTextView = findViewById(R.id.printer_view_tv);
        mQRButton = findViewById(R.id.actionbar_help_btn);
        mPrinterStatusImageView = findViewById(R.id.printer_view_iv);
        mQRTip = findViewById(R.id.actionbar_qr_tip);

        // These calls take the listener object held at call time, so mOnClickLisnter must be
        // assigned before this method runs. Assigning it later will not reach these views.
        mPrinterViewLayout.setOnClickListener(mOnClickLisnter);
        mQRButton.setOnClickListener(mOnClickLisnter);
        mQRTip.setOnClickListener(mOnClickLisnter);
    }

    /**
     * Binds the printer status panels and their entry points, all sharing one click listener.
     */
    private void _onCreateInitPrinterStatus(){
        mPrinterStatusLayout = findViewById(R.id.printer_status_layout);
        mPrinterStatusNotConnectedLayout = findViewById(R.id.printer_status_not_connected_layout);
        mPrinterStatusSearchingLayout = findViewById(R.id.printer_status_searching_layout);
        mPrinterStatusConnectedLayout = findViewById(R.id.printer_status_connected_layout);
        mPrinterStatusConnectedLayout2 = findViewById(R.id.printer_status_connected_layout2);
        mQRScanLayout = findViewById(R.id.scan_qrcode_layout);
        mIxteMexLayout = findViewById(R.id.add_printer_layout);
        mConnectingPirnterLayout = findViewById(R.id.app_function_layout);
        mSearchingTv = findViewById(R.id.printer_status_searching_tv);

        mPrinterStatusNotConnectedLayout.setOnClickListener(mOnClickLisnter);
        mPrinterStatusSearchingLayout.setOnClickListener(mOnClickLisnter);
        mPrinterStatusConnectedLayout.setOnClickListener(mOnClickLisnter);
        mPrinterStatusConnectedLayout2.setOnClickListener(mOnClickLisnter);
        mIxteMexLayout.setOnClickListener(mOnClickLisnter);
        mQRScanLayout.setOnClickListener(mOnClickLisnter);
    }

    /**
     * Binds the parameter buttons and the drawer radio groups, then loads the saved scan config
     * and shows it on the buttons.
     */
    private void _onCreateInitOthers(){

        mParamScanSourceButton = findViewById(R.id.param_scan_source_btn);
        mParamScanModeButton = findViewById(R.id.param_scan_mode_btn);
        mParamScanResolutionButton = findViewById(R.id.param_scan_resolution_btn);
        mParamScanAreaButton = findViewById(R.id.param_scan_area_btn);
        mParamLayout = findViewById(R.id.param_layout);
        mStartScanButton = findViewById(R.id.start_scan_btn);
        mShareButton = findViewById(R.id.share_btn);

        mMoreSettingBtn = findViewById(R.id.param_scan_more_setting);
        dl_layout = findViewById(R.id.dl_scan_layout);

        mDrawerLayout = findViewById(R.id.drawer_layout);

        mRg1 = findViewById(R.id.setting_scan_paper_size_group1);
        mRbA4 = findViewById(R.id.setting_scan_paper_size_A4);
        mRbA5 = findViewById(R.id.setting_scan_paper_size_A5);
        mRbB5 = findViewById(R.id.setting_scan_paper_size_B5);

        mRg2 = findViewById(R.id.setting_scan_paper_size_group2);
        mRbFullFlabted = findViewById(R.id.setting_scan_paper_size_FullFlabted);
        mRbLetter = findViewById(R.id.setting_scan_paper_size_letter);

        mRg3 = findViewById(R.id.setting_scan_e_adf_paper_size_group1);
        mRbAdfA4 = findViewById(R.id.setting_scan_e_adf_paper_size_A5);
        mRbAdfA5 = findViewById(R.id.setting_scan_e_adf_paper_size_A5);
        mRbAdfA6 = findViewById(R.id.setting_scan_e_adf_paper_size_A6);

        mRg4 = findViewById(R.id.setting_scan_e_adf_paper_size_group2);
        mRbAdfB5 = findViewById(R.id.setting_scan_e_adf_paper_size_B5);
        mRbAdfLetter = findViewById(R.id.setting_scan_e_adf_paper_size_letter);

        mRg5 = findViewById(R.id.setting_scan_e_adf_paper_size_group3);
        mRbAdfLegal = findViewById(R.id.setting_scan_e_adf_paper_size_Legal);
        mRbAdfFolio = findViewById(R.id.setting_scan_e_adf_paper_size_Folio);

        mRg6 = findViewById(R.id.setting_scan_file_format_group);
        mRbJpeg = findViewById(R.id.setting_scan_file_format_JPEG);
        mRbPdf = findViewById(R.id.setting_scan_file_format_PDF);

        mReset = findViewById(R.id.setting_reset_btn);
        mFinishSelected = findViewById(R.id.setting_decided_btn);

        mMoreSettingBtn.setOnClickListener(mOnClickLisnter);
        mReset.setOnClickListener(mOnClickLisnter);
        mFinishSelected.setOnClickListener(mOnClickLisnter);

        // The drawer stays locked closed, so a swipe cannot open it. It is unlocked only while
        // open, so it can be swiped shut, and it is locked again on close.
        dl_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        dl_layout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View arg0, float arg1) {
            }

            @Override
            public void onDrawerOpened(View arg0) {
                dl_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View arg0) {
                dl_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                // discard unsaved drawer selections
                if (!mSaveFlag) {
                    resetScanVariables();
                }
            }

            @Override
            public void onDrawerStateChanged(int arg0) {
            }
        });

        // One listener serves all six groups, so it must tell them apart by the RadioGroup it
        // receives.
        mRg1.setOnCheckedChangeListener(mOnCheckedChangeListener);
        mRg2.setOnCheckedChangeListener(mOnCheckedChangeListener);
        mRg3.setOnCheckedChangeListener(mOnCheckedChangeListener);
        mRg4.setOnCheckedChangeListener(mOnCheckedChangeListener);
        mRg5.setOnCheckedChangeListener(mOnCheckedChangeListener);
        mRg6.setOnCheckedChangeListener(mOnCheckedChangeListener);

        mParamScanSourceButton.setOnClickListener(mOnClickLisnter);
        mParamScanModeButton.setOnClickListener(mOnClickLisnter);
        mParamScanResolutionButton.setOnClickListener(mOnClickLisnter);
        mParamScanAreaButton.setOnClickListener(mOnClickLisnter);
        mStartScanButton.setOnClickListener(mOnClickLisnter);

        mShareButton.setOnClickListener(mOnClickLisnter);

        // The config file is read into ScanVariables.scanParamValue here, so this must stay before
        // the switches below that label the buttons from those values. mScanConfig has to be set
        // before this method runs.
        mScanConfig.readScanConfigFile(this);

        //scan source default setting
        switch (ScanVariables.scanParamValue.scanSourceValue) {

            case 1:
                mParamScanSourceButton.setText(R.string.scanSource_Flatbed);
                break;
            case 2:
                mParamScanSourceButton.setText(R.string.scanSource_Adf);
                break;
            case 4:
                mParamScanSourceButton.setText(R.string.scanSource_Adf_Double);
                break;
        }

        //scan mode default setting
        switch (ScanVariables.scanParamValue.scanModeValue) {
            case 0:
                mParamScanModeButton.setText(R.string.scanMode_Gray);
                break;
            case 1:
                mParamScanModeButton.setText(R.string.scanMode_Color);
                break;
        }

        //scan resolution default setting
        switch (ScanVariables.scanParamValue.scanResolutionValue) {
            case 75:
                mParamScanResolutionButton.setText(R.string.scanResolution_75dpi);
                break;
            case 150:
                mParamScanResolutionButton.setText(R.string.scanResolution_150dpi);
                break;
            case 300:
                mParamScanResolutionButton.setText(R.string.scanResolution_300dpi);
                break;
            case 600:
                mParamScanResolutionButton.setText(R.string.scanResolution_600dpi);
                break;
        }

        //Flatbed paper size default setting
        switch (ScanVariables.scanParamValue.scanPaperValue) {
            case 0:
                mParamScanAreaButton.setText(R.string.scanPaper_PageSize_A4);
                break;
            case 1:
                mParamScanAreaButton.setText(R.string.scanPaper_PageSize_A5);
                break;
            case 3:
                mParamScanAreaButton.setText(R.string.scanPaper_PageSize_B5);
                break;
            case 5:
                mParamScanAreaButton.setText(R.string.scanPaper_PageSize_FullFlabted);
                break;
            case 6:
                mParamScanAreaButton.setText(R.string.scanPaper_PageSize_Letter);
                break;
            case 8:
                mParamScanAreaButton.setText(R.string.scanPaper_PageSize_Legal);
                break;
            case 9:
                mParamScanAreaButton.setText(R.string.scanPaper_PageSize_Folio);
                break;
            case 10:
                mParamScanAreaButton.setText(R.string.scanPaper_PageSize_A6);
                break;
        }
    }
}
