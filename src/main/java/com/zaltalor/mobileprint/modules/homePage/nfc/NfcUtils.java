/*
 * Gives an AppCompat activity NFC foreground dispatch, so tags scanned while it is in front are
 * sent to NFCActivity with SINGLE_TOP. The constructor attaches this object as a lifecycle
 * observer. onCreate builds the pending intent, filters and tech lists, onResume enables dispatch,
 * and onPause disables it. isNotEnable records whether dispatch is believed off. The activity is
 * held weakly, and each method returns early once it is gone. The host must be an
 * AppCompatActivity, because it is cast to one.
 */
package com.zaltalor.mobileprint.modules.homePage.nfc;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.example.model_common.compat.PendingIntentCompat;

import java.lang.ref.WeakReference;

public class NfcUtils implements DefaultLifecycleObserver {
    /**
     * Stays false until onCreatePendingIntent finds the NFC feature; while false, enable and
     * disable do nothing.
     */
    private boolean isHasNfc = false;
    private NfcAdapter nfcAdapter;
    private IntentFilter[] filters;
    private String[][] techLists;
    private PendingIntent pendingIntent;
    /**
     * True means dispatch is believed off; isEnable inverts it.
     */
    private boolean isNotEnable = true;
    //Activity弱引用
    private final WeakReference<Activity> activityWeakReference;

    public NfcUtils(Activity activity) {
        activityWeakReference = new WeakReference<>(activity);
        addLifecycleObserver();
    }

    private boolean isEnable() {
        return !isNotEnable;
    }

    /**
     * addLifecycleObserver
     */
    private void addLifecycleObserver() {
        // The cast throws ClassCastException for a plain Activity.
        if (activityWeakReference.get() == null) return;
        ((AppCompatActivity) activityWeakReference.get()).getLifecycle().addObserver(this);
    }


    /**
     * 1.init local info
     * 2. result: get ndef message
     */
    public void onCreatePendingIntent() {
        final Activity activity = activityWeakReference.get();
        // Each early return leaves the adapter, pending intent, filters and tech lists null, and
        // enable then stops at its adapter check.
        if (activity == null) return;
        //1.is has nfc
        isHasNfc = activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC);
        if (!isHasNfc) return;
        //2.get nfc adapter
        nfcAdapter = NfcAdapter.getDefaultAdapter(activity);
        if (null == nfcAdapter) return;
        //3.init local info
        pendingIntent = PendingIntent.getActivity(activity, 0,
                new Intent(activity, NFCActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                PendingIntentCompat.INSTANCE.mutableFlag());
        // The pending intent above is mutable because the system fills the tag extras into it when
        // dispatching.
        IntentFilter ndef = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);
        try {
            ndef.addDataType("*/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            e.printStackTrace();
        }
        filters = new IntentFilter[]{ndef};
        // Each inner array lists a single technology, so a tag supporting any one of NfcA, NfcF,
        // NfcB or NfcV is dispatched.
        techLists = new String[][]{new String[]{NfcA.class.getName()}, new String[]{NfcF.class.getName()},
                new String[]{NfcB.class.getName()}, new String[]{NfcV.class.getName()}};
    }


    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
        onCreatePendingIntent();
        // Foreground dispatch cannot be active yet at creation, so the flag starts as off.
        isNotEnable = true;
    }


    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        enable();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
        disable();
    }

    /**
     * 禁用NFC监听
     */
    public void disable() {
        final Activity activity = activityWeakReference.get();
        // Skipped when dispatch is already off, so pausing twice does not call the adapter twice.
        if (activity == null || !isHasNfc || !isEnable() || nfcAdapter == null) {
            return;
        }
        try {
            nfcAdapter.disableForegroundDispatch(activity);
            isNotEnable = true;
        } catch (Exception e) {
            // If disabling throws, dispatch is still treated as on so a later disable retries.
            isNotEnable = false;
        }
    }

    /**
     * 开启nfc监听
     */
    public void enable() {
        final Activity activity = activityWeakReference.get();
        if (activity == null || !isHasNfc || nfcAdapter == null) return;
        final AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
        // Android only allows foreground dispatch while the activity is resumed, so in any earlier
        // state the flag is simply marked off.
        if (appCompatActivity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            try {
                isNotEnable = false;
                nfcAdapter.enableForegroundDispatch(activity, pendingIntent, filters, techLists);
            } catch (Exception e) {
                isNotEnable = true;
            }
        } else
            isNotEnable = true;
    }

    /**
     * Lets a host re-enable dispatch manually; it only acts while the flag says dispatch is off.
     */
    public void onResume() {
        if (isNotEnable) {
            enable();
        }
    }

    public void removeLifecycleObserver() {
        final Activity activity = activityWeakReference.get();
        if (activity == null) return;
        ((AppCompatActivity) activity).getLifecycle().removeObserver(this);
    }
}
