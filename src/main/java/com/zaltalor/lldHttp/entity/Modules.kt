/*
 * Holds one non-null list of strings for each area, from core through scan.
 */
package com.zaltalor.lldHttp.entity

data class Modules(
    val core: List<String>,
    val device: List<String>,
    val devices: List<String>,
    val fax: List<String>,
    val pdf: List<String>,
    val print: List<String>,
    val scan: List<String>
)
