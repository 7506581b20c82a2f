/*
 * Gson type token that captures ArrayList<Pair<PrintBonjour, Boolean>>, whose generic arguments
 * would otherwise be erased at runtime.
 */
package com.zaltalor.mobileprint.modules.homePage.smartRecommendation

import bean.PrintBonjour

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

import kotlin.Pair

class MultiPrinterPrintBonjourPairTypeToken: TypeToken<ArrayList<Pair<PrintBonjour, Boolean>>>()
