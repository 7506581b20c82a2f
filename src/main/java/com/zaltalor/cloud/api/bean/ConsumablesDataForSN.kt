/*
 * Pairs a list of consumables with a flag named haveSaleName.
 */
package com.zaltalor.cloud.api.bean

data class ConsumablesDataForSN (
    val materials:List<ConsumablesData>,
    val haveSaleName:Boolean)
