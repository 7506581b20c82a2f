/*
 * True for a non-empty model name containing neither N nor W: P3305D gives true, BM2400ANW false.
 */
package lld

import model.PrinterBindManager

object LLDSpecsUtils {
    private val TAG = PrinterBindManager::class.simpleName

    @JvmStatic
    fun isOnlySupportOTG(modelName: String?): Boolean {
        return !modelName.isNullOrEmpty() && !modelName.contains("N") && !modelName.contains("W")
               && !modelName.contains("NW") && !modelName.contains("WN")
    }


}
