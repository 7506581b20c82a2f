/*
 * Empty view contract that only inherits MvpBaseInterface, adding no methods.
 */
package com.zaltalor.mobileprint.modules.homePage.printerScan.activity.scanPreview.view

import com.zaltalor.mvp.base.MvpBaseInterface

interface ISaveFileResultView : MvpBaseInterface
