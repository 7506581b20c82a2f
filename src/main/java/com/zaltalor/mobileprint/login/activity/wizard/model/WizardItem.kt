/*
 * Holds one wizard page's image resource and two title strings.
 */
package com.zaltalor.mobileprint.login.activity.wizard.model

data class WizardItem(
    val imageRes: Int,
    val primaryTitle: String,
    val secondaryTitle: String
)
