/*
 * Runs the same database update as saveCustomSaleNameOne, passing printBonjour to
 * updatePrinterCustomSaleName.
 */
package com.zaltalor.mobileprint.modules.homePage.smartRecommendation

import bean.PrintBonjour

import db.PtDatabase

suspend fun saveCustomSaleNameTwo(printBonjour: PrintBonjour) {
    PtDatabase.getInstance().bindPrinterDao().updatePrinterCustomSaleName(printBonjour)
}
