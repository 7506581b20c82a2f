package com.pt.mobileapp.view;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jpeng.jptabbar.DensityUtils;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonEnum;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.bean.faxbean.FaxVariables;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.utility.IPreviewDataUpdate;
import com.pt.mobileapp.presenter.utility.PrinterSeries;

public class ActivityFuncFax extends AppCompatActivity implements IMainActivity, IPreviewDataUpdate {

    //程序/打印机状态
    private ConstraintLayout mPrinterStatusLayout;
    private ConstraintLayout mPrinterStatusNotConnectedLayout;
    private ConstraintLayout mPrinterStatusSearchingLayout;
    private ConstraintLayout mPrinterStatusConnectedLayout;
    private ConstraintLayout mPrinterStatusConnectedLayout2;
    private LinearLayout mConnectingPirnterLayout;
    private TextView mPrinterViewTextView;

    //传真操作区
    private Button mFaxResolutionBtn;
    private FaxPopupWindow mFaxResolutionPopupWindow;
    private FaxPopupWindow mFaxPaperPopupWindow;

    private float x1 = 0;
    private float x2 = 0;
    private long actionDownTime = 0;
    private long actionUpTime = 0;
    private long actionFirstDownTime = 0;
    private long actionSecondDownTime = 0;
    private long actionDownCount = 0;
    private long lastTouchTime = 0;
    private int actionDownUpCount = 0;
    private float actionDownX = 0f;
    private float actionUpX = 0f;

    /**
     * Does nothing until a printer name is set. Connect modes 0 and 2 always show the printer
     * name, and any other mode shows the Wi-Fi SSID; the second line is always the IP or MAC. The
     * SSID length is read before the mode is checked, so the SSID must not be null whenever a name
     * is set.
     */
    public void setPrinterName() {
        if (CommonVariables.gAPPCurrentUsePrinterName != null) {
            if (CommonVariables.gAPPCurrentPrinterUseWiFiSSID.length() <= 16) {
                if(CommonVariables.gAPPCurrentUsePrinterConnectMode == 0){
                    mPrinterViewTextView.setText(CommonVariables.gAPPCurrentUsePrinterName + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                }else if(CommonVariables.gAPPCurrentUsePrinterConnectMode == 2){
                    mPrinterViewTextView.setText(CommonVariables.gAPPCurrentUsePrinterName + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                }else{
                    mPrinterViewTextView.setText(CommonVariables.gAPPCurrentPrinterUseWiFiSSID + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                }
            } else {
                if(CommonVariables.gAPPCurrentUsePrinterConnectMode == 0){
                    mPrinterViewTextView.setText(CommonVariables.gAPPCurrentUsePrinterName + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                }else if(CommonVariables.gAPPCurrentUsePrinterConnectMode == 2){
                    mPrinterViewTextView.setText(CommonVariables.gAPPCurrentUsePrinterName + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                }else{
                    // Wi-Fi Direct SSID: drop the leading 10 characters
                    if (CommonVariables.gAPPCurrentPrinterUseWiFiSSID.toLowerCase().startsWith("DIRECT-".toLowerCase())) {
                        // This branch runs only when the SSID is longer than 16 characters, so
                        // substring(10) always leaves text to show.
                        mPrinterViewTextView.setText(CommonVariables.gAPPCurrentPrinterUseWiFiSSID.substring(10) + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                    }else{
                        mPrinterViewTextView.setText(CommonVariables.gAPPCurrentPrinterUseWiFiSSID + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                    }
                }
            }
        }
    }

    /**
     * All status layouts are hidden first so that only the one picked by the switch is shown. A
     * status other than 0, 2 or 3 leaves every layout hidden and the height unchanged.
     */
    public void setPrinterStatus(int PrinterStatus) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mPrinterStatusLayout.getLayoutParams();

        mPrinterStatusNotConnectedLayout.setVisibility(View.INVISIBLE);
        mPrinterStatusSearchingLayout.setVisibility(View.GONE);
        mPrinterStatusConnectedLayout.setVisibility(View.INVISIBLE);
        mPrinterStatusConnectedLayout2.setVisibility(View.INVISIBLE);

        //搜索成打开动画
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) findViewById(R.id.printer_status_searching_iv);
        // The searching animation controller is rebuilt on every status update, whichever status
        // is being shown.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true) //自动播放
                .setUri(Uri.parse("res://" + getPackageName() + "/2131230896")) //设置uri
                .build();
        simpleDraweeView.setController(controller);

        switch (PrinterStatus) {
            case 0:
                // 36 × 4 = 144 dp, tall enough for the not-connected layout plus the connecting
                // row.
                params.height = DensityUtils.dp2px(this, 36f * 4);
                mPrinterStatusLayout.setLayoutParams(params);
                mPrinterStatusNotConnectedLayout.setVisibility(View.VISIBLE);
                mConnectingPirnterLayout.setVisibility(View.VISIBLE);
                mPrinterStatusLayout.setVisibility(View.VISIBLE);
                break;

            case 3:
                mPrinterStatusConnectedLayout.setVisibility(View.INVISIBLE);
                mPrinterStatusConnectedLayout2.setVisibility(View.VISIBLE);

                // Status 3 uses the same 144 dp height as status 0.
                params.height = DensityUtils.dp2px(this, 36f * 4);
                mPrinterStatusLayout.setLayoutParams(params);

                mConnectingPirnterLayout.setVisibility(View.VISIBLE);
                break;

            case 2:
                mPrinterStatusConnectedLayout.setVisibility(View.VISIBLE);
                mPrinterStatusConnectedLayout2.setVisibility(View.INVISIBLE);

                mConnectingPirnterLayout.setVisibility(View.GONE);

                // 36 × 1.5 = 54 dp; status 2 removes the connecting row, so the bar shrinks.
                params.height = DensityUtils.dp2px(this, 36f * 1.5f);
                mPrinterStatusLayout.setLayoutParams(params);
                break;

            default:
                break;
        }
    }

    /**
     * Builds the resolution and paper menus at 80% of the screen width, so a 1080 px wide screen
     * gives 864 px popups. Printer series 1 and 2 get three resolutions, and all other series get
     * a fourth entry.
     */
    private void faxPopupWindowInit() {

        //获取手机屏幕高度
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        double dWidthMultiple = 0.8;
        double dWidth = dm.widthPixels;
        int dHeight = dm.heightPixels;

        //按机种系列区分
        CommonVariables.printerSeries = PrinterSeries.getPrinterSeries(CommonVariables.gAPPCurrentUsePrinterName);
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.gAPPCurrentUsePrinterName:" + CommonVariables.gAPPCurrentUsePrinterName);
        if(CommonVariables.printerSeries == 1 || CommonVariables.printerSeries == 2) {
            // Series 1 and 2 list only three resolutions, so a stored index of 3 would point past
            // the menu. It falls back to 0 and the button text is updated to match.
            if (FaxVariables.faxParamValue.faxResolutionValue == 3) {
                FaxVariables.faxParamValue.faxResolutionValue = 0;
                mFaxResolutionBtn.setText(getString(R.string.activity_func_fax_resolution_low));
            }


            mFaxResolutionPopupWindow = new FaxPopupWindow(this, (int) (dWidth * dWidthMultiple), ViewGroup.LayoutParams.WRAP_CONTENT);
            // The order of addAction calls sets each entry's index, so the stored resolution value
            // depends on this order: low, middle, high, then image where present.
            mFaxResolutionPopupWindow.addAction(new ActionItem(this, getString(R.string.activity_func_fax_resolution_low).toString(), R.drawable.mm_title_btn_receiver_normal));

            mFaxResolutionPopupWindow.addAction(new ActionItem(this, getString(R.string.activity_func_fax_resolution_middle).toString(), R.drawable.mm_title_btn_set_normal));

            mFaxResolutionPopupWindow.addAction(new ActionItem(this, getString(R.string.activity_func_fax_resolution_high).toString(), R.drawable.mm_title_btn_share_normal));
        }else if(CommonVariables.printerSeries == 3 || CommonVariables.printerSeries == 4){
            mFaxResolutionPopupWindow = new FaxPopupWindow(this, (int) (dWidth * dWidthMultiple), ViewGroup.LayoutParams.WRAP_CONTENT);
            mFaxResolutionPopupWindow.addAction(new ActionItem(this, getString(R.string.activity_func_fax_resolution_low).toString(), R.drawable.mm_title_btn_receiver_normal));
            mFaxResolutionPopupWindow.addAction(new ActionItem(this, getString(R.string.activity_func_fax_resolution_middle).toString(), R.drawable.mm_title_btn_set_normal));
            mFaxResolutionPopupWindow.addAction(new ActionItem(this, getString(R.string.activity_func_fax_resolution_high).toString(), R.drawable.mm_title_btn_share_normal));
            mFaxResolutionPopupWindow.addAction(new ActionItem(this, getString(R.string.activity_func_fax_resolution_image).toString(), R.drawable.mm_title_btn_share_normal));
        }else{
            mFaxResolutionPopupWindow = new FaxPopupWindow(this, (int) (dWidth * dWidthMultiple), ViewGroup.LayoutParams.WRAP_CONTENT);
            mFaxResolutionPopupWindow.addAction(new ActionItem(this, getString(R.string.activity_func_fax_resolution_low).toString(), R.drawable.mm_title_btn_receiver_normal));
            mFaxResolutionPopupWindow.addAction(new ActionItem(this, getString(R.string.activity_func_fax_resolution_middle).toString(), R.drawable.mm_title_btn_set_normal));
            mFaxResolutionPopupWindow.addAction(new ActionItem(this, getString(R.string.activity_func_fax_resolution_high).toString(), R.drawable.mm_title_btn_share_normal));
            mFaxResolutionPopupWindow.addAction(new ActionItem(this, getString(R.string.activity_func_fax_resolution_image).toString(), R.drawable.mm_title_btn_share_normal));
        }

        // The paper menu is the same for every series, in the order A4, Letter, Legal.
        mFaxPaperPopupWindow = new FaxPopupWindow(this, (int) (dWidth * dWidthMultiple), ViewGroup.LayoutParams.WRAP_CONTENT);
        mFaxPaperPopupWindow.addAction(new ActionItem(this, getString(R.string.activity_func_fax_area_A4).toString(), R.drawable.mm_title_btn_receiver_normal));
        mFaxPaperPopupWindow.addAction(new ActionItem(this, getString(R.string.activity_func_fax_area_Letter).toString(), R.drawable.mm_title_btn_set_normal));
        mFaxPaperPopupWindow.addAction(new ActionItem(this, getString(R.string.activity_func_fax_area_Legal).toString(), R.drawable.mm_title_btn_share_normal));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "dispatchTouchEvent:" + ev.getAction());

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "MotionEvent.ACTION_DOWN");
            // lastTouchTime is updated on both press and release.
            actionDownTime = System.currentTimeMillis();
            lastTouchTime = actionDownTime;
            actionDownX = ev.getX();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "手指按下时间(actionDownTime):" + actionDownTime + ", actionDownX:" + actionDownX);
            x1 = ev.getX();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "dispatchTouchEvent(ACTION_DOWN):" + ev.getX());
        }

        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            x2 = ev.getX();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "dispatchTouchEvent(ACTION_MOVE):" + ev.getX());

            // x1 is set only on ACTION_DOWN, so the direction is measured from where the finger
            // first touched, not from the last move. A difference of exactly 0 counts as LEFT.
            if (x2 - x1 > 0) {
                CommonVariables.currentMotionEvent = CommonEnum.MotionEvent.RIGHT.toString();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "dispatchTouchEvent(RIGHT--向右滑)，(x2-x1) = " + (x2 - x1));
                // Returning false without calling super swallows this move, so no child view can
                // page back past the first preview.
                if (CommonVariables.currentPrivewFilePosition == 0) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.currentPrivewFilePosition == 0 当前页码为首页");
                    return false;
                }
            } else {
                CommonVariables.currentMotionEvent = CommonEnum.MotionEvent.LEFT.toString();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "dispatchTouchEvent(LEFT--向左滑)，(x2-x1) = " + (x2 - x1));
                // This is the same stop at the last preview. If gPrintFaxPreviewJobPath is empty,
                // size()-1 is -1, so only a position of -1 matches.
                if (CommonVariables.currentPrivewFilePosition == (CommonVariables.gPrintFaxPreviewJobPath.size() - 1)) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.currentPrivewFilePosition == (envpath.size()-1) 当前面码为尾页");
                    return false;
                }
            }
        }

        if (ev.getAction() == MotionEvent.ACTION_UP) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "MotionEvent.ACTION_UP");

            actionUpTime = System.currentTimeMillis();
            lastTouchTime = actionUpTime;
            actionUpX = ev.getX();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "手指按下时间(actionDownTime):" + actionDownTime + ", 手指抬上时间(actionUpTime):" + actionUpTime + ", (时间差):" + (actionUpTime - actionDownTime));
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "手指按下坐标(actionDownX):" + actionDownX + ", 手指抬上坐标(actionUpX):" + actionUpX + ", (坐标差):" + (actionUpX - actionDownX));

            // Only taps of 100 ms or less from press to release count toward a double tap. For
            // example, a press at 1000 and release at 1080 counts, but a release at 1150 does not.
            if ( actionUpX-actionDownX >= 5.0 || actionUpX-actionDownX <= 5.0 ) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "actionUpX-actionDownX >= 5.0 || actionUpX-actionDownX <= 5.0");

                if ( (actionUpTime - actionDownTime) <= 100 ) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(actionUpTime-actionDownTime)<=300");
                    // The first short tap stores its press time as the start of the pair, and
                    // every later short tap stores its press time as the second one.
                    if ( actionDownUpCount == 0 ) {
                        //记录手指第一次按下屏幕时间
                        actionFirstDownTime = actionDownTime;
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "记录第一次按下屏幕时间(actionFirstDownTime):" + actionFirstDownTime);
                        actionDownCount++;
                    } else {
                        //记录手指第二次按下屏幕时间
                        actionSecondDownTime = actionDownTime;
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "记录第二次按下屏幕时间(actionSecondDownTime):" + actionSecondDownTime);
                    }
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "按下次数(actionDownCount):" + actionDownCount);

                    if (actionDownCount == 1) {
                        actionDownUpCount++;
                    }

                    if (actionSecondDownTime != 0) {
                        // The second press must come within 200 ms of the first press to count; a
                        // longer gap resets the counter. For example, presses at 1000 and 1150
                        // give 150 and count, while 1000 and 1300 give 300 and reset.
                        if ((actionSecondDownTime - actionFirstDownTime) <= 200) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(actionSecondDownTime-actionFirstDownTime)<= 1000(手指后一次按下屏幕与前一次按下屏幕时间差):" + (actionSecondDownTime - actionFirstDownTime));
                            actionDownUpCount++;
                        } else {
                            actionDownUpCount = 0;
                        }
                    }
                }
            }

            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "按下/抬上次数(actionDownUpCount):" + actionDownUpCount);
            // Two counted taps make a double tap. The counter goes back to 0 only while
            // RunningCount_ActivityPrintJobPreview is 0; otherwise it stays at 2 or more.
            if (actionDownUpCount >= 2) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "按下/抬上次数(actionDownUpCount)>=2, CommonVariables.RunningCount_ActivityPrintJobPreview:" + CommonVariables.RunningCount_ActivityPrintJobPreview);
                if (CommonVariables.RunningCount_ActivityPrintJobPreview == 0) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "启动传真预览图放大界面, CommonVariables.currentMyImageViewPath" + CommonVariables.currentMyImageViewPath);
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "初始化按下/抬上次数(actionDownUpCount)为0");
                    actionDownUpCount = 0;
                }
            }
            x2 = ev.getX();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "dispatchTouchEvent(ACTION_UP): " + ev.getX());
        }

        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)" + "End...");
        // Every event reaches the normal dispatch except the swallowed moves at either end.
        return super.dispatchTouchEvent(ev);
    }
    //  end of public boolean dispatchTouchEvent(MotionEvent ev)

    public boolean isOPen(final Context context) {
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)" + "Enter...");

        LocationManager locationManager = (LocationManager) context.getSystemService(LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "gps:" +  gps);

        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "network:" + network);

        if (gps || network) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常 return true)" + "Exit...");
            return true;
        }
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常 return false)" + "Exit...");
        return false;
    }

    /**
     * Checks only the GPS provider. When it is off, this opens the system location settings with
     * request code 0 and returns without waiting for the user.
     */
    public void openGPS() {
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)" + "Enter...");

        LocationManager locationManager;
        String serviceName = Context.LOCATION_SERVICE;
        locationManager = (LocationManager) getSystemService(serviceName);

        if (locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "GPS已启动");
        } else {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "GPS未启动, 请启动GPS");
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, 0);
        }

        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)" + "Exit...");
    }
}
