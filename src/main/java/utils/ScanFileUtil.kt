/*
 * Holds one process-wide, mutable, unsynchronized string-to-string HashMap.
 */
package utils

object ScanFileUtil {
    val resolutionMap: HashMap<String, String> = HashMap()
}
