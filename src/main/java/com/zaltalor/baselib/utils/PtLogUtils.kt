/*
 * Wraps android.util.Log behind per-level switches and can also send messages to LogUtils file
 * logging. Calls come in four forms: tag and message; tag, message and a writeToFile flag; message
 * alone under DEFAULT_TAG; and message plus isPrintOtherInfo, which appends the caller's thread
 * and code location found by walking the stack. Every switch is a compile-time constant, so which
 * branches run is fixed when the class is built.
 */
package com.zaltalor.baselib.utils

import android.util.Log
import com.blankj.utilcode.util.LogUtils
import kotlin.jvm.JvmStatic

/**
 *  日志输出
 *  1. 同[android.util.Log]一样的日志输出接口
 *  2. 整合[LogUtils]
 */
object PtLogUtils {
    /**
     * Prepended to every logcat message but never to text passed to LogUtils.file.
     */
    private const val TAG = ""
    private const val DEFAULT_TAG = "default"
    /**
     * Gates logcat output in every method except log and e(tag, message); it never gates file
     * writes.
     */
    private const val IS_DEBUG_LOG = true
    /**
     * When false, the info overloads also skip their file write, because it sits inside this
     * check.
     */
    private const val LOG_I = true
    private const val LOG_W = true
    private const val LOG_E = true
    private const val IS_BUG_LY_LOG = true
    /**
     * Default for writeToFile, so file output happens only when a caller passes true.
     */
    private const val IS_FILE_LOG = false


    /**
     * Runs once on first access to the object, so the save-days setting is applied before any file
     * write made through this object.
     */
    init {

        LogUtils.getConfig().setSaveDays(7)
    }

    @JvmStatic
    fun v(tag: String?, message: String) {
        if (IS_DEBUG_LOG) Log.v(tag, "$TAG$message")
    }

    @JvmStatic
    fun d(tag: String?, message: String) {
        if (IS_DEBUG_LOG) Log.d(tag, "$TAG$message")
    }

    @JvmStatic
    fun i(tag: String?, message: String) {
        if (LOG_I) {
            if (IS_DEBUG_LOG) Log.i(tag, "$TAG$message")
        }
    }

    @JvmStatic
    fun w(tag: String?, message: String) {
        if (LOG_W) {
            if (IS_DEBUG_LOG) Log.w(tag, "$TAG$message")
        }
    }

    /**
     *  日志输出
     * @param writeToFile Boolean 是否将日志存储到文件
     */
    @JvmStatic
    fun v(tag: String?, message: String, writeToFile: Boolean = IS_FILE_LOG) {
        // Kotlin calls that pass only tag and message resolve to the two-argument overload, so
        // this one is reached only when writeToFile is given. The file write depends only on that
        // flag, not on IS_DEBUG_LOG.
        if (IS_DEBUG_LOG) Log.v(tag, "$TAG$message")
        if (writeToFile) LogUtils.file(tag, message)
    }

    /**
     *  日志输出
     * @param writeToFile Boolean 是否将日志存储到文件
     */
    @JvmStatic
    fun d(tag: String?, message: String, writeToFile: Boolean = IS_FILE_LOG) {
        if (IS_DEBUG_LOG) Log.d(tag, "$TAG$message")
        if (writeToFile) LogUtils.file(tag, message)
    }

    /**
     *  日志输出
     * @param writeToFile Boolean 是否将日志存储到文件
     */
    @JvmStatic
    fun i(tag: String?, message: String, writeToFile: Boolean = IS_FILE_LOG) {
        // Unlike v and d, the file write is inside the level switch, so turning LOG_I off also
        // stops file output.
        if (LOG_I) {
            if (IS_DEBUG_LOG) Log.i(tag, "$TAG$message")
            if (writeToFile) LogUtils.file(tag, message)
        }
    }

    /**
     *  日志输出
     * @param writeToFile Boolean 是否将日志存储到文件
     */
    @JvmStatic
    fun w(tag: String?, message: String, writeToFile: Boolean = IS_FILE_LOG) {
        if (LOG_W) {
            if (IS_DEBUG_LOG) Log.w(tag, "$TAG$message")
            if (writeToFile) LogUtils.file(tag, message)
        }
    }

    /**
     *  日志输出
     * @param writeToFile Boolean 是否将日志存储到文件
     */
    @JvmStatic
    fun e(tag: String?, message: String, writeToFile: Boolean = IS_FILE_LOG) {
        if (LOG_E) {
            if (IS_DEBUG_LOG) Log.e(tag, "$TAG$message")
            if (writeToFile) LogUtils.file(tag, message)
        }
    }

    /*******************utilcode***************/
    /**
     *  日志输出 并且存储到文件
     * @param tag String?
     * @param message String
     */
    @JvmStatic
    fun log(tag: String?, message: String) {
        if (LOG_W) {
            // Not gated by IS_DEBUG_LOG.
            Log.w(tag, "$TAG$message")
        }
        // The file write runs on every call, whatever the switches.
        LogUtils.file(tag, message)
    }

    @JvmStatic
    fun e(tag: String?, message: String) {
        if (LOG_W) {
            Log.e(tag, "$TAG$message")
        }


    }

    /***********************************************************************
     * 使用默认TAG输出日志 *
     */
    @JvmStatic
    fun v(message: String) {
        if (IS_DEBUG_LOG) Log.v(DEFAULT_TAG, "$TAG$message")
    }

    @JvmStatic
    fun d(message: String) {
        if (IS_DEBUG_LOG) Log.d(DEFAULT_TAG, "$TAG$message")
    }

    @JvmStatic
    fun i(message: String) {
        if (LOG_I) {
            if (IS_DEBUG_LOG) Log.i(DEFAULT_TAG, "$TAG$message")
        }
    }

    @JvmStatic
    fun w(message: String) {
        if (LOG_W) {
            if (IS_DEBUG_LOG) Log.w(DEFAULT_TAG, "$TAG$message")
        }
    }

    @JvmStatic
    fun e(message: String) {
        if (LOG_E) {
            if (IS_DEBUG_LOG) Log.e(DEFAULT_TAG, "$TAG$message")
        }
    }

    @JvmStatic
    fun v(message: String, isPrintOtherInfo: Boolean) {
        // When isPrintOtherInfo is false, this delegates to v(DEFAULT_TAG, message), which checks
        // IS_DEBUG_LOG again and writes no file.
        if (IS_DEBUG_LOG) if (isPrintOtherInfo) Log.v(
            DEFAULT_TAG,
            "$TAG" + getMsgFormat(message)
        ) else v(
            DEFAULT_TAG, message
        )
    }

    @JvmStatic
    fun d(message: String, isPrintOtherInfo: Boolean) {
        if (IS_DEBUG_LOG) if (isPrintOtherInfo) Log.d(
            DEFAULT_TAG,
            "$TAG" + getMsgFormat(message)
        ) else d(
            DEFAULT_TAG,
            message
        )
    }

    /**
     *
     * @param message String
     * @param isPrintOtherInfo Boolean 是否打印其他信息：哪个文件哪里行
     */
    @JvmStatic
    fun i(message: String, isPrintOtherInfo: Boolean) {
        if (LOG_I) {
            if (IS_DEBUG_LOG) if (isPrintOtherInfo) Log.i(
                DEFAULT_TAG,
                "$TAG" + getMsgFormat(message)
            ) else i(
                DEFAULT_TAG,
                message
            )
        }
    }

    @JvmStatic
    fun w(message: String, isPrintOtherInfo: Boolean) {
        if (LOG_W) {
            if (IS_DEBUG_LOG) if (isPrintOtherInfo) Log.w(
                DEFAULT_TAG,
                "$TAG" + getMsgFormat(message)
            ) else w(
                DEFAULT_TAG,
                message
            )
        }
    }

    @JvmStatic
    fun e(message: String, isPrintOtherInfo: Boolean) {
        if (LOG_E) {
            if (IS_DEBUG_LOG) if (isPrintOtherInfo) Log.e(
                DEFAULT_TAG,
                "$TAG" + getMsgFormat(message)
            ) else e(
                DEFAULT_TAG,
                message
            )
        }
    }


    /***********************************************************************
     * 生成Tag ,要指明这个方法的确切调用者  *
     */
    private fun getTag(): String {
        return Throwable().fillInStackTrace().stackTrace[2].className
    }

    private fun getFunctionName(): String {
        // Walks the current thread's stack and returns the first frame that is not native, not in
        // Thread and not in PtLogUtils, which is the code that called the logger.
        val sts = Thread.currentThread().stackTrace
        for (st in sts) {
            if (st.isNativeMethod) {
                continue
            }
            if (st.className == Thread::class.java.name) {
                continue
            }
            if (st.className == PtLogUtils::class.java.name) {
                continue
            }
            return ("[Thread:" + Thread.currentThread().name + ", at " + st.className + "." + st.methodName + "("
                    + st.fileName + ":" + st.lineNumber + ")]")
        }
        // Reached only if every frame was skipped; the full stack trace of a new Throwable is
        // returned instead.
        return Log.getStackTraceString(Throwable())
    }

    //获取完整的提示信息
    private fun getMsgFormat(msg: String): String {
        // The location is joined after the message with "; ", so the message text always comes
        // first.
        return msg + "; " + getFunctionName()
    }
}
