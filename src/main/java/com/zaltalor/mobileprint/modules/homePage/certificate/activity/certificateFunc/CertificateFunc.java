package com.zaltalor.mobileprint.modules.homePage.certificate.activity.certificateFunc;

/**
 * 证件打印
 */
public class CertificateFunc {
}
