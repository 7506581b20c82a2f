package com.zaltalor.mobileprint.modules.homePage.certificate.activity.copyPreview;

/**
 * 预览
 */
public class CopyPreview {
}
