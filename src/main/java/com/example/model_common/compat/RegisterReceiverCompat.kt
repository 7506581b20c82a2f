/*
 * Registers a broadcast receiver as exported on every platform level. From Android 13 (API 33) it
 * passes RECEIVER_EXPORTED explicitly. Earlier levels use the two-argument overload, which takes
 * no export flag.
 */
package com.example.model_common.compat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Build

object RegisterReceiverCompat {
    fun registerReceiverExported(
        ctx: Context,
        receiver: BroadcastReceiver,
        filter: IntentFilter
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ctx.registerReceiver(
                receiver,
                filter,
                Context.RECEIVER_EXPORTED
            )
        } else {
            ctx.registerReceiver(receiver, filter)
        }
    }
}
