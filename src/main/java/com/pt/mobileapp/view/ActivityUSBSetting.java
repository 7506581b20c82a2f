/*
 * One switch both shows and sets the shared gUSBPrintUsingStates flag. Turning it on creates and
 * inits the shared UsbConnectManager, with this screen as its callback, and turning it off stops
 * that manager. When the printer is unplugged, updateUsb clears both the flag and the switch.
 */
package com.pt.mobileapp.view;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.presenter.utility.IUsbUpdate;
import com.pt.mobileapp.presenter.utility.UsbConnectManager;

/**
 * Turns printing over USB on or off. While on, the USB listener runs; unplugging the printer turns
 * it off.
 */
public class ActivityUSBSetting extends AppCompatActivity implements IUsbUpdate {

    private Switch mUsbSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUsbSwitch = new Switch(this);
        mUsbSwitch.setText("USB");
        mUsbSwitch.setChecked(CommonVariables.gUSBPrintUsingStates);
        mUsbSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setUsbPrinting(isChecked);
            }
        });
        setContentView(mUsbSwitch);
    }

    /**
     * The flag is set first in both directions. When turned on, an existing manager is reused
     * without another init. When turned off, the manager is stopped but stays in CommonVariables,
     * so a later switch-on skips init.
     */
    private void setUsbPrinting(boolean on) {
        CommonVariables.gUSBPrintUsingStates = on;
        if (on) {
            if (CommonVariables.gUsbConnectManager == null) {
                CommonVariables.gUsbConnectManager = new UsbConnectManager(getApplicationContext(), this);
                CommonVariables.gUsbConnectManager.init();
            }
        } else if (CommonVariables.gUsbConnectManager != null) {
            CommonVariables.gUsbConnectManager.stop();
        }
    }

    /** the printer was unplugged */
    @Override
    public void updateUsb() {
        setUsbPrinting(false);
        // If the switch was on, setChecked(false) fires the listener, so setUsbPrinting(false)
        // runs a second time.
        mUsbSwitch.setChecked(false);
    }
}
