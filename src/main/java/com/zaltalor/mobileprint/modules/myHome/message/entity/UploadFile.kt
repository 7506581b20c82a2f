/*
 * Pairs a type tag from the companion constants with an array of files of any kind, and equality
 * and hashing go by the array's contents.
 */
package com.zaltalor.mobileprint.modules.myHome.message.entity

data class UploadFile(val type: String, val files: Array<out Any>) {

    // Arrays are compared by content rather than by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UploadFile

        if (type != other.type) return false
        return files.contentEquals(other.files)
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // The hash follows contentHashCode, so any two instances that are equal also hash alike.
        result = 31 * result + files.contentHashCode()
        return result
    }

    companion object {

        const val log = "log"
        const val file = "file"
        const val picture = "picture"

    }
}
