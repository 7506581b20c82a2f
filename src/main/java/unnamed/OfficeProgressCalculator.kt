/*
 * Converts page indexes from a scan phase, then a generate phase, into a percentage string. The
 * first generate call freezes the highest scanned page and its scan percentage. Generate progress
 * then fills the remaining share linearly across that page count.
 */
package unnamed

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

class OfficeProgressCalculator {
    private var isScanPhase = true
    private var totalPages = 0
    private var lastScanPage = 0
    private var scanEndProgress = 0.0
    private var lastGeneratedPage = 0

    fun updateProgress(
        scan: Boolean,
        index: Int
    ): String {
        val progress = if (scan) {
            isScanPhase = true
            lastScanPage = max(lastScanPage, index)
            calculateScanProgress(index)
        } else {
            // A later scan call sets this flag again, so the totals are recomputed on the next
            // generate call.
            if (isScanPhase) {
                isScanPhase = false
                totalPages = lastScanPage
                scanEndProgress = calculateScanProgress(totalPages)
            }
            lastGeneratedPage = max(lastGeneratedPage, index)
            calculateGenerateProgress(index)
        }
        return formatProgress(progress, lastScanPage)
    }

    private fun calculateGenerateProgress(page: Int): Double {
        if (totalPages <= 0) return scanEndProgress
        val generateRange = 100.0 - scanEndProgress
        // For example, 120 scanned pages give 51.6, and page 60 then gives 51.6 + 0.5 * 48.4 =
        // 75.8.
        val generateProgress = (page.toDouble() / totalPages) * generateRange
        return min(scanEndProgress + generateProgress, 100.0)
    }

    private fun formatProgress(
        progress: Double,
        pageCount: Int
    ): String {
        // Precision follows the scanned page count in both phases, with the same bands where the
        // scan curve's step shrinks.
        if (pageCount <= 50) return progress.toInt().toString()
        // 根据页数决定小数位数
        val decimalPlaces = when {
            pageCount <= 60 -> 1
            pageCount <= 160 -> 2
            pageCount <= 1160 -> 3
            else -> 4
        }
        val pattern = "0." + "0".repeat(decimalPlaces)
        val formatter = DecimalFormat(pattern, DecimalFormatSymbols(Locale.US))
        formatter.roundingMode = RoundingMode.HALF_UP
        // Parsing back to Double drops trailing zeros, so "75.80" becomes "75.8".
        return formatter.format(progress).toDouble().toString()
    }

    /**
     * Each band starts where the previous one ends, so the curve has no jumps: pages 60 and 61
     * give 51.0 and 51.01.
     */
    private fun calculateScanProgress(page: Int) = when (page) {
        // 统一阶段管理
        0 -> 0.0
        in 1..50 -> 1.0 * page // 1-50页,每页1%
        in 51..60 -> 50.0 + (page - 50) * 0.1 // 51-60页,每页0.1%
        in 61..160 -> 51.0 + (page - 60) * 0.01 // 61-160页,每页0.01%
        in 161..1160 -> 52.0 + (page - 160) * 0.001 // 161-1160页,每页0.001%
        else -> 53.0 + (page - 1160) * 0.0001 // >1160页,每页0.0001%
    }
}
