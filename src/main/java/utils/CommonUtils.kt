/*
 * Gathers unrelated helpers: a repeat-click guard, timestamp strings, byte-size labels, regex
 * extraction, file-name splitting, list chunking and a privacy-consent gate. Only the click guard
 * keeps state, in lastClickTime and lastButtonId, which every caller of this singleton object
 * shares.
 */
package utils

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.StringUtils
import com.example.model_common.LogUtil
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mobileprint.base.StartJumpActivity
import com.zaltalor.mobileprint.utils.isInitThirdSDK
import java.io.File
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.regex.Pattern

object CommonUtils {
    private val TAG = CommonUtils::class.simpleName
    private var lastClickTime: Long = 0
    private var lastButtonId = -1
    private const val MIN_CLICK_DELAY_TIME = 400L
    /**
     * Always passes id -1, so every caller of this property shares one slot.
     */
    val isFastDoubleClick: Boolean
        get() = isFastDoubleClick(-1, MIN_CLICK_DELAY_TIME)

    fun isFastDoubleClick(buttonId: Int): Boolean {
        return isFastDoubleClick(buttonId, MIN_CLICK_DELAY_TIME)
    }

    /**
     * Returns true only when the same id was the last one recorded and under diff ms have passed,
     * e.g. id 5 at 1000 ms and again at 1300 ms. A repeat leaves lastClickTime unchanged, so the
     * window runs from the last accepted click. The first call, another id or a late click is
     * accepted and recorded.
     */
    private fun isFastDoubleClick(buttonId: Int, diff: Long): Boolean {
        val time = System.currentTimeMillis()
        val timeD = time - lastClickTime
        return if (lastButtonId == buttonId && lastClickTime > 0 && timeD < diff) {
            PtLogUtils.v(TAG, "isFastDoubleClick trigger")
            true
        } else {
            lastClickTime = time
            lastButtonId = buttonId
            false
        }
    }

    val formatCurrentTimeMillis: String
        get() {
            val time = System.currentTimeMillis()
            //设置输出时间格式
            val sdf = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
            return sdf.format(time)
        }
    @JvmStatic
    fun getFormatCurrentData(pattern: String): String {
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date())
    }
    val formatCurrentTimeMillis2: String
        get() {
            val time = System.currentTimeMillis()
            //设置输出时间格式
            val sdf = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
            return sdf.format(time)
        }

    val randomUUID: String
        get() = UUID.randomUUID().toString().replace("-", "")

    /**
     * Divides by 1024 to two decimals and rounds any remainder up: 1500 gives 1.47, from 1.4648.
     */
    fun kbToMb(kb: Long): Float {
        val bigDecimal = BigDecimal(kb)

        val format = bigDecimal.divide(BigDecimal(1024), 2, BigDecimal.ROUND_UP)
        return format.toFloat()
    }

    /**
     * Only the first run of digits counts: a12b34 gives 12, and text with no digits gives 0. A run
     * too long for Long makes toLong throw.
     */
    fun getNumbers(content: String): Long {
        val pattern = Pattern.compile("\\d+")
        val matcher = pattern.matcher(content)
        return if (matcher.find()) {
            matcher.group(0)?.toLong() ?: 0L
        } else {
            0L
        }
    }

    /**
     * KB uses integer division, so 1536 bytes is 1 KB. MB starts at 1000 KB, so 999 KB stays in KB
     * while 1000 KB becomes 0.98 MB via kbToMb.
     */
    fun getFriendlySize(size: Long): String {
        return if (size < 1024) {
            size.toString() + " B"
        } else {
            val kbSize = size / 1024
            if (kbSize <= 999) {
                kbSize.toString() + " KB"
            } else {
                val mbSize = kbToMb(kbSize)
                mbSize.toString() + " MB"
            }
        }
    }

    /**
     * A missing path and an empty file both give 0.
     */
    fun getFileSize(filePath: String): String {
        val file = File(filePath)
        LogUtil.v(filePath)
        if (!file.exists()) {
            Log.w("ceshi", "路径不存在：$filePath")
            return "0"
        }
        return file.length().toString() + ""
    }

    /**
     * Switches to MB at exactly 1024*1024 bytes and truncates with toInt: 1536 bytes gives 1 KB,
     * and 1572864 gives 1 MB.
     */
    fun convertSize(length: Long): String {
        val str: String
        if (length < 1024) {
            str = "$length B"
        } else {
            if (length >= 1024 && length < 1024 * 1024) {
                //然后将文件的字节大小换算成KB,MB 1kb = 1024b
                val result1 = ConvertUtils.byte2MemorySize(length, 1024)
                str = "" + result1.toInt() + " KB"
            } else {
                val result1 = ConvertUtils.byte2MemorySize(length, 1024 * 1024)
                str = "" + result1.toInt() + " MB"
            }
        }
        return str
    }

    /**
     * Returns the first run of non-digits: 12ab3c gives ab. Empty or all-digit text gives an empty
     * string.
     */
    fun splitNotNumber(content: String): String {
        val pattern = Pattern.compile("\\D+")
        val matcher = pattern.matcher(content)
        return if (matcher.find()) {
            matcher.group(0)
        } else ""
    }

    /**
     * A plain substring test, so http anywhere in the text counts, not only at the start of a URL.
     */
    fun isIncludeLinks(content: CharSequence): Boolean {
        return if (StringUtils.isEmpty(content)) {
            false
        } else {
            content.contains("http") || content.contains("https")
        }
    }
    @JvmStatic
    fun getSuffixName(filename: String): String {
        // Returns the text after the last dot: a.tar.gz gives gz. A name with no dot or with a
        // trailing dot gives an empty string.
        if (!TextUtils.isEmpty(filename) && filename.lastIndexOf('.') > -1 && filename.lastIndexOf('.') < filename.length - 1) {
            return filename.substring(filename.lastIndexOf('.') + 1)
        }
        return ""
    }
    @JvmStatic
    fun getFileNameNoSuffix(filename: String): String {
        // Cuts at the last dot: a.tar.gz gives a.tar, and a trailing dot is simply dropped. A name
        // without a dot comes back unchanged.
        if (!TextUtils.isEmpty(filename) && filename.lastIndexOf('.') > -1 && filename.lastIndexOf('.') < filename.length) {
            return filename.substring(0, filename.lastIndexOf('.'))
        }
        return filename
    }

    /**
     * 返回一个安全的List
     */
    fun <T> safelyConvertObjectToList(obj: Any?, clazz: Class<T>): List<T> {
        // filterIsInstance drops nulls and elements of other types. Any input that is not a List
        // gives an empty list.
        return when (obj) {
            is List<*> -> obj.filterIsInstance(clazz).toList()
            else -> emptyList()
        }
    }

    /**
     * The check is case-sensitive: any N or W in the name gives false, as do null and empty names.
     */
    fun isOnlySupportOTG(modelName: String?): Boolean {
        return if (modelName == null || modelName.isEmpty()) false
        else !(modelName.contains("N") ||
                modelName.contains("W") ||
                modelName.contains("NW") ||
                modelName.contains("WN"))
    }

    /**
     * Chunks are subList views of list, not copies. The last chunk holds the remainder, so 5 items
     * in chunks of 2 give sizes 2, 2, 1. chunkSize must be positive, since with 0 startIndex never
     * advances.
     */
    @JvmStatic
    fun <T> splitList(list: List<T>, chunkSize: Int): List<List<T>> {
        val result = ArrayList<List<T>>()
        var startIndex = 0
        while (startIndex < list.size) {
            val endIndex = Math.min(startIndex + chunkSize, list.size)
            result.add(list.subList(startIndex, endIndex))
            startIndex = endIndex
        }
        return result
    }


    /**
     * Runs action once the user has agreed to the privacy policy; before that, opens the agreement
     * screen, which leads on to login after agreement.
     */
    fun doAfterAgreePrivacyPolicy(activity: Activity, action: () -> Unit) {
        // TAG comes from simpleName and is nullable, hence the literal fallback.
        if (isInitThirdSDK(activity, TAG ?: "CommonUtils")) {
            action()
        } else {
            StartJumpActivity.WelComeConfirmActivity(activity, true)
        }
    }
}
