/*
 * Maps the two office broadcast actions to ApiEvent names and looks up the listener stored in
 * SharedStore under that name. It passes that listener the intent's extras, and ignores other
 * actions and events with no stored listener.
 */
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.norvavio.moffice.sdk.api.common.ApiEvent;
import cn.norvavio.moffice.sdk.api.common.EventListener;

import wps.sdk.SharedStore;

/**
 * Hands the office app's save and close broadcasts to the listener FileApiImpl stored under the
 * matching ApiEvent name.
 */
public class EventReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String event;
        if ("cn.norvavio.moffice.broadcast.AfterSaved".equals(intent.getAction())) {
            event = ApiEvent.DocumentAfterSave;
        } else if ("cn.norvavio.moffice.broadcast.AfterClosed".equals(intent.getAction())) {
            event = ApiEvent.DocumentAfterClose;
        } else {
            return;
        }
        // The lookup runs on each broadcast, so a listener stored or replaced later is used from
        // then on.
        EventListener listener = (EventListener) SharedStore.getInstance().get(event);
        if (listener != null) {
            listener.onEvent(event, intent.getExtras());
        }
    }
}
