/*
 * Request body carrying the list of WorkData entries to rename.
 */
package com.zaltalor.mobileprint.bean

data class RenameFileReq(
        var workList:ArrayList<WorkData>
)
