/*
 * Reports whether a path ends in .xls or .xlsx, ignoring case.
 */
package com.qualcomm.directoffice.render.file

import java.util.Locale

class FileTypeCheckUtil {
    companion object {
        fun isExcel(filePath: String?): Boolean {
            // A null path also ends up false, because the safe calls in the else branch yield
            // null, which is not == true.
            return if (filePath?.isEmpty() == true) {
                false
            } else {
                (filePath?.lowercase(Locale.ROOT)?.endsWith(".xls") == true || filePath?.lowercase(
                    Locale.ROOT
                )?.endsWith(".xlsx") == true)
            }
        }
    }
}
