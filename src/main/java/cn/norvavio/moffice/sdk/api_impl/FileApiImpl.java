/*
 * Creates and opens documents through opener helpers and relays save and close notifications
 * through a single broadcast receiver. addEventListener stores the listener in SharedStore under
 * its event name, then registers the receiver for that event's action. openFile looks up save and
 * close listeners in SharedStore to decide which flags go into the launch bundle, so listeners
 * should be added before opening. removeEventListener unregisters the receiver and clears it, so
 * the next listener starts with a new receiver and filter.
 */
package cn.norvavio.moffice.sdk.api_impl;

import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;

import receiver.EventReceiver;

import cn.norvavio.moffice.sdk.api.bean.FileType;
import cn.norvavio.moffice.sdk.api.bean.Result;
import cn.norvavio.moffice.sdk.api.common.ApiEvent;
import cn.norvavio.moffice.sdk.api.common.EventListener;
import cn.norvavio.moffice.sdk.api.common.FileApi;

import wps.sdk.SharedStore;
import wps.sdk.WpsState;

import app.filemanager.NewFileOpener;
import app.filemanager.WpsFileOpener;
import app.logging.SelteMexLogger;

import java.util.List;

public class FileApiImpl implements FileApi {
    private EventReceiver receiver;
    private IntentFilter intentFilter;
    /**
     * Tells registerBroadcast whether it must unregister the current receiver before registering
     * it again with the larger filter.
     */
    private boolean isBroadcastReceiverRegistered = false;

    @Override
    public void addEventListener(Context context, String apiEvent, EventListener eventListener) {
        SharedStore.getInstance()
                .cache
                .put(apiEvent, eventListener);

        registerBroadcast(context, apiEvent);
    }

    @Override
    public Result newFile(Context context, FileType fileType) {
        // The started flag is passed on as the switch that stops the install dialog from showing.
        boolean isDisableShowInstallWpsDialog = WpsState.started;

        String suffix;
        // Each type maps to an extension, for example ET gives "xls"; any other value reaches
        // throw null and ends in a NullPointerException.
        switch (fileType) {
            case WPS:
                suffix = "doc";
                break;
            case ET:
                suffix = "xls";
                break;
            case WPP:
                suffix = "ppt";
                break;
            default:
                throw null;
        }

        return NewFileOpener.openNewFile(context, suffix, isDisableShowInstallWpsDialog);
    }

    private void addBroadCastParams(Bundle bundle) {
        // Lookup or cast errors are printed and swallowed, so the file still opens, just without
        // these flags.
        try {
            if((EventListener) SharedStore.getInstance().get(ApiEvent.DocumentAfterSave) != null) {
                bundle.putBoolean("SendSaveBroad", true);
            }
            if((EventListener) SharedStore.getInstance().get(ApiEvent.DocumentAfterClose) != null) {
                bundle.putBoolean("endCloseBroad", true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void registerBroadcast(Context context, String apiEvent) {
        // The receiver is created once. Until unRegisterBroadcast runs, later calls re-register it
        // with the new event's action added to its filter.
        if(this.isBroadcastReceiverRegistered) {
            context.getApplicationContext()
                    .unregisterReceiver(receiver);
        } else {
            receiver = new EventReceiver();
            intentFilter = new IntentFilter();
        }
        // An event name that matches neither constant adds no action, so the receiver is
        // registered again with its filter unchanged.
        if(ApiEvent.DocumentAfterSave.equals(apiEvent)) {
            intentFilter.addAction("cn.norvavio.moffice.broadcast.AfterSaved");
        }
        if(ApiEvent.DocumentAfterClose.equals(apiEvent)) {
            intentFilter.addAction("cn.norvavio.moffice.broadcast.AfterClosed");
        }
        context.getApplicationContext()
                .registerReceiver(receiver, intentFilter);

        isBroadcastReceiverRegistered = true;
    }

    private void unRegisterBroadcast(Context context) {
        if(receiver != null) {
            context.getApplicationContext()
                    .unregisterReceiver(receiver);
            // With the receiver null, a second removeEventListener call does nothing.
            receiver = null;
            isBroadcastReceiverRegistered = false;
        }
    }

    @Override
    public Result openFile(Context context, Uri file) {
        Bundle bundle = new Bundle();
        addBroadCastParams(bundle);

        SelteMexLogger.logDebug("FileApiImpl openFile file=" + file);
        return WpsFileOpener.openFile(context, file, bundle);
    }

    @Override
    public Result openFile(Context context, Uri file, Bundle bundleParam) {
        SelteMexLogger.logDebug("FileApiImpl openFile file=" + file + " bundle=" + bundleParam);
        // The caller's bundle is changed in place, after logging, so the log shows only the
        // caller's own values.
        addBroadCastParams(bundleParam);

        return WpsFileOpener.openFile(context, file, bundleParam);
    }

    @Override
    public Result openFiles(Context context, List<Uri> fileList) {
        // No bundle is built here, so files opened this way get no broadcast flags.
        return WpsFileOpener.openFiles(context, fileList);
    }

    @Override
    public void removeEventListener(Context context) {
        unRegisterBroadcast(context);
    }
}
