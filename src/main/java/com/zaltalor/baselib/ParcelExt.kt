/*
 * Writes Int and Long lists as a size followed by each element. A list must be read back with the
 * matching create function, at the same parcel position where it was written.
 */
package com.zaltalor.baselib

import android.os.Parcel

fun Parcel.createIntList(): List<Int> {
    val size = readInt()
    return ArrayList<Int>(size).apply {
        repeat(size) {
            add(readInt())
        }
    }
}

fun Parcel.createLongList(): List<Long> {
    val size = readInt()
    return ArrayList<Long>(size).apply {
        repeat(size) {
            add(readLong())
        }
    }
}

fun Parcel.writeIntList(input: List<Int>) {
    writeInt(input.size)
    input.forEach { writeInt(it) }
}

fun Parcel.writeLongList(input: List<Long>) {
    writeInt(input.size)
    input.forEach { writeLong(it) }
}
