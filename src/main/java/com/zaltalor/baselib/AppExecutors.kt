package com.zaltalor.baselib

import java.util.concurrent.Executors

/**
 * One background thread for IO work, so tasks run in the order they were posted.
 */
private val IO_EXECUTOR = Executors.newSingleThreadExecutor()

/**
 * Runs [f] on the IO thread without waiting for it.
 */
fun runOnIoThread(f: () -> Unit) {
    IO_EXECUTOR.execute(f)
}
