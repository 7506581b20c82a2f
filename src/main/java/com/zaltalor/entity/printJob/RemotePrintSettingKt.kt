/*
 * Extension checks that turn a setting's raw strings and counts into yes/no flags.
 */
@file:JvmName("RemotePrintSettingKt")

package com.zaltalor.entity.printJob

fun RemotePrintSetting.isCollate(): Boolean {
    return this.collate == "collate"
}

fun RemotePrintSetting.isMultipleCopies(): Boolean {
    // A null count is treated as 1, so it gives false.
    return (this.numOfCopies ?: 1) > 1
}

fun RemotePrintSetting.isManualDuplex(): Boolean {
    return this.duplex?.contains("manual_duplex") == true
}
