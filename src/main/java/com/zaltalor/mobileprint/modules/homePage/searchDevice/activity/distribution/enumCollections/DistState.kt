/*
 * Pairs an integer state code with its display name; DistributionEnums builds its setup states
 * from it.
 */
package com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.distribution.enumCollections

data class DistState (val state: Int, val name: String)
