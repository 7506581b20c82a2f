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

/**
 * Fixed pool, one thread per processor, for work that may run side by side.
 */
private val FIXED_EXECUTOR = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors())

/**
 * Runs [f] on the fixed pool without waiting for it.
 */
fun runOnFixedThread(f: () -> Unit) {
    FIXED_EXECUTOR.execute(f)
}
