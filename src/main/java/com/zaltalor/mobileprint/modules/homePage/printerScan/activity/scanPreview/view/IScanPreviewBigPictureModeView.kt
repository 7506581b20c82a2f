/*
 * Adds nothing to IBaseScanPreviewView; the big-picture screen uses those methods unchanged.
 */
package com.zaltalor.mobileprint.modules.homePage.printerScan.activity.scanPreview.view

interface IScanPreviewBigPictureModeView : IBaseScanPreviewView
