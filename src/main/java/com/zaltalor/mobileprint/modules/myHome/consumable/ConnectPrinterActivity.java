/*
 * Shows guidance for connecting to a printer directly and, on confirm, checks Wi-Fi and location
 * permission before opening the device search. initView builds one tip text of three paragraphs
 * with bold titles. initData wires the confirm button and a second button that opens
 * DiscriminateDeviceActivity.
 */
package com.zaltalor.mobileprint.modules.myHome.consumable;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.widget.TextView;

import evsazo.BuryingPointBusiness;

import com.example.model_common.permission.PermissionRequestWrap;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.base.BaseMvpActivity;
import com.zaltalor.mobileprint.base.EmptyBasePresenter;
import com.zaltalor.mobileprint.base.IBaseView;
import com.zaltalor.mobileprint.base.StartJumpActivity;
import com.zaltalor.mobileprint.databinding.ActivityConnectPrinterBinding;
import com.zaltalor.router.PTRouter;

import lld.SearchDeviceUtils;

import utils.ResString;
import utils.SystemFunctionSwitchCheckUtils;

public class ConnectPrinterActivity extends BaseMvpActivity<EmptyBasePresenter<IBaseView>, ActivityConnectPrinterBinding> {
    @Override
    protected ActivityConnectPrinterBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityConnectPrinterBinding.inflate(inflater);
    }

    @Override
    protected void initTitleBarLayout() {
        super.initTitleBarLayout();
        binding.includeTitle.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0);
    }

    @Override
    public void initView() {
        // Router injection and a page-visit record run before the tip text is built.
        PTRouter.INSTANCE.inject(this);
        BuryingPointBusiness.INSTANCE.commonPageVisit("DIRECT_PRINT", "USER_CENTER",null);

        // Each paragraph is a detail format string with its title put in. The paragraphs are
        // joined by blank lines, so all three titles end up in one SpannableString.
        String strTipsOne = String.format(ResString.getString(R.string.PT_DirectPrinter_Tips_1_Touch_Detail), ResString.getString(R.string.PT_DirectPrinter_Tips_1_Touch_Title));

        String strTipsTwo = strTipsOne + "\n\n" + String.format(ResString.getString(R.string.PT_DirectPrinter_Tips_1_BLE_Detail),ResString.getString(R.string.PT_Discriminate_Bluetooth_Title));

        String strTipsThree = strTipsTwo + "\n\n" + String.format(ResString.getString(R.string.PT_DirectPrinter_Tips_1_NoBLE_Detail), ResString.getString(R.string.PT_Discriminate_Nobluetooth_Title));
        SpannableString spannableString = new SpannableString(strTipsThree);
        // The first bold span covers index 0 up to the length of the touch title, so it fits only
        // when the formatted first paragraph begins with that title.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, ResString.getString(R.string.PT_DirectPrinter_Tips_1_Touch_Title).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The Bluetooth and no-Bluetooth titles are located with indexOf, which finds their first
        // occurrence anywhere in the combined text.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), strTipsThree.indexOf(ResString.getString(R.string.PT_Discriminate_Bluetooth_Title)), strTipsThree.indexOf(ResString.getString(R.string.PT_Discriminate_Bluetooth_Title)) + ResString.getString(R.string.PT_Discriminate_Bluetooth_Title).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), strTipsThree.indexOf(ResString.getString(R.string.PT_Discriminate_Nobluetooth_Title)), strTipsThree.indexOf(ResString.getString(R.string.PT_Discriminate_Nobluetooth_Title)) + ResString.getString(R.string.PT_Discriminate_Nobluetooth_Title).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView)findViewById(R.id.tips1_1)).setText(spannableString);

    }

    @Override
    public void initData() {
        initTitle(ResString.getString(R.string.PT_DirectPrinter_Title));
        findViewById(R.id.confirm).setOnClickListener(v -> {
                // Wi-Fi is checked before the permission request and again inside the granted
                // callback, since the state can change while the prompt is open. Each check may
                // show a dialog when Wi-Fi is off.
                if (SystemFunctionSwitchCheckUtils.checkWifiEnabledWithShowDialog(this,null,null)){
                    PermissionRequestWrap.requestPermissionForLocationToFindDevice(this, true, false, null, () -> {
                        if (SystemFunctionSwitchCheckUtils.checkWifiEnabledWithShowDialog(this,null,null)){
                            // Before the search screen opens, any running scan is stopped and
                            // SearchDeviceUtils is cleaned.
                            SearchDeviceUtils.getInstance().stopScan();
                            SearchDeviceUtils.getInstance().clean();
                            StartJumpActivity.BAPSearchDeviceActivity(this,true);
                        }
                        return null;
                    }, e ->{
                        return null;
                    });

                }
        });

        findViewById(R.id.PT_DirectPrinter_Tips_1_Difference_Btn).setOnClickListener(v ->{
            // Opens the screen that lists devices by type, reached from the difference button
            // under the tips.
            StartJumpActivity.DiscriminateDeviceActivity(this);
        });




    }
}
