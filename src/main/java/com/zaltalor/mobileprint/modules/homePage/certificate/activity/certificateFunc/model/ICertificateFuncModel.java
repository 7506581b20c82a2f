/*
 * Declares a model interface for this screen that has no methods.
 */
package com.zaltalor.mobileprint.modules.homePage.certificate.activity.certificateFunc.model;

public interface ICertificateFuncModel {
}
