package com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.distribution

/**
 * The payload of one step of the AP Wi-Fi setup log (APDist_Step1_Log .. APDist_Step6_Log), as
 * ApDistributionLogBuilder types its StepLog entries.
 */
typealias APDistributionStep = Any
