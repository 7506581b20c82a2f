package com.pt.mobileapp.view;

import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.Button;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.bean.scanbean.ScanVariables;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.utility.PrinterSeries;

/**
 * Builds the scan option popup windows (source, mode, resolution and paper size)
 * for the printer series in use.
 */
public class ActivityFuncScan extends AppCompatActivity implements IMainActivity {
    /**
     * Labels on these buttons are rewritten whenever a stored source or paper value is reset for
     * the series in use.
     */
    private Button mParamScanSourceButton, mParamScanAreaButton;
    /**
     * Which of these popups are assigned depends on the series. Series 1 and 3 never set the ADF
     * ones, and only series 8 and the fallback set the double-sided ADF resolution popup.
     */
    private ScanPopupWindow scanResourcePopupWindow, scanModePopupWindow,
            scanResolutionPopupWindow_CorrespondFlatbed, scanResolutionPopupWindow_CorrespondAdf,
            scanResolutionPopupWindow_CorrespondAdfDouble, scanPaperPopupWindow_CorrespondFlatbed, scanPaperPopupWindow_CorrespondAdf;

    /**
     * Builds the source, mode, resolution and paper popups for the printer series in use. It first
     * resolves that series from the current printer name. For series 1 to 4 it also rewrites
     * stored scan source or paper values the series does not offer, updating the matching button
     * labels. Popups not used by a series are left untouched rather than cleared.
     */
    private void scanPopupWindowInit() {
        try {
            DisplayMetrics dm = new DisplayMetrics();
            this.getWindowManager().getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;
            // Popups are 80% of the screen width, truncated when cast to int. For example, 1080 px
            // gives 864.0 and 864; 1081 px gives 864.8 and 864.
            double widthActivity = (double) width * 0.8;
            int height = dm.heightPixels;

            // 设备初始默认为Multi Function Scan Device ="DIRECT-";
            while (CommonVariables.gAPPCurrentUsePrinterName != null &&
                    (CommonVariables.gAPPCurrentUsePrinterName.toUpperCase().equals(("DIRECT-").toUpperCase())
                    || CommonVariables.gAPPCurrentUsePrinterName.toUpperCase().equals(("AURORA-AP-").toUpperCase()))) {
                // 等待手动选择好Multi Function Scan Device
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "APP当前打印机名称(APPCurrentUsePrinterName):" + CommonVariables.gAPPCurrentUsePrinterName);
            }
            // A null printer name is treated as series 8. That series offers all three sources,
            // including double-sided ADF, and resets none of the stored scan values.
            if (CommonVariables.gAPPCurrentUsePrinterName == null) {
                CommonVariables.printerSeries = 8;
            } else {
                // Any series value other than 1, 2, 3, 4 or 8 falls through to the final else.
                // That branch builds the same menus as series 8.
                CommonVariables.printerSeries = PrinterSeries.getPrinterSeries(CommonVariables.gAPPCurrentUsePrinterName);
            }
            // Series 1 offers flatbed only. Stored source values 2 and 4 are forced back to 1 so
            // the saved choice matches the single Flatbed entry built below. The button label is
            // set with the value so the two never disagree.
            if (CommonVariables.printerSeries == 1) {
                if (ScanVariables.scanParamValue.scanSourceValue == 2
                        || ScanVariables.scanParamValue.scanSourceValue == 4) {
                    mParamScanSourceButton.setText(getString(R.string.scanSource_Flatbed));
                    ScanVariables.scanParamValue.scanSourceValue = 1;
                }
                // Paper value 10 is not kept for this series. It falls back to 0, and the button
                // is relabelled A4 in the same step so the label and stored value stay in step.
                if (ScanVariables.scanParamValue.scanPaperValue == 10) {
                    mParamScanAreaButton.setText(getString(R.string.scanPaper_PageSize_A4));
                    ScanVariables.scanParamValue.scanPaperValue = 0;
                }

                // Every popup uses the same truncated width and wraps its height to its entries.
                scanResourcePopupWindow = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Only a Flatbed entry is offered, matching the source reset above.
                scanResourcePopupWindow.addAction(new ActionItem(this, getString(R.string.scanSource_Flatbed).toString(), R.drawable.mm_title_btn_receiver_normal));

                // The mode popup is Color then Gray for every series.
                scanModePopupWindow = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanModePopupWindow.addAction(new ActionItem(this, getString(R.string.scanMode_Color).toString(), R.drawable.mm_title_btn_set_normal));
                scanModePopupWindow.addAction(new ActionItem(this, getString(R.string.scanMode_Gray).toString(), R.drawable.mm_title_btn_receiver_normal));

                // Flatbed resolutions are 75, 150, 300 and 600 dpi in that order for every series.
                scanResolutionPopupWindow_CorrespondFlatbed = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanResolutionPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanResolution_75dpi).toString(), R.drawable.mm_title_btn_receiver_normal));
                scanResolutionPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanResolution_150dpi).toString(), R.drawable.mm_title_btn_set_normal));
                scanResolutionPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanResolution_300dpi).toString(), R.drawable.mm_title_btn_share_normal));
                scanResolutionPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanResolution_600dpi).toString(), R.drawable.mm_title_btn_speaker_normal));

                // The flatbed paper list is the same five entries, in the same order, for every
                // series. FullFlabted appears only in flatbed lists.
                scanPaperPopupWindow_CorrespondFlatbed = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanPaperPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_A4).toString(), R.drawable.mm_title_btn_receiver_normal));
                scanPaperPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_A5).toString(), R.drawable.mm_title_btn_set_normal));
                scanPaperPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_B5).toString(), R.drawable.mm_title_btn_share_normal));
                scanPaperPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_FullFlabted).toString(), R.drawable.mm_title_btn_set_normal));
                scanPaperPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_Letter).toString(), R.drawable.mm_title_btn_share_normal));
            } else if (CommonVariables.printerSeries == 2) {
                // Series 2 offers Flatbed and ADF, so only source 4 is reset to 1. A stored 2 is
                // kept.
                if (ScanVariables.scanParamValue.scanSourceValue == 4) {
                    mParamScanSourceButton.setText(getString(R.string.scanSource_Flatbed));
                    ScanVariables.scanParamValue.scanSourceValue = 1;
                }
                // Same paper fallback as series 1: 10 becomes 0 and the button shows A4.
                if (ScanVariables.scanParamValue.scanPaperValue == 10) {
                    mParamScanAreaButton.setText(getString(R.string.scanPaper_PageSize_A4));
                    ScanVariables.scanParamValue.scanPaperValue = 0;
                }

                // Series 2 offers Flatbed then ADF. There is no double-sided entry, so source 4
                // was reset above.
                scanResourcePopupWindow = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanResourcePopupWindow.addAction(new ActionItem(this, getString(R.string.scanSource_Flatbed).toString(), R.drawable.mm_title_btn_receiver_normal));
                scanResourcePopupWindow.addAction(new ActionItem(this, getString(R.string.scanSource_Adf).toString(), R.drawable.mm_title_btn_set_normal));

                scanModePopupWindow = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanModePopupWindow.addAction(new ActionItem(this, getString(R.string.scanMode_Color).toString(), R.drawable.mm_title_btn_set_normal));
                scanModePopupWindow.addAction(new ActionItem(this, getString(R.string.scanMode_Gray).toString(), R.drawable.mm_title_btn_receiver_normal));

                scanResolutionPopupWindow_CorrespondFlatbed = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanResolutionPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanResolution_75dpi).toString(), R.drawable.mm_title_btn_receiver_normal));
                scanResolutionPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanResolution_150dpi).toString(), R.drawable.mm_title_btn_set_normal));
                scanResolutionPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanResolution_300dpi).toString(), R.drawable.mm_title_btn_share_normal));
                scanResolutionPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanResolution_600dpi).toString(), R.drawable.mm_title_btn_speaker_normal));

                // The ADF resolution popup is only built for series 2, 4 and 8 and for the final
                // fallback. Series 1 and 3 never assign it, so it keeps its earlier value, null on
                // a first call. Code that shows it must not assume it exists for every series.
                scanResolutionPopupWindow_CorrespondAdf = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanResolutionPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanResolution_75dpi).toString(), R.drawable.mm_title_btn_receiver_normal));
                scanResolutionPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanResolution_150dpi).toString(), R.drawable.mm_title_btn_set_normal));
                scanResolutionPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanResolution_300dpi).toString(), R.drawable.mm_title_btn_share_normal));
                scanResolutionPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanResolution_600dpi).toString(), R.drawable.mm_title_btn_speaker_normal));

                scanPaperPopupWindow_CorrespondFlatbed = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanPaperPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_A4).toString(), R.drawable.mm_title_btn_receiver_normal));
                scanPaperPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_A5).toString(), R.drawable.mm_title_btn_set_normal));
                scanPaperPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_B5).toString(), R.drawable.mm_title_btn_share_normal));
                scanPaperPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_FullFlabted).toString(), R.drawable.mm_title_btn_set_normal));
                scanPaperPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_Letter).toString(), R.drawable.mm_title_btn_share_normal));

                // The ADF paper list differs from the flatbed list. It drops FullFlabted and adds
                // Legal and Folio, so the same position means a different size in each popup.
                // Series 2 has no A6 entry.
                scanPaperPopupWindow_CorrespondAdf = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanPaperPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_A4).toString(), R.drawable.mm_title_btn_receiver_normal));
                scanPaperPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_A5).toString(), R.drawable.mm_title_btn_set_normal));
                scanPaperPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_B5).toString(), R.drawable.mm_title_btn_share_normal));
                scanPaperPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_Letter).toString(), R.drawable.mm_title_btn_share_normal));
                scanPaperPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_Legal).toString(), R.drawable.mm_title_btn_receiver_normal));
                scanPaperPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_Folio).toString(), R.drawable.mm_title_btn_set_normal));
            } else if (CommonVariables.printerSeries == 3) {
                // Series 3 repeats the series 1 rules. Source 2 or 4 becomes 1, and paper 10
                // becomes 0 (A4).
                if (ScanVariables.scanParamValue.scanSourceValue == 2
                        || ScanVariables.scanParamValue.scanSourceValue == 4) {
                    mParamScanSourceButton.setText(getString(R.string.scanSource_Flatbed));
                    ScanVariables.scanParamValue.scanSourceValue = 1;
                }
                // Paper 10 falls back to 0 (A4), as for series 1 and 2.
                if (ScanVariables.scanParamValue.scanPaperValue == 10) {
                    mParamScanAreaButton.setText(getString(R.string.scanPaper_PageSize_A4));
                    ScanVariables.scanParamValue.scanPaperValue = 0;
                }

                // Flatbed only, as for series 1.
                scanResourcePopupWindow = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanResourcePopupWindow.addAction(new ActionItem(this, getString(R.string.scanSource_Flatbed).toString(), R.drawable.mm_title_btn_receiver_normal));

                scanModePopupWindow = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanModePopupWindow.addAction(new ActionItem(this, getString(R.string.scanMode_Color).toString(), R.drawable.mm_title_btn_set_normal));
                scanModePopupWindow.addAction(new ActionItem(this, getString(R.string.scanMode_Gray).toString(), R.drawable.mm_title_btn_receiver_normal));

                scanResolutionPopupWindow_CorrespondFlatbed = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanResolutionPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanResolution_75dpi).toString(), R.drawable.mm_title_btn_receiver_normal));
                scanResolutionPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanResolution_150dpi).toString(), R.drawable.mm_title_btn_set_normal));
                scanResolutionPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanResolution_300dpi).toString(), R.drawable.mm_title_btn_share_normal));
                scanResolutionPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanResolution_600dpi).toString(), R.drawable.mm_title_btn_speaker_normal));

                scanPaperPopupWindow_CorrespondFlatbed = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanPaperPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_A4).toString(), R.drawable.mm_title_btn_receiver_normal));
                scanPaperPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_A5).toString(), R.drawable.mm_title_btn_set_normal));
                scanPaperPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_B5).toString(), R.drawable.mm_title_btn_share_normal));
                scanPaperPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_FullFlabted).toString(), R.drawable.mm_title_btn_set_normal));
                scanPaperPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_Letter).toString(), R.drawable.mm_title_btn_share_normal));
            } else if (CommonVariables.printerSeries == 4) {
                if (ScanVariables.scanParamValue.scanSourceValue == 4) {
                    mParamScanSourceButton.setText(getString(R.string.scanSource_Flatbed));
                    ScanVariables.scanParamValue.scanSourceValue = 1;
                }

                // Same two sources as series 2.
                scanResourcePopupWindow = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanResourcePopupWindow.addAction(new ActionItem(this, getString(R.string.scanSource_Flatbed).toString(), R.drawable.mm_title_btn_receiver_normal));
                scanResourcePopupWindow.addAction(new ActionItem(this, getString(R.string.scanSource_Adf).toString(), R.drawable.mm_title_btn_set_normal));

                scanModePopupWindow = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanModePopupWindow.addAction(new ActionItem(this, getString(R.string.scanMode_Color).toString(), R.drawable.mm_title_btn_set_normal));
                scanModePopupWindow.addAction(new ActionItem(this, getString(R.string.scanMode_Gray).toString(), R.drawable.mm_title_btn_receiver_normal));

                scanResolutionPopupWindow_CorrespondFlatbed = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanResolutionPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanResolution_75dpi).toString(), R.drawable.mm_title_btn_receiver_normal));
                scanResolutionPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanResolution_150dpi).toString(), R.drawable.mm_title_btn_set_normal));
                scanResolutionPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanResolution_300dpi).toString(), R.drawable.mm_title_btn_share_normal));
                scanResolutionPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanResolution_600dpi).toString(), R.drawable.mm_title_btn_speaker_normal));

                // Single-sided ADF resolutions match the flatbed list, four entries up to 600 dpi.
                scanResolutionPopupWindow_CorrespondAdf = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanResolutionPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanResolution_75dpi).toString(), R.drawable.mm_title_btn_receiver_normal));
                scanResolutionPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanResolution_150dpi).toString(), R.drawable.mm_title_btn_set_normal));
                scanResolutionPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanResolution_300dpi).toString(), R.drawable.mm_title_btn_share_normal));
                scanResolutionPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanResolution_600dpi).toString(), R.drawable.mm_title_btn_speaker_normal));

                scanPaperPopupWindow_CorrespondFlatbed = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanPaperPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_A4).toString(), R.drawable.mm_title_btn_receiver_normal));
                scanPaperPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_A5).toString(), R.drawable.mm_title_btn_set_normal));
                scanPaperPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_B5).toString(), R.drawable.mm_title_btn_share_normal));
                scanPaperPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_FullFlabted).toString(), R.drawable.mm_title_btn_set_normal));
                scanPaperPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_Letter).toString(), R.drawable.mm_title_btn_share_normal));

                // For series 4, 8 and the fallback, the ADF paper list has A6 third. Every later
                // entry sits one place further down than in the series 2 list.
                scanPaperPopupWindow_CorrespondAdf = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanPaperPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_A4).toString(), R.drawable.mm_title_btn_receiver_normal));
                scanPaperPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_A5).toString(), R.drawable.mm_title_btn_set_normal));
                scanPaperPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_A6).toString(), R.drawable.mm_title_btn_set_normal));
                scanPaperPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_B5).toString(), R.drawable.mm_title_btn_share_normal));
                scanPaperPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_Letter).toString(), R.drawable.mm_title_btn_share_normal));
                scanPaperPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_Legal).toString(), R.drawable.mm_title_btn_receiver_normal));
                scanPaperPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_Folio).toString(), R.drawable.mm_title_btn_set_normal));
            } else if (CommonVariables.printerSeries == 8) {
                // Three source entries are built here. Flatbed, ADF and double-sided ADF each get
                // their own resolution popup below.
                scanResourcePopupWindow = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanResourcePopupWindow.addAction(new ActionItem(this, getString(R.string.scanSource_Flatbed).toString(), R.drawable.mm_title_btn_receiver_normal));
                scanResourcePopupWindow.addAction(new ActionItem(this, getString(R.string.scanSource_Adf).toString(), R.drawable.mm_title_btn_set_normal));
                scanResourcePopupWindow.addAction(new ActionItem(this, getString(R.string.scanSource_Adf_Double).toString(), R.drawable.mm_title_btn_set_normal));

                scanModePopupWindow = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanModePopupWindow.addAction(new ActionItem(this, getString(R.string.scanMode_Color).toString(), R.drawable.mm_title_btn_set_normal));
                scanModePopupWindow.addAction(new ActionItem(this, getString(R.string.scanMode_Gray).toString(), R.drawable.mm_title_btn_receiver_normal));

                scanResolutionPopupWindow_CorrespondFlatbed = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanResolutionPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanResolution_75dpi).toString(), R.drawable.mm_title_btn_receiver_normal));
                scanResolutionPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanResolution_150dpi).toString(), R.drawable.mm_title_btn_set_normal));
                scanResolutionPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanResolution_300dpi).toString(), R.drawable.mm_title_btn_share_normal));
                scanResolutionPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanResolution_600dpi).toString(), R.drawable.mm_title_btn_speaker_normal));

                // Single-sided ADF keeps all four resolutions. Only the double-sided list is
                // shorter.
                scanResolutionPopupWindow_CorrespondAdf = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanResolutionPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanResolution_75dpi).toString(), R.drawable.mm_title_btn_receiver_normal));
                scanResolutionPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanResolution_150dpi).toString(), R.drawable.mm_title_btn_set_normal));
                scanResolutionPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanResolution_300dpi).toString(), R.drawable.mm_title_btn_share_normal));
                scanResolutionPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanResolution_600dpi).toString(), R.drawable.mm_title_btn_speaker_normal));

                // The double-sided ADF resolution list stops at 300 dpi and has three entries. The
                // flatbed and single-sided ADF lists have four, up to 600 dpi. Any index into this
                // popup must stay below 3.
                scanResolutionPopupWindow_CorrespondAdfDouble = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanResolutionPopupWindow_CorrespondAdfDouble.addAction(new ActionItem(this, getString(R.string.scanResolution_75dpi).toString(), R.drawable.mm_title_btn_receiver_normal));
                scanResolutionPopupWindow_CorrespondAdfDouble.addAction(new ActionItem(this, getString(R.string.scanResolution_150dpi).toString(), R.drawable.mm_title_btn_set_normal));
                scanResolutionPopupWindow_CorrespondAdfDouble.addAction(new ActionItem(this, getString(R.string.scanResolution_300dpi).toString(), R.drawable.mm_title_btn_share_normal));

                scanPaperPopupWindow_CorrespondFlatbed = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanPaperPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_A4).toString(), R.drawable.mm_title_btn_receiver_normal));
                scanPaperPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_A5).toString(), R.drawable.mm_title_btn_set_normal));
                scanPaperPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_B5).toString(), R.drawable.mm_title_btn_share_normal));
                scanPaperPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_FullFlabted).toString(), R.drawable.mm_title_btn_set_normal));
                scanPaperPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_Letter).toString(), R.drawable.mm_title_btn_share_normal));

                // Same seven-entry ADF paper list as series 4, with A6 included.
                scanPaperPopupWindow_CorrespondAdf = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanPaperPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_A4).toString(), R.drawable.mm_title_btn_receiver_normal));
                scanPaperPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_A5).toString(), R.drawable.mm_title_btn_set_normal));
                scanPaperPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_A6).toString(), R.drawable.mm_title_btn_set_normal));
                scanPaperPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_B5).toString(), R.drawable.mm_title_btn_share_normal));
                scanPaperPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_Letter).toString(), R.drawable.mm_title_btn_share_normal));
                scanPaperPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_Legal).toString(), R.drawable.mm_title_btn_receiver_normal));
                scanPaperPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_Folio).toString(), R.drawable.mm_title_btn_set_normal));
            } else {
                // No stored values are reset on this path either, matching series 8.
                scanResourcePopupWindow = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanResourcePopupWindow.addAction(new ActionItem(this, getString(R.string.scanSource_Flatbed).toString(), R.drawable.mm_title_btn_receiver_normal));
                scanResourcePopupWindow.addAction(new ActionItem(this, getString(R.string.scanSource_Adf).toString(), R.drawable.mm_title_btn_set_normal));
                scanResourcePopupWindow.addAction(new ActionItem(this, getString(R.string.scanSource_Adf_Double).toString(), R.drawable.mm_title_btn_set_normal));

                scanModePopupWindow = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanModePopupWindow.addAction(new ActionItem(this, getString(R.string.scanMode_Color).toString(), R.drawable.mm_title_btn_set_normal));
                scanModePopupWindow.addAction(new ActionItem(this, getString(R.string.scanMode_Gray).toString(), R.drawable.mm_title_btn_receiver_normal));

                scanResolutionPopupWindow_CorrespondFlatbed = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanResolutionPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanResolution_75dpi).toString(), R.drawable.mm_title_btn_receiver_normal));
                scanResolutionPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanResolution_150dpi).toString(), R.drawable.mm_title_btn_set_normal));
                scanResolutionPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanResolution_300dpi).toString(), R.drawable.mm_title_btn_share_normal));
                scanResolutionPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanResolution_600dpi).toString(), R.drawable.mm_title_btn_speaker_normal));

                // Three entries up to 300 dpi, as in series 8.
                scanResolutionPopupWindow_CorrespondAdfDouble = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanResolutionPopupWindow_CorrespondAdfDouble.addAction(new ActionItem(this, getString(R.string.scanResolution_75dpi).toString(), R.drawable.mm_title_btn_receiver_normal));
                scanResolutionPopupWindow_CorrespondAdfDouble.addAction(new ActionItem(this, getString(R.string.scanResolution_150dpi).toString(), R.drawable.mm_title_btn_set_normal));
                scanResolutionPopupWindow_CorrespondAdfDouble.addAction(new ActionItem(this, getString(R.string.scanResolution_300dpi).toString(), R.drawable.mm_title_btn_share_normal));

                scanResolutionPopupWindow_CorrespondAdf = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanResolutionPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanResolution_75dpi).toString(), R.drawable.mm_title_btn_receiver_normal));
                scanResolutionPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanResolution_150dpi).toString(), R.drawable.mm_title_btn_set_normal));
                scanResolutionPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanResolution_300dpi).toString(), R.drawable.mm_title_btn_share_normal));
                scanResolutionPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanResolution_600dpi).toString(), R.drawable.mm_title_btn_speaker_normal));

                scanPaperPopupWindow_CorrespondFlatbed = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanPaperPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_A4).toString(), R.drawable.mm_title_btn_receiver_normal));
                scanPaperPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_A5).toString(), R.drawable.mm_title_btn_set_normal));
                scanPaperPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_B5).toString(), R.drawable.mm_title_btn_share_normal));
                scanPaperPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_FullFlabted).toString(), R.drawable.mm_title_btn_set_normal));
                scanPaperPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_Letter).toString(), R.drawable.mm_title_btn_share_normal));

                // Seven entries with A6, matching series 4 and 8.
                scanPaperPopupWindow_CorrespondAdf = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanPaperPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_A4).toString(), R.drawable.mm_title_btn_receiver_normal));
                scanPaperPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_A5).toString(), R.drawable.mm_title_btn_set_normal));
                scanPaperPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_A6).toString(), R.drawable.mm_title_btn_set_normal));
                scanPaperPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_B5).toString(), R.drawable.mm_title_btn_share_normal));
                scanPaperPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_Letter).toString(), R.drawable.mm_title_btn_share_normal));
                scanPaperPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_Legal).toString(), R.drawable.mm_title_btn_receiver_normal));
                scanPaperPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_Folio).toString(), R.drawable.mm_title_btn_set_normal));
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed, so the screen keeps running. A failure
            // part-way through leaves the popups assigned before it in place. Popups not yet
            // reached keep whatever they held before this call, which may be null.
            e.printStackTrace();
        }
    }
}
